package saa.view;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;

import saa.control.ControleRelatorios;
import saa.control.GenericaTableModel;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaContrato;
import saa.control.ManterProduto;
import saa.control.ManterRomaneio;
import saa.model.Bem;
import saa.model.Contrato;
import saa.model.Documento;
import saa.model.ItensDocumento;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaContrato;
import saa.model.ParcelaDocumento;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Romaneio;
import saa.model.Talhao;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.Veiculo;

public class IF_Romaneio extends javax.swing.JInternalFrame {

    ManterRomaneio controleRomaneio = new ManterRomaneio();
    ManterProduto controleProduto = new ManterProduto();
    Romaneio romaneio;
    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    ManterParcelaContrato controleParcela = new ManterParcelaContrato();
    Contrato selecionado = null;
    Talhao talhao = null;
    boolean segundaPesagem = false;
    int wOriginal = getWidth();
    int hOriginal = getHeight();
    private JComboBox cbBemColheita;
    private JComboBox cbBemColheitaFiltro;
    private JComboBox cbCiclo;
    private JComboBox cbContratoFiltro;
    private JComboBox cbCultivar;
    private JComboBox cbCultura;
    private JComboBox cbCulturaFiltro;
    private JComboBox cbFazendaEntrada;
    private JComboBox cbFazendaFiltro;
    private JComboBox cbStatus;
    private JComboBox cbTalhao;
    private JComboBox cbTalhaoFiltro;
    private JComboBox cbTipoTransgenia;
    private JComboBox cbUnidEstoque;
    private JComboBox cbUnidEstoqueFiltro;
    private JComboBox cbVeiculo;
    private JComboBox cbVeiculoFiltro;
    private JCheckBox ckEntradaFiltro;
    private JDateField dfDataFinFiltro;
    private JDateField dfDataIniFiltro;
    private JDateField dfDataLancamento;
    private JTabbedPane jTabbedPane1;
    private JTable tbPrincipal;
    private JTextField tfCodCliente;
    private JTextField tfCodMotorista;
    private JTextField tfCodigo;
    private JTextField tfCultura;
    private JTextField tfData1Pesagem;
    private JTextField tfData2Pesagem;
    private JTextField tfNomeCliente;
    private JTextField tfNomeMotorista;
    private JTextField tfNumero;
    private JTextField tfNumeroFiltro;
    private JTextField tfObs;
    private JTextField tfTicketDestino;
    private JTextField tfTicketOrigem;
    private JTextField tfUnidEstoque;
    private JValueField vfBrutoDestino;
    private JValueField vfBrutoOrigem;
    private JValueField vfDescontosDestino;
    private JValueField vfDescontosOrigem;
    private JValueField vfLiquidoDestino;
    private JValueField vfLiquidoOrigem;
    private JValueField vfSubTotalDestino;
    private JValueField vfSubTotalOrigem;
    private JValueField vfTaraDestino;
    private JValueField vfTaraOrigem;

