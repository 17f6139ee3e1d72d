/*
 * Persistent tax entry with a generated key, a name and a calculation-type string. Its name is its
 * string form, and identity rests on the key alone.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Impostos")
public class Impostos implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The mapped column name starts with an upper-case C while the field name does not.
     * Persistence uses the annotation's name.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CodImpostos")
    private Long codImpostos;
    @Column(name = "nomeImpostos")
    private String nomeImpostos;
    /**
     * Stored as a plain string, and nothing in this class limits which values it takes.
     */
    @Column(name = "tipoCalculoImpostos")
    private String tipoCalculoImpostos;

    ////////////////////////////////////////////////////////////
    //Gets e Sets
    public Long getCodImpostos() {
        return codImpostos;
    }

    public void setCodImpostos(Long codImpostos) {
        this.codImpostos = codImpostos;
    }

    public String getNomeImpostos() {
        return nomeImpostos;
    }

    public void setNomeImpostos(String nomeImpostos) {
        this.nomeImpostos = nomeImpostos;
    }

    public String getTipoCalculoImpostos() {
        return tipoCalculoImpostos;
    }

    public void setTipoCalculoImpostos(String tipoCalculoImpostos) {
        this.tipoCalculoImpostos = tipoCalculoImpostos;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // 29 * 3 = 87 plus the key's hash, so every entry whose key is still null hashes to 87.
        hash = 29 * hash + (this.codImpostos != null ? this.codImpostos.hashCode() : 0);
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
        final Impostos other = (Impostos) obj;
        // The reference check runs first and then Long.equals, so two null keys count as equal.
        if (this.codImpostos != other.codImpostos && (this.codImpostos == null || !this.codImpostos.equals(other.codImpostos))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the name as stored, which is null while no name is set.
        return nomeImpostos;
    }

    public String getTextoLog() {
        return "Outros Impostos. cod: " + codImpostos + ", Descrição: " + nomeImpostos;
    }
}
