/*
 * Saves, lists, selects and deletes EstruturaAnaliseEstruturada records through the generic DAO
 * base. Saving returns the stored object and forwards a message flag and frame. Lookups and
 * deletion are keyed by codEstruturaAnaliseEstruturada.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.EstruturaAnaliseEstruturada;

public class EstruturaAnaliseEstruturadaDao extends GenericaDao<EstruturaAnaliseEstruturada> {

    public EstruturaAnaliseEstruturadaDao() {
    }

    /**
     * The flag and frame are passed in the same order inserirRetornoObj takes them, and its
     * returned object is handed back unchanged.
     */
    public EstruturaAnaliseEstruturada gravar(EstruturaAnaliseEstruturada estruturaAnaliseEstruturada, boolean mensagem, JInternalFrame jf) {
        return this.inserirRetornoObj(estruturaAnaliseEstruturada, mensagem, jf);
    }

    /**
     * An empty condicao means no filter and calls listaCompleta. Null or any other text goes to
     * listaPorCondicao.
     */
    public List<EstruturaAnaliseEstruturada> listar(String condicao) throws Exception {
        List<EstruturaAnaliseEstruturada> estruturaAnaliseEstruturadas = new ArrayList<>();
        if ("".equals(condicao)) {
            estruturaAnaliseEstruturadas = this.listaCompleta();
        } else {
            estruturaAnaliseEstruturadas = this.listaPorCondicao(condicao);
        }
        return estruturaAnaliseEstruturadas;
    }

    /**
     * Reloads the record by its key and passes that loaded instance to remover, returning
     * remover's status text.
     */
    public String removerEstruturaAnaliseEstruturada(EstruturaAnaliseEstruturada estruturaAnaliseEstruturada) {
        String resultado = "";
        EstruturaAnaliseEstruturada m = this.buscaGenericaLong("codEstruturaAnaliseEstruturada", estruturaAnaliseEstruturada.getCodEstruturaAnaliseEstruturada());
        resultado = this.remover(m);
        return resultado;
    }

    /**
     * Looks up by the raw key value, so callers need only the code, not a populated object.
     */
    public EstruturaAnaliseEstruturada selecionarEstruturaAnaliseEstruturada(Long codEstruturaAnaliseEstruturada) {
        return this.buscaGenericaLong("codEstruturaAnaliseEstruturada", codEstruturaAnaliseEstruturada);
    }
}
