package saa.view;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterRequisicao;
import saa.model.Bem;
import saa.model.CentroCusto;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Requisicao;
import saa.model.TipoProduto;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Usuario;
import saa.model.Util;

/**
 * Internal frame for requisitions. It holds one Requisicao and one ItensRequisicao being edited.
 * Each table loader replaces its table's model with a fresh query result.
 */
public class IF_Requisicao extends JInternalFrame {
    //<editor-fold defaultstate="collapsed" desc=" ATTRIBUTOS DE CONTROLE ">
    ManterRequisicao controleRequisicao = new ManterRequisicao();
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterDestinoItensRequisicao controleDestinoItens = new ManterDestinoItensRequisicao();
    /**
     * Starts as a new object, so the branches that test for null run unless this is set to null
     * elsewhere.
     */
    Requisicao requisicao = new Requisicao();
    ItensRequisicao itensRequisicao = new ItensRequisicao();
    /**
     * These are read once, while the field initializers run, after the JInternalFrame constructor
     * and before this class's constructor body. Every later setSize subtracts from this stored
     * size rather than from the current one, so switching views never shrinks the frame
     * cumulatively.
     */
    int wOriginal = this.getWidth();
    /**
     * Same rule as the width. For example, a 900x700 start gives 705x430 for the requisition form
     * and 640x313 for the item form.
     */
    int hOriginal = this.getHeight();
    //</editor-fold>
    private JButton btAlterarItens;
    private JButton btAutorizarItens;
    private JButton btDestinoItens;
    private JButton btInserirItens;
    private JButton btRemoverItens;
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
    private JComboBox cbStatusFiltro;
    private JComboBox cbTipoDestino;
    private JComboBox cbTipoDestinoFiltro;
    private JComboBox cbTipoProduto;
    private JComboBox cbUnidEstoque;
    private JComboBox cbUnidEstoqueDestFiltro;
    private JComboBox cbUnidadeProduto;
    private JComboBox cbUsuAutFiltro;
    private JComboBox cbUsuRegFiltro;
    private JDateField deData;
    private JDateField dfDataFinFiltro;
    private JDateField dfDataIniFiltro;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTable tbDestino;
    private JTable tbDestinoDados;
    private JTable tbItens;
    private JTable tbItensDados;
    private JTable tbPrincipal;
    private JTextField tfCodPes;
    private JTextField tfCodPesFiltro;
    private JTextField tfCodProduto;
    private JTextField tfCodProdutoFiltro;
    private JTextField tfCodigo;
    private JTextField tfCodigoFiltro;
    private javax.swing.JTextField tfDescDataAlt;
    private javax.swing.JTextField tfDescDataAutIt;
    private javax.swing.JTextField tfDescDataReg;
    private javax.swing.JTextField tfDescDataRegIt;
    private javax.swing.JTextField tfDescUsuAlt;
    private javax.swing.JTextField tfDescUsuAutIt;
    private javax.swing.JTextField tfDescUsuReg;
    private javax.swing.JTextField tfDescUsuRegIt;
    private JTextField tfDescricaoItem;
    private JTextField tfNomePes;
    private javax.swing.JTextField tfNomeProduto;
    private JTextField tfNumero;
    private JTextField tfNumeroFiltro;
    private JTextField tfObs;
    private javax.swing.JTextField tfQtdTotalDest;
    private JValueField vfQtdDestino;
    private JValueField vfQtdProduto;
    //<editor-fold defaultstate="collapsed" desc=" METODOS DE APOIO ">

    private void limparItensRequisicao(){
        tfCodProduto.setText("");
        tfNomeProduto.setText("");
        // Uses the comma as the decimal separator, unlike the numeric reset applied to the
        // destination quantity.
        vfQtdProduto.setText("0,00");
        tfDescricaoItem.setText("");
    }

    private void limparCamposDestino(){
        cbTipoDestino.setSelectedIndex(0);
        // Calls the handler directly with a null event so its effects apply even when index 0 was
        // already selected. setSelectedIndex(0) fires no item event when the selection does not
        // change. The handler must therefore never read its event argument.
        cbTipoDestinoItemStateChanged(null);
        cbBem.setSelectedIndex(0);
        cbCentroCustoDest.setSelectedIndex(0);
        cbUnidEstoque.setSelectedIndex(0);
        tfCodPes.setText("");
        tfNomePes.setText("");
        vfQtdDestino.setDoubleValue(0.00);
    }

