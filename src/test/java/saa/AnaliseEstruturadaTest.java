/*
 * Drives the two structured-analysis screens, IF_AnaliseEstruturada and IF_ConsultaEstruturada, as
 * a user would, through helpers inherited from TesteBase. Fields are set on the Swing thread with
 * naTela, event handlers are invoked by name with chamar, and results are checked in the database
 * through SQL run by valor and in the last recorded dialog message. Each test seeds its own rows
 * with a distinct prefix, T1 to T7, and distinct reduced account codes. The tests then go from
 * analyses to their structure lines, links and forecasts, and finally to the consultation grids
 * and their detail and print reports. The helpers follow the order the screens need: an analysis
 * is saved before its mães, a mãe before its filhas, and a line is selected before a link or
 * forecast is inserted on it.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import saa.control.GenericaTableModel;
import saa.model.EstruturaAnaliseEstruturada;
import saa.model.PrevOrcEstruturaAnaliseEstruturada;
import saa.model.Util;
import saa.view.DL_PlanoContas;
import saa.view.DL_Produto;
import saa.view.IF_AnaliseEstruturada;
import saa.view.IF_ConsultaEstruturada;

/** The structured analysis screens, each opened from its menu entry. */
public class AnaliseEstruturadaTest extends TesteBase {

    /**
     * Typed as Object so that passing it to the varargs chamar yields a one-element array holding
     * null, which fills the handler's event parameter; a bare null literal would instead be taken
     * as the whole array.
     */
    private static final Object NADA = null;

    // ---------- helpers ----------

    private static IF_AnaliseEstruturada abrirAnalise() throws Exception {
        // The screen is reached through its menu entry, and both filters are emptied before
        // ativarTabela so the main table is loaded unfiltered.
        IF_AnaliseEstruturada f = abrir("Analise Estruturada", IF_AnaliseEstruturada.class);
        texto(f, "tfCodFiltro", "");
        texto(f, "teDescricaoFiltro", "");
        chamar(f, "ativarTabela");
        return f;
    }

    private static void texto(Object alvo, String nome, String valor) throws Exception {
        JTextComponent c = campo(alvo, nome);
        // The text is changed on the Swing event thread through naTela, not directly from the test
        // thread.
        naTela(() -> c.setText(valor));
    }

    private static void escolher(Object alvo, String nome, Object item) throws Exception {
        JComboBox c = campo(alvo, nome);
        // For a non-editable combo, an item that is not in its list leaves the selection as it
        // was.
        naTela(() -> c.setSelectedItem(item));
    }

    private static void marcar(Object alvo, String nome, boolean marcado) throws Exception {
        AbstractButton b = campo(alvo, nome);
        naTela(() -> b.setSelected(marcado));
    }

    private static void linhas(Object alvo, String nome, int... indices) throws Exception {
        JTable t = campo(alvo, nome);
        // All indices are checked before anything is selected, so a missing row, such as the -1
        // that linhaEstrutura returns for an unknown description, fails with the table's name
        // instead of an exception inside the Swing call.
        for (int i : indices) {
            assertTrue(i >= 0 && i < t.getRowCount(), nome + " sem a linha " + i);
        }
        // The old selection is cleared and each index is added as its own interval, so several
        // indices give a multi-row selection, as the forecast removal uses with two rows.
        naTela(() -> {
            t.clearSelection();
            for (int i : indices) {
                t.addRowSelectionInterval(i, i);
            }
        });
    }

    private static long numero(String sql, Object... p) throws Exception {
        // Casts through Number because count(*) and key columns may come back as different numeric
        // classes; longValue lets the assertions compare with long literals such as 2L.
        return ((Number) valor(sql, p)).longValue();
    }

    private static String ultima() {
        // On an empty list this asks for index -1 and throws, so tests call it only after an
        // action that is expected to show a message; clearing mensagens first makes the message
        // read the one from that action.
        return mensagens.get(mensagens.size() - 1);
    }

    private static boolean habilitado(Object alvo, String nome) throws Exception {
        // Read right after a selection, which is how the tests check which insert buttons the
        // selected line allows.
        return ((JComponent) campo(alvo, nome)).isEnabled();
    }

    /** Index of the row of the GenericaTableModel whose description is the given one. */
    private static int linhaEstrutura(Object alvo, String tabela, String descricao) throws Exception {
        // Walks the GenericaTableModel's objects rather than cell text and matches the description
        // exactly and case-sensitively; the first match wins and -1 means none.
        GenericaTableModel m = (GenericaTableModel) ((JTable) campo(alvo, tabela)).getModel();
        for (int i = 0; i < m.getRowCount(); i++) {
            if (descricao.equals(((EstruturaAnaliseEstruturada) m.getObject(i)).getDescricaoEstruturaAnaliseEstruturada())) {
                return i;
            }
        }
        return -1;
    }

    private static void selecionarEstrutura(IF_AnaliseEstruturada f, String descricao) throws Exception {
        // The line insert, alter and remove handlers act on the selected line, so every helper
        // that works on a line calls this first.
        linhas(f, "tbEstrutura", linhaEstrutura(f, "tbEstrutura", descricao));
    }

    /** Insert of an análise through the form; it ends on the Estrutura tab. */
    private static long novaAnalise(IF_AnaliseEstruturada f, String descricao, String tipo) throws Exception {
        // Starts a blank record, fills description and type, and saves, then reads the new code
        // back by description, so each description must be unique in the table for the query to
        // find this row.
        chamar(f, "btInserirActionPerformed", NADA);
        texto(f, "tfDescricao", descricao);
        escolher(f, "cbTipoAnalise", tipo);
        chamar(f, "btSalvarActionPerformed", NADA);
        return numero("select codAnaliseEstruturada from analiseestruturada where descricaoAnaliseEstruturada = ?", descricao);
    }

    private static void novaMae(IF_AnaliseEstruturada f, String descricao, String dc) throws Exception {
        // A mãe needs no selected line; only its description and its type, C or D, are filled
        // before saving.
        chamar(f, "btInserirMaeActionPerformed", NADA);
        texto(f, "tfDescricaoMae", descricao);
        escolher(f, "cbTipoDCMae", dc);
        chamar(f, "btSalvarEstruturaActionPerformed", NADA);
    }

