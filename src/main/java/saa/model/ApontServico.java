/*
 * Maps one row of the ApontServico table to a Hibernate entity: a numbered record with start and
 * end dates, a previsao flag, three Double marcador readings, area, valor and a note, tied by
 * foreign keys to safra, talhao, ciclo, a Produto, a TipoApontServico, two Pessoa rows, two Bem
 * rows, a UnidadePessoa, the registering and altering Usuario rows, and one AplicTalhao. Saving it
 * through Hibernate cascades a save or update to every referenced object, the linked AplicTalhao
 * included, so a new AplicTalhao attached here is written along with it. Identity comes only from
 * the database-generated codApontServico. Display getters hand dates and numbers to Util, and
 * getTextoLog joins the number and both dates into a log line.
 */
package saa.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ApontServico")
public class ApontServico implements java.io.Serializable {

    /**
     * A fixed value of 1 keeps earlier serialized instances readable after compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Filled by the database on insert (IDENTITY), so it is null on an unsaved instance; equals,
     * hashCode and getTextoLog all read it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codApontServico")
    private Long codApontServico;
    @Column(name = "numeroApontServico")
    private Integer numeroApontServico;
    /**
     * Every many-to-one here shares these settings: Hibernate's JOIN fetch mode loads the
     * referenced row with an outer join when fetching by id or criteria despite the LAZY
     * declaration, HQL queries keep LAZY, and SAVE_UPDATE passes saves and updates of this entity
     * on to the referenced object.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Safra safra;    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Pessoa pessoaEmpresa;
    /**
     * Both period dates are DATE columns holding only the day; nothing here requires
     * dataIniApontServico to fall on or before dataFinApontServico, and either may be null.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataIniApontServico")
    private Date dataIniApontServico;
    @Temporal(TemporalType.DATE)
    @Column(name = "dataFinApontServico")
    private Date dataFinApontServico;    
    /**
     * A Boolean wrapper, so null is possible alongside true and false; this class never reads it.
     */
    @Column(name = "previsaoApontServico")
    private Boolean previsaoApontServico;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codunidadePessoaFaz", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidadePessoaFaz;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultura;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCiclo", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Ciclo ciclo;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTalhao", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Talhao talhao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoApontServico", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private TipoApontServico tipoApontServico;
    /**
     * pessoaOperador and pessoaEmpresa both reference Pessoa through their own columns, so one
     * Pessoa may appear in both.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaOperador", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Pessoa pessoaOperador;
    /**
     * bemPrincipal and bemImplemento reference Bem through codBemPrincipal and codBemImplemento;
     * nothing here keeps them distinct.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codBemPrincipal", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Bem bemPrincipal;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codBemImplemento", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Bem bemImplemento;
    /**
     * The codaplicTalhao column in this table holds the AplicTalhao key, and AplicTalhao has no
     * field pointing back, so the link can only be followed from this side. SAVE_UPDATE means
     * saving this record also saves or updates the AplicTalhao it points at.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codaplicTalhao", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private AplicTalhao aplicTalhao;    
    /**
     * The three marcador values are independent Doubles; the class keeps no arithmetic link
     * between marcadorInicial, marcadorFinal and marcadorAcumulado, so any such rule lives with
     * whoever sets them.
     */
    @Column(name = "marcadorInicial")
    private Double marcadorInicial;
    @Column(name = "marcadorFinal")
    private Double marcadorFinal;
    @Column(name = "obsApontServico")
    private String obsApontServico;        
    /**
     * areaApontServico and valorApontServico may be null; the formatted getters below pass them on
     * as they are.
     */
    @Column(name = "areaApontServico")
    private Double areaApontServico;
    @Column(name = "valorApontServico")
    private Double valorApontServico;
    @Column(name = "marcadorAcumulado")
    private Double marcadorAcumulado;    
    /**
     * usuarioRegistro, usuarioAlteracao and the two timestamps below are never set by this class;
     * the caller fills them before saving.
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
    /**
     * TIMESTAMP keeps the time of day, unlike the DATE period columns above.
     */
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

    public Long getCodApontServico() {
        return codApontServico;
    }

    public void setCodApontServico(Long codApontServico) {
        this.codApontServico = codApontServico;
    }

    public Integer getNumeroApontServico() {
        return numeroApontServico;
    }

