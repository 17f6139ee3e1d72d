package saa.model;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Classe de Modelo que representa uma Parcela da Ordem de Compra.
 * 
 */
@Entity
@Table(name = "ParcelaOrdemCompra")
public class ParcelaOrdemCompra implements Serializable {

    /**
     * Construtor Padrão
     * 
     */
    public ParcelaOrdemCompra() {
    }

    private static final long serialVersionUID = 1L;
    /*
     * Mapeamento
     */

    // Atributos persistentes
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codParcela")
    private Long codParcela;
    /**
     * Primitive int, so a new instance starts at 0 until it is numbered.
     */
    @Column(name = "numeroParcela")
    private int numeroParcela;
    /**
     * TemporalType.DATE stores only the date, so a time of day set on vencimentoParcela is not
     * kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "vencimentoParcela")
    private Date vencimentoParcela;
    @Column(name = "valorPrincParcela")
    private Double valorPrincParcela;
    @Column(name = "valorAltParcela")
    private Double valorAltParcela;
    @Column(name = "saldoAltParcela")
    private Double saldoAltParcela;
    @Column(name = "boletoParcela")
    private String boletoParcela;
    @Column(name = "cotMoedaAlt") // Cotação da Moeda Alternativa.
    private Double cotMoedaAlt;
    @Column(name = "valorPrincBaixa")
    private Double valorPrincBaixa;
    @Column(name = "valorAltBaixa")
    private Double valorAltBaixa;

    /*
     * Relacionamentos
     */
    // relacionamentos *:1
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMoedaPrincParcela", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Moeda moedaPrincParcela;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMoedaAltParcela", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Moeda moedaAltParcela;
    
    /**
     * SAVE_UPDATE carries the save of this installment over to the OrdemCompra. The formatters and
     * getTextoLog need it non-null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codOrdemCompra", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private OrdemCompra ordemCompra;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuario", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Usuario usuario;
    
    /**
     * The same cascade applies to TipoBaixa, so an unsaved TipoBaixa is inserted together with
     * this installment.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipobaixa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoBaixa tipobaixa;
    
    /*
     * Collections
     */
    // Relacionamentos 1:*
    @OneToMany(mappedBy = "parcelaOCAdt")
    private List<ParcelaDocumento> parcelaAdt;
    
    /*
     * Getters, Setters e Métodos Especialistas
     */

    /**
     * 
     * @return List<ParcelaDocumento> Adt
     */
    public List<ParcelaDocumento> getParcelaAdt() {
        // Holds the document installments whose parcelaOCAdt points at this one. The mapping is
        // owned on that side, so the link is stored through ParcelaDocumento.setParcelaOCAdt, not
        // by adding to this list. Documents that refer here through parcelaOC are not included.
        return parcelaAdt;
    }

    /**
     * 
     * @param parcelaAdt - List<ParcelaDocumento>
     */
    public void setParcelaAdt(List<ParcelaDocumento> parcelaAdt) {
        this.parcelaAdt = parcelaAdt;
    }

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
     * @return the valorPrincParcela
     */
    public Double getValorPrincParcela() {
    	return valorPrincParcela;
    }
    
    /**
     * @param valorPrincParcela the valorPrincParcela to set
     */
    public void setValorPrincParcela(Double valorPrincParcela) {
    	this.valorPrincParcela = valorPrincParcela;
    }
    
    /**
     * @return the valorAltParcela
     */
    public Double getValorAltParcela() {
    	return valorAltParcela;
    }
    
    /**
     * @param valorAltParcela the valorAltParcela to set
     */
    public void setValorAltParcela(Double valorAltParcela) {
    	this.valorAltParcela = valorAltParcela;
    }
    
    /**
     * @return the saldoAltParcela
     */
    public Double getSaldoAltParcela() {
    	return saldoAltParcela;
    }
    
    /**
     * @param saldoAltParcela the saldoAltParcela to set
     */
    public void setSaldoAltParcela(Double saldoAltParcela) {
    	this.saldoAltParcela = saldoAltParcela;
    }
    
    /**
     * @return the calcula o saldoPrincParcela
     */
    public Double getSaldoPrincParcela() {
    	// Derived balance in the principal currency: (valorPrincParcela / valorAltParcela) *
    	// saldoAltParcela, so (500 / 100) * 40 = 200. A null operand throws NullPointerException
    	// on unboxing, and a zero alternative value gives Infinity or NaN.
    	return (valorPrincParcela / valorAltParcela)*saldoAltParcela;
    }
    
    /**
     * @return the moedaPrincParcela
     */
    public Moeda getMoedaPrincParcela() {
    	return moedaPrincParcela;
    }
    
    /**
     * @param moedaPrincParcela the moedaPrincParcela to set
     */
    public void setMoedaPrincParcela(Moeda moedaPrincParcela) {
    	this.moedaPrincParcela = moedaPrincParcela;
    }
    
    /**
     * @return the moedaAltParcela
     */
    public Moeda getMoedaAltParcela() {
    	return moedaAltParcela;
    }
    
    /**
     * @param moedaAltParcela the moedaAltParcela to set
     */
    public void setMoedaAltParcela(Moeda moedaAltParcela) {
    	this.moedaAltParcela = moedaAltParcela;
    }

    /**
     * @return the ordemCompra
     */
    public OrdemCompra getOrdemCompra() {
        return ordemCompra;
    }

