package saa.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JTextField.JTextField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterBem;
import saa.control.ManterCiclo;
import saa.control.ManterContrato;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRomaneio;
import saa.control.ManterTabelaDesconto;
import saa.control.ManterTalhao;
import saa.control.ManterUnidadeEstoque;
import saa.control.ManterVeiculo;
import saa.model.Bem;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.Contrato;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Romaneio;
import saa.model.TabelaDesconto;
import saa.model.Talhao;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.Veiculo;

public class IF_Romaneio extends JInternalFrame {

    ManterRomaneio controleRomaneio = new ManterRomaneio(); //CONTROLADOR
    ManterVeiculo controleVeiculo = new ManterVeiculo(); //CONTROLADOR
    ManterPessoa controlePessoa = new ManterPessoa(); //CONTROL
    Romaneio romaneio; //OBJETO MODELO
    ManterContrato controleContrato = new ManterContrato(); //CONTROL
    Contrato selecionado = null; //OBJ AUXILIAR

    private JComboBox cbBemColheita;
    private JComboBox cbBemColheitaFiltro;
    private JComboBox cbCiclo;
    private JComboBox cbContrato;
    private JComboBox cbContratoFiltro;
    private JComboBox cbCultivar;
    private JComboBox cbCultura;
    private JComboBox cbCulturaFiltro;
    private JComboBox cbFazendaFiltro;
    private JComboBox cbStatus;
    private JComboBox cbTabDescontoDestino;
    private JComboBox cbTabDescontoOrigem;
    private JComboBox cbTalhao;
    private JComboBox cbTalhaoFiltro;
    private JComboBox cbTipo;
    private JComboBox cbUnidEstoque;
    private JComboBox cbUnidEstoqueFiltro;
    private JComboBox cbVeiculo;
    private JComboBox cbVeiculoFiltro;
    private JCheckBox ckEntradaFiltro;
    private JDateField dfDataFinFiltro;
    private JDateField dfDataIniFiltro;
    private JTable tbPrincipal;
    private JTextField tfCodCliente;
    private JTextField tfNumeroFiltro;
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

    //PASSA OS DADOS PRA TABELA
    public void carregarTabela() {
        //RECEBE OS RETORNOS
        Romaneio ro = new Romaneio();
        String status = null;

        //SE NAO FOR TODAS CULTURAS
        if (!"..::TODAS::..".equals(cbCulturaFiltro.getSelectedItem().toString())) {
            ro.setProdutoCultura((Produto) cbCulturaFiltro.getSelectedItem());
        }

        //SE NAO FOR TODOS STATUS
        if (!"..::TODOS::..".equals(cbStatus.getSelectedItem().toString())) {
            // A null status means the listing is not filtered by status.
            status = cbStatus.getSelectedItem().toString();
        }

        //SE NAO FOR TODAS UNIDADES DE ESTOQUE
        if (!"..::TODAS::..".equals(cbUnidEstoqueFiltro.getSelectedItem().toString())) {
            ro.setUnidadeEstoque((UnidadeEstoque) cbUnidEstoqueFiltro.getSelectedItem());
        }

        //SE NAO FOR TODOS BEM
        if (!"..::TODAS::..".equals(cbBemColheitaFiltro.getSelectedItem().toString())) {
            ro.setBem((Bem) cbBemColheitaFiltro.getSelectedItem());
        }

        //NULOS SE FOR TODOS NO COMBO
        ro.setContrato(null);
        ro.setTalhao(null);

        //SE O COMBO TALHAO ESTIVER HABILITADO E NAO FOR TODOS
        if (cbTalhaoFiltro.isEnabled() && !"..::TODOS::..".equals(cbTalhaoFiltro.getSelectedItem().toString())) {
            ro.setTalhao((Talhao) cbTalhaoFiltro.getSelectedItem());
        }

        //SE O COMBO CONTRATO NAO FOR TODOS
        if (!"..::TODOS::..".equals(cbContratoFiltro.getSelectedItem().toString())) {
            ro.setContrato((Contrato) cbContratoFiltro.getSelectedItem());
        }

        //SE A FAZENDA NAO FOR TODAS
        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            ro.setUnidadePessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
        }

