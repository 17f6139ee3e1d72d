/*
 * Data access for ItensRequisicao items keyed by codItRequisicao, built on GenericaDao. Besides
 * saving, listing and removal, it runs two aggregate queries: the highest numeroCotacao under a
 * condition, and the distinct buyer code among matching items.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ItensRequisicao;

@SuppressWarnings("unchecked")
public class ItensRequisicaoDao extends GenericaDao<ItensRequisicao>{

	public String gravarItensRequisicao(ItensRequisicao safra){
		String resultado = "";
		resultado = inserir(safra);
		return resultado;
	}
	
	public ItensRequisicao gravarItensRequisicao(ItensRequisicao safra, Boolean msg, JInternalFrame ifr){
		return inserirRetornoObj(safra, msg, ifr);
	}
	
	public List<ItensRequisicao> listar(String condicao) throws Exception {
		List<ItensRequisicao> safra = new ArrayList<ItensRequisicao>();
		if ("".equals(condicao)) {
			safra = listaCompleta();
		} else {
			safra = listaPorCondicao(condicao);
		}
		return safra;
	}
	
	public String removerItensRequisicao(ItensRequisicao safra){
		String resultado = "";
		ItensRequisicao t = buscaGenericaLong("codItRequisicao", safra.getCodItRequisicao());													
		resultado = remover(t);
		return resultado;
	}
	
	/**
	 * Evaluates Max(numeroCotacao) over the rows matching condicao through the inherited
	 * retornaInteiro.
	 */
	public Integer ultimoNumero(String condicao) {
		return retornaInteiro("Max(numeroCotacao)", condicao);
	}

	/**
	 * Selects Distinct pessoaComprador.codPessoa under condicao and returns it as a single Long
	 * through retornaLongPersonalizado.
	 */
	public Long buscaCodComprador(String condicao) {
		return retornaLongPersonalizado("Distinct pessoaComprador.codPessoa", condicao);
	}
	
	/**
	 * Reloads the item by the codItRequisicao key read from the given object.
	 */
	public ItensRequisicao selecionar(ItensRequisicao itensRequisicao) {
		return buscaGenericaLong("codItRequisicao", itensRequisicao.getCodItRequisicao());
	}
}
