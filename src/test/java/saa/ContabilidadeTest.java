/*
 * Drives the accounting screens of the running application through their own handlers, invoked by
 * name, and checks the results on the screen and in the database. Helpers open a screen from the
 * menu tree, fill its fields on the screen thread, trigger its actions and read back the messages
 * collected in mensagens. The five-account chart is built once and shared by every test. Later
 * tests rely on it and on entries left by earlier ones, so the frames and the database carry state
 * from one test to the next.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import saa.control.GenericaTableModel;
import saa.control.ManterPlanoContas;
import saa.model.Balancete;
import saa.model.PlanoContas;
import saa.model.Util;
import saa.view.DL_Pessoa;
import saa.view.DL_PlanoContas;

/** The accounting screens: chart of accounts, entries and trial balance. */
public class ContabilidadeTest extends TesteBase {

    /**
     * Static so the chart is inserted only once while the class stays loaded. Every test calls
     * criarContas first, and a second insert of the same accounts would run against data already
     * stored.
     */
    private static boolean contasCriadas = false;

    /**
     * The frames opened from the menu are looked up among this pane's frames.
     */
    private JDesktopPane desktop() throws Exception {
        return campo(principal, "jDesktopPane2");
    }

    /**
     * Opens the screen from its entry in the menu tree, as a double click does (the screens stay
     * open between tests: Principal does not show again a frame closed twice).
     */
    private JInternalFrame abrir(String menu, String titulo) throws Exception {
        // Asks Principal to open the screen by menu label. The frame is then awaited, not taken at
        // once, because it may become visible only after this call returns.
        chamar(principal, "buscarJanela", menu, "bt");
        JInternalFrame f = esperar(() -> {
            for (JInternalFrame x : desktop().getAllFrames()) {
                // Titles are matched by prefix, so "IF_PlanoContas" finds a frame whose title
                // carries more text after it. Hidden frames are skipped.
                if (x.getTitle().startsWith(titulo) && x.isVisible()) {
                    return x;
                }
            }
            return null;
        });
        // a click on the frame selects it
        naTela(() -> {
            try {
                // setSelected declares a checked veto exception, so it is rethrown unchecked out
                // of the lambda and a veto fails the test.
                f.setSelected(true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return f;
    }

    private static void texto(Object tela, String nome, String valor) throws Exception {
        JTextField t = campo(tela, nome);
        naTela(() -> t.setText(valor));
    }

    private static void selecionar(Object tela, String nome, Object item) throws Exception {
        javax.swing.JComboBox c = campo(tela, nome);
        naTela(() -> c.setSelectedItem(item));
    }

    private static void linha(JTable t, int i) throws Exception {
        naTela(() -> t.setRowSelectionInterval(i, i));
    }

    /**
     * Rows of the shared table model can be a plain PlanoContas (chart screen) or a Balancete
     * wrapping one (trial balance), so both forms are unwrapped. The match is on the exact masked
     * text, so a title account needs its trailing dots, for example "8.01.01.". Returns -1 when no
     * row matches.
     */
    private static int linhaDaConta(JTable t, String conta) {
        GenericaTableModel m = (GenericaTableModel) t.getModel();
        for (int i = 0; i < m.getRowCount(); i++) {
            Object o = m.getObject(i);
            PlanoContas p = o instanceof Balancete ? ((Balancete) o).getPlanoContas() : (PlanoContas) o;
            if (p != null && conta.equals(p.getContaPlanoContas())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a bare KEY_PRESSED event with no modifiers and no character. It is handed straight to
     * a key handler rather than posted to the event queue.
     */
    private static KeyEvent tecla(java.awt.Component c, int codigo) {
        return new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
    }

    /** Inserts an account through the form: digits typed in Conta are masked when the field is left. */
    private void inserirConta(JInternalFrame tela, String digitos, String nome, String tipo) throws Exception {
        // The order matters. Insert clears the form, the focus-lost handler turns the typed digits
        // into the masked account, and only then is the record saved.
        chamar(tela, "btInserirActionPerformed", (Object) null);
        texto(tela, "tfDescricao", nome);
        texto(tela, "tfMascara", "REF");
        texto(tela, "tfConta", digitos);
        chamar(tela, "tfContaFocusLost", (Object) null);
        selecionar(tela, "cbTipo", tipo);
        // Cleared just before saving, so the save result is always the first collected message.
        mensagens.clear();
        chamar(tela, "jButton1ActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
    }

    private static Long codConta(String conta) throws Exception {
        // The account is looked up within the logged-in company, since the same account text may
        // exist for other companies. Going through Number keeps the result independent of the
        // numeric type the driver returns.
        return ((Number) valor("select codPlanoContas from PlanoContas where contaPlanoContas = ? and codPessoaEmp = ?",
                conta, Util.getUsuario().getPessoa().getCodPessoa())).longValue();
    }

    /** Chart used by the tests: 8 > 8.01 > 8.01.01 > 8.01.01.0001 (Caixa) and 8.01.01.0002 (Banco). */
    private void criarContas() throws Exception {
        // Each test calls this, but only the first call in a run inserts anything.
        if (contasCriadas) {
            return;
        }
        JInternalFrame tela = abrir("Plano de Contas", "IF_PlanoContas");
        // Parents are inserted before their children. Under the mask, "8" becomes "8...", "801"
        // becomes "8.01..", "80101" becomes "8.01.01." and "801010001" becomes "8.01.01.0001".
        inserirConta(tela, "8", "ATIVO TESTE", "D");
        inserirConta(tela, "801", "CIRCULANTE TESTE", "D");
        inserirConta(tela, "80101", "DISPONIVEL TESTE", "D");
        inserirConta(tela, "801010001", "CAIXA DA SEDE", "D");
        inserirConta(tela, "801010002", "BANCO COOPERATIVO", "D");
        contasCriadas = true;
    }

    private void fecharVisualizador() throws Exception {
        // Closes the report viewer opened by a print or drill-down, so the next report opens a
        // fresh one.
        JDialog viewer = visualizador();
        naTela(viewer::dispose);
    }

    @Test
    public void planoDeContasInsereMaeEFilhaAlteraPesquisaRemoveAtualizaEImprime() throws Exception {
        criarContas();
        JInternalFrame tela = abrir("Plano de Contas", "IF_PlanoContas");
        assertEquals("8.01.01.0001", valor("select contaPlanoContas from PlanoContas where nomePlanoContas = ?", "CAIXA DA SEDE"));
        // The parent link is derived from the account text. "8.01.01.0001" points to "8.01.01.",
        // and "8.01.." points to "8...".
        assertEquals(codConta("8.01.01."), ((Number) valor("select codPlanoContasContaMae from PlanoContas where contaPlanoContas = ?", "8.01.01.0001")).longValue());
        assertEquals(codConta("8..."), ((Number) valor("select codPlanoContasContaMae from PlanoContas where contaPlanoContas = ?", "8.01..")).longValue());
        // The top account has no parent.
        assertNull(valor("select codPlanoContasContaMae from PlanoContas where contaPlanoContas = ?", "8..."));
        Integer reduzidaCaixa = (Integer) valor("select contaRedPlanoContas from PlanoContas where contaPlanoContas = ?", "8.01.01.0001");
        // Banco was inserted right after Caixa, so its reduced account is one higher.
        assertEquals(reduzidaCaixa + 1, valor("select contaRedPlanoContas from PlanoContas where contaPlanoContas = ?", "8.01.01.0002"));

        // search by description and by reduced account
        JTable tabela = campo(tela, "jTable1");
        texto(tela, "teDescricaoFiltro", "BANCO COOPERATIVO");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(1, tabela.getRowCount());
        // Each filter is emptied after use so it does not narrow the next search.
        texto(tela, "teDescricaoFiltro", "");
        texto(tela, "tfContaRedFiltro", String.valueOf(reduzidaCaixa));
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(1, tabela.getRowCount());
        assertEquals("CAIXA DA SEDE", tabela.getValueAt(0, 2));
        texto(tela, "tfContaRedFiltro", "");

        // alter
        texto(tela, "teDescricaoFiltro", "BANCO COOPERATIVO");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        // After filtering on the single Banco account, row 0 is that account. Alter loads it into
        // the form with its masked text.
        linha(tabela, 0);
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        assertEquals("8.01.01.0002", ((JTextField) campo(tela, "tfConta")).getText());
        texto(tela, "tfDescricao", "BANCO COOPERATIVO S/A");
        mensagens.clear();
        chamar(tela, "jButton1ActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
        assertEquals("BANCO COOPERATIVO S/A", valor("select nomePlanoContas from PlanoContas where contaPlanoContas = ?", "8.01.01.0002"));

        // remove
        inserirConta(tela, "801010003", "CONTA A REMOVER", "C");
        texto(tela, "teDescricaoFiltro", "CONTA A REMOVER");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        linha(tabela, 0);
        mensagens.clear();
        chamar(tela, "btRemoverActionPerformed", (Object) null);
        // The remove confirmation is also collected, so it comes first and the success message
        // second.
        assertTrue(mensagens.get(0).startsWith("Deseja realmente excluir"));
        assertEquals("Registro removido com sucesso!", mensagens.get(1));
        assertEquals(0L, ((Number) valor("select count(*) from PlanoContas where nomePlanoContas = ?", "CONTA A REMOVER")).longValue());
        texto(tela, "teDescricaoFiltro", "");
        // A search with empty filters reloads the whole chart on the screen.
        chamar(tela, "btPesquisarActionPerformed", (Object) null);

        // "Atualizar Mascara": an account kept as bare digits gets the company mask
        ManterPlanoContas controle = new ManterPlanoContas();
        // The account is written back as bare digits through the controller, bypassing the form's
        // masking, to give the mask-update button something to fix.
        PlanoContas caixa = controle.buscaContaMaeCodConta("8.01.01.0001");
        caixa.setContaPlanoContas("801010001");
        controle.gravar(caixa);
        mensagens.clear();
        chamar(tela, "btRemover1ActionPerformed", (Object) null);
        assertEquals("Processo de atualização finalizado!", mensagens.get(0));
        assertEquals("8.01.01.0001", valor("select contaPlanoContas from PlanoContas where codPlanoContas = ?", caixa.getCodPlanoContas()));

        // "Atualizar Árvore": an account that lost its parent gets it back from its code
        caixa = controle.buscaContaMaeCodConta("8.01.01.0001");
        // The parent is cleared in the database, and the tree-update button must rebuild it from
        // the account text.
        caixa.setContaMae(null);
        controle.gravar(caixa);
        assertNull(valor("select codPlanoContasContaMae from PlanoContas where codPlanoContas = ?", caixa.getCodPlanoContas()));
        mensagens.clear();
        chamar(tela, "btRemover2ActionPerformed", (Object) null);
        assertEquals("Processo de atualização finalizado!", mensagens.get(0));
        assertEquals(codConta("8.01.01."), ((Number) valor("select codPlanoContasContaMae from PlanoContas where codPlanoContas = ?", caixa.getCodPlanoContas())).longValue());

        // print
        chamar(tela, "btImprimirActionPerformed", (Object) null);
        fecharVisualizador();
    }

    @Test
    public void planoDeContasExigeDescricaoMascaraEContaERecusaDigitosDemais() throws Exception {
        JInternalFrame tela = abrir("Plano de Contas", "IF_PlanoContas");
        // The row count taken before the failed save shows that nothing was inserted.
        long antes = ((Number) valor("select count(*) from PlanoContas")).longValue();
        chamar(tela, "btInserirActionPerformed", (Object) null);
        mensagens.clear();
        chamar(tela, "jButton1ActionPerformed", (Object) null);
        // Every missing field is reported in one message, one line each, in the order description,
        // mask, account.
        assertEquals("..:: Preencha a Descrição ::..\n..:: Preencha a Mascara ::..\n..:: Preencha a Conta ::..\n", mensagens.get(0));
        assertEquals(antes, ((Number) valor("select count(*) from PlanoContas")).longValue());

        // the mask "#.##.##.####" allows 9 digits
        texto(tela, "tfConta", "8010100019");
        mensagens.clear();
        chamar(tela, "tfContaFocusLost", (Object) null);
        assertEquals("Quantidade de digitos maior que o parametrizado", mensagens.get(0));
        assertEquals("", ((JTextField) campo(tela, "tfConta")).getText());

        // nothing selected
        chamar(tela, "jButton2ActionPerformed", (Object) null);
        // With the selection cleared after jButton2's action, alter has no row to load.
        naTela(((JTable) campo(tela, "jTable1"))::clearSelection);
        mensagens.clear();
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        assertEquals("..:: Selecione um registro ::..", mensagens.get(0));
    }

    /** Fills the entry form: account through the account dialog (F2), person through DL_Pessoa (F2). */
    private void preencherLancamento(JInternalFrame tela, String conta, String tipo, String valor, String data, String obs) throws Exception {
        chamar(tela, "btInserirActionPerformed", (Object) null);
        JTextField codConta = campo(tela, "tfCodConta");
        // F2 opens the account dialog. The handler is run through chamarDepois and the dialog it
        // opens is then fetched with janela.
        chamarDepois(tela, "tfCodContaKeyPressed", tecla(codConta, KeyEvent.VK_F2));
        DL_PlanoContas dlConta = janela(DL_PlanoContas.class);
        texto(dlConta, "tfDescricao", conta);
        chamar(dlConta, "btPesquisarActionPerformed", (Object) null);
        // The search by description is expected to put the wanted account in row 0.
        linha(campo(dlConta, "jTable1"), 0);
        chamar(dlConta, "btConfirmarActionPerformed", (Object) null);
        // Waits until the chosen account reaches the form. The description is checked by prefix,
        // as it may carry more than the name.
        esperar(() -> ((JTextField) campo(tela, "tfDescConta")).getText().startsWith(conta));

        JTextField codPes = campo(tela, "tfCodPes");
        chamarDepois(tela, "tfCodPesKeyPressed", tecla(codPes, KeyEvent.VK_F2));
        DL_Pessoa dlPessoa = janela(DL_Pessoa.class);
        String empresa = Util.getUsuario().getPessoa().getNomePessoa();
        // The company's own person is searched by name and taken from the first row, so each
        // entry's person is the logged-in company.
        texto(dlPessoa, "tfFiltro", empresa);
        chamar(dlPessoa, "tfFiltroActionPerformed", (Object) null);
        linha(campo(dlPessoa, "tbPessoas"), 0);
        chamar(dlPessoa, "btOkActionPerformed", (Object) null);
        esperar(() -> empresa.equals(((JTextField) campo(tela, "tfNomePes")).getText()));

        selecionar(tela, "cbTipoDC", tipo);
        // Values use a decimal comma ("150,00") and dates day/month/year, as the form expects.
        texto(tela, "vfValorContabilidade", valor);
        texto(tela, "deData", data);
        texto(tela, "tfObsContabilidade", obs);
    }

    private void gravarLancamento(JInternalFrame tela) throws Exception {
        mensagens.clear();
        chamar(tela, "btGravarActionPerformed", (Object) null);
        assertEquals("Registro gravado com sucesso!", mensagens.get(0));
    }

    private void regime(JInternalFrame tela, boolean contabil) throws Exception {
        JCheckBox ck = campo(tela, contabil ? "cbRegContabil" : "cbRegCaixa");
        // doClick toggles the box. Since frames stay open between tests, callers switch back to
        // Regime Caixa afterwards so the next test starts there.
        naTela(ck::doClick);
    }

    @Test
    public void movimentosCaixaEContabeisInserePesquisaAlteraEExclui() throws Exception {
        criarContas();
        JInternalFrame tela = abrir("Movimentos Contabeis", "IF_MovimentosContabeis");
        JTable tabela = campo(tela, "jTable1");
        Long caixa = codConta("8.01.01.0001");

        // Regime Caixa: two entries on Caixa
        preencherLancamento(tela, "CAIXA DA SEDE", "D", "150,00", "10/01/2025", "VENDA DE MILHO");
        gravarLancamento(tela);
        preencherLancamento(tela, "CAIXA DA SEDE", "C", "40,00", "12/01/2025", "COMPRA DE DIESEL");
        gravarLancamento(tela);
        // In Regime Caixa, entries are stored in MovRegCaixa. The count is limited to January 2025
        // so entries from other tests, dated elsewhere, are left out.
        assertEquals(2L, ((Number) valor("select count(*) from MovRegCaixa where codPlanoContas = ? and dataMovRegCaixa between ? and ?", caixa, "2025-01-01", "2025-01-31")).longValue());
        assertEquals(Util.getUsuario().getPessoa().getCodPessoa(), ((Number) valor("select codPessoa from MovRegCaixa where obsMovRegCaixa = ?", "VENDA DE MILHO")).longValue());
        assertEquals("D", valor("select tipoMovRegCaixa from MovRegCaixa where obsMovRegCaixa = ?", "VENDA DE MILHO"));

        // search by period and account
        texto(tela, "deDataIniFiltro", "01/01/2025");
        texto(tela, "deDataFinFiltro", "31/01/2025");
        // The account filter takes the reduced account, not the internal code.
        texto(tela, "tfCodContaFiltro", String.valueOf(valor("select contaRedPlanoContas from PlanoContas where codPlanoContas = ?", caixa)));
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(2, tabela.getRowCount());
        // Row 0 holds the sale of 10/01, the earlier of the two dates.
        assertEquals("10/01/2025", tabela.getValueAt(0, 0));
        assertEquals("CAIXA DA SEDE", tabela.getValueAt(0, 2));
        // Moving the end date to 11/01 drops the 12/01 purchase, leaving 1 row.
        texto(tela, "deDataFinFiltro", "11/01/2025");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        assertEquals(1, tabela.getRowCount());

        // alter the value of the sale
        linha(tabela, 0);
        chamar(tela, "btAlterarActionPerformed", (Object) null);
        assertEquals("VENDA DE MILHO", ((JTextField) campo(tela, "tfObsContabilidade")).getText());
        texto(tela, "vfValorContabilidade", "175,50");
        gravarLancamento(tela);
        assertEquals(175.5, ((Number) valor("select valorMovRegCaixa from MovRegCaixa where obsMovRegCaixa = ?", "VENDA DE MILHO")).doubleValue(), 0.001);

        // Regime Contábil: an entry on Banco, then one deleted
        regime(tela, true);
        preencherLancamento(tela, "BANCO COOPERATIVO", "D", "200,00", "15/01/2025", "DEPOSITO");
        gravarLancamento(tela);
        preencherLancamento(tela, "BANCO COOPERATIVO", "C", "30,00", "16/01/2025", "TARIFA ERRADA");
        gravarLancamento(tela);
        assertEquals(2L, ((Number) valor("select count(*) from MovRegContabil where codPlanoContas = ? and dataMovRegContabil between ? and ?", codConta("8.01.01.0002"), "2025-01-01", "2025-01-31")).longValue());
        texto(tela, "tfCodContaFiltro", "");
        texto(tela, "deDataIniFiltro", "01/01/2025");
        texto(tela, "deDataFinFiltro", "31/01/2025");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        int antes = tabela.getRowCount();
        int tarifa = -1;
        // The row is found by its value column, because the search without an account filter can
        // list other entries. When several rows show "30,00", the last one wins.
        for (int i = 0; i < antes; i++) {
            if ("30,00".equals(tabela.getValueAt(i, 5))) {
                tarifa = i;
            }
        }
        linha(tabela, tarifa);
        // Selecting a row fills the detail fields, showing the selected row is the wrong fee.
        assertEquals("TARIFA ERRADA", ((JTextField) campo(tela, "tfObsContabilidadeDet")).getText());
        mensagens.clear();
        chamar(tela, "btDeletarActionPerformed", (Object) null);
        // The confirmation names the account of the entry being deleted.
        assertTrue(mensagens.get(0).startsWith("Deseja realmente excluir o registro selecionado ? Conta: BANCO COOPERATIVO"));
        assertEquals("Registro removido com sucesso!", mensagens.get(1));
        // The table is refreshed after deletion, with one row fewer.
        assertEquals(antes - 1, tabela.getRowCount());
        assertEquals(0L, ((Number) valor("select count(*) from MovRegContabil where obsMovRegContabil = ?", "TARIFA ERRADA")).longValue());
        regime(tela, false);
    }

    @Test
    public void movimentoExigeValorContaEPessoa() throws Exception {
        criarContas();
        JInternalFrame tela = abrir("Movimentos Contabeis", "IF_MovimentosContabeis");
        long antes = ((Number) valor("select count(*) from MovRegCaixa")).longValue();
        chamar(tela, "btInserirActionPerformed", (Object) null);
        mensagens.clear();
        chamar(tela, "btGravarActionPerformed", (Object) null);
        // With nothing filled in, the save reports account and value, and person is not listed at
        // this point.
        assertEquals("..:: Informe a Conta ::..\n..:: Informe o Valor ::..\n", mensagens.get(0));

        // an unknown person code clears the person, which is then reported missing
        texto(tela, "tfCodPes", "999999");
        mensagens.clear();
        chamar(tela, "tfCodPesFocusLost", (Object) null);
        assertEquals("Pessoa não encontrada!", mensagens.get(0));
        mensagens.clear();
        chamar(tela, "btGravarActionPerformed", (Object) null);
        assertTrue(mensagens.get(0).startsWith("..:: Informe a Pessoa ::.."));

        // a title account (fewer levels than the mask) is not accepted as the entry's account
        texto(tela, "tfCodConta", String.valueOf(valor("select contaRedPlanoContas from PlanoContas where codPlanoContas = ?", codConta("8.01.01."))));
        mensagens.clear();
        chamar(tela, "tfCodContaFocusLost", (Object) null);
        assertEquals("Conta não encontrada!", mensagens.get(0));
        assertEquals(antes, ((Number) valor("select count(*) from MovRegCaixa")).longValue());

        // the account dialog closed without a choice changes nothing
        chamar(tela, "btCancelarActionPerformed", (Object) null);
        JTextField filtro = campo(tela, "tfCodContaFiltro");
        texto(tela, "tfCodContaFiltro", "");
        chamarDepois(tela, "tfCodContaFiltroKeyPressed", tecla(filtro, KeyEvent.VK_F2));
        DL_PlanoContas dl = janela(DL_PlanoContas.class);
        chamar(dl, "btCancelarActionPerformed", (Object) null);
        esperar(() -> !dl.isVisible());
        // Cancelling leaves the dialog's p null and writes nothing into the filter field.
        assertNull(dl.p);
        assertEquals("", filtro.getText());
    }

    @Test
    public void balanceteCaixaEContabilImprimeEDetalhaALinha() throws Exception {
        criarContas();
        JInternalFrame mov = abrir("Movimentos Contabeis", "IF_MovimentosContabeis");
        // Dated before February 2023, so it counts only in the opening balance of the February
        // report.
        preencherLancamento(mov, "CAIXA DA SEDE", "D", "500,00", "20/12/2022", "SALDO INICIAL");
        gravarLancamento(mov);
        preencherLancamento(mov, "CAIXA DA SEDE", "D", "100,00", "05/02/2023", "RECEBIMENTO");
        gravarLancamento(mov);
        preencherLancamento(mov, "BANCO COOPERATIVO", "C", "30,00", "06/02/2023", "PAGAMENTO");
        gravarLancamento(mov);
        regime(mov, true);
        // Recorded in Regime Contábil, so it is absent from the Regime Caixa trial balance and
        // appears only once that regime is checked.
        preencherLancamento(mov, "CAIXA DA SEDE", "C", "80,00", "07/02/2023", "APROPRIACAO");
        gravarLancamento(mov);
        regime(mov, false);

        JInternalFrame tela = abrir("Balancete", "IF_Balancete");
        JTable tabela = campo(tela, "tbPrincipal");
        texto(tela, "deDataIniFiltro", "01/02/2023");
        texto(tela, "deDataFinFiltro", "28/02/2023");
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        int caixa = linhaDaConta(tabela, "8.01.01.0001");
        int banco = linhaDaConta(tabela, "8.01.01.0002");
        // The title account is found with its trailing dot, as stored.
        int disponivel = linhaDaConta(tabela, "8.01.01.");
        // Caixa: 500 before the period; 100 debited in it
        assertEquals("500,00", tabela.getValueAt(caixa, 1));
        assertEquals("100,00", tabela.getValueAt(caixa, 2));
        assertEquals("0,00", tabela.getValueAt(caixa, 3));
        assertEquals("600,00", tabela.getValueAt(caixa, 4));
        assertEquals("30,00", tabela.getValueAt(banco, 3));
        // Banco: 0 + 0 - 30 = -30, shown in parentheses.
        assertEquals("(30,00)", tabela.getValueAt(banco, 4));
        // the parent account adds up its children, in bold
        assertEquals("<html><b>570,00</b></html>", tabela.getValueAt(disponivel, 4));
        assertEquals("<html><b>570,00</b></html>", tabela.getValueAt(linhaDaConta(tabela, "8..."), 4));

        chamar(tela, "btImprimirActionPerformed", (Object) null);
        fecharVisualizador();

        // drill-down from the Caixa row: the ledger of the account, whose opening line leaves out
        // the same person's entries on other accounts, then only its debits
        preencherLancamento(mov, "BANCO COOPERATIVO", "C", "200,00", "21/12/2022", "TARIFA");
        gravarLancamento(mov);
        naTela(() -> tabela.changeSelection(caixa, 0, false, false));
        // Column 0 of the selected row leads to the account's ledger, whose text is read from the
        // report.
        chamar(tela, "validaCliqueDetlhamento", "Conta");
        String razao = textoDoRelatorio();
        // The report text is passed as the failure message so a mismatch shows the whole ledger.
        assertTrue(razao.contains("|SALDO ANTERIOR|C|500,00|"), razao);
        // Column 2 (debits) with F2 gives the ledger restricted to debits.
        naTela(() -> tabela.changeSelection(caixa, 2, false, false));
        chamar(tela, "tbPrincipalKeyPressed", tecla(tabela, KeyEvent.VK_F2));
        fecharVisualizador();

        // Regime Contábil
        JCheckBox contabil = campo(tela, "ckRegContabil");
        naTela(contabil::doClick);
        chamar(tela, "btPesquisarActionPerformed", (Object) null);
        int caixaContabil = linhaDaConta(tabela, "8.01.01.0001");
        // In Regime Contábil, the 80 credit on Caixa appears in its credits column.
        assertEquals("80,00", tabela.getValueAt(caixaContabil, 3));
        chamar(tela, "btImprimirActionPerformed", (Object) null);
        fecharVisualizador();
        naTela(() -> tabela.changeSelection(caixaContabil, 0, false, false));
        chamar(tela, "validaCliqueDetlhamento", "Conta");
        fecharVisualizador();
        naTela(() -> tabela.changeSelection(caixaContabil, 3, false, false));
        // A click on the credits column asks for the credits-only ledger.
        chamar(tela, "validaCliqueDetlhamento", "Créditos");
        fecharVisualizador();
        JCheckBox caixaCk = campo(tela, "ckRegCaixa");
        // Switched back to Regime Caixa, as this screen stays open for later tests.
        naTela(caixaCk::doClick);
    }
}
