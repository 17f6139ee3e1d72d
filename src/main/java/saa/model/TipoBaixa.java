/*
 * Maps a TipoBaixa row to an entity with an identity-generated key and a name. Equality and
 * hashing rest only on the key. toString and getTextoLog render the name for display and audit
 * text.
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
@Table(name="TipoBaixa")
public class TipoBaixa implements Serializable{

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column(name="codTipoBaixa")    
    private Long codTipoBaixa;
    @Column(name="nomeTipoBaixa")    
    private String nomeTipoBaixa;

    public Long getCodTipoBaixa() {
        return codTipoBaixa;
    }

    public void setCodTipoBaixa(Long codTipoBaixa) {
        this.codTipoBaixa = codTipoBaixa;
    }

    public String getNomeTipoBaixa() {
        return nomeTipoBaixa;
    }

    public void setNomeTipoBaixa(String nomeTipoBaixa) {
        this.nomeTipoBaixa = nomeTipoBaixa;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTipoBaixa != null ? this.codTipoBaixa.hashCode() : 0);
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
        final TipoBaixa other = (TipoBaixa) obj;
        // Two instances whose keys are both null are equal here, and both also hash to 237, so
        // hashed collections treat them as one.
        if (this.codTipoBaixa != other.codTipoBaixa && (this.codTipoBaixa == null || !this.codTipoBaixa.equals(other.codTipoBaixa))) {
            return false;
        }
        return true;
    }
    @Override
    public String toString(){
        return nomeTipoBaixa; 
    }
    /**
     * A null key or name shows up as the text null, since string concatenation does not fail on
     * null.
     */
    public String getTextoLog() {
        return "Tipo de Baixa. cod: " + codTipoBaixa + ", Descrição: " + nomeTipoBaixa;
    }
}
