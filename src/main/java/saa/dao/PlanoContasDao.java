/*
 * Data access for PlanoContas records via the inherited generic DAO: save, list, remove, and
 * lookups by internal code, by contaPlanoContas, or by reduced number. The reduced-number lookup
 * is restricted to rows whose pessoaEmp equals the logged-in user's Pessoa code, read from Util.
 * ultimoNumero reports the highest reduced number under a condition.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.model.PlanoContas;
import saa.model.Util;

public class PlanoContasDao extends GenericaDao<PlanoContas> {

    public String gravarPlanoContas(PlanoContas planoContas) {
        String resultado = "";
        resultado = this.inserir(planoContas);
        return resultado;
    }

    public List<PlanoContas> listar(String condicao) throws Exception {
        List<PlanoContas> planoContass = new ArrayList<PlanoContas>();
        if ("".equals(condicao)) {
            planoContass = this.listaCompleta();
        } else {
            planoContass = this.listaPorCondicao(condicao);
        }
        return planoContass;
    }

    public String removerPlanoContas(PlanoContas planoContas) {
        String resultado = "";
        PlanoContas u = buscaGenericaLong("codPlanoContas", planoContas.getCodPlanoContas());
        resultado = remover(u);
        return resultado;
    }

    /**
     * For conta 15 and a user whose Pessoa code is 3, the condition becomes "Where
     * contaRedPlanoContas=15 and pessoaEmp = 3", so a matching reduced number under another
     * pessoaEmp is not returned.
     */
    public PlanoContas selecionarPlanoContasReduzida(Integer conta) {
        String condicao = "";
        condicao += "Where contaRedPlanoContas=" + conta;
        condicao += " and pessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa();
        PlanoContas p = null;
        // Any exception from the query is logged at SEVERE and swallowed, so a failure reaches the
        // caller only as a null result.
        try {
            p = registroPorCondicao(condicao);
        } catch (Exception ex) {
            Logger.getLogger(PlanoContasDao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return p;
    }

    public PlanoContas selecionarPlanoContas(Long codPlanoContas) {
        return buscaGenericaLong("codPlanoContas", codPlanoContas);
    }

    /**
     * This String overload matches on contaPlanoContas rather than the numeric codPlanoContas key.
     */
    public PlanoContas selecionarPlanoContas(String conta) {
        return buscaGenericaString("contaPlanoContas", conta);
    }

    public Integer ultimoNumero(String condicao) {
        return retornaInteiro("Max(contaRedPlanoContas)", condicao);
    }
}
