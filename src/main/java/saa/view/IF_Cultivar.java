/*
 * Lists cultivar products in a table and edits them in a form, using two tabs of one internal
 * frame: tab 0 filters and lists the records, and tab 1 edits one of them. The field produto
 * carries the record between the tabs: the Editar and Excluir buttons load it from the selected
 * row, and Inserir sets it to null, which makes Gravar build a new Produto. Gravar validates the
 * form and takes the default unit and product type from the company parameters of the logged-in
 * user before calling ManterProduto.gravar. ativarTabela is the single path back to tab 0, and the
 * constructor, Cancelar, a successful Gravar and the close and activate listeners all use it.
 * Closing the frame from the form tab only returns to the table; the frame is disposed only when
 * it is closed from the table tab.
 */
package saa.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;

import saa.control.GenericaTableModel;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterProduto;
import saa.model.ParametrosEmpresa;
import saa.model.Produto;
import saa.model.TipoProduto;
import saa.model.UnidadeProduto;
import saa.model.Util;

/**
 * Tab order matters throughout: index 0 is the table tab and index 1 is the form tab, because
 * initComponents adds them in that order and ativarTabela, ativarFormulario and both listeners
 * test or select those indices.
 */
public class IF_Cultivar extends JInternalFrame {

    /**
     * Shared by the list, delete and save actions; the culture combos use their own ManterProduto
     * instance.
     */
    ManterProduto controleProduto = new ManterProduto();
    /**
     * Read only by Gravar, to fetch the company parameters that supply the unit and product type
     * for every saved cultivar.
     */
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    /**
     * The record being edited. A null value means Gravar creates a new Produto. Excluir also
     * overwrites this field with the selected row, even when the user declines the confirmation.
     */
    Produto produto = new Produto();

    /**
     * Field initializers run before the constructor body, so the frame has no size yet here and
     * both values start at 0; the constructor reads them again after pack.
     */
    int wOriginal = getWidth();
    int hOriginal = getHeight();

