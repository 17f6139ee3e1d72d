/*
 * Runs a Swing internal frame for keeping payroll entries ("verbas"), each with a name, a C/D type
 * and an import code, using two tabs that share one window. Tab 0 ("Tabela") filters and lists
 * records through ManterVerbasFolha.listar. Its Insert and Edit buttons fill the form on tab 1
 * ("Formulario") and switch to it, and Delete removes the selected row. On tab 1, Gravar validates
 * the name, copies the fields into the shared `verba` object, saves it and returns to the table.
 * The `verba` field carries state between the tabs: null means a new record on save, otherwise the
 * selected record is updated. Closing the frame from the form only goes back to the table.
 */
package saa.view;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;

import saa.control.GenericaTableModel;
import saa.control.ManterPessoa;
import saa.control.ManterUsuario;
import saa.control.ManterVerbasFolha;
import saa.model.Pessoa;
import saa.model.Util;
import saa.model.VerbasFolha;

public class IF_VerbasFolha extends JInternalFrame {

    /**
     * Controller used for listing, saving and removing entries; one instance lives as long as the
     * frame.
     */
    ManterVerbasFolha controleVerbasFolha = new ManterVerbasFolha();
    /**
     * Used only by carregarTabela when the import-code filter holds text.
     */
    ManterPessoa controlePessoa = new ManterPessoa();
    /**
     * Record being edited on the form tab. Insert sets it to null so that Gravar creates a new
     * VerbasFolha; Edit sets it to the object behind the selected row so that Gravar writes into
     * that object.
     */
    VerbasFolha verba = new VerbasFolha();
    final JFileChooser fc = new JFileChooser();

