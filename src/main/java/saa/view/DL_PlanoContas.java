/*
 * Search dialog over plan-of-accounts entries: it lists accounts found with the description text
 * and status true, and returns the one picked through p. Each load builds a GenericaTableModel
 * from the result list plus parallel arrays of headers and getter names. Picking reads the account
 * object back from that model by row, so no separate list field is kept. A double click, Enter on
 * the table and Confirmar all go through escolher, which closes the dialog only when a row is
 * selected. Cancelar or closing the window leaves p null.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.control.GenericaTableModel;
import saa.control.ManterPlanoContas;
import saa.model.PlanoContas;

/**
 * Pesquisa de contas do plano de contas da empresa ativa. A conta escolhida fica em p (null se
 * nada for escolhido).
 */
public class DL_PlanoContas extends javax.swing.JDialog {

    public PlanoContas p = null;
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();

    public DL_PlanoContas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // carregarTabela reads tfDescricao and sets jTable1's model, so it must run after
        // initComponents.
        carregarTabela();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        tfDescricao = new javax.swing.JTextField();
        btPesquisar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        btConfirmar = new javax.swing.JButton();
        btCancelar = new javax.swing.JButton();

        // Closing with the window button disposes without touching p, which stays null as with
        // Cancelar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Plano de Contas");

        jLabel1.setText("Descrição:");

        // Enter in the description field runs the same search as the Pesquisar button.
        tfDescricao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });

        btPesquisar.setText("Pesquisar");
        btPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });

        // Single selection makes getSelectedRow the one chosen row when escolher reads it.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        btConfirmar.setText("Confirmar");
        btConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfirmarActionPerformed(evt);
            }
        });

        btCancelar.setText("Cancelar");
        btCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCancelarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table starts 560 wide and grows. The unbounded gap pushes Confirmar and Cancelar to
        // the right, and the description field stretches between its label and Pesquisar.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfDescricao)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btPesquisar))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btConfirmar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar)))
                .addContainerGap())
        );
        // The table starts 320 high and takes all extra height, while the search row and button
        // row keep their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfDescricao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btPesquisar))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btConfirmar)
                    .addComponent(btCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        carregarTabela();
    }//GEN-LAST:event_btPesquisarActionPerformed

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // Only a double click picks an account; a single click just selects the row.
        if (evt.getClickCount() == 2) {
            escolher();
        }
    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            // Consuming the press keeps the table's own Enter action, which moves the selection to
            // the next row, from running after this listener. The account picked is the row
            // highlighted when Enter was pressed.
            evt.consume();
            escolher();
        }
    }//GEN-LAST:event_jTable1KeyPressed

    private void btConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConfirmarActionPerformed
        escolher();
    }//GEN-LAST:event_btConfirmarActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        // Cleared explicitly before closing so the caller sees no choice.
        p = null;
        dispose();
    }//GEN-LAST:event_btCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btConfirmar;
    private javax.swing.JButton btPesquisar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField tfDescricao;
    // End of variables declaration//GEN-END:variables

    private void carregarTabela() {
        PlanoContas filtro = new PlanoContas();
        // All three filter fields are set on a new object for each load, so no criteria carry over
        // between searches.
        filtro.setContaRedPlanoContas(0);
        filtro.setNomePlanoContas(tfDescricao.getText());
        filtro.setStatusPlanoContas(true);
        // Starts empty so that, if listar throws, the error is logged and the table is rebuilt
        // with no rows.
        List<PlanoContas> contas = new ArrayList<>();
        try {
            contas = controlePlanoContas.listar(filtro);
        } catch (Exception ex) {
            Logger.getLogger(DL_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Copied because a List<PlanoContas> cannot be passed where a List<Object> is expected.
        // The copy keeps list order.
        List<Object> objs = new ArrayList<>(contas);
        // colunas and gets are parallel arrays: the header at each index sits beside the getter
        // name at the same index. A new column therefore needs an entry in both arrays at the same
        // position.
        String[] colunas = {"Conta Ext.", "Conta Reduz.", "Descrição", "Tipo"};
        String[] gets = {"getContaPlanoContasFormatado", "getContaRedPlanoContasFormatado", "getNomePlanoContasFormatado", "getTipoPlanoContasFormatado"};
        // Replacing the model discards any selection, and no row is preselected here. The user
        // must select a row before Confirmar or Enter has any effect.
        jTable1.setModel(new GenericaTableModel(objs, colunas, gets));
    }

    private void escolher() {
        // The view row is used directly as a model index, which matches only while the table has
        // no sorter or filter.
        int linha = jTable1.getSelectedRow();
        // With nothing selected the method does nothing: the dialog stays open and p keeps its
        // value.
        if (linha >= 0) {
            p = (PlanoContas) ((GenericaTableModel) jTable1.getModel()).getObject(linha);
            dispose();
        }
    }
}
