/*
 * Maps the ConfigSafra table, tying one configuration to a Safra, a farm unit (UnidadePessoa), a
 * Ciclo, a Talhao and two Produto rows, one as cultivar and one as culture. It also holds
 * predicted and harvested areas, and planting and harvest windows with closing flags. All six
 * links are many-to-one and cascade SAVE_UPDATE, so saving a configuration also saves or updates
 * them. The ...Formatada getters pass areas through Util.convertDoubleEmString_Valor and dates
 * through Util.dataFormatoPadrao, and getFazenda exposes the farm unit's name. Identity is the
 * generated key alone.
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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="ConfigSafra")
public class ConfigSafra implements Serializable{
    private final static long serialVersionUID=1;
    
    // Identificador Configuração da Safra.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codConfigSafra")
    private Long codConfigSafra;

    // Area Colhida da Configuração da Safra.
    @Column(name="areaColhidaConfigSafra")
    private Double areaColhidaConfigSafra;
    
    // Area Prevista da Configuração da Safra.
    @Column(name="areaPrevistaConfigSafra")
    private Double areaPrevistaConfigSafra;
    
    // Fecha Plantio
    @Column(name="fechaPlantioConfigSafra")
    private Boolean fechaPlantioConfigSafra;
    
    // Data Inicial Plantio da Configuração da Safra.
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name="dataInicioPlantioConfigSafra")
    private Date dataInicioPlantioConfigSafra;
    
    // Data Final Plantio da Configuração da Safra.
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name="dataFechaPlantioConfigSafra")
    private Date dataFechaPlantioConfigSafra;
    
    // Fecha Colheita
    @Column(name="fechaColheitaConfigSafra")
    private Boolean fechaColheitaConfigSafra;    
    
    // Data Inicial Colheita da Configuração da Safra.
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name="dataInicioColheitaConfigSafra")
    private Date dataInicioColheitaConfigSafra;
    
    // Data Final Colheita da Configuração da Safra.
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name="dataFechaColheitaConfigSafra")
    private Date dataFechaColheitaConfigSafra;

    // Safra da Configuração da Safra.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codSafra", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)    
    private Safra safra;  

    // Unidade da Pessoa/Faz a que Pertence a Configuração da Safra.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codUnidPessoaFaz", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	
    private UnidadePessoa unidPessoaFaz;

    // Ciclo da Configuração da Safra.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codCiclo", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	    
    private Ciclo ciclo;
    
    // Produto cultivar da Configuração da Safra.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codProdutoCultivar", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	
    private Produto produtoCultivar;   

    // Produto cultura da Configuração da Safra.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codProdutoCultura", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	    
    private Produto produtoCultura;  

    // Talhao da Configuração da Safra.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codTalhao", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Talhao talhao;    
    
    /**
     * Null until the entity is inserted, since the database generates it on insert (IDENTITY).
     */
    public Long getCodConfigSafra() {
        return codConfigSafra;
    }

    public void setCodConfigSafra(Long codConfigSafra) {
        this.codConfigSafra = codConfigSafra;
    }

    /**
     * The area values are nullable Doubles. getAreaColhidaConfigSafraFormatada passes this field
     * to Util unchanged, null included.
     */
    public Double getAreaColhidaConfigSafra() {
        return areaColhidaConfigSafra;
    }

    public void setAreaColhidaConfigSafra(Double areaColhidaConfigSafra) {
        this.areaColhidaConfigSafra = areaColhidaConfigSafra;
    }    
	
    public Double getAreaPrevistaConfigSafra() {
        return areaPrevistaConfigSafra;
    }

    public void setAreaPrevistaConfigSafra(Double areaPrevistaConfigSafra) {
        this.areaPrevistaConfigSafra = areaPrevistaConfigSafra;
    }    
    
    /**
     * The flags are Boolean objects and are null until set, so a test like if
     * (getFechaPlantioConfigSafra()) throws NullPointerException while the flag is null.
     */
    public Boolean getFechaPlantioConfigSafra() {
        return fechaPlantioConfigSafra;
    }

    public void setFechaPlantioConfigSafra(Boolean fechaPlantioConfigSafra) {
        this.fechaPlantioConfigSafra = fechaPlantioConfigSafra;
    }

    /**
     * Returns the stored Date itself, so changing it alters this entity without calling the
     * setter.
     */
    public Date getDataFechaPlantioConfigSafra() {
        return dataFechaPlantioConfigSafra;
    }

    public void setDataFechaPlantioConfigSafra(Date dataFechaPlantioConfigSafra) {
        this.dataFechaPlantioConfigSafra = dataFechaPlantioConfigSafra;
    }    
    
    /**
     * The harvest flag sits beside dataFechaColheitaConfigSafra as the planting flag sits beside
     * dataFechaPlantioConfigSafra. No method here sets one from the other.
     */
    public Boolean getFechaColheitaConfigSafra() {
        return fechaColheitaConfigSafra;
    }

    public void setFechaColheitaConfigSafra(Boolean fechaColheitaConfigSafra) {
        this.fechaColheitaConfigSafra = fechaColheitaConfigSafra;
    }

    public Date getDataFechaColheitaConfigSafra() {
        return dataFechaColheitaConfigSafra;
    }

    public void setDataFechaColheitaConfigSafra(Date dataFechaColheitaConfigSafra) {
        this.dataFechaColheitaConfigSafra = dataFechaColheitaConfigSafra;
    }    
    
    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    /**
     * The farm unit for this configuration; getFazenda and getTextoLog both read its name
     * directly.
     */
    public UnidadePessoa getUnidPessoaFaz() {
        return unidPessoaFaz;
    }

    public void setUnidPessoaFaz(UnidadePessoa unidPessoaFaz) {
        this.unidPessoaFaz = unidPessoaFaz;
    }

    public Ciclo getCiclo() {
        return ciclo;
    }

    public void setCiclo(Ciclo ciclo) {
        this.ciclo = ciclo;
    }
    
    public Produto getProdutoCultivar() {
        return produtoCultivar;
    }

    public void setProdutoCultivar(Produto produtoCultivar) {
        this.produtoCultivar = produtoCultivar;
    }    

    /**
     * Cultivar and culture are both Produto rows, told apart only by their join column,
     * codProdutoCultivar or codProdutoCultura.
     */
    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }
    
    /**
     * The Talhao whose area getAreaTalhaoFormatada reports.
     */
    public Talhao getTalhao() {
        return talhao;
    }

    public void setTalhao(Talhao talhao) {
        this.talhao = talhao;
    }
	
    public Date getDataInicioPlantioConfigSafra() {
        return dataInicioPlantioConfigSafra;
    }

    public void setDataInicioPlantioConfigSafra(Date dataInicioPlantioConfigSafra) {
        this.dataInicioPlantioConfigSafra = dataInicioPlantioConfigSafra;
    }

    public Date getDataInicioColheitaConfigSafra() {
        return dataInicioColheitaConfigSafra;
    }

    public void setDataInicioColheitaConfigSafra(Date dataInicioColheitaConfigSafra) {
        this.dataInicioColheitaConfigSafra = dataInicioColheitaConfigSafra;
    }    
    
    public String getAreaColhidaConfigSafraFormatada() {
        return Util.convertDoubleEmString_Valor(this.areaColhidaConfigSafra);
    } 
    
    public String getAreaPrevistaConfigSafraFormatada() {
        return Util.convertDoubleEmString_Valor(this.areaPrevistaConfigSafra);
    }     
	
    /**
     * Reads the area from the linked Talhao, so a talhao must be set or this throws
     * NullPointerException. The area itself has no column in this table.
     */
    public String getAreaTalhaoFormatada() {
        return Util.convertDoubleEmString_Valor(this.talhao.getAreaTalhao());
    }	
    
    /**
     * Each of the four date getters formats one field with the same helper,
     * Util.dataFormatoPadrao.
     */
    public String getDataInicioPlantioConfigSafraFormatada() {
        return Util.dataFormatoPadrao(this.dataInicioPlantioConfigSafra);
    }     
    
    public String getDataFechaPlantioConfigSafraFormatada() {
        return Util.dataFormatoPadrao(this.dataFechaPlantioConfigSafra);
    }     

    public String getDataInicioColheitaConfigSafraFormatada() {
        return Util.dataFormatoPadrao(this.dataInicioColheitaConfigSafra);
    }     
    
    public String getDataFechaColheitaConfigSafraFormatada() {
        return Util.dataFormatoPadrao(this.dataFechaColheitaConfigSafra);
    }   
    
    /**
     * Returns the farm unit's name. unidPessoaFaz must be set, or this throws
     * NullPointerException.
     */
    public String getFazenda() {
        return this.unidPessoaFaz.getNomeUnidPessoa();
    }          
    
    @Override
    public int hashCode() {
        int hash = 3;
        // Key 12 gives 79*3+12 = 249; a null key gives 237. CFOP and Ciclo use the same constants,
        // so equal keys across those types share a hash, though equals still tells them apart by
        // class.
        hash = 79 * hash + (this.codConfigSafra != null ? this.codConfigSafra.hashCode() : 0);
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
        final ConfigSafra other = (ConfigSafra) obj;
        // getClass() must match exactly, so an instance of a subclass is never equal to a
        // ConfigSafra. Keys are then compared by reference and afterwards by Long.equals.
        if (this.codConfigSafra != other.codConfigSafra && (this.codConfigSafra == null || !this.codConfigSafra.equals(other.codConfigSafra))) {
            return false;
        }
        return true;
    } 

    public String getTextoLog() {
        // Needs unidPessoaFaz set, because it calls getNomeUnidPessoa directly. The other links go
        // through their own toString, so the ciclo shows its mascaraCiclo and a missing link
        // prints "null".
        return "Configuração da Safra. cod: "+this.codConfigSafra+", Fazenda: "+this.unidPessoaFaz.getNomeUnidPessoa()+", Talhão: "+this.talhao+", Cultura: "+this.produtoCultura+", Ciclo: "+this.ciclo+", Cultivar: "+this.produtoCultivar;
    }    
    
}
