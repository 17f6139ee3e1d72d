/*
 * Maps a product row with a name, an nCM value, a price, four nullable Boolean flags and
 * many-to-one links to its unit, its type and another Produto (produtoCultura). Through that last
 * link, products can point at one another in the same table. Identity rests only on the generated
 * id, while toString and the two text builders expose the name for display and logging. Each
 * association cascades saves and updates, so persisting a product also persists the unit, type and
 * linked product it holds.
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

@Entity
@Table(name = "Produto")
public class Produto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert, so new products carry a null id until saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codProduto")
    private Long codProduto;
    @Column(name = "nomeProduto")
    private String nomeProduto;
    /**
     * Limited to 12 characters in the mapped column; the setter does not check the length.
     */
    @Column(name = "nCM", length = 12)
    private String nCM;
    @Column(name = "precoPautaProduto")
    private Double precoPautaProduto;
    /**
     * The flags are wrapper Booleans, so a column may come back null as well as true or false;
     * callers unboxing them into boolean must handle null.
     */
    @Column(name = "cultivarProduto")
    private Boolean cultivarProduto;
    @Column(name = "culturaProduto")
    private Boolean culturaProduto;
    @Column(name = "controlavelProduto")
    private Boolean controlavelProduto;
    @Column(name = "negativoProduto")
    private Boolean negativoProduto;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidade", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadeProduto unidade;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipoProd", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoProduto tipoProduto;
    /**
     * Self-reference to another row of this table; with the SAVE_UPDATE cascade, saving a product
     * also saves or updates the product it points to, and that product's own links in turn.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultura;

    public Boolean getNegativoProduto() {
        return negativoProduto;
    }

    public void setNegativoProduto(Boolean negativoProduto) {
        this.negativoProduto = negativoProduto;
    }

    public Long getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(Long codProduto) {
        this.codProduto = codProduto;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }

    public void setNomeProduto(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }

    public TipoProduto getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(TipoProduto tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    public UnidadeProduto getUnidade() {
        return unidade;
    }

    public String getnCM() {
        return nCM;
    }

    public void setnCM(String nCM) {
        this.nCM = nCM;
    }

    public Double getPrecoPautaProduto() {
        return precoPautaProduto;
    }

    public void setPrecoPautaProduto(Double precoPautaProduto) {
        this.precoPautaProduto = precoPautaProduto;
    }

    public Boolean getCultivarProduto() {
        return cultivarProduto;
    }

    public void setCultivarProduto(Boolean cultivarProduto) {
        this.cultivarProduto = cultivarProduto;
    }

    public Boolean getCulturaProduto() {
        return culturaProduto;
    }

    public void setCulturaProduto(Boolean culturaProduto) {
        this.culturaProduto = culturaProduto;
    }

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    public void setUnidade(UnidadeProduto unidade) {
        this.unidade = unidade;
    }

    public Boolean getControlavelProduto() {
        return controlavelProduto;
    }

    public void setControlavelProduto(Boolean controlavelProduto) {
        this.controlavelProduto = controlavelProduto;
    }

    /**
     * String.valueOf turns a null id into the text null, so an unsaved product shows as "null -
     * name"; id 12 with name Milho gives "12 - Milho".
     */
    public String getProdutoCodNomeFormatado() {
        return String.valueOf(this.getCodProduto()) + " - " + this.getNomeProduto();
    }

    /**
     * Hash uses only the id: 7 * 47 = 329 plus the id's hash, so id 12 gives 341 and a null id
     * gives 329.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + (this.codProduto != null ? this.codProduto.hashCode() : 0);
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
        final Produto other = (Produto) obj;
        // Null ids on both sides make two products equal, since the reference test sees null ==
        // null before the value test.
        if (this.codProduto != other.codProduto && (this.codProduto == null || !this.codProduto.equals(other.codProduto))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the name, which may be null; the id is not part of the text.
     */
    @Override
    public String toString() {
        return this.nomeProduto;
    }

    /**
     * Fields are concatenated directly, so null values appear as the word null.
     */
    public String getTextoLog() {
        //usa nos Logs de Sistema
        return "Produto. cod: " + this.codProduto + ", Nome: " + this.nomeProduto;
    }
}
