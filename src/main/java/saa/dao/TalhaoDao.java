/*
 * Saves, lists and removes Talhao records through GenericaDao, returning the String result of
 * inserir or remover to the caller.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.Talhao;

public class TalhaoDao extends GenericaDao<Talhao>{

	public String gravarTalhao(Talhao talhao){
		String resultado = "";
		resultado = inserir(talhao);
		return resultado;
	}
	public List<Talhao> listar(String condicao) throws Exception {
		List<Talhao> talhao = new ArrayList<>();
		if ("".equals(condicao)) {
			talhao = listaCompleta();
		}else{
			talhao = listaPorCondicao(condicao);
		}
		return talhao;
	}
	
	public String removerTalhao(Talhao talhao){
		String resultado = "";
		// Removal reloads the record by its codTalhao key and hands that instance, not the
		// caller's argument, to remover.
		Talhao t = buscaGenericaLong("codTalhao", talhao.getCodTalhao());
		resultado = remover(t);
		return resultado;
	}
}
