package saa.view;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableCellRenderer;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.ManterCentroCusto;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterDestinoItensOrdemCompra;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensCotacao;
import saa.control.ManterItensOrdemCompra;
import saa.control.ManterItensRequisicao;
import saa.control.ManterOrdemCompra;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaCotacao;
import saa.control.ManterParcelaOrdemCompra;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.model.CotacaoFornecedor;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.OrdemCompra;
import saa.model.ParcelaCotacao;
import saa.model.UnidadePessoa;
import saa.util.FixedColumnTable;

/**
 * Internal frame whose fields hold the controllers, the working lists and the tables used to
 * handle a cotacao. All of its state belongs to a single frame instance.
 */
public class IF_Cotacao extends JInternalFrame {

    /**
     * Every controller is built eagerly, once per frame, when the frame is constructed. Opening
     * several frames creates separate controller instances for each.
     */
    ManterParametrosEmpresa controleParametros = new ManterParametrosEmpresa();
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterProduto controleProduto = new ManterProduto();
    ManterParcelaCotacao controleParcela = new ManterParcelaCotacao();
    ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
    /**
     * Null until a cotacao is made active. Unboxing it for arithmetic or comparison before then
     * throws NullPointerException.
     */
    Integer cotacaoAtiva;
    ItensRequisicao itensRequisicao;
    ItensCotacao itensCotacao;
    ParcelaCotacao parcela;
    String tipoCotacao;
    /**
     * Boxed Boolean with no initializer, so it starts as null. Using it in a condition before it
     * is assigned throws NullPointerException on unboxing; calculaValor below behaves the same
     * way.
     */
    Boolean buscaCotacao;
    Boolean calculaValor;
    CotacaoFornecedor cotacaoForn;
    /**
     * A second ManterItensCotacao, separate from controleItensCotacao above. The two fields do not
     * refer to the same object.
     */
    ManterItensCotacao controleCotacao = new ManterItensCotacao();
    /**
     * These lists start empty rather than null, so iterating or calling size() works before any
     * data is loaded.
     */
    List<ItensRequisicao> produtos = new ArrayList<ItensRequisicao>();
    List<UnidadePessoa> fornecedores = new ArrayList<UnidadePessoa>();
    List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
    List<ItensCotacao> itensVencedores = new ArrayList<ItensCotacao>();
    List<OrdemCompra> compras = new ArrayList<OrdemCompra>();
    ManterOrdemCompra controleOrdemCompra = new ManterOrdemCompra();
    ManterItensOrdemCompra controleItensOrdemCompra = new ManterItensOrdemCompra();
    ManterDestinoItensOrdemCompra controleDestinoItensOrdemCompra = new ManterDestinoItensOrdemCompra();
    ManterDestinoItensRequisicao controleDestinoItensRequisicao = new ManterDestinoItensRequisicao();
    /**
     * Unlike buscaCotacao and calculaValor, this flag starts false, so it is safe to test right
     * away.
     */
    Boolean fixarColuna = false;
    /**
     * Both fixed-column tables start null and stay that way until built. Callers must check for
     * null before touching them.
     */
    FixedColumnTable fct = null;
    FixedColumnTable fct2 = null;
    /**
     * Starts at column 0 until some handler changes it.
     */
    int mColIndex = 0;
    /**
     * One renderer instance serves every column it is assigned to. Changing its alignment or other
     * properties changes all of those columns at once.
     */
    DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
    /**
     * Each entry is an Integer array. Its boxed elements may be null, so unboxing them needs a
     * check.
     */
    List<Integer[]> linhaColunaBarato = new ArrayList<Integer[]>();
    List<Integer> linhasAtendidas = new ArrayList<Integer>();
    ManterParcelaOrdemCompra controleParcelaOC = new ManterParcelaOrdemCompra();
    /**
     * Starts as an empty string, not null, so string comparisons on it work before the first
     * assignment.
     */
    String chamadaTabelaParcelas = "";
    /**
     * Captured while fields initialize, which runs after the JInternalFrame constructor but before
     * this class's constructor body. Any size set later in that body is not reflected here.
     */
    int wOriginal = getWidth();
    int hOriginal = getHeight();
    private JButton btAdicionarCotacao;
    private JButton btAlterarParcela;
    private JButton btAlterarQtdProd;
    private JButton btAtivarCotacao;
    private JButton btCancelarCot;
    private JButton btCancelarForn;
    private JButton btCancelarParc;
    private JButton btCancelarQtd;
    private JButton btCotarPrecos;
    private JButton btCotarPrecosForn;
    private JButton btCotarPrecosProd;
    private JButton btDefinirComprador;
    private JButton btEnviaEmail;
    private JButton btGerarAutParc;
    private JButton btGerarOC;
    private JButton btGravarCot;
    private JButton btGravarForn;
    private JButton btGravarParc;
    private JButton btGravarQtd;
    private JButton btImprimir1;
    private JButton btImprimirCotação;
    private JButton btInserirFornecedor;
    private JButton btInserirParcela;
    private JButton btNovaCotacao;
    private JButton btPesquisar;
    private JButton btPrazosForn;
    private JButton btRemoverCotacao;
    private JButton btRemoverForn;
    private JButton btRemoverParcela;
    private JButton btSelecMelPrec;
    private JButton btVoltarParcela;
    /**
     * These combo boxes come from the niceswing import, not from javax.swing. Their API is that
     * library's.
     */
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
    private JTextField cbUnidadeCot;
    private JComboBox cbUnidadeProdutoAtual;
    private JComboBox cbUnidadeProdutoNova;
    private JDateField dfDataFinFiltro;
    private JDateField dfDataIniFiltro;
    private JDateField dfVencParc;
    private ButtonGroup grupoBotoes;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel3;
    private JPanel jPanel35;
    private JPanel jPanel37;
    private JPanel jPanel38;
    private JPanel jPanel39;
    private JPanel jPanel4;
    private JPanel jPanel40;
    private JPanel jPanel41;
    private JPanel jPanel42;
    private JPanel jPanel43;
    private JPanel jPanel44;
    private JPanel jPanel45;
    private JPanel jPanel46;
    private JPanel jPanel47;
    private JPanel jPanel48;
    private JPanel jPanel49;
    private JPanel jPanel5;
    private JPanel jPanel50;
    private JPanel jPanel51;
    private JPanel jPanel52;
    private JPanel jPanel53;
    private JPanel jPanel54;
    private JPanel jPanel55;
    private JPanel jPanel56;
    private JPanel jPanel57;
    private JPanel jPanel58;
    private JPanel jPanel59;
    private JPanel jPanel6;
    private JPanel jPanel60;
    private JPanel jPanel61;
    private JPanel jPanel62;
    private JPanel jPanel63;
    private JPanel jPanel64;
    private JPanel jPanel65;
    private JPanel jPanel66;
    private JPanel jPanel67;
    private JPanel jPanel68;
    private JPanel jPanel69;
    private JPanel jPanel7;
    private JPanel jPanel70;
    private JPanel jPanel71;
    private JPanel jPanel72;
    private JPanel jPanel73;
    private JPanel jPanel74;
    private JPanel jPanel75;
    private JPanel jPanel76;
    private JPanel jPanel77;
    private JPanel jPanel78;
    private JPanel jPanel79;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JPanelTitle jPanelTitle1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane6;
    private JSeparator jSeparator3;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTabbedPane jTabbedPane4;
    private JTabbedPane jTabbedPane5;
    private JTabbedPane jTabbedPane6;
    private JPanel jpSaldoNeg1;
    private JPanel jpSaldoNeg2;
    private JLabel lbSaldoNeg1;
    private JScrollPane spHeader;
    private JScrollPane spPrincipal;
    private JTable tbFornecedor;
    private JTable tbHeaderProdForn;
    private JTable tbParcelas;
    private JTable tbPrincipal;
    private JTable tbPrincipalProdForn;
    private JTable tbProdutos;
    private JTextField tfCodFornecedorCot;
    private JTextField tfCodFornecedorFiltro;
    private JTextField tfCodFornecedorForn;
    private JTextField tfCodProdutoFiltro;
    /**
     * Written fully qualified because the simple name JTextField is taken by the niceswing import.
     * These four fields are plain Swing text fields and do not have the niceswing API.
     */
    private javax.swing.JTextField tfCotacaoAtiva;
    private javax.swing.JTextField tfCotacaoAtiva3;
    private javax.swing.JTextField tfCotacaoAtiva4;
    private javax.swing.JTextField tfCotacaoAtiva5;
    private JTextField tfCotacaoFiltro;
    private JTextField tfFormula;
    private JTextField tfNomeFornecedorCot;
    private JTextField tfNomeFornecedorFiltro;
    private JTextField tfNomeFornecedorForn;
    private javax.swing.JTextField tfNomeProdutoFiltro;
    private javax.swing.JTextField tfNomeProdutoFormQtd;
    private JTextField tfRequisicaoFiltro;
    private JTextPane tpObsProdutoCot;
    private JValueField vfPcoUnitAltCot;
    private JValueField vfPcoUnitPrincCot;
    private JValueField vfPercDescCot;
    private JValueField vfPercIPICot;
    private JValueField vfQtdProdutoAtual;
    private JValueField vfQtdProdutoCot;
    private JValueField vfQtdProdutoNova;
    private JValueField vfValorAltCot;
    private JValueField vfValorCotMoedaCot;
    private JValueField vfValorDescCot;
    private JValueField vfValorFreteCot;
    private JValueField vfValorIPICot;
    private JValueField vfValorPrincCot;
    private JValueField vfValorTotalCot;
}
