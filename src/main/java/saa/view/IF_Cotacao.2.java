package saa.view;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterParametrosEmpresa;
import saa.model.CotacaoFornecedor;
import saa.model.ItensRequisicao;
import saa.model.ParametrosEmpresa;
import saa.model.UnidadePessoa;
import saa.model.Util;

/**
 * Internal frame for managing quotations, with a tab of requisition items, a tab of products and a
 * product by supplier grid whose header columns stand for suppliers. Closing is handled by the
 * frame listener below rather than by Swing.
 */
public class IF_Cotacao extends javax.swing.JInternalFrame {

    ManterParametrosEmpresa controleParametros = new ManterParametrosEmpresa();
    ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
    Integer cotacaoAtiva;
    CotacaoFornecedor cotacaoForn;
    List<UnidadePessoa> fornecedores = new ArrayList<UnidadePessoa>();
    int mColIndex = 0;
    String chamadaTabelaParcelas = "";
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    private JButton btAlterarQtdProd;
    private JButton btCotarPrecosProd;
    private JButton btRemoverCotacao;
    private JTabbedPane jTabbedPane1;
    private JTable tbHeaderProdForn;
    private JTable tbPrincipal;
    private JTable tbPrincipalProdForn;
    private JTable tbProdutos;
    private JValueField vfPcoUnitAltCot;
    private JValueField vfPcoUnitPrincCot;
    private JValueField vfQtdProdutoAtual;
    private JValueField vfQtdProdutoCot;
    private JValueField vfQtdProdutoNova;

    /**
     * Creates new form IF_Cotacao
     */
    public IF_Cotacao() {
        initComponents();
        // Field initializers run before initComponents has sized the frame, so the original width
        // and height are read again here.
        wOriginal = this.getWidth();
        hOriginal = this.getHeight();
        // Closing must go through internalFrameClosing, which decides per tab whether the frame is
        // really disposed.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        vfPcoUnitPrincCot.defineCasas(10);
        vfPcoUnitAltCot.defineCasas(10);
        vfQtdProdutoCot.defineCasas(4);
        vfQtdProdutoNova.defineCasas(4);
        vfQtdProdutoAtual.defineCasas(4);
        ativarTabela();
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            // On any tab but the first, a close request is absorbed and ativarTabela is called
            // instead. Only from tab 0 is the frame disposed.
            public void internalFrameClosing(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
                    dispose();
                }
            }

            public void internalFrameClosed(InternalFrameEvent e) {
            }

            public void internalFrameIconified(InternalFrameEvent e) {
            }

            public void internalFrameDeiconified(InternalFrameEvent e) {
            }

