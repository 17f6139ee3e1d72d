/*
 * Maps the Ciclo table: a named cycle with a mask, start and end dates stored without time of day,
 * a value, and many-to-one links to a Safra and to a Produto used as its culture. Both links
 * cascade SAVE_UPDATE. toString shows only the mask, so any text built from a Ciclo, such as
 * ConfigSafra's log line, displays its mask. Equality and hashing use the generated key only.
 */
package saa.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="Ciclo")
public class Ciclo implements Serializable{
    private final static long serialVersionUID=1;
	
    // Identificador Ciclo.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codCiclo")
    private Long codCiclo;
    
    // Nome Ciclo.
    @Column(name="nomeCiclo")
    private String nomeCiclo;
    
    // Máscara do Ciclo.
    @Column(name="mascaraCiclo")
    private String mascaraCiclo;
    
    // Data inicial Ciclo. 
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name="dataInicial")
    private Date dataInicial;
    
    // Data final Ciclo. 
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name="dataFinal")
    private Date dataFinal;

    // Valor Ciclo.
    @Column(name="valorCiclo")
    private Double valorCiclo;

    // Safra do Ciclo.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codSafra", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	    
    private Safra safra;  
    
    // Produto cultura do Ciclo.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codProdutoCultura", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	
    private Produto cultura;

    public Long getCodCiclo() {
        return codCiclo;
    }
	
    public void setCodCiclo(Long codCiclo) {
        this.codCiclo = codCiclo;
    }

    public String getNomeCiclo() {
        return nomeCiclo;
    }

    public void setNomeCiclo(String nomeCiclo) {
        this.nomeCiclo = nomeCiclo;
    }

    public String getMascaraCiclo() {
        return mascaraCiclo;
    }

    public void setMascaraCiclo(String mascaraCiclo) {
        this.mascaraCiclo = mascaraCiclo;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }
    
    /**
     * Returns the stored Date object itself, so changing it from outside changes this entity. The
     * same holds for getDataFinal and for the date setters.
     */
    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    public Date getDataFinal() {
        return dataFinal;
    }
	
    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    /**
     * A nullable Double that stays null until set; unboxing it to double while it is null throws
     * NullPointerException.
     */
    public Double getValorCiclo() {
        return valorCiclo;
    }
	
    public void setValorCiclo(Double valorCiclo) {
        this.valorCiclo = valorCiclo;
    }	
    
    public Produto getCultura() {
        return cultura;
    }

    public void setCultura(Produto cultura) {
        this.cultura = cultura;
    }    

    @Override
    public int hashCode() {
        int hash = 3;
        // Key 7 gives 79*3+7 = 244; with no key yet the hash is 237.
        hash = 79 * hash + (this.codCiclo != null ? this.codCiclo.hashCode() : 0);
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
        final Ciclo other = (Ciclo) obj;
        // Passes when both keys are the same reference or both null; otherwise Long.equals must
        // hold.
        if (this.codCiclo != other.codCiclo && (this.codCiclo == null || !this.codCiclo.equals(other.codCiclo))) {
            return false;
        }
        return true;
    } 
    
    @Override
	public String toString() {
		// Returns null when no mask is set; the name, dates and value do not appear.
		return this.mascaraCiclo;
	}	
	
	public String getTextoLog() {
		// The culture and the safra are written through their own toString, and null links print
		// as "null".
		return "Ciclo. cod: "+this.codCiclo+", Nome: "+this.nomeCiclo+", Cultura: "+this.cultura+", Safra: "+this.safra;
	}	
}
