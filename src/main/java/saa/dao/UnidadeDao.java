/*
 * Data access for UnidadeProduto records, despite the shorter class name: gravar returns the
 * stored object, inserirUnidade and alterarUnidade return the String from inserir, and removal
 * reloads by codUnid.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.UnidadeProduto;

public class UnidadeDao extends GenericaDao<UnidadeProduto>{

	public String inserirUnidade(UnidadeProduto unidade){
		String resultado = "";
		resultado = inserir(unidade);
		return resultado;
	}
	public UnidadeProduto gravar(UnidadeProduto t, Boolean msg, JInternalFrame ifr) {
		return inserirRetornoObj(t, msg, ifr);
	}
	public List<UnidadeProduto> listar(String condicao) throws Exception {
		List<UnidadeProduto> unidades = new ArrayList<>();
		// Only an exact empty string selects the unfiltered list.
		if ("".equals(condicao)) {
			unidades = listaCompleta();
		}else{
			unidades = listaPorCondicao(condicao);
		}
		return unidades;
	}
	/**
	 * Same call as inserirUnidade; both paths are handed to inserir.
	 */
	public String alterarUnidade(UnidadeProduto unidade){
		String resultado = "";
		resultado = inserir(unidade);
		return resultado;
	}
	
	public String removerUnidade(UnidadeProduto unidade){
		String resultado = "";
		UnidadeProduto u = buscaGenericaLong("codUnid", unidade.getCodUnid());
		resultado = remover(u);
		return resultado;
	}
	
}
