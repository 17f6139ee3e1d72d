/*
 * Exercises the payments-and-receipts screen end to end. Test data is stored through the
 * controllers; then each test drives IF_PagamentoRecebimento by setting its fields and calling its
 * handler methods by name through chamar. Dialog texts are read from mensagens, and the database
 * is checked through valor. Shared fixtures are created in the first preparar and kept in static
 * fields. Selecting installments marks them with the user's code, and that selection drives the
 * settlement, adjustment, value-change and netting tabs, so preparar clears every mark before each
 * test.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import niceswing.JDateField.JDateField;
import niceswing.JValueField.JValueField;
import saa.control.ManterAjusteParcela;
import saa.control.ManterCentroCusto;
import saa.control.ManterConta;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterDocumento;
import saa.control.ManterMoeda;
import saa.control.ManterMovRegCaixaDoc;
import saa.control.ManterParametrosEmpresa;
import saa.control.ManterParcelaDocumento;
import saa.control.ManterPessoa;
import saa.control.ManterPlanoContas;
import saa.control.ManterTipoOperacao;
import saa.model.AjusteParcela;
import saa.model.CentroCusto;
import saa.model.Conta;
import saa.model.Documento;
import saa.model.Moeda;
import saa.model.MovRegCaixaDoc;
import saa.model.ParametrosEmpresa;
import saa.model.ParcelaDocumento;
import saa.model.Pessoa;
import saa.model.PlanoContas;
import saa.model.TipoOperacao;
import saa.model.Util;
import saa.view.DL_AlertaPagamentoRecebimento;
import saa.view.IF_PagamentoRecebimento;

/**
 * Pagamentos e Recebimentos. The documents and their installments are entered
 * through the controllers the document screen uses; every test then goes through the screen's own
 * handlers.
 */
public class PagamentoRecebimentoTest extends TesteBase {

    /**
     * One day in milliseconds, used to place due dates and filter bounds relative to now.
     */
    private static final long DIA = 24L * 60 * 60 * 1000;
    private static PlanoContas pcBanco;
    private static PlanoContas pcDespesa;
    private static PlanoContas pcReceita;
    private static Conta banco;
    private static TipoOperacao compra;
    private static TipoOperacao venda;
    private static CentroCusto centro;
    private static Moeda real;
    /**
     * Document numbers start here and rise with each document built in this run, so no two
     * documents share a number; the number filter and the alert assertion rely on that.
     */
    private static int numeroDoc = 9100;
    /**
     * The screen opened by the current test; fechar disposes it afterwards.
     */
    private IF_PagamentoRecebimento tela;

    @BeforeEach
    public void preparar() throws Exception {
        // The fixtures are created only while banco is still null, that is in the first test of
        // the run, and are then reused by every later test.
        if (banco == null) {
            pcBanco = planoContas("1.01.01.0001", "BANCO TESTE");
            pcDespesa = planoContas("3.01.01.0001", "DESPESAS GERAIS");
            pcReceita = planoContas("4.01.01.0001", "RECEITA DE VENDAS");
            Conta c = new Conta();
            c.setNomeConta("BANCO TESTE");
            c.setMascaraConta("BANCO TESTE");
            c.setAgenciaConta("0001");
            c.setContaConta("12345-6");
            c.setPessoa(Util.getUsuario().getPessoa());
            // The bank account belongs to the user's own company and posts to pcBanco, the plan
            // account the settlement test finds credited.
            c.setPlanoContas(pcBanco);
            c.setWordCheque(false);
            c.setMatricialCheque(false);
            c.setArquivoImpressaoCheque("");
            banco = new ManterConta().gravar(c, false, null);
            compra = operacao("COMPRA", "Entrada");
            venda = operacao("VENDA", "Saida");
            CentroCusto cc = new CentroCusto();
            cc.setPessoa(Util.getUsuario().getPessoa());
            // Takes the first cost centre of the user's company in name order; get(0) fails if
            // that company has none.
            centro = new ManterCentroCusto().listar(cc, " Order By nomeCentroCusto").get(0);
            // REAL is the principal currency of every installment documento() writes.
            real = new ManterMoeda().selecionarMoedaNome("REAL");
        }
        // Selection is stored in codUsuario, so clearing that column on every installment removes
        // selections left by an earlier test.
        valor("update parceladocumento set codUsuario = null");
        // resposta is the answer the tests give to confirmation dialogs; it is reset to YES so a
        // test that switched it does not affect the next one.
        resposta = JOptionPane.YES_OPTION;
        mensagens.clear();
    }

    @AfterEach
    public void fechar() throws Exception {
        resposta = JOptionPane.YES_OPTION;
        if (tela != null) {
            // Disposed through naTela, like the other direct Swing changes in these tests.
            naTela(tela::dispose);
        }
    }

    /**
     * Saves an active plan account of type A under the given code, then reads it back by p's
     * reduced code, so the returned object carries the stored codes.
     */
    private static PlanoContas planoContas(String conta, String nome) {
        PlanoContas p = new PlanoContas();
        p.setNomePlanoContas(nome);
        p.setMascaraPlanoContas(nome);
        p.setContaPlanoContas(conta);
        p.setContaRefPlanoContas(conta);
        p.setContaTituloPlanoContas(false);
        p.setStatusPlanoContas(true);
        p.setTipoPlanoContas("A");
        ManterPlanoContas controle = new ManterPlanoContas();
        controle.gravar(p);
        return controle.selecionarPlanoContas(p.getContaRedPlanoContas());
    }

    private static TipoOperacao operacao(String nome, String tipo) {
        TipoOperacao t = new TipoOperacao();
        t.setNomeTipoOper(nome);
        t.setMascaraTipoOper(nome);
        // tipo is "Entrada" for the purchase and "Saida" for the sale; documento() uses it to pick
        // the expense debit or the revenue credit.
        t.setTipoTipoOper(tipo);
        t.setAdiantamentoTipoOper(false);
        t.setPessoaEmp(Util.getUsuario().getPessoa());
        return new ManterTipoOperacao().gravar(t, false, null);
    }

    private static Pessoa pessoa(String nome) {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setTipoPessoa("FO");
        p.setStatusPessoa(true);
        // Each test's counterpart is a bare person of type FO with only a name, which is enough
        // for the filters and settlements.
        return new ManterPessoa().gravar(p, false, null);
    }

