/*
 * Saves, lists and removes Inventario records through GenericaDao. gravarInventario takes the
 * frame before the message flag, the reverse of the other DAOs here that take both.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.Inventario;

public class InventarioDao extends GenericaDao<Inventario> implements Serializable {

    public Inventario gravarInventario(Inventario inventario, JInternalFrame jf, Boolean msg) {
        // msg is a Boolean that is unboxed on the way to inserirRetornoObj, so a null msg throws
        // NullPointerException before anything is saved.
        return inserirRetornoObj(inventario, msg, jf);
    }

    public List<Inventario> listar(String condicao) throws Exception {
        List<Inventario> inventarios = new ArrayList<Inventario>();
        if ("".equals(condicao)) {
            inventarios = listaCompleta();
        } else {
            inventarios = listaPorCondicao(condicao);
        }
        return inventarios;
    }

    public String removerInventario(Inventario inventario) {
        String resultado = "";
        Inventario i = buscaGenericaLong("codInventario", inventario.getCodInventario());
        resultado = remover(i);
        return resultado;
    }
}
