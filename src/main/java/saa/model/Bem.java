/*
 * Maps a row of the Bem table: an asset with an identification, a name, several descriptive string
 * fields, status flags, a value, a TipoBem and an owning Pessoa, with the key generated by the
 * database. Beyond the accessors, it gives an Ativo/Inativo label, an "identification - name"
 * display string and a log line. Equality and hashing use codBem alone, so unsaved instances with
 * no key all compare equal.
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
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "Bem")
public class Bem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codBem")
    private Long codBem;

    @Column(name = "nomeBem")
    private String nomeBem;

    /**
     * Shown first in toString and in the log text, ahead of the name.
     */
    @Column(name = "identificacaoBem")
    private String identificacaoBem;

    @Column(name = "anoBem")
    private String anoBem;

    @Column(name = "modeloBem")
    private String modeloBem;

    @Column(name = "marcaBem")
    private String marcaBem;

    @Column(name = "placaBem")
    private String placaBem;

    @Column(name = "categoriaBem")
    private String categoriaBem;

    @Column(name = "renavamBem")
    private String renavamBem;

    @Column(name = "chassiBem")
    private String chassiBem;
    
    /**
     * getStatusBemFormatado reads this unboxed, so it must be set before that label is requested.
     */
    @Column(name = "statusBem")
    private Boolean statusBem;
    
    @Column(name = "travaMarcador")
    private Boolean travaMarcador;
    
    @Column(name = "tipoMedidorBem")
    private String tipoMedidorBem;

    /**
     * With the SAVE_UPDATE cascade, saving a Bem also saves or updates its TipoBem through
     * codTipoBem. The same holds for pessoaEmp below through codPessoaEmp.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTipoBem", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(value = FetchMode.JOIN)
    private TipoBem tipoBem;
    
    @Column(name = "potenciaBem")
    private String potenciaBem;
     
    /**
     * A wrapper type, so an unset value stays null in the column rather than becoming 0.
     */
    @Column(name = "valorBem")
    private Double valorBem;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaEmp;

    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }

    public String getPotenciaBem() {
        return potenciaBem;
    }

    public void setPotenciaBem(String potenciaBem) {
        this.potenciaBem = potenciaBem;
    }

    public Double getValorBem() {
        return valorBem;
    }

    public void setValorBem(Double valorBem) {
        this.valorBem = valorBem;
    }

    public Boolean getTravaMarcador() {
        return travaMarcador;
    }

    public void setTravaMarcador(Boolean travaMarcador) {
        this.travaMarcador = travaMarcador;
    }

    public Long getCodBem() {
        return codBem;
    }

    public void setCodBem(Long codBem) {
        this.codBem = codBem;
    }

    public String getNomeBem() {
        return nomeBem;
    }

    public void setNomeBem(String nomeBem) {
        this.nomeBem = nomeBem;
    }

    public TipoBem getTipoBem() {
        return tipoBem;
    }

    public void setTipoBem(TipoBem tipoBem) {
        this.tipoBem = tipoBem;
    }
    
    public Boolean getStatusBem() {
        return statusBem;
    }

    public void setStatusBem(Boolean statusBem) {
        this.statusBem = statusBem;
    }
    
     public String getIdentificacaoBem() {
        return identificacaoBem;
    }

    public void setIdentificacaoBem(String identificacaoBem) {
        this.identificacaoBem = identificacaoBem;
    }
    
     public String getTipoMedidorBem() {
        return tipoMedidorBem;
    }

    public void setTipoMedidorBem(String tipoMedidorBem) {
        this.tipoMedidorBem = tipoMedidorBem;
    }

    public String getAnoBem() {
        return anoBem;
    }

    public void setAnoBem(String anoBem) {
        this.anoBem = anoBem;
    }

    public String getModeloBem() {
        return modeloBem;
    }

    public void setModeloBem(String modeloBem) {
        this.modeloBem = modeloBem;
    }

    public String getMarcaBem() {
        return marcaBem;
    }

    public void setMarcaBem(String marcaBem) {
        this.marcaBem = marcaBem;
    }

    public String getPlacaBem() {
        return placaBem;
    }

    public void setPlacaBem(String placaBem) {
        this.placaBem = placaBem;
    }

    public String getCategoriaBem() {
        return categoriaBem;
    }

    public void setCategoriaBem(String categoriaBem) {
        this.categoriaBem = categoriaBem;
    }

    public String getRenavamBem() {
        return renavamBem;
    }

    public void setRenavamBem(String renavamBem) {
        this.renavamBem = renavamBem;
    }

    public String getChassiBem() {
        return chassiBem;
    }

    public void setChassiBem(String chassiBem) {
        this.chassiBem = chassiBem;
    }
    
     public String getStatusBemFormatado() {
        // true gives Ativo and false gives Inativo. A null statusBem throws NullPointerException
        // on unboxing.
        if(statusBem) return "Ativo";
        else return "Inativo";
    }
    
    @Override
    public int hashCode() {
        int hash = 7;
        // Only codBem feeds the hash, so it agrees with equals. A null key yields 47 * 7 = 329,
        // and a Long key adds its value-based hash.
        hash = 47 * hash + (this.codBem != null ? this.codBem.hashCode() : 0);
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
        final Bem other = (Bem) obj;
        // Passes when both keys are the same reference, which includes both being null. Otherwise
        // the keys must be equal by value, and a null key on this side fails.
        if (this.codBem != other.codBem && (this.codBem == null || !this.codBem.equals(other.codBem))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // A missing identification or name appears as the word null, giving for example "null -
        // X".
        return identificacaoBem + " - " + nomeBem;
    }

    public String getTextoLog() {
        // Builds the log text from the key, identification and name. Like toString, it prints null
        // for unset fields, and it never touches the lazy TipoBem or Pessoa.
        return "Bem. cod: " + codBem + ", Identificação: " + identificacaoBem + ", Nome: " + nomeBem;
    }

}
