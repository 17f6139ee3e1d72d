/*
 * Saves, lists and removes MovRegCaixa records through GenericaDao, and reads the highest
 * idPartida that matches a condition. Removal reloads the record by codMovRegCaixa before deleting
 * it.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.MovRegCaixa;

public class MovRegCaixaDao extends GenericaDao<MovRegCaixa>
{
    public String gravarMovRegCaixa(MovRegCaixa movRegCaixa)
    {
     String resultado = "";		        
     resultado = inserir(movRegCaixa);
     return resultado;
    }    
  
    
    public List<MovRegCaixa> listar(String condicao) throws Exception
    {
        List<MovRegCaixa> movRegCaixas = new ArrayList<MovRegCaixa>(); 
        
        if ("".equals(condicao)) {
            movRegCaixas = listaCompleta(); 
        }else{
            movRegCaixas = listaPorCondicao(condicao);
        }
        return movRegCaixas;
    }
    
      /**
       * Asks retornaInteiro for Max(idPartida) over the rows matching condicao and returns that
       * Integer unchanged.
       */
      public Integer ultimoID(String condicao)
    {
        return retornaInteiro("Max(idPartida)",condicao);
    }  
    

    public String removerMovRegCaixa(MovRegCaixa movRegCaixa)
    {
     String resultado = "";
     // Reloads by codMovRegCaixa so that remover deletes the instance returned by the lookup, not
     // the object passed in.
     MovRegCaixa u = (MovRegCaixa) buscaGenericaLong("codMovRegCaixa", movRegCaixa.getCodMovRegCaixa());
     resultado = remover(u);
     return resultado;
    }
    
}
