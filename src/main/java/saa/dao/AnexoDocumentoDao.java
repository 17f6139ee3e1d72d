/*
 * Data access for AnexoDocumento via GenericaDao: save returning the stored object, list by
 * condition, and delete by codAnexo.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.AnexoDocumento;

public class AnexoDocumentoDao extends GenericaDao<AnexoDocumento> {

    public AnexoDocumentoDao() {
    }

    public AnexoDocumento gravarAnexoDocumento(AnexoDocumento anexoDocumento, boolean msg, JInternalFrame jif) {
        return (AnexoDocumento) inserirRetornoObj(anexoDocumento, msg, jif);
    }
    
    /**
     * An empty condicao returns all rows; null or any other text is filtered through
     * listaPorCondicao.
     */
    public List<AnexoDocumento> listar(String condicao) throws Exception {
        List<AnexoDocumento> anexoDocumento = new ArrayList<>();
        if ("".equals(condicao)) {
            anexoDocumento = listaCompleta();
        } else {
            anexoDocumento = listaPorCondicao(condicao);
        }
        return anexoDocumento;
    }

    /**
     * Fetches the row again by codAnexo, removes that instance and returns remover's message.
     */
    public String removerAnexoDocumento(AnexoDocumento anexoDocumento) {
        String resultado = "";
        AnexoDocumento t = buscaGenericaLong("codAnexo", anexoDocumento.getCodAnexo());
        resultado = remover(t);
        return resultado;
    }
}
