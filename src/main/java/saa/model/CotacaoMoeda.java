/*
 * Maps a CotacaoMoeda row to a Hibernate entity that records the value of a Moeda on a given day.
 * The date column is stored without a time, the Moeda reference cascades save and update, and
 * equality uses only the generated codCotMoeda. The formatted getters and getTextoLog turn the
 * date and value into display and log text through Util.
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
@Table(name = "CotacaoMoeda")
public class CotacaoMoeda implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codCotMoeda")
    private Long codCotMoeda;

    /**
     * DATE keeps only the calendar day, so any time part on the Date is not stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataCotMoeda")
    private Date dataCotMoeda;

    @Column(name = "valor")
    private Double valor;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMoeda", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Moeda moeda;

    public Long getCodCotMoeda() {
        return codCotMoeda;
    }

    public void setCodCotMoeda(Long codCotMoeda) {
        this.codCotMoeda = codCotMoeda;
    }

    public Moeda getMoeda() {
        return moeda;
    }

    public void setMoeda(Moeda moeda) {
        this.moeda = moeda;
    }

    public Date getDataCotMoeda() {
        return dataCotMoeda;
    }

    public void setDataCotMoeda(Date dataCotMoeda) {
        this.dataCotMoeda = dataCotMoeda;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getDataCotMoedaFormatada(){
        return Util.dataFormatoPadrao(dataCotMoeda);
    }

    public String getValorFormatado(){
        // Puts the real currency sign in front of a four-decimal value whatever Moeda this quote
        // belongs to, since moeda is not read here.
        return "R$ " + Util.convertDoubleEmString_Valor4Decimais(valor);
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Example: codCotMoeda 3 gives 47 * 5 + 3 = 238, and a null id gives 235.
        hash = 47 * hash + (this.codCotMoeda != null ? this.codCotMoeda.hashCode() : 0);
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
        final CotacaoMoeda other = (CotacaoMoeda) obj;
        // Ids that are the same reference, or both null, match; otherwise Long.equals compares the
        // values.
        if (this.codCotMoeda != other.codCotMoeda && (this.codCotMoeda == null || !this.codCotMoeda.equals(other.codCotMoeda))) {
            return false;
        }
        return true;
    }

    public String getTextoLog(){
        // The log uses Util.convertDoubleEmString_Valor rather than the four-decimal formatter of
        // getValorFormatado, and shows the Moeda through its toString.
        return "Cotação Monetária. cod: " + codCotMoeda + ", Data: " + Util.dataFormatoPadrao(dataCotMoeda) + ", Moeda: " + moeda + ", Valor: " + Util.convertDoubleEmString_Valor(valor);
    }
}
