/*
 * Maps save, list and remove requests for AnexoContrato onto AnexoContratoDao, giving each call
 * its own DAO instance.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.AnexoContratoDao;
import saa.model.AnexoContrato;

public class ManterAnexoContrato {
	
	public AnexoContrato gravar(AnexoContrato anexoContrato, boolean msg, JInternalFrame jif) {
		AnexoContratoDao dao = new AnexoContratoDao();
		return dao.gravarAnexoContrato(anexoContrato, msg, jif);
	}

	
	/**
	 * Non-null sample fields become and-joined filters: the anexo code, the contract's code, and a
	 * substring match on the escaped description. An empty description is skipped, and a null
	 * sample lists every record.
	 */
	public List<AnexoContrato> listar(AnexoContrato p) throws Exception {
		String condicao = " where 1=1 ";

		if (p != null) {
			if (p.getCodAnexo() != null) {
				condicao = condicao + " and codAnexo = " + p.getCodAnexo();
			}
			if (p.getContrato() != null) {
				condicao = condicao + " and codContrato = "
						+ p.getContrato().getCodContrato();
			}
			if (p.getDescAnexo() != null && !"".equals(p.getDescAnexo())){
				condicao = condicao + " and descAnexo like'%"
						+ escaparLiteral(p.getDescAnexo()) + "%'";
			}
			
		}
		AnexoContratoDao dao = new AnexoContratoDao();
		return dao.listar(condicao);
	}

	/**
	 * Doubles backslashes, then single quotes, for the quoted like literal.
	 */
	private static String escaparLiteral(String texto) {
		return texto.replace("\\", "\\\\").replace("'", "''");
	}

	public String removerAnexoContrato(AnexoContrato anexoContrato) {
		AnexoContratoDao dao = new AnexoContratoDao();
		String resultado = dao.removerAnexoContrato(anexoContrato);
		return resultado;
	}

}
