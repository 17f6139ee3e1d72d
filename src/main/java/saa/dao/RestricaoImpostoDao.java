/*
 * Saves, lists and removes RestricaoImposto records through the inherited generic DAO; removal
 * reloads the row by codRestricaoImposto first.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.RestricaoImposto;

public class RestricaoImpostoDao extends GenericaDao<RestricaoImposto> {

    public String gravarRestricaoImposto(RestricaoImposto restImp) {
        String resultado = "";
        resultado = this.inserir(restImp);
        return resultado;
    }
    
    public List<RestricaoImposto> listar( String condicao) throws Exception{
        List<RestricaoImposto> tipoBens = new ArrayList<RestricaoImposto>();
        // Only the exact empty string returns the full table; other values filter through
        // listaPorCondicao.
        if("".equals(condicao)){
            tipoBens = this.listaCompleta();
        }else{
            tipoBens = this.listaPorCondicao(condicao);
        }
        return tipoBens;
    }
    
    public String removerRestricaoImposto(RestricaoImposto restImp){
        String resultado = "";
        // The stored row found by codRestricaoImposto is deleted, and remover's status string is
        // returned.
        RestricaoImposto t = buscaGenericaLong("codRestricaoImposto", restImp.getCodRestricaoImposto());
        resultado = remover(t);
        return resultado;
    }
}
