/*
 * Persists one AjusteParcela row: two Double amounts, a type string, a note and a retention flag,
 * plus many-to-one links to a PlanoContas, a CentroCusto and a ParcelaDocumento. Because @Id sits
 * on a field, JPA reads and writes the fields directly, so the getters and setters serve
 * application code rather than the mapping. The key is assigned by the database on insert, and
 * equals and hashCode look at that key alone. Two extra getters pass the amounts to
 * Util.convertDoubleEmString_Valor to obtain strings.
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
@Table(name="AjusteParcela")
public class AjusteParcela implements Serializable {
   private static final long serialVersionUID = 1L;
   
   /**
    * IDENTITY generation leaves this null until the insert runs and the database supplies the
    * value.
    */
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name="codAjusteParcela")  
   private Long codAjusteParcela;
   
   @Column(name="valorPrincAjusteParcela")
   private Double valorPrincAjusteParcela;
   
   @Column(name="valorAltAjusteParcela")
   private Double valorAltAjusteParcela;
      
   @Column(name="tipoAjusteParcela")
   private String tipoAjusteParcela;
   
   @Column(name="obsAjusteParcela")
   private String obsAjusteParcela;
   
   /**
    * Declared lazy, but FetchMode.JOIN asks Hibernate to load the linked row with an outer join
    * instead of a separate select. SAVE_UPDATE makes saving or updating this entity do the same to
    * the linked PlanoContas. The other two associations repeat these settings.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codPlanoContas", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private PlanoContas planoContasEmp;
   
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codCentroCusto", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private CentroCusto centroCustoEmp;
   
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "codParcelaDocumento", insertable = true, updatable = true)
   @Cascade({CascadeType.SAVE_UPDATE})
   @Fetch(FetchMode.JOIN)
   private ParcelaDocumento parcelaDocumento; // Parcela Ajustada
   
   /**
    * Boxed Boolean, so it holds null as well as true or false, and any caller that unboxes it has
    * to handle null.
    */
   @Column(name="retencaoAjusteParcela")
   private Boolean retencaoAjusteParcela;

   public Boolean getRetencaoAjusteParcela() {
      return retencaoAjusteParcela;
   }

   public void setRetencaoAjusteParcela(Boolean retencaoAjusteParcela) {
      this.retencaoAjusteParcela = retencaoAjusteParcela;
   }

   
   public Long getCodAjusteParcela() {
      return codAjusteParcela;
   }

   public void setCodAjusteParcela(Long codAjusteParcela) {
      this.codAjusteParcela = codAjusteParcela;
   }

   public Double getValorPrincAjusteParcela() {
      return valorPrincAjusteParcela;
   }

   public void setValorPrincAjusteParcela(Double valorPrincAjusteParcela) {
      this.valorPrincAjusteParcela = valorPrincAjusteParcela;
   }

   public Double getValorAltAjusteParcela() {
      return valorAltAjusteParcela;
   }

   public void setValorAltAjusteParcela(Double valorAltAjusteParcela) {
      this.valorAltAjusteParcela = valorAltAjusteParcela;
   }

   public String getTipoAjusteParcela() {
      return tipoAjusteParcela;
   }

   public void setTipoAjusteParcela(String tipoAjusteParcela) {
      this.tipoAjusteParcela = tipoAjusteParcela;
   }

   public String getObsAjusteParcela() {
      return obsAjusteParcela;
   }

   public void setObsAjusteParcela(String obsAjusteParcela) {
      this.obsAjusteParcela = obsAjusteParcela;
   }

   public PlanoContas getPlanoContasEmp() {
      return planoContasEmp;
   }

   public void setPlanoContasEmp(PlanoContas planoContasEmp) {
      this.planoContasEmp = planoContasEmp;
   }
   public CentroCusto getCentroCustoEmp() {
      return centroCustoEmp;
   }

   public void setCentroCustoEmp(CentroCusto centroCustoEmp) {
      this.centroCustoEmp = centroCustoEmp;
   }

   public ParcelaDocumento getParcelaDocumento() {
      return parcelaDocumento;
   }

   public void setParcelaDocumento(ParcelaDocumento parcelaDocumento) {
      this.parcelaDocumento = parcelaDocumento;
   }

   
   
   /**
    * Passes the raw field with no null check here, so what a null amount turns into depends
    * entirely on Util.
    */
   public String getValorPrincAjusteParcelaFormatado() {
       return Util.convertDoubleEmString_Valor(this.valorPrincAjusteParcela);
   }
   
   public String getValorAltAjusteParcelaFormatado() {
      return Util.convertDoubleEmString_Valor(this.valorAltAjusteParcela);
   }
   /**
    * Depends only on the key, as 73 * 7 plus the key hash: 511 while unsaved and 521 for key 10.
    * The value changes once the key is assigned, so an instance placed in a hash-based set before
    * saving may not be found there afterwards.
    */
   @Override
   public int hashCode() {
       int hash = 7;
       hash = 73 * hash + (this.codAjusteParcela != null ? this.codAjusteParcela.hashCode() : 0);
       return hash;
   }

   /**
    * Equal when the runtime classes match exactly and the keys are the same reference or equal by
    * Long.equals. Two instances whose keys are both null compare equal, because the first
    * inequality test is false when both references are null.
    */
   @Override
   public boolean equals(Object obj) {
       if (obj == null) {
           return false;
       }
       if (getClass() != obj.getClass()) {
           return false;
       }
       final AjusteParcela other = (AjusteParcela) obj;
       if (this.codAjusteParcela != other.codAjusteParcela && (this.codAjusteParcela == null || !this.codAjusteParcela.equals(other.codAjusteParcela))) {
           return false;
       }
       return true;
   }

}
