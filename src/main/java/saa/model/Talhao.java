/*
 * Maps a Talhao row to an entity holding a name, a coordinates string and an area. It links to one
 * Safra through codSafra and to one UnidadePessoa through codUnidPessoaFaz. Saving a plot cascades
 * a save or update to both linked rows, and each link is read with a join in the same select.
 * Equality and hashing use the generated key only. getTextoLog combines the plot's own fields with
 * the unit's name and the season's name.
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
@Table(name = "Talhao")
public class Talhao implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTalhao")
    private Long codTalhao;
    @Column(name = "nomeTalhao")
    private String nomeTalhao;
    @Column(name = "coordenadasTalhao")
    private String coordenadasTalhao;    
    /**
     * The area is a boxed Double, so it loads as null when the column is empty.
     */
    @Column(name = "areaTalhao")
    private Double areaTalhao;   
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Safra safra;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidPessoaFaz", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidPessoaFaz;

    public Long getCodTalhao() {
        return codTalhao;
    }

    public void setCodTalhao(Long codTalhao) {
        this.codTalhao = codTalhao;
    }

    public String getNomeTalhao() {
        return nomeTalhao;
    }

    public void setNomeTalhao(String nomeTalhao) {
        this.nomeTalhao = nomeTalhao;
    }

    public String getCoordenadasTalhao() {
        return coordenadasTalhao;
    }

    public void setCoordenadasTalhao(String coordenadasTalhao) {
        this.coordenadasTalhao = coordenadasTalhao;
    }

    public Double getAreaTalhao() {
        return areaTalhao;
    }

    public void setAreaTalhao(Double areaTalhao) {
        this.areaTalhao = areaTalhao;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public UnidadePessoa getUnidPessoaFaz() {
        return unidPessoaFaz;
    }

    public void setUnidPessoaFaz(UnidadePessoa unidPessoa) {
        this.unidPessoaFaz = unidPessoa;
    }
    
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codTalhao != null ? this.codTalhao.hashCode() : 0);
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
        final Talhao other = (Talhao) obj;
        // Both keys null counts as equal, and both such instances also hash to 237, so a HashSet
        // holding two plots that are not yet inserted keeps only one of them.
        if (this.codTalhao != other.codTalhao && (this.codTalhao == null || !this.codTalhao.equals(other.codTalhao))) {
            return false;
        }
        return true;
    }
    @Override
    public String toString(){
        return nomeTalhao; 
    }
    /**
     * Requires unidPessoaFaz to be set, since its name is read through a method call. A null safra
     * appears as the text null, while a set safra contributes its name via Safra.toString.
     */
    public String getTextoLog() {
        return "Talhão. cod: " + codTalhao + ", Nome: " + nomeTalhao + ", Fazenda: "+unidPessoaFaz.getNomeUnidPessoa()+", Safra: "+safra;
    }
}
