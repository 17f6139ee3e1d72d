/*
 * Persists one business document as a JPA/Hibernate entity on table Documento. The entity holds
 * header data (number, series, dates, monetary values), NF-e and correction-event status text,
 * transport details and audit users and timestamps. Many-to-one links point to people, units,
 * operation type, vehicle and users. One-to-many child lists (installments, items, cash and
 * accounting movements, malote entries) are owned by each child's documento property and cascade
 * every operation from here. Besides plain accessors, a few read-only methods derive display text:
 * formatted net value and issue date, financial situation from the installments, the first malote
 * number, and a log line. Equality and hashing use codDoc alone.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Mapping annotations sit on fields, so Hibernate uses field access. Persistent state is read from
 * fields, not from getters, which is why computed getters such as getMalote or
 * getSituacaoFinanceira do not become columns.
 */
@Entity
@Table(name = "Documento")
public class Documento implements Serializable {

    /**
     * Fixed serialization version. It is needed because the entity implements Serializable and may
     * be serialized along with its loaded associations.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key filled by the database identity column on insert. It stays null on a new
     * instance until persisted, and equals and hashCode read it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codDoc")
    private Long codDoc;
    /**
     * Primitive int, so an unset document number is stored as 0 rather than NULL.
     */
    @Column(name = "numDoc")
    private int numDoc;
    /**
     * The series column holds at most 5 characters.
     */
    @Column(name = "serieDoc", length = 5)
    private String serieDoc;
    /**
     * TemporalType.DATE keeps only the calendar date. Any time of day set on the Date is dropped
     * when written.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataEmissaoDoc")
    private Date dataEmissaoDoc;
    @Temporal(TemporalType.DATE)
    @Column(name = "dataEntradaDoc")
    private Date dataEntradaDoc;
    @Column(name = "tipoFreteDoc")
    private String tipoFreteDoc;
    /**
     * Free-text history limited to 2000 characters by the column definition.
     */
    @Column(name = "historicoDoc", length = 2000)
    private String historicoDoc;
    /**
     * Monetary amounts are nullable Doubles. No method in this class derives one from another;
     * each is stored exactly as set.
     */
    @Column(name = "valorDoc")
    private Double valorDoc;
    @Column(name = "descontoDoc")
    private Double descontoDoc;
    @Column(name = "acrescimoDoc")
    private Double acrescimoDoc;
    @Column(name = "valorFreteDoc")
    private Double valorFreteDoc;
    /**
     * The field name valorLiqDoc differs from its column valorLiquidoDoc. HQL and criteria queries
     * must use the field name.
     */
    @Column(name = "valorLiquidoDoc")
    private Double valorLiqDoc;

