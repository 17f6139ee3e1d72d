/*
 * Data access for UnidadePessoa records with two saves, one returning inserir's String and one
 * returning the stored object; listing chooses a full or filtered query, and removal reloads by
 * codUnidPessoa.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.UnidadePessoa;

public class UnidadePessoaDao extends GenericaDao<UnidadePessoa>{

	public String gravarUnidadePessoa(UnidadePessoa unidade){
		String resultado = "";
		resultado = inserir(unidade);
		return resultado;
	}
	
	public UnidadePessoa gravar(UnidadePessoa unidadePessoa, boolean mensagem, JInternalFrame jf) {
		return inserirRetornoObj(unidadePessoa, mensagem, jf);
	}
	
	public List<UnidadePessoa> listar(String condicao) throws Exception {
		List<UnidadePessoa> unidades = new ArrayList<>();
		// listar("") returns listaCompleta's result; any other value, null included, is passed to
		// listaPorCondicao as the condition.
		if ("".equals(condicao)) {
			unidades = listaCompleta();
		}else{
			unidades = listaPorCondicao(condicao);
		}
		return unidades;
	}
	
	public String removerUnidadePessoa(UnidadePessoa unidade){
		String resultado = "";
		UnidadePessoa u = buscaGenericaLong("codUnidPessoa", unidade.getCodUnidPessoa());
		resultado = remover(u);
		return resultado;
	}
}
