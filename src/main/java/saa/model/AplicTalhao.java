/*
 * Maps one row of the AplicTalhao table to a Hibernate entity: a numbered, dated record with area,
 * valor, a note and a previsao flag, tied by foreign keys to safra, talhao, ciclo, two Produto
 * rows, a TipoAplicTalhao, pessoaEmpresa, a UnidadePessoa and the Usuario rows that registered and
 * last altered it. Saving it through Hibernate also saves or updates each referenced object, and
 * deleting it also deletes its ItensAplicTalhao children. Equality and hashing rest only on the
 * database-generated codAplicTalhao. The getters named Formatada or Formatado hand raw fields to
 * Util for display text, and getTextoLog joins some of them into one log line.
 */
package saa.model;

import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "AplicTalhao")
public class AplicTalhao implements java.io.Serializable {

    /**
     * Kept at 1 so instances serialized earlier still deserialize after compatible field changes,
     * as long as this value stays the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY the database assigns this key when the row is inserted, so it stays null on a
     * new instance until Hibernate saves it; equals and hashCode read only this field.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codAplicTalhao")
    private Long codAplicTalhao;
    @Column(name = "numeroAplicTalhao")
    private Integer numeroAplicTalhao;
    /**
     * DATE keeps only the calendar day, so any time of day set on this Date is not stored, unlike
     * the TIMESTAMP columns dataRegistro and dataAlteracao.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataAplicTalhao")
    private Date dataAplicTalhao;
    @Column(name = "areaAplicTalhao")
    private Double areaAplicTalhao;
    @Column(name = "valorAplicTalhao")
    private Double valorAplicTalhao;
    @Column(name = "obsAplicTalhao")
    private String obsAplicTalhao;
    /**
     * A Boolean wrapper, so the column can also hold null besides true and false; nothing in this
     * class reads it.
     */
    @Column(name = "previsaoAplicTalhao")
    private Boolean previsaoAplicTalhao;
    /**
     * Each many-to-one link in this class uses the same settings: LAZY is declared, but
     * Hibernate's JOIN fetch mode makes loads by id or by criteria fetch the row with an outer
     * join anyway, while HQL queries still honour LAZY; SAVE_UPDATE makes saving or updating this
     * entity do the same to the referenced object.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Safra safra;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTalhao", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Talhao talhao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCiclo", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Ciclo ciclo;
    /**
     * produtoCultivar and produtoCultura both reference Produto through separate columns, and
     * nothing here stops one Produto from filling both.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultivar", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultivar;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoAplicTalhao", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private TipoAplicTalhao tipoAplicTalhao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmpresa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultura;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CodUnidadePessoaFaz", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidadePessoaFaz;
    /**
     * mappedBy puts the foreign key on the ItensAplicTalhao side through its aplicTalhao field, so
     * changing this list alone writes nothing to the database; the DELETE cascade makes a
     * Hibernate delete of this entity delete the items too. On a new instance the list is null
     * until set.
     */
    @OneToMany(mappedBy = "aplicTalhao")
    @Cascade(value = {org.hibernate.annotations.CascadeType.DELETE})
    private List<ItensAplicTalhao> itensAplicTalhao;
    /**
     * usuarioRegistro, usuarioAlteracao and the two timestamps below are never filled by this
     * class; whoever saves the entity sets them.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuarioRegistro", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioRegistro;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuarioAlteracao", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioAlteracao;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataRegistro")
    private Date dataRegistro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataAlteracao")
    private Date dataAlteracao;

    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    public Usuario getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(Usuario usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    public Usuario getUsuarioAlteracao() {
        return usuarioAlteracao;
    }

    public void setUsuarioAlteracao(Usuario usuarioAlteracao) {
        this.usuarioAlteracao = usuarioAlteracao;
    }

    public Long getCodAplicTalhao() {
        return codAplicTalhao;
    }

    public void setCodAplicTalhao(Long codAplicTalhao) {
        this.codAplicTalhao = codAplicTalhao;
    }

    public Date getDataAplicTalhao() {
        return dataAplicTalhao;
    }

    public void setDataAplicTalhao(Date dataAplicTalhao) {
        this.dataAplicTalhao = dataAplicTalhao;
    }

    public Double getAreaAplicTalhao() {
        return areaAplicTalhao;
    }

    public void setAreaAplicTalhao(Double areaAplicTalhao) {
        this.areaAplicTalhao = areaAplicTalhao;
    }

    public Double getValorAplicTalhao() {
        return valorAplicTalhao;
    }

    public void setValorAplicTalhao(Double valorAplicTalhao) {
        this.valorAplicTalhao = valorAplicTalhao;
    }

    public String getObsAplicTalhao() {
        return obsAplicTalhao;
    }

    public void setObsAplicTalhao(String obsAplicTalhao) {
        this.obsAplicTalhao = obsAplicTalhao;
    }

    public Safra getSafra() {
        return safra;
    }

    /**
     * Replacing the Safra only changes the codSafra column on the next flush; the previous Safra
     * is left in place, since only SAVE_UPDATE cascades.
     */
    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public Talhao getTalhao() {
        return talhao;
    }

