/*
 * Data access for AplicBem via GenericaDao: key lookup, save, two list forms and delete. It also
 * runs aggregate queries for the highest number and for a numeric expression the caller picks.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.AplicBem;

public class AplicBemDao extends GenericaDao<AplicBem> {

    public AplicBemDao() {
    }

    public AplicBem selecionar(AplicBem a) {
        return buscaGenericaLong("codAplicBem", a.getCodAplicBem());
    }
    
    public AplicBem gravarAplicBem(AplicBem aplicBem, boolean msg, JInternalFrame jf) {
        return (AplicBem) inserirRetornoObj(aplicBem, msg, jf);
    }
    
    public List<AplicBem> listar(String condicao) throws Exception {
        List<AplicBem> aplicBem = new ArrayList<>();
        if ("".equals(condicao)) {
            aplicBem = listaCompleta();
        } else {
            aplicBem = listaPorCondicao(condicao);
        }
        return aplicBem;
    }
    
    /**
     * When condicao is empty, campos, joins and ordenacao are ignored and listaCompleta is
     * returned; otherwise all four are passed to listaPorCondicaoPersonalizado.
     */
    public List<AplicBem> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<AplicBem> aplicBem = new ArrayList<>();
        if ("".equals(condicao)) {
            aplicBem = listaCompleta();
        } else {
            aplicBem = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return aplicBem;
    }

    public String removerAplicBem(AplicBem aplicBem) {
        String resultado = "";
        AplicBem t = buscaGenericaLong("codAplicBem", aplicBem.getCodAplicBem());
        resultado = remover(t);
        return resultado;
    }
    
    /**
     * Sends the SQL aggregate Max(numeroAplicBem), filtered by condicao, to retornaInteiro.
     */
    public Integer ultimoNumero(String condicao) {
        return retornaInteiro("Max(numeroAplicBem)", condicao);
    }
    
    /**
     * campo is forwarded unchanged as the whole expression, so the caller writes any aggregate or
     * column text itself.
     */
    public Double ultimoMarcador(String campo, String condicao) {
        return retornaDouble(campo, condicao);
    }
}
