/*
 * Data access for ItensBaixa rows through GenericaDao. Saving returns the stored object, listing
 * chooses between every row and a filtered or customised query, and removal reloads the row by
 * codItBaixa before deleting it.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ItensBaixa;

public class ItensBaixaDao extends GenericaDao<ItensBaixa> {

	public ItensBaixa gravarItensBaixa(ItensBaixa itensBaixa, boolean msg, JInternalFrame jf){
		return inserirRetornoObj(itensBaixa, msg, jf);
	}
	
	public List<ItensBaixa> listar(String condicao) throws Exception {
		List<ItensBaixa> itensBaixa = new ArrayList<ItensBaixa>();
		if ("".equals(condicao)) {
			itensBaixa = listaCompleta();
		} else {
			itensBaixa = listaPorCondicao(condicao);
		}
		return itensBaixa;
	}
	
	public String removerItensBaixa(ItensBaixa itensBaixa){
		String resultado = "";
		ItensBaixa t = buscaGenericaLong("codItBaixa", itensBaixa.getCodItBaixa());													
		resultado = remover(t);
		return resultado;
	}
	
	public List<ItensBaixa> listarPersonalizado(String campos, String joins, String condicao, String ordenacao) throws Exception {
		List<ItensBaixa> itens = new ArrayList<ItensBaixa>();
		if ("".equals(condicao)) {
			itens = listaCompleta();
		} else {
			itens = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
		}
		return itens;
	}
	
	/**
	 * Unlike listarPersonalizado, this never falls back to listaCompleta on an empty condition.
	 * Every call goes to listaObjectPorCondicao and yields raw column arrays instead of ItensBaixa
	 * entities.
	 */
	public List<Object[]> listarPersonalizado2(String campos, String joins, String condicao, String ordenacao) throws Exception {
		List<Object[]> itens = new ArrayList<Object[]>();
		itens = listaObjectPorCondicao(campos, joins, condicao, ordenacao);
		return itens;
	}
}
