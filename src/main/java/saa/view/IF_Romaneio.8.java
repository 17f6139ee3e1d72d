package saa.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterConfigSafra;
import saa.control.ManterContrato;
import saa.control.ManterDescontoRomaneio;
import saa.control.ManterItensTabDesconto;
import saa.control.ManterProduto;
import saa.control.ManterRomaneio;
import saa.control.ManterTalhao;
import saa.control.ManterTipoTabDesconto;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUsuario;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.Contrato;
import saa.model.DescontoRomaneio;
import saa.model.Documento;
import saa.model.Fazenda;
import saa.model.ItensDocumento;
import saa.model.ItensTabDesconto;
import saa.model.Produto;
import saa.model.Romaneio;
import saa.model.TabelaDesconto;
import saa.model.Talhao;
import saa.model.TipoTabDesconto;
import saa.model.UnidadePessoa;
import saa.model.Util;

public class IF_Romaneio extends JInternalFrame {

    /**
     * *************************************************************************
     * INSTÂNCIAS CONTROLES
     ******************************************************************************
     */
    ManterRomaneio controleRomaneio = new ManterRomaneio();
    ManterDescontoRomaneio controleDescontosRomaneio = new ManterDescontoRomaneio();
    Romaneio romaneio;
    DescontoRomaneio descontosRomaneio;
    ManterConfigSafra controleConfigSafra = new ManterConfigSafra();
    ManterContrato controleContrato = new ManterContrato();
    ManterItensTabDesconto controleItensTabDesconto = new ManterItensTabDesconto();
    /**
     * Off by default, so saldoContrato() accepts every entry until this is switched on.
     */
    Boolean testaSaldoContrato = false;
    Talhao talhao = null;
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();

