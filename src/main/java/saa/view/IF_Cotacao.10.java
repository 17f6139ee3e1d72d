package saa.view;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.ManterConversaoUnidade;
import saa.control.ManterItensCotacao;
import saa.control.ManterUsuario;
import saa.control.TableModelFluxo;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;
import saa.util.FixedColumnTable;

/**
 * Tela de cotação de preços dos itens de requisição por fornecedor.
 */
public class IF_Cotacao extends JInternalFrame {

    ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
    Integer cotacaoAtiva;
    ItensRequisicao itensRequisicao;
    ItensCotacao itensCotacao;
    Boolean calculaValor;
    ManterItensCotacao controleCotacao = new ManterItensCotacao();
    List<ItensRequisicao> produtos = new ArrayList<ItensRequisicao>();
    List<UnidadePessoa> fornecedores = new ArrayList<UnidadePessoa>();
    List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
    List<ItensCotacao> itensVencedores = new ArrayList<ItensCotacao>();
    Boolean fixarColuna = false;
    FixedColumnTable fct = null;
    List<Integer[]> linhaColunaBarato = new ArrayList<Integer[]>();
    List<Integer> linhasAtendidas = new ArrayList<Integer>();
    String chamadaTabelaParcelas = "";
    /**
     * These are read during field initialization, before the constructor body runs. They hold the
     * frame size at that moment, and every later setSize is relative to them.
     */
    int wOriginal = (int) this.getWidth();
    int hOriginal = (int) this.getHeight();
    private JButton btAlterarQtdProd;
    private JButton btCotarPrecosForn;
    private JButton btCotarPrecosProd;
    private JButton btGerarOC;
    private JButton btInserirFornecedor;
    private JButton btPrazosForn;
    private JButton btRemoverForn;
    private JButton btSelecMelPrec;
    private JComboBox cbMoedaAltCot;
    private JComboBox cbMoedaPrincCot;
    private JComboBox cbUnidFornecedorCot;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTabbedPane jTabbedPane4;
    private JTabbedPane jTabbedPane5;
    private JTabbedPane jTabbedPane6;
    private JScrollPane spPrincipal;
    private JTable tbHeaderProdForn;
    private JTable tbPrincipalProdForn;
    private JTextField tfCodFornecedorCot;
    private JTextField tfFormula;
    private JTextPane tpObsProdutoCot;
    private JValueField vfPcoUnitAltCot;
    private JValueField vfPcoUnitPrincCot;
    private JValueField vfPercDescCot;
    private JValueField vfPercIPICot;
    private JValueField vfValorAltCot;
    private JValueField vfValorDescCot;
    private JValueField vfValorFreteCot;
    private JValueField vfValorIPICot;
    private JValueField vfValorPrincCot;
    private JValueField vfValorTotalCot;
    
    
    /**
     * Every button is enabled first, so a cotação that is no longer fully realized gets them back.
     * They are disabled only when every item has status "Realizada".
     */
    private void verificaSituacao(){
        btAlterarQtdProd.setEnabled(true);
        btCotarPrecosProd.setEnabled(true);
        btInserirFornecedor.setEnabled(true);
        btRemoverForn.setEnabled(true);
        btCotarPrecosForn.setEnabled(true);
        btPrazosForn.setEnabled(true);
        btSelecMelPrec.setEnabled(true);
        btGerarOC.setEnabled(true);
        List<ItensCotacao> its = new ArrayList<ItensCotacao>();
        try{
          // A failed listing is ignored and leaves the list empty. It is then treated like a
          // cotação with no items.
          its = controleCotacao.listar(null, cotacaoAtiva, " Order by itRequisicao.produto");
            
        }catch (Exception e){
            
        }
        boolean bloqueia = true;
        if(!its.isEmpty()){
            for(ItensCotacao itc: its){
                if(!"Realizada".equals(itc.getItRequisicao().getStatusCotacao())){
                    bloqueia = false;
                    break;
                }
            }
            
        }else{
            // With no items, the buttons stay enabled.
            return;
        }
        // bloqueia a edição quando todos os itens já tiveram a cotação realizada
        if(bloqueia){
            btAlterarQtdProd.setEnabled(false);
            btCotarPrecosProd.setEnabled(false);
            btInserirFornecedor.setEnabled(false);
            btRemoverForn.setEnabled(false);
            btCotarPrecosForn.setEnabled(false);
            btPrazosForn.setEnabled(false);
            btSelecMelPrec.setEnabled(false);
            btGerarOC.setEnabled(false);

        }
        
    }
    
