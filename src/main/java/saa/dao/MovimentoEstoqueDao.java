/*
 * Handles stock movements: besides delegating insert, list, remove and lookup to GenericaDao, it
 * computes a product's balance and average cost in a stock unit up to a date from summed Entrada
 * and Saida movements. It also checks whether a new, edited or deleted movement would drive the
 * running balance below zero on that date or on any later one. The calculations build SQL
 * fragments beginning with " and ...", which the inherited retornaDouble and
 * listaObjectPorCondicao append to their own queries. retornaPrecoMedio relies on retornaSaldo,
 * and saldoNegativo uses retornaSaldo for its starting balance; dates are written as yyyy/MM/dd
 * literals.
 */
package saa.dao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.MovimentoEstoque;
import saa.model.Produto;
import saa.model.UnidadeEstoque;

public class MovimentoEstoqueDao extends GenericaDao<MovimentoEstoque>
{
    public MovimentoEstoque gravar(MovimentoEstoque movEstoque, Boolean msg, JInternalFrame jf)
    {
     MovimentoEstoque resultado = null;		
     
     resultado = inserirRetornoObj(movEstoque, msg, jf);
     
     return resultado;
    }  
    
    public List<MovimentoEstoque> listar(String condicao) throws Exception
    {
        List<MovimentoEstoque> movEstoques = new ArrayList<MovimentoEstoque>();
        
        if ("".equals(condicao)) {
            movEstoques = listaCompleta();
        } else{
            movEstoques = listaPorCondicao(condicao);
        }
        
        return movEstoques;
    }
    
    public String removerMovimentoEstoque(MovimentoEstoque movEstoque)
    {
     String resultado = "";
     MovimentoEstoque p = (MovimentoEstoque) buscaGenericaLong("codMovEstoque", movEstoque.getCodMovEstoque());
     resultado = remover(p);
     return resultado;
    }
    
     public MovimentoEstoque selecionarMovimentoEstoque(Long codMovEstoque)
    {
        return buscaGenericaLong("codMovEstoque", codMovEstoque);
    }
   
     public MovimentoEstoque buscarMovEstoque(String campo, Long valor) throws Exception
    {
       
       // Builds a where clause from the field name and value, e.g. campo "codProduto", valor 7
       // gives "where codProduto = 7", and returns the single record found by registroPorCondicao.
       return registroPorCondicao("where "+campo+" = "+String.valueOf(valor)); 
    }
     /**
      * Physical balance is the summed Entrada quantities minus the summed Saida quantities for the
      * product and unit with dataMovEstoque on or before data; e.g. entries 10 and 5 with one exit
      * of 4 give 11.
      */
     public Double retornaSaldo(Produto produto, UnidadeEstoque unidEstoque, Date data)
    {
        // A new formatter is created on each call; SimpleDateFormat instances are not thread-safe,
        // so keeping them local avoids sharing one.
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        
        String condicao = " and dataMovEstoque <= '"+f.format(data)+"'";
        condicao = condicao+" and unidadeEstoque = "+unidEstoque.getCodUnidEstoque();
        condicao = condicao+" and produto = "+produto.getCodProduto();
        // The shared prefix ends with "tipoMovEstoque = ", so the two queries below differ only in
        // the quoted movement type appended to it.
        condicao = condicao+" and tipoMovEstoque = ";
        
            
        Double qtdEntrada = retornaDouble("SUM(qtdMovEstoque)",condicao+"'Entrada'");
        Double qtdSaida = retornaDouble("SUM(qtdMovEstoque)",condicao+"'Saida'");
      
        return qtdEntrada-qtdSaida;
    } 
     
