/*
 * Search dialog that lists people filtered by the name text, an optional type code and,
 * optionally, active status, and hands the choice back through its public fields. The constructor
 * turns the type label into a two-letter code, builds the components and then loads the table.
 * Pressing Enter in the name field reloads it with the current text. Table rows are added in the
 * same order as the pessoas list, so the selected row index is also the list index used when OK or
 * a double click picks a person. All three buttons dispose the dialog, so the caller reads p and
 * cadastro after it closes.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

import saa.control.ManterPessoa;
import saa.model.Pessoa;

/**
 * Pesquisa de pessoas (F2). tipo ("Fornecedor", "Cliente", "Motorista" ou null para todas) filtra
 * o tipo da pessoa; ativas lista so as pessoas ativas (as que selecionarPessoa(cod, true) aceita).
 * Quem chama le p (pessoa escolhida, null se nenhuma) e cadastro (o usuario pediu para cadastrar
 * uma nova pessoa).
 */
public class DL_Pessoa extends javax.swing.JDialog {

    public Pessoa p = null;
    public boolean cadastro = false;
    ManterPessoa controlePessoa = new ManterPessoa();
    /**
     * Backs the table row for row. It is replaced on each successful load and indexed by the
     * selected row in btOkActionPerformed.
     */
    List<Pessoa> pessoas = new ArrayList<Pessoa>();
    /**
     * Two-letter type code put in the filter. It stays null for a null or unrecognised tipo, so
     * the filter then carries no type.
     */
    String tipoPessoa = null;
    boolean ativas;

    public DL_Pessoa(java.awt.Frame parent, boolean modal, String tipo, boolean ativas) {
        super(parent, modal);
        initComponents();
        // Only these three labels map to a code. For example, "Cliente" gives "CL", while
        // "Funcionario" or null leaves tipoPessoa null.
        if ("Fornecedor".equals(tipo)) {
            tipoPessoa = "FO";
        } else if ("Cliente".equals(tipo)) {
            tipoPessoa = "CL";
        } else if ("Motorista".equals(tipo)) {
            tipoPessoa = "MO";
        }
        this.ativas = ativas;
        // The title uses the label as passed, so an unrecognised non-null label still appears in
        // the title even though no type code is applied.
        if (tipo != null) {
            setTitle(getTitle() + " - " + tipo);
        }
        // Must follow initComponents and the assignments above, since loading reads tfFiltro,
        // tipoPessoa and ativas and fills tbPessoas.
        carregarTabela();
    }

    private void carregarTabela() {
        // A new filter is built on every load, so criteria from an earlier search never carry
        // over.
        Pessoa filtro = new Pessoa();
        filtro.setNomePessoa(tfFiltro.getText());
        filtro.setTipoPessoa(tipoPessoa);
        // When ativas is false the status is not set at all, so the filter keeps whatever status a
        // new Pessoa starts with.
        if (ativas) {
            filtro.setStatusPessoa(true);
        }
        try {
            // If listar throws, the error is only logged and pessoas keeps its previous contents
            // (empty on the first load), so the table is rebuilt from that older list.
            pessoas = controlePessoa.listar(filtro, " order by nomePessoa");
        } catch (Exception ex) {
            Logger.getLogger(DL_Pessoa.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Every cell reports non-editable, so a double click never opens a cell editor and only
        // serves as a choice.
        DefaultTableModel modelo = new DefaultTableModel(new String[]{"Código", "Nome", "Fantasia"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // Rows are appended in list order, which keeps model row i equal to pessoas.get(i).
        for (Pessoa pessoa : pessoas) {
            modelo.addRow(new Object[]{pessoa.getCodPessoa(), pessoa.getNomePessoa(), pessoa.getFantasiaPessoa()});
        }
        // Setting a new model drops any previous selection, which is why the first row is selected
        // again below.
        tbPessoas.setModel(modelo);
        if (!pessoas.isEmpty()) {
            // Preselecting row 0 lets OK take the first match without a click. With an empty list
            // nothing is selected, and OK then closes with p still null.
            tbPessoas.setRowSelectionInterval(0, 0);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        tfFiltro = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbPessoas = new javax.swing.JTable();
        btOk = new javax.swing.JButton();
        btCancelar = new javax.swing.JButton();
        btCadastrar = new javax.swing.JButton();

        // Closing with the window button only disposes, leaving p null and cadastro false, the
        // same result as Cancelar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pesquisa de Pessoas");

        jLabel1.setText("Nome:");

        tfFiltro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfFiltroActionPerformed(evt);
            }
        });

        tbPessoas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbPessoasMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbPessoas);

        btOk.setText("OK");
        btOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btOkActionPerformed(evt);
            }
        });

        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        btCadastrar.setText("Cadastrar");
        btCadastrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCadastrarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Cadastrar sits at the left, and the zero-minimum unbounded gap pushes OK and Cancelar to
        // the right edge. The table starts 500 wide and grows with the dialog.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfFiltro))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(btCadastrar)
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btOk)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar)))
                .addContainerGap())
        );
        // The table starts 300 high and takes all extra height, while the filter row and button
        // row keep their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btCadastrar)
                    .addComponent(btOk)
                    .addComponent(btCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tfFiltroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfFiltroActionPerformed
        // Runs on Enter in the name field. The reload applies the current text and selects the
        // first row again.
        carregarTabela();
    }//GEN-LAST:event_tfFiltroActionPerformed

    private void tbPessoasMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPessoasMouseClicked
        // Only a double click chooses; a single click just moves the selection. The handler gets
        // null because it never reads the event.
        if (evt.getClickCount() == 2) {
            btOkActionPerformed(null);
        }
    }//GEN-LAST:event_tbPessoasMouseClicked

    private void btOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btOkActionPerformed
        // With no selected row, p keeps its value (null), yet the dialog still closes, so the
        // caller sees no choice.
        if (tbPessoas.getSelectedRow() >= 0) {
            p = pessoas.get(tbPessoas.getSelectedRow());
        }
        dispose();
    }//GEN-LAST:event_btOkActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        p = null;
        dispose();
    }//GEN-LAST:event_btCancelarActionPerformed

    private void btCadastrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCadastrarActionPerformed
        // Only raises the flag and leaves p untouched, so the caller must test cadastro to tell
        // this exit from Cancelar.
        cadastro = true;
        dispose();
    }//GEN-LAST:event_btCadastrarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btCadastrar;
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btOk;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tbPessoas;
    private javax.swing.JTextField tfFiltro;
    // End of variables declaration//GEN-END:variables
}
