/*
 * Wraps ItensBaixaDao for settlement items: saving and removing are passed straight through, and
 * the main listar builds an HQL condition. That condition joins each item to its installment,
 * document and operation type, and is scoped to the logged-in user's company. A ManterMoeda
 * instance turns a currency name into its code for the currency filter.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensBaixaDao;
import saa.model.ItensBaixa;
import saa.model.Moeda;
import saa.model.Util;

public class ManterItensBaixa {
    
    /**
     * Used only by the filtered listar, to look up a currency by its name.
     */
    ManterMoeda controleMoeda = new ManterMoeda();

    public ItensBaixa gravar(ItensBaixa itensBaixa, boolean msg, JInternalFrame jif) {
        ItensBaixaDao dao = new ItensBaixaDao();
        return dao.gravarItensBaixa(itensBaixa, msg, jif);
    }

    public List<ItensBaixa> listar(ItensBaixa p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodItBaixa() != null) {
                condicao += " and codItBaixa = " + p.getCodItBaixa();
            }
        }
        ItensBaixaDao dao = new ItensBaixaDao();
        return dao.listar(condicao);
    }

    public String remover(ItensBaixa itensBaixa) {
        ItensBaixaDao dao = new ItensBaixaDao();
        String resultado = dao.removerItensBaixa(itensBaixa);
        return resultado;
    }
    
    public List<ItensBaixa> listar(String tipo, Date dataIni, Date dataFin,String situacao, Long codPessoa,String moeda, String ordem,String operacoes) throws Exception {
        String campos = "t";
        String joins = "";
        String condicao = "";
        String ordenacao = "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        
        ItensBaixaDao dao = new ItensBaixaDao();
        // Three entities are added to the from list. The conditions link the installment to the
        // item, the document to its operation type and the installment to its document.
        joins += ", saa.model.ParcelaDocumento as p ";
        condicao += " and p.codParcela=t.parcelaDocumento";
        
        joins += ", saa.model.TipoOperacao as ti ";
        condicao += " and d.tipoOper=ti.codTipoOper";
        
        joins += ", saa.model.Documento as d";
        condicao += " and p.documento=d.codDoc and d.pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa();
        
        if (codPessoa != null) {
            condicao += " and p.documento.pessoaFinan.codPessoa = " + codPessoa;
        }
        if(!"".equals(tipo)){
            // Doubling single quotes keeps a quote in tipo inside the literal, so O'X becomes
            // 'O''X'.
            condicao += " and ti.tipoTipoOper = '" + tipo.replace("'", "''")+"'";
        }
        
        // The due-date range is applied only when both dates are given.
        if (dataIni != null && dataFin != null) {
                condicao += " and p.vencimentoParcela between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
        }        
        
        if (operacoes != null && !operacoes.equals("")) {    
            condicao += " and d.tipoOper in (" + listaCodigos(operacoes) + ") ";
        } 
        
        if (!"Todos".equals(situacao)){
            if("Pendente".equals(situacao)){
                // The 0.01 threshold counts a balance below one cent as settled.
                condicao += " and p.saldoAltParcela >= 0.01";
            } else {
               condicao += " and p.saldoAltParcela < 0.01";
            }
        }
        
        if(moeda != null ){
            // selecionarMoedaNome must find the currency, because getCodMoeda is then called on
            // its result.
            Moeda m = controleMoeda.selecionarMoedaNome(moeda);
            condicao += " and p.moedaAltParcela="+m.getCodMoeda();
        }
        
        if(ordem != null){
            ordenacao = ordem;
        } else {
            ordenacao = " Order by d.pessoaFinan.nomePessoa, t.vencimentoParcela";
        }

        return dao.listarPersonalizado(campos, joins, condicao, ordenacao);
    }
    
    /**
     * Splits on commas, parses each trimmed entry as a long and rejoins the numbers with ", ", so
     * " 3,7 " gives "3, 7". An empty or non-numeric entry, as in "3,,7", throws
     * NumberFormatException.
     */
    private String listaCodigos(String codigos) {
        StringBuilder sb = new StringBuilder();
        for (String cod : codigos.split(",")) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(Long.parseLong(cod.trim()));
        }
        return sb.toString();
    }
    
    /**
     * Runs the caller's complete query text as given and returns its rows as arrays.
     */
    public List<Object[]> listarPosicaoFinanceiraPessoa(String query) throws Exception {
        ItensBaixaDao dao = new ItensBaixaDao();
        return dao.listaObjectPorQuery(query);
    }

}
