package saa.view;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import saa.control.ControleRelatorios;
import saa.control.ManterAnaliseEstruturada;
import saa.control.ManterCiclo;
import saa.control.ManterConfigSafra;
import saa.control.ManterEstruturaAnaliseEstruturada;
import saa.control.ManterItensAplicTalhao;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterMovRegContabil;
import saa.control.ManterPrevOrcEstruturaAnaliseEstruturada;
import saa.control.ManterProduto;
import saa.control.ManterSafra;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUsuario;
import saa.control.TableModelConsultaEstruturada;
import saa.model.AnaliseEstruturada;
import saa.model.AplicTalhao;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.Fazenda;
import saa.model.ItensAplicTalhao;
import saa.model.ModelRelatorioGenerico;
import saa.model.MovRegCaixa;
import saa.model.MovRegContabil;
import saa.model.Produto;
import saa.model.Safra;
import saa.model.TipoProduto;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.VinculoEstruturaAnaliseEstruturada;
import saa.util.FixedColumnTable;

public class IF_ConsultaEstruturada extends javax.swing.JInternalFrame {

    /**
     * One controller per data source, created with the frame and reused by every search and
     * drill-down. carregarTabela2 picks among them per row, by the row's vínculo type and by the
     * regime option.
     */
    ManterAnaliseEstruturada controleAnalise = new ManterAnaliseEstruturada();
    ManterEstruturaAnaliseEstruturada controleEstruturaAnalise = new ManterEstruturaAnaliseEstruturada();
    ManterPrevOrcEstruturaAnaliseEstruturada controlePrevOrcEstruturaAnalise = new ManterPrevOrcEstruturaAnaliseEstruturada();
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa();
    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    ManterItensAplicTalhao controleItensAplicTalhao = new ManterItensAplicTalhao();

    /**
     * False until the first carregarTabela2 run. It gates the one-time creation of fct and fct2
     * and the one-time scroll listener, so later searches re-fit the existing wrappers instead of
     * stacking new ones.
     */
    Boolean fixarColuna = false;
    /**
     * Wrapper around spPrincipal, and fct2 around spHeader. Both stay null until the first search.
     * Before then a click throws on the null fct and the catch-all in the click handlers drops it.
     * Printing is guarded by the row check, because the startup model has no rows.
     */
    FixedColumnTable fct = null;
    FixedColumnTable fct2 = null;
    /**
     * Right-aligning renderer shared by every value column of tbPrincipal; its alignment is set
     * once in the constructor.
     */
    DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
    /**
     * Period label for each position of the sub-column array. Entry 0 copies the first title, then
     * each period title appears qtdColunasPorHeader times. With titles "", M1, M2, TOTAIS and
     * three sub-columns it is "", M1, M1, M1, M2, M2, M2, TOTAIS, TOTAIS, TOTAIS, so index j names
     * the period of sub-column j.
     */
    String[] colunasPeriodoAJUSTADO;

    /**
     * Structure rows of the analysis from the last search. Index i is row i of the value table, so
     * the drill-down looks a row up here by the selected row of fct's fixed table; the two total
     * rows have no entry here.
     */
    List<EstruturaAnaliseEstruturada> dadosEstrutura = new ArrayList();
    /**
     * Either "Mes" or "Ano", set by carregarTabela2 from the grouping option and passed to the
     * list queries. The drill-down methods read it to turn a period label into a date range, so it
     * follows the last search, not the option currently shown.
     */
    String tipoAgrupamento = "";
    /**
     * Safra name, or cycle name when a cycle was chosen; set only in safra mode. It becomes the
     * title over the TOTAIS columns and is inserted into the column list built for printing.
     */
    String cabecalho = "";
    /**
     * Filters captured by carregarTabela2 from the combos, left null when a combo is on its first
     * 'all' entry. btPesquisar nulls them before each search because carregarTabela2 only assigns
     * real selections. The drill-down for field applications reuses these captured values.
     */
    Safra safra = null;
    UnidadePessoa fazenda = null;
    Produto cultura = null;
    Ciclo ciclo = null;

    /**
     * Pixel width of each value column. Each period column of tbHeader is this times
     * qtdColunasPorHeader, so with three sub-columns a 300-pixel title sits over three 100-pixel
     * columns.
     */
    int larguraTabelaPrincipal = 100;
    /**
     * Sub-columns per period: 3 (Previsto, Realizado, Diferença) when both display options are
     * checked, otherwise 1. gerarColunas sets it, and the header widths and colunasPeriodoAJUSTADO
     * are computed from it afterwards.
     */
    int qtdColunasPorHeader = 1;

    /**
     * Creates new form IF_ConsultaEstruturada
     */
    public IF_ConsultaEstruturada() {
        // The generated components must exist before the groups, renderer and defaults below can
        // be applied to them.
        initComponents();
        // Button groups make Mensal/Anual and Regime Caixa/Regime Contábil exclusive choices.
        // carregarTabela2 tests only one box of each pair and treats the other as the alternative,
        // so the pairing must hold.
        bgAgrupado.add(ckMensal);
        bgAgrupado.add(ckAnual);
        bgTipo.add(ckRegCaixa);
        bgTipo.add(ckRegContabil);

        direita.setHorizontalAlignment(SwingConstants.RIGHT);

        // Closing is handled by the listener below. internalFrameClosing switches to
        // DISPOSE_ON_CLOSE and disposes the frame, and each activation switches back to
        // DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // With these defaults, a first search shows realized values grouped by month, read from
        // cash-regime movements.
        ckRegCaixa.setSelected(true);
        ckMensal.setSelected(true);
        ckReal.setSelected(true);
        addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {

            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                setDefaultCloseOperation(DISPOSE_ON_CLOSE);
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
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                // Each activation reloads all combos. The chosen analysis is restored by
                // carregarComboAnaliseEstruturada, but the Safra and Fazenda combos are set back
                // to their first entry, so a repeated search after switching windows may need them
                // chosen again.
                ativarTabela();
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {

            }
        });
        Util.considerarEnterComoTab(ckRegCaixa);
        Util.considerarEnterComoTab(ckRegContabil);
        Util.considerarEnterComoTab(ckMensal);
        Util.considerarEnterComoTab(ckAnual);
        Util.considerarEnterComoTab(ckSaldoAnt);
        Util.considerarEnterComoTab(ckPrevOrc);
        Util.considerarEnterComoTab(ckReal);
        
        jLabel1.setVisible(false);
        lbTotalCredito.setVisible(false);
        jLabel4.setVisible(false);
        lbTotalDebito.setVisible(false);
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated form code. It builds the filter panel (period, analysis, regime, safra, farm,
        // culture, cycle, display and grouping options, search and print buttons), the total
        // labels and the two scroll panes, then lays them out with GroupLayout.
        bgTipo = new javax.swing.ButtonGroup();
        bgAgrupado = new javax.swing.ButtonGroup();
        jPanel8 = new javax.swing.JPanel();
        jPanel21 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        dfDataIniFiltro = new niceswing.JDateField.JDateField();
        dfDataFinFiltro = new niceswing.JDateField.JDateField();
        ckSafra = new javax.swing.JCheckBox();
        btPesquisar = new javax.swing.JButton();
        jPanelTitle4 = new niceswing.JPanelTitle.JPanelTitle();
        ckMensal = new javax.swing.JCheckBox();
        ckAnual = new javax.swing.JCheckBox();
        btImprimir = new javax.swing.JButton();
        jPanelTitle5 = new niceswing.JPanelTitle.JPanelTitle();
        ckSaldoAnt = new javax.swing.JCheckBox();
        ckPrevOrc = new javax.swing.JCheckBox();
        ckReal = new javax.swing.JCheckBox();
        jPanelTitle2 = new niceswing.JPanelTitle.JPanelTitle();
        ckRegCaixa = new javax.swing.JCheckBox();
        ckRegContabil = new javax.swing.JCheckBox();
        jPanel14 = new javax.swing.JPanel();
        cbAnaliseEstruturada = new niceswing.JComboBox.JComboBox();
        jPanel22 = new javax.swing.JPanel();
        cbFazenda = new niceswing.JComboBox.JComboBox();
        jPanel23 = new javax.swing.JPanel();
        cbCultura = new niceswing.JComboBox.JComboBox();
        jPanel24 = new javax.swing.JPanel();
        cbCiclo = new niceswing.JComboBox.JComboBox();
        jPanel25 = new javax.swing.JPanel();
        cbSafra = new niceswing.JComboBox.JComboBox();
        spPrincipal = new javax.swing.JScrollPane();
        tbPrincipal = new javax.swing.JTable();
        spHeader = new javax.swing.JScrollPane();
        tbHeader = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbTotalCredito = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotalDebito = new javax.swing.JLabel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("IF_ConsultaEstruturada");

        jPanel8.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        jPanel21.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new Color(102,111,124),1,true), "Periodo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("A");

