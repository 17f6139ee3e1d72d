/*
 * Builds filter fragments for requisition queries and hands saving, listing, removal and lookup to
 * RequisicaoDao, which is created fresh on each call so the class keeps no state. Saving gives a
 * new requisition the next number for its company before the DAO stores it. Both listar overloads
 * start from " where 1=1 " so that every optional filter can be appended as " and ...", and the
 * long overload adds exists subqueries to filter by item and destination data.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.RequisicaoDao;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Requisicao;
import saa.model.TipoProduto;

public class ManterRequisicao {

    /**
     * Only a requisition with a null code is treated as new and numbered, so re-saving an existing
     * one keeps its number. A new one must have a company set, because buscaNumero reads its code.
     * The DAO's result replaces the argument, so callers should keep the returned object.
     */
    public Requisicao gravar(Requisicao requisicao, boolean mensagem, JInternalFrame ifr) {
        RequisicaoDao dao = new RequisicaoDao();
        if (requisicao.getCodRequisicao() == null) {
            requisicao.setNumeroRequisicao(buscaNumero(requisicao.getPessoaEmpresa()));
        }
        requisicao = dao.gravarRequisicao(requisicao, mensagem, ifr);
        return requisicao;
    }

    /**
     * With a null argument or a null code the fragment stays " where 1=1 " and every requisition
     * is listed. This overload uses the bare column name, without the t alias of the overload
     * below.
     */
    public List<Requisicao> listar(Requisicao p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodRequisicao() != null) {
                condicao = condicao + " and codRequisicao = " + p.getCodRequisicao();
            }
        }
        RequisicaoDao dao = new RequisicaoDao();
        return dao.listar(condicao);
    }

    /**
     * Every filter is optional and added only when its argument is non-null. Requisition columns
     * are prefixed with the alias t. ordenacao is appended as is at the very end, so it must be an
     * order clause or an empty string.
     */
    public List<Requisicao> listar(Requisicao o, Date dataIni, Date dataFin, String numero, String ordenacao, ItensRequisicao itReq, DestinoItensRequisicao destItReq, TipoProduto tipoProd) throws Exception {
        // Dates are written as year-month-day text with no time part, which is what the quoted
        // literals below compare against.
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String condicao = " where 1=1 ";
        if (numero != null && !"".equals(numero)) {
            // aspas simples duplicadas para não quebrar o literal da consulta
            condicao += " and t.numeroRequisicao = '" + String.valueOf(numero).replace("'", "''") + "'";
        }
        if (o != null) {
            if (o.getCodRequisicao() != null) {
                condicao = condicao + " and t.codRequisicao = " + o.getCodRequisicao();
            }
            if (o.getUnidPessoaDestinoPrinc() != null) {
                condicao = condicao + " and t.unidPessoaDestinoPrinc = " + o.getUnidPessoaDestinoPrinc().getCodUnidPessoa();
            }
            if (o.getCentroCustoPrinc() != null) {
                condicao = condicao + " and t.centroCustoPrinc = " + o.getCentroCustoPrinc().getCodCentroCusto();
            }
            if (o.getPessoaSolicitante() != null) {
                condicao = condicao + " and t.pessoaSolicitante = " + o.getPessoaSolicitante().getCodPessoa();
            }
            if (o.getUsuarioRegistro() != null) {
                condicao = condicao + " and t.usuarioRegistro = " + o.getUsuarioRegistro().getCodUsu();
            }
            // Whenever o is given, the company filter is always added, so o must carry a company
            // even if every other field is null.
            condicao += " and t.pessoaEmpresa = " + o.getPessoaEmpresa().getCodPessoa();
        }
        // An end date without a start date is ignored. Between includes both ends, and a start
        // date alone keeps that day and every later one.
        if (dataIni != null) {
            if (dataFin != null) {
                condicao = condicao + " and t.dataRequisicao Between '" + formatoSQL.format(dataIni) + "' and '" + formatoSQL.format(dataFin) + "'";
            } else {
                condicao = condicao + " and t.dataRequisicao >= '" + formatoSQL.format(dataIni) + "'";
            }
        }
        // Each item field adds its own exists subquery, so one item can match the status and
        // another item of the same requisition can match the product.
        if (itReq != null) {
            if (itReq.getStatusItRequisicao() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite where t.codRequisicao = ite.requisicao";
                condicao = condicao + " and ite.statusItRequisicao = '" + String.valueOf(itReq.getStatusItRequisicao()).replace("'", "''") + "')";
            }
            if (itReq.getUsuarioAltorizacao() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite where t.codRequisicao = ite.requisicao";
                condicao = condicao + " and ite.usuarioAltorizacao = " + itReq.getUsuarioAltorizacao().getCodUsu() + ")";
            }
            if (itReq.getProduto() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite where t.codRequisicao = ite.requisicao";
                condicao = condicao + " and ite.produto = " + itReq.getProduto().getCodProduto() + ")";
            }
        }
        // These subqueries join each item to its destinations, and each destination field is
        // tested on its own, the same way as the item filters.
        if (destItReq != null) {
            if (destItReq.getTipoDestItReq() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite, saa.model.DestinoItensRequisicao dit ";
                condicao = condicao + " where t.codRequisicao = ite.requisicao and ite.codItRequisicao = dit.itensRequisicao";
                condicao = condicao + " and dit.tipoDestItReq = '" + String.valueOf(destItReq.getTipoDestItReq()).replace("'", "''") + "')";
            }
            if (destItReq.getBem() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite, saa.model.DestinoItensRequisicao dit ";
                condicao = condicao + " where t.codRequisicao = ite.requisicao and ite.codItRequisicao = dit.itensRequisicao";
                condicao = condicao + " and dit.bem = " + destItReq.getBem().getCodBem() + ")";
            }
            if (destItReq.getUnidadeEstoque() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite, saa.model.DestinoItensRequisicao dit ";
                condicao = condicao + " where t.codRequisicao = ite.requisicao and ite.codItRequisicao = dit.itensRequisicao";
                condicao = condicao + " and dit.unidadeEstoque = " + destItReq.getUnidadeEstoque().getCodUnidEstoque() + ")";
            }
            if (destItReq.getCentroCusto() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite, saa.model.DestinoItensRequisicao dit ";
                condicao = condicao + " where t.codRequisicao = ite.requisicao and ite.codItRequisicao = dit.itensRequisicao";
                condicao = condicao + " and dit.centroCusto = " + destItReq.getCentroCusto().getCodCentroCusto() + ")";
            }
            if (destItReq.getPessoa() != null) {
                condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite, saa.model.DestinoItensRequisicao dit ";
                condicao = condicao + " where t.codRequisicao = ite.requisicao and ite.codItRequisicao = dit.itensRequisicao";
                condicao = condicao + " and dit.pessoa = " + destItReq.getPessoa().getCodPessoa() + ")";
            }
        }
        // This matches requisitions with at least one item whose product has the given product
        // type.
        if (tipoProd != null) {
            condicao = condicao + " and exists (Select ite from saa.model.ItensRequisicao ite where t.codRequisicao = ite.requisicao ";
            condicao = condicao + " and ite.produto.tipoProduto = " + tipoProd.getCodTipoProd() + ")";
        }
        RequisicaoDao dao = new RequisicaoDao();
        return dao.listar(condicao + ordenacao);
    }

    public String removerRequisicao(Requisicao requisicao) {
        RequisicaoDao dao = new RequisicaoDao();
        String resultado = dao.removerRequisicao(requisicao);
        return resultado;
    }

    public Requisicao selecionar(Requisicao req) {
        RequisicaoDao dao = new RequisicaoDao();
        return dao.selecionarOrdemCompra(req);
    }

    /**
     * The DAO looks up the highest number for this company only, so numbering is counted per
     * company. For example, if the last number is 41, the new requisition gets 42.
     */
    private Integer buscaNumero(Pessoa empresa) {
        RequisicaoDao dao = new RequisicaoDao();
        return dao.ultimoNumero(" and pessoaEmpresa = " + empresa.getCodPessoa()) + 1;
    }
}