    private static void novaFilha(IF_AnaliseEstruturada f, String mae, String descricao, String tipo, String dc) throws Exception {
        // The mãe is selected first because the filha is inserted under the selected line; tipo is
        // the link type that later decides whether the filha takes account or product links.
        selecionarEstrutura(f, mae);
        chamar(f, "btInserirFilhaActionPerformed", NADA);
        texto(f, "tfDescricaoFilha", descricao);
        escolher(f, "cbTipoVinculo", tipo);
        escolher(f, "cbTipoDC", dc);
        chamar(f, "btSalvarEstruturaActionPerformed", NADA);
    }

    /** Vínculo to an account typed by its reduced code (looked up on focus loss). */
    private static void novoVinculoConta(IF_AnaliseEstruturada f, String estrutura, int contaRed) throws Exception {
        selecionarEstrutura(f, estrutura);
        // setText alone fires no focus event, so the focus-lost handler is called directly to look
        // the reduced code up before saving.
        chamar(f, "btInserirVinculoActionPerformed", NADA);
        texto(f, "tfCodContaVinculo", String.valueOf(contaRed));
        chamar(f, "tfCodContaVinculoFocusLost", NADA);
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
    }

    private static long codEstrutura(long analise, String descricao) throws Exception {
        // Filtered by analysis because descriptions such as Receitas and Vendas repeat across
        // several tests' analyses.
        return numero("select codEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codAnaliseEstruturada = ? and descricaoEstruturaAnaliseEstruturada = ?", analise, descricao);
    }

    private static long empresa() {
        // The logged user's pessoa code, which the screens store as the company (codPessoaEmp) of
        // what they save.
        return Util.getUsuario().getPessoa().getCodPessoa();
    }

    private static long novaConta(int red, String nome, String tipo) throws Exception {
        // Inserts an active, non-title account of the given type whose full code is "3.01.01."
        // plus the reduced one, e.g. 9301 gives "3.01.01.9301"; its codPlanoContas is then read
        // back by reduced code and company.
        valor("insert into planocontas (nomePlanoContas, contaPlanoContas, contaRedPlanoContas, contaTituloPlanoContas, statusPlanoContas, tipoPlanoContas, codPessoaEmp) values (?, ?, ?, ?, ?, ?, ?)",
                nome, "3.01.01." + red, red, false, true, tipo, empresa());
        return numero("select codPlanoContas from planocontas where contaRedPlanoContas = ? and codPessoaEmp = ?", red, empresa());
    }

    private static long novoProduto(String nome) throws Exception {
        // The product's code is read back by name, so the test names carry a prefix to keep them
        // unique.
        valor("insert into produto (nomeProduto) values (?)", nome);
        return numero("select codProduto from produto where nomeProduto = ?", nome);
    }

    private static void movimentoCaixa(long conta, String data, String tipo, double v) throws Exception {
        // Cash-register movement; the tipo C or D is passed apart from the value, which is always
        // positive in these tests.
        valor("insert into movregcaixa (codPlanoContas, dataMovRegCaixa, tipoMovRegCaixa, valorMovRegCaixa, obsMovRegCaixa) values (?, ?, ?, ?, ?)", conta, data, tipo, v, "teste caixa");
    }

    private static void movimentoContabil(long conta, String data, String tipo, double v) throws Exception {
        // Accounting-register movement with the same shape as movimentoCaixa, in the
        // movregcontabil table.
        valor("insert into movregcontabil (codPlanoContas, dataMovRegContabil, tipoMovRegContabil, valorMovRegContabil, obsMovRegContabil) values (?, ?, ?, ?, ?)", conta, data, tipo, v, "teste contabil");
    }

    /** Cell of the consultation (by model column) without its HTML. */
    private static String celula(IF_ConsultaEstruturada f, int linha, int coluna) throws Exception {
        JTable t = campo(f, "tbPrincipal");
        // Reads the model, not the view, and strips tags with the regex, e.g.
        // "<html><b>400,00</b></html>" becomes "400,00"; a null cell becomes the text "null".
        return String.valueOf(t.getModel().getValueAt(linha, coluna)).replaceAll("<[^>]*>", "");
    }

