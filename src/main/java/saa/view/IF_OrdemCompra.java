/*
 * Lists the purchase orders of the logged-in user's company in a master table and shows the
 * selected order's items and instalments in two tabs below it. The constructor wires the selection
 * listener before the first load. carregarTabela then sets a new orders model and re-selects the
 * previously chosen order, and that selection change reaches carregarItensEParcelas through
 * tbOrdemCompraValueChanged. When no previous order is found, carregarTabela clears the detail
 * tabs directly. ordemSelecionada is the shared way to read the current order from the table's
 * model.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;

import saa.control.GenericaTableModel;
import saa.control.ManterItensOrdemCompra;
import saa.control.ManterOrdemCompra;
import saa.control.ManterParcelaOrdemCompra;
import saa.model.ItensOrdemCompra;
import saa.model.OrdemCompra;
import saa.model.ParcelaOrdemCompra;
import saa.model.Util;

/**
 * Lista as Ordens de Compra da empresa do usuario (as que a Cotacao gera): numero, fornecedor,
 * data, valor e situacao; da ordem selecionada, seus itens e suas parcelas. A lista e recarregada
 * sempre que a tela e ativada, pois "Gerar OC" a reabre pela arvore de menus. O titulo e fixo,
 * pois a ajuda e outras telas localizam a tela por ele.
 */
public class IF_OrdemCompra extends javax.swing.JInternalFrame {

    /**
     * One controller per table (orders, items, instalments), created once with the frame and
     * reused on every reload.
     */
    ManterOrdemCompra controleOrdemCompra = new ManterOrdemCompra();
    ManterItensOrdemCompra controleItensOC = new ManterItensOrdemCompra();
    ManterParcelaOrdemCompra controleParcelaOC = new ManterParcelaOrdemCompra();

