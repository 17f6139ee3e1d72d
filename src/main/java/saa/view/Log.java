/*
 * Login window that checks the typed login and password with ManterUsuario.verificaUsuario. Only
 * when that call returns a Usuario does the handler record a Conexoes for that user at the current
 * time through ManterConexoes.gravar. It then opens Principal with the user's code and the
 * connection gravar returned, and disposes itself. Enter in either field presses Entrar because it
 * is the root pane's default button. Sair, or closing the window from its title bar, ends the
 * whole process, while a successful login only disposes this frame, so the application keeps
 * running in Principal.
 */
package saa.view;

import java.util.Date;

import javax.swing.JOptionPane;

import saa.control.ManterConexoes;
import saa.control.ManterUsuario;
import saa.model.Conexoes;
import saa.model.Usuario;

/**
 * Tela de login. Aberta pelo Logoff da Principal. Nao confundir com a entidade saa.model.Log.
 */
public class Log extends javax.swing.JFrame {

    /**
     * Both controllers are created with the frame and reused for every login attempt made in it.
     */
    ManterUsuario controleUsuario = new ManterUsuario();
    ManterConexoes controleConexao = new ManterConexoes();

    public Log() {
        initComponents();
        // Makes Enter anywhere in the window act as a click on Entrar.
        getRootPane().setDefaultButton(btEntrar);
        // A null reference component centres the frame on the screen; this runs after
        // initComponents has packed it, so the final size is already known.
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtLogin = new javax.swing.JTextField();
        txtSenha = new javax.swing.JPasswordField();
        btEntrar = new javax.swing.JButton();
        btSair = new javax.swing.JButton();

        // Closing this window from its title bar terminates the JVM; the dispose() call at the end
        // of a successful login does not go through this, so Principal stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SAA - Login");
        // Fixed size, so the packed layout below is the size the user always sees.
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setText("SAA ERP");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setText("Login:");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setText("Senha:");

        btEntrar.setText("Entrar");
        // Each button's listener only forwards the event to its handler method further down.
        btEntrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btEntrarActionPerformed(evt);
            }
        });

        btSair.setText("Sair");
        btSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSairActionPerformed(evt);
            }
        });

        // Labels sit right-aligned in one column beside fields that start 200 wide and can grow;
        // the zero-to-max gap pushes both buttons to the right edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtLogin, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                            .addComponent(txtSenha, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(btEntrar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSair)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txtLogin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtSenha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btEntrar)
                    .addComponent(btSair))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btEntrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEntrarActionPerformed
        // getPassword gives a char array, which is turned into a String for the controller; a null
        // result means the login and password pair was rejected.
        Usuario usuario = controleUsuario.verificaUsuario(txtLogin.getText(), new String(txtSenha.getPassword()));
        if (usuario == null) {
            // The window stays open with both fields as typed, so the user can correct them and
            // try again.
            JOptionPane.showMessageDialog(rootPane, "Usuário ou senha inválidos!");
            return;
        }
        // Registra a conexao da sessao
        Conexoes conexao = new Conexoes();
        // The connection carries the authenticated user and the moment of login; what the false
        // and null arguments of gravar control is decided inside ManterConexoes.
        conexao.setUsuario(usuario);
        conexao.setDataHoraConexao(new Date());
        // Reassigned to gravar's return value, so Principal receives the object that gravar hands
        // back rather than the one built above.
        conexao = controleConexao.gravar(conexao, false, null);
        // Principal is shown before this frame is disposed, and disposing does not trigger
        // EXIT_ON_CLOSE, so the process continues.
        new Principal(usuario.getCodUsu(), conexao).setVisible(true);
        dispose();
    }//GEN-LAST:event_btEntrarActionPerformed

    private void btSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSairActionPerformed
        // Ends the process with status 0, without showing Principal or recording any connection.
        System.exit(0);
    }//GEN-LAST:event_btSairActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btEntrar;
    private javax.swing.JButton btSair;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtLogin;
    /**
     * Password field; its content is read only through getPassword in the Entrar handler.
     */
    private javax.swing.JPasswordField txtSenha;
    // End of variables declaration//GEN-END:variables
}