    /**
     * Prepara o formulário para ser exibido ao usuário
     */
    public void ativarFormulario(){
        // Clears any error highlight left by an earlier attempt before the form is shown again.
        tfNumero.destacarErro(false);
        //Se for alteração, preenche os campos com o dados da classe
        habilitarApenasAba(0);
        if(requisicao != null){
            habilitarAbas();
            tfCodigo.setText(String.valueOf(requisicao.getCodRequisicao()));
            tfNumero.setText(String.valueOf(requisicao.getNumeroRequisicao()));
            deData.setDate(requisicao.getDataRequisicao());
            // setSelectedItem only selects an entry already in the combo, so the combos must be
            // loaded before this runs.
            cbSolicitante.setSelectedItem(requisicao.getPessoaSolicitante());
            cbSafra.setSelectedItem(requisicao.getSafra());
            cbDestinoUnidPessoa.setSelectedItem(requisicao.getUnidPessoaDestinoPrinc());
            cbCentroCusto.setSelectedItem(requisicao.getCentroCustoPrinc());
            tfObs.setText(requisicao.getFinalidadeRequisicao());
            tfDescDataReg.setText(Util.dataHora(requisicao.getDataHoraRegRequisicao()));
            tfDescUsuReg.setText(String.valueOf(requisicao.getUsuarioRegistro()));
            tfDescDataAlt.setText(Util.dataHora(requisicao.getDataHoraAltRequisicao()));
            tfDescUsuAlt.setText(String.valueOf(requisicao.getUsuarioAlteracao()));
            carregarTabelaItens(requisicao);
        }
        // Switches to the form tab and resets the inner tabs to the first one, whatever was
        // selected last time.
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        this.setSize(wOriginal - 195, hOriginal - 270);
        setTitle("IF_Requisicao_Formulario");
    }


    /**
     * Prepara o formulário para ser exibido ao usuário
     */
    public void ativarFormularioItens(){
        tfCodProduto.destacarErro(false);
        vfQtdProduto.destacarErro(false);
        // Index 0 is applied first, so the first entry is selected unless the item's unit matches
        // an entry.
        cbUnidadeProduto.setSelectedIndex(0);
        //Se for alteração, preenche os campos com o dados da classe
        if(itensRequisicao != null){
            if(itensRequisicao.getProduto()!= null){
                tfCodProduto.setText(String.valueOf(itensRequisicao.getProduto().getCodProduto()));
                tfNomeProduto.setText(String.valueOf(itensRequisicao.getProduto().getNomeProduto()));
            }
            cbUnidadeProduto.setSelectedItem(itensRequisicao.getUnidade());
            vfQtdProduto.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            tfDescricaoItem.setText(itensRequisicao.getDescricaoDetalhadaItRequisicao());
        } 
        jTabbedPane3.setSelectedIndex(1);
        this.setSize(wOriginal - 260, hOriginal - 387);
        setTitle("IF_Requisicao_Formulario_Itens");
    }

    /**
     * Carrega os dados na tabela principal de acordo com os filtros de
     * pesquisa, considerando a data inicial e final
     */
    public void carregarTabela() {       
        // Stays empty when no number is typed.
        String numero = "";
        
        Requisicao req = new Requisicao();
        ItensRequisicao itReq = new ItensRequisicao();
        DestinoItensRequisicao destItReq = new DestinoItensRequisicao();
        
        // Every search is restricted to the person of the logged user, whatever filters are
        // chosen.
        req.setPessoaEmpresa(Util.getUsuario().getPessoa());   
        if (!"".equals(tfCodigoFiltro.getText()))
            try{
                // A non-numeric code is not an error; it leaves the code filter unset.
                req.setCodRequisicao(Long.valueOf(tfCodigoFiltro.getText()));
            }catch(Exception e){
                req.setCodRequisicao(null);
            }
        if (!"".equals(tfNumeroFiltro.getText()))
            numero = tfNumeroFiltro.getText();
        // Index 0 of each filter combo means "no filter"; only a later entry is copied into the
        // search objects.
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0)
            req.setUnidPessoaDestinoPrinc((UnidadePessoa)cbDestinoUnidPessoaFiltro.getSelectedItem());

        if (cbCentroCustoFiltro.getSelectedIndex() > 0)
            req.setCentroCustoPrinc((CentroCusto)cbCentroCustoFiltro.getSelectedItem());
            
