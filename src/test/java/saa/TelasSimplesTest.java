/*
 * GUI tests for four screens: Previsto X Realizado, Cultivar, Verbas da Folha and Conferência
 * SEFAZ. Each test stores its data through the same Manter classes the application uses. It then
 * opens a screen by its menu entry, fills components it looks up by field name, and calls the
 * screen's action handlers. It checks the outcome three ways: the messages shown, SQL counts on
 * the tables, and the report text split into a list. The culture product, the SEFAZ documents and
 * the JOptionPane answer in resposta are static and shared across tests, so the tests that change
 * resposta set it back to YES_OPTION afterwards.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import niceswing.JComboBox.JComboBox;
import niceswing.JDateField.JDateField;
import niceswing.JTextField.JTextField;
import saa.control.ManterAplicTalhao;
import saa.control.ManterCiclo;
import saa.control.ManterConfigSafra;
import saa.control.ManterDocumento;
import saa.control.ManterItensAplicTalhao;
import saa.control.ManterPessoa;
import saa.control.ManterProduto;
import saa.control.ManterTalhao;
import saa.control.ManterUnidadePessoa;
import saa.model.AplicTalhao;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.Documento;
import saa.model.ItensAplicTalhao;
import saa.model.Pessoa;
import saa.model.Produto;
import saa.model.Talhao;
import saa.model.UnidadePessoa;
import saa.model.Util;
import saa.view.IF_CompPrevReal;
import saa.view.IF_ConferenciaSefazSAA;
import saa.view.IF_Cultivar;
import saa.view.IF_VerbasFolha;

/**
 * Previsto X Realizado, Cultivar, Verbas da Folha and Conferência SEFAZ:
 * each screen opened from its menu entry and driven through its own handlers.
 */
public class TelasSimplesTest extends TesteBase {

    /**
     * Lazily created by cultura() and kept for the whole run, so every field, cycle and
     * application made here points to the same culture product.
     */
    private static Produto cultura;

    /** Texts of the report shown in the viewer, which is then closed. */
    private static List<String> relatorio() throws Exception {
        // Splits on the bar, giving one entry per printed text in print order; the index-based
        // checks below (indexOf, then subList of the following entries) depend on that order.
        return Arrays.asList(textoDoRelatorio().split("\\|"));
    }

    /**
     * Formats the same way the report prints numbers, with two decimals and grouping, using the
     * default locale's symbols. For example, 1500.5 becomes "1,500.50" under an English locale.
     */
    private static String n(double valor) {
        return new DecimalFormat("#,##0.00").format(valor);
    }

    /**
     * Stores a product with an empty NCM, never as cultivar. A culture is not controllable and any
     * other product is, so products made here for inputs are controllable. It returns the stored
     * product from gravar, which later records must reference.
     */
    private static Produto produto(String nome, boolean cultura) {
        Produto p = new Produto();
        p.setNomeProduto(nome);
        p.setnCM("");
        p.setCulturaProduto(cultura);
        p.setCultivarProduto(false);
        p.setControlavelProduto(!cultura);
        p.setNegativoProduto(false);
        return new ManterProduto().gravar(p, false, null);
    }

    /** One culture for the whole run, stored as the culture screen would (it is not in this code). */
    private static synchronized Produto cultura() {
        if (cultura == null) {
            cultura = produto("MILHO", true);
        }
        return cultura;
    }

    /**
     * Sets the text on the screen thread, so the handler called next sees the value.
     */
    private static void texto(javax.swing.JTextField campo, String texto) throws Exception {
        naTela(() -> campo.setText(texto));
    }

    /**
     * Matches by String.valueOf on both sides, so a number in the table matches its text. Each hit
     * replaces the selection, so with duplicates the last matching row stays selected. With no
     * match, the selection is left as it was.
     */
    private static void selecionarLinha(JTable tabela, int coluna, Object valor) throws Exception {
        naTela(() -> {
            for (int i = 0; i < tabela.getRowCount(); i++) {
                if (String.valueOf(valor).equals(String.valueOf(tabela.getValueAt(i, coluna)))) {
                    tabela.setRowSelectionInterval(i, i);
                }
            }
        });
    }

    /**
     * Reads the cells as text. An empty table gives an empty list, which lets tests compare whole
     * columns with List.of.
     */
    private static List<String> coluna(JTable tabela, int coluna) {
        List<String> valores = new ArrayList<>();
        for (int i = 0; i < tabela.getRowCount(); i++) {
            valores.add(String.valueOf(tabela.getValueAt(i, coluna)));
        }
        return valores;
    }

