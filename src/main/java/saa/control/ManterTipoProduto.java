/*
 * Searches, removes and saves TipoProduto records through TipoProdutoDao. Searches start from "
 * where 1=1 " and add a code clause and a name-substring clause when they are set.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.TipoProdutoDao;
import saa.model.TipoProduto;

public class ManterTipoProduto {

    /**
     * A null example lists all product types. The code filter is used only for a positive code,
     * and the name filter only for a non-empty name.
     */
    public List<TipoProduto> listar(TipoProduto p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoProd() > 0L) {
                // Written as an IN clause, but it receives a single code, for example 5 gives
                // codTipoProd in (5).
                condicao += " and codTipoProd in (" + p.getCodTipoProd()+")";
            }
            if (p.getNomeTipoProd() != null && !"".equals(p.getNomeTipoProd())) {
                condicao += " and nomeTipoProd like'%" + p.getNomeTipoProd().replace("'", "''") + "%'";
            }
        }
        TipoProdutoDao dao = new TipoProdutoDao();
        return dao.listar(condicao);
    }

    public String removerTipoProduto(TipoProduto tipoProduto) {
        TipoProdutoDao dao = new TipoProdutoDao();
        String resultado = dao.removerTipoProduto(tipoProduto);
        return resultado;
    }

    /**
     * Returns the DAO's saved entity. msg and ifr are passed on to the DAO unchanged.
     */
    public TipoProduto gravar(TipoProduto t, Boolean msg, JInternalFrame ifr) {
        TipoProdutoDao dao = new TipoProdutoDao();
        return dao.gravar(t, msg, ifr);
    }

}
