/*
 * Saves, lists and removes Log entries through GenericaDao. listar returns all logs for an empty
 * condition and filters otherwise, and removal reloads the entry by codLog first.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.Log;

@SuppressWarnings("unchecked")
public class LogDao extends GenericaDao<Log>{

	public String gravarLog(Log cFOP){
		String resultado = "";
		resultado = inserir(cFOP);
		return resultado;
	}
	
	public List<Log> listar(String condicao) throws Exception {
		List<Log> logs = new ArrayList<Log>();
		if ("".equals(condicao)) {
			logs = listaCompleta();
		} else {
			logs = listaPorCondicao(condicao);
		}
		return logs;
	}
	
	public String removerLog(Log cFOP){
		String resultado = "";
		Log t = buscaGenericaLong("codLog", cFOP.getCodLog());													
		resultado = remover(t);
		return resultado;
	}
}
