/*
 * Saves, lists and removes HistoricosMaloteDocumento records through a
 * HistoricosMaloteDocumentoDao created on each call. Saving comes in two forms that differ only in
 * the window handed on, an internal frame or a dialog. Each form forwards the msg flag unchanged.
 */
package saa.control;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;

import saa.dao.HistoricosMaloteDocumentoDao;
import saa.model.HistoricosMaloteDocumento;

public class ManterHistoricosMaloteDocumento {

    public HistoricosMaloteDocumento gravar(HistoricosMaloteDocumento historicosMaloteDocumento, boolean msg,JInternalFrame jif) {
        HistoricosMaloteDocumentoDao dao = new HistoricosMaloteDocumentoDao();
        return dao.gravarHistoricosMaloteDocumento(historicosMaloteDocumento,msg,jif);
    }
    /**
     * Same as the JInternalFrame form, for callers running inside a JDialog.
     */
    public HistoricosMaloteDocumento gravar(HistoricosMaloteDocumento historicosMaloteDocumento, boolean msg,JDialog jif) {
        HistoricosMaloteDocumentoDao dao = new HistoricosMaloteDocumentoDao();
        return dao.gravarHistoricosMaloteDocumento(historicosMaloteDocumento,msg,jif);
    }
    

    
    /**
     * Filters by history code and by the code of the linked item, each only when set; a null p
     * lists every record.
     */
    public List<HistoricosMaloteDocumento> listar(HistoricosMaloteDocumento p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodHistorico() != null) {
                condicao += " and codHistorico = " + p.getCodHistorico();
            }
            if (p.getItemMalote() != null) {
                condicao += " and itemMalote = " + p.getItemMalote().getCodItensMalote();
            }
        }
        HistoricosMaloteDocumentoDao dao = new HistoricosMaloteDocumentoDao();
        return dao.listar(condicao);
    }

    public String removerHistoricosMaloteDocumento(HistoricosMaloteDocumento historicosMaloteDocumento) {
        HistoricosMaloteDocumentoDao dao = new HistoricosMaloteDocumentoDao();
        String resultado = dao.removerHistoricosMaloteDocumento(historicosMaloteDocumento);
        return resultado;
    }
}
