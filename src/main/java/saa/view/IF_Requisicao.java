package saa.view;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterCentroCusto;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRequisicao;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensRequisicao;
import saa.model.Requisicao;
import saa.model.Util;

/**
 * Internal frame for requisições, their items and each item's destinos. Tab 0 of jTabbedPane1 is
 * the only place from which the frame can actually close.
 */
public class IF_Requisicao extends javax.swing.JInternalFrame {

    ManterRequisicao controleRequisicao = new ManterRequisicao();
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterDestinoItensRequisicao controleDestinoItens = new ManterDestinoItensRequisicao();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterProduto controleProduto = new ManterProduto();

    Requisicao requisicao = new Requisicao();
    ItensRequisicao itensRequisicao = new ItensRequisicao();
    DestinoItensRequisicao destinoItens = new DestinoItensRequisicao();

    /**
     * Field initializers run before the constructor body, so these read the size before
     * initComponents builds anything. The constructor overwrites both once the layout exists.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    public IF_Requisicao() {
        initComponents();
        this.wOriginal = this.getWidth();
        this.hOriginal = this.getHeight();
        // Closing must go through the listener below, which decides per tab whether to dispose. A
        // default of DISPOSE_ON_CLOSE would close the frame from any tab.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // This must come after initComponents, because the value fields are still null before it.
        // All three quantity fields get the same setting of 4.
        this.vfQtdProduto.defineCasas(4);
        this.vfQtdDestino.defineCasas(4);
        this.vfQtdProdutoDest.defineCasas(4);
        ativarTabela();

        // Closing only disposes the frame from the first tab; elsewhere it returns to the table
        this.addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // Swing applies the default close operation after this listener returns. Keeping
                // DO_NOTHING here means a close request on another tab only calls ativarTabela and
                // leaves the frame open.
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

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Each activation on tab 0 restores DO_NOTHING and calls ativarTabela again. This
                // keeps every later close routed through the closing listener.
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
        tbItens.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Events fired while a drag or shift-selection is still in progress are skipped.
                // Reloading then happens once per finished selection change.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                // getSelectedRow gives the lowest selected index, or -1 when nothing is selected.
                // In that case null is passed so the destinos table follows an empty selection.
                int linhaselecionada = tbItens.getSelectedRow();
                if (linhaselecionada >= 0) {
                    // The view row index is used directly as the model index. This holds only
                    // while tbItens is neither sorted nor filtered.
                    ItensRequisicao iRq = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
                    carregarTabelaDestinosDados(iRq);
                } else {
                    carregarTabelaDestinosDados(null);
                }
                // The button state is computed over every selected row, not just the first one.
                int[] linhas = tbItens.getSelectedRows();
                boolean bloqueiaAltera = false;
                boolean bloqueiaRemove = false;
                boolean bloqueiaEncerra = false;
                boolean bloqueiaAutoriza = false;

                if (linhas.length > 0) {
                    // The detail fields are cleared and refilled on each pass, so they end up
                    // showing the last selected row. The Autorizar/Desautorizar label also follows
                    // the last row, while the block flags accumulate over all rows. For example,
                    // with a Pendente row and then an Autorizado row selected, Alterar, Remover
                    // and Encerrar are disabled and the button reads "Desautorizar".
                    for (int i = 0; i < linhas.length; i++) {
                        ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);
                        tfDescDataAutIt.setText("");
                        tfDescDataRegIt.setText("");
                        tfDescUsuAutIt.setText("");
                        tfDescUsuRegIt.setText("");

                        tfDescDetFiltro.setText(ir.getDescricaoDetalhadaItRequisicao());
                        if (ir.getDataHoraRegItRequisicao() != null) {
                            tfDescDataRegIt.setText(Util.dataHora(ir.getDataHoraRegItRequisicao()));
                            // A set registration date is taken to imply a non-null registering
                            // user. Otherwise toString throws.
                            tfDescUsuRegIt.setText(ir.getUsuarioRegistro().toString());
                        }
                        if (ir.getDataHoraAltorItRequisicao() != null) {
                            tfDescDataAutIt.setText(Util.dataHora(ir.getDataHoraAltorItRequisicao()));
                            // The same applies here: an authorization date requires a non-null
                            // authorizing user.
                            tfDescUsuAutIt.setText(ir.getUsuarioAltorizacao().toString());

                        }

                        // The status must be non-null, since equals is called on it. A single
                        // non-Pendente row in the selection disables alter, remove and close for
                        // the whole selection.
                        if (!ir.getStatusItRequisicao().equals("Pendente")) {
                            bloqueiaAltera = true;
                            bloqueiaRemove = true;
                            bloqueiaEncerra = true;
                        }
                        // A row without a product blocks authorization, even when every other
                        // selected row has one.
                        if (ir.getProduto() == null) {
                            bloqueiaAutoriza = true;
                        }
                        if (ir.getStatusItRequisicao().equals("Autorizado")) {
                            btAutorizarItens.setText("Desautorizar");
                            btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                        } else {
                            btAutorizarItens.setText("Autorizar");
                            btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
                        }
                    }

                }

                // All four buttons are re-enabled before the flags are applied, so state from the
                // previous selection never carries over. With an empty selection, all four stay
                // enabled.
                btAlterarItens.setEnabled(true);
                btRemoverItens.setEnabled(true);
                btEncerrarItens.setEnabled(true);
                btAutorizarItens.setEnabled(true);

                if (bloqueiaAltera) {
                    btAlterarItens.setEnabled(false);
                }
                if (bloqueiaRemove) {
                    btRemoverItens.setEnabled(false);
                }
                if (bloqueiaEncerra) {
                    btEncerrarItens.setEnabled(false);
                }
                if (bloqueiaAutoriza) {
                    btAutorizarItens.setEnabled(false);
                }
            }
        });
        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // The same adjusting guard as on tbItens applies, so the items table loads once
                // per finished change.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                int linhaselecionada = tbPrincipal.getSelectedRow();
                if (linhaselecionada >= 0) {
                    // This also uses the view index as the model index, so it assumes tbPrincipal
                    // is not sorted or filtered.
                    Requisicao r = (Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
                    carregarTabelaItensDados(r);
                } else {
                    // Clearing the selection passes null, so the items table is reloaded for no
                    // requisição.
                    carregarTabelaItensDados(null);
                }
            }
        });
    }


    private javax.swing.JButton btAlterar;
    private javax.swing.JButton btAlterarDestino;
    private javax.swing.JButton btAlterarItens;
    private javax.swing.JButton btAutorizarItens;
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btCancelarDestino;
    private javax.swing.JButton btCancelarDestino2;
    private javax.swing.JButton btCancelarItens;
    private javax.swing.JButton btDeletar;
    private javax.swing.JButton btDestinoItens;
    private javax.swing.JButton btEncerrarItens;
    private javax.swing.JButton btGravar;
    private javax.swing.JButton btGravarDestino;
    private javax.swing.JButton btGravarItens;
    private javax.swing.JButton btImprimir;
    private javax.swing.JButton btInserir;
    private javax.swing.JButton btInserirDestinos;
    private javax.swing.JButton btInserirItens;
    private javax.swing.JButton btPesquisar;
    private javax.swing.JButton btRemoverDestino;
    private javax.swing.JButton btRemoverItens;
    private niceswing.JComboBox.JComboBox cbBem;
    private niceswing.JComboBox.JComboBox cbBemDestFiltro;
    private niceswing.JComboBox.JComboBox cbCentroCusto;
    private niceswing.JComboBox.JComboBox cbCentroCustoDest;
    private niceswing.JComboBox.JComboBox cbCentroCustoDestFiltro;
    private niceswing.JComboBox.JComboBox cbCentroCustoFiltro;
    private niceswing.JComboBox.JComboBox cbDestinoUnidPessoa;
    private niceswing.JComboBox.JComboBox cbDestinoUnidPessoaFiltro;
    private niceswing.JComboBox.JComboBox cbSafra;
    private niceswing.JComboBox.JComboBox cbSolicitante;
    private niceswing.JComboBox.JComboBox cbSolicitanteFiltro;
    private niceswing.JComboBox.JComboBox cbStatusFiltro;
    private niceswing.JComboBox.JComboBox cbTipoDestino;
    private niceswing.JComboBox.JComboBox cbTipoDestinoFiltro;
    private niceswing.JComboBox.JComboBox cbTipoProduto;
    private niceswing.JComboBox.JComboBox cbUnidEstoque;
    private niceswing.JComboBox.JComboBox cbUnidEstoqueDestFiltro;
    private niceswing.JComboBox.JComboBox cbUnidadeProduto;
    private niceswing.JComboBox.JComboBox cbUsuAutFiltro;
    private niceswing.JComboBox.JComboBox cbUsuRegFiltro;
    private niceswing.JDateField.JDateField deData;
    private niceswing.JDateField.JDateField dfDataFinFiltro;
    private niceswing.JDateField.JDateField dfDataIniFiltro;
    private javax.swing.ButtonGroup grupoBotoes;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel26;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel32;
    private javax.swing.JPanel jPanel33;
    private javax.swing.JPanel jPanel34;
    private javax.swing.JPanel jPanel36;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel44;
    private javax.swing.JPanel jPanel47;
    private javax.swing.JPanel jPanel49;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel50;
    private javax.swing.JPanel jPanel51;
    private javax.swing.JPanel jPanel52;
    private javax.swing.JPanel jPanel55;
    private javax.swing.JPanel jPanel56;
    private javax.swing.JPanel jPanel57;
    private javax.swing.JPanel jPanel58;
    private javax.swing.JPanel jPanel59;
    private javax.swing.JPanel jPanel60;
    private javax.swing.JPanel jPanel61;
    private javax.swing.JPanel jPanel62;
    private javax.swing.JPanel jPanel63;
    private javax.swing.JPanel jPanel64;
    private javax.swing.JPanel jPanel65;
    private javax.swing.JPanel jPanel66;
    private javax.swing.JPanel jPanel67;
    private javax.swing.JPanel jPanel68;
    private javax.swing.JPanel jPanel69;
    private javax.swing.JPanel jPanel70;
    private javax.swing.JPanel jPanel71;
    private javax.swing.JPanel jPanel72;
    private javax.swing.JPanel jPanel73;
    private javax.swing.JPanel jPanel74;
    private javax.swing.JPanel jPanel75;
    private javax.swing.JPanel jPanel76;
    private javax.swing.JPanel jPanel77;
    private javax.swing.JPanel jPanel78;
    private javax.swing.JPanel jPanel79;
    private javax.swing.JPanel jPanel80;
    private javax.swing.JPanel jPanel81;
    private javax.swing.JPanel jPanel82;
    private javax.swing.JPanel jPanel83;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane10;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane9;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTabbedPane jTabbedPane3;
    private niceswing.JPanelTitle.JPanelTitle ptTipoDestino;
    private javax.swing.JTable tbDestino;
    private javax.swing.JTable tbDestinoDados;
    private javax.swing.JTable tbItens;
    private javax.swing.JTable tbItensDados;
    private javax.swing.JTable tbPrincipal;
    private niceswing.JTextField.JTextField tfCodPes;
    private niceswing.JTextField.JTextField tfCodPesFiltro;
    private niceswing.JTextField.JTextField tfCodProduto;
    private niceswing.JTextField.JTextField tfCodProdutoFiltro;
    private niceswing.JTextField.JTextField tfCodigo;
    private niceswing.JTextField.JTextField tfCodigoFiltro;
    private javax.swing.JTextField tfDescDataAlt;
    private javax.swing.JTextField tfDescDataAutIt;
    private javax.swing.JTextField tfDescDataReg;
    private javax.swing.JTextField tfDescDataRegIt;
    private javax.swing.JTextField tfDescDetFiltro;
    private javax.swing.JTextField tfDescUsuAlt;
    private javax.swing.JTextField tfDescUsuAutIt;
    private javax.swing.JTextField tfDescUsuReg;
    private javax.swing.JTextField tfDescUsuRegIt;
    private niceswing.JTextField.JTextField tfDescricaoItem;
    private niceswing.JTextField.JTextField tfNomePes;
    private niceswing.JTextField.JTextField tfNomePesFiltro;
    private javax.swing.JTextField tfNomeProduto;
    private niceswing.JTextField.JTextField tfNomeProdutoDest;
    private javax.swing.JTextField tfNomeProdutoFiltro;
    private niceswing.JTextField.JTextField tfNumero;
    private niceswing.JTextField.JTextField tfNumeroFiltro;
    private niceswing.JTextField.JTextField tfObs;
    private javax.swing.JTextField tfQtdTotalDest;
    private niceswing.JValueField.JValueField vfQtdDestino;
    private niceswing.JValueField.JValueField vfQtdProduto;
    private niceswing.JValueField.JValueField vfQtdProdutoDest;
    // End of variables declaration//GEN-END:variables
}
