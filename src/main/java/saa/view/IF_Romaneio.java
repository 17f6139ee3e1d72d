/*
 * Swing internal frame that lists Romaneio records by filter and edits one at a time, together
 * with its origem and destino discount rows. carregarTabela turns the filter widgets into a probe
 * Romaneio and shows the matches in tbPrincipal, whose selection listener stores the chosen record
 * in the shared romaneio field and sets the list buttons. Inserir, Alterar and 2ª Pesagem load
 * that field into the form through ativarFormulario. btSalvarActionPerformed writes it back,
 * recomputes discounts and net weights, and opens the discount tab. Every setSize call is an
 * offset from the packed size kept in wOriginal and hOriginal.
 */
package saa.view;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import saa.control.GenericaTableModel;
import saa.control.ManterConfigSafra;
import saa.control.ManterContrato;
import saa.control.ManterDescontoRomaneio;
import saa.control.ManterItensTabDesconto;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaContrato;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRomaneio;
import saa.control.ManterTabelaDesconto;
import saa.control.ManterVeiculo;
import saa.model.Contrato;
import saa.model.DescontoRomaneio;
import saa.model.ParcelaContrato;
import saa.model.Romaneio;
import saa.model.Talhao;
import saa.model.Util;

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
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import saa.control.ControleRelatorios;
import saa.control.ManterBem;
import saa.control.ManterCiclo;
import saa.control.ManterTalhao;
import saa.control.ManterTipoTabDesconto;
import saa.control.ManterUnidadeEstoque;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUsuario;
import saa.model.Bem;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.Documento;
import saa.model.Fazenda;
import saa.model.ItensDocumento;
import saa.model.ItensTabDesconto;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaDocumento;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.TabelaDesconto;
import saa.model.TipoTabDesconto;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Veiculo;

/**
 * All working state lives in instance fields that the handlers share: the record in romaneio, the
 * discount row in descontosRomaneio, the remembered filter choices in selecionado and talhao, and
 * the flags testaSaldoContrato and segundaPesagem. Handlers read ckEntradaFiltro to choose between
 * the Entrada and Saída paths, both for the list and for the open form.
 */
public class IF_Romaneio extends javax.swing.JInternalFrame {

    /**
     * This controller is shared by listing, saving with gravar, reloading with selecionar and
     * removal. The discount totals also call gravar on it, so a net-weight recalculation goes
     * through this same instance.
     */
    ManterRomaneio controleRomaneio = new ManterRomaneio();
    ManterProduto controleProduto = new ManterProduto();
    ManterVeiculo controleVeiculo = new ManterVeiculo();
    ManterPessoa controlePessoa = new ManterPessoa();
    /**
     * Controller for the discount rows. Its listar fills both discount tables and feeds
     * atualizarDescontos; its gravar and remover back the buttons of the discount form and tables.
     */
    ManterDescontoRomaneio controleDescontosRomaneio = new ManterDescontoRomaneio();
    /**
     * Record shown in the form. Inserir leaves it null, so the first save creates a new Romaneio
     * with all weights zeroed. Row selection, Alterar, 2ª Pesagem and btGerarNFActionPerformed set
     * it from tbPrincipal, and a save replaces it with what gravar and then selecionar return. The
     * discount methods dereference it with no null check, so they only run once a record exists.
     */
    Romaneio romaneio;
    /**
     * Discount row edited in the discount form. btInserirOrigem and btInserirDestino create a
     * fresh one with its tipoDesconto; the Alterar and Remover buttons take it from a table row.
     * calculaTotalDescontos reuses this field as its loop variable. After that method it holds the
     * last row read: the last of tbDestino, or of tbOrigem when tbDestino is empty.
     */
    DescontoRomaneio descontosRomaneio;
    ManterConfigSafra controleConfigSafra = new ManterConfigSafra();
    ManterContrato controleContrato = new ManterContrato();
    ManterTabelaDesconto controleTabelaDesconto = new ManterTabelaDesconto();
    ManterItensTabDesconto controleItensTabDesconto = new ManterItensTabDesconto();
    /**
     * saldoContrato compares the net weight with the contract balance only while this is true.
     * Inserir and Alterar set it false and 2ª Pesagem sets it true. ativarFormulario also sets it
     * true for any record that already has a second weighing date.
     */
    Boolean testaSaldoContrato = false;
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    ManterParcelaContrato controleParcela = new ManterParcelaContrato();
    ParcelaContrato parcela;
    /**
     * Contract remembered from cbContratoFiltro, so carregarComboContratoFiltro can reselect it
     * after refilling the combo. btPesquisar clears it when the filter shows index 0.
     * cbCulturaFiltroItemStateChanged clears it when its cultura differs from the newly chosen
     * one.
     */
    Contrato selecionado = null;
    /**
     * Talhão remembered from cbTalhaoFiltro for the same purpose and reselected by
     * carregarTalhaoFiltro. btPesquisar drops it at index 0, and cbFazendaFiltroItemStateChanged
     * drops it when it belongs to another fazenda.
     */
    Talhao talhao = null;
    /**
     * True only from btPesagemActionPerformed until the next ativarTabela. While it is set,
     * btSalvarActionPerformed refuses a negative vfLiquidoOrigem.
     */
    boolean segundaPesagem = false;
    /**
     * Field initializers run before the constructor body, so these first read the frame's size
     * before initComponents has packed it. The constructor assigns them again after pack, and
     * every later setSize is an offset from those values, for example wOriginal - 220 by hOriginal
     * - 380 for the Entrada discount tab.
     */
    int wOriginal = getWidth(); // tamanho original da tela
    int hOriginal = getHeight();

