/*
 * Maps one stored discount line of a Romaneio: a percentage, an index and a discount amount, a
 * free tipoDesconto string, and a link to the TipoTabDesconto it belongs to. The getters and
 * setters only read and write fields. The three *Formatado getters pass the raw Doubles to Util
 * for display text, and the index uses the four-decimal variant. Identity rests on the generated
 * id alone, and getTextoLog builds an audit text by walking both associations.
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

@Entity
@Table(name = "DescontoRomaneio")
public class DescontoRomaneio implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this id on insert (IDENTITY), so it stays null on a new instance until
     * Hibernate persists it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codDescontoRomaneio")
    private Long codDescontoRomaneio;
    
    @Column(name = "percentual")
    private Double percentual;

    @Column(name = "indice")
    private Double indice;

    @Column(name = "desconto")
    private Double desconto;

    /**
     * Saving or updating this row through Hibernate cascades SAVE_UPDATE to the referenced
     * Romaneio, and FetchMode.JOIN loads it through a join on codRomaneio.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRomaneio", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private Romaneio romaneio;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoTabDesconto", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private TipoTabDesconto tipoTabDesconto;
    
    @Column(name = "tipoDesconto")
    private String tipoDesconto;
    
    public String getTipoDesconto() {
        return tipoDesconto;
    }

    public void setTipoDesconto(String tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    public DescontoRomaneio() {
    }

    public Long getCodDescontoRomaneio() {
        return codDescontoRomaneio;
    }

    public void setCodDescontoRomaneio(Long codDescontoRomaneio) {
        this.codDescontoRomaneio = codDescontoRomaneio;
    }

    public Double getPercentual() {
        return percentual;
    }

    public void setPercentual(Double percentual) {
        this.percentual = percentual;
    }

    public Double getIndice() {
        return indice;
    }

    public void setIndice(Double indice) {
        this.indice = indice;
    }

    public Double getDesconto() {
        return desconto;
    }

    public void setDesconto(Double desconto) {
        this.desconto = desconto;
    }

    public Romaneio getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(Romaneio romaneio) {
        this.romaneio = romaneio;
    }

    public TipoTabDesconto getTipoTabDesconto() {
        return tipoTabDesconto;
    }

    public void setTipoTabDesconto(TipoTabDesconto tipoTabDesconto) {
        this.tipoTabDesconto = tipoTabDesconto;
    }

    public String getPercentualFormatado() {
        return Util.convertDoubleEmString_Valor(this.percentual);
    }

    /**
     * Only the index goes through the four-decimal conversion; the percentage and the discount
     * share the plain one.
     */
    public String getIndiceFormatado() {
        return Util.convertDoubleEmString_Valor4Decimais(this.indice);
    }

    public String getDescontoFormatado() {
        return Util.convertDoubleEmString_Valor(this.desconto);
    }
    
    @Override
    public int hashCode() {
        // The hash depends only on the id: 47 * 7 = 329 plus the id's hash. A null id gives 329
        // and id 10 gives 339, so an instance hashed before insert hashes differently once its id
        // is assigned.
        int hash = 7;
        hash = 47 * hash + (this.codDescontoRomaneio != null ? this.codDescontoRomaneio.hashCode() : 0);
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
        final DescontoRomaneio other = (DescontoRomaneio) obj;
        // The reference check short-circuits when both ids are the same object or both null, so
        // two unsaved instances compare equal. Otherwise Long.equals decides, and a null id here
        // against a non-null one returns false.
        if (this.codDescontoRomaneio != other.codDescontoRomaneio && (this.codDescontoRomaneio == null || !this.codDescontoRomaneio.equals(other.codDescontoRomaneio))) {
            return false;
        }
        return true;
    }
    
    public String getTextoLog() {
        // Both romaneio and tipoTabDesconto must be set, since the text dereferences each of them;
        // a null association throws NullPointerException here.
        return "Descontos do Romaneio. cod: " + this.codDescontoRomaneio
                + ", Romaneio: " + this.romaneio.getNumeroRomaneio()
                + ", Safra: " + this.romaneio.getSafra()
                + ", Desconto: " + this.tipoTabDesconto.getNomeTipoTabDesconto();
    }
}