        ckSafra.setText("Periodo da Safra");
        // The safra-mode logic sits in the item listener rather than the action listener, so it
        // also runs when the box is changed in code, as cbAnaliseEstruturadaItemStateChanged does
        // when it clears it.
        ckSafra.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                ckSafraItemStateChanged(evt);
            }
        });
        ckSafra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckSafraActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel21Layout = new javax.swing.GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel21Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dfDataIniFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dfDataFinFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckSafra)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel21Layout.createSequentialGroup()
                .addGroup(jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(dfDataFinFiltro, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel21Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(dfDataIniFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(ckSafra, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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

        jPanelTitle5.setBorda("Exibir");

        ckSaldoAnt.setText("Saldo Ant.");
        jPanelTitle5.add(ckSaldoAnt);

        ckPrevOrc.setText("Previsão/Orçamento");
        jPanelTitle5.add(ckPrevOrc);

        ckReal.setText("Real/Realizado");
        jPanelTitle5.add(ckReal);

        jPanelTitle2.setBorda("Filtros - Contabilidade");

        ckRegCaixa.setText("Regime Caixa");
        ckRegCaixa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckRegCaixaActionPerformed(evt);
            }
        });
        jPanelTitle2.add(ckRegCaixa);

        ckRegContabil.setText("Regime Contábil");
        ckRegContabil.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckRegContabilActionPerformed(evt);
            }
        });
        jPanelTitle2.add(ckRegContabil);

        jPanel14.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new Color(102,111,124),1,true), "Analise Estruturada", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel14.setPreferredSize(new java.awt.Dimension(328, 54));

        // Enables or disables the safra-related filters according to the type of the chosen
        // analysis.
        cbAnaliseEstruturada.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbAnaliseEstruturadaItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout jPanel14Layout = new javax.swing.GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbAnaliseEstruturada, javax.swing.GroupLayout.PREFERRED_SIZE, 288, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbAnaliseEstruturada, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel22.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new Color(102,111,124),1,true), "Fazenda", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel22.setPreferredSize(new java.awt.Dimension(328, 54));

        cbFazenda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbFazendaItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout jPanel22Layout = new javax.swing.GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbFazenda, javax.swing.GroupLayout.PREFERRED_SIZE, 259, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbFazenda, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel23.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new Color(102,111,124),1,true), "Cultura", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel23.setPreferredSize(new java.awt.Dimension(328, 54));

        // Changing the culture reloads the cycle combo with that culture's cycles.
        cbCultura.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbCulturaItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout jPanel23Layout = new javax.swing.GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCultura, javax.swing.GroupLayout.PREFERRED_SIZE, 236, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        jPanel23Layout.setVerticalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCultura, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel24.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new Color(102,111,124),1,true), "Ciclo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel24.setPreferredSize(new java.awt.Dimension(328, 54));

        cbCiclo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbCicloItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout jPanel24Layout = new javax.swing.GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCiclo, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        jPanel24Layout.setVerticalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCiclo, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel25.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new Color(102,111,124),1,true), "Safra", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12))); // NOI18N
        jPanel25.setPreferredSize(new java.awt.Dimension(328, 54));

        // In safra mode, choosing a safra copies its start and end dates into the locked date
        // fields.
        cbSafra.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbSafraItemStateChanged(evt);
            }
        });

        javax.swing.GroupLayout jPanel25Layout = new javax.swing.GroupLayout(jPanel25);
        jPanel25.setLayout(jPanel25Layout);
        jPanel25Layout.setHorizontalGroup(
            jPanel25Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbSafra, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel25Layout.setVerticalGroup(
            jPanel25Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbSafra, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        javax.swing.GroupLayout jPanel8Layout = new javax.swing.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jPanelTitle5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelTitle4, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btImprimir, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel14, javax.swing.GroupLayout.PREFERRED_SIZE, 298, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanelTitle2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                        .addComponent(jPanel25, javax.swing.GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel22, javax.swing.GroupLayout.PREFERRED_SIZE, 269, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel23, javax.swing.GroupLayout.PREFERRED_SIZE, 246, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel24, javax.swing.GroupLayout.PREFERRED_SIZE, 173, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanelTitle2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel14, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel23, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel24, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel22, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel25, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jPanelTitle5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanelTitle4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btImprimir, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        spPrincipal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));

        tbPrincipal.setBorder(null);
        // Starts with no rows and no columns, so the print button does nothing until a search
        // installs a real model.
        tbPrincipal.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // With auto-resize off, the fixed 100-pixel widths set after each search hold. The table
        // then scrolls horizontally and stays aligned with tbHeader, whose columns use multiples
        // of the same width.
        tbPrincipal.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Cell selection gives the drill-down exactly one row and one column to read.
        tbPrincipal.setCellSelectionEnabled(true);
        // Column reordering is disabled because the drill-down and print code map view column
        // positions straight onto colunasPeriodoAJUSTADO and the sub-column names. A moved column
        // would point at the wrong period.
        tbPrincipal.getTableHeader().setReorderingAllowed(false);
        tbPrincipal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbPrincipalMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tbPrincipalMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tbPrincipalMouseReleased(evt);
            }
        });
        tbPrincipal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbPrincipalKeyPressed(evt);
            }
        });
        spPrincipal.setViewportView(tbPrincipal);
        // Columns can be selected only as one contiguous run.
        tbPrincipal.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        spHeader.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));

        // tbHeader never gets rows; only its header row shows, as a band of period titles above
        // tbPrincipal's sub-column headers.
        tbHeader.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tbHeader.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Reordering is disabled here too, so period titles cannot drift away from the value
        // columns beneath them.
        tbHeader.getTableHeader().setReorderingAllowed(false);
        spHeader.setViewportView(tbHeader);

        jLabel1.setBackground(new java.awt.Color(0, 0, 102));
        jLabel1.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(238, 237, 237));
        jLabel1.setText(" Total Crédito: ");
        jLabel1.setOpaque(true);

        lbTotalCredito.setForeground(new java.awt.Color(0, 0, 102));
        lbTotalCredito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalCredito.setText("2.158.478,00");

        jLabel4.setBackground(new java.awt.Color(102, 0, 0));
        jLabel4.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(238, 237, 237));
        jLabel4.setText(" Total Débito: ");
        jLabel4.setOpaque(true);

        lbTotalDebito.setForeground(new java.awt.Color(102, 0, 0));
        lbTotalDebito.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalDebito.setText("5.458.200,00");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbTotalCredito, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbTotalDebito, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spPrincipal)
                            .addComponent(spHeader))
                        .addGap(12, 12, 12))))
        );
        // spHeader gets a fixed 21-pixel height, enough for tbHeader's header row, and spPrincipal
        // takes the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotalCredito)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotalDebito))
                .addGap(2, 2, 2)
                .addComponent(spHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(spPrincipal, javax.swing.GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addGap(20, 20, 20))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        // All validation messages are collected before one dialog shows them. Focus ends on the
        // last failing combo, because each check requests focus in turn.
        String validacao = "";
        // Index 0 of the analysis combo is the SELECIONE placeholder added by
        // carregarComboAnaliseEstruturada.
        if (cbAnaliseEstruturada.getSelectedIndex() == 0) {
            validacao = validacao + "..:: Seleciona uma Analise Estruturada para consulta ::..\n";
            cbAnaliseEstruturada.requestFocus();
        }
        // A safra is required only while cbSafra is enabled. cbAnaliseEstruturadaItemStateChanged
        // turns it off for 'Contabil' analyses.
        if (cbSafra.isEnabled() && cbSafra.getSelectedIndex() == 0) {
            validacao = validacao + "..:: Selecione uma Safra para consulta ::..\n";
            cbSafra.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // Clears the previous search's filters, because carregarTabela2 assigns each one only
            // when its combo holds a real choice. Without this, a farm chosen earlier would still
            // filter after the combo went back to TODAS.
            safra = null;
            fazenda = null;
            cultura = null;
            ciclo = null;
            carregarTabela2();
        }
    }//GEN-LAST:event_btPesquisarActionPerformed

    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed
        // Runs only once a search has filled the table. Each table row becomes one
        // ModelRelatorioGenerico with two parallel lists: colunas holds column titles and linhas
        // the matching cell texts. Both start with the description taken from fct's fixed table.
        if (tbPrincipal.getRowCount() > 0) {
            List<ModelRelatorioGenerico> lista = new ArrayList();
            ModelRelatorioGenerico rel = new ModelRelatorioGenerico();
            int qtdcolunas = 14;
            String nomeRel = "";
            // Safra mode prints to the ConsultaEstruturadaCusto report using only the trailing
            // columns, which are the ones left visible after the search hid the period columns.
            if (ckSafra.isSelected()) {
                nomeRel = "ConsultaEstruturadaCusto";
                for (int i = 0; i < tbPrincipal.getRowCount(); i++) {
                    rel = new ModelRelatorioGenerico();
                    List<String> colunas = new ArrayList();
                    List<String> linhas = new ArrayList();
                    colunas.add(fct.getFixedTable().getColumnName(0));
                    linhas.add(fct.getFixedTable().getValueAt(i, 0).toString());
                    qtdcolunas = 0;
                    if (ckPrevOrc.isSelected() && ckReal.isSelected()) {

                        // With both display options, the last four view columns are TOTAIS
                        // Previsto, Realizado and Diferença followed by R$/Ha.
                        qtdcolunas = 4;
                        colunas.add(tbPrincipal.getColumnName(tbPrincipal.getColumnCount() - 4));
                        linhas.add(tbPrincipal.getValueAt(i, tbPrincipal.getColumnCount() - 4).toString());
                        colunas.add(tbPrincipal.getColumnName(tbPrincipal.getColumnCount() - 3));
                        linhas.add(tbPrincipal.getValueAt(i, tbPrincipal.getColumnCount() - 3).toString());
                        colunas.add(tbPrincipal.getColumnName(tbPrincipal.getColumnCount() - 2));
                        linhas.add(tbPrincipal.getValueAt(i, tbPrincipal.getColumnCount() - 2).toString());
                        colunas.add(tbPrincipal.getColumnName(tbPrincipal.getColumnCount() - 1));
                        linhas.add(tbPrincipal.getValueAt(i, tbPrincipal.getColumnCount() - 1).toString());

                        // Pads both lists with empty strings to 99 entries. Starting from 5
                        // entries, nothing is added until j = 6, then one entry per step up to j =
                        // 99.
                        for (int j = 0; j < 100; j++) {
                            if (colunas.size() < j) {
                                colunas.add("");
                                linhas.add("");
                            }
                        }
                        // Inserting shifts the padding right and puts the safra or cycle title at
                        // position 30 of colunas. colunas ends with 100 entries and linhas with
                        // 99.
                        colunas.add(30, cabecalho);

                    } else {
                        // Single sub-column case: the last two view columns are the one TOTAIS
                        // value and R$/Ha.
                        qtdcolunas = 2;
                        colunas.add(tbPrincipal.getColumnName(tbPrincipal.getColumnCount() - 2));
                        linhas.add(tbPrincipal.getValueAt(i, tbPrincipal.getColumnCount() - 2).toString());
                        colunas.add(tbPrincipal.getColumnName(tbPrincipal.getColumnCount() - 1));
                        linhas.add(tbPrincipal.getValueAt(i, tbPrincipal.getColumnCount() - 1).toString());
                        for (int j = 0; j < 100; j++) {
                            if (colunas.size() < j) {
                                colunas.add("");
                                linhas.add("");
                            }
                        }
                        // Same placement one slot earlier, position 29, after the two trailing
                        // columns and padding.
                        colunas.add(29, cabecalho);
                    }
                    rel.setColunas(colunas);
                    rel.setDadosString(linhas);
                    lista.add(rel);
                }

            } else {

                // Outside safra mode the report takes the leading value columns. It takes up to
                // 14, or 12 (four periods of three) when both display options are on, and never
                // more than the table has.
                nomeRel = "ConsultaEstruturada";
                for (int i = 0; i < tbPrincipal.getRowCount(); i++) {
                    rel = new ModelRelatorioGenerico();
                    List<String> colunas = new ArrayList();
                    List<String> linhas = new ArrayList();
                    colunas.add(fct.getFixedTable().getColumnName(0));
                    linhas.add(fct.getFixedTable().getValueAt(i, 0).toString());
                    qtdcolunas = 14;
                    if (ckPrevOrc.isSelected() && ckReal.isSelected()) {
                        qtdcolunas = 12;
                    }
                    if (tbPrincipal.getColumnCount() < qtdcolunas) {
                        qtdcolunas = tbPrincipal.getColumnCount();
                    }
                    for (int c = 0; c < qtdcolunas; c++) {
                        colunas.add(tbPrincipal.getColumnName(c));
                        linhas.add(tbPrincipal.getValueAt(i, c).toString());
                    }
                    // Pads to 99 entries as in the safra branch. Period titles from tbHeader are
                    // then inserted at fixed positions of the column list only.
                    for (int j = 0; j < 100; j++) {
                        if (colunas.size() < j) {
                            colunas.add("");
                            linhas.add("");
                        }
                    }
                    // Header titles start at position 15 for single-column output (up to 14
                    // titles, one per value column) and at 29 with three sub-columns (up to four
                    // titles, one per triplet). Example: 12 values plus the description make 13
                    // entries, padding brings 99, and four titles land at 29 to 32.
                    int atual = 15;
                    if (ckPrevOrc.isSelected() && ckReal.isSelected()) {
                        atual = 29;
                        qtdcolunas = 4;
                        if (tbHeader.getColumnCount() < qtdcolunas) {
                            qtdcolunas = tbHeader.getColumnCount();
                        }
                        for (int c = 0; c < qtdcolunas; c++) {
                            colunas.add(atual, tbHeader.getColumnName(c));
                            atual++;
                        }
                    } else {
                        qtdcolunas = 14;
                        if (tbHeader.getColumnCount() < qtdcolunas) {
                            qtdcolunas = tbHeader.getColumnCount();
                        }
                        for (int c = 0; c < qtdcolunas; c++) {
                            colunas.add(atual, tbHeader.getColumnName(c));
                            atual++;
                        }
                    }
                    rel.setColunas(colunas);
                    rel.setDadosString(linhas);
                    lista.add(rel);
                }
            }

            // The report gets the filter dates as DataIni and DataFin, whatever columns were
            // printed.
            Map parametros = new HashMap();
            parametros.put("DataIni", dfDataIniFiltro.getDate());
            parametros.put("DataFin", dfDataFinFiltro.getDate());

            ControleRelatorios<ModelRelatorioGenerico> cr = new ControleRelatorios();
            cr.imprimirRelatorio(lista, nomeRel, parametros);

            Util.gravarLog("Consultou - Impressão do Fluxo de Caixa");
        }
    }//GEN-LAST:event_btImprimirActionPerformed

    private void tbPrincipalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPrincipalMouseClicked
        if (evt.getClickCount() == 2) {
            try {
                // The selected view column plus one indexes colunasPeriodoAJUSTADO, because its
                // entry 0 belongs to the description column, which the code reads from fct's fixed
                // table and not from tbPrincipal.
                String periodo = colunasPeriodoAJUSTADO[tbPrincipal.getSelectedColumn() + 1];
                String coluna = tbPrincipal.getColumnName(tbPrincipal.getSelectedColumn());
                // The fixed table's selected row indexes dadosEstrutura. On the two total rows,
                // with no selection, before any search, or on R$/Ha (one past the end of
                // colunasPeriodoAJUSTADO), a lookup throws and the empty catch drops the click.
                EstruturaAnaliseEstruturada eae = dadosEstrutura.get(fct.getFixedTable().getSelectedRow());
                String linha = tbPrincipal.getValueAt(tbPrincipal.getSelectedRow(), tbPrincipal.getSelectedColumn()).toString();

                // Empty cells and cells holding the plain 0,00 text are skipped, since they have
                // nothing to detail.
                if (!"".equals(linha) && !"0,00".equals(linha)) {

                    validaCliqueDetlhamento(periodo, coluna, eae);
                }
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_tbPrincipalMouseClicked

    private void tbPrincipalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbPrincipalKeyPressed
        // F2 runs the same drill-down as a double-click, on the currently selected cell.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            try {
                String periodo = colunasPeriodoAJUSTADO[tbPrincipal.getSelectedColumn() + 1];
                String coluna = tbPrincipal.getColumnName(tbPrincipal.getSelectedColumn());
                EstruturaAnaliseEstruturada eae = dadosEstrutura.get(fct.getFixedTable().getSelectedRow());
                String linha = tbPrincipal.getValueAt(tbPrincipal.getSelectedRow(), tbPrincipal.getSelectedColumn()).toString();

                if (!"".equals(linha) && !"0,00".equals(linha)) {

                    validaCliqueDetlhamento(periodo, coluna, eae);
                }
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_tbPrincipalKeyPressed

    private void btPesquisarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btPesquisarKeyPressed
        // Enter on the focused button runs the search. The action handler does not use its event,
        // so null is passed.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
        }
    }//GEN-LAST:event_btPesquisarKeyPressed

    private void ckRegCaixaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckRegCaixaActionPerformed
    }//GEN-LAST:event_ckRegCaixaActionPerformed

    private void ckRegContabilActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckRegContabilActionPerformed
    }//GEN-LAST:event_ckRegContabilActionPerformed

    private void cbAnaliseEstruturadaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbAnaliseEstruturadaItemStateChanged
        // The placeholder at index 0 leaves the controls as they are.
        if (cbAnaliseEstruturada.getSelectedIndex() > 0) {
            AnaliseEstruturada analise = (AnaliseEstruturada) cbAnaliseEstruturada.getSelectedItem();
            // 'Contabil' analyses leave safra mode and disable the safra, farm, culture and cycle
            // combos. If ckSafra was checked, unchecking it fires its item listener, which unlocks
            // the dates and restores monthly grouping.
            if (analise.getTipoAnaliseEstruturada().equals("Contabil")) {
                ckSafra.setSelected(false);
                ckSafra.setEnabled(false);
                cbSafra.setEnabled(false);
                cbFazenda.setEnabled(false);
                cbCultura.setEnabled(false);
                cbCiclo.setEnabled(false);
            } else {
                ckSafra.setEnabled(true);
                cbSafra.setEnabled(true);
                cbFazenda.setEnabled(true);
                cbCultura.setEnabled(true);
                cbCiclo.setEnabled(true);
            }
        }
    }//GEN-LAST:event_cbAnaliseEstruturadaItemStateChanged

    private void tbPrincipalMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPrincipalMousePressed
    }//GEN-LAST:event_tbPrincipalMousePressed

    private void tbPrincipalMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPrincipalMouseReleased
    }//GEN-LAST:event_tbPrincipalMouseReleased

    private void ckSafraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckSafraActionPerformed
    }//GEN-LAST:event_ckSafraActionPerformed

    private void ckSafraItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_ckSafraItemStateChanged
        // Safra mode reports a whole safra as one annual column. Previous balance is cleared and
        // disabled, grouping is forced to Anual, and the date fields are locked because
        // cbSafraItemStateChanged fills them from the chosen safra.
        if (ckSafra.isSelected()) {
            ckSaldoAnt.setSelected(false);
            ckSaldoAnt.setEnabled(false);
            ckMensal.setSelected(false);
            ckMensal.setEnabled(false);
            ckAnual.setSelected(true);
            ckAnual.setEnabled(false);
            dfDataIniFiltro.setEnabled(false);
            dfDataFinFiltro.setEnabled(false);
        } else {
            ckSaldoAnt.setEnabled(true);
            ckMensal.setSelected(true);
            ckMensal.setEnabled(true);
            ckAnual.setSelected(false);
            ckAnual.setEnabled(true);
            dfDataIniFiltro.setEnabled(true);
            dfDataFinFiltro.setEnabled(true);
        }

    }//GEN-LAST:event_ckSafraItemStateChanged

    private void cbFazendaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbFazendaItemStateChanged
    }//GEN-LAST:event_cbFazendaItemStateChanged

    private void cbCulturaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbCulturaItemStateChanged
        if (cbCultura.getSelectedIndex() > 0) {
            carregarComboCiclo((Produto) cbCultura.getSelectedItem());
        } else {
            cbCiclo.removeAllItems();
            cbCiclo.addItem("..::TODOS::..");
            cbCiclo.setSelectedIndex(0);
        }
    }//GEN-LAST:event_cbCulturaItemStateChanged

    private void cbCicloItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbCicloItemStateChanged
    }//GEN-LAST:event_cbCicloItemStateChanged

    private void cbSafraItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbSafraItemStateChanged
        // Dates are copied only when the safra selection changes while safra mode is on. The
        // SELECIONE placeholder fails the Safra cast, and the empty catch ignores it.
        if (ckSafra.isSelected()) {
            try {
                dfDataIniFiltro.setDate(((Safra) cbSafra.getSelectedItem()).getDataInicial());
                dfDataFinFiltro.setDate(((Safra) cbSafra.getSelectedItem()).getDataFinal());
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_cbSafraItemStateChanged

    /**
     * Decides whether a clicked cell can be detailed. TOTAIS and Saldo Anterior columns open
     * nothing outside safra mode. In safra mode the visible TOTAIS column stands for the whole
     * filter range and is let through.
     */
    public void validaCliqueDetlhamento(String periodo, String coluna, EstruturaAnaliseEstruturada eae) {
        if ((periodo.equals("TOTAIS") || periodo.equals("Saldo Anterior")) && !ckSafra.isSelected()) {

        } else if (eae.getEstruturaAnaliseEstruturadaMae() != null) {
            if ("Realizado".equals(coluna)) {
                if (eae.getTipoVinculoEstruturaAnaliseEstruturadaFormatado().equals("Contabilidade")) {
                    detalhamentoContabilidade(periodo, eae);
                }
                if (eae.getTipoVinculoEstruturaAnaliseEstruturadaFormatado().equals("Aplicação no Campo")) {
                    detalhamentoAplicTalhao(periodo, eae);

                }
            }
        }
    }

    /**
     * Runs the whole search: reads the filters, builds the labels, fills and rolls up every cell,
     * then installs the models and adjusts widths. Cells hold formatted strings, and every
     * addition parses the current text with Util.convertStringEmDouble_ValorTODOSFORMATOS, adds,
     * and formats again, so that parser has to read back each format written here.
     */
    public void carregarTabela2() {
        
        // Paired with Util.encerraProcesso at the end of this method.
        Util.iniciaProcesso(this);
        // cbSafra is enabled only for non-'Contabil' analyses, and btPesquisar has already checked
        // that a safra is chosen there.
        if (cbSafra.isEnabled()) {
            safra = (Safra) cbSafra.getSelectedItem();
        }
        if (cbFazenda.getSelectedIndex() > 0) {

            // The farm combo holds Fazenda objects built by carregarCombosFazenda, so the cast
            // works for any entry after TODAS.
            fazenda = (Fazenda) cbFazenda.getSelectedItem();
        }
        if (cbCultura.getSelectedIndex() > 0) {
            cultura = (Produto) cbCultura.getSelectedItem();
        }
        if (cbCiclo.getSelectedIndex() > 0) {
            ciclo = (Ciclo) cbCiclo.getSelectedItem();
        }
        
        // gerarColunas also sets qtdColunasPorHeader, so it must run before the header widths and
        // colunasPeriodoAJUSTADO are computed. Entry 0 of the result holds the period titles and
        // entry 1 the sub-column names.
        List<String[]> listaColunas = gerarColunas();
        String[] colunasPeriodo = listaColunas.get(0);

        // One header column per period title and no rows.
        tbHeader.setModel(new DefaultTableModel(colunasPeriodo, 0));
        tbHeader.getColumnModel().getColumn(0).setResizable(false);
        tbHeader.getColumnModel().getColumn(0).setPreferredWidth(250);
        for (int i = 1; i < tbHeader.getColumnCount(); i++) {

            // A period title spans its sub-columns: 100 × 3 = 300 pixels over Previsto, Realizado
            // and Diferença, or 100 × 1 with a single sub-column.
            tbHeader.getColumnModel().getColumn(i).setPreferredWidth(larguraTabelaPrincipal * qtdColunasPorHeader);
            tbHeader.getColumnModel().getColumn(i).setResizable(false);
        }
        // The length is (titles − 1) × sub-columns + 1, the same as the sub-column array, so index
        // j means the same column in both. Four titles with three sub-columns give 3 × 3 + 1 = 10.
        colunasPeriodoAJUSTADO = new String[(colunasPeriodo.length - 1) * qtdColunasPorHeader + 1];
        int aux = 0;
        colunasPeriodoAJUSTADO[0] = colunasPeriodo[0];

        // Skips title 0, which is already copied, and writes each later title qtdColunasPorHeader
        // times in a row.
        for (String texto : colunasPeriodo) {
            if (aux > 0) {
                for (int i = 0; i < qtdColunasPorHeader; i++) {
                    colunasPeriodoAJUSTADO[aux] = texto;
                    aux++;
                }
            } else {
                aux++;
            }
        }
        String colunas[] = listaColunas.get(1);
        // Query results for the current row: budget lines, realized lines, and the
        // previous-balance variant of each. All four are reset for every leaf row so an earlier
        // row's results are never reused.
        List<Object[]> dadosPrev = new ArrayList();
        List<Object[]> dadosReal = new ArrayList();

        List<Object[]> dadosPrevAnt = new ArrayList();
        List<Object[]> dadosRealAnt = new ArrayList();
        // Index of the latest group row, meaning a row with no vínculo type. Every leaf value is
        // added to this row regardless of D/C type.
        int maeAtual = 0;
        boolean previsao = false;
        boolean realizado = false;
        // Previous-balance columns exist only when Saldo Ant. is checked, the same condition
        // gerarColunas used to add the Saldo Anterior title.
        boolean anterior = ckSaldoAnt.isSelected();

        if (ckMensal.isSelected()) {
            tipoAgrupamento = "Mes";
        } else {
            tipoAgrupamento = "Ano";
        }
        // When neither Previsão nor Real is checked, realized values are shown, matching
        // gerarColunas, which also falls back to Realizado.
        if (ckPrevOrc.isSelected() && ckReal.isSelected()) {
            previsao = true;
            realizado = true;

        } else if (ckPrevOrc.isSelected()) {
            previsao = true;
            realizado = false;
        } else {
            previsao = false;
            realizado = true;
        }

        AnaliseEstruturada analise = (AnaliseEstruturada) cbAnaliseEstruturada.getSelectedItem();
        dadosEstrutura = new ArrayList();
        try {
            // On a failed load the error is logged and dadosEstrutura stays empty, giving a table
            // with only the two total rows. The roll-up below assumes each group row comes before
            // its leaf rows in this list, since maeAtual and outrasMaes are set when a group row
            // is passed.
            dadosEstrutura = controleEstruturaAnalise.listar(analise, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_ConsultaEstruturada.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

        // Two extra rows follow the structure rows. Every cell starts as the text 0,00, so cells
        // no query touches show zero and the first addition parses from zero.
        List<Object[]> objs = new ArrayList();

        for (int i = 0; i < dadosEstrutura.size() + 2; i++) {
            objs.add(carregaZero(colunas.length));
        }

        for (int i = 0; i < objs.size() - 2; i++) {

            objs.get(i)[0] = dadosEstrutura.get(i).getDescricaoEstruturaAnaliseEstruturadaFormatada();
        }
        // Fixed indexes of the two extra rows, just past the last structure row.
        int linhaTotal = objs.size() - 2;
        int linhaAcumulado = objs.size() - 1;
        objs.get(linhaTotal)[0] = "<html><b>TOTAL DO PERIODO</b></html>";
        objs.get(linhaAcumulado)[0] = "<html><b>TOTAL ACUMULADO</b></html>";
        // Indexes of the ancestors of the current group row (parent, grandparent and so on),
        // rebuilt at each group row. Leaf values are added to or subtracted from these rows.
        List<Integer> outrasMaes = new ArrayList();

        // Rows with a vínculo type are leaf rows that receive values. The others are group rows,
        // handled in the else branch, which only update maeAtual and outrasMaes.
        for (int i = 0; i < objs.size() - 2; i++) {

            if (dadosEstrutura.get(i).getTipoVinculoEstruturaAnaliseEstruturada() != null) {
                Object[] linha = objs.get(i);
                try {

                    dadosPrev = new ArrayList();
                    dadosReal = new ArrayList();
                    dadosPrevAnt = new ArrayList();
                    dadosRealAnt = new ArrayList();
                    linha[0] = dadosEstrutura.get(i).getDescricaoEstruturaAnaliseEstruturadaFormatada();
                    if (anterior) {

                        EstruturaAnaliseEstruturada eae = dadosEstrutura.get(i);
                        // With three sub-columns the Saldo Anterior triplet starts at column 1, so
                        // Previsto is 1 and Realizado 2. With one sub-column both indexes are 1,
                        // and colunas[1] decides which of the two blocks below runs.
                        int indexPrevistoAnterior = 0;
                        int indexRealizadoAnterior = 0;
                        if (previsao && realizado) {
                            indexPrevistoAnterior = 1;
                            indexRealizadoAnterior = 2;
                        } else {
                            indexPrevistoAnterior = 1;
                            indexRealizadoAnterior = 1;
                        }
                        // Budget balance before the filter start. Only the first result row is
                        // read, and a null amount counts as 0.
                        if (colunas[indexPrevistoAnterior].equals("Previsto")) {
                            dadosPrevAnt = controlePrevOrcEstruturaAnalise.listarSaldoAnterior(dfDataIniFiltro.getDate(), dadosEstrutura.get(i));

                            Iterator iterador = dadosPrevAnt.iterator();
                            if (iterador.hasNext()) {
                                Object[] ob = (Object[]) iterador.next();
                                if (ob[0] == null) {
                                    ob[0] = 0.0;
                                }
                                linha[indexPrevistoAnterior] = Util.convertDoubleEmString_Valor((Double) ob[0]);

                                // The row's own total is the TOTAIS Previsto column: third from
                                // the end with three sub-columns (index 7 of 10 in the four-title
                                // example), or the last column otherwise.
                                int indexTotal = 0;
                                if (previsao && realizado) {
                                    indexTotal = linha.length - 3;
                                } else {
                                    indexTotal = linha.length - 1;
                                }

                                // The balance is added to the row's TOTAIS column as well as
                                // written to its Saldo Anterior cell.
                                Double totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[indexTotal]));
                                linha[indexTotal] = Util.convertDoubleEmString_Valor((totalAux + ((Double) ob[0])));

                                //PASSANDO PELA MÃE
                                Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexPrevistoAnterior]));
                                // Rolls the amount into the current group row's cell and total
                                // column, always as an addition.
                                objs.get(maeAtual)[indexPrevistoAnterior] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae + ((Double) ob[0]));
                                totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexTotal]));
                                objs.get(maeAtual)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux + ((Double) ob[0]));

                                // Ancestors add the amount when their D/C type equals the leaf's
                                // and subtract it otherwise. Example: a D leaf of 100 under a C
                                // group whose parent is D gives the group +100 (unconditional),
                                // the D parent +100, and a C grandparent −100.
                                for (Integer c : outrasMaes) {
                                    EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                    Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexPrevistoAnterior]));
                                    Double totalAux2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexTotal]));
                                    if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                        objs.get(c)[indexPrevistoAnterior] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 + ((Double) ob[0]));
                                        objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 + ((Double) ob[0]));
                                    } else {
                                        objs.get(c)[indexPrevistoAnterior] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 - ((Double) ob[0]));
                                        objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 - ((Double) ob[0]));
                                    }
                                }
                                //PASSANDO PELO TOTAL
                                Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexPrevistoAnterior]));
                                // Period total: a D leaf subtracts and any other type adds, so 100
                                // from a D leaf turns a total of 300 into 200.
                                Double total = 0.0;
                                if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                    total = totalAnt - ((Double) ob[0]);
                                } else {

                                    total = totalAnt + ((Double) ob[0]);
                                }

                                objs.get(linhaTotal)[indexPrevistoAnterior] = Util.convertDoubleEmString_ValorContabilNegrito(total);
                                totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexTotal]));
                                // The total row's TOTAIS column moves by the same signed change,
                                // total − totalAnt, which is −100 in that example.
                                objs.get(linhaTotal)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegrito((totalAux + (total - totalAnt)));

                            }
                        }
                        // Realized balance before the filter start. Contabilidade rows read
                        // cash-regime or accrual-regime balances according to the regime option.
                        // Aplicação no Campo rows read field-application balances limited by the
                        // captured safra, cycle, culture and farm. Rows without vínculos leave the
                        // list empty and get no value.
                        if (colunas[indexRealizadoAnterior].equals("Realizado")) {

                            if (eae.getTipoVinculoEstruturaAnaliseEstruturadaFormatado().equals("Contabilidade")) {
                                if (!eae.getVinculos().isEmpty()) {
                                    if (ckRegCaixa.isSelected()) {
                                        dadosRealAnt = controleMovRegCaixa.listarSaldoConsultaEstruturada(dfDataIniFiltro.getDate(), eae);
                                    } else {
                                        dadosRealAnt = controleMovRegContabil.listarSaldoConsultaEstruturada(dfDataIniFiltro.getDate(), eae);
                                    }
                                }

                            } else if (eae.getTipoVinculoEstruturaAnaliseEstruturadaFormatado().equals("Aplicação no Campo")) {
                                if (!eae.getVinculos().isEmpty()) {
                                    dadosRealAnt = controleItensAplicTalhao.listarSaldoConsultaEstruturada(dfDataIniFiltro.getDate(), eae, safra, ciclo, cultura, fazenda);

                                }
                            }

                            Iterator iterador = dadosRealAnt.iterator();
                            if (iterador.hasNext()) {
                                Object[] ob = (Object[]) iterador.next();
                                if (ob[0] == null) {
                                    ob[0] = 0.0;
                                }
                                // Realized amounts go through String.valueOf and
                                // Double.parseDouble, which accepts any numeric result type whose
                                // text parses. The budget path casts to Double directly instead.
                                linha[indexRealizadoAnterior] = Util.convertDoubleEmString_Valor(Double.parseDouble(String.valueOf(ob[0])));

                                // The realized total is the TOTAIS Realizado column: second from
                                // the end with three sub-columns (index 8 of 10), or the last
                                // column otherwise.
                                int indexTotal = 0;

                                if (previsao && realizado) {
                                    indexTotal = linha.length - 2;
                                } else {
                                    indexTotal = linha.length - 1;
                                }

                                Double totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[indexTotal]));
                                linha[indexTotal] = Util.convertDoubleEmString_Valor((totalAux + (Double.parseDouble(String.valueOf(ob[0])))));

                                //PASSANDO PELA MÃE    
                                Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexRealizadoAnterior]));
                                objs.get(maeAtual)[indexRealizadoAnterior] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae + (Double.parseDouble(String.valueOf(ob[0]))));
                                totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexTotal]));
                                objs.get(maeAtual)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux + (Double.parseDouble(String.valueOf(ob[0]))));

                                for (Integer c : outrasMaes) {
                                    EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                    Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexRealizadoAnterior]));
                                    Double totalAux2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexTotal]));

                                    if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                        objs.get(c)[indexRealizadoAnterior] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 + (Double.parseDouble(String.valueOf(ob[0]))));
                                        objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 + (Double.parseDouble(String.valueOf(ob[0]))));
                                    } else {
                                        objs.get(c)[indexRealizadoAnterior] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 - (Double.parseDouble(String.valueOf(ob[0]))));
                                        objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 - (Double.parseDouble(String.valueOf(ob[0]))));
                                    }

                                }

                                //PASSANDO PELO TOTAL
                                Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexRealizadoAnterior]));
                                Double total = 0.0;
                                if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                    total = totalAnt - (Double.parseDouble(String.valueOf(ob[0])));
                                } else {

                                    total = totalAnt + (Double.parseDouble(String.valueOf(ob[0])));
                                }
                                objs.get(linhaTotal)[indexRealizadoAnterior] = Util.convertDoubleEmString_ValorContabilNegrito(total);

                                totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexTotal]));
                                objs.get(linhaTotal)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegrito((totalAux + (total - totalAnt)));

                            }
                        }

                    }
                    //PREVISTO

                    if (previsao) {
                        EstruturaAnaliseEstruturada eae = dadosEstrutura.get(i);
                        // Budget lines for the whole filter range, grouped by month or year. Each
                        // result is a pair of date (ob[0]) and amount (ob[1]).
                        dadosPrev = controlePrevOrcEstruturaAnalise.listarLancamentos(dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), tipoAgrupamento, dadosEstrutura.get(i));
                        // For each Previsto sub-column, the first result whose formatted date
                        // equals the column's period label fills the cell. The break then moves on
                        // to the next column, so at most one result lands in each cell, and the
                        // cell is overwritten, not added to.
                        for (int j = 1; j < linha.length; j++) {
                            for (Object[] ob : dadosPrev) {

                                if (colunas[j].equals("Previsto")) {
                                    if ("Mes".equals(tipoAgrupamento)) {
                                        // Monthly labels are compared through
                                        // Util.dataFormatoMesAno, the same formatter gerarColunas
                                        // used to make them, so the texts line up.
                                        if (colunasPeriodoAJUSTADO[j].equals(Util.dataFormatoMesAno((Date) ob[0]))) {

                                            linha[j] = Util.convertDoubleEmString_Valor((Double) ob[1]);

                                            int indexTotal = 0;
                                            if (previsao && realizado) {
                                                indexTotal = linha.length - 3;
                                            } else {
                                                indexTotal = linha.length - 1;
                                            }

                                            Double totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[indexTotal]));
                                            linha[indexTotal] = Util.convertDoubleEmString_Valor((totalAux + ((Double) ob[1])));

                                            //PASSANDO PELA MÃE
                                            Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[j]));
                                            objs.get(maeAtual)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae + ((Double) ob[1]));
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexTotal]));
                                            objs.get(maeAtual)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux + ((Double) ob[1]));
                                            for (Integer c : outrasMaes) {
                                                EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                                Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[j]));
                                                Double totalAux2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexTotal]));

                                                if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 + ((Double) ob[1]));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 + ((Double) ob[1]));
                                                } else {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 - ((Double) ob[1]));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 - ((Double) ob[1]));
                                                }
                                            }

                                            //PASSANDO PELO TOTAL
                                            Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[j]));
                                            Double total = 0.0;
                                            if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                                total = totalAnt - ((Double) ob[1]);
                                            } else {

                                                total = totalAnt + ((Double) ob[1]);
                                            }
                                            objs.get(linhaTotal)[j] = Util.convertDoubleEmString_ValorContabilNegrito(total);
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexTotal]));
                                            objs.get(linhaTotal)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegrito((totalAux + (total - totalAnt)));
                                            break;
                                        }
                                    } else {
                                        // Yearly labels are compared through Util.dataFormatoAno,
                                        // as produced by gerarColunas.
                                        if (colunasPeriodoAJUSTADO[j].equals(Util.dataFormatoAno((Date) ob[0]))) {

                                            linha[j] = Util.convertDoubleEmString_Valor((Double) ob[1]);

                                            int indexTotal = 0;
                                            if (previsao && realizado) {
                                                indexTotal = linha.length - 3;
                                            } else {
                                                indexTotal = linha.length - 1;
                                            }

                                            Double totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[indexTotal]));
                                            linha[indexTotal] = Util.convertDoubleEmString_Valor((totalAux + ((Double) ob[1])));

                                            //PASSANDO PELA MÃE
                                            Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[j]));
                                            objs.get(maeAtual)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae + ((Double) ob[1]));
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexTotal]));
                                            objs.get(maeAtual)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux + ((Double) ob[1]));

                                            for (Integer c : outrasMaes) {
                                                EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                                Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[j]));
                                                Double totalAux2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexTotal]));

                                                if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 + ((Double) ob[1]));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 + ((Double) ob[1]));
                                                } else {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 - ((Double) ob[1]));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 - ((Double) ob[1]));
                                                }
                                            }

                                            //PASSANDO PELO TOTAL
                                            Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[j]));
                                            Double total = 0.0;
                                            if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                                total = totalAnt - ((Double) ob[1]);
                                            } else {

                                                total = totalAnt + ((Double) ob[1]);
                                            }
                                            objs.get(linhaTotal)[j] = Util.convertDoubleEmString_ValorContabilNegrito(total);
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexTotal]));
                                            objs.get(linhaTotal)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegrito((totalAux + (total - totalAnt)));
                                            break;
                                        }

                                    }
                                }
                            }
                        }

                    }
                    //Real

                    if (realizado) {
                        EstruturaAnaliseEstruturada eae = dadosEstrutura.get(i);
                        // Realized lines come from the same sources as the realized balance, but
                        // for the whole filter range and grouped like the columns. A row whose
                        // vínculo type matches neither branch, or that has no vínculos, keeps the
                        // empty list reset at the top of the row.
                        if (eae.getTipoVinculoEstruturaAnaliseEstruturadaFormatado().equals("Contabilidade")) {
                            if (!eae.getVinculos().isEmpty()) {
                                if (ckRegCaixa.isSelected()) {
                                    dadosReal = controleMovRegCaixa.listarConsultaEstruturada(dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), tipoAgrupamento, eae);
                                } else {
                                    dadosReal = controleMovRegContabil.listarConsultaEstruturada(dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), tipoAgrupamento, eae);
                                }
                            }

                        } else if (eae.getTipoVinculoEstruturaAnaliseEstruturadaFormatado().equals("Aplicação no Campo")) {
                            if (!eae.getVinculos().isEmpty()) {
                                dadosReal = controleItensAplicTalhao.listarConsultaEstruturada(dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), tipoAgrupamento, eae, safra, ciclo, cultura, fazenda);
                            }
                        }

                        // Matching works as for budget lines, but only on Realizado sub-columns
                        // and into the TOTAIS Realizado total.
                        for (int j = 1; j < linha.length; j++) {
                            for (Object[] ob : dadosReal) {
                                if (colunas[j].equals("Realizado")) {
                                    if ("Mes".equals(tipoAgrupamento)) {
                                        if (colunasPeriodoAJUSTADO[j].equals(Util.dataFormatoMesAno((Date) ob[0]))) {

                                            linha[j] = Util.convertDoubleEmString_Valor(Double.parseDouble(String.valueOf(ob[1])));

                                            int indexTotal = 0;
                                            if (previsao && realizado) {
                                                indexTotal = linha.length - 2;
                                            } else {
                                                indexTotal = linha.length - 1;
                                            }

                                            Double totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[indexTotal]));
                                            linha[indexTotal] = Util.convertDoubleEmString_Valor((totalAux + (Double.parseDouble(String.valueOf(ob[1])))));

                                            //PASSANDO PELA MÃE 
                                            Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[j]));
                                            objs.get(maeAtual)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae + (Double.parseDouble(String.valueOf(ob[1]))));
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexTotal]));
                                            objs.get(maeAtual)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux + (Double.parseDouble(String.valueOf(ob[1]))));
                                            for (Integer c : outrasMaes) {
                                                EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                                Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[j]));
                                                Double totalAux2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexTotal]));

                                                if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 + (Double.parseDouble(String.valueOf(ob[1]))));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 + (Double.parseDouble(String.valueOf(ob[1]))));
                                                } else {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 - (Double.parseDouble(String.valueOf(ob[1]))));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 - (Double.parseDouble(String.valueOf(ob[1]))));
                                                }

                                            }

                                            //PASSANDO PELO TOTAL
                                            Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[j]));
                                            Double total = 0.0;
                                            if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                                total = totalAnt - (Double.parseDouble(String.valueOf(ob[1])));
                                            } else {

                                                total = totalAnt + (Double.parseDouble(String.valueOf(ob[1])));
                                            }
                                            objs.get(linhaTotal)[j] = Util.convertDoubleEmString_ValorContabilNegrito(total);
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexTotal]));
                                            objs.get(linhaTotal)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegrito((totalAux + (total - totalAnt)));
                                            break;
                                        }
                                    } else {
                                        if (colunasPeriodoAJUSTADO[j].equals(Util.dataFormatoAno((Date) ob[0]))) {

                                            linha[j] = Util.convertDoubleEmString_Valor(Double.parseDouble(String.valueOf(ob[1])));

                                            int indexTotal = 0;
                                            if (previsao && realizado) {
                                                indexTotal = linha.length - 2;
                                            } else {
                                                indexTotal = linha.length - 1;
                                            }

                                            Double totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[indexTotal]));
                                            linha[indexTotal] = Util.convertDoubleEmString_Valor((totalAux + (Double.parseDouble(String.valueOf(ob[1])))));

                                            //PASSANDO PELA MÃE  
                                            Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[j]));
                                            objs.get(maeAtual)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae + (Double.parseDouble(String.valueOf(ob[1]))));
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[indexTotal]));
                                            objs.get(maeAtual)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux + (Double.parseDouble(String.valueOf(ob[1]))));

                                            for (Integer c : outrasMaes) {
                                                EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                                Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[j]));
                                                Double totalAux2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[indexTotal]));

                                                if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 + (Double.parseDouble(String.valueOf(ob[1]))));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 + (Double.parseDouble(String.valueOf(ob[1]))));
                                                } else {
                                                    objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalMae2 - (Double.parseDouble(String.valueOf(ob[1]))));
                                                    objs.get(c)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(totalAux2 - (Double.parseDouble(String.valueOf(ob[1]))));
                                                }
                                            }

                                            //PASSANDO PELO TOTAL
                                            Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[j]));
                                            Double total = 0.0;
                                            if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                                total = totalAnt - (Double.parseDouble(String.valueOf(ob[1])));
                                            } else {

                                                total = totalAnt + (Double.parseDouble(String.valueOf(ob[1])));
                                            }
                                            objs.get(linhaTotal)[j] = Util.convertDoubleEmString_ValorContabilNegrito(total);
                                            totalAux = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[indexTotal]));
                                            objs.get(linhaTotal)[indexTotal] = Util.convertDoubleEmString_ValorContabilNegrito((totalAux + (total - totalAnt)));
                                            break;
                                        }

                                    }
                                }
                            }
                        }

                    }
                    //Diferença
                    if (realizado && previsao) {
                        // Diferença cells are computed from the cells already filled. Walking left
                        // to right, the latest Previsto and Realizado values are remembered and
                        // each Diferença cell gets Previsto − Realizado, so every period, TOTAIS
                        // included, uses its own triplet: 500 and 320 give 180.
                        EstruturaAnaliseEstruturada eae = dadosEstrutura.get(i);
                        Double dbPrev = 0.0;
                        Double dbReal = 0.0;
                        for (int j = 1; j < linha.length; j++) {
                            if (colunas[j].equals("Previsto")) {
                                dbPrev = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[j]));
                            } else if (colunas[j].equals("Realizado")) {
                                dbReal = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(linha[j]));
                            } else if (colunas[j].equals("Diferença")) {
                                //Linhas
                                linha[j] = Util.convertDoubleEmString_ValorContabil(dbPrev - dbReal);
                                // The group row simply adds the difference. Ancestors and the
                                // period total then use the same D/C sign rules as the amounts.
                                Double totalMae = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(maeAtual)[j]));
                                objs.get(maeAtual)[j] = Util.convertDoubleEmString_ValorContabilNegrito(totalMae + (dbPrev - dbReal));
                                //Passando pela mães
                                for (Integer c : outrasMaes) {
                                    EstruturaAnaliseEstruturada mae = dadosEstrutura.get(c);
                                    Double totalMae2 = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(c)[j]));
                                    if (mae.getTipoDCEstruturaAnaliseEstruturada().equals(eae.getTipoDCEstruturaAnaliseEstruturada())) {
                                        objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegrito(totalMae2 + (dbPrev - dbReal));
                                    } else {
                                        objs.get(c)[j] = Util.convertDoubleEmString_ValorContabilNegrito(totalMae2 - (dbPrev - dbReal));

                                    }
                                }
                                //Passando pelo total
                                Double totalAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[j]));
                                Double total = 0.0;
                                if (eae.getTipoDCEstruturaAnaliseEstruturada().equals("D")) {

                                    total = totalAnt - (dbPrev - dbReal);
                                } else {

                                    total = totalAnt + (dbPrev - dbReal);
                                }
                                objs.get(linhaTotal)[j] = Util.convertDoubleEmString_ValorContabilNegrito(total);
                                dbPrev = 0.0;
                                dbReal = 0.0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Group row: it becomes the target for the following leaf rows. Its chain of
                // ancestors is collected by following parent links until one has no parent.
                maeAtual = i;
                EstruturaAnaliseEstruturada eae = dadosEstrutura.get(i);
                boolean cont = true;
                outrasMaes = new ArrayList();
                while (cont) {
                    if (eae.getEstruturaAnaliseEstruturadaMae() != null) {
                        // indexOf finds each ancestor's row in dadosEstrutura by equals.
                        outrasMaes.add(dadosEstrutura.indexOf(eae.getEstruturaAnaliseEstruturadaMae()));
                        eae = eae.getEstruturaAnaliseEstruturadaMae();

                    } else {
                        cont = false;
                    }

                }

            }
        }
        // linha is the period-total row. From here its length stands for the column count without
        // R$/Ha.
        Object[] linha = objs.get(linhaTotal);

        // Accumulated row: each column adds the period total to the accumulated value of the same
        // sub-column one period earlier. That is three columns back with three sub-columns and one
        // back otherwise. Example with three sub-columns: column 4 (second period Previsto) =
        // total[4] + accumulated[1].
        for (int j = 1; j < linha.length; j++) {
            Double total = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaTotal)[j]));
            Double totalAcumuladoAnt = 0.0;

            int indexUltimoAcumulado = 0;
            if (previsao && realizado) {
                indexUltimoAcumulado = j - 3;
            } else {
                indexUltimoAcumulado = j - 1;
            }
            try {
                // For the first period the earlier index is 0 or negative. When the read fails, as
                // it does for a negative index, the carried value stays 0.
                totalAcumuladoAnt = Util.convertStringEmDouble_ValorTODOSFORMATOS(String.valueOf(objs.get(linhaAcumulado)[indexUltimoAcumulado]));

            } catch (Exception e) {
            }
            Double totalAcumulado = totalAcumuladoAnt + total;
            objs.get(linhaAcumulado)[j] = Util.convertDoubleEmString_ValorContabilNegrito(totalAcumulado);
        }
        // The accumulated row's TOTAIS cells are emptied: one cell with a single sub-column, three
        // with three.
        if (previsao && realizado) {
            objs.get(objs.size() - 1)[linha.length - 1] = "";
            objs.get(objs.size() - 1)[linha.length - 2] = "";
            objs.get(objs.size() - 1)[linha.length - 3] = "";
        } else {
            objs.get(objs.size() - 1)[linha.length - 1] = "";
        }
        // In top-level rows (no parent), cells still holding the plain 0,00 text were never
        // written. Those are wrapped in bold HTML to match the computed group cells beside them.
        for (int i = 0; i < objs.size() - 2; i++) {

            if (dadosEstrutura.get(i).getEstruturaAnaliseEstruturadaMae() == null) {

                Object[] linha2 = objs.get(i);
                for (int j = 1; j < linha.length; j++) {
                    if (linha2[j].equals("0,00")) {
                        linha2[j] = "<html><b>0,00</b></html>";
                    }
                }
            }
        }
        // The two total rows format their untouched zeros with the same bold formatter used for
        // their computed cells.
        for (int i = objs.size() - 2; i < objs.size(); i++) {

            Object[] linha2 = objs.get(i);
            for (int j = 1; j < linha.length; j++) {
                if (linha2[j].equals("0,00")) {
                    linha2[j] = Util.convertDoubleEmString_ValorContabilNegrito(0.0);
                }
            }
        }
        // Mutable copy of the sub-column names, since safra mode appends R$/Ha.
        List<String> colunasList = new ArrayList();
        for (int i = 0; i < colunas.length; i++) {
            colunasList.add(colunas[i]);
        }
        Double totalHa = 0.0;
        // Safra mode adds an R$/Ha column. It holds each row's TOTAIS Realizado value divided by
        // the planned area summed over the ConfigSafra records that match the captured farm,
        // safra, culture and cycle. Example: 50000 realized over 250 hectares gives 200.
        if (ckSafra.isSelected()) {
            try {
                Double valorRealizado = 0.0;
                ManterConfigSafra controleConfigSafra;
                controleConfigSafra = new ManterConfigSafra();
                ConfigSafra cs = new ConfigSafra();
                List<ConfigSafra> dados = new ArrayList();
                cs.setUnidPessoaFaz(fazenda);
                cs.setSafra(safra);
                cs.setProdutoCultura(cultura);
                cs.setCiclo(ciclo);
                dados = controleConfigSafra.listar(cs, "");
                for (ConfigSafra config : dados) {
                    // Sums getAreaPrevistaConfigSafra over every matching configuration.
                    totalHa = totalHa + config.getAreaPrevistaConfigSafra();
                }
                colunasList.add("R$/Ha");
                List<Object[]> listaNova = new ArrayList();
                for (int indice = 0; indice < objs.size(); indice++) {
                    Object[] obj = objs.get(indice);

                    // Each row is copied into an array one cell longer, and the new last cell
                    // holds the ratio.
                    Object[] objNovo = new Object[obj.length + 1];
                    for (int i = 0; i < obj.length; i++) {
                        objNovo[i] = obj[i];
                    }
                    // TOTAIS Realizado is second from the end with three sub-columns and last
                    // otherwise; linha still has the width without R$/Ha.
                    int colunaRealizado = 0;
                    if (previsao && realizado) {
                        colunaRealizado = (linha.length - 2);
                    } else {
                        colunaRealizado = (linha.length - 1);
                    }
                    valorRealizado = Util.convertStringEmDouble_ValorTODOSFORMATOS((String) obj[(colunaRealizado)]);
                    Double resultado = valorRealizado / totalHa;
                    // The period-total row is bold, the accumulated row is left blank, top-level
                    // rows use the group format and the other rows the plain format.
                    if (obj[0].equals("<html><b>TOTAL DO PERIODO</b></html>")) {
                        objNovo[obj.length] = Util.convertDoubleEmString_ValorContabilNegrito(resultado);
                    } else if (obj[0].equals("<html><b>TOTAL ACUMULADO</b></html>")) {
                        objNovo[obj.length] = "";
                    } else if (dadosEstrutura.get(indice).getEstruturaAnaliseEstruturadaMae() == null) {
                        objNovo[obj.length] = Util.convertDoubleEmString_ValorContabilNegritoSemCor(resultado);

                    } else {
                        objNovo[obj.length] = Util.convertDoubleEmString_Valor(resultado);
                    }
                    listaNova.add(objNovo);
                }
                for (int i = 0; i < objs.size(); i++) {
                    objs.set(i, listaNova.get(i));
                }
            } catch (Exception e) {
            }
            // Title 0 of the header band shows the total area, and the header model is rebuilt
            // with the same widths as before.
            colunasPeriodo[0] = "<html><span style=\"color:#336600\"><b>Total de Ha: </b>" + Util.convertDoubleEmString_Valor(totalHa) + "</span></html>";
            tbHeader.setModel(new DefaultTableModel(colunasPeriodo, 0));

            tbHeader.getColumnModel().getColumn(0).setResizable(false);
            tbHeader.getColumnModel().getColumn(0).setPreferredWidth(250);

            for (int i = 1; i < tbHeader.getColumnCount(); i++) {

                tbHeader.getColumnModel().getColumn(i).setPreferredWidth(larguraTabelaPrincipal * qtdColunasPorHeader);
                tbHeader.getColumnModel().getColumn(i).setResizable(false);
            }
        }

        // Installs the rows and column names. Row i of objs is dadosEstrutura row i, followed by
        // the two total rows.
        tbPrincipal.setModel(new TableModelConsultaEstruturada(objs, colunasList));

        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(200);
        tbPrincipal.getColumnModel().getColumn(0).setResizable(false);

        for (int i = 1; i < tbPrincipal.getColumnCount(); i++) {

            // Value columns are 100 pixels wide, not resizable and right-aligned, so they line up
            // under the header widths computed from larguraTabelaPrincipal.
            tbPrincipal.getColumnModel().getColumn(i).setPreferredWidth(larguraTabelaPrincipal);
            tbPrincipal.getColumnModel().getColumn(i).setResizable(false);
            tbPrincipal.getColumnModel().getColumn(i).setCellRenderer(direita);

        }
        // Keeps spHeader's horizontal position equal to spPrincipal's, so the period headers stay
        // above their columns while scrolling. It is added on the first search only.
        if (!fixarColuna) {
            spPrincipal.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

                @Override
                public void adjustmentValueChanged(AdjustmentEvent evt) {
                    JViewport viewport = spPrincipal.getViewport();
                    spHeader.getHorizontalScrollBar().setValue(viewport.getViewPosition().x);
                }
            }
            );
        }

        ((DefaultTableCellRenderer) tbHeader.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
        ((DefaultTableCellRenderer) tbPrincipal.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.RIGHT);
        // The first search creates the FixedColumnTable wrappers with one fixed column each. Later
        // searches call ajustaFixedColumn so the same wrappers take the new models.
        if (!fixarColuna) {
            fct = new FixedColumnTable(1, spPrincipal, 300);
            fct2 = new FixedColumnTable(1, spHeader, 300);
            fixarColuna = true;
        } else {
            fct.ajustaFixedColumn(1, spPrincipal);
            fct2.ajustaFixedColumn(1, spHeader);
        }
        // Safra mode hides every period column so only the TOTAIS sub-columns and R$/Ha stay
        // visible. It also gives the TOTAIS title the safra or cycle name.
        if (ckSafra.isSelected()) {
            ((DefaultTableCellRenderer) fct2.getFixedTable().getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.RIGHT);
            // With one sub-column, tbPrincipal has count − 2 period columns before TOTAIS and
            // R$/Ha. That number is also the view index of TOTAIS in tbHeader.
            int auxi = tbPrincipal.getColumnCount() - 2;
            if (ciclo == null) {
                cabecalho = safra.getNomeSafra();
            } else {
                cabecalho = ciclo.getNomeCiclo();
            }

            if (previsao && realizado) {
                // With three sub-columns, linha.length − 4 counts the period sub-columns before
                // the TOTAIS triplet. Dividing by 3 gives the period titles before TOTAIS in
                // tbHeader. Example with four titles: 10 − 4 = 6 value columns hidden, and 6 / 3 =
                // 2 titles hidden.
                auxi = linha.length - 4;
                int aux2 = (auxi / 3);
                for (int i = 0; i < auxi; i++) {
                    // Setting minimum, preferred and maximum width to 0 hides a column without
                    // removing it, so the indexes used by the drill-down and print stay valid.
                    tbPrincipal.getColumnModel().getColumn(i).setMinWidth(0);
                    tbPrincipal.getColumnModel().getColumn(i).setPreferredWidth(0);
                    tbPrincipal.getColumnModel().getColumn(i).setMaxWidth(0);

                }
                for (int i = 0; i < aux2; i++) {
                    tbHeader.getColumnModel().getColumn(i).setMinWidth(0);
                    tbHeader.getColumnModel().getColumn(i).setPreferredWidth(0);
                    tbHeader.getColumnModel().getColumn(i).setMaxWidth(0);

                }

                // The TOTAIS title is widened by a third, 300 + 100 = 400 pixels, to span the
                // three TOTAIS sub-columns plus R$/Ha.
                int largura = tbHeader.getColumnModel().getColumn(aux2).getPreferredWidth() + (tbHeader.getColumnModel().getColumn(aux2).getPreferredWidth() / 3);
                tbHeader.getColumnModel().getColumn(aux2).setMinWidth(largura);
                tbHeader.getColumnModel().getColumn(aux2).setPreferredWidth(largura);
                tbHeader.getColumnModel().getColumn(aux2).setMaxWidth(largura);
                tbHeader.getColumnModel().getColumn(aux2).setHeaderValue(cabecalho);
                tbHeader.getTableHeader().resizeAndRepaint();

            } else {

                for (int i = 0; i < auxi; i++) {
                    tbPrincipal.getColumnModel().getColumn(i).setMinWidth(0);
                    tbPrincipal.getColumnModel().getColumn(i).setPreferredWidth(0);
                    tbPrincipal.getColumnModel().getColumn(i).setMaxWidth(0);
                    tbHeader.getColumnModel().getColumn(i).setMinWidth(0);
                    tbHeader.getColumnModel().getColumn(i).setPreferredWidth(0);
                    tbHeader.getColumnModel().getColumn(i).setMaxWidth(0);
                }
                // Doubling the width, 100 × 2 = 200 pixels, makes the TOTAIS title span both the
                // TOTAIS and R$/Ha columns.
                int largura = tbHeader.getColumnModel().getColumn(auxi).getPreferredWidth() * 2;
                tbHeader.getColumnModel().getColumn(auxi).setMinWidth(largura);
                tbHeader.getColumnModel().getColumn(auxi).setPreferredWidth(largura);
                tbHeader.getColumnModel().getColumn(auxi).setMaxWidth(largura);
                tbHeader.getColumnModel().getColumn(auxi).setHeaderValue(cabecalho);
                tbHeader.getTableHeader().resizeAndRepaint();

            }
        }
        Util.encerraProcesso();
    }

    /**
     * Reloads every combo from the controllers. Restoring the previous analysis fires its item
     * listener, which re-applies the enable/disable rules. The culture handler is called directly
     * so the cycle combo matches the culture now selected.
     */
    public void ativarTabela() {

        carregarComboAnaliseEstruturada();
        carregarComboCulturaFiltro();
        carregarCombosFazenda();
        carregarComboSafra();
        cbCulturaItemStateChanged(null);
        setMaximizable(true);
        setClosable(true);

    }

    /**
     * Opens the accounting ledger report for one structure row and one period label; coluna holds
     * the label from colunasPeriodoAJUSTADO. In safra mode both ends come straight from the filter
     * fields, so any clicked column covers the whole filter range.
     */
    public void detalhamentoContabilidade(String coluna, EstruturaAnaliseEstruturada eae) {
        try {
            Map parametros = new HashMap();
            Util.iniciaProcesso(this);
            ControleRelatorios cr = new ControleRelatorios();
            Date dI = null, dF = null;
            // Monthly detail range. The start is the date parsed from the label, or the filter
            // start in safra mode. When its month and year equal the filter start's, the
            // filter start is used instead. The end is the label date moved to the last day of its
            // month (28 or 29 for February), unless its month and year equal the filter end's, in
            // which case the filter end is used.
            if ("Mes".equals(tipoAgrupamento)) {
                if (ckSafra.isSelected()) {
                    dI = dfDataIniFiltro.getDate();
                } else {
                    dI = Util.converteStringEmDateMes(coluna);
                }
                if (dfDataIniFiltro.getDate().getMonth() == dI.getMonth() && dfDataIniFiltro.getDate().getYear() == dI.getYear()) {
                    dI = dfDataIniFiltro.getDate();
                }
                if (ckSafra.isSelected()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    dF = Util.converteStringEmDateMes(coluna);
                }

                if (dfDataFinFiltro.getDate().getMonth() == dF.getMonth() && dfDataFinFiltro.getDate().getYear() == dF.getYear()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    Calendar cal = GregorianCalendar.getInstance();
                    cal.setTime(dF);
                    int dia = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dF.setDate(dia);
                }
                parametros.put("DataIni", dI);
                parametros.put("DataFin", dF);

            } else if ("Ano".equals(tipoAgrupamento)) {
                // Yearly detail: the start is the parsed label date, replaced by the filter start
                // when the years match.
                if (ckSafra.isSelected()) {
                    dI = dfDataIniFiltro.getDate();
                } else {
                    dI = Util.converteStringEmDateAno(coluna);
                }
                if (dfDataIniFiltro.getDate().getYear() == dI.getYear()) {
                    dI = dfDataIniFiltro.getDate();
                }
                if (ckSafra.isSelected()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    dF = Util.converteStringEmDateAno(coluna);
                }
                if (dfDataFinFiltro.getDate().getYear() == dF.getYear()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    // The month moves to December before the last day is read, so the end is the
                    // 31st of the label's year. Reading it first would use the length of the label
                    // date's own month.
                    dF.setMonth(11);
                    Calendar cal = GregorianCalendar.getInstance();
                    cal.setTime(dF);
                    int dia = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dF.setDate(dia);
                }
                parametros.put("DataIni", dI);
                parametros.put("DataFin", dF);
            }
            String relatorio = "";
            // Conta carries the row's description to the report, and CentroCusto is passed empty.
            parametros.put("Conta", eae.getDescricaoEstruturaAnaliseEstruturadaFormatada());
            parametros.put("CentroCusto", "");
            Util.gravarLog("Consultou - Detalhamento da Consulta Estruturada - Razão Contabil");
            // Accrual regime: each vínculo becomes a MovRegContabil filter with its plano de
            // contas and, when set, its centro de custo. Results of all vínculos are concatenated
            // into one list, each part ordered by person then date, and printed as
            // DetConsultaEstruturadaContab.
            if (ckRegContabil.isSelected()) {
                List<MovRegContabil> dadosContab = new ArrayList();

                for (VinculoEstruturaAnaliseEstruturada vinculo : eae.getVinculos()) {
                    MovRegContabil mrc = new MovRegContabil();
                    if (vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null) {
                        mrc.setCentroCusto(vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada());
                    }
                    mrc.setPlanoContas(vinculo.getPlanoContasVinculoEstruturaAnaliseEstruturada());
                    List<MovRegContabil> itens = new ArrayList();
                    relatorio = "DetConsultaEstruturadaContab";
                    String ordem = " Order by pessoa, dataMovRegContabil";
                    try {
                        // A failed query is logged and that vínculo adds nothing to the report.
                        itens = controleMovRegContabil.listar(mrc, dI, dF, 0.0, 0.0, ordem);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_ConsultaEstruturada.class
                                .getName()).log(Level.SEVERE, null, ex);
                    }
                    dadosContab.addAll(itens);
                }
                cr.imprimirRelatorio(dadosContab, relatorio, parametros);
            } else if (ckRegCaixa.isSelected()) {

                // Cash regime builds the same per-vínculo filters on MovRegCaixa and prints
                // DetConsultaEstruturadaCaixa.
                List<MovRegCaixa> dados = new ArrayList();
                for (VinculoEstruturaAnaliseEstruturada vinculo : eae.getVinculos()) {
                    MovRegCaixa mrc = new MovRegCaixa();
                    if (vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null) {
                        mrc.setCentroCusto(vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada());
                    }
                    mrc.setPlanoContas(vinculo.getPlanoContasVinculoEstruturaAnaliseEstruturada());
                    List<MovRegCaixa> itens = new ArrayList();
                    relatorio = "DetConsultaEstruturadaCaixa";
                    String ordem = " Order by pessoa, dataMovRegCaixa";
                    try {
                        itens = controleMovRegCaixa.listar(mrc, dI, dF, 0.0, 0.0, ordem, "");
                    } catch (Exception ex) {
                        Logger.getLogger(IF_ConsultaEstruturada.class
                                .getName()).log(Level.SEVERE, null, ex);
                    }
                    dados.addAll(itens);
                }
                cr.imprimirRelatorio(dados, relatorio, parametros);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Field-application counterpart of detalhamentoContabilidade, with the same date-range rules
     * for monthly, yearly and safra-mode columns.
     */
    public void detalhamentoAplicTalhao(String coluna, EstruturaAnaliseEstruturada eae) {
        try {
            Map parametros = new HashMap();
            Util.iniciaProcesso(this);
            ControleRelatorios cr = new ControleRelatorios();
            Date dI = null, dF = null;
            if ("Mes".equals(tipoAgrupamento)) {
                if (ckSafra.isSelected()) {
                    dI = dfDataIniFiltro.getDate();
                } else {
                    dI = Util.converteStringEmDateMes(coluna);
                }
                if (dfDataIniFiltro.getDate().getMonth() == dI.getMonth() && dfDataIniFiltro.getDate().getYear() == dI.getYear()) {
                    dI = dfDataIniFiltro.getDate();
                }
                if (ckSafra.isSelected()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    dF = Util.converteStringEmDateMes(coluna);
                }
                if (dfDataFinFiltro.getDate().getMonth() == dF.getMonth() && dfDataFinFiltro.getDate().getYear() == dF.getYear()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    Calendar cal = GregorianCalendar.getInstance();
                    cal.setTime(dF);
                    int dia = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dF.setDate(dia);
                }
                parametros.put("DataIni", dI);
                parametros.put("DataFin", dF);

            } else if ("Ano".equals(tipoAgrupamento)) {
                if (ckSafra.isSelected()) {
                    dI = dfDataIniFiltro.getDate();
                } else {
                    dI = Util.converteStringEmDateAno(coluna);
                }
                if (dfDataIniFiltro.getDate().getYear() == dI.getYear()) {
                    dI = dfDataIniFiltro.getDate();
                }
                if (ckSafra.isSelected()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    dF = Util.converteStringEmDateAno(coluna);
                }
                if (dfDataFinFiltro.getDate().getYear() == dF.getYear()) {
                    dF = dfDataFinFiltro.getDate();
                } else {
                    dF.setMonth(11);
                    Calendar cal = GregorianCalendar.getInstance();
                    cal.setTime(dF);
                    int dia = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    dF.setDate(dia);
                }
                parametros.put("DataIni", dI);
                parametros.put("DataFin", dF);
            }
            String relatorio = "";
            parametros.put("Conta", eae.getDescricaoEstruturaAnaliseEstruturadaFormatada());
            Util.gravarLog("Consultou - Detalhamento da Consulta Estruturada - Aplicação no Campo");
            List<ItensAplicTalhao> dados = new ArrayList();

            // Each vínculo gives one AplicTalhao filter. It carries the logged user's person, the
            // safra, cycle, farm and culture captured by the last search, the previsão flag set to
            // false, and the vínculo's product or product type when set. All items go into one
            // report.
            for (VinculoEstruturaAnaliseEstruturada vinculo : eae.getVinculos()) {
                AplicTalhao aplic = new AplicTalhao();
                Produto pr = null;
                TipoProduto tp = null;
                if (vinculo.getProdutoVinculoEstruturaAnaliseEstruturada() != null) {
                    pr = vinculo.getProdutoVinculoEstruturaAnaliseEstruturada();
                }
                if (vinculo.getTipoProdutoVinculoEstruturaAnaliseEstruturada() != null) {
                    tp = vinculo.getTipoProdutoVinculoEstruturaAnaliseEstruturada();
                }
                aplic.setPessoaEmpresa(Util.getUsuario().getPessoa());
                aplic.setSafra(safra);
                aplic.setCiclo(ciclo);
                aplic.setUnidadePessoaFaz(fazenda);
                aplic.setProdutoCultura(cultura);
                aplic.setPrevisaoAplicTalhao(false);

                relatorio = "DetConsultaEstruturadaAplicTalhao";
                try {
                    dados.addAll(controleItensAplicTalhao.listar(aplic, dI, dF, pr, tp));
                } catch (Exception ex) {
                    Logger.getLogger(IF_ConsultaEstruturada.class
                            .getName()).log(Level.SEVERE, null, ex);
                }
            }
            cr.imprimirRelatorio(dados, relatorio, parametros);

        } catch (Exception e) {
        }
    }

    /**
     * Standalone launcher. It sets the current user through ManterUsuario, installs
     * saa.model.SAALookAndFeel when a look and feel named Windows is installed, and opens the
     * frame.
     */
    public static void main(String args[]) {
        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel(
                            "saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is created on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new

                Runnable() {
            public void run() {
                IF_ConsultaEstruturada ife = new IF_ConsultaEstruturada();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    /**
     * Returns two arrays. The first holds the period titles for tbHeader: "", optional Saldo
     * Anterior, one per month or year, then TOTAIS. The second holds the sub-column names for
     * tbPrincipal: Estrutura, then one to three names per title. Sets qtdColunasPorHeader as a
     * side effect.
     */
    private List<String[]> gerarColunas() {
        List<String[]> retorno = new ArrayList();
        List<String> listaHeader = new ArrayList();
        List<String> listaPrincipal = new ArrayList();
        listaHeader.add("");
        if (ckSaldoAnt.isSelected()) {
            listaHeader.add("Saldo Anterior");
        }
        if (ckMensal.isSelected()) {

            // Moving the start to day 1 lets the month step reach the end month. From the 15th of
            // one month to the 10th two months later this gives three labels, where starting on
            // the 15th would stop after two.
            Date dataini = dfDataIniFiltro.getDate();
            dataini.setDate(1);

            // Steps one month at a time while the date is before or equal to the end. Date.equals
            // compares the exact instant, so the equality case matters only when the times match
            // too.
            for (Date i = dataini; i.before(dfDataFinFiltro.getDate()) || i.equals(dfDataFinFiltro.getDate()); i.setMonth(i.getMonth() + 1)) {
                listaHeader.add(Util.dataFormatoMesAno(i));
            }
        }
        if (ckAnual.isSelected()) {
            // One label per calendar year from the start year to the end year inclusive; a range
            // touching three years gives three labels.
            for (Date i = dfDataIniFiltro.getDate(); i.getYear() <= dfDataFinFiltro.getDate().getYear(); i.setYear(i.getYear() + 1)) {
                listaHeader.add(Util.dataFormatoAno(i));
            }
        }
        listaHeader.add("TOTAIS");
        // Adds one name per title (Previsto, Realizado, Diferença, or one of the first two),
        // including the empty title 0.
        for (String teste : listaHeader) {
            if (ckPrevOrc.isSelected() && ckReal.isSelected()) {
                listaPrincipal.add("Previsto");
                listaPrincipal.add("Realizado");
                listaPrincipal.add("Diferença");

                qtdColunasPorHeader = 3;
            } else if (ckPrevOrc.isSelected()) {
                listaPrincipal.add("Previsto");
                qtdColunasPorHeader = 1;
            } else {
                listaPrincipal.add("Realizado");
                qtdColunasPorHeader = 1;
            }
        }

        // Trims the extra names the empty title 0 produced so it keeps one column. With three
        // sub-columns, removing index 0 and then index 1 turns Previsto, Realizado, Diferença,
        // Previsto… into Realizado, Previsto, Realizado, Diferença…. The result has (titles − 1) ×
        // 3 + 1 names.
        for (int i = 0; i < qtdColunasPorHeader - 1; i++) {
            listaPrincipal.remove(i);
        }

        // The first entry becomes the description column.
        listaPrincipal.set(0, "Estrutura");
        String colunasHeader[] = new String[listaHeader.size()];
        String colunasPricipal[] = new String[listaPrincipal.size()];

        int f = 0;
        for (String lista : listaHeader) {
            colunasHeader[f] = lista;

            f++;
        }
        f = 0;
        for (String lista : listaPrincipal) {
            colunasPricipal[f] = lista;

            f++;
        }

        retorno.add(colunasHeader);
        retorno.add(colunasPricipal);
        return retorno;
    }

    /**
     * Zero row of the given width, stored as text, so every cell parses to 0 until written.
     */
    private String[] carregaZero(int tamanho) {
        String valores[] = new String[tamanho];

        for (int i = 0; i < tamanho; i++) {

            valores[i] = "0,00";
        }

        return valores;
    }

    /**
     * Reloads the analysis list and reselects the previous choice with setSelectedItem, which
     * depends on the reloaded object matching the old one. The SELECIONE placeholder at index 0 is
     * what btPesquisar rejects.
     */
    private void carregarComboAnaliseEstruturada() {
        AnaliseEstruturada selecionada = null;
        if (cbAnaliseEstruturada.getSelectedIndex() > 0) {
            selecionada = (AnaliseEstruturada) cbAnaliseEstruturada.getSelectedItem();
        }
        List<AnaliseEstruturada> list = new ArrayList();
        try {
            list = controleAnalise.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_ConsultaEstruturada.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        cbAnaliseEstruturada.removeAllItems();
        cbAnaliseEstruturada.addItem("..::SELECIONE::..");
        for (AnaliseEstruturada ue : list) {
            cbAnaliseEstruturada.addItem(ue);

        }
        cbAnaliseEstruturada.setSelectedIndex(0);

        if (selecionada != null) {
            cbAnaliseEstruturada.setSelectedItem(selecionada);
        }

    }

    private void carregarComboCiclo(Produto cultura) {
        ManterCiclo controleCiclo = new ManterCiclo();
        Ciclo c = new Ciclo();
        c.setCultura(cultura);
        List<Ciclo> ciclos = new ArrayList();
        try {
            ciclos = controleCiclo.listar(c);
        } catch (Exception ex) {
            Logger.getLogger(IF_ConsultaEstruturada.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::TODOS::..");
        for (Ciclo ci : ciclos) {
            cbCiclo.addItem(ci);

        }
    }

    private void carregarComboCulturaFiltro() {
        ManterProduto controleCultura = new ManterProduto();
        Produto p = new Produto();
        p.setCulturaProduto(true);
        List<Produto> culturas = new ArrayList();
        try {
            culturas = controleCultura.listar(p);
        } catch (Exception ex) {
            Logger.getLogger(IF_ConsultaEstruturada.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        cbCultura.removeAllItems();
        cbCultura.addItem("..::TODOS::..");
        for (Produto pr : culturas) {
            cbCultura.addItem(pr);

        }
    }

    /**
     * Lists safras after a SELECIONE entry and selects that entry. btPesquisar rejects it while
     * cbSafra is enabled.
     */
    private void carregarComboSafra() {
        ManterSafra controle = new ManterSafra();
        Safra s = new Safra();
        s.setNomeSafra("");
        List<Safra> safras = new ArrayList();
        try {
            safras = controle.listar(s);
        } catch (Exception ex) {
            Logger.getLogger(IF_ConsultaEstruturada.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        cbSafra.removeAllItems();
        cbSafra.addItem("..::SELECIONE::..");
        for (Safra pr : safras) {
            cbSafra.addItem(pr);

        }
        cbSafra.setSelectedIndex(0);
    }

    /**
     * Copies each farm UnidadePessoa into a Fazenda carrying only the six fields set below, so the
     * combo holds Fazenda objects for carregarTabela2's cast.
     */
    private void carregarCombosFazenda() {
        ManterUnidadePessoa controleUnidadePessoa = new ManterUnidadePessoa();
        List<UnidadePessoa> unPessoas = new ArrayList();
        List<Fazenda> fazendas = new ArrayList();
        try {
            unPessoas = controleUnidadePessoa.listarFazendas();
        } catch (Exception ex) {
            Logger.getLogger(IF_ConsultaEstruturada.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        //Cruzamento UnidadePessoa Fazenda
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

        cbFazenda.removeAllItems();
        // TODAS at index 0 means no farm filter.
        cbFazenda.addItem("..::TODAS::..");
        for (Fazenda t : fazendas) {
            cbFazenda.addItem(t);
        }
        cbFazenda.setSelectedIndex(0);
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgAgrupado;
    private javax.swing.ButtonGroup bgTipo;
    private javax.swing.JButton btImprimir;
    private javax.swing.JButton btPesquisar;
    private niceswing.JComboBox.JComboBox cbAnaliseEstruturada;
    private niceswing.JComboBox.JComboBox cbCiclo;
    private niceswing.JComboBox.JComboBox cbCultura;
    private niceswing.JComboBox.JComboBox cbFazenda;
    private niceswing.JComboBox.JComboBox cbSafra;
    private javax.swing.JCheckBox ckAnual;
    private javax.swing.JCheckBox ckMensal;
    private javax.swing.JCheckBox ckPrevOrc;
    private javax.swing.JCheckBox ckReal;
    /**
     * Chooses cash-regime movements for realized values and balances; Regime Contábil is the
     * alternative in the same group.
     */
    private javax.swing.JCheckBox ckRegCaixa;
    private javax.swing.JCheckBox ckRegContabil;
    /**
     * Safra mode switch: forces annual grouping, takes the dates from cbSafra, and adds R$/Ha with
     * only the TOTAIS columns visible.
     */
    private javax.swing.JCheckBox ckSafra;
    private javax.swing.JCheckBox ckSaldoAnt;
    private niceswing.JDateField.JDateField dfDataFinFiltro;
    private niceswing.JDateField.JDateField dfDataIniFiltro;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel25;
    private javax.swing.JPanel jPanel8;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle2;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle4;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle5;
    private javax.swing.JLabel lbTotalCredito;
    private javax.swing.JLabel lbTotalDebito;
    /**
     * Scroll pane showing only tbHeader's header row. Its horizontal position follows
     * spPrincipal's through the listener added on the first search.
     */
    private javax.swing.JScrollPane spHeader;
    private javax.swing.JScrollPane spPrincipal;
    private javax.swing.JTable tbHeader;
    private javax.swing.JTable tbPrincipal;
    // End of variables declaration//GEN-END:variables

}
