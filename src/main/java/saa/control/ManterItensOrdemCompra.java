/*
 * Saves, lists, removes and selects purchase-order items through ItensOrdemCompraDao.
 * ManterItensDocumento uses the one-argument gravar here to store a changed balance.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensOrdemCompraDao;
import saa.model.ItensOrdemCompra;
import saa.model.OrdemCompra;

public class ManterItensOrdemCompra {

    /**
     * Returns the DAO's status text and does not take a frame or message flag.
     */
    public String gravar(ItensOrdemCompra ItOC) {
        String resultado = "";
        ItensOrdemCompraDao dao = new ItensOrdemCompraDao();
        resultado = dao.gravarItensOrdemCompra(ItOC);
        return resultado;
    }

    /**
     * Returns the saved object. The message flag and frame are passed to the DAO unchanged.
     */
    public ItensOrdemCompra gravar(ItensOrdemCompra ItOC, boolean msg, JInternalFrame ifr) {
        ItensOrdemCompraDao dao = new ItensOrdemCompraDao();
        return dao.gravarItensOrdemCompra(ItOC, msg, ifr);
    }

    public List<ItensOrdemCompra> listar(ItensOrdemCompra p) throws Exception {
        String condicao = " where 1=1 ";

        // p and its ordemCompra must be non-null; the filter is always added.
        condicao += " and ordemCompra = " + p.getOrdemCompra().getCodOC();

        ItensOrdemCompraDao dao = new ItensOrdemCompraDao();

        return dao.listar(condicao);
    }

    /**
     * codigos is a comma-separated list of purchase-order codes, and an empty string skips that
     * filter. When o is given, its pessoaEmp is required because that filter is always added. No
     * ordering is applied.
     */
    public List<ItensOrdemCompra> listar(OrdemCompra o, String codigos) throws Exception {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String campos = " t ";
        String joins = ", saa.model.OrdemCompra as o";
        String condicao = " and t.ordemCompra = o.codOC";
        String ordenacao = " ";
        if (!"".equals(codigos)) {
            condicao += " and o.codOC in (" + codigos + ")";
        }
        if (o != null) {

            if (o.getPessoa() != null) {
                condicao += " and o.pessoa = " + o.getPessoa().getCodPessoa();
            }

            condicao += " and o.pessoaEmp = " + o.getPessoaEmp().getCodPessoa();
        }

        ItensOrdemCompraDao dao = new ItensOrdemCompraDao();
        return dao.listar(campos, joins, condicao, ordenacao);
    }

    public String remover(ItensOrdemCompra ItOC) {

        ItensOrdemCompraDao dao = new ItensOrdemCompraDao();

        String resultado = dao.removerItensOrdemCompra(ItOC);
        return resultado;

    }

    public ItensOrdemCompra selecionarItensOrdemCompra(Long codItem) {
        ItensOrdemCompraDao dao = new ItensOrdemCompraDao();
        return dao.selecionarItensOrdemCompra(codItem);
    }
}
