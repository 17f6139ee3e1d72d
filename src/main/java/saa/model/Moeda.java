/*
 * Maps one row of the Moeda table to a JPA entity holding a database-generated code, a name and a
 * mask string. Equality and hashing rest only on the code, toString yields just the name, and
 * getTextoLog puts all three fields into one line, where a null field shows as null.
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
 * BEAN para o objeto Moeda
 *
 */
@Entity
@Table(name = "Moeda")
public class Moeda implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database fills this through an identity column on insert, so it stays null on a new
     * instance until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CodMoeda")
    private Long codMoeda;
    @Column(name = "nomeMoeda")
    private String nomeMoeda;
    @Column(name = "mascaraMoeda")
    private String mascaraMoeda;
    /* Get / Set */

    public Long getCodMoeda() {
        return codMoeda;
    }

    public void setCodMoeda(Long codMoeda) {
        this.codMoeda = codMoeda;
    }

    public String getNomeMoeda() {
        return nomeMoeda;
    }

    public void setNomeMoeda(String nomeMoeda) {
        this.nomeMoeda = nomeMoeda;
    }

    public String getMascaraMoeda() {
        return mascaraMoeda;
    }

    public void setMascaraMoeda(String mascaraMoeda) {
        this.mascaraMoeda = mascaraMoeda;
    }

    /* Fim Get / Set */
    @Override
    public int hashCode() {
        int hash = 3;
        // With seed 3 and factor 97, code 5 gives 97*3+5 = 296, and a null code gives 291.
        hash = 97 * hash + (this.codMoeda != null ? this.codMoeda.hashCode() : 0);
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
        final Moeda other = (Moeda) obj;
        // Two instances whose codes are both null pass this test and count as equal; otherwise
        // Long.equals decides.
        if (this.codMoeda != other.codMoeda && (this.codMoeda == null || !this.codMoeda.equals(other.codMoeda))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeMoeda;
    }

    public String getTextoLog() {
        return "Moeda. cod: " + codMoeda + ", Nome: " + nomeMoeda + ", Mascara: " + mascaraMoeda;
    }
}
