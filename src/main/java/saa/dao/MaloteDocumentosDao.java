/*
 * Data access for MaloteDocumentos keyed by codigoMalote, built on GenericaDao. It finds the
 * highest numeroMalote under a condition, looks a malote up by key, and saves one while returning
 * the stored object. It also lists all or filtered rows, and deletes a malote after reloading it
 * by key.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.MaloteDocumentos;

public class MaloteDocumentosDao extends GenericaDao<MaloteDocumentos> {

	public Integer ultimoNumero(String condicao) {
		return retornaInteiro("Max(numeroMalote)", condicao);
	}

	public MaloteDocumentos selecionar(Long codigoMalote) {
		return buscaGenericaLong("codigoMalote", codigoMalote);
	}

	public MaloteDocumentos gravarMaloteDocumentos(MaloteDocumentos maloteDocumentos, JInternalFrame jf, Boolean msg){
		// The (jf, msg) parameters are passed on swapped, as (msg, jf), to match
		// inserirRetornoObj.
		return inserirRetornoObj(maloteDocumentos, msg, jf);
	}
	
	public List<MaloteDocumentos> listar(String condicao) throws Exception {
		List<MaloteDocumentos> MaloteDocumentos = new ArrayList<MaloteDocumentos>();
		if ("".equals(condicao)) {
			MaloteDocumentos = listaCompleta();
		} else {
			MaloteDocumentos = listaPorCondicao(condicao);
		}
		return MaloteDocumentos;
	}

	public String removerMaloteDocumentos(MaloteDocumentos maloteDocumentos) {
		String resultado = "";
		MaloteDocumentos t = buscaGenericaLong("codigoMalote", maloteDocumentos.getCodigoMalote());													
		resultado = remover(t);
		return resultado;
	}

}
