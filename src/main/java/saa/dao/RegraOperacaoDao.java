/*
 * Saves, lists, selects and removes RegraOperacao records through the inherited generic DAO, keyed
 * on codRegraOperacao. Saving returns the stored object cast back to RegraOperacao.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.RegraOperacao;

public class RegraOperacaoDao extends GenericaDao<RegraOperacao> {

    /**
     * msg is a Boolean and jif the frame, both forwarded unchanged to inserirRetornoObj.
     */
    public RegraOperacao gravarRegraOperacao(RegraOperacao regraOperacao, Boolean msg, JInternalFrame jif) {
        return (RegraOperacao)inserirRetornoObj(regraOperacao, msg, jif);
    }

    public List<RegraOperacao> listar(String condicao) throws Exception {
        List<RegraOperacao> regraOperacaos = new ArrayList<RegraOperacao>();
        // The exact empty string lists every row; other conditions filter through
        // listaPorCondicao.
        if ("".equals(condicao)) {
            regraOperacaos = this.listaCompleta();
        } else {
            regraOperacaos = this.listaPorCondicao(condicao);
        }
        return regraOperacaos;
    }

    public String removerRegraOperacao(RegraOperacao regraOperacao) {
        String resultado = "";
        // remover receives the stored rule found by codRegraOperacao, not the argument.
        RegraOperacao u = buscaGenericaLong("codRegraOperacao", regraOperacao.getCodRegraOperacao());
        resultado = remover(u);
        return resultado;
    }

    public RegraOperacao selecionarRegraOperacao(Long codRegraOperacao) {
        return this.buscaGenericaLong("codRegraOperacao", codRegraOperacao);
    }

}
