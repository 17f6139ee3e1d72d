/*
 * Thin wrapper over ParametrosEmpresaDao that saves, removes and loads ParametrosEmpresa. Loading
 * picks the record for one company by its codPessoaEmp.
 */
package saa.control;

import saa.dao.ParametrosEmpresaDao;
import saa.model.ParametrosEmpresa;

public class ManterParametrosEmpresa {
    
    public String gravar (ParametrosEmpresa parametros){
        String resultado = "";
        ParametrosEmpresaDao dao = new ParametrosEmpresaDao();
        resultado = dao.gravarParametrosEmpresa(parametros);
        return resultado;
    }
    
    /**
     * The company code is concatenated directly, so a null Empresa produces the text "codPessoaEmp
     * = null". The DAO returns a single object, not a list.
     */
    public ParametrosEmpresa listar (Long Empresa) throws Exception{
        String condicao = " where 1=1 ";
        condicao += " and codPessoaEmp = "+Empresa;
        ParametrosEmpresaDao dao = new ParametrosEmpresaDao();
        return dao.listar(condicao);
    }
    
    public String removerParametrosEmpresa(ParametrosEmpresa parametros){
        ParametrosEmpresaDao dao = new ParametrosEmpresaDao();
        String resultado = dao.removerParametrosEmpresa(parametros);
        return resultado;
        
    }
}
