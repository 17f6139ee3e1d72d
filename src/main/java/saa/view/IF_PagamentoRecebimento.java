package saa.view;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterAjusteParcela;
import saa.control.ManterBaixa;
import saa.control.ManterCentroCusto;
import saa.control.ManterConta;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterDetEncontroContas;
import saa.control.ManterItensBaixa;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterMovRegCaixaDoc;
import saa.control.ManterMovRegContabil;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterPessoa;
import saa.control.ManterPlanoContas;
import saa.model.AjusteParcela;
import saa.model.Baixa;
import saa.model.DetEncontroContas;
import saa.model.ItensBaixa;
import saa.model.ParcelaDocumento;
import saa.model.Util;

/**
 * Internal frame for paying and receiving document installments. Closing is handled by the frame
 * listener below, so it disposes only from the first tab; from any other tab a close request leads
 * back to it.
 */
public class IF_PagamentoRecebimento extends javax.swing.JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterConta controleConta = new ManterConta();
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterBaixa controleBaixa = new ManterBaixa();
    ManterItensBaixa controleItensBaixa = new ManterItensBaixa();
    ManterMovRegCaixaDoc controleMovRegCaixaDoc = new ManterMovRegCaixaDoc();
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa();
    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    AjusteParcela ajuste;
    ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
    boolean controleParcelasUsuario = true;
    /**
     * These initializers run before initComponents, so they capture the size before the form is
     * laid out. The constructor overwrites both once the components exist.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    boolean ativou = true;
    List<Baixa> baixas = new ArrayList<>();
    List<ItensBaixa> itensBaixa = new ArrayList<>();
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    List<ParcelaDocumento> recebimentosOK = new ArrayList<>();
    List<ParcelaDocumento> pagamentosOK = new ArrayList<>();
    List<DetEncontroContas> detEncontroContasOK = new ArrayList<>();
    ManterDetEncontroContas controleDetEncontroContas = new ManterDetEncontroContas();
    /**
     * Comma-separated document numbers of selected main-table rows whose document has no
     * MovRegCaixaDocs, always with a trailing comma, e.g. "12,15,". It is rebuilt on every
     * selection change of tbPrincipal.
     */
    String alerta = "";
    /**
     * Lets the anonymous listeners reach the frame, since "this" inside them is the listener.
     */
    JInternalFrame jif = this;
    private JButton btAlerta;
    private JButton btAlterarAcrescimo;
    private JButton btAlterarDesconto;
    private JButton btAlterarValor;
    private JButton btApagar;
    private JButton btApagarSelecao;
    private JButton btApagarSelecaoPagEC;
    private JButton btApagarSelecaoRecebEC;
    private JButton btCalcVarCamb;
    private JButton btCancelarAjuste;
    private JButton btCancelarAltValor;
    private JButton btFiltrarSelecao;
    private JButton btFiltrarSelecao1;
    private JButton btGerarBaixa;
    private JButton btGerarBaixaEC;
    private JButton btLancarAjustes;
    private JButton btPesquisar;
    private JButton btPesquisarEC;
    private JButton btRemoverAcrescimo;
    private JButton btRemoverDesconto;
    private JButton btSalvarAjuste;
    private JButton btSalvarAltValor;
    private JButton btSelecionar;
    private JButton btSelecionarPagEC;
    private JButton btSelecionarRecebEC;
    private JToggleButton btVerAjustes;
    private JComboBox cbCentroCustoAjuste;
    private JComboBox cbContaPessoa;
    private JComboBox cbTipoAjuste;
    private JCheckBox ckAut;
    private JCheckBox ckCheque;
    private JCheckBox ckChequePre;
    private JCheckBox ckLiquidado;
    private JCheckBox ckPagamento;
    private JCheckBox ckPendente;
    private JCheckBox ckRecebimento;
    private JCheckBox ckRecibo;
    private JCheckBox ckTodos;
    private JDateField dfDataBaixa;
    private JDateField dfDataBaixaEC;
    private JDateField dfDataCheque;
    private JDateField dfDataFin;
    private JDateField dfDataIni;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel102;
    private JPanel jPanel103;
    private JPanel jPanel104;
    private JPanel jPanel105;
    private JPanel jPanel11;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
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
    private JPanel jPanel49;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel82;
    private JPanel jPanel84;
    private JPanelTitle jPanelTitle1;
    private JPanelTitle jPanelTitle2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JTabbedPane jTabbedPane1;
    private JTable tbAcrescimos;
    private JTable tbBaixa;
    private JTable tbDescontos;
    private JTable tbPagamentos;
    private JTable tbPrincipal;
    private JTable tbRecebimentos;
    private JTextField tfAcrescimos;
    private niceswing.JTextField.JTextField tfBoleto;
    private niceswing.JTextField.JTextField tfCodContaAjuste;
    private niceswing.JTextField.JTextField tfCodPessoaEC;
    private niceswing.JTextField.JTextField tfCodPessoaFiltro;
    private niceswing.JTextField.JTextField tfContaEC;
    private JTextField tfDescContaAjuste;
    private JTextField tfDescontos;
    private niceswing.JTextField.JTextField tfNomePessoaEC;
    private niceswing.JTextField.JTextField tfNomePessoaFiltro;
    private niceswing.JTextField.JTextField tfNumero;
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfObsAjuste;
    private niceswing.JTextField.JTextField tfObsBaixa;
    private niceswing.JTextField.JTextField tfObsBaixaEC;
    private niceswing.JTextField.JTextField tfObsFiltro;
    private niceswing.JTextField.JTextField tfQtdParcAjuste;
    private niceswing.JTextField.JTextField tfQtdParcAltValor;
    private niceswing.JTextField.JTextField tfSerieCheque;
    private JTextField tfTotalParcela;
    private JTextField tfTotalParcelaPrincipal;
    private JTextField tfTotalQtdPacela;
    private JTextField tfTotalQtdPacelaPrincipal;
    private JTextField tfValorLiqParcela;
    private JValueField vfAcrPagEC;
    private JValueField vfAcrRecebEC;
    private JValueField vfDescPagEC;
    private JValueField vfDescRecebEC;
    private JValueField vfSaldoPagEC;
    private JValueField vfSaldoRecebEC;
    private niceswing.JTextField.JTextField vfTotalParcAjuste;
    private niceswing.JTextField.JTextField vfTotalParcAltValor;
    private JValueField vfValorAltAjuste;
    private JValueField vfValorAltAltValor;
    private JTextField vfValorLiqPagEC;
    private JTextField vfValorLiqRecebEC;
    private JValueField vfValorPrincAjuste;
    private JValueField vfValorPrincAltValor;
    private JValueField vfValorTotalPagEC;
    private JValueField vfValorTotalRecebEC;

    /**
     * Creates new form IF_PagamentoRecebimento
     */
    public IF_PagamentoRecebimento() {
        initComponents();
        // Re-read only after initComponents, when the form has its real size.
        this.wOriginal = this.getWidth();
        this.hOriginal = this.getHeight();

        // The window's own close action is turned off so internalFrameClosing decides whether to
        // dispose or call ativarTabela.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        ativarTabela();

        tbBaixa.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Only the final selection is handled, so dragging across rows does not reload the
                // adjustment tables on every step.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                // With several rows selected, getSelectedRow gives the lowest one, so the discount
                // and surcharge tables show only that installment's adjustments.
                Integer linhaselecionada = tbBaixa.getSelectedRow();
                if (linhaselecionada > -1) {
                    ParcelaDocumento parc = ((GenericaTableModel<ParcelaDocumento>) tbBaixa.getModel()).getObject(linhaselecionada);
                    carregarTabelaDescontos(parc.getAjustesDesconto());
                    carregarTabelaAcrescimos(parc.getAjustesAcrescimo());
                }

                // Editing or removing a single adjustment makes no sense across several
                // installments. These buttons are not re-enabled here; the discount listener
                // re-enables its two only when exactly one installment is selected.
                if (tbBaixa.getSelectedRows().length > 1) {
                    btAlterarDesconto.setEnabled(false);
                    btRemoverDesconto.setEnabled(false);
                    btAlterarAcrescimo.setEnabled(false);
                    btRemoverAcrescimo.setEnabled(false);
                }
            }
        });
        tbDescontos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                Integer linhaselecionada = tbDescontos.getSelectedRow();
                if (linhaselecionada > -1) {
                    AjusteParcela aj = ((GenericaTableModel<AjusteParcela>) tbDescontos.getModel()).getObject(linhaselecionada);

                    // With more than one installment selected, the buttons keep the disabled state
                    // set by the tbBaixa listener.
                    if (tbBaixa.getSelectedRows().length == 1) {
                        // Retention adjustments can never be altered or removed from this screen.
                        if (aj.getRetencaoAjusteParcela()) {
                            btAlterarDesconto.setEnabled(false);
                            btRemoverDesconto.setEnabled(false);
                        } else {
                            btAlterarDesconto.setEnabled(true);
                            btRemoverDesconto.setEnabled(true);
                        }
                    }
                }
            }
        });

        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                // Tracks whether any selected row blocked the action buttons. If none did, they
                // are re-enabled after the loop. With nothing selected the loop does not run and
                // both buttons end up enabled.
                Boolean desabilita = false;

                Boolean btalerta = false;
                alerta = "";

                // A null user on an installment means no one holds it, and it does not block the
                // buttons.
                for (int i = 0; i < tbPrincipal.getSelectedRowCount(); i++) {
                    Integer linhaselecionada = tbPrincipal.getSelectedRows()[i];
                    if (linhaselecionada > -1) {
                        ParcelaDocumento parc = ((GenericaTableModel<ParcelaDocumento>) tbPrincipal.getModel()).getObject(linhaselecionada);
                        if (parc.getUsuario() != null) {
                            // An installment held by a different user blocks selecting and
                            // deleting. The loop stops at the first such row, so later rows add
                            // nothing to alerta and cannot make the alert button visible.
                            if (!Util.getUsuario().equals(parc.getUsuario())) {
                                btSelecionar.setEnabled(false);
                                btApagar.setEnabled(false);
                                desabilita = true;
                                break;
                            }
                        }
                        // A document with no cash register documents also blocks the buttons.
                        // Scanning continues so every such document number is collected for the
                        // alert.
                        if (parc.getDocumento().getMovRegCaixaDocs().isEmpty()) {
                            alerta += parc.getDocumento().getNumDoc() + ",";
                            btalerta = true;
                            btSelecionar.setEnabled(false);
                            btApagar.setEnabled(false);
                            desabilita = true;
                        }
                    }
                }

                if (!desabilita) {
                    btSelecionar.setEnabled(true);
                    btApagar.setEnabled(true);
                }

                // The alert button is visible only while the current selection contains at least
                // one document without cash register documents.
                btAlerta.setVisible(btalerta);
            }
        });

        // Same ownership rule as the main table, applied to the payment side of the offset tab.
        // There is no cash document check here.
        tbPagamentos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                Boolean desabilita = false;

                for (int i = 0; i < tbPagamentos.getSelectedRowCount(); i++) {
                    Integer linhaselecionada = tbPagamentos.getSelectedRows()[i];
                    if (linhaselecionada > -1) {
                        ParcelaDocumento parc = ((GenericaTableModel<ParcelaDocumento>) tbPagamentos.getModel()).getObject(linhaselecionada);
                        if (parc.getUsuario() != null) {
                            if (!Util.getUsuario().equals(parc.getUsuario())) {
                                btSelecionarPagEC.setEnabled(false);
                                btApagarSelecaoPagEC.setEnabled(false);
                                desabilita = true;
                                break;
                            }
                        }
                    }
                }

                if (!desabilita) {
                    btSelecionarPagEC.setEnabled(true);
                    btApagarSelecaoPagEC.setEnabled(true);
                }

            }
        });
        // Same ownership rule for the receipt side of the offset tab.
        tbRecebimentos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                Boolean desabilita = false;

                for (int i = 0; i < tbRecebimentos.getSelectedRowCount(); i++) {
                    Integer linhaselecionada = tbRecebimentos.getSelectedRows()[i];
                    if (linhaselecionada > -1) {
                        ParcelaDocumento parc = ((GenericaTableModel<ParcelaDocumento>) tbRecebimentos.getModel()).getObject(linhaselecionada);
                        if (parc.getUsuario() != null) {
                            if (!Util.getUsuario().equals(parc.getUsuario())) {
                                btSelecionarRecebEC.setEnabled(false);
                                btApagarSelecaoRecebEC.setEnabled(false);
                                desabilita = true;
                                break;
                            }
                        }
                    }
                }

                if (!desabilita) {
                    btSelecionarRecebEC.setEnabled(true);
                    btApagarSelecaoRecebEC.setEnabled(true);
                }
            }
        });

        this.addInternalFrameListener(new InternalFrameListener() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // Closing from any tab other than the first keeps the frame open and calls
                // ativarTabela. Only the first tab really closes it.
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    // Switching to DISPOSE_ON_CLOSE before dispose() makes the close final for
                    // this request.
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
                // Whenever the frame is activated on the first tab, close handling is returned to
                // the listener. A later close request then goes through internalFrameClosing
                // again.
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    jif.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });

        niceswing.util.Util.considerarEnterComoTab(ckPagamento);
        niceswing.util.Util.considerarEnterComoTab(ckRecebimento);
        niceswing.util.Util.considerarEnterComoTab(ckPendente);
        niceswing.util.Util.considerarEnterComoTab(ckLiquidado);
        niceswing.util.Util.considerarEnterComoTab(ckTodos);
        niceswing.util.Util.considerarEnterComoTab(ckRecibo);
        niceswing.util.Util.considerarEnterComoTab(ckCheque);
        niceswing.util.Util.considerarEnterComoTab(ckChequePre);
        niceswing.util.Util.considerarEnterComoTab(ckAut);

        ButtonGroup grupo = new ButtonGroup();
        grupo.add(ckPendente);
        grupo.add(ckLiquidado);
        grupo.add(ckTodos);
        // Only one of Recibo, Cheque and Cheque pré can be chosen. ckAut is outside the group and
        // is independent of them.
        ButtonGroup grupo2 = new ButtonGroup();
        grupo2.add(ckRecibo);
        grupo2.add(ckCheque);
        grupo2.add(ckChequePre);

        dfDataCheque.setEnabled(false);
    }

}
