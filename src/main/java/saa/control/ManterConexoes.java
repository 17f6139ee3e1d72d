/*
 * Passes Conexoes records to ConexoesDao for saving, listing, removal and lookup by code; listing
 * narrows by connection code and by the owning user's code.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ConexoesDao;
import saa.model.Conexoes;

public class ManterConexoes {
    
    /**
     * Returns the Conexoes the DAO gives back rather than a message; msg and jif are forwarded for
     * the DAO to use.
     */
    public Conexoes gravar(Conexoes conexao, boolean msg,JInternalFrame jif) {
        ConexoesDao dao = new ConexoesDao();
        return dao.gravarConexoes(conexao,msg,jif);
    }

    public List<Conexoes> listar(Conexoes p) throws Exception {
        String condicao = " where 1=1 ";

        if (p != null) {
            if (p.getCodConexao() != null) {
                condicao += " and codConexoes = " + p.getCodConexao();
            }
            if (p.getUsuario() != null) {
                condicao += " and usuario = " + p.getUsuario().getCodUsu();
            }

        }
        ConexoesDao dao = new ConexoesDao();
        return dao.listar(condicao);
    }
    
     public String removerConexoes(Conexoes conexoes) {
        ConexoesDao dao = new ConexoesDao();
        String resultado = dao.removerConexoes(conexoes);
        return resultado;
    }
     
     /**
      * Looks up a single connection by its code instead of by a condition string.
      */
     public Conexoes selecionarConexoes(Long codConexoes) {
        ConexoesDao dao = new ConexoesDao();
        return dao.selecionarConexoes(codConexoes);
    }
    
    
    
}
