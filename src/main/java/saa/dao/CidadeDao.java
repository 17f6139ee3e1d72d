/*
 * Data access for Cidade via GenericaDao: insert, list by condition, and delete by codCidade.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.Cidade;

public class CidadeDao extends GenericaDao<Cidade> {

    public CidadeDao() {
    }

    public String gravarCidade(Cidade cidade) {
        String resultado = "";
        resultado = inserir(cidade);
        return resultado;
    }


    /**
     * An empty condicao lists all rows; null or any other text goes to listaPorCondicao.
     */
    public List<Cidade> listar(String condicao) throws Exception {
        List<Cidade> cidade = new ArrayList<>();
        if ("".equals(condicao)) {
            cidade = listaCompleta();
        } else {
            cidade = listaPorCondicao(condicao);
        }
        return cidade;
    }

    /**
     * Reloads the row by codCidade and returns the outcome of removing that instance.
     */
    public String removerCidade(Cidade cidade) {
        String resultado = "";
        Cidade t = buscaGenericaLong("codCidade", cidade.getCodCidade());
        resultado = remover(t);
        return resultado;
    }

}
