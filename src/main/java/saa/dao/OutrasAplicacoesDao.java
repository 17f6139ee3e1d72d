/*
 * Saves, lists and removes OutrasAplicacoes records through the inherited generic DAO, keyed on
 * codOutrasAplicacoes. It also reads two aggregates under a caller-supplied condition: the highest
 * numeroOutrasAplicacoes, and any numeric expression the caller names.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.OutrasAplicacoes;

public class OutrasAplicacoesDao extends GenericaDao<OutrasAplicacoes>{

    /**
     * Re-reads the stored record whose codOutrasAplicacoes matches the argument's; no other field
     * of the argument is used.
     */
    public OutrasAplicacoes selecionar(OutrasAplicacoes outrasAplicacoes) {
        return buscaGenericaLong("codOutrasAplicacoes", outrasAplicacoes.getCodOutrasAplicacoes());
    }

    public OutrasAplicacoes gravarOutrasAplicacoes(OutrasAplicacoes outrasAplicacoes, boolean msg, JInternalFrame jf) {
        return (OutrasAplicacoes) this.inserirRetornoObj(outrasAplicacoes, msg, jf);
    }

    public List<OutrasAplicacoes> listar(String condicao) throws Exception {
        List<OutrasAplicacoes> outrasAplicacoes = new ArrayList<OutrasAplicacoes>();
        // Only the exact empty string selects the full table; null fails this test and goes to
        // listaPorCondicao like any other condition.
        if ("".equals(condicao)) {
            outrasAplicacoes = this.listaCompleta();
        } else {
            outrasAplicacoes = this.listaPorCondicao(condicao);
        }
        return outrasAplicacoes;
    }

    public String removerOutrasAplicacoes(OutrasAplicacoes outrasAplicacoes) {
        String resultado = "";
        OutrasAplicacoes t = buscaGenericaLong("codOutrasAplicacoes", outrasAplicacoes.getCodOutrasAplicacoes());
        resultado = remover(t);
        return resultado;
    }

    public Integer ultimoNumero(String condicao) {
        return retornaInteiro("Max(numeroOutrasAplicacoes)", condicao);
    }
    
    /**
     * campo is passed through unchanged as the selected expression, unlike ultimoNumero, which
     * fixes it to Max(numeroOutrasAplicacoes).
     */
    public Double ultimoMarcador(String campo, String condicao) {
        return retornaDouble(campo, condicao);
    }

}
