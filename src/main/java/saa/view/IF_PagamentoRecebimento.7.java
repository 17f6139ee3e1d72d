package saa.view;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import saa.control.ManterAjusteParcela;
import saa.control.ManterBaixa;
import saa.control.ManterConta;
import saa.control.ManterItensBaixa;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaDocumento;
import saa.model.AjusteParcela;
import saa.model.Baixa;
import saa.model.Conta;
import saa.model.ItensBaixa;
import saa.model.ParcelaDocumento;
import saa.model.Util;

/**
 * This internal frame records payments and receipts for parcelas that the logged user has marked.
 */
public class IF_PagamentoRecebimento extends JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();
    ManterConta controleConta = new ManterConta();
    ManterBaixa controleBaixa = new ManterBaixa();
    ManterItensBaixa controleItensBaixa = new ManterItensBaixa();
    /**
     * These hold the records written by the latest gerarBaixa run.
     */
    List<Baixa> baixas = new ArrayList<Baixa>();
    List<ItensBaixa> itensBaixa = new ArrayList<ItensBaixa>();
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();

    /**
     * This writes the payments for the selected parcelas in one of three modes. If agrupadaGeral
     * is true, everything goes into a single Baixa and agrupada is ignored. If agrupada is true,
     * there is one Baixa per code in codigos. Otherwise there is one Baixa per parcela. Each Baixa
     * gets one ItensBaixa per parcela. The msg flag controls only the success dialog, and the
     * failure dialog is always shown.
     */
    private void gerarBaixa(boolean agrupada, boolean agrupadaGeral, String nominal, List<Long> codigos, List<ParcelaDocumento> parcelas, boolean msg) {
        //verifica se o recibo deve ser conciliado automaticamente
        boolean conciliaRecibo = false;
        try {
            // If the parameters cannot be read, recibos are not conciliated automatically.
            conciliaRecibo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getConciliaAutomaticoRecibo();
        } catch (Exception ex) {
            Logger.getLogger(IF_PlanoContas.class.getName()).log(Level.SEVERE, null, ex);

        }

        // These lists are reset on every call so they hold only the Baixa and ItensBaixa records
        // written by this run; each failure path calls desfazerBaixa after they have been filled.
        baixas = new ArrayList<Baixa>();
        itensBaixa = new ArrayList<ItensBaixa>();
        int numeroInicialRecibo = 0;
        //busca o número inicial do recibo
        try {
            // If the lookup throws, recibo numbering starts at 0. The returned value is used as is
            // for the first recibo, without adding 1.
            numeroInicialRecibo = controleBaixa.buscaUltimoNumero();
        } catch (Exception ex) {
        }

        if (agrupadaGeral) {
            Util.iniciaProcesso(this);
            int numeroInicialCheque = 0;
            try {
                // An empty or non-numeric start number leaves cheque numbering at 0.
                numeroInicialCheque = Integer.parseInt(tfNumeroInicCheque.getText());
            } catch (Exception ex) {
            }
            List<AjusteParcela> ajustesGeradosParaExcluir = new ArrayList<AjusteParcela>();
            List<ParcelaDocumento> parcelasAgrupadas = new ArrayList<ParcelaDocumento>();
            Double totalAcrescimosPrinc = 0.0;
            Double totalAcrescimosAlt = 0.0;
            Double totalDescontosPrinc = 0.0;
            Double totalDescontosAlt = 0.0;
            Double valorPrincBaixa = 0.0;
            for (ParcelaDocumento p : parcelas) {
                parcelasAgrupadas.add(p);
                for (AjusteParcela acrescimo : p.getAjustesAcrescimo()) {
                    totalAcrescimosPrinc = totalAcrescimosPrinc + acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAlt = totalAcrescimosAlt + acrescimo.getValorAltAjusteParcela();
                }
                for (AjusteParcela desconto : p.getAjustesDesconto()) {
                    totalDescontosPrinc = totalDescontosPrinc + desconto.getValorPrincAjusteParcela();
                    totalDescontosAlt = totalDescontosAlt + desconto.getValorAltAjusteParcela();
                }
                valorPrincBaixa = valorPrincBaixa + p.getValorPrincBaixa();
            }
            Baixa b = new Baixa();
            b.setAcrescimoBaixa(totalAcrescimosPrinc);
            // If both cheque boxes are selected, the Baixa keeps the later number and the counter
            // advances by two. The series field is parsed outside any try, so non-numeric text
            // throws NumberFormatException here.
            if (ckCheque.isSelected()) {
                b.setChequeBaixa(true);
                b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                b.setNumeroBaixa(numeroInicialCheque);
                numeroInicialCheque++;
            }
            if (ckChequePre.isSelected()) {
                b.setChequeBaixa(true);
                b.setDataCompChequeBaixa(dfDataCheque.getDate());
                b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                b.setNumeroBaixa(numeroInicialCheque);
                numeroInicialCheque++;
            }
            if (ckRecibo.isSelected()) {
                // Only recibos receive a conciliation date, and it is the payment date.
                if (conciliaRecibo) {
                    b.setDataConciliacao(dfDataBaixa.getDate());
                }
                b.setChequeBaixa(false);
                b.setNumeroBaixa(numeroInicialRecibo);
                numeroInicialRecibo++;
            }
            // The cast requires a real account to be chosen. Index 0 of the combo is the String
            // placeholder, and leaving it selected throws ClassCastException.
            b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
            b.setDataBaixa(dfDataBaixa.getDate());
            b.setDescontoBaixa(totalDescontosPrinc);
            b.setObsBaixa(tfObsBaixa.getText());
            b.setValorBaixa(valorPrincBaixa);
            // The net value is principal plus additions minus discounts; for example, 100.0 + 5.0
            // - 2.0 gives 103.0. The alternate totals are not stored on the Baixa, only on each
            // item.
            b.setValorLiqBaixa(valorPrincBaixa + totalAcrescimosPrinc - totalDescontosPrinc);
            // The baixa type is taken from the label's current text.
            b.setTipoBaixa(jLabel2.getText());
            // The person comes from the first parcela, so parcelas must not be empty, or get(0)
            // throws IndexOutOfBoundsException.
            b.setPessoaBaixa(parcelasAgrupadas.get(0).getDocumento().getPessoaFinan());
            b.setNominalBaixa(nominal);
            b.setCanceladaBaixa(false);
            b = controleBaixa.gravar(b, false, this);
            // A null key means the record was not saved. Records written earlier in this call are
            // then undone, and the method returns.
            if (b.getCodBaixa() == null) {
                desfazerBaixa();
                JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                return;
            } else {
                baixas.add(b);
            }

            // The per-item totals are recomputed from the same adjustment lists used for the Baixa
            // totals above. For that reason, the Baixa totals equal the sum of its items.
            for (ParcelaDocumento pa : parcelasAgrupadas) {
                Double totalAcrescimosPrincItem = 0.0;
                Double totalAcrescimosAltItem = 0.0;
                for (AjusteParcela acrescimo : pa.getAjustesAcrescimo()) {
                    totalAcrescimosPrincItem = totalAcrescimosPrincItem + acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAltItem = totalAcrescimosAltItem + acrescimo.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(acrescimo);
                }
                Double totalDescontosPrincItem = 0.0;
                Double totalDescontosAltItem = 0.0;
                for (AjusteParcela desconto : pa.getAjustesDesconto()) {
                    totalDescontosPrincItem = totalDescontosPrincItem + desconto.getValorPrincAjusteParcela();
                    totalDescontosAltItem = totalDescontosAltItem + desconto.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(desconto);
                }
                ItensBaixa ib = new ItensBaixa();
                // Items keep both principal and alternate values, while the Baixa keeps only
                // principal.
                ib.setAcrescimoAltItBaixa(totalAcrescimosAltItem);
                ib.setAcrescimoPrincItBaixa(totalAcrescimosPrincItem);
                ib.setBaixa(b);
                ib.setDescontoAltItBaixa(totalDescontosAltItem);
                ib.setDescontoPrincItBaixa(totalDescontosPrincItem);
                ib.setParcelaDocumento(pa);
                ib.setValorAltItBaixa(pa.getValorAltBaixa());
                ib.setValorPrincItBaixa(pa.getValorPrincBaixa());
                ib = controleItensBaixa.gravar(ib, false, this);
                if (ib.getCodItBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    itensBaixa.add(ib);
                    //atualiza parcela
                    pa.setSaldoAltParcela(pa.getSaldoAltParcela() - pa.getValorAltBaixa());
                    // Clearing the user releases the parcela from the current selection, because
                    // calculaTotais counts only parcelas whose usuario equals the logged user.
                    // Clearing the two baixa values happens after the item has already copied
                    // them.
                    pa.setUsuario(null);
                    pa.setValorAltBaixa(null);
                    pa.setValorPrincBaixa(null);
                    // The parcela is saved before the cash and ledger movements for the item are
                    // written.
                    controleParcela.gravar(pa);

                    //Grava o Mov Registro Caixa
                    gravarMovRegCaixaBaixa(ib);
                    //Grava o Mov Registro Contábil
                    gravarMovRegContabilBaixa(ib);
                }
            }
            //remove os ajustes derivados
            for (AjusteParcela a : ajustesGeradosParaExcluir) {
                controleAjustes.remover(a);
            }
            Util.encerraProcesso();
            if (msg) {
                JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!");
            }
        } else if (agrupada) {
            Util.iniciaProcesso(this);
            int numeroInicialCheque = 0;
            try {
                numeroInicialCheque = Integer.parseInt(tfNumeroInicCheque.getText());
            } catch (Exception ex) {
            }
            List<AjusteParcela> ajustesGeradosParaExcluir = new ArrayList<AjusteParcela>();
            // This makes one Baixa per person code, grouping the parcelas whose document's
            // financial person has that code. A code that matches no parcela makes get(0) below
            // throw. A code listed twice produces a second Baixa over the same parcelas.
            for (Long l : codigos) {
                List<ParcelaDocumento> parcelasAgrupadas = new ArrayList<ParcelaDocumento>();
                Double totalAcrescimosPrinc = 0.0;
                Double totalAcrescimosAlt = 0.0;
                Double totalDescontosPrinc = 0.0;
                Double totalDescontosAlt = 0.0;
                Double valorPrincBaixa = 0.0;
                for (ParcelaDocumento p : parcelas) {
                    if (p.getDocumento().getPessoaFinan().getCodPessoa().equals(l)) {
                        parcelasAgrupadas.add(p);
                        for (AjusteParcela acrescimo : p.getAjustesAcrescimo()) {
                            totalAcrescimosPrinc = totalAcrescimosPrinc + acrescimo.getValorPrincAjusteParcela();
                            totalAcrescimosAlt = totalAcrescimosAlt + acrescimo.getValorAltAjusteParcela();
                        }
                        for (AjusteParcela desconto : p.getAjustesDesconto()) {
                            totalDescontosPrinc = totalDescontosPrinc + desconto.getValorPrincAjusteParcela();
                            totalDescontosAlt = totalDescontosAlt + desconto.getValorAltAjusteParcela();
                        }
                        valorPrincBaixa = valorPrincBaixa + p.getValorPrincBaixa();
                    }
                }
                //gravar baixa
                Baixa b = new Baixa();
                b.setAcrescimoBaixa(totalAcrescimosPrinc);
                if (ckCheque.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    // Cheque and recibo numbers advance once per Baixa, not per parcela. Starting
                    // at 500 with three person codes gives 500, 501 and 502.
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckChequePre.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setDataCompChequeBaixa(dfDataCheque.getDate());
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckRecibo.isSelected()) {
                    if (conciliaRecibo) {
                        b.setDataConciliacao(dfDataBaixa.getDate());
                    }
                    b.setChequeBaixa(false);
                    b.setNumeroBaixa(numeroInicialRecibo);
                    numeroInicialRecibo++;
                }
                b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
                b.setDataBaixa(dfDataBaixa.getDate());
                b.setDescontoBaixa(totalDescontosPrinc);
                b.setObsBaixa(tfObsBaixa.getText());
                b.setValorBaixa(valorPrincBaixa);
                b.setValorLiqBaixa(valorPrincBaixa + totalAcrescimosPrinc - totalDescontosPrinc);
                b.setTipoBaixa(jLabel2.getText());
                b.setPessoaBaixa(parcelasAgrupadas.get(0).getDocumento().getPessoaFinan());
                b.setNominalBaixa(nominal);
                b.setCanceladaBaixa(false);
                b = controleBaixa.gravar(b, false, this);
                if (b.getCodBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    baixas.add(b);
                }

                for (ParcelaDocumento pa : parcelasAgrupadas) {
                    Double totalAcrescimosPrincItem = 0.0;
                    Double totalAcrescimosAltItem = 0.0;
                    for (AjusteParcela acrescimo : pa.getAjustesAcrescimo()) {
                        totalAcrescimosPrincItem = totalAcrescimosPrincItem + acrescimo.getValorPrincAjusteParcela();
                        totalAcrescimosAltItem = totalAcrescimosAltItem + acrescimo.getValorAltAjusteParcela();
                        ajustesGeradosParaExcluir.add(acrescimo);
                    }
                    Double totalDescontosPrincItem = 0.0;
                    Double totalDescontosAltItem = 0.0;
                    for (AjusteParcela desconto : pa.getAjustesDesconto()) {
                        totalDescontosPrincItem = totalDescontosPrincItem + desconto.getValorPrincAjusteParcela();
                        totalDescontosAltItem = totalDescontosAltItem + desconto.getValorAltAjusteParcela();
                        ajustesGeradosParaExcluir.add(desconto);
                    }
                    ItensBaixa ib = new ItensBaixa();
                    ib.setAcrescimoAltItBaixa(totalAcrescimosAltItem);
                    ib.setAcrescimoPrincItBaixa(totalAcrescimosPrincItem);
                    ib.setBaixa(b);
                    ib.setDescontoAltItBaixa(totalDescontosAltItem);
                    ib.setDescontoPrincItBaixa(totalDescontosPrincItem);
                    ib.setParcelaDocumento(pa);
                    ib.setValorAltItBaixa(pa.getValorAltBaixa());
                    ib.setValorPrincItBaixa(pa.getValorPrincBaixa());
                    ib = controleItensBaixa.gravar(ib, false, this);
                    if (ib.getCodItBaixa() == null) {
                        desfazerBaixa();
                        JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                        return;
                    } else {
                        itensBaixa.add(ib);
                        //atualiza parcela
                        pa.setSaldoAltParcela(pa.getSaldoAltParcela() - pa.getValorAltBaixa());
                        pa.setUsuario(null);
                        pa.setValorAltBaixa(null);
                        pa.setValorPrincBaixa(null);
                        controleParcela.gravar(pa);
                        //Grava o Mov Registro Caixa
                        gravarMovRegCaixaBaixa(ib);
                        //Grava o Mov Registro Contábil
                        gravarMovRegContabilBaixa(ib);
                    }
                }
            }
            //remove os ajustes derivados
            for (AjusteParcela a : ajustesGeradosParaExcluir) {
                controleAjustes.remover(a);
            }
            Util.encerraProcesso();
            if (msg) {
                JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!");
            }
        } else {
            Util.iniciaProcesso(this);
            int numeroInicialCheque = 0;
            try {
                numeroInicialCheque = Integer.parseInt(tfNumeroInicCheque.getText());
            } catch (Exception ex) {
            }
            List<AjusteParcela> ajustesGeradosParaExcluir = new ArrayList<AjusteParcela>();
            // Here each parcela gets its own Baixa and a single item with the same totals.
            for (ParcelaDocumento p : parcelas) {
                Double totalAcrescimosPrinc = 0.0;
                Double totalAcrescimosAlt = 0.0;
                for (AjusteParcela acrescimo : p.getAjustesAcrescimo()) {
                    totalAcrescimosPrinc = totalAcrescimosPrinc + acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAlt = totalAcrescimosAlt + acrescimo.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(acrescimo);
                }
                Double totalDescontosPrinc = 0.0;
                Double totalDescontosAlt = 0.0;
                for (AjusteParcela desconto : p.getAjustesDesconto()) {
                    totalDescontosPrinc = totalDescontosPrinc + desconto.getValorPrincAjusteParcela();
                    totalDescontosAlt = totalDescontosAlt + desconto.getValorAltAjusteParcela();
                    ajustesGeradosParaExcluir.add(desconto);
                }
                //gravar baixa
                Baixa b = new Baixa();
                b.setAcrescimoBaixa(totalAcrescimosPrinc);
                if (ckCheque.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    numeroInicialCheque++;
                }
                if (ckChequePre.isSelected()) {
                    b.setChequeBaixa(true);
                    b.setDataCompChequeBaixa(dfDataCheque.getDate());
                    b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
                    b.setNumeroBaixa(numeroInicialCheque);
                    // The number is shared between cheque and recibo per Baixa; only the boxes
                    // that are selected change it.
                    numeroInicialCheque++;
                }
                if (ckRecibo.isSelected()) {
                    if (conciliaRecibo) {
                        b.setDataConciliacao(dfDataBaixa.getDate());
                    }
                    b.setChequeBaixa(false);
                    b.setNumeroBaixa(numeroInicialRecibo);
                    numeroInicialRecibo++;
                }
                b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
                b.setDataBaixa(dfDataBaixa.getDate());
                b.setDescontoBaixa(totalDescontosPrinc);
                b.setObsBaixa(tfObsBaixa.getText());
                // In per-parcela mode, the Baixa value is that parcela's principal and its
                // adjustments alone.
                b.setValorBaixa(p.getValorPrincBaixa());
                b.setValorLiqBaixa(p.getValorPrincBaixa() + totalAcrescimosPrinc - totalDescontosPrinc);
                b.setTipoBaixa(jLabel2.getText());
                b.setPessoaBaixa(p.getDocumento().getPessoaFinan());
                b.setNominalBaixa(nominal);
                b.setCanceladaBaixa(false);
                b = controleBaixa.gravar(b, false, this);
                if (b.getCodBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    baixas.add(b);
                }

                //gravar item da baixa
                ItensBaixa ib = new ItensBaixa();
                ib.setAcrescimoAltItBaixa(totalAcrescimosAlt);
                ib.setAcrescimoPrincItBaixa(totalAcrescimosPrinc);
                ib.setBaixa(b);
                ib.setDescontoAltItBaixa(totalDescontosAlt);
                ib.setDescontoPrincItBaixa(totalDescontosPrinc);
                ib.setParcelaDocumento(p);
                ib.setValorAltItBaixa(p.getValorAltBaixa());
                ib.setValorPrincItBaixa(p.getValorPrincBaixa());
                ib = controleItensBaixa.gravar(ib, false, this);
                if (ib.getCodItBaixa() == null) {
                    desfazerBaixa();
                    JOptionPane.showMessageDialog(rootPane, "Problemas ao Gerar Baixa");
                    return;
                } else {
                    itensBaixa.add(ib);
                    //atualiza parcela
                    p.setSaldoAltParcela(p.getSaldoAltParcela() - p.getValorAltBaixa());
                    p.setUsuario(null);
                    p.setValorAltBaixa(null);
                    p.setValorPrincBaixa(null);
                    controleParcela.gravar(p);
                    //Grava o Mov Registro Caixa
                    gravarMovRegCaixaBaixa(ib);
                    //Grava o Mov Registro Contábil
                    gravarMovRegContabilBaixa(ib);
                }
            }
            //remove os ajustes derivados
            for (AjusteParcela a : ajustesGeradosParaExcluir) {
                controleAjustes.remover(a);
            }
            Util.encerraProcesso();
            if (msg) {
                JOptionPane.showMessageDialog(rootPane, "Baixa efetuada com sucesso!");
            }
        }
    }

    /**
     * This shows the principal balance and the count of parcelas currently marked by the logged
     * user. It uses pc when it is given and otherwise loads the list by type.
     */
    private void calculaTotais(List<ParcelaDocumento> pc) {
        List<ParcelaDocumento> parcelas = new ArrayList<ParcelaDocumento>();
        if (pc != null) {
            parcelas = pc;
        } else {
            String tipo = "";
            // Pagamento filters "Entrada" and Recebimento filters "Saida". If both are checked,
            // "Saida" wins; if neither is, the type is an empty string.
            if (ckPagamento.isSelected()) {
                tipo = "Entrada";
            }
            if (ckRecebimento.isSelected()) {
                tipo = "Saida";
            }
            try {
                parcelas = controleParcela.listarFiltroUsuario(tipo);
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        Double valor = 0.0;
        int qtd = 0;
        for (ParcelaDocumento p : parcelas) {
            // Parcelas with no user, or with another user, are not counted. The sum uses the
            // principal balance, not the amount being paid.
            if (p.getUsuario() != null) {
                if (p.getUsuario().equals(Util.getUsuario())) {
                    valor = valor + p.getSaldoPrincParcela();
                    qtd++;
                }
            }
        }
        tfTotalParcelaPrincipal.setText(Util.convertDoubleEmString_Valor(valor));
        tfTotalQtdPacelaPrincipal.setText(String.valueOf(qtd));
    }

    /**
     * This fills the account combo with the accounts of the logged user's person.
     */
    private void carregarComboConta() {
        Conta c = new Conta();
        c.setPessoa(Util.getUsuario().getPessoa());
        List<Conta> contas = new ArrayList<Conta>();
        try {
            contas = controleConta.listar(c);
        } catch (Exception ex) {
            Logger.getLogger(IF_Documento.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbContaPessoa.removeAllItems();
        // The placeholder stays at index 0 and is selected by default. gerarBaixa needs a real
        // Conta chosen before it runs.
        cbContaPessoa.addItem("..::SELECIONE::..");
        for (Conta conta : contas) {
            cbContaPessoa.addItem(conta);
        }
        cbContaPessoa.setSelectedIndex(0);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox cbContaPessoa;
    private JCheckBox ckCheque;
    private JCheckBox ckChequePre;
    private JCheckBox ckPagamento;
    private JCheckBox ckRecebimento;
    private JCheckBox ckRecibo;
    private JDateField dfDataBaixa;
    private JDateField dfDataCheque;
    private JLabel jLabel2;
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfObsBaixa;
    private niceswing.JTextField.JTextField tfSerieCheque;
    private JTextField tfTotalParcelaPrincipal;
    private JTextField tfTotalQtdPacelaPrincipal;
    // End of variables declaration//GEN-END:variables
}
