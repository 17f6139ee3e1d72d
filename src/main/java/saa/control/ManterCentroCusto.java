/*
 * Creates, updates, lists and removes cost centres through CentroCustoDao. Insert and update build
 * a new CentroCusto from loose arguments; the only difference is that the update also sets the
 * code. gravar instead takes a ready object and returns the saved entity. Listing builds optional
 * filters and appends a caller-given ordering.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.CentroCustoDao;
import saa.model.CentroCusto;
import saa.model.Pessoa;
import saa.model.UnidadePessoa;

public class ManterCentroCusto {
    
    /**
     * The code is left unset, so this path is for new records only. The DAO's message is returned.
     */
    public String inserirCentroCusto(String nomeCentroCusto, String MascaraCentroCusto, Pessoa pessoa, UnidadePessoa undPessoa){
        //gravar centro de custo e suas respectivas fks
        String resultado="";
        CentroCusto c = new CentroCusto();
        c.setNomeCentroCusto(nomeCentroCusto);
        c.setMascaraCentroCusto(MascaraCentroCusto);
        c.setPessoa(pessoa);
        c.setUnidadePessoa(undPessoa);
        
        CentroCustoDao dao = new CentroCustoDao();
        resultado = dao.inserirCentroCusto(c);

        return resultado;
    }
    
    /**
     * Returns the entity from the DAO; msg and ifr are passed through unchanged.
     */
    public CentroCusto gravar(CentroCusto c, Boolean msg, JInternalFrame ifr){

        CentroCustoDao dao = new CentroCustoDao();
        return dao.gravar(c, msg, ifr);
    }
    
    /**
     * Método para listar centros de custo conforme o filtro e a ordenação informados
     */
    public List<CentroCusto> listar(CentroCusto p, String ordem) throws Exception{
        
        // ordem is appended right after the last filter, so it needs its own leading space and
        // Order by, or must be empty.
        String condicao = " where 1=1 ";
        if(p!=null){           
            if(p.getCodCentroCusto()!=null){
                condicao= condicao + " and codCentroCusto = "+p.getCodCentroCusto();
            }
            if(!"".equals(p.getNomeCentroCusto())&&p.getNomeCentroCusto()!=null){
                condicao+= " and nomeCentroCusto like'%"+escaparAspas(p.getNomeCentroCusto())+"%'";
            }
            if(p.getPessoa()!=null){
                // Filtering by person uses the codPessoa column, while the unit filter uses
                // unidadePessoa.
                condicao+= " and codPessoa = "+p.getPessoa().getCodPessoa();
            }
            if(p.getUnidadePessoa()!=null){
                condicao+= " and unidadePessoa = "+p.getUnidadePessoa().getCodUnidPessoa();
            }
        }
        CentroCustoDao dao = new CentroCustoDao();
        return dao.listar(condicao+ordem);
    }
    
    public String removerCentroCusto(CentroCusto centroCusto){
        CentroCustoDao dao = new CentroCustoDao();
        String resultado = dao.removerCentroCusto(centroCusto);
        return resultado;
    }
    
    /**
     * Método para alterar um centro de custo existente
     */
    public String alterarCentroCusto(Long codCentroCusto, String nomeCentroCusto, String MascaraCentroCusto, Pessoa pessoa, UnidadePessoa undPessoa){
        String resultado="";
        CentroCusto c = new CentroCusto();
        // Every field comes from the arguments, so a null argument is set as null on the object
        // sent to the DAO.
        c.setCodCentroCusto(codCentroCusto);
        c.setNomeCentroCusto(nomeCentroCusto);
        c.setMascaraCentroCusto(MascaraCentroCusto);
        c.setPessoa(pessoa);
        c.setUnidadePessoa(undPessoa);
        
        CentroCustoDao dao = new CentroCustoDao();
        resultado = dao.alterarCentroCusto(c);

        return resultado;
    }
    
    // duplica aspas simples para uso seguro dentro de literais da consulta
    private static String escaparAspas(String texto){
        // e.g. d'agua becomes d''agua before it goes inside the like pattern.
        return texto == null ? null : texto.replace("'", "''");
    }
      
}
