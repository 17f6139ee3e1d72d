/*
 * Maps one row of the RegraContabilizaEstoque table to a Hibernate entity that stores a rule
 * linking stock items to accounting entries. A criterion string picks either a product or a
 * product type as the item filter, and tipoDestino picks one of seven destination associations.
 * Two parallel groups, suffixed A and B, each hold a movement type string, a PlanoContas and a
 * CentroCusto. The two formatting methods turn the selector strings into display text by reading
 * the matching association. Identity in equals and hashCode comes only from the generated key.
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
 * Every association below is optional and declared LAZY, but with Hibernate FetchMode.JOIN. When
 * the rule is loaded by id, those references come back through outer joins rather than as separate
 * lazy loads.
 */
@Entity
@Table(name = "RegraContabilizaEstoque")
public class RegraContabilizaEstoque implements Serializable {

    /**
     * Pinned to 1 so serialized instances keep deserializing after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert. It stays null on a new instance until the insert is
     * flushed, and equals and hashCode depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codRegraContabilizaEstoque")
    private Long codRegraContabilizaEstoque;
    /**
     * Free text; within this class it is read only by getTextoLog.
     */
    @Column(name = "tipoRegraContabilizaEstoque")
    private String tipoRegraContabilizaEstoque;
    /**
     * getCriterioBuscaItemFormatado compares this against the exact strings "Produto" and "Tipo de
     * Produto" to decide whether produtoCriterio or tipoProdutoCriterio is shown.
     */
    @Column(name = "criterioBuscaItem")
    private String criterioBuscaItem;
    /**
     * The SAVE_UPDATE cascade here and on every association below makes saving or updating this
     * rule also save or update the referenced entity in the same session.
     */
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoProdutoCriterio", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private TipoProduto tipoProdutoCriterio;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCriterio", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produtoCriterio;
    /**
     * A plain association that neither formatting method reads, unlike unidadeEstoqueDestino,
     * which is a destination choice.
     */
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoque", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;
    /**
     * getTipoDestinoFormatado matches this against seven exact, case-sensitive strings. For
     * example, "Estoque" selects unidadeEstoqueDestino and "Cultura" selects produtoCultura.
     */
    @Column(name = "tipoDestino")
    private String tipoDestino;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codBemDestino", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Bem bemDestino;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoBemDestino", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private TipoBem tipoBemDestino;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoDestino", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoDestino;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoqueDestino", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoqueDestino;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaDestino", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaDestino;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codGrupoPessoaDestino", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private GrupoPessoa grupoPessoaDestino;
    /**
     * Read as the destination only when tipoDestino is "Cultura", even though it is a Produto like
     * produtoCriterio.
     */
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultura;
    /**
     * Kept apart from the destination fields and not consulted by either formatting method.
     */
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmp;
    /**
     * Free text stored with the rule; no method here reads it beyond its getter.
     */
    @Column(name = "obsMovRegContabil")
    private String obsMovRegContabil;
    /**
     * The A group, made up of this type plus planoContasRegContabilA and centroCustoRegContabilA,
     * mirrors the B group field for field.
     */
    @Column(name = "tipoMovRegContabilA")
    private String tipoMovRegContabilA;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilA", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilA;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilA", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilA;
    /**
     * The B group's movement type, paired with planoContasRegContabilB and centroCustoRegContabilB
     * just as the A fields are paired.
     */
    @Column(name = "tipoMovRegContabilB")
    private String tipoMovRegContabilB;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilB", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilB;
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilB", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilB;

    /**
     * The accessors below only read or replace the field reference and run no checks.
     */
    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    public Long getCodRegraContabilizaEstoque() {
        return codRegraContabilizaEstoque;
    }

    public void setCodRegraContabilizaEstoque(Long codRegraContabilizaEstoque) {
        this.codRegraContabilizaEstoque = codRegraContabilizaEstoque;
    }

    public String getTipoRegraContabilizaEstoque() {
        return tipoRegraContabilizaEstoque;
    }

