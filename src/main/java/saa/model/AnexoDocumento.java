/*
 * Persists an AnexoDocumento row: a description, a string in arquivoAnexo, and the Documento
 * joined on codDocumento, which is saved or updated together with this row. The database-generated
 * codAnexo is the only field used by equals and hashCode. getTextoLog reads through the documento
 * link, so it relies on that link being set.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "AnexoDocumento")
public class AnexoDocumento implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codAnexo")
    private Long codAnexo;

    @Column(name = "descAnexo")
    private String descAnexo;

    @Column(name = "arquivoAnexo")
    private String arquivoAnexo;
    
    /**
     * SAVE_UPDATE carries a save or update of this row over to the linked Documento.
     * FetchMode.JOIN asks for it to be loaded by outer join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocumento", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Documento documento;
    
    public Long getCodAnexo() {
        return codAnexo;
    }

    public void setCodAnexo(Long codAnexo) {
        this.codAnexo = codAnexo;
    }

    public String getDescAnexo() {
        return descAnexo;
    }

    public void setDescAnexo(String descAnexo) {
        this.descAnexo = descAnexo;
    }

    public String getArquivoAnexo() {
        return arquivoAnexo;
    }

    public void setArquivoAnexo(String arquivoAnexo) {
        this.arquivoAnexo = arquivoAnexo;
    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    /**
     * 37 * 3 = 111 plus the key hash, giving 111 before insert and 118 for key 7.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 37 * hash + (this.codAnexo != null ? this.codAnexo.hashCode() : 0);
        return hash;
    }

    /**
     * Requires the same runtime class and equal codAnexo values. Two unsaved instances with null
     * keys compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AnexoDocumento other = (AnexoDocumento) obj;
        if (this.codAnexo != other.codAnexo && (this.codAnexo == null || !this.codAnexo.equals(other.codAnexo))) {
            return false;
        }
        return true;
    }

    /**
     * Shows only the description, not the key or the document.
     */
    @Override
    public String toString() {
        return "AnexoDocumento{" + "descAnexo=" + descAnexo + '}';
    }
    
    /**
     * Calls getNumDoc() on the linked Documento, so a null documento makes this throw
     * NullPointerException instead of producing a log text.
     */
    public String getTextoLog() {
        return "Anexo do Documento. cod: " + codAnexo + ", Documento: " + documento.getNumDoc() + ", Texto: " + descAnexo;
    }

}
