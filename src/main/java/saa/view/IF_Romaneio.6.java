package saa.view;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JPanelTitle.JPanelTitle;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;

import org.jdesktop.swingx.JXTitledSeparator;
import saa.control.GenericaTableModel;
import saa.control.ManterDescontoRomaneio;
import saa.model.DescontoRomaneio;
import saa.model.Documento;
import saa.model.Fazenda;
import saa.model.ItensDocumento;
import saa.model.Romaneio;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Util;

/**
 * Internal frame for entering or editing a romaneio. The "Entrada" checkbox decides whether only
 * origin weighing fields show or both origin and destination fields show.
 */
public class IF_Romaneio extends JInternalFrame {

    ManterDescontoRomaneio controleDescontosRomaneio = new ManterDescontoRomaneio();
    private JButton btNotaFiscal;
    private JButton btSalvar;
    private JComboBox cbBemColheita;
    private JComboBox cbCiclo;
    private JComboBox cbContrato;
    private JComboBox cbCultivar;
    private JComboBox cbCultura;
    private JComboBox cbFazendaEntrada;
    private JComboBox cbTabDescontoDestino;
    private JComboBox cbTabDescontoOrigem;
    private JComboBox cbTalhao;
    private JComboBox cbTipo;
    private JComboBox cbTipoTransgenia;
    private JComboBox cbUnidEstoque;
    private JComboBox cbVeiculo;
    private JCheckBox ckEntradaFiltro;
    private JDateField dfDataLancamento;
    private JPanel jPanel50;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JLabel lbTipo;
    private JPanel pnBrutoDestino;
    private JPanel pnBrutoOrigem;
    private JPanel pnCiclo;
    private JPanel pnClassificacoesDestino;
    private JPanel pnClassificacoesOrigem;
    private JPanel pnCultivar;
    private JPanel pnDescontosDestino;
    private JPanel pnDescontosOrigem;
    private JPanelTitle pnFazendaColheitadeira;
    private JPanel pnFazendaEntrada;
    private JPanel pnLiquidoDestino;
    private JPanel pnLiquidoOrigem;
    private JPanel pnSubTotalDestino;
    private JPanel pnSubTotalOrigem;
    private JPanel pnTalhao;
    private JPanel pnTaraDestino;
    private JPanel pnTaraOrigem;
    private JPanel pnTicketDestino;
    private JPanel pnTicketOrigem;
    private JTable tbDestino;
    private JTable tbOrigem;
    private JTextField tfCodCliente;
    private JTextField tfCodMotorista;
    private JTextField tfCodigo;
    private JTextField tfCultura;
    private JTextField tfData1Pesagem;
    private JTextField tfData2Pesagem;
    private JTextField tfMotivoCanc;
    private JTextField tfNF;
    private JTextField tfNomeCliente;
    private JTextField tfNomeMotorista;
    private JTextField tfNumero;
    private JTextField tfObs;
    private JValueField tfPesoNF;
    private JTextField tfSafraAtiva;
    private JTextField tfSaldoContrato;
    private JTextField tfTicketDestino;
    private JTextField tfTicketOrigem;
    private JTextField tfUnidEstoque;
    private JXTitledSeparator tsPesagemDestino;
    private JXTitledSeparator tsPesagemOrigem;
    private JValueField vfBrutoDestino;
    private JValueField vfBrutoOrigem;
    private JValueField vfLiquidoDestino;
    private JValueField vfLiquidoOrigem;
    private JValueField vfSubTotalDestino;
    private JValueField vfSubTotalOrigem;
    private JValueField vfTaraDestino;
    private JValueField vfTaraOrigem;
    Romaneio romaneio;
    Boolean testaSaldoContrato = false;
    /**
     * Field initializers run before the constructor body, so these hold the frame size at that
     * moment, not its later laid-out size.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    /**
     * Creates the grids and text for a romaneios discount table
     */
    private void ativarTabelaDescontos() {
        // The discount table combos are reloaded first so the setSelectedItem calls below have
        // items to match.
        carregarComboTabelaDesconto();
        // Entries use only origin classifications. Exits show both origin and destination.
        if (ckEntradaFiltro.isSelected()) {
            pnClassificacoesOrigem.setVisible(true);
            pnClassificacoesDestino.setVisible(false);
            cbTabDescontoOrigem.setSelectedItem(romaneio.getTabelaDesconto());
            carregarTabelasDescontoOrigem();
        } else {
            pnClassificacoesOrigem.setVisible(true);
            pnClassificacoesDestino.setVisible(true);
            cbTabDescontoOrigem.setSelectedItem(romaneio.getTabelaDesconto());
            cbTabDescontoDestino.setSelectedItem(romaneio.getTabelaDescontoDestino());
            carregarTabelasDescontoOrigem();
            carregarTabelasDescontoDestino();
        }
        // Tab 1 is re-enabled here after ativarFormulario disabled it, so the discount tab is
        // reachable only once this has run.
        jTabbedPane2.setSelectedIndex(1);
        jTabbedPane3.setSelectedIndex(0);
        jTabbedPane2.setEnabledAt(0, true);
        jTabbedPane2.setEnabledAt(1, true);
    }

