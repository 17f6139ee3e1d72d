/*
 * Wraps ItensRequisicaoDao for requisition items, turning caller filters into a query condition
 * string that the DAO runs. Each method builds its own DAO, so no state is shared between calls.
 * Both listar methods start the condition with " where 1=1 " so that every optional filter can be
 * appended as " and ...". The first listar always limits rows to the logged-in user's company,
 * while the second does so only when a Requisicao is given.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensRequisicaoDao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Requisicao;
import saa.model.TipoProduto;
import saa.model.Util;

public class ManterItensRequisicao {

    /**
     * Returns whatever message string the DAO produces for the save.
     */
    public String gravar(ItensRequisicao itRequisicao){
        String resultado="";
        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        resultado = dao.gravarItensRequisicao(itRequisicao);
        return resultado;
    }

    /**
     * Passes the message flag and frame through to the DAO and returns the item the DAO hands
     * back.
     */
    public ItensRequisicao gravar(ItensRequisicao itRequisicao, Boolean msg, JInternalFrame ifr){
        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        return dao.gravarItensRequisicao(itRequisicao, msg, ifr);
    }

    /**
     * With a null p, only the pending filter (if asked) and the company filter are applied.
     */
    public List<ItensRequisicao> listar(ItensRequisicao p, boolean apenasPendentes) throws Exception{
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getRequisicao() != null) {
                condicao +=" and t.requisicao = "+p.getRequisicao().getCodRequisicao();
            }
            if (p.getNumeroCotacao()!=null){
                condicao +=" and t.numeroCotacao = "+ p.getNumeroCotacao();
            }
        }
        if (apenasPendentes){
            condicao +=" and t.statusCotacao = 'Pendente' ";
        }
        // Needs Util.getUsuario() to yield a user with its Pessoa set, or this line throws
        // NullPointerException.
        condicao +=" and t.requisicao.pessoaEmpresa = "+Util.getUsuario().getPessoa().getCodPessoa();

        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        return dao.listar(condicao);
    }

    public List<ItensRequisicao> listar(ItensRequisicao itReq, Requisicao req, Date dataIni,Date dataFin, String numReq, String numCot, TipoProduto tipoProd, String ordenacao) throws Exception{
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String condicao = " where 1=1 ";
        // An empty numReq adds no filter. Quotes are doubled so the value stays inside the
        // literal, for example 12'A becomes '12''A'.
        if (!"".equals(numReq)) {
            condicao +=" and t.requisicao.numeroRequisicao = '"+String.valueOf(numReq).replace("'", "''")+"'";
        }
        if (!"".equals(numCot)) {
            // numCot is a comma-separated list normalised by listaNumeros, so " 3, 7" gives "in
            // (3,7)".
            condicao +=" and t.numeroCotacao in ("+listaNumeros(numCot)+")";
        }
        if (itReq != null) {
            // Each of the four status labels maps to one clause, and any other label adds nothing.
            if (itReq.getStatusCotacao()!= null){
                if (itReq.getStatusCotacao().equals("SEM COTAÇÃO DEFINIDA")){
                    condicao +=" and t.numeroCotacao is null";
                }else if(itReq.getStatusCotacao().equals("COM COTAÇÃO")){
                    condicao +=" and t.numeroCotacao is not null";
                }else if(itReq.getStatusCotacao().equals("COM COTAÇÃO PENDENTE")){
                    condicao +=" and t.statusCotacao = 'PENDENTE'";
                }else if(itReq.getStatusCotacao().equals("COM COTAÇÃO REALIZADA" )){
                    condicao +=" and t.statusCotacao = 'REALIZADA'";
                }
            }
            // Any non-null value other than "COM COMPRADOR" selects items with no buyer.
            if(itReq.getStatusItRequisicao()!= null){
                if (itReq.getStatusItRequisicao().equals("COM COMPRADOR")){
                    condicao +=" and t.pessoaComprador is not null";
                }else{
                    condicao +=" and t.pessoaComprador is null";
                }
            }
            if (itReq.getPessoaComprador() != null) {
                condicao +=" and t.pessoaComprador = "+itReq.getPessoaComprador().getCodPessoa();
            }
            if (itReq.getProduto() != null) {
                condicao +=" and t.produto = "+itReq.getProduto().getCodProduto();
            }
        }
        if (req != null) {
            if (req.getUnidPessoaDestinoPrinc() != null){
                condicao +=" and t.requisicao.unidPessoaDestinoPrinc = "+req.getUnidPessoaDestinoPrinc().getCodUnidPessoa();
            }
            if(req.getCentroCustoPrinc() != null){
                condicao +=" and t.requisicao.centroCustoPrinc = "+req.getCentroCustoPrinc().getCodCentroCusto();
            }
            // Keeps only items that have a quotation item whose supplier is the requisition's
            // solicitante.
            if(req.getPessoaSolicitante()!= null){
                condicao +=" and exists (Select ite from saa.model.ItensCotacao ite where t.codItRequisicao = ite.itRequisicao";
                condicao +=" and ite.pessoaFornecedor = "+req.getPessoaSolicitante().getCodPessoa()+")";
            }
            // dataFin is formatted as well, so it must be set whenever dataIni is, and
            // getFinalidadeRequisicao() must not be null. "REQUISIÇÃO" filters on the requisition
            // date, and anything else filters on the item's quotation date.
            if(dataIni != null){
                if (req.getFinalidadeRequisicao().equals("REQUISIÇÃO")){
                    condicao +=" and t.requisicao.dataRequisicao Between '"+ formatoSQL.format(dataIni)+"' and '"+ formatoSQL.format(dataFin) +"'";
                }else{
                    condicao +=" and t.dataCotacao Between '"+ formatoSQL.format(dataIni)+"' and '"+ formatoSQL.format(dataFin) +"'";
                }
            }
            // The company and 'Autorizado'/'Atendido' restrictions apply only inside the req !=
            // null branch.
            condicao +=" and t.requisicao.pessoaEmpresa = "+Util.getUsuario().getPessoa().getCodPessoa();
            condicao+=" and t.statusItRequisicao in ('Autorizado','Atendido')";
        }
        if(tipoProd != null){
            condicao +=" and t.produto.tipoProduto = "+tipoProd.getCodTipoProd();
        }
        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        // ordenacao is appended after one space, so the caller supplies the whole ordering clause.
        return dao.listar(condicao +" "+ordenacao);
    }

    public String remover(ItensRequisicao itRequisicao) {
        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        String resultado=dao.removerItensRequisicao(itRequisicao);
        return resultado;
    }

    /**
     * The next number is the company's highest number plus one, for example last 41 gives 42.
     */
    public Integer buscaNumero(Pessoa empresa){
        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        return dao.ultimoNumero(" and t.requisicao.pessoaEmpresa = "+empresa.getCodPessoa()).intValue()+1;
    }

    /**
     * Returns the buyer code the DAO finds among items of this quotation number that already have
     * a buyer.
     */
    public Long buscaComprador(Integer numeroCot){
        ItensRequisicaoDao dao = new ItensRequisicaoDao();
        return dao.buscaCodComprador("Where pessoaComprador is not null and t.numeroCotacao = " +numeroCot);
    }
    
    public ItensRequisicao selecionar (ItensRequisicao itensRequisicao){
    	ItensRequisicaoDao dao = new ItensRequisicaoDao();
    	
    	return dao.selecionar(itensRequisicao);
    }

    /**
     * Splits on commas, trims each piece, parses it as a Long and rejoins the pieces. A null input
     * returns null, and an empty or non-numeric piece such as in "1,,2" throws
     * NumberFormatException, so only parsed numbers reach the query.
     */
    static String listaNumeros(String valores) {
        if (valores == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String v : valores.split(",")) {
            // A comma goes before every piece except the first.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(Long.parseLong(v.trim()));
        }
        return sb.toString();
    }
}
