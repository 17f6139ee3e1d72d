/*
 * Saves, lists and removes destination records of purchase order items through
 * DestinoItensOrdemCompraDao, creating a new DAO for each call.
 */
package saa.control;

import java.util.List;

import saa.dao.DestinoItensOrdemCompraDao;
import saa.model.DestinoItensOrdemCompra;

public class ManterDestinoItensOrdemCompra {

    public String gravar(DestinoItensOrdemCompra destinoItens) {
        String resultado = "";

        DestinoItensOrdemCompraDao dao = new DestinoItensOrdemCompraDao();
        resultado = dao.gravarDestinoItensOrdemCompra(destinoItens);

        return resultado;
    }

    public List<DestinoItensOrdemCompra> listar(DestinoItensOrdemCompra p) throws Exception {
        final String condicao;
        String condicaoFinal = " where 1=1 ";

        // The only filter is the purchase order item code. A null sample or a null item leaves
        // just 'where 1=1', which lists every record.
        if (p != null) {
            if (p.getItensOrdemCompra() != null) {
                condicaoFinal += " and codItensOrdemCompra = " + p.getItensOrdemCompra().getCodItOC();
            }
        }

        condicao = condicaoFinal;
        DestinoItensOrdemCompraDao dao = new DestinoItensOrdemCompraDao();

        return dao.listar(condicao);
    }

    public String remover(DestinoItensOrdemCompra destinoItens) {
        DestinoItensOrdemCompraDao dao = new DestinoItensOrdemCompraDao();
        String resultado = dao.removerDestinoItensOrdemCompra(destinoItens);

        return resultado;
    }
}
