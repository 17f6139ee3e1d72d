/*
 * Stores, lists, updates and removes Pessoa records through the inherited generic DAO, declared
 * Serializable as well. Two insert forms return the saved object, updates reuse inserir and return
 * its status string, and lookups and removals key on codPessoa.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Pessoa;

public class PessoaDao extends GenericaDao<Pessoa> implements Serializable {

    /**
     * Calls the two-argument inserirRetornoObj, which takes no message flag and returns a Pessoa
     * without a cast.
     */
    public Pessoa inserirPessoa(Pessoa pessoa, JInternalFrame jf) {
        Pessoa resultado = null;
        resultado = this.inserirRetornoObj(pessoa, jf);
        return resultado;
    }

    
    /**
     * The three-argument form forwards the mensagem flag and needs a cast back to Pessoa.
     */
    public Pessoa gravar(Pessoa pessoa, boolean mensagem, JInternalFrame jf){
        return (Pessoa) this.inserirRetornoObj(pessoa, mensagem, jf);
    }
    
    public List<Pessoa> listar( String condicao) throws Exception{
        List<Pessoa> pessoas = new ArrayList<Pessoa>();
        if("".equals(condicao)){
            pessoas = this.listaCompleta();
        }else{
            pessoas = this.listaPorCondicao(condicao);
        }
        return pessoas;
    }
    
    /**
     * Updates go through the same inserir call used for plain saves; its string result is returned
     * unchanged.
     */
    public String alterarPessoa(Pessoa pessoa) {
        String resultado = "";
        resultado = this.inserir(pessoa);
        return resultado;
    }

    public String removerPessoa(Pessoa pessoa) {
        String resultado = "";
        Pessoa p = buscaGenericaLong("codPessoa", pessoa.getCodPessoa());
        resultado = remover(p);
        return resultado;
    }

    public Pessoa selecionarPessoa(Long codPessoa) {
        return this.buscaGenericaLong("codPessoa", codPessoa);
    }


}