    public void ativarTabelaCotacaoProduto() {  
        try{
        tbPrincipalProdForn.setModel(new DefaultTableModel(new Vector(), 0));
        
        }catch(Exception e){
            System.out.println(e);
        }
        // fct stays null until carregarTabelaProfForn has built it once. Each reset has its own
        // try, so this failure does not skip the other resets.
        try{
        fct.getFixedTable().setModel(new DefaultTableModel(new Vector(), 0));
        
        }catch(Exception e){
            System.out.println(e);
        }
         try{
        tbHeaderProdForn.setModel(new DefaultTableModel(new Vector(), 0));
        
        }catch(Exception e){
            System.out.println(e);
        }
        // The tables are cleared before the lists are reloaded, so stale rows are never shown with
        // new data.
        habilitarApenasAba(-1);
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        jTabbedPane3.setSelectedIndex(0);
        jTabbedPane4.setSelectedIndex(0);
        jTabbedPane5.setSelectedIndex(0);
        jTabbedPane6.setSelectedIndex(0);
        this.setSize(wOriginal-150, hOriginal-100);
        this.setTitle("IF_Cotacao_CotarPrecos");
        carregarTabelaCotacaoProdutos(cotacaoAtiva);
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
        verificaSituacao();
        
    }

    public void ativarTabelaCotacaoFornecedor() {
        habilitarApenasAba(-1);
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        jTabbedPane3.setSelectedIndex(1);
        jTabbedPane5.setSelectedIndex(0);
        this.setSize(wOriginal-150, hOriginal-100);
        this.setTitle("IF_Cotacao_CotarPrecos");
        carregarTabelaCotacaoProdutos(cotacaoAtiva);
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
    }

