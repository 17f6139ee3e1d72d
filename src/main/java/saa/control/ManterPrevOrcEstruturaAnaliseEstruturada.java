/*
 * Handles PrevOrcEstruturaAnaliseEstruturada records through PrevOrcEstruturaAnaliseEstruturadaDao
 * and builds summed reports of their values. The two report methods pass separate select, join,
 * condition and grouping fragments, written against the alias t, to listaObjectPorCondicao. They
 * limit rows to one structure and to the logged-in user's company, reached through the structure's
 * analysis. Each call uses its own DAO and date formatter.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.PrevOrcEstruturaAnaliseEstruturadaDao;
import saa.model.AnaliseEstruturada;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.PrevOrcEstruturaAnaliseEstruturada;
import saa.model.Util;

public class ManterPrevOrcEstruturaAnaliseEstruturada {


    public PrevOrcEstruturaAnaliseEstruturada gravar(PrevOrcEstruturaAnaliseEstruturada estruturaPrevOrcEstruturaAnaliseEstruturada, boolean mensagem, JInternalFrame jf) {
        PrevOrcEstruturaAnaliseEstruturadaDao dao = new PrevOrcEstruturaAnaliseEstruturadaDao();
        return dao.gravar(estruturaPrevOrcEstruturaAnaliseEstruturada, mensagem, jf);
    }

    /**
     * ae must be non-null because its code is always part of the filter. p narrows the result to
     * one record only when its code is set.
     */
    public List<PrevOrcEstruturaAnaliseEstruturada> listar(AnaliseEstruturada ae, PrevOrcEstruturaAnaliseEstruturada p) throws Exception {
        String condicao;

        condicao = " where 1=1 "
                + "and analiseEstruturada=" + ae.getCodAnaliseEstruturada();

        if (p != null) {
            if (p.getCodPrevOrcEstruturaAnaliseEstruturada() != null) {
                condicao += " and codPrevOrcEstruturaAnaliseEstruturada = " + p.getCodPrevOrcEstruturaAnaliseEstruturada();
            }

        }

        PrevOrcEstruturaAnaliseEstruturadaDao dao = new PrevOrcEstruturaAnaliseEstruturadaDao();
        return dao.listar(condicao);
    }

    public String remover(PrevOrcEstruturaAnaliseEstruturada estruturaPrevOrcEstruturaAnaliseEstruturada) {

        PrevOrcEstruturaAnaliseEstruturadaDao dao = new PrevOrcEstruturaAnaliseEstruturadaDao();
        String resultado = dao.removerPrevOrc(estruturaPrevOrcEstruturaAnaliseEstruturada);
        return resultado;
    }

    public PrevOrcEstruturaAnaliseEstruturada selecionar(Long codPrevOrcEstruturaAnaliseEstruturada) {
        PrevOrcEstruturaAnaliseEstruturadaDao dao = new PrevOrcEstruturaAnaliseEstruturadaDao();
        return dao.selecionar(codPrevOrcEstruturaAnaliseEstruturada);
    }

    /**
     * Returns rows of period start date and summed value for dates between dataIni and dataFin,
     * both ends included. Dates are written as yyyy/MM/dd text. The same date expression appears
     * in both the select list and the group by, so each period collapses into one row.
     */
    public List<Object[]> listarLancamentos(Date dataIni, Date dataFin, String tipoAgrupamento, EstruturaAnaliseEstruturada estrutura) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        PrevOrcEstruturaAnaliseEstruturadaDao dao = new PrevOrcEstruturaAnaliseEstruturadaDao();

        String campos = "";
        String joins = "";
        String condicao = " and t.estruturaAnaliseEstruturada=" + estrutura.getCodEstruturaAnaliseEstruturada()
                + " and t.estruturaAnaliseEstruturada.analiseEstruturada.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa()
                + " and t.dataPrevOrcEstruturaAnaliseEstruturada between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
        String ordenacao = " Group By ";
        // 'Mes' maps each date to the first day of its month and 'Ano' to the first day of its
        // year, so a value on the 17th of a month is summed in that month's row. Only these two
        // values add the date column and the grouping expression.
        if ("Mes".equals(tipoAgrupamento)) {
            campos = " (cast(concat(year(t.dataPrevOrcEstruturaAnaliseEstruturada),'/',month(t.dataPrevOrcEstruturaAnaliseEstruturada),'/01') as date)) as Dataa ,";
            ordenacao += " (cast(concat(year(t.dataPrevOrcEstruturaAnaliseEstruturada),'/',month(t.dataPrevOrcEstruturaAnaliseEstruturada),'/01') as date))";
        } else if ("Ano".equals(tipoAgrupamento)) {
            campos = " cast(concat(year(t.dataPrevOrcEstruturaAnaliseEstruturada),'/01/01') as date) as Dataa ,";
            ordenacao += " cast(concat(year(t.dataPrevOrcEstruturaAnaliseEstruturada),'/01/01') as date)";
        }
        campos += "Sum(t.valorPrevOrcEstruturaAnaliseEstruturada) as Valor";

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    /**
     * Sums every value dated strictly before data, giving the total accumulated before a report
     * period starts. With no grouping, the result is a single aggregate row.
     */
    public List<Object[]> listarSaldoAnterior(Date data, EstruturaAnaliseEstruturada estrutura) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        PrevOrcEstruturaAnaliseEstruturadaDao dao = new PrevOrcEstruturaAnaliseEstruturadaDao();

        String campos = "";
        String joins = "";
        String condicao = " and t.estruturaAnaliseEstruturada=" + estrutura.getCodEstruturaAnaliseEstruturada()
                + " and t.estruturaAnaliseEstruturada.analiseEstruturada.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa()
                + " and t.dataPrevOrcEstruturaAnaliseEstruturada < '" + f.format(data) + "' ";
        String ordenacao = " ";
        // The constant second column gives each row two columns, like the rows of
        // listarLancamentos.
        campos += "Sum(t.valorPrevOrcEstruturaAnaliseEstruturada) as Valor, 'CampoInutil' as CasoPrecise ";

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }
}
