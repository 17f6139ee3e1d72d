/*
 * Maps one line of an AplicBem: a product, a stock unit, a quantity, a unit price, a value and an
 * observation. The value is stored as set, and this class never derives it from quantity and unit
 * price. The line owns its MovimentoEstoque records through a one-to-many that cascades every
 * operation. The Formatado getters produce display text through Util, with quantity shown to four
 * decimals. Equality and hashing use only the generated key.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ItensAplicBem")
public class ItensAplicBem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identity key filled by the database on insert, so it is null on a new line until it is
     * saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codItAplicBem")
    private Long codItAplicBem;
    
    @Column(name="qtdItAplicBem")
    private Double qtdItAplicBem;
    
    @Column(name="pcoUnitItAplicBem")
    private Double pcoUnitItAplicBem;
    
    @Column(name="valorItAplicBem")
    private Double valorItAplicBem;

    @Column(name="obsItAplicBem")
    private String obsItAplicBem;
    
    /**
     * Parent record; saving the line also saves or updates it through the SAVE_UPDATE cascade.
     */
    @ManyToOne(fetch= FetchType.LAZY)
    @JoinColumn(name="codAplicBem", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private AplicBem aplicBem;
    
    /**
     * Product and stock unit are plain references that cascade save and update only, so deleting
     * the line leaves them in place.
     */
    @ManyToOne(fetch= FetchType.LAZY)
    @JoinColumn(name="codProduto", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produto;

    @ManyToOne(fetch= FetchType.LAZY)
    @JoinColumn(name="codUnidadeEstoque", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;

    /**
     * CascadeType.ALL carries save, update and delete from the line to its stock movements, so
     * deleting the line deletes them. The link itself is owned by MovimentoEstoque.itAplicBem,
     * which must be set for a movement to be stored against this line.
     */
    @OneToMany(mappedBy="itAplicBem")
    @Cascade({org.hibernate.annotations.CascadeType.ALL})
    private List<MovimentoEstoque> movimentoEstoque;
    
    public Long getCodItAplicBem() {
        return codItAplicBem;
    }

    public void setCodItAplicBem(Long codItAplicBem) {
        this.codItAplicBem = codItAplicBem;
    }

    public Double getQtdItAplicBem() {
        return qtdItAplicBem;
    }

    public void setQtdItAplicBem(Double qtdItAplicBem) {
        this.qtdItAplicBem = qtdItAplicBem;
    }

    public Double getPcoUnitItAplicBem() {
        return pcoUnitItAplicBem;
    }

    public void setPcoUnitItAplicBem(Double pcoUnitItAplicBem) {
        this.pcoUnitItAplicBem = pcoUnitItAplicBem;
    }

    public Double getValorItAplicBem() {
        return valorItAplicBem;
    }

    public void setValorItAplicBem(Double valorItAplicBem) {
        this.valorItAplicBem = valorItAplicBem;
    }

    public String getObsItAplicBem() {
        return obsItAplicBem;
    }

    public void setObsItAplicBem(String obsItAplicBem) {
        this.obsItAplicBem = obsItAplicBem;
    }

    public AplicBem getAplicBem() {
        return aplicBem;
    }

    public void setAplicBem(AplicBem aplicBem) {
        this.aplicBem = aplicBem;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    
    public List<MovimentoEstoque> getMovimentoEstoque() {
        return movimentoEstoque;
    }

    public void setMovimentoEstoque(List<MovimentoEstoque> movimentoEstoque) {
        this.movimentoEstoque = movimentoEstoque;
    }
    
    /**
     * Passes 4 as the second argument, while the price and value getters use the one-argument
     * overload.
     */
    public String getQtdItAplicBemFormatada() {
        return Util.convertDoubleEmString_Valor(this.qtdItAplicBem,4);
    }
    
    public String getPcoUnitItAplicBemFormatado() {
        return Util.convertDoubleEmString_Valor(this.pcoUnitItAplicBem);
    }
    
    public String getValorItAplicBemFormatado() {
        return Util.convertDoubleEmString_Valor(this.valorItAplicBem);
    }

    /**
     * Hashes only the key. With key 3 the result is 73 * 7 + 3 = 514, and an unsaved line gives
     * 511.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + (this.codItAplicBem != null ? this.codItAplicBem.hashCode() : 0);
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
        final ItensAplicBem other = (ItensAplicBem) obj;
        // Passes on the same key reference, so two unsaved lines with null keys are equal.
        // Otherwise the keys must be non-null and equal by value.
        if (this.codItAplicBem != other.codItAplicBem && (this.codItAplicBem == null || !this.codItAplicBem.equals(other.codItAplicBem))) {
            return false;
        }
        return true;
    }

   
}
