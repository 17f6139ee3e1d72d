/*
 * Data access for AplicTalhao via GenericaDao: key lookup, save, plain and custom listing, delete,
 * and the highest numeroAplicTalhao for a condition.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.AplicTalhao;

public class AplicTalhaoDao extends GenericaDao<AplicTalhao> {

    public AplicTalhaoDao() {
    }

    public AplicTalhao selecionar(AplicTalhao a) {
        return buscaGenericaLong("codAplicTalhao", a.getCodAplicTalhao());
    }
    
    /**
     * Takes the frame before the flag, the reverse of the order in which they are forwarded to
     * inserirRetornoObj.
     */
    public AplicTalhao gravarAplicTalhao(AplicTalhao aplicTalhao, JInternalFrame jf, Boolean msg) {
        return (AplicTalhao) inserirRetornoObj(aplicTalhao, msg, jf);
    }
    
    public List<AplicTalhao> listar(String condicao) throws Exception {
        List<AplicTalhao> aplicTalhao = new ArrayList<>();
        
        if ("".equals(condicao)) {
            aplicTalhao = listaCompleta();
        } else {
            aplicTalhao = listaPorCondicao(condicao);
        }
        
        return aplicTalhao;
    }
    
    /**
     * An empty condicao discards campos, joins and ordenacao and returns listaCompleta; any other
     * value goes with all four arguments to listaPorCondicaoPersonalizado.
     */
    public List<AplicTalhao> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<AplicTalhao> aplicBem = new ArrayList<>();
        if ("".equals(condicao)) {
            aplicBem = listaCompleta();
        } else {
            aplicBem = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return aplicBem;
    }

    /**
     * Reloads the row by codAplicTalhao and removes that loaded instance.
     */
    public String removerAplicTalhao(AplicTalhao aplicTalhao) {
        String resultado = "";
        AplicTalhao t = buscaGenericaLong("codAplicTalhao", aplicTalhao.getCodAplicTalhao());
        resultado = remover(t);
        return resultado;
    }
    
    /**
     * Asks retornaInteiro for Max(numeroAplicTalhao) under condicao.
     */
    public Integer ultimoNumero(String condicao) {
        return retornaInteiro("Max(numeroAplicTalhao)", condicao);
    }
    
}