    public void ativarTabelaCotacaoProdutoxFornecedor() {
        chamadaTabelaParcelas = "";
        habilitarApenasAba(-1);
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);
        jTabbedPane3.setSelectedIndex(2);
        jTabbedPane5.setSelectedIndex(0);
        this.setTitle("IF_Cotacao_CotarPrecos");
        // Selecting tab index 2 first lets the tab handler load the contents of that tab.
        jTabbedPane3MousePressed(null);
        verificaSituacao();
        
    }

    public void ativarTabelaParcelas() {
        jTabbedPane3.setSelectedIndex(1);
        carregaComboTipoBaixa();
        tfFormula.setText("");
        jTabbedPane5.setSelectedIndex(2);
        jTabbedPane6.setSelectedIndex(0);
        habilitarApenasAba(1);
        // The parcel view uses a smaller frame than the price views, which use width - 150 and
        // height - 100.
        this.setSize(wOriginal-565, hOriginal -136);
        this.setTitle("IF_Cotacao_Parcelas");
        carregarTabelaParcelas();
    }
    private String existeCotacao(UnidadeProduto unidAtual, UnidadeProduto unidNova) {
        ManterConversaoUnidade controleConversaoUnidade = new ManterConversaoUnidade();        
        Boolean conversaoAtual = controleConversaoUnidade.existeConversao(itensRequisicao.getProduto().getUnidade(), unidAtual);
        Boolean conversaoNova = controleConversaoUnidade.existeConversao(itensRequisicao.getProduto().getUnidade(), unidNova);
        String retorno = "OK";
        if(!conversaoAtual){
            retorno = "Atual";
        }
        if(!conversaoNova){
            // When both conversions are missing, "Nova" is returned, because it is checked last.
            retorno = "Nova";
        }
    return retorno;
        
    }
    private List<Double> validaQtd(Double qtdAtual, Double qtdNova, UnidadeProduto unidAtual, UnidadeProduto unidNova) {
        
        List<Double> retorno = new ArrayList<>();
        ManterConversaoUnidade controleConversaoUnidade = new ManterConversaoUnidade();        
        Double fatorAtual = controleConversaoUnidade.buscarFatorConversao(itensRequisicao.getProduto(),unidAtual);
        Double qtdOriginalConvertida = qtdAtual* fatorAtual;
        Double fator = controleConversaoUnidade.buscarFatorConversao(itensRequisicao.getProduto(),unidNova);
        Double qtdNovaConvertida = qtdNova*fator;
        // Worked example: qtdAtual 2 with fatorAtual 12 gives 24, and qtdNova 1 with fator 6 gives
        // 6. The difference is then (24 - 6) / 12 = 1.5 in the current unit. A positive result
        // means the new quantity is smaller.
        Double diferenca = qtdOriginalConvertida - qtdNovaConvertida;
        // With Double arithmetic, a zero current factor yields Infinity or NaN here instead of
        // throwing.
        diferenca = diferenca/fatorAtual;
        retorno.add(diferenca);
        retorno.add(qtdOriginalConvertida );
        retorno.add(qtdNovaConvertida);
        
        // Result order is [difference in the current unit, current quantity converted, new
        // quantity converted].
        return retorno;
    }

    private void carregarDadosCotacao() {
        // Requires a numeric supplier code and a selected supplier unit. Otherwise parseLong or
        // the cast on the selected item fails before anything is loaded.
        itensCotacao = controleItensCotacao.selecionar(itensRequisicao.getCodItRequisicao(), Long.parseLong(tfCodFornecedorCot.getText()), ((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem()).getCodUnidPessoa(), cotacaoAtiva);
        if (itensCotacao != null) {
            if (itensCotacao.getValor() != null) {                
                    vfPcoUnitPrincCot.setDoubleValue(itensCotacao.getPrecoUnit());
                    vfValorPrincCot.setDoubleValue(itensCotacao.getValor());
                    cbMoedaAltCot.setSelectedItem(itensCotacao.getMoedaAlt());
                    vfPcoUnitAltCot.setDoubleValue(itensCotacao.getPrecoUnitAlt());
                    vfValorAltCot.setDoubleValue(itensCotacao.getValor());
                    vfPercDescCot.setDoubleValue(itensCotacao.getPercDesc());
                    vfValorDescCot.setDoubleValue(itensCotacao.getValorDesc());
                    vfPercIPICot.setDoubleValue(itensCotacao.getPercIPI());
                    vfValorIPICot.setDoubleValue(itensCotacao.getValorIPI());
                    vfValorFreteCot.setDoubleValue(itensCotacao.getValorFrete());
                    // The focus-lost handlers are called with a null event, and only after every
                    // field is filled. Whatever they derive then sees the loaded values.
                    vfValorFreteCotFocusLost(null);
                    vfValorAltCotFocusLost(null);
                    tpObsProdutoCot.setText(itensCotacao.getObsItCotacao());
                    // false marks that the fields came from a stored quote. It is true when they
                    // were cleared for a new one.
                    calculaValor = false;
                                        
               
            } else {
                calculaValor = true;
                // With no stored value, the alternate currency starts equal to the main currency.
                cbMoedaAltCot.setSelectedItem(cbMoedaPrincCot.getSelectedItem());
                limparCamposCotacao("");
            }
        } else {
         calculaValor = true;
                cbMoedaAltCot.setSelectedItem(cbMoedaPrincCot.getSelectedItem());
                limparCamposCotacao("");
                   
        }

        
       
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // The custom look and feel is applied only when a look and feel named "Windows" is
                // installed.
                if("Windows".equals(info.getName())){
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        ManterUsuario usuarioControl = new ManterUsuario();
        // The user with code 1 is set before the frame is created.
        Util.setUsuario(usuarioControl.selecionarUsuario(new Long("1")));
        

        /* Cria e exibe o formulário*/
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                IF_Cotacao ife = new IF_Cotacao();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    private void calculaValorTotal() {
        // Total = principal - discount + IPI + freight. For example, 100 - 10 + 5 + 3 = 98.
        vfValorTotalCot.setDoubleValue((vfValorPrincCot.getDoubleValue() - vfValorDescCot.getDoubleValue() + vfValorIPICot.getDoubleValue() + vfValorFreteCot.getDoubleValue()));

    }

    public void carregarTabelaProfForn() {
        Integer numCotacao = cotacaoAtiva;
        Util.iniciaProcesso(this);
        itens = new ArrayList<ItensCotacao>();
        ItensRequisicao prodAnterior = new ItensRequisicao();
        try{
          // As in verificaSituacao, a failed listing is ignored and handled as an empty cotação.
          itens = controleCotacao.listar(null, numCotacao, " Order by itRequisicao");
            
        }catch (Exception e){
            
        }
        if(!itens.isEmpty()){
            
          
            produtos = new ArrayList<ItensRequisicao>();
            fornecedores = new ArrayList<UnidadePessoa>();
            itensVencedores = new ArrayList<ItensCotacao>();
            List<String[]> listaColunas = gerarColunas();
            List<Integer[]> linhaColuna = new ArrayList<Integer[]>();
            linhaColunaBarato = new ArrayList<Integer[]>();
            linhasAtendidas = new ArrayList<Integer>();
            String[] colunasHeader = listaColunas.get(0);
            tbHeaderProdForn.setModel(new DefaultTableModel(colunasHeader, 0));
            tbHeaderProdForn.getTableHeader().setPreferredSize(new Dimension(0, 55));
            tbHeaderProdForn.getTableHeader().setFont(new Font("SansSerif", Font.PLAIN, 9));
            tbHeaderProdForn.getTableHeader().setDefaultRenderer(new hendererArea(tbHeaderProdForn,fornecedores, cotacaoAtiva));
            tbHeaderProdForn.getColumnModel().getColumn(0).setResizable(false);
            // The widths 300 and 120 match the fixed column width and the main table's column
            // widths, so the header lines up with the cells.
            tbHeaderProdForn.getColumnModel().getColumn(0).setPreferredWidth(300);
            
            for (int i = 1; i < tbHeaderProdForn.getColumnCount(); i++) {                
                tbHeaderProdForn.getColumnModel().getColumn(i).setPreferredWidth(120);
                tbHeaderProdForn.getColumnModel().getColumn(i).setResizable(false);
            }
            String[] colunas = listaColunas.get(1);
              // Grouping only compares each item with the previous one, so it relies on the
              // listing being ordered by itRequisicao. Items of one product that are not adjacent
              // would create a second row for the same product.
              for (ItensCotacao it : itens) {
                  if(produtos.isEmpty()){
                      produtos.add(it.getItRequisicao());
                      prodAnterior = it.getItRequisicao();
                  }else{
                      if(!prodAnterior.equals(it.getItRequisicao())){
                      produtos.add(it.getItRequisicao());
                      prodAnterior = it.getItRequisicao();
                      }
                  }
              }
            // uma linha por produto mais sete linhas de totais
            List<Object[]> objs = new ArrayList<Object[]>();
            for (int i = 0; i < produtos.size() + 7; i++) {
                objs.add(carregaZero(colunas.length));
            }
            for (int i = 0; i < objs.size() - 7; i++) {
                objs.get(i)[0] = produtos.get(i).getDescHtml();
            }
            objs.get(objs.size() - 7)[0] = "______________________________________";
            
            objs.get(objs.size() - 6)[0] = "<html><b><span style=\"color:#0B0B61\">Valor<span></b></html>";
            objs.get(objs.size() - 5)[0] = "<html><b><span style=\"color:#228B22\">Descontos</span></b></html>";
            objs.get(objs.size() - 4)[0] = "<html><b><span style=\"color:#8A0808\">Acrescimos</span></b></html>";
            objs.get(objs.size() - 3)[0] = "<html><b><span style=\"color:#666666\">Total Cotado</span></b></html>";
            objs.get(objs.size() - 2)[0] = "______________________________________";
            objs.get(objs.size() - 1)[0] = "<html><b>Total Selecionado</b></html>";
            for (int i = 0; i < objs.size() - 7; i++) {
                Object[] linha = objs.get(i);
                Object[] linhaBranco = objs.get(objs.size() - 7);
                Object[] totalValor = objs.get(objs.size() - 6);
                Object[] totalDescontos = objs.get(objs.size() - 5);
                Object[] totalAcrescimos = objs.get(objs.size() - 4);
                Object[] totalLiquido = objs.get(objs.size() - 3);
                Object[] linhaBranco2 = objs.get(objs.size() - 2);
                Object[] totalSelecionado = objs.get(objs.size() - 1);              
                try {
                    linha[0] = produtos.get(i).getDescHtml();
                    ItensRequisicao produto = produtos.get(i);
                    Double barato = 0.0;
                    Integer[] lcb = new Integer[2];
                    for (ItensCotacao item : itens) {
                        if (item.getItRequisicao().equals(produto)) {
                            UnidadePessoa unid = item.getUnidFornecedor();
                            // Column index is the supplier's position in fornecedores plus one,
                            // because column 0 holds the product. The order of fornecedores must
                            // therefore match the order of the columns built by gerarColunas.
                            int indexColuna = 1;
                            for (UnidadePessoa unidade : fornecedores) {
                                if (unidade.equals(unid)) {
                                    if (item.getValorTotal() > 0) {
                                        // Only positive totals can be the cheapest, and zero in
                                        // barato means none has been found yet. On a tie, the
                                        // later item in the listing takes the cell.
                                        if (barato == 0) {
                                            barato = item.getValorTotal();
                                            lcb[0] = i;
                                            lcb[1] = indexColuna;
                                        } else if (item.getValorTotal() < barato) {
                                            barato = item.getValorTotal();
                                            lcb[0] = i;
                                            lcb[1] = indexColuna;
                                        } else if (item.getValorTotal().equals(barato)) {
                                            barato = item.getValorTotal();
                                            lcb[0] = i;
                                            lcb[1] = indexColuna;

                                        }
                                    }

                                    // Winning quotes are recorded by row and column for painting
                                    // and added to the Total Selecionado row of their column.
                                    if (item.getVencedor()) {                                       
                                        Integer[] g = new Integer[2];
                                        g[0] = i;
                                        g[1] = indexColuna;
                                        linhaColuna.add(g);
                                        itensVencedores.add(item);
                                        // Running totals are kept as formatted display text and
                                        // parsed back on every step. The initial cell value and
                                        // every formatted value must stay readable by this
                                        // conversion, or the sums break.
                                        Double totalSelecionadoD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalSelecionado[indexColuna].toString());
                                        totalSelecionado[indexColuna] = "<html><b>" + Util.convertDoubleEmString_Valor(item.getValorTotal() + totalSelecionadoD) + "</b></html>";
                                    }
                                    if ("Realizada".equals(item.getItRequisicao().getStatusCotacao())) {
                                        // A row is added once per matching quote, so the same row
                                        // index can appear several times in this list.
                                        linhasAtendidas.add(i);                                        
                                    }
                                    linha[indexColuna] = Util.convertDoubleEmString_Valor(item.getValorTotal());
                                    Double totalValorD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalValor[indexColuna].toString());
                                    totalValor[indexColuna] = "<html><b><span style=\"color:#0B0B61\">" + Util.convertDoubleEmString_Valor(item.getValor() + totalValorD) + "</span></b></html>";
                                    Double totalDescontoD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalDescontos[indexColuna].toString());
                                    totalDescontos[indexColuna] = "<html><b><span style=\"color:#228B22\">" + Util.convertDoubleEmString_Valor(item.getValorDesc() + totalDescontoD) + "</span></b></html>";
                                    Double totalAcrescimosD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalAcrescimos[indexColuna].toString());
                                    totalAcrescimos[indexColuna] = "<html><b><span style=\"color:#8A0808\">" + Util.convertDoubleEmString_Valor(item.getValorFrete() + item.getValorIPI() + totalAcrescimosD) + "</span></b></html>";
                                    Double totalLiquidoD = Util.convertStringEmDouble_ValorTODOSFORMATOS(totalLiquido[indexColuna].toString());
                                    totalLiquido[indexColuna] = "<html><b><span style=\"color:#666666\">" + Util.convertDoubleEmString_Valor(item.getValorTotal() + totalLiquidoD) + "</span></b></html>";
                                    linhaBranco[indexColuna] = "_______________";
                                    linhaBranco2[indexColuna] = "_______________";
                                    // An item is counted only in the first column whose supplier
                                    // matches.
                                    break;
                                }
                                indexColuna++;
                            }

                        }
                    }
                    
                        // lcb stays empty when no supplier quoted a positive total for the
                        // product, so that row gets no cheapest mark.
                        if (lcb[0] != null) {                              
                            linhaColunaBarato.add(lcb);
                        }
                    
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }   
      
            tbPrincipalProdForn.setModel(new TableModelFluxo(objs, colunas));
            //ajusta coluna da Tabela
            for (int i = 1; i < tbPrincipalProdForn.getColumnCount(); i++) {

                tbPrincipalProdForn.getColumnModel().getColumn(i).setPreferredWidth(120);
                tbPrincipalProdForn.getColumnModel().getColumn(i).setResizable(false);
            }
            Util.pintarTabelaCotacao(tbPrincipalProdForn, linhaColuna, linhaColunaBarato,linhasAtendidas,produtos,fornecedores,itens);
            //ajusta primeira coluna fixa da Tabela
            if(!fixarColuna){
                // The fixed-column table is created only on the first load with items. Later loads
                // readjust the existing one.
                fct = new FixedColumnTable(1, spPrincipal, 300);
                fixarColuna = true;
            }else{
                fct.ajustaFixedColumn(1, spPrincipal);
            }
            fct.getFixedTable().getColumnModel().getColumn(0).setCellRenderer(Util.alinhaDireita());
        //Justifica conteudo header itens cotacao
        ((DefaultTableCellRenderer) tbPrincipalProdForn.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
        //Justifica conteudo header produtos cotacao
        ((DefaultTableCellRenderer) fct.getFixedTable().getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        Util.pintarTabelaCotacaoFixed(fct.getFixedTable(), linhasAtendidas);
            
        }else{
            // With no items, the tables keep their previous contents and only these two buttons
            // are disabled.
            btSelecMelPrec.setEnabled(false);
            btGerarOC.setEnabled(false);
        }
        // This pairs with iniciaProcesso above. It is not in a finally, so an unchecked exception
        // in between skips it.
        Util.encerraProcesso();
        this.setSize(wOriginal-30, hOriginal-60);
        
    }

}