    //relacionamentos
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidPessoaEmp", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private UnidadePessoa unidPessoaEmp;
    /**
     * Each many-to-one link here is declared LAZY. FetchMode.JOIN makes Hibernate load it with an
     * outer join when the document is fetched by id or criteria. SAVE_UPDATE means saving the
     * document also saves or updates a transient or detached referenced entity.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoOper", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private TipoOperacao tipoOper;
    /**
     * pessoaFiscal and unidPessoaFiscal are mapped independently. Nothing in this class checks
     * that the unit belongs to that person.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaFiscal", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaFiscal;
    /**
     * The column name here starts with a lowercase u (codunidPessoaFiscal), unlike its sibling
     * codUnidPessoaEmp. Schema changes must keep that spelling.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codunidPessoaFiscal", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private UnidadePessoa unidPessoaFiscal;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaFinan", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaFinan;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaEmp;
    /**
     * mappedBy makes ParcelaDocumento.documento the owning side. An installment added to this list
     * is only linked in the database if its own documento is set. CascadeType.ALL propagates save,
     * update and delete from the document to its installments.
     */
    @OneToMany(mappedBy = "documento")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<ParcelaDocumento> parcelas;
    @OneToMany(mappedBy = "documento")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<ItensDocumento> itens;
    /**
     * Cash movements also cascade ALL. Deleting a document deletes the movement rows loaded in
     * this list.
     */
    @OneToMany(mappedBy = "documento")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<MovRegCaixaDoc> movRegCaixaDocs;
    @OneToMany(mappedBy = "documento")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<MovRegContabil> movRegContabeis;
    /**
     * Nullable Boolean, so three states are possible: true, false and not set.
     */
    @Column(name = "previsaoDoc")
    private Boolean previsaoDoc;
    /**
     * A single romaneio link kept alongside the many-to-many romaneios list below. They are
     * separate mappings, and this class does not keep them consistent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRomaneio", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Romaneio romaneio;
    /**
     * Self-reference to another Documento through codDocVinculado. Because of SAVE_UPDATE, saving
     * this document also saves the linked one.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocVinculado", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Documento documentoVinculado;
    /**
     * Owning side of the documento_romaneio join table, with no cascade. Romaneio instances put in
     * this list must already be persistent when the document is flushed.
     */
    @ManyToMany
    @JoinTable(name = "documento_romaneio",
            joinColumns = {
                @JoinColumn(name = "codDoc")},
            inverseJoinColumns = {
                @JoinColumn(name = "codRomaneio")})
    private List<Romaneio> romaneios;
    @Column(name = "situacaoFiscal")
    private String situacaoFiscal;
    /**
     * chaveNfe and keyNFE are two separate columns. Writing one does not update the other.
     */
    @Column(name = "chaveNfe")
    private String chaveNfe;
    @Column(name = "finalidadeNfe")
    private String finalidadeNfe;
    @Column(name = "modeloSped")
    private String modeloSped;
    @Column(name = "obsCorpo")
    private String obsCorpo;
    @Column(name = "obsComplementar")
    private String obsComplementar;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioRegistro", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Usuario usuarioRegistro;
    /**
     * TIMESTAMP keeps date and time, unlike the DATE-only issue and entry dates above.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataRegistro")
    private Date dataRegistro;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioAlteracao", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Usuario usuarioAlteracao;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataAlteracao")
    private Date dataAlteracao;
    @Column(name = "emissaoDoc")
    private String emissaoDoc;
    /**
     * NF-e receipt, protocol, cancellation and status values are plain strings, including the dh*
     * date-time fields. No parsing or formatting is applied, so they hold exactly what the caller
     * writes.
     */
    @Column(name = "reciboNFE")
    private String reciboNFE;
    @Column(name = "dhReciboNFE")
    private String dhReciboNFE;
    @Column(name = "loteNFE")
    private String loteNFE;
    @Column(name = "keyNFE")
    private String keyNFE;
    @Column(name = "protocoloNFE")
    private String protocoloNFE;
    @Column(name = "dhProtocoloNFE")
    private String dhProtocoloNFE;
    @Column(name = "protCancNFE")
    private String protCancNFE;
    @Column(name = "justificaCancNFE")
    private String justificaCancNFE;
    @Column(name = "statusNFE")
    private String statusNFE;
    @Column(name = "justificaInutNFE")
    private String justificaInutNFE;
    @Column(name = "contingenciaNFE")
    private String contingenciaNFE;
    @Column(name = "dhProtCancNfe")
    private String dhProtCancNfe;
    @Column(name = "digValNFE")
    private String digValNFE;
    /**
     * The field starts with a lowercase c. The accessors getcStatNFE and setcStatNFE keep
     * JavaBeans introspection mapping them back to the property name cStatNFE.
     */
    @Column(name = "cStatNFE")
    private String cStatNFE;
    @Column(name = "correcaoNFe")
    private String correcaoNFe;
    @Column(name = "protocoloCCE")
    private String protocoloCCE;
    /**
     * Correction-event fields (protocol, registration time, status, reason, sequence) are stored
     * as strings like the NF-e fields.
     */
    @Column(name = "dhRegEvento")
    private String dhRegEvento;
    @Column(name = "cStatCce")
    private String cStatCce;
    @Column(name = "xMotivoCCe")
    private String xMotivoCCe;
    
    @Column(name = "seqEventoCCE")
    private String seqEventoCCE;
    
