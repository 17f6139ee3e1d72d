/*
 * Manages UPF validity periods per state through VigenciaUPFDao. Both list methods filter by code
 * and state code, quote dates formatted by Util.dataFormatoSql, and sort by start date.
 * listarEntre keeps periods that enclose the sample's dates, while listar keeps those contained in
 * them.
 */
package saa.control;

import java.util.List;

import saa.dao.VigenciaUPFDao;
import saa.model.Util;
import saa.model.VigenciaUPF;

public class ManterVigenciaUPF {

	public String gravar(VigenciaUPF vigenciaUPF) {
		
		String resultado = "";
		VigenciaUPFDao dao = new VigenciaUPFDao();  
		resultado = dao.gravarVigenciaUPF(vigenciaUPF);
		return resultado;
	}
	
	public List<VigenciaUPF> listarEntre (VigenciaUPF p) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			
			if ( p.getCodVigenciaUPF() != null ){
				condicao+=" and codVigenciaUPF = " + p.getCodVigenciaUPF();
			}
			if ( p.getEstado() != null ){
				// Compares the estado column with the related state's code.
				condicao+=" and estado = " + p.getEstado().getCodEstado();
			}
			if ( p.getInicioVigenciaUPF() != null ) {
				// Giving the same day as start and end selects the periods valid on that day,
				// since each must start no later and end no earlier.
				condicao+=" and inicioVigenciaUPF <= '" + Util.dataFormatoSql( p.getInicioVigenciaUPF() ) +"'";
			}
			if ( p.getFimVigenciaUPF() != null ) {
				condicao+=" and fimVigenciaUPF >= '" + Util.dataFormatoSql( p.getFimVigenciaUPF() ) +"'";
			}
			
		}

		VigenciaUPFDao dao = new VigenciaUPFDao();
		return dao.listar(condicao+" Order By inicioVigenciaUPF");
	}
	
	public List<VigenciaUPF> listar (VigenciaUPF p) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			if ( p.getCodVigenciaUPF() != null ){
				condicao+=" and codVigenciaUPF = " + p.getCodVigenciaUPF();
			}
			if ( p.getEstado() != null ){
				condicao+=" and estado = " + p.getEstado().getCodEstado();
			}
			if ( p.getInicioVigenciaUPF() != null ) {
				// The reversed operators make this a containment test: a sample range covering a
				// whole year returns every period that starts and ends inside it.
				condicao+=" and inicioVigenciaUPF >= '" + Util.dataFormatoSql( p.getInicioVigenciaUPF() ) +"'";
			}
			if ( p.getFimVigenciaUPF() != null ) {
				condicao+=" and fimVigenciaUPF <= '" + Util.dataFormatoSql( p.getFimVigenciaUPF() ) +"'";
			}
			
		}

		VigenciaUPFDao dao = new VigenciaUPFDao();
		return dao.listar(condicao+" Order By inicioVigenciaUPF");
	}

	public String remover(VigenciaUPF vigenciaUPF) {
		VigenciaUPFDao dao = new VigenciaUPFDao();
		String resultado = dao.removerVigenciaUPF(vigenciaUPF);
		return resultado;
	}
	
}
