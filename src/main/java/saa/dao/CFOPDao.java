/*
 * Data access for CFOP via GenericaDao: insert, list by condition, and delete by codCFOP.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.CFOP;

public class CFOPDao extends GenericaDao<CFOP> {

    public CFOPDao() {
    }

    public String gravarCFOP(CFOP cFOP) {
        String resultado = "";
        resultado = inserir(cFOP);
        return resultado;
    }


    /**
     * An empty condicao returns listaCompleta; any other value, null included, goes to
     * listaPorCondicao.
     */
    public List<CFOP> listar(String condicao) throws Exception {
        List<CFOP> tipoBens = new ArrayList<>();
        if ("".equals(condicao)) {
            tipoBens = listaCompleta();
        } else {
            tipoBens = listaPorCondicao(condicao);
        }
        return tipoBens;
    }

    /**
     * Deletes the row reloaded by codCFOP and returns remover's message.
     */
    public String removerCFOP(CFOP cFOP) {
        String resultado = "";
        CFOP t = buscaGenericaLong("codCFOP", cFOP.getCodCFOP());
        resultado = remover(t);
        return resultado;
    }

}
