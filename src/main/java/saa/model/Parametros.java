/*
 * JPA entity holding only its generated key codParametros; equals and hashCode compare that key,
 * and toString prints it.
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
 * Parametros gerais do sistema (um registro).
 */
@Entity
@Table(name = "Parametros")
public class Parametros implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codParametros")
    private Long codParametros;

    public Long getCodParametros() {
        return codParametros;
    }

    public void setCodParametros(Long codParametros) {
        this.codParametros = codParametros;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // With a null key the hash is 3*67 = 201; with key 1 it is 201 + 1 = 202, since
        // Long.hashCode of a small positive value is the value itself.
        hash = 67 * hash + (this.codParametros != null ? this.codParametros.hashCode() : 0);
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
        final Parametros other = (Parametros) obj;
        // Two unsaved records, both with null keys, are equal.
        if (this.codParametros != other.codParametros && (this.codParametros == null || !this.codParametros.equals(other.codParametros))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // String.valueOf gives the text "null" for an unsaved record, never a null reference.
        return String.valueOf(codParametros);
    }
}
