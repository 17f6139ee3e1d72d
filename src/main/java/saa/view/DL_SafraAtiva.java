/*
 * Lets the user pick the active safra from the listed safras and saves the choice on the user
 * record. The constructor fills the combo box and preselects the safra already set on the user
 * returned by Util.getUsuario. Confirmar sets the selected safra on that user and passes it to
 * ManterUsuario.gravar. Cancelar or closing the window saves nothing.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

import saa.control.ManterSafra;
import saa.control.ManterUsuario;
import saa.model.Safra;
import saa.model.Util;

/**
 * Escolhe a safra ativa do usuario logado e grava o usuario.
 */
public class DL_SafraAtiva extends javax.swing.JDialog {

    ManterSafra controleSafra = new ManterSafra();
    ManterUsuario controleUsuario = new ManterUsuario();

    public DL_SafraAtiva(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Stays empty if listar throws, after the error is logged, which leaves the combo box with
        // no items.
        List<Safra> safras = new ArrayList<Safra>();
        try {
            safras = controleSafra.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(DL_SafraAtiva.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A DefaultComboBoxModel built from a non-empty array starts with its first element
        // selected.
        cbSafra.setModel(new DefaultComboBoxModel(safras.toArray()));
        // JComboBox looks for a listed item equal to the user's safra, so this depends on Safra's
        // equals. If none matches, the first safra stays selected, and a null safra clears the
        // selection.
        cbSafra.setSelectedItem(Util.getUsuario().getSafra());
        // Runs after pack in initComponents, so the dialog's final size is known when it is
        // centred on parent.
        setLocationRelativeTo(parent);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        cbSafra = new javax.swing.JComboBox();
        btConfirmar = new javax.swing.JButton();
        btCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Safra Ativa");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Safra:");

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
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbSafra, 0, 250, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btConfirmar)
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
                    .addComponent(cbSafra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btConfirmar)
                    .addComponent(btCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConfirmarActionPerformed
        // Guards against an empty list or a cleared selection; then nothing is saved and the
        // dialog just closes.
        if (cbSafra.getSelectedItem() != null) {
            // The safra is set on the user object before gravar, so the record passed to gravar
            // already carries it.
            Util.getUsuario().setSafra((Safra) cbSafra.getSelectedItem());
            controleUsuario.gravar(Util.getUsuario());
        }
        dispose();
    }//GEN-LAST:event_btConfirmarActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        // Leaves the user's safra as it was.
        dispose();
    }//GEN-LAST:event_btCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btConfirmar;
    private javax.swing.JComboBox cbSafra;
    private javax.swing.JLabel jLabel1;
    // End of variables declaration//GEN-END:variables
}
