/*
 * Saves, removes and queries stock movements through MovimentoEstoqueDao. After a save, it runs
 * the stock accounting rules when the company's parameters enable them. Queries build where
 * fragments scoped to the stock units of the logged-in user's company. Balance and average price
 * lookups are passed straight to the DAO. The negative-stock check is skipped for products that
 * are allowed to go negative.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import saa.dao.MovimentoEstoqueDao;
import saa.model.MovimentoEstoque;
import saa.model.Produto;
import saa.model.TipoProduto;
import saa.model.UnidadeEstoque;
import saa.model.Util;

public class ManterMovimentoEstoque {

    /**
     * The movement is saved first, and the accounting rules then receive the movement returned by
     * the DAO. If reading the company parameters fails, an error dialog is shown and
     * contabilizaestoque stays false. In that case the movement remains saved but is not
     * accounted.
     */
    public void gravar(MovimentoEstoque movEstoque,JInternalFrame jf) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        ManterRegraContabilizaEstoque controleRegra = new ManterRegraContabilizaEstoque();
        MovimentoEstoque me = dao.gravar(movEstoque,false, jf);
        //verifica parametros de empresa CONTABILIZA ESTOQUES
        ManterParametrosEmpresa controleParametrosEmpresa = new ManterParametrosEmpresa();
        boolean contabilizaestoque = false;
                try {
                   contabilizaestoque = controleParametrosEmpresa.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContabilizaEstoque();
                } catch (Exception ex) {
                   JOptionPane.showMessageDialog(jf, "Erro ao verificar parametros de empresa (contabilizacao de estoque): " + ex.getMessage());
                }
        if(contabilizaestoque){
        controleRegra.verificarRegras(me,null,jf);
        }

    }
       /**
        * Follows the same save-then-account sequence as gravar, and returns the movement produced
        * by the DAO.
        */
       public MovimentoEstoque gravarRertornaMovEstoque(MovimentoEstoque movEstoque,JInternalFrame jf) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        ManterRegraContabilizaEstoque controleRegra = new ManterRegraContabilizaEstoque();
        MovimentoEstoque me =  dao.gravar(movEstoque,false,jf);
        //verifica parametros de empresa CONTABILIZA ESTOQUES
        ManterParametrosEmpresa controleParametrosEmpresa = new ManterParametrosEmpresa();
        boolean contabilizaestoque = false;
                try {
                   contabilizaestoque = controleParametrosEmpresa.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContabilizaEstoque();
                } catch (Exception ex) {
                   JOptionPane.showMessageDialog(jf, "Erro ao verificar parametros de empresa (contabilizacao de estoque): " + ex.getMessage());
                }
        if(contabilizaestoque){
        controleRegra.verificarRegras(me,null,jf);
        }
         return me;
         }  
       
    /**
     * Every filter is optional except the company scope. When dataIni is set, dataFin must also be
     * set, because both are formatted and formatting a null date throws NullPointerException.
     */
    public List<MovimentoEstoque> listar(MovimentoEstoque p, Date dataIni, Date dataFin) throws Exception {
        String condicao = "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        if (p.getTipoMovEstoque() != null) {
            condicao += " and tipoMovEstoque = '" + p.getTipoMovEstoque() + "'";
        }
        if (p.getTipoOrigem() != null) {
            condicao += " and tipoOrigem = '" + p.getTipoOrigem() + "'";
        }
        if (p.getUnidadeEstoque() != null) {
            condicao += " and unidadeEstoque = '" + p.getUnidadeEstoque().getCodUnidEstoque() + "'";
        }
        if (p.getProduto() != null) {
            condicao += " and produto = '" + p.getProduto().getCodProduto() + "'";
        }
        if (p.getItDoc() != null) {
            condicao += " and itDoc = '" + p.getItDoc().getCodItDoc() + "'";
        }
        if (dataIni != null) {
            condicao += " and dataMovEstoque between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
        }
        condicao += " and unidadeEstoque.pessoa = " + Util.getUsuario().getPessoa().getCodPessoa();
        String consulta = " where 1=1 " + condicao + " Order By dataMovEstoque,tipoMovEstoque";
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.listar(consulta);
    }
    
    /**
     * campo is placed into the query as a property name and valor as the comma-separated contents
     * of the in clause, with no company scoping.
     */
    public List<MovimentoEstoque> listar(String campo, String valor) throws Exception {
        String consulta = " where " + campo + " in (" + valor + ")";
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.listar(consulta);
    }

    public List<MovimentoEstoque> listar(String campo, String valor, String ordenar) throws Exception {
        String consulta = " where " + campo + " in (" + valor + ")";
        // An empty ordenar leaves the DAO's default order. A null value throws
        // NullPointerException here.
        if (!ordenar.equals("")) {
            consulta += " Order by " + ordenar;
        }
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.listar(consulta);
    }

    public String remover(MovimentoEstoque movEstoque) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        String resultado = dao.removerMovimentoEstoque(movEstoque);
        return resultado;
    }

    public MovimentoEstoque selecionar(Long codMovimentoEstoque) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.selecionarMovimentoEstoque(codMovimentoEstoque);
    }

    public MovimentoEstoque buscarMovEstoque(String campo, Long valor) throws Exception {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.buscarMovEstoque(campo, valor);
    }
 
 
         public Double retornaSaldo(Produto produto,UnidadeEstoque unidEstoque,Date date) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.retornaSaldo(produto,unidEstoque,date);
    }

     /* UTILIZA PARA RETORNAR O PRECO MEDIO */
     public Double retornaPrecoMedio(Produto produto,UnidadeEstoque unidEstoque,Date date) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return Util.formataDouble4Decimais(dao.retornaPrecoMedio(produto,unidEstoque,date));
    }

     public Double retornaPrecoMedioRecalculo(Produto produto,UnidadeEstoque unidEstoque,Date date) {
        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return Util.formataDouble4Decimais(dao.retornaPrecoMedioRecalculo(produto,unidEstoque,date));
    }

      public String saldoNegativo(Produto produto, UnidadeEstoque unidEstoque, Date data, String tipoLanc,Double valor,Double valorOld,String origem, Long codigo){
     // Products flagged as allowed to go negative skip the DAO check and always get "OK".
     if (!produto.getNegativoProduto()) {
             MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
             return dao.saldoNegativo(produto,unidEstoque,data,tipoLanc,valor,valorOld,origem,codigo); //Indicar se um produto pode ou não ficar negativo no estoque
        }else{
       return "OK";
       }
    }
      
       /**
        * Lists each distinct product and stock-unit pair that has any movement up to and including
        * the date. The optional product-type and stock-unit filters narrow the list. Product and
        * TipoProduto are joined so the rows can be filtered by type and ordered by type name.
        */
       public List<Object[]> listarPosicaoGeralEstoque(Date data, TipoProduto tp, UnidadeEstoque ue) throws Exception {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");

        String campos = " distinct t.produto, t.unidadeEstoque  ";
        String joins = " , Produto p, TipoProduto tp ";
        String condicao = " and t.dataMovEstoque <= '" + formatoSQL.format(data) + "'" +
                " and p.codProduto=t.produto and p.tipoProduto=tp.codTipoProd ";
        String ordenacao = " Order By t.unidadeEstoque,tp.nomeTipoProd,t.produto";

        if (tp != null) {
            condicao += " and p.tipoProduto="+tp.getCodTipoProd();
        }
        if (ue != null) {
            condicao += " and t.unidadeEstoque ="+ue.getCodUnidEstoque();
        }

        MovimentoEstoqueDao dao = new MovimentoEstoqueDao();
        return dao.listaObjectPorCondicao(campos, joins, condicao, ordenacao);
    }
}