    /**
     * A document of the operation for the person with one installment per value (due today, +10,
     * +20 days...) in the currency moeda at the rate cotacao; with caixa it also gets its cash
     * movement (the document's apportionment), which a settlement needs.
     */
    private static Documento documento(TipoOperacao op, Pessoa p, boolean caixa, Moeda moeda, double cotacao, double... valores) throws Exception {
        // The total is in reais: each value times the rate, so 100 and 200 at 1.0 give 300, and
        // 100 at 5.5 gives 550.
        double total = 0;
        for (double v : valores) {
            total += v * cotacao;
        }
        Documento d = new Documento();
        d.setNumDoc(numeroDoc++);
        d.setSerieDoc("1");
        d.setDataEmissaoDoc(new Date());
        d.setDataEntradaDoc(new Date());
        d.setHistoricoDoc("Documento de teste");
        d.setValorDoc(total);
        d.setValorLiqDoc(total);
        d.setTipoOper(op);
        d.setPessoaFiscal(p);
        d.setPessoaFinan(p);
        d.setPessoaEmp(Util.getUsuario().getPessoa());
        d.setPrevisaoDoc(false);
        d.setSituacaoFiscal("NORMAL");
        // The saved document is kept so its code ties the installments and the cash movement to
        // it.
        d = new ManterDocumento().gravarDocumento(d, false, null, false);
        ManterParcelaDocumento controle = new ManterParcelaDocumento();
        for (int i = 0; i < valores.length; i++) {
            ParcelaDocumento pd = new ParcelaDocumento();
            pd.setDocumento(d);
            pd.setNumeroParcela(i + 1);
            // Installment i falls due i × 10 days from now: today, +10, +20; the date-filter steps
            // depend on these gaps.
            pd.setVencimentoParcela(new Date(System.currentTimeMillis() + i * 10 * DIA));
            // The principal is held in reais (value × rate), and the alternative amount and
            // balance in the document's currency; the stored rate is what the exchange-variation
            // test compares with the day's rate.
            pd.setValorPrincParcela(valores[i] * cotacao);
            pd.setValorAltParcela(valores[i]);
            pd.setSaldoAltParcela(valores[i]);
            pd.setCotMoedaAlt(cotacao);
            pd.setMoedaPrincParcela(real);
            pd.setMoedaAltParcela(moeda);
            // Boleto codes are "BOL", the document number, a dash and the installment number; the
            // boleto filter searches by this code.
            pd.setBoletoParcela("BOL" + d.getNumDoc() + "-" + (i + 1));
            // Each installment save must report success, or the test stops here.
            assertEquals("Registro gravado com sucesso!", controle.gravar(pd));
        }
        if (caixa) {
            MovRegCaixaDoc m = new MovRegCaixaDoc();
            m.setDocumento(d);
            m.setPessoa(p);
            m.setCentroCusto(centro);
            m.setDataMovRegCaixaDoc(new Date());
            m.setObsMovRegCaixaDoc("Rateio " + d.getNumDoc());
            m.setPlanoContas("Entrada".equals(op.getTipoTipoOper()) ? pcDespesa : pcReceita);
            // Purchases debit the expense account and sales credit revenue, each for the
            // document's full total.
            m.setTipoMovRegCaixaDoc("Entrada".equals(op.getTipoTipoOper()) ? "D" : "C");
            m.setValorMovRegCaixaDoc(total);
            m.setRetencaoMovRegCaixaDoc(false);
            new ManterMovRegCaixaDoc().gravar(m);
        }
        return d;
    }

    /**
     * Shortcut that builds installments in reais at rate 1.0 together with the cash movement.
     */
    private static Documento documento(TipoOperacao op, Pessoa p, double... valores) throws Exception {
        return documento(op, p, true, real, 1.0, valores);
    }

    /** Moves the document's due dates forward, so the lists show it after the others. */
    private static void adiar(Documento d, int dias) throws Exception {
        // Shifted by whole days in SQL with date_add; the tests use 1, 2 or 5 days to put a
        // document in a known row.
        valor("update parceladocumento set vencimentoParcela = date_add(vencimentoParcela, interval ? day) where codDocumento = ?", dias, d.getCodDoc());
    }

    /** Codes of the document's installments, in order. */
    private static List<Long> parcelas(Documento d) throws Exception {
        List<Long> codigos = new ArrayList<Long>();
        // Installment numbers start at 1 and run without gaps, so the loop stops at the first
        // missing number; each code is queried twice, once for the test and once to read it.
        for (int i = 1; valor("select codParcela from parceladocumento where codDocumento = ? and numeroParcela = ?", d.getCodDoc(), i) != null; i++) {
            codigos.add(((Number) valor("select codParcela from parceladocumento where codDocumento = ? and numeroParcela = ?", d.getCodDoc(), i)).longValue());
        }
        return codigos;
    }

