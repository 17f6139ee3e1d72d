/*
 * Saves, removes and searches TipoAplicTalhao records through TipoAplicTalhaoDao. Searches are
 * built from " where 1=1 " plus optional code and name clauses.
 */
package saa.control;

import java.util.List;

import saa.dao.TipoAplicTalhaoDao;
import saa.model.TipoAplicTalhao;

public class ManterTipoAplicTalhao {

    public String gravar(TipoAplicTalhao tipoAplicTalhao) {
        String resultado = "";
        TipoAplicTalhaoDao dao = new TipoAplicTalhaoDao();
        resultado = dao.gravarTipoAplicTalhao(tipoAplicTalhao);
        return resultado;
    }

    /**
     * A null example lists everything. Otherwise a non-null code filters exactly, and a non-empty
     * name filters by substring.
     */
    public List<TipoAplicTalhao> listar(TipoAplicTalhao p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoAplicTalhao() != null) {
                condicao += " and codTipoAplicTalhao = " + p.getCodTipoAplicTalhao();
            }
            if (p.getNomeTipoAplicTalhao() != null && !"".equals(p.getNomeTipoAplicTalhao())) {
                // A quote in the name, such as a'b, becomes a''b so that it stays within the
                // quoted pattern.
                condicao += " and nomeTipoAplicTalhao like'%" + p.getNomeTipoAplicTalhao().replace("'", "''") + "%'";
            }
        }
        TipoAplicTalhaoDao dao = new TipoAplicTalhaoDao();
        return dao.listar(condicao);
    }

    public String remover(TipoAplicTalhao tipoAplicTalhao) {
        TipoAplicTalhaoDao dao = new TipoAplicTalhaoDao();
        String resultado = dao.removerTipoAplicTalhao(tipoAplicTalhao);
        return resultado;
    }

}
