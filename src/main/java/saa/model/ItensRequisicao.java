/*
 * JPA entity for one line of a Requisicao. It records quantity, status, an optional free-text
 * description, registration, change and "Altorizacao" timestamps with the Usuario for each, and
 * quotation data (date, number, buyer Pessoa, status). It links to Requisicao, Produto and
 * UnidadeProduto and owns DestinoItensRequisicao rows that point back at it. The display getters
 * build strings from the item and its parent requisition. The description stands in for the
 * product name when produto is absent, and equality rests only on the generated id.
 */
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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "ItensRequisicao")
public class ItensRequisicao implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns the id through IDENTITY on insert, so it is null until persisted;
     * toString prints it as "null" before then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codItRequisicao")
    private Long codItRequisicao;
    @Column(name = "qtdItRequisicao")
    private Double qtdItRequisicao;
    @Column(name = "statusItRequisicao")
    private String statusItRequisicao;
    /**
     * TIMESTAMP keeps date and time for the registration, change and "Altorizacao" moments, unlike
     * dataCotacao, which is mapped as DATE and keeps only the day.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "dataHoraRegItRequisicao")
    private Date dataHoraRegItRequisicao;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "dataHoraAlterItRequisicao")
    private Date dataHoraAlterItRequisicao;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "dataHoraAltorItRequisicao")
    private Date dataHoraAltorItRequisicao;
    @Column(name = "descricaoDetalhadaItRequisicao")
    private String descricaoDetalhadaItRequisicao;
    /**
     * Each many-to-one here writes its own foreign key in this table, and saving the item cascades
     * save/update to the referenced row, including the parent Requisicao.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRequisicao", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Requisicao requisicao;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProduto", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Produto produto;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidade", insertable = true, updatable = true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeProduto unidade;

    /**
     * The inverse side of DestinoItensRequisicao.itensRequisicao: each destino holds the foreign
     * key, and cascade ALL propagates save, update and delete from this item to them.
     */
    @OneToMany(mappedBy = "itensRequisicao")
    @Cascade(value = {org.hibernate.annotations.CascadeType.ALL})
    private List<DestinoItensRequisicao> destinos;
    
        /**
         * Three separate Usuario links, one per column, pair with the three timestamps; setting
         * one does not fill the others.
         */
        @ManyToOne(fetch = FetchType.LAZY)
        @JoinColumn(name="codUsuarioRegistro", insertable=true, updatable=true)
    @Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
        private Usuario usuarioRegistro;
        
        @ManyToOne(fetch = FetchType.LAZY)
        @JoinColumn(name="codUsuarioAlteracao", insertable=true, updatable=true)
    @Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
        private Usuario usuarioAlteracao;
        
        @ManyToOne(fetch = FetchType.LAZY)
        @JoinColumn(name="codUsuarioAltorizacao", insertable=true, updatable=true)
    @Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
        private Usuario usuarioAltorizacao;
        
        /**
         * DATE mapping drops the time part, so only the calendar day of the quotation is stored.
         */
        @Temporal(javax.persistence.TemporalType.DATE)
        @Column(name = "dataCotacao")
        private Date dataCotacao;
    
        /**
         * The number, date, buyer and status of the quotation sit on the item itself, so each item
         * can carry its own quotation data.
         */
        @Column(name = "numeroCotacao") 
        private Integer numeroCotacao;

        @ManyToOne(fetch = FetchType.LAZY)
        @JoinColumn(name="codPessoaComprador", insertable=true, updatable=true)
    @Cascade(value={org.hibernate.annotations.CascadeType.SAVE_UPDATE})
        @Fetch(FetchMode.JOIN)
        private Pessoa pessoaComprador;

        @Column(name = "statusCotacao")
        private String statusCotacao; 

    

    

    public List<DestinoItensRequisicao> getDestinos() {
        return destinos;
    }

    public void setDestinos(List<DestinoItensRequisicao> destinos) {
        this.destinos = destinos;
    }

    public Long getCodItRequisicao() {
        return codItRequisicao;
    }

    public void setCodItRequisicao(Long codItRequisicao) {
        this.codItRequisicao = codItRequisicao;
    }

    public Double getQtdItRequisicao() {
        return qtdItRequisicao;
    }

    public void setQtdItRequisicao(Double qtdItRequisicao) {
        this.qtdItRequisicao = qtdItRequisicao;
    }

    public Date getDataHoraRegItRequisicao() {
        return dataHoraRegItRequisicao;
    }

    public void setDataHoraRegItRequisicao(Date dataHoraRegItRequisicao) {
        this.dataHoraRegItRequisicao = dataHoraRegItRequisicao;
    }

    public Date getDataHoraAlterItRequisicao() {
        return dataHoraAlterItRequisicao;
    }

    public void setDataHoraAlterItRequisicao(Date dataHoraAlterItRequisicao) {
        this.dataHoraAlterItRequisicao = dataHoraAlterItRequisicao;
    }

    public Date getDataHoraAltorItRequisicao() {
        return dataHoraAltorItRequisicao;
    }

    public void setDataHoraAltorItRequisicao(Date dataHoraAltorItRequisicao) {
        this.dataHoraAltorItRequisicao = dataHoraAltorItRequisicao;
    }

    public String getDescricaoDetalhadaItRequisicao() {
        return descricaoDetalhadaItRequisicao;
    }

    public void setDescricaoDetalhadaItRequisicao(String descricaoDetalhadaItRequisicao) {
        this.descricaoDetalhadaItRequisicao = descricaoDetalhadaItRequisicao;
    }

    public Requisicao getRequisicao() {
        return requisicao;
    }

    public void setRequisicao(Requisicao requisicao) {
        this.requisicao = requisicao;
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

    public Usuario getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(Usuario usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    public Usuario getUsuarioAlteracao() {
        return usuarioAlteracao;
    }

    public void setUsuarioAlteracao(Usuario usuarioAlteracao) {
        this.usuarioAlteracao = usuarioAlteracao;
    }

    public Usuario getUsuarioAltorizacao() {
        return usuarioAltorizacao;
    }

    public void setUsuarioAltorizacao(Usuario usuarioAltorizacao) {
        this.usuarioAltorizacao = usuarioAltorizacao;
    }

    public String getStatusItRequisicao() {
        return statusItRequisicao;
    }

    public void setStatusItRequisicao(String statusItRequisicao) {
        this.statusItRequisicao = statusItRequisicao;
    }

    public Date getDataCotacao() {
        return dataCotacao;
    }

    public void setDataCotacao(Date dataCotacao) {
        this.dataCotacao = dataCotacao;
    }

    public Integer getNumeroCotacao() {
        return numeroCotacao;
    }

    public void setNumeroCotacao(Integer numeroCotacao) {
        this.numeroCotacao = numeroCotacao;
    }

    public Pessoa getPessoaComprador() {
        return pessoaComprador;
    }

    public void setPessoaComprador(Pessoa pessoaComprador) {
        this.pessoaComprador = pessoaComprador;
    }

    public String getStatusCotacao() {
        return statusCotacao;
    }

    public void setStatusCotacao(String statusCotacao) {
        this.statusCotacao = statusCotacao;
    }
    
    

    /**
     * Passes 4 as the precision argument to the same formatter used for quantities in the other
     * item entities.
     */
    public String getQtdItReqFormatado() {
        return Util.convertDoubleEmString_Valor(qtdItRequisicao, 4);
    }

    /**
     * Reads the id through produto, so it needs a product to be set; items described only by text
     * have none.
     */
    public Long getCodProduto(){
        return this.produto.getCodProduto();
    }
    
     /**
      * Needs both requisicao and its number to be non-null, because toString is called on the
      * number.
      */
     public String getNumRequisicao(){
       return this.requisicao.getNumeroRequisicao().toString();}
     
     /**
      * Formats the parent requisition's date with the shared date format, so requisicao must be
      * loaded and set.
      */
     public String getDataRequicao(){
      return Util.dataFormatoPadrao(this.requisicao.getDataRequisicao());
     }


     /**
      * Returns an empty string rather than passing null to the formatter when no quotation date
      * has been recorded.
      */
     public String getDataCotacaoFormatada(){
     if (this.dataCotacao != null){
      return Util.dataFormatoPadrao(this.dataCotacao);
    } else {
      return "";
   }
     }
     /**
      * Without a product, the free-text description is wrapped in double quotes padded by two
      * spaces, e.g. "Cabo" becomes "  Cabo  " inside the quotes; with a product, its toString is
      * used.
      */
     public String getProdutoFormatado(){
         if(this.produto==null){
             return "\"  "+this.descricaoDetalhadaItRequisicao+"  \"";
         }else{
           return this.produto.toString();
         }
    }

    /**
     * Only the id counts, with multiplier 97: a null id gives 97 * 7 = 679, and an id of 3 gives
     * 682.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (this.codItRequisicao != null ? this.codItRequisicao.hashCode() : 0);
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
        final ItensRequisicao other = (ItensRequisicao) obj;
        // Reference comparison comes first, so two unsaved items whose ids are both null compare
        // equal; otherwise the ids must match by value.
        if (this.codItRequisicao != other.codItRequisicao && (this.codItRequisicao == null || !this.codItRequisicao.equals(other.codItRequisicao))) {
            return false;
        }
        return true;
    }

    /**
     * Produces "(id) product name | quantity with 4 decimals, then the unit mask". Without produto
     * the description takes the place of the name, and without unidade the mask is left empty.
     */
    @Override
    public String toString() {
        return "("+codItRequisicao+") "+(produto != null ? produto.getNomeProduto() : descricaoDetalhadaItRequisicao)+" | "+Util.convertDoubleEmString_Valor4Decimais(qtdItRequisicao)+" "+(unidade != null ? unidade.getMascaraUnid() : "");
    }
    
    /**
     * Builds an HTML-prefixed label with the quantity in bold. Unlike toString, it reads produto
     * and unidade directly, so both must be set.
     */
    public String getDescHtml(){
        return "<html>"+produto.getNomeProduto()+" | <b>"+
               Util.convertDoubleEmString_Valor4Decimais(this.qtdItRequisicao)+"</b> "+
               this.unidade.getMascaraUnid();
    }
    
    /**
     * Concatenation prints the Produto through its toString, or "null" when the item has no
     * product.
     */
    public String getTextoLog(){
        return "Itens da Requisição. cod: "+codItRequisicao+", Produto: "+produto;
    }
}
