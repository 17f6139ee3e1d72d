/*
 * Exercises the cash-flow screen end to end. The first call to gravarDados switches the logged-in
 * user to a company of its own and saves, through the program's controllers, receivable, payable
 * and forecast parcels, a sales contract, a purchase order, a bank deposit and a dollar rate. Each
 * test then opens the screen through the main window's menu search, sets the filters, and calls
 * the screen's handlers by name. It then checks grid cells, detail and print report text, or the
 * exported XLS workbook. The static flag and saved company are shared by every test, and @AfterAll
 * puts the user's original company back.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;


import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import niceswing.JDateField.JDateField;
import saa.control.ManterConta;
import saa.control.ManterContrato;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterDocumento;
import saa.control.ManterItensOrdemCompra;
import saa.control.ManterMoeda;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterOrdemCompra;
import saa.control.ManterParcelaContrato;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterParcelaOrdemCompra;
import saa.control.ManterPessoa;
import saa.control.ManterTipoContrato;
import saa.control.ManterTipoOperacao;
import saa.model.Conta;
import saa.model.Contrato;
import saa.model.Documento;
import saa.model.ItensOrdemCompra;
import saa.model.Moeda;
import saa.model.MovRegCaixa;
import saa.model.OrdemCompra;
import saa.model.ParcelaContrato;
import saa.model.ParcelaDocumento;
import saa.model.ParcelaOrdemCompra;
import saa.model.Pessoa;
import saa.model.PlanoContas;
import saa.model.TipoContrato;
import saa.model.TipoOperacao;
import saa.model.Util;
import saa.view.IF_FluxoCaixa;

/** The cash-flow screen, opened from its menu entry Financeiro > Fluxo de Caixa. */
public class FluxoCaixaTest extends TesteBase {

    /**
     * Set only at the end of gravarDados, so the data is saved once for the whole class however
     * many tests open the screen.
     */
    private static boolean dadosGravados = false;
    /**
     * The user's company before gravarDados replaced it; stays null if no test ever opened the
     * screen.
     */
    private static Pessoa empresaAnterior;

    @AfterAll
    public static void restaurarEmpresa() {
        // Skipped when gravarDados never ran, so the user's company is left untouched.
        if (empresaAnterior != null) {
            Util.getUsuario().setPessoa(empresaAnterior);
        }
    }
    /**
     * Loaded from codes 1 and 2 in gravarDados; the grid shows them as the REAL and DOLAR rows,
     * and parcela uses real as every parcel's principal currency.
     */
    private static Moeda real;
    private static Moeda dolar;

