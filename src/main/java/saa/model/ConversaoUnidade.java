/*
 * Maps a ConversaoUnidade row to a Hibernate entity stating that one unit of unidadeA equals valor
 * units of unidadeB, which is the reading its log text spells out. Both units are UnidadeProduto
 * references with save and update cascade. Identity rests only on the generated codConvUnid.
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
@Table(name = "ConversaoUnidade")
public class ConversaoUnidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codConvUnid")
    private Long codConvUnid;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidA", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadeProduto unidadeA;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidB", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadeProduto unidadeB;

    /**
     * Example: with valor 1000, one unidadeA is logged as equal to 1000 unidadeB, so the ratio
     * runs from A to B.
     */
    @Column(name = "valor ")
    private Double valor;

    public Long getCodConvUnid() {
        return codConvUnid;
    }

    public void setCodConvUnid(Long codConvUnid) {
        this.codConvUnid = codConvUnid;
    }

    public UnidadeProduto getUnidadeA() {
        return unidadeA;
    }

    public void setUnidadeA(UnidadeProduto unidadeA) {
        this.unidadeA = unidadeA;
    }

    public UnidadeProduto getUnidadeB() {
        return unidadeB;
    }

    public void setUnidadeB(UnidadeProduto unidadeB) {
        this.unidadeB = unidadeB;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Uses the four-decimal formatter, while getTextoLog formats the same value with
     * Util.convertDoubleEmString_Valor.
     */
    public String getValorFormatado(){
        return Util.convertDoubleEmString_Valor4Decimais(valor);
    }
    
    @Override
    public int hashCode() {
        int hash = 3;
        // Example: codConvUnid 4 gives 19 * 3 + 4 = 61, and a null id gives 57.
        hash = 19 * hash + (this.codConvUnid != null ? this.codConvUnid.hashCode() : 0);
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
        final ConversaoUnidade other = (ConversaoUnidade) obj;
        // Matching ids, or ids that are both null, count as equal; a null id on this side against
        // a set one does not.
        if (this.codConvUnid != other.codConvUnid && (this.codConvUnid == null || !this.codConvUnid.equals(other.codConvUnid))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        return "Conversão de Unidade. cod: " + codConvUnid + ", Uma unidade de " + unidadeA + " equivale á " + Util.convertDoubleEmString_Valor(valor) + " " + unidadeB;
    }
}
