/*
 * Maps a row of the TipoOperacao table to a Hibernate entity whose key the database assigns on
 * insert. It links through codPessoaEmp to a Pessoa and through codTipoOperacaoVinculada to
 * another TipoOperacao. It also holds two lists of RegraOperacao that read the same inverse
 * column, and only regras cascades session operations. Equality and hashing rest on codTipoOper
 * alone, while toString and getTextoLog build display and log text from the name and type fields.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "TipoOperacao")
public class TipoOperacao implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codTipoOper")
    private Long codTipoOper;
    @Column(name = "nomeTipoOper")
    private String nomeTipoOper;
    @Column(name = "mascaraTipoOper")
    private String mascaraTipoOper;
    @Column(name = "tipoTipoOper")
    private String tipoTipoOper;
    @Column(name = "obsTipoOper")
    private String obsTipoOper;
    @Column(name = "adiantamentoTipoOper")
    private Boolean adiantamentoTipoOper;
    /**
     * This is the inverse side: mappedBy means the codTipoOperacao field of RegraOperacao owns the
     * foreign key, so adding to this list alone writes nothing. It reads the same rows as regras
     * below but has no cascade.
     */
    @OneToMany(mappedBy = "codTipoOperacao")
    private List<RegraOperacao> regrasTipoOper;
    /**
     * Self-reference through codTipoOperacaoVinculada. With SAVE_UPDATE, saving or updating this
     * entity in the Hibernate session also saves or updates the linked one, but deletes do not
     * cascade. The JOIN fetch mode loads it with an outer join when fetching by id, which
     * overrides the LAZY hint on that path.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoOperacaoVinculada", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private TipoOperacao tipoOperacaoVinculada;
    /**
     * CascadeType.ALL carries save, update, delete and the other session operations from this
     * entity to each RegraOperacao held in the list.
     */
    @OneToMany(mappedBy = "codTipoOperacao")
    @Cascade(value = org.hibernate.annotations.CascadeType.ALL)
    private List<RegraOperacao> regras;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade(value = org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaEmp;
    @Column(name = "emissaoTipoOper")
    private String emissaoTipoOper;

    public String getEmissaoTipoOper() {
        return emissaoTipoOper;
    }

    public void setEmissaoTipoOper(String emissaoTipoOper) {
        this.emissaoTipoOper = emissaoTipoOper;
    }

    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }

    public List<RegraOperacao> getRegras() {
        return regras;
    }

    public void setRegras(List<RegraOperacao> regras) {
        this.regras = regras;
    }

    public Long getCodTipoOper() {
        return codTipoOper;
    }

    public void setCodTipoOper(Long codTipoOper) {
        this.codTipoOper = codTipoOper;
    }

    public String getNomeTipoOper() {
        return nomeTipoOper;
    }

    public void setNomeTipoOper(String nomeTipoOper) {
        this.nomeTipoOper = nomeTipoOper;
    }

    public String getMascaraTipoOper() {
        return mascaraTipoOper;
    }

    public void setMascaraTipoOper(String mascaraTipoOper) {
        this.mascaraTipoOper = mascaraTipoOper;
    }

    public String getTipoTipoOper() {
        return tipoTipoOper;
    }

    public void setTipoTipoOper(String tipoTipoOper) {
        this.tipoTipoOper = tipoTipoOper;
    }

    public String getObsTipoOper() {
        return obsTipoOper;
    }

    public void setObsTipoOper(String obsTipoOper) {
        this.obsTipoOper = obsTipoOper;
    }

    public Boolean getAdiantamentoTipoOper() {
        return adiantamentoTipoOper;
    }

    public void setAdiantamentoTipoOper(Boolean adiantamentoTipoOper) {
        this.adiantamentoTipoOper = adiantamentoTipoOper;
    }

    public List<RegraOperacao> getRegrasTipoOper() {
        return regrasTipoOper;
    }

    public void setRegrasTipoOper(List<RegraOperacao> regrasTipoOper) {
        this.regrasTipoOper = regrasTipoOper;
    }

    public TipoOperacao getTipoOperacaoVinculada() {
        return tipoOperacaoVinculada;
    }

    public void setTipoOperacaoVinculada(TipoOperacao tipoOperacaoVinculada) {
        this.tipoOperacaoVinculada = tipoOperacaoVinculada;
    }

    /**
     * Only the id takes part, so an unsaved instance hashes to 47 * 7 + 0 = 329, and id 5 gives
     * 334; the value changes once the database assigns codTipoOper.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + (this.codTipoOper != null ? this.codTipoOper.hashCode() : 0);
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
        final TipoOperacao other = (TipoOperacao) obj;
        // The reference test passes when both ids are null or are the same Long object; otherwise
        // Long.equals compares values, so two instances that both have null ids count as equal.
        if (this.codTipoOper != other.codTipoOper && (this.codTipoOper == null || !this.codTipoOper.equals(other.codTipoOper))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return nomeTipoOper;
    }

    /**
     * String concatenation prints unset fields as null; with id 5, name Venda and type E the
     * result is "Tipo de Operação. cod: 5, Descrição: Venda, Tipo: E".
     */
    public String getTextoLog() {
        return "Tipo de Operação. cod: " + codTipoOper + ", Descrição: " + nomeTipoOper + ", Tipo: " + tipoTipoOper;
    }
}
