/*
 * Saves, lists and deletes DestinoItensOrdemCompra records through the generic DAO base. Deletion
 * is keyed by codDestItOC, and writes return a status string.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.DestinoItensOrdemCompra;

public class DestinoItensOrdemCompraDao extends GenericaDao<DestinoItensOrdemCompra> {

    public DestinoItensOrdemCompraDao() {
    }

    public String gravarDestinoItensOrdemCompra(DestinoItensOrdemCompra DestItOC) {
        String resultado = "";
        resultado = this.inserir(DestItOC);
        return resultado;
    }

    /**
     * An empty condicao returns the full list. Null or any other value is used as the filter.
     */
    public List<DestinoItensOrdemCompra> listar(String condicao) throws Exception {
        List<DestinoItensOrdemCompra> DestItOC = new ArrayList<>();
        if ("".equals(condicao)) {
            DestItOC = this.listaCompleta();
        } else {
            DestItOC = this.listaPorCondicao(condicao);
        }
        return DestItOC;
    }

    /**
     * Reloads by codDestItOC and removes the loaded instance, returning remover's result text.
     */
    public String removerDestinoItensOrdemCompra(DestinoItensOrdemCompra DestItOC) {
        String resultado = "";
        DestinoItensOrdemCompra t = this.buscaGenericaLong("codDestItOC", DestItOC.getCodDestItOC());
        resultado = this.remover(t);
        return resultado;
    }
}
