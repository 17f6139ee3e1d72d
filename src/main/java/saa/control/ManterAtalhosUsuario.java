/*
 * Manages the shortcuts each user saves. Saving first lists shortcuts matching the new one and
 * refuses to save if any exist. removerTodos lists the session user's shortcuts through the same
 * filter and deletes them one at a time. Outcomes are reported as message strings, not exceptions.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.dao.AtalhosUsuarioDao;
import saa.model.AtalhosUsuario;
import saa.model.Util;

public class ManterAtalhosUsuario {
     
    /**
     * The duplicate check reuses listar with the object itself as the filter. Every set field
     * among code, name and user must match; a shortcut with none of them set matches every row and
     * is refused whenever any shortcut exists.
     */
    public String gravar(AtalhosUsuario atalhosUsuario){
        String resultado = "";
        List<AtalhosUsuario> atalhos = new ArrayList<AtalhosUsuario>();
                
        try {
            atalhos  =  listar(atalhosUsuario);
        } catch (Exception ex) {
            Logger.getLogger(ManterAtalhosUsuario.class.getName()).log(Level.SEVERE, null, ex);
            return "Erro ao verificar atalhos existentes!";
        }
            
        if (!atalhos.isEmpty()){
            resultado =  "Atalho ja existe para este usuario!"; 
        }else{
            AtalhosUsuarioDao dao = new AtalhosUsuarioDao();
            resultado = dao.gravarAtalhosUsuario(atalhosUsuario);
        }        
        return resultado;
    }
    
    public List<AtalhosUsuario> listar(AtalhosUsuario p) throws Exception{
        String condicao = " where 1=1 ";
        if(p!=null){           
            if(p.getCodAtalho()!=null){
                condicao= condicao + " and codAtalho = "+p.getCodAtalho();
            }
            // equals on null returns false, so a null name passes the first test and is then
            // skipped by the null test.
            if(!"".equals(p.getNomeAtalho())&&p.getNomeAtalho()!=null){
                condicao+= " and nomeAtalho ='"+escaparAspas(p.getNomeAtalho())+"'";
            }
            if(p.getUsuario()!=null){
                condicao+= " and usuario = "+p.getUsuario().getCodUsu();
            }
        }
        AtalhosUsuarioDao dao = new AtalhosUsuarioDao();
        return dao.listar(condicao);
    }
    
    public String removerAtalhosUsuario(AtalhosUsuario atalhosUsuario){
        AtalhosUsuarioDao dao = new AtalhosUsuarioDao();
        String resultado = dao.removerAtalhosUsuario(atalhosUsuario);
        return resultado;
    }
    /**
     * The user comes from Util.getUsuario, not from an argument. The message from each removal is
     * discarded, and the success text is returned once the loop ends.
     */
    public String removerTodos(){
        AtalhosUsuarioDao dao = new AtalhosUsuarioDao();
        AtalhosUsuario a = new AtalhosUsuario();
        a.setUsuario(Util.getUsuario());
        List<AtalhosUsuario> lista = new ArrayList<AtalhosUsuario>();
        try {
            lista = listar(a);
        } catch (Exception ex) {
            Logger.getLogger(ManterAtalhosUsuario.class.getName()).log(Level.SEVERE, null, ex);
            return "Erro ao listar atalhos do usuario!";
        }
        for(AtalhosUsuario at: lista){
            removerAtalhosUsuario(at);
        }
        return "Atalhos removidos com sucesso";
    }
    
    // duplica aspas simples para uso seguro dentro de literais da consulta
    private static String escaparAspas(String texto){
        // e.g. d'agua becomes d''agua.
        return texto == null ? null : texto.replace("'", "''");
    }
    
}
