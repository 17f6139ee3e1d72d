/*
 * Maps one row of the RegraOperacao table to a JPA/Hibernate entity that holds an operation rule.
 * The rule records which operation type, company unit and item criterion it applies to, its CFOP,
 * state and destination references, and how cash, accounting A/B and ICMS postings are set up.
 * Nearly all state is plain fields with getter/setter pairs. Only four members compute anything:
 * the formatted restriction text, the criterion description, toString and the log text. Identity
 * for equals and hashCode comes only from the generated key codRegraOperacao, so an instance
 * hashes differently before and after its first save.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "RegraOperacao")
public class RegraOperacao implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The database generates this key on insert (IDENTITY strategy), so it stays null on new
     * instances until the first save; equals and hashCode read only this field.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codRegraOperacao")
    private Long codRegraOperacao;
    /**
     * Free-text description; toString returns it unchanged and getTextoLog embeds it, so a null
     * here shows up as null or the text "null" in those outputs.
     */
    @Column(name = "descRegraOperacao")
    private String descRegraOperacao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoOperacao", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoOperacao codTipoOperacao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadePessoaEmp", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidadePessoaEmp;
    /**
     * getCriterioDetalhado compares this text exactly (case-sensitive) against "Produto" and "Tipo
     * de Produto" to decide which of the next two associations describes the criterion; any other
     * value, including null, yields "...".
     */
    @Column(name = "criterioBuscaItem")
    private String criterioBuscaItem;
    /**
     * Read by getCriterioDetalhado only when criterioBuscaItem equals "Tipo de Produto"; it must
     * be non-null in that case because its toString is called without a check.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoProdutoCriterio", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoProduto tipoProdutoCriterio;
    /**
     * Read by getCriterioDetalhado only when criterioBuscaItem equals "Produto"; it must be
     * non-null in that case, because it is dereferenced directly.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCriterio", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Produto produtoCriterio;
    /**
     * Optional; when null, getRestricaoImpostoFormatado reports "Indiferente" instead of calling
     * toString.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRestricaoImposto", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private RestricaoImposto restricaoImposto;
    /**
     * Three independent CFOP associations, each on its own join column, so one rule can point to
     * up to three different CFOP rows, or to the same row more than once.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCFOPDentro", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CFOP cfopDentro;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCFOPFora", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CFOP cfopFora;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCFOPImpExp", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CFOP cfopImpExp;
    
    /**
     * State codes are stored as plain strings with no format or length check in this class.
     */
    @Column(name = "ufOrigem")
    private String ufOrigem;
    
    @Column(name = "ufDestino")
    private String ufDestino;
    
    /**
     * Text kept beside the six destination associations that follow; nothing here makes them
     * exclusive, so any combination of them may be set at once.
     */
    @Column(name = "tipoDestino")
    private String tipoDestino;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codBemDestino", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Bem bemDestino;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoBemDestino", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoBem tipoBemDestino;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoDestino", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoDestino;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoqueDestino", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoqueDestino;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaDestino", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaDestino;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codGrupoPessoaDestino", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private GrupoPessoa grupoPessoaDestino;
    
    /**
     * *********Dados do registro em caixa******************
     */
    @Column(name = "tipoMovRegCaixa")
    private String tipoMovRegCaixa;
    /**
     * The cash-register posting group consists of movement type, note, account plan and cost
     * center; this class does not check them against each other.
     */
    @Column(name = "obsMovRegCaixa")
    private String obsMovRegCaixa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegCaixa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegCaixa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegCaixa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegCaixa;
    /**
     * *************Dados do registro Contábil A******************
     */
    @Column(name = "tipoMovRegContabilA")
    private String tipoMovRegContabilA;
    @Column(name = "obsMovRegContabilA")
    private String obsMovRegContabilA;
    /**
     * Accounting posting A uses its own account plan and cost center columns, separate from the
     * cash group.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilA", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilA;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilA", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilA;
    /**
     * *************Dados do registro Contábil B******************
     */
    @Column(name = "tipoMovRegContabilB")
    private String tipoMovRegContabilB;
    @Column(name = "obsMovRegContabilB")
    private String obsMovRegContabilB;
    /**
     * Posting B mirrors group A field for field, on distinct columns, so A and B can point to
     * different accounts.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilB", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilB;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilB", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilB;
    /**
     * *************Dados dos impostos******************
     */
    @Column(name = "cstICMS")
    private String cstICMS;
    /**
     * Stored as a nullable Double, so it is binary floating point and stays null until set; no
     * rounding or range check happens here.
     */
    @Column(name = "baseCalculoICMS")
    private Double baseCalculoICMS;
    /**
     * Nullable Double, like the base; this class never multiplies the rate with the base, so any
     * tax amount is computed elsewhere.
     */
    @Column(name = "aliquotaICMS")
    private Double aliquotaICMS;
    @Column(name = "tipoICMS")
    private String tipoICMS;
    /**
     * Boolean wrapper, so null is a third state distinct from false; code that unboxes it without
     * a null check throws NullPointerException.
     */
    @Column(name = "geraContabICMS")
    private Boolean geraContabICMS;
    @Column(name = "deduzirTribICMS")
    private Boolean deduzirTribICMS;
    /**
     * *********REGRA CONTABIL a partir do IMPOSTO
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilAICMS", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilAICMS;
    /**
     * Movement type paired with planoContasRegContabilAICMS; the ICMS-driven postings keep their
     * own A/B account plans, a shared cost center and a note, apart from the general A/B groups.
     */
    @Column(name = "tipoMovRegContabilAICMS")
    private String tipoMovRegContabilAICMS;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilBICMS", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilBICMS;
    @Column(name = "tipoMovRegContabilBICMS")
    private String tipoMovRegContabilBICMS;
    /**
     * There is one cost center for both ICMS postings A and B, unlike the general groups, which
     * each have their own.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilICMS", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilICMS;
    @Column(name = "obsMovRegContabilICMS")
    private String obsMovRegContabilICMS;
    
    /**
     * Note texts stored as is, with no length limit enforced here.
     */
    @Column(name = "obsCorpo")
    private String obsCorpo;
    
    @Column(name = "obsComplementar")
    private String obsComplementar;
    
    /**
     * The inverse side of the relation: ImpostosRegras owns the foreign key through its
     * codRegraOperacao property, so changing this list alone writes nothing to that column. The
     * DELETE cascade removes the loaded child rows when the rule is deleted through Hibernate.
     */
    @OneToMany(mappedBy = "codRegraOperacao")
    @Cascade(CascadeType.DELETE)
    private List<ImpostosRegras> impostosRegras;

    /**
     * Returns the field's own list reference, so changes the caller makes to it alter this
     * entity's collection directly.
     */
    public List<ImpostosRegras> getImpostosRegras() {
        return impostosRegras;
    }

    /**
     * Replaces the whole collection reference; the children's foreign keys still come from each
     * ImpostosRegras, so the caller has to set codRegraOperacao on each child for the link to be
     * stored.
     */
    public void setImpostosRegras(List<ImpostosRegras> impostosRegras) {
        this.impostosRegras = impostosRegras;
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

    public String getUfOrigem() {
        return ufOrigem;
    }

    public void setUfOrigem(String ufOrigem) {
        this.ufOrigem = ufOrigem;
    }

    public String getUfDestino() {
        return ufDestino;
    }

    public void setUfDestino(String ufDestino) {
        this.ufDestino = ufDestino;
    }

    public Long getCodRegraOperacao() {
        return codRegraOperacao;
    }

    public void setCodRegraOperacao(Long codRegraOperacao) {
        this.codRegraOperacao = codRegraOperacao;
    }

    public String getDescRegraOperacao() {
        return descRegraOperacao;
    }

    public void setDescRegraOperacao(String descRegraOperacao) {
        this.descRegraOperacao = descRegraOperacao;
    }

    public String getTipoMovRegCaixa() {
        return tipoMovRegCaixa;
    }

    public void setTipoMovRegCaixa(String tipoMovRegCaixa) {
        this.tipoMovRegCaixa = tipoMovRegCaixa;
    }

    public String getObsMovRegCaixa() {
        return obsMovRegCaixa;
    }

    public void setObsMovRegCaixa(String obsMovRegCaixa) {
        this.obsMovRegCaixa = obsMovRegCaixa;
    }

    public PlanoContas getPlanoContasRegCaixa() {
        return planoContasRegCaixa;
    }

    public void setPlanoContasRegCaixa(PlanoContas planoContasRegCaixa) {
        this.planoContasRegCaixa = planoContasRegCaixa;
    }

    public CentroCusto getCentroCustoRegCaixa() {
        return centroCustoRegCaixa;
    }

    public void setCentroCustoRegCaixa(CentroCusto centroCustoRegCaixa) {
        this.centroCustoRegCaixa = centroCustoRegCaixa;
    }

    public String getTipoMovRegContabilA() {
        return tipoMovRegContabilA;
    }

    public void setTipoMovRegContabilA(String tipoMovRegContabilA) {
        this.tipoMovRegContabilA = tipoMovRegContabilA;
    }

    public String getObsMovRegContabilA() {
        return obsMovRegContabilA;
    }

    public void setObsMovRegContabilA(String obsMovRegContabilA) {
        this.obsMovRegContabilA = obsMovRegContabilA;
    }

    public PlanoContas getPlanoContasRegContabilA() {
        return planoContasRegContabilA;
    }

    public void setPlanoContasRegContabilA(PlanoContas planoContasRegContabilA) {
        this.planoContasRegContabilA = planoContasRegContabilA;
    }

    public CentroCusto getCentroCustoRegContabilA() {
        return centroCustoRegContabilA;
    }

    public void setCentroCustoRegContabilA(CentroCusto centroCustoRegContabilA) {
        this.centroCustoRegContabilA = centroCustoRegContabilA;
    }

    public String getTipoMovRegContabilB() {
        return tipoMovRegContabilB;
    }

    public void setTipoMovRegContabilB(String tipoMovRegContabilB) {
        this.tipoMovRegContabilB = tipoMovRegContabilB;
    }

    public String getObsMovRegContabilB() {
        return obsMovRegContabilB;
    }

    public void setObsMovRegContabilB(String obsMovRegContabilB) {
        this.obsMovRegContabilB = obsMovRegContabilB;
    }

    public PlanoContas getPlanoContasRegContabilB() {
        return planoContasRegContabilB;
    }

    public void setPlanoContasRegContabilB(PlanoContas planoContasRegContabilB) {
        this.planoContasRegContabilB = planoContasRegContabilB;
    }

    public CentroCusto getCentroCustoRegContabilB() {
        return centroCustoRegContabilB;
    }

    public void setCentroCustoRegContabilB(CentroCusto centroCustoRegContabilB) {
        this.centroCustoRegContabilB = centroCustoRegContabilB;
    }

    public TipoOperacao getCodTipoOperacao() {
        return codTipoOperacao;
    }

    public void setCodTipoOperacao(TipoOperacao codTipoOperacao) {
        this.codTipoOperacao = codTipoOperacao;
    }

    public UnidadePessoa getUnidadePessoaEmp() {
        return unidadePessoaEmp;
    }

    public void setUnidadePessoaEmp(UnidadePessoa unidadePessoaEmp) {
        this.unidadePessoaEmp = unidadePessoaEmp;
    }

    public String getCriterioBuscaItem() {
        return criterioBuscaItem;
    }

    public void setCriterioBuscaItem(String criterioBuscaItem) {
        this.criterioBuscaItem = criterioBuscaItem;
    }

    public TipoProduto getTipoProdutoCriterio() {
        return tipoProdutoCriterio;
    }

    public void setTipoProdutoCriterio(TipoProduto tipoProdutoCriterio) {
        this.tipoProdutoCriterio = tipoProdutoCriterio;
    }

    public Produto getProdutoCriterio() {
        return produtoCriterio;
    }

    public void setProdutoCriterio(Produto produtoCriterio) {
        this.produtoCriterio = produtoCriterio;
    }

    public RestricaoImposto getRestricaoImposto() {
        return restricaoImposto;
    }

    public void setRestricaoImposto(RestricaoImposto restricaoImposto) {
        this.restricaoImposto = restricaoImposto;
    }

    public CFOP getCfopDentro() {
        return cfopDentro;
    }

    public void setCfopDentro(CFOP cfopDentro) {
        this.cfopDentro = cfopDentro;
    }

    public CFOP getCfopFora() {
        return cfopFora;
    }

    public void setCfopFora(CFOP cfopFora) {
        this.cfopFora = cfopFora;
    }

    public CFOP getCfopImpExp() {
        return cfopImpExp;
    }

    public void setCfopImpExp(CFOP cfopImpExp) {
        this.cfopImpExp = cfopImpExp;
    }

    public String getTipoDestino() {
        return tipoDestino;
    }

    public void setTipoDestino(String tipoDestino) {
        this.tipoDestino = tipoDestino;
    }

    public Bem getBemDestino() {
        return bemDestino;
    }

    public void setBemDestino(Bem bemDestino) {
        this.bemDestino = bemDestino;
    }

    public TipoBem getTipoBemDestino() {
        return tipoBemDestino;
    }

    public void setTipoBemDestino(TipoBem tipoBemDestino) {
        this.tipoBemDestino = tipoBemDestino;
    }

    public CentroCusto getCentroCustoDestino() {
        return centroCustoDestino;
    }

    public void setCentroCustoDestino(CentroCusto centroCustoDestino) {
        this.centroCustoDestino = centroCustoDestino;
    }

    public UnidadeEstoque getUnidadeEstoqueDestino() {
        return unidadeEstoqueDestino;
    }

    public void setUnidadeEstoqueDestino(UnidadeEstoque unidadeEstoqueDestino) {
        this.unidadeEstoqueDestino = unidadeEstoqueDestino;
    }

    public Pessoa getPessoaDestino() {
        return pessoaDestino;
    }

    public void setPessoaDestino(Pessoa pessoaDestino) {
        this.pessoaDestino = pessoaDestino;
    }

    public GrupoPessoa getGrupoPessoaDestino() {
        return grupoPessoaDestino;
    }

    public void setGrupoPessoaDestino(GrupoPessoa grupoPessoaDestino) {
        this.grupoPessoaDestino = grupoPessoaDestino;
    }

    public String getCstICMS() {
        return cstICMS;
    }

    public void setCstICMS(String cstICMS) {
        this.cstICMS = cstICMS;
    }

    public Double getBaseCalculoICMS() {
        return baseCalculoICMS;
    }

    public void setBaseCalculoICMS(Double baseCalculoICMS) {
        this.baseCalculoICMS = baseCalculoICMS;
    }

    public Double getAliquotaICMS() {
        return aliquotaICMS;
    }

    public void setAliquotaICMS(Double aliquotaICMS) {
        this.aliquotaICMS = aliquotaICMS;
    }

    public String getTipoICMS() {
        return tipoICMS;
    }

    public void setTipoICMS(String tipoICMS) {
        this.tipoICMS = tipoICMS;
    }

    public Boolean getGeraContabICMS() {
        return geraContabICMS;
    }

    public void setGeraContabICMS(Boolean geraContabICMS) {
        this.geraContabICMS = geraContabICMS;
    }

    public Boolean getDeduzirTribICMS() {
        return deduzirTribICMS;
    }

    public void setDeduzirTribICMS(Boolean deduzirTribICMS) {
        this.deduzirTribICMS = deduzirTribICMS;
    }

    /**
     * @return the planoContasRegContabilAICMS
     */
    public PlanoContas getPlanoContasRegContabilAICMS() {
        return planoContasRegContabilAICMS;
    }

    /**
     * @param planoContasRegContabilAICMS the planoContasRegContabilAICMS to set
     */
    public void setPlanoContasRegContabilAICMS(PlanoContas planoContasRegContabilAICMS) {
        this.planoContasRegContabilAICMS = planoContasRegContabilAICMS;
    }

    /**
     * @return the tipoMovRegContabilAICMS
     */
    public String getTipoMovRegContabilAICMS() {
        return tipoMovRegContabilAICMS;
    }

    /**
     * @param tipoMovRegContabilAICMS the tipoMovRegContabilAICMS to set
     */
    public void setTipoMovRegContabilAICMS(String tipoMovRegContabilAICMS) {
        this.tipoMovRegContabilAICMS = tipoMovRegContabilAICMS;
    }

    /**
     * @return the planoContasRegContabilBICMS
     */
    public PlanoContas getPlanoContasRegContabilBICMS() {
        return planoContasRegContabilBICMS;
    }

    /**
     * @param planoContasRegContabilBICMS the planoContasRegContabilBICMS to set
     */
    public void setPlanoContasRegContabilBICMS(PlanoContas planoContasRegContabilBICMS) {
        this.planoContasRegContabilBICMS = planoContasRegContabilBICMS;
    }

    /**
     * @return the tipoMovRegContabilBICMS
     */
    public String getTipoMovRegContabilBICMS() {
        return tipoMovRegContabilBICMS;
    }

    /**
     * @param tipoMovRegContabilBICMS the tipoMovRegContabilBICMS to set
     */
    public void setTipoMovRegContabilBICMS(String tipoMovRegContabilBICMS) {
        this.tipoMovRegContabilBICMS = tipoMovRegContabilBICMS;
    }

    /**
     * @return the centroCustoRegContabilICMS
     */
    public CentroCusto getCentroCustoRegContabilICMS() {
        return centroCustoRegContabilICMS;
    }

    /**
     * @param centroCustoRegContabilICMS the centroCustoRegContabilICMS to set
     */
    public void setCentroCustoRegContabilICMS(CentroCusto centroCustoRegContabilICMS) {
        this.centroCustoRegContabilICMS = centroCustoRegContabilICMS;
    }

    /**
     * @return the obsMovRegContabilICMS
     */
    public String getObsMovRegContabilICMS() {
        return obsMovRegContabilICMS;
    }

    /**
     * @param obsMovRegContabilICMS the obsMovRegContabilICMS to set
     */
    public void setObsMovRegContabilICMS(String obsMovRegContabilICMS) {
        this.obsMovRegContabilICMS = obsMovRegContabilICMS;
    }
    
    

    /**
     * Display helper: a missing restriction shows as "Indiferente"; otherwise the text comes from
     * RestricaoImposto's own toString.
     */
    public String getRestricaoImpostoFormatado() {
        if (restricaoImposto == null) {
            return "Indiferente";
        } else {
            return restricaoImposto.toString();
        }
    }
    
    /**
     * Checks "Produto" first and then "Tipo de Produto", using equals on the literal so that a
     * null criterioBuscaItem is safe and falls through to "...". The matching association must be
     * non-null, or its toString call throws NullPointerException.
     */
    public String getCriterioDetalhado(){
        if("Produto".equals(criterioBuscaItem)){
            return produtoCriterio.toString();
        }
        if("Tipo de Produto".equals(criterioBuscaItem)){
            return tipoProdutoCriterio.toString();
        }
        return "...";
    }
    
    

    /**
     * Starts at 3 and adds 41 times that, so a null key gives 123, and a key of 5L gives 123 +
     * Long.hashCode(5) = 128. The value changes when the generated key is assigned on first save.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 41 * hash + (this.codRegraOperacao != null ? this.codRegraOperacao.hashCode() : 0);
        return hash;
    }

    /**
     * Two instances are equal only if their runtime classes match exactly and their keys match; an
     * instance of a subclass is never equal to a plain RegraOperacao.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RegraOperacao other = (RegraOperacao) obj;
        // The reference comparison comes first, so two keys that are both null count as equal: any
        // two unsaved rules are equal to each other. Otherwise the method falls back to
        // Long.equals, which guards against a null key on this side only.
        if (this.codRegraOperacao != other.codRegraOperacao && (this.codRegraOperacao == null || !this.codRegraOperacao.equals(other.codRegraOperacao))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the description itself, which is null when none has been set.
     */
    @Override
    public String toString() {
        return this.descRegraOperacao;
    }

    /**
     * String concatenation turns null parts into the text "null" and shows the operation type
     * through TipoOperacao's toString, so the result might read "Regra da Operação. cod: null,
     * ..." for an unsaved rule.
     */
    public String getTextoLog() {
        return "Regra da Operação. cod: " + codRegraOperacao +
               ", Tipo de Operação: " + codTipoOperacao +
               ", Descrição: " + descRegraOperacao;
    }
    
    
    
}
