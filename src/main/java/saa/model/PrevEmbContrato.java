/*
 * Maps one PrevEmbContrato row: a date and a quantity tied to a Contrato and a UnidadeEstoque. Its
 * formatted getters pass the date and quantity to Util, and getTextoLog builds a log line that
 * includes the contract key. Equality and hashing use only the generated codPrevEmbContrato, which
 * stays null until the row is inserted.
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
@Table(name = "PrevEmbContrato")
public class PrevEmbContrato implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codPrevEmbContrato")
    private Long codPrevEmbContrato;   // cod identificador da tabela    
    /**
     * TemporalType.DATE stores only the calendar date in the column, so any time of day set on the
     * Date is dropped when the row is saved.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataPrevEmbContrato")
    private Date dataPrevEmbContrato;	// Data da prev do contrato        
    @Column(name = "qtdPrevEmbContrato")
    private Double qtdPrevEmbContrato; // qtd do contrato            
    /**
     * Because of the SAVE_UPDATE cascade, saving or updating this row through Hibernate also saves
     * or updates the linked UnidadeEstoque; contrato below behaves the same way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "unidEstoquePrevEmbContrato", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidEstoquePrevEmbContrato;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codContrato", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Contrato contrato;

    public Long getCodPrevEmbContrato() {
        return codPrevEmbContrato;
    }

    public void setCodPrevEmbContrato(Long codPrevEmbContrato) {
        this.codPrevEmbContrato = codPrevEmbContrato;
    }

    public Date getDataPrevEmbContrato() {
        return dataPrevEmbContrato;
    }

    public void setDataPrevEmbContrato(Date dataPrevEmbContrato) {
        this.dataPrevEmbContrato = dataPrevEmbContrato;
    }

    public Double getQtdPrevEmbContrato() {
        return qtdPrevEmbContrato;
    }

    public void setQtdPrevEmbContrato(Double qtdPrevEmbContrato) {
        this.qtdPrevEmbContrato = qtdPrevEmbContrato;
    }

    public UnidadeEstoque getUnidEstoquePrevEmbContrato() {
        return unidEstoquePrevEmbContrato;
    }

    public void setUnidEstoquePrevEmbContrato(UnidadeEstoque unidEstoquePrevEmbContrato) {
        this.unidEstoquePrevEmbContrato = unidEstoquePrevEmbContrato;
    }

    public Contrato getContrato() {
        return contrato;
    }

    public void setContrato(Contrato contrato) {
        this.contrato = contrato;
    }

    public String getDataPrevEmbContratoFormatada() {
        return Util.dataFormatoPadrao(this.dataPrevEmbContrato);
    }

    public String getQtdPrevEmbContratoFormatada() {
        return Util.convertDoubleEmString_Valor(this.qtdPrevEmbContrato);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Starts at 3 and mixes in only the key. A null codPrevEmbContrato gives 41 * 3 = 123, and
        // key 5 gives 123 + 5 = 128.
        hash = 41 * hash + (this.codPrevEmbContrato != null ? this.codPrevEmbContrato.hashCode() : 0);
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
        final PrevEmbContrato other = (PrevEmbContrato) obj;
        // Equal when both keys are the same reference, including both null, or are equal by
        // Long.equals; a null key never matches a non-null one.
        if (this.codPrevEmbContrato != other.codPrevEmbContrato && (this.codPrevEmbContrato == null || !this.codPrevEmbContrato.equals(other.codPrevEmbContrato))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // Calls contrato.getCodContrato() directly, so contrato must be set or this throws
        // NullPointerException. The quantity is concatenated raw rather than passed to Util, so
        // 2.5 prints as "2.5".
        String texto = "Previsão de Embarque do Contrato. cod: " + this.codPrevEmbContrato + ", Contrato: " + this.contrato.getCodContrato() + ", Data: " + Util.dataFormatoPadrao(this.dataPrevEmbContrato) + ", Qtd: " + this.qtdPrevEmbContrato;
        return texto;
    }
}
