/*
 * Drives the main window Principal by calling its private handlers by name with chamar or
 * chamarDepois, then checks both the Swing state that results and the database rows read back with
 * valor. Helper methods find what the handlers create. item walks the component tree of every open
 * window for a showing menu item with a given text. frame finds an internal frame on the desktop
 * by its title. atalho and contarAtalhos scan the desktop's JLabel children, which stand for the
 * user's shortcuts. The active harvest and company are put back in a finally block, so a later
 * check on the placeholder labels holds.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import saa.control.ManterConexoes;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterManualAjuda;
import saa.control.ManterPessoa;
import saa.control.ManterSafra;
import saa.model.Conexoes;
import saa.model.ManualAjuda;
import saa.model.Moeda;
import saa.model.Pessoa;
import saa.model.Safra;
import saa.model.Util;
import saa.view.DL_AtalhoMenu;
import saa.view.DL_DadosSessao;
import saa.view.DL_EmpresaAtiva;
import saa.view.DL_SafraAtiva;
import saa.view.DL_Sobre;
import saa.view.DL_UsuariosConectados;
import saa.view.Log;
import saa.view.Principal;

/** The main window, each from the program's start on an empty database. */
public class PrincipalTest extends TesteBase {

    /**
     * Reads the main window's private desktop pane, on which internal frames and shortcut labels
     * are placed.
     */
    private JDesktopPane desktop() throws Exception {
        return campo(principal, "jDesktopPane2");
    }

    /** The showing menu item (of a popup) with this text. */
    private static JMenuItem item(String texto) throws Exception {
        // Searches every open window because a popup menu may be placed in any of them. The lambda
        // yields null while no showing item matches, and that result is handed to esperar.
        return esperar(() -> {
            for (Window w : Window.getWindows()) {
                JMenuItem m = itemEm(w, texto);
                if (m != null) {
                    return m;
                }
            }
            return null;
        });
    }

