/*
 * Maintains structured analysis records in one internal window with three top-level tabs. Tab 0
 * lists and filters the records. Tab 1 is the form: a "Dados Gerais" sub-tab for description and
 * type, and an "Estrutura" sub-tab for the tree of mãe and filha entries, their vínculos
 * (accounting account, product or product type, or service type), and the forms that edit each of
 * these. Tab 2 edits dated values (Prev/Orc) for each structure entry. The Manter* controllers
 * load and save data. The fields analise, estruturaAnalise, estruturaAnaliseMae,
 * vinculoEstruturaAnalise and prevOrcEstruturaAnalise carry the current selection from one handler
 * to the next, so each ativar... method needs the relevant field set before it is called. Every
 * resize is an offset from the packed size captured in the constructor.
 */
package saa.view;

import java.awt.Color;
import java.awt.Component;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;

import saa.control.GenericaTableModel;
import saa.control.ManterAnaliseEstruturada;
import saa.control.ManterCentroCusto;
import saa.control.ManterEstruturaAnaliseEstruturada;
import saa.control.ManterPlanoContas;
import saa.control.ManterPrevOrcEstruturaAnaliseEstruturada;
import saa.control.ManterProduto;
import saa.control.ManterTipoApontServico;
import saa.control.ManterTipoProduto;
import saa.control.ManterUsuario;
import saa.control.ManterVinculoEstruturaAnaliseEstruturada;
import saa.model.AnaliseEstruturada;
import saa.model.CentroCusto;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.PlanoContas;
import saa.model.PrevOrcEstruturaAnaliseEstruturada;
import saa.model.Produto;
import saa.model.TipoApontServico;
import saa.model.TipoProduto;
import saa.model.Util;
import saa.model.VinculoEstruturaAnaliseEstruturada;

public class IF_AnaliseEstruturada extends JInternalFrame {

