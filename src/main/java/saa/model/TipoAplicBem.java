/*
 * Maps a TipoAplicBem row to an entity with a database-generated key and a name. Two instances are
 * equal exactly when their keys are equal or both are null. The hash is 79 * 3 plus the key's
 * hash, and toString shows the name.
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
@Table(name = "TipoAplicBem")
public class TipoAplicBem implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTipoAplicBem")
    private Long codTipoAplicBem;
    @Column(name = "nomeTipoAplicBem")
    private String nomeTipoAplicBem;

    public Long getCodTipoAplicBem() {
        return codTipoAplicBem;
    }

    public void setCodTipoAplicBem(Long codTipoAplicBem) {
        this.codTipoAplicBem = codTipoAplicBem;
    }

    public String getNomeTipoAplicBem() {
        return nomeTipoAplicBem;
    }

    public void setNomeTipoAplicBem(String nomeTipoAplicBem) {
        this.nomeTipoAplicBem = nomeTipoAplicBem;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTipoAplicBem != null ? this.codTipoAplicBem.hashCode() : 0);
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
        final TipoAplicBem other = (TipoAplicBem) obj;
        // A key of 12 on each side passes even when the Long objects differ, since Long.equals
        // compares values, while a key of 12 against null returns false.
        if (this.codTipoAplicBem != other.codTipoAplicBem && (this.codTipoAplicBem == null || !this.codTipoAplicBem.equals(other.codTipoAplicBem))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeTipoAplicBem;
    }

    /**
     * Builds the audit text from the key and name, so an instance that has not been inserted logs
     * cod: null.
     */
    public String getTextoLog() {
        return "Tipo de Aplicação em Bem. cod: " + codTipoAplicBem + ", Descrição: " + nomeTipoAplicBem;
    }
}
