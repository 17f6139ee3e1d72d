/*
 * Saves, removes, searches and selects TipoBaixa records through TipoBaixaDao. Saves return the
 * stored entity, and searches combine an optional exact code with a name-substring clause.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.TipoBaixaDao;
import saa.model.TipoBaixa;

public class ManterTipoBaixa {

    /**
     * Returns the entity produced by the DAO's save, not a status text.
     */
    public TipoBaixa gravar(TipoBaixa tipoBaixa, JInternalFrame jif) {
        String resultado = "";
        TipoBaixaDao dao = new TipoBaixaDao();
        return dao.gravarTipoBaixa(tipoBaixa, jif);
    }

    /**
     * A null example returns every TipoBaixa. A null code, or a null or empty name, leaves that
     * filter out.
     */
    public List<TipoBaixa> listar(TipoBaixa p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoBaixa() != null) {
                condicao += " and codTipoBaixa = " + p.getCodTipoBaixa();
            }
            if (p.getNomeTipoBaixa() != null && !"".equals(p.getNomeTipoBaixa())) {
                // Doubling quotes keeps a fragment like a'b inside the LIKE literal.
                condicao += " and nomeTipoBaixa like'%" + p.getNomeTipoBaixa().replace("'", "''") + "%'";
            }
        }
        TipoBaixaDao dao = new TipoBaixaDao();
        return dao.listar(condicao);
    }

    public String remover(TipoBaixa tipoBaixa) {
        TipoBaixaDao dao = new TipoBaixaDao();
        String resultado = dao.removerTipoBaixa(tipoBaixa);
        return resultado;
    }

    /**
     * Looks the record up by its numeric code alone.
     */
    public TipoBaixa selecionar(Long codTipoBaixa) {
        TipoBaixaDao dao = new TipoBaixaDao();
        return dao.selecionar(codTipoBaixa);
    }

}