    /**
     * Transport quantity and weights are nullable Doubles. Brand, species and number are free
     * strings.
     */
    @Column(name = "qtdTransp")
    private Double qtdTransp;
    @Column(name = "especieTransp")
    private String especieTransp;
    @Column(name = "marcaTransp")
    private String marcaTransp;
    @Column(name = "numeroTransp")
    private String numeroTransp;
    @Column(name = "pesoBrutoTransp")
    private Double pesoBrutoTransp;
    @Column(name = "pesoLiqTransp")
    private Double pesoLiqTransp;
    /**
     * Carrier unit, carrier person and vehicle are three independent links with the same lazy,
     * join-fetch and save-update behaviour as the other many-to-one associations.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidPessoaTransp", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private UnidadePessoa unidPessoaTransp;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaTransp", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaTransp;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codVeiculoTransp", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Veiculo veiculoTransp;
    
    /**
     * Malote entries linked to this document. getMalote reads only the first element of this list.
     */
    @OneToMany(mappedBy = "documento")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<ItensMaloteDocumentos> malote;
    /**
     * No-argument constructor required by JPA to instantiate the entity when loading rows.
     */
    public Documento() {
    }

    public Double getQtdTransp() {
        return qtdTransp;
    }

    public void setQtdTransp(Double qtdTransp) {
        this.qtdTransp = qtdTransp;
    }

    public String getEspecieTransp() {
        return especieTransp;
    }

    public void setEspecieTransp(String especieTransp) {
        this.especieTransp = especieTransp;
    }

    public String getMarcaTransp() {
        return marcaTransp;
    }

    public void setMarcaTransp(String marcaTransp) {
        this.marcaTransp = marcaTransp;
    }

    public String getNumeroTransp() {
        return numeroTransp;
    }

    public void setNumeroTransp(String numeroTransp) {
        this.numeroTransp = numeroTransp;
    }

    public Double getPesoBrutoTransp() {
        return pesoBrutoTransp;
    }

    public void setPesoBrutoTransp(Double pesoBrutoTransp) {
        this.pesoBrutoTransp = pesoBrutoTransp;
    }

    public Double getPesoLiqTransp() {
        return pesoLiqTransp;
    }

    public void setPesoLiqTransp(Double pesoLiqTransp) {
        this.pesoLiqTransp = pesoLiqTransp;
    }

    public UnidadePessoa getUnidPessoaTransp() {
        return unidPessoaTransp;
    }

    public void setUnidPessoaTransp(UnidadePessoa unidPessoaTransp) {
        this.unidPessoaTransp = unidPessoaTransp;
    }

    public Pessoa getPessoaTransp() {
        return pessoaTransp;
    }

    public void setPessoaTransp(Pessoa pessoaTransp) {
        this.pessoaTransp = pessoaTransp;
    }

    public Veiculo getVeiculoTransp() {
        return veiculoTransp;
    }

    public void setVeiculoTransp(Veiculo veiculoTransp) {
        this.veiculoTransp = veiculoTransp;
    }

    public String getReciboNFE() {
        return reciboNFE;
    }

    public void setReciboNFE(String reciboNFE) {
        this.reciboNFE = reciboNFE;
    }

    public String getDhReciboNFE() {
        return dhReciboNFE;
    }

    public void setDhReciboNFE(String dhReciboNFE) {
        this.dhReciboNFE = dhReciboNFE;
    }

    public String getLoteNFE() {
        return loteNFE;
    }

    public void setLoteNFE(String loteNFE) {
        this.loteNFE = loteNFE;
    }

    public String getKeyNFE() {
        return keyNFE;
    }

    public void setKeyNFE(String keyNFE) {
        this.keyNFE = keyNFE;
    }

    public String getProtocoloNFE() {
        return protocoloNFE;
    }

    public void setProtocoloNFE(String protocoloNFE) {
        this.protocoloNFE = protocoloNFE;
    }

    public String getDhProtocoloNFE() {
        return dhProtocoloNFE;
    }

    public void setDhProtocoloNFE(String dhProtocoloNFE) {
        this.dhProtocoloNFE = dhProtocoloNFE;
    }

    public String getProtCancNFE() {
        return protCancNFE;
    }

    public void setProtCancNFE(String protCancNFE) {
        this.protCancNFE = protCancNFE;
    }

    public String getJustificaCancNFE() {
        return justificaCancNFE;
    }

    public void setJustificaCancNFE(String justificaCancNFE) {
        this.justificaCancNFE = justificaCancNFE;
    }

    public String getStatusNFE() {
        return statusNFE;
    }

