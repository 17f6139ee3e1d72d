/*
 * Swing internal frame where the logged-in user marks pending installments and settles them. It
 * can also edit their discounts, surcharges and amounts, and offset one person's payables against
 * receivables. A search on the Parcelas tab fills tbPrincipal, and Selecionar stamps the current
 * user on the chosen ParcelaDocumento rows. The Baixa tab reloads only the rows stamped with that
 * user, so the user field of each installment is the state that ties the tabs together. The
 * Ajustes and Alteração de Valor tabs save adjustments and settlement amounts, spreading one total
 * over several rows in proportion. gerarBaixa writes the Baixa, its ItensBaixa, the reduced
 * installment, and the cash and accounting movements; desfazerBaixa deletes the headers and items
 * of a run when a save comes back without a key. The Encontro de Contas tab trims the larger side
 * until both nets match, runs gerarBaixa twice (payments, then receipts) and pairs the resulting
 * items.
 */
package saa.view;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JValueField.JValueField;
import saa.control.ControleRelatorios;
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
import saa.control.ManterUsuario;
import saa.model.AjusteParcela;
import saa.model.Baixa;
import saa.model.CentroCusto;
import saa.model.Conta;
import saa.model.DetEncontroContas;
import saa.model.Documento;
import saa.model.ItensBaixa;
import saa.model.MovRegCaixa;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.ParcelaDocumento;
import saa.model.Pessoa;
import saa.model.PlanoContas;
import saa.model.Util;

