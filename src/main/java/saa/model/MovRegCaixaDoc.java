/*
 * Maps one row of the MovRegCaixaDoc table, shaped like MovRegCaixa but without idPartida, the
 * ItensBaixa link or a reconciliation date. It holds a dated amount, type code, note and retention
 * flag, tied to PlanoContas, CentroCusto, Pessoa and Documento. Display getters format the amount
 * through Util and wrap the account code in HTML bold, and equality rests only on the generated
 * key.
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
@Table(name = "MovRegCaixaDoc")
public class MovRegCaixaDoc implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The database's identity column assigns this on insert, so it is null on a new object; equals
     * and hashCode read only this field.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codMovRegCaixaDoc")
    private Long codMovRegCaixaDoc;
    /**
     * Only the date part is persisted, because of TemporalType.DATE.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataMovRegCaixaDoc")
    private Date dataMovRegCaixaDoc;    
    @Column(name = "valorMovRegCaixaDoc")
    private Double valorMovRegCaixaDoc;
    @Column(name = "tipoMovRegCaixaDoc")
    private String tipoMovRegCaixaDoc;
    /**
     * Length 2000 sizes the column when the schema is generated from this mapping.
     */
    @Column(name = "obsMovRegCaixaDoc", length = 2000)
    private String obsMovRegCaixaDoc;
    //Relacionamentos
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContas", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContas;
    /**
     * The SAVE_UPDATE cascade means saving or updating this record also saves or updates the
     * CentroCusto it points to; FetchMode.JOIN has Hibernate load it through a SQL join.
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
    /**
     * Stored as a nullable Boolean column, so it may hold true, false or null.
     */
    @Column(name = "retencaoMovRegCaixaDoc")
    private Boolean retencaoMovRegCaixaDoc;

    public Boolean getRetencaoMovRegCaixaDoc() {
        return retencaoMovRegCaixaDoc;
    }
    
    public void setRetencaoMovRegCaixaDoc(Boolean retencaoMovRegCaixaDoc) {
        this.retencaoMovRegCaixaDoc = retencaoMovRegCaixaDoc;
    }
     
    public Long getCodMovRegCaixaDoc() {
        return codMovRegCaixaDoc;
    }

    public void setCodMovRegCaixaDoc(Long codMovRegCaixaDoc) {
        this.codMovRegCaixaDoc = codMovRegCaixaDoc;
    }

    public Date getDataMovRegCaixaDoc() {
        return dataMovRegCaixaDoc;
    }

    public void setDataMovRegCaixaDoc(Date dataMovRegCaixaDoc) {
        this.dataMovRegCaixaDoc = dataMovRegCaixaDoc;
    }

    public Double getValorMovRegCaixaDoc() {
        return valorMovRegCaixaDoc;
    }

    public void setValorMovRegCaixaDoc(Double valorMovRegCaixaDoc) {
        this.valorMovRegCaixaDoc = valorMovRegCaixaDoc;
    }

    public String getTipoMovRegCaixaDoc() {
        return tipoMovRegCaixaDoc;
    }

    public void setTipoMovRegCaixaDoc(String tipoMovRegCaixaDoc) {
        this.tipoMovRegCaixaDoc = tipoMovRegCaixaDoc;
    }

    public String getObsMovRegCaixaDoc() {
        return obsMovRegCaixaDoc;
    }

    public void setObsMovRegCaixaDoc(String obsMovRegCaixaDoc) {
        this.obsMovRegCaixaDoc = obsMovRegCaixaDoc;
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

    /**
     * Dereferences planoContas without a null check, so the account must be set; the result is the
     * reduced account number inside <html><b> tags, which HTML-aware components show in bold.
     */
    public String getCodPlanoContas() {
        return "<html><b>" + String.valueOf(planoContas.getContaRedPlanoContas()) + "</b></html>";
    }

    /**
     * Also requires planoContas to be non-null.
     */
    public String getNomePlanoContas() {
        return planoContas.getNomePlanoContas();
    }

    public String getValorMovRegCaixaDocFormatado() {
        return Util.convertDoubleEmString_Valor(valorMovRegCaixaDoc);
    }
    
    /**
     * Yields an empty string whatever retencaoMovRegCaixaDoc holds.
     */
    public String getRetencaoMovRegCaixaDocFormatado(){
        return "";
    }    
    
    @Override
    public int hashCode() {
        int hash = 5;
        // With seed 5 and factor 71, key 5 gives 71*5+5 = 360, and a null key gives 355.
        hash = 71 * hash + (this.codMovRegCaixaDoc != null ? this.codMovRegCaixaDoc.hashCode() : 0);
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
        final MovRegCaixaDoc other = (MovRegCaixaDoc) obj;
        // Passes when both keys are the same reference, including both null, so two unsaved
        // records count as equal; otherwise Long.equals decides.
        if (this.codMovRegCaixaDoc != other.codMovRegCaixaDoc && (this.codMovRegCaixaDoc == null || !this.codMovRegCaixaDoc.equals(other.codMovRegCaixaDoc))) {
            return false;
        }
        return true;
    }
    
    
}
