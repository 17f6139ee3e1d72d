/*
 * Passes TipoAplicBem saves and removals to TipoAplicBemDao. Searches filter on an optional exact
 * code and an optional name fragment, starting from " where 1=1 ".
 */
package saa.control;

import java.util.List;

import saa.dao.TipoAplicBemDao;
import saa.model.TipoAplicBem;

public class ManterTipoAplicBem {

    public String gravar(TipoAplicBem tipoAplicBem) {
        String resultado = "";
        TipoAplicBemDao dao = new TipoAplicBemDao();
        resultado = dao.gravarTipoAplicBem(tipoAplicBem);
        return resultado;
    }

    /**
     * A null example returns all records. A null code, or a null or empty name, leaves that filter
     * out.
     */
    public List<TipoAplicBem> listar(TipoAplicBem p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodTipoAplicBem() != null) {
                condicao += " and codTipoAplicBem = " + p.getCodTipoAplicBem();
            }
            if (p.getNomeTipoAplicBem() != null && !"".equals(p.getNomeTipoAplicBem())) {
                // Doubled single quotes keep the fragment inside its literal. The % wildcards
                // match it anywhere in nomeTipoAplicBem.
                condicao += " and nomeTipoAplicBem like'%" + p.getNomeTipoAplicBem().replace("'", "''") + "%'";
            }
        }
        TipoAplicBemDao dao = new TipoAplicBemDao();
        return dao.listar(condicao);
    }

    public String remover(TipoAplicBem tipoAplicBem) {
        TipoAplicBemDao dao = new TipoAplicBemDao();
        String resultado = dao.removerTipoAplicBem(tipoAplicBem);
        return resultado;
    }

}
