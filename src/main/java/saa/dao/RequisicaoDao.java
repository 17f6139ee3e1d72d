/*
 * Saves, numbers, lists, selects and removes Requisicao records through the inherited generic DAO.
 * ultimoNumero returns the highest numeroRequisicao under a condition, and lookups and removals
 * key on codRequisicao.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Requisicao;

public class RequisicaoDao extends GenericaDao<Requisicao>{
    
    public Requisicao gravarRequisicao(Requisicao requisicao, boolean mensagem, JInternalFrame jf){
        return (Requisicao) this.inserirRetornoObj(requisicao, mensagem, jf);
    }
    
    /**
     * Declared to return int, so the Integer from retornaInteiro is unboxed.
     */
    public int ultimoNumero(String condicao) {
        return this.retornaInteiro("Max(numeroRequisicao)", condicao);
    }
    
    public List<Requisicao> listar(String condicao) throws Exception {
        List<Requisicao> safra = new ArrayList<Requisicao>();
        // An empty string lists every Requisicao; anything else is used as the filter.
        if ("".equals(condicao)) {
            safra = this.listaCompleta();
        } else {
            safra = this.listaPorCondicao(condicao);
        }
        return safra;
    }

     public String removerRequisicao(Requisicao req) {
        String resultado = "";
        Requisicao t = buscaGenericaLong("codRequisicao", req.getCodRequisicao());
        resultado = remover(t);
        return resultado;
    }
    
    /**
     * Despite its name, this reads a Requisicao by the argument's codRequisicao.
     */
    public Requisicao selecionarOrdemCompra(Requisicao d) {
        return this.buscaGenericaLong("codRequisicao", d.getCodRequisicao());
    }
    
}
