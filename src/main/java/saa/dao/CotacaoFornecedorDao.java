/*
 * Saves, lists and deletes CotacaoFornecedor records through the generic DAO base. Saving and
 * deleting both return a status string, and deletion is keyed by codCotForn.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.CotacaoFornecedor;

public class CotacaoFornecedorDao extends GenericaDao<CotacaoFornecedor> {

    public CotacaoFornecedorDao() {
    }

    public String gravarCotacaoFornecedor(CotacaoFornecedor cotForn) {
        String resultado = "";
        resultado = this.inserir(cotForn);
        return resultado;
    }

    /**
     * Empty condicao means no filter and calls listaCompleta. Null or non-empty text goes to
     * listaPorCondicao.
     */
    public List<CotacaoFornecedor> listar(String condicao) throws Exception {
        List<CotacaoFornecedor> tipoBens = new ArrayList<>();
        if ("".equals(condicao)) {
            tipoBens = this.listaCompleta();
        } else {
            tipoBens = this.listaPorCondicao(condicao);
        }
        return tipoBens;
    }

    /**
     * Only the caller's codCotForn is used. The instance actually removed comes from a fresh
     * lookup.
     */
    public String removerCotacaoFornecedor(CotacaoFornecedor cotForn) {
        String resultado = "";
        CotacaoFornecedor t = this.buscaGenericaLong("codCotForn", cotForn.getCodCotForn());
        resultado = this.remover(t);
        return resultado;
    }
}
