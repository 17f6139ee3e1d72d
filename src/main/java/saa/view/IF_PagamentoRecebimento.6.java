package saa.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterParcelaDocumento;
import saa.model.AjusteParcela;
import saa.model.ParcelaDocumento;
import saa.model.Util;

/**
 * Internal frame that lists one person's pending installments, with "Entrada" rows in tbPagamentos
 * and "Saida" rows in tbRecebimentos, and enables btGerarBaixaEC only when both sides have a
 * selected total.
 */
public class IF_PagamentoRecebimento extends JInternalFrame {

    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();

    private JButton btAlterarAcrescimo;
    private JButton btAlterarDesconto;
    private JButton btGerarBaixaEC;
    private JButton btRemoverAcrescimo;
    private JButton btRemoverDesconto;
    private JCheckBox ckPagamento;
    private JCheckBox ckRecebimento;
    private JTable tbAcrescimos;
    private JTable tbDescontos;
    private JTable tbPagamentos;
    private JTable tbRecebimentos;
    private niceswing.JTextField.JTextField tfCodPessoaEC;
    private JValueField vfAcrPagEC;
    private JValueField vfAcrRecebEC;
    private JValueField vfDescPagEC;
    private JValueField vfDescRecebEC;
    private JValueField vfSaldoPagEC;
    private JValueField vfSaldoRecebEC;
    private JTextField vfValorLiqPagEC;
    private JTextField vfValorLiqRecebEC;
    private JValueField vfValorTotalPagEC;
    private JValueField vfValorTotalRecebEC;

    public void carregarTabelaPagamentosEncontroContas() {

        //Carrega as parcelas pendentes de entrada da pessoa
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        // This runs outside the try, so empty or non-numeric text in tfCodPessoaEC throws
        // NumberFormatException and nothing below runs.
        Long codPessoa = Long.parseLong(tfCodPessoaEC.getText());

        try {
            // If listing fails, the error is logged and parcelas stays empty, so the table is
            // cleared and every total becomes zero.
            parcelas = controleParcela.listar("Entrada", "", null, null, "", "Pendente", codPessoa, false, null, null, null, null, null, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A missing baixa value defaults to the installment's full balance. This is required
        // because the totals loop unboxes getValorPrincBaixa, and a null there would throw.
        for (int i = 0; i < parcelas.size(); i++) {
            if (parcelas.get(i).getValorAltBaixa() == null) {
                parcelas.get(i).setValorAltBaixa(parcelas.get(i).getSaldoAltParcela());
            }
            if (parcelas.get(i).getValorPrincBaixa() == null) {
                parcelas.get(i).setValorPrincBaixa(parcelas.get(i).getSaldoPrincParcela());
            }
        }
        List<Object> objs = new ArrayList<>(parcelas);

        String[] colunas = new String[]{"Parcela", "Data", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa", "Usuario"};
        // colunas and gets match one to one by index. The width, renderer and painting calls below
        // use these same indexes, so reordering one array means updating all of them.
        String[] gets = new String[]{"getNumeroParcelaFormatado", "getVencimentoParcelaFormatado", "getSaldoPrincParcelaFormatado",
            "getSaldoAltParcelaFormatado", "getValorPrincBaixaFormatado", "getValorAltBaixaFormatado", "getUsuario"};

        tbPagamentos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbPagamentos.getColumnModel().getColumn(0).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbPagamentos.getColumnModel().getColumn(2).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(3).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(4).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(5).setPreferredWidth(40);
        tbPagamentos.getColumnModel().getColumn(6).setPreferredWidth(40);

        tbPagamentos.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        tbPagamentos.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());

        // The totals method first disables btGerarBaixaEC. verificaPagRecebEC at the end then
        // re-enables it, so it must stay after this call.
        carregarTotaisPagamentosEncontroContas(parcelas);

        // Columns 4 and 5 are the two baixa value columns.
        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbPagamentos, 4);
        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbPagamentos, 5);

        verificaPagRecebEC();
    }

