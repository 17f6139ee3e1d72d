/*
 * Persists one row of the Requisicao table as a Hibernate-mapped entity. Each row holds a
 * database-generated key, a number and a date, a free-text purpose, registration and change
 * timestamps, seven many-to-one references and the list of item rows that point back at it. The
 * mapping annotations sit on fields, so Hibernate reads and writes the fields directly while
 * callers use the accessors. Saving cascades save-or-update to every referenced row, and deleting
 * cascades to the items. Equality and hash code depend only on the key.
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
@Table(name = "Requisicao")
public class Requisicao implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until the first save, because the IDENTITY strategy lets the database assign the
     * value when the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codRequisicao")
    private Long codRequisicao;
    
    @Column(name = "numeroRequisicao")
    private Integer numeroRequisicao;
        
    /**
     * The DATE temporal type stores only the calendar day and drops any time of day the Date
     * carries, while the two audit stamps below use TIMESTAMP and keep the time.
     */
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name = "dataRequisicao")
    private Date dataRequisicao;
    
    @Column(name = "finalidadeRequisicao")
    private String finalidadeRequisicao;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataHoraRegRequisicao")
    private Date dataHoraRegRequisicao;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataHoraAltRequisicao")
    private Date dataHoraAltRequisicao;
    
    /**
     * Hibernate's JOIN fetch mode outranks the LAZY hint when the row is loaded by id, so the
     * referenced row comes back in the same outer-join query. SAVE_UPDATE means saving this entity
     * also saves or updates the Pessoa assigned here, and every reference below repeats this
     * pairing.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaSolicitante",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaSolicitante; 
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidPessoaDestinoPrinc",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidPessoaDestinoPrinc;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCustoPrinc",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCustoPrinc;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Safra safra;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioRegistro",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioRegistro;

    /**
     * Uses its own column, separate from usuarioRegistro, so the registering and altering users
     * may be the same row or different ones.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioAlteracao",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Usuario usuarioAlteracao;
    
    /**
     * A second reference to Pessoa through a different column, independent of pessoaSolicitante.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa",
    insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmpresa;
    
    /**
     * This is the inverse side, and the foreign key belongs to ItensRequisicao's requisicao field,
     * so adding an item to this list alone writes no link. Deleting this entity through the
     * session also deletes its items.
     */
    @OneToMany(mappedBy = "requisicao")
    @Cascade(CascadeType.DELETE)
    private List<ItensRequisicao> itens;
    
    public List<ItensRequisicao> getItens() {
        return itens;
    }

    public void setItens(List<ItensRequisicao> itens) {
        this.itens = itens;
    }
    
    public Long getCodRequisicao() {
        return codRequisicao;
    }

    public void setCodRequisicao(Long codRequisicao) {
        this.codRequisicao = codRequisicao;
    }   
    
    public Integer getNumeroRequisicao() {
        return numeroRequisicao;
    }

    public void setNumeroRequisicao(Integer numeroRequisicao) {
        this.numeroRequisicao = numeroRequisicao;
    }

    public Date getDataRequisicao() {
        return dataRequisicao;
    }

    public void setDataRequisicao(Date dataRequisicao) {
        this.dataRequisicao = dataRequisicao;
    }

    public String getFinalidadeRequisicao() {
        return finalidadeRequisicao;
    }

    public void setFinalidadeRequisicao(String finalidadeRequisicao) {
        this.finalidadeRequisicao = finalidadeRequisicao;
    }

    public Date getDataHoraRegRequisicao() {
        return dataHoraRegRequisicao;
    }

    public void setDataHoraRegRequisicao(Date dataHoraRegRequisicao) {
        this.dataHoraRegRequisicao = dataHoraRegRequisicao;
    }

    public Date getDataHoraAltRequisicao() {
        return dataHoraAltRequisicao;
    }

    public void setDataHoraAltRequisicao(Date dataHoraAltRequisicao) {
        this.dataHoraAltRequisicao = dataHoraAltRequisicao;
    }

    public Pessoa getPessoaSolicitante() {
        return pessoaSolicitante;
    }

    public void setPessoaSolicitante(Pessoa pessoaSolicitante) {
        this.pessoaSolicitante = pessoaSolicitante;
    }

    public UnidadePessoa getUnidPessoaDestinoPrinc() {
        return unidPessoaDestinoPrinc;
    }

    public void setUnidPessoaDestinoPrinc(UnidadePessoa unidPessoaDestinoPrinc) {
        this.unidPessoaDestinoPrinc = unidPessoaDestinoPrinc;
    }

    public CentroCusto getCentroCustoPrinc() {
        return centroCustoPrinc;
    }

    public void setCentroCustoPrinc(CentroCusto centroCustoPrinc) {
        this.centroCustoPrinc = centroCustoPrinc;
    }
    
    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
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

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }        
    
    /**
     * Whatever Util.dataFormatoPadrao returns is passed on unchanged, and a missing date reaches
     * it as null.
     */
    public String getDataRequisicaoFormatada() {
        return Util.dataFormatoPadrao(dataRequisicao);
    }    
    
    @Override
    public int hashCode() {
        // Seeds 5 and multiplies by 71, so an unsaved entity hashes to 355, and key 10 gives 355 +
        // 10 = 365 because Long's hash of a small positive value is the value itself.
        int hash = 5;
        hash = 71 * hash + (this.codRequisicao != null ? this.codRequisicao.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The check compares exact classes rather than using instanceof, so an instance of a
        // subclass, such as a Hibernate proxy, never equals a plain Requisicao.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Requisicao other = (Requisicao) obj;
        // The reference test catches the same Long object and two null keys, then equals compares
        // the values of distinct Long objects. As a result two unsaved instances compare equal,
        // while an unsaved one never equals a saved one.
        if (this.codRequisicao != other.codRequisicao && (this.codRequisicao == null || !this.codRequisicao.equals(other.codRequisicao))) {
            return false;
        }
        return true;
    }    

    public String getTextoLog() {
        // A null key or number appears as the text null, and the date goes through the same Util
        // formatter as getDataRequisicaoFormatada.
        return "Requisição. cod: " + codRequisicao + ", Data: " + Util.dataFormatoPadrao(dataRequisicao) + ", Numero: " + numeroRequisicao;
    }
    
}