    /** Double click on a cell of the consultation (view column: the Estrutura column is fixed apart). */
    private static void duploClique(IF_ConsultaEstruturada f, int linha, int colunaVista) throws Exception {
        JTable t = campo(f, "tbPrincipal");
        // The cell is selected first, then a left-button event with a click count of 2 is passed
        // straight to the handler; as the tests use it, view column 1 is model column 2, e.g. (1,
        // 1) details the Vendas January Realizado cell.
        naTela(() -> t.changeSelection(linha, colunaVista, false, false));
        chamar(f, "tbPrincipalMouseClicked", new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
    }

    // ---------- análises ----------

    @Test
    public void analisesInserirPesquisarAlterarRemover() throws Exception {
        IF_AnaliseEstruturada f = abrirAnalise();
        // Cleared so that the assertion below reads the message of this save and nothing earlier.
        mensagens.clear();
        chamar(f, "btInserirActionPerformed", NADA);
        chamar(f, "btSalvarActionPerformed", NADA);
        // Both validation lines arrive in one message, each ending in "\n", and nothing is
        // inserted.
        assertEquals("..:: Preencha a Descrição ::..\n..:: Selecione um tipo ::..\n", ultima());
        assertEquals(0L, numero("select count(*) from analiseestruturada where descricaoAnaliseEstruturada like ?", "T1 %"));

        long resultado = novaAnalise(f, "T1 Resultado", "Contabil");
        assertEquals("Registro gravado com sucesso!", ultima());
        // After the first save the form switches jTabbedPane2 to index 1, where the structure is
        // edited.
        assertEquals(1, ((JTabbedPane) campo(f, "jTabbedPane2")).getSelectedIndex());
        chamar(f, "btCancelarActionPerformed", NADA);
        novaAnalise(f, "T1 Custo Lavoura", "Contabil+Lavoura");
        chamar(f, "btCancelarActionPerformed", NADA);
        // The type is stored exactly as the combo text, plus sign included.
        assertEquals("Contabil+Lavoura", valor("select tipoAnaliseEstruturada from analiseestruturada where descricaoAnaliseEstruturada = ?", "T1 Custo Lavoura"));
        assertEquals(empresa(), numero("select codPessoaEmp from analiseestruturada where codAnaliseEstruturada = ?", resultado));

        JTable tabela = campo(f, "tbPrincipal");
        texto(f, "teDescricaoFiltro", "T1 ");
        // "T1 " matches both new analyses, and the lowercase fragment "t1 custo lav" matches one,
        // so the description filter ignores case and matches part of the text.
        chamar(f, "btPesquisarActionPerformed", NADA);
        assertEquals(2, tabela.getRowCount());
        texto(f, "teDescricaoFiltro", "t1 custo lav");
        chamar(f, "btPesquisarActionPerformed", NADA);
        assertEquals(1, tabela.getRowCount());
        assertEquals("T1 Custo Lavoura", tabela.getValueAt(0, 1));
        texto(f, "teDescricaoFiltro", "");
        // The description filter is emptied first so that the search runs by code only.
        texto(f, "tfCodFiltro", String.valueOf(resultado));
        chamar(f, "btPesquisarActionPerformed", NADA);
        assertEquals(1, tabela.getRowCount());
        assertEquals("T1 Resultado", tabela.getValueAt(0, 1));

        linhas(f, "tbPrincipal", 0);
        // Alter loads the selected analysis into the form, and saving updates it in place, which
        // is why the count of "T1 %" rows stays at 2.
        chamar(f, "btAlterarActionPerformed", NADA);
        assertEquals("T1 Resultado", ((JTextComponent) campo(f, "tfDescricao")).getText());
        texto(f, "tfDescricao", "T1 Resultado Geral");
        chamar(f, "btSalvarActionPerformed", NADA);
        assertEquals("T1 Resultado Geral", valor("select descricaoAnaliseEstruturada from analiseestruturada where codAnaliseEstruturada = ?", resultado));
        assertEquals(2L, numero("select count(*) from analiseestruturada where descricaoAnaliseEstruturada like ?", "T1 %"));

        chamar(f, "btCancelarActionPerformed", NADA);
        texto(f, "tfCodFiltro", "");
        texto(f, "teDescricaoFiltro", "T1 Custo");
        chamar(f, "btPesquisarActionPerformed", NADA);
        linhas(f, "tbPrincipal", 0);
        // Answers the confirmation with No, so the row must remain; the finally block restores Yes
        // even if the handler throws, so the removals that follow are confirmed.
        resposta = javax.swing.JOptionPane.NO_OPTION;
        try {
            chamar(f, "btRemoverActionPerformed", NADA);
        } finally {
            resposta = javax.swing.JOptionPane.YES_OPTION;
        }
        assertEquals(1L, numero("select count(*) from analiseestruturada where descricaoAnaliseEstruturada = ?", "T1 Custo Lavoura"));
        linhas(f, "tbPrincipal", 0);
        // With Yes restored, the same removal deletes the row and the filtered table empties.
        chamar(f, "btRemoverActionPerformed", NADA);
        assertEquals("Registro removido com sucesso!", ultima());
        assertEquals(0L, numero("select count(*) from analiseestruturada where descricaoAnaliseEstruturada = ?", "T1 Custo Lavoura"));
        assertEquals(0, tabela.getRowCount());

        mensagens.clear();
        // With no row selected, Alter only shows the selection message.
        naTela(tabela::clearSelection);
        chamar(f, "btAlterarActionPerformed", NADA);
        assertEquals("..:: Selecione um registro ::..", ultima());
    }

    // ---------- estrutura ----------

    @Test
    public void estruturaMaesEFilhasInserirAlterarPesquisarRemover() throws Exception {
        IF_AnaliseEstruturada f = abrirAnalise();
        long analise = novaAnalise(f, "T2 Resultado", "Contabil");
        // C marks the credit line and D the debit line; inserted in this order, they get the
        // sequences 001 and 002.
        novaMae(f, "Receitas", "C");
        novaMae(f, "Despesas", "D");
        novaFilha(f, "Receitas", "Vendas", "Contabilidade", "C");
        novaFilha(f, "Despesas", "Insumos", "Contabilidade", "D");

        // Sequences are three-digit groups: mães count 001, 002 in insertion order, and a filha
        // appends its own group to its mãe's, e.g. Insumos under 002 is 002.001.
        assertEquals("001", valor("select sequenciaEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", codEstrutura(analise, "Receitas")));
        assertEquals("002", valor("select sequenciaEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", codEstrutura(analise, "Despesas")));
        assertEquals("002.001", valor("select sequenciaEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", codEstrutura(analise, "Insumos")));
        long vendas = codEstrutura(analise, "Vendas");
        assertEquals(codEstrutura(analise, "Receitas"), numero("select codEstruturaAnaliseEstruturadaMae from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));
        assertEquals("Contabilidade", valor("select tipoVinculoEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));
        // Only filhas carry a link type; a mãe's column is null.
        assertEquals(null, valor("select tipoVinculoEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", codEstrutura(analise, "Receitas")));
        assertEquals("D", valor("select tipoDCEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", codEstrutura(analise, "Insumos")));
        // The table is ordered by sequence, not by insertion: Vendas (001.001) lands between
        // Receitas (001) and Despesas (002), although it was inserted after both mães.
        assertEquals(0, linhaEstrutura(f, "tbEstrutura", "Receitas"));
        assertEquals(1, linhaEstrutura(f, "tbEstrutura", "Vendas"));
        assertEquals(2, linhaEstrutura(f, "tbEstrutura", "Despesas"));
        assertEquals(3, linhaEstrutura(f, "tbEstrutura", "Insumos"));

        // a mãe takes filhas, a line with a tipo de vínculo takes vínculos
        selecionarEstrutura(f, "Receitas");
        // A mãe allows new filhas but no links; a filha with a link type allows links but no
        // filhas of its own.
        assertTrue(habilitado(f, "btInserirFilha"));
        assertFalse(habilitado(f, "btInserirVinculo"));
        selecionarEstrutura(f, "Vendas");
        assertFalse(habilitado(f, "btInserirFilha"));
        assertTrue(habilitado(f, "btInserirVinculo"));

        mensagens.clear();
        // An empty filha description is refused with its own message; cancel discards the form and
        // the line count stays at 4.
        novaFilha(f, "Receitas", "", "Contabilidade", "C");
        assertEquals("..:: Preencha a Descrição Filha ::..\n", ultima());
        chamar(f, "btCancelarEstruturaActionPerformed", NADA);
        assertEquals(4L, numero("select count(*) from estruturaanaliseestruturada where codAnaliseEstruturada = ?", analise));

        selecionarEstrutura(f, "Vendas");
        chamar(f, "btAlterarEstruturaActionPerformed", NADA);
        // Altering a filha shows its mãe's description alongside its own.
        assertEquals("Receitas", ((JTextComponent) campo(f, "tfDescricaoMae")).getText());
        assertEquals("Vendas", ((JTextComponent) campo(f, "tfDescricaoFilha")).getText());
        texto(f, "tfDescricaoFilha", "Vendas de Grãos");
        chamar(f, "btSalvarEstruturaActionPerformed", NADA);
        assertEquals("Vendas de Grãos", valor("select descricaoEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));
        // Renaming keeps the sequence 001.001.
        assertEquals("001.001", valor("select sequenciaEstruturaAnaliseEstruturada from estruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));

        JTable tabela = campo(f, "tbEstrutura");
        texto(f, "teDescEstruturaFiltro", "insu");
        // The structure search selects the first matching row, here Insumos at row 3, instead of
        // filtering the table; "insu" in lowercase still matches.
        chamar(f, "btPesquisarEstruturaActionPerformed", NADA);
        assertEquals(3, tabela.getSelectedRow());
        mensagens.clear();
        texto(f, "teDescEstruturaFiltro", "xyz");
        chamar(f, "btPesquisarEstruturaActionPerformed", NADA);
        assertEquals("Nenhum item encontrado, verifique o filtro!", ultima());

        selecionarEstrutura(f, "Despesas");
        // A line that has filhas cannot be removed; once Insumos is gone, Despesas is removed too,
        // leaving Receitas and Vendas.
        chamar(f, "btRemoverEstruturaActionPerformed", NADA);
        assertEquals("Remova primeiro as Filhas!", ultima());
        assertEquals(4L, numero("select count(*) from estruturaanaliseestruturada where codAnaliseEstruturada = ?", analise));
        selecionarEstrutura(f, "Insumos");
        chamar(f, "btRemoverEstruturaActionPerformed", NADA);
        assertEquals("Registro removido com sucesso!", ultima());
        selecionarEstrutura(f, "Despesas");
        chamar(f, "btRemoverEstruturaActionPerformed", NADA);
        assertEquals(2L, numero("select count(*) from estruturaanaliseestruturada where codAnaliseEstruturada = ?", analise));
        assertEquals(2, tabela.getRowCount());
    }

    // ---------- vínculos ----------

    @Test
    public void vinculosComContasEProdutosInserirAlterarRemover() throws Exception {
        // Accounts, products and a product type are inserted by SQL before the screen opens, so
        // the lookups can find them.
        long soja = novaConta(9301, "T3 Venda de Soja", "C");
        long milho = novaConta(9302, "T3 Venda de Milho", "C");
        long trigo = novaConta(9303, "T3 Venda de Trigo", "C");
        long semente = novoProduto("T3 Semente de Soja");
        long semente2 = novoProduto("T3 Semente de Milho");
        valor("insert into tipoproduto (nomeTipoProd) values (?)", "T3 Fertilizantes");
        long fertilizantes = numero("select codTipoProd from tipoproduto where nomeTipoProd = ?", "T3 Fertilizantes");

        IF_AnaliseEstruturada f = abrirAnalise();
        // A Contabil+Lavoura analysis is used so that the filha with link type Aplicação no Campo
        // can be linked to products.
        long analise = novaAnalise(f, "T3 Lavoura", "Contabil+Lavoura");
        novaMae(f, "Receitas", "C");
        novaFilha(f, "Receitas", "Vendas", "Contabilidade", "C");
        novaFilha(f, "Receitas", "Sementes", "Aplicação no Campo", "D");
        long vendas = codEstrutura(analise, "Vendas");
        long sementes = codEstrutura(analise, "Sementes");

        // account through the F2 search (DL_PlanoContas)
        selecionarEstrutura(f, "Vendas");
        chamar(f, "btInserirVinculoActionPerformed", NADA);
        // A Contabilidade filha shows the account panel, and saving it empty gives the account
        // message.
        assertTrue(((JComponent) campo(f, "ptContaVinculo")).isVisible());
        mensagens.clear();
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals("..:: Selecione uma Conta ::..\n", ultima());
        JTextComponent codConta = campo(f, "tfCodContaVinculo");
        // F2 on the code field opens the DL_PlanoContas search; the handler runs through
        // chamarDepois, the dialog is fetched with janela, and after Confirmar esperar waits until
        // the chosen reduced code reaches the field.
        chamarDepois(f, "tfCodContaVinculoKeyPressed", new KeyEvent(codConta, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED));
        DL_PlanoContas dlConta = janela(DL_PlanoContas.class);
        texto(dlConta, "tfDescricao", "T3 Venda de Soja");
        chamar(dlConta, "btPesquisarActionPerformed", NADA);
        linhas(dlConta, "jTable1", 0);
        chamar(dlConta, "btConfirmarActionPerformed", NADA);
        esperar(() -> "9301".equals(codConta.getText()));
        assertEquals("T3 Venda de Soja", ((JTextComponent) campo(f, "tfDescContaVinculo")).getText());
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        // The field shows the reduced code 9301, but the link stores codPlanoContas.
        assertEquals(soja, numero("select codPlanoContasVinculoEstruturaAnaliseEstruturada from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));

        // account typed by its reduced code; an unknown code is refused
        selecionarEstrutura(f, "Vendas");
        chamar(f, "btInserirVinculoActionPerformed", NADA);
        // An unknown reduced code is refused when the field loses focus; 9302 is then accepted and
        // a second link is added to the same line.
        texto(f, "tfCodContaVinculo", "9399");
        chamar(f, "tfCodContaVinculoFocusLost", NADA);
        assertEquals("Conta não encontrada!", ultima());
        texto(f, "tfCodContaVinculo", "9302");
        chamar(f, "tfCodContaVinculoFocusLost", NADA);
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals(2L, numero("select count(*) from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));
        selecionarEstrutura(f, "Vendas");
        JTable vinculos = campo(f, "tbVinculos");
        assertEquals(2, vinculos.getRowCount());

        // alter the soja link to trigo, then remove the milho link
        int linhaSoja = "9301".equals(vinculos.getValueAt(0, 0)) ? 0 : 1;
        // Row order is not assumed; for account links, column 0 holds the reduced code.
        linhas(f, "tbVinculos", linhaSoja);
        // Alter loads 9301, and saving 9303 changes that existing link, so soja ends with no link
        // and trigo with one.
        chamar(f, "btAlterarVinculoActionPerformed", NADA);
        assertEquals("9301", codConta.getText());
        texto(f, "tfCodContaVinculo", "9303");
        chamar(f, "tfCodContaVinculoFocusLost", NADA);
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals(0L, numero("select count(*) from vinculoestruturaanaliseestruturada where codPlanoContasVinculoEstruturaAnaliseEstruturada = ?", soja));
        assertEquals(1L, numero("select count(*) from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ? and codPlanoContasVinculoEstruturaAnaliseEstruturada = ?", vendas, trigo));
        selecionarEstrutura(f, "Vendas");
        linhas(f, "tbVinculos", "9302".equals(vinculos.getValueAt(0, 0)) ? 0 : 1);
        // Removing the milho link leaves one row in the table.
        chamar(f, "btRemoverVinculoActionPerformed", NADA);
        assertEquals("Registro removido com sucesso!", ultima());
        assertEquals(0L, numero("select count(*) from vinculoestruturaanaliseestruturada where codPlanoContasVinculoEstruturaAnaliseEstruturada = ?", milho));
        assertEquals(1, vinculos.getRowCount());

        // product through the F2 search (DL_Produto), then a tipo de produto
        selecionarEstrutura(f, "Sementes");
        chamar(f, "btInserirVinculoActionPerformed", NADA);
        // An Aplicação no Campo line shows the product panel (ptProdutoVniculo), with Produto as
        // the default criterion.
        assertTrue(((JComponent) campo(f, "ptProdutoVniculo")).isVisible());
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals("..:: Selecione um Produto ::..\n", ultima());
        JTextComponent codProduto = campo(f, "tfCodProdutoVinculo");
        // In DL_Produto the filter runs on its action event, and the code field then receives
        // codProduto itself, compared as text.
        chamarDepois(f, "tfCodProdutoVinculoKeyPressed", new KeyEvent(codProduto, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED));
        DL_Produto dlProduto = janela(DL_Produto.class);
        texto(dlProduto, "tfFiltro", "T3 Semente de Soja");
        chamar(dlProduto, "tfFiltroActionPerformed", NADA);
        linhas(dlProduto, "tbProdutos", 0);
        chamar(dlProduto, "btOkActionPerformed", NADA);
        esperar(() -> String.valueOf(semente).equals(codProduto.getText()));
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals(semente, numero("select codProdutoVinculoEstruturaAnaliseEstruturada from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", sementes));
        // The criterion column stores the option's text, "Produto".
        assertEquals("Produto", valor("select criterioVinculoEstruturaAnaliseEstruturada from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", sementes));

        selecionarEstrutura(f, "Sementes");
        chamar(f, "btInserirVinculoActionPerformed", NADA);
        // Choosing "Tipo de Produto" swaps in the product-type panel; saving with no type chosen
        // is refused.
        escolher(f, "cbCriterioVinculo", "Tipo de Produto");
        assertTrue(((JComponent) campo(f, "ptTipoProdutoVinculo")).isVisible());
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals("..:: Selecione um Tipo de Produto ::..\n", ultima());
        JComboBox tipos = campo(f, "cbTipoProdutoVinculo");
        naTela(() -> {
            // The search starts at index 1, so item 0 is never chosen; the type is found by its
            // toString.
            for (int i = 1; i < tipos.getItemCount(); i++) {
                if ("T3 Fertilizantes".equals(tipos.getItemAt(i).toString())) {
                    tipos.setSelectedIndex(i);
                }
            }
        });
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        // The type link stores the criterion together with codTipoProd.
        assertEquals(1L, numero("select count(*) from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ? and criterioVinculoEstruturaAnaliseEstruturada = ? and codTipoProdutoVinculoEstruturaAnaliseEstruturada = ?", sementes, "Tipo de Produto", fertilizantes));

        // alter the product link to another product
        selecionarEstrutura(f, "Sementes");
        // For these product links, column 0 holds the criterion, which picks out the Produto row.
        linhas(f, "tbVinculos", "Produto".equals(vinculos.getValueAt(0, 0)) ? 0 : 1);
        chamar(f, "btAlterarVinculoActionPerformed", NADA);
        assertEquals("T3 Semente de Soja", ((JTextComponent) campo(f, "tfNomeProdutoVinculo")).getText());
        texto(f, "tfCodProdutoVinculo", String.valueOf(semente2));
        // The new code is looked up on focus loss, and saving updates the Produto link in place,
        // so the line keeps its 2 links.
        chamar(f, "tfCodProdutoVinculoFocusLost", NADA);
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        assertEquals(semente2, numero("select codProdutoVinculoEstruturaAnaliseEstruturada from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ? and criterioVinculoEstruturaAnaliseEstruturada = ?", sementes, "Produto"));
        assertEquals(2L, numero("select count(*) from vinculoestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", sementes));
    }

    // ---------- previsões/orçamentos ----------

    @Test
    public void previsoesInserirReplicarAlterarRemover() throws Exception {
        IF_AnaliseEstruturada f = abrirAnalise();
        long analise = novaAnalise(f, "T4 Orçamento", "Contabil");
        novaMae(f, "Receitas", "C");
        novaFilha(f, "Receitas", "Vendas", "Contabilidade", "C");
        long vendas = codEstrutura(analise, "Vendas");
        // Back on the list, the analysis is found by code and selected; btRemover1ActionPerformed
        // then switches jTabbedPane1 to index 2, with the analysis' two lines in
        // tbEstruturaPrevOrc.
        chamar(f, "btCancelarActionPerformed", NADA);
        texto(f, "tfCodFiltro", String.valueOf(analise));
        chamar(f, "btPesquisarActionPerformed", NADA);
        linhas(f, "tbPrincipal", 0);
        chamar(f, "btRemover1ActionPerformed", NADA);
        assertEquals(2, ((JTabbedPane) campo(f, "jTabbedPane1")).getSelectedIndex());
        assertEquals(2, ((JTable) campo(f, "tbEstruturaPrevOrc")).getRowCount());

        linhas(f, "tbEstruturaPrevOrc", linhaEstrutura(f, "tbEstruturaPrevOrc", "Receitas"));
        // Forecasts are allowed on the filha Vendas but not on the mãe Receitas.
        assertFalse(habilitado(f, "btInserirPrevOrc"));
        linhas(f, "tbEstruturaPrevOrc", linhaEstrutura(f, "tbEstruturaPrevOrc", "Vendas"));
        assertTrue(habilitado(f, "btInserirPrevOrc"));
        chamar(f, "btInserirPrevOrcActionPerformed", NADA);
        // A new forecast starts with the line's description and the replication field at "1x".
        assertEquals("Vendas", ((JTextComponent) campo(f, "tfDescEstruturaPrevORc")).getText());
        assertEquals("1x", ((JTextComponent) campo(f, "tfReplicar")).getText());

        mensagens.clear();
        texto(f, "tfReplicar", "tres");
        // "tres" is not a count followed by x, and no value was typed, so the save reports both
        // problems in one message and writes nothing.
        chamar(f, "btSalvarPrevOrcActionPerformed", NADA);
        assertEquals("..:: Informe o valor ::..\n..:: Verifique o campo \"Replicar\"! ::..\n", ultima());
        assertEquals(0L, numero("select count(*) from prevorcestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));

        texto(f, "dfDataPrevOrc", "15/01/2024");
        // In Brazilian format "1.000,00" is 1000.0, and "3x" writes three monthly rows on the same
        // day, the 15th of January, February and March, each 1000.0.
        texto(f, "vfValorPrevOrc", "1.000,00");
        texto(f, "tfReplicar", "3x");
        chamar(f, "btSalvarPrevOrcActionPerformed", NADA);
        assertEquals("Registro(s) gravado(s) com sucesso!", ultima());
        assertEquals(3L, numero("select count(*) from prevorcestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));
        for (String data : new String[]{"2024-01-15", "2024-02-15", "2024-03-15"}) {
            assertEquals(1000.0, ((Number) valor("select valorPrevOrcEstruturaAnaliseEstruturada from prevorcestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ? and date(dataPrevOrcEstruturaAnaliseEstruturada) = ?", vendas, data)).doubleValue());
        }
        JTable prev = campo(f, "tbPrevOrc");
        assertEquals(3, prev.getRowCount());

        // Rows are located by the dd/MM/yyyy text in column 0, not by position.
        int fev = -1;
        List<Integer> outras = new ArrayList<>();
        for (int i = 0; i < prev.getRowCount(); i++) {
            if ("15/02/2024".equals(prev.getValueAt(i, 0))) {
                fev = i;
            } else {
                outras.add(i);
            }
        }
        linhas(f, "tbPrevOrc", fev);
        chamar(f, "btAlterarPrevOrcActionPerformed", NADA);
        // Altering a forecast locks replication, so the save changes only the February row to
        // 1500.0 and the count stays at 3.
        assertFalse(((JTextComponent) campo(f, "tfReplicar")).isEditable());
        texto(f, "vfValorPrevOrc", "1.500,00");
        chamar(f, "btSalvarPrevOrcActionPerformed", NADA);
        assertEquals(1500.0, ((Number) valor("select valorPrevOrcEstruturaAnaliseEstruturada from prevorcestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ? and date(dataPrevOrcEstruturaAnaliseEstruturada) = ?", vendas, "2024-02-15")).doubleValue());
        assertEquals(3L, numero("select count(*) from prevorcestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));

        outras.clear();
        for (int i = 0; i < prev.getRowCount(); i++) {
            PrevOrcEstruturaAnaliseEstruturada p = (PrevOrcEstruturaAnaliseEstruturada) ((GenericaTableModel) prev.getModel()).getObject(i);
            // 1000.0 is exactly representable, so == on the model objects' values picks out the
            // two untouched rows.
            if (p.getValorPrevOrcEstruturaAnaliseEstruturada() == 1000.0) {
                outras.add(i);
            }
        }
        linhas(f, "tbPrevOrc", outras.get(0), outras.get(1));
        // Both selected rows go in one removal, leaving only February.
        chamar(f, "btRemoverPrevOrcActionPerformed", NADA);
        assertEquals("Registro(s) removido(s) com sucesso!", ultima());
        assertEquals(1L, numero("select count(*) from prevorcestruturaanaliseestruturada where codEstruturaAnaliseEstruturada = ?", vendas));
        assertEquals(1, prev.getRowCount());
    }

    // ---------- consulta estruturada ----------

    /** Análise with Receitas > Vendas (account 95x1) and Despesas > Insumos (account 95x2), a forecast of 1.000,00 in January. */
    private static long analiseDaConsulta(String nome, int contaVenda, int contaInsumo) throws Exception {
        IF_AnaliseEstruturada f = abrirAnalise();
        // Creates Receitas > Vendas and Despesas > Insumos through the screen, then links each
        // filha to its account by reduced code.
        long analise = novaAnalise(f, nome, "Contabil");
        novaMae(f, "Receitas", "C");
        novaMae(f, "Despesas", "D");
        novaFilha(f, "Receitas", "Vendas", "Contabilidade", "C");
        novaFilha(f, "Despesas", "Insumos", "Contabilidade", "D");
        novoVinculoConta(f, "Vendas", contaVenda);
        novoVinculoConta(f, "Insumos", contaInsumo);
        // The January forecast is written to Vendas directly through SQL, after the screen has
        // created the line.
        valor("insert into prevorcestruturaanaliseestruturada (codEstruturaAnaliseEstruturada, dataPrevOrcEstruturaAnaliseEstruturada, valorPrevOrcEstruturaAnaliseEstruturada) values (?, ?, ?)", codEstrutura(analise, "Vendas"), "2024-01-15", 1000.0);
        chamar(f, "btCancelarActionPerformed", NADA);
        return analise;
    }

    private static IF_ConsultaEstruturada abrirConsulta(String analise) throws Exception {
        IF_ConsultaEstruturada c = abrir("Consulta Estruturada", IF_ConsultaEstruturada.class);
        chamar(c, "ativarTabela");
        JComboBox combo = campo(c, "cbAnaliseEstruturada");
        naTela(() -> {
            for (int i = 1; i < combo.getItemCount(); i++) {
                // The analysis is chosen when the combo item's toString equals its description,
                // searching from index 1.
                if (analise.equals(combo.getItemAt(i).toString())) {
                    combo.setSelectedIndex(i);
                }
            }
        });
        return c;
    }

    @Test
    public void consultaMensalRegimeCaixaPrevistoERealizadoDetalhaEImprime() throws Exception {
        // Vendas' account is credit and Insumos' is debit; the 999 movement lies before the range
        // and the saldo anterior is off, so it must appear nowhere.
        long venda = novaConta(9501, "T5 Receita de Vendas", "C");
        long insumo = novaConta(9502, "T5 Compra de Insumos", "D");
        movimentoCaixa(venda, "2024-01-10", "C", 500);
        movimentoCaixa(venda, "2024-01-15", "D", 100);
        movimentoCaixa(venda, "2024-02-05", "C", 300);
        movimentoCaixa(insumo, "2024-01-20", "D", 200);
        movimentoCaixa(venda, "2023-12-20", "C", 999);
        analiseDaConsulta("T5 Resultado", 9501, 9502);

        IF_ConsultaEstruturada c = abrirConsulta("T5 Resultado");
        // A Contabil analysis keeps the safra combo disabled.
        assertFalse(habilitado(c, "cbSafra"));
        texto(c, "dfDataIniFiltro", "01/01/2024");
        texto(c, "dfDataFinFiltro", "31/03/2024");
        marcar(c, "ckRegCaixa", true);
        marcar(c, "ckMensal", true);
        // With saldo anterior off there is no extra column: 1 + 4 periods × 3 = 13 columns.
        marcar(c, "ckSaldoAnt", false);
        marcar(c, "ckPrevOrc", true);
        marcar(c, "ckReal", true);
        chamar(c, "btPesquisarActionPerformed", NADA);

        // rows: Receitas, Vendas, Despesas, Insumos, period total, running total
        // columns: Estrutura, then Previsto/Realizado/Diferença for Jan, Feb, Mar and TOTAIS
        JTable t = campo(c, "tbPrincipal");
        // Worked values: Vendas January real is 500 C − 100 D = 400, against the 1.000,00
        // forecast; February is 300; TOTAIS real is 400 + 300 = 700. Receitas repeats its only
        // filha and Insumos is 200. The period total row is receitas minus despesas, 400 − 200 =
        // 200 in January and 700 − 200 = 500 overall, and the running total in February is 200 +
        // 300 = 500.
        assertEquals(6, t.getRowCount());
        assertEquals(13, t.getModel().getColumnCount());
        assertEquals("1.000,00", celula(c, 1, 1));
        assertEquals("400,00", celula(c, 1, 2));
        assertEquals("300,00", celula(c, 1, 5));
        assertEquals("1.000,00", celula(c, 1, 10));
        assertEquals("700,00", celula(c, 1, 11));
        assertEquals("400,00", celula(c, 0, 2));
        assertEquals("200,00", celula(c, 3, 2));
        assertEquals("200,00", celula(c, 4, 2));
        assertEquals("500,00", celula(c, 4, 11));
        assertEquals("500,00", celula(c, 5, 5));

        // the Jan detail of a C account with 500 C and 100 D: its total is the cell's 400,00
        duploClique(c, 1, 1);
        // The detail lists the 500 C and the 100 D movements with total 400, and leaves out
        // February's 300 and the earlier 999.
        String detalhe = textoDoRelatorio();
        assertTrue(detalhe.contains("T5 Receita de Vendas"), detalhe);
        assertTrue(detalhe.contains("500,00"), detalhe);
        assertTrue(detalhe.contains("|D|100,00|") && detalhe.contains("|Total|400,00|"), detalhe);
        assertFalse(detalhe.contains("300,00"), detalhe);
        assertFalse(detalhe.contains("999,00"), detalhe);

        chamar(c, "btImprimirActionPerformed", NADA);
        String impresso = textoDoRelatorio();
        // The month header may come capitalised or not, so both forms are accepted.
        assertTrue(impresso.contains("Jan/2024") || impresso.contains("jan/2024"), impresso);
        assertTrue(impresso.contains("TOTAIS"), impresso);
        assertTrue(impresso.contains("Vendas"), impresso);
        assertTrue(impresso.contains("1.000,00"), impresso);
        assertTrue(impresso.contains("TOTAL DO PERIODO"), impresso);
    }

    @Test
    public void consultaAnualRegimeContabilComSaldoAnteriorDetalha() throws Exception {
        // Accounting movements: Vendas has 700 C in the queried year and 50 C the year before, and
        // Insumos has 100 D and 40 C; the 444 cash movement must be ignored under the accounting
        // regime.
        long venda = novaConta(9601, "T6 Receita de Vendas", "C");
        long insumo = novaConta(9602, "T6 Compra de Insumos", "D");
        movimentoContabil(venda, "2024-01-12", "C", 700);
        movimentoContabil(insumo, "2024-03-03", "D", 100);
        movimentoContabil(insumo, "2024-05-05", "C", 40);
        movimentoContabil(venda, "2023-06-01", "C", 50);
        movimentoCaixa(venda, "2024-01-10", "C", 444);
        analiseDaConsulta("T6 Resultado", 9601, 9602);

        IF_ConsultaEstruturada c = abrirConsulta("T6 Resultado");
        texto(c, "dfDataIniFiltro", "01/01/2024");
        texto(c, "dfDataFinFiltro", "31/12/2024");
        marcar(c, "ckRegContabil", true);
        marcar(c, "ckAnual", true);
        marcar(c, "ckSaldoAnt", true);
        marcar(c, "ckPrevOrc", false);
        marcar(c, "ckReal", true);
        chamar(c, "btPesquisarActionPerformed", NADA);

        // columns: Estrutura, Saldo Anterior, 2024, TOTAIS (Realizado only)
        JTable t = campo(c, "tbPrincipal");
        // Vendas shows 50 as saldo anterior, 700 in the year and 50 + 700 = 750 in TOTAIS;
        // Insumos, a debit account, shows 100 − 40 = 60; the period total is 700 − 60 = 640.
        assertEquals(4, t.getModel().getColumnCount());
        assertEquals("50,00", celula(c, 1, 1));
        assertEquals("700,00", celula(c, 1, 2));
        assertEquals("750,00", celula(c, 1, 3));
        assertEquals("60,00", celula(c, 3, 2));
        assertEquals("640,00", celula(c, 4, 2));

        duploClique(c, 1, 1);
        String detalhe = textoDoRelatorio();
        // View column 1 is the year's column, so the detail shows only the 700, with neither the
        // cash 444 nor the earlier 50.
        assertTrue(detalhe.contains("Regime Contábil"), detalhe);
        assertTrue(detalhe.contains("700,00"), detalhe);
        assertFalse(detalhe.contains("444,00"), detalhe);
        assertFalse(detalhe.contains("|50,00|"), detalhe);

        // a D account with 100 D and 40 C: the detail's total is the cell's 60,00
        duploClique(c, 3, 1);
        detalhe = textoDoRelatorio();
        assertTrue(detalhe.contains("|D|100,00|") && detalhe.contains("|C|40,00|Total|60,00|"), detalhe);
    }

    @Test
    public void consultaPorSafraComAplicacaoNoCampoDetalhaEImprime() throws Exception {
        // Fretes is a debit account with a 400 D cash movement inside the safra; the seed
        // application is an actual, not forecast, field application inside the safra of 10 units
        // at 250,00, i.e. 2.500,00.
        long frete = novaConta(9701, "T7 Fretes", "D");
        long semente = novoProduto("T7 Semente de Soja");
        valor("insert into safra (nomeSafra, mascaraSafra, dataInicial, dataFinal, statusSafra) values (?, ?, ?, ?, ?)", "T7 Safra 24/25", "24/25", "2024-07-01", "2025-06-30", true);
        long safra = numero("select codSafra from safra where nomeSafra = ?", "T7 Safra 24/25");
        valor("insert into aplictalhao (numeroAplicTalhao, dataAplicTalhao, previsaoAplicTalhao, codSafra, codPessoaEmpresa) values (?, ?, ?, ?, ?)", 7001, "2024-10-10", false, safra, empresa());
        long aplic = numero("select codAplicTalhao from aplictalhao where numeroAplicTalhao = ?", 7001);
        valor("insert into itensaplictalhao (codAplicTalhao, codProduto, qtdTotItAplicTalhao, pcoUnitItAplicTalhao, valorItAplicTalhao) values (?, ?, ?, ?, ?)", aplic, semente, 10.0, 250.0, 2500.0);
        movimentoCaixa(frete, "2024-11-05", "D", 400);

        IF_AnaliseEstruturada f = abrirAnalise();
        novaAnalise(f, "T7 Custo Lavoura", "Contabil+Lavoura");
        novaMae(f, "Custos", "D");
        novaFilha(f, "Custos", "Sementes", "Aplicação no Campo", "D");
        novaFilha(f, "Custos", "Frete", "Contabilidade", "D");
        novoVinculoConta(f, "Frete", 9701);
        selecionarEstrutura(f, "Sementes");
        chamar(f, "btInserirVinculoActionPerformed", NADA);
        texto(f, "tfCodProdutoVinculo", String.valueOf(semente));
        chamar(f, "tfCodProdutoVinculoFocusLost", NADA);
        chamar(f, "btSalvarVinculoActionPerformed", NADA);
        chamar(f, "btCancelarActionPerformed", NADA);

        IF_ConsultaEstruturada c = abrirConsulta("T7 Custo Lavoura");
        // A Contabil+Lavoura analysis enables the safra combo and refuses a search with no safra
        // chosen.
        assertTrue(habilitado(c, "cbSafra"));
        mensagens.clear();
        chamar(c, "btPesquisarActionPerformed", NADA);
        assertEquals("..:: Selecione uma Safra para consulta ::..\n", ultima());

        marcar(c, "ckSafra", true);
        // Marking ckSafra disables the date fields, and choosing the safra fills them with its
        // start and end.
        assertFalse(habilitado(c, "dfDataIniFiltro"));
        JComboBox safras = campo(c, "cbSafra");
        naTela(() -> {
            for (int i = 1; i < safras.getItemCount(); i++) {
                if ("T7 Safra 24/25".equals(safras.getItemAt(i).toString())) {
                    safras.setSelectedIndex(i);
                }
            }
        });
        assertEquals("01/07/2024", ((JTextComponent) campo(c, "dfDataIniFiltro")).getText());
        assertEquals("30/06/2025", ((JTextComponent) campo(c, "dfDataFinFiltro")).getText());
        marcar(c, "ckPrevOrc", false);
        marcar(c, "ckReal", true);
        chamar(c, "btPesquisarActionPerformed", NADA);

        // rows: Custos, Sementes, Frete, totals; columns: Estrutura, 2024, 2025, TOTAIS, R$/Ha
        JTable t = campo(c, "tbPrincipal");
        // Columns are the safra's two calendar years, TOTAIS and R$/Ha: Sementes 2.500,00 and
        // Frete 400,00 in the first year, Custos 2.500 + 400 = 2.900,00 in total, and the totals
        // row shows that amount in parentheses as a negative, since both lines are debits.
        assertEquals(5, t.getModel().getColumnCount());
        assertEquals("R$/Ha", t.getModel().getColumnName(4));
        assertEquals("2.500,00", celula(c, 1, 1));
        assertEquals("400,00", celula(c, 2, 1));
        assertEquals("2.900,00", celula(c, 0, 3));
        assertEquals("(2.900,00)", celula(c, 3, 3));

        // View column 2 is model column 3, the TOTAIS of Sementes; the detail names the
        // application source and the product.
        duploClique(c, 1, 2);
        String detalhe = textoDoRelatorio();
        assertTrue(detalhe.contains("Aplicação no Campo"), detalhe);
        assertTrue(detalhe.contains("T7 Semente de Soja"), detalhe);
        assertTrue(detalhe.contains("2.500,00"), detalhe);

        chamar(c, "btImprimirActionPerformed", NADA);
        String impresso = textoDoRelatorio();
        // The printed report carries the safra name and the R$/Ha column.
        assertTrue(impresso.contains("T7 Safra 24/25"), impresso);
        assertTrue(impresso.contains("Sementes"), impresso);
        assertTrue(impresso.contains("2.500,00"), impresso);
        assertTrue(impresso.contains("R$/Ha"), impresso);
    }

    @Test
    public void consultaSemAnaliseEscolhidaAvisaENaoMontaTabela() throws Exception {
        IF_ConsultaEstruturada c = abrir("Consulta Estruturada", IF_ConsultaEstruturada.class);
        chamar(c, "ativarTabela");
        // The lambda given to naTela cannot throw checked exceptions, so campo's exception is
        // wrapped; index 0 leaves no analysis chosen.
        naTela(() -> {
            try {
                ((JComboBox) campo(c, "cbAnaliseEstruturada")).setSelectedIndex(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        int antes = ((JTable) campo(c, "tbPrincipal")).getModel().getColumnCount();
        mensagens.clear();
        chamar(c, "btPesquisarActionPerformed", NADA);
        // Only the start of the message is checked, and the unchanged column count shows the table
        // was not rebuilt.
        assertTrue(ultima().startsWith("..:: Seleciona uma Analise Estruturada para consulta ::..\n"));
        assertEquals(antes, ((JTable) campo(c, "tbPrincipal")).getModel().getColumnCount());
    }
}
