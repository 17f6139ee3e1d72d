/*
 * Maps the UnidadeProduto table to a Hibernate entity with a database-generated key, a name and a
 * mask. Unlike the other entities here, its toString returns the mask rather than the name.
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
@Table(name = "UnidadeProduto")
public class UnidadeProduto implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codUnid")
    private Long codUnid;
    @Column(name = "nomeUnid")
    private String nomeUnid;
    @Column(name = "mascaraUnid")
    private String mascaraUnid;

    public Long getCodUnid() {
        return codUnid;
    }

    public void setCodUnid(Long codUnid) {
        this.codUnid = codUnid;
    }

    public String getNomeUnid() {
        return nomeUnid;
    }

    public void setNomeUnid(String nomeUnid) {
        this.nomeUnid = nomeUnid;
    }

    public String getMascaraUnid() {
        return mascaraUnid;
    }

    public void setMascaraUnid(String mascaraUnid) {
        this.mascaraUnid = mascaraUnid;
    }

    /**
     * A null key hashes to 23 * 3 = 69, and key 1 gives 70.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 23 * hash + (this.codUnid != null ? this.codUnid.hashCode() : 0);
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
        final UnidadeProduto other = (UnidadeProduto) obj;
        // Null keys on both sides short-circuit to equal; different keys fall through to
        // Long.equals.
        if (this.codUnid != other.codUnid && (this.codUnid == null || !this.codUnid.equals(other.codUnid))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // String conversion shows the mask, not nomeUnid, and it is null until set.
        return mascaraUnid;
    }

    /**
     * Key 1, name Quilograma and mask KG give "Unidade de Produto. cod: 1, Descrição: Quilograma,
     * Mascara: KG".
     */
    public String getTextoLog() {
        return "Unidade de Produto. cod: " + codUnid + ", Descrição: " + nomeUnid + ", Mascara: " + mascaraUnid;
    }
}
