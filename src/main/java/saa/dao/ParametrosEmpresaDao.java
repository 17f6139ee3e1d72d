/*
 * Saves, fetches and removes ParametrosEmpresa records through the inherited generic DAO, keying
 * removal on codParametrosEmpresa.
 */
package saa.dao;

import saa.model.ParametrosEmpresa;

public class ParametrosEmpresaDao extends GenericaDao<ParametrosEmpresa> {

    public ParametrosEmpresaDao() {
    }

    public String gravarParametrosEmpresa(ParametrosEmpresa parametros) {
        String resultado = "";
        resultado = this.inserir(parametros);
        return resultado;
    }
    
    /**
     * Returns one record, not a list; the condition goes straight to registroPorCondicao.
     */
    public ParametrosEmpresa listar( String condicao) throws Exception{
        return this.registroPorCondicao(condicao);
    }

    public String removerParametrosEmpresa(ParametrosEmpresa parametros) {
        String resultado = "";
        // The stored row is fetched by its code first, and that fetched instance, not the
        // argument, is what remover receives.
        ParametrosEmpresa t = buscaGenericaLong("codParametrosEmpresa", parametros.getCodParametrosEmpresa());
        resultado = remover(t);
        return resultado;
    }

}
