/*
 * Saves, lists and removes destination records of requisition items through
 * DestinoItensRequisicaoDao, creating a new DAO for each call.
 */
package saa.control;

import java.util.List;

import saa.dao.DestinoItensRequisicaoDao;
import saa.model.DestinoItensRequisicao;

public class ManterDestinoItensRequisicao {

    public String gravar(DestinoItensRequisicao destinoItens) {
        String resultado = "";

        DestinoItensRequisicaoDao dao = new DestinoItensRequisicaoDao();
        resultado = dao.gravarDestinoItensRequisicao(destinoItens);

        return resultado;
    }

    public List<DestinoItensRequisicao> listar(DestinoItensRequisicao p) throws Exception {
        final String condicao;
        String condicaoFinal = " where 1=1 ";

        // The only filter is the requisition item code. A null sample or a null item leaves just
        // 'where 1=1', which lists every record.
        if (p != null) {
            if (p.getItensRequisicao() != null) {
                condicaoFinal += " and codItensRequisicao = " + p.getItensRequisicao().getCodItRequisicao();
            }
        }

        condicao = condicaoFinal;
        DestinoItensRequisicaoDao dao = new DestinoItensRequisicaoDao();

        return dao.listar(condicao);
    }

    public String remover(DestinoItensRequisicao destinoItens) {
        DestinoItensRequisicaoDao dao = new DestinoItensRequisicaoDao();
        String resultado = dao.removerDestinoItensRequisicao(destinoItens);

        return resultado;
    }
}
