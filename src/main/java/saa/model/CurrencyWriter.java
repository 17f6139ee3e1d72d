package saa.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Escreve um valor em reais por extenso, como nos cheques e recibos: 123,45 vira "cento e vinte e
 * três reais e quarenta e cinco centavos". O valor é arredondado a centavos.
 */
public class CurrencyWriter {

    private static final String[] UNIDADES = {"", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
        "dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove"};
    private static final String[] DEZENAS = {"", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa"};
    private static final String[] CENTENAS = {"", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
        "setecentos", "oitocentos", "novecentos"};
    private static final String[] SINGULAR = {"", "mil", "milhão", "bilhão", "trilhão"};
    private static final String[] PLURAL = {"", "mil", "milhões", "bilhões", "trilhões"};

    public String write(BigDecimal valor) {
        BigDecimal v = valor.setScale(2, RoundingMode.HALF_UP);
        long reais = v.longValue();
        int centavos = v.subtract(BigDecimal.valueOf(reais)).movePointRight(2).intValue();

        String texto = "";
        if (reais > 0) {
            texto = inteiro(reais);
            if (reais == 1) {
                texto += " real";
            } else if (reais % 1000000 == 0) {
                // "um milhão de reais", "dois bilhões de reais"
                texto += " de reais";
            } else {
                texto += " reais";
            }
        }
        if (centavos > 0) {
            if (!texto.isEmpty()) {
                texto += " e ";
            }
            texto += ate999(centavos) + (centavos == 1 ? " centavo" : " centavos");
        }
        if (texto.isEmpty()) {
            texto = "zero reais";
        }
        return texto;
    }

    /**
     * Junta as classes (milhares, milhões...) com espaço; antes da última classe não nula vai "e"
     * quando ela é menor que cem ou uma centena redonda: "mil e duzentos", "mil duzentos e dez".
     */
    private String inteiro(long n) {
        int[] grupos = new int[SINGULAR.length];
        int qtd = 0;
        while (n > 0 && qtd < grupos.length) {
            grupos[qtd++] = (int) (n % 1000);
            n /= 1000;
        }
        int ultimo = 0;
        while (grupos[ultimo] == 0) {
            ultimo++;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = qtd - 1; i >= 0; i--) {
            int g = grupos[i];
            if (g == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(i == ultimo && (g < 100 || g % 100 == 0) ? " e " : " ");
            }
            if (i == 0) {
                sb.append(ate999(g));
            } else if (i == 1 && g == 1) {
                sb.append("mil");
            } else {
                sb.append(ate999(g)).append(' ').append(g == 1 ? SINGULAR[i] : PLURAL[i]);
            }
        }
        return sb.toString();
    }

    private String ate999(int n) {
        if (n == 100) {
            return "cem";
        }
        String texto = CENTENAS[n / 100];
        int resto = n % 100;
        if (resto > 0) {
            String dezena = resto < 20 ? UNIDADES[resto]
                    : DEZENAS[resto / 10] + (resto % 10 > 0 ? " e " + UNIDADES[resto % 10] : "");
            texto = texto.isEmpty() ? dezena : texto + " e " + dezena;
        }
        return texto;
    }
}
