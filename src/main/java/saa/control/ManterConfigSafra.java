/*
 * Maps a ConfigSafra example into a SQL where-clause over its code and its related unit, cycle,
 * season, cultivar, crop and plot, and passes it to ConfigSafraDao. listar returns all matches in
 * the caller's ordering, buscarConfigSafra asks the DAO for a single match with the same filters,
 * and gravar and removerConfigSafra return the DAO's result text.
 */
package saa.control;

import java.util.List;

import saa.dao.ConfigSafraDao;
import saa.model.ConfigSafra;

public class ManterConfigSafra {
    
    public String gravar(ConfigSafra configSafra){
        String resultado = "";
        ConfigSafraDao dao = new ConfigSafraDao();
        resultado = dao.gravarConfigSafra(configSafra);
        return resultado;
    }
    
    public List<ConfigSafra> listar(ConfigSafra p,String ordenacao) throws Exception{
        // Each non-null related object adds an equality on its code, e.g. a Ciclo with code 4 and
        // a Safra with code 2 give " where 1=1  and ciclo = 4 and safra = 2".
        String condicao =" where 1=1 ";
        if (p!=null) {
            if (p.getCodConfigSafra()!= null) {
                condicao+=" and codConfigSafra = "+p.getCodConfigSafra();
            }
            if (p.getUnidPessoaFaz()!=null) {
                condicao+=" and unidPessoaFaz = "+p.getUnidPessoaFaz().getCodUnidPessoa();
            }
            if (p.getCiclo()!=null) {
                condicao+=" and ciclo = "+p.getCiclo().getCodCiclo();
            }
            if (p.getSafra()!=null) {
                condicao+=" and safra = "+p.getSafra().getCodSafra();
            }
            if (p.getProdutoCultivar()!=null) {
                condicao+=" and produtoCultivar = "+p.getProdutoCultivar().getCodProduto();
            }
            if (p.getProdutoCultura()!=null) {
                condicao+=" and produtoCultura = "+p.getProdutoCultura().getCodProduto();
            }
            if (p.getTalhao() != null) {
            condicao+=" and talhao = "+p.getTalhao().getCodTalhao();
        }
        }
        // ordenacao is added verbatim after the filters, so callers pass a whole clause with its
        // leading space, such as " order by ...", or an empty string.
        condicao+=ordenacao;
        ConfigSafraDao dao = new ConfigSafraDao();
        return dao.listar(condicao);
    }
    
    public ConfigSafra buscarConfigSafra(ConfigSafra p) throws Exception{
        // Same filters as listar but with no ordering; which row comes back when several match is
        // left to ConfigSafraDao.buscar.
        String condicao =" where 1=1 ";
        if (p!=null) {
            if (p.getCodConfigSafra()!= null) {
                condicao+=" and codConfigSafra = "+p.getCodConfigSafra();
            }
            if (p.getUnidPessoaFaz()!=null) {
                condicao+=" and unidPessoaFaz = "+p.getUnidPessoaFaz().getCodUnidPessoa();
            }
            if (p.getCiclo()!=null) {
                condicao+=" and ciclo = "+p.getCiclo().getCodCiclo();
            }
            if (p.getSafra()!=null) {
                condicao+=" and safra = "+p.getSafra().getCodSafra();
            }
            if (p.getProdutoCultivar()!=null) {
                condicao+=" and produtoCultivar = "+p.getProdutoCultivar().getCodProduto();
            }
            if (p.getProdutoCultura()!=null) {
                condicao+=" and produtoCultura = "+p.getProdutoCultura().getCodProduto();
            }
            if (p.getTalhao() != null) {
            condicao+=" and talhao = "+p.getTalhao().getCodTalhao();
        }
        }
        
        ConfigSafraDao dao = new ConfigSafraDao();
        return dao.buscar(condicao);
    }
    
    
    public String removerConfigSafra(ConfigSafra configSafra) {
        ConfigSafraDao dao = new ConfigSafraDao();
        String resultado = dao.removerConfigSafra(configSafra);
        return resultado;
    }
    
}