    /**
     * @param ordemCompra the ordemCompra to set
     */
    public void setOrdemCompra(OrdemCompra ordemCompra) {
        this.ordemCompra = ordemCompra;
    }

    /**
     * @return the boletoParcela
     */
    public String getBoletoParcela() {
        return boletoParcela;
    }

    /**
     * @param boletoParcela the boletoParcela to set
     */
    public void setBoletoParcela(String boletoParcela) {
        this.boletoParcela = boletoParcela;
    }

    /**
     * @return the usuario
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * @param usuario the usuario to set
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * @return the valorPrincBaixa
     */
    public Double getValorPrincBaixa() {
        return valorPrincBaixa;
    }

    /**
     * @param valorPrincBaixa the valorPrincBaixa to set
     */
    public void setValorPrincBaixa(Double valorPrincBaixa) {
        this.valorPrincBaixa = valorPrincBaixa;
    }

    /**
     * @return the valorAltBaixa
     */
    public Double getValorAltBaixa() {
        return valorAltBaixa;
    }

    /**
     * @param valorAltBaixa the valorAltBaixa to set
     */
    public void setValorAltBaixa(Double valorAltBaixa) {
        this.valorAltBaixa = valorAltBaixa;
    }

    /**
     * @return the cotMoedaAlt
     */
    public Double getCotMoedaAlt() {
        return cotMoedaAlt;
    }

    /**
     * @param cotMoedaAlt the cotMoedaAlt to set
     */
    public void setCotMoedaAlt(Double cotMoedaAlt) {
        this.cotMoedaAlt = cotMoedaAlt;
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
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário
     * 
     * @return String ("&lt;html&gt;&lt;b&gt;000158&lt;/b&gt; - 1/12&lt;/html&gt;")
     */
    public String getNumeroParcelaFormatado() {
        // The total is the size of the order's parcelas list, not a stored count. So installment 1
        // of order 000158 with twelve installments renders "<html><b>000158</b> - 1/12</html>".
        return "<html><b>" + ordemCompra.getNumeroOC() + "</b> - " + numeroParcela + "/" + ordemCompra.getParcelas().size()
                + "</html>";
    }

    /**
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário sem mostrar a Ordem de Compra.
     * 
     * @return String ("1/3")
     */
    public String getNumeroParcelaFormatadoSemOrdemCompra() {
        // Same total as above without the order number, for example "1/3".
        return numeroParcela + "/" + ordemCompra.getParcelas().size();
    }
    
    /**
     * a versão de "ValorPrinc" do método para mostrar na tabela
     * 
     * @return String - formatado
     */
    public String getValorPrincParcelaFormatado() {
        return Util.convertDoubleEmString_Valor(valorPrincParcela);
    }

    /**
     * a versão de "ValorPrinc do Baixa" do método para mostrar na tabela
     * 
     * @return String - formatado
     */
    public String getValorPrincBaixaFormatado() {
        return Util.convertDoubleEmString_Valor(valorPrincBaixa);
    }

    /**
     * Versão do método de vencimento para mostrar na tabela
     * 
     * @return String
     */
    public String getVencimentoParcelaFormatado() {
        return Util.dataFormatoPadrao(vencimentoParcela);
    }

    /**
     * a versão de "SaldoPrincParcela" do método para mostrar na tabela
     * 
     * @return String - formatado
     */
    public String getSaldoPrincParcelaFormatado() {
        // Same formula as getSaldoPrincParcela, written separately, so both must change together.
        return Util.convertDoubleEmString_Valor((valorPrincParcela / valorAltParcela) * saldoAltParcela);
    }

    /**
     * a versão de "ValorAlt" do método para mostrar na tabela
     * 
     * @return String - formatado
     */
    public String getValorAltParcelaFormatado() {
        return Util.convertDoubleEmString_Valor(valorAltParcela);
    }

    /**
     * a versão de "ValorAlt do Baixa" do método para mostrar na tabela
     * 
     * @return String - formatado
     */
    public String getValorAltBaixaFormatado() {
        return Util.convertDoubleEmString_Valor(valorAltBaixa);
    }

    /**
     * a versão de "SaldoAltParcela" do método para mostrar na tabela
     * 
     * @return String - formatado
     */
    public String getSaldoAltParcelaFormatado() {
        return Util.convertDoubleEmString_Valor(saldoAltParcela);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Only codParcela is hashed: 159 while unsaved, then 53 * 3 + id hash. The hash shifts
        // when the IDENTITY insert assigns the id.
        hash = 53 * hash + (this.codParcela != null ? this.codParcela.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class check: an instance of any subclass, such as a Hibernate proxy, is never
        // equal to a plain instance.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ParcelaOrdemCompra other = (ParcelaOrdemCompra) obj;
        // The reference test makes two null ids equal, so all unsaved installments compare equal
        // to each other.
        if (this.codParcela != other.codParcela && (this.codParcela == null || !this.codParcela.equals(other.codParcela))) {
            return false;
        }
        return true;
    }

    /**
     * @return the String para o Log
     */
    public String getTextoLog() {
        // Needs ordemCompra set, or building the log text throws NullPointerException.
        return "Parcela da OrdemCompra. cod: " + codParcela + ", OrdemCompra: "
                + ordemCompra.getNumeroOC() + ", Numero: " + numeroParcela + ", Data: "
                + Util.dataFormatoPadrao(vencimentoParcela);
    }
}
