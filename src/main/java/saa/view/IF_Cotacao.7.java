package saa.view;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import saa.control.GenericaTableModel;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterDestinoItensOrdemCompra;
import saa.control.ManterItensOrdemCompra;
import saa.control.ManterItensRequisicao;
import saa.control.ManterOrdemCompra;
import saa.control.ManterParcelaCotacao;
import saa.control.ManterParcelaOrdemCompra;
import saa.model.CotacaoFornecedor;
import saa.model.DestinoItensOrdemCompra;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensCotacao;
import saa.model.ItensOrdemCompra;
import saa.model.ItensRequisicao;
import saa.model.OrdemCompra;
import saa.model.ParcelaCotacao;
import saa.model.ParcelaOrdemCompra;
import saa.model.TipoBaixa;
import saa.model.Util;

/**
 * Formulario para fazer uma cotacao para os itens de uma requisicao
 */
public class IF_Cotacao extends JInternalFrame {

    //********* variaveis do sistema ***************
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterParcelaCotacao controleParcela = new ManterParcelaCotacao();
    ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
    /**
     * Used together with the supplier unit code as the key when selecting a CotacaoFornecedor.
     */
    Integer cotacaoAtiva;
    ParcelaCotacao parcela;
    CotacaoFornecedor cotacaoForn;
    List<ItensCotacao> itensVencedores = new ArrayList<ItensCotacao>();
    /**
     * Holds only the orders created during the current generation run.
     */
    List<OrdemCompra> compras = new ArrayList<OrdemCompra>();
    ManterOrdemCompra controleOrdemCompra = new ManterOrdemCompra();
    ManterItensOrdemCompra controleItensOrdemCompra = new ManterItensOrdemCompra();
    ManterDestinoItensOrdemCompra controleDestinoItensOrdemCompra = new ManterDestinoItensOrdemCompra();
    ManterParcelaOrdemCompra controleParcelaOC = new ManterParcelaOrdemCompra();

    /**
     * Indica se a tabela de parcelas foi chamada a partir da tabela
     * Principal (valor diferente de vazio). Utilizada no botao "voltar" da
     * tabela parcelas para decidir qual tabela deve ser ativa.
     */
    String chamadaTabelaParcelas = "";
    private JComboBox cbTipoBaixa;
    private JDateField dfVencParc;
    private JTable tbParcelas;

    private void btInserirParcelaActionPerformed(ActionEvent evt) {
        ativarTabelaParcelas();
        limparCamposParcela();
        // A null parcela tells btGravarParc to create a new record instead of updating the
        // selected one.
        parcela = null;
        habilitarApenasAba(1);
        ativarFormularioParcelas();
    }

