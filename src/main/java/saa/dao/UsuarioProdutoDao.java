/*
 * Saves, lists, removes and selects Usuario records, with the same entity type and codUsu key as
 * UsuarioDao, through GenericaDao; it has no login lookups.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Usuario;

public class UsuarioProdutoDao extends GenericaDao<Usuario> {

	public String gravar(Usuario usuario) {
		String resultado = "";
		resultado = inserir(usuario);
		return resultado;
	}

	/**
	 * The returning save forwards the message flag and frame in order to inserirRetornoObj, while
	 * the one-argument gravar returns inserir's String.
	 */
	public Usuario gravar(Usuario usuario, boolean mensagem, JInternalFrame jf) {
		return inserirRetornoObj(usuario, mensagem, jf);
	}

	public List<Usuario> listar(String condicao) throws Exception {
		List<Usuario> usuarios = new ArrayList<>();
		if ("".equals(condicao)) {
			usuarios = listaCompleta();
		} else {
			usuarios = listaPorCondicao(condicao);
		}
		return usuarios;
	}

	public String removerUsuario(Usuario usuario) {
		String resultado = "";
		Usuario u = buscaGenericaLong("codUsu", usuario.getCodUsu());
		resultado = remover(u);
		return resultado;
	}

	public Usuario selecionarUsuario(Long codUsuario) {
		return buscaGenericaLong("codUsu", codUsuario);
	}
}
