/*
 * Passes TipoBem saves, removals and searches to TipoBemDao. Saving has two forms: one returns the
 * DAO's result text, and the other passes a message flag and a frame and returns the entity.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.TipoBemDao;
import saa.model.TipoBem;

public class ManterTipoBem {

    public String gravar(TipoBem tipoBem) {
        String resultado = "";
        TipoBemDao dao = new TipoBemDao();
        resultado = dao.gravarTipoBem(tipoBem);
        return resultado;
    }

    /**
     * Unlike the one-argument gravar, this form returns the saved TipoBem and passes msg and ifr
     * on to the DAO.
     */
    public TipoBem gravar(TipoBem u, boolean msg, JInternalFrame ifr) {
        TipoBemDao dao = new TipoBemDao();
        return dao.gravar(u, msg, ifr);
    }

    /**
     * A null example returns all records. A set code filters exactly, and a non-empty name filters
     * by substring.
     */
    public List<TipoBem> listar(TipoBem p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoBem() != null) {
                condicao += " and codTipoBem = " + p.getCodTipoBem();
            }
            if (p.getNomeTipoBem() != null && !"".equals(p.getNomeTipoBem())) {
                // Quotes in the name are doubled before it goes between % wildcards.
                condicao += " and nomeTipoBem like'%" + p.getNomeTipoBem().replace("'", "''") + "%'";
            }
        }
        TipoBemDao dao = new TipoBemDao();
        return dao.listar(condicao);
    }

    public String removerTipoBem(TipoBem tipoBem) {
        TipoBemDao dao = new TipoBemDao();
        String resultado = dao.removerTipoBem(tipoBem);
        return resultado;
    }

}