    /**
     * Keeps the remembered talhao only when it belongs to the newly chosen farm. Otherwise talhao
     * is cleared before the list is reloaded.
     */
    private void cbFazendaFiltroItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbFazendaFiltroItemStateChanged
        if(cbFazendaFiltro.getSelectedItem() != null && cbTalhaoFiltro.isVisible()){
            if(cbFazendaFiltro.getSelectedIndex()>0){
                // Index 0 is the placeholder entry, so a real talhao is only taken from a
                // selection above it.
                if(cbTalhaoFiltro.getSelectedIndex()>0)
                    talhao = (Talhao)cbTalhaoFiltro.getSelectedItem();
                // When talhao is null, the comparison throws and the catch leaves talhao as it is.
                try {
                    if(!talhao.getUnidPessoaFaz().getCodUnidPessoa().equals(((UnidadePessoa)cbFazendaFiltro.getSelectedItem()).getCodUnidPessoa()))
                            talhao = null;
                } catch (Exception e) {
                }
            }
            carregarTalhaoFiltro();
        }
    }//GEN-LAST:event_cbFazendaFiltroItemStateChanged

    /**
     * Builds one invoice document from the selected rows and hands it to an open Documento frame.
     * All rows must share one culture, one client and one contract, must not be cancelled, and
     * must have a second weighing. The first failing row shows a message and aborts with nothing
     * built.
     */
    private void btGerarNFActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btGerarNFActionPerformed

        int[] linhas = tbPrincipal.getSelectedRows();
        if (linhas.length == 0) {
            JOptionPane.showMessageDialog(rootPane, "Selecione um item Primeiro!");
            return;
        }
        Produto culturaOld = null;
        Pessoa clienteOld = null;
        Contrato contratoOld = null;
        Double totpesoLiq = 0.0;
        Double totTara = 0.0;
        Double peso = 0.0;
        Double totValor = 0.0;
        List<Romaneio> romaneios = new ArrayList<>();
        // The header fields come from the first selected row. The loop requires every row to share
        // its contract and client, so any row would give the same header.
        romaneio = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[0]);
        String numRom = "ROMANEIO: ";
        for (int i = 0; i < linhas.length; i++) {
            Romaneio rom = (Romaneio) ((GenericaTableModel) tbPrincipal.getModel()).getObject(linhas[i]);
            if (culturaOld == null) {
                culturaOld = rom.getProdutoCultura();
            }
            if (!rom.getProdutoCultura().equals(culturaOld)) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com mais de uma cultura!");
                return;
            }
            if (rom.getCanceladoRomaneio()) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com romaneio(s) cancelado(s)!");
                return;
            }
            // A row without a client is rejected before the contract checks. Those checks rely on
            // getPessoaCliente being non-null.
            if(rom.getPessoaCliente()==null){
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com os tipos de romaneio colheita, transferência ou outros!");
                return;
            }
            if (clienteOld == null) {
                clienteOld = rom.getPessoaCliente();
            }
            if (!rom.getPessoaCliente().equals(clienteOld)) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com mais de um cliente!");
                return;
            }
            if (rom.getContrato()==null) {
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF de romaneio(s) sem contrato!");
                return;
            }
            if (contratoOld==null) {
                contratoOld = rom.getContrato();
            }
            if(!rom.getContrato().equals(contratoOld)){
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com mais de um contrato!");
                return;
            }
            if(rom.getDataPesag2Romaneio()==null){
                JOptionPane.showMessageDialog(rootPane, "Não pode ser gerado NF com romaneio aberto!");
                return;
            }
            // The contract's weight-control setting picks origin or destination weights for every
            // row. For example, two rows of 1000 and 500 net at price 2.0 give totpesoLiq 1500 and
            // totValor 3000.
            if("Peso de Origem".equals(rom.getContrato().getControlePeso())){
                totpesoLiq += rom.getPesoLiqRomaneio();
                totTara += rom.getPesoTaraRomaneio();
                peso = rom.getPesoLiqRomaneio();
            }else{
                totpesoLiq += rom.getPesoLiqDestinoRomaneio();
                totTara += rom.getPesoTaraDestinoRomaneio();
                peso = rom.getPesoLiqDestinoRomaneio();
            }
            totValor += peso * rom.getContrato().getPrecoContrato();
            romaneios.add(rom);
            numRom+=rom.getNumeroRomaneio()+",";
        }
        // Drops the trailing comma. At least one row was appended, so "ROMANEIO: 12,13," becomes
        // "ROMANEIO: 12,13".
        numRom = numRom.substring(0, numRom.length()-1);
        Documento doc = new Documento();
        doc.setDataEntradaDoc(new Date());
        doc.setDataEmissaoDoc(new Date());
        doc.setModeloSped("01  |  Nota Fiscal");
        doc.setPrevisaoDoc(false);
        doc.setRomaneios(romaneios);
        doc.setSituacaoFiscal("NORMAL");
        doc.setChaveNfe("");
        doc.setObsCorpo("");
        doc.setHistoricoDoc(numRom+" CONTRATO: "+romaneio.getContrato().getContratoContrato());
        doc.setObsComplementar("");
        doc.setFinalidadeNfe("..:: SELECIONE ::..");
        doc.setDataRegistro(new Date());
        doc.setUsuarioRegistro(Util.getUsuario());
        doc.setPessoaFiscal(romaneio.getContrato().getPessoaCliente());
        // The fiscal unit is always the client's first unit. This assumes the client has at least
        // one.
        doc.setUnidPessoaFiscal((UnidadePessoa) romaneio.getContrato().getPessoaCliente().getUnidades().get(0));
        doc.setPessoaFinan(romaneio.getContrato().getPessoaCliente());
        doc.setUnidPessoaEmp(romaneio.getContrato().getUnidPessoaEmp());
        
        Double precoUni = 0.0;
        List<ParcelaDocumento> parcelasDoc = new ArrayList<>();
        Contrato c = romaneio.getContrato();
        Double totalContrato = c.getQtdContrato() * c.getPrecoContrato();
        precoUni = c.getPrecoContrato();

        doc.setValorDoc(totValor);
        doc.setDescontoDoc(0.0);
        doc.setAcrescimoDoc(0.0);
        doc.setValorFreteDoc(0.0);
        doc.setValorLiqDoc(totValor);
        doc.setTipoFreteDoc(c.getTipoFrete());
        doc.setPessoaTransp(null);
        doc.setUnidPessoaTransp(null);
        doc.setVeiculoTransp(romaneio.getVeiculo());
        doc.setQtdTransp(0.0);
        doc.setEspecieTransp("");
        doc.setMarcaTransp("");
        doc.setNumeroTransp("");
        doc.setPesoBrutoTransp(totpesoLiq+totTara);
        doc.setPesoLiqTransp(totpesoLiq);
        List<ParcelaContrato> parcelas = new ArrayList<>();
        ParcelaContrato pc = new ParcelaContrato();
        pc.setContrato(c);
        try {
            parcelas = controleParcela.listar(pc);
        } catch (Exception ex) {
            Logger.getLogger(IF_OrdemCompra.class.getName()).log(Level.SEVERE, null, ex);
        }
        for (ParcelaContrato par : parcelas) {
            ParcelaDocumento p = new ParcelaDocumento();
            p.setMoedaAltParcela(par.getMoedaAltParcela());
            p.setMoedaPrincParcela(par.getMoedaPrincParcela());
            // Each contract installment becomes a fraction of the contract total (quantity times
            // price). For example, 10000 at 2.0 gives 20000, so a 5000 installment is stored as
            // 0.25.
            p.setSaldoAltParcela(par.getSaldoAltParcela() / totalContrato);
            p.setValorAltParcela(par.getValorAltParcela() / totalContrato);
            p.setValorPrincParcela(par.getValorPrincParcela() / totalContrato);
            p.setVencimentoParcela(par.getVencimentoParcela());
            p.setBoletoParcela(par.getBoletoParcela());
            p.setTipobaixa(par.getTipobaixa());
            p.setCotMoedaAlt(par.getCotMoedaAlt());
            parcelasDoc.add(p);
        }
        // With no contract installments, null rather than an empty list is passed to iniciaEdicao.
        if (parcelasDoc.isEmpty()) {
            parcelasDoc = null;
        }
        // If loading the company parameters fails, a blank ParametrosEmpresa is kept and the item
        // unit comes from it.
        ParametrosEmpresa pe = new ParametrosEmpresa();
        try {
            pe = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa());
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        List<ItensDocumento> list = new ArrayList<>();
        ItensDocumento ItDoc = new ItensDocumento();
        ItDoc.setProduto(controleProduto.selecionarCultura(romaneio.getProdutoCultura().getCodProduto()));
        ItDoc.setUnidade(pe.getUnidadeRomaneios());
        ItDoc.setQtdItDoc(totpesoLiq);
        ItDoc.setPrecoUnitItDoc(precoUni);
        ItDoc.setValorItDoc(totValor);
        ItDoc.setValorFreteItDoc(0.0);
        ItDoc.setAcrescimoItDoc(0.0);
        ItDoc.setDescontoItDoc(0.0);
        ItDoc.setValorLiqItDoc(totValor);
        list.add(ItDoc);
        
        JDesktopPane pane = getDesktopPane();
        for (JInternalFrame jInternalFrame : pane.getAllFrames()) {
            // Frames are matched by the text after the first underscore of their title, following
            // the "IF_Name" pattern this frame also uses in setTitle.
            if (jInternalFrame.getTitle().split("_")[1].equals("Documento")) {
                // A Documento frame already being edited is not overwritten. It is brought forward
                // and the whole action stops.
                if (((IF_Documento) jInternalFrame).emEdicao()) {
                    JOptionPane.showMessageDialog(pane, "Finalize a Edição do Documento Atual antes de Realizar esta Ação.");
                    try {
                        jInternalFrame.setIcon(false);
                        jInternalFrame.moveToFront();
                        jInternalFrame.setMaximum(false);
                        jInternalFrame.setSelected(true);
                    } catch (PropertyVetoException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    return;
                } else {
                    // If iniciaEdicao throws, the error is only logged and the loop moves on to
                    // the next frame. Control can then fall through to opening a new Documentos
                    // window.
                    try {
                        ((IF_Documento) jInternalFrame).iniciaEdicao(doc,list,parcelasDoc);
                        jInternalFrame.setIcon(false);
                        jInternalFrame.moveToFront();
                        jInternalFrame.setMaximum(false);
                        jInternalFrame.setSelected(true);
                        return;
                    } catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }
            }
        }
        // No usable Documento frame was found, so one is opened through the main window's
        // shortcut. The action then runs again so the loop can find it. The rerun repeats
        // validation and totals from the current table selection.
        try {
            ((Principal) Util.principal).buscarJanelaAtalho("Documentos", "bt");
            btGerarNFActionPerformed(null);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

    }//GEN-LAST:event_btGerarNFActionPerformed

    /**
     * Choosing the placeholder at index 0 leaves selecionado at its previous contract.
     */
    private void cbContratoFiltroItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cbContratoFiltroItemStateChanged
        if(cbContratoFiltro.getSelectedIndex()>0)
            selecionado = (Contrato)cbContratoFiltro.getSelectedItem();
    }//GEN-LAST:event_cbContratoFiltroItemStateChanged

    private void btImprimir1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btImprimir1ActionPerformed
        String group = "";
        String rtm = "";
        Romaneio ro = new Romaneio();
        // A null status is passed when the placeholder is selected, so no status filter is
        // applied.
        String status =  null;
        if (ckEntradaFiltro.isSelected()) {
            ro.setTipoRomaneio("Entrada");
        } else {
            ro.setTipoRomaneio("Saida");
        }
        if (!"..::TODAS::..".equals(cbCulturaFiltro.getSelectedItem().toString())) {
            ro.setProdutoCultura((Produto) cbCulturaFiltro.getSelectedItem());
        }
        if (!"..::TODOS::..".equals(cbStatus.getSelectedItem().toString())) {
            status = cbStatus.getSelectedItem().toString();
        }
        if (!"..::TODAS::..".equals(cbUnidEstoqueFiltro.getSelectedItem().toString())) {
            ro.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoqueFiltro.getSelectedItem());
        }
        ro.setContrato(null);
        ro.setTalhao(null);
        // The talhao filter applies only while its combo is enabled. Otherwise the null set just
        // above stays.
        if (cbTalhaoFiltro.isEnabled()) {
            if (!"..::TODOS::..".equals(cbTalhaoFiltro.getSelectedItem().toString())) {
                ro.setTalhao((Talhao) cbTalhaoFiltro.getSelectedItem());
            }
        }
        if (!"..::TODOS::..".equals(cbContratoFiltro.getSelectedItem().toString())) {
            ro.setContrato((Contrato) cbContratoFiltro.getSelectedItem());
        }
        if (!"..::TODAS::..".equals(cbBemColheitaFiltro.getSelectedItem().toString())) {
            ro.setBem((Bem) cbBemColheitaFiltro.getSelectedItem());
        }
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            ro.setUnidadePessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
        }
        if (!"..::TODOS::..".equals(cbVeiculoFiltro.getSelectedItem().toString())) {
            ro.setVeiculo((Veiculo) cbVeiculoFiltro.getSelectedItem());
        }
        // "0" and an empty field both mean no number filter.
        if (!"0".equals(tfNumeroFiltro.getText()) && !"".equals(tfNumeroFiltro.getText())) {
            ro.setNumeroRomaneio(Integer.parseInt(tfNumeroFiltro.getText()));
        }
        ro.setPessoaEmpresa(Util.getUsuario().getPessoa());
        ro.setSafra(Util.getUsuario().getSafra());
        List<Romaneio> rs = new ArrayList<>();
        try {
            // group is always empty here, so the order is by stock unit, then launch date.
            rs = controleRomaneio.listar(ro, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(),status," order by "+group+"t.unidadeEstoque,t.dataLancRomaneio","");
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }
        Map parametros = new HashMap();
        parametros.put("DataIni", dfDataIniFiltro.getDate());
        parametros.put("DataFin", dfDataFinFiltro.getDate());
        ControleRelatorios cr = new ControleRelatorios();
        // rtm is always empty, so the report name is exactly "Romaneios_Entrada" or
        // "Romaneios_Saida".
        if (ckEntradaFiltro.isSelected()) {
            cr.imprimirRelatorio(rs, "Romaneios_Entrada" + rtm, parametros);
        } else {
            cr.imprimirRelatorio(rs, "Romaneios_Saida" + rtm, parametros);
        }
        Util.gravarLog("Consultou - Impressão de Romaneios");
    }//GEN-LAST:event_btImprimir1ActionPerformed


    /**
     * Resets the entry form to a blank new record. The stock-unit and culture combos are shown and
     * their read-only text copies hidden.
     */
    private void limparCampos() {
        cbUnidEstoque.setVisible(true);
        tfUnidEstoque.setVisible(false);
        cbCultura.setVisible(true);
        tfCultura.setVisible(false);
        tfCodigo.setText("");
        tfNumero.setText("");
        dfDataLancamento.setDate(new Date());
        tfData1Pesagem.setText("");
        tfData2Pesagem.setText("");
        // setSelectedIndex(0) needs each of these combos to hold at least one item, such as the
        // placeholder loaded in ativarTabela and the loaders.
        cbFazendaEntrada.setSelectedIndex(0);
        cbTipoTransgenia.setSelectedIndex(0);
        cbBemColheita.setSelectedIndex(0);
        cbVeiculo.setSelectedIndex(0);
        tfCodMotorista.destacarErro(false);
        tfCodMotorista.setText("");
        tfNomeMotorista.setText("");
        tfCodCliente.destacarErro(false);
        tfCodCliente.setText("");
        tfNomeCliente.setText("");
        tfObs.setText("");
        tfTicketOrigem.setText("");
        vfBrutoOrigem.setDoubleValue(0.0);
        vfTaraOrigem.setDoubleValue(0.0);
        vfSubTotalOrigem.setDoubleValue(0.0);
        vfDescontosOrigem.setDoubleValue(0.0);
        vfLiquidoOrigem.setDoubleValue(0.0);
        tfTicketDestino.setText("");
        vfBrutoDestino.setDoubleValue(0.0);
        vfTaraDestino.setDoubleValue(0.0);
        vfSubTotalDestino.setDoubleValue(0.0);
        vfDescontosDestino.setDoubleValue(0.0);
        vfLiquidoDestino.setDoubleValue(0.0);
    }

    /**
     * Reloads combos and the table and returns the frame to list mode. iniciaProcesso and
     * encerraProcesso bracket the whole reload.
     */
    private void ativarTabela() {
        Util.iniciaProcesso();
        // Returning to the list always leaves second-weighing mode.
        segundaPesagem = false;
        // Talhao, cultivar and cycle start with only the placeholder, since their contents depend
        // on later choices in the form.
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        cbTalhao.setSelectedIndex(0);
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        cbCultivar.setSelectedIndex(0);
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        cbCiclo.setSelectedIndex(0);
        cbFazendaFiltro.addItem("..::TODAS::..");
        carregarComboCultura();
        carregarComboUnidEstoque();
        carregarCombosFazenda();
        carregarCombosBem();
        carregarCombosVeiculo();
        carregarTabela();
        // The list view is shown 180 pixels shorter than the size recorded when the fields were
        // initialised.
        setSize(wOriginal, hOriginal - 180);
        jTabbedPane1.setSelectedIndex(0);
        setTitle("IF_Romaneio");
        setClosable(true);
        Util.encerraProcesso();
        cbStatus.requestFocus();
    }

    
}
