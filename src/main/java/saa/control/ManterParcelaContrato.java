/*
 * Builds query fragments for ParcelaContrato through a fresh ParcelaContratoDao per call. It
 * covers plain listings by contract, listings and counts filtered by the logged-in user, and
 * listings by due date, side and settlement state. It also builds aggregated balance reports
 * grouped by currency and contract, and a per-parcel ratio. Several methods pass separate field,
 * extra entity, condition and grouping or ordering strings, which the DAO assembles with the main
 * entity aliased as t.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saa.dao.ParcelaContratoDao;
import saa.model.Moeda;
import saa.model.ParcelaContrato;
import saa.model.Util;

public class ManterParcelaContrato {

    /**
     * Used by the listar overload with a currency name to turn that name into a Moeda code.
     */
    ManterMoeda controleMoeda = new ManterMoeda();

    public String gravar(ParcelaContrato parcelaContrato) {
        String resultado = "";
        ParcelaContratoDao dao = new ParcelaContratoDao();
        resultado = dao.gravarParcelaContrato(parcelaContrato);
        return resultado;
    }

    /**
     * getContrato must be non-null, because every listing is restricted to one contract. A set
     * codParcela narrows the result to a single parcel.
     */
    public List<ParcelaContrato> listar(ParcelaContrato parcelaContrato)
            throws Exception {
        String condicao = " where 1=1 and codContrato = "
                + parcelaContrato.getContrato().getCodContrato();

        if (parcelaContrato.getCodParcela() != null) {
            condicao += " and codParcela=" + parcelaContrato.getCodParcela();
        }

        ParcelaContratoDao dao = new ParcelaContratoDao();
        return dao.listar(condicao);
    }

    public List<ParcelaContrato> listarFiltroUsuario(String tipo) throws Exception {

        // The text begins with extra entities before where, linking each parcel's documento to a
        // Contrato and its TipoOperacao. It then keeps the rows of the given tipoTipoOper that
        // belong to the current Util user.
        String condicao = ", saa.model.Contrato as d, saa.model.TipoOperacao as to where 1=1 "
                + " and t.documento=d.codContrato and d.tipoOper=to.codTipoOper and to.tipoTipoOper = '" + tipo + "'"
                + " and t.usuario = " + Util.getUsuario().getCodUsu();

        ParcelaContratoDao dao = new ParcelaContratoDao();
        return dao.listar(condicao);
    }

    public boolean verificaSelecaoUsuario(String tipo) {
        ParcelaContratoDao dao = new ParcelaContratoDao();
        String condicao = ", saa.model.Contrato as d, saa.model.TipoOperacao as to where 1=1 "
                + " and t.documento=d.codContrato and d.tipoOper=to.codTipoOper and to.tipoTipoOper = '" + tipo + "'"
                + " and t.usuario = " + Util.getUsuario().getCodUsu();

        // Uses the same condition as listarFiltroUsuario but only counts the rows. A null count is
        // treated as zero, so the method returns true only when at least one row exists.
        Long total = dao.retornaLongPersonalizado("Count(t)", condicao);

        Integer retorno = 0;
        if (total != null) {
            // Converts through text; a count above Integer.MAX_VALUE would throw
            // NumberFormatException.
            retorno = Integer.parseInt(String.valueOf(total));
        }

        return (retorno > 0);
    }

    public String removerParcelaContrato(ParcelaContrato parcelaContrato) {
        ParcelaContratoDao dao = new ParcelaContratoDao();
        String resultado = dao.removerParcelaContrato(parcelaContrato);
        return resultado;
    }

    /**
     * The condition has no where keyword and each part starts with " and ". An empty tipo skips
     * the side filter, and the due date range is always applied, so both dates are required. A
     * null moeda skips the currency filter.
     */
    public List<ParcelaContrato> listar(String tipo, Date dataIni, Date dataFin,
            String situacao, String moeda)
            throws Exception {
        String campos = "t";
        String joins = "";
        String condicao = "";
        String ordenacao = "";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaContratoDao dao = new ParcelaContratoDao();

        joins += ", saa.model.Contrato as co";
        condicao += " and t.contrato=co.codContrato";

        if (!"".equals(tipo)) {
            condicao += " and co.tipoContrato.tipoEntSai = '" + tipo + "'";
        }

        condicao += " and t.vencimentoParcela between '" + formatter.format(dataIni) + "' and '" + formatter.format(dataFin) + "'";

        if (!"Todos".equals(situacao)) {
            if ("Pendente".equals(situacao)) {
                condicao += " and t.saldoAltParcela >= 0.01";
            } else {
                condicao += " and t.saldoAltParcela < 0.01";
            }
        }

        if (moeda != null) {

            // The returned Moeda is dereferenced at once, so the name must match an existing
            // currency.
            Moeda moedaSelecionada = controleMoeda.selecionarMoedaNome(moeda);
            condicao += " and t.moedaAltParcela=" + moedaSelecionada.getCodMoeda();

        }

        return dao.listarPersonalizado(campos, joins, condicao, ordenacao);
    }

    /**
     * agrupado chooses the leading date column and adds it to the group by. "Dia" uses the raw due
     * date. "Mes" builds day 1 of the due month, so day 17 of month 3 becomes day 1 of month 3.
     * "Ano" builds day 1 of month 1. Any other value adds no date column, which changes the column
     * positions.
     */
    public List<Object[]> listarLancamentos(String tipo, Date dataIni, Date dataFin, String agrupado) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaContratoDao dao = new ParcelaContratoDao();
        String campos = "";
        String joins = "";
        String condicao = "";
        String ordenacao = "group by t.moedaAltParcela, co.codContrato, co.precoContrato, co.qtdContrato";

        if ("Dia".equals(agrupado)) {
            campos = " t.vencimentoParcela, ";
            ordenacao += ", t.vencimentoParcela";
        } else if ("Mes".equals(agrupado)) {
            campos = " (cast(concat(year(t.vencimentoParcela),'/',month(t.vencimentoParcela),'/01') as date)) as Dataa, ";
            ordenacao += ", (cast(concat(year(t.vencimentoParcela),'/',month(t.vencimentoParcela),'/01') as date))";
        } else if ("Ano".equals(agrupado)) {
            campos = " cast(concat(year(t.vencimentoParcela),'/01/01') as date) as Dataa, ";
            ordenacao += ", cast(concat(year(t.vencimentoParcela),'/01/01') as date)";
        }
        campos += "t.moedaAltParcela, Sum(t.saldoAltParcela) as Valor, ";
        // Each balance is scaled by principal over altered value. Principal 100, altered value 200
        // and balance 50 give 25.
        campos += "SUM((t.valorPrincParcela / t.valorAltParcela) * t.saldoAltParcela) as ValorReal, ";
        campos += "(co.precoContrato*co.qtdContrato) as totalContrato, co.codContrato ";
        joins += ", saa.model.Contrato as co";
        condicao += " and t.contrato=co.codContrato";

        condicao += " and co.tipoContrato.tipoEntSai = '" + tipo + "'";
        condicao += " and t.vencimentoParcela between '" + formatter.format(dataIni) + "' and '" + formatter.format(dataFin) + "' ";
        // Positional ordering: with a date column, column 1 is the date and column 2 is the
        // currency.
        ordenacao += " order by 2,1";


        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    /**
     * Sums the balances of parcels due strictly before dataIni, per currency and contract. The
     * constant 0 Adicionado column fills the slot that listarLancamentos holds for its date
     * column.
     */
    public List<Object[]> listarSaldoAnterior(String tipo, Date dataIni) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaContratoDao dao = new ParcelaContratoDao();
        String campos = "t.moedaAltParcela, Sum(t.saldoAltParcela) as Valor, SUM((t.valorPrincParcela / t.valorAltParcela) * t.saldoAltParcela) as ValorReal, 0 as Adicionado, ";
        campos += "(co.precoContrato*co.qtdContrato) as totalContrato, co.codContrato ";
        String joins = ", saa.model.Contrato as co";
        String condicao = " and t.contrato=co.codContrato";

        condicao += " and co.tipoContrato.tipoEntSai = '" + tipo + "'";
        condicao += " and t.vencimentoParcela < '" + formatter.format(dataIni) + "'";

        String ordenacao = " group by t.moedaAltParcela, co.codContrato, co.precoContrato, co.qtdContrato";
        ordenacao += " order by 1";


        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    public Double buscaAtendimento(Long codParcela) {
        ParcelaContratoDao dao = new ParcelaContratoDao();
        // A correlated subquery sums the ParcelaDocumento values of the documents reached through
        // the romaneios of this parcel's contract, set against the parcel's valorAltParcela. The
        // *100 and /100 cancel out, so a value comes back as a plain fraction such as 0.3 rather
        // than 30.
        String campo = " (Select ((Sum(p.valorAltParcela) * 100) / Sum(t.valorAltParcela))/100 as Perc ";
        campo += " FROM Contrato as c, Romaneio as r, Documento as d, ";
        campo += " ParcelaDocumento as p ";
        campo += " WHERE r.contrato = c.codContrato and d.romaneio = r.codRomaneio ";
        campo += " and c.codContrato = t.contrato and p.documento = d.codDoc) as perc ";

        String condicao = " and t.codParcela = " + codParcela;
        return dao.retornaDouble(campo, condicao);
    }
}
