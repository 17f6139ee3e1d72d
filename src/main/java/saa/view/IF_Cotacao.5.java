package saa.view;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensCotacao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.model.CotacaoFornecedor;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.Moeda;
import saa.model.Pessoa;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;

/**
 * Internal frame for entering supplier quotations for requisition items and for splitting an
 * item's quantity into a new unit.
 */
public class IF_Cotacao extends JInternalFrame {

    /* Objetos de controle para realizar as operações */
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
    /**
     * Number of the quotation being edited; it is used to filter items and quotation rows.
     */
    Integer cotacaoAtiva;
    ItensRequisicao itensRequisicao;
    ItensCotacao itensCotacao;
    String tipoCotacao;
    Boolean buscaCotacao;
    
    /* Cria objeto de gravação */
    ManterItensCotacao controleCotacao = new ManterItensCotacao();
    ManterDestinoItensRequisicao controleDestinoItensRequisicao = new ManterDestinoItensRequisicao();
    
    private JComboBox cbMoedaAltCot;
    private JComboBox cbMoedaPrincCot;
    private JComboBox cbProduto;
    private JComboBox cbUnidFornecedorCot;
    private JComboBox cbUnidadeProdutoAtual;
    private JComboBox cbUnidadeProdutoNova;
    private JTextField tfCodFornecedorCot;
    private JTextField tfNomeFornecedorCot;
    private JTextPane tpObsProdutoCot;
    private JValueField vfPcoUnitAltCot;
    private JValueField vfPcoUnitPrincCot;
    private JValueField vfPercDescCot;
    private JValueField vfPercIPICot;
    private JValueField vfQtdProdutoAtual;
    private JValueField vfQtdProdutoNova;
    private JValueField vfValorAltCot;
    private JValueField vfValorCotMoedaCot;
    private JValueField vfValorDescCot;
    private JValueField vfValorFreteCot;
    private JValueField vfValorIPICot;
    private JValueField vfValorPrincCot;
    private JValueField vfValorTotalCot;