    // ---------------------------------------------------------------- Previsto X Realizado

    /** A field with a planned and an actual application for the user's safra; returns its talhão. */
    private static Talhao lavoura(String nome) throws Exception {
        // The cultivar is an ordinary product (cultura false), made per field name so each test's
        // report lines are unique.
        Produto cultivar = produto("CULTIVAR " + nome, false);
        UnidadePessoa faz = new UnidadePessoa();
        faz.setNomeUnidPessoa("FAZENDA " + nome);
        faz.setFazendaUnidPessoa(true);
        faz.setPessoa(Util.getUsuario().getPessoa());
        // The farm belongs to the logged user's person, the same owner used for the applications
        // below.
        faz = new ManterUnidadePessoa().gravar(faz, false, null);

        Talhao t = new Talhao();
        t.setNomeTalhao("TALHAO " + nome);
        t.setAreaTalhao(50d);
        // Uses the user's current safra; the screen's talhão combo and the reload just below both
        // filter by it.
        t.setSafra(Util.getUsuario().getSafra());
        t.setUnidPessoaFaz(faz);
        new ManterTalhao().gravar(t);
        Talhao filtroT = new Talhao();
        filtroT.setSafra(Util.getUsuario().getSafra());
        filtroT.setNomeTalhao("TALHAO " + nome);
        // ManterTalhao.gravar returns nothing used here, so the talhão is read back by safra and
        // name to get the stored instance with its code. get(0) relies on the "TALHAO " + nome
        // name being unique.
        t = new ManterTalhao().listar(filtroT).get(0);

        Ciclo c = new Ciclo();
        c.setNomeCiclo("CICLO " + nome);
        c.setMascaraCiclo("C-" + nome);
        c.setSafra(Util.getUsuario().getSafra());
        c.setCultura(cultura());
        new ManterCiclo().gravar(c, null);
        Ciclo filtroC = new Ciclo();
        filtroC.setNomeCiclo("CICLO " + nome);
        // The cycle is likewise reloaded by its name to obtain the stored record.
        c = new ManterCiclo().listar(filtroC).get(0);

        ConfigSafra cs = new ConfigSafra();
        cs.setSafra(Util.getUsuario().getSafra());
        cs.setUnidPessoaFaz(faz);
        cs.setTalhao(t);
        cs.setCiclo(c);
        cs.setProdutoCultura(cultura());
        cs.setProdutoCultivar(cultivar);
        // Ties farm, talhão, cycle, culture and cultivar together for the safra. The report header
        // asserted later shows talhão, cycle mask and cultivar.
        new ManterConfigSafra().gravar(cs);

        Produto adubo = produto("ADUBO " + nome, false);
        Produto herbicida = produto("HERBICIDA " + nome, false);
        Produto fungicida = produto("FUNGICIDA " + nome, false);
        // Planned: adubo 100 units worth 500, herbicida 10 worth 200. Actual: adubo 90 worth 540,
        // fungicida 5 worth 150. So adubo is in both, herbicida is planned only and fungicida is
        // unplanned.
        aplicacao(true, faz, t, c, cultivar, new Object[][]{{adubo, 100d, 500d}, {herbicida, 10d, 200d}});
        aplicacao(false, faz, t, c, cultivar, new Object[][]{{adubo, 90d, 540d}, {fungicida, 5d, 150d}});
        return t;
    }

    /**
     * previsao true records a planned application, false an actual one. Each itens row is
     * {Produto, quantity, value}, cast as written, so quantity and value must be Double and not
     * Integer.
     */
    private static void aplicacao(boolean previsao, UnidadePessoa faz, Talhao t, Ciclo c, Produto cultivar, Object[][] itens) {
        AplicTalhao a = new AplicTalhao();
        // 15/01/2025 falls inside the January 2025 period that previstoRealizado sets on the
        // filters.
        a.setDataAplicTalhao(Util.converteStringEmDate("15/01/2025"));
        a.setPrevisaoAplicTalhao(previsao);
        a.setSafra(Util.getUsuario().getSafra());
        a.setPessoaEmpresa(Util.getUsuario().getPessoa());
        a.setUnidadePessoaFaz(faz);
        a.setTalhao(t);
        a.setCiclo(c);
        a.setProdutoCultura(cultura());
        a.setProdutoCultivar(cultivar);
        // The header is saved first because each item needs the stored AplicTalhao it belongs to.
        a = new ManterAplicTalhao().gravar(a, null, false);
        for (Object[] i : itens) {
            ItensAplicTalhao it = new ItensAplicTalhao();
            it.setAplicTalhao(a);
            it.setProduto((Produto) i[0]);
            it.setQtdTotItAplicTalhao((Double) i[1]);
            it.setValorItAplicTalhao((Double) i[2]);
            new ManterItensAplicTalhao().gravar(it);
        }
    }

