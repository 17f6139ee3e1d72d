/*
 * Manages TipoOperacao records within the logged-in user's company. Both searches read the company
 * from Util.getUsuario(), so a user with a Pessoa must be logged in first. Saves and removals go
 * to TipoOperacaoDao. replicarOperacao saves a renamed copy of an operation and, if the user
 * agrees, re-saves each of its rules through ManterRegraOperacao under the new operation.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import saa.dao.TipoOperacaoDao;
import saa.model.RegraOperacao;
import saa.model.TipoOperacao;
import saa.model.Util;

public class ManterTipoOperacao {

    public TipoOperacao gravar(TipoOperacao t, boolean msg, JInternalFrame jf) {
        TipoOperacaoDao dao = new TipoOperacaoDao();
        TipoOperacao resultado = dao.gravarTipoOperacao(t, msg, jf);
        return resultado;
    }

    /**
     * old refers to the same object as the argument, so clearing the code and adding the prefix
     * also change the caller's object. After gravar, tipoOperacao refers to the saved result,
     * while old still refers to the argument, whose rule list is copied. Each rule is moved to the
     * new operation, has its code cleared and is saved with no message and a null frame. The
     * success message is shown whether or not the rules were copied.
     */
    public void replicarOperacao(JInternalFrame ifr, TipoOperacao tipoOperacao) {
        TipoOperacao old = tipoOperacao;
        tipoOperacao.setCodTipoOper(null);
        tipoOperacao.setNomeTipoOper("REPLICADA - " + tipoOperacao.getNomeTipoOper());
        tipoOperacao = gravar(tipoOperacao, false, ifr);

        int retorno = JOptionPane.showConfirmDialog(ifr, "Deseja replicar tamb\u00e9m as Regras da Opera\u00e7\u00e3o?", "Replicar Regra de Opera\u00e7\u00e3o", JOptionPane.YES_NO_OPTION);

        if (retorno == JOptionPane.YES_OPTION) {
            ManterRegraOperacao controleRegra = new ManterRegraOperacao();
            for (RegraOperacao ro : old.getRegras()) {
                ro.setCodTipoOperacao(tipoOperacao);
                ro.setCodRegraOperacao(null);
                controleRegra.gravar(ro, false, null);
            }

        }
        JOptionPane.showMessageDialog(ifr, "Registro gravado com sucesso");

    }

    public List<TipoOperacao> listar(TipoOperacao p) throws Exception {
        // The company filter is always present, so results never include operations of other
        // companies.
        String condicao = " where 1=1" + " and pessoaEmp=" + Util.getUsuario().getPessoa().getCodPessoa();
        if (p != null) {
            if (p.getCodTipoOper() != null) {
                // A code of zero or below is treated as unset and adds no filter.
                if (p.getCodTipoOper() > 0L) {
                    condicao += " and codTipoOper = " + p.getCodTipoOper();
                }
            }
            if (p.getNomeTipoOper() != null && !"".equals(p.getNomeTipoOper())) {
                condicao += " and nomeTipoOper like'%" + p.getNomeTipoOper().replace("'", "''") + "%'";
            }
            if (p.getAdiantamentoTipoOper() != null) {
                condicao += " and adiantamentoTipoOper = " + p.getAdiantamentoTipoOper();
            }
            if (p.getTipoTipoOper() != null) {
                // An empty operation type adds no filter, the same as a null one.
                if (!"".equals(p.getTipoTipoOper())) {
                    condicao += " and tipoTipoOper = '" + p.getTipoTipoOper()+"'";
                }
            }

        }
        TipoOperacaoDao dao = new TipoOperacaoDao();
        return dao.listar(condicao);
    }

    public String removerTipoOperacao(TipoOperacao tipoOperacao) {
        TipoOperacaoDao dao = new TipoOperacaoDao();
        String resultado = dao.removerTipoOperacao(tipoOperacao);
        return resultado;
    }

    /**
     * Looks up a single operation by its codTipoOper through the DAO's generic search on that
     * field.
     */
    public TipoOperacao selecionarTipoOperacao(Long codTipoOper) {
        TipoOperacaoDao dao = new TipoOperacaoDao();
        return dao.buscaGenericaLong("codTipoOper", codTipoOper);
    }

    
    /**
     * Finds the operation in the current company whose codTipoOperacaoVinculada equals p's code.
     * When several match, only the first in DAO order is returned. It returns null when none
     * match. A DAO failure is logged and rethrown as an unchecked IllegalStateException.
     */
    public TipoOperacao buscarVinculoOperacao(TipoOperacao p){
        String condicao = " where 1=1 and codTipoOperacaoVinculada = " + p.getCodTipoOper()+" and pessoaEmp="+Util.getUsuario().getPessoa().getCodPessoa();
        
        TipoOperacaoDao dao = new TipoOperacaoDao();
        
        List<TipoOperacao> lista = new ArrayList<>();
        try {
            lista = dao.listar(condicao);
        } catch (Exception ex) {
            Logger.getLogger(ManterTipoOperacao.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
        if(!lista.isEmpty()){
            return lista.get(0);
        }else{
            return null;
        }
    }
}
