/*
 * Handles OrdemCompra records through GenericaDao: two save methods that return the stored order,
 * change through inserir, listing by optional condition, removal and lookup by codOC, and the
 * highest numeroOC matching a condition. The two save methods differ only in whether they call the
 * inserirRetornoObj overload that takes a mensagem flag.
 */
package saa.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.swing.JInternalFrame;

import saa.model.OrdemCompra;

public class OrdemCompraDao extends GenericaDao<OrdemCompra>
{
   /**
    * The EntityManager comes from EntityManagerUtil in a field initializer when the DAO is
    * created; the annotation names the SAA persistence unit.
    */
   @PersistenceContext(unitName = "SAA")
   private final EntityManager entityManager = EntityManagerUtil.getEntityManager();
    
     Connection con;
     
   public OrdemCompra inserirOrdemCompra(OrdemCompra oc, JInternalFrame jf)
    {
      OrdemCompra resultado  = null;	  
      
      // Uses the inserirRetornoObj overload without a mensagem flag, unlike gravarOrdemCompra.
      resultado = inserirRetornoObj(oc,jf);
      
      return resultado;
    }  
    
    public OrdemCompra gravarOrdemCompra(OrdemCompra oc, boolean mensagem, JInternalFrame jf)
    {
     OrdemCompra  resultado  = null;		        
     resultado = inserirRetornoObj(oc, mensagem, jf);
     
     return resultado;
    }    
  
    
    public List<OrdemCompra> listar(String condicao) throws Exception
    {
        List<OrdemCompra> outrosDocs = new ArrayList<OrdemCompra>();   
        
        if ("".equals(condicao)) {
            outrosDocs = listaCompleta();
        } else{
            outrosDocs = listaPorCondicao(condicao);
        }

        return outrosDocs;
    }
    
    public String alterarOrdemCompra(OrdemCompra outrosDoc)
    {
     String resultado = "";		        
     // Uses the same inserir call as a plain insert; this class has no separate update operation.
     resultado = inserir(outrosDoc);
     return resultado;
    }    
  
    

    public String removerOrdemCompra(OrdemCompra outrosDoc)
    {
     String resultado = "";
     // The order is reloaded by codOC, so remover receives the stored instance rather than the
     // caller's object.
     OrdemCompra p = (OrdemCompra) buscaGenericaLong("codOC", outrosDoc.getCodOC());
     resultado = remover(p);
     return resultado;
    }
    
     public OrdemCompra selecionarOrdemCompra(OrdemCompra d)
    {
     // Only codOC of the argument is used, so the order must not be null; the result is the stored
     // version found by buscaGenericaLong.
     return buscaGenericaLong("codOC", d.getCodOC());
    }
     
       public int ultimoNumero(String condicao)
    {
        // The Integer from retornaInteiro, Max(numeroOC) over the matching rows, is unboxed to int
        // here, so it must not be null.
        return retornaInteiro("Max(numeroOC)",condicao);
    }  
}
