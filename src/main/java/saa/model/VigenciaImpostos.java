/*
 * Maps the VigenciaImpostos table: an aliquota valid between a start date and an end date, tied to
 * one Impostos row and flagged for whether it applies over the UPF. Besides plain accessors, it
 * offers formatted getters for the dates and the aliquota that delegate to Util, and it passes the
 * calculation type through from the linked Impostos. Equality and hashing use only the generated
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Both date columns use TemporalType.DATE, so only the calendar day is stored and any time of day
 * set on the Date is not kept.
 */
@Entity
@Table(name="VigenciaImpostos")
public class VigenciaImpostos implements Serializable {

    private static final long serialVersionUID = 1L;

    // #################################
    // ####### ATRIBUTOS ###############
    // #################################

    // Chave primária
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name="codVigenciaImpostos", nullable=true, insertable=true, updatable=true)
    private Long codVigenciaImpostos;

    // Data de início da vigência
    @Column(name="inicioVigenciaImpostos", nullable=true, insertable=true, updatable=true, unique=false)
    @Temporal(value=TemporalType.DATE)
    private Date inicioVigenciaImpostos;

    // Data de fim da vigência
    @Column(name="fimVigenciaImpostos", nullable=true, insertable=true, updatable=true, unique=false)
    @Temporal(TemporalType.DATE)
    private Date fimVigenciaImpostos;

    // Aliquota conforme a vigência
    @Column(name="aliquotaVigenciaImpostos", nullable=true, insertable=true, updatable=true, unique=false)
    private Double aliquotaVigenciaImpostos;

    // Imposto
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codImpostos", nullable=true, insertable=true, updatable=true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Impostos impostos;

    // Informa se a alíquota é aplicada sobre a UPF
    @Column(name="consideraUPF", nullable=true, insertable=true, updatable=true, unique=false)
    private Boolean consideraUPF;

    public VigenciaImpostos() {
    }

    public Boolean getConsideraUPF() {
        return consideraUPF;
    }

    public void setConsideraUPF(Boolean consideraUPF) {
        this.consideraUPF = consideraUPF;
    }

    public Long getCodVigenciaImpostos() {
        return codVigenciaImpostos;
    }

    public void setCodVigenciaImpostos(Long codVigenciaImpostos) {
        this.codVigenciaImpostos = codVigenciaImpostos;
    }

    public Date getInicioVigenciaImpostos() {
        return inicioVigenciaImpostos;
    }

    public void setInicioVigenciaImpostos(Date inicioVigenciaImpostos) {
        this.inicioVigenciaImpostos = inicioVigenciaImpostos;
    }

    public Date getFimVigenciaImpostos() {
        return fimVigenciaImpostos;
    }

    public void setFimVigenciaImpostos(Date fimVigenciaImpostos) {
        this.fimVigenciaImpostos = fimVigenciaImpostos;
    }

    public Double getAliquotaVigenciaImpostos() {
        return aliquotaVigenciaImpostos;
    }

    public void setAliquotaVigenciaImpostos(Double aliquotaVigenciaImpostos) {
        this.aliquotaVigenciaImpostos = aliquotaVigenciaImpostos;
    }

    /**
     * The SAVE_UPDATE cascade on this association means saving or updating this entity also saves
     * or updates the linked Impostos.
     */
    public Impostos getImpostos() {
        return impostos;
    }

    public void setImpostos(Impostos impostos) {
        this.impostos = impostos;
    }

    public String getInicioVigenciaImpostosFormatado() {
        // How the date is formatted, including what a null date yields, is left entirely to
        // Util.dataFormatoPadrao.
        return Util.dataFormatoPadrao(inicioVigenciaImpostos);
    }

    public String getFimVigenciaImpostosFormatado() {
        return Util.dataFormatoPadrao(fimVigenciaImpostos);
    }

    public String getAliquotaVigenciaImpostosFormatado() {
        // Boolean.TRUE.equals treats a null consideraUPF as false, so an unset flag falls through
        // to the plain suffix. For example, a true flag appends "% da UPF" to the Util output,
        // while a false or null flag appends "%".
        if(Boolean.TRUE.equals(consideraUPF)){
            return Util.convertDoubleEmString_Valor4Decimais(aliquotaVigenciaImpostos)+"% da UPF";
        }else{
            return Util.convertDoubleEmString_Valor4Decimais(aliquotaVigenciaImpostos)+"%";
        }
    }

    public String getTipoCalculoImpostos(){
        // Requires impostos to be set; with a null association this call throws
        // NullPointerException.
        return impostos.getTipoCalculoImpostos();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A null key hashes to 11 * 7 = 77, and key 10 gives 87.
        hash = 11 * hash + (this.codVigenciaImpostos != null ? this.codVigenciaImpostos.hashCode() : 0);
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
        final VigenciaImpostos other = (VigenciaImpostos) obj;
        // Keys that are null on both sides count as equal; otherwise Long.equals compares the
        // values.
        if (this.codVigenciaImpostos != other.codVigenciaImpostos && (this.codVigenciaImpostos == null || !this.codVigenciaImpostos.equals(other.codVigenciaImpostos))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // Reads the name from the linked Impostos, so impostos must not be null here.
        return "Vigência de Outros Impostos. cod: "+this.codVigenciaImpostos+", Imposto: "+this.impostos.getNomeImpostos();
    }
    
}
