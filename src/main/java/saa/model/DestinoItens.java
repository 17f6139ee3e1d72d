/*
 * Maps one destination share of an ItensDocumento item: a quantity, plus a type string that names
 * which of four optional associations (Pessoa, Bem, UnidadeEstoque or CentroCusto) is the target.
 * getDescDestinoItens reads that string to choose which association to describe. getValorItem
 * multiplies the item's unit price by this share's quantity, and getTextoLog follows the item up
 * to its document for an audit text. Equality and hashing rest on the generated id alone.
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

/**
 * DestinoItens: define o destino de cada item
 */
@Entity
@Table(name = "DestinoItens")
public class DestinoItens implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills this id on insert (IDENTITY), so it is null until the row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codDestIt")
    private Long codDestIt;
    
    @Column(name = "quantidadeDestIt")
    private Double quantidadeDestIt;

    @Column(name = "tipoDestIt")
    private String tipoDestIt;

    /**
     * Each of the four target links and the item link cascades SAVE_UPDATE, so saving this row
     * also saves whichever of them are set. Only the one named by tipoDestIt is read when
     * describing the target.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codBem", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private Bem bem;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCusto", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private CentroCusto centroCusto;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoque", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private Pessoa pessoa;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "coditensDocumento", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private ItensDocumento itensDocumento;

    public DestinoItens() {
    }

    public Long getCodDestIt() {
        return codDestIt;
    }

    public void setCodDestIt(Long codDestIt) {
        this.codDestIt = codDestIt;
    }

    public String getTipoDestIt() {
        return tipoDestIt;
    }

    public void setTipoDestIt(String tipoDestIt) {
        this.tipoDestIt = tipoDestIt;
    }

    public Bem getBem() {
        return bem;
    }

    public void setBem(Bem bem) {
        this.bem = bem;
    }

    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public ItensDocumento getItensDocumento() {
        return itensDocumento;
    }

    public void setItensDocumento(ItensDocumento itensDocumento) {
        this.itensDocumento = itensDocumento;
    }

    public Double getQuantidadeDestIt() {
        return quantidadeDestIt;
    }

    public void setQuantidadeDestIt(Double quantidadeDestIt) {
        this.quantidadeDestIt = quantidadeDestIt;
    }
    
    /**
     * The quantity is passed to Util with a second argument of 4, unlike the plain single-argument
     * call used for amounts in the other model classes shown here.
     */
    public String getQuantidadeFormatada() {
        return Util.convertDoubleEmString_Valor(this.quantidadeDestIt, 4);
    }
    
    /**
     * The match is exact and case-sensitive against the literals Pessoa, Bem, Estoque and Centro
     * de custo; for example, tipoDestIt "Estoque" returns unidadeEstoque.toString(). Any other
     * value, including null, yields an empty string. A matching type whose association is null
     * throws NullPointerException.
     */
    public String getDescDestinoItens() {
        if ("Pessoa".equals(this.tipoDestIt)) {
            return this.pessoa.toString();
        } else {
            if ("Bem".equals(this.tipoDestIt)) {
                return this.bem.toString();
            } else {
                if ("Estoque".equals(this.tipoDestIt)) {
                    return this.unidadeEstoque.toString();
                } else {
                    if ("Centro de custo".equals(this.tipoDestIt)) {
                        return this.centroCusto.toString();
                    } else {
                        return "";
                    }
                }
            }
        }
    }
    
    /**
     * Multiplies the linked item's unit price by this destination's quantity; for example, a price
     * of 2.5 and a quantity of 4 give 10.0. itensDocumento must be set and quantidadeDestIt
     * non-null, because a null quantity fails when it is unboxed for the product.
     */
    public Double getValorItem() {
        return (this.itensDocumento.getPrecoUnitItDoc() * this.quantidadeDestIt);
    }
    
    @Override
    public int hashCode() {
        // The hash is 13 * 5 = 65 plus the id's hash, so a null id gives 65 and id 3 gives 68.
        int hash = 5;
        hash = 13 * hash + (this.codDestIt != null ? this.codDestIt.hashCode() : 0);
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
        final DestinoItens other = (DestinoItens) obj;
        // Two instances with null ids pass the reference check and compare equal; otherwise the
        // ids must be equal Long values.
        if (this.codDestIt != other.codDestIt && (this.codDestIt == null || !this.codDestIt.equals(other.codDestIt))) {
            return false;
        }
        return true;
    }
    
    public String getTextoLog() {
        // Needs itensDocumento and its document to be non-null, as the text reads the document
        // number and the item's product through them.
        return "Destino dos Itens do Documento. cod: " + this.codDestIt
                + ", Documento: " + this.itensDocumento.getDocumento().getNumDoc()
                + ", Item: " + this.itensDocumento.getProduto()
                + ", Tipo: " + this.tipoDestIt;
    }
}