    private static double numero(String sql, Object... parametros) throws Exception {
        Object v = valor(sql, parametros);
        // A null result, such as sum() over no rows, counts as 0.
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    /** A new screen on the desktop, as Principal adds it. */
    private IF_PagamentoRecebimento abrir() throws Exception {
        // The screen is added to the main window's desktop pane, which is read by its field name,
        // and shown on the UI thread; the one-element array lets the lambda hand the instance back
        // out.
        JDesktopPane desktop = campo(principal, "jDesktopPane2");
        IF_PagamentoRecebimento[] t = new IF_PagamentoRecebimento[1];
        naTela(() -> {
            t[0] = new IF_PagamentoRecebimento();
            desktop.add(t[0]);
            t[0].setVisible(true);
        });
        tela = t[0];
        return tela;
    }

    /**
     * Returns any named field of the open screen, cast to the type the caller expects.
     */
    private <T> T c(String nome) throws Exception {
        return campo(tela, nome);
    }

    private void texto(String campo, String texto) throws Exception {
        JTextField f = c(campo);
        naTela(() -> f.setText(texto));
    }

    private void marcar(String campo, boolean marcado) throws Exception {
        JCheckBox ck = c(campo);
        naTela(() -> ck.setSelected(marcado));
    }

    private void linhas(String tabela, int de, int ate) throws Exception {
        JTable t = c(tabela);
        naTela(() -> t.setRowSelectionInterval(de, ate));
    }

    /**
     * Tab indexes seen in these tests: 0 is the list, 1 settlement, 2 adjustments, 3 value change
     * and 4 netting.
     */
    private int aba() throws Exception {
        return ((JTabbedPane) c("jTabbedPane1")).getSelectedIndex();
    }

    /** Filters the installments of the person: payables or receivables, pending, due in the next year. */
    private void filtrar(Pessoa p, boolean pagamento) throws Exception {
        // The type is chosen first; then the person code and its focus-lost handler fill in the
        // name before the search. The dates span 30 days back to a year ahead, so all the due
        // dates a test creates fall in range.
        chamar(tela, pagamento ? "ckPagamentoActionPerformed" : "ckRecebimentoActionPerformed", (Object) null);
        texto("tfCodPessoaFiltro", String.valueOf(p.getCodPessoa()));
        chamar(tela, "tfCodPessoaFiltroFocusLost", (Object) null);
        JDateField ini = c("dfDataIni");
        JDateField fin = c("dfDataFin");
        naTela(() -> {
            ini.setDate(new Date(System.currentTimeMillis() - 30 * DIA));
            fin.setDate(new Date(System.currentTimeMillis() + 365 * DIA));
        });
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
    }

    /** Marks rows de..ate of the main table for this user and goes to the settlement tab. */
    private void selecionarEBaixar(int de, int ate) throws Exception {
        linhas("tbPrincipal", de, ate);
        // btSelecionar marks the rows with the user's code, and btFiltrarSelecao loads the marked
        // rows into the settlement tab.
        chamar(tela, "btSelecionarActionPerformed", (Object) null);
        chamar(tela, "btFiltrarSelecaoActionPerformed", (Object) null);
    }

    private void escolherConta() throws Exception {
        JComboBox cb = c("cbContaPessoa");
        // Picks the shared bank account as the one to settle from.
        naTela(() -> cb.setSelectedItem(banco));
    }

    /** Fills the adjustment form (tab Ajustes) and saves it. */
    private void ajuste(String tipo, double valor, String obs) throws Exception {
        JComboBox tipoAjuste = c("cbTipoAjuste");
        JComboBox cc = c("cbCentroCustoAjuste");
        JValueField princ = c("vfValorPrincAjuste");
        JValueField alt = c("vfValorAltAjuste");
        // Type, values and cost centre are set together on the UI thread, and the principal and
        // alternative amounts receive the same value.
        naTela(() -> {
            tipoAjuste.setSelectedItem(tipo);
            princ.setDoubleValue(valor);
            alt.setDoubleValue(valor);
            cc.setSelectedItem(centro);
        });
        texto("tfCodContaAjuste", String.valueOf(pcDespesa.getContaRedPlanoContas()));
        // The focus-lost handler resolves the typed reduced code to its plan account before the
        // save.
        chamar(tela, "tfCodContaAjusteFocusLost", (Object) null);
        texto("tfObsAjuste", obs);
        chamar(tela, "btSalvarAjusteActionPerformed", (Object) null);
    }

    @Test
    public void filtraParcelasPorTipoSituacaoPessoaPeriodoNumeroEBoleto() throws Exception {
        Pessoa p = pessoa("Agropecuária Filtro");
        Documento pagar = documento(compra, p, 100.0, 200.0);
        Documento receber = documento(venda, p, 50.0);
        Documento quitado = documento(compra, p, 70.0);
        // quitado's balance is zeroed in SQL, so it counts as settled without going through a
        // settlement.
        valor("update parceladocumento set saldoAltParcela = 0 where codDocumento = ?", quitado.getCodDoc());

        // Opened through Principal's buscarJanela instead of abrir(), then found among the
        // internal frames with quadro.
        chamar(principal, "buscarJanela", "Pagamentos e Recebimentos", "bt");
        tela = quadro(IF_PagamentoRecebimento.class);
        assertEquals("IF_PagamentoRecebimento", tela.getTitle());
        assertEquals(0, aba());

        JTable tb = c("tbPrincipal");
        filtrar(p, true);
        assertEquals("Agropecuária Filtro", ((JTextField) c("tfNomePessoaFiltro")).getText());
        // The pending payables are pagar's two installments; receber is a receivable and quitado
        // has no balance left.
        assertEquals(2, tb.getRowCount());
        assertEquals("100,00", tb.getValueAt(0, 4));
        assertEquals("200,00", tb.getValueAt(1, 5));

        filtrar(p, false);
        assertEquals(1, tb.getRowCount());
        assertEquals("50,00", tb.getValueAt(0, 4));

        // ckLiquidado lists only settled installments, which leaves quitado; such rows cannot be
        // selected, so btSelecionar is disabled.
        marcar("ckLiquidado", true);
        filtrar(p, true);
        assertEquals(1, tb.getRowCount());
        assertTrue(String.valueOf(tb.getValueAt(0, 0)).contains(String.valueOf(quitado.getNumDoc())));
        assertFalse(((JButton) c("btSelecionar")).isEnabled());
        // ckTodos lists pending and settled installments together: 2 + 1 = 3.
        marcar("ckTodos", true);
        filtrar(p, true);
        assertEquals(3, tb.getRowCount());
        // Back to pending for the remaining steps.
        marcar("ckPendente", true);

        texto("tfNumero", pagar.getNumDoc() + " " + receber.getNumDoc() + " ");
        chamar(tela, "tfNumeroFocusLost", (Object) null);
        // The focus-lost handler turns the space-separated numbers into a comma list and drops the
        // trailing space.
        assertEquals(pagar.getNumDoc() + "," + receber.getNumDoc(), ((JTextField) c("tfNumero")).getText());
        filtrar(p, true);
        // Only pagar's two installments match: receber's number is in the list, but it is a
        // receivable.
        assertEquals(2, tb.getRowCount());
        texto("tfNumero", "");

        JDateField ini = c("dfDataIni");
        filtrar(p, true);
        // Starting five days ahead excludes the installment due today and keeps the one due in ten
        // days.
        naTela(() -> ini.setDate(new Date(System.currentTimeMillis() + 5 * DIA)));
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(1, tb.getRowCount());
        assertEquals("200,00", tb.getValueAt(0, 4));

        // Searching by boleto returns that single installment and leaves the person code field
        // empty, as asserted below.
        texto("tfBoleto", "BOL" + pagar.getNumDoc() + "-1");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(1, tb.getRowCount());
        assertEquals("100,00", tb.getValueAt(0, 4));
        assertEquals("", ((JTextField) c("tfCodPessoaFiltro")).getText());
        texto("tfBoleto", "");
    }

    @Test
    public void pessoaDesconhecidaNoFiltroAvisaELimpaOCodigo() throws Exception {
        abrir();
        texto("tfCodPessoaFiltro", "987654");
        chamar(tela, "tfCodPessoaFiltroFocusLost", (Object) null);
        assertEquals("Pessoa não encontrada!", mensagens.get(0));
        assertEquals("", ((JTextField) c("tfCodPessoaFiltro")).getText());
    }

    @Test
    public void selecionaParcelasEGeraBaixaEmReciboAgrupadaPorPessoa() throws Exception {
        Pessoa p = pessoa("Fornecedor Recibo");
        Documento d = documento(compra, p, 100.0, 200.0);
        abrir();
        filtrar(p, true);
        // Both installments of d are selected, and the screen switches to the settlement tab.
        selecionarEBaixar(0, 1);
        List<Long> parcelas = parcelas(d);
        // The selected installment now carries user code 1 in codUsuario.
        assertEquals(1L, ((Number) valor("select codUsuario from parceladocumento where codParcela = ?", parcelas.get(1))).longValue());
        assertEquals(1, aba());
        assertEquals("Pagamento", ((javax.swing.JLabel) c("jLabel2")).getText());
        assertEquals(2, ((JTable) c("tbBaixa")).getRowCount());
        // The net to settle is 100 + 200 = 300.
        assertEquals("300,00", ((JTextField) c("tfValorLiqParcela")).getText());

        // Without an account the settlement is refused with a message, and nothing is written.
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        assertEquals("..:: Informe a Conta para a Baixa ::..\n", mensagens.get(0));
        assertEquals(0L, ((Number) valor("select count(*) from baixa where codPessoaBaixa = ?", p.getCodPessoa())).longValue());

        mensagens.clear();
        escolherConta();
        texto("tfObsBaixa", "Pago no caixa");
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        // The grouping question is answered with resposta, which is YES, so both installments of
        // the person go into one settlement.
        assertEquals("Deseja gerar baixas agrupadas por pessoa?", mensagens.get(0));
        assertTrue(mensagens.contains("Baixa efetuada com sucesso!"));
        assertEquals(1L, ((Number) valor("select count(*) from baixa where codPessoaBaixa = ?", p.getCodPessoa())).longValue());
        // One settlement of 300 with two items, one for each installment; both balances drop to
        // zero and their selection marks are cleared.
        assertEquals(300.0, numero("select valorLiqBaixa from baixa where codPessoaBaixa = ?", p.getCodPessoa()), 0.001);
        assertEquals(false, valor("select chequeBaixa from baixa where codPessoaBaixa = ?", p.getCodPessoa()));
        assertEquals("Pagamento", valor("select tipoBaixa from baixa where codPessoaBaixa = ?", p.getCodPessoa()));
        assertEquals(banco.getCodConta(), ((Number) valor("select codContaBancoEmpresa from baixa where codPessoaBaixa = ?", p.getCodPessoa())).longValue());
        assertEquals(2L, ((Number) valor("select count(*) from itensbaixa i join baixa b on b.codBaixa = i.codBaixa where b.codPessoaBaixa = ?", p.getCodPessoa())).longValue());
        for (Long parcela : parcelas) {
            assertEquals(0.0, numero("select saldoAltParcela from parceladocumento where codParcela = ?", parcela), 0.001);
            assertEquals(null, valor("select codUsuario from parceladocumento where codParcela = ?", parcela));
        }
        // cash and accounting entries: the expense debit and the bank credit of each item
        assertEquals(300.0, numero("select sum(valorMovRegCaixa) from movregcaixa where codDocumento = ? and tipoMovRegCaixa = 'C' and codPlanoContas = ?", d.getCodDoc(), pcBanco.getCodPlanoContas()), 0.001);
        assertEquals(300.0, numero("select sum(valorMovRegCaixa) from movregcaixa where codDocumento = ? and tipoMovRegCaixa = 'D'", d.getCodDoc()), 0.001);
        // Two items, each with a debit and a credit, give 2 × 2 = 4 accounting rows.
        assertEquals(4L, ((Number) valor("select count(*) from movregcontabil where codDocumento = ?", d.getCodDoc())).longValue());
        // After a successful settlement the screen returns to the list tab.
        assertEquals(0, aba());
    }

    @Test
    public void geraBaixaEmChequeComSerieENumeroERecusaChequeRepetido() throws Exception {
        Pessoa p = pessoa("Fornecedor Cheque");
        documento(compra, p, 150.0);
        Documento outro = documento(compra, p, 80.0);
        // outro is pushed five days later, so it sorts after the 150 document and row 0 is the 150
        // installment.
        adiar(outro, 5);
        abrir();
        filtrar(p, true);
        selecionarEBaixar(0, 0);
        escolherConta();
        marcar("ckCheque", true);
        assertTrue(((JTextField) c("tfSerieCheque")).isEditable());
        texto("tfSerieCheque", "7");
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        // A series without a starting number is refused before anything is stored.
        assertEquals("..:: Informe o numero inicial do(s) cheque(s) ::..", mensagens.get(0));

        mensagens.clear();
        texto("tfNumeroInicCheque", "500");
        // Answers NO to the print question; the printing test answers YES and finds a cheque file.
        resposta = JOptionPane.NO_OPTION;
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        assertTrue(mensagens.contains("Deseja imprimir os cheques gerados?"));
        // The cheque settlement stores series 7 and the starting number 500 as numeroBaixa.
        assertEquals(1L, ((Number) valor("select count(*) from baixa where codPessoaBaixa = ? and chequeBaixa = true and serieCheque = 7 and numeroBaixa = 500", p.getCodPessoa())).longValue());
        assertEquals(150.0, numero("select valorLiqBaixa from baixa where codPessoaBaixa = ? and numeroBaixa = 500", p.getCodPessoa()), 0.001);

        resposta = JOptionPane.YES_OPTION;
        mensagens.clear();
        filtrar(p, true);
        // Only outro's 80 installment is still pending.
        assertEquals(1, ((JTable) c("tbPrincipal")).getRowCount());
        selecionarEBaixar(0, 0);
        escolherConta();
        marcar("ckCheque", true);
        texto("tfSerieCheque", "7");
        texto("tfNumeroInicCheque", "500");
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        // A cheque with series 7 and number 500 already exists, so the second settlement is
        // refused and the count stays at 1.
        assertEquals("..:: Já existe um cheque emitido com o mesmo Numero e Série, verifique! ::..", mensagens.get(0));
        assertEquals(1L, ((Number) valor("select count(*) from baixa where codPessoaBaixa = ?", p.getCodPessoa())).longValue());

        // automatic numbering gives the next number of the series on the account
        marcar("ckAut", true);
        chamar(tela, "tfSerieChequeFocusLost", (Object) null);
        // 500 is the highest number used in series 7, so 500 + 1 = 501.
        assertEquals("501", ((JTextField) c("tfNumeroInicCheque")).getText());
        // outro's balance is untouched because its settlement was refused.
        assertEquals(80.0, numero("select saldoAltParcela from parceladocumento where codDocumento = ?", outro.getCodDoc()), 0.001);
    }

    @Test
    public void chequePreNaoAceitaDataAnteriorABaixa() throws Exception {
        Pessoa p = pessoa("Fornecedor Pre");
        documento(compra, p, 90.0);
        abrir();
        filtrar(p, true);
        selecionarEBaixar(0, 0);
        escolherConta();
        marcar("ckChequePre", true);
        assertTrue(((JDateField) c("dfDataCheque")).isEnabled());
        texto("tfSerieCheque", "3");
        texto("tfNumeroInicCheque", "10");
        JDateField data = c("dfDataCheque");
        // The cheque date is three days back, earlier than the settlement date the screen holds,
        // so the save is refused and no settlement is written.
        naTela(() -> data.setDate(new Date(System.currentTimeMillis() - 3 * DIA)));
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        assertEquals("..:: Data do Cheque Pré não pode ser menor que Data da Baixa, verifique! ::..\n", mensagens.get(0));
        assertEquals(0L, ((Number) valor("select count(*) from baixa where codPessoaBaixa = ?", p.getCodPessoa())).longValue());
    }

    @Test
    public void lancaAlteraERemoveAcrescimosEDescontosEAlteraOValor() throws Exception {
        Pessoa p = pessoa("Fornecedor Ajuste");
        Documento d = documento(compra, p, 1000.0);
        long parcela = parcelas(d).get(0);
        abrir();
        filtrar(p, true);
        selecionarEBaixar(0, 0);

        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        assertEquals(2, aba());
        // Saving an empty adjustment lists every missing field in one message.
        chamar(tela, "btSalvarAjusteActionPerformed", (Object) null);
        assertTrue(mensagens.get(0).contains("Informe o Valor R$"));
        assertTrue(mensagens.get(0).contains("Informe a Conta Contábil"));
        assertTrue(mensagens.get(0).contains("Informe o Centro de Custo"));
        // A code with no plan account behind it gives "Conta não encontrada!" as the second
        // message, after the validation message.
        texto("tfCodContaAjuste", "98765");
        chamar(tela, "tfCodContaAjusteFocusLost", (Object) null);
        assertEquals("Conta não encontrada!", mensagens.get(1));

        mensagens.clear();
        ajuste("Acrescimo", 50.0, "Juros");
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        // A saved adjustment returns the screen to the settlement tab and shows in the surcharge
        // table.
        assertEquals(1, aba());
        assertEquals(1, ((JTable) c("tbAcrescimos")).getRowCount());
        assertEquals(50.0, numero("select valorPrincAjusteParcela from ajusteparcela where codParcelaDocumento = ? and tipoAjusteParcela = 'Acrescimo'", parcela), 0.001);

        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        ajuste("Desconto", 30.0, "Abatimento");
        assertEquals(1, ((JTable) c("tbDescontos")).getRowCount());
        // The net is 1000 + 50 − 30 = 1020.
        assertEquals("1.020,00", ((JTextField) c("tfValorLiqParcela")).getText());

        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        mensagens.clear();
        ajuste("Desconto", 5000.0, "Demais");
        // A discount of 5000 exceeds the installment's balance of 1000 and is refused; cancelling
        // returns the screen to tab 1.
        assertEquals("O Valor informado é maior que o saldo da parcela!", mensagens.get(0));
        chamar(tela, "btCancelarAjusteActionPerformed", (Object) null);
        assertEquals(1, aba());

        linhas("tbAcrescimos", 0, 0);
        // Altering loads the selected surcharge back into the adjustment form, with its value and
        // note.
        chamar(tela, "btAlterarAcrescimoActionPerformed", (Object) null);
        assertEquals(2, aba());
        assertEquals(50.0, ((JValueField) c("vfValorPrincAjuste")).getDoubleValue(), 0.001);
        assertEquals("Juros", ((JTextField) c("tfObsAjuste")).getText());
        ajuste("Acrescimo", 60.0, "Juros de mora");
        // Saving from the alter path updates the existing row: there is still one surcharge, now
        // 60.
        assertEquals(1L, ((Number) valor("select count(*) from ajusteparcela where codParcelaDocumento = ? and tipoAjusteParcela = 'Acrescimo'", parcela)).longValue());
        assertEquals(60.0, numero("select valorPrincAjusteParcela from ajusteparcela where codParcelaDocumento = ? and tipoAjusteParcela = 'Acrescimo'", parcela), 0.001);

        mensagens.clear();
        linhas("tbDescontos", 0, 0);
        chamar(tela, "btRemoverDescontoActionPerformed", (Object) null);
        // resposta answers YES to the delete question, and the removal is then reported.
        assertEquals("Deseja realmente excluir o ajuste selecionado?", mensagens.get(0));
        assertEquals("Registro removido com sucesso!", mensagens.get(1));
        assertEquals(0L, ((Number) valor("select count(*) from ajusteparcela where codParcelaDocumento = ? and tipoAjusteParcela = 'Desconto'", parcela)).longValue());
        assertEquals(0, ((JTable) c("tbDescontos")).getRowCount());

        chamar(tela, "btAlterarValorActionPerformed", (Object) null);
        assertEquals(3, aba());
        // The value-change tab starts with the installment's principal of 1000.
        assertEquals(1000.0, ((JValueField) c("vfValorPrincAltValor")).getDoubleValue(), 0.001);
        JValueField princ = c("vfValorPrincAltValor");
        JValueField alt = c("vfValorAltAltValor");
        mensagens.clear();
        naTela(() -> {
            princ.setDoubleValue(2000.0);
            alt.setDoubleValue(2000.0);
        });
        chamar(tela, "btSalvarAltValorActionPerformed", (Object) null);
        // 2000 is above the balance of 1000, so it is refused.
        assertTrue(mensagens.get(0).startsWith("O Valor informado é maior que o saldo da parcela."));
        naTela(() -> {
            princ.setDoubleValue(400.0);
            alt.setDoubleValue(400.0);
        });
        chamar(tela, "btSalvarAltValorActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(1));
        // 400 is stored as the amount to settle in valorPrincBaixa, and the net becomes 400 + 60
        // surcharge = 460.
        assertEquals(400.0, numero("select valorPrincBaixa from parceladocumento where codParcela = ?", parcela), 0.001);
        assertEquals(1, aba());
        assertEquals("460,00", ((JTextField) c("tfValorLiqParcela")).getText());
    }

    @Test
    public void ajusteComVariasParcelasERateadoPeloValorDeCada() throws Exception {
        Pessoa p = pessoa("Fornecedor Rateio");
        Documento d = documento(compra, p, 1000.0, 3000.0);
        abrir();
        filtrar(p, true);
        selecionarEBaixar(0, 1);
        // Both rows of the settlement table are selected, so one adjustment covers the two
        // installments.
        linhas("tbBaixa", 0, 1);
        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        // With these installments in reais the exchange-variation button stays disabled; the euro
        // test shows it enabled.
        assertFalse(((JButton) c("btCalcVarCamb")).isEnabled());
        ajuste("Desconto", 40.0, "Desconto comercial");
        assertTrue(mensagens.contains("Registros inseridos com sucesso!"));
        List<Long> parcelas = parcelas(d);
        // The 40 discount is split by each installment's share of the 4000 total: 40 × 1000 / 4000
        // = 10 and 40 × 3000 / 4000 = 30.
        assertEquals(10.0, numero("select valorPrincAjusteParcela from ajusteparcela where codParcelaDocumento = ?", parcelas.get(0)), 0.001);
        assertEquals(30.0, numero("select valorPrincAjusteParcela from ajusteparcela where codParcelaDocumento = ?", parcelas.get(1)), 0.001);
    }

    @Test
    public void apagaUmaSelecaoOuVariasERemoveOsAjustes() throws Exception {
        Pessoa p = pessoa("Fornecedor Apagar");
        Documento d = documento(compra, p, 10.0, 20.0, 30.0);
        List<Long> parcelas = parcelas(d);
        abrir();
        filtrar(p, true);
        chamar(tela, "btApagarActionPerformed", (Object) null);
        // Deleting with no row selected only warns.
        assertEquals("..:: Selecione pelo menos um registro ::..", mensagens.get(0));

        linhas("tbPrincipal", 0, 2);
        chamar(tela, "btSelecionarActionPerformed", (Object) null);
        // All three installments are now selected for this user.
        assertEquals("3", ((JTextField) c("tfTotalQtdPacelaPrincipal")).getText());
        AjusteParcela aj = new AjusteParcela();
        ParcelaDocumento pd = new ParcelaDocumento();
        pd.setCodParcela(parcelas.get(0));
        aj.setParcelaDocumento(new ManterParcelaDocumento().selecionar(pd));
        aj.setTipoAjusteParcela("Acrescimo");
        aj.setValorPrincAjusteParcela(1.0);
        aj.setValorAltAjusteParcela(1.0);
        aj.setRetencaoAjusteParcela(false);
        // A surcharge is saved directly on the first installment, to check that deleting its
        // selection also deletes its adjustments.
        new ManterAjusteParcela().gravar(aj);

        linhas("tbPrincipal", 0, 0);
        chamar(tela, "btApagarActionPerformed", (Object) null);
        // Deleting row 0 unmarks only the first installment and removes its surcharge; the other
        // two stay selected, so the count drops to 2.
        assertEquals(null, valor("select codUsuario from parceladocumento where codParcela = ?", parcelas.get(0)));
        assertEquals(0L, ((Number) valor("select count(*) from ajusteparcela where codParcelaDocumento = ?", parcelas.get(0))).longValue());
        assertEquals(1L, ((Number) valor("select codUsuario from parceladocumento where codParcela = ?", parcelas.get(1))).longValue());
        assertEquals("2", ((JTextField) c("tfTotalQtdPacelaPrincipal")).getText());

        chamar(tela, "btFiltrarSelecaoActionPerformed", (Object) null);
        assertEquals(2, ((JTable) c("tbBaixa")).getRowCount());
        mensagens.clear();
        linhas("tbBaixa", 0, 1);
        // Deleting both from the settlement tab asks first, then reports that none are left; all
        // marks are cleared and the screen returns to the list tab.
        chamar(tela, "btApagarSelecaoActionPerformed", (Object) null);
        assertEquals("Deseja remover a(s) parcela(s) selecionada(s) da seleção deste usuario?", mensagens.get(0));
        assertEquals("Não existem parcelas selecionadas para este usuario!", mensagens.get(1));
        assertEquals(0L, ((Number) valor("select count(*) from parceladocumento where codDocumento = ? and codUsuario is not null", d.getCodDoc())).longValue());
        assertEquals(0, aba());
    }

    @Test
    public void documentoSemMovimentacaoDeCaixaBloqueiaASelecaoEMostraOAlerta() throws Exception {
        Pessoa p = pessoa("Fornecedor Sem Caixa");
        // Built without the cash movement, so the screen blocks selecting its installment.
        Documento d = documento(compra, p, false, real, 1.0, 45.0);
        abrir();
        filtrar(p, true);
        linhas("tbPrincipal", 0, 0);
        assertFalse(((JButton) c("btSelecionar")).isEnabled());
        assertFalse(((JButton) c("btApagar")).isEnabled());
        assertTrue(((JButton) c("btAlerta")).isVisible());
        // The alert dialog is opened with chamarDepois and then fetched with janela; its text
        // holds d's number.
        chamarDepois(tela, "btAlertaActionPerformed", (Object) null);
        DL_AlertaPagamentoRecebimento alerta = janela(DL_AlertaPagamentoRecebimento.class);
        assertEquals(String.valueOf(d.getNumDoc()), ((JTextArea) campo(alerta, "txtDocumentos")).getText());
        chamar(alerta, "btOkActionPerformed", (Object) null);
        assertFalse(alerta.isVisible());
    }

    @Test
    public void encontroDeContasBaixaPagamentosContraRecebimentos() throws Exception {
        Pessoa p = pessoa("Parceiro Encontro");
        Documento pagar = documento(compra, p, 300.0);
        Documento receber = documento(venda, p, 200.0);
        ManterParametrosEmpresa controleParam = new ManterParametrosEmpresa();
        ParametrosEmpresa param = controleParam.listar(Util.getUsuario().getPessoa().getCodPessoa());
        // The netting account is cleared in the company parameters, so the first attempt fails for
        // lack of it.
        param.setContaEncontro(null);
        controleParam.gravar(param);
        abrir();
        texto("tfCodPessoaFiltro", String.valueOf(p.getCodPessoa()));
        // btFiltrarSelecao1 loads the person's payables and receivables into the netting tab,
        // index 4.
        chamar(tela, "btFiltrarSelecao1ActionPerformed", (Object) null);
        assertEquals(4, aba());
        assertEquals("Parceiro Encontro", ((JTextField) c("tfNomePessoaEC")).getText());
        assertEquals(1, ((JTable) c("tbPagamentos")).getRowCount());
        assertEquals(1, ((JTable) c("tbRecebimentos")).getRowCount());
        // Generating stays disabled until both sides have a selection; calling the handler anyway
        // reports the missing parameter account.
        assertFalse(((JButton) c("btGerarBaixaEC")).isEnabled());
        chamar(tela, "btGerarBaixaECActionPerformed", (Object) null);
        assertEquals("..:: Informe a conta responsável pelo encontro de contas, nos Parametros da Empresa ::..", mensagens.get(0));

        param = controleParam.listar(Util.getUsuario().getPessoa().getCodPessoa());
        param.setContaEncontro(banco);
        controleParam.gravar(param);
        // Reloading picks up the account now set in the parameters and shows it in tfContaEC.
        chamar(tela, "btFiltrarSelecao1ActionPerformed", (Object) null);
        assertEquals(banco.toString(), ((JTextField) c("tfContaEC")).getText());
        linhas("tbPagamentos", 0, 0);
        chamar(tela, "btSelecionarPagECActionPerformed", (Object) null);
        linhas("tbRecebimentos", 0, 0);
        chamar(tela, "btSelecionarRecebECActionPerformed", (Object) null);
        assertTrue(((JButton) c("btGerarBaixaEC")).isEnabled());
        assertEquals(300.0, ((JValueField) c("vfValorTotalPagEC")).getDoubleValue(), 0.001);
        assertEquals(200.0, ((JValueField) c("vfValorTotalRecebEC")).getDoubleValue(), 0.001);

        mensagens.clear();
        texto("tfObsBaixaEC", "Encontro de contas");
        chamar(tela, "btGerarBaixaECActionPerformed", (Object) null);
        // Only the last dialog is checked; its text goes on to list the receipts that were
        // generated.
        String fim = mensagens.get(mensagens.size() - 1);
        assertTrue(fim.startsWith("Baixa efetuada com sucesso!\nForam gerados os Recibos "), fim);
        // The smaller total, 200, is settled on both sides: the payment keeps 300 − 200 = 100 open
        // and the receipt closes at 0. One settlement on each side and a netting detail of 200
        // link them.
        assertEquals(100.0, numero("select saldoAltParcela from parceladocumento where codDocumento = ?", pagar.getCodDoc()), 0.001);
        assertEquals(0.0, numero("select saldoAltParcela from parceladocumento where codDocumento = ?", receber.getCodDoc()), 0.001);
        assertEquals(200.0, numero("select valorLiqBaixa from baixa where codPessoaBaixa = ? and tipoBaixa = 'Pagamento'", p.getCodPessoa()), 0.001);
        assertEquals(200.0, numero("select valorLiqBaixa from baixa where codPessoaBaixa = ? and tipoBaixa = 'Recebimento'", p.getCodPessoa()), 0.001);
        assertEquals(200.0, numero("select d.valor from detencontrocontas d join itensbaixa i on i.codItBaixa = d.codItensBaixaPag join baixa b on b.codBaixa = i.codBaixa where b.codPessoaBaixa = ?", p.getCodPessoa()), 0.001);
        // The partly paid installment stays listed, while the receipt leaves the list.
        assertEquals(1, ((JTable) c("tbPagamentos")).getRowCount());
        assertEquals(0, ((JTable) c("tbRecebimentos")).getRowCount());

        // a payment that the difference covers whole stays open, and both sides settle the same
        Pessoa q = pessoa("Parceiro Encontro Sobra");
        // Two payments of 100 against one receipt of 100: the difference of 200 − 100 = 100 equals
        // one whole payment.
        documento(compra, q, 100.0);
        documento(compra, q, 100.0);
        documento(venda, q, 100.0);
        texto("tfCodPessoaFiltro", String.valueOf(q.getCodPessoa()));
        chamar(tela, "btFiltrarSelecao1ActionPerformed", (Object) null);
        linhas("tbPagamentos", 0, 1);
        chamar(tela, "btSelecionarPagECActionPerformed", (Object) null);
        linhas("tbRecebimentos", 0, 0);
        chamar(tela, "btSelecionarRecebECActionPerformed", (Object) null);
        chamar(tela, "btGerarBaixaECActionPerformed", (Object) null);
        // Each side settles 100 in total, and one payment row remains in the list.
        assertEquals(100.0, numero("select sum(valorLiqBaixa) from baixa where codPessoaBaixa = ? and tipoBaixa = 'Pagamento'", q.getCodPessoa()), 0.001);
        assertEquals(100.0, numero("select sum(valorLiqBaixa) from baixa where codPessoaBaixa = ? and tipoBaixa = 'Recebimento'", q.getCodPessoa()), 0.001);
        assertEquals(1, ((JTable) c("tbPagamentos")).getRowCount());
    }

    @Test
    public void variacaoCambialViraAcrescimoOuDescontoPelaCotacaoDoDia() throws Exception {
        Moeda euro = new ManterMoeda().selecionarMoedaNome("EURO");
        // Sets today's euro rate to 5.2, the rate each installment is measured against.
        new ManterCotacaoMoeda().inserirCotacaoMoeda(euro, new Date(), 5.2);
        Pessoa p = pessoa("Fornecedor Euro");
        documento(compra, p, true, euro, 5.0, 100.0);
        Documento caro = documento(compra, p, true, euro, 5.5, 100.0);
        adiar(caro, 1);
        // Three euro documents of 100 at rates 5.0, 5.5 and 5.2, pushed 0, 1 and 2 days later so
        // they list in that order.
        adiar(documento(compra, p, true, euro, 5.2, 100.0), 2);
        abrir();
        filtrar(p, true);
        selecionarEBaixar(0, 2);
        JTable tb = c("tbBaixa");
        assertEquals(3, tb.getRowCount());

        linhas("tbBaixa", 0, 0);
        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        assertTrue(((JButton) c("btCalcVarCamb")).isEnabled());
        chamar(tela, "btCalcVarCambActionPerformed", (Object) null);
        assertEquals("Variação calculada com sucesso!", mensagens.get(0));
        assertEquals("Acrescimo", ((JComboBox) c("cbTipoAjuste")).getSelectedItem());
        // Row 0 was booked at 5.0: 100 × (5.2 − 5.0) = 20, a surcharge.
        assertEquals(20.0, ((JValueField) c("vfValorPrincAjuste")).getDoubleValue(), 0.001);
        assertEquals("Acrescimo de Variação Cambial", ((JTextField) c("tfObsAjuste")).getText());

        mensagens.clear();
        linhas("tbBaixa", 1, 1);
        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        chamar(tela, "btCalcVarCambActionPerformed", (Object) null);
        assertEquals("Desconto", ((JComboBox) c("cbTipoAjuste")).getSelectedItem());
        // Row 1 was booked at 5.5: 100 × (5.5 − 5.2) = 30, a discount, which is then saved as
        // such.
        assertEquals(30.0, ((JValueField) c("vfValorPrincAjuste")).getDoubleValue(), 0.001);
        ajuste("Desconto", 30.0, "Desconto de Variação Cambial");
        long parcela = parcelas(caro).get(0);
        assertEquals(30.0, numero("select valorPrincAjusteParcela from ajusteparcela where codParcelaDocumento = ? and tipoAjusteParcela = 'Desconto'", parcela), 0.001);

        mensagens.clear();
        linhas("tbBaixa", 2, 2);
        chamar(tela, "btLancarAjustesActionPerformed", (Object) null);
        chamar(tela, "btCalcVarCambActionPerformed", (Object) null);
        // Row 2 was booked at today's 5.2, so there is no difference.
        assertEquals("Não existe variação cambial!", mensagens.get(0));
    }

    @Test
    public void imprimeODetalheDaParcelaEOsChequesGerados() throws Exception {
        Pessoa p = pessoa("Fornecedor Impressao");
        documento(compra, p, 250.0, 120.0);
        abrir();
        filtrar(p, true);
        JTable tb = c("tbPrincipal");
        linhas("tbPrincipal", 1, 1);
        // A MouseEvent with a click count of 2 on row 1, the 120 installment due in ten days, acts
        // as a double click and produces the detail report that textoDoRelatorio returns.
        chamar(tela, "tbPrincipalMouseClicked", new MouseEvent(tb, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        // The report's fields are framed by bars, so each assertion matches one whole field.
        String pendente = textoDoRelatorio();
        assertTrue(pendente.contains("|Valor R$: 120,00   Saldo R$: 120,00|"), pendente);
        assertTrue(pendente.contains("|Parcela sem baixas.|"), pendente);

        File relatorios = new File("relatorios");
        // Existing .rtf files are noted, so the cheque file this settlement writes can be told
        // apart from older ones.
        List<File> antes = List.of(relatorios.listFiles((dir, nome) -> nome.endsWith(".rtf")));
        selecionarEBaixar(0, 0);
        escolherConta();
        marcar("ckCheque", true);
        texto("tfSerieCheque", "9");
        texto("tfNumeroInicCheque", "700");
        // resposta is YES, so the cheques are printed, and a new CQ_ .rtf file appears in
        // relatorios.
        chamar(tela, "btGerarBaixaActionPerformed", (Object) null);
        assertTrue(mensagens.contains("Deseja imprimir os cheques gerados?"));
        File cheque = null;
        for (File f : relatorios.listFiles((dir, nome) -> nome.startsWith("CQ_") && nome.endsWith(".rtf"))) {
            if (!antes.contains(f)) {
                cheque = f;
            }
        }
        assertNotNull(cheque);
        try {
            String rtf = Files.readString(cheque.toPath());
            assertTrue(rtf.startsWith("{\\rtf"));
            assertTrue(rtf.contains("Fornecedor Impressao"));
            assertTrue(rtf.contains("700"));
        } finally {
            // The generated file is deleted even if an assertion fails, so relatorios does not
            // grow from run to run.
            cheque.delete();
        }

        // the settled installment: its detail lists the cheque; F2 prints it as the double click does
        filtrar(p, true);
        marcar("ckTodos", true);
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        linhas("tbPrincipal", 0, 0);
        // With ckTodos the settled 250 installment sits in row 0.
        chamar(tela, "tbPrincipalKeyPressed", new KeyEvent(tb, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED));
        // the settlement's line: the cheque number is printed whole, the amounts in pt-BR
        String baixada = textoDoRelatorio();
        assertTrue(baixada.contains("|Pagamento Cheque 700|BANCO TESTE|250,00|0,00|0,00|250,00|"), baixada);
        marcar("ckPendente", true);
    }
}
