package saa.view;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;
import saa.control.GenericaTableModel;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterItensCotacao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.model.CotacaoFornecedor;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Util;

/**
 * Internal frame that groups requisition items into numbered quotations and prepares supplier
 * price rows for them. A quotation counts as active when cotacaoAtiva is set and btAtivarCotacao
 * reads "Desativar Cotação". The add, buyer and pricing buttons are only enabled in that state.
 */
public class IF_Cotacao extends javax.swing.JInternalFrame {
    //Objetos utilizados na classe

    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterProduto controleProduto = new ManterProduto();
    ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
    Integer cotacaoAtiva;
    ItensRequisicao itensRequisicao;
    Boolean buscaCotacao;
    ManterItensCotacao controleCotacao = new ManterItensCotacao();
    List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
    
    //fim da declaração de objetos

    private void tfCodProdutoFiltroFocusLost(java.awt.event.FocusEvent evt) {
        // An empty code means no product filter. An unknown code keeps its text and the focus
        // returns so it can be corrected.
        if (!"".equals(tfCodProdutoFiltro.getText())) {
            Produto prod = controleProduto.selecionarCultura(Long.parseLong(tfCodProdutoFiltro.getText()));
            if (prod != null) {
                tfNomeProdutoFiltro.setText(prod.getNomeProduto());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                tfCodProdutoFiltro.requestFocus();
                tfNomeProdutoFiltro.setText("");
            }
        } else {
            tfNomeProdutoFiltro.setText("..::TODOS::..");
        }
    }

