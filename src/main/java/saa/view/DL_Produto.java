/*
 * Search dialog that lists products matching the Nome/NCM text and hands the choice back through
 * its public fields. The constructor builds the components and loads the table, and Enter in the
 * filter field reloads it. Rows are added in the order of the produtos list, so the selected row
 * index doubles as the list index when OK or a double click picks a product. All three buttons
 * dispose the dialog, so the caller reads p and cadastro after it closes.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

import saa.control.ManterProduto;
import saa.model.Produto;

/**
 * Pesquisa de produtos (F2). Quem chama le p (produto escolhido, null se nenhum) e cadastro (o
 * usuario pediu para cadastrar um novo produto).
 */
public class DL_Produto extends javax.swing.JDialog {

    public Produto p = null;
    public boolean cadastro = false;
    ManterProduto controleProduto = new ManterProduto();
    /**
     * Backs the table row for row. It is replaced on every load and indexed by the selected row in
     * btOkActionPerformed.
     */
    List<Produto> produtos = new ArrayList<Produto>();

    public DL_Produto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // carregarTabela reads tfFiltro and fills tbProdutos, so it must run after initComponents.
        carregarTabela();
    }

    private void carregarTabela() {
        try {
            // The typed text goes as the second argument, with null as the first.
            produtos = controleProduto.listar(null, tfFiltro.getText());
        } catch (Exception ex) {
            Logger.getLogger(DL_Produto.class.getName()).log(Level.SEVERE, null, ex);
            // On failure the list is reset to empty, so the table shows no rows and row indexes
            // still match the list.
            produtos = new ArrayList<Produto>();
        }
        // Every cell reports non-editable, so a double click never opens a cell editor and only
        // serves as a choice.
        DefaultTableModel modelo = new DefaultTableModel(new String[]{"Código", "Produto", "Unidade"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (Produto produto : produtos) {
            // Rows are appended in list order, keeping model row i equal to produtos.get(i).
            modelo.addRow(new Object[]{produto.getCodProduto(), produto.getNomeProduto(), produto.getUnidade()});
        }
        tbProdutos.setModel(modelo);
        // Preselecting row 0 lets OK take the first match without a click. With no products
        // nothing is selected, and OK then closes with p still null.
        if (!produtos.isEmpty()) {
            tbProdutos.setRowSelectionInterval(0, 0);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        tfFiltro = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbProdutos = new javax.swing.JTable();
        btOk = new javax.swing.JButton();
        btCancelar = new javax.swing.JButton();
        btCadastrar = new javax.swing.JButton();

        // Closing with the window button only disposes, leaving p null and cadastro false, as
        // Cancelar does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pesquisa de Produtos");

        jLabel1.setText("Nome/NCM:");

        tfFiltro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfFiltroActionPerformed(evt);
            }
        });

        tbProdutos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbProdutosMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tbProdutos);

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
        // Cadastrar sits at the left and the unbounded gap pushes OK and Cancelar right. The table
        // starts 500 wide and 300 high and takes any extra space.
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
        // Runs on Enter in the filter field. The reload applies the current text and selects the
        // first row again.
        carregarTabela();
    }//GEN-LAST:event_tfFiltroActionPerformed

    private void tbProdutosMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbProdutosMouseClicked
        // Only a double click chooses. The handler gets null because it never reads the event.
        if (evt.getClickCount() == 2) {
            btOkActionPerformed(null);
        }
    }//GEN-LAST:event_tbProdutosMouseClicked

    private void btOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btOkActionPerformed
        // With no selected row, p stays null, yet the dialog still closes, so the caller sees no
        // choice.
        if (tbProdutos.getSelectedRow() >= 0) {
            p = produtos.get(tbProdutos.getSelectedRow());
        }
        dispose();
    }//GEN-LAST:event_btOkActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        // Cleared explicitly before closing so the caller sees no choice.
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
    private javax.swing.JTable tbProdutos;
    private javax.swing.JTextField tfFiltro;
    // End of variables declaration//GEN-END:variables
}
