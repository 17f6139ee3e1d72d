/*
 * Maps a TipoContrato row to an entity with an identity-generated key, a name, a tipoEntSai string
 * and a Boolean armazenagem flag. Equality and hashing depend only on the key, and toString
 * returns the name. getTextoLog reports the key and name and leaves tipoEntSai and armazenagem
 * out.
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
@Table(name="TipoContrato")
public class TipoContrato implements Serializable{
    
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column(name="codTipoContrato")    
    private Long codTipoContrato;
    @Column(name="nomeTipoContrato")    
    private String nomeTipoContrato;
    @Column(name="tipoEntSai")    
    private String tipoEntSai;
    /**
     * This is a boxed Boolean, so a row with an empty armazenagem column loads as null, and
     * callers that unbox it must check for null first.
     */
    @Column(name="armazenagem")    
    private Boolean armazenagem;

    public Boolean getArmazenagem() {
        return armazenagem;
    }

    public void setArmazenagem(Boolean armazenagem) {
        this.armazenagem = armazenagem;
    }

    public Long getCodTipoContrato() {
        return codTipoContrato;
    }

    public void setCodTipoContrato(Long codTipoContrato) {
        this.codTipoContrato = codTipoContrato;
    }

    public String getNomeTipoContrato() {
        return nomeTipoContrato;
    }

    public void setNomeTipoContrato(String nomeTipoContrato) {
        this.nomeTipoContrato = nomeTipoContrato;
    }

    public String getTipoEntSai() {
        return tipoEntSai;
    }

    public void setTipoEntSai(String tipoEntSai) {
        this.tipoEntSai = tipoEntSai;
    }

    

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTipoContrato != null ? this.codTipoContrato.hashCode() : 0);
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
        final TipoContrato other = (TipoContrato) obj;
        // The first test short-circuits when the keys are the same reference or both null.
        // Otherwise Long.equals on a non-null key decides, and a null key against a set one is
        // unequal.
        if (this.codTipoContrato != other.codTipoContrato && (this.codTipoContrato == null || !this.codTipoContrato.equals(other.codTipoContrato))) {
            return false;
        }
        return true;
    }
    @Override
    public String toString(){
        return nomeTipoContrato; 
    }
    public String getTextoLog() {
        return "Tipo de Contrato. cod: " + codTipoContrato + ", Descrição: " + nomeTipoContrato;
    }
}
