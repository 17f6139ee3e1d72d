package saa.view;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRRtfExporter;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterAjusteParcela;
import saa.control.ManterBaixa;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterPessoa;
import saa.control.ManterPlanoContas;
import saa.model.AjusteParcela;
import saa.model.Baixa;
import saa.model.Conta;
import saa.model.ItensBaixa;
import saa.model.ParcelaDocumento;
import saa.model.Pessoa;
import saa.model.PlanoContas;
import saa.model.Util;

/**
 * Internal frame that marks document parcels for the current user in tbPrincipal, holds them in
 * tbBaixa for adjustments and value changes, and turns them into Baixa records, optionally as
 * cheques.
 */
public class IF_PagamentoRecebimento extends javax.swing.JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterPlanoContas controlePlanoContas = new ManterPlanoContas();
    ManterBaixa controleBaixa = new ManterBaixa();
    AjusteParcela ajuste;
    /**
     * Both are read while field initializers run, and btVerAjustesItemStateChanged always sizes
     * the frame from these saved values, never from its current size.
     */
    int wOriginal = getWidth();
    int hOriginal = getHeight();
    /**
     * Read after each gerarBaixa call: every entry is reloaded and logged, and the whole list is
     * the data source of the cheque report.
     */
    List<Baixa> baixas = new ArrayList<Baixa>();
    JInternalFrame jif = this;
    private JButton btSelecionar;
    private JToggleButton btVerAjustes;
    private JComboBox cbContaPessoa;
    private JCheckBox ckAut;
    private JCheckBox ckChequePre;
    private JCheckBox ckPagamento;
    private JCheckBox ckRecebimento;
    private JDateField dfDataBaixa;
    private JDateField dfDataCheque;
    private JTable tbAcrescimos;
    private JTable tbBaixa;
    private JTable tbDescontos;
    private JTable tbPrincipal;
    private niceswing.JTextField.JTextField tfCodContaAjuste;
    private niceswing.JTextField.JTextField tfCodPessoaFiltro;
    private JTextField tfDescContaAjuste;
    private niceswing.JTextField.JTextField tfNomePessoaFiltro;
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfSerieCheque;

    private void formInternalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
    }

    private void formInternalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
    }

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
       
    }

    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        carregarTabela();
        verificaTitulosMarcados();
    }


    /**
     * Together with ckRecebimentoActionPerformed this makes the two boxes a radio pair: clicking
     * either leaves it selected and clears the other.
     */
    private void ckPagamentoActionPerformed(java.awt.event.ActionEvent evt) {
        ckPagamento.setSelected(true);
        ckRecebimento.setSelected(false);
    }

    private void ckRecebimentoActionPerformed(java.awt.event.ActionEvent evt) {
        ckRecebimento.setSelected(true);
        ckPagamento.setSelected(false);
    }

    /**
     * F2 opens the person lookup; when the dialog ends in registration mode the Pessoa shortcut
     * window opens instead and the filter is left unchanged.
     */
    private void tfCodPessoaFiltroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, false);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodPessoaFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomePessoaFiltro.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    private void btPesquisarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btPesquisarActionPerformed(null);
        }
    }

    private void tfNomePessoaFiltroActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void ckPendenteActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void ckLiquidadoActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

 

    private void ckTodosActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void tfCodPessoaFiltroFocusLost(java.awt.event.FocusEvent evt) {
        // Empty text and "0" both mean no person filter and only clear the name; any other
        // non-numeric text makes Long.parseLong throw NumberFormatException.
        if(!"".equals(tfCodPessoaFiltro.getText()) && !"0".equals(tfCodPessoaFiltro.getText())){
            Pessoa pessoaFiltro = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPessoaFiltro.getText()), false);
            if(pessoaFiltro != null){
                tfNomePessoaFiltro.setText(pessoaFiltro.getNomePessoa());
            }else{
                // An unknown code is cleared and focus returns, so the filter never keeps a code
                // without a matching name.
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodPessoaFiltro.setText("");
                tfCodPessoaFiltro.requestFocus();
            }
        }else{
            tfNomePessoaFiltro.setText("");
        }
    }

    private void btFiltrarSelecaoActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaBaixa(true);
        btVerAjustes.setSelected(false);
    }

    private void btLancarAjustesActionPerformed(java.awt.event.ActionEvent evt) {
       ajuste = null;
       ativarFormularioAjustes();
        
    }

    /**
     * Every validation message is appended to one string and shown in a single dialog; generation
     * runs only while that string stays empty.
     */
    private void btGerarBaixaActionPerformed(java.awt.event.ActionEvent evt) {
       boolean testaNumeroCheque = true;
       String validacao = "";
       // Index 0 of the account combo counts as no account, and it also suppresses the duplicate
       // cheque lookup, which needs the account.
       if(cbContaPessoa.getSelectedIndex() == 0){
           validacao += "..:: Informe a Conta para a Baixa ::..\n";
           testaNumeroCheque = false;
       }
       // The cheque fields are editable only while ckChequePre is selected, so this block
       // validates only cheque baixas.
       if(tfSerieCheque.isEditable()){
          if("".equals(tfSerieCheque.getText()) || "0".equals(tfSerieCheque.getText())){
            validacao += "..:: Informe a série do(s) cheque(s) ::..\n";
            tfSerieCheque.destacarErro(true);
            testaNumeroCheque = false;
          }else{
              tfSerieCheque.destacarErro(false);
          }
          if("".equals(tfNumeroInicCheque.getText()) || "0".equals(tfNumeroInicCheque.getText())){
            validacao += "..:: Informe o numero inicial do(s) cheque(s) ::..";
            tfNumeroInicCheque.destacarErro(true);
            testaNumeroCheque = false;
          }else{
              tfNumeroInicCheque.destacarErro(false);
          }
          // Any existing Pagamento cheque on the same account with the same number and series
          // blocks generation; a failed lookup is only logged and leaves bxs empty, so it does not
          // block.
          if(testaNumeroCheque){
              Baixa b= new Baixa();
              b.setContaBancoEmpresa((Conta) cbContaPessoa.getSelectedItem());
              b.setTipoBaixa("Pagamento");
              b.setChequeBaixa(true);
              // Integer.parseInt throws on non-numeric text in either cheque field.
              b.setNumeroBaixa(Integer.parseInt(tfNumeroInicCheque.getText()));
              b.setSerieCheque(Integer.parseInt(tfSerieCheque.getText()));
              List<Baixa> bxs= new ArrayList<Baixa>();
              try {
                  bxs = controleBaixa.listar(b, null, null, 0d, 0d, 0, 0, 0, 0, null, null, "");
              } catch (Exception ex) {
                  Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
              }
              if(!bxs.isEmpty()){
                  validacao += "..:: Já existe um cheque emitido com o mesmo Numero e Série, verifique! ::..";
              }

          }

       }
       // The cheque date is enabled together with the cheque fields; a date before the baixa date
       // is refused, the same day is accepted.
       if(dfDataCheque.isEnabled()){
           if(dfDataCheque.getDate().before(dfDataBaixa.getDate())){
               validacao += "..:: Data do Cheque Pré não pode ser menor que Data da Baixa, verifique! ::..\n";
           }
       }

        if("".equals(validacao)){
            boolean continua = false;
            List<ParcelaDocumento> parcelas= new ArrayList<ParcelaDocumento>();
            GenericaTableModel model = (GenericaTableModel) tbBaixa.getModel();
            // The raw list is assigned without a check, so every row of tbBaixa must be a
            // ParcelaDocumento or the loop below throws ClassCastException.
            List list = model.getListDeObjects();
            parcelas = list;
            // Distinct financial-person codes in first-seen order; parcels for persons 5, 7 and 5
            // give [5, 7].
            List<Long> codigos = new ArrayList<Long>();
            for(ParcelaDocumento pd: parcelas){
                boolean e = false;
                for(Long l: codigos){
                    if(l.equals(pd.getDocumento().getPessoaFinan().getCodPessoa())){
                        e = true;
                    }
                }
                if(!e){
                    codigos.add(pd.getDocumento().getPessoaFinan().getCodPessoa());
                }
            }
            // Yes groups one baixa per person; otherwise Yes to the second question groups all
            // filtered parcels under one nominal name, and No to both passes false for both
            // grouping flags.
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja gerar baixas agrupadas por pessoa?", "Geração da Baixa", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                gerarBaixa(true, false, null, codigos, parcelas, true);
            }else{
                int retorno2 = JOptionPane.showConfirmDialog(rootPane, "Deseja agrupar todas as parcelas filtradas?", "Geração da Baixa", JOptionPane.YES_NO_OPTION);
                if(retorno2 == JOptionPane.YES_OPTION){
                    String nominal = JOptionPane.showInputDialog(rootPane, "Nominal:", "Geração da Baixa", JOptionPane.QUESTION_MESSAGE);
                    // Cancel returns null and an empty name is also refused; continua then skips
                    // logging, printing and the table reload.
                    if(nominal !=null && !"".equals(nominal)){
                        gerarBaixa(false, true, nominal, codigos, parcelas, true);
                    }else{
                        JOptionPane.showMessageDialog(rootPane, "Baixa não efetuada, campo \"Nominal\" não informado!");
                        continua = true;
                    }
                } else {
                    gerarBaixa(false, false, null, codigos, parcelas, true);
                }
            }
            // Each baixa is reloaded before logging so the entry uses the stored record; a failure
            // on one baixa is ignored and the loop goes on.
            if(!continua){
                if (!baixas.isEmpty()) {
                    for (Baixa b : baixas) {
                        try {
                            b = controleBaixa.selecionar(b);
                            controleBaixa.gravarLog(b, "Inseriu - ", b.getTextoLogManual());
                        } catch (Exception e) {
                        }
                    }
                }
                // Cheques are offered for printing only when baixas were generated while the
                // cheque fields were editable.
                if(!baixas.isEmpty() && tfSerieCheque.isEditable()){//CASO GEROU CHEQUES
                    int retorno3 = JOptionPane.showConfirmDialog(rootPane, "Deseja imprimir os cheques gerados?", "Geração da Baixa", JOptionPane.YES_NO_OPTION);
                    if (retorno3 == JOptionPane.YES_OPTION) {
                        Util.iniciaProcesso(this);
                        Map parametros = new HashMap();
                        Util.gravarLog("Consultou - Impressão de Cheques");
                        Properties prop = System.getProperties();
                        try {
                            // The timestamp gives each export its own file under relatorios in the
                            // working directory.
                            File file = new File(prop.getProperty("user.dir") + "/relatorios/" + "CQ_+" + System.currentTimeMillis() + ".rtf");
                            file.createNewFile();
                            OutputStream out = new FileOutputStream(file);
                            // The template is compiled on every print from a path relative to the
                            // working directory.
                            JasperReport report = JasperCompileManager.compileReport("relatorios/chequeGrafico.jrxml");
                            JRDataSource jrds = new JRBeanCollectionDataSource(baixas);
                            JasperPrint impressao = JasperFillManager.fillReport(report, parametros, jrds);
                            JRRtfExporter rtf = new JRRtfExporter();
                            rtf.setParameter(JRExporterParameter.JASPER_PRINT, impressao);
                            rtf.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
                            rtf.exportReport();
                            out.close();
                            // On IOException or JRException the catch blocks only log, so
                            // encerraProcesso, the table reload and opening the file do not run.
                            Util.encerraProcesso();
                            ativarTabela();
                            Desktop.getDesktop().open(file);
                        } catch (IOException ex) {
                            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                        } catch (JRException ex) {
                            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }else{
                        ativarTabela();
                    }
                }else{
                    ativarTabela();
                }
            }
        }else{
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    private void btGerarBaixaKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    private void ckReciboActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void ckChequeActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void ckChequePreActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * All cheque inputs switch together; the editable state of tfSerieCheque is what
     * btGerarBaixaActionPerformed uses to decide whether cheques are generated.
     */
    private void ckChequePreItemStateChanged(java.awt.event.ItemEvent evt) {
        if(ckChequePre.isSelected()){
            dfDataCheque.setEnabled(true);
            tfSerieCheque.setEditavel(true);
            tfNumeroInicCheque.setEditavel(true);
            ckAut.setEnabled(true);
        }else{
            dfDataCheque.setEnabled(false);
            tfSerieCheque.setEditavel(false);
            tfNumeroInicCheque.setEditavel(false);
            ckAut.setEnabled(false);
        }
    }

    private void tfObsBaixaActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void btAlterarValorActionPerformed(java.awt.event.ActionEvent evt) {
        ativarFormularioAltValor();
    }

    /**
     * Releases the selected parcels: clears the user and both baixa values, saves, then deletes
     * their adjustments. A failed adjustment removal is only logged, and the parcel stays
     * released.
     */
    private void btApagarSelecaoActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbBaixa.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja remover a(s) parcela(s) selecionada(s) da seleção deste usuario?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                for (int i = 0; i < linhas.length; i++) {
                    ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i]);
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
                carregarTabelaBaixa();
            }
        }
    }

    private void btApagarSelecaoKeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Each selected parcel gets the current user, is saved, and has its retention adjustments
     * computed before the table reloads; the selection is restored by row index afterwards.
     */
    private void btSelecionarActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
                p.setUsuario(Util.getUsuario());
                controleParcela.gravar(p);
                calculaAjustesRetencao(p);
            }
            carregarTabela();
            calculaTotais(null);
            Util.selecionarLinhasTabela(linhas, tbPrincipal);
            Util.encerraProcesso();
        }
    }

    

       
    /**
     * Same release as btApagarSelecaoActionPerformed, applied to tbPrincipal, followed by a totals
     * recalculation.
     */
    private void btApagarActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length < 1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione pelo menos um registro ::..");
        } else {
            Util.iniciaProcesso(this);
            for (int i = 0; i < linhas.length; i++) {
                ParcelaDocumento p = (ParcelaDocumento) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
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
            carregarTabela();
            calculaTotais(null);
            Util.selecionarLinhasTabela(linhas, tbPrincipal);
            Util.encerraProcesso();
        }
    }

    private void tbPrincipalKeyPressed(java.awt.event.KeyEvent evt) {
        // Insert and Delete act only while btSelecionar is enabled.
        if(evt.getKeyCode() == KeyEvent.VK_INSERT && btSelecionar.isEnabled()){
            btSelecionarActionPerformed(null);
        }
        if(evt.getKeyCode() == KeyEvent.VK_DELETE && btSelecionar.isEnabled()){
            btApagarActionPerformed(null);
        }
        // F2 prints the detail of the selected parcel: its baixa items, or a single item wrapping
        // the parcel when it has none.
        if(evt.getKeyCode() == KeyEvent.VK_F2){
            Util.iniciaProcesso(jif);
            Map parametros = new HashMap();
            ControleRelatorios cr = new ControleRelatorios();
            List<ItensBaixa> itens = new ArrayList<ItensBaixa>();
            ParcelaDocumento pd = (ParcelaDocumento) ((GenericaTableModel)tbPrincipal.getModel()).getObject(tbPrincipal.getSelectedRow());
            if(pd.getBaixas().isEmpty()){
                ItensBaixa ib = new ItensBaixa();
                ib.setParcelaDocumento(pd);
                itens.add(ib);
            }else{
                itens.addAll(pd.getBaixas());
            }
            cr.imprimirRelatorio(itens, "DetParcelaDocumento", parametros);
            Util.gravarLog("Consultou - Impressão do Detalhamento das Parcelas do Documento");
        }
    }

    private void btAlterarDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDescontos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbDescontos.getModel()).getObject(linhaselecionada);
            ativarFormularioAjustes();
        }
    }

    /**
     * The table reloads even when removal is declined; the dialog shows whatever text remover
     * returns.
     */
    private void btRemoverDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDescontos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbDescontos.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o ajuste selecionado?", "Exclusão do Ajuste", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleAjustes.remover(ajuste));
            }
            carregarTabelaBaixa();
        }
    }

    private void btAlterarAcrescimoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbAcrescimos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbAcrescimos.getModel()).getObject(linhaselecionada);
            ativarFormularioAjustes();
        }
    }

    private void btRemoverAcrescimoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbAcrescimos.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        }else{
            ajuste = (AjusteParcela)((GenericaTableModel)tbAcrescimos.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o ajuste selecionado?", "Exclusão do Ajuste", JOptionPane.YES_NO_OPTION);
            if (retorno ==JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleAjustes.remover(ajuste));
            }
            carregarTabelaBaixa();
        }
    }

    /**
     * Selected shows the adjustment panel at 35 below the original height; deselected shrinks by
     * 247 to hide it.
     */
    private void btVerAjustesItemStateChanged(java.awt.event.ItemEvent evt) {
        if(btVerAjustes.isSelected()){
            setSize(wOriginal, hOriginal - 35);
        }else{
            setSize(wOriginal, hOriginal - 247);
        }
    }

    private void tfObsAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void cbTipoAjusteActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    /**
     * Empty text leaves the description unchanged and non-numeric text makes Integer.parseInt
     * throw; an unknown code returns focus but keeps the typed text.
     */
    private void tfCodContaAjusteFocusLost(java.awt.event.FocusEvent evt) {
       if(!"".equals(tfCodContaAjuste.getText())){
           PlanoContas pc= controlePlanoContas.selecionarPlanoContas(Integer.parseInt(tfCodContaAjuste.getText()));
           if(pc!=null)
           {
               tfDescContaAjuste.setText(pc.getNomePlanoContas());
           }else{
               JOptionPane.showMessageDialog(rootPane, "Conta não encontrada!");
               tfCodContaAjuste.requestFocus();
           }        
       }
    }

    private void tfCodContaAjusteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_PlanoContas dialogo = new DL_PlanoContas(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.p != null) {
                tfCodContaAjuste.setText(String.valueOf(dialogo.p.getContaRedPlanoContas()));
                tfDescContaAjuste.setText(dialogo.p.getNomePlanoContas());
            }
        }
    }

    private void btCancelarAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaBaixa(false);
    }

    /**
     * gravarAjuste gets true when more than one row of tbBaixa is selected, false for one row or
     * none.
     */
    private void btSalvarAjusteActionPerformed(java.awt.event.ActionEvent evt) {
        if(tbBaixa.getSelectedRows().length > 1){
            gravarAjuste(true);
        }else{
            gravarAjuste(false);
        }
    }

    private void btCancelarAltValorActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaBaixa(false);
    }

    /**
     * Same rule as btSalvarAjusteActionPerformed: true only for more than one selected row.
     */
    private void btSalvarAltValorActionPerformed(java.awt.event.ActionEvent evt) {
        if(tbBaixa.getSelectedRows().length > 1){
            gravarAltValor(true);
        }else{
            gravarAltValor(false);
        }
    }

    

}
