/*
 * Exposes the inherited generic DAO operations for MenuArvoreUsuario records: insert with a status
 * string, insert returning the stored object, listing by optional condition, removal of a list,
 * and lookup by codigoMenuArvoreUsuario. Each method hands its argument straight to GenericaDao
 * and returns that helper's result unchanged.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.MenuArvoreUsuario;

public class MenuArvoreUsuarioDao extends GenericaDao<MenuArvoreUsuario>
{
    public String inserirMenuArvoreUsuario(MenuArvoreUsuario menuArvoreUsuario)
    {
     String resultado = "";		        
     resultado = inserir(menuArvoreUsuario);
     return resultado;
    }
    
    public MenuArvoreUsuario gravar(MenuArvoreUsuario menuArvoreUsuario, boolean mensagem, JInternalFrame jf)
    {
     return (MenuArvoreUsuario) inserirRetornoObj(menuArvoreUsuario, mensagem, jf);
    }
    
    public List<MenuArvoreUsuario> listar(String condicao) throws Exception
    {
        List<MenuArvoreUsuario> menuArvoreUsuarios = new ArrayList<MenuArvoreUsuario>();
        
        // An empty condition lists every record; otherwise the condition text goes unchanged to
        // listaPorCondicao.
        if ("".equals(condicao)) {
            menuArvoreUsuarios = listaCompleta(); 
        }else{
            menuArvoreUsuarios = listaPorCondicao(condicao);
        }
        return menuArvoreUsuarios;
    }
    
    public String alterarMenuArvoreUsuario(MenuArvoreUsuario menuArvoreUsuario)
    {
     String resultado = "";		        
     // Makes the same inserir call as inserirMenuArvoreUsuario; this class has no separate update
     // path.
     resultado = inserir(menuArvoreUsuario);
     return resultado;
    }
    
    public String removerMenuArvoreUsuario(List<MenuArvoreUsuario> m)
    {
     String resultado = "";
     // The whole list goes to the inherited remover in a single call, unlike the other DAOs here,
     // which remove one reloaded object.
     resultado = remover(m);
     return resultado;
    }
        
     public MenuArvoreUsuario selecionarMenuArvoreUsuario(Long codMenuArvoreUsuario)
    {
       return buscaGenericaLong("codigoMenuArvoreUsuario", codMenuArvoreUsuario);
    }
    
}
