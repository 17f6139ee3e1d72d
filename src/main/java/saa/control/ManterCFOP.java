/*
 * Hands CFOP records to CFOPDao for saving, listing and removal. One listing filters by exact
 * number and by name text. The other lists by number prefix and never returns an empty list.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import saa.dao.CFOPDao;
import saa.model.CFOP;

public class ManterCFOP {
    
    public String gravar(CFOP cFOP){
        
        String resultado="";
        CFOPDao dao = new CFOPDao();
        resultado = dao.gravarCFOP(cFOP);

        return resultado;
    }
    
    /**
     * The number must match exactly, while the name matches anywhere inside nomeCFOP after quotes
     * are doubled.
     */
    public List<CFOP> listar(CFOP p) throws Exception{
        
        String condicao = " where 1=1 ";
        if(p!=null){           
            if(p.getNumeroCFOP()!=null){
                condicao= condicao + " and numeroCFOP = "+p.getNumeroCFOP();
            }
            if(p.getNomeCFOP()!=null && !"".equals(p.getNomeCFOP())){
                condicao+= " and nomeCFOP like'%"+escaparAspas(p.getNomeCFOP())+"%'";
            }      
        }
        
        CFOPDao dao = new CFOPDao();
        return dao.listar(condicao);
    }
    
    /**
     * Prefix search: numero 51 matches any number starting with 51, such as 5101. When nothing
     * matches, one placeholder CFOP whose number is ... is returned, so callers always get at
     * least one element.
     */
    public List<CFOP> listar(int numero) throws Exception{
        
        String condicao = " where 1=1 and numeroCFOP like '"+numero+"%'";

        CFOPDao dao = new CFOPDao();
		List<CFOP> cfops = new ArrayList<CFOP>();
        cfops = dao.listar(condicao);
		if(cfops.isEmpty()){
			CFOP c = new CFOP();
			c.setNumeroCFOP("...");
			cfops.add(c);
		}
	    return cfops;
    }
    
     public String remover(CFOP cFOP){
        CFOPDao dao = new CFOPDao();
        String resultado = dao.removerCFOP(cFOP);
        return resultado;
    }
    
    // duplica aspas simples para uso seguro dentro de literais da consulta
    private static String escaparAspas(String texto){
        return texto == null ? null : texto.replace("'", "''");
    }
      
}
