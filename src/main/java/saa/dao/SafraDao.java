/*
 * Saves, lists and removes Safra records through the inherited generic DAO. Two save forms differ
 * in the message flag and in whether the stored object comes back.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Safra;

public class SafraDao extends GenericaDao<Safra>{

    /**
     * Passes true as the message flag and discards the saved object, so this method returns an
     * empty string whatever happens.
     */
    public String gravarSafra(Safra safra, JInternalFrame jf){
        String resultado = "";
        this.inserirRetornoObj(safra,true,jf);
        return resultado;
    }
    
    /**
     * Passes false as the message flag and returns the saved object, cast to Safra.
     */
    public Safra gravarSafraRetorno(Safra safra, JInternalFrame jf){
        return (Safra) this.inserirRetornoObj(safra,false,jf);
    }
    
    public List<Safra> listar( String condicao) throws Exception{
        List<Safra> safra = new ArrayList<Safra>();
        if("".equals(condicao)){
            safra = this.listaCompleta();
        }else{
            safra = this.listaPorCondicao(condicao);
        }
        return safra;
    }
    
    public String removerSafra(Safra safra){
        String resultado = "";
        // Removal deletes the stored row found by codSafra.
        Safra t = buscaGenericaLong("codSafra", safra.getCodSafra());
        resultado = remover(t);
        return resultado;
    }
}
