/*
 * Builds Swing trees of menu entries from MenuArvore records read through MenuArvoreDao, and looks
 * up single records. Each of the three tree builders wraps every record in a
 * DefaultMutableTreeNode and then nests the nodes by matching one record's codigoPai against
 * another's codigoMenuArvore, using the same three-level pass. The roots are fields that are
 * reused across calls: carregarArvoreBanco and carregarTelas both append to arvoreCompleta.
 * carregarArvoreBancoUsuario appends to arvoreUsuario and reads codigoUsuarioLogado, so
 * setCodigoUsuarioLogado must be called before it.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import saa.dao.MenuArvoreDao;
import saa.model.MenuArvore;

public class MenuArvoreControl {
 /**
  * Root of the full tree, labelled "Telas". It is created once per instance and never cleared, so
  * each call to carregarArvoreBanco or carregarTelas adds its top-level nodes after those already
  * present, and both methods return this same node.
  */
 private DefaultMutableTreeNode arvoreCompleta=new DefaultMutableTreeNode("Telas");
 /**
  * Root of the per-user tree, kept across calls in the same way, so repeated calls to
  * carregarArvoreBancoUsuario append again under it.
  */
 private DefaultMutableTreeNode arvoreUsuario=new DefaultMutableTreeNode("Telas");
 /**
  * User code passed to listarMenusUsuario; it stays null until setCodigoUsuarioLogado is called.
  */
 private Long codigoUsuarioLogado;
    /**
     * Returns arvoreCompleta with each listed menu attached at most once; a null list from the DAO
     * leaves the root as it was.
     */
    public DefaultMutableTreeNode carregarArvoreBanco(){

        MenuArvoreDao dao = new MenuArvoreDao();
        List<MenuArvore> menus = dao.listarMenus();

        // Holds one node per record, in list order. A slot is set to null once its node has been
        // attached somewhere, which is how the loops below skip nodes already placed.
        List<DefaultMutableTreeNode> nodes = new ArrayList();


        if (menus != null) {

            for (int i = 0; i < menus.size(); i++) {

                MenuArvore m = menus.get(i);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(m);

                    nodes.add(node);

            }

            // A node that is still unplaced when this loop reaches it becomes a top-level child of
            // the root, taking with it its children (records whose codigoPai equals its
            // codigoMenuArvore) and their children. For A(code 1), B(code 2, parent 1) and C(code
            // 3, parent 2), listed in that order, index 0 takes B and B takes C, giving Telas > A
            // > B > C. A D with parent 3 would still be unplaced when reached and would land
            // directly under the root, as would any child listed before its parent.
            for (int indice = 0; indice < nodes.size(); indice++) {

                if (nodes.get(indice) != null) {

                    String texto = "";

                    for (int indiceAux = 0; indiceAux < nodes.size(); indiceAux++) {

                        texto += " - " + nodes.get(indiceAux);

                    }

                    DefaultMutableTreeNode node1 = nodes.get(indice);
                    Object nodeInfo = node1.getUserObject();
                    MenuArvore menu1 = (MenuArvore) nodeInfo;

                    for (int j = 0; j < nodes.size(); j++) {

                        if (nodes.get(j) != null) {

                            DefaultMutableTreeNode node2 = nodes.get(j);
                            Object nodeInfo2 = node2.getUserObject();
                            MenuArvore menu2 = (MenuArvore) nodeInfo2;

                            if (menu2.getCodigoPai() == menu1.getCodigoMenuArvore()) {

                                for (int k = 0; k < nodes.size(); k++) {

                                    if (nodes.get(k) != null) {
                                        DefaultMutableTreeNode node3 = nodes.get(k);
                                        Object nodeInfo3 = node3.getUserObject();

                                        MenuArvore menu3 = (MenuArvore) nodeInfo3;

                                        // Grandchildren are attached to node2 before node2 goes
                                        // under node1. Their slots are nulled so the outer loop
                                        // does not place them again at the root.
                                        if (menu3.getCodigoPai() == menu2.getCodigoMenuArvore()) {

                                            node2.add(node3);
                                            nodes.set(k, null);

                                        }

                                    }

                                }

                                node1.add(node2);
                                nodes.set(j, null);

                            }

                        }

                    }

                        // The node is added only after all its children are gathered; its slot is
                        // then nulled so later passes ignore it.
                        arvoreCompleta.add(node1);

                        nodes.set(indice, null);

                }

            }

        }

        return arvoreCompleta;

    }

    /**
     * Runs the same nesting pass as carregarArvoreBanco, but over the menus that
     * listarMenusUsuario returns for codigoUsuarioLogado, and builds them under arvoreUsuario.
     */
    public DefaultMutableTreeNode carregarArvoreBancoUsuario(){

        MenuArvoreDao dao = new MenuArvoreDao();
        List<MenuArvore> menus = dao.listarMenusUsuario(codigoUsuarioLogado);

        List<DefaultMutableTreeNode> nodes = new ArrayList();


        if (menus != null) {

            for (int i = 0; i < menus.size(); i++) {

                MenuArvore m = menus.get(i);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(m);

                    nodes.add(node);

            }

            for (int indice = 0; indice < nodes.size(); indice++) {

                if (nodes.get(indice) != null) {

                    String texto = "";

                    for (int indiceAux = 0; indiceAux < nodes.size(); indiceAux++) {

                        texto += " - " + nodes.get(indiceAux);

                    }

                    DefaultMutableTreeNode node1 = nodes.get(indice);
                    Object nodeInfo = node1.getUserObject();
                    MenuArvore menu1 = (MenuArvore) nodeInfo;

                    for (int j = 0; j < nodes.size(); j++) {

                        if (nodes.get(j) != null) {

                            DefaultMutableTreeNode node2 = nodes.get(j);
                            Object nodeInfo2 = node2.getUserObject();
                            MenuArvore menu2 = (MenuArvore) nodeInfo2;

                            if (menu2.getCodigoPai() == menu1.getCodigoMenuArvore()) {

                                for (int k = 0; k < nodes.size(); k++) {

                                    if (nodes.get(k) != null) {
                                        DefaultMutableTreeNode node3 = nodes.get(k);
                                        Object nodeInfo3 = node3.getUserObject();

                                        MenuArvore menu3 = (MenuArvore) nodeInfo3;

                                        if (menu3.getCodigoPai() == menu2.getCodigoMenuArvore()) {

                                            node2.add(node3);
                                            nodes.set(k, null);

                                        }

                                    }

                                }

                                node1.add(node2);
                                nodes.set(j, null);

                            }

                        }

                    }

                        arvoreUsuario.add(node1);

                        nodes.set(indice, null);

                }

            }

        }

        return arvoreUsuario;

    }
    
    /**
     * Runs the same nesting pass over the records from listarTelas and adds them to
     * arvoreCompleta. After carregarArvoreBanco on the same instance, both sets of top-level nodes
     * hang under one root.
     */
    public DefaultMutableTreeNode carregarTelas(){

        MenuArvoreDao dao = new MenuArvoreDao();
        List<MenuArvore> menus = listarTelas();

        List<DefaultMutableTreeNode> nodes = new ArrayList();


        if (menus != null) {

            for (int i = 0; i < menus.size(); i++) {

                MenuArvore m = menus.get(i);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(m);

                    nodes.add(node);

            }

            for (int indice = 0; indice < nodes.size(); indice++) {

                if (nodes.get(indice) != null) {

                    String texto = "";

                    for (int indiceAux = 0; indiceAux < nodes.size(); indiceAux++) {

                        texto += " - " + nodes.get(indiceAux);

                    }

                    DefaultMutableTreeNode node1 = nodes.get(indice);
                    Object nodeInfo = node1.getUserObject();
                    MenuArvore menu1 = (MenuArvore) nodeInfo;

                    for (int j = 0; j < nodes.size(); j++) {

                        if (nodes.get(j) != null) {

                            DefaultMutableTreeNode node2 = nodes.get(j);
                            Object nodeInfo2 = node2.getUserObject();
                            MenuArvore menu2 = (MenuArvore) nodeInfo2;

                            if (menu2.getCodigoPai() == menu1.getCodigoMenuArvore()) {

                                for (int k = 0; k < nodes.size(); k++) {

                                    if (nodes.get(k) != null) {
                                        DefaultMutableTreeNode node3 = nodes.get(k);
                                        Object nodeInfo3 = node3.getUserObject();

                                        MenuArvore menu3 = (MenuArvore) nodeInfo3;

                                        if (menu3.getCodigoPai() == menu2.getCodigoMenuArvore()) {

                                            node2.add(node3);
                                            nodes.set(k, null);

                                        }

                                    }

                                }

                                node1.add(node2);
                                nodes.set(j, null);

                            }

                        }

                    }

                        arvoreCompleta.add(node1);

                        nodes.set(indice, null);

                }

            }

        }

        return arvoreCompleta;
        
    }
    /**
     * Passes an empty condition to the DAO's listarTelas and returns its list as is.
     */
    public List<MenuArvore> listarTelas(){
        MenuArvoreDao dao=new MenuArvoreDao();
        return dao.listarTelas("");
    }

    /**
     * Returns the first record that listarTelas yields for the condition. It returns null when the
     * call fails or the list is empty or null, because every exception is swallowed, including the
     * index error from get(0).
     */
    public MenuArvore buscarPorCondicao(String condicao) {
        MenuArvoreDao dao=new MenuArvoreDao();
        MenuArvore m=null;
        try {
            m = dao.listarTelas(condicao).get(0);
        } catch (Exception e) {
        }
        return m;
    }

    public Long getCodigoUsuarioLogado() {
        return codigoUsuarioLogado;
    }

    public void setCodigoUsuarioLogado(Long codigoUsuarioLogado) {
        this.codigoUsuarioLogado = codigoUsuarioLogado;
    }

}
