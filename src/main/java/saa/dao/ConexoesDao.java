/*
 * Data access for Conexoes via GenericaDao: save returning the stored object or a String, list, a
 * separate alter path, and delete or lookup by codConexao.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Conexoes;

public class ConexoesDao extends GenericaDao<Conexoes> {

    public ConexoesDao() {
    }
    
     /**
      * msg and jif go straight to inserirRetornoObj, and the Object it returns is cast to
      * Conexoes.
      */
     public Conexoes gravarConexoes(Conexoes conexoes, boolean msg, JInternalFrame jif) {
        return (Conexoes) inserirRetornoObj(conexoes, msg, jif);
    }

    public String inserirConexoes(Conexoes conexoes) {
        String resultado = "";
        resultado = inserir(conexoes);
        return resultado;
    }

    public List<Conexoes> listar(String condicao) throws Exception {
        List<Conexoes> conexoess = new ArrayList<>();
        if ("".equals(condicao)) {
            conexoess = listaCompleta();
        } else {
            conexoess = listaPorCondicao(condicao);
        }
        return conexoess;
    }

    /**
     * Calls the same inserir as inserirConexoes, so altering and inserting are one operation here.
     */
    public String alterarConexoes(Conexoes conexoes) {
        String resultado = "";
        resultado = inserir(conexoes);
        return resultado;
    }

    /**
     * Reloads the row by codConexao before removing it; selecionarConexoes uses the same key
     * lookup.
     */
    public String removerConexoes(Conexoes conexoes) {
        String resultado = "";
        Conexoes m = buscaGenericaLong("codConexao", conexoes.getCodConexao());
        resultado = remover(m);
        return resultado;
    }
    
    public Conexoes selecionarConexoes(Long codConexao) {
        return (Conexoes) buscaGenericaLong("codConexao", codConexao);
    }
}
