/*
 * Saves, lists, removes and looks up ObservacoesFiscais records by delegating to GenericaDao, with
 * codObservacoesFiscais as the lookup key. Saving uses the two-argument inserirRetornoObj, which
 * takes only the frame and no message flag, and returns the stored object.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ObservacoesFiscais;

public class ObservacoesFiscaisDao extends GenericaDao<ObservacoesFiscais>
{
    public ObservacoesFiscais gravarObservacoesFiscais(ObservacoesFiscais observacoesFiscais, JInternalFrame jif)
    {
       String resultado = "";		        
     // The object returned by inserirRetornoObj is passed straight back to the caller.
     return inserirRetornoObj(observacoesFiscais, jif);
     
    }    
  
    
    public List<ObservacoesFiscais> listar(String condicao) throws Exception
    {
        List<ObservacoesFiscais> observacoesFiscais = new ArrayList<ObservacoesFiscais>();
        
        if ("".equals(condicao)) {
            // An empty condition lists every record; any other text goes unchanged to
            // listaPorCondicao.
            observacoesFiscais = listaCompleta();
        } else{
            observacoesFiscais = listaPorCondicao(condicao);
        }
        return observacoesFiscais;
    }
    

    public String removerObservacoesFiscais(ObservacoesFiscais observacoesFiscais)
    {
     String resultado = "";
     // Only the key of the argument is used; the record deleted is the instance reloaded by
     // buscaGenericaLong.
     ObservacoesFiscais t = (ObservacoesFiscais) buscaGenericaLong("codObservacoesFiscais", observacoesFiscais.getCodObservacoesFiscais());
     resultado = remover(t);
     return resultado;
    }
    
     public ObservacoesFiscais selecionar(Long codObservacoesFiscais)
    {
        // Looks the record up by its codObservacoesFiscais key and returns whatever
        // buscaGenericaLong finds.
        return buscaGenericaLong("codObservacoesFiscais", codObservacoesFiscais);
    }
}