        //SE O VEICULO NAO FOR TODOS
        if (!"..::TODOS::..".equals(cbVeiculoFiltro.getSelectedItem().toString())) {
            ro.setVeiculo((Veiculo) cbVeiculoFiltro.getSelectedItem());
        }

        //SE O CAMPO NUMERO NAO FOR ZERO NEM VAZIO
        if (!"0".equals(tfNumeroFiltro.getText()) && !"".equals(tfNumeroFiltro.getText())) {
            // Text that is not a whole number throws NumberFormatException out of this method,
            // since only the listing call is inside a try.
            ro.setNumeroRomaneio(Integer.parseInt(tfNumeroFiltro.getText()));
        }

        //DADOS DO USUARIO LOGADO
        ro.setPessoaEmpresa(Util.getUsuario().getPessoa());
        ro.setSafra(Util.getUsuario().getSafra());

        //CRIA COLUNAS E GET DA TABELA
        String[] colunas = null;
        String[] gets = null;

        //SE FOR ENTRADA
        if (ckEntradaFiltro.isSelected()) {
            // Columns and getters are matched by position, so both arrays must keep the same
            // length and order in either branch.
            ro.setTipoRomaneio("Entrada");

            // Index 8 must stay the cancelled column, because it is hidden below and passed to
            // pintarTabela as the colouring column.
            colunas = new String[]{
                "Numero", "Data", "Status", "Tipo", "Cultura", "Fazenda", "Talhão", "Cultivar", ""};
            gets = new String[]{
                "getNumeroRomaneio", "getDataLancRomaneioFormatada", "getStatusRomaneio", "getTipoEntSaiRomaneio",
                "getProdutoCultura", "getFazendaTabela", "getTalhao", "getProdutoCultivar", "getCanceladoRomaneio"};

            //SE FOR SAIDA
        } else {
            ro.setTipoRomaneio("Saida");

            colunas = new String[]{
                "Numero", "Data", "Status", "Tipo", "Cultura", "Unid. Estoque", "Cliente", "Contrato", ""};
            gets = new String[]{
                "getNumeroRomaneio", "getDataLancRomaneioFormatada", "getStatusRomaneio", "getTipoEntSaiRomaneio",
                "getProdutoCultura", "getUnidadeEstoque", "getPessoaCliente", "getContrato", "getCanceladoRomaneio"};
        }

        //RODA A LISTA
        List<Romaneio> rs = new ArrayList<Romaneio>();
        try {
            // If the listing fails, the error is logged and rs stays empty, so the table is
            // rebuilt with no rows.
            rs = controleRomaneio.listar(ro, dfDataIniFiltro.getDate(), dfDataFinFiltro.getDate(), status, "", "");
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //TRANSFORMA EM LISTA DE OBJETOS
        List<Object> objs = new ArrayList<Object>(rs);

        //ENVIA PRA TABELA
        tbPrincipal.setModel(new GenericaTableModel(objs, colunas, gets));

        //TAMANHO DAS COLUNAS
        tbPrincipal.getColumnModel().getColumn(0).setPreferredWidth(15);
        tbPrincipal.getColumnModel().getColumn(1).setPreferredWidth(37);
        tbPrincipal.getColumnModel().getColumn(2).setPreferredWidth(17);
        tbPrincipal.getColumnModel().getColumn(3).setPreferredWidth(31);
        tbPrincipal.getColumnModel().getColumn(4).setPreferredWidth(24); 
        tbPrincipal.getColumnModel().getColumn(5).setPreferredWidth(153);
        tbPrincipal.getColumnModel().getColumn(6).setPreferredWidth(44);
        tbPrincipal.getColumnModel().getColumn(7).setPreferredWidth(67);
         //ESCONDE A COLUNA CANCELADO
        tbPrincipal.getColumnModel().getColumn(8).setMaxWidth(0);   
        tbPrincipal.getColumnModel().getColumn(8).setMinWidth(0);
        tbPrincipal.getColumnModel().getColumn(8).setPreferredWidth(0);

        //PINTA A TABELA DE ACORDO COM A SITUACAO
        Util.pintarTabela(new Color(128, 0, 0), Color.WHITE, tbPrincipal, false, 8, true, colunas.length);
    }

