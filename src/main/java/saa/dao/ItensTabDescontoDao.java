/*
 * Saves, lists and removes ItensTabDesconto records through GenericaDao; filtered listings are
 * ordered by percentage unless the caller supplies its own ordering.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ItensTabDesconto;

@SuppressWarnings("unchecked")
public class ItensTabDescontoDao extends GenericaDao<ItensTabDesconto>{

	public String gravarItensTabDesconto(ItensTabDesconto itensTabDes){
		String resultado = "";
		resultado = inserir(itensTabDes);
		return resultado;
	}
	
	public List<ItensTabDesconto> listar(String condicao) throws Exception {
		List<ItensTabDesconto> itensTabDes = new ArrayList<ItensTabDesconto>();
		if ("".equals(condicao)) {
			itensTabDes = listaCompleta();
		} else {
			// If the condition contains no ORDER BY in any letter case, ordering by
			// percentualItensTabDesconto is appended. For example, "a = 1" becomes "a = 1 ORDER BY
			// percentualItensTabDesconto", while "a = 1 order by b" is passed as is.
			itensTabDes = listaPorCondicao(condicao.toUpperCase().contains("ORDER BY") ? condicao : condicao + " ORDER BY percentualItensTabDesconto");
		}
		return itensTabDes;
	}
	
	public String removerItensTabDesconto(ItensTabDesconto itensTabDes){
		String resultado = "";
		ItensTabDesconto t = buscaGenericaLong("codItensTabDesconto", itensTabDes.getCodItensTabDesconto());													
		resultado = remover(t);
		return resultado;
	}
}