    /**
     * Fills the origin grid with this romaneio's discounts of type "Origem". If listing fails, the
     * error is logged and the grid shows no rows.
     */
    public void carregarTabelasDescontoOrigem() {
        DescontoRomaneio desc = new DescontoRomaneio();
        desc.setRomaneio(romaneio);
        desc.setTipoDesconto("Origem");
        String[] colunas = {"Tipo de Desconto", "% Desconto", "Indice", "Desconto em KG"};
        // Each getter name pairs with the column title at the same index, so both arrays must keep
        // the same length and order.
        String[] gets = {"getTipoTabDesconto", "getPercentualFormatado", "getIndiceFormatado", "getDescontoFormatado"};
        List<DescontoRomaneio> rs = new ArrayList<DescontoRomaneio>();
        try {
            rs = controleDescontosRomaneio.listar(desc);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Copied into a List of Object so it can be passed where an Object list is taken, since a
        // List<DescontoRomaneio> is not a List<Object>.
        List<Object> objs = new ArrayList<Object>(rs);
        tbOrigem.setModel(new GenericaTableModel(objs, colunas, gets));
    }

    /**
     * Same as the origin loader, but for discounts of type "Destino" shown in the destination
     * grid.
     */
    public void carregarTabelasDescontoDestino() {
        DescontoRomaneio desc = new DescontoRomaneio();
        desc.setRomaneio(romaneio);
        desc.setTipoDesconto("Destino");
        String[] colunas = {"Tipo de Desconto", "% Desconto", "Indice", "Desconto em KG"};
        String[] gets = {"getTipoTabDesconto", "getPercentualFormatado", "getIndiceFormatado", "getDescontoFormatado"};
        List<DescontoRomaneio> rs = new ArrayList<DescontoRomaneio>();
        try {
            rs = controleDescontosRomaneio.listar(desc);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<Object> objs = new ArrayList<Object>(rs);
        tbDestino.setModel(new GenericaTableModel(objs, colunas, gets));
    }

    /**
     * Defines the requested weight to be enabled.
     * @param pesag1 Indicates that the first weight should be enabled, false causes the second weight to be enabled.
     */
    private void definePesagemAtiva(boolean pesag1) {
        // Both origin weights start locked. They stay locked when index 0, the placeholder, is
        // selected.
        vfTaraOrigem.setEditavel(false);
        vfBrutoOrigem.setEditavel(false);
        if (cbUnidEstoque.getSelectedIndex() > 0) {
            if (ckEntradaFiltro.isSelected()) {
                // If the stock unit weighs gross first, the first weighing edits gross and the
                // second edits tare. Otherwise the roles swap. Focus moves only on the second
                // weighing.
                if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Ent())) {
                    vfTaraOrigem.setEditavel(!pesag1);
                    vfBrutoOrigem.setEditavel(pesag1);
                    if (!pesag1) {
                        vfTaraOrigem.requestFocus();
                    }
                } else {
                    vfTaraOrigem.setEditavel(pesag1);
                    vfBrutoOrigem.setEditavel(!pesag1);
                    if (!pesag1) {
                        vfBrutoOrigem.requestFocus();
                    }
                }
            } else {
                // Exits follow the unit's exit setting (getPesag1Sai) instead of the entry one.
                if ("Bruto".equals(((UnidadeEstoque) cbUnidEstoque.getSelectedItem()).getPesag1Sai())) {
                    vfTaraOrigem.setEditavel(!pesag1);
                    vfBrutoOrigem.setEditavel(pesag1);
                    if (!pesag1) {
                        vfTaraOrigem.requestFocus();
                    }

                } else {
                    vfTaraOrigem.setEditavel(pesag1);
                    vfBrutoOrigem.setEditavel(!pesag1);
                    if (!pesag1) {
                        vfBrutoOrigem.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Resets the form for the current mode and, when a romaneio is set, fills it from that record.
     */
    public void ativarFormulario() {

        tfNF.setText("");
        tfPesoNF.setText("0,00");
        btNotaFiscal.setEnabled(false);
        // The discount tab stays disabled until ativarTabelaDescontos runs. Cancelled records
        // never reach that call.
        jTabbedPane2.setEnabledAt(1, false);
        cbUnidEstoque.requestFocus();
        if (ckEntradaFiltro.isSelected()) {
            lbTipo.setText("Entrada");
            cbTipo.setModel(new DefaultComboBoxModel<String>(new String[]{"Colheita", "Retorno", "Devolução", "Transferência", "Outros", "Remessa Armz."}));
            cbTipo.setSelectedIndex(0);
            // Called directly with a null event, so the handler must accept null.
            cbTipoItemStateChanged(null);
            pnFazendaColheitadeira.setBorda("Colheitadeira");
            tfSaldoContrato.setVisible(false);
            cbBemColheita.setVisible(true);

            pnFazendaEntrada.setVisible(true);
            pnTalhao.setVisible(true);
            pnCiclo.setVisible(true);
            pnCultivar.setVisible(true);

            tsPesagemOrigem.setVisible(true);
            tsPesagemOrigem.setTitle("Pesagem");
            tsPesagemDestino.setVisible(false);

            pnTicketOrigem.setVisible(true);
            pnTicketDestino.setVisible(false);

            pnBrutoOrigem.setVisible(true);
            pnBrutoDestino.setVisible(false);

            pnTaraOrigem.setVisible(true);
            pnTaraDestino.setVisible(false);

            pnSubTotalOrigem.setVisible(true);
            pnSubTotalDestino.setVisible(false);

            pnDescontosOrigem.setVisible(true);
            pnDescontosDestino.setVisible(false);

            pnLiquidoOrigem.setVisible(true);
            pnLiquidoDestino.setVisible(false);

            // Entry mode hides the destination fields and uses a 15 px shorter height than exit
            // mode.
            this.setSize(wOriginal - 100, hOriginal - 90);
        } else {
            lbTipo.setText("Saída");
            cbTipo.setModel(new DefaultComboBoxModel<String>(new String[]{"Venda", "Remessa", "Transferência", "Outros", "Retorno Armz."}));
            cbTipo.setSelectedIndex(0);
            cbTipoItemStateChanged(null);
            pnFazendaColheitadeira.setBorda("Saldo do Contrato");
            tfSaldoContrato.setVisible(true);
            cbBemColheita.setVisible(false);

            pnFazendaEntrada.setVisible(false);
            pnTalhao.setVisible(false);
            pnCiclo.setVisible(false);
            pnCultivar.setVisible(false);

            tsPesagemOrigem.setVisible(true);
            tsPesagemOrigem.setTitle("Pesagem da Origem");
            tsPesagemDestino.setVisible(true);

            pnTicketOrigem.setVisible(true);
            pnTicketDestino.setVisible(true);

            pnBrutoOrigem.setVisible(true);
            pnBrutoDestino.setVisible(true);

            pnTaraOrigem.setVisible(true);
            pnTaraDestino.setVisible(true);

            pnSubTotalOrigem.setVisible(true);
            pnSubTotalDestino.setVisible(true);

            pnDescontosOrigem.setVisible(true);
            pnDescontosDestino.setVisible(true);

            pnLiquidoOrigem.setVisible(true);
            pnLiquidoDestino.setVisible(true);

            this.setSize(wOriginal - 100, hOriginal - 75);
        }

        tfSafraAtiva.setText(Util.getUsuario().getSafra().getNomeSafra());
        // Dependent combos are reduced to a placeholder at index 0. A selection index above 0
        // therefore means a real item.
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        cbTalhao.setSelectedIndex(0);
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        cbCultivar.setSelectedIndex(0);
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        cbCiclo.setSelectedIndex(0);
        cbContrato.removeAllItems();
        cbContrato.addItem("..::SELECIONE::..");
        cbContrato.setSelectedIndex(0);

        jPanel50.setVisible(false);
        if (romaneio != null) {
            // The cancellation panel is shown only for cancelled records.
            jPanel50.setVisible(false);
            if (romaneio.getCanceladoRomaneio()) {
                jPanel50.setVisible(true);
                tfMotivoCanc.setText(romaneio.getMotivoCancelamento());
            }

            // A second weighing date means weighing is finished. Both origin weights lock and the
            // contract balance check is switched on.
            if (romaneio.getDataPesag2Romaneio() != null) {
                vfTaraOrigem.setEditavel(false);
                vfBrutoOrigem.setEditavel(false);
                testaSaldoContrato = true;
            }

            cbTipo.setSelectedItem(romaneio.getTipoEntSaiRomaneio());
            cbTipoItemStateChanged(null);

            // The combo is hidden but still receives the selection. The read-only text field shows
            // the name in its place.
            cbUnidEstoque.setVisible(false);
            cbUnidEstoque.setSelectedItem(romaneio.getUnidadeEstoque());
            tfUnidEstoque.setVisible(true);
            tfUnidEstoque.setText(romaneio.getUnidadeEstoque().getNomeUnidEstoque());

            cbCultura.setVisible(false);
            cbCultura.setSelectedItem(romaneio.getProdutoCultura());
            tfCultura.setVisible(true);
            tfCultura.setText(romaneio.getProdutoCultura().getNomeProduto());

            tfCodigo.setText(String.valueOf(romaneio.getCodRomaneio()));
            tfNumero.setText(String.valueOf(romaneio.getNumeroRomaneio()));
            dfDataLancamento.setDate(romaneio.getDataLancRomaneio());
            tfData1Pesagem.setText(romaneio.getDataPesag1RomaneioFormatada());
            tfData2Pesagem.setText(romaneio.getDataPesag2RomaneioFormatada());
            tfTicketOrigem.setText(romaneio.getTicketRomaneio());
            vfBrutoOrigem.setDoubleValue(romaneio.getPesoBrutoRomaneio());
            vfTaraOrigem.setDoubleValue(romaneio.getPesoTaraRomaneio());
            // Subtotal is gross minus tare, for example 42000 - 15000 = 27000. Net comes from the
            // record and is not recomputed here.
            vfSubTotalOrigem.setDoubleValue(romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio());
            vfLiquidoOrigem.setDoubleValue(romaneio.getPesoLiqRomaneio());

            if (romaneio.getUnidadePessoaFaz() != null) {
                UnidadePessoa up = romaneio.getUnidadePessoaFaz();
                // A Fazenda is copied from the UnidadePessoa fields. setSelectedItem selects it
                // only if a combo item equals this new object. Otherwise the selection is
                // unchanged.
                Fazenda f = new Fazenda();
                f.setCodUnidPessoa(up.getCodUnidPessoa());
                f.setFazendaUnidPessoa(up.getFazendaUnidPessoa());
                f.setMascaraUnidPessoa(up.getMascaraUnidPessoa());
                f.setNomeUnidPessoa(up.getNomeUnidPessoa());
                f.setPessoa(up.getPessoa());
                f.setiEUnidPessoa(up.getiEUnidPessoa());

                if (ckEntradaFiltro.isSelected()) {
                    cbFazendaEntrada.setSelectedItem(f);
                }
            }

            if (ckEntradaFiltro.isSelected()) {
                // These combos hold only the placeholder at this point, so they must be loaded
                // before their values can be selected.
                carregarComboTalhao();
                carregarComboCultivar();
                carregarComboCiclo();

                cbTalhao.setSelectedItem(romaneio.getTalhao());
                cbCultivar.setSelectedItem(romaneio.getProdutoCultivar());
                cbCiclo.setSelectedItem(romaneio.getCiclo());
                if (romaneio.getBem() != null) {
                    cbBemColheita.setSelectedItem(romaneio.getBem());
                }

            } else {
                tfTicketDestino.setText(romaneio.getTicketDestinoRomaneio());
                vfBrutoDestino.setDoubleValue(romaneio.getPesoBrutoDestinoRomaneio());
                vfTaraDestino.setDoubleValue(romaneio.getPesoTaraDestinoRomaneio());
                vfSubTotalDestino.setDoubleValue(romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio());
                vfLiquidoDestino.setDoubleValue(romaneio.getPesoLiqDestinoRomaneio());
            }

            if (romaneio.getTransRomaneio()) {
                // Index 1 means transgenic and index 0 means not.
                cbTipoTransgenia.setSelectedIndex(1);
            } else {
                cbTipoTransgenia.setSelectedIndex(0);
            }

            cbVeiculo.setSelectedItem(romaneio.getVeiculo());
            // The driver is read without a null check, unlike the client below.
            tfCodMotorista.setText(String.valueOf(romaneio.getPessoaMotorista().getCodPessoa()));
            tfNomeMotorista.setText((romaneio.getPessoaMotorista().getNomePessoa()));
            tfObs.setText(romaneio.getObsRomaneio());

            if (romaneio.getPessoaCliente() != null) {
                tfCodCliente.setText(String.valueOf(romaneio.getPessoaCliente().getCodPessoa()));
                tfNomeCliente.setText((romaneio.getPessoaCliente().getNomePessoa()));
            }
            // Loaded before selecting, because the reset above left only the placeholder.
            carregarComboContrato();

            if (romaneio.getContrato() != null) {
                cbContrato.setSelectedItem(romaneio.getContrato());
            }

            // Cancelled records cannot be saved, and their discount grids are not loaded.
            if (romaneio.getCanceladoRomaneio()) {
                btSalvar.setEnabled(false);
            } else {
                btSalvar.setEnabled(true);
                ativarTabelaDescontos();

                // Reapplied after ativarTabelaDescontos, which reloads these combos.
                cbTabDescontoOrigem.setSelectedItem(romaneio.getTabelaDesconto());
                cbTabDescontoDestino.setSelectedItem(romaneio.getTabelaDescontoDestino());

                calculaTotalDescontos();
            }

            // The invoice button is enabled only when the second weighing is done and no document
            // exists yet. Otherwise an existing first document's number and first item quantity
            // are shown, which assumes that document has at least one item.
            boolean habilitaBotaoNF = true;
            if (romaneio.getDataPesag2Romaneio() == null) {
                habilitaBotaoNF = false;
            } else if (romaneio.getDocumentos().isEmpty()) {
                habilitaBotaoNF = true;
            } else {
                habilitaBotaoNF = false;
            }

            if (habilitaBotaoNF) {
                btNotaFiscal.setEnabled(true);
                tfNF.setText("");
                tfPesoNF.setText("0,00");
            } else {
                btNotaFiscal.setEnabled(false);
                if (!romaneio.getDocumentos().isEmpty()) {
                    tfNF.setText(String.valueOf(((Documento) romaneio.getDocumentos().get(0)).getNumDoc()));
                    tfPesoNF.setText(((ItensDocumento) ((Documento) romaneio.getDocumentos().get(0)).getItens().get(0)).getQtdItDocFormatado());
                }
            }

        }

        // The form ends on tab 1 of the outer pane and tab 0 of the weighing pane in every case.
        jTabbedPane1.setSelectedIndex(1);
        jTabbedPane2.setSelectedIndex(0);

        this.setTitle("IF_Romaneio_Formulario");
    }
}
