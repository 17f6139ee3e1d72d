/*
 * Forwards Vasao records to VasaoDao for saving and removal. For listing, it builds a where clause
 * that filters by code and by a partial, quote-escaped name when those fields are set.
 */
package saa.control;

import java.util.List;

import saa.dao.VasaoDao;
import saa.model.Vasao;

public class ManterVasao {

	public String gravar(Vasao vasao) {
		
		String resultado = "";
		VasaoDao dao = new VasaoDao();  
		resultado = dao.gravarVasao(vasao);
		return resultado;
	}
	
	public List<Vasao> listar (Vasao p) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			
			if ( p.getCodVasao() != null ){
				condicao+=" and codVasao = " + p.getCodVasao();
			}
			// A name of ab produces and nomeVasao like'%ab%', which matches ab anywhere in the
			// column.
			if ( p.getNomeVasao() != null && ! "".equals( p.getNomeVasao() ) ) {
				condicao+=" and nomeVasao" + " like'%" + literal( p.getNomeVasao() ) +"%'";
			}
			
		}

		VasaoDao dao = new VasaoDao();
		return dao.listar(condicao);
	}

	public String remover(Vasao vasao) {
		VasaoDao dao = new VasaoDao();
		String resultado = dao.removerVasao(vasao);
		return resultado;
	}

	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}
	
}
