/*
 * Data access for VerbasFolha records: saving returns the stored object, listing picks a full or
 * filtered query, and both selecting and removing go through the codVerbasFolha key lookup.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.VerbasFolha;

public class VerbasFolhaDao extends GenericaDao<VerbasFolha> {

	public VerbasFolha selecionar(Long codVerbasFolha) {
		return buscaGenericaLong("codVerbasFolha", codVerbasFolha);
	}
	public VerbasFolha gravarVerbasFolha(VerbasFolha verbasFolha, JInternalFrame jf, Boolean msg){
		// Parameters arrive as frame then flag and are passed on as flag then frame.
		return inserirRetornoObj(verbasFolha, msg, jf);
	}
	public List<VerbasFolha> listar(String condicao) throws Exception {
		List<VerbasFolha> verbasFolha = new ArrayList<>();
		if ("".equals(condicao)) {
			verbasFolha = listaCompleta();
		}else{
			verbasFolha = listaPorCondicao(condicao);
		}
		return verbasFolha;
	}
	
	public String removerVerbasFolha(VerbasFolha verbasFolha){
		String resultado = "";
		VerbasFolha t = buscaGenericaLong("codVerbasFolha", verbasFolha.getCodVerbasFolha());
		resultado = remover(t);
		return resultado;
	}
}
