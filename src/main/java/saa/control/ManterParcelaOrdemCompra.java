/*
 * Builds query text for purchase-order parcels and passes it to a new ParcelaOrdemCompraDao in
 * each method, split into fields, joins, condition and grouping or ordering. The date-based
 * listings keep only parcels of orders whose status is not Finalizada, whose items are not fully
 * served, and that no document parcel has claimed through parcelaOCAdt. How much of an order is
 * served comes from its ItensOrdemCompra as 100 minus the open share, and buscaAtendimento returns
 * it for one parcel. The controller's ManterMoeda resolves currency names into codes.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saa.dao.ParcelaOrdemCompraDao;
import saa.model.Moeda;
import saa.model.ParcelaOrdemCompra;
import saa.model.Util;

public class ManterParcelaOrdemCompra {

    ManterMoeda controleMoeda = new ManterMoeda();

    public String gravar(ParcelaOrdemCompra parcelaOrdemCompra) {
        String resultado = "";
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
        resultado = dao.gravarParcelaOrdemCompra(parcelaOrdemCompra);
        return resultado;
    }

    public List<ParcelaOrdemCompra> listar(ParcelaOrdemCompra p) throws Exception {
        // p and its ordemCompra must be non-null; the result holds that order's parcels, narrowed
        // to one when codParcela is set.
        String condicao = " where 1=1 "
                + "and codOrdemCompra = " + p.getOrdemCompra().getCodOC();

        if (p.getCodParcela() != null) {
            condicao = condicao + " and codParcela=" + p.getCodParcela();
        }

        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
        return dao.listar(condicao);
    }

    public List<ParcelaOrdemCompra> listar(ParcelaOrdemCompra p, String codigos, String filtro) throws Exception {
        String campos = " t ";
        String joins = ", saa.model.OrdemCompra as o";
        String condicao = " and t.ordemCompra = o.codOC";
        String ordenacao = " ";

        if (p != null) {
            condicao = condicao + " and codOrdemCompra = " + p.getOrdemCompra().getCodOC();
        }

        // codigos is inserted unquoted as a comma-separated list of order codes, and filtro is
        // appended raw, so it must begin with and.
        if (codigos != null && !"".equals(codigos)) {
            condicao = condicao + " and o.codOC in (" + codigos + ")";
        }

        if (filtro != null) {
            condicao = condicao + filtro;
        }

        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
        return dao.listarPersonalizado(campos, joins, condicao, ordenacao);
    }

    public List<ParcelaOrdemCompra> listarFiltroUsuario(String tipo) throws Exception {
        // Matches by the operation type of the parcel's order and the current user's code; there
        // is no company restriction here.
        String condicao = ", saa.model.OrdemCompra as d, saa.model.TipoOperacao as to where 1=1 "
                + " and t.ordemCompra=d.codOC and d.tipoOper=to.codTipoOper and to.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'"
                + " and t.usuario = " + Util.getUsuario().getCodUsu();
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
        return dao.listar(condicao);
    }

    public boolean verificaSelecaoUsuario(String tipo) {
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
        String condicao = ", saa.model.OrdemCompra as d, saa.model.TipoOperacao as to where 1=1 "
                + " and t.ordemCompra=d.codOC and d.tipoOper=to.codTipoOper and to.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'"
                + " and t.usuario = " + Util.getUsuario().getCodUsu();
        // A null count is treated as zero; true when at least one parcel matches.
        Long l = dao.retornaLongPersonalizado("Count(t)", condicao);
        Integer retorno = 0;
        if (l != null) {
            retorno = Integer.parseInt(String.valueOf(l));
        }

        return retorno > 0;
    }

    public String removerParcelaOrdemCompra(ParcelaOrdemCompra parcelaOrdemCompra) {
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
        String resultado = dao.removerParcelaOrdemCompra(parcelaOrdemCompra);
        return resultado;
    }

    public List<ParcelaOrdemCompra> listar(Date dataIni, Date dataFin, String situacao, String moeda) throws Exception {
        String campos = "t";
        String joins = "";
        String condicao = "";
        String ordenacao = "";

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();

        joins = joins + ", saa.model.OrdemCompra as o";
        condicao = condicao + " and t.ordemCompra = o.codOC";

        // Both dates are required; between includes both ends.
        condicao = condicao + " and t.vencimentoParcela between '" + f.format(dataIni)
                + "' and '" + f.format(dataFin) + "'";

        if (moeda != null) {
            Moeda m = controleMoeda.selecionarMoedaNome(moeda);
            condicao = condicao + " and t.moedaAltParcela=" + m.getCodMoeda();
        }

        // coalesce lets an order with no status pass, since a null compared with <> would drop it.
        condicao = condicao + " and coalesce(o.statusOC,'') <> 'Finalizada'";
        // Served share by quantity: with 10 ordered and 4 still open, 100 - 4 * 100 / 10 = 60,
        // below 100, so the parcel stays; a fully served order reaches 100 and is dropped.
        condicao = condicao + " and (Select ((100 - Sum(i.saldoItOC) * 100 / Sum(i.qtdItOC))) ";
        condicao = condicao + "from saa.model.ItensOrdemCompra as i where i.ordemCompra = t.ordemCompra) < 100";
        // Parcels already taken as parcelaOCAdt by some document parcel are left out.
        condicao = condicao + " and not exists(select p.parcelaOCAdt from saa.model.ParcelaDocumento p where p.parcelaOCAdt = t.codParcela)";

        return dao.listarPersonalizado(campos, joins, condicao, ordenacao);
    }

    public List<Object[]> listarLancamentos(Date dataIni, Date dataFin, String agrupado) throws Exception {

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();

        String campos = "";
        String joins = "";
        String condicao = "";

        // Grouping by currency, order and parcel makes each row one parcel; the date bucket is
        // appended after these.
        String ordenacao = " group by t.moedaAltParcela,t.ordemCompra,t.codParcela ";

        if ("Dia".equals(agrupado)) {
            campos = " t.vencimentoParcela,";
            ordenacao = ordenacao + " , t.vencimentoParcela";
        } else if ("Mes".equals(agrupado)) {
            campos = " (cast(concat(year(t.vencimentoParcela),'/',month(t.vencimentoParcela),'/01') as date)) as Dataa ,";
            ordenacao = ordenacao + " , (cast(concat(year(t.vencimentoParcela),'/',month(t.vencimentoParcela),'/01') as date))";
        } else if ("Ano".equals(agrupado)) {
            campos = " cast(concat(year(t.vencimentoParcela),'/01/01') as date) as Dataa ,";
            ordenacao = ordenacao + " , cast(concat(year(t.vencimentoParcela),'/01/01') as date)";
        }

        campos = campos + " t.moedaAltParcela, Sum(t.saldoAltParcela) as Valor, ";
        campos = campos + " SUM((t.valorPrincParcela / t.valorAltParcela) * t.saldoAltParcela) as ValorReal, ";
        // Perc is the served share by value as a fraction: 5 units at 10 and 5 at 20, with those 5
        // at 20 still open, give (100 - 100 * 100 / 150) / 100, about 0.33.
        campos = campos + "(Select ((100 - Sum(i.saldoItOC*i.precoUnitItOC) * 100 / Sum(i.qtdItOC*i.precoUnitItOC))/100) ";
        campos = campos + "from saa.model.ItensOrdemCompra as i where i.ordemCompra = t.ordemCompra) as Perc";
        campos = campos + " ,t.ordemCompra, t.codParcela";
        
        joins = joins + " ,saa.model.OrdemCompra as o";
        condicao = condicao + " and t.ordemCompra = o.codOC";
        condicao = condicao + " and coalesce(o.statusOC,'') <> 'Finalizada'";

        condicao = condicao + " and t.vencimentoParcela between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";

        // The same share in percent must stay below 100, so only orders with some value still open
        // are listed.
        condicao = condicao + " and (Select ((100 - Sum(i.saldoItOC*i.precoUnitItOC) * 100 / Sum(i.qtdItOC*i.precoUnitItOC))) ";
        condicao = condicao + " from saa.model.ItensOrdemCompra as i where i.ordemCompra = t.ordemCompra) < 100";
        condicao = condicao + " and not exists(select p.parcelaOCAdt from saa.model.ParcelaDocumento p where p.parcelaOCAdt = t.codParcela)";

        // Sorts by the second and then the first selected column, which are the currency and the
        // date bucket when a bucket is chosen, and Valor and currency when none is.
        ordenacao = ordenacao + " order by 2,1";

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    public List<Object[]> listarSaldoAnterior(Date dataIni) throws Exception {

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();

        // Same per-parcel columns as listarLancamentos without a date bucket, plus a constant 0 as
        // Adicionado, for parcels due strictly before dataIni.
        String campos = "t.moedaAltParcela, Sum(t.saldoAltParcela) as Valor, SUM((t.valorPrincParcela / t.valorAltParcela) * t.saldoAltParcela) as ValorReal, 0 as Adicionado, ";
        campos = campos + "(Select ((100 - Sum(i.saldoItOC*i.precoUnitItOC) * 100 / Sum(i.qtdItOC*i.precoUnitItOC))/100) ";
        campos = campos + "from saa.model.ItensOrdemCompra as i where i.ordemCompra = t.ordemCompra) as Perc";
        campos = campos + ",t.ordemCompra, t.codParcela";

        String joins = ", saa.model.OrdemCompra as o";
        String condicao = "";

        condicao = condicao + " and t.ordemCompra = o.codOC";
        condicao = condicao + " and coalesce(o.statusOC,'') <> 'Finalizada'";

        condicao = condicao + " and t.vencimentoParcela < '" + f.format(dataIni) + "'";

        condicao = condicao + "and (Select ((100 - Sum(i.saldoItOC*i.precoUnitItOC) * 100 / Sum(i.qtdItOC*i.precoUnitItOC))) ";
        condicao = condicao + "from saa.model.ItensOrdemCompra as i where i.ordemCompra = t.ordemCompra) < 100";
        condicao = condicao + " and not exists(select p.parcelaOCAdt from saa.model.ParcelaDocumento p where p.parcelaOCAdt = t.codParcela)";
        
        String ordenacao = "group by t.moedaAltParcela,t.ordemCompra,t.codParcela";
        ordenacao = ordenacao + " order by 1";

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }
    
    public Double buscaAtendimento(Long codParcela){
        ParcelaOrdemCompraDao dao = new ParcelaOrdemCompraDao();
         
        // The served fraction by value of the order that owns the parcel, such as 0.6 when 60% of
        // the item value has been served.
        String campo = " (Select (100 - Sum(i.saldoItOC*i.precoUnitItOC) * 100 / Sum(i.qtdItOC*i.precoUnitItOC))/100 as Perc ";
        campo = campo + " from saa.model.ItensOrdemCompra as i where i.ordemCompra = t.ordemCompra) as Perc ";
        
        // codParcela is concatenated as is; a null one yields the text null.
        String condicao = " and t.codParcela = " + codParcela;
        return dao.retornaDouble(campo, condicao);        
    }
}
