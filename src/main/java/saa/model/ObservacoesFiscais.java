/*
 * Maps one row of table ObservacoesFiscais, which holds a generated key and a free text. Equality
 * rests on the key, and the text serves both as the display string and in the audit log line.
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
@Table(name = "ObservacoesFiscais")
public class ObservacoesFiscais implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codObservacoesFiscais")
    private Long codObservacoesFiscais;

    @Column(name = "textoObservacoesFiscais")
    private String textoObservacoesFiscais;

    public Long getCodObservacoesFiscais() {
        return codObservacoesFiscais;
    }

    public void setCodObservacoesFiscais(Long codObservacoesFiscais) {
        this.codObservacoesFiscais = codObservacoesFiscais;
    }

    public String getTextoObservacoesFiscais() {
        return textoObservacoesFiscais;
    }

    public void setTextoObservacoesFiscais(String textoObservacoesFiscais) {
        this.textoObservacoesFiscais = textoObservacoesFiscais;
    }

    @Override
    public int hashCode() {
        // With key 4 the result is 79*3 + 4 = 241; a null key gives 237.
        int hash = 3;
        hash = 79 * hash + (this.codObservacoesFiscais != null ? this.codObservacoesFiscais.hashCode() : 0);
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
        final ObservacoesFiscais other = (ObservacoesFiscais) obj;
        // Two unsaved instances with null keys count as equal, and non-null keys compare by value
        // through Long.equals.
        if (this.codObservacoesFiscais != other.codObservacoesFiscais && (this.codObservacoesFiscais == null || !this.codObservacoesFiscais.equals(other.codObservacoesFiscais))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the raw text, so a null text gives null rather than a string.
     */
    @Override
    public String toString() {
        return textoObservacoesFiscais;
    }

    public String getTextoLog() {
        // A null key or text appears as the word null in the log line.
        return "Observações Fiscais. cod: " + codObservacoesFiscais + ", Texto: " + textoObservacoesFiscais;
    }
}
