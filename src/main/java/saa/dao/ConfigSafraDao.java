/*
 * Data access for ConfigSafra via GenericaDao: insert, listing, a single-record fetch by
 * condition, and delete by codConfigSafra.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import saa.model.ConfigSafra;

public class ConfigSafraDao extends GenericaDao<ConfigSafra> {

    public ConfigSafraDao() {
    }
    
    public String gravarConfigSafra(ConfigSafra configSafra) {
        String resultado = "";
        resultado = inserir(configSafra);
        return resultado;
    }

    /**
     * An empty condicao lists all rows; any other text, null included, goes to listaPorCondicao.
     */
    public List<ConfigSafra> listar(String condicao) throws Exception {
        List<ConfigSafra> configSafra = new ArrayList<>();
        if ("".equals(condicao)) {
            configSafra = listaCompleta();
        } else {
            configSafra = listaPorCondicao(condicao);
        }
        return configSafra;
    }
    
    /**
     * Returns the one record registroPorCondicao yields for condicao, where listar would return a
     * list.
     */
    public ConfigSafra buscar(String condicao) throws Exception { 
        return registroPorCondicao(condicao);
    }

    /**
     * Reloads the row by codConfigSafra and removes that instance.
     */
    public String removerConfigSafra(ConfigSafra configSafra) {
        String resultado = "";
        ConfigSafra t = buscaGenericaLong("codConfigSafra", configSafra.getCodConfigSafra());
        resultado = remover(t);
        return resultado;
    }    
    
}
