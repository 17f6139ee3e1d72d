/*
 * Maps one row of the ItensBaixa table to a Hibernate entity holding valor, acrescimo and desconto
 * amounts in Princ and Alt variants, plus a separate valorPrincItBaixaEC. Each row is tied to a
 * Baixa and a ParcelaDocumento. Two DetEncontroContas lists hang off the item through that class's
 * itensBaixaPag and itensBaixaReceb fields. Hibernate works on the annotated fields directly, and
 * equality and hashing depend only on the generated id.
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
@Table(name = "ItensBaixa")
public class ItensBaixa implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "codItBaixa")
    private Long codItBaixa;
    
    @Column(name = "valorPrincItBaixa")
    private Double valorPrincItBaixa;
    
    @Column(name = "valorAltItBaixa")
    private Double valorAltItBaixa;
    
    @Column(name = "acrescimoPrincItBaixa")
    private Double acrescimoPrincItBaixa;
    
    @Column(name = "acrescimoAltItBaixa")
    private Double acrescimoAltItBaixa;
    
    @Column(name = "descontoPrincItBaixa")
    private Double descontoPrincItBaixa;
    
    @Column(name = "descontoAltItBaixa")
    private Double descontoAltItBaixa;
    
    /**
     * LAZY gives way to the JOIN fetch mode when the item is loaded by id, so the Baixa arrives in
     * the same select. Saving the item cascades a save or update to it, never a delete.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codBaixa", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Baixa baixa;
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codParcelaDocumento", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private ParcelaDocumento parcelaDocumento;
    
    /**
     * This is its own column: nothing in this class computes it from valorPrincItBaixa or the
     * other amounts.
     */
    @Column(name = "valorPrincItBaixaEC")
    private Double valorPrincItBaixaEC;
    
    /**
     * These lists have no accessors in this class, so Hibernate reaches them only through field
     * access. The foreign keys live on DetEncontroContas, so a detail row is linked only through
     * its own itensBaixaPag or itensBaixaReceb field. Cascade ALL saves and deletes those rows
     * together with the item.
     */
    @OneToMany(mappedBy="itensBaixaPag")    
    @Cascade({CascadeType.ALL})
    private List<DetEncontroContas> detEncontroContasPag;
    
    @OneToMany(mappedBy="itensBaixaReceb")    
    @Cascade({CascadeType.ALL})
    private List<DetEncontroContas> detEncontroContasReceb;

    public Double getValorPrincItBaixaEC() {
        return valorPrincItBaixaEC;
    }

    public void setValorPrincItBaixaEC(Double valorPrincItBaixaEC) {
        this.valorPrincItBaixaEC = valorPrincItBaixaEC;
    }
    
    
    
    public Long getCodItBaixa() {
        return codItBaixa;
    }

    public void setCodItBaixa(Long codItBaixa) {
        this.codItBaixa = codItBaixa;
    }

    public Double getValorPrincItBaixa() {
        return valorPrincItBaixa;
    }

    public void setValorPrincItBaixa(Double valorPrincItBaixa) {
        this.valorPrincItBaixa = valorPrincItBaixa;
    }

    public Double getValorAltItBaixa() {
        return valorAltItBaixa;
    }

    public void setValorAltItBaixa(Double valorAltItBaixa) {
        this.valorAltItBaixa = valorAltItBaixa;
    }

    public Double getAcrescimoPrincItBaixa() {
        return acrescimoPrincItBaixa;
    }

    public void setAcrescimoPrincItBaixa(Double acrescimoPrincItBaixa) {
        this.acrescimoPrincItBaixa = acrescimoPrincItBaixa;
    }

    public Double getAcrescimoAltItBaixa() {
        return acrescimoAltItBaixa;
    }

    public void setAcrescimoAltItBaixa(Double acrescimoAltItBaixa) {
        this.acrescimoAltItBaixa = acrescimoAltItBaixa;
    }

    public Double getDescontoPrincItBaixa() {
        return descontoPrincItBaixa;
    }

    public void setDescontoPrincItBaixa(Double descontoPrincItBaixa) {
        this.descontoPrincItBaixa = descontoPrincItBaixa;
    }

    public Double getDescontoAltItBaixa() {
        return descontoAltItBaixa;
    }

    public void setDescontoAltItBaixa(Double descontoAltItBaixa) {
        this.descontoAltItBaixa = descontoAltItBaixa;
    }

    public Baixa getBaixa() {
        return baixa;
    }

    public void setBaixa(Baixa baixa) {
        this.baixa = baixa;
    }

    public ParcelaDocumento getParcelaDocumento() {
        return parcelaDocumento;
    }

    public void setParcelaDocumento(ParcelaDocumento parcelaDocumento) {
        this.parcelaDocumento = parcelaDocumento;
    }
    
    /**
     * The hash is 73*7 = 511 plus the id's hash, so id 12 gives 523 and an unsaved item 511. It
     * changes when the insert assigns the id, so add items to hash-based collections only after
     * saving.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + (this.codItBaixa != null ? this.codItBaixa.hashCode() : 0);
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
        final ItensBaixa other = (ItensBaixa) obj;
        // Two unsaved items are equal because null != null is false. Otherwise the Long values are
        // compared with equals, so two distinct Long objects both holding 300 still match.
        if (this.codItBaixa != other.codItBaixa && (this.codItBaixa == null || !this.codItBaixa.equals(other.codItBaixa))) {
            return false;
        }
        return true;
    }
}
