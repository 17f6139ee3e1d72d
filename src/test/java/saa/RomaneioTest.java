/*
 * Runs the weighing-ticket screen end to end as a JUnit 5 suite. A @BeforeAll method saves master
 * data once through the controllers and DAOs. The tests then drive IF_Romaneio, IF_Documento and
 * IF_RomaneiosContrato by calling their handler methods by name through chamar. They write into
 * Swing components on the event thread through naTela, and check both widget text and database
 * rows through valor and conta. The tests run in @Order sequence and share static state and
 * database rows. Numbers created in the first test, discounts, the cancelled ticket and document
 * 1234 are all relied on by later tests, so no test can run alone or be reordered safely.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import saa.control.GenericaTableModel;
import saa.control.ManterContrato;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRegraContabilizaEstoque;
import saa.control.ManterTabelaDesconto;
import saa.control.ManterTipoContrato;
import saa.control.ManterUnidadeEstoque;
import saa.control.ManterVeiculo;
import saa.dao.CicloDao;
import saa.dao.ConfigSafraDao;
import saa.dao.ItensTabDescontoDao;
import saa.dao.MoedaDao;
import saa.dao.ParcelaContratoDao;
import saa.dao.TalhaoDao;
import saa.dao.TipoTabDescontoDao;
import saa.dao.UnidadePessoaDao;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.Contrato;
import saa.model.ItensTabDesconto;
import saa.model.Moeda;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaContrato;
import saa.model.Pessoa;
import saa.model.PlanoContas;
import saa.model.Produto;
import saa.model.RegraContabilizaEstoque;
import saa.model.Romaneio;
import saa.model.TabelaDesconto;
import saa.model.Talhao;
import saa.model.TipoContrato;
import saa.model.TipoTabDesconto;
import saa.model.UnidadeEstoque;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.model.Veiculo;
import saa.view.DL_Pessoa;
import saa.view.IF_Documento;
import saa.view.IF_Romaneio;
import saa.view.IF_RomaneiosContrato;

/**
 * Romaneios: the screen opened from Lavoura > Produção, driven through its own handlers
 * and the controllers, on master data (farm, plot, crop, vehicles, people, contracts, discount
 * table) saved first through the program's controllers and DAOs.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RomaneioTest extends TesteBase {

    /**
     * motorista is set as the driver of both trucks in veiculo(), so it must be assigned before
     * them; test 8 shows that picking a vehicle alone satisfies the driver check.
     */
    static Pessoa motorista, cliente;
    /**
     * fazenda is replaced by the object the DAO returns, so it carries the generated code compared
     * in test 1 against codUnidadePessoaFaz.
     */
    static UnidadePessoa fazenda;
    static Veiculo caminhao1, caminhao2;
    static UnidadeEstoque armazem;
    static Produto soja, cultivar;
    static Talhao talhao;
    static Ciclo ciclo;
    /**
     * contrato holds 50000 kg and contratoPequeno only 10000 kg, so test 10 can exceed the small
     * one's balance with a single ticket.
     */
    static Contrato contrato, contratoPequeno;
    static TabelaDesconto tabela;
    static TipoTabDesconto umidade;
    /**
     * Ticket numbers set in test 1 and reused by later tests; rows are always looked up by number
     * together with movement type ("Entrada" or "Saída").
     */
    static Integer entrada, saida, saida2;

    @BeforeAll
    public static void cadastros() throws Exception {
        // The logged-in user's person owns the farm, the warehouse, the discount rule and the
        // contracts' company side; only the client's unit belongs to cliente.
        Pessoa empresa = Util.getUsuario().getPessoa();
        motorista = pessoa("João Motorista", "MO");
        cliente = pessoa("Cerealista Alfa", "CL");
        UnidadePessoa matriz = new UnidadePessoa();
        matriz.setNomeUnidPessoa("Cerealista Alfa Matriz");
        matriz.setiEUnidPessoa("123");
        matriz.setFazendaUnidPessoa(false);
        matriz.setPessoa(cliente);
        // The client's non-farm unit is saved but its returned object is not kept; nothing later
        // refers to it directly.
        new UnidadePessoaDao().inserirRetornoObj(matriz, false, null);
        fazenda = new UnidadePessoa();
        fazenda.setNomeUnidPessoa("Fazenda Boa Vista");
        fazenda.setiEUnidPessoa("456");
        // Flagged as a farm, unlike the client's unit, and it is the value later picked in
        // cbFazendaEntrada and cbFazendaFiltro.
        fazenda.setFazendaUnidPessoa(true);
        fazenda.setPessoa(empresa);
        fazenda = new UnidadePessoaDao().inserirRetornoObj(fazenda, false, null);

        caminhao1 = veiculo("ABC1234");
        caminhao2 = veiculo("XYZ9876");
        armazem = new UnidadeEstoque();
        armazem.setNomeUnidEstoque("ARMAZEM SEDE");
        armazem.setMascaraUnidEstoque("ARMAZEM");
        armazem.setTipoUnidEstoque("Armazem");
        // The warehouse records gross at the first weighing of an entry and tare at the first
        // weighing of an exit. The second weighing fills the other field, which is why novaEntrada
        // writes vfBrutoOrigem, novaSaida writes vfTaraOrigem, and pesagem asserts that the
        // remaining field is editable.
        armazem.setPesag1Ent("Bruto");
        armazem.setPesag1Sai("Tara");
        armazem.setPessoa(empresa);
        armazem = new ManterUnidadeEstoque().gravar(armazem, false, null);

        soja = new Produto();
        soja.setNomeProduto("SOJA");
        soja.setCulturaProduto(true);
        soja.setCultivarProduto(false);
        soja = new ManterProduto().gravar(soja, false, null);
        cultivar = new Produto();
        cultivar.setNomeProduto("SOJA M6410");
        cultivar.setCulturaProduto(false);
        cultivar.setCultivarProduto(true);
        // The cultivar points to the culture it belongs to; cbCultivar is filled with it after
        // cbCultura is set to SOJA.
        cultivar.setProdutoCultura(soja);
        cultivar = new ManterProduto().gravar(cultivar, false, null);

        talhao = new Talhao();
        talhao.setNomeTalhao("T01");
        talhao.setAreaTalhao(100.0);
        // Plot, cycle and season configuration all use the user's current season, so the ticket
        // screen finds them for that season.
        talhao.setSafra(Util.getUsuario().getSafra());
        talhao.setUnidPessoaFaz(fazenda);
        talhao = new TalhaoDao().inserirRetornoObj(talhao, false, null);
        ciclo = new Ciclo();
        ciclo.setNomeCiclo("Verão");
        // The mask "VER", not the name, is the text cbCiclo shows and that novaEntrada picks.
        ciclo.setMascaraCiclo("VER");
        ciclo.setSafra(Util.getUsuario().getSafra());
        ciclo.setCultura(soja);
        ciclo = new CicloDao().inserirRetornoObj(ciclo, false, null);
        // The season configuration ties farm, plot, cycle, culture and cultivar together with
        // harvest and planting open. Test 1 checks that its harvest start date gets stamped, and
        // test 10 closes the harvest through this row.
        ConfigSafra cs = new ConfigSafra();
        cs.setSafra(Util.getUsuario().getSafra());
        cs.setUnidPessoaFaz(fazenda);
        cs.setTalhao(talhao);
        cs.setCiclo(ciclo);
        cs.setProdutoCultura(soja);
        cs.setProdutoCultivar(cultivar);
        cs.setFechaColheitaConfigSafra(false);
        cs.setFechaPlantioConfigSafra(false);
        new ConfigSafraDao().inserirRetornoObj(cs, false, null);

        TipoContrato venda = new TipoContrato();
        venda.setNomeTipoContrato("Venda");
        // An exit ("Saida") without storage, which makes the "Venda" ticket type available to sale
        // tickets tied to these contracts.
        venda.setTipoEntSai("Saida");
        venda.setArmazenagem(false);
        venda = new ManterTipoContrato().gravar(venda, null, false);
        contrato = contrato("CT-001", venda, 50000.0);
        contratoPequeno = contrato("CT-002", venda, 10000.0);
        // Looks up an existing currency named REAL; both installments use it as main and alternate
        // currency with rate 1.0.
        Moeda real = new MoedaDao().buscaGenericaString("nomeMoeda", "REAL");
        // Two installments of 50000 each, spaced 30 days apart. They split the contract value
        // 50000 kg × 2.00 = 100000 in halves, and test 6 expects the document's installments to
        // follow the same halves (90000 → 45000 each).
        for (int i = 1; i <= 2; i++) {
            ParcelaContrato p = new ParcelaContrato();
            p.setContrato(contrato);
            p.setNumeroParcela(i);
            p.setVencimentoParcela(Util.removeDias(new Date(), -30 * i));
            p.setValorPrincParcela(50000.0);
            p.setValorAltParcela(50000.0);
            p.setSaldoAltParcela(50000.0);
            p.setCotMoedaAlt(1.0);
            p.setMoedaPrincParcela(real);
            p.setMoedaAltParcela(real);
            new ParcelaContratoDao().inserirRetornoObj(p, false, null);
        }

        tabela = new TabelaDesconto();
        tabela.setNomeTabelaDesconto("Padrão Soja");
        tabela.setProdutoCultura(soja);
        // The table is tied to the SOJA culture and is the only one offered as "Padrão Soja" in
        // both discount combos.
        tabela = new ManterTabelaDesconto().gravar(tabela, null);
        umidade = new TipoTabDesconto();
        umidade.setNomeTipoTabDesconto("Umidade");
        umidade = new TipoTabDescontoDao().inserirRetornoObj(umidade, false, null);
        // Two moisture lines. A reading at or above 14% uses index 1.5 and one at 18% uses 4.0, so
        // in test 3 a 15% reading on 20000 kg gives 20000 × 1.5% = 300 kg.
        item(14.0, 1.5);
        item(18.0, 4.0);
    }

    /**
     * Saves an active person with the given type code and returns the saved object, whose code
     * later tests type into code fields.
     */
    private static Pessoa pessoa(String nome, String tipo) {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setTipoPessoa(tipo);
        p.setStatusPessoa(true);
        return new ManterPessoa().gravar(p, false, null);
    }

    /**
     * Depends on motorista already being saved, since every truck gets it as driver; the plate is
     * what cbVeiculo and the vehicle filter show.
     */
    private static Veiculo veiculo(String placa) {
        Veiculo v = new Veiculo();
        v.setPlacaVeiculo(placa);
        v.setNomeVeiculo("Caminhão " + placa);
        v.setPessoaMotorista(motorista);
        return new ManterVeiculo().gravar(v, null, false);
    }

    /**
     * Depends on cliente and soja being saved first. Every contract gets price 2.00, origin-weight
     * control and CIF freight, which is where test 6's 45000 × 2.00 = 90000 comes from.
     */
    private static Contrato contrato(String nome, TipoContrato tipo, Double qtd) {
        Contrato c = new Contrato();
        c.setContratoContrato(nome);
        c.setSafra(Util.getUsuario().getSafra());
        c.setPessoaEmpresa(Util.getUsuario().getPessoa());
        c.setPessoaCliente(cliente);
        c.setProdutoCultura(soja);
        c.setDataLancContrato(new Date());
        c.setTipoContrato(tipo);
        c.setQtdContrato(qtd);
        c.setPrecoContrato(2.0);
        c.setControlePeso("Peso de Origem");
        c.setTipoFrete("CIF");
        return new ManterContrato().gravar(c, null, false);
    }

    /**
     * Writes one line of the moisture type into the table, so tabela and umidade must both be
     * saved before it is called.
     */
    private static void item(Double percentual, Double indice) {
        ItensTabDesconto i = new ItensTabDesconto();
        i.setTabelaDesconto(tabela);
        i.setTipoTabDesconto(umidade);
        i.setPercentualItensTabDesconto(percentual);
        i.setDescontolItensTabDesconto(indice);
        new ItensTabDescontoDao().inserirRetornoObj(i, false, null);
    }

    // ---------------------------------------------------------------- screen helpers

    private JDesktopPane desktop() throws Exception {
        return campo(principal, "jDesktopPane2");
    }

    private IF_Romaneio tela() throws Exception {
        // Opens the frame through the menu entry text "Romaneio"; each test opens it afresh.
        return abrir("Romaneio", IF_Romaneio.class);
    }

    /** Selects the item whose text is given, as a user picking it (the combo's listeners run). */
    private static void escolher(Object tela, String combo, String texto) throws Exception {
        // Items are compared by their String.valueOf text, so the label is whatever the item's
        // toString returns. Selecting by index on the event thread runs the combo's listeners as a
        // user pick would, and a missing label fails with the combo name.
        JComboBox cb = campo(tela, combo);
        naTela(() -> {
            for (int i = 0; i < cb.getItemCount(); i++) {
                if (texto.equals(String.valueOf(cb.getItemAt(i)))) {
                    cb.setSelectedIndex(i);
                    return;
                }
            }
            throw new AssertionError(combo + " sem " + texto);
        });
    }

    private static void escrever(Object tela, String nome, String texto) throws Exception {
        JTextField f = campo(tela, nome);
        // Only sets the text. Focus-lost handlers do not run, which is why callers invoke the
        // matching *FocusLost handler themselves when the screen must react.
        naTela(() -> f.setText(texto));
    }

    private static void marcar(Object tela, String nome) throws Exception {
        javax.swing.JCheckBox c = campo(tela, nome);
        // Never clears a box. Switching between entries and exits is done by marking the other
        // box, and the screen's reaction to that is what test 2 checks on cbFazendaFiltro.
        naTela(() -> c.setSelected(true));
    }

    /** Selects the rows of the table whose romaneio number is given. */
    private static void selecionar(IF_Romaneio t, Integer... numeros) throws Exception {
        // Clears any selection first, then adds every row whose ticket number matches. Matching
        // uses the number alone, so callers search with the entry or exit box marked beforehand.
        JTable tb = campo(t, "tbPrincipal");
        naTela(() -> {
            tb.clearSelection();
            for (Integer n : numeros) {
                for (int i = 0; i < tb.getRowCount(); i++) {
                    if (n.equals(((Romaneio) ((GenericaTableModel) tb.getModel()).getObject(i)).getNumeroRomaneio())) {
                        tb.addRowSelectionInterval(i, i);
                    }
                }
            }
        });
        // Fails when a requested number is not listed, or when a number matches more than one row.
        assertEquals(numeros.length, tb.getSelectedRowCount());
    }

    private static int linhas(Object tela, String tabela) throws Exception {
        return ((JTable) campo(tela, tabela)).getRowCount();
    }

    private static long conta(String sql, Object... p) throws Exception {
        // The count comes back as whatever Number type the query returns, so it is widened to long
        // for comparison with long literals.
        return ((Number) valor(sql, p)).longValue();
    }

    private static Integer ultimoNumero(String tipo) throws Exception {
        // Returns the highest number of one movement type. With no ticket of that type the max is
        // null and intValue throws.
        return ((Number) valor("select max(numeroRomaneio) from romaneio where tipoRomaneio = ?", tipo)).intValue();
    }

    /** Fills the general tab of a new entry (harvest) romaneio and saves it with the gross weight. */
    private Integer novaEntrada(IF_Romaneio t, double bruto) throws Exception {
        // The entry box is marked before Inserir so the new ticket starts as an entry.
        marcar(t, "ckEntradaFiltro");
        chamar(t, "btInserirActionPerformed", (Object) null);
        escolher(t, "cbUnidEstoque", "ARMAZEM SEDE");
        escolher(t, "cbCultura", "SOJA");
        escolher(t, "cbTipo", "Colheita");
        escolher(t, "cbFazendaEntrada", "Fazenda Boa Vista");
        escolher(t, "cbTalhao", "T01");
        escolher(t, "cbCiclo", "VER");
        escolher(t, "cbCultivar", "SOJA M6410");
        escolher(t, "cbVeiculo", "ABC1234");
        escrever(t, "vfBrutoOrigem", valorBr(bruto));
        // The weight is written as pt-BR text and its focus-lost handler is called so the screen
        // parses it before saving.
        chamar(t, "vfBrutoOrigemFocusLost", (Object) null);
        // Messages are cleared so the save outcome is at index 0.
        mensagens.clear();
        chamar(t, "btSalvarActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        // The number is read from the frame's romaneio object after the save.
        return ((Romaneio) campo(t, "romaneio")).getNumeroRomaneio();
    }

    /** A new exit (sale) romaneio of the contract, saved with the tare of the first weighing. */
    private Integer novaSaida(IF_Romaneio t, String contratoNome, double tara) throws Exception {
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btInserirActionPerformed", (Object) null);
        escolher(t, "cbUnidEstoque", "ARMAZEM SEDE");
        escolher(t, "cbCultura", "SOJA");
        escolher(t, "cbTipo", "Venda");
        escolher(t, "cbVeiculo", "XYZ9876");
        escrever(t, "tfCodCliente", String.valueOf(cliente.getCodPessoa()));
        // The client is loaded from its code before the contract is picked, because cbContrato
        // lists contracts only after the client is known.
        chamar(t, "tfCodClienteFocusLost", (Object) null);
        escolher(t, "cbContrato", contratoNome);
        escrever(t, "vfTaraOrigem", valorBr(tara));
        // At the first weighing of an exit the warehouse records tare, so that is the only weight
        // given here.
        chamar(t, "vfTaraOrigemFocusLost", (Object) null);
        mensagens.clear();
        chamar(t, "btSalvarActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        return ((Romaneio) campo(t, "romaneio")).getNumeroRomaneio();
    }

    /** A column of the romaneio of that number and movement ("Entrada" or "Saída"). */
    private static Object rom(String coluna, Integer numero, String tipo) throws Exception {
        // The column name is placed into the query text, while number and type are bound
        // parameters.
        return valor("select " + coluna + " from romaneio where numeroRomaneio = ? and tipoRomaneio = ?", numero, tipo);
    }

    private static String valorBr(double v) {
        // Formats in Brazilian style with grouping and two decimals, e.g. 32000 → "32.000,00", the
        // same text the screen's fields hold.
        return String.format(new java.util.Locale("pt", "BR"), "%,.2f", v);
    }

    /** Second weighing of the listed romaneio: the field the unit leaves open gets the value. */
    private void pesagem(IF_Romaneio t, Integer numero, String campoPeso, double peso, String destinoBruto, String destinoTara) throws Exception {
        // Searches with whatever filter the frame holds, so the caller must have left the ticket's
        // movement type marked.
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, numero);
        chamar(t, "btPesagemActionPerformed", (Object) null);
        // The field to be weighed must be open for editing; the other origin weight stays locked
        // from the first weighing.
        assertTrue(((niceswing.JTextField.JTextField) campo(t, campoPeso)).isEditable());
        escrever(t, campoPeso, valorBr(peso));
        // Recalculates origin totals directly, since writing the text does not run the field's
        // handlers.
        chamar(t, "calculaTotaisPesoOrigem");
        // Destination weights are only given for exits; they arrive already formatted as pt-BR
        // strings.
        if (destinoBruto != null) {
            escrever(t, "vfBrutoDestino", destinoBruto);
            escrever(t, "vfTaraDestino", destinoTara);
            chamar(t, "calculaTotaisPesoDestino");
        }
        mensagens.clear();
        // The save outcome is not asserted here, because test 10 expects a refusal instead of
        // success.
        chamar(t, "btSalvarActionPerformed", (Object) null);
    }

    // ---------------------------------------------------------------- tests

    @Test
    @Order(1)
    public void abreDoMenuEInsereEntradaESaidaComPrimeiraESegundaPesagem() throws Exception {
        IF_Romaneio t = tela();
        // The frame's title is its class name.
        assertEquals("IF_Romaneio", t.getTitle());

        entrada = novaEntrada(t, 32000);
        assertNotNull(rom("dataPesag1Romaneio", entrada, "Entrada"));
        // Only the first weighing has run, so the ticket is still open.
        assertEquals(null, rom("dataPesag2Romaneio", entrada, "Entrada"));
        assertEquals("Colheita", rom("tipoEntSaiRomaneio", entrada, "Entrada"));
        assertEquals(fazenda.getCodUnidPessoa(), ((Number) rom("codUnidadePessoaFaz", entrada, "Entrada")).longValue());
        // Leaves edit mode so the next search and selection act on the list.
        chamar(t, "btCancelarActionPerformed", (Object) null);

        // second weighing of the entry: the unit weighs gross first, so now the tare
        pesagem(t, entrada, "vfTaraOrigem", 12000, null, null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        assertNotNull(rom("dataPesag2Romaneio", entrada, "Entrada"));
        // Gross from the first weighing minus the tare now given: 32000 − 12000 = 20000.
        assertEquals(20000.0, ((Number) rom("pesoLiqRomaneio", entrada, "Entrada")).doubleValue());
        // the harvest start date of the season configuration is stamped by the first harvest ticket
        assertNotNull(valor("select dataInicioColheitaConfigSafra from configsafra where codTalhao = ?", talhao.getCodTalhao()));
        chamar(t, "btCancelarActionPerformed", (Object) null);

        // exit of a sale: the unit weighs the tare first, the gross at the second weighing, with destination weights
        saida = novaSaida(t, "CT-001", 15000);
        // The tare of an exit is stored at the first weighing, as the warehouse settings require.
        assertEquals(15000.0, ((Number) rom("pesoTaraRomaneio", saida, "Saída")).doubleValue());
        assertEquals(contrato.getCodContrato(), ((Number) rom("codContrato", saida, "Saída")).longValue());
        // The shown balance is still the full 50000 because no ticket of the contract is closed
        // yet.
        assertEquals("50.000,00 Kg", ((JTextField) campo(t, "tfSaldoContrato")).getText());
        chamar(t, "btCancelarActionPerformed", (Object) null);
        pesagem(t, saida, "vfBrutoOrigem", 40000, "39.800,00", "15.000,00");
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        // Origin net 40000 − 15000 = 25000; destination net 39800 − 15000 = 24800.
        assertEquals(25000.0, ((Number) rom("pesoLiqRomaneio", saida, "Saída")).doubleValue());
        assertEquals(24800.0, ((Number) rom("pesoLiqDestinoRomaneio", saida, "Saída")).doubleValue());
        // the contract balance shown after saving counts the closed ticket: 50000 - 25000
        assertEquals("25.000,00 Kg", ((JTextField) campo(t, "tfSaldoContrato")).getText());
        chamar(t, "btCancelarActionPerformed", (Object) null);

        // a second sale ticket of the same contract, closed too (used by the document test)
        saida2 = novaSaida(t, "CT-001", 14000);
        chamar(t, "btCancelarActionPerformed", (Object) null);
        // Origin and destination both give 34000 − 14000 = 20000 net, the value test 2 reads back
        // from tfPesoOrig.
        pesagem(t, saida2, "vfBrutoOrigem", 34000, "34.000,00", "14.000,00");
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        chamar(t, "btCancelarActionPerformed", (Object) null);
        // One entry and two exits exist at this point; later tests count on exactly these.
        assertEquals(3L, conta("select count(*) from romaneio"));
    }

    @Test
    @Order(2)
    public void pesquisaComOsFiltros() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        // Both exits from test 1 are listed, and both are closed.
        assertEquals(2, linhas(t, "tbPrincipal"));
        escolher(t, "cbStatus", "Aberto");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        assertEquals(0, linhas(t, "tbPrincipal"));
        escolher(t, "cbStatus", "Fechado");
        escolher(t, "cbCulturaFiltro", "SOJA");
        escolher(t, "cbContratoFiltro", "CT-001");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        // Status, culture and contract filters combine; both closed exits belong to CT-001.
        assertEquals(2, linhas(t, "tbPrincipal"));
        escolher(t, "cbContratoFiltro", "CT-002");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        assertEquals(0, linhas(t, "tbPrincipal"));
        escolher(t, "cbContratoFiltro", "..::TODOS::..");
        escrever(t, "tfNumeroFiltro", String.valueOf(saida2));
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        // The number filter alone narrows the list to saida2.
        assertEquals(1, linhas(t, "tbPrincipal"));
        selecionar(t, saida2);
        // the selected row shows its vehicle, driver and weights below the table
        assertEquals("XYZ9876", ((JTextField) campo(t, "tfVeiculoFiltro")).getText());
        assertEquals("João Motorista", ((JTextField) campo(t, "tfMotoristaFiltro")).getText());
        assertEquals("20.000,00", ((JTextField) campo(t, "tfPesoOrig")).getText());
        // A closed sale ticket without a document offers Gerar NF.
        assertTrue(((javax.swing.JButton) campo(t, "btGerarNF")).isEnabled());

        // entries: the farm and plot filters are enabled only for them
        escrever(t, "tfNumeroFiltro", "");
        // The number and status filters are reset first so the entry search is not narrowed by
        // them.
        escolher(t, "cbStatus", "..::TODOS::..");
        marcar(t, "ckEntradaFiltro");
        assertTrue(((JComboBox) campo(t, "cbFazendaFiltro")).isEnabled());
        escolher(t, "cbFazendaFiltro", "Fazenda Boa Vista");
        escolher(t, "cbTalhaoFiltro", "T01");
        escolher(t, "cbVeiculoFiltro", "ABC1234");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        // Only the first entry exists at this point and it used ABC1234, so the vehicle filter
        // leaves one row and XYZ9876 leaves none.
        assertEquals(1, linhas(t, "tbPrincipal"));
        escolher(t, "cbVeiculoFiltro", "XYZ9876");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        assertEquals(0, linhas(t, "tbPrincipal"));
        escolher(t, "cbVeiculoFiltro", "..::TODOS::..");
        marcar(t, "ckSaidaFiltro");
        // Marking exits again disables the farm filter.
        assertFalse(((JComboBox) campo(t, "cbFazendaFiltro")).isEnabled());
    }

    @Test
    @Order(3)
    public void descontosPorTabelaNaOrigemENoDestino() throws Exception {
        IF_Romaneio t = tela();
        // origin discounts of the harvest entry (20000 kg net)
        marcar(t, "ckEntradaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, entrada);
        chamar(t, "btAlterarActionPerformed", (Object) null);
        escolher(t, "cbTabDescontoOrigem", "Padrão Soja");
        mensagens.clear();
        chamar(t, "btSalvarTabDescontoOrigemActionPerformed", (Object) null);
        // The table choice is saved on the ticket before any discount can be inserted (test 11
        // shows the refusal without it).
        assertEquals(tabela.getCodTabelaDesconto(), ((Number) rom("codTabelaDesconto", entrada, "Entrada")).longValue());

        chamar(t, "btInserirOrigemActionPerformed", (Object) null);
        escolher(t, "cbTipoTabDesconto", "Umidade");
        escrever(t, "vfPercentual", "15,00");
        chamar(t, "vfPercentualFocusLost", (Object) null);
        // 15% falls in the 14% line of the table: index 1.5 over 20000 kg
        assertEquals("1,5000", ((JTextField) campo(t, "vfIndice")).getText());
        assertEquals("300,00", ((JTextField) campo(t, "vfDescontoKG")).getText());
        chamar(t, "btGravarDescontoActionPerformed", (Object) null);
        assertEquals(1, linhas(t, "tbOrigem"));
        assertEquals(300.0, ((Number) valor("select desconto from descontoromaneio where tipoDesconto = ?", "Origem")).doubleValue());
        // The origin discount lowers the stored net: 20000 − 300 = 19700.
        assertEquals(19700.0, ((Number) rom("pesoLiqRomaneio", entrada, "Entrada")).doubleValue());

        naTela(() -> {
            try {
                ((JTable) campo(t, "tbOrigem")).setRowSelectionInterval(0, 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Altering loads the row's percentage back into the form, and saving replaces the row
        // instead of adding a second one.
        chamar(t, "btAlterarOrigemActionPerformed", (Object) null);
        assertEquals("15,00", ((JTextField) campo(t, "vfPercentual")).getText());
        escrever(t, "vfPercentual", "18,00");
        chamar(t, "vfPercentualFocusLost", (Object) null);
        chamar(t, "btGravarDescontoActionPerformed", (Object) null);
        assertEquals(1L, conta("select count(*) from descontoromaneio where tipoDesconto = ?", "Origem"));
        // The 18% line applies index 4.0: 20000 × 4% = 800, leaving 19200 net.
        assertEquals(800.0, ((Number) valor("select desconto from descontoromaneio where tipoDesconto = ?", "Origem")).doubleValue());
        assertEquals(19200.0, ((Number) rom("pesoLiqRomaneio", entrada, "Entrada")).doubleValue());
        assertEquals("19.200,00", ((JTextField) campo(t, "vfLiquidoOrigem")).getText());

        naTela(() -> {
            try {
                ((JTable) campo(t, "tbOrigem")).setRowSelectionInterval(0, 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        mensagens.clear();
        chamar(t, "btRemoverOrigemActionPerformed", (Object) null);
        // Removal asks for confirmation; the captured prompt shows it was asked, and the row count
        // shows it went ahead.
        assertTrue(mensagens.contains("Deseja realmente excluir o registro selecionado ?"));
        assertEquals(0, linhas(t, "tbOrigem"));
        assertEquals(0L, conta("select count(*) from descontoromaneio where tipoDesconto = ?", "Origem"));
        // without the discount the ticket's net weight is gross minus tare again
        assertEquals("0,00", ((JTextField) campo(t, "vfDescontosOrigem")).getText());
        assertEquals("20.000,00", ((JTextField) campo(t, "vfLiquidoOrigem")).getText());
        assertEquals(20000.0, ((Number) rom("pesoLiqRomaneio", entrada, "Entrada")).doubleValue());
        chamar(t, "btCancelarActionPerformed", (Object) null);

        // destination discounts of the first sale (39800 - 15000 = 24800 kg at destination)
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, saida);
        chamar(t, "btAlterarActionPerformed", (Object) null);
        escolher(t, "cbTabDescontoDestino", "Padrão Soja");
        chamar(t, "btSalvarTabDescontoDestinoActionPerformed", (Object) null);
        chamar(t, "btInserirDestinoActionPerformed", (Object) null);
        escolher(t, "cbTipoTabDesconto", "Umidade");
        escrever(t, "vfPercentual", "14,00");
        chamar(t, "vfPercentualFocusLost", (Object) null);
        // At destination the 14% line gives 24800 × 1.5% = 372 kg.
        assertEquals("372,00", ((JTextField) campo(t, "vfDescontoKG")).getText());
        chamar(t, "btGravarDescontoActionPerformed", (Object) null);
        assertEquals(1, linhas(t, "tbDestino"));
        assertEquals(24428.0, ((Number) rom("pesoLiqDestinoRomaneio", saida, "Saída")).doubleValue());
        // A destination discount lowers only the destination net (24800 − 372 = 24428); the origin
        // net stays 25000.
        assertEquals(25000.0, ((Number) rom("pesoLiqRomaneio", saida, "Saída")).doubleValue());

        naTela(() -> {
            try {
                ((JTable) campo(t, "tbDestino")).setRowSelectionInterval(0, 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        chamar(t, "btAlterarDestinoActionPerformed", (Object) null);
        escrever(t, "vfPercentual", "18,00");
        chamar(t, "vfPercentualFocusLost", (Object) null);
        chamar(t, "btGravarDescontoActionPerformed", (Object) null);
        // The 18% line on the destination weight: 24800 × 4% = 992, leaving 23808.
        assertEquals(992.0, ((Number) valor("select desconto from descontoromaneio where tipoDesconto = ?", "Destino")).doubleValue());
        assertEquals(23808.0, ((Number) rom("pesoLiqDestinoRomaneio", saida, "Saída")).doubleValue());
        naTela(() -> {
            try {
                ((JTable) campo(t, "tbDestino")).setRowSelectionInterval(0, 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        chamar(t, "btRemoverDestinoActionPerformed", (Object) null);
        // No discount rows remain at all after both removals, and the destination net returns to
        // 24800.
        assertEquals(0L, conta("select count(*) from descontoromaneio"));
        assertEquals(24800.0, ((Number) rom("pesoLiqDestinoRomaneio", saida, "Saída")).doubleValue());
        chamar(t, "btCancelarActionPerformed", (Object) null);
    }

    @Test
    @Order(4)
    public void alteraRemoveECancelaRomaneio() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckEntradaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, entrada);
        chamar(t, "btAlterarActionPerformed", (Object) null);
        escrever(t, "tfObs", "Carga com umidade alta");
        mensagens.clear();
        chamar(t, "btSalvarActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        // This observation is what test 5 expects on the printed ticket.
        assertEquals("Carga com umidade alta", rom("obsRomaneio", entrada, "Entrada"));
        chamar(t, "btCancelarActionPerformed", (Object) null);

        // an open ticket (first weighing only) is removed
        Integer aberto = novaEntrada(t, 28000);
        chamar(t, "btCancelarActionPerformed", (Object) null);
        selecionar(t, aberto);
        // A ticket with only its first weighing offers Remover, which deletes the row after
        // confirmation.
        assertEquals("Remover", ((javax.swing.JButton) campo(t, "btRemover")).getText());
        mensagens.clear();
        chamar(t, "btRemoverActionPerformed", (Object) null);
        assertTrue(mensagens.contains("Deseja realmente EXCLUIR o romaneio selecionado?"));
        assertTrue(mensagens.contains("Registro removido com sucesso!"));
        assertEquals(0L, conta("select count(*) from romaneio where numeroRomaneio = ? and tipoRomaneio = ?", aberto, "Entrada"));

        // a closed ticket is cancelled with a reason instead
        Integer fechado = novaEntrada(t, 30000);
        chamar(t, "btCancelarActionPerformed", (Object) null);
        pesagem(t, fechado, "vfTaraOrigem", 11000, null, null);
        chamar(t, "btCancelarActionPerformed", (Object) null);
        selecionar(t, fechado);
        assertEquals("Cancelar", ((javax.swing.JButton) campo(t, "btRemover")).getText());
        // respostaTexto answers the reason prompt. It is reset in finally so no later prompt
        // receives it, even if the call fails.
        respostaTexto = "Pesagem em duplicidade";
        try {
            chamar(t, "btRemoverActionPerformed", (Object) null);
        } finally {
            respostaTexto = null;
        }
        assertEquals(Boolean.TRUE, rom("canceladoRomaneio", fechado, "Entrada"));
        assertEquals("Pesagem em duplicidade", rom("motivoCancelamento", fechado, "Entrada"));
        // Cancelling keeps the row but zeroes its net weight and stores the flag and the reason.
        assertEquals(0.0, ((Number) rom("pesoLiqRomaneio", fechado, "Entrada")).doubleValue());
        selecionar(t, fechado);
        // A cancelled ticket offers neither removal nor cancellation, and the reason shows under
        // the list.
        assertFalse(((javax.swing.JButton) campo(t, "btRemover")).isEnabled());
        assertEquals("Pesagem em duplicidade", ((JTextField) campo(t, "tfMotivoCancFiltro")).getText());
    }

    @Test
    @Order(5)
    public void imprimeUmRomaneioEAListagem() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckEntradaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, entrada);
        chamar(t, "btImprimirActionPerformed", (Object) null);
        String um = textoDoRelatorio();
        assertTrue(um.contains("Romaneio Nº: " + entrada + "|"), um);
        // The origin line shows 32000 gross, 12000 tare and 20000 net; the discounts were removed
        // in test 3.
        assertTrue(um.contains("Origem||32.000,00|12.000,00|20.000,00|"), um);
        assertTrue(um.contains("Observação: Carga com umidade alta|"), um);
        chamar(t, "btImprimir1ActionPerformed", (Object) null);
        String entradas = textoDoRelatorio();
        assertTrue(entradas.startsWith("Romaneios de Entrada|"), entradas);
        // Entry totals cover the first entry and the cancelled one: gross 32000 + 30000 = 62000,
        // tare 12000 + 11000 = 23000, net 20000 + 0 = 20000. The deleted 28000 ticket is gone.
        assertTrue(entradas.contains("|Totais|62.000,00|23.000,00|20.000,00|"), entradas);
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btImprimir1ActionPerformed", (Object) null);
        String saidas = textoDoRelatorio();
        assertTrue(saidas.startsWith("Romaneios de Saída|"), saidas);
        assertTrue(saidas.contains("|Cerealista Alfa|CT-001|"), saidas);
        // Exit totals: origin 25000 + 20000 = 45000, destination 24800 + 20000 = 44800.
        assertTrue(saidas.contains("|Totais|45.000,00|44.800,00|"), saidas);
    }

    @Test
    @Order(6)
    public void geraODocumentoDosRomaneiosSelecionadosEGrava() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, saida, saida2);
        // Both closed sale tickets are selected together, so one document is generated for them.
        chamar(t, "btGerarNFActionPerformed", (Object) null);
        IF_Documento d = quadro(IF_Documento.class);
        assertEquals("IF_Documento", d.getTitle());
        // Generating leaves the document frame open in edit mode until it is saved.
        assertTrue(d.emEdicao());
        // one item with both net weights (25000 + 20000) at the contract price 2.00
        JTable itens = campo(d, "tbItens");
        assertEquals(1, itens.getRowCount());
        assertEquals("SOJA", String.valueOf(itens.getValueAt(0, 0)));
        // The two tickets become one item of 25000 + 20000 = 45000 kg, worth 45000 × 2.00 = 90000.
        assertEquals("45.000,0000", itens.getValueAt(0, 2));
        assertEquals("90.000,00", itens.getValueAt(0, 4));
        // each contract installment is half of the contract, so half of the document
        JTable parcelas = campo(d, "tbParcelas");
        assertEquals(2, parcelas.getRowCount());
        assertEquals("45.000,00", parcelas.getValueAt(0, 2));
        assertEquals("Cerealista Alfa", ((JTextField) campo(d, "tfPessoaFiscal")).getText());

        // Number and series are filled before saving; later queries find the document by number
        // 1234.
        escrever(d, "tfNumero", "1234");
        escrever(d, "tfSerie", "1");
        mensagens.clear();
        chamar(d, "btSalvarActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        assertFalse(d.emEdicao());
        assertEquals(90000.0, ((Number) valor("select valorLiquidoDoc from documento where numDoc = ?", 1234)).doubleValue());
        assertEquals(45000.0, ((Number) valor("select i.qtdItDoc from itensdocumento i join documento d on d.codDoc = i.codDocumento where d.numDoc = ?", 1234)).doubleValue());
        assertEquals(2L, conta("select count(*) from parceladocumento where valorPrincParcela = ?", 45000.0));
        // One link row per ticket ties the two tickets to the document.
        assertEquals(2L, conta("select count(*) from documento_romaneio"));
        assertEquals(1L, conta("select count(*) from itensdocumento i join documento d on d.codDoc = i.codDocumento where d.numDoc = ?", 1234));
        assertEquals(2L, conta("select count(*) from parceladocumento p join documento d on d.codDoc = p.codDocumento where d.numDoc = ?", 1234));

        // back on the list, the tickets with a document no longer offer Gerar NF
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, saida);
        // Once a ticket has a document, Gerar NF is disabled for it.
        assertFalse(((javax.swing.JButton) campo(t, "btGerarNF")).isEnabled());
    }

    @Test
    @Order(7)
    public void romaneiosPorContratoImprimeORelatorio() throws Exception {
        IF_RomaneiosContrato r = abrir("Romaneios por Contrato", IF_RomaneiosContrato.class);
        assertEquals("IF_RomaneiosContrato", r.getTitle());
        escolher(r, "cbCultura", "SOJA");
        escolher(r, "cbContrato", "CT-001");
        chamar(r, "btImprimirActionPerformed", (Object) null);
        String contrato = textoDoRelatorio();
        assertTrue(contrato.contains("Contrato: CT-001 - Cerealista Alfa|"), contrato);
        // Both sale tickets of CT-001 are listed as closed with document number 1234, each with
        // its own net.
        assertTrue(contrato.contains("|Saída|Venda|Fechado|SOJA|25.000,00|1234|"), contrato);
        assertTrue(contrato.contains("|Saída|Venda|Fechado|SOJA|20.000,00|1234|"), contrato);
        escrever(r, "tfCodCliente", String.valueOf(cliente.getCodPessoa()));
        chamar(r, "tfCodClienteFocusLost", (Object) null);
        assertEquals("Cerealista Alfa", ((JTextField) campo(r, "tfNomeCliente")).getText());
        // After the client is loaded, the combo holds the placeholder plus the client's two
        // contracts.
        assertEquals(3, ((JComboBox) campo(r, "cbContrato")).getItemCount());
        chamar(r, "btImprimirActionPerformed", (Object) null);
        String doCliente = textoDoRelatorio();
        // With the contract left on the placeholder and a client set, the header names the client
        // and the report still includes CT-001.
        assertTrue(doCliente.contains("Contrato: ..::TODOS::..   Cliente: Cerealista Alfa|"), doCliente);
        assertTrue(doCliente.contains("Contrato: CT-001 - Cerealista Alfa|"), doCliente);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    @Order(8)
    public void camposObrigatoriosEDataFutura() throws Exception {
        IF_Romaneio t = tela();
        // The count taken before lets the end of the test prove nothing was saved.
        long antes = conta("select count(*) from romaneio");
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btInserirActionPerformed", (Object) null);
        mensagens.clear();
        chamar(t, "btSalvarActionPerformed", (Object) null);
        String m = mensagens.get(0);
        // All missing general fields are reported together in one message.
        assertTrue(m.contains("..:: Selecione uma Unidade de Estoque ::.."));
        assertTrue(m.contains("..:: Selecione uma Cultura ::.."));
        assertTrue(m.contains("..:: Selecione um Veiculo ::.."));
        assertTrue(m.contains("..:: Informe um Motorista ::.."));
        assertTrue(m.contains("..:: Informe um Cliente ::.."));

        escolher(t, "cbUnidEstoque", "ARMAZEM SEDE");
        escolher(t, "cbCultura", "SOJA");
        escolher(t, "cbVeiculo", "XYZ9876");
        escrever(t, "tfCodCliente", String.valueOf(cliente.getCodPessoa()));
        chamar(t, "tfCodClienteFocusLost", (Object) null);
        mensagens.clear();
        chamar(t, "btSalvarActionPerformed", (Object) null);
        // The contract is checked only once the other fields pass, so it is then the only line of
        // the message.
        assertEquals("..:: Selecione um Contrato ::..\n", mensagens.get(0));

        escolher(t, "cbContrato", "CT-001");
        // removeDias with −3 gives a date three days ahead, which the screen rejects as later than
        // today.
        escrever(t, "dfDataLancamento", Util.dataFormatoPadrao(Util.removeDias(new Date(), -3)));
        mensagens.clear();
        chamar(t, "btSalvarActionPerformed", (Object) null);
        assertEquals("Data do Lançamento informada maior que data atual, verifique!", mensagens.get(0));
        assertEquals(antes, conta("select count(*) from romaneio"));
        chamar(t, "btCancelarActionPerformed", (Object) null);
    }

    @Test
    @Order(9)
    public void motoristaPelaPesquisaF2() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckEntradaFiltro");
        chamar(t, "btInserirActionPerformed", (Object) null);
        JTextField cod = campo(t, "tfCodMotorista");
        // chamarDepois is used instead of chamar because F2 opens the DL_Pessoa dialog, which the
        // test then finds with janela.
        chamarDepois(t, "tfCodMotoristaKeyPressed", new java.awt.event.KeyEvent(cod, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_F2, java.awt.event.KeyEvent.CHAR_UNDEFINED));
        DL_Pessoa dl = janela(DL_Pessoa.class);
        // The dialog lists one person, and Ok copies that person's code into tfCodMotorista.
        assertEquals(1, ((JTable) campo(dl, "tbPessoas")).getRowCount());
        chamar(dl, "btOkActionPerformed", (Object) null);
        // The code is filled asynchronously, so the test waits for it before reading the name.
        esperar(() -> String.valueOf(motorista.getCodPessoa()).equals(cod.getText()));
        assertEquals("João Motorista", ((JTextField) campo(t, "tfNomeMotorista")).getText());
        // an unknown code is refused
        escrever(t, "tfCodMotorista", "99999");
        mensagens.clear();
        chamar(t, "tfCodMotoristaFocusLost", (Object) null);
        assertEquals("Pessoa não encontrada!", mensagens.get(0));
        // An unknown code is refused and the field is cleared.
        assertEquals("", cod.getText());
        chamar(t, "btCancelarActionPerformed", (Object) null);
    }

    @Test
    @Order(10)
    public void segundaPesagemAcimaDoSaldoDoContratoEColheitaEncerrada() throws Exception {
        IF_Romaneio t = tela();
        // contract CT-002 holds 10000 kg: a 15000 kg ticket cannot close on it
        Integer n = novaSaida(t, "CT-002", 15000);
        chamar(t, "btCancelarActionPerformed", (Object) null);
        pesagem(t, n, "vfBrutoOrigem", 30000, "30.000,00", "15.000,00");
        assertEquals("Saldo indisponivel para este contrato!", mensagens.get(0));
        // The refused second weighing is not stored.
        assertEquals(null, rom("dataPesag2Romaneio", n, "Saída"));
        chamar(t, "btCancelarActionPerformed", (Object) null);

        // no harvest ticket once the season configuration closes the harvest
        valor("update configsafra set fechaColheitaConfigSafra = ?", true);
        long antes = conta("select count(*) from romaneio");
        try {
            marcar(t, "ckEntradaFiltro");
            chamar(t, "btInserirActionPerformed", (Object) null);
            escolher(t, "cbUnidEstoque", "ARMAZEM SEDE");
            escolher(t, "cbCultura", "SOJA");
            escolher(t, "cbTipo", "Colheita");
            escolher(t, "cbFazendaEntrada", "Fazenda Boa Vista");
            escolher(t, "cbTalhao", "T01");
            escolher(t, "cbCiclo", "VER");
            escolher(t, "cbCultivar", "SOJA M6410");
            escolher(t, "cbVeiculo", "ABC1234");
            escrever(t, "vfBrutoOrigem", "25.000,00");
            mensagens.clear();
            chamar(t, "btSalvarActionPerformed", (Object) null);
            assertEquals("Colheita encerrada para a configuração de safra selecionada!", mensagens.get(0));
            assertEquals(antes, conta("select count(*) from romaneio"));
        } finally {
            // The flag is reopened and edit mode left even when an assertion fails, so later tests
            // can save harvest tickets again.
            valor("update configsafra set fechaColheitaConfigSafra = ?", false);
            chamar(t, "btCancelarActionPerformed", (Object) null);
        }
    }

    @Test
    @Order(11)
    public void descontoSemTabelaESemTipo() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, saida2);
        chamar(t, "btAlterarActionPerformed", (Object) null);
        mensagens.clear();
        chamar(t, "btInserirOrigemActionPerformed", (Object) null);
        // saida2 has no discount table yet, so inserting a discount is refused.
        assertEquals("..:: Defina uma Tabela de Desconto Primeiro ::..", mensagens.get(0));
        escolher(t, "cbTabDescontoOrigem", "..::SELECIONE::..");
        mensagens.clear();
        chamar(t, "btSalvarTabDescontoOrigemActionPerformed", (Object) null);
        // The placeholder item counts as no table.
        assertEquals("..:: Selecione uma Tabela de Desconto ::..\n", mensagens.get(0));
        escolher(t, "cbTabDescontoOrigem", "Padrão Soja");
        chamar(t, "btSalvarTabDescontoOrigemActionPerformed", (Object) null);
        chamar(t, "btInserirOrigemActionPerformed", (Object) null);
        mensagens.clear();
        chamar(t, "btGravarDescontoActionPerformed", (Object) null);
        // The discount type and the percentage are both reported missing in one message, and
        // nothing is stored.
        assertTrue(mensagens.get(0).contains("..:: Selecione um Tipo de Desconto ::.."));
        assertTrue(mensagens.get(0).contains("..:: Informe o Percentual do Desconto ::.."));
        assertEquals(0L, conta("select count(*) from descontoromaneio"));
        // The discount form is closed before the ticket's edit mode is cancelled.
        chamar(t, "btCancelarDescontoActionPerformed", (Object) null);
        chamar(t, "btCancelarActionPerformed", (Object) null);
    }

    @Test
    @Order(12)
    public void gerarNFRecusaSelecaoInvalidaEDocumentoEmEdicaoECancelamentoComNF() throws Exception {
        IF_Romaneio t = tela();
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        naTela(() -> {
            try {
                ((JTable) campo(t, "tbPrincipal")).clearSelection();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        mensagens.clear();
        chamar(t, "btGerarNFActionPerformed", (Object) null);
        // Gerar NF with an empty selection is refused.
        assertEquals("Selecione um item Primeiro!", mensagens.get(0));

        // the CT-002 ticket is still open
        Integer aberto = ultimoNumero("Saída");
        selecionar(t, aberto);
        mensagens.clear();
        chamar(t, "btGerarNFActionPerformed", (Object) null);
        assertEquals("Não pode ser gerado NF com romaneio aberto!", mensagens.get(0));

        // harvest tickets have no client
        marcar(t, "ckEntradaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, entrada);
        mensagens.clear();
        chamar(t, "btGerarNFActionPerformed", (Object) null);
        // Harvest tickets cannot generate a document.
        assertEquals("Não pode ser gerado NF com os tipos de romaneio colheita, transferência ou outros!", mensagens.get(0));

        // a ticket with a document cannot be cancelled
        marcar(t, "ckSaidaFiltro");
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, saida);
        mensagens.clear();
        chamar(t, "btRemoverActionPerformed", (Object) null);
        // A ticket tied to a document cannot be cancelled, and its flag stays false.
        assertTrue(mensagens.contains("O Romaneio possui Nota Fiscal, verifique!"));
        assertEquals(Boolean.FALSE, rom("canceladoRomaneio", saida, "Saída"));

        // while the Documentos frame edits a document, Gerar NF waits for it
        IF_Documento d = abrir("Documentos", IF_Documento.class);
        saa.model.Documento outro = new saa.model.Documento();
        outro.setPessoaFiscal(cliente);
        outro.setValorLiqDoc(0.0);
        // A placeholder document is put into edit mode directly on the event thread, so the
        // Documentos frame is busy.
        naTela(() -> d.iniciaEdicao(outro, new java.util.ArrayList<>(), null));
        chamar(t, "btPesquisarActionPerformed", (Object) null);
        selecionar(t, saida2);
        mensagens.clear();
        chamar(t, "btGerarNFActionPerformed", (Object) null);
        // While another document is being edited, Gerar NF is refused until that edit ends.
        assertEquals("Finalize a Edição do Documento Atual antes de Realizar esta Ação.", mensagens.get(0));
        // Cancelling the edit releases the Documentos frame.
        chamar(d, "btCancelarActionPerformed", (Object) null);
        assertFalse(d.emEdicao());
    }

    @Test
    @Order(13)
    public void segundaPesagemContabilizaPelaRegraDeRomaneio() throws Exception {
        // One analytic account serves as both account A and account B of the rule.
        PlanoContas pl = contaAnalitica("ESTOQUE SOJA", "1.01.02.0001");
        RegraContabilizaEstoque regra = new RegraContabilizaEstoque();
        regra.setPessoaEmp(Util.getUsuario().getPessoa());
        regra.setTipoRegraContabilizaEstoque("Estoque Romaneio Entrada");
        regra.setCriterioBuscaItem("Indiferente");
        regra.setTipoDestino("Indiferente");
        regra.setObsMovRegContabil("Colheita #CULTURA");
        regra.setPlanoContasRegContabilA(pl);
        regra.setPlanoContasRegContabilB(pl);
        new ManterRegraContabilizaEstoque().gravar(regra);
        ManterParametrosEmpresa controleParam = new ManterParametrosEmpresa();
        ParametrosEmpresa param = controleParam.listar(Util.getUsuario().getPessoa().getCodPessoa());
        param.setContabilizaEstoque(true);
        // Stock posting is switched on in the company parameters only for this test; the finally
        // block switches it off again.
        controleParam.gravar(param);
        try {
            IF_Romaneio t = tela();
            Integer n = novaEntrada(t, 30000);
            chamar(t, "btCancelarActionPerformed", (Object) null);
            // The second weighing closes the ticket at 30000 − 10000 = 20000 net, which triggers
            // the entry-ticket posting rule.
            pesagem(t, n, "vfTaraOrigem", 10000, null, null);
            assertTrue(mensagens.contains("Contabilidade gerada com sucesso!"), mensagens.toString());
            Object cod = rom("codRomaneio", n, "Entrada");
            // Two posting rows for this ticket carry the 20000 net as their value.
            assertEquals(2L, conta("select count(*) from movregcontabil where codRomaneio = ? and valorMovRegContabil = 20000", cod));
            chamar(t, "btCancelarActionPerformed", (Object) null);
        } finally {
            param.setContabilizaEstoque(false);
            controleParam.gravar(param);
        }
    }
}
