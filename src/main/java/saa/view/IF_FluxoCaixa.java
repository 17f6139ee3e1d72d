/*
 * Builds a cash-flow grid in a Swing internal frame. For the chosen date range and daily, monthly
 * or yearly grouping, it queries pending document, contract and purchase-order instalments plus
 * optional bank balances, and lays them out as one row per section and currency with one column
 * per period. carregarTabela fills the shared fields colunas, dados, agrupamento and converteMoeda
 * and creates the fixed first column; the print, export, double-click and F2 handlers all read
 * that state, so a search must run before any of them. Drill-down parses the clicked row label
 * back into section, currency and period and prints a detail report for the matching instalments.
 * Totals are kept in the default currency, converting foreign amounts either at the posting rate
 * or at a chosen conversion date.
 */
package saa.view;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import saa.control.ControleRelatorios;
import saa.control.ManterConta;
import saa.control.ManterContrato;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterParcelaContrato;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterParcelaOrdemCompra;
import saa.control.ManterUsuario;
import saa.control.TableModelFluxo;
import saa.model.Contrato;
import saa.model.Documento;
import saa.model.ModelRelatorioGenerico;
import saa.model.Moeda;
import saa.model.OrdemCompra;
import saa.model.ParcelaContrato;
import saa.model.ParcelaDocumento;
import saa.model.ParcelaOrdemCompra;
import saa.model.Romaneio;
import saa.model.Util;
import saa.util.FixedColumnTable;

public class IF_FluxoCaixa extends javax.swing.JInternalFrame {

    /**
     * Instalment controller for documents. It serves the document sections of the grid, their
     * previous-balance queries, the document detail report, and the fulfilled-amount lookup
     * (retornaTotal) for purchase-order instalments that are not split proportionally.
     */
    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterParcelaContrato controleParcelaContrato = new ManterParcelaContrato();
    ManterParcelaOrdemCompra controleParcelaOrdemCompra = new ManterParcelaOrdemCompra();
    /**
     * Currency quote controller used in three places: building the rates text in tfCotacoes,
     * converting foreign amounts to the default currency in calculaValorReal, and fetching one
     * rate per instalment in detalhamentoFluxo.
     */
    ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
    ManterConta controleConta = new ManterConta();
    /**
     * Supplies the per-account balances shown in the optional "0 SALDO BANCOS" block at the top of
     * the grid.
     */
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa();
    /**
     * Becomes true after the first search creates fct. Later searches only re-adjust the existing
     * fixed-column table instead of building another one over the same scroll pane.
     */
    Boolean fixarColuna = false;
    /**
     * Holds column 0 (the row descriptions) as a separate non-scrolling table. It stays null until
     * the first carregarTabela, and the print, double-click and F2 handlers read row labels from
     * it.
     */
    FixedColumnTable fct = null;
    DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
    /**
     * Currency in which every total is expressed. Amounts in any other currency are converted
     * before being summed, and the subtotal labels show its name.
     */
    Moeda moedaPadrao;
    /**
     * Overwritten with the filter dates on each search.
     */
    Date dataInicial = new Date();
    Date dataFinal = new Date();
    /**
     * Grouping of the last search: "Dia", "Mes" or "Ano". detalhamentoFluxo reads it to turn a
     * clicked column header back into a date range. It therefore matches the headers currently on
     * screen, not the checkboxes, which the user may have changed since.
     */
    String agrupamento = "";
    /**
     * True when the last search converted foreign amounts at the chosen conversion date instead of
     * the posting rate. The detail report repeats that conversion only when this flag is set.
     */
    boolean converteMoeda = false;
    /**
     * Kept as a field so the same chooser, and the folder last chosen in it, is reused across
     * exports.
     */
    final JFileChooser fc = new JFileChooser();
    /**
     * Column headers of the last search: description, optional "Saldo Anterior", one header per
     * period, then "Total". The export writes these as the spreadsheet header row.
     */
    String[] colunas;
    /**
     * Rows of the last search as display strings, some wrapped in HTML markup, aligned with
     * colunas. The export reads this list rather than the JTable, so it reflects the grid exactly
     * as carregarTabela built it.
     */
    List<Object[]> dados;

    /**
     * Creates new form IF_FluxoCaixa
     */
    public IF_FluxoCaixa() {
        initComponents();
        // Putting the three grouping checkboxes in one ButtonGroup makes them behave as radio
        // buttons, so only one of Dia, Mes or Ano is selected at a time; the daily option is
        // selected below.
        bgAgrupado.add(ckDiario);
        bgAgrupado.add(ckMensal);
        bgAgrupado.add(ckAnual);
        direita.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        moedaPadrao = Util.retornaMoedaPadrao();
        // Pressing close is ignored by default. The closing listener switches to dispose and
        // disposes the frame itself, and each activation switches back to ignoring, so closing
        // always goes through the listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        ckDiario.setSelected(true);

        addInternalFrameListener(new InternalFrameListener() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // The close operation is set before dispose so that the frame is actually released
                // rather than ignored.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                dispose();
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
                setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                // Re-enables the maximise and close controls every time the frame gains focus.
                ativarTabela();
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });

        // Enter moves focus to the next component on these checkboxes, so the form can be driven
        // from the keyboard.
        Util.considerarEnterComoTab(ckDiario);
        Util.considerarEnterComoTab(ckMensal);
        Util.considerarEnterComoTab(ckAnual);
        Util.considerarEnterComoTab(ckOC);
        Util.considerarEnterComoTab(ckSaldoBancos);
        // tfCotacoes is a JLabel styled to look like a text field. initComponents clears its
        // border, so it borrows the border of a throwaway JTextField here.
        JTextField jj = new JTextField();
        tfCotacoes.setBorder(jj.getBorder());
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method
     * is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        bgAgrupado = new javax.swing.ButtonGroup();
        jPanel8 = new javax.swing.JPanel();
        jPanel21 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        dfDataIniFiltro = new niceswing.JDateField.JDateField();
        dfDataFinFiltro = new niceswing.JDateField.JDateField();
        btPesquisar = new javax.swing.JButton();
        jPanelTitle4 = new niceswing.JPanelTitle.JPanelTitle();
        ckDiario = new javax.swing.JCheckBox();
        ckMensal = new javax.swing.JCheckBox();
        ckAnual = new javax.swing.JCheckBox();
        btImprimir = new javax.swing.JButton();
        jPanel22 = new javax.swing.JPanel();
        dfDataConversao = new niceswing.JDateField.JDateField();
        jPanel23 = new javax.swing.JPanel();
        cbConverterMoeda = new niceswing.JComboBox.JComboBox();
        jPanelTitle5 = new niceswing.JPanelTitle.JPanelTitle();
        ckSaldoBancos = new javax.swing.JCheckBox();
        ckSaldoAnt = new javax.swing.JCheckBox();
        ckPrevisao = new javax.swing.JCheckBox();
        ckAdt = new javax.swing.JCheckBox();
        ckContratos = new javax.swing.JCheckBox();
        ckOC = new javax.swing.JCheckBox();
        jPanel24 = new javax.swing.JPanel();
        tfCotacoes = new javax.swing.JLabel();
        btImprimir1 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbFluxoCaixa = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("IF_FluxoCaixa");

        jPanel8.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        jPanel21.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Periodo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("A");

        javax.swing.GroupLayout jPanel21Layout = new javax.swing.GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel21Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dfDataIniFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dfDataFinFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel21Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(dfDataIniFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(dfDataFinFiltro, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btPesquisar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        btPesquisar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        jPanelTitle4.setBorda("Agrupamento");

        ckDiario.setText("Diario");
        jPanelTitle4.add(ckDiario);

        ckMensal.setText("Mensal");
        ckMensal.setToolTipText("");
        jPanelTitle4.add(ckMensal);

        ckAnual.setText("Anual");
        ckAnual.setToolTipText("");
        jPanelTitle4.add(ckAnual);

        btImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir.setText("Imprimir");
        btImprimir.setToolTipText("Imprimir");
        btImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });

        jPanel22.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data Conversão", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        // Starts disabled because the default option uses the posting rate.
        // cbConverterMoedaItemStateChanged enables it only when index 1 is chosen.
        dfDataConversao.setEnabled(false);

