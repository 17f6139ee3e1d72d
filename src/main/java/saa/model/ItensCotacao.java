/*
 * Maps a row of ItensCotacao to a Hibernate entity that ties an ItensRequisicao to a Pessoa
 * (pessoaFornecedor), a UnidadePessoa and two Moeda rows. It stores price, discount, IPI, freight
 * and total amounts plus the vencedor and enviouEmail flags. None of the amounts is computed here;
 * they are kept as set. Several convenience getters read through pessoaFornecedor and itRequisicao
 * to build display and log text, so they need those associations set. Equality and hashing depend
 * only on the generated id.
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
@Table(name = "ItensCotacao")
public class ItensCotacao implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "codItCotacao")
    private Long codItCotacao;
    
    /**
     * LAZY gives way to the JOIN fetch mode when the item is loaded by id. The SAVE_UPDATE cascade
     * means saving this item also saves or updates the Pessoa it points to, while deleting the
     * item leaves that Pessoa alone.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codPessoaFornecedor", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaFornecedor;
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codUnidFornecedor", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidFornecedor;
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codItRequisicao", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private ItensRequisicao itRequisicao;
    
    /**
     * moeda and moedaAlt are separate foreign keys (codMoeda, codMoedaAlt) into the same Moeda
     * table, so they may point to the same row or to different rows.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codMoeda", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Moeda moeda;
    
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codMoedaAlt", insertable=true, updatable=true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Moeda moedaAlt;
    
    /**
     * Each amount is an independent column. Nothing in this class checks that valorTotal agrees
     * with the others or that percDesc agrees with valorDesc.
     */
    @Column(name = "precoUnit")
    private Double precoUnit;
    
    @Column(name = "valor")
    private Double valor;
    
    @Column(name = "precoUnitAlt")
    private Double precoUnitAlt;
    
    @Column(name = "valorAlt")
    private Double valorAlt;
    
    @Column(name = "percDesc")
    private Double percDesc;
    
    @Column(name = "valorDesc")
    private Double valorDesc;
    
    @Column(name = "percIPI")
    private Double percIPI;
    
    @Column(name = "valorIPI")
    private Double valorIPI;
    
    @Column(name = "valorFrete")
    private Double valorFrete;
    
    @Column(name = "valorTotal")
    private Double valorTotal;
    
    @Column(name = "obsItCotacao")
    private String obsItCotacao;
    
    /**
     * These are Boolean wrappers, so an empty column reads back as null rather than false, and
     * callers testing them must handle null.
     */
    @Column(name = "vencedor")
    private Boolean vencedor;
    
    @Column(name = "enviouEmail")
    private Boolean enviouEmail;

    public Boolean getEnviouEmail() {
        return enviouEmail;
    }

    public void setEnviouEmail(Boolean enviouEmail) {
        this.enviouEmail = enviouEmail;
    }


    
    public Boolean getVencedor() {
        return vencedor;
    }

    public void setVencedor(Boolean vencedor) {
        this.vencedor = vencedor;
    }    

    public Long getCodItCotacao() {
        return codItCotacao;
    }

    public void setCodItCotacao(Long codItCotacao) {
        this.codItCotacao = codItCotacao;
    }

    public Pessoa getPessoaFornecedor() {
        return pessoaFornecedor;
    }

    public void setPessoaFornecedor(Pessoa pessoaFornecedor) {
        this.pessoaFornecedor = pessoaFornecedor;
    }

    public ItensRequisicao getItRequisicao() {
        return itRequisicao;
    }

    public void setItRequisicao(ItensRequisicao itRequisicao) {
        this.itRequisicao = itRequisicao;
    }

    public Moeda getMoeda() {
        return moeda;
    }

    public void setMoeda(Moeda moeda) {
        this.moeda = moeda;
    }

    public Moeda getMoedaAlt() {
        return moedaAlt;
    }

    public void setMoedaAlt(Moeda moedaAlt) {
        this.moedaAlt = moedaAlt;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Double getValorAlt() {
        return valorAlt;
    }

    public void setValorAlt(Double valorAlt) {
        this.valorAlt = valorAlt;
    }

    public Double getPercDesc() {
        return percDesc;
    }

    public void setPercDesc(Double percDesc) {
        this.percDesc = percDesc;
    }

    public Double getValorDesc() {
        return valorDesc;
    }

    public void setValorDesc(Double valorDesc) {
        this.valorDesc = valorDesc;
    }

    public Double getPercIPI() {
        return percIPI;
    }

    public void setPercIPI(Double percIPI) {
        this.percIPI = percIPI;
    }

    public Double getValorIPI() {
        return valorIPI;
    }

    public void setValorIPI(Double valorIPI) {
        this.valorIPI = valorIPI;
    }

    public Double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(Double valorFrete) {
        this.valorFrete = valorFrete;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }
    
    public String getObsItCotacao() {
        return obsItCotacao;
    }

    public void setObsItCotacao(String obsItCotacao) {
        this.obsItCotacao = obsItCotacao;
    }

    public UnidadePessoa getUnidFornecedor() {
        return unidFornecedor;
    }

    public void setUnidFornecedor(UnidadePessoa unidFornecedor) {
        this.unidFornecedor = unidFornecedor;
    }

    public Double getPrecoUnit() {
        return precoUnit;
    }

    public void setPrecoUnit(Double precoUnit) {
        this.precoUnit = precoUnit;
    }

    public Double getPrecoUnitAlt() {
        return precoUnitAlt;
    }

    public void setPrecoUnitAlt(Double precoUnitAlt) {
        this.precoUnitAlt = precoUnitAlt;
    }
    
    /**
     * This dereferences pessoaFornecedor without a check, so it throws NullPointerException when
     * that field is null. getCodFornecedor, getFornecedorContato and getFornecedorTelefone share
     * the same precondition.
     */
    public String getFornecedorFantasia(){
        return pessoaFornecedor.getFantasiaPessoa();
    }
    
    public String getCodFornecedor(){
       // Concatenating with an empty string turns the code into text. If the code is an object and
       // null, the result is the text null rather than an exception.
       return ""+pessoaFornecedor.getCodPessoa();
    }
    
    public String getFornecedorContato(){
      return pessoaFornecedor.getContatoPessoa(); 
    }
    
    public String getFornecedorTelefone(){
      // Prefers the contact telephone and falls back to the person's own telephone only when the
      // contact one is null. An empty but non-null contact telephone is returned as it is.
      if(pessoaFornecedor.getTelefoneContatoPessoa() != null){
         return pessoaFornecedor.getTelefoneContatoPessoa();
      } else{
         return pessoaFornecedor.getTelefonePessoa();
      }  
    }
    
    public String getEnviouEmailFormatado(){
        return "";
    }

    /**
     * The hash is 61*7 = 427 plus the id's hash, so id 10 gives 437 and an unsaved item 427. The
     * value changes when the insert assigns the id, so add items to hash-based sets only after
     * saving.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 61 * hash + (this.codItCotacao != null ? this.codItCotacao.hashCode() : 0);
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
        final ItensCotacao other = (ItensCotacao) obj;
        // This follows the same rule as the hash. Two items with null ids are equal, a null id
        // never equals a set one, and set ids are compared by value.
        if (this.codItCotacao != other.codItCotacao && (this.codItCotacao == null || !this.codItCotacao.equals(other.codItCotacao))) {
            return false;
        }
        return true;
    }
    
    /**
     * Builds the log text by string concatenation, so itRequisicao.getProduto() and
     * pessoaFornecedor appear through their own toString. A null itRequisicao throws
     * NullPointerException at getNumeroCotacao, while a null pessoaFornecedor simply prints as
     * null.
     */
    public String getTextoLog(){
           return "Itens da Cotação. cod: " + codItCotacao +", Cotacao: " + itRequisicao.getNumeroCotacao() +
                   ", Produto: " + itRequisicao.getProduto() + ", Fornecedor: " + pessoaFornecedor;
    }  
}
