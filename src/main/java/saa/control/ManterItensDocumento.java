/*
 * Saves, queries and removes document items through ItensDocumentoDao, and keeps two related
 * records in step when an item is saved. The main gravar fills empty ICMS fields with zero. It
 * reads the item's previous quantity before the insert changes it, persists the item and reloads
 * it. It then corrects the balance of the linked purchase-order item. For items that return a
 * previous item, it posts or updates an outgoing stock movement. The listing methods build
 * condition strings for the DAO, and two of them reduce the result to one entry per document.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

import saa.dao.ItensDocumentoDao;
import saa.dao.MovimentoEstoqueDao;
import saa.model.Documento;
import saa.model.ItensDocumento;
import saa.model.ItensOrdemCompra;
import saa.model.MovimentoEstoque;
import saa.model.Produto;
import saa.model.TipoProduto;

public class ManterItensDocumento {

    /**
     * The order of steps matters: the old quantity must be read before inserirItensDocumento
     * stores the new one. The item must be reloaded before the purchase-order and stock steps, so
     * they see the stored code and associations.
     */
    public ItensDocumento gravar(ItensDocumento id, Boolean msg, JInternalFrame jf) {
        ItensDocumento resultado = null;
        ItensDocumentoDao dao = new ItensDocumentoDao();

        // Stays 0 for a new item, so the purchase-order balance is reduced by the full quantity
        // and saldoNegativo sees no earlier amount.
        Double saldoAnt = 0.;
        if (id.getAliquotaICMS() == null) {
            id.setAliquotaICMS(0.0);
        }
        if (id.getBaseICMS() == null) {
            id.setBaseICMS(0.0);
        }
        if (id.getIsentoICMS() == null) {
            id.setIsentoICMS(0.0);
        }
        if (id.getOutrosICMS() == null) {
            id.setOutrosICMS(0.0);
        }
        if (id.getStICMS() == null) {
            id.setStICMS("");
        }
        if (id.getValorICMS() == null) {
            id.setValorICMS(0.0);
        }
        
        // Tells saldoNegativo whether this is a new item ("INS-S") or an edit ("EDT-S"). It also
        // chooses between creating a stock movement and updating the existing one.
        String tipoLanc = "INS-S";
        if (id.getCodItDoc() != null) {
            tipoLanc = "EDT-S";
        }

        //Guardo a quantidade anterior quando trata-se de uma edição
        if (id.getItOC() != null && id.getCodItDoc() != null) {
            // Read only when the item already exists and points to a purchase-order item;
            // otherwise saldoAnt keeps 0.
            ItensDocumento item = selecionarItensDocumento(id.getCodItDoc());
            saldoAnt = item.getQtdItDoc();
        }
        //Grava o item do documento
        resultado = dao.inserirItensDocumento(id, msg, jf);
        //Atualiza a quantidade do item do OC quando este for informado
        id = selecionarItensDocumento(resultado.getCodItDoc());
        if (id.getItOC() != null) {
            ManterItensOrdemCompra controleItOC = new ManterItensOrdemCompra();
            ItensOrdemCompra itOC = id.getItOC();
            // Gives back the previous quantity and takes off the new one. Example: balance 10,
            // previous quantity 4, new quantity 6 gives 10 + 4 - 6 = 8; for a new item of 6 it
            // gives 10 - 6 = 4.
            itOC.setSaldoItOC(itOC.getSaldoItOC() + saldoAnt - id.getQtdItDoc());
            controleItOC.gravar(itOC);
        }

       //Se o item for de devolução, lança automaticamente no estoque
        if (id.getItDevolucao() != null && id.getItDevolucao().getMovimentoEstoque() != null && !id.getItDevolucao().getMovimentoEstoque().isEmpty()) {
            MovimentoEstoqueDao movDao = new MovimentoEstoqueDao();
            List<MovimentoEstoque> lista = id.getItDevolucao().getMovimentoEstoque();
            // Any answer other than "OK" means no stock movement is written. The item is flagged
            // with saldoNegativo and saved again through the two-argument gravar, and that result
            // is returned instead.
            String saldo = movDao.saldoNegativo(id.getProduto(), lista.get(0).getUnidadeEstoque(), id.getDocumento().getDataEmissaoDoc(), tipoLanc, id.getQtdItDoc(), saldoAnt, "ItemDoc",id.getCodItDoc());
            if (!"OK".equals(saldo)) {
                id.setSaldoNegativo(true);
                resultado = gravar(id, jf);
            } else {
                ManterConversaoUnidade controleConversaoUnidade = new ManterConversaoUnidade();
                ManterMovimentoEstoque controleMovimentoEstoque = new ManterMovimentoEstoque();
                // A movement is created on insert, or on edit when the item has none yet;
                // otherwise the item's first movement is updated.
                if (tipoLanc.equals("INS-S") || (id.getMovimentoEstoque().isEmpty())) {
                    MovimentoEstoque me = new MovimentoEstoque();
                    me.setDataMovEstoque(id.getDocumento().getDataEmissaoDoc());
                    me.setItDoc(id);
                    // Unit price is net value over quantity, e.g. 50.0 / 4 = 12.5. With a quantity
                    // of 0 the Double division gives Infinity or NaN rather than throwing.
                    me.setPrecoMovEstoque(id.getValorLiqItDoc() / id.getQtdItDoc());
                    me.setProduto(id.getProduto());
                    Double fator = controleConversaoUnidade.buscarFatorConversao(id.getProduto(), id.getUnidade());
                    // Converts the document quantity into the product's base quantity, e.g. 4
                    // units with factor 12 give 48.
                    me.setQtdMovEstoque(id.getQtdItDoc() * fator);
                    me.setTipoMovEstoque("Saida");
                    me.setTipoOrigem("DOC-S");
                    me.setUnidadeEstoque(lista.get(0).getUnidadeEstoque());
                    me.setValorMovEstoque(id.getValorLiqItDoc());
                    controleMovimentoEstoque.gravarRertornaMovEstoque(me, jf);
                } else {
                    // Reuses the first existing movement. Its type, origin and item link are kept,
                    // and only date, price, product, quantity, unit and value are refreshed.
                    MovimentoEstoque me = id.getMovimentoEstoque().get(0);
                    me.setDataMovEstoque(id.getDocumento().getDataEmissaoDoc());
                    me.setPrecoMovEstoque((id.getValorLiqItDoc()) / id.getQtdItDoc());
                    me.setProduto(id.getProduto());
                    Double fator = controleConversaoUnidade.buscarFatorConversao(id.getProduto(), id.getUnidade());
                    me.setQtdMovEstoque(id.getQtdItDoc() * fator);
                    me.setUnidadeEstoque(lista.get(0).getUnidadeEstoque());
                    me.setValorMovEstoque((id.getValorLiqItDoc()));
                    controleMovimentoEstoque.gravarRertornaMovEstoque(me, jf);

                }
            }
        }
        return resultado;
    }

    /**
     * Applies the same ICMS defaults and persists with messages off. Unlike the three-argument
     * version, it touches neither the purchase-order balance nor stock.
     */
    public ItensDocumento gravar(ItensDocumento id, JInternalFrame jf) {
        ItensDocumentoDao dao = new ItensDocumentoDao();
        if (id.getAliquotaICMS() == null) {
            id.setAliquotaICMS(0.0);
        }
        if (id.getBaseICMS() == null) {
            id.setBaseICMS(0.0);
        }
        if (id.getIsentoICMS() == null) {
            id.setIsentoICMS(0.0);
        }
        if (id.getOutrosICMS() == null) {
            id.setOutrosICMS(0.0);
        }
        if (id.getStICMS() == null) {
            id.setStICMS("");
        }
        if (id.getValorICMS() == null) {
            id.setValorICMS(0.0);
        }

        return dao.inserirItensDocumento(id, false, jf);
    }

    /**
     * With a null item or no document every item is listed; otherwise only those of the given
     * document code.
     */
    public List<ItensDocumento> listar(ItensDocumento p) throws Exception {
        String condicao = " where 1=1 ";

        if (p != null) {
            if (p.getDocumento() != null) {
                condicao += " and codDocumento = " + p.getDocumento().getCodDoc();
            }
        }
        ItensDocumentoDao dao = new ItensDocumentoDao();

        return dao.listar(condicao);
    }

    /**
     * Builds the select, the join with Documento and the condition pieces for the DAO. Every extra
     * filter starts with " and " so it can follow the join condition. numeros is a comma-separated
     * list of document numbers inserted as given, and an empty string skips it. When o is given,
     * its pessoaEmp must be set because that filter is always added.
     */
    public List<ItensDocumento> listar(Documento o, String numeros, Produto pr, TipoProduto tp) throws Exception {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String campos = " t ";
        String joins = ", saa.model.Documento as d";
        String condicao = " and t.documento = d.codDoc";
        String ordenacao = " ";
        if (!"".equals(numeros)) {
            condicao += " and d.numDoc in (" + numeros + ")";
        }
        if (pr != null) {
            condicao += "  and t.produto=" + pr.getCodProduto();
        }
        if (tp != null) {
            condicao += "  and t.produto.tipoProduto=" + tp.getCodTipoProd();
        }
        if (o != null) {
            if (o.getPessoaFiscal() != null) {
                condicao += " and d.pessoaFiscal = " + o.getPessoaFiscal().getCodPessoa();
            }
            if (o.getTipoOper() != null) {
                condicao += " and d.tipoOper = " + o.getTipoOper().getCodTipoOper();
            }
            if (o.getPessoaFiscal() != null) {
                condicao += " and d.pessoaFiscal = " + o.getPessoaFiscal().getCodPessoa();
            }
            // The "..:: SELECIONE ::.." text counts as no model chosen, so no filter is added.
            if (o.getModeloSped() != null && !"..:: SELECIONE ::..".equals(o.getModeloSped())) {
                condicao += " and d.modeloSped = '" + literal(o.getModeloSped()) + "' ";
            }

            if (o.getSerieDoc() != null && !"".equals(o.getSerieDoc())) {
                condicao += " and d.serieDoc = '" + literal(o.getSerieDoc()) + "' ";
            }

            if (o.getPrevisaoDoc() != null) {
                condicao += " and d.previsaoDoc = " + o.getPrevisaoDoc();
            }
            if (o.getDataEmissaoDoc() != null) {
                // The range runs from o's emission date to o's entry date, both formatted as
                // yyyy-MM-dd.
                condicao += " and d.dataEmissaoDoc Between '"
                        + formatoSQL.format(o.getDataEmissaoDoc()) + "' and '"
                        + formatoSQL.format(o.getDataEntradaDoc()) + "'";
            }

            condicao += " and d.pessoaEmp = " + o.getPessoaEmp().getCodPessoa();
        }

        ItensDocumentoDao dao = new ItensDocumentoDao();
        ordenacao += " Order By d.pessoaFiscal.nomePessoa,d.codDoc,t.produto";
        return dao.listar(campos, joins, condicao, ordenacao);
    }

    /**
     * Doubles each single quote so the value stays inside the quoted literal, e.g. D'A becomes
     * D''A.
     */
    private static String literal(String valor) {
        return valor.replace("'", "''");
    }

    public String removerItensDocumento(ItensDocumento itensDoc) {
        ItensDocumentoDao dao = new ItensDocumentoDao();
        String resultado = dao.removerItensDocumento(itensDoc);
        return resultado;

    }

    public ItensDocumento selecionarItensDocumento(Long codItem) {
        ItensDocumentoDao dao = new ItensDocumentoDao();
        return dao.selecionarItensDocumento(codItem);
    }

    /**
     * numerosItOC is a comma-separated list of purchase-order item codes, and an empty string
     * skips the filter. ordem is appended as raw ordering text after the conditions.
     */
    public List<ItensDocumento> listar(String numerosItOC, String ordem) throws Exception {
        String condicao = " where 1=1 ";

        if (!"".equals(numerosItOC)) {
            condicao += " and t.itOC in (" + numerosItOC + ")";
        }
        ItensDocumentoDao dao = new ItensDocumentoDao();
        if (ordem != null && !"".equals(ordem)) {
            condicao += " Order by  " + ordem;
        }

        return dao.listar(condicao);
    }

    public Double retornaSaldoDevolucao(Long codItem) {
        ItensDocumentoDao dao = new ItensDocumentoDao();
        return dao.retornaSaldoDevolucao(codItem);
    }

    /**
     * Lists the document's items ordered by the document of the returned item. It keeps the first
     * item of each run, giving one item per returned document because equal documents are
     * adjacent. DAO errors are logged and produce an empty list.
     */
    public List<ItensDocumento> retornaItens(Long codDoc) {
        List<ItensDocumento> retorno = new ArrayList<ItensDocumento>();
        String condicao = " where 1=1 ";
        condicao += " and documento = " + codDoc;

        ItensDocumentoDao dao = new ItensDocumentoDao();
        condicao += " Order by t.itDevolucao.documento";
        List<ItensDocumento> lista = new ArrayList<ItensDocumento>();
        try {
            lista = dao.listar(condicao);
        } catch (Exception ex) {
            Logger.getLogger(ManterItensDocumento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A blank Documento serves as the starting value, compared through Documento.equals.
        Documento old = new Documento();
        for (ItensDocumento it : lista) {
            if (!old.equals(it.getItDevolucao().getDocumento())) {
                retorno.add(it);
                old = it.getItDevolucao().getDocumento();
            }
        }
        return retorno;
    }

    /**
     * itens is a comma-separated list of item codes. The result holds each document containing
     * items that return them, once per run of equal documents in the ordered list; DAO errors are
     * logged and give an empty list.
     */
    public List<Documento> retornaDocDevolucao(String itens) {
        List<Documento> retorno = new ArrayList<Documento>();
        String condicao = " where 1=1 ";
        condicao += " and itDevolucao in(" + itens + ")";

        ItensDocumentoDao dao = new ItensDocumentoDao();
        condicao += " Order by t.documento";
        List<ItensDocumento> lista = new ArrayList<ItensDocumento>();
        try {
            lista = dao.listar(condicao);
        } catch (Exception ex) {
            Logger.getLogger(ManterItensDocumento.class.getName()).log(Level.SEVERE, null, ex);
        }
        Documento old = new Documento();
        for (ItensDocumento it : lista) {
            if (!old.equals(it.getDocumento())) {
                retorno.add(it.getDocumento());
                old = it.getDocumento();
            }
        }
        return retorno;
    }
}
