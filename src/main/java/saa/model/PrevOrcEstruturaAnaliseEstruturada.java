/*
 * Maps one row of the PrevOrcEstruturaAnaliseEstruturada table: a generated id, a date, a numeric
 * value and a link to one EstruturaAnaliseEstruturada. Besides plain accessors, it offers
 * formatted views of the date and value through Util, identity based only on the id, and a log
 * text. That text combines the linked structure's descriptions with those formatted views. It
 * reads through the association, so the link and its own AnaliseEstruturada must be set before the
 * log text is built.
 */
package saa.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "PrevOrcEstruturaAnaliseEstruturada")
public class PrevOrcEstruturaAnaliseEstruturada implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns this key on insert (IDENTITY), so it stays null until the entity is
     * persisted; equals and hashCode depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codPrevOrcEstruturaAnaliseEstruturada")
    private Long codPrevOrcEstruturaAnaliseEstruturada;
    /**
     * Stored as a DATE column, so any time-of-day part of the Date is not kept after a round trip
     * to the database.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataPrevOrcEstruturaAnaliseEstruturada")
    private Date dataPrevOrcEstruturaAnaliseEstruturada;
    @Column(name = "valorPrevOrcEstruturaAnaliseEstruturada")
    private Double valorPrevOrcEstruturaAnaliseEstruturada;
    /**
     * Required by getTextoLog. Saving or updating this entity also saves or updates the linked
     * structure because of the SAVE_UPDATE cascade. Hibernate's JOIN fetch mode loads it with an
     * outer join when this entity is fetched by id or criteria, overriding the lazy setting in
     * those cases.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codEstruturaAnaliseEstruturada", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private EstruturaAnaliseEstruturada estruturaAnaliseEstruturada;

    public Long getCodPrevOrcEstruturaAnaliseEstruturada() {
        return codPrevOrcEstruturaAnaliseEstruturada;
    }

    public void setCodPrevOrcEstruturaAnaliseEstruturada(Long codPrevOrcEstruturaAnaliseEstruturada) {
        this.codPrevOrcEstruturaAnaliseEstruturada = codPrevOrcEstruturaAnaliseEstruturada;
    }

    public Date getDataPrevOrcEstruturaAnaliseEstruturada() {
        return dataPrevOrcEstruturaAnaliseEstruturada;
    }

    public void setDataPrevOrcEstruturaAnaliseEstruturada(Date dataPrevOrcEstruturaAnaliseEstruturada) {
        this.dataPrevOrcEstruturaAnaliseEstruturada = dataPrevOrcEstruturaAnaliseEstruturada;
    }

    public Double getValorPrevOrcEstruturaAnaliseEstruturada() {
        return valorPrevOrcEstruturaAnaliseEstruturada;
    }

    public void setValorPrevOrcEstruturaAnaliseEstruturada(Double valorPrevOrcEstruturaAnaliseEstruturada) {
        this.valorPrevOrcEstruturaAnaliseEstruturada = valorPrevOrcEstruturaAnaliseEstruturada;
    }

    public EstruturaAnaliseEstruturada getEstruturaAnaliseEstruturada() {
        return estruturaAnaliseEstruturada;
    }

    public void setEstruturaAnaliseEstruturada(EstruturaAnaliseEstruturada estruturaAnaliseEstruturada) {
        this.estruturaAnaliseEstruturada = estruturaAnaliseEstruturada;
    }

    public String getDataPrevOrcEstruturaAnaliseEstruturadaFormatada() {
        return Util.dataFormatoPadrao(dataPrevOrcEstruturaAnaliseEstruturada);
    }

    public String getValorPrevOrcEstruturaAnaliseEstruturadaFormatada() {
        return Util.convertDoubleEmString_Valor(valorPrevOrcEstruturaAnaliseEstruturada);
    }

    /**
     * Hash depends on the id only: 7 * 53 = 371 plus the id's hash, so id 5 gives 376 and a null
     * id gives 371. Persisting an entity changes its hash, so unsaved instances should not sit in
     * hash-based sets across a save.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + (this.codPrevOrcEstruturaAnaliseEstruturada != null ? this.codPrevOrcEstruturaAnaliseEstruturada.hashCode() : 0);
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
        final PrevOrcEstruturaAnaliseEstruturada other = (PrevOrcEstruturaAnaliseEstruturada) obj;
        // Ids are compared by reference first, then by value; when both ids are null the first
        // test fails and the two instances count as equal.
        if (this.codPrevOrcEstruturaAnaliseEstruturada != other.codPrevOrcEstruturaAnaliseEstruturada && (this.codPrevOrcEstruturaAnaliseEstruturada == null || !this.codPrevOrcEstruturaAnaliseEstruturada.equals(other.codPrevOrcEstruturaAnaliseEstruturada))) {
            return false;
        }
        return true;
    }

    /**
     * Throws NullPointerException if the structure or its AnaliseEstruturada is null; because the
     * association is lazy, it also needs an open session unless the structure was already loaded.
     */
    public String getTextoLog() {
        //usa nos Logs de Sistema
        return "Vinculo da Estrutura da Analise Estruturada."
                + " Analise Estruturada:"
                + this.estruturaAnaliseEstruturada.getAnaliseEstruturada().getDescricaoAnaliseEstruturada()
                + ", Estrutura da Analise Estruturada: "
                + this.estruturaAnaliseEstruturada.getDescricaoEstruturaAnaliseEstruturada()
                + ", Data:" + this.getDataPrevOrcEstruturaAnaliseEstruturadaFormatada()
                + ", Valor: " + this.getValorPrevOrcEstruturaAnaliseEstruturadaFormatada();

    }
}
