/*
 * Data access for Bem via GenericaDao: insert, lookup and delete by codBem, and listing by
 * condition.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.Bem;

public class BemDao extends GenericaDao<Bem> {

    public BemDao() {
    }

    public String gravarBem(Bem bem) {
        String resultado = "";
        resultado = inserir(bem);
        return resultado;
    }
    
    public Bem selecionar(Long codBem) { 
        return buscaGenericaLong("codBem", codBem);
    }

    
    /**
     * An empty condicao lists every Bem; null or any other text goes to listaPorCondicao.
     */
    public List<Bem> listar(String condicao) throws Exception {
        List<Bem> bens = new ArrayList<>();
        if ("".equals(condicao)) {
            bens = listaCompleta();
        } else {
            bens = listaPorCondicao(condicao);
        }
        return bens;
    }

    /**
     * Reloads the row by codBem before removing it and returns remover's result.
     */
    public String removerBem(Bem bem) {
        String resultado = "";
        Bem t = buscaGenericaLong("codBem", bem.getCodBem());
        resultado = remover(t);
        return resultado;
    }
}
