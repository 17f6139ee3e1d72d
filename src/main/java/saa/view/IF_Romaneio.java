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

/**
 * Internal frame for romaneios. Tab 0 of jTabbedPane1 holds the list. The window's close button is
 * used to get back to that list, and it only disposes the frame when the list tab is already
 * showing.
 */
public class IF_Romaneio extends javax.swing.JInternalFrame {

    ManterRomaneio controleRomaneio = new ManterRomaneio();
    ManterProduto controleProduto = new ManterProduto();
    ManterVeiculo controleVeiculo = new ManterVeiculo();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterDescontoRomaneio controleDescontosRomaneio = new ManterDescontoRomaneio();
    Romaneio romaneio;
    DescontoRomaneio descontosRomaneio;
    ManterConfigSafra controleConfigSafra = new ManterConfigSafra();
    ManterContrato controleContrato = new ManterContrato();
    ManterTabelaDesconto controleTabelaDesconto = new ManterTabelaDesconto();
    ManterItensTabDesconto controleItensTabDesconto = new ManterItensTabDesconto();
    Boolean testaSaldoContrato = false;
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    ManterParcelaContrato controleParcela = new ManterParcelaContrato();
    ParcelaContrato parcela;
    Contrato selecionado = null;
    Talhao talhao = null;
    boolean segundaPesagem = false;
    /**
     * Field initializers run before initComponents sizes the frame, so these values are read again
     * in the constructor.
     */
    int wOriginal = getWidth(); // tamanho original da tela
    int hOriginal = getHeight();

    public IF_Romaneio() {
        initComponents();
        // Read the size again now that initComponents has laid out the frame. The values taken in
        // the field initializers came too early to reflect it.
        wOriginal = getWidth();
        hOriginal = getHeight();
        // Closing is handled in internalFrameClosing below. With DO_NOTHING_ON_CLOSE, a close
        // request from a non-list tab returns to the list instead of closing the frame.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // This panel shows the cancellation reason. It starts hidden and is shown only while a
        // cancelled romaneio is selected.
        jPanel49.setVisible(false);
        ativarTabela();

        // The group makes the entry and exit filters mutually exclusive, so exactly one is
        // selected after the next line.
        ButtonGroup b = new ButtonGroup();
        b.add(ckEntradaFiltro);
        b.add(ckSaidaFiltro);
        ckEntradaFiltro.setSelected(true);
        // The handler is called directly so the entry filter state is applied at startup. It
        // therefore has to accept a null event.
        ckEntradaFiltroItemStateChanged(null);

        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Skip intermediate events while the selection is still changing, so the fields
                // are filled once per final selection.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                int linhaselecionada = tbPrincipal.getSelectedRow();

                // The row is -1 when the selection is cleared. In that case the detail fields and
                // buttons keep the previous row's values.
                if (linhaselecionada >= 0) {
                    // The frame-level romaneio field is replaced with the selected row's object.
                    romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
                    tfObsFiltro.setText(romaneio.getObsRomaneio());
                    // Hide the panel first so a previously selected cancelled row does not leave
                    // it visible.
                    jPanel49.setVisible(false);
                    if (romaneio.getCanceladoRomaneio()) {
                        jPanel49.setVisible(true);
                        tfMotivoCancFiltro.setText(romaneio.getMotivoCancelamento());
                    }
                    // Vehicle and driver are dereferenced without checks, so every listed romaneio
                    // must carry both.
                    tfVeiculoFiltro.setText(romaneio.getVeiculo().toString());
                    tfMotoristaFiltro.setText(romaneio.getPessoaMotorista().getNomePessoa());
                    tfPesoOrig.setText(Util.convertDoubleEmString_Valor(romaneio.getPesoLiqRomaneio()));
                    tfPesoDestino.setText(Util.convertDoubleEmString_Valor(romaneio.getPesoLiqDestinoRomaneio()));
                    // The origin subtotal is gross minus tare, e.g. 30000 - 12000 = 18000.
                    tfSubtotalOrigem.setText(Util.convertDoubleEmString_Valor(romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio()));

                    if (romaneio.getCanceladoRomaneio()) { //Romaneio cancelado nao pode ser removido
                        btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
                        btRemover.setText("Remover");
                        btRemover.setEnabled(false);
                    } else {
                        btRemover.setEnabled(true);
                        // Once the second weighing date exists, the same button cancels instead of
                        // removing. Its icon and text are switched to match.
                        if (romaneio.getDataPesag2Romaneio() != null) {
                            btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                            btRemover.setText("Cancelar");
                        } else {
                            btRemover.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
                            btRemover.setText("Remover");
                        }
                    }

                    // The NF button ends up enabled only when the second weighing date is set and
                    // the romaneio has no fiscal documents. The document list must be non-null
                    // whenever that date is set.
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

                    // The weighing button is enabled only for romaneios that already have a first
                    // weighing date.
                    btPesagem.setEnabled(false);

                    if (romaneio.getDataPesag1Romaneio() != null) {
                        btPesagem.setEnabled(true);
                    }

                }

            }
        });
        this.addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // On activation, the list tab restores the close behaviour and refreshes the
                // table. Otherwise, when the first inner tab is showing, the form is checked
                // again.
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
                // Closing from any tab but the list only returns to the list and keeps the frame
                // open.
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    // Only on the list tab does a close request actually dispose the frame.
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
