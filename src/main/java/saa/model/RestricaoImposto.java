/*
 * Maps the RestricaoImposto table as a Hibernate entity holding only a generated key and a name,
 * with equality and hash code based on the key and the name serving as its text form.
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
@Table(name = "RestricaoImposto")
public class RestricaoImposto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until the database assigns it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codRestricaoImposto")
    private Long codRestricaoImposto;
    
    @Column(name = "nomeRestricaoImposto")
    private String nomeRestricaoImposto;

    public Long getCodRestricaoImposto() {
        return codRestricaoImposto;
    }

    public void setCodRestricaoImposto(Long codRestricaoImposto) {
        this.codRestricaoImposto = codRestricaoImposto;
    }

    public String getNomeRestricaoImposto() {
        return nomeRestricaoImposto;
    }

    public void setNomeRestricaoImposto(String nomeRestricaoImposto) {
        this.nomeRestricaoImposto = nomeRestricaoImposto;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // 3 * 79 = 237, so an unsaved entity hashes to 237 and key 4 gives 241.
        hash = 79 * hash + (this.codRestricaoImposto != null ? this.codRestricaoImposto.hashCode() : 0);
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
        final RestricaoImposto other = (RestricaoImposto) obj;
        // Same rule as Requisicao: two null keys count as equal, and distinct Long objects are
        // compared by value.
        if (this.codRestricaoImposto != other.codRestricaoImposto && (this.codRestricaoImposto == null || !this.codRestricaoImposto.equals(other.codRestricaoImposto))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the bare name, so it yields null when no name is set.
        return  nomeRestricaoImposto;
    }    

    public String getTextoLog() {
        // A null key or name prints as the text null.
        return "Restrição de Imposto. cod: " + codRestricaoImposto + ", Descrição: " + nomeRestricaoImposto;
    }
    
}