    /**
     * Rows marked by the current user add to valor, acrescimo and desconto. All other rows add
     * only to saldo. A row with a null usuario counts as unselected.
     */
    private void carregarTotaisPagamentosEncontroContas(List<ParcelaDocumento> parcelas) {
        btGerarBaixaEC.setEnabled(false);
        Double saldo = 0.0;
        Double acrescimo = 0.0;
        Double desconto = 0.0;
        Double valor = 0.0;
        for (ParcelaDocumento parcela : parcelas) {

            //Soma  somente as Parcelas que foram selecionadas pelo usuario corrente
            if (parcela.getUsuario() != null && parcela.getUsuario().equals(Util.getUsuario())) {

                // Because of the defaulting above, an unedited row contributes its full principal
                // balance here.
                valor = valor + parcela.getValorPrincBaixa();//Soma os valores que foram baixados

                //Soma os ajustes
                for (AjusteParcela acr : parcela.getAjustesAcrescimo()) {
                    // Adjustments are counted only for the current user's rows. Adjustments on
                    // other rows are ignored.
                    acrescimo = acrescimo + acr.getValorPrincAjusteParcela();
                }
                for (AjusteParcela desc : parcela.getAjustesDesconto()) {
                    desconto = desconto + desc.getValorPrincAjusteParcela();
                }

            } else { //Soma  somente as Parcelas que NÃO foram selecionadas pelo usuario corrente
                saldo = saldo + parcela.getValorPrincBaixa();
            }
        }

        vfSaldoPagEC.setDoubleValue(saldo);
        vfValorTotalPagEC.setDoubleValue(valor);
        vfDescPagEC.setDoubleValue(desconto);
        vfAcrPagEC.setDoubleValue(acrescimo);
        // Net equals valor plus acrescimo minus desconto. For example, 100.00 + 5.00 - 10.00 shows
        // 95.00.
        vfValorLiqPagEC.setText(Util.convertDoubleEmString_Valor(valor + acrescimo - desconto));
    }

    /**
     * This mirrors the payments loader with "Saida" and fills the receivables fields. Both methods
     * must end by calling verificaPagRecebEC, because it reads both sides' totals.
     */
    public void carregarTabelaRecebimentosEncontroContas() {

        //Carrega as parcelas pendentes de saida da pessoa
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        Long codPessoa = Long.parseLong(tfCodPessoaEC.getText());

        try {
            parcelas = controleParcela.listar("Saida", "", null, null, "", "Pendente", codPessoa, false, null, null, null, null, null, null);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        for (int i = 0; i < parcelas.size(); i++) {
            if (parcelas.get(i).getValorAltBaixa() == null) {
                parcelas.get(i).setValorAltBaixa(parcelas.get(i).getSaldoAltParcela());
            }
            if (parcelas.get(i).getValorPrincBaixa() == null) {
                parcelas.get(i).setValorPrincBaixa(parcelas.get(i).getSaldoPrincParcela());
            }
        }
        List<Object> objs = new ArrayList<>(parcelas);

        String[] colunas = new String[]{"Parcela", "Data", "Saldo R$", "Saldo Moeda", "Vlr R$ Baixa", "Vlr Mda Baixa", "Usuario"};
        String[] gets = new String[]{"getNumeroParcelaFormatado", "getVencimentoParcelaFormatado", "getSaldoPrincParcelaFormatado",
            "getSaldoAltParcelaFormatado", "getValorPrincBaixaFormatado", "getValorAltBaixaFormatado", "getUsuario"};
        tbRecebimentos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbRecebimentos.getColumnModel().getColumn(0).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(1).setPreferredWidth(20);
        tbRecebimentos.getColumnModel().getColumn(2).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(3).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(4).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(5).setPreferredWidth(40);
        tbRecebimentos.getColumnModel().getColumn(6).setPreferredWidth(40);

        tbRecebimentos.getColumnModel().getColumn(2).setCellRenderer(Util.alinhaDireita());
        tbRecebimentos.getColumnModel().getColumn(3).setCellRenderer(Util.alinhaDireita());

        carregarTotaisRecebimentosEncontroContas(parcelas);

        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbRecebimentos, 4);
        Util.pintarTabelaBaixaSombra(new Color(204, 204, 204), Color.BLACK, tbRecebimentos, 5);

        verificaPagRecebEC();
    }

    /**
     * The same totalling rules as the payments version apply, written to the receivables fields.
     */
    private void carregarTotaisRecebimentosEncontroContas(List<ParcelaDocumento> parcelas) {
        btGerarBaixaEC.setEnabled(false);
        Double saldo = 0.0;
        Double acrescimo = 0.0;
        Double desconto = 0.0;
        Double valor = 0.0;
        for (ParcelaDocumento parcela : parcelas) {

            //Soma  somente as Parcelas que foram selecionadas pelo usuario corrente
            if (parcela.getUsuario() != null && parcela.getUsuario().equals(Util.getUsuario())) {

                valor = valor + parcela.getValorPrincBaixa();//Soma os valores que foram baixados

                //Soma os ajustes
                for (AjusteParcela acr : parcela.getAjustesAcrescimo()) {
                    acrescimo = acrescimo + acr.getValorPrincAjusteParcela();
                }
                for (AjusteParcela desc : parcela.getAjustesDesconto()) {
                    desconto = desconto + desc.getValorPrincAjusteParcela();
                }

            } else { //Soma  somente as Parcelas que NÃO foram selecionadas pelo usuario corrente
                saldo = saldo + parcela.getValorPrincBaixa();
            }
        }

        vfSaldoRecebEC.setDoubleValue(saldo);
        vfValorTotalRecebEC.setDoubleValue(valor);
        vfDescRecebEC.setDoubleValue(desconto);
        vfAcrRecebEC.setDoubleValue(acrescimo);
        vfValorLiqRecebEC.setText(Util.convertDoubleEmString_Valor(valor + acrescimo - desconto));
    }

