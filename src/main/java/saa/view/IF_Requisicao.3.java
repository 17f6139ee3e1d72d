package saa.view;

import java.awt.event.KeyEvent;
import java.util.Date;
import javax.swing.JOptionPane;

import niceswing.JComboBox.JComboBox;
import saa.control.GenericaTableModel;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRequisicao;
import saa.model.CentroCusto;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Requisicao;
import saa.model.Safra;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;

/**
 * Internal frame for requisitions and their items. The main table lists requisitions, and tab 1 of
 * jTabbedPane2 edits the items of the current requisition.
 */
public class IF_Requisicao extends javax.swing.JInternalFrame {
    //Inicialização de objetos
    ManterRequisicao controleRequisicao = new ManterRequisicao();
    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterPessoa controlePessoa = new ManterPessoa();
    ManterProduto controleProduto = new ManterProduto();
    /**
     * A null requisicao means the next save creates a new record. btInserirActionPerformed sets it
     * to null, and btAlterarActionPerformed or a save replaces it.
     */
    Requisicao requisicao = new Requisicao();
    /**
     * A null itensRequisicao means the next item save creates a new item with status "Pendente".
     */
    ItensRequisicao itensRequisicao = new ItensRequisicao();
    private JComboBox cbBemDestFiltro;
    private JComboBox cbCentroCusto;
    private JComboBox cbCentroCustoDestFiltro;
    private JComboBox cbDestinoUnidPessoa;
    private JComboBox cbDestinoUnidPessoaFiltro;
    private JComboBox cbSafra;
    private JComboBox cbSolicitante;
    private JComboBox cbTipoDestinoFiltro;
    private JComboBox cbUnidEstoqueDestFiltro;
    private JComboBox cbUnidadeProduto;
    private niceswing.JDateField.JDateField deData;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTable tbItens;
    private javax.swing.JTable tbPrincipal;
    private niceswing.JTextField.JTextField tfCodPesFiltro;
    private niceswing.JTextField.JTextField tfCodProduto;
    private niceswing.JTextField.JTextField tfCodProdutoFiltro;
    private niceswing.JTextField.JTextField tfCodigo;
    private javax.swing.JTextField tfDescDataAlt;
    private javax.swing.JTextField tfDescDataReg;
    private javax.swing.JTextField tfDescUsuAlt;
    private javax.swing.JTextField tfDescUsuReg;
    private niceswing.JTextField.JTextField tfDescricaoItem;
    private niceswing.JTextField.JTextField tfNomePesFiltro;
    private javax.swing.JTextField tfNomeProduto;
    private javax.swing.JTextField tfNomeProdutoFiltro;
    private niceswing.JTextField.JTextField tfNumero;
    private niceswing.JTextField.JTextField tfObs;
    private niceswing.JValueField.JValueField vfQtdProduto;

    private void tfCodProdutoFiltroFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodProdutoFiltro.getText())) {
            // Long.parseLong throws NumberFormatException on non-numeric text. Only an empty field
            // is treated as "all products".
            Produto prod = controleProduto.selecionarCultura(Long.parseLong(tfCodProdutoFiltro.getText()));
            if (prod != null) {
                tfNomeProdutoFiltro.setText(prod.getNomeProduto());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                // Focus goes back to the code field and the name is cleared, so an unknown code
                // never shows a stale product name.
                tfCodProdutoFiltro.requestFocus();
                tfNomeProdutoFiltro.setText("");
            }
        } else {
            tfNomeProdutoFiltro.setText("..::TODOS::..");
        }
    }

    private void tfCodProdutoFiltroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            // The dialog is modal, so the lines below run only after it closes.
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // If the user chose to register a new record, the registration window opens instead of
            // taking a selection. p stays null when the dialog closes without a choice.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodProdutoFiltro.setText(String.valueOf(dialogo.p.getCodProduto()));
                    tfNomeProdutoFiltro.setText(dialogo.p.getNomeProduto());
                }
            }
        }
    }

    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {
        carregarTabela();
    }

    private void btInserirActionPerformed(java.awt.event.ActionEvent evt) {
        limparCamposRequisicao();
        jTabbedPane2.setEnabledAt(1, true);
        requisicao = null;
        ativarFormulario();
    }

    private void btInserirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The action handler does not read its event, so passing null is enough for the Enter
            // shortcut.
            btInserirActionPerformed(null);
        }
    }

    private void btAlterarActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            requisicao = (Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            ativarFormulario();
        }
    }

    private void btDeletarActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            requisicao = (Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada);
            // JOptionPane.OK_OPTION and YES_OPTION share the value 0, so comparing this YES_NO
            // answer with OK_OPTION accepts "Yes".
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ? Numero: " + requisicao.getNumeroRequisicao() + ", Data: " + requisicao.getDataRequisicao(), "Exclusão da Requisicao", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.OK_OPTION) {
                // Deletion is refused if any item has status "Atendido". The status is
                // dereferenced, so every item must carry one. The early return also skips the
                // table reload.
                for (ItensRequisicao item : requisicao.getItens()) {
                    if (item.getStatusItRequisicao().equals("Atendido")) {
                        JOptionPane.showMessageDialog(this, "Existem itens em cotação, verifique!", "Validação da Exclusão", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                }
                JOptionPane.showMessageDialog(rootPane, controleRequisicao.removerRequisicao(requisicao));
            }
            // This runs whether the user confirmed or not, so the list is refreshed after a
            // cancelled deletion too.
            carregarTabela();
        }
    }

    private void cbDestinoUnidPessoaFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        // Index 0 is the placeholder entry, so cost centres reload only for a real destination.
        if (cbDestinoUnidPessoaFiltro.getSelectedIndex() > 0) {
            carregarCentroCustoFiltro();
        }
    }

    private void tfCodPesFiltroFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodPesFiltro.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(Long.parseLong(tfCodPesFiltro.getText()), true);
            // The returned person is used without a null check, so the typed code must match an
            // existing person.
            tfNomePesFiltro.setText(pessoa.getNomePessoa());
        } else {
            tfNomePesFiltro.setText("..::TODAS::..");
        }
    }

    private void tfCodPesFiltroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa", "bt");
            } else {
                if (dialogo.p != null) {
                    tfCodPesFiltro.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomePesFiltro.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    /**
     * Exactly one destination filter is shown at a time. An unrecognised type falls back to the
     * same layout as "Bem".
     */
    private void cbTipoDestinoFiltroItemStateChanged(java.awt.event.ItemEvent evt) {
        if ("Bem".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            carregarBem();
            cbBemDestFiltro.setVisible(true);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        } else if ("Centro de custo".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            cbBemDestFiltro.setVisible(false);
            cbCentroCustoDestFiltro.setVisible(true);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        } else if ("Estoque".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            cbBemDestFiltro.setVisible(false);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(true);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        } else if ("Pessoa".equals(cbTipoDestinoFiltro.getSelectedItem())) {
            cbBemDestFiltro.setVisible(false);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(true);
            tfNomePesFiltro.setVisible(true);
        } else {
            carregarBem();
            cbBemDestFiltro.setVisible(true);
            cbCentroCustoDestFiltro.setVisible(false);
            cbUnidEstoqueDestFiltro.setVisible(false);
            tfCodPesFiltro.setVisible(false);
            tfNomePesFiltro.setVisible(false);
        }
        // Every destination filter is reset, including hidden ones, so a value left in a hidden
        // filter does not affect the next search.
        cbBemDestFiltro.setSelectedIndex(0);
        cbCentroCustoDestFiltro.setSelectedIndex(0);
        cbUnidEstoqueDestFiltro.setSelectedIndex(0);
        tfCodPesFiltro.setText("");
    }

    private void btCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        ativarTabela();
    }

    private void btGravarActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // Each failed check appends its message and requests focus. All problems are reported
        // together, and the last failing field keeps the focus.
        if (cbSolicitante.getSelectedIndex() == 0) {
            validacao += "..:: Informe o Solicitante ::..\n";
            cbSolicitante.requestFocus();
        }
        // Safra is rejected only when nothing is selected (-1). The other combos treat index 0 as
        // unset.
        if (cbSafra.getSelectedIndex() == -1) {
            validacao += "..:: Informe a Safra ::..\n";
            cbSafra.requestFocus();
        }
        if (cbDestinoUnidPessoa.getSelectedIndex() == 0) {
            validacao += "..:: Informe o Destino Principal ::..\n";
            cbDestinoUnidPessoa.requestFocus();
        }
        if (cbCentroCusto.getSelectedIndex() == 0) {
            validacao += "..:: Informe o Centro de Custo Principal ::..\n";
            cbCentroCusto.requestFocus();
        }
        if ("".equals(validacao)) {
            // Registration date, user and company are set only on creation. Later edits keep them
            // and update only the alteration fields.
            if (requisicao == null) {
                requisicao = new Requisicao();
                requisicao.setDataHoraRegRequisicao(new Date());
                requisicao.setUsuarioRegistro(Util.getUsuario());
                requisicao.setPessoaEmpresa(Util.getUsuario().getPessoa());
            }
            requisicao.setDataRequisicao(deData.getDate());
            requisicao.setPessoaSolicitante((Pessoa) cbSolicitante.getSelectedItem());
            requisicao.setSafra((Safra) cbSafra.getSelectedItem());
            requisicao.setUnidPessoaDestinoPrinc((UnidadePessoa) cbDestinoUnidPessoa.getSelectedItem());
            requisicao.setCentroCustoPrinc((CentroCusto) cbCentroCusto.getSelectedItem());
            requisicao.setFinalidadeRequisicao(tfObs.getText());
            requisicao.setDataHoraAltRequisicao(new Date());
            requisicao.setUsuarioAlteracao(Util.getUsuario());
            // The returned object replaces the local one, so the code and number it carries after
            // saving fill the read-only fields below.
            requisicao = controleRequisicao.gravar(requisicao, true, this);
            tfCodigo.setText(String.valueOf(requisicao.getCodRequisicao()));
            tfNumero.setText(String.valueOf(requisicao.getNumeroRequisicao()));
            tfDescDataReg.setText(Util.dataHora(requisicao.getDataHoraRegRequisicao()));
            tfDescUsuReg.setText(String.valueOf(requisicao.getUsuarioRegistro()));
            tfDescDataAlt.setText(Util.dataHora(requisicao.getDataHoraAltRequisicao()));
            tfDescUsuAlt.setText(String.valueOf(requisicao.getUsuarioAlteracao()));
            ativarTabelaItens();
            habilitarAbas();
            // After the header is saved, the form moves to the items tab.
            jTabbedPane2.setSelectedIndex(1);
        } else {
            JOptionPane.showMessageDialog(rootPane, validacao);
        }
    }

    /**
     * itemStateChanged fires for both deselection and selection, so cost centres may be reloaded
     * twice per change.
     */
    private void cbDestinoUnidPessoaItemStateChanged(java.awt.event.ItemEvent evt) {
        carregarCentroCusto();
    }

    private void btInserirItensActionPerformed(java.awt.event.ActionEvent evt) {
        itensRequisicao = null;
        limparItensRequisicao();
        // Only the items tab stays enabled while an item is being edited. Cancel or save
        // re-enables the others.
        habilitarApenasAba(1);
        ativarFormularioItens();
    }

    private void btInserirItensKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btInserirItensActionPerformed(null);
        }
    }

    private void btRemoverItensActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbItens.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o Item da Requisição ? \nProduto: " + itensRequisicao.getProduto() + ", Quantidade:  " + itensRequisicao.getQtdItRequisicao() + ", Unidade:  " + itensRequisicao.getUnidade() + " ?", "Exclusão do Item da Requisição", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.OK_OPTION) {
                String msg = "OK";
                if (!"OK".equals(msg)) {
                    JOptionPane.showMessageDialog(rootPane, "Não foi possível executar esta ação: \n" + msg);
                } else {
                    JOptionPane.showMessageDialog(rootPane, controleItensRequisicao.remover(itensRequisicao));
                    carregarTabelaItens(requisicao);
                    // Reload the requisition so its item list matches the database. The deletion
                    // check iterates getItens() and would otherwise still see the removed item.
                    requisicao = controleRequisicao.selecionar(requisicao);
                }
            }
        }
    }

    private void btAlterarItensActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbItens.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
            String msg = "OK";
            if ("OK".equals(msg)) {
                habilitarApenasAba(1);
                ativarFormularioItens();
            } else {
                JOptionPane.showMessageDialog(rootPane, msg);
            }
        }
    }

    private void btDestinoItensActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbItens.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            itensRequisicao = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhaselecionada);
            ativarTabelaDestinos();
        }
    }

    private void btCancelarItensActionPerformed(java.awt.event.ActionEvent evt) {
        habilitarAbas();
        ativarTabelaItens();
    }

    private void btGravarItensActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        // An item needs either a product code or a free description. Both fields are flagged
        // together because either one satisfies the rule.
        if ("".equals(tfCodProduto.getText()) && "".equals(tfDescricaoItem.getText())) {
            validacao += "..:: Informe o Produto ou a Descrição do Item ::..\n";
            tfCodProduto.destacarErro(true);
            tfDescricaoItem.destacarErro(true);
        } else {
            tfCodProduto.destacarErro(false);
            tfDescricaoItem.destacarErro(false);
        }
        // Zero and negative quantities are rejected.
        if (vfQtdProduto.getDoubleValue() <= 0) {
            validacao += "..:: Informe a Quantidade ::..\n";
            vfQtdProduto.destacarErro(true);

        } else {
            vfQtdProduto.destacarErro(false);
        }
        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            if (itensRequisicao == null) {
                itensRequisicao = new ItensRequisicao();
                // New items start as "Pendente". Only "Atendido" items block deleting the
                // requisition.
                itensRequisicao.setStatusItRequisicao("Pendente");
                itensRequisicao.setUsuarioRegistro(Util.getUsuario());
                itensRequisicao.setDataHoraRegItRequisicao(new Date());
            }
            itensRequisicao.setQtdItRequisicao(vfQtdProduto.getDoubleValue());
            // With an empty code the item has no product and is described by its text alone.
            // Long.valueOf throws on non-numeric text.
            if ("".equals(tfCodProduto.getText())) {
                itensRequisicao.setProduto(null);
            } else {
                itensRequisicao.setProduto(controleProduto.selecionarProduto(Long.valueOf(tfCodProduto.getText())));
            }
            // The unit comes from the combo, which tfCodProdutoFocusLost pre-selects with the
            // product's own unit.
            itensRequisicao.setUnidade((UnidadeProduto) cbUnidadeProduto.getSelectedItem());
            itensRequisicao.setDescricaoDetalhadaItRequisicao(tfDescricaoItem.getText());
            // The item is linked to the requisition currently held by the frame, so the header
            // must be saved first.
            itensRequisicao.setRequisicao(requisicao);
            itensRequisicao.setUsuarioAlteracao(Util.getUsuario());
            itensRequisicao.setDataHoraAlterItRequisicao(new Date());
            JOptionPane.showMessageDialog(this, controleItensRequisicao.gravar(itensRequisicao));
            limparItensRequisicao();
            habilitarAbas();
            ativarTabelaItens();
        }
    }

    private void btGravarItensKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarItensActionPerformed(null);
        }
    }

    private void tfCodProdutoFocusLost(java.awt.event.FocusEvent evt) {
        if (!"".equals(tfCodProduto.getText())) {
            Produto prod = controleProduto.selecionarCultura(Long.parseLong(tfCodProduto.getText()));
            if (prod != null) {
                tfNomeProduto.setText(prod.getNomeProduto());
                // The product's default unit is selected here, but the user may still change it
                // before saving.
                cbUnidadeProduto.setSelectedItem(prod.getUnidade());
            } else {
                JOptionPane.showMessageDialog(rootPane, "Produto não encontrado!");
                tfCodProduto.requestFocus();
            }
        }
    }


}