    //CARREGA COMBO SEGUNDO SAFRA SELECIONADA
    private void carregarComboCiclo() {

        ManterCiclo controleCiclo = new ManterCiclo();//CONTROLE        

        //CARREGA COMBO DE CICLO DE ACORDO COM SAFRA SELECIONADA
        List<ConfigSafra> list = buscaConfigSafra();
        String codCiclo = "";
        // Joins the codes into a comma list, e.g. codes 3 and 7 give "3,7," and then "3,7" once
        // the trailing comma is cut.
        for (ConfigSafra confSafra : list) {
            codCiclo += String.valueOf(confSafra.getCiclo().getCodCiclo()) + ",";
        }

        List<Ciclo> lista = new ArrayList<Ciclo>();
        // With no codes, no query runs and the combo ends up holding only the placeholder.
        if (!"".equals(codCiclo)) {
            codCiclo = codCiclo.substring(0, codCiclo.length() - 1);
            try {
                lista = controleCiclo.listar(codCiclo);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //LIMPA COMBO
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::SELECIONE::..");
        //COLOCA ITENS NO COMBO
        for (Ciclo ci : lista) {
            cbCiclo.addItem(ci);
        }
    }

    /**
     * Subtotal is written before liquido reads it, e.g. bruto 30000 minus tara 12000 gives 18000,
     * and minus descontos 500 gives 17500. No lower bound is applied, so a negative result is
     * kept.
     */
    private void calculaTotaisPesoOrigem() {
        vfSubTotalOrigem.setDoubleValue(vfBrutoOrigem.getDoubleValue() - vfTaraOrigem.getDoubleValue());
        vfLiquidoOrigem.setDoubleValue(vfSubTotalOrigem.getDoubleValue() - vfDescontosOrigem.getDoubleValue());
    }

    private void calculaTotaisPesoDestino() {
        vfSubTotalDestino.setDoubleValue(vfBrutoDestino.getDoubleValue() - vfTaraDestino.getDoubleValue());
        vfLiquidoDestino.setDoubleValue(vfSubTotalDestino.getDoubleValue() - vfDescontosDestino.getDoubleValue());
    }

    //CARREGA OS COMBOS COM VEICULO
    private void carregarCombosVeiculo() {
        Veiculo selecionado = null;
        // Index 0 is the placeholder, so only a real vehicle is remembered for restoring after the
        // reload.
        if (cbVeiculoFiltro.getSelectedIndex() > 0) {
            selecionado = (Veiculo) cbVeiculoFiltro.getSelectedItem();
        }

        //BUSCA LISTA DE VEICULOS
        List<Veiculo> lista = new ArrayList<Veiculo>();
        try {
            lista = controleVeiculo.listar(null, false);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //COLOCA LISTA NO COMBO
        Veiculo v = new Veiculo();
        v.setPlacaVeiculo("..::SELECIONE::..");
        lista.add(0, v);
        ComboBoxModel md = new DefaultComboBoxModel(lista.toArray());
        cbVeiculo.setModel(md);

        v = new Veiculo();
        v.setPlacaVeiculo("..::TODOS::..");
        // Replacing slot 0 after toArray leaves the first model untouched, because toArray already
        // returned a separate array.
        lista.set(0, v);
        ComboBoxModel md2 = new DefaultComboBoxModel(lista.toArray());
        cbVeiculoFiltro.setModel(md2);

        //SELECIONA A PRIMEIRA
        cbVeiculo.setSelectedIndex(0);

        // If restoring the previous filter selection throws, the filter falls back to its "all"
        // item.
        try {
            if (selecionado != null) {
                cbVeiculoFiltro.setSelectedItem(selecionado);
            } else {
                cbVeiculoFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbVeiculoFiltro.setSelectedIndex(0);
        }
    }

    //CARREGA CBCONTRATO TELA LANCAMENTO
    private void carregarComboContrato() {

        //GUARDA O SELECIONADO, POIS SERA CARREGADO NOVAMENTE
        Contrato selecionado = null;
        if (cbContrato.getSelectedIndex() > 0) {
            selecionado = (Contrato) cbContrato.getSelectedItem();
        }

        // Contracts load only when a client code other than empty or "0" and a culture are set.
        // Otherwise the combo keeps its current items.
        if (!"".equals(tfCodCliente.getText()) && !"0".equals(tfCodCliente.getText()) && cbCultura.getSelectedIndex() > 0) {

            //DADOS CLIENTE E CULTURA
            Pessoa cliente = controlePessoa.selecionarPessoa(new Long(tfCodCliente.getText()), true);
            Produto cultura = (Produto) cbCultura.getSelectedItem();

            // This local controller is used in place of the field of the same name.
            ManterContrato controleContrato = new ManterContrato(); //CONTROL CONTRATO
            List<Contrato> lista = new ArrayList<Contrato>();//LISTA VAZIA
            Contrato c = new Contrato();//NOVO CONTRATO
            c.setSafra(Util.getUsuario().getSafra());//SAFRA DO USUARIO LOGADO
            c.setPessoaEmpresa(Util.getUsuario().getPessoa());//EMPRESA DO USUARIO LOGADO
            c.setPessoaCliente(cliente);//CLIENTE SELECIONADO
            c.setProdutoCultura(cultura);//CULTURA DO ROMANEIO

            String armazenagem = "false";
            String tipoEntSai = "";

            //TIPO DE ENTRADA, SAIDA E COM/SEM ARMAZENAGEM
            if (cbTipo.getSelectedItem().equals("Venda")) {
                tipoEntSai = "Saida";
            } else if (cbTipo.getSelectedItem().equals("Devolução")) {
                tipoEntSai = "Saida";
            } else if (cbTipo.getSelectedItem().equals("Remessa")) {
                tipoEntSai = "Saida";
                armazenagem = "true";
            } else if (cbTipo.getSelectedItem().equals("Retorno")) {
                tipoEntSai = "Saida";
                armazenagem = "true";
            } else if (cbTipo.getSelectedItem().equals("Remessa Armz.")) {
                tipoEntSai = "Entrada";
                armazenagem = "true";
            } else if (cbTipo.getSelectedItem().equals("Retorno Armz.")) {
                tipoEntSai = "Entrada";
                armazenagem = "true";
            }


            try {
                lista = controleContrato.listar(c, tipoEntSai, armazenagem, "");
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }

            //ENVIA PRO COMBO
            cbContrato.removeAllItems();
            cbContrato.addItem("..::SELECIONE::..");
            for (Contrato v : lista) {
                cbContrato.addItem(v);
            }

            // Reapplies the contract chosen before the reload when one was chosen.
            if (selecionado != null) {
                cbContrato.setSelectedItem(selecionado);
            } else {
                cbContrato.setSelectedIndex(0);
            }
        }

    }

    //CARREGA CBCONTRATO DO FILTRO
    private void carregarComboContratoFiltro() {

        // Reset first, so the filter is left with only the "all" item when no culture is selected.
        cbContratoFiltro.removeAllItems();
        cbContratoFiltro.addItem("..::TODOS::..");
        cbContratoFiltro.setSelectedIndex(0);

        if (cbCulturaFiltro.getSelectedIndex() > 0) {

            //DADOS CULTURA
            Produto cultura = (Produto) cbCulturaFiltro.getSelectedItem();

            List<Contrato> lista = new ArrayList<Contrato>();
            Contrato c = new Contrato();//NOVO CONTRATO
            c.setSafra(Util.getUsuario().getSafra());//SAFRA DO USUARIO LOGADO
            c.setPessoaEmpresa(Util.getUsuario().getPessoa());//EMPRESA DO USUARIO LOGADO
            c.setProdutoCultura(cultura);//CULTURA DO ROMANEIO

            try {
                // Passing null for type and armazenagem lists the culture's contracts without
                // those two restrictions.
                lista = controleContrato.listar(c, null, null, "");
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }

            //ENVIA PRO COMBO
            cbContratoFiltro.removeAllItems();
            cbContratoFiltro.addItem("..::TODOS::..");
            for (Contrato v : lista) {
                cbContratoFiltro.addItem(v);
            }

            try {
                // This reads the field selecionado, not the current filter choice, so the filter
                // is restored only to a contract stored in that field.
                if (selecionado != null) {
                    cbContratoFiltro.setSelectedItem(selecionado);
                } else {
                    cbContratoFiltro.setSelectedIndex(0);
                }
            } catch (Exception e) {
                cbContratoFiltro.setSelectedIndex(0);
            }
        }
    }

    //CARREGA OS COMBOS COM BEM
    private void carregarCombosBem() {
        Bem selecionado = null;
        // Only a real selection past the "all" item is kept for restoring after the reload.
        if (cbBemColheitaFiltro.getSelectedIndex() > 0) {
            selecionado = (Bem) cbBemColheitaFiltro.getSelectedItem();
        }

        ManterBem controleBem = new ManterBem();
        List<Bem> lista = new ArrayList<Bem>();
        try {
            lista = controleBem.listar(null);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //COLOCA LISTA NO COMBO
        cbBemColheita.removeAllItems();
        cbBemColheitaFiltro.removeAllItems();

        // The entry combo starts with a "select" placeholder and the filter combo with an "all"
        // item. Both receive the same items after that.
        cbBemColheita.addItem("..::SELECIONE::..");
        cbBemColheitaFiltro.addItem("..::TODAS::..");
        for (Bem pr : lista) {
            cbBemColheita.addItem(pr);
            cbBemColheitaFiltro.addItem(pr);
        }

        //SELECIONA A PRIMEIRA
        cbBemColheita.setSelectedIndex(0);
        try {
            if (selecionado != null) {
                cbBemColheitaFiltro.setSelectedItem(selecionado);
            } else {
                cbBemColheitaFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbBemColheitaFiltro.setSelectedIndex(0);
        }
    }

    /**
     * Requires romaneio to be set, since its culture is read without a null check.
     */
    private void carregarComboTabelaDesconto() {
        ManterTabelaDesconto controleTabD = new ManterTabelaDesconto();
        List<TabelaDesconto> lista = new ArrayList<TabelaDesconto>();
        // Only the culture is set on the search object, so tables are listed by culture alone.
        TabelaDesconto tb = new TabelaDesconto();
        tb.setProdutoCultura(romaneio.getProdutoCultura());
        try {
            lista = controleTabD.listar(tb);
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //LIMPA O COMBO
        cbTabDescontoOrigem.removeAllItems();
        cbTabDescontoOrigem.addItem("..::SELECIONE::..");

        cbTabDescontoDestino.removeAllItems();
        cbTabDescontoDestino.addItem("..::SELECIONE::..");

        //ENVIA PRO COMBO
        for (TabelaDesconto td : lista) {
            cbTabDescontoOrigem.addItem(td);
            cbTabDescontoDestino.addItem(td);
        }

        //SELECIONA A PRIMEIRA
        cbTabDescontoOrigem.setSelectedIndex(0);
        cbTabDescontoDestino.setSelectedIndex(0);
    }

    private void carregarComboUnidEstoque() {
        UnidadeEstoque selecionado = null;
        if (cbUnidEstoqueFiltro.getSelectedIndex() > 0) {
            selecionado = (UnidadeEstoque) cbUnidEstoqueFiltro.getSelectedItem();
        }

        ManterUnidadeEstoque controleUnidEstoque = new ManterUnidadeEstoque(); //CONTROL
        List<UnidadeEstoque> list = new ArrayList<UnidadeEstoque>(); //LISTA
        UnidadeEstoque undE = new UnidadeEstoque();//NOVO UNID.
        undE.setPessoa(Util.getUsuario().getPessoa());//EMPRESA DO USUARIO LOGADO
        undE.setNomeUnidEstoque("");
        // The single quotes are part of the value passed to listar.
        undE.setTipoUnidEstoque("'Armazem'");//PESQUISAR SOMENTE ARMAZENS
        try {
            list = controleUnidEstoque.listar(undE);//RODA A LISTA
        } catch (Exception ex) {
            Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
        }

        //PASSA PRO COMBO
        cbUnidEstoqueFiltro.removeAllItems();
        cbUnidEstoqueFiltro.addItem("..::TODAS::..");
        cbUnidEstoque.removeAllItems();
        cbUnidEstoque.addItem("..::SELECIONE::..");
        for (UnidadeEstoque ue : list) {
            cbUnidEstoqueFiltro.addItem(ue);
            cbUnidEstoque.addItem(ue);
        }
        // Restores the filter choice made before the reload, falling back to "all" if that throws.
        try {
            if (selecionado != null) {
                cbUnidEstoqueFiltro.setSelectedItem(selecionado);
            } else {
                cbUnidEstoqueFiltro.setSelectedIndex(0);
            }
        } catch (Exception e) {
            cbUnidEstoqueFiltro.setSelectedIndex(0);
        }

        //SELECIONA A PRIMEIRA NA ABA LANCAMENTO
        cbUnidEstoque.setSelectedIndex(0);
    }

    //CARREGA COMBO SEGUNDO SAFRA SELECIONADA
    private void carregarComboTalhao() {

        ManterTalhao controleTalhao = new ManterTalhao();//CONTROLE        

        //CARREGA COMBO DE TALHAO DE ACORDO COM SAFRA SELECIONADA
        List<ConfigSafra> list = buscaConfigSafra();
        // Same comma-list building as the cycle combo, e.g. plots 4 and 9 give "4,9".
        String codTalhao = "";
        for (ConfigSafra confSafra : list) {
            codTalhao += String.valueOf(confSafra.getTalhao().getCodTalhao()) + ",";
        }

        List<Talhao> lista = new ArrayList<Talhao>();
        if (!"".equals(codTalhao)) {
            codTalhao = codTalhao.substring(0, codTalhao.length() - 1);
            try {
                lista = controleTalhao.listar(codTalhao);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //LIMPA COMBO
        cbTalhao.removeAllItems();
        cbTalhao.addItem("..::SELECIONE::..");
        //COLOCA ITENS NO COMBO
        for (Talhao ta : lista) {
            cbTalhao.addItem(ta);
        }
    }

    //CARREGA COMBO SEGUNDO SAFRA SELECIONADA
    private void carregarComboCultivar() {

        ManterProduto controleCultura = new ManterProduto();//CONTROLE        

        //CARREGA COMBO DE CULTIVAR DE ACORDO COM SAFRA SELECIONADA
        List<ConfigSafra> list = buscaConfigSafra();
        // Same comma-list building as the cycle combo, here using cultivar product codes.
        String codCultivar = "";
        for (ConfigSafra confSafra : list) {
            codCultivar += String.valueOf(confSafra.getProdutoCultivar().getCodProduto()) + ",";
        }

        List<Produto> lista = new ArrayList<Produto>();
        if (!"".equals(codCultivar)) {
            codCultivar = codCultivar.substring(0, codCultivar.length() - 1);
            try {
                lista = controleCultura.listar(codCultivar);
            } catch (Exception ex) {
                Logger.getLogger(IF_Romaneio.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //LIMPA COMBO
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::SELECIONE::..");
        //COLOCA ITENS NO COMBO
        for (Produto pr : lista) {
            cbCultivar.addItem(pr);
        }
    }    
}
