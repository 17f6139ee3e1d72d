package saa.model;

import java.io.Serializable;
import java.util.ArrayList;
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
 * Classe de Modelo que representa uma Parcela do Documento.
 * 
 */
@Entity
@Table(name = "ParcelaDocumento")
public class ParcelaDocumento implements Serializable {

    /**
     * Construtor Padrão
     * 
     */
    public ParcelaDocumento() {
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
     * TemporalType.DATE stores only the date part of vencimentoParcela and drops the time of day.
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
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocumento", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Documento documento;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuario", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Usuario usuario;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipobaixa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoBaixa tipobaixa;
    
    /**
     * There are two links to ParcelaOrdemCompra through different columns. Only parcelaOCAdt is
     * the owning side of ParcelaOrdemCompra.parcelaAdt, whose mappedBy names it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codParcelaOC", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private ParcelaOrdemCompra parcelaOC;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codParcelaOCAdt", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private ParcelaOrdemCompra parcelaOCAdt;
    
    /*
     * Collections
     */
    // Relacionamentos 1:*
    @OneToMany(mappedBy = "parcelaDocumento")
    private List<AjusteParcela> ajustes;

    /**
     * Both lists are mapped by the parcelaDocumento field on the other side and have no cascade.
     * Adding an element here neither stores the foreign key nor saves the element; the back
     * reference on AjusteParcela or ItensBaixa must be set.
     */
    @OneToMany(mappedBy = "parcelaDocumento")
    private List<ItensBaixa> baixas;
    
    /*
     * Getters, Setters e Métodos Especialistas
     */

    /**
     * 
     * @return List<AjusteParcela>
     */
    public List<AjusteParcela> getAjustes() {
        return ajustes;
    }

    /**
     * @param ajustes - List<AjusteParcela>
     */
    public void setAjustes(List<AjusteParcela> ajustes) {
        this.ajustes = ajustes;
    }

    /**
     * 
     * @return List<ItensBaixa>
     */
    public List<ItensBaixa> getBaixas() {
        return baixas;
    }

    /**
     * @param baixas the baixas to set
     */
    public void setBaixas(List<ItensBaixa> baixas) {
        this.baixas = baixas;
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
    	// Derived, not stored: the remaining alternative-currency balance scaled by the
    	// principal-to-alternative ratio. With principal 1000, alternative 200 and alternative
    	// balance 50 it returns (1000 / 200) * 50 = 250. If any of the three is null, unboxing
    	// throws NullPointerException. An alternative value of 0 yields Infinity or NaN instead of
    	// an exception.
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
     * @return the documento
     */
    public Documento getDocumento() {
        return documento;
    }

    /**
     * @param documento the documento to set
     */
    public void setDocumento(Documento documento) {
        this.documento = documento;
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
     * @return the parcelaOC
     */
    public ParcelaOrdemCompra getParcelaOC() {
        return parcelaOC;
    }

    /**
     * @param parcelaOC the parcelaOC to set
     */
    public void setParcelaOC(ParcelaOrdemCompra parcelaOC) {
        this.parcelaOC = parcelaOC;
    }

    /**
     * @return the parcelaOCAdt
     */
    public ParcelaOrdemCompra getParcelaOCAdt() {
        return parcelaOCAdt;
    }

    /**
     * @param parcelaOCAdt the parcelaOCAdt to set
     */
    public void setParcelaOCAdt(ParcelaOrdemCompra parcelaOCAdt) {
        this.parcelaOCAdt = parcelaOCAdt;
    }

    /**
     * Campo ref. ao número do Documento.
     * 
     * @return the String numero do Documento
     */
    public String getDocumentoFormatado() {
        return "<html><b>" + documento.getNumDoc() +"</b></html>";
    }

    /**
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário
     * 
     * @return String ("&lt;html&gt;&lt;b&gt;000158&lt;/b&gt; - 1/12&lt;/html&gt;")
     */
    public String getNumeroParcelaFormatado() {
        // Dereferences documento without a check, like the other formatters. The total is the size
        // of the document's parcelas list, so installment 1 of document 000158 with twelve
        // installments gives "<html><b>000158</b> - 1/12</html>".
        return "<html><b>" + documento.getNumDoc() + "</b> - " + numeroParcela + "/" + documento.getParcelas().size()
                + "</html>";
    }

    /**
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário Sem as tags HTML
     * 
     * @return String ("6048 - 1/3")
     */
    public String getNumeroParcelaFormatadoSemHTML() {
        return documento.getNumDoc() + " - " + numeroParcela + "/" + documento.getParcelas().size();
    }

    /**
     * Método que retorna o número de parcela de forma organizada para ser apresentada ao usuário sem mostrar o Doc.
     * 
     * @return String ("1/2")
     */
    public String getNumeroParcelaFormatadoSemDocumento() {
        return numeroParcela + "/" + documento.getParcelas().size();
    }

    /**
     * 
     * @return the String Pessoa do Documento
     */
    public String getPessoaDocumento() {
        // Both documento and its pessoaFinan must be present, or the chain throws
        // NullPointerException.
        return documento.getPessoaFinan().getNomePessoa();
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
        // Repeats the formula of getSaldoPrincParcela, with the same null and zero behaviour, so
        // both must change together.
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

    /**
     * 
     * @return Lista de AjusteParcela - Desconto
     */
    public List<AjusteParcela> getAjustesDesconto() {
        // Returns a new list on every call, so adding to it or removing from it leaves ajustes
        // untouched.
        List<AjusteParcela> ajustesDesconto = new ArrayList<AjusteParcela>();
        
        // ajustes is null on a new instance until set, and then the loop throws. The type must
        // equal "Desconto" exactly, case included. A null type is skipped because the literal is
        // the receiver of equals.
        for(AjusteParcela aj : ajustes){
            if("Desconto".equals(aj.getTipoAjusteParcela())) {
                ajustesDesconto.add(aj);
            }
        }
        
        return ajustesDesconto;
    }
    
    /**
     * 
     * @return Lista de AjusteParcela - Acrescimo
     */
    public List<AjusteParcela> getAjustesAcrescimo() {
        List<AjusteParcela> ajustesAcrescimo = new ArrayList<AjusteParcela>();
        
        // Same rules as the discount filter, matching "Acrescimo" exactly.
        for(AjusteParcela aj : ajustes){
            if("Acrescimo".equals(aj.getTipoAjusteParcela())) {
                ajustesAcrescimo.add(aj);
            }
        }
        
        return ajustesAcrescimo;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // The hash depends only on codParcela: 53 * 3 + id hash, which is 159 before insert. It
        // changes once the IDENTITY insert assigns the id, so an unsaved instance kept in a hash
        // set across a save will no longer be found under its old hash.
        hash = 53 * hash + (this.codParcela != null ? this.codParcela.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison: an instance of any subclass, such as a Hibernate proxy, never
        // equals a plain instance, even for the same row.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ParcelaDocumento other = (ParcelaDocumento) obj;
        // Both ids null compare equal, so any two unsaved installments are equal. Otherwise the
        // Long values must match.
        if (this.codParcela != other.codParcela && (this.codParcela == null || !this.codParcela.equals(other.codParcela))) {
            return false;
        }
        return true;
    }

    /**
     * @return the String para o Log
     */
    public String getTextoLog() {
        // Requires documento. vencimentoParcela is passed to Util.dataFormatoPadrao as is.
        return "Parcela do Documento. cod: " + codParcela + ", Documento: "
                + documento.getNumDoc() + ", Numero: " + numeroParcela + ", Data: "
                + Util.dataFormatoPadrao(vencimentoParcela);
    }
}