    /**
     * *************************************************************************
     * MÉTODOS
     ******************************************************************************
     */
    private void carregarComboCultura() {
        // Remembers the current filter choice before the combo is cleared, so it can be restored
        // after reloading.
        Produto selecionado = null;
        if (cbCulturaFiltro.getSelectedIndex() > 0) {
            selecionado = (Produto) cbCulturaFiltro.getSelectedItem();
        }
        ManterProduto controleCultura = new ManterProduto();
        Produto p = new Produto();
        p.setCulturaProduto(true);

        List<Produto> culturas = new ArrayList<Produto>();
        try {
            culturas = controleCultura.listar(p);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        cbCulturaFiltro.removeAllItems();
        cbCulturaFiltro.addItem("..::TODAS::..");

        cbCultura.removeAllItems();
        cbCultura.addItem("..::SELECIONE::..");

        for (Produto pr : culturas) {
            cbCulturaFiltro.addItem(pr);
            cbCultura.addItem(pr);
        }
        // If the previous choice cannot be restored, the combo falls back to the "TODAS"
        // placeholder.
        try {
            if (selecionado != null) {
                cbCulturaFiltro.setSelectedItem(selecionado);
            } else {
                cbCulturaFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbCulturaFiltro.setSelectedIndex(0);
        }
        // Called by hand so the controls that depend on the culture filter are refreshed with the
        // restored selection.
        cbCulturaFiltroItemStateChanged(null);
        cbCultura.setSelectedIndex(0);
    }

    /**
     * True only when the entry filter is checked, the type is "Colheita" and a matching season
     * configuration exists with harvest closing set. Any other case counts as open.
     */
    private boolean colheitaFechada() {
        if (this.ckEntradaFiltro.isSelected() == true) {
            if ("Colheita".equals(cbTipo.getSelectedItem())) {
                ConfigSafra configSafra = buscarConfigSafra();
                if (configSafra != null) {
                    return configSafra.getFechaColheitaConfigSafra();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns an empty string when the entry is allowed and a message when it is not. Always empty
     * unless testaSaldoContrato is set and the contract combo is enabled.
     */
    private String saldoContrato() {
        if (testaSaldoContrato) {
            if (cbContrato.isEnabled()) {
                Contrato c = (Contrato) cbContrato.getSelectedItem();
                Double saldo = 0.0;
                // Return-type movements ("Retorno", "Retorno Armz.", "Devolução") ask the
                // controller for the balance with the flag set to true; every other type uses
                // false.
                if (cbTipo.getSelectedItem().equals("Retorno")
                        || cbTipo.getSelectedItem().equals("Retorno Armz.")
                        || cbTipo.getSelectedItem().equals("Devolução")) {
                    saldo = controleContrato.saldoContrato(c, true);
                } else {
                    saldo = controleContrato.saldoContrato(c, false);
                }
                if ("Peso de Origem".equals(c.getControlePeso())) {
                    if (romaneio.getDataPesag2Romaneio() != null) {
                        // Once the second weighing is recorded, this ticket's own stored net
                        // weight is added back to the contract balance before the check. With
                        // "Peso de Origem" the origin net is added back, otherwise the destination
                        // net.
                        saldo = saldo + romaneio.getPesoLiqRomaneio();
                    }
                    // Both branches compare against the origin net shown on screen. A balance
                    // exactly equal to that weight passes; only a negative remainder is refused.
                    if ((saldo - vfLiquidoOrigem.getDoubleValue()) < 0) {
                        return "Saldo indisponivel para este contrato!";
                    } else {
                        return "";
                    }
                } else {
                    if (romaneio.getDataPesag2Romaneio() != null) {
                        saldo = saldo + romaneio.getPesoLiqDestinoRomaneio();
                    }
                    if ((saldo - vfLiquidoOrigem.getDoubleValue()) < 0) {
                        return "Saldo indisponivel para este contrato!";
                    } else {
                        return "";
                    }
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * The harvest start date is written only once. An existing date is never overwritten.
     */
    private void gravarInicioColheita() {
        ConfigSafra configSafra = buscarConfigSafra();
        if (configSafra != null) {
            if (configSafra.getDataInicioColheitaConfigSafra() == null) {
                configSafra.setDataInicioColheitaConfigSafra(new Date());
                controleConfigSafra.gravar(configSafra);
            }
        }
    }

    /**
     * Index 0 of each combo is the placeholder, so only real selections narrow the search. Unlike
     * buscaConfigSafra, the cultivar is always copied. Returns null when the lookup fails.
     */
    private ConfigSafra buscarConfigSafra() {
        ConfigSafra c = new ConfigSafra();
        c.setSafra(Util.getUsuario().getSafra());
        if (cbFazendaEntrada.getSelectedIndex() > 0) {
            c.setUnidPessoaFaz((UnidadePessoa) cbFazendaEntrada.getSelectedItem());
        }
        if (cbTalhao.getSelectedIndex() > 0) {
            c.setTalhao((Talhao) cbTalhao.getSelectedItem());
        }
        if (cbCultura.getSelectedIndex() > 0) {
            c.setProdutoCultura((Produto) cbCultura.getSelectedItem());
        }
        if (cbCiclo.getSelectedIndex() > 0) {
            c.setCiclo((Ciclo) cbCiclo.getSelectedItem());
        }
        c.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());

        ConfigSafra configSafra = null;
        try {
            configSafra = controleConfigSafra.buscarConfigSafra(c);
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        return configSafra;
    }

    /**
     * Returns the list of matching configurations, or an empty list when the lookup fails.
     */
    private List<ConfigSafra> buscaConfigSafra() {
        ConfigSafra c = new ConfigSafra();
        c.setSafra(Util.getUsuario().getSafra());
        if (cbFazendaEntrada.getSelectedIndex() > 0) {
            c.setUnidPessoaFaz((UnidadePessoa) cbFazendaEntrada.getSelectedItem());
        }
        if (cbTalhao.getSelectedIndex() > 0) {
            c.setTalhao((Talhao) cbTalhao.getSelectedItem());
        }
        if (cbCultura.getSelectedIndex() > 0) {
            c.setProdutoCultura((Produto) cbCultura.getSelectedItem());
        }
        if (cbCiclo.getSelectedIndex() > 0) {
            c.setCiclo((Ciclo) cbCiclo.getSelectedItem());
        }
        if (cbCultivar.getSelectedIndex() > 0) {
            c.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());
        }
        List<ConfigSafra> list = new ArrayList<ConfigSafra>();
        try {
            list = controleConfigSafra.listar(c, "");
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        return list;
    }

    /**
     * Each farm unit is copied into a Fazenda before being added, so both farm combos hold Fazenda
     * objects. The filter keeps its previous choice when possible.
     */
    private void carregarCombosFazenda() {
        UnidadePessoa fazenda = null;
        if (cbFazendaFiltro.getSelectedIndex() > 0) {
            fazenda = (UnidadePessoa) cbFazendaFiltro.getSelectedItem();
        }
        ManterUnidadePessoa controleUnidadePessoa = new ManterUnidadePessoa();
        List<UnidadePessoa> unPessoas = new ArrayList<UnidadePessoa>();
        List<Fazenda> fazendas = new ArrayList<Fazenda>();
        try {
            unPessoas = controleUnidadePessoa.listarFazendas();
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        for (UnidadePessoa unPessoa : unPessoas) {
            Fazenda f = new Fazenda();
            f.setCodUnidPessoa(unPessoa.getCodUnidPessoa());
            f.setFazendaUnidPessoa(unPessoa.getFazendaUnidPessoa());
            f.setMascaraUnidPessoa(unPessoa.getMascaraUnidPessoa());
            f.setNomeUnidPessoa(unPessoa.getNomeUnidPessoa());
            f.setPessoa(unPessoa.getPessoa());
            f.setiEUnidPessoa(unPessoa.getiEUnidPessoa());
            fazendas.add(f);
        }

        cbFazendaEntrada.removeAllItems();
        cbFazendaFiltro.removeAllItems();

        cbFazendaEntrada.addItem("..::SELECIONE::..");
        cbFazendaFiltro.addItem("..::TODAS::..");

        for (Fazenda t : fazendas) {
            cbFazendaEntrada.addItem(t);
            cbFazendaFiltro.addItem(t);
        }
        cbFazendaEntrada.setSelectedIndex(0);
        try {
            if (fazenda != null) {
                cbFazendaFiltro.setSelectedItem(fazenda);
            } else {
                cbFazendaFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbFazendaFiltro.setSelectedIndex(0);
        }
        // Called by hand so the plot filter is reloaded for the restored farm.
        cbFazendaFiltroItemStateChanged(null);
    }

    /**
     * *************************************************************************
     * MAIN()
     ******************************************************************************
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // The custom look and feel is applied only when the "Windows" look and feel is
                // installed. Otherwise the default stays.
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //simula um usuario logado
        ManterUsuario controleUsuario = new ManterUsuario();
        // Standalone runs log in as user 1, since several methods read the safra from
        // Util.getUsuario().
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));

        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                IF_Romaneio ife = new IF_Romaneio();
                Util.executarJinternalFrame(ife);
            }
        });
    }

    /**
     * Fields are zeroed first. They are filled from descontosRomaneio only when it already has a
     * discount type, so a new discount opens blank.
     */
    private void ativarFormularioDescontos(TabelaDesconto tab) {
        vfIndice.define4Casas(true);
        carregarComboTipoTabDesconto(tab);
        vfPercentual.setDoubleValue(0.0);
        vfIndice.setDoubleValue(0.0);
        vfDescontoKG.setDoubleValue(0.0);
        if (descontosRomaneio.getTipoTabDesconto() != null) {
            cbTipoTabDesconto.setSelectedItem(descontosRomaneio.getTipoTabDesconto());
            vfPercentual.setDoubleValue(descontosRomaneio.getPercentual());
            vfIndice.setDoubleValue(descontosRomaneio.getIndice());
            vfDescontoKG.setDoubleValue(descontosRomaneio.getDesconto());
        }
        // Switches to the discount tabs and disables the first tab while this form is open. The
        // frame is then shrunk relative to wOriginal and hOriginal.
        jTabbedPane2.setSelectedIndex(1);
        jTabbedPane3.setSelectedIndex(1);
        jTabbedPane2.setEnabledAt(0, false);
        this.setSize(wOriginal - 370, hOriginal - 490);
        this.setTitle("IF_Romaneio_Formulario_Descontos");
    }

    private void carregarComboTipoTabDesconto(TabelaDesconto tab) {
        // Monta lista com tipos de Desconto existentes na tabela de descontos
        if (tab != null) {
            List<TipoTabDesconto> tiposTabDesconto = new ArrayList<TipoTabDesconto>();
            // Restricts the types to those that have items in the given discount table.
            String condicao = "and t.codTipoTabDesconto in (select i.tipoTabDesconto from saa.model.ItensTabDesconto as i where i.tabelaDesconto = " + tab.getCodTabelaDesconto() + ")";
            ManterTipoTabDesconto controleTipoTabDesconto = new ManterTipoTabDesconto();
            try {
                tiposTabDesconto = controleTipoTabDesconto.listar(null, condicao);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            cbTipoTabDesconto.removeAllItems();
            cbTipoTabDesconto.addItem("..::SELECIONE::..");

            for (TipoTabDesconto t : tiposTabDesconto) {
                cbTipoTabDesconto.addItem(t);
            }
            cbTipoTabDesconto.setSelectedIndex(0);
        } else {
            cbTipoTabDesconto.addItem("..::SELECIONE::..");

        }
    }

    private void calculaIndiceDesconto() {
        if (cbTipoTabDesconto.getSelectedIndex() > 0) {
            TabelaDesconto tab = new TabelaDesconto();
            Double pesoLiqRomaneio = 0.0D;
            // "Origem" uses the origin table and weights; any other type uses the destination
            // ones.
            if ("Origem".equals(descontosRomaneio.getTipoDesconto())) {
                tab = (TabelaDesconto) cbTabDescontoOrigem.getSelectedItem();
                pesoLiqRomaneio = romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio();

            } else {
                tab = (TabelaDesconto) cbTabDescontoDestino.getSelectedItem();
                pesoLiqRomaneio = romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio();
            }
            ItensTabDesconto itb = new ItensTabDesconto();
            itb.setTabelaDesconto(tab);
            itb.setTipoTabDesconto((TipoTabDesconto) cbTipoTabDesconto.getSelectedItem());
            itb.setPercentualItensTabDesconto(vfPercentual.getDoubleValue());
            try {
                itb = controleItensTabDesconto.buscar(itb);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            // When no table item matches the table, type and percentage, the index and kg fields
            // keep their previous values.
            if (itb != null) {
                vfIndice.setDoubleValue(itb.getDescontolItensTabDesconto());
                // Discount in kg is net weight times the index over 100. Gross 30000 with tare
                // 10000 gives 20000 kg; an index of 1.5 gives 300 kg.
                vfDescontoKG.setDoubleValue(((pesoLiqRomaneio * vfIndice.getDoubleValue()) / 100));
            }
        }
    }

    /**
     * Rebuilds both net weights from gross minus tare minus the sum of the table rows, and saves
     * the ticket after each side. With an empty table the net is just gross minus tare. For
     * example, 20000 kg with 300 kg of discounts gives 19700 kg.
     */
    private void calculaTotalDescontos() {
        Double descontos = 0.0D;

        // Grava desconto origem
        for (int i = 0; i < tbOrigem.getRowCount(); i++) {
            // Reuses the descontosRomaneio field as the loop variable. After this method it holds
            // the last row read, which ativarFormularioDescontos later reads.
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbOrigem.getModel()).getObject(i);
            descontos = descontos + descontosRomaneio.getDesconto();
        }
        this.vfDescontosOrigem.setDoubleValue(descontos);
        this.romaneio.setPesoLiqRomaneio(romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio() - descontos);
        controleRomaneio.gravar(this.romaneio, this, false);
        this.vfLiquidoOrigem.setDoubleValue(romaneio.getPesoLiqRomaneio());

        //grava desconto destino
        descontos = 0.0D;
        for (int i = 0; i < tbDestino.getRowCount(); i++) {
            descontosRomaneio = (DescontoRomaneio) ((GenericaTableModel) tbDestino.getModel()).getObject(i);
            descontos = descontos + descontosRomaneio.getDesconto();
        }
        this.vfDescontosDestino.setDoubleValue(descontos);
        this.romaneio.setPesoLiqDestinoRomaneio(romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio() - descontos);
        controleRomaneio.gravar(this.romaneio, this, false);
        this.vfLiquidoDestino.setDoubleValue(romaneio.getPesoLiqDestinoRomaneio());
    }

    private void verificaFormulario() {
        if (romaneio != null) {
            // Reloads the ticket before checking its documents. Once a document is linked, the
            // button is disabled and the number of the first document and the quantity of its
            // first item are shown.
            romaneio = controleRomaneio.selecionar(romaneio);
            if (!romaneio.getDocumentos().isEmpty()) {
                btNotaFiscal.setEnabled(false);
                tfNF.setText(String.valueOf(((Documento) romaneio.getDocumentos().get(0)).getNumDoc()));
                tfPesoNF.setText(((ItensDocumento) ((Documento) romaneio.getDocumentos().get(0)).getItens().get(0)).getQtdItDocFormatado());
            }

        }
    }

    /**
     * Recomputes every stored discount from its own index and the ticket's current weights, so
     * discounts follow any change in gross or tare. Each one is saved as it goes.
     */
    private void atualizarDescontos() {
        DescontoRomaneio desc = new DescontoRomaneio();
        desc.setRomaneio(romaneio);
        desc.setTipoDesconto("Origem");
        List<DescontoRomaneio> rs = new ArrayList<DescontoRomaneio>();
        try {
            rs = controleDescontosRomaneio.listar(desc);
        } catch (Exception ex) {
            java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        for (DescontoRomaneio d : rs) {
            d.setDesconto(((romaneio.getPesoBrutoRomaneio() - romaneio.getPesoTaraRomaneio()) * d.getIndice()) / 100);
            controleDescontosRomaneio.gravar(d, this, false);
        }
        // Destination discounts are only recalculated when the entry filter is unchecked. The same
        // query object is reused with only the type changed.
        if (ckEntradaFiltro.isSelected() == false) {
            desc.setTipoDesconto("Destino");
            try {
                rs = controleDescontosRomaneio.listar(desc);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(IF_Romaneio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
            }
            for (DescontoRomaneio d : rs) {
                d.setDesconto(((romaneio.getPesoBrutoDestinoRomaneio() - romaneio.getPesoTaraDestinoRomaneio()) * d.getIndice()) / 100);
                controleDescontosRomaneio.gravar(d, this, false);
            }
        }

    }

    private void carregarTalhaoFiltro() {
        Talhao t = new Talhao();
        ManterTalhao controleTalhao = new ManterTalhao();
        t.setSafra(Util.getUsuario().getSafra());
        List<Talhao> lista = new ArrayList<Talhao>();
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            t.setUnidPessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
            try {
                lista = controleTalhao.listar(t);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        cbTalhaoFiltro.removeAllItems();
        cbTalhaoFiltro.addItem("..::TODOS::..");
        for (Talhao ta : lista) {
            cbTalhaoFiltro.addItem(ta);
        }
        try {
            // Selects the plot kept in the talhao field when there is one, falling back to the
            // placeholder.
            if (talhao != null) {
                cbTalhaoFiltro.setSelectedItem(talhao);
            } else {
                cbTalhaoFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbTalhaoFiltro.setSelectedIndex(0);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btNotaFiscal;
    private JComboBox cbCiclo;
    private JComboBox cbContrato;
    private JComboBox cbCultivar;
    private JComboBox cbCultura;
    private JComboBox cbCulturaFiltro;
    private JComboBox cbFazendaEntrada;
    private JComboBox cbFazendaFiltro;
    private JComboBox cbTabDescontoDestino;
    private JComboBox cbTabDescontoOrigem;
    private JComboBox cbTalhao;
    private JComboBox cbTalhaoFiltro;
    private JComboBox cbTipo;
    private JComboBox cbTipoTabDesconto;
    private JCheckBox ckEntradaFiltro;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTable tbDestino;
    private JTable tbOrigem;
    private JTextField tfNF;
    private JValueField tfPesoNF;
    private JValueField vfDescontoKG;
    private JValueField vfDescontosDestino;
    private JValueField vfDescontosOrigem;
    private JValueField vfIndice;
    private JValueField vfLiquidoDestino;
    private JValueField vfLiquidoOrigem;
    private JValueField vfPercentual;

    // End of variables declaration//GEN-END:variables

}