    public IF_OrdemCompra() {
        initComponents();
        setTitle("IF_OrdemCompra");
        // Registered before carregarTabela so that the row re-selected during a load reaches this
        // listener and fills the detail tabs.
        tbOrdemCompra.getSelectionModel().addListSelectionListener(this::tbOrdemCompraValueChanged);
        carregarTabela();
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Each activation reruns the orders query and rebuilds the model, so focusing the
                // frame repeatedly also hits the database each time.
                carregarTabela();
            }
        });
    }

    private void carregarTabela() {
        // A ordem selecionada continua selecionada depois de recarregar.
        OrdemCompra selecionada = ordemSelecionada();
        OrdemCompra oc = new OrdemCompra();
        // The only filter is the company of the current user, so Util.getUsuario must already be
        // set when the frame is built.
        oc.setPessoaEmp(Util.getUsuario().getPessoa());
        // Starts empty so that a failed query still yields an empty table instead of a null list.
        List<OrdemCompra> ordens = new ArrayList<OrdemCompra>();
        // Resets the label so an error text left by an earlier failed load disappears on the next
        // successful one.
        jLabel1.setText("Ordens de Compra");
        try {
            // The order clause lists the highest order number first.
            ordens = controleOrdemCompra.listar(oc, null, null, "", " order by t.numeroOC desc");
        } catch (Exception ex) {
            Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
            jLabel1.setText("Ordens de Compra - erro ao carregar as ordens: " + ex.getMessage());
        }
        String[] colunas = {"Número", "Fornecedor", "Data", "Valor", "Situação"};
        // Paired by position with colunas; adding a column means adding its getter at the same
        // index in both arrays.
        String[] gets = {"getNumeroOC", "getPessoa", "getDataOCFormatada", "getValorOCFormatado", "getStatusFormatado"};
        tbOrdemCompra.setModel(new GenericaTableModel(new ArrayList<Object>(ordens), colunas, gets));
        // indexOf matches through OrdemCompra's equals. For example, a selected order now at row 3
        // of the reloaded list gives linha 3. An order no longer listed gives -1.
        int linha = selecionada == null ? -1 : ordens.indexOf(selecionada);
        if (linha >= 0) {
            // Fires the selection listener, which loads the items and instalments of the
            // re-selected order.
            tbOrdemCompra.setRowSelectionInterval(linha, linha);
        } else {
            // With nothing to select, no listener call brings an order, so the detail tabs are
            // emptied here.
            carregarItensEParcelas(null);
        }
    }

    private OrdemCompra ordemSelecionada() {
        // Returns null when no row is selected or when the model is not yet a GenericaTableModel,
        // as on the first load from the constructor. The model row is taken as the selected view
        // row, because no sorter is installed.
        if (tbOrdemCompra.getSelectedRow() < 0 || !(tbOrdemCompra.getModel() instanceof GenericaTableModel)) {
            return null;
        }
        return (OrdemCompra) ((GenericaTableModel) tbOrdemCompra.getModel()).getObject(tbOrdemCompra.getSelectedRow());
    }

    private void tbOrdemCompraValueChanged(ListSelectionEvent evt) {
        // Skips the intermediate events sent while the selection is still changing, so each click
        // queries the details once.
        if (!evt.getValueIsAdjusting()) {
            carregarItensEParcelas(ordemSelecionada());
        }
    }

    /**
     * A null order gives two empty tables.
     */
    private void carregarItensEParcelas(OrdemCompra oc) {
        List<ItensOrdemCompra> itens = new ArrayList<ItensOrdemCompra>();
        List<ParcelaOrdemCompra> parcelas = new ArrayList<ParcelaOrdemCompra>();
        // Tab titles are reset first, so an error marker from a previous order is cleared when
        // this one loads.
        jTabbedPane1.setTitleAt(0, "Itens");
        jTabbedPane1.setTitleAt(1, "Parcelas");
        if (oc != null) {
            // Filter objects carrying only the order, so each controller returns the rows of that
            // order.
            ItensOrdemCompra i = new ItensOrdemCompra();
            i.setOrdemCompra(oc);
            ParcelaOrdemCompra p = new ParcelaOrdemCompra();
            p.setOrdemCompra(oc);
            try {
                itens = controleItensOC.listar(i);
                // Both queries share one try. If the items query fails, the instalments stay
                // empty. If only the instalments query fails, the items already read are still
                // shown. In both cases the two tabs are marked with the error.
                parcelas = controleParcelaOC.listar(p);
            } catch (Exception ex) {
                Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
                jTabbedPane1.setTitleAt(0, "Itens (erro ao carregar)");
                jTabbedPane1.setTitleAt(1, "Parcelas (erro ao carregar)");
            }
        }
        String[] colunasItens = {"Produto", "Unidade", "Quantidade", "Preço Unit.", "Valor", "Saldo"};
        String[] getsItens = {"getProdutoFormatado", "getUnidade", "getQtdItOCFormatado", "getPrecoUnitItOCFormatado", "getValorItOCFormatado", "getSaldoItOCFormatado"};
        tbItens.setModel(new GenericaTableModel(new ArrayList<Object>(itens), colunasItens, getsItens));
        String[] colunasParcelas = {"Parcela", "Vencimento", "Valor", "Saldo"};
        String[] getsParcelas = {"getNumeroParcela", "getVencimentoParcelaFormatado", "getValorPrincParcelaFormatado", "getSaldoPrincParcelaFormatado"};
        tbParcelas.setModel(new GenericaTableModel(new ArrayList<Object>(parcelas), colunasParcelas, getsParcelas));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tbOrdemCompra = new javax.swing.JTable();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPane2 = new javax.swing.JScrollPane();
        tbItens = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        tbParcelas = new javax.swing.JTable();

        setClosable(true);
        setIconifiable(true);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Ordens de Compra");

        // Single selection keeps ordemSelecionada to one well-defined row.
        tbOrdemCompra.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tbOrdemCompra);

        jScrollPane2.setViewportView(tbItens);

        // Items must stay at tab index 0 and instalments at index 1, because
        // carregarItensEParcelas sets the titles by those indexes.
        jTabbedPane1.addTab("Itens", jScrollPane2);

        jScrollPane3.setViewportView(tbParcelas);

        jTabbedPane1.addTab("Parcelas", jScrollPane3);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(jLabel1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable tbItens;
    private javax.swing.JTable tbOrdemCompra;
    private javax.swing.JTable tbParcelas;
    // End of variables declaration//GEN-END:variables
}
