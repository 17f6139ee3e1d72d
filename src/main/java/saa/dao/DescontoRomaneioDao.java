/*
 * Saves, lists, selects and deletes DescontoRomaneio records via the generic DAO base. Lookups and
 * deletion are keyed by codDescontoRomaneio.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.DescontoRomaneio;

public class DescontoRomaneioDao extends GenericaDao<DescontoRomaneio> {

    /**
     * The parameters come in as frame then flag, but inserirRetornoObj expects flag then frame, so
     * they are swapped here.
     */
    public DescontoRomaneio gravarDescontoRomaneio(DescontoRomaneio descontoRomaneio, JInternalFrame jf, Boolean msg) {
        return this.inserirRetornoObj(descontoRomaneio, msg, jf);
    }

    /**
     * An empty condicao returns the complete list. Null or other text becomes the filter for
     * listaPorCondicao.
     */
    public List<DescontoRomaneio> listar(String condicao) throws Exception {
        List<DescontoRomaneio> descontoRomaneio = new ArrayList<>();
        if ("".equals(condicao)) {
            descontoRomaneio = this.listaCompleta();
        } else {
            descontoRomaneio = this.listaPorCondicao(condicao);
        }
        return descontoRomaneio;
    }

    public String removerDescontoRomaneio(DescontoRomaneio descontoRomaneio) {
        String resultado = "";
        DescontoRomaneio t = this.buscaGenericaLong("codDescontoRomaneio", descontoRomaneio.getCodDescontoRomaneio());
        resultado = this.remover(t);
        return resultado;
    }

    /**
     * Only the key of the given object is read. The result is whatever the lookup on
     * codDescontoRomaneio returns, not the argument itself.
     */
    public DescontoRomaneio selecionar(DescontoRomaneio descontoRomaneio) {
        return this.buscaGenericaLong("codDescontoRomaneio", descontoRomaneio.getCodDescontoRomaneio());
    }
}
