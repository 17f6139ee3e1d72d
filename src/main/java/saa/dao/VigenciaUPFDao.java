/*
 * Saves, lists and removes VigenciaUPF records through GenericaDao, returning what the inherited
 * calls return.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.VigenciaUPF;

public class VigenciaUPFDao extends GenericaDao<VigenciaUPF> {

	public String gravarVigenciaUPF(VigenciaUPF vigenciaUPF){
		String resultado = "";
		resultado = inserir(vigenciaUPF);
		return resultado;
	}
	public List<VigenciaUPF> listar(String condicao) throws Exception {
		List<VigenciaUPF> vigenciaUPF = new ArrayList<>();
		// Only an exact empty string skips the condition.
		if ("".equals(condicao)) {
			vigenciaUPF = listaCompleta();
		}else{
			vigenciaUPF = listaPorCondicao(condicao);
		}
		return vigenciaUPF;
	}
	
	public String removerVigenciaUPF(VigenciaUPF vigenciaUPF){
		String resultado = "";
		// Removal looks up the stored record by codVigenciaUPF and passes that instance to
		// remover.
		VigenciaUPF t = buscaGenericaLong("codVigenciaUPF", vigenciaUPF.getCodVigenciaUPF());
		resultado = remover(t);
		return resultado;
	}
}
