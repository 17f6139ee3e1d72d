/*
 * Passes TabelaDesconto saves, removals and selection to TabelaDescontoDao. The only logic of its
 * own is building the search condition: it starts from " where 1=1 " and appends one " and" clause
 * for each filled field of the example object.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.TabelaDescontoDao;
import saa.model.TabelaDesconto;

public class ManterTabelaDesconto {

    public TabelaDesconto gravar(TabelaDesconto tabelaDesconto, JInternalFrame jf) {
        TabelaDescontoDao dao = new TabelaDescontoDao();
        return dao.gravarTabelaDesconto(tabelaDesconto, jf);
    }

    /**
     * A null example returns every table. In the example, a null code, a null or empty name, or a
     * null product leaves that filter out.
     */
    public List<TabelaDesconto> listar(TabelaDesconto p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTabelaDesconto() != null) {
                condicao += " and codTabelaDesconto = " + p.getCodTabelaDesconto();
            }
            if (p.getNomeTabelaDesconto() != null && !"".equals(p.getNomeTabelaDesconto())) {
                // Single quotes are doubled so that a name fragment like a'b stays one literal.
                // The % on both sides match the fragment anywhere in the name.
                condicao += " and nomeTabelaDesconto like'%" + p.getNomeTabelaDesconto().replace("'", "''") + "%'";
            }
            if (p.getProdutoCultura() != null) {
                // Filters by the code of the product linked to the table, not by the product
                // object itself.
                condicao += " and produtoCultura =" + p.getProdutoCultura().getCodProduto();
            }
        }
        TabelaDescontoDao dao = new TabelaDescontoDao();
        return dao.listar(condicao);
    }

    public String removerTabelaDesconto(TabelaDesconto tabelaDesconto) {
        TabelaDescontoDao dao = new TabelaDescontoDao();
        String resultado = dao.removerTabelaDesconto(tabelaDesconto);
        return resultado;
    }

    public TabelaDesconto selecionar(TabelaDesconto tabelaDesconto) {
        TabelaDescontoDao dao = new TabelaDescontoDao();
        return dao.selecionar(tabelaDesconto);
    }

}
