/*
 * Wraps ItensTabDescontoDao for discount-table items: saving, removing, listing by optional keys,
 * and finding the tier that applies to a percentage. Conditions start with " where 1=1 " and gain
 * one " and ..." clause per non-null field.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import saa.dao.ItensTabDescontoDao;
import saa.model.ItensTabDesconto;

public class ManterItensTabDesconto {

    public String gravar(ItensTabDesconto itensTabDesc){
        String resultado="";
        ItensTabDescontoDao dao = new ItensTabDescontoDao();
        resultado = dao.gravarItensTabDesconto(itensTabDesc);
        return resultado;
    }

    /**
     * A null p, or a p with every field null, lists all rows.
     */
    public List<ItensTabDesconto> listar(ItensTabDesconto p) throws Exception{
        String condicao = " where 1=1 ";
        if (p != null) {
            if(p.getCodItensTabDesconto() !=null){
               condicao  += " and codItensTabDesconto = "+p.getCodItensTabDesconto();
            }
            if(p.getTipoTabDesconto() !=null){
               condicao  += " and tipoTabDesconto = "+p.getTipoTabDesconto().getCodTipoTabDesconto();
            }
            if(p.getTabelaDesconto() !=null){
               condicao  += " and tabelaDesconto = "+p.getTabelaDesconto().getCodTabelaDesconto();
            }
        }
        ItensTabDescontoDao dao = new ItensTabDescontoDao();
        return dao.listar(condicao);
    }

    // Returns the item with the highest percentage not above the given one
    public ItensTabDesconto buscar(ItensTabDesconto p) throws Exception{
        // p's tabela and tipo must both be non-null. For example, with tiers 5, 10 and 15 and an
        // asked 12, the descending sort puts 10 first. An asked 3 matches nothing and returns
        // null.
        String condicao = " where 1=1 ";
        condicao  += " and tabelaDesconto = "+p.getTabelaDesconto().getCodTabelaDesconto();
        condicao  += " and tipoTabDesconto = "+p.getTipoTabDesconto().getCodTipoTabDesconto();
        condicao  += " and percentualItensTabDesconto <= "+ p.getPercentualItensTabDesconto();
        ItensTabDescontoDao dao = new ItensTabDescontoDao();
        List<ItensTabDesconto> list = new ArrayList<ItensTabDesconto>();
        list = dao.listar(condicao+" Order by percentualItensTabDesconto desc");
        if(!list.isEmpty()){
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the DAO's message string unchanged.
     */
    public String removerItensTabDesconto(ItensTabDesconto itensTabDesc) {
        ItensTabDescontoDao dao = new ItensTabDescontoDao();
        String resultado= dao.removerItensTabDesconto(itensTabDesc);
        return resultado;
    }
}
