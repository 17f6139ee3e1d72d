/*
 * JPA entity for a system user: login, password, profile and photo strings plus lazy references to
 * a Pessoa and a Safra. Equality and hashing use codUsu alone, and toString shows nomeUsu.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Usuario do sistema. pessoa e safra sao a empresa e a safra ativas do usuario.
 */
@Entity
@Table(name = "Usuario")
public class Usuario implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codUsu")
    private Long codUsu;
    @Column(name = "nomeUsu")
    private String nomeUsu;
    @Column(name = "loginUsu")
    private String loginUsu;
    @Column(name = "senhaUsu")
    private String senhaUsu;
    @Column(name = "perfilUsu")
    private String perfilUsu; // "Admin" ve o menu completo
    @Column(name = "fotoUsu")
    private String fotoUsu;
    /**
     * Join column codPessoa. The relation is lazy, so getPessoa may return a proxy that loads on
     * first use through the EntityManager that loaded this user.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoa;
    /**
     * Join column codSafra, with the same lazy loading as pessoa. Both relations carry Hibernate's
     * SAVE_UPDATE cascade, which acts on the session's save and update operations.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Safra safra;

    public Long getCodUsu() {
        return codUsu;
    }

    public void setCodUsu(Long codUsu) {
        this.codUsu = codUsu;
    }

    public String getNomeUsu() {
        return nomeUsu;
    }

    public void setNomeUsu(String nomeUsu) {
        this.nomeUsu = nomeUsu;
    }

    public String getLoginUsu() {
        return loginUsu;
    }

    public void setLoginUsu(String loginUsu) {
        this.loginUsu = loginUsu;
    }

    public String getSenhaUsu() {
        return senhaUsu;
    }

    public void setSenhaUsu(String senhaUsu) {
        this.senhaUsu = senhaUsu;
    }

    public String getPerfilUsu() {
        return perfilUsu;
    }

    public void setPerfilUsu(String perfilUsu) {
        this.perfilUsu = perfilUsu;
    }

    public String getFotoUsu() {
        return fotoUsu;
    }

    public void setFotoUsu(String fotoUsu) {
        this.fotoUsu = fotoUsu;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The hash is 7*37 = 259 plus the code's hash, so every user without a code hashes to 259.
        hash = 37 * hash + (this.codUsu != null ? this.codUsu.hashCode() : 0);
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
        final Usuario other = (Usuario) obj;
        // Only codUsu is compared. Two instances of the same user with different names or profiles
        // are equal, and two unsaved users with null codes are equal too.
        if (this.codUsu != other.codUsu && (this.codUsu == null || !this.codUsu.equals(other.codUsu))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the display name, which is null until it is set.
        return nomeUsu;
    }
}