        // Status indices 1 to 4 map by position to the strings below, so the combo's entry order
        // must stay in step. This filter is set on the item, not on the requisition.
        if (cbStatusFiltro.getSelectedIndex() > 0){
            if(cbStatusFiltro.getSelectedIndex() == 1)
                itReq.setStatusItRequisicao("Pendente");
            else if(cbStatusFiltro.getSelectedIndex() == 2)
                itReq.setStatusItRequisicao("Atendido");
            else if(cbStatusFiltro.getSelectedIndex() == 3)
                itReq.setStatusItRequisicao("Encerrado");
            else if(cbStatusFiltro.getSelectedIndex() == 4)
                itReq.setStatusItRequisicao("Autorizado");
        }
        if (cbSolicitanteFiltro.getSelectedIndex() > 0)
            req.setPessoaSolicitante((Pessoa)cbSolicitanteFiltro.getSelectedItem());
        if (cbTipoDestinoFiltro.getSelectedIndex() > 0)
            destItReq.setTipoDestItReq((String)cbTipoDestinoFiltro.getSelectedItem());
        if (cbBemDestFiltro.getSelectedIndex() > 0)
            destItReq.setBem((Bem)cbBemDestFiltro.getSelectedItem());
        if (cbUnidEstoqueDestFiltro.getSelectedIndex() > 0)
            destItReq.setUnidadeEstoque((UnidadeEstoque)cbUnidEstoqueDestFiltro.getSelectedItem());
        if (cbCentroCustoDestFiltro.getSelectedIndex() > 0)
            destItReq.setCentroCusto((CentroCusto)cbCentroCustoDestFiltro.getSelectedItem());
        if (!"".equals(tfCodPesFiltro.getText())){
            Pessoa p = new Pessoa();
            p.setCodPessoa(Long.valueOf(tfCodPesFiltro.getText()));
            destItReq.setPessoa(p);
        }
        if (cbUsuRegFiltro.getSelectedIndex() > 0)
            req.setUsuarioRegistro((Usuario)cbUsuRegFiltro.getSelectedItem());
        if (cbUsuAutFiltro.getSelectedIndex() > 0)
            itReq.setUsuarioAltorizacao((Usuario)cbUsuAutFiltro.getSelectedItem());

        TipoProduto tipoProd = null;
        if (cbTipoProduto.getSelectedIndex() > 0)
            tipoProd = (TipoProduto)cbTipoProduto.getSelectedItem();
        //Recupera o ID do Produto
        if (!"".equals(tfCodProdutoFiltro.getText())){
            Produto p = new Produto();
            p.setCodProduto(Long.valueOf(tfCodProdutoFiltro.getText()));
            itReq.setProduto(p);
        }
         