    /**
     * Order matters: initComponents ends with pack, so the size captured next is the packed size
     * that ativarTabela later restores.
     */
    public IF_Cultivar() {
        initComponents();
        wOriginal = getWidth();
        hOriginal = getHeight();
        // Keeps the close button from disposing the frame on its own, so the closing listener
        // decides whether to go back to the table or really close.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        ativarTabela();

        addInternalFrameListener(new InternalFrameListener() {

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // Closing from the form tab acts like Cancelar: the frame stays open, rows and
                // combos are reloaded, and the view returns to tab 0.
                if (jTabbedPane1.getSelectedIndex() != 0) {
                    setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                } else {
                    // Only on the table tab does the close become real. The operation is switched
                    // to dispose before dispose is called.
                    setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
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
                // Each activation while the table tab shows rebuilds the rows and both culture
                // combos and resets the frame size. Activation while the form tab shows leaves the
                // form untouched.
                if (jTabbedPane1.getSelectedIndex() == 0) {
                    setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
                    ativarTabela();
                }
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
    }

    /**
     * Builds both tabs: filters, buttons and table on "Tabela", then description, culture, NCM and
     * the save buttons on "Formulario". It sizes the frame with pack at the end.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        grupoBotoes = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        jPanel47 = new JPanel();
        tfDescricaoFiltro = new niceswing.JTextField.JTextField();
        btPesquisar = new JButton();
        jPanel5 = new JPanel();
        tfCodigoFiltro = new niceswing.JTextField.JTextField();
        jPanel8 = new JPanel();
        cbCulturaFiltro = new niceswing.JComboBox.JComboBox();
        btInserir = new JButton();
        btDeletar = new JButton();
        btAlterar = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        btCancelar = new JButton();
        jSeparator4 = new JSeparator();
        btGravar = new JButton();
        jPanel6 = new JPanel();
        tfDescricao = new niceswing.JTextField.JTextField();
        jPanel7 = new JPanel();
        cbCultura = new niceswing.JComboBox.JComboBox();
        jPanel9 = new JPanel();
        tfNCM = new niceswing.JTextField.JTextField();

        setClosable(true);
        setIconifiable(true);
        setTitle("IF_Cultivar");

        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setFocusable(false);

        jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        // The description filter box on the table tab, which is separate from the description
        // field on the form tab.
        jPanel47.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descrição", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", Font.PLAIN, 12)));
        jPanel47.setPreferredSize(new Dimension(320, 56));

        GroupLayout jPanel47Layout = new GroupLayout(jPanel47);
        jPanel47.setLayout(jPanel47Layout);
        jPanel47Layout.setHorizontalGroup(
                jPanel47Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfDescricaoFiltro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel47Layout.setVerticalGroup(
                jPanel47Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel47Layout.createSequentialGroup()
                .addComponent(tfDescricaoFiltro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        btPesquisar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.setFocusPainted(false);
        btPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        // Enter pressed while this button has focus runs the same search as a click, so the filter
        // can be driven from the keyboard.
        btPesquisar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        jPanel5.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Código", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", Font.PLAIN, 12)));
        jPanel5.setPreferredSize(new Dimension(328, 54));

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(tfCodigoFiltro, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfCodigoFiltro, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // The culture filter combo fills the whole width of this panel because of the line-axis
        // BoxLayout.
        jPanel8.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cultura", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", Font.PLAIN, 12)));
        jPanel8.setPreferredSize(new Dimension(328, 54));
        jPanel8.setLayout(new BoxLayout(jPanel8, BoxLayout.LINE_AXIS));
        jPanel8.add(cbCulturaFiltro);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel47, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btPesquisar)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addComponent(btPesquisar, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addComponent(jPanel47, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)))
                .addGap(6, 6, 6))
        );

        btInserir.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_adicionar.png"))); // NOI18N
        btInserir.setText("Inserir");
        btInserir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btInserirActionPerformed(evt);
            }
        });
        // Enter pressed on the focused Inserir button starts a new record just as a click does.
        btInserir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btInserirKeyPressed(evt);
            }
        });

        btDeletar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_deletar.png"))); // NOI18N
        btDeletar.setText("Excluir");
        btDeletar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btDeletarActionPerformed(evt);
            }
        });

        btAlterar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_editar.png"))); // NOI18N
        btAlterar.setText("Editar");
        btAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btAlterarActionPerformed(evt);
            }
        });

        // Placeholder model with headers only. carregarTabela replaces it with a
        // GenericaTableModel before any button can be used, which the casts in the Editar and
        // Excluir handlers rely on.
        jTable1.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Codigo", "Descrição"
                }
        ));
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 490, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(btInserir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btAlterar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btDeletar, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE))))
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(6, 6, 6))
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(btInserir, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btAlterar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btDeletar, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 227, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11))
        );

        // Added first, so this tab is index 0.
        jTabbedPane1.addTab("Tabela", jPanel3);

        btCancelar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png"))); // NOI18N
        btCancelar.setText("Cancelar");
        btCancelar.setFocusable(false);
        btCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        btGravar.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png"))); // NOI18N
        btGravar.setText("Gravar");
        btGravar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btGravarActionPerformed(evt);
            }
        });
        // Enter pressed on the focused Gravar button saves just as a click does.
        btGravar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btGravarKeyPressed(evt);
            }
        });

        jPanel6.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Descrição", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", Font.PLAIN, 12)));
        jPanel6.setPreferredSize(new Dimension(328, 54));
        // The description field stretches across this panel because of the line-axis BoxLayout.
        jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.LINE_AXIS));
        jPanel6.add(tfDescricao);

        jPanel7.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), "Cultura", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", Font.PLAIN, 12)));
        jPanel7.setPreferredSize(new Dimension(328, 54));

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbCultura, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
        );
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cbCultura, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
        );

        // The NCM field sits here. Gravar accepts it empty or with exactly 8 characters.
        jPanel9.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(102, 111, 124), 1, true), " NCM ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font("sansserif", Font.PLAIN, 12)));

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tfNCM, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
        );
        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(tfNCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                .addComponent(jSeparator4, Alignment.TRAILING)
                .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addComponent(btCancelar)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btGravar)))
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                .addComponent(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                .addComponent(btCancelar)
                .addComponent(btGravar))
                .addContainerGap(22, Short.MAX_VALUE))
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(97, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(179, Short.MAX_VALUE))
        );

        // Added second, so this tab is index 1, the one ativarFormulario selects.
        jTabbedPane1.addTab("Formulario", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addGap(0, 0, 0))
        );

        // Sizes the frame to the preferred sizes of the layouts above, and the constructor stores
        // that size as wOriginal and hOriginal.
        pack();
    }

    /**
     * Reloads the table from the current filter fields. An invalid code filter leaves the table as
     * it was.
     */
    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    /**
     * Clears the fields and drops the current record, so ativarFormulario copies nothing and
     * Gravar creates a new Produto.
     */
    private void btInserirActionPerformed(ActionEvent evt) {
        limparCampos();
        produto = null;
        ativarFormulario();
    }

    private void btInserirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btInserirActionPerformed(null);
        }
    }

    /**
     * getSelectedRow gives -1 when no row is selected. Otherwise that index is passed straight to
     * the model, which matches because this table has no row sorter.
     */
    private void btAlterarActionPerformed(ActionEvent evt) {
        Integer linhaselecionada = jTable1.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The row object is the Produto instance that carregarTabela put into the model, and
            // it is edited directly by the form.
            produto = (Produto) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
            ativarFormulario();
        }
    }

