/*
 * Persists one product line of an inventory: its count number, price, quantity, value and a
 * free-text status, linked to the product and the parent inventory through codProduto and
 * codInventario. Hibernate maps the fields to the ItensInventario table. The value is stored as
 * given and is not derived here from price and quantity. The *Formatado getters pass the numbers
 * to Util for display, and equality and hashing use only the generated key.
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
@Table(name = "ItensInventario")
public class ItensInventario implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database identity column fills the key on insert, so it is null before the first save.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codItInventario")
    private Long codItInventario;
    @Column(name = "numContagemItInventario")
    private Integer numContagemItInventario;
    @Column(name = "precoItInventario")
    private Double precoItInventario;
    @Column(name = "qtdItInventario")
    private Double qtdItInventario;
    @Column(name = "valorItInventario")
    private Double valorItInventario;
    @Column(name = "statusItInventario")
    private String statusItInventario;
    /**
     * Saving the item also saves or updates the product, and JOIN fetch mode loads the product
     * with an outer join on lookups by id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProduto", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Produto produto;
    /**
     * This is the owning side of the link to the parent inventory, and saving the item cascades
     * save or update to that inventory.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codInventario", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Inventario inventario;

    public Long getCodItInventario() {
        return codItInventario;
    }

    public void setCodItInventario(Long codItInventario) {
        this.codItInventario = codItInventario;
    }

    public Double getPrecoItInventario() {
        return precoItInventario;
    }

    public void setPrecoItInventario(Double precoItInventario) {
        this.precoItInventario = precoItInventario;
    }

    public Double getQtdItInventario() {
        return qtdItInventario;
    }

    public void setQtdItInventario(Double qtdItInventario) {
        this.qtdItInventario = qtdItInventario;
    }

    public Double getValorItInventario() {
        return valorItInventario;
    }

    public void setValorItInventario(Double valorItInventario) {
        this.valorItInventario = valorItInventario;
    }

    public Inventario getInventario() {
        return inventario;
    }

    public void setInventario(Inventario inventario) {
        this.inventario = inventario;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Integer getNumContagemItInventario() {
        return numContagemItInventario;
    }

    public void setNumContagemItInventario(Integer numContagemItInventario) {
        this.numContagemItInventario = numContagemItInventario;
    }

    public String getStatusItInventario() {
        return statusItInventario;
    }

    public void setStatusItInventario(String statusItInventario) {
        this.statusItInventario = statusItInventario;
    }

    public String getPrecoItInventarioFormatado() {
        return Util.convertDoubleEmString_Valor(precoItInventario);
    }

    /**
     * The quantity goes through the same one-argument formatter as the money values, unlike the
     * quantity in ItensDocumento, which passes an extra argument.
     */
    public String getQtdItInventarioFormatado() {
        return Util.convertDoubleEmString_Valor(qtdItInventario);
    }

    public String getValorItInventarioFormatado() {
        return Util.convertDoubleEmString_Valor(valorItInventario);
    }

    /**
     * With a null key the hash is 83 * 5 = 415, and with key 3 it is 415 + 3 = 418.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 83 * hash + (this.codItInventario != null ? this.codItInventario.hashCode() : 0);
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
        final ItensInventario other = (ItensInventario) obj;
        // Equal keys, or two null keys, make items equal, so all unsaved items compare equal to
        // one another.
        if (this.codItInventario != other.codItInventario && (this.codItInventario == null || !this.codItInventario.equals(other.codItInventario))) {
            return false;
        }
        return true;
    }



}
