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
@Table(name = "ItensAplicTalhao")

public class ItensAplicTalhao implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The database assigns this id on insert (IDENTITY), so it is null until the entity is
     * persisted, and equals and hashCode change meaning at that moment.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "codItAplicTalhao")
    private Long codItAplicTalhao;
    
    @Column(name = "qtdHaItAplicTalhao")
    private Double qtdHaItAplicTalhao;

    @Column(name = "qtdTotItAplicTalhao")
    private Double qtdTotItAplicTalhao;

    @Column(name = "areaItAplicTalhao")
    private Double areaItAplicTalhao;

    @Column(name = "pcoUnitItAplicTalhao")
    private Double pcoUnitItAplicTalhao;

    @Column(name = "valorItAplicTalhao")
    private Double valorItAplicTalhao;

    @Column(name = "qtdDevolvidaItAplicTalhao")
    private Double qtdDevolvidaItAplicTalhao;
    
    @Column(name = "obsItAplicTalhao")
    private String obsItAplicTalhao;
    
    /**
     * Although marked LAZY, Hibernate's JOIN fetch mode loads this parent with an outer join when
     * the item is fetched by id. SAVE_UPDATE means saving or updating the item also saves or
     * updates the referenced AplicTalhao, but deleting the item leaves it in place.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codAplicTalhao", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private AplicTalhao aplicTalhao;    
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codProduto", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produto;    
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codUnidadeEstoque", insertable=true, updatable=true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque; 
    
    /**
     * MovimentoEstoque owns the foreign key through its itAplicTalhao field, so a movement added
     * to this list is linked only if that field points back to this item. Cascade ALL also removes
     * the movements when the item is deleted.
     */
    @OneToMany(mappedBy="itAplicTalhao")
    @Cascade({CascadeType.ALL})
    private List<MovimentoEstoque> movimentoEstoque;

    public Double getQtdDevolvidaItAplicTalhao() {
        return qtdDevolvidaItAplicTalhao;
    }

    public void setQtdDevolvidaItAplicTalhao(Double qtdDevolvidaItAplicTalhao) {
        this.qtdDevolvidaItAplicTalhao = qtdDevolvidaItAplicTalhao;
    }
      
    public Long getCodItAplicTalhao() {
        return codItAplicTalhao;
    }

    public void setCodItAplicTalhao(Long codItAplicTalhao) {
        this.codItAplicTalhao = codItAplicTalhao;
    }

    public Double getQtdHaItAplicTalhao() {
        return qtdHaItAplicTalhao;
    }

    public void setQtdHaItAplicTalhao(Double qtdHaItAplicTalhao) {
        this.qtdHaItAplicTalhao = qtdHaItAplicTalhao;
    }

    public Double getQtdTotItAplicTalhao() {
        return qtdTotItAplicTalhao;
    }

    public void setQtdTotItAplicTalhao(Double qtdTotItAplicTalhao) {
        this.qtdTotItAplicTalhao = qtdTotItAplicTalhao;
    }

    public Double getAreaItAplicTalhao() {
        return areaItAplicTalhao;
    }

    public void setAreaItAplicTalhao(Double areaItAplicTalhao) {
        this.areaItAplicTalhao = areaItAplicTalhao;
    }

    public Double getPcoUnitItAplicTalhao() {
        return pcoUnitItAplicTalhao;
    }

    public void setPcoUnitItAplicTalhao(Double pcoUnitItAplicTalhao) {
        this.pcoUnitItAplicTalhao = pcoUnitItAplicTalhao;
    }

    public Double getValorItAplicTalhao() {
        return valorItAplicTalhao;
    }

    public void setValorItAplicTalhao(Double valorItAplicTalhao) {
        this.valorItAplicTalhao = valorItAplicTalhao;
    }

    public String getObsItAplicTalhao() {
        return obsItAplicTalhao;
    }

    public void setObsItAplicTalhao(String obsItAplicTalhao) {
        this.obsItAplicTalhao = obsItAplicTalhao;
    }
 
    public AplicTalhao getAplicTalhao() {
        return aplicTalhao;
    }

    public void setAplicTalhao(AplicTalhao aplicTalhao) {
        this.aplicTalhao = aplicTalhao;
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
     * The per-hectare and total quantities pass 4 as the extra argument to
     * Util.convertDoubleEmString_Valor, while area, unit price and value use its one-argument
     * form.
     */
    public String getQtdHaItAplicTalhaoFormatada(){
        return Util.convertDoubleEmString_Valor(qtdHaItAplicTalhao,4);
    }

    public String getQtdTotItAplicTalhaoFormatada(){
        return Util.convertDoubleEmString_Valor(qtdTotItAplicTalhao,4);
    }

    public String getAreaItAplicTalhaoFormatada(){
        return Util.convertDoubleEmString_Valor(areaItAplicTalhao);
    }

    public String getPcoUnitItAplicTalhaoFormatado(){
        return Util.convertDoubleEmString_Valor(pcoUnitItAplicTalhao);
    }

    public String getValorItAplicTalhaoFormatado(){
        return Util.convertDoubleEmString_Valor(valorItAplicTalhao);
    }
    
   
   /**
    * Only the id feeds the hash: 73*7 = 511 plus the Long's hash, so id 5 gives 516 and an unsaved
    * item gives 511. The value changes once the id is assigned, so put items into hash-based sets
    * or maps only after they are saved.
    */
   @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + (this.codItAplicTalhao != null ? this.codItAplicTalhao.hashCode() : 0);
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
        final ItensAplicTalhao other = (ItensAplicTalhao) obj;
        // The != test compares Long references, and only when they differ does equals compare the
        // values. Two items with null ids pass the reference test and are equal, and a null id
        // never equals a set one.
        if (this.codItAplicTalhao != other.codItAplicTalhao && (this.codItAplicTalhao == null || !this.codItAplicTalhao.equals(other.codItAplicTalhao))) {
            return false;
        }
        return true;
    }    
    
}
