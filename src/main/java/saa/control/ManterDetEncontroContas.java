/*
 * Forwards saving, listing, lookup and removal of settlement detail records to
 * DetEncontroContasDao. Each method assigns a new instance to the shared dao field before using
 * it. existeEncontroContas checks whether a baixa item already takes part in a settlement.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.DetEncontroContasDao;
import saa.model.DetEncontroContas;
import saa.model.ItensBaixa;

public class ManterDetEncontroContas {

    /**
     * Every method replaces this instance with a new one before calling it.
     */
    DetEncontroContasDao dao = new DetEncontroContasDao();

    public DetEncontroContas gravar(DetEncontroContas detEncontroContas, boolean mensagem, final JInternalFrame jf) {

        dao = new DetEncontroContasDao();
        return dao.gravar(detEncontroContas, mensagem, jf);
    }

    public List<DetEncontroContas> listar(DetEncontroContas p) throws Exception {
        final String condicao;
        String condicaoFinal = " where 1=1 ";

        if (p != null) {

            if (p.getCodDetEncontroContas() != null) {
                condicaoFinal += " and codDetEncontroContas = " + p.getCodDetEncontroContas();
            }
        }

        condicao = condicaoFinal;
        dao = new DetEncontroContasDao();

        return dao.listar(condicao);
    }
    
    public DetEncontroContas existeEncontroContas(ItensBaixa ib) throws Exception {
        final String condicao;
        String condicaoFinal = " where 1=1 ";

        // The item matches on either side of the settlement, as the paid item or as the received
        // item, in both cases by its code.
        condicaoFinal += " and (itensBaixaPag = " + ib.getCodItBaixa() + " or itensBaixaReceb =" + ib.getCodItBaixa() + ")";

        condicao = condicaoFinal;
        dao = new DetEncontroContasDao();
        
        List<DetEncontroContas> lista = dao.listar(condicao);
        
        // Returns the first match, or null when the item is in no settlement.
        if(lista.isEmpty()){
            return null;
        }else{
            return lista.get(0);
        }
        
    }

    public String removerDetEncontroContas(DetEncontroContas detEncontroContas) {
        dao = new DetEncontroContasDao();
        return dao.removerDetEncontroContas(detEncontroContas);
    }

    public DetEncontroContas selecionarDetEncontroContas(Long codDetEncontroContas) {
        dao = new DetEncontroContasDao();
        DetEncontroContas p = dao.selecionarDetEncontroContas(codDetEncontroContas);
        return p;
    }
}
