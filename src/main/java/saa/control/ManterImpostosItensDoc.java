/*
 * Saves, lists, selects and removes the tax lines attached to document items, each call going
 * through its own ImpostosItensDocDao. listar scopes results to one document item and orders them
 * by line code. listarCondicao hands a caller-built condition through untouched.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ImpostosItensDocDao;
import saa.model.DestinoItens;
import saa.model.ImpostosItensDoc;
import saa.model.ItensDocumento;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;

public class ManterImpostosItensDoc {

    ManterDocumento controleDocumento = new ManterDocumento();
    List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList();
    List<MovRegContabil> listaMovRegContabil = new ArrayList();
    List<ItensDocumento> listaItensDocumento = new ArrayList();
    List<DestinoItens> listaDestinoItens = new ArrayList();
    ManterMovRegContabil controleRegimeContabil = new ManterMovRegContabil();
    ManterMovRegCaixaDoc controleRegimeCaixa = new ManterMovRegCaixaDoc();
    List<ImpostosItensDoc> regrasSelecionadas = new ArrayList();
    
   /**
    * The mensagem flag and frame go to the DAO with the entry, and the result is the entry the DAO
    * returns.
    */
   public ImpostosItensDoc gravar(ImpostosItensDoc impostosItensDoc, boolean mensagem, JInternalFrame jf) {
        String resultado = "";
        ImpostosItensDocDao dao = new ImpostosItensDocDao();
        return dao.gravarImpostosItensDoc(impostosItensDoc, mensagem, jf);
    } 
 
    /**
     * id must be non-null, since its code is read without a check; for code 7 the DAO receives '
     * where 1=1  and itensDocumento = 7 Order By codImpostosItensDoc'.
     */
    public List<ImpostosItensDoc> listar(ItensDocumento id) throws Exception {
        String condicao = " where 1=1 ";
        condicao += " and itensDocumento = " + id.getCodItDoc();
        ImpostosItensDocDao dao = new ImpostosItensDocDao();
        return dao.listar(condicao + " Order By codImpostosItensDoc");
    }
    
     /**
      * The string reaches the DAO as given, so it must hold the whole clause, including its where
      * and any ordering.
      */
     public List<ImpostosItensDoc> listarCondicao(String condicao) throws Exception {
        ImpostosItensDocDao dao = new ImpostosItensDocDao();
        return dao.listar(condicao);
    }


    public String removerImpostosItensDoc(ImpostosItensDoc impostosItensDoc) {
        ImpostosItensDocDao dao = new ImpostosItensDocDao();
        String resultado = dao.removerImpostosItensDoc(impostosItensDoc);
        return resultado;
    }

    public ImpostosItensDoc selecionarImpostosItensDoc(Long codImpostosItensDoc) {
        ImpostosItensDocDao dao = new ImpostosItensDocDao();
        return dao.selecionarImpostosItensDoc(codImpostosItensDoc);
    }
}
