/*
 * Saves, lists, selects and deletes DetEncontroContas records through the generic DAO base. The
 * class also declares Serializable. Saving returns the stored object, and lookups and deletion are
 * keyed by codDetEncontroContas.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.DetEncontroContas;

public class DetEncontroContasDao extends GenericaDao<DetEncontroContas> implements Serializable {

    public DetEncontroContasDao() {
    }

    /**
     * Forwards the message flag and frame in the order inserirRetornoObj expects, and returns the
     * object it produces.
     */
    public DetEncontroContas gravar(DetEncontroContas detEncontroContas, boolean mensagem, JInternalFrame jf) {
        return this.inserirRetornoObj(detEncontroContas, mensagem, jf);
    }

    /**
     * An empty condicao lists everything. Null or other text is handed to listaPorCondicao.
     */
    public List<DetEncontroContas> listar(String condicao) throws Exception {
        List<DetEncontroContas> detEncontroContass = new ArrayList<>();
        if ("".equals(condicao)) {
            detEncontroContass = this.listaCompleta();
        } else {
            detEncontroContass = this.listaPorCondicao(condicao);
        }
        return detEncontroContass;
    }

    /**
     * Only the key of the argument is used. The removed instance is the one returned by the lookup
     * on codDetEncontroContas.
     */
    public String removerDetEncontroContas(DetEncontroContas detEncontroContas) {
        String resultado = "";
        DetEncontroContas p = this.buscaGenericaLong("codDetEncontroContas", detEncontroContas.getCodDetEncontroContas());
        resultado = this.remover(p);
        return resultado;
    }

    /**
     * Returns whatever buscaGenericaLong yields for this codDetEncontroContas value.
     */
    public DetEncontroContas selecionarDetEncontroContas(Long codDetEncontroContas) {
        return this.buscaGenericaLong("codDetEncontroContas", codDetEncontroContas);
    }
}
