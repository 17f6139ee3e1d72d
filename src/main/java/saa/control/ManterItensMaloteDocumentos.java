/*
 * Passes mail-pouch document items to ItensMaloteDocumentosDao for saving, listing by pouch,
 * removing and selecting by code.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensMaloteDocumentosDao;
import saa.model.ItensMaloteDocumentos;

public class ManterItensMaloteDocumentos {
    public ItensMaloteDocumentos gravar(ItensMaloteDocumentos itensMaloteDocumentos,JInternalFrame jf,Boolean msg){
        ItensMaloteDocumentosDao dao = new ItensMaloteDocumentosDao();
        return dao.gravarItensMaloteDocumentos(itensMaloteDocumentos,jf,msg);
    }
    public List<ItensMaloteDocumentos> listar(ItensMaloteDocumentos p) throws Exception{
        // p and its malote must be non-null, because the pouch code is read without a check.
        String condicao = " where 1=1 and malote="+p.getMalote().getCodigoMalote();
        ItensMaloteDocumentosDao dao = new ItensMaloteDocumentosDao();
        return dao.listar(condicao);
    }
 
    public String remover(ItensMaloteDocumentos itensMaloteDocumentos){
        ItensMaloteDocumentosDao dao = new ItensMaloteDocumentosDao();    
        String resultado = dao.removerItensMaloteDocumentos(itensMaloteDocumentos);
        return resultado;
    }
    
    public ItensMaloteDocumentos selecionar(Long codItensMaloteDocumentos){
        ItensMaloteDocumentosDao dao = new ItensMaloteDocumentosDao();
        return dao.selecionar(codItensMaloteDocumentos);
    }
}
