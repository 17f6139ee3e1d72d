/*
 * Holds how much of an ItensOrdemCompra item goes to one destination: a quantity, plus a type
 * string naming which of the Pessoa, Bem, UnidadeEstoque or CentroCusto links is the target.
 * getDescDestinoItens dispatches on that string to describe the chosen target. getTextoLog follows
 * the item up to its OrdemCompra for an audit text. Hibernate stores it with a generated id, and
 * that id alone drives equals and hashCode.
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

@Entity
@Table(name = "DestinoItensOrdemCompra")
public class DestinoItensOrdemCompra implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on insert (IDENTITY), so a new instance carries null here until it
     * is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codDestItOC")
    private Long codDestItOC;

    @Column(name = "quantidadeDestItOC")
    private Double quantidadeDestItOC;

    @Column(name = "tipoDestItOC")
    private String tipoDestItOC;

    /**
     * Every target link, like the item link below, cascades SAVE_UPDATE and is loaded through a
     * join. Any subset may be set, but getDescDestinoItens consults only the one that tipoDestItOC
     * names.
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

    /**
     * The owning item is joined on codItensOrdemCompra; getTextoLog depends on this link and on
     * its OrdemCompra being present.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensOrdemCompra", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private ItensOrdemCompra itensOrdemCompra;

    public DestinoItensOrdemCompra() {
    }

    public Long getCodDestItOC() {
        return codDestItOC;
    }

    public void setCodDestItOC(Long codDestItOC) {
        this.codDestItOC = codDestItOC;
    }

    public String getTipoDestItOC() {
        return tipoDestItOC;
    }

    public void setTipoDestItOC(String tipoDestItOC) {
        this.tipoDestItOC = tipoDestItOC;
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

    public ItensOrdemCompra getItensOrdemCompra() {
        return itensOrdemCompra;
    }

    public void setItensOrdemCompra(ItensOrdemCompra itensOrdemCompra) {
        this.itensOrdemCompra = itensOrdemCompra;
    }

    public Double getQuantidadeDestItOC() {
        return quantidadeDestItOC;
    }

    public void setQuantidadeDestItOC(Double quantidadeDestItOC) {
        this.quantidadeDestItOC = quantidadeDestItOC;
    }

    /**
     * Hands the quantity to Util with a second argument of 4, the same call the other destination
     * classes use for their quantities.
     */
    public String getQuantidadeFormatada() {
        return Util.convertDoubleEmString_Valor(this.quantidadeDestItOC, 4);
    }

    /**
     * Compares tipoDestItOC exactly, case included, with Pessoa, Bem, Estoque and Centro de custo,
     * and returns toString() of the matching link; for example, "Bem" returns bem.toString(). A
     * null or unmatched type gives an empty string. A matched type whose link is null throws
     * NullPointerException.
     */
    public String getDescDestinoItens() {
        if ("Pessoa".equals(this.tipoDestItOC)) {
            return this.pessoa.toString();
        } else {
            if ("Bem".equals(this.tipoDestItOC)) {
                return this.bem.toString();
            } else {
                if ("Estoque".equals(this.tipoDestItOC)) {
                    return this.unidadeEstoque.toString();
                } else {
                    if ("Centro de custo".equals(this.tipoDestItOC)) {
                        return this.centroCusto.toString();
                    } else {
                        return "";
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // 13 * 5 = 65 plus the id's hash: a null id yields 65, id 7 yields 72.
        hash = 13 * hash + (this.codDestItOC != null ? this.codDestItOC.hashCode() : 0);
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
        final DestinoItensOrdemCompra other = (DestinoItensOrdemCompra) obj;
        // Identical or both-null ids skip the check, so two unsaved instances count as equal;
        // otherwise Long.equals must agree.
        if (this.codDestItOC != other.codDestItOC && (this.codDestItOC == null || !this.codDestItOC.equals(other.codDestItOC))) {
            return false;
        }
        return true;
    }
    public String getTextoLog() {
        // Throws NullPointerException unless itensOrdemCompra and its OrdemCompra are both set,
        // since the text reads the order number and the item's product through them.
        return "Destino dos Itens da Ordem de Compra. cod: " + this.codDestItOC
                + ", OrdemCompra: " + this.itensOrdemCompra.getOrdemCompra().getNumeroOC()
                + ", Item: " + this.itensOrdemCompra.getProduto()
                + ", Tipo: " + this.tipoDestItOC;
    }
}
