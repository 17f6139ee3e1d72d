/*
 * JPA entity for a city row that lazily references its Estado. equals and hashCode use the
 * generated codCidade alone, and toString shows the name.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Cidade e o Estado a que pertence.
 */
@Entity
@Table(name = "Cidade")
public class Cidade implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codCidade")
    private Long codCidade;
    @Column(name = "nomeCidade")
    private String nomeCidade;
    /**
     * Join column codEstado holds the key. The relation is lazy, so reading the Estado after
     * loading relies on the loading DAO's EntityManager still being open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codEstado", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Estado estado;

    public Long getCodCidade() {
        return codCidade;
    }

    public void setCodCidade(Long codCidade) {
        this.codCidade = codCidade;
    }

    public String getNomeCidade() {
        return nomeCidade;
    }

    public void setNomeCidade(String nomeCidade) {
        this.nomeCidade = nomeCidade;
    }

    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // The hash uses only the code: 3*59 plus the Long's hash, so an unsaved city with a null
        // code hashes to 177.
        hash = 59 * hash + (this.codCidade != null ? this.codCidade.hashCode() : 0);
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
        final Cidade other = (Cidade) obj;
        // The reference test covers both the same Long object and two null codes, so two unsaved
        // cities count as equal; otherwise the codes are compared by value.
        if (this.codCidade != other.codCidade && (this.codCidade == null || !this.codCidade.equals(other.codCidade))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeCidade;
    }
}
