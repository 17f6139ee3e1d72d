/*
 * Searches, edits and prints Requisicao records with their ItensRequisicao and each item's
 * DestinoItensRequisicao rows, passing reads and writes through the Manter* controllers.
 * jTabbedPane1 switches between a filtered search table and the form. In the form, jTabbedPane2
 * holds the header fields and an items area, whose jTabbedPane3 moves between item list, item form
 * and destinations. The fields requisicao, itensRequisicao and destinoItens carry the record being
 * edited from one view to the next, with null meaning a new one. The ativar* methods choose tab,
 * title and a frame size offset from the size measured after pack(). Items open only after the
 * header has been saved.
 */
package saa.view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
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
import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterBem;
import saa.control.ManterCentroCusto;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRequisicao;
import saa.control.ManterSafra;
import saa.control.ManterTipoProduto;
import saa.control.ManterUnidadeEstoque;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUnidadeProduto;
import saa.control.ManterUsuario;
import saa.model.Bem;
import saa.model.CentroCusto;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Requisicao;
import saa.model.Safra;
import saa.model.TipoProduto;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Usuario;
import saa.model.Util;

/**
 * The frame holds three nested tab panes and five tables. Each table's model is replaced by a
 * GenericaTableModel when data is loaded, and the handlers cast the model back to
 * GenericaTableModel to read the row's object with getObject. So the carregar* loader for a table
 * must have run before any handler reads a selected row from it.
 */
public class IF_Requisicao extends javax.swing.JInternalFrame {

    /**
     * Controllers kept for the frame's lifetime and shared by all handlers. The controllers for
     * Bem, Safra, Usuario, TipoProduto, UnidadeEstoque, UnidadePessoa, UnidadeProduto and
     * ParametrosEmpresa are instead created locally inside the methods that use them.
     */
    ManterRequisicao controleRequisicao = new ManterRequisicao();
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterDestinoItensRequisicao controleDestinoItens = new ManterDestinoItensRequisicao();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterProduto controleProduto = new ManterProduto();

    /**
     * Header record shown in the form. btInserirActionPerformed sets it to null, so
     * btGravarActionPerformed builds a new Requisicao with registration user and date. Otherwise
     * the loaded object is updated in place, passed to the controller and replaced by what the
     * controller returns.
     */
    Requisicao requisicao = new Requisicao();
    /**
     * Item being edited in the item form, or whose destinations are open. Null after Inserir,
     * which makes btGravarItensActionPerformed create a new item with status Pendente. The
     * destinations view and every destination save link to this object.
     */
    ItensRequisicao itensRequisicao = new ItensRequisicao();
    /**
     * Destination being edited. btInserirDestinosActionPerformed sets it to null for a new one and
     * btAlterarDestinoActionPerformed loads a table row into it. The remaining-quantity check in
     * btGravarDestinoActionPerformed adds back its stored quantity only when it is not null.
     */
    DestinoItensRequisicao destinoItens = new DestinoItensRequisicao();

    /**
     * Field initializers run before the constructor body, so these first readings are taken before
     * any component exists. The constructor overwrites both once initComponents() has packed the
     * frame, and every later setSize call subtracts fixed offsets from them.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    /**
     * Builds and packs the components, records the packed size, sets the quantity precision and
     * loads the search view. Only after that does it attach the close behaviour and the two table
     * selection listeners, so the first load does not trigger them.
     */
    public IF_Requisicao() {
        initComponents();
        this.wOriginal = this.getWidth();
        this.hOriginal = this.getHeight();
        // The close button is handled by the internal-frame listener below, so the built-in close
        // action is switched off here. Otherwise the frame would be closed even when the user is
        // in the form and only wants to go back to the search view.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // defineCasas(4) is applied to the item quantity, the destination quantity and the
        // read-only item quantity in the destinations view. That is the same four-decimal
        // precision used for the total that carregarTabelaDestinos writes to tfQtdTotalDest.
        this.vfQtdProduto.defineCasas(4);
        this.vfQtdDestino.defineCasas(4);
        this.vfQtdProdutoDest.defineCasas(4);
        // Loads the combos and runs the first search while no selection listener is attached yet.
        // Replacing tbPrincipal's model here therefore does not call carregarTabelaItensDados.
        ativarTabela();

        // Closing only disposes the frame from the first tab; elsewhere it returns to the table
        this.addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            // The test uses the tab shown when the close request arrives. For example, closing
            // while on Formulario (index 1) calls ativarTabela, which reloads the search view and
            // keeps the frame open. Closing from Tabela (index 0) switches to DISPOSE_ON_CLOSE and
            // disposes at once.
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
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

            // Each time the frame is activated while the search tab is shown, ativarTabela reloads
            // every combo and reruns the search. The combo filters therefore return to their first
            // entry, while typed filters such as código, número and product code keep their text.
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
        // Reacts to selection changes in the form's item list. It fills tbDestinoDados with the
        // first selected item's destinations, shows the detail and audit fields, and enables or
        // disables the item buttons according to every selected row.
        tbItens.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Ignores the intermediate events of a drag or shift-selection, so the destination
                // query and the button logic run once for each completed change.
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                // getSelectedRow is the first selected row, so its destinations are shown even
                // when several rows are selected. A value of -1 (no selection, for example after
                // carregarTabelaItens swaps the model) empties the destinations preview.
                int linhaselecionada = tbItens.getSelectedRow();
                if (linhaselecionada >= 0) {
                    ItensRequisicao iRq = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
                    carregarTabelaDestinosDados(iRq);
                } else {
                    carregarTabelaDestinosDados(null);
                }
                // The four flags start false and the loop can only raise them. One restricting row
                // is therefore enough to disable a button for the whole selection.
                int[] linhas = tbItens.getSelectedRows();
                boolean bloqueiaAltera = false;
                boolean bloqueiaRemove = false;
                boolean bloqueiaEncerra = false;
                boolean bloqueiaAutoriza = false;

                if (linhas.length > 0) {
                    for (int i = 0; i < linhas.length; i++) {
                        ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);
                        // The detail fields are cleared and refilled for each selected row.
                        // Because getSelectedRows returns indices in ascending order, with several
                        // rows selected the fields end up showing the lowest row in the table.
                        tfDescDataAutIt.setText("");
                        tfDescDataRegIt.setText("");
                        tfDescUsuAutIt.setText("");
                        tfDescUsuRegIt.setText("");

                        tfDescDetFiltro.setText(ir.getDescricaoDetalhadaItRequisicao());
                        // Registration user and time are written only when the registration date
                        // exists. The user's toString is called only inside this check, so a
                        // registered item is expected to carry its user.
                        if (ir.getDataHoraRegItRequisicao() != null) {
                            tfDescDataRegIt.setText(Util.dataHora(ir.getDataHoraRegItRequisicao()));
                            tfDescUsuRegIt.setText(ir.getUsuarioRegistro().toString());
                        }
                        // Authorization user and time follow the same pattern. Revoking an
                        // authorization clears both values, so revoked items show empty
                        // authorization fields.
                        if (ir.getDataHoraAltorItRequisicao() != null) {
                            tfDescDataAutIt.setText(Util.dataHora(ir.getDataHoraAltorItRequisicao()));
                            tfDescUsuAutIt.setText(ir.getUsuarioAltorizacao().toString());

                        }

                        // Any status other than Pendente blocks Alterar, Remover and Encerrar. For
                        // example, selecting one Pendente row and one Autorizado row disables all
                        // three.
                        if (!ir.getStatusItRequisicao().equals("Pendente")) {
                            bloqueiaAltera = true;
                            bloqueiaRemove = true;
                            bloqueiaEncerra = true;
                        }
                        // An item saved with only a description and no produto cannot be
                        // authorized, so one such row in the selection disables Autorizar.
                        if (ir.getProduto() == null) {
                            bloqueiaAutoriza = true;
                        }
                        // The button label is the mode that btAutorizarItensActionPerformed reads,
                        // and it follows the last row processed. For example, rows Autorizado then
                        // Pendente, in table order, leave the label as Autorizar.
                        if (ir.getStatusItRequisicao().equals("Autorizado")) {
                            btAutorizarItens.setText("Desautorizar");
                            btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                        } else {
                            btAutorizarItens.setText("Autorizar");
                            btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
                        }
                    }

                }