    /**
     * Depth-first search in component order, where the first match wins. Only a showing item
     * counts, so an item with the same text inside a menu that is not open is skipped.
     */
    private static JMenuItem itemEm(Component c, String texto) {
        if (c instanceof JMenuItem && c.isShowing() && texto.equals(((JMenuItem) c).getText())) {
            return (JMenuItem) c;
        }
        // Every AWT Container is descended into, and Swing components are Containers too, so
        // nested panels and popups are covered.
        if (c instanceof java.awt.Container) {
            for (Component f : ((java.awt.Container) c).getComponents()) {
                JMenuItem m = itemEm(f, texto);
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Right-button click (BUTTON3, one click) at point 400,300 of the desktop, sent straight to
     * the handler. This gives the desktop's popup menu, whose entries the tests then pick with
     * item.
     */
    private void clicarDireitoNaArea() throws Exception {
        chamar(principal, "jDesktopPane2MouseClicked", new MouseEvent(desktop(), MouseEvent.MOUSE_CLICKED, 0, 0, 400, 300, 1, false, MouseEvent.BUTTON3));
    }

    /**
     * Returns the first internal frame whose title equals titulo, or null. The titles looked up
     * here are screen names such as IF_JanelaGenerica.
     */
    private JInternalFrame frame(String titulo) throws Exception {
        for (JInternalFrame f : desktop().getAllFrames()) {
            if (titulo.equals(f.getTitle())) {
                return f;
            }
        }
        return null;
    }

    /** Selects the tree entry of that name (searching as the search field does). */
    private TreePath selecionarNaArvore(String nome) throws Exception {
        // Fills the search field and sends Enter to its key handler, the same path a user takes,
        // rather than selecting the node directly.
        JTextField busca = campo(principal, "jTextField1");
        naTela(() -> busca.setText(nome));
        chamar(principal, "jTextField1KeyPressed", new KeyEvent(busca, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        JTree arvore = campo(principal, "jTree1");
        // getSelectionPath gives null when no row of the tree is selected.
        return arvore.getSelectionPath();
    }

    @Test
    public void inicioSemeiaBancoVazioEMostraUsuarioEmpresaSafraEMenu() throws Exception {
        assertEquals("Administrador", ((JLabel) campo(principal, "jLabel7")).getText());
        assertEquals("Empresa XXXXX", ((JLabel) campo(principal, "lblEmpresaAtiva")).getText());
        assertEquals("Safra ##/##", ((JLabel) campo(principal, "lbSafraAtiva")).getText());
        assertTrue(((JLabel) campo(principal, "jLabel6")).getText().contains("localhost:3306/saa_teste"));
        JTree arvore = campo(principal, "jTree1");
        // Counts only the direct children of the root, not the whole tree.
        assertEquals(5, arvore.getModel().getChildCount(arvore.getModel().getRoot()));
        // The seeded login admin must exist exactly once.
        assertEquals(1L, ((Number) valor("select count(*) from usuario where loginUsu = ?", "admin")).longValue());
        assertTrue(((Number) valor("select count(*) from menuarvore")).intValue() > 80);
    }

    @Test
    public void logoffRecusaSenhaErradaEEntraComAdminGravandoASessao() throws Exception {
        // Logging off disposes the main window and opens the Log login dialog, which is why
        // principal is no longer displayable.
        chamar(principal, "jMenuItem4ActionPerformed", (Object) null);
        Log login = janela(Log.class);
        assertFalse(principal.isDisplayable());
        ((JTextField) campo(login, "txtLogin")).setText("admin");
        ((JPasswordField) campo(login, "txtSenha")).setText("errada");
        // Cleared so that index 0 holds the message from the refused login.
        mensagens.clear();
        chamar(login, "btEntrarActionPerformed", (Object) null);
        assertEquals("Usuário ou senha inválidos!", mensagens.get(0));
        assertTrue(login.isVisible());

        // Sessions are counted before the good login because earlier tests may have stored some.
        // The check below only needs the count to grow by one.
        long sessoes = ((Number) valor("select count(*) from conexoes")).longValue();
        ((JPasswordField) campo(login, "txtSenha")).setText("admin");
        chamar(login, "btEntrarActionPerformed", (Object) null);
        // A successful login builds a new Principal, so the field is reassigned to the visible one
        // before the rest of the test reads it.
        principal = esperar(() -> {
            for (java.awt.Frame f : java.awt.Frame.getFrames()) {
                if (f instanceof Principal && f.isVisible()) {
                    return (Principal) f;
                }
            }
            return null;
        });
        assertFalse(login.isDisplayable());
        assertEquals(sessoes + 1, ((Number) valor("select count(*) from conexoes")).longValue());
        Conexoes sessao = campo(principal, "conexao");
        assertNotNull(sessao.getCodConexao());
        // The new window's veri thread must be running after login.
        assertTrue(((Thread) campo(principal, "veri")).isAlive());
    }

    @Test
    public void usuariosConectadosDadosDaSessaoESobre() throws Exception {
        // A second connection row is stored directly. The table is compared with the row count of
        // conexoes instead of a fixed number.
        Conexoes c = new Conexoes();
        c.setUsuario(Util.getUsuario());
        c.setDataHoraConexao(new Date());
        new ManterConexoes().gravar(c, false, null);
        // chamarDepois is used here, as it is for every handler in these tests that opens a DL_
        // dialog; the dialog is then fetched with janela.
        chamarDepois(principal, "jMenuItem6ActionPerformed", (Object) null);
        DL_UsuariosConectados conectados = janela(DL_UsuariosConectados.class);
        assertEquals(((Number) valor("select count(*) from conexoes")).intValue(), ((JTable) campo(conectados, "jTable1")).getRowCount());
        naTela(conectados::dispose);

        chamarDepois(principal, "jMenuItem3ActionPerformed", (Object) null);
        DL_DadosSessao dados = janela(DL_DadosSessao.class);
        assertTrue(((JLabel) campo(dados, "lblUsuario")).getText().contains("Administrador"));
        assertTrue(((JLabel) campo(dados, "lblBanco")).getText().contains("localhost:3306/saa_teste"));
        naTela(dados::dispose);

        // LicencaSistema is emptied first so the About dialog can show only this one company name.
        valor("delete from LicencaSistema");
        valor("insert into LicencaSistema (nomeEmpresa) values (?)", "Fazenda Boa Vista");
        chamarDepois(principal, "jMenuItem2ActionPerformed", (Object) null);
        DL_Sobre sobre = janela(DL_Sobre.class);
        assertTrue(((JLabel) campo(sobre, "lblEmpresa")).getText().contains("Fazenda Boa Vista"));
        naTela(sobre::dispose);
    }

    @Test
    public void empresaESafraAtivasMudamOsRotulosESaoGravadasNoUsuario() throws Exception {
        // The current harvest and company are kept so the finally block can restore them whatever
        // the assertions do.
        Safra antiga = Util.getUsuario().getSafra();
        Pessoa empresaAntiga = Util.getUsuario().getPessoa();
        Safra nova = new Safra();
        nova.setNomeSafra("Safra 26/27");
        nova.setMascaraSafra("26/27");
        nova.setStatusSafra(true);
        // gravarRetorno gives back the stored harvest, whose codSafra is compared with the user
        // row below.
        nova = new ManterSafra().gravarRetorno(nova, null);
        Pessoa outra = new Pessoa();
        outra.setNomePessoa("Fazenda Dois");
        outra.setTipoPessoa("EM");
        outra.setStatusPessoa(true);
        outra = new ManterPessoa().gravar(outra, false, null);
        try {
            escolherSafra(nova);
            assertEquals("Safra 26/27", ((JLabel) campo(principal, "lbSafraAtiva")).getText());
            // Choosing a harvest also writes it to the usuario row with codUsu 1, the logged-in
            // admin.
            assertEquals(nova.getCodSafra(), ((Number) valor("select codSafra from usuario where codUsu = 1")).longValue());

            escolherEmpresa(outra);
            assertEquals("Fazenda Dois", ((JLabel) campo(principal, "lblEmpresaAtiva")).getText());
            assertEquals(outra.getCodPessoa(), ((Number) valor("select codPessoa from usuario where codUsu = 1")).longValue());
        } finally {
            escolherSafra(antiga);
            escolherEmpresa(empresaAntiga);
        }
        // After the restore the label shows the seeded placeholder again.
        assertEquals("Safra ##/##", ((JLabel) campo(principal, "lbSafraAtiva")).getText());
    }

    /**
     * Opens the harvest dialog through the label's click handler and selects the given harvest in
     * its combo on the event thread. It then confirms and waits until the dialog is hidden before
     * the caller reads the label or the database.
     */
    private void escolherSafra(Safra safra) throws Exception {
        chamarDepois(principal, "lbSafraAtivaMouseClicked", (Object) null);
        DL_SafraAtiva dl = janela(DL_SafraAtiva.class);
        naTela(() -> {
            try {
                ((JComboBox) campo(dl, "cbSafra")).setSelectedItem(safra);
            } catch (Exception e) {
                // campo throws checked exceptions, which cannot leave a Runnable, so they are
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
        chamar(dl, "btConfirmarActionPerformed", (Object) null);
        esperar(() -> !dl.isVisible());
    }

    /**
     * Same steps as escolherSafra, for the company dialog and its cbEmpresa combo.
     */
    private void escolherEmpresa(Pessoa empresa) throws Exception {
        chamarDepois(principal, "lblEmpresaAtivaMouseClicked", (Object) null);
        DL_EmpresaAtiva dl = janela(DL_EmpresaAtiva.class);
        naTela(() -> {
            try {
                ((JComboBox) campo(dl, "cbEmpresa")).setSelectedItem(empresa);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        chamar(dl, "btConfirmarActionPerformed", (Object) null);
        esperar(() -> !dl.isVisible());
    }

    @Test
    public void atalhosCriarAdicionarAbrirRemoverERemoverTodos() throws Exception {
        JTree arvore = campo(principal, "jTree1");
        TreePath malote = selecionarNaArvore("Malote de Documentos");
        java.awt.Rectangle r = arvore.getPathBounds(malote);
        // Right click 5 pixels inside the bounds of the found row, so the handler sees the click
        // on that node and shows the tree's popup with Criar Atalho.
        chamar(principal, "jTree1MouseClicked", new MouseEvent(arvore, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
        naTela(item("Criar Atalho")::doClick);
        // The shortcut stores the screen it opens; here that is IF_JanelaGenerica.
        assertEquals("IF_JanelaGenerica", valor("select telaAtalho from atalhosusuario where nomeAtalho = ?", "Malote de Documentos"));
        assertNotNull(esperar(() -> atalho("Malote de Documentos")));

        clicarDireitoNaArea();
        // Queued with invokeLater and not awaited, because the item opens the DL_AtalhoMenu
        // dialog, which janela must find while it is open.
        javax.swing.SwingUtilities.invokeLater(item("Adicionar novo atalho")::doClick);
        DL_AtalhoMenu dl = janela(DL_AtalhoMenu.class);
        naTela(() -> {
            try {
                JList lista = campo(dl, "lstMenus");
                // Every entry is compared by its text. If several read Balancete, the last one
                // stays selected.
                for (int i = 0; i < lista.getModel().getSize(); i++) {
                    if ("Balancete".equals(lista.getModel().getElementAt(i).toString())) {
                        lista.setSelectedIndex(i);
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        chamar(dl, "btConfirmarActionPerformed", (Object) null);
        // Two labels are expected: the shortcut made from the tree and this one.
        esperar(() -> contarAtalhos() == 2);
        assertEquals("IF_Balancete", valor("select telaAtalho from atalhosusuario where nomeAtalho = ?", "Balancete"));

        JLabel primeiro = esperar(() -> atalho("Malote de Documentos"));
        // The event goes to the label's own listeners. A left click opens the screen the shortcut
        // points to.
        naTela(() -> primeiro.dispatchEvent(new MouseEvent(primeiro, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertNotNull(esperar(() -> frame("IF_JanelaGenerica")));

        JLabel segundo = atalho("Balancete");
        // A right click on the second shortcut gives its own popup with Remover, which deletes
        // both the row and the label.
        naTela(() -> segundo.dispatchEvent(new MouseEvent(segundo, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3)));
        naTela(item("Remover")::doClick);
        assertEquals(0L, ((Number) valor("select count(*) from atalhosusuario where nomeAtalho = ?", "Balancete")).longValue());
        assertNull(atalho("Balancete"));

        clicarDireitoNaArea();
        mensagens.clear();
        // Remover atalhos clears every shortcut of the user, in the table and on the desktop.
        naTela(item("Remover atalhos")::doClick);
        assertTrue(mensagens.contains("Atalhos removidos com sucesso"));
        assertEquals(0L, ((Number) valor("select count(*) from atalhosusuario")).longValue());
        assertEquals(0, contarAtalhos());
    }

    /**
     * Every JLabel on the desktop is counted as a shortcut, so any other label placed there would
     * change the count.
     */
    private int contarAtalhos() throws Exception {
        int n = 0;
        for (Component c : desktop().getComponents()) {
            if (c instanceof JLabel) {
                n++;
            }
        }
        return n;
    }

    /**
     * Matches the label's component name, which the tests expect to equal the stored nomeAtalho.
     */
    private JLabel atalho(String nome) throws Exception {
        for (Component c : desktop().getComponents()) {
            if (c instanceof JLabel && nome.equals(c.getName())) {
                return (JLabel) c;
            }
        }
        return null;
    }

    @Test
    public void arvoreBuscaExpandeComprimeEAbreTelaComDuploClique() throws Exception {
        JTree arvore = campo(principal, "jTree1");
        // A partial lower-case text still reaches Balancete, so the search must ignore case and
        // match part of the name.
        TreePath achado = selecionarNaArvore("balanc");
        assertEquals("Balancete", achado.getLastPathComponent().toString());

        chamar(principal, "expandirArvore");
        int expandida = arvore.getRowCount();
        // Fully expanded, the tree shows more than 80 rows, in line with the seeded menu rows.
        assertTrue(expandida > 80);
        chamar(principal, "comprimirArvore");
        assertTrue(arvore.getRowCount() < expandida);

        TreePath malote = selecionarNaArvore("Malote de Documentos");
        assertTrue(((DefaultMutableTreeNode) malote.getLastPathComponent()).isLeaf());
        // Double click (click count 2) with the left button. The screen opened is the one for the
        // leaf that selecionarNaArvore selected just before.
        chamar(principal, "jTree1MouseClicked", new MouseEvent(arvore, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
        JInternalFrame janela = esperar(() -> frame("IF_JanelaGenerica"));
        assertTrue(janela.isVisible());
    }

    @Test
    public void ajudaDaTelaDoTopoETaxasDeCambio() throws Exception {
        // Help entry for IF_JanelaGenerica. The help menu works on the screen on top, so that
        // screen is opened first with abrirJanela from the selected tree entry.
        ManualAjuda manual = new ManualAjuda();
        manual.setNomeTela("IF_JanelaGenerica");
        manual.setCaminhoPDF("manuais/janela_generica.pdf");
        new ManterManualAjuda().gravar(manual);
        selecionarNaArvore("Malote de Documentos");
        chamar(principal, "abrirJanela");
        chamar(principal, "jMenuItem1ActionPerformed", (Object) null);
        JInternalFrame ajuda = esperar(() -> frame("IF_TelaAjuda"));
        assertTrue(((JTextArea) campo(ajuda, "txtAjuda")).getText().contains("manuais/janela_generica.pdf"));

        Moeda dolar = new Moeda();
        // Currency code 2 is the one the rate table lists as DOLAR.
        dolar.setCodMoeda(2L);
        new ManterCotacaoMoeda().inserirCotacaoMoeda(dolar, new Date(), 5.4321);
        chamar(principal, "jMenuItem7ActionPerformed", (Object) null);
        JInternalFrame taxas = esperar(() -> frame("IF_TaxaCambio"));
        JTable tabela = campo(taxas, "jTable1");
        boolean achou = false;
        for (int i = 0; i < tabela.getRowCount(); i++) {
            // The value is searched as text with a decimal comma, which is how the table shows
            // 5.4321. The |= keeps a match found in any row.
            achou |= "DOLAR".equals(String.valueOf(tabela.getValueAt(i, 1))) && String.valueOf(tabela.getValueAt(i, 2)).contains("5,4321");
        }
        assertTrue(achou);
    }

    @Test
    public void fotoDoUsuarioEscolhidaEGravada() throws Exception {
        // A 40x40 all-black PNG in the working directory, chosen through the file chooser of the
        // user photo.
        File foto = new File("foto_teste.png").getAbsoluteFile();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", foto);
        chamarDepois(principal, "jXImagePanel1MouseClicked", (Object) null);
        JFileChooser fc = campo(principal, "fc");
        // The click handler opens fc, so the test waits until it is showing before choosing a
        // file.
        esperar(fc::isShowing);
        naTela(() -> {
            fc.setSelectedFile(foto);
            fc.approveSelection();
        });
        // The absolute path of the chosen file is stored in the user row, and Util's user object
        // gets the same path.
        esperar(() -> foto.getPath().equals(valor("select fotoUsu from usuario where codUsu = 1")));
        assertEquals(foto.getPath(), Util.getUsuario().getFotoUsu());

        // a damaged picture is reported, and the program's look and feel comes back
        File danificada = new File("foto_danificada.png").getAbsoluteFile();
        // Keeps only the first 16 bytes of the good PNG, giving a truncated image that cannot be
        // decoded.
        Files.write(danificada.toPath(), Arrays.copyOf(Files.readAllBytes(foto.toPath()), 16));
        mensagens.clear();
        chamarDepois(principal, "jXImagePanel1MouseClicked", (Object) null);
        esperar(fc::isShowing);
        naTela(() -> {
            fc.setSelectedFile(danificada);
            fc.approveSelection();
        });
        // The failed read is reported with the file name, yet the record is still stored.
        // Afterwards the look and feel is SAALookAndFeel again.
        esperar(() -> mensagens.contains("Não foi possível ler a imagem foto_danificada.png"));
        esperar(() -> mensagens.contains("Registro gravado com sucesso!"));
        assertEquals("saa.model.SAALookAndFeel", UIManager.getLookAndFeel().getClass().getName());
        // Puts the first photo's path back in the user row.
        valor("update usuario set fotoUsu = ? where codUsu = 1", foto.getPath());
    }

    @Test
    public void menuDaAreaDeTrabalhoMinimizaRestauraFechaEAtualiza() throws Exception {
        selecionarNaArvore("Malote de Documentos");
        chamar(principal, "abrirJanela");
        JInternalFrame janela = esperar(() -> frame("IF_JanelaGenerica"));

        clicarDireitoNaArea();
        naTela(item("Minimizar Telas")::doClick);
        assertTrue(janela.isIcon());
        clicarDireitoNaArea();
        naTela(item("Restaurar Telas")::doClick);
        assertFalse(janela.isIcon());

        // Changed only in the database, so Util's user can show the empty path only after
        // Atualizar sistema reloads it.
        valor("update usuario set fotoUsu = ? where codUsu = 1", "");
        clicarDireitoNaArea();
        naTela(item("Atualizar sistema")::doClick);
        assertEquals("", Util.getUsuario().getFotoUsu());

        clicarDireitoNaArea();
        naTela(item("Fechar Telas")::doClick);
        // Fechar Telas closes every internal frame, leaving none on the desktop.
        assertEquals(0, desktop().getAllFrames().length);
    }
}
