/*
 * Passes discount-table-type records between callers and TipoTabDescontoDao. Saving and removing
 * are forwarded unchanged, and the DAO's status text is returned. listar builds a SQL where clause
 * from the filled fields of a sample object, appends any extra filter text, and hands the clause
 * to the DAO's listar.
 */
package saa.control;

import java.util.List;

import saa.dao.TipoTabDescontoDao;
import saa.model.TipoTabDesconto;

public class ManterTipoTabDesconto {

	public String gravar(TipoTabDesconto tipoTabDesc) {
		String resultado = "";
		TipoTabDescontoDao dao = new TipoTabDescontoDao();  
		resultado = dao.gravarTipoTabDesconto(tipoTabDesc);
		return resultado;
	}
	
	public List< TipoTabDesconto > listar ( TipoTabDesconto p, String filtro ) throws Exception{
		
		// Starting with 1=1 lets each later criterion be appended the same way, with a leading
		// and.
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			if ( p.getCodTipoTabDesconto() != null ){
				condicao+=" and codTipoTabDesconto = " + p.getCodTipoTabDesconto();
			}
			if ( !"".equals( p.getNomeTipoTabDesconto() ) ) {
				condicao+=" and nomeTipoTabDesconto" + " like'%" + literal( p.getNomeTipoTabDesconto() ) +"%'";
			}
		}
		// filtro is appended verbatim, so it must start with its own connector, such as " and
		// ...".
		if ( !"".equals( filtro  ) )
			condicao += filtro;

		TipoTabDescontoDao dao = new TipoTabDescontoDao();
		return dao.listar(condicao);
	}

	public String remover(TipoTabDesconto tipoTabDesc) {
		TipoTabDescontoDao dao = new TipoTabDescontoDao();
		String resultado = dao.removerTipoTabDesconto(tipoTabDesc);
		return resultado;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
	 * d'agua becomes d''agua.
	 */
	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}
	
}
