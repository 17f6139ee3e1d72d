/*
 * Manages document pouches: saving with a sequential number for new ones, listing by date range,
 * deadline range, number list and text, removing, and selecting by code. Listing builds a " where
 * 1=1 " condition for MaloteDocumentosDao.
 */
package saa.control;

import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.MaloteDocumentosDao;
import saa.model.MaloteDocumentos;
import saa.model.Util;

public class ManterMaloteDocumentos {

    /**
     * Only a pouch without codigoMalote gets a number, taken from buscaUltimoNumero, so existing
     * pouches keep theirs.
     */
    public MaloteDocumentos gravar(MaloteDocumentos maloteDocumentos, JInternalFrame jf, Boolean msg){
        if(maloteDocumentos.getCodigoMalote() == null){
            maloteDocumentos.setNumeroMalote(buscaUltimoNumero());
        }
        MaloteDocumentosDao dao = new MaloteDocumentosDao();
        return dao.gravarMaloteDocumentos(maloteDocumentos, jf, msg);
    }

    public Integer buscaUltimoNumero(){
        MaloteDocumentosDao dao = new MaloteDocumentosDao();
        // The empty condition makes the highest number across all pouches the base, for example 99
        // gives 100.
        return dao.ultimoNumero("").intValue()+1;
    }    

    public List<MaloteDocumentos> listar(MaloteDocumentos p, Date dataIni, Date dataFin,Date dataIniPrazo, Date dataFinPrazo, String numeros) throws Exception{
        String condicao = " where 1=1 ";
        if (dataIni !=null){
            // dataFin must be set when dataIni is. The end is shifted one day so pouches dated on
            // the final day are included, and the deadline range below works the same way.
            condicao +=" and dataMalote Between '"+Util.dataFormatoSql(dataIni)+"' and '"+ Util.dataFormatoSql(Util.adicionaDias(dataFin, 1)) +"'";
        }
        if (dataIniPrazo !=null){
            condicao +=" and prazoMalote Between '"+Util.dataFormatoSql(dataIniPrazo)+"' and '"+ Util.dataFormatoSql(Util.adicionaDias(dataFinPrazo, 1)) +"'";
        }
        if (numeros != null) {
            // numeros is checked for null above because this class's listaNumeros does not handle
            // null.
            condicao +=" and numeroMalote in("+ listaNumeros(numeros)+")";
        }
        if (p != null) {
            if (p.getDescricaoMalote()!= null){
                // The text is matched against both description and observation, in parentheses so
                // the OR stays inside the AND chain.
                condicao +=" and (descricaoMalote like'%"+p.getDescricaoMalote().replace("'", "''")+"%' or ";
                condicao +="observacaoMalote like'%"+p.getDescricaoMalote().replace("'", "''")+"%' )";
            }
            if(p.getSituacaoMalote() != null){
                // Situation is a substring match, with quotes doubled.
                condicao +=" and situacaoMalote like'%"+ p.getSituacaoMalote().replace("'", "''")+"%'";
            }
        }
        MaloteDocumentosDao dao = new MaloteDocumentosDao();
        return dao.listar(condicao);
    }

    public String remover(MaloteDocumentos maloteDocumentos){
        MaloteDocumentosDao dao = new MaloteDocumentosDao();
        String resultado = dao.removerMaloteDocumentos(maloteDocumentos);
        return resultado;
    }
    
    public MaloteDocumentos selecionar(Long codMaloteDocumentos){
    	MaloteDocumentosDao dao = new MaloteDocumentosDao();
    	
    	return dao.selecionar(codMaloteDocumentos);
    }

    /**
     * Parses each comma-separated piece as a Long and rejoins them, so "4, 9" becomes "4,9". A
     * non-numeric piece throws NumberFormatException.
     */
    private static String listaNumeros(String valores) {
        StringBuilder sb = new StringBuilder();
        for (String v : valores.split(",")) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(Long.parseLong(v.trim()));
        }
        return sb.toString();
    }
}
