/*
 * Persistent named group of people with a generated key. Its name is its string form, and equality
 * and hashing depend only on the key.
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
@Table(name = "GrupoPessoa")
public class GrupoPessoa implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codGrupoPes")
    private Long codGrupoPes;

    @Column(name = "nomeGrupoPes")
    private String nomeGrupoPes;

    public Long getCodGrupoPes() {
        return codGrupoPes;
    }

    public void setCodGrupoPes(Long codGrupoPes) {
        this.codGrupoPes = codGrupoPes;
    }

    public String getNomeGrupoPes() {
        return nomeGrupoPes;
    }

    public void setNomeGrupoPes(String nomeGrupoPes) {
        this.nomeGrupoPes = nomeGrupoPes;
    }

    @Override
    public String toString() {
        // Returns the field directly, so the result is null while no name is set.
        return nomeGrupoPes;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // 29 * 7 = 203 plus the key's hash, so every group whose key is still null hashes to 203.
        hash = 29 * hash + (this.codGrupoPes != null ? this.codGrupoPes.hashCode() : 0);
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
        final GrupoPessoa other = (GrupoPessoa) obj;
        // Two groups with null keys pass the reference check and count as equal. In every other
        // case Long.equals on the keys decides.
        if (this.codGrupoPes != other.codGrupoPes && (this.codGrupoPes == null || !this.codGrupoPes.equals(other.codGrupoPes))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        return "Grupo de Pessoa. cod: " + codGrupoPes + ", Descrição: " + nomeGrupoPes;
    }
}
