/*
 * Persists ImpostosItensDoc through GenericaDao. Saves return the merged instance, or null after
 * an error dialog. Listings filter by a condicao that starts with where, and lookups and removals
 * go by codImpostosItensDoc.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ImpostosItensDoc;

public class ImpostosItensDocDao extends GenericaDao<ImpostosItensDoc> implements Serializable {

    public ImpostosItensDoc gravarImpostosItensDoc(ImpostosItensDoc impostosItensDoc, boolean mensagem, JInternalFrame jf) {
        // Use the returned object, not the argument: merge gives back the managed copy, which
        // carries the generated code after a first save.
        return inserirRetornoObj(impostosItensDoc, mensagem, jf);
    }

    public List<ImpostosItensDoc> listar(String condicao) throws Exception {
        List<ImpostosItensDoc> impostos = new ArrayList<ImpostosItensDoc>();
        if ("".equals(condicao)) {
            impostos = listaCompleta();
        } else {
            impostos = listaPorCondicao(condicao);
        }
        return impostos;
    }

    public String removerImpostosItensDoc(ImpostosItensDoc impostosItensDoc) {
        String resultado = "";
        ImpostosItensDoc i = buscaGenericaLong("codImpostosItensDoc", impostosItensDoc.getCodImpostosItensDoc());
        resultado = remover(i);
        return resultado;
    }

    /**
     * Returns null when no record has that code.
     */
    public ImpostosItensDoc selecionarImpostosItensDoc(Long codImpostosItensDoc) {
        return buscaGenericaLong("codImpostosItensDoc", codImpostosItensDoc);
    }
}
