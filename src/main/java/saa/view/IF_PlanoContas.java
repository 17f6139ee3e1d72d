/*
 * Lists, filters, edits, prints and bulk-updates chart-of-accounts records inside one internal
 * frame with two tabs: the grid at index 0 and the edit form at index 1. Inserir and Alterar put
 * the record to edit in the field pc (null for a new one) and call ativarFormulario. Saving or
 * cancelling calls ativarTabela, which reloads the grid through carregarTabela and restores the
 * packed frame size. The account mask, read again from the company parameters of the logged-in
 * user before most uses, formats the extended account when focus leaves its field. The same mask
 * drives the parent lookup in buscaContaMae and the bulk rewrites in atualizarMascara and
 * atualizarArvore. Closing while on the form only returns to the grid, and closing on the grid
 * disposes the frame.
 */
package saa.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.util.Util;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterMovRegCaixaDoc;
import saa.control.ManterMovRegContabil;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterPlanoContas;
import saa.control.ManterUsuario;
import saa.model.MovRegCaixa;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.PlanoContas;

/**
 * Being a JInternalFrame, it is shown inside a desktop pane; main hands a new instance to
 * saa.model.Util.executarJinternalFrame on the Swing event thread.
 */
public class IF_PlanoContas extends javax.swing.JInternalFrame {

