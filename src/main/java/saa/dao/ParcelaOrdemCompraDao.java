/*
 * Saves, lists and removes ParcelaOrdemCompra records through the inherited generic DAO. Lists
 * come from a plain condition or from a custom query built from fields, joins, condition and
 * ordering; removal reloads the row by codParcela before deleting.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ParcelaOrdemCompra;

public class ParcelaOrdemCompraDao extends GenericaDao<ParcelaOrdemCompra> {

    public String gravarParcelaOrdemCompra(ParcelaOrdemCompra parcelaOC) {
        String resultado = "";
        resultado = this.inserir(parcelaOC);
        return resultado;
    }
    
    public List<ParcelaOrdemCompra> listar( String condicao) throws Exception{
        List<ParcelaOrdemCompra> parcelaOCs = new ArrayList<ParcelaOrdemCompra>();
        if ("".equals(condicao)) {
            parcelaOCs = this.listaCompleta();
        } else {
            parcelaOCs = this.listaPorCondicao(condicao);
        }
        return parcelaOCs;
    }
    
    public List<ParcelaOrdemCompra> listarPersonalizado(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<ParcelaOrdemCompra> parcelaOCs = new ArrayList<ParcelaOrdemCompra>();
        // An empty condition skips the custom query, so the requested fields, joins and ordering
        // have no effect and all rows are returned.
        if ("".equals(condicao)) {
            parcelaOCs = this.listaCompleta();
        } else {
            parcelaOCs = this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return parcelaOCs;
    }

    public String removerParcelaOrdemCompra(ParcelaOrdemCompra parcelaOC) {
        String resultado = "";
        // The argument's codParcela locates the stored row, and that row is handed to remover.
        ParcelaOrdemCompra m = buscaGenericaLong("codParcela",parcelaOC.getCodParcela());
        resultado = remover(m);
        return resultado;
    }

}