    /**
     * Same as retornaSaldo, except that the not-exists subquery drops Saida movements dated
     * exactly on data; e.g. entry 10, exit 3 on an earlier day and exit 2 on data give 7 instead
     * of 5. The subquery refers to alias t, so the outer query built by retornaDouble must name
     * the movement table t.
     */
    public Double retornaSaldoRecalculo(Produto produto, UnidadeEstoque unidEstoque, Date data)
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        
        String condicao = " and dataMovEstoque <= '"+f.format(data)+"'";
        condicao = condicao+" and unidadeEstoque = "+unidEstoque.getCodUnidEstoque();
        condicao = condicao+" and produto = "+produto.getCodProduto();
        condicao = condicao + " and not exists(select t1.codMovEstoque From MovimentoEstoque as t1";
        condicao = condicao + " where t1.dataMovEstoque = '"+f.format(data)+"'";
        condicao = condicao + " and t1.tipoMovEstoque = 'Saida' and t.codMovEstoque = t1.codMovEstoque)";
        condicao = condicao+" and tipoMovEstoque = ";
        
            
        Double qtdEntrada = retornaDouble("SUM(qtdMovEstoque)",condicao+"'Entrada'");
        Double qtdSaida = retornaDouble("SUM(qtdMovEstoque)",condicao+"'Saida'");
      
