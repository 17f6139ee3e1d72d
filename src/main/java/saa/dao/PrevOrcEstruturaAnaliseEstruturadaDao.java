/*
 * Saves, lists, selects and removes PrevOrcEstruturaAnaliseEstruturada records through the
 * inherited generic DAO, keyed on codPrevOrcEstruturaAnaliseEstruturada. Saving returns the stored
 * object, and the list method chooses between the full table and a filtered query based on the
 * condition string.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.PrevOrcEstruturaAnaliseEstruturada;

public class PrevOrcEstruturaAnaliseEstruturadaDao extends GenericaDao<PrevOrcEstruturaAnaliseEstruturada>{

    /**
     * mensagem and jf are forwarded to inserirRetornoObj, and the saved object is cast back to the
     * entity type.
     */
    public PrevOrcEstruturaAnaliseEstruturada gravar(PrevOrcEstruturaAnaliseEstruturada prevOrcEstruturaAnaliseEstruturada, boolean mensagem, JInternalFrame jf){
        return (PrevOrcEstruturaAnaliseEstruturada) this.inserirRetornoObj(prevOrcEstruturaAnaliseEstruturada, mensagem, jf);
    }
    
    public List<PrevOrcEstruturaAnaliseEstruturada> listar( String condicao) throws Exception{
        List<PrevOrcEstruturaAnaliseEstruturada> estruturaAnaliseEstruturadas = new ArrayList<PrevOrcEstruturaAnaliseEstruturada>();
        // Only the exact empty string lists every row; any other condition, including null, goes
        // to listaPorCondicao.
        if("".equals(condicao)){
            estruturaAnaliseEstruturadas = this.listaCompleta();
        }else{
            estruturaAnaliseEstruturadas = this.listaPorCondicao(condicao);
        }
        return estruturaAnaliseEstruturadas;
    }

    public String removerPrevOrc(PrevOrcEstruturaAnaliseEstruturada prevOrcEstruturaAnaliseEstruturada) {
        String resultado = "";
        // Deletion works on the instance reloaded by its code, so fields changed on the argument
        // do not matter.
        PrevOrcEstruturaAnaliseEstruturada m = buscaGenericaLong("codPrevOrcEstruturaAnaliseEstruturada",prevOrcEstruturaAnaliseEstruturada.getCodPrevOrcEstruturaAnaliseEstruturada());
        resultado = remover(m);
        return resultado;
    }
    
    /**
     * The parameter name differs from the field, but the lookup key is
     * codPrevOrcEstruturaAnaliseEstruturada.
     */
    public PrevOrcEstruturaAnaliseEstruturada selecionar(Long codEstruturaAnaliseEstruturada) {
        return this.buscaGenericaLong("codPrevOrcEstruturaAnaliseEstruturada", codEstruturaAnaliseEstruturada);
    }
}