    /**
     * The table is reloaded after the dialog whether the user confirms or not. The message shown
     * after deleting is whatever removerProduto returns.
     */
    private void btDeletarActionPerformed(ActionEvent evt) {
        Integer linhaselecionada = jTable1.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            produto = (Produto) ((GenericaTableModel) jTable1.getModel()).getObject(linhaselecionada);
            // YES_NO_OPTION: closing the dialog returns CLOSED_OPTION, which is not YES_OPTION, so
            // nothing is removed.
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ? Codigo: " + produto.getCodProduto() + ", Descrição: " + produto.getNomeProduto(), "Exclusão da Cultivar", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleProduto.removerProduto(produto));
            }
            carregarTabela();
        }
    }

    private void btCancelarActionPerformed(ActionEvent evt) {
        ativarTabela();
    }

    /**
     * Each failed check adds one line to validacao and highlights its field. Save goes ahead only
     * when validacao is still empty, so every problem is reported in one dialog.
     */
    private void btGravarActionPerformed(ActionEvent evt) {
        String validacao = "";

        if ("".equals(tfDescricao.getText())) {
            validacao += "..:: Informe a Descrição ::..\n";
            tfDescricao.destacarErro(true);
        } else {
            tfDescricao.destacarErro(false);
        }

        // NCM is optional, and only its length is checked, not its characters. For example,
        // "1234567" has 7 characters and is rejected, "ABCDEFGH" passes, and an empty field passes
        // and is saved as an empty string.
        if (!"".equals(tfNCM.getText())) {
            if (tfNCM.getText().length() != 8) {
                validacao += "..:: NCM deve possuir 8 caracteres ::..\n";
                tfNCM.destacarErro(true);
            } else {
                tfNCM.destacarErro(false);
            }
        } else {
            tfNCM.destacarErro(false);
        }

        UnidadeProduto un = null;
        TipoProduto tp = null;
        ParametrosEmpresa parametros = null;

        // The parameters are looked up by the code of the logged-in user's person. A failure is
        // only logged, parametros stays null, and both messages about missing defaults below are
        // then added.
        try {
            parametros = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa());
        } catch (Exception ex) {
            Logger.getLogger(IF_Cultivar.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (parametros != null) {
            un = parametros.getUnidadeCultivar();
            tp = parametros.getTipoProdutoCultivar();
        }

        // Without parameters, or with a parameter that is not set, the save is blocked. The unit
        // and the type are checked separately, so one or both messages may appear.
        if (un == null) {
            validacao += "..:: Preencha a Unidade de Produto Padrão das Cultivares, nos Parametros da Empresa ::..\n";
        }

        if (tp == null) {
            validacao += "..:: Preencha o Tipo de Produto Padrão das Cultivares, nos Parametros da Empresa ::..\n";
        }

        if ("".equals(validacao)) {
            // A null record comes from Inserir, and a new Produto is built. Otherwise the record
            // loaded by Editar is changed in place.
            if (this.produto == null) {
                this.produto = new Produto();
            }
            this.produto.setNomeProduto(tfDescricao.getText());
            // Fixed flags mark the record as a cultivar rather than a culture. Only cultivar
            // records are listed in this frame's table, and only culture records fill the culture
            // combos.
            this.produto.setCulturaProduto(false);
            this.produto.setnCM(tfNCM.getText());
            this.produto.setControlavelProduto(true);
            this.produto.setCultivarProduto(true);
            // May be null, because carregarComboCultura leaves this combo with no selection and
            // limparCampos selects nothing when the combo is empty.
            this.produto.setProdutoCultura((Produto) cbCultura.getSelectedItem());
            this.produto.setTipoProduto(tp);
            this.produto.setUnidade(un);
            this.produto.setNegativoProduto(false);

            // The frame is passed as the third argument. The view then returns to the table tab
            // right after the call, reloading rows and combos.
            controleProduto.gravar(this.produto, true, this);
            ativarTabela();
        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    private void btPesquisarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
        }
    }

    private void btGravarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarActionPerformed(null);
        }
    }

    /**
     * Selects the first culture when the combo has items, and nothing (-1) otherwise.
     */
    private void limparCampos() {
        tfDescricao.setText("");
        cbCultura.setSelectedIndex(cbCultura.getItemCount() > 0 ? 0 : -1);
        tfNCM.setText("");
    }

    /**
     * Clears the error highlights left by an earlier failed save before the form is shown.
     */
    private void ativarFormulario() {
        tfDescricao.destacarErro(false);
        tfNCM.destacarErro(false);
        // With a null record (from Inserir) the cleared values are kept. Otherwise the
        // description, NCM and culture are copied from the record.
        if (produto != null) {
            tfDescricao.setText(produto.getNomeProduto());
            tfNCM.setText(produto.getnCM());
            cbCultura.setSelectedItem(produto.getProdutoCultura());
        }
        jTabbedPane1.setSelectedIndex(1);
        // Shrinks the frame to fit the form panel plus a 40-pixel margin on each axis. For
        // example, a panel of 500 by 200 gives a frame of 540 by 240.
        setSize(jPanel4.getWidth() + 40, jPanel4.getHeight() + 40);
        setTitle("IF_Cultivar");
    }

    /**
     * Builds an example Produto whose filled fields act as the search filter for
     * ManterProduto.listar, then puts the result into a new GenericaTableModel.
     */
    private void carregarTabela() {
        Produto p = new Produto();

        // The code filter must hold digits only. On anything else the field is highlighted and
        // the table is not reloaded.
        tfCodigoFiltro.destacarErro(false);
        if (!"".equals(tfCodigoFiltro.getText())) {
            try {
                // An empty field adds no code filter. Text such as "42" becomes 42L, while "4a"
                // throws and ends the method through the catch below.
                p.setCodProduto(Long.valueOf(tfCodigoFiltro.getText()));
            } catch (NumberFormatException ex) {
                tfCodigoFiltro.destacarErro(true);
                return;
            }
        }

        // The culture filter is whatever the filter combo currently selects, and it may be null
        // when the combo is empty.
        p.setProdutoCultura((Produto) cbCulturaFiltro.getSelectedItem());
        p.setNomeProduto(tfDescricaoFiltro.getText());
        p.setCultivarProduto(true);

        // Starts empty, so a failing listar call leaves an empty table instead of keeping the old
        // rows.
        List<Produto> itens = new ArrayList<Produto>();

        try {
            itens = controleProduto.listar(p);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cultivar.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Copied into a List of Object because GenericaTableModel takes that type.
        List<Object> objs = new ArrayList<Object>(itens);
        // Getter names are matched to column titles by position: column 0 "Codigo" uses
        // getCodProduto and column 1 "Descrição" uses getNomeProduto. Both arrays must stay the
        // same length and in the same order.
        String[] gets = {"getCodProduto", "getNomeProduto"};
        String[] colunas = {"Codigo", "Descrição"};
        jTable1.setModel(new GenericaTableModel(objs, colunas, gets));
    }

    /**
     * The table loads before the combos are rebuilt, so its culture filter uses the filter combo's
     * selection from before this call. On the first call from the constructor that combo is still
     * empty, so the filter culture is null.
     */
    private void ativarTabela() {
        carregarTabela();
        carregarComboCultura();
        // Restores the packed size minus 25 pixels in height. For example, a packed size of 650 by
        // 330 gives 650 by 305.
        setSize(wOriginal, hOriginal - 25);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_Cultivar");
    }

    /**
     * Fills both combos from one query of the products flagged as cultures, so the form and the
     * filter always offer the same list.
     */
    private void carregarComboCultura() {
        ManterProduto controleCultura = new ManterProduto();

        Produto p = new Produto();
        // Only this flag is set on the example, so every product flagged as a culture is listed.
        p.setCulturaProduto(true);

        List<Produto> culturas = new ArrayList<Produto>();

        try {
            culturas = controleCultura.listar(p);
        } catch (Exception ex) {
            Logger.getLogger(IF_Cultivar.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Both combos are emptied first, so repeated calls from ativarTabela do not add duplicate
        // entries.
        cbCultura.removeAllItems();
        cbCulturaFiltro.removeAllItems();

        for (Produto pr : culturas) {
            cbCultura.addItem(pr);
            cbCulturaFiltro.addItem(pr);
        }

        // The form combo starts with no selection and the filter combo starts on its first item.
        // For example, three cultures give three items in each combo, with none selected in the
        // form and the first one in the filter.
        cbCultura.setSelectedIndex(-1);
        cbCulturaFiltro.setSelectedIndex(cbCulturaFiltro.getItemCount() > 0 ? 0 : -1);
    }

    /**
     * Runs the frame on its own. A custom look and feel is applied only when an installed look and
     * feel named "Windows" is present, and the loop stops at the first match.
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;

                }
            }
        } catch (ClassNotFoundException ex) {
            // Every failure to set the look and feel is logged under the Principal class logger,
            // and startup continues with the current look and feel.
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is created on the event dispatch thread and handed to
        // Util.executarJinternalFrame.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                IF_Cultivar ife = new IF_Cultivar();
                Util.executarJinternalFrame(ife);
            }
        });
    }
    /**
     * All the components below are created and laid out in initComponents. The handlers and the
     * combo and table loaders read them directly.
     */
    private javax.swing.JButton btAlterar;
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btDeletar;
    private javax.swing.JButton btGravar;
    private javax.swing.JButton btInserir;
    private javax.swing.JButton btPesquisar;
    private niceswing.JComboBox.JComboBox cbCultura;
    private niceswing.JComboBox.JComboBox cbCulturaFiltro;
    private javax.swing.ButtonGroup grupoBotoes;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel47;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable1;
    private niceswing.JTextField.JTextField tfCodigoFiltro;
    private niceswing.JTextField.JTextField tfDescricao;
    private niceswing.JTextField.JTextField tfDescricaoFiltro;
    private niceswing.JTextField.JTextField tfNCM;
}
