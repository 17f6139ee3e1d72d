/*
 * Records how much of an ItensRequisicao item is routed to one destination: a quantity, plus a
 * type string that picks one of the Pessoa, Bem, UnidadeEstoque or CentroCusto links as the
 * target. getDescDestinoItens turns that choice into text. getTextoLog walks from the item to its
 * Requisicao to build an audit line. The row is keyed by a database-generated id, which is the
 * only input to equals and hashCode.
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
@Table(name = "DestinoItensRequisicao")
public class DestinoItensRequisicao implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation leaves this null on new instances until the insert returns the key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codDestItReq")
    private Long codDestItReq;

    @Column(name = "quantidadeDestItReq")
    private Double quantidadeDestItReq;

    @Column(name = "tipoDestItReq")
    private String tipoDestItReq;

    /**
     * Saving this row cascades SAVE_UPDATE to each target link that is set, and each is fetched
     * through a join. Which one counts as the destination is decided by tipoDestItReq, not by
     * which links are non-null.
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
     * Joined on codItensRequisicao; getTextoLog needs this link and its Requisicao to be present.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensRequisicao", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private ItensRequisicao itensRequisicao;

    public DestinoItensRequisicao() {
    }

    public Long getCodDestItReq() {
        return codDestItReq;
    }

    public void setCodDestItReq(Long codDestItReq) {
        this.codDestItReq = codDestItReq;
    }

    public String getTipoDestItReq() {
        return tipoDestItReq;
    }

    public void setTipoDestItReq(String tipoDestItReq) {
        this.tipoDestItReq = tipoDestItReq;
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

    public ItensRequisicao getItensRequisicao() {
        return itensRequisicao;
    }

    public void setItensRequisicao(ItensRequisicao itensRequisicao) {
        this.itensRequisicao = itensRequisicao;
    }

    public Double getQuantidadeDestItReq() {
        return quantidadeDestItReq;
    }

    public void setQuantidadeDestItReq(Double quantidadeDestItReq) {
        this.quantidadeDestItReq = quantidadeDestItReq;
    }

    /**
     * Sends the quantity to Util with a second argument of 4, matching the quantity formatting of
     * the sibling destination classes.
     */
    public String getQuantidadeFormatada() {
        return Util.convertDoubleEmString_Valor(this.quantidadeDestItReq, 4);
    }

    /**
     * Checks tipoDestItReq in order against Pessoa, Bem, Estoque and Centro de custo using exact,
     * case-sensitive equals; for example, "Centro de custo" returns centroCusto.toString(). Null
     * or any other text returns an empty string. A recognised type with a null link throws
     * NullPointerException.
     */
    public String getDescDestinoItens() {
        if ("Pessoa".equals(this.tipoDestItReq)) {
            return this.pessoa.toString();
        } else {
            if ("Bem".equals(this.tipoDestItReq)) {
                return this.bem.toString();
            } else {
                if ("Estoque".equals(this.tipoDestItReq)) {
                    return this.unidadeEstoque.toString();
                } else {
                    if ("Centro de custo".equals(this.tipoDestItReq)) {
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
        // Starts at 5, multiplies by 13 to get 65, then adds the id's hash: a null id gives 65, id
        // 20 gives 85.
        hash = 13 * hash + (this.codDestItReq != null ? this.codDestItReq.hashCode() : 0);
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
        final DestinoItensRequisicao other = (DestinoItensRequisicao) obj;
        // When both ids are null or the same object, the instances are equal; this makes two
        // unsaved instances equal too. Otherwise Long.equals on the ids decides.
        if (this.codDestItReq != other.codDestItReq && (this.codDestItReq == null || !this.codDestItReq.equals(other.codDestItReq))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // itensRequisicao and its Requisicao must be non-null, because the text reads the
        // requisition number and the item's product through them.
        return "Destino dos Itens da Requisicao. cod: " + this.codDestItReq
                + ", Requisicao: " + this.itensRequisicao.getRequisicao().getNumeroRequisicao()
                + ", Item: " + this.itensRequisicao.getProduto()
                + ", Tipo: " + this.tipoDestItReq;
    }
}
