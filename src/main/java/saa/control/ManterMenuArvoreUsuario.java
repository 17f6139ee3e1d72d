/*
 * Saves, lists and removes per-user menu tree entries through MenuArvoreUsuarioDao, where removal
 * covers every entry of one user.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

import saa.dao.MenuArvoreUsuarioDao;
import saa.model.MenuArvoreUsuario;
import saa.model.Usuario;

public class ManterMenuArvoreUsuario {

    /**
     * Returns an empty string whatever the DAO call does.
     */
    public String gravar(MenuArvoreUsuario menuArvoreUsuario, boolean mensagem, JInternalFrame jf){
        String resultado="";
        MenuArvoreUsuarioDao dao = new MenuArvoreUsuarioDao();
        dao.gravar(menuArvoreUsuario, mensagem, jf);
        return resultado;
    }

    public List<MenuArvoreUsuario> listar(Usuario m) throws Exception{
        String condicao =" Where 1=1 ";

        if (m != null) {
            if (m.getCodUsu() != null) {
               condicao += " and t.codigoUsuario = " + m.getCodUsu();
            }
            
        }
        MenuArvoreUsuarioDao dao = new MenuArvoreUsuarioDao();
        return dao.listar(condicao);
    }

    /**
     * Loads all entries with this user code and passes the list to the DAO for removal. If the
     * lookup throws, the error is logged and the empty list is passed instead.
     */
    public String removerMenuArvoreUsuario(Long codUsu) {

        MenuArvoreUsuarioDao dao = new MenuArvoreUsuarioDao();
               
        String resultado="";
        		
        List<MenuArvoreUsuario> m = new ArrayList<MenuArvoreUsuario>();
    	try {
			m = dao.listaPorCondicao(" where codigoUsuario = " + codUsu);
		} catch (Exception ex) {
			Logger.getLogger(MenuArvoreUsuarioDao.class.getName()).log(Level.SEVERE, null, ex);
		}
        dao.removerMenuArvoreUsuario(m);
        return resultado;
    }
}
