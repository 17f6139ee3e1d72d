/*
 * Thin data access for AjusteParcela over GenericaDao, offering insert, list and delete, each
 * handed to an inherited helper.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.AjusteParcela;

public class AjusteParcelaDao extends GenericaDao<AjusteParcela> {

    public AjusteParcelaDao() {
    }

    public String gravarAjusteParcela(AjusteParcela ajusteParcela) {
        String resultado = "";
        resultado = inserir(ajusteParcela);
        return resultado;
    }

    /**
     * An empty condicao returns every row via listaCompleta; any other value, null included since
     * "".equals(null) is false, goes to listaPorCondicao.
     */
    public List<AjusteParcela> listar(String condicao) throws Exception {
        List<AjusteParcela> ajusteParcela = new ArrayList<>();
        if ("".equals(condicao)) {
            ajusteParcela = listaCompleta();
        } else {
            ajusteParcela = listaPorCondicao(condicao);
        }
        return ajusteParcela;
    }

    /**
     * Reloads the row by its codAjusteParcela key, removes that loaded instance and returns
     * remover's message.
     */
    public String removerAjusteParcela(AjusteParcela ajusteParcela) {
        String resultado = "";
        AjusteParcela t = buscaGenericaLong("codAjusteParcela", ajusteParcela.getCodAjusteParcela());
        resultado = remover(t);
        return resultado;
    }
}