    private static void periodo(IF_CompPrevReal tela, String inicio, String fim) throws Exception {
        // Both date fields are fetched before naTela so the lambda only sets text, keeping the two
        // changes in one screen-thread task.
        JDateField ini = campo(tela, "dfDataIniFiltro");
        JDateField fin = campo(tela, "dfDataFinFiltro");
        naTela(() -> {
            ini.setText(inicio);
            fin.setText(fim);
        });
    }

    private static IF_CompPrevReal previstoRealizado(Talhao t) throws Exception {
        IF_CompPrevReal tela = abrir("Previsto X Realizado", IF_CompPrevReal.class);
        JComboBox talhoes = campo(tela, "cbTalhaoFiltro");
        // a talhão left selected narrows the reload to itself, so start from TODOS
        naTela(() -> talhoes.setSelectedIndex(0));
        // Reloads the combos and table so the talhão created just before the screen opened is
        // among the items.
        chamar(tela, "ativarTabela");
        naTela(() -> {
            for (int i = 0; i < talhoes.getItemCount(); i++) {
                if (t.toString().equals(String.valueOf(talhoes.getItemAt(i)))) {
                    talhoes.setSelectedIndex(i);
                }
            }
        });
        assertEquals(t.toString(), String.valueOf(talhoes.getSelectedItem()));
        periodo(tela, "01/01/2025", "31/01/2025");
        return tela;
    }

    @Test
    public void previstoXRealizadoComparaAplicacoesDoTalhaoEImprime() throws Exception {
        Talhao t = lavoura("PR1");
        IF_CompPrevReal tela = previstoRealizado(t);
        JComboBox fazendas = campo(tela, "cbFazendaFiltro");
        // The first item of the farm filter is the "all" entry, and the cultivar combo also starts
        // on a "..::" placeholder, so neither narrows this search.
        assertEquals("..::TODAS::..", String.valueOf(fazendas.getItemAt(0)));
        assertTrue(String.valueOf(((JComboBox) campo(tela, "cbCultivar")).getSelectedItem()).startsWith("..::"));

        mensagens.clear();
        resposta = JOptionPane.YES_OPTION; // separate the unplanned applications
        // resposta answers the confirmation that the Pesquisar handler shows.
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        List<String> r = relatorio();
        assertTrue(mensagens.contains("Deseja Separar os Lançamentos Não Planejados ?"));
        assertTrue(r.contains("Talhão: TALHAO PR1    Ciclo: C-PR1    Cultivar: CULTIVAR PR1"), r.toString());
        // planned rows with their actual figures: adubo 100 x 500 planned, 90 x 540 done
        int adubo = r.indexOf("ADUBO PR1");
        assertEquals(List.of(n(100), n(5), n(500), n(90), n(6), n(540), n(40)), r.subList(adubo + 1, adubo + 8));
        int herbicida = r.indexOf("HERBICIDA PR1");
        // Herbicida has no actual application, so the actual figures are 0 and the difference is 0
        // - 200 = -200.
        assertEquals(List.of(n(10), n(20), n(200), n(0), n(0), n(0), n(-200)), r.subList(herbicida + 1, herbicida + 8));
        // the unplanned one goes to the sub-report only
        assertTrue(r.indexOf("Lançamentos Não Planejados") < r.indexOf("FUNGICIDA PR1"));
        // The search writes a log entry with this text. At least one is required because other
        // tests in the same database may have added more.
        assertTrue(((Number) valor("select count(*) from log where textoLog = ?", "Consultou - Previsto X Realizado(Aplicações no Campo)")).longValue() >= 1);
    }

