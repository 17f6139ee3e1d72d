/*
 * Turns form input into Pessoa objects and SQL-style filter strings, then hands them to PessoaDao
 * for insert, update, removal, lookup and search. The listing methods build a condition that
 * starts with ' where 1=1 ', so each optional filter can be appended as ' and ...'. Text values go
 * through escaparTexto before being placed inside quotes. Every method puts a fresh PessoaDao in
 * the shared dao field before calling it, so no DAO state carries over between calls.
 */
package saa.control;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

import saa.dao.PessoaDao;
import saa.model.GrupoPessoa;
import saa.model.Pessoa;
import saa.model.RestricaoImposto;

public class ManterPessoa {
    
    /**
     * Every method replaces this with a new PessoaDao first, so it only ever holds the DAO of the
     * most recent call.
     */
    PessoaDao dao = new PessoaDao();
    
    public Pessoa gravar(Pessoa pessoa, boolean mensagem, JInternalFrame jf) {
        dao = new PessoaDao();
        return dao.gravar(pessoa, mensagem, jf);
    }
    
    /**
     * Builds a Pessoa from the given values with no codPessoa set and lets the DAO insert it. The
     * return value is whatever the DAO gives back, and jf is only passed through.
     */
    public Pessoa inserirPessoa(String nomePessoa, String telefonePessoa, String observacaoPessoa, String tipoPessoa, GrupoPessoa gpessoa, RestricaoImposto restImp, JInternalFrame jf) {
        
        Pessoa resultado = null;
        
        Pessoa pessoa = new Pessoa();
        pessoa.setNomePessoa(nomePessoa);
        pessoa.setTelefonePessoa(telefonePessoa);
        pessoa.setObservacaoPessoa(observacaoPessoa);
        pessoa.setTipoPessoa(tipoPessoa);
        pessoa.setGrupoPes(gpessoa);
        pessoa.setRestricaoImposto(restImp);
        
        dao = new PessoaDao();
        resultado = dao.inserirPessoa(pessoa,jf);
        
        return resultado;
    }
    
    /**
     * Builds the condition from three parts: c1 for the code, c2 for the text and status filters,
     * and c3 for the type alternatives. It then appends condicaoAdicional exactly as given, so
     * that argument must carry its own leading space and connective. A null p yields only ' where
     * 1=1 ' plus condicaoAdicional.
     */
    public List<Pessoa> listar(Pessoa p, String condicaoAdicional) throws Exception {
    
        String c1 = "", c2 = "", c3 = "";
        String condicao;
        
        if (p != null) {
            // A code of zero or less is treated as no code filter.
            if (p.getCodPessoa() != null && p.getCodPessoa() > 0) {
                c1 = " and codPessoa = "+p.getCodPessoa();
            }
            // The %...% pattern matches the name anywhere in the column.
            if (!("".equals(p.getNomePessoa())) && p.getNomePessoa() != null) {
                c2 = c2 + " and nomePessoa like'%" + escaparTexto(p.getNomePessoa()) + "%'";
            }
            if (!("".equals(p.getFantasiaPessoa())) && p.getFantasiaPessoa() != null) {
                c2 = c2 + " and fantasiaPessoa like'%" + escaparTexto(p.getFantasiaPessoa()) + "%'";
            }
            if (p.getStatusPessoa()!= null) {
                c2 = c2 + " and statusPessoa =" + p.getStatusPessoa();
            }
            // tipoPessoa may hold several two-letter codes at once, and each code found by the
            // substring check adds a like test. The first match gets the ' and ' prefix and later
            // ones get ' or ', which the grouping step below relies on.
            if (!("".equals(p.getTipoPessoa())) && p.getTipoPessoa() != null) {
                
                if (p.getTipoPessoa().contains("CL")){
                    c3 = c3 + " and tipoPessoa like '%CL%'";
                }
                
                if (p.getTipoPessoa().contains("FO")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%FO%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%FO%'";
                    }
                }
                
                if (p.getTipoPessoa().contains("MO")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%MO%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%MO%'";
                    }
                }
                
                if (p.getTipoPessoa().contains("EM")){
                    if (!("".equals(c3))) {
                    c3 = c3 + " or tipoPessoa like '%EM%'";
                        } else {
                    c3 = c3 +   " and tipoPessoa like '%EM%'";
                        }
                }
                
                if (p.getTipoPessoa().contains("PR")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%PR%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%PR%'";
                    }
                }
                