public class IF_PagamentoRecebimento extends javax.swing.JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();   // classe de manipulação de Parcelas de Documento
    /**
     * Service for AjusteParcela records. It saves or removes a single adjustment, and
     * removerPorParcela clears every adjustment of an installment when that installment is
     * unmarked from any of the four tables.
     */
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterConta controleConta = new ManterConta();
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterBaixa controleBaixa = new ManterBaixa();
    ManterItensBaixa controleItensBaixa = new ManterItensBaixa();
    ManterMovRegCaixaDoc controleMovRegCaixaDoc = new ManterMovRegCaixaDoc(); //classe para manipulação de Movimentações de Registros de Caixas por Documento
    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa(); //classe para manipulação de Movimentações de Registros de Caixas conforme Partidas Dobradas
    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    /**
     * Adjustment being edited on the Ajustes tab. Null means the next single-row save creates a
     * new record; otherwise gravarAjuste overwrites this instance in place. The Alterar and
     * Remover buttons set it from the discount or surcharge table, and the multi-row branch of
     * gravarAjuste reuses it as a scratch object for each row.
     */
    AjusteParcela ajuste;
    ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
    /**
     * Cleared by carregarTabelaBaixa when the current user has no marked installments of the
     * chosen type. ativarTabelaBaixa then stays off the Baixa tab. It is set back to true only
     * when ativarTabelaBaixa is called with limpaCampos.
     */
    boolean controleParcelasUsuario = true;
    /**
     * Read while the fields are initialised, before initComponents has sized the frame. The
     * constructor reads both values again after pack, and every tab switch resizes the frame to
     * this width and to this height minus a tab-specific amount.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    boolean ativou = true;
    /**
     * Baixa records written by the latest gerarBaixa call. Each call replaces the list and
     * desfazerBaixa empties it, so callers read only the records of the last run: for logging, for
     * cheque printing and for the receipt numbers reported by the offset flow.
     */
    List<Baixa> baixas = new ArrayList<>();
    /**
     * Settlement items written by the latest gerarBaixa call, with the same lifetime as baixas.
     * btGerarBaixaEC keeps a local reference after each run, because the next run replaces this
     * list.
     */
    List<ItensBaixa> itensBaixa = new ArrayList<>();
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    /**
     * Receivable installments chosen for the current offset. gerenciarEncontroContas builds the
     * list, possibly trimmed so the totals match, and btGerarBaixaEC passes it to gerarBaixa.
     */
    List<ParcelaDocumento> recebimentosOK = new ArrayList<>();
    /**
     * Payable installments chosen for the current offset. gerenciarEncontroContas builds them the
     * same way as the receivables, and the payments run of gerarBaixa uses them.
     */
    List<ParcelaDocumento> pagamentosOK = new ArrayList<>();
    /**
     * Payment and receipt pairings built by gerenciarDetEncontroContas. btGerarBaixaEC saves each
     * one and then replaces the list with a new empty one, so pairs from one offset never carry
     * into the next.
     */
    List<DetEncontroContas> detEncontroContasOK = new ArrayList<>();
    ManterDetEncontroContas controleDetEncontroContas = new ManterDetEncontroContas();
    /**
     * Document numbers of selected tbPrincipal rows whose document has no cash movements, each
     * followed by a comma. The tbPrincipal selection listener rebuilds it on every change, and
     * btAlerta shows it in a dialog.
     */
    String alerta = "";
    /**
     * This frame, kept in a field so anonymous listeners can reach the frame itself rather than
     * the listener object.
     */
    JInternalFrame jif = this;

    /**
     * Creates new form IF_PagamentoRecebimento
     */
    public IF_PagamentoRecebimento() {
        initComponents();
        // Re-reads the size now that pack inside initComponents has laid the frame out; the
        // heights used later subtract from these values.
        this.wOriginal = this.getWidth();
        this.hOriginal = this.getHeight();

        // The close button does nothing by itself. The frame listener added below decides whether
        // closing disposes the frame or only returns to the Parcelas tab.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // Loads the account combo and the installment table, selects the Parcelas tab and sets its
        // height and title before any listener is attached.
        ativarTabela();

        // Keeps the adjustment tables in step with tbBaixa: the discounts and surcharges of the
        // first selected row are shown. With one row selected, the edit and remove buttons follow
        // carregarTabelaDescontos and carregarTabelaAcrescimos (enabled when the list is not
        // empty). With several rows selected all four buttons are disabled, because they act on
        // one adjustment of one installment.
        tbBaixa.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Skips the intermediate events sent while the user is still dragging a selection,
                // so each selection is handled once.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                Integer linhaselecionada = tbBaixa.getSelectedRow();
                if (linhaselecionada > -1) {
                    ParcelaDocumento parc = ((GenericaTableModel<ParcelaDocumento>) tbBaixa.getModel()).getObject(linhaselecionada);
                    carregarTabelaDescontos(parc.getAjustesDesconto());
                    carregarTabelaAcrescimos(parc.getAjustesAcrescimo());
                }

                // Applied after the tables were reloaded, because reloading them enables the
                // buttons again whenever their list is not empty.
                if (tbBaixa.getSelectedRows().length > 1) {
                    btAlterarDesconto.setEnabled(false);
                    btRemoverDesconto.setEnabled(false);
                    btAlterarAcrescimo.setEnabled(false);
                    btRemoverAcrescimo.setEnabled(false);
                }
            }
        });
        // Retention discounts are rebuilt by calculaAjustesRetencao, so for them Alterar and
        // Remover are turned off. With several Baixa rows selected the buttons keep the state set
        // by the tbBaixa listener.
        tbDescontos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                Integer linhaselecionada = tbDescontos.getSelectedRow();
                if (linhaselecionada > -1) {
                    AjusteParcela aj = ((GenericaTableModel<AjusteParcela>) tbDescontos.getModel()).getObject(linhaselecionada);

                    if (tbBaixa.getSelectedRows().length == 1) {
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

        // Decides, on every selection change, whether the selected Parcelas rows may be marked or
        // unmarked. A row marked by another user disables Selecionar and Apagar and stops the
        // scan. A row whose document has no cash movements also disables them, appends its
        // document number to alerta and makes btAlerta visible.
        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                Boolean desabilita = false;

                Boolean btalerta = false;
                // alerta is cleared first, so it lists only the rows of the current selection.
                // Example: selecting documents 10 and 12, both without movements, leaves "10,12,".
                alerta = "";

                for (int i = 0; i < tbPrincipal.getSelectedRowCount(); i++) {
                    Integer linhaselecionada = tbPrincipal.getSelectedRows()[i];
                    if (linhaselecionada > -1) {
                        ParcelaDocumento parc = ((GenericaTableModel<ParcelaDocumento>) tbPrincipal.getModel()).getObject(linhaselecionada);
                        // A null user means the row is unmarked, and anyone may mark it. A row
                        // already marked by the current user passes this check.
                        if (parc.getUsuario() != null) {
                            if (!Util.getUsuario().equals(parc.getUsuario())) {
                                btSelecionar.setEnabled(false);
                                btApagar.setEnabled(false);
                                desabilita = true;
                                break;
                            }
                        }
                        // An installment whose document has no configured cash movements can still
                        // be shown, but not marked. The reason is collected for the alert dialog.
                        if (parc.getDocumento().getMovRegCaixaDocs().isEmpty()) {
                            alerta += parc.getDocumento().getNumDoc() + ",";
                            btalerta = true;
                            btSelecionar.setEnabled(false);
                            btApagar.setEnabled(false);
                            desabilita = true;
                        }
                    }
                }

                // The buttons are re-enabled only when no selected row blocked them. Otherwise
                // they stay disabled until a later selection has no blocking row.
                if (!desabilita) {
                    btSelecionar.setEnabled(true);
                    btApagar.setEnabled(true);
                }

                // The alert button is hidden when none of the scanned rows lacks cash movements.
                // Because of the break above, rows after a row owned by another user are not
                // checked.
                btAlerta.setVisible(btalerta);
            }
        });

        // Same ownership rule as tbPrincipal for the payments pane of the offset tab: a row marked
        // by another user disables selecting and removing there. No cash movement check is made in
        // this pane.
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
        // Mirror of the payments listener for the receivables pane: a row marked by another user
        // disables its Selecionar and Remover buttons.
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

        // Second frame listener, doing the real work of closing and activation. Closing from any
        // tab except Parcelas keeps the frame open and goes back to Parcelas; only on Parcelas is
        // the frame disposed.
        this.addInternalFrameListener(new InternalFrameListener() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // Tab index 0 is Parcelas, the first tab added in initComponents.
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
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
                // Every activation while Parcelas is showing reloads the account combo and the
                // installment table, so changes made in other frames appear here.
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

        // The three situation filters form one exclusive group, and the three payment forms form
        // another. Pagamentos and Recebimentos are not grouped; their action handlers keep them
        // exclusive instead.
        ButtonGroup grupo = new ButtonGroup();
        grupo.add(ckPendente);
        grupo.add(ckLiquidado);
        grupo.add(ckTodos);
        ButtonGroup grupo2 = new ButtonGroup();
        grupo2.add(ckRecibo);
        grupo2.add(ckCheque);
        grupo2.add(ckChequePre);

        // The post-dated cheque date starts disabled. Only selecting Cheque Pré enables it,
        // through ckChequePreItemStateChanged.
        dfDataCheque.setEnabled(false);
    }

    /**
     * Builds every widget, attaches each event to a handler below, and lays out the tabs in this
     * order: Parcelas (0), Baixa (1), Ajustes (2), Alteração de Valor (3) and Encontro de Contas
     * (4). The navigation methods select tabs by these indices, so the order of addTab calls must
     * not change.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        btAlerta = new javax.swing.JButton();
        btAlterarAcrescimo = new javax.swing.JButton();
        btAlterarDesconto = new javax.swing.JButton();
        btAlterarValor = new javax.swing.JButton();
        btApagar = new javax.swing.JButton();
        btApagarSelecao = new javax.swing.JButton();
        btApagarSelecaoPagEC = new javax.swing.JButton();
        btApagarSelecaoRecebEC = new javax.swing.JButton();
        btCalcVarCamb = new javax.swing.JButton();
        btCancelarAjuste = new javax.swing.JButton();
        btCancelarAltValor = new javax.swing.JButton();
        btFiltrarSelecao = new javax.swing.JButton();
        btFiltrarSelecao1 = new javax.swing.JButton();
        btGerarBaixa = new javax.swing.JButton();
        btGerarBaixaEC = new javax.swing.JButton();
        btLancarAjustes = new javax.swing.JButton();
        btPesquisar = new javax.swing.JButton();
        btPesquisarEC = new javax.swing.JButton();
        btRemoverAcrescimo = new javax.swing.JButton();
        btRemoverDesconto = new javax.swing.JButton();
        btSalvarAjuste = new javax.swing.JButton();
        btSalvarAltValor = new javax.swing.JButton();
        btSelecionar = new javax.swing.JButton();
        btSelecionarPagEC = new javax.swing.JButton();
        btSelecionarRecebEC = new javax.swing.JButton();
        btVerAjustes = new javax.swing.JToggleButton();
        cbCentroCustoAjuste = new niceswing.JComboBox.JComboBox();
        cbContaPessoa = new niceswing.JComboBox.JComboBox();
        cbTipoAjuste = new niceswing.JComboBox.JComboBox();
        ckAut = new javax.swing.JCheckBox();
        ckCheque = new javax.swing.JCheckBox();
        ckChequePre = new javax.swing.JCheckBox();
        ckLiquidado = new javax.swing.JCheckBox();
        ckPagamento = new javax.swing.JCheckBox();
        ckPendente = new javax.swing.JCheckBox();
        ckRecebimento = new javax.swing.JCheckBox();
        ckRecibo = new javax.swing.JCheckBox();
        ckTodos = new javax.swing.JCheckBox();
        dfDataBaixa = new niceswing.JDateField.JDateField();
        dfDataBaixaEC = new niceswing.JDateField.JDateField();
        dfDataCheque = new niceswing.JDateField.JDateField();
        dfDataFin = new niceswing.JDateField.JDateField();
        dfDataIni = new niceswing.JDateField.JDateField();
        jLabel1 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jPanel102 = new javax.swing.JPanel();
        jPanel103 = new javax.swing.JPanel();
        jPanel104 = new javax.swing.JPanel();
        jPanel105 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jPanel14 = new javax.swing.JPanel();
        jPanel15 = new javax.swing.JPanel();
        jPanel16 = new javax.swing.JPanel();
        jPanel17 = new javax.swing.JPanel();
        jPanel18 = new javax.swing.JPanel();
        jPanel19 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel20 = new javax.swing.JPanel();
        jPanel21 = new javax.swing.JPanel();
        jPanel22 = new javax.swing.JPanel();
        jPanel23 = new javax.swing.JPanel();
        jPanel24 = new javax.swing.JPanel();
        jPanel25 = new javax.swing.JPanel();
        jPanel26 = new javax.swing.JPanel();
        jPanel27 = new javax.swing.JPanel();
        jPanel28 = new javax.swing.JPanel();
        jPanel29 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel30 = new javax.swing.JPanel();
        jPanel31 = new javax.swing.JPanel();
        jPanel32 = new javax.swing.JPanel();
        jPanel33 = new javax.swing.JPanel();
        jPanel34 = new javax.swing.JPanel();
        jPanel35 = new javax.swing.JPanel();
        jPanel36 = new javax.swing.JPanel();
        jPanel37 = new javax.swing.JPanel();
        jPanel38 = new javax.swing.JPanel();
        jPanel39 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jPanel40 = new javax.swing.JPanel();
        jPanel41 = new javax.swing.JPanel();
        jPanel42 = new javax.swing.JPanel();
        jPanel43 = new javax.swing.JPanel();
        jPanel44 = new javax.swing.JPanel();
        jPanel49 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jPanel82 = new javax.swing.JPanel();
        jPanel84 = new javax.swing.JPanel();
        jPanelTitle1 = new niceswing.JPanelTitle.JPanelTitle();
        jPanelTitle2 = new niceswing.JPanelTitle.JPanelTitle();
        jScrollPane1 = new javax.swing.JScrollPane();
        jScrollPane2 = new javax.swing.JScrollPane();
        jScrollPane3 = new javax.swing.JScrollPane();
        jScrollPane4 = new javax.swing.JScrollPane();
        jScrollPane5 = new javax.swing.JScrollPane();
        jScrollPane6 = new javax.swing.JScrollPane();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        tbAcrescimos = new javax.swing.JTable();
        tbBaixa = new javax.swing.JTable();
        tbDescontos = new javax.swing.JTable();
        tbPagamentos = new javax.swing.JTable();
        tbPrincipal = new javax.swing.JTable();
        tbRecebimentos = new javax.swing.JTable();
        tfAcrescimos = new javax.swing.JTextField();
        tfBoleto = new niceswing.JTextField.JTextField();
        tfCodContaAjuste = new niceswing.JTextField.JTextField();
        tfCodPessoaEC = new niceswing.JTextField.JTextField();
        tfCodPessoaFiltro = new niceswing.JTextField.JTextField();
        tfContaEC = new niceswing.JTextField.JTextField();
        tfDescContaAjuste = new javax.swing.JTextField();
        tfDescontos = new javax.swing.JTextField();
        tfNomePessoaEC = new niceswing.JTextField.JTextField();
        tfNomePessoaFiltro = new niceswing.JTextField.JTextField();
        tfNumero = new niceswing.JTextField.JTextField();
        tfNumeroInicCheque = new niceswing.JTextField.JTextField();
        tfObsAjuste = new niceswing.JTextField.JTextField();
        tfObsBaixa = new niceswing.JTextField.JTextField();
        tfObsBaixaEC = new niceswing.JTextField.JTextField();
        tfObsFiltro = new niceswing.JTextField.JTextField();
        tfQtdParcAjuste = new niceswing.JTextField.JTextField();
        tfQtdParcAltValor = new niceswing.JTextField.JTextField();
        tfSerieCheque = new niceswing.JTextField.JTextField();
        tfTotalParcela = new javax.swing.JTextField();
        tfTotalParcelaPrincipal = new javax.swing.JTextField();
        tfTotalQtdPacela = new javax.swing.JTextField();
        tfTotalQtdPacelaPrincipal = new javax.swing.JTextField();
        tfValorLiqParcela = new javax.swing.JTextField();
        vfAcrPagEC = new niceswing.JValueField.JValueField();
        vfAcrRecebEC = new niceswing.JValueField.JValueField();
        vfDescPagEC = new niceswing.JValueField.JValueField();
        vfDescRecebEC = new niceswing.JValueField.JValueField();
        vfSaldoPagEC = new niceswing.JValueField.JValueField();
        vfSaldoRecebEC = new niceswing.JValueField.JValueField();
        vfTotalParcAjuste = new niceswing.JTextField.JTextField();
        vfTotalParcAltValor = new niceswing.JTextField.JTextField();
        vfValorAltAjuste = new niceswing.JValueField.JValueField();
        vfValorAltAltValor = new niceswing.JValueField.JValueField();
        vfValorLiqPagEC = new javax.swing.JTextField();
        vfValorLiqRecebEC = new javax.swing.JTextField();
        vfValorPrincAjuste = new niceswing.JValueField.JValueField();
        vfValorPrincAltValor = new niceswing.JValueField.JValueField();
        vfValorTotalPagEC = new niceswing.JValueField.JValueField();
        vfValorTotalRecebEC = new niceswing.JValueField.JValueField();

        // The frame can be closed and minimised. What closing actually does is decided by the
        // listener added in the constructor.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_PagamentoRecebimento");
        // Forwards closing, minimise and restore events to handler methods with empty bodies. The
        // constructor's listener does the real work.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameDeiconified(evt);
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameIconified(evt);
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // Tabs sit at the bottom and cannot take focus. The code moves between tabs by index as
        // the user follows the settlement steps.
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Tipo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // Pagamentos starts selected, so the first search lists installments of type Entrada.
        ckPagamento.setText("Pagamentos");
        ckPagamento.setSelected(true);
        ckPagamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckPagamentoActionPerformed(evt);
            }
        });
        ckRecebimento.setText("Recebimentos");
        ckRecebimento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckRecebimentoActionPerformed(evt);
            }
        });
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));
        jPanel3.add(ckPagamento);
        jPanel3.add(ckRecebimento);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Situação", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // Pendentes is the default situation. carregarTabela keeps Selecionar, Apagar and Filtrar
        // Seleção enabled only while it stays selected.
        ckPendente.setText("Pendentes");
        ckPendente.setSelected(true);
        ckPendente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckPendenteActionPerformed(evt);
            }
        });
        ckLiquidado.setText("Liquidadas");
        ckLiquidado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckLiquidadoActionPerformed(evt);
            }
        });
        ckTodos.setText("Todas");
        ckTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckTodosActionPerformed(evt);
            }
        });
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.LINE_AXIS));
        jPanel4.add(ckPendente);
        jPanel4.add(ckLiquidado);
        jPanel4.add(ckTodos);

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Documento(s)", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // The document field accepts several numbers. On focus loss tfNumeroFocusLost turns spaces
        // into commas and drops a trailing comma.
        tfNumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfNumeroFocusLost(evt);
            }
        });
        jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.LINE_AXIS));
        jPanel5.add(tfNumero);

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Vencimento", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        dfDataIni.setPreferredSize(new java.awt.Dimension(90, 24));
        dfDataFin.setPreferredSize(new java.awt.Dimension(90, 24));
        jLabel1.setText(" a ");
        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.LINE_AXIS));
        jPanel6.add(dfDataIni);
        jPanel6.add(jLabel1);
        jPanel6.add(dfDataFin);

        // Person filter: F2 on the code opens the person search, and leaving the code field looks
        // up the name. The name field is read-only.
        jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Pessoa (F2 para Localizar)", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfCodPessoaFiltro.setPreferredSize(new java.awt.Dimension(60, 24));
        tfCodPessoaFiltro.setMaximumSize(new java.awt.Dimension(60, 2147483647));
        tfCodPessoaFiltro.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodPessoaFiltroFocusLost(evt);
            }
        });
        tfCodPessoaFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodPessoaFiltroKeyPressed(evt);
            }
        });
        tfNomePessoaFiltro.setEditavel(false);
        tfNomePessoaFiltro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfNomePessoaFiltroActionPerformed(evt);
            }
        });
        jPanel7.setLayout(new javax.swing.BoxLayout(jPanel7, javax.swing.BoxLayout.LINE_AXIS));
        jPanel7.add(tfCodPessoaFiltro);
        jPanel7.add(tfNomePessoaFiltro);

        jPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Boleto", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel8.setLayout(new javax.swing.BoxLayout(jPanel8, javax.swing.BoxLayout.LINE_AXIS));
        jPanel8.add(tfBoleto);

        jPanel10.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Histórico", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel10.setLayout(new javax.swing.BoxLayout(jPanel10, javax.swing.BoxLayout.LINE_AXIS));
        jPanel10.add(tfObsFiltro);

        // Pesquisar reloads the installment table and then offers to jump to the user's marked
        // installments; Enter on the button does the same.
        btPesquisar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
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

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel5, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel6, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel10, javax.swing.GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel6, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel10, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Placeholder model only. carregarTabela replaces it with a GenericaTableModel holding
        // ParcelaDocumento objects, which every handler casts back to.
        tbPrincipal.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Parcela", "", "Data", "Pessoa", "Valor R$", "Saldo R$", "Valor Moeda", "Saldo Moeda", "Usuario"
            }
        ));
        jScrollPane1.setViewportView(tbPrincipal);
        // A double click and the F2 key both print the detail report of the installment at the
        // selected row.
        tbPrincipal.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbPrincipalMouseClicked(evt);
            }
        });
        tbPrincipal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tbPrincipalKeyPressed(evt);
            }
        });

        btSelecionar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btSelecionar.setText("Selecionar");
        btSelecionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSelecionarActionPerformed(evt);
            }
        });
        btApagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btApagar.setText("Apagar");
        btApagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btApagarActionPerformed(evt);
            }
        });
        btFiltrarSelecao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_visualizar.png"))); // NOI18N
        btFiltrarSelecao.setText("Filtrar Seleção");
        btFiltrarSelecao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFiltrarSelecaoActionPerformed(evt);
            }
        });
        btFiltrarSelecao1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_replicar.png"))); // NOI18N
        btFiltrarSelecao1.setText("Encontro Contas");
        btFiltrarSelecao1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFiltrarSelecao1ActionPerformed(evt);
            }
        });
        // Hidden by ativarTabela and shown by the tbPrincipal listener when selected rows belong
        // to documents without cash movements.
        btAlerta.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/exclamacao.png"))); // NOI18N
        btAlerta.setText("Alerta");
        btAlerta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlertaActionPerformed(evt);
            }
        });
        btAlerta.setForeground(new java.awt.Color(204, 0, 0));

        // Count and R$ balance of the installments marked by this user, filled by calculaTotais.
        jLabel4.setText("Parcelas marcadas:");
        tfTotalQtdPacelaPrincipal.setPreferredSize(new java.awt.Dimension(60, 24));
        tfTotalQtdPacelaPrincipal.setEditable(false);
        tfTotalQtdPacelaPrincipal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel5.setText("Saldo marcado R$:");
        tfTotalParcelaPrincipal.setPreferredSize(new java.awt.Dimension(120, 24));
        tfTotalParcelaPrincipal.setEditable(false);
        tfTotalParcelaPrincipal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel11.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 2));
        jPanel11.add(jLabel4);
        jPanel11.add(tfTotalQtdPacelaPrincipal);
        jPanel11.add(jLabel5);
        jPanel11.add(tfTotalParcelaPrincipal);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(btSelecionar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btApagar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btFiltrarSelecao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jSeparator1)
                            .addComponent(btFiltrarSelecao1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btAlerta, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                    .addComponent(jPanel11, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 330, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btSelecionar, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btApagar, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btFiltrarSelecao, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btFiltrarSelecao1, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(btAlerta, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel11, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Parcelas", jPanel1);

        // Header of the Baixa tab. Its text, Pagamento or Recebimento, is copied into each Baixa
        // as its type by gerarBaixa, so it must be set before a settlement is generated.
        jLabel2.setBackground(new java.awt.Color(102, 0, 0));
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Pagamento");
        jLabel2.setOpaque(true);

        // Placeholder model, replaced by carregarTabelaBaixa with the installments marked by this
        // user.
        tbBaixa.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Parcela", "Data", "Pessoa", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa"
            }
        ));
        jScrollPane2.setViewportView(tbBaixa);

        // Remover on the Baixa tab unmarks the selected installments and deletes their
        // adjustments.
        btApagarSelecao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btApagarSelecao.setText("Remover");
        btApagarSelecao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btApagarSelecaoActionPerformed(evt);
            }
        });
        btApagarSelecao.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btApagarSelecaoKeyPressed(evt);
            }
        });
        // Lançar Ajuste opens a blank adjustment form for the selected Baixa rows.
        btLancarAjustes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btLancarAjustes.setText("Lançar Ajuste");
        btLancarAjustes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLancarAjustesActionPerformed(evt);
            }
        });
        // Alterar Valor opens the amount form, prefilled with the sums of the selected rows.
        btAlterarValor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarValor.setText("Alterar Valor");
        btAlterarValor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlterarValorActionPerformed(evt);
            }
        });
        // Toggle that only changes the frame height, between a taller and a shorter Baixa tab. It
        // is also re-applied in code after saves.
        btVerAjustes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_visualizar.png"))); // NOI18N
        btVerAjustes.setText("Ver Ajustes");
        btVerAjustes.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                btVerAjustesItemStateChanged(evt);
            }
        });
        btVerAjustes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btVerAjustesActionPerformed(evt);
            }
        });

        // Summary of the Baixa tab: count, principal to settle, surcharges, discounts and net. The
        // Ajustes and Alteração de Valor forms copy some of these texts.
        jLabel6.setText("Qtd:");
        tfTotalQtdPacela.setPreferredSize(new java.awt.Dimension(45, 24));
        tfTotalQtdPacela.setEditable(false);
        jLabel7.setText("Total R$:");
        tfTotalParcela.setPreferredSize(new java.awt.Dimension(100, 24));
        tfTotalParcela.setEditable(false);
        jLabel8.setText("Acréscimos R$:");
        tfAcrescimos.setPreferredSize(new java.awt.Dimension(90, 24));
        tfAcrescimos.setEditable(false);
        jLabel9.setText("Descontos R$:");
        tfDescontos.setPreferredSize(new java.awt.Dimension(90, 24));
        tfDescontos.setEditable(false);
        jLabel10.setText("Líquido R$:");
        tfValorLiqParcela.setPreferredSize(new java.awt.Dimension(110, 24));
        tfValorLiqParcela.setEditable(false);
        tfValorLiqParcela.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        tfTotalQtdPacela.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfTotalParcela.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfAcrescimos.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfDescontos.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfValorLiqParcela.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel14.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 2));
        jPanel14.add(jLabel6);
        jPanel14.add(tfTotalQtdPacela);
        jPanel14.add(jLabel7);
        jPanel14.add(tfTotalParcela);
        jPanel14.add(jLabel8);
        jPanel14.add(tfAcrescimos);
        jPanel14.add(jLabel9);
        jPanel14.add(tfDescontos);
        jPanel14.add(jLabel10);
        jPanel14.add(tfValorLiqParcela);

        // Settlement data: date, account, form, cheque date, series, first cheque number and
        // observation, all read by btGerarBaixa and gerarBaixa.
        jPanelTitle1.setBorda("Dados da Baixa");
        jPanel15.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data da Baixa", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel15.setLayout(new javax.swing.BoxLayout(jPanel15, javax.swing.BoxLayout.LINE_AXIS));
        jPanel15.add(dfDataBaixa);
        jPanel16.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // Changing the account may refill the first cheque number when automatic numbering
        // applies.
        cbContaPessoa.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbContaPessoaItemStateChanged(evt);
            }
        });
        jPanel16.setLayout(new javax.swing.BoxLayout(jPanel16, javax.swing.BoxLayout.LINE_AXIS));
        jPanel16.add(cbContaPessoa);
        jPanel17.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Forma", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // Recibo is the default form; the three forms share one ButtonGroup.
        ckRecibo.setText("Recibo");
        ckRecibo.setSelected(true);
        ckRecibo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckReciboActionPerformed(evt);
            }
        });
        ckCheque.setText("Cheque");
        // Cheque enables the series, the first number and Aut. through ckChequeItemStateChanged.
        ckCheque.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                ckChequeItemStateChanged(evt);
            }
        });
        ckCheque.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckChequeActionPerformed(evt);
            }
        });
        ckChequePre.setText("Cheque Pré");
        ckChequePre.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                ckChequePreItemStateChanged(evt);
            }
        });
        ckChequePre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckChequePreActionPerformed(evt);
            }
        });
        jPanel17.setLayout(new javax.swing.BoxLayout(jPanel17, javax.swing.BoxLayout.LINE_AXIS));
        jPanel17.add(ckRecibo);
        jPanel17.add(ckCheque);
        jPanel17.add(ckChequePre);
        jPanel18.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data Cheque Pré", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel18.setLayout(new javax.swing.BoxLayout(jPanel18, javax.swing.BoxLayout.LINE_AXIS));
        jPanel18.add(dfDataCheque);
        jPanel19.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Série", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // The cheque series is read-only until a cheque form is chosen. Leaving the field tries to
        // fill the first number automatically.
        tfSerieCheque.setEditavel(false);
        tfSerieCheque.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfSerieChequeActionPerformed(evt);
            }
        });
        tfSerieCheque.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfSerieChequeFocusLost(evt);
            }
        });
        jPanel19.setLayout(new javax.swing.BoxLayout(jPanel19, javax.swing.BoxLayout.LINE_AXIS));
        jPanel19.add(tfSerieCheque);
        jPanel20.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Nº Inicial Cheque", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfNumeroInicCheque.setEditavel(false);
        // Aut. starts disabled. While it is selected, the first cheque number is fetched for the
        // chosen series and account.
        ckAut.setText("Aut.");
        ckAut.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                ckAutItemStateChanged(evt);
            }
        });
        ckAut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckAutActionPerformed(evt);
            }
        });
        ckAut.setEnabled(false);
        jPanel20.setLayout(new javax.swing.BoxLayout(jPanel20, javax.swing.BoxLayout.LINE_AXIS));
        jPanel20.add(tfNumeroInicCheque);
        jPanel20.add(ckAut);
        jPanel21.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Observação", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfObsBaixa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfObsBaixaActionPerformed(evt);
            }
        });
        jPanel21.setLayout(new javax.swing.BoxLayout(jPanel21, javax.swing.BoxLayout.LINE_AXIS));
        jPanel21.add(tfObsBaixa);
        // Gerar Baixa validates the form and generates the settlements of every row in tbBaixa.
        btGerarBaixa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGerarBaixa.setText("Gerar Baixa");
        btGerarBaixa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btGerarBaixaActionPerformed(evt);
            }
        });
        btGerarBaixa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btGerarBaixaKeyPressed(evt);
            }
        });

        javax.swing.GroupLayout jPanelTitle1Layout = new javax.swing.GroupLayout(jPanelTitle1);
        jPanelTitle1.setLayout(jPanelTitle1Layout);
        jPanelTitle1Layout.setHorizontalGroup(
            jPanelTitle1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTitle1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelTitle1Layout.createSequentialGroup()
                        .addComponent(jPanel15, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel16, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel17, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel18, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelTitle1Layout.createSequentialGroup()
                        .addComponent(jPanel19, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel20, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel21, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btGerarBaixa, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanelTitle1Layout.setVerticalGroup(
            jPanelTitle1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle1Layout.createSequentialGroup()
                .addGroup(jPanelTitle1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel15, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel16, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel17, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel18, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelTitle1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel19, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel20, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanelTitle1Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(btGerarBaixa, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Lists the discounts and surcharges of the selected Baixa row, each with its own Alterar
        // and Remover buttons.
        jPanelTitle2.setBorda("Ajustes da Parcela");
        jPanel22.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Descontos", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tbDescontos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Valor R$", "Valor Moeda", "Conta", "Centro de Custo", "Observação"
            }
        ));
        jScrollPane3.setViewportView(tbDescontos);
        btAlterarDesconto.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarDesconto.setText("Alterar");
        btAlterarDesconto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlterarDescontoActionPerformed(evt);
            }
        });
        btRemoverDesconto.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverDesconto.setText("Remover");
        btRemoverDesconto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRemoverDescontoActionPerformed(evt);
            }
        });
        jPanel23.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Acréscimos", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tbAcrescimos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Valor R$", "Valor Moeda", "Conta", "Centro de Custo", "Observação"
            }
        ));
        jScrollPane4.setViewportView(tbAcrescimos);
        btAlterarAcrescimo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterarAcrescimo.setText("Alterar");
        btAlterarAcrescimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlterarAcrescimoActionPerformed(evt);
            }
        });
        btRemoverAcrescimo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btRemoverAcrescimo.setText("Remover");
        btRemoverAcrescimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRemoverAcrescimoActionPerformed(evt);
            }
        });
        javax.swing.GroupLayout jPanel22Layout = new javax.swing.GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel22Layout.createSequentialGroup()
                .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(btAlterarDesconto, javax.swing.GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                    .addComponent(btRemoverDesconto, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel22Layout.createSequentialGroup()
                .addComponent(btAlterarDesconto, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btRemoverDesconto, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        javax.swing.GroupLayout jPanel23Layout = new javax.swing.GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel23Layout.createSequentialGroup()
                .addComponent(jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(btAlterarAcrescimo, javax.swing.GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                    .addComponent(btRemoverAcrescimo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanel23Layout.setVerticalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel23Layout.createSequentialGroup()
                .addComponent(btAlterarAcrescimo, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btRemoverAcrescimo, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        javax.swing.GroupLayout jPanelTitle2Layout = new javax.swing.GroupLayout(jPanelTitle2);
        jPanelTitle2.setLayout(jPanelTitle2Layout);
        jPanelTitle2Layout.setHorizontalGroup(
            jPanelTitle2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel22, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel23, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanelTitle2Layout.setVerticalGroup(
            jPanelTitle2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle2Layout.createSequentialGroup()
                .addGroup(jPanelTitle2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel22, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel23, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout jPanel13Layout = new javax.swing.GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel13Layout.createSequentialGroup()
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(btApagarSelecao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btLancarAjustes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btAlterarValor, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btVerAjustes, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                    .addComponent(jPanel14, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelTitle1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSeparator2)
                    .addComponent(jPanelTitle2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel13Layout.createSequentialGroup()
                        .addComponent(btApagarSelecao, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btLancarAjustes, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btAlterarValor, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btVerAjustes, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel14, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelTitle1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jPanelTitle2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(40, 40, 40))
        );

        jTabbedPane1.addTab("Baixa", jPanel13);

        // Ajustes tab: selected row count and net total copied from the Baixa summary. A value
        // entered below is shared among the selected rows.
        jLabel12.setText("Parcelas selecionadas:");
        tfQtdParcAjuste.setPreferredSize(new java.awt.Dimension(50, 24));
        tfQtdParcAjuste.setEditavel(false);
        jLabel13.setText("Total líquido R$:");
        vfTotalParcAjuste.setPreferredSize(new java.awt.Dimension(110, 24));
        vfTotalParcAjuste.setEditavel(false);
        vfTotalParcAjuste.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel14.setForeground(new java.awt.Color(102, 102, 102));
        jLabel14.setText("(rateado entre as parcelas selecionadas)");
        jPanel25.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Parcelas", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel25.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 2));
        jPanel25.add(jLabel12);
        jPanel25.add(tfQtdParcAjuste);
        jPanel25.add(jLabel13);
        jPanel25.add(vfTotalParcAjuste);
        jPanel25.add(jLabel14);
        jPanel26.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Tipo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // These two strings are compared literally in gravarAjuste and set by btCalcVarCamb, and
        // the chosen one is saved as the adjustment type. Renaming them changes which branch runs.
        cbTipoAjuste.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Acrescimo", "Desconto" }));
        cbTipoAjuste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbTipoAjusteActionPerformed(evt);
            }
        });
        jPanel26.setLayout(new javax.swing.BoxLayout(jPanel26, javax.swing.BoxLayout.LINE_AXIS));
        jPanel26.add(cbTipoAjuste);
        jPanel82.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Valor R$", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        vfValorPrincAjuste.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                vfValorPrincAjusteFocusLost(evt);
            }
        });
        jPanel82.setLayout(new javax.swing.BoxLayout(jPanel82, javax.swing.BoxLayout.LINE_AXIS));
        jPanel82.add(vfValorPrincAjuste);
        jPanel84.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Valor Moeda", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel84.setLayout(new javax.swing.BoxLayout(jPanel84, javax.swing.BoxLayout.LINE_AXIS));
        jPanel84.add(vfValorAltAjuste);
        // Fills the adjustment form with the exchange variation of the single selected row.
        btCalcVarCamb.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_atualizar.png"))); // NOI18N
        btCalcVarCamb.setText("Variação Cambial");
        btCalcVarCamb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCalcVarCambActionPerformed(evt);
            }
        });
        // Account code with F2 search. Leaving the field resolves the description that
        // gravarAjuste requires.
        jPanel28.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta Contábil (F2 para Localizar)", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfCodContaAjuste.setPreferredSize(new java.awt.Dimension(70, 24));
        tfCodContaAjuste.setMaximumSize(new java.awt.Dimension(70, 2147483647));
        tfCodContaAjuste.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodContaAjusteFocusLost(evt);
            }
        });
        tfCodContaAjuste.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodContaAjusteKeyPressed(evt);
            }
        });
        tfDescContaAjuste.setEditable(false);
        jPanel28.setLayout(new javax.swing.BoxLayout(jPanel28, javax.swing.BoxLayout.LINE_AXIS));
        jPanel28.add(tfCodContaAjuste);
        jPanel28.add(tfDescContaAjuste);
        jPanel29.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Centro de Custo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel29.setLayout(new javax.swing.BoxLayout(jPanel29, javax.swing.BoxLayout.LINE_AXIS));
        jPanel29.add(cbCentroCustoAjuste);
        jPanel30.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Observação", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfObsAjuste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfObsAjusteActionPerformed(evt);
            }
        });
        jPanel30.setLayout(new javax.swing.BoxLayout(jPanel30, javax.swing.BoxLayout.LINE_AXIS));
        jPanel30.add(tfObsAjuste);
        btSalvarAjuste.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarAjuste.setText("Salvar");
        btSalvarAjuste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarAjusteActionPerformed(evt);
            }
        });
        btCancelarAjuste.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarAjuste.setText("Cancelar");
        btCancelarAjuste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarAjusteActionPerformed(evt);
            }
        });
        jPanel102.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 2));
        jPanel102.add(btSalvarAjuste);
        jPanel102.add(btCancelarAjuste);
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        javax.swing.GroupLayout jPanel24Layout = new javax.swing.GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel24Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel25, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel24Layout.createSequentialGroup()
                        .addComponent(jPanel26, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel82, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel84, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCalcVarCamb, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 8, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel102, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel24Layout.createSequentialGroup()
                        .addComponent(jPanel28, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel29, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel30, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel24Layout.setVerticalGroup(
            jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel24Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel25, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel26, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel82, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel84, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel24Layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(btCalcVarCamb, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel102, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel28, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel29, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel30, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabbedPane1.addTab("Ajustes", jPanel24);

        // Alteração de Valor tab: count and total copied from the Baixa summary, plus the new R$
        // and Moeda settlement values.
        jPanel27.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Alteração do Valor da Baixa", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel42.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Parcelas", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfQtdParcAltValor.setEditavel(false);
        jPanel42.setLayout(new javax.swing.BoxLayout(jPanel42, javax.swing.BoxLayout.LINE_AXIS));
        jPanel42.add(tfQtdParcAltValor);
        jPanel43.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Total R$", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        vfTotalParcAltValor.setEditavel(false);
        vfTotalParcAltValor.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel43.setLayout(new javax.swing.BoxLayout(jPanel43, javax.swing.BoxLayout.LINE_AXIS));
        jPanel43.add(vfTotalParcAltValor);
        jPanel44.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Valor R$ da Baixa", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel44.setLayout(new javax.swing.BoxLayout(jPanel44, javax.swing.BoxLayout.LINE_AXIS));
        jPanel44.add(vfValorPrincAltValor);
        jPanel49.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Valor Moeda da Baixa", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel49.setLayout(new javax.swing.BoxLayout(jPanel49, javax.swing.BoxLayout.LINE_AXIS));
        jPanel49.add(vfValorAltAltValor);
        btSalvarAltValor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btSalvarAltValor.setText("Salvar");
        btSalvarAltValor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSalvarAltValorActionPerformed(evt);
            }
        });
        btCancelarAltValor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelarAltValor.setText("Cancelar");
        btCancelarAltValor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarAltValorActionPerformed(evt);
            }
        });
        jPanel105.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 2));
        jPanel105.add(btSalvarAltValor);
        jPanel105.add(btCancelarAltValor);
        javax.swing.GroupLayout jPanel27Layout = new javax.swing.GroupLayout(jPanel27);
        jPanel27.setLayout(jPanel27Layout);
        jPanel27Layout.setHorizontalGroup(
            jPanel27Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel27Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel27Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel27Layout.createSequentialGroup()
                        .addComponent(jPanel42, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel43, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel27Layout.createSequentialGroup()
                        .addComponent(jPanel44, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel49, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel105, javax.swing.GroupLayout.PREFERRED_SIZE, 326, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel27Layout.setVerticalGroup(
            jPanel27Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel27Layout.createSequentialGroup()
                .addGroup(jPanel27Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel42, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel43, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel27Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel44, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel49, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel105, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(40, 40, 40))
        );
        javax.swing.GroupLayout jPanel31Layout = new javax.swing.GroupLayout(jPanel31);
        jPanel31.setLayout(jPanel31Layout);
        jPanel31Layout.setHorizontalGroup(
            jPanel31Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel31Layout.createSequentialGroup()
                .addComponent(jPanel27, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        jPanel31Layout.setVerticalGroup(
            jPanel31Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel31Layout.createSequentialGroup()
                .addComponent(jPanel27, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Alteração de Valor", jPanel31);

        jPanel33.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // Offset tab: person with F2 search, company offset account, settlement date and
        // observation.
        jPanel34.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Pessoa (F2 para Localizar)", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfCodPessoaEC.setPreferredSize(new java.awt.Dimension(60, 24));
        tfCodPessoaEC.setMaximumSize(new java.awt.Dimension(60, 2147483647));
        tfCodPessoaEC.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodPessoaECFocusLost(evt);
            }
        });
        tfCodPessoaEC.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodPessoaECKeyPressed(evt);
            }
        });
        tfNomePessoaEC.setEditavel(false);
        tfNomePessoaEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfNomePessoaECActionPerformed(evt);
            }
        });
        jPanel34.setLayout(new javax.swing.BoxLayout(jPanel34, javax.swing.BoxLayout.LINE_AXIS));
        jPanel34.add(tfCodPessoaEC);
        jPanel34.add(tfNomePessoaEC);
        btPesquisarEC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisarEC.setText("Pesquisar");
        btPesquisarEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarECActionPerformed(evt);
            }
        });
        btPesquisarEC.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btPesquisarECKeyPressed(evt);
            }
        });
        jPanel35.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Conta do Encontro de Contas", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfContaEC.setEditavel(false);
        jPanel35.setLayout(new javax.swing.BoxLayout(jPanel35, javax.swing.BoxLayout.LINE_AXIS));
        jPanel35.add(tfContaEC);
        jPanel36.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data da Baixa", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        jPanel36.setLayout(new javax.swing.BoxLayout(jPanel36, javax.swing.BoxLayout.LINE_AXIS));
        jPanel36.add(dfDataBaixaEC);
        jPanel37.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Observação", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        tfObsBaixaEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfObsBaixaECActionPerformed(evt);
            }
        });
        jPanel37.setLayout(new javax.swing.BoxLayout(jPanel37, javax.swing.BoxLayout.LINE_AXIS));
        jPanel37.add(tfObsBaixaEC);
        btGerarBaixaEC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGerarBaixaEC.setText("Gerar Baixa EC");
        btGerarBaixaEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btGerarBaixaECActionPerformed(evt);
            }
        });
        btGerarBaixaEC.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btGerarBaixaECKeyPressed(evt);
            }
        });
        // Starts disabled. verificaPagRecebEC enables it once both sides have a positive selected
        // amount.
        btGerarBaixaEC.setEnabled(false);
        javax.swing.GroupLayout jPanel33Layout = new javax.swing.GroupLayout(jPanel33);
        jPanel33.setLayout(jPanel33Layout);
        jPanel33Layout.setHorizontalGroup(
            jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel33Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel33Layout.createSequentialGroup()
                        .addComponent(jPanel34, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btPesquisarEC, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel35, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
                    .addGroup(jPanel33Layout.createSequentialGroup()
                        .addComponent(jPanel36, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel37, javax.swing.GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btGerarBaixaEC, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel33Layout.setVerticalGroup(
            jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel33Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel34, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel33Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(btPesquisarEC, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel35, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel36, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel37, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel33Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(btGerarBaixaEC, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel38.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Pagamentos", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // Placeholder model, replaced by carregarTabelaPagamentosEncontroContas.
        tbPagamentos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Parcela", "Data", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa", "Usuario"
            }
        ));
        jScrollPane5.setViewportView(tbPagamentos);
        btSelecionarPagEC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btSelecionarPagEC.setText("Selecionar");
        btSelecionarPagEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSelecionarPagECActionPerformed(evt);
            }
        });
        btApagarSelecaoPagEC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btApagarSelecaoPagEC.setText("Remover");
        btApagarSelecaoPagEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btApagarSelecaoPagECActionPerformed(evt);
            }
        });
        btApagarSelecaoPagEC.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btApagarSelecaoPagECKeyPressed(evt);
            }
        });
        jPanel103.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 2));
        jPanel103.add(btSelecionarPagEC);
        jPanel103.add(btApagarSelecaoPagEC);
        // Labels over the payment totals: Saldo for rows not marked by this user, Selecionado,
        // Descontos and Acréscimos for the user's rows, and Líquido.
        jLabel15.setText("Saldo");
        jLabel16.setText("Selecionado");
        jLabel17.setText("Descontos");
        jLabel18.setText("Acréscimos");
        jLabel19.setText("Líquido");
        vfSaldoPagEC.setEditable(false);
        vfValorTotalPagEC.setEditable(false);
        vfDescPagEC.setEditable(false);
        vfAcrPagEC.setEditable(false);
        vfValorLiqPagEC.setEditable(false);
        vfSaldoPagEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vfSaldoPagECActionPerformed(evt);
            }
        });
        vfValorLiqPagEC.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Líquido is plain text in the format of Util.convertDoubleEmString_Valor.
        // gerenciarEncontroContas compares and parses this text, so both net fields must keep that
        // format.
        vfValorLiqPagEC.setText("0,00");
        // Two rows of five cells: the labels above and the values below, in the same order.
        jPanel39.setLayout(new java.awt.GridLayout(2, 5, 4, 0));
        jPanel39.add(jLabel15);
        jPanel39.add(jLabel16);
        jPanel39.add(jLabel17);
        jPanel39.add(jLabel18);
        jPanel39.add(jLabel19);
        jPanel39.add(vfSaldoPagEC);
        jPanel39.add(vfValorTotalPagEC);
        jPanel39.add(vfDescPagEC);
        jPanel39.add(vfAcrPagEC);
        jPanel39.add(vfValorLiqPagEC);
        javax.swing.GroupLayout jPanel38Layout = new javax.swing.GroupLayout(jPanel38);
        jPanel38.setLayout(jPanel38Layout);
        jPanel38Layout.setHorizontalGroup(
            jPanel38Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
            .addComponent(jPanel103, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel39, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel38Layout.setVerticalGroup(
            jPanel38Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel38Layout.createSequentialGroup()
                .addComponent(jScrollPane5, javax.swing.GroupLayout.PREFERRED_SIZE, 290, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel103, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel39, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel40.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Recebimentos", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("SansSerif", 0, 12))); // NOI18N
        // Placeholder model, replaced by carregarTabelaRecebimentosEncontroContas.
        tbRecebimentos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Parcela", "Data", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa", "Usuario"
            }
        ));
        jScrollPane6.setViewportView(tbRecebimentos);
        btSelecionarRecebEC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btSelecionarRecebEC.setText("Selecionar");
        btSelecionarRecebEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSelecionarRecebECActionPerformed(evt);
            }
        });
        btApagarSelecaoRecebEC.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btApagarSelecaoRecebEC.setText("Remover");
        btApagarSelecaoRecebEC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btApagarSelecaoRecebECActionPerformed(evt);
            }
        });
        btApagarSelecaoRecebEC.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btApagarSelecaoRecebECKeyPressed(evt);
            }
        });
        jPanel104.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 2));
        jPanel104.add(btSelecionarRecebEC);
        jPanel104.add(btApagarSelecaoRecebEC);
        jLabel20.setText("Saldo");
        jLabel21.setText("Selecionado");
        jLabel22.setText("Descontos");
        jLabel23.setText("Acréscimos");
        jLabel11.setText("Líquido");
        vfSaldoRecebEC.setEditable(false);
        vfValorTotalRecebEC.setEditable(false);
        vfDescRecebEC.setEditable(false);
        vfAcrRecebEC.setEditable(false);
        vfValorLiqRecebEC.setEditable(false);
        vfValorLiqRecebEC.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        vfValorLiqRecebEC.setText("0,00");
        jPanel41.setLayout(new java.awt.GridLayout(2, 5, 4, 0));
        jPanel41.add(jLabel20);
        jPanel41.add(jLabel21);
        jPanel41.add(jLabel22);
        jPanel41.add(jLabel23);
        jPanel41.add(jLabel11);
        jPanel41.add(vfSaldoRecebEC);
        jPanel41.add(vfValorTotalRecebEC);
        jPanel41.add(vfDescRecebEC);
        jPanel41.add(vfAcrRecebEC);
        jPanel41.add(vfValorLiqRecebEC);
        javax.swing.GroupLayout jPanel40Layout = new javax.swing.GroupLayout(jPanel40);
        jPanel40.setLayout(jPanel40Layout);
        jPanel40Layout.setHorizontalGroup(
            jPanel40Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane6, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
            .addComponent(jPanel104, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel41, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel40Layout.setVerticalGroup(
            jPanel40Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel40Layout.createSequentialGroup()
                .addComponent(jScrollPane6, javax.swing.GroupLayout.PREFERRED_SIZE, 290, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel104, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel41, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        javax.swing.GroupLayout jPanel32Layout = new javax.swing.GroupLayout(jPanel32);
        jPanel32.setLayout(jPanel32Layout);
        jPanel32Layout.setHorizontalGroup(
            jPanel32Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel32Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel32Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel33, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel32Layout.createSequentialGroup()
                        .addComponent(jPanel38, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel40, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel32Layout.setVerticalGroup(
            jPanel32Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel32Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel33, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel32Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel38, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel40, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The offset tab is the fifth tab, index 4, which ativarEncontroContas selects.
        jTabbedPane1.addTab("Encontro de Contas", jPanel32);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1)
        );

        // pack fixes the preferred size that the constructor stores as the base for every later
        // resize.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formInternalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
    }

    private void formInternalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
    }

    /**
     * Has an empty body; closing is handled by the frame listener registered in the constructor.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
       
    }

    /**
     * Reloads the installment table with the current filters. It then offers to jump to the Baixa
     * tab when this user already has marked installments, and refreshes the marked totals.
     */
    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        carregarTabela();
        verificaTitulosMarcados();
    }


    /**
     * Works with its twin as a radio pair: clicking either box leaves it selected and clears the
     * other, so exactly one type is chosen even if the click tried to clear it.
     */
    private void ckPagamentoActionPerformed(java.awt.event.ActionEvent evt) {
        ckPagamento.setSelected(true);
        ckRecebimento.setSelected(false);
    }

    /**
     * Recebimentos maps to type Saida in the queries.
     */
    private void ckRecebimentoActionPerformed(java.awt.event.ActionEvent evt) {
        ckRecebimento.setSelected(true);
        ckPagamento.setSelected(false);
    }

    /**
     * F2 opens the person search. If the dialog reports cadastro, the main window is asked to open
     * the person screen instead; otherwise a chosen person fills both code and name.
     */
    private void tfCodPessoaFiltroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodPessoaFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomePessoaFiltro.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    /**
     * Enter on the Pesquisar button runs the same search as a click.
     */
    private void btPesquisarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btPesquisarActionPerformed(null);
        }
    }

    private void tfNomePessoaFiltroActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void ckPendenteActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void ckLiquidadoActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

 

    private void ckTodosActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    /**
     * Blank or 0 means no person filter and clears the name. Other text must be numeric for
     * Long.parseLong; an unknown code shows a message, clears the code and puts focus back.
     */
    private void tfCodPessoaFiltroFocusLost(java.awt.event.FocusEvent evt) {
        if(!"".equals(tfCodPessoaFiltro.getText()) && !"0".equals(tfCodPessoaFiltro.getText())){
            Pessoa pessoaFiltro = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPessoaFiltro.getText()), false);
            if(pessoaFiltro != null){
                tfNomePessoaFiltro.setText(pessoaFiltro.getNomePessoa());
            }else{
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPessoaFiltro.setText("");
                tfCodPessoaFiltro.requestFocus();
            }
        }else{
            tfNomePessoaFiltro.setText("");
        }
    }

    /**
     * Opens the Baixa tab with a cleared settlement form and only the user's marked rows. The Ver
     * Ajustes toggle is switched off, which switches the frame to the shorter height if it was on.
     */
    private void btFiltrarSelecaoActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaBaixa(true);
        btVerAjustes.setSelected(false);
    }

    /**
     * Clearing ajuste makes the form open blank, so the next save creates a new adjustment instead
     * of overwriting the last edited one.
     */
    private void btLancarAjustesActionPerformed(java.awt.event.ActionEvent evt) {
       ajuste = null;
       ativarFormularioAjustes();
        
    }

    /**
     * Validates the settlement form, asks how to group the rows of tbBaixa, and generates the
     * Baixa records. It then logs them, and for cheques offers to print them to an RTF file.
     * Validation messages are gathered into one text, and nothing is written unless that text is
     * empty.
     */
    private void btGerarBaixaActionPerformed(java.awt.event.ActionEvent evt) {
       // Stays true only when an account is chosen and both cheque fields are filled; only then is
       // the duplicate cheque lookup run.
       boolean testaNumeroCheque = true;
       String validacao = "";
       // Index 0 is the ..::SELECIONE::.. placeholder that carregarComboConta inserts, so choosing
       // it counts as no account.
       if(cbContaPessoa.getSelectedIndex() == 0){
           validacao += "..:: Informe a Conta para a Baixa ::..\n";
           testaNumeroCheque = false;
       }
       // The series field is editable only when Cheque or Cheque Pré is chosen, so these checks
       // apply only to cheque settlements.
       if(tfSerieCheque.isEditable()){
          if("".equals(tfSerieCheque.getText()) || "0".equals(tfSerieCheque.getText())){
            validacao += "..:: Informe a série do(s) cheque(s) ::..\n";
            tfSerieCheque.destacarErro(true);
            testaNumeroCheque = false;
          }else{
              tfSerieCheque.destacarErro(false);
          }
          if("".equals(tfNumeroInicCheque.getText()) || "0".equals(tfNumeroInicCheque.getText())){
            validacao += "..:: Informe o numero inicial do(s) cheque(s) ::..";
            tfNumeroInicCheque.destacarErro(true);
            testaNumeroCheque = false;
          }else{
              tfNumeroInicCheque.destacarErro(false);
          }
          // Builds a Baixa with the chosen account, cheque flag, number and series as the search
          // template. Any result from listar is treated as a cheque that was already issued.
          if(testaNumeroCheque){
              Baixa b= new Baixa();
              b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
              // The template always carries type Pagamento, whatever the header shows.
              b.setTipoBaixa("Pagamento");
              b.setChequeBaixa(true);
              b.setNumeroBaixa(Integer.parseInt(tfNumeroInicCheque.getText()));
              b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
              List<Baixa> bxs= new ArrayList<Baixa>();
              try {
                  // listar always filters by dataBaixa and cannot take null dates, so the check
                  // spans the same 2000..3000 range the barcode search uses.
                  bxs = controleBaixa.listar(b, new Date(100, 1, 1), new Date(1100, 1, 1), 0d, 0d, 0, 0, 0, 0, null, null, "");
              } catch (Exception ex) {
                  Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
              }
              // A duplicate adds a message, which blocks the settlement further down.
              if(!bxs.isEmpty()){
                  validacao += "..:: Já existe um cheque emitido com o mesmo Numero e Série, verifique! ::..";
              }

          }

       }
       // The date field is enabled only for Cheque Pré. The cheque date may equal the settlement
       // date but not come before it.
       if(dfDataCheque.isEnabled()){
           if(dfDataCheque.getDate().before(dfDataBaixa.getDate())){
               validacao += "..:: Data do Cheque Pré não pode ser menor que Data da Baixa, verifique! ::..\n";
           }
       }

        // An empty validation text means every check passed; otherwise all messages are shown
        // together in the else branch.
        if("".equals(validacao)){
            boolean continua = false;
            List<ParcelaDocumento> parcelas= new ArrayList<ParcelaDocumento>();
            // Every row of tbBaixa is settled, not just the selected ones; the table holds exactly
            // the installments this user has marked.
            GenericaTableModel model = (GenericaTableModel) tbBaixa.getModel();
            List list = model.getListDeObjects();
            parcelas = list;
            // Distinct financial-person codes of the rows, in first-seen order. Each code becomes
            // one Baixa when grouping by person. Example: rows of persons 7, 9, 7 give [7, 9].
            List<Long> codigos = new ArrayList<Long>();
            for(ParcelaDocumento pd: parcelas){
                boolean e = false;
                for(Long l: codigos){
                    if(l.equals(pd.getDocumento().getPessoaFinan().getCodPessoa())){
                        e = true;
                    }
                }
                if(!e){
                    codigos.add(pd.getDocumento().getPessoaFinan().getCodPessoa());
                }
            }
            // Three modes: YES groups by person; NO then YES puts every row in one Baixa with a
            // payee name; NO then NO makes one Baixa per installment.
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja gerar baixas agrupadas por pessoa?", "Geração da Baixa", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                gerarBaixa(true, false, null, codigos, parcelas, true);
            }else{
                int retorno2 = JOptionPane.showConfirmDialog(rootPane, "Deseja agrupar todas as parcelas filtradas?", "Geração da Baixa", JOptionPane.YES_NO_OPTION);
                if(retorno2 == JOptionPane.YES_OPTION){
                    // A payee name is required only for the single-Baixa mode. Cancelling or
                    // leaving it blank sets continua, so logging, printing and the reload below
                    // are skipped.
                    String nominal = JOptionPane.showInputDialog(rootPane, "Nominal:", "Geração da Baixa", JOptionPane.QUESTION_MESSAGE);
                    if(nominal !=null && !"".equals(nominal)){
                        gerarBaixa(false, true, nominal, codigos, parcelas, true);
                    }else{
                        JOptionPane.showMessageDialog(rootPane, "Baixa não efetuada, campo \"Nominal\" não informado!");
                        continua = true;
                    }
                } else {
                    gerarBaixa(false, false, null, codigos, parcelas, true);
                }
            }
            // Each Baixa created by this run is reloaded and logged. Errors here are swallowed, so
            // a logging failure does not interrupt the flow.
            if(!continua){
                if (!baixas.isEmpty()) {
                    for (Baixa b : baixas) {
                        try {
                            b = controleBaixa.selecionar(b);
                            controleBaixa.gravarLog(b, "Inseriu - ", b.getTextoLogManual());
                        } catch (Exception e) {
                        }
                    }
                }
                // Printing is offered only when Baixa records exist and the series field was
                // editable, which means cheques were generated.
                if(!baixas.isEmpty() && tfSerieCheque.isEditable()){//CASO GEROU CHEQUES
                    int retorno3 = JOptionPane.showConfirmDialog(rootPane, "Deseja imprimir os cheques gerados?", "Geração da Baixa", JOptionPane.YES_NO_OPTION);
                    if (retorno3 == JOptionPane.YES_OPTION) {
                        Util.iniciaProcesso(this);
                        Map parametros = new HashMap();
                        Util.gravarLog("Consultou - Impressão de Cheques");
                        Properties prop = System.getProperties();
                        try {
                            // The RTF goes to relatorios under the working directory. The name
                            // includes the current time in milliseconds, so repeated prints do not
                            // overwrite each other.
                            File file = new File(prop.getProperty("user.dir") + "/relatorios/" + "CQ_+" + System.currentTimeMillis() + ".rtf");
                            file.createNewFile();
                            try (OutputStream out = new FileOutputStream(file)) {
                                // The cheque layout is compiled on each print and filled with the
                                // Baixa beans of this run, one cheque per Baixa.
                                JasperReport report = JasperCompileManager.compileReport("relatorios/chequeGrafico.jrxml");
                                JRDataSource jrds = new JRBeanCollectionDataSource(baixas);
                                JasperPrint impressao = JasperFillManager.fillReport(report, parametros, jrds);
                                JRRtfExporter rtf = new JRRtfExporter();
                                rtf.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
                                rtf.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
                                rtf.exportReport();
                            }
                            // On IOException or JRException the catch block ends the process,
                            // reload the table and warn the user; the file is not opened.
                            Util.encerraProcesso();
                            ativarTabela();
                            // Opens the exported file with the program the desktop associates with
                            // RTF, after the processing state has ended and the table has been
                            // reloaded.
                            Desktop.getDesktop().open(file);
                        } catch (IOException | JRException ex) {
                            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                            Util.encerraProcesso();
                            ativarTabela();
                            JOptionPane.showMessageDialog(rootPane, "Problemas ao imprimir os cheques!");
                        }
                    }else{
                        ativarTabela();
                    }
                }else{
                    ativarTabela();
                }
            }
        }else{
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    private void btGerarBaixaKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void ckReciboActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void ckChequeActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void ckChequePreActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Cheque Pré enables the cheque date, series, first number and Aut.; deselecting disables them
     * again. Because the three forms share a ButtonGroup, picking another form fires this with the
     * box cleared.
     */
    private void ckChequePreItemStateChanged(java.awt.event.ItemEvent evt) {
        if(ckChequePre.isSelected()){
            dfDataCheque.setEnabled(true);
            tfSerieCheque.setEditavel(true);
            tfNumeroInicCheque.setEditavel(true);
            ckAut.setEnabled(true);
        }else{
            dfDataCheque.setEnabled(false);
            tfSerieCheque.setEditavel(false);
            tfNumeroInicCheque.setEditavel(false);
            ckAut.setEnabled(false);
        }
    }

    private void tfObsBaixaActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    /**
     * Opens the amount form, prefilled from the rows selected in tbBaixa.
     */
    private void btAlterarValorActionPerformed(java.awt.event.ActionEvent evt) {
        ativarFormularioAltValor();
    }

    /**
     * Unmarks the selected Baixa rows. It clears the user and the chosen amounts, saves each
     * installment, deletes all of its adjustments (retention ones included), then reloads the tab.
     * The reload goes back to Parcelas when nothing is left marked.
     */
    private void btApagarSelecaoActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbBaixa.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja remover a(s) parcela(s) selecionada(s) da seleção deste usuario?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                for (int i = 0; i < linhas.length; i++) {
                    ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i]);
                    p.setUsuario(null);
                    p.setValorAltBaixa(null);
                    p.setValorPrincBaixa(null);
                    // The installment is saved before its adjustments are removed. A failed
                    // removal is only logged, and the installment stays unmarked.
                    controleParcela.gravar(p);
                    try {
                        controleAjustes.removerPorParcela(p);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                carregarTabelaBaixa();
            }
        }
    }

    private void btApagarSelecaoKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Marks each selected row for the current user and saves it, then rebuilds its retention
     * discounts. Afterwards it reloads the table, recounts the marked totals and selects the same
     * row indices again.
     */
    private void btSelecionarActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                p.setUsuario(Util.getUsuario());
                controleParcela.gravar(p);
                // Retention discounts depend on the amount to settle, so they are rebuilt whenever
                // an installment is marked.
                calculaAjustesRetencao(p);
            }
            carregarTabela();
            calculaTotais(null);
            // Rows are reselected by their previous indices after the reload.
            Util.selecionarLinhasTabela(linhas, tbPrincipal);
            Util.encerraProcesso();
        }
    }

    

       
    /**
     * Unmarks the selected Parcelas rows in the same way as the Baixa tab's Remover, then reloads,
     * recounts and reselects by index.
     */
    private void btApagarActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                p.setUsuario(null);
                p.setValorAltBaixa(null);
                p.setValorPrincBaixa(null);
                controleParcela.gravar(p);
                try {
                    controleAjustes.removerPorParcela(p);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            carregarTabela();
            calculaTotais(null);
            Util.selecionarLinhasTabela(linhas, tbPrincipal);
            Util.encerraProcesso();
        }
    }

    /**
     * Insert marks and Delete unmarks, each only while Selecionar is enabled, so the selection
     * listener's checks also apply to the keys. F2 prints the detail report of the installment at
     * the selected row.
     */
    private void tbPrincipalKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_INSERT && btSelecionar.isEnabled()){
            btSelecionarActionPerformed(null);
        }
        if(evt.getKeyCode() == KeyEvent.VK_DELETE && btSelecionar.isEnabled()){
            btApagarActionPerformed(null);
        }
        if(evt.getKeyCode() == KeyEvent.VK_F2){
            Util.iniciaProcesso(jif);
            Map parametros = new HashMap();
            ControleRelatorios cr = new ControleRelatorios();
            List<ItensBaixa> itens = new ArrayList<ItensBaixa>();
            ParcelaDocumento pd = (ParcelaDocumento) ((GenericaTableModel)tbPrincipal.getModel()).getObject(tbPrincipal.getSelectedRow());
            // An installment without settlement items is given one empty ItensBaixa that points to
            // it, so the report still has a row to print.
            if(pd.getBaixas().isEmpty()){
                ItensBaixa ib = new ItensBaixa();
                ib.setParcelaDocumento(pd);
                itens.add(ib);
            }else{
                itens.addAll(pd.getBaixas());
            }
            cr.imprimirRelatorio(itens, "DetParcelaDocumento", parametros);
            Util.gravarLog("Consultou - Impressão do Detalhamento das Parcelas do Documento");
        }
    }

    /**
     * Loads the selected discount into the form for editing. gravarAjuste then updates that same
     * object.
     */
    private void btAlterarDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDescontos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbDescontos.getModel()).getObject(linhaselecionada);
            ativarFormularioAjustes();
        }
    }

    /**
     * Asks before deleting and shows the message returned by the service. The Baixa tab is
     * reloaded whether or not the user confirmed.
     */
    private void btRemoverDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDescontos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbDescontos.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o ajuste selecionado?", "Exclusão do Ajuste", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleAjustes.remover(ajuste));
            }
            carregarTabelaBaixa();
        }
    }

    /**
     * Loads the selected surcharge into the form for editing.
     */
    private void btAlterarAcrescimoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbAcrescimos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbAcrescimos.getModel()).getObject(linhaselecionada);
            ativarFormularioAjustes();
        }
    }

    /**
     * Same as removing a discount, but for the surcharge table.
     */
    private void btRemoverAcrescimoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbAcrescimos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbAcrescimos.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o ajuste selecionado?", "Exclusão do Ajuste", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleAjustes.remover(ajuste));
            }
            carregarTabelaBaixa();
        }
    }

    /**
     * Switches between two heights: 35 below the stored height when the toggle is on, 247 below it
     * when off. The saves call it with null after setting the toggle, so it relies only on the
     * button state.
     */
    private void btVerAjustesItemStateChanged(java.awt.event.ItemEvent evt) {
        if(btVerAjustes.isSelected()){
            setSize(wOriginal, hOriginal - 35);
        }else{
            setSize(wOriginal, hOriginal - 247);
        }
    }

    private void tfObsAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void cbTipoAjusteActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    /**
     * A blank code leaves the description as it was; other text must parse as an int. An unknown
     * account clears the description, which gravarAjuste then reports as a missing account.
     */
    private void tfCodContaAjusteFocusLost(java.awt.event.FocusEvent evt) {
       if(!"".equals(tfCodContaAjuste.getText())){
           PlanoContas pc= controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText()));
           if(pc!=null)
           {
               tfDescContaAjuste.setText(pc.getNomePlanoContas());
           }else{
               JOptionPane.showMessageDialog(rootPane, "Conta não encontrada!");
               tfDescContaAjuste.setText("");
               tfCodContaAjuste.requestFocus();
           }        
       }
    }

    /**
     * F2 opens the chart-of-accounts search and fills the short code and the name of the chosen
     * account.
     */
    private void tfCodContaAjusteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_PlanoContas dialogo = new DL_PlanoContas(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.p != null) {
                tfCodContaAjuste.setText(String.valueOf(dialogo.p.getContaRedPlanoContas()));
                tfDescContaAjuste.setText(dialogo.p.getNomePlanoContas());
            }
        }
    }

    /**
     * Returns to the Baixa tab without clearing the settlement form, which discards the adjustment
     * being typed.
     */
    private void btCancelarAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaBaixa(false);
    }

    /**
     * With more than one Baixa row selected, the adjustment is shared among all of them in
     * proportion.
     */
    private void btSalvarAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        if(tbBaixa.getSelectedRows().length > 1){
            gravarAjuste(true);
        }else{
            gravarAjuste(false);
        }
    }

    /**
     * Returns to the Baixa tab without saving the new amounts.
     */
    private void btCancelarAltValorActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaBaixa(false);
    }

    /**
     * With more than one row selected, the new totals are spread over the rows in proportion.
     */
    private void btSalvarAltValorActionPerformed(java.awt.event.ActionEvent evt) {
        if(tbBaixa.getSelectedRows().length > 1){
            gravarAltValor(true);
        }else{
            gravarAltValor(false);
        }
    }

    /**
     * Cheque enables the series, first number and Aut., but not the date, which only Cheque Pré
     * uses.
     */
    private void ckChequeItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_ckChequeItemStateChanged
        if (ckCheque.isSelected()) {
            tfSerieCheque.setEditavel(true);
            tfNumeroInicCheque.setEditavel(true);
            ckAut.setEnabled(true);
        } else {
            tfSerieCheque.setEditavel(false);
            tfNumeroInicCheque.setEditavel(false);
            ckAut.setEnabled(false);
        }
    }//GEN-LAST:event_ckChequeItemStateChanged

    private void tfSerieChequeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfSerieChequeActionPerformed
    }//GEN-LAST:event_tfSerieChequeActionPerformed

    /**
     * Normalises the document list: spaces become commas and one trailing comma is dropped.
     * Example: "12 15 " becomes "12,15," and then "12,15"; two spaces in a row leave an empty
     * entry, as in "12,,15".
     */
    private void tfNumeroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfNumeroFocusLost
        tfNumero.setText(tfNumero.getText().replace(" ", ","));
        if (!"".equals(tfNumero.getText()) && ",".equals(tfNumero.getText().substring(tfNumero.getText().length() - 1))) {
            tfNumero.setText(tfNumero.getText().substring(0, tfNumero.getText().length() - 1));
        }
    }//GEN-LAST:event_tfNumeroFocusLost

    private void tfObsBaixaECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfObsBaixaECActionPerformed
    }//GEN-LAST:event_tfObsBaixaECActionPerformed

    /**
     * Runs the offset for the person on the EC tab. It settles the trimmed payments and then the
     * trimmed receipts as two grouped Baixa records on the offset account, pairs their items and
     * saves the pairs. A failed first run skips the second.
     */
    private void btGerarBaixaECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btGerarBaixaECActionPerformed
        // The offset is booked on the company's offset account from its parameters. When the
        // lookup fails or no account is set, nothing is generated.
        Conta contaEC = null;
        try {
            contaEC = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContaEncontro();
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (contaEC == null) {
            JOptionPane.showMessageDialog(rootPane, "..:: Informe a conta responsável pelo encontro de contas, nos Parametros da Empresa ::..");
        } else {
            // Builds pagamentosOK and recebimentosOK from the user's marked rows, trimming the
            // larger side so both net totals match.
            gerenciarEncontroContas();
            String bx = "Foram gerados os Recibos ";
            List<Long> longs = new ArrayList<>();
            // Both runs group by this single person, so each run yields one Baixa. The field must
            // contain a number.
            longs.add(new Long(tfCodPessoaEC.getText()));
            // gerarBaixa reads the form, date, account and observation from the Baixa tab widgets,
            // so they are copied from the EC tab first.
            ckRecibo.setSelected(true);
            dfDataBaixa.setDate(dfDataBaixaEC.getDate());
            cbContaPessoa.setSelectedItem(contaEC);
            tfObsBaixa.setText(tfObsBaixaEC.getText());
            // The header text becomes the Baixa type, so the first run is typed Pagamento and the
            // second Recebimento.
            jLabel2.setText("Pagamento");
            gerarBaixa(true, false, null, longs, pagamentosOK, false);
            if (baixas != null && !baixas.isEmpty()) {
                // Kept locally because the next gerarBaixa call replaces itensBaixa with a new
                // list.
                List<ItensBaixa> itensBaixaPag = itensBaixa;
                // With one person and grouping on, the run has a single Baixa, so element 0
                // carries the receipt number shown to the user.
                bx += baixas.get(0).getNumeroBaixa() + "(Pag.) e ";
                jLabel2.setText("Recebimento");
                gerarBaixa(true, false, null, longs, recebimentosOK, false);
                // The receipts run is checked the same way; the pairs are saved only when both
                // runs produced a Baixa.
                if (baixas != null && !baixas.isEmpty()) {
                    List<ItensBaixa> itensBaixaReceb = itensBaixa;
                    bx += baixas.get(0).getNumeroBaixa() + "(Receb.).";
                    // Pairs the payment items with the receipt items and saves each pair against
                    // this frame.
                    gerenciarDetEncontroContas(itensBaixaPag, itensBaixaReceb);
                    for (DetEncontroContas det : detEncontroContasOK) {
                        controleDetEncontroContas.gravar(det, false, jif);
                    }
                    // A new list is used so the next offset starts without the pairs already
                    // saved.
                    detEncontroContasOK = new ArrayList<>();
                    JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!\n" + bx);
                    // Reloads both EC tables, which also recomputes their totals and the button
                    // state.
                    btPesquisarECActionPerformed(null);
                }
            }
        }
    }//GEN-LAST:event_btGerarBaixaECActionPerformed

    private void btGerarBaixaECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btGerarBaixaECKeyPressed
    }//GEN-LAST:event_btGerarBaixaECKeyPressed

    /**
     * Unmarks the selected receivables, clearing their user and chosen amounts and deleting their
     * adjustments, then reloads and reselects by index.
     */
    private void btApagarSelecaoRecebECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btApagarSelecaoRecebECActionPerformed
        int linhas[] = tbRecebimentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbRecebimentos.getModel()).getObject(linhas[i]);
                p.setUsuario(null);
                p.setValorAltBaixa(null);
                p.setValorPrincBaixa(null);
                controleParcela.gravar(p);
                try {
                    controleAjustes.removerPorParcela(p);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            carregarTabelaRecebimentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbRecebimentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btApagarSelecaoRecebECActionPerformed

    private void btApagarSelecaoRecebECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btApagarSelecaoRecebECKeyPressed
    }//GEN-LAST:event_btApagarSelecaoRecebECKeyPressed

    /**
     * Blank or 0 clears the name. Other text must be numeric; an unknown code shows a message,
     * clears the code and puts focus back.
     */
    private void tfCodPessoaECFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfCodPessoaECFocusLost
        if ("".equals(tfCodPessoaEC.getText()) || "0".equals(tfCodPessoaEC.getText())) {
            tfNomePessoaEC.setText("");
        } else {
            Pessoa pessoaFiltro = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPessoaEC.getText()), false);
            if (pessoaFiltro != null) {
                tfNomePessoaEC.setText(pessoaFiltro.getNomePessoa());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPessoaEC.setText("");
                tfCodPessoaEC.requestFocus();
            }
        }
    }//GEN-LAST:event_tfCodPessoaECFocusLost

    private void tfCodPessoaECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfCodPessoaECKeyPressed
        // F2 opens the person search dialog.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // When the dialog reports cadastro, the main window opens the person screen; otherwise
            // the chosen person, if any, fills code and name.
            if (dialogo.cadastro == true) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodPessoaEC.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomePessoaEC.setText(dialogo.p.getNomePessoa());
            }
        } 
    }//GEN-LAST:event_tfCodPessoaECKeyPressed

    private void tfNomePessoaECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfNomePessoaECActionPerformed
    }//GEN-LAST:event_tfNomePessoaECActionPerformed

    /**
     * Both EC tables need a person, so a blank or 0 code asks for one. Each table load also
     * refreshes its totals and the Gerar Baixa EC button.
     */
    private void btPesquisarECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarECActionPerformed
        if ("".equals(tfCodPessoaEC.getText()) || "0".equals(tfCodPessoaEC.getText())) {
            JOptionPane.showMessageDialog(rootPane, "..:: Informe a Pessoa ::..");
            tfCodPessoaEC.requestFocus();
        } else {
            carregarTabelaPagamentosEncontroContas();
            carregarTabelaRecebimentosEncontroContas();
        }
    }//GEN-LAST:event_btPesquisarECActionPerformed

    private void btPesquisarECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btPesquisarECKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarECActionPerformed(null);
        }
    }//GEN-LAST:event_btPesquisarECKeyPressed

    /**
     * Opens the offset tab from a clean state. It clears person and observation, shows the
     * company's offset account, sets today as the date, zeroes every total and empties both
     * tables. A person set in the Parcelas filter is carried over and loaded at once.
     */
    private void btFiltrarSelecao1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btFiltrarSelecao1ActionPerformed
        tfCodPessoaEC.setText("");
        tfNomePessoaEC.setText("");
        tfObsBaixaEC.setText("");
        try {
            // When the parameters or their offset account are missing, the exception is logged and
            // the field keeps its previous text.
            tfContaEC.setText(controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContaEncontro().toString());
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        dfDataBaixaEC.setDate(new Date());
        vfSaldoPagEC.setDoubleValue(0.0);
        vfValorTotalPagEC.setDoubleValue(0.0);
        vfDescPagEC.setDoubleValue(0.0);
        vfAcrPagEC.setDoubleValue(0.0);
        vfValorLiqPagEC.setText("0,00");
        vfSaldoRecebEC.setDoubleValue(0.0);
        vfValorTotalRecebEC.setDoubleValue(0.0);
        vfDescRecebEC.setDoubleValue(0.0);
        vfAcrRecebEC.setDoubleValue(0.0);
        vfValorLiqRecebEC.setText("0,00");
        btGerarBaixaEC.setEnabled(false);
        // Wrapped because the tables may still hold their placeholder model, whose cast to
        // GenericaTableModel fails.
        try {
            ((GenericaTableModel) tbPagamentos.getModel()).limpar();
            ((GenericaTableModel) tbRecebimentos.getModel()).limpar();
        } catch (Exception e) {
            //Não existia ainda
        }
        // A blank or 0 Parcelas filter passes null, so the tab opens with no person and empty
        // tables.
        String cod = null;
        if (!"".equals(tfCodPessoaFiltro.getText()) && !"0".equals(tfCodPessoaFiltro.getText())) {
            cod = tfCodPessoaFiltro.getText();
        }
        ativarEncontroContas(cod);
    }//GEN-LAST:event_btFiltrarSelecao1ActionPerformed

    /**
     * Marks the selected receivables for the current user, rebuilds their retention discounts,
     * then reloads and reselects by index.
     */
    private void btSelecionarRecebECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSelecionarRecebECActionPerformed
        int linhas[] = tbRecebimentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbRecebimentos.getModel()).getObject(linhas[i]);
                p.setUsuario(Util.getUsuario());
                controleParcela.gravar(p);
                calculaAjustesRetencao(p);
            }
            carregarTabelaRecebimentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbRecebimentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btSelecionarRecebECActionPerformed

    /**
     * Unmarks the selected payables, clearing their user and chosen amounts and deleting their
     * adjustments, then reloads and reselects by index.
     */
    private void btApagarSelecaoPagECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btApagarSelecaoPagECActionPerformed
        int linhas[] = tbPagamentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPagamentos.getModel()).getObject(linhas[i]);
                p.setUsuario(null);
                p.setValorAltBaixa(null);
                p.setValorPrincBaixa(null);
                controleParcela.gravar(p);
                try {
                    controleAjustes.removerPorParcela(p);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            carregarTabelaPagamentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbPagamentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btApagarSelecaoPagECActionPerformed

    private void btApagarSelecaoPagECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btApagarSelecaoPagECKeyPressed
    }//GEN-LAST:event_btApagarSelecaoPagECKeyPressed

    /**
     * Marks the selected payables for the current user, rebuilds their retention discounts, then
     * reloads and reselects by index.
     */
    private void btSelecionarPagECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSelecionarPagECActionPerformed
        int linhas[] = tbPagamentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPagamentos.getModel()).getObject(linhas[i]);
                p.setUsuario(Util.getUsuario());
                controleParcela.gravar(p);
                calculaAjustesRetencao(p);
            }
            carregarTabelaPagamentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbPagamentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btSelecionarPagECActionPerformed

    private void btVerAjustesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btVerAjustesActionPerformed
    }//GEN-LAST:event_btVerAjustesActionPerformed

    private void vfSaldoPagECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vfSaldoPagECActionPerformed
    }//GEN-LAST:event_vfSaldoPagECActionPerformed

    /**
     * Shows the document numbers collected in alerta by the tbPrincipal listener.
     */
    private void btAlertaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAlertaActionPerformed
        JDialog dialogo = new DL_AlertaPagamentoRecebimento(null, closable, alerta);
        dialogo.setLocationRelativeTo(jif);
        dialogo.setVisible(true);
    }//GEN-LAST:event_btAlertaActionPerformed

    private void vfValorPrincAjusteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vfValorPrincAjusteFocusLost
    }//GEN-LAST:event_vfValorPrincAjusteFocusLost

    /**
     * Works out the exchange variation of the selected Baixa row from today's rate and fills the
     * adjustment form without saving. Example: 100 units booked at 5.00 (principal 500.00) and a
     * rate of 5.20 today give an Acrescimo of 5.20 × 100 − 500 = 20.00. A rate of 4.90 gives a
     * Desconto of 500 − 490 = 10.00.
     */
    private void btCalcVarCambActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCalcVarCambActionPerformed
        ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(tbBaixa.getSelectedRow());
        Double cotacao = controleCotacaoMoeda.buscaCotacao(p.getMoedaAltParcela(), new Date());
        // The rate is compared with the one stored on the installment. The button is enabled only
        // when exactly one Baixa row is selected, see ativarFormularioAjustes.
        if (cotacao > p.getCotMoedaAlt()) {
            cbTipoAjuste.setSelectedItem("Acrescimo");
            vfValorPrincAjuste.setDoubleValue((cotacao * p.getValorAltParcela()) - p.getValorPrincParcela());
            vfValorAltAjuste.setDoubleValue(0.0);
            tfObsAjuste.setText("Acrescimo de Variação Cambial");
            JOptionPane.showMessageDialog(rootPane, "Variação calculada com sucesso!");
        } else if (cotacao < p.getCotMoedaAlt()) {
            cbTipoAjuste.setSelectedItem("Desconto");
            vfValorPrincAjuste.setDoubleValue(p.getValorPrincParcela() - (cotacao * p.getValorAltParcela()));
            vfValorAltAjuste.setDoubleValue(0.0);
            tfObsAjuste.setText("Desconto de Variação Cambial");
            JOptionPane.showMessageDialog(rootPane, "Variação calculada com sucesso!");
        } else if (cotacao.equals(p.getCotMoedaAlt())) {
            JOptionPane.showMessageDialog(rootPane, "Não existe variação cambial!");
        }
    }//GEN-LAST:event_btCalcVarCambActionPerformed

    private void cbContaPessoaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbContaPessoaItemStateChanged
        //Criado para chamar a função sempre que a conta for alterada
        buscaUltimoNumeroCheque();
    }//GEN-LAST:event_cbContaPessoaItemStateChanged

    private void ckAutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckAutActionPerformed
    }//GEN-LAST:event_ckAutActionPerformed

    /**
     * Selecting Aut. fills the first cheque number when the other conditions of
     * buscaUltimoNumeroCheque hold; clearing it leaves the number as it is.
     */
    private void ckAutItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_ckAutItemStateChanged
        buscaUltimoNumeroCheque();
    }//GEN-LAST:event_ckAutItemStateChanged

    /**
     * A new series can have a different last number, so leaving the field tries the automatic fill
     * again.
     */
    private void tfSerieChequeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfSerieChequeFocusLost
        buscaUltimoNumeroCheque();
    }//GEN-LAST:event_tfSerieChequeFocusLost

    /**
     * A double click prints the same detail report as F2 on the table.
     */
    private void tbPrincipalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPrincipalMouseClicked
        if (evt.getClickCount() == 2) { //duplo clique
            Util.iniciaProcesso(jif);
            Map parametros = new HashMap();
            ControleRelatorios cr = new ControleRelatorios();
            List<ItensBaixa> itens = new ArrayList<>();
            ParcelaDocumento pd = (ParcelaDocumento) ((GenericaTableModel) tbPrincipal.getModel()).getObject(tbPrincipal.getSelectedRow());
            if (pd.getBaixas().isEmpty()) {
                ItensBaixa ib = new ItensBaixa();
                ib.setParcelaDocumento(pd);
                itens.add(ib);
            } else {
                itens.addAll(pd.getBaixas());
            }
            cr.imprimirRelatorio(itens, "DetParcelaDocumento", parametros);
            Util.gravarLog("Consultou - Impressão do Detalhamento das Parcelas do Documento");
        }
    }//GEN-LAST:event_tbPrincipalMouseClicked

    /**
     * Métodos Manuais
     */
    private void ativarTabela() {
        // Returns to the Parcelas tab: hides the alert, reloads the account combo and the table,
        // and sets the height and title for that tab.
        btAlerta.setVisible(false);
        carregarComboConta();
        carregarTabela();
        this.setSize(wOriginal, hOriginal - 125);
        jTabbedPane1.setSelectedIndex(0);
        this.setTitle("IF_PagamentoRecebimento");
    }

    /**
     * Queries installments from the filter widgets and shows them in tbPrincipal. Pagamentos maps
     * to type Entrada and Recebimentos to Saida. Marking and filtering are enabled only for the
     * Pendentes situation.
     */
    public void carregarTabela() {
        if (ckPendente.isSelected()) {
            btSelecionar.setEnabled(true);
            btApagar.setEnabled(true);
            btFiltrarSelecao.setEnabled(true);
        } else {
            btSelecionar.setEnabled(false);
            btApagar.setEnabled(false);
            btFiltrarSelecao.setEnabled(false);
        }
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        String boleto = tfBoleto.getText();
        String tipo = "";
        String situacao = "";
        Long codPessoa = null;
        // A boleto search overrides the other filters: number, person and name are cleared and the
        // due date range is widened.
        if (!"".equals(boleto)) {
            tfNumero.setText("");
            tfCodPessoaFiltro.setText("");
            tfNomePessoaFiltro.setText("");
            dfDataIni.setDate(new Date(100, 1, 1));
            dfDataFin.setDate(new Date(1100, 1, 1));
        }
        // When both boxes are somehow selected, the later assignment (Saida) wins.
        if (ckPagamento.isSelected()) {
            tipo = "Entrada";
        }
        if (ckRecebimento.isSelected()) {
            tipo = "Saida";
        }
        if (ckPendente.isSelected()) {
            situacao = "Pendente";
        }
        if (ckLiquidado.isSelected()) {
            situacao = "Liquidado";
        }
        if (ckTodos.isSelected()) {
            situacao = "Todos";
        }
        // The person filter applies only for a code other than blank or 0.
        if (!"".equals(tfCodPessoaFiltro.getText()) && !"0".equals(tfCodPessoaFiltro.getText())) {
            codPessoa = Long.parseLong(tfCodPessoaFiltro.getText());
        }
        // A failing query is logged and leaves the table empty.
        try {
            parcelas = controleParcela.listar(tipo, tfNumero.getText(), dfDataIni.getDate(), dfDataFin.getDate(),
                    boleto, situacao, codPessoa, false, null, null, tfObsFiltro.getText(), null, null, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<>(parcelas);
        // Headers and getter names are given to GenericaTableModel as parallel arrays, so both
        // must keep the same order and length.
        String colunas[] = {"Parcela", "", "Data", "Pessoa", "Valor R$", "Saldo R$", "Valor Moeda", "Saldo Moeda", "Usuario"};
        String gets[] = {"getDocumentoFormatado", "getNumeroParcelaFormatadoSemDocumento", "getVencimentoParcelaFormatado",
            "getPessoaDocumento", "getValorPrincParcelaFormatado", "getSaldoPrincParcelaFormatado", "getValorAltParcelaFormatado",
            "getSaldoAltParcelaFormatado", "getUsuario"};
        // A new model on each load also discards the previous selection.
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(52);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(15);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(60);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(102);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(61);
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(56);
        tbPrincipal.getColumnModel().getColumn(6).setPreferredWidth(64);
        tbPrincipal.getColumnModel().getColumn(7).setPreferredWidth(66);
        tbPrincipal.getColumnModel().getColumn(8).setPreferredWidth(65);
        Util.pintarTabelaPagReceb(null, new Color(204, 0, 0), tbPrincipal, false, 2, colunas.length);
    }

    /**
     * Reloads tbBaixa with the installments this user marked for the chosen type and shows their
     * totals. Missing settlement values default to the remaining balances, so a freshly marked row
     * settles in full. With no marked rows it warns, zeroes the Parcelas totals, goes back to
     * Parcelas and clears controleParcelasUsuario.
     */
    public void carregarTabelaBaixa() {
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        String tipo = "";
        if (ckPagamento.isSelected()) {
            tipo = "Entrada";
        }
        if (ckRecebimento.isSelected()) {
            tipo = "Saida";
        }
        try {
            // Returns only installments marked by the current user for the given type, judging by
            // how the result is used here.
            parcelas = controleParcela.listarFiltroUsuario(tipo);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The warning path also runs ativarTabela, so callers such as ativarTabelaBaixa must check
        // controleParcelasUsuario before switching tabs.
        if (parcelas.isEmpty()) {
            JOptionPane.showMessageDialog(rootPane, "Não existem parcelas selecionadas para este usuario!");
            tfTotalParcelaPrincipal.setText("0,00");
            tfTotalQtdPacelaPrincipal.setText("0");
            ativarTabela();
            controleParcelasUsuario = false;
        } else {
            //carregar valores default, caso seja nulo
            for (int i = 0; i < parcelas.size(); i++) {
                // The defaults are set only on the loaded objects; they are saved later, when the
                // row is edited or settled.
                if (parcelas.get(i).getValorAltBaixa() == null) {
                    parcelas.get(i).setValorAltBaixa(parcelas.get(i).getSaldoAltParcela());
                }
                if (parcelas.get(i).getValorPrincBaixa() == null) {
                    parcelas.get(i).setValorPrincBaixa(parcelas.get(i).getSaldoPrincParcela());
                }
            }
            List<Object> objs = new ArrayList<>(parcelas);
            String[] colunas = {"Parcela", "Data", "Pessoa", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa"};
            String[] gets = {"getNumeroParcelaFormatado", "getVencimentoParcelaFormatado", "getPessoaDocumento", "getSaldoPrincParcelaFormatado", "getSaldoAltParcelaFormatado", "getValorPrincBaixaFormatado", "getValorAltBaixaFormatado"};
            tbBaixa.setModel(new GenericaTableModel(objs, colunas, gets));
            tbBaixa.getColumnModel().getColumn(0).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(1).setPreferredWidth(30);
            tbBaixa.getColumnModel().getColumn(2).setPreferredWidth(100);
            tbBaixa.getColumnModel().getColumn(3).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(4).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(5).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(6).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());
            tbBaixa.getColumnModel().getColumn(4).setCellRenderer(Util.alinhaDireita());
            tfTotalQtdPacela.setText(String.valueOf(tbBaixa.getRowCount()));
            // Net = principal to settle + surcharges − discounts. Example: rows settling 300.00
            // and 200.00 with a 10.00 surcharge and a 25.00 discount show 500,00 and a net of
            // 485,00.
            Double totalValor = 0d;
            Double acrescimo = 0d;
            Double desconto = 0d;
            for (ParcelaDocumento parcela : parcelas) {
                totalValor = totalValor + parcela.getValorPrincBaixa();
                for(AjusteParcela acr: parcela.getAjustesAcrescimo()){
                    acrescimo = acrescimo +acr.getValorPrincAjusteParcela();
                }
                for(AjusteParcela desc: parcela.getAjustesDesconto()){
                    desconto = desconto +desc.getValorPrincAjusteParcela();
                }                
            }
            tfDescontos.setText(Util.convertDoubleEmString_Valor(desconto));
            tfAcrescimos.setText(Util.convertDoubleEmString_Valor(acrescimo));            
            tfTotalParcela.setText(Util.convertDoubleEmString_Valor(totalValor));
            tfValorLiqParcela.setText(Util.convertDoubleEmString_Valor(totalValor + acrescimo - desconto));
            Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbBaixa, 5);
            Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbBaixa, 6);
        }
        // Selects the first row and shows its adjustments, so the adjustment tables never show
        // rows from a previous load.
        if (!parcelas.isEmpty()) {
            tbBaixa.setRowSelectionInterval(0, 0);
            carregarTabelaAcrescimos(parcelas.get(0).getAjustesAcrescimo());
            carregarTabelaDescontos(parcelas.get(0).getAjustesDesconto());
            
        }
    }

    /**
     * Saves new settlement amounts. Both values must be positive and may not exceed the balance; a
     * larger amount has to be entered as a surcharge adjustment instead.
     */
    private void gravarAltValor(boolean varios) {
        //verificar campos 
        String validacao = "";
        // Each empty field is highlighted, and its message is added so all problems appear
        // together.
        if (vfValorPrincAltValor.getDoubleValue() <= 0) {
            validacao = validacao + "..:: Informe o Valor R$ ::..\n";
            vfValorPrincAltValor.destacarErro(true);
        } else {
            vfValorPrincAltValor.destacarErro(false);
        }
        if (vfValorAltAltValor.getDoubleValue() <= 0) {
            validacao = validacao + "..:: Informe o Valor Moeda ::..\n";
            vfValorAltAltValor.destacarErro(true);
        } else {
            vfValorAltAltValor.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // With one row, the values replace that row's amounts directly once they fit within
            // both balances.
            if (!varios) {
                ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(tbBaixa.getSelectedRow()));
                // Either currency above its balance rejects the whole change.
                if (vfValorAltAltValor.getDoubleValue() > p.getSaldoAltParcela() || vfValorPrincAltValor.getDoubleValue() > p.getSaldoPrincParcela()) {
                    JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o saldo da parcela.\nUtilize a opção de 'Ajuste' para adicionar um acrescimo ao valor da parcela.");
                } else {
                    p.setValorAltBaixa(vfValorAltAltValor.getDoubleValue());
                    p.setValorPrincBaixa(vfValorPrincAltValor.getDoubleValue());
                    JOptionPane.showMessageDialog(rootPane, controleParcela.gravar(p));
                    // Retention discounts are rebuilt, since they depend on the amount to settle.
                    calculaAjustesRetencao(p);
                    ativarTabelaBaixa(false);
                    // Returns to the Baixa tab with the toggle on and applies its height at once.
                    btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                }
            } else {
                //Ajustar Todas as parcelas
                int[] linhas = tbBaixa.getSelectedRows();
                // With several rows, the user must confirm that the new totals will be spread in
                // proportion to the current amounts.
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Você selecionou várias parcelas na tela anterior.\n"
                        + "O ajuste será proporcional aos valores selecionados.\nDeseja Continuar?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    // The current settlement totals give each row's share; the balance totals cap
                    // the new amounts.
                    Double totalPrinc = 0d;
                    Double totalAlt = 0d;
                    Double totalSaldoPrinc = 0d;
                    Double totalSaldoAlt = 0d;                    
                    for (int i = 0; i < linhas.length; i++) {
                        totalPrinc = totalPrinc + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorPrincBaixa();
                        totalAlt = totalAlt + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorAltBaixa();
                        totalSaldoPrinc = totalSaldoPrinc+((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getSaldoPrincParcela();
                        totalSaldoAlt = totalSaldoAlt+((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getSaldoAltParcela();
                    }                   
                    // The new totals may not exceed the combined balances of the selected rows.
                    if (vfValorAltAltValor.getDoubleValue() > totalSaldoAlt || vfValorPrincAltValor.getDoubleValue() > totalSaldoPrinc) {
                        JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o saldo das parcelas selecionadas.\nUtilize a opção de 'Ajuste' para adicionar acrescimos aos valores da parcelas.");
                    } else {
                        // Remainders start at the new totals. Each row except the last subtracts
                        // what it receives, and the last takes what is left, so rounded shares
                        // still add up to the total.
                        Double totalPrincAlt = vfValorPrincAltValor.getDoubleValue();
                        Double totalAltAlt   = vfValorAltAltValor.getDoubleValue();    
                        //Gerar todas as parcelas, menos a ultima
                        for (int i = 0; i < linhas.length -1; i++) {
                            ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i]));
                            // Each share is rounded to four decimals through the string
                            // conversions. Example: rows settling 300 and 200 with a new total of
                            // 400 give shares 0.6 and 0.4, so the first gets 240 and the last the
                            // remaining 160.
                            Double fatorAlt = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorAltBaixa() / totalAlt));
                            Double fatorPrinc = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorPrincBaixa() / totalPrinc));
                            // A row is updated only when its share of the Moeda total is below its
                            // Moeda value. Otherwise it keeps its old amounts, which are still
                            // subtracted from the remainders.
                            if (fatorAlt * (vfValorAltAltValor.getDoubleValue()) < p.getValorAltParcela()) {
                                p.setValorAltBaixa(fatorAlt * (vfValorAltAltValor.getDoubleValue()));
                                p.setValorPrincBaixa(fatorPrinc * vfValorPrincAltValor.getDoubleValue());
                            }
                            // Subtracts whatever the row holds now, whether updated or not.
                            totalPrincAlt = totalPrincAlt - p.getValorPrincBaixa();
                            totalAltAlt = totalAltAlt - p.getValorAltBaixa();
                            controleParcela.gravar(p);
                            calculaAjustesRetencao(p);
                        }
                        //Gravar ultima parcela
                        ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[linhas.length - 1]));
                        // The last selected row takes the remainders, which may differ from its
                        // proportional share.
                        p.setValorAltBaixa(totalAltAlt);
                        p.setValorPrincBaixa(totalPrincAlt);
                        controleParcela.gravar(p);
                        calculaAjustesRetencao(p);
                        JOptionPane.showMessageDialog(rootPane, "Registros alterados com sucesso!");
                        ativarTabelaBaixa(false);
                        btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                    }
                }
            }
        }
    }
    
    /**
     * Validates and saves a discount or surcharge. The R$ value must be positive, the account code
     * must resolve to a description and a cost centre must be chosen. A discount may not exceed
     * the balance (one row) or the settlement total (several rows).
     */
    private void gravarAjuste(boolean varios) {
        //verificar campos 
        String validacao = "";
        if (vfValorPrincAjuste.getDoubleValue() <= 0) {
            validacao = validacao + "..:: Informe o Valor R$ ::..\n";
            vfValorPrincAjuste.destacarErro(true);
        } else {
            vfValorPrincAjuste.destacarErro(false);
        }
        // An account counts as given only when its description was filled, either by the lookup or
        // by the F2 dialog.
        if ("".equals(tfDescContaAjuste.getText())) {
            validacao = validacao + "..:: Informe a Conta Contábil::..\n";
            tfCodContaAjuste.destacarErro(true);
        } else {
            tfCodContaAjuste.destacarErro(false);
        }
        // Index 0 is the ..::SELECIONE::.. placeholder that carregarComboCentroCusto inserts.
        if (cbCentroCustoAjuste.getSelectedIndex() == 0) {
            validacao = validacao + "..:: Informe o Centro de Custo ::..\n";
            cbCentroCustoAjuste.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            if (!varios) {
                //ajustar parcela unica
                ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(tbBaixa.getSelectedRow()));
                // Only discounts are capped by the balance; a surcharge of any size is accepted.
                if ("Desconto".equals(cbTipoAjuste.getSelectedItem()) && (vfValorAltAjuste.getDoubleValue() > p.getSaldoAltParcela() || vfValorPrincAjuste.getDoubleValue() > p.getSaldoPrincParcela())) {
                    JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o saldo da parcela!");
                } else {
                    // A new record is created only when nothing is being edited. An edited one
                    // keeps its retention flag and is overwritten in place.
                    if (ajuste == null) {
                        ajuste = new AjusteParcela();
                        ajuste.setRetencaoAjusteParcela(false);
                    }
                    ajuste.setCentroCustoEmp((CentroCusto) cbCentroCustoAjuste.getSelectedItem());
                    ajuste.setObsAjusteParcela(tfObsAjuste.getText());
                    ajuste.setParcelaDocumento(p);
                    // The account is looked up again from the typed code rather than reused from
                    // the description lookup.
                    ajuste.setPlanoContasEmp(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText())));
                    ajuste.setTipoAjusteParcela(cbTipoAjuste.getSelectedItem().toString());
                    ajuste.setValorAltAjusteParcela(vfValorAltAjuste.getDoubleValue());
                    ajuste.setValorPrincAjusteParcela(vfValorPrincAjuste.getDoubleValue());
                    JOptionPane.showMessageDialog(rootPane, controleAjustes.gravar(ajuste));
                    ativarTabelaBaixa(false);
                    btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                }
            } else {
                //ajustar todas as parcelas
                int[] linhas = tbBaixa.getSelectedRows();
                // With several rows, the user must confirm the proportional split before anything
                // is saved.
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Você selecionou várias parcelas na tela anterior.\n"
                        + "O ajuste será proporcional aos valores selecionados.\nDeseja Continuar?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    Double totalPrinc = 0d;
                    Double totalAlt = 0d;
                    for (int i = 0; i < linhas.length; i++) {
                        totalPrinc = totalPrinc + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorPrincBaixa();
                        totalAlt = totalAlt + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorAltBaixa();
                    }
                    // For several rows, a discount is capped by the settlement totals rather than
                    // the balances.
                    if ("Desconto".equals(cbTipoAjuste.getSelectedItem())&&
                            (vfValorAltAjuste.getDoubleValue() > totalAlt || vfValorPrincAjuste.getDoubleValue() > totalPrinc)) {
                        JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o total(baixa) das parcelas selecionadas!");
                    } else {
                        // Remainders start at the entered values; the last row takes what the
                        // other rows did not use.
                        Double totalPrincAjuste = vfValorPrincAjuste.getDoubleValue();
                        Double totalAltAjuste   = vfValorAltAjuste.getDoubleValue();    
                        //Gerar todas as parcelas, menos a ultima
                        for (int i = 0; i < linhas.length -1; i++) {
                            ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i]));
                            ajuste = new AjusteParcela();
                            ajuste.setRetencaoAjusteParcela(false);
                            ajuste.setCentroCustoEmp((CentroCusto) cbCentroCustoAjuste.getSelectedItem());
                            ajuste.setObsAjusteParcela(tfObsAjuste.getText());
                            ajuste.setParcelaDocumento(p);
                            ajuste.setPlanoContasEmp(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText())));
                            ajuste.setTipoAjusteParcela(cbTipoAjuste.getSelectedItem().toString());
                            // Shares are rounded to four decimals. Example: settlement amounts of
                            // 300 and 200 and a 50.00 discount give 30.00 to the first row and the
                            // remaining 20.00 to the last.
                            Double fatorAlt = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorAltBaixa() / totalAlt));
                            ajuste.setValorAltAjusteParcela(fatorAlt * vfValorAltAjuste.getDoubleValue());
                            Double fatorPrinc = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorPrincBaixa() / totalPrinc));
                            ajuste.setValorPrincAjusteParcela(fatorPrinc * vfValorPrincAjuste.getDoubleValue());
                            totalPrincAjuste = totalPrincAjuste - ajuste.getValorPrincAjusteParcela();
                            totalAltAjuste = totalAltAjuste - ajuste.getValorAltAjusteParcela();
                            // A record is saved only when both its R$ and its Moeda parts are at
                            // least 0.01. Amounts below that are still subtracted from the
                            // remainders.
                            if(ajuste.getValorAltAjusteParcela()>=0.01 && ajuste.getValorPrincAjusteParcela()>=0.01){
                               controleAjustes.gravar(ajuste);
                            }
                        }
                        //Gravar ultima parcela
                        ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[linhas.length - 1]));
                        // The last row's adjustment takes the remainders and follows the same
                        // one-cent rule before saving.
                        ajuste = new AjusteParcela();
                        ajuste.setCentroCustoEmp((CentroCusto) cbCentroCustoAjuste.getSelectedItem());
                        ajuste.setObsAjusteParcela(tfObsAjuste.getText());
                        ajuste.setParcelaDocumento(p);
                        ajuste.setPlanoContasEmp(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText())));
                        ajuste.setTipoAjusteParcela(cbTipoAjuste.getSelectedItem().toString());
                        ajuste.setValorAltAjusteParcela(totalAltAjuste);
                        ajuste.setValorPrincAjusteParcela(totalPrincAjuste);
                        if(ajuste.getValorAltAjusteParcela()>=0.01 && ajuste.getValorPrincAjusteParcela()>=0.01){
                               controleAjustes.gravar(ajuste);
                        }
                        JOptionPane.showMessageDialog(rootPane, "Registros inseridos com sucesso!" );
                        ativarTabelaBaixa(false);
                    btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                    }
                }
            }

        }
    }
    
    /**
     * Shows the offset tab. With a person code, it fills the field, resolves the name through the
     * focus handler and loads both tables. Without one, the tables stay as they were.
     */
    private void ativarEncontroContas(String cod) {
        if (cod != null) {
            tfCodPessoaEC.setText(cod);
            tfCodPessoaECFocusLost(null);
            carregarTabelaPagamentosEncontroContas();
            carregarTabelaRecebimentosEncontroContas();
        }
        // Height for the offset tab, 50 below the stored height.
        setSize(wOriginal, hOriginal - 50);
        jTabbedPane1.setSelectedIndex(4);
        setTitle("IF_PagamentoRecebimento_EncontroContas");
    }
    
    /**
     * Opens the Baixa tab. With limpaCampos it resets the form to today, Recibo, blank cheque
     * fields, Aut. off and no observation. The tab is shown only if carregarTabelaBaixa found
     * marked rows.
     */
    private void ativarTabelaBaixa(boolean limpaCampos) {
        if (limpaCampos) {
            controleParcelasUsuario = true;
            dfDataBaixa.setDate(new Date());
            ckRecibo.setSelected(true);
            tfSerieCheque.setText("");
            tfNumeroInicCheque.setText("");
            ckAut.setSelected(false);
            tfObsBaixa.setText("");
        }
        carregarTabelaBaixa();
        // False here means carregarTabelaBaixa already returned to Parcelas.
        if (controleParcelasUsuario) {
            // Cheque forms are offered only for payments. The header text and colour follow the
            // type and become the Baixa type and the tab title.
            if (ckPagamento.isSelected()) {
                ckCheque.setEnabled(true);
                ckChequePre.setEnabled(true);
                jLabel2.setText("Pagamento");
                jLabel2.setBackground(new Color(102, 0, 0));
            } else {
                ckCheque.setEnabled(false);
                ckChequePre.setEnabled(false);
                jLabel2.setText("Recebimento");
                jLabel2.setBackground(new Color(0,0,102));
            }
            setSize(wOriginal, hOriginal - 247);
            jTabbedPane1.setSelectedIndex(1);
            setTitle("IF_PagamentoRecebimento_Baixa(" + jLabel2.getText() + ")");
            // Re-applies the Ver Ajustes height over the one set just above.
            btVerAjustesItemStateChanged(null);
        }
    }

    /**
     * Lists the EC person's pending Entrada installments, marked by anyone or by no one, and
     * defaults their settlement values to the balances. It shows them, then refreshes the payment
     * totals and the button state.
     */
    public void carregarTabelaPagamentosEncontroContas() {

        //Carrega as parcelas pendentes de entrada da pessoa
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        // The person field must hold a number; callers check for blank and 0 first.
        Long codPessoa = Long.parseLong(tfCodPessoaEC.getText());

        try {
            // No date, number or boleto filter is applied, so every pending Entrada installment of
            // the person is listed.
            parcelas = controleParcela.listar("Entrada", "", null, null, "", "Pendente", codPessoa, false, null, null, null, null, null, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Missing settlement values default to the balances, as in carregarTabelaBaixa, so the
        // totals below have a value for every row.
        for (int i = 0; i < parcelas.size(); i++) {
            if (parcelas.get(i).getValorAltBaixa() == null) {
                parcelas.get(i).setValorAltBaixa(parcelas.get(i).getSaldoAltParcela());
            }
            if (parcelas.get(i).getValorPrincBaixa() == null) {
                parcelas.get(i).setValorPrincBaixa(parcelas.get(i).getSaldoPrincParcela());
            }
        }
        List<Object> objs = new ArrayList<>(parcelas);

        String[] colunas = new String[]{"Parcela", "Data", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa", "Usuario"};
        String[] gets = new String[]{"getNumeroParcelaFormatado", "getVencimentoParcelaFormatado", "getSaldoPrincParcelaFormatado",
            "getSaldoAltParcelaFormatado", "getValorPrincBaixaFormatado", "getValorAltBaixaFormatado", "getUsuario"};

        tbPagamentos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbPagamentos.getColumnModel().getColumn(0).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbPagamentos.getColumnModel().getColumn(2).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(3).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(4).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(5).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(6).setPreferredWidth(40);

        tbPagamentos.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        tbPagamentos.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());

        // Totals are computed from the listed rows before the button check, which reads them back
        // from the fields.
        carregarTotaisPagamentosEncontroContas(parcelas);

        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbPagamentos, 4);
        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbPagamentos, 5);

        // Runs after each table load, so the button reflects whichever side was loaded last
        // together with the other side's fields.
        verificaPagRecebEC();
    }

    /**
     * Splits the listed payables. Rows marked by this user add their settlement value to
     * Selecionado and their adjustments to Descontos and Acréscimos; every other row adds its
     * settlement value to Saldo. Example: selected 1,000.00 with a 50.00 discount gives a net of
     * 950,00.
     */
    private void carregarTotaisPagamentosEncontroContas(List<ParcelaDocumento> parcelas) {
        // Disabled first; verificaPagRecebEC re-enables it only when both sides have a positive
        // selection.
        btGerarBaixaEC.setEnabled(false);
        Double saldo = 0.0;
        Double acrescimo = 0.0;
        Double desconto = 0.0;
        Double valor = 0.0;
        for (ParcelaDocumento parcela : parcelas) {

            //Soma  somente as Parcelas que foram selecionadas pelo usuario corrente
            if (parcela.getUsuario() != null && parcela.getUsuario().equals(Util.getUsuario())) {

                valor = valor + parcela.getValorPrincBaixa();//Soma os valores que foram baixados

                //Soma os ajustes
                for (AjusteParcela acr : parcela.getAjustesAcrescimo()) {
                    acrescimo = acrescimo + acr.getValorPrincAjusteParcela();
                }
                for (AjusteParcela desc : parcela.getAjustesDesconto()) {
                    desconto = desconto + desc.getValorPrincAjusteParcela();
                }

            } else { //Soma  somente as Parcelas que NÃO foram selecionadas pelo usuario corrente
                saldo = saldo + parcela.getValorPrincBaixa();
            }
        }

        vfSaldoPagEC.setDoubleValue(saldo);
        vfValorTotalPagEC.setDoubleValue(valor);
        vfDescPagEC.setDoubleValue(desconto);
        vfAcrPagEC.setDoubleValue(acrescimo);
        // The net text is formatted the same way gerenciarEncontroContas parses it.
        vfValorLiqPagEC.setText(Util.convertDoubleEmString_Valor(valor + acrescimo - desconto));
    }

    /**
     * Same as the payables loader, but for the person's pending Saida installments shown in
     * tbRecebimentos.
     */
    public void carregarTabelaRecebimentosEncontroContas() {

        //Carrega as parcelas pendentes de saida da pessoa
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        Long codPessoa = Long.parseLong(tfCodPessoaEC.getText());

        try {
            parcelas = controleParcela.listar("Saida", "", null, null, "", "Pendente", codPessoa, false, null, null, null, null, null, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        for (int i = 0; i < parcelas.size(); i++) {
            if (parcelas.get(i).getValorAltBaixa() == null) {
                parcelas.get(i).setValorAltBaixa(parcelas.get(i).getSaldoAltParcela());
            }
            if (parcelas.get(i).getValorPrincBaixa() == null) {
                parcelas.get(i).setValorPrincBaixa(parcelas.get(i).getSaldoPrincParcela());
            }
        }
        List<Object> objs = new ArrayList<>(parcelas);

        String[] colunas = new String[]{"Parcela", "Data", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa", "Usuario"};
        String[] gets = new String[]{"getNumeroParcelaFormatado", "getVencimentoParcelaFormatado", "getSaldoPrincParcelaFormatado",
            "getSaldoAltParcelaFormatado", "getValorPrincBaixaFormatado", "getValorAltBaixaFormatado", "getUsuario"};
        tbRecebimentos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbRecebimentos.getColumnModel().getColumn(0).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbRecebimentos.getColumnModel().getColumn(2).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(3).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(4).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(5).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(6).setPreferredWidth(40);

        tbRecebimentos.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        tbRecebimentos.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());

        carregarTotaisRecebimentosEncontroContas(parcelas);

        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbRecebimentos, 4);
        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbRecebimentos, 5);

        verificaPagRecebEC();
    }

    /**
     * Receivables mirror of the payment totals: Saldo for rows not marked by this user, the rest
     * split into selected, discounts and surcharges.
     */
    private void carregarTotaisRecebimentosEncontroContas(List<ParcelaDocumento> parcelas) {
        btGerarBaixaEC.setEnabled(false);
        Double saldo = 0.0;
        Double acrescimo = 0.0;
        Double desconto = 0.0;
        Double valor = 0.0;
        for (ParcelaDocumento parcela : parcelas) {

            //Soma  somente as Parcelas que foram selecionadas pelo usuario corrente
            if (parcela.getUsuario() != null && parcela.getUsuario().equals(Util.getUsuario())) {

                valor = valor + parcela.getValorPrincBaixa();//Soma os valores que foram baixados

                //Soma os ajustes
                for (AjusteParcela acr : parcela.getAjustesAcrescimo()) {
                    acrescimo = acrescimo + acr.getValorPrincAjusteParcela();
                }
                for (AjusteParcela desc : parcela.getAjustesDesconto()) {
                    desconto = desconto + desc.getValorPrincAjusteParcela();
                }

            } else { //Soma  somente as Parcelas que NÃO foram selecionadas pelo usuario corrente
                saldo = saldo + parcela.getValorPrincBaixa();
            }
        }

        vfSaldoRecebEC.setDoubleValue(saldo);
        vfValorTotalRecebEC.setDoubleValue(valor);
        vfDescRecebEC.setDoubleValue(desconto);
        vfAcrRecebEC.setDoubleValue(acrescimo);
        vfValorLiqRecebEC.setText(Util.convertDoubleEmString_Valor(valor + acrescimo - desconto));
    }

    /**
     * Both sides need a positive selected principal, since an offset with nothing on one side
     * would have nothing to pair.
     */
    private void verificaPagRecebEC() {
        Double totalPag = vfValorTotalPagEC.getDoubleValue();
        Double totalRec = vfValorTotalRecebEC.getDoubleValue();
        if (totalPag > 0 && totalRec > 0) {
            btGerarBaixaEC.setEnabled(true);
        } else {
            btGerarBaixaEC.setEnabled(false);
        }
    }

    /**
     * Shows a list of discounts and enables Alterar and Remover only when the list is not empty.
     * The tbDescontos listener may then disable them for retention rows.
     */
    public void carregarTabelaDescontos(List<AjusteParcela> descontos) {
        List<Object> objs = new ArrayList<>(descontos);

        String[] colunas = new String[]{"Valor R$", "Valor Moeda", "Conta", "Centro de Custo", "Observação"};
        String[] gets = new String[]{"getValorPrincAjusteParcelaFormatado", "getValorAltAjusteParcelaFormatado", "getPlanoContasEmp",
            "getCentroCustoEmp", "getObsAjusteParcela"};

        tbDescontos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbDescontos.getColumnModel().getColumn(0).setPreferredWidth(30);
        tbDescontos.getColumnModel().getColumn(1).setPreferredWidth(30);
        tbDescontos.getColumnModel().getColumn(2).setPreferredWidth(80);
        tbDescontos.getColumnModel().getColumn(3).setPreferredWidth(80);
        tbDescontos.getColumnModel().getColumn(4).setPreferredWidth(120);

        //Desabilita os Botoes Alterar e Remover com a lista vazia
        btAlterarDesconto.setEnabled(descontos.isEmpty() ? false : true);
        // An empty list leaves nothing to act on, so both buttons stay off until a row appears.
        btRemoverDesconto.setEnabled(descontos.isEmpty() ? false : true);
    }

    /**
     * Shows a list of surcharges, with Alterar and Remover enabled only when the list is not
     * empty.
     */
    public void carregarTabelaAcrescimos(List<AjusteParcela> acrescimos) {

        List<Object> objs = new ArrayList<>(acrescimos);
        String[] colunas = new String[]{"Valor R$", "Valor Moeda", "Conta", "Centro de Custo", "Observação"};
        String[] gets = new String[]{"getValorPrincAjusteParcelaFormatado", "getValorAltAjusteParcelaFormatado", "getPlanoContasEmp",
            "getCentroCustoEmp", "getObsAjusteParcela"};

        tbAcrescimos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbAcrescimos.getColumnModel().getColumn(0).setPreferredWidth(30);
        tbAcrescimos.getColumnModel().getColumn(1).setPreferredWidth(30);
        tbAcrescimos.getColumnModel().getColumn(2).setPreferredWidth(80);
        tbAcrescimos.getColumnModel().getColumn(3).setPreferredWidth(80);
        tbAcrescimos.getColumnModel().getColumn(4).setPreferredWidth(120);

        //Desabilita os Botoes Alterar e Remover com a lista vazia
        btAlterarAcrescimo.setEnabled(acrescimos.isEmpty() ? false : true);
        btRemoverAcrescimo.setEnabled(acrescimos.isEmpty() ? false : true);
    }

    /*
    Avisa se ha parcelas marcadas pelo usuario corrente, oferece filtra-las
    e recalcula os totais
     */
    private void verificaTitulosMarcados() {
        // Fetches this user's marked installments for the chosen type once and uses that list both
        // for the prompt and for the totals.
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        String tipo = "";
        if (ckPagamento.isSelected()) {
            tipo = "Entrada";
        }
        if (ckRecebimento.isSelected()) {
            tipo = "Saida";
        }
        try {
            parcelas = controleParcela.listarFiltroUsuario(tipo);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Asks only when there are marked installments.
        if (!parcelas.isEmpty()) {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Existem parcelas selecionadas por este usuario, deseja filtrá-las?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
            // 0 is the YES answer of showConfirmDialog. Accepting opens the Baixa tab with a
            // cleared form.
            if (retorno == 0) {
                ativarTabelaBaixa(true);
            }
        }
        // The totals use the list already fetched, so no second query is made.
        calculaTotais(parcelas);
    }

    /**
     * Writes the settlement records. agrupadaGeral puts every installment in one Baixa; otherwise
     * agrupada makes one Baixa per code in codigos; otherwise each installment gets its own Baixa.
     * Per installment it saves an item, lowers the balance, clears the marks and writes cash and
     * accounting movements, then deletes the adjustments used. msg controls the success message,
     * which the offset flow suppresses.
     */
    private void gerarBaixa(boolean agrupada, boolean agrupadaGeral, String nominal, List<Long> codigos, List<ParcelaDocumento> parcelas, boolean msg) {
        //verifica se o recibo deve ser conciliado automaticamente
        boolean conciliaRecibo = false;
        // With automatic reconciliation enabled in the company parameters, recibos get a
        // reconciliation date. If the lookup fails, the value stays false.
        try {
            conciliaRecibo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getConciliaAutomaticoRecibo();
        } catch (Exception ex) {
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);

        }

        // Both lists are replaced on each call, so callers read only this run's records and
        // desfazerBaixa undoes only them.
        baixas = new ArrayList<Baixa>();
        itensBaixa = new ArrayList<ItensBaixa>();
        int numeroInicialRecibo = 0;
        //busca o número inicial do recibo
        try {
            // If the lookup throws, no recibo baixa is generated. The returned value is used as is
            // for the first recibo, without adding 1.
            numeroInicialRecibo = controleBaixa.buscaUltimoNumero();
        } catch (Exception ex) {
            // Without a receipt number a recibo cannot be numbered, so only that form stops here;
            // cheque runs carry on.
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            if (ckRecibo.isSelected()) {
                JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                return;
            }
        }

        // Single-Baixa mode: every installment goes into one Baixa named after the given payee.
        if (agrupadaGeral) {
            Util.iniciaProcesso(this);
            // Cheque numbers start at the typed number and go up by one per Baixa; non-numeric
            // text leaves the count at 0.
            int numeroInicialCheque = 0;
            try {
                numeroInicialCheque = Integer.parseInt(tfNumeroInicCheque.getText());
            } catch (Exception ex) {
            }
            List<AjusteParcela> ajustesGeradosParaExcluir = new ArrayList<AjusteParcela>();
            List<ParcelaDocumento> parcelasAgrupadas = new ArrayList<ParcelaDocumento>();
            Double totalAcrescimosPrinc = 0.0;
            Double totalAcrescimosAlt = 0.0;
            Double totalDescontosPrinc = 0.0;
            Double totalDescontosAlt = 0.0;
            Double valorPrincBaixa = 0.0;
            // Adds up the surcharges, discounts and principal of all installments for the Baixa
            // header.
            for (ParcelaDocumento p : parcelas) {
                parcelasAgrupadas.add(p);
                for (AjusteParcela acrescimo : p.getAjustesAcrescimo()) {
                    totalAcrescimosPrinc = totalAcrescimosPrinc + acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAlt = totalAcrescimosAlt + acrescimo.getValorAltAjusteParcela();
                }
                for (AjusteParcela desconto : p.getAjustesDesconto()) {
                    totalDescontosPrinc = totalDescontosPrinc + desconto.getValorPrincAjusteParcela();
                    totalDescontosAlt = totalDescontosAlt + desconto.getValorAltAjusteParcela();
                }
                valorPrincBaixa = valorPrincBaixa + p.getValorPrincBaixa();
            }
            Baixa b = new Baixa();
            b.setAcrescimoBaixa(totalAcrescimosPrinc);
            // The three forms share a ButtonGroup, so only one of these blocks sets the number. A
            // cheque takes the series and the running cheque number; Cheque Pré also takes the
            // clearing date.
            if (ckCheque.isSelected()) {
                b.setChequeBaixa(true);
                b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                b.setNumeroBaixa(numeroInicialCheque);
                numeroInicialCheque++;
            }
            if (ckChequePre.isSelected()) {
                b.setChequeBaixa(true);
                b.setDataCompChequeBaixa(dfDataCheque.getDate());
                b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                b.setNumeroBaixa(numeroInicialCheque);
                numeroInicialCheque++;
            }
            // A recibo takes the running receipt number and is marked as not a cheque.
            if (ckRecibo.isSelected()) {
                // Recibos are marked reconciled on the settlement date when the parameter is on.
                if (conciliaRecibo) {
                    b.setDataConciliacao(dfDataBaixa.getDate());
                }
                b.setChequeBaixa(false);
                b.setNumeroBaixa(numeroInicialRecibo);
                numeroInicialRecibo++;
            }
            // The combo item must be a Conta; the placeholder at index 0 is rejected before this
            // point by btGerarBaixa, or by btGerarBaixaEC through the offset account it selects.
            b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
            b.setDataBaixa(dfDataBaixa.getDate());
            b.setDescontoBaixa(totalDescontosPrinc);
            b.setObsBaixa(tfObsBaixa.getText());
            b.setValorBaixa(valorPrincBaixa);
            // Net = principal + surcharges − discounts, e.g. 500.00 + 20.00 − 30.00 = 490.00.
            b.setValorLiqBaixa(valorPrincBaixa + totalAcrescimosPrinc - totalDescontosPrinc);
            // The type comes from the Baixa tab header, so callers must set it first.
            b.setTipoBaixa(jLabel2.getText());
            // The payee person is the financial person of the first installment, even when
            // installments of several persons are grouped.
            b.setPessoaBaixa(parcelasAgrupadas.get(0).getDocumento().getPessoaFinan());
            b.setNominalBaixa(nominal);
            b.setCanceladaBaixa(false);
            // The service returns the Baixa; a null key means the save failed. Then every record
            // written so far in this run is deleted and the method stops.
            b = controleBaixa.gravar(b, false, this);
            if (b.getCodBaixa() == null) {
                desfazerBaixa();
                JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                return;
            } else {
                baixas.add(b);
            }

            // One item per installment, carrying that installment's own surcharges and discounts.
            for (ParcelaDocumento pa : parcelasAgrupadas) {
                Double totalAcrescimosPrincItem = 0.0;
                Double totalAcrescimosAltItem = 0.0;
                for (AjusteParcela acrescimo : pa.getAjustesAcrescimo()) {
                    totalAcrescimosPrincItem = totalAcrescimosPrincItem + acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAltItem = totalAcrescimosAltItem + acrescimo.getValorAltAjusteParcela();
                    // Each adjustment folded into an item is collected here and removed only after
                    // every item has been saved.
                    ajustesGeradosParaExcluir.add(acrescimo);
                }
                Double totalDescontosPrincItem = 0.0;
                Double totalDescontosAltItem = 0.0;
                for (AjusteParcela desconto : pa.getAjustesDesconto()) {
                    totalDescontosPrincItem = totalDescontosPrincItem + desconto.getValorPrincAjusteParcela();
                    totalDescontosAltItem = totalDescontosAltItem + desconto.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(desconto);
                }
                ItensBaixa ib = new ItensBaixa();
                ib.setAcrescimoAltItBaixa(totalAcrescimosAltItem);
                ib.setAcrescimoPrincItBaixa(totalAcrescimosPrincItem);
                ib.setBaixa(b);
                ib.setDescontoAltItBaixa(totalDescontosAltItem);
                ib.setDescontoPrincItBaixa(totalDescontosPrincItem);
                ib.setParcelaDocumento(pa);
                ib.setValorAltItBaixa(pa.getValorAltBaixa());
                ib.setValorPrincItBaixa(pa.getValorPrincBaixa());
                ib = controleItensBaixa.gravar(ib, false, this);
                if (ib.getCodItBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    // Once the item is recorded, the Moeda balance is lowered by the settled Moeda
                    // amount, e.g. 100 − 40 = 60.
                    itensBaixa.add(ib);
                    //atualiza parcela
                    pa.setSaldoAltParcela(pa.getSaldoAltParcela() - pa.getValorAltBaixa());
                    // Clearing the user and the chosen amounts takes the installment out of this
                    // user's selection.
                    pa.setUsuario(null);
                    pa.setValorAltBaixa(null);
                    pa.setValorPrincBaixa(null);
                    controleParcela.gravar(pa);

                    //Grava o Mov Registro Caixa
                    gravarMovRegCaixaBaixa(ib);
                    //Grava o Mov Registro Contábil
                    gravarMovRegContabilBaixa(ib);
                }
            }
            //remove os ajustes derivados
            for (AjusteParcela a : ajustesGeradosParaExcluir) {
                // The adjustments are deleted only after every Baixa and item of the run was
                // saved, since the early returns above stop before this loop.
                controleAjustes.remover(a);
            }
            // Ends the processing state started at the top of this branch; the early returns end
            // it through desfazerBaixa.
            Util.encerraProcesso();
            if (msg) {
                JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!");
            }
        } else if (agrupada) {
            // Cheque numbering works as in single-Baixa mode, but advances once per person.
            Util.iniciaProcesso(this);
            int numeroInicialCheque = 0;
            try {
                numeroInicialCheque = Integer.parseInt(tfNumeroInicCheque.getText());
            } catch (Exception ex) {
            }
            List<AjusteParcela> ajustesGeradosParaExcluir = new ArrayList<AjusteParcela>();
            // Codes come in the order the caller collected them, which sets the order of the
            // cheque and receipt numbers.
            for (Long l : codigos) {
                List<ParcelaDocumento> parcelasAgrupadas = new ArrayList<ParcelaDocumento>();
                Double totalAcrescimosPrinc = 0.0;
                Double totalAcrescimosAlt = 0.0;
                Double totalDescontosPrinc = 0.0;
                Double totalDescontosAlt = 0.0;
                Double valorPrincBaixa = 0.0;
                for (ParcelaDocumento p : parcelas) {
                    // Only installments of this person go into this Baixa; the rest wait for their
                    // own code.
                    if (p.getDocumento().getPessoaFinan().getCodPessoa().equals(l)) {
                        parcelasAgrupadas.add(p);
                        for (AjusteParcela acrescimo : p.getAjustesAcrescimo()) {
                            totalAcrescimosPrinc = totalAcrescimosPrinc + acrescimo.getValorPrincAjusteParcela();
                            totalAcrescimosAlt = totalAcrescimosAlt + acrescimo.getValorAltAjusteParcela();
                        }
                        for (AjusteParcela desconto : p.getAjustesDesconto()) {
                            totalDescontosPrinc = totalDescontosPrinc + desconto.getValorPrincAjusteParcela();
                            totalDescontosAlt = totalDescontosAlt + desconto.getValorAltAjusteParcela();
                        }
                        valorPrincBaixa = valorPrincBaixa + p.getValorPrincBaixa();
                    }
                }
                //gravar baixa
                Baixa b = new Baixa();
                // Header totals of the person's installments; the net is computed as in the
                // single-Baixa mode.
                b.setAcrescimoBaixa(totalAcrescimosPrinc);
                if (ckCheque.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckChequePre.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setDataCompChequeBaixa(dfDataCheque.getDate());
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckRecibo.isSelected()) {
                    if (conciliaRecibo) {
                        b.setDataConciliacao(dfDataBaixa.getDate());
                    }
                    b.setChequeBaixa(false);
                    b.setNumeroBaixa(numeroInicialRecibo);
                    numeroInicialRecibo++;
                }
                b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
                b.setDataBaixa(dfDataBaixa.getDate());
                b.setDescontoBaixa(totalDescontosPrinc);
                b.setObsBaixa(tfObsBaixa.getText());
                b.setValorBaixa(valorPrincBaixa);
                b.setValorLiqBaixa(valorPrincBaixa + totalAcrescimosPrinc - totalDescontosPrinc);
                b.setTipoBaixa(jLabel2.getText());
                // All installments here share this person, so the first one gives the payee.
                b.setPessoaBaixa(parcelasAgrupadas.get(0).getDocumento().getPessoaFinan());
                b.setNominalBaixa(nominal);
                b.setCanceladaBaixa(false);
                // A failed save undoes every Baixa and item of this run, including those of
                // persons already processed.
                b = controleBaixa.gravar(b, false, this);
                if (b.getCodBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    baixas.add(b);
                }

                // Items, balance updates and movements are handled as in the single-Baixa mode.
                for (ParcelaDocumento pa : parcelasAgrupadas) {
                    Double totalAcrescimosPrincItem = 0.0;
                    Double totalAcrescimosAltItem = 0.0;
                    for (AjusteParcela acrescimo : pa.getAjustesAcrescimo()) {
                        totalAcrescimosPrincItem = totalAcrescimosPrincItem + acrescimo.getValorPrincAjusteParcela();
                        totalAcrescimosAltItem = totalAcrescimosAltItem + acrescimo.getValorAltAjusteParcela();
                        ajustesGeradosParaExcluir.add(acrescimo);
                    }
                    Double totalDescontosPrincItem = 0.0;
                    Double totalDescontosAltItem = 0.0;
                    for (AjusteParcela desconto : pa.getAjustesDesconto()) {
                        totalDescontosPrincItem = totalDescontosPrincItem + desconto.getValorPrincAjusteParcela();
                        totalDescontosAltItem = totalDescontosAltItem + desconto.getValorAltAjusteParcela();
                        ajustesGeradosParaExcluir.add(desconto);
                    }
                    ItensBaixa ib = new ItensBaixa();
                    ib.setAcrescimoAltItBaixa(totalAcrescimosAltItem);
                    ib.setAcrescimoPrincItBaixa(totalAcrescimosPrincItem);
                    ib.setBaixa(b);
                    ib.setDescontoAltItBaixa(totalDescontosAltItem);
                    ib.setDescontoPrincItBaixa(totalDescontosPrincItem);
                    ib.setParcelaDocumento(pa);
                    ib.setValorAltItBaixa(pa.getValorAltBaixa());
                    ib.setValorPrincItBaixa(pa.getValorPrincBaixa());
                    ib = controleItensBaixa.gravar(ib, false, this);
                    if (ib.getCodItBaixa() == null) {
                        desfazerBaixa();
                        JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                        return;
                    } else {
                        // Same balance and mark updates as the single-Baixa mode, followed by the
                        // cash and accounting movements.
                        itensBaixa.add(ib);
                        //atualiza parcela
                        pa.setSaldoAltParcela(pa.getSaldoAltParcela() - pa.getValorAltBaixa());
                        pa.setUsuario(null);
                        pa.setValorAltBaixa(null);
                        pa.setValorPrincBaixa(null);
                        controleParcela.gravar(pa);
                        //Grava o Mov Registro Caixa
                        gravarMovRegCaixaBaixa(ib);
                        //Grava o Mov Registro Contábil
                        gravarMovRegContabilBaixa(ib);
                    }
                }
            }
            //remove os ajustes derivados
            for (AjusteParcela a : ajustesGeradosParaExcluir) {
                // Adjustments of all persons are removed together at the end.
                controleAjustes.remover(a);
            }
            Util.encerraProcesso();
            if (msg) {
                JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!");
            }
        } else {
            Util.iniciaProcesso(this);
            int numeroInicialCheque = 0;
            try {
                numeroInicialCheque = Integer.parseInt(tfNumeroInicCheque.getText());
            } catch (Exception ex) {
            }
            List<AjusteParcela> ajustesGeradosParaExcluir = new ArrayList<AjusteParcela>();
            // The surcharge and discount totals serve both the header and the item of this
            // installment.
            for (ParcelaDocumento p : parcelas) {
                Double totalAcrescimosPrinc = 0.0;
                Double totalAcrescimosAlt = 0.0;
                for (AjusteParcela acrescimo : p.getAjustesAcrescimo()) {
                    totalAcrescimosPrinc = totalAcrescimosPrinc + acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAlt = totalAcrescimosAlt + acrescimo.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(acrescimo);
                }
                Double totalDescontosPrinc = 0.0;
                Double totalDescontosAlt = 0.0;
                for (AjusteParcela desconto : p.getAjustesDesconto()) {
                    totalDescontosPrinc = totalDescontosPrinc + desconto.getValorPrincAjusteParcela();
                    totalDescontosAlt = totalDescontosAlt + desconto.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(desconto);
                }
                //gravar baixa
                Baixa b = new Baixa();
                b.setAcrescimoBaixa(totalAcrescimosPrinc);
                if (ckCheque.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckChequePre.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setDataCompChequeBaixa(dfDataCheque.getDate());
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckRecibo.isSelected()) {
                    if (conciliaRecibo) {
                        b.setDataConciliacao(dfDataBaixa.getDate());
                    }
                    b.setChequeBaixa(false);
                    b.setNumeroBaixa(numeroInicialRecibo);
                    numeroInicialRecibo++;
                }
                b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
                b.setDataBaixa(dfDataBaixa.getDate());
                b.setDescontoBaixa(totalDescontosPrinc);
                b.setObsBaixa(tfObsBaixa.getText());
                // The header carries only this installment's amounts.
                b.setValorBaixa(p.getValorPrincBaixa());
                b.setValorLiqBaixa(p.getValorPrincBaixa() + totalAcrescimosPrinc - totalDescontosPrinc);
                b.setTipoBaixa(jLabel2.getText());
                b.setPessoaBaixa(p.getDocumento().getPessoaFinan());
                b.setNominalBaixa(nominal);
                b.setCanceladaBaixa(false);
                b = controleBaixa.gravar(b, false, this);
                // A failed save undoes every earlier Baixa and item of this run, not just this
                // one.
                if (b.getCodBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    baixas.add(b);
                }

                //gravar item da baixa
                ItensBaixa ib = new ItensBaixa();
                // The item repeats the header's totals, plus the Moeda values that the header does
                // not carry.
                ib.setAcrescimoAltItBaixa(totalAcrescimosAlt);
                ib.setAcrescimoPrincItBaixa(totalAcrescimosPrinc);
                ib.setBaixa(b);
                ib.setDescontoAltItBaixa(totalDescontosAlt);
                ib.setDescontoPrincItBaixa(totalDescontosPrinc);
                ib.setParcelaDocumento(p);
                ib.setValorAltItBaixa(p.getValorAltBaixa());
                ib.setValorPrincItBaixa(p.getValorPrincBaixa());
                ib = controleItensBaixa.gravar(ib, false, this);
                if (ib.getCodItBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    // Same balance and mark updates as the grouped modes.
                    itensBaixa.add(ib);
                    //atualiza parcela
                    p.setSaldoAltParcela(p.getSaldoAltParcela() - p.getValorAltBaixa());
                    p.setUsuario(null);
                    p.setValorAltBaixa(null);
                    p.setValorPrincBaixa(null);
                    controleParcela.gravar(p);
                    //Grava o Mov Registro Caixa
                    gravarMovRegCaixaBaixa(ib);
                    //Grava o Mov Registro Contábil
                    gravarMovRegContabilBaixa(ib);
                }
            }
            //remove os ajustes derivados
            for (AjusteParcela a : ajustesGeradosParaExcluir) {
                // Removes every adjustment folded into an item during the loop.
                controleAjustes.remover(a);
            }
            Util.encerraProcesso();
            if (msg) {
                JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!");
            }
        }
    }

    /**
     * Counts the installments marked by this user and sums their R$ balance into the Parcelas
     * summary. A null list queries the marked installments for the chosen type; a given list is
     * used as is. Rows marked by other users are skipped.
     */
    private void calculaTotais(List<ParcelaDocumento> pc) {
        List<ParcelaDocumento> parcelas = new ArrayList<ParcelaDocumento>();
        // Callers that have just queried the marked rows pass them in to avoid a second query.
        if (pc != null) {
            parcelas = pc;
        } else {
            String tipo = "";
            if (ckPagamento.isSelected()) {
                tipo = "Entrada";
            }
            if (ckRecebimento.isSelected()) {
                tipo = "Saida";
            }
            try {
                parcelas = controleParcela.listarFiltroUsuario(tipo);
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        Double valor = 0.0;
        int qtd = 0;
        // Example: two marked rows with balances 120.00 and 80.00 give 2 and 200,00.
        for (ParcelaDocumento p : parcelas) {
            if (p.getUsuario() != null) {
                if (p.getUsuario().equals(Util.getUsuario())) {
                    valor = valor + p.getSaldoPrincParcela();
                    qtd++;
                }
            }
        }
        tfTotalParcelaPrincipal.setText(Util.convertDoubleEmString_Valor(valor));
        tfTotalQtdPacelaPrincipal.setText(String.valueOf(qtd));
    }

    /**
     * Fills the account combo with the accounts of the user's company person, after a placeholder
     * that btGerarBaixa treats as no choice.
     */
    private void carregarComboConta() {
        Conta c = new Conta();
        c.setPessoa(Util.getUsuario().getPessoa());
        List<Conta> contas = new ArrayList<Conta>();
        try {
            contas = controleConta.listar(c);
        } catch (Exception ex) {
            Logger.getLogger(IF_Documento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Clearing and refilling fires the item listener, which calls buscaUltimoNumeroCheque; the
        // index check there ignores the placeholder.
        cbContaPessoa.removeAllItems();
        cbContaPessoa.addItem("..::SELECIONE::..");
        for (Conta conta : contas) {
            cbContaPessoa.addItem(conta);
        }
        // Selecting index 0 leaves no account chosen after every reload.
        cbContaPessoa.setSelectedIndex(0);
    }

    /**
     * Opens the Ajustes tab. The form is reset, then filled from ajuste when one is being edited.
     * The count and net total are copied from the Baixa summary fields, so they describe all rows
     * of tbBaixa, not only the selected ones.
     */
    private void ativarFormularioAjustes() {
        // The exchange variation uses one row's rate, so it is offered only when exactly one row
        // is selected.
        if (tbBaixa.getSelectedRows().length == 1) {
            btCalcVarCamb.setEnabled(true);
        } else {
            btCalcVarCamb.setEnabled(false);
        }
        carregarComboCentroCusto();
        tfQtdParcAjuste.setText(tfTotalQtdPacela.getText());
        vfTotalParcAjuste.setText(tfValorLiqParcela.getText());
        cbTipoAjuste.setSelectedIndex(0);
        vfValorPrincAjuste.setDoubleValue(0.0);
        vfValorAltAjuste.setDoubleValue(0.0);
        cbCentroCustoAjuste.setSelectedIndex(0);
        tfCodContaAjuste.setText("");
        tfDescContaAjuste.setText("");
        tfObsAjuste.setText("");
        // Editing overwrites the blank values with the stored ones, including type and cost
        // centre.
        if (ajuste != null) {
            cbTipoAjuste.setSelectedItem(ajuste.getTipoAjusteParcela());
            vfValorPrincAjuste.setDoubleValue(ajuste.getValorPrincAjusteParcela());
            vfValorAltAjuste.setDoubleValue(ajuste.getValorAltAjusteParcela());
            cbCentroCustoAjuste.setSelectedItem(ajuste.getCentroCustoEmp());
            // An edited adjustment's account supplies both the short code and the name.
            tfCodContaAjuste.setText(String.valueOf(ajuste.getPlanoContasEmp().getContaRedPlanoContas()));
            tfDescContaAjuste.setText(ajuste.getPlanoContasEmp().getNomePlanoContas());
            tfObsAjuste.setText(ajuste.getObsAjusteParcela());
        }
        // Height for the Ajustes tab, 420 below the stored height.
        this.setSize(wOriginal, hOriginal - 420);
        jTabbedPane1.setSelectedIndex(2);
        this.setTitle("IF_PagamentoRecebimento_Baixa(" + jLabel2.getText() + ")_Ajustes");
    }

    /**
     * Opens the Alteração de Valor tab with the sums of the selected rows' settlement values.
     * Example: rows settling 300.00 and 200.00 start the R$ field at 500,00.
     */
    private void ativarFormularioAltValor() {
        tfQtdParcAltValor.setText(tfTotalQtdPacela.getText());
        vfTotalParcAltValor.setText(tfTotalParcela.getText());
        int linhas[] = tbBaixa.getSelectedRows();
        Double totalPrinc = 0.0;
        Double totalAlt = 0.0;
        for (int i = 0; i < linhas.length; i++) {
            totalPrinc = totalPrinc + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorPrincBaixa();
            totalAlt = totalAlt + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorAltBaixa();
        }
        vfValorPrincAltValor.setDoubleValue(totalPrinc);
        vfValorAltAltValor.setDoubleValue(totalAlt);
        // The frame is sized to the panel plus 40 pixels in each direction, not from the stored
        // size.
        this.setSize(jPanel27.getWidth() + 40, jPanel27.getHeight() + 40);
        jTabbedPane1.setSelectedIndex(3);
        this.setTitle("IF_PagamentoRecebimento_Baixa(" + jLabel2.getText() + ")_AteracaoValor");
    }

    /**
     * Fills the cost-centre combo with the centres of the user's company person, after a
     * placeholder that gravarAjuste rejects.
     */
    private void carregarComboCentroCusto() {
        CentroCusto cc = new CentroCusto();
        cc.setPessoa(Util.getUsuario().getPessoa());
        List<CentroCusto> ccs = new ArrayList<CentroCusto>();
        try {
            // The ordering clause is passed as text to the service together with the template
            // object.
            ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto,codPessoa");
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbCentroCustoAjuste.removeAllItems();
        cbCentroCustoAjuste.addItem("..::SELECIONE::..");
        for (CentroCusto cc1 : ccs) {
            cbCentroCustoAjuste.addItem(cc1);
        }
        cbCentroCustoAjuste.setSelectedIndex(0);
    }

    /**
     * Deletes the Baixa headers and items written by the current gerarBaixa run and ends the
     * processing state.
     */
    private void desfazerBaixa() {
        // Items are deleted before the Baixa records they point to.
        for (ItensBaixa ib : itensBaixa) {
            controleItensBaixa.remover(ib);
        }
        // Both lists are left empty, and the processing state started by gerarBaixa is ended.
        itensBaixa = new ArrayList<ItensBaixa>();
        for (Baixa b : baixas) {
            controleBaixa.remover(b);
        }
        baixas = new ArrayList<Baixa>();
        Util.encerraProcesso();
    }

    /**
     * Stand-alone launcher. It loads the user with code 1 as the current user, applies the
     * application's look and feel when a look and feel named Windows is installed, and opens the
     * frame on the event thread.
     */
    public static void main(String args[]) {
        try {
            ManterUsuario controleUsuario = new ManterUsuario();
            Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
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

        // The frame is built on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                IF_PagamentoRecebimento ife = new IF_PagamentoRecebimento();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    // Pairs payment items with receipt items, recording how much of each is offset against the other
    private void gerenciarDetEncontroContas(List<ItensBaixa> itensBaixaPag, List<ItensBaixa> itensBaixaReceb) {
        // Working copies: the EC field of each item starts at its settled principal and is used up
        // as pairs are made.
        for (ItensBaixa ibPag : itensBaixaPag) {
            ibPag.setValorPrincItBaixaEC(ibPag.getValorPrincItBaixa());
        }
        for (ItensBaixa ibReceb : itensBaixaReceb) {
            ibReceb.setValorPrincItBaixaEC(ibReceb.getValorPrincItBaixa());
        }
        // Greedy pairing in list order. Each payment item consumes receipt items until it is used
        // up. Example: a payment of 100 against receipts of 60 and 70 gives pairs of 60 and 40,
        // leaving 30 on the second receipt.
        for (ItensBaixa ibPag : itensBaixaPag) {
            for (ItensBaixa ibReceb : itensBaixaReceb) {
                DetEncontroContas d = new DetEncontroContas();
                // Receipts already used up are skipped.
                if (ibReceb.getValorPrincItBaixaEC() > 0) {
                    if (ibPag.getValorPrincItBaixaEC() > ibReceb.getValorPrincItBaixaEC()) {
                        d.setItensBaixaPag(ibPag);
                        d.setItensBaixaReceb(ibReceb);
                        d.setValor(ibReceb.getValorPrincItBaixaEC());
                        this.detEncontroContasOK.add(d);
                        ibPag.setValorPrincItBaixaEC(ibPag.getValorPrincItBaixaEC() - ibReceb.getValorPrincItBaixaEC());
                        ibReceb.setValorPrincItBaixaEC(0.0);
                    } else if (ibPag.getValorPrincItBaixaEC() <= ibReceb.getValorPrincItBaixaEC()) {
                        d.setItensBaixaPag(ibPag);
                        d.setItensBaixaReceb(ibReceb);
                        d.setValor(ibPag.getValorPrincItBaixaEC());
                        this.detEncontroContasOK.add(d);
                        ibReceb.setValorPrincItBaixaEC(ibReceb.getValorPrincItBaixaEC() - ibPag.getValorPrincItBaixaEC());
                        ibPag.setValorPrincItBaixaEC(0.0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds both sides of the offset from the rows marked by this user in each EC table. It sorts
     * them by settlement value from largest to smallest, then trims the larger net side until both
     * net totals match.
     */
    private void gerenciarEncontroContas() {
        List l1 = ((GenericaTableModel) tbRecebimentos.getModel()).getListDeObjects();
        recebimentosOK = new ArrayList<ParcelaDocumento>();
        for (Object o : l1) {
            ParcelaDocumento p = (ParcelaDocumento) o;
            if (p.getUsuario() != null && p.getUsuario().equals(Util.getUsuario())) {
                recebimentosOK.add(p);
            }
        }
        // Larger receipts come first, so the pairing and the trimming begin with the biggest
        // amounts.
        Collections.sort(recebimentosOK, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                ParcelaDocumento p1 = (ParcelaDocumento) o1;
                ParcelaDocumento p2 = (ParcelaDocumento) o2;
                return p1.getValorPrincBaixa() < p2.getValorPrincBaixa() ? 1 : (p1.getValorPrincBaixa() > p2.getValorPrincBaixa() ? -1 : 0);
            }
        });
        List l2 = ((GenericaTableModel) tbPagamentos.getModel()).getListDeObjects();
        pagamentosOK = new ArrayList<ParcelaDocumento>();
        for (Object o : l2) {
            ParcelaDocumento p = (ParcelaDocumento) o;
            if (p.getUsuario() != null && p.getUsuario().equals(Util.getUsuario())) {
                pagamentosOK.add(p);
            }
        }
        Collections.sort(pagamentosOK, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                ParcelaDocumento p1 = (ParcelaDocumento) o1;
                ParcelaDocumento p2 = (ParcelaDocumento) o2;
                return p1.getValorPrincBaixa() < p2.getValorPrincBaixa() ? 1 : (p1.getValorPrincBaixa() > p2.getValorPrincBaixa() ? -1 : 0);
            }
        });
        // The net totals are parsed from the formatted Líquido fields, including surcharges and
        // discounts.
        Double totalPag = Util.convertStringEmDouble_Valor(vfValorLiqPagEC.getText());
        Double totalReceb = Util.convertStringEmDouble_Valor(vfValorLiqRecebEC.getText());
        // Equal texts mean equal nets, so nothing is trimmed.
        if (!vfValorLiqPagEC.getText().equals(vfValorLiqRecebEC.getText())) {
            // Payments exceed receipts. Going from the largest down, a payment not above the
            // difference is dropped whole; a larger one is cut by the difference. Example:
            // payments of 300 and 50 against receipts of 320 give a difference of 30, so 300 is
            // cut to 270 and the loop stops.
            if (totalPag > totalReceb) {
                Double diferenca = totalPag - totalReceb;
                List<ParcelaDocumento> removidos = new ArrayList<ParcelaDocumento>();
                for (ParcelaDocumento pag : pagamentosOK) {
                    if (pag.getValorPrincBaixa() <= diferenca) {
                        totalPag = totalPag + -pag.getValorPrincBaixa();
                        removidos.add(pag);
                        diferenca = totalPag - totalReceb;
                        if (totalPag.equals(totalReceb)) {
                            break;
                        }
                    } else if (pag.getValorPrincBaixa() > diferenca) {
                        // The ratio keeps the Moeda value in proportion, e.g. 60/300 = 0.2, so 270
                        // keeps 54.
                        Double fator = pag.getValorAltBaixa() / pag.getValorPrincBaixa();
                        pag.setValorPrincBaixa(pag.getValorPrincBaixa() - diferenca);
                        pag.setValorAltBaixa(pag.getValorPrincBaixa() * fator);
                        totalPag = totalPag + -diferenca;
                        diferenca = totalPag - totalReceb;
                        if (totalPag.equals(totalReceb)) {
                            break;
                        }
                    }
                }
                // Dropped payments are removed only after the loop, since the list cannot change
                // while it is being iterated.
                pagamentosOK.removeAll(removidos);
            } else {
                // Mirror case: receipts exceed payments and are trimmed the same way, largest
                // first.
                Double diferenca = totalReceb - totalPag;
                List<ParcelaDocumento> removidos = new ArrayList<ParcelaDocumento>();
                for (ParcelaDocumento receb : recebimentosOK) {
                    if (receb.getValorPrincBaixa() <= diferenca) {
                        totalReceb = totalReceb + -receb.getValorPrincBaixa();
                        removidos.add(receb);
                        diferenca = totalReceb - totalPag;
                        if (totalReceb.equals(totalPag)) {
                            break;
                        }
                    } else if (receb.getValorPrincBaixa() > diferenca) {
                        Double fator = receb.getValorAltBaixa() / receb.getValorPrincBaixa();
                        receb.setValorPrincBaixa(receb.getValorPrincBaixa() - diferenca);
                        receb.setValorAltBaixa(receb.getValorPrincBaixa() * fator);
                        totalReceb = totalReceb + -diferenca;
                        diferenca = totalReceb - totalPag;
                        if (totalReceb.equals(totalPag)) {
                            break;
                        }
                    }
                }
                recebimentosOK.removeAll(removidos);
            }
        }
        List<ParcelaDocumento> list = new ArrayList<ParcelaDocumento>();
        list = pagamentosOK;
        for (ParcelaDocumento pag : list) {
            if (pag == null) {
                pagamentosOK.remove(pag);
            }
        }
        list = recebimentosOK;
        for (ParcelaDocumento receb : list) {
            if (receb == null) {
                recebimentosOK.remove(receb);
            }
        }
    }

    /**
     * Rebuilds the retention discounts of an installment. It removes the old ones, reloads the
     * installment, and turns each retention cash movement of the document into a Desconto in
     * proportion to the amount to settle. Example: settling 250 of a 1,000 document with a
     * retention of 40 gives a discount of 10, whose Moeda part is 10 divided by the installment's
     * rate.
     */
    public void calculaAjustesRetencao(ParcelaDocumento pd) {
        // Only adjustments flagged as retention are removed; the user's own adjustments stay.
        for (AjusteParcela aj : pd.getAjustes()) {
            if (aj.getRetencaoAjusteParcela()) {
                controleAjustes.remover(aj);
            }
        }
        // Reloaded so the amount to settle and the document reflect what was just saved.
        pd = controleParcela.selecionar(pd);
        Documento doc = pd.getDocumento();
        Double valorParcela = 0.0;
        // Null means no amount was chosen, so the whole balance is used.
        if (pd.getValorPrincBaixa() == null) {
            valorParcela = pd.getSaldoPrincParcela();
        } else {
            valorParcela = pd.getValorPrincBaixa();
        }
        // Share of the document's net value, e.g. 250 / 1,000 = 0.25.
        Double fatorValorParcela = valorParcela / doc.getValorLiqDoc();
        for (MovRegCaixaDoc mov : doc.getMovRegCaixaDocs()) {
            if (mov.getRetencaoMovRegCaixaDoc()) {
                AjusteParcela ajuste = new AjusteParcela();
                ajuste.setCentroCustoEmp(mov.getCentroCusto());
                ajuste.setObsAjusteParcela(mov.getObsMovRegCaixaDoc());
                ajuste.setParcelaDocumento(pd);
                ajuste.setPlanoContasEmp(mov.getPlanoContas());
                ajuste.setTipoAjusteParcela("Desconto");
                // The Moeda part divides the R$ amount by the installment's rate, e.g. 10 / 5.00 =
                // 2.
                ajuste.setValorAltAjusteParcela((fatorValorParcela * mov.getValorMovRegCaixaDoc()) / pd.getCotMoedaAlt());
                ajuste.setValorPrincAjusteParcela(fatorValorParcela * mov.getValorMovRegCaixaDoc());
                ajuste.setRetencaoAjusteParcela(true);
                this.controleAjustes.gravar(ajuste);
            }
        }
    }

    /**
     * Fills the first cheque number only when an account is chosen, Cheque is selected, a series
     * is typed and Aut. is on. The number comes from the Baixa service for that series and
     * account.
     */
    public void buscaUltimoNumeroCheque() {
        if ((cbContaPessoa.getSelectedIndex() > 0)
                && ckCheque.isSelected()
                && !tfSerieCheque.getText().equals("")
                && ckAut.isSelected()) {
            tfNumeroInicCheque.setText(String.valueOf(controleBaixa.buscaUltimoNumeroCheque(tfSerieCheque.getText(), (Conta) cbContaPessoa.getSelectedItem())));
        }
    }

    /**
     * Writes the cash movements of one settled item. For each non-retention cash movement
     * configured on the document, it writes the movement itself, one movement per surcharge on the
     * same side, one per discount on the opposite side, and a bank movement on the opposite side.
     * All are scaled by the configured movement's share of the document's net value and share one
     * partida id.
     */
    private void gravarMovRegCaixaBaixa(ItensBaixa ib) {
        //dados necessários
        Baixa baixa = ib.getBaixa();
        ParcelaDocumento parcela = ib.getParcelaDocumento();
        Documento documento = parcela.getDocumento();
        
        //busca as movimentações de caixa parametrizadas para o documento
        MovRegCaixaDoc m = new MovRegCaixaDoc(); //objeto genérico de pesquisa
        
        // The document's configured movements are the templates for every movement written here.
        m.setDocumento(documento);
        m.setRetencaoMovRegCaixaDoc(false);
        
        // A failed lookup is logged and leaves the list empty, so no cash movement is written for
        // the item.
        List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList<>();
        
        try {
            listaMovRegCaixaDoc = controleMovRegCaixaDoc.listar(m);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        //definindo o id da partida
        int partida = controleMovRegCaixa.buscaIDPartida();
        
        //percorre a lista de movimentações parametrizadas par gera a lista
        for (MovRegCaixaDoc mrcd: listaMovRegCaixaDoc) {
            //Para cada movimentação regerar uma série de outras
            //obtem a proporção da movimentação parametrizada
            //Sempre terá uma movimentação inicial!
            Double valorProporcional = (mrcd.getValorMovRegCaixaDoc()/mrcd.getDocumento().getValorLiqDoc());
            
            //gera a movimentação inicial
            MovRegCaixa movRegCaixa = new MovRegCaixa();

            // Scaling example: a movement of 600 on a 1,000 document gives 0.6, so an item
            // settling 500 books 300 here.
            movRegCaixa.setCentroCusto(mrcd.getCentroCusto());
            movRegCaixa.setDataMovRegCaixa(baixa.getDataBaixa());
            movRegCaixa.setDocumento(documento);
            movRegCaixa.setItensBaixa(ib);
            movRegCaixa.setObsMovRegCaixa(mrcd.getObsMovRegCaixaDoc()); //Obs vinda da movimentação parametrizada
            movRegCaixa.setPessoa(documento.getPessoaFinan());
            movRegCaixa.setPlanoContas(mrcd.getPlanoContas());
            movRegCaixa.setTipoMovRegCaixa(mrcd.getTipoMovRegCaixaDoc());
            movRegCaixa.setValorMovRegCaixa(ib.getValorPrincItBaixa() * valorProporcional); //valor proporcional
            movRegCaixa.setIdPartida(partida); //id da partida
            
            //grava a movimentação
            controleMovRegCaixa.gravar(movRegCaixa);
            
            //Busca acréscimos e descontos (ajustes) de parcelas para contabilização em partidas
            //Necessário, pois os valores dos ajustes valores de cada item de baixa
            //faz-se necess~rio tornar proporcional
            
            try {
                // The installment is read again to get its adjustments as stored. If the read
                // fails, the previous object is kept.
                parcela = (ParcelaDocumento) controleParcela.listar(parcela).get(0);
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }

            // These totals feed the bank movement below; each adjustment also gets its own
            // movement.
            Double totalAcrescimosPrinc = 0.0;
            Double totalAcrescimosAlt = 0.0;
            
            for (AjusteParcela acrescimo: parcela.getAjustesAcrescimo()){
                totalAcrescimosPrinc += acrescimo.getValorPrincAjusteParcela();
                totalAcrescimosAlt += acrescimo.getValorAltAjusteParcela();
                
                //gera a movimentação para o acréscimo
                MovRegCaixa movAcrescimo = new MovRegCaixa();

                movAcrescimo.setCentroCusto(acrescimo.getCentroCustoEmp());
                movAcrescimo.setDataMovRegCaixa(baixa.getDataBaixa());
                movAcrescimo.setDocumento(documento);
                movAcrescimo.setItensBaixa(ib);
                movAcrescimo.setObsMovRegCaixa(acrescimo.getObsAjusteParcela());
                movAcrescimo.setPessoa(documento.getPessoaFinan());
                movAcrescimo.setPlanoContas(acrescimo.getPlanoContasEmp());
                //Tipo de movimentação para o acréscimo
                if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    // A surcharge is booked on the same side as the configured movement.
                    movAcrescimo.setTipoMovRegCaixa("D");
                } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    movAcrescimo.setTipoMovRegCaixa("C");
                }
                // Example: a surcharge of 20 with a share of 0.6 books 12.
                movAcrescimo.setValorMovRegCaixa(acrescimo.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                movAcrescimo.setIdPartida(partida);
                
                //grava a movimentação
                controleMovRegCaixa.gravar(movAcrescimo);
            }

            // Discount totals reduce the bank movement below.
            Double totalDescontosPrinc = 0.0;
            Double totalDescontosAlt = 0.0;
            
            for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                totalDescontosPrinc += desconto.getValorPrincAjusteParcela();
                totalDescontosAlt += desconto.getValorAltAjusteParcela();
                
                //gera uma movimentação para o desconto
                MovRegCaixa movDesconto = new MovRegCaixa();

                movDesconto.setCentroCusto(desconto.getCentroCustoEmp());
                movDesconto.setDataMovRegCaixa(baixa.getDataBaixa());
                movDesconto.setDocumento(documento);
                movDesconto.setItensBaixa(ib);
                movDesconto.setObsMovRegCaixa(desconto.getObsAjusteParcela());
                movDesconto.setPessoa(documento.getPessoaFinan());
                movDesconto.setPlanoContas(desconto.getPlanoContasEmp());
                // A discount is booked on the side opposite to the configured movement.
                if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                    movDesconto.setTipoMovRegCaixa("C"); //inverte o tipo da movimentação inicial
                } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    movDesconto.setTipoMovRegCaixa("D");
                }
                movDesconto.setValorMovRegCaixa(desconto.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                movDesconto.setIdPartida(partida);
                
                //grava a movimentação
                controleMovRegCaixa.gravar(movDesconto);
            }
            
            //gera uma movimentação para a contabilização do valor proporcional em banco
            MovRegCaixa banco = new MovRegCaixa();

            // The bank movement takes the configured centre and observation, and the account of
            // the company bank used by the Baixa.
            banco.setCentroCusto(mrcd.getCentroCusto());
            banco.setDataMovRegCaixa(baixa.getDataBaixa());
            banco.setDocumento(documento);
            banco.setItensBaixa(ib);
            banco.setObsMovRegCaixa(mrcd.getObsMovRegCaixaDoc()); //obs vinda da movimentação parametrizada
            banco.setPessoa(documento.getPessoaFinan());
            
            //Busca o plano de contas da conta banco da empresa
            banco.setPlanoContas(baixa.getContaBancoEmpresa().getPlanoContas());
            
            // The bank side is opposite to the configured movement, balancing the entries above.
            if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                banco.setTipoMovRegCaixa("C"); //inverte o tipo da movimentação inicial
            } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                banco.setTipoMovRegCaixa("D");
            }
            // Example: an item of 500, a share of 0.6, surcharges of 20 and discounts of 10 give
            // 300 + 12 − 6 = 306.
            Double descontoProporcional = totalDescontosPrinc * valorProporcional;
            Double acrescimoProporcional = totalAcrescimosPrinc * valorProporcional;
            //acerto dos acréscimos e descontos
            banco.setValorMovRegCaixa(((ib.getValorPrincItBaixa() * valorProporcional)+acrescimoProporcional)-descontoProporcional); //valor principal proporcional + acréscimos - descontos
            banco.setIdPartida(partida);
            // Carries the Baixa's reconciliation date, which automatic recibo reconciliation may
            // have set.
            banco.setDataConciliacao(baixa.getDataConciliacao());
            
            //grava a movimentação
            controleMovRegCaixa.gravar(banco);
        }
    }
    
    /**
     * Writes the accounting movements of one settled item. When the document has configured
     * accounting movements, only those on the side to clear are used (C for Entrada documents, D
     * otherwise). Otherwise the document's cash movements serve as templates. All movements share
     * one partida id and are scaled as in the cash method.
     */
    private void gravarMovRegContabilBaixa(ItensBaixa ib) {
        //dados necessários
        Baixa baixa = ib.getBaixa();
        ParcelaDocumento parcela = ib.getParcelaDocumento();
        Documento documento = parcela.getDocumento();
        
        //Se existirem movimentações contábeis padrão, utilizá-las
        //importante para os lançamentos de retenções
        //busca as movimentações contábeis parametrizadas para o documento
        MovRegContabil m = new MovRegContabil(); //objeto genérico de pesquisa
        
        // The template matches the document's configured accounting movements that are not tied to
        // a settlement item.
        m.setDocumento(documento);
        m.setItensBaixa(null);
        // Retention accounting movements are left out of the templates.
        m.setRetencaoMovRegContabil(false);
        
        List<MovRegContabil> listaMovRegContabil = new ArrayList<>();
        
        try {
            listaMovRegContabil = controleMovRegContabil.listar(m, true);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        //utilizada para fixar debito ou crédito conforme situação do cadastro do documento
        String tipoContaParaZerar = "";
        // The side to clear is C for Entrada documents and D for the rest.
        if ("Entrada".equals(documento.getTipoOper().getTipoTipoOper())) {
            tipoContaParaZerar = "C";
        } else {
            tipoContaParaZerar = "D";
        }
        
        //definindo o id da partida
        int partida = controleMovRegContabil.buscaIDPartida();
                
        //Verifica se a movimentação padrão vinda do Documento não é vazia
        //Se não for vazia, cria a lógica abaixo

        if (!listaMovRegContabil.isEmpty()) {
            //Se houver movimentações padrão de contabilidade para o documento
            //esta rotina utiliza-se da movimentação, criando partidas baseadas
            //no plano de contas das movimentações padrão
            
            //percorre a lista de movimentações parametrizadas para gerar a partidas contábeis!
            for (MovRegContabil mrc: listaMovRegContabil) {

                //Processa apenas movimentações do tipo da conta a zerar
                if (mrc.getTipoMovRegContabil().equals(tipoContaParaZerar)) {

                    //Busca acréscimos e descontos (ajustes) de parcelas para contabilização em partidas
                    //Necessário, pois os valores dos ajustes valores de cada item de baixa
                    //faz-se necessário tornar proporcional
                    
                    //busca a parcela
                    try {
                        // Reread so the adjustments used below are the stored ones.
                        parcela = (ParcelaDocumento) controleParcela.listar(parcela).get(0);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    //Para cada movimentação regerar uma série de outras
                    //obtem a proporção da movimentação parametrizada
                    //Sempre terá uma movimentação inicial!
                    Double valorProporcional = (mrc.getValorMovRegContabil()/mrc.getDocumento().getValorLiqDoc());
                    
                    //Verificar possível retenção
                    //Soma os descontos de parcelas referentes a retenções
                    Double totalDescontosPrincRet = 0.0;
                    // Retention discounts are summed apart, to net them out of the first movement.
                    Double totalDescontosAltRet = 0.0;
        
                    // Only discounts flagged as retention count here.
                    for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                        if (desconto.getRetencaoAjusteParcela()){
                            totalDescontosPrincRet += desconto.getValorPrincAjusteParcela();
                            totalDescontosAltRet += desconto.getValorAltAjusteParcela();
                        }
                    }
                    
                    //gera a movimentação inicial
                    MovRegContabil movRegContabil = new MovRegContabil();

                    // The first movement reverses the configured one on the same account.
                    movRegContabil.setCentroCusto(mrc.getCentroCusto());
                    movRegContabil.setDataMovRegContabil(baixa.getDataBaixa());
                    movRegContabil.setDocumento(documento);
                    movRegContabil.setItensBaixa(ib);
                    movRegContabil.setObsMovRegContabil(mrc.getObsMovRegContabil()); //Obs vinda da movimentação parametrizada
                    movRegContabil.setPessoa(documento.getPessoaFinan());
                    
                    //plano de conta sempre vindo da movimentação
                    movRegContabil.setPlanoContas(mrc.getPlanoContas());

                    //Inverte o tipo de movimentação inicial vinda da movimentação padrão
                    if ("D".equals(mrc.getTipoMovRegContabil())) { //é preciso verificar se o dado está vindo!
                        // Flips the configured side, so this movement clears the configured one.
                        movRegContabil.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                    } else if ("C".equals(mrc.getTipoMovRegContabil())) {
                        movRegContabil.setTipoMovRegContabil("D");
                    }
                    
                    //Abatendo valores de retenção do documento quando houver
                    Double descontoProporcionalRet = totalDescontosPrincRet * valorProporcional;
                    // Nets out retentions: an item of 500, a share of 0.6 and retention discounts
                    // of 10 give 300 − 6 = 294.
                    movRegContabil.setValorMovRegContabil(((ib.getValorPrincItBaixa() * valorProporcional) - descontoProporcionalRet)); //valor principal proporcional - retenções
                                     
                    movRegContabil.setIdPartida(partida); //id da partida

                    //grava a movimentação
                    controleMovRegContabil.gravar(movRegContabil);

                    //utiliza o objeto parcela pesquisado anteriormente

                    Double totalAcrescimosPrinc = 0.0;
                    // Surcharge totals feed the bank movement below.
                    Double totalAcrescimosAlt = 0.0;

                    // Surcharges are booked on the side opposite to the configured movement,
                    // unlike in the cash method.
                    for (AjusteParcela acrescimo: parcela.getAjustesAcrescimo()){
                        totalAcrescimosPrinc += acrescimo.getValorPrincAjusteParcela();
                        totalAcrescimosAlt += acrescimo.getValorAltAjusteParcela();

                        //gera a movimentação para o acréscimo
                        MovRegContabil movAcrescimo = new MovRegContabil();

                        movAcrescimo.setCentroCusto(acrescimo.getCentroCustoEmp());
                        movAcrescimo.setDataMovRegContabil(baixa.getDataBaixa());
                        movAcrescimo.setDocumento(documento);
                        movAcrescimo.setItensBaixa(ib);
                        movAcrescimo.setObsMovRegContabil(acrescimo.getObsAjusteParcela());
                        movAcrescimo.setPessoa(documento.getPessoaFinan());
                        movAcrescimo.setPlanoContas(acrescimo.getPlanoContasEmp());
                        
                        //inverte o tipo de movimentação do ajuste de acordo com a movimentação parametrizada
                        if ("D".equals(mrc.getTipoMovRegContabil())) { //é preciso verificar se o dado está vindo!
                            movAcrescimo.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                        } else if ("C".equals(mrc.getTipoMovRegContabil())) {
                            movAcrescimo.setTipoMovRegContabil("D");
                        }
                        movAcrescimo.setValorMovRegContabil(acrescimo.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                        movAcrescimo.setIdPartida(partida);
                        
                        //grava apenas acréscimos não referentes a retenções
                        if (!(acrescimo.getRetencaoAjusteParcela())) {
                            // Retention surcharges are counted in the totals but not written as
                            // movements.
                            controleMovRegContabil.gravar(movAcrescimo);
                        }
                    }
        	    
                    // Every discount counts toward the bank movement, retentions included.
                    Double totalDescontosPrinc = 0.0;
                    Double totalDescontosAlt = 0.0;

                    // Discounts keep the configured side.
                    for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                        totalDescontosPrinc += desconto.getValorPrincAjusteParcela();
                        totalDescontosAlt += desconto.getValorAltAjusteParcela();
                        
                        //gera uma movimentação para o desconto
                        MovRegContabil movDesconto = new MovRegContabil();

                        movDesconto.setCentroCusto(desconto.getCentroCustoEmp());
                        movDesconto.setDataMovRegContabil(baixa.getDataBaixa());
                        movDesconto.setDocumento(documento);
                        movDesconto.setItensBaixa(ib);
                        movDesconto.setObsMovRegContabil(desconto.getObsAjusteParcela());
                        movDesconto.setPessoa(documento.getPessoaFinan());
                        movDesconto.setPlanoContas(desconto.getPlanoContasEmp());
                        
                        //Mantém o tipo de movimentação do desconto de acordo com a movimentação parametrizada (e não inverte)
                        movDesconto.setTipoMovRegContabil(mrc.getTipoMovRegContabil());
                        // Example: a discount of 10 with a share of 0.6 books 6.
                        movDesconto.setValorMovRegContabil(desconto.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                        movDesconto.setIdPartida(partida);

                        //grava apenas descontos não referentes a retenções
                        if (!(desconto.getRetencaoAjusteParcela())) {
                            // Retention discounts were already netted out of the first movement,
                            // so they get no movement of their own.
                            controleMovRegContabil.gravar(movDesconto);
                        }
                    }
        	   
                    //gera uma movimentação para a contabilização do valor proporcional em banco
                    MovRegContabil banco = new MovRegContabil();

                    // The bank movement keeps the configured side and uses the company bank
                    // account of the Baixa.
                    banco.setCentroCusto(mrc.getCentroCusto());
                    banco.setDataMovRegContabil(baixa.getDataBaixa());
                    banco.setDocumento(documento);
                    banco.setItensBaixa(ib);
                    banco.setObsMovRegContabil(mrc.getObsMovRegContabil()); //obs vinda da movimentação parametrizada
                    banco.setPessoa(documento.getPessoaFinan());
                    //Busca o plano de contas da conta banco da empresa
                    banco.setPlanoContas(baixa.getContaBancoEmpresa().getPlanoContas());
                    //mantem o mesmo tipo de movimentação vindo da superior!
                    banco.setTipoMovRegContabil(mrc.getTipoMovRegContabil());

                    // Uses every discount, retentions included, e.g. 300 + 12 − 10 × 0.6 = 306.
                    Double descontoProporcional = totalDescontosPrinc * valorProporcional;
                    Double acrescimoProporcional = totalAcrescimosPrinc * valorProporcional;
                    //acerto dos acréscimos e descontos
                    banco.setValorMovRegContabil(((ib.getValorPrincItBaixa() * valorProporcional)+acrescimoProporcional)-descontoProporcional); //valor principal proporcional + acréscimos - descontos
                    // Shares the partida id of the other movements of this item.
                    banco.setIdPartida(partida);

                    //grava a movimentação
                    controleMovRegContabil.gravar(banco);
                }
            }
        } else {
            //Se não houver movimentações contabeis padrão para
            //o documento principal, utiliza as movimentações de caixa
            //parametrizadas para o documento

            //criando o objeto de pesquisa baseado apenas no documento
            MovRegCaixaDoc mrc = new MovRegCaixaDoc(); //objeto genérico de pesquisa
            // The template is only the document, with no retention filter, so retention cash
            // movements are used as well.
            mrc.setDocumento(documento);

            List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList<>();

            //pesquisa a lista de movimentações com base no objeto genérico
            try {
                // A failed lookup is logged and leaves the list empty, so no accounting movement
                // is written.
                listaMovRegCaixaDoc = controleMovRegCaixaDoc.listar(mrc);
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }

            //percorre a lista de movimentações parametrizadas para gerar a partidas contábeis
            for (MovRegCaixaDoc mrcd: listaMovRegCaixaDoc) {
                //Para cada movimentação regerar uma série de outras
                //obtem a proporção da movimentação parametrizada
                //Sempre terá uma movimentação inicial!
                Double valorProporcional = (mrcd.getValorMovRegCaixaDoc()/mrcd.getDocumento().getValorLiqDoc());

                //gera a movimentação inicial
                MovRegContabil movRegContabil = new MovRegContabil();

                // The first movement copies the configured cash movement's side and account,
                // scaled by its share.
                movRegContabil.setCentroCusto(mrcd.getCentroCusto());
                movRegContabil.setDataMovRegContabil(baixa.getDataBaixa());
                movRegContabil.setDocumento(documento);
                movRegContabil.setItensBaixa(ib);
                movRegContabil.setObsMovRegContabil(mrcd.getObsMovRegCaixaDoc()); //Obs vinda da movimentação parametrizada
                movRegContabil.setPessoa(documento.getPessoaFinan());
                movRegContabil.setPlanoContas(mrcd.getPlanoContas());
                // Keeps the configured side, as the cash method does for its first movement.
                movRegContabil.setTipoMovRegContabil(mrcd.getTipoMovRegCaixaDoc());
                movRegContabil.setValorMovRegContabil(ib.getValorPrincItBaixa() * valorProporcional); //valor proporcional
                movRegContabil.setIdPartida(partida); //id da partida

                //grava a movimentação
                controleMovRegContabil.gravar(movRegContabil);

                //Busca acréscimos e descontos (ajustes) de parcelas para contabilização em partidas
                //Necessário, pois os valores dos ajustes valores de cada item de baixa
                //faz-se necess~rio tornar proporcional

                try {
                    // Reread to get the stored adjustments.
                    parcela = (ParcelaDocumento) controleParcela.listar(parcela).get(0);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }

                Double totalAcrescimosPrinc = 0.0;
                Double totalAcrescimosAlt = 0.0;

                // Each surcharge becomes a movement on the configured side.
                for (AjusteParcela acrescimo: parcela.getAjustesAcrescimo()){
                    totalAcrescimosPrinc += acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAlt += acrescimo.getValorAltAjusteParcela();

                    //gera a movimentação para o acréscimo
                    MovRegContabil movAcrescimo = new MovRegContabil();

                    movAcrescimo.setCentroCusto(acrescimo.getCentroCustoEmp());
                    movAcrescimo.setDataMovRegContabil(baixa.getDataBaixa());
                    movAcrescimo.setDocumento(documento);
                    movAcrescimo.setItensBaixa(ib);
                    movAcrescimo.setObsMovRegContabil(acrescimo.getObsAjusteParcela());
                    movAcrescimo.setPessoa(documento.getPessoaFinan());
                    movAcrescimo.setPlanoContas(acrescimo.getPlanoContasEmp());

                    //Tipo de movimentação para o acréscimo
                    movAcrescimo.setTipoMovRegContabil(mrcd.getTipoMovRegCaixaDoc());
                    // Example: a surcharge of 20 with a share of 0.6 books 12.
                    movAcrescimo.setValorMovRegContabil(acrescimo.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                    movAcrescimo.setIdPartida(partida);
                    
                    //grava a movimentação
                    controleMovRegContabil.gravar(movAcrescimo);
                }

                Double totalDescontosPrinc = 0.0;
                Double totalDescontosAlt = 0.0;

                // Each discount becomes a movement on the side opposite to the configured one.
                for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                    totalDescontosPrinc += desconto.getValorPrincAjusteParcela();
                    totalDescontosAlt += desconto.getValorAltAjusteParcela();
                    //gera uma movimentação para o desconto
                    MovRegContabil movDesconto = new MovRegContabil();

                    movDesconto.setCentroCusto(desconto.getCentroCustoEmp());
                    movDesconto.setDataMovRegContabil(baixa.getDataBaixa());
                    movDesconto.setDocumento(documento);
                    movDesconto.setItensBaixa(ib);
                    movDesconto.setObsMovRegContabil(desconto.getObsAjusteParcela());
                    movDesconto.setPessoa(documento.getPessoaFinan());
                    movDesconto.setPlanoContas(desconto.getPlanoContasEmp());
                    // Flips the configured side, as the cash method does for discounts.
                    if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                        movDesconto.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                    } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                        movDesconto.setTipoMovRegContabil("D");
                    }
                    movDesconto.setValorMovRegContabil(desconto.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento

                    movDesconto.setIdPartida(partida);
                    
                    //grava a movimentação
                    controleMovRegContabil.gravar(movDesconto);
                }

                //gera uma movimentação para a contabilização do valor proporcional em banco
                MovRegContabil banco = new MovRegContabil();

                // The bank movement uses the company bank account of the Baixa.
                banco.setCentroCusto(mrcd.getCentroCusto());
                banco.setDataMovRegContabil(baixa.getDataBaixa());
                banco.setDocumento(documento);
                banco.setItensBaixa(ib);
                banco.setObsMovRegContabil(mrcd.getObsMovRegCaixaDoc()); //obs vinda da movimentação parametrizada
                banco.setPessoa(documento.getPessoaFinan());
                //Busca o plano de contas da conta banco da empresa
                banco.setPlanoContas(baixa.getContaBancoEmpresa().getPlanoContas());
                // Opposite side to the configured movement.
                if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                    banco.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    banco.setTipoMovRegContabil("D");
                }
                // Example: an item of 500, a share of 0.6, surcharges of 20 and discounts of 10
                // give 300 + 12 − 6 = 306.
                Double descontoProporcional = totalDescontosPrinc * valorProporcional;
                Double acrescimoProporcional = totalAcrescimosPrinc * valorProporcional;
                //acerto dos acréscimos e descontos
                banco.setValorMovRegContabil(((ib.getValorPrincItBaixa() * valorProporcional)+acrescimoProporcional)-descontoProporcional); //valor principal proporcional + acréscimos - descontos

                // All movements of this item share the partida id taken at the start.
                banco.setIdPartida(partida);

                //grava a movimentação
                controleMovRegContabil.gravar(banco);
            }
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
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
    /**
     * Enabled only through verificaPagRecebEC, when both offset sides have a positive selection.
     */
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
    /**
     * Index 0 is a placeholder string and the other items are Conta objects; the code casts the
     * selected item to Conta.
     */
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
    /**
     * Its text becomes the Baixa type, so it must say Pagamento or Recebimento before gerarBaixa
     * runs.
     */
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
    /**
     * Tabs are selected by index: 0 Parcelas, 1 Baixa, 2 Ajustes, 3 Alteração de Valor, 4 Encontro
     * de Contas.
     */
    private JTabbedPane jTabbedPane1;
    private JTable tbAcrescimos;
    /**
     * Holds every installment marked by this user for the chosen type. All of its rows are settled
     * by Gerar Baixa.
     */
    private JTable tbBaixa;
    private JTable tbDescontos;
    private JTable tbPagamentos;
    /**
     * Holds the search results, with a GenericaTableModel whose rows are ParcelaDocumento objects.
     */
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
    /**
     * Read-only unless a cheque form is chosen, and filled automatically when Aut. applies.
     */
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfObsAjuste;
    private niceswing.JTextField.JTextField tfObsBaixa;
    private niceswing.JTextField.JTextField tfObsBaixaEC;
    private niceswing.JTextField.JTextField tfObsFiltro;
    private niceswing.JTextField.JTextField tfQtdParcAjuste;
    private niceswing.JTextField.JTextField tfQtdParcAltValor;
    /**
     * Parsed as an int for every cheque Baixa, so it must be numeric when a cheque form is chosen.
     */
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
    /**
     * Formatted text rather than a value field, because gerenciarEncontroContas compares the two
     * net texts directly.
     */
    private JTextField vfValorLiqPagEC;
    private JTextField vfValorLiqRecebEC;
    private JValueField vfValorPrincAjuste;
    private JValueField vfValorPrincAltValor;
    private JValueField vfValorTotalPagEC;
    private JValueField vfValorTotalRecebEC;
    // End of variables declaration//GEN-END:variables
}