    @Test
    public void previstoXRealizadoSemSepararMisturaNaoPlanejadosNoGrupo() throws Exception {
        Talhao t = lavoura("PR2");
        IF_CompPrevReal tela = previstoRealizado(t);
        // Answering NO keeps the unplanned fungicida in the main group. The finally restores YES
        // for the other tests, since resposta is shared.
        resposta = JOptionPane.NO_OPTION;
        try {
            chamar(tela, "btPesquisarActionPerformed", (Object) null);
        } finally {
            resposta = JOptionPane.YES_OPTION;
        }
        List<String> r = relatorio();
        assertFalse(r.contains("Lançamentos Não Planejados"));
        int fungicida = r.indexOf("FUNGICIDA PR2");
        assertTrue(fungicida > r.indexOf("HERBICIDA PR2"), r.toString());
        // no plan for it: planned columns are zero, actual 5 x 150
        assertEquals(List.of(n(0), n(0), n(0), n(5), n(30), n(150), n(150)), r.subList(fungicida + 1, fungicida + 8));
        // a period with no applications prints an empty comparison
        periodo(tela, "01/01/2020", "31/01/2020");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        r = relatorio();
        // Only the title is expected for January 2020, because every application here is dated
        // 2025.
        assertFalse(r.contains("ADUBO PR2"));
        assertTrue(r.contains("Previsto X Realizado - Aplicações no Campo"));

        // with no planned application, the ones done still print
        valor("delete i from itensaplictalhao i join aplictalhao a on a.codAplicTalhao = i.codAplicTalhao where a.previsaoAplicTalhao = true and a.codTalhao = ?", t.getCodTalhao());
        periodo(tela, "01/01/2025", "31/01/2025");
        resposta = JOptionPane.NO_OPTION;
        try {
            chamar(tela, "btPesquisarActionPerformed", (Object) null);
        } finally {
            resposta = JOptionPane.YES_OPTION;
        }
        r = relatorio();
        // Adubo still prints from the actual application after its planned item is gone, alongside
        // fungicida.
        assertTrue(r.contains("FUNGICIDA PR2") && r.contains("ADUBO PR2"), r.toString());
    }

    // ---------------------------------------------------------------- Cultivar

    @Test
    public void cultivarPesquisaInsereAlteraExclui() throws Exception {
        // Makes sure the shared culture is stored before the Cultivar screen opens.
        cultura();
        IF_Cultivar tela = abrir("Cultivar", IF_Cultivar.class);
        JTable tabela = campo(tela, "jTable1");
        JTextField descricao = campo(tela, "tfDescricao");
        JTextField ncm = campo(tela, "tfNCM");
        for (String nome : new String[]{"BRS 1010", "NK 7059"}) {
            // Each pass goes Inserir, fill, Gravar, the sequence the form expects for a new
            // record.
            chamar(tela, "btInserirActionPerformed", (Object) null);
            texto(descricao, nome);
            texto(ncm, "12019000");
            chamar(tela, "btGravarActionPerformed", (Object) null);
        }
        // The screen stores the names as cultivars, not cultures, with the typed NCM. Exactly 2
        // proves no duplicate rows from the loop.
        assertEquals(2L, ((Number) valor("select count(*) from produto where nomeProduto in ('BRS 1010','NK 7059') and cultivarProduto = 1 and culturaProduto = 0 and ncm = ?", "12019000")).longValue());
        // After a successful save the screen is back on its first tab, the list.
        assertEquals(0, ((javax.swing.JTabbedPane) campo(tela, "jTabbedPane1")).getSelectedIndex());

        // search by description
        texto(campo(tela, "tfDescricaoFiltro"), "BRS");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        // The filter "BRS" matches only BRS 1010, so NK 7059 must not be listed.
        assertEquals(List.of("BRS 1010"), coluna(tabela, 1));

        // alter
        selecionarLinha(tabela, 1, "BRS 1010");
        // Alterar loads the selected row into the form, as the following assertion on the
        // description shows.
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        assertEquals("BRS 1010", descricao.getText());
        texto(descricao, "BRS 1010 IPRO");
        chamar(tela, "btGravarActionPerformed", (Object) null);
        // Counting the new name shows the row was updated in place under its new description.
        assertEquals(1L, ((Number) valor("select count(*) from produto where nomeProduto = ?", "BRS 1010 IPRO")).longValue());

        // delete
        texto(campo(tela, "tfDescricaoFiltro"), "NK 7059");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        selecionarLinha(tabela, 1, "NK 7059");
        mensagens.clear();
        chamar(tela, "btDeletarActionPerformed", (Object) null);
        assertTrue(mensagens.contains("Registro removido com sucesso!"), mensagens.toString());
        assertEquals(0L, ((Number) valor("select count(*) from produto where nomeProduto = ?", "NK 7059")).longValue());
        // After the delete the table is refreshed with the NK 7059 filter still set, so it ends up
        // empty.
        assertEquals(0, tabela.getRowCount());
    }

