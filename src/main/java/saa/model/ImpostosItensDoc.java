/*
 * Maps one row of the ImpostosItensDoc table, linking a document item (ItensDocumento) to a tax
 * (Impostos) together with the rate, base, amount and calculation type stored for that pairing.
 * The numeric fields are stored as given, and nothing in this class derives the amount from the
 * base and rate. The Formatado getters turn the stored values into display text through Util.
 * Equality and hashing rest on the generated key alone.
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
@Table(name = "ImpostosItensDoc")
public class ImpostosItensDoc implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by the database's identity column on insert, so it stays null on a new object until
     * Hibernate persists it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codImpostosItensDoc")
    private Long codImpostosItensDoc;

    /**
     * Saving or updating this row cascades the save or update to the linked document item. The
     * JOIN fetch mode makes Hibernate load the item through a join when this row is loaded by id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensDocumento", insertable = true, updatable = true)
    @Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
    @Fetch(FetchMode.JOIN)
    private ItensDocumento itensDocumento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codImpostos", insertable = true, updatable = true)
    @Cascade({ org.hibernate.annotations.CascadeType.SAVE_UPDATE })
    @Fetch(FetchMode.JOIN)
    private Impostos imposto;

    /**
     * Rendered with four decimal places by getAliquotaImpostoFormatado, while the base and amount
     * use the default formatting.
     */
    @Column(name = "aliquotaImposto")
    private Double aliquotaImposto;

    @Column(name = "baseImposto")
    private Double baseImposto;

    @Column(name = "valorImposto")
    private Double valorImposto;

    @Column(name = "tipoCalcImposto")
    private String tipoCalcImposto;

    public Long getCodImpostosItensDoc() {
        return codImpostosItensDoc;
    }

    public void setCodImpostosItensDoc(Long codImpostosItensDoc) {
        this.codImpostosItensDoc = codImpostosItensDoc;
    }

    public ItensDocumento getItensDocumento() {
        return itensDocumento;
    }

    public void setItensDocumento(ItensDocumento itensDocumento) {
        this.itensDocumento = itensDocumento;
    }

    public Impostos getImposto() {
        return imposto;
    }

    public void setImposto(Impostos imposto) {
        this.imposto = imposto;
    }

    public Double getAliquotaImposto() {
        return aliquotaImposto;
    }

    public void setAliquotaImposto(Double aliquotaImposto) {
        this.aliquotaImposto = aliquotaImposto;
    }

    public Double getBaseImposto() {
        return baseImposto;
    }

    public void setBaseImposto(Double baseImposto) {
        this.baseImposto = baseImposto;
    }

    public Double getValorImposto() {
        return valorImposto;
    }

    public void setValorImposto(Double valorImposto) {
        this.valorImposto = valorImposto;
    }

    public String getTipoCalcImposto() {
        return tipoCalcImposto;
    }

    public void setTipoCalcImposto(String tipoCalcImposto) {
        this.tipoCalcImposto = tipoCalcImposto;
    }

    public String getValorImpostoFormatado() {
        return Util.convertDoubleEmString_Valor(valorImposto);
    }    
    
    public String getBaseImpostoFormatado() {
        return Util.convertDoubleEmString_Valor(baseImposto);
    }
    
    public String getAliquotaImpostoFormatado() {
        return Util.convertDoubleEmString_Valor4Decimais(aliquotaImposto);
    }    

    /**
     * Abbreviates the calculation type by an exact, case-sensitive match. "Quantidade" gives "Qtd"
     * and "Tonelada" gives "TON". Any other text, such as "quantidade", gives "Vlr". A null type
     * throws NullPointerException.
     */
    public String getTipoCalcImpostoFormatado() {
        if (tipoCalcImposto.equals("Quantidade")) {
            return "Qtd";
        }
        else if (tipoCalcImposto.equals("Tonelada")) {
            return "TON";
        }
        else {
            return "Vlr";
        }
    }     
    
    
    /**
     * Hashes only the key. With key 10 the result is 79 * 3 + 10 = 247, and an unsaved object
     * gives 237.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + (this.codImpostosItensDoc != null ? this.codImpostosItensDoc.hashCode() : 0);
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
        final ImpostosItensDoc other = (ImpostosItensDoc) obj;
        // The reference test passes when both keys are null, so two unsaved objects compare equal.
        // Otherwise the keys must be non-null and equal by value.
        if (this.codImpostosItensDoc != other.codImpostosItensDoc && (this.codImpostosItensDoc == null || !this.codImpostosItensDoc.equals(other.codImpostosItensDoc))) {
            return false;
        }
        return true;
    }
}
