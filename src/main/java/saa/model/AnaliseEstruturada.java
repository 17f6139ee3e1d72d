/*
 * Persists an AnaliseEstruturada: a description, a type string, the Pessoa joined on codPessoaEmp,
 * and the EstruturaAnaliseEstruturada rows that point back to it. The list side does not own the
 * foreign key, so links are stored through each element's own field. Deleting this entity cascades
 * the delete to the listed rows. Equality and hashing use only the generated key, and toString and
 * getTextoLog render the description for display and logging.
 */
package saa.model;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "AnaliseEstruturada")
public class AnaliseEstruturada implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codAnaliseEstruturada")
    private Long codAnaliseEstruturada;

    @Column(name = "descricaoAnaliseEstruturada")
    private String descricaoAnaliseEstruturada;

    @Column(name = "tipoAnaliseEstruturada")
    private String tipoAnaliseEstruturada;

    /**
     * mappedBy makes the analiseEstruturada field of EstruturaAnaliseEstruturada the owning side.
     * An element added to this list without that field set stores no link.
     */
    @OneToMany(mappedBy = "analiseEstruturada")
    @Cascade({CascadeType.DELETE})
    private List<EstruturaAnaliseEstruturada> estruturas;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmp;

    public String getTipoAnaliseEstruturada() {
        return tipoAnaliseEstruturada;
    }

    public void setTipoAnaliseEstruturada(String tipoAnaliseEstruturada) {
        this.tipoAnaliseEstruturada = tipoAnaliseEstruturada;
    }
    
    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }
    
    public List<EstruturaAnaliseEstruturada> getEstruturas() {
        return estruturas;
    }

    public void setEstruturas(List<EstruturaAnaliseEstruturada> estruturas) {
        this.estruturas = estruturas;
    }

    public Long getCodAnaliseEstruturada() {
        return codAnaliseEstruturada;
    }

    public void setCodAnaliseEstruturada(Long codAnaliseEstruturada) {
        this.codAnaliseEstruturada = codAnaliseEstruturada;
    }

    public String getDescricaoAnaliseEstruturada() {
        return descricaoAnaliseEstruturada;
    }

    public void setDescricaoAnaliseEstruturada(String descricaoAnaliseEstruturada) {
        this.descricaoAnaliseEstruturada = descricaoAnaliseEstruturada;
    }

    /**
     * 71 * 5 = 355 plus the key hash, so an unsaved instance hashes to 355 and one with key 4 to
     * 359.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 71 * hash + (this.codAnaliseEstruturada != null ? this.codAnaliseEstruturada.hashCode() : 0);
        return hash;
    }

    /**
     * Requires an exact class match and equal keys. Two instances with null keys count as equal,
     * because null != null is false and the branch that returns false is skipped.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AnaliseEstruturada other = (AnaliseEstruturada) obj;
        if (this.codAnaliseEstruturada != other.codAnaliseEstruturada && (this.codAnaliseEstruturada == null || !this.codAnaliseEstruturada.equals(other.codAnaliseEstruturada))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the bare description, so the result is null while the description is unset.
     */
    @Override
    public String toString() {
        return descricaoAnaliseEstruturada;
    }
    
    /**
     * Builds a single-line summary. An unset key or description appears as the text null through
     * string concatenation, without throwing.
     */
    public String getTextoLog() {
        return "Analise Estruturada. cod: " + codAnaliseEstruturada + ", Descrição: " + descricaoAnaliseEstruturada;
    }

}
