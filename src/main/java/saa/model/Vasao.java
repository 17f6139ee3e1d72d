/*
 * Maps the Vasao table to a persistent entity that holds a database-generated key and a name.
 * Equals and hashCode depend only on the key, toString yields the bare name, and getTextoLog
 * builds a labelled line with both values.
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
 * The key uses IDENTITY, so the database assigns it on insert and it stays null on a new instance
 * until that instance is persisted.
 */
@Entity
@Table(name="Vasao")
public class Vasao implements Serializable {

    private static final long serialVersionUID = 1L;

    // #################################
    // ####### ATRIBUTOS ###############
    // #################################

    // Chave Primária
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codVasao", nullable = true, insertable = true, updatable = true)
    private Long codVasao;

    // Texto
    @Column(name="nomeVasao", nullable=true, insertable=true, updatable=true, unique=false)
    private String nomeVasao;
    
    public Vasao() {
    }

    public Long getCodVasao() {
        return codVasao;
    }

    public void setCodVasao(Long codVasao) {
        this.codVasao = codVasao;
    }

    public String getNomeVasao() {
        return nomeVasao;
    }

    public void setNomeVasao(String nomeVasao) {
        this.nomeVasao = nomeVasao;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Only the key feeds the hash: a null key gives 79 * 3 = 237, and key 5 gives 237 + 5 =
        // 242.
        hash = 79 * hash + (this.codVasao != null ? this.codVasao.hashCode() : 0);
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
        final Vasao other = (Vasao) obj;
        // Two instances whose keys are both null pass this test and count as equal; otherwise
        // Long.equals compares the values.
        if (this.codVasao != other.codVasao && (this.codVasao == null || !this.codVasao.equals(other.codVasao))) {
            return false;
        }
        return true;
    }

    public String toString(){
        return nomeVasao;
    }

    public String getTextoLog() {
        return "Vasão. cod: "+codVasao+", Descrição: "+nomeVasao;
    }
}
