/*
 * Routes user records to UsuarioDao. Saving, removal and lookup by code are forwarded, and listar
 * builds a where clause from code and name. verificaUsuario and verificaUsuarioLogin look a user
 * up by login, with or without the password. Checked exceptions from these two lookups are
 * rethrown wrapped in RuntimeException, so callers need no throws clause.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.UsuarioDao;
import saa.model.Usuario;

public class ManterUsuario {

	public String gravar ( Usuario usuario ){
		UsuarioDao dao = new UsuarioDao();
		return dao.gravar(usuario);
	}
	
	
	/**
	 * Grava entidade
	 * 
	 * @param usuario
	 * @param mensagem
	 * @param jf
	 * @return Usuario
	 */
	public Usuario gravar(Usuario usuario, boolean mensagem, JInternalFrame jf) {
		UsuarioDao dao = new UsuarioDao();
		return dao.gravar(usuario, mensagem, jf);
	}

	public List<Usuario> listar ( Usuario p ) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			if ( p.getCodUsu() != null ){
				condicao+=" and codUsu = " + p.getCodUsu();
			}
			// Null and empty names add no condition; otherwise the name is matched anywhere in
			// nomeUsu.
			if ( !"".equals( p.getNomeUsu() ) && p.getNomeUsu() != null) {
				condicao+=" and nomeUsu" + " like'%" + literal( p.getNomeUsu() ) +"%'";
			}
		}

		UsuarioDao dao = new UsuarioDao();
		return dao.listar(condicao);
	}

	public String removerUsuario(Usuario usuario) {
		UsuarioDao dao = new UsuarioDao();
		String resultado = dao.removerUsuario(usuario);
		return resultado;
	}

	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}

	public Usuario selecionarUsuario(Long codigoUsu) {
		UsuarioDao dao = new UsuarioDao();

		return dao.selecionarUsuario(codigoUsu);
	}
		
	public Usuario verificaUsuario(String loginUsu, String senhaUsuario) {
		Usuario u = null;
		UsuarioDao dao = new UsuarioDao();
		try {
			// Returns whatever the DAO finds for this login and password pair.
			u = dao.buscaUsuario(loginUsu, senhaUsuario);
		}catch (Exception e) {
			// Wrapping keeps the original exception as the cause while the method signature stays
			// unchecked.
			throw new RuntimeException(e);
		}
		return u;
	}
	
	public Usuario verificaUsuarioLogin(String loginUsu) {
		Usuario u = null;
		UsuarioDao dao = new UsuarioDao();
		try {
			u = dao.buscaUsuarioLogin(loginUsu);
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
		return u;
	}
}
