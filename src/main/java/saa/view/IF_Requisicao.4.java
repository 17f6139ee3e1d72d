package saa.view;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterDestinoItensRequisicao;
import saa.control.ManterItensRequisicao;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterPessoa;
import saa.model.Bem;
import saa.model.CentroCusto;
import saa.model.DestinoItensRequisicao;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Requisicao;
import saa.model.UnidadeEstoque;
import saa.model.Util;

public class IF_Requisicao extends JInternalFrame {

    ManterItensRequisicao controleItensRequisicao = new ManterItensRequisicao();
    ManterDestinoItensRequisicao controleDestinoItens = new ManterDestinoItensRequisicao();
    ManterPessoa controlePessoa = new ManterPessoa();
    Requisicao requisicao = new Requisicao();
    ItensRequisicao itensRequisicao = new ItensRequisicao();
    DestinoItensRequisicao destinoItens = new DestinoItensRequisicao();

    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    private JButton btAutorizarItens;
    private JComboBox cbBem;
    private JComboBox cbCentroCustoDest;
    private JComboBox cbDestinoUnidPessoa;
    private JComboBox cbSafra;
    private JComboBox cbSolicitante;
    private JComboBox cbTipoDestino;
    private JComboBox cbUnidEstoque;
    private JComboBox cbUnidadeProduto;
    private JDateField deData;
    private JPanel jPanel75;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JPanelTitle ptTipoDestino;
    private JTable tbDestino;
    private JTable tbItens;
    private JTable tbPrincipal;
    private JTextField tfCodPes;
    private JTextField tfCodProduto;
    private JTextField tfCodigo;
    private javax.swing.JTextField tfDescDataAlt;
    private javax.swing.JTextField tfDescDataReg;
    private javax.swing.JTextField tfDescUsuAlt;
    private javax.swing.JTextField tfDescUsuReg;
    private JTextField tfNomePes;
    private javax.swing.JTextField tfNomeProduto;
    private JTextField tfNumero;
    private JTextField tfObs;
    private javax.swing.JTextField tfQtdTotalDest;
    private JValueField vfQtdDestino;
    private JValueField vfQtdProdutoDest;

