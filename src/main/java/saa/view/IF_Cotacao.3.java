package saa.view;

import java.awt.Color;
import java.awt.Dimension;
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;

/**
 * Internal frame with two bottom tabs. "Tabela" holds the filters, the main grid and the actions.
 * "Formulario" holds nested tabs for products, suppliers, installments, the product x supplier
 * grid and the price entry form.
 */
public class IF_Cotacao extends JInternalFrame {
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

}