    public void setTipoRegraContabilizaEstoque(String tipoRegraContabilizaEstoque) {
        this.tipoRegraContabilizaEstoque = tipoRegraContabilizaEstoque;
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

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }

    public String getObsMovRegContabil() {
        return obsMovRegContabil;
    }

    public void setObsMovRegContabil(String obsMovRegContabil) {
        this.obsMovRegContabil = obsMovRegContabil;
    }

    public String getTipoMovRegContabilA() {
        return tipoMovRegContabilA;
    }

    public void setTipoMovRegContabilA(String tipoMovRegContabilA) {
        this.tipoMovRegContabilA = tipoMovRegContabilA;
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

    /**
     * The string literal is the receiver of equals, so a null criterioBuscaItem fails both tests
     * and yields "...". The same happens for any other text, including "produto" in lower case.
     * When a string matches, the chosen association must be set, because toString is called on it
     * directly. Example: "Tipo de Produto" returns tipoProdutoCriterio.toString().
     */
    public String getCriterioBuscaItemFormatado() {
        if ("Produto".equals(criterioBuscaItem)) {
            return produtoCriterio.toString();
        } else if ("Tipo de Produto".equals(criterioBuscaItem)) {
            return tipoProdutoCriterio.toString();
        }
        return "...";
    }

    /**
     * Same pattern as the criterion formatter, tested in this order: Bem, Tipo de Bem, Centro de
     * custo, Estoque, Pessoa, Grupo de Pessoa, Cultura. Only one association is read per call, so
     * the others may be null. Null or unmatched text returns "...", and "Centro de Custo" with a
     * capital C does not match.
     */
    public String getTipoDestinoFormatado() {
        if ("Bem".equals(tipoDestino)) {
            return bemDestino.toString();
        } else if ("Tipo de Bem".equals(tipoDestino)) {
            return tipoBemDestino.toString();
        } else if ("Centro de custo".equals(tipoDestino)) {
            return centroCustoDestino.toString();
        } else if ("Estoque".equals(tipoDestino)) {
            return unidadeEstoqueDestino.toString();
        } else if ("Pessoa".equals(tipoDestino)) {
            return pessoaDestino.toString();
        } else if ("Grupo de Pessoa".equals(tipoDestino)) {
            return grupoPessoaDestino.toString();
        } else if ("Cultura".equals(tipoDestino)) {
            return produtoCultura.toString();
        }
        return "...";
    }

    @Override
    public int hashCode() {
        // Only the key feeds the hash. A null key gives 73 * 3 + 0 = 219, and key 5L gives 219 + 5
        // = 224. The value therefore changes when the key is assigned at insert.
        int hash = 3;
        hash = 73 * hash + (this.codRegraContabilizaEstoque != null ? this.codRegraContabilizaEstoque.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks null first so that the getClass call on obj cannot fail.
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of any subclass is never equal to
        // a plain RegraContabilizaEstoque.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RegraContabilizaEstoque other = (RegraContabilizaEstoque) obj;
        // Returns false only when the keys are different references and either this key is null or
        // the keys are not equal by value. Two null keys share a reference and count as equal.
        // With this = 4L and other = null, 4L.equals(null) is false, so the result is false. With
        // separately boxed 300L values, equals by value makes them equal.
        if (this.codRegraContabilizaEstoque != other.codRegraContabilizaEstoque && (this.codRegraContabilizaEstoque == null || !this.codRegraContabilizaEstoque.equals(other.codRegraContabilizaEstoque))) {
            return false;
        }
        return true;
    }

    /**
     * Builds a one-line description from the key and rule type, for example cod 12 with type "X"
     * gives "Regras de Contabilização do Estoque. cod: 12, Tipo: X". String concatenation prints
     * null fields as "null".
     */
    public String getTextoLog() {
        return "Regras de Contabilização do Estoque. cod: " + this.codRegraContabilizaEstoque + ", Tipo: " + this.tipoRegraContabilizaEstoque;
    }
}