    private void btGravarQtdActionPerformed(ActionEvent evt) {
        String validacao = "";
        if (this.vfQtdProdutoNova.getDoubleValue() <= 0) {
            validacao += "..:: Informe o Quantidade ::..\n";
        }
        
        String msg = existeCotacao((UnidadeProduto) cbUnidadeProdutoAtual.getSelectedItem(), (UnidadeProduto) cbUnidadeProdutoNova.getSelectedItem());
        // existeCotacao returns "OK" when a conversion factor exists; any other text is the name
        // of the unit that lacks one. This line replaces the earlier message instead of appending
        // to it.
        if(!msg.equals("OK")){
        validacao = "Não foi encontrado fator de conversão entre a unidade original do produto e a unidade "+msg+"\n";}
        
        List<Double> testes = validaQtd(this.vfQtdProdutoAtual.getDoubleValue(), this.vfQtdProdutoNova.getDoubleValue(), (UnidadeProduto) cbUnidadeProdutoAtual.getSelectedItem(), (UnidadeProduto) cbUnidadeProdutoNova.getSelectedItem());            
        Double qtdNova_UnRequisicao = testes.get(0);
        Double qtdTOTAL_UnProd_Convertida = testes.get(1);
        Double qtdNova_UnProd_Convertida = testes.get(2);
        // validaQtd returns three values: index 0 is the quantity left on the original item in its
        // own unit, index 1 is the whole requisition quantity in product units, and index 2 is the
        // new quantity in product units. The part that stays is the difference.
        Double qtdAtual_UnProd_Convertida = qtdTOTAL_UnProd_Convertida - qtdNova_UnProd_Convertida;
        
        if("".equals(validacao)){
            // A negative remainder means the new quantity exceeds the requisition. A positive one
            // asks the user before splitting. Zero skips the question and still creates the new
            // item.
            if(qtdNova_UnRequisicao<0){
                validacao += "A nova quantidade informada não pode ser maior que a quantidade da requisição!";
            } else if(qtdNova_UnRequisicao>0){//o valor é menor do que o original
                int retorno = JOptionPane.showConfirmDialog(rootPane, 
                    "A nova quantidade informada é inferior a quantidade da requisição,\n"+
                    "portanto será criado um novo item. Deseja Continuar ?",
                    "Validação da Alteração da Quantidade do Produto", JOptionPane.YES_NO_OPTION);
                if (retorno != JOptionPane.YES_OPTION) {
                return;
                }
            } 
        }
        if("".equals(validacao)){
            Util.iniciaProcesso(this);
            // The original item keeps only the remainder, in its current unit. The new item
            // created below takes the entered quantity in the new unit.
            itensRequisicao.setQtdItRequisicao(qtdNova_UnRequisicao);
            itensRequisicao.setUnidade((UnidadeProduto) cbUnidadeProdutoAtual.getSelectedItem());
            controleItensRequisicao.gravar(itensRequisicao);
            
            /* CRIAR NOVO ITEM DA REQUISIÇÃO */
            ItensRequisicao novoItemReq = new ItensRequisicao();
            novoItemReq.setCodItRequisicao(null);
            novoItemReq.setDataCotacao(itensRequisicao.getDataCotacao());
            novoItemReq.setDataHoraAlterItRequisicao(new Date());
            novoItemReq.setDataHoraAltorItRequisicao(new Date());
            novoItemReq.setDataHoraRegItRequisicao(new Date());
            novoItemReq.setDescricaoDetalhadaItRequisicao(itensRequisicao.getDescricaoDetalhadaItRequisicao());
            novoItemReq.setNumeroCotacao(itensRequisicao.getNumeroCotacao());
            novoItemReq.setPessoaComprador(itensRequisicao.getPessoaComprador());
            novoItemReq.setProduto(itensRequisicao.getProduto());
            novoItemReq.setQtdItRequisicao(vfQtdProdutoNova.getDoubleValue());
            novoItemReq.setRequisicao(itensRequisicao.getRequisicao());
            novoItemReq.setStatusCotacao(itensRequisicao.getStatusCotacao());
            novoItemReq.setStatusItRequisicao(itensRequisicao.getStatusItRequisicao());
            novoItemReq.setUnidade((UnidadeProduto) cbUnidadeProdutoNova.getSelectedItem());
            novoItemReq.setUsuarioAlteracao(Util.getUsuario());
            novoItemReq.setUsuarioAltorizacao(itensRequisicao.getUsuarioAltorizacao());
            novoItemReq.setUsuarioRegistro(Util.getUsuario());
            novoItemReq = controleItensRequisicao.gravar(novoItemReq, false, this);
            
            // fatorAtual and fatorNova always add up to 1, because the current share is the total
            // minus the new share. Both divide by the converted total, so a total of zero gives
            // NaN.
            double fatorAtual = (qtdAtual_UnProd_Convertida/qtdTOTAL_UnProd_Convertida);
            double fatorNova = (qtdNova_UnProd_Convertida/qtdTOTAL_UnProd_Convertida);
            //duplicar Saidas Requisicao
            for(DestinoItensRequisicao dest: itensRequisicao.getDestinos()){
                DestinoItensRequisicao dd = new DestinoItensRequisicao();
                dd.setBem(dest.getBem());
                dd.setCentroCusto(dest.getCentroCusto());
                dd.setPessoa(dest.getPessoa());
                dd.setTipoDestItReq(dest.getTipoDestItReq());
                dd.setUnidadeEstoque(dest.getUnidadeEstoque());
                dd.setCodDestItReq(null);
                dd.setItensRequisicao(novoItemReq);
                // The new destination gets its share of the original quantity, converted into the
                // new unit by dividing by product units per new unit. Example: 48 units in total,
                // new quantity 2 boxes of 12 (24 units), so fatorNova is 0.5 and 0.5 × 48 / 12 = 2
                // boxes.
                dd.setQuantidadeDestItReq(fatorNova*dest.getQuantidadeDestItReq()/(qtdNova_UnProd_Convertida/vfQtdProdutoNova.getDoubleValue()));
                controleDestinoItensRequisicao.gravar(dd);
                //salvar a quantidade antiga no item anterior
                controleDestinoItensRequisicao = new ManterDestinoItensRequisicao();
                // This overwrites the original destination quantity, so it must come after the new
                // destination has read it above. With the example above, 48 becomes 24.
                dest.setQuantidadeDestItReq(fatorAtual*dest.getQuantidadeDestItReq());
                controleDestinoItensRequisicao.gravar(dest);
            }
            
            // buscando itens cotação do item da requisição
            ItensCotacao filtro = new ItensCotacao();
            filtro.setItRequisicao(itensRequisicao);
            try {
                // Only this quotation part is inside the try. The original item, the new item and
                // the destinations are already written by this point, and nothing here undoes
                // them.
                List<ItensCotacao> unidades = controleCotacao.listar(filtro, cotacaoAtiva, "");
                
                for (ItensCotacao itc : unidades) {
                    /* CRIAR NOVO ITEM DA COTACAO PARA O NOVO ITEM DA REQUISIÇÃO*/
                    ItensCotacao itCot = new ItensCotacao();
                    itCot.setItRequisicao(novoItemReq);
                    itCot.setPessoaFornecedor(itc.getPessoaFornecedor());
                    itCot.setUnidFornecedor(itc.getUnidFornecedor());
                    
                    // Prices stored per product unit are scaled to the new unit. Example: 1.50 per
                    // unit with 12 units per box gives 18.00 per box.
                    itCot.setPrecoUnit(itc.getPrecoUnit()*(qtdNova_UnProd_Convertida/vfQtdProdutoNova.getDoubleValue()));
                    itCot.setPrecoUnitAlt(itc.getPrecoUnitAlt()*(qtdNova_UnProd_Convertida/vfQtdProdutoNova.getDoubleValue()));
                    itCot.setValor((this.vfQtdProdutoNova.getDoubleValue())*itCot.getPrecoUnit());
                    itCot.setValorAlt((this.vfQtdProdutoNova.getDoubleValue())*itCot.getPrecoUnitAlt());
                    
                    itCot.setMoeda(itc.getMoeda());
                    itCot.setMoedaAlt(itc.getMoedaAlt());

                    itCot.setPercDesc(itc.getPercDesc());
                    itCot.setValorDesc(itc.getPercDesc() / 100 * itCot.getValor());

                    itCot.setPercIPI(itc.getPercIPI());
                    itCot.setValorIPI(itc.getPercIPI() / 100 * itCot.getValor());

                    // Freight is split by product-unit share. It reads the old row's freight
                    // before that row's own freight is reduced below, so this order must be kept.
                    itCot.setValorFrete(itc.getValorFrete()/qtdTOTAL_UnProd_Convertida*qtdNova_UnProd_Convertida);

                    itCot.setValorTotal(itCot.getValor() + itCot.getValorFrete() + itCot.getValorIPI() - itCot.getValorDesc());
                    itCot.setObsItCotacao(itc.getObsItCotacao());
                    itCot.setVencedor(false);

                    itCot.setEnviouEmail(false);
                    controleItensCotacao.gravar(itCot);
                    controleItensCotacao = new ManterItensCotacao();
                    
                    /*SALVANDO O ITEM ANTIGO DA COTAÇÃO COM A QUANTIDADE ANTERIOR*/
                    itc.setValor((qtdNova_UnRequisicao)*itc.getPrecoUnit());
                    itc.setValorAlt((qtdNova_UnRequisicao)*itc.getPrecoUnitAlt());

                    itc.setValorDesc(itc.getPercDesc() / 100 * itc.getValor());
                    itc.setValorIPI(itc.getPercIPI() / 100 * itc.getValor());

                    // This prorates by the share that stays. Because the two shares add up to 1,
                    // the old and new freight sum to the original freight.
                    itc.setValorFrete(itc.getValorFrete()/qtdTOTAL_UnProd_Convertida*qtdAtual_UnProd_Convertida);

                    itc.setValorTotal(itc.getValor() + itc.getValorFrete() + itc.getValorIPI() - itc.getValorDesc());
                    controleItensCotacao.gravar(itc);
                }
            } catch (Exception ex) {
                // The process state is closed before the message on both the failure and success
                // paths.
                Util.encerraProcesso();
                JOptionPane.showMessageDialog(rootPane, "Ocorreu um problema ao executar o procedimento!\n" + ex.toString());
                return;
            }
            Util.encerraProcesso();
            JOptionPane.showMessageDialog(rootPane, "Alteração realizada com sucesso!");
            ativarTabelaCotacaoProduto();
        }else{
           JOptionPane.showMessageDialog(rootPane, validacao); 
        }
    }

