/*
 * Builds filter strings for payment and receipt entries and hands them to BaixaDao. Both general
 * listings are always limited to one entry type and to bank accounts of the logged-in user's
 * person. The conciliado flag picks reconciliation date or entry date for both the range and the
 * default ordering. Next numbers come from ultimoID: one sequence for non-cheque entries, and a
 * separate sequence per cheque series and account.
 */
package saa.control;

import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.BaixaDao;
import saa.model.Baixa;
import saa.model.Conta;
import saa.model.Util;

public class ManterBaixa {
    
    /**
     * Pass-through save; the DAO decides on messages using msg and jif.
     */
    public Baixa gravar(Baixa baixa, boolean msg, JInternalFrame jif){
        BaixaDao dao = new BaixaDao();
        return dao.gravarBaixa(baixa, msg, jif);
    }
    
    public void gravarLog(Baixa baixa, String acao, String texto){
        BaixaDao dao = new BaixaDao();
        dao.gravarLog(baixa, acao, texto);
    }
    
    /**
     * b and conciliado must be non-null, since methods are called on both, and both dates are
     * always used. The Integer range bounds are unboxed, so none of them may be null.
     */
    public List<Baixa> listar(Baixa b, Date dataIni, Date dataFin, double valorIni, double valorFin, Integer numeroIni, Integer numeroFin,  Integer serieIni, Integer serieFin, String ordenacao, String chequeCancelado,
            String conciliado) throws Exception{
        
        // tipoBaixa is compared as quoted text after single quotes are doubled.
        String condicao = " where 1=1 and tipoBaixa='"+escaparAspas(String.valueOf(b.getTipoBaixa()))+"' "
                + " and contaBancoEmpresa.pessoa="+Util.getUsuario().getPessoa().getCodPessoa();
                
        // The value range applies when either bound is positive. Doubles print in Java form, so
        // 100 becomes 100.0 in the query.
        if(valorIni>0||valorFin>0){
            condicao=condicao+" and valorLiqBaixa between "+valorIni+" and "+valorFin;
        }        
        if(b.getPessoaBaixa()!=null){
            condicao=condicao+" and pessoaBaixa="+b.getPessoaBaixa().getCodPessoa();
        }
        if(b.getContaBancoEmpresa()!=null){
             condicao=condicao+" and contaBancoEmpresa="+b.getContaBancoEmpresa().getCodConta();
        }
        if(b.getNumeroBaixa()!=null){
            condicao=condicao+" and numeroBaixa="+b.getNumeroBaixa();
        }
        if(b.getSerieCheque()!=null){
            condicao=condicao+" and serieCheque="+b.getSerieCheque();
        }
        if(b.getChequeBaixa()!=null){
            if(b.getChequeBaixa()){
                condicao=condicao+" and chequeBaixa=true";
            }else{
                condicao=condicao+" and chequeBaixa=false";
            }
        }
        // Number and series ranges need both bounds positive, unlike the value range. They can
        // combine with the exact numeroBaixa and serieCheque filters above.
        if(numeroIni>0&&numeroFin>0){
            condicao=condicao+" and numeroBaixa between "+numeroIni+" and "+numeroFin;
        }
        if(serieIni>0&&serieFin>0){
            condicao=condicao+" and serieCheque between "+serieIni+" and "+serieFin;
        }
        if(chequeCancelado!=null){
            // parseBoolean returns true only for true in any letter case, so any other text, such
            // as S, filters for non-cancelled entries.
            condicao=condicao+" and canceladaBaixa="+Boolean.parseBoolean(chequeCancelado.trim());
        }
        
        // Only the exact text S selects reconciliation dates; any other value uses dataBaixa. A
        // blank or null ordering defaults to the date column in use.
        if(conciliado.equals("S")){
            condicao =condicao+" and dataConciliacao between '" + Util.dataFormatoSql(dataIni)+ "' and '" + Util.dataFormatoSql(dataFin) + "'";    
            if(ordenacao==null||ordenacao.equals("")){
                ordenacao = " Order by dataConciliacao ";
            }
        }else{
            condicao =condicao+" and dataBaixa between '" + Util.dataFormatoSql(dataIni)+ "' and '" + Util.dataFormatoSql(dataFin) + "'";  
            if(ordenacao==null||ordenacao.equals("")){
                ordenacao = " Order by dataBaixa ";
            }
        }
               
        // After the defaulting above, ordenacao is never null here, so an ordering is always
        // appended. A caller-supplied ordering must contain its own Order by.
        if(ordenacao!=null){
            condicao = condicao + " "+ordenacao;
        }
        BaixaDao dao = new BaixaDao();
        return dao.listar(condicao);
    }

