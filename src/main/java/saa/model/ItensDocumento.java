/*
 * Persists one line item of a document: quantity, unit price, gross, discount, surcharge, freight
 * and net values, ICMS tax figures, and links to the product, units, stock unit, purchase-order
 * item, CFOP and an optional returned item. Hibernate maps each field to a column of the
 * ItensDocumento table. The stock movements, destinations and taxes lists are mapped by a
 * back-reference on the child entity, so the child side owns those foreign keys. No totals are
 * computed here, so callers must keep the gross, discount, surcharge, freight and net values
 * consistent themselves. The *Formatado getters pass the raw numbers to Util for display, and
 * equals and hashCode rest only on the generated key.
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
@Table(name = "ItensDocumento")
public class ItensDocumento implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database identity column assigns the key on insert, so it stays null until the item is
     * first saved; equals and hashCode depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codItDoc")
    private Long codItDoc;
    @Column(name = "qtdItDoc")
    private Double qtdItDoc;
    @Column(name = "precoUnitItDoc")
    private Double precoUnitItDoc; // Vlr Unitário
    @Column(name = "valorItDoc")
    private Double valorItDoc; // Vlr Total
    @Column(name = "descontoItDoc")
    private Double descontoItDoc; // Vlr Desconto Item
    @Column(name = "acrescimoItDoc")
    private Double acrescimoItDoc; // Vlr Acréscimo Item
    @Column(name = "valorFreteItDoc")
    private Double valorFreteItDoc; // Vlr Frete Item
    @Column(name = "valorLiquidoItDoc")
    private Double valorLiqItDoc; // Valor Liquido do Item
    @Column(name = "recebItDoc")
    private Boolean recebItDoc; // Se é item foi recebido ou não
    /**
     * SAVE_UPDATE means that saving or updating this item also saves or updates the referenced
     * product. Hibernate's JOIN fetch mode loads the product with an outer join on lookups by id,
     * even though the mapping says LAZY.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProduto", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Produto produto; // Produto do item
    /**
     * Uses the same cascade and fetch settings as produto, and every many-to-one link below
     * repeats them.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnid", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private UnidadeProduto unidade; // Unidade do Produto
    /**
     * This is the owning side of the link to the parent document through codDocumento, so saving
     * an item also saves or updates that document.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocumento", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Documento documento;  //Documento
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidEstoque", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private UnidadeEstoque unidEstoque; // Unidade de estoque 
    /**
     * Stores the purchase-order item this line refers to in codItOC; join columns are nullable by
     * default, so the link may be empty.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItOC", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private ItensOrdemCompra itOC; //Itens de Referência
    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is not
     * stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataEntradaEstoque")
    private Date dataEntradaEstoque;
    /**
     * This is the inverse side, and MovimentoEstoque.itDoc owns the foreign key, so adding to this
     * list alone writes nothing; the DELETE cascade removes these movements when the item is
     * deleted.
     */
    @OneToMany(mappedBy = "itDoc")
    @Cascade(value = CascadeType.DELETE)
    private List<MovimentoEstoque> movimentoEstoque;
    /**
     * ALL cascades every operation, save, update and delete included, to the destinations, unlike
     * the delete-only cascades on the other two lists.
     */
    @OneToMany(mappedBy = "itensDocumento")
    @Cascade(value = CascadeType.ALL)
    private List<DestinoItens> destinos;
    /**
     * Deleting the item also deletes its tax rows, but saving the item does not cascade to them.
     */
    @OneToMany(mappedBy = "itensDocumento")
    @Cascade(value = CascadeType.DELETE)
    private List<ImpostosItensDoc> impostos;
    /**
     * Refers to another row of this same entity through codItDevolucao, and may be null because
     * the join column is nullable by default.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItDevolucao", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private ItensDocumento itDevolucao; //Que o documento esta devolvendo
    private Boolean saldoNegativo;
    @Column(name = "pesoCaminhao")
    private Double pesoCaminhao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCFOP", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private CFOP cfop; //CFOP do item
    @Column(name = "stICMS")
    private String stICMS; //ST ICMS
    @Column(name = "baseICMS")
    private Double baseICMS; //BC ICMS
    @Column(name = "aliquotaICMS")
    private Double aliquotaICMS; //Aliq. ICMS
    @Column(name = "isentoICMS")
    private Double isentoICMS; //Isento ICMS
    @Column(name = "outrosICMS")
    private Double outrosICMS; //Outros ICMS
    @Column(name = "valorICMS")
    private Double valorICMS; //Valor total do ICMS

    public List<ImpostosItensDoc> getImpostos() {
        return impostos;
    }

    public void setImpostos(List<ImpostosItensDoc> impostos) {
        this.impostos = impostos;
    }

    public Double getAliquotaICMS() {
        return aliquotaICMS;
    }

    public void setAliquotaICMS(Double aliquotaICMS) {
        this.aliquotaICMS = aliquotaICMS;
    }

    public String getStICMS() {
        return stICMS;
    }

    public void setStICMS(String stICMS) {
        this.stICMS = stICMS;
    }

    public Double getBaseICMS() {
        return baseICMS;
    }

    public void setBaseICMS(Double baseICMS) {
        this.baseICMS = baseICMS;
    }

    public Double getIsentoICMS() {
        return isentoICMS;
    }

    public void setIsentoICMS(Double isentoICMS) {
        this.isentoICMS = isentoICMS;
    }

    public Double getOutrosICMS() {
        return outrosICMS;
    }

    public void setOutrosICMS(Double outrosICMS) {
        this.outrosICMS = outrosICMS;
    }

    public Double getValorICMS() {
        return valorICMS;
    }

    public void setValorICMS(Double valorICMS) {
        this.valorICMS = valorICMS;
    }

    public CFOP getCfop() {
        return cfop;
    }

    public void setCfop(CFOP cfop) {
        this.cfop = cfop;
    }
    
    

    public Boolean getSaldoNegativo() {
        return saldoNegativo;
    }

    public void setSaldoNegativo(Boolean saldoNegativo) {
        this.saldoNegativo = saldoNegativo;
    }

    public ItensDocumento getItDevolucao() {
        return itDevolucao;
    }

    public void setItDevolucao(ItensDocumento itDevolucao) {
        this.itDevolucao = itDevolucao;
    }

    public List<DestinoItens> getDestinos() {
        return destinos;
    }

    public void setDestinos(List<DestinoItens> destinos) {
        this.destinos = destinos;
    }

    public Boolean getRecebItDoc() {
        return recebItDoc;
    }

    public void setRecebItDoc(Boolean recebItDoc) {
        this.recebItDoc = recebItDoc;
    }

    public Long getCodItDoc() {
        return codItDoc;
    }

    public void setCodItDoc(Long codItDoc) {
        this.codItDoc = codItDoc;
    }

    public Double getQtdItDoc() {
        return qtdItDoc;
    }

    public void setQtdItDoc(Double qtdItDoc) {
        this.qtdItDoc = qtdItDoc;
    }

    public Double getPrecoUnitItDoc() {
        return precoUnitItDoc;
    }

    public void setPrecoUnitItDoc(Double precoUnitItDoc) {
        this.precoUnitItDoc = precoUnitItDoc;
    }

    public Double getValorItDoc() {
        return valorItDoc;
    }

    public void setValorItDoc(Double valorItDoc) {
        this.valorItDoc = valorItDoc;
    }

    public Double getDescontoItDoc() {
        return descontoItDoc;
    }

    public void setDescontoItDoc(Double descontoItDoc) {
        this.descontoItDoc = descontoItDoc;
    }

    public Double getAcrescimoItDoc() {
        return acrescimoItDoc;
    }

    public void setAcrescimoItDoc(Double acrescimoItDoc) {
        this.acrescimoItDoc = acrescimoItDoc;
    }

    public Double getValorFreteItDoc() {
        return valorFreteItDoc;
    }

    public void setValorFreteItDoc(Double valorFreteItDoc) {
        this.valorFreteItDoc = valorFreteItDoc;
    }

    public Double getValorLiqItDoc() {
        return valorLiqItDoc;
    }

    public void setValorLiqItDoc(Double valorLiqItDoc) {
        this.valorLiqItDoc = valorLiqItDoc;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public UnidadeProduto getUnidade() {
        return unidade;
    }

    public void setUnidade(UnidadeProduto unidade) {
        this.unidade = unidade;
    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public UnidadeEstoque getUnidEstoque() {
        return unidEstoque;
    }

    public void setUnidEstoque(UnidadeEstoque unidEstoque) {
        this.unidEstoque = unidEstoque;
    }

    public Date getDataEntradaEstoque() {
        return dataEntradaEstoque;
    }

    public void setDataEntradaEstoque(Date dataEntradaEstoque) {
        this.dataEntradaEstoque = dataEntradaEstoque;
    }

    public List<MovimentoEstoque> getMovimentoEstoque() {
        return movimentoEstoque;
    }

    public void setMovimentoEstoque(List<MovimentoEstoque> movimentoEstoque) {
        this.movimentoEstoque = movimentoEstoque;
    }

    public ItensOrdemCompra getItOC() {
        return itOC;
    }

    public void setItOC(ItensOrdemCompra itOC) {
        this.itOC = itOC;
    }

    public Double getPesoCaminhao() {
        return pesoCaminhao;
    }

    public void setPesoCaminhao(Double pesoCaminhao) {
        this.pesoCaminhao = pesoCaminhao;
    }

    /**
     * The quantity and the unit price pass an extra argument (4 and 10) to Util, while the money
     * values below use the one-argument form.
     */
    public String getQtdItDocFormatado() {
        return Util.convertDoubleEmString_Valor(qtdItDoc, 4);
    }

    public String getPrecoUnitItDocFormatado() {
        return Util.convertDoubleEmString_Valor(precoUnitItDoc, 10);
    }

    public String getValorItDocFormatado() {
        return Util.convertDoubleEmString_Valor(valorItDoc);
    }

    public String getDescontoItDocFormatado() {
        return Util.convertDoubleEmString_Valor(descontoItDoc);
    }

    public String getAcrescimoItDocFormatado() {
        return Util.convertDoubleEmString_Valor(acrescimoItDoc);
    }

    public String getValorFreteItDocFormatado() {
        return Util.convertDoubleEmString_Valor(valorFreteItDoc);
    }

    public String getValorLiqItDocFormatado() {
        return Util.convertDoubleEmString_Valor(valorLiqItDoc);
    }

    /**
     * Reads produto directly, so this throws NullPointerException when no product is set.
     */
    public String getProdutoFormatado() {
        return produto.getNomeProduto();
    }

    /**
     * The hash uses only the key: an unsaved item hashes to 89 * 7 = 623, and an item with key 10
     * to 623 + 10 = 633, because Long hashes small values to themselves. The hash changes when the
     * database assigns the key, so put items into hash-based collections only after they are
     * saved.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + (this.codItDoc != null ? this.codItDoc.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of any subclass never equals a
        // plain ItensDocumento.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ItensDocumento other = (ItensDocumento) obj;
        // The != test passes over the same Long instance or two null keys, so two unsaved items
        // with null keys compare equal; otherwise the keys are compared by value.
        if (this.codItDoc != other.codItDoc && (this.codItDoc == null || !this.codItDoc.equals(other.codItDoc))) {
            return false;
        }
        return true;
    }

    /**
     * String concatenation prints produto through its toString, or "null" when it is unset, so
     * unlike getProdutoFormatado this does not throw on a missing product.
     */
    public String getTextoLog() {
        return "Itens do Documento. cod: " + codItDoc + ", Produto: " + produto
                + ", Qtd: "+getQtdItDocFormatado()+", Preço: "+getPrecoUnitItDocFormatado();
    }
}
