/*
 * Swing internal window for listing, inserting, editing and deleting entries of two kinds, Regime
 * Caixa (MovRegCaixa) and Regime Contábil (MovRegContabil), through the ManterMovRegCaixa and
 * ManterMovRegContabil controllers. A tabbed pane holds a table tab, with filter fields and a
 * read-only detail strip, and a form tab for one entry. The string field tipoLancamento is set by
 * the two checkboxes and decides which entity type every query, cast and save uses. carregarTabela
 * turns the filter fields into a query and fills jTable1 with a GenericaTableModel, and selecting
 * a row copies that record into the detail fields. Inserir and Editar open the form through
 * ativarFormularioContabilidade, and Gravar validates, saves through the controller and returns to
 * the table with ativarTabela, which also reloads the cost-centre combos.
 */
package saa.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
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
import niceswing.util.Util;

import saa.control.GenericaTableModel;
import saa.control.ManterCentroCusto;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterMovRegContabil;
import saa.control.ManterPessoa;
import saa.control.ManterPlanoContas;
import saa.control.ManterUsuario;
import saa.model.CentroCusto;
import saa.model.MovRegCaixa;
import saa.model.MovRegContabil;
import saa.model.Pessoa;
import saa.model.PlanoContas;

/**
 * Keeps one current record per entry kind, in movRegCaixa and movRegContabil. A null value there
 * means the next Gravar inserts a new object; a non-null one means Gravar updates that same
 * instance. Tab index 0 is the table and index 1 is the form. The close, activate and cancel paths
 * all lead back to index 0 through ativarTabela.
 */
public class IF_MovimentosContabeis extends JInternalFrame {

    /**
     * Controllers for lookups, listing, saving and removal; each frame instance creates its own
     * set.
     */
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa();
    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    /**
     * Last person returned by a code lookup on either the filter or the form field. The lookup
     * result is stored before its null test, so a failed lookup leaves this null.
     */
    Pessoa pessoa = new Pessoa();
    /**
     * Shared by the filter and form account lookups. carregarTabela and Gravar fetch their own
     * PlanoContas objects from the codes instead of reading this field.
     */
    PlanoContas planoConta = new PlanoContas();
    /**
     * Current Regime Caixa record. Row selection, Editar and Excluir set it, Inserir clears it to
     * null, and Gravar fills and saves it. It matters only while tipoLancamento is "Caixa".
     */
    MovRegCaixa movRegCaixa = new MovRegCaixa();
    /**
     * Current Regime Contábil record, with the same life cycle as movRegCaixa but used only while
     * tipoLancamento is "Contabil".
     */
    MovRegContabil movRegContabil = new MovRegContabil();
    /**
     * Field initializers run before the constructor body, so these first read the size of the
     * still-empty frame. The constructor assigns them again after initComponents has packed the
     * frame, and ativarTabela restores that packed size.
     */
    int wOriginal = getWidth();
    int hOriginal = getHeight();
    /**
     * Holds "Caixa" or "Contabil" once the constructor has run. Every regime branch in the class
     * compares against these two exact strings, and the empty initial value matches none of them.
     */
    String tipoLancamento = "";

