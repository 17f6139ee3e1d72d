/*
 * Maps the TipoProduto table to a Hibernate entity with a database-generated key, a name, a mask
 * and a report display flag; equality and hashing rest on the key, and display text on the name.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TipoProduto")
public class TipoProduto implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTipoProd")
    private Long codTipoProd;
    @Column(name = "nomeTipoProd")
    private String nomeTipoProd;
    @Column(name = "mascaraTipoProd")
    private String mascaraTipoProd;
    /**
     * This is a Boolean rather than a boolean, so an unset field or a NULL column stays null, and
     * callers must treat null apart from false.
     */
    @Column(name = "exibeValorRelatorio")
    private Boolean exibeValorRelatorio;

    public Boolean getExibeValorRelatorio() {
        return exibeValorRelatorio;
    }

    public void setExibeValorRelatorio(Boolean exibeValorRelatorio) {
        this.exibeValorRelatorio = exibeValorRelatorio;
    }

    public Long getCodTipoProd() {
        return codTipoProd;
    }

    public void setCodTipoProd(Long codTipoProd) {
        this.codTipoProd = codTipoProd;
    }

    public String getNomeTipoProd() {
        return nomeTipoProd;
    }

    public void setNomeTipoProd(String nomeTipoProd) {
        this.nomeTipoProd = nomeTipoProd;
    }

    public String getMascaraTipoProd() {
        return mascaraTipoProd;
    }

    public void setMascaraTipoProd(String mascaraTipoProd) {
        this.mascaraTipoProd = mascaraTipoProd;
    }

    /**
     * With a null id the hash is 79 * 3 = 237, and id 5 gives 242, so the hash shifts when an
     * insert assigns the key.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTipoProd != null ? this.codTipoProd.hashCode() : 0);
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
        final TipoProduto other = (TipoProduto) obj;
        // Null ids on both sides pass the reference test and count as equal; an object of a
        // different runtime class was already rejected above.
        if (this.codTipoProd != other.codTipoProd && (this.codTipoProd == null || !this.codTipoProd.equals(other.codTipoProd))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeTipoProd;
    }

    /**
     * Concatenation prints missing values as null, giving "Tipo de Produto. cod: null, Descrição:
     * null" before anything is set.
     */
    public String getTextoLog() {
        return "Tipo de Produto. cod: " + codTipoProd + ", Descrição: " + nomeTipoProd;
    }
}
