/*
 * Data access for AtalhosUsuario via GenericaDao: insert, list by condition, and delete by
 * codAtalho.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.AtalhosUsuario;

public class AtalhosUsuarioDao extends GenericaDao<AtalhosUsuario> {

    public AtalhosUsuarioDao() {
    }

    public String gravarAtalhosUsuario(AtalhosUsuario atalhosUsuario) {
        String resultado = "";
        resultado = inserir(atalhosUsuario);
        return resultado;
    }

    /**
     * An empty condicao lists all rows; any other text, null included, filters through
     * listaPorCondicao.
     */
    public List<AtalhosUsuario> listar(String condicao) throws Exception {
        List<AtalhosUsuario> atalhos = new ArrayList<>();
        if ("".equals(condicao)) {
            atalhos = listaCompleta();
        } else {
            atalhos = listaPorCondicao(condicao);
        }
        return atalhos;
    }

    /**
     * Fetches the row again by codAtalho, removes that instance and returns remover's message.
     */
    public String removerAtalhosUsuario(AtalhosUsuario atalhosUsuario) {
        String resultado = "";
        AtalhosUsuario t = buscaGenericaLong("codAtalho", atalhosUsuario.getCodAtalho());
        resultado = remover(t);
        return resultado;
    }

}
