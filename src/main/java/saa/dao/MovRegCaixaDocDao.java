/*
 * Saves, lists and removes MovRegCaixaDoc records by delegating to GenericaDao. Listing with an
 * empty condition returns everything, and removal first reloads the record by codMovRegCaixaDoc.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.MovRegCaixaDoc;

public class MovRegCaixaDocDao extends GenericaDao<MovRegCaixaDoc>
{
    public String gravarMovRegCaixaDoc(MovRegCaixaDoc movRegCaixaDoc)
    {
     String resultado = "";		        
     resultado = inserir(movRegCaixaDoc);
     return resultado;
    }    
  
    
    public List<MovRegCaixaDoc> listar(String condicao) throws Exception
    {
        List<MovRegCaixaDoc> movRegCaixaDocs = new ArrayList<MovRegCaixaDoc>();  
        
        if ("".equals(condicao)) {
            movRegCaixaDocs = listaCompleta(); 
        }else{
            movRegCaixaDocs = listaPorCondicao(condicao);
        }
        return movRegCaixaDocs;
    }
    

    public String removerMovRegCaixaDoc(MovRegCaixaDoc movRegCaixaDoc)
    {
     String resultado = "";
     // Only codMovRegCaixaDoc of the argument is used; the object deleted is the one returned by
     // buscaGenericaLong.
     MovRegCaixaDoc u = (MovRegCaixaDoc) buscaGenericaLong("codMovRegCaixaDoc", movRegCaixaDoc.getCodMovRegCaixaDoc());
     resultado = remover(u);
     return resultado;
    }
    
}
