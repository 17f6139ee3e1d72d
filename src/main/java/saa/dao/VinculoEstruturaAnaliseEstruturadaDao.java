/*
 * Thin data-access wrapper for VinculoEstruturaAnaliseEstruturada entities that hands each
 * operation to the GenericaDao base. It saves through inserirRetornoObj, lists either everything
 * or by a condition, and finds or removes rows by the codVinculoEstruturaAnaliseEstruturada key.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.VinculoEstruturaAnaliseEstruturada;

public class VinculoEstruturaAnaliseEstruturadaDao extends GenericaDao<VinculoEstruturaAnaliseEstruturada> {

	public VinculoEstruturaAnaliseEstruturada gravar(VinculoEstruturaAnaliseEstruturada vinculoEstruturaAnaliseEstruturada, boolean mensagem, JInternalFrame jf) {
		return inserirRetornoObj(vinculoEstruturaAnaliseEstruturada, mensagem, jf);
	}
	
	/**
	 * An empty condicao selects the full list. Any other string, including whitespace, goes to
	 * listaPorCondicao. A null condicao fails the equals check and is also passed to
	 * listaPorCondicao.
	 */
	public List<VinculoEstruturaAnaliseEstruturada> listar(String condicao) throws Exception {
		List<VinculoEstruturaAnaliseEstruturada> estruturaAnaliseEstruturadas = new ArrayList<VinculoEstruturaAnaliseEstruturada>();
		if("".equals(condicao)) {
			estruturaAnaliseEstruturadas = listaCompleta();
		}
		else {
			estruturaAnaliseEstruturadas = listaPorCondicao(condicao);
		}
		return estruturaAnaliseEstruturadas;
	}
	
	public String removerVinculoEstruturaAnaliseEstruturada(VinculoEstruturaAnaliseEstruturada vinculoEstruturaAnaliseEstruturada) {
		String resultado = "";
		// The entity is read again by its key before removal, so only the key of the argument is
		// used. The string returned by remover is passed back unchanged.
		VinculoEstruturaAnaliseEstruturada m = buscaGenericaLong("codVinculoEstruturaAnaliseEstruturada", vinculoEstruturaAnaliseEstruturada.getCodVinculoEstruturaAnaliseEstruturada());
		resultado = remover(m);
		return resultado;
	}
	
	/**
	 * The argument is matched against codVinculoEstruturaAnaliseEstruturada, whatever the
	 * parameter is called.
	 */
	public VinculoEstruturaAnaliseEstruturada selecionarVinculoEstruturaAnaliseEstruturada(Long codEstruturaAnaliseEstruturada) {
		return buscaGenericaLong("codVinculoEstruturaAnaliseEstruturada", codEstruturaAnaliseEstruturada);
	}
}