                // All four buttons are re-enabled first, so flags from an earlier selection do not
                // linger. Then each raised flag disables its button. With nothing selected, all
                // four end up enabled.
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
        // Selecting a requisição in the search table lists its items in the preview table of the
        // same tab. A cleared selection (-1) empties the preview instead.
        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                if (evt.getValueIsAdjusting()) {
                    return;
                }
                int linhaselecionada = tbPrincipal.getSelectedRow();
                if (linhaselecionada >= 0) {
                    Requisicao r = (Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
                    carregarTabelaItensDados(r);
                } else {
                    carregarTabelaItensDados(null);
                }
            }
        });
    }

    /**
     * Creates every component and arranges it with GroupLayout, attaching listeners that forward
     * to the private handler methods further down. It ends with pack(), whose result the
     * constructor stores as wOriginal and hOriginal.
     */
    private void initComponents() {

        grupoBotoes = new javax.swing.ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        jPanel19 = new JPanel();
        jLabel1 = new JLabel();
        dfDataIniFiltro = new JDateField();
        dfDataFinFiltro = new JDateField();
        jPanel47 = new JPanel();
        tfCodProdutoFiltro = new JTextField();
        tfNomeProdutoFiltro = new javax.swing.JTextField();
        jPanel55 = new JPanel();
        cbDestinoUnidPessoaFiltro = new JComboBox();
        btPesquisar = new JButton();
        jPanel49 = new JPanel();
        tfCodigoFiltro = new JTextField();
        jPanel50 = new JPanel();
        tfNumeroFiltro = new JTextField();
        jPanel60 = new JPanel();
        cbCentroCustoFiltro = new JComboBox();
        jPanel61 = new JPanel();
        cbStatusFiltro = new JComboBox();
        jPanel62 = new JPanel();
        cbSolicitanteFiltro = new JComboBox();
        jPanel63 = new JPanel();
        cbTipoDestinoFiltro = new JComboBox();
        jPanel64 = new JPanel();
        tfCodPesFiltro = new JTextField();
        tfNomePesFiltro = new JTextField();
        cbBemDestFiltro = new JComboBox();
        cbUnidEstoqueDestFiltro = new JComboBox();
        cbCentroCustoDestFiltro = new JComboBox();
        jPanel65 = new JPanel();
        cbUsuRegFiltro = new JComboBox();
        jPanel66 = new JPanel();
        cbUsuAutFiltro = new JComboBox();
        jPanel67 = new JPanel();
        cbTipoProduto = new JComboBox();
        btInserir = new JButton();
        btDeletar = new JButton();
        btAlterar = new JButton();
        jScrollPane1 = new JScrollPane();
        tbPrincipal = new JTable();
        btImprimir = new JButton();
        jScrollPane4 = new JScrollPane();
        tbItensDados = new JTable();
        jPanel2 = new JPanel();
        jTabbedPane2 = new JTabbedPane();
        jPanel5 = new JPanel();
        jPanel4 = new JPanel();
        jPanel56 = new JPanel();
        cbCentroCusto = new JComboBox();
        btCancelar = new JButton();
        jPanel57 = new JPanel();
        tfObs = new JTextField();
        jSeparator4 = new JSeparator();
        btGravar = new JButton();
        jPanel20 = new JPanel();
        deData = new JDateField();
        jPanel51 = new JPanel();
        tfCodigo = new JTextField();
        jPanel52 = new JPanel();
        tfNumero = new JTextField();
        jPanel68 = new JPanel();
        cbSolicitante = new JComboBox();
        jPanel69 = new JPanel();
        cbSafra = new JComboBox();
        jPanel58 = new JPanel();
        cbDestinoUnidPessoa = new JComboBox();
        jPanel59 = new JPanel();
        tfDescUsuReg = new javax.swing.JTextField();
        jPanel70 = new JPanel();
        tfDescDataReg = new javax.swing.JTextField();
        jPanel71 = new JPanel();
        tfDescUsuAlt = new javax.swing.JTextField();
        jPanel72 = new JPanel();
        tfDescDataAlt = new javax.swing.JTextField();
        jPanel24 = new JPanel();
        jTabbedPane3 = new JTabbedPane();
        jPanel26 = new JPanel();
        btInserirItens = new JButton();
        btRemoverItens = new JButton();
        btAlterarItens = new JButton();
        jScrollPane3 = new JScrollPane();
        tbItens = new JTable();
        btDestinoItens = new JButton();
        jLabel2 = new JLabel();
        btEncerrarItens = new JButton();
        btAutorizarItens = new JButton();
        jPanel79 = new JPanel();
        tfDescUsuRegIt = new javax.swing.JTextField();
        jPanel80 = new JPanel();
        tfDescDataRegIt = new javax.swing.JTextField();
        jPanel81 = new JPanel();
        tfDescUsuAutIt = new javax.swing.JTextField();
        jPanel82 = new JPanel();
        tfDescDataAutIt = new javax.swing.JTextField();
        jPanel83 = new JPanel();
        tfDescDetFiltro = new javax.swing.JTextField();
        jScrollPane10 = new JScrollPane();
        tbDestinoDados = new JTable();
        jPanel27 = new JPanel();
        jSeparator2 = new JSeparator();
        jPanel32 = new JPanel();
        tfDescricaoItem = new JTextField();
        jPanel33 = new JPanel();
        vfQtdProduto = new JValueField();
        btCancelarItens = new JButton();
        jPanel34 = new JPanel();
        cbUnidadeProduto = new JComboBox();
        btGravarItens = new JButton();
        jPanel36 = new JPanel();
        tfNomeProduto = new javax.swing.JTextField();
        tfCodProduto = new JTextField();
        jPanel44 = new JPanel();
        jPanel73 = new JPanel();
        tfNomeProdutoDest = new JTextField();
        jPanel74 = new JPanel();
        vfQtdProdutoDest = new JValueField();
        jPanel75 = new JPanel();
        jPanel76 = new JPanel();
        cbTipoDestino = new JComboBox();
        ptTipoDestino = new JPanelTitle();
        tfCodPes = new JTextField();
        tfNomePes = new JTextField();
        cbBem = new JComboBox();
        cbUnidEstoque = new JComboBox();
        cbCentroCustoDest = new JComboBox();
        jPanel77 = new JPanel();
        vfQtdDestino = new JValueField();
        btGravarDestino = new JButton();
        btCancelarDestino2 = new JButton();
        btInserirDestinos = new JButton();
        btAlterarDestino = new JButton();
        btRemoverDestino = new JButton();
        btCancelarDestino = new JButton();
        jScrollPane9 = new JScrollPane();
        tbDestino = new JTable();
        jPanel78 = new JPanel();
        tfQtdTotalDest = new javax.swing.JTextField();
        jLabel14 = new JLabel();

        // The close box stays available. What closing does depends on the tab, as decided by the
        // internalFrameClosing listener added in the constructor.
        setClosable(true);
        setIconifiable(true);
        setTitle("IF_Requisicao");

        // Tabs at the bottom. Index 0 is the search view (Tabela) and index 1 the form
        // (Formulario). These are the indices used by ativarTabela, ativarFormulario and the close
        // and activation listeners.
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        // Date-range filter. dfDataIniFiltro and dfDataFinFiltro are passed to
        // controleRequisicao.listar as the start and end of the search.
        jPanel19.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Periodo ", 0, 2, new java.awt.Font("sansserif", 0, 12)));

        // Label placed between the start and end date fields.
        jLabel1.setText("A");

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel19Layout.createSequentialGroup()
                    .addComponent(dfDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(jLabel1)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dfDataFinFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel19Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(dfDataIniFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel19Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(dfDataFinFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel47.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Produto", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel47.setPreferredSize(new Dimension(320, 56));

        // Leaving the product filter code resolves the product's name. F2 in the same field opens
        // the product search dialog.
        tfCodProdutoFiltro.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodProdutoFiltroFocusLost(evt);
            }
        });
        tfCodProdutoFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodProdutoFiltroKeyPressed(evt);
            }
        });

        tfNomeProdutoFiltro.setEditable(false);
        tfNomeProdutoFiltro.setBackground(new java.awt.Color(204, 204, 204));
        // Placeholder text shown while no product filter is set. tfCodProdutoFiltroFocusLost puts
        // it back when the code field is emptied.
        tfNomeProdutoFiltro.setText("..::TODOS::..");
        tfNomeProdutoFiltro.setFocusable(false);

        GroupLayout jPanel47Layout = new GroupLayout(jPanel47);
        jPanel47.setLayout(jPanel47Layout);
        jPanel47Layout.setHorizontalGroup(
            jPanel47Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel47Layout.createSequentialGroup()
                    .addComponent(tfCodProdutoFiltro, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tfNomeProdutoFiltro, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        jPanel47Layout.setVerticalGroup(
            jPanel47Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel47Layout.createSequentialGroup()
                    .addGroup(jPanel47Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(tfNomeProdutoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCodProdutoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0))
        );

        jPanel55.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Destino Principal", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // Choosing a unit in the destination filter reloads the cost-centre filter with that
        // unit's centres.
        cbDestinoUnidPessoaFiltro.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbDestinoUnidPessoaFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel55Layout = new GroupLayout(jPanel55);
        jPanel55.setLayout(jPanel55Layout);
        jPanel55Layout.setHorizontalGroup(
            jPanel55Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbDestinoUnidPessoaFiltro, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
        );
        jPanel55Layout.setVerticalGroup(
            jPanel55Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel55Layout.createSequentialGroup()
                    .addComponent(cbDestinoUnidPessoaFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        // Pesquisar runs carregarTabela with the current filter values.
        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png")));
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.setFocusPainted(false);
        btPesquisar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });

        jPanel49.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "C\u00f3digo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel49.setPreferredSize(new Dimension(320, 56));

        GroupLayout jPanel49Layout = new GroupLayout(jPanel49);
        jPanel49.setLayout(jPanel49Layout);
        jPanel49Layout.setHorizontalGroup(
            jPanel49Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfCodigoFiltro, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
        );
        jPanel49Layout.setVerticalGroup(
            jPanel49Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfCodigoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel50.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "N\u00famero", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel50.setPreferredSize(new Dimension(320, 56));

        GroupLayout jPanel50Layout = new GroupLayout(jPanel50);
        jPanel50.setLayout(jPanel50Layout);
        jPanel50Layout.setHorizontalGroup(
            jPanel50Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfNumeroFiltro, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
        );
        jPanel50Layout.setVerticalGroup(
            jPanel50Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel50Layout.createSequentialGroup()
                    .addComponent(tfNumeroFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel60.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Centro de Custo Principal", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel60Layout = new GroupLayout(jPanel60);
        jPanel60.setLayout(jPanel60Layout);
        jPanel60Layout.setHorizontalGroup(
            jPanel60Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
        );
        jPanel60Layout.setVerticalGroup(
            jPanel60Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel60Layout.createSequentialGroup()
                    .addComponent(cbCentroCustoFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel61.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Status", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // The index order matters. carregarTabela maps indices 1 to 4 to the item statuses
        // Pendente, Atendido, Encerrado and Autorizado, and index 0 applies no status filter.
        cbStatusFiltro.setModel(new DefaultComboBoxModel<>(new String[]{"..::TODOS::..", "COM ITENS PENDENTES", "COM ITENS ATENDIDOS", "COM ITENS ENCERRADOS", "COM ITENS AUTORIZADOS"}));

        GroupLayout jPanel61Layout = new GroupLayout(jPanel61);
        jPanel61.setLayout(jPanel61Layout);
        jPanel61Layout.setHorizontalGroup(
            jPanel61Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbStatusFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        jPanel61Layout.setVerticalGroup(
            jPanel61Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel61Layout.createSequentialGroup()
                    .addComponent(cbStatusFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel62.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Solicitante", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel62Layout = new GroupLayout(jPanel62);
        jPanel62.setLayout(jPanel62Layout);
        jPanel62Layout.setHorizontalGroup(
            jPanel62Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbSolicitanteFiltro, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
        );
        jPanel62Layout.setVerticalGroup(
            jPanel62Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel62Layout.createSequentialGroup()
                    .addComponent(cbSolicitanteFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel63.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Tipo de Destino", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // Index 0 means no destination-type filter. The other entries are the exact strings
        // compared in cbTipoDestinoFiltroItemStateChanged and passed as tipoDestItReq, so their
        // spelling must match the destination types used in the form.
        cbTipoDestinoFiltro.setModel(new DefaultComboBoxModel<>(new String[]{"..::TODOS::..", "Bem", "Centro de custo", "Estoque", "Pessoa"}));
        cbTipoDestinoFiltro.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbTipoDestinoFiltroItemStateChanged(evt);
            }
        });

        GroupLayout jPanel63Layout = new GroupLayout(jPanel63);
        jPanel63.setLayout(jPanel63Layout);
        jPanel63Layout.setHorizontalGroup(
            jPanel63Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbTipoDestinoFiltro, GroupLayout.PREFERRED_SIZE, 191, GroupLayout.PREFERRED_SIZE)
        );
        jPanel63Layout.setVerticalGroup(
            jPanel63Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel63Layout.createSequentialGroup()
                    .addComponent(cbTipoDestinoFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel64.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Destino Detalhado", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // Person filter code. Losing focus resolves the name through controlePessoa, and F2 opens
        // DL_Pessoa.
        tfCodPesFiltro.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodPesFiltroFocusLost(evt);
            }
        });
        tfCodPesFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodPesFiltroKeyPressed(evt);
            }
        });

        // Placeholder shown while no person filter is set. tfCodPesFiltroFocusLost restores it
        // when the code is emptied. The name field itself is not editable and is filled only by
        // lookups.
        tfNomePesFiltro.setText("..::TODAS::..");
        tfNomePesFiltro.setEditavel(false);

        GroupLayout jPanel64Layout = new GroupLayout(jPanel64);
        jPanel64.setLayout(jPanel64Layout);
        // The five destination-detail widgets share one row. cbTipoDestinoFiltroItemStateChanged
        // keeps only those for the chosen type visible, and the combos, with a preferred width of
        // 1 and no upper bound, grow into the space left by the hidden ones.
        jPanel64Layout.setHorizontalGroup(
            jPanel64Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel64Layout.createSequentialGroup()
                    .addComponent(tfCodPesFiltro, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tfNomePesFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cbBemDestFiltro, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cbUnidEstoqueDestFiltro, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cbCentroCustoDestFiltro, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
        );
        jPanel64Layout.setVerticalGroup(
            jPanel64Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel64Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfCodPesFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfNomePesFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbBemDestFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbUnidEstoqueDestFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbCentroCustoDestFiltro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
        );

        jPanel65.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Usuario do Registro", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel65Layout = new GroupLayout(jPanel65);
        jPanel65.setLayout(jPanel65Layout);
        jPanel65Layout.setHorizontalGroup(
            jPanel65Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbUsuRegFiltro, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
        );
        jPanel65Layout.setVerticalGroup(
            jPanel65Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel65Layout.createSequentialGroup()
                    .addComponent(cbUsuRegFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel66.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Usuario da Autoriza\u00e7\u00e3o", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel66Layout = new GroupLayout(jPanel66);
        jPanel66.setLayout(jPanel66Layout);
        jPanel66Layout.setHorizontalGroup(
            jPanel66Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbUsuAutFiltro, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
        );
        jPanel66Layout.setVerticalGroup(
            jPanel66Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel66Layout.createSequentialGroup()
                    .addComponent(cbUsuAutFiltro, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel67.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Tipo do Produto", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel67Layout = new GroupLayout(jPanel67);
        jPanel67.setLayout(jPanel67Layout);
        jPanel67Layout.setHorizontalGroup(
            jPanel67Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbTipoProduto, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
        );
        jPanel67Layout.setVerticalGroup(
            jPanel67Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel67Layout.createSequentialGroup()
                    .addComponent(cbTipoProduto, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jPanel65, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel66, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel67, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btPesquisar))
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel61, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel62, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel63, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel64, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addComponent(jPanel49, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel50, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel55, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel60, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(jPanel49, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                            .addComponent(jPanel50, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                            .addComponent(jPanel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jPanel55, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel60, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel61, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel62, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel63, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel64, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jPanel66, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel67, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel47, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                        .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel65, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(6, 6, 6))
        );

        // Keeps the authorization-user, product-type and product filter panels at the same height.
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[]{jPanel47, jPanel66, jPanel67});

        btInserir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png")));
        btInserir.setText("Inserir");
        btInserir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInserirActionPerformed(evt);
            }
        });
        // Enter on the focused Inserir button behaves like a click.
        btInserir.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btInserirKeyPressed(evt);
            }
        });

        btDeletar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
        btDeletar.setText("Excluir");
        btDeletar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btDeletarActionPerformed(evt);
            }
        });

        btAlterar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png")));
        btAlterar.setText("Editar");
        btAlterar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlterarActionPerformed(evt);
            }
        });

        // Placeholder model with the six search columns. carregarTabela replaces it with a
        // GenericaTableModel on every search, and the constructor already runs one, so these
        // editable flags apply only until that first load.
        tbPrincipal.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "C\u00f3digo", "Numero", "Data", "Solicitante", "Destino Principal", "Centro de Custo Principal"
                }
        ) {
            boolean[] canEdit = new boolean [] {
                true, true, true, true, false, true
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(tbPrincipal);

        btImprimir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png")));
        btImprimir.setText("Imprimir");
        btImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btImprimirActionPerformed(evt);
            }
        });

        tbItensDados.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Read-only preview of the items of the requisição selected in tbPrincipal, filled by
        // carregarTabelaItensDados.
        tbItensDados.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Produto", "Unidade", "Quantidade", "Status", "Descri\u00e7\u00e3o Detalhada"
                }
        ) {
            @SuppressWarnings("rawtypes")
            Class[] types = new Class [] {
                Integer.class, Object.class, String.class, String.class, Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            @SuppressWarnings("rawtypes")
            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbItensDados.setGridColor(new java.awt.Color(102, 102, 102));
        tbItensDados.getTableHeader().setReorderingAllowed(false);
        jScrollPane4.setViewportView(tbItensDados);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 757, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 760, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(btAlterar, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btInserir, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btDeletar, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                                .addComponent(btImprimir, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                    .addGap(262, 262, 262))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btAlterar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btDeletar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btImprimir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Becomes index 0 of jTabbedPane1.
        jTabbedPane1.addTab("Tabela", jPanel3);

        jTabbedPane2.setFocusable(false);
        // Switching tabs in the form is handled on mouse press in jTabbedPane2MousePressed. That
        // handler resizes the frame for the header tab and reloads the item list for the items
        // tab.
        jTabbedPane2.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTabbedPane2MousePressed(evt);
            }
        });

        jPanel56.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Centro de Custo Principal", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel56Layout = new GroupLayout(jPanel56);
        jPanel56.setLayout(jPanel56Layout);
        jPanel56Layout.setHorizontalGroup(
            jPanel56Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbCentroCusto, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE)
        );
        jPanel56Layout.setVerticalGroup(
            jPanel56Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel56Layout.createSequentialGroup()
                    .addComponent(cbCentroCusto, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        btCancelar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
        btCancelar.setText("Cancelar");
        btCancelar.setFocusable(false);
        btCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        jPanel57.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Observa\u00e7\u00e3o", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel57Layout = new GroupLayout(jPanel57);
        jPanel57.setLayout(jPanel57Layout);
        jPanel57Layout.setHorizontalGroup(
            jPanel57Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfObs, GroupLayout.PREFERRED_SIZE, 645, GroupLayout.PREFERRED_SIZE)
        );
        jPanel57Layout.setVerticalGroup(
            jPanel57Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel57Layout.createSequentialGroup()
                    .addComponent(tfObs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        // Gravar validates the header and saves it through controleRequisicao.
        btGravar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
        btGravar.setText("Gravar");
        btGravar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btGravarActionPerformed(evt);
            }
        });

        jPanel20.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel20Layout.createSequentialGroup()
                    .addComponent(deData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel20Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(deData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel51.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "C\u00f3digo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel51.setPreferredSize(new Dimension(320, 56));

        // Código and Número are displayed but cannot be typed. They are filled from the saved
        // Requisicao after btGravarActionPerformed, or when an existing record is opened.
        tfCodigo.setEditavel(false);

        GroupLayout jPanel51Layout = new GroupLayout(jPanel51);
        jPanel51.setLayout(jPanel51Layout);
        jPanel51Layout.setHorizontalGroup(
            jPanel51Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfCodigo, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
        );
        jPanel51Layout.setVerticalGroup(
            jPanel51Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfCodigo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel52.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "N\u00famero", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel52.setPreferredSize(new Dimension(320, 56));

        tfNumero.setEditavel(false);

        GroupLayout jPanel52Layout = new GroupLayout(jPanel52);
        jPanel52.setLayout(jPanel52Layout);
        jPanel52Layout.setHorizontalGroup(
            jPanel52Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfNumero, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
        );
        jPanel52Layout.setVerticalGroup(
            jPanel52Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel52Layout.createSequentialGroup()
                    .addComponent(tfNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel68.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Solicitante", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel68Layout = new GroupLayout(jPanel68);
        jPanel68.setLayout(jPanel68Layout);
        jPanel68Layout.setHorizontalGroup(
            jPanel68Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbSolicitante, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)
        );
        jPanel68Layout.setVerticalGroup(
            jPanel68Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel68Layout.createSequentialGroup()
                    .addComponent(cbSolicitante, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel69.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Safra", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel69Layout = new GroupLayout(jPanel69);
        jPanel69.setLayout(jPanel69Layout);
        jPanel69Layout.setHorizontalGroup(
            jPanel69Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbSafra, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
        );
        jPanel69Layout.setVerticalGroup(
            jPanel69Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel69Layout.createSequentialGroup()
                    .addComponent(cbSafra, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel58.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Destino Principal", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // Changing the main destination rebuilds cbCentroCusto from that unit's cost centres. A
        // cost centre chosen earlier is therefore replaced by the placeholder whenever the unit
        // changes.
        cbDestinoUnidPessoa.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbDestinoUnidPessoaItemStateChanged(evt);
            }
        });

        GroupLayout jPanel58Layout = new GroupLayout(jPanel58);
        jPanel58.setLayout(jPanel58Layout);
        jPanel58Layout.setHorizontalGroup(
            jPanel58Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbDestinoUnidPessoa, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE)
        );
        jPanel58Layout.setVerticalGroup(
            jPanel58Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel58Layout.createSequentialGroup()
                    .addComponent(cbDestinoUnidPessoa, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0))
        );

        jPanel59.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Usu\u00e1rio de Registro", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // Read-only audit fields of the header. They are filled from the Requisicao after saving
        // or opening and cleared by limparCamposRequisicao.
        tfDescUsuReg.setEditable(false);
        tfDescUsuReg.setBackground(new java.awt.Color(204, 204, 204));
        tfDescUsuReg.setFocusable(false);

        GroupLayout jPanel59Layout = new GroupLayout(jPanel59);
        jPanel59.setLayout(jPanel59Layout);
        jPanel59Layout.setHorizontalGroup(
            jPanel59Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuReg, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
        );
        jPanel59Layout.setVerticalGroup(
            jPanel59Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuReg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel70.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data/Hora de Registro", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescDataReg.setEditable(false);
        tfDescDataReg.setBackground(new java.awt.Color(204, 204, 204));
        tfDescDataReg.setFocusable(false);

        GroupLayout jPanel70Layout = new GroupLayout(jPanel70);
        jPanel70.setLayout(jPanel70Layout);
        jPanel70Layout.setHorizontalGroup(
            jPanel70Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataReg, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
        );
        jPanel70Layout.setVerticalGroup(
            jPanel70Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataReg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel71.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Ultima Altera\u00e7\u00e3o", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescUsuAlt.setEditable(false);
        tfDescUsuAlt.setBackground(new java.awt.Color(204, 204, 204));
        tfDescUsuAlt.setFocusable(false);

        GroupLayout jPanel71Layout = new GroupLayout(jPanel71);
        jPanel71.setLayout(jPanel71Layout);
        jPanel71Layout.setHorizontalGroup(
            jPanel71Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuAlt, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)
        );
        jPanel71Layout.setVerticalGroup(
            jPanel71Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuAlt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel72.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data/Hora de Ultima Altera\u00e7\u00e3o", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescDataAlt.setEditable(false);
        tfDescDataAlt.setBackground(new java.awt.Color(204, 204, 204));
        tfDescDataAlt.setFocusable(false);

        GroupLayout jPanel72Layout = new GroupLayout(jPanel72);
        jPanel72.setLayout(jPanel72Layout);
        jPanel72Layout.setHorizontalGroup(
            jPanel72Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataAlt, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
        );
        jPanel72Layout.setVerticalGroup(
            jPanel72Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataAlt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addComponent(jPanel51, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel52, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel68, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel69, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jSeparator4, Alignment.TRAILING)
                                .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                    .addComponent(btCancelar)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btGravar))))
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addComponent(jPanel59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel70, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel71, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel72, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addComponent(jPanel58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel56, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jPanel69, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jPanel68, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jPanel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jPanel51, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                            .addComponent(jPanel52, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel56, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel58, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addGap(63, 63, 63)
                            .addComponent(jPanel72, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel57, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jPanel59, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jPanel70, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jPanel71, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addGap(15, 15, 15)
                    .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(btCancelar)
                        .addComponent(btGravar))
                    .addContainerGap())
        );

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 661, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(51, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(249, Short.MAX_VALUE))
        );

        // Becomes index 0 of jTabbedPane2. habilitarApenasAba and habilitarAbas toggle indices 0
        // and 1.
        jTabbedPane2.addTab("Dados Gerais", jPanel5);

        // Disabling a JPanel does not disable its child components, so the item controls stay
        // usable. Whether the user can reach this tab is controlled through
        // jTabbedPane2.setEnabledAt.
        jPanel24.setEnabled(false);

        // Inner tabs: 0 is the item list, 1 the item form and 2 the destinations.
        // ativarTabelaItens, ativarFormularioItens and ativarTabelaDestinos select them by these
        // indices.
        jTabbedPane3.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
        jTabbedPane3.setFocusable(false);

        btInserirItens.setFont(new java.awt.Font("Tahoma", 1, 11));
        btInserirItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png")));
        btInserirItens.setText("Inserir");
        btInserirItens.setMargin(new Insets(2, 2, 2, 2));
        btInserirItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInserirItensActionPerformed(evt);
            }
        });
        // Enter on the focused Inserir button starts a new item. ativarTabelaItens gives this
        // button focus for that reason.
        btInserirItens.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btInserirItensKeyPressed(evt);
            }
        });

        btRemoverItens.setFont(new java.awt.Font("Tahoma", 1, 11));
        btRemoverItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
        btRemoverItens.setText("Remover");
        btRemoverItens.setFocusable(false);
        btRemoverItens.setMargin(new Insets(2, 2, 2, 2));
        btRemoverItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRemoverItensActionPerformed(evt);
            }
        });

        btAlterarItens.setFont(new java.awt.Font("Tahoma", 1, 11));
        btAlterarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png")));
        btAlterarItens.setText("Alterar");
        btAlterarItens.setFocusable(false);
        btAlterarItens.setMargin(new Insets(2, 2, 2, 2));
        btAlterarItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlterarItensActionPerformed(evt);
            }
        });

        tbItens.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Placeholder model. carregarTabelaItens installs a GenericaTableModel with the same four
        // columns before the list is used. The selection listener stays attached because JTable
        // keeps its selection model when the table model is swapped.
        tbItens.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Produto", "Unidade", "Quantidade", "Status"
                }
        ) {
            @SuppressWarnings("rawtypes")
            Class[] types = new Class [] {
                Integer.class, Object.class, String.class, String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            @SuppressWarnings("rawtypes")
            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tbItens.setGridColor(new java.awt.Color(102, 102, 102));
        tbItens.getTableHeader().setReorderingAllowed(false);
        jScrollPane3.setViewportView(tbItens);

        // Destinos opens the destinations view for the first selected item.
        btDestinoItens.setFont(new java.awt.Font("Tahoma", 1, 11));
        btDestinoItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_estornar.png")));
        btDestinoItens.setText("Destinos");
        btDestinoItens.setFocusable(false);
        btDestinoItens.setMargin(new Insets(2, 2, 2, 2));
        btDestinoItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btDestinoItensActionPerformed(evt);
            }
        });

        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("|");

        // Encerrar and the Autorizar/Desautorizar button are enabled per selection by the tbItens
        // selection listener.
        btEncerrarItens.setFont(new java.awt.Font("Tahoma", 1, 11));
        btEncerrarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/pass.png")));
        btEncerrarItens.setText("Encerrar");
        btEncerrarItens.setFocusable(false);
        btEncerrarItens.setMargin(new Insets(2, 2, 2, 2));
        btEncerrarItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btEncerrarItensActionPerformed(evt);
            }
        });

        btAutorizarItens.setFont(new java.awt.Font("Tahoma", 1, 11));
        btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
        // Initial label only. carregarTabelaItens and the selection listener set it before use,
        // and btAutorizarItensActionPerformed treats any label other than Autorizar as revoke
        // mode.
        btAutorizarItens.setText("Desautorizar");
        btAutorizarItens.setFocusable(false);
        btAutorizarItens.setMargin(new Insets(2, 2, 2, 2));
        btAutorizarItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAutorizarItensActionPerformed(evt);
            }
        });

        jPanel79.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Usu\u00e1rio de Registro", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescUsuRegIt.setEditable(false);
        tfDescUsuRegIt.setBackground(new java.awt.Color(204, 204, 204));
        tfDescUsuRegIt.setFocusable(false);

        GroupLayout jPanel79Layout = new GroupLayout(jPanel79);
        jPanel79.setLayout(jPanel79Layout);
        jPanel79Layout.setHorizontalGroup(
            jPanel79Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuRegIt, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
        );
        jPanel79Layout.setVerticalGroup(
            jPanel79Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuRegIt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel80.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data/Hora de Registro", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescDataRegIt.setEditable(false);
        tfDescDataRegIt.setBackground(new java.awt.Color(204, 204, 204));
        tfDescDataRegIt.setFocusable(false);

        GroupLayout jPanel80Layout = new GroupLayout(jPanel80);
        jPanel80.setLayout(jPanel80Layout);
        jPanel80Layout.setHorizontalGroup(
            jPanel80Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataRegIt, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
        );
        jPanel80Layout.setVerticalGroup(
            jPanel80Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataRegIt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel81.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Usu\u00e1rio da Autoriza\u00e7\u00e3o", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescUsuAutIt.setEditable(false);
        tfDescUsuAutIt.setBackground(new java.awt.Color(204, 204, 204));
        tfDescUsuAutIt.setFocusable(false);

        GroupLayout jPanel81Layout = new GroupLayout(jPanel81);
        jPanel81.setLayout(jPanel81Layout);
        jPanel81Layout.setHorizontalGroup(
            jPanel81Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuAutIt, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
        );
        jPanel81Layout.setVerticalGroup(
            jPanel81Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescUsuAutIt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel82.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Data/Hora de Autoriza\u00e7\u00e3o", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        tfDescDataAutIt.setEditable(false);
        tfDescDataAutIt.setBackground(new java.awt.Color(204, 204, 204));
        tfDescDataAutIt.setFocusable(false);

        GroupLayout jPanel82Layout = new GroupLayout(jPanel82);
        jPanel82.setLayout(jPanel82Layout);
        jPanel82Layout.setHorizontalGroup(
            jPanel82Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataAutIt)
        );
        jPanel82Layout.setVerticalGroup(
            jPanel82Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDataAutIt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel83.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Descri\u00e7\u00e3o Detalhada do Item", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        // Read-only field showing the detailed description of the selected item, taken from the
        // last selected row.
        tfDescDetFiltro.setEditable(false);
        tfDescDetFiltro.setBackground(new java.awt.Color(204, 204, 204));
        tfDescDetFiltro.setFocusable(false);

        GroupLayout jPanel83Layout = new GroupLayout(jPanel83);
        jPanel83.setLayout(jPanel83Layout);
        jPanel83Layout.setHorizontalGroup(
            jPanel83Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDetFiltro, GroupLayout.DEFAULT_SIZE, 690, Short.MAX_VALUE)
        );
        jPanel83Layout.setVerticalGroup(
            jPanel83Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescDetFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        tbDestinoDados.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Read-only list of the destinations of the item selected in tbItens, filled by
        // carregarTabelaDestinosDados.
        tbDestinoDados.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Tipo de Destino", "Destino", "Quantidade"
                }
        ));
        tbDestinoDados.setGridColor(new java.awt.Color(102, 102, 102));
        tbDestinoDados.getTableHeader().setReorderingAllowed(false);
        jScrollPane10.setViewportView(tbDestinoDados);

        GroupLayout jPanel26Layout = new GroupLayout(jPanel26);
        jPanel26.setLayout(jPanel26Layout);
        jPanel26Layout.setHorizontalGroup(
            jPanel26Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel26Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel26Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel26Layout.createSequentialGroup()
                            .addGroup(jPanel26Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jPanel83, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(Alignment.LEADING, jPanel26Layout.createSequentialGroup()
                                    .addComponent(jPanel79, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jPanel80, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jPanel81, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jPanel82, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                                .addGroup(Alignment.LEADING, jPanel26Layout.createSequentialGroup()
                                    .addComponent(btInserirItens, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btAlterarItens, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btRemoverItens, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btDestinoItens)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btAutorizarItens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btEncerrarItens)))
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(jScrollPane10))
                    .addContainerGap())
        );
        jPanel26Layout.setVerticalGroup(
            jPanel26Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel26Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel26Layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(Alignment.TRAILING, jPanel26Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(btInserirItens)
                            .addComponent(btAlterarItens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(jPanel26Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(btRemoverItens, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(Alignment.TRAILING, jPanel26Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(btEncerrarItens, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btAutorizarItens, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btDestinoItens, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel83, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel26Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel82, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel79, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel80, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel81, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane10, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                    .addContainerGap())
        );

        // Becomes index 0 of jTabbedPane3.
        jTabbedPane3.addTab("Itens_Tabela", jPanel26);

        jPanel32.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Descri\u00e7\u00e3o Detalhada do Item", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel32Layout = new GroupLayout(jPanel32);
        jPanel32.setLayout(jPanel32Layout);
        jPanel32Layout.setHorizontalGroup(
            jPanel32Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescricaoItem, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
        );
        jPanel32Layout.setVerticalGroup(
            jPanel32Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel32Layout.createSequentialGroup()
                    .addComponent(tfDescricaoItem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel33.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Quantidade ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel33Layout = new GroupLayout(jPanel33);
        jPanel33.setLayout(jPanel33Layout);
        jPanel33Layout.setHorizontalGroup(
            jPanel33Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(vfQtdProduto, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
        );
        jPanel33Layout.setVerticalGroup(
            jPanel33Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(vfQtdProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        btCancelarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
        btCancelarItens.setText("Cancelar");
        btCancelarItens.setFocusable(false);
        btCancelarItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarItensActionPerformed(evt);
            }
        });

        jPanel34.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Unidade ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel34Layout = new GroupLayout(jPanel34);
        jPanel34.setLayout(jPanel34Layout);
        jPanel34Layout.setHorizontalGroup(
            jPanel34Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbUnidadeProduto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel34Layout.setVerticalGroup(
            jPanel34Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel34Layout.createSequentialGroup()
                    .addComponent(cbUnidadeProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btGravarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
        btGravarItens.setText("Gravar");
        btGravarItens.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btGravarItensActionPerformed(evt);
            }
        });
        // Enter on the focused Gravar button saves the item, the same as a click.
        btGravarItens.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btGravarItensKeyPressed(evt);
            }
        });

        jPanel36.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Produto ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel36.setPreferredSize(new Dimension(320, 56));

        tfNomeProduto.setEditable(false);
        tfNomeProduto.setBackground(new java.awt.Color(204, 204, 204));
        tfNomeProduto.setFocusable(false);

        // Leaving the item product code looks the product up and preselects its unit. The key
        // listener adds F2 for a search dialog and Escape to cancel the item form.
        tfCodProduto.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodProdutoFocusLost(evt);
            }
        });
        tfCodProduto.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodProdutoKeyPressed(evt);
            }
        });

        GroupLayout jPanel36Layout = new GroupLayout(jPanel36);
        jPanel36.setLayout(jPanel36Layout);
        jPanel36Layout.setHorizontalGroup(
            jPanel36Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel36Layout.createSequentialGroup()
                    .addComponent(tfCodProduto, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(tfNomeProduto, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE))
        );
        jPanel36Layout.setVerticalGroup(
            jPanel36Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel36Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfNomeProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCodProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel27Layout = new GroupLayout(jPanel27);
        jPanel27.setLayout(jPanel27Layout);
        jPanel27Layout.setHorizontalGroup(
            jPanel27Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel27Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel27Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel27Layout.createSequentialGroup()
                            .addComponent(jPanel36, GroupLayout.PREFERRED_SIZE, 437, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jPanel34, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(jPanel27Layout.createSequentialGroup()
                            .addComponent(jPanel33, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel27Layout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(jPanel27Layout.createSequentialGroup()
                                    .addComponent(btCancelarItens)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btGravarItens))
                                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jPanel32, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addGap(242, 242, 242))
        );
        jPanel27Layout.setVerticalGroup(
            jPanel27Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel27Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel27Layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(jPanel34, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 51, Short.MAX_VALUE)
                        .addComponent(jPanel36, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                    .addGap(9, 9, 9)
                    .addGroup(jPanel27Layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(jPanel32, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel33, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel27Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(btCancelarItens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btGravarItens, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(339, Short.MAX_VALUE))
        );

        // Becomes index 1 of jTabbedPane3.
        jTabbedPane3.addTab("Itens_Formulario", jPanel27);

        jPanel73.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Produto", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel73.setPreferredSize(new Dimension(328, 54));

        tfNomeProdutoDest.setEditavel(false);

        GroupLayout jPanel73Layout = new GroupLayout(jPanel73);
        jPanel73.setLayout(jPanel73Layout);
        jPanel73Layout.setHorizontalGroup(
            jPanel73Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfNomeProdutoDest, GroupLayout.DEFAULT_SIZE, 491, Short.MAX_VALUE)
        );
        jPanel73Layout.setVerticalGroup(
            jPanel73Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfNomeProdutoDest, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jPanel74.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Quantidade Produto", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel74.setPreferredSize(new Dimension(140, 54));

        // Item quantity shown for reference in the destinations view.
        // btGravarDestinoActionPerformed subtracts the listed total from it to find the quantity
        // still free.
        vfQtdProdutoDest.setEditavel(false);

        GroupLayout jPanel74Layout = new GroupLayout(jPanel74);
        jPanel74.setLayout(jPanel74Layout);
        jPanel74Layout.setHorizontalGroup(
            jPanel74Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(vfQtdProdutoDest, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
        );
        jPanel74Layout.setVerticalGroup(
            jPanel74Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel74Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(vfQtdProdutoDest, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel75.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Informa\u00e7\u00f5es do Destino", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        jPanel76.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Tipo de Destino", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));
        jPanel76.setPreferredSize(new Dimension(240, 54));

        // There is no 'all' entry here, so index 0 is Bem, which limparCamposDestino selects.
        // These strings are stored as tipoDestItReq and compared literally in the handlers and in
        // replicarDestinos.
        cbTipoDestino.setModel(new DefaultComboBoxModel<>(new String[]{"Bem", "Centro de custo", "Estoque", "Pessoa"}));
        // Changing the type swaps the visible target input and retitles ptTipoDestino.
        cbTipoDestino.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbTipoDestinoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel76Layout = new GroupLayout(jPanel76);
        jPanel76.setLayout(jPanel76Layout);
        jPanel76Layout.setHorizontalGroup(
            jPanel76Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbTipoDestino, GroupLayout.PREFERRED_SIZE, 109, Short.MAX_VALUE)
        );
        jPanel76Layout.setVerticalGroup(
            jPanel76Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel76Layout.createSequentialGroup()
                    .addComponent(cbTipoDestino, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        // Initial title of the target panel. cbTipoDestinoItemStateChanged replaces it with the
        // name of the chosen type.
        ptTipoDestino.setBorda("##Dinamico##");

        // Person destination code. Losing focus resolves the name, and F2 opens DL_Pessoa.
        tfCodPes.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodPesFocusLost(evt);
            }
        });
        tfCodPes.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tfCodPesKeyPressed(evt);
            }
        });

        tfNomePes.setEditavel(false);

        GroupLayout ptTipoDestinoLayout = new GroupLayout(ptTipoDestino);
        ptTipoDestino.setLayout(ptTipoDestinoLayout);
        ptTipoDestinoLayout.setHorizontalGroup(
            ptTipoDestinoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, ptTipoDestinoLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(tfCodPes, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tfNomePes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cbBem, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cbUnidEstoque, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(cbCentroCustoDest, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
        );
        ptTipoDestinoLayout.setVerticalGroup(
            ptTipoDestinoLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, ptTipoDestinoLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfCodPes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfNomePes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbBem, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbUnidEstoque, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbCentroCustoDest, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
        );

        jPanel77.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Quantidade ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font("sansserif", 0, 12)));

        GroupLayout jPanel77Layout = new GroupLayout(jPanel77);
        jPanel77.setLayout(jPanel77Layout);
        jPanel77Layout.setHorizontalGroup(
            jPanel77Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(vfQtdDestino, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
        );
        jPanel77Layout.setVerticalGroup(
            jPanel77Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(vfQtdDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Icon-only save and cancel buttons of the entry panel jPanel75. That panel stays hidden
        // until Inserir or Alterar is pressed in the destinations view.
        btGravarDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
        btGravarDestino.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btGravarDestinoActionPerformed(evt);
            }
        });
        btGravarDestino.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btGravarDestinoKeyPressed(evt);
            }
        });

        btCancelarDestino2.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
        btCancelarDestino2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarDestino2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel75Layout = new GroupLayout(jPanel75);
        jPanel75.setLayout(jPanel75Layout);
        jPanel75Layout.setHorizontalGroup(
            jPanel75Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel75Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel76, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(ptTipoDestino, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel77, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(btGravarDestino)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(btCancelarDestino2)
                    .addContainerGap())
        );
        jPanel75Layout.setVerticalGroup(
            jPanel75Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel75Layout.createSequentialGroup()
                    .addGroup(jPanel75Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(btCancelarDestino2, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addGroup(Alignment.TRAILING, jPanel75Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jPanel76, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ptTipoDestino, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPanel77, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btGravarDestino, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Inserir opens the entry panel for a new destination.
        btInserirDestinos.setFont(new java.awt.Font("Tahoma", 1, 11));
        btInserirDestinos.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png")));
        btInserirDestinos.setText("Inserir");
        btInserirDestinos.setMargin(new Insets(2, 2, 2, 2));
        btInserirDestinos.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btInserirDestinosActionPerformed(evt);
            }
        });

        btAlterarDestino.setFont(new java.awt.Font("Tahoma", 1, 11));
        btAlterarDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png")));
        btAlterarDestino.setText("Alterar");
        btAlterarDestino.setFocusable(false);
        btAlterarDestino.setMargin(new Insets(2, 2, 2, 2));
        btAlterarDestino.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAlterarDestinoActionPerformed(evt);
            }
        });

        btRemoverDestino.setFont(new java.awt.Font("Tahoma", 1, 11));
        btRemoverDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png")));
        btRemoverDestino.setText("Remover");
        btRemoverDestino.setFocusable(false);
        btRemoverDestino.setMargin(new Insets(2, 2, 2, 2));
        btRemoverDestino.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btRemoverDestinoActionPerformed(evt);
            }
        });

        // Voltar leaves the destinations view and returns to the item list.
        btCancelarDestino.setFont(new java.awt.Font("Tahoma", 1, 11));
        btCancelarDestino.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_voltar.png")));
        btCancelarDestino.setText("Voltar");
        btCancelarDestino.setFocusable(false);
        btCancelarDestino.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarDestinoActionPerformed(evt);
            }
        });

        tbDestino.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Empty model with no columns. carregarTabelaDestinos installs the real model when the
        // destinations view opens.
        tbDestino.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
        ));
        tbDestino.setGridColor(new java.awt.Color(102, 102, 102));
        tbDestino.getTableHeader().setReorderingAllowed(false);
        jScrollPane9.setViewportView(tbDestino);

        jPanel78.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.RAISED, new java.awt.Color(138, 134, 134), new java.awt.Color(138, 134, 134), new java.awt.Color(138, 134, 134), new java.awt.Color(138, 134, 134)));

        // Holds the formatted sum of the listed destination quantities.
        // btGravarDestinoActionPerformed parses this text back with
        // Util.convertStringEmDouble_Valor, so the format written here must stay readable by that
        // parser.
        tfQtdTotalDest.setEditable(false);
        tfQtdTotalDest.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        tfQtdTotalDest.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setText("Quantidade Total");

        GroupLayout jPanel78Layout = new GroupLayout(jPanel78);
        jPanel78.setLayout(jPanel78Layout);
        jPanel78Layout.setHorizontalGroup(
            jPanel78Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel78Layout.createSequentialGroup()
                    .addContainerGap(394, Short.MAX_VALUE)
                    .addComponent(jLabel14)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tfQtdTotalDest, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))
        );
        jPanel78Layout.setVerticalGroup(
            jPanel78Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel78Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfQtdTotalDest, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel14))
        );

        GroupLayout jPanel44Layout = new GroupLayout(jPanel44);
        jPanel44.setLayout(jPanel44Layout);
        jPanel44Layout.setHorizontalGroup(
            jPanel44Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel44Layout.createSequentialGroup()
                    .addGroup(jPanel44Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel44Layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jPanel78, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.LEADING, jPanel44Layout.createSequentialGroup()
                            .addGap(4, 4, 4)
                            .addGroup(jPanel44Layout.createParallelGroup(Alignment.LEADING, false)
                                .addGroup(jPanel44Layout.createSequentialGroup()
                                    .addComponent(jPanel73, GroupLayout.PREFERRED_SIZE, 501, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jPanel74, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                                .addGroup(Alignment.TRAILING, jPanel44Layout.createSequentialGroup()
                                    .addComponent(btInserirDestinos, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btAlterarDestino, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btRemoverDestino, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(btCancelarDestino, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jScrollPane9)
                                .addComponent(jPanel75, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                    .addGap(362, 362, 362))
        );
        jPanel44Layout.setVerticalGroup(
            jPanel44Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel44Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel44Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel73, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel74, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel44Layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(jPanel44Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(btRemoverDestino, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btCancelarDestino, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel44Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(btInserirDestinos)
                            .addComponent(btAlterarDestino)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel75, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane9, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel78, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(145, 145, 145))
        );

        // Becomes index 2 of jTabbedPane3.
        jTabbedPane3.addTab("Itens_Destino", jPanel44);

        GroupLayout jPanel24Layout = new GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
            jPanel24Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel24Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTabbedPane3, GroupLayout.PREFERRED_SIZE, 714, GroupLayout.PREFERRED_SIZE))
        );
        jPanel24Layout.setVerticalGroup(
            jPanel24Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel24Layout.createSequentialGroup()
                    .addComponent(jTabbedPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Becomes index 1 of jTabbedPane2.
        jTabbedPane2.addTab("Itens ", jPanel24);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 718, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(166, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 576, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Becomes index 1 of jTabbedPane1.
        jTabbedPane1.addTab("Formulario", jPanel2);

        // The whole content pane is jTabbedPane1 at 890 by 618, which is what pack() sizes the
        // frame around.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 890, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 618, GroupLayout.PREFERRED_SIZE)
        );

        // pack() sets the frame to its preferred size. The constructor reads that size immediately
        // after this method returns.
        pack();
    }

    private void tfCodProdutoFiltroFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodProdutoFiltro.getText())) {
            // Long.parseLong throws NumberFormatException for text that is not a whole number, for
            // example 12a. This handler does not catch it.
            Produto prod = controleProduto.selecionarCultura(Long.parseLong(tfCodProdutoFiltro.getText()));
            if (prod != null) {
                tfNomeProdutoFiltro.setText(prod.getNomeProduto());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                tfCodProdutoFiltro.requestFocus();
                tfNomeProdutoFiltro.setText("");
            }
        } else {
            tfNomeProdutoFiltro.setText("..::TODOS::..");
        }
    }

    /**
     * F2 opens DL_Produto. Once setVisible returns, the dialog's cadastro flag and p are read.
     */
    private void tfCodProdutoFiltroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // When cadastro is set, Principal's buscarJanelaAtalho is called with Produto instead
            // of filling the filter. Otherwise a non-null p supplies both code and name, so no
            // focus-lost lookup is needed.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodProdutoFiltro.setText(String.valueOf(dialogo.p.getCodProduto()));
                    tfNomeProdutoFiltro.setText(dialogo.p.getNomeProduto());
                }
            }
        }
    }

    /**
     * Runs the search with whatever the filters currently hold.
     */
    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        carregarTabela();
    }

    /**
     * Starts a new requisição: clears the header, sets requisicao to null and opens the form.
     * ativarFormulario then disables the Itens tab again because requisicao is null, so items
     * become reachable only after the first save.
     */
    private void btInserirActionPerformed(java.awt.event.ActionEvent evt) {
        limparCamposRequisicao();
        jTabbedPane2.setEnabledAt(1, true);
        requisicao = null;
        ativarFormulario();
    }

    private void btInserirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btInserirActionPerformed(null);
        }
    }

    /**
     * Opens the selected requisição for editing. getObject returns the Requisicao behind the row,
     * and ativarFormulario fills the header and loads its items.
     */
    private void btAlterarActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            requisicao = (Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            ativarFormulario();
        }
    }

    /**
     * Deletes the selected requisição after confirmation, unless one of its items is Atendido. The
     * search table is reloaded whatever the answer.
     */
    private void btDeletarActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            requisicao = (Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            // The confirmation names the record by número and by the string form of its date.
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ? Numero: " + requisicao.getNumeroRequisicao() + ", Data: " + requisicao.getDataRequisicao(), "Exclusão da Requisicao", JOptionPane.YES_NO_OPTION);
            // JOptionPane.OK_OPTION and YES_OPTION share the value 0, so this branch is the Yes
            // answer.
            if (retorno == JOptionPane.OK_OPTION) {
                // A single Atendido item stops the deletion before anything is removed. Items in
                // any other status do not block it.
                for (ItensRequisicao item : requisicao.getItens()) {
                    if (item.getStatusItRequisicao().equals("Atendido")) {
                        JOptionPane.showMessageDialog(this, "Existem itens em cotação, verifique!", "Validação da Exclusão", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                }
                // The controller's return value is shown directly as the dialog message.
                JOptionPane.showMessageDialog(rootPane, controleRequisicao.removerRequisicao(requisicao));
            }
            carregarTabela();
        }
    }

    private void cbDestinoUnidPessoaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            carregarCentroCustoFiltro();
        }
    }

    /**
     * Same pattern as the product filter. An empty code restores the TODAS placeholder, otherwise
     * selecionarPessoa is called with true. A code that is not numeric makes Long.parseLong throw.
     */
    private void tfCodPesFiltroFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodPesFiltro.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPesFiltro.getText()), true);
            // An unknown code is reported like an unknown product, and the name is cleared.
            if (pessoa != null) {
                tfNomePesFiltro.setText(pessoa.getNomePessoa());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPesFiltro.requestFocus();
                tfNomePesFiltro.setText("");
            }
        } else {
            tfNomePesFiltro.setText("..::TODAS::..");
        }
    }

    /**
     * F2 opens DL_Pessoa. A set cadastro flag makes buscarJanelaAtalho run with Pessoa; otherwise
     * a non-null p fills the filter code and name.
     */
    private void tfCodPesFiltroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodPesFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomePesFiltro.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    private void cbTipoDestinoFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        if ("Bem".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            carregarBem();
            cbBemDestFiltro.setVisible(true);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        } else if ("Centro de custo".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            cbBemDestFiltro.setVisible(false);
            cbCentroCustoDestFiltro.setVisible(true);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        } else if ("Estoque".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            cbBemDestFiltro.setVisible(false);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(true);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        } else if ("Pessoa".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            cbBemDestFiltro.setVisible(false);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(true);
            tfNomePesFiltro.setVisible(true);
        } else {
            carregarBem();
            cbBemDestFiltro.setVisible(true);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        }
        // setSelectedIndex(0) relies on each combo holding at least its placeholder.
        // carregarCombos ensures this before ativarTabela first calls this handler.
        cbBemDestFiltro.setSelectedIndex(0);
        cbCentroCustoDestFiltro.setSelectedIndex(0);
        cbUnidEstoqueDestFiltro.setSelectedIndex(0);
        tfCodPesFiltro.setText("");
    }

    /**
     * Leaves the form without saving and returns to the refreshed search view.
     */
    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabela();
    }

    /**
     * Validates the header, creates or updates the Requisicao, shows the saved codes and audit
     * data, and then moves to the Itens tab.
     */
    private void btGravarActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // Index 0 is the placeholder in these combos, meaning nothing chosen. Focus is requested
        // for each failed field, and the last request comes from the last failing check. For
        // example, a missing solicitante and a missing cost centre leave focus on cbCentroCusto.
        if (cbSolicitante.getSelectedIndex() == 0) {
            validacao += "..:: Informe o Solicitante ::..\n";
            cbSolicitante.requestFocus();
        }
        // cbSafra has no placeholder, so only -1 fails. That means no selection at all, as happens
        // when no safra was loaded.
        if (cbSafra.getSelectedIndex() == -1) {
            validacao += "..:: Informe a Safra ::..\n";
            cbSafra.requestFocus();
        }
        if (cbDestinoUnidPessoa.getSelectedIndex() == 0) {
            validacao += "..:: Informe o Destino Principal ::..\n";
            cbDestinoUnidPessoa.requestFocus();
        }
        if (cbCentroCusto.getSelectedIndex() == 0) {
            validacao += "..:: Informe o Centro de Custo Principal ::..\n";
            cbCentroCusto.requestFocus();
        }
        // The messages accumulate, so every problem is reported in one dialog.
        if ("".equals(validacao)) {
            // Only a new record gets the registration date, the registering user and the user's
            // pessoa as pessoaEmpresa. Later saves of the same object keep those values.
            if (requisicao == null) {
                requisicao = new Requisicao();
                requisicao.setDataHoraRegRequisicao(new Date());
                requisicao.setUsuarioRegistro(Util.getUsuario());
                requisicao.setPessoaEmpresa(Util.getUsuario().getPessoa());
            }
            // The header values and the alteration date and user are written on every save,
            // including the first.
            requisicao.setDataRequisicao(deData.getDate());
            requisicao.setPessoaSolicitante((Pessoa) cbSolicitante.getSelectedItem());
            requisicao.setSafra((Safra) cbSafra.getSelectedItem());
            requisicao.setUnidPessoaDestinoPrinc((UnidadePessoa) cbDestinoUnidPessoa.getSelectedItem());
            requisicao.setCentroCustoPrinc((CentroCusto) cbCentroCusto.getSelectedItem());
            requisicao.setFinalidadeRequisicao(tfObs.getText());
            requisicao.setDataHoraAltRequisicao(new Date());
            requisicao.setUsuarioAlteracao(Util.getUsuario());
            // The object returned by the controller replaces the field. The código and número
            // displayed next come from it, and later item saves link to it.
            requisicao = controleRequisicao.gravar(requisicao, true, this);
            tfCodigo.setText(String.valueOf(requisicao.getCodRequisicao()));
            tfNumero.setText(String.valueOf(requisicao.getNumeroRequisicao()));
            tfDescDataReg.setText(Util.dataHora(requisicao.getDataHoraRegRequisicao()));
            tfDescUsuReg.setText(String.valueOf(requisicao.getUsuarioRegistro()));
            tfDescDataAlt.setText(Util.dataHora(requisicao.getDataHoraAltRequisicao()));
            tfDescUsuAlt.setText(String.valueOf(requisicao.getUsuarioAlteracao()));
            // The order is: reload the items of the saved record, enable both form tabs, then show
            // the Itens tab (index 1).
            ativarTabelaItens();
            habilitarAbas();
            jTabbedPane2.setSelectedIndex(1);
        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    /**
     * Rebuilds cbCentroCusto for the selected unit. It is also called with null from
     * limparCamposRequisicao, since the event argument is never read.
     */
    private void cbDestinoUnidPessoaItemStateChanged(java.awt.event.ItemEvent evt) {
        carregarCentroCusto();
    }

    /**
     * New item: itensRequisicao becomes null so that saving creates one. The fields are cleared,
     * and the header tab is locked until the item form is left.
     */
    private void btInserirItensActionPerformed(java.awt.event.ActionEvent evt) {
        itensRequisicao = null;
        limparItensRequisicao();
        habilitarApenasAba(1);
        ativarFormularioItens();
    }

    private void btInserirItensKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btInserirItensActionPerformed(null);
        }
    }

    /**
     * Removes the selected item after confirmation, reloads the item list and then refreshes
     * requisicao from controleRequisicao.selecionar.
     */
    private void btRemoverItensActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbItens.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o Item da Requisição ? \nProduto: " + itensRequisicao.getProduto() + ", Quantidade:  " + itensRequisicao.getQtdItRequisicao() + ", Unidade:  " + itensRequisicao.getUnidade() + " ?", "Exclusão do Item da Requisição", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.OK_OPTION) {
                String msg = "OK";
                if (!"OK".equals(msg)) {
                    JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + msg);
                } else {
                    JOptionPane.showMessageDialog(rootPane, controleItensRequisicao.remover(itensRequisicao));
                    // The reload queries controleItensRequisicao.listar, so it does not depend on
                    // the item list inside the stale requisicao, which is refreshed just after.
                    carregarTabelaItens(requisicao);
                    requisicao = controleRequisicao.selecionar(requisicao);
                }
            }
        }
    }

    /**
     * Loads the selected item into itensRequisicao and opens the item form filled with it, locking
     * the header tab.
     */
    private void btAlterarItensActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbItens.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
            String msg = "OK";
            if ("OK".equals(msg)) {
                habilitarApenasAba(1);
                ativarFormularioItens();
            } else {
                JOptionPane.showMessageDialog(rootPane, msg);
            }
        }
    }

    /**
     * Stores the selected item in itensRequisicao, which the destinations view and every
     * destination save then use.
     */
    private void btDestinoItensActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbItens.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
            ativarTabelaDestinos();
        }
    }

    /**
     * Returns from the item form to the item list without saving. Both form tabs are enabled
     * again.
     */
    private void btCancelarItensActionPerformed(java.awt.event.ActionEvent evt) {
        habilitarAbas();
        ativarTabelaItens();
    }

    /**
     * Validates the form, copies it into itensRequisicao and saves through the controller, whose
     * return value is shown as the message.
     */
    private void btGravarItensActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // Either a product code or a free description is enough; the item is rejected only when
        // both are empty. For example, an empty code with the description Parafuso passes.
        if ("".equals(tfCodProduto.getText()) && "".equals(tfDescricaoItem.getText())) {
            validacao += "..:: Informe o Produto ou a Descrição do Item ::..\n";
            tfCodProduto.destacarErro(true);
            tfDescricaoItem.destacarErro(true);
        } else {
            tfCodProduto.destacarErro(false);
            tfDescricaoItem.destacarErro(false);
        }
        // Zero and negative quantities are both rejected.
        if (vfQtdProduto.getDoubleValue() <= 0) {
            validacao += "..:: Informe a Quantidade ::..\n";
            vfQtdProduto.destacarErro(true);

        } else {
            vfQtdProduto.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // A new item starts as Pendente with registration user and time. An edited item keeps
            // its own values.
            if (itensRequisicao == null) {
                itensRequisicao = new ItensRequisicao();
                itensRequisicao.setStatusItRequisicao("Pendente");
                itensRequisicao.setUsuarioRegistro(Util.getUsuario());
                itensRequisicao.setDataHoraRegItRequisicao(new Date());
            }
            itensRequisicao.setQtdItRequisicao(vfQtdProduto.getDoubleValue());
            // An empty code saves the item without a produto, which later blocks authorizing it.
            // Otherwise the product is fetched with selecionarProduto by the code text, and
            // Long.valueOf throws for text that is not numeric.
            if ("".equals(tfCodProduto.getText())) {
                itensRequisicao.setProduto(null);
            } else {
                itensRequisicao.setProduto(controleProduto.selecionarProduto(Long.valueOf(tfCodProduto.getText())));
            }
            itensRequisicao.setUnidade((UnidadeProduto) cbUnidadeProduto.getSelectedItem());
            itensRequisicao.setDescricaoDetalhadaItRequisicao(tfDescricaoItem.getText());
            itensRequisicao.setRequisicao(requisicao);
            itensRequisicao.setUsuarioAlteracao(Util.getUsuario());
            itensRequisicao.setDataHoraAlterItRequisicao(new Date());
            // The form is cleared and the list reloaded after the controller's message, whatever
            // that message says.
            JOptionPane.showMessageDialog(this, controleItensRequisicao.gravar(itensRequisicao));
            limparItensRequisicao();
            habilitarAbas();
            ativarTabelaItens();
        }
    }

    private void btGravarItensKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarItensActionPerformed(null);
        }
    }

    /**
     * A found product fills the name and selects its unit in cbUnidadeProduto. A miss shows a
     * message and returns focus to the code, leaving the earlier name in place.
     */
    private void tfCodProdutoFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodProduto.getText())) {
            Produto prod = controleProduto.selecionarCultura(Long.parseLong(tfCodProduto.getText()));
            if (prod != null) {
                tfNomeProduto.setText(prod.getNomeProduto());
                cbUnidadeProduto.setSelectedItem(prod.getUnidade());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                tfCodProduto.requestFocus();
            }
        }
    }

    /**
     * Escape cancels the item form. F2 opens DL_Produto, and a non-null p from it fills code, name
     * and unit.
     */
    private void tfCodProdutoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btCancelarItensActionPerformed(null);
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodProduto.setText(String.valueOf(dialogo.p.getCodProduto()));
                    tfNomeProduto.setText(dialogo.p.getNomeProduto());
                    cbUnidadeProduto.setSelectedItem(dialogo.p.getUnidade());
                }
            }
        }
    }

    /**
     * Retitles ptTipoDestino with the chosen type and shows only the matching input: one combo for
     * Bem, Centro de custo or Estoque, or code plus name for Pessoa. limparCamposDestino calls it
     * with null, since the event is not read.
     */
    private void cbTipoDestinoItemStateChanged(java.awt.event.ItemEvent evt) {
        ptTipoDestino.setBorda((String) cbTipoDestino.getSelectedItem());
        if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(true);
            cbCentroCustoDest.setVisible(false);
            cbUnidEstoque.setVisible(false);
            tfCodPes.setVisible(false);
            tfNomePes.setVisible(false);
        } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(false);
            cbCentroCustoDest.setVisible(true);
            cbUnidEstoque.setVisible(false);
            tfCodPes.setVisible(false);
            tfNomePes.setVisible(false);
        } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(false);
            cbCentroCustoDest.setVisible(false);
            cbUnidEstoque.setVisible(true);
            tfCodPes.setVisible(false);
            tfNomePes.setVisible(false);
        } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(false);
            cbCentroCustoDest.setVisible(false);
            cbUnidEstoque.setVisible(false);
            tfCodPes.setVisible(true);
            tfNomePes.setVisible(true);
        }
    }

    /**
     * Looks the person up with selecionarPessoa(code, true). On a miss the name is cleared and
     * focus returns to the code.
     */
    private void tfCodPesFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodPes.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(
                    Long.parseLong(tfCodPes.getText()), true);
            if (pessoa != null) {
                tfNomePes.setText(pessoa.getNomePessoa());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPes.requestFocus();
                tfNomePes.setText("");
            }
        }
    }

    /**
     * F2 opens DL_Pessoa. A set cadastro flag makes buscarJanelaAtalho run with Pessoa; otherwise
     * a non-null p fills code and name.
     */
    private void tfCodPesKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa","bt");
            } else {
                if (dialogo.p != null) {
                    tfCodPes.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomePes.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    /**
     * Validates a destination for itensRequisicao and saves it. If it covers the whole item, the
     * user is offered to copy it to every item of the requisição. Then the list is reloaded and
     * the entry panel closed.
     */
    private void btGravarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // Only the input of the selected type is checked, with index 0 as the placeholder. For
        // Pessoa only a non-empty code is required; the code is parsed again when saving.
        if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
            if (cbBem.getSelectedIndex() == 0) {
                validacao += "..:: Informe o Bem ::..\n";
            }
        } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
            if (cbCentroCustoDest.getSelectedIndex() == 0) {
                validacao += "..:: Informe o Centro de Custo ::..\n";
            }
        } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
            if (cbUnidEstoque.getSelectedIndex() == 0) {
                validacao += "..:: Informe a Unidade de Estoque ::..\n";
            }
        } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
            if ("".equals(tfCodPes.getText())) {
                validacao += "..:: Informe a Pessoa ::..\n";
            }
        }

        // Only exactly zero is reported here. Amounts above what is left are caught by the
        // remaining-quantity test below.
        if (vfQtdDestino.getDoubleValue() == 0) {
            validacao += "..:: Informe a Quantidade ::..\n";
        }

        // Remaining quantity = item quantity minus the total in tfQtdTotalDest. For example, an
        // item of 10 with 6 already listed leaves 4.
        Double qtdDisponivel = vfQtdProdutoDest.getDoubleValue() - Util.convertStringEmDouble_Valor(tfQtdTotalDest.getText());

        // ao alterar um destino, a quantidade que ele já ocupa volta a contar como disponível
        if (destinoItens != null) {
            // For example, editing a destination of 3 on that item gives 4 + 3 = 7, so up to 7 may
            // be entered.
            qtdDisponivel = qtdDisponivel + destinoItens.getQuantidadeDestItReq();
        }

        if (vfQtdDestino.getDoubleValue() > qtdDisponivel) {
            validacao += "..:: Quantidade informada maior que a quantidade disponível ::..\n";
        }


        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // destinoItens is null after Inserir, so a new object is created. After Alterar, the
            // loaded object is updated.
            if (destinoItens == null) {
                destinoItens = new DestinoItensRequisicao();
            }

            destinoItens.setItensRequisicao(itensRequisicao);
            destinoItens.setTipoDestItReq((String) cbTipoDestino.getSelectedItem());
            destinoItens.setQuantidadeDestItReq(vfQtdDestino.getDoubleValue());
            // All four targets are cleared first, so a destination whose type changed keeps only
            // the new target.
            destinoItens.setBem(null);
            destinoItens.setCentroCusto(null);
            destinoItens.setUnidadeEstoque(null);
            destinoItens.setPessoa(null);

            if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setBem((Bem) cbBem.getSelectedItem());
            } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setCentroCusto((CentroCusto) cbCentroCustoDest.getSelectedItem());
            } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoque.getSelectedItem());
            } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
                // Unlike the focus-lost lookup, this call passes false to selecionarPessoa. The
                // code text was already checked to be non-empty.
                destinoItens.setPessoa(controlePessoa.selecionarPessoa(
                        Long.parseLong(tfCodPes.getText()), false));
            }



            // The controller's return value is shown as the message, with this frame as parent.
            JOptionPane.showMessageDialog(this, controleDestinoItens.gravar(destinoItens));

            // Both getters return boxed values compared with equals. The prompt therefore appears
            // only when the destination quantity equals the item quantity exactly, for example
            // 10.0 and 10.0.
            if (vfQtdDestino.getDoubleValue().equals(vfQtdProdutoDest.getDoubleValue())) {
                int retorno = JOptionPane.showConfirmDialog(
                        rootPane,
                        "Deseja replicar este destino para todos os itens da requisição ?", "Destino do Item da Requisição",
                        JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    try {
                        // replicarDestinos replaces the destinations of every item. An exception
                        // from its controller calls is caught here, logged and reported.
                        replicarDestinos();
                        JOptionPane.showMessageDialog(this, "Destinos Replicados com sucesso!");
                    } catch (Exception e) {
                        Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, e);
                        JOptionPane.showMessageDialog(this, "Não foi possível replicar os destinos: \n" + e.getMessage());
                    }
                }
            }

            // The list is reloaded before btInserirDestinosActionPerformed, so the total used by
            // the next check is current. That call sets destinoItens to null and clears the
            // fields, and the panel is then hidden.
            carregarTabelaDestinos(itensRequisicao);
            btInserirDestinosActionPerformed(evt);
            jPanel75.setVisible(false);
        }
    }

    /**
     * Enter on the focused save button behaves like a click.
     */
    private void btGravarDestinoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarDestinoActionPerformed(null);
        }
    }

    /**
     * Hides the entry panel without saving. destinoItens keeps whatever it held until Inserir or
     * Alterar.
     */
    private void btCancelarDestino2ActionPerformed(java.awt.event.ActionEvent evt) {
        jPanel75.setVisible(false);
    }

    /**
     * Opens the entry panel for a new destination. A null destinoItens makes the next save create
     * one and keeps the remaining-quantity check from adding anything back.
     */
    private void btInserirDestinosActionPerformed(java.awt.event.ActionEvent evt) {
        jPanel75.setVisible(true);
        destinoItens = null;

        limparCamposDestino();
        cbTipoDestino.requestFocus();
    }

    /**
     * Opens the entry panel with the selected destination. Setting cbTipoDestino fires its item
     * listener when the type differs, which shows the matching input and retitles the panel.
     */
    private void btAlterarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            jPanel75.setVisible(true);
            destinoItens = ((DestinoItensRequisicao) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada));

            cbTipoDestino.setSelectedItem(destinoItens.getTipoDestItReq());
            cbBem.setSelectedItem(destinoItens.getBem());
            cbCentroCustoDest.setSelectedItem(destinoItens.getCentroCusto());
            cbUnidEstoque.setSelectedItem(destinoItens.getUnidadeEstoque());
            vfQtdDestino.setDoubleValue(destinoItens.getQuantidadeDestItReq());

            // Pessoa destinations fill code and name from the stored pessoa, which must be present
            // for that type.
            if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
                tfCodPes.setText(String.valueOf(destinoItens.getPessoa().getCodPessoa()));
                tfNomePes.setText(destinoItens.getPessoa().getNomePessoa());
            }
        }
    }

    /**
     * Deletes the selected destination after confirmation. Reloading the list also recomputes the
     * total.
     */
    private void btRemoverDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            DestinoItensRequisicao destinoRemover = ((DestinoItensRequisicao) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada));
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ?", "Exclusão do Destino do Item", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleDestinoItens.remover(destinoRemover));
                carregarTabelaDestinos(itensRequisicao);
            }
        }
    }

    /**
     * Leaves the destinations view and returns to the item list, enabling both form tabs again.
     */
    private void btCancelarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        habilitarAbas();
        ativarTabelaItens();
    }

    /**
     * Index 0 (Dados Gerais) restores the form's size and title and keeps the close box available.
     * Index 1 reloads the item list only when its inner tab is the list, so an open item form or
     * destinations view is left untouched.
     */
    private void jTabbedPane2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTabbedPane2MousePressed
        if (jTabbedPane2.getSelectedIndex() == 0) {
            setSize(wOriginal - 195, hOriginal - 270);
            setClosable(true);
            setTitle("IF_Requisicao_Formulario");
        } else if (jTabbedPane2.getSelectedIndex() == 1) {
            if (jTabbedPane3.getSelectedIndex() == 0) {
                ativarTabelaItens();
            }
        }


    } //GEN-LAST:event_jTabbedPane2MousePressed

    /**
     * Closes every selected item that is not already Encerrado, saving each one on its own. The
     * selection listener disables this button unless all selected rows are Pendente, so normally
     * only pending items reach here.
     */
    private void btEncerrarItensActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEncerrarItensActionPerformed
        int[] linhas = tbItens.getSelectedRows();

        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
        } else {
            Boolean Encerrado = false;
            for (int i = 0; i < linhas.length; i++) {

                ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);

                if (!ir.getStatusItRequisicao().equals("Encerrado")) {
                    Encerrado = true;
                    ir.setStatusItRequisicao("Encerrado");
                    ir.setDataHoraAlterItRequisicao(new Date());
                    ir.setUsuarioAlteracao(Util.getUsuario());

                    controleItensRequisicao.gravar(ir);
                }
            }

            // The table is reloaded only when something was saved. After a no-op the selection
            // therefore stays.
            if (Encerrado) {
                JOptionPane.showMessageDialog(rootPane, "Item(ns) Encerrado(s) com Sucesso!");
                carregarTabelaItens(requisicao);
            } else {
                JOptionPane.showMessageDialog(rootPane, "Nenhum item foi alterado!");
            }
        }

}//GEN-LAST:event_btEncerrarItensActionPerformed

    /**
     * The label decides the mode. Autorizar turns Pendente rows into Autorizado and stamps the
     * date and user; any other label turns Autorizado rows back to Pendente and clears both. Other
     * statuses are skipped, so rows Pendente and Autorizado under Desautorizar change only the
     * second.
     */
    private void btAutorizarItensActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbItens.getSelectedRows();

        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
        } else {
            if (btAutorizarItens.getText().equals("Autorizar")) {
                Boolean Auto = false;
                for (int i = 0; i < linhas.length; i++) {

                    ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);

                    if (ir.getStatusItRequisicao().equals("Pendente")) {
                        Auto = true;
                        ir.setStatusItRequisicao("Autorizado");
                        ir.setDataHoraAltorItRequisicao(new Date());
                        ir.setUsuarioAltorizacao(Util.getUsuario());

                        controleItensRequisicao.gravar(ir);
                    }
                }

                // Here the table is reloaded before the success message;
                // btEncerrarItensActionPerformed reloads after it.
                if (Auto) {
                    carregarTabelaItens(requisicao);
                    JOptionPane.showMessageDialog(rootPane, "Item(ns) Autorizado(s) com Sucesso!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Nenhum item foi alterado!");
                }
            } else {
                Boolean Desauto = false;
                for (int i = 0; i < linhas.length; i++) {

                    ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);

                    if (ir.getStatusItRequisicao().equals("Autorizado")) {
                        Desauto = true;
                        ir.setStatusItRequisicao("Pendente");
                        // Revoking removes the authorization date and user, which is why the
                        // detail fields show them empty afterwards.
                        ir.setDataHoraAltorItRequisicao(null);
                        ir.setUsuarioAltorizacao(null);

                        controleItensRequisicao.gravar(ir);
                    }
                }

                if (Desauto) {
                    carregarTabelaItens(requisicao);
                    JOptionPane.showMessageDialog(rootPane, "Item(ns) Desautorizado(s) com Sucesso!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Nenhum item foi alterado!");
                }
            }
        }
    }

    /**
     * Prints the selected requisição's items through ControleRelatorios. Answering Yes picks the
     * RequisicaoDestinos report instead of Requisicao.
     */
    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
            // The report data is the item list held by the Requisicao object from the last search.
            itens = ((Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada)).getItens();
            String nomeRelatorio = "Requisicao";
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja exibir os Destinos dos Itens?", "Impressão da Requisição", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                nomeRelatorio = "RequisicaoDestinos";
            }

            ControleRelatorios cr = new ControleRelatorios();
            ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
            String logo = "";
            try {
                // The logo comes from the parameters of the session user's pessoa. On any failure
                // the error is logged and the logo parameter stays empty.
                logo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getLogoEmpresa();
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }

            Map parametros = new HashMap();
            parametros.put("CaminhoLogo", logo);
            // The subreport folder is passed as a relative path with a backslash separator.
            parametros.put("SUBREPORT_DIR", "relatorios\\");
            cr.imprimirRelatorio(itens, nomeRelatorio, parametros);
        }
    }

    /**
     * Resets the header for a new record. The date becomes today and the safra the session user's
     * safra. After the unit combo is set to its placeholder, cbCentroCusto is rebuilt explicitly,
     * leaving only its placeholder.
     */
    private void limparCamposRequisicao() {
        tfCodigo.setText("");
        tfNumero.setText("");
        deData.setDate(new Date());
        cbSolicitante.setSelectedIndex(0);
        cbSafra.setSelectedItem(Util.getUsuario().getSafra());
        cbDestinoUnidPessoa.setSelectedIndex(0);

        cbDestinoUnidPessoaItemStateChanged(null);

        tfObs.setText("");

        tfDescDataReg.setText("");
        tfDescUsuReg.setText("");
        tfDescDataAlt.setText("");
        tfDescUsuAlt.setText("");
    }

    //<editor-fold defaultstate="collapsed" desc=" METODOS DE APOIO ">

    private void limparItensRequisicao(){
        // Resets the item form. The unit combo is reset separately, in ativarFormularioItens.
        tfCodProduto.setText("");
        tfNomeProduto.setText("");
        // The quantity text uses a comma as decimal separator.
        vfQtdProduto.setText("0,00");
        tfDescricaoItem.setText("");
    }

    /**
     * Selects Bem and then calls the type handler directly. setSelectedIndex(0) fires no item
     * event when Bem is already selected, and the panel must still show the Bem combo.
     */
    private void limparCamposDestino(){
        cbTipoDestino.setSelectedIndex(0);
        cbTipoDestinoItemStateChanged(null);
        cbBem.setSelectedIndex(0);
        cbCentroCustoDest.setSelectedIndex(0);
        cbUnidEstoque.setSelectedIndex(0);
        tfCodPes.setText("");
        tfNomePes.setText("");
        vfQtdDestino.setDoubleValue(0.00);
    }

    /**
     * Prepara o formulário para ser exibido ao usuário
     */
    public void ativarFormulario(){
        // Only tab 0 is enabled by default. For an existing record both tabs are enabled and every
        // field is filled from requisicao, items included.
        tfNumero.destacarErro(false);
        //Se for alteração, preenche os campos com o dados da classe
        habilitarApenasAba(0);
        if(requisicao != null){
            habilitarAbas();
            tfCodigo.setText(String.valueOf(requisicao.getCodRequisicao()));
            tfNumero.setText(String.valueOf(requisicao.getNumeroRequisicao()));
            deData.setDate(requisicao.getDataRequisicao());
            // setSelectedItem picks the entry equal to the stored object. cbDestinoUnidPessoa is
            // set before cbCentroCusto because changing the unit rebuilds the cost-centre list; in
            // the other order the chosen centre would be wiped.
            cbSolicitante.setSelectedItem(requisicao.getPessoaSolicitante());
            cbSafra.setSelectedItem(requisicao.getSafra());
            cbDestinoUnidPessoa.setSelectedItem(requisicao.getUnidPessoaDestinoPrinc());
            cbCentroCusto.setSelectedItem(requisicao.getCentroCustoPrinc());
            tfObs.setText(requisicao.getFinalidadeRequisicao());
            tfDescDataReg.setText(Util.dataHora(requisicao.getDataHoraRegRequisicao()));
            tfDescUsuReg.setText(String.valueOf(requisicao.getUsuarioRegistro()));
            tfDescDataAlt.setText(Util.dataHora(requisicao.getDataHoraAltRequisicao()));
            tfDescUsuAlt.setText(String.valueOf(requisicao.getUsuarioAlteracao()));
            // Loads the items so that the Itens tab is ready when opened.
            carregarTabelaItens(requisicao);
        }
        // Shows the form and its header tab and shrinks the frame. For example, a packed 900 by
        // 650 frame becomes 705 by 380.
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        this.setSize(wOriginal - 195, hOriginal - 270);
        setTitle("IF_Requisicao_Formulario");
    }


    /**
     * Prepara o formulário para ser exibido ao usuário
     */
    public void ativarFormularioItens(){
        // Clears the error marks and selects the first unit, then copies itensRequisicao into the
        // fields when editing. The product code and name are filled only when the item has a
        // produto.
        tfCodProduto.destacarErro(false);
        vfQtdProduto.destacarErro(false);
        cbUnidadeProduto.setSelectedIndex(0);
        //Se for alteração, preenche os campos com o dados da classe
        if(itensRequisicao != null){
            if(itensRequisicao.getProduto()!= null){
                tfCodProduto.setText(String.valueOf(itensRequisicao.getProduto().getCodProduto()));
                tfNomeProduto.setText(String.valueOf(itensRequisicao.getProduto().getNomeProduto()));
            }
            cbUnidadeProduto.setSelectedItem(itensRequisicao.getUnidade());
            vfQtdProduto.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            tfDescricaoItem.setText(itensRequisicao.getDescricaoDetalhadaItRequisicao());
        } 
        // Shows the item form tab. For example, a packed 900 by 650 frame becomes 640 by 263.
        jTabbedPane3.setSelectedIndex(1);
        this.setSize(wOriginal - 260, hOriginal - 387);
        setTitle("IF_Requisicao_Formulario_Itens");
    }

    /**
     * Carrega os dados na tabela principal de acordo com os filtros de
     * pesquisa, considerando a data inicial e final
     */
    public void carregarTabela() {       
        // Builds three probe objects, for the requisição, an item and a destination. Only the
        // filters the user set are written into them before they go to controleRequisicao.listar.
        String numero = "";
        
        Requisicao req = new Requisicao();
        ItensRequisicao itReq = new ItensRequisicao();
        DestinoItensRequisicao destItReq = new DestinoItensRequisicao();
        
        // Results are always limited to the session user's pessoa.
        req.setPessoaEmpresa(Util.getUsuario().getPessoa());   
        // A código that is not a number is caught and leaves the code filter null instead of
        // failing the search.
        if (!"".equals(tfCodigoFiltro.getText()))
            try{
                req.setCodRequisicao(Long.valueOf(tfCodigoFiltro.getText()));
            }catch(Exception e){
                req.setCodRequisicao(null);
            }
        // Número is passed as plain text, separately from the probe.
        if (!"".equals(tfNumeroFiltro.getText()))
            numero = tfNumeroFiltro.getText();
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0)
            req.setUnidPessoaDestinoPrinc((UnidadePessoa)cbDestinoUnidPessoaFiltro.getSelectedItem());

        if (cbCentroCustoFiltro.getSelectedIndex() > 0)
            req.setCentroCustoPrinc((CentroCusto)cbCentroCustoFiltro.getSelectedItem());
            
        // Maps the status index to an item status: 1 Pendente, 2 Atendido, 3 Encerrado, 4
        // Autorizado.
        if (cbStatusFiltro.getSelectedIndex() > 0){
            if(cbStatusFiltro.getSelectedIndex() == 1)
                itReq.setStatusItRequisicao("Pendente");
            else if(cbStatusFiltro.getSelectedIndex() == 2)
                itReq.setStatusItRequisicao("Atendido");
            else if(cbStatusFiltro.getSelectedIndex() == 3)
                itReq.setStatusItRequisicao("Encerrado");
            else if(cbStatusFiltro.getSelectedIndex() == 4)
                itReq.setStatusItRequisicao("Autorizado");
        }
        if (cbSolicitanteFiltro.getSelectedIndex() > 0)
            req.setPessoaSolicitante((Pessoa)cbSolicitanteFiltro.getSelectedItem());
        if (cbTipoDestinoFiltro.getSelectedIndex() > 0)
            destItReq.setTipoDestItReq((String)cbTipoDestinoFiltro.getSelectedItem());
        if (cbBemDestFiltro.getSelectedIndex() > 0)
            destItReq.setBem((Bem)cbBemDestFiltro.getSelectedItem());
        if (cbUnidEstoqueDestFiltro.getSelectedIndex() > 0)
            destItReq.setUnidadeEstoque((UnidadeEstoque)cbUnidEstoqueDestFiltro.getSelectedItem());
        if (cbCentroCustoDestFiltro.getSelectedIndex() > 0)
            destItReq.setCentroCusto((CentroCusto)cbCentroCustoDestFiltro.getSelectedItem());
        // The pessoa and produto filters carry only the code typed. Long.valueOf throws here for
        // text that is not numeric.
        if (!"".equals(tfCodPesFiltro.getText())){
            Pessoa p = new Pessoa();
            p.setCodPessoa(Long.valueOf(tfCodPesFiltro.getText()));
            destItReq.setPessoa(p);
        }
        if (cbUsuRegFiltro.getSelectedIndex() > 0)
            req.setUsuarioRegistro((Usuario)cbUsuRegFiltro.getSelectedItem());
        if (cbUsuAutFiltro.getSelectedIndex() > 0)
            itReq.setUsuarioAltorizacao((Usuario)cbUsuAutFiltro.getSelectedItem());

        // The product type is passed as its own argument, with null meaning no filter.
        TipoProduto tipoProd = null;
        if (cbTipoProduto.getSelectedIndex() > 0)
            tipoProd = (TipoProduto)cbTipoProduto.getSelectedItem();
        //Recupera o ID do Produto
        if (!"".equals(tfCodProdutoFiltro.getText())){
            Produto p = new Produto();
            p.setCodProduto(Long.valueOf(tfCodProdutoFiltro.getText()));
            itReq.setProduto(p);
        }
         
        //Recupera os dados na tabela
        List<Requisicao> requisicoes = new ArrayList<Requisicao>();
        // On failure the error is logged, and the empty list produces an empty table.
        try {
            requisicoes = controleRequisicao.listar(req, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), numero, "", itReq, destItReq, tipoProd);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }
        // GenericaTableModel receives the rows as plain objects. The handlers cast getObject's
        // result back to Requisicao.
        List<Object> objs = new ArrayList<Object>(requisicoes);        
        //Ajusta o GenericaTableModel conforme a aplicacao
        String[]  colunas = {"Codigo", "Número", "Data", "Solicitante", "Destino Principal", "Centro de Custo Principal"};        
        // Getter names are matched by position to colunas; the date column uses the formatted date
        // getter.
        String[]  gets = {"getCodRequisicao", "getNumeroRequisicao", "getDataRequisicaoFormatada", "getPessoaSolicitante", "getUnidPessoaDestinoPrinc", "getCentroCustoPrinc"};        
        //preenche a tabela        
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));       
        // The widths are set again after every search because a new model rebuilds the table's
        // columns.
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(10);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(10);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(60);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(160);
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(160);        
    }

    /**
     * Lista a tabela com os itens da requisição
     * @param req
     */
    public void carregarTabelaItens(Requisicao req){
        // Lists the items of req into tbItens and resets the item details and buttons. Inserir
        // stays enabled only if some item is Pendente or the list is empty. For example, items
        // Autorizado and Encerrado disable it.
        ItensRequisicao itReq = new ItensRequisicao();
        // When req is null, the probe carries no requisição.
        if(req != null)
            itReq.setRequisicao(req);

        //Recupera os dados na tabela
        List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
        try {
            itens = controleItensRequisicao.listar(itReq, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }
        //Define se ira habilitar ou nao novos itens na requisicao
        Boolean pendente = false;
        // The flag is raised by any Pendente item. An empty list raises it as well, so a freshly
        // saved requisição can receive its first item.
        for(ItensRequisicao iten:itens)
            if(iten.getStatusItRequisicao().equals("Pendente"))
                pendente = true;

        if(itens.isEmpty())
            pendente = true;
        
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao       
        String[]  colunas = {"Produto", "Unidade", "Quantidade", "Status"};     
        String[]  gets = {"getProdutoFormatado", "getUnidade", "getQtdItReqFormatado", "getStatusItRequisicao"};        
        //preenche a tabela
        tbItens.setModel(new GenericaTableModel(objs, colunas, gets));        
        tbItens.getColumnModel().getColumn(0).setPreferredWidth(200);
        tbItens.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbItens.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbItens.getColumnModel().getColumn(3).setPreferredWidth(60);
        // Right-aligns the quantity column. This is repeated because the column model is rebuilt
        // with each new model.
        tbItens.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        // The details are cleared because the model swap removes the row selection they described.
        tfDescDataRegIt.setText("");
        tfDescUsuRegIt.setText("");
        tfDescDataAutIt.setText("");
        tfDescUsuAutIt.setText("");
        btAlterarItens.setEnabled(true);
        btRemoverItens.setEnabled(true);
        btDestinoItens.setEnabled(true);
        // Default label before any row is selected. The selection listener changes it per row.
        btAutorizarItens.setText("Autorizar");
        btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
        if(pendente)
            btInserirItens.setEnabled(true);
        else
            btInserirItens.setEnabled(false);
    }

    /**
     * Carrega a tabela de itens - usada na tela de dados
     * @param req
     */
    public void carregarTabelaItensDados(Requisicao req){
        // Same listing for the preview table on the search tab. With req null no query is made and
        // the table is emptied.
        ItensRequisicao itReq = new ItensRequisicao();
        //Recupera os dados na tabela
        List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
        //Se for nula a tabela fica vazia
        if(req != null){
            itReq.setRequisicao(req);
            try {
                itens = controleItensRequisicao.listar(itReq, false);
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao       
        String[]  colunas = {"Produto", "Unidade", "Quantidade", "Status", "Descrição Detalhada"};
        String[]  gets = {"getProdutoFormatado", "getUnidade", "getQtdItReqFormatado", "getStatusItRequisicao", "getDescricaoDetalhadaItRequisicao"};
        //preenche a tabela
        tbItensDados.setModel(new GenericaTableModel(objs, colunas, gets));
        //Ajusta tamanho das colunas
        tbItensDados.getColumnModel().getColumn(0).setPreferredWidth(200);
        // Widths and alignment are applied again because each new model rebuilds the columns.
        tbItensDados.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbItensDados.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbItensDados.getColumnModel().getColumn(3).setPreferredWidth(60);
        tbItensDados.getColumnModel().getColumn(4).setPreferredWidth(100);
        tbItensDados.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
    }

    /**
     * Carrega os destinos do item selecionado na tabela de itens.
     * @param it
     */
    public void carregarTabelaDestinos(ItensRequisicao it){
        // Lists the destinations of the given item into tbDestino and writes their summed quantity
        // to tfQtdTotalDest. For example, 2.5 and 1.25 give a total of 3.75, formatted with four
        // decimals.
        DestinoItensRequisicao destIt = new DestinoItensRequisicao();
        destIt.setItensRequisicao(it);

        //Recupera os dados na tabela
        List<DestinoItensRequisicao> itens = new ArrayList<DestinoItensRequisicao>();
        try {
            itens = controleDestinoItens.listar(destIt);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao
        String[]  colunas = {"Tipo de Destino", "Destino", "Quantidade"};
        String[]  gets = {"getTipoDestItReq", "getDescDestinoItens", "getQuantidadeFormatada"};
        //preenche a tabela
        tbDestino.setModel(new GenericaTableModel(objs, colunas, gets));
        //Alinha a coluna de quantidade a direita
        tbDestino.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        //Soma o valor de todas as quantidade exibidas no grid
        Double totalValor = 0.0;
        // The total is computed from the same list shown in the table, so removing or saving a
        // destination and reloading always keeps it in step.
        for(DestinoItensRequisicao iten:itens)
            totalValor += iten.getQuantidadeDestItReq();
        tfQtdTotalDest.setText(Util.convertDoubleEmString_Valor4Decimais(totalValor));
    }

    /**
     * Carrega os destinos do item selecionado na tabela de itens - usada na tela de dados
     * @param it
     */
    public void carregarTabelaDestinosDados(ItensRequisicao it){
        // Destination preview for the item list. A null item skips the query and empties the
        // table, and no total is computed here.
        DestinoItensRequisicao destIt = new DestinoItensRequisicao();
        //Recupera os dados na tabela
        List<DestinoItensRequisicao> itens = new ArrayList<DestinoItensRequisicao>();
        //Se for nulo a tabela fica vazia
        if (it != null){
            destIt.setItensRequisicao(it);
            try {
                itens = controleDestinoItens.listar(destIt);
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao
        String[]  colunas = {"Tipo de Destino", "Destino", "Quantidade"};
        String[]  gets = {"getTipoDestItReq", "getDescDestinoItens", "getQuantidadeFormatada"};
        //preenche a tabela
        tbDestinoDados.setModel(new GenericaTableModel(objs, colunas, gets));
        //Alinha a coluna de quantidade a direita
        tbDestinoDados.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
    }

    /**
     * Realiza a carga dos combos na tela
     */
    private void carregarCombos() {

        // The order matters. The destination-unit combos must be filled before
        // carregarCentroCustoFiltro reads the filter's selection, and carregarBem reads
        // cbTipoDestinoFiltro to decide whether to fill its filter combo.
        carregarDestinoUnidPessoa();
        carregarCentroCustoFiltro();
        carregarSolicitante();
        carregarBem();
        carregarUnidEstoque();
        carregarCentroCustoDest();
        carregarUsuario();
        carregarTipoProduto();
        carregarSafra();
        carregarUnidadeProduto();

    }
    //</editor-fold>

    private void carregarDestinoUnidPessoa() {
        //Buscar pessoa da sessão
        UnidadePessoa uPessoa = new UnidadePessoa();
        uPessoa.setPessoa(Util.getUsuario().getPessoa());

        //Lista de unidades de produção da pessoa
        List<UnidadePessoa> unidPessoa = new ArrayList();

        //Classe de controle
        ManterUnidadePessoa controleUnidPessoa = new ManterUnidadePessoa();
        try {
            unidPessoa = controleUnidPessoa.listar(uPessoa);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        // removeAllItems followed by the placeholder keeps index 0 as 'no choice' for both the
        // validation and the filter checks.
        cbDestinoUnidPessoaFiltro.removeAllItems();
        cbDestinoUnidPessoaFiltro.addItem("..::TODOS::..");

        cbDestinoUnidPessoa.removeAllItems();
        cbDestinoUnidPessoa.addItem("..::SELECIONE::..");

        for (UnidadePessoa unidPessoa1 : unidPessoa) {
            cbDestinoUnidPessoaFiltro.addItem(unidPessoa1);
            cbDestinoUnidPessoa.addItem(unidPessoa1);
        }
        // Selecting the placeholders fires the item listeners when the selection changes.
        // cbCentroCusto is then rebuilt holding only its placeholder.
        cbDestinoUnidPessoaFiltro.setSelectedIndex(0);
        cbDestinoUnidPessoa.setSelectedIndex(0);
    }

    private void carregarCentroCustoFiltro() {
        
        List<CentroCusto> ccs = new ArrayList<>();

        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            CentroCusto cc = new CentroCusto();
            cc.setUnidadePessoa((UnidadePessoa) cbDestinoUnidPessoaFiltro.getSelectedItem());
            try {
                ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto");
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        cbCentroCustoFiltro.removeAllItems();
        cbCentroCustoFiltro.addItem("..::TODOS::..");

        for (CentroCusto cc : ccs) {
            cbCentroCustoFiltro.addItem(cc);
        }        
        cbCentroCustoFiltro.setSelectedIndex(0);
    }
    
    /**
     * Same as the filter version, for the form. It holds the placeholder, plus the cost centres of
     * the selected unit when a real unit is chosen.
     */
    private void carregarCentroCusto() {
        
        List<CentroCusto> ccs = new ArrayList<>();

        if (cbDestinoUnidPessoa.getSelectedIndex() > 0) {
            CentroCusto cc = new CentroCusto();
            cc.setUnidadePessoa((UnidadePessoa) cbDestinoUnidPessoa.getSelectedItem());
            
            //Buscar centro de custo da unidade de produção selecionada
            try {
                ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto");
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        cbCentroCusto.removeAllItems();
        cbCentroCusto.addItem("..::SELECIONE::..");

        for (CentroCusto cc : ccs) {
            cbCentroCusto.addItem(cc);
        }        
        cbCentroCusto.setSelectedIndex(0);
    }
    
    /**
     * Solicitantes are the Pessoa records that controlePessoa.listar returns for tipoPessoa CB.
     * The same list feeds the filter and the form.
     */
    private void carregarSolicitante() {
        
        Pessoa p = new Pessoa();
        p.setTipoPessoa("CB");

        List<Pessoa> pessoas = new ArrayList<>();

        try {
            pessoas = controlePessoa.listar(p, "");
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbSolicitanteFiltro.removeAllItems();
        cbSolicitanteFiltro.addItem("..::TODOS::..");

        cbSolicitante.removeAllItems();
        cbSolicitante.addItem("..::SELECIONE::..");

        for (Pessoa pessoa : pessoas) {
            cbSolicitanteFiltro.addItem(pessoa);
            cbSolicitante.addItem(pessoa);
        }
        cbSolicitanteFiltro.setSelectedIndex(0);
        cbSolicitante.setSelectedIndex(0);
    }

    private void carregarBem() {
        ManterBem controleBem = new ManterBem();
        List<Bem> bens = new ArrayList<>();

        try {
            //Carregar lista de bens
            bens = controleBem.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbBemDestFiltro.removeAllItems();
        cbBemDestFiltro.addItem("..::TODOS::..");

        cbBem.removeAllItems();
        cbBem.addItem("..::SELECIONE::..");

        for (Bem b : bens) {
            if ("Bem".equals(cbTipoDestinoFiltro.getSelectedItem())) {
                cbBemDestFiltro.addItem(b);
            }
            cbBem.addItem(b);
        }
        cbBemDestFiltro.setSelectedIndex(0);
        cbBem.setSelectedIndex(0);
    }

    /**
     * Stock units of the session user's pessoa, added to both the filter and the form combos.
     */
    private void carregarUnidEstoque() {
        ManterUnidadeEstoque controleUnidEstoque = new ManterUnidadeEstoque();
        List<UnidadeEstoque> list = new ArrayList();
        
        UnidadeEstoque undE = new UnidadeEstoque();
        undE.setPessoa(Util.getUsuario().getPessoa());

        try {
            list = controleUnidEstoque.listar(undE);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbUnidEstoqueDestFiltro.removeAllItems();
        cbUnidEstoqueDestFiltro.addItem("..::TODOS::..");

        cbUnidEstoque.removeAllItems();
        cbUnidEstoque.addItem("..::SELECIONE::..");

        for (UnidadeEstoque ue : list) {
            cbUnidEstoqueDestFiltro.addItem(ue);
            cbUnidEstoque.addItem(ue);
        }

        cbUnidEstoqueDestFiltro.setSelectedIndex(0);
        cbUnidEstoque.setSelectedIndex(0);
    }

    /**
     * Destination cost centres are not limited to one unit. listar is called with a null probe,
     * ordered by nomeCentroCusto.
     */
    private void carregarCentroCustoDest() {
        List<CentroCusto> ccs = new ArrayList<>();
        try {
            ccs = controleCentroCusto.listar(null, " Order By nomeCentroCusto");
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbCentroCustoDestFiltro.removeAllItems();
        cbCentroCustoDestFiltro.addItem("..::TODOS::..");

        cbCentroCustoDest.removeAllItems();
        cbCentroCustoDest.addItem("..::SELECIONE::..");

        for (CentroCusto cc : ccs) {
            cbCentroCustoDestFiltro.addItem(cc);
            cbCentroCustoDest.addItem(cc);
        }        
        cbCentroCustoDestFiltro.setSelectedIndex(0);
        cbCentroCustoDest.setSelectedIndex(0);
    }
    
    /**
     * All users returned by listar(null) fill both the registration-user and authorization-user
     * filters.
     */
    private void carregarUsuario() {
        List<Usuario> usuarios = new ArrayList<>();
        ManterUsuario controleUsuario = new ManterUsuario();
        try {
            //Carregar lista de usuários do sistema
            usuarios = controleUsuario.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbUsuAutFiltro.removeAllItems();
        cbUsuAutFiltro.addItem("..::TODOS::..");

        cbUsuRegFiltro.removeAllItems();
        cbUsuRegFiltro.addItem("..::TODOS::..");

        for (Usuario usu : usuarios) {
            cbUsuAutFiltro.addItem(usu);
            cbUsuRegFiltro.addItem(usu);
        }
        cbUsuAutFiltro.setSelectedIndex(0);
        cbUsuRegFiltro.setSelectedIndex(0);
    }
    
    private void carregarTipoProduto() {

        TipoProduto t = null;
        ManterTipoProduto controleTipoProd = new ManterTipoProduto();
        List<TipoProduto> tipoProds = new ArrayList();

        try {
            //Carrega lista de tipo de produto
            tipoProds = controleTipoProd.listar(t);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbTipoProduto.removeAllItems();
        cbTipoProduto.addItem("..::TODOS::..");

        for (TipoProduto tipoProd : tipoProds) {
            cbTipoProduto.addItem(tipoProd);
        }
        cbTipoProduto.setSelectedIndex(0);
    }
    
    /**
     * No placeholder here. The combo holds only safras, and the session user's safra is then
     * selected by equality.
     */
    private void carregarSafra() {
        ManterSafra controleSafra = new ManterSafra();
        List<Safra> safras = new ArrayList();

        try {
            //Carrega lista de safras do banco
            safras = controleSafra.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbSafra.removeAllItems();

        for (Safra s : safras) {
            cbSafra.addItem(s);
        }

        cbSafra.setSelectedItem(Util.getUsuario().getSafra());
    }
    
    /**
     * No placeholder either, so index 0 is the first unit. ativarFormularioItens selects it before
     * applying an item's own unit.
     */
    private void carregarUnidadeProduto() {
        UnidadeProduto u = null;
        List<UnidadeProduto> unidades = new ArrayList();
        ManterUnidadeProduto controleUnid = new ManterUnidadeProduto();

        try {
            //Carrega lista de unidades do banco
            unidades = controleUnid.listar(u);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbUnidadeProduto.removeAllItems();

        for (UnidadeProduto unidade : unidades) {
            cbUnidadeProduto.addItem(unidade);
        }

        cbUnidadeProduto.setSelectedIndex(0);
    }

    /**
     * Returns to the search view. It reloads all combos, syncs the destination-filter widgets,
     * reruns the search, sizes the frame and selects tab 0. For example, a packed 900 by 650 frame
     * becomes 900 by 625.
     */
    public void ativarTabela(){
        carregarCombos();
        // Called directly because carregarCombos does not touch cbTipoDestinoFiltro, whose
        // selection may not change, while the visible detail widgets must still match it.
        cbTipoDestinoFiltroItemStateChanged(null);
        carregarTabela();
        this.setSize(wOriginal, hOriginal-25);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_Requisição");
        setClosable(true);
    }
    
    /**
     * Shows the item list, reloading the items of requisicao and resetting details and buttons.
     * Inserir gets focus so Enter adds an item. For example, 900 by 650 becomes 750 by 580.
     */
    public void ativarTabelaItens(){
        btInserirItens.requestFocus();
        jTabbedPane3.setSelectedIndex(0);
        this.setSize(wOriginal-150, hOriginal-70);
        setTitle("IF_Requisição_Formulario");
        carregarTabelaItens(requisicao);             
    }
       
    /**
     * Opens the destinations of itensRequisicao, which must already be set, as
     * btDestinoItensActionPerformed does. It hides and clears the entry panel, shows product and
     * quantity, locks the header tab and lists the existing destinations with their total.
     */
    public void ativarTabelaDestinos() {
        jPanel75.setVisible(false);
        cbTipoDestino.requestFocus();
        limparCamposDestino();
        // Without a produto, the item's description is shown. The destination quantity starts at
        // the item's full quantity.
        tfNomeProdutoDest.setText(itensRequisicao.getProduto() != null
                ? itensRequisicao.getProduto().getProdutoCodNomeFormatado()
                : itensRequisicao.getDescricaoDetalhadaItRequisicao());
        // This quantity is the upper bound for the sum of the item's destinations in
        // btGravarDestinoActionPerformed.
        vfQtdProdutoDest.setDoubleValue(itensRequisicao.getQtdItRequisicao());
        habilitarApenasAba(1);
        jTabbedPane3.setSelectedIndex(2);
        // For example, a packed 900 by 650 frame becomes 690 by 457.
        this.setSize(wOriginal-210, hOriginal-193);
        setTitle("IF_Requisição_Formulario_DestinosItens");
        carregarTabelaDestinos(itensRequisicao);   
    }
            
    /**
     * Enables both form tabs again after an item or destination has been edited.
     */
    private void habilitarAbas(){
        jTabbedPane2.setEnabledAt(0, true);
        jTabbedPane2.setEnabledAt(1, true);
    }
    
    /**
     * Enables only tab i of jTabbedPane2. For example, i = 1 locks the header while an item or
     * destination is edited.
     */
    private void habilitarApenasAba(int i){
        jTabbedPane2.setEnabledAt(0, false);
        jTabbedPane2.setEnabledAt(1, false);
        jTabbedPane2.setEnabledAt(i, true);        
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone start-up. It installs saa.model.SAALookAndFeel when a look-and-feel named
        // Windows is installed; any failure is logged and the default look stays.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame reads Util.getUsuario() throughout, so a session user, here the one with code
        // 1, must be set before construction.
        ManterUsuario usuarioControl = new ManterUsuario();
        Util.setUsuario(usuarioControl.selecionarUsuario(new Long("1")));

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Built on the event thread and handed to Util.executarJinternalFrame.
                IF_Requisicao ife = new IF_Requisicao();
                Util.executarJinternalFrame(ife);
            }
        });
    }
    
    /**
     * For every item of the current requisição, removes its existing destinations and saves one
     * new destination with the type and target now chosen in the entry panel and the item's full
     * quantity. For example, items of 10 and 4 each end with one destination of 10 and of 4.
     */
    private void replicarDestinos(){
        ItensRequisicao itReq = new ItensRequisicao();
        List<ItensRequisicao> itens = new ArrayList();
        itReq.setRequisicao(requisicao);
        try {
            // A failed listing is logged and leaves nothing to replace. Exceptions from remover or
            // gravar propagate to the catch in btGravarDestinoActionPerformed.
            itens = controleItensRequisicao.listar(itReq, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }     
        //Remover os destinos atuais e gravar o destino selecionado para cada item
        for (ItensRequisicao iten : itens){
            // The old destinations come from each item's getDestinos as returned by listar, not
            // from tbDestino.
            for (DestinoItensRequisicao dest : iten.getDestinos()){
                controleDestinoItens.remover(dest);
            }
            // destinoItens is reused for each new destination and ends up holding the last item's.
            // The caller resets it right after through btInserirDestinosActionPerformed.
            destinoItens = new DestinoItensRequisicao();
            destinoItens.setItensRequisicao(iten);
            destinoItens.setTipoDestItReq((String) cbTipoDestino.getSelectedItem());
            destinoItens.setQuantidadeDestItReq(iten.getQtdItRequisicao());
            destinoItens.setBem(null);
            destinoItens.setCentroCusto(null);
            destinoItens.setUnidadeEstoque(null);
            destinoItens.setPessoa(null);
            if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setBem((Bem) cbBem.getSelectedItem());
            } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setCentroCusto((CentroCusto) cbCentroCustoDest.getSelectedItem());
            } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoque.getSelectedItem());
            } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setPessoa(controlePessoa.selecionarPessoa(Long.parseLong(tfCodPes.getText()), false));
            }
            controleDestinoItens.gravar(destinoItens);            
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btAlterar;
    private javax.swing.JButton btAlterarDestino;
    private javax.swing.JButton btAlterarItens;
    /**
     * Its label also serves as the authorize-or-revoke mode read by
     * btAutorizarItensActionPerformed.
     */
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
    /**
     * Holds the destination type whose string is stored as tipoDestItReq.
     */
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
    /**
     * Destination entry panel. It is shown by Inserir and Alterar and hidden after saving,
     * cancelling or opening the view.
     */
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
    /**
     * jTabbedPane1 switches search and form, jTabbedPane2 header and items, and jTabbedPane3 item
     * list, item form and destinations.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTabbedPane jTabbedPane3;
    private niceswing.JPanelTitle.JPanelTitle ptTipoDestino;
    /**
     * The five tables: tbDestino, tbDestinoDados, tbItens, tbItensDados and tbPrincipal. Each is
     * given a GenericaTableModel by its carregar* method.
     */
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
    /**
     * Read-only total of the listed destination quantities, parsed back for the remaining-quantity
     * check.
     */
    private javax.swing.JTextField tfQtdTotalDest;
    /**
     * The three four-decimal quantity fields: destination, item and the item quantity shown in the
     * destinations view.
     */
    private niceswing.JValueField.JValueField vfQtdDestino;
    private niceswing.JValueField.JValueField vfQtdProduto;
    private niceswing.JValueField.JValueField vfQtdProdutoDest;
    // End of variables declaration//GEN-END:variables
}
