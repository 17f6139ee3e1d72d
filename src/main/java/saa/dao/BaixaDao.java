/*
 * Data access for Baixa via GenericaDao: save returning the stored object, manual log entries, the
 * highest numeroBaixa, listing, delete and key lookup.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Baixa;

public class BaixaDao extends GenericaDao<Baixa> {

    public BaixaDao() {
        
    }
    
    public Baixa gravarBaixa(Baixa baixa, boolean msg, JInternalFrame jif) {
        return (Baixa) inserirRetornoObj(baixa, msg, jif);
    }
    
    /**
     * Forwards the record, action and text to gravarLogManual and returns nothing.
     */
    public void gravarLog(Baixa baixa, String acao, String texto) {
        gravarLogManual(baixa, acao, texto);
    }
    
    /**
     * Despite the name, this queries Max(numeroBaixa), not the codBaixa key, under condicao.
     */
    public Integer ultimoID(String condicao) {
        return retornaInteiro("Max(numeroBaixa)", condicao);
    }
    
    public List<Baixa> listar(String condicao) throws Exception {
        List<Baixa> baixa = new ArrayList<>();
        if ("".equals(condicao)) {
            baixa = listaCompleta();
        } else {
            baixa = listaPorCondicao(condicao);
        }
        return baixa;
    }

    /**
     * Removes the instance reloaded by codBaixa rather than the argument, and returns remover's
     * result.
     */
    public String removerBaixa(Baixa baixa) {
        String resultado = "";
        Baixa t = buscaGenericaLong("codBaixa", baixa.getCodBaixa());
        resultado = remover(t);
        return resultado;
    }
    
    public Baixa selecionar(Baixa baixa) {
        return (Baixa) buscaGenericaLong("codBaixa", baixa.getCodBaixa());
    }

}
