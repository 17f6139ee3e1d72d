/*
 * Saves, lists, selects and removes Produto records through the inherited generic DAO, keyed on
 * codProduto, and is declared Serializable. Two save forms exist: one returns a status string, the
 * other the stored object.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Produto;

public class ProdutoDao extends GenericaDao<Produto> implements Serializable {

    /**
     * This overload reports through inserir's status string; the overload below returns the stored
     * Produto instead.
     */
    public String gravarProduto(Produto produto) {
        String resultado = "";
        resultado = this.inserir(produto);
        return resultado;
    }

    /**
     * msg is a Boolean here, forwarded to inserirRetornoObj along with jf; the result is cast back
     * to Produto.
     */
    public Produto gravarProduto(Produto produto, Boolean msg, JInternalFrame jf) {
        return (Produto) this.inserirRetornoObj(produto, msg, jf);
    }

    public List<Produto> listar(String condicao) throws Exception {
        List<Produto> produtos = new ArrayList<Produto>();
        if ("".equals(condicao)) {
            produtos = this.listaCompleta();
        } else {
            produtos = this.listaPorCondicao(condicao);
        }
        return produtos;
    }

    public String removerProduto(Produto produto) {
        String resultado = "";
        // The stored product found by codProduto is what remover deletes.
        Produto p = buscaGenericaLong("codProduto", produto.getCodProduto());
        resultado = remover(p);
        return resultado;
    }

    public Produto selecionarProduto(Long codProduto) {
        return this.buscaGenericaLong("codProduto", codProduto);
    }

}