    public void setStatusNFE(String statusNFE) {
        this.statusNFE = statusNFE;
    }

    public String getJustificaInutNFE() {
        return justificaInutNFE;
    }

    public void setJustificaInutNFE(String justificaInutNFE) {
        this.justificaInutNFE = justificaInutNFE;
    }

    public String getContingenciaNFE() {
        return contingenciaNFE;
    }

    public void setContingenciaNFE(String contingenciaNFE) {
        this.contingenciaNFE = contingenciaNFE;
    }

    public String getDhProtCancNfe() {
        return dhProtCancNfe;
    }

    public void setDhProtCancNfe(String dhProtCancNfe) {
        this.dhProtCancNfe = dhProtCancNfe;
    }

    public String getDigValNFE() {
        return digValNFE;
    }

    public void setDigValNFE(String digValNFE) {
        this.digValNFE = digValNFE;
    }

    /**
     * Lowercase c after get matches the field name cStatNFE, so bean-based bindings resolve the
     * property as cStatNFE.
     */
    public String getcStatNFE() {
        return cStatNFE;
    }

    public void setcStatNFE(String cStatNFE) {
        this.cStatNFE = cStatNFE;
    }

    public String getCorrecaoNFe() {
        return correcaoNFe;
    }

    public void setCorrecaoNFe(String correcaoNFe) {
        this.correcaoNFe = correcaoNFe;
    }

    public String getProtocoloCCE() {
        return protocoloCCE;
    }

    public void setProtocoloCCE(String protocoloCCE) {
        this.protocoloCCE = protocoloCCE;
    }

    public String getDhRegEvento() {
        return dhRegEvento;
    }

    public void setDhRegEvento(String dhRegEvento) {
        this.dhRegEvento = dhRegEvento;
    }

    public String getcStatCce() {
        return cStatCce;
    }

    public void setcStatCce(String cStatCce) {
        this.cStatCce = cStatCce;
    }

    public String getxMotivoCCe() {
        return xMotivoCCe;
    }

    public void setxMotivoCCe(String xMotivoCCe) {
        this.xMotivoCCe = xMotivoCCe;
    }

    public String getSeqEventoCCE() {
        return seqEventoCCE;
    }

    public void setSeqEventoCCE(String seqEventoCCE) {
        this.seqEventoCCE = seqEventoCCE;
    }

    
    
    public String getEmissaoDoc() {
        return emissaoDoc;
    }

    public void setEmissaoDoc(String emissaoDoc) {
        this.emissaoDoc = emissaoDoc;
    }

    /**
     * The linked document is lazily mapped. Reading its fields outside an open session can fail if
     * it was not join-fetched.
     */
    public Documento getDocumentoVinculado() {
        return documentoVinculado;
    }

    public void setDocumentoVinculado(Documento documentoVinculado) {
        this.documentoVinculado = documentoVinculado;
    }

    public Romaneio getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(Romaneio romaneio) {
        this.romaneio = romaneio;
    }

