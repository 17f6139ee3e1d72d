package saa.view;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterCentroCusto;
import saa.control.ManterConversaoUnidade;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterDestinoItensOrdemCompra;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensCotacao;
import saa.control.ManterItensOrdemCompra;
import saa.control.ManterItensRequisicao;
import saa.control.ManterMoeda;
import saa.control.ManterOrdemCompra;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaCotacao;
import saa.control.ManterParcelaOrdemCompra;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterTipoBaixa;
import saa.control.ManterTipoProduto;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUnidadeProduto;
import saa.control.ManterUsuario;
import saa.control.TableModelFluxo;
import saa.model.CentroCusto;
import saa.model.CotacaoFornecedor;
import saa.model.DestinoItensOrdemCompra;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensCotacao;
import saa.model.ItensOrdemCompra;
import saa.model.ItensRequisicao;
import saa.model.ModelRelatorioGenerico;
import saa.model.Moeda;
import saa.model.OrdemCompra;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaCotacao;
import saa.model.ParcelaOrdemCompra;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Requisicao;
import saa.model.TipoBaixa;
import saa.model.TipoProduto;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;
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
    String tipoCotacao; // guarda o tipo de cotação "Fornecedor" ou "Produto"
    /**
     * Boxed Boolean with no initializer, so it starts as null. Using it in a condition before it
     * is assigned throws NullPointerException on unboxing; calculaValor below behaves the same
     * way.
     */
    Boolean buscaCotacao;
    Boolean calculaValor;
    /**
     * When null, carregarTabelaParcelas searches with a ParcelaCotacao that has no quotation
     * supplier set.
     */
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
    /**
     * Holds only the orders created during the current generation run.
     */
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

    /**
     * Creates new form IF_Cotacao
     */
    public IF_Cotacao() {
        initComponents();
        // Field initializers run before initComponents has sized the frame, so the original width
        // and height are read again here.
        wOriginal = this.getWidth();
        hOriginal = this.getHeight();
        // Closing must go through internalFrameClosing, which decides per tab whether the frame is
        // really disposed.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        vfPcoUnitPrincCot.defineCasas(10);
        vfPcoUnitAltCot.defineCasas(10);
        vfQtdProdutoCot.defineCasas(4);
        vfQtdProdutoNova.defineCasas(4);
        vfQtdProdutoAtual.defineCasas(4);
        ativarTabela();
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            // On any tab but the first, a close request is absorbed and ativarTabela is called
            // instead. Only from tab 0 is the frame disposed.
            public void internalFrameClosing(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
                    dispose();
                }
            }

            public void internalFrameClosed(InternalFrameEvent e) {
            }

            public void internalFrameIconified(InternalFrameEvent e) {
            }

            public void internalFrameDeiconified(InternalFrameEvent e) {
            }

            // Reactivating on tab 0 puts the close operation back to "do nothing", so the next
            // close again goes through the tab check.
            public void internalFrameActivated(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });

        tbPrincipalProdForn.getTableHeader().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 1) {
                    switch (evt.getButton()) {

                        case MouseEvent.BUTTON3:

                            TableColumnModel colModel = tbPrincipalProdForn.getColumnModel();
                            int vColIndex = colModel.getColumnIndexAtX(evt.getX());
                            // The user may drag columns, so the view index is turned into a model
                            // index. Model column 0 holds no supplier, and column n maps to
                            // fornecedores[n - 1]. For example, model column 3 gives
                            // fornecedores.get(2).
                            mColIndex = tbPrincipalProdForn.convertColumnIndexToModel(vColIndex);
                            // mColIndex is a field shared by both header menus. The menu actions
                            // read it when clicked, so they act on the column of the latest
                            // right-click.
                            JPopupMenu p = new JPopupMenu();

                            JMenuItem comp = new JMenuItem("Selecionar TODOS desta pessoa");
                            comp.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    marcaTodosPessoa(fornecedores.get((mColIndex - 1)));
                                }
                            });
                            p.add(comp);

                            JSeparator jp = new JSeparator();
                            p.add(jp);

                            JMenuItem praz = new JMenuItem("Prazos");
                            praz.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    // Loads this supplier's entry in the active quotation. The
                                    // caller tag is set before ativarTabelaParcelas is called.
                                    cotacaoForn = controleCotacaoForne.selecionar(cotacaoAtiva, fornecedores.get((mColIndex - 1)).getCodUnidPessoa());
                                    chamadaTabelaParcelas = "ProdutoxFornecedor";
                                    ativarTabelaParcelas();
                                }
                            });
                            p.add(praz);

                            JMenuItem email = new JMenuItem("Enviar Email");
                            email.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    ParametrosEmpresa p = null;

                                    // Ler parametros
                                    try {
                                        // Any failure here leaves p null, which is then reported
                                        // as unset email parameters.
                                        p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
                                    } catch (Exception e) {
                                    }

                                    // Every email parameter must be non-empty before sending is
                                    // offered. Only the empty string counts as unset here.
                                    if (p == null || "".equals(p.getSmtpEmail())
                                            || "".equals(p.getPortaSmtpEmail())
                                            || "".equals(p.getEmailOrigem())
                                            || "".equals(p.getSenhaEmail())
                                            || "".equals(p.getTituloEmail())
                                            || "".equals(p.getTextoEmail())) {
                                        JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");

                                    } else {
                                        int retorno = JOptionPane.showConfirmDialog(rootPane, "Confirmar envio de Email para os Fornecedores selecionados?", "Email - Ordem de Compra", JOptionPane.YES_NO_OPTION);

                                        if (retorno == JOptionPane.YES_OPTION) {
                                            // Each path that leaves after this point calls
                                            // Util.encerraProcesso.
                                            Util.iniciaProcesso();
                                            String emails = "";
                                            int qtdEmails = 0;

                                            UnidadePessoa unidade = fornecedores.get((mColIndex - 1));

                                            // The unit's own email is preferred, and the person's
                                            // email is the fallback.
                                            if (!"".equals(unidade.getEmailUnidPessoa())) {
                                                emails = unidade.getEmailUnidPessoa();
                                                // A failed send returns at once, so the result
                                                // message and the table reload at the end are
                                                // skipped.
                                                if (!enviarEmail(unidade, emails)) {
                                                    Util.encerraProcesso();
                                                    return;
                                                }
                                                qtdEmails++;
                                            } else if (!"".equals(unidade.getPessoa().getEmailPessoa())) {
                                                emails = unidade.getPessoa().getEmailPessoa();
                                                if (!enviarEmail(unidade, emails)) {
                                                    Util.encerraProcesso();
                                                    return;
                                                }
                                                qtdEmails++;
                                            } else {
                                                JOptionPane.showMessageDialog(rootPane, "Fornecedor " + unidade.getPessoa().getNomePessoa() + " (" + unidade.getNomeUnidPessoa() + ") não possui email cadastrado, verifique!");
                                                Util.encerraProcesso();
                                            }

                                            Util.encerraProcesso();

                                            // A single supplier is handled, so the count can only
                                            // be 0 or 1.
                                            if (qtdEmails == 1) {
                                                JOptionPane.showMessageDialog(rootPane, "Foi enviado 1 Email");
                                            } else {
                                                JOptionPane.showMessageDialog(rootPane, "Nenhum Email foi enviado!");
                                            }
                                        }
                                    }
                                    // The grid and the supplier list are rebuilt after every path
                                    // that does not return early, including a declined
                                    // confirmation and unset parameters.
                                    ativarTabelaCotacaoProdutoxFornecedor();
                                    carregarTabelaCotacaoFornecedores(cotacaoAtiva);
                                }
                            });
                            p.add(email);

                            p.show(evt.getComponent(), evt.getX(), evt.getY());

                            break;
                    }
                }
            }
        });
        // Same menu as the grid header above. Here the first column is excluded because it has no
        // supplier.
        tbHeaderProdForn.getTableHeader().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 1) {
                    switch (evt.getButton()) {

                        case MouseEvent.BUTTON3:

                            TableColumnModel colModel = tbHeaderProdForn.getColumnModel();
                            // getColumnIndexAtX gives -1 past the last column. Together with
                            // column 0, that case opens no menu.
                            if (colModel.getColumnIndexAtX(evt.getX()) > 0) {
                                int vColIndex = colModel.getColumnIndexAtX(evt.getX());
                                mColIndex = tbHeaderProdForn.convertColumnIndexToModel(vColIndex);
                                JPopupMenu p = new JPopupMenu();

                                JMenuItem comp = new JMenuItem("Selecionar TODOS desta pessoa");
                                comp.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        marcaTodosPessoa(fornecedores.get((mColIndex - 1)));
                                    }
                                });
                                p.add(comp);

                                JSeparator jp = new JSeparator();
                                p.add(jp);

                                JMenuItem praz = new JMenuItem("Prazos");
                                praz.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        cotacaoForn = controleCotacaoForne.selecionar(cotacaoAtiva, fornecedores.get((mColIndex - 1)).getCodUnidPessoa());
                                        chamadaTabelaParcelas = "ProdutoxFornecedor";
                                        ativarTabelaParcelas();
                                    }
                                });
                                p.add(praz);
                                
                                JMenuItem email = new JMenuItem("Enviar Email");
                                email.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        ParametrosEmpresa p = null;

                                        // Ler parametros
                                        try {
                                            p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
                                        } catch (Exception e) {
                                        }

                                        if (p == null || "".equals(p.getSmtpEmail())
                                                || "".equals(p.getPortaSmtpEmail())
                                                || "".equals(p.getEmailOrigem())
                                                || "".equals(p.getSenhaEmail())
                                                || "".equals(p.getTituloEmail())
                                                || "".equals(p.getTextoEmail())) {
                                            JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");

                                        } else {
                                            int retorno = JOptionPane.showConfirmDialog(rootPane, "Confirmar envio de Email para os Fornecedores selecionados?", "Email - Ordem de Compra", JOptionPane.YES_NO_OPTION);

                                            if (retorno == JOptionPane.YES_OPTION) {
                                                Util.iniciaProcesso();
                                                String emails = "";
                                                int qtdEmails = 0;

                                                UnidadePessoa unidade = fornecedores.get((mColIndex - 1));

                                                if (!"".equals(unidade.getEmailUnidPessoa())) {
                                                    emails = unidade.getEmailUnidPessoa();
                                                    if (!enviarEmail(unidade, emails)) {
                                                        Util.encerraProcesso();
                                                        return;
                                                    }
                                                    qtdEmails++;
                                                } else if (!"".equals(unidade.getPessoa().getEmailPessoa())) {
                                                    emails = unidade.getPessoa().getEmailPessoa();
                                                    if (!enviarEmail(unidade, emails)) {
                                                        Util.encerraProcesso();
                                                        return;
                                                    }
                                                    qtdEmails++;
                                                } else {
                                                    JOptionPane.showMessageDialog(rootPane, "Fornecedor " + unidade.getPessoa().getNomePessoa() + " (" + unidade.getNomeUnidPessoa() + ") não possui email cadastrado, verifique!");
                                                    Util.encerraProcesso();
                                                }

                                                Util.encerraProcesso();

                                                if (qtdEmails == 1) {
                                                    JOptionPane.showMessageDialog(rootPane, "Foi enviado 1 Email");
                                                } else {
                                                    JOptionPane.showMessageDialog(rootPane, "Nenhum Email foi enviado!");
                                                }
                                            }
                                        }
                                        ativarTabelaCotacaoProdutoxFornecedor();
                                        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
                                    }
                                });
                                p.add(email);

                                p.show(evt.getComponent(), evt.getX(), evt.getY());
                            }

                            break;
                    }
                }
            }
        });

        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Ignore extra messages.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                int linhas[] = tbPrincipal.getSelectedRows();
                // With no rows selected the button stays enabled. It is disabled as soon as any
                // selected row has no quotation status or is already "Realizada".
                btRemoverCotacao.setEnabled(true);
                if (linhas.length > 0) {
                    for (int i = 0; i < linhas.length; i++) {

                        ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                        if (itReq.getStatusCotacao() == null || itReq.getStatusCotacao().equals("Realizada")) {
                            btRemoverCotacao.setEnabled(false);
                            return;
                        }
                    }
                }

            }
        });
        tbProdutos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Ignore extra messages.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                // Both buttons start enabled. Only the first selected row is checked, and only a
                // "Realizada" status disables them. A null status leaves them enabled.
                btCotarPrecosProd.setEnabled(true);
                btAlterarQtdProd.setEnabled(true);
                if (tbProdutos.getSelectedRow() >= 0) {
                    ItensRequisicao linha = (ItensRequisicao) ((GenericaTableModel) tbProdutos.getModel()).getObject(tbProdutos.getSelectedRow());
                    if ("Realizada".equals(linha.getStatusCotacao())) {
                        btCotarPrecosProd.setEnabled(false);
                        btAlterarQtdProd.setEnabled(false);
                    }
                }

            }
        });

    }

    // Creates the components of the frame, wires their listeners and builds the layout.
    private void initComponents() {

        // Every component is constructed here before any configuration or layout. A field
        // referenced by a layout further down while still null makes GroupLayout fail.
        grupoBotoes = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        jPanel19 = new JPanel();
        jLabel1 = new JLabel();
        dfDataIniFiltro = new JDateField();
        dfDataFinFiltro = new JDateField();
        jPanel47 = new JPanel();
        tfCodProdutoFiltro = new JTextField();
        // Fully qualified because the simple name JTextField is imported from niceswing. This is
        // the standard Swing field, so it is configured with setEditable and setFocusable instead
        // of setEditavel.
        tfNomeProdutoFiltro = new javax.swing.JTextField();
        jPanel55 = new JPanel();
        cbDestinoUnidPessoaFiltro = new JComboBox();
        btPesquisar = new JButton();
        jPanel49 = new JPanel();
        tfRequisicaoFiltro = new JTextField();
        jPanel50 = new JPanel();
        tfCotacaoFiltro = new JTextField();
        jPanel60 = new JPanel();
        cbCentroCustoFiltro = new JComboBox();
        jPanel61 = new JPanel();
        cbStatusFiltro = new JComboBox();
        jPanel62 = new JPanel();
        cbCompradorFiltro = new JComboBox();
        jPanel67 = new JPanel();
        cbTipoProdutoFiltro = new JComboBox();
        jPanel53 = new JPanel();
        // Standard Swing field, like tfNomeProdutoFiltro. The other active-quotation displays,
        // tfCotacaoAtiva3, 4 and 5, use the same class.
        tfCotacaoAtiva = new javax.swing.JTextField();
        jPanel63 = new JPanel();
        cbStatusCompradorFiltro = new JComboBox();
        jPanel14 = new JPanel();
        tfCodFornecedorFiltro = new JTextField();
        tfNomeFornecedorFiltro = new JTextField();
        jPanel54 = new JPanel();
        cbDataDeFiltro = new JComboBox();
        jPanel69 = new JPanel();
        cbOrdenar = new JComboBox();
        btNovaCotacao = new JButton();
        btAdicionarCotacao = new JButton();
        btAtivarCotacao = new JButton();
        jScrollPane1 = new JScrollPane();
        tbPrincipal = new JTable();
        btRemoverCotacao = new JButton();
        btDefinirComprador = new JButton();
        btCotarPrecos = new JButton();
        btImprimirCotação = new JButton();
        jPanel2 = new JPanel();
        jTabbedPane2 = new JTabbedPane();
        jPanel24 = new JPanel();
        jTabbedPane3 = new JTabbedPane();
        jPanel26 = new JPanel();
        jTabbedPane4 = new JTabbedPane();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        tbProdutos = new JTable();
        btAlterarQtdProd = new JButton();
        btCotarPrecosProd = new JButton();
        jPanel71 = new JPanel();
        tfCotacaoAtiva3 = new javax.swing.JTextField();
        jLabel2 = new JLabel();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        jPanel37 = new JPanel();
        tfNomeProdutoFormQtd = new javax.swing.JTextField();
        jSeparator5 = new JSeparator();
        btCancelarQtd = new JButton();
        btGravarQtd = new JButton();
        jPanel35 = new JPanel();
        vfQtdProdutoAtual = new JValueField();
        jPanel38 = new JPanel();
        cbUnidadeProdutoAtual = new JComboBox();
        jPanel39 = new JPanel();
        cbUnidadeProdutoNova = new JComboBox();
        jPanel40 = new JPanel();
        vfQtdProdutoNova = new JValueField();
        jPanel27 = new JPanel();
        jTabbedPane5 = new JTabbedPane();
        jPanel9 = new JPanel();
        jScrollPane4 = new JScrollPane();
        tbFornecedor = new JTable();
        btInserirFornecedor = new JButton();
        btCotarPrecosForn = new JButton();
        btPrazosForn = new JButton();
        btRemoverForn = new JButton();
        jPanel72 = new JPanel();
        tfCotacaoAtiva4 = new javax.swing.JTextField();
        jLabel3 = new JLabel();
        btEnviaEmail = new JButton();
        lbSaldoNeg1 = new JLabel();
        jpSaldoNeg1 = new JPanel();
        jPanel15 = new JPanel();
        jPanel16 = new JPanel();
        jSeparator7 = new JSeparator();
        btCancelarForn = new JButton();
        btGravarForn = new JButton();
        jPanel17 = new JPanel();
        tfCodFornecedorForn = new JTextField();
        tfNomeFornecedorForn = new JTextField();
        jPanel18 = new JPanel();
        cbUnidFornecedorForn = new JComboBox();
        jPanel5 = new JPanel();
        jTabbedPane6 = new JTabbedPane();
        jPanel20 = new JPanel();
        jPanel22 = new JPanel();
        jPanelTitle1 = new JPanelTitle();
        btGerarAutParc = new JButton();
        jPanel74 = new JPanel();
        tfFormula = new JTextField();
        jButton1 = new JButton();
        jPanel75 = new JPanel();
        cbTipoBaixaFormula = new JComboBox();
        btInserirParcela = new JButton();
        btAlterarParcela = new JButton();
        btRemoverParcela = new JButton();
        jScrollPane6 = new JScrollPane();
        tbParcelas = new JTable();
        btVoltarParcela = new JButton();
        jPanel21 = new JPanel();
        jPanel23 = new JPanel();
        jPanel76 = new JPanel();
        dfVencParc = new JDateField();
        jPanel77 = new JPanel();
        cbTipoBaixa = new JComboBox();
        jSeparator3 = new JSeparator();
        btGravarParc = new JButton();
        btCancelarParc = new JButton();
        jPanel44 = new JPanel();
        spPrincipal = new JScrollPane();
        tbPrincipalProdForn = new JTable();
        spHeader = new JScrollPane();
        tbHeaderProdForn = new JTable();
        btSelecMelPrec = new JButton();
        jPanel73 = new JPanel();
        tfCotacaoAtiva5 = new javax.swing.JTextField();
        jLabel4 = new JLabel();
        btGerarOC = new JButton();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jPanel78 = new JPanel();
        jLabel19 = new JLabel();
        jPanel45 = new JPanel();
        jLabel15 = new JLabel();
        btImprimir1 = new JButton();
        jLabel20 = new JLabel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jPanel79 = new JPanel();
        jLabel27 = new JLabel();
        jLabel16 = new JLabel();
        jLabel26 = new JLabel();
        jPanel10 = new JPanel();
        jPanel4 = new JPanel();
        jPanel41 = new JPanel();
        cbProduto = new JComboBox();
        jPanel42 = new JPanel();
        vfQtdProdutoCot = new JValueField();
        jPanel43 = new JPanel();
        cbUnidadeCot = new JTextField();
        jPanel11 = new JPanel();
        tfCodFornecedorCot = new JTextField();
        tfNomeFornecedorCot = new JTextField();
        jPanel12 = new JPanel();
        cbUnidFornecedorCot = new JComboBox();
        jPanel13 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tpObsProdutoCot = new JTextPane();
        jPanel46 = new JPanel();
        vfPercDescCot = new JValueField();
        jPanel48 = new JPanel();
        cbMoedaPrincCot = new JComboBox();
        jPanel51 = new JPanel();
        vfValorPrincCot = new JValueField();
        jPanel52 = new JPanel();
        cbMoedaAltCot = new JComboBox();
        jPanel56 = new JPanel();
        vfValorAltCot = new JValueField();
        jPanel64 = new JPanel();
        vfValorCotMoedaCot = new JValueField();
        jPanel57 = new JPanel();
        vfValorDescCot = new JValueField();
        jPanel58 = new JPanel();
        vfPercIPICot = new JValueField();
        jPanel59 = new JPanel();
        vfValorIPICot = new JValueField();
        jPanel65 = new JPanel();
        vfValorFreteCot = new JValueField();
        jPanel66 = new JPanel();
        vfValorTotalCot = new JValueField();
        jSeparator6 = new JSeparator();
        btCancelarCot = new JButton();
        btGravarCot = new JButton();
        jPanel68 = new JPanel();
        vfPcoUnitPrincCot = new JValueField();
        jPanel70 = new JPanel();
        vfPcoUnitAltCot = new JValueField();

        // Closable and iconifiable only. The JInternalFrame defaults leave it non-resizable and
        // non-maximizable, so the packed size is the size the user gets.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_Cotacao");

        // Tabs sit at the bottom. The pane takes no keyboard focus, so clicking a tab leaves focus
        // where it was.
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        // Shared titled-border style for the boxes in this frame: a rounded 1-pixel line in
        // Color(102, 111, 124) with a 12-point sans-serif title. Font style 0 is plain. Each box
        // builds its own border and font instances.
        jPanel19.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Periodo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // The label "A" sits between the start and end date fields, so the two dates read as a
        // range.
        jLabel1.setText("A");

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
                jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel19Layout.createSequentialGroup()
                                .addComponent(dfDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(jLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(dfDataFinFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // A flexible gap with zero minimum pushes the start date to the bottom, so it lines up
        // with the end date and the label, which stretch to the row height.
        jPanel19Layout.setVerticalGroup(
                jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel19Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(dfDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(dfDataFinFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel47.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Produto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 320 x 56 preferred size only applies where a parent asks for it. jPanel1 passes 280
        // for the width and 51 for the height, so that is the size the box gets there.
        jPanel47.setPreferredSize(new Dimension(320, 56));

        // There are two entry paths for the product code: leaving the field and pressing a key. A
        // key press whose handling moves focus away reaches both handlers for the same entry, so
        // both have to tolerate running back to back.
        tfCodProdutoFiltro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodProdutoFiltroFocusLost(evt);
            }
        });
        tfCodProdutoFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodProdutoFiltroKeyPressed(evt);
            }
        });

        tfNomeProdutoFiltro.setEditable(false);
        tfNomeProdutoFiltro.setBackground(new Color(204, 204, 204));
        tfNomeProdutoFiltro.setText("..::TODOS::..");
        tfNomeProdutoFiltro.setFocusable(false);

        GroupLayout jPanel47Layout = new GroupLayout(jPanel47);
        jPanel47.setLayout(jPanel47Layout);
        // Code field fixed at 55 pixels: PREFERRED_SIZE as both minimum and maximum pins it to the
        // given size. The name field prefers 209 and takes any extra width.
        jPanel47Layout.setHorizontalGroup(
                jPanel47Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel47Layout.createSequentialGroup()
                                .addComponent(tfCodProdutoFiltro, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfNomeProdutoFiltro, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE))
        );
        jPanel47Layout.setVerticalGroup(
                jPanel47Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel47Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(tfNomeProdutoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tfCodProdutoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel55.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Destino Principal", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Same paired DESELECTED and SELECTED events as cbProduto. Filling this combo from code
        // also reaches the handler.
        cbDestinoUnidPessoaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbDestinoUnidPessoaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel55Layout = new GroupLayout(jPanel55);
        jPanel55.setLayout(jPanel55Layout);
        jPanel55Layout.setHorizontalGroup(
                jPanel55Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbDestinoUnidPessoaFiltro, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE)
        );
        jPanel55Layout.setVerticalGroup(
                jPanel55Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbDestinoUnidPessoaFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
        );

        // The leading slash resolves the image from the classpath root. If the file is not
        // packaged there, getResource returns null and the ImageIcon(URL) constructor throws
        // NullPointerException. initComponents then aborts and the frame is never built; every
        // icon below depends on the same lookup.
        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.setFocusPainted(false);
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });

        jPanel49.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Requisição", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel49.setPreferredSize(new Dimension(320, 56));

        GroupLayout jPanel49Layout = new GroupLayout(jPanel49);
        jPanel49.setLayout(jPanel49Layout);
        jPanel49Layout.setHorizontalGroup(
                jPanel49Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tfRequisicaoFiltro, GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE)
        );
        jPanel49Layout.setVerticalGroup(
                jPanel49Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tfRequisicaoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel50.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cotação", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel50.setPreferredSize(new Dimension(320, 56));

        GroupLayout jPanel50Layout = new GroupLayout(jPanel50);
        jPanel50.setLayout(jPanel50Layout);
        jPanel50Layout.setHorizontalGroup(
                jPanel50Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tfCotacaoFiltro, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
        );
        jPanel50Layout.setVerticalGroup(
                jPanel50Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel50Layout.createSequentialGroup()
                                .addComponent(tfCotacaoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        jPanel60.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Centro de Custo Principal", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel60Layout = new GroupLayout(jPanel60);
        jPanel60.setLayout(jPanel60Layout);
        jPanel60Layout.setHorizontalGroup(
                jPanel60Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE)
        );
        jPanel60Layout.setVerticalGroup(
                jPanel60Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel60Layout.createSequentialGroup()
                                .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        jPanel61.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Status dos Itens", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        cbStatusFiltro.setModel(new DefaultComboBoxModel<>(new String[]{"..::TODOS::..", "SEM COTAÇÃO DEFINIDA", "COM COTAÇÃO", "COM COTAÇÃO PENDENTE", "COM COTAÇÃO REALIZADA"}));

        GroupLayout jPanel61Layout = new GroupLayout(jPanel61);
        jPanel61.setLayout(jPanel61Layout);
        jPanel61Layout.setHorizontalGroup(
                jPanel61Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbStatusFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel61Layout.setVerticalGroup(
                jPanel61Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel61Layout.createSequentialGroup()
                                .addComponent(cbStatusFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        jPanel62.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Comprador", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel62Layout = new GroupLayout(jPanel62);
        jPanel62.setLayout(jPanel62Layout);
        jPanel62Layout.setHorizontalGroup(
                jPanel62Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbCompradorFiltro, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
        );
        jPanel62Layout.setVerticalGroup(
                jPanel62Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel62Layout.createSequentialGroup()
                                .addComponent(cbCompradorFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        jPanel67.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo do Produto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel67Layout = new GroupLayout(jPanel67);
        jPanel67.setLayout(jPanel67Layout);
        jPanel67Layout.setHorizontalGroup(
                jPanel67Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbTipoProdutoFiltro, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
        );
        jPanel67Layout.setVerticalGroup(
                jPanel67Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel67Layout.createSequentialGroup()
                                .addComponent(cbTipoProdutoFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        // Font style 1 is Font.BOLD, which sets this box title apart from the plain (0) titles
        // around it.
        jPanel53.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cotação Ativa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12)));
        jPanel53.setPreferredSize(new Dimension(320, 56));

        // First of four separate active-quotation displays, one per tab: tfCotacaoAtiva,
        // tfCotacaoAtiva3, tfCotacaoAtiva4 and tfCotacaoAtiva5. Each one holds its own text,
        // starting at "Nenhuma", so changing the active quotation means setting all four.
        tfCotacaoAtiva.setEditable(false);
        tfCotacaoAtiva.setBackground(new Color(0, 0, 0));
        tfCotacaoAtiva.setFont(new Font("sansserif", 1, 12));
        tfCotacaoAtiva.setForeground(new Color(255, 255, 255));
        tfCotacaoAtiva.setHorizontalAlignment(SwingConstants.CENTER);
        tfCotacaoAtiva.setText("Nenhuma");
        tfCotacaoAtiva.setFocusable(false);

        GroupLayout jPanel53Layout = new GroupLayout(jPanel53);
        jPanel53.setLayout(jPanel53Layout);
        jPanel53Layout.setHorizontalGroup(
                jPanel53Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tfCotacaoAtiva, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
        );
        jPanel53Layout.setVerticalGroup(
                jPanel53Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel53Layout.createSequentialGroup()
                                .addComponent(tfCotacaoAtiva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel63.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Status do Comprador", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        cbStatusCompradorFiltro.setModel(new DefaultComboBoxModel<>(new String[]{"..::TODOS::..", "COM COMPRADOR", "SEM COMPRADOR"}));

        GroupLayout jPanel63Layout = new GroupLayout(jPanel63);
        jPanel63.setLayout(jPanel63Layout);
        jPanel63Layout.setHorizontalGroup(
                jPanel63Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbStatusCompradorFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jPanel63Layout.setVerticalGroup(
                jPanel63Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel63Layout.createSequentialGroup()
                                .addComponent(cbStatusCompradorFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        jPanel14.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fornecedor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Same focus-lost and key-pressed pair as the product code filter, with the same chance of
        // both running for one entry.
        tfCodFornecedorFiltro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodFornecedorFiltroFocusLost(evt);
            }
        });
        tfCodFornecedorFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodFornecedorFiltroKeyPressed(evt);
            }
        });

        // This name field is a niceswing field and is made read-only through setEditavel. The
        // product name field is the standard Swing field and uses setEditable and setFocusable
        // instead.
        tfNomeFornecedorFiltro.setText("..::TODOS::..");
        tfNomeFornecedorFiltro.setBackground(new Color(204, 204, 204));
        tfNomeFornecedorFiltro.setEditavel(false);

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
                jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
                                .addComponent(tfCodFornecedorFiltro, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(tfNomeFornecedorFiltro, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE))
        );
        jPanel14Layout.setVerticalGroup(
                jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel14Layout.createSequentialGroup()
                                .addGroup(jPanel14Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(tfCodFornecedorFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(tfNomeFornecedorFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0))
        );

        jPanel54.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Data de", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel54.setPreferredSize(new Dimension(320, 56));

        cbDataDeFiltro.setModel(new DefaultComboBoxModel<>(new String[]{"REQUISIÇÃO", "COTAÇÃO"}));

        GroupLayout jPanel54Layout = new GroupLayout(jPanel54);
        jPanel54.setLayout(jPanel54Layout);
        jPanel54Layout.setHorizontalGroup(
                jPanel54Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbDataDeFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jPanel54Layout.setVerticalGroup(
                jPanel54Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel54Layout.createSequentialGroup()
                                .addComponent(cbDataDeFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        jPanel69.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Ordenar por", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        cbOrdenar.setModel(new DefaultComboBoxModel<>(new String[]{"REQUISIÇÃO", "PRODUTO", "COTAÇÃO"}));

        GroupLayout jPanel69Layout = new GroupLayout(jPanel69);
        jPanel69.setLayout(jPanel69Layout);
        jPanel69Layout.setHorizontalGroup(
                jPanel69Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbOrdenar, GroupLayout.PREFERRED_SIZE, 108, Short.MAX_VALUE)
        );
        jPanel69Layout.setVerticalGroup(
                jPanel69Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel69Layout.createSequentialGroup()
                                .addComponent(cbOrdenar, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The horizontal group lists the rows in a different order from the vertical group. On
        // screen, the row with jPanel53 is on top, the row with jPanel63, jPanel55, jPanel60 and
        // jPanel62 is in the middle, and the row with jPanel14, jPanel67, jPanel47, jPanel69 and
        // btPesquisar is at the bottom. A box moved to another row has to be moved in both groups.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jPanel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel67, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel69, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btPesquisar))
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jPanel53, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel49, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel50, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel54, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel61, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jPanel63, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel55, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel60, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel62, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        // The first two rows are non-resizable parallel groups (false). Each row keeps its
        // preferred height, and members whose maximum is Short.MAX_VALUE stretch to it, so the
        // titled boxes in one row end up equally tall. btPesquisar is fixed at 44 pixels high.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(jPanel49, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addComponent(jPanel50, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addComponent(jPanel54, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                        .addComponent(jPanel19, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addComponent(jPanel61, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel53, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(jPanel60, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel63, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel55, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jPanel62, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addGap(0, 6, Short.MAX_VALUE)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jPanel47, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                                                        .addComponent(jPanel67, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jPanel69, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                .addGap(6, 6, 6))
        );

        btNovaCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btNovaCotacao.setText("Abrir Nova Cotação");
        btNovaCotacao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btNovaCotacaoActionPerformed(evt);
            }
        });
        // Key presses reach btNovaCotacaoKeyPressed independently of the action listener. Space
        // already triggers the action through the button's default binding.
        btNovaCotacao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btNovaCotacaoKeyPressed(evt);
            }
        });

        btAdicionarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_enviar.png"))); // NOI18N
        btAdicionarCotacao.setText("Adicionar a Cotação");
        // Starts disabled, as do btDefinirComprador and btCotarPrecos. No call in initComponents
        // enables any of them.
        btAdicionarCotacao.setEnabled(false);
        btAdicionarCotacao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAdicionarCotacaoActionPerformed(evt);
            }
        });

        btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btAtivarCotacao.setText("Ativar Cotação");
        btAtivarCotacao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAtivarCotacaoActionPerformed(evt);
            }
        });

        // Plain DefaultTableModel: every cell reports itself editable and every column class is
        // Object, so all values render as text. Two columns share the header "Data", at indices 5
        // and 7. A lookup by identifier such as getColumn("Data") only finds the first one, so
        // address these columns by index.
        tbPrincipal.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Cod.", "Material", "Unid.", "Qtd.", "Solicitante", "Data", "Cotação", "Data", "Comprador", "Status"}));
        // Header reordering stays at the JTable default and users can drag columns. A column index
        // taken from the view has to go through convertColumnIndexToModel before it is used
        // against this model.
        jScrollPane1.setViewportView(tbPrincipal);

        btRemoverCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverCotacao.setText("Remover Cotação");
        btRemoverCotacao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverCotacaoActionPerformed(evt);
            }
        });

        btDefinirComprador.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/user.png"))); // NOI18N
        btDefinirComprador.setText("Definir Comprador");
        btDefinirComprador.setEnabled(false);
        btDefinirComprador.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btDefinirCompradorActionPerformed(evt);
            }
        });

        btCotarPrecos.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_inventario.png"))); // NOI18N
        btCotarPrecos.setText("Cotar Preços");
        btCotarPrecos.setEnabled(false);
        btCotarPrecos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCotarPrecosActionPerformed(evt);
            }
        });

        // The identifier btImprimirCotação contains ç and ã. Java accepts that, but the source has
        // to be compiled with the encoding it was saved in, or this identifier and literals such
        // as "Cotação" no longer match.
        btImprimirCotação.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimirCotação.setText("Ficha de Cotação");
        btImprimirCotação.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimirCotaçãoActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The main grid is fixed at 802 pixels wide, with the action buttons in a column to its
        // right. btCotarPrecos and btImprimirCotação are fixed at 159 pixels; the other buttons
        // stretch to the column width.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 802, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(btDefinirComprador, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(btNovaCotacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(btAtivarCotacao, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(btRemoverCotacao, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addGap(0, 0, Short.MAX_VALUE)
                                                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(btAdicionarCotacao)
                                                                        .addComponent(btCotarPrecos, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(btImprimirCotação, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)))))
                                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );
        // Seven buttons of 32 pixels each (224 pixels) plus an 8-pixel top gap and six related
        // gaps stand beside the grid. The grid itself is fixed at 262 pixels high.
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addGap(8, 8, 8)
                                                .addComponent(btNovaCotacao, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btAtivarCotacao, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btRemoverCotacao, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btAdicionarCotacao, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btDefinirComprador, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btCotarPrecos, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btImprimirCotação, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // addTab appends, so tab indices follow call order. "Tabela" is index 0 of jTabbedPane1
        // and "Formulario", added last, is index 1. Inserting a tab between them shifts every
        // later index.
        jTabbedPane1.addTab("Tabela", jPanel3);

        jTabbedPane2.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane2.setFocusable(false);
        // Only mouse presses reach this handler. It fires even when the already selected tab is
        // clicked, and it never sees selection changes made with setSelectedIndex or with keyboard
        // shortcuts.
        jTabbedPane2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTabbedPane2MousePressed(evt);
            }
        });

        // Disabling a JPanel does not disable its children. The tabs, tables and buttons inside
        // jTabbedPane3 stay enabled and still take input.
        jPanel24.setEnabled(false);

        jTabbedPane3.setFocusable(false);
        // Same mouse-press-only handler as jTabbedPane2. Tab changes made from code do not pass
        // through it.
        jTabbedPane3.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTabbedPane3MousePressed(evt);
            }
        });

        jTabbedPane4.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane4.setFocusable(false);

        tbProdutos.setFont(new Font("Tahoma", 0, 12));
        // Read-only product table. Column classes pick the default renderers: Produto is Integer
        // and renders right-aligned as a number. Quantidade is String, so it renders as
        // left-aligned text, and a row sorter would order "10" before "9".
        tbProdutos.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Produto", "Unidade", "Quantidade", "Status"}) {
            // The types and canEdit arrays are indexed directly by model column, so each needs
            // exactly one entry per header, four here. A header added without extending both
            // arrays throws ArrayIndexOutOfBoundsException as soon as the table asks for that
            // column's class or editability.
            Class[] types = new Class[]{Integer.class, Object.class, String.class, String.class};
            boolean[] canEdit = new boolean[]{false, false, false, false};

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tbProdutos.setGridColor(new Color(102, 102, 102));
        // Column dragging is off, so a view column index read from tbProdutos still equals the
        // model index that types and canEdit are indexed by.
        tbProdutos.getTableHeader().setReorderingAllowed(false);
        jScrollPane3.setViewportView(tbProdutos);

        btAlterarQtdProd.setFont(new Font("Tahoma", 1, 11));
        btAlterarQtdProd.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarQtdProd.setText("Alterar Quantidade");
        btAlterarQtdProd.setMargin(new Insets(2, 2, 2, 2));
        btAlterarQtdProd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarQtdProdActionPerformed(evt);
            }
        });

        btCotarPrecosProd.setFont(new Font("Tahoma", 1, 11));
        btCotarPrecosProd.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_inventario.png"))); // NOI18N
        btCotarPrecosProd.setText("Cotar Preços");
        btCotarPrecosProd.setFocusable(false);
        btCotarPrecosProd.setMargin(new Insets(2, 2, 2, 2));
        btCotarPrecosProd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCotarPrecosProdActionPerformed(evt);
            }
        });

        // The title is empty, so only the rounded line shows and the bold title font has no text
        // to render.
        jPanel71.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12)));
        jPanel71.setPreferredSize(new Dimension(320, 56));

        // Copy of the active-quotation display for the product table tab. Its styling and initial
        // text match tfCotacaoAtiva, and its text has to be kept in step with it.
        tfCotacaoAtiva3.setEditable(false);
        tfCotacaoAtiva3.setBackground(new Color(0, 0, 0));
        tfCotacaoAtiva3.setFont(new Font("sansserif", 1, 12));
        tfCotacaoAtiva3.setForeground(new Color(255, 255, 255));
        tfCotacaoAtiva3.setHorizontalAlignment(SwingConstants.CENTER);
        tfCotacaoAtiva3.setText("Nenhuma");
        tfCotacaoAtiva3.setFocusable(false);

        jLabel2.setFont(new Font("sansserif", 1, 12));
        jLabel2.setText("Cotação Ativa:");

        GroupLayout jPanel71Layout = new GroupLayout(jPanel71);
        jPanel71.setLayout(jPanel71Layout);
        jPanel71Layout.setHorizontalGroup(
                jPanel71Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel71Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCotacaoAtiva3, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanel71Layout.setVerticalGroup(
                jPanel71Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel71Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addGroup(jPanel71Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(tfCotacaoAtiva3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        // The button row and the 800 x 300 product table share a non-resizable parallel group.
        // jPanel71 takes the leftover width after the fixed 275-pixel gap, so the row ends flush
        // with the table.
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(jPanel6Layout.createSequentialGroup()
                                                .addComponent(btAlterarQtdProd)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btCotarPrecosProd, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                .addGap(275, 275, 275)
                                                .addComponent(jPanel71, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE))
                                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel6Layout.createSequentialGroup()
                                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(btAlterarQtdProd)
                                                        .addComponent(btCotarPrecosProd))
                                                .addGap(0, 1, Short.MAX_VALUE))
                                        .addComponent(jPanel71, GroupLayout.DEFAULT_SIZE, 33, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Index 0 of jTabbedPane4. "Formulario Qtd" follows as index 1.
        jTabbedPane4.addTab("Tabela", jPanel6);

        jPanel37.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Produto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 320 x 56 preferred size is overridden by jPanel8's layout, which fixes this box at
        // 524 x 51.
        jPanel37.setPreferredSize(new Dimension(320, 56));

        // Display-only product name: not editable, not focusable, grey background.
        tfNomeProdutoFormQtd.setEditable(false);
        tfNomeProdutoFormQtd.setBackground(new Color(204, 204, 204));
        tfNomeProdutoFormQtd.setFocusable(false);

        GroupLayout jPanel37Layout = new GroupLayout(jPanel37);
        jPanel37.setLayout(jPanel37Layout);
        jPanel37Layout.setHorizontalGroup(
                jPanel37Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tfNomeProdutoFormQtd, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 514, GroupLayout.PREFERRED_SIZE)
        );
        jPanel37Layout.setVerticalGroup(
                jPanel37Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(tfNomeProdutoFormQtd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        btCancelarQtd.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarQtd.setText("Cancelar");
        btCancelarQtd.setFocusable(false);
        btCancelarQtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarQtdActionPerformed(evt);
            }
        });

        btGravarQtd.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravarQtd.setText("Gravar");
        btGravarQtd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarQtdActionPerformed(evt);
            }
        });
        // Same pairing as btGravarCot: keyboard input goes to btGravarQtdKeyPressed, and Space
        // already fires the action listener through the default button binding.
        btGravarQtd.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btGravarQtdKeyPressed(evt);
            }
        });

        jPanel35.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Qtd. Atual", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // A black disabled-text colour keeps the current quantity readable even though the field
        // is disabled.
        vfQtdProdutoAtual.setDisabledTextColor(new Color(0, 0, 0));
        vfQtdProdutoAtual.setEnabled(false);

        GroupLayout jPanel35Layout = new GroupLayout(jPanel35);
        jPanel35.setLayout(jPanel35Layout);
        jPanel35Layout.setHorizontalGroup(
                jPanel35Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfQtdProdutoAtual, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
        );
        jPanel35Layout.setVerticalGroup(
                jPanel35Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfQtdProdutoAtual, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel38.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade Atual", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // The current unit is disabled, like the current quantity. Only the new quantity and the
        // new unit are left open for input.
        cbUnidadeProdutoAtual.setEnabled(false);

        GroupLayout jPanel38Layout = new GroupLayout(jPanel38);
        jPanel38.setLayout(jPanel38Layout);
        jPanel38Layout.setHorizontalGroup(
                jPanel38Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidadeProdutoAtual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel38Layout.setVerticalGroup(
                jPanel38Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel38Layout.createSequentialGroup()
                                .addComponent(cbUnidadeProdutoAtual, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel39.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Nova Unidade", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel39Layout = new GroupLayout(jPanel39);
        jPanel39.setLayout(jPanel39Layout);
        jPanel39Layout.setHorizontalGroup(
                jPanel39Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidadeProdutoNova, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel39Layout.setVerticalGroup(
                jPanel39Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel39Layout.createSequentialGroup()
                                .addComponent(cbUnidadeProdutoNova, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel40.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Nova Qtd.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel40Layout = new GroupLayout(jPanel40);
        jPanel40.setLayout(jPanel40Layout);
        jPanel40Layout.setHorizontalGroup(
                jPanel40Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfQtdProdutoNova, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
        );
        jPanel40Layout.setVerticalGroup(
                jPanel40Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfQtdProdutoNova, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jSeparator5, GroupLayout.Alignment.TRAILING)
                                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                                                        .addComponent(btCancelarQtd)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(btGravarQtd)))
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel8Layout.createSequentialGroup()
                                                .addComponent(jPanel35, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel38, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel40, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel39, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jPanel37, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 524, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel8Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel37, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jPanel35, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel38, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel39, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel40, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(btGravarQtd)
                                        .addComponent(btCancelarQtd))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane4.addTab("Formulario Qtd", jPanel7);

        GroupLayout jPanel26Layout = new GroupLayout(jPanel26);
        jPanel26.setLayout(jPanel26Layout);
        jPanel26Layout.setHorizontalGroup(
                jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel26Layout.createSequentialGroup()
                                .addComponent(jTabbedPane4, GroupLayout.PREFERRED_SIZE, 832, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 113, Short.MAX_VALUE))
        );
        jPanel26Layout.setVerticalGroup(
                jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel26Layout.createSequentialGroup()
                                .addComponent(jTabbedPane4)
                                .addContainerGap())
        );

        // Index 0 of jTabbedPane3. "Fornecedores" follows as index 1 and "Produto x Fornecedor" as
        // index 2.
        jTabbedPane3.addTab("Produtos", jPanel26);

        jTabbedPane5.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane5.setFocusable(false);

        jScrollPane4.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        tbFornecedor.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Cod is typed Integer and renders as a number. Telefone is typed Object and renders
        // through toString().
        tbFornecedor.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Cod", "Fornecedor", "Fantasia", "Contato", "Telefone"}) {
            // Same rule as tbProdutos: five headers, five types and five canEdit flags. All flags
            // are false, so no cell of the supplier table ever opens an editor.
            Class[] types = new Class[]{Integer.class, Object.class, String.class, String.class, Object.class};
            boolean[] canEdit = new boolean[]{false, false, false, false, false};

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tbFornecedor.setGridColor(new Color(102, 102, 102));
        // Column dragging is off here too, so view and model column indices stay equal.
        tbFornecedor.getTableHeader().setReorderingAllowed(false);
        jScrollPane4.setViewportView(tbFornecedor);

        btInserirFornecedor.setFont(new Font("Tahoma", 1, 11));
        btInserirFornecedor.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirFornecedor.setText("Inserir");
        btInserirFornecedor.setMargin(new Insets(2, 2, 2, 2));
        btInserirFornecedor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirFornecedorActionPerformed(evt);
            }
        });

        btCotarPrecosForn.setFont(new Font("Tahoma", 1, 11));
        btCotarPrecosForn.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_inventario.png"))); // NOI18N
        btCotarPrecosForn.setText("Cotar Preços");
        btCotarPrecosForn.setFocusable(false);
        btCotarPrecosForn.setMargin(new Insets(2, 2, 2, 2));
        btCotarPrecosForn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCotarPrecosFornActionPerformed(evt);
            }
        });

        btPrazosForn.setFont(new Font("Tahoma", 1, 11));
        btPrazosForn.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_importarXml.png"))); // NOI18N
        btPrazosForn.setText("Prazos");
        btPrazosForn.setFocusable(false);
        btPrazosForn.setMargin(new Insets(2, 2, 2, 2));
        btPrazosForn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPrazosFornActionPerformed(evt);
            }
        });

        btRemoverForn.setFont(new Font("Tahoma", 1, 11));
        btRemoverForn.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverForn.setText("Remover");
        btRemoverForn.setFocusable(false);
        btRemoverForn.setMargin(new Insets(2, 2, 2, 2));
        btRemoverForn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverFornActionPerformed(evt);
            }
        });

        // Empty-titled box like jPanel71. Only the rounded line shows around the active-quotation
        // display.
        jPanel72.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12)));
        jPanel72.setPreferredSize(new Dimension(320, 56));

        // Copy of the active-quotation display for the supplier table tab, styled and started like
        // tfCotacaoAtiva.
        tfCotacaoAtiva4.setEditable(false);
        tfCotacaoAtiva4.setBackground(new Color(0, 0, 0));
        tfCotacaoAtiva4.setFont(new Font("sansserif", 1, 12));
        tfCotacaoAtiva4.setForeground(new Color(255, 255, 255));
        tfCotacaoAtiva4.setHorizontalAlignment(SwingConstants.CENTER);
        tfCotacaoAtiva4.setText("Nenhuma");
        tfCotacaoAtiva4.setFocusable(false);

        jLabel3.setFont(new Font("sansserif", 1, 12));
        jLabel3.setText("Cotação Ativa:");

        GroupLayout jPanel72Layout = new GroupLayout(jPanel72);
        jPanel72.setLayout(jPanel72Layout);
        jPanel72Layout.setHorizontalGroup(
                jPanel72Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel72Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCotacaoAtiva4, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanel72Layout.setVerticalGroup(
                jPanel72Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel72Layout.createSequentialGroup()
                                .addGap(0, 3, Short.MAX_VALUE)
                                .addGroup(jPanel72Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(tfCotacaoAtiva4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        btEnviaEmail.setFont(new Font("Tahoma", 1, 11));
        btEnviaEmail.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_email.png"))); // NOI18N
        btEnviaEmail.setText("Emails");
        btEnviaEmail.setFocusable(false);
        btEnviaEmail.setMargin(new Insets(2, 2, 2, 2));
        btEnviaEmail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btEnviaEmailActionPerformed(evt);
            }
        });

        lbSaldoNeg1.setText("Email enviado para o Fornecedor");

        // Colour swatch next to lbSaldoNeg1, sized only by its gaps, with a preferred size of 18 x
        // 16 pixels. It uses the same dark green, Color(0, 102, 0), as jPanel79 in the product x
        // supplier legend, and the two labels carry the same text.
        jpSaldoNeg1.setBackground(new Color(0, 102,0));
        GroupLayout jpSaldoNeg1Layout = new GroupLayout(jpSaldoNeg1);
        jpSaldoNeg1.setLayout(jpSaldoNeg1Layout);
        jpSaldoNeg1Layout.setHorizontalGroup(
                jpSaldoNeg1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 18, Short.MAX_VALUE)
        );
        jpSaldoNeg1Layout.setVerticalGroup(
                jpSaldoNeg1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 16, Short.MAX_VALUE)
        );

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        // The supplier table is fixed at 800 pixels wide. The e-mail legend row sits under it,
        // left-aligned with the container gap.
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel9Layout.createSequentialGroup()
                                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(jPanel9Layout.createSequentialGroup()
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel9Layout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addComponent(btInserirFornecedor, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btRemoverForn, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btCotarPrecosForn)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btPrazosForn, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btEnviaEmail, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel72, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)))
                                .addGap(133, 133, 133))
                        .addGroup(jPanel9Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jpSaldoNeg1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbSaldoNeg1)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The supplier table prefers 278 pixels of height and takes any extra height. The button
        // row is 32 to 33 pixels high.
        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel9Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(btInserirFornecedor)
                                                .addComponent(btCotarPrecosForn)
                                                .addComponent(btPrazosForn, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(btRemoverForn)
                                                .addComponent(btEnviaEmail, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jPanel72, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(lbSaldoNeg1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jpSaldoNeg1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        // Index 0 of jTabbedPane5. "Formulario Fornecedor" follows as index 1 and "Parcelas" as
        // index 2.
        jTabbedPane5.addTab("Tabela", jPanel9);

        btCancelarForn.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarForn.setText("Cancelar");
        btCancelarForn.setFocusable(false);
        btCancelarForn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarFornActionPerformed(evt);
            }
        });

        btGravarForn.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravarForn.setText("Gravar");
        btGravarForn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarFornActionPerformed(evt);
            }
        });
        // Same pairing as btGravarCot: keyboard input goes to btGravarFornKeyPressed, and Space
        // already fires the action listener through the default button binding.
        btGravarForn.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btGravarFornKeyPressed(evt);
            }
        });

        jPanel17.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fornecedor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 328 x 54 preferred size is overridden by jPanel16's layout, which gives this box 393
        // x 51.
        jPanel17.setPreferredSize(new Dimension(328, 54));

        // Same focus-lost and key-pressed pair as the product code filter, with the same chance of
        // both running for one entry.
        tfCodFornecedorForn.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodFornecedorFornFocusLost(evt);
            }
        });
        tfCodFornecedorForn.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodFornecedorFornKeyPressed(evt);
            }
        });

        tfNomeFornecedorForn.setEditavel(false);

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
                jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel17Layout.createSequentialGroup()
                                .addComponent(tfCodFornecedorForn, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(tfNomeFornecedorForn, GroupLayout.PREFERRED_SIZE, 322, GroupLayout.PREFERRED_SIZE))
        );
        jPanel17Layout.setVerticalGroup(
                jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel17Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(tfCodFornecedorForn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tfNomeFornecedorForn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel18.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade do Fornecedor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 240 x 54 preferred size is overridden by jPanel16's layout, which gives this box 393
        // x 51. The combo inside is fixed at 383 pixels wide.
        jPanel18.setPreferredSize(new Dimension(240, 54));

        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(
                jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidFornecedorForn, GroupLayout.PREFERRED_SIZE, 383, GroupLayout.PREFERRED_SIZE)
        );
        jPanel18Layout.setVerticalGroup(
                jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidFornecedorForn, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        // The supplier box and the supplier-unit box share one width, preferring 393 pixels.
        // Separator and buttons are right-aligned beneath them.
        jPanel16Layout.setHorizontalGroup(
                jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel16Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jSeparator7, GroupLayout.Alignment.TRAILING)
                                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel16Layout.createSequentialGroup()
                                                        .addComponent(btCancelarForn)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(btGravarForn)))
                                        .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(jPanel18, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                                                .addComponent(jPanel17, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel16Layout.setVerticalGroup(
                jPanel16Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel16Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel18, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator7, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel16Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(btGravarForn)
                                        .addComponent(btCancelarForn))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
                jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel15Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(528, Short.MAX_VALUE))
        );
        jPanel15Layout.setVerticalGroup(
                jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel15Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane5.addTab("Formulario Fornecedor", jPanel15);

        jTabbedPane6.setTabPlacement(JTabbedPane.BOTTOM);

        // Titled group for the automatic generation controls: formula field, tipo de baixa combo
        // and btGerarAutParc.
        jPanelTitle1.setBorda("Geração Automática");

        btGerarAutParc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGerarAutParc.setToolTipText("");
        btGerarAutParc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGerarAutParcActionPerformed(evt);
            }
        });

        jPanel74.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Formula*", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        jButton1.setText("?");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel74Layout = new GroupLayout(jPanel74);
        jPanel74.setLayout(jPanel74Layout);
        jPanel74Layout.setHorizontalGroup(
                jPanel74Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel74Layout.createSequentialGroup()
                                .addComponent(tfFormula, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton1)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel74Layout.setVerticalGroup(
                jPanel74Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel74Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton1)
                                .addComponent(tfFormula, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel75.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo de Baixa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel75Layout = new GroupLayout(jPanel75);
        jPanel75.setLayout(jPanel75Layout);
        jPanel75Layout.setHorizontalGroup(
                jPanel75Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbTipoBaixaFormula, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
        );
        jPanel75Layout.setVerticalGroup(
                jPanel75Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel75Layout.createSequentialGroup()
                                .addComponent(cbTipoBaixaFormula, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanelTitle1Layout = new GroupLayout(jPanelTitle1);
        jPanelTitle1.setLayout(jPanelTitle1Layout);
        jPanelTitle1Layout.setHorizontalGroup(
                jPanelTitle1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelTitle1Layout.createSequentialGroup()
                                .addComponent(jPanel74, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel75, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btGerarAutParc)
                                .addContainerGap())
        );
        jPanelTitle1Layout.setVerticalGroup(
                jPanelTitle1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelTitle1Layout.createSequentialGroup()
                                .addGroup(jPanelTitle1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(btGerarAutParc, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanelTitle1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jPanel74, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel75, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );

        btInserirParcela.setFont(new Font("Tahoma", 1, 11));
        btInserirParcela.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirParcela.setText("Inserir");
        btInserirParcela.setMargin(new Insets(2, 2, 2, 2));
        btInserirParcela.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirParcelaActionPerformed(evt);
            }
        });

        btAlterarParcela.setFont(new Font("Tahoma", 1, 11));
        btAlterarParcela.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarParcela.setText("Alterar");
        btAlterarParcela.setFocusable(false);
        btAlterarParcela.setMargin(new Insets(2, 2, 2, 2));
        btAlterarParcela.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarParcelaActionPerformed(evt);
            }
        });

        btRemoverParcela.setFont(new Font("Tahoma", 1, 11));
        btRemoverParcela.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverParcela.setText("Remover");
        btRemoverParcela.setFocusable(false);
        btRemoverParcela.setMargin(new Insets(2, 2, 2, 2));
        btRemoverParcela.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverParcelaActionPerformed(evt);
            }
        });

        tbParcelas.setFont(new Font("Tahoma", 0, 12));
        // Starts with no columns and no rows. getColumnCount() is 0 until a model with columns is
        // installed, and any column lookup before then fails.
        tbParcelas.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        tbParcelas.setGridColor(new Color(102, 102, 102));
        tbParcelas.getTableHeader().setReorderingAllowed(false);
        jScrollPane6.setViewportView(tbParcelas);

        btVoltarParcela.setFont(new Font("Tahoma", 1, 11));
        btVoltarParcela.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_voltar.png"))); // NOI18N
        btVoltarParcela.setText("Voltar");
        btVoltarParcela.setFocusable(false);
        btVoltarParcela.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btVoltarParcelaActionPerformed(evt);
            }
        });

        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        // Non-resizable parallel group (false): the parcel table, with a minimum of its preferred
        // size and a preferred size of 0, stretches to the width of the widest member, either the
        // title panel or the button row.
        jPanel22Layout.setHorizontalGroup(
                jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel22Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jPanelTitle1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jScrollPane6, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGroup(jPanel22Layout.createSequentialGroup()
                                                .addComponent(btInserirParcela)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btAlterarParcela)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btRemoverParcela)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btVoltarParcela)))
                                .addContainerGap(121, Short.MAX_VALUE))
        );
        // The title panel is fixed at 74 pixels high. The parcel table takes the remaining height
        // and prefers 173 pixels.
        jPanel22Layout.setVerticalGroup(
                jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel22Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanelTitle1, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel22Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(btInserirParcela, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btAlterarParcela)
                                        .addComponent(btRemoverParcela, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btVoltarParcela, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                                .addContainerGap())
        );

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
                jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel20Layout.createSequentialGroup()
                                .addComponent(jPanel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 382, Short.MAX_VALUE))
        );
        jPanel20Layout.setVerticalGroup(
                jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel20Layout.createSequentialGroup()
                                .addComponent(jPanel22, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // Index 0 of jTabbedPane6. "Form_Parcelas" follows as index 1.
        jTabbedPane6.addTab("Tab_Parcelas", jPanel20);

        jPanel76.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Vencimento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 320 x 56 preferred size is overridden by jPanel23's layout: a fixed width of 111 and
        // a preferred height of 51.
        jPanel76.setPreferredSize(new Dimension(320, 56));

        GroupLayout jPanel76Layout = new GroupLayout(jPanel76);
        jPanel76.setLayout(jPanel76Layout);
        jPanel76Layout.setHorizontalGroup(
                jPanel76Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dfVencParc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jPanel76Layout.setVerticalGroup(
                jPanel76Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dfVencParc, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel77.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo de Baixa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel77Layout = new GroupLayout(jPanel77);
        jPanel77.setLayout(jPanel77Layout);
        jPanel77Layout.setHorizontalGroup(
                jPanel77Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbTipoBaixa, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
        );
        jPanel77Layout.setVerticalGroup(
                jPanel77Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel77Layout.createSequentialGroup()
                                .addComponent(cbTipoBaixa, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btGravarParc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravarParc.setText("Gravar");
        btGravarParc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarParcActionPerformed(evt);
            }
        });

        btCancelarParc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarParc.setText("Cancelar");
        btCancelarParc.setFocusable(false);
        btCancelarParc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarParcActionPerformed(evt);
            }
        });

        GroupLayout jPanel23Layout = new GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        // The Vencimento box is fixed at 111 pixels wide, the separator at 200 and Gravar at 96.
        // Cancel and Gravar are right-aligned above the separator.
        jPanel23Layout.setHorizontalGroup(
                jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel23Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel23Layout.createSequentialGroup()
                                                .addComponent(btCancelarParc)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btGravarParc, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jSeparator3, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel23Layout.createSequentialGroup()
                                                .addComponent(jPanel76, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel77, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel23Layout.setVerticalGroup(
                jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel23Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jPanel76, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                                        .addComponent(jPanel77, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel23Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(btGravarParc, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btCancelarParc, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel21Layout = new GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
                jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel21Layout.createSequentialGroup()
                                .addComponent(jPanel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );
        jPanel21Layout.setVerticalGroup(
                jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel21Layout.createSequentialGroup()
                                .addComponent(jPanel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jTabbedPane6.addTab("Form_Parcelas", jPanel21);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane6, GroupLayout.PREFERRED_SIZE, 895, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(38, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane6)
                                .addContainerGap())
        );

        jTabbedPane5.addTab("Parcelas", jPanel5);

        GroupLayout jPanel27Layout = new GroupLayout(jPanel27);
        jPanel27.setLayout(jPanel27Layout);
        jPanel27Layout.setHorizontalGroup(
                jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jTabbedPane5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jPanel27Layout.setVerticalGroup(
                jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel27Layout.createSequentialGroup()
                                .addComponent(jTabbedPane5)
                                .addContainerGap())
        );

        jTabbedPane3.addTab("Fornecedores", jPanel27);

        spPrincipal.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        tbPrincipalProdForn.setBorder(null);
        // Starts empty like tbParcelas, with zero columns. Its own border is removed, so only
        // spPrincipal's grey line border frames the grid.
        tbPrincipalProdForn.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        // With auto-resize off, columns keep their set widths. Once their total exceeds the
        // 933-pixel-wide scroll pane, spPrincipal shows a horizontal scrollbar instead of
        // squeezing the columns.
        tbPrincipalProdForn.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Cell selection switches on row and column selection together. A click selects a single
        // cell, identified by getSelectedRow() and getSelectedColumn() read together.
        tbPrincipalProdForn.setCellSelectionEnabled(true);
        // Column dragging is off, so the column index from getSelectedColumn() matches the model
        // column.
        tbPrincipalProdForn.getTableHeader().setReorderingAllowed(false);
        // mouseClicked fires for every click. A double click arrives as a second event whose
        // getClickCount() is 2, after the event for the first click has already been handled.
        tbPrincipalProdForn.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbPrincipalProdFornMouseClicked(evt);
            }
        });
        // F2 produces only KEY_PRESSED and KEY_RELEASED, never KEY_TYPED, so it can only be seen
        // in keyPressed. A letter key such as V produces both kinds of event. The legend labels
        // under this grid show "V ou Duplo Clique" and "F2".
        tbPrincipalProdForn.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tbPrincipalProdFornKeyPressed(evt);
            }

            // getKeyChar() is only guaranteed to hold the typed character in keyTyped.
            // Character-based keys are read reliably here, not in keyPressed.
            public void keyTyped(KeyEvent evt) {
                tbPrincipalProdFornKeyTyped(evt);
            }
        });
        spPrincipal.setViewportView(tbPrincipalProdForn);

        spHeader.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        // Second table, shown in spHeader directly above tbPrincipalProdForn with zero vertical
        // gap and the same 933-pixel width. Like the main table it starts without columns.
        tbHeaderProdForn.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        // Auto-resize is off here as well. Header cells only sit over the matching main-table
        // columns while both tables carry identical column widths.
        tbHeaderProdForn.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Not focusable, so a click on it never takes keyboard focus away from
        // tbPrincipalProdForn.
        tbHeaderProdForn.setFocusable(false);
        // Its columns cannot be resized or reordered by dragging. The main table's header still
        // allows resizing, so a width the user drags there is not repeated on this table by either
        // header.
        tbHeaderProdForn.getTableHeader().setResizingAllowed(false);
        tbHeaderProdForn.getTableHeader().setReorderingAllowed(false);
        spHeader.setViewportView(tbHeaderProdForn);

        btSelecMelPrec.setFont(new Font("Tahoma", 1, 11));
        btSelecMelPrec.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_ValidarNF.png"))); // NOI18N
        btSelecMelPrec.setText("Selecionar Melhores Preços");
        btSelecMelPrec.setMargin(new Insets(2, 2, 2, 2));
        btSelecMelPrec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSelecMelPrecActionPerformed(evt);
            }
        });

        // Empty-titled box like jPanel71. Only the rounded line shows around the active-quotation
        // display.
        jPanel73.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12)));
        jPanel73.setPreferredSize(new Dimension(320, 56));

        // Copy of the active-quotation display for the product x supplier grid, styled and started
        // like tfCotacaoAtiva.
        tfCotacaoAtiva5.setEditable(false);
        tfCotacaoAtiva5.setBackground(new Color(0, 0, 0));
        tfCotacaoAtiva5.setFont(new Font("sansserif", 1, 12));
        tfCotacaoAtiva5.setForeground(new Color(255, 255, 255));
        tfCotacaoAtiva5.setHorizontalAlignment(SwingConstants.CENTER);
        tfCotacaoAtiva5.setText("Nenhuma");
        tfCotacaoAtiva5.setFocusable(false);

        jLabel4.setFont(new Font("sansserif", 1, 12));
        jLabel4.setText("Cotação Ativa:");

        GroupLayout jPanel73Layout = new GroupLayout(jPanel73);
        jPanel73.setLayout(jPanel73Layout);
        jPanel73Layout.setHorizontalGroup(
                jPanel73Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel73Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCotacaoAtiva5, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanel73Layout.setVerticalGroup(
                jPanel73Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel73Layout.createSequentialGroup()
                                .addGap(0, 3, Short.MAX_VALUE)
                                .addGroup(jPanel73Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(tfCotacaoAtiva5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        btGerarOC.setFont(new Font("Tahoma", 1, 11));
        btGerarOC.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGerarOC.setText("Gerar Ordem de Compra (OC)");
        btGerarOC.setMargin(new Insets(2, 2, 2, 2));
        btGerarOC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGerarOCActionPerformed(evt);
            }
        });

        jLabel17.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/vencedor.png"))); // NOI18N

        jLabel18.setText("Vencedor da Cotação");

        // Legend swatch for "Item atendido, OC gerada.": grey Color(190, 190, 190), 108 pixels
        // wide, with its height taken from the legend row.
        jPanel78.setBackground(new Color(190, 190, 190));
        jPanel78.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        GroupLayout jPanel78Layout = new GroupLayout(jPanel78);
        jPanel78.setLayout(jPanel78Layout);
        jPanel78Layout.setHorizontalGroup(
                jPanel78Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 108, Short.MAX_VALUE)
        );
        jPanel78Layout.setVerticalGroup(
                jPanel78Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jLabel19.setText("Item atendido, OC gerada.");

        // Legend swatch for "Melhor Preço": green Color(0, 230, 0), 30 pixels wide, with its
        // height taken from the legend row.
        jPanel45.setBackground(new Color(0, 230, 0));

        GroupLayout jPanel45Layout = new GroupLayout(jPanel45);
        jPanel45.setLayout(jPanel45Layout);
        jPanel45Layout.setHorizontalGroup(
                jPanel45Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 30, Short.MAX_VALUE)
        );
        jPanel45Layout.setVerticalGroup(
                jPanel45Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jLabel15.setText("Melhor Preço");

        btImprimir1.setFont(new Font("Tahoma", 1, 11));
        btImprimir1.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir1.setText("Imprimir");
        btImprimir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimir1ActionPerformed(evt);
            }
        });

        // Key legend for the product x supplier grid: "V ou Duplo Clique" with "-  Define Item
        // Vencedor", and "F2" with "-  Cotar Preços". The text is static, so it does not follow
        // any change to the grid's key or mouse handling.
        jLabel20.setFont(new Font("sansserif", 1, 14));
        jLabel20.setText("V ou Duplo Clique");

        jLabel22.setText("-  Define Item Vencedor");

        jLabel23.setText("-  Cotar Preços");

        jLabel24.setFont(new Font("sansserif", 1, 14));
        jLabel24.setText("F2");

        // jLabel25 and jLabel26 are large dark-red "|" glyphs that only separate the legend
        // groups. They carry no behaviour.
        jLabel25.setFont(new Font("sansserif", 1, 30));
        jLabel25.setForeground(new Color(102, 0, 0));
        jLabel25.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel25.setText("|");
        jLabel25.setVerticalAlignment(SwingConstants.BOTTOM);
        jLabel25.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel25.setVerticalTextPosition(SwingConstants.BOTTOM);

        // Legend entry for "Email enviado para o Fornecedor": white "Fornecedor" text on dark
        // green Color(0, 102, 0).
        jPanel79.setBackground(new Color(0, 102, 0));

        jLabel27.setForeground(new Color(255, 255, 255));
        jLabel27.setText("Fornecedor");

        GroupLayout jPanel79Layout = new GroupLayout(jPanel79);
        jPanel79.setLayout(jPanel79Layout);
        jPanel79Layout.setHorizontalGroup(
                jPanel79Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel79Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel27, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel79Layout.setVerticalGroup(
                jPanel79Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel79Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel27, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jLabel16.setText("Email enviado para o Fornecedor");

        jLabel26.setFont(new Font("sansserif", 1, 30));
        jLabel26.setForeground(new Color(102, 0, 0));
        jLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel26.setText("|");

        GroupLayout jPanel44Layout = new GroupLayout(jPanel44);
        jPanel44.setLayout(jPanel44Layout);
        // Both scroll panes are fixed at 933 pixels, the widest fixed size in the frame. A fixed
        // 180-pixel gap separates btImprimir1 from the active-quotation box.
        jPanel44Layout.setHorizontalGroup(
                jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel44Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                                .addComponent(jPanel78, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel19))
                                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                                .addComponent(jPanel45, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel17)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel18)))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(jLabel25, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                                .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                                .addComponent(jLabel20)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel26, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel79, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel16))
                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                .addComponent(btSelecMelPrec)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btGerarOC)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btImprimir1, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                                .addGap(180, 180, 180)
                                                .addComponent(jPanel73, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(spHeader, GroupLayout.PREFERRED_SIZE, 933, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(spPrincipal, GroupLayout.PREFERRED_SIZE, 933, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // spHeader, 50 pixels high, sits directly on spPrincipal, 245 pixels high, with a zero
        // gap. The two scroll panes read as one grid: header rows above, data rows below.
        jPanel44Layout.setVerticalGroup(
                jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel44Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel44Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(btGerarOC, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(btSelecMelPrec)
                                        .addComponent(jPanel73, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btImprimir1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(spHeader, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(spPrincipal, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                .addGap(7, 7, 7)
                                                .addComponent(jLabel25, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel26, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 38, Short.MAX_VALUE)
                                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                        .addComponent(jPanel79, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addGroup(jPanel44Layout.createSequentialGroup()
                                                                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                                        .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                                .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 17, Short.MAX_VALUE)
                                                                                                .addComponent(jLabel22))
                                                                                        .addComponent(jLabel18, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(jLabel17, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(jLabel15, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(jPanel45, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                .addGap(2, 2, 2)
                                                                                .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                        .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                                .addComponent(jLabel23)
                                                                                                .addComponent(jLabel24))
                                                                                        .addGroup(jPanel44Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                                                .addComponent(jLabel19, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
                                                                                                .addComponent(jPanel78, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                                                        .addComponent(jLabel16, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                .addGap(0, 0, Short.MAX_VALUE)))))
                                .addContainerGap())
        );

        jTabbedPane3.addTab("Produto x Fornecedor", jPanel44);

        GroupLayout jPanel24Layout = new GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
                jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel24Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jTabbedPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel24Layout.setVerticalGroup(
                jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel24Layout.createSequentialGroup()
                                .addComponent(jTabbedPane3, GroupLayout.PREFERRED_SIZE, 417, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 4, Short.MAX_VALUE))
        );

        // Index 0 of jTabbedPane2. "Formulario Cotação" is added later as index 1.
        jTabbedPane2.addTab("Cotação de Preços", jPanel24);

        jPanel41.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Produto ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 320 x 56 preferred size is overridden by jPanel4's layout: it prefers a width of
        // 467, may grow wider, and is 51 pixels high.
        jPanel41.setPreferredSize(new Dimension(320, 56));

        // Item events come in pairs on a selection change: DESELECTED for the old item, then
        // SELECTED for the new one. They also fire when the selection changes from code, including
        // when the first item is added to an empty combo model. The handler has to check
        // getStateChange() and tolerate calls while the list is being filled.
        cbProduto.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbProdutoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel41Layout = new GroupLayout(jPanel41);
        jPanel41.setLayout(jPanel41Layout);
        jPanel41Layout.setHorizontalGroup(
                jPanel41Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbProduto, GroupLayout.PREFERRED_SIZE, 457, GroupLayout.PREFERRED_SIZE)
        );
        jPanel41Layout.setVerticalGroup(
                jPanel41Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel41Layout.createSequentialGroup()
                                .addComponent(cbProduto, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel42.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Quantidade", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Display-only quantity. The black disabled-text colour keeps the value readable whenever
        // the field is disabled.
        vfQtdProdutoCot.setDisabledTextColor(new Color(0, 0, 0));
        vfQtdProdutoCot.setEditavel(false);

        GroupLayout jPanel42Layout = new GroupLayout(jPanel42);
        jPanel42.setLayout(jPanel42Layout);
        jPanel42Layout.setHorizontalGroup(
                jPanel42Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfQtdProdutoCot, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
        );
        jPanel42Layout.setVerticalGroup(
                jPanel42Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfQtdProdutoCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel43.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Declared as a niceswing JTextField despite the cb prefix. It holds text, not items, so
        // combo-box methods do not apply to it.
        cbUnidadeCot.setEditavel(false);

        GroupLayout jPanel43Layout = new GroupLayout(jPanel43);
        jPanel43.setLayout(jPanel43Layout);
        jPanel43Layout.setHorizontalGroup(
                jPanel43Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidadeCot, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
        );
        jPanel43Layout.setVerticalGroup(
                jPanel43Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel43Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(cbUnidadeCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel11.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fornecedor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 328 x 54 preferred size is overridden by jPanel4's layout, which fixes this box at
        // 393 x 51.
        jPanel11.setPreferredSize(new Dimension(328, 54));

        // Same focus-lost and key-pressed pair as the product code filter, with the same chance of
        // both running for one entry.
        tfCodFornecedorCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodFornecedorCotFocusLost(evt);
            }
        });
        tfCodFornecedorCot.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodFornecedorCotKeyPressed(evt);
            }
        });

        tfNomeFornecedorCot.setEditavel(false);

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
                jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                                .addComponent(tfCodFornecedorCot, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(tfNomeFornecedorCot, GroupLayout.PREFERRED_SIZE, 322, GroupLayout.PREFERRED_SIZE))
        );
        jPanel11Layout.setVerticalGroup(
                jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(tfCodFornecedorCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tfNomeFornecedorCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel12.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade do Fornecedor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        // The 240 x 54 preferred size is overridden by jPanel4's layout: it prefers a width of
        // 303, may grow wider, and is 51 pixels high.
        jPanel12.setPreferredSize(new Dimension(240, 54));

        // Same paired DESELECTED and SELECTED events as cbProduto, including those caused by
        // filling the list from code.
        cbUnidFornecedorCot.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbUnidFornecedorCotItemStateChanged(evt);
            }
        });

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
                jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidFornecedorCot, GroupLayout.PREFERRED_SIZE, 293, GroupLayout.PREFERRED_SIZE)
        );
        jPanel12Layout.setVerticalGroup(
                jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbUnidFornecedorCot, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel13.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Observação ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // The observation text pane scrolls inside jScrollPane2, which is fixed at 692 pixels
        // wide.
        jScrollPane2.setViewportView(tpObsProdutoCot);

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
                jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 692, GroupLayout.PREFERRED_SIZE)
        );
        jPanel13Layout.setVerticalGroup(
                jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel46.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "% Desc.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // The editable value fields below each report focus loss to their own handler: % Desc.,
        // Valor Desc., % IPI, Valor IPI, Valor Frete and the two unit prices. A value typed into
        // one of them reaches its handler only when focus leaves that field. Clicking a
        // non-focusable button does not move focus, so it does not trigger the handler.
        vfPercDescCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfPercDescCotFocusLost(evt);
            }
        });

        GroupLayout jPanel46Layout = new GroupLayout(jPanel46);
        jPanel46.setLayout(jPanel46Layout);
        jPanel46Layout.setHorizontalGroup(
                jPanel46Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfPercDescCot, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
        );
        jPanel46Layout.setVerticalGroup(
                jPanel46Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfPercDescCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel48.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Moeda Padrão", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Disabled, so the standard currency is shown, not chosen. Minimum and preferred sizes are
        // pinned to 133 x 26. jPanel48's layout uses a width of 133 and a preferred height of 28.
        cbMoedaPrincCot.setEnabled(false);
        cbMoedaPrincCot.setMinimumSize(new Dimension(133, 26));
        cbMoedaPrincCot.setPreferredSize(new Dimension(133, 26));

        GroupLayout jPanel48Layout = new GroupLayout(jPanel48);
        jPanel48.setLayout(jPanel48Layout);
        jPanel48Layout.setHorizontalGroup(
                jPanel48Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbMoedaPrincCot, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
        );
        jPanel48Layout.setVerticalGroup(
                jPanel48Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbMoedaPrincCot, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel51.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorPrincCot.setEditavel(false);
        vfValorPrincCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorPrincCotFocusLost(evt);
            }
        });

        GroupLayout jPanel51Layout = new GroupLayout(jPanel51);
        jPanel51.setLayout(jPanel51Layout);
        jPanel51Layout.setHorizontalGroup(
                jPanel51Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorPrincCot, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
        );
        jPanel51Layout.setVerticalGroup(
                jPanel51Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel51Layout.createSequentialGroup()
                                .addComponent(vfValorPrincCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel52.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Moeda Alternativa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Same 133 x 26 sizing as cbMoedaPrincCot, but enabled. Selection changes go to
        // cbMoedaAltCotItemStateChanged.
        cbMoedaAltCot.setMinimumSize(new Dimension(133, 26));
        cbMoedaAltCot.setPreferredSize(new Dimension(133, 26));
        // Same paired DESELECTED and SELECTED events as cbProduto, including those caused by
        // filling the list from code.
        cbMoedaAltCot.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbMoedaAltCotItemStateChanged(evt);
            }
        });

        GroupLayout jPanel52Layout = new GroupLayout(jPanel52);
        jPanel52.setLayout(jPanel52Layout);
        jPanel52Layout.setHorizontalGroup(
                jPanel52Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbMoedaAltCot, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
        );
        jPanel52Layout.setVerticalGroup(
                jPanel52Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cbMoedaAltCot, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel56.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor Alternativo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorAltCot.setEditavel(false);
        vfValorAltCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorAltCotFocusLost(evt);
            }
        });

        GroupLayout jPanel56Layout = new GroupLayout(jPanel56);
        jPanel56.setLayout(jPanel56Layout);
        jPanel56Layout.setHorizontalGroup(
                jPanel56Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorAltCot, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
        );
        jPanel56Layout.setVerticalGroup(
                jPanel56Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel56Layout.createSequentialGroup()
                                .addComponent(vfValorAltCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel64.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cotação", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // The black disabled-text colour keeps the rate value readable whenever the field is
        // disabled.
        vfValorCotMoedaCot.setDisabledTextColor(new Color(0, 0, 0));
        vfValorCotMoedaCot.setEditavel(false);

        GroupLayout jPanel64Layout = new GroupLayout(jPanel64);
        jPanel64.setLayout(jPanel64Layout);
        jPanel64Layout.setHorizontalGroup(
                jPanel64Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorCotMoedaCot, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
        );
        jPanel64Layout.setVerticalGroup(
                jPanel64Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel64Layout.createSequentialGroup()
                                .addComponent(vfValorCotMoedaCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel57.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor Desc.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorDescCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorDescCotFocusLost(evt);
            }
        });

        GroupLayout jPanel57Layout = new GroupLayout(jPanel57);
        jPanel57.setLayout(jPanel57Layout);
        jPanel57Layout.setHorizontalGroup(
                jPanel57Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorDescCot, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
        );
        jPanel57Layout.setVerticalGroup(
                jPanel57Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorDescCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel58.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "% IPI", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfPercIPICot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfPercIPICotFocusLost(evt);
            }
        });

        GroupLayout jPanel58Layout = new GroupLayout(jPanel58);
        jPanel58.setLayout(jPanel58Layout);
        jPanel58Layout.setHorizontalGroup(
                jPanel58Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfPercIPICot, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
        );
        jPanel58Layout.setVerticalGroup(
                jPanel58Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfPercIPICot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel59.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor IPI", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorIPICot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorIPICotFocusLost(evt);
            }
        });

        GroupLayout jPanel59Layout = new GroupLayout(jPanel59);
        jPanel59.setLayout(jPanel59Layout);
        jPanel59Layout.setHorizontalGroup(
                jPanel59Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorIPICot, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
        );
        jPanel59Layout.setVerticalGroup(
                jPanel59Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorIPICot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel65.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor Frete", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorFreteCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorFreteCotFocusLost(evt);
            }
        });

        GroupLayout jPanel65Layout = new GroupLayout(jPanel65);
        jPanel65.setLayout(jPanel65Layout);
        jPanel65Layout.setHorizontalGroup(
                jPanel65Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorFreteCot, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
        );
        jPanel65Layout.setVerticalGroup(
                jPanel65Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorFreteCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel66.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor Total", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // The black disabled-text colour keeps the total readable whenever the field is disabled.
        vfValorTotalCot.setDisabledTextColor(new Color(0, 0, 0));
        vfValorTotalCot.setEditavel(false);

        GroupLayout jPanel66Layout = new GroupLayout(jPanel66);
        jPanel66.setLayout(jPanel66Layout);
        jPanel66Layout.setHorizontalGroup(
                jPanel66Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorTotalCot, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
        );
        jPanel66Layout.setVerticalGroup(
                jPanel66Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfValorTotalCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Cancel is not focusable. Clicking it leaves keyboard focus in the field being edited, so
        // that field's focus-lost handler does not run before the cancel action.
        btCancelarCot.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarCot.setText("Cancelar");
        btCancelarCot.setFocusable(false);
        btCancelarCot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarCotActionPerformed(evt);
            }
        });

        // Gravar stays focusable. Clicking it moves focus on mouse press, so the focus-lost
        // handler of the value field being edited (for example vfValorFreteCot) runs first, and
        // the save action fires later on mouse release.
        btGravarCot.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravarCot.setText("Gravar");
        btGravarCot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarCotActionPerformed(evt);
            }
        });
        // Key presses reach btGravarCotKeyPressed separately from the action listener. Space
        // already fires the action through the button's default key binding, so a key handler that
        // also acts on Space would save twice.
        btGravarCot.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btGravarCotKeyPressed(evt);
            }
        });

        jPanel68.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Preço Unit.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfPcoUnitPrincCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfPcoUnitPrincCotFocusLost(evt);
            }
        });

        GroupLayout jPanel68Layout = new GroupLayout(jPanel68);
        jPanel68.setLayout(jPanel68Layout);
        jPanel68Layout.setHorizontalGroup(
                jPanel68Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfPcoUnitPrincCot, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
        );
        jPanel68Layout.setVerticalGroup(
                jPanel68Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel68Layout.createSequentialGroup()
                                .addComponent(vfPcoUnitPrincCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel70.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Preço Unit. Alternativo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfPcoUnitAltCot.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfPcoUnitAltCotFocusLost(evt);
            }
        });

        GroupLayout jPanel70Layout = new GroupLayout(jPanel70);
        jPanel70.setLayout(jPanel70Layout);
        jPanel70Layout.setHorizontalGroup(
                jPanel70Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(vfPcoUnitAltCot, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
        );
        jPanel70Layout.setVerticalGroup(
                jPanel70Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel70Layout.createSequentialGroup()
                                .addComponent(vfPcoUnitAltCot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Form rows from top to bottom are: product, quantity and unit; supplier and supplier
        // unit; standard currency, unit price, value, alternative currency and alternative unit
        // price; alternative value, rate, discount %, discount value, IPI %, IPI value, freight
        // and total; observation; separator; Cancel and Gravar. The horizontal group lists these
        // rows in a different order, so a box moved between rows has to be moved in both groups.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(jPanel41, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel42, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel43, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                                                .addComponent(jPanel56, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel64, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel46, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel65, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel66, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                                                .addComponent(jPanel48, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel68, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel51, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel52, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel70, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(jPanel13, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(btCancelarCot)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(btGravarCot))
                                        .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                                                .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, 393, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // A flexible gap between the currency row and the value row absorbs any extra height. The
        // rows above it stay at the top of the form.
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jPanel41, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel42, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel43, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(jPanel51, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel68, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel52, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel70, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel48, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jPanel56, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel64, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jPanel46, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel65, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jPanel66, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(btCancelarCot)
                                        .addComponent(btGravarCot))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The trailing gaps of 231 pixels horizontally and 72 pixels vertically are minimums. They
        // can grow but never shrink below those values.
        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
                jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel10Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(231, Short.MAX_VALUE))
        );
        jPanel10Layout.setVerticalGroup(
                jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel10Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(72, Short.MAX_VALUE))
        );

        // Index 1 of jTabbedPane2, after "Cotação de Preços".
        jTabbedPane2.addTab("Formulario Cotação", jPanel10);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 29, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Formulario", jPanel2);

        // The content pane holds only jTabbedPane1, pinned to its preferred size in both
        // directions, so the frame never stretches the tabs.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack() sizes the frame from the preferred sizes computed by the layouts above. The fixed
        // widths used there, such as 802, 832, 895 and 933 pixels, are what set its width.
        pack();
    }
    
    //fim da declaração de objetos

    private void tfCodProdutoFiltroFocusLost(java.awt.event.FocusEvent evt) {
        // An empty code means no product filter. An unknown code keeps its text and the focus
        // returns so it can be corrected.
        if (!"".equals(tfCodProdutoFiltro.getText())) {
            Produto prod = controleProduto.selecionarCultura(Long.parseLong(tfCodProdutoFiltro.getText()));
            if (prod != null) {
                tfNomeProdutoFiltro.setText(prod.getNomeProduto());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                tfCodProdutoFiltro.requestFocus();
                tfNomeProdutoFiltro.setText("");
            }
        } else {
            tfNomeProdutoFiltro.setText("..::TODOS::..");
        }
    }

    private void tfCodProdutoFiltroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // If the user chose to register a new product, the product window opens through the
            // main frame's shortcut. Otherwise the picked product fills the filter.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else if (dialogo.p != null) {
                tfCodProdutoFiltro.setText(String.valueOf(dialogo.p.getCodProduto()));
                tfNomeProdutoFiltro.setText(dialogo.p.getNomeProduto());
            }
        }

    }

    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    private void btNovaCotacaoActionPerformed(ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length != 0) {
            String validacao = "";
            for (int i = 0; i < linhas.length; i++) {
                ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                if (itReq.getNumeroCotacao() != null) {
                    // The first row that already has a quotation aborts the whole action, so no
                    // selected item is written.
                    validacao = "Item(ns) selecionado(s) já possue(m) cotação!";
                    break;
                }
            }
            if (validacao.equals("")) {
                // A fresh number is requested for the logged-in user's person before any item is
                // changed.
                Integer numCotacao = controleItensRequisicao.buscaNumero(Util.getUsuario().getPessoa());
                tfCotacaoAtiva.setText(String.valueOf(numCotacao));
                cotacaoAtiva = numCotacao;
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    itReq.setDataCotacao(new Date());
                    itReq.setNumeroCotacao(numCotacao);
                    itReq.setStatusCotacao("Pendente");
                    // Items inside a quotation are marked "Atendido". Removing them from the
                    // quotation restores "Autorizado".
                    itReq.setStatusItRequisicao("Atendido");
                    controleItensRequisicao.gravar(itReq);
                }
                this.btAtivarCotacao.setText("Desativar Cotação");
                this.btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                btAdicionarCotacao.setEnabled(true);
                btDefinirComprador.setEnabled(true);
                btCotarPrecos.setEnabled(true);
                carregarTabela();
            } else {
                JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + validacao);
            }
        } else {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
        }
    }

    private void btNovaCotacaoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter runs the same action as a click; the action does not use its event.
            btNovaCotacaoActionPerformed(null);
        }
    }

    private void btAtivarCotacaoActionPerformed(ActionEvent evt) {
        // The button caption doubles as the on/off state, so this string must match the captions
        // set below exactly or the toggle never activates again.
        if (btAtivarCotacao.getText().equals("Ativar Cotação")) {
            int[] linhas = tbPrincipal.getSelectedRows();
            if (linhas.length != 0) {
                String validacao = "";
                // Zero means no quotation number seen yet. Rows without a number are skipped, so
                // rows numbered 12, none, 12 activate quotation 12, while 12 and 15 are rejected.
                Integer cotacao = 0;
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    if (itReq.getNumeroCotacao() != null) {
                        if (cotacao == 0) {
                            cotacao = itReq.getNumeroCotacao();
                        }
                        if (!cotacao.equals(itReq.getNumeroCotacao())) {
                            validacao = "Selecione itens de apenas uma cotação";
                            break;
                        }
                    }
                }
                // Still zero means every selected row lacked a number, so there is nothing to
                // activate.
                if (cotacao == 0) {
                    validacao = "Nenhuma cotação encontrada!";
                }
                if (validacao.equals("")) {
                    // The field and the text box are set together because later actions read one
                    // or the other.
                    cotacaoAtiva = cotacao;
                    tfCotacaoAtiva.setText(String.valueOf(cotacao));
                    this.btAtivarCotacao.setText("Desativar Cotação");
                    this.btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                    btAdicionarCotacao.setEnabled(true);
                    btDefinirComprador.setEnabled(true);
                    btCotarPrecos.setEnabled(true);
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + validacao);
                }
            } else {
                JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
            }
        } else {
            // Deactivation only resets the screen; no stored item is changed.
            cotacaoAtiva = null;
            tfCotacaoAtiva.setText("Nenhuma");
            this.btAtivarCotacao.setText("Ativar Cotação");
            this.btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
            btAdicionarCotacao.setEnabled(false);
            btDefinirComprador.setEnabled(false);
            btCotarPrecos.setEnabled(false);
        }
    }

    private void btAdicionarCotacaoActionPerformed(ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length != 0) {
            String validacao = "";
            Integer cotacao = Integer.valueOf(tfCotacaoAtiva.getText());
            for (int i = 0; i < linhas.length; i++) {
                ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                // Rows already in the active quotation pass this check. Only rows belonging to a
                // different quotation block the action.
                if (itReq.getNumeroCotacao() != null && !cotacao.equals(itReq.getNumeroCotacao())) {
                    validacao = "Item(ns) selecionado(s) já possue(m) uma cotação!";
                    break;
                }
            }
            if (validacao.equals("")) {
                Boolean gravou = false;
                Pessoa comprador = null;
                Date dataCotacao = null;
                // Reads the items already in the active quotation so that newly added items take
                // the same buyer and quotation date.
                ItensRequisicao itR = new ItensRequisicao();
                itR.setNumeroCotacao(cotacaoAtiva);
                List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
                try {
                    itens = controleItensRequisicao.listar(itR, false);
                    for (ItensRequisicao it : itens) {
                        if (it.getPessoaComprador() != null) {
                            comprador = it.getPessoaComprador();
                        }
                        if (it.getDataCotacao() != null) {
                            dataCotacao = it.getDataCotacao();
                        }
                        // Stops as soon as both values are known. If either is never found, new
                        // items get today's date or keep their own buyer.
                        if (dataCotacao != null && comprador != null) {
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    // Only items without a number are updated and counted in gravou. Rows already
                    // in this quotation are still passed to the supplier step below.
                    if (itReq.getNumeroCotacao() == null) {
                        if (dataCotacao != null) {
                            itReq.setDataCotacao(dataCotacao);
                        } else {
                            itReq.setDataCotacao(new Date());
                        }
                        if (comprador != null) {
                            itReq.setPessoaComprador(comprador);
                        }
                        itReq.setNumeroCotacao(cotacao);
                        itReq.setStatusCotacao("Pendente");
                        itReq.setStatusItRequisicao("Atendido");
                        // The returned item is the one the supplier rows link to, so it replaces
                        // the table's object here.
                        itReq = controleItensRequisicao.gravar(itReq, false, this);
                        gravou = true;
                    }
                    try
                    {
                        /*CRIA TODAS AS UNIDADES FORNECEDORAS DA COTAÇÃO PARA O ITEM*/
                        List<ItensCotacao> unidades = controleCotacao.listarFornecedores(cotacaoAtiva);
                        for (ItensCotacao itc : unidades)
                        {
                            ItensCotacao itCot = new ItensCotacao();
                            itCot.setItRequisicao(itReq);
                            itCot.setPessoaFornecedor(itc.getPessoaFornecedor());
                            itCot.setUnidFornecedor(itc.getUnidFornecedor());
                            // Every price, discount, tax and freight amount starts at zero. No row
                            // is the winner and no email is marked as sent until prices are
                            // entered.
                            itCot.setPrecoUnit(0.0);
                            itCot.setPrecoUnitAlt(0.0);
                            itCot.setValor(0.0);
                            itCot.setValorAlt(0.0);
                            itCot.setMoeda(moedaPadrao());
                            itCot.setMoedaAlt(moedaPadrao());
                            itCot.setPercDesc(0.0);
                            itCot.setValorDesc(0.0);
                            itCot.setPercIPI(0.0);
                            itCot.setValorIPI(0.0);
                            itCot.setValorFrete(0.0);
                            itCot.setValorTotal(0.0);
                            itCot.setObsItCotacao("");
                            itCot.setVencedor(false);
                            itCot.setEnviouEmail(false);
                            controleItensCotacao.gravar(itCot);
                        }
                    } catch (Exception ex)
                    {
                        // Items and rows saved for earlier selected lines stay saved. The method
                        // returns before the table reloads and before the success message.
                        Util.encerraProcesso();
                        JOptionPane.showMessageDialog(rootPane, "Ocorreu um problema ao executar o procedimento!\n"+ex.toString());
                        return;
                    }
                }
                // The success message depends only on whether at least one item was newly
                // numbered.
                if (gravou) {
                    carregarTabela();
                    JOptionPane.showMessageDialog(rootPane, "Item(ns) adicionado(s) com sucesso!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Não foram adicionados itens a cotação! Verifique");
                }
            } else {
                JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + validacao);
            }

        } else {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
        }

    }

    private void cbDestinoUnidPessoaFiltroItemStateChanged(ItemEvent evt) {
        // Index 0 does not reload the cost-center filter.
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            carregarCentroCustoFiltro();
        }
    }

    private void btAlterarQtdProdActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbProdutos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The unit list is loaded before the selected item is read and the quantity form
            // opens.
            carregarUnidadeProduto();
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbProdutos.getModel()).getObject(linhaselecionada);
            ativarFormularioAlteraQtdProduto();
        }
    }

    private void btCotarPrecosProdActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbProdutos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The quotation form is opened in single-product mode with buscaCotacao cleared and
            // all fields reset.
            buscaCotacao = false;
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbProdutos.getModel()).getObject(linhaselecionada);
            carregarCombosFormulario();
            limparCamposCotacao("Todos");
            ativarFormularioCotacao("Produto");
        }
    }

    private void jTabbedPane2MousePressed(java.awt.event.MouseEvent evt) {
    }

    private void tfCodFornecedorFiltroFocusLost(java.awt.event.FocusEvent evt) {
        // Both an empty code and "0" mean no supplier filter.
        if (!"".equals(tfCodFornecedorFiltro.getText()) && !"0".equals(tfCodFornecedorFiltro.getText())) {
            Pessoa pessoaFiltro = controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorFiltro.getText()), false);
            if (pessoaFiltro != null) {
                tfNomeFornecedorFiltro.setText(pessoaFiltro.getNomePessoa());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                // An unknown code is cleared, so the filter falls back to all suppliers.
                tfCodFornecedorFiltro.setText("");
                tfNomeFornecedorFiltro.setText("..::TODOS::..");
            }
        } else {
            tfNomeFornecedorFiltro.setText("..::TODOS::..");
        }
    }

    private void tfCodFornecedorFiltroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // As with products, a register request opens the person window instead of filling the
            // filter.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodFornecedorFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomeFornecedorFiltro.setText(dialogo.p.getNomePessoa());
            }
        }
    }

    private void btRemoverCotacaoActionPerformed(ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
        } else {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Os registros de cotação já adicionados a esse(s) item(ns) serão perdidos, deseja continuar ?", "Exclusão da Cotação", JOptionPane.YES_NO_OPTION);
            // Zero is the YES answer of the confirm dialog.
            if (retorno == 0) {
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    if (itReq.getNumeroCotacao() != null) {
                        // The number is kept before the item is cleared so the quotation can be
                        // checked afterwards.
                        Integer numCot = itReq.getNumeroCotacao(); //USADO PARA VALIDAR SE AINDA EXISTEM ITENS DE REQUISIÇÃO NA COTAÇÃO
                        ItensCotacao ic = new ItensCotacao();
                        ic.setItRequisicao(itReq);
                        List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
                        List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
                        try {
                            // Every supplier price row for this item is deleted before the item's
                            // quotation fields are cleared.
                            itens = controleItensCotacao.listar(ic, null, "");
                            for (ItensCotacao iten : itens) {
                                confirmarRemocao(controleItensCotacao.remover(iten));
                            }
                            itReq.setDataCotacao(null);
                            itReq.setNumeroCotacao(null);
                            itReq.setStatusCotacao(null);
                            itReq.setPessoaComprador(null);
                            itReq.setStatusItRequisicao("Autorizado");
                            // The item must be saved without its number before the lookup below,
                            // otherwise it would still count as part of the quotation.
                            String gravado = controleItensRequisicao.gravar(itReq);
                            if (!"Registro gravado com sucesso!".equals(gravado)) {
                                throw new Exception(gravado);
                            }
                            /* SE A COTAÇÃO NÃO TEM MAIS ITENS DE REQUISIÇÃO, REMOVE SEUS FORNECEDORES*/
                            ItensRequisicao itReq2 = new ItensRequisicao();
                            itReq2.setNumeroCotacao(numCot);
                            itensReq = controleItensRequisicao.listar(itReq2, false);
                            // When the last item leaves a quotation, its supplier records are
                            // deleted as well.
                            if (itensReq.isEmpty()) {
                                CotacaoFornecedor cotForn = new CotacaoFornecedor();
                                cotForn.setNumeroCotacao(numCot);
                                List<CotacaoFornecedor> listaCotForn = new ArrayList<CotacaoFornecedor>();
                                listaCotForn = controleCotacaoForne.listar(cotForn);
                                for (CotacaoFornecedor CotF : listaCotForn) {
                                    confirmarRemocao(controleCotacaoForne.removerCotacaoFornecedor(CotF));
                                }
                            }
                        } catch (Exception ex) {
                            // The first failure stops the removal; the table shows what is left.
                            carregarTabela();
                            JOptionPane.showMessageDialog(rootPane, ex.getMessage());
                            return;
                        }
                    }
                }
                carregarTabela();
                JOptionPane.showMessageDialog(rootPane, "Item(ns) removido(s) com sucesso!");
            }
        }
    }

    /** Throws the removal's message when it is not the success message. */
    private void confirmarRemocao(String resultado) throws Exception {
        if (!"Registro removido com sucesso!".equals(resultado)) {
            throw new Exception(resultado);
        }
    }

    private void btDefinirCompradorActionPerformed(ActionEvent evt) {
        // The number is read from the text box, which holds a number only while a quotation is
        // active.
        cotacaoAtiva = Integer.valueOf(tfCotacaoAtiva.getText());
        Pessoa comprador = null;
        if (cotacaoAtiva != null) {
            comprador = controlePessoa.selecionarPessoa(controleItensRequisicao.buscaComprador(cotacaoAtiva), false);
        }
        DL_ComboPessoa dialogo = new DL_ComboPessoa(null, true, "CB", false, comprador, "Comprador");
        dialogo.setLocationRelativeTo(this);
        dialogo.setVisible(true);
        if (dialogo.pessoa != null) {
            ItensRequisicao itReq = new ItensRequisicao();
            itReq.setNumeroCotacao(cotacaoAtiva);
            List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
            boolean gravou = false;
            String validacao;
            try
            {
                itens = controleItensRequisicao.listar(itReq, true);
                for (ItensRequisicao it : itens)
                {
                    // The chosen buyer is written to every item listed for the active quotation.
                    it.setPessoaComprador(dialogo.pessoa);
                    controleItensRequisicao.gravar(it);
                    gravou = true;
                }
                if (gravou)
                {
                    validacao = "Comprador definido com sucesso!";
                } else
                {
                    validacao = "Nenhum registro encontrado!";
                }
            } catch (Exception e)
            {
                validacao = "Ocorreu um erro ao definir o comprador!";
            }
            JOptionPane.showMessageDialog(rootPane, validacao);
            ativarTabela();
        }
    }

    private void btCotarPrecosActionPerformed(ActionEvent evt) {
        cotacaoAtiva = Integer.valueOf(tfCotacaoAtiva.getText());
        // Price quoting is only allowed once the quotation has a buyer whose person can be loaded.
        if (controlePessoa.selecionarPessoa(controleItensRequisicao.buscaComprador(cotacaoAtiva), false) != null) {
            // The same number is copied to the quotation fields shown on the other tabs.
            tfCotacaoAtiva3.setText(String.valueOf(cotacaoAtiva));
            tfCotacaoAtiva4.setText(String.valueOf(cotacaoAtiva));
            tfCotacaoAtiva5.setText(String.valueOf(cotacaoAtiva));
            ativarTabelaCotacaoProduto();
        } else {
            JOptionPane.showMessageDialog(rootPane, "Cotação sem comprador definido, defina o comprador para iniciar a cotação de preços!");
        }
    }

    private void btCancelarQtdActionPerformed(ActionEvent evt) {
        ativarTabelaCotacaoProduto();
    }

    private void btGravarQtdActionPerformed(ActionEvent evt) {
        String validacao = "";
        if (this.vfQtdProdutoNova.getDoubleValue() <= 0) {
            validacao += "..:: Informe o Quantidade ::..\n";
        }
        
        String msg = existeCotacao((UnidadeProduto) cbUnidadeProdutoAtual.getSelectedItem(), (UnidadeProduto) cbUnidadeProdutoNova.getSelectedItem());
        // existeCotacao returns "OK" when a conversion factor exists; any other text is the name
        // of the unit that lacks one. This line replaces the earlier message instead of appending
        // to it.
        if(!msg.equals("OK")){
        validacao = "Não foi encontrado fator de conversão entre a unidade original do produto e a unidade "+msg+"\n";}
        
        List<Double> testes = validaQtd(this.vfQtdProdutoAtual.getDoubleValue(), this.vfQtdProdutoNova.getDoubleValue(), (UnidadeProduto) cbUnidadeProdutoAtual.getSelectedItem(), (UnidadeProduto) cbUnidadeProdutoNova.getSelectedItem());            
        Double qtdNova_UnRequisicao = testes.get(0);
        Double qtdTOTAL_UnProd_Convertida = testes.get(1);
        Double qtdNova_UnProd_Convertida = testes.get(2);
        // validaQtd returns three values: index 0 is the quantity left on the original item in its
        // own unit, index 1 is the whole requisition quantity in product units, and index 2 is the
        // new quantity in product units. The part that stays is the difference.
        Double qtdAtual_UnProd_Convertida = qtdTOTAL_UnProd_Convertida - qtdNova_UnProd_Convertida;
        
        if("".equals(validacao)){
            // A negative remainder means the new quantity exceeds the requisition. A positive one
            // asks the user before splitting. Zero skips the question and still creates the new
            // item.
            if(qtdNova_UnRequisicao<0){
                validacao += "A nova quantidade informada não pode ser maior que a quantidade da requisição!";
            } else if(qtdNova_UnRequisicao>0){//o valor é menor do que o original
                int retorno = JOptionPane.showConfirmDialog(rootPane, 
                    "A nova quantidade informada é inferior a quantidade da requisição,\n"+
                    "portanto será criado um novo item. Deseja Continuar ?",
                    "Validação da Alteração da Quantidade do Produto", JOptionPane.YES_NO_OPTION);
                if (retorno != JOptionPane.YES_OPTION) {
                return;
                }
            } 
        }
        if("".equals(validacao)){
            Util.iniciaProcesso(this);
            // The original item keeps only the remainder, in its current unit. The new item
            // created below takes the entered quantity in the new unit.
            itensRequisicao.setQtdItRequisicao(qtdNova_UnRequisicao);
            itensRequisicao.setUnidade((UnidadeProduto) cbUnidadeProdutoAtual.getSelectedItem());
            controleItensRequisicao.gravar(itensRequisicao);
            
            /* CRIAR NOVO ITEM DA REQUISIÇÃO */
            ItensRequisicao novoItemReq = new ItensRequisicao();
            novoItemReq.setCodItRequisicao(null);
            novoItemReq.setDataCotacao(itensRequisicao.getDataCotacao());
            novoItemReq.setDataHoraAlterItRequisicao(new Date());
            novoItemReq.setDataHoraAltorItRequisicao(new Date());
            novoItemReq.setDataHoraRegItRequisicao(new Date());
            novoItemReq.setDescricaoDetalhadaItRequisicao(itensRequisicao.getDescricaoDetalhadaItRequisicao());
            novoItemReq.setNumeroCotacao(itensRequisicao.getNumeroCotacao());
            novoItemReq.setPessoaComprador(itensRequisicao.getPessoaComprador());
            novoItemReq.setProduto(itensRequisicao.getProduto());
            novoItemReq.setQtdItRequisicao(vfQtdProdutoNova.getDoubleValue());
            novoItemReq.setRequisicao(itensRequisicao.getRequisicao());
            novoItemReq.setStatusCotacao(itensRequisicao.getStatusCotacao());
            novoItemReq.setStatusItRequisicao(itensRequisicao.getStatusItRequisicao());
            novoItemReq.setUnidade((UnidadeProduto) cbUnidadeProdutoNova.getSelectedItem());
            novoItemReq.setUsuarioAlteracao(Util.getUsuario());
            novoItemReq.setUsuarioAltorizacao(itensRequisicao.getUsuarioAltorizacao());
            novoItemReq.setUsuarioRegistro(Util.getUsuario());
            novoItemReq = controleItensRequisicao.gravar(novoItemReq, false, this);
            
            // fatorAtual and fatorNova always add up to 1, because the current share is the total
            // minus the new share. Both divide by the converted total, so a total of zero gives
            // NaN.
            double fatorAtual = (qtdAtual_UnProd_Convertida/qtdTOTAL_UnProd_Convertida);
            double fatorNova = (qtdNova_UnProd_Convertida/qtdTOTAL_UnProd_Convertida);
            //duplicar Saidas Requisicao
            for(DestinoItensRequisicao dest: itensRequisicao.getDestinos()){
                DestinoItensRequisicao dd = new DestinoItensRequisicao();
                dd.setBem(dest.getBem());
                dd.setCentroCusto(dest.getCentroCusto());
                dd.setPessoa(dest.getPessoa());
                dd.setTipoDestItReq(dest.getTipoDestItReq());
                dd.setUnidadeEstoque(dest.getUnidadeEstoque());
                dd.setCodDestItReq(null);
                dd.setItensRequisicao(novoItemReq);
                // The new destination gets its share of the original quantity, converted into the
                // new unit by dividing by product units per new unit. Example: 48 units in total,
                // new quantity 2 boxes of 12 (24 units), so fatorNova is 0.5 and 0.5 × 48 / 12 = 2
                // boxes.
                dd.setQuantidadeDestItReq(fatorNova*dest.getQuantidadeDestItReq()/(qtdNova_UnProd_Convertida/vfQtdProdutoNova.getDoubleValue()));
                controleDestinoItensRequisicao.gravar(dd);
                //salvar a quantidade antiga no item anterior
                controleDestinoItensRequisicao = new ManterDestinoItensRequisicao();
                // This overwrites the original destination quantity, so it must come after the new
                // destination has read it above. With the example above, 48 becomes 24.
                dest.setQuantidadeDestItReq(fatorAtual*dest.getQuantidadeDestItReq());
                controleDestinoItensRequisicao.gravar(dest);
            }
            
            // buscando itens cotação do item da requisição
            ItensCotacao filtro = new ItensCotacao();
            filtro.setItRequisicao(itensRequisicao);
            try {
                // Only this quotation part is inside the try. The original item, the new item and
                // the destinations are already written by this point, and nothing here undoes
                // them.
                List<ItensCotacao> unidades = controleCotacao.listar(filtro, cotacaoAtiva, "");
                
                for (ItensCotacao itc : unidades) {
                    /* CRIAR NOVO ITEM DA COTACAO PARA O NOVO ITEM DA REQUISIÇÃO*/
                    ItensCotacao itCot = new ItensCotacao();
                    itCot.setItRequisicao(novoItemReq);
                    itCot.setPessoaFornecedor(itc.getPessoaFornecedor());
                    itCot.setUnidFornecedor(itc.getUnidFornecedor());
                    
                    // Prices stored per product unit are scaled to the new unit. Example: 1.50 per
                    // unit with 12 units per box gives 18.00 per box.
                    itCot.setPrecoUnit(itc.getPrecoUnit()*(qtdNova_UnProd_Convertida/vfQtdProdutoNova.getDoubleValue()));
                    itCot.setPrecoUnitAlt(itc.getPrecoUnitAlt()*(qtdNova_UnProd_Convertida/vfQtdProdutoNova.getDoubleValue()));
                    itCot.setValor((this.vfQtdProdutoNova.getDoubleValue())*itCot.getPrecoUnit());
                    itCot.setValorAlt((this.vfQtdProdutoNova.getDoubleValue())*itCot.getPrecoUnitAlt());
                    
                    itCot.setMoeda(itc.getMoeda());
                    itCot.setMoedaAlt(itc.getMoedaAlt());

                    itCot.setPercDesc(itc.getPercDesc());
                    itCot.setValorDesc(itc.getPercDesc() / 100 * itCot.getValor());

                    itCot.setPercIPI(itc.getPercIPI());
                    itCot.setValorIPI(itc.getPercIPI() / 100 * itCot.getValor());

                    // Freight is split by product-unit share. It reads the old row's freight
                    // before that row's own freight is reduced below, so this order must be kept.
                    itCot.setValorFrete(itc.getValorFrete()/qtdTOTAL_UnProd_Convertida*qtdNova_UnProd_Convertida);

                    itCot.setValorTotal(itCot.getValor() + itCot.getValorFrete() + itCot.getValorIPI() - itCot.getValorDesc());
                    itCot.setObsItCotacao(itc.getObsItCotacao());
                    itCot.setVencedor(false);

                    itCot.setEnviouEmail(false);
                    controleItensCotacao.gravar(itCot);
                    controleItensCotacao = new ManterItensCotacao();
                    
                    /*SALVANDO O ITEM ANTIGO DA COTAÇÃO COM A QUANTIDADE ANTERIOR*/
                    itc.setValor((qtdNova_UnRequisicao)*itc.getPrecoUnit());
                    itc.setValorAlt((qtdNova_UnRequisicao)*itc.getPrecoUnitAlt());

                    itc.setValorDesc(itc.getPercDesc() / 100 * itc.getValor());
                    itc.setValorIPI(itc.getPercIPI() / 100 * itc.getValor());

                    // This prorates by the share that stays. Because the two shares add up to 1,
                    // the old and new freight sum to the original freight.
                    itc.setValorFrete(itc.getValorFrete()/qtdTOTAL_UnProd_Convertida*qtdAtual_UnProd_Convertida);

                    itc.setValorTotal(itc.getValor() + itc.getValorFrete() + itc.getValorIPI() - itc.getValorDesc());
                    controleItensCotacao.gravar(itc);
                }
            } catch (Exception ex) {
                // The process state is closed before the message on both the failure and success
                // paths.
                Util.encerraProcesso();
                JOptionPane.showMessageDialog(rootPane, "Ocorreu um problema ao executar o procedimento!\n" + ex.toString());
                return;
            }
            Util.encerraProcesso();
            JOptionPane.showMessageDialog(rootPane, "Alteração realizada com sucesso!");
            ativarTabelaCotacaoProduto();
        }else{
           JOptionPane.showMessageDialog(rootPane, validacao); 
        }
    }

    private void btGravarQtdKeyPressed(KeyEvent evt) {
        // Key code 10 is Enter. The handler ignores its event, so null is passed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarQtdActionPerformed(null);
        }
    }

    private void btCancelarCotActionPerformed(ActionEvent evt) {
        /* DEFINIR QUAL A FORMA DE EXIBIÇÃO DA TABELA */
        if (tipoCotacao.equals("Produto")) {
            ativarTabelaCotacaoProduto();
        } else if (tipoCotacao.equals("Fornecedor")) {
            ativarTabelaCotacaoFornecedor();
        } else {
            ativarTabelaCotacaoProdutoxFornecedor();
        }
    }

    private void btGravarCotActionPerformed(ActionEvent evt) {
        String validacao = "";
        Boolean novoForn = false;
        // Problems are collected into one message, and nothing is saved unless the message stays
        // empty.
        if (cbProduto.getSelectedIndex() <= 0) {
            validacao += "..:: Informe o Produto ::..\n";
        }
        if ("".equals(tfCodFornecedorCot.getText())) {
            validacao += "..:: Informe o Fornecedor ::..\n";
            tfCodFornecedorCot.destacarErro(true);
        } else {
            tfCodFornecedorCot.destacarErro(false);
        }
        if (cbUnidFornecedorCot.getSelectedIndex() <= 0) {
            validacao += "..:: Selecione a Unidade do Fornecedor ::..\n";
        }
        if (vfValorPrincCot.getDoubleValue() <= 0) {
            validacao += "..:: Informe o valor ::..\n";
            vfPcoUnitPrincCot.destacarErro(true);
        } else {
            vfPcoUnitPrincCot.destacarErro(false);
        }
        if (vfValorAltCot.getDoubleValue() <= 0) {
            validacao += "..:: Informe o valor Alternativo ::..\n";
            vfPcoUnitAltCot.destacarErro(true);
        } else {
            vfPcoUnitAltCot.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // No loaded quotation row means this supplier is new for the item. That is what
            // triggers the extra rows below.
            if (this.itensCotacao == null) {
                this.itensCotacao = new ItensCotacao();
                novoForn = true;
            }
            this.itensCotacao.setItRequisicao(itensRequisicao);
            this.itensCotacao.setPessoaFornecedor(controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorCot.getText()), true));
            this.itensCotacao.setUnidFornecedor((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem());
            this.itensCotacao.setPrecoUnit(vfPcoUnitPrincCot.getDoubleValue());
            this.itensCotacao.setPrecoUnitAlt(vfPcoUnitAltCot.getDoubleValue());
            this.itensCotacao.setValor(vfValorPrincCot.getDoubleValue());
            this.itensCotacao.setValorAlt(vfValorAltCot.getDoubleValue());
            this.itensCotacao.setMoeda((Moeda) cbMoedaPrincCot.getSelectedItem());
            this.itensCotacao.setMoedaAlt((Moeda) cbMoedaAltCot.getSelectedItem());

            this.itensCotacao.setPercDesc(this.vfPercDescCot.getDoubleValue());
            this.itensCotacao.setValorDesc(this.vfValorDescCot.getDoubleValue());
            this.itensCotacao.setPercIPI(this.vfPercIPICot.getDoubleValue());
            this.itensCotacao.setValorIPI(this.vfValorIPICot.getDoubleValue());
            this.itensCotacao.setValorFrete(this.vfValorFreteCot.getDoubleValue());

            this.itensCotacao.setValorTotal(this.vfValorTotalCot.getDoubleValue());
            this.itensCotacao.setObsItCotacao(this.tpObsProdutoCot.getText());
            this.itensCotacao.setVencedor(false);
            // The message shown is whatever gravar returns.
            JOptionPane.showMessageDialog(this, controleItensCotacao.gravar(itensCotacao));

            // A newly added supplier gets a zero-valued quotation row on every other item of the
            // active quotation, plus a CotacaoFornecedor link. Failures here are only logged and
            // no message is shown.
            if (novoForn) {
                ItensRequisicao itReq = new ItensRequisicao();
                itReq.setNumeroCotacao(cotacaoAtiva);
                List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
                try {
                    itensReq = controleItensRequisicao.listar(itReq, false);
                    for (ItensRequisicao itR : itensReq) {
                        // The current item is skipped because its quotation row was just saved
                        // above.
                        if(!itR.equals(itensRequisicao)){
                        ItensCotacao itCot = new ItensCotacao();
                        itCot.setItRequisicao(itR);
                        itCot.setPessoaFornecedor(controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorCot.getText()), true));
                        itCot.setUnidFornecedor((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem());
                        itCot.setPrecoUnit(0.0);
                        itCot.setPrecoUnitAlt(0.0);
                        itCot.setValor(0.0);
                        itCot.setValorAlt(0.0);
                        itCot.setMoeda(moedaPadrao());
                        itCot.setMoedaAlt(moedaPadrao());

                        itCot.setPercDesc(0.0);
                        itCot.setValorDesc(0.0);
                        itCot.setPercIPI(0.0);
                        itCot.setValorIPI(0.0);
                        itCot.setValorFrete(0.0);

                        itCot.setValorTotal(0.0);
                        itCot.setObsItCotacao("");
                        itCot.setVencedor(false);
                        itCot.setEnviouEmail(false);
                        controleItensCotacao.gravar(itCot);
                        }
                    }
                    CotacaoFornecedor cotForn = new CotacaoFornecedor();
                    cotForn.setNumeroCotacao(cotacaoAtiva);
                    cotForn.setUnidFornecedor((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem());
                    cotForn.setPessoaEmpresa(Util.getUsuario().getPessoa());
                    controleCotacaoForne.gravar(cotForn);
                } catch (Exception ex) {
                    Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            limparCamposCotacao(tipoCotacao);
            // Only the product-by-supplier view is refreshed after saving.
            if ("ProdutoxFornecedor".equals(tipoCotacao)) {
                ativarTabelaCotacaoProdutoxFornecedor();
            }
        }
    }

    private void btGravarCotKeyPressed(KeyEvent evt) {
        // Key code 10 is Enter, and the event is not used by the handler.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarCotActionPerformed(null);
        }
    }

    private void tfCodFornecedorCotFocusLost(FocusEvent evt) {
        // Empty and "0" codes are ignored. Any other text must parse as a long or parseLong
        // throws.
        if (!"".equals(tfCodFornecedorCot.getText()) && !"0".equals(tfCodFornecedorCot.getText())) {
            //recuperar o nome do fornecedor
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorCot.getText()), true);
            if (pessoa != null) {
                tfNomeFornecedorCot.setText(pessoa.getNomePessoa());
                carregarComboUnidadeFornecedor();
                // The stored quotation is loaded only when a requisition item is set and a real
                // supplier unit is chosen. Index 0 is treated as no selection throughout.
                if (itensRequisicao != null && !"".equals(tfCodFornecedorCot.getText()) && cbUnidFornecedorCot.getSelectedIndex()>0) {
                    carregarDadosCotacao();
                }
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodFornecedorCot.setText("");
                tfCodFornecedorCot.requestFocusInWindow();
            }
        }
    }

    private void tfCodFornecedorCotKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_F2){ // F2
            DL_Pessoa dialogo = new DL_Pessoa(null,true, "Fornecedor", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // Choosing to register opens the Pessoa window instead of filling the fields.
            if (dialogo.cadastro) {
                Principal buscas = (Principal) Util.principal;
                buscas.buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodFornecedorCot.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomeFornecedorCot.setText(dialogo.p.getNomePessoa());
            }
        }
    }

    private void cbMoedaAltCotItemStateChanged(ItemEvent evt) {
        // buscaCotacao is unboxed here, so a null value throws. The alternative value is
        // recalculated only when there is a principal value and no stored row, no stored value, or
        // a different stored alternative currency.
        if (buscaCotacao 
                && this.vfValorPrincCot.getDoubleValue() > 0 
                && this.cbMoedaAltCot.getSelectedItem() != null 
                && (itensCotacao==null || itensCotacao.getValor()==null || !itensCotacao.getMoedaAlt().getCodMoeda().equals((Moeda) cbMoedaAltCot.getSelectedItem()))) 
            {
            /* Verifica se a moeda alternativa é diferente da moeda principal */
            ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
            if (!((Moeda) cbMoedaAltCot.getSelectedItem()).equals((Moeda) cbMoedaPrincCot.getSelectedItem())) {
                // A different currency is converted at the requisition's quotation date. The unit
                // price is the total divided by the requisition quantity, so a zero quantity gives
                // a non-finite value.
                this.vfValorAltCot.setDoubleValue(controleCotacaoMoeda.calcValorAlt((Moeda) cbMoedaAltCot.getSelectedItem(), vfValorPrincCot.getDoubleValue(), itensRequisicao.getDataCotacao()));
                vfPcoUnitAltCot.setDoubleValue(vfValorAltCot.getDoubleValue() / itensRequisicao.getQtdItRequisicao());
            } else {
                vfValorAltCot.setDoubleValue(vfValorPrincCot.getDoubleValue());
                vfPcoUnitAltCot.setDoubleValue(vfValorAltCot.getDoubleValue() / itensRequisicao.getQtdItRequisicao());
            }
            this.vfValorAltCotFocusLost(null);
        }
    }

    private void vfValorAltCotFocusLost(FocusEvent evt) {
        /* Calcula a cotação da moeda: valor principal dividido pelo valor alternativo */
        if (vfValorAltCot.getDoubleValue() > 0 && vfValorPrincCot.getDoubleValue() > 0) {
            // The rate is principal divided by alternative, rounded to 4 decimals through a string
            // round trip. Example: 500 / 100 gives 5.0000. Both values must be positive to avoid
            // dividing by zero.
            this.vfValorCotMoedaCot.setDoubleValue(Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(this.vfValorPrincCot.getDoubleValue() / this.vfValorAltCot.getDoubleValue())));
        }
    }

    private void vfPercDescCotFocusLost(FocusEvent evt) {
        if (vfValorPrincCot.getDoubleValue() > 0 && vfPercDescCot.getDoubleValue() > 0) {
            // Example: 200 × 5 / 100 gives a discount of 10.
            this.vfValorDescCot.setDoubleValue(this.vfValorPrincCot.getDoubleValue() * this.vfPercDescCot.getDoubleValue() / 100);
        }
        // A zero percentage clears the discount. A negative one leaves the previous discount in
        // place.
        if(vfPercDescCot.getDoubleValue() == 0){
            this.vfValorDescCot.setDoubleValue(0.00);
        }
        calculaValorTotal();
    }

    /**
     * Percent = discount × 100 / principal, for example 15 on 300 gives 5%. The principal > 0
     * guard avoids dividing by zero, and a zero discount resets the percent.
     */
    private void vfValorDescCotFocusLost(java.awt.event.FocusEvent evt) {

        if (vfValorPrincCot.getDoubleValue() > 0 && vfValorDescCot.getDoubleValue() > 0) {
            vfPercDescCot.setDoubleValue((((vfValorDescCot.getDoubleValue() * 100) / vfValorPrincCot.getDoubleValue())));
        }

        if (vfValorDescCot.getDoubleValue() == 0) {
            vfPercDescCot.setDoubleValue(0.0);
        }

        calculaValorTotal();

    }

    /**
     * IPI value = principal × percent / 100, for example 1000 at 10% gives 100. A zero percent
     * clears the value.
     */
    private void vfPercIPICotFocusLost(java.awt.event.FocusEvent evt) {
        if (vfValorPrincCot.getDoubleValue() > 0 && vfPercIPICot.getDoubleValue() > 0) {
            vfValorIPICot.setDoubleValue((vfValorPrincCot.getDoubleValue() * vfPercIPICot.getDoubleValue()) / 100);
        }

        if (vfPercIPICot.getDoubleValue() == 0) {
            vfValorIPICot.setDoubleValue(0.0);
        }

        calculaValorTotal();
    }

    /**
     * Inverse of the IPI percent rule: percent = value × 100 / principal, guarded against a zero
     * principal.
     */
    private void vfValorIPICotFocusLost(java.awt.event.FocusEvent evt) {

        if (vfValorPrincCot.getDoubleValue() > 0 && vfValorIPICot.getDoubleValue() > 0) {

            vfPercIPICot.setDoubleValue((vfValorIPICot.getDoubleValue() * 100) / vfValorPrincCot.getDoubleValue());
        }

        if (vfValorIPICot.getDoubleValue() == 0) {
            vfPercIPICot.setDoubleValue(0.0);
        }

        calculaValorTotal();

    }

    private void vfValorFreteCotFocusLost(java.awt.event.FocusEvent evt) {
        calculaValorTotal();
    }

    private void vfValorPrincCotFocusLost(java.awt.event.FocusEvent evt) {
        calculaValorTotal();
    }

    /**
     * Principal value = unit price × requested quantity, for example 2.50 × 40 = 100.00.
     * itensRequisicao must already be set from cbProduto. When both currencies match, the
     * alternative price mirrors the principal and its own total is recomputed.
     */
    private void vfPcoUnitPrincCotFocusLost(java.awt.event.FocusEvent evt) {
        if (vfPcoUnitPrincCot.getDoubleValue() > 0) {
            vfValorPrincCot.setDoubleValue(vfPcoUnitPrincCot.getDoubleValue() * itensRequisicao.getQtdItRequisicao());
            if (((Moeda) cbMoedaPrincCot.getSelectedItem()).equals((Moeda) cbMoedaAltCot.getSelectedItem())) {
                vfPcoUnitAltCot.setDoubleValue(vfPcoUnitPrincCot.getDoubleValue());
                vfPcoUnitAltCotFocusLost(evt);
            }
        } else {
            vfValorPrincCot.setDoubleValue(0.0);
        }

        calculaValorTotal();
    }

    private void vfPcoUnitAltCotFocusLost(java.awt.event.FocusEvent evt) {
        if (vfPcoUnitAltCot.getDoubleValue() > 0) {
            vfValorAltCot.setDoubleValue(vfPcoUnitAltCot.getDoubleValue() * itensRequisicao.getQtdItRequisicao());
            // Passes null, so vfValorAltCotFocusLost must not read its event.
            vfValorAltCotFocusLost(null);
        } else {
            vfValorAltCot.setDoubleValue(0.0);
        }
    }

    /**
     * Loads the stored quotation only when product, supplier code and a real unit (not index 0)
     * are all set.
     */
    private void cbUnidFornecedorCotItemStateChanged(java.awt.event.ItemEvent evt) {
        if (itensRequisicao != null && !"".equals(tfCodFornecedorCot.getText()) && cbUnidFornecedorCot.getSelectedIndex() > 0) {
            carregarDadosCotacao();
        }
    }

    private void btInserirFornecedorActionPerformed(java.awt.event.ActionEvent evt) {
        ativarFormularioFornecedor();
    }

    /**
     * itensRequisicao is cleared before the combos are reloaded. Because carregarDadosCotacao is
     * guarded on itensRequisicao, it does not run until a product is picked again.
     */
    private void btCotarPrecosFornActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbFornecedor.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.rootPane, "..:: Selecione um registro ::..");
        } else {
            itensCotacao = (ItensCotacao) ((GenericaTableModel) tbFornecedor.getModel()).getObject(linhaselecionada);
            itensRequisicao = null;
            buscaCotacao = false;
            carregarCombosFormulario();
            limparCamposCotacao("Todos");
            ativarFormularioCotacao("Fornecedor");
        }
    }

    /**
     * cotacaoForn is chosen by the active quotation and the supplier unit, and is the owner of the
     * parcels generated by algoritmoParcela.
     */
    private void btPrazosFornActionPerformed(java.awt.event.ActionEvent evt) {

        int linhaselecionada = tbFornecedor.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.rootPane, "..:: Selecione um registro ::..");
        } else {
            ItensCotacao itCot = (ItensCotacao) ((GenericaTableModel) tbFornecedor.getModel()).getObject(linhaselecionada);
            cotacaoForn = controleCotacaoForne.selecionar(cotacaoAtiva, itCot.getUnidFornecedor().getCodUnidPessoa());
            ativarTabelaParcelas();
        }
    }

    private void btCancelarFornActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaCotacaoFornecedor();
    }

    /**
     * Saves the supplier for the active quotation. It creates one zero-valued ItensCotacao per
     * requisition item, then one CotacaoFornecedor. Email is offered only after both are written,
     * so a failed email leaves the records in place.
     */
    private void btGravarFornActionPerformed(java.awt.event.ActionEvent evt) {

        String validacao = "";
        if ("".equals(tfCodFornecedorForn.getText())) {
            validacao += "..:: Informe o Fornecedor ::..\n";
            tfCodFornecedorForn.destacarErro(true);
        } else {
            tfCodFornecedorForn.destacarErro(false);
        }

        if (cbUnidFornecedorForn.getSelectedIndex() <= 0) {
            validacao += "..:: Selecione a Unidade do Fornecedor ::..\n";
        } else if (controleItensCotacao.selecionar(null, Long.parseLong(tfCodFornecedorForn.getText()), ((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()).getCodUnidPessoa(), cotacaoAtiva) != null) {
            validacao += "..:: Este fornecedor j\u00e1 foi adicionado a cota\u00e7\u00e3o ::..\n";
        }

        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(this.rootPane, validacao);
        } else {
            boolean enviaEmail = false;
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja enviar um Email para este Fornecedor, com os dados da cota\u00e7\u00e3o?", "Email da Cota\u00e7\u00e3o", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                enviaEmail = true;
            }
            ItensRequisicao itReq = new ItensRequisicao();
            itReq.setNumeroCotacao(cotacaoAtiva);
            List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
            try {
                itensReq = controleItensRequisicao.listar(itReq,false);
                for (ItensRequisicao itR : itensReq) {                    
                    ItensCotacao itCot = new ItensCotacao();
                    itCot.setItRequisicao(itR);                    
                    itCot.setPessoaFornecedor(controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorForn.getText()),true));
                    itCot.setUnidFornecedor(((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()));
                    itCot.setPrecoUnit(0.00);
                    itCot.setPrecoUnitAlt(0.00);
                    itCot.setValor(0.00);
                    itCot.setValorAlt(0.00);
                    itCot.setMoeda(moedaPadrao());
                    itCot.setMoedaAlt(moedaPadrao());
                    itCot.setPercDesc(0.00);
                    itCot.setValorDesc(0.00);
                    itCot.setPercIPI(0.00);
                    itCot.setValorIPI(0.00);
                    itCot.setValorFrete(0.00);
                    itCot.setValorTotal(0.00);
                    itCot.setObsItCotacao("");
                    itCot.setVencedor(false);
                    itCot.setEnviouEmail(false);
                    controleItensCotacao.gravar(itCot);
                }

                CotacaoFornecedor cotForn = new CotacaoFornecedor();
                cotForn.setNumeroCotacao(cotacaoAtiva);
                cotForn.setUnidFornecedor(((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()));
                cotForn.setPessoaEmpresa(Util.getUsuario().getPessoa());
                controleCotacaoForne.gravar(cotForn);
                JOptionPane.showMessageDialog(this, "Fornecedor gravado com sucesso!");

                if (enviaEmail) {
                    ParametrosEmpresa p = null;
                    // A failure to read the parameters is treated like missing parameters and
                    // reported through the message below.
                    try {
                        p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
                    } catch (Exception e) {
                    }

                    if (p == null || "".equals(p.getSmtpEmail()) || "".equals(p.getPortaSmtpEmail()) || "".equals(p.getEmailOrigem()) || "".equals(p.getSenhaEmail()) || "".equals(p.getTituloEmail()) || "".equals(p.getTextoEmail())) {
                        JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");
                    } else {
                        // Each exit from this point calls Util.encerraProcesso, to pair with this
                        // call.
                        Util.iniciaProcesso(this);
                        UnidadePessoa unidade = ((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem());
                        Pessoa fornecedor = ((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()).getPessoa();
                        String emails = "";
                        // The unit's own email takes precedence. The person's email is used only
                        // when the unit has none.
                        if (!"".equals(unidade.getEmailUnidPessoa())) {
                            emails = unidade.getEmailUnidPessoa();

                            if (!enviarEmail(unidade, emails)) {
                                Util.encerraProcesso();
                                // These early returns skip limparCamposFornecedor, so the form
                                // keeps its values after a failed send.
                                return;
                            }

                        } else {
                            if ("".equals(fornecedor.getEmailPessoa())) {
                                JOptionPane.showMessageDialog(this.rootPane, "Fornecedor " + fornecedor.getNomePessoa() + " (" + unidade.getNomeUnidPessoa() + ") n\u00e3o possui email cadastrado, verifique!");
                                Util.encerraProcesso();
                                return;
                            } else {
                                emails = fornecedor.getEmailPessoa();

                                if (!enviarEmail(unidade, emails)) {
                                    Util.encerraProcesso();
                                    return;
                                }

                            }
                        }
                        Util.encerraProcesso();
                    }

                }

            } catch (Exception ex) {
                Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Runs even after an exception in the try block, clearing the form whether or not the
            // records were saved.
            limparCamposFornecedor();
        }

    }

    /**
     * Removes the supplier's ItensCotacao of the active quotation first and its CotacaoFornecedor
     * afterwards. The first failure stops the removal and is shown instead of the success message.
     */
    private void btRemoverFornActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbFornecedor.getSelectedRow();

        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.rootPane, "..:: Selecione um registro ::..");
        } else {

            ItensCotacao itCot = (ItensCotacao) ((GenericaTableModel) tbFornecedor.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado?\nTodas as cota\u00e7\u00f5es realizadas para este fornecedor ser\u00e3o perdidas.", "Exclus\u00e3o do Fornecedor", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
                ItensCotacao ic = new ItensCotacao();
                ic.setPessoaFornecedor(itCot.getPessoaFornecedor());
                ic.setUnidFornecedor(itCot.getUnidFornecedor());
                try {
                    itens = controleItensCotacao.listar(ic, cotacaoAtiva, "");
                    for (ItensCotacao iten : itens) {
                        confirmarRemocao(controleItensCotacao.remover(iten));
                    }
                    CotacaoFornecedor cotacaoFornecedor = controleCotacaoForne.selecionar(cotacaoAtiva, itCot.getUnidFornecedor().getCodUnidPessoa());
                    confirmarRemocao(controleCotacaoForne.removerCotacaoFornecedor(cotacaoFornecedor));
                    JOptionPane.showMessageDialog(this, "Fornecedor removido com sucesso!");
                    carregarTabelaCotacaoFornecedores(cotacaoAtiva);
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(this, ex.getMessage());
                }
            }

        }
    }

    /**
     * An empty code and "0" are both ignored. An unknown code clears the field and returns focus
     * to it.
     */
    private void tfCodFornecedorFornFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodFornecedorForn.getText()) && !"0".equals(tfCodFornecedorForn.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorForn.getText()), true);
            if (pessoa != null) {
                tfNomeFornecedorForn.setText(pessoa.getNomePessoa());
                carregarComboUnidadeFornecedorAbaForn();
            } else {
                JOptionPane.showMessageDialog(this.rootPane, "Pessoa n\u00e3o encontrada!");
                tfCodFornecedorForn.setText("");
                tfCodFornecedorForn.requestFocusInWindow();
            }
        }

    }

    private void tfCodFornecedorFornKeyPressed(java.awt.event.KeyEvent evt) {
        // F2 opens the person picker. If the dialog asks for a new registration, the Pessoa window
        // opens instead of filling the fields.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, "Fornecedor", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) (Util.principal)).buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodFornecedorForn.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomeFornecedorForn.setText(dialogo.p.getNomePessoa());
                cbUnidFornecedorForn.requestFocus();
            }
        }
    }

    /**
     * Index 0 is the placeholder and clears the quotation fields. Any other entry supplies the
     * unit and quantity used by the price calculations.
     */
    private void cbProdutoItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cbProduto.getSelectedIndex() > 0) {
            itensRequisicao = (ItensRequisicao) cbProduto.getSelectedItem();
            cbProduto.getModel();
            cbUnidadeCot.setText(itensRequisicao.getUnidade().getMascaraUnid());
            vfQtdProdutoCot.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            if (itensRequisicao != null && !"".equals(tfCodFornecedorCot.getText()) && cbUnidFornecedorCot.getSelectedIndex() > 0) {
                carregarDadosCotacao();
            }
        } else if (cbProduto.getSelectedIndex() == 0) {
            limparCamposCotacao("");
        }
    }

    private void btGerarAutParcActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if ("".equals(tfFormula.getText())) {
            validacao += "Digite algo na f\u00f3rmula Primeiro! \n";
        }
        if (cbTipoBaixaFormula.getSelectedIndex() == 0) {
            validacao += "Selecione um Tipo de Baixa Primeiro! \n";
        }

        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(this.rootPane, validacao);
        } else {

// saida pode ser qualquer uma destas:
// 1 - dias da proxima parcela apartir da data base
// 2 - data exa da parcela     
            ParcelaCotacao parcCot = new ParcelaCotacao();
            parcCot.setCotacaoFornecedor(cotacaoForn);

            List<ParcelaCotacao> itens = new ArrayList();
            try {
                // If listing fails, itens stays empty, and the existing parcels are kept alongside
                // the new ones.
                itens = controleParcela.listar(parcCot);
            } catch (Exception ex) {
                Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
            }
            itens.size();
            if (!"".equals(validacao)) {
                JOptionPane.showMessageDialog(this.rootPane, validacao);
            } else {
                algoritmoParcela(tfFormula.getText().toUpperCase(), itens);
            }
        }

    }

    /**
     * Turns a space-separated formula into due dates and replaces every parcel in removerParcelas
     * with them. The caller upper-cases the text, so "3x" and "3f" reach here as "3X" and "3F".
     * Dates are kept as "yyyy/MM/dd" strings because that is the form the deprecated Date(String)
     * constructor parses back. For example, "30 60 90" gives today+30, today+60 and today+90,
     * saved as parcels 1 to 3.
     */
    public void algoritmoParcela(String comando, List<ParcelaCotacao> removerParcelas) {
        List<String> datas = new ArrayList();

        Date d = new Date();
        String[] q = comando.trim().split(" ");
        // d is the running base date. A date token sets it, and a plain number resets it to today
        // plus that many days. X and F tokens then advance it cumulatively from there, so "0 3F"
        // gives four dates: today and the same day in each of the next three months.
        for (int i = 0; i < q.length; i++) {
            if (q[i].contains("/")) {
                String data = q[i];
                d = new Date();

                // Fixed offsets require two-digit day and month, as in "01/01/2016". A date
                // written as "1/1/2016" would be cut at the wrong places.
                String dia = data.substring(0, 2);
                String mes = data.substring(3, 5);
                String ano = data.substring((6));

                String dataFormatada = ano + "/" + mes + "/" + dia;

                // Order changes from dd/MM/yyyy to yyyy/MM/dd, so the string can be parsed and the
                // following X or F tokens count from this date.
                d = new Date(dataFormatada);
                datas.add(dataFormatada);

            } else if (q[i].contains("X")) {
                //qtd x qtd x  =  |dia 30| 2x = dia 60
                int qtd = Integer.parseInt(q[i].trim().substring(0, q[i].trim().indexOf("X")));
                for (int j = 0; j < qtd; j++) {
                    d.setDate(d.getDate() + 30);
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");
                    datas.add(df2.format(d));
                }
            } else if (q[i].contains("F")) {
                int qtd = Integer.parseInt(q[i].trim().substring(0, q[i].trim().indexOf("F")));
                for (int j = 0; j < qtd; j++) {
                    //adiciona um mes
                    d.setMonth(d.getMonth() + 1);
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");
                    datas.add(df2.format(d));
                }
            } else {
                // Each plain number counts from today, not from the previous date, so "30 60"
                // means 30 and 60 days from today. A token that is not a number, including the
                // empty token left by a doubled space, throws NumberFormatException here before
                // any parcel is removed.
                int dias = Integer.parseInt(q[i]);
                d = new Date();
                d.setDate(d.getDate() + dias);
                new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");

                datas.add(df2.format(d));
            }
        }
        //remover parcelas
        int qtdParcelas = datas.size();
        // Old parcels are removed before new ones are written, so the numbering always restarts at
        // 1.
        for (int a = 0; a < removerParcelas.size(); a++) {
            controleParcela.removerParcelaCotacao(removerParcelas.get(a));
        }
        // Writes parcels 1 to n-1. The last parcel is written after the loop with number n, so
        // together they cover every entry of datas.
        for (int h = 0; h < qtdParcelas - 1; h++) {
            ParcelaCotacao pd = new ParcelaCotacao();
            Date da = new Date(datas.get(h));
            pd.setVencimentoParcela(da);
            pd.setNumeroParcela(h + 1);
            pd.setCotacaoFornecedor(cotacaoForn);
            pd.setTipobaixa((TipoBaixa) cbTipoBaixaFormula.getSelectedItem());
            controleParcela.gravar(pd);
        }
        ParcelaCotacao pd = new ParcelaCotacao();
        Date da = new Date(datas.get(qtdParcelas - 1));
        pd.setVencimentoParcela(da);
        pd.setNumeroParcela((qtdParcelas));
        pd.setCotacaoFornecedor(cotacaoForn);
        pd.setTipobaixa((TipoBaixa) cbTipoBaixaFormula.getSelectedItem());
        controleParcela.gravar(pd);
        carregarTabelaParcelas();
    }

    /**
     * Help text for the formula read by algoritmoParcela; keep the examples in step with its
     * parsing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String msg = "<html><b>*Regras:</b><br>" + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b><span style=\\\"color:#800000\\\">  30 60 90 </span> - 3 parcelas.<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  3x  \u2013 3 parcelas com primeiro vencimento 30 dias ap\u00f3s data atual.<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  3f  \u2013 3 parcelas com primeiro vencimento um m\u00eas ap\u00f3s o dia atual.<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  0\u00a0\u00a0\u00a03f  \u2013 primeiro vencimento hoje(0 dias) e mais 3 parcelas com dia fixo(3f).<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  01/01/2016\u00a0\u00a0\u00a03f  \u2013 primeiro vencimento 01/01/2016 e mais 3 parcelas com dia fixo(3f).<br></html>";

        JOptionPane.showMessageDialog(rootPane, msg);
    }

    private void btInserirParcelaActionPerformed(ActionEvent evt) {
        ativarTabelaParcelas();
        limparCamposParcela();
        // A null parcela tells btGravarParc to create a new record instead of updating the
        // selected one.
        parcela = null;
        habilitarApenasAba(1);
        ativarFormularioParcelas();
    }

    private void btAlterarParcelaActionPerformed(ActionEvent evt) {
        Integer linhaselecionada = tbParcelas.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected.
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.getRootPane(), "..:: Selecione um registro ::..");
        } else {
            //pegando todos os dados do objeto selecionado
            parcela = (ParcelaCotacao) ((GenericaTableModel) tbParcelas.getModel()).getObject(linhaselecionada);
            habilitarApenasAba(1);
            ativarFormularioParcelas();
        }

    }

    private void btRemoverParcelaActionPerformed(ActionEvent evt) {
        Integer linhaselecionada = tbParcelas.getSelectedRow();

        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.getRootPane(), "..:: Selecione um registro ::..");
        } else {

            parcela = (ParcelaCotacao) ((GenericaTableModel) tbParcelas.getModel()).getObject(linhaselecionada);
            String validacao = "";

            if ("".equals(validacao)) {
                int retorno = JOptionPane.showConfirmDialog(this.getRootPane(), "Deseja realmente excluir o registro selecionado ?"
                        + " Numero: " + parcela.getNumeroParcela() + ", Vencimento: " + parcela.getVencimentoParcelaFormatado(), "Exclusão da Parcela do Cotação", JOptionPane.YES_NO_OPTION);

                if (retorno == JOptionPane.YES_OPTION) {
                    JOptionPane.showMessageDialog(this.getRootPane(), controleParcela.removerParcelaCotacao(parcela));
                }
                // The table is reloaded whether or not the user confirmed the removal.
                carregarTabelaParcelas();
            } else {
                JOptionPane.showMessageDialog(this.getRootPane(), validacao, "Validação da Exclusão", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    private void btGravarParcActionPerformed(ActionEvent evt) {
        String validacao = "";

        if (dfVencParc.getDate() == null) {
            validacao += "..:: Informe a Data ::..\n";
            // Both checks run and their messages add up. When both fail, focus ends on the combo
            // box because it is requested last.
            dfVencParc.requestFocus();
        }

        // Index 0 is treated as no type of baixa chosen.
        if (cbTipoBaixa.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um tipo de Baixa ::..\n";
            cbTipoBaixa.requestFocus();
        }

        if ("".equals(validacao)) {

            if (parcela == null) {
                parcela = new ParcelaCotacao();
                // Only new parcels are numbered, as the current row count plus one. Example: with
                // 2 rows listed the new parcel is number 3. An edited parcel keeps its number.
                parcela.setNumeroParcela(tbParcelas.getRowCount() + 1);
            }
            // The supplier quotation is set again on every save, including edits.
            parcela.setCotacaoFornecedor(cotacaoForn);
            parcela.setVencimentoParcela(dfVencParc.getDate());
            parcela.setTipobaixa((TipoBaixa) cbTipoBaixa.getSelectedItem());
            controleParcela.gravar(parcela);
            carregarTabelaParcelas();
            habilitarApenasAba(-1);
            ativarTabelaParcelas();

        } else {
            JOptionPane.showMessageDialog(this.getRootPane(), validacao);
        }
    }

    private void btCancelarParcActionPerformed(ActionEvent evt) {
        habilitarApenasAba(-1);
        ativarTabelaParcelas();
    }

    private void btVoltarParcelaActionPerformed(ActionEvent evt) {
        // An empty value returns to the supplier table; any other value returns to the product x
        // supplier table.
        if ("".equals(chamadaTabelaParcelas)) {
            ativarTabelaCotacaoFornecedor();
        } else {
            ativarTabelaCotacaoProdutoxFornecedor();
        }
    }

    private void btGravarFornKeyPressed(KeyEvent evt) {
        // Key code 10 is KeyEvent.VK_ENTER, so Enter on the button acts like a click. A null event
        // is passed to the handler.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarFornActionPerformed(null);
        }
    }

    //duplo clique em uma linha da tabela PRINCIPAL
    private void tbPrincipalProdFornMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            cliqueTabela();
        }
    }

    private void tbPrincipalProdFornKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_V) {
            cliqueTabela();
        } else if (evt.getKeyCode() == KeyEvent.VK_F2) {
            cliqueTabelaCotar();
        }
    }

    private void btSelecMelPrecActionPerformed(ActionEvent evt) {
        marcaMelhores();
    }

    private void btGerarOCActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btGerarOCActionPerformed        
        Util.iniciaProcesso(this);
        // Reset on every run, so grouping only ever matches orders created by this click and never
        // those from an earlier one.
        compras = new ArrayList<OrdemCompra>();
        String dadosCompras = "";
        //verifica os itens que foram vencedores se tem uma otdem de compra
        if (!itensVencedores.isEmpty()) {
            for (ItensCotacao it : itensVencedores) {
                // Items already marked Realizada are skipped, so running again does not put them
                // on a second order. This string must match the one written once an item is
                // finished.
                if (!"Realizada".equals(it.getItRequisicao().getStatusCotacao())) {
                    //o fornecedor precisa ter prazos de pagamento cadastrados na cotacao
                    CotacaoFornecedor cFf = controleCotacaoForne.selecionar(cotacaoAtiva, it.getUnidFornecedor().getCodUnidPessoa());
                    // Passing this check also keeps the parcel counts divided by below above zero,
                    // since cF is fetched again later with the same two keys.
                    if (cFf != null && cFf.getParcelas() != null && !cFf.getParcelas().isEmpty()) {
                        //verifica se as ordens de compra foram criadas
                        if (!compras.isEmpty()) {
                            boolean gera = true;
                            for (OrdemCompra oc : compras) {
                                // Orders are grouped by supplier unit and the requisition's main
                                // cost center. A winning item that matches an order created
                                // earlier in this run is appended to it instead of starting a new
                                // order.
                                if (oc.getUnidPessoa().equals(it.getUnidFornecedor()) && oc.getCentroCusto().equals(it.getItRequisicao().getRequisicao().getCentroCustoPrinc())) {
                                    //caso as compras tenham sido geradas
                                    oc = controleOrdemCompra.selecionarOrdemCompra(oc);
                                    //cria e cadastra no banco o item de ordem de compra
                                    ItensOrdemCompra itOc = new ItensOrdemCompra();
                                    itOc.setOrdemCompra(oc);
                                    itOc.setPrecoUnitItOC(it.getPrecoUnit());
                                    itOc.setProduto(it.getItRequisicao().getProduto());
                                    itOc.setQtdItOC(it.getItRequisicao().getQtdItRequisicao());
                                    // The open balance starts equal to the full ordered quantity.
                                    itOc.setSaldoItOC(itOc.getQtdItOC());
                                    itOc.setUnidade(it.getItRequisicao().getUnidade());
                                    itOc.setValorFreteItOC(it.getValorFrete());
                                    itOc.setValorItOC(it.getValorTotal());
                                    itOc.setValorDescItOC(it.getValorDesc());
                                    itOc.setValorIPIItOC(it.getValorIPI());
                                    itOc.setItensCotacao(it);
                                    itOc.setPrecoUnitAlt(it.getPrecoUnitAlt());
                                    itOc.setValorAlt(it.getValorAlt());
                                    itOc.setMoedaAlt(it.getMoedaAlt());

                                    itOc = controleItensOrdemCompra.gravar(itOc, false, this);
                                    //adiciona o valor total dos itens na ordem 
                                    oc.setValorOC(oc.getValorOC() + itOc.getValorItOC());
                                    //salva a ordem de compra
                                    controleOrdemCompra.gravarOrdemCompra(oc, false, this);

                                    //cadastra os locais para os itens da ordem de compra
                                    for (DestinoItensRequisicao destReq : it.getItRequisicao().getDestinos()) {
                                        //cria o objeto
                                        DestinoItensOrdemCompra d = new DestinoItensOrdemCompra();
                                        //preenche seu conteudo
                                        d.setBem(destReq.getBem());
                                        d.setCentroCusto(destReq.getCentroCusto());
                                        d.setItensOrdemCompra(itOc);
                                        d.setPessoa(destReq.getPessoa());
                                        d.setQuantidadeDestItOC(destReq.getQuantidadeDestItReq());
                                        d.setTipoDestItOC(destReq.getTipoDestItReq());
                                        d.setUnidadeEstoque(destReq.getUnidadeEstoque());
                                        controleDestinoItensOrdemCompra.gravar(d);
                                    }
                                    oc = controleOrdemCompra.selecionarOrdemCompra(oc);
                                    //marca que item de requisicao foi cotado
                                    ItensRequisicao itReq = it.getItRequisicao();
                                    // Written only after the item and its destinations are saved;
                                    // this is the marker the skip check at the top of the loop
                                    // reads.
                                    itReq.setStatusCotacao("Realizada");
                                    controleItensRequisicao.gravar(itReq);
                                    //nao vai cadastrar uma nova ordem de compra
                                    gera = false;
                                    // Stops at the first matching order, so an item never lands on
                                    // two orders.
                                    break;
                                }
                            }

                            // gera stays true only when no order in compras matched both supplier
                            // unit and cost center.
                            if (gera) {//se houver o produto nnao foi gerou uma ordem de compra para este fornecedor
                                //cria o objeto de ordem de compra e salva no banco                            
                                OrdemCompra ordemCompra = new OrdemCompra();
                                ordemCompra.setDataRegistro(new Date());
                                ordemCompra.setUsuarioRegistro(Util.getUsuario());
                                ordemCompra.setValorOC(0d);
                                ordemCompra.setPessoaEmp(Util.getUsuario().getPessoa());
                                //empresa destino - a empresa que esta solicitando os produtos
                                ordemCompra.setUnidPessoaEmp(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc());
                                ordemCompra.setDataOC(new Date());
                                //fornexecedor - que esta faznedo o envio dos produtos
                                ordemCompra.setPessoa(it.getPessoaFornecedor());
                                ordemCompra.setUnidPessoa(it.getUnidFornecedor());
                                ordemCompra.setObsOC(it.getItRequisicao().getRequisicao().getFinalidadeRequisicao());
                                ordemCompra.setDataAlteracao(new Date());
                                ordemCompra.setUsuarioAlteracao(Util.getUsuario());
                                //nao eh preciso
                                ordemCompra.setPedidoFornecedor("");
                                //busca o centro de custo da requisicao que gerou esta ordem de compra
                                ordemCompra.setCentroCusto(it.getItRequisicao().getRequisicao().getCentroCustoPrinc());
                                //busca o comprador que esta realizando a ordem de compra
                                ordemCompra.setPessoaComprador(it.getItRequisicao().getPessoaComprador());
                                //busca o numero da cotacacao
                                ordemCompra.setNumeroCotacao(cotacaoAtiva);
                                //seta que nao foi rateado as parcelas
                                ordemCompra.setRatearParcelas(false);
                                // The order is saved before its item so the item can reference the
                                // returned instance. valorOC starts at 0 and is set to the first
                                // item's total after the item is saved.
                                ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                                //cadastra o item da ordem de compra
                                ItensOrdemCompra itOc = new ItensOrdemCompra();
                                itOc.setOrdemCompra(ordemCompra);
                                itOc.setPrecoUnitItOC(it.getPrecoUnit());
                                itOc.setProduto(it.getItRequisicao().getProduto());
                                itOc.setQtdItOC(it.getItRequisicao().getQtdItRequisicao());
                                itOc.setSaldoItOC(itOc.getQtdItOC());
                                itOc.setUnidade(it.getItRequisicao().getUnidade());
                                itOc.setValorFreteItOC(it.getValorFrete());
                                itOc.setValorItOC(it.getValorTotal());
                                itOc.setValorDescItOC(it.getValorDesc());
                                itOc.setValorIPIItOC(it.getValorIPI());
                                itOc.setItensCotacao(it);
                                itOc.setPrecoUnitAlt(it.getPrecoUnitAlt());
                                itOc.setValorAlt(it.getValorAlt());
                                itOc.setMoedaAlt(it.getMoedaAlt());

                                itOc = controleItensOrdemCompra.gravar(itOc, false, this);
                                //adiciona o valor total dos itens na ordem 
                                ordemCompra.setValorOC(itOc.getValorItOC());
                                //salva a ordem de compra
                                ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                                // Only newly created orders are listed. Items appended to an
                                // existing order add no line.
                                dadosCompras += ordemCompra.getNumeroOC() + " - " + ordemCompra.getPessoa().getNomePessoa() + " (" + ordemCompra.getUnidPessoa().getiEUnidPessoa() + ")\n";

                                //cadastra os locais para os itens da ordem de compra
                                for (DestinoItensRequisicao destReq : it.getItRequisicao().getDestinos()) {
                                    //cria o objeto
                                    DestinoItensOrdemCompra d = new DestinoItensOrdemCompra();
                                    //preenche seu conteudo
                                    d.setBem(destReq.getBem());
                                    d.setCentroCusto(destReq.getCentroCusto());
                                    d.setItensOrdemCompra(itOc);
                                    d.setPessoa(destReq.getPessoa());
                                    d.setQuantidadeDestItOC(destReq.getQuantidadeDestItReq());
                                    d.setTipoDestItOC(destReq.getTipoDestItReq());
                                    d.setUnidadeEstoque(destReq.getUnidadeEstoque());
                                    controleDestinoItensOrdemCompra.gravar(d);
                                }
                                CotacaoFornecedor cF = controleCotacaoForne.selecionar(cotacaoAtiva, it.getUnidFornecedor().getCodUnidPessoa());

                                //insere na ordem de compra as informacoes de prazo                        
                                for (ParcelaCotacao parcelaCot : cF.getParcelas()) {
                                    //copiar todas as novas informacoes de pagamento
                                    Double valorPrinc = it.getValorTotal() / cF.getParcelas().size();
                                    ParcelaOrdemCompra parc = new ParcelaOrdemCompra();
                                    parc.setNumeroParcela(parcelaCot.getNumeroParcela());
                                    parc.setOrdemCompra(ordemCompra);
                                    parc.setMoedaAltParcela(it.getMoedaAlt());
                                    parc.setMoedaPrincParcela(it.getMoeda());
                                    // The ratio of the alternate to the main unit price serves as
                                    // the exchange rate. Example: 5.0 over 2.5 gives 2.0, so a
                                    // parcel of 100 is 200 in the alternate currency. A zero
                                    // precoUnit yields Infinity or NaN here, not an exception.
                                    Double cotacaoAlt = it.getPrecoUnitAlt() / it.getPrecoUnit();
                                    parc.setSaldoAltParcela(cotacaoAlt * valorPrinc);
                                    parc.setValorAltParcela(cotacaoAlt * valorPrinc);
                                    parc.setValorPrincParcela(valorPrinc);
                                    parc.setVencimentoParcela(parcelaCot.getVencimentoParcela());
                                    parc.setBoletoParcela("");
                                    parc.setTipobaixa(parcelaCot.getTipobaixa());
                                    parc.setCotMoedaAlt(cotacaoAlt);

                                    controleParcelaOC.gravar(parc);
                                }

                                // Reloaded after the parcels are saved, so the instance kept in
                                // compras carries them into the rateio pass at the end.
                                ordemCompra = controleOrdemCompra.selecionarOrdemCompra(ordemCompra);
                                //adiciona esta ordem de compra na lista para manter a sequencia de compras
                                compras.add(ordemCompra);

                                //marca que este item da requisicao ja foi gerado uma compra com a flag de realizado na cotacao
                                ItensRequisicao itReq = it.getItRequisicao();
                                itReq.setStatusCotacao("Realizada");
                                controleItensRequisicao.gravar(itReq);
                            }

                        } else {//primeira compra que ira salvar
                            //cria o objeto de ordem de compra e salva no banco                            
                            OrdemCompra ordemCompra = new OrdemCompra();
                            ordemCompra.setDataRegistro(new Date());
                            ordemCompra.setUsuarioRegistro(Util.getUsuario());
                            ordemCompra.setValorOC(0d);
                            ordemCompra.setPessoaEmp(Util.getUsuario().getPessoa());
                            //empresa destino - a empresa que esta solicitando os produtos
                            ordemCompra.setUnidPessoaEmp(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc());
                            ordemCompra.setDataOC(new Date());
                            //fornexecedor - que esta faznedo o envio dos produtos
                            ordemCompra.setPessoa(it.getPessoaFornecedor());
                            ordemCompra.setUnidPessoa(it.getUnidFornecedor());
                            ordemCompra.setObsOC(it.getItRequisicao().getRequisicao().getFinalidadeRequisicao());
                            ordemCompra.setDataAlteracao(new Date());
                            ordemCompra.setUsuarioAlteracao(Util.getUsuario());
                            //nao eh preciso
                            ordemCompra.setPedidoFornecedor("");
                            //busca o centro de custo da requisicao que gerou esta ordem de compra
                            ordemCompra.setCentroCusto(it.getItRequisicao().getRequisicao().getCentroCustoPrinc());
                            //busca o comprador que esta realizando a ordem de compra
                            ordemCompra.setPessoaComprador(it.getItRequisicao().getPessoaComprador());
                            //busca o numero da cotacacao
                            ordemCompra.setNumeroCotacao(cotacaoAtiva);
                            //seta que nao foi rateado as parcelas
                            ordemCompra.setRatearParcelas(false);
                            ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                            //cadastra o item da ordem de compra
                            ItensOrdemCompra itOc = new ItensOrdemCompra();
                            itOc.setOrdemCompra(ordemCompra);
                            itOc.setPrecoUnitItOC(it.getPrecoUnit());
                            itOc.setProduto(it.getItRequisicao().getProduto());
                            itOc.setQtdItOC(it.getItRequisicao().getQtdItRequisicao());
                            itOc.setSaldoItOC(itOc.getQtdItOC());
                            itOc.setUnidade(it.getItRequisicao().getUnidade());
                            itOc.setValorFreteItOC(it.getValorFrete());
                            itOc.setValorItOC(it.getValorTotal());
                            itOc.setValorDescItOC(it.getValorDesc());
                            itOc.setValorIPIItOC(it.getValorIPI());
                            itOc.setItensCotacao(it);
                            itOc.setPrecoUnitAlt(it.getPrecoUnitAlt());
                            itOc.setValorAlt(it.getValorAlt());
                            itOc.setMoedaAlt(it.getMoedaAlt());

                            itOc = controleItensOrdemCompra.gravar(itOc, false, this);
                            //adiciona o valor total dos itens na ordem 
                            ordemCompra.setValorOC(itOc.getValorItOC());
                            //salva a ordem de compra
                            ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                            dadosCompras += ordemCompra.getNumeroOC() + " - " + ordemCompra.getPessoa().getNomePessoa() + " (" + ordemCompra.getUnidPessoa().getiEUnidPessoa() + ")\n";

                            //cadastra os locais para os itens da ordem de compra
                            for (DestinoItensRequisicao destReq : it.getItRequisicao().getDestinos()) {
                                //cria o objeto
                                DestinoItensOrdemCompra d = new DestinoItensOrdemCompra();
                                //preenche seu conteudo
                                d.setBem(destReq.getBem());
                                d.setCentroCusto(destReq.getCentroCusto());
                                d.setItensOrdemCompra(itOc);
                                d.setPessoa(destReq.getPessoa());
                                d.setQuantidadeDestItOC(destReq.getQuantidadeDestItReq());
                                d.setTipoDestItOC(destReq.getTipoDestItReq());
                                d.setUnidadeEstoque(destReq.getUnidadeEstoque());
                                controleDestinoItensOrdemCompra.gravar(d);
                            }
                            CotacaoFornecedor cF = controleCotacaoForne.selecionar(cotacaoAtiva, it.getUnidFornecedor().getCodUnidPessoa());

                            //insere na ordem de compra as informacoes de prazo                        
                            for (ParcelaCotacao parcelaCot : cF.getParcelas()) {
                                //copiar todas as novas informacoes de pagamento
                                Double valorPrinc = it.getValorTotal() / cF.getParcelas().size();
                                ParcelaOrdemCompra parc = new ParcelaOrdemCompra();
                                parc.setNumeroParcela(parcelaCot.getNumeroParcela());
                                parc.setOrdemCompra(ordemCompra);
                                parc.setMoedaAltParcela(it.getMoedaAlt());
                                parc.setMoedaPrincParcela(it.getMoeda());
                                Double cotacaoAlt = it.getPrecoUnitAlt() / it.getPrecoUnit();
                                parc.setSaldoAltParcela(cotacaoAlt * valorPrinc);
                                parc.setValorAltParcela(cotacaoAlt * valorPrinc);
                                parc.setValorPrincParcela(valorPrinc);
                                parc.setVencimentoParcela(parcelaCot.getVencimentoParcela());
                                parc.setBoletoParcela("");
                                parc.setTipobaixa(parcelaCot.getTipobaixa());
                                parc.setCotMoedaAlt(cotacaoAlt);

                                controleParcelaOC.gravar(parc);
                            }

                            // Reloaded after the parcels are saved, so the instance kept in
                            // compras carries them into the rateio pass at the end.
                            ordemCompra = controleOrdemCompra.selecionarOrdemCompra(ordemCompra);
                            //adiciona esta ordem de compra na lista para manter a sequencia de compras
                            compras.add(ordemCompra);
                            //marca que este item da requisicao ja foi gerado uma compra com a flag de realizado na cotacao
                            ItensRequisicao itReq = it.getItRequisicao();
                            itReq.setStatusCotacao("Realizada");
                            controleItensRequisicao.gravar(itReq);
                        }
                    } else {
                        JOptionPane.showMessageDialog(this.getRootPane(), "Não foram encontrados PRAZOS para o fornecedor "
                                + it.getUnidFornecedor().getPessoa().getNomePessoa() + " ("
                                + it.getUnidFornecedor().getiEUnidPessoa() + "), verifique! ");
                        // Stops the whole run. Orders already created for earlier items stay saved
                        // and marked Realizada, but the rateio pass and the table reloads below
                        // are skipped. encerraProcesso has to run on this path too, to pair with
                        // iniciaProcesso.
                        Util.encerraProcesso();
                        return;
                    }
                }
            }
            if (!compras.isEmpty()) {
                for (OrdemCompra oc : compras) {
                    for (ParcelaOrdemCompra p : oc.getParcelas()) {
                        // Each order is reloaded here because the instances in compras can be
                        // stale. Reassigning oc inside the item loop never replaces the list
                        // entry, so only a fresh copy has a valorOC that includes every item
                        // appended later. The outer loop still walks the parcel list of the
                        // instance held in compras.
                        oc = controleOrdemCompra.selecionarOrdemCompra(oc);
                        //pega o valor parcial
                        Double valorRateio = oc.getValorOC() / oc.getParcelas().size();
                        //aplicar um rateio entre os itens da parcela
                        p.setValorPrincParcela(valorRateio);
                        // The alternate-currency rate stored on each parcel came from the first
                        // item of the order, yet here it is applied to the total of all its items.
                        p.setValorAltParcela(p.getCotMoedaAlt() * valorRateio);
                        p.setSaldoAltParcela(p.getValorAltParcela());
                        controleParcelaOC.gravar(p);
                    }
                }

                // The count covers orders created in this run, not items.
                JOptionPane.showMessageDialog(this.getRootPane(), "Foram geradas " + compras.size() + " Ordem(ns) de Compra(s):\n" + dadosCompras);
                //chama a janela da ordem de compra
                ((Principal) Util.principal).buscarJanelaAtalho("Ordem de Compra (OC)", "bt");
            } else {
                // Reached only when every winning item was already Realizada, since a supplier
                // without parcels returns earlier.
                JOptionPane.showMessageDialog(this.getRootPane(), "Não existe nenhum item disponivel para ser gerada a Ordem de Compra");
            }
        } else {
            JOptionPane.showMessageDialog(this.getRootPane(), "Não existe nenhum item selecionado para ser gerada a Ordem de Compra");
        }
        //atualiza as tabelas
        carregarTabelaCotacaoProdutos(cotacaoAtiva);
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
        //verifica
        verificaSituacao();
        Util.encerraProcesso();
        carregarTabelaProfForn();
    }//GEN-LAST:event_btGerarOCActionPerformed


    private void jTabbedPane3MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTabbedPane3MousePressed
        if (jTabbedPane3.getSelectedIndex() == 2) {
            carregarTabelaProfForn();
        } else {
            if (jTabbedPane2.getSelectedIndex() == 0 && jTabbedPane4.getSelectedIndex() == 0
                    && jTabbedPane5.getSelectedIndex() == 0 && jTabbedPane6.getSelectedIndex() == 0) {

                // Shrinks the frame only when every inner tab pane is back on its first tab; if
                // any is still on a form, the size set by that form stays.
                this.setSize(wOriginal - 150, hOriginal - 100);

            }
        }
    }//GEN-LAST:event_jTabbedPane3MousePressed

    private void btEnviaEmailActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEnviaEmailActionPerformed
        int[] linhas = tbFornecedor.getSelectedRows();
        ParametrosEmpresa p = null;
        // getSelectedRows returns an empty array when nothing is selected.
        if (linhas.length <= 0) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um ou mais registros ::..");
        } else {
            try {
                // A failure here is ignored; p stays null and the user gets the "Email Cotacao"
                // parameters message instead.
                p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
            } catch (Exception e) {
                //faz nada;
            }
            // Only empty strings are rejected here; "".equals is false for null, so a null
            // parameter passes this check.
            if (p != null && !"".equals(p.getSmtpEmail()) && !"".equals(p.getPortaSmtpEmail()) && !"".equals(p.getEmailOrigem()) && !"".equals(p.getSenhaEmail()) && !"".equals(p.getTituloEmail()) && !"".equals(p.getTextoEmail())) {
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Confirmar envio de Email para os Fornecedores selecionados?", "Email - Ordem de Compra", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    Util.iniciaProcesso(this);
                    String emails = "";
                    int qtdEmails = 0;
                    // The unit's email is preferred and the supplier's own email is the fallback.
                    // A failed send stops the loop and returns with no count message. A supplier
                    // with no email also stops the loop, but the count of emails already sent is
                    // still shown.
                    for (int i = 0; i < linhas.length; i++) {
                        ItensCotacao itCot = ((GenericaTableModel<ItensCotacao>) tbFornecedor.getModel()).getObject(linhas[i]);
                        if (!"".equals(itCot.getUnidFornecedor().getEmailUnidPessoa())) {
                            emails = itCot.getUnidFornecedor().getEmailUnidPessoa();
                            if (enviarEmail(itCot.getUnidFornecedor(), emails)) {
                                qtdEmails++;
                            } else {
                                Util.encerraProcesso();
                                return;
                            }
                        } else {
                            if (!"".equals(itCot.getPessoaFornecedor().getEmailPessoa())) {
                                emails = itCot.getPessoaFornecedor().getEmailPessoa();
                                if (enviarEmail(itCot.getUnidFornecedor(), emails)) {
                                    qtdEmails++;
                                } else {
                                    Util.encerraProcesso();
                                    return;
                                }
                            } else {
                                JOptionPane.showMessageDialog(rootPane, "Fornecedor " + itCot.getPessoaFornecedor().getNomePessoa() + " (" + itCot.getUnidFornecedor().getNomeUnidPessoa() + ") não possui email cadastrado, verifique!");
                                Util.encerraProcesso();
                                // interrompe o envio no primeiro fornecedor sem email
                                break;
                            }
                        }
                    }
                    Util.encerraProcesso();
                    if (qtdEmails == 1) {
                        JOptionPane.showMessageDialog(rootPane, "Foi enviado 1 Email");
                    } else if (qtdEmails > 1) {
                        JOptionPane.showMessageDialog(rootPane, "Foram enviados " + qtdEmails + " Emails");
                    } else {
                        JOptionPane.showMessageDialog(rootPane, "Nenhum Email foi enviado!");
                    }
                }

            } else {
                JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");
            }
        }
        // Reloads the supplier table on every path except the two early returns after a failed
        // send.
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
    }//GEN-LAST:event_btEnviaEmailActionPerformed

    private void btImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimir1ActionPerformed
        List<String> cabecalho = new ArrayList();
        for (int c = 0; c < tbHeaderProdForn.getColumnCount(); c++) {
            cabecalho.add(tbHeaderProdForn.getColumnName(c));
        }
        // Pads the header list up to 15 entries. A header of 5 names grows to 15; one with 15 or
        // more names is left as is.
        for (int j = 0; j < 16; j++) {
            if (cabecalho.size() < j) {
                cabecalho.add("");
            }
        }

        ModelRelatorioGenerico rel = new ModelRelatorioGenerico();
        List<ModelRelatorioGenerico> lista = new ArrayList();
        for (int i = 0; i < tbPrincipalProdForn.getRowCount(); i++) {
            rel = new ModelRelatorioGenerico();
            List<String> colunas = new ArrayList();
            List<String> linhas = new ArrayList();

            // The first report column comes from the fixed column of fct, which is kept apart from
            // tbPrincipalProdForn.
            colunas.add(fct.getFixedTable().getColumnName(0));
            linhas.add(fct.getFixedTable().getValueAt(i, 0).toString());

            Boolean atendido = false;
            for (int c = 0; c < tbPrincipalProdForn.getColumnCount(); c++) {
                colunas.add(tbPrincipalProdForn.getColumnName(c));
                String linha = tbPrincipalProdForn.getValueAt(i, c).toString();

                // A cell that is both winner and attended gets "(V) " twice.
                if (verificaVencedor(i, c)) {
                    linha = "(V) " + linha;
                }

                if (verificaAtendido(i, c)) {
                    linha = "(V) " + linha;
                    atendido = true;
                } else if (verificaBarato(i, c + 1)) {
                    linha = "<html><u><b><span style=\"color:#228B22\">" + linha + "</span></u></b></html>";
                }
                // atendido stays set for the rest of the row, so column 9 shows "Atendido" only if
                // an attended cell was found at or before it.
                if (c == 9 && atendido) {
                    linhas.add("Atendido");
                } else {
                    linhas.add(linha);
                }
            }
            // Pads the row to 15 columns, the same as the header. A row padded at index 9 after an
            // attended cell gets "Atendido" in that slot.
            for (int j = 0; j < 16; j++) {
                if (colunas.size() < j) {
                    colunas.add("");
                    if (j == 9 && atendido) {
                        linhas.add("Atendido");
                    } else {
                        linhas.add("");
                    }
                }

            }

            rel.setColunas(colunas);
            rel.setDadosString(linhas);
            lista.add(rel);

        }

        ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();

        String logo = "";
        String empresa = ""; //pegando o nome da empresa a ser impresso no cabeçalho do relatório

        try {
            logo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getLogoEmpresa();
            empresa = Util.getUsuario().getPessoa().getNomePessoa(); //pegando o nome da empresa a ser impresso no cabeçalho do relatório
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The quote date in the report comes from the first row of tbProdutos.
        itensRequisicao = ((GenericaTableModel<ItensRequisicao>) tbProdutos.getModel()).getObject(0);

        Map parametros = new HashMap();
        parametros.put("CaminhoLogo", logo);
        parametros.put("Empresa", empresa);
        parametros.put("NumeroCotacao", cotacaoAtiva);
        parametros.put("Cabecalho", cabecalho);
        parametros.put("Data", itensRequisicao.getDataCotacao());

        ControleRelatorios cr = new ControleRelatorios();
        cr.imprimirRelatorio(lista, "Cotacao", parametros);
    }//GEN-LAST:event_btImprimir1ActionPerformed

    private void btImprimirCotaçãoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirCotaçãoActionPerformed
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected.
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
        } else {
            ItensRequisicao it = ((GenericaTableModel<ItensRequisicao>) tbPrincipal.getModel()).getObject(linhaselecionada);
            // Items without a quote number cannot be printed. Listing by the number alone collects
            // every item of that quote.
            if (it.getNumeroCotacao() != null) {
                ItensRequisicao itReq = new ItensRequisicao();
                itReq.setNumeroCotacao(it.getNumeroCotacao());
                List<ItensRequisicao> itensReq = new ArrayList();
                try {
                    // If listing fails, the report is still printed with the empty list.
                    itensReq = controleItensRequisicao.listar(itReq, false);
                } catch (Exception ex) {
                    java.util.logging.Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
                }
                ControleRelatorios cr = new ControleRelatorios();

                ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
                String logo = "";
                try {
                    logo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getLogoEmpresa();
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }

                Map parametros = new HashMap();
                parametros.put("CaminhoLogo", logo);

                cr.imprimirRelatorio(itensReq, "FichaCotacao", parametros);
            } else {
                JOptionPane.showMessageDialog(rootPane, "Item selecionado não possui cotação!");
            }
        }
    }//GEN-LAST:event_btImprimirCotaçãoActionPerformed

    private void tbPrincipalProdFornKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbPrincipalProdFornKeyTyped
    }//GEN-LAST:event_tbPrincipalProdFornKeyTyped

    private void limparCamposCotacao(String tipo) {
        // tipo é "Produto", "Fornecedor", "Todos"

        if (tipo.equals("Produto")) {
            tfCodFornecedorCot.setText("");
            tfNomeFornecedorCot.setText("");
            cbUnidFornecedorCot.setSelectedIndex(0);
        } else if (tipo.equals("Fornecedor")) {
            cbProduto.setSelectedIndex(0);
        }

        if (tipo.equals("Todos")) {
            tfCodFornecedorCot.setText("");
            tfNomeFornecedorCot.setText("");
            cbUnidFornecedorCot.setSelectedIndex(0);
            cbProduto.setSelectedIndex(0);
        }

        vfQtdProdutoCot.setDoubleValue(0.0);
        cbUnidadeCot.setText("");
        vfPcoUnitPrincCot.setDoubleValue(0.0);
        vfPcoUnitPrincCot.destacarErro(false);
        vfValorPrincCot.setDoubleValue(0.0);
        vfPcoUnitAltCot.destacarErro(false);
        cbMoedaAltCot.setSelectedIndex(0);
        vfPcoUnitAltCot.setDoubleValue(0.0);
        vfValorAltCot.setDoubleValue(0.0);
        vfValorCotMoedaCot.setDoubleValue(0.0);
        vfPercDescCot.setDoubleValue(0.0);
        vfValorDescCot.setDoubleValue(0.0);
        vfPercIPICot.setDoubleValue(0.0);
        vfValorIPICot.setDoubleValue(0.0);
        vfValorFreteCot.setDoubleValue(0.0);
        vfValorTotalCot.setDoubleValue(0.0);
        tpObsProdutoCot.setText("");
    }

    private void limparCamposFornecedor() {
        tfCodFornecedorForn.setText("");
        tfNomeFornecedorForn.setText("");
        carregarComboUnidadeFornecedorAbaForn();
        cbUnidFornecedorForn.setSelectedIndex(0);
        tfCodFornecedorForn.requestFocus();
    }

    private void limparCamposParcela() {
        dfVencParc.setDate(new Date());
        cbTipoBaixa.setSelectedIndex(0);
    }

    /**
     * -1 enables all three tabs. Any other value disables them all and re-enables tab i, so i must
     * be 0 to 2.
     */
    private void habilitarApenasAba(int i) {
        if (i == -1) {
            jTabbedPane3.setEnabledAt(0, true);
            jTabbedPane3.setEnabledAt(1, true);
            jTabbedPane3.setEnabledAt(2, true);
        } else {
            jTabbedPane3.setEnabledAt(0, false);
            jTabbedPane3.setEnabledAt(1, false);
            jTabbedPane3.setEnabledAt(2, false);
            jTabbedPane3.setEnabledAt(i, true);
        }
    }

    /**
     * "Produto" locks the product and lets the supplier be chosen. "Fornecedor" does the reverse.
     * Any other value locks both and fills whatever is loaded.
     */
    public void ativarFormularioCotacao(String tipo) { // tipo "Produto", "Fornecedor"

        tipoCotacao = tipo;
        if (tipo.equals("Produto")) {

            cbProduto.setEnabled(false);
            tfCodFornecedorCot.setEnabled(true);
            cbUnidFornecedorCot.setEnabled(true);

            if (itensRequisicao != null) {
                cbProduto.setSelectedItem(itensRequisicao);
                cbUnidadeCot.setText(itensRequisicao.getUnidade().getMascaraUnid());
                vfQtdProdutoCot.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            }

        } else if (tipo.equals("Fornecedor")) {

            cbProduto.setEnabled(true);
            tfCodFornecedorCot.setEnabled(false);
            cbUnidFornecedorCot.setEnabled(false);

            if (itensCotacao != null) {
                tfCodFornecedorCot.setText(String.valueOf(itensCotacao.getPessoaFornecedor().getCodPessoa()));
                tfNomeFornecedorCot.setText(itensCotacao.getPessoaFornecedor().toString());
                // The focus-lost handler runs on the code just set, before the unit is selected in
                // cbUnidFornecedorCot.
                tfCodFornecedorCotFocusLost(null);
                cbUnidFornecedorCot.setSelectedItem(itensCotacao.getUnidFornecedor());
            }
            // Only this branch discards itensCotacao after filling the form; the other branches
            // keep it.
            itensCotacao = null;
        } else {
            cbProduto.setEnabled(false);
            tfCodFornecedorCot.setEnabled(false);
            cbUnidFornecedorCot.setEnabled(false);

            if (itensCotacao != null) {
                tfCodFornecedorCot.setText(String.valueOf(itensCotacao.getPessoaFornecedor().getCodPessoa()));
                tfNomeFornecedorCot.setText(itensCotacao.getPessoaFornecedor().toString());
                tfCodFornecedorCotFocusLost(null);
                cbUnidFornecedorCot.setSelectedItem(itensCotacao.getUnidFornecedor());
            }
            if (itensRequisicao != null) {
                cbProduto.setSelectedItem(itensRequisicao);
            }
        }

        // Runs after the branch fields are filled, for every tipo.
        carregaMoedaPadrao();

        jTabbedPane2.setSelectedIndex(1);
        habilitarApenasAba(1);
        // Each form shrinks the frame by its own fixed offsets from the original size.
        this.setSize(wOriginal - 255, hOriginal - 130);
        this.setTitle("IF_Cotacao_Formulario_CotarPrecos");

        // Set on every call, whatever tipo was given.
        buscaCotacao = true;

    }

    public void ativarFormularioAlteraQtdProduto() {

        // With no itensRequisicao, the quantity fields keep whatever they held before.
        if (itensRequisicao != null) {
            tfNomeProdutoFormQtd.setText(String.valueOf(itensRequisicao.getProduto().getNomeProduto()));
            vfQtdProdutoAtual.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            cbUnidadeProdutoAtual.setSelectedItem(itensRequisicao.getUnidade());
            vfQtdProdutoNova.setDoubleValue(0.0);
            cbUnidadeProdutoNova.setSelectedItem(itensRequisicao.getUnidade());
        }

        jTabbedPane4.setSelectedIndex(1);
        // The quantity form is reached from the first outer tab, so only that tab stays enabled.
        habilitarApenasAba(0);
        this.setSize(wOriginal - 420, hOriginal - 265);
        this.setTitle("IF_Cotacao_AlterarQuantidade");

    }

    public void ativarFormularioFornecedor() {

        // Clears the fields and reloads the unit combo before selecting its first entry. The code
        // field gets the focus.
        limparCamposFornecedor();
        jTabbedPane5.setSelectedIndex(1);
        this.setSize(wOriginal - 555, hOriginal - 265);
        habilitarApenasAba(1);
        this.setTitle("IF_Cotacao_InserirFornecedor");

    }

    public void ativarFormularioParcelas() {
        // With no parcela, the due date and payment type keep their current values. This form
        // leaves tab enabling unchanged.
        if (parcela != null) {
            dfVencParc.setDate(parcela.getVencimentoParcela());
            cbTipoBaixa.setSelectedItem(parcela.getTipobaixa());
        }

        jTabbedPane6.setSelectedIndex(1);
        this.setSize(wOriginal - 615, hOriginal - 320);
        this.setTitle("IF_Cotacao_FormularioParcelas");

    }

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
            Logger.getLogger("saa.view.IF_UnidadeEstoque").log(Level.SEVERE, null, ex);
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
            Logger.getLogger("saa.view.IF_UnidadeEstoque").log(Level.SEVERE, null, ex);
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
            Logger.getLogger("saa.view.IF_OrdemCompra").log(Level.SEVERE, null, ex);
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
                Logger.getLogger("saa.view.IF_OrdemCompra").log(Level.SEVERE, null, ex);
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
                Logger.getLogger("saa.view.IF_OrdemCompra").log(Level.SEVERE, null, ex);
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
            Logger.getLogger("saa.view.IF_OrdemCompra").log(Level.SEVERE, null, ex);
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
    
    
    /**
     * Every button is enabled first, so a cotação that is no longer fully realized gets them back.
     * They are disabled only when every item has status "Realizada".
     */
    private void verificaSituacao(){
        btAlterarQtdProd.setEnabled(true);
        btCotarPrecosProd.setEnabled(true);
        btInserirFornecedor.setEnabled(true);
        btRemoverForn.setEnabled(true);
        btCotarPrecosForn.setEnabled(true);
        btPrazosForn.setEnabled(true);
        btSelecMelPrec.setEnabled(true);
        btGerarOC.setEnabled(true);
        List<ItensCotacao> its = new ArrayList<ItensCotacao>();
        try{
          // A failed listing is ignored and leaves the list empty. It is then treated like a
          // cotação with no items.
          its = controleCotacao.listar(null, cotacaoAtiva, " Order by itRequisicao.produto");
            
        }catch (Exception e){
            
        }
        boolean bloqueia = true;
        if(!its.isEmpty()){
            for(ItensCotacao itc: its){
                if(!"Realizada".equals(itc.getItRequisicao().getStatusCotacao())){
                    bloqueia = false;
                    break;
                }
            }
            
        }else{
            // With no items, the buttons stay enabled.
            return;
        }
        // bloqueia a edição quando todos os itens já tiveram a cotação realizada
        if(bloqueia){
            btAlterarQtdProd.setEnabled(false);
            btCotarPrecosProd.setEnabled(false);
            btInserirFornecedor.setEnabled(false);
            btRemoverForn.setEnabled(false);
            btCotarPrecosForn.setEnabled(false);
            btPrazosForn.setEnabled(false);
            btSelecMelPrec.setEnabled(false);
            btGerarOC.setEnabled(false);

        }
        
    }
    
    public void ativarTabelaCotacaoProduto() {  
        try{
        tbPrincipalProdForn.setModel(new DefaultTableModel(new Vector(), 0));
        
        }catch(Exception e){
            System.out.println(e);
        }
        // fct stays null until carregarTabelaProfForn has built it once. Each reset has its own
        // try, so this failure does not skip the other resets.
        try{
        fct.getFixedTable().setModel(new DefaultTableModel(new Vector(), 0));
        
        }catch(Exception e){
            System.out.println(e);
        }
         try{
        tbHeaderProdForn.setModel(new DefaultTableModel(new Vector(), 0));
        
        }catch(Exception e){
            System.out.println(e);
        }
        // The tables are cleared before the lists are reloaded, so stale rows are never shown with
        // new data.
        habilitarApenasAba(-1);
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        jTabbedPane3.setSelectedIndex(0);
        jTabbedPane4.setSelectedIndex(0);
        jTabbedPane5.setSelectedIndex(0);
        jTabbedPane6.setSelectedIndex(0);
        this.setSize(wOriginal-150, hOriginal-100);
        this.setTitle("IF_Cotacao_CotarPrecos");
        carregarTabelaCotacaoProdutos(cotacaoAtiva);
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
        verificaSituacao();
        
    }

    public void ativarTabelaCotacaoFornecedor() {
        habilitarApenasAba(-1);
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        jTabbedPane3.setSelectedIndex(1);
        jTabbedPane5.setSelectedIndex(0);
        this.setSize(wOriginal-150, hOriginal-100);
        this.setTitle("IF_Cotacao_CotarPrecos");
        carregarTabelaCotacaoProdutos(cotacaoAtiva);
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
    }

    public void ativarTabelaCotacaoProdutoxFornecedor() {
        chamadaTabelaParcelas = "";
        habilitarApenasAba(-1);
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        jTabbedPane3.setSelectedIndex(2);
        jTabbedPane5.setSelectedIndex(0);
        this.setTitle("IF_Cotacao_CotarPrecos");
        // Selecting tab index 2 first lets the tab handler load the contents of that tab.
        jTabbedPane3MousePressed(null);
        verificaSituacao();
        
    }

    public void ativarTabelaParcelas() {
        jTabbedPane3.setSelectedIndex(1);
        carregaComboTipoBaixa();
        tfFormula.setText("");
        jTabbedPane5.setSelectedIndex(2);
        jTabbedPane6.setSelectedIndex(0);
        habilitarApenasAba(1);
        // The parcel view uses a smaller frame than the price views, which use width - 150 and
        // height - 100.
        this.setSize(wOriginal-565, hOriginal -136);
        this.setTitle("IF_Cotacao_Parcelas");
        carregarTabelaParcelas();
    }
    private String existeCotacao(UnidadeProduto unidAtual, UnidadeProduto unidNova) {
        ManterConversaoUnidade controleConversaoUnidade = new ManterConversaoUnidade();        
        Boolean conversaoAtual = controleConversaoUnidade.existeConversao(itensRequisicao.getProduto().getUnidade(), unidAtual);
        Boolean conversaoNova = controleConversaoUnidade.existeConversao(itensRequisicao.getProduto().getUnidade(), unidNova);
        String retorno = "OK";
        if(!conversaoAtual){
            retorno = "Atual";
        }
        if(!conversaoNova){
            // When both conversions are missing, "Nova" is returned, because it is checked last.
            retorno = "Nova";
        }
    return retorno;
        
    }
    private List<Double> validaQtd(Double qtdAtual, Double qtdNova, UnidadeProduto unidAtual, UnidadeProduto unidNova) {
        
        List<Double> retorno = new ArrayList<>();
        ManterConversaoUnidade controleConversaoUnidade = new ManterConversaoUnidade();        
        Double fatorAtual = controleConversaoUnidade.buscarFatorConversao(itensRequisicao.getProduto(),unidAtual);
        Double qtdOriginalConvertida = qtdAtual* fatorAtual;
        Double fator = controleConversaoUnidade.buscarFatorConversao(itensRequisicao.getProduto(),unidNova);
        Double qtdNovaConvertida = qtdNova*fator;
        // Worked example: qtdAtual 2 with fatorAtual 12 gives 24, and qtdNova 1 with fator 6 gives
        // 6. The difference is then (24 - 6) / 12 = 1.5 in the current unit. A positive result
        // means the new quantity is smaller.
        Double diferenca = qtdOriginalConvertida - qtdNovaConvertida;
        // With Double arithmetic, a zero current factor yields Infinity or NaN here instead of
        // throwing.
        diferenca = diferenca/fatorAtual;
        retorno.add(diferenca);
        retorno.add(qtdOriginalConvertida );
        retorno.add(qtdNovaConvertida);
        
        // Result order is [difference in the current unit, current quantity converted, new
        // quantity converted].
        return retorno;
    }

    private void carregarDadosCotacao() {
        // Requires a numeric supplier code and a selected supplier unit. Otherwise parseLong or
        // the cast on the selected item fails before anything is loaded.
        itensCotacao = controleItensCotacao.selecionar(itensRequisicao.getCodItRequisicao(), Long.parseLong(tfCodFornecedorCot.getText()), ((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem()).getCodUnidPessoa(), cotacaoAtiva);
        if (itensCotacao != null) {
            if (itensCotacao.getValor() != null) {                
                    vfPcoUnitPrincCot.setDoubleValue(itensCotacao.getPrecoUnit());
                    vfValorPrincCot.setDoubleValue(itensCotacao.getValor());
                    cbMoedaAltCot.setSelectedItem(itensCotacao.getMoedaAlt());
                    vfPcoUnitAltCot.setDoubleValue(itensCotacao.getPrecoUnitAlt());
                    vfValorAltCot.setDoubleValue(itensCotacao.getValorAlt());
                    vfPercDescCot.setDoubleValue(itensCotacao.getPercDesc());
                    vfValorDescCot.setDoubleValue(itensCotacao.getValorDesc());
                    vfPercIPICot.setDoubleValue(itensCotacao.getPercIPI());
                    vfValorIPICot.setDoubleValue(itensCotacao.getValorIPI());
                    vfValorFreteCot.setDoubleValue(itensCotacao.getValorFrete());
                    // The focus-lost handlers are called with a null event, and only after every
                    // field is filled. Whatever they derive then sees the loaded values.
                    vfValorFreteCotFocusLost(null);
                    vfValorAltCotFocusLost(null);
                    tpObsProdutoCot.setText(itensCotacao.getObsItCotacao());
                    // false marks that the fields came from a stored quote. It is true when they
                    // were cleared for a new one.
                    calculaValor = false;
                                        
               
            } else {
                calculaValor = true;
                // With no stored value, the alternate currency starts equal to the main currency.
                cbMoedaAltCot.setSelectedItem(cbMoedaPrincCot.getSelectedItem());
                limparCamposCotacao("");
            }
        } else {
         calculaValor = true;
                cbMoedaAltCot.setSelectedItem(cbMoedaPrincCot.getSelectedItem());
                limparCamposCotacao("");
                   
        }

        
       
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // The custom look and feel is applied only when a look and feel named "Windows" is
                // installed.
                if("Windows".equals(info.getName())){
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        ManterUsuario usuarioControl = new ManterUsuario();
        // The user with code 1 is set before the frame is created.
        Util.setUsuario(usuarioControl.selecionarUsuario(new Long("1")));
        

        /* Cria e exibe o formulário*/
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                IF_Cotacao ife = new IF_Cotacao();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    private void calculaValorTotal() {
        // Total = principal - discount + IPI + freight. For example, 100 - 10 + 5 + 3 = 98.
        vfValorTotalCot.setDoubleValue((vfValorPrincCot.getDoubleValue() - vfValorDescCot.getDoubleValue() + vfValorIPICot.getDoubleValue() + vfValorFreteCot.getDoubleValue()));

    }

    public void carregarTabelaProfForn() {
        Integer numCotacao = cotacaoAtiva;
        Util.iniciaProcesso(this);
        itens = new ArrayList<ItensCotacao>();
        ItensRequisicao prodAnterior = new ItensRequisicao();
        try{
          // As in verificaSituacao, a failed listing is ignored and handled as an empty cotação.
          itens = controleCotacao.listar(null, numCotacao, " Order by itRequisicao");
            
        }catch (Exception e){
            
        }
        if(!itens.isEmpty()){
            
          
            produtos = new ArrayList<ItensRequisicao>();
            fornecedores = new ArrayList<UnidadePessoa>();
            itensVencedores = new ArrayList<ItensCotacao>();
            List<String[]> listaColunas = gerarColunas();
            List<Integer[]> linhaColuna = new ArrayList<Integer[]>();
            linhaColunaBarato = new ArrayList<Integer[]>();
            linhasAtendidas = new ArrayList<Integer>();
            String[] colunasHeader = listaColunas.get(0);
            tbHeaderProdForn.setModel(new DefaultTableModel(colunasHeader, 0));
            tbHeaderProdForn.getTableHeader().setPreferredSize(new Dimension(0, 55));
            tbHeaderProdForn.getTableHeader().setFont(new Font("SansSerif", Font.PLAIN, 9));
            tbHeaderProdForn.getTableHeader().setDefaultRenderer(new hendererArea(tbHeaderProdForn,fornecedores, cotacaoAtiva));
            tbHeaderProdForn.getColumnModel().getColumn(0).setResizable(false);
            // The widths 300 and 120 match the fixed column width and the main table's column
            // widths, so the header lines up with the cells.
            tbHeaderProdForn.getColumnModel().getColumn(0).setPreferredWidth(300);
            
            for (int i = 1; i < tbHeaderProdForn.getColumnCount(); i++) {                
                tbHeaderProdForn.getColumnModel().getColumn(i).setPreferredWidth(120);
                tbHeaderProdForn.getColumnModel().getColumn(i).setResizable(false);
            }
            String[] colunas = listaColunas.get(1);
              // Grouping only compares each item with the previous one, so it relies on the
              // listing being ordered by itRequisicao. Items of one product that are not adjacent
              // would create a second row for the same product.
              for (ItensCotacao it : itens) {
                  if(produtos.isEmpty()){
                      produtos.add(it.getItRequisicao());
                      prodAnterior = it.getItRequisicao();
                  }else{
                      if(!prodAnterior.equals(it.getItRequisicao())){
                      produtos.add(it.getItRequisicao());
                      prodAnterior = it.getItRequisicao();
                      }
                  }
              }
            // uma linha por produto mais sete linhas de totais
            List<Object[]> objs = new ArrayList<Object[]>();
            for (int i = 0; i < produtos.size() + 7; i++) {
                objs.add(carregaZero(colunas.length));
            }
            for (int i = 0; i < objs.size() - 7; i++) {
                objs.get(i)[0] = produtos.get(i).getDescHtml();
            }
            objs.get(objs.size() - 7)[0] = "______________________________________";
            
            objs.get(objs.size() - 6)[0] = "<html><b><span style=\"color:#0B0B61\">Valor<span></b></html>";
            objs.get(objs.size() - 5)[0] = "<html><b><span style=\"color:#228B22\">Descontos</span></b></html>";
            objs.get(objs.size() - 4)[0] = "<html><b><span style=\"color:#8A0808\">Acrescimos</span></b></html>";
            objs.get(objs.size() - 3)[0] = "<html><b><span style=\"color:#666666\">Total Cotado</span></b></html>";
            objs.get(objs.size() - 2)[0] = "______________________________________";
            objs.get(objs.size() - 1)[0] = "<html><b>Total Selecionado</b></html>";
            for (int i = 0; i < objs.size() - 7; i++) {
                Object[] linha = objs.get(i);
                Object[] linhaBranco = objs.get(objs.size() - 7);
                Object[] totalValor = objs.get(objs.size() - 6);
                Object[] totalDescontos = objs.get(objs.size() - 5);
                Object[] totalAcrescimos = objs.get(objs.size() - 4);
                Object[] totalLiquido = objs.get(objs.size() - 3);
                Object[] linhaBranco2 = objs.get(objs.size() - 2);
                Object[] totalSelecionado = objs.get(objs.size() - 1);              
                try {
                    linha[0] = produtos.get(i).getDescHtml();
                    ItensRequisicao produto = produtos.get(i);
                    Double barato = 0.0;
                    Integer[] lcb = new Integer[2];
                    for (ItensCotacao item : itens) {
                        if (item.getItRequisicao().equals(produto)) {
                            UnidadePessoa unid = item.getUnidFornecedor();
                            // Column index is the supplier's position in fornecedores plus one,
                            // because column 0 holds the product. The order of fornecedores must
                            // therefore match the order of the columns built by gerarColunas.
                            int indexColuna = 1;
                            for (UnidadePessoa unidade : fornecedores) {
                                if (unidade.equals(unid)) {
                                    if (item.getValorTotal() > 0) {
                                        // Only positive totals can be the cheapest, and zero in
                                        // barato means none has been found yet. On a tie, the
                                        // later item in the listing takes the cell.
                                        if (barato == 0) {
                                            barato = item.getValorTotal();
                                            lcb[0] = i;
                                            lcb[1] = indexColuna;
                                        } else if (item.getValorTotal() < barato) {
                                            barato = item.getValorTotal();
                                            lcb[0] = i;
                                            lcb[1] = indexColuna;
                                        } else if (item.getValorTotal().equals(barato)) {
                                            barato = item.getValorTotal();
                                            lcb[0] = i;
                                            lcb[1] = indexColuna;

                                        }
                                    }

                                    // Winning quotes are recorded by row and column for painting
                                    // and added to the Total Selecionado row of their column.
                                    if (item.getVencedor()) {                                       
                                        Integer[] g = new Integer[2];
                                        g[0] = i;
                                        g[1] = indexColuna;
                                        linhaColuna.add(g);
                                        itensVencedores.add(item);
                                        // Running totals are kept as formatted display text and
                                        // parsed back on every step. The initial cell value and
                                        // every formatted value must stay readable by this
                                        // conversion, or the sums break.
                                        Double totalSelecionadoD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalSelecionado[indexColuna].toString());
                                        totalSelecionado[indexColuna] = "<html><b>" + Util.convertDoubleEmString_Valor(item.getValorTotal() + totalSelecionadoD) + "</b></html>";
                                    }
                                    if ("Realizada".equals(item.getItRequisicao().getStatusCotacao())) {
                                        // A row is added once per matching quote, so the same row
                                        // index can appear several times in this list.
                                        linhasAtendidas.add(i);                                        
                                    }
                                    linha[indexColuna] = Util.convertDoubleEmString_Valor(item.getValorTotal());
                                    Double totalValorD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalValor[indexColuna].toString());
                                    totalValor[indexColuna] = "<html><b><span style=\"color:#0B0B61\">" + Util.convertDoubleEmString_Valor(item.getValor() + totalValorD) + "</span></b></html>";
                                    Double totalDescontoD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalDescontos[indexColuna].toString());
                                    totalDescontos[indexColuna] = "<html><b><span style=\"color:#228B22\">" + Util.convertDoubleEmString_Valor(item.getValorDesc() + totalDescontoD) + "</span></b></html>";
                                    Double totalAcrescimosD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalAcrescimos[indexColuna].toString());
                                    totalAcrescimos[indexColuna] = "<html><b><span style=\"color:#8A0808\">" + Util.convertDoubleEmString_Valor(item.getValorFrete() + item.getValorIPI() + totalAcrescimosD) + "</span></b></html>";
                                    Double totalLiquidoD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalLiquido[indexColuna].toString());
                                    totalLiquido[indexColuna] = "<html><b><span style=\"color:#666666\">" + Util.convertDoubleEmString_Valor(item.getValorTotal() + totalLiquidoD) + "</span></b></html>";
                                    linhaBranco[indexColuna] = "_______________";
                                    linhaBranco2[indexColuna] = "_______________";
                                    // An item is counted only in the first column whose supplier
                                    // matches.
                                    break;
                                }
                                indexColuna++;
                            }

                        }
                    }
                    
                        // lcb stays empty when no supplier quoted a positive total for the
                        // product, so that row gets no cheapest mark.
                        if (lcb[0] != null) {                              
                            linhaColunaBarato.add(lcb);
                        }
                    
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }   
      
            tbPrincipalProdForn.setModel(new TableModelFluxo(objs, colunas));
            //ajusta coluna da Tabela
            for (int i = 1; i < tbPrincipalProdForn.getColumnCount(); i++) {

                tbPrincipalProdForn.getColumnModel().getColumn(i).setPreferredWidth(120);
                tbPrincipalProdForn.getColumnModel().getColumn(i).setResizable(false);
            }
            Util.pintarTabelaCotacao(tbPrincipalProdForn, linhaColuna, linhaColunaBarato,linhasAtendidas,produtos,fornecedores,itens);
            //ajusta primeira coluna fixa da Tabela
            if(!fixarColuna){
                // The fixed-column table is created only on the first load with items. Later loads
                // readjust the existing one.
                fct = new FixedColumnTable(1, spPrincipal, 300);
                fixarColuna = true;
            }else{
                fct.ajustaFixedColumn(1, spPrincipal);
            }
            fct.getFixedTable().getColumnModel().getColumn(0).setCellRenderer(Util.alinhaDireita());
        //Justifica conteudo header itens cotacao
        ((DefaultTableCellRenderer) tbPrincipalProdForn.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
        //Justifica conteudo header produtos cotacao
        ((DefaultTableCellRenderer) fct.getFixedTable().getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        Util.pintarTabelaCotacaoFixed(fct.getFixedTable(), linhasAtendidas);
            
        }else{
            // With no items, the tables keep their previous contents and only these two buttons
            // are disabled.
            btSelecMelPrec.setEnabled(false);
            btGerarOC.setEnabled(false);
        }
        // This pairs with iniciaProcesso above. It is not in a finally, so an unchecked exception
        // in between skips it.
        Util.encerraProcesso();
        this.setSize(wOriginal-30, hOriginal-60);
        
    }
	// Builds the two header rows: supplier names and their registration/state
	private List<String[]> gerarColunas(){
	         List<String[]> retorno = new ArrayList<String[]>();
	         List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
	         UnidadePessoa fornAnterior = new UnidadePessoa();
	         try {
	  			itens = controleCotacao.listar(null, cotacaoAtiva," Order by pessoaFornecedor.nomePessoa,unidFornecedor");
	  		} catch (Exception e) {
	  		}
	         if (!itens.isEmpty()){
				   for (ItensCotacao it:itens){
					   // fornecedores is appended to here and never cleared in this method.
					   if (fornecedores.isEmpty()){
						   fornecedores.add(it.getUnidFornecedor());
						   fornAnterior=it.getUnidFornecedor();
					   }else if (!fornAnterior.equals(it.getUnidFornecedor())){
						   fornecedores.add(it.getUnidFornecedor());
						   fornAnterior=it.getUnidFornecedor(); 
					   }
				   }
				   String colunasHeader[] = new String[fornecedores.size()+1];
				   String colunasPricipal[] = new String[fornecedores.size()+1];
					colunasHeader[0] = "";
					colunasPricipal[0] = "<html><b>Produtos</b></html>";
					int f=1;
					for (UnidadePessoa unid:fornecedores){
						colunasHeader[f] = "" + unid.getPessoa().getNomePessoa() + "";
						colunasPricipal[f] = "<html>"+unid.getiEUnidPessoa()+" - <b>"+unid.getCidade().getEstado().getMascaraEstado()+"</b></html>";
						f++;
					}
					retorno.add(colunasHeader);
					retorno.add(colunasPricipal);
				}
	         return retorno;
	  }
	/**
	 * "0,00" is the marker for a cell with no quote; the click and check methods compare against
	 * this exact string.
	 */
	private String[] carregaZero(int tamanho){
		String[] valores = new String[tamanho];
		for (int i =0;i<tamanho;i++){
			valores[i] = "0,00";
		}
		return valores;
	}
	private void cliqueTabela(){
	  // Cells showing "0,00" have no quote, so clicking them does nothing.
	  if (!"0,00".equals(tbPrincipalProdForn.getValueAt(tbPrincipalProdForn.getSelectedRow(), tbPrincipalProdForn.getSelectedColumn()))){
		  try{
			// Rows past the product list are ignored.
			if (tbPrincipalProdForn.getSelectedRow() < produtos.size()){
				ItensCotacao item,itemVencedor = new ItensCotacao();
				ItensRequisicao produto = produtos.get(tbPrincipalProdForn.getSelectedRow());
				UnidadePessoa unid = fornecedores.get(tbPrincipalProdForn.getSelectedColumn());
				boolean jaVencedor = false,grava=false;
				Iterator i = itens.iterator();
				while (i.hasNext()) {
					item = (ItensCotacao) i.next();
						// This test must run before the reset below in the same pass, because it
						// reads the winner flag that the reset then clears.
						if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
								itemVencedor = item;
								grava=true;
								if (item.getVencedor()){
									jaVencedor = true;
								}
						}
						// Every open quote for this product loses its winner flag, so a product
						// keeps at most one winner. Items whose request is "Realizada" are never
						// changed.
						if (item.getItRequisicao().equals(produto) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
							item.setVencedor(false);
							controleCotacao.gravar(item);
						}
				}
				if (grava){
					// Clicking the current winner again toggles it off
					if (jaVencedor){
						itemVencedor.setVencedor(false);
					}else{
						itemVencedor.setVencedor(true);
					}
					controleCotacao.gravar(itemVencedor);
					carregarTabelaProfForn();
				}
			 }
			}catch (Exception e){}
		}
	}
	/**
	 * Opens the quote form for the clicked product and supplier. If nothing matches, itensCotacao
	 * keeps its previous value.
	 */
	private void cliqueTabelaCotar(){
		try{
			if (tbPrincipalProdForn.getSelectedRow() < produtos.size()){
				ItensCotacao item,itemVencedor = new ItensCotacao();
				ItensRequisicao produto = produtos.get(tbPrincipalProdForn.getSelectedRow());
				UnidadePessoa unid = fornecedores.get(tbPrincipalProdForn.getSelectedColumn());
				Iterator i = itens.iterator();
				while (i.hasNext()) {
					item = (ItensCotacao) i.next();
						if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
							itensCotacao = item;
							break;
						}
				}
				itensRequisicao = produto;
				buscaCotacao = false;
				carregarCombosFormulario();
				limparCamposCotacao("Todos");
				ativarFormularioCotacao("ProdutoxFornecedor");
			}
		}catch (Exception e){}
	}
	/**
	 * Each entry of linhaColunaBarato is {row, table column}. The column is reduced by one because
	 * column 0 holds the products.
	 */
	private void marcaMelhores(){
		Util.iniciaProcesso(this);
		try{
			ItensCotacao item,itemVencedor;
				for (Integer[] i:linhaColunaBarato){
					itemVencedor = new ItensCotacao();
					ItensRequisicao produto = produtos.get(i[0]);
					UnidadePessoa unid = fornecedores.get(i[1]-1);
					boolean grava = false;
					Iterator it = itens.iterator();
					while (it.hasNext()) {
						item = (ItensCotacao) it.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
									itemVencedor = item;
									grava=true;
							}
							if (item.getItRequisicao().equals(produto) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) ){
								item.setVencedor(false);
								controleCotacao.gravar(item);
							}
					}
					if (grava){
							itemVencedor.setVencedor(true);
							controleCotacao.gravar(itemVencedor);
					}
				}
			}catch (Exception e){}
		// The process always ends and the table is always reloaded, even when the loop throws.
		Util.encerraProcesso();
		carregarTabelaProfForn();
	}
	/**
	 * Marks this supplier as winner on every product it quoted with a total above zero. The first
	 * pass keeps only those items; each such product loses its other winner, and products it did
	 * not price are left unchanged.
	 */
	private void marcaTodosPessoa(UnidadePessoa unidade){
		Util.iniciaProcesso(this);
		try{
			ItensCotacao item ,itemVencedor;
			List<ItensCotacao> itensRealizar = new ArrayList<ItensCotacao>();
			for (ItensRequisicao p:produtos){
				ItensRequisicao produto = p;
				UnidadePessoa unid = unidade;
				Iterator i = itens.iterator();
				while (i.hasNext()) {
					item = (ItensCotacao) i.next();
						if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao()) && item.getValorTotal()>0.0){
								itensRealizar.add(item);
						}
				}
			}
			for (ItensRequisicao p:produtos){
					itemVencedor = new ItensCotacao();
					ItensRequisicao produto = p;
					UnidadePessoa unid = unidade;
					boolean grava = false;
					Iterator it = itensRealizar.iterator();
					while (it.hasNext()) {
						item = (ItensCotacao) it.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
									itemVencedor = item;
									grava=true;
							}
					}
					if (grava){
							for (ItensCotacao outro : itens) {
								if (outro.getItRequisicao().equals(produto) && Boolean.TRUE.equals(outro.getVencedor())) {
									outro.setVencedor(false);
									controleCotacao.gravar(outro);
								}
							}
							itemVencedor.setVencedor(true);
							controleCotacao.gravar(itemVencedor);
					}
			}
			
		}catch (Exception e){}
		Util.encerraProcesso();
		carregarTabelaProfForn();
	}
	/**
	 * If sending succeeds, every item of this supplier in the active quotation is flagged as
	 * emailed. On success the busy state is left for the caller to end; both failure paths end it
	 * here.
	 */
	private boolean enviarEmail(UnidadePessoa un,String emails){
		if (controleCotacaoForne.enviaEmail(emails, cotacaoAtiva,un)){
			ItensCotacao it;
			List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
			it = new ItensCotacao();
			it.setUnidFornecedor(un);
			try {
				itens = controleItensCotacao.listar(it, cotacaoAtiva,"");
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null,
						"Occoreu um erro ao enviar o Email (Busca Itens).\n"
								+ e.toString());
				Util.encerraProcesso();
				return false;
			}
			Iterator iterator = itens.iterator();
			while (iterator.hasNext()) {
				it = (ItensCotacao) iterator.next();
				it.setEnviouEmail(true);
				controleItensCotacao.gravar(it);
			}
			return true;
		}
		Util.encerraProcesso();
		return false;
	}
	/**
	 * The first open item that matches the row and column decides the result.
	 */
	private boolean verificaVencedor(int i,int c){
		boolean vencedor= false;
		if (!"0,00".equals(tbPrincipalProdForn.getValueAt(i, c))){
		   try{
				if (i < produtos.size()){
					ItensCotacao item;
					ItensRequisicao produto = produtos.get(i);
					UnidadePessoa unid = fornecedores.get(c);
					Iterator in = itens.iterator();
					while (in.hasNext()) {
						item = (ItensCotacao) in.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && !"Realizada".equals(item.getItRequisicao().getStatusCotacao())){
								if (item.getVencedor()){
									vencedor=true;
								}
								break;
							}
					}
				}
			}catch(Exception e){
			}
		}
		return vencedor;
	}
	/**
	 * Matches the same {row, table column} pairs that marcaMelhores reads.
	 */
	private boolean verificaBarato(int i,int c){
		Boolean barato = false;
		for (int j=0;j<linhaColunaBarato.size();j++){
				if (linhaColunaBarato.get(j)[0]==i && linhaColunaBarato.get(j)[1]==c){
					barato = true;
				}
		}
		return barato;
	}
	/**
	 * The same lookup as verificaVencedor, but it only matches items whose request is "Realizada".
	 */
	private boolean verificaAtendido(int i,int c){
		boolean atendido= false;
		if (!"0,00".equals(tbPrincipalProdForn.getValueAt(i, c))){
		   try{
				if (i < produtos.size()){
					ItensCotacao item;
					ItensRequisicao produto = produtos.get(i);
					UnidadePessoa unid = fornecedores.get(c);
					Iterator in = itens.iterator();
					while (in.hasNext()) {
						item = (ItensCotacao) in.next();
							if ( item.getItRequisicao().equals(produto) && item.getUnidFornecedor().equals(unid) && "Realizada".equals(item.getItRequisicao().getStatusCotacao())){
								if (item.getVencedor()){
									atendido=true;
								}
								break;
							}
					}
				}
			}catch(Exception e){
			}
		}
		return atendido;
	}
    /**
     * Header renderer of tbHeaderProdForn: shows each supplier name on as many lines as the
     * header height allows (text area), like the table's own header.
     */
    static class hendererArea extends javax.swing.JTextArea implements javax.swing.table.TableCellRenderer {

        hendererArea(JTable tabela, List<UnidadePessoa> fornecedores, Integer cotacao) {
            setLineWrap(true);
            setWrapStyleWord(true);
            setOpaque(true);
            setFont(tabela.getTableHeader().getFont());
            setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
        }

        @Override
        public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setText(value == null ? "" : value.toString());
            setBackground(table.getTableHeader().getBackground());
            setForeground(table.getTableHeader().getForeground());
            return this;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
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
    // End of variables declaration//GEN-END:variables
}
