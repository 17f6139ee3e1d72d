/*
 * Maps the TipoTabDesconto table to a Hibernate entity that holds only a database-generated key
 * and a name, with key-based equality and name-based display text.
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
@Table(name = "TipoTabDesconto")
public class TipoTabDesconto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key stays null until the insert runs, because the IDENTITY strategy lets the database
     * pick the value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTipoTabDesconto")
    private Long codTipoTabDesconto;
    @Column(name = "nomeTipoTabDesconto")
    private String nomeTipoTabDesconto;

    public Long getCodTipoTabDesconto() {
        return codTipoTabDesconto;
    }

    public void setCodTipoTabDesconto(Long codTipoTabDesconto) {
        this.codTipoTabDesconto = codTipoTabDesconto;
    }

    public String getNomeTipoTabDesconto() {
        return nomeTipoTabDesconto;
    }

    public void setNomeTipoTabDesconto(String nomeTipoTabDesconto) {
        this.nomeTipoTabDesconto = nomeTipoTabDesconto;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 79 * 3 = 237, and key 2 gives 239.
        int hash = 3;
        hash = 79 * hash + (this.codTipoTabDesconto != null ? this.codTipoTabDesconto.hashCode() : 0);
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
        final TipoTabDesconto other = (TipoTabDesconto) obj;
        // When both Longs are the same reference, including both null, the check short-circuits to
        // equal; otherwise the values are compared with Long.equals.
        if (this.codTipoTabDesconto != other.codTipoTabDesconto && (this.codTipoTabDesconto == null || !this.codTipoTabDesconto.equals(other.codTipoTabDesconto))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // This returns null when no name has been set.
        return nomeTipoTabDesconto;
    }

    /**
     * Key 2 with name X yields "Tipo de Tabela de Desconto. cod: 2, Descrição: X".
     */
    public String getTextoLog() {
        return "Tipo de Tabela de Desconto. cod: " + codTipoTabDesconto + ", Descrição: " + nomeTipoTabDesconto;
    }
}
