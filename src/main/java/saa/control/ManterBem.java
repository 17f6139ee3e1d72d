/*
 * Hands assets of the logged-in user's company person to BemDao for saving, listing, removal and
 * lookup by code. Both listing methods build the same filters, with contains matching and quote
 * doubling on text fields. The only difference is the trailing ordering: fixed in listar, supplied
 * by the caller in listarImpressao.
 */
package saa.control;

import java.util.List;

import saa.dao.BemDao;
import saa.model.Bem;
import saa.model.Util;

public class ManterBem {
    
    public String gravar(Bem bem){
        
        String resultado="";
        BemDao dao = new BemDao();
        resultado = dao.gravarBem(bem);

        return resultado;
    }
    
    /**
     * Always limited to the session company and sorted by identificacaoBem. Name and
     * identification use like with % on both sides, so trat matches any value that contains it.
     */
    public List<Bem> listar(Bem p) throws Exception{
        
        String condicao = " where 1=1 and pessoaEmp="+Util.getUsuario().getPessoa().getCodPessoa();
        if(p!=null){           
            if(p.getCodBem()!=null){
                condicao= condicao + " and codBem = "+p.getCodBem();
            }
            if(p.getNomeBem()!=null && !"".equals(p.getNomeBem())){
                condicao+= " and nomeBem like'%"+escaparAspas(p.getNomeBem())+"%'";
            }
            if(p.getIdentificacaoBem()!=null && !"".equals(p.getIdentificacaoBem())){
                condicao+= " and identificacaoBem like'%"+escaparAspas(p.getIdentificacaoBem())+"%'";
            }
            if(p.getTipoBem()!=null){
                condicao+= " and tipoBem = "+p.getTipoBem().getCodTipoBem();
            }            
        }
        
        condicao+= " Order by identificacaoBem" ;
        
        BemDao dao = new BemDao();
        return dao.listar(condicao);
    }
    
    /**
     * ordem is appended exactly as given. It must start with a space and its own Order by, or be
     * empty for no ordering.
     */
    public List<Bem> listarImpressao(Bem p, String ordem) throws Exception{
        
        String condicao = " where 1=1 and pessoaEmp="+Util.getUsuario().getPessoa().getCodPessoa();
        if(p!=null){           
            if(p.getCodBem()!=null){
                condicao= condicao + " and codBem = "+p.getCodBem();
            }
            if(p.getNomeBem()!=null && !"".equals(p.getNomeBem())){
                condicao+= " and nomeBem like'%"+escaparAspas(p.getNomeBem())+"%'";
            }
            if(p.getIdentificacaoBem()!=null && !"".equals(p.getIdentificacaoBem())){
                condicao+= " and identificacaoBem like'%"+escaparAspas(p.getIdentificacaoBem())+"%'";
            }
            if(p.getTipoBem()!=null){
                condicao+= " and tipoBem = "+p.getTipoBem().getCodTipoBem();
            }            
        }
        
        condicao+= ordem;
        
        BemDao dao = new BemDao();
        return dao.listar(condicao);
    }
    
     public String removerBem(Bem bem){
        BemDao dao = new BemDao();
        String resultado = dao.removerBem(bem);
        return resultado;
    }
    
    /**
     * Looks up a single asset by code only, with no company filter added here.
     */
    public Bem selecionar(Long codBem){
        BemDao dao = new BemDao();
        return dao.selecionar(codBem);
    }
    
    // duplica aspas simples para uso seguro dentro de literais da consulta
    private static String escaparAspas(String texto){
        return texto == null ? null : texto.replace("'", "''");
    }
      
}
