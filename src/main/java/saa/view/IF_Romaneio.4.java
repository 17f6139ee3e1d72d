package saa.view;
import java.awt.event.KeyEvent;
import javax.swing.JOptionPane;

import saa.control.GenericaTableModel;
import saa.control.ManterContrato;
import saa.control.ManterDescontoRomaneio;
import saa.control.ManterPessoa;
import saa.control.ManterRomaneio;
import saa.model.Contrato;
import saa.model.DescontoRomaneio;
import saa.model.Pessoa;
import saa.model.Romaneio;
import saa.model.TabelaDesconto;
import saa.model.Talhao;
import saa.model.TipoTabDesconto;
import saa.model.Util;
import saa.model.Veiculo;

public class IF_Romaneio extends javax.swing.JInternalFrame {

    ManterRomaneio controleRomaneio = new ManterRomaneio();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterDescontoRomaneio controleDescontosRomaneio = new ManterDescontoRomaneio();
    Romaneio romaneio;
    DescontoRomaneio descontosRomaneio;
    ManterContrato controleContrato = new ManterContrato();
    Talhao talhao = null;
    /**
     * Captured when the field initializers run, which is after the superclass constructor and
     * before this class's constructor body. Every setSize call below is an offset from these two
     * values, so changing when they are read shifts every layout.
     */
    int wOriginal = getWidth();
    int hOriginal = getHeight();

