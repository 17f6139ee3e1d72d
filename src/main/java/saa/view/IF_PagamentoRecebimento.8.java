package saa.view;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import niceswing.JComboBox.JComboBox;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterAjusteParcela;
import saa.control.ManterBaixa;
import saa.control.ManterCentroCusto;
import saa.control.ManterItensBaixa;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterUsuario;
import saa.model.AjusteParcela;
import saa.model.Baixa;
import saa.model.CentroCusto;
import saa.model.Conta;
import saa.model.DetEncontroContas;
import saa.model.Documento;
import saa.model.ItensBaixa;
import saa.model.MovRegCaixaDoc;
import saa.model.ParcelaDocumento;
import saa.model.Util;

public class IF_PagamentoRecebimento extends JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();
    ManterAjusteParcela controleAjustes = new ManterAjusteParcela();
    ManterCentroCusto controleCentroCusto = new ManterCentroCusto();
    ManterBaixa controleBaixa = new ManterBaixa();
    ManterItensBaixa controleItensBaixa = new ManterItensBaixa();
    AjusteParcela ajuste;
    /**
     * Read while fields are initialized, before the constructor body runs. The later resize
     * depends on the size at that moment.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();
    List<Baixa> baixas = new ArrayList<Baixa>();
    List<ItensBaixa> itensBaixa = new ArrayList<ItensBaixa>();
    List<ParcelaDocumento> recebimentosOK = new ArrayList<ParcelaDocumento>();
    List<ParcelaDocumento> pagamentosOK = new ArrayList<ParcelaDocumento>();
    List<DetEncontroContas> detEncontroContasOK = new ArrayList<DetEncontroContas>();
    private JButton btCalcVarCamb;
    private JComboBox cbCentroCustoAjuste;
    private JComboBox cbContaPessoa;
    private JComboBox cbTipoAjuste;
    private JCheckBox ckAut;
    private JCheckBox ckCheque;
    private JLabel jLabel2;
    private JPanel jPanel27;
    private JTabbedPane jTabbedPane1;
    private JTable tbBaixa;
    private JTable tbPagamentos;
    private JTable tbRecebimentos;
    private niceswing.JTextField.JTextField tfCodContaAjuste;
    private JTextField tfDescContaAjuste;
    private niceswing.JTextField.JTextField tfNumeroInicCheque;
    private niceswing.JTextField.JTextField tfObsAjuste;
    private niceswing.JTextField.JTextField tfQtdParcAjuste;
    private niceswing.JTextField.JTextField tfQtdParcAltValor;
    private niceswing.JTextField.JTextField tfSerieCheque;
    private JTextField tfTotalParcela;
    private JTextField tfTotalQtdPacela;
    private JTextField tfValorLiqParcela;
    private niceswing.JTextField.JTextField vfTotalParcAjuste;
    private niceswing.JTextField.JTextField vfTotalParcAltValor;
    private JValueField vfValorAltAjuste;
    private JValueField vfValorAltAltValor;
    private JTextField vfValorLiqPagEC;
    private JTextField vfValorLiqRecebEC;
    private JValueField vfValorPrincAjuste;
    private JValueField vfValorPrincAltValor;

    private void ativarFormularioAjustes() {
        // Exchange-variation calculation is offered only when exactly one row is selected.
        if (tbBaixa.getSelectedRows().length == 1) {
            btCalcVarCamb.setEnabled(true);
        } else {
            btCalcVarCamb.setEnabled(false);
        }
        // Every field is reset first, and an existing adjustment then overwrites the defaults.
        // Without the reset, a new adjustment would show the previous one's values.
        carregarComboCentroCusto();
        tfQtdParcAjuste.setText(tfTotalQtdPacela.getText());
        vfTotalParcAjuste.setText(tfValorLiqParcela.getText());
        cbTipoAjuste.setSelectedIndex(0);
        vfValorPrincAjuste.setDoubleValue(0.0);
        vfValorAltAjuste.setDoubleValue(0.0);
        cbCentroCustoAjuste.setSelectedIndex(0);
        tfCodContaAjuste.setText("");
        tfDescContaAjuste.setText("");
        tfObsAjuste.setText("");
        if (ajuste != null) {
            cbTipoAjuste.setSelectedItem(ajuste.getTipoAjusteParcela());
            vfValorPrincAjuste.setDoubleValue(ajuste.getValorPrincAjusteParcela());
            vfValorAltAjuste.setDoubleValue(ajuste.getValorAltAjusteParcela());
            cbCentroCustoAjuste.setSelectedItem(ajuste.getCentroCustoEmp());
            tfCodContaAjuste.setText(String.valueOf(ajuste.getPlanoContasEmp().getContaRedPlanoContas()));
            tfDescContaAjuste.setText(ajuste.getPlanoContasEmp().getNomePlanoContas());
            tfObsAjuste.setText(ajuste.getObsAjusteParcela());
        }
        // Shrinks the frame by 420 pixels from the initial height and switches to the adjustments
        // tab.
        this.setSize(wOriginal, hOriginal - 420);
        jTabbedPane1.setSelectedIndex(2);
        this.setTitle("IF_PagamentoRecebimento_Baixa(" + jLabel2.getText() + ")_Ajustes");
    }

    private void ativarFormularioAltValor() {
        tfQtdParcAltValor.setText(tfTotalQtdPacela.getText());
        vfTotalParcAltValor.setText(tfTotalParcela.getText());
        // Totals are summed over every selected row, so several parcels can be changed together.
        int linhas[] = tbBaixa.getSelectedRows();
        Double totalPrinc = 0.0;
        Double totalAlt = 0.0;
        for (int i = 0; i < linhas.length; i++) {
            totalPrinc = totalPrinc + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorPrincBaixa();
            totalAlt = totalAlt + ((ParcelaDocumento) ((GenericaTableModel) tbBaixa.getModel()).getObject(linhas[i])).getValorAltBaixa();
        }
        vfValorPrincAltValor.setDoubleValue(totalPrinc);
        vfValorAltAltValor.setDoubleValue(totalAlt);
        // Fits the frame to the panel with a 40-pixel margin.
        this.setSize(jPanel27.getWidth() + 40, jPanel27.getHeight() + 40);
        jTabbedPane1.setSelectedIndex(3);
        this.setTitle("IF_PagamentoRecebimento_Baixa(" + jLabel2.getText() + ")_AteracaoValor");
    }

    /**
     * Lists cost centres of the logged-in user's pessoa.
     */
    private void carregarComboCentroCusto() {
        CentroCusto cc = new CentroCusto();
        cc.setPessoa(Util.getUsuario().getPessoa());
        List<CentroCusto> ccs = new ArrayList<CentroCusto>();
        try {
            ccs = controleCentroCusto.listar(cc, " Order By nomeCentroCusto,codPessoa");
        } catch (Exception ex) {
            Logger.getLogger(IF_TipoOperacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbCentroCustoAjuste.removeAllItems();
        // Index 0 is a placeholder, so a selected index of 0 means no cost centre was chosen.
        cbCentroCustoAjuste.addItem("..::SELECIONE::..");
        for (CentroCusto cc1 : ccs) {
            cbCentroCustoAjuste.addItem(cc1);
        }
        cbCentroCustoAjuste.setSelectedIndex(0);
    }

    private void desfazerBaixa() {
        // Items are removed before the Baixa records.
        for (ItensBaixa ib : itensBaixa) {
            controleItensBaixa.remover(ib);
        }
        // Both lists are left null, so any later use needs a fresh list.
        itensBaixa = null;
        for (Baixa b : baixas) {
            controleBaixa.remover(b);
        }
        baixas = null;
    }

    public static void main(String args[]) {
        try {
            ManterUsuario controleUsuario = new ManterUsuario();
            // Standalone start logs in as user 1, because the cost-centre listing and the user
            // filters depend on Util.getUsuario().
            Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // The custom look and feel is applied only when the Windows look and feel is
                // installed.
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is created on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                IF_PagamentoRecebimento ife = new IF_PagamentoRecebimento();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    // Pairs payment items with receipt items, recording how much of each is offset against the other
    private void gerenciarDetEncontroContas(List<ItensBaixa> itensBaixaPag, List<ItensBaixa> itensBaixaReceb) {
        // The EC fields are working balances that the pairing loop consumes, so both lists are
        // reset to full principal before any pairing.
        for (ItensBaixa ibPag : itensBaixaPag) {
            ibPag.setValorPrincItBaixaEC(ibPag.getValorPrincItBaixa());
        }
        for (ItensBaixa ibReceb : itensBaixaReceb) {
            ibReceb.setValorPrincItBaixaEC(ibReceb.getValorPrincItBaixa());
        }
        // Greedy pairing: each payment draws on receipts in list order until its remaining amount
        // is used up. Example: payment 100 against receipts 60 and 50 gives records of 60 and 40,
        // leaving 10 on the second receipt.
        for (ItensBaixa ibPag : itensBaixaPag) {
            for (ItensBaixa ibReceb : itensBaixaReceb) {
                DetEncontroContas d = new DetEncontroContas();
                // Receipts already brought to zero by an earlier payment are skipped.
                if (ibReceb.getValorPrincItBaixaEC() > 0) {
                    // The receipt is fully absorbed and the payment keeps the remainder, so the
                    // inner loop moves on to the next receipt.
                    if (ibPag.getValorPrincItBaixaEC() > ibReceb.getValorPrincItBaixaEC()) {
                        d.setItensBaixaPag(ibPag);
                        d.setItensBaixaReceb(ibReceb);
                        d.setValor(ibReceb.getValorPrincItBaixaEC());
                        // Records are appended to the field and are not cleared by this method.
                        this.detEncontroContasOK.add(d);
                        ibPag.setValorPrincItBaixaEC(ibPag.getValorPrincItBaixaEC() - ibReceb.getValorPrincItBaixaEC());
                        ibReceb.setValorPrincItBaixaEC(0.0);
                    } else if (ibPag.getValorPrincItBaixaEC() <= ibReceb.getValorPrincItBaixaEC()) {
                        d.setItensBaixaPag(ibPag);
                        d.setItensBaixaReceb(ibReceb);
                        d.setValor(ibPag.getValorPrincItBaixaEC());
                        this.detEncontroContasOK.add(d);
                        ibReceb.setValorPrincItBaixaEC(ibReceb.getValorPrincItBaixaEC() - ibPag.getValorPrincItBaixaEC());
                        ibPag.setValorPrincItBaixaEC(0.0);
                        break;
                    }
                }
            }
        }
    }

    private void gerenciarEncontroContas() {
        // Only rows flagged for the current user take part in the offset.
        List l1 = ((GenericaTableModel) tbRecebimentos.getModel()).getListDeObjects();
        recebimentosOK = new ArrayList<ParcelaDocumento>();
        for (Object o : l1) {
            ParcelaDocumento p = (ParcelaDocumento) o;
            if (p.getUsuario() != null && p.getUsuario().equals(Util.getUsuario())) {
                recebimentosOK.add(p);
            }
        }
        // Sorts by principal in descending order, since the comparator returns 1 when the first
        // value is smaller. The largest parcels are therefore trimmed first.
        Collections.sort(recebimentosOK, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                ParcelaDocumento p1 = (ParcelaDocumento) o1;
                ParcelaDocumento p2 = (ParcelaDocumento) o2;
                return p1.getValorPrincBaixa() < p2.getValorPrincBaixa() ? 1 : (p1.getValorPrincBaixa() > p2.getValorPrincBaixa() ? -1 : 0);
            }
        });
        List l2 = ((GenericaTableModel) tbPagamentos.getModel()).getListDeObjects();
        pagamentosOK = new ArrayList<ParcelaDocumento>();
        for (Object o : l2) {
            ParcelaDocumento p = (ParcelaDocumento) o;
            if (p.getUsuario() != null && p.getUsuario().equals(Util.getUsuario())) {
                pagamentosOK.add(p);
            }
        }
        Collections.sort(pagamentosOK, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                ParcelaDocumento p1 = (ParcelaDocumento) o1;
                ParcelaDocumento p2 = (ParcelaDocumento) o2;
                return p1.getValorPrincBaixa() < p2.getValorPrincBaixa() ? 1 : (p1.getValorPrincBaixa() > p2.getValorPrincBaixa() ? -1 : 0);
            }
        });
        Double totalPag = Util.convertStringEmDouble_Valor(vfValorLiqPagEC.getText());
        Double totalReceb = Util.convertStringEmDouble_Valor(vfValorLiqRecebEC.getText());
        // The two totals are compared as text. Any difference in formatting counts as unequal and
        // goes on to the balancing step.
        if (!vfValorLiqPagEC.getText().equals(vfValorLiqRecebEC.getText())) {
            if (totalPag > totalReceb) {
                Double diferenca = totalPag - totalReceb;
                for (ParcelaDocumento pag : pagamentosOK) {
                    // A parcel whose whole principal fits inside the difference is taken off the
                    // running total in full.
                    if (pag.getValorPrincBaixa() <= diferenca) {
                        totalPag = totalPag + -pag.getValorPrincBaixa();
                        pag = null;
                        diferenca = totalPag - totalReceb;
                        if (totalPag.equals(totalReceb)) {
                            break;
                        }
                    } else if (pag.getValorPrincBaixa() > diferenca) {
                        // Keeps the alternate-currency value in the same ratio to principal.
                        // Example: principal 100, alternate 20, difference 30 gives principal 70
                        // and alternate 14.
                        Double fator = pag.getValorAltBaixa() / pag.getValorPrincBaixa();
                        pag.setValorPrincBaixa(pag.getValorPrincBaixa() - diferenca);
                        pag.setValorAltBaixa(pag.getValorPrincBaixa() * fator);
                        totalPag = totalPag + -diferenca;
                        diferenca = totalPag - totalReceb;
                        if (totalPag.equals(totalReceb)) {
                            break;
                        }
                    }
                }
            } else {
                Double diferenca = totalReceb - totalPag;
                for (ParcelaDocumento receb : recebimentosOK) {
                    if (receb.getValorPrincBaixa() <= diferenca) {
                        totalReceb = totalReceb + -receb.getValorPrincBaixa();
                        receb = null;
                        diferenca = totalReceb - totalPag;
                        if (totalReceb.equals(totalPag)) {
                            break;
                        }
                    } else if (receb.getValorPrincBaixa() > diferenca) {
                        Double fator = receb.getValorAltBaixa() / receb.getValorPrincBaixa();
                        receb.setValorPrincBaixa(receb.getValorPrincBaixa() - diferenca);
                        receb.setValorAltBaixa(receb.getValorPrincBaixa() * fator);
                        totalReceb = totalReceb + -diferenca;
                        diferenca = totalReceb - totalPag;
                        if (totalReceb.equals(totalPag)) {
                            break;
                        }
                    }
                }
            }
        }
        List<ParcelaDocumento> list = new ArrayList<ParcelaDocumento>();
        list = pagamentosOK;
        for (ParcelaDocumento pag : list) {
            if (pag == null) {
                pagamentosOK.remove(pag);
            }
        }
        list = recebimentosOK;
        for (ParcelaDocumento receb : list) {
            if (receb == null) {
                recebimentosOK.remove(receb);
            }
        }
    }

    public void calculaAjustesRetencao(ParcelaDocumento pd) {
        // Removes earlier retention adjustments first, so that running this again does not add a
        // second copy of each one.
        for (AjusteParcela aj : pd.getAjustes()) {
            if (aj.getRetencaoAjusteParcela()) {
                controleAjustes.remover(aj);
            }
        }
        // The parcel is reloaded after the removals.
        pd = controleParcela.selecionar(pd);
        Documento doc = pd.getDocumento();
        Double valorParcela = 0.0;
        // Uses the amount being settled when one is set, and otherwise the open balance.
        if (pd.getValorPrincBaixa() == null) {
            valorParcela = pd.getSaldoPrincParcela();
        } else {
            valorParcela = pd.getValorPrincBaixa();
        }
        // The parcel's share of the document's net value. Example: net 1000 and parcel 250 give
        // 0.25, so a retention movement of 40 becomes a principal adjustment of 10.
        Double fatorValorParcela = valorParcela / doc.getValorLiqDoc();
        for (MovRegCaixaDoc mov : doc.getMovRegCaixaDocs()) {
            if (mov.getRetencaoMovRegCaixaDoc()) {
                AjusteParcela ajuste = new AjusteParcela();
                ajuste.setCentroCustoEmp(mov.getCentroCusto());
                ajuste.setObsAjusteParcela(mov.getObsMovRegCaixaDoc());
                ajuste.setParcelaDocumento(pd);
                ajuste.setPlanoContasEmp(mov.getPlanoContas());
                ajuste.setTipoAjusteParcela("Desconto");
                // The alternate value is the prorated amount divided by the parcel's rate. With a
                // rate of 5, the 10 above becomes 2.
                ajuste.setValorAltAjusteParcela((fatorValorParcela * mov.getValorMovRegCaixaDoc()) / pd.getCotMoedaAlt());
                ajuste.setValorPrincAjusteParcela(fatorValorParcela * mov.getValorMovRegCaixaDoc());
                ajuste.setRetencaoAjusteParcela(true);
                this.controleAjustes.gravar(ajuste);
            }
        }
    }

    public void buscaUltimoNumeroCheque() {
        // Looks up the last cheque number only when an item above index 0 is selected, cheque and
        // automatic numbering are both ticked, and a series is entered.
        if ((cbContaPessoa.getSelectedIndex() > 0)
                && ckCheque.isSelected()
                && !tfSerieCheque.getText().equals("")
                && ckAut.isSelected()) {
            tfNumeroInicCheque.setText(String.valueOf(controleBaixa.buscaUltimoNumeroCheque(tfSerieCheque.getText(), (Conta) cbContaPessoa.getSelectedItem())));
        }
    }
}
