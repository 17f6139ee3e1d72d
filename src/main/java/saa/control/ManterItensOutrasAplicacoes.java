/*
 * Saves, lists and removes "other applications" items through ItensOutrasAplicacoesDao, with two
 * save variants for different callers.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensOutrasAplicacoesDao;
import saa.model.ItensOutrasAplicacoes;

public class ManterItensOutrasAplicacoes {

    /**
     * The message flag and frame are passed straight to the DAO.
     */
    public ItensOutrasAplicacoes gravar(ItensOutrasAplicacoes itensOutrasAplicacoes, boolean msg, JInternalFrame jf) {
        ItensOutrasAplicacoesDao dao = new ItensOutrasAplicacoesDao();

        return dao.gravarItensOutrasAplicacoes(itensOutrasAplicacoes, msg, jf);
    }
    
    /**
     * Uses the DAO variant that returns the stored object and takes no message flag.
     */
    public ItensOutrasAplicacoes gravarRetornaObjeto(ItensOutrasAplicacoes itensOutrasAplicacoes, JInternalFrame jif) {
        ItensOutrasAplicacoesDao dao = new ItensOutrasAplicacoesDao();

        return dao.gravarItensOutrasAplicacoesRetornaObjeto(itensOutrasAplicacoes, jif);
    }

    public List<ItensOutrasAplicacoes> listar(ItensOutrasAplicacoes p) throws Exception {
        String condicao = " where 1=1 ";

        // p and its outrasAplicacoes must be non-null, because the parent code is read without a
        // check.
        condicao += " and outrasAplicacoes = " + p.getOutrasAplicacoes().getCodOutrasAplicacoes();

        ItensOutrasAplicacoesDao dao = new ItensOutrasAplicacoesDao();

        return dao.listar(condicao);
    }

    public String remover(ItensOutrasAplicacoes itensOutrasAplicacoes) {

        ItensOutrasAplicacoesDao dao = new ItensOutrasAplicacoesDao();

        String resultado = dao.removerItensOutrasAplicacoes(itensOutrasAplicacoes);
        return resultado;
    }

}
