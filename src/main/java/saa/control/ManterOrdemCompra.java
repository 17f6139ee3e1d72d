/*
 * Coordinates saving, listing, removing and selecting OrdemCompra records, and each call creates
 * its own OrdemCompraDao, so no state is kept between calls. Saving gives a record without a code
 * the next number for its company before the DAO persists it. Listing turns the filled-in fields
 * of a sample OrdemCompra, a date range, a number list and an ordering suffix into one query
 * condition string for the DAO. The condition refers to the listed entity by the alias t.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.OrdemCompraDao;
import saa.model.OrdemCompra;
import saa.model.Pessoa;

public class ManterOrdemCompra {

    /**
     * A null codOC marks a new record, and only new records get a numeroOC, so editing a record
     * keeps its number. Callers should use the returned object rather than the argument.
     */
    public OrdemCompra gravarOrdemCompra(OrdemCompra oc, boolean mensagem, JInternalFrame ifr) {
        OrdemCompraDao dao = new OrdemCompraDao();
        
        if (oc.getCodOC() == null) {
            oc.setNumeroOC(buscaNumero(oc.getPessoaEmp()));
        }
        oc = dao.gravarOrdemCompra(oc, mensagem, ifr);
        return oc;
    }

    /**
     * Filters other than numeros apply only when ordemCompra is non-null, and then getPessoaEmp
     * must be non-null because the company filter always dereferences it. A non-null dataIni also
     * needs a non-null dataFin. The ordenacao text is appended directly after the last condition.
     */
    public List<OrdemCompra> listar(OrdemCompra ordemCompra, Date dataIni, Date dataFin, String numeros, String ordenacao) throws Exception {
    	SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        // Starting with the always-true " where 1=1 " lets every optional filter begin with " and
        // ", whichever filters are present.
        String condicao = " where 1=1 ";
        
        // An empty numeros skips the number filter. The text is handed to
        // ManterItensRequisicao.listaNumeros to build the contents of the in list.
        if (!"".equals(numeros)) {
        	condicao += " and numeroOC in (" + ManterItensRequisicao.listaNumeros(numeros) + ")";
        }

        
        if (ordemCompra != null) {
            if (ordemCompra.getPessoa() != null) {
                condicao += " and pessoa = " + ordemCompra.getPessoa().getCodPessoa();
            }
            if (ordemCompra.getPedidoFornecedor() != null) {
                // The value is escaped so that it stays inside the like literal. For example A'B
                // becomes A''B, and the condition matches any pedidoFornecedor containing it.
                condicao += " and pedidoFornecedor like '%" + escaparLiteral(String.valueOf(ordemCompra.getPedidoFornecedor())) + "%' ";
            }
            if (ordemCompra.getUnidPessoaEmp() != null) {
                condicao += " and unidPessoaEmp = " + ordemCompra.getUnidPessoaEmp().getCodUnidPessoa();
            }

            if (ordemCompra.getUsuarioRegistro() != null) {
                condicao += " and usuarioRegistro = " + ordemCompra.getUsuarioRegistro().getCodUsu();
            }
            
            if (dataIni != null) {
                condicao += " and dataOC Between '" + formatoSQL.format(dataIni) + "' and '" + formatoSQL.format(dataFin) + "'";
            }
            // PENDENTE matches orders with no items or with some item whose saldoItOC is above
            // zero. LIQUIDADA matches orders with items, none of which has a positive balance.
            // Both also require a null statusOC. FINALIZADA compares the stored status. Any other
            // value adds no status filter.
            if (ordemCompra.getStatusOC() != null) {
                if (ordemCompra.getStatusOC().equals("PENDENTE")) {
                    condicao += " and (exists (Select ite from saa.model.ItensOrdemCompra ite where t.codOC = ite.ordemCompra";
                    condicao += " and ite.saldoItOC > 0) or  ";
                    condicao += " not exists (Select ite from saa.model.ItensOrdemCompra ite where t.codOC = ite.ordemCompra))";
                    condicao += " and statusOC is null";
                }
                if (ordemCompra.getStatusOC().equals("LIQUIDADA")) {
                    condicao += " and (not exists (Select ite from saa.model.ItensOrdemCompra ite where t.codOC = ite.ordemCompra";
                    condicao += " and ite.saldoItOC > 0) and ";
                    condicao += " exists (Select ite from saa.model.ItensOrdemCompra ite where t.codOC = ite.ordemCompra))";
                    condicao += " and statusOC is null";
                }
                if (ordemCompra.getStatusOC().equals("FINALIZADA")) {
                    condicao += " and statusOC = '" + ordemCompra.getStatusOC() + "'";
                }
            }
            condicao += " and codPessoaEmp = " + ordemCompra.getPessoaEmp().getCodPessoa();
        }
        OrdemCompraDao dao = new OrdemCompraDao();
        return dao.listar(condicao+ordenacao);
    }

    public String removerOrdemCompra(OrdemCompra outrosDoc) {
        OrdemCompraDao dao = new OrdemCompraDao();
        String resultado = dao.removerOrdemCompra(outrosDoc);
        return resultado;
    }

    public OrdemCompra selecionarOrdemCompra(OrdemCompra ordemCompra) {
        OrdemCompraDao dao = new OrdemCompraDao();
        return dao.selecionarOrdemCompra(ordemCompra);
    }

    private Integer buscaNumero(Pessoa empresa) {
        OrdemCompraDao dao = new OrdemCompraDao();
        // Asks the DAO for the highest number within this company and adds one, so numbering is
        // separate per company. If the last number was 41, the new one is 42.
        return dao.ultimoNumero(" and pessoaEmp = " + empresa.getCodPessoa()) + 1;
    }

    /**
     * Backslashes are doubled first, so the backslashes already in the value are escaped without
     * touching the quote escapes. Each single quote is then doubled.
     */
    private String escaparLiteral(String valor) {
        return valor.replace("\\", "\\\\").replace("'", "''");
    }
}