    private void btAlterarParcelaActionPerformed(ActionEvent evt) {
        Integer linhaselecionada = tbParcelas.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected.
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.getRootPane(), "..:: Selecione um registro ::..");
        } else {
            //pegando todos os dados do objeto selecionado
            parcela = (ParcelaCotacao) ((GenericaTableModel) tbParcelas.getModel()).getObject(linhaselecionada);
            habilitarApenasAba(1);
            ativarFormularioParcelas();
        }

    }

    private void btRemoverParcelaActionPerformed(ActionEvent evt) {
        Integer linhaselecionada = tbParcelas.getSelectedRow();

        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.getRootPane(), "..:: Selecione um registro ::..");
        } else {

            parcela = (ParcelaCotacao) ((GenericaTableModel) tbParcelas.getModel()).getObject(linhaselecionada);
            String validacao = "";

            if ("".equals(validacao)) {
                int retorno = JOptionPane.showConfirmDialog(this.getRootPane(), "Deseja realmente excluir o registro selecionado ?"
                        + " Numero: " + parcela.getNumeroParcela() + ", Vencimento: " + parcela.getVencimentoParcelaFormatado(), "Exclusão da Parcela do Cotação", JOptionPane.YES_NO_OPTION);

                if (retorno == JOptionPane.YES_OPTION) {
                    JOptionPane.showMessageDialog(this.getRootPane(), controleParcela.removerParcelaCotacao(parcela));
                }
                // The table is reloaded whether or not the user confirmed the removal.
                carregarTabelaParcelas();
            } else {
                JOptionPane.showMessageDialog(this.getRootPane(), validacao, "Validação da Exclusão", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    private void btGravarParcActionPerformed(ActionEvent evt) {
        String validacao = "";

        if (dfVencParc.getDate() == null) {
            validacao += "..:: Informe a Data ::..\n";
            // Both checks run and their messages add up. When both fail, focus ends on the combo
            // box because it is requested last.
            dfVencParc.requestFocus();
        }

        // Index 0 is treated as no type of baixa chosen.
        if (cbTipoBaixa.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um tipo de Baixa ::..\n";
            cbTipoBaixa.requestFocus();
        }

        if ("".equals(validacao)) {

            if (parcela == null) {
                parcela = new ParcelaCotacao();
                // Only new parcels are numbered, as the current row count plus one. Example: with
                // 2 rows listed the new parcel is number 3. An edited parcel keeps its number.
                parcela.setNumeroParcela(tbParcelas.getRowCount() + 1);
            }
            // The supplier quotation is set again on every save, including edits.
            parcela.setCotacaoFornecedor(cotacaoForn);
            parcela.setVencimentoParcela(dfVencParc.getDate());
            parcela.setTipobaixa((TipoBaixa) cbTipoBaixa.getSelectedItem());
            controleParcela.gravar(parcela);
            carregarTabelaParcelas();
            habilitarApenasAba(-1);
            ativarTabelaParcelas();

        } else {
            JOptionPane.showMessageDialog(this.getRootPane(), validacao);
        }
    }

    private void btCancelarParcActionPerformed(ActionEvent evt) {
        habilitarApenasAba(-1);
        ativarTabelaParcelas();
    }

    private void btVoltarParcelaActionPerformed(ActionEvent evt) {
        // An empty value returns to the supplier table; any other value returns to the product x
        // supplier table.
        if ("".equals(chamadaTabelaParcelas)) {
            ativarTabelaCotacaoFornecedor();
        } else {
            ativarTabelaCotacaoProdutoxFornecedor();
        }
    }

    private void btGravarFornKeyPressed(KeyEvent evt) {
        // Key code 10 is KeyEvent.VK_ENTER, so Enter on the button acts like a click. A null event
        // is passed to the handler.
        if (evt.getKeyCode() == 10) {
            btGravarFornActionPerformed(null);
        }
    }

    //duplo clique em uma linha da tabela PRINCIPAL
    private void tbPrincipalProdFornMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            cliqueTabela();
        }
    }

    private void tbPrincipalProdFornKeyPressed(KeyEvent evt) {
        // Key codes 86 and 113 are KeyEvent.VK_V and KeyEvent.VK_F2.
        if (evt.getKeyCode() == 86) {
            cliqueTabela();
        } else if (evt.getKeyCode() == 113) {
            cliqueTabelaCotar();
        }
    }

    private void btSelecMelPrecActionPerformed(ActionEvent evt) {
        marcaMelhores();
    }

    private void btGerarOCActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btGerarOCActionPerformed        
        Util.iniciaProcesso(this);
        // Reset on every run, so grouping only ever matches orders created by this click and never
        // those from an earlier one.
        compras = new ArrayList<OrdemCompra>();
        String dadosCompras = "";
        //verifica os itens que foram vencedores se tem uma otdem de compra
        if (!itensVencedores.isEmpty()) {
            for (ItensCotacao it : itensVencedores) {
                // Items already marked Realizada are skipped, so running again does not put them
                // on a second order. This string must match the one written once an item is
                // finished.
                if (!"Realizada".equals(it.getItRequisicao().getStatusCotacao())) {
                    //o fornecedor precisa ter prazos de pagamento cadastrados na cotacao
                    CotacaoFornecedor cFf = controleCotacaoForne.selecionar(cotacaoAtiva, it.getUnidFornecedor().getCodUnidPessoa());
                    // Passing this check also keeps the parcel counts divided by below above zero,
                    // since cF is fetched again later with the same two keys.
                    if (cFf != null && cFf.getParcelas() != null && !cFf.getParcelas().isEmpty()) {
                        //verifica se as ordens de compra foram criadas
                        if (!compras.isEmpty()) {
                            boolean gera = true;
                            for (OrdemCompra oc : compras) {
                                // Orders are grouped by supplier unit and the requisition's main
                                // cost center. A winning item that matches an order created
                                // earlier in this run is appended to it instead of starting a new
                                // order.
                                if (oc.getUnidPessoa().equals(it.getUnidFornecedor()) && oc.getCentroCusto().equals(it.getItRequisicao().getRequisicao().getCentroCustoPrinc())) {
                                    //caso as compras tenham sido geradas
                                    oc = controleOrdemCompra.selecionarOrdemCompra(oc);
                                    //cria e cadastra no banco o item de ordem de compra
                                    ItensOrdemCompra itOc = new ItensOrdemCompra();
                                    itOc.setOrdemCompra(oc);
                                    itOc.setPrecoUnitItOC(it.getPrecoUnit());
                                    itOc.setProduto(it.getItRequisicao().getProduto());
                                    itOc.setQtdItOC(it.getItRequisicao().getQtdItRequisicao());
                                    // The open balance starts equal to the full ordered quantity.
                                    itOc.setSaldoItOC(itOc.getQtdItOC());
                                    itOc.setUnidade(it.getItRequisicao().getUnidade());
                                    itOc.setValorFreteItOC(it.getValorFrete());
                                    itOc.setValorItOC(it.getValorTotal());
                                    itOc.setValorDescItOC(it.getValorDesc());
                                    itOc.setValorIPIItOC(it.getValorIPI());
                                    itOc.setItensCotacao(it);
                                    itOc.setPrecoUnitAlt(it.getPrecoUnitAlt());
                                    itOc.setValorAlt(it.getValorAlt());
                                    itOc.setMoedaAlt(it.getMoedaAlt());

                                    itOc = controleItensOrdemCompra.gravar(itOc, false, this);
                                    //adiciona o valor total dos itens na ordem 
                                    oc.setValorOC(oc.getValorOC() + itOc.getValorItOC());
                                    //salva a ordem de compra
                                    controleOrdemCompra.gravarOrdemCompra(oc, false, this);

                                    //cadastra os locais para os itens da ordem de compra
                                    for (DestinoItensRequisicao destReq : it.getItRequisicao().getDestinos()) {
                                        //cria o objeto
                                        DestinoItensOrdemCompra d = new DestinoItensOrdemCompra();
                                        //preenche seu conteudo
                                        d.setBem(destReq.getBem());
                                        d.setCentroCusto(destReq.getCentroCusto());
                                        d.setItensOrdemCompra(itOc);
                                        d.setPessoa(destReq.getPessoa());
                                        d.setQuantidadeDestItOC(destReq.getQuantidadeDestItReq());
                                        d.setTipoDestItOC(destReq.getTipoDestItReq());
                                        d.setUnidadeEstoque(destReq.getUnidadeEstoque());
                                        controleDestinoItensOrdemCompra.gravar(d);
                                    }
                                    oc = controleOrdemCompra.selecionarOrdemCompra(oc);
                                    //marca que item de requisicao foi cotado
                                    ItensRequisicao itReq = it.getItRequisicao();
                                    // Written only after the item and its destinations are saved;
                                    // this is the marker the skip check at the top of the loop
                                    // reads.
                                    itReq.setStatusCotacao("Realizada");
                                    controleItensRequisicao.gravar(itReq);
                                    //nao vai cadastrar uma nova ordem de compra
                                    gera = false;
                                    // Stops at the first matching order, so an item never lands on
                                    // two orders.
                                    break;
                                }
                            }

                            // gera stays true only when no order in compras matched both supplier
                            // unit and cost center.
                            if (gera) {//se houver o produto nnao foi gerou uma ordem de compra para este fornecedor
                                //cria o objeto de ordem de compra e salva no banco                            
                                OrdemCompra ordemCompra = new OrdemCompra();
                                ordemCompra.setDataRegistro(new Date());
                                ordemCompra.setUsuarioRegistro(Util.getUsuario());
                                ordemCompra.setValorOC(0d);
                                ordemCompra.setPessoaEmp(Util.getUsuario().getPessoa());
                                //empresa destino - a empresa que esta solicitando os produtos
                                ordemCompra.setUnidPessoaEmp(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc());
                                ordemCompra.setDataOC(new Date());
                                //fornexecedor - que esta faznedo o envio dos produtos
                                ordemCompra.setPessoa(it.getPessoaFornecedor());
                                ordemCompra.setUnidPessoa(it.getUnidFornecedor());
                                ordemCompra.setObsOC(it.getItRequisicao().getRequisicao().getFinalidadeRequisicao());
                                ordemCompra.setDataAlteracao(new Date());
                                ordemCompra.setUsuarioAlteracao(Util.getUsuario());
                                //nao eh preciso
                                ordemCompra.setPedidoFornecedor("");
                                //busca o centro de custo da requisicao que gerou esta ordem de compra
                                ordemCompra.setCentroCusto(it.getItRequisicao().getRequisicao().getCentroCustoPrinc());
                                //busca o comprador que esta realizando a ordem de compra
                                ordemCompra.setPessoaComprador(it.getItRequisicao().getPessoaComprador());
                                //busca o numero da cotacacao
                                ordemCompra.setNumeroCotacao(cotacaoAtiva);
                                //seta que nao foi rateado as parcelas
                                ordemCompra.setRatearParcelas(false);
                                // The order is saved before its item so the item can reference the
                                // returned instance. valorOC starts at 0 and is set to the first
                                // item's total after the item is saved.
                                ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                                //cadastra o item da ordem de compra
                                ItensOrdemCompra itOc = new ItensOrdemCompra();
                                itOc.setOrdemCompra(ordemCompra);
                                itOc.setPrecoUnitItOC(it.getPrecoUnit());
                                itOc.setProduto(it.getItRequisicao().getProduto());
                                itOc.setQtdItOC(it.getItRequisicao().getQtdItRequisicao());
                                itOc.setSaldoItOC(itOc.getQtdItOC());
                                itOc.setUnidade(it.getItRequisicao().getUnidade());
                                itOc.setValorFreteItOC(it.getValorFrete());
                                itOc.setValorItOC(it.getValorTotal());
                                itOc.setValorDescItOC(it.getValorDesc());
                                itOc.setValorIPIItOC(it.getValorIPI());
                                itOc.setItensCotacao(it);
                                itOc.setPrecoUnitAlt(it.getPrecoUnitAlt());
                                itOc.setValorAlt(it.getValorAlt());
                                itOc.setMoedaAlt(it.getMoedaAlt());

                                itOc = controleItensOrdemCompra.gravar(itOc, false, this);
                                //adiciona o valor total dos itens na ordem 
                                ordemCompra.setValorOC(itOc.getValorItOC());
                                //salva a ordem de compra
                                ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                                // Only newly created orders are listed. Items appended to an
                                // existing order add no line.
                                dadosCompras += ordemCompra.getNumeroOC() + " - " + ordemCompra.getPessoa().getNomePessoa() + " (" + ordemCompra.getUnidPessoa().getiEUnidPessoa() + ")\n";

                                //cadastra os locais para os itens da ordem de compra
                                for (DestinoItensRequisicao destReq : it.getItRequisicao().getDestinos()) {
                                    //cria o objeto
                                    DestinoItensOrdemCompra d = new DestinoItensOrdemCompra();
                                    //preenche seu conteudo
                                    d.setBem(destReq.getBem());
                                    d.setCentroCusto(destReq.getCentroCusto());
                                    d.setItensOrdemCompra(itOc);
                                    d.setPessoa(destReq.getPessoa());
                                    d.setQuantidadeDestItOC(destReq.getQuantidadeDestItReq());
                                    d.setTipoDestItOC(destReq.getTipoDestItReq());
                                    d.setUnidadeEstoque(destReq.getUnidadeEstoque());
                                    controleDestinoItensOrdemCompra.gravar(d);
                                }
                                CotacaoFornecedor cF = controleCotacaoForne.selecionar(cotacaoAtiva, it.getUnidFornecedor().getCodUnidPessoa());

                                //insere na ordem de compra as informacoes de prazo                        
                                for (ParcelaCotacao parcelaCot : cF.getParcelas()) {
                                    //copiar todas as novas informacoes de pagamento
                                    Double valorPrinc = it.getValorTotal() / cF.getParcelas().size();
                                    ParcelaOrdemCompra parc = new ParcelaOrdemCompra();
                                    parc.setNumeroParcela(parcelaCot.getNumeroParcela());
                                    parc.setOrdemCompra(ordemCompra);
                                    parc.setMoedaAltParcela(it.getMoedaAlt());
                                    parc.setMoedaPrincParcela(it.getMoeda());
                                    // The ratio of the alternate to the main unit price serves as
                                    // the exchange rate. Example: 5.0 over 2.5 gives 2.0, so a
                                    // parcel of 100 is 200 in the alternate currency. A zero
                                    // precoUnit yields Infinity or NaN here, not an exception.
                                    Double cotacaoAlt = it.getPrecoUnitAlt() / it.getPrecoUnit();
                                    parc.setSaldoAltParcela(cotacaoAlt * valorPrinc);
                                    parc.setValorAltParcela(cotacaoAlt * valorPrinc);
                                    parc.setValorPrincParcela(valorPrinc);
                                    parc.setVencimentoParcela(parcelaCot.getVencimentoParcela());
                                    parc.setBoletoParcela("");
                                    parc.setTipobaixa(parcelaCot.getTipobaixa());
                                    parc.setCotMoedaAlt(cotacaoAlt);

                                    controleParcelaOC.gravar(parc);
                                }

                                // Reloaded after the parcels are saved, so the instance kept in
                                // compras carries them into the rateio pass at the end.
                                ordemCompra = controleOrdemCompra.selecionarOrdemCompra(ordemCompra);
                                //adiciona esta ordem de compra na lista para manter a sequencia de compras
                                compras.add(ordemCompra);

                                //marca que este item da requisicao ja foi gerado uma compra com a flag de realizado na cotacao
                                ItensRequisicao itReq = it.getItRequisicao();
                                itReq.setStatusCotacao("Realizada");
                                controleItensRequisicao.gravar(itReq);
                            }

                        } else {//primeira compra que ira salvar
                            //cria o objeto de ordem de compra e salva no banco                            
                            OrdemCompra ordemCompra = new OrdemCompra();
                            ordemCompra.setDataRegistro(new Date());
                            ordemCompra.setUsuarioRegistro(Util.getUsuario());
                            ordemCompra.setValorOC(0d);
                            ordemCompra.setPessoaEmp(Util.getUsuario().getPessoa());
                            //empresa destino - a empresa que esta solicitando os produtos
                            ordemCompra.setUnidPessoaEmp(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc());
                            ordemCompra.setDataOC(new Date());
                            //fornexecedor - que esta faznedo o envio dos produtos
                            ordemCompra.setPessoa(it.getPessoaFornecedor());
                            ordemCompra.setUnidPessoa(it.getUnidFornecedor());
                            ordemCompra.setObsOC(it.getItRequisicao().getRequisicao().getFinalidadeRequisicao());
                            ordemCompra.setDataAlteracao(new Date());
                            ordemCompra.setUsuarioAlteracao(Util.getUsuario());
                            //nao eh preciso
                            ordemCompra.setPedidoFornecedor("");
                            //busca o centro de custo da requisicao que gerou esta ordem de compra
                            ordemCompra.setCentroCusto(it.getItRequisicao().getRequisicao().getCentroCustoPrinc());
                            //busca o comprador que esta realizando a ordem de compra
                            ordemCompra.setPessoaComprador(it.getItRequisicao().getPessoaComprador());
                            //busca o numero da cotacacao
                            ordemCompra.setNumeroCotacao(cotacaoAtiva);
                            //seta que nao foi rateado as parcelas
                            ordemCompra.setRatearParcelas(false);
                            ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                            //cadastra o item da ordem de compra
                            ItensOrdemCompra itOc = new ItensOrdemCompra();
                            itOc.setOrdemCompra(ordemCompra);
                            itOc.setPrecoUnitItOC(it.getPrecoUnit());
                            itOc.setProduto(it.getItRequisicao().getProduto());
                            itOc.setQtdItOC(it.getItRequisicao().getQtdItRequisicao());
                            itOc.setSaldoItOC(itOc.getQtdItOC());
                            itOc.setUnidade(it.getItRequisicao().getUnidade());
                            itOc.setValorFreteItOC(it.getValorFrete());
                            itOc.setValorItOC(it.getValorTotal());
                            itOc.setValorDescItOC(it.getValorDesc());
                            itOc.setValorIPIItOC(it.getValorIPI());
                            itOc.setItensCotacao(it);
                            itOc.setPrecoUnitAlt(it.getPrecoUnitAlt());
                            itOc.setValorAlt(it.getValorAlt());
                            itOc.setMoedaAlt(it.getMoedaAlt());

                            itOc = controleItensOrdemCompra.gravar(itOc, false, this);
                            //adiciona o valor total dos itens na ordem 
                            ordemCompra.setValorOC(itOc.getValorItOC());
                            //salva a ordem de compra
                            ordemCompra = controleOrdemCompra.gravarOrdemCompra(ordemCompra, false, this);

                            dadosCompras += ordemCompra.getNumeroOC() + " - " + ordemCompra.getPessoa().getNomePessoa() + " (" + ordemCompra.getUnidPessoa().getiEUnidPessoa() + ")\n";

                            //cadastra os locais para os itens da ordem de compra
                            for (DestinoItensRequisicao destReq : it.getItRequisicao().getDestinos()) {
                                //cria o objeto
                                DestinoItensOrdemCompra d = new DestinoItensOrdemCompra();
                                //preenche seu conteudo
                                d.setBem(destReq.getBem());
                                d.setCentroCusto(destReq.getCentroCusto());
                                d.setItensOrdemCompra(itOc);
                                d.setPessoa(destReq.getPessoa());
                                d.setQuantidadeDestItOC(destReq.getQuantidadeDestItReq());
                                d.setTipoDestItOC(destReq.getTipoDestItReq());
                                d.setUnidadeEstoque(destReq.getUnidadeEstoque());
                                controleDestinoItensOrdemCompra.gravar(d);
                            }
                            CotacaoFornecedor cF = controleCotacaoForne.selecionar(cotacaoAtiva, it.getUnidFornecedor().getCodUnidPessoa());

                            //insere na ordem de compra as informacoes de prazo                        
                            for (ParcelaCotacao parcelaCot : cF.getParcelas()) {
                                //copiar todas as novas informacoes de pagamento
                                Double valorPrinc = it.getValorTotal() / cF.getParcelas().size();
                                ParcelaOrdemCompra parc = new ParcelaOrdemCompra();
                                parc.setNumeroParcela(parcelaCot.getNumeroParcela());
                                parc.setOrdemCompra(ordemCompra);
                                parc.setMoedaAltParcela(it.getMoedaAlt());
                                parc.setMoedaPrincParcela(it.getMoeda());
                                Double cotacaoAlt = it.getPrecoUnitAlt() / it.getPrecoUnit();
                                parc.setSaldoAltParcela(cotacaoAlt * valorPrinc);
                                parc.setValorAltParcela(cotacaoAlt * valorPrinc);
                                parc.setValorPrincParcela(valorPrinc);
                                parc.setVencimentoParcela(parcelaCot.getVencimentoParcela());
                                parc.setBoletoParcela("");
                                parc.setTipobaixa(parcelaCot.getTipobaixa());
                                parc.setCotMoedaAlt(cotacaoAlt);

                                controleParcelaOC.gravar(parc);
                            }

                            // Reloaded after the parcels are saved, so the instance kept in
                            // compras carries them into the rateio pass at the end.
                            ordemCompra = controleOrdemCompra.selecionarOrdemCompra(ordemCompra);
                            //adiciona esta ordem de compra na lista para manter a sequencia de compras
                            compras.add(ordemCompra);
                            //marca que este item da requisicao ja foi gerado uma compra com a flag de realizado na cotacao
                            ItensRequisicao itReq = it.getItRequisicao();
                            itReq.setStatusCotacao("Realizada");
                            controleItensRequisicao.gravar(itReq);
                        }
                    } else {
                        JOptionPane.showMessageDialog(this.getRootPane(), "Não foram encontrados PRAZOS para o fornecedor "
                                + it.getUnidFornecedor().getPessoa().getNomePessoa() + " ("
                                + it.getUnidFornecedor().getiEUnidPessoa() + "), verifique! ");
                        // Stops the whole run. Orders already created for earlier items stay saved
                        // and marked Realizada, but the rateio pass and the table reloads below
                        // are skipped. encerraProcesso has to run on this path too, to pair with
                        // iniciaProcesso.
                        Util.encerraProcesso();
                        return;
                    }
                }
            }
            if (!compras.isEmpty()) {
                for (OrdemCompra oc : compras) {
                    for (ParcelaOrdemCompra p : oc.getParcelas()) {
                        // Each order is reloaded here because the instances in compras can be
                        // stale. Reassigning oc inside the item loop never replaces the list
                        // entry, so only a fresh copy has a valorOC that includes every item
                        // appended later. The outer loop still walks the parcel list of the
                        // instance held in compras.
                        oc = controleOrdemCompra.selecionarOrdemCompra(oc);
                        //pega o valor parcial
                        Double valorRateio = oc.getValorOC() / oc.getParcelas().size();
                        //aplicar um rateio entre os itens da parcela
                        p.setValorPrincParcela(valorRateio);
                        // The alternate-currency rate stored on each parcel came from the first
                        // item of the order, yet here it is applied to the total of all its items.
                        p.setValorAltParcela(p.getCotMoedaAlt() * valorRateio);
                        p.setSaldoAltParcela(p.getValorAltParcela());
                        controleParcelaOC.gravar(p);
                    }
                }

                // The count covers orders created in this run, not items.
                JOptionPane.showMessageDialog(this.getRootPane(), "Foram geradas " + compras.size() + " Ordem(ns) de Compra(s):\n" + dadosCompras);
                //chama a janela da ordem de compra
                ((Principal) Util.principal).buscarJanelaAtalho("Ordem de Compra (OC)", "bt");
            } else {
                // Reached only when every winning item was already Realizada, since a supplier
                // without parcels returns earlier.
                JOptionPane.showMessageDialog(this.getRootPane(), "Não existe nenhum item disponivel para ser gerada a Ordem de Compra");
            }
        } else {
            JOptionPane.showMessageDialog(this.getRootPane(), "Não existe nenhum item selecionado para ser gerada a Ordem de Compra");
        }
        //atualiza as tabelas
        carregarTabelaCotacaoProdutos(cotacaoAtiva);
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
        //verifica
        verificaSituacao();
        Util.encerraProcesso();
        carregarTabelaProfForn();
    }//GEN-LAST:event_btGerarOCActionPerformed

}