    @Test
    public void cultivarRecusaDescricaoVaziaNcmCurtoESemSelecao() throws Exception {
        cultura();
        IF_Cultivar tela = abrir("Cultivar", IF_Cultivar.class);
        chamar(tela, "btInserirActionPerformed", (Object) null);
        texto(campo(tela, "tfNCM"), "1201");
        mensagens.clear();
        chamar(tela, "btGravarActionPerformed", (Object) null);
        // Both validation failures arrive in a single message, each line ending in a newline, and
        // the NCM check needs exactly 8 characters ("1201" has 4).
        assertEquals(List.of("..:: Informe a Descrição ::..\n..:: NCM deve possuir 8 caracteres ::..\n"), mensagens);
        // The screen stays on the form tab (index 1) so the user can correct the fields, and
        // nothing with that NCM is stored.
        assertEquals(1, ((javax.swing.JTabbedPane) campo(tela, "jTabbedPane1")).getSelectedIndex());
        assertEquals(0L, ((Number) valor("select count(*) from produto where ncm = ?", "1201")).longValue());
        chamar(tela, "btCancelarActionPerformed", (Object) null);

        JTable tabela = campo(tela, "jTable1");
        // With no row selected, Alterar and Deletar each show the same prompt and do nothing else.
        naTela(tabela::clearSelection);
        mensagens.clear();
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        chamar(tela, "btDeletarActionPerformed", (Object) null);
        assertEquals(List.of("..:: Selecione um registro ::..", "..:: Selecione um registro ::.."), mensagens);
    }

    // ---------------------------------------------------------------- Verbas da Folha

    @Test
    public void verbasFolhaPesquisaInsereAlteraExclui() throws Exception {
        IF_VerbasFolha tela = abrir("Verbas da Folha", IF_VerbasFolha.class);
        JTable tabela = campo(tela, "tbPrincipal");
        JTextField verba = campo(tela, "tfVerba");
        JComboBox tipo = campo(tela, "cbTipoDC");
        // Each row is {verba name, type D or C, import code}. The type is chosen in the combo by
        // its text.
        Object[][] verbas = {{"SALARIO BASE", "C", "001"}, {"INSS", "D", "901"}};
        for (Object[] v : verbas) {
            chamar(tela, "btInserirActionPerformed", (Object) null);
            // Inserir switches the window title to the form's title; the Cancelar check in the
            // next test expects it to revert.
            assertEquals("IF_VerbasFolha_Formulario", tela.getTitle());
            texto(verba, (String) v[0]);
            naTela(() -> tipo.setSelectedItem(v[1]));
            texto(campo(tela, "tfCodImp"), (String) v[2]);
            chamar(tela, "btGravarActionPerformed", (Object) null);
        }
        // The stored type and import code come from the combo and the tfCodImp field respectively.
        assertEquals("D", valor("select tipoVerbasFolha from verbasfolha where nomeVerbasFolha = ?", "INSS"));
        assertEquals("001", valor("select codigoImportacao from verbasfolha where nomeVerbasFolha = ?", "SALARIO BASE"));

        // search lists them
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertTrue(coluna(tabela, 1).containsAll(List.of("SALARIO BASE", "INSS")));
        // the Verba and Cod. Importação filters narrow the list
        texto(campo(tela, "tfVerbaFiltro"), "SALARIO");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(List.of("SALARIO BASE"), coluna(tabela, 1));
        texto(campo(tela, "tfVerbaFiltro"), "");
        texto(campo(tela, "tfCodImpFiltro"), "901");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(List.of("INSS"), coluna(tabela, 1));
        texto(campo(tela, "tfCodImpFiltro"), "");
        // Searching again with both filters empty brings back the full list, so the rows to alter
        // and delete can be selected.
        chamar(tela, "btPesquisarActionPerformed", (Object) null);

        // alter
        selecionarLinha(tabela, 1, "INSS");
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        assertEquals("INSS", verba.getText());
        assertEquals("D", tipo.getSelectedItem());
        texto(verba, "INSS EMPREGADO");
        chamar(tela, "btGravarActionPerformed", (Object) null);
        // Altering only the name keeps the import code 901 on the same record, and the old name no
        // longer exists.
        assertEquals("901", valor("select codigoImportacao from verbasfolha where nomeVerbasFolha = ?", "INSS EMPREGADO"));
        assertEquals(0L, ((Number) valor("select count(*) from verbasfolha where nomeVerbasFolha = ?", "INSS")).longValue());

        // delete
        selecionarLinha(tabela, 1, "SALARIO BASE");
        mensagens.clear();
        chamar(tela, "btDeletarActionPerformed", (Object) null);
        assertTrue(mensagens.contains("Registro removido com sucesso!"), mensagens.toString());
        assertEquals(0L, ((Number) valor("select count(*) from verbasfolha where nomeVerbasFolha = ?", "SALARIO BASE")).longValue());
        assertFalse(coluna(tabela, 1).contains("SALARIO BASE"));
    }