    /**
     * Controllers shared by all handlers for the life of the frame; each list, lookup and save
     * goes through one of these instances.
     */
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterProduto controleProduto = new ManterProduto();
    /**
     * Record open in the form, or picked for Prev/Orc or replication; null means
     * btSalvarActionPerformed must create a new record, and structure loads and saves use this
     * value as their parent.
     */
    AnaliseEstruturada analise = new AnaliseEstruturada();
    /**
     * Persistence for the top-level records: listing for the main table, saving from the
     * general-data form, removal, and the reload used by replication.
     */
    ManterAnaliseEstruturada controleAnalise = new ManterAnaliseEstruturada();
    /**
     * Structure entry being edited, or the owner of the vínculo or Prev/Orc being edited; the
     * insert handlers set it to null so the save handler knows to create a new entry.
     */
    EstruturaAnaliseEstruturada estruturaAnalise = new EstruturaAnaliseEstruturada();
    ManterEstruturaAnaliseEstruturada controleEstruturaAnalise = new ManterEstruturaAnaliseEstruturada();
    /**
     * Mãe assigned to a filha when btSalvarEstruturaActionPerformed saves in filha mode;
     * ativarFormularioEstutura sets it from the selected row for a new filha, or from the entry's
     * own mãe when editing one.
     */
    EstruturaAnaliseEstruturada estruturaAnaliseMae = new EstruturaAnaliseEstruturada();
    ManterVinculoEstruturaAnaliseEstruturada controleVinculoEstruturaAnalise = new ManterVinculoEstruturaAnaliseEstruturada();
    /**
     * Vínculo open in the vínculo form; null after btInserirVinculoActionPerformed, which makes
     * btSalvarVinculoActionPerformed build a new one.
     */
    VinculoEstruturaAnaliseEstruturada vinculoEstruturaAnalise = new VinculoEstruturaAnaliseEstruturada();
    ManterPrevOrcEstruturaAnaliseEstruturada controlePrevOrcEstruturaAnalise = new ManterPrevOrcEstruturaAnaliseEstruturada();
    /**
     * Prev/Orc entry open in its form; null means the save handler creates entries and applies the
     * "Replicar" count, and non-null means it updates this single entry.
     */
    PrevOrcEstruturaAnaliseEstruturada prevOrcEstruturaAnalise = new PrevOrcEstruturaAnaliseEstruturada();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    /**
     * Field initialisers run before the constructor body, before any layout, so these values are
     * replaced in the constructor once pack() has sized the frame; every setSize call below
     * subtracts from them, e.g. wOriginal - 280.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    /**
     * Creates new form IF_AnaliseEstruturada
     */
    public IF_AnaliseEstruturada() {
        // initComponents must run first, because the listeners registered below refer to the
        // tables and buttons it creates.
        initComponents();
        // Packed size becomes the reference for every later resize; calling setSize before this
        // point would change the base used by all views.
        wOriginal = this.getWidth();
        hOriginal = this.getHeight();
        // The frame does not close itself; the listener below decides between going back to the
        // table tab and disposing.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Opens on the record list, loading it through carregarTabela and applying the table-view
        // size.
        ativarTabela();
        //ACOES INTERNAL FRAME
        this.addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            // The close button acts as "back" everywhere except the list: from the form or
            // Prev/Orc tab it returns to tab 0, and only from tab 0 does it dispose the frame.
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    setDefaultCloseOperation(IF_AnaliseEstruturada.DISPOSE_ON_CLOSE);
                    dispose();
                }
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e) {
            }

            // Each time the frame gains focus while the list is showing, the list is reloaded so
            // it reflects records changed elsewhere, and the table-view size is reapplied.
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
        //AÇÕES SELECAO TABELAS
        tbEstrutura.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // Reacts to a new structure selection by loading that entry's vínculos and choosing
            // which buttons apply to it.
            public void valueChanged(ListSelectionEvent evt) {
                // Skips intermediate events while the user drags a selection, so the vínculos list
                // is reloaded once per final selection rather than once per row passed over.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                // -1 when the selection is cleared, which happens each time
                // carregarTabelaEstrutura installs a new model; the list of vínculos is then left
                // as it was.
                int linha = tbEstrutura.getSelectedRow();
                if (linha != -1) {
                    // The view row goes straight to the model; no row sorter is installed on this
                    // table, so view and model indexes match.
                    EstruturaAnaliseEstruturada i = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstrutura.getModel()).getObject(linha);
                    // Atualiza a tabela 'Vinculos'
                    carregarTabelaVinculos(i);
                    // Desabilita Botões 'Inserir, Alterar e Remover' de acordo com o selecionado
                    if (i.getTipoVinculoEstruturaAnaliseEstruturada() == null) {
                        // An entry without a tipo de vínculo acts as a mãe: it can receive filhas
                        // but no vínculos. An entry with a tipo is the reverse, so the buttons are
                        // switched in opposite pairs.
                        btInserirVinculo.setEnabled(false);
                        btAlterarVinculo.setEnabled(false);
                        btRemoverVinculo.setEnabled(false);
                        btInserirFilha.setEnabled(true);
                    } else {
                        btInserirVinculo.setEnabled(true);
                        btAlterarVinculo.setEnabled(true);
                        btRemoverVinculo.setEnabled(true);
                        btInserirFilha.setEnabled(false);
                    }
                }
            }
        });

        tbPrevOrc.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // Prev/Orc rows allow multi-selection: removal works on any number of rows, while
            // insert and edit need a single row. With three rows selected, only "Remover Prev/Orc"
            // stays enabled.
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                int[] linha = tbPrevOrc.getSelectedRows();
                // All three buttons are enabled first and then cut back, so this also enables them
                // when the selection is emptied.
                btInserirPrevOrc.setEnabled(true);
                btAlterarPrevOrc.setEnabled(true);
                btRemoverPrevOrc.setEnabled(true);
                if (linha.length > 1) {
                    btInserirPrevOrc.setEnabled(false);
                    btAlterarPrevOrc.setEnabled(false);
                }
            }
        });
        tbEstruturaPrevOrc.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // Same pattern as the structure table above, but for the Prev/Orc tab: a new selection
            // loads that entry's Prev/Orc list.
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                int linha = tbEstruturaPrevOrc.getSelectedRow();
                if (linha != -1) {
                    EstruturaAnaliseEstruturada i = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstruturaPrevOrc.getModel()).getObject(linha);
                    // Atualiza a tabela 'PrevOrcs'
                    carregarTabelaPrevOrc(i);
                    // Desabilita Botões 'Inserir, Alterar e Remover' de acordo com o selecionado
                    if (i.getTipoVinculoEstruturaAnaliseEstruturada() == null) {
                        btInserirPrevOrc.setEnabled(false);
                        btAlterarPrevOrc.setEnabled(false);
                        btRemoverPrevOrc.setEnabled(false);
                    } else {
                        btInserirPrevOrc.setEnabled(true);
                        btAlterarPrevOrc.setEnabled(true);
                        btRemoverPrevOrc.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Builds the component tree. jTabbedPane1 receives, in this order, "Tabela" (jPanel1),
     * "Formulario" (jPanel2) and "Prev/Orc" (jPanel6), giving indexes 0, 1 and 2. jPanel2 holds
     * jTabbedPane2 with "Dados Gerais" and "Estrutura". The latter holds jTabbedPane3 with the
     * structure list, the structure form and the vínculo form. jTabbedPane4 holds the Prev/Orc
     * list and form. The handlers select tabs by these indexes, so the order of the addTab calls
     * must stay as it is.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jComboBox1 = new JComboBox();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        btInserir = new JButton();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        teDescricaoFiltro = new JTextField();
        jPanel16 = new JPanel();
        tfCodFiltro = new JTextField();
        btPesquisar = new JButton();
        btRemover = new JButton();
        btAlterar = new JButton();
        jScrollPane1 = new JScrollPane();
        tbPrincipal = new JTable();
        btRemover1 = new JButton();
        btRemover2 = new JButton();
        jPanel2 = new JPanel();
        jTabbedPane2 = new JTabbedPane();
        jPanel3 = new JPanel();
        jPanel17 = new JPanel();
        tfDescricao = new JTextField();
        btCancelar = new JButton();
        btSalvar = new JButton();
        jSeparator1 = new JSeparator();
        jPanel31 = new JPanel();
        cbTipoAnalise = new JComboBox();
        jPanel4 = new JPanel();
        jTabbedPane3 = new JTabbedPane();
        jPanel5 = new JPanel();
        btVinculos = new JToggleButton();
        btRemoverEstrutura = new JButton();
        jPanelTitle2 = new JPanelTitle();
        jScrollPane4 = new JScrollPane();
        tbVinculos = new JTable();
        btAlterarEstrutura = new JButton();
        btInserirFilha = new JButton();
        btRemoverVinculo = new JButton();
        jScrollPane3 = new JScrollPane();
        tbEstrutura = new JTable();
        jPanel15 = new JPanel();
        jPanel25 = new JPanel();
        teDescEstruturaFiltro = new JTextField();
        btPesquisarEstrutura = new JButton();
        btAlterarVinculo = new JButton();
        btInserirMae = new JButton();
        btInserirVinculo = new JButton();
        jPanel7 = new JPanel();
        jPanel29 = new JPanel();
        tfDescricaoFilha = new JTextField();
        jSeparator3 = new JSeparator();
        btCancelarEstrutura = new JButton();
        btSalvarEstrutura = new JButton();
        jPanel32 = new JPanel();
        tfDescricaoMae = new JTextField();
        jPanel26 = new JPanel();
        cbTipoVinculo = new JComboBox();
        jPanel30 = new JPanel();
        cbTipoDC = new JComboBox();
        jPanel33 = new JPanel();
        cbTipoDCMae = new JComboBox();
        jPanel8 = new JPanel();
        jSeparator4 = new JSeparator();
        btCancelarVinculo = new JButton();
        btSalvarVinculo = new JButton();
        ptContaVinculo = new JPanel();
        tfCodContaVinculo = new JTextField();
        tfDescContaVinculo = new javax.swing.JTextField();
        ptCentroCustoVinculo = new JPanel();
        cbCentroCustoVinculo = new JComboBox();
        ptCriterioVinculo = new JPanelTitle();
        cbCriterioVinculo = new JComboBox();
        ptProdutoVniculo = new JPanelTitle();
        tfCodProdutoVinculo = new JTextField();
        tfNomeProdutoVinculo = new javax.swing.JTextField();
        ptTipoProdutoVinculo = new JPanelTitle();
        cbTipoProdutoVinculo = new JComboBox();
        ptTipoApontServicoVinculo = new JPanel();
        cbTipoServicoVinculo = new JComboBox();
        jPanel6 = new JPanel();
        jTabbedPane4 = new JTabbedPane();
        jPanel10 = new JPanel();
        jPanelTitle3 = new JPanelTitle();
        jScrollPane5 = new JScrollPane();
        tbPrevOrc = new JTable();
        btRemoverPrevOrc = new JButton();
        jScrollPane7 = new JScrollPane();
        tbEstruturaPrevOrc = new JTable();
        jPanel19 = new JPanel();
        jPanel28 = new JPanel();
        teDescEstruturaFiltroPrevOrc = new JTextField();
        btPesquisarEstruturaPrevOrc = new JButton();
        btAlterarPrevOrc = new JButton();
        btInserirPrevOrc = new JButton();
        jPanel11 = new JPanel();
        jSeparator6 = new JSeparator();
        btCancelarPrevOrc = new JButton();
        btSalvarPrevOrc = new JButton();
        ptContaVinculo1 = new JPanel();
        tfDescEstruturaPrevORc = new javax.swing.JTextField();
        ptCentroCustoVinculo1 = new JPanel();
        vfValorPrevOrc = new JValueField();
        jPanel27 = new JPanel();
        dfDataPrevOrc = new JDateField();
        ptCentroCustoVinculo2 = new JPanel();
        tfReplicar = new JTextField();
        jButton1 = new JButton();

        // The close and iconify buttons are enabled here, but closing is handled by the listener
        // the constructor adds after setting DO_NOTHING_ON_CLOSE.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_PlanoContas");
        // Routes frame events to handlers that are empty; the close logic lives in the listener
        // the constructor adds.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
                formInternalFrameDeiconified(evt);
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
                formInternalFrameIconified(evt);
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        // Tabs sit at the bottom and take no focus, so keyboard focus stays in the fields and
        // tables.
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        btInserir.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btInserir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserir.setText("Inserir");
        btInserir.setMargin(new Insets(2, 2, 2, 2));
        btInserir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirActionPerformed(evt);
            }
        });

        // Filter strip for the record list: code filter (jPanel16), description filter (jPanel14)
        // and the search button.
        jPanel13.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));

        jPanel14.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descrição", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("SansSerif", 0, 12))); // NOI18N
        jPanel14.setLayout(new BoxLayout(jPanel14, BoxLayout.LINE_AXIS));
        jPanel14.add(teDescricaoFiltro);

        jPanel16.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Codigo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("SansSerif", 0, 12))); // NOI18N
        jPanel16.setLayout(new BoxLayout(jPanel16, BoxLayout.LINE_AXIS));
        jPanel16.add(tfCodFiltro);

        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        // Enter on the focused search button runs the search, because btPesquisarKeyPressed calls
        // the action handler directly.
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(jPanel16, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel14, GroupLayout.PREFERRED_SIZE, 394, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        // Gives the code and description filter panels the same height so their titled borders
        // line up.
        jPanel13Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jPanel14, jPanel16});

        btRemover.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemover.setText("Remover");
        btRemover.setMargin(new Insets(2, 2, 2, 2));
        btRemover.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverActionPerformed(evt);
            }
        });

        btAlterar.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btAlterar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterar.setText("Alterar");
        btAlterar.setMargin(new Insets(2, 2, 2, 2));
        btAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarActionPerformed(evt);
            }
        });

        tbPrincipal.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Placeholder empty model; carregarTabela replaces it with a GenericaTableModel, which the
        // handlers cast to when reading the selected record.
        tbPrincipal.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Only the last column absorbs width changes, so the code column keeps the preferred width
        // set in carregarTabela.
        tbPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        tbPrincipal.setGridColor(new Color(102, 102, 102));
        tbPrincipal.getTableHeader().setReorderingAllowed(false);
        tbPrincipal.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbPrincipalMouseClicked(evt);
            }
        });
        tbPrincipal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tbPrincipalKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tbPrincipal);

        btRemover1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btRemover1.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_conciliacao.png"))); // NOI18N
        // Despite its name, this button opens the Prev/Orc tab for the selected record through
        // btRemover1ActionPerformed.
        btRemover1.setText("<html><center>Previsões e<br>Orçamentos</center></html>");
        btRemover1.setMargin(new Insets(2, 2, 2, 2));
        btRemover1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemover1ActionPerformed(evt);
            }
        });

        btRemover2.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Despite its name, this button copies the selected record with its structure through
        // btRemover2ActionPerformed.
        btRemover2.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_replicar.png"))); // NOI18N
        btRemover2.setText("Replicar");
        btRemover2.setMargin(new Insets(2, 2, 2, 2));
        btRemover2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemover2ActionPerformed(evt);
            }
        });

        // The list sits on the left, with the action buttons stacked to its right and made equally
        // wide by the parallel group.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btInserir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btAlterar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btRemover, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btRemover1)
                            .addComponent(btRemover2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(11, 11, 11))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btAlterar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemover, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemover2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemover1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(184, Short.MAX_VALUE))
        );

        // Index 0 of jTabbedPane1; the closing and activation listeners test for this index.
        jTabbedPane1.addTab("Tabela", jPanel1);

        jTabbedPane2.setFocusable(false);
        // Pressing a sub-tab resizes the frame to suit it; see jTabbedPane2MousePressed.
        jTabbedPane2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTabbedPane2MousePressed(evt);
            }
        });

        jPanel17.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Descrição ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel17.setLayout(new BoxLayout(jPanel17, BoxLayout.LINE_AXIS));
        jPanel17.add(tfDescricao);

        btCancelar.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btCancelar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelar.setText("Cancelar");
        btCancelar.setFocusable(false);
        btCancelar.setMargin(new Insets(2, 2, 2, 2));
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        btSalvar.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvar.setText("Salvar");
        btSalvar.setMargin(new Insets(2, 2, 2, 2));
        btSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarActionPerformed(evt);
            }
        });
        btSalvar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarKeyPressed(evt);
            }
        });

        jPanel31.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // Index 0 is a placeholder that btSalvarActionPerformed rejects. "Contabil" must match the
        // text tested in ativarFormularioEstutura, which limits the choices of tipo de vínculo.
        cbTipoAnalise.setModel(new DefaultComboBoxModel<>(new String[]{"..::SELECIONE::..", "Contabil", "Contabil+Lavoura"}));

        GroupLayout jPanel31Layout = new GroupLayout(jPanel31);
        jPanel31.setLayout(jPanel31Layout);
        jPanel31Layout.setHorizontalGroup(
            jPanel31Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoAnalise, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        jPanel31Layout.setVerticalGroup(
            jPanel31Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoAnalise, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(171, 171, 171)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(btCancelar)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btSalvar))))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, 222, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel31, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(291, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel31, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btSalvar)
                    .addComponent(btCancelar))
                .addContainerGap(378, Short.MAX_VALUE))
        );

        // Index 0 of jTabbedPane2; the form methods disable it while a structure, vínculo or
        // Prev/Orc form is open, and ativarTabelaEstrutura enables it again.
        jTabbedPane2.addTab("Dados Gerais", jPanel3);

        // jTabbedPane3 holds the structure list (0), the structure form (1) and the vínculo form
        // (2); the handlers switch between them by these indexes.
        jTabbedPane3.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane3.setFocusable(false);

        // Toggle whose state picks the frame height in btVinculosItemStateChanged: selected makes
        // the frame tall enough to show the vínculos panel below the structure list, unselected
        // cuts it off.
        btVinculos.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/anexo2.png"))); // NOI18N
        btVinculos.setText("Vinculos");
        btVinculos.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                btVinculosItemStateChanged(evt);
            }
        });
        btVinculos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btVinculosActionPerformed(evt);
            }
        });

        btRemoverEstrutura.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btRemoverEstrutura.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverEstrutura.setText("Remover");
        btRemoverEstrutura.setMargin(new Insets(2, 2, 2, 2));
        btRemoverEstrutura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverEstruturaActionPerformed(evt);
            }
        });

        // Titled panel that wraps the vínculos table below the structure list.
        jPanelTitle2.setBorda("Vinculos");

        tbVinculos.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        tbVinculos.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbVinculos.setGridColor(new Color(102, 102, 102));
        // Single selection, because the edit and remove handlers for vínculos act on one row.
        tbVinculos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tbVinculos.getTableHeader().setReorderingAllowed(false);
        jScrollPane4.setViewportView(tbVinculos);

        GroupLayout jPanelTitle2Layout = new GroupLayout(jPanelTitle2);
        jPanelTitle2.setLayout(jPanelTitle2Layout);
        jPanelTitle2Layout.setHorizontalGroup(
            jPanelTitle2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
        );
        jPanelTitle2Layout.setVerticalGroup(
            jPanelTitle2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
        );

        btAlterarEstrutura.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btAlterarEstrutura.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarEstrutura.setText("Alterar");
        btAlterarEstrutura.setMargin(new Insets(2, 2, 2, 2));
        btAlterarEstrutura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarEstruturaActionPerformed(evt);
            }
        });

        btInserirFilha.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btInserirFilha.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirFilha.setText("Inserir Filha");
        btInserirFilha.setMargin(new Insets(2, 2, 2, 2));
        btInserirFilha.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirFilhaActionPerformed(evt);
            }
        });

        btRemoverVinculo.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverVinculo.setText("<html><center>Remover<br>Vinculo</center></html>");
        btRemoverVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverVinculoActionPerformed(evt);
            }
        });

        // Structure list; its selection listener in the constructor drives the vínculos table and
        // the button states.
        tbEstrutura.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        tbEstrutura.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbEstrutura.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        tbEstrutura.setGridColor(new Color(102, 102, 102));
        tbEstrutura.getTableHeader().setReorderingAllowed(false);
        tbEstrutura.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbEstruturaMouseClicked(evt);
            }
        });
        tbEstrutura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tbEstruturaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tbEstrutura);

        jPanel15.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));

        jPanel25.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descrição", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("SansSerif", 0, 12))); // NOI18N
        jPanel25.setLayout(new BoxLayout(jPanel25, BoxLayout.LINE_AXIS));
        jPanel25.add(teDescEstruturaFiltro);

        // "Localizar" does not query the database; it searches the rows already loaded, see
        // btPesquisarEstruturaActionPerformed.
        btPesquisarEstrutura.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_visualizar.png"))); // NOI18N
        btPesquisarEstrutura.setText("Localizar");
        btPesquisarEstrutura.setToolTipText("Pesquisar");
        btPesquisarEstrutura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarEstruturaActionPerformed(evt);
            }
        });
        btPesquisarEstrutura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarEstruturaKeyPressed(evt);
            }
        });

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel15Layout.createSequentialGroup()
                .addComponent(jPanel25, GroupLayout.PREFERRED_SIZE, 501, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPesquisarEstrutura, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel15Layout.createSequentialGroup()
                .addGroup(jPanel15Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(btPesquisarEstrutura, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );

        btAlterarVinculo.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarVinculo.setText("<html><center>Alterar<br>Vinculo</center></html>");
        btAlterarVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarVinculoActionPerformed(evt);
            }
        });

        btInserirMae.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btInserirMae.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirMae.setText("Inserir Mãe");
        btInserirMae.setMargin(new Insets(2, 2, 2, 2));
        btInserirMae.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirMaeActionPerformed(evt);
            }
        });

        btInserirVinculo.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirVinculo.setText("<html><center>Inserir<br>Vinculo</center></html>");
        btInserirVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirVinculoActionPerformed(evt);
            }
        });

        // Structure tab layout: filter strip on top, structure list with its buttons, then the
        // vínculos panel with the vínculo buttons.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jScrollPane3)
                            .addComponent(jPanelTitle2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(btAlterarVinculo, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                                    .addComponent(btRemoverVinculo, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)))
                            .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(btVinculos, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(btInserirVinculo, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(btInserirMae, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(btInserirFilha, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(btAlterarEstrutura, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                                    .addComponent(btRemoverEstrutura, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
                                .addGap(0, 0, Short.MAX_VALUE)))))
                .addGap(4, 4, 4))
        );
        // Gives all structure and vínculo buttons one common width.
        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {btAlterarEstrutura, btAlterarVinculo, btInserirFilha, btInserirMae, btInserirVinculo, btRemoverEstrutura, btRemoverVinculo, btVinculos});

        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(btInserirMae, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btInserirFilha, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btAlterarEstrutura, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemoverEstrutura, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btVinculos, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(btInserirVinculo, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btAlterarVinculo, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemoverVinculo, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanelTitle2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Index 0 of jTabbedPane3, the structure list that ativarTabelaEstrutura returns to.
        jTabbedPane3.addTab("Estrutura", jPanel5);

        // Filha description panel; ativarFormularioEstutura shows it only in filha mode, together
        // with the tipo de vínculo and D/C panels.
        jPanel29.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Descrição Filha", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel29.setLayout(new BoxLayout(jPanel29, BoxLayout.LINE_AXIS));
        jPanel29.add(tfDescricaoFilha);

        btCancelarEstrutura.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btCancelarEstrutura.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarEstrutura.setText("Cancelar");
        btCancelarEstrutura.setFocusable(false);
        btCancelarEstrutura.setMargin(new Insets(2, 2, 2, 2));
        btCancelarEstrutura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarEstruturaActionPerformed(evt);
            }
        });

        btSalvarEstrutura.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvarEstrutura.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarEstrutura.setText("Salvar");
        btSalvarEstrutura.setMargin(new Insets(2, 2, 2, 2));
        btSalvarEstrutura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarEstruturaActionPerformed(evt);
            }
        });
        btSalvarEstrutura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarEstruturaKeyPressed(evt);
            }
        });

        // Mãe description panel; in filha mode it only displays the mãe and is widened to fill the
        // space left by the hidden mãe D/C panel.
        jPanel32.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Descrição Mãe", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel32.setLayout(new BoxLayout(jPanel32, BoxLayout.LINE_AXIS));

        // Starts editable, which is mãe mode; btSalvarEstruturaActionPerformed reads isEditable()
        // on this field to choose between saving a mãe and saving a filha.
        tfDescricaoMae.setEditavel(true);
        jPanel32.add(tfDescricaoMae);

        jPanel26.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo de Vinculo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // Options are replaced in ativarFormularioEstutura according to the analysis type. The
        // texts must match those compared in btSalvarVinculoActionPerformed,
        // carregarTabelaVinculos and ativarFormularioVinculoEstrutura, because the selected text
        // is stored on the entry as its tipo de vínculo.
        cbTipoVinculo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "..::SELECIONE::..", "Contabilidade", "Aplicação no Campo", "Apontamento de Serviço" }));

        GroupLayout jPanel26Layout = new GroupLayout(jPanel26);
        jPanel26.setLayout(jPanel26Layout);
        jPanel26Layout.setHorizontalGroup(
            jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoVinculo, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
        );
        jPanel26Layout.setVerticalGroup(
            jPanel26Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoVinculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel30.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "D/C", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // The selected letter is stored as text on a filha; index 0 ("D") is restored by
        // limparCamposEstrutura.
        cbTipoDC.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "D", "C" }));

        GroupLayout jPanel30Layout = new GroupLayout(jPanel30);
        jPanel30.setLayout(jPanel30Layout);
        jPanel30Layout.setHorizontalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoDC, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
        );
        jPanel30Layout.setVerticalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoDC, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel33.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "D/C", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // D/C choice for a mãe; visible only in mãe mode.
        cbTipoDCMae.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "D", "C" }));

        GroupLayout jPanel33Layout = new GroupLayout(jPanel33);
        jPanel33.setLayout(jPanel33Layout);
        jPanel33Layout.setHorizontalGroup(
            jPanel33Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoDCMae, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
        );
        jPanel33Layout.setVerticalGroup(
            jPanel33Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoDCMae, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
        );

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGap(213, 213, 213)
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel7Layout.createSequentialGroup()
                                .addComponent(btCancelarEstrutura)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btSalvarEstrutura))))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addComponent(jPanel29, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel26, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel30, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addComponent(jPanel32, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel33, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(231, Short.MAX_VALUE))
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel32, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel33, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel29, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel26, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel30, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btSalvarEstrutura)
                    .addComponent(btCancelarEstrutura))
                .addGap(296, 296, 296))
        );

        // Index 1 of jTabbedPane3, the structure form.
        jTabbedPane3.addTab("Formulario Estrutura", jPanel7);

        btCancelarVinculo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btCancelarVinculo.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarVinculo.setText("Cancelar");
        btCancelarVinculo.setFocusable(false);
        btCancelarVinculo.setMargin(new Insets(2, 2, 2, 2));
        btCancelarVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarVinculoActionPerformed(evt);
            }
        });

        btSalvarVinculo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvarVinculo.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarVinculo.setText("Salvar");
        btSalvarVinculo.setMargin(new Insets(2, 2, 2, 2));
        btSalvarVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarVinculoActionPerformed(evt);
            }
        });
        btSalvarVinculo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarVinculoKeyPressed(evt);
            }
        });

        ptContaVinculo.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Conta Contábil", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        // Conta Contábil panel, shown in the vínculo form for the "Contabilidade" tipo together
        // with the Centro de Custo panel.
        ptContaVinculo.setPreferredSize(new Dimension(320, 56));

        // On leaving the code field, the account is looked up and its name shown next to it.
        tfCodContaVinculo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodContaVinculoFocusLost(evt);
            }
        });
        // F2 opens the account search dialog instead.
        tfCodContaVinculo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodContaVinculoKeyPressed(evt);
            }
        });

        // Read-only name filled only by the lookups; btSalvarVinculoActionPerformed treats an
        // empty name as "no account chosen".
        tfDescContaVinculo.setEditable(false);
        tfDescContaVinculo.setBackground(new Color(204, 204, 204));
        tfDescContaVinculo.setFocusable(false);

        GroupLayout ptContaVinculoLayout = new GroupLayout(ptContaVinculo);
        ptContaVinculo.setLayout(ptContaVinculoLayout);
        ptContaVinculoLayout.setHorizontalGroup(
            ptContaVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptContaVinculoLayout.createSequentialGroup()
                .addComponent(tfCodContaVinculo, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfDescContaVinculo, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE))
        );
        ptContaVinculoLayout.setVerticalGroup(
            ptContaVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptContaVinculoLayout.createSequentialGroup()
                .addGroup(ptContaVinculoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfDescContaVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCodContaVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        ptCentroCustoVinculo.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Centro de Custo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        GroupLayout ptCentroCustoVinculoLayout = new GroupLayout(ptCentroCustoVinculo);
        ptCentroCustoVinculo.setLayout(ptCentroCustoVinculoLayout);
        ptCentroCustoVinculoLayout.setHorizontalGroup(
            ptCentroCustoVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCentroCustoVinculo, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
        );
        ptCentroCustoVinculoLayout.setVerticalGroup(
            ptCentroCustoVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptCentroCustoVinculoLayout.createSequentialGroup()
                .addComponent(cbCentroCustoVinculo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // Critério panel for the "Aplicação no Campo" tipo: the vínculo names either one product
        // or one product type.
        ptCriterioVinculo.setBorda("Critério");

        // Item texts are compared with equals in several handlers, so renaming "Produto" would
        // send every choice down the "Tipo de Produto" branch.
        cbCriterioVinculo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Produto", "Tipo de Produto" }));
        // Each change swaps the visible panel between product and product type.
        cbCriterioVinculo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCriterioVinculoItemStateChanged(evt);
            }
        });

        GroupLayout ptCriterioVinculoLayout = new GroupLayout(ptCriterioVinculo);
        ptCriterioVinculo.setLayout(ptCriterioVinculoLayout);
        ptCriterioVinculoLayout.setHorizontalGroup(
            ptCriterioVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCriterioVinculo, GroupLayout.PREFERRED_SIZE, 98, Short.MAX_VALUE)
        );
        ptCriterioVinculoLayout.setVerticalGroup(
            ptCriterioVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCriterioVinculo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        ptProdutoVniculo.setBorda("Produto");

        tfCodProdutoVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodProdutoVinculoActionPerformed(evt);
            }
        });
        tfCodProdutoVinculo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodProdutoVinculoFocusLost(evt);
            }
        });
        tfCodProdutoVinculo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodProdutoVinculoKeyPressed(evt);
            }
        });

        // Read-only product name filled by the lookups; an empty value fails validation when the
        // criterion is "Produto".
        tfNomeProdutoVinculo.setEditable(false);
        tfNomeProdutoVinculo.setBackground(new Color(204, 204, 204));
        tfNomeProdutoVinculo.setFocusable(false);

        GroupLayout ptProdutoVniculoLayout = new GroupLayout(ptProdutoVniculo);
        ptProdutoVniculo.setLayout(ptProdutoVniculoLayout);
        ptProdutoVniculoLayout.setHorizontalGroup(
            ptProdutoVniculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptProdutoVniculoLayout.createSequentialGroup()
                .addComponent(tfCodProdutoVinculo, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfNomeProdutoVinculo))
        );
        ptProdutoVniculoLayout.setVerticalGroup(
            ptProdutoVniculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptProdutoVniculoLayout.createSequentialGroup()
                .addGroup(ptProdutoVniculoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfNomeProdutoVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCodProdutoVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        ptTipoProdutoVinculo.setBorda("Tipo de Produto");

        GroupLayout ptTipoProdutoVinculoLayout = new GroupLayout(ptTipoProdutoVinculo);
        ptTipoProdutoVinculo.setLayout(ptTipoProdutoVinculoLayout);
        ptTipoProdutoVinculoLayout.setHorizontalGroup(
            ptTipoProdutoVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptTipoProdutoVinculoLayout.createSequentialGroup()
                .addComponent(cbTipoProdutoVinculo, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGap(1, 1, 1))
        );
        ptTipoProdutoVinculoLayout.setVerticalGroup(
            ptTipoProdutoVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoProdutoVinculo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        ptTipoApontServicoVinculo.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo de Serviço", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        // Tipo de Serviço panel, shown in the vínculo form only for the "Apontamento de Serviço"
        // tipo.
        ptTipoApontServicoVinculo.setPreferredSize(new Dimension(328, 54));

        GroupLayout ptTipoApontServicoVinculoLayout = new GroupLayout(ptTipoApontServicoVinculo);
        ptTipoApontServicoVinculo.setLayout(ptTipoApontServicoVinculoLayout);
        ptTipoApontServicoVinculoLayout.setHorizontalGroup(
            ptTipoApontServicoVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoServicoVinculo, GroupLayout.PREFERRED_SIZE, 398, GroupLayout.PREFERRED_SIZE)
        );
        ptTipoApontServicoVinculoLayout.setVerticalGroup(
            ptTipoApontServicoVinculoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoServicoVinculo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        // Vínculo form layout: one row for account and cost centre, one for criterion, product
        // type and product, one for service type, then the buttons. Only the panels for the
        // current tipo are visible.
        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addGap(213, 213, 213)
                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addComponent(btCancelarVinculo)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btSalvarVinculo))))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(ptContaVinculo, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ptCentroCustoVinculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(ptCriterioVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ptTipoProdutoVinculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ptProdutoVniculo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(ptTipoApontServicoVinculo, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE))
                .addGap(231, 231, 231))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ptContaVinculo, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptCentroCustoVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ptCriterioVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptProdutoVniculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptTipoProdutoVinculo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(ptTipoApontServicoVinculo, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btSalvarVinculo)
                    .addComponent(btCancelarVinculo))
                .addGap(233, 233, 233))
        );

        // Index 2 of jTabbedPane3, the vínculo form.
        jTabbedPane3.addTab("Formulario Vinculo", jPanel8);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane3)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jTabbedPane2.addTab("Estrutura", jPanel4);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane2)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jTabbedPane2)
                .addContainerGap())
        );

        // Index 1 of jTabbedPane1; ativarFormulario and the structure methods select it.
        jTabbedPane1.addTab("Formulario", jPanel2);

        // jTabbedPane4 holds the Prev/Orc list (0) and the Prev/Orc form (1).
        jTabbedPane4.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane4.setFocusable(false);

        jPanelTitle3.setBorda("Previsões/Orçamento");

        tbPrevOrc.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        tbPrevOrc.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbPrevOrc.setGridColor(new Color(102, 102, 102));
        // Multiple selection lets btRemoverPrevOrcActionPerformed delete several Prev/Orc rows in
        // one pass.
        tbPrevOrc.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tbPrevOrc.getTableHeader().setReorderingAllowed(false);
        jScrollPane5.setViewportView(tbPrevOrc);

        GroupLayout jPanelTitle3Layout = new GroupLayout(jPanelTitle3);
        jPanelTitle3.setLayout(jPanelTitle3Layout);
        jPanelTitle3Layout.setHorizontalGroup(
            jPanelTitle3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE)
        );
        jPanelTitle3Layout.setVerticalGroup(
            jPanelTitle3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
        );

        btRemoverPrevOrc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverPrevOrc.setText("<html><center>Remover<br>Prev/Orc</center></html>");
        btRemoverPrevOrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemoverPrevOrcActionPerformed(evt);
            }
        });

        // Structure list of the Prev/Orc tab, filled by carregarTabelaEstruturaPrevOrc; its
        // selection loads that entry's Prev/Orc list.
        tbEstruturaPrevOrc.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        tbEstruturaPrevOrc.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbEstruturaPrevOrc.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        tbEstruturaPrevOrc.setGridColor(new Color(102, 102, 102));
        tbEstruturaPrevOrc.getTableHeader().setReorderingAllowed(false);
        tbEstruturaPrevOrc.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbEstruturaPrevOrcMouseClicked(evt);
            }
        });
        tbEstruturaPrevOrc.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tbEstruturaPrevOrcKeyPressed(evt);
            }
        });
        jScrollPane7.setViewportView(tbEstruturaPrevOrc);

        jPanel19.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));

        jPanel28.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descrição", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("SansSerif", 0, 12))); // NOI18N
        jPanel28.setLayout(new BoxLayout(jPanel28, BoxLayout.LINE_AXIS));
        jPanel28.add(teDescEstruturaFiltroPrevOrc);

        btPesquisarEstruturaPrevOrc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_visualizar.png"))); // NOI18N
        btPesquisarEstruturaPrevOrc.setText("Localizar");
        btPesquisarEstruturaPrevOrc.setToolTipText("Pesquisar");
        btPesquisarEstruturaPrevOrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarEstruturaPrevOrcActionPerformed(evt);
            }
        });
        btPesquisarEstruturaPrevOrc.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarEstruturaPrevOrcKeyPressed(evt);
            }
        });

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel19Layout.createSequentialGroup()
                .addComponent(jPanel28, GroupLayout.PREFERRED_SIZE, 501, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPesquisarEstruturaPrevOrc, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel19Layout.createSequentialGroup()
                .addGroup(jPanel19Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(btPesquisarEstruturaPrevOrc, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel28, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );

        btAlterarPrevOrc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarPrevOrc.setText("<html><center>Alterar<br>Prev/Orc</center></html>");
        btAlterarPrevOrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarPrevOrcActionPerformed(evt);
            }
        });

        btInserirPrevOrc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirPrevOrc.setText("<html><center>Inserir<br>Prev/Orc</center></html>");
        btInserirPrevOrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirPrevOrcActionPerformed(evt);
            }
        });

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel10Layout.createSequentialGroup()
                        .addComponent(jPanelTitle3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(btAlterarPrevOrc)
                            .addComponent(btRemoverPrevOrc, GroupLayout.Alignment.TRAILING)
                            .addComponent(btInserirPrevOrc, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jScrollPane7))
                .addGap(4, 4, 4))
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane7, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanelTitle3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel10Layout.createSequentialGroup()
                        .addComponent(btInserirPrevOrc, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btAlterarPrevOrc, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btRemoverPrevOrc, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Index 0 of jTabbedPane4; ativarTabelaPrevOrc returns here.
        jTabbedPane4.addTab("Estrutura", jPanel10);

        btCancelarPrevOrc.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btCancelarPrevOrc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarPrevOrc.setText("Cancelar");
        btCancelarPrevOrc.setFocusable(false);
        btCancelarPrevOrc.setMargin(new Insets(2, 2, 2, 2));
        btCancelarPrevOrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarPrevOrcActionPerformed(evt);
            }
        });

        btSalvarPrevOrc.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btSalvarPrevOrc.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarPrevOrc.setText("Salvar");
        btSalvarPrevOrc.setMargin(new Insets(2, 2, 2, 2));
        btSalvarPrevOrc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btSalvarPrevOrcActionPerformed(evt);
            }
        });
        btSalvarPrevOrc.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarPrevOrcKeyPressed(evt);
            }
        });

        // Shows the description of the entry the value belongs to; filled by
        // ativarFormularioPrevOrcEstrutura and not editable.
        ptContaVinculo1.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Estrutura", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        ptContaVinculo1.setPreferredSize(new Dimension(320, 56));

        tfDescEstruturaPrevORc.setEditable(false);
        tfDescEstruturaPrevORc.setBackground(new Color(204, 204, 204));
        tfDescEstruturaPrevORc.setFocusable(false);

        GroupLayout ptContaVinculo1Layout = new GroupLayout(ptContaVinculo1);
        ptContaVinculo1.setLayout(ptContaVinculo1Layout);
        ptContaVinculo1Layout.setHorizontalGroup(
            ptContaVinculo1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfDescEstruturaPrevORc, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
        );
        ptContaVinculo1Layout.setVerticalGroup(
            ptContaVinculo1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptContaVinculo1Layout.createSequentialGroup()
                .addComponent(tfDescEstruturaPrevORc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        ptCentroCustoVinculo1.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        GroupLayout ptCentroCustoVinculo1Layout = new GroupLayout(ptCentroCustoVinculo1);
        ptCentroCustoVinculo1.setLayout(ptCentroCustoVinculo1Layout);
        ptCentroCustoVinculo1Layout.setHorizontalGroup(
            ptCentroCustoVinculo1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(vfValorPrevOrc, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
        );
        ptCentroCustoVinculo1Layout.setVerticalGroup(
            ptCentroCustoVinculo1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, ptCentroCustoVinculo1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(vfValorPrevOrc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel27.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Data", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel27.setLayout(new BoxLayout(jPanel27, BoxLayout.LINE_AXIS));
        jPanel27.add(dfDataPrevOrc);

        // Count field parsed by btSalvarPrevOrcActionPerformed: the digits before the first "x" or
        // "X" give the number of monthly entries.
        ptCentroCustoVinculo2.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Replicar (Ex.: 12x)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // "?" shows the rule for the Replicar field in a dialog.
        jButton1.setText("?");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout ptCentroCustoVinculo2Layout = new GroupLayout(ptCentroCustoVinculo2);
        ptCentroCustoVinculo2.setLayout(ptCentroCustoVinculo2Layout);
        ptCentroCustoVinculo2Layout.setHorizontalGroup(
            ptCentroCustoVinculo2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ptCentroCustoVinculo2Layout.createSequentialGroup()
                .addComponent(tfReplicar, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(jButton1))
        );
        ptCentroCustoVinculo2Layout.setVerticalGroup(
            ptCentroCustoVinculo2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, ptCentroCustoVinculo2Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(ptCentroCustoVinculo2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfReplicar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1)))
        );

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel11Layout.createSequentialGroup()
                        .addComponent(ptContaVinculo1, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel27, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ptCentroCustoVinculo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ptCentroCustoVinculo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel11Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel11Layout.createSequentialGroup()
                                .addComponent(btCancelarPrevOrc)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(btSalvarPrevOrc)))))
                .addGap(59, 59, 59))
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ptContaVinculo1, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptCentroCustoVinculo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel27, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ptCentroCustoVinculo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel11Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btSalvarPrevOrc)
                    .addComponent(btCancelarPrevOrc))
                .addGap(362, 362, 362))
        );

        // Index 1 of jTabbedPane4, the Prev/Orc form.
        jTabbedPane4.addTab("Formulario", jPanel11);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane4)
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane4, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(27, Short.MAX_VALUE))
        );

        // Index 2 of jTabbedPane1.
        jTabbedPane1.addTab("Prev/Orc", jPanel6);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );

        // Sizes the frame to its preferred layout; the constructor records this size as the base
        // for every later setSize.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameIconified(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameIconified
    }//GEN-LAST:event_formInternalFrameIconified

    private void formInternalFrameDeiconified(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameDeiconified
    }//GEN-LAST:event_formInternalFrameDeiconified

    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
    }//GEN-LAST:event_formInternalFrameClosing

    private void tbPrincipalMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tbPrincipalMouseClicked
    }//GEN-LAST:event_tbPrincipalMouseClicked

    private void tbPrincipalKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tbPrincipalKeyPressed
    }//GEN-LAST:event_tbPrincipalKeyPressed

    /**
     * Opens an empty form for a new record. Setting analise to null makes btSalvarActionPerformed
     * create one, and ativarFormulario then skips loading a structure, so the "Estrutura" sub-tab
     * stays disabled until the first save.
     */
    private void btInserirActionPerformed(ActionEvent evt) {
        limparCampos();
        analise = null;
        ativarFormulario();
    }

    /**
     * Opens the selected record in the form; ativarFormulario fills the fields from analise and
     * preloads its structure.
     */
    private void btAlterarActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            analise = (AnaliseEstruturada) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            ativarFormulario();
        }
    }

    /**
     * JOptionPane returns 0 (YES_OPTION) on "Sim"; the controller's result is shown as the
     * message. The list is reloaded whether or not anything was removed, which also runs when no
     * row was selected.
     */
    private void btRemoverActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            AnaliseEstruturada a = (AnaliseEstruturada) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado?", "Exclusão da Analise Estruturada", JOptionPane.YES_NO_OPTION);
            if (retorno == 0) {
                JOptionPane.showMessageDialog(rootPane, controleAnalise.removerAnaliseEstruturada(a));
            }
        }
        carregarTabela();
    }

    /**
     * Searches with whatever the two filter fields hold; see carregarTabela for how they are read.
     */
    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    /**
     * Discards the form and returns to the list; unsaved field contents are simply left behind and
     * are cleared the next time an insert opens the form.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {
        ativarTabela();
    }

    /**
     * Validation collects one message per problem, so an empty description with no type selected
     * shows two lines in a single dialog.
     */
    private void btSalvarActionPerformed(ActionEvent evt) {
        String validacao = "";
        if ("".equals(tfDescricao.getText())) {
            validacao += "..:: Preencha a Descrição ::..\n";
            tfDescricao.destacarErro(true);
        } else {
            tfDescricao.destacarErro(false);
        }
        // The combo has no error highlight, so it only receives focus.
        if (cbTipoAnalise.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um tipo ::..\n";
            cbTipoAnalise.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // Null after btInserir, so a new record is created; otherwise the record opened by
            // btAlterar is updated in place.
            if (analise == null) {
                analise = new AnaliseEstruturada();
            }
            analise.setDescricaoAnaliseEstruturada(tfDescricao.getText());
            analise.setTipoAnaliseEstruturada(cbTipoAnalise.getSelectedItem().toString());
            // The owner is taken from the user stored in Util; main sets one up before the frame
            // opens.
            analise.setPessoaEmp(Util.getUsuario().getPessoa());
            // The returned instance replaces analise, so structure entries saved afterwards point
            // to what the controller returned.
            analise = controleAnalise.gravar(analise, true, this);
            // Moves to the structure list with the vínculos toggle off, so a newly saved record
            // goes straight to building its structure.
            ativarTabelaEstrutura(false);
            jTabbedPane2.setSelectedIndex(1);
        }
    }

    /**
     * Enter runs the search, then moves focus back to the code filter for the next query.
     */
    private void btPesquisarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btPesquisarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btPesquisarActionPerformed(null);
            tfCodFiltro.requestFocus();
        }
    }//GEN-LAST:event_btPesquisarKeyPressed

    /**
     * Passing false does not matter here: estruturaAnalise is not null, so
     * ativarFormularioEstutura chooses mãe or filha mode from the entry's own mãe.
     */
    private void btAlterarEstruturaActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbEstrutura.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            estruturaAnalise = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstrutura.getModel()).getObject(linhaselecionada);
            ativarFormularioEstutura(false);
        }
    }

    /**
     * The entry is reloaded before the check so its filhas list is current; an entry that still
     * has filhas is refused, so removals go from the leaves upward.
     */
    private void btRemoverEstruturaActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbEstrutura.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            EstruturaAnaliseEstruturada a = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstrutura.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado?", "Exclusão da Estrutura da Analise Estruturada", JOptionPane.YES_NO_OPTION);
            if (retorno == 0) {
                a = controleEstruturaAnalise.selecionarEstruturaAnaliseEstruturada(a.getCodEstruturaAnaliseEstruturada());
                if (!a.getFilhas().isEmpty()) {
                    JOptionPane.showMessageDialog(rootPane, "Remova primeiro as Filhas!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, controleEstruturaAnalise.removerEstruturaAnaliseEstruturada(a));
                    carregarTabelaEstrutura();
                    // Seleciona a linha anterior, quando existir
                    if (linhaselecionada > 0) {
                        // Selects the row above the removed one, which fires the selection
                        // listener and reloads that entry's vínculos. Removing row 3 selects row
                        // 2; removing row 0 leaves nothing selected.
                        tbEstrutura.addRowSelectionInterval(linhaselecionada - 1, linhaselecionada - 1);
                    }
                }
            }
        }
    }

    private void tbEstruturaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tbEstruturaMouseClicked
    }//GEN-LAST:event_tbEstruturaMouseClicked

    private void tbEstruturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tbEstruturaKeyPressed
    }//GEN-LAST:event_tbEstruturaKeyPressed

    /**
     * Selection is cleared first so the match found becomes the only selected row.
     */
    private void btPesquisarEstruturaActionPerformed(ActionEvent evt) {
        if (tbEstrutura.getRowCount() > 0) {
            tbEstrutura.removeRowSelectionInterval(0, tbEstrutura.getRowCount() - 1);
        }
        // Searches the rows already loaded, not the database: it selects the first row whose
        // description contains the filter, ignoring case, and stops. "rec" would match "Receitas";
        // an empty filter matches row 0.
        for (int i = 0; i < tbEstrutura.getRowCount(); i++) {
            EstruturaAnaliseEstruturada e = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstrutura.getModel()).getObject(i);
            String descricao = e.getDescricaoEstruturaAnaliseEstruturada();
            if (descricao.toUpperCase().contains(teDescEstruturaFiltro.getText().toUpperCase())) {
                tbEstrutura.addRowSelectionInterval(i, i);
                return;
            }
        }
        // Reached only when no row matched, with the selection already cleared.
        JOptionPane.showMessageDialog(rootPane, "Nenhum item encontrado, verifique o filtro!");
    }

    /**
     * Enter on the button runs the search and returns focus to the filter field.
     */
    private void btPesquisarEstruturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btPesquisarEstruturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btPesquisarEstruturaActionPerformed(null);
            teDescEstruturaFiltro.requestFocus();
        }
    }//GEN-LAST:event_btPesquisarEstruturaKeyPressed

    /**
     * estruturaAnalise = null together with true opens the form in mãe mode for a new top-level
     * entry.
     */
    private void btInserirMaeActionPerformed(ActionEvent evt) {
        limparCamposEstrutura();
        estruturaAnalise = null;
        ativarFormularioEstutura(true);
    }

    /**
     * The owning entry is taken from the vínculo so ativarFormularioVinculoEstrutura and the save
     * can branch on its tipo de vínculo.
     */
    private void btAlterarVinculoActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbVinculos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // Clears the fields first, because ativarFormularioVinculoEstrutura fills only the
            // fields of the vínculo's own tipo.
            limparCamposVinculo();
            vinculoEstruturaAnalise = (VinculoEstruturaAnaliseEstruturada) ((GenericaTableModel) tbVinculos.getModel()).getObject(linhaselecionada);
            estruturaAnalise = vinculoEstruturaAnalise.getEstruturaAnaliseEstruturada();
            ativarFormularioVinculoEstrutura();
        }
    }

    /**
     * After removal only the vínculos table is reloaded, from the vínculo's owner; the structure
     * list and its selection are left as they are.
     */
    private void btRemoverVinculoActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbVinculos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            vinculoEstruturaAnalise = (VinculoEstruturaAnaliseEstruturada) ((GenericaTableModel) tbVinculos.getModel()).getObject(linhaselecionada);
            estruturaAnalise = vinculoEstruturaAnalise.getEstruturaAnaliseEstruturada();
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o vinculo selecionado?", "Exclusão do Vinculo", JOptionPane.YES_NO_OPTION);
            if (retorno == 0) {
                JOptionPane.showMessageDialog(rootPane, controleVinculoEstruturaAnalise.removerVinculoEstruturaAnaliseEstruturada(vinculoEstruturaAnalise));
                carregarTabelaVinculos(estruturaAnalise);
            }
        }
    }

    /**
     * A row must be selected because ativarFormularioEstutura(false) reads the selected row as the
     * new filha's mãe; the selection listener enables this button only for entries without a tipo
     * de vínculo.
     */
    private void btInserirFilhaActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbEstrutura.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "Selecione o Item Mãe primeiro");
        } else {
            limparCamposEstrutura();
            estruturaAnalise = null;
            ativarFormularioEstutura(false);
        }
    }

    /**
     * Called with null by other methods, so the event is not used. Selected: height hOriginal -
     * 80; unselected: hOriginal - 130 - 102 = hOriginal - 232. With hOriginal = 700 that is 620
     * against 468, which hides the vínculos panel below the list.
     */
    private void btVinculosItemStateChanged(ItemEvent evt) {
        if (btVinculos.isSelected()) {
            this.setSize(wOriginal, hOriginal - 80);
        } else {
            this.setSize(wOriginal, hOriginal - 130 + (-102));
        }
    }

    private void btVinculosActionPerformed(ActionEvent evt) {

    }

    /**
     * The new vínculo's owner is the selected structure row, whose tipo de vínculo decides which
     * fields the form shows.
     */
    private void btInserirVinculoActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbEstrutura.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro da Estrutura ::..");
        } else {
            limparCamposVinculo();
            // Setting vinculoEstruturaAnalise to null just below marks the form as a new vínculo
            // for this entry.
            estruturaAnalise = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstrutura.getModel()).getObject(linhaselecionada);
            vinculoEstruturaAnalise = null;
            ativarFormularioVinculoEstrutura();
        }
    }

    /**
     * Returns to the structure list without saving and keeps the current toggle state, so the
     * frame height does not change.
     */
    private void btCancelarEstruturaActionPerformed(ActionEvent evt) {
        ativarTabelaEstrutura(btVinculos.isSelected());
    }

    /**
     * Mode comes from whether tfDescricaoMae is editable, which ativarFormularioEstutura set:
     * editable means a mãe is being saved, otherwise a filha under estruturaAnaliseMae. Only the
     * description of the current mode is checked.
     */
    private void btSalvarEstruturaActionPerformed(ActionEvent evt) {
        String validacao = "";
        if (tfDescricaoMae.isEditable()) {
            if ("".equals(tfDescricaoMae.getText())) {
                validacao += "..:: Preencha a Descrição Mãe ::..\n";
                tfDescricaoMae.destacarErro(true);
            } else {
                tfDescricaoMae.destacarErro(false);
            }
        } else if ("".equals(tfDescricaoFilha.getText())) {
            validacao += "..:: Preencha a Descrição Filha ::..\n";
            tfDescricaoFilha.destacarErro(true);
        } else {
            tfDescricaoFilha.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            if (estruturaAnalise == null) {
                estruturaAnalise = new EstruturaAnaliseEstruturada();
            }
            if (tfDescricaoMae.isEditable()) {
                // The sequence is fetched only for a new entry; an edited entry keeps its
                // position. A mãe is numbered within the analysis (null mãe), a filha within its
                // mãe.
                if (estruturaAnalise.getSequenciaEstruturaAnaliseEstruturada() == null) {
                    estruturaAnalise.setSequenciaEstruturaAnaliseEstruturada(controleEstruturaAnalise.listarSequencia(analise, null));
                }

                estruturaAnalise.setDescricaoEstruturaAnaliseEstruturada(tfDescricaoMae.getText());
                // A mãe has no mãe and no tipo de vínculo; the selection listener relies on the
                // null tipo to treat the entry as one that takes filhas.
                estruturaAnalise.setEstruturaAnaliseEstruturadaMae(null);
                estruturaAnalise.setTipoVinculoEstruturaAnaliseEstruturada(null);
                estruturaAnalise.setTipoDCEstruturaAnaliseEstruturada(cbTipoDCMae.getSelectedItem().toString());
            } else {
                if (estruturaAnalise.getSequenciaEstruturaAnaliseEstruturada() == null) {
                    estruturaAnalise.setSequenciaEstruturaAnaliseEstruturada(controleEstruturaAnalise.listarSequencia(analise, estruturaAnaliseMae));
                }
                estruturaAnalise.setDescricaoEstruturaAnaliseEstruturada(tfDescricaoFilha.getText());
                estruturaAnalise.setEstruturaAnaliseEstruturadaMae(estruturaAnaliseMae);
                // Index 0 is the placeholder, so a filha saved without a tipo gets null and is
                // then treated by the selection listener like a mãe: it can take filhas but no
                // vínculos.
                if (cbTipoVinculo.getSelectedIndex() > 0) {
                    estruturaAnalise.setTipoVinculoEstruturaAnaliseEstruturada(cbTipoVinculo.getSelectedItem().toString());
                } else {
                    estruturaAnalise.setTipoVinculoEstruturaAnaliseEstruturada(null);
                }
                estruturaAnalise.setTipoDCEstruturaAnaliseEstruturada(cbTipoDC.getSelectedItem().toString());
            }
            estruturaAnalise.setAnaliseEstruturada(analise);
            // The returned entry replaces the field; the list is then reloaded with the toggle
            // state unchanged.
            estruturaAnalise = controleEstruturaAnalise.gravar(estruturaAnalise, true, this);
            ativarTabelaEstrutura(btVinculos.isSelected());
            jTabbedPane2.setSelectedIndex(1);
        }
    }

    /**
     * Same as the structure form's Cancelar: back to the list with the current toggle state.
     */
    private void btCancelarVinculoActionPerformed(ActionEvent evt) {
        ativarTabelaEstrutura(btVinculos.isSelected());
    }

    /**
     * Branches on the owning entry's tipo de vínculo. This requires estruturaAnalise to have one,
     * which holds when the form was opened from the vínculo buttons, since the selection listener
     * enables those only for such entries.
     */
    private void btSalvarVinculoActionPerformed(ActionEvent evt) {
        String validacao = "";
        if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Contabilidade")) {
            if (tfDescContaVinculo.getText().equals("")) {
                validacao += "..:: Selecione uma Conta ::..\n";
                tfCodContaVinculo.destacarErro(true);
            } else {
                tfCodContaVinculo.destacarErro(false);
            }
        } else if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Aplicação no Campo")) {
            // With critério "Produto" the product name must be filled; otherwise a product type
            // other than the placeholder at index 0 must be chosen.
            if (cbCriterioVinculo.getSelectedItem().equals("Produto")) {
                if (tfNomeProdutoVinculo.getText().equals("")) {
                    validacao += "..:: Selecione um Produto ::..\n";
                    tfCodProdutoVinculo.destacarErro(true);
                } else {
                    tfCodProdutoVinculo.destacarErro(false);
                }
            } else if (cbTipoProdutoVinculo.getSelectedIndex() == 0) {
                validacao += "..:: Selecione um Tipo de Produto ::..\n";
            }
        } else if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Apontamento de Serviço")) {
            if (cbTipoServicoVinculo.getSelectedIndex() == 0) {
                validacao += "..:: Selecione um Tipo de Serviço ::..\n";
            }
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // Null after "Inserir Vínculo", so a new vínculo is built; otherwise the one opened by
            // "Alterar Vínculo" is overwritten.
            if (vinculoEstruturaAnalise == null) {
                vinculoEstruturaAnalise = new VinculoEstruturaAnaliseEstruturada();
            }
            // Each branch sets the fields of its own kind and nulls all the others, so a vínculo
            // edited after a change of kind keeps no stale values.
            if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Contabilidade")) {
                // Index 0 is "..::INDIFERENTE::..", which is stored as no cost centre.
                if (cbCentroCustoVinculo.getSelectedIndex() > 0) {
                    vinculoEstruturaAnalise.setCentroCustoVinculoEstruturaAnaliseEstruturada((CentroCusto) cbCentroCustoVinculo.getSelectedItem());
                } else {
                    vinculoEstruturaAnalise.setCentroCustoVinculoEstruturaAnaliseEstruturada(null);
                }
                // The account is looked up again from the typed code rather than taken from the
                // displayed name.
                vinculoEstruturaAnalise.setPlanoContasVinculoEstruturaAnaliseEstruturada(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaVinculo.getText())));
                vinculoEstruturaAnalise.setCriterioVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setProdutoVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setTipoApontServicoVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setTipoProdutoVinculoEstruturaAnaliseEstruturada(null);
            } else if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Aplicação no Campo")) {
                // The criterion text is stored as the literal "Produto" or "Tipo de Produto",
                // matching the combo items that ativarFormularioVinculoEstrutura selects when the
                // vínculo is opened again.
                if (cbCriterioVinculo.getSelectedItem().equals("Produto")) {
                    vinculoEstruturaAnalise.setCentroCustoVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setPlanoContasVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setCriterioVinculoEstruturaAnaliseEstruturada("Produto");
                    vinculoEstruturaAnalise.setProdutoVinculoEstruturaAnaliseEstruturada(controleProduto.selecionarProduto(new Long(tfCodProdutoVinculo.getText())));
                    vinculoEstruturaAnalise.setTipoApontServicoVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setTipoProdutoVinculoEstruturaAnaliseEstruturada(null);
                } else {
                    vinculoEstruturaAnalise.setCentroCustoVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setPlanoContasVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setCriterioVinculoEstruturaAnaliseEstruturada("Tipo de Produto");
                    vinculoEstruturaAnalise.setProdutoVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setTipoApontServicoVinculoEstruturaAnaliseEstruturada(null);
                    vinculoEstruturaAnalise.setTipoProdutoVinculoEstruturaAnaliseEstruturada((TipoProduto) cbTipoProdutoVinculo.getSelectedItem());
                }
            } else if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Apontamento de Serviço")) {
                vinculoEstruturaAnalise.setCentroCustoVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setPlanoContasVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setCriterioVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setProdutoVinculoEstruturaAnaliseEstruturada(null);
                vinculoEstruturaAnalise.setTipoApontServicoVinculoEstruturaAnaliseEstruturada((TipoApontServico) cbTipoServicoVinculo.getSelectedItem());
                vinculoEstruturaAnalise.setTipoProdutoVinculoEstruturaAnaliseEstruturada(null);
            }
            vinculoEstruturaAnalise.setEstruturaAnaliseEstruturada(estruturaAnalise);
            vinculoEstruturaAnalise = controleVinculoEstruturaAnalise.gravar(vinculoEstruturaAnalise, true, this);
            // The selected structure row is read before ativarTabelaEstrutura replaces the table
            // model, which clears the selection; selecting it again fires the listener and reloads
            // that entry's vínculos, the new one included.
            int row = tbEstrutura.getSelectedRow();
            ativarTabelaEstrutura(btVinculos.isSelected());
            tbEstrutura.addRowSelectionInterval(row, row);
            jTabbedPane2.setSelectedIndex(1);
        }
    }

    /**
     * An empty field is skipped. A code with no account clears the name, which makes the save
     * validation fail, and keeps the user in the field.
     */
    private void tfCodContaVinculoFocusLost(FocusEvent evt) {//GEN-FIRST:event_tfCodContaVinculoFocusLost
        if (!"".equals(tfCodContaVinculo.getText())) {
            PlanoContas pc = controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaVinculo.getText()));
            if (pc != null) {
                tfDescContaVinculo.setText(pc.getNomePlanoContas());
            } else {
                tfDescContaVinculo.setText("");
                JOptionPane.showMessageDialog(rootPane, "Conta não encontrada!");
                tfCodContaVinculo.requestFocus();
            }
        }
    }//GEN-LAST:event_tfCodContaVinculoFocusLost

    /**
     * The dialog is modal, so setVisible returns only after it closes; its p field holds the
     * chosen account, or null if none was picked.
     */
    private void tfCodContaVinculoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tfCodContaVinculoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_PlanoContas dialogo = new DL_PlanoContas(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.p != null) {
                tfCodContaVinculo.setText(String.valueOf(dialogo.p.getContaRedPlanoContas()));
                tfDescContaVinculo.setText(dialogo.p.getNomePlanoContas());
            }
        }
    }//GEN-LAST:event_tfCodContaVinculoKeyPressed

    private void tfCodProdutoVinculoActionPerformed(ActionEvent evt) {
    }

    /**
     * A code that finds a product shows its name; otherwise a message is shown and focus returns
     * to the code field. An empty field is skipped.
     */
    private void tfCodProdutoVinculoFocusLost(FocusEvent evt) {//GEN-FIRST:event_tfCodProdutoVinculoFocusLost
        if (!"".equals(tfCodProdutoVinculo.getText())) {
            Produto prod = controleProduto.selecionarProduto(Long.parseLong(tfCodProdutoVinculo.getText()));
            if (prod != null) {
                tfNomeProdutoVinculo.setText(prod.getNomeProduto());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                tfCodProdutoVinculo.requestFocus();
            }
        }
    }//GEN-LAST:event_tfCodProdutoVinculoFocusLost

    /**
     * When the dialog reports cadastro, the product window is opened through the main window
     * instead of filling the fields; otherwise the chosen product, if any, fills code and name.
     */
    private void tfCodProdutoVinculoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tfCodProdutoVinculoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else if (dialogo.p != null) {
                tfCodProdutoVinculo.setText(String.valueOf(dialogo.p.getCodProduto()));
                tfNomeProdutoVinculo.setText(dialogo.p.getNomeProduto());
            }
        }
    }//GEN-LAST:event_tfCodProdutoVinculoKeyPressed

    /**
     * Resizes for the sub-tab that is selected when the press is handled: "Dados Gerais" gets the
     * form size, and "Estrutura" showing its list reapplies the toggle-based height.
     */
    private void jTabbedPane2MousePressed(MouseEvent evt) {//GEN-FIRST:event_jTabbedPane2MousePressed
        if (jTabbedPane2.getSelectedIndex() == 0) {
            this.setSize(wOriginal - 280, hOriginal - 410);
        } else if (jTabbedPane2.getSelectedIndex() == 1 && jTabbedPane3.getSelectedIndex() == 0) {
            this.btVinculosItemStateChanged(null);
        }
    }//GEN-LAST:event_jTabbedPane2MousePressed

    /**
     * Also called with null by limparCamposVinculo, so it reads the combo instead of the event;
     * exactly one of the product and product-type panels is left visible.
     */
    private void cbCriterioVinculoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbCriterioVinculoItemStateChanged
        if (cbCriterioVinculo.getSelectedItem().equals("Produto")) {
            ptProdutoVniculo.setVisible(true);
            ptTipoProdutoVinculo.setVisible(false);
        } else {
            ptProdutoVniculo.setVisible(false);
            ptTipoProdutoVinculo.setVisible(true);
        }
    }//GEN-LAST:event_cbCriterioVinculoItemStateChanged

    /**
     * Enter on the focused Salvar button saves like a click.
     */
    private void btSalvarEstruturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btSalvarEstruturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btSalvarEstruturaActionPerformed(null);
        }
    }//GEN-LAST:event_btSalvarEstruturaKeyPressed

    /**
     * Enter on the focused Salvar button saves like a click.
     */
    private void btSalvarVinculoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btSalvarVinculoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btSalvarVinculoActionPerformed(null);
        }
    }//GEN-LAST:event_btSalvarVinculoKeyPressed

    /**
     * Enter on the focused Salvar button saves like a click.
     */
    private void btSalvarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btSalvarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btSalvarActionPerformed(null);
        }
    }//GEN-LAST:event_btSalvarKeyPressed

    /**
     * Opens the Prev/Orc tab for the selected record; analise must be set first because
     * ativarTabelaPrevOrc lists that record's structure.
     */
    private void btRemover1ActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            analise = (AnaliseEstruturada) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            ativarTabelaPrevOrc();
        }
    }

    /**
     * Remembers the selected structure row, reloads, and selects it again so the listener refills
     * that entry's Prev/Orc list.
     */
    private void btCancelarPrevOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btCancelarPrevOrcActionPerformed
        int row = tbEstruturaPrevOrc.getSelectedRow();
        ativarTabelaPrevOrc();
        tbEstruturaPrevOrc.addRowSelectionInterval(row, row);
    }//GEN-LAST:event_btCancelarPrevOrcActionPerformed

    private void btSalvarPrevOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btSalvarPrevOrcActionPerformed
        String validacao = "";
        // Values of zero or below are rejected, so each Prev/Orc entry has a positive amount.
        if (vfValorPrevOrc.getDoubleValue() <= 0) {
            validacao += "..:: Informe o valor ::..\n";
            vfValorPrevOrc.destacarErro(true);
        } else {
            vfValorPrevOrc.destacarErro(false);
        }
        // Count for new entries: the text before the first "X" after lower-case "x" is turned to
        // upper case. "12x" gives 12 and the form's default "1x" gives 1. "12" has no X, so
        // substring(0, -1) throws and the field is reported, as does "x", whose empty prefix fails
        // to parse.
        int i = 1;
        String texto = tfReplicar.getText();
        texto = texto.replace("x", "X");
        try {
            i = Integer.parseInt(texto.substring(0, texto.indexOf("X")));
        } catch (Exception e) {
            validacao += "..:: Verifique o campo \"Replicar\"! ::..\n";
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // Null means a new entry: the loop runs i times, setting the fields and calling gravar
            // on each pass. An existing entry is updated once, and the count is ignored.
            if (prevOrcEstruturaAnalise == null) {
                try {
                    prevOrcEstruturaAnalise = new PrevOrcEstruturaAnaliseEstruturada();
                    Date data = dfDataPrevOrc.getDate();
                    for (int j = 0; j < i; j++) {
                        prevOrcEstruturaAnalise.setDataPrevOrcEstruturaAnaliseEstruturada(data);
                        prevOrcEstruturaAnalise.setEstruturaAnaliseEstruturada(estruturaAnalise);
                        prevOrcEstruturaAnalise.setValorPrevOrcEstruturaAnaliseEstruturada(vfValorPrevOrc.getDoubleValue());
                        controlePrevOrcEstruturaAnalise.gravar(prevOrcEstruturaAnalise, false, this);
                        // Advances the date by one month on each pass; Date normalises the
                        // overflow, so December plus one becomes January of the next year.
                        data.setMonth(data.getMonth() + 1);
                    }
                    JOptionPane.showMessageDialog(rootPane, "Registro(s) gravado(s) com sucesso!");
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(rootPane, "Falha ao gravar registro(s)!");
                }
            } else {
                prevOrcEstruturaAnalise.setDataPrevOrcEstruturaAnaliseEstruturada(dfDataPrevOrc.getDate());
                prevOrcEstruturaAnalise.setEstruturaAnaliseEstruturada(estruturaAnalise);
                prevOrcEstruturaAnalise.setValorPrevOrcEstruturaAnaliseEstruturada(vfValorPrevOrc.getDoubleValue());
                controlePrevOrcEstruturaAnalise.gravar(prevOrcEstruturaAnalise, true, this);
            }
            // Same reselect sequence as Cancelar, so the entry's list shows the saved values.
            int row = tbEstruturaPrevOrc.getSelectedRow();
            ativarTabelaPrevOrc();
            tbEstruturaPrevOrc.addRowSelectionInterval(row, row);
        }
    }//GEN-LAST:event_btSalvarPrevOrcActionPerformed

    private void btSalvarPrevOrcKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btSalvarPrevOrcKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btSalvarPrevOrcActionPerformed(null);
        }
    }//GEN-LAST:event_btSalvarPrevOrcKeyPressed

    /**
     * Removes every selected row in one pass after a single confirmation.
     */
    private void btRemoverPrevOrcActionPerformed(ActionEvent evt) {
        int[] linhaselecionada = tbPrevOrc.getSelectedRows();
        if (linhaselecionada.length <= 0) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o(s) registro(s) selecionado(s)?", "Exclusão de Previsão/Orçamento", JOptionPane.YES_NO_OPTION);
            if (retorno == 0) {
                try {
                    for (int i = 0; i < linhaselecionada.length; i++) {
                        prevOrcEstruturaAnalise = (PrevOrcEstruturaAnaliseEstruturada) ((GenericaTableModel) tbPrevOrc.getModel()).getObject(linhaselecionada[i]);
                        // estruturaAnalise follows each removed row, so the reload afterwards uses
                        // the owner of the last row processed; all rows come from the one entry
                        // selected above.
                        estruturaAnalise = prevOrcEstruturaAnalise.getEstruturaAnaliseEstruturada();
                        controlePrevOrcEstruturaAnalise.remover(prevOrcEstruturaAnalise);
                    }
                    JOptionPane.showMessageDialog(rootPane, "Registro(s) removido(s) com sucesso!");
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(rootPane, "Falha ao remover registro(s)!");
                }
                carregarTabelaPrevOrc(estruturaAnalise);
            }
        }
    }

    private void tbEstruturaPrevOrcMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tbEstruturaPrevOrcMouseClicked
    }//GEN-LAST:event_tbEstruturaPrevOrcMouseClicked

    private void tbEstruturaPrevOrcKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tbEstruturaPrevOrcKeyPressed
    }//GEN-LAST:event_tbEstruturaPrevOrcKeyPressed

    /**
     * Same search as the structure tab's Localizar, on the Prev/Orc structure list: the first row
     * whose description contains the filter, ignoring case, is selected.
     */
    private void btPesquisarEstruturaPrevOrcActionPerformed(ActionEvent evt) {
        if (tbEstruturaPrevOrc.getRowCount() > 0) {
            tbEstruturaPrevOrc.removeRowSelectionInterval(0, tbEstruturaPrevOrc.getRowCount() - 1);
        }
        for (int i = 0; i < tbEstruturaPrevOrc.getRowCount(); i++) {
            EstruturaAnaliseEstruturada e = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstruturaPrevOrc.getModel()).getObject(i);
            String descricao = e.getDescricaoEstruturaAnaliseEstruturada();
            if (descricao.toUpperCase().contains(teDescEstruturaFiltroPrevOrc.getText().toUpperCase())) {
                tbEstruturaPrevOrc.addRowSelectionInterval(i, i);
                return;
            }
        }
        JOptionPane.showMessageDialog(rootPane, "Nenhum item encontrado, verifique o filtro!");
    }

    /**
     * Enter runs the search and returns focus to the filter field.
     */
    private void btPesquisarEstruturaPrevOrcKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btPesquisarEstruturaPrevOrcKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.btPesquisarEstruturaPrevOrcActionPerformed(null);
            teDescEstruturaFiltroPrevOrc.requestFocus();
        }
    }//GEN-LAST:event_btPesquisarEstruturaPrevOrcKeyPressed

    /**
     * Clears the form first; ativarFormularioPrevOrcEstrutura then overwrites date and value from
     * the entry and locks the Replicar field.
     */
    private void btAlterarPrevOrcActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrevOrc.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            limparCamposPrevOrc();
            prevOrcEstruturaAnalise = (PrevOrcEstruturaAnaliseEstruturada) ((GenericaTableModel) tbPrevOrc.getModel()).getObject(linhaselecionada);
            estruturaAnalise = prevOrcEstruturaAnalise.getEstruturaAnaliseEstruturada();
            ativarFormularioPrevOrcEstrutura();
        }
    }

    /**
     * New entry for the selected structure row: limparCamposPrevOrc sets today's date and a zero
     * value, which must be raised above zero before saving.
     */
    private void btInserirPrevOrcActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbEstruturaPrevOrc.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro da Estrutura ::..");
        } else {
            limparCamposPrevOrc();
            estruturaAnalise = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstruturaPrevOrc.getModel()).getObject(linhaselecionada);
            prevOrcEstruturaAnalise = null;
            ativarFormularioPrevOrcEstrutura();
        }
    }

    /**
     * Help for the Replicar field: "12x" means twelve entries one month apart, starting from the
     * date entered.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String msg = "<html><b>Regra:</b><br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>"
                + "  12x - Realiza 12 lançamentos com intervalo de um mês "
                + "a partir da data informada.<br>"
                + "<b></html>";
        JOptionPane.showMessageDialog(rootPane, msg);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Copies the selected record with its structure and vínculos, and its Prev/Orc values unless
     * the second question is answered "No".
     */
    private void btRemover2ActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente replicar o registro selecionado?", "Replica da Analise Estruturada", JOptionPane.YES_NO_OPTION);
            if (retorno == 0) {
                Util.iniciaProcesso(this);
                AnaliseEstruturada ae = (AnaliseEstruturada) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
                // The record is reloaded so its structures list is complete before it is copied.
                ae = controleAnalise.selecionarAnaliseEstruturada(ae.getCodAnaliseEstruturada());
                List<EstruturaAnaliseEstruturada> estruturas = ae.getEstruturas();
                retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja replicar as os valores previstos da Estrutura?", "Replica da Analise Estruturada", JOptionPane.YES_NO_OPTION);
                // Code cleared and " - REPLICADA" appended; the instance returned by gravar
                // becomes the parent of every copied entry.
                ae.setCodAnaliseEstruturada(null);
                ae.setDescricaoAnaliseEstruturada(ae.getDescricaoAnaliseEstruturada() + " - REPLICADA");
                ae = controleAnalise.gravar(ae, false, this);
                for (EstruturaAnaliseEstruturada es : estruturas) {
                    // The mãe is read before the reload, because the loop below may already have
                    // redirected it to the copy of that mãe; this relies on each mãe appearing in
                    // the list before its filhas.
                    EstruturaAnaliseEstruturada mae = es.getEstruturaAnaliseEstruturadaMae();
                    es = controleEstruturaAnalise.selecionarEstruturaAnaliseEstruturada(es.getCodEstruturaAnaliseEstruturada());
                    es.setAnaliseEstruturada(ae);
                    List<PrevOrcEstruturaAnaliseEstruturada> prevs = new ArrayList<>();
                    // 1 is NO_OPTION: Prev/Orc values are dropped. Any other answer, closing the
                    // dialog included, copies them.
                    if (retorno == 1) {
                        es.setPrevOrcs(null);
                    } else {
                        prevs = es.getPrevOrcs();
                    }
                    // The old code is kept so the filhas of this entry can be found after the copy
                    // has been saved under a new code.
                    Long cod = es.getCodEstruturaAnaliseEstruturada();
                    es.setCodEstruturaAnaliseEstruturada(null);
                    es.setEstruturaAnaliseEstruturadaMae(mae);
                    // Vínculos are read before the save and then attached to the saved copy below
                    // with their codes cleared, as are the Prev/Orc values.
                    List<VinculoEstruturaAnaliseEstruturada> vinculos = es.getVinculos();
                    es = controleEstruturaAnalise.gravar(es, false, this);
                    for (PrevOrcEstruturaAnaliseEstruturada p : prevs) {
                        p.setEstruturaAnaliseEstruturada(es);
                        p.setCodPrevOrcEstruturaAnaliseEstruturada(null);
                        controlePrevOrcEstruturaAnalise.gravar(p, false, this);
                    }
                    for (VinculoEstruturaAnaliseEstruturada v : vinculos) {
                        v.setEstruturaAnaliseEstruturada(es);
                        v.setCodVinculoEstruturaAnaliseEstruturada(null);
                        controleVinculoEstruturaAnalise.gravar(v, false, this);
                    }
                    // Any entry whose mãe has the old code is pointed at the new copy, so when
                    // that filha is copied later in the loop its remembered mãe is the copy.
                    for (EstruturaAnaliseEstruturada filha : estruturas) {
                        if (filha.getEstruturaAnaliseEstruturadaMae() != null && filha.getEstruturaAnaliseEstruturadaMae().getCodEstruturaAnaliseEstruturada().equals(cod)) {
                            filha.setEstruturaAnaliseEstruturadaMae(es);
                        }
                    }
                }
                Util.encerraProcesso();
            }
            // Reloads the list so the copy appears; this also runs when the user declined.
            carregarTabela();
        }
    }

    /**
     * Builds a filter object from the two filter fields and loads matching records into the main
     * table.
     */
    private void carregarTabela() {
        AnaliseEstruturada ae = new AnaliseEstruturada();
        // An empty code or "0" means no code filter. Non-numeric text is highlighted and the
        // search still runs without the code.
        if (!"".equals(tfCodFiltro.getText()) && !"0".equals(tfCodFiltro.getText())) {
            try {
                ae.setCodAnaliseEstruturada(new Long(String.valueOf(tfCodFiltro.getText())));
                tfCodFiltro.destacarErro(false);
            } catch (NumberFormatException ex) {
                tfCodFiltro.destacarErro(true);
            }
        }
        if (!"".equals(teDescricaoFiltro.getText())) {
            ae.setDescricaoAnaliseEstruturada(teDescricaoFiltro.getText());
        }
        List<AnaliseEstruturada> lista = new ArrayList<>();
        // A failing list is logged and the table is shown empty rather than raising an error.
        try {
            lista = controleAnalise.listar(ae);
        } catch (Exception ex) {
            Logger.getLogger(IF_AnaliseEstruturada.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<>(lista);
        String[] colunas = {"Codigo", "Descrição"};
        // Getter names for GenericaTableModel, one per column and in the same order as colunas.
        String[] gets = {"getCodAnaliseEstruturada", "getDescricaoAnaliseEstruturada"};
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(20);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(400);
    }

    /**
     * Resets the general-data form; index 0 is the type placeholder that the save rejects.
     */
    private void limparCampos() {
        tfDescricao.setText("");
        cbTipoAnalise.setSelectedIndex(0);
    }

    /**
     * Criterion goes back to "Produto". The explicit call keeps panel visibility in step even when
     * the combo was already on index 0 and so fires no item event.
     */
    private void limparCamposVinculo() {
        tfCodContaVinculo.setText("");
        tfDescContaVinculo.setText("");
        tfCodProdutoVinculo.setText("");
        tfNomeProdutoVinculo.setText("");
        cbCriterioVinculo.setSelectedIndex(0);
        cbCriterioVinculoItemStateChanged(null);
    }

    /**
     * Defaults for a new Prev/Orc entry: the structure description, today's date and zero, which
     * the save rejects until a positive value is entered.
     */
    private void limparCamposPrevOrc() {
        tfDescEstruturaPrevORc.setText("");
        dfDataPrevOrc.setDate(new Date());
        vfValorPrevOrc.setDoubleValue(0);
    }

    /**
     * "Estrutura" stays disabled for a new record. For an existing one, ativarTabelaEstrutura
     * enables it and loads the structure, then the selection below moves back to "Dados Gerais".
     */
    public void ativarFormulario() {
        jTabbedPane2.setEnabledAt(1, false);
        if (analise != null) {
            tfDescricao.setText(analise.getDescricaoAnaliseEstruturada());
            cbTipoAnalise.setSelectedItem(analise.getTipoAnaliseEstruturada());
            ativarTabelaEstrutura(false);
        }
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        this.setSize(wOriginal - 280, hOriginal - 410);
        this.setTitle("IF_AnaliseEstruturada_Formulario");
    }

    /**
     * Back to the record list: reloads it with the current filters, selects tab 0 and applies the
     * table-view size.
     */
    private void ativarTabela() {
        carregarTabela();
        jTabbedPane1.setSelectedIndex(0);
        this.setSize(wOriginal, hOriginal - 210);
        this.setTitle("IF_AnaliseEstruturada");
    }

    /**
     * Lists the structure of analise on the Prev/Orc tab; callers must set analise first.
     */
    private void ativarTabelaPrevOrc() {
        jTabbedPane4.setSelectedIndex(0);
        carregarTabelaEstruturaPrevOrc();
        jTabbedPane1.setSelectedIndex(2);
        this.setSize(wOriginal, hOriginal - 110);
        this.setTitle("IF_AnaliseEstruturada_PrevOrc");
    }

    /**
     * Clears both descriptions and resets tipo de vínculo and both D/C combos to index 0.
     */
    private void limparCamposEstrutura() {
        tfDescricaoMae.setText("");
        tfDescricaoFilha.setText("");
        cbTipoVinculo.setSelectedIndex(0);
        cbTipoDC.setSelectedIndex(0);
        cbTipoDCMae.setSelectedIndex(0);
    }

    /**
     * Re-enables both sub-tabs, which the form methods disable, and shows the structure list.
     * Setting the toggle fires no event when its state is unchanged, so the resize is called
     * explicitly.
     */
    private void ativarTabelaEstrutura(boolean botaoVinculo) {
        jTabbedPane2.setEnabledAt(0, true);
        jTabbedPane2.setEnabledAt(1, true);
        jTabbedPane3.setSelectedIndex(0);
        carregarTabelaEstrutura();
        btVinculos.setSelected(botaoVinculo);
        btVinculosItemStateChanged(null);
        jTabbedPane2.setSelectedIndex(1);
        this.setTitle("IF_AnaliseEstruturada_Formulario");
    }

    /**
     * An empty filter entity lists every structure entry of analise.
     */
    private void carregarTabelaEstrutura() {
        EstruturaAnaliseEstruturada ae = new EstruturaAnaliseEstruturada();
        List<EstruturaAnaliseEstruturada> lista = new ArrayList<>();
        try {
            lista = controleEstruturaAnalise.listar(analise, ae);
        } catch (Exception ex) {
            Logger.getLogger(IF_AnaliseEstruturada.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<>(lista);
        // The third column shows the D/C letter with an empty header; it is narrow and centred.
        String[] colunas = {"Descrição", "Tipo de Vinculo", ""};
        String[] gets = {"getDescricaoEstruturaAnaliseEstruturadaFormatada",
            "getTipoVinculoEstruturaAnaliseEstruturadaFormatado",
            "getTipoDCEstruturaAnaliseEstruturadaFormatada"
        };
        tbEstrutura.setModel(new GenericaTableModel(objs, colunas, gets));
        tbEstrutura.getColumnModel().getColumn(0).setPreferredWidth(283);
        tbEstrutura.getColumnModel().getColumn(1).setPreferredWidth(179);
        tbEstrutura.getColumnModel().getColumn(2).setPreferredWidth(37);
        tbEstrutura.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaCentro());
    }

    /**
     * A null filter lists every structure entry of analise; these are the rows the Prev/Orc tab
     * picks from.
     */
    private void carregarTabelaEstruturaPrevOrc() {
        List<EstruturaAnaliseEstruturada> lista = new ArrayList<>();
        try {
            lista = controleEstruturaAnalise.listar(analise, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_AnaliseEstruturada.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<>(lista);
        String[] colunas = {"Descrição", "Tipo de Vinculo"};
        String[] gets = {"getDescricaoEstruturaAnaliseEstruturadaFormatada",
            "getTipoVinculoEstruturaAnaliseEstruturadaFormatado"
        };
        tbEstruturaPrevOrc.setModel(new GenericaTableModel(objs, colunas, gets));
        tbEstruturaPrevOrc.getColumnModel().getColumn(0).setPreferredWidth(200);
        tbEstruturaPrevOrc.getColumnModel().getColumn(1).setPreferredWidth(100);
    }

    /**
     * Reloads the entry so its vínculos list is current, then lays out columns for its tipo de
     * vínculo.
     */
    private void carregarTabelaVinculos(EstruturaAnaliseEstruturada ae) {
        ae = controleEstruturaAnalise.selecionarEstruturaAnaliseEstruturada(ae.getCodEstruturaAnaliseEstruturada());
        // The table starts with a DefaultTableModel, so the cast fails on first use; the exception
        // is ignored and nothing needs clearing.
        try {
            ((GenericaTableModel) tbVinculos.getModel()).limpar();
        } catch (Exception e) {
        }
        // With no vínculos the table is left cleared; otherwise the model and columns are rebuilt
        // for the three tipo texts.
        if (!ae.getVinculos().isEmpty()) {
            List<Object> objs = new ArrayList<>(ae.getVinculos());
            if (ae.getTipoVinculoEstruturaAnaliseEstruturada().equals("Contabilidade")) {
                String[] colunas = {"", "Conta", "Centro de Custo"};
                String[] gets = {"getContaRedVinculoFormatada",
                    "getDescContaVinculoFormatada",
                    "getCentroCustoVinculoEstruturaAnaliseEstruturadaFormatado"
                };
                tbVinculos.setModel(new GenericaTableModel(objs, colunas, gets));
                tbVinculos.getColumnModel().getColumn(0).setPreferredWidth(15);
                tbVinculos.getColumnModel().getColumn(1).setPreferredWidth(155);
                tbVinculos.getColumnModel().getColumn(2).setPreferredWidth(255);
            } else if (ae.getTipoVinculoEstruturaAnaliseEstruturada().equals("Aplicação no Campo")) {
                String[] colunas = {"Critério", "Descrição"};
                String[] gets = {"getCriterioVinculoEstruturaAnaliseEstruturada",
                    "getDescricaoProdutoTipoProdutoFormatada"
                };
                tbVinculos.setModel(new GenericaTableModel(objs, colunas, gets));
                tbVinculos.getColumnModel().getColumn(0).setPreferredWidth(20);
                tbVinculos.getColumnModel().getColumn(1).setPreferredWidth(278);
            } else if (ae.getTipoVinculoEstruturaAnaliseEstruturada().equals("Apontamento de Serviço")) {
                String[] colunas = {"Descrição"};
                String[] gets = {"getTipoApontServicoVinculoEstruturaAnaliseEstruturada"};
                tbVinculos.setModel(new GenericaTableModel(objs, colunas, gets));
                tbVinculos.getColumnModel().getColumn(0).setPreferredWidth(200);
            }
        }
    }

    /**
     * Same steps as carregarTabelaVinculos, for the entry's Prev/Orc values: reload, clear, and
     * rebuild when the list is not empty.
     */
    private void carregarTabelaPrevOrc(EstruturaAnaliseEstruturada ae) {
        ae = controleEstruturaAnalise.selecionarEstruturaAnaliseEstruturada(ae.getCodEstruturaAnaliseEstruturada());
        try {
            ((GenericaTableModel) tbPrevOrc.getModel()).limpar();
        } catch (Exception e) {
        }
        if (!ae.getPrevOrcs().isEmpty()) {
            List<Object> objs = new ArrayList<>(ae.getPrevOrcs());
            String[] colunas = {"Data", "Valor"};
            String[] gets = {"getDataPrevOrcEstruturaAnaliseEstruturadaFormatada",
                "getValorPrevOrcEstruturaAnaliseEstruturadaFormatada"
            };
            tbPrevOrc.setModel(new GenericaTableModel(objs, colunas, gets));
            tbPrevOrc.getColumnModel().getColumn(0).setPreferredWidth(15);
            tbPrevOrc.getColumnModel().getColumn(1).setPreferredWidth(155);
        }
    }

    /**
     * Limits the tipo choices to "Contabilidade" for a "Contabil" analysis. It then picks one of
     * four layouts: existing filha, existing mãe, new filha under the selected row, or new mãe.
     * "Dados Gerais" is disabled while the form is open.
     */
    public void ativarFormularioEstutura(boolean mae) {
        if (analise.getTipoAnaliseEstruturada().equals("Contabil")) {
            cbTipoVinculo.setModel(new DefaultComboBoxModel<>(new String[]{"..::SELECIONE::..", "Contabilidade"}));
            cbTipoVinculo.setSelectedIndex(0);
        } else {
            cbTipoVinculo.setModel(new DefaultComboBoxModel<>(new String[]{"..::SELECIONE::..", "Contabilidade", "Aplicação no Campo", "Apontamento de Serviço"}));
            cbTipoVinculo.setSelectedIndex(0);
        }
        jTabbedPane2.setEnabledAt(0, false);
        jTabbedPane3.setSelectedIndex(1);
        // Item que já existe e que está posicionado ou é filha ou Mãe
        if (estruturaAnalise != null) {
            // An entry with a mãe is a filha: filha description, tipo and D/C are shown, the mãe
            // is only displayed, and the frame is 55 pixels taller than in mãe mode (hOriginal -
            // 355 against hOriginal - 410).
            if (estruturaAnalise.getEstruturaAnaliseEstruturadaMae() != null) {
                jPanel29.setVisible(true);
                jPanel26.setVisible(true);
                jPanel30.setVisible(true);
                tfDescricaoMae.setEditavel(false);
                jPanel33.setVisible(false);
                jPanel32.setPreferredSize(new Dimension(408, 51));
                jPanel32.setMinimumSize(new Dimension(408, 51));
                jPanel32.updateUI();
                tfDescricaoMae.setText(estruturaAnalise.getEstruturaAnaliseEstruturadaMae().toString());
                tfDescricaoFilha.setText(estruturaAnalise.getDescricaoEstruturaAnaliseEstruturada());
                cbTipoVinculo.setSelectedItem(estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada());
                cbTipoDC.setSelectedItem(estruturaAnalise.getTipoDCEstruturaAnaliseEstruturada());
                // Keeps the current mãe, so saving the edit leaves the filha under it.
                estruturaAnaliseMae = estruturaAnalise.getEstruturaAnaliseEstruturadaMae();
                this.setSize(wOriginal - 225, hOriginal - 355);
            } else {
                // Existing mãe: only its description and D/C are shown, and the mãe panel is
                // narrowed to leave room for the mãe D/C combo.
                jPanel29.setVisible(false);
                jPanel26.setVisible(false);
                jPanel30.setVisible(false);
                jPanel33.setVisible(true);
                jPanel32.setPreferredSize(new Dimension(353, 51));
                jPanel32.setMinimumSize(new Dimension(353, 51));
                jPanel32.updateUI();
                tfDescricaoMae.setEditavel(true);
                tfDescricaoMae.setText(estruturaAnalise.getDescricaoEstruturaAnaliseEstruturada());
                cbTipoDCMae.setSelectedItem(estruturaAnalise.getTipoDCEstruturaAnaliseEstruturada());
                this.setSize(wOriginal - 225, hOriginal - 410);
            }
        } else if (!mae) {
            // New filha: its mãe is the selected row, which btInserirFilhaActionPerformed checked
            // before calling.
            estruturaAnaliseMae = (EstruturaAnaliseEstruturada) ((GenericaTableModel) tbEstrutura.getModel()).getObject(tbEstrutura.getSelectedRow());
            tfDescricaoMae.setText(estruturaAnaliseMae.toString());
            jPanel29.setVisible(true);
            jPanel26.setVisible(true);
            jPanel30.setVisible(true);
            jPanel33.setVisible(false);
            jPanel32.setPreferredSize(new Dimension(408, 51));
            jPanel32.setMinimumSize(new Dimension(408, 51));
            jPanel32.updateUI();
            tfDescricaoMae.setEditavel(false);
            this.setSize(wOriginal - 225, hOriginal - 355);
        } else {
            // New mãe: the same layout as an existing mãe, but with the fields left blank by
            // limparCamposEstrutura.
            jPanel29.setVisible(false);
            jPanel26.setVisible(false);
            jPanel33.setVisible(true);
            jPanel32.setPreferredSize(new Dimension(353, 51));
            jPanel32.setMinimumSize(new Dimension(353, 51));
            jPanel32.updateUI();
            jPanel30.setVisible(false);
            tfDescricaoMae.setEditavel(true);
            this.setSize(wOriginal - 225, hOriginal - 410);
        }
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(1);
        this.setTitle("IF_AnaliseEstruturada_Formulario");
    }

    /**
     * Reloads all three combos before any selection is made, so the stored values can be selected
     * among freshly loaded items.
     */
    public void ativarFormularioVinculoEstrutura() {
        carregarComboCentroCusto();
        carregarComboTipoProd();
        carregarComboTipoApontServico();
        jTabbedPane2.setEnabledAt(0, false);
        jTabbedPane3.setSelectedIndex(2);
        //Vinculo que já existe
        if (vinculoEstruturaAnalise != null) {
            if (vinculoEstruturaAnalise.getEstruturaAnaliseEstruturada().getTipoVinculoEstruturaAnaliseEstruturada().equals("Contabilidade")) {
                ptContaVinculo.setVisible(true);
                ptCentroCustoVinculo.setVisible(true);
                ptCriterioVinculo.setVisible(false);
                ptTipoProdutoVinculo.setVisible(false);
                ptProdutoVniculo.setVisible(false);
                ptTipoApontServicoVinculo.setVisible(false);
                tfCodContaVinculo.setText(vinculoEstruturaAnalise.getContaRedVinculoFormatada());
                tfDescContaVinculo.setText(vinculoEstruturaAnalise.getDescContaVinculoFormatada());
                // A null cost centre leaves the combo on "..::INDIFERENTE::..", which the load
                // just selected.
                if (vinculoEstruturaAnalise.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null) {
                    cbCentroCustoVinculo.setSelectedItem(vinculoEstruturaAnalise.getCentroCustoVinculoEstruturaAnaliseEstruturada());
                }
                this.setSize(wOriginal - 225, hOriginal - 410);
            } else if (vinculoEstruturaAnalise.getEstruturaAnaliseEstruturada().getTipoVinculoEstruturaAnaliseEstruturada().equals("Aplicação no Campo")) {
                ptContaVinculo.setVisible(false);
                ptCentroCustoVinculo.setVisible(false);
                ptCriterioVinculo.setVisible(true);
                ptTipoProdutoVinculo.setVisible(false);
                ptProdutoVniculo.setVisible(false);
                ptTipoApontServicoVinculo.setVisible(false);
                cbCriterioVinculo.setSelectedItem(vinculoEstruturaAnalise.getCriterioVinculoEstruturaAnaliseEstruturada());
                // The stored criterion chooses between showing the product code and name and
                // selecting the product type.
                if (vinculoEstruturaAnalise.getCriterioVinculoEstruturaAnaliseEstruturada().equals("Produto")) {
                    ptTipoProdutoVinculo.setVisible(false);
                    ptProdutoVniculo.setVisible(true);
                    tfCodProdutoVinculo.setText(vinculoEstruturaAnalise.getProdutoVinculoEstruturaAnaliseEstruturada().getCodProduto().toString());
                    tfNomeProdutoVinculo.setText(vinculoEstruturaAnalise.getProdutoVinculoEstruturaAnaliseEstruturada().getNomeProduto());
                } else {
                    ptTipoProdutoVinculo.setVisible(true);
                    ptProdutoVniculo.setVisible(false);
                    cbTipoProdutoVinculo.setSelectedItem(vinculoEstruturaAnalise.getTipoProdutoVinculoEstruturaAnaliseEstruturada());
                }
                this.setSize(wOriginal - 225, hOriginal - 410);
            } else if (vinculoEstruturaAnalise.getEstruturaAnaliseEstruturada().getTipoVinculoEstruturaAnaliseEstruturada().equals("Apontamento de Serviço")) {
                ptContaVinculo.setVisible(false);
                ptCentroCustoVinculo.setVisible(false);
                ptCriterioVinculo.setVisible(false);
                ptTipoProdutoVinculo.setVisible(false);
                ptProdutoVniculo.setVisible(false);
                ptTipoApontServicoVinculo.setVisible(true);
                cbTipoServicoVinculo.setSelectedItem(vinculoEstruturaAnalise.getTipoApontServicoVinculoEstruturaAnaliseEstruturada());
                this.setSize(wOriginal - 225, hOriginal - 410);
            }
        } else {
            // New vínculo: the same panels are chosen from estruturaAnalise; for "Aplicação no
            // Campo" the product panel is shown because limparCamposVinculo reset the criterion to
            // "Produto".
            if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Contabilidade")) {
                ptContaVinculo.setVisible(true);
                ptCentroCustoVinculo.setVisible(true);
                ptCriterioVinculo.setVisible(false);
                ptTipoProdutoVinculo.setVisible(false);
                ptProdutoVniculo.setVisible(false);
                ptTipoApontServicoVinculo.setVisible(false);
                this.setSize(wOriginal - 225, hOriginal - 410);
            } else if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Aplicação no Campo")) {
                ptContaVinculo.setVisible(false);
                ptCentroCustoVinculo.setVisible(false);
                ptCriterioVinculo.setVisible(true);
                ptTipoProdutoVinculo.setVisible(false);
                ptProdutoVniculo.setVisible(true);
                ptTipoApontServicoVinculo.setVisible(false);
                this.setSize(wOriginal - 225, hOriginal - 410);
            } else if (estruturaAnalise.getTipoVinculoEstruturaAnaliseEstruturada().equals("Apontamento de Serviço")) {
                ptContaVinculo.setVisible(false);
                ptCentroCustoVinculo.setVisible(false);
                ptCriterioVinculo.setVisible(false);
                ptTipoProdutoVinculo.setVisible(false);
                ptProdutoVniculo.setVisible(false);
                ptTipoApontServicoVinculo.setVisible(true);
                this.setSize(wOriginal - 225, hOriginal - 410);
            }
        }
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(1);
        this.setTitle("IF_AnaliseEstruturada_Formulario_Vinculo");
    }

    /**
     * The Replicar field is editable with "1x" for a new entry and locked for an existing one,
     * whose date and value replace the defaults; the structure description is always shown.
     */
    public void ativarFormularioPrevOrcEstrutura() {
        tfReplicar.setEditavel(true);
        tfReplicar.setText("1x");
        jTabbedPane4.setSelectedIndex(1);
        tfDescEstruturaPrevORc.setText(estruturaAnalise.getDescricaoEstruturaAnaliseEstruturada());
        if (prevOrcEstruturaAnalise != null) {
            tfReplicar.setEditavel(false);
            dfDataPrevOrc.setDate(prevOrcEstruturaAnalise.getDataPrevOrcEstruturaAnaliseEstruturada());
            vfValorPrevOrc.setDoubleValue(prevOrcEstruturaAnalise.getValorPrevOrcEstruturaAnaliseEstruturada());
        }
        this.setSize(wOriginal - 50, hOriginal - 440);
        this.setTitle("IF_AnaliseEstruturada_PrevORc_Formulario");
    }

    /**
     * Index 0 holds the placeholder, which btSalvarVinculoActionPerformed treats as "no service
     * type"; the real types follow in listing order.
     */
    private void carregarComboTipoApontServico() {
        ManterTipoApontServico controleTipoApontServico = new ManterTipoApontServico();
        List<TipoApontServico> lista = new ArrayList<>();
        try {
            lista = controleTipoApontServico.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_AnaliseEstruturada.class.getName()).log(Level.SEVERE, null, ex);
        }
        //limpar combo visual
        cbTipoServicoVinculo.removeAllItems();
        cbTipoServicoVinculo.addItem("..::SELECIONE::..");
        for (TipoApontServico t : lista) {
            cbTipoServicoVinculo.addItem(t);
        }
        cbTipoServicoVinculo.setSelectedIndex(0);
    }

    /**
     * Same pattern as the service-type combo: placeholder at index 0, then every product type the
     * controller lists.
     */
    private void carregarComboTipoProd() {
        TipoProduto t = null;
        ManterTipoProduto controleTipoProd = new ManterTipoProduto();
        List<TipoProduto> tipoProds = new ArrayList<>();
        try {
            tipoProds = controleTipoProd.listar(t);
        } catch (Exception ex) {
            Logger.getLogger(IF_AnaliseEstruturada.class.getName()).log(Level.SEVERE, null, ex);
        }
        //limpar combo visual
        cbTipoProdutoVinculo.removeAllItems();
        cbTipoProdutoVinculo.addItem("..::SELECIONE::..");
        for (TipoProduto tipoProd : tipoProds) {
            cbTipoProdutoVinculo.addItem(tipoProd);
        }
        cbTipoProdutoVinculo.setSelectedIndex(0);
    }

    /**
     * Index 0 is "..::INDIFERENTE::..", saved as no cost centre; the cost centres follow in the
     * order given by the clause passed to listar.
     */
    private void carregarComboCentroCusto() {
        CentroCusto cc = null;
        List<CentroCusto> ccs = new ArrayList<>();
        try {
            ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto,codPessoa");
        } catch (Exception ex) {
            Logger.getLogger(IF_Documento.class.getName()).log(Level.SEVERE, null, ex);
        }
        //limpar combo visual
        cbCentroCustoVinculo.removeAllItems();
        cbCentroCustoVinculo.addItem("..::INDIFERENTE::..");
        for (CentroCusto cc1 : ccs) {
            cbCentroCustoVinculo.addItem(cc1);
        }
        cbCentroCustoVinculo.setSelectedIndex(0);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch: loads the user with code 1 into Util first, because
        // btSalvarActionPerformed takes the record's owner from that user.
        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // The custom look and feel is installed only when one named "Windows" is available;
            // otherwise the default stays, and failures are logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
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
        //</editor-fold>
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            // The frame is created on the event dispatch thread, as Swing requires for building
            // components.
            public void run() {
                IF_AnaliseEstruturada ife = new IF_AnaliseEstruturada();
                Util.executarJinternalFrame(ife);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btAlterar;
    private JButton btAlterarEstrutura;
    private JButton btAlterarPrevOrc;
    private JButton btAlterarVinculo;
    private JButton btCancelar;
    private JButton btCancelarEstrutura;
    private JButton btCancelarPrevOrc;
    private JButton btCancelarVinculo;
    private JButton btInserir;
    private JButton btInserirFilha;
    private JButton btInserirMae;
    private JButton btInserirPrevOrc;
    private JButton btInserirVinculo;
    private JButton btPesquisar;
    private JButton btPesquisarEstrutura;
    private JButton btPesquisarEstruturaPrevOrc;
    private JButton btRemover;
    private JButton btRemover1;
    private JButton btRemover2;
    private JButton btRemoverEstrutura;
    private JButton btRemoverPrevOrc;
    private JButton btRemoverVinculo;
    private JButton btSalvar;
    private JButton btSalvarEstrutura;
    private JButton btSalvarPrevOrc;
    private JButton btSalvarVinculo;
    /**
     * Its selected state is what btVinculosItemStateChanged reads; ativarTabelaEstrutura sets it
     * from the caller's argument.
     */
    private JToggleButton btVinculos;
    private JComboBox cbCentroCustoVinculo;
    private JComboBox cbCriterioVinculo;
    private JComboBox cbTipoAnalise;
    private JComboBox cbTipoDC;
    private JComboBox cbTipoDCMae;
    private JComboBox cbTipoProdutoVinculo;
    private JComboBox cbTipoServicoVinculo;
    private JComboBox cbTipoVinculo;
    private JDateField dfDataPrevOrc;
    private JButton jButton1;
    private JComboBox jComboBox1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel19;
    private JPanel jPanel2;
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
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanelTitle jPanelTitle2;
    private JPanelTitle jPanelTitle3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane7;
    private JSeparator jSeparator1;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator6;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTabbedPane jTabbedPane4;
    private JPanel ptCentroCustoVinculo;
    private JPanel ptCentroCustoVinculo1;
    private JPanel ptCentroCustoVinculo2;
    private JPanel ptContaVinculo;
    private JPanel ptContaVinculo1;
    private JPanelTitle ptCriterioVinculo;
    private JPanelTitle ptProdutoVniculo;
    private JPanel ptTipoApontServicoVinculo;
    private JPanelTitle ptTipoProdutoVinculo;
    private JTable tbEstrutura;
    private JTable tbEstruturaPrevOrc;
    /**
     * Allows multiple selection, unlike the other tables; see the constructor's listener for how
     * this limits insert and edit.
     */
    private JTable tbPrevOrc;
    private JTable tbPrincipal;
    private JTable tbVinculos;
    private JTextField teDescEstruturaFiltro;
    private JTextField teDescEstruturaFiltroPrevOrc;
    private JTextField teDescricaoFiltro;
    private JTextField tfCodContaVinculo;
    private JTextField tfCodFiltro;
    private JTextField tfCodProdutoVinculo;
    private javax.swing.JTextField tfDescContaVinculo;
    private javax.swing.JTextField tfDescEstruturaPrevORc;
    private JTextField tfDescricao;
    private JTextField tfDescricaoFilha;
    /**
     * Serves as description field and as mode flag: whether it is editable tells
     * btSalvarEstruturaActionPerformed whether a mãe or a filha is being saved.
     */
    private JTextField tfDescricaoMae;
    private javax.swing.JTextField tfNomeProdutoVinculo;
    /**
     * Holds text such as "12x"; ativarFormularioPrevOrcEstrutura sets "1x" and locks it when an
     * existing entry is edited.
     */
    private JTextField tfReplicar;
    private JValueField vfValorPrevOrc;
    // End of variables declaration//GEN-END:variables
}
