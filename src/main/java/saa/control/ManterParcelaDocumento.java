/*
 * Builds query text for document parcels and hands it to a new ParcelaDocumentoDao in each method,
 * which runs it and returns entities, counts or aggregate rows. listarFiltroUsuario,
 * verificaSelecaoUsuario and the date-based listings keep only documents whose pessoaEmp is the
 * company of the user from Util.getUsuario(), so a logged-in user must exist before they are
 * called. Free text placed inside quoted literals has its apostrophes doubled. The controller's
 * ManterMoeda turns a currency name into its code, and retornaTotal reuses the query-by-example
 * listar to sum the parcels linked to one purchase-order parcel.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.dao.ParcelaDocumentoDao;
import saa.model.Moeda;
import saa.model.ParcelaDocumento;
import saa.model.ParcelaOrdemCompra;
import saa.model.Usuario;
import saa.model.Util;

public class ManterParcelaDocumento {

    /**
     * Used only by the filtered listar to resolve a currency name into a Moeda whose code is
     * compared with moedaAltParcela.
     */
    ManterMoeda controleMoeda = new ManterMoeda();

    /**
     * Delegates persistence to the DAO and returns its result string unchanged; nothing is checked
     * here.
     */
    public String gravar(ParcelaDocumento parcelaDoc) {
        String resultado = "";
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        resultado = dao.gravarParcelaDocumento(parcelaDoc);
        return resultado;
    }

    public List<ParcelaDocumento> listar(ParcelaDocumento p) throws Exception {
        // The always-true 1=1 lets each optional filter below start with and, whichever ones are
        // present; with every field of p null the whole table is listed.
        String condicao = " where 1=1 ";

        if (p.getDocumento() != null) {
            condicao = condicao + " and codDocumento = " + p.getDocumento().getCodDoc();
        }

        if (p.getCodParcela() != null) {
            condicao = condicao + " and codParcela=" + p.getCodParcela();
        }

        // Filters compare ids only, so p acts as an example holder: a parcel with just parcelaOC
        // set, as built in retornaTotal, matches every document parcel of that purchase-order
        // parcel.
        if (p.getParcelaOC() != null){
            condicao = condicao + " and parcelaOC = " + p.getParcelaOC().getCodParcela();
        }

        if (p.getParcelaOCAdt() != null){
            condicao = condicao + " and parcelaOCAdt = " + p.getParcelaOCAdt().getCodParcela();
        }

        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        return dao.listar(condicao);
    }

    public List<ParcelaDocumento> listarFiltroUsuario(String tipo) throws Exception {
        // The text starts with extra entities for the from clause before its own where, and refers
        // to the alias t it does not declare, so the DAO must put it right after the parcel entity
        // named t. A null tipo passes String.valueOf and is written as the text null.
        String condicao = ", saa.model.Documento as d, saa.model.TipoOperacao as to where 1=1 "
                + " and t.documento=d.codDoc and d.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa()
                + " and d.tipoOper=to.codTipoOper and to.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'"
                + " and t.usuario = " + Util.getUsuario().getCodUsu();
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        return dao.listar(condicao);
    }

    public boolean verificaSelecaoUsuario(String tipo) {
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        String condicao = ", saa.model.Documento as d, saa.model.TipoOperacao as to where 1=1 "
                + " and t.documento=d.codDoc and d.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa()
                + " and d.tipoOper=to.codTipoOper and to.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'"
                + " and t.usuario = " + Util.getUsuario().getCodUsu();
        // Counts instead of loading entities; a null count is treated as zero, and the result is
        // true when at least one parcel matches.
        Long l = dao.retornaLongPersonalizado("Count(t)", condicao);
        Integer retorno = 0;
        if (l != null) {
            retorno = Integer.parseInt(String.valueOf(l));
        }

        return retorno > 0;
    }

    public String removerParcelaDocumento(ParcelaDocumento parcelaDoc) {
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        String resultado = dao.removerParcelaDocumento(parcelaDoc);
        return resultado;
    }

    public List<ParcelaDocumento> listar(String tipo, String numero, Date dataIni, Date dataFin, String boleto,
            String situacao, Long codPessoa, Boolean previsao, String moeda, Usuario usuario, String obsDocumento, 
            String adt, String ordem, String operacoes) throws Exception {
        // Here condicao carries no where keyword and each piece starts with and, so it is meant to
        // follow a condition written by the DAO; fields, joins and ordering travel separately.
        String campos = "t";
        String joins = "";
        String condicao = "";
        String ordenacao = "";

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        
        // Both joins are always added because the company restriction, the type filter and the adt
        // subqueries all refer to d and ti.
        joins = joins + ", saa.model.TipoOperacao as ti ";
        condicao = condicao + " and d.tipoOper=ti.codTipoOper";

        joins = joins + ", saa.model.Documento as d";
        condicao = condicao
                + " and t.documento=d.codDoc and d.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa();

        if (codPessoa != null) {
            condicao = condicao + " and t.documento.pessoaFinan.codPessoa = " + codPessoa;
        }
        
        if (obsDocumento != null && !obsDocumento.equals("")){
            // apostrophes are doubled so the typed text stays inside the literal
            condicao = condicao + " and d.historicoDoc like '%" + obsDocumento.replace("'", "''") + "%' ";
        }

        // An empty tipo skips the filter; a null tipo does not, and becomes the text null. numero
        // and boleto must be non-null too, since the empty string is what means no filter.
        if (!"".equals(tipo)) {
            condicao = condicao + " and ti.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'";
        }

        if (usuario != null) {
            condicao = condicao + " and t.usuario = " + usuario.getCodUsu();
        }

        if (!"".equals(numero)) {
            String numeros = "";
            // Each comma-separated number is trimmed and quoted: numero "12, 7" gives d.numDoc in
            // ('12','7').
            for (String n : numero.split(",")) {
                numeros = numeros + ("".equals(numeros) ? "'" : ",'") + n.trim().replace("'", "''") + "'";
            }
            condicao = condicao + " and d.numDoc in (" + numeros + ")";
        }

        if (!"".equals(boleto)) {
            condicao = condicao + " and t.boletoParcela = '" + String.valueOf(boleto).replace("'", "''") + "'";
        }

        // Either branch writes d.previsaoDoc = true or = false from the flag, so documents always
        // match the flag exactly; previsao must be non-null because the if unboxes it.
        if (previsao) {
            condicao = condicao + " and d.previsaoDoc = " + previsao;
        } else {
            condicao = condicao + " and d.previsaoDoc = " + previsao;
        }

        // The range is applied only when both dates are given, formatted yyyy/MM/dd; between
        // includes both ends.
        if (dataIni != null && dataFin != null) {
            condicao = condicao + " and t.vencimentoParcela between '" + f.format(dataIni)
                    + "' and '" + f.format(dataFin) + "'";
        }
        
        // operacoes is inserted as given, so it must already be a comma-separated list of
        // operation type codes.
        if (operacoes != null && !operacoes.equals("")){
            condicao = condicao + " and d.tipoOper in (" + operacoes + ") ";
        }

        if (!"Todos".equals(situacao)) {
            if ("Pendente".equals(situacao)) {
                condicao = condicao + " and t.saldoAltParcela >= 0.01";
            } else {
                condicao = condicao + " and t.saldoAltParcela < 0.01";
            }
        }

        if (moeda != null) {
            Moeda m = controleMoeda.selecionarMoedaNome(moeda);
            condicao = condicao + " and t.moedaAltParcela=" + m.getCodMoeda();
        }
        
         if (adt != null) {
            // With adt "true" only operation types that some other TipoOperacao points to through
            // tipoOperacaoVinculada are kept; any other non-null text keeps the types nobody
            // points to; null adds neither.
            if ("true".equals(adt)) {
                
                condicao = condicao + " and exists (select to.codTipoOper From saa.model.TipoOperacao as to ";
                condicao = condicao + " where to.tipoOperacaoVinculada = ti.codTipoOper) ";
                
            } else {
                condicao = condicao + " and not exists (select to.codTipoOper From saa.model.TipoOperacao as to ";
                condicao = condicao + " where to.tipoOperacaoVinculada = ti.codTipoOper) ";               
            }
        }
         
         // A caller-supplied ordem replaces the default ordering entirely, so it must include its
         // own Order by keyword.
         if (ordem != null) {
          ordenacao = ordem;
         } else {
             ordenacao = " Order by d.pessoaFinan.nomePessoa, t.vencimentoParcela";
         }

        return dao.listarPersonalizado(campos, joins, condicao, ordenacao);
    }

    public List<Object[]> listarLancamentos(String tipo, Date dataIni, Date dataFin, String agrupado, Boolean previsao, Boolean adt) throws Exception {
        String campos = "";
        String joins = "";
        String condicao = "";
        // ordenacao carries the group by clause: always by currency, then by a date bucket for
        // Dia, Mes or Ano; any other agrupado yields one row per currency with no date column.
        String ordenacao = "group by t.moedaAltParcela";

        if ("Dia".equals(agrupado)) {
            campos = " t.vencimentoParcela,";
            ordenacao = ordenacao + " , t.vencimentoParcela";
        } else if ("Mes".equals(agrupado)) {
            // For Mes a due date in month M of year Y becomes the text Y/M/01 cast to a date, so
            // every parcel of that month falls in one bucket.
            campos = " (cast(concat(year(t.vencimentoParcela),'/',month(t.vencimentoParcela),'/01') as date)) as Dataa ,";
            ordenacao = ordenacao + " , (cast(concat(year(t.vencimentoParcela),'/',month(t.vencimentoParcela),'/01') as date))";
        } else if ("Ano".equals(agrupado)) {
            campos = " cast(concat(year(t.vencimentoParcela),'/01/01') as date) as Dataa ,";
            ordenacao = ordenacao + " , cast(concat(year(t.vencimentoParcela),'/01/01') as date)";
        }

        campos = campos + "t.moedaAltParcela, Sum(t.saldoAltParcela) as Valor";
        // ValorReal converts each open balance by the ratio of principal to altered value: 1000
        // principal, 200 altered and 50 still open contribute 1000 / 200 * 50 = 250.
        campos = campos + " ,SUM((t.valorPrincParcela / t.valorAltParcela) * t.saldoAltParcela) as ValorReal";
        
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        
        // Only parcels still open, with a balance of at least 0.01, enter the totals.
        condicao = condicao + " and t.saldoAltParcela >= 0.01";

        joins = joins + ", saa.model.Documento as d";
        condicao = condicao + " and t.documento=d.codDoc and d.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa();
        
        joins = joins + ", saa.model.TipoOperacao as ti";
        condicao = condicao + " and d.tipoOper=ti.codTipoOper and ti.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'";

        // Both dates are required here; neither is checked for null before format.
        condicao = condicao + " and t.vencimentoParcela between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";

        // The adt subquery is added only for non-forecast documents; when previsao is true both
        // kinds of operation type are summed. adt must be non-null whenever previsao is false.
        if (previsao) {
            condicao = condicao + " and d.previsaoDoc = " + previsao;
        } else {
            condicao = condicao + " and d.previsaoDoc = " + previsao;
            if (adt){
                condicao = condicao + " and exists (select to.codTipoOper From saa.model.TipoOperacao as to ";
                condicao = condicao + " where to.tipoOperacaoVinculada = ti.codTipoOper) ";
            } else {
                condicao = condicao + " and not exists (select to.codTipoOper From saa.model.TipoOperacao as to ";
                condicao = condicao + " where to.tipoOperacaoVinculada = ti.codTipoOper) "; 
            }
        }

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }
    
    public List<Object[]> listarSaldoAnterior(String tipo, Date dataIni, Boolean previsao, Boolean adt) throws Exception {
        // Same per-currency columns as listarLancamentos without a date bucket, plus a constant 0
        // as Adicionado.
        String campos =  "t.moedaAltParcela, Sum(t.saldoAltParcela) as Valor, SUM((t.valorPrincParcela / t.valorAltParcela) * t.saldoAltParcela) as ValorReal, 0 as Adicionado";
        String joins = "";
        String condicao = "";
        String ordenacao = "group by t.moedaAltParcela";

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        
        condicao = condicao + " and t.saldoAltParcela >= 0.01";

        joins = joins + ", saa.model.Documento as d";
        condicao = condicao + " and t.documento=d.codDoc and d.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa();
        
        joins = joins + ", saa.model.TipoOperacao as ti";
        condicao = condicao + " and d.tipoOper=ti.codTipoOper and ti.tipoTipoOper = '" + String.valueOf(tipo).replace("'", "''") + "'";

        // Strictly earlier than dataIni, so a parcel due on dataIni is left out here and falls in
        // the range of listarLancamentos started at that date.
        condicao = condicao + " and t.vencimentoParcela < '" + f.format(dataIni) + "'";

        if (previsao) {
            condicao = condicao + " and d.previsaoDoc = " + previsao;
        } else {
            condicao = condicao + " and d.previsaoDoc = " + previsao;
            if (adt) {
                condicao = condicao + " and exists (select to.codTipoOper From saa.model.TipoOperacao as to ";
                condicao = condicao + " where to.tipoOperacaoVinculada = ti.codTipoOper) ";
            } else {
                condicao = condicao + " and not exists (select to.codTipoOper From saa.model.TipoOperacao as to ";
                condicao = condicao + " where to.tipoOperacaoVinculada = ti.codTipoOper) ";
            }
        }

        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }

    public ParcelaDocumento selecionar(ParcelaDocumento pd) {        
        ParcelaDocumentoDao dao = new ParcelaDocumentoDao();
        return dao.selecionar(pd);
    }
    
    /**
     * Sums valorAltParcela over every document parcel linked to parcelaOC; if the query throws,
     * the error is logged and the empty list yields 0.0.
     */
    public Double retornaTotal(ParcelaOrdemCompra parcelaOC){
        Double total = 0.0;       
        ParcelaDocumento pd = new ParcelaDocumento();
        pd.setParcelaOC(parcelaOC);
        List<ParcelaDocumento> lista = new ArrayList<>();        
        try {
            lista = this.listar(pd);
        } catch (Exception ex) {
            Logger.getLogger(ManterParcelaDocumento.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        for(ParcelaDocumento parDoc : lista){
            // A parcel with a null valorAltParcela throws here when unboxed.
            total = total + parDoc.getValorAltParcela();
        }
        
        return total;
    }
}
