/*
 * Maps one inventory record: a name, an inventory date, an adjustment date, a status string and a
 * count number, tied to one UnidadeEstoque. Its ItensInventario lines are reached through a
 * one-to-many owned by the items' inventario field. Deleting the inventory cascades the delete to
 * those lines. getTextoLog builds a one-line description from the key, the formatted date and the
 * stock unit.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "Inventario")
public class Inventario implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identity key assigned by the database on insert and null until then; equals and hashCode
     * depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codInventario")
    private Long codInventario;
    
    @Column(name="nomeInventario")
    private String nomeInventario;

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day in the Date is dropped
     * when stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name="dataInventario")
    private Date dataInventario;

    @Temporal(TemporalType.DATE)
    @Column(name="dataAjusteInventario")
    private Date dataAjusteInventario;

    @Column(name="statusInventario")
    private String statusInventario;

    @Column(name="numContagensInventario")
    private Integer numContagensInventario;
    
    @ManyToOne(fetch= FetchType.LAZY)
    @JoinColumn(name="codUnidadeEstoque", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;
    
    /**
     * The items' inventario field owns this link, so adding an item to this list alone does not
     * set its foreign key. Only DELETE is cascaded, so new items must be saved on their own, while
     * deleting the inventory removes them.
     */
    @OneToMany(mappedBy="inventario")
    @Cascade({org.hibernate.annotations.CascadeType.DELETE})
    private List<ItensInventario> itens;

    public List<ItensInventario> getItens() {
        return itens;
    }

    public void setItens(List<ItensInventario> itens) {
        this.itens = itens;
    }
            
    public Long getCodInventario() {
        return codInventario;
    }

    public void setCodInventario(Long codInventario) {
        this.codInventario = codInventario;
    }

    public Date getDataInventario() {
        return dataInventario;
    }

    public void setDataInventario(Date dataInventario) {
        this.dataInventario = dataInventario;
    }

    public String getNomeInventario() {
        return nomeInventario;
    }

    public void setNomeInventario(String nomeInventario) {
        this.nomeInventario = nomeInventario;
    }

    public String getStatusInventario() {
        return statusInventario;
    }

    public void setStatusInventario(String statusInventario) {
        this.statusInventario = statusInventario;
    }

    public Integer getNumContagensInventario() {
        return numContagensInventario;
    }

    public void setNumContagensInventario(Integer numContagensInventario) {
        this.numContagensInventario = numContagensInventario;
    }

    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    public Date getDataAjusteInventario() {
        return dataAjusteInventario;
    }

    public void setDataAjusteInventario(Date dataAjusteInventario) {
        this.dataAjusteInventario = dataAjusteInventario;
    }

    /**
     * Delegates to Util.dataFormatoPadrao; getTextoLog uses it for the date part of its text.
     */
    public String getDataInventarioFormatada() {
        return Util.dataFormatoPadrao(this.dataInventario);
    }

    /**
     * Hashes only the key. With key 12 the result is 83 * 5 + 12 = 427, and an unsaved inventory
     * gives 415.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 83 * hash + (this.codInventario != null ? this.codInventario.hashCode() : 0);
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
        final Inventario other = (Inventario) obj;
        // Keys that are both null pass the reference test, so two unsaved inventories compare
        // equal.
        if (this.codInventario != other.codInventario && (this.codInventario == null || !this.codInventario.equals(other.codInventario))) {
            return false;
        }
        return true;
    }

    /**
     * String concatenation turns a null key or stock unit into the text null. For key 12 the text
     * begins "Inventário. cod: 12, Data: ", followed by the formatted date and the stock unit's
     * own text.
     */
    public String getTextoLog() {
        return "Inventário. cod: " + codInventario + ", Data: " + getDataInventarioFormatada() + ", Unidade de Estoque: "+unidadeEstoque;
    }

   
}