            // Reactivating on tab 0 puts the close operation back to "do nothing", so the next
            // close again goes through the tab check.
            public void internalFrameActivated(InternalFrameEvent e) {
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });

        tbPrincipalProdForn.getTableHeader().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 1) {
                    switch (evt.getButton()) {

                        case MouseEvent.BUTTON3:

                            TableColumnModel colModel = tbPrincipalProdForn.getColumnModel();
                            int vColIndex = colModel.getColumnIndexAtX(evt.getX());
                            // The user may drag columns, so the view index is turned into a model
                            // index. Model column 0 holds no supplier, and column n maps to
                            // fornecedores[n - 1]. For example, model column 3 gives
                            // fornecedores.get(2).
                            mColIndex = tbPrincipalProdForn.convertColumnIndexToModel(vColIndex);
                            // mColIndex is a field shared by both header menus. The menu actions
                            // read it when clicked, so they act on the column of the latest
                            // right-click.
                            JPopupMenu p = new JPopupMenu();

                            JMenuItem comp = new JMenuItem("Selecionar TODOS desta pessoa");
                            comp.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    marcaTodosPessoa(fornecedores.get((mColIndex - 1)));
                                }
                            });
                            p.add(comp);

                            JSeparator jp = new JSeparator();
                            p.add(jp);

                            JMenuItem praz = new JMenuItem("Prazos");
                            praz.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    // Loads this supplier's entry in the active quotation. The
                                    // caller tag is set before ativarTabelaParcelas is called.
                                    cotacaoForn = controleCotacaoForne.selecionar(cotacaoAtiva, fornecedores.get((mColIndex - 1)).getCodUnidPessoa());
                                    chamadaTabelaParcelas = "ProdutoxFornecedor";
                                    ativarTabelaParcelas();
                                }
                            });
                            p.add(praz);

                            JMenuItem email = new JMenuItem("Enviar Email");
                            email.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent evt) {
                                    ParametrosEmpresa p = null;

                                    // Ler parametros
                                    try {
                                        // Any failure here leaves p null, which is then reported
                                        // as unset email parameters.
                                        p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
                                    } catch (Exception e) {
                                    }

                                    // Every email parameter must be non-empty before sending is
                                    // offered. Only the empty string counts as unset here.
                                    if (p == null || "".equals(p.getSmtpEmail())
                                            || "".equals(p.getPortaSmtpEmail())
                                            || "".equals(p.getEmailOrigem())
                                            || "".equals(p.getSenhaEmail())
                                            || "".equals(p.getTituloEmail())
                                            || "".equals(p.getTextoEmail())) {
                                        JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");

                                    } else {
                                        int retorno = JOptionPane.showConfirmDialog(rootPane, "Confirmar envio de Email para os Fornecedores selecionados?", "Email - Ordem de Compra", JOptionPane.YES_NO_OPTION);

                                        if (retorno == JOptionPane.YES_OPTION) {
                                            // Each path that leaves after this point calls
                                            // Util.encerraProcesso.
                                            Util.iniciaProcesso();
                                            String emails = "";
                                            int qtdEmails = 0;

                                            UnidadePessoa unidade = fornecedores.get((mColIndex - 1));

                                            // The unit's own email is preferred, and the person's
                                            // email is the fallback.
                                            if (!"".equals(unidade.getEmailUnidPessoa())) {
                                                emails = unidade.getEmailUnidPessoa();
                                                // A failed send returns at once, so the result
                                                // message and the table reload at the end are
                                                // skipped.
                                                if (!enviarEmail(unidade, emails)) {
                                                    Util.encerraProcesso();
                                                    return;
                                                }
                                                qtdEmails++;
                                            } else if (!"".equals(unidade.getPessoa().getEmailPessoa())) {
                                                emails = unidade.getPessoa().getEmailPessoa();
                                                if (!enviarEmail(unidade, emails)) {
                                                    Util.encerraProcesso();
                                                    return;
                                                }
                                                qtdEmails++;
                                            } else {
                                                JOptionPane.showMessageDialog(rootPane, "Fornecedor " + unidade.getPessoa().getNomePessoa() + " (" + unidade.getNomeUnidPessoa() + ") não possui email cadastrado, verifique!");
                                                Util.encerraProcesso();
                                            }

                                            Util.encerraProcesso();

                                            // A single supplier is handled, so the count can only
                                            // be 0 or 1.
                                            if (qtdEmails == 1) {
                                                JOptionPane.showMessageDialog(rootPane, "Foi enviado 1 Email");
                                            } else {
                                                JOptionPane.showMessageDialog(rootPane, "Nenhum Email foi enviado!");
                                            }
                                        }
                                    }
                                    // The grid and the supplier list are rebuilt after every path
                                    // that does not return early, including a declined
                                    // confirmation and unset parameters.
                                    ativarTabelaCotacaoProdutoxFornecedor();
                                    carregarTabelaCotacaoFornecedores(cotacaoAtiva);
                                }
                            });
                            p.add(email);

                            p.show(evt.getComponent(), evt.getX(), evt.getY());

                            break;
                    }
                }
            }
        });
        // Same menu as the grid header above. Here the first column is excluded because it has no
        // supplier.
        tbHeaderProdForn.getTableHeader().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 1) {
                    switch (evt.getButton()) {

                        case MouseEvent.BUTTON3:

                            TableColumnModel colModel = tbHeaderProdForn.getColumnModel();
                            // getColumnIndexAtX gives -1 past the last column. Together with
                            // column 0, that case opens no menu.
                            if (colModel.getColumnIndexAtX(evt.getX()) > 0) {
                                int vColIndex = colModel.getColumnIndexAtX(evt.getX());
                                mColIndex = tbHeaderProdForn.convertColumnIndexToModel(vColIndex);
                                JPopupMenu p = new JPopupMenu();

                                JMenuItem comp = new JMenuItem("Selecionar TODOS desta pessoa");
                                comp.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        marcaTodosPessoa(fornecedores.get((mColIndex - 1)));
                                    }
                                });
                                p.add(comp);

                                JSeparator jp = new JSeparator();
                                p.add(jp);

                                JMenuItem praz = new JMenuItem("Prazos");
                                praz.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        cotacaoForn = controleCotacaoForne.selecionar(cotacaoAtiva, fornecedores.get((mColIndex - 1)).getCodUnidPessoa());
                                        chamadaTabelaParcelas = "ProdutoxFornecedor";
                                        ativarTabelaParcelas();
                                    }
                                });
                                p.add(praz);
                                
                                JMenuItem email = new JMenuItem("Enviar Email");
                                email.addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        ParametrosEmpresa p = null;

                                        // Ler parametros
                                        try {
                                            p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
                                        } catch (Exception e) {
                                        }

                                        if (p == null || "".equals(p.getSmtpEmail())
                                                || "".equals(p.getPortaSmtpEmail())
                                                || "".equals(p.getEmailOrigem())
                                                || "".equals(p.getSenhaEmail())
                                                || "".equals(p.getTituloEmail())
                                                || "".equals(p.getTextoEmail())) {
                                            JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");

                                        } else {
                                            int retorno = JOptionPane.showConfirmDialog(rootPane, "Confirmar envio de Email para os Fornecedores selecionados?", "Email - Ordem de Compra", JOptionPane.YES_NO_OPTION);

                                            if (retorno == JOptionPane.YES_OPTION) {
                                                Util.iniciaProcesso();
                                                String emails = "";
                                                int qtdEmails = 0;

                                                UnidadePessoa unidade = fornecedores.get((mColIndex - 1));

                                                if (!"".equals(unidade.getEmailUnidPessoa())) {
                                                    emails = unidade.getEmailUnidPessoa();
                                                    if (!enviarEmail(unidade, emails)) {
                                                        Util.encerraProcesso();
                                                        return;
                                                    }
                                                    qtdEmails++;
                                                } else if (!"".equals(unidade.getPessoa().getEmailPessoa())) {
                                                    emails = unidade.getPessoa().getEmailPessoa();
                                                    if (!enviarEmail(unidade, emails)) {
                                                        Util.encerraProcesso();
                                                        return;
                                                    }
                                                    qtdEmails++;
                                                } else {
                                                    JOptionPane.showMessageDialog(rootPane, "Fornecedor " + unidade.getPessoa().getNomePessoa() + " (" + unidade.getNomeUnidPessoa() + ") não possui email cadastrado, verifique!");
                                                    Util.encerraProcesso();
                                                }

                                                Util.encerraProcesso();

                                                if (qtdEmails == 1) {
                                                    JOptionPane.showMessageDialog(rootPane, "Foi enviado 1 Email");
                                                } else {
                                                    JOptionPane.showMessageDialog(rootPane, "Nenhum Email foi enviado!");
                                                }
                                            }
                                        }
                                        ativarTabelaCotacaoProdutoxFornecedor();
                                        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
                                    }
                                });
                                p.add(email);

                                p.show(evt.getComponent(), evt.getX(), evt.getY());
                            }

                            break;
                    }
                }
            }
        });

        tbPrincipal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Ignore extra messages.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                int linhas[] = tbPrincipal.getSelectedRows();
                // With no rows selected the button stays enabled. It is disabled as soon as any
                // selected row has no quotation status or is already "Realizada".
                btRemoverCotacao.setEnabled(true);
                if (linhas.length > 0) {
                    for (int i = 0; i < linhas.length; i++) {

                        ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                        if (itReq.getStatusCotacao() == null || itReq.getStatusCotacao().equals("Realizada")) {
                            btRemoverCotacao.setEnabled(false);
                            return;
                        }
                    }
                }

            }
        });
        tbProdutos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Ignore extra messages.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                // Both buttons start enabled. Only the first selected row is checked, and only a
                // "Realizada" status disables them. A null status leaves them enabled.
                btCotarPrecosProd.setEnabled(true);
                btAlterarQtdProd.setEnabled(true);
                if (tbProdutos.getSelectedRow() >= 0) {
                    ItensRequisicao linha = (ItensRequisicao) ((GenericaTableModel) tbProdutos.getModel()).getObject(tbProdutos.getSelectedRow());
                    if ("Realizada".equals(linha.getStatusCotacao())) {
                        btCotarPrecosProd.setEnabled(false);
                        btAlterarQtdProd.setEnabled(false);
                    }
                }

            }
        });

    }

}