    private void btGravarQtdKeyPressed(KeyEvent evt) {
        // Key code 10 is Enter. The handler ignores its event, so null is passed.
        if (evt.getKeyCode() == 10) {
            btGravarQtdActionPerformed(null);
        }
    }

    private void btCancelarCotActionPerformed(ActionEvent evt) {
        /* DEFINIR QUAL A FORMA DE EXIBIÇÃO DA TABELA */
        if (tipoCotacao.equals("Produto")) {
            ativarTabelaCotacaoProduto();
        } else if (tipoCotacao.equals("Fornecedor")) {
            ativarTabelaCotacaoFornecedor();
        } else {
            ativarTabelaCotacaoProdutoxFornecedor();
        }
    }

    private void btGravarCotActionPerformed(ActionEvent evt) {
        String validacao = "";
        Boolean novoForn = false;
        // Problems are collected into one message, and nothing is saved unless the message stays
        // empty.
        if (cbProduto.getSelectedIndex() <= 0) {
            validacao += "..:: Informe o Produto ::..\n";
        }
        if ("".equals(tfCodFornecedorCot.getText())) {
            validacao += "..:: Informe o Fornecedor ::..\n";
            tfCodFornecedorCot.destacarErro(true);
        } else {
            tfCodFornecedorCot.destacarErro(false);
        }
        if (cbUnidFornecedorCot.getSelectedIndex() <= 0) {
            validacao += "..:: Selecione a Unidade do Fornecedor ::..\n";
        }
        if (vfValorPrincCot.getDoubleValue() <= 0) {
            validacao += "..:: Informe o valor ::..\n";
            vfPcoUnitPrincCot.destacarErro(true);
        } else {
            vfPcoUnitPrincCot.destacarErro(false);
        }
        if (vfValorAltCot.getDoubleValue() <= 0) {
            validacao += "..:: Informe o valor Alternativo ::..\n";
            vfPcoUnitAltCot.destacarErro(true);
        } else {
            vfPcoUnitAltCot.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // No loaded quotation row means this supplier is new for the item. That is what
            // triggers the extra rows below.
            if (this.itensCotacao == null) {
                this.itensCotacao = new ItensCotacao();
                novoForn = true;
            }
            this.itensCotacao.setItRequisicao(itensRequisicao);
            this.itensCotacao.setPessoaFornecedor(controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorCot.getText()), true));
            this.itensCotacao.setUnidFornecedor((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem());
            this.itensCotacao.setPrecoUnit(vfPcoUnitPrincCot.getDoubleValue());
            this.itensCotacao.setPrecoUnitAlt(vfPcoUnitAltCot.getDoubleValue());
            this.itensCotacao.setValor(vfValorPrincCot.getDoubleValue());
            this.itensCotacao.setValorAlt(vfValorAltCot.getDoubleValue());
            this.itensCotacao.setMoeda((Moeda) cbMoedaPrincCot.getSelectedItem());
            this.itensCotacao.setMoedaAlt((Moeda) cbMoedaAltCot.getSelectedItem());

            this.itensCotacao.setPercDesc(this.vfPercDescCot.getDoubleValue());
            this.itensCotacao.setValorDesc(this.vfValorDescCot.getDoubleValue());
            this.itensCotacao.setPercIPI(this.vfPercIPICot.getDoubleValue());
            this.itensCotacao.setValorIPI(this.vfValorIPICot.getDoubleValue());
            this.itensCotacao.setValorFrete(this.vfValorFreteCot.getDoubleValue());

            this.itensCotacao.setValorTotal(this.vfValorTotalCot.getDoubleValue());
            this.itensCotacao.setObsItCotacao(this.tpObsProdutoCot.getText());
            this.itensCotacao.setVencedor(false);
            // The message shown is whatever gravar returns.
            JOptionPane.showMessageDialog(this, controleItensCotacao.gravar(itensCotacao));

            // A newly added supplier gets a zero-valued quotation row on every other item of the
            // active quotation, plus a CotacaoFornecedor link. Failures here are only logged and
            // no message is shown.
            if (novoForn) {
                ItensRequisicao itReq = new ItensRequisicao();
                itReq.setNumeroCotacao(cotacaoAtiva);
                List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
                try {
                    itensReq = controleItensRequisicao.listar(itReq, false);
                    for (ItensRequisicao itR : itensReq) {
                        // The current item is skipped because its quotation row was just saved
                        // above.
                        if(!itR.equals(itensRequisicao)){
                        ItensCotacao itCot = new ItensCotacao();
                        itCot.setItRequisicao(itR);
                        itCot.setPessoaFornecedor(controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorCot.getText()), true));
                        itCot.setUnidFornecedor((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem());
                        itCot.setPrecoUnit(0.0);
                        itCot.setPrecoUnitAlt(0.0);
                        itCot.setValor(0.0);
                        itCot.setValorAlt(0.0);
                        itCot.setMoeda(moedaPadrao());
                        itCot.setMoedaAlt(moedaPadrao());

                        itCot.setPercDesc(0.0);
                        itCot.setValorDesc(0.0);
                        itCot.setPercIPI(0.0);
                        itCot.setValorIPI(0.0);
                        itCot.setValorFrete(0.0);

                        itCot.setValorTotal(0.0);
                        itCot.setObsItCotacao("");
                        itCot.setVencedor(false);
                        itCot.setEnviouEmail(false);
                        controleItensCotacao.gravar(itCot);
                        }
                    }
                    CotacaoFornecedor cotForn = new CotacaoFornecedor();
                    cotForn.setNumeroCotacao(cotacaoAtiva);
                    cotForn.setUnidFornecedor((UnidadePessoa) cbUnidFornecedorCot.getSelectedItem());
                    cotForn.setPessoaEmpresa(Util.getUsuario().getPessoa());
                    controleCotacaoForne.gravar(cotForn);
                } catch (Exception ex) {
                    Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            limparCamposCotacao(tipoCotacao);
            // Only the product-by-supplier view is refreshed after saving.
            if ("ProdutoxFornecedor".equals(tipoCotacao)) {
                ativarTabelaCotacaoProdutoxFornecedor();
            }
        }
    }

