/*
 * Data access for UnidadeEstoque records: gravar returns the object saved by inserirRetornoObj
 * with a message flag and frame, inserirUnidadeEstoque and alterarUnidadeEstoque return the String
 * from inserir, and removal reloads by codUnidEstoque before calling remover.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.UnidadeEstoque;

public class UnidadeEstoqueDao extends GenericaDao<UnidadeEstoque>{

	public UnidadeEstoque gravar(UnidadeEstoque u, boolean msg, JInternalFrame ifr) {
		return inserirRetornoObj(u, msg, ifr);
	}
	public String inserirUnidadeEstoque(UnidadeEstoque unidEstoque){
		String resultado = "";
		resultado = inserir(unidEstoque);
		return resultado;
	}
	public List<UnidadeEstoque> listar(String condicao) throws Exception {
		List<UnidadeEstoque> unidEstoques = new ArrayList<>();
		if ("".equals(condicao)) {
			unidEstoques = listaCompleta();
		}else{
			unidEstoques = listaPorCondicao(condicao);
		}
		return unidEstoques;
	}
	/**
	 * Identical to inserirUnidadeEstoque; both go through inserir, so no separate update call is
	 * made here.
	 */
	public String alterarUnidadeEstoque(UnidadeEstoque unidEstoque){
		String resultado = "";
		resultado = inserir(unidEstoque);
		return resultado;
	}
	
	public String removerUnidadeEstoque(UnidadeEstoque unidEstoque){
		String resultado = "";
		UnidadeEstoque m = buscaGenericaLong("codUnidEstoque", unidEstoque.getCodUnidEstoque());
		resultado = remover(m);
		return resultado;
	}
	
}
