/*
 * Asks the user to choose one person from a combo box and leaves the choice in the public pessoa
 * field. The constructor builds a Pessoa that serves as a search filter and asks
 * ManterPessoa.listar for matching people sorted by name. It loads them into the combo and
 * preselects the given person. OK copies the selection into pessoa, Cancel clears it, and both
 * then dispose the dialog. When the dialog is modal, the caller's setVisible(true) returns only
 * after dispose, and pessoa can be read then.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.control.ManterPessoa;
import saa.model.Pessoa;

/**
 * Escolha de uma pessoa numa lista (combo). tipo e o codigo do tipo da pessoa ("CB" comprador,
 * "FO" fornecedor...; null para todas); ativas lista so as pessoas ativas; selecionada vem
 * marcada no combo; titulo nomeia o que se escolhe. Quem chama le pessoa (null se cancelou).
 */
public class DL_ComboPessoa extends javax.swing.JDialog {

    /**
     * Starts as null and is set only by the two buttons, so closing the window with its close
     * button also leaves it null.
     */
    public Pessoa pessoa = null;
    ManterPessoa controlePessoa = new ManterPessoa();

    public DL_ComboPessoa(java.awt.Frame parent, boolean modal, String tipo, boolean ativas, Pessoa selecionada, String titulo) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        jLabel1.setText(titulo + ":");
        Pessoa filtro = new Pessoa();
        filtro.setTipoPessoa(tipo);
        // Only ativas set to true writes a status into the filter; false leaves the filter's
        // status field as it was.
        if (ativas) {
            filtro.setStatusPessoa(true);
        }
        List<Pessoa> pessoas = new ArrayList<Pessoa>();
        // On any exception the error is logged and shown in a message, and pessoas keeps its empty
        // starting list, so the dialog still opens, with an empty combo.
        try {
            pessoas = controlePessoa.listar(filtro, " order by nomePessoa");
        } catch (Exception ex) {
            Logger.getLogger(DL_ComboPessoa.class.getName()).log(Level.SEVERE, null, ex);
            javax.swing.JOptionPane.showMessageDialog(parent, "Erro ao listar pessoas: " + ex.getMessage(), titulo, javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        // Adding items to the combo's default model makes the first person added the selected one,
        // so OK returns that person when no preselection matches.
        cbPessoa.removeAllItems();
        for (Pessoa p : pessoas) {
            cbPessoa.addItem(p);
        }
        // setSelectedItem changes the selection only when some item in the combo equals
        // selecionada, so a person missing from the filtered list leaves the first person
        // selected.
        if (selecionada != null) {
            cbPessoa.setSelectedItem(selecionada);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        cbPessoa = new javax.swing.JComboBox<>();
        btOk = new javax.swing.JButton();
        btCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setText("Pessoa:");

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

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The combo's preferred width of 300 sets the dialog's width at pack time; pack runs
        // before the title and the people are set, so long names do not widen the dialog.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbPessoa, 0, 300, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btOk)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(cbPessoa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btOk)
                    .addComponent(btCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btOkActionPerformed
        // With an empty combo, getSelectedItem returns null, so OK leaves pessoa null just as
        // Cancel does.
        pessoa = (Pessoa) cbPessoa.getSelectedItem();
        dispose();
    }//GEN-LAST:event_btOkActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        pessoa = null;
        dispose();
    }//GEN-LAST:event_btCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btOk;
    private javax.swing.JComboBox<Pessoa> cbPessoa;
    private javax.swing.JLabel jLabel1;
    // End of variables declaration//GEN-END:variables
}