                if (p.getTipoPessoa().contains("PT")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%PT%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%PT%'";
                    }
                }
                
                if (p.getTipoPessoa().contains("CB")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%CB%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%CB%'";
                    }
                }
                
                if (p.getTipoPessoa().contains("OP")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%OP%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%OP%'";
                    }
                }
                
                if (p.getTipoPessoa().contains("TR")){
                    if (!("".equals(c3))) {
                        c3 = c3 + " or tipoPessoa like '%TR%'";
                    } else {
                        c3 = c3 +  " and tipoPessoa like '%TR%'";
                    }
                }
            }
        }
        // group the type alternatives so the "or" does not bypass the other filters
        if (!("".equals(c3))) {
            // Example: tipoPessoa 'CLFO' gives c3 = ' and tipoPessoa like '%CL%' or tipoPessoa
            // like '%FO%''. Cutting the leading ' and ' and wrapping the rest yields ' and (... or
            // ...)'. This works because a non-empty c3 always starts with ' and '.
            c3 = " and (" + c3.substring(" and ".length()) + ")";
        }
        condicao = " where 1=1 " + c1 + c2 + c3 + condicaoAdicional;
        System.out.println(condicao);
    
        dao = new PessoaDao();
    
        return dao.listar(condicao);
    }
    
    /**
     * Doubles every backslash and every single quote, so the value stays inside the quoted literal
     * it is placed in.
     */
    private static String escaparTexto(String valor) {
        return valor.replace("\\", "\\\\").replace("'", "''");
    }
    
    public String removerPessoa(Pessoa pessoa) {
    
        dao = new PessoaDao();
    
        return dao.removerPessoa(pessoa);

    }
  
    /**
     * Only these fields are set on a fresh Pessoa. Every other field keeps the default of a new
     * Pessoa when the object reaches alterarPessoa in the DAO.
     */
    public String alterarPessoa(Long codPessoa, String nomePessoa, String telefonePessoa, String observacaoPessoa, String tipoPessoa, GrupoPessoa gpessoa, RestricaoImposto restImp) {
    
        Pessoa pessoa = new Pessoa();
    
        pessoa.setCodPessoa(codPessoa);
        pessoa.setNomePessoa(nomePessoa);
        pessoa.setTelefonePessoa(telefonePessoa);
        pessoa.setObservacaoPessoa(observacaoPessoa);
        pessoa.setTipoPessoa(tipoPessoa);
        pessoa.setGrupoPes(gpessoa);
        pessoa.setRestricaoImposto(restImp);
    
        dao=new PessoaDao();
    
        return dao.alterarPessoa(pessoa);
    }
    
    /**
     * With lancamento true, a person whose status is false is returned as null, the same as a code
     * that is not found. With lancamento false, the DAO result is returned unchanged.
     */
    public Pessoa selecionarPessoa(Long codPessoa,boolean lancamento) {
    
            dao = new PessoaDao();
    
        Pessoa p = dao.selecionarPessoa(codPessoa);
            if (p!=null) {
            if (lancamento) {
                  if (!p.getStatusPessoa()) {
                p=null;
                }
            }
            }
    
        return p;
    
    }
    
    /**
     * Finds people with the same CPF/CNPJ. The stored column has dots, commas, hyphens, slashes,
     * backslashes and spaces removed before the comparison, but cpfCNPJ is only escaped. Callers
     * must therefore pass it already stripped of those characters.
     */
    public List<Pessoa> buscaPessoaCPFCNPJ(String cpfCNPJ,Long codPessoa) {
        
        dao = new PessoaDao();
        String condicao = " where replace(replace(replace(replace(replace(replace(cpfcnpjPessoa,'.',''),',',''),'-',''),'/',''),'\\\\',''),' ','') = '"+escaparTexto(String.valueOf(cpfCNPJ))+"'";
        
        // Excluding codPessoa stops an edit of an existing person from matching its own record.
        if (codPessoa != null) {
            condicao += " and codPessoa <> "+codPessoa;
        }
        
        List<Pessoa> resultado = null;
        try {
            resultado = dao.listaPorCondicao(condicao);
        } catch (Exception ex) {
            // On any DAO exception the error is logged and null is returned rather than an empty
            // list, so callers must check for null.
            Logger.getLogger(ManterPessoa.class.getName()).log(Level.SEVERE, null, ex);
        }
        return resultado;
    }
    
}
