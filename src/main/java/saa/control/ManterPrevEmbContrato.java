/*
 * Passes PrevEmbContrato records to a new PrevEmbContratoDao on each call for saving, listing by
 * contract and removal.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.PrevEmbContratoDao;
import saa.model.PrevEmbContrato;

public class ManterPrevEmbContrato {

    ManterMoeda controleMoeda = new ManterMoeda();

    public PrevEmbContrato gravar(PrevEmbContrato prevEmbContrato, boolean msg, JInternalFrame ifr) {
        PrevEmbContratoDao dao = new PrevEmbContratoDao();
        return dao.gravarPrevEmbContrato(prevEmbContrato, msg, ifr);
    }

    /**
     * Filters only by the contract, so p and its contrato must be non-null; every other field of p
     * is ignored.
     */
    public List<PrevEmbContrato> listar(PrevEmbContrato p) throws Exception {

        String condicao;
        condicao = " where 1=1 and codContrato = " + p.getContrato().getCodContrato();

        PrevEmbContratoDao dao = new PrevEmbContratoDao();

        return dao.listar(condicao);
    }

    public String removerPrevEmbContrato(PrevEmbContrato prevEmbContrato) {

        PrevEmbContratoDao dao = new PrevEmbContratoDao();
        String resultado = dao.removerPrevEmbContrato(prevEmbContrato);

        return resultado;

    }

}
