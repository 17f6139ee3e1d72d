/*
 * Data access for ItensMaloteDocumentos entries keyed by codItensMalote, delegating to
 * GenericaDao. selecionar looks one entry up, and the save method stores an entry and returns the
 * stored object. listar picks between all rows and a filtered query, and removal reloads the entry
 * by key before deleting it.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ItensMaloteDocumentos;

public class ItensMaloteDocumentosDao extends GenericaDao<ItensMaloteDocumentos> {

	public ItensMaloteDocumentos selecionar(Long codItensMalote) {
		return buscaGenericaLong("codItensMalote", codItensMalote);
	}

	public ItensMaloteDocumentos gravarItensMaloteDocumentos(ItensMaloteDocumentos itensMaloteDocumentos, JInternalFrame jf, Boolean msg){
		// The parameters arrive as (jf, msg) but are forwarded to inserirRetornoObj in the order
		// (msg, jf).
		return inserirRetornoObj(itensMaloteDocumentos, msg, jf);
	}
	
	public List<ItensMaloteDocumentos> listar(String condicao) throws Exception {
		List<ItensMaloteDocumentos> ItensMaloteDocumentos = new ArrayList<ItensMaloteDocumentos>();
		if ("".equals(condicao)) {
			ItensMaloteDocumentos = listaCompleta();
		} else {
			ItensMaloteDocumentos = listaPorCondicao(condicao);
		}
		return ItensMaloteDocumentos;
	}

	public String removerItensMaloteDocumentos(ItensMaloteDocumentos itensMaloteDocumentos) {
		String resultado = "";
		ItensMaloteDocumentos t = buscaGenericaLong("codItensMalote", itensMaloteDocumentos.getCodItensMalote());													
		resultado = remover(t);
		return resultado;
	}

}
