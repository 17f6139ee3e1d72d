/*
 * Saves, lists, selects and removes RegraContabilizaEstoque records through the inherited generic
 * DAO. Saves and removals return status strings, and lookups and removals key on
 * codRegraContabilizaEstoque.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.RegraContabilizaEstoque;

public class RegraContabilizaEstoqueDao extends GenericaDao<RegraContabilizaEstoque> {

    public String gravarRegraContabilizaEstoque(RegraContabilizaEstoque regraContabilizaEstoque) {
        String resultado = "";
        resultado = this.inserir(regraContabilizaEstoque);
        return resultado;
    }

    public List<RegraContabilizaEstoque> listar(String condicao) throws Exception {
        List<RegraContabilizaEstoque> regraContabilizaEstoques = new ArrayList<RegraContabilizaEstoque>();
        // An empty string returns every rule; any other value is handed to listaPorCondicao as the
        // filter.
        if ("".equals(condicao)) {
            regraContabilizaEstoques = this.listaCompleta();
        } else {
            regraContabilizaEstoques = this.listaPorCondicao(condicao);
        }
        return regraContabilizaEstoques;
    }

    public String removerRegraContabilizaEstoque(RegraContabilizaEstoque regraContabilizaEstoque) {
        String resultado = "";
        // Reloads the stored rule by codRegraContabilizaEstoque before passing it to remover,
        // whose status string is returned.
        RegraContabilizaEstoque u = buscaGenericaLong("codRegraContabilizaEstoque", regraContabilizaEstoque.getCodRegraContabilizaEstoque());
        resultado = remover(u);
        return resultado;
    }

    /**
     * Takes the code directly rather than an entity, unlike removal.
     */
    public RegraContabilizaEstoque selecionarRegraContabilizaEstoque(Long codRegraContabilizaEstoque) {
        return this.buscaGenericaLong("codRegraContabilizaEstoque", codRegraContabilizaEstoque);
    }

}