        return qtdEntrada-qtdSaida;
    } 
    
    /**
     * Average cost is the financial balance (Entrada values minus Saida values up to date) divided
     * by the physical balance from retornaSaldo; e.g. values 100 in and 20 out with a quantity
     * balance of 8 give 10.0.
     */
    public Double retornaPrecoMedio(Produto produto, UnidadeEstoque unidEstoque, Date date)
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        
        String condicao = " and dataMovEstoque <= '"+f.format(date)+"'";
        condicao = condicao+" and unidadeEstoque = "+unidEstoque.getCodUnidEstoque();
        condicao = condicao+" and produto = "+produto.getCodProduto();
        condicao = condicao+" and tipoMovEstoque = ";
        
            
        Double vlrEntrada = retornaDouble("SUM(valorMovEstoque)",condicao+"'Entrada'");
        Double vlrSaida = retornaDouble("SUM(valorMovEstoque)",condicao+"'Saida'");
        
        Double saldoFinan = vlrEntrada - vlrSaida;
        Double saldoFisico = retornaSaldo(produto, unidEstoque, date);
        
        // With a zero or negative quantity balance the method returns 0.0 and never divides.
        if (saldoFisico > 0.0)
        {
           return saldoFinan/saldoFisico;
        }
        else
        {
           return 0.0;
        }
      
        
    } 
    
    /**
     * The recalculation variant drops same-day Saida movements from both the value sums and,
     * through retornaSaldoRecalculo, the quantity, so the numerator and denominator cover the same
     * movements.
     */
    public Double retornaPrecoMedioRecalculo(Produto produto, UnidadeEstoque unidEstoque, Date date)
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        
        String condicao = " and dataMovEstoque <= '"+f.format(date)+"'";
        condicao = condicao+" and unidadeEstoque = "+unidEstoque.getCodUnidEstoque();
        condicao = condicao+" and produto = "+produto.getCodProduto();
        condicao = condicao + " and not exists(select t1.codMovEstoque From MovimentoEstoque as t1";
        condicao = condicao + " where t1.dataMovEstoque = '"+f.format(date)+"'";
        condicao = condicao + " and t1.tipoMovEstoque = 'Saida' and t.codMovEstoque = t1.codMovEstoque)";
        condicao = condicao+" and tipoMovEstoque = ";
        
            
        Double vlrEntrada = retornaDouble("SUM(valorMovEstoque)",condicao+"'Entrada'");
        Double vlrSaida = retornaDouble("SUM(valorMovEstoque)",condicao+"'Saida'");
        
        Double saldoFinan = vlrEntrada - vlrSaida;
        Double saldoFisico = retornaSaldoRecalculo(produto, unidEstoque, date);
        
        if (saldoFisico > 0.0)
        {
           return saldoFinan/saldoFisico;
        }
        else
        {
           return 0.0;
        }
      
        
    }
    
    /**
     * tipoLanc selects the adjustment: INS-S, EDT-E, EDT-S or DEL-E; any other code is tested
     * against the current balance with no adjustment. valor is the new amount and valorOld the
     * previous one, and the method returns "OK" or a message naming the product and the first date
     * found with a negative balance.
     */
    public String saldoNegativo(Produto produto, UnidadeEstoque unidEstoque, Date data, String tipoLanc, Double valor, Double valorOld, String origem, Long codigo)
    {
        /* Verifica se o lançamento deixa o saldo do produto negativo na data
         * informada ou em alguma data posterior; retorna "OK" caso contrário.
         */
        
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat ff = new SimpleDateFormat("dd/MM/yyyy");
        String retorno = "OK";
        List<Object[]> lista = new ArrayList<>();
          
        // An edit that raises an entry or lowers an exit can only raise the balance, so the check
        // is skipped; e.g. EDT-E from 5 to 8 returns "OK" at once.
        Boolean testar = true; //testar = true quer dizer que o saldo precisa ser verificado.
        
        if("EDT-E".equals(tipoLanc))
        {   
            if(valor>valorOld)
            {
                testar =  false;
            }
        }
        
        if("EDT-S".equals(tipoLanc))
        {
            if(valor<valorOld)
            {
                testar = false;
            }
            
        }
        
        if(testar)
        {
            // Sums each date's net movement with exits counted negative, so a day with entry 5 and
            // exit 3 yields 2.
            String campos = " dataMovEstoque, Sum(case when tipoMovEstoque = 'Saida' then (qtdMovEstoque * -1) else (qtdMovEstoque) end) as qtdMovEstoque ";
            
           String condicao = "";      
           condicao = condicao+" and unidadeEstoque = "+unidEstoque.getCodUnidEstoque();
           condicao = condicao+" and produto = "+produto.getCodProduto();
           String ordenacao = "Group by dataMovEstoque Order by dataMovEstoque";
            
            // The starting balance covers every movement up to and including data; the later list
            // is restricted to dates strictly after data, so no day is counted twice.
            Double saldo = retornaSaldo(produto, unidEstoque, data);
            condicao = condicao+" and dataMovEstoque > '"+f.format(data)+"'";

            // Traced with saldo 10: INS-S with valor 4 gives 6; EDT-E lowering 5 to 3 gives 8;
            // EDT-S raising 2 to 6 gives 6; DEL-E with valor 4 and valorOld 0 gives 6.
            if ("INS-S".equals(tipoLanc)) 
            {
                saldo = saldo-valor;
            } 
            else if("EDT-E".equals(tipoLanc))
            {
             if(valor < valorOld)
             {
                saldo = (saldo + valor) - valorOld;
             }
            }
            else if("EDT-S".equals(tipoLanc))
            {
               if(valor > valorOld)
               {
                 saldo = (saldo - valor) + valorOld;
               }
            }
            else if("DEL-E".equals(tipoLanc))
            {   
               saldo = (saldo - valor)+valorOld;
            }
            
         try 
         {
             // A query failure is returned as an error message rather than thrown, so callers see
             // it as a result other than "OK", just like a negative balance.
             lista = listaObjectPorCondicao(campos,"",condicao,ordenacao);
         } 
         catch (Exception e)
         {
             return "Erro ao verificar saldo do produto: "+produto.getNomeProduto()+"\n";
         }
         // A negative balance on the given date is reported first; otherwise later dates are
         // walked in ascending order.
         if(saldo < 0)
         {
             retorno = "Saldo negativo do produto: "+produto.getNomeProduto()+" na data: "+ ff.format(data)+"\n";
         }
         else
         {

            for(int i = 0; i < lista.size(); i++)
            {
                // Column 0 is used as a Date and column 1 as a Double, matching the order in
                // campos. The loop adds each day's net to the running balance and stops at the
                // first day that would take it below zero; e.g. saldo 6 with later days -4 and -3
                // gives 2, then -1, so the second date is reported.
                if((((Double) (lista.get(i))[1])+saldo) < 0)
                {
                   retorno = "Saldo negativo do produto: "+produto.getNomeProduto()+" na data: "+ ff.format((Date) (lista.get(i))[0])+"\n";
                   break;
                }
                else
                {
                   saldo = saldo + ((Double) (lista.get(i))[1]);
                }
            }
         }
        }
        
        return retorno;
    }
    
    
}
