/*
 * Maps the CentroCusto table and links each cost centre, many-to-one, to a Pessoa and a
 * UnidadePessoa through the codPessoa and codUnidadePessoa columns. Both links cascade
 * SAVE_UPDATE, so saving or updating a cost centre also saves or updates the linked records.
 * Identity for equals and hashCode is the generated key only. toString and getTextoLog build
 * display and log text from the name and the unit.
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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="CentroCusto")
public class CentroCusto implements Serializable{
    /**
     * Serialization version; changing it makes previously serialized instances unreadable.
     */
    private final static long serialVersionUID=1;
	
    // Identificador Centro de Custo.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codCentroCusto")
    private Long codCentroCusto;
    
    // Nome Centro de Custo.
    @Column(name="nomeCentroCusto")
    private String nomeCentroCusto;
    
    // Máscara do Centro de Custo.
    @Column(name="mascaraCentroCusto")
    private String mascaraCentroCusto;

    // Pessoa a que Pertence o Centro de Custo. 
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codPessoa", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	
    private Pessoa pessoa;

    // Unidade de Pessoa a que Pertence o Centro de Custo. 
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codUnidadePessoa", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	
    private UnidadePessoa unidadePessoa;
    
    public Long getCodCentroCusto() {
        return codCentroCusto;
    }

    public void setCodCentroCusto(Long codCentroCusto) {
        this.codCentroCusto = codCentroCusto;
    }

    public String getNomeCentroCusto() {
        return nomeCentroCusto;
    }

    public void setNomeCentroCusto(String nomeCentroCusto) {
        this.nomeCentroCusto = nomeCentroCusto;
    }

    public String getMascaraCentroCusto() {
        return mascaraCentroCusto;
    }

    public void setMascaraCentroCusto(String mascaraCentroCusto) {
        this.mascaraCentroCusto = mascaraCentroCusto;
    }
    
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public UnidadePessoa getUnidadePessoa() {
        return unidadePessoa;
    }

    public void setUnidadePessoa(UnidadePessoa unidadePessoa) {
        this.unidadePessoa = unidadePessoa;
    }    

    @Override
    public int hashCode() {
        int hash = 3;
        // With key 10 the hash is 97*3+10 = 301; a null key gives 291.
        hash = 97 * hash + (this.codCentroCusto != null ? this.codCentroCusto.hashCode() : 0);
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
        final CentroCusto other = (CentroCusto) obj;
        // Keys are compared by reference first, then by equals. A null key against a non-null key
        // fails.
        if (this.codCentroCusto != other.codCentroCusto && (this.codCentroCusto == null || !this.codCentroCusto.equals(other.codCentroCusto))) {
            return false;
        }
        return true;
    } 
    
    @Override
    public String toString() {
    	// Requires a unit to be set, otherwise getNomeUnidPessoa is called on null and throws
    	// NullPointerException. A null name prints as "null".
    	return this.nomeCentroCusto + " - " + this.unidadePessoa.getNomeUnidPessoa();
    }	
	
	public String getTextoLog() {
		// Unlike toString, this puts the unit in through its own toString via string
		// concatenation, so a missing unit prints "null" instead of throwing.
		return "Centro de Custo. cod: "+this.codCentroCusto+", Nome: "+this.nomeCentroCusto+", Unidade: "+getUnidadePessoa();
	}	
}