    private void tfCodProdutoFiltroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // If the user chose to register a new product, the product window opens through the
            // main frame's shortcut. Otherwise the picked product fills the filter.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else if (dialogo.p != null) {
                tfCodProdutoFiltro.setText(String.valueOf(dialogo.p.getCodProduto()));
                tfNomeProdutoFiltro.setText(dialogo.p.getNomeProduto());
            }
        }

    }

    private void btPesquisarActionPerformed(ActionEvent evt) {
        carregarTabela();
    }

    private void btNovaCotacaoActionPerformed(ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length != 0) {
            String validacao = "";
            for (int i = 0; i < linhas.length; i++) {
                ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                if (itReq.getNumeroCotacao() != null) {
                    // The first row that already has a quotation aborts the whole action, so no
                    // selected item is written.
                    validacao = "Item(ns) selecionado(s) já possue(m) cotação!";
                    break;
                }
            }
            if (validacao.equals("")) {
                // A fresh number is requested for the logged-in user's person before any item is
                // changed.
                Integer numCotacao = controleItensRequisicao.buscaNumero(Util.getUsuario().getPessoa());
                tfCotacaoAtiva.setText(String.valueOf(numCotacao));
                cotacaoAtiva = numCotacao;
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    itReq.setDataCotacao(new Date());
                    itReq.setNumeroCotacao(numCotacao);
                    itReq.setStatusCotacao("Pendente");
                    // Items inside a quotation are marked "Atendido". Removing them from the
                    // quotation restores "Autorizado".
                    itReq.setStatusItRequisicao("Atendido");
                    controleItensRequisicao.gravar(itReq);
                }
                this.btAtivarCotacao.setText("Desativar Cotação");
                this.btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                btAdicionarCotacao.setEnabled(true);
                btDefinirComprador.setEnabled(true);
                btCotarPrecos.setEnabled(true);
                carregarTabela();
            } else {
                JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + validacao);
            }
        } else {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
        }
    }

    private void btNovaCotacaoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter runs the same action as a click; the action does not use its event.
            btNovaCotacaoActionPerformed(null);
        }
    }

    private void btAtivarCotacaoActionPerformed(ActionEvent evt) {
        // The button caption doubles as the on/off state, so this string must match the captions
        // set below exactly or the toggle never activates again.
        if (btAtivarCotacao.getText().equals("Ativar Cotação")) {
            int[] linhas = tbPrincipal.getSelectedRows();
            if (linhas.length != 0) {
                String validacao = "";
                // Zero means no quotation number seen yet. Rows without a number are skipped, so
                // rows numbered 12, none, 12 activate quotation 12, while 12 and 15 are rejected.
                Integer cotacao = 0;
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    if (itReq.getNumeroCotacao() != null) {
                        if (cotacao == 0) {
                            cotacao = itReq.getNumeroCotacao();
                        }
                        if (!cotacao.equals(itReq.getNumeroCotacao())) {
                            validacao = "Selecione itens de apenas uma cotação";
                            break;
                        }
                    }
                }
                // Still zero means every selected row lacked a number, so there is nothing to
                // activate.
                if (cotacao == 0) {
                    validacao = "Nenhuma cotação encontrada!";
                }
                if (validacao.equals("")) {
                    // The field and the text box are set together because later actions read one
                    // or the other.
                    cotacaoAtiva = cotacao;
                    tfCotacaoAtiva.setText(String.valueOf(cotacao));
                    this.btAtivarCotacao.setText("Desativar Cotação");
                    this.btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_cancelar.png")));
                    btAdicionarCotacao.setEnabled(true);
                    btDefinirComprador.setEnabled(true);
                    btCotarPrecos.setEnabled(true);
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + validacao);
                }
            } else {
                JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
            }
        } else {
            // Deactivation only resets the screen; no stored item is changed.
            cotacaoAtiva = null;
            tfCotacaoAtiva.setText("Nenhuma");
            this.btAtivarCotacao.setText("Ativar Cotação");
            this.btAtivarCotacao.setIcon(new ImageIcon(getClass().getResource("/saa/util/imagens/icone_salvar.png")));
            btAdicionarCotacao.setEnabled(false);
            btDefinirComprador.setEnabled(false);
            btCotarPrecos.setEnabled(false);
        }
    }

    private void btAdicionarCotacaoActionPerformed(ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length != 0) {
            String validacao = "";
            Integer cotacao = Integer.valueOf(tfCotacaoAtiva.getText());
            for (int i = 0; i < linhas.length; i++) {
                ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                // Rows already in the active quotation pass this check. Only rows belonging to a
                // different quotation block the action.
                if (itReq.getNumeroCotacao() != null && !cotacao.equals(itReq.getNumeroCotacao())) {
                    validacao = "Item(ns) selecionado(s) já possue(m) uma cotação!";
                    break;
                }
            }
            if (validacao.equals("")) {
                Boolean gravou = false;
                Pessoa comprador = null;
                Date dataCotacao = null;
                // Reads the items already in the active quotation so that newly added items take
                // the same buyer and quotation date.
                ItensRequisicao itR = new ItensRequisicao();
                itR.setNumeroCotacao(cotacaoAtiva);
                List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
                try {
                    itens = controleItensRequisicao.listar(itR, false);
                    for (ItensRequisicao it : itens) {
                        if (it.getPessoaComprador() != null) {
                            comprador = it.getPessoaComprador();
                        }
                        if (it.getDataCotacao() != null) {
                            dataCotacao = it.getDataCotacao();
                        }
                        // Stops as soon as both values are known. If either is never found, new
                        // items get today's date or keep their own buyer.
                        if (dataCotacao != null && comprador != null) {
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    // Only items without a number are updated and counted in gravou. Rows already
                    // in this quotation are still passed to the supplier step below.
                    if (itReq.getNumeroCotacao() == null) {
                        if (dataCotacao != null) {
                            itReq.setDataCotacao(dataCotacao);
                        } else {
                            itReq.setDataCotacao(new Date());
                        }
                        if (comprador != null) {
                            itReq.setPessoaComprador(comprador);
                        }
                        itReq.setNumeroCotacao(cotacao);
                        itReq.setStatusCotacao("Pendente");
                        itReq.setStatusItRequisicao("Atendido");
                        // The returned item is the one the supplier rows link to, so it replaces
                        // the table's object here.
                        itReq = controleItensRequisicao.gravar(itReq, false, this);
                        gravou = true;
                    }
                    try
                    {
                        /*CRIA TODAS AS UNIDADES FORNECEDORAS DA COTAÇÃO PARA O ITEM*/
                        List<ItensCotacao> unidades = controleCotacao.listarFornecedores(cotacaoAtiva);
                        for (ItensCotacao itc : unidades)
                        {
                            ItensCotacao itCot = new ItensCotacao();
                            itCot.setItRequisicao(itReq);
                            itCot.setPessoaFornecedor(itc.getPessoaFornecedor());
                            itCot.setUnidFornecedor(itc.getUnidFornecedor());
                            // Every price, discount, tax and freight amount starts at zero. No row
                            // is the winner and no email is marked as sent until prices are
                            // entered.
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
                    } catch (Exception ex)
                    {
                        // Items and rows saved for earlier selected lines stay saved. The method
                        // returns before the table reloads and before the success message.
                        Util.encerraProcesso();
                        JOptionPane.showMessageDialog(rootPane, "Ocorreu um problema ao executar o procedimento!\n"+ex.toString());
                        return;
                    }
                }
                // The success message depends only on whether at least one item was newly
                // numbered.
                if (gravou) {
                    carregarTabela();
                    JOptionPane.showMessageDialog(rootPane, "Item(ns) adicionado(s) com sucesso!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Não foram adicionados itens a cotação! Verifique");
                }
            } else {
                JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + validacao);
            }

        } else {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
        }

    }

    private void cbDestinoUnidPessoaFiltroItemStateChanged(ItemEvent evt) {
        // Index 0 does not reload the cost-center filter.
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            carregarCentroCustoFiltro();
        }
    }

    private void btAlterarQtdProdActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbProdutos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The unit list is loaded before the selected item is read and the quantity form
            // opens.
            carregarUnidadeProduto();
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbProdutos.getModel()).getObject(linhaselecionada);
            ativarFormularioAlteraQtdProduto();
        }
    }

    private void btCotarPrecosProdActionPerformed(ActionEvent evt) {
        int linhaselecionada = tbProdutos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The quotation form is opened in single-product mode with buscaCotacao cleared and
            // all fields reset.
            buscaCotacao = false;
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbProdutos.getModel()).getObject(linhaselecionada);
            carregarCombosFormulario();
            limparCamposCotacao("Todos");
            ativarFormularioCotacao("Produto");
        }
    }

    private void jTabbedPane2MousePressed(java.awt.event.MouseEvent evt) {
    }

    private void tfCodFornecedorFiltroFocusLost(java.awt.event.FocusEvent evt) {
        // Both an empty code and "0" mean no supplier filter.
        if (!"".equals(tfCodFornecedorFiltro.getText()) && !"0".equals(tfCodFornecedorFiltro.getText())) {
            Pessoa pessoaFiltro = controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorFiltro.getText()), false);
            if (pessoaFiltro != null) {
                tfNomeFornecedorFiltro.setText(pessoaFiltro.getNomePessoa());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                // An unknown code is cleared, so the filter falls back to all suppliers.
                tfCodFornecedorFiltro.setText("");
                tfNomeFornecedorFiltro.setText("..::TODOS::..");
            }
        } else {
            tfNomeFornecedorFiltro.setText("..::TODOS::..");
        }
    }

    private void tfCodFornecedorFiltroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // As with products, a register request opens the person window instead of filling the
            // filter.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodFornecedorFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomeFornecedorFiltro.setText(dialogo.p.getNomePessoa());
            }
        }
    }

    private void btRemoverCotacaoActionPerformed(ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
        } else {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Os registros de cotação já adicionados a esse(s) item(ns) serão perdidos, deseja continuar ?", "Exclusão da Cotação", JOptionPane.YES_NO_OPTION);
            // Zero is the YES answer of the confirm dialog.
            if (retorno == 0) {
                for (int i = 0; i < linhas.length; i++) {
                    ItensRequisicao itReq = (ItensRequisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                    if (itReq.getNumeroCotacao() != null) {
                        // The number is kept before the item is cleared so the quotation can be
                        // checked afterwards.
                        Integer numCot = itReq.getNumeroCotacao(); //USADO PARA VALIDAR SE AINDA EXISTEM ITENS DE REQUISIÇÃO NA COTAÇÃO
                        ItensCotacao ic = new ItensCotacao();
                        ic.setItRequisicao(itReq);
                        List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
                        List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
                        try {
                            // Every supplier price row for this item is deleted before the item's
                            // quotation fields are cleared.
                            itens = controleItensCotacao.listar(ic, null, "");
                            for (ItensCotacao iten : itens) {
                                controleItensCotacao.remover(iten);
                            }
                            itReq.setDataCotacao(null);
                            itReq.setNumeroCotacao(null);
                            itReq.setStatusCotacao(null);
                            itReq.setPessoaComprador(null);
                            itReq.setStatusItRequisicao("Autorizado");
                            // The item must be saved without its number before the lookup below,
                            // otherwise it would still count as part of the quotation.
                            controleItensRequisicao.gravar(itReq);
                            /* SE A COTAÇÃO NÃO TEM MAIS ITENS DE REQUISIÇÃO, REMOVE SEUS FORNECEDORES*/
                            ItensRequisicao itReq2 = new ItensRequisicao();
                            itReq2.setNumeroCotacao(numCot);
                            itensReq = controleItensRequisicao.listar(itReq2, false);
                            // When the last item leaves a quotation, its supplier records are
                            // deleted as well.
                            if (itensReq.isEmpty()) {
                                CotacaoFornecedor cotForn = new CotacaoFornecedor();
                                cotForn.setNumeroCotacao(numCot);
                                List<CotacaoFornecedor> listaCotForn = new ArrayList<CotacaoFornecedor>();
                                listaCotForn = controleCotacaoForne.listar(cotForn);
                                for (CotacaoFornecedor CotF : listaCotForn) {
                                    controleCotacaoForne.removerCotacaoFornecedor(CotF);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
                // The table reloads and success is shown even if an item's removal failed inside
                // the try.
                carregarTabela();
                JOptionPane.showMessageDialog(rootPane, "Item(ns) removido(s) com sucesso!");
            }
        }
    }

    private void btDefinirCompradorActionPerformed(ActionEvent evt) {
        // The number is read from the text box, which holds a number only while a quotation is
        // active.
        cotacaoAtiva = Integer.valueOf(tfCotacaoAtiva.getText());
        Pessoa comprador = null;
        if (cotacaoAtiva != null) {
            comprador = controlePessoa.selecionarPessoa(controleItensRequisicao.buscaComprador(cotacaoAtiva), false);
        }
        DL_ComboPessoa dialogo = new DL_ComboPessoa(null, true, "CB", false, comprador, "Comprador");
        dialogo.setLocationRelativeTo(this);
        dialogo.setVisible(true);
        if (dialogo.pessoa != null) {
            ItensRequisicao itReq = new ItensRequisicao();
            itReq.setNumeroCotacao(cotacaoAtiva);
            List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
            boolean gravou = false;
            String validacao;
            try
            {
                itens = controleItensRequisicao.listar(itReq, true);
                for (ItensRequisicao it : itens)
                {
                    // The chosen buyer is written to every item listed for the active quotation.
                    it.setPessoaComprador(dialogo.pessoa);
                    controleItensRequisicao.gravar(it);
                    gravou = true;
                }
                if (gravou)
                {
                    validacao = "Comprador definido com sucesso!";
                } else
                {
                    validacao = "Nenhum registro encontrado!";
                }
            } catch (Exception e)
            {
                validacao = "Ocorreu um erro ao definir o comprador!";
            }
            JOptionPane.showMessageDialog(rootPane, validacao);
            ativarTabela();
        }
    }

    private void btCotarPrecosActionPerformed(ActionEvent evt) {
        cotacaoAtiva = Integer.valueOf(tfCotacaoAtiva.getText());
        // Price quoting is only allowed once the quotation has a buyer whose person can be loaded.
        if (controlePessoa.selecionarPessoa(controleItensRequisicao.buscaComprador(cotacaoAtiva), false) != null) {
            // The same number is copied to the quotation fields shown on the other tabs.
            tfCotacaoAtiva3.setText(String.valueOf(cotacaoAtiva));
            tfCotacaoAtiva4.setText(String.valueOf(cotacaoAtiva));
            tfCotacaoAtiva5.setText(String.valueOf(cotacaoAtiva));
            ativarTabelaCotacaoProduto();
        } else {
            JOptionPane.showMessageDialog(rootPane, "Cotação sem comprador definido, defina o comprador para iniciar a cotação de preços!");
        }
    }

    private void btCancelarQtdActionPerformed(ActionEvent evt) {
        ativarTabelaCotacaoProduto();
    }

    // Variables declaration - do not modify
    private JButton btAdicionarCotacao;
    private JButton btAtivarCotacao;
    private JButton btCotarPrecos;
    private JButton btDefinirComprador;
    private JComboBox cbDestinoUnidPessoaFiltro;
    private JTable tbPrincipal;
    private JTable tbProdutos;
    private JTextField tfCodFornecedorFiltro;
    private JTextField tfCodProdutoFiltro;
    private javax.swing.JTextField tfCotacaoAtiva;
    private javax.swing.JTextField tfCotacaoAtiva3;
    private javax.swing.JTextField tfCotacaoAtiva4;
    private javax.swing.JTextField tfCotacaoAtiva5;
    private JTextField tfNomeFornecedorFiltro;
    private javax.swing.JTextField tfNomeProdutoFiltro;
    // End of variables declaration
}
