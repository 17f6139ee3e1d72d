/*
 * Handles inventory count items through ItensInventarioDao, building where-clause strings from the
 * given filters. It also offers a row count and a duplicate check for one product in one count
 * round.
 */
package saa.control;

import java.util.List;

import saa.dao.ItensInventarioDao;
import saa.model.ItensInventario;

public class ManterItensInventario {
    public String gravar(ItensInventario itInventario){
        String resultado="";
        ItensInventarioDao dao = new ItensInventarioDao();
        resultado = dao.gravarItensInventario(itInventario);
        return resultado;
    }
    /**
     * Each non-null field of p adds one filter, and a null p lists every item. The status is
     * placed in a quoted literal with single quotes doubled.
     */
    public List<ItensInventario> listar(ItensInventario p) throws Exception {
        String condicao = " where 1=1 ";
        if(p!=null){
            if(p.getCodItInventario()!=null){
                condicao+=" and codItInventario = " + p.getCodItInventario();
            }
            if(p.getInventario()!=null){
                condicao += " and inventario = " + p.getInventario().getCodInventario();
            }
            if(p.getNumContagemItInventario()!=null){
                condicao += " and numContagemItInventario = " + p.getNumContagemItInventario();
            }
            if(p.getStatusItInventario()!=null){
                condicao += " and statusItInventario = '" + p.getStatusItInventario().replace("'", "''")+"'";
            }
            if(p.getProduto()!=null){
                condicao += " and produto = " + p.getProduto().getCodProduto();
            }
        }
        ItensInventarioDao dao = new ItensInventarioDao();
        return dao.listar(condicao);
    }
    public String remover(ItensInventario itInventario){
        ItensInventarioDao dao = new ItensInventarioDao();
        
        String resultado = dao.removerItensInventario(itInventario);
        return resultado;
    }
    
    /**
     * Counts items of one inventory; the count number and product narrow the count only when
     * given.
     */
    public Long qtdRegistros(Long codInventario, Integer numContagem, Long codProduto){
        ItensInventarioDao dao = new ItensInventarioDao();
        String condicao = "where inventario = " + codInventario;
        if(numContagem!=null)
            condicao += " and numContagemItInventario = " + numContagem;
        if(codProduto!=null)
            condicao += " and produto = " + codProduto;
        return dao.retornaLongPersonalizado("Count(codItInventario)", condicao);
    }
    
    
    /**
     * Looks for another item with the same inventory, product and count number. When editing,
     * passing the item's own code excludes it, so it is not reported as its own duplicate. DAO
     * exceptions are rethrown wrapped in RuntimeException.
     */
    public boolean existeRegistro(Long codIventario,Long codproduto,Integer nContagem,Long codItInventario){
        ItensInventarioDao dao=new ItensInventarioDao();
        ItensInventario i=null;
        String codicao="where inventario = "+codIventario+" and "+"produto = "+codproduto+" and numContagemItInventario = "+nContagem;
        if (codItInventario != null) {
            codicao+=" and codItInventario <> "+codItInventario;
        }
        
        try {
            i=dao.registroPorCondicao(codicao);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return (i!=null);
        
    }
    
}