    @Test
    public void verbasFolhaRecusaVerbaVaziaESemSelecao() throws Exception {
        IF_VerbasFolha tela = abrir("Verbas da Folha", IF_VerbasFolha.class);
        chamar(tela, "btInserirActionPerformed", (Object) null);
        texto(campo(tela, "tfCodImp"), "777");
        mensagens.clear();
        chamar(tela, "btGravarActionPerformed", (Object) null);
        // An empty verba is refused with one message and nothing is stored, so the import code 777
        // is not found.
        assertEquals(List.of("..:: Informe a Verba ::..\n"), mensagens);
        assertEquals(0L, ((Number) valor("select count(*) from verbasfolha where codigoImportacao = ?", "777")).longValue());
        chamar(tela, "btCancelarActionPerformed", (Object) null);
        // Cancelar restores the list title.
        assertEquals("IF_VerbasFolha", tela.getTitle());

        JTable tabela = campo(tela, "tbPrincipal");
        naTela(tabela::clearSelection);
        mensagens.clear();
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        chamar(tela, "btDeletarActionPerformed", (Object) null);
        assertEquals(List.of("..:: Selecione um registro ::..", "..:: Selecione um registro ::.."), mensagens);
    }

    // ---------------------------------------------------------------- Conferência SEFAZ

    private static boolean documentosGravados;

    /**
     * Stores a legal person ("J") and then a non-farm unit with the same name, CNPJ and state
     * registration. The unit is what a document links as its fiscal emitter.
     */
    private static UnidadePessoa emitente(String nome, String cnpj, String ie) {
        Pessoa p = new Pessoa();
        p.setNomePessoa(nome);
        p.setTipoPessoa("J");
        p.setCpfcnpjPessoa(cnpj);
        p.setStatusPessoa(true);
        p = new ManterPessoa().gravar(p, false, null);
        UnidadePessoa u = new UnidadePessoa();
        u.setPessoa(p);
        u.setNomeUnidPessoa(nome);
        u.setCpfcnpjUnidPessoa(cnpj);
        u.setiEUnidPessoa(ie);
        u.setFazendaUnidPessoa(false);
        return new ManterUnidadePessoa().gravar(u, false, null);
    }

    /**
     * Every document shares series "1" and date 10/03/2025, with net value equal to total and
     * situation NORMAL. The rows in the sheet carry the same series and date.
     */
    private static void documento(int numero, UnidadePessoa emitente, double valor) {
        Documento d = new Documento();
        d.setNumDoc(numero);
        d.setSerieDoc("1");
        d.setDataEmissaoDoc(Util.converteStringEmDate("10/03/2025"));
        d.setDataEntradaDoc(Util.converteStringEmDate("10/03/2025"));
        d.setValorDoc(valor);
        d.setValorLiqDoc(valor);
        d.setHistoricoDoc("");
        d.setPessoaEmp(Util.getUsuario().getPessoa());
        d.setPessoaFiscal(emitente.getPessoa());
        d.setUnidPessoaFiscal(emitente);
        d.setPrevisaoDoc(false);
        d.setSituacaoFiscal("NORMAL");
        new ManterDocumento().gravarDocumento(d, false, null, false);
    }

