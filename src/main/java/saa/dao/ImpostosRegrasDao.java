/*
 * Same save, list, lookup and remove path as the other DAOs, for ImpostosRegras; every call runs
 * on the EntityManager this instance opened in GenericaDao's constructor.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ImpostosRegras;

public class ImpostosRegrasDao extends GenericaDao<ImpostosRegras> implements Serializable {

    public ImpostosRegras gravarImpostosRegras(ImpostosRegras impostosRegras, boolean mensagem, JInternalFrame jf) {
        return inserirRetornoObj(impostosRegras, mensagem, jf);
    }

    public List<ImpostosRegras> listar(String condicao) throws Exception {
        List<ImpostosRegras> regras = new ArrayList<ImpostosRegras>();
        if ("".equals(condicao)) {
            regras = listaCompleta();
        } else {
            // A non-empty condicao is pasted into the HQL after the alias t, for example "where
            // t.codImpostosRegras > 0".
            regras = listaPorCondicao(condicao);
        }
        return regras;
    }

    public String removerImpostosRegras(ImpostosRegras impostosRegras) {
        String resultado = "";
        ImpostosRegras r = buscaGenericaLong("codImpostosRegras", impostosRegras.getCodImpostosRegras());
        // remover wraps the single record in a list and deletes it in one transaction; on failure
        // it rolls back and returns the error text.
        resultado = remover(r);
        return resultado;
    }

    public ImpostosRegras selecionarImpostosRegras(Long codImpostosRegras) {
        return buscaGenericaLong("codImpostosRegras", codImpostosRegras);
    }
}
