/*
 * JPA entity for a federal unit with a name and an abbreviation. Equality and hashing rest on
 * codEstado only, and toString returns the full name rather than the abbreviation.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Estado (unidade da federacao). mascaraEstado e a sigla, por exemplo "MT".
 */
@Entity
@Table(name = "Estado")
public class Estado implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * codEstado is filled by the database identity column on insert, so a new Estado has a null
     * code until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codEstado")
    private Long codEstado;
    @Column(name = "nomeEstado")
    private String nomeEstado;
    @Column(name = "mascaraEstado")
    private String mascaraEstado;

    public Long getCodEstado() {
        return codEstado;
    }

    public void setCodEstado(Long codEstado) {
        this.codEstado = codEstado;
    }

    public String getNomeEstado() {
        return nomeEstado;
    }

    public void setNomeEstado(String nomeEstado) {
        this.nomeEstado = nomeEstado;
    }

    public String getMascaraEstado() {
        return mascaraEstado;
    }

    public void setMascaraEstado(String mascaraEstado) {
        this.mascaraEstado = mascaraEstado;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // The hash is 5*43 = 215 plus the code's hash, which leaves 215 when the code is null.
        hash = 43 * hash + (this.codEstado != null ? this.codEstado.hashCode() : 0);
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
        final Estado other = (Estado) obj;
        // Two states are equal when both codes are null or the codes are equal by value; name and
        // abbreviation are ignored.
        if (this.codEstado != other.codEstado && (this.codEstado == null || !this.codEstado.equals(other.codEstado))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeEstado;
    }
}
