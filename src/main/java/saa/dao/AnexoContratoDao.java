/*
 * Data access for AnexoContrato via GenericaDao: save returning the stored object, list by
 * condition, and delete by codAnexo.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.AnexoContrato;

public class AnexoContratoDao extends GenericaDao<AnexoContrato> {

    public AnexoContratoDao() {
    }

    public AnexoContrato gravarAnexoContrato(AnexoContrato anexoContrato, boolean msg, JInternalFrame jif) {
        return (AnexoContrato) inserirRetornoObj(anexoContrato, msg, jif);
    }
    
    /**
     * An empty condicao returns listaCompleta; anything else, null included, goes to
     * listaPorCondicao.
     */
    public List<AnexoContrato> listar(String condicao) throws Exception {
        List<AnexoContrato> anexoContrato = new ArrayList<>();
        if ("".equals(condicao)) {
            anexoContrato = listaCompleta();
        } else {
            anexoContrato = listaPorCondicao(condicao);
        }
        return anexoContrato;
    }

    /**
     * Looks the record up again by codAnexo, removes the instance found and returns remover's
     * result.
     */
    public String removerAnexoContrato(AnexoContrato anexoContrato) {
        String resultado = "";
        AnexoContrato t = buscaGenericaLong("codAnexo", anexoContrato.getCodAnexo());
        resultado = remover(t);
        return resultado;
    }
}
