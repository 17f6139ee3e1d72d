/*
 * Saves, lists and removes HistoricosMaloteDocumento records through GenericaDao. Its two save
 * overloads let callers in an internal frame or in a dialog share the same merge path.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;

import saa.model.HistoricosMaloteDocumento;

public class HistoricosMaloteDocumentoDao extends GenericaDao<HistoricosMaloteDocumento> implements Serializable {

    /**
     * msg only controls the success dialog; an error dialog appears whatever msg is, and the
     * method then returns null.
     */
    public HistoricosMaloteDocumento gravarHistoricosMaloteDocumento(HistoricosMaloteDocumento historico, boolean msg, JInternalFrame jif) {
        return inserirRetornoObj(historico, msg, jif);
    }

    /**
     * From a JDialog there is no frame to hand over, so the message has no parent window.
     */
    public HistoricosMaloteDocumento gravarHistoricosMaloteDocumento(HistoricosMaloteDocumento historico, boolean msg, JDialog jd) {
        return inserirRetornoObj(historico, msg, null);
    }

    public List<HistoricosMaloteDocumento> listar(String condicao) throws Exception {
        List<HistoricosMaloteDocumento> historicos = new ArrayList<HistoricosMaloteDocumento>();
        // An empty condicao lists every record; otherwise it is appended to "from ... as t", so it
        // must start with where.
        if ("".equals(condicao)) {
            historicos = listaCompleta();
        } else {
            historicos = listaPorCondicao(condicao);
        }
        return historicos;
    }

    public String removerHistoricosMaloteDocumento(HistoricosMaloteDocumento historico) {
        String resultado = "";
        // Removal works on a copy freshly found by codHistorico, not on the caller's instance.
        HistoricosMaloteDocumento h = buscaGenericaLong("codHistorico", historico.getCodHistorico());
        resultado = remover(h);
        return resultado;
    }
}
