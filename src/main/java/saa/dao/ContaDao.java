/*
 * Data access for Conta via GenericaDao: String-returning insert and alter, an object-returning
 * save, listing by condition, and delete by codConta.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Conta;

public class ContaDao extends GenericaDao<Conta> {
    
    public ContaDao() {
        
    }
    
    public String inserirConta(Conta conta) {
        String resultado = "";
        resultado = inserir(conta);
        return resultado;
    }
    
    /**
     * msg and ifr pass to inserirRetornoObj, and the result is cast to Conta.
     */
    public Conta gravar(Conta conta, Boolean msg, JInternalFrame ifr) {
        return (Conta) inserirRetornoObj(conta, msg, ifr);
    }
        
    public List<Conta> listar(String condicao) throws Exception {
        List<Conta> contas = new ArrayList<>();
        if ("".equals(condicao)) {
             contas = listaCompleta();
        } else {
            contas = listaPorCondicao(condicao);
        }
        return contas;
    }   

    /**
     * Makes the same inserir call as inserirConta, so the two methods do the same thing.
     */
    public String alterarConta(Conta conta) {
        String resultado = "";
        resultado = inserir(conta);
        return resultado;
    }
    
    /**
     * Reloads the row by codConta, removes that instance and returns remover's message.
     */
    public String removerConta(Conta conta) {
        String resultado = "";
        Conta m = buscaGenericaLong("codConta", conta.getCodConta());
        resultado = remover(m);
        return resultado;
    }
    
}
