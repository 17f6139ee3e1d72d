/*
 * Data access for TipoBem records with two ways to save: one returns inserir's String, the other
 * returns the stored object and takes a message flag and a frame.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.TipoBem;

public class TipoBemDao extends GenericaDao<TipoBem> {

	public String gravarTipoBem(TipoBem tipoBem) {
		String resultado = "";
		resultado = inserir(tipoBem);
		return resultado;
	}

	/**
	 * Arguments reach inserirRetornoObj in the order they arrive, flag before frame.
	 */
	public TipoBem gravar(TipoBem u, boolean msg, JInternalFrame ifr) {
		return inserirRetornoObj(u, msg, ifr);
	}

	public List<TipoBem> listar(String condicao) throws Exception {
		List<TipoBem> tipoBens = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoBens = listaCompleta();
		} else {
			tipoBens = listaPorCondicao(condicao);
		}
		return tipoBens;
	}

	public String removerTipoBem(TipoBem tipoBem) {
		String resultado = "";
		TipoBem t = buscaGenericaLong("codTipoBem", tipoBem.getCodTipoBem());
		resultado = remover(t);
		return resultado;
	}
}
