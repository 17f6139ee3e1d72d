/*
 * Saves, lists and removes TipoTabDesconto records through GenericaDao, returning each inherited
 * call's result unchanged.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.TipoTabDesconto;

public class TipoTabDescontoDao extends GenericaDao<TipoTabDesconto> {

	public String gravarTipoTabDesconto(TipoTabDesconto tipoTabDesc){
		String resultado = "";
		resultado = inserir(tipoTabDesc);
		return resultado;
	}
	public List<TipoTabDesconto> listar(String condicao) throws Exception {
		List<TipoTabDesconto> tipoTabDesc = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoTabDesc = listaCompleta();
		}else{
			tipoTabDesc = listaPorCondicao(condicao);
		}
		return tipoTabDesc;
	}
	
	public String removerTipoTabDesconto(TipoTabDesconto tipoTabDesc){
		String resultado = "";
		// Removal first reloads by codTipoTabDesconto, so only the argument's key matters; its
		// other fields are not read here.
		TipoTabDesconto t = buscaGenericaLong("codTipoTabDesconto", tipoTabDesc.getCodTipoTabDesconto());
		resultado = remover(t);
		return resultado;
	}
}
