/*
 * Data access for TabelaDesconto records, built on GenericaDao: saving returns the stored object,
 * listing picks a full or filtered query, and removal and selection both reload the record by its
 * codTabelaDesconto key first.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.TabelaDesconto;

public class TabelaDescontoDao extends GenericaDao<TabelaDesconto> {

	public TabelaDesconto gravarTabelaDesconto(TabelaDesconto tabelaDesconto, JInternalFrame jf) {
		return inserirRetornoObj(tabelaDesconto, jf);
	}

	public List<TabelaDesconto> listar(String condicao) throws Exception {
		List<TabelaDesconto> tabelaDesconto = new ArrayList<>();
		// Only the exact empty string loads every row; null or any other text is passed on as a
		// condition.
		if ("".equals(condicao)) {
			tabelaDesconto = listaCompleta();
		} else {
			tabelaDesconto = listaPorCondicao(condicao);
		}
		return tabelaDesconto;
	}

	public String removerTabelaDesconto(TabelaDesconto tabelaDesconto) {
		String resultado = "";
		TabelaDesconto t = buscaGenericaLong("codTabelaDesconto", tabelaDesconto.getCodTabelaDesconto());
		resultado = remover(t);
		return resultado;
	}

	public TabelaDesconto selecionar(TabelaDesconto tabelaDesconto) {
		return buscaGenericaLong("codTabelaDesconto", tabelaDesconto.getCodTabelaDesconto());
	}
}
