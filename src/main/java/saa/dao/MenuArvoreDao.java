/*
 * Reads menu-tree rows over plain JDBC and maps each row to a MenuArvore, runs arbitrary update
 * commands, and also offers listing through the inherited generic DAO helpers. Each JDBC method
 * opens a new connection through ConexaoJDBC, stores it in the shared con field, runs one
 * Statement, builds the list row by row, then closes the connection before returning the list.
 * Because con is an instance field that every call overwrites, two overlapping calls on one
 * instance would work on the same field. SQL failures reach callers as RuntimeException rather
 * than SQLException.
 */
package saa.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import saa.model.MenuArvore;

public class MenuArvoreDao extends GenericaDao<MenuArvore>
{ 
   /**
    * Holds the connection of the call in progress; each JDBC method replaces it with a fresh
    * connection from ConexaoJDBC and closes it before returning.
    */
   Connection con; 
   
   /**
    * With an empty condicao only rows whose internalFrame matches '%IF_%' are returned, sorted by
    * nomeMenu; in LIKE the underscore matches any single character, so "IF" followed by any
    * character qualifies. Any other condicao replaces both the filter and the ordering.
    */
   public List<MenuArvore> listarTelas(String condicao) 
    { 
        List<MenuArvore> menus = new ArrayList<MenuArvore>(); 
       con = new ConexaoJDBC().conectar(); 
         
        String query=""; 
            
      if ("".equals(condicao))
      {
       query = "select * from menuArvore m where internalFrame like '%IF_%' order by nomeMenu"; 
      }
      else
      {
       // The "1=1" lets the caller's text always start with a connector, e.g. condicao " and
       // codigoPai = 3 order by nomeMenu" gives "... where 1=1 and codigoPai = 3 order by
       // nomeMenu".
       query = "select * from menuArvore m where 1=1 " + condicao;           
      }
      try{ 
            Statement stmt = con.createStatement(); 
            ResultSet rs = stmt.executeQuery(query); 
 
            /* Passa por todos os resultados retornados na consulta */ 
            while(rs.next()) 
            { 
               MenuArvore menu = new MenuArvore(); 
               // The key is read as text and parsed; a NULL value makes Long.parseLong throw
               // NumberFormatException, which the SQLException handler below does not catch.
               Long codigoMenuArvore = Long.parseLong(rs.getString("codigoMenuArvore"));
               // JDBC matches column labels without regard to case, so "nomeMEnu" reads the
               // nomeMenu column.
               String nomeMenu = rs.getString("nomeMEnu");               
               // getLong returns 0 for SQL NULL, so a menu with no parent gets codigoPai 0, not
               // null.
               Long codigoPai = rs.getLong("codigoPai");                          
               String nivelMenu = rs.getString("nivelMenu");           
               String internalFrame = rs.getString("internalFrame"); 
               
                 /* Popula o objeto menuArvore */ 
               menu.setCodigoMenuArvore(codigoMenuArvore);
               menu.setNomeMenu(nomeMenu); 
               menu.setCodigoPai(codigoPai); 
               menu.setNivelMenu(nivelMenu);                
               menu.setInternalFrame(internalFrame); 
             
                 /* Adiciona o menu na lista de retorno */ 
               menus.add(menu);      
            }          
            rs.close(); 
            stmt.close(); 
      }catch (SQLException e)
       { 
        // The connection is closed before the error is rethrown, and the SQLException is replaced
        // by a fixed message, so its details do not reach the caller.
        try { con.close(); } catch (SQLException ex) { ex.printStackTrace(); }
       //Lança erro em tempo de execução 
        throw new RuntimeException("erro na selecao"); 
       }     
       
       /* Fecha conexão */ 
       try { 
              // The list is returned from inside this try, so if closing fails the caller gets a
              // RuntimeException instead of the rows already read.
              con.close(); 
              return menus; 
           } catch (Exception e) { 
             e.printStackTrace(); 
             throw new RuntimeException("erro fechar"); 
           }     
     }
    
    /**
     * Returns every row of menuarvore with no filter and no ordering, mapped field by field the
     * same way as listarTelas.
     */
    public List<MenuArvore> listarMenus() 
    { 
        List<MenuArvore> menus = new ArrayList<MenuArvore>(); 
       con = new ConexaoJDBC().conectar(); 
         
        String query=""; 
        query = "select * from menuarvore m"; 
      
        try{ 
            Statement stmt = con.createStatement(); 
            ResultSet rs = stmt.executeQuery(query); 
 
            /* Passa por todos os resultados retornados na consulta */ 
            while(rs.next()) 
            { 
               MenuArvore menu = new MenuArvore(); 
               Long codigoMenuArvore = Long.parseLong(rs.getString("codigoMenuArvore"));
               String nomeMenu = rs.getString("nomeMEnu");               
               Long codigoPai = rs.getLong("codigoPai");                          
               String nivelMenu = rs.getString("nivelMenu");           
               String internalFrame = rs.getString("internalFrame");   
               
                 /* Popula o objeto menuArvore */ 
               menu.setCodigoMenuArvore(codigoMenuArvore);
               menu.setNomeMenu(nomeMenu); 
               menu.setCodigoPai(codigoPai); 
               menu.setNivelMenu(nivelMenu);                
               menu.setInternalFrame(internalFrame); 
             
                 /* Adiciona o menu na lista de retorno */ 
               menus.add(menu);      
            }          
      }catch (SQLException e)
       { 
       //Lança erro em tempo de execução 
        throw new RuntimeException("erro na selecao"); 
       }     
       
       /* Fecha conexão */ 
       try { 
              con.close(); 
              return menus; 
           } catch (Exception e) { 
             e.printStackTrace(); 
             throw new RuntimeException("erro fechar"); 
           }     
     }
    
