/*
 * Maps the CFOP table to a JPA entity with a generated key, a name of up to 600 characters and a
 * number kept as text. Equality and hashing rest on the key alone. toString and getTextoLog both
 * cut the name at 90 characters for display and log text.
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
@Table(name="CFOP")
public class CFOP implements Serializable{
    private final static long serialVersionUID=1;
	
    // Identificador CFOP.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codCFOP")
    private Long codCFOP;
    
    // Nome CFOP.
    @Column(name="nomeCFOP",length=600)
    private String nomeCFOP;

    // Número CFOP.
    @Column(name="numeroCFOP")
    private String numeroCFOP;

    
    public Long getCodCFOP() {
        return codCFOP;
    }

    public void setCodCFOP(Long codCFOP) {
        this.codCFOP = codCFOP;
    }

    public String getNomeCFOP() {
        return nomeCFOP;
    }

    public void setNomeCFOP(String nomeCFOP) {
        this.nomeCFOP = nomeCFOP;
    }

    public String getNumeroCFOP() {
        return numeroCFOP;
    }

    public void setNumeroCFOP(String numeroCFOP) {
        this.numeroCFOP = numeroCFOP;
    }

    @Override
    public int hashCode() {
        // The hash depends only on codCFOP. Key 5 gives 79*3+5 = 242, and a null key gives 237, so
        // the value changes once the database assigns a key.
        int hash = 3;
        hash = 79 * hash + (this.codCFOP != null ? this.codCFOP.hashCode() : 0);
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
        final CFOP other = (CFOP) obj;
        // The same reference passes, including both keys null; otherwise the keys must be equal.
        // Two unsaved objects with null keys therefore count as equal.
        if (this.codCFOP != other.codCFOP && (this.codCFOP == null || !this.codCFOP.equals(other.codCFOP))) {
            return false;
        }
        return true;
    }
	
    @Override
	public String toString() {
		// nomeCFOP must not be null, or length() throws NullPointerException.
		int tamanhoGrande=this.nomeCFOP.length();	// Se maior que 90 caracteres exibe 90 caracteres e mais 3 pontos.
		// Any length above 90 becomes the marker -1 for the switch. A 100-character name prints
		// its first 90 characters plus "...", while a name of exactly 90 prints whole.
		if (tamanhoGrande>90) tamanhoGrande=-1;
		switch(tamanhoGrande) {
			case -1:
				return this.numeroCFOP + " - " + this.nomeCFOP.substring(0, 90)+"...";
			default:
				return this.numeroCFOP + " - " + this.nomeCFOP;
		}
	}		
	
	public String getTextoLog() {
		// Applies the same 90-character cut as toString, with the key added in front of the
		// number.
		int tamanhoGrande=this.nomeCFOP.length();	// Se maior que 90 caracteres exibe 90 caracteres e mais 3 pontos.
		if (tamanhoGrande>90) tamanhoGrande=-1;
		switch(tamanhoGrande) {
			case -1:
				return "CFOP cod: "+this.codCFOP+", numero: "+this.numeroCFOP+", Texto: "+this.nomeCFOP.substring(0, 90)+"...";
			default:
				return "CFOP cod: "+this.codCFOP+", numero: "+this.numeroCFOP+", Texto: "+this.nomeCFOP;
		}
	}	
}