    /**
     * These initializers run before the constructor body, so before initComponents and pack; the
     * constructor reads the sizes again after packing, and only those later values are used to
     * resize the frame.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    /**
     * Creates new form IF_VerbasFolha
     */
    public IF_VerbasFolha() {
        initComponents();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Captures the packed size as the base from which ativarTabela and ativarFormulario derive
        // their heights; it must come after initComponents, whose pack() sets the size.
        wOriginal = this.getWidth();
        hOriginal = this.getHeight();
        // Loads the table and shows tab 0 at once, so the table model is a GenericaTableModel
        // before any Edit or Delete click casts it to that type.
        this.ativarTabela();

        // The listener makes the close button depend on the current tab. JInternalFrame fires the
        // closing event before it applies the default close operation, so changing that operation
        // inside the handler decides whether the frame is disposed.
        this.addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {

            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // On the form tab a close click only cancels the edit: DO_NOTHING keeps the frame
                // open, and ativarTabela reloads the list and shows tab 0 again.
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    IF_VerbasFolha.this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    IF_VerbasFolha.this.ativarTabela();
                } else {
                    IF_VerbasFolha.this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                    IF_VerbasFolha.this.dispose();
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

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Each time the frame is activated while the table tab is showing, the list is
                // queried again and the close operation is set to DO_NOTHING; the closing handler
                // then disposes the frame itself when the table tab is selected.
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    IF_VerbasFolha.this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    IF_VerbasFolha.this.ativarTabela();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });

    }

    /**
     * Components built by initComponents; the text fields and combo box are the niceswing
     * subclasses, which provide destacarErro used for validation highlighting.
     */
    private JButton btAlterar;
    private JButton btCancelar;
    private JButton btDeletar;
    private JButton btGravar;
    private JButton btInserir;
    private JButton btPesquisar;
    private JComboBox cbTipoDC;
    private ButtonGroup grupoBotoes;
    private JPanel jPanel1;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel53;
    private JPanel jPanel56;
    private JPanel jPanel58;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator4;
    private JTabbedPane jTabbedPane1;
    private JTable tbPrincipal;
    private JTextField tfCodImp;
    private JTextField tfCodImpFiltro;
    private JTextField tfVerba;
    private JTextField tfVerbaFiltro;

    /**
     * Builds both tabs and wires every listener to the private handler methods below. The table
     * starts with an empty DefaultTableModel that carregarTabela replaces.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        grupoBotoes = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbPrincipal = new JTable();
        jPanel1 = new JPanel();
        btPesquisar = new JButton();
        jPanel14 = new JPanel();
        tfCodImpFiltro = new JTextField();
        jPanel15 = new JPanel();
        tfVerbaFiltro = new JTextField();
        btInserir = new JButton();
        btAlterar = new JButton();
        btDeletar = new JButton();
        jPanel3 = new JPanel();
        jSeparator4 = new JSeparator();
        btGravar = new JButton();
        btCancelar = new JButton();
        jPanel56 = new JPanel();
        tfVerba = new JTextField();
        jPanel53 = new JPanel();
        cbTipoDC = new JComboBox();
        jPanel58 = new JPanel();
        tfCodImp = new JTextField();

        // The title set here is replaced by ativarTabela during construction, before the frame is
        // shown.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_FolhaSalarial");
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);

        jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

        // The empty model has no rows or columns, so the table is blank until carregarTabela
        // installs its own model.
        tbPrincipal.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Clicks on the table reach tbPrincipalMouseClicked, which has an empty body, so a row is
        // only acted on through the Edit or Delete buttons.
        tbPrincipal.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbPrincipalMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbPrincipal);

        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        // Each icon path is loaded from the classpath with getResource; if the resource were
        // missing, ImageIcon would receive null and construction would fail here.
        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        // Key presses on the search button reach btPesquisarKeyPressed, which has an empty body;
        // Enter or Space still triggers the button's action through the look and feel.
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        jPanel14.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Cod. Importa\u00e7\u00e3o ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        tfCodImpFiltro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodImpFiltroFocusLost(evt);
            }
        });
        tfCodImpFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodImpFiltroKeyPressed(evt);
            }
        });

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tfCodImpFiltro, DEFAULT_SIZE, 120, Short.MAX_VALUE)
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addComponent(tfCodImpFiltro, PREFERRED_SIZE, 28, PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        jPanel15.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Verba ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        tfVerbaFiltro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfVerbaFiltroFocusLost(evt);
            }
        });
        tfVerbaFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfVerbaFiltroKeyPressed(evt);
            }
        });

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tfVerbaFiltro, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel15Layout.createSequentialGroup()
                .addComponent(tfVerbaFiltro, PREFERRED_SIZE, 28, PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel15, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel14, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPesquisar)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jPanel14, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                    .addComponent(btPesquisar, PREFERRED_SIZE, 46, PREFERRED_SIZE)
                    .addComponent(jPanel15, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btInserir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserir.setText("Inserir");
        btInserir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirActionPerformed(evt);
            }
        });
        btInserir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btInserirKeyPressed(evt);
            }
        });

        btAlterar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterar.setText("Editar");
        btAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarActionPerformed(evt);
            }
        });

        btDeletar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btDeletar.setText("Excluir");
        btDeletar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btDeletarActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(jPanel1, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, PREFERRED_SIZE, 431, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(btDeletar, Alignment.TRAILING, PREFERRED_SIZE, 108, PREFERRED_SIZE)
                            .addComponent(btAlterar, PREFERRED_SIZE, 108, PREFERRED_SIZE)
                            .addComponent(btInserir, Alignment.TRAILING, PREFERRED_SIZE, 108, PREFERRED_SIZE))))
                .addGap(12, 12, 12))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(jPanel1, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(btInserir, PREFERRED_SIZE, 32, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btAlterar, PREFERRED_SIZE, 32, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btDeletar, PREFERRED_SIZE, 32, PREFERRED_SIZE))
                    .addComponent(jScrollPane1, PREFERRED_SIZE, 303, PREFERRED_SIZE))
                .addGap(32, 32, 32))
        );

        // Tab index 0; the closing and activation handlers and ativarTabela depend on the table
        // tab being at this index.
        jTabbedPane1.addTab("Tabela", jPanel2);

        btGravar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravar.setText("Gravar");
        btGravar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarActionPerformed(evt);
            }
        });

        btCancelar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelar.setText("Cancelar");
        btCancelar.setFocusable(false);
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        jPanel56.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Verba ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        GroupLayout jPanel56Layout = new GroupLayout(jPanel56);
        jPanel56.setLayout(jPanel56Layout);
        jPanel56Layout.setHorizontalGroup(
            jPanel56Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tfVerba, Alignment.TRAILING, PREFERRED_SIZE, 341, PREFERRED_SIZE)
        );
        jPanel56Layout.setVerticalGroup(
            jPanel56Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel56Layout.createSequentialGroup()
                .addComponent(tfVerba, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel53.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        // Only the two types "C" and "D" can be chosen; limparCampos resets to index 0, which is
        // "C".
        cbTipoDC.setModel(new DefaultComboBoxModel<String> (new String[] { "C", "D" }));

        GroupLayout jPanel53Layout = new GroupLayout(jPanel53);
        jPanel53.setLayout(jPanel53Layout);
        jPanel53Layout.setHorizontalGroup(
            jPanel53Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(cbTipoDC, Alignment.TRAILING, PREFERRED_SIZE, 48, PREFERRED_SIZE)
        );
        jPanel53Layout.setVerticalGroup(
            jPanel53Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(cbTipoDC, PREFERRED_SIZE, 28, PREFERRED_SIZE)
        );

        jPanel58.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Cod. Importa\u00e7\u00e3o", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        GroupLayout jPanel58Layout = new GroupLayout(jPanel58);
        jPanel58.setLayout(jPanel58Layout);
        jPanel58Layout.setHorizontalGroup(
            jPanel58Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tfCodImp, PREFERRED_SIZE, 112, PREFERRED_SIZE)
        );
        jPanel58Layout.setVerticalGroup(
            jPanel58Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel58Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(tfCodImp, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jSeparator4, Alignment.TRAILING)
                        .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                            .addComponent(btCancelar)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btGravar)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jPanel56, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel53, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel58, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)))
                .addGap(12, 12, 12))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel53, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                    .addComponent(jPanel58, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                    .addComponent(jPanel56, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator4, PREFERRED_SIZE, 10, PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(btCancelar)
                    .addComponent(btGravar))
                .addGap(293, 293, 293))
        );

        // Tab index 1, the one ativarFormulario selects.
        jTabbedPane1.addTab("Formulario", jPanel3);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jTabbedPane1, PREFERRED_SIZE, 567, PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jTabbedPane1, PREFERRED_SIZE, 442, PREFERRED_SIZE)
        );

        // pack() sets the frame size that the constructor then stores in wOriginal and hOriginal.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty key handler; the search button reacts only to its action event.
     */
    private void btPesquisarKeyPressed(KeyEvent evt) {

    }

    /**
     * Re-runs the query with the current filter fields.
     */
    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    /**
     * Empty click handler; selecting a row does nothing until Edit or Delete is pressed.
     */
    private void tbPrincipalMouseClicked(MouseEvent evt) {

    }

    private void tfCodImpFiltroFocusLost(FocusEvent evt) {
    }

    private void tfCodImpFiltroKeyPressed(KeyEvent evt) {
    }

    /**
     * Clearing verba before opening the form makes the next Gravar create a new record. Since
     * verba is null, ativarFormulario fills nothing and the fields stay cleared.
     */
    private void btInserirActionPerformed(ActionEvent evt) {
        verba = null;
        limparCampos();
        ativarFormulario();
    }

    private void btInserirKeyPressed(KeyEvent evt) {

    }

    /**
     * getSelectedRow returns -1 when no row is selected, which only shows a warning.
     */
    private void btAlterarActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The row index is passed straight to the model because no sorter is set on the table,
            // so view and model rows coincide. Fields are cleared first, then filled from this
            // object, so no value from an earlier edit carries over.
            verba = (VerbasFolha) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            limparCampos();
            ativarFormulario();
        }
    }

    /**
     * Deletes the selected record after a confirmation and a pre-check, then reloads the list so
     * the removed row disappears.
     */
    private void btDeletarActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            VerbasFolha p = (VerbasFolha) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            // The title is set from a fixed literal.
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado?", "Exclus\u00e3o do Movimento da Folha Salarial", JOptionPane.YES_NO_OPTION);
            // With YES_NO_OPTION, 0 is YES_OPTION; No (1) and closing the dialog (-1) both skip
            // the deletion.
            if (retorno == 0) {
                // verificaExclusao must return exactly "OK" for deletion to go ahead; any other
                // text is shown as the reason the deletion was refused.
                String msg = verificaExclusao(p);
                if (!"OK".equals(msg)) {
                    JOptionPane.showMessageDialog(rootPane, "N\u00e3o foi poss\u00edvel executar esta a\u00e7\u00e3o: \n" + msg);
                } else {
                    // Whatever remover returns is shown in the dialog, and the table is reloaded
                    // afterwards either way.
                    JOptionPane.showMessageDialog(rootPane, controleVerbasFolha.remover(p));
                    this.carregarTabela();
                }

            }
        }

    }

    /**
     * Discards form input without saving; verba keeps its value until the next Insert or Edit
     * replaces it.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {
        this.ativarTabela();
    }

    /**
     * Validates, copies the form into verba, saves and returns to the table.
     */
    private void btGravarActionPerformed(ActionEvent evt) {

        String validacao = "";
        // Only the name is required and it is compared without trimming, so "" fails but a single
        // space passes; the import code may be empty.
        if ("".equals(tfVerba.getText())) {
            validacao += "..:: Informe a Verba ::..\n";
            // destacarErro(true) marks the field in error; the else branch clears the mark once
            // the field is filled.
            tfVerba.destacarErro(true);
        } else {
            tfVerba.destacarErro(false);
        }

        if ("".equals(validacao)) {
            // A null verba comes from Insert, so a new object is created here; after Edit, the
            // selected object is changed in place and passed to gravar.
            if (verba == null) {
                verba = new VerbasFolha();
            }
            verba.setCodigoImportacao(tfCodImp.getText());
            verba.setNomeVerbasFolha(tfVerba.getText());
            verba.setTipoVerbasFolha((String) cbTipoDC.getSelectedItem());
            // The frame itself and true are passed along with the record; what gravar does with
            // them is decided in ManterVerbasFolha.
            controleVerbasFolha.gravar(verba, this, true);
            // Returning to the table also reloads it, so the saved record shows with its current
            // values.
            this.ativarTabela();

        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }

    }

    /**
     * Empty focus and key handlers; the filters are applied only by the search button, by
     * activating the frame on the table tab, or by returning to the table.
     */
    private void tfVerbaFiltroFocusLost(FocusEvent evt) {

    }

    private void tfVerbaFiltroKeyPressed(KeyEvent evt) {

    }

    /**
     * Builds a filter VerbasFolha from the two filter fields, lists the matching records and
     * installs a new GenericaTableModel on tbPrincipal; this replaces the table model and clears
     * any selection.
     */
    private void carregarTabela() {
        List<VerbasFolha> dados = new ArrayList<VerbasFolha>();
        VerbasFolha f = new VerbasFolha();
        // The name filter is always set, even when empty.
        f.setNomeVerbasFolha(tfVerbaFiltro.getText());

        Pessoa p = null;
        // The import-code filter applies only when the field is neither "" nor "0", so "0" behaves
        // like an empty field.
        if (!"".equals(tfCodImpFiltro.getText()) && !"0".equals(tfCodImpFiltro.getText())) {
            try {
                // Non-numeric text such as "A12" makes new Long throw NumberFormatException, which
                // sets p to null; the text is still put into the filter on the next line.
                p = controlePessoa.selecionarPessoa(new Long(tfCodImpFiltro.getText()), false);
            } catch (NumberFormatException ex) {
                p = null;
            }
            // The import code is filtered as text, exactly as typed, for example "0042" stays
            // "0042".
            f.setCodigoImportacao(tfCodImpFiltro.getText());
        }

        try {
            // If listar throws, the error is logged and shown to the user, and dados keeps the
            // empty list. The table is then rebuilt with its columns but no rows.
            dados = controleVerbasFolha.listar(f);
        } catch (Exception ex) {
            Logger.getLogger(IF_VerbasFolha.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(rootPane, "N\u00e3o foi poss\u00edvel carregar os registros: \n" + ex.getMessage());
        }

        // Copied into a List<Object> because the table model takes plain objects; if listar
        // failed, this list is empty.
        List<Object> objs = new ArrayList<Object>(dados);
        // colunas and gets both have four entries in matching order: the getter names in gets and
        // the titles in colunas for code, name, type and import code.
        String[] gets = {"getCodVerbasFolha", "getNomeVerbasFolha", "getTipoVerbasFolha", "getCodigoImportacao"};
        String[] colunas = {"Codigo", "Verba", "Tipo", "Cod. Import."};
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));
        // The width indices 0 to 3 assume the four columns defined just above; changing the column
        // count requires changing these lines too.
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(40);  //ID
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(250);  //descricao
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(30);  //tipo
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(70);

    }

    /**
     * Reloads the list before switching, so the table tab always shows fresh data.
     */
    private void ativarTabela() {
        this.carregarTabela();
        jTabbedPane1.setSelectedIndex(0);
        // The table view is 30 pixels shorter than the packed frame; for example, if hOriginal
        // were 480 the frame would become 450 high with the width unchanged.
        this.setSize(wOriginal, hOriginal - 30);
        this.setTitle("IF_VerbasFolha");
    }

    /**
     * Opens the form tab; the caller decides whether fields were cleared (Insert) or taken from a
     * record (Edit).
     */
    private void ativarFormulario() {
        // Removes any error mark left from a previous failed save before the form is shown again.
        tfVerba.destacarErro(false);

        // When verba is null the fields keep what limparCampos set: empty texts and type "C".
        if (verba != null) {
            tfVerba.setText(verba.getNomeVerbasFolha());
            cbTipoDC.setSelectedItem(verba.getTipoVerbasFolha());
            tfCodImp.setText(verba.getCodigoImportacao());
        }
        jTabbedPane1.setSelectedIndex(1);
        // The form tab is 300 pixels shorter than the packed frame; with a hOriginal of 480 it
        // would be 180 high.
        this.setSize(wOriginal, hOriginal - 300);
        this.setTitle("IF_VerbasFolha_Formulario");
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Sets the custom look and feel only if a look and feel named "Windows" is installed;
        // otherwise the default stays. Each reflection failure is logged under the Principal class
        // logger and startup continues.
        try {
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
        // Sets the current user by loading user 1 before the frame is built, on the thread that
        // runs main.
        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
        // The frame is created on the Swing event thread and handed to Util.executarJinternalFrame
        // to be shown.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                IF_VerbasFolha ife = new IF_VerbasFolha();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    /**
     * Resets the form to empty text fields and type "C" (index 0); Insert and Edit both call it
     * before ativarFormulario.
     */
    private void limparCampos() {
        tfVerba.setText("");
        cbTipoDC.setSelectedIndex(0);
        tfCodImp.setText("");
    }

    /**
     * Gives the reason a record may not be deleted; btDeletarActionPerformed removes the record
     * only when the result is exactly "OK". As written, it returns "OK" for every record.
     */
    private String verificaExclusao(VerbasFolha p) {

        String msg = "OK";

        return msg;
    }

}
