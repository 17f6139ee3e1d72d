/*
 * Stores and queries factors that convert one UnidadeProduto into another through
 * ConversaoUnidadeDao. Each conversion holds a unit A, a unit B and a value; insert and alter
 * build the entity from loose arguments, and the two lookup methods search for an A-to-B row, one
 * returning its factor and the other whether it exists.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.dao.ConversaoUnidadeDao;
import saa.model.ConversaoUnidade;
import saa.model.Produto;
import saa.model.UnidadeProduto;

public class ManterConversaoUnidade {

    /**
     * No code is set, so the DAO receives a new conversion; alterarConversaoUnidade differs only
     * by setting codConvUnid.
     */
    public String inserirConversaoUnidade(UnidadeProduto unidA, UnidadeProduto unidB, Double valor) {
        String resultado = "";
        ConversaoUnidade c = new ConversaoUnidade();
        c.setUnidadeA(unidA);
        c.setUnidadeB(unidB);
        c.setValor(valor);

        ConversaoUnidadeDao dao = new ConversaoUnidadeDao();
        resultado = dao.inserirConversaoUnidade(c);
        return resultado;
    }

    public List<ConversaoUnidade> listar(ConversaoUnidade p) throws Exception {
        String condicao = " where 1=1 ";

        // Only unit A can narrow the list; conversions where the unit appears as B are not
        // included.
        if (p != null && p.getUnidadeA() != null) {

            condicao += " and codUnidA = " + p.getUnidadeA().getCodUnid();
        }
        ConversaoUnidadeDao dao = new ConversaoUnidadeDao();
        return dao.listar(condicao);
    }

    public String removerConversaoUnidade(ConversaoUnidade conversaoUnidade) {
        ConversaoUnidadeDao dao = new ConversaoUnidadeDao();
        String resultado = dao.removerConversaoUnidade(conversaoUnidade);
        return resultado;
    }

    public String alterarConversaoUnidade(Long codConvUnid, UnidadeProduto unidA, UnidadeProduto unidB, Double valor) {
        String resultado = "";
        ConversaoUnidade c = new ConversaoUnidade();
        c.setCodConvUnid(codConvUnid);
        c.setUnidadeA(unidA);
        c.setUnidadeB(unidB);
        c.setValor(valor);
        ConversaoUnidadeDao dao = new ConversaoUnidadeDao();
        resultado = dao.alterarConversaoUnidade(c);
        return resultado;
    }

    public Double buscarFatorConversao(Produto p, UnidadeProduto unidadeDocumento) {
        ConversaoUnidadeDao dao = new ConversaoUnidadeDao();
        List<ConversaoUnidade> conversoes = new ArrayList<>();
        ConversaoUnidade conversao = new ConversaoUnidade();

        // The document's unit is A and the product's own unit is B, so the factor converts
        // document quantities into the product's unit.
        String condicao = " where 1=1 and codUnidA = " + unidadeDocumento.getCodUnid() + " and codUnidB = " + p.getUnidade().getCodUnid();
        try {
            conversoes = dao.listar(condicao);
        } catch (Exception ex) {
            Logger.getLogger(ManterConversaoUnidade.class.getName()).log(Level.SEVERE, null, ex);
            // Query failures are logged and rethrown unchecked, so callers never see the DAO's
            // checked exception.
            throw new IllegalStateException(ex);
        }
            // If several rows match, the first one the DAO returns is used; with none the factor
            // is 1.0, treating quantities as already in the product's unit.
            if (!conversoes.isEmpty()) {
                conversao = conversoes.get(0);
                return conversao.getValor();
            }

       
        return 1.0;
    }
    public Boolean existeConversao(UnidadeProduto UnidB, UnidadeProduto unidA) {
        ConversaoUnidadeDao dao = new ConversaoUnidadeDao();
        List<ConversaoUnidade> conversoes = new ArrayList<>();
        

        // The first argument is used as unit B and the second as unit A, the reverse of their
        // order in the signature.
        String condicao = " where 1=1 and codUnidA = " +unidA.getCodUnid() + " and codUnidB = " + UnidB.getCodUnid();
        try {
            conversoes = dao.listar(condicao);
        } catch (Exception ex) {
            Logger.getLogger(ManterConversaoUnidade.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
            if (!conversoes.isEmpty()) {
               
                return true;
            }

       
        return false;
    }

}
