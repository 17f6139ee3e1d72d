/*
 * Writes a document or a payment record, and everything it points to, through MatricialDao. It
 * makes one call per entity and builds a new MatricialDao before each call. Persons and their
 * units are written first, then the optional transport data, then the record itself; for a
 * document, each item's unit and product are written before the item.
 */
package saa.control.matricial;

import saa.dao.matricial.MatricialDao;
import saa.model.Baixa;
import saa.model.Documento;
import saa.model.ItensDocumento;

public class ManterMatricial {
    
    public void gravar(Documento doc) {
        
        MatricialDao dao = new MatricialDao();
        
        dao = new MatricialDao();
        dao.gravarPessoa(doc.getPessoaEmp());
        
        dao = new MatricialDao();
        dao.gravarUnidadePessoa(doc.getUnidPessoaEmp());
        
        dao = new MatricialDao();
        dao.gravarPessoa(doc.getPessoaFiscal());
        
        dao = new MatricialDao();
        dao.gravarUnidadePessoa(doc.getUnidPessoaFiscal());
        
        dao = new MatricialDao();
        dao.gravarPessoa(doc.getPessoaFinan());
        
        dao = new MatricialDao();
        // The transport person and its unit are written together, and only when a transport person
        // is set; the vehicle is checked on its own, so either can be saved without the other.
        if(doc.getPessoaTransp() != null){
            dao.gravarPessoa(doc.getPessoaTransp());
            
            dao = new MatricialDao();
            dao.gravarUnidadePessoa(doc.getUnidPessoaTransp());
        }
        
        dao = new MatricialDao();
        if(doc.getVeiculoTransp() != null){
            dao.gravarVeiculo(doc.getVeiculoTransp());
        }
        
        dao = new MatricialDao();
        dao.gravarDocumento(doc);
        
        // For each item the order is: product unit, then product (given that same unit), then the
        // item row.
        for(ItensDocumento id : doc.getItens()){
            dao = new MatricialDao();
            dao.gravarUnidadeProduto(id.getProduto().getUnidade());
            
            dao = new MatricialDao();
            dao.gravarProduto(id.getProduto(), id.getProduto().getUnidade());
            
            dao = new MatricialDao();
            dao.gravarItensDocumento(id);
        }
        
    }
    
    /**
     * The bank account's owner is written before the account, and the account before the payment.
     */
    public void gravar(Baixa baixa) {
        
        MatricialDao dao = new MatricialDao();
        
        dao = new MatricialDao();
        dao.gravarPessoa(baixa.getPessoaBaixa());
        
        dao = new MatricialDao();
        dao.gravarPessoa(baixa.getContaBancoEmpresa().getPessoa());
        
        dao = new MatricialDao();
        dao.gravarConta(baixa.getContaBancoEmpresa());
        
        dao = new MatricialDao();
        dao.gravarBaixa(baixa);
        
    }
    
}
