/*
 * Hibernate-mapped entity for a row of the OutrasAplicacoes table. It holds a numbered, dated
 * value with a type and notes, links to Pessoa, CentroCusto, Safra and Usuario records, and a
 * child list of ItensOutrasAplicacoes. tipoOutrasAplicacoes decides whether the destination is
 * described by pessoaAplicacao or by centroCustoAplicacao, and both the description method and the
 * log text follow that choice. Equality and hashing use only the generated key
 * codOutrasAplicacoes, which is null until the record is inserted.
 */
package saa.model;

import java.io.Serializable;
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "OutrasAplicacoes")
public class OutrasAplicacoes implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the database identity column on insert; equals and hashCode read it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codOutrasAplicacoes")
    private Long codOutrasAplicacoes;
    @Column(name = "numeroOutrasAplicacoes")
    private Integer numeroOutrasAplicacoes;
    /**
     * Kept as a date only, while dataRegistro and dataAlteracao also keep the time.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataOutrasAplicacoes")
    private Date dataOutrasAplicacoes;
    @Column(name = "valorOutrasAplicacoes")
    private Double valorOutrasAplicacoes;
    /**
     * Read by descTipoOutrasAplicacoes. The exact value "Pessoa" selects pessoaAplicacao, and any
     * other value, null included, selects centroCustoAplicacao.
     */
    @Column(name = "tipoOutrasAplicacoes")
    private String tipoOutrasAplicacoes;
    @Column(name = "obsOutrasAplicacoes")
    private String obsOutrasAplicacoes;
    /**
     * Each many-to-one link here cascades SAVE_UPDATE, so saving this record also saves or updates
     * the referenced row. FetchMode.JOIN asks Hibernate to load it through a join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaAplicacao", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaAplicacao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoAplicacao", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoAplicacao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Safra safra;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmpresa;
    /**
     * Inverse side: the foreign key lives in ItensOutrasAplicacoes.outrasAplicacoes. The cascade
     * is ALL, unlike the delete-only cascade on OrdemCompra's lists, so saving, updating or
     * deleting this record carries over to the items in this list.
     */
    @OneToMany(mappedBy = "outrasAplicacoes")
    @Cascade(value = CascadeType.ALL)
    private List<ItensOutrasAplicacoes> itensOutrasAplicacoes;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuarioRegistro", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioRegistro;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuarioAlteracao", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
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

    public Long getCodOutrasAplicacoes() {
        return codOutrasAplicacoes;
    }

    public void setCodOutrasAplicacoes(Long codOutrasAplicacoes) {
        this.codOutrasAplicacoes = codOutrasAplicacoes;
    }

    public Integer getNumeroOutrasAplicacoes() {
        return numeroOutrasAplicacoes;
    }

    public void setNumeroOutrasAplicacoes(Integer numeroOutrasAplicacoes) {
        this.numeroOutrasAplicacoes = numeroOutrasAplicacoes;
    }

    public Date getDataOutrasAplicacoes() {
        return dataOutrasAplicacoes;
    }

    public void setDataOutrasAplicacoes(Date dataOutrasAplicacoes) {
        this.dataOutrasAplicacoes = dataOutrasAplicacoes;
    }

    public Double getValorOutrasAplicacoes() {
        return valorOutrasAplicacoes;
    }

    public void setValorOutrasAplicacoes(Double valorOutrasAplicacoes) {
        this.valorOutrasAplicacoes = valorOutrasAplicacoes;
    }

    public String getTipoOutrasAplicacoes() {
        return tipoOutrasAplicacoes;
    }

    public void setTipoOutrasAplicacoes(String tipoOutrasAplicacoes) {
        this.tipoOutrasAplicacoes = tipoOutrasAplicacoes;
    }

    public String getObsOutrasAplicacoes() {
        return obsOutrasAplicacoes;
    }

    public void setObsOutrasAplicacoes(String obsOutrasAplicacoes) {
        this.obsOutrasAplicacoes = obsOutrasAplicacoes;
    }

    public Pessoa getPessoaAplicacao() {
        return pessoaAplicacao;
    }

    public void setPessoaAplicacao(Pessoa pessoaAplicacao) {
        this.pessoaAplicacao = pessoaAplicacao;
    }

    public CentroCusto getCentroCustoAplicacao() {
        return centroCustoAplicacao;
    }

    public void setCentroCustoAplicacao(CentroCusto centroCustoAplicacao) {
        this.centroCustoAplicacao = centroCustoAplicacao;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }

    public List<ItensOutrasAplicacoes> getItensOutrasAplicacoes() {
        return itensOutrasAplicacoes;
    }

    public void setItensOutrasAplicacoes(List<ItensOutrasAplicacoes> itensOutrasAplicacoes) {
        this.itensOutrasAplicacoes = itensOutrasAplicacoes;
    }

    public String getDataOutrasAplicacoesFormatada(){
        return Util.dataFormatoPadrao(dataOutrasAplicacoes);
    }

    /**
     * Calling "Pessoa".equals rather than the reverse keeps a null type from throwing and sends it
     * to the cost-center branch. The chosen reference must be set: with type "Pessoa" and
     * pessoaAplicacao null, or any other type with centroCustoAplicacao null, the call throws
     * NullPointerException.
     */
    public String descTipoOutrasAplicacoes(){
        if("Pessoa".equals(tipoOutrasAplicacoes)){
            return pessoaAplicacao.getNomePessoa();
        }else{
            return centroCustoAplicacao.toString();
        }
    }

     public String getValorOutrasAplicacoesFormatado(){
        return Util.convertDoubleEmString_Valor(valorOutrasAplicacoes);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Unsaved records with a null key all hash to 41 * 3 = 123. The value changes once the key
        // is assigned on insert.
        hash = 41 * hash + (this.codOutrasAplicacoes != null ? this.codOutrasAplicacoes.hashCode() : 0);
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
        final OutrasAplicacoes other = (OutrasAplicacoes) obj;
        // Uses the same identity rule as hashCode: the exact class must match, then the keys must
        // be equal. Two null keys count as equal because the reference comparison is false for
        // them.
        if (this.codOutrasAplicacoes != other.codOutrasAplicacoes && (this.codOutrasAplicacoes == null || !this.codOutrasAplicacoes.equals(other.codOutrasAplicacoes))) {
            return false;
        }
        return true;
    }

    /**
     * The destination text comes from descTipoOutrasAplicacoes, so the reference chosen by the
     * type must be set for logging to succeed. Example: type "Pessoa" appends "Pessoa - " followed
     * by the person's name; any other type appends the type and then the cost center's toString().
     */
    public String getTextoLog(){
        return "Outras Aplicações. cod: "+codOutrasAplicacoes+", Numero: "+numeroOutrasAplicacoes+", Data: "+getDataOutrasAplicacoesFormatada()+", Destino: "+tipoOutrasAplicacoes+" - "+descTipoOutrasAplicacoes();
    }
}
