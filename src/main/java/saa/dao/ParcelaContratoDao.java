/*
 * Saves, lists and removes ParcelaContrato records through the inherited generic DAO. Listing
 * comes in two forms: a plain condition, or a custom query assembled from selected fields, joins,
 * condition and ordering. Removal reloads the row by codParcela before deleting it.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ParcelaContrato;

public class ParcelaContratoDao extends GenericaDao<ParcelaContrato> {

    public String gravarParcelaContrato(ParcelaContrato parcelaContrato) {
        String resultado = "";
        resultado = this.inserir(parcelaContrato);
        return resultado;
    }
    
    public List<ParcelaContrato> listar( String condicao) throws Exception{
        List<ParcelaContrato> parcelaContratos = new ArrayList<ParcelaContrato>();
        if ("".equals(condicao)) {
            parcelaContratos = this.listaCompleta();
        } else {
            parcelaContratos = this.listaPorCondicao(condicao);
        }
        return parcelaContratos;
    }
    
    public List<ParcelaContrato> listarPersonalizado(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<ParcelaContrato> parcelaContratos = new ArrayList<ParcelaContrato>();
        // With an empty condition, campos, joins and ordenacao are ignored and the full table
        // comes back, so listarPersonalizado("a", "b", "", "c") returns the same as listar("").
        if ("".equals(condicao)) {
            parcelaContratos = this.listaCompleta();
        } else {
            parcelaContratos = this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return parcelaContratos;
    }

    public String removerParcelaContrato(ParcelaContrato parcelaContrato) {
        String resultado = "";
        // The row is looked up by codParcela and that stored instance is passed to remover, whose
        // result string is returned.
        ParcelaContrato m = buscaGenericaLong("codParcela",parcelaContrato.getCodParcela());
        resultado = remover(m);
        return resultado;
    }

}
