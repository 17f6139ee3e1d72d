/*
 * Builds filters for payroll entries and passes them to a FolhaSalarialDao created fresh on each
 * call, as it does with saves, removals and single lookups. listar always limits results to a
 * launch-date range and to the company of the logged-in user. It then adds one 'and' clause per
 * non-null field of the sample entry.
 */
package saa.control;

import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.FolhaSalarialDao;
import saa.model.FolhaSalarial;
import saa.model.Util;

public class ManterFolhaSalarial {
    public FolhaSalarial gravar(FolhaSalarial folhaSalarial,JInternalFrame jf,Boolean msg) {
       FolhaSalarialDao dao=new FolhaSalarialDao();
        return dao.gravarFolhaSalarial(folhaSalarial,jf, msg);        
           
    }
    
   public List<FolhaSalarial> listar(FolhaSalarial p,Date dataIni,Date dataFin) throws Exception {
        // The range is inclusive at both ends, as SQL between is, and it is applied even when p is
        // null.
        String condicao=" where 1=1 and dataLancFolhaSalarial between '"+Util.dataFormatoSql(dataIni)+"'"+
                        " and '"+Util.dataFormatoSql(dataFin)+"' ";
        condicao+=" and pessoaEmpresa="+Util.getUsuario().getPessoa().getCodPessoa();
        // With p null only the date and company filters apply; otherwise a code of 5 appends ' and
        // codFolhaSalarial = 5'.
        if(p!=null){
        if(p.getCodFolhaSalarial()!=null)
            condicao+=" and codFolhaSalarial = "+p.getCodFolhaSalarial();
        if(p.getColaborador()!=null)
            condicao+=" and colaborador = "+p.getColaborador().getCodPessoa();
        if(p.getTipoValorFolhaSalarial()!=null)
            condicao+=" and tipoValorFolhaSalarial = '"+textoLiteral(p.getTipoValorFolhaSalarial())+"'";
        if(p.getValorFolhaSalarial()!=null)
            condicao+=" and valorFolhaSalarial = "+p.getValorFolhaSalarial();
        if(p.getVerba()!=null)
            condicao+=" and verba = "+p.getVerba().getCodVerbasFolha();
        
        
        }
        FolhaSalarialDao dao=new FolhaSalarialDao();
        return dao.listar(condicao);
    }

    /**
     * Doubles each single quote so a value stays one quoted literal: d'agua becomes d''agua.
     */
    private static String textoLiteral(Object valor) {
        return String.valueOf(valor).replace("'", "''");
    }
    
    public String remover(FolhaSalarial folhaSalarial) {
       FolhaSalarialDao dao=new FolhaSalarialDao();
        String resultado=dao.removerFolhaSalarial(folhaSalarial);
     return resultado;
    }

    public FolhaSalarial selecionar(Long codFolhaSalarial) {
         FolhaSalarialDao dao=new FolhaSalarialDao();
        return dao.selecionar(codFolhaSalarial);
    }
  
}