        //Recupera os dados na tabela
        List<Requisicao> requisicoes = new ArrayList<Requisicao>();
        // On failure the error is logged and the table is filled from the empty list, so the user
        // sees no rows rather than an error.
        try {
            requisicoes = controleRequisicao.listar(req, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), numero, "", itReq, destItReq, tipoProd);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(requisicoes);        
        //Ajusta o GenericaTableModel conforme a aplicacao
        String[]  colunas = {"Codigo", "Número", "Data", "Solicitante", "Destino Principal", "Centro de Custo Principal"};        
        // Each getter name pairs with the column title at the same index, so both arrays must keep
        // the same length and order.
        String[]  gets = {"getCodRequisicao", "getNumeroRequisicao", "getDataRequisicaoFormatada", "getPessoaSolicitante", "getUnidPessoaDestinoPrinc", "getCentroCustoPrinc"};        
        //preenche a tabela        
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));       
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(10);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(10);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(60);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(160);
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(160);        
    }

    /**
     * Lista a tabela com os itens da requisição
     * @param req
     */
    public void carregarTabelaItens(Requisicao req){
        ItensRequisicao itReq = new ItensRequisicao();
        // With a null req no requisition is set on the item filter, but the listing still runs.
        // carregarTabelaItensDados instead skips the query and shows an empty table.
        if(req != null)
            itReq.setRequisicao(req);

        //Recupera os dados na tabela
        List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
        try {
            itens = controleItensRequisicao.listar(itReq, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }
        //Define se ira habilitar ou nao novos itens na requisicao
        Boolean pendente = false;
        // New items may be inserted only while at least one item is still "Pendente". For example,
        // statuses [Atendido, Pendente] enable insertion, while [Atendido, Encerrado] disable it.
        for(ItensRequisicao iten:itens)
            if(iten.getStatusItRequisicao().equals("Pendente"))
                pendente = true;

        // A requisition with no items must still accept its first one. This is also the result
        // when listing fails, because itens then stays empty.
        if(itens.isEmpty())
            pendente = true;
        
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao       
        String[]  colunas = {"Produto", "Unidade", "Quantidade", "Status"};     
        String[]  gets = {"getProdutoFormatado", "getUnidade", "getQtdItReqFormatado", "getStatusItRequisicao"};        
        //preenche a tabela
        tbItens.setModel(new GenericaTableModel(objs, colunas, gets));        
        tbItens.getColumnModel().getColumn(0).setPreferredWidth(200);
        tbItens.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbItens.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbItens.getColumnModel().getColumn(3).setPreferredWidth(60);
        // Widths and the right-aligned renderer are set again after every setModel. With JTable's
        // default column auto-creation, a new model rebuilds the column model and drops earlier
        // settings.
        tbItens.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        tfDescDataRegIt.setText("");
        tfDescUsuRegIt.setText("");
        tfDescDataAutIt.setText("");
        tfDescUsuAutIt.setText("");
        // After a reload no item is selected, so the detail fields are cleared and the item
        // buttons return to their default state, including the "Autorizar" label and icon.
        btAlterarItens.setEnabled(true);
        btRemoverItens.setEnabled(true);
        btDestinoItens.setEnabled(true);
        btAutorizarItens.setText("Autorizar");
        btAutorizarItens.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
        if(pendente)
            btInserirItens.setEnabled(true);
        else
            btInserirItens.setEnabled(false);
    }

    /**
     * Carrega a tabela de itens - usada na tela de dados
     * @param req
     */
    public void carregarTabelaItensDados(Requisicao req){
        ItensRequisicao itReq = new ItensRequisicao();
        //Recupera os dados na tabela
        List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
        //Se for nula a tabela fica vazia
        if(req != null){
            itReq.setRequisicao(req);
            try {
                itens = controleItensRequisicao.listar(itReq, false);
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao       
        String[]  colunas = {"Produto", "Unidade", "Quantidade", "Status", "Descrição Detalhada"};
        String[]  gets = {"getProdutoFormatado", "getUnidade", "getQtdItReqFormatado", "getStatusItRequisicao", "getDescricaoDetalhadaItRequisicao"};
        //preenche a tabela
        tbItensDados.setModel(new GenericaTableModel(objs, colunas, gets));
        //Ajusta tamanho das colunas
        tbItensDados.getColumnModel().getColumn(0).setPreferredWidth(200);
        tbItensDados.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbItensDados.getColumnModel().getColumn(2).setPreferredWidth(20);
        tbItensDados.getColumnModel().getColumn(3).setPreferredWidth(60);
        tbItensDados.getColumnModel().getColumn(4).setPreferredWidth(100);
        tbItensDados.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
    }

    /**
     * Carrega os destinos do item selecionado na tabela de itens.
     * @param it
     */
    public void carregarTabelaDestinos(ItensRequisicao it){
        DestinoItensRequisicao destIt = new DestinoItensRequisicao();
        // The item is set even when it is null, and the listing still runs.
        destIt.setItensRequisicao(it);

        //Recupera os dados na tabela
        List<DestinoItensRequisicao> itens = new ArrayList<DestinoItensRequisicao>();
        try {
            itens = controleDestinoItens.listar(destIt);
        } catch (Exception ex) {
            Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao
        String[]  colunas = {"Tipo de Destino", "Destino", "Quantidade"};
        String[]  gets = {"getTipoDestItReq", "getDescDestinoItens", "getQuantidadeFormatada"};
        //preenche a tabela
        tbDestino.setModel(new GenericaTableModel(objs, colunas, gets));
        //Alinha a coluna de quantidade a direita
        tbDestino.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        //Soma o valor de todas as quantidade exibidas no grid
        Double totalValor = 0.0;
        for(DestinoItensRequisicao iten:itens)
            totalValor += iten.getQuantidadeDestItReq();
        tfQtdTotalDest.setText(Util.convertDoubleEmString_Valor4Decimais(totalValor));
    }

    /**
     * Carrega os destinos do item selecionado na tabela de itens - usada na tela de dados
     * @param it
     */
    public void carregarTabelaDestinosDados(ItensRequisicao it){
        DestinoItensRequisicao destIt = new DestinoItensRequisicao();
        //Recupera os dados na tabela
        List<DestinoItensRequisicao> itens = new ArrayList<DestinoItensRequisicao>();
        //Se for nulo a tabela fica vazia
        if (it != null){
            destIt.setItensRequisicao(it);
            try {
                itens = controleDestinoItens.listar(destIt);
            } catch (Exception ex) {
                Logger.getLogger(IF_Requisicao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        List<Object> objs = new ArrayList<Object>(itens);
        //Ajusta o GenericaTableModel conforme a aplicacao
        String[]  colunas = {"Tipo de Destino", "Destino", "Quantidade"};
        String[]  gets = {"getTipoDestItReq", "getDescDestinoItens", "getQuantidadeFormatada"};
        //preenche a tabela
        tbDestinoDados.setModel(new GenericaTableModel(objs, colunas, gets));
        //Alinha a coluna de quantidade a direita
        tbDestinoDados.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
    }

    /**
     * Realiza a carga dos combos na tela
     */
    private void carregarCombos() {

        carregarDestinoUnidPessoa();
        carregarCentroCustoFiltro();
        carregarSolicitante();
        carregarBem();
        carregarUnidEstoque();
        carregarCentroCustoDest();
        carregarUsuario();
        carregarTipoProduto();
        carregarSafra();
        carregarUnidadeProduto();

    }
    //</editor-fold>
}
