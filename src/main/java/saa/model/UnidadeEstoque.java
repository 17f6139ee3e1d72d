/*
 * Maps the UnidadeEstoque table to a Hibernate entity with a database-generated key, descriptive
 * strings, a flag and two many-to-one links, one to Pessoa and one to UnidadePessoa. Both links
 * cascade save and update from this entity and are fetched by join when loaded by id. Equality and
 * hashing use codUnidEstoque only. getTextoLog pulls in the toString of the linked UnidadePessoa.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "UnidadeEstoque")
public class UnidadeEstoque implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codUnidEstoque")
    private Long codUnidEstoque;
    @Column(name = "nomeUnidEstoque")
    private String nomeUnidEstoque;
    @Column(name = "mascaraUnidEstoque")
    private String mascaraUnidEstoque;
    @Column(name = "tipoUnidEstoque")
    private String tipoUnidEstoque;
    /**
     * Saving or updating this entity in a session also saves or updates the referenced Pessoa;
     * deletes are not cascaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoa;
    /**
     * This link has the same cascade and fetch settings as pessoa, through the codUnidadePessoa
     * column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadePessoa", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private UnidadePessoa unidadePessoa;
    @Column(name = "pesag1Ent")
    private String pesag1Ent;
    @Column(name = "pesag1Sai")
    private String pesag1Sai;
    /**
     * The column definition takes effect only when the schema is generated from these mappings; in
     * Java the field starts as null and holds whatever value is set.
     */
    @Column(name = "abastec", columnDefinition = "BOOLEAN DEFAULT FALSE")
    private Boolean abastec;

    public Boolean getAbastec() {
        return abastec;
    }

    public void setAbastec(Boolean abastec) {
        this.abastec = abastec;
    }

    public Long getCodUnidEstoque() {
        return codUnidEstoque;
    }

    public void setCodUnidEstoque(Long codUnidEstoque) {
        this.codUnidEstoque = codUnidEstoque;
    }

    public String getNomeUnidEstoque() {
        return nomeUnidEstoque;
    }

    public void setNomeUnidEstoque(String nomeUnidEstoque) {
        this.nomeUnidEstoque = nomeUnidEstoque;
    }

    public String getMascaraUnidEstoque() {
        return mascaraUnidEstoque;
    }

    public void setMascaraUnidEstoque(String mascaraUnidEstoque) {
        this.mascaraUnidEstoque = mascaraUnidEstoque;
    }

    public String getTipoUnidEstoque() {
        return tipoUnidEstoque;
    }

    public void setTipoUnidEstoque(String tipoUnidEstoque) {
        this.tipoUnidEstoque = tipoUnidEstoque;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public UnidadePessoa getUnidadePessoa() {
        return unidadePessoa;
    }

    public void setUnidadePessoa(UnidadePessoa unidadePessoa) {
        this.unidadePessoa = unidadePessoa;
    }

    public String getPesag1Ent() {
        return pesag1Ent;
    }

    public void setPesag1Ent(String pesag1Ent) {
        this.pesag1Ent = pesag1Ent;
    }

    public String getPesag1Sai() {
        return pesag1Sai;
    }

    public void setPesag1Sai(String pesag1Sai) {
        this.pesag1Sai = pesag1Sai;
    }

    /**
     * A null key hashes to 97 * 3 = 291, and key 4 gives 295, so the hash changes once the row is
     * inserted.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 97 * hash + (this.codUnidEstoque != null ? this.codUnidEstoque.hashCode() : 0);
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
        final UnidadeEstoque other = (UnidadeEstoque) obj;
        // Two instances with null keys pass the reference test and are equal; distinct keys fall
        // through to Long.equals.
        if (this.codUnidEstoque != other.codUnidEstoque && (this.codUnidEstoque == null || !this.codUnidEstoque.equals(other.codUnidEstoque))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeUnidEstoque;
    }

    /**
     * unidadePessoa is rendered through its toString as iE - name, or as null when it is absent.
     * If it is a lazy proxy not yet loaded, building this text loads it, which needs an open
     * session.
     */
    public String getTextoLog() {
        return "Unidade de Estoque. cod: " + codUnidEstoque + ", Descrição: " + nomeUnidEstoque + ", Unidade da Empresa: " + unidadePessoa;
    }
}
