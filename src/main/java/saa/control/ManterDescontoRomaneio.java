/*
 * Passes discount records of a romaneio to DescontoRomaneioDao, with a new DAO for each call.
 * gravar and remover forward the object. listar turns the fields set on a sample object into a
 * filter string.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.DescontoRomaneioDao;
import saa.model.DescontoRomaneio;

public class ManterDescontoRomaneio {
    
    public DescontoRomaneio gravar(DescontoRomaneio descontoRomaneio, JInternalFrame jf, Boolean msg) {
        DescontoRomaneioDao dao = new DescontoRomaneioDao();
        return dao.gravarDescontoRomaneio(descontoRomaneio, jf, msg);
    }
    
    public List<DescontoRomaneio> listar(DescontoRomaneio p) throws Exception {       
        final String condicao;         
        String condicaoFinal = " where 1=1 ";
        
        // A null sample, or one with neither romaneio nor discount type, lists every record.
        // tipoDesconto is compared as quoted text.
        if (p != null){
            if (p.getRomaneio() != null){ 
                condicaoFinal += " and romaneio="+ p.getRomaneio().getCodRomaneio();    
            }     
            if (p.getTipoDesconto() != null){                   
                condicaoFinal += " and tipoDesconto='"+ p.getTipoDesconto() +"' ";
            }             
        } 
        
        condicao = condicaoFinal;		
        DescontoRomaneioDao dao = new DescontoRomaneioDao();
        
        return dao.listar(condicao);
    }
    
    public String remover(DescontoRomaneio descontoRomaneio) {
        DescontoRomaneioDao dao = new DescontoRomaneioDao();
        String resultado = dao.removerDescontoRomaneio(descontoRomaneio);
        
        return resultado;
    }
}
