/*
 * Data access for CentroCusto via GenericaDao, with two save styles: inserir returns a String, and
 * inserirRetornoObj returns the stored object.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.CentroCusto;

public class CentroCustoDao extends GenericaDao<CentroCusto> {

    public CentroCustoDao() {
    }

    public String inserirCentroCusto(CentroCusto centroCusto) {
        String resultado = "";
        resultado = inserir(centroCusto);
        return resultado;
    }

    /**
     * msg and ifr go unchanged to inserirRetornoObj, and the result is cast to CentroCusto.
     */
    public CentroCusto gravar(CentroCusto centroCusto, Boolean msg, JInternalFrame ifr) {
        return (CentroCusto) inserirRetornoObj(centroCusto, msg, ifr);
    }

    public List<CentroCusto> listar(String condicao) throws Exception {
        List<CentroCusto> centroCustos = new ArrayList<>();
        if ("".equals(condicao)) {
            centroCustos = listaCompleta();
        } else {
            centroCustos = listaPorCondicao(condicao);
        }
        return centroCustos;
    }

    /**
     * Makes the same inserir call as inserirCentroCusto, so the two methods are identical here.
     */
    public String alterarCentroCusto(CentroCusto centroCusto) {
        String resultado = "";
        resultado = inserir(centroCusto);
        return resultado;
    }

    /**
     * Reloads the row by codCentroCusto, removes that instance and returns remover's message.
     */
    public String removerCentroCusto(CentroCusto centroCusto) {
        String resultado = "";
        CentroCusto m = buscaGenericaLong("codCentroCusto", centroCusto.getCodCentroCusto());
        resultado = remover(m);
        return resultado;
    }
}
