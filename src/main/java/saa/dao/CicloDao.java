/*
 * Data access for Ciclo via GenericaDao: save, list by condition, and delete by codCiclo.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Ciclo;

public class CicloDao extends GenericaDao<Ciclo> {

    public CicloDao() {
    }

    /**
     * Uses the two-argument inserirRetornoObj with the frame; the object it returns is not kept,
     * and the method returns an empty string every time.
     */
    public String gravarCiclo(Ciclo ciclo , JInternalFrame jf) {
        String resultado = "";
        inserirRetornoObj(ciclo, jf);
        return resultado;
    }

    public List<Ciclo> listar(String condicao) throws Exception {
        List<Ciclo> ciclo = new ArrayList<>();
        if ("".equals(condicao)) {
            ciclo = listaCompleta();
        } else {
            ciclo = listaPorCondicao(condicao);
        }
        return ciclo;
    }

    /**
     * Removes the Ciclo reloaded by codCiclo.
     */
    public String removerCiclo(Ciclo ciclo) {
        String resultado = "";
        Ciclo t = buscaGenericaLong("codCiclo", ciclo.getCodCiclo());
        resultado = remover(t);
        return resultado;
    }
}
