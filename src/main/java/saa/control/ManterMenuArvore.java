/*
 * Lists menu tree nodes through MenuArvoreDao, optionally narrowed to one code. The condition
 * starts empty rather than with " where 1=1 ", so with no code the DAO receives an empty string.
 */
package saa.control;

import java.util.List;

import saa.dao.MenuArvoreDao;
import saa.model.MenuArvore;

public class ManterMenuArvore {

    public List<MenuArvore> listar(MenuArvore m) throws Exception{
        String condicao ="";

        if (m != null) {
            if (m.getCodigoMenuArvore() != null) {
                condicao += " and u.codigoMenuArvore = " + m.getCodigoMenuArvore();
            }
        }
        MenuArvoreDao dao = new MenuArvoreDao();
        return dao.listar(condicao);
    }
}
