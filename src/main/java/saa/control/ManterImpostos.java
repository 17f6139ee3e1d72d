/*
 * Saves, lists and removes tax entries through an ImpostosDao made on each call; listar turns the
 * non-null fields of a sample entry into 'and' clauses after ' where 1=1 '.
 */
package saa.control;

import java.util.List;

import saa.dao.ImpostosDao;
import saa.model.Impostos;

public class ManterImpostos {

    /**
     * Returns the DAO's status text rather than the saved entry.
     */
    public String gravar(Impostos impostos) {
        String resultado = "";
        ImpostosDao dao = new ImpostosDao();
        resultado = dao.gravarImpostos(impostos);
        return resultado;
    }

    public List<Impostos> listar(Impostos p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodImpostos() != null) {
                condicao += " and codImpostos = " + p.getCodImpostos();
            }
            // A null or empty name skips the filter. Any other value is matched as a substring, with
            // its quotes doubled.
            if (p.getNomeImpostos() != null && !"".equals(p.getNomeImpostos())) {
                condicao += " and nomeImpostos like'%" + textoLiteral(p.getNomeImpostos()) + "%'";
            }
            // Unlike the name, this filter is added for any non-null value, matched as a substring
            // of its string form with quotes doubled.
            if (p.getTipoCalculoImpostos() != null) {
                condicao += " and tipoCalculoImpostos like'%" + textoLiteral(p.getTipoCalculoImpostos()) + "%'";
            }
        }
        ImpostosDao dao = new ImpostosDao();
        return dao.listar(condicao);
    }

    private static String textoLiteral(Object valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    public String remover(Impostos impostos) {
        ImpostosDao dao = new ImpostosDao();
        String resultado = dao.removerImpostos(impostos);
        return resultado;
    }
}
