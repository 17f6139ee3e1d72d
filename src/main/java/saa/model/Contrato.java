/*
 * Maps a Contrato row to a Hibernate entity that links a safra, the company and client Pessoa, the
 * crop Produto, a TipoContrato and the company's UnidadePessoa. It also holds quantity, price,
 * weight control, freight type, notes and a launch timestamp. Its installments, shipment forecasts
 * and romaneios are inverse one-to-many lists whose foreign key is owned by the child entities'
 * contrato field. Deleting a contract through Hibernate cascades to installments and forecasts but
 * not to romaneios. Equality and hashing use only the generated codContrato, while toString and
 * getTextoLog supply display and log text.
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
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "Contrato")
public class Contrato implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on insert, so a new contract has a null id until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codContrato")
    private Long codContrato;

    @Column(name = "contratoContrato")    
    private String contratoContrato;

    /**
     * Each many-to-one in this class cascades save and update to the referenced entity, so
     * persisting a contract with a new or changed Safra also writes that Safra.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Safra safra;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmpresa;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaCliente", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaCliente;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Produto produtoCultura;

    /**
     * TIMESTAMP keeps both the date and the time of launch, unlike the DATE column used for
     * currency quotes.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataLancContrato")
    private Date dataLancContrato;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoContrato", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private TipoContrato tipoContrato;

    @Column(name = "obsContrato")
    private String obsContrato;

    /**
     * Boxed Doubles keep a missing quantity or price as null rather than zero.
     */
    @Column(name = "qtdContrato")
    private Double qtdContrato;

    @Column(name = "precoContrato")
    private Double precoContrato;
    
    @Column(name = "controlePeso")
    private String controlePeso;

    @Column(name = "tipoFrete")
    private String tipoFrete;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidPessoaEmp", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidPessoaEmp;

    /**
     * mappedBy makes ParcelaContrato.contrato the owner of the foreign key, so adding to this list
     * alone writes nothing. The DELETE cascade removes the installments when Hibernate deletes the
     * contract.
     */
    @OneToMany(mappedBy = "contrato")
    @Cascade(CascadeType.DELETE)
    private List<ParcelaContrato> parcelas;

    /**
     * Same arrangement as parcelas: PrevEmbContrato.contrato owns the key, and forecasts are
     * deleted together with the contract.
     */
    @OneToMany(mappedBy = "contrato")
    @Cascade(CascadeType.DELETE)
    private List<PrevEmbContrato> previsoes;
    
    /**
     * No cascade is set, so Hibernate does not delete the romaneios when it deletes the contract,
     * and they are not saved through this list either.
     */
    @OneToMany(mappedBy = "contrato")    
    private List<Romaneio> romaneios;

    public List<ParcelaContrato> getParcelas() {
        return parcelas;
    }

    public void setParcelas(List<ParcelaContrato> parcelas) {
        this.parcelas = parcelas;
    }

    public List<PrevEmbContrato> getPrevisoes() {
        return previsoes;
    }

    public void setPrevisoes(List<PrevEmbContrato> previsoes) {
        this.previsoes = previsoes;
    }

    public String getControlePeso() {
        return controlePeso;
    }

    public void setControlePeso(String controlePeso) {
        this.controlePeso = controlePeso;
    }

    public List<Romaneio> getRomaneios() {
        return romaneios;
    }

    public void setRomaneios(List<Romaneio> romaneios) {
        this.romaneios = romaneios;
    }
    
    public Double getQtdContrato() {
        return qtdContrato;
    }

    public void setQtdContrato(Double qtdContrato) {
        this.qtdContrato = qtdContrato;
    }

    public Double getPrecoContrato() {
        return precoContrato;
    }

    public void setPrecoContrato(Double precoContrato) {
        this.precoContrato = precoContrato;
    }

    public Long getCodContrato() {
        return codContrato;
    }

    public void setCodContrato(Long codContrato) {
        this.codContrato = codContrato;
    }

    public String getContratoContrato() {
        return contratoContrato;
    }

    public void setContratoContrato(String contratoContrato) {
        this.contratoContrato = contratoContrato;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }

    public Pessoa getPessoaCliente() {
        return pessoaCliente;
    }

    public void setPessoaCliente(Pessoa pessoaCliente) {
        this.pessoaCliente = pessoaCliente;
    }

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    public Date getDataLancContrato() {
        return dataLancContrato;
    }

    public void setDataLancContrato(Date dataLancContrato) {
        this.dataLancContrato = dataLancContrato;
    }

    public TipoContrato getTipoContrato() {
        return tipoContrato;
    }

    public void setTipoContrato(TipoContrato tipoContrato) {
        this.tipoContrato = tipoContrato;
    }

    public String getObsContrato() {
        return obsContrato;
    }

    public void setObsContrato(String obsContrato) {
        this.obsContrato = obsContrato;
    }

    public String getTipoFrete() {
        return tipoFrete;
    }

    public void setTipoFrete(String tipoFrete) {
        this.tipoFrete = tipoFrete;
    }

    public UnidadePessoa getUnidPessoaEmp() {
        return unidPessoaEmp;
    }

    public void setUnidPessoaEmp(UnidadePessoa unidPessoaEmp) {
        this.unidPessoaEmp = unidPessoaEmp;
    }
        
    /**
     * Formatting of the timestamp is left entirely to Util.dataFormatoPadrao.
     */
    public String getDataLancContratoFormatada(){
        return Util.dataFormatoPadrao(dataLancContrato);
    }
    
    @Override
    public int hashCode() {
        int hash = 3;
        // Example: codContrato 10 gives 79 * 3 + 10 = 247, and a null id gives 237.
        hash = 79 * hash + (this.codContrato != null ? this.codContrato.hashCode() : 0);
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
        final Contrato other = (Contrato) obj;
        // Ids that are the same reference, including both null, count as equal. Otherwise a null
        // id on this side, or Long.equals returning false, makes the contracts differ.
        if (this.codContrato != other.codContrato && (this.codContrato == null || !this.codContrato.equals(other.codContrato))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns only the contract text, which is null while unset.
        return contratoContrato;
    }
    
    public String getTextoLog(){
        // Client, crop and safra appear through their own toString, and any unset reference prints
        // as null.
        return "Contrato. cod: " + codContrato + ", Contrato: " + contratoContrato + ", Cliente: " + pessoaCliente + ", Cultura: " + produtoCultura + ", Safra: " + safra;
    }
}
