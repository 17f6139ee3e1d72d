package saa.view;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.ManterBem;
import saa.control.ManterCentroCusto;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.control.ManterSafra;
import saa.control.ManterTipoProduto;
import saa.control.ManterUnidadeEstoque;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUnidadeProduto;
import saa.control.ManterUsuario;
import saa.model.Bem;
import saa.model.CentroCusto;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Requisicao;
import saa.model.Safra;
import saa.model.TipoProduto;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Usuario;
import saa.model.Util;

public class IF_Requisicao extends JInternalFrame {

    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterDestinoItensRequisicao controleDestinoItens = new ManterDestinoItensRequisicao();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterPessoa controlePessoa = new ManterPessoa();
    Requisicao requisicao = new Requisicao();
    ItensRequisicao itensRequisicao = new ItensRequisicao();
    DestinoItensRequisicao destinoItens = new DestinoItensRequisicao();
    /**
     * Field initializers run after the JInternalFrame constructor returns but before this class's
     * constructor body. These hold the size at that moment, not any size set later, and every
     * setSize below is an offset from them.
     */
    int wOriginal = this.getWidth(); 
    int hOriginal = this.getHeight(); 
    private JButton btInserirItens;
    private JComboBox cbBem;
    private JComboBox cbBemDestFiltro;
    private JComboBox cbCentroCusto;
    private JComboBox cbCentroCustoDest;
    private JComboBox cbCentroCustoDestFiltro;
    private JComboBox cbCentroCustoFiltro;
    private JComboBox cbDestinoUnidPessoa;
    private JComboBox cbDestinoUnidPessoaFiltro;
    private JComboBox cbSafra;
    private JComboBox cbSolicitante;
    private JComboBox cbSolicitanteFiltro;
    private JComboBox cbTipoDestino;
    private JComboBox cbTipoDestinoFiltro;
    private JComboBox cbTipoProduto;
    private JComboBox cbUnidEstoque;
    private JComboBox cbUnidEstoqueDestFiltro;
    private JComboBox cbUnidadeProduto;
    private JComboBox cbUsuAutFiltro;
    private JComboBox cbUsuRegFiltro;
    private JPanel jPanel75;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTextField tfCodPes;
    private JTextField tfNomeProdutoDest;
    private JValueField vfQtdProdutoDest;