    public IF_MovimentosContabeis() {
        // initComponents must come first: it creates every component the following lines use, and
        // its pack() fixes the size captured next.
        initComponents();
        wOriginal = getWidth();
        hOriginal = getHeight();
        // The ButtonGroup makes the two checkboxes mutually exclusive, so only one regime is
        // checked at a time.
        grupoBotoes.add(cbRegCaixa);
        grupoBotoes.add(cbRegContabil);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        cbRegCaixa.setSelected(true);
        // setSelected does not fire an ActionEvent, so the handler is called directly to set
        // tipoLancamento to "Caixa" and fill the table. At this point the cost-centre combos are
        // still empty, so the filter combo's index is -1 and no cost-centre criterion is applied.
        cbRegCaixaActionPerformed(null);

        // Copies the observation, person and document number of the selected row into the
        // read-only detail strip under the table.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {

                // Skips the intermediate events fired while a selection is being dragged, so the
                // detail fields update once per finished selection.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                int linhaselecionada = jTable1.getSelectedRow();

                // getSelectedRow gives -1 when the selection is cleared, as happens when
                // carregarTabela installs a new model. In that case the detail fields keep their
                // previous text.
                if (linhaselecionada >= 0) {
                    // The cast depends on tipoLancamento matching the kind of objects in the
                    // model. Switching the checkbox reloads the table with the new type.
                    if ("Caixa".equals(tipoLancamento)) {
                        // This also replaces movRegCaixa, the record that Editar or Gravar would
                        // work on. getPessoa() must be non-null for the next two lines.
                        movRegCaixa = (MovRegCaixa) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
                        tfObsContabilidadeDet.setText(movRegCaixa.getObsMovRegCaixa());
                        tfCodPesFiltroDet.setText(String.valueOf(movRegCaixa.getPessoa().getCodPessoa()));
                        tfNomePesFiltroDet.setText(movRegCaixa.getPessoa().getNomePessoa());
                        // A record without a document shows an empty number instead of calling
                        // getNumDoc on null.
                        if(movRegCaixa.getDocumento()!=null)
                              tfNumDoc.setText(String.valueOf(movRegCaixa.getDocumento().getNumDoc()));
                        else
                             tfNumDoc.setText("");        
                        if(movRegCaixa.getDocumento()!=null){
                            
                            
                        }
                        
                    } else if ("Contabil".equals(tipoLancamento)) {
                        // Same copy for a Regime Contábil row; it replaces movRegContabil.
                        movRegContabil = (MovRegContabil) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
                        tfObsContabilidadeDet.setText(movRegContabil.getObsMovRegContabil());
                        tfCodPesFiltroDet.setText(String.valueOf(movRegContabil.getPessoa().getCodPessoa()));
                        tfNomePesFiltroDet.setText(movRegContabil.getPessoa().getNomePessoa());
                         if(movRegContabil.getDocumento()!=null)
                                 tfNumDoc.setText(String.valueOf(movRegContabil.getDocumento().getNumDoc()));
                         else
                             tfNumDoc.setText("");
                         if(movRegContabil.getDocumento()!=null){
                            
                            
                        }
                    }

                }

            }
        });
        ativarTabela();

        // The default close operation is DO_NOTHING_ON_CLOSE, so internalFrameClosing alone
        // decides whether the close button disposes the frame or only leaves the form.
        addInternalFrameListener(new InternalFrameListener() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // Closing while on the form tab only returns to the table tab
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    // On the table tab the frame is disposed explicitly, because the frame's own
                    // close handling was set to do nothing.
                    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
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

        Util.considerarEnterComoTab(cbRegCaixa);
        Util.considerarEnterComoTab(cbRegContabil);

    }

    /**
     * Creates every component, wires each listener to its named handler, and lays out both tabs
     * with GroupLayout. It ends with pack(), whose size the constructor records as the reference
     * size. No data is loaded here; the table receives its real model only from carregarTabela.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        grupoBotoes = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        jPanelTitle2 = new JPanelTitle();
        cbRegCaixa = new JCheckBox();
        cbRegContabil = new JCheckBox();
        jPanel19 = new JPanel();
        jLabel1 = new JLabel();
        deDataIniFiltro = new JDateField();
        deDataFinFiltro = new JDateField();
        jPanel47 = new JPanel();
        tfCodContaFiltro = new JTextField();
        tfDescContaFiltro = new javax.swing.JTextField();
        jPanel55 = new JPanel();
        cbCentroCustoFiltro = new JComboBox();
        btPesquisar = new JButton();
        jPanel54 = new JPanel();
        vfValorIni = new JValueField();
        jLabel2 = new JLabel();
        vfValorFin = new JValueField();
        jPanel5 = new JPanel();
        tfCodPesFiltro = new JTextField();
        tfNomePesFiltro = new JTextField();
        jPanel61 = new JPanel();
        tfPartida = new JTextField();
        btInserir = new JButton();
        btDeletar = new JButton();
        btAlterar = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel7 = new JPanel();
        tfCodPesFiltroDet = new JTextField();
        tfNomePesFiltroDet = new JTextField();
        jPanel59 = new JPanel();
        tfObsContabilidadeDet = new JTextField();
        jPanel60 = new JPanel();
        tfNumDoc = new JTextField();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        jPanel56 = new JPanel();
        cbCentroCusto = new JComboBox();
        btCancelar = new JButton();
        jPanel48 = new JPanel();
        tfCodConta = new JTextField();
        tfDescConta = new javax.swing.JTextField();
        jPanel57 = new JPanel();
        tfObsContabilidade = new JTextField();
        jSeparator4 = new JSeparator();
        jPanel58 = new JPanel();
        vfValorContabilidade = new JValueField();
        jPanel53 = new JPanel();
        cbTipoDC = new JComboBox();
        btGravar = new JButton();
        jPanel20 = new JPanel();
        deData = new JDateField();
        jPanel6 = new JPanel();
        tfCodPes = new JTextField();
        tfNomePes = new JTextField();

        setClosable(true);
        setIconifiable(true);
        setTitle("IF_MovimentosContabeis");

        // Tabs sit at the bottom and take no focus. Tabela is added first and Formulario second,
        // which is the 0 and 1 order every setSelectedIndex and getSelectedIndex call in the class
        // assumes.
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        jPanelTitle2.setBorda("Tipo");

        // Both checkbox handlers only set tipoLancamento and reload the table.
        cbRegCaixa.setText("Regime Caixa");
        cbRegCaixa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbRegCaixaActionPerformed(evt);
            }
        });
        jPanelTitle2.add(cbRegCaixa);

        cbRegContabil.setText("Regime Contábil");
        cbRegContabil.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbRegContabilActionPerformed(evt);
            }
        });
        jPanelTitle2.add(cbRegContabil);

        // Period filter: the dates in deDataIniFiltro and deDataFinFiltro go unchanged into the
        // controllers' listar calls as the date range.
        jPanel19.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Periodo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        jLabel1.setText("A");

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel19Layout.createSequentialGroup()
                .addComponent(deDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(deDataFinFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel19Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(deDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel19Layout.createSequentialGroup()
                .addGroup(jPanel19Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(deDataFinFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel47.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Conta", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel47.setPreferredSize(new Dimension(320, 56));

        // Leaving the filter account code runs a lookup that fills the grey description beside it;
        // F2 opens the account picker instead.
        tfCodContaFiltro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodContaFiltroFocusLost(evt);
            }
        });
        tfCodContaFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodContaFiltroKeyPressed(evt);
            }
        });

        // The description is display only: not editable and not focusable, so focus moves from the
        // code straight to the next field.
        tfDescContaFiltro.setEditable(false);
        tfDescContaFiltro.setBackground(new Color(204, 204, 204));
        tfDescContaFiltro.setFocusable(false);

        GroupLayout jPanel47Layout = new GroupLayout(jPanel47);
        jPanel47.setLayout(jPanel47Layout);
        jPanel47Layout.setHorizontalGroup(
            jPanel47Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel47Layout.createSequentialGroup()
                .addComponent(tfCodContaFiltro, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfDescContaFiltro))
        );
        jPanel47Layout.setVerticalGroup(
            jPanel47Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel47Layout.createSequentialGroup()
                .addGroup(jPanel47Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfDescContaFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCodContaFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        jPanel55.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Centro de Custo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel55Layout = new GroupLayout(jPanel55);
        jPanel55.setLayout(jPanel55Layout);
        jPanel55Layout.setHorizontalGroup(
            jPanel55Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
        );
        jPanel55Layout.setVerticalGroup(
            jPanel55Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel55Layout.createSequentialGroup()
                .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // Each button icon is loaded from /saa/util/imagens on the classpath. If a file is absent,
        // getResource returns null, the ImageIcon constructor throws, and the frame cannot be
        // built.
        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        // Enter on the focused Pesquisar button runs the search the same way a click does.
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        // Value range filter: vfValorIni and vfValorFin reach listar as doubles through
        // getDoubleValue.
        jPanel54.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorIni.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorIniFocusLost(evt);
            }
        });

        jLabel2.setText("A");

        vfValorFin.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorFinFocusLost(evt);
            }
        });

        GroupLayout jPanel54Layout = new GroupLayout(jPanel54);
        jPanel54.setLayout(jPanel54Layout);
        jPanel54Layout.setHorizontalGroup(
            jPanel54Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel54Layout.createSequentialGroup()
                .addComponent(vfValorIni, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vfValorFin, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
        );
        jPanel54Layout.setVerticalGroup(
            jPanel54Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel54Layout.createSequentialGroup()
                .addGroup(jPanel54Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vfValorIni, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(vfValorFin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        jPanel5.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Pessoa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel5.setPreferredSize(new Dimension(328, 54));

        tfCodPesFiltro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodPesFiltroFocusLost(evt);
            }
        });
        tfCodPesFiltro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodPesFiltroKeyPressed(evt);
            }
        });

        // The name beside the filter person code is not editable; only the code lookup or the F2
        // picker fill it.
        tfNomePesFiltro.setEditavel(false);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tfCodPesFiltro, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfNomePesFiltro, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tfCodPesFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfNomePesFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel61.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Partida", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Partida filter: carregarTabela parses this text with Integer.parseInt, so it must be
        // digits or empty. Empty or "0" means no partida criterion.
        tfPartida.setEditavel(true);

        GroupLayout jPanel61Layout = new GroupLayout(jPanel61);
        jPanel61.setLayout(jPanel61Layout);
        jPanel61Layout.setHorizontalGroup(
            jPanel61Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfPartida, GroupLayout.DEFAULT_SIZE, 69, Short.MAX_VALUE)
        );
        jPanel61Layout.setVerticalGroup(
            jPanel61Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel61Layout.createSequentialGroup()
                .addComponent(tfPartida, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // Filter panel. The upper row holds the regime checkboxes, period, account and partida;
        // the lower row holds cost centre, value range, person and the Pesquisar button.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel55, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel54, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btPesquisar))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanelTitle2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel47, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel61, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanelTitle2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel47, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel61, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jPanel54, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(jPanel55, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                )
        );

        // Inserir also handles Enter through btInserirKeyPressed, in addition to clicks.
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

        btDeletar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btDeletar.setText("Excluir");
        btDeletar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btDeletarActionPerformed(evt);
            }
        });

        btAlterar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterar.setText("Editar");
        btAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarActionPerformed(evt);
            }
        });

        // Placeholder model with its own headings. carregarTabela replaces it with a
        // GenericaTableModel inside the constructor, so canEdit applies only to this placeholder.
        jTable1.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {
                "Data", "Centro de Custo", "Pessoa", "Cod", "Conta", "Tipo", "Valor"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                true, true, true, true, false, true, true
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        // Detail strip under the table: person, observation and document number of the selected
        // row. All fields are set non-editable, and only the selection listener fills them.
        jPanel7.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Pessoa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel7.setPreferredSize(new Dimension(328, 54));

        tfCodPesFiltroDet.setEditavel(false);
        tfCodPesFiltroDet.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodPesFiltroDetFocusLost(evt);
            }
        });

        tfNomePesFiltroDet.setEditavel(false);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tfCodPesFiltroDet, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfNomePesFiltroDet, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tfCodPesFiltroDet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfNomePesFiltroDet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel59.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Observação", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        tfObsContabilidadeDet.setEditavel(false);

        GroupLayout jPanel59Layout = new GroupLayout(jPanel59);
        jPanel59.setLayout(jPanel59Layout);
        jPanel59Layout.setHorizontalGroup(
            jPanel59Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfObsContabilidadeDet, GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)
        );
        jPanel59Layout.setVerticalGroup(
            jPanel59Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel59Layout.createSequentialGroup()
                .addComponent(tfObsContabilidadeDet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        jPanel60.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Nº Doc.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        tfNumDoc.setEditavel(false);

        GroupLayout jPanel60Layout = new GroupLayout(jPanel60);
        jPanel60.setLayout(jPanel60Layout);
        jPanel60Layout.setHorizontalGroup(
            jPanel60Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfNumDoc, GroupLayout.DEFAULT_SIZE, 69, Short.MAX_VALUE)
        );
        jPanel60Layout.setVerticalGroup(
            jPanel60Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel60Layout.createSequentialGroup()
                .addComponent(tfNumDoc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // Table tab layout: the filter panel on top, then the table with Inserir, Editar and
        // Excluir stacked at its right, and the detail strip below.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 709, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jPanel59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel60, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(btInserir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btAlterar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btDeletar, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btAlterar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btDeletar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 227, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel59, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                    .addComponent(jPanel60, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(11, 11, 11))
        );

        jTabbedPane1.addTab("Tabela", jPanel3);

        jPanel56.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Centro de Custo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel56Layout = new GroupLayout(jPanel56);
        jPanel56.setLayout(jPanel56Layout);
        jPanel56Layout.setHorizontalGroup(
            jPanel56Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbCentroCusto, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
        );
        jPanel56Layout.setVerticalGroup(
            jPanel56Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel56Layout.createSequentialGroup()
                .addComponent(cbCentroCusto, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // Cancelar is not focusable, so tabbing through the form skips it. It only returns to the
        // table without saving.
        btCancelar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelar.setText("Cancelar");
        btCancelar.setFocusable(false);
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        jPanel48.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Conta", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel48.setPreferredSize(new Dimension(320, 56));

        // Form account field: it looks up on focus loss and opens the picker on F2, like the
        // filter account field.
        tfCodConta.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodContaFocusLost(evt);
            }
        });
        tfCodConta.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodContaKeyPressed(evt);
            }
        });

        tfDescConta.setEditable(false);
        tfDescConta.setBackground(new Color(204, 204, 204));
        tfDescConta.setFocusable(false);

        GroupLayout jPanel48Layout = new GroupLayout(jPanel48);
        jPanel48.setLayout(jPanel48Layout);
        jPanel48Layout.setHorizontalGroup(
            jPanel48Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel48Layout.createSequentialGroup()
                .addComponent(tfCodConta, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfDescConta, GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE))
        );
        jPanel48Layout.setVerticalGroup(
            jPanel48Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel48Layout.createSequentialGroup()
                .addGroup(jPanel48Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfDescConta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCodConta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        jPanel57.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Observação", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel57Layout = new GroupLayout(jPanel57);
        jPanel57.setLayout(jPanel57Layout);
        jPanel57Layout.setHorizontalGroup(
            jPanel57Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tfObsContabilidade, GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE)
        );
        jPanel57Layout.setVerticalGroup(
            jPanel57Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel57Layout.createSequentialGroup()
                .addComponent(tfObsContabilidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        jPanel58.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Valor", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        vfValorContabilidade.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfValorContabilidadeFocusLost(evt);
            }
        });

        GroupLayout jPanel58Layout = new GroupLayout(jPanel58);
        jPanel58.setLayout(jPanel58Layout);
        jPanel58Layout.setHorizontalGroup(
            jPanel58Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(vfValorContabilidade, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
        );
        jPanel58Layout.setVerticalGroup(
            jPanel58Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel58Layout.createSequentialGroup()
                .addComponent(vfValorContabilidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        jPanel53.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        // Only the strings "C" and "D" are offered. Gravar stores the selected string as the entry
        // type, and the edit path selects the stored type by value.
        cbTipoDC.setModel(new DefaultComboBoxModel<>(new String[] { "C", "D" }));

        GroupLayout jPanel53Layout = new GroupLayout(jPanel53);
        jPanel53.setLayout(jPanel53Layout);
        jPanel53Layout.setHorizontalGroup(
            jPanel53Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cbTipoDC, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 48, Short.MAX_VALUE)
        );
        jPanel53Layout.setVerticalGroup(
            jPanel53Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel53Layout.createSequentialGroup()
                .addComponent(cbTipoDC, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        btGravar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravar.setText("Gravar");
        btGravar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarActionPerformed(evt);
            }
        });

        // Holds only deData, although its border reads Periodo; Gravar stores that single date as
        // the entry date.
        jPanel20.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Periodo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addComponent(deData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel20Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(deData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel6.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Pessoa", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel6.setPreferredSize(new Dimension(328, 54));

        tfCodPes.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfCodPesFocusLost(evt);
            }
        });
        tfCodPes.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfCodPesKeyPressed(evt);
            }
        });

        tfNomePes.setEditavel(false);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tfCodPes, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tfNomePes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tfCodPes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(tfNomePes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Form layout: date and person first, then account, D/C type, cost centre and value, then
        // the observation, a separator, and Cancelar with Gravar. ativarFormularioContabilidade
        // sizes the frame from jPanel4's width and height.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jPanel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jPanel57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jPanel48, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel53, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel56, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(jSeparator4, GroupLayout.Alignment.TRAILING)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                    .addComponent(btCancelar)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(btGravar))))))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                .addGap(6, 6, 6)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel53, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel58, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel56, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel48, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btCancelar)
                    .addComponent(btGravar))
                .addContainerGap())
        );

        // jPanel4 keeps its preferred size inside jPanel2, and the extra space goes to the right
        // and bottom gaps.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(166, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 190, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Formulario", jPanel2);

        // The tabbed pane fills the content pane, leaving container gaps at the sides and top.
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
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addGap(0, 0, 0))
        );

        // pack() sets the frame to its preferred size; the constructor reads that size into
        // wOriginal and hOriginal right after this method returns.
        pack();
    }

    /**
     * Filter account lookup. Empty or "0" clears the description without a query. Any other text
     * must parse as an int; for example "105" is parsed and looked up. An unknown code clears both
     * fields and puts focus back on the code, whereas the form field keeps the code.
     */
    private void tfCodContaFiltroFocusLost(FocusEvent evt) {
        if (!"".equals(tfCodContaFiltro.getText()) && !"0".equals(tfCodContaFiltro.getText())) {
            planoConta = controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaFiltro.getText()));
            if (planoConta != null) {
                tfDescContaFiltro.setText(planoConta.getNomePlanoContas());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Conta não encontrada!");
                tfDescContaFiltro.setText("");
                tfCodContaFiltro.setText("");
                tfCodContaFiltro.requestFocus();
            }
        } else {
            tfDescContaFiltro.setText("");
        }
    }

    private void tfCodContaFiltroKeyPressed(KeyEvent evt) {
        // The fields are filled only when dialogo.p is non-null after setVisible returns;
        // otherwise they keep their text.
        if (evt.getKeyCode() == KeyEvent.VK_F2) { //F2
            DL_PlanoContas dialogo = new DL_PlanoContas(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.p != null) {
                tfCodContaFiltro.setText(String.valueOf(dialogo.p.getContaRedPlanoContas()));
                tfDescContaFiltro.setText(dialogo.p.getNomePlanoContas());
            }

        }
    }

    /**
     * Reloads the table with the current filters for the regime already held in tipoLancamento.
     */
    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    private void vfValorIniFocusLost(FocusEvent evt) {
    }

    private void vfValorFinFocusLost(FocusEvent evt) {
    }

    /**
     * Filter person lookup, passing false to selecionarPessoa. Empty or "0" clears the name
     * without a query, and other text must parse as a long. An unknown code clears both code and
     * name and requests focus back on the code.
     */
    private void tfCodPesFiltroFocusLost(FocusEvent evt) {
        if (!"".equals(tfCodPesFiltro.getText()) && !"0".equals(tfCodPesFiltro.getText())) {
            pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPesFiltro.getText()), false);
            if (pessoa != null) {
                tfNomePesFiltro.setText(pessoa.getNomePessoa());
                tfCodPesFiltro.setText(tfCodPesFiltro.getText());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPesFiltro.setText("");
                tfNomePesFiltro.setText("");
                tfCodPesFiltro.requestFocusInWindow();
            }
        } else {
            tfNomePesFiltro.setText("");
        }
    }

    /**
     * Starts a new entry. It resets the form to defaults and drops both current records, so Gravar
     * creates a fresh object. It then opens the form, where a null record leaves the reset fields
     * as they are.
     */
    private void btInserirActionPerformed(ActionEvent evt) {
        limparCamposContabilidade();
        movRegCaixa = null;
        movRegContabil = null;
        ativarFormularioContabilidade(tipoLancamento);
    }

    private void btInserirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btInserirActionPerformed(null);
        }
    }

    /**
     * Opens the selected row for editing. The row's object becomes the current record of the
     * active regime, and ativarFormularioContabilidade copies its fields into the form; Gravar
     * later saves changes into that same instance. With no row selected, getSelectedRow gives -1
     * and only the message appears.
     */
    private void btAlterarActionPerformed(ActionEvent evt) {

        Integer linhaselecionada = jTable1.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            
            if ("Caixa".equals(tipoLancamento)) {
                movRegCaixa = (MovRegCaixa) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
            } else if ("Contabil".equals(tipoLancamento)) {
                movRegContabil = (MovRegContabil) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
            }
            ativarFormularioContabilidade(tipoLancamento);
        }
    }

    /**
     * Deletes the selected row after confirmation. The confirmation shows the account name and the
     * value, and the controller's returned message is displayed after removal.
     */
    private void btDeletarActionPerformed(ActionEvent evt) {

        Integer linhaselecionada = jTable1.getSelectedRow();
        int retorno;
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            if ("Caixa".equals(tipoLancamento)) {
                movRegCaixa = (MovRegCaixa) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
                retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ? "
                        + "Conta: " + movRegCaixa.getPlanoContas().getNomePlanoContas() + ", Valor: " + movRegCaixa.getValorMovRegCaixa(), "Exclusão do Movimento", JOptionPane.YES_NO_OPTION);
                // 0 is JOptionPane.YES_OPTION. No, or closing the dialog, skips removal, but the
                // table still reloads below, which also clears the selection.
                if (retorno == 0) {
                    JOptionPane.showMessageDialog(rootPane, controleMovRegCaixa.removerMovRegCaixa(movRegCaixa));
                }
                carregarTabela();
            } else if ("Contabil".equals(tipoLancamento)) {
                movRegContabil = (MovRegContabil) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
                retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ? "
                        + "Conta: " + movRegContabil.getPlanoContas().getNomePlanoContas() + ", Valor: " + movRegContabil.getValorMovRegContabil(), "Exclusão do Movimento", JOptionPane.YES_NO_OPTION);
                if (retorno == 0) {
                    JOptionPane.showMessageDialog(rootPane, controleMovRegContabil.removerMovRegContabil(movRegContabil));
                }
                carregarTabela();
            }
        }
    }

    /**
     * Leaves the form without saving; ativarTabela reloads the combos and rows and shows tab 0.
     */
    private void btCancelarActionPerformed(ActionEvent evt) {
        ativarTabela();
    }

    private void tfCodContaFocusLost(FocusEvent evt) {
        // Empty or "0" skips the lookup and clears the description. A code that is not found
        // returns focus to the field without clearing it.
        if (!"".equals(tfCodConta.getText()) && !"0".equals(tfCodConta.getText())) {
            planoConta = controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodConta.getText()));
            if (planoConta != null) {
                tfDescConta.setText(planoConta.getNomePlanoContas());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Conta não encontrada!");
                tfDescConta.setText("");
                tfCodConta.requestFocus();
            }
        } else {
            tfDescConta.setText("");
        }
    }

    private void tfCodContaKeyPressed(KeyEvent evt) {
        // The fields change only when dialogo.p is non-null after the dialog closes.
        if (evt.getKeyCode() == KeyEvent.VK_F2) { //F2
            DL_PlanoContas dialogo = new DL_PlanoContas(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);

            if (dialogo.p != null) {
                tfCodConta.setText(String.valueOf(dialogo.p.getContaRedPlanoContas()));
                tfDescConta.setText(dialogo.p.getNomePlanoContas());
            }
        }
    }

    private void vfValorContabilidadeFocusLost(FocusEvent evt) {
    }

    /**
     * Validates the form and collects every problem into one message, so the user sees all of them
     * at once. For example, no person and a value of "0,00" give two lines. Only when validacao
     * stays empty is the record of the active regime filled and saved.
     */
    private void btGravarActionPerformed(ActionEvent evt) {
        String validacao = "";

        // Presence of the person and the account is judged by the name and description fields,
        // which only successful lookups or the pickers fill, not by the code fields. The code
        // field is the one highlighted on error.
        if ("".equals(tfNomePes.getText())) {
            validacao += "..:: Informe a Pessoa ::..\n";
            tfCodPes.destacarErro(true);
        } else {
            tfCodPes.destacarErro(false);
        }

        if ("".equals(tfDescConta.getText())) {
            validacao += "..:: Informe a Conta ::..\n";
            tfCodConta.destacarErro(true);
        } else {
            tfCodConta.destacarErro(false);
        }

        // Index -1 is the state carregarCombosCentroCusto leaves the form combo in. For this
        // check, focus moves to the combo instead of highlighting it.
        if (cbCentroCusto.getSelectedIndex() == -1) {
            validacao += "..:: Informe o Centro de Custo ::..\n";
            cbCentroCusto.requestFocus();
        }

        // The value counts as missing when the field text is exactly "0,00", the text
        // limparCamposContabilidade writes for a new entry.
        if ("0,00".equals(vfValorContabilidade.getText())) {
            validacao += "..:: Informe o Valor ::..\n";
            vfValorContabilidade.destacarErro(true);
        } else {
            vfValorContabilidade.destacarErro(false);
        }

        if ("".equals(validacao)) {
            if ("Caixa".equals(tipoLancamento)) {
                // null here means Inserir was used, so a new object is created. After Editar, this
                // is the table's own object, which is updated in place before gravar.
                if (movRegCaixa == null) {
                    movRegCaixa = new MovRegCaixa();
                }
                movRegCaixa.setCentroCusto((CentroCusto) cbCentroCusto.getSelectedItem());
                movRegCaixa.setDataMovRegCaixa(deData.getDate());
                movRegCaixa.setObsMovRegCaixa(tfObsContabilidade.getText());
                // Person and account are fetched again from the codes rather than reused from the
                // lookups, so the code fields must still be numeric for new Long and
                // Integer.parseInt.
                movRegCaixa.setPessoa(controlePessoa.selecionarPessoa(new Long(tfCodPes.getText()), true));
                movRegCaixa.setPlanoContas(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodConta.getText())));
                movRegCaixa.setTipoMovRegCaixa((String) cbTipoDC.getSelectedItem());
                movRegCaixa.setValorMovRegCaixa(vfValorContabilidade.getDoubleValue());
                // The Regime Caixa entry also receives the entry date as its reconciliation date;
                // the Regime Contábil branch sets no such date.
                movRegCaixa.setDataConciliacao(deData.getDate());

                // The controller's return value is shown in a dialog as it is.
                JOptionPane.showMessageDialog(rootPane, controleMovRegCaixa.gravar(movRegCaixa));

                carregarTabela();
            } else if ("Contabil".equals(tipoLancamento)) {
                if (movRegContabil == null) {
                    movRegContabil = new MovRegContabil();
                }
                movRegContabil.setCentroCusto((CentroCusto) cbCentroCusto.getSelectedItem());
                movRegContabil.setDataMovRegContabil(deData.getDate());
                movRegContabil.setObsMovRegContabil(tfObsContabilidade.getText());
                movRegContabil.setPessoa(controlePessoa.selecionarPessoa(new Long(tfCodPes.getText()), true));
                movRegContabil.setPlanoContas(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodConta.getText())));
                movRegContabil.setTipoMovRegContabil((String) cbTipoDC.getSelectedItem());
                movRegContabil.setValorMovRegContabil(vfValorContabilidade.getDoubleValue());

                JOptionPane.showMessageDialog(rootPane, controleMovRegContabil.gravar(movRegContabil));

                carregarTabela();
            }
            // Runs after either regime branch, whatever gravar reported. It returns to the table
            // tab, and ativarTabela reloads the combos and rows again.
            ativarTabela();
        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    /**
     * Form person lookup, with the same rules as the filter version but passing true to
     * selecionarPessoa.
     */
    private void tfCodPesFocusLost(FocusEvent evt) {
        if (!"".equals(tfCodPes.getText()) && !"0".equals(tfCodPes.getText())) {
            pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPes.getText()), true);
            if (pessoa != null) {
                tfNomePes.setText(pessoa.getNomePessoa());
                tfCodPes.setText(tfCodPes.getText());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPes.setText("");
                tfNomePes.setText("");
                tfCodPes.requestFocusInWindow();
            }
        } else {
            tfNomePes.setText("");
        }
    }

    private void tfCodPesFiltroDetFocusLost(FocusEvent evt) {
    }

    /**
     * The checkbox handlers switch the regime and reload the table. The filter fields keep their
     * values across the switch, so the same criteria apply to the other regime.
     */
    private void cbRegCaixaActionPerformed(ActionEvent evt) {
        tipoLancamento = "Caixa";
        carregarTabela();
    }

    private void cbRegContabilActionPerformed(ActionEvent evt) {
        tipoLancamento = "Contabil";
        carregarTabela();
    }

    /**
     * After a search triggered by Enter, focus moves to the first regime checkbox.
     */
    private void btPesquisarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
            cbRegCaixa.requestFocus();
        }
    }

    private void tfCodPesFiltroKeyPressed(KeyEvent evt) {
        // The last constructor argument is false here and true in the form's person lookup,
        // matching the flags passed to selecionarPessoa.
        if (evt.getKeyCode() == KeyEvent.VK_F2) { //F2
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.p != null) {
                tfCodPesFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomePesFiltro.setText(dialogo.p.getNomePessoa());
            }
        }
    }

    private void tfCodPesKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) { //F2
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.p != null) {
                tfCodPes.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomePes.setText(dialogo.p.getNomePessoa());
            }
        }
    }

    /**
     * Resets the form for a new entry: empty account and observation, value "0,00", today's date,
     * and the logged-in user's person as the entry person. saa.model.Util.getUsuario() must return
     * a user with a person, which main arranges when the frame runs alone. Index 0 of
     * cbCentroCusto selects the first cost centre, so a filled combo does not start at the -1 that
     * Gravar rejects. cbTipoDC is not reset and keeps its last selection.
     */
    private void limparCamposContabilidade() {
        Pessoa p = saa.model.Util.getUsuario().getPessoa();
        tfCodConta.setText("");
        tfDescConta.setText("");
        cbCentroCusto.setSelectedIndex(0);
        vfValorContabilidade.setText("0,00");
        tfObsContabilidade.setText("");
        tfCodPes.setText(String.valueOf(p.getCodPessoa()));
        tfNomePes.setText(p.getNomePessoa());
        deData.setDate(new Date());
    }

    /**
     * Fills the form from the current record of the given regime, when there is one, then switches
     * to tab 1. Error highlights left by an earlier failed Gravar are cleared first. With a null
     * record, as after Inserir, the fields keep what limparCamposContabilidade wrote. The record's
     * PlanoContas and Pessoa must be non-null for the lookups below.
     */
    public void ativarFormularioContabilidade(String tipo) {
        tfCodConta.destacarErro(false);
        vfValorContabilidade.destacarErro(false);
        tfCodPes.destacarErro(false);
        if ("Caixa".equals(tipo)) {
            if (movRegCaixa != null) {
                tfCodConta.setText(String.valueOf(movRegCaixa.getPlanoContas().getContaRedPlanoContas()));
                tfDescConta.setText(movRegCaixa.getPlanoContas().getNomePlanoContas());
                cbTipoDC.setSelectedItem(movRegCaixa.getTipoMovRegCaixa());
                cbCentroCusto.setSelectedItem(movRegCaixa.getCentroCusto());
                vfValorContabilidade.setDoubleValue(movRegCaixa.getValorMovRegCaixa());
                tfObsContabilidade.setText(movRegCaixa.getObsMovRegCaixa());
                deData.setDate(movRegCaixa.getDataMovRegCaixa());
                tfCodPes.setText(String.valueOf(movRegCaixa.getPessoa().getCodPessoa()));
                tfNomePes.setText(movRegCaixa.getPessoa().getNomePessoa());
            }
        } else if ("Contabil".equals(tipo)) {
            if (movRegContabil != null) {
                tfCodConta.setText(String.valueOf(movRegContabil.getPlanoContas().getContaRedPlanoContas()));
                tfDescConta.setText(movRegContabil.getPlanoContas().getNomePlanoContas());
                cbTipoDC.setSelectedItem(movRegContabil.getTipoMovRegContabil());
                cbCentroCusto.setSelectedItem(movRegContabil.getCentroCusto());
                vfValorContabilidade.setDoubleValue(movRegContabil.getValorMovRegContabil());
                tfObsContabilidade.setText(movRegContabil.getObsMovRegContabil());
                deData.setDate(movRegContabil.getDataMovRegContabil());
                tfCodPes.setText(String.valueOf(movRegContabil.getPessoa().getCodPessoa()));
                tfNomePes.setText(movRegContabil.getPessoa().getNomePessoa());
            }
        }
        jTabbedPane1.setSelectedIndex(1);
        // The frame takes jPanel4's size plus 40 pixels each way; for example, a 700 by 300 panel
        // gives a 740 by 340 frame. The title then names the regime.
        setSize(jPanel4.getWidth() + 40, jPanel4.getHeight() + 40);
        setTitle("IF_MovimentosContabeis_Formulario_Regime" + tipo);
    }

    /**
     * Rebuilds the table for the active regime. A blank example object of that regime collects the
     * optional criteria (cost centre, account, partida and person), and the period and value range
     * go alongside it to the controller's listar. The results, headings and getter names then form
     * a new GenericaTableModel, which replaces the old model and clears the selection.
     */
    public void carregarTabela() {
        List<Object> objs = null;
        String[] gets = null;
        // Headings shared by both regimes. The second heading is blank, but its column shows the
        // account code from getCodPlanoContas.
        String[] colunas = new String[]{"Data", "", "Conta", "Tipo", "Centro de Custo", "Valor", "Partida"};
        if ("Contabil".equals(tipoLancamento)) {
            MovRegContabil mrc = new MovRegContabil();
            List<MovRegContabil> itens = new ArrayList<>();

            if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                mrc.setCentroCusto((CentroCusto) cbCentroCustoFiltro.getSelectedItem());
            }
            // Empty or "0" means no account criterion; other text must parse as an int.
            if (!"".equals(tfCodContaFiltro.getText()) && !"0".equals(tfCodContaFiltro.getText())) {
                mrc.setPlanoContas(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaFiltro.getText())));
            }
            if (!"".equals(tfPartida.getText()) && !"0".equals(tfPartida.getText())) {
                mrc.setIdPartida(Integer.parseInt(tfPartida.getText()));
            }
            if (!"".equals(tfCodPesFiltro.getText()) && !"0".equals(tfCodPesFiltro.getText())) {
                mrc.setPessoa(controlePessoa.selecionarPessoa(new Long(tfCodPesFiltro.getText()), false));
            }
            // If listar throws, the error is logged and itens keeps the empty list created above,
            // so the table shows no rows.
            try {

                itens = controleMovRegContabil.listar(mrc, deDataIniFiltro.getDate(),
                        deDataFinFiltro.getDate(), vfValorIni.getDoubleValue(), vfValorFin.getDoubleValue(), "");

            } catch (Exception ex) {
                Logger.getLogger(IF_MovimentosContabeis.class.getName()).log(Level.SEVERE, null, ex);
            }

            objs = new ArrayList<>(itens);
            // Getter names paired by position with colunas: date, account code, account name, D/C
            // type, cost centre, formatted value and partida.
            gets = new String[]{"getDataMovRegContabilFormatada", "getCodPlanoContas", "getNomePlanoContas", "getTipoMovRegContabil",
                "getCentroCusto", "getValorMovRegContabilFormatado", "getIdPartida"};

        } else if ("Caixa".equals(tipoLancamento)) {
            MovRegCaixa mrc = new MovRegCaixa();
            List<MovRegCaixa> itens = new ArrayList<>();

            if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                mrc.setCentroCusto((CentroCusto) cbCentroCustoFiltro.getSelectedItem());
            }
            if (!"".equals(tfCodContaFiltro.getText()) && !"0".equals(tfCodContaFiltro.getText())) {
                mrc.setPlanoContas(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaFiltro.getText())));
            }
            if (!"".equals(tfPartida.getText()) && !"0".equals(tfPartida.getText())) {
                mrc.setIdPartida(Integer.parseInt(tfPartida.getText()));
            }
            // In this branch only empty text skips the person criterion. A "0" here is passed on
            // to selecionarPessoa, while the Regime Contábil branch treats "0" as no filter.
            if (!"".equals(tfCodPesFiltro.getText())) {
                mrc.setPessoa(controlePessoa.selecionarPessoa(new Long(tfCodPesFiltro.getText()), false));
            }
            try {

                // The Regime Caixa listar takes one more trailing string than the Regime Contábil
                // one; both are passed as empty strings here.
                itens = controleMovRegCaixa.listar(mrc, deDataIniFiltro.getDate(),
                        deDataFinFiltro.getDate(), vfValorIni.getDoubleValue(), vfValorFin.getDoubleValue(), "", "");

            } catch (Exception ex) {
                Logger.getLogger(IF_MovimentosContabeis.class.getName()).log(Level.SEVERE, null, ex);
            }

            objs = new ArrayList<>(itens);
            gets = new String[]{"getDataMovRegCaixaFormatada", "getCodPlanoContas", "getNomePlanoContas", "getTipoMovRegCaixa",
                "getCentroCusto", "getValorMovRegCaixaFormatado", "getIdPartida"};

        }

        jTable1.setModel(new GenericaTableModel(objs, colunas, gets));
        // Preferred widths for the seven columns, in heading order. The table's resize mode treats
        // them as proportions, so the code and type columns stay narrow next to the account name
        // and cost centre.
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(5);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(190);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(1);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(160);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(6).setPreferredWidth(20);

        // The account code and value columns are right-aligned through the renderer returned by
        // saa.model.Util.alinhaDireita.
        jTable1.getColumnModel().getColumn(1).setCellRenderer(saa.model.Util.alinhaDireita());
        jTable1.getColumnModel().getColumn(5).setCellRenderer(saa.model.Util.alinhaDireita());

    }

    private void carregarCombosCentroCusto() {
        CentroCusto cc = new CentroCusto();
        cc.setPessoa(saa.model.Util.getUsuario().getPessoa());
        List<CentroCusto> ccs = new ArrayList<>();
        try {
            ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto,codPessoa");
        } catch (Exception ex) {
            Logger.getLogger(IF_MovimentosContabeis.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Both combos are emptied first, so repeated calls from ativarTabela do not accumulate
        // duplicate entries.
        cbCentroCusto.removeAllItems();
        cbCentroCustoFiltro.removeAllItems();
        cbCentroCustoFiltro.addItem("..::TODOS::..");
        for (int it = 0; it < ccs.size(); it++) {
            cbCentroCustoFiltro.addItem(ccs.get(it));
            cbCentroCusto.addItem(ccs.get(it));
        }
        cbCentroCustoFiltro.setSelectedIndex(0);
        // -1 leaves the form combo blank until limparCamposContabilidade or an edited record
        // selects an entry when the form opens.
        cbCentroCusto.setSelectedIndex(-1);
    }

    public void ativarTabela() {
        carregarCombosCentroCusto();
        carregarTabela();
        setSize(wOriginal, hOriginal - 28);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_MovimentosContabeis");
        setClosable(true);
    }

    /**
     * Standalone launcher. It stores the user with id 1 as the current user, because the form
     * defaults and the cost-centre query read the person from saa.model.Util.getUsuario(). It then
     * builds the frame on the Swing event thread.
     */
    public static void main(String args[]) {
        ManterUsuario controleUsuario = new ManterUsuario();
        saa.model.Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));

        try {
            // The custom look and feel is applied only when one named Windows is installed;
            // otherwise the default stays. Any failure is logged under the Principal class's
            // logger, and startup continues.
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
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                IF_MovimentosContabeis ife = new IF_MovimentosContabeis();
                saa.model.Util.executarJinternalFrame(ife);

            }
        });
    }
    /**
     * Components created in initComponents. The ones carregarTabela reads as query criteria are
     * deDataIniFiltro, deDataFinFiltro, tfCodContaFiltro, cbCentroCustoFiltro, vfValorIni,
     * vfValorFin, tfCodPesFiltro and tfPartida.
     */
    private javax.swing.JButton btAlterar;
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btDeletar;
    private javax.swing.JButton btGravar;
    private javax.swing.JButton btInserir;
    private javax.swing.JButton btPesquisar;
    private niceswing.JComboBox.JComboBox cbCentroCusto;
    private niceswing.JComboBox.JComboBox cbCentroCustoFiltro;
    private javax.swing.JCheckBox cbRegCaixa;
    private javax.swing.JCheckBox cbRegContabil;
    private niceswing.JComboBox.JComboBox cbTipoDC;
    private niceswing.JDateField.JDateField deData;
    private niceswing.JDateField.JDateField deDataFinFiltro;
    private niceswing.JDateField.JDateField deDataIniFiltro;
    private javax.swing.ButtonGroup grupoBotoes;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel47;
    private javax.swing.JPanel jPanel48;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel53;
    private javax.swing.JPanel jPanel54;
    private javax.swing.JPanel jPanel55;
    private javax.swing.JPanel jPanel56;
    private javax.swing.JPanel jPanel57;
    private javax.swing.JPanel jPanel58;
    private javax.swing.JPanel jPanel59;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel60;
    private javax.swing.JPanel jPanel61;
    private javax.swing.JPanel jPanel7;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable1;
    private niceswing.JTextField.JTextField tfCodConta;
    private niceswing.JTextField.JTextField tfCodContaFiltro;
    private niceswing.JTextField.JTextField tfCodPes;
    private niceswing.JTextField.JTextField tfCodPesFiltro;
    private niceswing.JTextField.JTextField tfCodPesFiltroDet;
    private javax.swing.JTextField tfDescConta;
    private javax.swing.JTextField tfDescContaFiltro;
    private niceswing.JTextField.JTextField tfNomePes;
    private niceswing.JTextField.JTextField tfNomePesFiltro;
    private niceswing.JTextField.JTextField tfNomePesFiltroDet;
    private niceswing.JTextField.JTextField tfNumDoc;
    private niceswing.JTextField.JTextField tfObsContabilidade;
    private niceswing.JTextField.JTextField tfObsContabilidadeDet;
    private niceswing.JTextField.JTextField tfPartida;
    /**
     * Form value field. Its text "0,00" is what Gravar treats as no value entered.
     */
    private niceswing.JValueField.JValueField vfValorContabilidade;
    private niceswing.JValueField.JValueField vfValorFin;
    private niceswing.JValueField.JValueField vfValorIni;
    // End of variables declaration
}
