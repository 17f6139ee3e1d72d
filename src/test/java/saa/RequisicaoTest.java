/*
 * Drives the IF_Requisicao internal frame through its private handlers and fields, called by name,
 * and checks the requisition, item and destination rows it writes. abrir runs before each test. It
 * creates two buyers once per class, opens the screen through Principal.buscarJanela, resets the
 * search filters to today and refreshes the table. Helper methods set fields and combos on the
 * event thread and select table rows with a predicate on the model's objects. gravarRequisicao,
 * gravarItem and gravarDestino chain the handler calls a user would make. resposta is YES_OPTION
 * before each test and changes only while printing.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import saa.control.GenericaTableModel;
import saa.control.ManterItensRequisicao;
import saa.control.ManterPessoa;
import saa.model.ItensRequisicao;
import saa.model.Pessoa;
import saa.model.Requisicao;
import saa.view.DL_Pessoa;
import saa.view.DL_Produto;
import saa.view.IF_Requisicao;

/** The purchase requisition screen, through its own handlers. */
public class RequisicaoTest extends TesteBase {

    /**
     * Static, so the first abrir creates both buyers and every later test reuses them.
     */
    private static Pessoa comprador1;
    private static Pessoa comprador2;
    private IF_Requisicao tela;

    @BeforeEach
    public void abrir() throws Exception {
        if (comprador1 == null) {
            comprador1 = comprador("Comprador Um");
            comprador2 = comprador("Comprador Dois");
        }
        // Default answer YES_OPTION; imprimeRequisicaoSelecionada changes it, and it is reset here
        // before every test.
        resposta = JOptionPane.YES_OPTION;
        // opened from its entry in the menu tree (Administrativo > Compras > Requisição (RQ))
        chamar(principal, "buscarJanela", "Requisição", "bt");
        tela = quadro(IF_Requisicao.class);
        // the window is reused between tests: its search filters start over
        texto("tfCodigoFiltro", "");
        texto("tfNumeroFiltro", "");
        // Both ends of the date range are today, so the default list is narrowed to requisitions
        // dated today.
        texto("dfDataIniFiltro", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
        texto("dfDataFinFiltro", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
        // Back to index 0, since autorizaEEncerraItens leaves other indexes chosen.
        indice("cbStatusFiltro", 0);
        chamar(tela, "ativarTabela");
        // Cleared after the refresh, so a test sees only the messages of its own steps.
        mensagens.clear();
    }

    /**
     * Stores an active person of type CB and returns the stored object. The tests pick it in the
     * solicitante combos and compare its code with requisition rows.
     */
    private static Pessoa comprador(String nome) {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setTipoPessoa("CB");
        p.setStatusPessoa(true);
        return new ManterPessoa().gravar(p, false, null);
    }

    /**
     * Typed by the caller: the field is cast to whatever type the assignment or argument expects.
     */
    private <T> T c(String nome) throws Exception {
        return campo(tela, nome);
    }

    private void texto(String campo, String valor) throws Exception {
        JTextField t = c(campo);
        naTela(() -> t.setText(valor));
    }

    private void escolher(String combo, Object item) throws Exception {
        JComboBox<?> cb = c(combo);
        naTela(() -> cb.setSelectedItem(item));
    }

    private void indice(String combo, int i) throws Exception {
        JComboBox<?> cb = c(combo);
        naTela(() -> cb.setSelectedIndex(i));
    }

    /**
     * Every button handler is called with a null ActionEvent.
     */
    private void clicar(String handler) throws Exception {
        chamar(tela, handler, (Object) null);
    }

    /** Selects the rows of the table whose object passes the test; gives how many. */
    @SuppressWarnings("unchecked")
    private <T> int selecionar(String tabela, Predicate<T> teste) throws Exception {
        // On the event thread, clears the selection and then adds each matching row on its own, so
        // the selection can be several rows that are not next to each other. Model indexes are
        // used as view indexes, which holds only while the table shows rows in model order.
        JTable t = c(tabela);
        // One-element array, because the lambda can change only the contents of an effectively
        // final variable.
        int[] n = {0};
        naTela(() -> {
            t.clearSelection();
            GenericaTableModel<?> m = (GenericaTableModel<?>) t.getModel();
            for (int i = 0; i < m.getRowCount(); i++) {
                if (teste.test((T) m.getObject(i))) {
                    t.addRowSelectionInterval(i, i);
                    n[0]++;
                }
            }
        });
        return n[0];
    }

    private long num(String sql, Object... p) throws Exception {
        Object v = valor(sql, p);
        // A null from valor counts as 0.
        return v == null ? 0 : ((Number) v).longValue();
    }

    private static long codAdiantamento() throws Exception {
        // The seeded ADIANTAMENTO product, looked up by name each time; the tests use it wherever
        // an item needs a product.
        return ((Number) valor("select codProduto from produto where nomeProduto = ?", "ADIANTAMENTO")).longValue();
    }

    /**
     * Inserts a requisition: solicitante, index 1 of the destination and cost-centre combos, and
     * the purpose typed into tfObs, then saves. The screen's requisicao field then holds the saved
     * record, which must have a code.
     */
    private Requisicao gravarRequisicao(Pessoa solicitante, String finalidade) throws Exception {
        clicar("btInserirActionPerformed");
        escolher("cbSolicitante", solicitante);
        indice("cbDestinoUnidPessoa", 1);
        indice("cbCentroCusto", 1);
        texto("tfObs", finalidade);
        clicar("btGravarActionPerformed");
        Requisicao r = c("requisicao");
        assertNotNull(r.getCodRequisicao());
        return r;
    }

    private void gravarItem(String codProduto, String descricao, String qtd) throws Exception {
        clicar("btInserirItensActionPerformed");
        texto("tfCodProduto", codProduto);
        // An empty code skips the focus-lost handler, so the item is described only by text.
        // Otherwise the handler runs as if the user had left the code field.
        if (!codProduto.isEmpty()) {
            chamar(tela, "tfCodProdutoFocusLost", (Object) null);
        }
        texto("tfDescricaoItem", descricao);
        texto("vfQtdProduto", qtd);
        clicar("btGravarItensActionPerformed");
    }

    private void gravarDestino(String tipo, String combo, String qtd) throws Exception {
        clicar("btInserirDestinosActionPerformed");
        escolher("cbTipoDestino", tipo);
        // A null combo leaves the destination's target unchosen; the required-field test relies on
        // this.
        if (combo != null) {
            indice(combo, 1);
        }
        texto("vfQtdDestino", qtd);
        clicar("btGravarDestinoActionPerformed");
    }

    private void f2(String campoTexto, String handler) throws Exception {
        Component t = c(campoTexto);
        // F2 sent to the field's key handler through chamarDepois, because it opens a lookup
        // dialog that janela then finds. The event's source is the field itself.
        chamarDepois(tela, handler, new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED));
    }

    /** The filters of the table tab narrow the requisitions listed. */
    @Test
    public void pesquisaRequisicoesPelosFiltros() throws Exception {
        Requisicao a = gravarRequisicao(comprador1, "Pesquisa A");
        Requisicao b = gravarRequisicao(comprador2, "Pesquisa B");
        chamar(tela, "ativarTabela");
        JTable t = c("tbPrincipal");
        assertTrue(t.getRowCount() >= 2);

        texto("tfNumeroFiltro", String.valueOf(a.getNumeroRequisicao()));
        clicar("btPesquisarActionPerformed");
        // The number filter alone narrows the list to requisition a.
        assertEquals(1, t.getRowCount());
        assertEquals(a.getCodRequisicao(), ((Requisicao) ((GenericaTableModel<?>) t.getModel()).getObject(0)).getCodRequisicao());

        texto("tfNumeroFiltro", "");
        escolher("cbSolicitanteFiltro", comprador2);
        clicar("btPesquisarActionPerformed");
        assertEquals(1, selecionar("tbPrincipal", (Requisicao r) -> r.getCodRequisicao().equals(b.getCodRequisicao())));
        // No row left in the list has another solicitante.
        assertEquals(0, selecionar("tbPrincipal", (Requisicao r) -> !r.getPessoaSolicitante().equals(comprador2)));

        indice("cbSolicitanteFiltro", 0);
        texto("tfCodigoFiltro", String.valueOf(b.getCodRequisicao()));
        clicar("btPesquisarActionPerformed");
        assertEquals(1, t.getRowCount());
        assertEquals("Pesquisa B", valor("select finalidadeRequisicao from requisicao where codRequisicao = ?", b.getCodRequisicao()));

        // a period without requisitions lists none
        texto("tfCodigoFiltro", "");
        texto("dfDataIniFiltro", "01/01/2000");
        texto("dfDataFinFiltro", "31/12/2000");
        clicar("btPesquisarActionPerformed");
        assertEquals(0, t.getRowCount());

        // a start date without an end date lists the requisitions from that day on
        texto("dfDataFinFiltro", "");
        clicar("btPesquisarActionPerformed");
        // At least a and b remain, both stored today.
        assertTrue(t.getRowCount() >= 2);
    }

    /** Insert, alter and delete a requisition. */
    @Test
    public void insereAlteraERemoveRequisicao() throws Exception {
        Requisicao r = gravarRequisicao(comprador1, "Compra de pecas");
        assertTrue(mensagens.contains("Registro gravado com sucesso!"));
        // After a save the code field shows the new code, and the form moves to tab index 1.
        assertEquals(String.valueOf(r.getCodRequisicao()), ((JTextField) c("tfCodigo")).getText());
        assertEquals(1, ((JTabbedPane) c("jTabbedPane2")).getSelectedIndex());
        assertEquals("Compra de pecas", valor("select finalidadeRequisicao from requisicao where codRequisicao = ?", r.getCodRequisicao()));
        assertEquals(comprador1.getCodPessoa(), num("select codPessoaSolicitante from requisicao where codRequisicao = ?", r.getCodRequisicao()));
        assertEquals(r.getNumeroRequisicao().longValue(), num("select numeroRequisicao from requisicao where codRequisicao = ?", r.getCodRequisicao()));

        chamar(tela, "ativarTabela");
        assertEquals(1, selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao())));
        clicar("btAlterarActionPerformed");
        assertEquals("Compra de pecas", ((JTextField) c("tfObs")).getText());
        texto("tfObs", "Compra de pecas urgente");
        escolher("cbSolicitante", comprador2);
        clicar("btGravarActionPerformed");
        assertEquals("Compra de pecas urgente", valor("select finalidadeRequisicao from requisicao where codRequisicao = ?", r.getCodRequisicao()));
        assertEquals(comprador2.getCodPessoa(), num("select codPessoaSolicitante from requisicao where codRequisicao = ?", r.getCodRequisicao()));
        // The change updated the row in place: still only one requisition with that purpose
        // prefix.
        assertEquals(1, num("select count(*) from requisicao where finalidadeRequisicao like ?", "Compra de pecas%"));

