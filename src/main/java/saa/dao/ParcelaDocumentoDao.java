/*
 * Saves, selects, lists and removes ParcelaDocumento records through the inherited generic DAO.
 * Single-record selection and removal both key on codParcela, and listing offers a plain-condition
 * form and a custom form with fields, joins and ordering.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ParcelaDocumento;

public class ParcelaDocumentoDao extends GenericaDao<ParcelaDocumento> {

    public String gravarParcelaDocumento(ParcelaDocumento parcelaDoc) {
        String resultado = "";
        resultado = this.inserir(parcelaDoc);
        return resultado;
    }
    
    /**
     * Only the argument's codParcela is read; the returned object is the stored record, not the
     * argument.
     */
    public ParcelaDocumento selecionar(ParcelaDocumento pd){
        return buscaGenericaLong("codParcela", pd.getCodParcela());
    }
    
    public List<ParcelaDocumento> listar( String condicao) throws Exception{
        List<ParcelaDocumento> parcelaDocs = new ArrayList<ParcelaDocumento>();
        if ("".equals(condicao)) {
            parcelaDocs = this.listaCompleta();
        } else {
            parcelaDocs = this.listaPorCondicao(condicao);
        }
        return parcelaDocs;
    }
    
    public List<ParcelaDocumento> listarPersonalizado(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<ParcelaDocumento> parcelaDocs = new ArrayList<ParcelaDocumento>();
        // When the condition is the empty string, campos, joins and ordenacao are dropped and
        // listaCompleta returns the whole table.
        if ("".equals(condicao)) {
            parcelaDocs = this.listaCompleta();
        } else {
            parcelaDocs = this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return parcelaDocs;
    }

    public String removerParcelaDocumento(ParcelaDocumento parcelaDoc) {
        String resultado = "";
        // Reloads by codParcela so remover gets the stored instance, then returns its status
        // string.
        ParcelaDocumento m = buscaGenericaLong("codParcela",parcelaDoc.getCodParcela());
        resultado = remover(m);
        return resultado;
    }

}
