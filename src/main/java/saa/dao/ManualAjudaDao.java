/*
 * Stores, lists and removes ManualAjuda entries through GenericaDao. Both insert and alter go
 * through the inherited inserir, and listing switches to all rows when the condition is empty.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ManualAjuda;

@SuppressWarnings("unchecked")
public class ManualAjudaDao extends GenericaDao<ManualAjuda> {

	public String inserirManualAjuda(ManualAjuda manualAjuda){
		String resultado = "";
		resultado = inserir(manualAjuda);
		return resultado;
	}
	public List<ManualAjuda> listar(String condicao) throws Exception {
		List<ManualAjuda> manualAjudas = new ArrayList<ManualAjuda>();
		if ("".equals(condicao)) {
			manualAjudas = listaCompleta();
		} else {
			manualAjudas = listaPorCondicao(condicao);
		}
		return manualAjudas;
	}
	
	public String alterarManualAjuda(ManualAjuda manualAjuda){
		String resultado = "";
		resultado = inserir(manualAjuda);
		return resultado;
	}
	
	public String removerManualAjuda(ManualAjuda manualAjuda){
		String resultado = "";
		// The lookup uses the key column codManualAjuda, while the value comes from getCodManual.
		ManualAjuda m = buscaGenericaLong("codManualAjuda", manualAjuda.getCodManual());
		resultado = remover(m);
		return resultado;
	}
}
