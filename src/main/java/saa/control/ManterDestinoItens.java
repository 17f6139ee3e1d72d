/*
 * Reads and writes item destination records through DestinoItensDao, creating a new DAO for each
 * call. The first listar joins each destination to its document item and document. This lets it
 * filter by issue date, destination type and, optionally, by bem, cost centre, stock unit or
 * pessoa, with ordering chosen by the caller. The second listar filters only by document item.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import saa.dao.DestinoItensDao;
import saa.model.DestinoItens;

public class ManterDestinoItens {
    
    public String gravar(DestinoItens destinoItens) {
        String resultado = "";
        
        DestinoItensDao dao = new DestinoItensDao();
        
        resultado = dao.gravarDestinoItens(destinoItens);
        
        return resultado;
    }
    
    public List<DestinoItens> listar(DestinoItens p, Date dataIni, Date dataFin, String ordenacao ) throws Exception {
        final String condicao;     
        // Only alias t is selected. The other entities are added as a cross join whose link is set
        // in the condition below, so that link must stay whenever the condition is changed.
        final String campos = " t ";        
        final String joins = ", saa.model.ItensDocumento as i, saa.model.Documento as d";
        String condicaoFinal = " and t.itensDocumento = i.codItDoc and i.documento = d.codDoc";
        
        // The date range and destination type apply only when a sample is given, and then both
        // dates must be set. With a null sample, only the join condition remains.
        if (p != null) {           
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            condicaoFinal += " and d.dataEmissaoDoc between '"+f.format(dataIni)+"' and '"+f.format(dataFin)+"'";
            condicaoFinal += " and t.tipoDestIt = '"+ p.getTipoDestIt() +"'";
            
            if (p.getBem() != null){ 
                condicaoFinal += " and t.bem = "+ p.getBem().getCodBem(); 
            }
            
            if (p.getCentroCusto() != null){ 
                condicaoFinal += " and t.centroCusto = "+ p.getCentroCusto().getCodCentroCusto();       
            }
            
            if (p.getUnidadeEstoque() != null){ 
                condicaoFinal += " and t.unidadeEstoque = "+ p.getUnidadeEstoque().getCodUnidEstoque();       
            }
            
            if (p.getUnidadeEstoque()!= null){ 
                condicaoFinal += " and t.unidadeEstoque = "+ p.getUnidadeEstoque().getCodUnidEstoque(); 
            } 
            
            if (p.getPessoa()!= null){ 
                condicaoFinal += " and t.pessoa = "+ p.getPessoa().getCodPessoa(); 
            }         
        } 
        
        condicao = condicaoFinal;		
        DestinoItensDao dao = new DestinoItensDao();
        
        return dao.listar(campos, joins, condicao, ordenacao);
    }
    
       public List<DestinoItens> listar(DestinoItens p) throws Exception {
        final String condicao;         
        String condicaoFinal = " where 1=1 ";
        
        // This condition starts with 'where 1=1' and filters on the codItensDocumento column. A
        // null sample or a null item lists every record.
        if (p != null && p.getItensDocumento() != null){            
            condicaoFinal += " and codItensDocumento = "+ p.getItensDocumento().getCodItDoc();                        
        }
        
        condicao = condicaoFinal;		
        DestinoItensDao dao = new DestinoItensDao();
        
        return dao.listar(condicao);
    }
    
    public String remover(DestinoItens destinoItens) {
        DestinoItensDao dao = new DestinoItensDao();
        String resultado = dao.removerDestinoItens(destinoItens);
        
        return resultado;
    }
}