    /**
     * Builds the widgets, records the packed size, loads the list and installs the listeners. The
     * size must be read after initComponents and before ativarTabela, because ativarTabela already
     * resizes the frame to hOriginal - 180.
     */
    public IF_Romaneio() {
        // Creates and lays out every widget and ends with pack, so the frame has its packed size
        // when the next two lines read it.
        initComponents();
        wOriginal = getWidth();
        hOriginal = getHeight();
        // With DO_NOTHING_ON_CLOSE the close button only fires internalFrameClosing. The listener
        // installed below then decides whether to leave the form or to dispose the frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The cancellation reason panel under the list stays hidden until the selection listener
        // meets a cancelled record.
        jPanel49.setVisible(false);
        // Loads every filter combo and the list. It runs before the type check boxes are grouped
        // and checked, and it runs again on each activation while the Tabela tab is showing.
        ativarTabela();

        // Grouping makes Entrada and Saída mutually exclusive. From here on one of them is
        // selected, and every isSelected test on ckEntradaFiltro picks between the two paths.
        ButtonGroup b = new ButtonGroup();
        b.add(ckEntradaFiltro);
        b.add(ckSaidaFiltro);
        ckEntradaFiltro.setSelected(true);
        // Selecting Entrada already notifies the item listener. The direct call repeats the
        // enabling of the fazenda, colheitadeira and talhão filters; the handler ignores its
        // event, so null is accepted.
        ckEntradaFiltroItemStateChanged(null);

        // Copies the selected record into romaneio and into the read-only detail fields below the
        // list. It also sets the Remover, Gerar NF and 2ª Pesagem buttons according to that
        // record's state.
        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Skips the intermediate events sent while the selection is still being dragged,
                // so the detail fields are filled once per final selection.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                // A cleared selection gives -1; then nothing is touched and romaneio keeps its
                // previous value.
                int linhaselecionada = tbPrincipal.getSelectedRow();

                if (linhaselecionada >= 0) {
                    // The shared romaneio field changes on every selection, even while no form is
                    // open. The form handlers read the selected row again themselves before
                    // opening it.
                    romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
                    tfObsFiltro.setText(romaneio.getObsRomaneio());
                    // The reason panel is hidden first, so moving from a cancelled row to an open
                    // one does not leave the earlier reason showing.
                    jPanel49.setVisible(false);
                    if (romaneio.getCanceladoRomaneio()) {
                        jPanel49.setVisible(true);
                        tfMotivoCancFiltro.setText(romaneio.getMotivoCancelamento());
                    }
                    tfVeiculoFiltro.setText(romaneio.getVeiculo().toString());
                    tfMotoristaFiltro.setText(romaneio.getPessoaMotorista().getNomePessoa());
                    tfPesoOrig.setText(Util.convertDoubleEmString_Valor(romaneio.getPesoLiqRomaneio()));
                    tfPesoDestino.setText(Util.convertDoubleEmString_Valor(romaneio.getPesoLiqDestinoRomaneio()));
                    // Sub total is the raw difference of the two stored origem weights. tfPesoOrig
                    // shows the stored net, which also has the discounts taken off. With bruto
                    // 30000 and tara 12000 this field shows 18000; with 450 of discounts the net
                    // shows 17550.
                    tfSubtotalOrigem.setText(Util.convertDoubleEmString_Valor(romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio()));

                    // Three states drive btRemover, matching the branches of
                    // btRemoverActionPerformed. A cancelled record cannot be removed at all. A
                    // record with a second weighing date is cancelled rather than deleted. Any
                    // other record is deleted.
                    if (romaneio.getCanceladoRomaneio()) { //Romaneio cancelado nao pode ser removido
                        btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
                        btRemover.setText("Remover");
                        btRemover.setEnabled(false);
                    } else {
                        btRemover.setEnabled(true);
                        if (romaneio.getDataPesag2Romaneio() != null) {
                            btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                            btRemover.setText("Cancelar");
                        } else {
                            btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
                            btRemover.setText("Remover");
                        }
                    }

                    // Gerar NF is offered only for a record that has its second weighing date and
                    // no fiscal document yet. Open records and records already linked to a
                    // document leave it disabled.
                    boolean habilitaBotaoNF = true;

                    if (romaneio.getDataPesag2Romaneio() == null) { //Se 2 data de pesagem for null
                        habilitaBotaoNF = false;
                    } else if (romaneio.getDocumentos().isEmpty()) { //Se nao houver nenhum doumento fiscal para este romaneio
                        habilitaBotaoNF =  true;
                    } else { //se ja houver documento fiscal a NF nao pode ser gerada
                        habilitaBotaoNF = false;
                    }

                    if (habilitaBotaoNF) { //Habilita o botao caso o ticket ja tenha data2 e nenhum documento fiscal
                        btGerarNF.setEnabled(true);
                    } else { //caso contrario desabilito o botao
                        btGerarNF.setEnabled(false);
                    }

                    // 2ª Pesagem is enabled whenever the first weighing date exists. A second
                    // weighing date does not disable it.
                    btPesagem.setEnabled(false);

                    if (romaneio.getDataPesag1Romaneio() != null) {
                        btPesagem.setEnabled(true);
                    }

                }

            }
        });
        // Refreshes the view when the frame regains focus, and turns the close button into a step
        // back from the form to the list.
        this.addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // On the Tabela tab, activation reloads all filter combos and the list through
                // ativarTabela, so records changed in other frames show up. The close operation
                // stays non-disposing.
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else if (jTabbedPane2.getSelectedIndex() == 0) {
                    verificaFormulario();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {

            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // A close request from the form returns to the list and keeps the frame open. Only
                // a close request on the Tabela tab switches to DISPOSE_ON_CLOSE and disposes the
                // frame.
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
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
        });
        Util.considerarEnterComoTab(ckEntradaFiltro);
        Util.considerarEnterComoTab(ckSaidaFiltro);
        //NOTA FISCAL FICARA INVISÍVEL
        btNotaFiscal.setVisible(false);

    }

    /**
     * Creates each widget, wires each listener to a handler method of this class, and lays out
     * three nested tab panes. jTabbedPane1 holds the list (0) and the form (1); jTabbedPane2
     * inside the form holds Dados Gerais (0) and Classificações (1); jTabbedPane3 inside that
     * holds the discount tables (0) and the discount form (1). Handlers select and test these
     * indexes directly. It ends with pack, whose size the constructor records.
     */
    private void initComponents() {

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

        // Closable stays true, but the internal frame listener decides what closing does.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_Romaneio");
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        tbPrincipal.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // This seven-column model lasts only until the constructor's ativarTabela runs
        // carregarTabela, which installs a GenericaTableModel with nine columns. The types and
        // canEdit arrays must keep one entry per header, because getColumnClass and isCellEditable
        // index them by column.
        tbPrincipal.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Fazenda", "Cultura", "Ciclo", "Talhão", "Area Talhão", "Cultivar", "Area Cultivar"
            }
        ) {
            Class[] types = new Class [] {
                Integer.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, true, true, true, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbPrincipal.setGridColor(new Color(102, 102, 102));
        tbPrincipal.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tbPrincipal);
        // The header values are set only when the model has columns; the seven headers above
        // provide them.
        if (tbPrincipal.getColumnModel().getColumnCount() > 0) {
            tbPrincipal.getColumnModel().getColumn(4).setHeaderValue("Area Talhão");
            tbPrincipal.getColumnModel().getColumn(5).setHeaderValue("Cultivar");
            tbPrincipal.getColumnModel().getColumn(6).setHeaderValue("Area Cultivar");
        }

        jPanel13.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));

        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        // Pesquisar reloads the list with the current filters. The key listener below makes Enter
        // on the focused button do the same.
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

        jPanel12.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Status", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel12.setPreferredSize(new Dimension(328, 54));

        // carregarTabela and btImprimir1 compare against the first entry's text to mean no status
        // filter. Any other entry's text is passed as the status argument of listar.
        cbStatus.setModel(new DefaultComboBoxModel(new String[] { "..::TODOS::..", "Aberto", "Fechado", "Cancelado" }));
        cbStatus.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbStatusItemStateChanged(evt);
            }
        });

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

        // Changing the cultura filter rebuilds the contract filter for that cultura.
        cbCulturaFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCulturaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel21Layout = new GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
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

        // Entrada and Saída act as radio buttons once the constructor puts them in one
        // ButtonGroup. Entrada enables the fazenda, colheitadeira and talhão filters; Saída resets
        // and disables them.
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

        // dfDataIniFiltro and dfDataFinFiltro bound the period that both the list and the list
        // report pass to listar.
        jPanel20.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " Periodo ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N

        jLabel1.setText("A");

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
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
        jPanel46.setLayout(new BoxLayout(jPanel46, BoxLayout.LINE_AXIS));

        // carregarTabela treats empty text and "0" as no number filter. Any other text goes
        // through Integer.parseInt, so non-digits raise NumberFormatException out of the reload.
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

        // Choosing a fazenda rebuilds the talhão filter with that fazenda's talhões.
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

        // Picking a talhão only remembers it in the talhao field; the list changes on the next
        // Pesquisar.
        cbTalhaoFiltro.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTalhaoFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel33Layout = new GroupLayout(jPanel33);
        jPanel33.setLayout(jPanel33Layout);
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

        // Picking a contract only remembers it in selecionado; the list changes on the next
        // Pesquisar.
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

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        // The filters sit in two rows, with the cultura panel and the Pesquisar button stacked at
        // the right end.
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

        // Keeps the Status, Cultura and Tipo filter panels the same height.
        jPanel13Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jPanel12, jPanel21, jPanel22});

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
        // The selection listener switches this button's label and icon between Remover and
        // Cancelar, and its action branches the same way.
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

        // The detail fields below the list are read-only; only the selection listener writes them.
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

        // Reopens the selected record with the other weight field editable, for its second
        // weighing.
        btPesagem.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btPesagem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesagem.png"))); // NOI18N
        btPesagem.setText("2ª Pesagem");
        btPesagem.setMargin(new Insets(2, 2, 2, 2));
        btPesagem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesagemActionPerformed(evt);
            }
        });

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

        // Reason panel under the list, hidden by the constructor and shown only for cancelled
        // rows.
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

        // Builds a fiscal document from the selected rows; several selected rows are accepted at
        // once.
        btGerarNF.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btGerarNF.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_replicar.png"))); // NOI18N
        btGerarNF.setText("Gerar NF");
        btGerarNF.setMargin(new Insets(2, 2, 2, 2));
        btGerarNF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGerarNFActionPerformed(evt);
            }
        });

        // Prints every record matching the filters, not just the selected one.
        btImprimir1.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btImprimir1.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btImprimir1.setText("Lista");
        btImprimir1.setMargin(new Insets(2, 2, 2, 2));
        btImprimir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btImprimir1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The action buttons sit in a column to the right of the list, with the detail fields and
        // the reason panel below it.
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

        // Index 0 of jTabbedPane1; the activation and closing listeners test for this index.
        jTabbedPane1.addTab("Tabela", jPanel1);

        jTabbedPane2.setFocusable(false);
        // Pressing on a sub tab resizes the frame for the tab being shown.
        jTabbedPane2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTabbedPane2MousePressed(evt);
            }
        });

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

        // Enter on the focused Salvar button saves as a click would.
        btSalvar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btSalvarKeyPressed(evt);
            }
        });

        jPanel7.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Unidade de Estoque", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel7.setPreferredSize(new Dimension(328, 54));

        // The text field and the combo share this panel. limparCampos shows the combo for a new
        // record; ativarFormulario hides it and shows the text field for an existing one, so a
        // saved record's unidade is not changed from the form.
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.LINE_AXIS));

        tfUnidEstoque.setEditavel(false);
        jPanel7.add(tfUnidEstoque);

        // Changing the unidade reapplies the first-weighing rule, because the unidade decides
        // whether the first weighing is bruto or tara.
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

        jPanel25.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "-", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel25.setPreferredSize(new Dimension(328, 54));

        // btSalvar stores this label's text as the tipoRomaneio; ativarFormulario sets it to
        // Entrada or Saída.
        lbTipo.setBackground(new Color(153, 153, 153));
        lbTipo.setFont(new Font("sansserif", 1, 30)); // NOI18N
        lbTipo.setForeground(new Color(0, 0, 102));
        lbTipo.setHorizontalAlignment(SwingConstants.CENTER);
        lbTipo.setText("ENTRADA");

        GroupLayout jPanel25Layout = new GroupLayout(jPanel25);
        jPanel25.setLayout(jPanel25Layout);
        jPanel25Layout.setHorizontalGroup(
            jPanel25Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lbTipo, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
        );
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

        // Choosing a talhão reloads the cultivares allowed by the matching safra configurations.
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

        // tfCultura and cbCultura share the panel the same way as the unidade fields; for an
        // existing record the text field is shown.
        tfCultura.setEditavel(false);

        // A new cultura resets the fazenda cascade and reloads the contracts, which depend on both
        // cultura and client.
        cbCultura.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbCulturaItemStateChanged(evt);
            }
        });

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel17Layout.createSequentialGroup()
                .addComponent(tfCultura, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cbCultura, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
        );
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

        pnBrutoOrigem.setLayout(new BoxLayout(pnBrutoOrigem, BoxLayout.LINE_AXIS));

        // Leaving either origem weight field recomputes the origem subtotal and net.
        vfBrutoOrigem.setEditavel(true);
        vfBrutoOrigem.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfBrutoOrigemFocusLost(evt);
            }
        });
        pnBrutoOrigem.add(vfBrutoOrigem);

        tsPesagemOrigem.setTitle("Pesagem");

        jXTitledSeparator2.setTitle("Dados do Caregamento");

        jPanel35.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Numero", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel35.setPreferredSize(new Dimension(328, 54));

        jPanel35.setLayout(new BoxLayout(jPanel35, BoxLayout.LINE_AXIS));

        tfNumero.setEditavel(false);
        jPanel35.add(tfNumero);

        jPanel36.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "#Cod", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel36.setPreferredSize(new Dimension(328, 54));

        jPanel36.setLayout(new BoxLayout(jPanel36, BoxLayout.LINE_AXIS));

        tfCodigo.setEditavel(false);
        jPanel36.add(tfCodigo);

        pnFazendaEntrada.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Fazenda", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnFazendaEntrada.setPreferredSize(new Dimension(328, 54));

        // A new fazenda clears talhão, cultivar and ciclo, and reloads them when a cultura is also
        // chosen.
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

        // Choosing a vehicle copies its default motorista, if it has one, into the motorista
        // fields.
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

        // On save, index 1 is stored as a true transgenia flag and index 0 as false.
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

        // The motorista code is looked up when focus leaves the field, and F2 opens a search
        // dialog.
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

        tfNomeMotorista.setEditavel(false);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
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

        tfTicketOrigem.setEditavel(true);
        pnTicketOrigem.add(tfTicketOrigem);

        pnTaraOrigem.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tara", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnTaraOrigem.setPreferredSize(new Dimension(328, 54));

        pnTaraOrigem.setLayout(new BoxLayout(pnTaraOrigem, BoxLayout.LINE_AXIS));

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

        // The subtotal, descontos and líquido fields are read-only; the focus handlers and
        // calculaTotalDescontos compute them.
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
        jPanel42.add(dfDataLancamento);

        jPanel43.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "1ª Pesagem", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel43.setPreferredSize(new Dimension(328, 54));

        jPanel43.setLayout(new BoxLayout(jPanel43, BoxLayout.LINE_AXIS));

        // Both weighing dates are read-only. They come from the record, and the save logic sets
        // them.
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

        // cbTipoItemStateChanged and ativarFormulario set this panel's title to Colheitadeira or
        // Saldo do Contrato, together with which of its two components is visible.
        pnFazendaColheitadeira.setBorda("##Dinamico##");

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

        // The contract balance field shares the panel with cbBemColheita; cbTipo decides which one
        // is visible.
        tfSaldoContrato.setEditavel(false);

        GroupLayout pnFazendaColheitadeiraLayout = new GroupLayout(pnFazendaColheitadeira);
        pnFazendaColheitadeira.setLayout(pnFazendaColheitadeiraLayout);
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

        // The destino section is shown only for Saída records.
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

        // vfTaraDestino reacts to both focus gain and focus loss; only the loss handler recomputes
        // the destino totals.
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

        // The client code is looked up on focus loss or picked with F2, and both paths reload the
        // contract combo.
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

        // Each cbTipo change reapplies which fields are enabled and visible. ativarFormulario
        // replaces its list of tipos depending on Entrada or Saída.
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

        // Choosing a contract shows its balance in tfSaldoContrato.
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

        // The NF number and NF weight are read-only. They show the first fiscal document linked to
        // the record.
        tfNF.setEditavel(false);
        jPanel37.add(tfNF);

        pnBrutoOrigem1.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Peso NF", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        pnBrutoOrigem1.setPreferredSize(new Dimension(328, 54));

        pnBrutoOrigem1.setLayout(new BoxLayout(pnBrutoOrigem1, BoxLayout.LINE_AXIS));

        tfPesoNF.setEditavel(false);
        pnBrutoOrigem1.add(tfPesoNF);

        // The constructor hides this button, but ativarFormulario, verificaFormulario and the save
        // still enable or disable it.
        btNotaFiscal.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btNotaFiscal.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/anexo1.png"))); // NOI18N
        btNotaFiscal.setText("Nota Fiscal");
        btNotaFiscal.setFocusable(false);
        btNotaFiscal.setMargin(new Insets(2, 2, 2, 2));
        btNotaFiscal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btNotaFiscalActionPerformed(evt);
            }
        });

        // Form copy of the cancellation reason, shown only for a cancelled record.
        jPanel50.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Motivo do Cancelamento", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 1, 12), new Color(102, 0, 0))); // NOI18N
        jPanel50.setPreferredSize(new Dimension(328, 54));

        jPanel50.setLayout(new BoxLayout(jPanel50, BoxLayout.LINE_AXIS));

        tfMotivoCanc.setEditavel(false);
        jPanel50.add(tfMotivoCanc);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // The form rows run from the tipo label and safra, through the client, location and
        // vehicle rows and the origem and destino weighing rows, down to Cancelar and Salvar.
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

        // Index 0 of jTabbedPane2; the activation listener and the resize handler test for it.
        jTabbedPane2.addTab("Dados Gerais", jPanel5);

        jTabbedPane3.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane3.setFocusable(false);

        tbOrigem.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Like tbPrincipal's, this model is replaced by a GenericaTableModel in
        // carregarTabelasDescontoOrigem once a record's discounts are shown.
        tbOrigem.setModel(new DefaultTableModel(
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
        tbOrigem.setGridColor(new Color(102, 102, 102));
        tbOrigem.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tbOrigem);

        btInserirOrigem.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btInserirOrigem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserirOrigem.setText("Inserir");
        btInserirOrigem.setMargin(new Insets(2, 2, 2, 2));
        // Inserir for origem discounts needs a discount table already saved on the record.
        btInserirOrigem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirOrigemActionPerformed(evt);
            }
        });
        btInserirOrigem.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btInserirOrigemKeyPressed(evt);
            }
        });

        btAlterarOrigem.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btAlterarOrigem.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarOrigem.setText("Alterar");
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

        // The discount table chosen here is stored on the record only when the Salvar button next
        // to it is used.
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

        // Replaced by carregarTabelasDescontoDestino when a Saída record's discounts are shown.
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
        btInserirDestino.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btInserirDestinoKeyPressed(evt);
            }
        });

        btAlterarDestino.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        btAlterarDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarDestino.setText("Alterar");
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

        // Index 0 of jTabbedPane3 holds the discount tables; index 1, added below, holds the
        // discount form.
        jTabbedPane3.addTab("Tabela_Classificaões", jPanel4);

        jPanel9.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Tipo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel9.setPreferredSize(new Dimension(328, 54));

        jPanel9.setLayout(new BoxLayout(jPanel9, BoxLayout.LINE_AXIS));

        cbTipoTabDesconto.setBackground(new Color(204, 204, 204));
        cbTipoTabDesconto.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cbTipoTabDescontoItemStateChanged(evt);
            }
        });
        jPanel9.add(cbTipoTabDesconto);

        jPanel98.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Percentual", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel98.setLayout(new BoxLayout(jPanel98, BoxLayout.LINE_AXIS));

        // Leaving the percentual field looks up the índice for that percentual and recomputes the
        // kg discount.
        vfPercentual.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                vfPercentualFocusLost(evt);
            }
        });
        jPanel98.add(vfPercentual);

        jPanel99.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Indice", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", 0, 12))); // NOI18N
        jPanel99.setLayout(new BoxLayout(jPanel99, BoxLayout.LINE_AXIS));

        // The índice is not typed; calculaIndiceDesconto fills it from the discount table item.
        vfIndice.setEditavel(false);
        jPanel99.add(vfIndice);

        btCancelarDesconto.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarDesconto.setText("Cancelar");
        btCancelarDesconto.setFocusable(false);
        btCancelarDesconto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarDescontoActionPerformed(evt);
            }
        });

        btGravarDesconto.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravarDesconto.setText("Gravar");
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

        jPanel100.add(vfDescontoKG);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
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

        jTabbedPane3.addTab("Formulario_Classificações", jPanel6);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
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

        jTabbedPane2.addTab("Classificações", jPanel3);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane2)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 626, Short.MAX_VALUE)
        );

        // Index 1 of jTabbedPane1, which ativarFormulario selects.
        jTabbedPane1.addTab("Formulario", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 656, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The constructor records the packed size in wOriginal and hOriginal.
        pack();
    }

    /**
     * Clears the form and nulls romaneio, so the save builds a new record. The balance test is
     * off, since a new record has no second weighing. definePesagemAtiva runs with whatever
     * unidade the form combo still holds.
     */
    private void btInserirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btInserirActionPerformed
        testaSaldoContrato = false;
        limparCampos();
        romaneio = null;
        definePesagemAtiva(true);
        ativarFormulario();
    }//GEN-LAST:event_btInserirActionPerformed

    /**
     * Opens the selected record with the first-weighing field rule. The balance test starts off,
     * and ativarFormulario turns it on if the record already has its second weighing.
     */
    private void btAlterarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAlterarActionPerformed
        testaSaldoContrato = false;
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            definePesagemAtiva(true);
            ativarFormulario();
        }
    }//GEN-LAST:event_btAlterarActionPerformed

    /**
     * A record with a second weighing date is cancelled instead of deleted, and only while no
     * fiscal document is linked; cancelling keeps the record but zeroes both net weights. A record
     * without that date is deleted through remover, whose returned message is shown. The list
     * reloads in every case, even after a refusal or an empty selection.
     */
    private void btRemoverActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRemoverActionPerformed
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            Romaneio r = ((Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada));
            if (r.getDataPesag2Romaneio() != null) {
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente CANCELAR o romaneio selecionado?", "Cancelamento do Romaneio", JOptionPane.YES_NO_OPTION);
                // OK_OPTION and YES_OPTION share the same value in JOptionPane, so the yes button
                // passes this test.
                if (retorno == JOptionPane.OK_OPTION) {
                    if (!r.getDocumentos().isEmpty()) {
                        JOptionPane.showMessageDialog(rootPane, "O Romaneio possui Nota Fiscal, verifique!", "Cancelamento do Romaneio", JOptionPane.ERROR_MESSAGE);
                    } else {
                        // Dismissing the input dialog returns null and aborts the cancellation; an
                        // empty reason is accepted.
                        String motivo = JOptionPane.showInputDialog(rootPane, "Informe o Motivo do Cancelamento:");
                        if (motivo != null) {
                            r.setMotivoCancelamento(motivo);
                            r.setCanceladoRomaneio(true);
                            r.setPesoLiqRomaneio(0.0);
                            r.setPesoLiqDestinoRomaneio(0.0);
                            controleRomaneio.gravar(r, this, true);
                        }
                    }
                }
            } else {
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente EXCLUIR o romaneio selecionado?", "Exclusão do Romaneio", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.OK_OPTION) {
                    JOptionPane.showMessageDialog(rootPane, controleRomaneio.remover(r));
                }
            }
        }
        carregarTabela();
    }//GEN-LAST:event_btRemoverActionPerformed

    /**
     * When their filters sit at index 0, the remembered contract and talhão are cleared, so the
     * next combo refill does not reselect an old choice.
     */
    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        if (cbContratoFiltro.getSelectedIndex() == 0) {
            selecionado = null;
        }
        if (cbTalhaoFiltro.getSelectedIndex() == 0) {
            talhao = null;
        }
        carregarTabela();
    }//GEN-LAST:event_btPesquisarActionPerformed

    /**
     * Only a real talhão, above index 0, reloads the cultivares.
     */
    private void cbTalhaoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbTalhaoItemStateChanged
        if (cbTalhao.getSelectedIndex() > 0) {
            carregarComboCultivar();
        }
    }//GEN-LAST:event_cbTalhaoItemStateChanged

    private void cbCultivarItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbCultivarItemStateChanged
    }//GEN-LAST:event_cbCultivarItemStateChanged

    /**
     * Validates the form; checks the launch date, a closed harvest and the contract balance;
     * writes the form into romaneio; saves and reloads it; recomputes its discounts; and moves to
     * the discount tab. Each failed check appends a line, so every problem appears in one dialog.
     * Focus ends on the last failing field, since each later requestFocus overrides an earlier
     * one.
     */
    private void btSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSalvarActionPerformed
        String validacao = "";
        if (cbUnidEstoque.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Unidade de Estoque ::..\n";
            cbUnidEstoque.requestFocus();
        }
        if (cbCultura.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Cultura ::..\n";
            cbCultura.requestFocus();
        }
        // Fazenda, talhão, ciclo and cultivar are required only for Entrada, and only while their
        // combos are enabled; cbTipoItemStateChanged enables them for Colheita alone.
        if (ckEntradaFiltro.isSelected()) {
            if (cbTalhao.isEnabled() && cbFazendaEntrada.getSelectedIndex() == 0) {
                validacao += "..:: Selecione uma Fazenda ::..\n";
                cbFazendaEntrada.requestFocus();
            }
            if (cbTalhao.isEnabled() && cbTalhao.getSelectedIndex() == 0) {
                validacao += "..:: Selecione um Talhão ::..\n";
                cbTalhao.requestFocus();
            }
            if (cbCiclo.isEnabled() && cbCiclo.getSelectedIndex() == 0) {
                validacao += "..:: Selecione um Ciclo ::..\n";
                cbCiclo.requestFocus();
            }
            if (cbCultivar.isEnabled() && cbCultivar.getSelectedIndex() == 0) {
                validacao += "..:: Selecione uma Cultivar ::..\n";
                cbCultivar.requestFocus();
            }
        }
        if (cbVeiculo.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um Veiculo ::..\n";
            cbVeiculo.requestFocus();
        }
        // The motorista counts as given only when its name field is filled, which happens after a
        // lookup or a vehicle choice. That is why the Long conversion of the code further down
        // expects a number.
        if ("".equals(tfNomeMotorista.getText())) {
            validacao += "..:: Informe um Motorista ::..\n";
            tfCodMotorista.requestFocus();
            tfCodMotorista.destacarErro(true);
        } else {
            tfCodMotorista.destacarErro(false);
        }
        // The client is required only while its code field is editable, which
        // cbTipoItemStateChanged allows for tipos other than Colheita, Transferência and Outros.
        if (tfCodCliente.isEditable()) {
            if ("".equals(tfNomeCliente.getText())) {
                validacao += "..:: Informe um Cliente ::..\n";
                tfCodCliente.requestFocus();
                tfCodCliente.destacarErro(true);
            } else {
                tfCodCliente.destacarErro(false);
            }
        }
        if (cbContrato.isEnabled() && cbContrato.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um Contrato ::..\n";
            cbContrato.requestFocus();
        }
        // A negative origem net is refused only during a second weighing; a first weighing may
        // have just one weight typed.
        if (segundaPesagem && vfLiquidoOrigem.getDoubleValue() < 0) {
            validacao += "..:: Romaneio Fechado com Peso Negativo, Verifique! ::..\n";
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            boolean validaData = false;
            // The launch date must not be after the date held by a newly created JDateField, which
            // the message treats as the current date.
            if (dfDataLancamento.getDate().after(new JDateField().getDate())) {
                JOptionPane.showMessageDialog(rootPane, "Data do Lançamento informada maior que data atual, verifique!", "Romaneio", JOptionPane.ERROR_MESSAGE);
            } else {
                validaData = true;
            }
            if (validaData) {
                // For an Entrada of tipo Colheita, a safra configuration marked as closed blocks
                // the save. saldoContrato then returns an empty string when the balance allows the
                // weight, or otherwise the message to show.
                if (!colheitaFechada()) {
                    String saldo = saldoContrato();
                    if ("".equals(saldo)) {
                        // A new record starts with all six weights at 0.0 before the form values
                        // are copied in below.
                        if (romaneio == null) {
                            romaneio = new Romaneio();
                            romaneio.setPesoBrutoDestinoRomaneio(0.0);
                            romaneio.setPesoBrutoRomaneio(0.0);
                            romaneio.setPesoTaraDestinoRomaneio(0.0);
                            romaneio.setPesoTaraRomaneio(0.0);
                            romaneio.setPesoLiqDestinoRomaneio(0.0);
                            romaneio.setPesoLiqRomaneio(0.0);
                        }
                        // Copied from the Entrada or Saída label that ativarFormulario set.
                        romaneio.setTipoRomaneio(lbTipo.getText());
                        romaneio.setPessoaEmpresa(Util.getUsuario().getPessoa());
                        romaneio.setSafra(Util.getUsuario().getSafra());
                        romaneio.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoque.getSelectedItem());
                        romaneio.setProdutoCultura((Produto) cbCultura.getSelectedItem());
                        romaneio.setDataLancRomaneio(dfDataLancamento.getDate());
                        romaneio.setTicketRomaneio(tfTicketOrigem.getText());
                        romaneio.setCanceladoRomaneio(false);
                        // For Entrada, each location field is stored only while its combo is
                        // enabled and is nulled otherwise. Moving a record away from Colheita
                        // therefore clears its fazenda, talhão, ciclo and cultivar.
                        if (ckEntradaFiltro.isSelected()) {
                            if (cbFazendaEntrada.isEnabled()) {
                                romaneio.setUnidadePessoaFaz((UnidadePessoa) cbFazendaEntrada.getSelectedItem());
                            } else {
                                romaneio.setUnidadePessoaFaz(null);
                            }
                            if (cbTalhao.isEnabled()) {
                                romaneio.setTalhao((Talhao) cbTalhao.getSelectedItem());
                            } else {
                                romaneio.setTalhao(null);
                            }
                            if (cbCiclo.isEnabled()) {
                                romaneio.setCiclo((Ciclo) cbCiclo.getSelectedItem());
                            } else {
                                romaneio.setCiclo(null);
                            }
                            if (cbCultivar.isEnabled()) {
                                romaneio.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());
                            } else {
                                romaneio.setProdutoCultivar(null);
                            }
                            // The colheitadeira is optional; index 0 or a disabled combo stores
                            // null.
                            if (cbBemColheita.isEnabled() && cbBemColheita.getSelectedIndex() > 0) {
                                romaneio.setBem((Bem) cbBemColheita.getSelectedItem());
                            } else {
                                romaneio.setBem(null);
                            }
                            // The unidade's getPesag1Ent says which weight comes first. With Bruto
                            // first, a bruto above zero stamps the first weighing date and a tara
                            // above zero stamps the second; otherwise the roles swap. Each date is
                            // set only while empty, so saving again keeps the earlier time.
                            // Example with Bruto first: bruto 30000 and tara 0 set only the first
                            // date; a later save with tara 12000 adds the second.
                            if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Ent())) {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                            } else {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                            }
                        } else {
                            // Saída records never keep a fazenda, and they also store the destino
                            // ticket. The same first-weight rule applies, read from getPesag1Sai.
                            romaneio.setUnidadePessoaFaz(null);
                            romaneio.setTicketDestinoRomaneio(tfTicketDestino.getText());
                            if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Sai())) {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                            } else {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                            }
                        }
                        // Index 1 of cbTipoTransgenia is stored as true.
                        romaneio.setTransRomaneio(cbTipoTransgenia.getSelectedIndex() == 1);
                        romaneio.setVeiculo((Veiculo) cbVeiculo.getSelectedItem());
                        // The motorista, and the client below, are fetched again by their codes
                        // rather than taken from the name fields.
                        romaneio.setPessoaMotorista(controlePessoa.selecionarPessoa(new Long(tfCodMotorista.getText()), true));
                        romaneio.setObsRomaneio(tfObs.getText());
                        romaneio.setTipoEntSaiRomaneio(cbTipo.getSelectedItem().toString());
                        // The client and contract are written only while their fields are enabled.
                        // When disabled, the values already on the record are left as they were.
                        if (tfCodCliente.isEditable()) {
                            romaneio.setPessoaCliente(controlePessoa.selecionarPessoa(new Long(tfCodCliente.getText()), true));
                        }
                        if (cbContrato.isEnabled()) {
                            romaneio.setContrato((Contrato) cbContrato.getSelectedItem());
                        }
                        // All six weights come from the form fields. The líquido fields already
                        // include the discounts shown, and calculaTotalDescontos recomputes both
                        // nets further down.
                        romaneio.setPesoBrutoRomaneio(vfBrutoOrigem.getDoubleValue());
                        romaneio.setPesoTaraRomaneio(vfTaraOrigem.getDoubleValue());
                        romaneio.setPesoLiqRomaneio(vfLiquidoOrigem.getDoubleValue());

                        romaneio.setPesoBrutoDestinoRomaneio(vfBrutoDestino.getDoubleValue());
                        romaneio.setPesoTaraDestinoRomaneio(vfTaraDestino.getDoubleValue());
                        romaneio.setPesoLiqDestinoRomaneio(vfLiquidoDestino.getDoubleValue());
                        // The value returned by gravar becomes the current record.
                        romaneio = controleRomaneio.gravar(romaneio, this, true);
                        // After the save, the balance shown is refreshed. It uses the returning
                        // variant for Retorno, Retorno Armz. and Devolução, as in
                        // cbContratoItemStateChanged.
                        if (cbContrato.isEnabled()) {
                            Contrato c = ((Contrato) cbContrato.getSelectedItem());
                            if (cbTipo.getSelectedItem().equals("Retorno") || cbTipo.getSelectedItem().equals("Retorno Armz.") || cbTipo.getSelectedItem().equals("Devolução")) {
                                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, true)) + " Kg");
                            } else {
                                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, false)) + " Kg");
                            }
                        }

                        tfData1Pesagem.setText(romaneio.getDataPesag1RomaneioFormatada());
                        tfData2Pesagem.setText(romaneio.getDataPesag2RomaneioFormatada());

                        // Recarrega o romaneio gravado antes de atualizar os descontos
                        romaneio = controleRomaneio.selecionar(romaneio);

                        // Each discount row's kg value is recomputed from the new subtotal and its
                        // stored índice, so changing a weight updates the existing discounts in
                        // the same save.
                        atualizarDescontos();
                        // Same rule as in the list: the NF button is enabled only with a second
                        // weighing date and no linked document.
                        boolean habilitaBotaoNF = true;
                        if (romaneio.getDataPesag2Romaneio() == null) {
                            habilitaBotaoNF = false;
                        } else if (!romaneio.getDocumentos().isEmpty()) {
                            habilitaBotaoNF = false;
                        } else {
                            habilitaBotaoNF = true;
                        }
                        if (habilitaBotaoNF) {
                            btNotaFiscal.setEnabled(true);
                        } else {
                            btNotaFiscal.setEnabled(false);
                        }
                        // A record with a fazenda, which only Entrada Colheita stores, stamps the
                        // harvest start date on the matching safra configuration the first time.
                        if (romaneio.getUnidadePessoaFaz() != null) {
                            gravarInicioColheita();
                        }
                        // ativarTabelaDescontos moves to the Classificações tab.
                        // calculaTotalDescontos then sums the discount rows into both nets and
                        // saves the record once more.
                        ativarTabelaDescontos();
                        calculaTotalDescontos();
                        if (ckEntradaFiltro.isSelected()) {
                            // The frame shrinks to the discount tab size. The Entrada size is
                            // smaller because it shows only the origem table.
                            this.setSize(wOriginal - 220, (hOriginal - 380));
                        } else {
                            this.setSize(wOriginal - 220, (hOriginal - 160));
                        }
                    } else {
                        JOptionPane.showMessageDialog(rootPane, saldo);
                    }
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Colheita encerrada para a configuração de safra selecionada!");
                }
            }
        }
    }//GEN-LAST:event_btSalvarActionPerformed

    /**
     * Leaves the form and reloads the list tab.
     */
    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        limparCampos();
        ativarTabela();
    }//GEN-LAST:event_btCancelarActionPerformed

    private void cbUnidEstoqueFiltroItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbUnidEstoqueFiltroItemStateChanged
    }//GEN-LAST:event_cbUnidEstoqueFiltroItemStateChanged

    /**
     * Keeps the remembered contract only if its cultura is the newly chosen one. With no
     * remembered contract, calling getProdutoCultura on null throws, and the empty catch leaves
     * selecionado null. The contract filter is rebuilt in every case, including when the cultura
     * goes back to index 0.
     */
    private void cbCulturaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbCulturaFiltroItemStateChanged
        if (cbCulturaFiltro.getSelectedIndex() > 0) {
            if (cbContratoFiltro.getSelectedIndex() > 0) {
                selecionado = ((Contrato) cbContratoFiltro.getSelectedItem());
            }
            try {
                if (!selecionado.getProdutoCultura().equals(((Produto) cbCulturaFiltro.getSelectedItem()))) {
                    selecionado = null;
                }
            } catch (Exception e) {
            }
        }
        carregarComboContratoFiltro();
    }//GEN-LAST:event_cbCulturaFiltroItemStateChanged

    /**
     * Order matters here. ativarFormulario loads the record, and selecting its unidade can fire
     * cbUnidEstoque's listener, which applies the first-weighing rule. Only after that does
     * definePesagemAtiva(false) unlock the second weight field and focus it. The balance test is
     * switched on because this save closes the weighing.
     */
    private void btPesagemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesagemActionPerformed
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            testaSaldoContrato = true;
            ativarFormulario();
            segundaPesagem = true;
            definePesagemAtiva(false);
        }
    }//GEN-LAST:event_btPesagemActionPerformed

    /**
     * Prints only the selected record, with the Romaneio report. The subreport directory is passed
     * as a relative path, and the action is logged.
     */
    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            Util.iniciaProcesso(this); // Inicia processo
            Romaneio rm = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            List<Romaneio> rs = new ArrayList<Romaneio>();
            rs.add(rm);
            Map parametros = new HashMap();
            parametros.put("SUBREPORT_DIR", "relatorios\\");
            ControleRelatorios cr = new ControleRelatorios();
            cr.imprimirRelatorio(rs, "Romaneio", parametros);

            Util.gravarLog("Consultou - Impressão Individual do Romaneio");
        }
    }//GEN-LAST:event_btImprimirActionPerformed

    /**
     * A new origem discount needs a discount table already stored on the record. The form then
     * lists only the tipos of the table currently chosen in cbTabDescontoOrigem.
     */
    private void btInserirOrigemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btInserirOrigemActionPerformed
        if (romaneio.getTabelaDesconto() == null) {
            JOptionPane.showMessageDialog(rootPane, "..:: Defina uma Tabela de Desconto Primeiro ::..");
        } else {
            descontosRomaneio = new DescontoRomaneio();
            descontosRomaneio.setTipoDesconto("Origem");
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoOrigem.getSelectedItem());
        }
    }//GEN-LAST:event_btInserirOrigemActionPerformed

    private void btInserirOrigemKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btInserirOrigemKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btInserirOrigemActionPerformed(null);
        }
    }//GEN-LAST:event_btInserirOrigemKeyPressed

    /**
     * Edits the discount row under the selection, using the origem discount table currently chosen
     * in the combo.
     */
    private void btAlterarOrigemActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbOrigem.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbOrigem.getModel()).getObject(linhaselecionada);
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoOrigem.getSelectedItem());
        }
    }

    /**
     * The table and totals are refreshed whether or not the removal was confirmed. The totals step
     * saves the record with its new nets.
     */
    private void btRemoverOrigemActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbOrigem.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbOrigem.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ?", "Exclusão do Desconto", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleDescontosRomaneio.remover(descontosRomaneio));
            }
            ativarTabelaDescontos();
            calculaTotalDescontos();
        }
    }

    /**
     * Same as the origem insert, but checks the destino table stored on the record.
     */
    private void btInserirDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        if (romaneio.getTabelaDescontoDestino() == null) {
            JOptionPane.showMessageDialog(rootPane, "..:: Defina uma Tabela de Desconto (Destino) Primeiro ::..");
        } else {
            descontosRomaneio = new DescontoRomaneio();
            descontosRomaneio.setTipoDesconto("Destino");
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoDestino.getSelectedItem());
        }
    }

    private void btInserirDestinoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btAlterarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada);
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoDestino.getSelectedItem());
        }
    }

    private void btRemoverDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ?", "Exclusão do Desconto", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleDescontosRomaneio.remover(descontosRomaneio));
            }
            ativarTabelaDescontos();
            calculaTotalDescontos();
        }
    }

    private void cbTabDescontoOrigemActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cbTabDescontoOrigemItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbBemColheitaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Index 0, or a vehicle without a default motorista, clears both motorista fields.
     */
    private void cbVeiculoItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cbVeiculo.getSelectedIndex() > 0) {
            Veiculo v = (Veiculo) cbVeiculo.getSelectedItem();
            if (v.getPessoaMotorista() != null) {
                tfCodMotorista.setText(String.valueOf(v.getPessoaMotorista().getCodPessoa()));
                tfNomeMotorista.setText(v.getPessoaMotorista().getNomePessoa());
            } else {
                tfCodMotorista.setText("");
                tfNomeMotorista.setText("");
            }
        } else {
            tfCodMotorista.setText("");
            tfNomeMotorista.setText("");
        }
    }

    private void cbTipoTransgeniaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Empty text and "0" clear both fields; any other text must parse as a long. A known code
     * fills the name. An unknown one shows a message, clears the code and asks for focus back in
     * the field.
     */
    private void tfCodMotoristaFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodMotorista.getText()) && !"0".equals(tfCodMotorista.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodMotorista.getText()), true);
            if (pessoa != null) {
                tfNomeMotorista.setText(pessoa.getNomePessoa());
                tfCodMotorista.setText(tfCodMotorista.getText());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodMotorista.setText("");
                tfCodMotorista.requestFocusInWindow();
            }
        } else {
            tfCodMotorista.setText("");
            tfNomeMotorista.setText("");
        }
    }

    /**
     * F2 opens the person dialog in motorista mode. If the dialog ends with its cadastro flag set,
     * the main frame's buscarJanelaAtalho is called for Pessoa; otherwise the chosen person, if
     * any, fills the code and name.
     */
    private void tfCodMotoristaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, "Motorista", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodMotorista.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomeMotorista.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    private void cbBemColheitaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbVeiculoFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Reapplies the first-weighing rule for the newly chosen unidade.
     */
    private void cbUnidEstoqueItemStateChanged(java.awt.event.ItemEvent evt) {
        definePesagemAtiva(true);
    }

    /**
     * Clears and reloads the fazenda cascade for the new cultura, then reloads the contracts,
     * which are filtered by cultura.
     */
    private void cbCulturaItemStateChanged(java.awt.event.ItemEvent evt) {
        cbFazendaEntradaItemStateChanged(null);
        carregarComboContrato();
    }

    /**
     * Always resets talhão, cultivar and ciclo to a single SELECIONE entry. They are refilled only
     * when both a cultura and a fazenda are chosen, because the safra configuration lookup filters
     * on them.
     */
    private void cbFazendaEntradaItemStateChanged(java.awt.event.ItemEvent evt) {
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        cbTalhao.setSelectedIndex(0);
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        cbCultivar.setSelectedIndex(0);
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        cbCiclo.setSelectedIndex(0);
        if (cbCultura.getSelectedIndex() > 0) {
            if (cbFazendaEntrada.getSelectedIndex() > 0) {
                carregarComboTalhao();
                carregarComboCultivar();
                carregarComboCiclo();
            } else {
                cbTalhao.setSelectedIndex(0);
                cbCultivar.setSelectedIndex(0);
                cbCiclo.setSelectedIndex(0);
            }
        }
    }

    private void btSalvarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btSalvarActionPerformed(null);
        }
    }

    private void cbCicloItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbBemColheitaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Same lookup as the motorista code, followed by a contract reload, since the contract list
     * depends on the client.
     */
    private void tfCodClienteFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodCliente.getText()) && !"0".equals(tfCodCliente.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodCliente.getText()), true);
            if (pessoa != null) {
                tfNomeCliente.setText(pessoa.getNomePessoa());
                tfCodCliente.setText(tfCodCliente.getText());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodCliente.setText("");
                tfCodCliente.requestFocusInWindow();
            }
        } else {
            tfCodCliente.setText("");
            tfNomeCliente.setText("");
        }
        carregarComboContrato();
    }

    private void tfCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, "Cliente", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodCliente.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomeCliente.setText(dialogo.p.getNomePessoa());
                }
            }
        }
        carregarComboContrato();
    }

    /**
     * Starts from a locked state, with the location combos disabled and the balance field shown,
     * then unlocks fields by tipo. Colheita enables fazenda, talhão, ciclo, cultivar and
     * colheitadeira and locks client and contract. Transferência and Outros lock client and
     * contract only. Every other tipo, such as Venda or Retorno, unlocks client and contract. The
     * fazenda cascade is reset first, so changing tipo clears those selections.
     */
    private void cbTipoItemStateChanged(java.awt.event.ItemEvent evt) {
        cbFazendaEntradaItemStateChanged(null);
        cbTalhao.setEnabled(false);
        cbCiclo.setEnabled(false);
        cbCultivar.setEnabled(false);
        cbFazendaEntrada.setEnabled(false);
        cbBemColheita.setEnabled(false);
        cbBemColheita.setVisible(false);
        tfSaldoContrato.setVisible(true);
        pnFazendaColheitadeira.setBorda("Saldo do Contrato");
        if ("Colheita".equals(cbTipo.getSelectedItem())) {
            tfCodCliente.setEditavel(false);
            cbContrato.setEnabled(false);
            cbTalhao.setEnabled(true);
            cbCiclo.setEnabled(true);
            cbCultivar.setEnabled(true);
            cbFazendaEntrada.setEnabled(true);
            cbBemColheita.setEnabled(true);
            cbBemColheita.setVisible(true);
            tfSaldoContrato.setVisible(false);
            pnFazendaColheitadeira.setBorda("Colheitadeira");
        } else if ("Transferência".equals(cbTipo.getSelectedItem())) {
            tfCodCliente.setEditavel(false);
            cbContrato.setEnabled(false);
        } else if ("Outros".equals(cbTipo.getSelectedItem())) {
            tfCodCliente.setEditavel(false);
            cbContrato.setEnabled(false);
        } else {
            tfCodCliente.setEditavel(true);
            cbContrato.setEnabled(true);
        }
    }

    /**
     * The balance uses the returning variant for Retorno, Retorno Armz. and Devolução, and the
     * normal one for every other tipo. Index 0 shows a prompt instead.
     */
    private void cbContratoItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cbContrato.getSelectedIndex() > 0) {
            Contrato c = (Contrato) cbContrato.getSelectedItem();
            if (!cbTipo.getSelectedItem().equals("Retorno") && !cbTipo.getSelectedItem().equals("Retorno Armz.") && !cbTipo.getSelectedItem().equals("Devolução")) {
                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, false)) + " Kg");
            } else {
                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, true)) + " Kg");
            }

        } else {
            tfSaldoContrato.setText("Selecione um contrato...");
        }
    }

    private void btPesquisarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
        }
    }

    private void cbTabDescontoDestinoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cbTabDescontoDestinoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Resizes for the sub tab being shown. On Classificações, the discount form gets wOriginal -
     * 370 by hOriginal - 490, and the discount tables get the Entrada or Saída size. On Dados
     * Gerais, it uses the same sizes as ativarFormulario. With a packed size of 1200 by 900, the
     * discount form becomes 830 by 410.
     */
    private void jTabbedPane2MousePressed(java.awt.event.MouseEvent evt) {
        if (jTabbedPane2.getSelectedIndex() == 1) {
            if (jTabbedPane3.getSelectedIndex() == 1) {
                setSize(wOriginal - 370, hOriginal - 490);
            } else {
                if (ckEntradaFiltro.isSelected()) {
                    setSize(wOriginal - 220, hOriginal - 380);
                } else {
                    setSize(wOriginal - 220, hOriginal - 160);
                }
            }
        } else {
            if (ckEntradaFiltro.isSelected()) {
                setSize(wOriginal - 100, hOriginal - 90);
            } else {
                setSize(wOriginal - 100, hOriginal - 75);
            }
        }
    }

    /**
     * Stores the chosen origem discount table on the record and saves it; index 0 is refused.
     * romaneio must be set, and ativarTabelaDescontos shows this panel only after a save or for a
     * loaded record.
     */
    private void btSalvarTabDescontoOrigemActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if (cbTabDescontoOrigem.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Tabela de Desconto ::..\n";
            cbTabDescontoOrigem.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            this.romaneio.setTabelaDesconto((TabelaDesconto) cbTabDescontoOrigem.getSelectedItem());
            controleRomaneio.gravar(this.romaneio, this, true);
        }
    }

    private void btSalvarTabDescontoOrigemKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Same as the origem version, for the destino discount table.
     */
    private void btSalvarTabDescontoDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if (cbTabDescontoDestino.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Tabela de Desconto (Destino) ::..\n";
            cbTabDescontoDestino.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            this.romaneio.setTabelaDescontoDestino((TabelaDesconto) cbTabDescontoDestino.getSelectedItem());
            controleRomaneio.gravar(this.romaneio, this, true);
        }
    }

    private void btSalvarTabDescontoDestinoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void vfBrutoOrigemFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoOrigem();
    }

    private void vfTaraOrigemFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoOrigem();
    }

    private void vfBrutoDestinoFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoDestino();
    }

    private void vfTaraDestinoFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void vfTaraDestinoFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoDestino();
    }

    private void cbStatusItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbTipoTabDescontoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Returns from the discount form to the discount tables, which also re-enables Dados Gerais,
     * and restores the size of the tables tab.
     */
    private void btCancelarDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaDescontos();
        if (ckEntradaFiltro.isSelected()) {
            setSize(wOriginal - 220, hOriginal - 380);
        } else {
            setSize(wOriginal - 220, hOriginal - 160);
        }
    }

    /**
     * A tipo and a non-zero percentual are required. The percentual is compared as formatted text,
     * where zero shows as "0,00". The row is tied to the current record and saved; the tables and
     * totals are then refreshed, which also saves the record with its new nets.
     */
    private void btGravarDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if (cbTipoTabDesconto.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um Tipo de Desconto ::..\n";
            cbTipoTabDesconto.requestFocus();
        }
        if ("0,00".equals(vfPercentual.getText())) {
            validacao += "..:: Informe o Percentual do Desconto ::..\n";
            vfPercentual.destacarErro(true);
        } else {
            vfPercentual.destacarErro(false);
        }
        if ("".equals(validacao)) {
            // The insert or alter button normally sets this field. A new row is created here only
            // if none is present, and in that case no tipoDesconto is set.
            if (descontosRomaneio == null) {
                descontosRomaneio = new DescontoRomaneio();
            }
            descontosRomaneio.setRomaneio(this.romaneio);
            descontosRomaneio.setTipoTabDesconto((TipoTabDesconto) cbTipoTabDesconto.getSelectedItem());
            descontosRomaneio.setPercentual(vfPercentual.getDoubleValue());
            descontosRomaneio.setIndice(vfIndice.getDoubleValue());
            descontosRomaneio.setDesconto(vfDescontoKG.getDoubleValue());
            controleDescontosRomaneio.gravar(descontosRomaneio, this, true);
            ativarTabelaDescontos();
            calculaTotalDescontos();
            if (ckEntradaFiltro.isSelected()) {
                setSize(wOriginal - 220, hOriginal - 380);
            } else {
                setSize(wOriginal - 220, hOriginal - 160);
            }
        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    private void btGravarDescontoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarDescontoActionPerformed(null);
        }
    }

    private void vfPercentualFocusLost(java.awt.event.FocusEvent evt) {
        calculaIndiceDesconto();
    }

    private void btNotaFiscalActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * A real talhão is remembered for later refills. Index 0 does not clear it here; btPesquisar
     * does.
     */
    private void cbTalhaoFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cbTalhaoFiltro.getSelectedIndex() > 0) {
            talhao = (Talhao) cbTalhaoFiltro.getSelectedItem();
        }
    }

    private void ckEntradaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        cbFazendaFiltro.setEnabled(true);
        cbBemColheitaFiltro.setEnabled(true);
        cbTalhaoFiltro.setEnabled(true);
    }

    /**
     * Resetting these filters to index 0 before disabling them matters. carregarTabela skips a
     * disabled talhão filter but still reads the fazenda and colheitadeira combos, so their TODAS
     * entry keeps them out of the Saída query.
     */
    private void ckSaidaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        cbFazendaFiltro.setSelectedIndex(0);
        cbBemColheitaFiltro.setSelectedIndex(0);
        cbTalhaoFiltro.setSelectedIndex(0);
        cbFazendaFiltro.setEnabled(false);
        cbBemColheitaFiltro.setEnabled(false);
        cbTalhaoFiltro.setEnabled(false);
    }

    /**
     * Refilling combos fires this listener with no selection, hence the null check. With a real
     * fazenda, a remembered talhão from another fazenda is dropped; a missing talhão makes the
     * comparison throw into the empty catch, leaving it null. The talhão filter is then refilled.
     */
    private void cbFazendaFiltroItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbFazendaFiltroItemStateChanged
        if(cbFazendaFiltro.getSelectedItem() != null && cbTalhaoFiltro.isVisible()){
            if(cbFazendaFiltro.getSelectedIndex()>0){
                if(cbTalhaoFiltro.getSelectedIndex()>0)
                    talhao = (Talhao)cbTalhaoFiltro.getSelectedItem();
                try {
                    if(!talhao.getUnidPessoaFaz().getCodUnidPessoa().equals(((UnidadePessoa)cbFazendaFiltro.getSelectedItem()).getCodUnidPessoa()))
                            talhao = null;
                } catch (Exception e) {
                }
            }
            carregarTalhaoFiltro();
        }
    }//GEN-LAST:event_cbFazendaFiltroItemStateChanged

    /**
     * Checks every selected row for the same cultura, client and contract, no cancellation and a
     * second weighing date. It sums weights and value, builds a Documento with one item and
     * parcelas scaled from the contract, and passes them to an open IF_Documento frame that is not
     * in edit. Any failing row stops the whole action with a message.
     */
    private void btGerarNFActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btGerarNFActionPerformed

        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
            return;
        }
        Produto culturaOld = null;
        Pessoa clienteOld = null;
        Contrato contratoOld = null;
        Double totpesoLiq = 0.0;
        Double totTara = 0.0;
        Double peso = 0.0;
        Double totValor = 0.0;
        List<Romaneio> romaneios = new ArrayList<>();
        // The first selected row becomes the current record; it supplies the contract, vehicle and
        // cultura of the document.
        romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[0]);
        String numRom = "ROMANEIO: ";
        for (int i = 0; i < linhas.length; i++) {
            Romaneio rom = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
            if (culturaOld == null) {
                culturaOld = rom.getProdutoCultura();
            }
            if (!rom.getProdutoCultura().equals(culturaOld)) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com mais de uma cultura!");
                return;
            }
            if (rom.getCanceladoRomaneio()) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com romaneio(s) cancelado(s)!");
                return;
            }
            // Rows without a client are refused. The tipos that lock the client field, Colheita,
            // Transferência and Outros, store none.
            if(rom.getPessoaCliente()==null){
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com os tipos de romaneio colheita, transferência ou outros!");
                return;
            }
            if (clienteOld == null) {
                clienteOld = rom.getPessoaCliente();
            }
            if (!rom.getPessoaCliente().equals(clienteOld)) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com mais de um cliente!");
                return;
            }
            if (rom.getContrato()==null) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF de romaneio(s) sem contrato!");
                return;
            }
            if (contratoOld==null) {
                contratoOld = rom.getContrato();
            }
            if(!rom.getContrato().equals(contratoOld)){
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com mais de um contrato!");
                return;
            }
            if(rom.getDataPesag2Romaneio()==null){
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com romaneio aberto!");
                return;
            }
            // The contract's controle de peso picks which side counts: Peso de Origem uses the
            // origem net and tara, any other value the destino ones. Example at a price of 1.5:
            // nets 10000 and 12000 with taras 8000 and 9000 give totpesoLiq 22000, totTara 17000,
            // a transport gross of 39000 and totValor 33000.
            if("Peso de Origem".equals(rom.getContrato().getControlePeso())){
                totpesoLiq += rom.getPesoLiqRomaneio();
                totTara += rom.getPesoTaraRomaneio();
                peso = rom.getPesoLiqRomaneio();
            }else{
                totpesoLiq += rom.getPesoLiqDestinoRomaneio();
                totTara += rom.getPesoTaraDestinoRomaneio();
                peso = rom.getPesoLiqDestinoRomaneio();
            }
            totValor += peso * rom.getContrato().getPrecoContrato();
            romaneios.add(rom);
            numRom+=rom.getNumeroRomaneio()+",";
        }
        // Drops the trailing comma, so romaneios 12 and 13 give "ROMANEIO: 12,13".
        numRom = numRom.substring(0, numRom.length()-1);
        Documento doc = new Documento();
        doc.setDataEntradaDoc(new Date());
        doc.setDataEmissaoDoc(new Date());
        doc.setModeloSped("01  |  Nota Fiscal");
        doc.setPrevisaoDoc(false);
        doc.setRomaneios(romaneios);
        doc.setSituacaoFiscal("NORMAL");
        doc.setChaveNfe("");
        doc.setObsCorpo("");
        doc.setHistoricoDoc(numRom+" CONTRATO: "+romaneio.getContrato().getContratoContrato());
        doc.setObsComplementar("");
        doc.setFinalidadeNfe("..:: SELECIONE ::..");
        doc.setDataRegistro(new Date());
        doc.setUsuarioRegistro(Util.getUsuario());
        doc.setPessoaFiscal(romaneio.getContrato().getPessoaCliente());
        // The fiscal unit is the first unit listed for the contract's client.
        doc.setUnidPessoaFiscal((UnidadePessoa) romaneio.getContrato().getPessoaCliente().getUnidades().get(0));
        doc.setPessoaFinan(romaneio.getContrato().getPessoaCliente());
        doc.setUnidPessoaEmp(romaneio.getContrato().getUnidPessoaEmp());
        
        Double precoUni = 0.0;
        List<ParcelaDocumento> parcelasDoc = new ArrayList<>();
        Contrato c = romaneio.getContrato();
        // Contract value is quantity times price; it is the divisor for every parcela below.
        Double totalContrato = c.getQtdContrato() * c.getPrecoContrato();
        precoUni = c.getPrecoContrato();

        doc.setValorDoc(totValor);
        doc.setDescontoDoc(0.0);
        doc.setAcrescimoDoc(0.0);
        doc.setValorFreteDoc(0.0);
        doc.setValorLiqDoc(totValor);
        doc.setTipoFreteDoc(c.getTipoFrete());
        doc.setPessoaTransp(null);
        doc.setUnidPessoaTransp(null);
        doc.setVeiculoTransp(romaneio.getVeiculo());
        doc.setQtdTransp(0.0);
        doc.setEspecieTransp("");
        doc.setMarcaTransp("");
        doc.setNumeroTransp("");
        doc.setPesoBrutoTransp(totpesoLiq+totTara);
        doc.setPesoLiqTransp(totpesoLiq);
        List<ParcelaContrato> parcelas = new ArrayList<>();
        ParcelaContrato pc = new ParcelaContrato();
        pc.setContrato(c);
        try {
            parcelas = controleParcela.listar(pc);
        } catch (Exception ex) {
            Logger.getLogger("saa.view.IF_OrdemCompra").log(Level.SEVERE, null, ex);
        }
        // Each contract parcela is copied with its values divided by the contract total. A
        // quantity of 100000 at 2.0 gives 200000, so a parcela of 50000 becomes 0.25. A failed
        // listing leaves the list empty, and no parcelas pass null instead of an empty list.
        for (ParcelaContrato par : parcelas) {
            ParcelaDocumento p = new ParcelaDocumento();
            p.setMoedaAltParcela(par.getMoedaAltParcela());
            p.setMoedaPrincParcela(par.getMoedaPrincParcela());
            p.setSaldoAltParcela(par.getSaldoAltParcela() / totalContrato);
            p.setValorAltParcela(par.getValorAltParcela() / totalContrato);
            p.setValorPrincParcela(par.getValorPrincParcela() / totalContrato);
            p.setVencimentoParcela(par.getVencimentoParcela());
            p.setBoletoParcela(par.getBoletoParcela());
            p.setTipobaixa(par.getTipobaixa());
            p.setCotMoedaAlt(par.getCotMoedaAlt());
            parcelasDoc.add(p);
        }
        if (parcelasDoc.isEmpty()) {
            parcelasDoc = null;
        }
        ParametrosEmpresa pe = new ParametrosEmpresa();
        try {
            pe = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa());
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The single item carries the total net weight at the contract price, with the unidade
        // taken from the company parameters.
        List<ItensDocumento> list = new ArrayList<>();
        ItensDocumento ItDoc = new ItensDocumento();
        ItDoc.setProduto(controleProduto.selecionarCultura(romaneio.getProdutoCultura().getCodProduto()));
        ItDoc.setUnidade(pe.getUnidadeRomaneios());
        ItDoc.setQtdItDoc(totpesoLiq);
        ItDoc.setPrecoUnitItDoc(precoUni);
        ItDoc.setValorItDoc(totValor);
        ItDoc.setValorFreteItDoc(0.0);
        ItDoc.setAcrescimoItDoc(0.0);
        ItDoc.setDescontoItDoc(0.0);
        ItDoc.setValorLiqItDoc(totValor);
        list.add(ItDoc);
        
        // Looks for an open frame whose title has Documento after its first underscore. If that
        // frame is in edit, it is brought to front with a message and the action stops. Otherwise
        // the document goes to iniciaEdicao, and that frame is brought to front.
        JDesktopPane pane = getDesktopPane();
        for (JInternalFrame jInternalFrame : pane.getAllFrames()) {
            if (jInternalFrame.getTitle().split("_")[1].equals("Documento")) {
                if (((IF_Documento) jInternalFrame).emEdicao()) {
                    JOptionPane.showMessageDialog(pane, "Finalize a Edição do Documento Atual antes de Realizar esta Ação.");
                    try {
                        jInternalFrame.setIcon(false);
                        jInternalFrame.moveToFront();
                        jInternalFrame.setMaximum(false);
                        jInternalFrame.setSelected(true);
                    } catch (PropertyVetoException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    return;
                } else {
                    try {
                        ((IF_Documento) jInternalFrame).iniciaEdicao(doc,list,parcelasDoc);
                        jInternalFrame.setIcon(false);
                        jInternalFrame.moveToFront();
                        jInternalFrame.setMaximum(false);
                        jInternalFrame.setSelected(true);
                        return;
                    } catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }
            }
        }
        // With no Documento frame open, the main frame's buscarJanelaAtalho is called for
        // Documentos. This handler then runs again so the loop above can find the new frame.
        try {
            ((Principal) Util.principal).buscarJanelaAtalho("Documentos", "bt");
            btGerarNFActionPerformed(null);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

    }//GEN-LAST:event_btGerarNFActionPerformed

    /**
     * Only a real contract is remembered; index 0 leaves the previous one until btPesquisar clears
     * it.
     */
    private void cbContratoFiltroItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbContratoFiltroItemStateChanged
        if(cbContratoFiltro.getSelectedIndex()>0)
            selecionado = (Contrato)cbContratoFiltro.getSelectedItem();
    }//GEN-LAST:event_cbContratoFiltroItemStateChanged

    /**
     * Prints every record matching the current filters, built the same way as in carregarTabela
     * and ordered by unidade and launch date, with the Entrada or Saída list report. The period
     * goes in as report parameters.
     */
    private void btImprimir1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btImprimir1ActionPerformed
        String group = "";
        String rtm = "";
        Romaneio ro = new Romaneio();
        String status =  null;
        if (ckEntradaFiltro.isSelected()) {
            ro.setTipoRomaneio("Entrada");
        } else {
            ro.setTipoRomaneio("Saida");
        }
        if (!"..::TODAS::..".equals(cbCulturaFiltro.getSelectedItem().toString())) {
            ro.setProdutoCultura((Produto) cbCulturaFiltro.getSelectedItem());
        }
        if (!"..::TODOS::..".equals(cbStatus.getSelectedItem().toString())) {
            status = cbStatus.getSelectedItem().toString();
        }
        if (!"..::TODAS::..".equals(cbUnidEstoqueFiltro.getSelectedItem().toString())) {
            ro.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoqueFiltro.getSelectedItem());
        }
        ro.setContrato(null);
        ro.setTalhao(null);
        if (cbTalhaoFiltro.isEnabled()) {
            if (!"..::TODOS::..".equals(cbTalhaoFiltro.getSelectedItem().toString())) {
                ro.setTalhao((Talhao) cbTalhaoFiltro.getSelectedItem());
            }
        }
        if (!"..::TODOS::..".equals(cbContratoFiltro.getSelectedItem().toString())) {
            ro.setContrato((Contrato) cbContratoFiltro.getSelectedItem());
        }
        if (!"..::TODAS::..".equals(cbBemColheitaFiltro.getSelectedItem().toString())) {
            ro.setBem((Bem) cbBemColheitaFiltro.getSelectedItem());
        }
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            ro.setUnidadePessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
        }
        if (!"..::TODOS::..".equals(cbVeiculoFiltro.getSelectedItem().toString())) {
            ro.setVeiculo((Veiculo) cbVeiculoFiltro.getSelectedItem());
        }
        if (!"0".equals(tfNumeroFiltro.getText()) && !"".equals(tfNumeroFiltro.getText())) {
            ro.setNumeroRomaneio(Integer.parseInt(tfNumeroFiltro.getText()));
        }
        ro.setPessoaEmpresa(Util.getUsuario().getPessoa());
        ro.setSafra(Util.getUsuario().getSafra());
        List<Romaneio> rs = new ArrayList<>();
        try {
            // group and rtm are empty here. The order clause is therefore " order by
            // t.unidadeEstoque,t.dataLancRomaneio", and the report names are Romaneios_Entrada and
            // Romaneios_Saida.
            rs = controleRomaneio.listar(ro, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(),status," order by "+group+"t.unidadeEstoque,t.dataLancRomaneio","");
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        Map parametros = new HashMap();
        parametros.put("DataIni", dfDataIniFiltro.getDate());
        parametros.put("DataFin", dfDataFinFiltro.getDate());
        ControleRelatorios cr = new ControleRelatorios();
        if (ckEntradaFiltro.isSelected()) {
            cr.imprimirRelatorio(rs, "Romaneios_Entrada" + rtm, parametros);
        } else {
            cr.imprimirRelatorio(rs, "Romaneios_Saida" + rtm, parametros);
        }
        Util.gravarLog("Consultou - Impressão de Romaneios");
    }//GEN-LAST:event_btImprimir1ActionPerformed

    /**
     * Resets form values for a new record. It shows the unidade and cultura combos instead of
     * their read-only text fields, sets the launch date to a new Date and zeroes all ten weight
     * fields. The unidade, cultura, tipo and contract combos keep their current selection.
     */
    private void limparCampos() {
        cbUnidEstoque.setVisible(true);
        tfUnidEstoque.setVisible(false);
        cbCultura.setVisible(true);
        tfCultura.setVisible(false);
        tfCodigo.setText("");
        tfNumero.setText("");
        dfDataLancamento.setDate(new Date());
        tfData1Pesagem.setText("");
        tfData2Pesagem.setText("");
        cbFazendaEntrada.setSelectedIndex(0);
        cbTipoTransgenia.setSelectedIndex(0);
        cbBemColheita.setSelectedIndex(0);
        cbVeiculo.setSelectedIndex(0);
        tfCodMotorista.destacarErro(false);
        tfCodMotorista.setText("");
        tfNomeMotorista.setText("");
        tfCodCliente.destacarErro(false);
        tfCodCliente.setText("");
        tfNomeCliente.setText("");
        tfObs.setText("");
        tfTicketOrigem.setText("");
        vfBrutoOrigem.setDoubleValue(0.0);
        vfTaraOrigem.setDoubleValue(0.0);
        vfSubTotalOrigem.setDoubleValue(0.0);
        vfDescontosOrigem.setDoubleValue(0.0);
        vfLiquidoOrigem.setDoubleValue(0.0);
        tfTicketDestino.setText("");
        vfBrutoDestino.setDoubleValue(0.0);
        vfTaraDestino.setDoubleValue(0.0);
        vfSubTotalDestino.setDoubleValue(0.0);
        vfDescontosDestino.setDoubleValue(0.0);
        vfLiquidoDestino.setDoubleValue(0.0);
    }

    /**
     * Returns to the list. It refills every lookup combo, each keeping its earlier filter choice,
     * reloads the list, resizes and selects the Tabela tab. Order matters: the cultura reload
     * rebuilds the contract filter and the fazenda reload rebuilds the talhão filter before
     * carregarTabela reads them.
     */
    private void ativarTabela() {
        Util.iniciaProcesso();
        // Leaving the form ends any second weighing.
        segundaPesagem = false;
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        cbTalhao.setSelectedIndex(0);
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        cbCultivar.setSelectedIndex(0);
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        cbCiclo.setSelectedIndex(0);
        cbFazendaFiltro.addItem("..::TODAS::..");
        carregarComboCultura();
        carregarComboUnidEstoque();
        carregarCombosFazenda();
        carregarCombosBem();
        carregarCombosVeiculo();
        carregarTabela();
        // The list view uses the full packed width and 180 pixels less height.
        setSize(wOriginal, hOriginal - 180);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_Romaneio");
        setClosable(true);
        // Util.iniciaProcesso and Util.encerraProcesso bracket the whole reload.
        Util.encerraProcesso();
        cbStatus.requestFocus();
    }

    /**
     * Creates the grids and text for a romaneios discount table
     */
    private void ativarTabelaDescontos() {
        // Loads the discount table combos for the record's cultura. It shows only origem for
        // Entrada and both sides for Saída, selects the tables stored on the record and lists
        // their rows. It ends on the Classificações tab with both sub tabs enabled, undoing the
        // lock set by ativarFormularioDescontos.
        carregarComboTabelaDesconto();
        if (ckEntradaFiltro.isSelected()) {
            pnClassificacoesOrigem.setVisible(true);
            pnClassificacoesDestino.setVisible(false);
            cbTabDescontoOrigem.setSelectedItem(romaneio.getTabelaDesconto());
            carregarTabelasDescontoOrigem();
        } else {
            pnClassificacoesOrigem.setVisible(true);
            pnClassificacoesDestino.setVisible(true);
            cbTabDescontoOrigem.setSelectedItem(romaneio.getTabelaDesconto());
            cbTabDescontoDestino.setSelectedItem(romaneio.getTabelaDescontoDestino());
            carregarTabelasDescontoOrigem();
            carregarTabelasDescontoDestino();
        }
        jTabbedPane2.setSelectedIndex(1);
        jTabbedPane3.setSelectedIndex(0);
        jTabbedPane2.setEnabledAt(0, true);
        jTabbedPane2.setEnabledAt(1, true);
    }

    /**
     * Lists the record's origem discount rows into tbOrigem, with the getter names as column
     * sources. A failed listing leaves the table empty.
     */
    public void carregarTabelasDescontoOrigem() {
        DescontoRomaneio desc = new DescontoRomaneio();
        desc.setRomaneio(romaneio);
        desc.setTipoDesconto("Origem");
        String[] colunas = {"Tipo de Desconto", "% Desconto", "Indice", "Desconto em KG"};
        String[] gets = {"getTipoTabDesconto", "getPercentualFormatado", "getIndiceFormatado", "getDescontoFormatado"};
        List<DescontoRomaneio> rs = new ArrayList<DescontoRomaneio>();
        try {
            rs = controleDescontosRomaneio.listar(desc);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(rs);
        tbOrigem.setModel(new GenericaTableModel(objs, colunas, gets));
    }

    /**
     * Same as the origem loader, for the destino rows and tbDestino.
     */
    public void carregarTabelasDescontoDestino() {
        DescontoRomaneio desc = new DescontoRomaneio();
        desc.setRomaneio(romaneio);
        desc.setTipoDesconto("Destino");
        String[] colunas = {"Tipo de Desconto", "% Desconto", "Indice", "Desconto em KG"};
        String[] gets = {"getTipoTabDesconto", "getPercentualFormatado", "getIndiceFormatado", "getDescontoFormatado"};
        List<DescontoRomaneio> rs = new ArrayList<DescontoRomaneio>();
        try {
            rs = controleDescontosRomaneio.listar(desc);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(rs);
        tbDestino.setModel(new GenericaTableModel(objs, colunas, gets));
    }

    /**
     * Defines the requested weight to be enabled.
     * @param pesag1 Indicates that the first weight should be enabled, false causes the second weight to be enabled.
     */
    private void definePesagemAtiva(boolean pesag1) {
        // Both origem weight fields are locked first, so nothing is editable until a unidade is
        // selected. The unidade's first-weight setting for Entrada or Saída decides which field is
        // the first weighing. With Bruto first, pesag1 true unlocks vfBrutoOrigem, and false
        // unlocks and focuses vfTaraOrigem; otherwise the roles swap.
        vfTaraOrigem.setEditavel(false);
        vfBrutoOrigem.setEditavel(false);
        if (cbUnidEstoque.getSelectedIndex() > 0) {
            if (ckEntradaFiltro.isSelected()) {
                if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Ent())) {
                    vfTaraOrigem.setEditavel(!pesag1);
                    vfBrutoOrigem.setEditavel(pesag1);
                    if (!pesag1) {
                        vfTaraOrigem.requestFocus();
                    }
                } else {
                    vfTaraOrigem.setEditavel(pesag1);
                    vfBrutoOrigem.setEditavel(!pesag1);
                    if (!pesag1) {
                        vfBrutoOrigem.requestFocus();
                    }
                }
            } else {
                if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Sai())) {
                    vfTaraOrigem.setEditavel(!pesag1);
                    vfBrutoOrigem.setEditavel(pesag1);
                    if (!pesag1) {
                        vfTaraOrigem.requestFocus();
                    }

                } else {
                    vfTaraOrigem.setEditavel(pesag1);
                    vfBrutoOrigem.setEditavel(!pesag1);
                    if (!pesag1) {
                        vfBrutoOrigem.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Sets the form up for Entrada or Saída and, when romaneio is set, copies it into the fields.
     * It always ends on the Formulario tab with Dados Gerais shown. Classificações stays disabled
     * until ativarTabelaDescontos runs.
     */
    public void ativarFormulario() {

        tfNF.setText("");
        tfPesoNF.setText("0,00");
        btNotaFiscal.setEnabled(false);
        jTabbedPane2.setEnabledAt(1, false);
        cbUnidEstoque.requestFocus();
        if (ckEntradaFiltro.isSelected()) {
            lbTipo.setText("Entrada");
            // Installing a new model may not fire an item event, so the tipo rules are applied by
            // calling the handler directly.
            cbTipo.setModel(new DefaultComboBoxModel<String>(new String[]{"Colheita", "Retorno", "Devolução", "Transferência", "Outros", "Remessa Armz."}));
            cbTipo.setSelectedIndex(0);
            cbTipoItemStateChanged(null);
            pnFazendaColheitadeira.setBorda("Colheitadeira");
            tfSaldoContrato.setVisible(false);
            cbBemColheita.setVisible(true);

            pnFazendaEntrada.setVisible(true);
            pnTalhao.setVisible(true);
            pnCiclo.setVisible(true);
            pnCultivar.setVisible(true);

            tsPesagemOrigem.setVisible(true);
            tsPesagemOrigem.setTitle("Pesagem");
            tsPesagemDestino.setVisible(false);

            pnTicketOrigem.setVisible(true);
            pnTicketDestino.setVisible(false);

            pnBrutoOrigem.setVisible(true);
            pnBrutoDestino.setVisible(false);

            pnTaraOrigem.setVisible(true);
            pnTaraDestino.setVisible(false);

            pnSubTotalOrigem.setVisible(true);
            pnSubTotalDestino.setVisible(false);

            pnDescontosOrigem.setVisible(true);
            pnDescontosDestino.setVisible(false);

            pnLiquidoOrigem.setVisible(true);
            pnLiquidoDestino.setVisible(false);

            // Entrada form size; the Saída size below is 15 pixels taller to fit the destino
            // section.
            this.setSize(wOriginal - 100, hOriginal - 90);
        } else {
            lbTipo.setText("Saída");
            cbTipo.setModel(new DefaultComboBoxModel<String>(new String[]{"Venda", "Remessa", "Transferência", "Outros", "Retorno Armz."}));
            cbTipo.setSelectedIndex(0);
            cbTipoItemStateChanged(null);
            pnFazendaColheitadeira.setBorda("Saldo do Contrato");
            tfSaldoContrato.setVisible(true);
            cbBemColheita.setVisible(false);

            pnFazendaEntrada.setVisible(false);
            pnTalhao.setVisible(false);
            pnCiclo.setVisible(false);
            pnCultivar.setVisible(false);

            tsPesagemOrigem.setVisible(true);
            tsPesagemOrigem.setTitle("Pesagem da Origem");
            tsPesagemDestino.setVisible(true);

            pnTicketOrigem.setVisible(true);
            pnTicketDestino.setVisible(true);

            pnBrutoOrigem.setVisible(true);
            pnBrutoDestino.setVisible(true);

            pnTaraOrigem.setVisible(true);
            pnTaraDestino.setVisible(true);

            pnSubTotalOrigem.setVisible(true);
            pnSubTotalDestino.setVisible(true);

            pnDescontosOrigem.setVisible(true);
            pnDescontosDestino.setVisible(true);

            pnLiquidoOrigem.setVisible(true);
            pnLiquidoDestino.setVisible(true);

            this.setSize(wOriginal - 100, hOriginal - 75);
        }

        tfSafraAtiva.setText(Util.getUsuario().getSafra().getNomeSafra());
        // Dependent combos and contracts start empty for both new and existing records.
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        cbTalhao.setSelectedIndex(0);
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        cbCultivar.setSelectedIndex(0);
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        cbCiclo.setSelectedIndex(0);
        cbContrato.removeAllItems();
        cbContrato.addItem("..::SELECIONE::..");
        cbContrato.setSelectedIndex(0);

        jPanel50.setVisible(false);
        // For an existing record, a cancelled one shows its reason and cannot be saved. A record
        // with its second weighing locks both origem weights and turns the balance test on.
        if (romaneio != null) {
            jPanel50.setVisible(false);
            if (romaneio.getCanceladoRomaneio()) {
                jPanel50.setVisible(true);
                tfMotivoCanc.setText(romaneio.getMotivoCancelamento());
            }

            if (romaneio.getDataPesag2Romaneio() != null) {
                vfTaraOrigem.setEditavel(false);
                vfBrutoOrigem.setEditavel(false);
                testaSaldoContrato = true;
            }

            // Restores the stored tipo and reapplies its rules.
            cbTipo.setSelectedItem(romaneio.getTipoEntSaiRomaneio());
            cbTipoItemStateChanged(null);

            cbUnidEstoque.setVisible(false);
            // Selecting in the hidden combo still drives its listener. The first-weighing rule,
            // and for cultura the fazenda cascade and contract reload, therefore still run; the
            // text fields only show the names.
            cbUnidEstoque.setSelectedItem(romaneio.getUnidadeEstoque());
            tfUnidEstoque.setVisible(true);
            tfUnidEstoque.setText(romaneio.getUnidadeEstoque().getNomeUnidEstoque());

            cbCultura.setVisible(false);
            cbCultura.setSelectedItem(romaneio.getProdutoCultura());
            tfCultura.setVisible(true);
            tfCultura.setText(romaneio.getProdutoCultura().getNomeProduto());

            tfCodigo.setText(String.valueOf(romaneio.getCodRomaneio()));
            tfNumero.setText(String.valueOf(romaneio.getNumeroRomaneio()));
            dfDataLancamento.setDate(romaneio.getDataLancRomaneio());
            tfData1Pesagem.setText(romaneio.getDataPesag1RomaneioFormatada());
            tfData2Pesagem.setText(romaneio.getDataPesag2RomaneioFormatada());
            tfTicketOrigem.setText(romaneio.getTicketRomaneio());
            vfBrutoOrigem.setDoubleValue(romaneio.getPesoBrutoRomaneio());
            vfTaraOrigem.setDoubleValue(romaneio.getPesoTaraRomaneio());
            vfSubTotalOrigem.setDoubleValue(romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio());
            vfLiquidoOrigem.setDoubleValue(romaneio.getPesoLiqRomaneio());

            // The fazenda combo holds Fazenda objects built in carregarCombosFazenda. The stored
            // unit is therefore copied into a Fazenda with the same fields before being selected.
            if (romaneio.getUnidadePessoaFaz() != null) {
                UnidadePessoa up = romaneio.getUnidadePessoaFaz();
                Fazenda f = new Fazenda();
                f.setCodUnidPessoa(up.getCodUnidPessoa());
                f.setFazendaUnidPessoa(up.getFazendaUnidPessoa());
                f.setMascaraUnidPessoa(up.getMascaraUnidPessoa());
                f.setNomeUnidPessoa(up.getNomeUnidPessoa());
                f.setPessoa(up.getPessoa());
                f.setiEUnidPessoa(up.getiEUnidPessoa());

                if (ckEntradaFiltro.isSelected()) {
                    cbFazendaEntrada.setSelectedItem(f);
                }
            }

            // For Entrada, the talhão, cultivar and ciclo lists are reloaded for the now selected
            // fazenda and cultura before their stored values are selected.
            if (ckEntradaFiltro.isSelected()) {
                carregarComboTalhao();
                carregarComboCultivar();
                carregarComboCiclo();

                cbTalhao.setSelectedItem(romaneio.getTalhao());
                cbCultivar.setSelectedItem(romaneio.getProdutoCultivar());
                cbCiclo.setSelectedItem(romaneio.getCiclo());
                if (romaneio.getBem() != null) {
                    cbBemColheita.setSelectedItem(romaneio.getBem());
                }

            } else {
                tfTicketDestino.setText(romaneio.getTicketDestinoRomaneio());
                vfBrutoDestino.setDoubleValue(romaneio.getPesoBrutoDestinoRomaneio());
                vfTaraDestino.setDoubleValue(romaneio.getPesoTaraDestinoRomaneio());
                vfSubTotalDestino.setDoubleValue(romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio());
                vfLiquidoDestino.setDoubleValue(romaneio.getPesoLiqDestinoRomaneio());
            }

            if (romaneio.getTransRomaneio()) {
                cbTipoTransgenia.setSelectedIndex(1);
            } else {
                cbTipoTransgenia.setSelectedIndex(0);
            }

            cbVeiculo.setSelectedItem(romaneio.getVeiculo());
            tfCodMotorista.setText(String.valueOf(romaneio.getPessoaMotorista().getCodPessoa()));
            tfNomeMotorista.setText((romaneio.getPessoaMotorista().getNomePessoa()));
            tfObs.setText(romaneio.getObsRomaneio());

            if (romaneio.getPessoaCliente() != null) {
                tfCodCliente.setText(String.valueOf(romaneio.getPessoaCliente().getCodPessoa()));
                tfNomeCliente.setText((romaneio.getPessoaCliente().getNomePessoa()));
            }
            // Runs after the client fields are filled, because the contract list is filtered by
            // client and cultura.
            carregarComboContrato();

            if (romaneio.getContrato() != null) {
                cbContrato.setSelectedItem(romaneio.getContrato());
            }

            // Non-cancelled records get their discount tables and totals. calculaTotalDescontos
            // recomputes both nets from the discount rows and saves the record, so just opening a
            // record can write it.
            if (romaneio.getCanceladoRomaneio()) {
                btSalvar.setEnabled(false);
            } else {
                btSalvar.setEnabled(true);
                ativarTabelaDescontos();

                cbTabDescontoOrigem.setSelectedItem(romaneio.getTabelaDesconto());
                cbTabDescontoDestino.setSelectedItem(romaneio.getTabelaDescontoDestino());

                calculaTotalDescontos();
            }

            // Same NF rule as in the list. With a linked document, the NF fields show the first
            // document's number and the quantity of its first item.
            boolean habilitaBotaoNF = true;
            if (romaneio.getDataPesag2Romaneio() == null) {
                habilitaBotaoNF = false;
            } else if (romaneio.getDocumentos().isEmpty()) {
                habilitaBotaoNF = true;
            } else {
                habilitaBotaoNF = false;
            }

            if (habilitaBotaoNF) {
                btNotaFiscal.setEnabled(true);
                tfNF.setText("");
                tfPesoNF.setText("0,00");
            } else {
                btNotaFiscal.setEnabled(false);
                if (!romaneio.getDocumentos().isEmpty()) {
                    tfNF.setText(String.valueOf(((Documento) romaneio.getDocumentos().get(0)).getNumDoc()));
                    tfPesoNF.setText(((ItensDocumento) ((Documento) romaneio.getDocumentos().get(0)).getItens().get(0)).getQtdItDocFormatado());
                }
            }

        }

        // Shows Formulario and Dados Gerais, even if ativarTabelaDescontos switched to
        // Classificações above.
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);

        this.setTitle("IF_Romaneio_Formulario");
    }

    //PASSA OS DADOS PRA TABELA
    public void carregarTabela() {
        //RECEBE OS RETORNOS
        Romaneio ro = new Romaneio();
        // A null status means no status filter. The probe Romaneio takes only filters that are off
        // their All entry, which is decided by comparing each combo item's text.
        String status = null;

        //SE NAO FOR TODAS CULTURAS
        if (!"..::TODAS::..".equals(cbCulturaFiltro.getSelectedItem().toString())) {
            ro.setProdutoCultura((Produto) cbCulturaFiltro.getSelectedItem());
        }

        //SE NAO FOR TODOS STATUS
        if (!"..::TODOS::..".equals(cbStatus.getSelectedItem().toString())) {
            status = cbStatus.getSelectedItem().toString();
        }

        //SE NAO FOR TODAS UNIDADES DE ESTOQUE
        if (!"..::TODAS::..".equals(cbUnidEstoqueFiltro.getSelectedItem().toString())) {
            ro.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoqueFiltro.getSelectedItem());
        }

        //SE NAO FOR TODOS BEM
        if (!"..::TODAS::..".equals(cbBemColheitaFiltro.getSelectedItem().toString())) {
            ro.setBem((Bem) cbBemColheitaFiltro.getSelectedItem());
        }

        //NULOS SE FOR TODOS NO COMBO
        ro.setContrato(null);
        // The talhão filter counts only while enabled, and Saída disables it.
        ro.setTalhao(null);

        //SE O COMBO TALHAO ESTIVER HABILITADO E NAO FOR TODOS
        if (cbTalhaoFiltro.isEnabled() && !"..::TODOS::..".equals(cbTalhaoFiltro.getSelectedItem().toString())) {
            ro.setTalhao((Talhao) cbTalhaoFiltro.getSelectedItem());
        }

        //SE O COMBO CONTRATO NAO FOR TODOS
        if (!"..::TODOS::..".equals(cbContratoFiltro.getSelectedItem().toString())) {
            ro.setContrato((Contrato) cbContratoFiltro.getSelectedItem());
        }

        //SE A FAZENDA NAO FOR TODAS
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            ro.setUnidadePessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
        }

        //SE O VEICULO NAO FOR TODOS
        if (!"..::TODOS::..".equals(cbVeiculoFiltro.getSelectedItem().toString())) {
            ro.setVeiculo((Veiculo) cbVeiculoFiltro.getSelectedItem());
        }

        //SE O CAMPO NUMERO NAO FOR ZERO NEM VAZIO
        if (!"0".equals(tfNumeroFiltro.getText()) && !"".equals(tfNumeroFiltro.getText())) {
            // Empty text and "0" mean no number filter; any other text must parse as an int.
            ro.setNumeroRomaneio(Integer.parseInt(tfNumeroFiltro.getText()));
        }

        //DADOS DO USUARIO LOGADO
        ro.setPessoaEmpresa(Util.getUsuario().getPessoa());
        ro.setSafra(Util.getUsuario().getSafra());

        //CRIA COLUNAS E GET DA TABELA
        String[] colunas = null;
        String[] gets = null;

        //SE FOR ENTRADA
        if (ckEntradaFiltro.isSelected()) {
            // The Entrada and Saída lists share their first five columns and the last one; the
            // three in between differ. The ninth column, the cancelled flag, must stay last,
            // because the code below hides it and passes index 8 for the row colors.
            ro.setTipoRomaneio("Entrada");

            colunas = new String[]{
                "Numero", "Data", "Status", "Tipo", "Cultura", "Fazenda", "Talhão", "Cultivar", ""};
            gets = new String[]{
                "getNumeroRomaneio", "getDataLancRomaneioFormatada", "getStatusRomaneio", "getTipoEntSaiRomaneio",
                "getProdutoCultura", "getFazendaTabela", "getTalhao", "getProdutoCultivar", "getCanceladoRomaneio"};

            //SE FOR SAIDA
        } else {
            ro.setTipoRomaneio("Saida");

            colunas = new String[]{
                "Numero", "Data", "Status", "Tipo", "Cultura", "Unid. Estoque", "Cliente", "Contrato", ""};
            gets = new String[]{
                "getNumeroRomaneio", "getDataLancRomaneioFormatada", "getStatusRomaneio", "getTipoEntSaiRomaneio",
                "getProdutoCultura", "getUnidadeEstoque", "getPessoaCliente", "getContrato", "getCanceladoRomaneio"};
        }

        //RODA A LISTA
        List<Romaneio> rs = new ArrayList<Romaneio>();
        try {
            // Empty order and condition arguments are passed. A failed query is logged and leaves
            // the list empty.
            rs = controleRomaneio.listar(ro, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), status, "", "");
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //TRANSFORMA EM LISTA DE OBJETOS
        List<Object> objs = new ArrayList<Object>(rs);

        //ENVIA PRA TABELA
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));

        //TAMANHO DAS COLUNAS
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(15);
        // These widths assume nine columns, which both column sets above have.
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(37);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(17);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(31);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(24); 
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(153);
        tbPrincipal.getColumnModel().getColumn(6).setPreferredWidth(44);
        tbPrincipal.getColumnModel().getColumn(7).setPreferredWidth(67);
         //ESCONDE A COLUNA CANCELADO
        tbPrincipal.getColumnModel().getColumn(8).setMaxWidth(0);   
        // Column 8 is collapsed to width 0 but stays in the model. pintarTabela is then given that
        // index together with a dark red and a white color.
        tbPrincipal.getColumnModel().getColumn(8).setMinWidth(0);
        tbPrincipal.getColumnModel().getColumn(8).setPreferredWidth(0);

        //PINTA A TABELA DE ACORDO COM A SITUACAO
        Util.pintarTabela(new Color(128, 0, 0), Color.WHITE, tbPrincipal, false, 8, true, colunas.length);
    }

    //CARREGA COMBO SEGUNDO SAFRA SELECIONADA
    private void carregarComboCiclo() {

        // Builds a comma-separated list of ciclo codes from the safra configurations that match
        // the form's current choices, then lists those ciclos. Codes 4 and 9 give "4,9" once the
        // trailing comma is cut. With no configuration, no query runs and only SELECIONE remains.
        ManterCiclo controleCiclo = new ManterCiclo();//CONTROLE        

        //CARREGA COMBO DE CICLO DE ACORDO COM SAFRA SELECIONADA
        List<ConfigSafra> list = buscaConfigSafra();
        String codCiclo = "";
        for (ConfigSafra confSafra : list) {
            codCiclo += String.valueOf(confSafra.getCiclo().getCodCiclo()) + ",";
        }

        List<Ciclo> lista = new ArrayList<Ciclo>();
        if (!"".equals(codCiclo)) {
            codCiclo = codCiclo.substring(0, codCiclo.length() - 1);
            try {
                lista = controleCiclo.listar(codCiclo);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //LIMPA COMBO
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        //COLOCA ITENS NO COMBO
        for (Ciclo ci : lista) {
            cbCiclo.addItem(ci);
        }
    }

    /**
     * Subtotal is bruto minus tara, and líquido is subtotal minus the discounts already shown:
     * 30000 - 12000 = 18000, then 18000 - 450 = 17550. Nothing is saved here.
     */
    private void calculaTotaisPesoOrigem() {
        vfSubTotalOrigem.setDoubleValue(vfBrutoOrigem.getDoubleValue() - vfTaraOrigem.getDoubleValue());
        vfLiquidoOrigem.setDoubleValue(vfSubTotalOrigem.getDoubleValue() - vfDescontosOrigem.getDoubleValue());
    }

    /**
     * Same computation for the destino fields.
     */
    private void calculaTotaisPesoDestino() {
        vfSubTotalDestino.setDoubleValue(vfBrutoDestino.getDoubleValue() - vfTaraDestino.getDoubleValue());
        vfLiquidoDestino.setDoubleValue(vfSubTotalDestino.getDoubleValue() - vfDescontosDestino.getDoubleValue());
    }

    //CARREGA OS COMBOS COM VEICULO
    private void carregarCombosVeiculo() {
        Veiculo selecionado = null;
        if (cbVeiculoFiltro.getSelectedIndex() > 0) {
            selecionado = (Veiculo) cbVeiculoFiltro.getSelectedItem();
        }

        //BUSCA LISTA DE VEICULOS
        List<Veiculo> lista = new ArrayList<Veiculo>();
        try {
            lista = controleVeiculo.listar(null, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //COLOCA LISTA NO COMBO
        Veiculo v = new Veiculo();
        v.setPlacaVeiculo("..::SELECIONE::..");
        lista.add(0, v);
        ComboBoxModel md = new DefaultComboBoxModel(lista.toArray());
        cbVeiculo.setModel(md);

        v = new Veiculo();
        v.setPlacaVeiculo("..::TODOS::..");
        lista.set(0, v);
        ComboBoxModel md2 = new DefaultComboBoxModel(lista.toArray());
        cbVeiculoFiltro.setModel(md2);

        //SELECIONA A PRIMEIRA
        cbVeiculo.setSelectedIndex(0);

        try {
            if (selecionado != null) {
                cbVeiculoFiltro.setSelectedItem(selecionado);
            } else {
                cbVeiculoFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbVeiculoFiltro.setSelectedIndex(0);
        }
    }

    //CARREGA CBCONTRATO TELA LANCAMENTO
    private void carregarComboContrato() {

        //GUARDA O SELECIONADO, POIS SERA CARREGADO NOVAMENTE
        Contrato selecionado = null;
        // The combo is refilled only when a client code and a cultura are set; otherwise it keeps
        // its contents. The earlier selection is reselected after the refill.
        if (cbContrato.getSelectedIndex() > 0) {
            selecionado = (Contrato) cbContrato.getSelectedItem();
        }

        if (!"".equals(tfCodCliente.getText()) && !"0".equals(tfCodCliente.getText()) && cbCultura.getSelectedIndex() > 0) {

            //DADOS CLIENTE E CULTURA
            Pessoa cliente = controlePessoa.selecionarPessoa(new Long(tfCodCliente.getText()), true);
            Produto cultura = (Produto) cbCultura.getSelectedItem();

            ManterContrato controleContrato = new ManterContrato(); //CONTROL CONTRATO
            List<Contrato> lista = new ArrayList<Contrato>();//LISTA VAZIA
            Contrato c = new Contrato();//NOVO CONTRATO
            c.setSafra(Util.getUsuario().getSafra());//SAFRA DO USUARIO LOGADO
            c.setPessoaEmpresa(Util.getUsuario().getPessoa());//EMPRESA DO USUARIO LOGADO
            c.setPessoaCliente(cliente);//CLIENTE SELECIONADO
            c.setProdutoCultura(cultura);//CULTURA DO ROMANEIO

            // Maps the tipo to the direction and armazenagem flag passed to listar. Venda and
            // Devolução give Saida; Remessa and Retorno give Saida with armazenagem; Remessa Armz.
            // and Retorno Armz. give Entrada with armazenagem. Colheita, Transferência and Outros
            // keep an empty direction and false.
            String armazenagem = "false";
            String tipoEntSai = "";

            //TIPO DE ENTRADA, SAIDA E COM/SEM ARMAZENAGEM
            if (cbTipo.getSelectedItem().equals("Venda")) {
                tipoEntSai = "Saida";
            } else if (cbTipo.getSelectedItem().equals("Devolução")) {
                tipoEntSai = "Saida";
            } else if (cbTipo.getSelectedItem().equals("Remessa")) {
                tipoEntSai = "Saida";
                armazenagem = "true";
            } else if (cbTipo.getSelectedItem().equals("Retorno")) {
                tipoEntSai = "Saida";
                armazenagem = "true";
            } else if (cbTipo.getSelectedItem().equals("Remessa Armz.")) {
                tipoEntSai = "Entrada";
                armazenagem = "true";
            } else if (cbTipo.getSelectedItem().equals("Retorno Armz.")) {
                tipoEntSai = "Entrada";
                armazenagem = "true";
            }


            try {
                lista = controleContrato.listar(c, tipoEntSai, armazenagem, "");
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }

            //ENVIA PRO COMBO
            cbContrato.removeAllItems();
            cbContrato.addItem("..::SELECIONE::..");
            for (Contrato v : lista) {
                cbContrato.addItem(v);
            }

            if (selecionado != null) {
                cbContrato.setSelectedItem(selecionado);
            } else {
                cbContrato.setSelectedIndex(0);
            }
        }

    }

    //CARREGA CBCONTRATO DO FILTRO
    private void carregarComboContratoFiltro() {

        cbContratoFiltro.removeAllItems();
        cbContratoFiltro.addItem("..::TODOS::..");
        cbContratoFiltro.setSelectedIndex(0);

        if (cbCulturaFiltro.getSelectedIndex() > 0) {

            //DADOS CULTURA
            Produto cultura = (Produto) cbCulturaFiltro.getSelectedItem();

            List<Contrato> lista = new ArrayList<Contrato>();
            Contrato c = new Contrato();//NOVO CONTRATO
            c.setSafra(Util.getUsuario().getSafra());//SAFRA DO USUARIO LOGADO
            c.setPessoaEmpresa(Util.getUsuario().getPessoa());//EMPRESA DO USUARIO LOGADO
            c.setProdutoCultura(cultura);//CULTURA DO ROMANEIO

            try {
                lista = controleContrato.listar(c, null, null, "");
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }

            //ENVIA PRO COMBO
            cbContratoFiltro.removeAllItems();
            cbContratoFiltro.addItem("..::TODOS::..");
            for (Contrato v : lista) {
                cbContratoFiltro.addItem(v);
            }

            try {
                if (selecionado != null) {
                    cbContratoFiltro.setSelectedItem(selecionado);
                } else {
                    cbContratoFiltro.setSelectedIndex(0);
                }
            } catch (Exception e) {
                cbContratoFiltro.setSelectedIndex(0);
            }
        }
    }

    //CARREGA OS COMBOS COM BEM
    private void carregarCombosBem() {
        // The form and filter colheitadeira combos get the same list, with SELECIONE and TODAS as
        // their first entries, and the earlier filter choice is reselected.
        Bem selecionado = null;
        if (cbBemColheitaFiltro.getSelectedIndex() > 0) {
            selecionado = (Bem) cbBemColheitaFiltro.getSelectedItem();
        }

        ManterBem controleBem = new ManterBem();
        List<Bem> lista = new ArrayList<Bem>();
        try {
            lista = controleBem.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //COLOCA LISTA NO COMBO
        cbBemColheita.removeAllItems();
        cbBemColheitaFiltro.removeAllItems();

        cbBemColheita.addItem("..::SELECIONE::..");
        cbBemColheitaFiltro.addItem("..::TODAS::..");
        for (Bem pr : lista) {
            cbBemColheita.addItem(pr);
            cbBemColheitaFiltro.addItem(pr);
        }

        //SELECIONA A PRIMEIRA
        cbBemColheita.setSelectedIndex(0);
        try {
            if (selecionado != null) {
                cbBemColheitaFiltro.setSelectedItem(selecionado);
            } else {
                cbBemColheitaFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbBemColheitaFiltro.setSelectedIndex(0);
        }
    }

    /**
     * Both discount table combos get the tables of the record's cultura and start at SELECIONE.
     * Callers then select the tables stored on the record.
     */
    private void carregarComboTabelaDesconto() {
        ManterTabelaDesconto controleTabD = new ManterTabelaDesconto();
        List<TabelaDesconto> lista = new ArrayList<TabelaDesconto>();
        TabelaDesconto tb = new TabelaDesconto();
        tb.setProdutoCultura(romaneio.getProdutoCultura());
        try {
            lista = controleTabD.listar(tb);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //LIMPA O COMBO
        cbTabDescontoOrigem.removeAllItems();
        cbTabDescontoOrigem.addItem("..::SELECIONE::..");

        cbTabDescontoDestino.removeAllItems();
        cbTabDescontoDestino.addItem("..::SELECIONE::..");

        //ENVIA PRO COMBO
        for (TabelaDesconto td : lista) {
            cbTabDescontoOrigem.addItem(td);
            cbTabDescontoDestino.addItem(td);
        }

        //SELECIONA A PRIMEIRA
        cbTabDescontoOrigem.setSelectedIndex(0);
        cbTabDescontoDestino.setSelectedIndex(0);
    }

    /**
     * Lists the company's units of type Armazem into the filter and form combos; the quotes are
     * passed as part of the type value. The filter keeps its earlier choice, and the form combo
     * goes back to SELECIONE.
     */
    private void carregarComboUnidEstoque() {
        UnidadeEstoque selecionado = null;
        if (cbUnidEstoqueFiltro.getSelectedIndex() > 0) {
            selecionado = (UnidadeEstoque) cbUnidEstoqueFiltro.getSelectedItem();
        }

        ManterUnidadeEstoque controleUnidEstoque = new ManterUnidadeEstoque(); //CONTROL
        List<UnidadeEstoque> list = new ArrayList<UnidadeEstoque>(); //LISTA
        UnidadeEstoque undE = new UnidadeEstoque();//NOVO UNID.
        undE.setPessoa(Util.getUsuario().getPessoa());//EMPRESA DO USUARIO LOGADO
        undE.setNomeUnidEstoque("");
        undE.setTipoUnidEstoque("'Armazem'");//PESQUISAR SOMENTE ARMAZENS
        try {
            list = controleUnidEstoque.listar(undE);//RODA A LISTA
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //PASSA PRO COMBO
        cbUnidEstoqueFiltro.removeAllItems();
        cbUnidEstoqueFiltro.addItem("..::TODAS::..");
        cbUnidEstoque.removeAllItems();
        cbUnidEstoque.addItem("..::SELECIONE::..");
        for (UnidadeEstoque ue : list) {
            cbUnidEstoqueFiltro.addItem(ue);
            cbUnidEstoque.addItem(ue);
        }
        try {
            if (selecionado != null) {
                cbUnidEstoqueFiltro.setSelectedItem(selecionado);
            } else {
                cbUnidEstoqueFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbUnidEstoqueFiltro.setSelectedIndex(0);
        }

        //SELECIONA A PRIMEIRA NA ABA LANCAMENTO
        cbUnidEstoque.setSelectedIndex(0);
    }

    //CARREGA COMBO SEGUNDO SAFRA SELECIONADA
    private void carregarComboTalhao() {

        // Lists the talhões named by the matching safra configurations, the same way as the ciclo
        // loader. With no configuration, no query runs.
        ManterTalhao controleTalhao = new ManterTalhao();//CONTROLE        

        //CARREGA COMBO DE TALHAO DE ACORDO COM SAFRA SELECIONADA
        List<ConfigSafra> list = buscaConfigSafra();
        String codTalhao = "";
        for (ConfigSafra confSafra : list) {
            codTalhao += String.valueOf(confSafra.getTalhao().getCodTalhao()) + ",";
        }

        List<Talhao> lista = new ArrayList<Talhao>();
        if (!"".equals(codTalhao)) {
            codTalhao = codTalhao.substring(0, codTalhao.length() - 1);
            try {
                lista = controleTalhao.listar(codTalhao);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //LIMPA COMBO
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        //COLOCA ITENS NO COMBO
        for (Talhao ta : lista) {
            cbTalhao.addItem(ta);
        }
    }

    //CARREGA COMBO SEGUNDO SAFRA SELECIONADA
    private void carregarComboCultivar() {

        // Same as the talhão loader, but lists cultivares from the configurations' cultivar
        // product codes.
        ManterProduto controleCultura = new ManterProduto();//CONTROLE        

        //CARREGA COMBO DE CULTIVAR DE ACORDO COM SAFRA SELECIONADA
        List<ConfigSafra> list = buscaConfigSafra();
        String codCultivar = "";
        for (ConfigSafra confSafra : list) {
            codCultivar += String.valueOf(confSafra.getProdutoCultivar().getCodProduto()) + ",";
        }

        List<Produto> lista = new ArrayList<Produto>();
        if (!"".equals(codCultivar)) {
            codCultivar = codCultivar.substring(0, codCultivar.length() - 1);
            try {
                lista = controleCultura.listar(codCultivar);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //LIMPA COMBO
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        //COLOCA ITENS NO COMBO
        for (Produto pr : lista) {
            cbCultivar.addItem(pr);
        }
    }

    /**
     * *************************************************************************
     * MÉTODOS
     ******************************************************************************
     */
    private void carregarComboCultura() {
        // Fills both cultura combos with the products flagged as cultura and keeps the earlier
        // filter choice. It then rebuilds the contract filter through the cultura handler and sets
        // the form combo to SELECIONE.
        Produto selecionado = null;
        if (cbCulturaFiltro.getSelectedIndex() > 0) {
            selecionado = (Produto) cbCulturaFiltro.getSelectedItem();
        }
        ManterProduto controleCultura = new ManterProduto();
        Produto p = new Produto();
        p.setCulturaProduto(true);

        List<Produto> culturas = new ArrayList<Produto>();
        try {
            culturas = controleCultura.listar(p);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbCulturaFiltro.removeAllItems();
        cbCulturaFiltro.addItem("..::TODAS::..");

        cbCultura.removeAllItems();
        cbCultura.addItem("..::SELECIONE::..");

        for (Produto pr : culturas) {
            cbCulturaFiltro.addItem(pr);
            cbCultura.addItem(pr);
        }
        try {
            if (selecionado != null) {
                cbCulturaFiltro.setSelectedItem(selecionado);
            } else {
                cbCulturaFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbCulturaFiltro.setSelectedIndex(0);
        }
        cbCulturaFiltroItemStateChanged(null);
        cbCultura.setSelectedIndex(0);
    }

    /**
     * Only an Entrada of tipo Colheita can hit a closed harvest, decided by the matching safra
     * configuration's flag. With no matching configuration, or any other tipo, the save goes on.
     */
    private boolean colheitaFechada() {
        if (this.ckEntradaFiltro.isSelected() == true) {
            if ("Colheita".equals(cbTipo.getSelectedItem())) {
                ConfigSafra configSafra = buscarConfigSafra();
                if (configSafra != null) {
                    return configSafra.getFechaColheitaConfigSafra();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns an empty string when the save may go on, or otherwise the message to show. The check
     * applies only while testaSaldoContrato is on and the contract combo is enabled. The
     * validation has then already required a selected Contrato.
     */
    private String saldoContrato() {
        if (testaSaldoContrato) {
            if (cbContrato.isEnabled()) {
                Contrato c = (Contrato) cbContrato.getSelectedItem();
                Double saldo = 0.0;
                if (cbTipo.getSelectedItem().equals("Retorno")
                        || cbTipo.getSelectedItem().equals("Retorno Armz.")
                        || cbTipo.getSelectedItem().equals("Devolução")) {
                    saldo = controleContrato.saldoContrato(c, true);
                } else {
                    saldo = controleContrato.saldoContrato(c, false);
                }
                // The contract's controle de peso picks the side: the origem net for Peso de
                // Origem, the destino net for any other value.
                if ("Peso de Origem".equals(c.getControlePeso())) {
                    // A record already weighed twice is counted in the balance, so its stored net
                    // is added back first. Example: a balance of 6000 with a stored net of 4000
                    // becomes 10000. A form net of 9000 then leaves 1000 and passes; 11000 would
                    // be refused.
                    if (romaneio.getDataPesag2Romaneio() != null) {
                        saldo = saldo + romaneio.getPesoLiqRomaneio();
                    }
                    // Each branch compares against the net shown on screen for the same side. A
                    // balance exactly equal to that weight passes; only a negative remainder is
                    // refused.
                    if ((saldo - vfLiquidoOrigem.getDoubleValue()) < 0) {
                        return "Saldo indisponivel para este contrato!";
                    } else {
                        return "";
                    }
                } else {
                    if (romaneio.getDataPesag2Romaneio() != null) {
                        saldo = saldo + romaneio.getPesoLiqDestinoRomaneio();
                    }
                    if ((saldo - vfLiquidoDestino.getDoubleValue()) < 0) {
                        return "Saldo indisponivel para este contrato!";
                    } else {
                        return "";
                    }
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Stamps the harvest start date on the matching safra configuration only if none is set yet,
     * so later saves keep the first date.
     */
    private void gravarInicioColheita() {
        ConfigSafra configSafra = buscarConfigSafra();
        if (configSafra != null) {
            if (configSafra.getDataInicioColheitaConfigSafra() == null) {
                configSafra.setDataInicioColheitaConfigSafra(new Date());
                controleConfigSafra.gravar(configSafra);
            }
        }
    }

    /**
     * Builds a probe from the form's safra, fazenda, talhão, cultura and ciclo and asks for the
     * single matching configuration; a failed lookup returns null. Unlike buscaConfigSafra, it
     * sets the cultivar with no index test. Both callers reach it for Entrada Colheita, whose
     * validation requires a cultivar.
     */
    private ConfigSafra buscarConfigSafra() {
        ConfigSafra c = new ConfigSafra();
        c.setSafra(Util.getUsuario().getSafra());
        if (cbFazendaEntrada.getSelectedIndex() > 0) {
            c.setUnidPessoaFaz((UnidadePessoa) cbFazendaEntrada.getSelectedItem());
        }
        if (cbTalhao.getSelectedIndex() > 0) {
            c.setTalhao((Talhao) cbTalhao.getSelectedItem());
        }
        if (cbCultura.getSelectedIndex() > 0) {
            c.setProdutoCultura((Produto) cbCultura.getSelectedItem());
        }
        if (cbCiclo.getSelectedIndex() > 0) {
            c.setCiclo((Ciclo) cbCiclo.getSelectedItem());
        }
        c.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());

        ConfigSafra configSafra = null;
        try {
            configSafra = controleConfigSafra.buscarConfigSafra(c);
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        return configSafra;
    }

    /**
     * Same probe as buscarConfigSafra, but each combo counts only above index 0, and all matches
     * are returned; a failed listing returns an empty list. The talhão, cultivar and ciclo loaders
     * use it.
     */
    private List<ConfigSafra> buscaConfigSafra() {
        ConfigSafra c = new ConfigSafra();
        c.setSafra(Util.getUsuario().getSafra());
        if (cbFazendaEntrada.getSelectedIndex() > 0) {
            c.setUnidPessoaFaz((UnidadePessoa) cbFazendaEntrada.getSelectedItem());
        }
        if (cbTalhao.getSelectedIndex() > 0) {
            c.setTalhao((Talhao) cbTalhao.getSelectedItem());
        }
        if (cbCultura.getSelectedIndex() > 0) {
            c.setProdutoCultura((Produto) cbCultura.getSelectedItem());
        }
        if (cbCiclo.getSelectedIndex() > 0) {
            c.setCiclo((Ciclo) cbCiclo.getSelectedItem());
        }
        if (cbCultivar.getSelectedIndex() > 0) {
            c.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());
        }
        List<ConfigSafra> list = new ArrayList<ConfigSafra>();
        try {
            list = controleConfigSafra.listar(c, "");
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        return list;
    }

    /**
     * Copies each fazenda unit into a Fazenda and fills the form and filter combos, keeping the
     * earlier filter choice. It then runs the fazenda filter handler, so the talhão filter matches
     * the selected fazenda.
     */
    private void carregarCombosFazenda() {
        UnidadePessoa fazenda = null;
        if (cbFazendaFiltro.getSelectedIndex() > 0) {
            fazenda = (UnidadePessoa) cbFazendaFiltro.getSelectedItem();
        }
        ManterUnidadePessoa controleUnidadePessoa = new ManterUnidadePessoa();
        List<UnidadePessoa> unPessoas = new ArrayList<UnidadePessoa>();
        List<Fazenda> fazendas = new ArrayList<Fazenda>();
        try {
            unPessoas = controleUnidadePessoa.listarFazendas();
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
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

        cbFazendaEntrada.removeAllItems();
        cbFazendaFiltro.removeAllItems();

        cbFazendaEntrada.addItem("..::SELECIONE::..");
        cbFazendaFiltro.addItem("..::TODAS::..");

        for (Fazenda t : fazendas) {
            cbFazendaEntrada.addItem(t);
            cbFazendaFiltro.addItem(t);
        }
        cbFazendaEntrada.setSelectedIndex(0);
        try {
            if (fazenda != null) {
                cbFazendaFiltro.setSelectedItem(fazenda);
            } else {
                cbFazendaFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbFazendaFiltro.setSelectedIndex(0);
        }
        cbFazendaFiltroItemStateChanged(null);
    }

    /**
     * *************************************************************************
     * MAIN()
     ******************************************************************************
     */
    public static void main(String args[]) {
        // Stand-alone entry point for this frame. It uses the custom look and feel when the
        // Windows one is installed, sets the user with code 1, then builds the frame on the event
        // thread. The user must be set first, because the frame reads Util.getUsuario for safra
        // and empresa while loading.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //simula um usuario logado
        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));

        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                IF_Romaneio ife = new IF_Romaneio();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    /**
     * Opens the discount form for descontosRomaneio. It lists the tipos of the given table, clears
     * the three values and, for an existing row, loads its tipo and values. Dados Gerais stays
     * disabled until ativarTabelaDescontos re-enables it; the form's Cancelar and Gravar buttons
     * both call it.
     */
    private void ativarFormularioDescontos(TabelaDesconto tab) {
        vfIndice.define4Casas(true);
        carregarComboTipoTabDesconto(tab);
        vfPercentual.setDoubleValue(0.0);
        vfIndice.setDoubleValue(0.0);
        vfDescontoKG.setDoubleValue(0.0);
        if (descontosRomaneio.getTipoTabDesconto() != null) {
            cbTipoTabDesconto.setSelectedItem(descontosRomaneio.getTipoTabDesconto());
            vfPercentual.setDoubleValue(descontosRomaneio.getPercentual());
            vfIndice.setDoubleValue(descontosRomaneio.getIndice());
            vfDescontoKG.setDoubleValue(descontosRomaneio.getDesconto());
        }
        jTabbedPane2.setSelectedIndex(1);
        jTabbedPane3.setSelectedIndex(1);
        jTabbedPane2.setEnabledAt(0, false);
        this.setSize(wOriginal - 370, hOriginal - 490);
        this.setTitle("IF_Romaneio_Formulario_Descontos");
    }

    /**
     * Limits the tipos to those present in the chosen discount table's items, through a condition
     * string that holds the table's code.
     */
    private void carregarComboTipoTabDesconto(TabelaDesconto tab) {
        // Monta lista com tipos de Desconto existentes na tabela de descontos
        if (tab != null) {
            List<TipoTabDesconto> tiposTabDesconto = new ArrayList<TipoTabDesconto>();
            String condicao = "and t.codTipoTabDesconto in (select i.tipoTabDesconto from saa.model.ItensTabDesconto as i where i.tabelaDesconto = " + tab.getCodTabelaDesconto() + ")";
            ManterTipoTabDesconto controleTipoTabDesconto = new ManterTipoTabDesconto();
            try {
                tiposTabDesconto = controleTipoTabDesconto.listar(null, condicao);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            cbTipoTabDesconto.removeAllItems();
            cbTipoTabDesconto.addItem("..::SELECIONE::..");

            for (TipoTabDesconto t : tiposTabDesconto) {
                cbTipoTabDesconto.addItem(t);
            }
            cbTipoTabDesconto.setSelectedIndex(0);
        } else {
            cbTipoTabDesconto.addItem("..::SELECIONE::..");

        }
    }

    /**
     * Looks up the table item for the chosen tipo and typed percentual, then applies its índice to
     * the record's stored subtotal for the side of descontosRomaneio. A subtotal of 18000 with
     * índice 2.5 gives 450 kg. The subtotal comes from the saved record, not from the form. With
     * no matching item, the values stay as they were.
     */
    private void calculaIndiceDesconto() {
        if (cbTipoTabDesconto.getSelectedIndex() > 0) {
            TabelaDesconto tab = new TabelaDesconto();
            Double pesoLiqRomaneio = 0.0D;
            if ("Origem".equals(descontosRomaneio.getTipoDesconto())) {
                tab = (TabelaDesconto) cbTabDescontoOrigem.getSelectedItem();
                pesoLiqRomaneio = romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio();

            } else {
                tab = (TabelaDesconto) cbTabDescontoDestino.getSelectedItem();
                pesoLiqRomaneio = romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio();
            }
            ItensTabDesconto itb = new ItensTabDesconto();
            itb.setTabelaDesconto(tab);
            itb.setTipoTabDesconto((TipoTabDesconto) cbTipoTabDesconto.getSelectedItem());
            itb.setPercentualItensTabDesconto(vfPercentual.getDoubleValue());
            try {
                itb = controleItensTabDesconto.buscar(itb);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            if (itb != null) {
                vfIndice.setDoubleValue(itb.getDescontolItensTabDesconto());
                vfDescontoKG.setDoubleValue(((pesoLiqRomaneio * vfIndice.getDoubleValue()) / 100));
            }
        }
    }

    /**
     * Sums the kg column of each discount table and shows the totals. It sets each side's net to
     * bruto minus tara minus its discounts, saving after each side: origem 30000 - 12000 - 450 =
     * 17550. An empty table gives zero discounts, so the net equals the subtotal.
     */
    private void calculaTotalDescontos() {
        Double descontos = 0.0D;

        // Grava desconto origem
        for (int i = 0; i < tbOrigem.getRowCount(); i++) {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbOrigem.getModel()).getObject(i);
            descontos = descontos + descontosRomaneio.getDesconto();
        }
        this.vfDescontosOrigem.setDoubleValue(descontos);
        this.romaneio.setPesoLiqRomaneio(romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio() - descontos);
        controleRomaneio.gravar(this.romaneio, this, false);
        this.vfLiquidoOrigem.setDoubleValue(romaneio.getPesoLiqRomaneio());

        //grava desconto destino
        descontos = 0.0D;
        for (int i = 0; i < tbDestino.getRowCount(); i++) {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbDestino.getModel()).getObject(i);
            descontos = descontos + descontosRomaneio.getDesconto();
        }
        this.vfDescontosDestino.setDoubleValue(descontos);
        this.romaneio.setPesoLiqDestinoRomaneio(romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio() - descontos);
        controleRomaneio.gravar(this.romaneio, this, false);
        this.vfLiquidoDestino.setDoubleValue(romaneio.getPesoLiqDestinoRomaneio());
    }

    /**
     * Re-reads the record; if a document is now linked, it disables the NF button and shows the
     * first document's number and its first item's quantity.
     */
    private void verificaFormulario() {
        if (romaneio != null) {
            romaneio = controleRomaneio.selecionar(romaneio);
            if (!romaneio.getDocumentos().isEmpty()) {
                btNotaFiscal.setEnabled(false);
                tfNF.setText(String.valueOf(((Documento) romaneio.getDocumentos().get(0)).getNumDoc()));
                tfPesoNF.setText(((ItensDocumento) ((Documento) romaneio.getDocumentos().get(0)).getItens().get(0)).getQtdItDocFormatado());
            }

        }
    }

    /**
     * Recomputes every stored discount of the record from its índice and the record's current
     * subtotal, saving each row: índice 2.5 on a subtotal of 18000 gives 450. Destino rows are
     * recomputed only for Saída.
     */
    private void atualizarDescontos() {
        DescontoRomaneio desc = new DescontoRomaneio();
        desc.setRomaneio(romaneio);
        desc.setTipoDesconto("Origem");
        List<DescontoRomaneio> rs = new ArrayList<DescontoRomaneio>();
        try {
            rs = controleDescontosRomaneio.listar(desc);
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        for (DescontoRomaneio d : rs) {
            d.setDesconto(((romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio()) * d.getIndice()) / 100);
            controleDescontosRomaneio.gravar(d, this, false);
        }
        if (ckEntradaFiltro.isSelected() == false) {
            desc.setTipoDesconto("Destino");
            try {
                rs = controleDescontosRomaneio.listar(desc);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            for (DescontoRomaneio d : rs) {
                d.setDesconto(((romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio()) * d.getIndice()) / 100);
                controleDescontosRomaneio.gravar(d, this, false);
            }
        }

    }

    private void carregarTalhaoFiltro() {
        Talhao t = new Talhao();
        ManterTalhao controleTalhao = new ManterTalhao();
        t.setSafra(Util.getUsuario().getSafra());
        List<Talhao> lista = new ArrayList<Talhao>();
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            t.setUnidPessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
            try {
                lista = controleTalhao.listar(t);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        cbTalhaoFiltro.removeAllItems();
        cbTalhaoFiltro.addItem("..::TODOS::..");
        for (Talhao ta : lista) {
            cbTalhaoFiltro.addItem(ta);
        }
        try {
            if (talhao != null) {
                cbTalhaoFiltro.setSelectedItem(talhao);
            } else {
                cbTalhaoFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbTalhaoFiltro.setSelectedIndex(0);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btAlterar;
    private javax.swing.JButton btAlterarDestino;
    private javax.swing.JButton btAlterarOrigem;
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btCancelarDesconto;
    private javax.swing.JButton btGerarNF;
    private javax.swing.JButton btGravarDesconto;
    private javax.swing.JButton btImprimir;
    private javax.swing.JButton btImprimir1;
    private javax.swing.JButton btInserir;
    private javax.swing.JButton btInserirDestino;
    private javax.swing.JButton btInserirOrigem;
    private javax.swing.JButton btNotaFiscal;
    private javax.swing.JButton btPesagem;
    private javax.swing.JButton btPesquisar;
    /**
     * The selection listener switches its text between Remover and Cancelar.
     */
    private javax.swing.JButton btRemover;
    private javax.swing.JButton btRemoverDestino;
    private javax.swing.JButton btRemoverOrigem;
    private javax.swing.JButton btSalvar;
    private javax.swing.JButton btSalvarTabDescontoDestino;
    private javax.swing.JButton btSalvarTabDescontoOrigem;
    private javax.swing.ButtonGroup buttonGroup1;
    private niceswing.JComboBox.JComboBox cbBemColheita;
    private niceswing.JComboBox.JComboBox cbBemColheitaFiltro;
    private niceswing.JComboBox.JComboBox cbCiclo;
    private niceswing.JComboBox.JComboBox cbContrato;
    private niceswing.JComboBox.JComboBox cbContratoFiltro;
    private niceswing.JComboBox.JComboBox cbCultivar;
    private niceswing.JComboBox.JComboBox cbCultura;
    private niceswing.JComboBox.JComboBox cbCulturaFiltro;
    private niceswing.JComboBox.JComboBox cbFazendaEntrada;
    private niceswing.JComboBox.JComboBox cbFazendaFiltro;
    private niceswing.JComboBox.JComboBox cbStatus;
    private niceswing.JComboBox.JComboBox cbTabDescontoDestino;
    private niceswing.JComboBox.JComboBox cbTabDescontoOrigem;
    private niceswing.JComboBox.JComboBox cbTalhao;
    private niceswing.JComboBox.JComboBox cbTalhaoFiltro;
    /**
     * ativarFormulario replaces its item list each time, because Entrada and Saída offer different
     * tipos.
     */
    private niceswing.JComboBox.JComboBox cbTipo;
    private niceswing.JComboBox.JComboBox cbTipoTabDesconto;
    private niceswing.JComboBox.JComboBox cbTipoTransgenia;
    private niceswing.JComboBox.JComboBox cbUnidEstoque;
    private niceswing.JComboBox.JComboBox cbUnidEstoqueFiltro;
    private niceswing.JComboBox.JComboBox cbVeiculo;
    private niceswing.JComboBox.JComboBox cbVeiculoFiltro;
    private javax.swing.JCheckBox ckEntradaFiltro;
    private javax.swing.JCheckBox ckSaidaFiltro;
    private niceswing.JDateField.JDateField dfDataFinFiltro;
    private niceswing.JDateField.JDateField dfDataIniFiltro;
    private niceswing.JDateField.JDateField dfDataLancamento;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel100;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel25;
    private javax.swing.JPanel jPanel26;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel28;
    private javax.swing.JPanel jPanel29;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel30;
    private javax.swing.JPanel jPanel31;
    private javax.swing.JPanel jPanel32;
    private javax.swing.JPanel jPanel33;
    private javax.swing.JPanel jPanel34;
    private javax.swing.JPanel jPanel35;
    private javax.swing.JPanel jPanel36;
    private javax.swing.JPanel jPanel37;
    private javax.swing.JPanel jPanel38;
    private javax.swing.JPanel jPanel39;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel40;
    private javax.swing.JPanel jPanel41;
    private javax.swing.JPanel jPanel42;
    private javax.swing.JPanel jPanel43;
    private javax.swing.JPanel jPanel44;
    private javax.swing.JPanel jPanel45;
    private javax.swing.JPanel jPanel46;
    private javax.swing.JPanel jPanel47;
    private javax.swing.JPanel jPanel48;
    private javax.swing.JPanel jPanel49;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel50;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPanel jPanel98;
    private javax.swing.JPanel jPanel99;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator4;
    /**
     * Index 0 is Tabela and index 1 is Formulario; several handlers select and test these indexes.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTabbedPane jTabbedPane3;
    private org.jdesktop.swingx.JXTitledSeparator jXTitledSeparator2;
    private org.jdesktop.swingx.JXTitledSeparator jXTitledSeparator3;
    private org.jdesktop.swingx.JXTitledSeparator jXTitledSeparator4;
    private javax.swing.JLabel lbTipo;
    private javax.swing.JPanel pnBrutoDestino;
    private javax.swing.JPanel pnBrutoOrigem;
    private javax.swing.JPanel pnBrutoOrigem1;
    private javax.swing.JPanel pnCiclo;
    private javax.swing.JPanel pnClassificacoesDestino;
    private javax.swing.JPanel pnClassificacoesOrigem;
    private javax.swing.JPanel pnCultivar;
    private javax.swing.JPanel pnDescontosDestino;
    private javax.swing.JPanel pnDescontosOrigem;
    /**
     * setBorda switches its title between Colheitadeira and Saldo do Contrato.
     */
    private niceswing.JPanelTitle.JPanelTitle pnFazendaColheitadeira;
    private javax.swing.JPanel pnFazendaEntrada;
    private javax.swing.JPanel pnLiquidoDestino;
    private javax.swing.JPanel pnLiquidoOrigem;
    private javax.swing.JPanel pnSubTotalDestino;
    private javax.swing.JPanel pnSubTotalOrigem;
    private javax.swing.JPanel pnTalhao;
    private javax.swing.JPanel pnTaraDestino;
    private javax.swing.JPanel pnTaraOrigem;
    private javax.swing.JPanel pnTicketDestino;
    private javax.swing.JPanel pnTicketOrigem;
    private javax.swing.JTable tbDestino;
    private javax.swing.JTable tbOrigem;
    private javax.swing.JTable tbPrincipal;
    private niceswing.JTextField.JTextField tfCodCliente;
    private niceswing.JTextField.JTextField tfCodMotorista;
    private niceswing.JTextField.JTextField tfCodigo;
    private niceswing.JTextField.JTextField tfCultura;
    private niceswing.JTextField.JTextField tfData1Pesagem;
    private niceswing.JTextField.JTextField tfData2Pesagem;
    private niceswing.JTextField.JTextField tfMotivoCanc;
    private niceswing.JTextField.JTextField tfMotivoCancFiltro;
    private niceswing.JTextField.JTextField tfMotoristaFiltro;
    private niceswing.JTextField.JTextField tfNF;
    private niceswing.JTextField.JTextField tfNomeCliente;
    private niceswing.JTextField.JTextField tfNomeMotorista;
    private niceswing.JTextField.JTextField tfNumero;
    private niceswing.JTextField.JTextField tfNumeroFiltro;
    private niceswing.JTextField.JTextField tfObs;
    private niceswing.JTextField.JTextField tfObsFiltro;
    private niceswing.JTextField.JTextField tfPesoDestino;
    /**
     * Unlike the NF number field, this one is a JValueField, and it is written with setText using
     * the formatted quantity.
     */
    private niceswing.JValueField.JValueField tfPesoNF;
    private niceswing.JTextField.JTextField tfPesoOrig;
    private niceswing.JTextField.JTextField tfSafraAtiva;
    private niceswing.JTextField.JTextField tfSaldoContrato;
    private niceswing.JTextField.JTextField tfSubtotalOrigem;
    private niceswing.JTextField.JTextField tfTicketDestino;
    private niceswing.JTextField.JTextField tfTicketOrigem;
    private niceswing.JTextField.JTextField tfUnidEstoque;
    private niceswing.JTextField.JTextField tfVeiculoFiltro;
    private org.jdesktop.swingx.JXTitledSeparator tsPesagemDestino;
    private org.jdesktop.swingx.JXTitledSeparator tsPesagemOrigem;
    private niceswing.JValueField.JValueField vfBrutoDestino;
    private niceswing.JValueField.JValueField vfBrutoOrigem;
    private niceswing.JValueField.JValueField vfDescontoKG;
    private niceswing.JValueField.JValueField vfDescontosDestino;
    private niceswing.JValueField.JValueField vfDescontosOrigem;
    private niceswing.JValueField.JValueField vfIndice;
    private niceswing.JValueField.JValueField vfLiquidoDestino;
    private niceswing.JValueField.JValueField vfLiquidoOrigem;
    private niceswing.JValueField.JValueField vfPercentual;
    private niceswing.JValueField.JValueField vfSubTotalDestino;
    private niceswing.JValueField.JValueField vfSubTotalOrigem;
    private niceswing.JValueField.JValueField vfTaraDestino;
    private niceswing.JValueField.JValueField vfTaraOrigem;
    // End of variables declaration//GEN-END:variables
}
