package saa.view;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;

import org.jdesktop.swingx.JXTitledSeparator;

/**
 * Internal frame with two top-level tabs. "Tabela" has a filter bar above a results table, with
 * the record actions beside it. "Formulario" nests "Dados Gerais" (load data plus the origin and
 * destination weighing rows) and "Classificações" (discount tables for origin and destination,
 * plus a discount entry form). Every listener wired below only forwards its event to a handler
 * method of this class.
 */
public class IF_Romaneio extends JInternalFrame {

    /**
     * Every component field is assigned in initComponents and is null until that method has run.
     * Nothing in this file assigns them again afterwards.
     */
    private JButton btAlterar;
    private JButton btAlterarDestino;
    private JButton btAlterarOrigem;
    private JButton btCancelar;
    private JButton btCancelarDesconto;
    private JButton btGerarNF;
    private JButton btGravarDesconto;
    private JButton btImprimir;
    private JButton btImprimir1;
    private JButton btInserir;
    private JButton btInserirDestino;
    private JButton btInserirOrigem;
    private JButton btNotaFiscal;
    private JButton btPesagem;
    private JButton btPesquisar;
    private JButton btRemover;
    private JButton btRemoverDestino;
    private JButton btRemoverOrigem;
    private JButton btSalvar;
    private JButton btSalvarTabDescontoDestino;
    private JButton btSalvarTabDescontoOrigem;
    /**
     * No button is ever added to this group in initComponents. So the "Entrada" and "Saída" filter
     * checkboxes stay independent: both, one or neither can be checked, and each change reaches
     * only its own handler.
     */
    private ButtonGroup buttonGroup1;
    private JComboBox cbBemColheita;
    private JComboBox cbBemColheitaFiltro;
    private JComboBox cbCiclo;
    private JComboBox cbContrato;
    private JComboBox cbContratoFiltro;
    private JComboBox cbCultivar;
    private JComboBox cbCultura;
    private JComboBox cbCulturaFiltro;
    private JComboBox cbFazendaEntrada;
    private JComboBox cbFazendaFiltro;
    private JComboBox cbStatus;
    private JComboBox cbTabDescontoDestino;
    private JComboBox cbTabDescontoOrigem;
    private JComboBox cbTalhao;
    private JComboBox cbTalhaoFiltro;
    private JComboBox cbTipo;
    private JComboBox cbTipoTabDesconto;
    private JComboBox cbTipoTransgenia;
    private JComboBox cbUnidEstoque;
    private JComboBox cbUnidEstoqueFiltro;
    private JComboBox cbVeiculo;
    private JComboBox cbVeiculoFiltro;
    private JCheckBox ckEntradaFiltro;
    private JCheckBox ckSaidaFiltro;
    private JDateField dfDataFinFiltro;
    private JDateField dfDataIniFiltro;
    private JDateField dfDataLancamento;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel100;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel29;
    private JPanel jPanel3;
    private JPanel jPanel30;
    private JPanel jPanel31;
    private JPanel jPanel32;
    private JPanel jPanel33;
    private JPanel jPanel34;
    private JPanel jPanel35;
    private JPanel jPanel36;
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
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel9;
    private JPanel jPanel98;
    private JPanel jPanel99;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator4;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JXTitledSeparator jXTitledSeparator2;
    private JXTitledSeparator jXTitledSeparator3;
    private JXTitledSeparator jXTitledSeparator4;
    private JLabel lbTipo;
    private JPanel pnBrutoDestino;
    private JPanel pnBrutoOrigem;
    private JPanel pnBrutoOrigem1;
    private JPanel pnCiclo;
    private JPanel pnClassificacoesDestino;
    private JPanel pnClassificacoesOrigem;
    private JPanel pnCultivar;
    private JPanel pnDescontosDestino;
    private JPanel pnDescontosOrigem;
    private JPanelTitle pnFazendaColheitadeira;
    private JPanel pnFazendaEntrada;
    private JPanel pnLiquidoDestino;
    private JPanel pnLiquidoOrigem;
    private JPanel pnSubTotalDestino;
    private JPanel pnSubTotalOrigem;
    private JPanel pnTalhao;
    private JPanel pnTaraDestino;