    /**
     * Each controller is created once per frame and reused by every handler.
     * ManterParametrosEmpresa supplies the account mask. The three movement controllers are
     * queried only by the save handler, to stop an account that already has entries from becoming
     * a parent.
     */
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa();
    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    ManterMovRegCaixaDoc controleMovRegCaixaDoc = new ManterMovRegCaixaDoc();
    /**
     * pc is the record shown on the form: null while inserting, and replaced by a new instance
     * inside the save handler. contaMae is an output slot that buscaContaMae overwrites on every
     * call, so it must be read right after that call.
     */
    PlanoContas pc, contaMae;
    /**
     * Starts empty and is reloaded by ativarFormulario, the save handler, buscaContaMae,
     * atualizarMascara and atualizarArvore. tfContaFocusLost uses whatever value was loaded last.
     */
    String mascaraConta = "";
    /**
     * These initializers run before initComponents has packed the frame, so the constructor reads
     * both sizes again after pack().
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    PlanoContas planoLocalizado;

    public IF_PlanoContas() {
        initComponents();
        // After pack() these hold the frame's preferred size. ativarTabela goes back to it
        // whenever the grid is shown again, undoing the smaller size set by ativarFormulario.
        wOriginal = this.getWidth();
        hOriginal = this.getHeight();
        // The listener added below decides on each close request, so the default action must not
        // dispose the frame on its own.
        this.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        // Fills the grid and selects tab 0 before the frame is first displayed.
        ativarTabela();
        this.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent e) {
            }

            // On the form tab a close request acts like Cancelar: the frame stays open and returns
            // to the grid. Only a close request on the grid tab switches to DISPOSE_ON_CLOSE and
            // disposes the frame.
            public void internalFrameClosing(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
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

            // Whenever the frame is activated while the grid tab is showing, the grid is queried
            // again, so records saved in other frames appear.
            public void internalFrameActivated(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
        Util.considerarEnterComoTab(ckStatus);
        Util.considerarEnterComoTab(tfConta);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        btInserir = new JButton();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        teDescricaoFiltro = new JTextField();
        jPanel16 = new JPanel();
        tfContaRedFiltro = new JTextField();
        btPesquisar = new JButton();
        jPanelTitle3 = new JPanelTitle();
        cbStatus = new JComboBox();
        btRemover = new JButton();
        btAlterar = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        btRemover1 = new JButton();
        btRemover2 = new JButton();
        btImprimir = new JButton();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel17 = new JPanel();
        tfDescricao = new JTextField();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jSeparator1 = new JSeparator();
        jPanel18 = new JPanel();
        tfConta = new javax.swing.JTextField();
        jPanel19 = new JPanel();
        tfMascara = new JTextField();
        jPanelTitle1 = new JPanelTitle();
        jScrollPane2 = new JScrollPane();
        taObs = new JTextArea();
        jPanel20 = new JPanel();
        tfContaRed = new JTextField();
        jPanel21 = new JPanel();
        ckStatus = new JCheckBox();
        jPanel22 = new JPanel();
        cbTipo = new JComboBox();
        jPanel23 = new JPanel();
        tfContaRef = new JTextField();
        jPanel24 = new JPanel();
        tfContaMae = new JTextField();

        setClosable(true);
        setIconifiable(true);
        setTitle("IF_PlanoContas");
        // This listener only forwards to handlers with empty bodies. The actual close behaviour
        // comes from the listener registered in the constructor.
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

        jPanel13.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));

        // The F3 hint in this title is backed by teDescricaoFiltroKeyPressed, and the grid and
        // search button handle the same key.
        jPanel14.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Descrição (F3 para Localizar)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel14.setLayout(new BoxLayout(jPanel14, BoxLayout.LINE_AXIS));

        teDescricaoFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                teDescricaoFiltroKeyPressed(evt);
            }
        });
        jPanel14.add(teDescricaoFiltro);

        jPanel16.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta Reduzida", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel16.setLayout(new BoxLayout(jPanel16, BoxLayout.LINE_AXIS));

        tfContaRedFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfContaRedFiltroKeyPressed(evt);
            }
        });
        jPanel16.add(tfContaRedFiltro);

        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        jPanelTitle3.setBorda("Status");

        // The first item means no status filter. carregarTabela and btImprimirActionPerformed
        // compare the selected item with these exact strings, so renaming an item changes how
        // filtering behaves.
        cbStatus.setModel(new DefaultComboBoxModel<>(new String[]{"..::TODOS::..", "Ativa", "Inativa"}));
        cbStatus.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbStatusKeyPressed(evt);
            }
        });

        GroupLayout jPanelTitle3Layout = new GroupLayout(jPanelTitle3);
        jPanelTitle3.setLayout(jPanelTitle3Layout);
        jPanelTitle3Layout.setHorizontalGroup(
            jPanelTitle3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbStatus, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 94, Short.MAX_VALUE)
        );
        jPanelTitle3Layout.setVerticalGroup(
            jPanelTitle3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbStatus, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
        );

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(jPanel16, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelTitle3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanelTitle3, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))).addGap(0, 0, 0))
        );

        jPanel13Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jPanel14, jPanel16, jPanelTitle3});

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

        jTable1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Starting model with two read-only columns. carregarTabela replaces it with a
        // GenericaTableModel during construction, and the row handlers cast the model to that
        // type.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Codigo", "Nome"
            }
        ) {
            Class[] types = new Class [] {
                Integer.class, String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        jTable1.setGridColor(new java.awt.Color(102, 102, 102));
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        btRemover1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btRemover1.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_atualizar.png"))); // NOI18N
        // This button runs atualizarMascara, and btRemover2 below runs atualizarArvore; both
        // rewrite every stored account.
        btRemover1.setText("<html><center>Atualizar<br/>Mascara</center></html>");
        btRemover1.setMargin(new Insets(2, 2, 2, 2));
        btRemover1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemover1ActionPerformed(evt);
            }
        });

        btRemover2.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btRemover2.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_atualizar.png"))); // NOI18N
        btRemover2.setText("<html><center>Atualizar<br/>Árvore</center></html>");
        btRemover2.setMargin(new Insets(2, 2, 2, 2));
        btRemover2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btRemover2ActionPerformed(evt);
            }
        });

        btImprimir.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btImprimir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir.setText("Imprimir");
        btImprimir.setMargin(new Insets(2, 2, 2, 2));
        btImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(btInserir, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                            .addComponent(btAlterar, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                            .addComponent(btRemover, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                            .addComponent(btRemover1, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                            .addComponent(btRemover2, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                            .addComponent(btImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btAlterar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btRemover, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btRemover1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btRemover2, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {btImprimir, btRemover});

        // Index 0. The close and activation listeners and ativarTabela all rely on the grid being
        // this tab.
        jTabbedPane1.addTab("Tabela", jPanel1);

        jPanel17.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Descrição ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel17.setLayout(new BoxLayout(jPanel17, BoxLayout.LINE_AXIS));
        jPanel17.add(tfDescricao);

        jButton2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jButton2.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        jButton2.setText("Cancelar");
        jButton2.setMargin(new Insets(2, 2, 2, 2));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jButton1.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        jButton1.setText("Salvar");
        jButton1.setMargin(new Insets(2, 2, 2, 2));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel18.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Conta ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        // The focus pair strips dots when the field is entered and puts the mask back when it is
        // left. The user therefore types plain digits, while the stored value keeps its
        // separators.
        tfConta.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tfContaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                tfContaFocusLost(evt);
            }
        });

        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfConta)
        );
        jPanel18Layout.setVerticalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel18Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tfConta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // The per-account mask typed here is required on save and stored as entered. Formatting of
        // the account uses mascaraConta from the company parameters, not this field.
        jPanel19.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Mascara ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel19.setLayout(new BoxLayout(jPanel19, BoxLayout.LINE_AXIS));
        jPanel19.add(tfMascara);

        jPanelTitle1.setBorda("Observação da conta");
        jPanelTitle1.setLayout(new GridLayout(1, 0));

        taObs.setColumns(20);
        taObs.setLineWrap(true);
        taObs.setRows(5);
        jScrollPane2.setViewportView(taObs);

        jPanelTitle1.add(jScrollPane2);

        jPanel20.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta Reduzida", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel20.setLayout(new BoxLayout(jPanel20, BoxLayout.LINE_AXIS));

        // Read-only display of the reduced code. It is filled only from an existing record and is
        // never copied back into pc on save.
        tfContaRed.setEditavel(false);
        jPanel20.add(tfContaRed);

        jPanel21.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Opções", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        ckStatus.setSelected(true);
        ckStatus.setText("Ativa");

        GroupLayout jPanel21Layout = new GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel21Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ckStatus)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel21Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ckStatus)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel22.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        // The selected letter is stored as the account type on save. ativarFormulario selects the
        // stored value when editing.
        cbTipo.setModel(new DefaultComboBoxModel<>(new String[]{"C","D"}));

        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipo, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel23.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta Referencial", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel23.setLayout(new BoxLayout(jPanel23, BoxLayout.LINE_AXIS));
        jPanel23.add(tfContaRef);

        jPanel24.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta Mãe", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel24.setLayout(new BoxLayout(jPanel24, BoxLayout.LINE_AXIS));

        tfContaMae.setEditavel(false);
        jPanel24.add(tfContaMae);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jPanel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel24, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanelTitle1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jPanel20, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, 293, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jButton2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton1))))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jPanel18, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel23, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)))
                .addGap(11, 11, 11))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel18, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel21, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel24, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                .addComponent(jPanelTitle1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addGap(12, 12, 12))
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(151, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Index 1, the edit form that ativarFormulario switches to.
        jTabbedPane1.addTab("Formulario", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );

        // The size pack() computes here is the one the constructor keeps in wOriginal and
        // hOriginal.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameIconified(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameIconified
    }//GEN-LAST:event_formInternalFrameIconified

    private void formInternalFrameDeiconified(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameDeiconified
    }//GEN-LAST:event_formInternalFrameDeiconified

    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
    }//GEN-LAST:event_formInternalFrameClosing

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        // F3 in the grid moves the selection to the next row whose description contains the
        // description-filter text, without querying again.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            localizar();
        }
    }//GEN-LAST:event_jTable1KeyPressed

    /**
     * Clearing the fields and nulling pc makes the save handler create a new PlanoContas instead
     * of updating the previously edited one.
     */
    private void btInserirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btInserirActionPerformed
        limparCampos();
        pc = null;
        ativarFormulario();
    }//GEN-LAST:event_btInserirActionPerformed

    private void btAlterarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btAlterarActionPerformed
        // The selected view row is passed directly to the model's getObject. The grid has no
        // sorter, so view and model rows coincide.
        int linhaselecionada = jTable1.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            pc = (PlanoContas) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
            ativarFormulario();
        }
    }//GEN-LAST:event_btAlterarActionPerformed

    private void btRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btRemoverActionPerformed
        int linhaselecionada = jTable1.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            PlanoContas p = (PlanoContas) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
            // A return of 0 is JOptionPane.YES_OPTION. The text returned by removerPlanoContas is
            // shown to the user as is.
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro cod." + p.getCodPlanoContas() + ", descrição:  " + p.getNomePlanoContas() + " ?", "Exclusão da PlanoContas", JOptionPane.YES_NO_OPTION);
            if (retorno == 0) {
                JOptionPane.showMessageDialog(rootPane, controlePlanoContas.removerPlanoContas(p));
            }
        }
        // The grid is reloaded whether or not anything was removed, and the new model also drops
        // the current selection.
        carregarTabela();
    }//GEN-LAST:event_btRemoverActionPerformed

    private void btPesquisarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        carregarTabela();
    }//GEN-LAST:event_btPesquisarActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        ativarTabela();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Save: requires description, mask and account. For an existing record it can refuse to make
     * the account a parent. It then copies the form into pc, resolves the parent account, stores
     * the record and returns to the grid.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String validacao = "";
        // Each empty required field adds one line, so every missing field is reported in a single
        // message and nothing is saved while any remains.
        if ("".equals(tfDescricao.getText())) {
            validacao += "..:: Preencha a Descrição ::..\n";
        }
        if ("".equals(tfMascara.getText())) {
            validacao += "..:: Preencha a Mascara ::..\n";
        }
        if ("".equals(tfConta.getText())) {
            validacao += "..:: Preencha a Conta ::..\n";
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // Only an existing record is checked against the movement tables; a new record goes
            // straight to a fresh PlanoContas.
            if (pc != null) {
                // Verificar se pode sofrer a alteração da sintetica devido a lancamentos
                try {
                    // Reading the mask here uses the currently configured value rather than the
                    // one loaded when the form opened.
                    mascaraConta = controleParamEmp.listar(saa.model.Util.getUsuario().getPessoa().getCodPessoa()).getMascaraPlanoContas();
                    String contaA, contaB;
                    String[] a, b;
                    // Processando a conta do formulario
                    contaA = tfConta.getText();
                    // Both strings are split into groups on dots; after the replace, a comma would
                    // also separate groups. Example: account "1.02" gives 2 groups, a three-group
                    // mask gives 3, and 2 != 3 sends the code into the checks below.
                    contaA = contaA.replace(".", ",");
                    a = contaA.split(",");
                    // Processanto a mascara
                    contaB = mascaraConta;
                    contaB = contaB.replace(".", ",");
                    b = contaB.split(",");
                    // Verificando se a conta está ficando sintetica            
                    if (a.length != b.length) {
                        // Verificando se existe lançamento em Fluxo de Caixa
                        MovRegCaixa mrc = new MovRegCaixa();
                        mrc.setPlanoContas(pc);
                        if (!controleMovRegCaixa.listar(mrc).isEmpty()) {
                            JOptionPane.showMessageDialog(rootPane, "A conta possui lançamentos, não podendo ser mãe(sintética)!");
                            // Returning here leaves the form open with the typed values, and pc
                            // keeps its stored state.
                            return;
                        }
                        // Verificando se existe lançamento em Fluxo de Caixa Doc
                        MovRegCaixaDoc mrcd = new MovRegCaixaDoc();
                        mrcd.setPlanoContas(pc);
                        if (!controleMovRegCaixaDoc.listar(mrcd).isEmpty()) {
                            JOptionPane.showMessageDialog(rootPane, "A conta possui lançamentos, não podendo ser mãe(sintética)!");
                            return;
                        }
                        // Verificando se existe lançamento em Balancete Contabil
                        MovRegContabil mrcb = new MovRegContabil();
                        mrcb.setPlanoContas(pc);
                        if (!controleMovRegContabil.listar(mrcb, false).isEmpty()) {
                            JOptionPane.showMessageDialog(rootPane, "A conta possui lançamentos, não podendo ser mãe(sintética)!");
                            return;
                        }
                    }
                } catch (Exception ex) {
                    // Only a message is shown on a lookup error. Execution continues past the
                    // catch, so the record is still saved below.
                    JOptionPane.showMessageDialog(rootPane, "Problemas na verificação de lançamentos da conta. Contate o Suporte!");
                }
            } else {
                // From here pc refers to the new record, and it stays that way until the next
                // Inserir or Alterar.
                pc = new PlanoContas();
            }
            pc.setNomePlanoContas(tfDescricao.getText());
            pc.setMascaraPlanoContas(tfMascara.getText());
            pc.setContaPlanoContas(tfConta.getText());
            pc.setObsPlanoContas(taObs.getText());
            pc.setTipoPlanoContas(cbTipo.getSelectedItem().toString());
            pc.setContaRefPlanoContas(tfContaRef.getText());
            // Records saved from this form are always stored with the title flag set to false.
            pc.setContaTituloPlanoContas(false);
            pc.setStatusPlanoContas(ckStatus.isSelected());
            // The parent is derived from the typed account text. When buscaContaMae leaves null,
            // any parent the record had before is removed.
            buscaContaMae(pc.getContaPlanoContas());
            if (contaMae != null) {
                pc.setContaMae(contaMae);
            } else {
                pc.setContaMae(null);
            }
            //GRAVA O REGISTRO NO BD.
            JOptionPane.showMessageDialog(this, controlePlanoContas.gravar(pc));
            ativarTabela();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void tfContaFocusGained(FocusEvent evt) {//GEN-FIRST:event_tfContaFocusGained
        if (!"".equals(tfConta.getText())) {
            // Removes the separators so the user edits plain digits. For example, "1.02.003"
            // becomes "102003"; tfContaFocusLost puts the mask back.
            tfConta.setText(tfConta.getText().replace(".", ""));
        }
    }//GEN-LAST:event_tfContaFocusGained

    private void tfContaFocusLost(FocusEvent evt) {//GEN-FIRST:event_tfContaFocusLost
        // The allowed length is the mask with its dots removed. Example: a mask that has 6
        // characters once dots are gone rejects a 7-character entry and accepts one of 6 or fewer.
        Integer qtdMascara = mascaraConta.replace(".", "").length();
        if (qtdMascara < tfConta.getText().length()) {
            JOptionPane.showMessageDialog(this, "Quantidade de digitos maior que o parametrizado");
            // On rejection the field goes back to the stored account when editing, or empties when
            // inserting, and focus returns to it so the value must be fixed before moving on.
            if (pc != null) {
                tfConta.setText(pc.getContaPlanoContas());
            } else {
                tfConta.setText("");
            }
            tfConta.requestFocus();
        } else {
            if (!"".equals(tfConta.getText())) {
                // A valid entry is reformatted with the mask, so the save handler and
                // buscaContaMae receive grouped text.
                tfConta.setText(saa.model.Util.getValueMaskFormat(mascaraConta, tfConta.getText()));
            }
        }
    }//GEN-LAST:event_tfContaFocusLost

    private void btPesquisarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btPesquisarKeyPressed
        // Enter on the focused search button runs the search, then sends focus back to the first
        // filter field for the next query.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
            tfContaRedFiltro.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            localizar();
        }
    }//GEN-LAST:event_btPesquisarKeyPressed

    private void btRemover1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btRemover1ActionPerformed
        atualizarMascara();
    }//GEN-LAST:event_btRemover1ActionPerformed

    private void btRemover2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btRemover2ActionPerformed
        atualizarArvore();
    }//GEN-LAST:event_btRemover2ActionPerformed

    /**
     * Print: builds the same filter as carregarTabela, lists the matching accounts, tags each
     * deeper account with its top-level account and sends the list to the "PlanoContas" report.
     */
    private void btImprimirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed

        saa.model.Util.iniciaProcesso(this);
        PlanoContas g = new PlanoContas();
        if (!"".equals(tfContaRedFiltro.getText())) {
            g.setContaRedPlanoContas(Integer.parseInt(tfContaRedFiltro.getText()));
        } else {
            // 0 is sent when the reduced-account filter is empty, as in carregarTabela.
            g.setContaRedPlanoContas(0);
        }
        g.setNomePlanoContas(teDescricaoFiltro.getText());
        // Same status mapping as the grid: the first item gives null, "Ativa" gives true and
        // anything else gives false.
        if (!"..::TODOS::..".equals(cbStatus.getSelectedItem())) {
            if ("Ativa".equals(cbStatus.getSelectedItem())) {
                g.setStatusPlanoContas(true);
            } else {
                g.setStatusPlanoContas(false);
            }
        } else {
            g.setStatusPlanoContas(null);
        }
        List<PlanoContas> planoContass = new ArrayList<>();
        try {
            planoContass = controlePlanoContas.listar(g);
        } catch (Exception ex) {
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<PlanoContas> dados = new ArrayList<>();
        String mae = "";
        // The loop variable shadows the field pc, so the record on the form is untouched. A
        // one-group account such as "1" is left out of dados and becomes the "code name" label
        // given to each following deeper account. The grouping therefore follows the order in
        // which listar returns the accounts.
        for (PlanoContas pc : planoContass) {
            if (pc.getContaPlanoContas().replace(".", ",").split(",").length == 1) {
                mae = pc.getContaPlanoContas() + " " + pc.getNomePlanoContas();
            } else {
                pc.setMaeSuperior(mae);
                dados.add(pc);
            }
        }
        Map parametros = new HashMap<>();
        parametros.put("Empresa", saa.model.Util.getUsuario().getPessoa().getNomePessoa());
        // TotalContas counts every listed account, including the top-level ones that were left out
        // of the printed rows.
        parametros.put("TotalContas", planoContass.size());
        ControleRelatorios cr = new ControleRelatorios();
        cr.imprimirRelatorio(dados, "PlanoContas", parametros);
        // The print is logged after imprimirRelatorio returns.
        saa.model.Util.gravarLog("Consultou - Impressão de Plano de Contas");
    }//GEN-LAST:event_btImprimirActionPerformed

    private void tfContaRedFiltroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tfContaRedFiltroKeyPressed
    }//GEN-LAST:event_tfContaRedFiltroKeyPressed

    private void teDescricaoFiltroKeyPressed(KeyEvent evt) {//GEN-FIRST:event_teDescricaoFiltroKeyPressed
        // F3 here searches the rows already loaded instead of running a new query, so the grid
        // keeps its current contents.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            localizar();
        }
    }//GEN-LAST:event_teDescricaoFiltroKeyPressed

    private void cbStatusKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cbStatusKeyPressed
    }//GEN-LAST:event_cbStatusKeyPressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btAlterar;
    private JButton btImprimir;
    private JButton btInserir;
    private JButton btPesquisar;
    private JButton btRemover;
    private JButton btRemover1;
    private JButton btRemover2;
    private JComboBox cbStatus;
    private JComboBox cbTipo;
    private JCheckBox ckStatus;
    private JButton jButton1;
    private JButton jButton2;
    private JPanel jPanel1;
    private JPanel jPanel13;
    private JPanel jPanel14;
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
    private JPanel jPanel3;
    private JPanelTitle jPanelTitle1;
    private JPanelTitle jPanelTitle3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JTabbedPane jTabbedPane1;
    private JTable jTable1;
    private JTextArea taObs;
    private JTextField teDescricaoFiltro;
    private javax.swing.JTextField tfConta;
    private JTextField tfContaMae;
    private JTextField tfContaRed;
    private JTextField tfContaRedFiltro;
    private JTextField tfContaRef;
    private JTextField tfDescricao;
    private JTextField tfMascara;
    // End of variables declaration//GEN-END:variables

    private void carregarTabela() {
        // Builds the filter from the reduced-account field, the description field and the status
        // combo, queries the controller and replaces the grid model with the result.
        PlanoContas g = new PlanoContas();
        if (!"".equals(tfContaRedFiltro.getText())) {
            // Non-numeric text is cleared and the table is loaded without this filter.
            try {
                g.setContaRedPlanoContas(Integer.parseInt(tfContaRedFiltro.getText()));
            } catch (NumberFormatException ex) {
                tfContaRedFiltro.setText("");
                g.setContaRedPlanoContas(0);
            }
        } else {
            g.setContaRedPlanoContas(0);
        }
        g.setNomePlanoContas(teDescricaoFiltro.getText());
        // A null status leaves both active and inactive accounts in the result; true or false
        // keeps only one kind.
        if (!"..::TODOS::..".equals(cbStatus.getSelectedItem())) {
            if ("Ativa".equals(cbStatus.getSelectedItem())) {
                g.setStatusPlanoContas(true);
            } else {
                g.setStatusPlanoContas(false);
            }
        } else {
            g.setStatusPlanoContas(null);
        }
        List<PlanoContas> planoContass = new ArrayList<>();
        try {
            planoContass = controlePlanoContas.listar(g);
        } catch (Exception ex) {
            // When the query fails the error is logged and the grid is shown with no rows.
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<>(planoContass);
        String[] colunas = {"Conta Ext.", "Conta Reduz.", "Descrição", "Tipo", "Ativa"};
        // Headers and getter names are passed to GenericaTableModel together and matched by
        // position, so both arrays must keep the same length and order.
        String[] gets = {"getContaPlanoContasFormatado", "getContaRedPlanoContasFormatado", "getNomePlanoContasFormatado", "getTipoPlanoContasFormatado", "getStatusPlanoContasFormatadoFormatado"};
        jTable1.setModel(new GenericaTableModel(objs, colunas, gets));
        // Widths are set by column index in the order of colunas.
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(107);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(64);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(255);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(15);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(35);
        // Hands the dark red and white colours, column index 4 (the "Ativa" column) and the text
        // "Inativa" to saa.model.Util.pintarTabela along with the column count.
        saa.model.Util.pintarTabela(new Color(128, 0, 0), Color.WHITE, jTable1, false, 4, "Inativa", colunas.length);
    }

    /**
     * Empties the description, mask, account, notes and parent fields before an insert.
     */
    private void limparCampos() {
        tfDescricao.setText("");
        tfMascara.setText("");
        tfConta.setText("");
        taObs.setText("");
        tfContaMae.setText("");
    }

    //Ativando o Formulario do sistema
    public void ativarFormulario() {
        //capturando a mascara para o titulo do panel
        try {
            mascaraConta = controleParamEmp.listar(saa.model.Util.getUsuario().getPessoa().getCodPessoa()).getMascaraPlanoContas();
        } catch (Exception ex) {
            // If reading the mask fails, mascaraConta keeps its previous value and the title shows
            // that value.
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        jPanel18.setBorder(BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Conta Extendida ( " + mascaraConta + " )", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        if (pc != null) {
            tfDescricao.setText(pc.getNomePlanoContas());
            tfMascara.setText(pc.getMascaraPlanoContas());
            tfConta.setText(pc.getContaPlanoContas());
            taObs.setText(pc.getObsPlanoContas());
            cbTipo.setSelectedItem(pc.getTipoPlanoContas());
            tfContaRef.setText(pc.getContaRefPlanoContas());
            ckStatus.setSelected(pc.getStatusPlanoContas());
            tfContaRed.setText(String.valueOf(pc.getContaRedPlanoContas()));
            // The parent is shown as "account  -  name", or blank when the record has none.
            if (pc.getContaMae() != null) {
                tfContaMae.setText(pc.getContaMae().getContaPlanoContas() + "  -  " + pc.getContaMae().getNomePlanoContas());
            } else {
                tfContaMae.setText("");
            }
        }
        jTabbedPane1.setSelectedIndex(1);
        // Sizes the frame to the form panel plus a margin for its borders and tabs; ativarTabela
        // restores the packed size.
        this.setSize(jPanel3.getWidth() + 30, jPanel3.getHeight() + 40);
        this.setTitle("IF_PlanoContas_Formulario");
    }

    // Ajustando o internalframe para aba da tabela 
    private void ativarTabela() {
        carregarTabela();
        // Restores the packed width, and the packed height minus 33 pixels, when the grid is shown
        // again after the form.
        this.setSize(wOriginal, hOriginal - 33);
        jTabbedPane1.setSelectedIndex(0);
        this.setTitle("IF_PlanoContas");
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        ManterUsuario controleUsuario = new ManterUsuario();
        // Sets user 1 as the logged-in user. The mask lookups read the company from the current
        // user's person, so the frame cannot be used without one.
        saa.model.Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
        try {
            // The custom look and feel is installed only when one named "Windows" is available;
            // otherwise the default stays. Any failure here is logged and startup continues.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(saa.view.Principal.class.getName()).log(Level.SEVERE,
                    null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(saa.view.Principal.class.getName()).log(Level.SEVERE,
                    null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(saa.view.Principal.class.getName()).log(Level.SEVERE,
                    null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(saa.view.Principal.class.getName()).log(Level.SEVERE,
                    null, ex);
        }
        // The frame is created and shown on the Swing event thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                IF_PlanoContas ife = new IF_PlanoContas();
                saa.model.Util.executarJinternalFrame(ife);
            }
        });
    }

    // Buscando a conta mãe da conta informada
    private void buscaContaMae(String c) {
        // Reads the mask on every call, so atualizarArvore makes one parameter query per account.
        try {   // Retornando o valor corrente
            mascaraConta = controleParamEmp.listar(saa.model.Util.getUsuario().getPessoa().getCodPessoa()).getMascaraPlanoContas();
        } catch (Exception ex) {
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        String codContaMae = "";
        //formatando a conta para digitos corridos                    
        c = c.replace(".", ",");
        String[] conta = c.split(",");
        // Every group except the last is joined. Example: "1.02.003" gives 1, 02 and 003, the
        // first two join to "102", and that string is formatted with the mask before the lookup. A
        // one-group account has nothing to join.
        int iposicaomae = conta.length - 1;
        for (int i = 0; i < iposicaomae; i++) {
            codContaMae += conta[i];
        }
        codContaMae = saa.model.Util.getValueMaskFormat(mascaraConta, codContaMae);
        // Reset before the lookup so a one-group account never keeps the parent found by the
        // previous call.
        contaMae = null;
        if (!"".equals(codContaMae)) {
            contaMae = controlePlanoContas.buscaContaMaeCodConta(codContaMae);
        }
    }

    /**
     * Rewrites every stored account with the current company mask. The dots are stripped from each
     * account and it is re-masked and saved one record at a time.
     */
    public void atualizarMascara() {
        try {
            mascaraConta = controleParamEmp.listar(saa.model.Util.getUsuario().getPessoa().getCodPessoa()).getMascaraPlanoContas();
        } catch (Exception ex) {
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        // When no mask is configured, only a message is shown and no account is touched.
        if (!"".equals(mascaraConta)) {
            List<PlanoContas> planoContass = new ArrayList<>();
            try {
                // listar is called with null to get all accounts, with no filter applied.
                planoContass = controlePlanoContas.listar(null);
            } catch (Exception ex) {
                Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
            }
            for (PlanoContas p : planoContass) {
                // Accounts with no extended code are left as they are.
                if ("".equals(p.getContaPlanoContas())) {
                    continue;
                }
                // Example: "1.02.003" becomes "102003" before it is formatted with the current
                // mask.
                p.setContaPlanoContas(p.getContaPlanoContas().replace(".", ""));
                Integer qtdMascara = mascaraConta.replace(".", "").length();
                // The first account with more digits than the mask stops the loop. Accounts
                // already rewritten stay saved, the rest keep their old text, and the completion
                // message below is still shown.
                if (qtdMascara < p.getContaPlanoContas().length()) {
                    JOptionPane.showMessageDialog(this, "A conta '" + p.getNomePlanoContas() + "' posui quantidade de digitos maior que o definido na mascara do plano!");
                    break;
                } else {
                    p.setContaPlanoContas(saa.model.Util.getValueMaskFormat(mascaraConta, p.getContaPlanoContas()));
                    // Each valid account is saved immediately, one gravar call per record.
                    controlePlanoContas.gravar(p);
                }
            }
            JOptionPane.showMessageDialog(rootPane, "Processo de atualização finalizado!");
            carregarTabela();
        } else {
            JOptionPane.showMessageDialog(rootPane, "Defina a máscara do Plano de Contas nos Parametros da Empresa!");
        }
    }

    /**
     * Recomputes and stores the parent of every account from its extended code, so parent links
     * follow the current account text, for example after atualizarMascara.
     */
    private void atualizarArvore() {
        try {
            mascaraConta = controleParamEmp.listar(saa.model.Util.getUsuario().getPessoa().getCodPessoa()).getMascaraPlanoContas();
        } catch (Exception ex) {
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        if ("".equals(mascaraConta)) {
            JOptionPane.showMessageDialog(rootPane, "Defina a máscara do Plano de Contas nos Parametros da Empresa!");
        } else {
            List<PlanoContas> planoContass = new ArrayList<>();
            try {
                planoContass = controlePlanoContas.listar(null);
            } catch (Exception ex) {
                Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
            }
            for (PlanoContas p : planoContass) {
                // buscaContaMae leaves its result in contaMae; when it leaves null, the account is
                // saved with no parent.
                buscaContaMae(p.getContaPlanoContas());
                if (contaMae != null) {
                    p.setContaMae(contaMae);
                } else {
                    p.setContaMae(null);
                }
                controlePlanoContas.gravar(p);
            }
            JOptionPane.showMessageDialog(rootPane, "Processo de atualização finalizado!");
            carregarTabela();
        }
    }

    // Localizar pela descrição, recomeçando do início da tabela
    private void localizar() {
        // The scan starts after the selected row, or at row 0 when nothing is selected because
        // getSelectedRow returns -1. An empty filter matches every description, so F3 then moves
        // one row down.
        for (int i = (jTable1.getSelectedRow() + 1); i < jTable1.getRowCount(); i++) {
            PlanoContas p = (PlanoContas) ((GenericaTableModel) jTable1.getModel()).getObject(i);
            String descricao = p.getNomePlanoContas();
            if (descricao.toUpperCase().contains(teDescricaoFiltro.getText().toUpperCase())) {
                // The whole range is cleared first so exactly one row stays selected, and the grid
                // then scrolls to it.
                jTable1.removeRowSelectionInterval(0, jTable1.getRowCount() - 1);
                jTable1.addRowSelectionInterval(i, i);
                jTable1.scrollRectToVisible(jTable1.getCellRect(jTable1.getSelectedRow(), 0, true));
                return;
            }
        }
        // a tabela inteira já foi percorrida sem encontrar
        if (jTable1.getSelectedRow() == -1) {
            return;
        }
        // Clearing the selection makes the recursive call scan from row 0, and that second pass
        // ends at the check above. Example: 10 rows, row 7 selected, only row 3 matching: rows 8
        // and 9 fail, the selection is cleared, and the new pass selects row 3.
        jTable1.removeRowSelectionInterval(0, jTable1.getRowCount() - 1);
        this.localizar();
    }
}
