/*
 * Saves, lists and removes TipoContrato records through GenericaDao, saving through
 * inserirRetornoObj so the caller gets the stored object back.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.TipoContrato;

public class TipoContratoDao extends GenericaDao<TipoContrato> {

	public TipoContrato gravarTipoContrato(TipoContrato tipoContrato, JInternalFrame jf, Boolean msg) {
		// This method takes the frame before the flag, but they are swapped to flag then frame for
		// inserirRetornoObj.
		return inserirRetornoObj(tipoContrato, msg, jf);
	}

	public List<TipoContrato> listar(String condicao) throws Exception {
		List<TipoContrato> tipoContrato = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoContrato = listaCompleta();
		} else {
			tipoContrato = listaPorCondicao(condicao);
		}
		return tipoContrato;
	}

	public String removerTipoContrato(TipoContrato tipoContrato) {
		String resultado = "";
		TipoContrato t = buscaGenericaLong("codTipoContrato", tipoContrato.getCodTipoContrato());
		resultado = remover(t);
		return resultado;
	}
}