    private void btGravarCotKeyPressed(KeyEvent evt) {
        // Key code 10 is Enter, and the event is not used by the handler.
        if (evt.getKeyCode() == 10) {
            btGravarCotActionPerformed(null);
        }
    }

    private void tfCodFornecedorCotFocusLost(FocusEvent evt) {
        // Empty and "0" codes are ignored. Any other text must parse as a long or parseLong
        // throws.
        if (!"".equals(tfCodFornecedorCot.getText()) && !"0".equals(tfCodFornecedorCot.getText())) {
            //recuperar o nome do fornecedor
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorCot.getText()), true);
            if (pessoa != null) {
                tfNomeFornecedorCot.setText(pessoa.getNomePessoa());
                carregarComboUnidadeFornecedor();
                // The stored quotation is loaded only when a requisition item is set and a real
                // supplier unit is chosen. Index 0 is treated as no selection throughout.
                if (itensRequisicao != null && !"".equals(tfCodFornecedorCot.getText()) && cbUnidFornecedorCot.getSelectedIndex()>0) {
                    carregarDadosCotacao();
                }
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodFornecedorCot.setText("");
                tfCodFornecedorCot.requestFocusInWindow();
            }
        }
    }

    private void tfCodFornecedorCotKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==113){ // F2
            DL_Pessoa dialogo = new DL_Pessoa(null,true, "Fornecedor", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // Choosing to register opens the Pessoa window instead of filling the fields.
            if (dialogo.cadastro) {
                Principal buscas = (Principal) Util.principal;
                buscas.buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodFornecedorCot.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomeFornecedorCot.setText(dialogo.p.getNomePessoa());
            }
        }
    }

    private void cbMoedaAltCotItemStateChanged(ItemEvent evt) {
        // buscaCotacao is unboxed here, so a null value throws. The alternative value is
        // recalculated only when there is a principal value and no stored row, no stored value, or
        // a different stored alternative currency.
        if (buscaCotacao 
                && this.vfValorPrincCot.getDoubleValue() > 0 
                && this.cbMoedaAltCot.getSelectedItem() != null 
                && (itensCotacao==null || itensCotacao.getValor()==null || !itensCotacao.getMoedaAlt().getCodMoeda().equals((Moeda) cbMoedaAltCot.getSelectedItem()))) 
            {
            /* Verifica se a moeda alternativa é diferente da moeda principal */
            ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
            if (!((Moeda) cbMoedaAltCot.getSelectedItem()).equals((Moeda) cbMoedaPrincCot.getSelectedItem())) {
                // A different currency is converted at the requisition's quotation date. The unit
                // price is the total divided by the requisition quantity, so a zero quantity gives
                // a non-finite value.
                this.vfValorAltCot.setDoubleValue(controleCotacaoMoeda.calcValorAlt((Moeda) cbMoedaAltCot.getSelectedItem(), vfValorPrincCot.getDoubleValue(), itensRequisicao.getDataCotacao()));
                vfPcoUnitAltCot.setDoubleValue(vfValorAltCot.getDoubleValue() / itensRequisicao.getQtdItRequisicao());
            } else {
                vfValorAltCot.setDoubleValue(vfValorPrincCot.getDoubleValue());
                vfPcoUnitAltCot.setDoubleValue(vfValorAltCot.getDoubleValue() / itensRequisicao.getQtdItRequisicao());
            }
            this.vfValorAltCotFocusLost(null);
        }
    }

    private void vfValorAltCotFocusLost(FocusEvent evt) {
        /* Calcula a cotação da moeda: valor principal dividido pelo valor alternativo */
        if (vfValorAltCot.getDoubleValue() > 0 && vfValorPrincCot.getDoubleValue() > 0) {
            // The rate is principal divided by alternative, rounded to 4 decimals through a string
            // round trip. Example: 500 / 100 gives 5.0000. Both values must be positive to avoid
            // dividing by zero.
            this.vfValorCotMoedaCot.setDoubleValue(Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(this.vfValorPrincCot.getDoubleValue() / this.vfValorAltCot.getDoubleValue())));
        }
    }

    private void vfPercDescCotFocusLost(FocusEvent evt) {
        if (vfValorPrincCot.getDoubleValue() > 0 && vfPercDescCot.getDoubleValue() > 0) {
            // Example: 200 × 5 / 100 gives a discount of 10.
            this.vfValorDescCot.setDoubleValue(this.vfValorPrincCot.getDoubleValue() * this.vfPercDescCot.getDoubleValue() / 100);
        }
        // A zero percentage clears the discount. A negative one leaves the previous discount in
        // place.
        if(vfPercDescCot.getDoubleValue() == 0){
            this.vfValorDescCot.setDoubleValue(0.00);
        }
        calculaValorTotal();
    }

}
