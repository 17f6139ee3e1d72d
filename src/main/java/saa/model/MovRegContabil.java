/*
 * Maps one row of the MovRegContabil table: a dated amount with a type code, note, integer
 * idPartida and retention flag. Each row links many-to-one to PlanoContas, CentroCusto, Pessoa,
 * Documento, MovimentoEstoque, Romaneio and ItensBaixa. Alongside plain accessors, display getters
 * format the amount and date through Util and wrap the account's reduced code in HTML bold. Equals
 * and hashCode depend only on the generated key, and getTextoLog joins the code, date, account and
 * amount into one line.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "MovRegContabil")
public class MovRegContabil implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)

    @Column(name = "codMovRegContabil")
    private Long codMovRegContabil;
    @Temporal(TemporalType.DATE)

    @Column(name = "dataMovRegContabil")
    private Date dataMovRegContabil;
    @Column(name = "valorMovRegContabil")
    private Double valorMovRegContabil;
    @Column(name = "tipoMovRegContabil")
    private String tipoMovRegContabil;
    /**
     * Length 2000 sizes this column when the schema is generated from the mapping.
     */
    @Column(name = "obsMovRegContabil", length = 2000)
    private String obsMovRegContabil;
    
    @Column(name = "idPartida")
    private Integer idPartida;
    //Relacionamentos
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContas", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContas;
    /**
     * As with each relationship here, SAVE_UPDATE cascades a save or update of this movement to
     * the linked entity, and FetchMode.JOIN has Hibernate fetch it through a SQL join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCentroCusto", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private CentroCusto centroCusto;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoa;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocumento", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Documento documento;
    
    /**
     * Joined on codMovEstoque; because of the SAVE_UPDATE cascade, persisting this movement also
     * persists a new or changed MovimentoEstoque set here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMovEstoque", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private MovimentoEstoque movimentoEstoque;
        
    /**
     * Joined on codRomaneio and cascaded the same way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codRomaneio", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Romaneio romaneio;       
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensBaixa", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private ItensBaixa itensBaixa; 
    
    /**
     * A nullable Boolean column; getRetencaoMovRegContabilFormatado does not read it.
     */
    @Column(name = "retencaoMovRegContabil")
    private Boolean  retencaoMovRegContabil;

    public Boolean getRetencaoMovRegContabil() {
        return retencaoMovRegContabil;
    }

    public MovimentoEstoque getMovimentoEstoque() {
        return movimentoEstoque;
    }

    public void setMovimentoEstoque(MovimentoEstoque movimentoEstoque) {
        this.movimentoEstoque = movimentoEstoque;
    }

    public Romaneio getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(Romaneio romaneio) {
        this.romaneio = romaneio;
    }
    
    public void setRetencaoMovRegContabil(Boolean retencaoMovRegContabil) {
        this.retencaoMovRegContabil = retencaoMovRegContabil;
    }
    
    public Long getCodMovRegContabil() {
        return codMovRegContabil;
    }

    public void setCodMovRegContabil(Long codMovRegContabil) {
        this.codMovRegContabil = codMovRegContabil;
    }

    public Date getDataMovRegContabil() {
        return dataMovRegContabil;
    }

    public void setDataMovRegContabil(Date dataMovRegContabil) {
        this.dataMovRegContabil = dataMovRegContabil;
    }

    public Double getValorMovRegContabil() {
        return valorMovRegContabil;
    }

    public void setValorMovRegContabil(Double valorMovRegContabil) {
        this.valorMovRegContabil = valorMovRegContabil;
    }

    public String getTipoMovRegContabil() {
        return tipoMovRegContabil;
    }

    public void setTipoMovRegContabil(String tipoMovRegContabil) {
        this.tipoMovRegContabil = tipoMovRegContabil;
    }

    public String getObsMovRegContabil() {
        return obsMovRegContabil;
    }

    public void setObsMovRegContabil(String obsMovRegContabil) {
        this.obsMovRegContabil = obsMovRegContabil;
    }

    public PlanoContas getPlanoContas() {
        return planoContas;
    }

    public void setPlanoContas(PlanoContas planoContas) {
        this.planoContas = planoContas;
    }

    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public Integer getIdPartida() {
        return idPartida;
    }

    public void setIdPartida(Integer idPartida) {
        this.idPartida = idPartida;
    }

    public ItensBaixa getItensBaixa() {
        return itensBaixa;
    }

    public void setItensBaixa(ItensBaixa itensBaixa) {
        this.itensBaixa = itensBaixa;
    }

    public String getValorMovRegContabilFormatado() {
        return Util.convertDoubleEmString_Valor(valorMovRegContabil);
    }
    
    /**
     * Reads planoContas without a null check, so it must be set; the reduced account number comes
     * back inside <html><b> tags, which HTML-aware components show in bold.
     */
    public String getCodPlanoContas() {
        return "<html><b>" + String.valueOf(planoContas.getContaRedPlanoContas())+ "</b></html>";
    }

    /**
     * Also requires planoContas to be non-null.
     */
    public String getNomePlanoContas() {
        return planoContas.getNomePlanoContas();
    }
    
    public String getDataMovRegContabilFormatada() {
        return Util.dataFormatoPadrao(dataMovRegContabil);
    }
    
    /**
     * Returns an empty string whatever retencaoMovRegContabil holds.
     */
    public String getRetencaoMovRegContabilFormatado(){
        return "";
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // With seed 7 and factor 17, key 12 gives 17*7+12 = 131, and a null key gives 119.
        hash = 17 * hash + (this.codMovRegContabil != null ? this.codMovRegContabil.hashCode() : 0);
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
        final MovRegContabil other = (MovRegContabil) obj;
        // Passes when both keys are the same reference, both null included, so two unsaved
        // movements compare equal; otherwise Long.equals decides.
        if (this.codMovRegContabil != other.codMovRegContabil && (this.codMovRegContabil == null || !this.codMovRegContabil.equals(other.codMovRegContabil))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // Uses the formatted date and amount getters, so it needs whatever those Util calls need;
        // a null planoContas is printed as null through string concatenation.
        return "Movimentos do Regime Contabil. cod: " + codMovRegContabil + ", Data: " + getDataMovRegContabilFormatada()
                + ", Conta: " + planoContas + ", Valor: " + getValorMovRegContabilFormatado();
    }
}
