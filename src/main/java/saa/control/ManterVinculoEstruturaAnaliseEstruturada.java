/*
 * Links structures to a structured analysis through VinculoEstruturaAnaliseEstruturadaDao. gravar,
 * removal and selection by code are forwarded to the DAO. listar always restricts results to one
 * analysis and can narrow them further to one link code.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.VinculoEstruturaAnaliseEstruturadaDao;
import saa.model.AnaliseEstruturada;
import saa.model.VinculoEstruturaAnaliseEstruturada;

public class ManterVinculoEstruturaAnaliseEstruturada {

	/**
	 * Grava entidade
	 * 
	 * @param estruturaVinculoEstruturaAnaliseEstruturada
	 * @param mensagem
	 * @param jf
	 * @return VinculoEstruturaAnaliseEstruturada
	 */
	public VinculoEstruturaAnaliseEstruturada gravar(
			VinculoEstruturaAnaliseEstruturada estruturaVinculoEstruturaAnaliseEstruturada,
			boolean mensagem, JInternalFrame jf) {
		VinculoEstruturaAnaliseEstruturadaDao dao = new VinculoEstruturaAnaliseEstruturadaDao();
		// The flag and window are passed through, so the DAO decides whether, and in which window,
		// to show error messages.
		return dao.gravar(estruturaVinculoEstruturaAnaliseEstruturada, mensagem, jf);
	}

	public List<VinculoEstruturaAnaliseEstruturada> listar ( AnaliseEstruturada ae, VinculoEstruturaAnaliseEstruturada p ) throws Exception{
		
		// The analysis is required: its code is read before any other check, so every listing is
		// scoped to one analysis. For example, code 3 gives where 1=1 and analiseEstruturada=3.
		String condicao= " where 1=1 and analiseEstruturada="+ae.getCodAnaliseEstruturada();
		

		// A null sample returns every link of the analysis; a sample with a code returns only the
		// links with that code in that analysis.
		if ( p != null ){
			if ( p.getCodVinculoEstruturaAnaliseEstruturada() != null ){
				condicao+=" and codVinculoEstruturaAnaliseEstruturada = " + p.getCodVinculoEstruturaAnaliseEstruturada();
			}
			
		}

		VinculoEstruturaAnaliseEstruturadaDao dao = new VinculoEstruturaAnaliseEstruturadaDao();
		return dao.listar(condicao);
	}

	public String removerVinculoEstruturaAnaliseEstruturada(VinculoEstruturaAnaliseEstruturada estruturaVinculoEstruturaAnaliseEstruturada) {
		VinculoEstruturaAnaliseEstruturadaDao dao = new VinculoEstruturaAnaliseEstruturadaDao();
		String resultado = dao.removerVinculoEstruturaAnaliseEstruturada(estruturaVinculoEstruturaAnaliseEstruturada);
		return resultado;
	}
	
	public VinculoEstruturaAnaliseEstruturada selecionarVinculoEstruturaAnaliseEstruturada(Long codVinculoEstruturaAnaliseEstruturada) {
		VinculoEstruturaAnaliseEstruturadaDao dao = new VinculoEstruturaAnaliseEstruturadaDao();
		
		return dao.selecionarVinculoEstruturaAnaliseEstruturada(codVinculoEstruturaAnaliseEstruturada);
	}
	
	
	
}
