/*
 * Data access for ApontServico via GenericaDao: save, list, delete, the highest
 * numeroApontServico, and a caller-given numeric expression for a condition.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ApontServico;

public class ApontServicoDao extends GenericaDao<ApontServico> {
    
    public ApontServicoDao() {
    }
    
    /**
     * The parameter named aplicTalhao holds the ApontServico; the frame comes before the flag
     * here, and the two are swapped when forwarded.
     */
    public ApontServico gravarApontServico(ApontServico aplicTalhao, JInternalFrame jf, Boolean msg) {
        return (ApontServico) inserirRetornoObj(aplicTalhao, msg, jf);
    }

    /**
     * An empty condicao lists all rows; any other text is filtered.
     */
    public List<ApontServico> listar(String condicao) throws Exception {
        List<ApontServico> aplicTalhao = new ArrayList<>();
        if ("".equals(condicao)) {
            aplicTalhao = listaCompleta();
        } else {
            aplicTalhao = listaPorCondicao(condicao);
        }
        return aplicTalhao;
    }

    public String removerApontServico(ApontServico aplicTalhao) {
        String resultado = "";
        ApontServico t = buscaGenericaLong("codApontServico", aplicTalhao.getCodApontServico());
        resultado = remover(t);
        return resultado;
    }
    
    /**
     * Sends Max(numeroApontServico) with condicao to retornaInteiro.
     */
    public Integer ultimoNumero(String condicao) {
        return retornaInteiro("Max(numeroApontServico)", condicao);
    }
    
    /**
     * campo is forwarded as the whole expression to retornaDouble.
     */
    public Double ultimoMarcador(String campo, String condicao) {
        return retornaDouble(campo, condicao);
    }
}
