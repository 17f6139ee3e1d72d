package saa.view;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

import saa.control.GenericaTableModel;
import saa.control.ManterCotacaoFornecedor;
import saa.control.ManterItensCotacao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaCotacao;
import saa.control.ManterPessoa;
import saa.model.CotacaoFornecedor;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.Moeda;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaCotacao;
import saa.model.Pessoa;
import saa.model.TipoBaixa;
import saa.model.UnidadePessoa;
import saa.model.Util;

public class IF_Cotacao extends javax.swing.JInternalFrame {

    ManterParametrosEmpresa controleParametros = new ManterParametrosEmpresa();
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterItensCotacao controleItensCotacao = new ManterItensCotacao();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterParcelaCotacao controleParcela = new ManterParcelaCotacao();
    ManterCotacaoFornecedor controleCotacaoForne = new ManterCotacaoFornecedor();
    Integer cotacaoAtiva;
    ItensRequisicao itensRequisicao;
    ItensCotacao itensCotacao;
    Boolean buscaCotacao;
    CotacaoFornecedor cotacaoForn;

    List<ItensCotacao> itens = new ArrayList<ItensCotacao>();

    /**
     * Percent = discount × 100 / principal, for example 15 on 300 gives 5%. The principal > 0
     * guard avoids dividing by zero, and a zero discount resets the percent.
     */
    private void vfValorDescCotFocusLost(java.awt.event.FocusEvent evt) {

        if (vfValorPrincCot.getDoubleValue() > 0 && vfValorDescCot.getDoubleValue() > 0) {
            vfPercDescCot.setDoubleValue((((vfValorDescCot.getDoubleValue() * 100) / vfValorPrincCot.getDoubleValue())));
        }

        if (vfValorDescCot.getDoubleValue() == 0) {
            vfPercDescCot.setDoubleValue(0.0);
        }

        calculaValorTotal();

    }

    /**
     * IPI value = principal × percent / 100, for example 1000 at 10% gives 100. A zero percent
     * clears the value.
     */
    private void vfPercIPICotFocusLost(java.awt.event.FocusEvent evt) {
        if (vfValorPrincCot.getDoubleValue() > 0 && vfPercIPICot.getDoubleValue() > 0) {
            vfValorIPICot.setDoubleValue((vfValorPrincCot.getDoubleValue() * vfPercIPICot.getDoubleValue()) / 100);
        }

        if (vfPercIPICot.getDoubleValue() == 0) {
            vfValorIPICot.setDoubleValue(0.0);
        }

        calculaValorTotal();
    }

    /**
     * Inverse of the IPI percent rule: percent = value × 100 / principal, guarded against a zero
     * principal.
     */
    private void vfValorIPICotFocusLost(java.awt.event.FocusEvent evt) {

        if (vfValorPrincCot.getDoubleValue() > 0 && vfValorIPICot.getDoubleValue() > 0) {

            vfPercIPICot.setDoubleValue((vfValorIPICot.getDoubleValue() * 100) / vfValorPrincCot.getDoubleValue());
        }

        if (vfValorIPICot.getDoubleValue() == 0) {
            vfPercIPICot.setDoubleValue(0.0);
        }

        calculaValorTotal();

    }

    private void vfValorFreteCotFocusLost(java.awt.event.FocusEvent evt) {
        calculaValorTotal();
    }

    private void vfValorPrincCotFocusLost(java.awt.event.FocusEvent evt) {
        calculaValorTotal();
    }