    private void tfCodProdutoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape cancels item editing without an event.
            btCancelarItensActionPerformed(null);
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Produto dialogo = new DL_Produto(null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // cadastro means the user asked to open the Produto registration window instead of
            // picking a product. In that case no field is filled.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Produto", "bt");
            } else {
                // p is null when the dialog closes without a selection, and the fields are left
                // untouched.
                if (dialogo.p != null) {
                    tfCodProduto.setText(String.valueOf(dialogo.p.getCodProduto()));
                    tfNomeProduto.setText(dialogo.p.getNomeProduto());
                    cbUnidadeProduto.setSelectedItem(dialogo.p.getUnidade());
                }
            }
        }
    }

    private void cbTipoDestinoItemStateChanged(java.awt.event.ItemEvent evt) {
        // The panel border shows the selected destination type.
        ptTipoDestino.setBorda((String) cbTipoDestino.getSelectedItem());
        // Exactly one destination input is visible for each of the four types. Any other value
        // leaves visibility unchanged.
        if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(true);
            cbCentroCustoDest.setVisible(false);
            cbUnidEstoque.setVisible(false);
            tfCodPes.setVisible(false);
            tfNomePes.setVisible(false);
        } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(false);
            cbCentroCustoDest.setVisible(true);
            cbUnidEstoque.setVisible(false);
            tfCodPes.setVisible(false);
            tfNomePes.setVisible(false);
        } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(false);
            cbCentroCustoDest.setVisible(false);
            cbUnidEstoque.setVisible(true);
            tfCodPes.setVisible(false);
            tfNomePes.setVisible(false);
        } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
            cbBem.setVisible(false);
            cbCentroCustoDest.setVisible(false);
            cbUnidEstoque.setVisible(false);
            tfCodPes.setVisible(true);
            tfNomePes.setVisible(true);
        }
    }

    private void tfCodPesFocusLost(java.awt.event.FocusEvent evt) {
        // An empty code skips the lookup. Otherwise the text must parse as a long.
        if (!"".equals(tfCodPes.getText())) {
            Pessoa pessoa = controlePessoa.selecionarPessoa(
                    Long.parseLong(tfCodPes.getText()), true);
            tfNomePes.setText(pessoa.getNomePessoa());
        }
    }

    private void tfCodPesKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DL_Pessoa dialogo = new DL_Pessoa(null, true, null, true);
            dialogo.setLocationRelativeTo(this);
            dialogo.setVisible(true);
            // Same contract as the product dialog: either open the Pessoa registration window or
            // take the chosen person.
            if (dialogo.cadastro) {
                ((Principal) Util.principal).buscarJanelaAtalho("Pessoa","bt");
            } else {
                if (dialogo.p != null) {
                    tfCodPes.setText(String.valueOf(dialogo.p.getCodPessoa()));
                    tfNomePes.setText(dialogo.p.getNomePessoa());
                }
            }
        }
    }

    private void btGravarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        String validacao = "";
        if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
            // Index 0 of these combos counts as nothing selected.
            if (cbBem.getSelectedIndex() == 0) {
                validacao += "..:: Informe o Bem ::..\n";
            }
        } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
            if (cbCentroCustoDest.getSelectedIndex() == 0) {
                validacao += "..:: Informe o Centro de Custo ::..\n";
            }
        } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
            if (cbUnidEstoque.getSelectedIndex() == 0) {
                validacao += "..:: Informe a Unidade de Estoque ::..\n";
            }
        } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
            if ("".equals(tfCodPes.getText())) {
                validacao += "..:: Informe a Pessoa ::..\n";
            }
        }

        // Every failed check appends its own line to validacao, so all problems are shown together
        // in one dialog. A zero quantity is always rejected.
        if (vfQtdDestino.getDoubleValue() == 0) {
            validacao += "..:: Informe a Quantidade ::..\n";
        }

        // Available quantity is the item's quantity minus what its destinations already take. With
        // an item of 10, destinations totalling 7 and a destination of 2 being edited, 10 - 7 + 2
        // = 5 is available.
        Double qtdDisponivel = vfQtdProdutoDest.getDoubleValue() - Util.convertStringEmDouble_Valor(tfQtdTotalDest.getText());

        // ao alterar um destino, a quantidade que ele já ocupa volta a contar como disponível
        if (destinoItens != null) {
            qtdDisponivel = qtdDisponivel + destinoItens.getQuantidadeDestItReq();
        }

        if (vfQtdDestino.getDoubleValue() > qtdDisponivel) {
            validacao += "..:: Quantidade informada maior que a quantidade disponível ::..\n";
        }


        if (!"".equals(validacao)) {
            JOptionPane.showMessageDialog(rootPane, validacao);
        } else {
            // A null destinoItens means the form is inserting a new destination.
            // btInserirDestinosActionPerformed sets it to null. Otherwise it holds the row object
            // chosen for editing, and that object is changed and saved.
            if (destinoItens == null) {
                destinoItens = new DestinoItensRequisicao();
            }

            destinoItens.setItensRequisicao(itensRequisicao);
            destinoItens.setTipoDestItReq((String) cbTipoDestino.getSelectedItem());
            destinoItens.setQuantidadeDestItReq(vfQtdDestino.getDoubleValue());
            // All four targets are cleared before the one matching the type is set. An edited
            // destination that changes type therefore never keeps its old target.
            destinoItens.setBem(null);
            destinoItens.setCentroCusto(null);
            destinoItens.setUnidadeEstoque(null);
            destinoItens.setPessoa(null);

            if ("Bem".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setBem((Bem) cbBem.getSelectedItem());
            } else if ("Centro de custo".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setCentroCusto((CentroCusto) cbCentroCustoDest.getSelectedItem());
            } else if ("Estoque".equals(cbTipoDestino.getSelectedItem())) {
                destinoItens.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoque.getSelectedItem());
            } else if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
                // The person is looked up again by code here. The code must parse as a long.
                destinoItens.setPessoa(controlePessoa.selecionarPessoa(
                        Long.parseLong(tfCodPes.getText()), false));
            }



            // gravar returns the message that is shown to the user.
            JOptionPane.showMessageDialog(this, controleDestinoItens.gravar(destinoItens));

            // Replication is offered only when this destination covers the item's whole quantity,
            // using exact equality of the two doubles.
            if (vfQtdDestino.getDoubleValue().equals(vfQtdProdutoDest.getDoubleValue())) {
                int retorno = JOptionPane.showConfirmDialog(
                        rootPane,
                        "Deseja replicar este destino para todos os itens da requisição ?", "Destino do Item da Requisição",
                        JOptionPane.YES_NO_OPTION);
                if (retorno == JOptionPane.YES_OPTION) {
                    try {
                        replicarDestinos();
                        JOptionPane.showMessageDialog(this, "Destinos Replicados com sucesso!");
                    } catch (Exception e) {
                    }
                }
            }

            // The table is reloaded first. Then the form is reset through
            // btInserirDestinosActionPerformed, which also clears destinoItens and shows the
            // panel. So the panel is hidden only after that call.
            carregarTabelaDestinos(itensRequisicao);
            btInserirDestinosActionPerformed(evt);
            jPanel75.setVisible(false);
        }
    }

    private void btGravarDestinoKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the button saves just as a click does.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btGravarDestinoActionPerformed(null);
        }
    }

    private void btCancelarDestino2ActionPerformed(java.awt.event.ActionEvent evt) {
        jPanel75.setVisible(false);
    }

    private void btInserirDestinosActionPerformed(java.awt.event.ActionEvent evt) {
        jPanel75.setVisible(true);
        // Null switches btGravarDestinoActionPerformed into insert mode.
        destinoItens = null;

        limparCamposDestino();
        cbTipoDestino.requestFocus();
    }

    private void btAlterarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            jPanel75.setVisible(true);
            // The row's own object is kept so a later save updates that destination and its
            // quantity counts as available again.
            destinoItens = ((DestinoItensRequisicao) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada));

            cbTipoDestino.setSelectedItem(destinoItens.getTipoDestItReq());
            cbBem.setSelectedItem(destinoItens.getBem());
            cbCentroCustoDest.setSelectedItem(destinoItens.getCentroCusto());
            cbUnidEstoque.setSelectedItem(destinoItens.getUnidadeEstoque());
            vfQtdDestino.setDoubleValue(destinoItens.getQuantidadeDestItReq());

            // The person is held in text fields rather than a combo, so it is filled separately
            // and only for the "Pessoa" type.
            if ("Pessoa".equals(cbTipoDestino.getSelectedItem())) {
                tfCodPes.setText(String.valueOf(destinoItens.getPessoa().getCodPessoa()));
                tfNomePes.setText(destinoItens.getPessoa().getNomePessoa());
            }
        }
    }

    private void btRemoverDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        int linhaselecionada = tbDestino.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            // The row object is captured before the confirmation dialog. Nothing is removed unless
            // the user answers yes.
            destinoItens = ((DestinoItensRequisicao) ((GenericaTableModel) tbDestino.getModel()).getObject(linhaselecionada));
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente excluir o registro selecionado ?", "Exclusão do Destino do Item", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                JOptionPane.showMessageDialog(rootPane, controleDestinoItens.remover(destinoItens));
                carregarTabelaDestinos(itensRequisicao);
            }
        }
    }

    private void btCancelarDestinoActionPerformed(java.awt.event.ActionEvent evt) {
        habilitarAbas();
        ativarTabelaItens();
    }

    private void jTabbedPane2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTabbedPane2MousePressed
        if (jTabbedPane2.getSelectedIndex() == 0) {
            // Selecting tab 0 shrinks the frame by 195 x 270 from the size read when the fields
            // were initialized.
            setSize(wOriginal - 195, hOriginal - 270);
            setClosable(true);
            setTitle("IF_Requisicao_Formulario");
        } else if (jTabbedPane2.getSelectedIndex() == 1) {
            // On tab 1 the items table is activated only while its inner tab 0 is selected.
            if (jTabbedPane3.getSelectedIndex() == 0) {
                ativarTabelaItens();
            }
        }


    } //GEN-LAST:event_jTabbedPane2MousePressed

    private void btEncerrarItensActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btEncerrarItensActionPerformed
        int[] linhas = tbItens.getSelectedRows();

        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
        } else {
            Boolean Encerrado = false;
            for (int i = 0; i < linhas.length; i++) {

                ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);

                // Items already "Encerrado" are skipped, so closing the same selection twice saves
                // nothing the second time.
                if (!ir.getStatusItRequisicao().equals("Encerrado")) {
                    Encerrado = true;
                    ir.setStatusItRequisicao("Encerrado");
                    ir.setDataHoraAlterItRequisicao(new Date());
                    ir.setUsuarioAlteracao(Util.getUsuario());

                    controleItensRequisicao.gravar(ir);
                }
            }

            if (Encerrado) {
                JOptionPane.showMessageDialog(rootPane, "Item(ns) Encerrado(s) com Sucesso!");
                carregarTabelaItens(requisicao);
            } else {
                JOptionPane.showMessageDialog(rootPane, "Nenhum item foi alterado!");
            }
        }

}//GEN-LAST:event_btEncerrarItensActionPerformed

    private void btAutorizarItensActionPerformed(java.awt.event.ActionEvent evt) {
        int[] linhas = tbItens.getSelectedRows();

        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
        } else {
            // The button caption picks the direction. "Autorizar" moves Pendente items to
            // Autorizado. Any other caption moves Autorizado items back to Pendente.
            if (btAutorizarItens.getText().equals("Autorizar")) {
                // The flag records whether any item was saved, and so decides between the success
                // message and "Nenhum item foi alterado!".
                Boolean Auto = false;
                for (int i = 0; i < linhas.length; i++) {

                    ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);

                    // Only Pendente items change. Items in other states are skipped and nothing is
                    // saved for them.
                    if (ir.getStatusItRequisicao().equals("Pendente")) {
                        Auto = true;
                        ir.setStatusItRequisicao("Autorizado");
                        ir.setDataHoraAltorItRequisicao(new Date());
                        ir.setUsuarioAltorizacao(Util.getUsuario());

                        controleItensRequisicao.gravar(ir);
                    }
                }

                if (Auto) {
                    carregarTabelaItens(requisicao);
                    JOptionPane.showMessageDialog(rootPane, "Item(ns) Autorizado(s) com Sucesso!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Nenhum item foi alterado!");
                }
            } else {
                Boolean Desauto = false;
                for (int i = 0; i < linhas.length; i++) {

                    ItensRequisicao ir = (ItensRequisicao) ((GenericaTableModel) tbItens.getModel()).getObject(linhas[i]);

                    if (ir.getStatusItRequisicao().equals("Autorizado")) {
                        Desauto = true;
                        ir.setStatusItRequisicao("Pendente");
                        // Authorization date and user are cleared so a reverted item looks as it
                        // did before authorization.
                        ir.setDataHoraAltorItRequisicao(null);
                        ir.setUsuarioAltorizacao(null);

                        controleItensRequisicao.gravar(ir);
                    }
                }

                if (Desauto) {
                    carregarTabelaItens(requisicao);
                    JOptionPane.showMessageDialog(rootPane, "Item(ns) Desautorizado(s) com Sucesso!");
                } else {
                    JOptionPane.showMessageDialog(rootPane, "Nenhum item foi alterado!");
                }
            }
        }
    }

    private void btImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        Integer linhaselecionada = tbPrincipal.getSelectedRow();
        if (linhaselecionada == -1) {
            JOptionPane.showMessageDialog(rootPane, "..:: Selecione um registro ::..");
        } else {
            List<ItensRequisicao> itens = new ArrayList<ItensRequisicao>();
            // The report prints the items of the row selected in tbPrincipal, not the rows
            // selected in tbItens.
            itens = ((Requisicao) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhaselecionada)).getItens();
            String nomeRelatorio = "Requisicao";
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja exibir os Destinos dos Itens?", "Impressão da Requisição", JOptionPane.YES_NO_OPTION);
            if (retorno == JOptionPane.YES_OPTION) {
                // Answering yes selects the report variant that includes item destinations.
                nomeRelatorio = "RequisicaoDestinos";
            }

            ControleRelatorios cr = new ControleRelatorios();
            ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
            // If the logo lookup fails, the logo stays an empty string and the report is still
            // printed.
            String logo = "";
            try {
                logo = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa()).getLogoEmpresa();
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }

            Map parametros = new HashMap();
            parametros.put("CaminhoLogo", logo);
            // Subreports are looked up in a relative directory written with a backslash separator.
            parametros.put("SUBREPORT_DIR", "relatorios\\");
            cr.imprimirRelatorio(itens, nomeRelatorio, parametros);
        }
    }

    private void limparCamposRequisicao() {
        tfCodigo.setText("");
        tfNumero.setText("");
        // A cleared form starts dated today.
        deData.setDate(new Date());
        cbSolicitante.setSelectedIndex(0);
        // Safra defaults to the current user's safra.
        cbSafra.setSelectedItem(Util.getUsuario().getSafra());
        cbDestinoUnidPessoa.setSelectedIndex(0);

        // The handler is called directly with null so the destination fields match the reset
        // selection.
        cbDestinoUnidPessoaItemStateChanged(null);

        tfObs.setText("");

        tfDescDataReg.setText("");
        tfDescUsuReg.setText("");
        tfDescDataAlt.setText("");
        tfDescUsuAlt.setText("");
    }

}
