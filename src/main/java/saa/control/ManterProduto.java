/*
 * Builds product filter strings and passes them to a new ProdutoDao on each call, along with save,
 * delete and lookup requests. Each filter starts at ' where 1=1 ' and appends an ' and ...' clause
 * for each set field of an example Produto. Free text is escaped with escaparTexto before going
 * inside quoted like patterns.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ProdutoDao;
import saa.model.Produto;

public class ManterProduto {

    /**
     * Returns the DAO's text result. The other gravar overload returns the saved Produto instead
     * and passes msg and jf through to the DAO.
     */
    public String gravar(Produto produto) {
        String resultado = "";

        ProdutoDao dao = new ProdutoDao();

        resultado = dao.gravarProduto(produto);

        return resultado;
    }

    public Produto gravar(Produto produto, Boolean msg, JInternalFrame jf) {
        ProdutoDao dao = new ProdutoDao();
        return dao.gravarProduto(produto, msg, jf);

    }

    /**
     * Applies the same field filters as listar(Produto) and adds one search term matched against
     * either the name or the ncm column.
     */
    public List<Produto> listar(Produto p, String nomeNCM) throws Exception {

        String condicao;
        condicao = " where 1=1 ";

        if (p != null) {
            if (p.getCodProduto() != null) {
                condicao += " and codProduto = " + p.getCodProduto();
            }
            if (!("".equals(p.getNomeProduto())) && p.getNomeProduto() != null) {
                condicao += " and nomeProduto like'%" + escaparTexto(p.getNomeProduto()) + "%'";
            }

            // Related objects are matched by their codes, so only the code of tipoProduto, unidade
            // and produtoCultura needs to be set.
            if (p.getTipoProduto() != null) {
                condicao += " and tipoProduto = " + p.getTipoProduto().getCodTipoProd();
            }
            if (p.getUnidade() != null) {
                condicao += " and unidade = " + p.getUnidade().getCodUnid();
            }
            if (p.getCulturaProduto() != null) {
                condicao += " and culturaProduto = " + p.getCulturaProduto();
            }
            if (p.getCultivarProduto() != null) {
                condicao += " and cultivarProduto = " + p.getCultivarProduto();
            }
            if (p.getProdutoCultura() != null) {
                condicao += " and produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }

        }

        if (!("".equals(nomeNCM)) && nomeNCM != null) {
            // The parentheses keep the or inside this term; without them, any row whose ncm
            // matched would pass regardless of the earlier and filters. Example: nomeNCM '1001'
            // adds ' and (nomeProduto like '%1001%' or ncm like '%1001%')'.
            condicao += " and (nomeProduto like'%" + escaparTexto(nomeNCM) + "%' or ncm like'%" + escaparTexto(nomeNCM) + "%')";
        }

        System.out.println("cond" + condicao);

        ProdutoDao dao = new ProdutoDao();

        return dao.listar(condicao);
    }

    public List<Produto> listar(Produto p) throws Exception {

        String condicao;
        condicao = " where 1=1 ";

        if (p != null) {
            if (p.getCodProduto() != null) {
                condicao += " and codProduto = " + p.getCodProduto();
            }
            if (!("".equals(p.getNomeProduto())) && p.getNomeProduto() != null) {
                condicao += " and nomeProduto like'%" + escaparTexto(p.getNomeProduto()) + "%'";
            }

            if (p.getTipoProduto() != null) {
                condicao += " and tipoProduto = " + p.getTipoProduto().getCodTipoProd();
            }
            if (p.getUnidade() != null) {
                condicao += " and unidade = " + p.getUnidade().getCodUnid();
            }
            if (p.getCulturaProduto() != null) {
                condicao += " and culturaProduto = " + p.getCulturaProduto();
            }
            if (p.getCultivarProduto() != null) {
                condicao += " and cultivarProduto = " + p.getCultivarProduto();
            }
            if (p.getProdutoCultura() != null) {
                condicao += " and produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }

        }

        System.out.println("cond" + condicao);

        ProdutoDao dao = new ProdutoDao();

        return dao.listar(condicao);
    }

    /**
     * codProdutos is a comma-separated list of codes placed verbatim in an in clause, e.g.
     * '3,7,12' gives ' and codProduto in (3,7,12)'. An empty string applies no filter and lists
     * every product.
     */
    public List<Produto> listar(String codProdutos) throws Exception {

        String condicao;
        condicao = " where 1=1 ";

        if (!("".equals(codProdutos))) {
            condicao += " and codProduto in (" + codProdutos + ")";
        }

        ProdutoDao dao = new ProdutoDao();

        return dao.listar(condicao);
    }

    public String removerProduto(Produto produto) {

        ProdutoDao dao = new ProdutoDao();

        String resultado = dao.removerProduto(produto);

        return resultado;

    }

    public Produto selecionarProduto(Long codProduto) {

        ProdutoDao dao = new ProdutoDao();

        Produto p = dao.selecionarProduto(codProduto);

        return p;

    }

    /**
     * Doubles backslashes and single quotes, the same escaping used in the other controllers.
     */
    private static String escaparTexto(String valor) {
        return valor.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Performs the same dao.selecionarProduto lookup as selecionarProduto; nothing here restricts
     * the result to a culture.
     */
    public Produto selecionarCultura(Long codProduto) {

        ProdutoDao dao = new ProdutoDao();

        Produto p = dao.selecionarProduto(codProduto);

        return p;

    }

}
