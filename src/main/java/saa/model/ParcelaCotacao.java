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

/**
 * Installment linked to a CotacaoFornecedor and stored in table ParcelaCotacao. Its identity is
 * the generated codParcela alone; see equals and hashCode.
 */
@Entity
@Table(name = "ParcelaCotacao")
public class ParcelaCotacao implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Construtor Padrão
     * 
     */
    public ParcelaCotacao() {
        
    }

    /*
     * Mapeamento
     */

    // Atributos persistentes
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codParcela")
    private Long codParcela;

    @Column(name = "numeroParcela")
    private int numeroParcela;

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set on vencimentoParcela
     * does not survive the round trip through the database.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "vencimentoParcela")
    private Date vencimentoParcela;

    /*
     * Relacionamentos
     */

    // aspectos comuns
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCotacaoFornecedor", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CotacaoFornecedor cotacaoFornecedor;

    /**
     * SAVE_UPDATE carries the save of this installment over to the referenced TipoBaixa, so an
     * unsaved TipoBaixa is inserted along with it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipobaixa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoBaixa tipobaixa;

    /*
     * Getters, Setters e Métodos Especialistas
     */
    
    /**
     * @return the codParcela
     */
    public Long getCodParcela() {
        return codParcela;
    }

    /**
     * @param codParcela the codParcela to set
     */
    public void setCodParcela(Long codParcela) {
        this.codParcela = codParcela;
    }

    /**
     * @return the numeroParcela
     */
    public int getNumeroParcela() {
        return numeroParcela;
    }

    /**
     * @param numeroParcela the numeroParcela to set
     */
    public void setNumeroParcela(int numeroParcela) {
        this.numeroParcela = numeroParcela;
    }

    /**
     * @return the vencimentoParcela
     */
    public Date getVencimentoParcela() {
        return vencimentoParcela;
    }

    /**
     * @param vencimentoParcela the vencimentoParcela to set
     */
    public void setVencimentoParcela(Date vencimentoParcela) {
        this.vencimentoParcela = vencimentoParcela;
    }

    /**
     * @return the tipobaixa
     */
    public TipoBaixa getTipobaixa() {
        return tipobaixa;
    }

    /**
     * @param tipobaixa the tipobaixa to set
     */
    public void setTipobaixa(TipoBaixa tipobaixa) {
        this.tipobaixa = tipobaixa;
    }

    /**
     * @return the cotacaoFornecedor
     */
    public CotacaoFornecedor getCotacaoFornecedor() {
        return cotacaoFornecedor;
    }

    /**
     * @param cotacaoFornecedor the cotacaoFornecedor to set
     */
    public void setCotacaoFornecedor(CotacaoFornecedor cotacaoFornecedor) {
        this.cotacaoFornecedor = cotacaoFornecedor;
    }

    /**
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário
     * 
     * @return String ("&lt;html&gt;&lt;b&gt;11&lt;/b&gt; - 1/2&lt;/html&gt;")
     */
    public String getNumeroParcelaFormatado() {
        // Needs cotacaoFornecedor set, or it throws NullPointerException. The total is the size of
        // that quote's parcelas list, so installment 1 of quote 11 with two installments gives
        // "<html><b>11</b> - 1/2</html>".
        return "<html><b>" + cotacaoFornecedor.getNumeroCotacao() + "</b> - " + numeroParcela + "/"
                + (cotacaoFornecedor.getParcelas().size()) + "</html>";
    }

    /**
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário sem mostrar a
     * Cotação
     * 
     * @return String ("1/2")
     */
    public String getNumeroParcelaFormatadoSemContacao() {
        return numeroParcela + "/" + cotacaoFornecedor.getParcelas().size();
    }


    /**
     * Versão do método de vencimento para mostrar na tabela
     * 
     * @return String
     */
    public String getVencimentoParcelaFormatado() {
        return Util.dataFormatoPadrao(vencimentoParcela);
    }
    
    @Override
    public int hashCode() {
        int hash = 3;
        // Only codParcela feeds the hash, as 53 * 3 + id hash. So id 7 gives 166 and an unsaved
        // instance gives 159, and the value changes when the IDENTITY insert assigns the id.
        hash = 53 * hash + (codParcela != null ? codParcela.hashCode() : 0);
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
        final ParcelaCotacao other = (ParcelaCotacao) obj;
        // The reference test is true when both ids are null, so two unsaved installments compare
        // equal. Otherwise the ids must be equal Long values.
        if (this.codParcela != other.codParcela && (this.codParcela == null || !this.codParcela.equals(other.codParcela))) {
            return false;
        }
        return true;
    }
    
    /**
     * @return the String para o Log
     */
    public String getTextoLog() {
        return "Parcela da Cotação. cod: " + codParcela + ", Cotação: "
                + cotacaoFornecedor.getNumeroCotacao() + ", Numero: " + numeroParcela + ", Data: "
                + Util.dataFormatoPadrao(vencimentoParcela);
    }

}
