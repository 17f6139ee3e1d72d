/*
 * Forwards person-unit records to UnidadePessoaDao for saving and removal, and builds where
 * clauses for its listar. One gravar returns the DAO's status text. The other returns the saved
 * entity and lets the DAO show errors in a given window. Listing can go by a sample object (person
 * code and farm flag), by a list of unit codes, or by farm units only.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.UnidadePessoaDao;
import saa.model.UnidadePessoa;

public class ManterUnidadePessoa {

	public String gravar ( UnidadePessoa unidPessoa ){
		String resultado = "";
		UnidadePessoaDao dao = new UnidadePessoaDao();  
		resultado = dao.gravarUnidadePessoa( unidPessoa );
		return resultado;
	}

	/**
	 * Grava entidade
	 * 
	 * @param unidadePessoa UnidadePessoa a ser gravada
	 * @param mensagem se deverá mostrar mensagem de erro
	 * @param jf janela para mostrar mensagem de erro
	 * @return UnidadePessoa gravada
	 */
	public UnidadePessoa gravar(UnidadePessoa unidadePessoa,
			boolean mensagem, JInternalFrame jf) {
		UnidadePessoaDao dao = new UnidadePessoaDao();  
		return dao.gravar(unidadePessoa, mensagem, jf);
	}

	public List<UnidadePessoa> listar(UnidadePessoa p) throws Exception {
		String condicao = " where 1=1 ";
		
		if (p != null) {
			
			if (p.getPessoa() != null) {
				// The column here is codPessoa, and it is filled from the related person's code.
				condicao += " and codPessoa = " + p.getPessoa().getCodPessoa();
			}
			if ( p.getFazendaUnidPessoa() != null ) {
				condicao += " and fazendaUnidPessoa =  " + p.getFazendaUnidPessoa();
			}
			
		}
	
		UnidadePessoaDao dao = new UnidadePessoaDao();
		return dao.listar(condicao);
	}
	
	public List<UnidadePessoa> listar(String codUnds) throws Exception {
		String condicao = " where 1=1 ";
		// codUnds is inserted inside in ( ) as is, so it must be a comma-separated code list such
		// as 4,7. An empty string adds no condition and so lists every unit.
		if(!"".equals(codUnds))
			condicao+=" and codUnidPessoa in ( "+codUnds+" )";
		
		UnidadePessoaDao dao = new UnidadePessoaDao();
		return dao.listar(condicao);
	}
	
	
	public List<UnidadePessoa> listarFazendas() throws Exception {
	
		
		// Selects only farm units, the same filter listar(UnidadePessoa) produces when
		// getFazendaUnidPessoa is true.
		String condicao = " where 1=1 and fazendaUnidPessoa= true";
			
		UnidadePessoaDao dao = new UnidadePessoaDao();
		return dao.listar(condicao);
	}

	public String removerUnidadePessoa(UnidadePessoa unidade) {
		UnidadePessoaDao dao = new UnidadePessoaDao();
		String resultado = dao.removerUnidadePessoa(unidade);
		return resultado;
	}
	
}
