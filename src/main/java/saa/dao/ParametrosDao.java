/*
 * Saves, fetches and removes Parametros records through the inherited generic DAO; saves and
 * removals report back as strings.
 */
package saa.dao;

import saa.model.Parametros;

public class ParametrosDao extends GenericaDao<Parametros> {

    public ParametrosDao() {
    }

    public String gravarParametros(Parametros parametros) {
        String resultado = "";
        resultado = this.inserir(parametros);
        return resultado;
    }
    
    /**
     * Returns a single record rather than a list, and the condition is passed as is, with no
     * special case for an empty string.
     */
    public Parametros listar( String condicao) throws Exception{
        return this.registroPorCondicao(condicao);
    }

    public String removerParametros(Parametros parametros) {
        String resultado = "";
        Parametros t = buscaGenericaLong("codParametros",parametros.getCodParametros());
        resultado = remover(t);
        return resultado;
    }

}
