/*
 * Saves, lists and deletes ItensInventario records by delegating to GenericaDao; listar returns
 * every row when the condition is exactly empty and otherwise applies it as a filter.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ItensInventario;

public class ItensInventarioDao extends GenericaDao<ItensInventario> {

	public String gravarItensInventario(ItensInventario itInventario){
		String resultado = "";
		resultado = inserir(itInventario);
		return resultado;
	}
	
	public List<ItensInventario> listar(String condicao) throws Exception {
		List<ItensInventario> itInventario = new ArrayList<ItensInventario>();
		if ("".equals(condicao)) {
			itInventario = listaCompleta();
		} else {
			itInventario = listaPorCondicao(condicao);
		}
		return itInventario;
	}
	
	public String removerItensInventario(ItensInventario itInventario){
		String resultado = "";
		// The entity is fetched afresh by codItInventario, so remover receives the looked-up
		// instance rather than the caller's object.
		ItensInventario t = buscaGenericaLong("codItInventario", itInventario.getCodItInventario());													
		resultado = remover(t);
		return resultado;
	}
}