    public Usuario getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(Usuario usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public Usuario getUsuarioAlteracao() {
        return usuarioAlteracao;
    }

    public void setUsuarioAlteracao(Usuario usuarioAlteracao) {
        this.usuarioAlteracao = usuarioAlteracao;
    }

    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    public String getSituacaoFiscal() {
        return situacaoFiscal;
    }

    public void setSituacaoFiscal(String situacaoFiscal) {
        this.situacaoFiscal = situacaoFiscal;
    }

    public String getChaveNfe() {
        return chaveNfe;
    }

    public void setChaveNfe(String chaveNfe) {
        this.chaveNfe = chaveNfe;
    }

    public String getFinalidadeNfe() {
        return finalidadeNfe;
    }

    public void setFinalidadeNfe(String finalidadeNfe) {
        this.finalidadeNfe = finalidadeNfe;
    }

    public String getModeloSped() {
        return modeloSped;
    }

    public void setModeloSped(String modeloSped) {
        this.modeloSped = modeloSped;
    }

    public String getObsCorpo() {
        return obsCorpo;
    }

    public void setObsCorpo(String obsCorpo) {
        this.obsCorpo = obsCorpo;
    }

    public String getObsComplementar() {
        return obsComplementar;
    }

    public void setObsComplementar(String obsComplementar) {
        this.obsComplementar = obsComplementar;
    }

    public Boolean getPrevisaoDoc() {
        return previsaoDoc;
    }

    public void setPrevisaoDoc(Boolean previsaoDoc) {
        this.previsaoDoc = previsaoDoc;
    }

    /**
     * Returns null for an unsaved document.
     */
    public Long getCodDoc() {
        return codDoc;
    }

    /**
     * Changing codDoc changes hashCode. A document already placed in a HashSet or HashMap key must
     * not have its id reassigned, or it can no longer be found there.
     */
    public void setCodDoc(Long codDoc) {
        this.codDoc = codDoc;
    }

    /**
     * Returns 0 when no number was set, because the field is a primitive int.
     */
    public int getNumDoc() {
        return numDoc;
    }

    public void setNumDoc(int numDoc) {
        this.numDoc = numDoc;
    }

    public String getSerieDoc() {
        return serieDoc;
    }

    public void setSerieDoc(String serieDoc) {
        this.serieDoc = serieDoc;
    }

    public Date getDataEmissaoDoc() {
        return dataEmissaoDoc;
    }

    public void setDataEmissaoDoc(Date dataEmissaoDoc) {
        this.dataEmissaoDoc = dataEmissaoDoc;
    }

    public Date getDataEntradaDoc() {
        return dataEntradaDoc;
    }

    public void setDataEntradaDoc(Date dataEntradaDoc) {
        this.dataEntradaDoc = dataEntradaDoc;
    }

    public String getTipoFreteDoc() {
        return tipoFreteDoc;
    }

    public void setTipoFreteDoc(String tipoFreteDoc) {
        this.tipoFreteDoc = tipoFreteDoc;
    }

    public String getHistoricoDoc() {
        return historicoDoc;
    }

    public void setHistoricoDoc(String historicoDoc) {
        this.historicoDoc = historicoDoc;
    }

    public Double getValorDoc() {
        return valorDoc;
    }

    public void setValorDoc(Double valorDoc) {
        this.valorDoc = valorDoc;
    }

    public Double getDescontoDoc() {
        return descontoDoc;
    }

    public void setDescontoDoc(Double descontoDoc) {
        this.descontoDoc = descontoDoc;
    }

    public Double getAcrescimoDoc() {
        return acrescimoDoc;
    }

    public void setAcrescimoDoc(Double acrescimoDoc) {
        this.acrescimoDoc = acrescimoDoc;
    }

    public Double getValorFreteDoc() {
        return valorFreteDoc;
    }

    public void setValorFreteDoc(Double valorFreteDoc) {
        this.valorFreteDoc = valorFreteDoc;
    }

    public Double getValorLiqDoc() {
        return valorLiqDoc;
    }

    public void setValorLiqDoc(Double valorLiqDoc) {
        this.valorLiqDoc = valorLiqDoc;
    }

    public UnidadePessoa getUnidPessoaEmp() {
        return unidPessoaEmp;
    }

    public void setUnidPessoaEmp(UnidadePessoa unidPessoaEmp) {
        this.unidPessoaEmp = unidPessoaEmp;
    }

    public TipoOperacao getTipoOper() {
        return tipoOper;
    }

    public void setTipoOper(TipoOperacao tipoOper) {
        this.tipoOper = tipoOper;
    }

    public Pessoa getPessoaFiscal() {
        return pessoaFiscal;
    }

    public void setPessoaFiscal(Pessoa pessoaFiscal) {
        this.pessoaFiscal = pessoaFiscal;
    }

    public UnidadePessoa getUnidPessoaFiscal() {
        return unidPessoaFiscal;
    }

    public void setUnidPessoaFiscal(UnidadePessoa unidPessoaFiscal) {
        this.unidPessoaFiscal = unidPessoaFiscal;
    }

    public Pessoa getPessoaFinan() {
        return pessoaFinan;
    }

    public void setPessoaFinan(Pessoa pessoaFinan) {
        this.pessoaFinan = pessoaFinan;
    }

    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }

    /**
     * Returns the field's own list, not a copy. Changes made through it alter this entity's
     * collection and cascade on the next flush.
     */
    public List<ParcelaDocumento> getParcelas() {
        return parcelas;
    }