    /**
     * The stored documents and a SEFAZ sheet listing them: 880101 matches, 880102 has another
     * emitter name (warning), 880103 is not stored (error), 880104 matches an emitter whose CNPJ
     * starts with zero.
     */
    private static synchronized File planilhaSefaz() throws Exception {
        if (!documentosGravados) {
            // The emitter names stored here are what the sheet names are compared against.
            // 880102's sheet row uses the shorter "AGRO INSUMOS".
            UnidadePessoa agro = emitente("AGRO INSUMOS LTDA", "12.345.678/0001-90", "12.345.678-9");
            UnidadePessoa sementes = emitente("SEMENTES SUL SA", "04.252.011/0001-10", "98.765.432-1");
            documento(880101, agro, 1500.5);
            documento(880102, agro, 320);
            // No document 880103 is stored, which is what makes that sheet row an error.
            documento(880104, sementes, 75);
            documentosGravados = true;
        }
        String[][] linhas = {
            {"880101", "1", "10/03/2025", "AUTORIZADA", "12345678000190", "123456789", "AGRO INSUMOS LTDA", "1500.5", "51250312345678000190550010008801011000000011"},
            {"880102", "1", "10/03/2025", "AUTORIZADA", "12345678000190", "123456789", "AGRO INSUMOS", "320", "51250312345678000190550010008801021000000012"},
            {"880103", "1", "10/03/2025", "Cancelada", "12345678000190", "123456789", "AGRO INSUMOS LTDA", "99", "51250312345678000190550010008801031000000013"},
            {"880104", "1", "10/03/2025", "AUTORIZADA", "4252011000110", "987654321", "SEMENTES SUL SA", "75", "51250304252011000110550010008801041000000014"}};
        // A new temporary file per call, so tests do not share a file handle.
        File f = Files.createTempFile("sefaz", ".xls").toFile();
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            HSSFSheet s = wb.createSheet("NF-e");
            // Layout: title in row 0, header in row 2, data from row 3, everything starting at
            // column B (index 1). All values, numbers included, are written as text cells.
            s.createRow(0).createCell(1).setCellValue("Consulta de NF-e emitidas contra o destinatário");
            String[] cabecalho = {"NUMERO NOTA FISCAL", "SÉRIE", "DATA EMISSÃO", "SITUAÇÃO", "CNPJ EMITENTE", "INSCRIÇÃO ESTADUAL EMITENTE", "NOME/RAZ/AO SOCIAL EMITENTE", "VALR TOTAL NOTA FISCAL", "CHAVE DE ACESSO"};
            HSSFRow r = s.createRow(2);
            for (int i = 0; i < cabecalho.length; i++) {
                r.createCell(i + 1).setCellValue(cabecalho[i]);
            }
            for (int l = 0; l < linhas.length; l++) {
                r = s.createRow(3 + l);
                for (int i = 0; i < linhas[l].length; i++) {
                    r.createCell(i + 1).setCellValue(linhas[l][i]);
                }
            }
            wb.write(out);
        }
        return f;
    }

    /** Runs Pesquisar with that filter, choosing the file in the screen's own file chooser. */
    private static void conferir(IF_ConferenciaSefazSAA tela, String filtro, File arquivo) throws Exception {
        // filtro is the field name of one of the filter checkboxes (ckTodos, ckValidados,
        // ckAdvertencias, ckErros).
        JCheckBox ck = campo(tela, filtro);
        naTela(() -> ck.setSelected(true));
        // The handler is started without waiting for it, because it stays in the screen's file
        // chooser until a file is approved or the choice is cancelled. The test then waits for the
        // chooser to show before acting on it.
        chamarDepois(tela, "btPesquisarActionPerformed", (Object) null);
        JFileChooser fc = campo(tela, "fc");
        esperar(fc::isShowing);
        naTela(() -> {
            // A null arquivo cancels the chooser, which the cancel test uses.
            if (arquivo == null) {
                fc.cancelSelection();
            } else {
                fc.setSelectedFile(arquivo);
                fc.approveSelection();
            }
        });
    }

    private static String linhaDe(List<String> r, String numero) {
        int i = r.indexOf(numero);
        // Joins the 11 texts of one report row starting at the document number: number, series,
        // date, name, CNPJ, IE, value, situation, status, message and detail. Returns null when
        // the number is absent, and subList throws if fewer than 11 texts follow it.
        return i < 0 ? null : String.join("|", r.subList(i, i + 11));
    }

    @Test
    public void conferenciaSefazMarcaValidadosAdvertenciasEErrosEFiltra() throws Exception {
        File xls = planilhaSefaz();
        IF_ConferenciaSefazSAA tela = abrir("Conferência SEFAZ", IF_ConferenciaSefazSAA.class);

        conferir(tela, "ckTodos", xls);
        List<String> r = relatorio();
        // 880101 and 880104 validate, 880102 warns on the name and 880103 errors, giving 1, 1 and
        // 2.
        assertTrue(r.contains("Erros: 1    Advertências: 1    Validados: 2"), r.toString());
        assertEquals("880101|1|10/03/2025|AGRO INSUMOS LTDA|12345678000190|123456789|" + n(1500.5) + "|NORMAL|VALIDADO|Ok|", linhaDe(r, "880101"));
        assertTrue(linhaDe(r, "880102").contains("|ADVERTÊNCIA|Nome/Razão Social do Emitente não confere! (Verifique o Nome na Unidade da Pessoa)"), linhaDe(r, "880102"));
        assertTrue(linhaDe(r, "880103").contains("|CANCELADA|ERRO|Documento Inexistente no SAA ERP!|Chave: 51250312345678000190550010008801031000000013"), linhaDe(r, "880103"));
        assertTrue(linhaDe(r, "880104").contains("|VALIDADO|Ok"), linhaDe(r, "880104"));
        // After the run the application's own look and feel is back in place.
        assertEquals("saa.model.SAALookAndFeel", UIManager.getLookAndFeel().getClass().getName());

        // each filter narrows the list; Validados leaves out the document whose emitter diverges
        conferir(tela, "ckValidados", xls);
        r = relatorio();
        assertTrue(r.contains("Erros: 0    Advertências: 0    Validados: 2"), r.toString());
        assertTrue(!r.contains("880102") && !r.contains("880103") && !r.contains("ERRO") && !r.contains("ADVERTÊNCIA"), r.toString());
        conferir(tela, "ckAdvertencias", xls);
        r = relatorio();
        // ckAdvertencias keeps only 880102, and the counts cover only what is listed.
        assertTrue(r.contains("880102") && !r.contains("880101") && !r.contains("880103") && !r.contains("880104"), r.toString());
        assertTrue(r.contains("Erros: 0    Advertências: 1    Validados: 0"), r.toString());
    }

    @Test
    public void conferenciaSefazImprimeOsDivergentes() throws Exception {
        File xls = planilhaSefaz();
        IF_ConferenciaSefazSAA tela = abrir("Conferência SEFAZ", IF_ConferenciaSefazSAA.class);
        conferir(tela, "ckErros", xls);
        List<String> r = relatorio();
        // ckErros keeps only the missing document 880103 and prints the report with its title.
        assertTrue(r.contains("Conferência SEFAZ X SAA ERP"));
        assertTrue(r.contains("Erros: 1    Advertências: 0    Validados: 0"), r.toString());
        assertTrue(r.contains("Documento Inexistente no SAA ERP!"));
        assertTrue(r.contains("880103") && !r.contains("880101") && !r.contains("880102") && !r.contains("880104"), r.toString());
    }

    @Test
    public void conferenciaSefazCanceladaOuArquivoQueNaoEPlanilhaNaoConfereNada() throws Exception {
        IF_ConferenciaSefazSAA tela = abrir("Conferência SEFAZ", IF_ConferenciaSefazSAA.class);
        conferir(tela, "ckTodos", null);
        // After cancelling, the test waits for the chooser to close. The half-second pause then
        // gives the handler time to open a report if it were going to, before checking that none
        // is open.
        esperar(() -> !((JFileChooser) campo(tela, "fc")).isShowing());
        Thread.sleep(500);
        assertNull(relatorioAberto());
        assertEquals("saa.model.SAALookAndFeel", UIManager.getLookAndFeel().getClass().getName());

        // A plain text file with an .xls name makes the screen fail to read it as a spreadsheet.
        // It shows the message instead of a report and restores the look and feel.
        File texto = Files.createTempFile("nao-e-planilha", ".xls").toFile();
        Files.writeString(texto.toPath(), "NUMERO NOTA FISCAL;SÉRIE\n1;1\n");
        mensagens.clear();
        conferir(tela, "ckTodos", texto);
        esperar(() -> mensagens.contains("Não foi possível ler a planilha selecionada"));
        assertNull(relatorioAberto());
        assertEquals("saa.model.SAALookAndFeel", UIManager.getLookAndFeel().getClass().getName());
    }
}
