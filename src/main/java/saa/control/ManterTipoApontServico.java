/*
 * Handles TipoApontServico through TipoApontServicoDao. Save and remove calls pass straight
 * through, while searches append optional exact-code and name-substring clauses to " where 1=1 ".
 */
package saa.control;

import java.util.List;

import saa.dao.TipoApontServicoDao;
import saa.model.TipoApontServico;

public class ManterTipoApontServico {

    public String gravar(TipoApontServico tipoApontServico) {
        String resultado = "";
        TipoApontServicoDao dao = new TipoApontServicoDao();
        resultado = dao.gravarTipoApontServico(tipoApontServico);
        return resultado;
    }

    /**
     * With a null example no filter is added. Otherwise each field that is set, either a code or a
     * non-empty name, adds one " and" clause.
     */
    public List<TipoApontServico> listar(TipoApontServico p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoApontServico() != null) {
                condicao += " and codTipoApontServico = " + p.getCodTipoApontServico();
            }
            if (p.getNomeTipoApontServico() != null && !"".equals(p.getNomeTipoApontServico())) {
                // Quotes are doubled before the name is placed between % wildcards, so a'b
                // searches for the text a'b anywhere in the name.
                condicao += " and nomeTipoApontServico like'%" + p.getNomeTipoApontServico().replace("'", "''") + "%'";
            }
        }
        TipoApontServicoDao dao = new TipoApontServicoDao();
        return dao.listar(condicao);
    }

    public String remover(TipoApontServico tipoApontServico) {
        TipoApontServicoDao dao = new TipoApontServicoDao();
        String resultado = dao.removerTipoApontServico(tipoApontServico);
        return resultado;
    }

}
