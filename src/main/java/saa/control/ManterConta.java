/*
 * Lists, saves and removes Conta records through ContaDao; the only search filter is the owning
 * person's code.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ContaDao;
import saa.model.Conta;

public class ManterConta {

    public List<Conta> listar(Conta p) throws Exception {
        String condicao = " where 1=1 ";

        // Both p and its Pessoa must be set for the filter; otherwise every account is listed.
        if (p != null && p.getPessoa() != null) {

            condicao += " and codPessoa = " + p.getPessoa().getCodPessoa();

        }
        ContaDao dao = new ContaDao();
        return dao.listar(condicao);
    }

    public String removerConta(Conta conta) {
        ContaDao dao = new ContaDao();
        String resultado = dao.removerConta(conta);
        return resultado;
    }

    public Conta gravar(Conta conta, Boolean msg, JInternalFrame ifr) {
        ContaDao dao = new ContaDao();
        return dao.gravar(conta, msg, ifr);
    }

}
