/*
 * Shows, inside an internal frame, the help entry that ManterManualAjuda.selecionar returns for
 * another frame's title. The frame's title goes to lblTela, and the entry's caminhoPDF string goes
 * as plain text into a read-only, word-wrapping text area. The constructor builds the components
 * and then calls definirTela. definirTela can be called again later to point the same window at
 * another frame, and each call replaces both the label and the text.
 */
package saa.view;

import javax.swing.JInternalFrame;

import saa.control.ManterManualAjuda;
import saa.model.ManualAjuda;

/**
 * Tela de ajuda. Exibe o manual cadastrado para a tela informada, procurado pelo titulo dela. O
 * titulo desta tela e fixo, pois Util a localiza por ele.
 */
public class IF_TelaAjuda extends javax.swing.JInternalFrame {

    /**
     * One controller per help window; each definirTela call that has a frame makes a fresh lookup
     * through it.
     */
    ManterManualAjuda controleManualAjuda = new ManterManualAjuda();

    public IF_TelaAjuda(JInternalFrame frame) {
        // Must run before definirTela, because lblTela and txtAjuda stay null until initComponents
        // creates them.
        initComponents();
        setTitle("IF_TelaAjuda");
        definirTela(frame);
    }

    /**
     * Exibe o manual da tela informada. Sem tela, exibe o texto geral.
     */
    public void definirTela(JInternalFrame frame) {
        // With no frame the method writes the generic hint and returns before any lookup, so the
        // controller is never asked for a null title.
        if (frame == null) {
            lblTela.setText("Nenhuma tela selecionada");
            txtAjuda.setText("Abra uma tela e pressione F1 para ver a ajuda dela.");
            return;
        }
        lblTela.setText(frame.getTitle());
        // The frame's title is both what the label shows and the lookup key, so a frame whose
        // title has changed is looked up by its current title.
        ManualAjuda manual = controleManualAjuda.selecionar(frame.getTitle());
        // A path that is null, empty or only blanks (for example "   ", which trims to "") counts
        // as no manual.
        if (manual.getCaminhoPDF() == null || "".equals(manual.getCaminhoPDF().trim())) {
            txtAjuda.setText("Nenhum manual cadastrado para esta tela.");
        } else {
            // The stored path string itself is what the area shows; nothing here opens the file it
            // names.
            txtAjuda.setText(manual.getCaminhoPDF());
        }
        // Moves the caret to the start so the scroll pane shows the beginning of a long text
        // instead of wherever setText left the caret.
        txtAjuda.setCaretPosition(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        lblTela = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtAjuda = new javax.swing.JTextArea();

        setClosable(true);
        setIconifiable(true);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Tela:");

        lblTela.setText("TELA");

        // Read-only area with word wrap, so a long path breaks at word boundaries instead of
        // widening the window.
        txtAjuda.setEditable(false);
        txtAjuda.setColumns(20);
        txtAjuda.setLineWrap(true);
        txtAjuda.setRows(5);
        txtAjuda.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtAjuda);

        // Label and title share one row, and the scroll pane fills the rest; 430 and 260 are the
        // area's preferred width and height, and Short.MAX_VALUE lets both grow with the frame.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblTela, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lblTela))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTela;
    private javax.swing.JTextArea txtAjuda;
    // End of variables declaration//GEN-END:variables
}
