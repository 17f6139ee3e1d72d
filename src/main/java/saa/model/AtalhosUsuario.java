/*
 * Maps one row of the AtalhosUsuario table to an object holding a name, a screen string and the
 * Usuario it belongs to; the database generates the row key on insert. Identity is the key alone:
 * equals and hashCode both read only codAtalho, and toString shows only the name.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "AtalhosUsuario")
public class AtalhosUsuario implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codAtalho")
    private Long codAtalho;

    @Column(name = "nomeAtalho")
    private String nomeAtalho;

    @Column(name = "telaAtalho")
    private String telaAtalho;

    /**
     * Because of the SAVE_UPDATE cascade, saving this object with Hibernate also saves or updates
     * the referenced Usuario, and the codUsuario column holds the link.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuario", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(value = FetchMode.JOIN)
    private Usuario usuario;

    public Long getCodAtalho() {
        return codAtalho;
    }

    public void setCodAtalho(Long codAtalho) {
        this.codAtalho = codAtalho;
    }

    public String getNomeAtalho() {
        return nomeAtalho;
    }

    public void setNomeAtalho(String nomeAtalho) {
        this.nomeAtalho = nomeAtalho;
    }

    public String getTelaAtalho() {
        return telaAtalho;
    }

    public void setTelaAtalho(String telaAtalho) {
        this.telaAtalho = telaAtalho;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    
    
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + (this.codAtalho != null ? this.codAtalho.hashCode() : 0);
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
        final AtalhosUsuario other = (AtalhosUsuario) obj;
        // Two objects whose keys are both null pass this check and compare equal, so unsaved
        // instances are all equal to one another. Distinct Long objects with the same value fall
        // through to equals().
        if (this.codAtalho != other.codAtalho && (this.codAtalho == null || !this.codAtalho.equals(other.codAtalho))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeAtalho;
    }

    
}
