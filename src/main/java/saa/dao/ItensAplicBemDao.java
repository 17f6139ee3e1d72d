/*
 * Saves, lists and removes ItensAplicBem records through GenericaDao. One save returns the message
 * text; the other returns the merged object and always shows the result dialog in the given frame.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.ItensAplicBem;

public class ItensAplicBemDao extends GenericaDao<ItensAplicBem> implements Serializable {

    public String gravarItensAplicBem(ItensAplicBem itensAplicBem) {
        String resultado = "";
        resultado = inserir(itensAplicBem);
        return resultado;
    }

    public ItensAplicBem gravarItensAplicBemRetornaObjeto(ItensAplicBem itensAplicBem, JInternalFrame jif) {
        return inserirRetornoObj(itensAplicBem, jif);
    }

    public List<ItensAplicBem> listar(String condicao) throws Exception {
        List<ItensAplicBem> itens = new ArrayList<ItensAplicBem>();
        if ("".equals(condicao)) {
            itens = listaCompleta();
        } else {
            itens = listaPorCondicao(condicao);
        }
        return itens;
    }

    /**
     * With an empty condicao this overload ignores campos, joins and ordenacao and returns the
     * plain full list. Otherwise GenericaDao builds "select campos from ... as t joins where 1=1
     * condicao ordenacao", so condicao must begin with and.
     */
    public List<ItensAplicBem> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<ItensAplicBem> itens = new ArrayList<ItensAplicBem>();
        if ("".equals(condicao)) {
            itens = listaCompleta();
        } else {
            itens = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return itens;
    }

    public String removerItensAplicBem(ItensAplicBem itensAplicBem) {
        String resultado = "";
        // Deletion goes by codItAplicBem on a freshly loaded record.
        ItensAplicBem i = buscaGenericaLong("codItAplicBem", itensAplicBem.getCodItAplicBem());
        resultado = remover(i);
        return resultado;
    }
}