    private void verificaPagRecebEC() {
        // These values are read back from the fields, so this method only reflects totals that
        // have already been displayed.
        Double totalPag = vfValorTotalPagEC.getDoubleValue();
        Double totalRec = vfValorTotalRecebEC.getDoubleValue();
        // Both sides need a positive selected total. A zero or negative total on either side keeps
        // the button disabled.
        if (totalPag > 0 && totalRec > 0) {
            btGerarBaixaEC.setEnabled(true);
        } else {
            btGerarBaixaEC.setEnabled(false);
        }
    }

    public void carregarTabelaDescontos(List<AjusteParcela> descontos) {
        List<Object> objs = new ArrayList<>(descontos);

        String[] colunas = new String[]{"Valor R$", "Valor Moeda", "Conta", "Centro de Custo", "Observação"};
        String[] gets = new String[]{"getValorPrincAjusteParcelaFormatado", "getValorAltAjusteParcelaFormatado", "getPlanoContasEmp",
            "getCentroCustoEmp", "getObsAjusteParcela"};

        tbDescontos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbDescontos.getColumnModel().getColumn(0).setPreferredWidth(30);
        tbDescontos.getColumnModel().getColumn(1).setPreferredWidth(30);
        tbDescontos.getColumnModel().getColumn(2).setPreferredWidth(80);
        tbDescontos.getColumnModel().getColumn(3).setPreferredWidth(80);
        tbDescontos.getColumnModel().getColumn(4).setPreferredWidth(120);

        //Desabilita os Botoes Alterar e Remover com a lista vazia
        btAlterarDesconto.setEnabled(descontos.isEmpty() ? false : true);
        btRemoverDesconto.setEnabled(descontos.isEmpty() ? false : true);
    }

    public void carregarTabelaAcrescimos(List<AjusteParcela> acrescimos) {

        List<Object> objs = new ArrayList<>(acrescimos);
        String[] colunas = new String[]{"Valor R$", "Valor Moeda", "Conta", "Centro de Custo", "Observação"};
        String[] gets = new String[]{"getValorPrincAjusteParcelaFormatado", "getValorAltAjusteParcelaFormatado", "getPlanoContasEmp",
            "getCentroCustoEmp", "getObsAjusteParcela"};

        tbAcrescimos.setModel(new GenericaTableModel(objs, colunas, gets));

        tbAcrescimos.getColumnModel().getColumn(0).setPreferredWidth(30);
        tbAcrescimos.getColumnModel().getColumn(1).setPreferredWidth(30);
        tbAcrescimos.getColumnModel().getColumn(2).setPreferredWidth(80);
        tbAcrescimos.getColumnModel().getColumn(3).setPreferredWidth(80);
        tbAcrescimos.getColumnModel().getColumn(4).setPreferredWidth(120);

        //Desabilita os Botoes Alterar e Remover com a lista vazia
        btAlterarAcrescimo.setEnabled(acrescimos.isEmpty() ? false : true);
        btRemoverAcrescimo.setEnabled(acrescimos.isEmpty() ? false : true);
    }

    /*
    Avisa se ha parcelas marcadas pelo usuario corrente, oferece filtra-las
    e recalcula os totais
     */
    private void verificaTitulosMarcados() {
        List<ParcelaDocumento> parcelas = new ArrayList<>();
        String tipo = "";
        // If both boxes are checked, "Saida" wins because it is assigned last. If neither is
        // checked, tipo stays "".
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

        if (!parcelas.isEmpty()) {
            int retorno = JOptionPane.showConfirmDialog(rootPane, "Existem parcelas selecionadas por este usuario, deseja filtrá-las?", "Pagamento/Recebimento", JOptionPane.YES_NO_OPTION);
            // A return of 0 is JOptionPane.YES_OPTION. Any other answer, including closing the
            // dialog, leaves the table unfiltered.
            if (retorno == 0) {
                ativarTabelaBaixa(true);
            }
        }
        // Totals are recalculated whether or not the user accepted the filter, and with an empty
        // list if listing failed.
        calculaTotais(parcelas);
    }
}
