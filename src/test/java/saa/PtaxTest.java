/*
 * Checks the thread Principal runs to fetch the dollar and euro rates, first with nothing
 * answering at the service's host and then with ServidorPtax serving the rows of taxas.csv over
 * HTTPS. The two tests depend on the @Order values: the first needs the server not yet started,
 * and the second starts it and leaves it running. The expected values are read from the same CSV
 * through ultima, primeira and data, so the file can change without the assertions changing.
 * pararServidor stops the server, restores the default socket factory and deletes the rates stored
 * over the file's date range.
 */
package saa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.JMenu;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sun.net.httpserver.HttpsServer;

import ptax.ServidorPtax;
import saa.control.ManterCotacaoMoeda;
import saa.model.CotacaoMoeda;
import saa.model.Moeda;

/**
 * The dollar/euro rates of Principal's PTAX thread (verificaCotacaoDolar). The test JVM maps
 * ptax.bcb.gov.br to 127.0.0.1 (jdk.net.hosts.file in the pom), so every pass of the thread fails
 * until something listens there: the thread with no answer is checked first, then the stand-in
 * (stubs/ptax) is started on 127.0.0.1:443 with a key pair made by keytool, whose certificate the
 * JVM then trusts.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class PtaxTest extends TesteBase {

    /**
     * Semicolon-separated lines: a dd/MM/yyyy date in field 0, the currency code in field 1, and
     * the rate compared by the tests in field 3. Lines starting with # are skipped. The path is
     * relative to the test JVM's working directory.
     */
    private static final String TAXAS = "../../stubs/ptax/taxas.csv";
    private static final String SENHA = "ptaxsaa";
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static HttpsServer servidor;
    /**
     * The default HTTPS factory is JVM-wide. The second test replaces it, so the old one is kept
     * here and put back after all tests.
     */
    private static SSLSocketFactory fabricaAnterior;

    @AfterAll
    public static void pararServidor() throws Exception {
        if (servidor != null) {
            // Stops at once, with no delay for exchanges still open.
            servidor.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(fabricaAnterior);
        }
        // The rates stored here are removed, so the other classes see only the ones they write.
        ManterCotacaoMoeda controle = new ManterCotacaoMoeda();
        // Runs even when no server was started, so rates written by either test are removed.
        for (String codigo : new String[]{"61", "222"}) {
            CotacaoMoeda filtro = new CotacaoMoeda();
            filtro.setMoeda(moeda(codigo));
            // Removes every stored rate of that currency from the file's first date to that
            // currency's last date.
            for (CotacaoMoeda c : controle.listar(filtro, java.sql.Date.valueOf(primeira()), java.sql.Date.valueOf(data(ultima(codigo))))) {
                controle.removerCotacaoMoeda(c);
            }
        }
    }

    @Test
    @Order(1)
    public void semRespostaOMenuContinuaAtualizandoENadaEGravado() throws Exception {
        Runnable verifica = campo(principal, "verificaCotacaoDolar");
        // Two-second pause before looking for the thread's class on any live thread's stack.
        Thread.sleep(2000);
        assertTrue(emExecucao(verifica.getClass().getName()));
        JMenu menu = campo(principal, "jMenu2");
        assertEquals("Atualizando Taxa do Dolar...", esperar(menu::getText));
        // No rate of codes 2 or 3 is stored in the file's range while nothing answers.
        assertEquals(0L, ((Number) valor("select count(*) from cotacaomoeda where codMoeda in (2, 3) and dataCotMoeda between ? and ?",
                java.sql.Date.valueOf(primeira()), java.sql.Date.valueOf(data(ultima("61"))))).longValue());
    }

    @Test
    @Order(2)
    public void comOServicoAsUltimasTaxasDoArquivoSaoGravadasEMostradas() throws Exception {
        Path pasta = Files.createTempDirectory("ptax");
        String chaves = pasta.resolve("ptax.p12").toString();
        // Makes a fresh RSA key pair and certificate for the service's host name in a temporary
        // PKCS12 store. inheritIO shows keytool's output, and exit code 0 is required.
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "ptax", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=ptax.bcb.gov.br", "-ext", "SAN=dns:ptax.bcb.gov.br",
                "-keystore", chaves, "-storetype", "PKCS12", "-storepass", SENHA).inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(chaves)) {
            ks.load(in, SENHA.toCharArray());
        }
        // Trust store holding only the new certificate. Once its factory is made the default, the
        // connections of Principal's thread accept the server, and only that certificate is
        // trusted until the old factory is restored.
        KeyStore confianca = KeyStore.getInstance("PKCS12");
        confianca.load(null, null);
        confianca.setCertificateEntry("ptax", ks.getCertificate("ptax"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(confianca);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No key managers: this side only checks the server's certificate.
        ssl.init(null, tmf.getTrustManagers(), null);
        fabricaAnterior = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        servidor = ServidorPtax.iniciar(chaves, SENHA, TAXAS);

        JMenu menu = campo(principal, "jMenu2");
        esperar(() -> menu.getText().contains("Dolar PTAX"));
        String[] dolar = ultima("61");
        String[] euro = ultima("222");
        assertTrue(menu.getText().endsWith("Dolar PTAX:</b> R$ " + dolar[3] + "</html>"), menu.getText());
        // The file writes the rate with a decimal comma. It is turned into a Double so it can be
        // compared with the stored column.
        assertEquals(Double.valueOf(dolar[3].replace(',', '.')), valor("select valor from cotacaomoeda where codMoeda = 2 and dataCotMoeda = ?", java.sql.Date.valueOf(data(dolar))));
        assertEquals(Double.valueOf(euro[3].replace(',', '.')), valor("select valor from cotacaomoeda where codMoeda = 3 and dataCotMoeda = ?", java.sql.Date.valueOf(data(euro))));
        // only the last line read counts: the earlier days of the file are not stored
        assertEquals(2L, ((Number) valor("select count(*) from cotacaomoeda where codMoeda in (2, 3) and dataCotMoeda between ? and ?",
                java.sql.Date.valueOf(primeira()), java.sql.Date.valueOf(data(dolar)))).longValue());
    }

    /** The last line of the rates file for the currency (the file is in date order). */
    private static String[] ultima(String codigo) throws Exception {
        // Each later match overwrites the last one, so the final matching line wins. The result is
        // null if the code never appears, and comment lines are skipped before splitting.
        String[] ultima = null;
        for (String linha : Files.readAllLines(Path.of(TAXAS))) {
            if (!linha.startsWith("#") && linha.split(";")[1].equals(codigo)) {
                ultima = linha.split(";");
            }
        }
        return ultima;
    }

    /**
     * Date of the first line that is not a comment, the earliest one given the file's date order.
     * It is null for a file with none.
     */
    private static LocalDate primeira() throws Exception {
        for (String linha : Files.readAllLines(Path.of(TAXAS))) {
            if (!linha.startsWith("#")) {
                return LocalDate.parse(linha.split(";")[0], DATA);
            }
        }
        return null;
    }

    private static LocalDate data(String[] linha) {
        return LocalDate.parse(linha[0], DATA);
    }

    /** The program's Moeda for the PTAX code: 61 is the dollar (2), 222 the euro (3). */
    private static Moeda moeda(String codigo) {
        Moeda m = new Moeda();
        // Any code other than 61 maps to 3.
        m.setCodMoeda("61".equals(codigo) ? 2L : 3L);
        return m;
    }

    /**
     * Scans a snapshot of every live thread's stack for a frame of the given class. This shows the
     * Runnable is executing, not just created.
     */
    private static boolean emExecucao(String classe) {
        for (StackTraceElement[] pilha : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : pilha) {
                if (e.getClassName().equals(classe)) {
                    return true;
                }
            }
        }
        return false;
    }
}
