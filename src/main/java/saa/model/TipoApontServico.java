/*
 * Maps a TipoApontServico row to an entity with an identity-generated key and a name. Its equals
 * and hashCode agree because both read only the key. toString returns the name, and getTextoLog
 * prepends a fixed label to the key and name for audit text.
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
@Table(name = "TipoApontServico")
public class TipoApontServico implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key stays null on a new instance until the IDENTITY strategy has the database assign it
     * during insert. Before insert the instance equals every other unsaved one, and afterwards it
     * equals only instances with its key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTipoApontServico")
    private Long codTipoApontServico;
    @Column(name = "nomeTipoApontServico")
    private String nomeTipoApontServico;

    public Long getCodTipoApontServico() {
        return codTipoApontServico;
    }

    public void setCodTipoApontServico(Long codTipoApontServico) {
        this.codTipoApontServico = codTipoApontServico;
    }

    public String getNomeTipoApontServico() {
        return nomeTipoApontServico;
    }

    public void setNomeTipoApontServico(String nomeTipoApontServico) {
        this.nomeTipoApontServico = nomeTipoApontServico;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTipoApontServico != null ? this.codTipoApontServico.hashCode() : 0);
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
        final TipoApontServico other = (TipoApontServico) obj;
        if (this.codTipoApontServico != other.codTipoApontServico && (this.codTipoApontServico == null || !this.codTipoApontServico.equals(other.codTipoApontServico))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null when no name is set, because the field is passed back unchanged.
        return nomeTipoApontServico;
    }

    public String getTextoLog() {
        return "Tipo de Apontamento de Serviço. cod: " + codTipoApontServico + ", Descrição: " + nomeTipoApontServico;
    }
}
