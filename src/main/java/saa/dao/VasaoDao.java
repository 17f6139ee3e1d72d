/*
 * Saves, lists and removes Vasao records through GenericaDao, returning each inherited call's
 * result.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.Vasao;

public class VasaoDao extends GenericaDao<Vasao> {

	public String gravarVasao(Vasao vasao){
		String resultado = "";
		resultado = inserir(vasao);
		return resultado;
	}
	public List<Vasao> listar(String condicao) throws Exception {
		List<Vasao> vasao = new ArrayList<>();
		if ("".equals(condicao)) {
			// An exact empty string skips the condition and loads every row.
			vasao = listaCompleta();
		}else{
			vasao = listaPorCondicao(condicao);
		}
		return vasao;
	}
	
	public String removerVasao(Vasao vasao){
		String resultado = "";
		// Reloads by codVasao so that remover gets the stored instance rather than the argument.
		Vasao t = buscaGenericaLong("codVasao", vasao.getCodVasao());
		resultado = remover(t);
		return resultado;
	}
}
