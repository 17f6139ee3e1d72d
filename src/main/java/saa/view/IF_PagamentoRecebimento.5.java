package saa.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterAjusteParcela;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterPlanoContas;
import saa.model.AjusteParcela;
import saa.model.CentroCusto;
import saa.model.ParcelaDocumento;
import saa.model.Util;

/**
 * Internal frame for settling parcelas. It loads the user's selected parcelas, lets their baixa
 * values be changed, and adds acréscimo/desconto ajustes to one row or splits them across several
 * selected rows. Views are switched by tab index and by resizing the frame.
 */
public class IF_PagamentoRecebimento extends JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();   
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    /**
     * The ajuste being written by gravarAjuste. In single mode it is reused when not null. In
     * multi mode it is replaced for each parcela and holds the last one afterwards.
     */
    AjusteParcela ajuste ;
    /**
     * Becomes false when carregarTabelaBaixa finds no parcelas. Only ativarTabelaBaixa(true) sets
     * it back to true.
     */
    boolean controleParcelasUsuario = true;
    /**
     * Captured once, when the field initializers run during construction. Every later setSize
     * subtracts a fixed amount from these two values.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    private JToggleButton btVerAjustes;
    private JComboBox cbCentroCustoAjuste;
    private JComboBox cbTipoAjuste;
    private JCheckBox ckAut;
    private JCheckBox ckCheque;
    private JCheckBox ckChequePre;
    private JCheckBox ckPagamento;
    private JCheckBox ckRecebimento;
    private JCheckBox ckRecibo;
    private JDateField dfDataBaixa;
    private JLabel jLabel2;
    private JTabbedPane jTabbedPane1;
    private JTable tbBaixa;
    private JTextField tfAcrescimos;
    private niceswing.JTextField.JTextField tfCodContaAjuste;
    private niceswing.JTextField.JTextField tfCodPessoaEC;
    private JTextField tfDescContaAjuste;
    private JTextField tfDescontos;
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfObsAjuste;
    private niceswing.JTextField.JTextField tfObsBaixa;
    private niceswing.JTextField.JTextField tfSerieCheque;
    private JTextField tfTotalParcela;
    private JTextField tfTotalParcelaPrincipal;
    private JTextField tfTotalQtdPacela;
    private JTextField tfTotalQtdPacelaPrincipal;
    private JTextField tfValorLiqParcela;
    private JValueField vfValorAltAjuste;
    private JValueField vfValorAltAltValor;
    private JValueField vfValorPrincAjuste;
    private JValueField vfValorPrincAltValor;
    
    public void carregarTabelaBaixa() {
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        // If both boxes are checked, recebimento wins ("Saida"). If neither is checked, an empty
        // tipo is passed to the filter.
        String tipo = "";
        if (ckPagamento.isSelected()) {
            tipo = "Entrada";
        }
        if (ckRecebimento.isSelected()) {
            tipo = "Saida";
        }
        try {
            // If this throws, parcelas stays empty, so the "no parcelas" branch below runs.
            parcelas = controleParcela.listarFiltroUsuario(tipo);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (parcelas.isEmpty()) {
            JOptionPane.showMessageDialog(rootPane, "Não existem parcelas selecionadas para este usuario!");
            tfTotalParcelaPrincipal.setText("0,00");
            tfTotalQtdPacelaPrincipal.setText("0");
            ativarTabela();
            // Keeps ativarTabelaBaixa from switching to the baixa tab when there is nothing to
            // settle.
            controleParcelasUsuario = false;
        } else {
            //carregar valores default, caso seja nulo
            for (int i = 0; i < parcelas.size(); i++) {
                // Unset baixa values default to the remaining saldo, so the sums below never unbox
                // null. This changes only the loaded objects; nothing is saved here.
                if (parcelas.get(i).getValorAltBaixa() == null) {
                    parcelas.get(i).setValorAltBaixa(parcelas.get(i).getSaldoAltParcela());
                }
                if (parcelas.get(i).getValorPrincBaixa() == null) {
                    parcelas.get(i).setValorPrincBaixa(parcelas.get(i).getSaldoPrincParcela());
                }
            }
            List<Object> objs = new ArrayList<>(parcelas);
            // colunas and gets are paired by index. Both need seven entries because the widths
            // below address columns 0 to 6.
            String[] colunas = {"Parcela", "Data", "Pessoa", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa"};
            String[] gets = {"getNumeroParcelaFormatado", "getVencimentoParcelaFormatado", "getPessoaDocumento", "getSaldoPrincParcelaFormatado", "getSaldoAltParcelaFormatado", "getValorPrincBaixaFormatado", "getValorAltBaixaFormatado"};
            tbBaixa.setModel(new GenericaTableModel(objs, colunas, gets));
            tbBaixa.getColumnModel().getColumn(0).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(1).setPreferredWidth(30);
            tbBaixa.getColumnModel().getColumn(2).setPreferredWidth(100);
            tbBaixa.getColumnModel().getColumn(3).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(4).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(5).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(6).setPreferredWidth(40);
            tbBaixa.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());
            tbBaixa.getColumnModel().getColumn(4).setCellRenderer(Util.alinhaDireita());
            tfTotalQtdPacela.setText(String.valueOf(tbBaixa.getRowCount()));
            Double totalValor = 0d;
            Double acrescimo = 0d;
            Double desconto = 0d;
            for (ParcelaDocumento parcela : parcelas) {
                totalValor = totalValor + parcela.getValorPrincBaixa();
                for(AjusteParcela acr: parcela.getAjustesAcrescimo()){
                    acrescimo = acrescimo +acr.getValorPrincAjusteParcela();
                }
                for(AjusteParcela desc: parcela.getAjustesDesconto()){
                    desconto = desconto +desc.getValorPrincAjusteParcela();
                }                
            }
            tfDescontos.setText(Util.convertDoubleEmString_Valor(desconto));
            tfAcrescimos.setText(Util.convertDoubleEmString_Valor(acrescimo));            
            tfTotalParcela.setText(Util.convertDoubleEmString_Valor(totalValor));
            // Net total uses only the R$ values. For example, baixa 1000 + acréscimos 50 −
            // descontos 20 = 1030.
            tfValorLiqParcela.setText(Util.convertDoubleEmString_Valor(totalValor + acrescimo - desconto));
            // Shades the two baixa columns (5 and 6), which are the values this frame lets the
            // user change.
            Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbBaixa, 5);
            Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbBaixa, 6);
        }
        if (!parcelas.isEmpty()) {
            // The first row is selected so the acréscimo and desconto panels show that parcela's
            // ajustes.
            tbBaixa.setRowSelectionInterval(0, 0);
            carregarTabelaAcrescimos(parcelas.get(0).getAjustesAcrescimo());
            carregarTabelaDescontos(parcelas.get(0).getAjustesDesconto());
            
        }
    }

    private void gravarAltValor(boolean varios) {
        //verificar campos 
        String validacao = "";
        // Both values must be above zero. Every failing field is flagged before the single message
        // is shown.
        if (vfValorPrincAltValor.getDoubleValue() <= 0) {
            validacao = validacao + "..:: Informe o Valor R$ ::..\n";
            vfValorPrincAltValor.destacarErro(true);
        } else {
            vfValorPrincAltValor.destacarErro(false);
        }
        if (vfValorAltAltValor.getDoubleValue() <= 0) {
            validacao = validacao + "..:: Informe o Valor Moeda ::..\n";
            vfValorAltAltValor.destacarErro(true);
        } else {
            vfValorAltAltValor.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            if (!varios) {
                ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(tbBaixa.getSelectedRow()));
                // A baixa may only lower the payment down to the saldo. Raising it has to be done
                // through an ajuste.
                if (vfValorAltAltValor.getDoubleValue() > p.getSaldoAltParcela() || vfValorPrincAltValor.getDoubleValue() > p.getSaldoPrincParcela()) {
                    JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o saldo da parcela.\nUtilize a opção de 'Ajuste' para adicionar um acrescimo ao valor da parcela.");
                } else {
                    p.setValorAltBaixa(vfValorAltAltValor.getDoubleValue());
                    p.setValorPrincBaixa(vfValorPrincAltValor.getDoubleValue());
                    JOptionPane.showMessageDialog(rootPane, controleParcela.gravar(p));
                    // Retenções are recalculated from the new baixa before the table is reloaded
                    // from the filter.
                    calculaAjustesRetencao(p);
                    ativarTabelaBaixa(false);
                    btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                }
            } else {
                //Ajustar Todas as parcelas
                int[] linhas = tbBaixa.getSelectedRows();
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Você selecionou várias parcelas na tela anterior.\n"
                        + "O ajuste será proporcional aos valores selecionados.\nDeseja Continuar?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    Double totalPrinc = 0d;
                    Double totalAlt = 0d;
                    Double totalSaldoPrinc = 0d;
                    Double totalSaldoAlt = 0d;                    
                    // The current baixa values set each row's share. The summed saldo is the cap
                    // for the typed totals.
                    for (int i = 0; i < linhas.length; i++) {
                        totalPrinc = totalPrinc + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorPrincBaixa();
                        totalAlt = totalAlt + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorAltBaixa();
                        totalSaldoPrinc = totalSaldoPrinc+((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getSaldoPrincParcela();
                        totalSaldoAlt = totalSaldoAlt+((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getSaldoAltParcela();
                    }                   
                    if (vfValorAltAltValor.getDoubleValue() > totalSaldoAlt || vfValorPrincAltValor.getDoubleValue() > totalSaldoPrinc) {
                        JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o saldo das parcelas selecionadas.\nUtilize a opção de 'Ajuste' para adicionar acrescimos aos valores da parcelas.");
                    } else {
                        Double totalPrincAlt = vfValorPrincAltValor.getDoubleValue();
                        Double totalAltAlt   = vfValorAltAltValor.getDoubleValue();    
                        //Gerar todas as parcelas, menos a ultima
                        for (int i = 0; i < linhas.length -1; i++) {
                            ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i]));
                            // The share is rounded to 4 decimals through a string round trip. For
                            // example, 300 / 1000 = 0.3000, and a new total of 800 gives 240.
                            Double fatorAlt = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorAltBaixa() / totalAlt));
                            Double fatorPrinc = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorPrincBaixa() / totalPrinc));
                            // Values are rewritten only when the proportional Moeda amount is
                            // below the parcela's valor. Otherwise the row keeps its current
                            // baixa.
                            if (fatorAlt * (vfValorAltAltValor.getDoubleValue()) < p.getValorAltParcela()) {
                                p.setValorAltBaixa(fatorAlt * (vfValorAltAltValor.getDoubleValue()));
                                p.setValorPrincBaixa(fatorPrinc * vfValorPrincAltValor.getDoubleValue());
                            }
                            // The remainder is reduced by whatever the row ends with, whether or
                            // not it was rewritten.
                            totalPrincAlt = totalPrincAlt - p.getValorPrincBaixa();
                            totalAltAlt = totalAltAlt - p.getValorAltBaixa();
                            controleParcela.gravar(p);
                            calculaAjustesRetencao(p);
                        }
                        //Gravar ultima parcela
                        ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[linhas.length - 1]));
                        // Takes the remainder. For example, three equal rows with total 100 give
                        // 33.33 + 33.33, and the last row gets 33.34.
                        p.setValorAltBaixa(totalAltAlt);
                        p.setValorPrincBaixa(totalPrincAlt);
                        controleParcela.gravar(p);
                        calculaAjustesRetencao(p);
                        JOptionPane.showMessageDialog(rootPane, "Registros alterados com sucesso!");
                        ativarTabelaBaixa(false);
                        btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                    }
                }
            }
        }
    }
    
    private void gravarAjuste(boolean varios) {
        //verificar campos 
        String validacao = "";
        // Only the R$ value must be above zero. A Moeda value of 0 is accepted.
        if (vfValorPrincAjuste.getDoubleValue() <= 0) {
            validacao = validacao + "..:: Informe o Valor R$ ::..\n";
            vfValorPrincAjuste.destacarErro(true);
        } else {
            vfValorPrincAjuste.destacarErro(false);
        }
        // The description is filled only when the typed code resolves to a conta, so an empty
        // description means no valid conta.
        if ("".equals(tfDescContaAjuste.getText())) {
            validacao = validacao + "..:: Informe a Conta Contábil::..\n";
            tfCodContaAjuste.destacarErro(true);
        } else {
            tfCodContaAjuste.destacarErro(false);
        }
        // Index 0 is the placeholder entry of the combo.
        if (cbCentroCustoAjuste.getSelectedIndex() == 0) {
            validacao = validacao + "..:: Informe o Centro de Custo ::..\n";
            cbCentroCustoAjuste.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            if (!varios) {
                //ajustar parcela unica
                ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(tbBaixa.getSelectedRow()));
                // Only descontos are capped by the parcela saldo. Acréscimos have no upper limit.
                if ("Desconto".equals(cbTipoAjuste.getSelectedItem()) && (vfValorAltAjuste.getDoubleValue() > p.getSaldoAltParcela() || vfValorPrincAjuste.getDoubleValue() > p.getSaldoPrincParcela())) {
                    JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o saldo da parcela!");
                } else {
                    // A non-null ajuste is overwritten and saved again. A new one starts as a
                    // non-retenção ajuste.
                    if (ajuste == null) {
                        ajuste = new AjusteParcela();
                        ajuste.setRetencaoAjusteParcela(false);
                    }
                    ajuste.setCentroCustoEmp((CentroCusto) cbCentroCustoAjuste.getSelectedItem());
                    ajuste.setObsAjusteParcela(tfObsAjuste.getText());
                    ajuste.setParcelaDocumento(p);
                    // Integer.parseInt throws unless the code field holds an integer.
                    ajuste.setPlanoContasEmp(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText())));
                    ajuste.setTipoAjusteParcela(cbTipoAjuste.getSelectedItem().toString());
                    ajuste.setValorAltAjusteParcela(vfValorAltAjuste.getDoubleValue());
                    ajuste.setValorPrincAjusteParcela(vfValorPrincAjuste.getDoubleValue());
                    JOptionPane.showMessageDialog(rootPane, controleAjustes.gravar(ajuste));
                    ativarTabelaBaixa(false);
                    btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                }
            } else {
                //ajustar todas as parcelas
                int[] linhas = tbBaixa.getSelectedRows();
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Você selecionou várias parcelas na tela anterior.\n"
                        + "O ajuste será proporcional aos valores selecionados.\nDeseja Continuar?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    Double totalPrinc = 0d;
                    Double totalAlt = 0d;
                    for (int i = 0; i < linhas.length; i++) {
                        totalPrinc = totalPrinc + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorPrincBaixa();
                        totalAlt = totalAlt + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorAltBaixa();
                    }
                    // In multi mode the desconto cap is the summed baixa, not the summed saldo
                    // used in single mode.
                    if ("Desconto".equals(cbTipoAjuste.getSelectedItem())&&
                            (vfValorAltAjuste.getDoubleValue() > totalAlt || vfValorPrincAjuste.getDoubleValue() > totalPrinc)) {
                        JOptionPane.showMessageDialog(rootPane, "O Valor informado é maior que o total(baixa) das parcelas selecionadas!");
                    } else {
                        Double totalPrincAjuste = vfValorPrincAjuste.getDoubleValue();
                        Double totalAltAjuste   = vfValorAltAjuste.getDoubleValue();    
                        //Gerar todas as parcelas, menos a ultima
                        for (int i = 0; i < linhas.length -1; i++) {
                            ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i]));
                            ajuste = new AjusteParcela();
                            ajuste.setRetencaoAjusteParcela(false);
                            ajuste.setCentroCustoEmp((CentroCusto) cbCentroCustoAjuste.getSelectedItem());
                            ajuste.setObsAjusteParcela(tfObsAjuste.getText());
                            ajuste.setParcelaDocumento(p);
                            ajuste.setPlanoContasEmp(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText())));
                            ajuste.setTipoAjusteParcela(cbTipoAjuste.getSelectedItem().toString());
                            // Split by each row's share of the total baixa, rounded to 4 decimals.
                            // For example, baixa 250 of 1000 gives 0.25, so a 40 desconto becomes
                            // 10.
                            Double fatorAlt = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorAltBaixa() / totalAlt));
                            ajuste.setValorAltAjusteParcela(fatorAlt * vfValorAltAjuste.getDoubleValue());
                            Double fatorPrinc = Util.convertStringEmDouble_Valor(Util.convertDoubleEmString_Valor4Decimais(p.getValorPrincBaixa() / totalPrinc));
                            ajuste.setValorPrincAjusteParcela(fatorPrinc * vfValorPrincAjuste.getDoubleValue());
                            // Subtracted before the 0.01 check. An amount too small to save is
                            // dropped, not carried to the last row.
                            totalPrincAjuste = totalPrincAjuste - ajuste.getValorPrincAjusteParcela();
                            totalAltAjuste = totalAltAjuste - ajuste.getValorAltAjusteParcela();
                            // Pieces under one cent in either currency are not saved.
                            if(ajuste.getValorAltAjusteParcela()>=0.01 && ajuste.getValorPrincAjusteParcela()>=0.01){
                               controleAjustes.gravar(ajuste);
                            }
                        }
                        //Gravar ultima parcela
                        ParcelaDocumento p = ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[linhas.length - 1]));
                        // Retenção is not set here, unlike in the loop, so this ajuste keeps
                        // AjusteParcela's default.
                        ajuste = new AjusteParcela();
                        ajuste.setCentroCustoEmp((CentroCusto) cbCentroCustoAjuste.getSelectedItem());
                        ajuste.setObsAjusteParcela(tfObsAjuste.getText());
                        ajuste.setParcelaDocumento(p);
                        ajuste.setPlanoContasEmp(controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText())));
                        ajuste.setTipoAjusteParcela(cbTipoAjuste.getSelectedItem().toString());
                        // The last row takes the remainder, so the saved pieces add up to the
                        // typed totals except for any sub-cent pieces that were dropped.
                        ajuste.setValorAltAjusteParcela(totalAltAjuste);
                        ajuste.setValorPrincAjusteParcela(totalPrincAjuste);
                        if(ajuste.getValorAltAjusteParcela()>=0.01 && ajuste.getValorPrincAjusteParcela()>=0.01){
                               controleAjustes.gravar(ajuste);
                        }
                        JOptionPane.showMessageDialog(rootPane, "Registros inseridos com sucesso!" );
                        ativarTabelaBaixa(false);
                    btVerAjustes.setSelected(true);
                  btVerAjustesItemStateChanged(null);
                    }
                }
            }

        }
    }
    
    private void ativarEncontroContas(String cod) {
        // With a null code, only the tab, size and title change. No pessoa is loaded.
        if (cod != null) {
            tfCodPessoaEC.setText(cod);
            // Calls the focus-lost handler directly so the pessoa lookup runs before both tables
            // are filled.
            tfCodPessoaECFocusLost(null);
            carregarTabelaPagamentosEncontroContas();
            carregarTabelaRecebimentosEncontroContas();
        }
        setSize(wOriginal, hOriginal - 50);
        // Tab 4 is the encontro de contas view. Its height is the original minus 50.
        jTabbedPane1.setSelectedIndex(4);
        setTitle("IF_PagamentoRecebimento_EncontroContas");
    }
    
    private void ativarTabelaBaixa(boolean limpaCampos) {
        // Only a call with true resets the form and re-enables controleParcelasUsuario. After an
        // empty load, calls with false stay on the current tab.
        if (limpaCampos) {
            controleParcelasUsuario = true;
            dfDataBaixa.setDate(new Date());
            ckRecibo.setSelected(true);
            tfSerieCheque.setText("");
            tfNumeroInicCheque.setText("");
            ckAut.setSelected(false);
            tfObsBaixa.setText("");
        }
        carregarTabelaBaixa();
        if (controleParcelasUsuario) {
            // Cheque options apply only to pagamentos. The label color marks the mode.
            if (ckPagamento.isSelected()) {
                ckCheque.setEnabled(true);
                ckChequePre.setEnabled(true);
                jLabel2.setText("Pagamento");
                jLabel2.setBackground(new Color(102, 0, 0));
            } else {
                ckCheque.setEnabled(false);
                ckChequePre.setEnabled(false);
                jLabel2.setText("Recebimento");
                jLabel2.setBackground(new Color(0,0,102));
            }
            // Tab 1 is the baixa view. Its height is the original minus 247.
            setSize(wOriginal, hOriginal - 247);
            jTabbedPane1.setSelectedIndex(1);
            setTitle("IF_PagamentoRecebimento_Baixa(" + jLabel2.getText() + ")");
            // Refreshes the ajustes panel for the newly loaded table.
            btVerAjustesItemStateChanged(null);
        }
    }
}
