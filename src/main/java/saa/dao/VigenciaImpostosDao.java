/*
 * Saves, lists and removes VigenciaImpostos records through GenericaDao, returning what the
 * inherited calls return.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.VigenciaImpostos;

public class VigenciaImpostosDao extends GenericaDao<VigenciaImpostos> {

	public String gravarVigenciaImpostos(VigenciaImpostos vigenciaImpostos){
		String resultado = "";
		resultado = inserir(vigenciaImpostos);
		return resultado;
	}
	public List<VigenciaImpostos> listar(String condicao) throws Exception {
		List<VigenciaImpostos> vigenciaImpostos = new ArrayList<>();
		// An empty string loads all rows.
		if ("".equals(condicao)) {
			vigenciaImpostos = listaCompleta();
		}else{
			vigenciaImpostos = listaPorCondicao(condicao);
		}
		return vigenciaImpostos;
	}
	
	public String removerVigenciaImpostos(VigenciaImpostos vigenciaImpostos){
		String resultado = "";
		// Only the codVigenciaImpostos value of the argument is used; the record found under that
		// key is what goes to remover.
		VigenciaImpostos t = buscaGenericaLong("codVigenciaImpostos", vigenciaImpostos.getCodVigenciaImpostos());
		resultado = remover(t);
		return resultado;
	}
}
