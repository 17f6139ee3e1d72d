/*
 * Drives the quotation screen end to end through its own event handlers, and checks each step
 * against both the on-screen messages and the database rows. The ten test methods run in @Order
 * sequence and share static state: the screen, the suppliers and their units, the buyer, the
 * requisition item codes and the active quotation number. Each test therefore relies on what the
 * earlier ones left behind, both in memory and in the database. The setup builds all reference
 * data through the controllers before opening the screen. Small helpers type into fields, pick
 * combo entries, select table rows by their row objects and call handlers with a null event.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import niceswing.JDateField.JDateField;
import niceswing.JValueField.JValueField;
import saa.control.GenericaTableModel;
import saa.control.ManterCentroCusto;
import saa.control.ManterConversaoUnidade;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterRequisicao;
import saa.control.ManterTipoBaixa;
import saa.control.ManterTipoProduto;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUnidadeProduto;
import saa.control.ManterDestinoItensRequisicao;
import saa.dao.CidadeDao;
import saa.dao.EstadoDao;
import saa.model.CentroCusto;
import saa.model.Cidade;
import saa.model.DestinoItensRequisicao;
import saa.model.Estado;
import saa.model.OrdemCompra;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Requisicao;
import saa.model.TipoBaixa;
import saa.model.UnidadePessoa;
import saa.model.UnidadeProduto;
import saa.model.Util;
import saa.util.FixedColumnTable;
import saa.view.DL_Aguarde;
import saa.view.DL_ComboPessoa;
import saa.view.IF_Cotacao;
import saa.view.IF_OrdemCompra;

/**
 * The quotation screen, opened from its menu entry, in the order a buyer works:
 * new quotation, buyer, suppliers and prices, quantity change, best prices, payment terms,
 * purchase orders, printing and e-mail, removal. The requisition data (authorized items, suppliers
 * with units, buyer, units and conversions) is entered once through the controllers.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class CotacaoTest extends TesteBase {

    /**
     * The quotation screen opened once in setup; every helper reads and drives its fields through
     * campo and chamar.
     */
    static IF_Cotacao tela;
    /**
     * Three suppliers (type "FO") and one buyer (type "CB"). The first two receive prices; the
     * third is added and removed.
     */
    static Pessoa forn1, forn2, forn3, comprador;
    /**
     * The units attached to each supplier. Quotes and orders are keyed by unit, not by person, so
     * the SQL checks filter on these codes.
     */
    static UnidadePessoa unid1, unid2, unid3;
    /**
     * un is looked up among existing units by its mask; cx is created here with a conversion of 12
     * UN per CX, which the quantity-change test relies on.
     */
    static UnidadeProduto un, cx;
    /**
     * Codes of the four authorized requisition items, used to select rows and to filter SQL
     * checks.
     */
    static Long itParafuso, itOleo, itFiltro, itLuva;
    /**
     * Number of the first quotation, read from the screen's cotacaoAtiva field in test 1 and
     * reused by every later test.
     */
    static Integer cotacao;
    /**
     * Mail server started only in the e-mail test; fim uses a non-null value to know the company
     * settings were changed and must be reset.
     */
    static GreenMail smtp;

    /**
     * Setup runs inside naTela. Any checked exception is wrapped in a RuntimeException so the
     * lambda compiles and a failed insert aborts the whole class.
     */
    @BeforeAll
    static void dados() throws Exception {
        // The steps inside depend on their order: the state before the city, the city before the
        // units, the units before the requisition, and the requisition before its items.
        naTela(() -> {
            try {
                Estado mt = new Estado();
                mt.setNomeEstado("Mato Grosso");
                mt.setMascaraEstado("MT");
                mt = new EstadoDao().inserirRetornoObj(mt, false, null);
                Cidade sorriso = new Cidade();
                sorriso.setNomeCidade("Sorriso");
                sorriso.setEstado(mt);
                sorriso = new CidadeDao().inserirRetornoObj(sorriso, false, null);

                // The logged-in user's company, whose first unit is given the new city and then
                // serves as the requisition's main destination.
                Pessoa empresa = Util.getUsuario().getPessoa();
                UnidadePessoa filtro = new UnidadePessoa();
                filtro.setPessoa(empresa);
                // get(0) assumes the company already has at least one unit; the listing is
                // filtered by that person only.
                UnidadePessoa unidEmpresa = new ManterUnidadePessoa().listar(filtro).get(0);
                unidEmpresa.setCidade(sorriso);
                unidEmpresa = new ManterUnidadePessoa().gravar(unidEmpresa, false, null);

                // Each supplier gets a unit with its own state registration. The second supplier's
                // unit has an empty e-mail, so the e-mail test can check the fallback to the
                // person's address.
                forn1 = pessoa("AGRO PECAS LTDA", "FO");
                unid1 = unidade(forn1, "AGRO PECAS MATRIZ", "131313", "vendas@agropecas.test", sorriso);
                forn2 = pessoa("CASA DO PRODUTOR", "FO");
                unid2 = unidade(forn2, "CASA DO PRODUTOR LOJA 1", "242424", "", sorriso);
                forn3 = pessoa("DISTRIBUIDORA NORTE", "FO");
                unid3 = unidade(forn3, "DISTRIBUIDORA NORTE", "353535", "norte@distribuidora.test", sorriso);
                comprador = pessoa("JOAO COMPRADOR", "CB");

                // If several units have the mask "UN", the last one found wins; if none does, un
                // stays null and every product created later has no unit.
                for (UnidadeProduto u : new ManterUnidadeProduto().listar(null)) {
                    if ("UN".equals(u.getMascaraUnid())) {
                        un = u;
                    }
                }
                cx = new UnidadeProduto();
                cx.setMascaraUnid("CX");
                cx.setNomeUnid("Caixa");
                cx = new ManterUnidadeProduto().gravar(cx, false, null);
                // Besides CX to UN at 12.0, an identity conversion UN to UN at 1.0 is stored so
                // conversions between equal units also find a row.
                new ManterConversaoUnidade().inserirConversaoUnidade(un, un, 1.0);
                new ManterConversaoUnidade().inserirConversaoUnidade(cx, un, 12.0);

                // A payment type is recorded so the payment-type combos in the installment forms
                // have an entry at index 1.
                TipoBaixa boleto = new TipoBaixa();
                boleto.setNomeTipoBaixa("BOLETO");
                new ManterTipoBaixa().gravar(boleto, null);

                // The first listed cost center is used both as the requisition's main cost center
                // and as the destination of each item.
                CentroCusto cc = new ManterCentroCusto().listar(null, "").get(0);
                Requisicao req = new Requisicao();
                req.setNumeroRequisicao(1);
                req.setDataRequisicao(new Date());
                req.setFinalidadeRequisicao("Manutencao da frota");
                req.setPessoaEmpresa(empresa);
                req.setPessoaSolicitante(empresa);
                req.setUnidPessoaDestinoPrinc(unidEmpresa);
                req.setCentroCustoPrinc(cc);
                req.setSafra(Util.getUsuario().getSafra());
                req.setUsuarioRegistro(Util.getUsuario());
                // The requisition is saved before the items because each ItensRequisicao points to
                // the saved object.
                req = new ManterRequisicao().gravar(req, false, null);
                // Quantities chosen for the price arithmetic: 24 screws, 10 oil, 5 filters, 2
                // gloves, all in UN.
                itParafuso = item(req, "PARAFUSO M10", 24.0, cc);
                itOleo = item(req, "OLEO HIDRAULICO", 10.0, cc);
                itFiltro = item(req, "FILTRO DE AR", 5.0, cc);
                itLuva = item(req, "LUVA DE RASPA", 2.0, cc);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Messages produced during setup are discarded so the first test only sees what the screen
        // itself reports.
        mensagens.clear();
        // Opens the quotation screen through the main window's menu lookup, as a user would, then
        // finds the resulting internal frame.
        chamar(principal, "buscarJanela", "Cotação (CT)", "bt");
        tela = quadro(IF_Cotacao.class);
    }

    /** Puts back the empty SMTP settings Genesis gave the company. */
    @AfterAll
    static void fim() throws Exception {
        // The SMTP columns are emptied only when the mail server was started, that is, only after
        // the e-mail test changed them.
        if (smtp != null) {
            smtp.stop();
            valor("update parametrosempresa set smtpEmail = '', portaSmtpEmail = '', usuarioEmail = '', senhaEmail = '', emailOrigem = '', tituloEmail = '', textoEmail = '' where codPessoaEmp = ?",
                    Util.getUsuario().getPessoa().getCodPessoa());
        }
    }

    /**
     * The person is saved as active, with fantasy name equal to name. The e-mail is built from the
     * lowercased type code, so all three suppliers share the same person address.
     */
    static Pessoa pessoa(String nome, String tipo) {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setFantasiaPessoa(nome);
        p.setTipoPessoa(tipo);
        p.setStatusPessoa(true);
        p.setTelefonePessoa("(66)3544-0000");
        p.setEmailPessoa("compras@" + tipo.toLowerCase() + ".test");
        return new ManterPessoa().gravar(p, false, null);
    }

    /**
     * Portal login and quotation/payment visibility flags are set explicitly to empty or false
     * before saving; the mask reuses the name.
     */
    static UnidadePessoa unidade(Pessoa p, String nome, String ie, String email, Cidade cidade) {
        UnidadePessoa u = new UnidadePessoa();
        u.setPessoa(p);
        u.setNomeUnidPessoa(nome);
        u.setMascaraUnidPessoa(nome);
        u.setiEUnidPessoa(ie);
        u.setEmailUnidPessoa(email);
        u.setCidade(cidade);
        u.setFazendaUnidPessoa(false);
        u.setVerCotacoes(false);
        u.setVerPagamentos(false);
        u.setLoginPortal("");
        u.setSenhaPortal("");
        return new ManterUnidadePessoa().gravar(u, false, null);
    }

    /**
     * Creates one product in UN with the first listed product type and flags off. It then adds an
     * authorized requisition item for it and a single cost-center destination covering the full
     * quantity, and returns the item's code.
     */
    static Long item(Requisicao req, String nomeProduto, Double qtd, CentroCusto cc) throws Exception {
        Produto p = new Produto();
        p.setNomeProduto(nomeProduto);
        p.setUnidade(un);
        p.setTipoProduto(new ManterTipoProduto().listar(null).get(0));
        p.setControlavelProduto(false);
        p.setCultivarProduto(false);
        p.setCulturaProduto(false);
        p.setNegativoProduto(false);
        p.setPrecoPautaProduto(0.0);
        p.setnCM("");
        p = new ManterProduto().gravar(p, false, null);
        ItensRequisicao it = new ItensRequisicao();
        it.setRequisicao(req);
        it.setProduto(p);
        it.setUnidade(un);
        it.setQtdItRequisicao(qtd);
        it.setDescricaoDetalhadaItRequisicao("");
        it.setStatusItRequisicao("Autorizado");
        it.setDataHoraRegItRequisicao(new Date());
        it.setUsuarioRegistro(Util.getUsuario());
        it.setUsuarioAltorizacao(Util.getUsuario());
        // The item must be saved first so the destination can refer to it; the quantity-change
        // test later checks that this destination shrinks along with the item.
        it = new ManterItensRequisicao().gravar(it, false, null);
        DestinoItensRequisicao d = new DestinoItensRequisicao();
        d.setItensRequisicao(it);
        d.setCentroCusto(cc);
        d.setTipoDestItReq("Centro de Custo");
        d.setQuantidadeDestItReq(qtd);
        new ManterDestinoItensRequisicao().gravar(d);
        return it.getCodItRequisicao();
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Calls a handler of the screen (its event argument is null). */
    static void acao(String handler) throws Exception {
        // The cast to Object makes the null one argument to the varargs chamar instead of a null
        // array.
        chamar(tela, handler, (Object) null);
    }

    /**
     * Generic lookup of a screen field by name; the caller's target type decides the cast.
     */
    static <T> T tf(String nome) throws Exception {
        return campo(tela, nome);
    }

    /**
     * The component is looked up first, and only the setText call is handed to naTela.
     */
    static void texto(String campo, String valor) throws Exception {
        JTextField t = campo(tela, campo);
        naTela(() -> t.setText(valor));
    }

    static void valorCampo(String campo, double valor) throws Exception {
        JValueField v = campo(tela, campo);
        naTela(() -> v.setDoubleValue(valor));
    }

    static void indice(String campo, int i) throws Exception {
        JComboBox<?> c = campo(tela, campo);
        naTela(() -> c.setSelectedIndex(i));
    }

    /** Selects the rows of the table whose row object passes the test (GenericaTableModel). */
    static int selecionar(String tabela, java.util.function.Predicate<Object> filtro) throws Exception {
        JTable t = campo(tela, tabela);
        // A one-element array holds the count because a lambda cannot assign a local variable.
        int[] n = new int[1];
        naTela(() -> {
            // The previous selection is cleared so that only matching rows end up selected;
            // addRowSelectionInterval then adds each match to the selection.
            t.clearSelection();
            GenericaTableModel<?> m = (GenericaTableModel<?>) t.getModel();
            // Rows are tested through the table model's row objects, in model order. The returned
            // count lets callers assert how many rows matched, for example 4 for the four
            // authorized items.
            for (int i = 0; i < t.getRowCount(); i++) {
                if (filtro.test(m.getObject(i))) {
                    t.addRowSelectionInterval(i, i);
                    n[0]++;
                }
            }
        });
        return n[0];
    }

    /**
     * The codes are compared with List.contains, which uses Long.equals, so boxed codes above the
     * small-value cache still match.
     */
    static java.util.function.Predicate<Object> itens(Long... cods) {
        List<Long> l = java.util.Arrays.asList(cods);
        return o -> l.contains(((ItensRequisicao) o).getCodItRequisicao());
    }

    /**
     * For rows of the supplier and product tables, which hold ItensCotacao objects; matches by the
     * supplier unit's code.
     */
    static java.util.function.Predicate<Object> fornecedor(UnidadePessoa u) {
        return o -> ((saa.model.ItensCotacao) o).getUnidFornecedor().getCodUnidPessoa().equals(u.getCodUnidPessoa());
    }

    /**
     * valor returns a JDBC value; going through Number accepts any numeric type the driver returns
     * for counts and sums.
     */
    static long conta(String sql, Object... p) throws Exception {
        return ((Number) valor(sql, p)).longValue();
    }

    static double numero(String sql, Object... p) throws Exception {
        return ((Number) valor(sql, p)).doubleValue();
    }

    /** Inserts the supplier in the active quotation through the supplier form (no e-mail). */
    static void inserirFornecedor(Pessoa p) throws Exception {
        // Opens the supplier form, types the person code, and fires focus-lost so the unit combo
        // is filled; index 1 picks the first unit after index 0.
        acao("btInserirFornecedorActionPerformed");
        texto("tfCodFornecedorForn", String.valueOf(p.getCodPessoa()));
        acao("tfCodFornecedorFornFocusLost");
        indice("cbUnidFornecedorForn", 1);
        // The prompt raised while saving is answered NO. The finally block restores YES even if
        // the save throws, so later prompts in other tests still get YES.
        resposta = JOptionPane.NO_OPTION;
        try {
            acao("btGravarFornActionPerformed");
        } finally {
            resposta = JOptionPane.YES_OPTION;
        }
    }

    /** Types the unit price in the price form and saves it. */
    static void gravarPreco(double preco) throws Exception {
        // The price is set before the focus-lost handler runs, so the handler computes from the
        // new value before the save.
        valorCampo("vfPcoUnitPrincCot", preco);
        acao("vfPcoUnitPrincCotFocusLost");
        acao("btGravarCotActionPerformed");
    }

    static void selecionarProdutoNoFormulario(Long codItem) throws Exception {
        JComboBox<Object> c = campo(tela, "cbProduto");
        naTela(() -> {
            // Index 0 is skipped. If several entries match, the last one stays selected; if none
            // matches, the selection is left as it was.
            for (int i = 1; i < c.getItemCount(); i++) {
                if (((ItensRequisicao) c.getItemAt(i)).getCodItRequisicao().equals(codItem)) {
                    c.setSelectedIndex(i);
                }
            }
        });
    }

    /** Installments of the supplier's quote, through the supplier tab's "Prazos". */
    static void abrirPrazos(UnidadePessoa u) throws Exception {
        // Switches to the supplier tab first, because the Prazos button works on the selection in
        // tbFornecedor; the assertion makes sure exactly one supplier row is selected.
        chamar(tela, "ativarTabelaCotacaoFornecedor");
        assertEquals(1, selecionar("tbFornecedor", fornecedor(u)));
        acao("btPrazosFornActionPerformed");
    }

    static void gerarParcelas(String formula) throws Exception {
        // Fills the installment formula and picks the first payment type after index 0, then asks
        // the screen to generate the installments.
        texto("tfFormula", formula);
        indice("cbTipoBaixaFormula", 1);
        acao("btGerarAutParcActionPerformed");
    }

    static String saidaDeErro(Runnable r) {
        PrintStream antes = System.err;
        // Captures System.err into memory with autoflush on, so println output reaches the buffer
        // before it is read back.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buf, true));
        try {
            r.run();
        } finally {
            // System.err is restored in finally so a failing report call does not leave the JVM's
            // error stream redirected for later tests.
            System.setErr(antes);
        }
        return buf.toString();
    }

    // ---- tests ---------------------------------------------------------------------------

    @Test
    @Order(1)
    void novaCotacaoAdicionarEAtivar() throws Exception {
        // All four items must be listed as authorized before any quotation exists; the selection
        // is then cleared so the next call runs with nothing selected.
        assertEquals(4, selecionar("tbPrincipal", itens(itParafuso, itOleo, itFiltro, itLuva)), "the four authorized items are listed");
        JTable tbPrincipal = tf("tbPrincipal");
        naTela(tbPrincipal::clearSelection);

        mensagens.clear();
        // With no row selected the screen refuses to create a quotation.
        acao("btNovaCotacaoActionPerformed");
        assertTrue(mensagens.contains("Selecione um item Primeiro!"));

        assertEquals(2, selecionar("tbPrincipal", itens(itParafuso, itOleo)));
        acao("btNovaCotacaoActionPerformed");
        // The new quotation number is read from the screen's private field and must match the text
        // shown. Both selected items move to 'Atendido' with a pending quotation status.
        cotacao = campo(tela, "cotacaoAtiva");
        assertNotNull(cotacao);
        assertEquals(String.valueOf(cotacao), ((JTextField) tf("tfCotacaoAtiva")).getText());
        assertEquals(2L, conta("select count(*) from itensrequisicao where numeroCotacao = ? and statusCotacao = 'Pendente' and statusItRequisicao = 'Atendido'", cotacao));

        // an item already in a quotation cannot start another one
        mensagens.clear();
        // The screw already belongs to the quotation, so starting another one from it is refused.
        selecionar("tbPrincipal", itens(itParafuso));
        acao("btNovaCotacaoActionPerformed");
        assertTrue(mensagens.get(0).contains("já possue(m) cotação"), mensagens.toString());

        // deactivate, then activating from an item without quotation is refused
        acao("btAtivarCotacaoActionPerformed");
        assertNull(campo(tela, "cotacaoAtiva"));
        assertEquals("Ativar Cotação", ((javax.swing.JButton) tf("btAtivarCotacao")).getText());
        mensagens.clear();
        selecionar("tbPrincipal", itens(itFiltro));
        // The filter is not in any quotation yet, so there is nothing to activate from it.
        acao("btAtivarCotacaoActionPerformed");
        assertTrue(mensagens.get(0).contains("Nenhuma cotação encontrada!"), mensagens.toString());

        // activate the existing one from one of its items, then add the filter to it
        selecionar("tbPrincipal", itens(itOleo));
        acao("btAtivarCotacaoActionPerformed");
        assertEquals(cotacao, campo(tela, "cotacaoAtiva"));
        assertEquals("Desativar Cotação", ((javax.swing.JButton) tf("btAtivarCotacao")).getText());
        mensagens.clear();
        selecionar("tbPrincipal", itens(itFiltro));
        acao("btAdicionarCotacaoActionPerformed");
        assertTrue(mensagens.contains("Item(ns) adicionado(s) com sucesso!"), mensagens.toString());
        assertEquals(3L, conta("select count(*) from itensrequisicao where numeroCotacao = ?", cotacao));
        assertNull(valor("select numeroCotacao from itensrequisicao where codItRequisicao = ?", itLuva));
    }

    @Test
    @Order(2)
    void definirComprador() throws Exception {
        // prices cannot be quoted before the buyer is defined
        mensagens.clear();
        // Quoting prices is refused while the quotation has no buyer.
        acao("btCotarPrecosActionPerformed");
        assertTrue(mensagens.get(0).startsWith("Cotação sem comprador definido"), mensagens.toString());

        // The handler is started with chamarDepois and the dialog is then looked up with janela,
        // so the test can interact with it.
        chamarDepois(tela, "btDefinirCompradorActionPerformed", (Object) null);
        DL_ComboPessoa dialogo = janela(DL_ComboPessoa.class);
        assertEquals("Comprador", dialogo.getTitle());
        JComboBox<?> cb = campo(dialogo, "cbPessoa");
        naTela(() -> {
            // Each offered person must be a buyer; the loop also selects the buyer created in
            // setup.
            for (int i = 0; i < cb.getItemCount(); i++) {
                Pessoa p = (Pessoa) cb.getItemAt(i);
                assertTrue(p.getTipoPessoa().contains("CB"), "only buyers are offered");
                if (p.getCodPessoa().equals(comprador.getCodPessoa())) {
                    cb.setSelectedIndex(i);
                }
            }
        });
        mensagens.clear();
        chamar(dialogo, "btOkActionPerformed", (Object) null);
        // esperar polls until the success message appears. After that, all three quotation items
        // carry the buyer.
        esperar(() -> mensagens.contains("Comprador definido com sucesso!"));
        assertEquals(3L, conta("select count(*) from itensrequisicao where numeroCotacao = ? and codPessoaComprador = ?", cotacao, comprador.getCodPessoa()));

        // the dialog comes back with the current buyer selected; cancel keeps it
        chamarDepois(tela, "btDefinirCompradorActionPerformed", (Object) null);
        DL_ComboPessoa outro = janela(DL_ComboPessoa.class);
        JComboBox<?> cb2 = campo(outro, "cbPessoa");
        assertEquals(comprador.getCodPessoa(), ((Pessoa) cb2.getSelectedItem()).getCodPessoa());
        chamar(outro, "btCancelarActionPerformed", (Object) null);
        assertNull(outro.pessoa);
    }

    @Test
    @Order(3)
    void fornecedoresEPrecos() throws Exception {
        // Selecting one item of the active quotation and opening price quoting lists all three of
        // its items.
        selecionar("tbPrincipal", itens(itOleo));
        acao("btCotarPrecosActionPerformed");
        assertEquals(3, ((JTable) tf("tbProdutos")).getRowCount());

        // required fields of the supplier form
        acao("btInserirFornecedorActionPerformed");
        mensagens.clear();
        // An empty supplier form reports both missing fields in a single message.
        acao("btGravarFornActionPerformed");
        assertTrue(mensagens.get(0).contains("Informe o Fornecedor") && mensagens.get(0).contains("Selecione a Unidade"), mensagens.toString());

        mensagens.clear();
        inserirFornecedor(forn1);
        inserirFornecedor(forn2);
        inserirFornecedor(forn3);
        // Each insertion creates one zero-valued quote row per quotation item (three for AGRO
        // PECAS) and one cotacaofornecedor row per supplier.
        assertEquals(3, mensagens.stream().filter(m -> m.equals("Fornecedor gravado com sucesso!")).count(), mensagens.toString());
        assertEquals(3L, conta("select count(*) from itenscotacao where codUnidFornecedor = ? and valorTotal = 0", unid1.getCodUnidPessoa()));
        assertEquals(3L, conta("select count(*) from cotacaofornecedor where numeroCotacao = ?", cotacao));

        // the same supplier unit cannot be added twice
        mensagens.clear();
        // Adding the same supplier unit again is refused.
        inserirFornecedor(forn1);
        assertTrue(mensagens.get(0).contains("Este fornecedor já foi adicionado a cotação"), mensagens.toString());

        // remove the third supplier from the supplier tab
        acao("btCancelarFornActionPerformed");
        assertEquals(3, ((JTable) tf("tbFornecedor")).getRowCount());
        selecionar("tbFornecedor", fornecedor(unid3));
        mensagens.clear();
        // Removing the third supplier deletes both its quote rows and its cotacaofornecedor row,
        // leaving two suppliers in the tab.
        acao("btRemoverFornActionPerformed");
        assertTrue(mensagens.contains("Fornecedor removido com sucesso!"), mensagens.toString());
        assertEquals(0L, conta("select count(*) from itenscotacao where codUnidFornecedor = ?", unid3.getCodUnidPessoa()));
        assertEquals(0L, conta("select count(*) from cotacaofornecedor where codUnidFornecedor = ?", unid3.getCodUnidPessoa()));
        assertEquals(2, ((JTable) tf("tbFornecedor")).getRowCount());

        // prices by product: AGRO PECAS quotes the screw at 10,00 and the oil at 5,00
        chamar(tela, "ativarTabelaCotacaoProduto");
        // Prices entered per product for AGRO PECAS: a screw at 10,00 and oil at 5,00. The filter
        // gets no AGRO price.
        for (Object[] p : new Object[][]{{itParafuso, 10.0}, {itOleo, 5.0}}) {
            selecionar("tbProdutos", itens((Long) p[0]));
            acao("btCotarPrecosProdActionPerformed");
            texto("tfCodFornecedorCot", String.valueOf(forn1.getCodPessoa()));
            acao("tfCodFornecedorCotFocusLost");
            indice("cbUnidFornecedorCot", 1);
            mensagens.clear();
            gravarPreco((Double) p[1]);
            assertTrue(mensagens.contains("Registro gravado com sucesso!"), mensagens.toString());
            acao("btCancelarCotActionPerformed");
        }
        // a price form without the price is refused
        selecionar("tbProdutos", itens(itFiltro));
        acao("btCotarPrecosProdActionPerformed");
        texto("tfCodFornecedorCot", String.valueOf(forn1.getCodPessoa()));
        acao("tfCodFornecedorCotFocusLost");
        indice("cbUnidFornecedorCot", 1);
        mensagens.clear();
        // Saving the filter form without a price is refused, so AGRO PECAS never quotes the
        // filter.
        acao("btGravarCotActionPerformed");
        assertTrue(mensagens.get(0).contains("Informe o valor"), mensagens.toString());
        acao("btCancelarCotActionPerformed");

        // prices by supplier: CASA DO PRODUTOR quotes screw 8,00, oil 6,00, filter 4,00
        chamar(tela, "ativarTabelaCotacaoFornecedor");
        // Prices entered per supplier for CASA DO PRODUTOR; the product is chosen in the form's
        // combo instead of the table.
        for (Object[] p : new Object[][]{{itParafuso, 8.0}, {itOleo, 6.0}, {itFiltro, 4.0}}) {
            selecionar("tbFornecedor", fornecedor(unid2));
            acao("btCotarPrecosFornActionPerformed");
            selecionarProdutoNoFormulario((Long) p[0]);
            gravarPreco((Double) p[1]);
            acao("btCancelarCotActionPerformed");
        }
        // Totals are price times requested quantity: 24 x 10 = 240 and 24 x 8 = 192 for screws, 10
        // x 5 = 50 and 10 x 6 = 60 for oil, and 5 x 4 = 20 for filters.
        assertEquals(240.0, numero("select valorTotal from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", itParafuso, unid1.getCodUnidPessoa()), 0.001);
        assertEquals(50.0, numero("select valorTotal from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", itOleo, unid1.getCodUnidPessoa()), 0.001);
        assertEquals(192.0, numero("select valorTotal from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", itParafuso, unid2.getCodUnidPessoa()), 0.001);
        assertEquals(60.0, numero("select valorTotal from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", itOleo, unid2.getCodUnidPessoa()), 0.001);
        assertEquals(20.0, numero("select valorTotal from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", itFiltro, unid2.getCodUnidPessoa()), 0.001);

        // a stored quote in dollars opens with its own alternative value: 50,00 are 10 dollars at 5
        String alternativo = "update itenscotacao set valorAlt = ?, precoUnitAlt = ?, codMoedaAlt = (select codMoeda from moeda where nomeMoeda = ?) where codItRequisicao = ? and codUnidFornecedor = ?";
        // The alternative currency values are overwritten directly in SQL. Opening the form must
        // then show the stored alternative value of 10 and a rate of 5, because 50 / 10 = 5.
        valor(alternativo, 10.0, 1.0, "DOLAR", itOleo, unid1.getCodUnidPessoa());
        chamar(tela, "ativarTabelaCotacaoProduto");
        selecionar("tbProdutos", itens(itOleo));
        acao("btCotarPrecosProdActionPerformed");
        texto("tfCodFornecedorCot", String.valueOf(forn1.getCodPessoa()));
        acao("tfCodFornecedorCotFocusLost");
        indice("cbUnidFornecedorCot", 1);
        assertEquals(10.0, ((JValueField) tf("vfValorAltCot")).getDoubleValue(), 0.001);
        assertEquals(5.0, ((JValueField) tf("vfValorCotMoedaCot")).getDoubleValue(), 0.001);
        acao("btCancelarCotActionPerformed");
        // Restores the alternative columns to 50,00 at 5,00 in the local currency so later totals
        // and orders are unaffected.
        valor(alternativo, 50.0, 5.0, "REAL", itOleo, unid1.getCodUnidPessoa());
    }

    @Test
    @Order(4)
    void alterarQuantidadeEUnidade() throws Exception {
        // Opens the quantity change for the screw item, whose 24 UN will be split.
        chamar(tela, "ativarTabelaCotacaoProduto");
        selecionar("tbProdutos", itens(itParafuso));
        acao("btAlterarQtdProdActionPerformed");
        JComboBox<Object> nova = tf("cbUnidadeProdutoNova");

        // zero and more than requested are refused
        mensagens.clear();
        // Saving with no quantity is refused.
        acao("btGravarQtdActionPerformed");
        assertTrue(mensagens.get(0).contains("Informe o Quantidade"), mensagens.toString());
        naTela(() -> nova.setSelectedItem(cx));
        // 3 CX is 36 UN, more than the 24 UN requested, so it is refused.
        valorCampo("vfQtdProdutoNova", 3);
        mensagens.clear();
        acao("btGravarQtdActionPerformed");
        assertTrue(mensagens.get(0).startsWith("A nova quantidade informada não pode ser maior"), mensagens.toString());

        // 1 CX (12 UN) out of 24 UN: the item keeps 12 UN and a new item of 1 CX is created
        valorCampo("vfQtdProdutoNova", 1);
        mensagens.clear();
        acao("btGravarQtdActionPerformed");
        assertTrue(mensagens.contains("Alteração realizada com sucesso!"), mensagens.toString());
        assertEquals(12.0, numero("select qtdItRequisicao from itensrequisicao where codItRequisicao = ?", itParafuso), 0.001);
        Long novo = ((Number) valor("select codItRequisicao from itensrequisicao where numeroCotacao = ? and codUnidade = ?", cotacao, cx.getCodUnid())).longValue();
        assertEquals(1.0, numero("select qtdItRequisicao from itensrequisicao where codItRequisicao = ?", novo), 0.001);
        assertEquals(12.0, numero("select quantidadeDestItReq from destinoitensrequisicao where codItensRequisicao = ?", itParafuso), 0.001);
        assertEquals(1.0, numero("select quantidadeDestItReq from destinoitensrequisicao where codItensRequisicao = ?", novo), 0.001);
        // the quotes follow: 8,00 per UN becomes 96,00 per CX; the old item keeps 12 x 8,00
        assertEquals(96.0, numero("select precoUnit from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", novo, unid2.getCodUnidPessoa()), 0.001);
        assertEquals(96.0, numero("select valorTotal from itenscotacao where codItRequisicao = ? and codUnidFornecedor = ?", itParafuso, unid2.getCodUnidPessoa()), 0.001);
        assertEquals(4, ((JTable) tf("tbProdutos")).getRowCount());
    }

    @Test
    @Order(5)
    void melhorPreco() throws Exception {
        // Opens the product-by-supplier grid. The FixedColumnTable keeps the product column in its
        // own table, while the two supplier columns are in the scrolling grid.
        chamar(tela, "ativarTabelaCotacaoProdutoxFornecedor");
        JTable grade = tf("tbPrincipalProdForn");
        FixedColumnTable fct = campo(tela, "fct");
        // 4 products + 7 total lines; the product column is fixed, the two suppliers scroll
        assertEquals(11, fct.getFixedTable().getRowCount());
        assertEquals(1, fct.getFixedTable().getColumnCount());
        assertEquals(2, grade.getColumnCount());
        assertTrue(String.valueOf(fct.getFixedTable().getValueAt(0, 0)).contains("<html>"));
        // No quote is marked as winner before the best-price action runs.
        assertEquals(0L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor in (?, ?)", unid1.getCodUnidPessoa(), unid2.getCodUnidPessoa()));

        // Best price per item: screw in UN 96 (CASA) against 12 x 10 = 120 (AGRO), screw in CX and
        // filter only priced by CASA, and oil 50 (AGRO) against 60 (CASA). This gives 3 winners
        // for CASA and 1 for AGRO, and four winners in total.
        acao("btSelecMelPrecActionPerformed");
        // screw (both items), filter -> CASA DO PRODUTOR; oil -> AGRO PECAS
        assertEquals(3L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor = ?", unid2.getCodUnidPessoa()));
        assertEquals(1L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor = ?", unid1.getCodUnidPessoa()));
        assertEquals(1L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor = ? and codItRequisicao = ?", unid1.getCodUnidPessoa(), itOleo));
        assertEquals(4, ((List<?>) campo(tela, "itensVencedores")).size());

        // all of AGRO PECAS's priced products: the screws leave CASA DO PRODUTOR, the filter stays
        chamar(tela, "marcaTodosPessoa", unid1);
        assertEquals(1L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor = ?", unid2.getCodUnidPessoa()));
        assertEquals(3L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor = ?", unid1.getCodUnidPessoa()));
        // Running best price again undoes the manual marking and brings back the three CASA
        // winners.
        acao("btSelecMelPrecActionPerformed");
        assertEquals(3L, conta("select count(*) from itenscotacao where vencedor = 1 and codUnidFornecedor = ?", unid2.getCodUnidPessoa()));
    }

    @Test
    @Order(6)
    void ordemSemPrazosRecusada() throws Exception {
        mensagens.clear();
        // Orders are refused while a winning supplier has no payment terms, and no order row is
        // written.
        acao("btGerarOCActionPerformed");
        assertTrue(mensagens.get(0).startsWith("Não foram encontrados PRAZOS para o fornecedor"), mensagens.toString());
        assertEquals(0L, conta("select count(*) from ordemcompra where numeroCotacao = ?", cotacao));
    }

    @Test
    @Order(7)
    void prazosDePagamento() throws Exception {
        // The supplier's installment table starts empty.
        abrirPrazos(unid1);
        JTable parcelas = tf("tbParcelas");
        assertEquals(0, parcelas.getRowCount());

        // insert: the payment type is required
        acao("btInserirParcelaActionPerformed");
        mensagens.clear();
        // An installment without a payment type is refused; after picking one, a single
        // installment numbered 1 is stored for this supplier's cotacaofornecedor row.
        acao("btGravarParcActionPerformed");
        assertTrue(mensagens.get(0).contains("Selecione um tipo de Baixa"), mensagens.toString());
        indice("cbTipoBaixa", 1);
        acao("btGravarParcActionPerformed");
        assertEquals(1, parcelas.getRowCount());
        Long codCotForn = ((Number) valor("select codCotForn from cotacaofornecedor where numeroCotacao = ? and codUnidFornecedor = ?", cotacao, unid1.getCodUnidPessoa())).longValue();
        assertEquals(1L, conta("select count(*) from parcelacotacao where codCotacaoFornecedor = ? and numeroParcela = 1", codCotForn));

        // alter the due date
        naTela(() -> parcelas.setRowSelectionInterval(0, 0));
        // A due date typed in day/month/year form is stored and read back as a year-month-day
        // date.
        acao("btAlterarParcelaActionPerformed");
        JDateField venc = tf("dfVencParc");
        naTela(() -> venc.setText("15/03/2031"));
        acao("btGravarParcActionPerformed");
        assertEquals("2031-03-15", String.valueOf(valor("select vencimentoParcela from parcelacotacao where codCotacaoFornecedor = ?", codCotForn)).substring(0, 10));

        // remove it
        naTela(() -> parcelas.setRowSelectionInterval(0, 0));
        mensagens.clear();
        // Removing the only installment empties both the table and the database.
        acao("btRemoverParcelaActionPerformed");
        assertEquals(0L, conta("select count(*) from parcelacotacao where codCotacaoFornecedor = ?", codCotForn));
        assertEquals(0, parcelas.getRowCount());

        // generate automatically: the formula is required, then "30 60" gives two installments
        mensagens.clear();
        // Automatic generation needs a formula. "30 60" makes two installments, the second due at
        // least 60 days from today.
        acao("btGerarAutParcActionPerformed");
        assertTrue(mensagens.get(0).contains("Digite algo na fórmula Primeiro!"), mensagens.toString());
        gerarParcelas("30 60");
        assertEquals(2, parcelas.getRowCount());
        assertEquals(2L, conta("select count(*) from parcelacotacao where codCotacaoFornecedor = ?", codCotForn));
        assertEquals(1L, conta("select count(*) from parcelacotacao where codCotacaoFornecedor = ? and numeroParcela = 2 and vencimentoParcela > date_add(curdate(), interval 59 day)", codCotForn));

        // CASA DO PRODUTOR gets a single installment from the "1x" formula.
        abrirPrazos(unid2);
        gerarParcelas("1x");
        assertEquals(1, ((JTable) tf("tbParcelas")).getRowCount());
        acao("btVoltarParcelaActionPerformed");
    }

    @Test
    @Order(8)
    void gerarOrdensDeCompra() throws Exception {
        chamar(tela, "ativarTabelaCotacaoProdutoxFornecedor");
        mensagens.clear();
        // after the orders, the program opens the purchase-order window through the menu
        chamarDepois(tela, "btGerarOCActionPerformed", (Object) null);
        esperar(() -> mensagens.stream().anyMatch(m -> m.startsWith("Foram geradas 2 Ordem(ns) de Compra(s)")));
        esperar(() -> conta("select count(*) from itensrequisicao where numeroCotacao = ? and statusCotacao = 'Realizada'", cotacao) == 4);

        // One order per winning supplier unit: AGRO with the oil, 50,00; CASA with both screws and
        // the filter, 96 + 96 + 20 = 212,00. Each order carries the quotation number and the
        // buyer.
        Long ocAgro = ((Number) valor("select codOC from ordemcompra where codunidPessoa = ?", unid1.getCodUnidPessoa())).longValue();
        Long ocCasa = ((Number) valor("select codOC from ordemcompra where codunidPessoa = ?", unid2.getCodUnidPessoa())).longValue();
        assertEquals(1L, conta("select count(*) from itensordemcompra where codOrdemCompra = ?", ocAgro));
        assertEquals(3L, conta("select count(*) from itensordemcompra where codOrdemCompra = ?", ocCasa));
        assertEquals(50.0, numero("select valorOC from ordemcompra where codOC = ?", ocAgro), 0.001);
        assertEquals(96.0 + 96.0 + 20.0, numero("select valorOC from ordemcompra where codOC = ?", ocCasa), 0.001);
        assertEquals(cotacao.intValue(), ((Number) valor("select numeroCotacao from ordemcompra where codOC = ?", ocCasa)).intValue());
        assertEquals(comprador.getCodPessoa().longValue(), ((Number) valor("select codPessoaComprador from ordemcompra where codOC = ?", ocCasa)).longValue());
        // destinations copied from the requisition items
        assertEquals(4L, conta("select count(*) from destinoitensordemcompra d join itensordemcompra i on d.codItensOrdemCompra = i.codItOC where i.codOrdemCompra in (?, ?)", ocAgro, ocCasa));
        // installments copied from the supplier's terms, the order total spread over them
        assertEquals(2L, conta("select count(*) from parcelaordemcompra where codOrdemCompra = ?", ocAgro));
        // AGRO's 50,00 spread over its two terms gives 25,00 each; CASA's single term receives the
        // full 212,00.
        assertEquals(25.0, numero("select max(valorPrincParcela) from parcelaordemcompra where codOrdemCompra = ?", ocAgro), 0.001);
        assertEquals(1L, conta("select count(*) from parcelaordemcompra where codOrdemCompra = ?", ocCasa));
        assertEquals(212.0, numero("select valorPrincParcela from parcelaordemcompra where codOrdemCompra = ?", ocCasa), 0.001);

        // then the purchase-order screen lists both orders, with the items and installments of the
        // selected one, and the wait dialog is gone
        IF_OrdemCompra ordens = quadro(IF_OrdemCompra.class);
        assertEquals("IF_OrdemCompra", ordens.getTitle());
        // Waits until no DL_Aguarde window remains visible before reading the order screen.
        esperar(() -> !Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof DL_Aguarde && w.isVisible()));
        JTable tb = campo(ordens, "tbOrdemCompra");
        int casa = -1;
        boolean agro = false;
        // Finds CASA's row index and checks that AGRO's order is also listed, without relying on
        // the row order.
        for (int i = 0; i < tb.getRowCount(); i++) {
            Long cod = ((OrdemCompra) ((GenericaTableModel) tb.getModel()).getObject(i)).getCodOC();
            casa = cod.equals(ocCasa) ? i : casa;
            agro |= cod.equals(ocAgro);
        }
        assertTrue(agro && casa >= 0);
        assertEquals(unid2.getPessoa().getNomePessoa(), String.valueOf(tb.getValueAt(casa, 1)));
        // The total is shown formatted with a comma decimal separator. Selecting the row loads its
        // three items and its one installment.
        assertEquals("212,00", tb.getValueAt(casa, 3));
        int linha = casa;
        naTela(() -> tb.setRowSelectionInterval(linha, linha));
        assertEquals(3, ((JTable) campo(ordens, "tbItens")).getRowCount());
        JTable parcelas = campo(ordens, "tbParcelas");
        assertEquals(1, parcelas.getRowCount());
        assertEquals("212,00", parcelas.getValueAt(0, 2));
    }

    @Test
    @Order(9)
    void imprimirEEnviarEmail() throws Exception {
        // Any process left open by Util is ended first; an exception here is ignored.
        naTela(() -> {
            try {
                Util.encerraProcesso();
            } catch (Exception e) {
                // nothing left open
            }
        });
        // the quotation grid (report "Cotacao")
        chamar(tela, "ativarTabelaCotacaoProdutoxFornecedor");
        // Error output is captured while printing. The report must open a viewer, and nothing
        // containing "Exception" may reach System.err; the viewer is then disposed.
        String erros = saidaDeErro(() -> {
            try {
                acao("btImprimir1ActionPerformed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JDialog v = visualizador();
        assertFalse(erros.contains("Exception"), erros);
        naTela(v::dispose);

        // the quotation form of the selected item (report "FichaCotacao")
        chamar(tela, "ativarTabela");
        mensagens.clear();
        // The gloves have no quotation, so their quotation form cannot be printed; the oil's form
        // can.
        selecionar("tbPrincipal", itens(itLuva));
        acao("btImprimirCotaçãoActionPerformed");
        assertTrue(mensagens.contains("Item selecionado não possui cotação!"), mensagens.toString());
        selecionar("tbPrincipal", itens(itOleo));
        erros = saidaDeErro(() -> {
            try {
                acao("btImprimirCotaçãoActionPerformed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        v = visualizador();
        assertFalse(erros.contains("Exception"), erros);
        naTela(v::dispose);

        // e-mail: refused while the company's SMTP settings are empty
        selecionar("tbPrincipal", itens(itOleo));
        acao("btCotarPrecosActionPerformed");
        chamar(tela, "ativarTabelaCotacaoFornecedor");
        assertEquals(2, selecionar("tbFornecedor", o -> true));
        mensagens.clear();
        // Sending is refused while the company's SMTP columns are empty.
        acao("btEnviaEmailActionPerformed");
        assertTrue(mensagens.contains("Verifique os parametros da aba \"Email Cotacao\"!"), mensagens.toString());

        int porta;
        // A free local port is found by binding port 0 and closing the socket, then the GreenMail
        // SMTP server starts on it with a matching account.
        try (ServerSocket s = new ServerSocket(0)) {
            porta = s.getLocalPort();
        }
        smtp = new GreenMail(new ServerSetup(porta, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        smtp.setUser("compras@empresa.test", "compras", "segredo");
        // The subject and body templates use #Cotacao and other placeholders; the checks below
        // expect #Cotacao replaced by the quotation number. ssl_ and tls are turned off for the
        // plain local server.
        valor("update parametrosempresa set smtpEmail = ?, portaSmtpEmail = ?, usuarioEmail = ?, senhaEmail = ?, emailOrigem = ?, tituloEmail = ?, textoEmail = ?, ssl_ = 0, tls = 0 where codPessoaEmp = ?",
                "127.0.0.1", String.valueOf(porta), "compras", "segredo", "compras@empresa.test",
                "Cotacao #Cotacao", "Prezado fornecedor, segue a cotacao #Cotacao de #DataCotacao da #Empresa.", Util.getUsuario().getPessoa().getCodPessoa());

        assertEquals(2, selecionar("tbFornecedor", o -> true));
        mensagens.clear();
        acao("btEnviaEmailActionPerformed");
        // One e-mail per selected supplier, so two in total. The subject shows the template filled
        // with the quotation number.
        assertTrue(mensagens.contains("Foram enviados 2 Emails"), mensagens.toString());
        MimeMessage[] recebidas = smtp.getReceivedMessages();
        assertEquals(2, recebidas.length);
        List<String> para = new ArrayList<>();
        for (MimeMessage m : recebidas) {
            assertEquals("Cotacao " + cotacao, m.getSubject());
            assertTrue(String.valueOf(m.getContent()).contains("segue a cotacao " + cotacao), String.valueOf(m.getContent()));
            para.add(m.getAllRecipients()[0].toString());
        }
        // the unit's e-mail first, the person's e-mail when the unit has none
        assertTrue(para.contains("vendas@agropecas.test") && para.contains("compras@fo.test"), para.toString());
        assertEquals(0L, conta("select count(*) from itenscotacao where enviouEmail = 0 and codUnidFornecedor in (?, ?)", unid1.getCodUnidPessoa(), unid2.getCodUnidPessoa()));
    }

    @Test
    @Order(10)
    void removerCotacao() throws Exception {
        chamar(tela, "ativarTabela");
        // a realized item cannot be taken out of its quotation
        selecionar("tbPrincipal", itens(itOleo));
        // The oil item's quotation is realized, so the remove button stays disabled for it.
        assertFalse(((javax.swing.JButton) tf("btRemoverCotacao")).isEnabled());

        // a second quotation for the gloves, with a supplier, then removed
        selecionar("tbPrincipal", itens(itLuva));
        // A new quotation from the still-free gloves receives the next number, cotacao + 1, and
        // becomes the active one.
        acao("btNovaCotacaoActionPerformed");
        Integer segunda = campo(tela, "cotacaoAtiva");
        assertEquals(Integer.valueOf(cotacao + 1), segunda);
        inserirFornecedor(forn3);
        assertEquals(1L, conta("select count(*) from itenscotacao where codItRequisicao = ?", itLuva));
        assertEquals(1L, conta("select count(*) from cotacaofornecedor where numeroCotacao = ?", segunda));

        // AGRO PECAS, in both quotations, is removed from the second one alone
        String cotacoesDaAgro = "select count(*) from itenscotacao i join itensrequisicao r on i.codItRequisicao = r.codItRequisicao where r.numeroCotacao = ? and i.codUnidFornecedor = ?";
        // AGRO's quote rows in the first quotation are counted before AGRO is added to and removed
        // from the second, so the first count can be compared afterwards.
        long naPrimeira = conta(cotacoesDaAgro, cotacao, unid1.getCodUnidPessoa());
        inserirFornecedor(forn1);
        assertEquals(1L, conta(cotacoesDaAgro, segunda, unid1.getCodUnidPessoa()));
        acao("btCancelarFornActionPerformed");
        assertEquals(1, selecionar("tbFornecedor", fornecedor(unid1)));
        mensagens.clear();
        acao("btRemoverFornActionPerformed");
        assertTrue(mensagens.contains("Fornecedor removido com sucesso!"), mensagens.toString());
        // The removal deletes only the second quotation's rows; the first quotation keeps the same
        // count.
        assertEquals(0L, conta(cotacoesDaAgro, segunda, unid1.getCodUnidPessoa()));
        assertEquals(naPrimeira, conta(cotacoesDaAgro, cotacao, unid1.getCodUnidPessoa()));

        chamar(tela, "ativarTabela");
        selecionar("tbPrincipal", itens(itLuva));
        assertTrue(((javax.swing.JButton) tf("btRemoverCotacao")).isEnabled());
        mensagens.clear();
        // Removing the quotation returns the gloves to 'Autorizado' with no quotation number and
        // deletes their quote rows and the second quotation's supplier rows, while the first
        // quotation keeps its four items.
        acao("btRemoverCotacaoActionPerformed");
        assertTrue(mensagens.contains("Item(ns) removido(s) com sucesso!"), mensagens.toString());
        assertNull(valor("select numeroCotacao from itensrequisicao where codItRequisicao = ?", itLuva));
        assertEquals("Autorizado", valor("select statusItRequisicao from itensrequisicao where codItRequisicao = ?", itLuva));
        assertEquals(0L, conta("select count(*) from itenscotacao where codItRequisicao = ?", itLuva));
        assertEquals(0L, conta("select count(*) from cotacaofornecedor where numeroCotacao = ?", segunda));
        // the first quotation is untouched
        assertEquals(4L, conta("select count(*) from itensrequisicao where numeroCotacao = ?", cotacao));
    }
}
