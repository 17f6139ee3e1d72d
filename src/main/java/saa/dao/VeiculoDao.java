/*
 * Saves, lists and removes Veiculo records through GenericaDao; saving returns the stored object.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Veiculo;

public class VeiculoDao extends GenericaDao<Veiculo> {

	public Veiculo gravarVeiculo(Veiculo veiculo, JInternalFrame jf, Boolean msg){
		// The caller passes the frame before the flag; they reach inserirRetornoObj as flag then
		// frame.
		return inserirRetornoObj(veiculo, msg, jf);
	}
	public List<Veiculo> listar(String condicao) throws Exception {
		List<Veiculo> veiculo = new ArrayList<>();
		// An exact empty string means no filter.
		if ("".equals(condicao)) {
			veiculo = listaCompleta();
		}else{
			veiculo = listaPorCondicao(condicao);
		}
		return veiculo;
	}
	
	public String removerVeiculo(Veiculo veiculo){
		String resultado = "";
		Veiculo t = buscaGenericaLong("codVeiculo", veiculo.getCodVeiculo());
		resultado = remover(t);
		return resultado;
	}
}
