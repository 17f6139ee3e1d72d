/*
 * Hibernate-mapped entity for a row of the OrdemCompra table. It holds header values, links to
 * several Pessoa, UnidadePessoa, Usuario and CentroCusto records, and two child lists of
 * ItensOrdemCompra and ParcelaOrdemCompra whose rows hold the foreign key back to it. Besides
 * plain accessors it derives display values: a formatted date, value and unit text, a status label
 * worked out from the items' remaining balances, the distinct advance documents reached through
 * the installments, and a one-line log text. equals and hashCode rest only on the generated key
 * codOC, so an order's hash changes when it is first saved.
 */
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

@Entity
@Table(name = "OrdemCompra")
public class OrdemCompra implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key filled in by the database identity column on insert; it stays null until the
     * entity is saved, and both equals and hashCode read it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codOC")
    private Long codOC;
    @Column(name = "numeroOC")
    private Integer numeroOC;
    @Column(name = "numeroCotacao")
    private Integer numeroCotacao;
    /**
     * Stored as a date only (TemporalType.DATE), so any time of day set here is not kept, unlike
     * dataRegistro and dataAlteracao, which are timestamps.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataOC")
    private Date dataOC;
    @Column(name = "valorOC")
    private Double valorOC;
    /**
     * Declared 2000 characters long, unlike the other text columns here, which use the default
     * length.
     */
    @Column(name = "obsOC", length = 2000)
    private String obsOC;
    @Column(name = "pedidoFornecedor")
    private String pedidoFornecedor;
    @Column(name = "statusOC")
    private String statusOC;
    @Column(name = "motivoOC")
    private String motivoOC;
    @Column(name = "ratearParcelas")
    private Boolean ratearParcelas;
    /**
     * Saving or updating the order cascades SAVE_UPDATE to the linked Pessoa, and every
     * many-to-one link in this class does the same. FetchMode.JOIN asks Hibernate to load the
     * reference through a join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codunidPessoa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidPessoa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmp;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaComprador", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaComprador;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidPessoaEmp", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidPessoaEmp;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuarioRegistro", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioRegistro;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "usuarioAlteracao", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioAlteracao;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataRegistro")
    private Date dataRegistro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataAlteracao")
    private Date dataAlteracao;
    /**
     * Inverse side: each ItensOrdemCompra's ordemCompra field holds the foreign key, so adding to
     * this list alone does not link a row. Only DELETE is cascaded, so deleting the order also
     * deletes its items, while new items must be saved on their own.
     */
    @OneToMany(mappedBy = "ordemCompra")
    @Cascade(value = CascadeType.DELETE)
    private List<ItensOrdemCompra> itens;
    /**
     * Same mapping as itens: deleting the order deletes its installments, but new installments are
     * not saved through this list.
     */
    @OneToMany(mappedBy = "ordemCompra")
    @Cascade(value = CascadeType.DELETE)
    private List<ParcelaOrdemCompra> parcelas;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCusto", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCusto;

    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    public String getPedidoFornecedor() {
        return pedidoFornecedor;
    }

    public void setPedidoFornecedor(String pedidoFornecedor) {
        this.pedidoFornecedor = pedidoFornecedor;
    }

    public Long getCodOC() {
        return codOC;
    }

    public void setCodOC(Long codOC) {
        this.codOC = codOC;
    }

    public Integer getNumeroOC() {
        return numeroOC;
    }

    public void setNumeroOC(Integer numeroOC) {
        this.numeroOC = numeroOC;
    }

    public Date getDataOC() {
        return dataOC;
    }

    public void setDataOC(Date dataOC) {
        this.dataOC = dataOC;
    }

    public String getObsOC() {
        return obsOC;
    }

    public void setObsOC(String obsOC) {
        this.obsOC = obsOC;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public UnidadePessoa getUnidPessoa() {
        return unidPessoa;
    }

    public void setUnidPessoa(UnidadePessoa unidPessoa) {
        this.unidPessoa = unidPessoa;
    }

    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }

    public UnidadePessoa getUnidPessoaEmp() {
        return unidPessoaEmp;
    }

    public void setUnidPessoaEmp(UnidadePessoa unidPessoaEmp) {
        this.unidPessoaEmp = unidPessoaEmp;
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

    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
    }

    public Double getValorOC() {
        return valorOC;
    }

    public void setValorOC(Double valorOC) {
        this.valorOC = valorOC;
    }

    public String getStatusOC() {
        return statusOC;
    }

    public void setStatusOC(String statusOC) {
        this.statusOC = statusOC;
    }

    public List<ItensOrdemCompra> getItens() {
        return itens;
    }

    public void setItens(List<ItensOrdemCompra> itens) {
        this.itens = itens;
    }

    public List<ParcelaOrdemCompra> getParcelas() {
        return parcelas;
    }

    public void setParcelas(List<ParcelaOrdemCompra> parcelas) {
        this.parcelas = parcelas;
    }

    public String getMotivoOC() {
        return motivoOC;
    }

    public void setMotivoOC(String motivoOC) {
        this.motivoOC = motivoOC;
    }

    public Pessoa getPessoaComprador() {
        return pessoaComprador;
    }

    public void setPessoaComprador(Pessoa pessoaComprador) {
        this.pessoaComprador = pessoaComprador;
    }

    public Integer getNumeroCotacao() {
        return numeroCotacao;
    }

    public void setNumeroCotacao(Integer numeroCotacao) {
        this.numeroCotacao = numeroCotacao;
    }

    public Boolean getRatearParcelas() {
        return ratearParcelas;
    }

    public void setRatearParcelas(Boolean ratearParcelas) {
        this.ratearParcelas = ratearParcelas;
    }

    /**
     * Expects unidPessoa to be set. The text returned is the unit's getiEUnidPessoa() value.
     */
    public String getUnidPessoaFormatada() {
        return unidPessoa.getiEUnidPessoa();
    }

    public String getDataOCFormatada(){
        return Util.dataFormatoPadrao(dataOC);
    }

    public String getValorOCFormatado(){
        return Util.convertDoubleEmString_Valor(valorOC);
    }

    // Distinct advance documents of all installments
    public List<Documento> getAdiantamrntos() {
        // Duplicates are removed by a linear scan with Documento.equals, which keeps the order of
        // first appearance. The cost grows with installments times linked documents. Example:
        // installment 1 links documents D1 and D2, and installment 2 links D1 again; the result is
        // [D1, D2]. parcelas must be non-null because it is iterated without a check.
        List<Documento> adiantamentos = new ArrayList<Documento>();
        for (ParcelaOrdemCompra parc : parcelas) {
            for (ParcelaDocumento parcAdt : parc.getParcelaAdt()) {
                boolean grava = true;
                for (Documento docAdt : adiantamentos) {
                    if (docAdt.equals(parcAdt.getDocumento())) {
                        grava = false;
                        break;
                    }
                }
                if (grava) {
                    adiantamentos.add(parcAdt.getDocumento());
                }
            }
        }
        return adiantamentos;
    }

    /**
     * The label starts as "Liquidada" and is then overridden. No items, whether the list is null
     * or empty, gives "Pendente". A statusOC of exactly "Finalizada" wins over everything.
     * Otherwise the first item with getSaldoItOC() above zero gives "Pendente".
     */
    public String getStatusFormatado(){
        String retorno="Liquidada";
        if(itens == null || itens.isEmpty()){
            retorno="Pendente";
        }
        // The comparison is case-sensitive. Examples: status "Finalizada" with no items gives
        // "Finalizada"; status null with item balances 0 and 5 gives "Pendente"; status null with
        // balances 0 and 0 gives "Liquidada"; status null with an empty list stays "Pendente".
        if(getStatusOC()!=null && getStatusOC().equals("Finalizada")){
            retorno="Finalizada";
        }else{
            if(itens!=null){
                for(ItensOrdemCompra iten:itens){
                    if(iten.getSaldoItOC()>0){
                        retorno="Pendente";
                        break;
                    }
                }
            }
        }
        return retorno;
    }

    /**
     * Built from codOC only. An unsaved order hashes to 97 * 7 = 679, and the value changes once
     * the database assigns the key.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (this.codOC != null ? this.codOC.hashCode() : 0);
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
        final OrdemCompra other = (OrdemCompra) obj;
        // The reference comparison first catches the case where both keys are null or are the same
        // Long object; otherwise the values are compared with Long.equals. Two unsaved orders,
        // both with null codOC, therefore count as equal. The exact-class check above means a
        // subclass instance never equals an OrdemCompra.
        if (this.codOC != other.codOC && (this.codOC == null || !this.codOC.equals(other.codOC))) {
            return false;
        }
        return true;
    }

    /**
     * Joins the key, number, formatted date and person into one line for logging. pessoa is
     * appended through its own toString().
     */
    public String getTextoLog(){
        return "Ordem de Compra. cod: "+codOC+", Numero: "+numeroOC+", Data: "+getDataOCFormatada()+", Pessoa: "+pessoa;
    }
}
