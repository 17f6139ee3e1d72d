/*
 * Passes save, list and remove requests for AnexoDocumento through to AnexoDocumentoDao, creating
 * a new DAO for each one.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.AnexoDocumentoDao;
import saa.model.AnexoDocumento;

public class ManterAnexoDocumento {
	
	public AnexoDocumento gravar(AnexoDocumento anexoDocumento, boolean msg, JInternalFrame jif) {
		AnexoDocumentoDao dao = new AnexoDocumentoDao();
		return dao.gravarAnexoDocumento(anexoDocumento, msg, jif);
	}

	
	/**
	 * Each non-null field of the sample narrows the query: an exact anexo code, the exact code of
	 * the linked document, and a like '%text%' match on the escaped description. A blank
	 * description adds nothing, and a null sample returns all rows.
	 */
	public List<AnexoDocumento> listar(AnexoDocumento p) throws Exception {
		String condicao = " where 1=1 ";

		if (p != null) {
			if (p.getCodAnexo() != null) {
				condicao = condicao + " and codAnexo = " + p.getCodAnexo();
			}
			if (p.getDocumento() != null) {
				condicao = condicao + " and codDocumento = "
						+ p.getDocumento().getCodDoc();
			}
			if (p.getDescAnexo() != null && !"".equals(p.getDescAnexo())){
				condicao = condicao + " and descAnexo like'%"
						+ escaparLiteral(p.getDescAnexo()) + "%'";
			}
			
		}
		AnexoDocumentoDao dao = new AnexoDocumentoDao();
		return dao.listar(condicao);
	}

	/**
	 * Backslashes and quotes are doubled.
	 */
	private static String escaparLiteral(String texto) {
		return texto.replace("\\", "\\\\").replace("'", "''");
	}

	public String removerAnexoDocumento(AnexoDocumento anexoDocumento) {
		AnexoDocumentoDao dao = new AnexoDocumentoDao();
		String resultado = dao.removerAnexoDocumento(anexoDocumento);
		return resultado;
	}

}
