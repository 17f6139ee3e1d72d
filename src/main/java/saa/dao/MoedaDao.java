/*
 * Handles Moeda records by delegating to GenericaDao: inserir for both insert and change,
 * inserirRetornoObj to save and get the stored object back, listing by optional condition, removal
 * and lookup by codMoeda.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Moeda;

public class MoedaDao extends GenericaDao<Moeda>
{
    
    public String inserirMoeda(Moeda moeda)
    {
     String resultado = "";
     resultado = inserir(moeda);
     return resultado;
    }    
    
    public Moeda gravar(Moeda moeda, boolean mensagem, JInternalFrame jf)
    {
     return (Moeda) inserirRetornoObj(moeda, mensagem, jf);   
    }
    
    public List<Moeda> listar(String condicao) throws Exception
    {
        List<Moeda> moedas = new ArrayList<Moeda>();
        
        if ("".equals(condicao)) {
            moedas = listaCompleta();
        }else{
            moedas = listaPorCondicao(condicao);
        }
        return moedas;
    }
    
    public String alterarMoeda(Moeda moeda)
    {
     String resultado = "";
     // Uses the same inserir call as inserirMoeda; no separate update operation is made here.
     resultado = inserir(moeda);
     return resultado;
    }
    
    public String removerMoeda(Moeda moeda)
    {
     String resultado = "";
     // The record is first reloaded by codMoeda, so remover receives the instance returned by
     // buscaGenericaLong rather than the caller's object.
     Moeda m = (Moeda) buscaGenericaLong("codMoeda", moeda.getCodMoeda());
     resultado = remover(m);
     return resultado;
    }
    
     public Moeda selecionarMoeda(Long codMoeda)
    {
       return buscaGenericaLong("codMoeda", codMoeda);
    }
    
}
