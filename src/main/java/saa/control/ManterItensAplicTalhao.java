/*
 * Builds HQL query fragments for applied items of field plot applications and passes them to
 * ItensAplicTalhaoDao, while saving and removing go straight to the DAO. Each filtered query lists
 * AplicTalhao as alias a beside the item alias t and links them with t.aplicTalhao =
 * a.codAplicTalhao. After that link, it appends an equality clause only for each filter attribute
 * that is non-null. Dates go into quoted literals in yyyy/MM/dd form. The two structured-analysis
 * queries also restrict rows to the logged-in user's company, leave out forecast applications and
 * keep only the products or product types linked in the given structure.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensAplicTalhaoDao;
import saa.model.AplicTalhao;
import saa.model.Ciclo;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.ItensAplicTalhao;
import saa.model.Produto;
import saa.model.Safra;
import saa.model.TipoProduto;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.VinculoEstruturaAnaliseEstruturada;

public class ManterItensAplicTalhao {

    /**
     * A new DAO is created on each call, and the DAO's result string is returned unchanged, so
     * this class keeps no state between calls.
     */
    public String gravar(ItensAplicTalhao tipoItensAplicTalhao) {
        String resultado = "";
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        resultado = dao.gravarItensAplicTalhao(tipoItensAplicTalhao);
        return resultado;
    }  
    
    /**
     * Unlike gravar, this returns the stored entity from gravarItensAplicBemRetornaObjeto and
     * passes the frame on to the DAO.
     */
    public ItensAplicTalhao gravarRetornaObjeto(ItensAplicTalhao tipoItensAplicTalhao, JInternalFrame jif) {        
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        return dao.gravarItensAplicBemRetornaObjeto(tipoItensAplicTalhao, jif);
    }

    public List<ItensAplicTalhao> listar(ItensAplicTalhao p) throws Exception {
        // Starting with 1=1 lets every added filter begin with " and ". With a null p or no
        // application set, the bare clause goes to the DAO and no filter is applied.
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getAplicTalhao() != null) {
                condicao += " and aplicTalhao = " + p.getAplicTalhao().getCodAplicTalhao();
            }
        }
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        return dao.listar(condicao);
    }
    
    /**
     * Sums quantity and value per product for each plot, cycle and cultivar. Each row holds, in
     * order: product, quantity sum, value sum, plot, cycle, cultivar and the constant 0. The group
     * by also lists a.produtoCultura, which is not selected.
     */
    public List<Object[]> listarTotalProdutos(AplicTalhao p, Date dataIni, Date dataFin) throws Exception {
        String campos = " t.produto, sum(t.qtdTotItAplicTalhao) as qtd, sum(t.valorItAplicTalhao) as Valor, ";
        campos+= "a.talhao, a.ciclo, a.produtoCultivar, 0 as X";
        // The leading comma adds AplicTalhao to the from list next to t, and the condition on the
        // next line joins the two.
        String joins = ", saa.model.AplicTalhao as a";
        String condicao = " and t.aplicTalhao = a.codAplicTalhao";
        String ordenacao = "group by t.produto, a.produtoCultura, a.talhao, a.ciclo, a.produtoCultivar ";        
        ordenacao += "order by a.talhao, a.ciclo, a.produtoCultivar, t.produto";
        
        
        // The date range is applied only when p is non-null, and then both dates must be non-null
        // because SimpleDateFormat.format throws on null.
        if (p != null) { 
            
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            condicao += " and a.dataAplicTalhao between '" +f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
            if(p.getSafra()!= null){
               condicao += " and a.safra = " + p.getSafra().getCodSafra();
            }
            if(p.getPessoaEmpresa()!= null){
               condicao += " and a.pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
             if(p.getUnidadePessoaFaz()!= null){
               condicao += " and a.unidadePessoaFaz = " + p.getUnidadePessoaFaz().getCodUnidPessoa();
            }
             if(p.getProdutoCultura()!= null){
               condicao += " and a.produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
             if(p.getProdutoCultivar()!= null){
               condicao += " and a.produtoCultivar = " + p.getProdutoCultivar().getCodProduto();
            }
             if(p.getTalhao()!= null){
               condicao += " and a.talhao = " + p.getTalhao().getCodTalhao();
            }
             if(p.getCiclo()!= null){
               condicao += " and a.ciclo = " + p.getCiclo().getCodCiclo();
            }
             if(p.getPrevisaoAplicTalhao()!= null){
               // ifnull treats an unset forecast flag as false, so a filter of false matches rows
               // where the flag is false or missing.
               condicao += " and ifnull(a.previsaoAplicTalhao,false) = " + p.getPrevisaoAplicTalhao();
            }
            
        }
        
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }
    
    /**
     * Returns whole item entities (select t) for the same application filters as
     * listarTotalProdutos, except that no cultivar filter is applied. The product and product-type
     * filters are applied even when p is null.
     */
    public List<ItensAplicTalhao> listar(AplicTalhao p, Date dataIni, Date dataFin, Produto pr, TipoProduto tpr) throws Exception {
        
        String campos = " t ";
        String joins = ", saa.model.AplicTalhao as a";
        String condicao = " and t.aplicTalhao = a.codAplicTalhao";
        String ordenacao = " ";
         if (pr != null || tpr != null) {
            if (pr != null) {
                condicao += "  and t.produto="+pr.getCodProduto();
            }
            if (tpr != null) {
                // The condition navigates from the item's product to its product type, so items
                // match by type code rather than by single product.
                condicao += "  and t.produto.tipoProduto="+tpr.getCodTipoProd();
            }
        } 
        if (p != null) { 
            
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            condicao += " and a.dataAplicTalhao between '" +f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
            if(p.getSafra()!= null){
               condicao += " and a.safra = " + p.getSafra().getCodSafra();
            }
            if(p.getPessoaEmpresa()!= null){
               condicao += " and a.pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
             if(p.getUnidadePessoaFaz()!= null){
               condicao += " and a.unidadePessoaFaz = " + p.getUnidadePessoaFaz().getCodUnidPessoa();
            }
             if(p.getProdutoCultura()!= null){
               condicao += " and a.produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
             if(p.getTalhao()!= null){
               condicao += " and a.talhao = " + p.getTalhao().getCodTalhao();
            }
             if(p.getCiclo()!= null){
               condicao += " and a.ciclo = " + p.getCiclo().getCodCiclo();
            }
             if(p.getPrevisaoAplicTalhao()!= null){
               condicao += " and ifnull(a.previsaoAplicTalhao,false) = " + p.getPrevisaoAplicTalhao();
            }
            
        }
        
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        return dao.listar(campos, joins, condicao, ordenacao);
    }

    public String remover(ItensAplicTalhao tipoItensAplicTalhao) {
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        String resultado = dao.removerItensAplicTalhao(tipoItensAplicTalhao);
        return resultado;
    }

    /**
     * Sums item value over the date range for the logged-in user's company. With "Mes", each row
     * is the first day of a month plus the value sum for that month. With "Ano", each row is the
     * first day of a year plus its sum. The safra, unidPessoaFaz, cultura and ciclo filters are
     * added only when non-null.
     */
    public List<Object[]> listarConsultaEstruturada(Date dataIni,
                                                     Date dataFin,
                                                     String tipoAgrupamento,
                                                     EstruturaAnaliseEstruturada  estrutura,
                                                     Safra safra,
                                                     Ciclo ciclo,
                                                     Produto cultura,
                                                     UnidadePessoa unidPessoaFaz) throws Exception {
        
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        
        String inProduto = "";
        String inTipoProduto = "";
        
        // estrutura must be non-null. Each link can add a product code, a product-type code or
        // both, each followed by ", ".
        for (VinculoEstruturaAnaliseEstruturada vinculo : estrutura.getVinculos()){
            if(vinculo.getProdutoVinculoEstruturaAnaliseEstruturada() != null){
                 inProduto+= vinculo.getProdutoVinculoEstruturaAnaliseEstruturada().getCodProduto()+ ", ";
            }
            if(vinculo.getTipoProdutoVinculoEstruturaAnaliseEstruturada() != null){
                 inTipoProduto+= vinculo.getTipoProdutoVinculoEstruturaAnaliseEstruturada().getCodTipoProd()+ ", ";
            }
            
        } 
           
        // The substring drops the trailing ", ". For example, links to products 4 and 9 give "4,
        // 9, ", which becomes " and t.produto in( 4, 9)". When both lists are filled they are
        // joined with and, so an item must match both.
        if(!inProduto.equals("")){  
            inProduto = " and t.produto in( "+inProduto.substring(0, inProduto.length()-2)+")";
        }
        if(!inTipoProduto.equals("")){  
            inTipoProduto = "and t.produto.tipoProduto in( "+inTipoProduto.substring(0, inTipoProduto.length()-2)+")";
        }
        String campos = " ";
        String joins = ", saa.model.AplicTalhao as a";
        String condicao = "  and t.aplicTalhao = a.codAplicTalhao";
        // Scopes the rows to the company of the user returned by Util.getUsuario().
        condicao += " and a.pessoaEmpresa = " + Util.getUsuario().getPessoa().getCodPessoa();
        // Leaves out forecast applications, counting a null flag as not a forecast.
        condicao += " and ifnull(a.previsaoAplicTalhao,false) = False";
        condicao += " and a.dataAplicTalhao between '" +f.format(dataIni) + "' and '" + f.format(dataFin) + "'"+inProduto + inTipoProduto;
        
        String ordenacao = " group By ";
        if(safra != null){
            condicao+=" and a.safra = "+safra.getCodSafra();
        }
        if(unidPessoaFaz != null){
            condicao+=" and a.unidadePessoaFaz = "+unidPessoaFaz.getCodUnidPessoa();
        }
        if(cultura != null){
            condicao+=" and a.produtoCultura = "+cultura.getCodProduto();
        }
        if(ciclo != null){
            condicao+=" and a.ciclo = "+ciclo.getCodCiclo();
        }
        
        if("Mes".equals(tipoAgrupamento)){    
          // Concatenates the year, the month and day 01, then casts the result to a date, so all
          // applications in one month share one group key. The same expression is repeated in the
          // group by instead of using the alias Dataa.
          campos = " (cast(concat(year(a.dataAplicTalhao),'/',month(a.dataAplicTalhao),'/01') as date)) as Dataa ,";  
          ordenacao+=" (cast(concat(year(a.dataAplicTalhao),'/',month(a.dataAplicTalhao),'/01') as date))";          
        }
        else if("Ano".equals(tipoAgrupamento)){
            campos = " cast(concat(year(a.dataAplicTalhao),'/01/01') as date) as Dataa ,";
            ordenacao+=" cast(concat(year(a.dataAplicTalhao),'/01/01') as date)";
        }
       campos+="Sum(t.valorItAplicTalhao) as Valor";
       return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
        
    }
    
    /**
     * Returns the total item value of all applications dated strictly before data, with the same
     * company, forecast, structure and optional filters as listarConsultaEstruturada. There is no
     * group by, so the sum covers every matching row as one total.
     */
    public List<Object[]> listarSaldoConsultaEstruturada(Date data,                                                     
                                                     EstruturaAnaliseEstruturada  estrutura,
                                                     Safra safra,
                                                     Ciclo ciclo,
                                                     Produto cultura,
                                                     UnidadePessoa unidPessoaFaz) throws Exception {
        
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        ItensAplicTalhaoDao dao = new ItensAplicTalhaoDao();
        
        String inProduto = "";
        String inTipoProduto = "";
        
        for (VinculoEstruturaAnaliseEstruturada vinculo : estrutura.getVinculos()){
            if(vinculo.getProdutoVinculoEstruturaAnaliseEstruturada() != null){
                 inProduto+= vinculo.getProdutoVinculoEstruturaAnaliseEstruturada().getCodProduto()+ ", ";
            }
            if(vinculo.getTipoProdutoVinculoEstruturaAnaliseEstruturada() != null){
                 inTipoProduto+= vinculo.getTipoProdutoVinculoEstruturaAnaliseEstruturada().getCodTipoProd()+ ", ";
            }
            
        } 
           
        if(!inProduto.equals("")){  
            inProduto = " and t.produto in( "+inProduto.substring(0, inProduto.length()-2)+")";
        }
        if(!inTipoProduto.equals("")){  
            inTipoProduto = "and t.produto.tipoProduto in( "+inTipoProduto.substring(0, inTipoProduto.length()-2)+")";
        }
        String campos = " ";
        String joins = ", saa.model.AplicTalhao as a";
        String condicao = "  and t.aplicTalhao = a.codAplicTalhao";
        condicao += " and a.pessoaEmpresa = " + Util.getUsuario().getPessoa().getCodPessoa();
        condicao += " and ifnull(a.previsaoAplicTalhao,false) = False";
        // The strict < leaves out applications on the given date itself, so the result is the
        // balance before that day.
        condicao += " and a.dataAplicTalhao < '" +f.format(data) + "' "+inProduto + inTipoProduto;
        
        String ordenacao = "";
        if(safra != null){
            condicao+=" and a.safra = "+safra.getCodSafra();
        }
        if(unidPessoaFaz != null){
            condicao+=" and a.unidadePessoaFaz = "+unidPessoaFaz.getCodUnidPessoa();
        }
        if(cultura != null){
            condicao+=" and a.produtoCultura = "+cultura.getCodProduto();
        }
        if(ciclo != null){
            condicao+=" and a.ciclo = "+ciclo.getCodCiclo();
        }
       // The constant second column makes the query select two items, so each row comes back as an
       // Object[] like the other structured-analysis queries.
       campos+="Sum(t.valorItAplicTalhao) as Valor, 'CampoInutil' as CasoPrecise ";
       return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
        
    }
}
