/*
 * Thin wrapper over ParametrosDao that saves, removes and loads Parametros. listar applies no
 * filter and returns a single Parametros object instead of a list.
 */
package saa.control;

import saa.dao.ParametrosDao;
import saa.model.Parametros;

public class ManterParametros {
    
    public String gravar (Parametros parametros){
        String resultado = "";
        ParametrosDao dao = new ParametrosDao();
        resultado = dao.gravarParametros(parametros);
        return resultado;
    }
    
    /**
     * The condition holds only " where 1=1 ", so the DAO alone decides which record is returned.
     */
    public Parametros listar () throws Exception{
        String condicao = " where 1=1 ";
        ParametrosDao dao = new ParametrosDao();
        return dao.listar(condicao);
        
        
    }
    public String removerParametros(Parametros parametros){
        ParametrosDao dao = new ParametrosDao();
        String resultado = dao.removerParametros(parametros);
        return resultado;
        
    }
    
}
