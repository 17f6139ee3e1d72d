/*
 * Persists one AplicBem record tied to a Bem and a Safra. It holds a number, a date, a value, a
 * marcador value with a marcadorAcumulado, a note, a TipoAplicBem, the Pessoa in pessoaEmpresa,
 * and the ItensAplicBem rows that refer back to it. Audit fields hold the Usuario who created and
 * last changed the row, with timestamps, while dataAplicBem keeps only the date. The
 * database-generated codAplicBem alone drives equals and hashCode. The formatting getters delegate
 * to Util, and getTextoLog picks its wording from trocaMarcador.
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
@Table(name = "AplicBem")
public class AplicBem implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "codAplicBem")
   private Long codAplicBem;
   
   /**
    * Separate from codAplicBem and not generated. It is set through its setter or read from the
    * column, and nothing in this class checks whether it is unique.
    */
   @Column(name = "numeroAplicBem")
   private Integer numeroAplicBem;

   /**
    * TemporalType.DATE stores only the calendar date, so any time of day held in this Date is not
    * kept in the column.
    */
   @Temporal(TemporalType.DATE)
   @Column(name = "dataAplicBem")
   private Date dataAplicBem;
   
   @Column(name = "valorAplicBem")
   private Double valorAplicBem;
   
   @Column(name = "marcadorAplicBem")
   private Double marcadorAplicBem;

   @Column(name = "obsAplicBem")
   private String obsAplicBem;

   /**
    * Like the other many-to-one links here, SAVE_UPDATE cascades saves of this record to the
    * linked row, and FetchMode.JOIN asks for an outer-join load.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codSafra", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private Safra safra;
   
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codBem", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private Bem bem;
   
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codTipoAplicBem", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private TipoAplicBem tipoAplicBem;
   
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private Pessoa pessoaEmpresa;
   
   @Column(name = "marcadorAcumulado")
   private Double marcadorAcumulado;
   
   /**
    * Boxed, so it has three states. getTextoLog treats null the same as false.
    */
   @Column(name = "trocaMarcador")
   private Boolean trocaMarcador;
   
   /**
    * Owned by the aplicBem field of ItensAplicBem, so this list does not write the link itself.
    * Deleting this AplicBem cascades the delete to every listed item.
    */
   @OneToMany(mappedBy = "aplicBem")
   @Cascade({CascadeType.DELETE})
   private List<ItensAplicBem> itensAplicBem;
   
    /**
     * The creating and changing users map to their own columns. Nothing in this class fills them
     * or the two timestamps, so callers set them before saving.
     */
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
    
    /**
     * TIMESTAMP keeps both date and time, unlike dataAplicBem, so two changes on the same day stay
     * distinct.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataRegistro")
    private Date dataRegistro;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataAlteracao")
    private Date dataAlteracao;
    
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
   
   public Long getCodAplicBem() {
      return codAplicBem;
   }

   public void setCodAplicBem(Long codAplicBem) {
      this.codAplicBem = codAplicBem;
   }

   public Date getDataAplicBem() {
      return dataAplicBem;
   }

   public void setDataAplicBem(Date dataAplicBem) {
      this.dataAplicBem = dataAplicBem;
   }

   public Double getValorAplicBem() {
      return valorAplicBem;
   }

   public void setValorAplicBem(Double valorAplicBem) {
      this.valorAplicBem = valorAplicBem;
   }

   public Double getMarcadorAplicBem() {
      return marcadorAplicBem;
   }

   public void setMarcadorAplicBem(Double marcadorAplicBem) {
      this.marcadorAplicBem = marcadorAplicBem;
   }

   public String getObsAplicBem() {
      return obsAplicBem;
   }

   public void setObsAplicBem(String obsAplicBem) {
      this.obsAplicBem = obsAplicBem;
   }

   public Safra getSafra() {
      return safra;
   }

   public void setSafra(Safra safra) {
      this.safra = safra;
   }

   public Bem getBem() {
      return bem;
   }

   public void setBem(Bem bem) {
      this.bem = bem;
   }

   public TipoAplicBem getTipoAplicBem() {
      return tipoAplicBem;
   }

   public void setTipoAplicBem(TipoAplicBem tipoAplicBem) {
      this.tipoAplicBem = tipoAplicBem;
   }   
   
   public Integer getNumeroAplicBem() {
      return numeroAplicBem;
   }

   public void setNumeroAplicBem(Integer numeroAplicBem) {
      this.numeroAplicBem = numeroAplicBem;
   }

   public Pessoa getPessoaEmpresa() {
      return pessoaEmpresa;
   }

   public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
      this.pessoaEmpresa = pessoaEmpresa;
   }

   public Double getMarcadorAcumulado() {
      return marcadorAcumulado;
   }

   public void setMarcadorAcumulado(Double marcadorAcumulado) {
      this.marcadorAcumulado = marcadorAcumulado;
   }

   public Boolean getTrocaMarcador() {
      return trocaMarcador;
   }

   public void setTrocaMarcador(Boolean trocaMarcador) {
      this.trocaMarcador = trocaMarcador;
   }

   public List<ItensAplicBem> getItensAplicBem() {
      return itensAplicBem;
   }

   public void setItensAplicBem(List<ItensAplicBem> itensAplicBem) {
      this.itensAplicBem = itensAplicBem;
   }
   
    /**
     * Reads through bem, so bem has to be set or this throws NullPointerException.
     */
    public String getMedidorBem(){
        return bem.getTipoMedidorBem();
   }
   
   /**
    * Hands the raw Double to Util.convertDoubleEmString_Valor. A null value reaches the helper
    * unchanged.
    */
   public String getValorAplicBemFormatado() {
       return Util.convertDoubleEmString_Valor(this.valorAplicBem);
   }
   
   public String getMarcadorAplicBemFormatado() {
       return Util.convertDoubleEmString_Valor(this.marcadorAplicBem);
   }
   
   /**
    * Hands the date to Util.dataFormatoPadrao. getTextoLog also uses this, so its date text comes
    * from the same helper.
    */
   public String getDataAplicBemFormatada() {
        return Util.dataFormatoPadrao(this.dataAplicBem);
    }


   /**
    * 97 * 3 = 291 plus the key hash: 291 while unsaved and 303 for key 12.
    */
   @Override
   public int hashCode() {
      int hash = 3;
      hash = 97 * hash + (this.codAplicBem != null ? this.codAplicBem.hashCode() : 0);
      return hash;
   }

   /**
    * Compares the keys by reference first, then by Long.equals. Two unsaved instances of exactly
    * this class, with null keys, are equal.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == null) {
         return false;
      }
      if (getClass() != obj.getClass()) {
         return false;
      }
      final AplicBem other = (AplicBem) obj;
      if (this.codAplicBem != other.codAplicBem && (this.codAplicBem == null || !this.codAplicBem.equals(other.codAplicBem))) {
         return false;
      }
      return true;
   }
   
   /**
    * Both branches list the same fields and differ only in the leading label. bem is concatenated
    * through its toString, or as the text null when unset.
    */
   public String getTextoLog() {
       // a null trocaMarcador counts as a normal application
       if (Boolean.TRUE.equals(trocaMarcador)){
           return "Troca de Marcador. cod: " + codAplicBem + ", Numero: " + numeroAplicBem + ", Data: " + getDataAplicBemFormatada() + ", Bem: " + bem;
       } else {
           return "Aplicação em Bem. cod: " + codAplicBem + ", Numero: " + numeroAplicBem + ", Data: " + getDataAplicBemFormatada() + ", Bem: " + bem;
       }
        
    }

}