    /**
     * Replacing the list does not set each installment's documento. The owning side must be set
     * separately for the link to be stored.
     */
    public void setParcelas(List<ParcelaDocumento> parcelas) {
        this.parcelas = parcelas;
    }

    public List<ItensDocumento> getItens() {
        return itens;
    }

    public void setItens(List<ItensDocumento> itens) {
        this.itens = itens;
    }

    public List<MovRegCaixaDoc> getMovRegCaixaDocs() {
        return movRegCaixaDocs;
    }

    public void setMovRegCaixaDocs(List<MovRegCaixaDoc> movRegCaixaDocs) {
        this.movRegCaixaDocs = movRegCaixaDocs;
    }

    public List<MovRegContabil> getMovRegContabeis() {
        return movRegContabeis;
    }

    public void setMovRegContabeis(List<MovRegContabil> movRegContabeis) {
        this.movRegContabeis = movRegContabeis;
    }

    /**
     * The returned list is the owning side of documento_romaneio. Changing it rewrites the join
     * table rows on flush.
     */
    public List<Romaneio> getRomaneios() {
        return romaneios;
    }

    public void setRomaneios(List<Romaneio> romaneios) {
        this.romaneios = romaneios;
    }
    
    //MÉTODOS 
    public String getValorLiqDocFormatado() {
        // Formatting is delegated to Util.convertDoubleEmString_Valor. valorLiqDoc is passed as
        // is, including when it is null.
        return Util.convertDoubleEmString_Valor(valorLiqDoc);
    }

    public String getDataEmissaoDocFormatada() {
        // Delegates to Util.dataFormatoPadrao with the DATE-only issue date.
        return Util.dataFormatoPadrao(dataEmissaoDoc);
    }

    public String getSituacaoFinanceira() {
        // Running sums start at 0.0, so an empty installment list leaves both at zero.
        Double saldo = 0.0;
        Double total = 0.0;
        // The loop reads parcelas directly. The list must be non-null (loaded or set), or
        // iterating it throws a NullPointerException.
        for (ParcelaDocumento pa : parcelas) {
            saldo += pa.getSaldoAltParcela();
            total += pa.getValorAltParcela();
        }
        // The empty check must come before the zero-balance check. With no installments, saldo is
        // 0.0 and would otherwise be reported as Liquidado.
        if (parcelas.isEmpty()) {
            return "Sem Parc.";
        } else if (saldo.equals(0.0)) {
            return "Liquidado";
        } else if (saldo.equals(total)) {
            return "Pendente";
        } else {
            return "Parcial";
        }
    }

    /**
     * Returns the first entry's malote number as text, built by concatenating with an empty
     * string. A null or empty malote list gives the empty string. Because access is by field, this
     * String getter does not replace the List mapping.
     */
    public String getMalote() {
        if (malote != null && !malote.isEmpty())
            return "" + malote.get(0).getMalote().getNumeroMalote();
        else
            return "";
    }
    @Override
    public int hashCode() {
        // Seed 7 times 11 gives 77, plus codDoc's hash. For codDoc 5L the result is 77 + 5 = 82.
        // An unsaved document (null id) always hashes to 77.
        int hash = 7;
        hash = 11 * hash + (this.codDoc != null ? this.codDoc.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, not just any Documento subtype.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Documento other = (Documento) obj;
        // The reference comparison lets two null ids pass, so two unsaved documents compare equal.
        // Otherwise codDoc values must be equal as Long, for example 5L and 5L.
        if (this.codDoc != other.codDoc && (this.codDoc == null || !this.codDoc.equals(other.codDoc))) {
            return false;
        }
        return true;
    }
    /**
     * Builds a one-line description for logging. Concatenating pessoaFiscal calls its toString,
     * and a null reference prints as null. The value and date pass through the formatted getters
     * above.
     */
    public String getTextoLog() {
        return "Documento. cod: " + codDoc + ", Numero: " + numDoc + ", Série: " + serieDoc + ", Data de Emissão: " + getDataEmissaoDocFormatada() + ", Pessoa Fiscal: " + pessoaFiscal + ", Valor Liq: " + getValorLiqDocFormatado();
    }
}
