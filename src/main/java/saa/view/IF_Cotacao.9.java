package saa.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JTextField.JTextField;
import saa.control.GenericaTableModel;
import saa.control.ManterCentroCusto;
import saa.control.ManterItensCotacao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterMoeda;
import saa.control.ManterParcelaCotacao;
import saa.control.ManterPessoa;
import saa.control.ManterTipoBaixa;
import saa.control.ManterTipoProduto;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUnidadeProduto;
import saa.model.CentroCusto;
import saa.model.CotacaoFornecedor;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.Moeda;
import saa.model.ParcelaCotacao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Requisicao;
import saa.model.TipoBaixa;
import saa.model.TipoProduto;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;

/**
 * Internal frame that lists requisition items with filters and, for one quotation number, its
 * products, suppliers and installments. Filter combos keep a placeholder at index 0, so an index
 * above 0 always means a real entity was picked.
 */
public class IF_Cotacao extends JInternalFrame {

    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterParcelaCotacao controleParcela = new ManterParcelaCotacao();
    /**
     * Read by carregarComboItemRequisicao; when null, no quotation number is set on the search
     * item.
     */
    Integer cotacaoAtiva;
    /**
     * When null, carregarTabelaParcelas searches with a ParcelaCotacao that has no quotation
     * supplier set.
     */
    CotacaoFornecedor cotacaoForn;
    /**
     * The local lists named itens in the loader methods shadow this field, so those methods never
     * touch it.
     */
    List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
    
    // Tamanho original do frame
    int wOriginal = getWidth();
    int hOriginal = getHeight();
    private JComboBox cbCentroCustoFiltro;
    private JComboBox cbCompradorFiltro;
    private JComboBox cbDataDeFiltro;
    private JComboBox cbDestinoUnidPessoaFiltro;
    private JComboBox cbMoedaAltCot;
    private JComboBox cbMoedaPrincCot;
    private JComboBox cbOrdenar;
    private JComboBox cbProduto;
    private JComboBox cbStatusCompradorFiltro;
    private JComboBox cbStatusFiltro;
    private JComboBox cbTipoBaixa;
    private JComboBox cbTipoBaixaFormula;
    private JComboBox cbTipoProdutoFiltro;
    private JComboBox cbUnidFornecedorCot;
    private JComboBox cbUnidFornecedorForn;
    private JComboBox cbUnidadeProdutoAtual;
    private JComboBox cbUnidadeProdutoNova;
    private JDateField dfDataFinFiltro;
    private JDateField dfDataIniFiltro;
    private JTabbedPane jTabbedPane1;
    private JTable tbFornecedor;
    private JTable tbParcelas;
    private JTable tbPrincipal;
    private JTable tbProdutos;
    private JTextField tfCodFornecedorCot;
    private JTextField tfCodFornecedorFiltro;
    private JTextField tfCodFornecedorForn;
    private JTextField tfCodProdutoFiltro;
    private JTextField tfCotacaoFiltro;
    private JTextField tfRequisicaoFiltro;

    public void carregarTabela() {
        String numerosReq = "";
        String numerosCot = "";
                    
        Requisicao req = new Requisicao();
        ItensRequisicao itReq = new ItensRequisicao();
        
        req.setPessoaEmpresa(Util.getUsuario().getPessoa());
        
        if(!"".equals(tfRequisicaoFiltro.getText())){
           numerosReq = tfRequisicaoFiltro.getText();
        }        
        if(!"".equals(tfCotacaoFiltro.getText())){
           numerosCot = tfCotacaoFiltro.getText();
        }        
        // This has no index guard, so whatever item is selected, including the first, is passed
        // on. The cast needs the combo's items to be Strings.
        req.setFinalidadeRequisicao((String) cbDataDeFiltro.getSelectedItem());
        
        // Index 0 is a placeholder String, so only a positive index holds a value worth filtering
        // on. This also skips -1 when nothing is selected.
        if(cbStatusFiltro.getSelectedIndex()>0){
            itReq.setStatusCotacao((String) cbStatusFiltro.getSelectedItem());
        }
        
        if(cbStatusCompradorFiltro.getSelectedIndex()>0){
            itReq.setStatusItRequisicao((String) cbStatusCompradorFiltro.getSelectedItem());
        }
        
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            // The cast is only reached for index > 0. Casting the placeholder at index 0 would
            // throw ClassCastException.
            req.setUnidPessoaDestinoPrinc((UnidadePessoa) cbDestinoUnidPessoaFiltro.getSelectedItem());
        }
        
