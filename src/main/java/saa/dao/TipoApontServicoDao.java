/*
 * Saves, lists and removes TipoApontServico records through GenericaDao, each method passing back
 * what the inherited call returns.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.TipoApontServico;

public class TipoApontServicoDao extends GenericaDao<TipoApontServico> {

	public String gravarTipoApontServico(TipoApontServico tipoApontServico){
		String resultado = "";
		resultado = inserir(tipoApontServico);
		return resultado;
	}
	public List<TipoApontServico> listar(String condicao) throws Exception {
		List<TipoApontServico> tipoApontServico = new ArrayList<>();
		// For example, listar("") runs listaCompleta, while any other text, even a single space,
		// goes to listaPorCondicao unchanged.
		if ("".equals(condicao)) {
			tipoApontServico = listaCompleta();
		}else{
			tipoApontServico = listaPorCondicao(condicao);
		}
		return tipoApontServico;
	}
	
	public String removerTipoApontServico(TipoApontServico tipoApontServico){
		String resultado = "";
		TipoApontServico t = buscaGenericaLong("codTipoApontServico", tipoApontServico.getCodTipoApontServico());
		resultado = remover(t);
		return resultado;
	}
	
}