    /**
     * Builds the whole component tree in three passes: create every component, configure each one
     * and attach its listeners, then lay out the panels from the innermost outwards and pack. The
     * tab nesting is jTabbedPane1 ("Tabela", "Formulario"), then jTabbedPane2 inside "Formulario"
     * ("Dados Gerais", "Classificações"), then jTabbedPane3 inside "Classificações"
     * ("Tabela_Classificaões", "Formulario_Classificações"). A component has to exist before any
     * layout below names it, which is why all construction comes first.
     */
    private void initComponents() {

        // Construction only. No sizes, models or listeners are set in this block, so reordering
        // these lines changes nothing as long as each stays ahead of its first use.
        buttonGroup1 = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbPrincipal = new JTable();
        jPanel13 = new JPanel();
        btPesquisar = new JButton();
        jPanel12 = new JPanel();
        cbStatus = new JComboBox();
        jPanel21 = new JPanel();
        cbCulturaFiltro = new JComboBox();
        jPanel22 = new JPanel();
        ckEntradaFiltro = new JCheckBox();
        ckSaidaFiltro = new JCheckBox();
        jPanel24 = new JPanel();
        cbUnidEstoqueFiltro = new JComboBox();
        jPanel20 = new JPanel();
        jLabel1 = new JLabel();
        dfDataIniFiltro = new JDateField();
        dfDataFinFiltro = new JDateField();
        jPanel46 = new JPanel();
        tfNumeroFiltro = new JTextField();
        jPanel29 = new JPanel();
        cbBemColheitaFiltro = new JComboBox();
        jPanel30 = new JPanel();
        cbVeiculoFiltro = new JComboBox();
        jPanel47 = new JPanel();
        cbFazendaFiltro = new JComboBox();
        jPanel33 = new JPanel();
        cbTalhaoFiltro = new JComboBox();
        jPanel27 = new JPanel();
        cbContratoFiltro = new JComboBox();
        btAlterar = new JButton();
        btRemover = new JButton();
        btInserir = new JButton();
        jPanel34 = new JPanel();
        tfObsFiltro = new JTextField();
        btPesagem = new JButton();
        btImprimir = new JButton();
        jPanel38 = new JPanel();
        tfMotoristaFiltro = new JTextField();
        jPanel39 = new JPanel();
        tfVeiculoFiltro = new JTextField();
        jPanel40 = new JPanel();
        tfPesoOrig = new JTextField();
        jPanel45 = new JPanel();
        tfPesoDestino = new JTextField();
        jPanel48 = new JPanel();
        tfSubtotalOrigem = new JTextField();
        jPanel49 = new JPanel();
        tfMotivoCancFiltro = new JTextField();
        btGerarNF = new JButton();
        btImprimir1 = new JButton();
        jPanel2 = new JPanel();
        jTabbedPane2 = new JTabbedPane();
        jPanel5 = new JPanel();
        btCancelar = new JButton();
        jSeparator1 = new JSeparator();
        btSalvar = new JButton();
        jPanel7 = new JPanel();
        tfUnidEstoque = new JTextField();
        cbUnidEstoque = new JComboBox();
        jPanel23 = new JPanel();
        tfSafraAtiva = new JTextField();
        jPanel25 = new JPanel();
        lbTipo = new JLabel();
        pnCultivar = new JPanel();
        cbCultivar = new JComboBox();
        pnTalhao = new JPanel();
        cbTalhao = new JComboBox();
        jPanel17 = new JPanel();
        tfCultura = new JTextField();
        cbCultura = new JComboBox();
        pnBrutoOrigem = new JPanel();
        vfBrutoOrigem = new JValueField();
        tsPesagemOrigem = new JXTitledSeparator();
        jXTitledSeparator2 = new JXTitledSeparator();
        jPanel35 = new JPanel();
        tfNumero = new JTextField();
        jPanel36 = new JPanel();
        tfCodigo = new JTextField();
        pnFazendaEntrada = new JPanel();
        cbFazendaEntrada = new JComboBox();
        jPanel18 = new JPanel();
        cbVeiculo = new JComboBox();
        jPanel19 = new JPanel();
        cbTipoTransgenia = new JComboBox();
        jPanel10 = new JPanel();
        tfCodMotorista = new JTextField();
        tfNomeMotorista = new JTextField();
        pnTicketOrigem = new JPanel();
        tfTicketOrigem = new JTextField();
        pnTaraOrigem = new JPanel();
        vfTaraOrigem = new JValueField();
        pnSubTotalOrigem = new JPanel();
        vfSubTotalOrigem = new JValueField();
        pnLiquidoOrigem = new JPanel();
        vfLiquidoOrigem = new JValueField();
        pnDescontosOrigem = new JPanel();
        vfDescontosOrigem = new JValueField();
        jPanel41 = new JPanel();
        tfObs = new JTextField();
        jPanel42 = new JPanel();
        dfDataLancamento = new JDateField();
        jPanel43 = new JPanel();
        tfData1Pesagem = new JTextField();
        jPanel44 = new JPanel();
        tfData2Pesagem = new JTextField();
        pnCiclo = new JPanel();
        cbCiclo = new JComboBox();
        pnFazendaColheitadeira = new JPanelTitle();
        cbBemColheita = new JComboBox();
        tfSaldoContrato = new JTextField();
        tsPesagemDestino = new JXTitledSeparator();
        pnTicketDestino = new JPanel();
        tfTicketDestino = new JTextField();
        pnBrutoDestino = new JPanel();
        vfBrutoDestino = new JValueField();
        pnTaraDestino = new JPanel();
        vfTaraDestino = new JValueField();
        pnSubTotalDestino = new JPanel();
        vfSubTotalDestino = new JValueField();
        pnDescontosDestino = new JPanel();
        vfDescontosDestino = new JValueField();
        pnLiquidoDestino = new JPanel();
        vfLiquidoDestino = new JValueField();
        jPanel11 = new JPanel();
        tfCodCliente = new JTextField();
        tfNomeCliente = new JTextField();
        jPanel28 = new JPanel();
        cbTipo = new JComboBox();
        jPanel31 = new JPanel();
        cbContrato = new JComboBox();
        jPanel37 = new JPanel();
        tfNF = new JTextField();
        pnBrutoOrigem1 = new JPanel();
        tfPesoNF = new JValueField();
        btNotaFiscal = new JButton();
        jSeparator2 = new JSeparator();
        jPanel50 = new JPanel();
        tfMotivoCanc = new JTextField();
        jPanel3 = new JPanel();
        jTabbedPane3 = new JTabbedPane();
        jPanel4 = new JPanel();
        pnClassificacoesOrigem = new JPanel();
        jScrollPane2 = new JScrollPane();
        tbOrigem = new JTable();
        btInserirOrigem = new JButton();
        btAlterarOrigem = new JButton();
        btRemoverOrigem = new JButton();
        jXTitledSeparator3 = new JXTitledSeparator();
        jPanel26 = new JPanel();
        cbTabDescontoOrigem = new JComboBox();
        btSalvarTabDescontoOrigem = new JButton();
        pnClassificacoesDestino = new JPanel();
        jScrollPane3 = new JScrollPane();
        tbDestino = new JTable();
        btInserirDestino = new JButton();
        btAlterarDestino = new JButton();
        btRemoverDestino = new JButton();
        jXTitledSeparator4 = new JXTitledSeparator();
        jPanel32 = new JPanel();
        cbTabDescontoDestino = new JComboBox();
        btSalvarTabDescontoDestino = new JButton();
        jPanel6 = new JPanel();
        jPanel9 = new JPanel();
        cbTipoTabDesconto = new JComboBox();
        jPanel98 = new JPanel();
        vfPercentual = new JValueField();
        jPanel99 = new JPanel();
        vfIndice = new JValueField();
        jSeparator4 = new JSeparator();
        btCancelarDesconto = new JButton();
        btGravarDesconto = new JButton();
        jPanel100 = new JPanel();
        vfDescontoKG = new JValueField();

        // Only closable and iconifiable are switched on here; resizable and maximizable are left
        // as they were. The stretchable groups below therefore only matter when the frame gets a
        // size other than the one pack() gives it.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_Romaneio");
        // Tabs sit along the bottom edge. A non-focusable pane never takes keyboard focus from the
        // field being edited when its tabs are clicked.
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        // Font style 0 is Font.PLAIN; the bold buttons further down pass 1, which is Font.BOLD.
        tbPrincipal.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // The model starts with no rows and seven columns. Rows have to be added to this
        // DefaultTableModel; the JTable holds no data of its own.
        tbPrincipal.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Fazenda", "Cultura", "Ciclo", "Talhão", "Area Talhão", "Cultivar", "Area Cultivar"
            }
        ) {
            // One entry per column, looked up by column index. A column added to the header array
            // without an entry here makes getColumnClass throw ArrayIndexOutOfBoundsException as
            // soon as the table asks for it.
            Class[] types = new Class [] {
                Integer.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            // Column 0 ("Fazenda") is read-only and columns 1 to 6 can be edited in place. An
            // in-place edit only changes the row held by this DefaultTableModel, because
            // setValueAt is not overridden.
            boolean[] canEdit = new boolean [] {
                false, true, true, true, true, true, true
            };

            // The column class picks the renderer. Column 0 is declared Integer, so JTable draws
            // it right-aligned as a number; every other column is Object and shows its value's
            // toString().
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            // Row index is ignored: the rule is per column, the same for every row. Like types,
            // this array must have one entry per column.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbPrincipal.setGridColor(new Color(102, 102, 102));
        // With reordering off, the view column index always equals the model column index, so code
        // can use the positions 0 to 6 of the header array directly.
        tbPrincipal.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tbPrincipal);
        // These three overrides change only the TableColumn header text, not the model's column
        // names. They need at least seven columns, which the model above always has. Anything that
        // makes JTable rebuild its columns from the model (a new model, or a structure change
        // while auto-create is on) drops them, and the model's own names show again.
        if (tbPrincipal.getColumnModel().getColumnCount() > 0) {
            tbPrincipal.getColumnModel().getColumn(4).setHeaderValue("Area Talhão");
            tbPrincipal.getColumnModel().getColumn(5).setHeaderValue("Cultivar");
            tbPrincipal.getColumnModel().getColumn(6).setHeaderValue("Area Cultivar");
        }

        // Filter bar for the "Tabela" tab: two rows of bordered filter panels with "Cultura" and
        // "Pesquisar" stacked at the right.
        jPanel13.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));

        // The path starts with "/", so it is resolved from the classpath root, not from saa/view.
        // If the image is missing, getResource returns null and new ImageIcon(null URL) throws
        // NullPointerException, which stops the frame from being built. The same holds for every
        // icon loaded this way below.
        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        // Fires on a mouse click and on the button's own keyboard activation while it has focus.
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        // Sees every key pressed while the button has focus, independent of the action listener
        // above. A press of Space reaches this handler and also triggers the action on release.
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        // All bordered panels in this class use the same recipe: a 1 px rounded LineBorder in RGB
        // 102,111,124 with a plain 12 pt sans-serif title at the top. Only the cancellation-reason
        // panels differ, with a bold, dark red title.
        jPanel12.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Status", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        // This preferred size is only used where a parent layout passes DEFAULT_SIZE as the
        // preferred value. jPanel13 gives this panel a fixed 109 x 51 instead, so the 328 x 54
        // here has no effect on it. The same applies to most of the identical setPreferredSize
        // calls below.
        jPanel12.setPreferredSize(new Dimension(328, 54));

        cbStatus.setModel(new DefaultComboBoxModel(new String[] { "..::TODOS::..", "Aberto", "Fechado", "Cancelado" }));
        // The listener is attached after the model is set, so the initial selection never reaches
        // the handler. The ItemEvent's getStateChange() tells SELECTED from DESELECTED.
        cbStatus.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbStatusItemStateChanged(evt);
            }
        });

        // Combo width inside each filter panel is the panel's slot width minus 10, with a height
        // of 28 inside 51. Examples: 99 in 109 here, 134 in 144 for "Unidade de Estoque", 183 in
        // 193 for "Fazenda". If a slot is resized in jPanel13, change the inner combo by the same
        // amount or it will be clipped or leave a gap.
        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbStatus, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbStatus, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel21.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cultura", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel21.setPreferredSize(new Dimension(328, 54));

        // No model is set in initComponents, so this combo is empty until something fills it. That
        // holds for every combo below except cbStatus and cbTipoTransgenia.
        cbCulturaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCulturaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel21Layout = new GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        // Minimum and preferred width are both 0 and the maximum is unbounded, so this combo takes
        // exactly the width the panel gets from jPanel13 rather than a fixed one.
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCulturaFiltro, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCulturaFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel22.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel22.setPreferredSize(new Dimension(328, 54));

        // Each checkbox has its own listener. Because they are not grouped, checking one never
        // unchecks the other.
        ckEntradaFiltro.setText("Entrada");
        ckEntradaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                ckEntradaFiltroItemStateChanged(evt);
            }
        });

        ckSaidaFiltro.setText("Saída");
        ckSaidaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                ckSaidaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        // The two checkboxes sit side by side after a container gap, and the trailing gap absorbs
        // any spare width.
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel22Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ckEntradaFiltro)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(ckSaidaFiltro)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel22Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ckEntradaFiltro)
                    .addComponent(ckSaidaFiltro))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel24.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade de Estoque", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel24.setPreferredSize(new Dimension(328, 54));

        cbUnidEstoqueFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbUnidEstoqueFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel24Layout = new GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
            jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbUnidEstoqueFiltro, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
        );
        jPanel24Layout.setVerticalGroup(
            jPanel24Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbUnidEstoqueFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        // Unlike the other filter panels, "Periodo" gets no preferred size, and jPanel13 adds it
        // with DEFAULT_SIZE. Its width is therefore whatever the two date fields and the label
        // need.
        jPanel20.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Periodo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // The single-letter label between the start and end dates of the period.
        jLabel1.setText("A");

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        // Start date, a fixed 2 px gap, the label, then a stretchable gap before the end date.
        // Extra width opens up between the label and the end date, not between the start date and
        // the label.
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addComponent(dfDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel1)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dfDataFinFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel20Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(dfDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addGroup(jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(dfDataFinFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel46.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Numero", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel46.setPreferredSize(new Dimension(328, 54));
        // With BoxLayout on the line axis, the single text field fills the bordered panel. The
        // panel itself is fixed at 85 x 51 by jPanel13.
        jPanel46.setLayout(new BoxLayout(jPanel46, BoxLayout.LINE_AXIS));

        // The number field is the only text field on the "Tabela" tab set editable. The other text
        // fields there call setEditavel(false).
        tfNumeroFiltro.setEditavel(true);
        jPanel46.add(tfNumeroFiltro);

        jPanel29.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Colheitadeira", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel29.setPreferredSize(new Dimension(328, 54));

        cbBemColheitaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbBemColheitaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel29Layout = new GroupLayout(jPanel29);
        jPanel29.setLayout(jPanel29Layout);
        jPanel29Layout.setHorizontalGroup(
            jPanel29Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbBemColheitaFiltro, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
        );
        jPanel29Layout.setVerticalGroup(
            jPanel29Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbBemColheitaFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel30.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Veículo(Placa)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel30.setPreferredSize(new Dimension(328, 54));

        cbVeiculoFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbVeiculoFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel30Layout = new GroupLayout(jPanel30);
        jPanel30.setLayout(jPanel30Layout);
        jPanel30Layout.setHorizontalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbVeiculoFiltro, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
        );
        jPanel30Layout.setVerticalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbVeiculoFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel47.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fazenda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel47.setPreferredSize(new Dimension(328, 54));

        cbFazendaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbFazendaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel47Layout = new GroupLayout(jPanel47);
        jPanel47.setLayout(jPanel47Layout);
        jPanel47Layout.setHorizontalGroup(
            jPanel47Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbFazendaFiltro, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
        );
        jPanel47Layout.setVerticalGroup(
            jPanel47Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbFazendaFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel33.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Talhão", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel33.setPreferredSize(new Dimension(328, 54));

        cbTalhaoFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTalhaoFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel33Layout = new GroupLayout(jPanel33);
        jPanel33.setLayout(jPanel33Layout);
        // Minimum and preferred width are both 123 and the maximum is unbounded, so the combo can
        // grow past 123 but never shrink below it.
        jPanel33Layout.setHorizontalGroup(
            jPanel33Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTalhaoFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 123, Short.MAX_VALUE)
        );
        jPanel33Layout.setVerticalGroup(
            jPanel33Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTalhaoFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel27.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Contrato", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel27.setPreferredSize(new Dimension(328, 54));

        cbContratoFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbContratoFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel27Layout = new GroupLayout(jPanel27);
        jPanel27.setLayout(jPanel27Layout);
        jPanel27Layout.setHorizontalGroup(
            jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbContratoFiltro, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
        );
        jPanel27Layout.setVerticalGroup(
            jPanel27Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbContratoFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        // Two rows of filter panels, plus a right-hand column with "Cultura" over "Pesquisar".
        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        // In the first row, only "Unidade de Estoque" can stretch (144 preferred, unbounded). In
        // the second row, only the gap between "Fazenda" and "Talhão" can stretch, so spare width
        // lands there. The right-hand column is a non-resizable group: its width is the larger of
        // jPanel21's 105 and the button's preferred width, and both stretch to that width.
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel13Layout.createSequentialGroup()
                        .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel22, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel46, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel24, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(jPanel13Layout.createSequentialGroup()
                        .addComponent(jPanel27, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel33, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel29, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel30, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel21, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                    .addComponent(btPesquisar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Every filter panel is 51 px tall. The second-row group is not resizable, so "Pesquisar"
        // is stretched to the same 51 px as the panels beside it unless its own preferred height
        // is larger.
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel13Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(jPanel22, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel46, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel12, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jPanel24, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jPanel21, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                                .addGap(1, 1, 1)))))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel30, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                            .addComponent(jPanel29, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                            .addComponent(btPesquisar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel33, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                        .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel27, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Linked panels all get the largest preferred height among them and are not resized beyond
        // it. Here that is 51 for "Status", "Cultura" and "Tipo", which keeps the first row even.
        jPanel13Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jPanel12, jPanel21, jPanel22});

        // The record buttons share 12 pt plain Tahoma and 2 px margins. Their widths come from the
        // button column in jPanel1, not from their text.
        btAlterar.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btAlterar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterar.setText("Alterar");
        btAlterar.setMargin(new Insets(2, 2, 2, 2));
        btAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarActionPerformed(evt);
            }
        });

        btRemover.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemover.setText("Remover");
        btRemover.setMargin(new Insets(2, 2, 2, 2));
        btRemover.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverActionPerformed(evt);
            }
        });

        btInserir.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btInserir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserir.setText("Inserir");
        btInserir.setMargin(new Insets(2, 2, 2, 2));
        btInserir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirActionPerformed(evt);
            }
        });

        jPanel34.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Observações", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel34.setPreferredSize(new Dimension(328, 54));

        // This field and its neighbours under the table (Motorista, Veículo, the weights and the
        // cancellation reason) have no listeners and are set non-editable. Their content can only
        // come from code.
        tfObsFiltro.setEditavel(false);

        GroupLayout jPanel34Layout = new GroupLayout(jPanel34);
        jPanel34.setLayout(jPanel34Layout);
        jPanel34Layout.setHorizontalGroup(
            jPanel34Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfObsFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel34Layout.setVerticalGroup(
            jPanel34Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel34Layout.createSequentialGroup()
                .addComponent(tfObsFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // The button text carries the ordinal "2ª"; the matching date field on the form is under
        // the "2ª Pesagem" border.
        btPesagem.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btPesagem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesagem.png"))); // NOI18N
        btPesagem.setText("2ª Pesagem");
        btPesagem.setMargin(new Insets(2, 2, 2, 2));
        btPesagem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesagemActionPerformed(evt);
            }
        });

        // btImprimir ("Individual") and btImprimir1 ("Lista") use the same icon, so the text is
        // the only visible difference between them.
        btImprimir.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btImprimir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir.setText("Individual");
        btImprimir.setMargin(new Insets(2, 2, 2, 2));
        btImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });

        jPanel38.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Motorista", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel38.setPreferredSize(new Dimension(328, 54));

        tfMotoristaFiltro.setEditavel(false);

        GroupLayout jPanel38Layout = new GroupLayout(jPanel38);
        jPanel38.setLayout(jPanel38Layout);
        jPanel38Layout.setHorizontalGroup(
            jPanel38Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfMotoristaFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
        );
        jPanel38Layout.setVerticalGroup(
            jPanel38Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel38Layout.createSequentialGroup()
                .addComponent(tfMotoristaFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel39.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Veículo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel39.setPreferredSize(new Dimension(328, 54));

        tfVeiculoFiltro.setEditavel(false);

        GroupLayout jPanel39Layout = new GroupLayout(jPanel39);
        jPanel39.setLayout(jPanel39Layout);
        jPanel39Layout.setHorizontalGroup(
            jPanel39Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfVeiculoFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
        );
        jPanel39Layout.setVerticalGroup(
            jPanel39Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel39Layout.createSequentialGroup()
                .addComponent(tfVeiculoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Three read-only weight panels under the table, titled "Sub Total Origem", "Peso Liquido
        // Origem" and "Peso Liquido Destino".
        jPanel40.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Peso Liquido Origem", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel40.setPreferredSize(new Dimension(328, 54));

        tfPesoOrig.setEditavel(false);

        GroupLayout jPanel40Layout = new GroupLayout(jPanel40);
        jPanel40.setLayout(jPanel40Layout);
        jPanel40Layout.setHorizontalGroup(
            jPanel40Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfPesoOrig, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
        );
        jPanel40Layout.setVerticalGroup(
            jPanel40Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel40Layout.createSequentialGroup()
                .addComponent(tfPesoOrig, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel45.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Peso Liquido Destino", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel45.setPreferredSize(new Dimension(328, 54));

        tfPesoDestino.setEditavel(false);

        GroupLayout jPanel45Layout = new GroupLayout(jPanel45);
        jPanel45.setLayout(jPanel45Layout);
        jPanel45Layout.setHorizontalGroup(
            jPanel45Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfPesoDestino, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 131, Short.MAX_VALUE)
        );
        jPanel45Layout.setVerticalGroup(
            jPanel45Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel45Layout.createSequentialGroup()
                .addComponent(tfPesoDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel48.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Sub Total Origem", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel48.setPreferredSize(new Dimension(328, 54));

        tfSubtotalOrigem.setEditavel(false);

        GroupLayout jPanel48Layout = new GroupLayout(jPanel48);
        jPanel48.setLayout(jPanel48Layout);
        jPanel48Layout.setHorizontalGroup(
            jPanel48Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfSubtotalOrigem, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)
        );
        jPanel48Layout.setVerticalGroup(
            jPanel48Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel48Layout.createSequentialGroup()
                .addComponent(tfSubtotalOrigem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Bold title in RGB 102,0,0. Only this panel and jPanel50 on the form use this style, both
        // titled "Motivo do Cancelamento".
        jPanel49.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Motivo do Cancelamento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12), new Color(102, 0, 0))); // NOI18N
        jPanel49.setForeground(new Color(102, 0, 0));
        jPanel49.setPreferredSize(new Dimension(328, 54));

        tfMotivoCancFiltro.setEditavel(false);

        GroupLayout jPanel49Layout = new GroupLayout(jPanel49);
        jPanel49.setLayout(jPanel49Layout);
        jPanel49Layout.setHorizontalGroup(
            jPanel49Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfMotivoCancFiltro, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel49Layout.setVerticalGroup(
            jPanel49Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel49Layout.createSequentialGroup()
                .addComponent(tfMotivoCancFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        btGerarNF.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btGerarNF.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_replicar.png"))); // NOI18N
        btGerarNF.setText("Gerar NF");
        btGerarNF.setMargin(new Insets(2, 2, 2, 2));
        btGerarNF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGerarNFActionPerformed(evt);
            }
        });

        btImprimir1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btImprimir1.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir1.setText("Lista");
        btImprimir1.setMargin(new Insets(2, 2, 2, 2));
        btImprimir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimir1ActionPerformed(evt);
            }
        });

        // The "Tabela" tab: filter bar on top, results table with the button column at its right,
        // then two rows of read-only detail panels.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The button column is a non-resizable group. "Inserir" and "Gerar NF" are fixed at 118
        // and the others stretch to the group width, so all seven buttons come out at least 118 px
        // wide and equal. The stretchable gap before "Peso Liquido Destino" takes any extra width
        // in the first detail row.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel39, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel38, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel48, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel40, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jPanel45, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel49, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel34, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btPesagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btRemover, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btAlterar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btImprimir1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btGerarNF, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))))
                .addGap(11, 11, 11))
        );
        // The filter bar is fixed at 118 px, enough for two 51 px filter rows plus the gaps and
        // the bevel border; a third row would need this raised. The five 40 px buttons total 200
        // px plus four gaps, about the table's fixed 224 px. TRAILING alignment lines their
        // bottoms up with the table.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btAlterar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemover, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btPesagem, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btGerarNF, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel38, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel39, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel40, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel45, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel48, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel34, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel49, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btImprimir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btImprimir1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(158, Short.MAX_VALUE))
        );

        // Tab index 0. jTabbedPane1 ends up with "Tabela" at 0 and "Formulario" at 1 in insertion
        // order, and anything selecting tabs by index relies on that.
        jTabbedPane1.addTab("Tabela", jPanel1);

        // Not focusable, like jTabbedPane1, so a click on a tab does not pull focus from the form
        // field being edited.
        jTabbedPane2.setFocusable(false);
        // A mouse listener, not a ChangeListener. Tab changes made by code or by keyboard
        // shortcuts never reach this handler. A press anywhere on the pane that no child component
        // takes (the tab strip or empty content) does reach it.
        jTabbedPane2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTabbedPane2MousePressed(evt);
            }
        });

        // The form's command buttons use 11 pt bold Tahoma (style 1), unlike the 12 pt plain
        // buttons on the "Tabela" tab.
        btCancelar.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btCancelar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelar.setText("Cancelar");
        // Clicking a non-focusable button leaves focus where it was. So pressing "Cancelar" does
        // not fire focusLost on the field being edited, and a half-entered weight is not processed
        // by that field's focusLost handler first.
        btCancelar.setFocusable(false);
        btCancelar.setMargin(new Insets(2, 2, 2, 2));
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        // "Salvar" stays focusable. A click moves focus off the field being edited, so that
        // field's focusLost handler (for example vfBrutoOrigemFocusLost) gets its turn when
        // "Salvar" is clicked. Making this button non-focusable would remove that.
        btSalvar.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvar.setText("Salvar");
        btSalvar.setMargin(new Insets(2, 2, 2, 2));
        btSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });

        // Every key pressed while "Salvar" has focus reaches this handler. Space also fires
        // btSalvarActionPerformed through the button's own binding when the key is released.
        btSalvar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarKeyPressed(evt);
            }
        });

        jPanel7.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade de Estoque", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel7.setPreferredSize(new Dimension(328, 54));

        // Two children share one BoxLayout row: the read-only text field first, then the combo.
        // The order of the add calls fixes their left-to-right order.
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.LINE_AXIS));

        tfUnidEstoque.setEditavel(false);
        jPanel7.add(tfUnidEstoque);

        cbUnidEstoque.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbUnidEstoqueItemStateChanged(evt);
            }
        });
        jPanel7.add(cbUnidEstoque);

        jPanel23.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Safra(ativa)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel23.setPreferredSize(new Dimension(328, 54));

        jPanel23.setLayout(new BoxLayout(jPanel23, BoxLayout.LINE_AXIS));

        tfSafraAtiva.setEditavel(false);
        jPanel23.add(tfSafraAtiva);

        // The border title is just "-". The large label inside carries the visible text.
        jPanel25.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "-", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel25.setPreferredSize(new Dimension(328, 54));

        // A JLabel is not opaque unless setOpaque(true) is called, so this background colour is
        // only painted in that case.
        lbTipo.setBackground(new Color(153, 153, 153));
        lbTipo.setFont(new Font("sansserif", 1, 30)); // NOI18N
        lbTipo.setForeground(new Color(0, 0, 102));
        lbTipo.setHorizontalAlignment(SwingConstants.CENTER);
        // Starting text only. Like any JLabel text, it stays "ENTRADA" until code sets another
        // value.
        lbTipo.setText("ENTRADA");

        GroupLayout jPanel25Layout = new GroupLayout(jPanel25);
        jPanel25.setLayout(jPanel25Layout);
        jPanel25Layout.setHorizontalGroup(
            jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lbTipo, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
        );
        // The label's minimum and preferred height are both 22 and it can grow, so it needs the
        // full 51 px panel for a 30 pt bold font.
        jPanel25Layout.setVerticalGroup(
            jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel25Layout.createSequentialGroup()
                .addComponent(lbTipo, GroupLayout.PREFERRED_SIZE, 22, Short.MAX_VALUE)
                .addContainerGap())
        );

        pnCultivar.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cultivar", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnCultivar.setPreferredSize(new Dimension(328, 54));

        cbCultivar.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCultivarItemStateChanged(evt);
            }
        });

        GroupLayout pnCultivarLayout = new GroupLayout(pnCultivar);
        pnCultivar.setLayout(pnCultivarLayout);
        pnCultivarLayout.setHorizontalGroup(
            pnCultivarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCultivar, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
        );
        pnCultivarLayout.setVerticalGroup(
            pnCultivarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCultivar, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        pnTalhao.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Talhão", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnTalhao.setPreferredSize(new Dimension(328, 54));

        cbTalhao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTalhaoItemStateChanged(evt);
            }
        });

        GroupLayout pnTalhaoLayout = new GroupLayout(pnTalhao);
        pnTalhao.setLayout(pnTalhaoLayout);
        pnTalhaoLayout.setHorizontalGroup(
            pnTalhaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTalhao, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
        );
        pnTalhaoLayout.setVerticalGroup(
            pnTalhaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTalhao, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel17.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cultura", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel17.setPreferredSize(new Dimension(328, 54));

        // Read-only field placed before the cultura combo in the same panel. Only the combo has a
        // listener.
        tfCultura.setEditavel(false);

        cbCultura.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCulturaItemStateChanged(evt);
            }
        });

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        // Both children can stretch, from a 30 px preferred width for the field and 151 px for the
        // combo. Spare width in the 197 px slot is shared between them.
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel17Layout.createSequentialGroup()
                .addComponent(tfCultura, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cbCultura, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
        );
        // BASELINE alignment lines up the text of the field and the combo even though the combo is
        // fixed at 28 px tall.
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel17Layout.createSequentialGroup()
                .addGroup(jPanel17Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfCultura, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbCultura, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        pnBrutoOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Bruto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnBrutoOrigem.setPreferredSize(new Dimension(328, 54));

        // The origin weighing row is built from single-field BoxLayout panels: Ticket 125 px, then
        // Bruto, Tara, SubTotal and Descontos at 120 px each, then Liquido taking whatever width
        // remains.
        pnBrutoOrigem.setLayout(new BoxLayout(pnBrutoOrigem, BoxLayout.LINE_AXIS));

        // In both weighing rows only Ticket, Bruto and Tara are editable; SubTotal, Descontos and
        // Liquido are set non-editable, so their values only come from code.
        vfBrutoOrigem.setEditavel(true);
        // Runs each time focus leaves the gross-weight field, whether or not the value changed,
        // and also when focus goes to another window.
        vfBrutoOrigem.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfBrutoOrigemFocusLost(evt);
            }
        });
        pnBrutoOrigem.add(vfBrutoOrigem);

        // Section titles: "Pesagem" over the origin row and "Pesagem do Destino" over the
        // destination row.
        tsPesagemOrigem.setTitle("Pesagem");

        jXTitledSeparator2.setTitle("Dados do Caregamento");

        jPanel35.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Numero", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel35.setPreferredSize(new Dimension(328, 54));

        jPanel35.setLayout(new BoxLayout(jPanel35, BoxLayout.LINE_AXIS));

        tfNumero.setEditavel(false);
        // Read-only, like "#Cod" next to it. Neither has a listener, so both are filled by code.
        jPanel35.add(tfNumero);

        jPanel36.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "#Cod", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel36.setPreferredSize(new Dimension(328, 54));

        jPanel36.setLayout(new BoxLayout(jPanel36, BoxLayout.LINE_AXIS));

        tfCodigo.setEditavel(false);
        jPanel36.add(tfCodigo);

        pnFazendaEntrada.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fazenda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnFazendaEntrada.setPreferredSize(new Dimension(328, 54));

        cbFazendaEntrada.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbFazendaEntradaItemStateChanged(evt);
            }
        });

        GroupLayout pnFazendaEntradaLayout = new GroupLayout(pnFazendaEntrada);
        pnFazendaEntrada.setLayout(pnFazendaEntradaLayout);
        pnFazendaEntradaLayout.setHorizontalGroup(
            pnFazendaEntradaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbFazendaEntrada, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
        );
        pnFazendaEntradaLayout.setVerticalGroup(
            pnFazendaEntradaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbFazendaEntrada, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel18.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Veículo(Placa)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel18.setPreferredSize(new Dimension(328, 54));

        cbVeiculo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbVeiculoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbVeiculo, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
        );
        jPanel18Layout.setVerticalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbVeiculo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel19.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo de Transgenia", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel19.setPreferredSize(new Dimension(328, 54));

        // Entry order matters for index-based access: 0 is "Convencional" and 1 is "Transgênico".
        // The listener is attached after the model, so this initial selection does not reach the
        // handler.
        cbTipoTransgenia.setModel(new DefaultComboBoxModel(new String[] { "Convencional", "Transgênico" })); // NOI18N
        cbTipoTransgenia.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTipoTransgeniaItemStateChanged(evt);
            }
        });

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoTransgenia, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoTransgenia, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel10.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Motorista", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel10.setPreferredSize(new Dimension(328, 54));

        // Two listeners on one field. keyPressed runs for each key, and focusLost runs when focus
        // leaves. One entry can reach both handlers, so whatever they do must tolerate running
        // twice for the same code. tfCodCliente below is wired the same way.
        tfCodMotorista.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodMotoristaFocusLost(evt);
            }
        });
        tfCodMotorista.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodMotoristaKeyPressed(evt);
            }
        });

        // The name next to the code is read-only; only the code field takes input.
        tfNomeMotorista.setEditavel(false);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        // Zero gaps on every side. The code field is fixed at 50 px and the name field starts at
        // 237 and takes the rest. That 287 px of content sits in a 297 px slot in jPanel5, the
        // same 10 px difference as the client panel (50 + 222 in 282).
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel10Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tfCodMotorista, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfNomeMotorista, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel10Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tfCodMotorista, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfNomeMotorista, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pnTicketOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Ticket da Balança", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnTicketOrigem.setPreferredSize(new Dimension(328, 54));

        pnTicketOrigem.setLayout(new BoxLayout(pnTicketOrigem, BoxLayout.LINE_AXIS));

        // Ticket text is editable but has no listener. Its value is only read when some other code
        // reads it.
        tfTicketOrigem.setEditavel(true);
        pnTicketOrigem.add(tfTicketOrigem);

        pnTaraOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tara", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnTaraOrigem.setPreferredSize(new Dimension(328, 54));

        pnTaraOrigem.setLayout(new BoxLayout(pnTaraOrigem, BoxLayout.LINE_AXIS));

        // Same wiring as the gross weight: editable, with a focusLost handler. Leaving either
        // Bruto or Tara runs a handler; leaving Ticket runs none.
        vfTaraOrigem.setEditavel(true);
        vfTaraOrigem.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfTaraOrigemFocusLost(evt);
            }
        });
        pnTaraOrigem.add(vfTaraOrigem);

        pnSubTotalOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "SubTotal", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnSubTotalOrigem.setPreferredSize(new Dimension(328, 54));

        pnSubTotalOrigem.setLayout(new BoxLayout(pnSubTotalOrigem, BoxLayout.LINE_AXIS));

        // Read-only. No focus handler is attached to SubTotal, Descontos or Liquido on either
        // side.
        vfSubTotalOrigem.setEditavel(false);
        pnSubTotalOrigem.add(vfSubTotalOrigem);

        pnLiquidoOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Liquido", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnLiquidoOrigem.setPreferredSize(new Dimension(328, 54));

        pnLiquidoOrigem.setLayout(new BoxLayout(pnLiquidoOrigem, BoxLayout.LINE_AXIS));

        vfLiquidoOrigem.setEditavel(false);
        pnLiquidoOrigem.add(vfLiquidoOrigem);

        pnDescontosOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descontos", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnDescontosOrigem.setPreferredSize(new Dimension(328, 54));

        pnDescontosOrigem.setLayout(new BoxLayout(pnDescontosOrigem, BoxLayout.LINE_AXIS));

        vfDescontosOrigem.setEditavel(false);
        pnDescontosOrigem.add(vfDescontosOrigem);

        jPanel41.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Observações", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel41.setPreferredSize(new Dimension(328, 54));

        jPanel41.setLayout(new BoxLayout(jPanel41, BoxLayout.LINE_AXIS));

        tfObs.setEditavel(true);
        jPanel41.add(tfObs);

        jPanel42.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Lançamento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel42.setPreferredSize(new Dimension(328, 54));

        jPanel42.setLayout(new BoxLayout(jPanel42, BoxLayout.LINE_AXIS));
        // The launch date field gets no setEditavel call here and keeps whatever state JDateField
        // starts with.
        jPanel42.add(dfDataLancamento);

        jPanel43.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "1ª Pesagem", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel43.setPreferredSize(new Dimension(328, 54));

        jPanel43.setLayout(new BoxLayout(jPanel43, BoxLayout.LINE_AXIS));

        // The two weighing dates are read-only text fields, not date fields, so they are only
        // filled from code.
        tfData1Pesagem.setEditavel(false);
        jPanel43.add(tfData1Pesagem);

        jPanel44.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "2ª Pesagem", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel44.setPreferredSize(new Dimension(328, 54));

        jPanel44.setLayout(new BoxLayout(jPanel44, BoxLayout.LINE_AXIS));

        tfData2Pesagem.setEditavel(false);
        jPanel44.add(tfData2Pesagem);

        pnCiclo.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Ciclo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnCiclo.setPreferredSize(new Dimension(328, 54));

        cbCiclo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCicloItemStateChanged(evt);
            }
        });

        GroupLayout pnCicloLayout = new GroupLayout(pnCiclo);
        pnCiclo.setLayout(pnCicloLayout);
        pnCicloLayout.setHorizontalGroup(
            pnCicloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCiclo, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
        );
        pnCicloLayout.setVerticalGroup(
            pnCicloLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCiclo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        // This panel is a JPanelTitle and gets its title through setBorda with a literal marker
        // string, not a TitledBorder like the other panels. It holds tfSaldoContrato and
        // cbBemColheita side by side.
        pnFazendaColheitadeira.setBorda("##Dinamico##");

        // Both an ActionListener and an ItemListener are attached, so one user selection can reach
        // both handlers. Keep their work from overlapping, or each selection does it twice.
        // cbTabDescontoOrigem and cbTabDescontoDestino are wired the same way.
        cbBemColheita.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbBemColheitaActionPerformed(evt);
            }
        });
        cbBemColheita.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbBemColheitaItemStateChanged(evt);
            }
        });

        // Read-only text field sharing the panel with the combo.
        tfSaldoContrato.setEditavel(false);

        GroupLayout pnFazendaColheitadeiraLayout = new GroupLayout(pnFazendaColheitadeira);
        pnFazendaColheitadeira.setLayout(pnFazendaColheitadeiraLayout);
        // The combo's minimum and preferred width are both 1 px, so its visible width is only the
        // space the panel has beyond tfSaldoContrato's preferred width. jPanel5 lets this panel
        // stretch to fill the row left of the three fixed panels (133, 107, 297).
        pnFazendaColheitadeiraLayout.setHorizontalGroup(
            pnFazendaColheitadeiraLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pnFazendaColheitadeiraLayout.createSequentialGroup()
                .addComponent(tfSaldoContrato, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cbBemColheita, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
        );
        pnFazendaColheitadeiraLayout.setVerticalGroup(
            pnFazendaColheitadeiraLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnFazendaColheitadeiraLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cbBemColheita, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfSaldoContrato, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The destination row mirrors the origin row panel for panel, with the same widths and the
        // same editable split.
        tsPesagemDestino.setTitle("Pesagem do Destino");

        pnTicketDestino.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Ticket da Balança", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnTicketDestino.setPreferredSize(new Dimension(328, 54));

        pnTicketDestino.setLayout(new BoxLayout(pnTicketDestino, BoxLayout.LINE_AXIS));

        tfTicketDestino.setEditavel(true);
        pnTicketDestino.add(tfTicketDestino);

        pnBrutoDestino.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Bruto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnBrutoDestino.setPreferredSize(new Dimension(328, 54));

        pnBrutoDestino.setLayout(new BoxLayout(pnBrutoDestino, BoxLayout.LINE_AXIS));

        vfBrutoDestino.setEditavel(true);
        vfBrutoDestino.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfBrutoDestinoFocusLost(evt);
            }
        });
        pnBrutoDestino.add(vfBrutoDestino);

        pnTaraDestino.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tara", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnTaraDestino.setPreferredSize(new Dimension(328, 54));

        pnTaraDestino.setLayout(new BoxLayout(pnTaraDestino, BoxLayout.LINE_AXIS));

        // The only weight field with a focusGained handler as well as a focusLost one. Both
        // handlers run on every focus change, including focus moving to another window and back.
        vfTaraDestino.setEditavel(true);
        vfTaraDestino.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                vfTaraDestinoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                vfTaraDestinoFocusLost(evt);
            }
        });
        pnTaraDestino.add(vfTaraDestino);

        pnSubTotalDestino.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "SubTotal", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnSubTotalDestino.setPreferredSize(new Dimension(328, 54));

        pnSubTotalDestino.setLayout(new BoxLayout(pnSubTotalDestino, BoxLayout.LINE_AXIS));

        vfSubTotalDestino.setEditavel(false);
        pnSubTotalDestino.add(vfSubTotalDestino);

        pnDescontosDestino.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descontos", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnDescontosDestino.setPreferredSize(new Dimension(328, 54));

        pnDescontosDestino.setLayout(new BoxLayout(pnDescontosDestino, BoxLayout.LINE_AXIS));

        vfDescontosDestino.setEditavel(false);
        pnDescontosDestino.add(vfDescontosDestino);

        pnLiquidoDestino.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Liquido", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnLiquidoDestino.setPreferredSize(new Dimension(328, 54));

        pnLiquidoDestino.setLayout(new BoxLayout(pnLiquidoDestino, BoxLayout.LINE_AXIS));

        vfLiquidoDestino.setEditavel(false);
        pnLiquidoDestino.add(vfLiquidoDestino);

        jPanel11.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cliente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel11.setPreferredSize(new Dimension(328, 54));

        // Same two-listener pattern as the driver code field. The client name beside it is
        // read-only.
        tfCodCliente.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodClienteFocusLost(evt);
            }
        });
        tfCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodClienteKeyPressed(evt);
            }
        });

        tfNomeCliente.setEditavel(false);

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tfCodCliente, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfNomeCliente, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tfCodCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfNomeCliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel28.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel28.setPreferredSize(new Dimension(328, 54));

        cbTipo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTipoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel28Layout = new GroupLayout(jPanel28);
        jPanel28.setLayout(jPanel28Layout);
        jPanel28Layout.setHorizontalGroup(
            jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipo, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
        );
        jPanel28Layout.setVerticalGroup(
            jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel31.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Contrato", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel31.setPreferredSize(new Dimension(328, 54));

        cbContrato.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbContratoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel31Layout = new GroupLayout(jPanel31);
        jPanel31.setLayout(jPanel31Layout);
        jPanel31Layout.setHorizontalGroup(
            jPanel31Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbContrato, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
        );
        jPanel31Layout.setVerticalGroup(
            jPanel31Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbContrato, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        jPanel37.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "NF", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel37.setPreferredSize(new Dimension(328, 54));

        jPanel37.setLayout(new BoxLayout(jPanel37, BoxLayout.LINE_AXIS));

        // The NF number and its weight are read-only. The only control near them that acts is the
        // "Nota Fiscal" button.
        tfNF.setEditavel(false);
        jPanel37.add(tfNF);

        // Despite the panel's name, it holds the NF weight, titled "Peso NF". It sits in the
        // Tipo/Cliente/Contrato/NF row, not in a weighing row.
        pnBrutoOrigem1.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Peso NF", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnBrutoOrigem1.setPreferredSize(new Dimension(328, 54));

        pnBrutoOrigem1.setLayout(new BoxLayout(pnBrutoOrigem1, BoxLayout.LINE_AXIS));

        tfPesoNF.setEditavel(false);
        pnBrutoOrigem1.add(tfPesoNF);

        btNotaFiscal.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btNotaFiscal.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/anexo1.png"))); // NOI18N
        btNotaFiscal.setText("Nota Fiscal");
        // Not focusable, like "Cancelar", so clicking it does not take focus from the field being
        // edited or fire that field's focusLost.
        btNotaFiscal.setFocusable(false);
        btNotaFiscal.setMargin(new Insets(2, 2, 2, 2));
        btNotaFiscal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btNotaFiscalActionPerformed(evt);
            }
        });

        // Read-only cancellation reason on the form, in the same bold dark red style as jPanel49
        // on the list tab.
        jPanel50.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Motivo do Cancelamento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12), new Color(102, 0, 0))); // NOI18N
        jPanel50.setPreferredSize(new Dimension(328, 54));

        jPanel50.setLayout(new BoxLayout(jPanel50, BoxLayout.LINE_AXIS));

        tfMotivoCanc.setEditavel(false);
        jPanel50.add(tfMotivoCanc);

        // "Dados Gerais" tab. From the top: title separator; Tipo label, Safra, Unidade de Estoque
        // and Cultura; Código, Número, Lançamento and the two weighing dates; Tipo, Cliente,
        // Contrato, NF and Peso NF; Fazenda, Talhão, Ciclo and Cultivar; Fazenda/Colheitadeira,
        // Transgenia, Veículo and Motorista; Observações and Motivo; the origin weighing row; the
        // destination weighing row; the buttons.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // The right margin is a fixed 119 px and the top separator is fixed at 757 px behind a
        // stretchable gap. In the left column, "Lançamento" (111 px) is right-aligned under
        // "Safra". "Número" can shrink to 0 and is followed by a fixed 123 px gap; because 123 is
        // more than Lançamento's 111, Número always stops short of Lançamento, which shares its
        // row. "Cancelar"/"Salvar" and "Nota Fiscal" each sit in a non-resizable group with a
        // separator, so each separator is exactly as wide as its buttons.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jXTitledSeparator2, GroupLayout.PREFERRED_SIZE, 757, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel5Layout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(jPanel42, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addComponent(jPanel25, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(jPanel23, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addComponent(jPanel36, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jPanel35, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGap(123, 123, 123)))
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addComponent(jPanel43, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jPanel44, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(pnTicketDestino, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnBrutoDestino, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnTaraDestino, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnSubTotalDestino, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnDescontosDestino, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnLiquidoDestino, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addComponent(tsPesagemDestino, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(pnTicketOrigem, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnBrutoOrigem, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnTaraOrigem, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnSubTotalOrigem, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnDescontosOrigem, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnLiquidoOrigem, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addComponent(tsPesagemOrigem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addComponent(pnFazendaColheitadeira, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel19, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel18, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel10, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addComponent(pnFazendaEntrada, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnTalhao, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnCiclo, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnCultivar, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(btNotaFiscal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jSeparator2))
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addComponent(btCancelar)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(btSalvar))
                                    .addComponent(jSeparator1)))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jPanel28, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel31, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel37, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(pnBrutoOrigem1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jPanel41, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel50, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                    .addGap(119, 119, 119))
        );
        // Rows are 51 px high, except Cliente and Motorista at 50. Veículo has a preferred height
        // of 0 but shares a non-resizable group with Motorista, so it is stretched to Motorista's
        // 50 px. The "Pesagem" separator hangs under Observações while Motivo stands beside both.
        // Separators above the buttons are fixed at 4 and 6 px, and "Nota Fiscal" at 32 px.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jXTitledSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel23, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel25, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel36, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel35, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel42, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel43, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel44, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jPanel28, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                        .addComponent(jPanel11, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel31, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                    .addComponent(jPanel37, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnBrutoOrigem1, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(pnCiclo, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(pnTalhao, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pnFazendaEntrada, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(pnCultivar, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel19, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel18, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(jPanel10, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(pnFazendaColheitadeira, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jPanel41, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addComponent(tsPesagemOrigem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel50, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnBrutoOrigem, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnTicketOrigem, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnTaraOrigem, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnSubTotalOrigem, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnLiquidoOrigem, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnDescontosOrigem, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tsPesagemDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnBrutoDestino, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnTicketDestino, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnTaraDestino, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnSubTotalDestino, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnLiquidoDestino, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnDescontosDestino, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 4, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(btSalvar)
                            .addComponent(btCancelar)))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 6, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btNotaFiscal, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addGap(22, 22, 22))
        );

        // Index 0 of jTabbedPane2; "Classificações" is added at index 1 further down.
        jTabbedPane2.addTab("Dados Gerais", jPanel5);

        // Bottom tabs, not focusable, same as jTabbedPane1.
        jTabbedPane3.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane3.setFocusable(false);

        tbOrigem.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // The origin discount table. It has the same four columns as tbDestino, starts empty, and
        // is edited only through its DefaultTableModel.
        tbOrigem.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Desconto", "% Desconto", "Indice de Desconto", "Desconto em Quantidade"
            }
        ) {
            // One entry per column, the same as for tbPrincipal. Column 0 ("Desconto") is declared
            // Integer and is drawn right-aligned.
            Class[] types = new Class [] {
                Integer.class, Object.class, Object.class, Object.class
            };
            // "Desconto" is read-only; percentage, index and quantity can be edited in place,
            // which only changes the in-memory row.
            boolean[] canEdit = new boolean [] {
                false, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbOrigem.setGridColor(new Color(102, 102, 102));
        // Column reordering is disabled, so view indexes 0 to 3 always match the model columns.
        tbOrigem.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tbOrigem);

        btInserirOrigem.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btInserirOrigem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirOrigem.setText("Inserir");
        btInserirOrigem.setMargin(new Insets(2, 2, 2, 2));
        btInserirOrigem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirOrigemActionPerformed(evt);
            }
        });
        // Every key pressed while "Inserir" has focus reaches this handler. "Inserir" stays
        // focusable, while "Alterar" and "Remover" beside it are not.
        btInserirOrigem.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btInserirOrigemKeyPressed(evt);
            }
        });

        btAlterarOrigem.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btAlterarOrigem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarOrigem.setText("Alterar");
        // Clicking "Alterar" or "Remover" leaves focus where it was, so no focusLost fires on the
        // field being edited first.
        btAlterarOrigem.setFocusable(false);
        btAlterarOrigem.setMargin(new Insets(2, 2, 2, 2));
        btAlterarOrigem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarOrigemActionPerformed(evt);
            }
        });

        btRemoverOrigem.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btRemoverOrigem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverOrigem.setText("Remover");
        btRemoverOrigem.setFocusable(false);
        btRemoverOrigem.setMargin(new Insets(2, 2, 2, 2));
        btRemoverOrigem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverOrigemActionPerformed(evt);
            }
        });

        jXTitledSeparator3.setTitle("Classificações");

        jPanel26.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tabela de Desconto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel26.setPreferredSize(new Dimension(328, 54));

        // Two listeners, as with cbBemColheita. One selection can run both
        // cbTabDescontoOrigemActionPerformed and cbTabDescontoOrigemItemStateChanged.
        cbTabDescontoOrigem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbTabDescontoOrigemActionPerformed(evt);
            }
        });
        cbTabDescontoOrigem.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTabDescontoOrigemItemStateChanged(evt);
            }
        });

        GroupLayout jPanel26Layout = new GroupLayout(jPanel26);
        jPanel26.setLayout(jPanel26Layout);
        jPanel26Layout.setHorizontalGroup(
            jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTabDescontoOrigem, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
        );
        jPanel26Layout.setVerticalGroup(
            jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTabDescontoOrigem, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        // Saves through its own handler, independent of the form's "Salvar". It also has a key
        // listener that sees every key pressed while it has focus.
        btSalvarTabDescontoOrigem.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvarTabDescontoOrigem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarTabDescontoOrigem.setText("Salvar");
        btSalvarTabDescontoOrigem.setMargin(new Insets(2, 2, 2, 2));
        btSalvarTabDescontoOrigem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarTabDescontoOrigemActionPerformed(evt);
            }
        });
        btSalvarTabDescontoOrigem.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarTabDescontoOrigemKeyPressed(evt);
            }
        });

        // The 640 px separator, the table and the button row share a non-resizable group. The
        // table stretches to at least 640 px, and the buttons add up to 110 + 2 + 110 + 2 + 110 =
        // 334 px, the same width as the "Tabela de Desconto" panel below them.
        GroupLayout pnClassificacoesOrigemLayout = new GroupLayout(pnClassificacoesOrigem);
        pnClassificacoesOrigem.setLayout(pnClassificacoesOrigemLayout);
        pnClassificacoesOrigemLayout.setHorizontalGroup(
            pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnClassificacoesOrigemLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jScrollPane2)
                        .addComponent(jXTitledSeparator3, GroupLayout.PREFERRED_SIZE, 640, GroupLayout.PREFERRED_SIZE)
                        .addGroup(GroupLayout.Alignment.LEADING, pnClassificacoesOrigemLayout.createSequentialGroup()
                            .addComponent(btInserirOrigem, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(btAlterarOrigem, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(btRemoverOrigem, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(pnClassificacoesOrigemLayout.createSequentialGroup()
                        .addComponent(jPanel26, GroupLayout.PREFERRED_SIZE, 334, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btSalvarTabDescontoOrigem)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The table is fixed at 96 px, about three or four rows at a 12 pt font. More rows scroll,
        // because the table sits in jScrollPane2.
        pnClassificacoesOrigemLayout.setVerticalGroup(
            pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnClassificacoesOrigemLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(jXTitledSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel26, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btSalvarTabDescontoOrigem, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(pnClassificacoesOrigemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btAlterarOrigem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btRemoverOrigem))
                    .addComponent(btInserirOrigem))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The destination table repeats the origin model: same column order, same types and same
        // editable columns. Any change to one should be made to both.
        tbDestino.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        tbDestino.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Desconto", "% Desconto", "Indice de Desconto", "Desconto em Quantidade"
            }
        ) {
            Class[] types = new Class [] {
                Integer.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbDestino.setGridColor(new Color(102, 102, 102));
        tbDestino.getTableHeader().setReorderingAllowed(false);
        jScrollPane3.setViewportView(tbDestino);

        btInserirDestino.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btInserirDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirDestino.setText("Inserir");
        btInserirDestino.setMargin(new Insets(2, 2, 2, 2));
        btInserirDestino.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirDestinoActionPerformed(evt);
            }
        });
        // Same as the origin side: "Inserir" is focusable with a key listener, while "Alterar" and
        // "Remover" are not focusable.
        btInserirDestino.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btInserirDestinoKeyPressed(evt);
            }
        });

        btAlterarDestino.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btAlterarDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarDestino.setText("Alterar");
        // Not focusable, so clicking it does not fire focusLost on the field being edited.
        btAlterarDestino.setFocusable(false);
        btAlterarDestino.setMargin(new Insets(2, 2, 2, 2));
        btAlterarDestino.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarDestinoActionPerformed(evt);
            }
        });

        btRemoverDestino.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btRemoverDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverDestino.setText("Remover");
        btRemoverDestino.setFocusable(false);
        btRemoverDestino.setMargin(new Insets(2, 2, 2, 2));
        btRemoverDestino.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverDestinoActionPerformed(evt);
            }
        });

        jXTitledSeparator4.setTitle("Classificações do Destino");

        jPanel32.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tabela de Desconto", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel32.setPreferredSize(new Dimension(328, 54));

        // Both an action and an item listener, so one selection can reach both handlers.
        cbTabDescontoDestino.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbTabDescontoDestinoActionPerformed(evt);
            }
        });
        cbTabDescontoDestino.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTabDescontoDestinoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel32Layout = new GroupLayout(jPanel32);
        jPanel32.setLayout(jPanel32Layout);
        jPanel32Layout.setHorizontalGroup(
            jPanel32Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTabDescontoDestino, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
        );
        jPanel32Layout.setVerticalGroup(
            jPanel32Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTabDescontoDestino, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        btSalvarTabDescontoDestino.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvarTabDescontoDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarTabDescontoDestino.setText("Salvar");
        btSalvarTabDescontoDestino.setMargin(new Insets(2, 2, 2, 2));
        btSalvarTabDescontoDestino.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarTabDescontoDestinoActionPerformed(evt);
            }
        });
        btSalvarTabDescontoDestino.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarTabDescontoDestinoKeyPressed(evt);
            }
        });

        GroupLayout pnClassificacoesDestinoLayout = new GroupLayout(pnClassificacoesDestino);
        pnClassificacoesDestino.setLayout(pnClassificacoesDestinoLayout);
        // Same sizes as the origin block: 640 px separator, three 110 px buttons with 2 px gaps,
        // and a 334 px discount table panel.
        pnClassificacoesDestinoLayout.setHorizontalGroup(
            pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnClassificacoesDestinoLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jScrollPane3)
                        .addComponent(jXTitledSeparator4, GroupLayout.PREFERRED_SIZE, 640, GroupLayout.PREFERRED_SIZE)
                        .addGroup(GroupLayout.Alignment.LEADING, pnClassificacoesDestinoLayout.createSequentialGroup()
                            .addComponent(btInserirDestino, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(btAlterarDestino, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(btRemoverDestino, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(pnClassificacoesDestinoLayout.createSequentialGroup()
                        .addComponent(jPanel32, GroupLayout.PREFERRED_SIZE, 334, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btSalvarTabDescontoDestino)))
                .addContainerGap())
        );
        // Differs from the origin block in vertical order: here the save button is aligned with
        // the separator and combo stack, and the table is again fixed at 96 px.
        pnClassificacoesDestinoLayout.setVerticalGroup(
            pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnClassificacoesDestinoLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(pnClassificacoesDestinoLayout.createSequentialGroup()
                        .addComponent(jXTitledSeparator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel32, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                    .addComponent(btSalvarTabDescontoDestino, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(pnClassificacoesDestinoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(btAlterarDestino, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btRemoverDestino))
                    .addComponent(btInserirDestino))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Origin classifications above destination. Both keep their preferred sizes, with a 223 px
        // preferred right margin that can grow.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnClassificacoesDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnClassificacoesOrigem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(223, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(pnClassificacoesOrigem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(pnClassificacoesDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(16, 16, 16))
        );

        // Index 0 of jTabbedPane3; the entry form is added at index 1.
        jTabbedPane3.addTab("Tabela_Classificaões", jPanel4);

        jPanel9.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel9.setPreferredSize(new Dimension(328, 54));

        jPanel9.setLayout(new BoxLayout(jPanel9, BoxLayout.LINE_AXIS));

        // Grey background (RGB 204,204,204). It is the only combo on the entry form and has an
        // item listener.
        cbTipoTabDesconto.setBackground(new Color(204, 204, 204));
        cbTipoTabDesconto.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTipoTabDescontoItemStateChanged(evt);
            }
        });
        jPanel9.add(cbTipoTabDesconto);

        jPanel98.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Percentual", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel98.setLayout(new BoxLayout(jPanel98, BoxLayout.LINE_AXIS));

        // Leaving the percentage field runs vfPercentualFocusLost. "Gravar" is focusable, so
        // clicking it triggers that handler, while "Cancelar" is not and does not.
        vfPercentual.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfPercentualFocusLost(evt);
            }
        });
        jPanel98.add(vfPercentual);

        jPanel99.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Indice", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel99.setLayout(new BoxLayout(jPanel99, BoxLayout.LINE_AXIS));

        // The index field is read-only. Of the three value fields on this form, only the
        // percentage has a listener.
        vfIndice.setEditavel(false);
        jPanel99.add(vfIndice);

        btCancelarDesconto.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarDesconto.setText("Cancelar");
        // Not focusable, matching the form's other "Cancelar" buttons.
        btCancelarDesconto.setFocusable(false);
        btCancelarDesconto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarDescontoActionPerformed(evt);
            }
        });

        btGravarDesconto.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravarDesconto.setText("Gravar");
        // Gravar has both an action listener and a key listener. A Space press reaches the key
        // handler and then fires the action on release.
        btGravarDesconto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarDescontoActionPerformed(evt);
            }
        });
        btGravarDesconto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btGravarDescontoKeyPressed(evt);
            }
        });

        jPanel100.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Desconto KG", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel100.setLayout(new BoxLayout(jPanel100, BoxLayout.LINE_AXIS));

        // The kilogram discount field gets no setEditavel call and no listener. It is never
        // updated from the other two fields by anything wired here.
        jPanel100.add(vfDescontoKG);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // Tipo is fixed at 166 px. A stretchable gap sits before Percentual (102), Indice (103)
        // and Desconto KG (103), followed by a fixed 377 px right margin, so extra width only
        // widens the gap after Tipo. The buttons are right-aligned above a 200 px separator.
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(btCancelarDesconto)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btGravarDesconto))
                            .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel98, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel99, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel100, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)))
                .addGap(377, 377, 377))
        );
        // The three value panels share a non-resizable group with Tipo's fixed 51 px, so they
        // stretch to that height. The bottom margin prefers 429 px and can grow.
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel98, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel99, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel100, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btCancelarDesconto)
                    .addComponent(btGravarDesconto))
                .addContainerGap(429, Short.MAX_VALUE))
        );

        // Index 1 of jTabbedPane3.
        jTabbedPane3.addTab("Formulario_Classificações", jPanel6);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // jTabbedPane3 fills the panel apart from container gaps, with a fixed 18 px gap below it.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane3)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane3)
                .addGap(18, 18, 18))
        );

        // Index 1 of jTabbedPane2.
        jTabbedPane2.addTab("Classificações", jPanel3);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane2)
        );
        // Minimum and preferred height are both 626 px, so this inner tab pane never gets shorter
        // than that. That leaves 30 px of jTabbedPane1's fixed 656 for its bottom tab strip and
        // borders.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 626, Short.MAX_VALUE)
        );

        // Index 1 of jTabbedPane1.
        jTabbedPane1.addTab("Formulario", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The outer tab pane takes the full content width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );
        // The outer tab pane is fixed at 656 px tall behind a stretchable top gap. A taller frame
        // does not grow the tabs; the extra height goes above them and they stay at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 656, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the frame from the preferred sizes of everything laid out above. It has to stay
        // the last step: if it ran before the layouts were set, the frame would be sized without
        // them.
        pack();
    }

}
