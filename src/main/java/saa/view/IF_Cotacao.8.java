package saa.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterItensRequisicao;
import saa.control.ManterParametrosEmpresa;
import saa.model.ItensCotacao;
import saa.model.ItensRequisicao;
import saa.model.ModelRelatorioGenerico;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaCotacao;
import saa.model.Util;
import saa.util.FixedColumnTable;

public class IF_Cotacao extends javax.swing.JInternalFrame {

    ManterParametrosEmpresa controleParametros = new ManterParametrosEmpresa();

    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    Integer cotacaoAtiva;
    ItensRequisicao itensRequisicao;
    ItensCotacao itensCotacao;
    ParcelaCotacao parcela;
    String tipoCotacao; // guarda o tipo de cotação "Fornecedor" ou "Produto"
    Boolean buscaCotacao;
    FixedColumnTable fct = null;
    /**
     * Captured while the field initializers run, before the constructor body, so every later
     * setSize subtracts its offsets from the size the frame has at that moment.
     */
    int wOriginal = this.getWidth(), hOriginal = this.getHeight();

    private void jTabbedPane3MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTabbedPane3MousePressed
        if (jTabbedPane3.getSelectedIndex() == 2) {
            carregarTabelaProfForn();
        } else {
            if (jTabbedPane2.getSelectedIndex() == 0 && jTabbedPane4.getSelectedIndex() == 0
                    && jTabbedPane5.getSelectedIndex() == 0 && jTabbedPane6.getSelectedIndex() == 0) {

                // Shrinks the frame only when every inner tab pane is back on its first tab; if
                // any is still on a form, the size set by that form stays.
                this.setSize(wOriginal - 150, hOriginal - 100);

            }
        }
    }//GEN-LAST:event_jTabbedPane3MousePressed

    private void btEnviaEmailActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEnviaEmailActionPerformed
        int[] linhas = tbFornecedor.getSelectedRows();
        ParametrosEmpresa p = null;
        // getSelectedRows returns an empty array when nothing is selected.
        if (linhas.length <= 0) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um ou mais registros ::..");
        } else {
            try {
                // A failure here is ignored; p stays null and the user gets the "Email Cotacao"
                // parameters message instead.
                p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());
            } catch (Exception e) {
                //faz nada;
            }
            // Only empty strings are rejected here; "".equals is false for null, so a null
            // parameter passes this check.
            if (p != null && !"".equals(p.getSmtpEmail()) && !"".equals(p.getPortaSmtpEmail()) && !"".equals(p.getEmailOrigem()) && !"".equals(p.getSenhaEmail()) && !"".equals(p.getTituloEmail()) && !"".equals(p.getTextoEmail())) {
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Confirmar envio de Email para os Fornecedores selecionados?", "Email - Ordem de Compra", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    Util.iniciaProcesso(this);
                    String emails = "";
                    int qtdEmails = 0;
                    // The unit's email is preferred and the supplier's own email is the fallback.
                    // A failed send stops the loop and returns with no count message. A supplier
                    // with no email also stops the loop, but the count of emails already sent is
                    // still shown.
                    for (int i = 0; i < linhas.length; i++) {
                        ItensCotacao itCot = ((GenericaTableModel<ItensCotacao>) tbFornecedor.getModel()).getObject(linhas[i]);
                        if (!"".equals(itCot.getUnidFornecedor().getEmailUnidPessoa())) {
                            emails = itCot.getUnidFornecedor().getEmailUnidPessoa();
                            if (enviarEmail(itCot.getUnidFornecedor(), emails)) {
                                qtdEmails++;
                            } else {
                                Util.encerraProcesso();
                                return;
                            }
                        } else {
                            if (!"".equals(itCot.getPessoaFornecedor().getEmailPessoa())) {
                                emails = itCot.getPessoaFornecedor().getEmailPessoa();
                                if (enviarEmail(itCot.getUnidFornecedor(), emails)) {
                                    qtdEmails++;
                                } else {
                                    Util.encerraProcesso();
                                    return;
                                }
                            } else {
                                JOptionPane.showMessageDialog(rootPane, "Fornecedor " + itCot.getPessoaFornecedor().getNomePessoa() + " (" + itCot.getUnidFornecedor().getNomeUnidPessoa() + ") não possui email cadastrado, verifique!");
                                Util.encerraProcesso();
                                // interrompe o envio no primeiro fornecedor sem email
                                break;
                            }
                        }
                    }
                    Util.encerraProcesso();
                    if (qtdEmails == 1) {
                        JOptionPane.showMessageDialog(rootPane, "Foi enviado 1 Email");
                    } else if (qtdEmails > 1) {
                        JOptionPane.showMessageDialog(rootPane, "Foram enviados " + qtdEmails + " Emails");
                    } else {
                        JOptionPane.showMessageDialog(rootPane, "Nenhum Email foi enviado!");
                    }
                }

            } else {
                JOptionPane.showMessageDialog(rootPane, "Verifique os parametros da aba \"Email Cotacao\"!");
            }
        }
        // Reloads the supplier table on every path except the two early returns after a failed
        // send.
        carregarTabelaCotacaoFornecedores(cotacaoAtiva);
    }//GEN-LAST:event_btEnviaEmailActionPerformed

    private void btImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimir1ActionPerformed
        List<String> cabecalho = new ArrayList();
        for (int c = 0; c < tbHeaderProdForn.getColumnCount(); c++) {
            cabecalho.add(tbHeaderProdForn.getColumnName(c));
        }
        // Pads the header list up to 15 entries. A header of 5 names grows to 15; one with 15 or
        // more names is left as is.
        for (int j = 0; j < 16; j++) {
            if (cabecalho.size() < j) {
                cabecalho.add("");
            }
        }

        ModelRelatorioGenerico rel = new ModelRelatorioGenerico();
        List<ModelRelatorioGenerico> lista = new ArrayList();
        for (int i = 0; i < tbPrincipalProdForn.getRowCount(); i++) {
            rel = new ModelRelatorioGenerico();
            List<String> colunas = new ArrayList();
            List<String> linhas = new ArrayList();

            // The first report column comes from the fixed column of fct, which is kept apart from
            // tbPrincipalProdForn.
            colunas.add(fct.getFixedTable().getColumnName(0));
            linhas.add(fct.getFixedTable().getValueAt(i, 0).toString());

            Boolean atendido = false;
            for (int c = 0; c < tbPrincipalProdForn.getColumnCount(); c++) {
                colunas.add(tbPrincipalProdForn.getColumnName(c));
                String linha = tbPrincipalProdForn.getValueAt(i, c).toString();

                // A cell that is both winner and attended gets "(V) " twice.
                if (verificaVencedor(i, c)) {
                    linha = "(V) " + linha;
                }

                if (verificaAtendido(i, c)) {
                    linha = "(V) " + linha;
                    atendido = true;
                } else if (verificaBarato(i, c + 1)) {
                    linha = "<html><u><b><span style=\"color:#228B22\">" + linha + "</span></u></b></html>";
                }
                // atendido stays set for the rest of the row, so column 9 shows "Atendido" only if
                // an attended cell was found at or before it.
                if (c == 9 && atendido) {
                    linhas.add("Atendido");
                } else {
                    linhas.add(linha);
                }
            }
            // Pads the row to 15 columns, the same as the header. A row padded at index 9 after an
            // attended cell gets "Atendido" in that slot.
            for (int j = 0; j < 16; j++) {
                if (colunas.size() < j) {
                    colunas.add("");
                    if (j == 9 && atendido) {
                        linhas.add("Atendido");
                    } else {
                        linhas.add("");
                    }
                }

            }

            rel.setColunas(colunas);
            rel.setDadosString(linhas);
            lista.add(rel);

        }

        ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();

        String logo = "";
        String empresa = ""; //pegando o nome da empresa a ser impresso no cabeçalho do relatório

        try {
            logo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getLogoEmpresa();
            empresa = Util.getUsuario().getPessoa().getNomePessoa(); //pegando o nome da empresa a ser impresso no cabeçalho do relatório
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The quote date in the report comes from the first row of tbProdutos.
        itensRequisicao = ((GenericaTableModel<ItensRequisicao>) tbProdutos.getModel()).getObject(0);

        Map parametros = new HashMap();
        parametros.put("CaminhoLogo", logo);
        parametros.put("Empresa", empresa);
        parametros.put("NumeroCotacao", cotacaoAtiva);
        parametros.put("Cabecalho", cabecalho);
        parametros.put("Data", itensRequisicao.getDataCotacao());

        ControleRelatorios cr = new ControleRelatorios();
        cr.imprimirRelatorio(lista, "Cotacao", parametros);
    }//GEN-LAST:event_btImprimir1ActionPerformed

    private void btImprimirCotaçãoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirCotaçãoActionPerformed
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected.
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro primeiro ::..");
        } else {
            ItensRequisicao it = ((GenericaTableModel<ItensRequisicao>) tbPrincipal.getModel()).getObject(linhaselecionada);
            // Items without a quote number cannot be printed. Listing by the number alone collects
            // every item of that quote.
            if (it.getNumeroCotacao() != null) {
                ItensRequisicao itReq = new ItensRequisicao();
                itReq.setNumeroCotacao(it.getNumeroCotacao());
                List<ItensRequisicao> itensReq = new ArrayList();
                try {
                    // If listing fails, the report is still printed with the empty list.
                    itensReq = controleItensRequisicao.listar(itReq, false);
                } catch (Exception ex) {
                    java.util.logging.Logger.getLogger(IF_Cotacao.class.getName()).log(Level.SEVERE, null, ex);
                }
                ControleRelatorios cr = new ControleRelatorios();

                ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
                String logo = "";
                try {
                    logo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getLogoEmpresa();
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }

                Map parametros = new HashMap();
                parametros.put("CaminhoLogo", logo);

                cr.imprimirRelatorio(itensReq, "FichaCotacao", parametros);
            } else {
                JOptionPane.showMessageDialog(rootPane, "Item selecionado não possui cotação!");
            }
        }
    }//GEN-LAST:event_btImprimirCotaçãoActionPerformed

    private void tbPrincipalProdFornKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tbPrincipalProdFornKeyTyped
    }//GEN-LAST:event_tbPrincipalProdFornKeyTyped

    private void limparCamposCotacao(String tipo) {
        // tipo é "Produto", "Fornecedor", "Todos"

        if (tipo.equals("Produto")) {
            tfCodFornecedorCot.setText("");
            tfNomeFornecedorCot.setText("");
            cbUnidFornecedorCot.setSelectedIndex(0);
        } else if (tipo.equals("Fornecedor")) {
            cbProduto.setSelectedIndex(0);
        }

        if (tipo.equals("Todos")) {
            tfCodFornecedorCot.setText("");
            tfNomeFornecedorCot.setText("");
            cbUnidFornecedorCot.setSelectedIndex(0);
            cbProduto.setSelectedIndex(0);
        }

        vfQtdProdutoCot.setDoubleValue(0.0);
        cbUnidadeCot.setText("");
        vfPcoUnitPrincCot.setDoubleValue(0.0);
        vfPcoUnitPrincCot.destacarErro(false);
        vfValorPrincCot.setDoubleValue(0.0);
        vfPcoUnitAltCot.destacarErro(false);
        cbMoedaAltCot.setSelectedIndex(0);
        vfPcoUnitAltCot.setDoubleValue(0.0);
        vfValorAltCot.setDoubleValue(0.0);
        vfValorCotMoedaCot.setDoubleValue(0.0);
        vfPercDescCot.setDoubleValue(0.0);
        vfValorDescCot.setDoubleValue(0.0);
        vfPercIPICot.setDoubleValue(0.0);
        vfValorIPICot.setDoubleValue(0.0);
        vfValorFreteCot.setDoubleValue(0.0);
        vfValorTotalCot.setDoubleValue(0.0);
        tpObsProdutoCot.setText("");
    }

    private void limparCamposFornecedor() {
        tfCodFornecedorForn.setText("");
        tfNomeFornecedorForn.setText("");
        carregarComboUnidadeFornecedorAbaForn();
        cbUnidFornecedorForn.setSelectedIndex(0);
        tfCodFornecedorForn.requestFocus();
    }

    private void limparCamposParcela() {
        dfVencParc.setDate(new Date());
        cbTipoBaixa.setSelectedIndex(0);
    }

    /**
     * -1 enables all three tabs. Any other value disables them all and re-enables tab i, so i must
     * be 0 to 2.
     */
    private void habilitarApenasAba(int i) {
        if (i == -1) {
            jTabbedPane3.setEnabledAt(0, true);
            jTabbedPane3.setEnabledAt(1, true);
            jTabbedPane3.setEnabledAt(2, true);
        } else {
            jTabbedPane3.setEnabledAt(0, false);
            jTabbedPane3.setEnabledAt(1, false);
            jTabbedPane3.setEnabledAt(2, false);
            jTabbedPane3.setEnabledAt(i, true);
        }
    }

    /**
     * "Produto" locks the product and lets the supplier be chosen. "Fornecedor" does the reverse.
     * Any other value locks both and fills whatever is loaded.
     */
    public void ativarFormularioCotacao(String tipo) { // tipo "Produto", "Fornecedor"

        tipoCotacao = tipo;
        if (tipo.equals("Produto")) {

            cbProduto.setEnabled(false);
            tfCodFornecedorCot.setEnabled(true);
            cbUnidFornecedorCot.setEnabled(true);

            if (itensRequisicao != null) {
                cbProduto.setSelectedItem(itensRequisicao);
                cbUnidadeCot.setText(itensRequisicao.getUnidade().getMascaraUnid());
                vfQtdProdutoCot.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            }

        } else if (tipo.equals("Fornecedor")) {

            cbProduto.setEnabled(true);
            tfCodFornecedorCot.setEnabled(false);
            cbUnidFornecedorCot.setEnabled(false);

            if (itensCotacao != null) {
                tfCodFornecedorCot.setText(String.valueOf(itensCotacao.getPessoaFornecedor().getCodPessoa()));
                tfNomeFornecedorCot.setText(itensCotacao.getPessoaFornecedor().toString());
                // The focus-lost handler runs on the code just set, before the unit is selected in
                // cbUnidFornecedorCot.
                tfCodFornecedorCotFocusLost(null);
                cbUnidFornecedorCot.setSelectedItem(itensCotacao.getUnidFornecedor());
            }
            // Only this branch discards itensCotacao after filling the form; the other branches
            // keep it.
            itensCotacao = null;
        } else {
            cbProduto.setEnabled(false);
            tfCodFornecedorCot.setEnabled(false);
            cbUnidFornecedorCot.setEnabled(false);

            if (itensCotacao != null) {
                tfCodFornecedorCot.setText(String.valueOf(itensCotacao.getPessoaFornecedor().getCodPessoa()));
                tfNomeFornecedorCot.setText(itensCotacao.getPessoaFornecedor().toString());
                tfCodFornecedorCotFocusLost(null);
                cbUnidFornecedorCot.setSelectedItem(itensCotacao.getUnidFornecedor());
            }
            if (itensRequisicao != null) {
                cbProduto.setSelectedItem(itensRequisicao);
            }
        }

        // Runs after the branch fields are filled, for every tipo.
        carregaMoedaPadrao();

        jTabbedPane2.setSelectedIndex(1);
        habilitarApenasAba(1);
        // Each form shrinks the frame by its own fixed offsets from the original size.
        this.setSize(wOriginal - 255, hOriginal - 130);
        this.setTitle("IF_Cotacao_Formulario_CotarPrecos");

        // Set on every call, whatever tipo was given.
        buscaCotacao = true;

    }

    public void ativarFormularioAlteraQtdProduto() {

        // With no itensRequisicao, the quantity fields keep whatever they held before.
        if (itensRequisicao != null) {
            tfNomeProdutoFormQtd.setText(String.valueOf(itensRequisicao.getProduto().getNomeProduto()));
            vfQtdProdutoAtual.setDoubleValue(itensRequisicao.getQtdItRequisicao());
            cbUnidadeProdutoAtual.setSelectedItem(itensRequisicao.getUnidade());
            vfQtdProdutoNova.setDoubleValue(0.0);
            cbUnidadeProdutoNova.setSelectedItem(itensRequisicao.getUnidade());
        }

        jTabbedPane4.setSelectedIndex(1);
        // The quantity form is reached from the first outer tab, so only that tab stays enabled.
        habilitarApenasAba(0);
        this.setSize(wOriginal - 420, hOriginal - 265);
        this.setTitle("IF_Cotacao_AlterarQuantidade");

    }

    public void ativarFormularioFornecedor() {

        // Clears the fields and reloads the unit combo before selecting its first entry. The code
        // field gets the focus.
        limparCamposFornecedor();
        jTabbedPane5.setSelectedIndex(1);
        this.setSize(wOriginal - 555, hOriginal - 265);
        habilitarApenasAba(1);
        this.setTitle("IF_Cotacao_InserirFornecedor");

    }

    public void ativarFormularioParcelas() {
        // With no parcela, the due date and payment type keep their current values. This form
        // leaves tab enabling unchanged.
        if (parcela != null) {
            dfVencParc.setDate(parcela.getVencimentoParcela());
            cbTipoBaixa.setSelectedItem(parcela.getTipobaixa());
        }

        jTabbedPane6.setSelectedIndex(1);
        this.setSize(wOriginal - 615, hOriginal - 320);
        this.setTitle("IF_Cotacao_FormularioParcelas");

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private niceswing.JComboBox.JComboBox cbMoedaAltCot;
    private niceswing.JComboBox.JComboBox cbProduto;
    private niceswing.JComboBox.JComboBox cbTipoBaixa;
    private niceswing.JComboBox.JComboBox cbUnidFornecedorCot;
    private niceswing.JComboBox.JComboBox cbUnidFornecedorForn;
    private niceswing.JTextField.JTextField cbUnidadeCot;
    private niceswing.JComboBox.JComboBox cbUnidadeProdutoAtual;
    private niceswing.JComboBox.JComboBox cbUnidadeProdutoNova;
    private niceswing.JDateField.JDateField dfVencParc;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTabbedPane jTabbedPane3;
    private javax.swing.JTabbedPane jTabbedPane4;
    private javax.swing.JTabbedPane jTabbedPane5;
    private javax.swing.JTabbedPane jTabbedPane6;
    private javax.swing.JTable tbFornecedor;
    private javax.swing.JTable tbHeaderProdForn;
    private javax.swing.JTable tbPrincipal;
    private javax.swing.JTable tbPrincipalProdForn;
    private javax.swing.JTable tbProdutos;
    private niceswing.JTextField.JTextField tfCodFornecedorCot;
    private niceswing.JTextField.JTextField tfCodFornecedorForn;
    private niceswing.JTextField.JTextField tfNomeFornecedorCot;
    private niceswing.JTextField.JTextField tfNomeFornecedorForn;
    private javax.swing.JTextField tfNomeProdutoFormQtd;
    private javax.swing.JTextPane tpObsProdutoCot;
    private niceswing.JValueField.JValueField vfPcoUnitAltCot;
    private niceswing.JValueField.JValueField vfPcoUnitPrincCot;
    private niceswing.JValueField.JValueField vfPercDescCot;
    private niceswing.JValueField.JValueField vfPercIPICot;
    private niceswing.JValueField.JValueField vfQtdProdutoAtual;
    private niceswing.JValueField.JValueField vfQtdProdutoCot;
    private niceswing.JValueField.JValueField vfQtdProdutoNova;
    private niceswing.JValueField.JValueField vfValorAltCot;
    private niceswing.JValueField.JValueField vfValorCotMoedaCot;
    private niceswing.JValueField.JValueField vfValorDescCot;
    private niceswing.JValueField.JValueField vfValorFreteCot;
    private niceswing.JValueField.JValueField vfValorIPICot;
    private niceswing.JValueField.JValueField vfValorPrincCot;
    private niceswing.JValueField.JValueField vfValorTotalCot;
    // End of variables declaration//GEN-END:variables
}
