/*
 * Maps one row of the Safra table to a JPA entity with a database-generated key, a name, a mask
 * string, a date range and a Boolean status. Equality and hashing rest on the key alone. toString
 * yields the name, which Talhao.getTextoLog appends when it logs a plot's season.
 */
package saa.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Safra")
public class Safra implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is null until the database assigns it on insert, because of the IDENTITY strategy.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codSafra")
    private Long codSafra;
    @Column(name = "nomeSafra")
    private String nomeSafra;
    @Column(name = "mascaraSafra")
    private String mascaraSafra;
    /**
     * The DATE temporal type persists only the calendar day, so any time of day set on dataInicial
     * or dataFinal is not kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataInicial")
    private java.util.Date dataInicial;
    @Temporal(TemporalType.DATE)
    @Column(name = "dataFinal")
    private java.util.Date dataFinal;
    @Column(name = "statusSafra")
    private Boolean statusSafra;

    public Long getCodSafra() {
        return codSafra;
    }

    public void setCodSafra(Long codSafra) {
        this.codSafra = codSafra;
    }

    public String getNomeSafra() {
        return nomeSafra;
    }

    public void setNomeSafra(String nomeSafra) {
        this.nomeSafra = nomeSafra;
    }

    public String getMascaraSafra() {
        return mascaraSafra;
    }

    public void setMascaraSafra(String mascaraSafra) {
        this.mascaraSafra = mascaraSafra;
    }

    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    public Boolean getStatusSafra() {
        return statusSafra;
    }

    public void setStatusSafra(Boolean statusSafra) {
        this.statusSafra = statusSafra;
    }

    /**
     * Requires statusSafra to be set: the if unboxes the Boolean, and a null value throws
     * NullPointerException instead of reaching either label.
     */
    public String getStatusSafraString() {
        if (this.statusSafra) {
            return "Ativa";
        } else {
            return "Inativa";
        }
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Only the key feeds the hash, so a Safra with codSafra 5 hashes to 79 * 3 + 5 = 242, and
        // one with no key hashes to 237.
        hash = 79 * hash + (this.codSafra != null ? this.codSafra.hashCode() : 0);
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
        final Safra other = (Safra) obj;
        // The reference test passes when both keys are null or are the same Long object, so two
        // unsaved instances compare equal. Otherwise Long.equals decides, which matches two
        // distinct Long objects that both hold 500.
        if (this.codSafra != other.codSafra && (this.codSafra == null || !this.codSafra.equals(other.codSafra))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeSafra;
    }

    public String getTextoLog() {
        return "Safra. cod: " + codSafra + ", Nome: " + nomeSafra;
    }
}