    /**
     * The inner join keeps only menus linked to the given user in menuArvoreUsuario; e.g.
     * codigoUsuario 5 ends the query with "and mu.codigoUsuario=5". A null id is concatenated as
     * "null", and "= null" matches no row in SQL, so the list comes back empty.
     */
    public List<MenuArvore> listarMenusUsuario(Long codigoUsuario) 
    { 
        List<MenuArvore> menus = new ArrayList<MenuArvore>(); 
       con = new ConexaoJDBC().conectar(); 
         
        String query=""; 
        query = "select * from menuArvore m join menuArvoreUsuario mu on m.codigoMenuArvore=mu.codigoMenuArvore and mu.codigoUsuario="+codigoUsuario; 
            
      try{ 
            Statement stmt = con.createStatement(); 
            ResultSet rs = stmt.executeQuery(query); 
 
            /* Passa por todos os resultados retornados na consulta */ 
            while(rs.next()) 
            { 
               MenuArvore menu = new MenuArvore(); 
               // The join brings codigoMenuArvore from both tables; the join condition makes the
               // two values equal, so reading by label gives the same number either way.
               Long codigoMenuArvore = Long.parseLong(rs.getString("codigoMenuArvore"));
               String nomeMenu = rs.getString("nomeMEnu");               
               Long codigoPai = rs.getLong("codigoPai");                          
               String nivelMenu = rs.getString("nivelMenu");           
               String internalFrame = rs.getString("internalFrame");               
                 /* Popula o objeto menuArvore */ 
               menu.setCodigoMenuArvore(codigoMenuArvore);
               menu.setNomeMenu(nomeMenu); 
               menu.setCodigoPai(codigoPai); 
               menu.setNivelMenu(nivelMenu);                
               menu.setInternalFrame(internalFrame); 
             
                 /* Adiciona o menu na lista de retorno */ 
               menus.add(menu);      
            }          
      }catch (SQLException e)
       { 
       //Lança erro em tempo de execução 
        throw new RuntimeException("erro na selecao"); 
       }     
       
       /* Fecha conexão */ 
       try { 
              con.close(); 
              return menus; 
           } catch (Exception e) { 
             e.printStackTrace(); 
             throw new RuntimeException("erro fechar"); 
           }     
     }  
      
    /**
     * Executes any insert, update or delete text through executeUpdate; the affected-row count is
     * discarded, and on SQL error the connection is closed and the database message is passed on
     * inside a RuntimeException.
     */
    public void gravar(String comando)
    {
        con = new ConexaoJDBC().conectar();   
        try
        {
         Statement stmt = con.createStatement();
         stmt.executeUpdate(comando);
         stmt.close();
        }      
        catch(SQLException e)
        {
         try { con.close(); } catch (SQLException ex) { ex.printStackTrace(); }
      	 throw new RuntimeException (e.getMessage());
        }
        
        try
        {
          con.close();
        }
        catch(Exception e)
        {
      	 e.printStackTrace();
      	 throw new RuntimeException("Problemas ao fechar a conexão com o Banco de Dados");
        }
    }    
    
   /**
    * An empty condicao returns every record through listaCompleta and ignores campos, joins and
    * ordenacao; any other value sends all four arguments to listaPorCondicaoPersonalizado.
    */
   public List<MenuArvore> listar(String campos,String joins,String condicao,String ordenacao) throws Exception
   {
       List<MenuArvore> listMenuArvore = new ArrayList<MenuArvore>();      
       
        if ("".equals(condicao)) 
        {
            listMenuArvore = listaCompleta(); 
        }
        else
        {
            listMenuArvore = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
         
       return listMenuArvore;
   }
   
    
    /**
     * Same switch as the four-argument listar, but a non-empty condition goes to listaPorCondicao;
     * the ArrayList created first is always replaced by the helper's result.
     */
    public List<MenuArvore> listar(String condicao) throws Exception
   {
       List<MenuArvore> listMenuArvore = new ArrayList<MenuArvore>();      
       
        if ("".equals(condicao)) 
        {
            listMenuArvore = listaCompleta(); 
        }
        else
        {
            listMenuArvore = listaPorCondicao(condicao);
        }
         
       return listMenuArvore;
   }  
  
    
      
}
