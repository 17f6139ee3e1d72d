/*
 * Saves, lists, looks up and deletes Contrato records by delegating to the inherited GenericaDao
 * helpers, keyed by the codContrato field.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Contrato;

public class ContratoDao extends GenericaDao<Contrato> {

    public Contrato selecionar(Long codContrato) {
        return this.buscaGenericaLong("codContrato", codContrato);
    }

    /**
     * Swaps the argument order, because inserirRetornoObj takes the message flag before the frame,
     * and returns the object it yields.
     */
    public Contrato gravarContrato(Contrato contrato, JInternalFrame jf, Boolean msg) {
        return this.inserirRetornoObj(contrato, msg, jf);
    }

    /**
     * An empty condicao fetches every row. Any other value goes to listaPorCondicao, including
     * null, since "".equals(null) is false.
     */
    public List<Contrato> listar(String condicao) throws Exception {
        List<Contrato> contrato = new ArrayList<>();
        if ("".equals(condicao)) {
            contrato = this.listaCompleta();
        } else {
            contrato = this.listaPorCondicao(condicao);
        }
        return contrato;
    }

    public String removerContrato(Contrato contrato) {
        String resultado = "";
        Contrato t = this.buscaGenericaLong("codContrato", contrato.getCodContrato());
        resultado = this.remover(t);
        return resultado;
    }
}
