/*
 * Holds one line of an account balance report: a PlanoContas account, its prior balance, its
 * debits and credits, and display flags for bold text and indentation. It is not persisted.
 * Calling code fills it through setters, and the NEGRITO getters then turn the numbers into text
 * via Util, wrapping each value in html and bold tags when negrito is set. The closing balance is
 * recomputed on each call from the account type and the three amounts.
 */
package saa.model;

public class Balancete {

    private PlanoContas planoContas;
    private Double saldoAnt;
    private Double debitos;
    private Double creditos;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private boolean totalizouMae = false;
    private boolean negrito = false;
    /**
     * Put before the account code in getCodPlanoContasFormatadoNEGRITO. If it is left null, that
     * text starts with the word null.
     */
    private String espacoConta;

    public String getEspacoConta() {
        return espacoConta;
    }

    public void setEspacoConta(String espacoConta) {
        this.espacoConta = espacoConta;
    }

    public boolean isNegrito() {
        return negrito;
    }

    public void setNegrito(boolean negrito) {
        this.negrito = negrito;
    }

    public boolean isTotalizouMae() {
        return totalizouMae;
    }

    public void setTotalizouMae(boolean totalizouMae) {
        this.totalizouMae = totalizouMae;
    }

    public PlanoContas getPlanoContas() {
        return planoContas;
    }

    public void setPlanoContas(PlanoContas planoContas) {
        this.planoContas = planoContas;
    }

    public Double getSaldoAnt() {
        return saldoAnt;
    }

    public void setSaldoAnt(Double saldoAnt) {
        this.saldoAnt = saldoAnt;
    }

    public Double getDebitos() {
        return debitos;
    }

    public void setDebitos(Double debitos) {
        this.debitos = debitos;
    }

    public Double getCreditos() {
        return creditos;
    }

    public void setCreditos(Double creditos) {
        this.creditos = creditos;
    }

    public Double getSaldo() {
        Double saldo = 0.0;
        // If either movement is null, the balance is 0.0 rather than null. Once both are set,
        // saldoAnt and planoContas must be non-null too.
        if (creditos != null && debitos != null) {
            // Type "D" adds debits and subtracts credits, and any other type does the reverse.
            // With saldoAnt 100, debitos 50 and creditos 20, a "D" account gives 130 and any other
            // gives 70.
            if (planoContas.getTipoPlanoContas().equals("D")) {
                saldo = saldoAnt + debitos - creditos;
            } else {
                saldo = saldoAnt + creditos - debitos;
            }
        }
        return saldo;
    }

    public String getNomePlanoContasFormatadoNEGRITO() {
        if (planoContas != null) {
            if (negrito) {
                return "<html><b>" + planoContas.getNomePlanoContas() + "</b></html>";
            } else {
                return planoContas.getNomePlanoContas();
            }
        } else {
            return "";
        }
    }

    public String getCodPlanoContasFormatadoNEGRITO() {
        if (planoContas != null) {
            if (negrito) {
                return "<html><b>" + espacoConta + planoContas.getContaPlanoContas() + "\u00a0\u00a0\u00a0\u00a0" + planoContas.getNomePlanoContas() + "</b></html>";
            } else {
                return espacoConta + planoContas.getContaPlanoContas() + "\u00a0\u00a0\u00a0\u00a0" + planoContas.getNomePlanoContas();
            }
        } else {
            return "";
        }
    }

    public String getSaldoAntFormatadoNEGRITO() {
        if (saldoAnt != null) {
            if (negrito) {
                return "<html><b>" + Util.convertDoubleEmString_ValorContabilSemHTML(saldoAnt) + "</b></html>";
            } else {
                return Util.convertDoubleEmString_ValorContabilSemHTML(saldoAnt);
            }
        } else {
            return "";
        }
    }

    public String getDebitosFormatadoNEGRITO() {
        if (debitos != null) {
            if (negrito) {
                return "<html><b>" + Util.convertDoubleEmString_ValorContabilSemHTML(debitos) + "</b></html>";
            } else {
                return Util.convertDoubleEmString_ValorContabilSemHTML(debitos);
            }
        } else {
            return "";
        }
    }

    public String getCreditosFormatadoNEGRITO() {
        if (creditos != null) {
            if (negrito) {
                return "<html><b>" + Util.convertDoubleEmString_ValorContabilSemHTML(creditos) + "</b></html>";
            } else {
                return Util.convertDoubleEmString_ValorContabilSemHTML(creditos);
            }
        } else {
            return "";
        }
    }

    public String getSaldoFormatadoNEGRITO() {
        // Repeats the getSaldo arithmetic, but returns an empty string instead of 0.0 when a
        // movement is missing, so a blank cell is shown rather than a zero.
        if (creditos != null && debitos != null) {
            Double saldo = 0.0;
            if (planoContas.getTipoPlanoContas().equals("D")) {
                saldo = saldoAnt + debitos - creditos;
            } else {
                saldo = saldoAnt + creditos - debitos;
            }
            if (negrito) {
                return "<html><b>" + Util.convertDoubleEmString_ValorContabilSemHTML(saldo) + "</b></html>";
            } else {
                return Util.convertDoubleEmString_ValorContabilSemHTML(saldo);
            }
        } else {
            return "";
        }
    }

}
