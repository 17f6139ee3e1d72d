/*
 * Saves, lists and removes TipoAplicTalhao records by delegating to GenericaDao, with deletion
 * keyed on the codTipoAplicTalhao field.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.TipoAplicTalhao;

public class TipoAplicTalhaoDao extends GenericaDao<TipoAplicTalhao>{

	public String gravarTipoAplicTalhao(TipoAplicTalhao tipoAplicTalhao){
		String resultado = "";
		resultado = inserir(tipoAplicTalhao);
		return resultado;
	}
	public List<TipoAplicTalhao> listar(String condicao) throws Exception {
		List<TipoAplicTalhao> tipoAplicTalhao = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoAplicTalhao = listaCompleta();
		}else{
			tipoAplicTalhao = listaPorCondicao(condicao);
		}
		return tipoAplicTalhao;
	}
	
	public String removerTipoAplicTalhao(TipoAplicTalhao tipoAplicTalhao){
		String resultado = "";
		// The lookup pairs the field name with the value from getCodTipoAplicTalhao; the instance
		// it returns, not the argument, is what remover receives.
		TipoAplicTalhao t = buscaGenericaLong("codTipoAplicTalhao", tipoAplicTalhao.getCodTipoAplicTalhao());
		resultado = remover(t);
		return resultado;
	}
	
}
