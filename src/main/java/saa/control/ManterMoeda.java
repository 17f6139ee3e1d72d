/*
 * Saves, lists, removes and looks up currencies by code or name through MoedaDao.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.MoedaDao;
import saa.model.Moeda;

public class ManterMoeda {

    public Moeda gravar(Moeda moeda, boolean mensagem, JInternalFrame jf){
        MoedaDao dao = new MoedaDao();
        return dao.gravar(moeda, mensagem, jf);
    }

    public List<Moeda> listar(Moeda p) throws Exception{
        String condicao = " where 1=1 ";

        if (p != null) {
            // A code of zero or below adds no filter.
            if (p.getCodMoeda() >0) {
               condicao += " and codMoeda = " + p.getCodMoeda();
            }
            // A null or empty name is skipped, and otherwise it is matched as a substring with
            // quotes doubled.
            if (p.getNomeMoeda() != null && !"".equals(p.getNomeMoeda())){
               condicao += " and nomeMoeda like'%"+String.valueOf(p.getNomeMoeda()).replace("'", "''")+"%'";
            }
        }
        MoedaDao dao = new MoedaDao();
        return dao.listar(condicao);
    }

    public String removerMoeda(Moeda moeda) {
        MoedaDao dao = new MoedaDao();
        String resultado= dao.removerMoeda(moeda);
        return resultado;
    }

    /**
     * Looks the currency up by the nomeMoeda field through the DAO's generic string search.
     */
    public Moeda selecionarMoedaNome(String nomeMoeda){
        MoedaDao dao = new MoedaDao();
        return dao.buscaGenericaString("nomeMoeda", nomeMoeda);
    }

    public Moeda selecionarMoeda(Long codMoeda){
        MoedaDao dao = new MoedaDao();
        return dao.selecionarMoeda(codMoeda);
    }
}
