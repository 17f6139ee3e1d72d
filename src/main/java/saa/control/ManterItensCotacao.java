/*
 * Wraps ItensCotacaoDao for quotation items, building HQL where-clauses from the supplier,
 * supplier unit, requisition item and quotation number. selecionar fetches one item matching a
 * requisition item, quotation, supplier and unit. listarFornecedores reduces a quotation's items
 * to one per supplier unit.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.dao.ItensCotacaoDao;
import saa.model.ItensCotacao;
import saa.model.UnidadePessoa;

public class ManterItensCotacao {

    public String gravar(ItensCotacao itCotacao) {
        String resultado = "";
        ItensCotacaoDao dao = new ItensCotacaoDao();
        resultado = dao.gravarItensCotacao(itCotacao);
        return resultado;
    }

    /**
     * order is appended right after the conditions with nothing between them, so it must start
     * with a space, or be empty for no ordering.
     */
    public List<ItensCotacao> listar(ItensCotacao p, Integer numCotacao, String order) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getPessoaFornecedor() != null) {
                condicao += " and t.pessoaFornecedor = " + p.getPessoaFornecedor().getCodPessoa();
            }
            if (p.getUnidFornecedor() != null) {
                condicao += " and t.unidFornecedor = " + p.getUnidFornecedor().getCodUnidPessoa();
            }
            if (p.getItRequisicao() != null) {
                condicao += " and t.itRequisicao = " + p.getItRequisicao().getCodItRequisicao();
            }
        }
        if (numCotacao != null) {
            condicao += " and t.itRequisicao.numeroCotacao = " + numCotacao;
        }
        ItensCotacaoDao dao = new ItensCotacaoDao();
        return dao.listar(condicao + order);
    }

    public String remover(ItensCotacao itCotacao) {
        ItensCotacaoDao dao = new ItensCotacaoDao();
        String resultado = dao.removerItensCotacao(itCotacao);
        return resultado;
    }

    /**
     * Only the requisition item is optional. The quotation number, supplier and unit are always
     * written into the condition.
     */
    public ItensCotacao selecionar(Long codItRequisicao, Long codFornecedor, Long codUnidForn, Integer numCotacao) {
        ItensCotacaoDao dao = new ItensCotacaoDao();
        List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
        String consulta = "where 1=1";
        if (codItRequisicao != null) {
            consulta += " and t.itRequisicao = " + codItRequisicao;
        }
        consulta += " and t.itRequisicao.numeroCotacao = " + numCotacao;
        consulta += " and t.pessoaFornecedor = " + codFornecedor;
        consulta += " and t.unidFornecedor = " + codUnidForn;

        try {
            itens = dao.listaPorCondicao(consulta);
            // get(0) throws on an empty list, and the catch turns that, or any DAO failure, into a
            // null result.
            ItensCotacao resultado = itens.get(0);
            return resultado;
        } catch (Exception ex) {
            return null;
        }
    }

    public List<ItensCotacao> listarFornecedores(Integer nunCot) {
        ItensCotacaoDao dao = new ItensCotacaoDao();
        List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
        List<ItensCotacao> retorno = new ArrayList<ItensCotacao>();
        String condicao = " where 1=1 ";
        if (nunCot != null) {
            condicao += " and t.itRequisicao.numeroCotacao = " + nunCot;
        }
        condicao += " Order by t.unidFornecedor";

        try {
            // If the DAO fails, the error is logged and itens stays an empty list, so the method
            // returns an empty list.
            itens = dao.listar(condicao);

        } catch (Exception ex) {
            Logger.getLogger(ManterItensCotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // keeps only the first item of each supplier unit (list is ordered by unit)
        UnidadePessoa unidOld = null;
        for(ItensCotacao it: itens){           
            // unidOld starts as null, so the first item is always kept. For units A, A, B, the
            // first A and the B are returned. This depends on UnidadePessoa.equals.
            if (!it.getUnidFornecedor().equals(unidOld)) {
                unidOld = it.getUnidFornecedor();
                retorno.add(it);
            }
        }
                
        return retorno;
    }

}
