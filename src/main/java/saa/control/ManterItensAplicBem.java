/*
 * Saves, lists and removes the items of AplicBem entries through an ItensAplicBemDao made on each
 * call. Saving returns either the DAO's status text or the stored object. The five-argument listar
 * joins items (t) to their AplicBem (a). It passes fields, joins, condition and ordering as
 * separate pieces so the DAO can assemble the query.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ItensAplicBemDao;
import saa.model.AplicBem;
import saa.model.ItensAplicBem;
import saa.model.Produto;
import saa.model.TipoProduto;

public class ManterItensAplicBem {

    public String gravar(ItensAplicBem tipoItensAplicBem) {
        String resultado = "";
        ItensAplicBemDao dao = new ItensAplicBemDao();
        resultado = dao.gravarItensAplicBem(tipoItensAplicBem);
        return resultado;
    }
    
    
     public ItensAplicBem gravarRetornaObjeto(ItensAplicBem tipoItensAplicBem,JInternalFrame jif) {
        
        ItensAplicBemDao dao = new ItensAplicBemDao();
        return dao.gravarItensAplicBemRetornaObjeto(tipoItensAplicBem,jif);
    }

    /**
     * p and its AplicBem must be non-null; only items of that AplicBem are returned.
     */
    public List<ItensAplicBem> listar(ItensAplicBem p) throws Exception {
        String condicao = " where 1=1 ";
        condicao += " and aplicBem = " + p.getAplicBem().getCodAplicBem();
        ItensAplicBemDao dao = new ItensAplicBemDao();
        return dao.listar(condicao);
    }
    public List<ItensAplicBem> listar(AplicBem p, Date dataIni, Date dataFin,Produto pr,TipoProduto tpr) throws Exception {
        String campos =" t ";
        String joins =", saa.model.AplicBem as a";
        // Starting with the join between t.aplicBem and a.codAplicBem keeps every later clause
        // tied to the item's own AplicBem.
        String condicao = " and t.aplicBem = a.codAplicBem";
        String ordenacao =" ";
        // Product and product-type filters are independent; with both set, an item must match the
        // product code and its type code.
        if(pr!=null||tpr!=null){
        if(pr!=null){
             condicao+="  and t.produto="+pr.getCodProduto();
        }
        if(tpr!=null){
             condicao+="  and t.produto.tipoProduto="+tpr.getCodTipoProd();
        }
      
           
        }
        // The date range and AplicBem fields apply only when p is given; for a safra code of 2 the
        // clause ' and a.safra = 2' is added.
        if (p != null) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            condicao += " and a.dataAplicBem between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
            
          
            if (p.getCodAplicBem() != null) {
                condicao += " and a.codAplicBem = " + p.getCodAplicBem();
            }
            if (p.getSafra() != null) {
                condicao += " and a.safra = " + p.getSafra().getCodSafra();
            }
            if (p.getPessoaEmpresa() != null) {
                condicao += " and a.pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
            if (p.getBem() != null) {
                condicao += " and a.bem = " + p.getBem().getCodBem();
            }
            if (p.getTipoAplicBem() != null) {
                condicao += " and a.tipoAplicBem = " + p.getTipoAplicBem().getCodTipoAplicBem();
            }

        }
        ItensAplicBemDao dao = new ItensAplicBemDao();
        return dao.listar(campos,joins,condicao,ordenacao);
    }

    public String remover(ItensAplicBem tipoItensAplicBem) {
        ItensAplicBemDao dao = new ItensAplicBemDao();
        String resultado = dao.removerItensAplicBem(tipoItensAplicBem);
        return resultado;
    }
}
