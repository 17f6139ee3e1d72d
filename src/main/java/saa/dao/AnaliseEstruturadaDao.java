/*
 * Data access for AnaliseEstruturada through GenericaDao: save returning the stored object, list
 * by condition, and delete or select by codAnaliseEstruturada.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.AnaliseEstruturada;

public class AnaliseEstruturadaDao extends GenericaDao<AnaliseEstruturada> {

    public AnaliseEstruturadaDao() {
    }

    /**
     * mensagem and jf are passed straight to inserirRetornoObj, and its Object result is cast back
     * to AnaliseEstruturada.
     */
    public AnaliseEstruturada gravar(AnaliseEstruturada analiseEstruturada, boolean mensagem, JInternalFrame jf) {
        return (AnaliseEstruturada) inserirRetornoObj(analiseEstruturada, mensagem, jf);
    }
    
    /**
     * An empty condicao lists everything; null or any other text is passed to listaPorCondicao.
     */
    public List<AnaliseEstruturada> listar(String condicao) throws Exception {
        List<AnaliseEstruturada> analiseEstruturadas = new ArrayList<>();
        if ("".equals(condicao)) {
            analiseEstruturadas = listaCompleta();
        } else {
            analiseEstruturadas = listaPorCondicao(condicao);
        }
        return analiseEstruturadas;
    }
    
    /**
     * Removes the instance fetched again by key, not the argument itself, and returns remover's
     * message.
     */
    public String removerAnaliseEstruturada(AnaliseEstruturada analiseEstruturada) {
        String resultado = "";
        AnaliseEstruturada m = buscaGenericaLong("codAnaliseEstruturada", analiseEstruturada.getCodAnaliseEstruturada());
        resultado = remover(m);
        return resultado;
    }
    
    /**
     * Uses the same key lookup as removal.
     */
    public AnaliseEstruturada selecionarAnaliseEstruturada(Long codAnaliseEstruturada) {
        return buscaGenericaLong("codAnaliseEstruturada", codAnaliseEstruturada);
    }
    
}
