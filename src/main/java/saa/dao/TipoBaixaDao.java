/*
 * Data access for TipoBaixa records: saving returns the stored object from inserirRetornoObj with
 * the given frame, and removal and selection both look the record up by codTipoBaixa.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.TipoBaixa;

public class TipoBaixaDao extends GenericaDao<TipoBaixa> {

	public TipoBaixa gravarTipoBaixa(TipoBaixa tipoBaixa, JInternalFrame jif) {
		String resultado = "";
		return inserirRetornoObj(tipoBaixa, jif);
	}

	public List<TipoBaixa> listar(String condicao) throws Exception {
		List<TipoBaixa> tipoBaixa = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoBaixa = listaCompleta();
		} else {
			tipoBaixa = listaPorCondicao(condicao);
		}
		return tipoBaixa;
	}

	public String removerTipoBaixa(TipoBaixa tipoBaixa) {
		String resultado = "";
		TipoBaixa t = buscaGenericaLong("codTipoBaixa", tipoBaixa.getCodTipoBaixa());
		resultado = remover(t);
		return resultado;
	}

	/**
	 * Looks up by the key value alone, so a caller holding only a code needs no TipoBaixa
	 * instance.
	 */
	public TipoBaixa selecionar(Long codTipoBaixa) {
		return buscaGenericaLong("codTipoBaixa", codTipoBaixa);
	}
}
