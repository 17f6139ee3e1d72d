/*
 * Data access for ItensOutrasAplicacoes records over GenericaDao. The two save methods call
 * different inserirRetornoObj overloads, one with a message flag and one without. Both listar
 * overloads choose between all rows and a filtered query, and removal reloads the entity by
 * codItensOutrasAplicacoes before deleting it.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ItensOutrasAplicacoes;

@SuppressWarnings("unchecked")
public class ItensOutrasAplicacoesDao extends GenericaDao<ItensOutrasAplicacoes>{

	public ItensOutrasAplicacoes gravarItensOutrasAplicacoes(ItensOutrasAplicacoes itensOutrasAplicacoes, boolean msg, JInternalFrame jf){
		return inserirRetornoObj(itensOutrasAplicacoes, msg, jf);
	}
	public ItensOutrasAplicacoes gravarItensOutrasAplicacoesRetornaObjeto(ItensOutrasAplicacoes itensOutrasAplicacoes, JInternalFrame jif){
		return inserirRetornoObj(itensOutrasAplicacoes, jif);
	}
	
	public List<ItensOutrasAplicacoes> listar(String condicao) throws Exception {
		List<ItensOutrasAplicacoes> itensOutrasAplicacoes = new ArrayList<ItensOutrasAplicacoes>();
		if ("".equals(condicao)) {
			itensOutrasAplicacoes = listaCompleta();
		} else {
			itensOutrasAplicacoes = listaPorCondicao(condicao);
		}
		return itensOutrasAplicacoes;
	}
	
	/**
	 * The custom field, join and ordering arguments are used only for a non-empty condition; an
	 * empty one drops them and returns listaCompleta().
	 */
	public List<ItensOutrasAplicacoes> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
		List<ItensOutrasAplicacoes> ItensOutrasAplicacoes = new ArrayList<ItensOutrasAplicacoes>();
		if ("".equals(condicao)) {
			ItensOutrasAplicacoes = listaCompleta();
		} else {
			ItensOutrasAplicacoes = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
		}
		return ItensOutrasAplicacoes;
	}
	
	public String removerItensOutrasAplicacoes(ItensOutrasAplicacoes itensOutrasAplicacoes){
		String resultado = "";
		// Because the row is looked up again by key, remover gets the instance returned by the
		// lookup rather than the caller's object.
		ItensOutrasAplicacoes t = buscaGenericaLong("codItensOutrasAplicacoes", itensOutrasAplicacoes.getCodItensOutrasAplicacoes());													
		resultado = remover(t);
		return resultado;
	}
}
