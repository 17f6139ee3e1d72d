/*
 * Builds query filters for accounting entries and hands them to MovRegContabilDao for saving,
 * removal, listing and aggregation. The filters are string fragments. The listing methods pass a
 * full where clause to dao.listar. The aggregate methods split select fields, extra joins,
 * conditions and grouping across listaObjectPorCondicao. Each aggregate is scoped to the logged-in
 * user's company through planoContas.pessoaEmp. Balances use a signed sum: an entry on the
 * account's own side counts as positive, and an entry on the opposite side counts as negative.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saa.dao.MovRegContabilDao;
import saa.model.CentroCusto;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.MovRegContabil;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.VinculoEstruturaAnaliseEstruturada;

public class ManterMovRegContabil {

    /**
     * Saves one entry and returns the DAO's result message unchanged.
     */
    public String gravar(MovRegContabil movRegContabil) {
        // A missing retention flag is stored as false. Because of this, the retention filter in
        // the listing below finds these entries as false instead of skipping them.
        if (movRegContabil.getRetencaoMovRegContabil() == null) {
            movRegContabil.setRetencaoMovRegContabil(false);
        }
        MovRegContabilDao dao = new MovRegContabilDao();
        String resultado = dao.gravarMovRegContabil(movRegContabil);
        return resultado;
    }

    /**
     * Each non-null part of the example entry adds one equality filter, and the starting "1=1"
     * lets every filter begin with "and".
     */
    public List<MovRegContabil> listar(MovRegContabil p, boolean itensBaixaNull) throws Exception {
        String condicao = " where 1=1 ";
        if (p.getDocumento() != null) {
            condicao += " and codDocumento = " + p.getDocumento().getCodDoc();
        }
        if (p.getPlanoContas() != null) {
            condicao += " and planoContas = " + p.getPlanoContas().getCodPlanoContas();
        }
        if (p.getRetencaoMovRegContabil() != null) {
            condicao += " and retencaoMovRegContabil = " + p.getRetencaoMovRegContabil();
        }
        // When itensBaixaNull is true it takes precedence, so only entries with no itensBaixa are
        // returned and p.getItensBaixa() is ignored.
        if (itensBaixaNull) {
            condicao += " and itensBaixa is Null";
        } else if (p.getItensBaixa() != null) {
            condicao += " and itensBaixa = " + p.getItensBaixa().getCodItBaixa();
        }
        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.listar(condicao + " Order By retencaoMovRegContabil,valorMovRegContabil,tipoMovRegContabil");
    }

    /**
     * codDocs must be a non-empty, comma-separated list of document codes, for example "3, 8, 12",
     * because it is placed inside the in clause verbatim.
     */
    public List<MovRegContabil> listar(String codDocs) throws Exception {
        String condicao = " where 1=1 ";
        condicao += " and codDocumento in ( " + codDocs + " )";
        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.listar(condicao);
    }

    /**
     * Returns the balance of each account or person as of the given date, counting only entries
     * dated strictly before it. Each row holds the signed sum as a string, followed by the
     * grouping column when there is one.
     */
    public List<Object[]> listarSaldoContaContab(Date data, Long codPlanoContas, Long codPessoa,
            CentroCusto cc, UnidadePessoa faz) throws Exception {

        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");

        // For a credit-type account ('C'), credits add and debits subtract, and for any other
        // account the reverse holds. Example: a 'C' account with a credit of 100 and a debit of 30
        // gives "70". With no account or person filter, the result is a single company-wide total.
        String campos = " cast(Sum(case when t.planoContas.tipoPlanoContas = 'C' "
                + "then ( case when t.tipoMovRegContabil = 'C' then round(t.valorMovRegContabil,2) "
                + "else round((t.valorMovRegContabil * -1),2) end) "
                + "else ( case when t.tipoMovRegContabil = 'D' then round(t.valorMovRegContabil,2) "
                + "else round((t.valorMovRegContabil * -1),2) end) end) as string) as Valor ";
        String joins = "";
        String condicao = " and t.planoContas.pessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa()
                + " and t.dataMovRegContabil < '" + formatoSQL.format(data) + "'";
        String ordenacao = "";

        if (cc != null) {
            condicao += " and t.centroCusto = " + cc.getCodCentroCusto();
        }
        if (faz != null) {
            condicao += " and t.centroCusto.unidadePessoa = " + faz.getCodUnidPessoa();
        }
        if (codPlanoContas != null && codPlanoContas > 0) {
            condicao += " and t.planoContas = " + codPlanoContas;
        }
        if (codPessoa != null && codPessoa > 0) {
            condicao += " and t.pessoa = " + codPessoa;
        }

        // When both an account and a person are given, both columns are selected but ordenacao is
        // overwritten, so only the person grouping is applied.
        if (codPlanoContas != null && codPlanoContas > 0) {
            campos += " , t.planoContas ";
            ordenacao = " Group by t.planoContas";
        }
        if (codPessoa != null && codPessoa > 0) {
            campos += " , t.pessoa.codPessoa ";
            ordenacao = " Group by t.pessoa";
        }

        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    /**
     * Sums raw entry values, with no sign, for a single movement type tipo within an inclusive
     * date range. It returns one total per account or per person when those filters are given, and
     * one overall total otherwise.
     */
    public List<Object[]> listarTotaisContaContab(Date dataIni, Date dataFin,
            Long codPlanoContas, Long codPessoa, String tipo,
            CentroCusto cc, UnidadePessoa faz) throws Exception {

        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");

        String campos = " Sum(t.valorMovRegContabil) as Valor ";
        String joins = "";
        String condicao = " and t.planoContas.pessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa()
                + " and t.dataMovRegContabil between '" + formatoSQL.format(dataIni) + "' and '" + formatoSQL.format(dataFin) + "' "
                + " and t.tipoMovRegContabil='" + tipo + "' ";
        String ordenacao = "";

        if (cc != null) {
            condicao += " and t.centroCusto = " + cc.getCodCentroCusto();
        }
        if (faz != null) {
            condicao += " and t.centroCusto.unidadePessoa = " + faz.getCodUnidPessoa();
        }
        if (codPlanoContas != null && codPlanoContas > 0) {
            condicao += " and t.planoContas = " + codPlanoContas;
        }
        if (codPessoa != null && codPessoa > 0) {
            condicao += " and t.pessoa = " + codPessoa;
        }

        if (codPlanoContas != null && codPlanoContas > 0) {
            campos += " , t.planoContas ";
            ordenacao = " Group by t.planoContas";
        }
        // As above, the person grouping replaces the account grouping when both filters are set.
        if (codPessoa != null && codPessoa > 0) {
            campos += " , t.pessoa ";
            ordenacao = " Group by t.pessoa";
        }

        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }


    /**
     * The value range filter applies only when both bounds are above zero. Both must be non-null,
     * since comparing a null Double unboxes it and throws NullPointerException. Ordem is appended
     * verbatim after the conditions, so it must be empty or a complete ordering clause.
     */
    public List<MovRegContabil> listar(MovRegContabil mrc, Date dataIni, Date dataFin, Double valorIni, Double valorFin, String Ordem) throws Exception {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String condicao = " where 1=1 ";
        if (mrc.getCentroCusto() != null) {
            condicao += " and codCentroCusto = " + mrc.getCentroCusto().getCodCentroCusto();
        }
        if (mrc.getPessoa() != null) {
            condicao += " and codPessoa = " + mrc.getPessoa().getCodPessoa();
        }
        if (mrc.getPlanoContas() != null) {
            condicao += " and planoContas = " + mrc.getPlanoContas().getCodPlanoContas();
        }
        if (mrc.getIdPartida() != null) {
            condicao += " and idPartida = " + mrc.getIdPartida();
        }
        if (mrc.getTipoMovRegContabil() != null) {
            condicao += " and tipoMovRegContabil='" + mrc.getTipoMovRegContabil() + "' ";
        }
        if (valorIni > 0 && valorFin > 0) {
            condicao += " and valorMovRegContabil between " + valorIni + " and " + valorFin;
        }
        // The company scope and date range are always applied, whichever other filters are set.
        condicao += " and planoContas.pessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa()
                + " and dataMovRegContabil Between '" + formatoSQL.format(dataIni) + "' and '" + formatoSQL.format(dataFin) + "'";

        condicao += Ordem;

        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.listar(condicao);
    }

    public String removerMovRegContabil(MovRegContabil movRegContabil) {
        MovRegContabilDao dao = new MovRegContabilDao();
        String resultado = dao.removerMovRegContabil(movRegContabil);
        return resultado;
    }

    /**
     * Gives the next partida id as the DAO's last id plus one. For example, a last id of 41 yields
     * 42.
     */
    public Integer buscaIDPartida() {
        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.ultimoID("").intValue() + 1;
    }

    /**
     * Sums the signed balance of the accounts and optional cost centres linked to a structure,
     * grouped by the first day of each month ("Mes") or of each year ("Ano").
     */
    public List<Object[]> listarConsultaEstruturada(Date dataIni, Date dataFin,
            String tipoAgrupamento, EstruturaAnaliseEstruturada estrutura) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        MovRegContabilDao dao = new MovRegContabilDao();
        String inConta = "";
        String inCentroCusto = "";

        // Collects codes as "5, 9, ". The substring below then drops the trailing ", ". A
        // structure with no links would make that substring throw StringIndexOutOfBoundsException.
        for (VinculoEstruturaAnaliseEstruturada vinculo : estrutura.getVinculos()) {
            inConta += vinculo.getPlanoContasVinculoEstruturaAnaliseEstruturada().getCodPlanoContas() + ", ";

            if (vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null) {
                inCentroCusto += vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada().getCodCentroCusto() + ", ";
            }
        }

        inConta = " and t.planoContas in( " + inConta.substring(0, inConta.length() - 2) + ")";
        // The cost-centre filter is added only if at least one link names a cost centre. Without
        // one, every cost centre of the listed accounts counts.
        if (!inCentroCusto.equals("")) {
            inCentroCusto = "and t.centroCusto in( " + inCentroCusto.substring(0, inCentroCusto.length() - 2) + ")";
        }

        String campos = "";
        // PlanoContas is joined as p so that the sign rule can read p.tipoPlanoContas.
        String joins = ", saa.model.PlanoContas p";
        String condicao = " and p.codPlanoContas=t.planoContas"
                + " and t.planoContas.pessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa()
                + " and t.dataMovRegContabil between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'"
                + inConta + inCentroCusto;
        String ordenacao = " group By ";
        if ("Mes".equals(tipoAgrupamento)) {
            // Each date is truncated to the first of its month. For example, an entry on
            // 2019-07-23 falls into the 2019/7/01 bucket, and the same date expression appears in
            // both the select and the group by.
            campos = " (cast(concat(year(t.dataMovRegContabil),'/',month(t.dataMovRegContabil),'/01') as date)) as Dataa ,";
            ordenacao += " (cast(concat(year(t.dataMovRegContabil),'/',month(t.dataMovRegContabil),'/01') as date))";
        } else if ("Ano".equals(tipoAgrupamento)) {
            campos = " cast(concat(year(t.dataMovRegContabil),'/01/01') as date) as Dataa ,";
            ordenacao += " cast(concat(year(t.dataMovRegContabil),'/01/01') as date)";
        }
        campos += " (cast(Sum(case when p.tipoPlanoContas = 'C' "
                + "then ( case when t.tipoMovRegContabil = 'C' then round(t.valorMovRegContabil,2) "
                + "else round((t.valorMovRegContabil * -1),2) end) "
                + "else ( case when t.tipoMovRegContabil = 'D' then round(t.valorMovRegContabil,2) "
                + "else round((t.valorMovRegContabil * -1),2) end) end)as string)) as Valor ";

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    /**
     * Gives the single signed balance of a structure's accounts before the given date, using the
     * same link filters as listarConsultaEstruturada.
     */
    public List<Object[]> listarSaldoConsultaEstruturada(Date data, EstruturaAnaliseEstruturada estrutura) throws Exception {

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        MovRegContabilDao dao = new MovRegContabilDao();
        String inConta = "";
        String inCentroCusto = "";

        for (VinculoEstruturaAnaliseEstruturada vinculo : estrutura.getVinculos()) {
            inConta += vinculo.getPlanoContasVinculoEstruturaAnaliseEstruturada().getCodPlanoContas() + ", ";

            if (vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada() != null) {
                inCentroCusto += vinculo.getCentroCustoVinculoEstruturaAnaliseEstruturada().getCodCentroCusto() + ", ";
            }
        }

        inConta = " and t.planoContas in( " + inConta.substring(0, inConta.length() - 2) + ")";
        if (!inCentroCusto.equals("")) {
            inCentroCusto = "and t.centroCusto in( " + inCentroCusto.substring(0, inCentroCusto.length() - 2) + ")";
        }

        String campos = "";
        String joins = ", saa.model.PlanoContas p";
        String condicao = " and p.codPlanoContas=t.planoContas"
                + " and t.planoContas.pessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa()
                + " and t.dataMovRegContabil < '" + f.format(data) + "' "
                + inConta + inCentroCusto;
        String ordenacao = "";

        // The constant second column makes each row hold two values, the total and the fixed text.
        campos += " (cast(Sum(case when p.tipoPlanoContas = 'C' "
                + "then ( case when t.tipoMovRegContabil = 'C' then round(t.valorMovRegContabil,2) "
                + "else round((t.valorMovRegContabil * -1),2) end) "
                + "else ( case when t.tipoMovRegContabil = 'D' then round(t.valorMovRegContabil,2) "
                + "else round((t.valorMovRegContabil * -1),2) end) end)as string)) as Valor , 'CampoInutil' as CasoPrecise ";

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }
}