    /**
     * Principal value = unit price × requested quantity, for example 2.50 × 40 = 100.00.
     * itensRequisicao must already be set from cbProduto. When both currencies match, the
     * alternative price mirrors the principal and its own total is recomputed.
     */
    private void vfPcoUnitPrincCotFocusLost(java.awt.event.FocusEvent evt) {
        if (vfPcoUnitPrincCot.getDoubleValue() > 0) {
            vfValorPrincCot.setDoubleValue(vfPcoUnitPrincCot.getDoubleValue() * itensRequisicao.getQtdItRequisicao());
            if (((Moeda) cbMoedaPrincCot.getSelectedItem()).equals((Moeda) cbMoedaAltCot.getSelectedItem())) {
                vfPcoUnitAltCot.setDoubleValue(vfPcoUnitPrincCot.getDoubleValue());
                vfPcoUnitAltCotFocusLost(evt);
            }
        } else {
            vfValorPrincCot.setDoubleValue(0.0);
        }

        calculaValorTotal();
    }

    private void vfPcoUnitAltCotFocusLost(java.awt.event.FocusEvent evt) {
        if (vfPcoUnitAltCot.getDoubleValue() > 0) {
            vfValorAltCot.setDoubleValue(vfPcoUnitAltCot.getDoubleValue() * itensRequisicao.getQtdItRequisicao());
            // Passes null, so vfValorAltCotFocusLost must not read its event.
            vfValorAltCotFocusLost(null);
        } else {
            vfValorAltCot.setDoubleValue(0.0);
        }
    }

    /**
     * Loads the stored quotation only when product, supplier code and a real unit (not index 0)
     * are all set.
     */
    private void cbUnidFornecedorCotItemStateChanged(java.awt.event.ItemEvent evt) {
        if (itensRequisicao != null && !"".equals(tfCodFornecedorCot.getText()) && cbUnidFornecedorCot.getSelectedIndex() > 0) {
            carregarDadosCotacao();
        }
    }

    private void btInserirFornecedorActionPerformed(java.awt.event.ActionEvent evt) {
        ativarFormularioFornecedor();
    }

