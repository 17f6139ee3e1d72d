/*
 * Maps one row of ImpostosRegras, attaching a tax (Impostos) to an operation rule (RegraOperacao)
 * and holding the settings used for that tax under that rule. Besides two Boolean flags, it
 * carries three parallel groups of fields, suffixed RegCaixa, RegContabilD and RegContabilC. Each
 * group is made of a movement-type string, an observation text, a PlanoContas and a CentroCusto.
 * Every association is a many-to-one that cascades save and update to the referenced row. Equality
 * and hashing use only the generated key, and the text form is the tax's own text.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ImpostosRegras")
public class ImpostosRegras implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database identity column at insert, so it is null before the first save.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codImpostosRegras")
    private Long codImpostosRegras;

    /**
     * Despite the cod prefix, this field holds the RegraOperacao object itself. The
     * codRegraOperacao column carries its key, and getCodRegraOperacao returns the object.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRegraOperacao", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private RegraOperacao codRegraOperacao;

    /**
     * The tax governed by this rule; its text is what toString returns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codImpostos", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Impostos imposto;

    /**
     * Boolean wrapper, so it is null when the column is null, and unboxing it in a condition would
     * then throw NullPointerException.
     */
    @Column(name = "geraContab")
    private Boolean geraContab;

    @Column(name = "exibeObsNF")
    private Boolean exibeObsNF;

    /**
     * Free text with no check in this class; any value set here is stored as given.
     */
    @Column(name = "tipoMovRegCaixa")
    private String tipoMovRegCaixa;

    @Column(name = "obsMovRegCaixa")
    private String obsMovRegCaixa;

    /**
     * Saving the rule also saves or updates this account through the SAVE_UPDATE cascade, so edits
     * made to it in the same session are persisted with the rule.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegCaixa", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegCaixa;

    /**
     * Cost center of the RegCaixa group; it cascades save and update like the account above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegCaixa", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegCaixa;

    /**
     * Starts the RegContabilD group, which mirrors the RegCaixa fields: movement type,
     * observation, account and cost center.
     */
    @Column(name = "tipoMovRegContabilD")
    private String tipoMovRegContabilD;

    @Column(name = "obsMovRegContabilD")
    private String obsMovRegContabilD;

    /**
     * May point to the same PlanoContas row as another group, since each group keeps its own
     * foreign key column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilD", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilD;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilD", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilD;

    /**
     * Starts the RegContabilC group, laid out the same way as the RegContabilD group.
     */
    @Column(name = "tipoMovRegContabilC")
    private String tipoMovRegContabilC;

    @Column(name = "obsMovRegContabilC")
    private String obsMovRegContabilC;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasRegContabilC", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContasRegContabilC;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoRegContabilC", insertable = true, updatable = true)
    @Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoRegContabilC;

    /**
     * The getters and setters below only read and write the fields; no validation or defaulting
     * happens here.
     */
    public Boolean getExibeObsNF() {
        return exibeObsNF;
    }

    public void setExibeObsNF(Boolean exibeObsNF) {
        this.exibeObsNF = exibeObsNF;
    }

    public Long getCodImpostosRegras() {
        return codImpostosRegras;
    }

    public void setCodImpostosRegras(Long codImpostosRegras) {
        this.codImpostosRegras = codImpostosRegras;
    }

    public RegraOperacao getCodRegraOperacao() {
        return codRegraOperacao;
    }

    public void setCodRegraOperacao(RegraOperacao codRegraOperacao) {
        this.codRegraOperacao = codRegraOperacao;
    }

    public Impostos getImposto() {
        return imposto;
    }

    public void setImposto(Impostos imposto) {
        this.imposto = imposto;
    }    
    
    public Boolean getGeraContab() {
        return geraContab;
    }

    public void setGeraContab(Boolean geraContab) {
        this.geraContab = geraContab;
    }

    public String getTipoMovRegCaixa() {
        return tipoMovRegCaixa;
    }

    public void setTipoMovRegCaixa(String tipoMovRegCaixa) {
        this.tipoMovRegCaixa = tipoMovRegCaixa;
    }

    public String getObsMovRegCaixa() {
        return obsMovRegCaixa;
    }

    public void setObsMovRegCaixa(String obsMovRegCaixa) {
        this.obsMovRegCaixa = obsMovRegCaixa;
    }

    public PlanoContas getPlanoContasRegCaixa() {
        return planoContasRegCaixa;
    }

    public void setPlanoContasRegCaixa(PlanoContas planoContasRegCaixa) {
        this.planoContasRegCaixa = planoContasRegCaixa;
    }

    public CentroCusto getCentroCustoRegCaixa() {
        return centroCustoRegCaixa;
    }

    public void setCentroCustoRegCaixa(CentroCusto centroCustoRegCaixa) {
        this.centroCustoRegCaixa = centroCustoRegCaixa;
    }

    public String getTipoMovRegContabilD() {
        return tipoMovRegContabilD;
    }

    public void setTipoMovRegContabilD(String tipoMovRegContabilD) {
        this.tipoMovRegContabilD = tipoMovRegContabilD;
    }

    public String getObsMovRegContabilD() {
        return obsMovRegContabilD;
    }

    public void setObsMovRegContabilD(String obsMovRegContabilD) {
        this.obsMovRegContabilD = obsMovRegContabilD;
    }

    public PlanoContas getPlanoContasRegContabilD() {
        return planoContasRegContabilD;
    }

    public void setPlanoContasRegContabilD(PlanoContas planoContasRegContabilD) {
        this.planoContasRegContabilD = planoContasRegContabilD;
    }

    public CentroCusto getCentroCustoRegContabilD() {
        return centroCustoRegContabilD;
    }

    public void setCentroCustoRegContabilD(CentroCusto centroCustoRegContabilD) {
        this.centroCustoRegContabilD = centroCustoRegContabilD;
    }

    public String getTipoMovRegContabilC() {
        return tipoMovRegContabilC;
    }

    public void setTipoMovRegContabilC(String tipoMovRegContabilC) {
        this.tipoMovRegContabilC = tipoMovRegContabilC;
    }

    public String getObsMovRegContabilC() {
        return obsMovRegContabilC;
    }

    public void setObsMovRegContabilC(String obsMovRegContabilC) {
        this.obsMovRegContabilC = obsMovRegContabilC;
    }

    public PlanoContas getPlanoContasRegContabilC() {
        return planoContasRegContabilC;
    }

    public void setPlanoContasRegContabilC(PlanoContas planoContasRegContabilC) {
        this.planoContasRegContabilC = planoContasRegContabilC;
    }

    public CentroCusto getCentroCustoRegContabilC() {
        return centroCustoRegContabilC;
    }

    public void setCentroCustoRegContabilC(CentroCusto centroCustoRegContabilC) {
        this.centroCustoRegContabilC = centroCustoRegContabilC;
    }

    /**
     * Hashes only the key. With key 4 the result is 83 * 7 + 4 = 585, and an unsaved rule gives
     * 581.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + (this.codImpostosRegras != null ? this.codImpostosRegras.hashCode() : 0);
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
        final ImpostosRegras other = (ImpostosRegras) obj;
        // Passes when both keys are the same reference, including both null, so two unsaved rules
        // are equal. Otherwise the keys must be equal by value.
        if (this.codImpostosRegras != other.codImpostosRegras && (this.codImpostosRegras == null || !this.codImpostosRegras.equals(other.codImpostosRegras))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the tax's text unchanged, so two rules for the same tax print alike. With no tax set
     * it throws NullPointerException.
     */
    @Override
    public String toString() {        
        return this.imposto.toString();
    }
}
