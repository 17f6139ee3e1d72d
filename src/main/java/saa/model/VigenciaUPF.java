/*
 * Maps the VigenciaUPF table: a UPF aliquota valid between a start date and an end date for one
 * Estado. Formatted getters hand the aliquota and the dates to Util for display, and getTextoLog
 * combines the key, the state mask and the formatted aliquota. Equality and hashing use only the
 * generated key.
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
 * The estado association cascades saves and updates, so persisting this entity also saves or
 * updates the linked Estado.
 */
@Entity
@Table(name="VigenciaUPF")
public class VigenciaUPF  implements Serializable {

    private static final long serialVersionUID = 1L;

    // #################################
    // #########   ATRIBUTOS ###########
    // #################################
    // Chave Primária
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codVigenciaUPF", nullable = true, insertable = true, updatable = true)
    private Long codVigenciaUPF;

    // Data de início de vigencia do registro de UPF
    @Column(name="inicioVigenciaUPF", nullable=true, insertable=true, updatable=true, unique=false)
    @Temporal(TemporalType.DATE)
    private Date inicioVigenciaUPF;

    // Data de fim de vigencia do registro de UPF
    @Column(name="fimVigenciaUPF", nullable=true, insertable=true, updatable=true, unique=false)
    @Temporal(TemporalType.DATE)
    private Date fimVigenciaUPF;

    // Aliquota da UPF conforme vigência e estado
    @Column(name="aliquotaVigenciaUPF", nullable=true, insertable=true, updatable=true, unique=false)
    private Double aliquotaVigenciaUPF;

    // Estado da UPF
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codEstado", insertable=true, updatable=true, nullable=true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private Estado estado;

    public VigenciaUPF() {
    }

    public Long getCodVigenciaUPF() {
        return codVigenciaUPF;
    }

    public void setCodVigenciaUPF(Long codVigenciaUPF) {
        this.codVigenciaUPF = codVigenciaUPF;
    }

    public Date getInicioVigenciaUPF() {
        return inicioVigenciaUPF;
    }

    public void setInicioVigenciaUPF(Date inicioVigenciaUPF) {
        this.inicioVigenciaUPF = inicioVigenciaUPF;
    }

    public Date getFimVigenciaUPF() {
        return fimVigenciaUPF;
    }

    public void setFimVigenciaUPF(Date fimVigenciaUPF) {
        this.fimVigenciaUPF = fimVigenciaUPF;
    }

    public Double getAliquotaVigenciaUPF() {
        return aliquotaVigenciaUPF;
    }

    public void setAliquotaVigenciaUPF(Double aliquotaVigenciaUPF) {
        this.aliquotaVigenciaUPF = aliquotaVigenciaUPF;
    }

    /**
     * FetchMode.JOIN on the estado field makes Hibernate fetch the Estado with an outer join when
     * this row is loaded directly, which takes precedence over the LAZY hint.
     */
    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    public String getAliquotaVigenciaUPFFormatada() {
        // getTextoLog also calls this getter, so the log line shows the aliquota in the same form
        // this getter returns.
        return Util.convertDoubleEmString_Valor4Decimais(aliquotaVigenciaUPF);
    }

    public String getInicioVigenciaUPFFormatado() {
        // This getter passes the field through unchanged, so null handling for the date is up to
        // Util.dataFormatoPadrao.
        return Util.dataFormatoPadrao(inicioVigenciaUPF);
    }

    public String getFimVigenciaUPFFormatado() {
        return Util.dataFormatoPadrao(fimVigenciaUPF);
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // A null key hashes to 11 * 5 = 55, and key 2 gives 57.
        hash = 11 * hash + (this.codVigenciaUPF != null ? this.codVigenciaUPF.hashCode() : 0);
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
        final VigenciaUPF other = (VigenciaUPF) obj;
        // Both keys being null counts as equal; otherwise Long.equals decides.
        if (this.codVigenciaUPF != other.codVigenciaUPF && (this.codVigenciaUPF == null || !this.codVigenciaUPF.equals(other.codVigenciaUPF))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // estado must be set because its mask is read directly; a null aliquota is passed on to
        // Util unchanged.
        return "Vigência de UPF. cod: "+codVigenciaUPF+", Estado: "+estado.getMascaraEstado()+", Aliquota: "+this.getAliquotaVigenciaUPFFormatada();
    }
    
}