    private void carregarDestinoUnidPessoa() {
        //Buscar pessoa da sessão
        UnidadePessoa uPessoa = new UnidadePessoa();
        // Requires a logged-in user in Util, which main sets for standalone runs.
        uPessoa.setPessoa(Util.getUsuario().getPessoa());

        //Lista de unidades de produção da pessoa
        List<UnidadePessoa> unidPessoa = new ArrayList();

        //Classe de controle
        ManterUnidadePessoa controleUnidPessoa = new ManterUnidadePessoa();
        try {
            // On failure the error is logged and the empty list is kept, so both combos end up
            // with only their placeholder.
            unidPessoa = controleUnidPessoa.listar(uPessoa);
        } catch (Exception ex) {
            Logger.getLogger(IF_UnidadeEstoque.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbDestinoUnidPessoaFiltro.removeAllItems();
        cbDestinoUnidPessoaFiltro.addItem("..::TODOS::..");

        cbDestinoUnidPessoa.removeAllItems();
        cbDestinoUnidPessoa.addItem("..::SELECIONE::..");

        for (UnidadePessoa unidPessoa1 : unidPessoa) {
            cbDestinoUnidPessoaFiltro.addItem(unidPessoa1);
            cbDestinoUnidPessoa.addItem(unidPessoa1);
        }
        cbDestinoUnidPessoaFiltro.setSelectedIndex(0);
        cbDestinoUnidPessoa.setSelectedIndex(0);
    }

    private void carregarCentroCustoFiltro() {
        
        List<CentroCusto> ccs = new ArrayList<>();

        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            CentroCusto cc = new CentroCusto();
            cc.setUnidadePessoa((UnidadePessoa) cbDestinoUnidPessoaFiltro.getSelectedItem());
            try {
                ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto");
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        cbCentroCustoFiltro.removeAllItems();
        cbCentroCustoFiltro.addItem("..::TODOS::..");

        for (CentroCusto cc : ccs) {
            cbCentroCustoFiltro.addItem(cc);
        }        
        cbCentroCustoFiltro.setSelectedIndex(0);
    }
    
    private void carregarCentroCusto() {
        
        List<CentroCusto> ccs = new ArrayList<>();

        // Index 0 is the "SELECIONE" placeholder, so the cost centers are listed only after a real
        // production unit is chosen.
        if (cbDestinoUnidPessoa.getSelectedIndex() > 0) {
            CentroCusto cc = new CentroCusto();
            cc.setUnidadePessoa((UnidadePessoa) cbDestinoUnidPessoa.getSelectedItem());
            
            //Buscar centro de custo da unidade de produção selecionada
            try {
                ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto");
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        cbCentroCusto.removeAllItems();
        cbCentroCusto.addItem("..::SELECIONE::..");

        for (CentroCusto cc : ccs) {
            cbCentroCusto.addItem(cc);
        }        
        cbCentroCusto.setSelectedIndex(0);
    }
    
    private void carregarSolicitante() {
        
        Pessoa p = new Pessoa();
        p.setTipoPessoa("CB");

        List<Pessoa> pessoas = new ArrayList<>();

        try {
            pessoas = controlePessoa.listar(p, "");
        } catch (Exception ex) {
            Logger.getLogger(IF_UnidadeEstoque.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbSolicitanteFiltro.removeAllItems();
        cbSolicitanteFiltro.addItem("..::TODOS::..");

        cbSolicitante.removeAllItems();
        cbSolicitante.addItem("..::SELECIONE::..");

        for (Pessoa pessoa : pessoas) {
            cbSolicitanteFiltro.addItem(pessoa);
            cbSolicitante.addItem(pessoa);
        }
        cbSolicitanteFiltro.setSelectedIndex(0);
        cbSolicitante.setSelectedIndex(0);
    }

    private void carregarBem() {
        ManterBem controleBem = new ManterBem();
        List<Bem> bens = new ArrayList<>();

        try {
            //Carregar lista de bens
            bens = controleBem.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Bem.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbBemDestFiltro.removeAllItems();
        cbBemDestFiltro.addItem("..::TODOS::..");

        cbBem.removeAllItems();
        cbBem.addItem("..::SELECIONE::..");

        for (Bem b : bens) {
            // Assets go into the filter combo only when the filter type is "Bem". Otherwise it
            // holds just the placeholder, so this must be reloaded whenever that filter type
            // changes.
            if ("Bem".equals(cbTipoDestinoFiltro.getSelectedItem())) {
                cbBemDestFiltro.addItem(b);
            }
            cbBem.addItem(b);
        }
        cbBemDestFiltro.setSelectedIndex(0);
        cbBem.setSelectedIndex(0);
    }

    private void carregarUnidEstoque() {
        ManterUnidadeEstoque controleUnidEstoque = new ManterUnidadeEstoque();
        List<UnidadeEstoque> list = new ArrayList();
        
        UnidadeEstoque undE = new UnidadeEstoque();
        undE.setPessoa(Util.getUsuario().getPessoa());

        try {
            list = controleUnidEstoque.listar(undE);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbUnidEstoqueDestFiltro.removeAllItems();
        cbUnidEstoqueDestFiltro.addItem("..::TODOS::..");

        cbUnidEstoque.removeAllItems();
        cbUnidEstoque.addItem("..::SELECIONE::..");

        for (UnidadeEstoque ue : list) {
            cbUnidEstoqueDestFiltro.addItem(ue);
            cbUnidEstoque.addItem(ue);
        }

        cbUnidEstoqueDestFiltro.setSelectedIndex(0);
        cbUnidEstoque.setSelectedIndex(0);
    }

    private void carregarCentroCustoDest() {
        List<CentroCusto> ccs = new ArrayList<>();
        try {
            // A null filter lists every cost center, unlike carregarCentroCusto, which narrows by
            // production unit.
            ccs = controleCentroCusto.listar(null, " Order By nomeCentroCusto");
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbCentroCustoDestFiltro.removeAllItems();
        cbCentroCustoDestFiltro.addItem("..::TODOS::..");

        cbCentroCustoDest.removeAllItems();
        cbCentroCustoDest.addItem("..::SELECIONE::..");

        for (CentroCusto cc : ccs) {
            cbCentroCustoDestFiltro.addItem(cc);
            cbCentroCustoDest.addItem(cc);
        }        
        cbCentroCustoDestFiltro.setSelectedIndex(0);
        cbCentroCustoDest.setSelectedIndex(0);
    }
    
    private void carregarUsuario() {
        List<Usuario> usuarios = new ArrayList<>();
        ManterUsuario controleUsuario = new ManterUsuario();
        try {
            //Carregar lista de usuários do sistema
            usuarios = controleUsuario.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbUsuAutFiltro.removeAllItems();
        cbUsuAutFiltro.addItem("..::TODOS::..");

        cbUsuRegFiltro.removeAllItems();
        cbUsuRegFiltro.addItem("..::TODOS::..");

        for (Usuario usu : usuarios) {
            cbUsuAutFiltro.addItem(usu);
            cbUsuRegFiltro.addItem(usu);
        }
        cbUsuAutFiltro.setSelectedIndex(0);
        cbUsuRegFiltro.setSelectedIndex(0);
    }
    
    private void carregarTipoProduto() {

        TipoProduto t = null;
        ManterTipoProduto controleTipoProd = new ManterTipoProduto();
        List<TipoProduto> tipoProds = new ArrayList();

        try {
            //Carrega lista de tipo de produto
            tipoProds = controleTipoProd.listar(t);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        cbTipoProduto.removeAllItems();
        cbTipoProduto.addItem("..::TODOS::..");

        for (TipoProduto tipoProd : tipoProds) {
            cbTipoProduto.addItem(tipoProd);
        }
        cbTipoProduto.setSelectedIndex(0);
    }
    
    private void carregarSafra() {
        ManterSafra controleSafra = new ManterSafra();
        List<Safra> safras = new ArrayList();

        try {
            //Carrega lista de safras do banco
            safras = controleSafra.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        // There is no placeholder here. The selection is the session user's safra rather than
        // index 0.
        cbSafra.removeAllItems();

        for (Safra s : safras) {
            cbSafra.addItem(s);
        }

        cbSafra.setSelectedItem(Util.getUsuario().getSafra());
    }
    
    private void carregarUnidadeProduto() {
        UnidadeProduto u = null;
        List<UnidadeProduto> unidades = new ArrayList();
        ManterUnidadeProduto controleUnid = new ManterUnidadeProduto();

        try {
            //Carrega lista de unidades do banco
            unidades = controleUnid.listar(u);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }

        // There is no placeholder, so index 0 is the first real unit, and the list must hold at
        // least one unit when setSelectedIndex(0) runs.
        cbUnidadeProduto.removeAllItems();

        for (UnidadeProduto unidade : unidades) {
            cbUnidadeProduto.addItem(unidade);
        }

        cbUnidadeProduto.setSelectedIndex(0);
    }

    /**
     * The combos are loaded before the destination-type filter handler runs, because the handler
     * reads them. It is called directly with a null event, so it must not use its argument.
     */
    public void ativarTabela(){
        carregarCombos();
        cbTipoDestinoFiltroItemStateChanged(null);
        carregarTabela();
        // Each mode shrinks the frame by a fixed offset from the original size: 25 in height here,
        // 150 by 70 for items and 210 by 193 for destinations.
        this.setSize(wOriginal, hOriginal-25);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_Requisição");
        setClosable(true);
    }
    
    public void ativarTabelaItens(){
        btInserirItens.requestFocus();
        jTabbedPane3.setSelectedIndex(0);
        this.setSize(wOriginal-150, hOriginal-70);
        setTitle("IF_Requisição_Formulario");
        carregarTabelaItens(requisicao);             
    }
       
    public void ativarTabelaDestinos() {
        jPanel75.setVisible(false);
        cbTipoDestino.requestFocus();
        limparCamposDestino();
        // Requires itensRequisicao to have a produto. The destination quantity starts at the
        // item's full quantity.
        tfNomeProdutoDest.setText(itensRequisicao.getProduto().getProdutoCodNomeFormatado());
        vfQtdProdutoDest.setDoubleValue(itensRequisicao.getQtdItRequisicao());
        // Locks jTabbedPane2 to tab 1 while destinations are edited. habilitarAbas re-enables both
        // tabs.
        habilitarApenasAba(1);
        jTabbedPane3.setSelectedIndex(2);
        this.setSize(wOriginal-210, hOriginal-193);
        setTitle("IF_Requisição_Formulario_DestinosItens");
        carregarTabelaDestinos(itensRequisicao);   
    }
            
    private void habilitarAbas(){
        jTabbedPane2.setEnabledAt(0, true);
        jTabbedPane2.setEnabledAt(1, true);
    }
    
    /**
     * Disables both tabs and then re-enables only tab i, so i must be 0 or 1.
     */
    private void habilitarApenasAba(int i){
        jTabbedPane2.setEnabledAt(0, false);
        jTabbedPane2.setEnabledAt(1, false);
        jTabbedPane2.setEnabledAt(i, true);        
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // The custom look and feel is set only when a "Windows" look and feel is
                // installed. Otherwise Swing's default stays in effect.
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        ManterUsuario usuarioControl = new ManterUsuario();
        // Stores the user with id 1 in the session, because the loaders read the person and safra
        // from Util.getUsuario().
        Util.setUsuario(usuarioControl.selecionarUsuario(new Long("1")));

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                IF_Requisicao ife = new IF_Requisicao();
                Util.executarJinternalFrame(ife);
            }
        });
    }
    
    /**
     * For every item of the current requisicao, deletes all of its destinations and writes exactly
     * one new one that takes the item's full quantity. It runs on the saved items of the
     * requisicao, so the requisicao must already be stored.
     */
    private void replicarDestinos(){
        ItensRequisicao itReq = new ItensRequisicao();
        List<ItensRequisicao> itens = new ArrayList();
        itReq.setRequisicao(requisicao);
        try {
            // If the listing fails, the error is only logged and the list stays empty, so no
            // destination is removed or written.
            itens = controleItensRequisicao.listar(itReq, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }     
        //Remover os destinos atuais e gravar o destino selecionado para cada item
        for (ItensRequisicao iten : itens){
            for (DestinoItensRequisicao dest : iten.getDestinos()){
                controleDestinoItens.remover(dest);
            }
            // A new object for each item, so each gravar call gets its own destination instead of
            // reusing the previous item's.
            destinoItens = new DestinoItensRequisicao();
            destinoItens.setItensRequisicao(iten);
            destinoItens.setTipoDestItReq((String) cbTipoDestino.getSelectedItem());
            destinoItens.setQuantidadeDestItReq(iten.getQtdItRequisicao());
            // All four targets are cleared first, so only the one matching the chosen type is set.
            // A type string that matches none of the branches leaves all four null.
            destinoItens.setBem(null);
            destinoItens.setCentroCusto(null);
            destinoItens.setUnidadeEstoque(null);
            destinoItens.setPessoa(null);
            if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setBem((Bem) cbBem.getSelectedItem());
            } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setCentroCusto((CentroCusto) cbCentroCustoDest.getSelectedItem());
            } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoque.getSelectedItem());
            } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
                // Long.parseLong throws on empty or non-numeric text. Items handled before the
                // throw keep their new destination, and the remaining items are left untouched.
                destinoItens.setPessoa(controlePessoa.selecionarPessoa(Long.parseLong(tfCodPes.getText()), false));
            }
            controleDestinoItens.gravar(destinoItens);            
        }
    }
}
