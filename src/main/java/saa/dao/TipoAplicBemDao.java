/*
 * Saves, lists and removes TipoAplicBem records through GenericaDao; the write methods return the
 * String produced by inserir or remover.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.TipoAplicBem;

public class TipoAplicBemDao extends GenericaDao<TipoAplicBem> {

	public String gravarTipoAplicBem(TipoAplicBem tipoAplicBem){
		String resultado = "";
		resultado = inserir(tipoAplicBem);
		return resultado;
	}
	public List<TipoAplicBem> listar(String condicao) throws Exception {
		List<TipoAplicBem> tipoAplicBem = new ArrayList<>();
		// An empty condition loads everything; null is not equal to "" and so goes to
		// listaPorCondicao.
		if ("".equals(condicao)) {
			tipoAplicBem = listaCompleta();
		}else{
			tipoAplicBem = listaPorCondicao(condicao);
		}
		return tipoAplicBem;
	}
	
	public String removerTipoAplicBem(TipoAplicBem tipoAplicBem){
		String resultado = "";
		TipoAplicBem t = buscaGenericaLong("codTipoAplicBem", tipoAplicBem.getCodTipoAplicBem());
		resultado = remover(t);
		return resultado;
	}
	
}
