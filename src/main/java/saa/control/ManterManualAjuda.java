/*
 * Stores, removes and looks up help-manual entries keyed by screen name through ManualAjudaDao.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.dao.ManualAjudaDao;
import saa.model.ManualAjuda;

public class ManterManualAjuda {

	public String gravar(ManualAjuda manualAjuda) {
		ManualAjudaDao dao = new ManualAjudaDao();
		return dao.inserirManualAjuda(manualAjuda);
	}

	public List<ManualAjuda> listar(ManualAjuda ma) throws Exception {
		String condicao = " where 1=1 ";

		if (ma != null) {
			if (ma.getNomeTela() != null) {
				// Exact match on the screen name, with single quotes doubled.
				condicao += " and nomeTela = '" + ma.getNomeTela().replace("'", "''") + "'";
			}
		}
		
		ManualAjudaDao dao = new ManualAjudaDao();
		return dao.listar(condicao);
	}

	public String removerManualAjuda(ManualAjuda manualAjuda) {
		ManualAjudaDao dao = new ManualAjudaDao();
		String resultado = dao.removerManualAjuda(manualAjuda);
		return resultado;
	}

	/**
	 * Never returns null. When no entry matches, or listar throws (the exception is logged at
	 * SEVERE), the result is a new ManualAjuda holding only nomeTela.
	 */
	public ManualAjuda selecionar(String nomeTela) {
		ManualAjuda ma = new ManualAjuda();
		ma.setNomeTela(nomeTela);

		List<ManualAjuda> lista = new ArrayList<ManualAjuda>();
		try {
			lista = listar(ma);

			int q = lista.size();
			if (q > 0) {
				ma = lista.get(0);
			}
		} catch (Exception ex) {
			Logger.getLogger(ManterManualAjuda.class.getName()).log(Level.SEVERE,
					null, ex);
		}

		return ma;
	}
}