    private void btAlterarOrigemActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbOrigem.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The row index from the table is used directly as the model index.
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbOrigem.getModel()).getObject(linhaselecionada);
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoOrigem.getSelectedItem());
        }
    }

    private void btRemoverOrigemActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbOrigem.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbOrigem.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ?", "Exclusão do Desconto", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleDescontosRomaneio.remover(descontosRomaneio));
            }
            // The table is refreshed whatever the answer to the confirmation.
            ativarTabelaDescontos();
        }
    }

    private void btInserirDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        // A destination discount can only be added once a destination discount table has been
        // saved on the romaneio with btSalvarTabDescontoDestino.
        if (romaneio.getTabelaDescontoDestino() == null) {
            JOptionPane.showMessageDialog(rootPane, "..:: Defina uma Tabela de Desconto (Destino) Primeiro ::..");
        } else {
            descontosRomaneio = new DescontoRomaneio();
            descontosRomaneio.setTipoDesconto("Destino");
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoDestino.getSelectedItem());
        }
    }

    private void btInserirDestinoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btAlterarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada);
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoDestino.getSelectedItem());
        }
    }

    private void btRemoverDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ?", "Exclusão do Desconto", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleDescontosRomaneio.remover(descontosRomaneio));
            }
            ativarTabelaDescontos();
        }
    }

    private void cbTabDescontoOrigemActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cbTabDescontoOrigemItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbBemColheitaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbVeiculoItemStateChanged(java.awt.event.ItemEvent evt) {
        // Index 0 is the placeholder, so the cast to Veiculo is done only for real selections. A
        // vehicle without a driver clears both driver fields.
        if (cbVeiculo.getSelectedIndex() > 0) {
            Veiculo v = (Veiculo) cbVeiculo.getSelectedItem();
            if (v.getPessoaMotorista() != null) {
                tfCodMotorista.setText(String.valueOf(v.getPessoaMotorista().getCodPessoa()));
                tfNomeMotorista.setText(v.getPessoaMotorista().getNomePessoa());
            } else {
                tfCodMotorista.setText("");
                tfNomeMotorista.setText("");
            }
        } else {
            tfCodMotorista.setText("");
            tfNomeMotorista.setText("");
        }
    }

    private void cbTipoTransgeniaItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void tfCodMotoristaFocusLost(java.awt.event.FocusEvent evt) {
        // Empty text or "0" clears both code and name. Any other text must be a number, or
        // Long.parseLong throws NumberFormatException.
        if (!"".equals(tfCodMotorista.getText()) && !"0".equals(tfCodMotorista.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodMotorista.getText()), true);
            if (pessoa != null) {
                tfNomeMotorista.setText(pessoa.getNomePessoa());
                tfCodMotorista.setText(tfCodMotorista.getText());
            } else {
                // When no person is found, only the code is cleared and focus goes back to it, so
                // the user must enter a valid code before moving on.
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodMotorista.setText("");
                tfCodMotorista.requestFocusInWindow();
            }
        } else {
            tfCodMotorista.setText("");
            tfNomeMotorista.setText("");
        }
    }

    private void tfCodMotoristaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, "Motorista", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // When the dialog reports cadastro, the Pessoa window is opened through the main frame
            // instead of filling the fields.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodMotorista.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomeMotorista.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    private void cbBemColheitaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbVeiculoFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbUnidEstoqueItemStateChanged(java.awt.event.ItemEvent evt) {
        // Any change of stock unit switches weighing back to active.
        definePesagemAtiva(true);
    }

    private void cbCulturaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Changing culture resets farm-dependent combos before the contract list is reloaded.
        cbFazendaEntradaItemStateChanged(null);
        carregarComboContrato();
    }

    /**
     * Each dependent combo is reduced to the single placeholder at index 0. The "> 0" checks
     * elsewhere rely on index 0 always being that placeholder. The loaders run only when both a
     * culture and a farm are chosen.
     */
    private void cbFazendaEntradaItemStateChanged(java.awt.event.ItemEvent evt) {
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        cbTalhao.setSelectedIndex(0);
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        cbCultivar.setSelectedIndex(0);
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        cbCiclo.setSelectedIndex(0);
        if (cbCultura.getSelectedIndex() > 0) {
            if (cbFazendaEntrada.getSelectedIndex() > 0) {
                carregarComboTalhao();
                carregarComboCultivar();
                carregarComboCiclo();
            } else {
                cbTalhao.setSelectedIndex(0);
                cbCultivar.setSelectedIndex(0);
                cbCiclo.setSelectedIndex(0);
            }
        }
    }

    private void btSalvarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the button reuses the click handler with a null event, so that handler must
            // never read its event.
            btSalvarActionPerformed(null);
        }
    }

    private void cbCicloItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbBemColheitaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tfCodClienteFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodCliente.getText()) && !"0".equals(tfCodCliente.getText())) {
            // Same rule as the driver code: empty or "0" clears, and other text must parse as a
            // long.
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodCliente.getText()), true);
            if (pessoa != null) {
                tfNomeCliente.setText(pessoa.getNomePessoa());
                tfCodCliente.setText(tfCodCliente.getText());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Pessoa não encontrada!");
                tfCodCliente.setText("");
                tfCodCliente.requestFocusInWindow();
            }
        } else {
            tfCodCliente.setText("");
            tfNomeCliente.setText("");
        }
        // Contracts are reloaded after every focus loss, whether the client was found, cleared or
        // rejected.
        carregarComboContrato();
    }

    private void tfCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, "Cliente", true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodCliente.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomeCliente.setText(dialogo.p.getNomePessoa());
                }
            }
        }
        // This runs on every key pressed in the field, not only F2, so the contract combo is
        // reloaded on each keystroke.
        carregarComboContrato();
    }

    /**
     * Dependent combos are first cleared through the farm handler, and all harvest fields are
     * locked and hidden. Each type then re-enables only its own fields. "Colheita" unlocks farm,
     * plot, cultivar, cycle and harvester, and hides the contract balance. "Transferência" and
     * "Outros" lock client and contract. Any other type leaves client and contract editable.
     */
    private void cbTipoItemStateChanged(java.awt.event.ItemEvent evt) {
        cbFazendaEntradaItemStateChanged(null);
        cbTalhao.setEnabled(false);
        cbCiclo.setEnabled(false);
        cbCultivar.setEnabled(false);
        cbFazendaEntrada.setEnabled(false);
        cbBemColheita.setEnabled(false);
        cbBemColheita.setVisible(false);
        tfSaldoContrato.setVisible(true);
        pnFazendaColheitadeira.setBorda("Saldo do Contrato");
        if ("Colheita".equals(cbTipo.getSelectedItem())) {
            tfCodCliente.setEditavel(false);
            cbContrato.setEnabled(false);
            cbTalhao.setEnabled(true);
            cbCiclo.setEnabled(true);
            cbCultivar.setEnabled(true);
            cbFazendaEntrada.setEnabled(true);
            cbBemColheita.setEnabled(true);
            cbBemColheita.setVisible(true);
            tfSaldoContrato.setVisible(false);
            pnFazendaColheitadeira.setBorda("Colheitadeira");
        } else if ("Transferência".equals(cbTipo.getSelectedItem())) {
            tfCodCliente.setEditavel(false);
            cbContrato.setEnabled(false);
        } else if ("Outros".equals(cbTipo.getSelectedItem())) {
            tfCodCliente.setEditavel(false);
            cbContrato.setEnabled(false);
        } else {
            tfCodCliente.setEditavel(true);
            cbContrato.setEnabled(true);
        }
    }

    private void cbContratoItemStateChanged(java.awt.event.ItemEvent evt) {
        // Index 0 is the placeholder, so the cast to Contrato is done only for real selections.
        if (cbContrato.getSelectedIndex() > 0) {
            Contrato c = (Contrato) cbContrato.getSelectedItem();
            // Only "Retorno", "Retorno Armz." and "Devolução" call saldoContrato with true. Every
            // other type passes false. The balance is shown with a " Kg" suffix.
            if (!cbTipo.getSelectedItem().equals("Retorno") && !cbTipo.getSelectedItem().equals("Retorno Armz.") && !cbTipo.getSelectedItem().equals("Devolução")) {
                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, false)) + " Kg");
            } else {
                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, true)) + " Kg");
            }

        } else {
            tfSaldoContrato.setText("Selecione um contrato...");
        }
    }

    private void btPesquisarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btPesquisarActionPerformed(null);
        }
    }

    private void cbTabDescontoDestinoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cbTabDescontoDestinoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * The frame is resized to fit the active tab. On the second tab, inner tab 1 is smallest.
     * Otherwise the height depends on ckEntradaFiltro, giving -380 when checked and -160 when not.
     * btCancelarDesconto and btGravarDesconto restore the same two sizes, so keep those offsets in
     * step.
     */
    private void jTabbedPane2MousePressed(java.awt.event.MouseEvent evt) {
        if (jTabbedPane2.getSelectedIndex() == 1) {
            if (jTabbedPane3.getSelectedIndex() == 1) {
                setSize(wOriginal - 370, hOriginal - 490);
            } else {
                if (ckEntradaFiltro.isSelected()) {
                    setSize(wOriginal - 220, hOriginal - 380);
                } else {
                    setSize(wOriginal - 220, hOriginal - 160);
                }
            }
        } else {
            if (ckEntradaFiltro.isSelected()) {
                setSize(wOriginal - 100, hOriginal - 90);
            } else {
                setSize(wOriginal - 100, hOriginal - 75);
            }
        }
    }

    private void btSalvarTabDescontoOrigemActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // Index 0 is the placeholder, so a table must be chosen before the romaneio is saved with
        // it.
        if (cbTabDescontoOrigem.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Tabela de Desconto ::..\n";
            cbTabDescontoOrigem.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            this.romaneio.setTabelaDesconto((TabelaDesconto) cbTabDescontoOrigem.getSelectedItem());
            controleRomaneio.gravar(this.romaneio, this, true);
        }
    }

    private void btSalvarTabDescontoOrigemKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btSalvarTabDescontoDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // Same placeholder rule as the origin table. Saving this value is what enables destination
        // discount inserts.
        if (cbTabDescontoDestino.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Tabela de Desconto (Destino) ::..\n";
            cbTabDescontoDestino.requestFocus();
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            this.romaneio.setTabelaDescontoDestino((TabelaDesconto) cbTabDescontoDestino.getSelectedItem());
            controleRomaneio.gravar(this.romaneio, this, true);
        }
    }

    private void btSalvarTabDescontoDestinoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Origin totals are recalculated whenever gross or tare loses focus.
     */
    private void vfBrutoOrigemFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoOrigem();
    }

    private void vfTaraOrigemFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoOrigem();
    }

    /**
     * Destination totals are recalculated the same way from gross and tare.
     */
    private void vfBrutoDestinoFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoDestino();
    }

    private void vfTaraDestinoFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void vfTaraDestinoFocusLost(java.awt.event.FocusEvent evt) {
        calculaTotaisPesoDestino();
    }

    private void cbStatusItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cbTipoTabDescontoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void btCancelarDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabelaDescontos();
        if (ckEntradaFiltro.isSelected()) {
            setSize(wOriginal - 220, hOriginal - 380);
        } else {
            setSize(wOriginal - 220, hOriginal - 160);
        }
    }

    private void btGravarDescontoActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if (cbTipoTabDesconto.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um Tipo de Desconto ::..\n";
            cbTipoTabDesconto.requestFocus();
        }
        // This compares the displayed text, so it relies on the field rendering zero exactly as
        // "0,00" with a comma decimal. Any other zero rendering would pass the check.
        if ("0,00".equals(vfPercentual.getText())) {
            validacao += "..:: Informe o Percentual do Desconto ::..\n";
            vfPercentual.destacarErro(true);
        } else {
            vfPercentual.destacarErro(false);
        }
        if ("".equals(validacao)) {
            // This is null only before any insert, change or removal has set it. Otherwise the
            // object picked by the last insert, change or removal button is the one overwritten
            // and saved.
            if (descontosRomaneio == null) {
                descontosRomaneio = new DescontoRomaneio();
            }
            descontosRomaneio.setRomaneio(this.romaneio);
            descontosRomaneio.setTipoTabDesconto((TipoTabDesconto) cbTipoTabDesconto.getSelectedItem());
            descontosRomaneio.setPercentual(vfPercentual.getDoubleValue());
            descontosRomaneio.setIndice(vfIndice.getDoubleValue());
            descontosRomaneio.setDesconto(vfDescontoKG.getDoubleValue());
            controleDescontosRomaneio.gravar(descontosRomaneio, this, true);
            // The table is reloaded before the totals are recalculated.
            ativarTabelaDescontos();
            calculaTotalDescontos();
            if (ckEntradaFiltro.isSelected()) {
                setSize(wOriginal - 220, hOriginal - 380);
            } else {
                setSize(wOriginal - 220, hOriginal - 160);
            }
        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    private void btGravarDescontoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarDescontoActionPerformed(null);
        }
    }

    /**
     * The index is derived from the percentage each time the percentage field loses focus.
     */
    private void vfPercentualFocusLost(java.awt.event.FocusEvent evt) {
        calculaIndiceDesconto();
    }

    private void btNotaFiscalActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cbTalhaoFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        // Choosing the placeholder leaves talhao with its previous value. It only ever changes to
        // a real plot.
        if (cbTalhaoFiltro.getSelectedIndex() > 0) {
            talhao = (Talhao) cbTalhaoFiltro.getSelectedItem();
        }
    }

    /**
     * ItemStateChanged fires on both check and uncheck, so either change re-enables the entrance
     * filters.
     */
    private void ckEntradaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        cbFazendaFiltro.setEnabled(true);
        cbBemColheitaFiltro.setEnabled(true);
        cbTalhaoFiltro.setEnabled(true);
    }

    private void ckSaidaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        // The filters are reset to their placeholders before being disabled, so no hidden filter
        // value remains.
        cbFazendaFiltro.setSelectedIndex(0);
        cbBemColheitaFiltro.setSelectedIndex(0);
        cbTalhaoFiltro.setSelectedIndex(0);
        cbFazendaFiltro.setEnabled(false);
        cbBemColheitaFiltro.setEnabled(false);
        cbTalhaoFiltro.setEnabled(false);
    }

    // Variables declaration - do not modify                     
    private niceswing.JComboBox.JComboBox cbBemColheita, cbBemColheitaFiltro, cbCiclo, cbContrato, cbCultivar, cbCultura, cbFazendaEntrada, cbFazendaFiltro, cbTabDescontoDestino, cbTabDescontoOrigem, cbTalhao, cbTalhaoFiltro, cbTipo, cbTipoTabDesconto, cbVeiculo;
    private javax.swing.JCheckBox ckEntradaFiltro;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTabbedPane jTabbedPane3;
    private niceswing.JPanelTitle.JPanelTitle pnFazendaColheitadeira;
    private javax.swing.JTable tbDestino, tbOrigem;
    private niceswing.JTextField.JTextField tfCodCliente, tfCodMotorista, tfNomeCliente, tfNomeMotorista, tfSaldoContrato;
    private niceswing.JValueField.JValueField vfDescontoKG, vfIndice, vfPercentual;
    // End of variables declaration                   

}
