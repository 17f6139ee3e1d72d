/*
 * Inserts, updates, lists and deletes ConversaoUnidade records through the generic DAO base.
 * Deletion is keyed by codConvUnid, and each write returns a status string.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ConversaoUnidade;

public class ConversaoUnidadeDao extends GenericaDao<ConversaoUnidade> {

    public ConversaoUnidadeDao() {
    }

    public String inserirConversaoUnidade(ConversaoUnidade conversaoUnidade) {
        String resultado = "";

        resultado = this.inserir(conversaoUnidade);
        return resultado;
    }

    /**
     * Only an empty string selects the full list. Null or any other text is passed to
     * listaPorCondicao as the condition.
     */
    public List<ConversaoUnidade> listar(String condicao) throws Exception {
        List<ConversaoUnidade> conversaoUnidades = new ArrayList<>();
        if ("".equals(condicao)) {
            conversaoUnidades = this.listaCompleta();
        } else {
            conversaoUnidades = this.listaPorCondicao(condicao);
        }
        return conversaoUnidades;
    }

    /**
     * Updates use the same inserir call as inserts, so both return the same kind of status string.
     */
    public String alterarConversaoUnidade(ConversaoUnidade conversaoUnidade) {
        String resultado = "";
        resultado = this.inserir(conversaoUnidade);
        return resultado;
    }

    /**
     * Reloads the record by its codConvUnid and removes that loaded instance rather than the
     * caller's object, returning remover's status text.
     */
    public String removerConversaoUnidade(ConversaoUnidade conversaoUnidade) {
        String resultado = "";
        ConversaoUnidade c = this.buscaGenericaLong("codConvUnid", conversaoUnidade.getCodConvUnid());
        resultado = this.remover(c);
        return resultado;
    }

}
