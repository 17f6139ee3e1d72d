/*
 * Maps the VerbasFolha table to a persistent entity with a generated key plus name, tipo and
 * codigoImportacao text columns. Equality and hashing rely only on the key, and toString returns
 * the name. getTextoLog prints the key, name and tipo but leaves out codigoImportacao.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Every column, the key column included, is declared nullable, so any of the text fields may come
 * back null from the database.
 */
@Entity
@Table(name="VerbasFolha")
public class VerbasFolha implements Serializable {

    private static final long serialVersionUID = 1L;

    // #################################
    // ####### ATRIBUTOS ###############
    // #################################

    // Chave Primária
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codVerbasFolha", nullable = true, insertable = true, updatable = true)
    private Long codVerbasFolha;

    // Nome da Verba de Folha
    @Column(name="nomeVerbasFolha", nullable=true, insertable=true, updatable=true, unique=false)
    private String nomeVerbasFolha;

    // Identifica o tipo de Verba de Folha
    @Column(name="tipoVerbasFolha", nullable=true, insertable=true, updatable=true, unique=false)
    private String tipoVerbasFolha;

    // Código de importação da Verba de Folha
    @Column(name="codigoImportacao", nullable=true, insertable=true, updatable=true, unique=false)
    private String codigoImportacao;
    
    public VerbasFolha() {
    }

    public Long getCodVerbasFolha() {
        return codVerbasFolha;
    }

    public void setCodVerbasFolha(Long codVerbasFolha) {
        this.codVerbasFolha = codVerbasFolha;
    }

    public String getNomeVerbasFolha() {
        return nomeVerbasFolha;
    }

    public void setNomeVerbasFolha(String nomeVerbasFolha) {
        this.nomeVerbasFolha = nomeVerbasFolha;
    }

    public String getTipoVerbasFolha() {
        return tipoVerbasFolha;
    }

    public void setTipoVerbasFolha(String tipoVerbasFolha) {
        this.tipoVerbasFolha = tipoVerbasFolha;
    }

    public String getCodigoImportacao() {
        return codigoImportacao;
    }

    public void setCodigoImportacao(String codigoImportacao) {
        this.codigoImportacao = codigoImportacao;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A null key hashes to 89 * 7 = 623, and key 4 hashes to 623 + 4 = 627, because
        // Long.hashCode of a small non-negative value is the value itself.
        hash = 89 * hash + (this.codVerbasFolha != null ? this.codVerbasFolha.hashCode() : 0);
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
        final VerbasFolha other = (VerbasFolha) obj;
        // The reference check is false when both keys are null or are the same object, so two
        // unsaved instances are equal; otherwise Long.equals decides.
        if (this.codVerbasFolha != other.codVerbasFolha && (this.codVerbasFolha == null || !this.codVerbasFolha.equals(other.codVerbasFolha))) {
            return false;
        }
        return true;
    }

    public String toString(){
        return nomeVerbasFolha;
    }

    public String getTextoLog() {
        // String concatenation turns any null field into the text null rather than failing.
        return "VerbasFolha. cod: "+codVerbasFolha+", Nome: "+nomeVerbasFolha+", Tipo: "+tipoVerbasFolha;
    }

    
}
