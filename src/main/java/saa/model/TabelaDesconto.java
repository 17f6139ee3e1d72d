/*
 * Maps a TabelaDesconto row to an entity that points to one Produto through the codProdutoCultura
 * column and holds a list of ItensTabDesconto rows. Saving the table cascades a save or update to
 * the product, and every operation on the table cascades to its items. Equality and hashing use
 * only the generated key. getTextoLog builds an audit line from the key, the name and the
 * product's string form.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "TabelaDesconto")
public class TabelaDesconto implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTabelaDesconto")
    private Long codTabelaDesconto;
    @Column(name = "nomeTabelaDesconto")
    private String nomeTabelaDesconto;
    /**
     * The JOIN fetch mode tells Hibernate to read the product with an outer join in the same
     * select as the table. The SAVE_UPDATE cascade persists a new or changed product when the
     * table is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultura;
    /**
     * The item side owns this link through its tabelaDesconto field, so an item added only to this
     * list is not tied to the table until that field is set. The ALL cascade also deletes the
     * items when the table is deleted.
     */
    @OneToMany(mappedBy="tabelaDesconto")
    @Cascade(CascadeType.ALL)
    private List <ItensTabDesconto> itensTabDesconto;

    public List<ItensTabDesconto> getItensTabDesconto() {
        return itensTabDesconto;
    }

    public void setItensTabDesconto(List<ItensTabDesconto> itensTabDesconto) {
        this.itensTabDesconto = itensTabDesconto;
    }

    public Long getCodTabelaDesconto() {
        return codTabelaDesconto;
    }

    public void setCodTabelaDesconto(Long codTabelaDesconto) {
        this.codTabelaDesconto = codTabelaDesconto;
    }

    public String getNomeTabelaDesconto() {
        return nomeTabelaDesconto;
    }

    public void setNomeTabelaDesconto(String nomeTabelaDesconto) {
        this.nomeTabelaDesconto = nomeTabelaDesconto;
    }

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTabelaDesconto != null ? this.codTabelaDesconto.hashCode() : 0);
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
        final TabelaDesconto other = (TabelaDesconto) obj;
        if (this.codTabelaDesconto != other.codTabelaDesconto && (this.codTabelaDesconto == null || !this.codTabelaDesconto.equals(other.codTabelaDesconto))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeTabelaDesconto;
    }

    public String getTextoLog() {
        return "Tabela de Desconto. cod: " + codTabelaDesconto + ", Descrição: " + nomeTabelaDesconto + ", Cultura: "+produtoCultura;
    }
}
