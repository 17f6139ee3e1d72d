/*
 * Saves, lists and removes TipoOperacao records through GenericaDao; saving returns the object
 * from inserirRetornoObj.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.TipoOperacao;

public class TipoOperacaoDao extends GenericaDao<TipoOperacao> {

	public TipoOperacao gravarTipoOperacao(TipoOperacao tipoOperacao, boolean msg, JInternalFrame jf) {
		TipoOperacao resultado = inserirRetornoObj(tipoOperacao, msg, jf);
		return resultado;
	}

	public List<TipoOperacao> listar(String condicao) throws Exception {
		List<TipoOperacao> tipoOperacaos = new ArrayList<>();
		if ("".equals(condicao)) {
			tipoOperacaos = listaCompleta();
		} else {
			tipoOperacaos = listaPorCondicao(condicao);
		}
		return tipoOperacaos;
	}

	public String removerTipoOperacao(TipoOperacao tipoOperacao) {
		String resultado = "";
		// The key field is named codTipoOper, matching the getter rather than the class name; the
		// reloaded instance is what remover receives.
		TipoOperacao t = buscaGenericaLong("codTipoOper", tipoOperacao.getCodTipoOper());
		resultado = remover(t);
		return resultado;
	}
}
