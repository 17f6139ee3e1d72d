package saa.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import niceswing.JDateField.JDateField;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterContrato;
import saa.control.ManterPessoa;
import saa.control.ManterRomaneio;
import saa.model.Bem;
import saa.model.Ciclo;
import saa.model.Contrato;
import saa.model.DescontoRomaneio;
import saa.model.Produto;
import saa.model.Romaneio;
import saa.model.TabelaDesconto;
import saa.model.Talhao;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.Veiculo;

/**
 * Internal frame for creating, weighing, cancelling and printing romaneios. One romaneio is edited
 * at a time through the romaneio field.
 */
public class IF_Romaneio extends JInternalFrame {

    ManterRomaneio controleRomaneio = new ManterRomaneio();
    ManterPessoa controlePessoa = new ManterPessoa();
    Romaneio romaneio;
    DescontoRomaneio descontosRomaneio;
    ManterContrato controleContrato = new ManterContrato();
    Boolean testaSaldoContrato = false;
    Contrato selecionado = null;
    Talhao talhao = null;
    boolean segundaPesagem = false;
    /**
     * Read while the field initializers run, which is after the JInternalFrame constructor but
     * before this class's constructor body. A size set later is not reflected here, and the
     * setSize calls after saving subtract from this captured value.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    private void btInserirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btInserirActionPerformed
        testaSaldoContrato = false;
        limparCampos();
        // Clearing the current record makes the next Salvar create a new Romaneio.
        romaneio = null;
        definePesagemAtiva(true);
        ativarFormulario();
    }//GEN-LAST:event_btInserirActionPerformed

    private void btAlterarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAlterarActionPerformed
        testaSaldoContrato = false;
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // Alterar edits the same object held by the table model, so changes show in the table
            // before any reload.
            romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            definePesagemAtiva(true);
            ativarFormulario();
        }
    }//GEN-LAST:event_btAlterarActionPerformed

    private void btRemoverActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btRemoverActionPerformed
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            Romaneio r = ((Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada));
            // A romaneio that already has a second-weighing date is cancelled, not deleted. It
            // stays stored with both net weights zeroed. Only records without that date reach
            // remover.
            if (r.getDataPesag2Romaneio() != null) {
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente CANCELAR o romaneio selecionado?", "Cancelamento do Romaneio", JOptionPane.YES_NO_OPTION);
                // JOptionPane.OK_OPTION and YES_OPTION share the value 0, so this matches the Yes
                // button.
                if (retorno == JOptionPane.OK_OPTION) {
                    // Cancellation is refused while any document is attached. The reason prompt
                    // returns null when dismissed, which aborts the cancel, while an empty reason
                    // is accepted.
                    if (!r.getDocumentos().isEmpty()) {
                        JOptionPane.showMessageDialog(rootPane, "O Romaneio possui Nota Fiscal, verifique!", "Cancelamento do Romaneio", JOptionPane.ERROR_MESSAGE);
                    } else {
                        String motivo = JOptionPane.showInputDialog(rootPane, "Informe o Motivo do Cancelamento:");
                        if (motivo != null) {
                            r.setMotivoCancelamento(motivo);
                            r.setCanceladoRomaneio(true);
                            r.setPesoLiqRomaneio(0.0);
                            r.setPesoLiqDestinoRomaneio(0.0);
                            controleRomaneio.gravar(r, this, true);
                        }
                    }
                }
            } else {
                int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente EXCLUIR o romaneio selecionado?", "Exclusão do Romaneio", JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.OK_OPTION) {
                    JOptionPane.showMessageDialog(rootPane, controleRomaneio.remover(r));
                }
            }
        }
        // The table reloads on every path, including when no row was selected or the dialog was
        // refused.
        carregarTabela();
    }//GEN-LAST:event_btRemoverActionPerformed

    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        // Index 0 is the "no filter" entry, so the remembered contract and talhão are dropped
        // before the search.
        if (cbContratoFiltro.getSelectedIndex() == 0) {
            selecionado = null;
        }
        if (cbTalhaoFiltro.getSelectedIndex() == 0) {
            talhao = null;
        }
        carregarTabela();
    }//GEN-LAST:event_btPesquisarActionPerformed

    private void cbTalhaoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbTalhaoItemStateChanged
        if (cbTalhao.getSelectedIndex() > 0) {
            carregarComboCultivar();
        }
    }//GEN-LAST:event_cbTalhaoItemStateChanged

    private void cbCultivarItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbCultivarItemStateChanged
    }//GEN-LAST:event_cbCultivarItemStateChanged

    private void btSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSalvarActionPerformed
        // All failures are collected into one message. Each failure calls requestFocus, so focus
        // ends on the last failing field checked.
        String validacao = "";
        if (cbUnidEstoque.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Unidade de Estoque ::..\n";
            cbUnidEstoque.requestFocus();
        }
        if (cbCultura.getSelectedIndex() == 0) {
            validacao += "..:: Selecione uma Cultura ::..\n";
            cbCultura.requestFocus();
        }
        if (ckEntradaFiltro.isSelected()) {
            if (cbTalhao.isEnabled() && cbFazendaEntrada.getSelectedIndex() == 0) {
                validacao += "..:: Selecione uma Fazenda ::..\n";
                cbFazendaEntrada.requestFocus();
            }
            if (cbTalhao.isEnabled() && cbTalhao.getSelectedIndex() == 0) {
                validacao += "..:: Selecione um Talhão ::..\n";
                cbTalhao.requestFocus();
            }
            if (cbCiclo.isEnabled() && cbCiclo.getSelectedIndex() == 0) {
                validacao += "..:: Selecione um Ciclo ::..\n";
                cbCiclo.requestFocus();
            }
            if (cbCultivar.isEnabled() && cbCultivar.getSelectedIndex() == 0) {
                validacao += "..:: Selecione uma Cultivar ::..\n";
                cbCultivar.requestFocus();
            }
        }
        if (cbVeiculo.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um Veiculo ::..\n";
            cbVeiculo.requestFocus();
        }
        if ("".equals(tfNomeMotorista.getText())) {
            validacao += "..:: Informe um Motorista ::..\n";
            tfCodMotorista.requestFocus();
            tfCodMotorista.destacarErro(true);
        } else {
            tfCodMotorista.destacarErro(false);
        }
        if (tfCodCliente.isEditable()) {
            if ("".equals(tfNomeCliente.getText())) {
                validacao += "..:: Informe um Cliente ::..\n";
                tfCodCliente.requestFocus();
                tfCodCliente.destacarErro(true);
            } else {
                tfCodCliente.destacarErro(false);
            }
        }
        if (cbContrato.isEnabled() && cbContrato.getSelectedIndex() == 0) {
            validacao += "..:: Selecione um Contrato ::..\n";
            cbContrato.requestFocus();
        }
        // A negative net origin weight blocks saving only during a second weighing.
        if (segundaPesagem && vfLiquidoOrigem.getDoubleValue() < 0) {
            validacao += "..:: Romaneio Fechado com Peso Negativo, Verifique! ::..\n";
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            boolean validaData = false;
            // The reference date is taken from a freshly built JDateField.
            if (dfDataLancamento.getDate().after(new JDateField().getDate())) {
                JOptionPane.showMessageDialog(rootPane, "Data do Lançamento informada maior que data atual, verifique!", "Romaneio", JOptionPane.ERROR_MESSAGE);
            } else {
                validaData = true;
            }
            if (validaData) {
                // The checks run in order: launch date not in the future, harvest not closed, then
                // contract balance. saldoContrato signals success with an empty string, and any
                // other text is shown as the error and nothing is saved.
                if (!colheitaFechada()) {
                    String saldo = saldoContrato();
                    if ("".equals(saldo)) {
                        // A new romaneio starts with all six weights at zero. The values typed in
                        // the form replace them further down.
                        if (romaneio == null) {
                            romaneio = new Romaneio();
                            romaneio.setPesoBrutoDestinoRomaneio(0.0);
                            romaneio.setPesoBrutoRomaneio(0.0);
                            romaneio.setPesoTaraDestinoRomaneio(0.0);
                            romaneio.setPesoTaraRomaneio(0.0);
                            romaneio.setPesoLiqDestinoRomaneio(0.0);
                            romaneio.setPesoLiqRomaneio(0.0);
                        }
                        romaneio.setTipoRomaneio(lbTipo.getText());
                        romaneio.setPessoaEmpresa(Util.getUsuario().getPessoa());
                        romaneio.setSafra(Util.getUsuario().getSafra());
                        romaneio.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoque.getSelectedItem());
                        romaneio.setProdutoCultura((Produto) cbCultura.getSelectedItem());
                        romaneio.setDataLancRomaneio(dfDataLancamento.getDate());
                        romaneio.setTicketRomaneio(tfTicketOrigem.getText());
                        // Any save through this form clears the cancelled flag.
                        romaneio.setCanceladoRomaneio(false);
                        if (ckEntradaFiltro.isSelected()) {
                            if (cbFazendaEntrada.isEnabled()) {
                                romaneio.setUnidadePessoaFaz((UnidadePessoa) cbFazendaEntrada.getSelectedItem());
                            } else {
                                romaneio.setUnidadePessoaFaz(null);
                            }
                            if (cbTalhao.isEnabled()) {
                                romaneio.setTalhao((Talhao) cbTalhao.getSelectedItem());
                            } else {
                                romaneio.setTalhao(null);
                            }
                            if (cbCiclo.isEnabled()) {
                                romaneio.setCiclo((Ciclo) cbCiclo.getSelectedItem());
                            } else {
                                romaneio.setCiclo(null);
                            }
                            if (cbCultivar.isEnabled()) {
                                romaneio.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());
                            } else {
                                romaneio.setProdutoCultivar(null);
                            }
                            if (cbBemColheita.isEnabled() && cbBemColheita.getSelectedIndex() > 0) {
                                romaneio.setBem((Bem) cbBemColheita.getSelectedItem());
                            } else {
                                romaneio.setBem(null);
                            }
                            // When the stock unit's first entry weighing is "Bruto", a gross
                            // weight stamps the first-weighing date and a tare stamps the second.
                            // Otherwise the roles swap. Each date is stamped only while still
                            // null, so saving again never moves an existing weighing time.
                            if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Ent())) {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                            } else {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                            }
                        } else {
                            // For exit records only the farm is cleared here. Talhão, ciclo,
                            // cultivar and bem keep whatever the romaneio already held.
                            romaneio.setUnidadePessoaFaz(null);
                            romaneio.setTicketDestinoRomaneio(tfTicketDestino.getText());
                            // This mirrors the entry rule but reads the unit's exit setting
                            // (getPesag1Sai) instead of the entry one.
                            if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Sai())) {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                            } else {
                                if ((vfBrutoOrigem.getDoubleValue() > 0) && romaneio.getDataPesag2Romaneio() == null) {
                                    romaneio.setDataPesag2Romaneio(new Date());
                                }
                                if ((vfTaraOrigem.getDoubleValue() > 0) && romaneio.getDataPesag1Romaneio() == null) {
                                    romaneio.setDataPesag1Romaneio(new Date());
                                }
                            }
                        }
                        // Only index 1 marks the load as transgenic, and every other index stores
                        // false.
                        romaneio.setTransRomaneio(cbTipoTransgenia.getSelectedIndex() == 1);
                        romaneio.setVeiculo((Veiculo) cbVeiculo.getSelectedItem());
                        // Relies on the motorist code field parsing as a Long. A non-numeric value
                        // throws NumberFormatException, and validation above only checks that the
                        // name field is not empty.
                        romaneio.setPessoaMotorista(controlePessoa.selecionarPessoa(new Long(tfCodMotorista.getText()), true));
                        romaneio.setObsRomaneio(tfObs.getText());
                        romaneio.setTipoEntSaiRomaneio(cbTipo.getSelectedItem().toString());
                        // When the client code is not editable, the romaneio keeps its existing
                        // client.
                        if (tfCodCliente.isEditable()) {
                            romaneio.setPessoaCliente(controlePessoa.selecionarPessoa(new Long(tfCodCliente.getText()), true));
                        }
                        if (cbContrato.isEnabled()) {
                            romaneio.setContrato((Contrato) cbContrato.getSelectedItem());
                        }
                        romaneio.setPesoBrutoRomaneio(vfBrutoOrigem.getDoubleValue());
                        romaneio.setPesoTaraRomaneio(vfTaraOrigem.getDoubleValue());
                        romaneio.setPesoLiqRomaneio(vfLiquidoOrigem.getDoubleValue());

                        romaneio.setPesoBrutoDestinoRomaneio(vfBrutoDestino.getDoubleValue());
                        romaneio.setPesoTaraDestinoRomaneio(vfTaraDestino.getDoubleValue());
                        romaneio.setPesoLiqDestinoRomaneio(vfLiquidoDestino.getDoubleValue());
                        // Later steps use the instance returned by gravar, not the one built
                        // above.
                        romaneio = controleRomaneio.gravar(romaneio, this, true);
                        if (cbContrato.isEnabled()) {
                            Contrato c = ((Contrato) cbContrato.getSelectedItem());
                            // Retorno, Retorno Armz. and Devolução call saldoContrato with true,
                            // and all other types call it with false.
                            if (cbTipo.getSelectedItem().equals("Retorno") || cbTipo.getSelectedItem().equals("Retorno Armz.") || cbTipo.getSelectedItem().equals("Devolução")) {
                                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, true)) + " Kg");
                            } else {
                                tfSaldoContrato.setText(Util.convertDoubleEmString_Valor(controleContrato.saldoContrato(c, false)) + " Kg");
                            }
                        }

                        tfData1Pesagem.setText(romaneio.getDataPesag1RomaneioFormatada());
                        tfData2Pesagem.setText(romaneio.getDataPesag2RomaneioFormatada());

                        // Recarrega o romaneio gravado antes de atualizar os descontos
                        romaneio = controleRomaneio.selecionar(romaneio);

                        atualizarDescontos();
                        boolean habilitaBotaoNF = true;
                        // The nota fiscal button is enabled only after the second weighing and
                        // only while no document is attached yet.
                        if (romaneio.getDataPesag2Romaneio() == null) {
                            habilitaBotaoNF = false;
                        } else if (!romaneio.getDocumentos().isEmpty()) {
                            habilitaBotaoNF = false;
                        } else {
                            habilitaBotaoNF = true;
                        }
                        if (habilitaBotaoNF) {
                            btNotaFiscal.setEnabled(true);
                        } else {
                            btNotaFiscal.setEnabled(false);
                        }
                        // Only records with a farm set, meaning entry records, call
                        // gravarInicioColheita.
                        if (romaneio.getUnidadePessoaFaz() != null) {
                            gravarInicioColheita();
                        }
                        ativarTabelaDescontos();
                        calculaTotalDescontos();
                        if (ckEntradaFiltro.isSelected()) {
                            // The entry layout shrinks the height by 380 instead of 160. Both
                            // cases take 220 off the width.
                            this.setSize(wOriginal - 220, (hOriginal - 380));
                        } else {
                            this.setSize(wOriginal - 220, (hOriginal - 160));
                        }
                    } else {
                        JOptionPane.showMessageDialog(rootPane, saldo);
                    }
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Colheita encerrada para a configuração de safra selecionada!");
                }
            }
        }
    }//GEN-LAST:event_btSalvarActionPerformed

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btCancelarActionPerformed
        limparCampos();
        ativarTabela();
    }//GEN-LAST:event_btCancelarActionPerformed

    private void cbUnidEstoqueFiltroItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbUnidEstoqueFiltroItemStateChanged
    }//GEN-LAST:event_cbUnidEstoqueFiltroItemStateChanged

    private void cbCulturaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbCulturaFiltroItemStateChanged
        if (cbCulturaFiltro.getSelectedIndex() > 0) {
            if (cbContratoFiltro.getSelectedIndex() > 0) {
                selecionado = ((Contrato) cbContratoFiltro.getSelectedItem());
            }
            try {
                // If no contract was ever chosen, selecionado is null and the call throws. The
                // empty catch leaves it null and the contract filter still reloads.
                if (!selecionado.getProdutoCultura().equals(((Produto) cbCulturaFiltro.getSelectedItem()))) {
                    selecionado = null;
                }
            } catch (Exception e) {
            }
        }
        carregarComboContratoFiltro();
    }//GEN-LAST:event_cbCulturaFiltroItemStateChanged

    private void btPesagemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesagemActionPerformed
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            // Only the second-weighing path turns on the contract balance test, and Inserir and
            // Alterar turn it off. segundaPesagem is set after ativarFormulario, so that method
            // still sees the previous value.
            testaSaldoContrato = true;
            ativarFormulario();
            segundaPesagem = true;
            definePesagemAtiva(false);
        }
    }//GEN-LAST:event_btPesagemActionPerformed

    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btImprimirActionPerformed
        int linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            Util.iniciaProcesso(this); // Inicia processo
            Romaneio rm = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            List<Romaneio> rs = new ArrayList<Romaneio>();
            rs.add(rm);
            Map parametros = new HashMap();
            // The subreport path is relative to the working directory and uses a Windows
            // separator.
            parametros.put("SUBREPORT_DIR", "relatorios\\");
            ControleRelatorios cr = new ControleRelatorios();
            cr.imprimirRelatorio(rs, "Romaneio", parametros);

            Util.gravarLog("Consultou - Impressão Individual do Romaneio");
        }
    }//GEN-LAST:event_btImprimirActionPerformed

    private void btInserirOrigemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btInserirOrigemActionPerformed
        // Requires romaneio to be loaded, either by a save or by selecting a record, and requires
        // a discount table already set on it.
        if (romaneio.getTabelaDesconto() == null) {
            JOptionPane.showMessageDialog(rootPane, "..:: Defina uma Tabela de Desconto Primeiro ::..");
        } else {
            descontosRomaneio = new DescontoRomaneio();
            descontosRomaneio.setTipoDesconto("Origem");
            ativarFormularioDescontos((TabelaDesconto) cbTabDescontoOrigem.getSelectedItem());
        }
    }//GEN-LAST:event_btInserirOrigemActionPerformed

    private void btInserirOrigemKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btInserirOrigemKeyPressed
        // Key code 10 is KeyEvent.VK_ENTER, so Enter acts like clicking the button.
        if (evt.getKeyCode() == 10) {
            btInserirOrigemActionPerformed(null);
        }
    }//GEN-LAST:event_btInserirOrigemKeyPressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btNotaFiscal;
    private niceswing.JComboBox.JComboBox cbBemColheita;
    private niceswing.JComboBox.JComboBox cbCiclo;
    private niceswing.JComboBox.JComboBox cbContrato;
    private niceswing.JComboBox.JComboBox cbContratoFiltro;
    private niceswing.JComboBox.JComboBox cbCultivar;
    private niceswing.JComboBox.JComboBox cbCultura;
    private niceswing.JComboBox.JComboBox cbCulturaFiltro;
    private niceswing.JComboBox.JComboBox cbFazendaEntrada;
    private niceswing.JComboBox.JComboBox cbTabDescontoOrigem;
    private niceswing.JComboBox.JComboBox cbTalhao;
    private niceswing.JComboBox.JComboBox cbTalhaoFiltro;
    private niceswing.JComboBox.JComboBox cbTipo;
    private niceswing.JComboBox.JComboBox cbTipoTransgenia;
    private niceswing.JComboBox.JComboBox cbUnidEstoque;
    private niceswing.JComboBox.JComboBox cbVeiculo;
    private javax.swing.JCheckBox ckEntradaFiltro;
    private niceswing.JDateField.JDateField dfDataLancamento;
    private javax.swing.JLabel lbTipo;
    private javax.swing.JTable tbPrincipal;
    private niceswing.JTextField.JTextField tfCodCliente;
    private niceswing.JTextField.JTextField tfCodMotorista;
    private niceswing.JTextField.JTextField tfData1Pesagem;
    private niceswing.JTextField.JTextField tfData2Pesagem;
    private niceswing.JTextField.JTextField tfNomeCliente;
    private niceswing.JTextField.JTextField tfNomeMotorista;
    private niceswing.JTextField.JTextField tfObs;
    private niceswing.JTextField.JTextField tfSaldoContrato;
    private niceswing.JTextField.JTextField tfTicketDestino;
    private niceswing.JTextField.JTextField tfTicketOrigem;
    private niceswing.JValueField.JValueField vfBrutoDestino;
    private niceswing.JValueField.JValueField vfBrutoOrigem;
    private niceswing.JValueField.JValueField vfLiquidoDestino;
    private niceswing.JValueField.JValueField vfLiquidoOrigem;
    private niceswing.JValueField.JValueField vfTaraDestino;
    private niceswing.JValueField.JValueField vfTaraOrigem;
    // End of variables declaration//GEN-END:variables
}
