/*
 * Saves, lists and deletes DestinoItens records through the generic DAO base. It offers two
 * listing forms: a custom query with fields, joins and ordering, and a plain condition filter.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.DestinoItens;

public class DestinoItensDao extends GenericaDao<DestinoItens> {

    /**
     * Passes fields, joins, condition and ordering straight to listaPorCondicaoPersonalizado.
     * Unlike the single-argument listar, it has no shortcut for an empty condition.
     */
    public List<DestinoItens> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
        return this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
    }

    public String gravarDestinoItens(DestinoItens destinoItens) {
        String resultado = "";
        resultado = this.inserir(destinoItens);
        return resultado;
    }

    /**
     * Empty condicao lists everything. Null or other text goes to listaPorCondicao.
     */
    public List<DestinoItens> listar(String condicao) throws Exception {
        List<DestinoItens> destinoItens = new ArrayList<>();
        if ("".equals(condicao)) {
            destinoItens = this.listaCompleta();
        } else {
            destinoItens = this.listaPorCondicao(condicao);
        }
        return destinoItens;
    }

    /**
     * Removes the instance found by codDestIt, not the caller's object.
     */
    public String removerDestinoItens(DestinoItens destinoItens) {
        String resultado = "";
        DestinoItens t = this.buscaGenericaLong("codDestIt", destinoItens.getCodDestIt());
        resultado = this.remover(t);
        return resultado;
    }
}
