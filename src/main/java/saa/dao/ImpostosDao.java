/*
 * Saves, lists and removes Impostos records through GenericaDao; gravarImpostos returns the
 * success or error text that inserir builds instead of throwing.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import saa.model.Impostos;

public class ImpostosDao extends GenericaDao<Impostos> implements Serializable {

    public String gravarImpostos(Impostos impostos) {
        String resultado = "";
        resultado = inserir(impostos);
        return resultado;
    }

    public List<Impostos> listar(String condicao) throws Exception {
        List<Impostos> impostos = new ArrayList<Impostos>();
        if ("".equals(condicao)) {
            impostos = listaCompleta();
        } else {
            impostos = listaPorCondicao(condicao);
        }
        return impostos;
    }

    public String removerImpostos(Impostos impostos) {
        String resultado = "";
        // The record to delete is found again by codImpostos, so the deleted instance is one held
        // by this DAO's EntityManager.
        Impostos i = buscaGenericaLong("codImpostos", impostos.getCodImpostos());
        resultado = remover(i);
        return resultado;
    }
}
