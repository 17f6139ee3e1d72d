/*
 * Maps one row of the MovRegCaixa table: a dated amount with a type code, a note, an integer
 * idPartida, a reconciliation date and a retention flag. Each row links many-to-one to a
 * PlanoContas, CentroCusto, Pessoa, Documento and ItensBaixa. Besides plain accessors, display
 * getters format the amount and dates through Util, wrap the account's reduced code in HTML bold
 * and swap the D/C type code. Equality and hashing use only the generated key, and getTextoLog
 * builds a one-line summary.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "MovRegCaixa")
public class MovRegCaixa implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until the database assigns it through an identity column on insert; equals and
     * hashCode depend on it, so their results change once the row is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codMovRegCaixa")
    private Long codMovRegCaixa;
    /**
     * TemporalType.DATE stores only the calendar day, so any time of day set on the Date is not
     * kept in the column.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataMovRegCaixa")
    private Date dataMovRegCaixa;
    @Column(name = "valorMovRegCaixa")
    private Double valorMovRegCaixa;
    @Column(name = "tipoMovRegCaixa")
    private String tipoMovRegCaixa;
    /**
     * Length 2000 sizes this column when the schema is generated from the mapping.
     */
    @Column(name = "obsMovRegCaixa", length = 2000)
    private String obsMovRegCaixa;
    @Column(name = "idPartida")
    private Integer idPartida;
    //Relacionamentos
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContas", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContas;
    /**
     * As with every relationship here, the SAVE_UPDATE cascade makes a save or update of this
     * movement also save or update the linked object. FetchMode.JOIN has Hibernate load the linked
     * row through a SQL join rather than a separate query.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCusto", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCusto;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocumento", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Documento documento;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensBaixa", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private ItensBaixa itensBaixa;
    /**
     * When this is null, getDataConciliacaoFormatada returns an empty string instead of calling
     * Util.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataConciliacao")
    private Date dataConciliacao;
    @Column(name = "retencaoMovRegCaixa")
    private Boolean  retencaoMovRegCaixa;

    public Boolean getRetencaoMovRegCaixa() {
        return retencaoMovRegCaixa;
    }
    
    public void setRetencaoMovRegCaixa(Boolean retencaoMovRegCaixa) {
        this.retencaoMovRegCaixa = retencaoMovRegCaixa;
    }
       
    public Long getCodMovRegCaixa() {
        return codMovRegCaixa;
    }

    public void setCodMovRegCaixa(Long codMovRegCaixa) {
        this.codMovRegCaixa = codMovRegCaixa;
    }

    public Date getDataMovRegCaixa() {
        return dataMovRegCaixa;
    }

    public void setDataMovRegCaixa(Date dataMovRegCaixa) {
        this.dataMovRegCaixa = dataMovRegCaixa;
    }

    public Double getValorMovRegCaixa() {
        return valorMovRegCaixa;
    }

    public void setValorMovRegCaixa(Double valorMovRegCaixa) {
        this.valorMovRegCaixa = valorMovRegCaixa;
    }

    public String getTipoMovRegCaixa() {
        return tipoMovRegCaixa;
    }

    public void setTipoMovRegCaixa(String tipoMovRegCaixa) {
        this.tipoMovRegCaixa = tipoMovRegCaixa;
    }

    public String getObsMovRegCaixa() {
        return obsMovRegCaixa;
    }

    public void setObsMovRegCaixa(String obsMovRegCaixa) {
        this.obsMovRegCaixa = obsMovRegCaixa;
    }

    public PlanoContas getPlanoContas() {
        return planoContas;
    }

    public void setPlanoContas(PlanoContas planoContas) {
        this.planoContas = planoContas;
    }

    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public Integer getIdPartida() {
        return idPartida;
    }

    public void setIdPartida(Integer idPartida) {
        this.idPartida = idPartida;
    }

    public ItensBaixa getItensBaixa() {
        return itensBaixa;
    }

    public void setItensBaixa(ItensBaixa itensBaixa) {
        this.itensBaixa = itensBaixa;
    }

    public Date getDataConciliacao() {
        return dataConciliacao;
    }

    public void setDataConciliacao(Date dataConciliacao) {
        this.dataConciliacao = dataConciliacao;
    }

    public String getValorMovRegCaixaFormatado() {
        return Util.convertDoubleEmString_Valor(valorMovRegCaixa);
    }

    public String getDataMovRegCaixaFormatada() {
        return Util.dataFormatoPadrao(dataMovRegCaixa);
    }

    /**
     * Dereferences planoContas without a check, so it must be set; the reduced account number is
     * wrapped in <html><b> tags so a component that renders HTML text shows it in bold.
     */
    public String getCodPlanoContas() {
        return "<html><b>" + String.valueOf(planoContas.getContaRedPlanoContas()) + "</b></html>";
    }

    public String getNomePlanoContas() {
        return planoContas.getNomePlanoContas();
    }

    public String getDataConciliacaoFormatada() {
        if (dataConciliacao != null) {
            return Util.dataFormatoPadrao(dataConciliacao);
        } else {
            return "";
        }
    }

    /**
     * Returns the cheque clearance date of the Baixa behind itensBaixa, or an empty string when
     * there is no itensBaixa or that date is null; getBaixa() must not return null when itensBaixa
     * is set.
     */
    public String getDataCompChequeBaixaFormatada() {
        if (itensBaixa != null) {
            if (itensBaixa.getBaixa().getDataCompChequeBaixa() != null) {
                return Util.dataFormatoPadrao(itensBaixa.getBaixa().getDataCompChequeBaixa());
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Swaps the stored type code: "D" becomes "C", and any other value, null included, becomes
     * "D", so "C" gives "D".
     */
    public String getTipoMovRegCaixaFinanceiro() {
        int tipo = 0;
        if ("D".equals(tipoMovRegCaixa)) {
            tipo = 1;
        }
        switch (tipo) {
            case 0:
                return "D";
            case 1:
                return "C";
            default:
                return "";
        }
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // With seed 7 and factor 17, key 5 gives 17*7+5 = 124, and a null key gives 119.
        hash = 17 * hash + (this.codMovRegCaixa != null ? this.codMovRegCaixa.hashCode() : 0);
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
        final MovRegCaixa other = (MovRegCaixa) obj;
        // The reference check short-circuits when both keys are the same object or both null, so
        // two unsaved movements with null keys compare equal.
        if (this.codMovRegCaixa != other.codMovRegCaixa && (this.codMovRegCaixa == null || !this.codMovRegCaixa.equals(other.codMovRegCaixa))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // The account is added through its own string form, and a null planoContas appears as the
        // text null.
        return "Movimentos do Regime Caixa. cod: " + codMovRegCaixa + ", Data: " + getDataMovRegCaixaFormatada() + ", Conta: " + planoContas + ", Valor: " + getValorMovRegCaixaFormatado();
    }
}
