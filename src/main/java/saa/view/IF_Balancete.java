/*
 * Builds a per-account balance table for a date range from either cash-regime or accrual-regime
 * movements, filtered by an optional farm and cost center, inside a Swing internal frame.
 * carregarDados walks the chart of accounts and queries each leaf account for its opening balance,
 * debits and credits. It then adds leaf values upward into each parent account, one depth level at
 * a time, and keeps grand totals in fields. carregarTabela shows the list in the table, and the
 * print button sends the same list and those totals to a report. A double-click or F2 on a leaf
 * row's account, debit or credit cell prints a ledger report for that account, grouped by person.
 * Each activation reloads the farm and cost center combos, and changing the farm reloads the cost
 * centers.
 */
package saa.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.util.Util;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterCentroCusto;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterMovRegContabil;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterPlanoContas;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUsuario;
import saa.model.Balancete;
import saa.model.CentroCusto;
import saa.model.Fazenda;
import saa.model.MovRegCaixa;
import saa.model.MovRegContabil;
import saa.model.ParametrosEmpresa;
import saa.model.PlanoContas;
import saa.model.UnidadePessoa;

/**
 * The fields below are shared between the load, print and detail paths: controllers for queries,
 * the company parameters and parent-total list rebuilt by carregarDados, and the running totals
 * that btImprimirActionPerformed reads right after calling it.
 */
public class IF_Balancete extends javax.swing.JInternalFrame {
    //Variáveis
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    /**
     * Replaced on every carregarDados call by the parameters of the logged-in user's person; the
     * segment count of its plan mask decides which accounts are leaves.
     */
    ParametrosEmpresa paramEmp = new ParametrosEmpresa();
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa();
    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    //Classes
    PlanoContas pc;
    PlanoContas contaMae;
    /**
     * Report controller used by the print button; validaCliqueDetlhamento creates its own local
     * instance instead.
     */
    ControleRelatorios cr = new ControleRelatorios();
    String mascaraConta = "";
    /**
     * Holds one Balancete per parent account found at the depth level being rolled up; it is reset
     * for each level, so it only reflects the last pass once carregarDados returns.
     */
    List<Balancete> maesTotais = new ArrayList<Balancete>();
    //Variáveis para ajustar o form
    int wOriginal = this.getWidth(); // Largura Inicial do form    
    int hOriginal = this.getHeight(); // Altura Inicial do form
    /**
     * Grand totals taken over leaf rows only; carregarDados resets them to zero before adding, so
     * they always match the list it last returned.
     */
    Double totalSandoAnterior = 0.00;
    Double totalDebitos = 0.00;
    Double totalCreditos = 0.00;
    Double totalSaldo = 0.00;

