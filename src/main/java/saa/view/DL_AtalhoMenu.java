/*
 * Lets the logged-in user pick one screen from the menu tree and saves it as a personal shortcut.
 * The constructor fills a single-selection list with menu entries and chooses where they come from
 * by the user's profile. Confirmar builds an AtalhosUsuario record from the chosen entry and
 * passes it to ManterAtalhosUsuario.gravar before closing. The list is filled after initComponents
 * has packed the dialog, so the dialog's size comes from the layout's preferred sizes and not from
 * how many screens there are.
 */
package saa.view;

import java.util.ArrayList;
import java.util.List;

import saa.control.ManterAtalhosUsuario;
import saa.control.MenuArvoreControl;
import saa.dao.MenuArvoreDao;
import saa.model.AtalhosUsuario;
import saa.model.MenuArvore;
import saa.model.Util;

/**
 * Escolhe uma tela do menu e grava como atalho do usuario logado.
 */
public class DL_AtalhoMenu extends javax.swing.JDialog {

    /**
     * Both controllers are created for each dialog by field initializers, which run before the
     * constructor body, so controleMenu is ready when the list is loaded.
     */
    MenuArvoreControl controleMenu = new MenuArvoreControl();
    ManterAtalhosUsuario controleAtalhosUsuario = new ManterAtalhosUsuario();

    public DL_AtalhoMenu(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Apenas os itens de menu com tela associada; fora o perfil Admin, so os menus do usuario
        List<MenuArvore> menus = new ArrayList<MenuArvore>();
        // Putting the constant first sends a null profile to the else branch instead of throwing;
        // only the exact text "Admin" gets the full list from listarTelas.
        if ("Admin".equals(Util.getUsuario().getPerfilUsu())) {
            menus = controleMenu.listarTelas();
        } else {
            for (MenuArvore m : new MenuArvoreDao().listarMenusUsuario(Util.getUsuario().getCodUsu())) {
                // The null check must come before contains, which would throw on a menu entry that
                // has no internal frame name.
                if (m.getInternalFrame() != null && m.getInternalFrame().contains("IF_")) {
                    menus.add(m);
                }
            }
        }
        // JList shows each entry through its toString, so the text the user sees comes from
        // MenuArvore.
        lstMenus.setListData(menus.toArray());
        setLocationRelativeTo(parent);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        lstMenus = new javax.swing.JList();
        btConfirmar = new javax.swing.JButton();
        btCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Adicionar Atalho");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Selecione a tela:");

        // Single selection means getSelectedValue in Confirmar returns the one entry the user
        // picked.
        lstMenus.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(lstMenus);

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
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btConfirmar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btCancelar)))
                .addContainerGap())
        );
        // The list's scroll pane has a preferred height of 250 and no upper limit, so it takes any
        // extra height when the dialog is resized, and the buttons stay at the bottom right.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btConfirmar)
                    .addComponent(btCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btConfirmarActionPerformed
        MenuArvore menu = (MenuArvore) lstMenus.getSelectedValue();
        // With nothing selected, getSelectedValue returns null, so no shortcut is saved, but the
        // dialog still closes.
        if (menu != null) {
            // Mesmo registro que Principal.gravarAtalho grava
            AtalhosUsuario atalho = new AtalhosUsuario();
            atalho.setNomeAtalho(menu.getNomeMenu());
            // The shortcut stores the menu's name and its internal frame name exactly as they are,
            // tied to the session user object from Util.getUsuario().
            atalho.setTelaAtalho(menu.getInternalFrame());
            atalho.setUsuario(Util.getUsuario());
            controleAtalhosUsuario.gravar(atalho);
        }
        dispose();
    }//GEN-LAST:event_btConfirmarActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        // Cancel closes without saving, and the window's close button does the same because of
        // DISPOSE_ON_CLOSE.
        dispose();
    }//GEN-LAST:event_btCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btCancelar;
    private javax.swing.JButton btConfirmar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList lstMenus;
    // End of variables declaration//GEN-END:variables
}