    public void setTalhao(Talhao talhao) {
        this.talhao = talhao;
    }

    public Ciclo getCiclo() {
        return ciclo;
    }

    public void setCiclo(Ciclo ciclo) {
        this.ciclo = ciclo;
    }

    public Produto getProdutoCultivar() {
        return produtoCultivar;
    }

    public void setProdutoCultivar(Produto produtoCultivar) {
        this.produtoCultivar = produtoCultivar;
    }

    public TipoAplicTalhao getTipoAplicTalhao() {
        return tipoAplicTalhao;
    }

    public void setTipoAplicTalhao(TipoAplicTalhao tipoAplicTalhao) {
        this.tipoAplicTalhao = tipoAplicTalhao;
    }

    public Integer getNumeroAplicTalhao() {
        return numeroAplicTalhao;
    }

    public void setNumeroAplicTalhao(Integer numeroAplicTalhao) {
        this.numeroAplicTalhao = numeroAplicTalhao;
    }

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    public UnidadePessoa getUnidadePessoaFaz() {
        return unidadePessoaFaz;
    }

    public void setUnidadePessoaFaz(UnidadePessoa unidadePessoaFaz) {
        this.unidadePessoaFaz = unidadePessoaFaz;
    }

    public List<ItensAplicTalhao> getItensAplicTalhao() {
        return itensAplicTalhao;
    }

    public void setItensAplicTalhao(List<ItensAplicTalhao> itensAplicTalhao) {
        this.itensAplicTalhao = itensAplicTalhao;
    }
    
    public Boolean getPrevisaoAplicTalhao() {
        return previsaoAplicTalhao;
    }

    public void setPrevisaoAplicTalhao(Boolean previsaoAplicTalhao) {
        this.previsaoAplicTalhao = previsaoAplicTalhao;
    }

    /**
     * Passes dataAplicTalhao, which may be null, to Util.dataFormatoPadrao and returns its text as
     * given; getTextoLog reuses this.
     */
    public String getDataAplicTalhaoFormatada() {
        return Util.dataFormatoPadrao(dataAplicTalhao);
    }

    /**
     * Area and valor go through the same Util.convertDoubleEmString_Valor call, so both get the
     * same formatting.
     */
    public String getAreaAplicTalhaoFormatada() {
        return Util.convertDoubleEmString_Valor(areaAplicTalhao);
    }

    public String getValorAplicTalhaoFormatado() {
        return Util.convertDoubleEmString_Valor(valorAplicTalhao);
    }    

    /**
     * Only the id feeds the hash: with codAplicTalhao 5, Long.hashCode gives 5 and the result is
     * 79 * 3 + 5 = 242, while a null id gives 237. Since IDENTITY fills the id at insert, a new
     * instance's hash changes once it is saved.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codAplicTalhao != null ? this.codAplicTalhao.hashCode() : 0);
        return hash;
    }

    /**
     * Both objects must have exactly the class AplicTalhao, so a Hibernate proxy, being a
     * generated subclass, fails this check against a loaded instance. The ids then decide: the
     * reference test covers the same Long or both null, so two unsaved instances compare equal,
     * while a null id never equals a set one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AplicTalhao other = (AplicTalhao) obj;
        if (this.codAplicTalhao != other.codAplicTalhao && (this.codAplicTalhao == null || !this.codAplicTalhao.equals(other.codAplicTalhao))) {
            return false;
        }
        return true;
    }

    /**
     * Concatenates cod, numero and the formatted date; a null cod or numero prints as null. With
     * cod 12 and numero 3 the text reads Aplicação no Talhão. cod: 12, Numero: 3, Data: followed
     * by the formatted date.
     */
    public String getTextoLog() {
        return "Aplicação no Talhão. " + "cod: " + codAplicTalhao + ", Numero: " + numeroAplicTalhao + ", Data: " + getDataAplicTalhaoFormatada();
    }
}
