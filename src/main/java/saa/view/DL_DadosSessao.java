/*
 * Shows read-only details of the current session in a dialog of fixed size. The constructor copies
 * three values from Util.getUsuario() into labels: the user's name, the name of the user's pessoa
 * and the name of the user's safra. It also shows the database location built from the static
 * fields of EntityManagerUtil. OK closes the dialog. The values are read once, when the dialog is
 * built, so session changes made while it is open do not appear.
 */
package saa.view;

import saa.dao.EntityManagerUtil;
import saa.model.Util;

/**
 * Dados da sessao: usuario, empresa ativa, safra ativa e banco de dados conectado.
 */
public class DL_DadosSessao extends javax.swing.JDialog {

    public DL_DadosSessao(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // A session user with a pessoa and a safra must be set before this dialog is built,
        // because each getter in the chain is called directly on the previous result.
        lblUsuario.setText(Util.getUsuario().getNomeUsu());
        lblEmpresa.setText(Util.getUsuario().getPessoa().getNomePessoa());
        lblSafra.setText(Util.getUsuario().getSafra().getNomeSafra());
        // Worked example: host srv, porta 5432 and banco saa give the text srv:5432/saa; string
        // concatenation turns a null field into the word null instead of failing.
        lblBanco.setText(EntityManagerUtil.host + ":" + EntityManagerUtil.porta + "/" + EntityManagerUtil.banco);
        // Centering happens after initComponents has packed the dialog, so its final size is
        // already known; with a null parent the dialog is centered on the screen.
        setLocationRelativeTo(parent);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lblUsuario = new javax.swing.JLabel();
        lblEmpresa = new javax.swing.JLabel();
        lblSafra = new javax.swing.JLabel();
        lblBanco = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Dados da Sessão");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Usuário:");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setText("Empresa Ativa:");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setText("Safra Ativa:");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel4.setText("Banco:");

        // The placeholder texts only serve the designer and the first pack; the constructor
        // replaces all four before any caller can show the dialog.
        lblUsuario.setText("USUARIO");

        lblEmpresa.setText("EMPRESA");

        lblSafra.setText("SAFRA");

        lblBanco.setText("BANCO");

        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Captions sit in a right-aligned column and values in a left-aligned column with a
        // preferred width of 250; because the dialog cannot be resized, a value wider than that is
        // cut short with an ellipsis by its label.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lblUsuario, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                            .addComponent(lblEmpresa, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                            .addComponent(lblSafra, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                            .addComponent(lblBanco, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jButton1)))
                .addContainerGap())
        );
        // Each caption shares a baseline with its value, row by row, and an 18-pixel gap separates
        // the last row from the OK button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lblUsuario))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(lblEmpresa))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(lblSafra))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(lblBanco))
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addContainerGap())
        );

        // pack runs with the one-line placeholder texts, so the dialog's height is set by four
        // single-line rows whatever the real values are.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * OK only disposes the dialog, and DISPOSE_ON_CLOSE makes the window's close button do the
     * same.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel lblBanco;
    private javax.swing.JLabel lblEmpresa;
    private javax.swing.JLabel lblSafra;
    private javax.swing.JLabel lblUsuario;
    // End of variables declaration//GEN-END:variables
}
