/*
 * Builds SQL filters for Cidade searches and passes search, save and removal to CidadeDao, whose
 * list or result text is returned unchanged.
 */
package saa.control;

import java.util.List;

import saa.dao.CidadeDao;
import saa.model.Cidade;

public class ManterCidade {

    public String gravar(Cidade cidade) {
        String resultado = "";
        CidadeDao dao = new CidadeDao();
        resultado = dao.gravarCidade(cidade);
        return resultado;
    }

    public List<Cidade> listar(Cidade p) throws Exception {
        String condicao = " where 1=1 ";

        if (p != null) {

            if (p.getCodCidade() != null) {
                condicao += " and codCidade = " + p.getCodCidade();
            }

            // Null and empty names both skip the name filter; otherwise the name is matched
            // anywhere in nomeCidade after its quotes are doubled.
            if (p.getNomeCidade() != null && !"".equals(p.getNomeCidade())) {
                condicao += " and nomeCidade like'%" + escaparTexto(p.getNomeCidade()) + "%'";
            }
            if (p.getEstado() != null) {
                condicao += " and estado = " + p.getEstado().getCodEstado();
            }

        }

        // Ordering is appended after all filters, so results come sorted by name even when no
        // filter applies.
        condicao += " Order by nomeCidade";

        CidadeDao dao = new CidadeDao();
        return dao.listar(condicao);
    }

    public String remover(Cidade cidade) {
        CidadeDao dao = new CidadeDao();
        String resultado = dao.removerCidade(cidade);
        return resultado;
    }

    private static String escaparTexto(String texto) {
        return texto.replace("'", "''");
    }
}
