/*
 * Builds filter strings for application-to-plot records and hands saving, listing, removal and
 * lookup to AplicTalhaoDao. Each method creates its own DAO, so no state is shared between calls.
 * Saving a record that has no code first gives it the next sequence number from buscaNumero, which
 * counts separately per company and per forecast flag. The listing builds the selected fields,
 * extra joins and a where fragment as separate strings. That fragment has no where keyword of its
 * own, and each filter in it begins with and.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.AplicTalhaoDao;
import saa.model.AplicTalhao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.TipoProduto;

public class ManterAplicTalhao {

    /**
     * The number is assigned only when the code is null, so editing a stored record never
     * renumbers it. jf and msg go to the DAO unchanged, and its result is returned.
     */
    public AplicTalhao gravar(AplicTalhao aplicTalhao, JInternalFrame jf, Boolean msg) {
        AplicTalhaoDao dao = new AplicTalhaoDao();
        if (aplicTalhao.getCodAplicTalhao() == null) {
            aplicTalhao.setNumeroAplicTalhao(buscaNumero(aplicTalhao.getPessoaEmpresa(), aplicTalhao.getPrevisaoAplicTalhao()));
        }
        return dao.gravarAplicTalhao(aplicTalhao, jf, msg);
    }

    /**
     * Every filter is optional. A null p skips all record filters, but the product filters still
     * apply on their own. ordenacao stays empty, so no ordering is requested.
     */
    public List<AplicTalhao> listar(AplicTalhao p, Date dataIni, Date dataFin, Produto pr, TipoProduto tpr) throws Exception {
        // distinct is needed because the items join gives one row per matching item; a record with
        // two matching items would otherwise be listed twice.
        String campos = " distinct t ";
        String joins = "";
        String condicao = " ";
        String ordenacao = "";

        if (pr != null || tpr != null) {
            // The items entity is joined by a comma plus a where condition, and only when a
            // product or product type filter is present.
            joins = joins + ", saa.model.ItensAplicTalhao as it";
            condicao = condicao + "  and it.aplicTalhao = t.codAplicTalhao ";
            if (pr != null) {
                condicao = condicao + "  and it.produto=" + pr.getCodProduto();
            }
            if (tpr != null) {
                condicao = condicao + "  and it.produto.tipoProduto=" + tpr.getCodTipoProd();
            }
        }

        if (p != null) {
            // The date filter runs only when p is non-null and dataIni is set. When dataIni is
            // null, dataFin is ignored; an end date alone never filters. Dates are written in the
            // yyyy/MM/dd pattern.
            if (dataIni != null) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
                if (dataFin != null) {
                    condicao = condicao + " and t.dataAplicTalhao between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
                } else {
                    condicao = condicao + " and t.dataAplicTalhao >= '" + f.format(dataIni) + "'";
                }
            }
            if (p.getSafra() != null) {
                condicao = condicao + " and t.safra = " + p.getSafra().getCodSafra();
            }
            if (p.getPessoaEmpresa() != null) {
                condicao = condicao + " and t.pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
            if (p.getUnidadePessoaFaz() != null) {
                condicao = condicao + " and t.unidadePessoaFaz = " + p.getUnidadePessoaFaz().getCodUnidPessoa();
            }
            if (p.getProdutoCultura() != null) {
                condicao = condicao + " and t.produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
            if (p.getProdutoCultivar() != null) {
                condicao = condicao + " and t.produtoCultivar = " + p.getProdutoCultivar().getCodProduto();
            }
            if (p.getTalhao() != null) {
                condicao = condicao + " and t.talhao = " + p.getTalhao().getCodTalhao();
            }
            if (p.getCiclo() != null) {
                condicao = condicao + " and t.ciclo = " + p.getCiclo().getCodCiclo();
            }
            if (p.getNumeroAplicTalhao() != null) {
                condicao = condicao + " and t.numeroAplicTalhao = " + p.getNumeroAplicTalhao();
            }
            if (p.getPrevisaoAplicTalhao() != null) {
                // ifnull makes a missing forecast flag count as false, so records with a null flag
                // match a search for false.
                condicao = condicao + " and ifnull(t.previsaoAplicTalhao,false) = " + p.getPrevisaoAplicTalhao();
            }
        }

        AplicTalhaoDao dao = new AplicTalhaoDao();
        return dao.listar(campos, joins, condicao, ordenacao);
    }

    public String remover(AplicTalhao aplicTalhao) {
        String resultado = "";
        AplicTalhaoDao dao = new AplicTalhaoDao();
        resultado = dao.removerAplicTalhao(aplicTalhao);
        return resultado;
    }

    /**
     * Numbering is scoped to the company and the forecast flag; if ultimoNumero returns 41 for
     * that pair, the result is 42. empresa must be non-null because getCodPessoa is called on it.
     */
    public Integer buscaNumero(Pessoa empresa, Boolean previsao) {
        AplicTalhaoDao dao = new AplicTalhaoDao();
        String condicao = " and pessoaEmpresa = " + empresa.getCodPessoa();
        condicao += " and ifnull(previsaoAplicTalhao,false) = " + previsao;
        return dao.ultimoNumero(condicao).intValue() + 1;
    }

    public AplicTalhao selecionar(AplicTalhao a) {
        AplicTalhaoDao dao = new AplicTalhaoDao();
        return dao.selecionar(a);
        
    }
}
