/*
 * Saves, lists and removes ParcelaCotacao records through the inherited generic DAO. Lists come
 * either from a plain condition or from a custom query built from fields, joins, condition and
 * ordering; removal reloads the row by codParcela first.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ParcelaCotacao;

public class ParcelaCotacaoDao extends GenericaDao<ParcelaCotacao> {

    public String gravarParcelaCotacao(ParcelaCotacao parcelaCot) {
        String resultado = "";
        resultado = this.inserir(parcelaCot);
        return resultado;
    }
    
    public List<ParcelaCotacao> listar( String condicao) throws Exception{
        List<ParcelaCotacao> parcelaCots = new ArrayList<ParcelaCotacao>();
        if ("".equals(condicao)) {
            parcelaCots = this.listaCompleta();
        } else {
            parcelaCots = this.listaPorCondicao(condicao);
        }
        return parcelaCots;
    }
    
    public List<ParcelaCotacao> listarPersonalizado(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<ParcelaCotacao> parcelaCots = new ArrayList<ParcelaCotacao>();
        // An empty condition bypasses the custom query entirely, so the fields, joins and ordering
        // given are not applied and every row is returned.
        if ("".equals(condicao)) {
            parcelaCots = this.listaCompleta();
        } else {
            parcelaCots = this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return parcelaCots;
    }

    public String removerParcelaCotacao(ParcelaCotacao parcelaCot) {
        String resultado = "";
        // Deletes the stored instance found by codParcela, not the object passed in; remover's
        // status string is returned.
        ParcelaCotacao m = buscaGenericaLong("codParcela",parcelaCot.getCodParcela());
        resultado = remover(m);
        return resultado;
    }

}
