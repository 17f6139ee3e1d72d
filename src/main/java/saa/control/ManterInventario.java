/*
 * Saves, lists and removes inventory entries through an InventarioDao made on each call; listar
 * narrows by date range, code and stock unit.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.InventarioDao;
import saa.model.Inventario;

public class ManterInventario {

    public Inventario gravar(Inventario inventario, JInternalFrame jf, Boolean msg) {
        InventarioDao dao = new InventarioDao();
        return dao.gravarInventario(inventario, jf, msg);

    }

    public List<Inventario> listar(Inventario p, Date dataIni, Date dataFin) throws Exception {
        String condicao = " where 1=1 ";
        // With p null no filter at all is added, not even the dates; otherwise both dates must be
        // set, since format reads them.
        if (p != null) {
            // Dates are written as year/month/day with slashes and zero padding, in the default
            // time zone.
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            condicao += " and dataInventario between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
            
          
            if (p.getCodInventario() != null) {
                condicao += " and codInventario = " + p.getCodInventario();
            }
            if (p.getUnidadeEstoque() != null) {
                condicao += " and unidadeEstoque = " + p.getUnidadeEstoque().getCodUnidEstoque();
            }

        }
        InventarioDao dao = new InventarioDao();
        return dao.listar(condicao);
    }

    public String remover(Inventario inventario) {
        InventarioDao dao = new InventarioDao();
        String resultado = dao.removerInventario(inventario);
        return resultado;
    }
}
