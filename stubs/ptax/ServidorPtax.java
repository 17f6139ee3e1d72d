/*
 * Stand-in for the central bank's PTAX service (https://ptax.bcb.gov.br), which cannot be reached
 * here. It answers the closing-rate request that Principal.verificaCotacaoDolar makes, from a small
 * rates file (taxas.csv), on 127.0.0.1:443 (stubs/ptax/hosts maps the host name there). Started by
 * stubs/ptax/iniciar.sh, or by a test through iniciar.
 */
package ptax;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class ServidorPtax {

    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** Arguments: the PKCS12 key store with the key pair, its password, the rates file. */
    public static void main(String[] args) throws Exception {
        iniciar(args[0], args[1], args[2]);
        System.out.println("PTAX (stand-in) on https://127.0.0.1:443, rates from " + args[2]);
    }

    /**
     * Serves /ptax_internet/consultaBoletim.do: for the currency ChkMoeda (61 dollar, 222 euro),
     * one line per day of the rates file between DATAINI and DATAFIM (dd/MM/yyyy), in the file's
     * order, as "ddMMyyyy;code;;;buy;sell" with the decimal comma of the file. Fields 2 and 3 (type
     * and symbol in the real service) are left empty: the program reads only fields 0, 4 and 5.
     * The rates file has lines "dd/MM/yyyy;code;buy;sell"; lines starting with # are comments.
     */
    public static HttpsServer iniciar(String chaves, String senha, String taxas) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(chaves)) {
            ks.load(in, senha.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, senha.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer servidor = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        servidor.setHttpsConfigurator(new HttpsConfigurator(ssl));
        servidor.createContext("/ptax_internet/consultaBoletim.do", troca -> {
            Map<String, String> p = new HashMap<String, String>();
            for (String par : troca.getRequestURI().getRawQuery().split("&")) {
                String[] nv = par.split("=", 2);
                p.put(nv[0], URLDecoder.decode(nv[1], StandardCharsets.UTF_8));
            }
            LocalDate ini = LocalDate.parse(p.get("DATAINI"), DATA);
            LocalDate fim = LocalDate.parse(p.get("DATAFIM"), DATA);
            StringBuilder csv = new StringBuilder();
            for (String linha : Files.readAllLines(Path.of(taxas))) {
                String[] t = linha.split(";");
                if (linha.startsWith("#") || !t[1].equals(p.get("ChkMoeda"))) {
                    continue;
                }
                LocalDate dia = LocalDate.parse(t[0], DATA);
                if (!dia.isBefore(ini) && !dia.isAfter(fim)) {
                    csv.append(t[0].replace("/", "")).append(';').append(t[1]).append(";;;")
                            .append(t[2]).append(';').append(t[3]).append("\r\n");
                }
            }
            byte[] corpo = csv.toString().getBytes(StandardCharsets.ISO_8859_1);
            troca.getResponseHeaders().set("Content-Type", "text/csv");
            troca.sendResponseHeaders(200, corpo.length == 0 ? -1 : corpo.length);
            try (OutputStream out = troca.getResponseBody()) {
                out.write(corpo);
            }
        });
        servidor.start();
        return servidor;
    }
}
