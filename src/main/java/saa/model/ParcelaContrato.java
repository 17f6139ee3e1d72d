/*
 * Maps one installment of a Contrato to the ParcelaContrato table, holding its number, due date,
 * values and balances in a principal and an alternate Moeda, a rate, baixa amounts, and links to
 * the contract, a Usuario and a TipoBaixa. Besides plain accessors, it derives the remaining
 * principal balance by scaling the alternate balance with the ratio of the two installment values.
 * It also builds display and log strings through Util and the owning contract's installment list.
 * Those derived getters dereference contrato and unbox Double fields, so they need a contract and
 * non-null amounts.
 */
package saa.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ParcelaContrato")
public class ParcelaContrato implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codParcela")
    private Long codParcela;
    /**
     * A primitive int, so a new instance holds 0 rather than null until it is set.
     */
    @Column(name = "numeroParcela")
    private int numeroParcela;
    /**
     * DATE keeps only the calendar day, so any time of day in the Date is dropped when the entity
     * is stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "vencimentoParcela")
    private Date vencimentoParcela;
    @Column(name = "valorPrincParcela")
    private Double valorPrincParcela;
    @Column(name = "valorAltParcela")
    private Double valorAltParcela;
    @Column(name = "saldoAltParcela")
    private Double saldoAltParcela;
    @Column(name = "boletoParcela")
    private String boletoParcela;
    /**
     * The stored rate is not used by the saldo calculations, which take their ratio from the two
     * installment values instead.
     */
    @Column(name = "cotMoedaAlt")
    private Double cotMoedaAlt;
    @Column(name = "valorPrincBaixa")
    private Double valorPrincBaixa;
    @Column(name = "valorAltBaixa")
    private Double valorAltBaixa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMoedaPrincParcela", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Moeda moedaPrincParcela;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMoedaAltParcela", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Moeda moedaAltParcela;
    /**
     * The contract link is needed by getNumeroParcelaFormatado,
     * getNumeroParcelaFormatadoSemContrato and getTextoLog. With a null contract each of them
     * throws NullPointerException.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codContrato", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Contrato contrato;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuario", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Usuario usuario;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipobaixa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private TipoBaixa tipobaixa;

    public ParcelaContrato() {
    }

    public Long getCodParcela() {
        return codParcela;
    }

    public void setCodParcela(Long codParcela) {
        this.codParcela = codParcela;
    }

    public int getNumeroParcela() {
        return numeroParcela;
    }

    public void setNumeroParcela(int numeroParcela) {
        this.numeroParcela = numeroParcela;
    }

    public Date getVencimentoParcela() {
        return vencimentoParcela;
    }

    public void setVencimentoParcela(Date vencimentoParcela) {
        this.vencimentoParcela = vencimentoParcela;
    }

    public Double getValorPrincParcela() {
        return valorPrincParcela;
    }

    public void setValorPrincParcela(Double valorPrincParcela) {
        this.valorPrincParcela = valorPrincParcela;
    }

    public Double getValorAltParcela() {
        return valorAltParcela;
    }

    public void setValorAltParcela(Double valorAltParcela) {
        this.valorAltParcela = valorAltParcela;
    }

    public Double getSaldoAltParcela() {
        return saldoAltParcela;
    }

    public void setSaldoAltParcela(Double saldoAltParcela) {
        this.saldoAltParcela = saldoAltParcela;
    }

    /**
     * Converts the alternate-currency balance back to the principal currency in proportion. For
     * example, principal value 1000, alternate value 200 and alternate balance 50 give 1000 / 200
     * * 50 = 250. A null in any of the three fields throws NullPointerException on unboxing, and
     * an alternate value of 0 yields Infinity or NaN.
     */
    public Double getSaldoPrincParcela() {
        return (valorPrincParcela / valorAltParcela) * saldoAltParcela;
    }

    public Moeda getMoedaPrincParcela() {
        return moedaPrincParcela;
    }

    public void setMoedaPrincParcela(Moeda moedaPrincParcela) {
        this.moedaPrincParcela = moedaPrincParcela;
    }

    public Moeda getMoedaAltParcela() {
        return moedaAltParcela;
    }

    public void setMoedaAltParcela(Moeda moedaAltParcela) {
        this.moedaAltParcela = moedaAltParcela;
    }

    public Contrato getContrato() {
        return contrato;
    }

    public void setContrato(Contrato contrato) {
        this.contrato = contrato;
    }

    public String getBoletoParcela() {
        return boletoParcela;
    }

    public void setBoletoParcela(String boletoParcela) {
        this.boletoParcela = boletoParcela;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Double getValorPrincBaixa() {
        return valorPrincBaixa;
    }

    public void setValorPrincBaixa(Double valorPrincBaixa) {
        this.valorPrincBaixa = valorPrincBaixa;
    }

    public Double getValorAltBaixa() {
        return valorAltBaixa;
    }

    public void setValorAltBaixa(Double valorAltBaixa) {
        this.valorAltBaixa = valorAltBaixa;
    }

    public Double getCotMoedaAlt() {
        return cotMoedaAlt;
    }

    public void setCotMoedaAlt(Double cotMoedaAlt) {
        this.cotMoedaAlt = cotMoedaAlt;
    }

    public TipoBaixa getTipobaixa() {
        return tipobaixa;
    }

    public void setTipobaixa(TipoBaixa tipobaixa) {
        this.tipobaixa = tipobaixa;
    }

    /**
     * For contract code 12, installment 3 and a parcelas list of 10, this yields "<html><b>12</b>
     * - 3/10</html>". The total is the size of the contract's installment collection at call time,
     * so it changes as installments are added to or removed from that collection.
     */
    public String getNumeroParcelaFormatado() {
        return "<html><b>" + contrato.getCodContrato() + "</b> - " + numeroParcela + "/" + contrato.getParcelas().size() + "</html>";
    }

    /**
     * Same count as above without the contract code or tags, for example "3/10".
     */
    public String getNumeroParcelaFormatadoSemContrato() {
        return numeroParcela + "/" + contrato.getParcelas().size();
    }

    public String getValorPrincParcelaFormatado() {
        return Util.convertDoubleEmString_Valor(valorPrincParcela);
    }

    public String getValorPrincBaixaFormatado() {
        return Util.convertDoubleEmString_Valor(valorPrincBaixa);
    }

    public String getVencimentoParcelaFormatado() {
        return Util.dataFormatoPadrao(vencimentoParcela);
    }

    /**
     * Repeats the formula of getSaldoPrincParcela inline, so a change to one calculation has to be
     * made in both places to keep the displayed and numeric balances in agreement.
     */
    public String getSaldoPrincParcelaFormatado() {
        return Util.convertDoubleEmString_Valor((valorPrincParcela / valorAltParcela) * saldoAltParcela);
    }

    public String getValorAltParcelaFormatado() {
        return Util.convertDoubleEmString_Valor(valorAltParcela);
    }

    public String getValorAltBaixaFormatado() {
        return Util.convertDoubleEmString_Valor(valorAltBaixa);
    }

    public String getSaldoAltParcelaFormatado() {
        return Util.convertDoubleEmString_Valor(saldoAltParcela);
    }

    /**
     * Only the key feeds the hash. For example, key 5 gives 53 * 3 + 5 = 164, and every unsaved
     * instance gets 159.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 53 * hash + (this.codParcela != null ? this.codParcela.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ParcelaContrato other = (ParcelaContrato) obj;
        // Identical references or two null keys pass. Otherwise Long.equals decides, so two
        // unsaved installments are equal to each other, while a saved one never equals an unsaved
        // one.
        if (this.codParcela != other.codParcela && (this.codParcela == null || !this.codParcela.equals(other.codParcela))) {
            return false;
        }
        return true;
    }

    /**
     * Builds a one-line description from the key, the contract code, the number and the due date
     * formatted by Util. The call needs a non-null contract.
     */
    public String getTextoLog() {
        return "Parcela do Contrato. cod: " + codParcela + ", Contrato: " + contrato.getCodContrato()
                + ", Numero: " + numeroParcela + ", Data: " + Util.dataFormatoPadrao(vencimentoParcela);
    }
}