    /**
     * A totals variant: only the person and date filters apply, and cancelled entries are always
     * excluded. Ordering uses the same defaulting as listar.
     */
    public List<Baixa> listarTotais(Baixa b, Date dataIni, Date dataFin, Integer numeroIni, Integer numeroFin,  Integer serieIni, Integer serieFin, String ordenacao, String chequeCancelado,
            String conciliado) throws Exception {
        
        String condicao = " where 1=1 and tipoBaixa='"+escaparAspas(String.valueOf(b.getTipoBaixa()))+"' "
                + " and contaBancoEmpresa.pessoa="+Util.getUsuario().getPessoa().getCodPessoa();

        if(b.getPessoaBaixa()!=null){
            condicao=condicao+" and pessoaBaixa="+b.getPessoaBaixa().getCodPessoa();
        }        

        condicao=condicao+" and canceladaBaixa=false";

        if(conciliado.equals("S")){
            condicao =condicao+" and dataConciliacao between '" + Util.dataFormatoSql(dataIni)+ "' and '" + Util.dataFormatoSql(dataFin) + "'";
            if(ordenacao==null||ordenacao.equals("")){
                ordenacao = " Order by dataConciliacao ";
            }
        }else{
            condicao =condicao+" and dataBaixa between '" + Util.dataFormatoSql(dataIni)+ "' and '" + Util.dataFormatoSql(dataFin) + "'";
            if(ordenacao==null||ordenacao.equals("")){
                ordenacao = " Order by dataBaixa ";
            }
        }

        if(ordenacao!=null){
            condicao = condicao + " "+ordenacao;
        }
        BaixaDao dao = new BaixaDao();
        return dao.listar(condicao);
    }
    
    /**
     * b must carry a bank account. emissao picks the issue date when true and the cheque clearance
     * date when false. Neither a cancellation filter nor an ordering is added.
     */
    public List<Baixa> listarConciliacao(Baixa b, boolean emissao, Date dataIni, Date dataFin, double valorIni, double valorFin) throws Exception {
        
        String condicao = " where 1=1 and contaBancoEmpresa="+b.getContaBancoEmpresa().getCodConta()+" and tipoBaixa='"+escaparAspas(String.valueOf(b.getTipoBaixa()))+"' ";
        
        if(emissao)
            condicao =condicao+" and dataBaixa between '" + Util.dataFormatoSql(dataIni)+ "' and '" + Util.dataFormatoSql(dataFin) + "'";       
        else
            condicao =condicao+" and dataCompChequeBaixa between '" + Util.dataFormatoSql(dataIni)+ "' and '" + Util.dataFormatoSql(dataFin) + "'";    
        
        if(valorIni>0||valorFin>0){
            condicao=condicao+" and valorLiqBaixa between "+valorIni+" and "+valorFin;
        }
        if(b.getPessoaBaixa()!=null){
            condicao=condicao+" and pessoaBaixa="+b.getPessoaBaixa().getCodPessoa();
        }
        if(b.getNumeroBaixa()!=null){
            condicao=condicao+" and numeroBaixa="+b.getNumeroBaixa();
        }
        BaixaDao dao = new BaixaDao();
        return dao.listar(condicao);
    }
    
    public String remover(Baixa baixa) {
        String resultado = "";
        BaixaDao dao = new BaixaDao();
        resultado = dao.removerBaixa(baixa);
        return resultado;
    }


    public Baixa selecionar(Baixa baixa){
        BaixaDao dao = new BaixaDao();
        return dao.selecionar(baixa);
    }
    
    /**
     * The condition filters only on chequeBaixa=false; e.g. a last ID of 120 gives 121.
     */
    public Integer buscaUltimoNumero(){
        BaixaDao dao = new BaixaDao();
        return dao.ultimoID(" and chequeBaixa=false").intValue()+1;
    }
    
    /**
     * Cheque numbers run per series and account. serie is trimmed and must parse as a long, or a
     * NumberFormatException is thrown; e.g. serie " 3 " with a last number of 57 gives 58.
     */
    public Integer buscaUltimoNumeroCheque(String serie, Conta conta){
        BaixaDao dao = new BaixaDao();
        return dao.ultimoID(" and chequeBaixa=true and serieCheque="+Long.parseLong(serie.trim())+" and contaBancoEmpresa="+conta.getCodConta()).intValue()+1;
    }
    
    // duplica aspas simples para uso dentro de literais da consulta
    private static String escaparAspas(String texto){
        return texto == null ? null : texto.replace("'", "''");
    }
}
