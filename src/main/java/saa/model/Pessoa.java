/*
 * Maps one row of the Pessoa table to a Hibernate entity. The entity holds identification, contact
 * and address text and an active flag, and links to a GrupoPessoa, a RestricaoImposto, a Cidade
 * and a list of UnidadePessoa rows. Identity rests only on the generated codPessoa: equals and
 * hashCode compare nothing else, so instances behave as distinct keys in sets and maps only once
 * they have an id. The remaining methods turn fields into display text, and getTextoLog builds a
 * one-line description from the key and the name.
 */
package saa.model;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Cadastro de Pessoas - empresas
 */
@Entity
@Table(name = "Pessoa")
public class Pessoa implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database fills this key on insert (IDENTITY), so it stays null on a new instance until
     * it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codPessoa")
    private Long codPessoa;
    @Column(name = "nomePessoa")
    private String nomePessoa;
    @Column(name = "fantasiaPessoa")
    private String fantasiaPessoa;
    @Column(name = "cpfcnpjPessoa")
    private String cpfcnpjPessoa;
    @Column(name = "emailPessoa")
    private String emailPessoa;
    @Column(name = "telefonePessoa")
    private String telefonePessoa;
    @Column(name = "enderecoPessoa")
    private String enderecoPessoa;
    @Column(name = "complementoPessoa")
    private String complementoPessoa;
    @Column(name = "numeroPessoa")
    private String numeroPessoa;
    @Column(name = "bairroPessoa")
    private String bairroPessoa;
    @Column(name = "cepPessoa")
    private String cepPessoa;
    /**
     * This is the only column with an explicit length, 4000 characters; the other strings get
     * JPA's default length of 255.
     */
    @Column(name = "observacaoPessoa", length = 4000)
    private String observacaoPessoa;
    @Column(name = "tipoPessoa")
    private String tipoPessoa;
    /**
     * Because of the SAVE_UPDATE cascade, saving or updating this Pessoa through a Hibernate
     * session also saves or updates the linked GrupoPessoa; restricaoImposto and cidade below
     * behave the same way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codGrupoPes", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private GrupoPessoa grupoPes;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRestricaoImposto", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private RestricaoImposto restricaoImposto;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCidade", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Cidade cidade;
    /**
     * UnidadePessoa owns this relation through its pessoa field, so the foreign key is written
     * from that side and editing this list alone does not change it. The DELETE cascade makes a
     * Hibernate delete of this Pessoa delete its units too.
     */
    @OneToMany(mappedBy = "pessoa")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE)
    private List<UnidadePessoa> unidades;
    @Column(name = "statusPessoa")
    private Boolean statusPessoa; //true - ATIVA | false - INATIVA
    @Column(name = "ContatoPessoa")
    private String ContatoPessoa;
    @Column(name = "telefoneContatoPessoa")
    private String telefoneContatoPessoa;

    public String getContatoPessoa() {
        return ContatoPessoa;
    }

    public String getComplementoPessoa() {
        return complementoPessoa;
    }

    public void setComplementoPessoa(String complementoPessoa) {
        this.complementoPessoa = complementoPessoa;
    }

    public String getNumeroPessoa() {
        return numeroPessoa;
    }

    public void setNumeroPessoa(String numeroPessoa) {
        this.numeroPessoa = numeroPessoa;
    }

    public void setContatoPessoa(String ContatoPessoa) {
        this.ContatoPessoa = ContatoPessoa;
    }

    public String getTelefoneContatoPessoa() {
        return telefoneContatoPessoa;
    }

    public void setTelefoneContatoPessoa(String telefoneContatoPessoa) {
        this.telefoneContatoPessoa = telefoneContatoPessoa;
    }

    public Boolean getStatusPessoa() {
        return statusPessoa;
    }

    public void setStatusPessoa(Boolean statusPessoa) {
        this.statusPessoa = statusPessoa;
    }

    public List<UnidadePessoa> getUnidades() {
        return unidades;
    }

    public void setUnidades(List<UnidadePessoa> unidades) {
        this.unidades = unidades;
    }

    public GrupoPessoa getGrupoPes() {
        return grupoPes;
    }

    public void setGrupoPes(GrupoPessoa grupoPes) {
        this.grupoPes = grupoPes;
    }

    public Long getCodPessoa() {
        return codPessoa;
    }

    public void setCodPessoa(Long codPessoa) {
        this.codPessoa = codPessoa;
    }

    public String getNomePessoa() {
        return nomePessoa;
    }

    public void setNomePessoa(String nomePessoa) {
        this.nomePessoa = nomePessoa;
    }

    public String getTelefonePessoa() {
        return telefonePessoa;
    }

    public void setTelefonePessoa(String telefonePessoa) {
        this.telefonePessoa = telefonePessoa;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public String getObservacaoPessoa() {
        return observacaoPessoa;
    }

    public void setObservacaoPessoa(String observacaoPessoa) {
        this.observacaoPessoa = observacaoPessoa;
    }

    public RestricaoImposto getRestricaoImposto() {
        return restricaoImposto;
    }

    public void setRestricaoImposto(RestricaoImposto restricaoImposto) {
        this.restricaoImposto = restricaoImposto;
    }

    public String getFantasiaPessoa() {
        return fantasiaPessoa;
    }

    public void setFantasiaPessoa(String fantasiaPessoa) {
        this.fantasiaPessoa = fantasiaPessoa;
    }

    public String getCpfcnpjPessoa() {
        return cpfcnpjPessoa;
    }

    public void setCpfcnpjPessoa(String cpfcnpjPessoa) {
        this.cpfcnpjPessoa = cpfcnpjPessoa;
    }

    public String getEmailPessoa() {
        return emailPessoa;
    }

    public void setEmailPessoa(String emailPessoa) {
        this.emailPessoa = emailPessoa;
    }

    public String getEnderecoPessoa() {
        return enderecoPessoa;
    }

    public void setEnderecoPessoa(String enderecoPessoa) {
        this.enderecoPessoa = enderecoPessoa;
    }

    public String getBairroPessoa() {
        return bairroPessoa;
    }

    public void setBairroPessoa(String bairroPessoa) {
        this.bairroPessoa = bairroPessoa;
    }

    public String getCepPessoa() {
        return cepPessoa;
    }

    public void setCepPessoa(String cepPessoa) {
        this.cepPessoa = cepPessoa;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    /**
     * Maps true to "Ativa" and false to "Inativa". statusPessoa must be set, because unboxing a
     * null Boolean in the if throws NullPointerException.
     */
    public String getStatusPessoaFormatado() {
        if (statusPessoa) {
            return "Ativa";
        } else {
            return "Inativa";
        }
    }

    /**
     * Starts at 5 and mixes in only the key, so it stays consistent with equals. A null codPessoa
     * gives 19 * 5 = 95, and codPessoa 3 gives 95 + 3 = 98.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 19 * hash + (this.codPessoa != null ? this.codPessoa.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so only objects of exactly the same runtime class
        // can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Pessoa other = (Pessoa) obj;
        // The != test short-circuits when both keys are the same reference or both null, so two
        // unsaved instances with null keys count as equal. A null key against a non-null one
        // returns false from either side.
        if (this.codPessoa != other.codPessoa && (this.codPessoa == null || !this.codPessoa.equals(other.codPessoa))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Any text conversion of a Pessoa yields just nomePessoa, which may be null.
        return this.nomePessoa;
    }

    public String getTextoLog() {
        // String concatenation prints a missing key or name as "null". For example, an unsaved
        // instance named Alfa gives "Pessoa. cod: null, Nome: Alfa".
        String texto = "Pessoa. cod: " + this.codPessoa + ", Nome: " + this.nomePessoa;
        return texto;
    }
}
