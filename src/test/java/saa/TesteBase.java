package saa;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.jupiter.api.BeforeAll;

import saa.control.ManterPlanoContas;
import saa.model.PlanoContas;
import saa.view.Principal;

/**
 * Shared set-up of the tests. They run in target/teste (see the pom), whose conf/ points at the
 * database saa_teste; it is made empty once per run, and the program is started as its main does
 * (Genesis, then the main window of user 1). JOptionPane dialogs are answered by a watcher thread
 * with {@link #resposta} and their texts kept in {@link #mensagens}, so no test waits for a click.
 */
public abstract class TesteBase {

    public static final List<String> mensagens = Collections.synchronizedList(new ArrayList<String>());
    public static volatile Object resposta = JOptionPane.YES_OPTION;
    public static volatile String respostaTexto = null;
    protected static Principal principal;

    @BeforeAll
    public static synchronized void iniciarPrograma() throws Exception {
        if (principal != null) {
            return;
        }
        Files.createDirectories(Path.of("conf"));
        Files.writeString(Path.of("conf/conexao.saa"), Files.readString(Path.of("../../conf/conexao.saa")).replace("Banco=saa\n", "Banco=saa_teste\n"));
        Files.copy(Path.of("../../conf/conexao_SQL.saa"), Path.of("conf/conexao_SQL.saa"), StandardCopyOption.REPLACE_EXISTING);
        Path relatorios = Path.of("relatorios");
        if (!Files.exists(relatorios)) {
            Files.createSymbolicLink(relatorios, Path.of("../../relatorios").toAbsolutePath().normalize());
        }
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/", "DB_USER", "DB_PASSWORD");
                Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS saa_teste");
            s.execute("CREATE DATABASE saa_teste");
            s.execute("USE saa_teste");
            for (String sql : Files.readString(Path.of("../../db/schema.sql")).split(";")) {
                if (!sql.replaceAll("--[^\n]*", "").isBlank()) {
                    s.execute(sql);
                }
            }
        }
        iniciarVigia();
        Principal.main(new String[0]);
        principal = esperar(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof Principal && f.isVisible()) {
                    return (Principal) f;
                }
            }
            return null;
        });
    }

    /** Answers every JOptionPane that shows up, keeping its message. */
    private static void iniciarVigia() {
        Thread vigia = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(100);
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isVisible()) {
                            JOptionPane pane = achar(w, JOptionPane.class);
                            if (pane != null) {
                                SwingUtilities.invokeLater(() -> {
                                    if (pane.getValue() == JOptionPane.UNINITIALIZED_VALUE || pane.getValue() == null) {
                                        mensagens.add(String.valueOf(pane.getMessage()));
                                        if (pane.getWantsInput()) {
                                            pane.setInputValue(respostaTexto);
                                        }
                                        pane.setValue(resposta);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // the watcher keeps going
                }
            }
        }, "vigia-de-dialogos");
        vigia.setDaemon(true);
        vigia.start();
    }

    /** First component of the type inside the container, depth first. */
    @SuppressWarnings("unchecked")
    public static <T> T achar(Component c, Class<T> tipo) {
        if (tipo.isInstance(c)) {
            return (T) c;
        }
        if (c instanceof Container) {
            for (Component filho : ((Container) c).getComponents()) {
                T t = achar(filho, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Polls until the call gives something not null (or true), for up to 20 seconds. */
    public static <T> T esperar(Callable<T> c) throws Exception {
        long fim = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < fim) {
            T[] r = (T[]) new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    r[0] = c.call();
                } catch (Exception e) {
                    r[0] = null;
                }
            });
            if (r[0] != null && !Boolean.FALSE.equals(r[0])) {
                return r[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nao aconteceu em 20 s");
    }

    /** The visible window of the class, once it shows. */
    public static <T extends Window> T janela(Class<T> tipo) throws Exception {
        return esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isVisible()) {
                    return tipo.cast(w);
                }
            }
            return null;
        });
    }

    /** Runs on the event thread and waits for it. */
    public static void naTela(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** A (private) method of the object's class or its superclasses, by name and argument count. */
    private static Method metodo(Object alvo, String nome, int argumentos) {
        for (Class<?> c = alvo.getClass(); c != null; c = c.getSuperclass()) {
            for (Method x : c.getDeclaredMethods()) {
                if (x.getName().equals(nome) && x.getParameterCount() == argumentos) {
                    x.setAccessible(true);
                    return x;
                }
            }
        }
        throw new IllegalArgumentException(nome);
    }

    /** Calls a (private) method of the object on the event thread; the event argument may be null. */
    public static Object chamar(Object alvo, String nome, Object... args) throws Exception {
        Method metodo = metodo(alvo, nome, args.length);
        Object[] r = new Object[1];
        Exception[] erro = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = metodo.invoke(alvo, args);
            } catch (Exception e) {
                erro[0] = e;
            }
        });
        if (erro[0] != null) {
            throw erro[0];
        }
        return r[0];
    }

    /** Calls the method later on the event thread, for handlers that open a modal dialog. */
    public static void chamarDepois(Object alvo, String nome, Object... args) {
        Method metodo = metodo(alvo, nome, args.length);
        SwingUtilities.invokeLater(() -> {
            try {
                metodo.invoke(alvo, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** Opens the menu entry of that exact name (as a shortcut does) and gives its visible frame. */
    public static <T extends JInternalFrame> T abrir(String menu, Class<T> tipo) throws Exception {
        chamar(principal, "buscarJanelaAtalho", menu, "bt");
        return quadro(tipo);
    }

    /** The visible frame of the class on the main window's desktop, once it shows. */
    public static <T extends JInternalFrame> T quadro(Class<T> tipo) throws Exception {
        JDesktopPane desktop = campo(principal, "jDesktopPane2");
        return esperar(() -> {
            for (JInternalFrame f : desktop.getAllFrames()) {
                if (tipo.isInstance(f) && f.isVisible()) {
                    return tipo.cast(f);
                }
            }
            return null;
        });
    }

    /** A (private) field of the object. */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object alvo, String nome) throws Exception {
        for (Class<?> c = alvo.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return (T) f.get(alvo);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(nome);
    }

    /** The report viewer that is showing, or null. */
    public static JDialog relatorioAberto() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isVisible() && "Visualização do Relatório".equals(((JDialog) w).getTitle())) {
                return (JDialog) w;
            }
        }
        return null;
    }

    /** The report viewer, once it shows. */
    public static JDialog visualizador() throws Exception {
        return esperar(TesteBase::relatorioAberto);
    }

    /** Waits for the report viewer, returns the texts of the filled report as printed (each followed by '|') and closes it. */
    public static String textoDoRelatorio() throws Exception {
        JDialog viewer = visualizador();
        JRViewerController controle = campo(achar(viewer, JRViewer.class), "viewerContext");
        StringBuilder textos = new StringBuilder();
        for (JRPrintPage pagina : controle.getJasperPrint().getPages()) {
            textos(pagina.getElements(), textos);
        }
        naTela(viewer::dispose);
        return textos.toString();
    }

    private static void textos(List<JRPrintElement> elementos, StringBuilder textos) {
        for (JRPrintElement e : elementos) {
            if (e instanceof JRPrintText) {
                // the text as printed: a text that does not fit its field is cut there
                JRPrintText t = (JRPrintText) e;
                String texto = t.getFullText();
                textos.append(t.getTextTruncateIndex() == null ? texto : texto.substring(0, t.getTextTruncateIndex())).append('|');
            } else if (e instanceof JRPrintFrame) {
                textos(((JRPrintFrame) e).getElements(), textos);
            }
        }
    }

    /** An active analytic account saved through the program's controller, with its code. */
    public static PlanoContas contaAnalitica(String nome, String conta) throws Exception {
        PlanoContas pl = new PlanoContas();
        pl.setNomePlanoContas(nome);
        pl.setContaPlanoContas(conta);
        pl.setStatusPlanoContas(true);
        pl.setContaTituloPlanoContas(false);
        new ManterPlanoContas().gravar(pl);
        pl.setCodPlanoContas(((Number) valor("select codPlanoContas from planocontas where nomePlanoContas = ?", nome)).longValue());
        return pl;
    }

    /** One value from the test database (plain JDBC with parameters, to check what the program stored). */
    public static Object valor(String sql, Object... parametros) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/saa_teste", "DB_USER", "DB_PASSWORD");
                PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                s.setObject(i + 1, parametros[i]);
            }
            if (!s.execute()) {
                return s.getUpdateCount();
            }
            try (ResultSet rs = s.getResultSet()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }
}
