/*
 * Saves, lists and removes MovRegContabil records through GenericaDao and reads idPartida values
 * with retornaInteiro, either the maximum or a single value chosen by a condition.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.MovRegContabil;

public class MovRegContabilDao extends GenericaDao<MovRegContabil>
{
    public String gravarMovRegContabil(MovRegContabil movRegContabil)
    {
     String resultado = "";		        
     resultado = inserir(movRegContabil);
     return resultado;
    }    
  
    
    public List<MovRegContabil> listar(String condicao) throws Exception
    {
         List<MovRegContabil> movRegContabils = new ArrayList<MovRegContabil>(); 
        
        if ("".equals(condicao)) {
            movRegContabils = listaCompleta(); 
        }else{
            movRegContabils = listaPorCondicao(condicao);
        }
        return movRegContabils;
    }
    

    public String removerMovRegContabil(MovRegContabil movRegContabil)
    {
     String resultado = "";
     // Reloads by codMovRegContabil so that remover works on the instance returned by the lookup.
     MovRegContabil u = (MovRegContabil) buscaGenericaLong("codMovRegContabil", movRegContabil.getCodMovRegContabil());
     resultado = remover(u);
     return resultado;
    }
    
      /**
       * Returns Max(idPartida) over the rows matching condicao, as computed by retornaInteiro.
       */
      public Integer ultimoID(String condicao)
    {
        return retornaInteiro("Max(idPartida)",condicao);
    }  
      
      /**
       * Reads the plain idPartida column instead of an aggregate, so the condition decides which
       * row's value comes back.
       */
      public Integer buscaID(String condicao)
    {
        return retornaInteiro("idPartida",condicao);
    }

}
