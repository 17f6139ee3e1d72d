/*
 * Routes payroll items through VerbasFolhaDao. gravar and remover forward the entity, and
 * selecionar fetches one item by code. listar builds a where clause from a sample object's code,
 * name, import code and type.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.VerbasFolhaDao;
import saa.model.VerbasFolha;

public class ManterVerbasFolha {

	/**
	 * Grava VerbasFolha
	 * 
	 * @param verbasFolha
	 * @param jf
	 * @param msg
	 * @return VerbasFolha
	 */
	public VerbasFolha gravar(VerbasFolha verbasFolha, JInternalFrame jf, Boolean msg) {
		VerbasFolhaDao dao = new VerbasFolhaDao();
		return dao.gravarVerbasFolha(verbasFolha, jf, msg);
	}

	public List<VerbasFolha> listar ( VerbasFolha p ) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			if ( p.getCodVerbasFolha() != null ){
				condicao+=" and codVerbasFolha = " + p.getCodVerbasFolha();
			}
			if ( p.getNomeVerbasFolha() != null ) {
				// Only null skips the name filter; an empty name yields like'%%'.
				condicao+=" and nomeVerbasFolha" + " like'%" + literal( p.getNomeVerbasFolha() ) +"%'";
			}
			if ( p.getCodigoImportacao() != null ){
				// The import code and type are compared as quoted strings, with quotes doubled by
				// literal. An import code of 12 becomes codigoImportacao = '12'.
				condicao+=" and codigoImportacao = '" + literal( p.getCodigoImportacao() )+"'";
			}

			if ( p.getTipoVerbasFolha() != null ){
				condicao+=" and tipoVerbasFolha = '" + literal( p.getTipoVerbasFolha() )+"'";
			}

		}

		VerbasFolhaDao dao = new VerbasFolhaDao();
		return dao.listar(condicao);
	}

	public String remover(VerbasFolha verbasFolha) {
		VerbasFolhaDao dao = new VerbasFolhaDao();
		String resultado = dao.removerVerbasFolha(verbasFolha);
		return resultado;
	}

	public VerbasFolha selecionar(Long codVerbasFolha) {
		VerbasFolhaDao dao = new VerbasFolhaDao();
		
		return dao.selecionar(codVerbasFolha);
	}

	/**
	 * Any object is turned into its string form before its quotes are doubled.
	 */
	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}
	
}
