/*
 * Passes Safra saves and removals directly to SafraDao. It also builds the filter text for
 * searches: an optional exact code and an optional name fragment.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.SafraDao;
import saa.model.Safra;

public class ManterSafra {

    /**
     * Returns the DAO's result text. Use gravarRetorno when the saved entity itself is needed.
     */
    public String gravar(Safra safra, JInternalFrame jf) {
        String resultado = "";
        SafraDao dao = new SafraDao();
        resultado = dao.gravarSafra(safra, jf);
        return resultado;
    }

    public Safra gravarRetorno(Safra safra, JInternalFrame jf) {
        SafraDao dao = new SafraDao();
        return dao.gravarSafraRetorno(safra, jf);
    }

    public List<Safra> listar(Safra p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodSafra() != null) {
                condicao = condicao + " and codSafra = " + p.getCodSafra();
            }
            if (p.getNomeSafra() != null && !"".equals(p.getNomeSafra())) {
                // Doubling single quotes keeps a name such as a'b inside the quoted literal as
                // a''b. The surrounding % signs match the fragment anywhere in the name.
                condicao = condicao + " and nomeSafra like'%" + p.getNomeSafra().replace("'", "''") + "%'";
            }
        }
        SafraDao dao = new SafraDao();
        return dao.listar(condicao);
    }

    public String removerSafra(Safra safra) {
        SafraDao dao = new SafraDao();
        String resultado = dao.removerSafra(safra);
        return resultado;
    }

}
