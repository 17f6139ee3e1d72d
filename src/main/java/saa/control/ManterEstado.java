/*
 * Controller that saves, searches and removes Estado records through EstadoDao, building the
 * search condition from the non-null fields of a filter object.
 */
package saa.control;

import java.util.List;

import saa.dao.EstadoDao;
import saa.model.Estado;

public class ManterEstado {

    /**
     * Returns the DAO's result text unchanged.
     */
    public String gravar(Estado estado) {
        String resultado = "";
        EstadoDao dao = new EstadoDao();

        resultado = dao.gravarEstado(estado);

        return resultado;
    }

    public List<Estado> listar(Estado p) throws Exception {
        // "where 1=1" lets every optional filter start with "and". A null filter lists every
        // state.
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodEstado() != null) {
                condicao = condicao + " and codEstado = " + p.getCodEstado();
            }

            // A null or empty name adds no name filter.
            if (p.getNomeEstado() != null && !"".equals(p.getNomeEstado())) {
                condicao = condicao + " and nomeEstado like'%"
                        + String.valueOf(p.getNomeEstado()).replace("'", "''") + "%'";
            }
        }
        EstadoDao dao = new EstadoDao();
        return dao.listar(condicao);
    }

    public String remover(Estado estado) {

        EstadoDao dao = new EstadoDao();
        String resultado = dao.removerEstado(estado);
        return resultado;
    }
}
