/*
 * Persistent node in a tree of structure entries that belong to an AnaliseEstruturada. Each node
 * points to its parent through estruturaAnaliseEstruturadaMae, and the inverse filhas list holds
 * its children. The vinculos and prevOrcs lists collect rows that reference this node. The
 * formatted getters turn the dotted sequence string and the node's place in the tree into an
 * indented label that may be bold. Equality and hashing rest only on the generated key.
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

/**
 * Saving this entity also saves or updates its parent node and its AnaliseEstruturada through the
 * Hibernate SAVE_UPDATE cascade. Deleting it also deletes the rows in vinculos and prevOrcs
 * through the DELETE cascade. filhas has no cascade, so children are neither saved nor removed
 * with their parent.
 */
@Entity
@Table(name = "EstruturaAnaliseEstruturada")
public class EstruturaAnaliseEstruturada implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY generation the database assigns the key on insert, so the field stays null
     * until the entity is first saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codEstruturaAnaliseEstruturada")
    private Long codEstruturaAnaliseEstruturada;

    @Column(name = "descricaoEstruturaAnaliseEstruturada")
    private String descricaoEstruturaAnaliseEstruturada;

    /**
     * Para analises Estruturadas que serão uma ou mais Previsões Orçamentarias C ou D
     */
    @Column(name = "tipoVinculoEstruturaAnaliseEstruturada")
    private String tipoVinculoEstruturaAnaliseEstruturada;

    /**
     * Para analises Estruturadas qua agruparão uma ou mais Previsões Orcamentarias C ou D
     */
    @Column(name = "tipoDCEstruturaAnaliseEstruturada")
    private String tipoDCEstruturaAnaliseEstruturada;

    /**
     * Dotted level string such as 1.2.3. getDescricaoEstruturaAnaliseEstruturadaFormatada counts
     * its parts to set the indentation and reads it without a null check.
     */
    @Column(name = "sequenciaEstruturaAnaliseEstruturada")
    private String sequenciaEstruturaAnaliseEstruturada;


    /**
     * Analise estruturada relacionada da atual
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codEstruturaAnaliseEstruturadaMae", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private EstruturaAnaliseEstruturada estruturaAnaliseEstruturadaMae;

    /**
     * Estrutura analise estruturada á qual pertence a atual
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codAnaliseEstruturada", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private AnaliseEstruturada analiseEstruturada;

    /**
     * Estruturas analises estruturada ligadas á essa
     */
    @OneToMany(mappedBy = "estruturaAnaliseEstruturadaMae")
    private List<EstruturaAnaliseEstruturada> filhas;

    /**
     * Previsões orcamentrias vinculadas a esse grupo customizado
     */
    @OneToMany(mappedBy = "estruturaAnaliseEstruturada")
    @Cascade(CascadeType.DELETE)
    private List<VinculoEstruturaAnaliseEstruturada> vinculos;

    /**
     * Previsões orcamentrias vinculadas a esse grupo customizado
     */
    @OneToMany(mappedBy = "estruturaAnaliseEstruturada")
    @Cascade(CascadeType.DELETE)
    private List<PrevOrcEstruturaAnaliseEstruturada> prevOrcs;

    /////////////////////////////////////////////////////////
    //Sets e Gets

    public String getTipoDCEstruturaAnaliseEstruturada() {
        // A missing D/C type comes back as an empty string, so callers can compare or show it
        // without a null check, while the field itself stays null.
        if (tipoDCEstruturaAnaliseEstruturada == null) {
            return "";
        }
        return tipoDCEstruturaAnaliseEstruturada;
    }

    public void setTipoDCEstruturaAnaliseEstruturada(String tipoDCEstruturaAnaliseEstruturada) {
        this.tipoDCEstruturaAnaliseEstruturada = tipoDCEstruturaAnaliseEstruturada;
    }

    public List<PrevOrcEstruturaAnaliseEstruturada> getPrevOrcs() {
        return prevOrcs;
    }

    public void setPrevOrcs(List<PrevOrcEstruturaAnaliseEstruturada> prevOrcs) {
        this.prevOrcs = prevOrcs;
    }

    public List<VinculoEstruturaAnaliseEstruturada> getVinculos() {
        return vinculos;
    }

    public void setVinculos(List<VinculoEstruturaAnaliseEstruturada> vinculos) {
        this.vinculos = vinculos;
    }

    public AnaliseEstruturada getAnaliseEstruturada() {
        return analiseEstruturada;
    }

    public void setAnaliseEstruturada(AnaliseEstruturada analiseEstruturada) {
        this.analiseEstruturada = analiseEstruturada;
    }

    public String getSequenciaEstruturaAnaliseEstruturada() {
        return sequenciaEstruturaAnaliseEstruturada;
    }

    public void setSequenciaEstruturaAnaliseEstruturada(String sequenciaEstruturaAnaliseEstruturada) {
        this.sequenciaEstruturaAnaliseEstruturada = sequenciaEstruturaAnaliseEstruturada;
    }

    public List<EstruturaAnaliseEstruturada> getFilhas() {
        return filhas;
    }

    public void setFilhas(List<EstruturaAnaliseEstruturada> filhas) {
        this.filhas = filhas;
    }

    public String getTipoVinculoEstruturaAnaliseEstruturada() {
        return tipoVinculoEstruturaAnaliseEstruturada;
    }

    public void setTipoVinculoEstruturaAnaliseEstruturada(String tipoVinculoEstruturaAnaliseEstruturada) {
        this.tipoVinculoEstruturaAnaliseEstruturada = tipoVinculoEstruturaAnaliseEstruturada;
    }

    public Long getCodEstruturaAnaliseEstruturada() {
        return codEstruturaAnaliseEstruturada;
    }

    public void setCodEstruturaAnaliseEstruturada(Long codEstruturaAnaliseEstruturada) {
        this.codEstruturaAnaliseEstruturada = codEstruturaAnaliseEstruturada;
    }

    public String getDescricaoEstruturaAnaliseEstruturada() {
        return descricaoEstruturaAnaliseEstruturada;
    }

    public void setDescricaoEstruturaAnaliseEstruturada(String descricaoEstruturaAnaliseEstruturada) {
        this.descricaoEstruturaAnaliseEstruturada = descricaoEstruturaAnaliseEstruturada;
    }

    public EstruturaAnaliseEstruturada getEstruturaAnaliseEstruturadaMae() {
        return estruturaAnaliseEstruturadaMae;
    }

    public void setEstruturaAnaliseEstruturadaMae(EstruturaAnaliseEstruturada estruturaAnaliseEstruturadaMae) {
        this.estruturaAnaliseEstruturadaMae = estruturaAnaliseEstruturadaMae;
    }

    /**
     * Indentation depends on the depth of the sequence, and boldness depends on the node's place
     * in the tree. The sequence must be non-null, and filhas must be non-null whenever a parent is
     * set.
     */
    public String getDescricaoEstruturaAnaliseEstruturadaFormatada() {
        String espaco = "";
        //um recuo para cada nível da sequência (ex.: 1.2.3)
        int c = sequenciaEstruturaAnaliseEstruturada.replace(".", ",").split(",").length;
        // Starting at 1 skips the first level. For example, "1.2.3" splits into 3 parts and gets 2
        // blocks of four non-breaking spaces (8 in all), while a top-level "1" gets none.
        for (int i = 1; i < c; i++) {
            espaco = espaco + "\u00a0\u00a0\u00a0\u00a0";
        }

        // A node without a parent is always bold. A node with a parent is bold only when it has
        // children, so only leaf nodes come out as plain text.
        if (estruturaAnaliseEstruturadaMae != null) {
            if (!filhas.isEmpty()) {
                return "<html><b>" + espaco + descricaoEstruturaAnaliseEstruturada + "</b></html>";
            } else {
                return (espaco + descricaoEstruturaAnaliseEstruturada);
            }

        }
        return "<html><b>" + espaco + descricaoEstruturaAnaliseEstruturada + "</b></html>";
    }

    /**
     * Returns "" when the D/C type is absent. Otherwise the type is wrapped in bold markup when no
     * link type is set and left plain when one is.
     */
    public String getTipoDCEstruturaAnaliseEstruturadaFormatada() {

        if (tipoDCEstruturaAnaliseEstruturada == null) {
            return "";
        }

        if (tipoVinculoEstruturaAnaliseEstruturada == null) {
            return "<html><b>" + tipoDCEstruturaAnaliseEstruturada + "</b></html>";
        } else {

            return tipoDCEstruturaAnaliseEstruturada;

        }

    }

    /**
     * Gives a null-safe view of the link type for display, returning "" where the plain getter
     * would return null.
     */
    public String getTipoVinculoEstruturaAnaliseEstruturadaFormatado() {
        if (tipoVinculoEstruturaAnaliseEstruturada == null) {
            return "";
        }
        return tipoVinculoEstruturaAnaliseEstruturada;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The result depends only on the key: 67 * 7 = 469 plus the Long hash, so key 5 gives 474
        // and an unsaved entity gives 469.
        hash = 67 * hash + (this.codEstruturaAnaliseEstruturada != null ? this.codEstruturaAnaliseEstruturada.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so an instance of any subclass never equals a plain
        // instance, even when the keys match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EstruturaAnaliseEstruturada other = (EstruturaAnaliseEstruturada) obj;
        // The reference check catches identical or both-null keys, so two unsaved entities compare
        // equal. In every other case Long.equals decides.
        if (this.codEstruturaAnaliseEstruturada != other.codEstruturaAnaliseEstruturada && (this.codEstruturaAnaliseEstruturada == null || !this.codEstruturaAnaliseEstruturada.equals(other.codEstruturaAnaliseEstruturada))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Conversion to a string yields only the description, which may be null.
        return descricaoEstruturaAnaliseEstruturada;
    }

    public String getTextoLog() {
        // Reads the description of the linked AnaliseEstruturada, so analiseEstruturada must be
        // set when this is called. A missing link type is appended as "null".
        return "Estrutura da Analise Estruturada. Analise Estruturada:" + analiseEstruturada.getDescricaoAnaliseEstruturada() + ", Descrição: " + descricaoEstruturaAnaliseEstruturada + ", Tipo de Vinculo:" + tipoVinculoEstruturaAnaliseEstruturada;

    }

    /////////////////////////////////////////////////////////
}