    /**
     * Closing is routed through the listener below: the frame starts with DO_NOTHING_ON_CLOSE, and
     * internalFrameClosing switches to DISPOSE_ON_CLOSE and disposes.
     */
    public IF_Balancete() {        
        initComponents();        
        this.setMaximizable(true);        
        wOriginal = this.getWidth(); // Largura Inicial do form        
        hOriginal = this.getHeight(); // Altura Inicial do form        
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
        this.addInternalFrameListener(new javax.swing.event.InternalFrameListener() {            
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {}            
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {                
                IF_Balancete.this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);                
                IF_Balancete.this.dispose();            
            }            
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt){}            
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt){}            
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt){}            
            // Every activation reloads both combos, so farms and cost centers added elsewhere show
            // up. The previous farm and cost center selections are selected again when still
            // listed.
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt){                
                // Both selections are captured before reloading because each loader ends by
                // selecting index 0, which would otherwise lose the user's filters.
                Object fazendaSel = cbFazendaFiltro.getSelectedItem();
                Object centroSel = cbCentroCustoFiltro.getSelectedItem();
                carregarComboFazenda();                
                carregarCombosCentroCusto();            
                saa.model.Util.selecionarPorTexto(cbFazendaFiltro, fazendaSel);
                saa.model.Util.selecionarPorTexto(cbCentroCustoFiltro, centroSel);
            }            
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt){}        
        });                        
        // Enter on either regime checkbox moves focus on like Tab.
        Util.considerarEnterComoTab(ckRegCaixa);        
        Util.considerarEnterComoTab(ckRegContabil);        
        // The button group makes the two checkboxes mutually exclusive, and cash regime is
        // selected by default, so one regime is always chosen when loading or printing.
        buttonGroup1.add(ckRegCaixa);        
        buttonGroup1.add(ckRegContabil);        
        ckRegCaixa.setSelected(true);
    }

    /**
     * Lays out the filter panel (regime, period, farm, cost center, search and print) above the
     * results table and wires each control to its handler.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jScrollPane1 = new JScrollPane();
        tbPrincipal = new JTable();
        jPanel13 = new JPanel();
        btPesquisar = new JButton();
        jPanelTitle2 = new JPanelTitle();
        ckRegCaixa = new JCheckBox();
        ckRegContabil = new JCheckBox();
        jPanel25 = new JPanel();
        jLabel1 = new JLabel();
        deDataIniFiltro = new JDateField();
        deDataFinFiltro = new JDateField();
        jPanel55 = new JPanel();
        cbCentroCustoFiltro = new JComboBox();
        btImprimir = new JButton();
        jPanel47 = new JPanel();
        cbFazendaFiltro = new JComboBox();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("IF_Balancete");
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

        tbPrincipal.setFont(new Font("Tahoma", 0, 12));
        // The table starts with an empty model; carregarTabela replaces it with a
        // GenericaTableModel, which validaCliqueDetlhamento casts to in order to get the Balancete
        // behind a row.
        tbPrincipal.setModel(new DefaultTableModel(
                new Object[0][],
                new String[0]));
        tbPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        // Cell selection lets the detail handlers know which column, such as account, debits or
        // credits, the user picked.
        tbPrincipal.setCellSelectionEnabled(true);
        tbPrincipal.setGridColor(new Color(102, 102, 102));
        // With reordering off, view column indexes stay equal to model indexes, so the widths and
        // renderers set by index in carregarTabela and the header-name checks stay aligned.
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

        jPanel13.setBorder(new SoftBevelBorder(1));

        // The icon is loaded from the classpath; if the resource is missing, getResource returns
        // null and the ImageIcon constructor throws.
        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        // Enter on the focused search button runs the same search as a click.
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        // Titled panel that holds the two regime checkboxes.
        jPanelTitle2.setBorda("Tipo");

        ckRegCaixa.setText("Regime Caixa");
        ckRegCaixa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ckRegCaixaActionPerformed(evt);
            }
        });
        jPanelTitle2.add(ckRegCaixa);

        ckRegContabil.setText("Regime Contábil");
        ckRegContabil.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ckRegContabilActionPerformed(evt);
            }
        });
        jPanelTitle2.add(ckRegContabil);

        // Period panel holding the start and end date fields, separated by the "A" label.
        jPanel25.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Periodo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        jLabel1.setText("A");

        GroupLayout jPanel25Layout = new GroupLayout(jPanel25);
        jPanel25.setLayout(jPanel25Layout);
        jPanel25Layout.setHorizontalGroup(
                jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel25Layout.createSequentialGroup()
                .addComponent(deDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(deDataFinFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
                );
        jPanel25Layout.setVerticalGroup(
                jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel25Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(deDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel25Layout.createSequentialGroup()
                .addGroup(jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(deDataFinFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, Short.MAX_VALUE))
                );

        jPanel55.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Centro de Custo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));

        GroupLayout jPanel55Layout = new GroupLayout(jPanel55);
        jPanel55.setLayout(jPanel55Layout);
        jPanel55Layout.setHorizontalGroup(
                jPanel55Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE)
                );
        jPanel55Layout.setVerticalGroup(
                jPanel55Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                );

        btImprimir.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btImprimir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir.setText("Imprimir");
        btImprimir.setMargin(new Insets(2, 2, 2, 2));
        btImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });

        jPanel47.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fazenda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12)));
        jPanel47.setPreferredSize(new Dimension(328, 54));

        // Every farm change goes through cbFazendaFiltroItemStateChanged, which reloads the cost
        // center list for that farm.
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

        // Two rows: regime, period and farm panels on top, and the cost center panel with the
        // search and print buttons below.
        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
                jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel13Layout.createSequentialGroup()
                .addComponent(jPanelTitle2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel25, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel13Layout.createSequentialGroup()
                .addComponent(jPanel55, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btPesquisar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
                );
        jPanel13Layout.setVerticalGroup(
                jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel13Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jPanel25, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanelTitle2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jPanel55, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btPesquisar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                );

        // The filter panel keeps its preferred height, and the table's scroll pane takes the rest
        // of the vertical space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jScrollPane1)
                .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(12, 12, 12))
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addGap(16, 16, 16))
                );

        // Sizes the frame to its components' preferred sizes.
        pack();
    }

    /**
     * Left empty; iconify, deiconify and close behavior is handled by the frame's defaults and the
     * constructor's listener.
     */
    private void formInternalFrameIconified(InternalFrameEvent evt) {
    }

    private void formInternalFrameDeiconified(InternalFrameEvent evt) {
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
    }

    /**
     * A double-click opens the detail report for the selected cell. The cell text is the formatted
     * value shown in the table, so empty cells and cells showing "0,00" (zero in comma-decimal
     * format) are skipped.
     */
    private void tbPrincipalMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            String coluna = tbPrincipal.getColumnName(tbPrincipal.getSelectedColumn());
            String linha = tbPrincipal.getValueAt(tbPrincipal.getSelectedRow(), tbPrincipal.getSelectedColumn()).toString();
            if (!"".equals(linha) && !"0,00".equals(linha)) {
                validaCliqueDetlhamento(coluna);
            }
        }
    }

    /**
     * F2 gives keyboard users the same detail path as a double-click, using the current cell
     * selection.
     */
    private void tbPrincipalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            String coluna = tbPrincipal.getColumnName(tbPrincipal.getSelectedColumn());
            String linha = tbPrincipal.getValueAt(tbPrincipal.getSelectedRow(), tbPrincipal.getSelectedColumn()).toString();
            if (!"".equals(linha) && !"0,00".equals(linha)) {
                validaCliqueDetlhamento(coluna);
            }
        }
    }

    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    /**
     * Enter on the button runs the search by passing a null event, which
     * btPesquisarActionPerformed does not read.
     */
    private void btPesquisarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
        }
    }

    /**
     * Printing reloads the data rather than reading the table, so the report reflects the current
     * filters even if the user changed them after the last search. The totals are read only after
     * carregarDados has refreshed them.
     */
    private void btImprimirActionPerformed(ActionEvent evt) {
        saa.model.Util.iniciaProcesso(this);
        // Fills the total fields as a side effect; the parameters below must be built after this
        // call.
        List<Balancete> lista = carregarDados();
        Map parametros = new HashMap();
        parametros.put("totalSaldoAnterior", saa.model.Util.convertDoubleEmString_ValorContabilSemHTML(totalSandoAnterior));
        parametros.put("totalDebitos", saa.model.Util.convertDoubleEmString_ValorContabilSemHTML(totalDebitos));
        parametros.put("totalCreditos", saa.model.Util.convertDoubleEmString_ValorContabilSemHTML(totalCreditos));
        parametros.put("totalSaldo", saa.model.Util.convertDoubleEmString_ValorContabilSemHTML(totalSaldo));
        parametros.put("DataIni", deDataIniFiltro.getDate());
        parametros.put("DataFin", deDataFinFiltro.getDate());
        // The report label defaults to cash regime and changes only when the accrual checkbox is
        // selected.
        String tipo = "Regime Caixa";

        if (ckRegContabil.isSelected()) {
            tipo = "Regime Contábil";
        }

        parametros.put("Tipo", tipo);
        saa.model.Util.gravarLog("Consultou - Impressão do Balancete");
        cr.imprimirRelatorio(lista, "Balancete", parametros);
    }

    private void ckRegCaixaActionPerformed(ActionEvent evt) {
    }

    private void ckRegContabilActionPerformed(ActionEvent evt) {
    }

    /**
     * Skips events fired while the combo has no selected item, so carregarCombosCentroCusto is
     * only run with a farm or the placeholder selected.
     */
    private void cbFazendaFiltroItemStateChanged(ItemEvent evt) {
        if (cbFazendaFiltro.getSelectedItem() != null) {
            carregarCombosCentroCusto();
        }
    }

    /**
     * Prints a per-person ledger report for the account in the selected row. The chosen column
     * sets the filter: "Débitos" lists only D movements, "Créditos" only C movements, and "Conta"
     * lists both, with an opening-balance row before each person's group. The report is built from
     * the accrual or cash movement table, depending on the selected regime.
     */
    public void validaCliqueDetlhamento(String coluna) {
        // Both balance columns are named "Saldo", so this one check excludes the opening and
        // closing balance columns alike.
        if (!coluna.contains("Saldo")) {
            Balancete balancete = (Balancete) ((GenericaTableModel) tbPrincipal.getModel()).getObject(tbPrincipal.getSelectedRow());
            // Only leaf rows qualify: spacer rows have no account, and bold rows are the parent
            // accounts that hold rolled-up totals.
            if (balancete.getPlanoContas() != null && !balancete.isNegrito()) {
                saa.model.Util.iniciaProcesso(this);
                ControleRelatorios cr = new ControleRelatorios();
                List<Object[]> saldoAnterior = new ArrayList<Object[]>();
                Map parametros = new HashMap();
                parametros.put("Conta", balancete.getCodPlanoContasFormatadoNEGRITO());
                parametros.put("DataIni", deDataIniFiltro.getDate());
                parametros.put("DataFin", deDataFinFiltro.getDate());
                parametros.put("CentroCusto", cbCentroCustoFiltro.getSelectedItem().toString());
                //Gravar no Log            
                saa.model.Util.gravarLog("Consultou - Impressão do Razão");
                // CASO SEJA REGIME CONTÁBIL
                if (ckRegContabil.isSelected()) {
                    MovRegContabil mrc = new MovRegContabil();
                    // Index 0 is the placeholder string, so a cost center is set on the filter,
                    // and cast, only for real entries.
                    if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                        mrc.setCentroCusto((CentroCusto) cbCentroCustoFiltro.getSelectedItem());
                    }
                    mrc.setPlanoContas(balancete.getPlanoContas());
                    List<MovRegContabil> itens = new ArrayList<MovRegContabil>();
                    List<MovRegContabil> dadosContab = new ArrayList<MovRegContabil>();
                    String relatorio = "RazaoContabPessoa";
                    String ordem = "Order by pessoa, dataMovRegContabil";
                    // When the account column is clicked, the type stays unset and both debit and
                    // credit movements are returned.
                    if (coluna.equals("Débitos")) {
                        mrc.setTipoMovRegContabil("D");
                    } else if (coluna.equals("Créditos")) {
                        mrc.setTipoMovRegContabil("C");
                    }
                    try {
                        itens = controleMovRegContabil.listar(mrc, deDataIniFiltro.getDate(), deDataFinFiltro.getDate(), 0.00, 0.00, ordem);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Walks movements ordered by person then date and inserts a "SALDO ANTERIOR"
                    // row each time the person code changes. For example, persons 5, 5, 7 give:
                    // balance(5), mov, mov, balance(7), mov. regAnterior starts at 0, so the first
                    // person always gets a balance row unless its code is 0.
                    if (coluna.equals("Conta")) {
                        Long regAnterior = Long.valueOf("0");
                        for (MovRegContabil iten : itens) {
                            Long codPessoa = iten.getPessoa().getCodPessoa();
                            Long codPlanoContas = balancete.getPlanoContas().getCodPlanoContas();
                            // The opening balance is queried per person and account up to the
                            // start date, using the same cost center and farm filters as the
                            // table.
                            if (!regAnterior.equals(iten.getPessoa().getCodPessoa())) {
                                CentroCusto cc = null;
                                UnidadePessoa faz = null;
                                if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                                    cc = (CentroCusto) cbCentroCustoFiltro.getSelectedItem();
                                }
                                if (cbFazendaFiltro.getSelectedIndex() > 0) {
                                    faz = (UnidadePessoa) cbFazendaFiltro.getSelectedItem();
                                }
                                try {
                                    saldoAnterior = controleMovRegContabil.listarSaldoContaContab(deDataIniFiltro.getDate(), codPlanoContas, codPessoa, cc, faz);
                                } catch (Exception ex) {
                                    Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                MovRegContabil saldo = new MovRegContabil();
                                saldo.setObsMovRegContabil("SALDO ANTERIOR");
                                // The balance row is dated one day before the period start and
                                // marked as type C, so it sorts and prints ahead of the period's
                                // movements.
                                saldo.setDataMovRegContabil(saa.model.Util.removeDias(deDataIniFiltro.getDate(), 1));
                                if (saldoAnterior.size() > 0) {
                                    // The first column of the first result row is cast to String
                                    // before parsing; an empty result gives a zero opening
                                    // balance.
                                    saldo.setValorMovRegContabil(Double.parseDouble((String) saldoAnterior.get(0)[0]));
                                } else {
                                    saldo.setValorMovRegContabil(0.00);
                                }
                                saldo.setTipoMovRegContabil("C");
                                saldo.setPessoa(iten.getPessoa());
                                dadosContab.add(saldo);
                            }
                            dadosContab.add(iten);
                            regAnterior = iten.getPessoa().getCodPessoa();
                        }
                    } else {
                        // For the debit or credit columns, the filtered movements go straight to
                        // the report without opening-balance rows.
                        dadosContab = itens;
                    }
                    cr.imprimirRelatorio(dadosContab, relatorio, parametros);
                    //CASO SEJA REGIME CAIXA
                } else if (ckRegCaixa.isSelected()) {
                    // The cash-regime branch follows the accrual branch step by step, using
                    // MovRegCaixa, its controller and the "RazaoCaixaPessoa" report.
                    MovRegCaixa mrc = new MovRegCaixa();
                    if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                        mrc.setCentroCusto((CentroCusto) cbCentroCustoFiltro.getSelectedItem());
                    }
                    mrc.setPlanoContas(balancete.getPlanoContas());
                    List<MovRegCaixa> itens = new ArrayList<MovRegCaixa>();
                    List<MovRegCaixa> dados = new ArrayList<MovRegCaixa>();
                    String relatorio = "RazaoCaixaPessoa";
                    String ordem = "Order by pessoa, dataMovRegCaixa";
                    if (coluna.equals("Débitos")) {
                        mrc.setTipoMovRegCaixa("D");
                    } else if (coluna.equals("Créditos")) {
                        mrc.setTipoMovRegCaixa("C");
                    }
                    try {
                        // This listar takes an extra trailing string argument, passed empty here.
                        itens = controleMovRegCaixa.listar(mrc, deDataIniFiltro.getDate(), deDataFinFiltro.getDate(), 0.00, 0.00, ordem, "");
                    } catch (Exception ex) {
                        Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Same per-person grouping as the accrual branch: an opening-balance row goes
                    // in front of each new person code.
                    if (coluna.equals("Conta")) {
                        Long regAnterior = Long.valueOf("0");
                        for (MovRegCaixa iten : itens) {
                            Long codPessoa = iten.getPessoa().getCodPessoa();
                            Long codPlanoContas = balancete.getPlanoContas().getCodPlanoContas();
                            if (!regAnterior.equals(iten.getPessoa().getCodPessoa())) {
                                CentroCusto cc = null;
                                UnidadePessoa faz = null;
                                if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                                    cc = (CentroCusto) cbCentroCustoFiltro.getSelectedItem();
                                }
                                if (cbFazendaFiltro.getSelectedIndex() > 0) {
                                    faz = (UnidadePessoa) cbFazendaFiltro.getSelectedItem();
                                }
                                try {
                                    saldoAnterior = controleMovRegCaixa.listarSaldoContaCaixa(deDataIniFiltro.getDate(), codPlanoContas,
                                            codPessoa, cc, faz);
                                } catch (Exception ex) {
                                    Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                MovRegCaixa saldo = new MovRegCaixa();
                                saldo.setObsMovRegCaixa("SALDO ANTERIOR");
                                saldo.setDataMovRegCaixa(saa.model.Util.removeDias(deDataIniFiltro.getDate(), 1));
                                if (saldoAnterior.size() > 0) {
                                    saldo.setValorMovRegCaixa(Double.parseDouble((String) saldoAnterior.get(0)[0]));
                                } else {
                                    saldo.setValorMovRegCaixa(0.00);
                                }
                                saldo.setTipoMovRegCaixa("C");
                                saldo.setPessoa(iten.getPessoa());
                                dados.add(saldo);
                            }
                            dados.add(iten);
                            regAnterior = iten.getPessoa().getCodPessoa();
                        }
                    } else {
                        dados = itens;
                    }
                    cr.imprimirRelatorio(dados, relatorio, parametros);
                }
            }
        }
    }

    /**
     * Returns one Balancete per account plus blank spacer rows. Leaf accounts get queried values,
     * and parent rows are then overwritten with the sums of their children, deepest level first.
     * It also resets and refills the four total fields.
     */
    private List<Balancete> carregarDados() {
        maesTotais = new ArrayList<Balancete>();
        totalSandoAnterior = 0.00;
        totalDebitos = 0.00;
        totalCreditos = 0.00;
        totalSaldo = 0.00;
        // These lists are replaced on every leaf account, so a failed query leaves them empty and
        // that account's values become zero.
        List<Object[]> saldoAnterior = new ArrayList<Object[]>();
        List<Object[]> debitos = new ArrayList<Object[]>();
        List<Object[]> creditos = new ArrayList<Object[]>();

        try {
            // If this fails, the previous paramEmp is kept, and its mask is used below to decide
            // the leaf level.
            paramEmp = controleParamEmp.listar(saa.model.Util.getUsuario().getPessoa().getCodPessoa());
        } catch (Exception ex) {
            Logger.getLogger(ManterPlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Query example with reduced account 0, empty name and null status; the table shows
        // accounts in the order listar returns them.
        PlanoContas g = new PlanoContas();
        g.setContaRedPlanoContas(0);
        g.setNomePlanoContas("");
        g.setStatusPlanoContas(null);
        List<PlanoContas> planoContass = new ArrayList();
        try {
            planoContass = controlePlanoContas.listar(g);
        } catch (Exception ex) {
            Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Balancete> listaBalancete = new ArrayList<Balancete>();
        Balancete b = new Balancete();
        boolean contaAnalitica;
        // Each account starts as a bold row with zero values; only leaf accounts are queried, and
        // the rest are filled by the roll-up below.
        for (PlanoContas pl : planoContass) {
            contaAnalitica = false;
            b = new Balancete();
            b.setPlanoContas(pl);
            b.setNegrito(true);
            b.setEspacoConta("");
            b.setSaldoAnt(0.00);
            b.setDebitos(0.00);
            b.setCreditos(0.00);
            for (int i = 0; i < pl.getContaPlanoContas().replace(".", ",").split(",").length; i++) {
                b.setEspacoConta(b.getEspacoConta() + "\u00a0\u00a0");
            }
            // An account is a leaf when its segment count equals the company mask's. With mask
            // "9.9.99", "1.1.01" (3 segments) is a leaf, while "1.1" stays bold. Leaves get two
            // more spaces, so "1.1.01" ends up with 8.
            if (paramEmp.getMascaraPlanoContas().replace(".", ",").split(",").length == pl.getContaPlanoContas().replace(".", ",").split(",").length) {
                b.setEspacoConta(b.getEspacoConta() + "\u00a0\u00a0");
                b.setNegrito(false);
                contaAnalitica = true;
                CentroCusto cc = null;
                UnidadePessoa faz = null;
                // Index 0 of each combo is a placeholder string, so null filters mean all cost
                // centers or all farms.
                if (cbCentroCustoFiltro.getSelectedIndex() > 0) {
                    cc = (CentroCusto) cbCentroCustoFiltro.getSelectedItem();
                }
                if (cbFazendaFiltro.getSelectedIndex() > 0) {
                    faz = (UnidadePessoa) cbFazendaFiltro.getSelectedItem();
                }
                saldoAnterior = new ArrayList<Object[]>();
                debitos = new ArrayList<Object[]>();
                creditos = new ArrayList<Object[]>();
                // Each regime uses its own controller. The opening balance is taken up to the
                // start date, and debits and credits between the two dates, for all persons
                // (null).
                if (ckRegCaixa.isSelected()) {
                    try {
                        saldoAnterior = controleMovRegCaixa.listarSaldoContaCaixa(deDataIniFiltro.getDate(),
                                pl.getCodPlanoContas(), null, cc, faz);
                        debitos = controleMovRegCaixa.listarTotaisContaCaixa(deDataIniFiltro.getDate(),
                                deDataFinFiltro.getDate(), pl.getCodPlanoContas(), null, "D", cc, faz);
                        creditos = controleMovRegCaixa.listarTotaisContaCaixa(deDataIniFiltro.getDate(),
                                deDataFinFiltro.getDate(), pl.getCodPlanoContas(), null, "C", cc, faz);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    if (saldoAnterior.size() > 0) {
                        // The opening balance goes through String.valueOf before parsing, while
                        // debits and credits are cast straight to Double, so those queries must
                        // return Double in the first column.
                        b.setSaldoAnt(Double.parseDouble(String.valueOf(saldoAnterior.get(0)[0])));
                    } else {
                        b.setSaldoAnt(0.00);
                    }
                    if (debitos.size() > 0) {
                        b.setDebitos((Double) debitos.get(0)[0]);
                    } else {
                        b.setDebitos(0.00);
                    }
                    if (creditos.size() > 0) {
                        b.setCreditos((Double) creditos.get(0)[0]);
                    } else {
                        b.setCreditos(0.00);
                    }
                } else {
                    try {
                        saldoAnterior = controleMovRegContabil.listarSaldoContaContab(deDataIniFiltro.getDate(), pl.getCodPlanoContas(), null, cc, faz);
                        debitos = controleMovRegContabil.listarTotaisContaContab(deDataIniFiltro.getDate(),
                                deDataFinFiltro.getDate(), pl.getCodPlanoContas(), null, "D", cc, faz);
                        creditos = controleMovRegContabil.listarTotaisContaContab(deDataIniFiltro.getDate(),
                                deDataFinFiltro.getDate(), pl.getCodPlanoContas(), null, "C", cc, faz);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    if (saldoAnterior.size() > 0) {
                        b.setSaldoAnt(Double.parseDouble(String.valueOf(saldoAnterior.get(0)[0])));
                    } else {
                        b.setSaldoAnt(0.00);
                    }
                    if (debitos.size() > 0) {
                        b.setDebitos((Double) debitos.get(0)[0]);
                    } else {
                        b.setDebitos(0.00);
                    }
                    if (creditos.size() > 0) {
                        b.setCreditos((Double) creditos.get(0)[0]);
                    } else {
                        b.setCreditos(0.00);
                    }
                }
                // Grand totals add leaf rows only, so parent sums added later by the roll-up are
                // never counted twice.
                totalSandoAnterior += b.getSaldoAnt();
                totalDebitos += b.getDebitos();
                totalCreditos += b.getCreditos();
                totalSaldo += b.getSaldo();
            }
            // Each non-leaf account is preceded by an empty Balancete, which shows as a blank
            // separator line above every group.
            if (!contaAnalitica) {
                Balancete bb = new Balancete();
                listaBalancete.add(bb);
            }
            listaBalancete.add(b);
        }
        //Gerar o Totalizador
        Balancete ba;
        // Number of segments in the mask, which is the depth of the leaf accounts.
        int contador = paramEmp.getMascaraPlanoContas().replace(".", ",").split(",").length;
        boolean grava;
        // Rolls up from the level just below the leaves to level 1. At each level i, rows whose
        // account has i segments and a parent are added into one maesTotais entry per parent.
        // Those sums are then copied onto the parent's own row, so the next, shallower pass adds
        // already-complete parent values. For example, 1.1.01 with debit 100 and 1.1.02 with debit
        // 50 set 1.1 to 150 at i=3; at i=2, 1.1 (150) and 1.2 (30) set 1 to 180.
        for (int i = contador + 1; i >= 1; i--) {
            maesTotais = new ArrayList<Balancete>();
            for (Balancete bl : listaBalancete) {
                // Spacer rows and top-level accounts with no parent are skipped; matching relies
                // on PlanoContas.equals between a child's parent reference and the other accounts.
                if (bl.getPlanoContas() != null && bl.getPlanoContas().getContaMae() != null) {
                    if (i == bl.getPlanoContas().getContaPlanoContas().replace(".", ",").split(",").length) {
                        grava = true;
                        // If the parent already has an entry at this level, the child's values are
                        // added to it; grava stays true only for the first child of each parent.
                        for (Balancete baa : maesTotais) {
                            if (bl.getPlanoContas().getContaMae().equals(baa.getPlanoContas())) {
                                grava = false;
                                baa.setSaldoAnt(baa.getSaldoAnt() + bl.getSaldoAnt());
                                baa.setDebitos(baa.getDebitos() + bl.getDebitos());
                                baa.setCreditos(baa.getCreditos() + bl.getCreditos());
                                bl.setTotalizouMae(true);
                            }
                        }
                        // The first child seen for a parent starts that parent's totals with its
                        // own values.
                        if (grava) {
                            ba = new Balancete();
                            ba.setPlanoContas(bl.getPlanoContas().getContaMae());
                            ba.setSaldoAnt(bl.getSaldoAnt());
                            ba.setDebitos(bl.getDebitos());
                            ba.setCreditos(bl.getCreditos());
                            bl.setTotalizouMae(true);
                            maesTotais.add(ba);
                        }
                    }
                }

            }
            //Atualizo o valor das mães nos filhos
            for (Balancete bl : listaBalancete) {
                // Overwrites each parent row's values with the summed totals, replacing the zeros
                // it was created with; parents with no children at this level keep their current
                // values.
                for (Balancete mae : maesTotais) {
                    if (bl.getPlanoContas() != null && bl.getPlanoContas().equals(mae.getPlanoContas())) {
                        bl.setSaldoAnt(mae.getSaldoAnt());
                        bl.setDebitos(mae.getDebitos());
                        bl.setCreditos(mae.getCreditos());
                    }
                }
            }
        }
        // Drops the first entry, which is the spacer placed before the first account when that
        // account is synthetic.
        if (!listaBalancete.isEmpty() && listaBalancete.get(0).getPlanoContas() == null) {
            listaBalancete.remove(0);
        }
        return listaBalancete;
    }

    /**
     * Runs carregarDados and shows its rows with one column per formatted getter; iniciaProcesso
     * and encerraProcesso wrap the load.
     */
    private void carregarTabela() {
        saa.model.Util.iniciaProcesso(this);
        List<Object> objs = new ArrayList<Object>(carregarDados());
        // Both balance columns share the header "Saldo": the first shows the opening balance and
        // the last the closing one. validaCliqueDetlhamento relies on that shared name to ignore
        // clicks on them.
        String[] colunas = new String[]{"Conta", "Saldo", "Débitos", "Créditos", "Saldo"};
        String[] gets = new String[]{"getCodPlanoContasFormatadoNEGRITO", "getSaldoAntFormatadoNEGRITO", "getDebitosFormatadoNEGRITO", "getCreditosFormatadoNEGRITO", "getSaldoFormatadoNEGRITO"};
        // Each header is paired by position with a getter name in gets, so the two arrays must
        // keep the same order and length.
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(487);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(95);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(101);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(106);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(90);
        // Right-aligns the four numeric columns; the account column keeps the default alignment so
        // its indentation shows.
        tbPrincipal.getColumnModel().getColumn(1).setCellRenderer(saa.model.Util.alinhaDireita());
        tbPrincipal.getColumnModel().getColumn(2).setCellRenderer(saa.model.Util.alinhaDireita());
        tbPrincipal.getColumnModel().getColumn(3).setCellRenderer(saa.model.Util.alinhaDireita());
        tbPrincipal.getColumnModel().getColumn(4).setCellRenderer(saa.model.Util.alinhaDireita());
        saa.model.Util.encerraProcesso();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher: sets the user with code 1 as the session user, because
        // carregarDados reads company parameters through the session user's person.
        ManterUsuario controleUsuario = new ManterUsuario();
        saa.model.Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
        // The custom look and feel is applied only when a look and feel named "Windows" is
        // installed; otherwise the default is kept. Any failure is only logged.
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

        // The frame is created and shown on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {

                IF_Balancete ife = new IF_Balancete();
                saa.model.Util.executarJinternalFrame(ife);
            }
        });
    }
    // Variables declaration - do not modify                     
    private JButton btImprimir;
    private JButton btPesquisar;
    private ButtonGroup buttonGroup1;
    /**
     * Both filter combos keep a placeholder string at index 0 and domain objects after it, which
     * is why the code checks getSelectedIndex() > 0 before casting the selection.
     */
    private JComboBox cbCentroCustoFiltro;
    private JComboBox cbFazendaFiltro;
    private JCheckBox ckRegCaixa;
    private JCheckBox ckRegContabil;
    private JDateField deDataFinFiltro;
    private JDateField deDataIniFiltro;
    private JLabel jLabel1;
    private JPanel jPanel13;
    private JPanel jPanel25;
    private JPanel jPanel47;
    private JPanel jPanel55;
    private JPanelTitle jPanelTitle2;
    private JScrollPane jScrollPane1;
    private JTable tbPrincipal;
    // End of variables declaration

    private void carregarComboFazenda() {
        // Lists the farms, copies each one's fields into a Fazenda, and refills the combo with
        // "..::TODAS::.." first. A failed query only logs, which leaves just the placeholder.
        ManterUnidadePessoa controleUnidadePessoa = new ManterUnidadePessoa();
        List<UnidadePessoa> unPessoas = new ArrayList();
        List<Fazenda> fazendas = new ArrayList();
        try {
            unPessoas = controleUnidadePessoa.listarFazendas();
        } catch (Exception ex) {
            Logger.getLogger(IF_Balancete.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Each UnidadePessoa is copied field by field into a new Fazenda, and these copies are
        // what the combo holds.
        for (UnidadePessoa unPessoa : unPessoas) {
            Fazenda f = new Fazenda();
            f.setCodUnidPessoa(unPessoa.getCodUnidPessoa());
            f.setFazendaUnidPessoa(unPessoa.getFazendaUnidPessoa());
            f.setMascaraUnidPessoa(unPessoa.getMascaraUnidPessoa());
            f.setNomeUnidPessoa(unPessoa.getNomeUnidPessoa());
            f.setPessoa(unPessoa.getPessoa());
            f.setiEUnidPessoa(unPessoa.getiEUnidPessoa());
            fazendas.add(f);
        }
        cbFazendaFiltro.removeAllItems();
        cbFazendaFiltro.addItem("..::TODAS::..");
        for (Fazenda t : fazendas) {
            cbFazendaFiltro.addItem(t);
        }
        // Ends with the placeholder selected, so after a reload the farm filter always starts at
        // "all".
        cbFazendaFiltro.setSelectedIndex(0);
    }

    private void carregarCombosCentroCusto() {
        this.setMaximizable(true);
        this.setClosable(true);
        List<CentroCusto> ccs = new ArrayList<CentroCusto>();
        // With the "all farms" placeholder selected no query runs, so the cost center combo holds
        // only its own placeholder; choosing a cost center needs a farm first. A farm combo with
        // no selection would fail here, which the item listener's null check avoids.
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            CentroCusto cc = new CentroCusto();
            cc.setUnidadePessoa((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
            try {
                // Cost centers of the selected farm, ordered by name and then person code.
                ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto,codPessoa");
            } catch (Exception ex) {
                Logger.getLogger(IF_MovimentosContabeis.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        cbCentroCustoFiltro.removeAllItems();
        // The placeholder at index 0 means no cost center filter, which carregarDados and
        // validaCliqueDetlhamento read as a null cost center.
        cbCentroCustoFiltro.addItem("..::TODOS::..");
        for (int it = 0; it < ccs.size(); it++) {
            cbCentroCustoFiltro.addItem(ccs.get(it));
        }
        cbCentroCustoFiltro.setSelectedIndex(0);
    }

}
