/*
 * Saves, removes and searches TipoContrato records through TipoContratoDao. Searches start from "
 * where 1=1 " and add optional exact-code and name-substring clauses.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.TipoContratoDao;
import saa.model.TipoContrato;

public class ManterTipoContrato {

    /**
     * Returns the entity from the DAO's save, passing jf and msg on to it.
     */
    public TipoContrato gravar(TipoContrato tipoContrato, JInternalFrame jf, Boolean msg) {
        TipoContratoDao dao = new TipoContratoDao();
        return dao.gravarTipoContrato(tipoContrato, jf, msg);
    }

    /**
     * With a null example no filter is applied. A null code, or an empty or null name, leaves that
     * filter out.
     */
    public List<TipoContrato> listar(TipoContrato p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoContrato() != null) {
                condicao += " and codTipoContrato = " + p.getCodTipoContrato();
            }
            if (p.getNomeTipoContrato() != null && !"".equals(p.getNomeTipoContrato())) {
                // A fragment such as a'b becomes a''b so that it stays one quoted pattern.
                condicao += " and nomeTipoContrato like'%" + p.getNomeTipoContrato().replace("'", "''") + "%'";
            }
        }
        TipoContratoDao dao = new TipoContratoDao();
        return dao.listar(condicao);
    }

    public String remover(TipoContrato tipoContrato) {
        TipoContratoDao dao = new TipoContratoDao();
        String resultado = dao.removerTipoContrato(tipoContrato);
        return resultado;
    }

}
