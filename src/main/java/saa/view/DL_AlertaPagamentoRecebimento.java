/*
 * Shows a read-only warning that lists document numbers. The constructor turns the comma-joined
 * text it receives into a readable list and puts it in a wrapping text area. The OK button only
 * closes the dialog. The layout is packed before the text is set, so the dialog keeps its fixed
 * size and a long list scrolls inside the area instead of enlarging the window.
 */
package saa.view;

/**
 * Alerta da tela de Pagamentos e Recebimentos: lista os documentos das parcelas selecionadas que
 * não têm movimentações de caixa (MovRegCaixaDoc). alerta chega como os números separados por
 * vírgula, com uma vírgula no fim ("12,15,").
 */
public class DL_AlertaPagamentoRecebimento extends javax.swing.JDialog {

    /**
     * alerta must not be null, because endsWith is called on it directly; only one trailing comma
     * is removed.
     */
    public DL_AlertaPagamentoRecebimento(java.awt.Frame parent, boolean modal, String alerta) {
        super(parent, modal);
        initComponents();
        // Worked example: "12,15," loses its last comma and becomes "12,15", and the replace below
        // turns that into "12, 15"; text with no final comma, such as "12", is shown unchanged.
        if (alerta.endsWith(",")) {
            alerta = alerta.substring(0, alerta.length() - 1);
        }
        // The space added after each comma gives word wrapping a place to break, so a long list
        // wraps between numbers instead of treating the whole list as one run.
        txtDocumentos.setText(alerta.replace(",", ", "));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDocumentos = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();
        btOk = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Alerta - Pagamentos e Recebimentos");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(204, 0, 0));
        jLabel1.setText("Documentos sem movimentação de caixa:");

        txtDocumentos.setEditable(false);
        txtDocumentos.setColumns(30);
        txtDocumentos.setLineWrap(true);
        txtDocumentos.setRows(3);
        txtDocumentos.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDocumentos);

        // The HTML label splits its message into two lines at the br tag and spans the full width
        // of the dialog in the horizontal group.
        jLabel2.setText("<html>As parcelas destes documentos não podem ser selecionadas nem apagadas.<br>Informe as movimentações de caixa no cadastro do documento.</html>");

        btOk.setText("OK");
        btOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btOkActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btOk)))
                .addContainerGap())
        );
        // The scroll pane is held at its preferred height, about three text rows, so a list longer
        // than that scrolls instead of stretching the dialog, which also cannot be resized.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addGap(18, 18, 18)
                .addComponent(btOk)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * OK only disposes the dialog; nothing is handed back to the caller.
     */
    private void btOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btOkActionPerformed
        dispose();
    }//GEN-LAST:event_btOkActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btOk;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtDocumentos;
    // End of variables declaration//GEN-END:variables
}
