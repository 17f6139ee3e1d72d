/*
 * Data access for TipoProduto records with three write paths: gravar returns the stored object,
 * while inserirTipoProduto and alterarTipoProduto both return the String from inserir. Listing and
 * removal follow the same pattern as the other DAOs in this package.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.TipoProduto;

public class TipoProdutoDao extends GenericaDao<TipoProduto>{

	public TipoProduto gravar(TipoProduto t, Boolean msg, JInternalFrame ifr){
		return inserirRetornoObj(t, msg, ifr);
	}
	public String inserirTipoProduto(TipoProduto tipoProduto){
		String resultado = "";
		resultado = inserir(tipoProduto);
		return resultado;
	}
	public List<TipoProduto> listar(String condicao) throws Exception {
		List<TipoProduto> tipoProdutos = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoProdutos = listaCompleta();
		}else{
			tipoProdutos = listaPorCondicao(condicao);
		}
		return tipoProdutos;
	}
	/**
	 * Alteration calls inserir just as insertion does, so both paths go through the same inherited
	 * save.
	 */
	public String alterarTipoProduto(TipoProduto tipoProduto){
		String resultado = "";
		resultado = inserir(tipoProduto);
		return resultado;
	}
	
	public String removerTipoProduto(TipoProduto tipoProduto){
		String resultado = "";
		TipoProduto t = buscaGenericaLong("codTipoProd", tipoProduto.getCodTipoProd());
		resultado = remover(t);
		return resultado;
	}
}
