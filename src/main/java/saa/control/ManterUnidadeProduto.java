/*
 * Handles product measurement units through UnidadeDao. inserirUnidade and alterarUnidade build a
 * fresh UnidadeProduto from the name and mask, plus the code when altering, and return the DAO's
 * status text. gravar returns the saved entity. listar turns a sample object's code and name into
 * a where clause.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.UnidadeDao;
import saa.model.UnidadeProduto;

public class ManterUnidadeProduto {

	public String inserirUnidade(String nomeUnidade, String MascaraUnid) {
		String resultado = "";
		UnidadeProduto u = new UnidadeProduto();  
		u.setNomeUnid(nomeUnidade);
		u.setMascaraUnid(MascaraUnid);
		UnidadeDao dao = new UnidadeDao();
		resultado = dao.inserirUnidade( u );
		return resultado;
	}
	
	public UnidadeProduto gravar(UnidadeProduto t, Boolean msg, JInternalFrame ifr) {
		UnidadeDao dao = new UnidadeDao();
		return dao.gravar(t,msg,ifr);
	}

	public List<UnidadeProduto> listar(UnidadeProduto p) throws Exception {
		String condicao = " where 1=1 ";

		if (p != null) {
			
			// A code of 0 or below means no code filter; a code of 5 adds codUnid = 5.
			if (p.getCodUnid() > 0L ) {
				condicao += " and codUnid = " + p.getCodUnid();
			}
			if (p.getNomeUnid() != null && ! "".equals(p.getNomeUnid())) {
				condicao += " and nomeUnid" + " like'%" + literal(p.getNomeUnid()) + "%'";
			}
			
		}

		UnidadeDao dao = new UnidadeDao();
		return dao.listar(condicao);
	}
	
	public String removerUnidade(UnidadeProduto unidade) {
		UnidadeDao dao = new UnidadeDao();
		String resultado = dao.removerUnidade(unidade);
		return resultado;
	}

	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}
	
	public String alterarUnidade(Long codUnidade, String nomeUnidade, String MascaraUnid) {
		String resultado = "";
		UnidadeProduto u = new UnidadeProduto();  
		// The code tells the DAO which stored unit to alter; the name and mask are the new values.
		u.setCodUnid(codUnidade);
		u.setNomeUnid(nomeUnidade);
		u.setMascaraUnid(MascaraUnid);
		UnidadeDao dao = new UnidadeDao();
		resultado = dao.alterarUnidade( u );
		return resultado;
	}	
	
	

}
