/*
 * Manages tax validity periods through VigenciaImpostosDao. Both list methods filter by code and
 * tax, put dates formatted by Util.dataFormatoSql inside quotes, and order results by start date.
 * They differ in how the sample's dates are compared. listarEntre finds periods that enclose the
 * given dates, while listar finds periods that lie within them.
 */
package saa.control;

import java.util.List;

import saa.dao.VigenciaImpostosDao;
import saa.model.Util;
import saa.model.VigenciaImpostos;

public class ManterVigenciaImpostos {

	public String gravar(VigenciaImpostos vigenciaImpostos) {
		
		String resultado = "";
		VigenciaImpostosDao dao = new VigenciaImpostosDao();  
		resultado = dao.gravarVigenciaImpostos(vigenciaImpostos);
		return resultado;
	}
	
	public List<VigenciaImpostos> listarEntre (VigenciaImpostos p) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			
			if ( p.getCodVigenciaImpostos() != null ){
				condicao+=" and codVigenciaImpostos = " + p.getCodVigenciaImpostos();
			}
			if ( p.getImpostos() != null ){
				// Filters by the related tax's code.
				condicao+=" and impostos = " + p.getImpostos().getCodImpostos();
			}
			if ( p.getInicioVigenciaImpostos() != null ) {
				// In listarEntre, a period must start on or before the given start and end on or
				// after the given end. Passing the same day as both start and end returns the
				// periods in force on that day; a period running from day 1 to day 31 covers a
				// query for day 15.
				condicao+=" and inicioVigenciaImpostos <= '" + Util.dataFormatoSql( p.getInicioVigenciaImpostos() ) +"'";
			}
			if ( p.getFimVigenciaImpostos() != null ) {
				condicao+=" and fimVigenciaImpostos >= '" + Util.dataFormatoSql( p.getFimVigenciaImpostos() ) +"'";
			}
			
		}

		VigenciaImpostosDao dao = new VigenciaImpostosDao();
		return dao.listar(condicao+" Order By inicioVigenciaImpostos");
	}
	
	public List<VigenciaImpostos> listar (VigenciaImpostos p) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			
			if ( p.getCodVigenciaImpostos() != null ){
				condicao+=" and codVigenciaImpostos = " + p.getCodVigenciaImpostos();
			}
			if ( p.getImpostos() != null ){
				condicao+=" and impostos = " + p.getImpostos().getCodImpostos();
			}
			if ( p.getInicioVigenciaImpostos() != null ) {
				// The comparisons here are reversed. A period must start on or after the given
				// start and end on or before the given end, so only periods lying entirely inside
				// the range qualify.
				condicao+=" and inicioVigenciaImpostos >= '" + Util.dataFormatoSql( p.getInicioVigenciaImpostos() ) +"'";
			}
			if ( p.getFimVigenciaImpostos() != null ) {
				condicao+=" and fimVigenciaImpostos <= '" + Util.dataFormatoSql( p.getFimVigenciaImpostos() ) +"'";
			}
			
		}

		VigenciaImpostosDao dao = new VigenciaImpostosDao();
		return dao.listar(condicao+" Order By inicioVigenciaImpostos");
	}

	public String remover(VigenciaImpostos vigenciaImpostos) {
		VigenciaImpostosDao dao = new VigenciaImpostosDao();
		String resultado = dao.removerVigenciaImpostos(vigenciaImpostos);
		return resultado;
	}
	
}