        javax.swing.GroupLayout jPanel22Layout = new javax.swing.GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel22Layout.createSequentialGroup()
                .addComponent(dfDataConversao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel22Layout.createSequentialGroup()
                .addGap(0, 2, Short.MAX_VALUE)
                .addComponent(dfDataConversao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jPanel23.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Corverter Moeda Por", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        // Index 0 means "use the rate stored on each posting" and index 1 means "convert at the
        // date in dfDataConversao". carregarTabela and calculaValorReal test the index rather than
        // the text, so reordering these items changes behaviour.
        cbConverterMoeda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Lançamento", "Selecionar Data" }));
        cbConverterMoeda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbConverterMoedaItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout jPanel23Layout = new javax.swing.GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel23Layout.createSequentialGroup()
                .addComponent(cbConverterMoeda, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        jPanel23Layout.setVerticalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel23Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(cbConverterMoeda, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jPanelTitle5.setBorda("Exibir");

        ckSaldoBancos.setText("Saldo BC.");
        jPanelTitle5.add(ckSaldoBancos);

        ckSaldoAnt.setText("Saldo Ant.");
        jPanelTitle5.add(ckSaldoAnt);

        ckPrevisao.setText("Previsões");
        jPanelTitle5.add(ckPrevisao);

        ckAdt.setText("Adt.");
        jPanelTitle5.add(ckAdt);

        ckContratos.setText("Contratos");
        jPanelTitle5.add(ckContratos);

        ckOC.setText("OC");
        jPanelTitle5.add(ckOC);

        jPanel24.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Cotações", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        tfCotacoes.setBackground(new java.awt.Color(204, 204, 204));
        tfCotacoes.setBorder(null);
        tfCotacoes.setOpaque(true);

        javax.swing.GroupLayout jPanel24Layout = new javax.swing.GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tfCotacoes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel24Layout.setVerticalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tfCotacoes, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        btImprimir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_excel.png"))); // NOI18N
        btImprimir1.setText("Exportar");
        btImprimir1.setToolTipText("Imprimir");
        btImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimir1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel8Layout = new javax.swing.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelTitle4, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelTitle5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jPanel23, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel22, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel24, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btPesquisar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btImprimir)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btImprimir1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jPanelTitle5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanelTitle4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btImprimir, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btImprimir1, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel22, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel23, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel24, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Starts with an empty model; each search replaces it with a TableModelFluxo built from
        // colunas and dados.
        tbFluxoCaixa.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Auto-resize is off so that many period columns scroll horizontally instead of being
        // squeezed. Column widths are reset to 100 after each search.
        tbFluxoCaixa.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Cell selection lets a double-click or F2 pick out a single column and row for the
        // drill-down.
        tbFluxoCaixa.setCellSelectionEnabled(true);
        tbFluxoCaixa.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbFluxoCaixaMouseClicked(evt);
            }
        });
        tbFluxoCaixa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbFluxoCaixaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tbFluxoCaixa);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addComponent(jPanel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(12, 12, 12))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
                .addGap(14, 14, 14))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        // The search is the only step that refreshes colunas, dados, agrupamento and
        // converteMoeda.
        carregarTabela();
    }//GEN-LAST:event_btPesquisarActionPerformed

    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed
        // Sends the grid as it is currently displayed to the generic "FluxoCaixa" report, building
        // one ModelRelatorioGenerico per row. It reads fct, so it relies on a search having
        // already run.
        List<ModelRelatorioGenerico> lista = new ArrayList<>();
        ModelRelatorioGenerico rel = new ModelRelatorioGenerico();
        for (int i = 0; i < tbFluxoCaixa.getRowCount(); i++) {
            rel = new ModelRelatorioGenerico();
            List<String> colunas = new ArrayList<>();
            List<String> linhas = new ArrayList<>();
            // The description comes from the fixed table and the remaining cells from the
            // scrolling table, both read with the same row index i.
            colunas.add(fct.getFixedTable().getColumnName(0));
            linhas.add(fct.getFixedTable().getValueAt(i, 0).toString());
            for (int c = 0; c < tbFluxoCaixa.getColumnCount(); c++) {
                colunas.add(tbFluxoCaixa.getColumnName(c));
                linhas.add(tbFluxoCaixa.getValueAt(i, c).toString());
            }
            // Padding trace: with a description and two scrolling columns, the lists start at 3
            // entries. j=4 adds one entry, j=5 another, and so on until j=15 leaves 15 entries.
            // Lists that already hold 15 or more are left unchanged.
            for (int j = 0; j < 16; j++) {
                if (colunas.size() < j) {
                    colunas.add("");
                    linhas.add("");
                }
            }
            rel.setColunas(colunas);
            rel.setDadosString(linhas);
            lista.add(rel);
        }
        // The report receives the filter dates as parameters. The rows carry their values as
        // displayed text, HTML markup included.
        Map parametros = new HashMap();
        parametros.put("DataIni", dfDataIniFiltro.getDate());
        parametros.put("DataFin", dfDataFinFiltro.getDate());

        ControleRelatorios cr = new ControleRelatorios();
        cr.imprimirRelatorio(lista, "FluxoCaixa", parametros);
        // Records the print action in the application log.
        Util.gravarLog("Consultou - Impressão do Fluxo de Caixa");
    }//GEN-LAST:event_btImprimirActionPerformed

    private void cbConverterMoedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbConverterMoedaItemStateChanged
        // Only "Selecionar Data" (index 1) needs a conversion date. The date is read again at
        // search time, so changing it has no effect until the next search.
        if (cbConverterMoeda.getSelectedIndex() == 1) {
            dfDataConversao.setEnabled(true);
        } else {
            dfDataConversao.setEnabled(false);
        }
    }//GEN-LAST:event_cbConverterMoedaItemStateChanged

    private void tbFluxoCaixaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbFluxoCaixaMouseClicked
        // The header of the selected scrolling column gives the period, and the description in the
        // same row of the fixed table gives the section and currency.
        if (evt.getClickCount() == 2) {
            String coluna = tbFluxoCaixa.getColumnName(tbFluxoCaixa.getSelectedColumn());
            String linha = fct.getFixedTable().getValueAt(fct.getFixedTable().getSelectedRow(), 0).toString();
            validaCliqueDetlhamento(coluna, linha);
        }
    }//GEN-LAST:event_tbFluxoCaixaMouseClicked

    private void tbFluxoCaixaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbFluxoCaixaKeyPressed
        // F2 is the keyboard equivalent of the double-click drill-down.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            String coluna = tbFluxoCaixa.getColumnName(tbFluxoCaixa.getSelectedColumn());
            String linha = fct.getFixedTable().getValueAt(fct.getFixedTable().getSelectedRow(), 0).toString();
            validaCliqueDetlhamento(coluna, linha);
        }
    }//GEN-LAST:event_tbFluxoCaixaKeyPressed

    private void btPesquisarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btPesquisarKeyPressed
        // Enter on the focused search button runs the search. The action handler ignores its event
        // argument, so null is passed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
        }
    }//GEN-LAST:event_btPesquisarKeyPressed

    private void btImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimir1ActionPerformed
        // Exports the last search to an .xls workbook through Apache POI's HSSF model. Because it
        // writes colunas and dados, both of which are null before the first search, the file
        // matches the grid as built even if columns were moved on screen.
        try {
            // The chooser is shown with the operating system's look and feel, and the application
            // look and feel is reinstalled right after. updateUI refreshes the chooser each time,
            // and a failure to switch is only logged.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            fc.updateUI();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        }
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet firstSheet = workbook.createSheet("Aba1");
        // Freezes the first row and first column, so headers and descriptions stay visible while
        // scrolling in the spreadsheet.
        firstSheet.createFreezePane(1, 1);
        FileOutputStream fos = null;
        File file = null;
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Suggests a default file name. Cancelling leaves file null, and the method then ends
        // without writing anything.
        fc.setSelectedFile(new File("FluxoCaixa.xls"));
        int resultado;
        resultado = fc.showSaveDialog(null);
        if (resultado == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
        }
        try {
            UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
            fc.updateUI();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (file != null) {
            if (file.exists()) {
                // Any answer other than OK, including cancel or closing the dialog, aborts and
                // leaves the existing file untouched.
                if (JOptionPane.showConfirmDialog(this, "O arquivo já existe? Deseja sobrescreve-lo?") != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            boolean exportado = false;
            try {
                fos = new FileOutputStream(file);
                //Estilo para o cabeçalho.
                HSSFCellStyle estiloCabecalho = workbook.createCellStyle();
                estiloCabecalho.setFillForegroundColor((short) 55);
                estiloCabecalho.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
                estiloCabecalho.setAlignment((short) 6);
                HSSFFont fontc = workbook.createFont();
                fontc.setFontHeightInPoints((short) 11);
                fontc.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
                estiloCabecalho.setFont(fontc);

                // Bold style applied to any cell whose source text carried <b> markup, such as
                // block headers and result rows.
                HSSFCellStyle estiloCorNegrito = workbook.createCellStyle();
                HSSFFont font = workbook.createFont();
                font.setFontHeightInPoints((short) 10);
                font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
                estiloCorNegrito.setFont(font);
                //Criando o cabeçalho.
                HSSFRow row = firstSheet.createRow((short) 0);
                int a = 0;
                for (String s : colunas) {
                    row.createCell((short) a).setCellValue(s);
                    row.getCell((short) a).setCellStyle(estiloCabecalho);
                    // setColumnWidth counts in 1/256 of a character, so the description column is
                    // about 39 characters wide and each value column about 15.
                    if (a > 0) {
                        firstSheet.setColumnWidth((short) a, (short) 4000);
                    } else {
                        firstSheet.setColumnWidth((short) a, (short) 10000);
                    }
                    a++;
                }
                //Adicionando os dados na tabela.
                int i = 1;
                int c = 0;
                // Row 0 holds the headers, so data rows start at 1. Each cell is first created
                // empty so that the later getCell calls always find it.
                for (Object[] o : dados) {
                    row = firstSheet.createRow((short) i);
                    c = 0;
                    for (Object obj : o) {
                        String dado = obj.toString();
                        row.createCell((short) c).setCellValue("");
                        // The bold check must come before the markup is stripped, because
                        // stripping removes the <b> it looks for.
                        if (dado.contains("<b>")) {
                            row.getCell((short) c).setCellStyle(estiloCorNegrito);
                        }
                        // Strips the HTML wrappers and colour spans used only for on-screen
                        // formatting, leaving the plain label or formatted number.
                        dado = dado.replaceAll("<html><b>", "");
                        dado = dado.replaceAll("<span style=\"color:#0B0B61\">", "");
                        dado = dado.replaceAll("<span style=\"color:#8A0808\">", "");
                        dado = dado.replaceAll("</b></html>", "");
                        dado = dado.replaceAll("</span>", "");
                        dado = dado.replaceAll("</span>", "");
                        // Column 0 is the description and is always written as text.
                        if (c > 0) {
                            try {
                                // Values shown in parentheses are negative: "(150,00)" becomes
                                // "-150,00" before parsing.
                                if (dado.contains("(")) {
                                    dado = dado.replace("(", "-");
                                    dado = dado.replace(")", "");
                                }
                                // Parsed values are stored as numeric cells so the spreadsheet can
                                // calculate with them. Any text the parser rejects is caught and
                                // stored as plain text instead.
                                row.getCell((short) c).setCellValue(Util.convertStringEmDouble_Valor(dado));
                                row.getCell((short) c).setCellType(HSSFCell.CELL_TYPE_NUMERIC);
                            } catch (Exception e) {
                                // valor não numérico: grava como texto
                                row.getCell((short) c).setCellValue(dado);
                            }
                        } else {
                            row.getCell((short) c).setCellValue(dado);
                        }
                        c++;
                    }
                    i++;
                }
                // exportado becomes true only after the whole workbook has been written, so the
                // success message appears only for a complete write.
                workbook.write(fos);
                exportado = true;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Erro ao exportar arquivo");
                JOptionPane.showMessageDialog(rootPane, "Erro ao exportar arquivo");
            } finally {
                // Closing runs in its own try block, so an error there is only printed and does
                // not replace the error dialog already shown.
                try {
                    fos.flush();
                    fos.close();
                    if (exportado) {
                        JOptionPane.showMessageDialog(rootPane, "Arquivo Exportado com Sucesso!");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }//GEN-LAST:event_btImprimir1ActionPerformed
    //Método para validar qual relatório para detalhamento dado a linha e coluna, utilizando o dobleclique
    public void validaCliqueDetlhamento(String coluna, String linha) {
        // The previous-balance and total columns do not stand for a single period, so they are not
        // drilled into. Neither are cells whose value is zero or negative.
        if (!coluna.contains("Saldo Anterior") && !coluna.contains("Total")) {
            // Reads the selected cell rather than mouse coordinates, and parses it with the
            // HTML-aware parser because some cells carry bold markup.
            Double valor = Util.convertStringEmDouble_ValorHTML(String.valueOf(tbFluxoCaixa.getValueAt(tbFluxoCaixa.getSelectedRow(), tbFluxoCaixa.getSelectedColumn())));
            if (valor > 0) {
                // Row labels carry a hierarchical code after a non-breaking space. A code with a
                // trailing dot, such as "1.1.2", marks a per-currency line, and the last
                // space-separated word of the label is taken as the currency filter. Section 1
                // maps to "Saida" and section 2 to "Entrada", the same tipo carregarTabela used to
                // query those sections.
                if (linha.contains("\u00a01.1.")) {
                    String[] sp = linha.split(" ");
                    // Arguments by sub-section: .1 plain instalments, .2 forecasts (previsao
                    // true), .3 advances (adt "true"), .4 contracts, 2.5 purchase orders. Contract
                    // and order lines pass a null previsao, which detalhamentoFluxo does not use
                    // for those origins.
                    detalhamentoFluxo(coluna, linha, "Saida", false, sp[sp.length - 1], "false", "Documento");
                } else if (linha.contains("\u00a01.2.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Saida", true, sp[sp.length - 1], "false", "Documento");
                } else if (linha.contains("\u00a01.3.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Saida", false, sp[sp.length - 1], "true", "Documento");
                } else if (linha.contains("\u00a01.4.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Saida", null, sp[sp.length - 1], "", "Contrato");
                } else if (linha.contains("\u00a02.1.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Entrada", false, sp[sp.length - 1], "false", "Documento");
                } else if (linha.contains("\u00a02.2.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Entrada", true, sp[sp.length - 1], "false", "Documento");
                } else if (linha.contains("\u00a02.3.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Entrada", false, sp[sp.length - 1], "true", "Documento");
                } else if (linha.contains("\u00a02.4.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Entrada", null, sp[sp.length - 1], "", "Contrato");
                } else if (linha.contains("\u00a02.5.")) {
                    String[] sp = linha.split(" ");
                    detalhamentoFluxo(coluna, linha, "Entrada", null, sp[sp.length - 1], "", "OC");
                    //Menos defininido
                } else if (linha.contains("\u00a01.1 ")) {
                    detalhamentoFluxo(coluna, linha, "Saida", false, null, "false", "Documento");
                } else if (linha.contains("\u00a01.2 ")) {
                    detalhamentoFluxo(coluna, linha, "Saida", true, null, "false", "Documento");
                } else if (linha.contains("\u00a01.3 ")) {
                    detalhamentoFluxo(coluna, linha, "Saida", false, null, "true", "Documento");
                } else if (linha.contains("\u00a01.4 ")) {
                    detalhamentoFluxo(coluna, linha, "Saida", null, null, "", "Contrato");
                } else if (linha.contains("\u00a02.1 ")) {
                    detalhamentoFluxo(coluna, linha, "Entrada", false, null, "false", "Documento");
                } else if (linha.contains("\u00a02.2 ")) {
                    detalhamentoFluxo(coluna, linha, "Entrada", true, null, "false", "Documento");
                } else if (linha.contains("\u00a02.3 ")) {
                    detalhamentoFluxo(coluna, linha, "Entrada", false, null, "true", "Documento");
                } else if (linha.contains("\u00a02.4 ")) {
                    detalhamentoFluxo(coluna, linha, "Entrada", false, null, "true", "Contrato");
                } else if (linha.contains("\u00a02.5 ")) {
                    detalhamentoFluxo(coluna, linha, "Entrada", false, null, "true", "OC");
                } //Fim menos definido
            }
        }
    }

    public void carregarTabela() {
        // Headers are built first because every row array below is sized to colunas.length. Cells
        // are also placed by comparing formatted dates against these headers.
        colunas = gerarColunas();
        dados = new ArrayList<>();

        converteMoeda = false;
        // Starts the busy state that encerraProcesso ends at the bottom of the method.
        Util.iniciaProcesso(this);
        tfCotacoes.setText("Considere a cotação do lançamento");
        // With "Selecionar Data", the label lists the rates for the conversion date, and
        // converteMoeda records that choice for later drill-downs. Otherwise the label says that
        // posting rates are used.
        if (cbConverterMoeda.getSelectedIndex() > 0) {
            tfCotacoes.setText("");
            tfCotacoes.setText(controleCotacaoMoeda.calculaCotacoesMoedas(dfDataConversao.getDate()));
            converteMoeda = true;
        }
        dataInicial = dfDataIniFiltro.getDate();
        dataFinal = dfDataFinFiltro.getDate();
        //implementando método para carregar tabela
        String[] valores = carregaZero(colunas.length);
        Double[] totais = carregaZeroDouble(colunas.length);
        Double[] totalAtual = carregaZeroDouble(colunas.length);
        Double[] totalEntrada = carregaZeroDouble(colunas.length);
        Double[] totalSaida = carregaZeroDouble(colunas.length);
        List<Object[]> lista = new ArrayList<>();
        List<Object[]> saldoAnt = new ArrayList<>();
        List<Object[]> saldoBancos = new ArrayList<>();
        List<Object[]> lancamentos = new ArrayList<>();
        List<Object[]> lancamentosPai = new ArrayList<>();
        Double totalSaldoBanco = 0d;
        Boolean previsao = false;
        String tipo = "Saida";
        Boolean adt = false;
        String texto = "";
        int j = 1;
        int col = 1;
        // Without the previous-balance column the first period sits at index 1; with it, at index
        // 2. col points at that first period column, which is where bank balances are placed.
        if (ckSaldoAnt.isSelected()) {
            col = 2;
        }
        // The grouping drives both the header format and the query grouping, and is saved in
        // agrupamento for drill-down.
        String agrupado = "Dia";
        if (ckMensal.isSelected()) {
            agrupado = "Mes";
        } else if (ckAnual.isSelected()) {
            agrupado = "Ano";
        }
        agrupamento = agrupado;
        //Iniciando a busca
        if (ckSaldoBancos.isSelected()) {
            try {
                // Balances are requested with the day after the end date, while the block is
                // labelled with the end date itself. Query errors are only logged and leave the
                // list empty.
                saldoBancos = controleMovRegCaixa.listarSaldoConta(Util.adicionaDias(dfDataFinFiltro.getDate(), 1), null, "S");
            } catch (Exception ex) {
                Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Each account gets an indented row with its balance in the first period column, and
            // the balance is summed for the block header.
            for (Object[] banco : saldoBancos) {
                valores[0] = "\u00a0\u00a0\u00a0" + banco[0];
                valores[col] = Util.convertDoubleEmString_Valor((Double) banco[1]);
                lancamentos.add(valores);
                valores = carregaZero(colunas.length);
                totalSaldoBanco = totalSaldoBanco + (Double) banco[1];
            }
            // The header row goes into dados ahead of the account rows. Its bold "0 SALDO BANCOS
            // EM" label is compared again when the overall total is computed, so both strings must
            // stay identical.
            valores = carregaZeroNegrito(colunas.length);
            valores[0] = "<html><b>0 SALDO BANCOS EM " + Util.dataFormatoPadrao(dfDataFinFiltro.getDate()) + "</b></html>";
            valores[col] = "<html><b>" + Util.convertDoubleEmString_Valor(totalSaldoBanco) + "</b></html>";
            dados.add(valores);
            dados.addAll(lancamentos);
            // Seeds the first period of the result rows with the bank position.
            totalAtual[col] = totalAtual[col] + totalSaldoBanco;
        }
        // Nine passes build the sub-sections. Passes 0 to 3 become 1.1 to 1.4 under "1 ENTRADAS"
        // and query with tipo "Saida"; passes 4 to 8 become 2.1 to 2.5 under "2 SAÍDAS" and query
        // with "Entrada". Passes 1 and 5 are forecasts, 2 and 6 advances, 3 and 7 contracts, and 8
        // purchase orders.
        for (int k = 0; k < 9; k++) {
            switch (k) {
                case 0:
                    previsao = false;
                    tipo = "Saida";
                    adt = false;
                    break;
                case 1:
                    previsao = true;
                    tipo = "Saida";
                    adt = false;
                    break;
                case 2:
                    previsao = false;
                    tipo = "Saida";
                    adt = true;
                    break;
                // Cases 3, 7 and 8 keep the flags left by the previous case. The contract and
                // order queries take no previsao or adt, and the order query takes no tipo.
                case 3:
                    tipo = "Saida";
                    break;
                case 4:
                    previsao = false;
                    tipo = "Entrada";
                    adt = false;
                    break;
                case 5:
                    previsao = true;
                    tipo = "Entrada";
                    adt = false;
                    break;
                case 6:
                    previsao = false;
                    tipo = "Entrada";
                    adt = true;
                    break;
                case 7:
                    tipo = "Entrada";
                    break;
                case 8:
                    break;
                default:
                    break;
            }
            // Each pass starts with an empty previous-balance list, and an optional sub-section
            // whose checkbox is off keeps it empty. Contract and order balances go through
            // ajustaSaldoAnt, which also supplies the flag in position 3 that the loops below read
            // and set.
            saldoAnt = new ArrayList<>();
            if (ckSaldoAnt.isSelected()) {
                try {
                    if (k == 0 || k == 4) {
                        saldoAnt = controleParcela.listarSaldoAnterior(tipo, dfDataIniFiltro.getDate(), previsao, adt);
                    } else if (k == 1 || k == 5) {
                        if (ckPrevisao.isSelected()) {
                            saldoAnt = controleParcela.listarSaldoAnterior(tipo, dfDataIniFiltro.getDate(), previsao, adt);
                        } else {
                            saldoAnt = new ArrayList<>();
                        }
                    } else if (k == 2 || k == 6) {
                        if (ckAdt.isSelected()) {
                            saldoAnt = controleParcela.listarSaldoAnterior(tipo, dfDataIniFiltro.getDate(), previsao, adt);
                        } else {
                            saldoAnt = new ArrayList<>();
                        }
                    } else if (k == 3 || k == 7) {
                        if (ckContratos.isSelected()) {
                            saldoAnt = controleParcelaContrato.listarSaldoAnterior(tipo, dfDataIniFiltro.getDate());
                            saldoAnt = ajustaSaldoAnt(saldoAnt, "Contrato");
                        } else {
                            saldoAnt = new ArrayList<>();
                        }
                    } else if (k == 8) {
                        if (ckOC.isSelected()) {
                            saldoAnt = controleParcelaOrdemCompra.listarSaldoAnterior(dfDataIniFiltro.getDate());
                            saldoAnt = ajustaSaldoAnt(saldoAnt, "OC");
                        } else {
                            saldoAnt = new ArrayList<>();
                        }
                    }
                } catch (Exception ex) {
                    Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // Fresh accumulators per pass, so each subtotal counts only its own sub-section.
            valores = carregaZero(colunas.length);
            totais = carregaZeroDouble(colunas.length);
            lancamentos = new ArrayList<>();
            try {
                if (k == 0 || k == 4) {
                    lista = controleParcela.listarLancamentos(tipo, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), agrupado, previsao, adt);
                } else if (k == 1 || k == 5) {
                    if (ckPrevisao.isSelected()) {
                        lista = controleParcela.listarLancamentos(tipo, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), agrupado, previsao, adt);
                    } else {
                        lista = new ArrayList<>();
                    }
                } else if (k == 2 || k == 6) {
                    if (ckAdt.isSelected()) {
                        lista = controleParcela.listarLancamentos(tipo, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), agrupado, previsao, adt);
                    } else {
                        lista = new ArrayList<>();
                    }
                } else if (k == 3 || k == 7) {
                    // Contract and order rows are first netted of what has been fulfilled and
                    // regrouped by ajustaValores.
                    if (ckContratos.isSelected()) {
                        lista = controleParcelaContrato.listarLancamentos(tipo, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), agrupado);
                        lista = ajustaValores(lista, "Contrato");
                    } else {
                        lista = new ArrayList<>();
                    }
                } else if (k == 8) {
                    if (ckOC.isSelected()) {
                        lista = controleParcelaOrdemCompra.listarLancamentos(dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), agrupado);
                        lista = ajustaValores(lista, "OC");
                    } else {
                        lista = new ArrayList<>();
                    }
                }
            } catch (Exception ex) {
                Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Rows arrive as [date, currency, amount in its own currency, amount in default
            // currency]. The loop emits a labelled line each time the currency changes, comparing
            // currencies by identity, so rows of one currency must be adjacent. Within a currency,
            // each row's amount is written into the column whose header equals its formatted date,
            // and its converted value is added to that column of totais.
            if (!lista.isEmpty()) {
                Moeda moedaOld = (Moeda) lista.get(0)[1];
                // j numbers the currency lines within the sub-section, starting at 1.
                j = 1;
                for (Object[] obj : lista) {
                    if (moedaOld == (Moeda) obj[1]) {
                        for (int i = 0; i < colunas.length; i++) {
                            if (ckDiario.isSelected()) {
                                if (colunas[i].equals(Util.dataFormatoPadrao((Date) obj[0]))) {
                                    valores[i] = Util.convertDoubleEmString_Valor((Double) obj[2]);
                                    totais[i] = totais[i] + calculaValorReal(obj[1], obj[2], obj[3]);
                                    break;
                                }
                            } else if (ckMensal.isSelected()) {
                                if (colunas[i].equals(Util.dataFormatoMesAno((Date) obj[0]))) {
                                    valores[i] = Util.convertDoubleEmString_Valor((Double) obj[2]);
                                    totais[i] = totais[i] + calculaValorReal(obj[1], obj[2], obj[3]);
                                    break;
                                }
                            } else if (ckAnual.isSelected()) {
                                if (colunas[i].equals(Util.dataFormatoAno((Date) obj[0]))) {
                                    valores[i] = Util.convertDoubleEmString_Valor((Double) obj[2]);
                                    totais[i] = totais[i] + calculaValorReal(obj[1], obj[2], obj[3]);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Currency changed: the line for the previous currency is labelled with
                        // the sub-section code and its number j, then receives that currency's
                        // previous balance.
                        switch (k) {
                            case 0:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.1." + j + " Contas a Receber em " + moedaOld.getNomeMoeda();
                                break;
                            case 1:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.2." + j + " Previsao de Entrada em " + moedaOld.getNomeMoeda();
                                break;
                            case 2:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.3." + j + " Saldos de Adt. em " + moedaOld.getNomeMoeda();
                                break;
                            case 3:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.4." + j + " Contratos a Receber em " + moedaOld.getNomeMoeda();
                                break;
                            case 4:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.1." + j + " Contas a Pagar em " + moedaOld.getNomeMoeda();
                                break;
                            case 5:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.2." + j + " Previsao de Saída em " + moedaOld.getNomeMoeda();
                                break;
                            case 6:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.3." + j + " Saldos de Adt. em " + moedaOld.getNomeMoeda();
                                break;
                            case 7:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.4." + j + " Contratos a Pagar em " + moedaOld.getNomeMoeda();
                                break;
                            case 8:
                                texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.5." + j + " Ordem de Compra em " + moedaOld.getNomeMoeda();
                                break;
                        }
                        valores[0] = texto;
                        //Carregar saldo Anterior
                        int linha = 0;
                        // Looks up the previous balance of the currency being closed, puts it in
                        // column 1, and marks it with 1 in position 3 so that it is not listed
                        // again as a separate line later.
                        for (Object[] saldo : saldoAnt) {
                            if (moedaOld.equals((Moeda) saldo[0])) {
                                valores[1] = Util.convertDoubleEmString_Valor((Double) saldo[1]);
                                totais[1] = totais[1] + calculaValorReal(saldo[0], saldo[1], saldo[2]);
                                saldo[3] = 1;
                                saldoAnt.set(linha, saldo);
                            }
                            linha++;
                        }
                        //Fim saldo anterior
                        lancamentos.add(valores);
                        valores = carregaZero(colunas.length);
                        // Starts the next currency line and bumps the line number.
                        moedaOld = (Moeda) obj[1];
                        j++;
                        //Primeira linha da proxima moeda
                        for (int i = 0; i < colunas.length; i++) {
                            if (ckDiario.isSelected()) {
                                if (colunas[i].equals(Util.dataFormatoPadrao((Date) obj[0]))) {
                                    valores[i] = Util.convertDoubleEmString_Valor((Double) obj[2]);
                                    totais[i] = totais[i] + calculaValorReal(obj[1], obj[2], obj[3]);
                                    break;
                                }
                            } else if (ckMensal.isSelected()) {
                                if (colunas[i].equals(Util.dataFormatoMesAno((Date) obj[0]))) {
                                    valores[i] = Util.convertDoubleEmString_Valor((Double) obj[2]);
                                    totais[i] = totais[i] + calculaValorReal(obj[1], obj[2], obj[3]);
                                    break;
                                }
                            } else if (ckAnual.isSelected()) {
                                if (colunas[i].equals(Util.dataFormatoAno((Date) obj[0]))) {
                                    valores[i] = Util.convertDoubleEmString_Valor((Double) obj[2]);
                                    totais[i] = totais[i] + calculaValorReal(obj[1], obj[2], obj[3]);
                                    break;
                                }
                            }
                        }
                    }
                }
                // After the loop, the last currency line is still open and is labelled and given
                // its previous balance in the same way.
                switch (k) {
                    case 0:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.1." + j + " Contas a Receber em " + moedaOld.getNomeMoeda();
                        break;
                    case 1:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.2." + j + " Previsao de Entrada em " + moedaOld.getNomeMoeda();
                        break;
                    case 2:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.3." + j + " Saldos de Adt. em " + moedaOld.getNomeMoeda();
                        break;
                    case 3:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.4." + j + " Contratos a Receber em " + moedaOld.getNomeMoeda();
                        break;
                    case 4:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.1." + j + " Contas a Pagar em " + moedaOld.getNomeMoeda();
                        break;
                    case 5:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.2." + j + " Previsao de Saída em " + moedaOld.getNomeMoeda();
                        break;
                    case 6:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.3." + j + " Saldos de Adt. em " + moedaOld.getNomeMoeda();
                        break;
                    case 7:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.4." + j + " Contratos a Pagar em " + moedaOld.getNomeMoeda();
                        break;
                    case 8:
                        texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.5." + j + " Ordem de Compra em " + moedaOld.getNomeMoeda();
                        break;
                }
                valores[0] = texto;
                //Carregar saldo Anterior
                int linha = 0;
                for (Object[] saldo : saldoAnt) {
                    if (moedaOld.equals((Moeda) saldo[0])) {
                        valores[1] = Util.convertDoubleEmString_Valor((Double) saldo[1]);
                        totais[1] = totais[1] + calculaValorReal(saldo[0], saldo[1], saldo[2]);
                        saldo[3] = 1;
                        saldoAnt.set(linha, saldo);
                    }
                    linha++;
                }
                //Fim saldo anterior
                lancamentos.add(valores);
            }
            // Previous balances whose currency had no postings in the period still get a line of
            // their own, numbered after the posting lines. For example, postings in two currencies
            // give .1 and .2, and a third currency with only a balance becomes .3. When the
            // sub-section had no postings, j restarts at 0 so the first such line is .1.
            int linha = 0;
            if (lista.isEmpty()) {
                j = 0;
            }
            for (Object[] saldo : saldoAnt) {
                if ((int) saldo[3] != 1) {
                    j++;
                    valores = carregaZero(colunas.length);
                    switch (k) {
                        case 0:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.1." + j + " Contas a Receber em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 1:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.2." + j + " Previsao de entrada em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 2:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.3." + j + " Saldos de Adt. em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 3:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a01.4." + j + " Contratos a Receber em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 4:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.1." + j + " Contas a Pagar em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 5:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.2." + j + " Previsao de saída em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 6:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.3." + j + " Saldos de Adt. em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 7:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.4." + j + " Contratos a Pagar em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                        case 8:
                            texto = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a02.5." + j + " Ordem de Compra em " + ((Moeda) saldo[0]).getNomeMoeda();
                            break;
                    }
                    valores[0] = texto;
                    valores[1] = Util.convertDoubleEmString_Valor((Double) saldo[1]);
                    totais[1] = totais[1] + calculaValorReal(saldo[0], saldo[1], saldo[2]);
                    lancamentos.add(valores);
                    saldo[3] = 1;
                    saldoAnt.set(linha, saldo);
                }
                linha++;
            }
            // Subtotal label for the sub-section; its amounts are in the default currency.
            switch (k) {
                case 0:
                    texto = "\u00a0\u00a0\u00a01.1 Contas a Receber Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 1:
                    texto = "\u00a0\u00a0\u00a01.2 Previsão de Entrada Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 2:
                    texto = "\u00a0\u00a0\u00a01.3 Saldos de Adt. Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 3:
                    texto = "\u00a0\u00a0\u00a01.4 Contratos a Receber Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 4:
                    texto = "\u00a0\u00a0\u00a02.1 Contas a Pagar Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 5:
                    texto = "\u00a0\u00a0\u00a02.2 Previsão de Saída Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 6:
                    texto = "\u00a0\u00a0\u00a02.3 Saldos de Adt. Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 7:
                    texto = "\u00a0\u00a0\u00a02.4 Contratos a Pagar Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
                case 8:
                    texto = "\u00a0\u00a0\u00a02.5 Ordem de Compra Total (" + moedaPadrao.getNomeMoeda() + ")";
                    break;
            }
            valores = carregaZero(colunas.length);
            valores[0] = texto;
            // The subtotal row shows totais. Passes 0 to 3 add them to totalEntrada and
            // totalAtual, while passes 4 to 8 add them to totalSaida and subtract them from
            // totalAtual. Index 0 is skipped because it holds the label.
            for (int i = 1; i < totais.length; i++) {
                valores[i] = Util.convertDoubleEmString_Valor(totais[i]);
                if (k == 0 || k == 1 || k == 2 || k == 3) {
                    totalAtual[i] = totalAtual[i] + totais[i];
                    totalEntrada[i] = totalEntrada[i] + totais[i];
                } else {
                    totalAtual[i] = totalAtual[i] - totais[i];
                    totalSaida[i] = totalSaida[i] + totais[i];
                }
            }
            // The subtotal row precedes its currency lines. Optional sub-sections are shown only
            // when their checkbox is on, while passes 0 and 4 are always shown.
            if (k == 1 || k == 5) {
                if (ckPrevisao.isSelected()) {
                    lancamentosPai.add(valores);
                    lancamentosPai.addAll(lancamentos);
                }
            } else if (k == 2 || k == 6) {
                if (ckAdt.isSelected()) {
                    lancamentosPai.add(valores);
                    lancamentosPai.addAll(lancamentos);
                }
            } else if (k == 3 || k == 7) {
                if (ckContratos.isSelected()) {
                    lancamentosPai.add(valores);
                    lancamentosPai.addAll(lancamentos);
                }
            } else if (k == 8) {
                if (ckOC.isSelected()) {
                    lancamentosPai.add(valores);
                    lancamentosPai.addAll(lancamentos);
                }
            } else {
                lancamentosPai.add(valores);
                lancamentosPai.addAll(lancamentos);
            }

            // After pass 3, the "1 ENTRADAS (REAL)" header with the summed section totals goes
            // into dados, followed by its sub-sections. lancamentosPai is then cleared so that
            // section 2 collects only its own rows.
            if (k == 3) {
                valores = carregaZero(colunas.length);
                valores[0] = "<html><b>1 ENTRADAS (REAL)</b></html>";
                for (int i = 1; i < totalEntrada.length; i++) {
                    valores[i] = "<html><b>" + Util.convertDoubleEmString_Valor(totalEntrada[i]) + "</b></html>";
                }
                dados.add(valores);
                dados.addAll(lancamentosPai);
                lancamentosPai = new ArrayList<>();
            }
            // After the last pass, the same is done for "2 SAÍDAS (REAL)".
            if (k == 8) {
                valores = carregaZero(colunas.length);
                valores[0] = "<html><b>2 SAÍDAS (REAL)</b></html>";
                for (int i = 1; i < totalSaida.length; i++) {
                    valores[i] = "<html><b>" + Util.convertDoubleEmString_Valor(totalSaida[i]) + "</b></html>";
                }
                dados.add(valores);
                dados.addAll(lancamentosPai);
            }

        }
        // Fills the Total column of every row with the sum of its cells from index 1 on, parsed
        // with the HTML-aware parser. The Total cell itself is still a zero placeholder when read.
        // Example: cells "10,00" and "5,00" give a total of 15,00.
        Double totalLinha = 0d;
        Double TotalCol = 0d;
        j = 0;
        for (Object[] linha : dados) {
            for (int i = 1; i < colunas.length; i++) {
                totalLinha = totalLinha + Util.convertStringEmDouble_ValorHTML((String) linha[i]);
            }
            linha[colunas.length - 1] = "<html><b>" + Util.convertDoubleEmString_Valor(totalLinha) + "</b></html>";
            dados.set(j, linha);
            // TotalCol takes only the three block headers into account: bank balance plus entries
            // minus exits. For example, 1.000 + 400 − 300 gives 1.100. Sub-section and account
            // rows are skipped because their amounts are already included in these headers.
            if (linha[0].equals("<html><b>0 SALDO BANCOS EM " + Util.dataFormatoPadrao(dfDataFinFiltro.getDate()) + "</b></html>") || linha[0].equals("<html><b>1 ENTRADAS (REAL)</b></html>")) {
                TotalCol = TotalCol + totalLinha;
            }
            if (linha[0].equals("<html><b>2 SAÍDAS (REAL)</b></html>")) {
                TotalCol = TotalCol - totalLinha;
            }
            totalLinha = 0d;
            j++;
        }
        // The overall total becomes the Total cell of the Saldo Atual row.
        totalAtual[colunas.length - 1] = TotalCol;
        // Separator row with "-----" in every cell, including the Total column.
        valores = carregaBranco(colunas.length);
        valores[0] = "<html><b>3 RESULTADO (REAL)</b></html>";
        dados.add(valores);
        valores = carregaZero(colunas.length);
        // Saldo Atual per column: bank balance (first period only) plus entries minus exits, in
        // the default currency, formatted by the bold accounting formatter.
        valores[0] = "<html><b>\u00a0\u00a0\u00a03.1 Saldo Atual</b></html>";
        for (int i = 1; i < totalAtual.length; i++) {
            valores[i] = Util.convertDoubleEmString_ValorContabilNegrito(totalAtual[i]);
        }
        dados.add(valores);
        // Saldo Acumulado is the running sum of Saldo Atual across the columns. For example, 100,
        // −30 and 50 become 100, 70 and 120. When the previous-balance column is shown, it is
        // index 1 and forms the first step of the sum.
        Double saldoDiaAnt = 0d;
        valores = carregaZero(colunas.length);
        valores[0] = "<html><b>\u00a0\u00a0\u00a03.2 Saldo Acumulado</b></html>";
        for (int i = 1; i < totalAtual.length - 1; i++) {
            valores[i] = Util.convertDoubleEmString_ValorContabilNegrito(totalAtual[i] + saldoDiaAnt);
            saldoDiaAnt = totalAtual[i] + saldoDiaAnt;
        }
        // The accumulated row has no meaningful total, so its Total cell is left empty.
        valores[totalAtual.length - 1] = "";
        dados.add(valores);
        tbFluxoCaixa.setModel(new TableModelFluxo(dados, colunas));
        // The first search creates the fixed first column with a width of 250; later searches only
        // re-adjust it against the new model.
        if (!fixarColuna) {
            fct = new FixedColumnTable(1, jScrollPane1, 250);
            fixarColuna = true;
        } else {
            fct.ajustaFixedColumn(1, jScrollPane1);
        }

        // Every scrolling column gets a preferred width of 100, and headers are right-aligned to
        // match the amounts.
        for (int i = 0; i < tbFluxoCaixa.getColumnCount(); i++) {
            tbFluxoCaixa.getColumnModel().getColumn(i).setPreferredWidth(100);
        }
        ((DefaultTableCellRenderer) tbFluxoCaixa.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(JLabel.RIGHT);
        //Final da implementação 
        List<Integer> linhas = new ArrayList<>();
        // Collects the indexes of all rows before "3 RESULTADO" and hands them to the table
        // painter for both the scrolling and the fixed table. The last flag differs between the
        // two calls.
        for (int i = 0; i < tbFluxoCaixa.getRowCount(); i++) {
            if (!fct.getFixedTable().getValueAt(i, 0).toString().contains("<html><b>3 RESUL")) {
                linhas.add(i);
            } else {
                break;
            }
        }
        Util.pintarTabelaFluxo(tbFluxoCaixa, linhas, fct.getFixedTable(), true);
        Util.pintarTabelaFluxo(fct.getFixedTable(), linhas, fct.getFixedTable(), false);
        Util.encerraProcesso();
    }

    public void ativarTabela() {
        // Called on every activation to restore the maximise and close controls of the frame.
        setMaximizable(true);
        setClosable(true);
    }

    //método não muito refatorado para chamada do relatório detalhado
    public void detalhamentoFluxo(String coluna, String linha, String tipoEntSai, Boolean previsao, String moeda, String adt, String origem) {

        // Rebuilds the period of the clicked column from agrupamento and lists pending instalments
        // of the given origin ("Documento", "Contrato" or "OC") for that period. It then
        // optionally converts them, nets contract and order values of what has already been
        // fulfilled, and prints the matching detail report. A null moeda lists all currencies. Any
        // failure is logged and shown in a dialog, and the finally block always ends the busy
        // state.
        try {
            Util.iniciaProcesso(this);
            ControleRelatorios cr = new ControleRelatorios();
            List<ParcelaDocumento> parcelas = new ArrayList<>();
            List<ParcelaContrato> parcelasContrato = new ArrayList<>();
            List<ParcelaOrdemCompra> parcelasOC = new ArrayList<>();
            String coluna2 = "";
            // A daily column maps to a single day, used as both start and end of the range.
            if ("Dia".equals(agrupamento)) {
                Date d = Util.converteStringEmDate(coluna);
                if (origem.equals("Documento")) {
                    parcelas = controleParcela.listar(tipoEntSai, "", d, d, "", "Pendente", null, previsao, moeda, null, null, adt, null, null);
                } else if (origem.equals("Contrato")) {
                    parcelasContrato = controleParcelaContrato.listar(tipoEntSai, d, d, "Pendente", moeda);
                } else if (origem.equals("OC")) {
                    parcelasOC = controleParcelaOrdemCompra.listar(d, d, "Pendente", moeda);
                }
                coluna2 = Util.dataFormatoPadrao(d);
            } else if ("Mes".equals(agrupamento)) {
                // A monthly column's start is replaced by the filter start when it falls in the
                // filter's first month. Its end becomes the filter end in the filter's last month,
                // otherwise the last day of the month.
                Date dI = Util.converteStringEmDateMes(coluna);
                if (dfDataIniFiltro.getDate().getMonth() == dI.getMonth() && dfDataIniFiltro.getDate().getYear() == dI.getYear()) {
                    dI = dfDataIniFiltro.getDate();
                }
                Date dF = Util.converteStringEmDateMes(coluna);
                if (dfDataFinFiltro.getDate().getMonth() == dF.getMonth() && dfDataFinFiltro.getDate().getYear() == dI.getYear()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    Calendar cal = GregorianCalendar.getInstance();
                    cal.setTime(dF);
                    // getActualMaximum returns 28, 29, 30 or 31 for the month of dF, so a March
                    // column ends on the 31st and a February one on the 28th or 29th.
                    int dia = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dF.setDate(dia);
                }
                if (origem.equals("Documento")) {
                    parcelas = controleParcela.listar(tipoEntSai, "", dI, dF, "", "Pendente", null, previsao, moeda, null, null, adt, null, null);
                } else if (origem.equals("Contrato")) {
                    parcelasContrato = controleParcelaContrato.listar(tipoEntSai, dI, dF, "Pendente", moeda);
                } else if (origem.equals("OC")) {
                    parcelasOC = controleParcelaOrdemCompra.listar(dI, dF, "Pendente", moeda);
                }
                // The report heading shows the column header followed by the range actually
                // queried.
                coluna2 = coluna + " (" + Util.dataFormatoPadrao(dI) + "-" + Util.dataFormatoPadrao(dF) + ")";
            } else if ("Ano".equals(agrupamento)) {
                // A yearly column's start is clipped to the filter start in the filter's first
                // year. Its end is the filter end in the filter's last year, otherwise 31
                // December, reached by setting month 11 (December, zero-based) and then its last
                // day.
                Date dI = Util.converteStringEmDateAno(coluna);
                if (dfDataIniFiltro.getDate().getYear() == dI.getYear()) {
                    dI = dfDataIniFiltro.getDate();
                }
                Date dF = Util.converteStringEmDateAno(coluna);
                if (dfDataFinFiltro.getDate().getYear() == dF.getYear()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    dF.setMonth(11);
                    Calendar cal = GregorianCalendar.getInstance();
                    cal.setTime(dF);
                    int dia = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dF.setDate(dia);
                }
                if (origem.equals("Documento")) {
                    parcelas = controleParcela.listar(tipoEntSai, "", dI, dF, "", "Pendente", null, previsao, moeda, null, null, adt, null, null);
                } else if (origem.equals("Contrato")) {
                    parcelasContrato = controleParcelaContrato.listar(tipoEntSai, dI, dF, "Pendente", moeda);
                } else if (origem.equals("OC")) {
                    parcelasOC = controleParcelaOrdemCompra.listar(dI, dF, "Pendente", moeda);
                }
                coluna2 = coluna + " (" + Util.dataFormatoPadrao(dI) + "-" + Util.dataFormatoPadrao(dF) + ")";
            }
            // Report parameters: the column with its range, and the clicked row label.
            Map parametros = new HashMap();
            parametros.put("Coluna", coluna2);
            parametros.put("Linha", linha);
            if (origem.equals("Documento")) {
                // With conversion on, each instalment not in the default currency gets the rate
                // for the conversion date and a default-currency value of amount × rate. For
                // example, 200 at a rate of 5 becomes 1000. This keeps the report consistent with
                // the converted grid totals.
                if (converteMoeda) {
                    for (ParcelaDocumento p : parcelas) {
                        if (!p.getMoedaAltParcela().equals(moedaPadrao)) {
                            Double cotacao = controleCotacaoMoeda.buscaCotacao(p.getMoedaAltParcela(), dfDataConversao.getDate());
                            p.setCotMoedaAlt(cotacao);
                            p.setValorPrincParcela(p.getValorAltParcela() * cotacao);
                        }
                    }
                }
                cr.imprimirRelatorio(parcelas, "FluxoCaixaDetalhamento", parametros);
            } else if (origem.equals("Contrato")) {
                if (converteMoeda) {
                    for (ParcelaContrato p : parcelasContrato) {
                        if (!p.getMoedaAltParcela().equals(moedaPadrao)) {
                            Double cotacao = controleCotacaoMoeda.buscaCotacao(p.getMoedaAltParcela(), dfDataConversao.getDate());
                            p.setCotMoedaAlt(cotacao);
                            p.setValorPrincParcela(p.getValorAltParcela() * cotacao);
                        }
                        // Fulfilled fraction of the contract: the value of distinct documents
                        // issued against its romaneios, divided by price × quantity. Example:
                        // price 10 and quantity 100 give 1000, and documents worth 250 give
                        // (250×100/1000)/100 = 0.25, so a 400 instalment shows 300. The same
                        // fraction is removed from value, amount and balance.
                        Double atendido = ((retornaValorAtendido(p.getContrato().getCodContrato()) * 100) / (p.getContrato().getPrecoContrato() * p.getContrato().getQtdContrato())) / 100;
                        p.setValorPrincParcela((double) p.getValorPrincParcela() - (atendido * p.getValorPrincParcela()));
                        p.setValorAltParcela((double) p.getValorAltParcela() - (atendido * p.getValorAltParcela()));
                        p.setSaldoAltParcela((double) p.getSaldoAltParcela() - (atendido * p.getSaldoAltParcela()));
                    }
                } else {
                    for (ParcelaContrato p : parcelasContrato) {
                        Double atendido = ((retornaValorAtendido(p.getContrato().getCodContrato()) * 100) / (p.getContrato().getPrecoContrato() * p.getContrato().getQtdContrato())) / 100;
                        p.setValorPrincParcela((double) p.getValorPrincParcela() - (atendido * p.getValorPrincParcela()));
                        p.setValorAltParcela((double) p.getValorAltParcela() - (atendido * p.getValorAltParcela()));
                        p.setSaldoAltParcela((double) p.getSaldoAltParcela() - (atendido * p.getSaldoAltParcela()));
                    }
                }
                // Only contract instalments whose amount is still above zero are printed, which
                // drops fully fulfilled ones.
                List<ParcelaContrato> parcelasContratoImp = new ArrayList<>();
                for (ParcelaContrato p : parcelasContrato) {
                    if (p.getValorAltParcela() > 0) {
                        parcelasContratoImp.add(p);
                    }
                }
                cr.imprimirRelatorio(parcelasContratoImp, "FluxoCaixaDetalhamentoContrato", parametros);
            } else if (origem.equals("OC")) {
                if (converteMoeda) {
                    for (ParcelaOrdemCompra p : parcelasOC) {
                        if (!p.getMoedaAltParcela().equals(moedaPadrao)) {
                            Double cotacao = controleCotacaoMoeda.buscaCotacao(p.getMoedaAltParcela(), dfDataConversao.getDate());
                            p.setCotMoedaAlt(cotacao);
                            p.setValorPrincParcela(p.getValorAltParcela() * cotacao);
                        }
                        // Orders split across instalments use the fraction from buscaAtendimento.
                        // Others subtract the absolute fulfilled amount from retornaTotal and
                        // rescale the value by the value/amount ratio. Example: value 1000, amount
                        // 200, balance 200 and fulfilled 50 give a value of 1000/200×150 = 750,
                        // with amount and balance 150.
                        if (p.getOrdemCompra().getRatearParcelas()) {
                            Double atendido = controleParcelaOrdemCompra.buscaAtendimento(p.getCodParcela());
                            p.setValorPrincParcela((double) p.getValorPrincParcela() - (atendido * p.getValorPrincParcela()));
                            p.setValorAltParcela((double) p.getValorAltParcela() - (atendido * p.getValorAltParcela()));
                            p.setSaldoAltParcela((double) p.getSaldoAltParcela() - (atendido * p.getSaldoAltParcela()));
                        } else {
                            Double vlrAtendido = controleParcela.retornaTotal(p);
                            p.setValorPrincParcela((double) p.getValorPrincParcela() / p.getValorAltParcela() * (p.getSaldoAltParcela() - vlrAtendido));
                            p.setValorAltParcela((double) p.getValorAltParcela() - vlrAtendido);
                            p.setSaldoAltParcela((double) p.getSaldoAltParcela() - vlrAtendido);
                        }
                    }
                } else {
                    for (ParcelaOrdemCompra p : parcelasOC) {
                        if (p.getOrdemCompra().getRatearParcelas()) {
                            Double atendido = controleParcelaOrdemCompra.buscaAtendimento(p.getCodParcela());
                            p.setValorPrincParcela((double) p.getValorPrincParcela() - (atendido * p.getValorPrincParcela()));
                            p.setValorAltParcela((double) p.getValorAltParcela() - (atendido * p.getValorAltParcela()));
                            p.setSaldoAltParcela((double) p.getSaldoAltParcela() - (atendido * p.getSaldoAltParcela()));
                        } else {
                            Double vlrAtendido = controleParcela.retornaTotal(p);
                            p.setValorPrincParcela((double) p.getValorPrincParcela() / p.getValorAltParcela() * (p.getSaldoAltParcela() - vlrAtendido));
                            p.setValorAltParcela((double) p.getValorAltParcela() - vlrAtendido);
                            p.setSaldoAltParcela((double) p.getSaldoAltParcela() - vlrAtendido);
                        }
                    }
                }
                // Unlike contracts, every order instalment is printed, whatever its remaining
                // amount.
                cr.imprimirRelatorio(parcelasOC, "FluxoCaixaDetalhamentoOC", parametros);
            }
        } catch (Exception e) {
            Logger.getLogger(IF_FluxoCaixa.class.getName()).log(Level.SEVERE, null, e);
            JOptionPane.showMessageDialog(rootPane, "Erro ao gerar o detalhamento");
        } finally {
            Util.encerraProcesso();
        }
    }

    public static void main(String args[]) {
        // Standalone launcher: loads user 1 as the session user and installs the application look
        // and feel only if a look and feel named "Windows" is installed. It then opens the frame
        // on the event dispatch thread.
        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                IF_FluxoCaixa ife = new IF_FluxoCaixa();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    /**
     * Builds the header list: "Descrição", then "Saldo Anterior" when that balance is shown, then
     * one header per day, month or year between the filter dates, then "Total". Daily headers from
     * the 1st to the 3rd of a month with balances give six entries. The period headers use the
     * same formatters carregarTabela uses to place rows, so the two must stay in step.
     */
    private String[] gerarColunas() {
        List<String> lista = new ArrayList<>();
        lista.add("Descrição");
        if (ckSaldoAnt.isSelected()) {
            lista.add("Saldo Anterior");
        }
        if (ckDiario.isSelected()) {
            Date i = dfDataIniFiltro.getDate();
            // Includes the end date. The loop advances the Date obtained from the field one day at
            // a time.
            while (i.before(dfDataFinFiltro.getDate()) || i.equals(dfDataFinFiltro.getDate())) {
                lista.add(Util.dataFormatoPadrao(i));
                i.setDate(i.getDate() + 1);
            }
        }
        if (ckMensal.isSelected()) {
            Date dataini = dfDataIniFiltro.getDate();
            // Moving the start to the first of the month lets the test include the end month even
            // when the end day is earlier than the start day. Example: start on the 20th of
            // January and end on the 10th of March gives January, February and March. Without this
            // step, the 20th of March would fail the test and March would be dropped.
            dataini.setDate(1);
            Date i = dataini;
            while (i.before(dfDataFinFiltro.getDate()) || i.equals(dfDataFinFiltro.getDate())) {
                lista.add(Util.dataFormatoMesAno(i));
                i.setMonth(i.getMonth() + 1);
            }
        }
        if (ckAnual.isSelected()) {
            Date i = dfDataIniFiltro.getDate();
            // Compares years only, so both boundary years always produce a header.
            while (i.getYear() <= dfDataFinFiltro.getDate().getYear()) {
                lista.add(Util.dataFormatoAno(i));
                i.setYear(i.getYear() + 1);
            }
        }
        lista.add("Total");
        String[] colunas = new String[lista.size()];
        int f = 0;
        for (String lista1 : lista) {
            colunas[f] = lista1;
            f++;
        }
        return colunas;
    }

    /**
     * Cells start as the zero text, so every cell holds a string for display, export and the
     * row-total parse.
     */
    private String[] carregaZero(int tamanho) {
        String[] valores = new String[tamanho];
        for (int i = 0; i < tamanho; i++) {
            valores[i] = "0,00";
        }
        return valores;
    }

    /**
     * Bold variant used for the bank header row, whose cells are later read by the HTML-aware
     * parser.
     */
    private String[] carregaZeroNegrito(int tamanho) {
        String[] valores = new String[tamanho];
        for (int i = 0; i < tamanho; i++) {
            valores[i] = "<html><b>0,00</b></html>";
        }
        return valores;
    }

    /**
     * Placeholder text for the "3 RESULTADO" separator row.
     */
    private String[] carregaBranco(int tamanho) {
        String[] valores = new String[tamanho];
        for (int i = 0; i < tamanho; i++) {
            valores[i] = "-----";
        }
        return valores;
    }

    /**
     * Accumulators start at 0 rather than null so they can be added to directly.
     */
    private Double[] carregaZeroDouble(int tamanho) {
        Double[] valores = new Double[tamanho];
        for (int i = 0; i < tamanho; i++) {
            valores[i] = 0d;
        }
        return valores;
    }

    /**
     * Converts one amount to the default currency. A foreign amount is recalculated at the
     * conversion date when "Selecionar Data" is chosen; otherwise the stored default-currency
     * value, taken at the posting rate, is returned. Arguments are the raw row objects: currency,
     * own-currency amount, then default-currency amount.
     */
    private Double calculaValorReal(Object moeda, Object valorAlt, Object valorPrinc) {
        Double valor;
        if (!((Moeda) moeda).equals(moedaPadrao) && cbConverterMoeda.getSelectedIndex() != 0) {
            valor = controleCotacaoMoeda.calcValorReal((Moeda) moeda, (Double) valorAlt, dfDataConversao.getDate());
        } else {
            valor = (Double) valorPrinc;
        }
        return valor;
    }

    /**
     * Collapses contract or order rows into one row per run of equal date and currency, net of
     * what has been fulfilled, shaped [date, currency, amount, default value] as carregarTabela
     * expects. Input rows carry the contract total or split fraction in position 4, the contract
     * code or the OrdemCompra in 5, and the instalment code in 6. Groups whose net amount is not
     * above zero are dropped.
     */
    private List<Object[]> ajustaValores(List<Object[]> lista, String tipo) {
        List<Object[]> retorno = new ArrayList<>();
        Double valor = 0d;
        Double valorReal = 0d;
        Double percAtendida = 0d;
        Double vlrAtendido = 0d;
        Object colunas[] = new Object[4];
        if (!lista.isEmpty()) {
            Date dataOld = (Date) lista.get(0)[0];
            Moeda moedaOld = (Moeda) lista.get(0)[1];
            for (Object[] obj : lista) {
                if (dataOld.equals(obj[0]) && moedaOld.equals(obj[1])) { // mesma moeda e data
                    if (tipo.equals("Contrato")) {
                        // Contract fraction = fulfilled value / contract total. For example, 250
                        // of 1000 gives 0.25, so an amount of 400 contributes 300.
                        percAtendida = (((retornaValorAtendido((Long) obj[5]) * 100) / (Double) obj[4])) / 100;
                    } else if (((OrdemCompra) obj[5]).getRatearParcelas()) {
                        percAtendida = (Double) obj[4];
                    } else {
                        // Orders not split subtract the fulfilled amount directly and rescale the
                        // default value in proportion. percAtendida is set to 1 so the fraction
                        // step below adds nothing more for this row.
                        ParcelaOrdemCompra pOC = new ParcelaOrdemCompra();
                        pOC.setCodParcela((Long) obj[6]);
                        vlrAtendido = controleParcela.retornaTotal(pOC);
                        valor = valor + (((Double) obj[2]) - vlrAtendido);
                        valorReal = (valorReal + ((Double) obj[3] / ((Double) obj[2]) * ((Double) obj[2] - vlrAtendido)));
                        percAtendida = 1d;
                    }
                    // A fraction of 1 or more means fully fulfilled, and the row then adds
                    // nothing.
                    if (percAtendida < 1) {
                        valor = valor + ((Double) obj[2] - ((Double) obj[2] * percAtendida));
                        valorReal = (valorReal + ((Double) obj[3] - ((Double) obj[3] * percAtendida)));
                    }
                } else {//Mudou moeda ou data
                    // Closes the previous group. A new array is created afterwards because the
                    // closed one is now held by retorno.
                    if (valor > 0) {
                        colunas[0] = dataOld;
                        colunas[1] = moedaOld;
                        colunas[2] = valor;
                        colunas[3] = valorReal;
                        retorno.add(colunas);
                    }
                    colunas = new Object[4];
                    dataOld = (Date) obj[0];
                    moedaOld = (Moeda) obj[1];
                    valor = 0d;
                    valorReal = 0d;
                    // The row that opened the new group is netted the same way as in the branch
                    // above.
                    if (tipo.equals("Contrato")) {
                        percAtendida = (((retornaValorAtendido((Long) obj[5]) * 100) / (Double) obj[4])) / 100;
                    } else if (((OrdemCompra) obj[5]).getRatearParcelas()) {
                        percAtendida = (Double) obj[4];
                    } else {
                        ParcelaOrdemCompra pOC = new ParcelaOrdemCompra();
                        pOC.setCodParcela((Long) obj[6]);
                        vlrAtendido = controleParcela.retornaTotal(pOC);
                        valor = valor + (((Double) obj[2]) - vlrAtendido);
                        valorReal = (valorReal + ((Double) obj[3] / ((Double) obj[2]) * ((Double) obj[2] - vlrAtendido)));
                        percAtendida = 1d;
                    }
                    if (percAtendida < 1) {
                        valor = ((Double) obj[2] - ((Double) obj[2] * percAtendida));
                        valorReal = ((Double) obj[3] - ((Double) obj[3] * percAtendida));
                    }
                }
            }
            // The final group is still open after the loop and is closed here under the same
            // positive-amount rule.
            if (valor > 0) {
                colunas[0] = dataOld;
                colunas[1] = moedaOld;
                colunas[2] = valor;
                colunas[3] = valorReal;
                retorno.add(colunas);
            }
        }
        return retorno;
    }

    /**
     * Applies the same netting as ajustaValores to previous balances, grouped by runs of equal
     * currency only. Input rows are [currency, amount, default value, …, contract total or
     * fraction, contract code or order, instalment code]. Output rows are [currency, amount,
     * default value, 0], where the trailing 0 is the "not yet shown" flag that carregarTabela sets
     * to 1. Unlike ajustaValores, groups are kept even when their net amount is zero.
     */
    private List<Object[]> ajustaSaldoAnt(List<Object[]> lista, String tipo) {
        List<Object[]> retorno = new ArrayList<>();
        Double valor = 0d;
        Double valorReal = 0d;
        Double percAtendida = 0d;
        Double vlrAtendido = 0d;
        Object colunas[] = new Object[4];
        if (!lista.isEmpty()) {
            Moeda moedaOld = (Moeda) lista.get(0)[0];
            for (Object[] obj : lista) {
                if (moedaOld.equals(obj[0])) {
                    if (tipo.equals("Contrato")) {
                        percAtendida = (((retornaValorAtendido((Long) obj[5]) * 100) / (Double) obj[4])) / 100;
                    } else if (((OrdemCompra) obj[5]).getRatearParcelas()) {
                        percAtendida = (Double) obj[4];
                    } else {
                        ParcelaOrdemCompra pOC = new ParcelaOrdemCompra();
                        pOC.setCodParcela((Long) obj[6]);
                        vlrAtendido = controleParcela.retornaTotal(pOC);
                        valor = valor + (((Double) obj[1]) - vlrAtendido);
                        valorReal = (valorReal + ((Double) obj[2] / ((Double) obj[1]) * ((Double) obj[1] - vlrAtendido)));
                        percAtendida = 1d;
                    }
                    if (percAtendida < 1) {
                        valor = valor + ((Double) obj[1] - ((Double) obj[1] * percAtendida));
                        valorReal = (valorReal + ((Double) obj[2] - ((Double) obj[2] * percAtendida)));
                    }
                } else {//Mudou moeda 
                    // The closed group gets flag 0 before a fresh array is started for the next
                    // currency.
                    colunas[0] = moedaOld;
                    colunas[1] = valor;
                    colunas[2] = valorReal;
                    colunas[3] = 0;
                    retorno.add(colunas);
                    colunas = new Object[4];
                    moedaOld = (Moeda) obj[0];
                    valor = 0d;
                    valorReal = 0d;
                    if (tipo.equals("Contrato")) {
                        percAtendida = (((retornaValorAtendido((Long) obj[5]) * 100) / (Double) obj[4])) / 100;
                    } else if (((OrdemCompra) obj[5]).getRatearParcelas()) {
                        percAtendida = (Double) obj[4];
                    } else {
                        ParcelaOrdemCompra pOC = new ParcelaOrdemCompra();
                        pOC.setCodParcela((Long) obj[6]);
                        vlrAtendido = controleParcela.retornaTotal(pOC);
                        valor = valor + (((Double) obj[1]) - vlrAtendido);
                        valorReal = (valorReal + ((Double) obj[2] / ((Double) obj[1]) * ((Double) obj[1] - vlrAtendido)));
                        percAtendida = 1d;
                    }
                    if (percAtendida < 1) {
                        valor = ((Double) obj[1] - ((Double) obj[1] * percAtendida));
                        valorReal = ((Double) obj[2] - ((Double) obj[2] * percAtendida));
                    }
                }
            }
            // The last currency group is always added, even with a zero amount.
            colunas[0] = moedaOld;
            colunas[1] = valor;
            colunas[2] = valorReal;
            colunas[3] = 0;
            retorno.add(colunas);
        }
        return retorno;
    }

    /**
     * Fulfilled value of a contract: loads the contract, walks every romaneio and its documents,
     * and sums the own-currency amounts of all parcels of each distinct document. A document
     * linked to two romaneios is counted once, so parcels of 100 and 150 add 250, not 500.
     */
    private Double retornaValorAtendido(Long codContrato) {
        ManterContrato controleContrato = new ManterContrato();
        Contrato c = controleContrato.selecionar(codContrato);
        List<Documento> documentos = new ArrayList<>();
        Double total = 0d;
        for (Romaneio ro : c.getRomaneios()) {
            for (Documento doc : ro.getDocumentos()) {
                if (!verificaDocumento(documentos, doc)) {
                    documentos.add(doc);
                    for (ParcelaDocumento pDoc : doc.getParcelas()) {
                        total = total + pDoc.getValorAltParcela();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Linear, equals-based lookup used to skip documents already counted. Calling it once per
     * document makes the total cost grow with the square of the document count.
     */
    private boolean verificaDocumento(List<Documento> documentos, Documento doc) {
        boolean existe = false;
        for (Documento documento : documentos) {
            if (documento.equals(doc)) {
                existe = true;
            }
        }
        return existe;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgAgrupado;
    private javax.swing.ButtonGroup bgTipo;
    private javax.swing.JButton btImprimir;
    private javax.swing.JButton btImprimir1;
    private javax.swing.JButton btPesquisar;
    /**
     * Conversion mode selector; its selected index, not its text, is what the search, conversion
     * and drill-down code test.
     */
    private niceswing.JComboBox.JComboBox cbConverterMoeda;
    private javax.swing.JCheckBox ckAdt;
    private javax.swing.JCheckBox ckAnual;
    private javax.swing.JCheckBox ckContratos;
    private javax.swing.JCheckBox ckDiario;
    private javax.swing.JCheckBox ckMensal;
    private javax.swing.JCheckBox ckOC;
    private javax.swing.JCheckBox ckPrevisao;
    private javax.swing.JCheckBox ckSaldoAnt;
    private javax.swing.JCheckBox ckSaldoBancos;
    private niceswing.JDateField.JDateField dfDataConversao;
    /**
     * The filter dates are read again by the drill-down, so changing them after a search changes
     * how monthly and yearly columns are clipped.
     */
    private niceswing.JDateField.JDateField dfDataFinFiltro;
    private niceswing.JDateField.JDateField dfDataIniFiltro;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel8;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle4;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tbFluxoCaixa;
    private javax.swing.JLabel tfCotacoes;
    // End of variables declaration//GEN-END:variables
}
