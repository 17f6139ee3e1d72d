/*
 * JPA entity for one line of an OrdemCompra: quantity, unit price, line value, freight, IPI,
 * discount and balance, plus a price and value in a second currency (moedaAlt). It links to its
 * Produto, UnidadeProduto, OrdemCompra and optionally an ItensCotacao. It owns a list of
 * DestinoItensOrdemCompra that follow it through every persistence operation, and it exposes
 * ItensDocumento rows that point back at it. The "Formatado" getters turn the Double fields into
 * display strings through Util. Identity in equals and hashCode rests only on the generated
 * codItOC.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ItensOrdemCompra")
public class ItensOrdemCompra implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * IDENTITY generation means the database assigns codItOC on insert, so it stays null on a new
	 * instance until it is persisted and flushed; equals and hashCode depend on this value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "codItOC")
	private Long codItOC;
	@Column(name = "qtdItOC")
	private Double qtdItOC;
	@Column(name = "precoUnitItOC")
	private Double precoUnitItOC;
	@Column(name = "valorItOC")
	private Double valorItOC;
	@Column(name = "valorFreteItOC")
	private Double valorFreteItOC;
	@Column(name = "valorIPIItOC")
	private Double valorIPIItOC;
	@Column(name = "valorDescItOC")
	private Double valorDescItOC;
	@Column(name = "saldoItOC")
	private Double saldoItOC;

        //moeda alternativa
        @Column(name = "precoUnitAlt")
	private Double precoUnitAlt;
        @Column(name = "valorAlt")
	private Double valorAlt;
        /**
         * SAVE_UPDATE cascade means saving or updating this item also saves or updates the
         * referenced Moeda; FetchMode.JOIN asks Hibernate to load it in the same outer-join select
         * instead of a separate lazy query.
         */
        @ManyToOne(fetch = FetchType.LAZY)
        @JoinColumn(name = "codMoedaAlt", insertable = true, updatable = true)
        @Cascade(value = { CascadeType.SAVE_UPDATE })
        @Fetch(FetchMode.JOIN)
        private Moeda moedaAlt;

        /**
         * The same mapping pattern repeats for produto, unidade and ordemCompra: each writes its
         * own foreign-key column and cascades save/update to the referenced row.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="codProduto", insertable=true, updatable=true)
	@Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
	@Fetch(FetchMode.JOIN)
	private Produto produto;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="codUnid", insertable=true, updatable=true)
	@Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
	@Fetch(FetchMode.JOIN)
	private UnidadeProduto unidade;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="codOrdemCompra", insertable=true, updatable=true)
	@Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
	@Fetch(FetchMode.JOIN)
	private OrdemCompra ordemCompra;
        
        /**
         * Declared one-to-one, but the foreign key codItCotacao lives in this table, so this side
         * owns the link to the quotation item.
         */
        @OneToOne(fetch = FetchType.LAZY)
        @JoinColumn(name="codItCotacao", insertable=true, updatable=true)
	@Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
	@Fetch(FetchMode.JOIN)
        private ItensCotacao itensCotacao;

	/**
	 * The inverse side of DestinoItensOrdemCompra.itensOrdemCompra: the foreign key is written
	 * from each destino, so adding to this list without setting the destino's back-reference does
	 * not persist the link. Cascade ALL carries save, update and delete from this item to its
	 * destinos.
	 */
	@OneToMany(mappedBy = "itensOrdemCompra")
	@Cascade(value={org.hibernate.annotations.CascadeType.ALL})
	private List<DestinoItensOrdemCompra> destinos;
        
        /**
         * Inverse side keyed by ItensDocumento.itOC with no cascade, so saving or deleting this
         * item never touches the documents; the list is read-only from here.
         */
        @OneToMany(mappedBy = "itOC")
	private List<ItensDocumento> itensDocumento;

    /**
     * @return the itensDocumento
     */
    public List<ItensDocumento> getItensDocumento() {
        return itensDocumento;
    }

    /**
     * @param itensDocumento the itensDocumento to set
     */
    public void setItensDocumento(List<ItensDocumento> itensDocumento) {
        this.itensDocumento = itensDocumento;
    }
    

    /**
     * @return the itensCotacao
     */
    public ItensCotacao getItensCotacao() {
        return itensCotacao;
    }

    /**
     * @param itensCotacao the itensCotacao to set
     */
    public void setItensCotacao(ItensCotacao itensCotacao) {
        this.itensCotacao = itensCotacao;
    }


    public Double getValorIPIItOC() {
        return valorIPIItOC;
    }

    public void setValorIPIItOC(Double valorIPIItOC) {
        this.valorIPIItOC = valorIPIItOC;
    }

    public Double getValorDescItOC() {
        return valorDescItOC;
    }

    public void setValorDescItOC(Double valorDescItOC) {
        this.valorDescItOC = valorDescItOC;
    }



    public List<DestinoItensOrdemCompra> getDestinos() {
        return destinos;
    }

    public void setDestinos(List<DestinoItensOrdemCompra> destinos) {
        this.destinos = destinos;
    }




    public Long getCodItOC() {
        return codItOC;
    }

    public void setCodItOC(Long codItOC) {
        this.codItOC = codItOC;
    }

    public Double getQtdItOC() {
        return qtdItOC;
    }

    public void setQtdItOC(Double qtdItOC) {
        this.qtdItOC = qtdItOC;
    }

    public Double getPrecoUnitItOC() {
        return precoUnitItOC;
    }

    public void setPrecoUnitItOC(Double precoUnitItOC) {
        this.precoUnitItOC = precoUnitItOC;
    }

    public Double getValorItOC() {
        return valorItOC;
    }

    public void setValorItOC(Double valorItOC) {
        this.valorItOC = valorItOC;
    }

    public Double getValorFreteItOC() {
        return valorFreteItOC;
    }

    public void setValorFreteItOC(Double valorFreteItOC) {
        this.valorFreteItOC = valorFreteItOC;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public UnidadeProduto getUnidade() {
        return unidade;
    }

    public void setUnidade(UnidadeProduto unidade) {
        this.unidade = unidade;
    }

    public OrdemCompra getOrdemCompra() {
        return ordemCompra;
    }

    public void setOrdemCompra(OrdemCompra ordemCompra) {
        this.ordemCompra = ordemCompra;
    }

    public Double getSaldoItOC() {
        return saldoItOC;
    }

    public void setSaldoItOC(Double saldoItOC) {
        this.saldoItOC = saldoItOC;
    }

   

    public Double getPrecoUnitAlt() {
        return precoUnitAlt;
    }

    public void setPrecoUnitAlt(Double precoUnitAlt) {
        this.precoUnitAlt = precoUnitAlt;
    }

    public Double getValorAlt() {
        return valorAlt;
    }

    public void setValorAlt(Double valorAlt) {
        this.valorAlt = valorAlt;
    }

    public Moeda getMoedaAlt() {
        return moedaAlt;
    }

    public void setMoedaAlt(Moeda moedaAlt) {
        this.moedaAlt = moedaAlt;
    }

    
    
    

    /**
     * Quantity and balance pass 4 as the precision argument, unit price passes 10, and the
     * monetary values use the one-argument overload.
     */
    public String getQtdItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.qtdItOC,4);
    }
    public String getPrecoUnitItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.precoUnitItOC,10);
    }
    public String getValorItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.valorItOC);
    }
    public String getSaldoItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.saldoItOC,4);
    }
    public String getValorFreteItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.valorFreteItOC);
    }
    public String getValorIPIItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.valorIPIItOC);
    }
    public String getValorDescItOCFormatado(){
       return Util.convertDoubleEmString_Valor(this.valorDescItOC);
    }
    /**
     * Dereferences produto, so it expects the product to be set before it is called.
     */
    public String getProdutoFormatado(){
       return this.produto.getNomeProduto();
    }

    /**
     * Adds freight and IPI before formatting; auto-unboxing requires both to be non-null. Example:
     * frete 10.0 and IPI 5.5 give 15.5 to the formatter.
     */
    public String getAcrescimosItOcFormatado(){
       return Util.convertDoubleEmString_Valor(this.valorFreteItOC+this.valorIPIItOC);
    }
    
    

    /**
     * Only codItOC contributes. A null id yields 89 * 7 = 623; an id of 5 yields 623 + 5 = 628.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + (this.codItOC != null ? this.codItOC.hashCode() : 0);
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
        final ItensOrdemCompra other = (ItensOrdemCompra) obj;
        // The first comparison is by reference, so two instances whose ids are both null are
        // treated as equal. Otherwise the ids must be equal by value.
        if (this.codItOC != other.codItOC && (this.codItOC == null || !this.codItOC.equals(other.codItOC))) {
            return false;
        }
        return true;
    }

        /**
         * Concatenation uses the Produto's toString (or "null" when absent) and reuses the
         * formatted quantity and price getters.
         */
        public String getTextoLog(){
                return "Itens da Ordem de Compra. cod: "+codItOC+", Produto: "+produto+
                ", Qtd: "+getQtdItOCFormatado()+
                ", Preço: "+getPrecoUnitItOCFormatado();
        }   
}
