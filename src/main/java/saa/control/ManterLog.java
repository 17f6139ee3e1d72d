/*
 * Saves, removes and lists log entries, always listing within a date range and optionally
 * filtering by code, text or user.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saa.dao.LogDao;
import saa.model.Log;
import saa.model.Util;

public class ManterLog {

    public String gravar(Log log){
        String resultado="";
        LogDao dao = new LogDao();
        resultado = dao.gravarLog(log);
        return resultado;
    }

    public List<Log> listar(Log p,Date dataini, Date dataFin, String pesquisarTexto) throws Exception{
    	SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates must be non-null. The end is moved one day forward so entries timed during
        // the last day still fall inside the Between.
        String condicao = " where 1=1 and dataHoraLog Between '"+ formatoSQL.format(dataini)+"' and '"+ formatoSQL.format(Util.adicionaDias(dataFin, 1)) +"'";
        if (p != null) {
            if (p.getCodLog()!=null){
                condicao +=" and codLog = "+ p.getCodLog();
            }
            if (p.getTextoLog() != null) {
                // textoLog must start with the given text, while pesquisarTexto below matches it
                // anywhere.
                condicao +=" and textoLog like '"+p.getTextoLog().replace("'", "''")+"%'";
            }
            if (p.getUsuarioLog() != null) {
                // Filters on the user's code.
                condicao +=" and usuarioLog ="+p.getUsuarioLog().getCodUsu();
            }
        }
        if (pesquisarTexto != null && !"".equals(pesquisarTexto)) {
                condicao +=" and textoLog like '%"+ String.valueOf(pesquisarTexto).replace("'", "''")+"%'";
            }
        LogDao dao = new LogDao();
        return dao.listar(condicao);
    }

    public String remover(Log log) {
        LogDao dao = new LogDao();
        String resultado=dao.removerLog(log);
        return resultado;
    }
}
