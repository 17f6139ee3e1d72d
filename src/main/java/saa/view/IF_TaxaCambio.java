/*
 * Shows the saved exchange rates whose dates fall between 30 days before now and now, in a
 * three-column table. The constructor loads the data once through carregarCotacoes. No activation
 * listener is added, so the list only refreshes when a new frame is built. A failed query leaves
 * an empty table, with the error only logged.
 */
package saa.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.control.GenericaTableModel;
import saa.control.ManterCotacaoMoeda;
import saa.model.CotacaoMoeda;
import saa.model.Util;

/**
 * Lista as taxas de cambio gravadas (CotacaoMoeda) dos ultimos 30 dias. O titulo e fixo, pois
 * Util localiza a tela por ele.
 */
public class IF_TaxaCambio extends javax.swing.JInternalFrame {

    /**
     * Controller that reads the saved exchange rates, created with the frame.
     */
    ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();

    public IF_TaxaCambio() {
        initComponents();
        setTitle("IF_TaxaCambio");
        // Loaded only here, so rates saved while the frame stays open appear only after it is
        // reopened.
        carregarCotacoes();
    }

    private void carregarCotacoes() {
        List<CotacaoMoeda> cotacoes = new ArrayList<CotacaoMoeda>();
        // A single Date feeds both bounds, so the range ends at the same instant the 30-day start
        // is counted from.
        Date hoje = new Date();
        try {
            // The 30 here must match the "últimos 30 dias" caption set in initComponents.
            cotacoes = controleCotacaoMoeda.listar(null, Util.removeDias(hoje, 30), hoje);
        } catch (Exception ex) {
            // Only logged: the caption shows no error, and the empty list from above fills the
            // table.
            Logger.getLogger(IF_TaxaCambio.class.getName()).log(Level.SEVERE, null, ex);
        }
        String[] colunas = {"Data", "Moeda", "Valor"};
        // Getter names paired by position with colunas; both arrays must keep the same length and
        // order.
        String[] gets = {"getDataCotMoedaFormatada", "getMoeda", "getValorFormatado"};
        jTable1.setModel(new GenericaTableModel(new ArrayList<Object>(cotacoes), colunas, gets));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Taxas de Câmbio - últimos 30 dias");

        jScrollPane1.setViewportView(jTable1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addComponent(jLabel1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
