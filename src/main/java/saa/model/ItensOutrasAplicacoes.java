/*
 * JPA entity for one line of an OutrasAplicacoes record: quantity, unit price, value and an
 * observation. It ties the line to a Produto and a UnidadeEstoque. It owns the MovimentoEstoque
 * rows that point back at it, so they follow its persistence operations. The formatted getters
 * convert the numbers to display strings through Util. equals and hashCode compare only the
 * generated id.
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
@Table(name="ItensOutrasAplicacoes")
public class ItensOutrasAplicacoes implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the database on insert through IDENTITY, so it is null until the entity has been
     * persisted; equality depends on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codItensOutrasAplicacoes")
    private Long codItensOutrasAplicacoes;
    @Column(name="qtdItensOutrasAplicacoes")
    private Double qtdItensOutrasAplicacoes;
    @Column(name="pcoUnitItensOutrasAplicacoes")
    private Double pcoUnitItensOutrasAplicacoes;
    @Column(name="valorItensOutrasAplicacoes")
    private Double valorItensOutrasAplicacoes;
    @Column(name="obsItensOutrasAplicacoes")
    private String obsItensOutrasAplicacoes;

    
    /**
     * Many lines share one OutrasAplicacoes parent through the codOutrasAplicacoes column.
     * SAVE_UPDATE cascade saves or updates the parent with the line, and JOIN fetch loads it in
     * the same select.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codOutrasAplicacoes", insertable = true, updatable = true)
    @Cascade(value = { org.hibernate.annotations.CascadeType.SAVE_UPDATE })
    @Fetch(FetchMode.JOIN)
     private OutrasAplicacoes outrasAplicacoes;
    
    /**
     * Product and stock unit follow the same pattern: this table holds the foreign keys codProduto
     * and codUnidadeEstoque, and saving the line cascades save/update to them.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProduto", insertable = true, updatable = true)
    @Cascade(value = { org.hibernate.annotations.CascadeType.SAVE_UPDATE })
    @Fetch(FetchMode.JOIN)
    private Produto produto;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoque", insertable = true, updatable = true)
    @Cascade(value = { org.hibernate.annotations.CascadeType.SAVE_UPDATE })
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;
    
     /**
      * The inverse side of MovimentoEstoque.itensOutrasAplicacoes, so the stock movements hold the
      * foreign key and must reference this line themselves to be linked. Cascade ALL means
      * deleting this line also deletes its movements.
      */
     @OneToMany(mappedBy = "itensOutrasAplicacoes")
    @Cascade(value = { org.hibernate.annotations.CascadeType.ALL })
    private List<MovimentoEstoque> movimentoEstoque;

    /**
     * @return the codItensOutrasAplicacoes
     */
    public Long getCodItensOutrasAplicacoes() {
        return codItensOutrasAplicacoes;
    }

    /**
     * @param codItensOutrasAplicacoes the codItensOutrasAplicacoes to set
     */
    public void setCodItensOutrasAplicacoes(Long codItensOutrasAplicacoes) {
        this.codItensOutrasAplicacoes = codItensOutrasAplicacoes;
    }

    /**
     * @return the qtdItensOutrasAplicacoes
     */
    public Double getQtdItensOutrasAplicacoes() {
        return qtdItensOutrasAplicacoes;
    }

    /**
     * @param qtdItensOutrasAplicacoes the qtdItensOutrasAplicacoes to set
     */
    public void setQtdItensOutrasAplicacoes(Double qtdItensOutrasAplicacoes) {
        this.qtdItensOutrasAplicacoes = qtdItensOutrasAplicacoes;
    }

    /**
     * @return the pcoUnitItensOutrasAplicacoes
     */
    public Double getPcoUnitItensOutrasAplicacoes() {
        return pcoUnitItensOutrasAplicacoes;
    }

    /**
     * @param pcoUnitItensOutrasAplicacoes the pcoUnitItensOutrasAplicacoes to set
     */
    public void setPcoUnitItensOutrasAplicacoes(Double pcoUnitItensOutrasAplicacoes) {
        this.pcoUnitItensOutrasAplicacoes = pcoUnitItensOutrasAplicacoes;
    }

    /**
     * @return the valorItensOutrasAplicacoes
     */
    public Double getValorItensOutrasAplicacoes() {
        return valorItensOutrasAplicacoes;
    }

    /**
     * @param valorItensOutrasAplicacoes the valorItensOutrasAplicacoes to set
     */
    public void setValorItensOutrasAplicacoes(Double valorItensOutrasAplicacoes) {
        this.valorItensOutrasAplicacoes = valorItensOutrasAplicacoes;
    }

    /**
     * @return the obsItensOutrasAplicacoes
     */
    public String getObsItensOutrasAplicacoes() {
        return obsItensOutrasAplicacoes;
    }

    /**
     * @param obsItensOutrasAplicacoes the obsItensOutrasAplicacoes to set
     */
    public void setObsItensOutrasAplicacoes(String obsItensOutrasAplicacoes) {
        this.obsItensOutrasAplicacoes = obsItensOutrasAplicacoes;
    }

    /**
     * @return the outrasAplicacoes
     */
    public OutrasAplicacoes getOutrasAplicacoes() {
        return outrasAplicacoes;
    }

    /**
     * @param outrasAplicacoes the outrasAplicacoes to set
     */
    public void setOutrasAplicacoes(OutrasAplicacoes outrasAplicacoes) {
        this.outrasAplicacoes = outrasAplicacoes;
    }

    /**
     * @return the produto
     */
    public Produto getProduto() {
        return produto;
    }

    /**
     * @param produto the produto to set
     */
    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * @return the unidadeEstoque
     */
    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    /**
     * @param unidadeEstoque the unidadeEstoque to set
     */
    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    /**
     * @return the movimentoEstoque
     */
    public List<MovimentoEstoque> getMovimentoEstoque() {
        return movimentoEstoque;
    }

    /**
     * @param movimentoEstoque the movimentoEstoque to set
     */
    public void setMovimentoEstoque(List<MovimentoEstoque> movimentoEstoque) {
        this.movimentoEstoque = movimentoEstoque;
    }

    
    /**
     * The quantity passes 4 as the precision argument, while price and value use the one-argument
     * overload.
     */
    public String getQtdItensOutrasAplicacoesFormatada(){
    return Util.convertDoubleEmString_Valor(this.qtdItensOutrasAplicacoes,4);
    }
    
    /**
     * The getters hand the raw Double straight to Util, so any handling of a null value happens
     * there.
     */
    public String getPcoUnitItensOutrasAplicacoesFormatado(){
    return Util.convertDoubleEmString_Valor(this.pcoUnitItensOutrasAplicacoes);
    }
    
    public String getValorItensOutrasAplicacoesFormatado(){
    return Util.convertDoubleEmString_Valor(this.valorItensOutrasAplicacoes);
    }
    
    
    /**
     * Uses only the id with multiplier 83: a null id gives 83 * 7 = 581, and an id of 2 gives 583.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + (this.codItensOutrasAplicacoes != null ? this.codItensOutrasAplicacoes.hashCode() : 0);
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
        final ItensOutrasAplicacoes other = (ItensOutrasAplicacoes) obj;
        // Reference comparison comes first, so two unsaved lines with null ids compare equal;
        // otherwise the ids must be equal by value.
        if (this.codItensOutrasAplicacoes != other.codItensOutrasAplicacoes && (this.codItensOutrasAplicacoes == null || !this.codItensOutrasAplicacoes.equals(other.codItensOutrasAplicacoes))) {
            return false;
        }
        return true;
    }
    
    
    
}
