/*
 * Saves, lists and deletes Estado records through the generic DAO base, keyed by codEstado, with
 * writes returning a status string.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.Estado;

public class EstadoDao extends GenericaDao<Estado> {

    public String gravarEstado(Estado estado) {
        String resultado = "";
        resultado = this.inserir(estado);
        return resultado;
    }

    /**
     * Only an empty condicao lists every row. Null or other text is used as the filter.
     */
    public List<Estado> listar(String condicao) throws Exception {
        List<Estado> estado = new ArrayList<>();
        if ("".equals(condicao)) {
            estado = this.listaCompleta();
        } else {
            estado = this.listaPorCondicao(condicao);
        }
        return estado;
    }

    /**
     * Removes the instance found by codEstado, not the caller's object.
     */
    public String removerEstado(Estado estado) {
        String resultado = "";
        Estado t = this.buscaGenericaLong("codEstado", estado.getCodEstado());
        resultado = this.remover(t);
        return resultado;
    }
}
