/*
 * Saves, lists and removes ItensCotacao records through the inherited GenericaDao methods; an
 * empty condition lists every row, and any other value is passed on as a filter.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ItensCotacao;

@SuppressWarnings("unchecked")
public class ItensCotacaoDao extends GenericaDao<ItensCotacao>{

	public String gravarItensCotacao(ItensCotacao itCotacao){
		String resultado = "";
		resultado = inserir(itCotacao);
		return resultado;
	}
	
	public List<ItensCotacao> listar(String condicao) throws Exception {
		List<ItensCotacao> safra = new ArrayList<ItensCotacao>();
		if ("".equals(condicao)) {
			safra = listaCompleta();
		} else {
			safra = listaPorCondicao(condicao);
		}
		return safra;
	}
	
	public String removerItensCotacao(ItensCotacao itCotacao){
		String resultado = "";
		// Removal looks the entity up again by codItCotacao and hands that instance, not the
		// argument, to remover.
		ItensCotacao t = buscaGenericaLong("codItCotacao", itCotacao.getCodItCotacao());													
		resultado = remover(t);
		return resultado;
	}
}
