/*
 * Maps the UnidadePessoa table to a Hibernate entity that holds identification, contact and
 * address strings, flags, portal login fields, and many-to-one links to a Pessoa and a Cidade.
 * Both links cascade save and update and are fetched by join when loaded by id. Equality and
 * hashing depend only on codUnidPessoa. toString joins iEUnidPessoa with the name, and getTextoLog
 * here and the log text of UnidadeEstoque reuse it.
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
@Table(name = "UnidadePessoa")
public class UnidadePessoa implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns this key at insert through IDENTITY, so it is null on a new instance
     * until the instance is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codUnidPessoa")
    private Long codUnidPessoa;
    @Column(name = "nomeUnidPessoa")
    private String nomeUnidPessoa;
    @Column(name = "mascaraUnidPessoa")
    private String mascaraUnidPessoa;
    /**
     * As a Boolean wrapper this field has three distinct states, null, true and false, and a NULL
     * column loads as null.
     */
    @Column(name = "fazendaUnidPessoa")
    private Boolean fazendaUnidPessoa;
    @Column(name = "iEUnidPessoa")
    private String iEUnidPessoa;
    /**
     * This is stored as free text; the class applies no formatting or check to it.
     */
    @Column(name = "cpfcnpjUnidPessoa")
    private String cpfcnpjUnidPessoa;
    @Column(name = "emailUnidPessoa")
    private String emailUnidPessoa;
    @Column(name = "telefoneUnidPessoa")
    private String telefoneUnidPessoa;
    /**
     * The address parts sit in separate columns with no validation here, and the city comes from
     * the cidade link below.
     */
    @Column(name = "enderecoUnidPessoa")
    private String enderecoUnidPessoa;
    @Column(name = "complementoUnidPessoa")
    private String complementoUnidPessoa;
    @Column(name = "numeroUnidPessoa")
    private String numeroUnidPessoa;
    @Column(name = "bairroUnidPessoa")
    private String bairroUnidPessoa;
    @Column(name = "cepUnidPessoa")
    private String cepUnidPessoa;
    /**
     * Saving or updating this unit in a session also saves or updates its Pessoa. The JOIN fetch
     * mode loads it with an outer join when fetching by id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoa;
    /**
     * This link has the same cascade and fetch rules as pessoa, for the Cidade referenced by
     * codCidade.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCidade", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Cidade cidade;
    /**
     * Both visibility flags are Boolean wrappers, so callers must handle null as well as false.
     */
    @Column(name = "verCotacoes")
    private Boolean verCotacoes;
    @Column(name = "verPagamentos")
    private Boolean verPagamentos;
    @Column(name = "loginPortal")
    private String loginPortal;
    @Column(name = "senhaPortal")
    private String senhaPortal;

    public Boolean getVerCotacoes() {
        return verCotacoes;
    }

    public void setVerCotacoes(Boolean verCotacoes) {
        this.verCotacoes = verCotacoes;
    }

    public Boolean getVerPagamentos() {
        return verPagamentos;
    }

    public void setVerPagamentos(Boolean verPagamentos) {
        this.verPagamentos = verPagamentos;
    }

    public String getLoginPortal() {
        return loginPortal;
    }

    public void setLoginPortal(String loginPortal) {
        this.loginPortal = loginPortal;
    }

    public String getSenhaPortal() {
        return senhaPortal;
    }

    public void setSenhaPortal(String senhaPortal) {
        this.senhaPortal = senhaPortal;
    }

    public String getComplementoUnidPessoa() {
        return complementoUnidPessoa;
    }

    public void setComplementoUnidPessoa(String complementoUnidPessoa) {
        this.complementoUnidPessoa = complementoUnidPessoa;
    }

    public String getNumeroUnidPessoa() {
        return numeroUnidPessoa;
    }

    public void setNumeroUnidPessoa(String numeroUnidPessoa) {
        this.numeroUnidPessoa = numeroUnidPessoa;
    }

    public Long getCodUnidPessoa() {
        return codUnidPessoa;
    }

    public void setCodUnidPessoa(Long codUnidPessoa) {
        this.codUnidPessoa = codUnidPessoa;
    }

    public String getNomeUnidPessoa() {
        return nomeUnidPessoa;
    }

    public void setNomeUnidPessoa(String nomeUnidPessoa) {
        this.nomeUnidPessoa = nomeUnidPessoa;
    }

    public String getMascaraUnidPessoa() {
        return mascaraUnidPessoa;
    }

    public void setMascaraUnidPessoa(String mascaraUnidPessoa) {
        this.mascaraUnidPessoa = mascaraUnidPessoa;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * With a lowercase i after get, JavaBeans introspection still reports the property name as
     * iEUnidPessoa, which matches the field.
     */
    public String getiEUnidPessoa() {
        return iEUnidPessoa;
    }

    public void setiEUnidPessoa(String iEUnidPessoa) {
        this.iEUnidPessoa = iEUnidPessoa;
    }

    public Boolean getFazendaUnidPessoa() {
        return fazendaUnidPessoa;
    }

    public void setFazendaUnidPessoa(Boolean fazendaUnidPessoa) {
        this.fazendaUnidPessoa = fazendaUnidPessoa;
    }

    public String getCpfcnpjUnidPessoa() {
        return cpfcnpjUnidPessoa;
    }

    public void setCpfcnpjUnidPessoa(String cpfcnpjUnidPessoa) {
        this.cpfcnpjUnidPessoa = cpfcnpjUnidPessoa;
    }

    public String getEmailUnidPessoa() {
        return emailUnidPessoa;
    }

    public void setEmailUnidPessoa(String emailUnidPessoa) {
        this.emailUnidPessoa = emailUnidPessoa;
    }

    public String getTelefoneUnidPessoa() {
        return telefoneUnidPessoa;
    }

    public void setTelefoneUnidPessoa(String telefoneUnidPessoa) {
        this.telefoneUnidPessoa = telefoneUnidPessoa;
    }

    public String getEnderecoUnidPessoa() {
        return enderecoUnidPessoa;
    }

    public void setEnderecoUnidPessoa(String enderecoUnidPessoa) {
        this.enderecoUnidPessoa = enderecoUnidPessoa;
    }

    public String getBairroUnidPessoa() {
        return bairroUnidPessoa;
    }

    public void setBairroUnidPessoa(String bairroUnidPessoa) {
        this.bairroUnidPessoa = bairroUnidPessoa;
    }

    public String getCepUnidPessoa() {
        return cepUnidPessoa;
    }

    public void setCepUnidPessoa(String cepUnidPessoa) {
        this.cepUnidPessoa = cepUnidPessoa;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    /**
     * A null key hashes to 53 * 7 = 371, and key 10 gives 381, so the hash changes once the row is
     * inserted.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + (this.codUnidPessoa != null ? this.codUnidPessoa.hashCode() : 0);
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
        final UnidadePessoa other = (UnidadePessoa) obj;
        // Two null keys count as equal through the reference test; otherwise Long.equals compares
        // the values.
        if (this.codUnidPessoa != other.codUnidPessoa && (this.codUnidPessoa == null || !this.codUnidPessoa.equals(other.codUnidPessoa))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unset fields print as null, so a unit named Matriz with no iEUnidPessoa shows "null -
        // Matriz".
        return iEUnidPessoa + " - " + nomeUnidPessoa;
    }

    public String getTextoLog() {
        // This reuses toString, giving for example "Unidade da Pessoa. cod: 1, Descrição: 123 -
        // Matriz".
        return "Unidade da Pessoa. cod: " + codUnidPessoa + ", Descrição: " + toString();
    }
}
