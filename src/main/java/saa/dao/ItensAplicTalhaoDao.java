/*
 * Data access for ItensAplicTalhao records, built on the inherited GenericaDao helpers. Saves go
 * through inserir, which returns a string, or inserirRetornoObj, which returns the stored object.
 * Reads choose between a full listing and a filtered query depending on whether the condition is
 * empty. Removal first reloads the entity by its codItAplicTalhao key and then deletes it.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ItensAplicTalhao;

@SuppressWarnings("unchecked")
public class ItensAplicTalhaoDao extends GenericaDao<ItensAplicTalhao>{

	public String gravarItensAplicTalhao(ItensAplicTalhao tipoItensAplicTalhao){
		String resultado = "";
		resultado = inserir(tipoItensAplicTalhao);
		return resultado;
	}
	public ItensAplicTalhao gravarItensAplicBemRetornaObjeto(ItensAplicTalhao tipoItensAplicTalhao, JInternalFrame jif){
		return inserirRetornoObj(tipoItensAplicTalhao, jif);
	}
	
	/**
	 * An empty condition returns listaCompleta(). Any other string, even one of only spaces, goes
	 * unchanged to listaPorCondicao. A null condition also takes the else branch, because
	 * "".equals(null) is false.
	 */
	public List<ItensAplicTalhao> listar(String condicao) throws Exception {
		List<ItensAplicTalhao> tipoItensAplicTalhao = new ArrayList<ItensAplicTalhao>();
		if ("".equals(condicao)) {
			tipoItensAplicTalhao = listaCompleta();
		} else {
			tipoItensAplicTalhao = listaPorCondicao(condicao);
		}
		return tipoItensAplicTalhao;
	}
	
	public String removerItensAplicTalhao(ItensAplicTalhao tipoItensAplicTalhao){
		String resultado = "";
		ItensAplicTalhao t = buscaGenericaLong("codItAplicTalhao", tipoItensAplicTalhao.getCodItAplicTalhao());													
		resultado = remover(t);
		return resultado;
	}
	
	public List<ItensAplicTalhao> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
		List<ItensAplicTalhao> ItensAplicTalhao = new ArrayList<ItensAplicTalhao>();
		if ("".equals(condicao)) {
			ItensAplicTalhao = listaCompleta();
		} else {
			ItensAplicTalhao = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
		}
		return ItensAplicTalhao;
	}
}
