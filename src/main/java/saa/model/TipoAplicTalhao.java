/*
 * Maps a TipoAplicTalhao row to an entity with an identity-generated key and a name. Equality and
 * hashing depend on the key alone, so a renamed instance still equals the stored row with the same
 * key. toString shows the name for display.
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
@Table(name = "TipoAplicTalhao")
public class TipoAplicTalhao implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTipoAplicTalhao")
    private Long codTipoAplicTalhao;
    @Column(name = "nomeTipoAplicTalhao")
    private String nomeTipoAplicTalhao;

    public Long getCodTipoAplicTalhao() {
        return codTipoAplicTalhao;
    }

    public void setCodTipoAplicTalhao(Long codTipoAplicTalhao) {
        this.codTipoAplicTalhao = codTipoAplicTalhao;
    }

    public String getNomeTipoAplicTalhao() {
        return nomeTipoAplicTalhao;
    }

    public void setNomeTipoAplicTalhao(String nomeTipoAplicTalhao) {
        this.nomeTipoAplicTalhao = nomeTipoAplicTalhao;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // With codTipoAplicTalhao 7 the hash is 237 + 7 = 244. With no key it is 237, the same for
        // every unsaved instance.
        hash = 79 * hash + (this.codTipoAplicTalhao != null ? this.codTipoAplicTalhao.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing runtime classes rather than using instanceof makes any object of another
        // class, subclasses included, unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TipoAplicTalhao other = (TipoAplicTalhao) obj;
        if (this.codTipoAplicTalhao != other.codTipoAplicTalhao && (this.codTipoAplicTalhao == null || !this.codTipoAplicTalhao.equals(other.codTipoAplicTalhao))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeTipoAplicTalhao;
    }

    /**
     * The key appears as null in this text until the row has been inserted.
     */
    public String getTextoLog() {
        return "Tipo de Aplicação no Talhão. cod: " + codTipoAplicTalhao + ", Descrição: " + nomeTipoAplicTalhao;
    }
}