    public void setNumeroApontServico(Integer numeroApontServico) {
        this.numeroApontServico = numeroApontServico;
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

    public Date getDataIniApontServico() {
        return dataIniApontServico;
    }

    public void setDataIniApontServico(Date dataIniApontServico) {
        this.dataIniApontServico = dataIniApontServico;
    }

    public Date getDataFinApontServico() {
        return dataFinApontServico;
    }

    public void setDataFinApontServico(Date dataFinApontServico) {
        this.dataFinApontServico = dataFinApontServico;
    }

    public UnidadePessoa getUnidadePessoaFaz() {
        return unidadePessoaFaz;
    }

    public void setUnidadePessoaFaz(UnidadePessoa unidadePessoaFaz) {
        this.unidadePessoaFaz = unidadePessoaFaz;
    }

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    public Ciclo getCiclo() {
        return ciclo;
    }

    public void setCiclo(Ciclo ciclo) {
        this.ciclo = ciclo;
    }

    public Talhao getTalhao() {
        return talhao;
    }

    public void setTalhao(Talhao talhao) {
        this.talhao = talhao;
    }

    public TipoApontServico getTipoApontServico() {
        return tipoApontServico;
    }

    public void setTipoApontServico(TipoApontServico tipoApontServico) {
        this.tipoApontServico = tipoApontServico;
    }

    public Pessoa getPessoaOperador() {
        return pessoaOperador;
    }

    public void setPessoaOperador(Pessoa pessoaOperador) {
        this.pessoaOperador = pessoaOperador;
    }

    public Bem getBemPrincipal() {
        return bemPrincipal;
    }

    public void setBemPrincipal(Bem bemPrincipal) {
        this.bemPrincipal = bemPrincipal;
    }

    public Bem getBemImplemento() {
        return bemImplemento;
    }

    public void setBemImplemento(Bem bemImplemento) {
        this.bemImplemento = bemImplemento;
    }

    public Double getMarcadorInicial() {
        return marcadorInicial;
    }

    public void setMarcadorInicial(Double marcadorInicial) {
        this.marcadorInicial = marcadorInicial;
    }

    public Double getMarcadorFinal() {
        return marcadorFinal;
    }

    public void setMarcadorFinal(Double marcadorFinal) {
        this.marcadorFinal = marcadorFinal;
    }

    public String getObsApontServico() {
        return obsApontServico;
    }

    public void setObsApontServico(String obsApontServico) {
        this.obsApontServico = obsApontServico;
    }

    public Double getAreaApontServico() {
        return areaApontServico;
    }

    public void setAreaApontServico(Double areaApontServico) {
        this.areaApontServico = areaApontServico;
    }

    public Double getValorApontServico() {
        return valorApontServico;
    }

    public void setValorApontServico(Double valorApontServico) {
        this.valorApontServico = valorApontServico;
    }

    public Double getMarcadorAcumulado() {
        return marcadorAcumulado;
    }

    public void setMarcadorAcumulado(Double marcadorAcumulado) {
        this.marcadorAcumulado = marcadorAcumulado;
    }

    public AplicTalhao getAplicTalhao() {
        return aplicTalhao;
    }

    /**
     * Pointing at a different AplicTalhao rewrites codaplicTalhao on the next flush; the previous
     * AplicTalhao is left in place, since no delete cascades along this link.
     */
    public void setAplicTalhao(AplicTalhao aplicTalhao) {
        this.aplicTalhao = aplicTalhao;
    }
    
    public Boolean getPrevisaoApontServico() {
        return previsaoApontServico;
    }

    public void setPrevisaoApontServico(Boolean previsaoApontServico) {
        this.previsaoApontServico = previsaoApontServico;
    }

    /**
     * Both date getters hand the raw, possibly null Date to Util.dataFormatoPadrao and return its
     * text; getTextoLog calls both.
     */
    public String getDataIniApontServicoFormatada() {
        return Util.dataFormatoPadrao(dataIniApontServico);
    }

    public String getDataFinApontServicoFormatada() {
        return Util.dataFormatoPadrao(dataFinApontServico);
    }

    /**
     * Area and valor share Util.convertDoubleEmString_Valor, so both get the same number
     * formatting.
     */
    public String getAreaApontServicoFormatada() {
        return Util.convertDoubleEmString_Valor(areaApontServico);
    }

    public String getValorApontServicoFormatado() {
        return Util.convertDoubleEmString_Valor(valorApontServico);
    }
    
    /**
     * Only the id feeds the hash: codApontServico 5 gives 83 * 7 + 5 = 586, and a null id gives
     * 581. The id is filled at insert, so an unsaved instance's hash changes once it is saved.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + (this.codApontServico != null ? this.codApontServico.hashCode() : 0);
        return hash;
    }

    /**
     * Requires exactly the class ApontServico, so a Hibernate proxy subclass fails against a
     * loaded instance. The reference test on the Long ids catches the same object or both null, so
     * two unsaved records compare equal; otherwise Long.equals decides, and a null id never equals
     * a set one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ApontServico other = (ApontServico) obj;
        if (this.codApontServico != other.codApontServico && (this.codApontServico == null || !this.codApontServico.equals(other.codApontServico))) {
            return false;
        }
        return true;
    }    

    /**
     * Concatenates cod, numero and both formatted dates, printing a null cod or numero as null.
     * With cod 12 and numero 3 the text reads Aplicação em Bem. cod: 12, Numero: 3, Data Inicial:
     * then the start date, then Data Final: and the end date.
     */
    public String getTextoLog() {
        return "Aplicação em Bem. " + "cod: " + codApontServico + ", Numero: " + numeroApontServico + ", Data Inicial: " + getDataIniApontServicoFormatada() + ", Data Final: " + getDataFinApontServicoFormatada();
    }    
}