        if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
            req.setCentroCustoPrinc((CentroCusto) cbCentroCustoFiltro.getSelectedItem());
        }

        if (cbCompradorFiltro.getSelectedIndex() > 0) {
            itReq.setPessoaComprador((Pessoa) cbCompradorFiltro.getSelectedItem());
        }
        
        if(!"".equals(tfCodFornecedorFiltro.getText())){
            Pessoa p = new Pessoa();
            // Long.valueOf sits outside the try, so non-numeric text throws NumberFormatException
            // out of this method. Only the code is filled in on the Pessoa.
            p.setCodPessoa(Long.valueOf(tfCodFornecedorFiltro.getText()));
            req.setPessoaSolicitante(p);
        }

        TipoProduto tipoProd = null;
        if (cbTipoProdutoFiltro.getSelectedIndex() > 0) {
            tipoProd = (TipoProduto) cbTipoProdutoFiltro.getSelectedItem();
        }

        if (!"".equals(tfCodProdutoFiltro.getText())) {
            Produto p = new Produto();
            p.setCodProduto(Long.valueOf(tfCodProdutoFiltro.getText()));
            itReq.setProduto(p);
        }

        // The clause is appended to a query that aliases the item as t, which is why it starts
        // with a space. Any index other than 0 to 2 leaves it empty, so no ordering is added.
        String ordenar = "";
        if (cbOrdenar.getSelectedIndex() == 0) {
            ordenar = " Order by t.requisicao.numeroRequisicao";
        } else if (cbOrdenar.getSelectedIndex() == 1) {
            ordenar = " Order by t.produto.nomeProduto";
        } else if (cbOrdenar.getSelectedIndex() == 2) {
            ordenar = " Order by t.numeroCotacao";
        }
        
        // If listar throws, the error is logged and the empty list stays. The table is then
        // rebuilt with zero rows instead of keeping old data.
        List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
        try {
            itensReq = controleItensRequisicao.listar(itReq, req, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), numerosReq, numerosCot, tipoProd, ordenar);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }

        List<Object> objs = new ArrayList<Object>(itensReq);
        // colunas and gets are paired by index: header i is shown with getter name i. Both arrays
        // must keep the same length and order as the width settings below, which address columns 0
        // to 9.
        String[] colunas = {"Cod.", "Produto", "Und.", "Qtd.", "Requisição", "Data", "Cotação", "Data", "Comprador", "Status"};
        String[] gets = {"getCodProduto", "getProduto", "getUnidade", "getQtdItReqFormatado", "getNumRequisicao", "getDataRequicao", "getNumeroCotacao", "getDataCotacaoFormatada", "getPessoaComprador", "getStatusCotacao"};        
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(5);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(90);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(5);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(20);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(30);
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(30);
        tbPrincipal.getColumnModel().getColumn(6).setPreferredWidth(20);
        tbPrincipal.getColumnModel().getColumn(7).setPreferredWidth(30);
        tbPrincipal.getColumnModel().getColumn(8).setPreferredWidth(80);
        tbPrincipal.getColumnModel().getColumn(9).setPreferredWidth(30);
        
        // Column 3 is Qtd., so quantities are right-aligned.
        tbPrincipal.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());
    }

    public void carregarTabelaCotacaoProdutos(Integer nunCot) {
        
        ItensRequisicao itReq = new ItensRequisicao();
        
        // A null quotation leaves numeroCotacao unset on the search item.
        if (nunCot != null) {
            itReq.setNumeroCotacao(nunCot);
        }
        
        List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
        try {
            itens = controleItensRequisicao.listar(itReq, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(itens);
        String[] colunas = {"Cod.", "Produto", "Unidade", "Quantidade", "Descrição Detalhada do Item"};
        String[] gets = {"getCodProduto", "getProduto", "getUnidade", "getQtdItReqFormatado", "getDescricaoDetalhadaItRequisicao"};
        tbProdutos.setModel(new GenericaTableModel(objs, colunas, gets));
        tbProdutos.getColumnModel().getColumn(0).setPreferredWidth(10);
        tbProdutos.getColumnModel().getColumn(1).setPreferredWidth(200);
        tbProdutos.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbProdutos.getColumnModel().getColumn(3).setPreferredWidth(20);
        tbProdutos.getColumnModel().getColumn(4).setPreferredWidth(200);
        
        tbProdutos.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());
    }

    public void carregarTabelaCotacaoFornecedores(Integer nunCot) {
        List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
        try {
            itens = controleItensCotacao.listarFornecedores(nunCot);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(itens);
        // The two blank headers are the sent-email marker at column 0 and the hidden raw flag at
        // column 7.
        String[] colunas = {"", "Cod.", "Fornecedor", "Unidade", "Fantasia", "Contato", "Telefone", ""};
        String[] gets = {"getEnviouEmailFormatado", "getCodFornecedor", "getPessoaFornecedor", "getUnidFornecedor", "getFornecedorFantasia", "getFornecedorContato", "getFornecedorTelefone", "getEnviouEmail"};
        tbFornecedor.setModel(new GenericaTableModel(objs, colunas, gets));
        // Equal min, preferred and max widths pin the marker column at 15 px so it can't be
        // resized.
        tbFornecedor.getColumnModel().getColumn(0).setMinWidth(15);
        tbFornecedor.getColumnModel().getColumn(0).setPreferredWidth(15);
        tbFornecedor.getColumnModel().getColumn(0).setMaxWidth(15);
        tbFornecedor.getColumnModel().getColumn(1).setPreferredWidth(30);
        tbFornecedor.getColumnModel().getColumn(2).setPreferredWidth(182);
        tbFornecedor.getColumnModel().getColumn(3).setPreferredWidth(171);
        tbFornecedor.getColumnModel().getColumn(4).setPreferredWidth(136);
        tbFornecedor.getColumnModel().getColumn(5).setPreferredWidth(98);
        tbFornecedor.getColumnModel().getColumn(6).setPreferredWidth(96);
        // Coluna oculta com o indicador de e-mail enviado
        tbFornecedor.getColumnModel().getColumn(7).setMinWidth(0);
        tbFornecedor.getColumnModel().getColumn(7).setPreferredWidth(0);
        tbFornecedor.getColumnModel().getColumn(7).setMaxWidth(0);
        Util.pintarTabela(new Color(0, 102, 0), new Color(0, 102, 0), tbFornecedor, true, 7, 0,true,1);
    }
    
    /**
     * Installments shown are those returned for the current cotacaoForn. The table is reset to
     * empty if the listing fails.
     */
    private void carregarTabelaParcelas() {

        ParcelaCotacao parcCot = new ParcelaCotacao(); 
       
        if (cotacaoForn != null) {
            parcCot.setCotacaoFornecedor(cotacaoForn);
        }
        
        List<ParcelaCotacao> itens = new ArrayList<ParcelaCotacao>();
        try {
            itens = controleParcela.listar(parcCot);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(itens);
        String[] colunas = {"Numero", "Vencimento", "Tipo Baixa"};
        String[] gets = {"getNumeroParcelaFormatadoSemContacao", "getVencimentoParcelaFormatado", "getTipobaixa"};
        tbParcelas.setModel(new GenericaTableModel(objs, colunas, gets));
        tbParcelas.getColumnModel().getColumn(0).setPreferredWidth(40);
        tbParcelas.getColumnModel().getColumn(1).setPreferredWidth(60);
        tbParcelas.getColumnModel().getColumn(2).setPreferredWidth(60);
    }
    
    private void carregarCombos() {
        // Order matters here. The cost-centre filter reads the destination combo, which has just
        // been reset to index 0, so it always comes out with only its placeholder.
        carregarDestinoUnidPessoa();
        carregarCentroCustoFiltro();
        carregarComprador();
        carregarTipoProduto();
    }

    private void carregarCombosFormulario() {
        carregarMoeda();
        carregarComboUnidadeFornecedor();
        carregarComboItemRequisicao();
    }

    private void carregarDestinoUnidPessoa() {
        UnidadePessoa uPessoa = new UnidadePessoa();
        uPessoa.setPessoa(Util.getUsuario().getPessoa());
        List<UnidadePessoa> unidPessoa = new ArrayList<UnidadePessoa>();
        ManterUnidadePessoa controleUnidPessoa = new ManterUnidadePessoa();
        try {
            unidPessoa = controleUnidPessoa.listar(uPessoa);
        } catch (Exception ex) {
            Logger.getLogger((IF_UnidadeEstoque.class.getName())).log(Level.SEVERE, null, ex);
        }
        cbDestinoUnidPessoaFiltro.removeAllItems();
        cbDestinoUnidPessoaFiltro.addItem("..::TODOS::..");
        for (UnidadePessoa unidPessoa1 : unidPessoa) {
            cbDestinoUnidPessoaFiltro.addItem(unidPessoa1);
        }
        cbDestinoUnidPessoaFiltro.setSelectedIndex(0);
    }

    private void carregarCentroCustoFiltro() {
        List<CentroCusto> ccs = new ArrayList<CentroCusto>();
        // Cost centres are listed only for a chosen destination unit. Otherwise the combo holds
        // just the placeholder.
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            CentroCusto cc = new CentroCusto();
            cc.setUnidadePessoa((UnidadePessoa) cbDestinoUnidPessoaFiltro.getSelectedItem());
            try {
                ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto");
            } catch (Exception ex) {
                Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        cbCentroCustoFiltro.removeAllItems();
        cbCentroCustoFiltro.addItem("..::TODOS::..");
        for (CentroCusto cc : ccs) {
            cbCentroCustoFiltro.addItem(cc);
        }
        cbCentroCustoFiltro.setSelectedIndex(0);
    }

    private void carregarComprador() {
        Pessoa p = new Pessoa();
        // "CB" is the person-type filter used to fill the buyer combo.
        p.setTipoPessoa("CB");
        List<Pessoa> pessoas = new ArrayList<Pessoa>();
        try {
            pessoas = controlePessoa.listar(p, "");
        } catch (Exception ex) {
            Logger.getLogger((IF_UnidadeEstoque.class.getName())).log(Level.SEVERE, null, ex);
        }
        cbCompradorFiltro.removeAllItems();
        cbCompradorFiltro.addItem("..::TODOS::..");
        for (Pessoa pessoa : pessoas) {
            cbCompradorFiltro.addItem(pessoa);
        }
        cbCompradorFiltro.setSelectedIndex(0);
    }

    private void carregarTipoProduto() {
        TipoProduto t = null;
        ManterTipoProduto controleTipoProd = new ManterTipoProduto();
        List<TipoProduto> tipoProds = new ArrayList<TipoProduto>();
        try {
            tipoProds = controleTipoProd.listar(t);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbTipoProdutoFiltro.removeAllItems();
        cbTipoProdutoFiltro.addItem("..::TODOS::..");
        for (TipoProduto tipoProd : tipoProds) {
            cbTipoProdutoFiltro.addItem(tipoProd);
        }
        cbTipoProdutoFiltro.setSelectedIndex(0);
    }

    private void carregarUnidadeProduto() {
        UnidadeProduto u = null;
        List<UnidadeProduto> unidades = new ArrayList<UnidadeProduto>();
        ManterUnidadeProduto controleUnid = new ManterUnidadeProduto();
        try {
            unidades = controleUnid.listar(u);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        // No placeholder is added here, so index 0 is a real unit. Both combos receive the same
        // objects, in the same order.
        cbUnidadeProdutoAtual.removeAllItems();
        cbUnidadeProdutoNova.removeAllItems();
        for (UnidadeProduto unidade : unidades) {
            cbUnidadeProdutoAtual.addItem(unidade);
            cbUnidadeProdutoNova.addItem(unidade);
        }
    }

    private void carregarMoeda() {
        Moeda m = null;
        List<Moeda> moedas = new ArrayList<Moeda>();
        ManterMoeda controleMoeda = new ManterMoeda();
        try {
            moedas = controleMoeda.listar(m);
        } catch (Exception ex) {
            Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
        }
        // This combo gets no placeholder, so index 0 is the first currency. Selecting it needs at
        // least one currency to have been returned.
        cbMoedaAltCot.removeAllItems();
        for (Moeda moeda : moedas) {
            cbMoedaAltCot.addItem(moeda);
        }
        cbMoedaAltCot.setSelectedIndex(0);
    }

    private void carregarComboUnidadeFornecedor() {
        UnidadePessoa u = new UnidadePessoa();
        List<UnidadePessoa> unidPessoa = new ArrayList<UnidadePessoa>();
        if (!tfCodFornecedorCot.getText().equals("")) {
            // Long.valueOf is outside the try, so non-numeric supplier code text throws
            // NumberFormatException. With empty text only the placeholder is added.
            u.setPessoa(controlePessoa.selecionarPessoa(Long.valueOf(tfCodFornecedorCot.getText()), true));
            ManterUnidadePessoa controleUnidPessoa = new ManterUnidadePessoa();
            try {
                unidPessoa = controleUnidPessoa.listar(u);
            } catch (Exception ex) {
                Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        cbUnidFornecedorCot.removeAllItems();
        cbUnidFornecedorCot.addItem("..::SELECIONE::..");
        for (UnidadePessoa unidPessoa1 : unidPessoa) {
            cbUnidFornecedorCot.addItem(unidPessoa1);
        }
        if (cbUnidFornecedorCot.getItemCount() > 0) {
            cbUnidFornecedorCot.setSelectedIndex(0);
        }
    }
        
    /**
     * Same as carregarComboUnidadeFornecedor, but reads the supplier code and fills the combo on
     * the supplier tab.
     */
    private void carregarComboUnidadeFornecedorAbaForn() {
        UnidadePessoa u = new UnidadePessoa();
        List<UnidadePessoa> unidPessoa = new ArrayList<UnidadePessoa>();
        if (!tfCodFornecedorForn.getText().equals("")) {
            u.setPessoa(controlePessoa.selecionarPessoa(Long.valueOf(tfCodFornecedorForn.getText()), true));
            ManterUnidadePessoa controleUnidPessoa = new ManterUnidadePessoa();
            try {
                unidPessoa = controleUnidPessoa.listar(u);
            } catch (Exception ex) {
                Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        cbUnidFornecedorForn.removeAllItems();
        cbUnidFornecedorForn.addItem("..::SELECIONE::..");
        for (UnidadePessoa unidPessoa1 : unidPessoa) {
            cbUnidFornecedorForn.addItem(unidPessoa1);
        }
        if (cbUnidFornecedorForn.getItemCount() > 0) {
            cbUnidFornecedorForn.setSelectedIndex(0);
        }
    }    
    
    private void carregarComboItemRequisicao() {
        List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
        ItensRequisicao i = new ItensRequisicao();
        // Uses cotacaoAtiva as it is now, so it must be set before this runs; null leaves the
        // number unset.
        i.setNumeroCotacao(cotacaoAtiva);
        try {
            itens = controleItensRequisicao.listar(i, true);
        } catch (Exception ex) {
            Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbProduto.removeAllItems();
        cbProduto.addItem("..::SELECIONE::..");
        for (ItensRequisicao it : itens) {
            cbProduto.addItem(it);
        }
    }
    
    private void carregaComboTipoBaixa(){
        ManterTipoBaixa controleTipoBaixa = new ManterTipoBaixa();
        List<TipoBaixa> lista = new ArrayList<TipoBaixa>();
        
        try {
            lista = controleTipoBaixa.listar(null);
            
        } catch (Exception ex) {
            Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // Both combos get their own placeholder plus the same list. Their indexes line up: index i
        // in one is the same TipoBaixa as in the other.
        cbTipoBaixa.removeAllItems();
        cbTipoBaixaFormula.removeAllItems();
        
        cbTipoBaixa.addItem("..::SELECIONE::..");
        cbTipoBaixaFormula.addItem("..::SELECIONE::..");
        
        for ( TipoBaixa t : lista) {
            cbTipoBaixa.addItem(t);
            cbTipoBaixaFormula.addItem(t);
        }
    }
    
    /**
     * The combo is never cleared first, so each call appends the currency with code 1 again.
     */
    private void carregaMoedaPadrao(){
        Moeda m = null;
        ManterMoeda controleMoeda = new ManterMoeda();
        m = controleMoeda.selecionarMoeda(new Long("1"));
        cbMoedaPrincCot.addItem(m);
    }
    
    /**
     * Same lookup as carregaMoedaPadrao, but it returns the currency without touching any combo.
     */
    private Moeda moedaPadrao(){
        Moeda m = null;
        ManterMoeda controleMoeda = new ManterMoeda();
        return controleMoeda.selecionarMoeda(new Long("1"));         
    }
    
    /**
     * Combos are reloaded before the table because carregarTabela reads their selections. Since
     * every reload selects index 0, the table first comes up with those combo filters off.
     */
    public void ativarTabela() {
        carregarCombos();
        carregarTabela();
        // The stored height is reduced by 25 px; for example, 800x600 becomes 800x575.
        setSize(wOriginal, hOriginal-25);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_Cotação");
        setClosable(true);
    }
}