    /**
     * itensRequisicao is cleared before the combos are reloaded. Because carregarDadosCotacao is
     * guarded on itensRequisicao, it does not run until a product is picked again.
     */
    private void btCotarPrecosFornActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbFornecedor.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.rootPane, "..:: Selecione um registro ::..");
        } else {
            itensCotacao = (ItensCotacao) ((GenericaTableModel) tbFornecedor.getModel()).getObject(linhaselecionada);
            itensRequisicao = null;
            buscaCotacao = false;
            carregarCombosFormulario();
            limparCamposCotacao("Todos");
            ativarFormularioCotacao("Fornecedor");
        }
    }

    /**
     * cotacaoForn is chosen by the active quotation and the supplier unit, and is the owner of the
     * parcels generated by algoritmoParcela.
     */
    private void btPrazosFornActionPerformed(java.awt.event.ActionEvent evt) {

        int linhaselecionada = tbFornecedor.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.rootPane, "..:: Selecione um registro ::..");
        } else {
            ItensCotacao itCot = (ItensCotacao) ((GenericaTableModel) tbFornecedor.getModel()).getObject(linhaselecionada);
            cotacaoForn = controleCotacaoForne.selecionar(cotacaoAtiva, itCot.getUnidFornecedor().getCodUnidPessoa());
            ativarTabelaParcelas();
        }
    }

    private void btCancelarFornActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaCotacaoFornecedor();
    }

    /**
     * Saves the supplier for the active quotation. It creates one zero-valued ItensCotacao per
     * requisition item, then one CotacaoFornecedor. Email is offered only after both are written,
     * so a failed email leaves the records in place.
     */
    private void btGravarFornActionPerformed(java.awt.event.ActionEvent evt) {

        String validacao = "";
        if ("".equals(tfCodFornecedorForn.getText())) {
            validacao += "..:: Informe o Fornecedor ::..\n";
            tfCodFornecedorForn.destacarErro(true);
        } else {
            tfCodFornecedorForn.destacarErro(false);
        }

        if (cbUnidFornecedorForn.getSelectedIndex() <= 0) {
            validacao += "..:: Selecione a Unidade do Fornecedor ::..\n";
        } else if (controleItensCotacao.selecionar(null, Long.parseLong(tfCodFornecedorForn.getText()), ((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()).getCodUnidPessoa(), cotacaoAtiva) != null) {
            validacao += "..:: Este fornecedor j\u00e1 foi adicionado a cota\u00e7\u00e3o ::..\n";
        }

        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(this.rootPane, validacao);
        } else {
            boolean enviaEmail = false;
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja enviar um Email para este Fornecedor, com os dados da cota\u00e7\u00e3o?", "Email da Cota\u00e7\u00e3o", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                enviaEmail = true;
            }
            ItensRequisicao itReq = new ItensRequisicao();
            itReq.setNumeroCotacao(cotacaoAtiva);
            List<ItensRequisicao> itensReq = new ArrayList<ItensRequisicao>();
            try {
                itensReq = controleItensRequisicao.listar(itReq,false);
                for (ItensRequisicao itR : itensReq) {                    
                    ItensCotacao itCot = new ItensCotacao();
                    itCot.setItRequisicao(itR);                    
                    itCot.setPessoaFornecedor(controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorForn.getText()),true));
                    itCot.setUnidFornecedor(((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()));
                    itCot.setPrecoUnit(0.00);
                    itCot.setPrecoUnitAlt(0.00);
                    itCot.setValor(0.00);
                    itCot.setValorAlt(0.00);
                    itCot.setMoeda(moedaPadrao());
                    itCot.setMoedaAlt(moedaPadrao());
                    itCot.setPercDesc(0.00);
                    itCot.setValorDesc(0.00);
                    itCot.setPercIPI(0.00);
                    itCot.setValorIPI(0.00);
                    itCot.setValorFrete(0.00);
                    itCot.setValorTotal(0.00);
                    itCot.setObsItCotacao("");
                    itCot.setVencedor(false);
                    itCot.setEnviouEmail(false);
                    controleItensCotacao.gravar(itCot);
                }

                CotacaoFornecedor cotForn = new CotacaoFornecedor();
                cotForn.setNumeroCotacao(cotacaoAtiva);
                cotForn.setUnidFornecedor(((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()));
                cotForn.setPessoaEmpresa(Util.getUsuario().getPessoa());
                controleCotacaoForne.gravar(cotForn);
                JOptionPane.showMessageDialog(this, "Fornecedor gravado com sucesso!");

                if (enviaEmail) {
                    ParametrosEmpresa p = null;
                    // A failure to read the parameters is treated like missing parameters and
                    // reported through the message below.
                    try {
                        p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
                    } catch (Exception e) {
                    }

                    if (p == null || "".equals(p.getSmtpEmail()) || "".equals(p.getPortaSmtpEmail()) || "".equals(p.getEmailOrigem()) || "".equals(p.getSenhaEmail()) || "".equals(p.getTituloEmail()) || "".equals(p.getTextoEmail())) {
                        JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");
                    } else {
                        // Each exit from this point calls Util.encerraProcesso, to pair with this
                        // call.
                        Util.iniciaProcesso(this);
                        UnidadePessoa unidade = ((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem());
                        Pessoa fornecedor = ((UnidadePessoa) cbUnidFornecedorForn.getSelectedItem()).getPessoa();
                        String emails = "";
                        // The unit's own email takes precedence. The person's email is used only
                        // when the unit has none.
                        if (!"".equals(unidade.getEmailUnidPessoa())) {
                            emails = unidade.getEmailUnidPessoa();

                            if (!enviarEmail(unidade, emails)) {
                                Util.encerraProcesso();
                                // These early returns skip limparCamposFornecedor, so the form
                                // keeps its values after a failed send.
                                return;
                            }

                        } else {
                            if ("".equals(fornecedor.getEmailPessoa())) {
                                JOptionPane.showMessageDialog(this.rootPane, "Fornecedor " + fornecedor.getNomePessoa() + " (" + unidade.getNomeUnidPessoa() + ") n\u00e3o possui email cadastrado, verifique!");
                                Util.encerraProcesso();
                                return;
                            } else {
                                emails = fornecedor.getEmailPessoa();

                                if (!enviarEmail(unidade, emails)) {
                                    Util.encerraProcesso();
                                    return;
                                }

                            }
                        }
                        Util.encerraProcesso();
                    }

                }

            } catch (Exception ex) {
                Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Runs even after an exception in the try block, clearing the form whether or not the
            // records were saved.
            limparCamposFornecedor();
        }

    }

    /**
     * Removes the supplier's ItensCotacao first and its CotacaoFornecedor afterwards. Any
     * exception is swallowed without a message, and the table is then not reloaded.
     */
    private void btRemoverFornActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbFornecedor.getSelectedRow();

        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(this.rootPane, "..:: Selecione um registro ::..");
        } else {

            ItensCotacao itCot = (ItensCotacao) ((GenericaTableModel) tbFornecedor.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado?\nTodas as cota\u00e7\u00f5es realizadas para este fornecedor ser\u00e3o perdidas.", "Exclus\u00e3o do Fornecedor", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
                ItensCotacao ic = new ItensCotacao();
                ic.setPessoaFornecedor(itCot.getPessoaFornecedor());
                ic.setUnidFornecedor(itCot.getUnidFornecedor());
                try {
                    itens = controleItensCotacao.listar(ic, null, "");
                    for (ItensCotacao iten : itens) {
                        controleItensCotacao.remover(iten);
                    }
                    CotacaoFornecedor cotacaoFornecedor = controleCotacaoForne.selecionar(cotacaoAtiva, itCot.getUnidFornecedor().getCodUnidPessoa());
                    controleCotacaoForne.removerCotacaoFornecedor(cotacaoFornecedor);
                    JOptionPane.showMessageDialog(this, "Fornecedor removido com sucesso!");
                    carregarTabelaCotacaoFornecedores(cotacaoAtiva);
                } catch (Exception ex) {
                }
            }

        }
    }

    /**
     * An empty code and "0" are both ignored. An unknown code clears the field and returns focus
     * to it.
     */
    private void tfCodFornecedorFornFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodFornecedorForn.getText()) && !"0".equals(tfCodFornecedorForn.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodFornecedorForn.getText()), true);
            if (pessoa != null) {
                tfNomeFornecedorForn.setText(pessoa.getNomePessoa());
                carregarComboUnidadeFornecedorAbaForn();
            } else {
                JOptionPane.showMessageDialog(this.rootPane, "Pessoa n\u00e3o encontrada!");
                tfCodFornecedorForn.setText("");
                tfCodFornecedorForn.requestFocusInWindow();
            }
        }

    }

    private void tfCodFornecedorFornKeyPressed(java.awt.event.KeyEvent evt) {
        // F2 opens the person picker. If the dialog asks for a new registration, the Pessoa window
        // opens instead of filling the fields.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, "Fornecedor", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) (Util.principal)).buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodFornecedorForn.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomeFornecedorForn.setText(dialogo.p.getNomePessoa());
                cbUnidFornecedorForn.requestFocus();
            }
        }
    }

    /**
     * Index 0 is the placeholder and clears the quotation fields. Any other entry supplies the
     * unit and quantity used by the price calculations.
     */
    private void cbProdutoItemStateChanged(java.awt.event.ItemEvent evt) {
        if (cbProduto.getSelectedIndex() > 0) {
            itensRequisicao = (ItensRequisicao) cbProduto.getSelectedItem();
            cbProduto.getModel();
            cbUnidadeCot.setText(itensRequisicao.getUnidade().getMascaraUnid());
            vfQtdProdutoCot.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            if (itensRequisicao != null && !"".equals(tfCodFornecedorCot.getText()) && cbUnidFornecedorCot.getSelectedIndex() > 0) {
                carregarDadosCotacao();
            }
        } else if (cbProduto.getSelectedIndex() == 0) {
            limparCamposCotacao("");
        }
    }

    private void btGerarAutParcActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if ("".equals(tfFormula.getText())) {
            validacao += "Digite algo na f\u00f3rmula Primeiro! \n";
        }
        if (cbTipoBaixaFormula.getSelectedIndex() == 0) {
            validacao += "Selecione um Tipo de Baixa Primeiro! \n";
        }

        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(this.rootPane, validacao);
        } else {

// saida pode ser qualquer uma destas:
// 1 - dias da proxima parcela apartir da data base
// 2 - data exa da parcela     
            ParcelaCotacao parcCot = new ParcelaCotacao();
            parcCot.setCotacaoFornecedor(cotacaoForn);

            List<ParcelaCotacao> itens = new ArrayList();
            try {
                // If listing fails, itens stays empty, and the existing parcels are kept alongside
                // the new ones.
                itens = controleParcela.listar(parcCot);
            } catch (Exception ex) {
                Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
            }
            itens.size();
            if (!"".equals(validacao)) {
                JOptionPane.showMessageDialog(this.rootPane, validacao);
            } else {
                algoritmoParcela(tfFormula.getText().toUpperCase(), itens);
            }
        }

    }

    /**
     * Turns a space-separated formula into due dates and replaces every parcel in removerParcelas
     * with them. The caller upper-cases the text, so "3x" and "3f" reach here as "3X" and "3F".
     * Dates are kept as "yyyy/MM/dd" strings because that is the form the deprecated Date(String)
     * constructor parses back. For example, "30 60 90" gives today+30, today+60 and today+90,
     * saved as parcels 1 to 3.
     */
    public void algoritmoParcela(String comando, List<ParcelaCotacao> removerParcelas) {
        List<String> datas = new ArrayList();

        Date d = new Date();
        String[] q = comando.trim().split(" ");
        // d is the running base date. A date token sets it, and a plain number resets it to today
        // plus that many days. X and F tokens then advance it cumulatively from there, so "0 3F"
        // gives four dates: today and the same day in each of the next three months.
        for (int i = 0; i < q.length; i++) {
            if (q[i].contains("/")) {
                String data = q[i];
                d = new Date();

                // Fixed offsets require two-digit day and month, as in "01/01/2016". A date
                // written as "1/1/2016" would be cut at the wrong places.
                String dia = data.substring(0, 2);
                String mes = data.substring(3, 5);
                String ano = data.substring((6));

                String dataFormatada = ano + "/" + mes + "/" + dia;

                // Order changes from dd/MM/yyyy to yyyy/MM/dd, so the string can be parsed and the
                // following X or F tokens count from this date.
                d = new Date(dataFormatada);
                datas.add(dataFormatada);

            } else if (q[i].contains("X")) {
                //qtd x qtd x  =  |dia 30| 2x = dia 60
                int qtd = Integer.parseInt(q[i].trim().substring(0, q[i].trim().indexOf("X")));
                for (int j = 0; j < qtd; j++) {
                    d.setDate(d.getDate() + 30);
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");
                    datas.add(df2.format(d));
                }
            } else if (q[i].contains("F")) {
                int qtd = Integer.parseInt(q[i].trim().substring(0, q[i].trim().indexOf("F")));
                for (int j = 0; j < qtd; j++) {
                    //adiciona um mes
                    d.setMonth(d.getMonth() + 1);
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");
                    datas.add(df2.format(d));
                }
            } else {
                // Each plain number counts from today, not from the previous date, so "30 60"
                // means 30 and 60 days from today. A token that is not a number, including the
                // empty token left by a doubled space, throws NumberFormatException here before
                // any parcel is removed.
                int dias = Integer.parseInt(q[i]);
                d = new Date();
                d.setDate(d.getDate() + dias);
                new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");

                datas.add(df2.format(d));
            }
        }
        //remover parcelas
        int qtdParcelas = datas.size();
        // Old parcels are removed before new ones are written, so the numbering always restarts at
        // 1.
        for (int a = 0; a < removerParcelas.size(); a++) {
            controleParcela.removerParcelaCotacao(removerParcelas.get(a));
        }
        // Writes parcels 1 to n-1. The last parcel is written after the loop with number n, so
        // together they cover every entry of datas.
        for (int h = 0; h < qtdParcelas - 1; h++) {
            ParcelaCotacao pd = new ParcelaCotacao();
            Date da = new Date(datas.get(h));
            pd.setVencimentoParcela(da);
            pd.setNumeroParcela(h + 1);
            pd.setCotacaoFornecedor(cotacaoForn);
            pd.setTipobaixa((TipoBaixa) cbTipoBaixaFormula.getSelectedItem());
            controleParcela.gravar(pd);
        }
        ParcelaCotacao pd = new ParcelaCotacao();
        Date da = new Date(datas.get(qtdParcelas - 1));
        pd.setVencimentoParcela(da);
        pd.setNumeroParcela((qtdParcelas));
        pd.setCotacaoFornecedor(cotacaoForn);
        pd.setTipobaixa((TipoBaixa) cbTipoBaixaFormula.getSelectedItem());
        controleParcela.gravar(pd);
        carregarTabelaParcelas();
    }

    /**
     * Help text for the formula read by algoritmoParcela; keep the examples in step with its
     * parsing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String msg = "<html><b>*Regras:</b><br>" + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b><span style=\\\"color:#800000\\\">  30 60 90 </span> - 3 parcelas.<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  3x  \u2013 3 parcelas com primeiro vencimento 30 dias ap\u00f3s data atual.<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  3f  \u2013 3 parcelas com primeiro vencimento um m\u00eas ap\u00f3s o dia atual.<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  0\u00a0\u00a0\u00a03f  \u2013 primeiro vencimento hoje(0 dias) e mais 3 parcelas com dia fixo(3f).<br>"
                + "<b>\u00a0\u00a0\u00a0\u00a0Ex.:</b>  01/01/2016\u00a0\u00a0\u00a03f  \u2013 primeiro vencimento 01/01/2016 e mais 3 parcelas com dia fixo(3f).<br></html>";

        JOptionPane.showMessageDialog(rootPane, msg);
    }

    // Variables declaration - do not modify                     
    private niceswing.JComboBox.JComboBox cbMoedaAltCot;
    private niceswing.JComboBox.JComboBox cbMoedaPrincCot;
    private niceswing.JComboBox.JComboBox cbProduto;
    private niceswing.JComboBox.JComboBox cbTipoBaixaFormula;
    private niceswing.JComboBox.JComboBox cbUnidFornecedorCot;
    private niceswing.JComboBox.JComboBox cbUnidFornecedorForn;
    private niceswing.JTextField.JTextField cbUnidadeCot;
    private javax.swing.JTable tbFornecedor;
    private niceswing.JTextField.JTextField tfCodFornecedorCot;
    private niceswing.JTextField.JTextField tfCodFornecedorForn;
    private niceswing.JTextField.JTextField tfFormula;
    private niceswing.JTextField.JTextField tfNomeFornecedorForn;
    private niceswing.JValueField.JValueField vfPcoUnitAltCot;
    private niceswing.JValueField.JValueField vfPcoUnitPrincCot;
    private niceswing.JValueField.JValueField vfPercDescCot;
    private niceswing.JValueField.JValueField vfPercIPICot;
    private niceswing.JValueField.JValueField vfQtdProdutoCot;
    private niceswing.JValueField.JValueField vfValorAltCot;
    private niceswing.JValueField.JValueField vfValorDescCot;
    private niceswing.JValueField.JValueField vfValorIPICot;
    private niceswing.JValueField.JValueField vfValorPrincCot;
    // End of variables declaration                   
}
