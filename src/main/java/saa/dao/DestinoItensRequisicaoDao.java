/*
 * Saves, lists and deletes DestinoItensRequisicao records through the generic DAO base. Deletion
 * is keyed by codDestItReq, and writes return a status string.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.DestinoItensRequisicao;

public class DestinoItensRequisicaoDao extends GenericaDao<DestinoItensRequisicao> {

    public DestinoItensRequisicaoDao() {
    }

    public String gravarDestinoItensRequisicao(DestinoItensRequisicao DestItReq) {
        String resultado = "";
        resultado = this.inserir(DestItReq);
        return resultado;
    }

    /**
     * An empty condicao yields every row. Null or other text is passed on as the condition.
     */
    public List<DestinoItensRequisicao> listar(String condicao) throws Exception {
        List<DestinoItensRequisicao> DestItReq = new ArrayList<>();
        if ("".equals(condicao)) {
            DestItReq = this.listaCompleta();
        } else {
            DestItReq = this.listaPorCondicao(condicao);
        }
        return DestItReq;
    }

    /**
     * Reloads by codDestItReq and removes that loaded instance rather than the argument.
     */
    public String removerDestinoItensRequisicao(DestinoItensRequisicao DestItReq) {
        String resultado = "";
        DestinoItensRequisicao t = this.buscaGenericaLong("codDestItReq", DestItReq.getCodDestItReq());
        resultado = this.remover(t);
        return resultado;
    }
}
