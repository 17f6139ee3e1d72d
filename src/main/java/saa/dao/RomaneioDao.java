/*
 * Saves, lists, selects and removes Romaneio records through the inherited generic DAO, keyed on
 * codRomaneio. ultimoNumero gives the highest numeroRomaneio under a caller-supplied condition.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Romaneio;

public class RomaneioDao extends GenericaDao<Romaneio> {

    /**
     * The parameters arrive as frame then flag, but inserirRetornoObj takes flag then frame, so
     * they are swapped when forwarded.
     */
    public Romaneio gravarRomaneio(Romaneio romaneio, JInternalFrame jf, Boolean msg) {
        return (Romaneio) this.inserirRetornoObj(romaneio, msg, jf);
    }
    
    
    public List<Romaneio> listar( String condicao) throws Exception{
        List<Romaneio> romaneio = new ArrayList<Romaneio>();
        if("".equals(condicao)){
            romaneio = this.listaCompleta();
        }else{
            romaneio = this.listaPorCondicao(condicao);
        }
        return romaneio;
    }
    
    public String removerRomaneio(Romaneio romaneio){
        String resultado = "";
        Romaneio t = buscaGenericaLong("codRomaneio", romaneio.getCodRomaneio());
        resultado = remover(t);
        return resultado;
    }
    
    /**
     * Only codRomaneio is read from the argument; the stored record is returned.
     */
    public Romaneio selecionar(Romaneio romaneio){
        return this.buscaGenericaLong("codRomaneio", romaneio.getCodRomaneio());
    }
    
    /**
     * Max(numeroRomaneio) is computed under the given condition.
     */
    public Integer ultimoNumero(String condicao) {
        return this.retornaInteiro("Max(numeroRomaneio)", condicao);
    }

}