    /**
     * Parses at midnight in the default time zone, so parcel dates compare by day with the
     * screen's dd/MM/yyyy filters.
     */
    private static Date data(String s) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(s);
    }

    /**
     * Receivables (sales: operation type "Saida") in REAL and DOLAR, a forecast, a payable, a paid
     * parcel, a sales contract, a purchase order and a bank balance, saved by the controllers the
     * program uses.
     */
    private static synchronized void gravarDados() throws Exception {
        // Later callers return at once; the method is synchronized so two callers cannot both pass
        // this check and save the data twice.
        if (dadosGravados) {
            return;
        }
        // The flow is computed for the active company: a company of its own keeps the other test
        // classes' documents and bank movements out of these sums.
        empresaAnterior = Util.getUsuario().getPessoa();
        Pessoa empresa = pessoa("Empresa Fluxo");
        Util.getUsuario().setPessoa(empresa);
        // Must run before any parcela call, which reads the static real field.
        real = new ManterMoeda().selecionarMoeda(1L);
        dolar = new ManterMoeda().selecionarMoeda(2L);
        Pessoa cliente = pessoa("Cliente Fluxo");
        Pessoa fornecedor = pessoa("Fornecedor Fluxo");
        // A "Saida" (sales) type feeds the ENTRADAS receivable rows; the "Entrada" (purchase) type
        // below feeds 2.1.1 Contas a Pagar, as the assertions on documents 101 and 201 show.
        TipoOperacao venda = operacao("VENDA FLUXO", "Saida");
        TipoOperacao compra = operacao("COMPRA FLUXO", "Entrada");

        Documento d101 = documento(101, venda, cliente, false);
        // Parcels 1 and 2 give 1.000,00 on 10/03 and 500,00 on 11/03 in the REAL receivable row.
        parcela(d101, 1, "10/03/2031", real, 1000d, 1000d, 1000d);
        parcela(d101, 2, "11/03/2031", real, 500d, 500d, 500d);
        // A zero balance means fully paid, so this 80,00 parcel is left out and 10/03 shows
        // 1.000,00, not 1.080,00.
        parcela(d101, 3, "10/03/2031", real, 80d, 80d, 0d);
        Documento d102 = documento(102, venda, cliente, false);
        // 100 dollars worth 500 in the principal currency, so parcela stores the rate 500 / 100 =
        // 5.
        parcela(d102, 1, "10/03/2031", dolar, 100d, 500d, 100d);
        Documento d103 = documento(103, venda, cliente, false);
        // Due before the 10/03 start date, so it only shows in the Saldo Anterior column of the
        // monthly test (250,00).
        parcela(d103, 1, "05/03/2031", real, 250d, 250d, 250d);
        Documento d201 = documento(201, compra, fornecedor, false);
        parcela(d201, 1, "11/03/2031", real, 300d, 300d, 300d);
        // A forecast document: its 700,00 appears under 1.2.1 Previsao de Entrada only when
        // ckPrevisao is ticked.
        Documento d301 = documento(301, venda, cliente, true);
        parcela(d301, 1, "12/03/2031", real, 700d, 700d, 700d);

        // A "Saida" contract type puts the contract's parcels under 1.4.1 Contratos a Receber.
        TipoContrato tc = new TipoContrato();
        tc.setNomeTipoContrato("VENDA SOJA");
        tc.setTipoEntSai("Saida");
        tc.setArmazenagem(false);
        tc = new ManterTipoContrato().gravar(tc, null, false);
        Contrato c = new Contrato();
        c.setContratoContrato("CT-01");
        c.setPessoaEmpresa(empresa);
        c.setPessoaCliente(cliente);
        c.setTipoContrato(tc);
        c.setQtdContrato(100d);
        c.setPrecoContrato(10d);
        c.setDataLancContrato(data("01/03/2031"));
        c.setSafra(Util.getUsuario().getSafra());
        c = new ManterContrato().gravar(c, null, false);
        // The open 400,00 installment due 12/03 is the only contract amount the grid and the
        // contract detail report show.
        parcelaContrato(c, 1, real, 400d, 400d);
        // a paid installment on the same day is not pending
        parcelaContrato(c, 2, real, 300d, 0d);

        // Purchase order of 10 items at 20,00 with one 200,00 parcel due 12/03; it shows under
        // 2.5.1 Ordem de Compra when ckOC is ticked.
        OrdemCompra oc = new OrdemCompra();
        oc.setPessoaEmp(empresa);
        oc.setPessoa(fornecedor);
        oc.setDataOC(data("01/03/2031"));
        oc.setValorOC(200d);
        oc.setStatusOC("Aberta");
        oc.setRatearParcelas(true);
        oc = new ManterOrdemCompra().gravarOrdemCompra(oc, false, null);
        ItensOrdemCompra it = new ItensOrdemCompra();
        it.setOrdemCompra(oc);
        it.setQtdItOC(10d);
        it.setSaldoItOC(10d);
        it.setPrecoUnitItOC(20d);
        it.setValorItOC(200d);
        // The item and parcel controllers report success as this exact message, so any other
        // returned text fails the setup.
        assertEquals("Registro gravado com sucesso!", new ManterItensOrdemCompra().gravar(it));
        ParcelaOrdemCompra po = new ParcelaOrdemCompra();
        po.setOrdemCompra(oc);
        po.setNumeroParcela(1);
        po.setVencimentoParcela(data("12/03/2031"));
        po.setMoedaAltParcela(real);
        po.setMoedaPrincParcela(real);
        po.setValorAltParcela(200d);
        po.setValorPrincParcela(200d);
        po.setSaldoAltParcela(200d);
        po.setCotMoedaAlt(1d);
        assertEquals("Registro gravado com sucesso!", new ManterParcelaOrdemCompra().gravar(po));

        // The account's chart-of-accounts entry is also the one the deposit below is posted to,
        // which ties the movement to this bank row.
        PlanoContas pl = contaAnalitica("BANCO FLUXO", "1.01.01.0001");
        Conta conta = new Conta();
        // Name, agency and number make up the grid label "BANCO FLUXO | 0001 - 12345" checked in
        // the daily test.
        conta.setNomeConta("BANCO FLUXO");
        conta.setMascaraConta("BANCO FLUXO");
        conta.setAgenciaConta("0001");
        conta.setContaConta("12345");
        conta.setPessoa(empresa);
        conta.setPlanoContas(pl);
        conta.setWordCheque(false);
        conta.setMatricialCheque(false);
        new ManterConta().gravar(conta, false, null);
        // A reconciled "D" movement of 2.000,00 dated before the period; the daily test reads it
        // as this account's bank balance.
        MovRegCaixa mov = new MovRegCaixa();
        mov.setPlanoContas(pl);
        mov.setTipoMovRegCaixa("D");
        mov.setValorMovRegCaixa(2000d);
        mov.setDataMovRegCaixa(data("01/03/2031"));
        mov.setDataConciliacao(data("01/03/2031"));
        mov.setObsMovRegCaixa("DEPOSITO");
        assertEquals("Registro gravado com sucesso!", new ManterMovRegCaixa().gravar(mov));

        // Rate 6,0 for the dollar, used only when the screen converts by a chosen date: 100
        // dollars become 600,00 instead of the parcel's own 500,00.
        new ManterCotacaoMoeda().inserirCotacaoMoeda(dolar, data("01/03/2031"), 6.0);
        // Set last, so an exception in any save above leaves the flag false and the next opening
        // of the screen calls gravarDados again.
        dadosGravados = true;
    }

    /**
     * Saves an active legal-entity person ("PJ") and returns the entity the controller hands back,
     * which is used for later references.
     */
    private static Pessoa pessoa(String nome) {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setTipoPessoa("PJ");
        p.setStatusPessoa(true);
        return new ManterPessoa().gravar(p, false, null);
    }

    /**
     * Binds the operation type to the active company, so it must be called after gravarDados has
     * switched to the flow company.
     */
    private static TipoOperacao operacao(String nome, String tipo) {
        TipoOperacao t = new TipoOperacao();
        t.setNomeTipoOper(nome);
        t.setMascaraTipoOper(nome);
        t.setTipoTipoOper(tipo);
        t.setAdiantamentoTipoOper(false);
        t.setPessoaEmp(Util.getUsuario().getPessoa());
        return new ManterTipoOperacao().gravar(t, false, null);
    }

    /**
     * Every document is issued and entered on 01/03/2031 for the active company; previsao marks
     * forecast documents, and the history text is "DOC " plus the number.
     */
    private static Documento documento(int numero, TipoOperacao op, Pessoa pessoa, boolean previsao) throws Exception {
        Documento d = new Documento();
        d.setNumDoc(numero);
        d.setSerieDoc("1");
        d.setTipoOper(op);
        d.setPessoaEmp(Util.getUsuario().getPessoa());
        d.setPessoaFinan(pessoa);
        d.setPessoaFiscal(pessoa);
        d.setDataEmissaoDoc(data("01/03/2031"));
        d.setDataEntradaDoc(data("01/03/2031"));
        d.setHistoricoDoc("DOC " + numero);
        d.setPrevisaoDoc(previsao);
        d.setSituacaoFiscal("");
        return new ManterDocumento().gravarDocumento(d, false, null, false);
    }

    /**
     * The parameter real hides the static field; both currencies are set to it with rate 1, and
     * every installment falls due on 12/03/2031.
     */
    private static void parcelaContrato(Contrato c, int n, Moeda real, Double valor, Double saldo) throws Exception {
        ParcelaContrato pc = new ParcelaContrato();
        pc.setContrato(c);
        pc.setNumeroParcela(n);
        pc.setVencimentoParcela(data("12/03/2031"));
        pc.setMoedaAltParcela(real);
        pc.setMoedaPrincParcela(real);
        pc.setValorAltParcela(valor);
        pc.setValorPrincParcela(valor);
        pc.setSaldoAltParcela(saldo);
        pc.setCotMoedaAlt(1d);
        assertEquals("Registro gravado com sucesso!", new ManterParcelaContrato().gravar(pc));
    }

    /**
     * Principal currency is always the static real, and the rate is principal over alternate
     * amount: 1 for REAL parcels (1000 / 1000), 5 for document 102 (500 / 100).
     */
    private static void parcela(Documento d, int n, String venc, Moeda moeda, Double alt, Double princ, Double saldo) throws Exception {
        ParcelaDocumento p = new ParcelaDocumento();
        p.setDocumento(d);
        p.setNumeroParcela(n);
        p.setVencimentoParcela(data(venc));
        p.setMoedaAltParcela(moeda);
        p.setMoedaPrincParcela(real);
        p.setValorAltParcela(alt);
        p.setValorPrincParcela(princ);
        p.setSaldoAltParcela(saldo);
        p.setCotMoedaAlt(princ / alt);
        assertEquals("Registro gravado com sucesso!", new ManterParcelaDocumento().gravar(p));
    }

    /** Opens the screen from its menu entry (search in the tree, then open the selected leaf). */
    private IF_FluxoCaixa abrirTela() throws Exception {
        // Saves the shared data before the first search, so each test can open the screen in any
        // order.
        gravarDados();
        JTextField busca = campo(principal, "jTextField1");
        // Types the menu entry's name into the main window's search field; Enter then filters the
        // menu tree and abrirJanela opens the selected leaf.
        naTela(() -> busca.setText("Fluxo de Caixa"));
        chamar(principal, "jTextField1KeyPressed", new KeyEvent(busca, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        chamar(principal, "abrirJanela");
        // Returns the open cash-flow internal frame so the caller can drive its fields.
        return quadro(IF_FluxoCaixa.class);
    }

    /** Sets the filters as a user would and presses Pesquisar. */
    private void pesquisar(IF_FluxoCaixa tela, String ini, String fin, String agrupamento, String... exibir) throws Exception {
        // Filters are set on the Swing thread; campo throws checked exceptions, so they are
        // rethrown unchecked inside the lambda.
        naTela(() -> {
            try {
                ((JDateField) campo(tela, "dfDataIniFiltro")).setText(ini);
                ((JDateField) campo(tela, "dfDataFinFiltro")).setText(fin);
                ((JCheckBox) campo(tela, agrupamento)).setSelected(true);
                // Each display option is ticked only if named in exibir and cleared otherwise, so
                // choices left by an earlier test on the same screen do not leak into this search.
                for (String ck : new String[]{"ckSaldoBancos", "ckSaldoAnt", "ckPrevisao", "ckAdt", "ckContratos", "ckOC"}) {
                    ((JCheckBox) campo(tela, ck)).setSelected(java.util.Arrays.asList(exibir).contains(ck));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The cast makes null a single event argument for the handler instead of a null argument
        // array.
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
    }

    /** Row of the grid whose description (fixed column) contains the text, or -1. */
    private static int linha(IF_FluxoCaixa tela, String rotulo) throws Exception {
        // The main table's model holds the row description in column 0, though the user sees it in
        // the fixed column.
        JTable tb = campo(tela, "tbFluxoCaixa");
        for (int i = 0; i < tb.getModel().getRowCount(); i++) {
            // Substring match returning the first hit: "1.1 Contas a Receber Total" matches "1.1
            // Contas a Receber Total (REAL)".
            if (String.valueOf(tb.getModel().getValueAt(i, 0)).contains(rotulo)) {
                return i;
            }
        }
        return -1;
    }

    /** Text of a cell, by row label and column name, with the bold markup taken off. */
    private static String celula(IF_FluxoCaixa tela, String rotulo, String coluna) throws Exception {
        // Fails the test with the label when no row matches, rather than reading row -1.
        JTable tb = campo(tela, "tbFluxoCaixa");
        int l = linha(tela, rotulo);
        assertTrue(l >= 0, "linha " + rotulo);
        int c = tb.getColumnModel().getColumnIndex(coluna);
        // Strips tags, e.g. "<html><b>1.500,00</b></html>" becomes "1.500,00".
        return String.valueOf(tb.getValueAt(l, c)).replaceAll("<[^>]*>", "");
    }

    /** Selects the cell and double-clicks it, as the user does to detail it. */
    private void duploClique(IF_FluxoCaixa tela, String rotulo, String coluna) throws Exception {
        // Selection comes first because the click handler details whichever cell is selected.
        JTable tb = campo(tela, "tbFluxoCaixa");
        int l = linha(tela, rotulo);
        int c = tb.getColumnModel().getColumnIndex(coluna);
        naTela(() -> tb.changeSelection(l, c, false, false));
        // Click count 2 with button 1 is what the handler treats as a double-click.
        chamar(tela, "tbFluxoCaixaMouseClicked", new MouseEvent(tb, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
    }

    /**
     * Disposes every open report dialog so the next textoDoRelatorio reads only the report that
     * the next action opens.
     */
    private static void fecharViewers() throws Exception {
        JDialog v;
        while ((v = relatorioAberto()) != null) {
            JDialog d = v;
            naTela(d::dispose);
        }
    }

    @Test
    public void calculaFluxoDiarioDeDocumentosContratosOCEBancos() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        // Saldo Anterior and advances are off, so the grid has just the three days plus Total and
        // no 1.3 advances row.
        pesquisar(tela, "10/03/2031", "12/03/2031", "ckDiario", "ckSaldoBancos", "ckPrevisao", "ckContratos", "ckOC");

        JTable tb = campo(tela, "tbFluxoCaixa");
        JTable fixa = ((saa.util.FixedColumnTable) campo(tela, "fct")).getFixedTable();
        assertEquals("Descrição", fixa.getColumnName(0));
        assertEquals(4, tb.getColumnCount());
        assertEquals("10/03/2031", tb.getColumnName(0));
        assertEquals("Total", tb.getColumnName(3));
        // The bank-balance title row comes first and names the end date of the period.
        assertTrue(String.valueOf(fixa.getValueAt(0, 0)).contains("0 SALDO BANCOS EM 12/03/2031"));

        assertEquals("2.000,00", celula(tela, "BANCO FLUXO | 0001 - 12345", "10/03/2031"));
        // 1.000,00 in REAL plus 100 dollars at the parcel rate 5 gives 1.500,00.
        assertEquals("1.500,00", celula(tela, "1 ENTRADAS (REAL)", "10/03/2031"));
        assertEquals("1.000,00", celula(tela, "1.1.1 Contas a Receber em REAL", "10/03/2031"));
        assertEquals("500,00", celula(tela, "1.1.1 Contas a Receber em REAL", "11/03/2031"));
        assertEquals("1.500,00", celula(tela, "1.1.1 Contas a Receber em REAL", "Total"));
        assertEquals("100,00", celula(tela, "1.1.2 Contas a Receber em DOLAR", "10/03/2031"));
        assertEquals("1.500,00", celula(tela, "1.1 Contas a Receber Total (REAL)", "10/03/2031"));
        assertEquals("700,00", celula(tela, "1.2.1 Previsao de Entrada em REAL", "12/03/2031"));
        assertEquals("400,00", celula(tela, "1.4.1 Contratos a Receber em REAL", "12/03/2031"));
        // 700,00 forecast plus 400,00 contract installment on 12/03.
        assertEquals("1.100,00", celula(tela, "1 ENTRADAS (REAL)", "12/03/2031"));
        assertEquals("300,00", celula(tela, "2.1.1 Contas a Pagar em REAL", "11/03/2031"));
        assertEquals("200,00", celula(tela, "2.5.1 Ordem de Compra em REAL", "12/03/2031"));
        // 300,00 payable on 11/03 plus 200,00 purchase order on 12/03.
        assertEquals("500,00", celula(tela, "2 SAÍDAS (REAL)", "Total"));
        // result = banks (2.000,00 here, plus any other account of the company) + entries - exits
        double bancos = Util.convertStringEmDouble_Valor(celula(tela, "0 SALDO BANCOS", "10/03/2031"));
        assertTrue(bancos >= 2000d);
        // Only the first day adds the bank balance: bancos + 1.500,00 entries - 0 exits.
        assertEquals(Util.convertDoubleEmString_Valor(bancos + 1500), celula(tela, "3.1 Saldo Atual", "10/03/2031"));
        // 500,00 in minus 300,00 out, with no bank balance added.
        assertEquals("200,00", celula(tela, "3.1 Saldo Atual", "11/03/2031"));
        // Entries 1.500 + 500 + 1.100 = 3.100, exits 500, plus banks.
        assertEquals(Util.convertDoubleEmString_Valor(bancos + 3100 - 500), celula(tela, "3.1 Saldo Atual", "Total"));
        // Accumulated: bancos + 1.500 on 10/03, then + 200 on 11/03.
        assertEquals(Util.convertDoubleEmString_Valor(bancos + 1700), celula(tela, "3.2 Saldo Acumulado", "11/03/2031"));
        // Then 1.100 - 200 = 900 more on 12/03: bancos + 2.600.
        assertEquals(Util.convertDoubleEmString_Valor(bancos + 2600), celula(tela, "3.2 Saldo Acumulado", "12/03/2031"));
        assertEquals(-1, linha(tela, "1.3 Saldos de Adt."));
        // The label's text when no conversion date is chosen; the monthly test resets the combo so
        // this still holds.
        assertEquals("Considere a cotação do lançamento", ((JLabel) campo(tela, "tfCotacoes")).getText());
        // what the grid shows is what the database holds for those parcels
        assertEquals(1500d, ((Number) valor("select sum(p.saldoAltParcela) from parceladocumento p join documento d on d.codDoc = p.codDocumento"
                + " where d.numDoc = ? and p.vencimentoParcela between ? and ?", 101, "2031-03-10", "2031-03-12")).doubleValue(), 0.001);
    }

    @Test
    public void detalhaCelulaDeDocumentosContratosEOCNosRelatorios() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        // Forecast and bank balance are off here; only contracts and purchase orders are added.
        pesquisar(tela, "10/03/2031", "12/03/2031", "ckDiario", "ckContratos", "ckOC");
        // Earlier viewers are closed so each textoDoRelatorio below reads the report just opened.
        fecharViewers();

        // The REAL row on 10/03 lists only document 101; dollar document 102 and payable 201 stay
        // out.
        duploClique(tela, "1.1.1 Contas a Receber em REAL", "10/03/2031");
        String docs = textoDoRelatorio();
        assertTrue(docs.contains("Detalhamento de Documentos"), docs);
        assertTrue(docs.contains("10/03/2031"), docs);
        assertTrue(docs.contains("Cliente Fluxo"), docs);
        // Report cell values appear between | separators in the text the helper returns.
        assertTrue(docs.contains("|101|"), docs);
        assertFalse(docs.contains("|102|"), docs);
        assertFalse(docs.contains("|201|"), docs);

        // The total row details both currencies, so both documents and the DOLAR name appear.
        duploClique(tela, "1.1 Contas a Receber Total", "10/03/2031");
        String todas = textoDoRelatorio();
        assertTrue(todas.contains("|101|") && todas.contains("|102|") && todas.contains("DOLAR"), todas);
        // total in the default currency: 1.000,00 + 100 dollars at the parcel's rate 5 = 1.500,00
        assertTrue(todas.contains("|1.500,00|"), todas);

        duploClique(tela, "1.4.1 Contratos a Receber em REAL", "12/03/2031");
        String contratos = textoDoRelatorio();
        assertTrue(contratos.contains("Detalhamento de Contratos"), contratos);
        assertTrue(contratos.contains("Cliente Fluxo") && contratos.contains("12/03/2031"), contratos);
        // The paid 300,00 installment is not pending, so it is absent from the contract detail.
        assertFalse(contratos.contains("|300,00|"), contratos);

        duploClique(tela, "2.5.1 Ordem de Compra em REAL", "12/03/2031");
        String ocs = textoDoRelatorio();
        assertTrue(ocs.contains("Detalhamento de Ordens de Compra"), ocs);
        assertTrue(ocs.contains("Fornecedor Fluxo") && ocs.contains("1/1"), ocs);
    }

    @Test
    public void exportaGradeParaExcelELeDeVolta() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        pesquisar(tela, "10/03/2031", "12/03/2031", "ckDiario", "ckContratos", "ckOC");
        // Written in the working directory; deleting it first keeps the overwrite question from
        // appearing.
        File arquivo = new File("FluxoCaixa_teste.xls").getAbsoluteFile();
        Files.deleteIfExists(arquivo.toPath());
        // Cleared so the wait below can only be satisfied by this export.
        mensagens.clear();
        escolherArquivo(tela, arquivo);
        esperar(() -> mensagens.contains("Arquivo Exportado com Sucesso!"));

        try (FileInputStream in = new FileInputStream(arquivo); HSSFWorkbook wb = new HSSFWorkbook(in)) {
            HSSFSheet aba = wb.getSheet("Aba1");
            // Row 0 is the header; the description takes cell 0, so cell 1 is 10/03 and cell 4 is
            // Total.
            HSSFRow cab = aba.getRow(0);
            assertEquals("Descrição", cab.getCell(0).getStringCellValue());
            assertEquals("10/03/2031", cab.getCell(1).getStringCellValue());
            assertEquals("Total", cab.getCell(4).getStringCellValue());
            HSSFRow entradas = aba.getRow(1);
            assertEquals("1 ENTRADAS (REAL)", entradas.getCell(0).getStringCellValue());
            assertEquals(HSSFCell.CELL_TYPE_NUMERIC, entradas.getCell(1).getCellType());
            // Stored as a number, not as the formatted text shown in the grid.
            assertEquals(1500d, entradas.getCell(1).getNumericCellValue(), 0.001);
            // 1.500 + 500 + 400 (contract only, since forecast is off) = 2.400.
            assertEquals(2400d, entradas.getCell(4).getNumericCellValue(), 0.001);
            // Title rows such as "1 ENTRADAS (REAL)" are exported in bold.
            assertEquals(org.apache.poi.hssf.usermodel.HSSFFont.BOLDWEIGHT_BOLD, wb.getFontAt(entradas.getCell(0).getCellStyle().getFontIndex()).getBoldweight());
            int ultima = aba.getLastRowNum();
            // Indented labels use non-breaking spaces, which are turned into plain spaces and
            // trimmed before comparing.
            assertEquals("3.2 Saldo Acumulado", aba.getRow(ultima).getCell(0).getStringCellValue().replace('\u00a0', ' ').trim());
            // With bank balance off, 12/03 accumulates 1.500 + 200 + 200 = 1.900.
            assertEquals(1900d, aba.getRow(ultima).getCell(3).getNumericCellValue(), 0.001);
            assertEquals("-----", aba.getRow(ultima - 2).getCell(1).getStringCellValue());
            // With the header in row 0, the last row index equals the number of rows in the
            // screen's dados list.
            assertEquals(((java.util.List<?>) campo(tela, "dados")).size(), ultima);
        }
    }

    /** Starts the export and picks the file in the save dialog (the screen's own chooser). */
    private void escolherArquivo(IF_FluxoCaixa tela, File arquivo) throws Exception {
        // The save dialog is modal and blocks the handler, so it is started without waiting for it
        // to return.
        chamarDepois(tela, "btImprimir1ActionPerformed", (Object) null);
        JFileChooser fc = campo(tela, "fc");
        esperar(fc::isShowing);
        naTela(() -> {
            fc.setSelectedFile(arquivo);
            fc.approveSelection();
        });
        // Waiting for the dialog to close keeps the caller from checking results before the export
        // starts.
        esperar(() -> !fc.isShowing());
    }

    @Test
    public void imprimeOFluxoNoVisualizador() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        // The printed report must carry the same rows as the grid for this search, including both
        // currencies.
        pesquisar(tela, "10/03/2031", "12/03/2031", "ckDiario", "ckSaldoBancos", "ckContratos", "ckOC");
        fecharViewers();
        chamar(tela, "btImprimirActionPerformed", (Object) null);
        String texto = textoDoRelatorio();
        assertTrue(texto.contains("Fluxo de Caixa"), texto);
        // The report header shows the searched period as "start a end".
        assertTrue(texto.contains("10/03/2031 a 12/03/2031"), texto);
        assertTrue(texto.contains("Descrição") && texto.contains("11/03/2031") && texto.contains("Total"), texto);
        assertTrue(texto.contains("ENTRADAS (REAL)") && texto.contains("Contas a Receber em DOLAR"), texto);
        assertTrue(texto.contains("1.500,00") && texto.contains("Saldo Acumulado"), texto);
    }

    @Test
    public void mensalComSaldoAnteriorEConversaoPelaDataEscolhida() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        naTela(() -> {
            try {
                ((javax.swing.JComboBox) campo(tela, "cbConverterMoeda")).setSelectedIndex(1);
                ((JDateField) campo(tela, "dfDataConversao")).setText("10/03/2031");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The finally block puts the combo back to index 0, since later tests on the same screen
        // expect the parcel's own rate.
        try {
            assertTrue(((JDateField) campo(tela, "dfDataConversao")).isEnabled());
            // Monthly grouping from 10/03 to 12/04 gives Saldo Anterior, March and April columns.
            pesquisar(tela, "10/03/2031", "12/04/2031", "ckMensal", "ckSaldoAnt");
            JTable tb = campo(tela, "tbFluxoCaixa");
            String marco = Util.dataFormatoMesAno(data("10/03/2031"));
            String abril = Util.dataFormatoMesAno(data("10/04/2031"));
            assertEquals("Saldo Anterior", tb.getColumnName(0));
            assertEquals(marco, tb.getColumnName(1));
            assertEquals(abril, tb.getColumnName(2));
            // Document 103, due 05/03, before the start date.
            assertEquals("250,00", celula(tela, "1.1.1 Contas a Receber em REAL", "Saldo Anterior"));
            // March holds parcels of 1.000 and 500; the paid 80,00 and the forecast are left out.
            assertEquals("1.500,00", celula(tela, "1.1.1 Contas a Receber em REAL", marco));
            assertEquals("100,00", celula(tela, "1.1.2 Contas a Receber em DOLAR", marco));
            // the dollar parcel is converted at the rate of the chosen date (6,0), not its own (5,0)
            assertEquals("2.100,00", celula(tela, "1.1 Contas a Receber Total", marco));
            // Nothing falls due in April.
            assertEquals("0,00", celula(tela, "1.1 Contas a Receber Total", abril));
            assertTrue(((JLabel) campo(tela, "tfCotacoes")).getText().contains("DOLAR"));
            // The label lists the rate used for DOLAR with four decimals.
            assertTrue(((JLabel) campo(tela, "tfCotacoes")).getText().contains("6,0000"));

            fecharViewers();
            duploClique(tela, "1.1.2 Contas a Receber em DOLAR", marco);
            String det = textoDoRelatorio();
            // The detail period for March starts at the filter's start date, not the first of the
            // month.
            assertTrue(det.contains("|102|") && det.contains("(10/03/2031-31/03/2031)"), det);
        } finally {
            naTela(() -> {
                try {
                    ((javax.swing.JComboBox) campo(tela, "cbConverterMoeda")).setSelectedIndex(0);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    @Test
    public void cliqueEmZeroOuTotalNaoDetalhaEDatasInvertidasDaoFluxoSemPeriodos() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        pesquisar(tela, "10/03/2031", "12/03/2031", "ckDiario");
        fecharViewers();
        // With forecast, contracts and purchase orders off, 12/03 in this row is zero, so no
        // report opens; a Total cell is not detailed either.
        duploClique(tela, "1.1.1 Contas a Receber em REAL", "12/03/2031");
        duploClique(tela, "1.1.1 Contas a Receber em REAL", "Total");
        // Gives any report a wrongly opened time to appear before checking that none did.
        Thread.sleep(500);
        assertEquals(null, relatorioAberto());
        assertEquals(-1, linha(tela, "1.4 Contratos"));
        assertEquals(-1, linha(tela, "2.5 Ordem de Compra"));

        // end date before the start date: no period columns, only zeros
        pesquisar(tela, "12/03/2031", "10/03/2031", "ckDiario");
        JTable tb = campo(tela, "tbFluxoCaixa");
        // Start after end yields no period columns, so only Total is left and every sum is zero.
        assertEquals(1, tb.getColumnCount());
        assertEquals("Total", tb.getColumnName(0));
        assertEquals("0,00", celula(tela, "1 ENTRADAS (REAL)", "Total"));
        // Detail rows such as 1.1.1 appear only when there are periods.
        assertEquals(-1, linha(tela, "1.1.1"));
    }

    @Test
    public void exportacaoCanceladaOuSobrescritaRecusadaNaoGrava() throws Exception {
        IF_FluxoCaixa tela = abrirTela();
        pesquisar(tela, "10/03/2031", "12/03/2031", "ckDiario");
        File arquivo = new File("FluxoCaixa_existente.xls").getAbsoluteFile();
        // An existing file whose text shows whether the export wrote over it.
        Files.writeString(arquivo.toPath(), "antigo");
        mensagens.clear();
        // The overwrite question is answered no; the finally block restores yes so later exports
        // write normally.
        resposta = JOptionPane.NO_OPTION;
        try {
            escolherArquivo(tela, arquivo);
            esperar(() -> mensagens.contains("O arquivo já existe? Deseja sobrescreve-lo?"));
        } finally {
            resposta = JOptionPane.YES_OPTION;
        }
        // Refusing the overwrite keeps the old content and shows no success message.
        assertEquals("antigo", Files.readString(arquivo.toPath()));
        assertFalse(mensagens.contains("Arquivo Exportado com Sucesso!"));

        chamarDepois(tela, "btImprimir1ActionPerformed", (Object) null);
        JFileChooser fc = campo(tela, "fc");
        esperar(fc::isShowing);
        // Cancelling the chooser must not export anything.
        naTela(fc::cancelSelection);
        esperar(() -> !fc.isShowing());
        // Gives a late success message time to appear before checking there is none.
        Thread.sleep(300);
        assertFalse(mensagens.contains("Arquivo Exportado com Sucesso!"));
        assertEquals("antigo", Files.readString(arquivo.toPath()));

        // answering yes overwrites it with the workbook
        mensagens.clear();
        // With yes as the answer, the same file is asked about and then replaced by a workbook
        // that has the Aba1 sheet.
        escolherArquivo(tela, arquivo);
        esperar(() -> mensagens.contains("Arquivo Exportado com Sucesso!"));
        assertTrue(mensagens.contains("O arquivo já existe? Deseja sobrescreve-lo?"));
        try (FileInputStream in = new FileInputStream(arquivo); HSSFWorkbook wb = new HSSFWorkbook(in)) {
            assertNotNull(wb.getSheet("Aba1"));
        }
    }
}