        chamar(tela, "ativarTabela");
        selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao()));
        clicar("btDeletarActionPerformed");
        assertTrue(mensagens.contains("Registro removido com sucesso!"));
        assertEquals(0, num("select count(*) from requisicao where codRequisicao = ?", r.getCodRequisicao()));
        // Also gone from the refreshed list.
        assertEquals(0, selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao())));
    }

    /** Items, the product chosen with F2 in the product dialog; alter and remove. */
    @Test
    public void itensDaRequisicao() throws Exception {
        Requisicao r = gravarRequisicao(comprador1, "Itens");
        clicar("btInserirItensActionPerformed");
        f2("tfCodProduto", "tfCodProdutoKeyPressed");
        DL_Produto dl = janela(DL_Produto.class);
        JTextField filtro = campo(dl, "tfFiltro");
        naTela(() -> filtro.setText("ADIANT"));
        chamar(dl, "tfFiltroActionPerformed", (Object) null);
        JTable produtos = campo(dl, "tbProdutos");
        // The filter ADIANT leaves exactly one product, which OK then takes.
        assertEquals(1, produtos.getRowCount());
        chamar(dl, "btOkActionPerformed", (Object) null);
        JTextField cod = c("tfCodProduto");
        // The OK handler runs after the dialog, opened through chamarDepois, so the test waits for
        // the code field to fill.
        esperar(() -> !cod.getText().isEmpty());
        assertEquals(String.valueOf(codAdiantamento()), cod.getText());
        assertEquals("ADIANTAMENTO", ((JTextField) c("tfNomeProduto")).getText());
        // Quantities are typed with a decimal comma and four places.
        texto("vfQtdProduto", "5,0000");
        clicar("btGravarItensActionPerformed");
        // Second item with no product, described only by its text.
        gravarItem("", "Luvas de couro", "10,0000");

        String porReq = "select count(*) from itensrequisicao where codRequisicao = ?";
        assertEquals(2, num(porReq, r.getCodRequisicao()));
        assertEquals(2, ((JTable) c("tbItens")).getRowCount());
        assertEquals(5.0, ((Number) valor("select qtdItRequisicao from itensrequisicao where codRequisicao = ? and codProduto = ?", r.getCodRequisicao(), codAdiantamento())).doubleValue());
        // A new item starts as Pendente.
        assertEquals("Pendente", valor("select statusItRequisicao from itensrequisicao where codRequisicao = ? and codProduto = ?", r.getCodRequisicao(), codAdiantamento()));

        assertEquals(1, selecionar("tbItens", (ItensRequisicao i) -> "Luvas de couro".equals(i.getDescricaoDetalhadaItRequisicao())));
        clicar("btAlterarItensActionPerformed");
        assertEquals("Luvas de couro", ((JTextField) c("tfDescricaoItem")).getText());
        texto("vfQtdProduto", "12,0000");
        // Saving an altered item keeps the same row: the count stays 2 and the quantity becomes
        // 12.
        clicar("btGravarItensActionPerformed");
        assertEquals(12.0, ((Number) valor("select qtdItRequisicao from itensrequisicao where descricaoDetalhadaItRequisicao = ? and codRequisicao = ?", "Luvas de couro", r.getCodRequisicao())).doubleValue());
        assertEquals(2, num(porReq, r.getCodRequisicao()));

        selecionar("tbItens", (ItensRequisicao i) -> "Luvas de couro".equals(i.getDescricaoDetalhadaItRequisicao()));
        clicar("btRemoverItensActionPerformed");
        assertEquals(1, num(porReq, r.getCodRequisicao()));
        assertEquals(1, ((JTable) c("tbItens")).getRowCount());
    }

    /** Destinations of an item (cost centre and a person chosen with F2), alter, remove. */
    @Test
    public void destinosDoItem() throws Exception {
        Requisicao r = gravarRequisicao(comprador1, "Destinos");
        gravarItem(String.valueOf(codAdiantamento()), "", "5,0000");
        long item = num("select codItRequisicao from itensrequisicao where codRequisicao = ?", r.getCodRequisicao());
        // A predicate of true selects every row; this requisition has a single item.
        selecionar("tbItens", (ItensRequisicao i) -> true);
        clicar("btDestinoItensActionPerformed");
        // Destinations open on tab index 2 of jTabbedPane3.
        assertEquals(2, ((JTabbedPane) c("jTabbedPane3")).getSelectedIndex());

        // 2 of the item's 5 go to a cost centre and 3 to a person below, so the destinations add
        // up to the item's quantity.
        gravarDestino("Centro de custo", "cbCentroCustoDest", "2,0000");
        clicar("btInserirDestinosActionPerformed");
        escolher("cbTipoDestino", "Pessoa");
        f2("tfCodPes", "tfCodPesKeyPressed");
        DL_Pessoa dl = janela(DL_Pessoa.class);
        JTextField filtro = campo(dl, "tfFiltro");
        naTela(() -> filtro.setText("Comprador Um"));
        chamar(dl, "tfFiltroActionPerformed", (Object) null);
        chamar(dl, "btOkActionPerformed", (Object) null);
        JTextField codPes = c("tfCodPes");
        esperar(() -> !codPes.getText().isEmpty());
        assertEquals(String.valueOf(comprador1.getCodPessoa()), codPes.getText());
        texto("vfQtdDestino", "3,0000");
        clicar("btGravarDestinoActionPerformed");

        String porItem = "select count(*) from destinoitensrequisicao where codItensRequisicao = ?";
        assertEquals(2, num(porItem, item));
        assertEquals(5.0, ((Number) valor("select sum(quantidadeDestItReq) from destinoitensrequisicao where codItensRequisicao = ?", item)).doubleValue());
        assertEquals(comprador1.getCodPessoa(), num("select codPessoa from destinoitensrequisicao where codItensRequisicao = ? and tipoDestItReq = ?", item, "Pessoa"));
        assertEquals(2, ((JTable) c("tbDestino")).getRowCount());
        // The total field shows the sum 2 + 3 formatted as 5,0000.
        assertEquals("5,0000", ((JTextField) c("tfQtdTotalDest")).getText());

        assertEquals(1, selecionar("tbDestino", (saa.model.DestinoItensRequisicao d) -> "Centro de custo".equals(d.getTipoDestItReq())));
        clicar("btAlterarDestinoActionPerformed");
        assertEquals("2,0000", ((JTextField) c("vfQtdDestino")).getText());
        texto("vfQtdDestino", "1,0000");
        clicar("btGravarDestinoActionPerformed");
        // The cost-centre destination drops from 2 to 1 without adding a row.
        assertEquals(1.0, ((Number) valor("select quantidadeDestItReq from destinoitensrequisicao where codItensRequisicao = ? and tipoDestItReq = ?", item, "Centro de custo")).doubleValue());
        assertEquals(2, num(porItem, item));

        selecionar("tbDestino", (saa.model.DestinoItensRequisicao d) -> "Pessoa".equals(d.getTipoDestItReq()));
        clicar("btRemoverDestinoActionPerformed");
        assertEquals(1, num(porItem, item));
        assertEquals(1, ((JTable) c("tbDestino")).getRowCount());
    }

    /** Authorize (and take back) items, then close (encerrar) one. */
    @Test
    public void autorizaEEncerraItens() throws Exception {
        Requisicao r = gravarRequisicao(comprador1, "Autorizar");
        gravarItem(String.valueOf(codAdiantamento()), "", "1,0000");
        gravarItem(String.valueOf(codAdiantamento()), "", "2,0000");
        String status = "select count(*) from itensrequisicao where codRequisicao = ? and statusItRequisicao = ?";

        assertEquals(2, selecionar("tbItens", (ItensRequisicao i) -> true));
        // The button text follows the status of the selected items: Autorizar while they are
        // pending, Desautorizar once they are authorized.
        assertEquals("Autorizar", ((JButton) c("btAutorizarItens")).getText());
        clicar("btAutorizarItensActionPerformed");
        assertTrue(mensagens.contains("Item(ns) Autorizado(s) com Sucesso!"));
        assertEquals(2, num(status, r.getCodRequisicao(), "Autorizado"));
        // Authorizing records user 1 and a date and time on each item; taking it back below clears
        // the user again.
        assertEquals(2, num("select count(*) from itensrequisicao where codRequisicao = ? and codUsuarioAltorizacao = 1 and dataHoraAltorItRequisicao is not null", r.getCodRequisicao()));

        // an authorized item can no longer be altered, removed or closed; the button turns back
        selecionar("tbItens", (ItensRequisicao i) -> true);
        assertEquals("Desautorizar", ((JButton) c("btAutorizarItens")).getText());
        assertFalse(((JButton) c("btAlterarItens")).isEnabled());
        assertFalse(((JButton) c("btEncerrarItens")).isEnabled());
        clicar("btAutorizarItensActionPerformed");
        assertTrue(mensagens.contains("Item(ns) Desautorizado(s) com Sucesso!"));
        assertEquals(2, num(status, r.getCodRequisicao(), "Pendente"));
        assertEquals(0, num("select count(*) from itensrequisicao where codRequisicao = ? and codUsuarioAltorizacao is not null", r.getCodRequisicao()));

        // Selects the item of quantity 1. Comparing doubles with == works here because 1.0 is
        // stored exactly.
        selecionar("tbItens", (ItensRequisicao i) -> i.getQtdItRequisicao() == 1.0);
        clicar("btEncerrarItensActionPerformed");
        assertTrue(mensagens.contains("Item(ns) Encerrado(s) com Sucesso!"));
        assertEquals(1, num(status, r.getCodRequisicao(), "Encerrado"));
        assertEquals(1, num(status, r.getCodRequisicao(), "Pendente"));
        mensagens.clear();
        selecionar("tbItens", (ItensRequisicao i) -> i.getQtdItRequisicao() == 1.0);
        // Closing an item already closed changes nothing, and the screen says so.
        clicar("btEncerrarItensActionPerformed");
        assertTrue(mensagens.contains("Nenhum item foi alterado!"));

        // the status filter of the search finds it by its closed item
        chamar(tela, "ativarTabela");
        // The requisition is found with status filter index 3 but not with index 4.
        indice("cbStatusFiltro", 3);
        clicar("btPesquisarActionPerformed");
        assertEquals(1, selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao())));
        indice("cbStatusFiltro", 4);
        clicar("btPesquisarActionPerformed");
        assertEquals(0, selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao())));
    }

    /** Print the selected requisition, without and with the destinations of its items. */
    @Test
    public void imprimeRequisicaoSelecionada() throws Exception {
        Requisicao r = gravarRequisicao(comprador2, "Imprimir");
        gravarItem(String.valueOf(codAdiantamento()), "", "4,0000");
        gravarItem("", "Oleo hidraulico", "2,0000");
        // Only the item with a product gets the Estoque destination.
        selecionar("tbItens", (ItensRequisicao i) -> i.getProduto() != null);
        clicar("btDestinoItensActionPerformed");
        gravarDestino("Estoque", "cbUnidEstoque", "4,0000");
        chamar(tela, "ativarTabela");

        String[] textos = new String[2];
        try {
            for (int i = 0; i < 2; i++) {
                // The first pass answers NO to the question about destinations and the second
                // answers YES. The finally block puts YES back even if a print fails.
                resposta = i == 0 ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION;
                selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao()));
                clicar("btImprimirActionPerformed");
                // The report text is read after each print, with fields joined by |.
                textos[i] = textoDoRelatorio();
            }
        } finally {
            resposta = JOptionPane.YES_OPTION;
        }
        assertTrue(mensagens.contains("Deseja exibir os Destinos dos Itens?"));
        assertTrue(textos[0].contains("Finalidade: Imprimir|"), textos[0]);
        assertTrue(textos[0].contains("|UN|2,0000|Pendente|Oleo hidraulico|"), textos[0]);
        assertFalse(textos[0].contains("Destino: Estoque"), textos[0]);
        assertTrue(textos[1].contains("Destinos dos Itens|"), textos[1]);
        assertTrue(textos[1].contains("Destino: Estoque|ALMOXARIFADO|4,0000|"), textos[1]);
    }

    /** Required fields of the requisition and of the item: a message, and nothing stored. */
    @Test
    public void camposObrigatoriosAvisamENadaGravam() throws Exception {
        long antes = num("select count(*) from requisicao");
        clicar("btInserirActionPerformed");
        clicar("btGravarActionPerformed");
        // All missing fields are reported together in the last message.
        String msg = mensagens.get(mensagens.size() - 1);
        assertTrue(msg.contains("..:: Informe o Solicitante ::.."));
        assertTrue(msg.contains("..:: Informe o Destino Principal ::.."));
        assertTrue(msg.contains("..:: Informe o Centro de Custo Principal ::.."));
        assertEquals(antes, num("select count(*) from requisicao"));

        Requisicao r = gravarRequisicao(comprador1, "Obrigatorios");
        mensagens.clear();
        // No product, no description and a zero quantity.
        gravarItem("", "", "0,0000");
        msg = mensagens.get(mensagens.size() - 1);
        assertTrue(msg.contains("..:: Informe o Produto ou a Descrição do Item ::.."));
        assertTrue(msg.contains("..:: Informe a Quantidade ::.."));
        assertEquals(0, num("select count(*) from itensrequisicao where codRequisicao = ?", r.getCodRequisicao()));

        // a destination above the item's free quantity is refused
        clicar("btCancelarItensActionPerformed");
        gravarItem(String.valueOf(codAdiantamento()), "", "3,0000");
        selecionar("tbItens", (ItensRequisicao i) -> true);
        clicar("btDestinoItensActionPerformed");
        mensagens.clear();
        // A destination of 4 against an item of 3 is refused. Index 0 then holds this refusal and
        // index 1 the one for the missing Bem.
        gravarDestino("Bem", "cbBem", "4,0000");
        assertTrue(mensagens.get(0).contains("..:: Quantidade informada maior que a quantidade disponível ::.."));
        gravarDestino("Bem", null, "1,0000");
        assertTrue(mensagens.get(1).contains("..:: Informe o Bem ::.."));
        // Neither destination was stored.
        assertEquals(0, num("select count(*) from destinoitensrequisicao d join itensrequisicao i on i.codItRequisicao = d.codItensRequisicao where i.codRequisicao = ?", r.getCodRequisicao()));
    }

    /** Without a selected row the table actions only ask for one. */
    @Test
    public void acoesSemSelecaoPedemUmRegistro() throws Exception {
        // Each of the three table actions, run with nothing selected, gives the same message once.
        for (String h : new String[]{"btAlterarActionPerformed", "btDeletarActionPerformed", "btImprimirActionPerformed"}) {
            ((JTable) c("tbPrincipal")).clearSelection();
            clicar(h);
        }
        assertEquals(3, mensagens.stream().filter("..:: Selecione um registro ::.."::equals).count());
        gravarRequisicao(comprador1, "Sem selecao");
        mensagens.clear();
        // With no item row selected, two of these four handlers report Selecione um item Primeiro!
        // and two report the generic message. Only the counts are checked, not which handler gives
        // which message.
        clicar("btAutorizarItensActionPerformed");
        clicar("btEncerrarItensActionPerformed");
        clicar("btRemoverItensActionPerformed");
        clicar("btDestinoItensActionPerformed");
        assertEquals(2, mensagens.stream().filter("Selecione um item Primeiro!"::equals).count());
        assertEquals(2, mensagens.stream().filter("..:: Selecione um registro ::.."::equals).count());
    }

    /** A requisition with an item already in quotation (Atendido) cannot be deleted. */
    @Test
    public void requisicaoComItemAtendidoNaoEExcluida() throws Exception {
        Requisicao r = gravarRequisicao(comprador1, "Atendida");
        gravarItem(String.valueOf(codAdiantamento()), "", "1,0000");
        // The first row of the items table is marked Atendido directly through the controller.
        ItensRequisicao item = (ItensRequisicao) ((GenericaTableModel<?>) ((JTable) c("tbItens")).getModel()).getObject(0);
        item.setStatusItRequisicao("Atendido");
        new ManterItensRequisicao().gravar(item);
        chamar(tela, "ativarTabela");
        selecionar("tbPrincipal", (Requisicao x) -> x.getCodRequisicao().equals(r.getCodRequisicao()));
        clicar("btDeletarActionPerformed");
        assertTrue(mensagens.contains("Existem itens em cotação, verifique!"));
        // The requisition row is kept.
        assertEquals(1, num("select count(*) from requisicao where codRequisicao = ?", r.getCodRequisicao()));
    }

    /** A destination taking the item's whole quantity may be copied to every item of the requisition. */
    @Test
    public void destinoTotalReplicaParaTodosOsItens() throws Exception {
        Requisicao r = gravarRequisicao(comprador1, "Replicar");
        gravarItem(String.valueOf(codAdiantamento()), "", "2,0000");
        gravarItem(String.valueOf(codAdiantamento()), "", "7,0000");
        selecionar("tbItens", (ItensRequisicao i) -> i.getQtdItRequisicao() == 2.0);
        clicar("btDestinoItensActionPerformed");
        // The quantity equals the whole 2 of the selected item, which the screen treats as a total
        // destination and copies to every item.
        gravarDestino("Centro de custo", "cbCentroCustoDest", "2,0000");
        assertTrue(mensagens.contains("Destinos Replicados com sucesso!"));
        String sql = "select count(*) from destinoitensrequisicao d join itensrequisicao i on i.codItRequisicao = d.codItensRequisicao"
                + " where i.codRequisicao = ? and d.tipoDestItReq = ? and d.quantidadeDestItReq = i.qtdItRequisicao";
        // Both items now have a cost-centre destination equal to their own quantity, 2 and 7.
        assertEquals(2, num(sql, r.getCodRequisicao(), "Centro de custo"));
        // The requisition has no other destination.
        assertEquals(2, num("select count(*) from destinoitensrequisicao d join itensrequisicao i on i.codItRequisicao = d.codItensRequisicao where i.codRequisicao = ?", r.getCodRequisicao()));
    }
}
