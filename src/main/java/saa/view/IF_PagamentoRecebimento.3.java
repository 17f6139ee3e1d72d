package saa.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JValueField.JValueField;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterAjusteParcela;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterDetEncontroContas;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterPessoa;
import saa.model.Baixa;
import saa.model.Conta;
import saa.model.DetEncontroContas;
import saa.model.ItensBaixa;
import saa.model.ParcelaDocumento;
import saa.model.Pessoa;
import saa.model.Util;

/**
 * Internal frame that lists document parcels for payment and receipt, settles them, and runs the
 * offsetting of one person's payables against receivables ("encontro de contas") through a
 * configured company account.
 */
public class IF_PagamentoRecebimento extends JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    List<Baixa> baixas = new ArrayList<>();
    List<ItensBaixa> itensBaixa = new ArrayList<>();
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    List<ParcelaDocumento> recebimentosOK = new ArrayList<>();
    List<ParcelaDocumento> pagamentosOK = new ArrayList<>();
    List<DetEncontroContas> detEncontroContasOK = new ArrayList<>();
    ManterDetEncontroContas controleDetEncontroContas = new ManterDetEncontroContas();
    /**
     * Text shown by the alert dialog opened from btAlerta.
     */
    String alerta = "";
    JInternalFrame jif = this;
    private JButton btAlerta;
    private JButton btApagar;
    private JButton btFiltrarSelecao;
    private JButton btGerarBaixaEC;
    private JButton btSelecionar;
    private JComboBox cbContaPessoa;
    private JComboBox cbTipoAjuste;
    private JCheckBox ckAut;
    private JCheckBox ckCheque;
    private JCheckBox ckLiquidado;
    private JCheckBox ckPagamento;
    private JCheckBox ckPendente;
    private JCheckBox ckRecebimento;
    private JCheckBox ckRecibo;
    private JCheckBox ckTodos;
    private JDateField dfDataBaixa;
    private JDateField dfDataBaixaEC;
    private JDateField dfDataFin;
    private JDateField dfDataIni;
    private JLabel jLabel2;
    private JTabbedPane jTabbedPane1;
    private JTable tbBaixa;
    private JTable tbPagamentos;
    private JTable tbPrincipal;
    private JTable tbRecebimentos;
    private niceswing.JTextField.JTextField tfBoleto;
    private niceswing.JTextField.JTextField tfCodPessoaEC;
    private niceswing.JTextField.JTextField tfCodPessoaFiltro;
    private niceswing.JTextField.JTextField tfContaEC;
    private niceswing.JTextField.JTextField tfNomePessoaEC;
    private niceswing.JTextField.JTextField tfNomePessoaFiltro;
    private niceswing.JTextField.JTextField tfNumero;
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfObsAjuste;
    private niceswing.JTextField.JTextField tfObsBaixa;
    private niceswing.JTextField.JTextField tfObsBaixaEC;
    private niceswing.JTextField.JTextField tfObsFiltro;
    private niceswing.JTextField.JTextField tfSerieCheque;
    private JValueField vfAcrPagEC;
    private JValueField vfAcrRecebEC;
    private JValueField vfDescPagEC;
    private JValueField vfDescRecebEC;
    private JValueField vfSaldoPagEC;
    private JValueField vfSaldoRecebEC;
    private JValueField vfValorAltAjuste;
    private JTextField vfValorLiqPagEC;
    private JTextField vfValorLiqRecebEC;
    private JValueField vfValorPrincAjuste;
    private JValueField vfValorTotalPagEC;
    private JValueField vfValorTotalRecebEC;

    private void ckChequeItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_ckChequeItemStateChanged
        // The cheque series, starting number and ckAut are editable only while ckCheque is ticked.
        if (ckCheque.isSelected()) {
            tfSerieCheque.setEditavel(true);
            tfNumeroInicCheque.setEditavel(true);
            ckAut.setEnabled(true);
        } else {
            tfSerieCheque.setEditavel(false);
            tfNumeroInicCheque.setEditavel(false);
            ckAut.setEnabled(false);
        }
    }//GEN-LAST:event_ckChequeItemStateChanged

    private void tfSerieChequeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfSerieChequeActionPerformed
    }//GEN-LAST:event_tfSerieChequeActionPerformed

    private void tfNumeroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfNumeroFocusLost
        tfNumero.setText(tfNumero.getText().replace(" ", ","));
        // Spaces become commas and one trailing comma is dropped, so "12 15 " becomes "12,15".
        // Only one is dropped: "12  " ends as "12,". The empty check keeps substring from getting
        // index -1.
        if (!"".equals(tfNumero.getText()) && ",".equals(tfNumero.getText().substring(tfNumero.getText().length() - 1))) {
            tfNumero.setText(tfNumero.getText().substring(0, tfNumero.getText().length() - 1));
        }
    }//GEN-LAST:event_tfNumeroFocusLost

    private void tfObsBaixaECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfObsBaixaECActionPerformed
    }//GEN-LAST:event_tfObsBaixaECActionPerformed

    private void btGerarBaixaECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btGerarBaixaECActionPerformed
        Conta contaEC = null;
        try {
            contaEC = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContaEncontro();
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Null also when the parameters could not be read, because the exception above is only
        // logged.
        if (contaEC == null) {
            JOptionPane.showMessageDialog(rootPane, "..:: Informe a conta responsável pelo encontro de contas, nos Parametros da Empresa ::..");
        } else {
            gerenciarEncontroContas();
            String bx = "Foram gerados os Recibos ";
            List<Long> longs = new ArrayList<>();
            // Throws NumberFormatException when the person code field is empty or not numeric.
            longs.add(new Long(tfCodPessoaEC.getText()));
            ckRecibo.setSelected(true);
            dfDataBaixa.setDate(dfDataBaixaEC.getDate());
            cbContaPessoa.setSelectedItem(contaEC);
            tfObsBaixa.setText(tfObsBaixaEC.getText());
            jLabel2.setText("Pagamento");
            // Payments are settled first and receipts only if that produced a baixa, so a failed
            // payment step never leaves a lone receipt baixa. Both calls use the same person code
            // and the same settlement fields copied from the offset tab above.
            gerarBaixa(true, false, null, longs, pagamentosOK, false);
            if (baixas != null && !baixas.isEmpty()) {
                // gerarBaixa replaces the contents of baixas and itensBaixa on each call, so the
                // payment items are kept here before the receipt call runs; reading itensBaixa
                // after the second call would give the receipt items twice.
                List<ItensBaixa> itensBaixaPag = itensBaixa;
                bx += baixas.get(0).getNumeroBaixa() + "(Pag.) e ";
                jLabel2.setText("Recebimento");
                gerarBaixa(true, false, null, longs, recebimentosOK, false);
                if (baixas != null && !baixas.isEmpty()) {
                    List<ItensBaixa> itensBaixaReceb = itensBaixa;
                    bx += baixas.get(0).getNumeroBaixa() + "(Receb.).";
                    // Runs only after both baixas exist, because each detail pairs payment items
                    // with receipt items.
                    gerenciarDetEncontroContas(itensBaixaPag, itensBaixaReceb);
                    for (DetEncontroContas det : detEncontroContasOK) {
                        controleDetEncontroContas.gravar(det, false, jif);
                    }
                    // Cleared after recording so a later run does not record the same details
                    // again.
                    detEncontroContasOK = new ArrayList<>();
                    JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!\n" + bx);
                    btPesquisarECActionPerformed(null);
                }
            }
        }
    }//GEN-LAST:event_btGerarBaixaECActionPerformed

    private void btGerarBaixaECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btGerarBaixaECKeyPressed
    }//GEN-LAST:event_btGerarBaixaECKeyPressed

    private void btApagarSelecaoRecebECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btApagarSelecaoRecebECActionPerformed
        int linhas[] = tbRecebimentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbRecebimentos.getModel()).getObject(linhas[i]);
                // Removing a parcel from the selection clears its user and its settlement amounts,
                // then deletes its adjustments. A failed deletion is only logged and the loop
                // moves on to the next row.
                p.setUsuario(null);
                p.setValorAltBaixa(null);
                p.setValorPrincBaixa(null);
                controleParcela.gravar(p);
                try {
                    controleAjustes.removerPorParcela(p);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            carregarTabelaRecebimentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbRecebimentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btApagarSelecaoRecebECActionPerformed

    private void btApagarSelecaoRecebECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btApagarSelecaoRecebECKeyPressed
    }//GEN-LAST:event_btApagarSelecaoRecebECKeyPressed

    private void tfCodPessoaECFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfCodPessoaECFocusLost
        // Empty or "0" means no person and only clears the name. Other text goes through
        // Long.parseLong, which throws on non-numeric input.
        if ("".equals(tfCodPessoaEC.getText()) || "0".equals(tfCodPessoaEC.getText())) {
            tfNomePessoaEC.setText("");
        } else {
            Pessoa pessoaFiltro = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPessoaEC.getText()), false);
            if (pessoaFiltro != null) {
                tfNomePessoaEC.setText(pessoaFiltro.getNomePessoa());
            } else {
                // An unknown code is cleared and focus returns to the field, so the name never
                // shows a stale person.
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPessoaEC.setText("");
                tfCodPessoaEC.requestFocus();
            }
        }
    }//GEN-LAST:event_tfCodPessoaECFocusLost

    private void tfCodPessoaECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfCodPessoaECKeyPressed
        // 113 is the key code for F2, which opens the person search dialog.
        if (evt.getKeyCode() == 113) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // The dialog either asks to open the person registration window or returns a chosen
            // person; when it is closed without either, the fields are left unchanged.
            if (dialogo.cadastro == true) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else if (dialogo.p != null) {
                tfCodPessoaEC.setText(String.valueOf(dialogo.p.getCodPessoa()));
                tfNomePessoaEC.setText(dialogo.p.getNomePessoa());
            }
        } 
    }//GEN-LAST:event_tfCodPessoaECKeyPressed

    private void tfNomePessoaECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfNomePessoaECActionPerformed
    }//GEN-LAST:event_tfNomePessoaECActionPerformed

    private void btPesquisarECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarECActionPerformed
        // Both tables are loaded only once a person is set, since the offset works on one person.
        if ("".equals(tfCodPessoaEC.getText()) || "0".equals(tfCodPessoaEC.getText())) {
            JOptionPane.showMessageDialog(rootPane, "..:: Informe a Pessoa ::..");
            tfCodPessoaEC.requestFocus();
        } else {
            carregarTabelaPagamentosEncontroContas();
            carregarTabelaRecebimentosEncontroContas();
        }
    }//GEN-LAST:event_btPesquisarECActionPerformed

    private void btPesquisarECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btPesquisarECKeyPressed
        // 10 is the key code for Enter, which runs the search as if the button were clicked.
        if (evt.getKeyCode() == 10) {
            btPesquisarECActionPerformed(null);
        }
    }//GEN-LAST:event_btPesquisarECKeyPressed

    private void btFiltrarSelecao1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btFiltrarSelecao1ActionPerformed
        tfCodPessoaEC.setText("");
        tfNomePessoaEC.setText("");
        tfObsBaixaEC.setText("");
        try {
            // Throws when the company has no offset account; the catch logs it and the field keeps
            // its old text.
            tfContaEC.setText(controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContaEncontro().toString());
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        dfDataBaixaEC.setDate(new Date());
        vfSaldoPagEC.setDoubleValue(0.0);
        vfValorTotalPagEC.setDoubleValue(0.0);
        vfDescPagEC.setDoubleValue(0.0);
        vfAcrPagEC.setDoubleValue(0.0);
        vfValorLiqPagEC.setText("0,00");
        vfSaldoRecebEC.setDoubleValue(0.0);
        vfValorTotalRecebEC.setDoubleValue(0.0);
        vfDescRecebEC.setDoubleValue(0.0);
        vfAcrRecebEC.setDoubleValue(0.0);
        vfValorLiqRecebEC.setText("0,00");
        btGerarBaixaEC.setEnabled(false);
        // Clearing fails when the tables have no GenericaTableModel yet, which is expected on the
        // first opening.
        try {
            ((GenericaTableModel) tbPagamentos.getModel()).limpar();
            ((GenericaTableModel) tbRecebimentos.getModel()).limpar();
        } catch (Exception e) {
            //Não existia ainda
        }
        String cod = null;
        // An empty or "0" person filter is passed on as null.
        if (!"".equals(tfCodPessoaFiltro.getText()) && !"0".equals(tfCodPessoaFiltro.getText())) {
            cod = tfCodPessoaFiltro.getText();
        }
        ativarEncontroContas(cod);
    }//GEN-LAST:event_btFiltrarSelecao1ActionPerformed

    private void btSelecionarRecebECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSelecionarRecebECActionPerformed
        int linhas[] = tbRecebimentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbRecebimentos.getModel()).getObject(linhas[i]);
                // Marking a parcel as selected means stamping it with the logged user. It is saved
                // before calculaAjustesRetencao runs on it.
                p.setUsuario(Util.getUsuario());
                controleParcela.gravar(p);
                // The table is reloaded after the loop and the same row indexes are selected
                // again.
                calculaAjustesRetencao(p);
            }
            carregarTabelaRecebimentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbRecebimentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btSelecionarRecebECActionPerformed

    private void btApagarSelecaoPagECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btApagarSelecaoPagECActionPerformed
        int linhas[] = tbPagamentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPagamentos.getModel()).getObject(linhas[i]);
                // Same clearing as for receipts, applied to the payments table.
                p.setUsuario(null);
                p.setValorAltBaixa(null);
                p.setValorPrincBaixa(null);
                controleParcela.gravar(p);
                try {
                    controleAjustes.removerPorParcela(p);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            carregarTabelaPagamentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbPagamentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btApagarSelecaoPagECActionPerformed

    private void btApagarSelecaoPagECKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btApagarSelecaoPagECKeyPressed
    }//GEN-LAST:event_btApagarSelecaoPagECKeyPressed

    private void btSelecionarPagECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSelecionarPagECActionPerformed
        int linhas[] = tbPagamentos.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPagamentos.getModel()).getObject(linhas[i]);
                // Same stamping as for receipts, applied to the payments table.
                p.setUsuario(Util.getUsuario());
                controleParcela.gravar(p);
                calculaAjustesRetencao(p);
            }
            carregarTabelaPagamentosEncontroContas();
            Util.selecionarLinhasTabela(linhas, tbPagamentos);
            Util.encerraProcesso();
        }
    }//GEN-LAST:event_btSelecionarPagECActionPerformed

    private void btVerAjustesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btVerAjustesActionPerformed
    }//GEN-LAST:event_btVerAjustesActionPerformed

    private void vfSaldoPagECActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vfSaldoPagECActionPerformed
    }//GEN-LAST:event_vfSaldoPagECActionPerformed

    private void btAlertaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAlertaActionPerformed
        JDialog dialogo = new DL_AlertaPagamentoRecebimento(null, closable, alerta);
        dialogo.setLocationRelativeTo(jif);
        dialogo.setVisible(true);
    }//GEN-LAST:event_btAlertaActionPerformed

    private void vfValorPrincAjusteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vfValorPrincAjusteFocusLost
    }//GEN-LAST:event_vfValorPrincAjusteFocusLost

    private void btCalcVarCambActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCalcVarCambActionPerformed
        ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(tbBaixa.getSelectedRow());
        Double cotacao = controleCotacaoMoeda.buscaCotacao(p.getMoedaAltParcela(), new Date());
        if (cotacao > p.getCotMoedaAlt()) {
            cbTipoAjuste.setSelectedItem("Acrescimo");
            // Worked example: cotacao 5.20 against a stored rate of 5.00, with 100.00 in the
            // alternate currency and 500.00 principal, gives an addition of 5.20 × 100.00 − 500.00
            // = 20.00. The gap is measured against the stored principal, not against the stored
            // rate.
            vfValorPrincAjuste.setDoubleValue((cotacao * p.getValorAltParcela()) - p.getValorPrincParcela());
            vfValorAltAjuste.setDoubleValue(0.0);
            tfObsAjuste.setText("Acrescimo de Variação Cambial");
            JOptionPane.showMessageDialog(rootPane, "Variação calculada com sucesso!");
        } else if (cotacao < p.getCotMoedaAlt()) {
            cbTipoAjuste.setSelectedItem("Desconto");
            // Mirror of the addition case: cotacao 4.80 with the same parcel gives a discount of
            // 500.00 − 480.00 = 20.00.
            vfValorPrincAjuste.setDoubleValue(p.getValorPrincParcela() - (cotacao * p.getValorAltParcela()));
            vfValorAltAjuste.setDoubleValue(0.0);
            tfObsAjuste.setText("Desconto de Variação Cambial");
            JOptionPane.showMessageDialog(rootPane, "Variação calculada com sucesso!");
        } else if (cotacao.equals(p.getCotMoedaAlt())) {
            JOptionPane.showMessageDialog(rootPane, "Não existe variação cambial!");
        }
    }//GEN-LAST:event_btCalcVarCambActionPerformed

    private void cbContaPessoaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbContaPessoaItemStateChanged
        //Criado para chamar a função sempre que a conta for alterada
        buscaUltimoNumeroCheque();
    }//GEN-LAST:event_cbContaPessoaItemStateChanged

    private void ckAutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckAutActionPerformed
    }//GEN-LAST:event_ckAutActionPerformed

    private void ckAutItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_ckAutItemStateChanged
        buscaUltimoNumeroCheque();
    }//GEN-LAST:event_ckAutItemStateChanged

    private void tfSerieChequeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfSerieChequeFocusLost
        buscaUltimoNumeroCheque();
    }//GEN-LAST:event_tfSerieChequeFocusLost

    private void tbPrincipalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPrincipalMouseClicked
        if (evt.getClickCount() == 2) { //duplo clique
            Util.iniciaProcesso(jif);
            Map parametros = new HashMap();
            ControleRelatorios cr = new ControleRelatorios();
            List<ItensBaixa> itens = new ArrayList<>();
            ParcelaDocumento pd = (ParcelaDocumento) ((GenericaTableModel) tbPrincipal.getModel()).getObject(tbPrincipal.getSelectedRow());
            // A parcel with no baixas is wrapped in an empty ItensBaixa so the report still gets
            // one row for it.
            if (pd.getBaixas().isEmpty()) {
                ItensBaixa ib = new ItensBaixa();
                ib.setParcelaDocumento(pd);
                itens.add(ib);
            } else {
                itens.addAll(pd.getBaixas());
            }
            cr.imprimirRelatorio(itens, "DetParcelaDocumento", parametros);
            Util.gravarLog("Consultou - Impressão do Detalhamento das Parcelas do Documento");
        }
    }//GEN-LAST:event_tbPrincipalMouseClicked

    /**
     * Métodos Manuais
     */
    private void ativarTabela() {
        btAlerta.setVisible(false);
        carregarComboConta();
        carregarTabela();
        // The listing view uses the original height minus 125 and opens on the first tab.
        this.setSize(wOriginal, hOriginal - 125);
        jTabbedPane1.setSelectedIndex(0);
        this.setTitle("IF_PagamentoRecebimento");
    }

    public void carregarTabela() {
        // Selecting, clearing and filtering the selection are allowed only for pending parcels.
        if (ckPendente.isSelected()) {
            btSelecionar.setEnabled(true);
            btApagar.setEnabled(true);
            btFiltrarSelecao.setEnabled(true);
        } else {
            btSelecionar.setEnabled(false);
            btApagar.setEnabled(false);
            btFiltrarSelecao.setEnabled(false);
        }
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        String boleto = tfBoleto.getText();
        String tipo = "";
        String situacao = "";
        Long codPessoa = null;
        if (!"".equals(boleto)) {
            tfNumero.setText("");
            tfCodPessoaFiltro.setText("");
            tfNomePessoaFiltro.setText("");
            // The deprecated Date constructor counts years from 1900 and months from zero, so this
            // is 1 Feb 2000 and the next line is 1 Feb 3000. A barcode search thus ignores the
            // date, number and person filters.
            dfDataIni.setDate(new Date(100, 1, 1));
            dfDataFin.setDate(new Date(1100, 1, 1));
        }
        if (ckPagamento.isSelected()) {
            // When both boxes are ticked the later check wins, so receipt ("Saida") overrides
            // payment. With neither ticked the type stays empty.
            tipo = "Entrada";
        }
        if (ckRecebimento.isSelected()) {
            tipo = "Saida";
        }
        if (ckPendente.isSelected()) {
            situacao = "Pendente";
        }
        if (ckLiquidado.isSelected()) {
            situacao = "Liquidado";
        }
        if (ckTodos.isSelected()) {
            situacao = "Todos";
        }
        if (!"".equals(tfCodPessoaFiltro.getText()) && !"0".equals(tfCodPessoaFiltro.getText())) {
            codPessoa = Long.parseLong(tfCodPessoaFiltro.getText());
        }
        try {
            parcelas = controleParcela.listar(tipo, tfNumero.getText(), dfDataIni.getDate(), dfDataFin.getDate(),
                    boleto, situacao, codPessoa, false, null, null, tfObsFiltro.getText(), null, null, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<>(parcelas);
        String colunas[] = {"Parcela", "", "Data", "Pessoa", "Valor R$", "Saldo R$", "Valor Moeda", "Saldo Moeda", "Usuario"};
        String gets[] = {"getDocumentoFormatado", "getNumeroParcelaFormatadoSemDocumento", "getVencimentoParcelaFormatado",
            "getPessoaDocumento", "getValorPrincParcelaFormatado", "getSaldoPrincParcelaFormatado", "getValorAltParcelaFormatado",
            "getSaldoAltParcelaFormatado", "getUsuario"};
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));
        // The widths follow the order of colunas and gets. All three must change together, or the
        // indexes go past the nine columns.
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(52);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(15);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(60);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(102);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(61);
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(56);
        tbPrincipal.getColumnModel().getColumn(6).setPreferredWidth(64);
        tbPrincipal.getColumnModel().getColumn(7).setPreferredWidth(66);
        tbPrincipal.getColumnModel().getColumn(8).setPreferredWidth(65);
        Util.pintarTabelaPagReceb(null, new Color(204, 0, 0), tbPrincipal, false, 2, colunas.length);
    }

}
