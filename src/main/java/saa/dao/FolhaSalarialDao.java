/*
 * Saves, lists, selects and deletes FolhaSalarial records through the generic DAO base. Saving
 * returns the stored object, and lookups and deletion are keyed by codFolhaSalarial.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.FolhaSalarial;

public class FolhaSalarialDao extends GenericaDao<FolhaSalarial> {

    public FolhaSalarial selecionar(Long codFolhaSalarial) {
        return this.buscaGenericaLong("codFolhaSalarial", codFolhaSalarial);
    }

    /**
     * Parameters arrive as frame then flag and are swapped to match inserirRetornoObj's order.
     */
    public FolhaSalarial gravarFolhaSalarial(FolhaSalarial folhaSalarial, JInternalFrame jf, Boolean msg) {
        return this.inserirRetornoObj(folhaSalarial, msg, jf);
    }

    /**
     * Empty condicao returns every row. Null or other text is used as the condition.
     */
    public List<FolhaSalarial> listar(String condicao) throws Exception {
        List<FolhaSalarial> folhaSalarial = new ArrayList<>();
        if ("".equals(condicao)) {
            folhaSalarial = this.listaCompleta();
        } else {
            folhaSalarial = this.listaPorCondicao(condicao);
        }
        return folhaSalarial;
    }

    /**
     * Removes the instance returned by the lookup on codFolhaSalarial, not the argument.
     */
    public String removerFolhaSalarial(FolhaSalarial folhaSalarial) {
        String resultado = "";
        FolhaSalarial t = this.buscaGenericaLong("codFolhaSalarial", folhaSalarial.getCodFolhaSalarial());
        resultado = this.remover(t);
        return resultado;
    }
}
