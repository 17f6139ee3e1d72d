/*
 * Persists one row of a discount table as a JPA entity: a percentage and a discount value, each
 * tied to a TabelaDesconto and a TipoTabDesconto through lazy many-to-one links that cascade save
 * and update. Identity comes only from the generated key, which drives both equals and hashCode.
 * The formatted getters and getTextoLog build display and log text from the stored values through
 * Util.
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
@Table(name = "ItensTabDesconto")
public class ItensTabDesconto implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Filled by the database on insert (IDENTITY), so it stays null on a new instance until it is
   * persisted.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "codItensTabDesconto")
  private Long codItensTabDesconto;
  @Column(name = "percentualItensTabDesconto")
  private Double percentualItensTabDesconto;
  @Column(name = "descontolItensTabDesconto")
  private Double descontolItensTabDesconto;
  /**
   * Saving or updating this item also saves or updates the linked TabelaDesconto through the
   * Hibernate SAVE_UPDATE cascade; the same holds for tipoTabDesconto below.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codTabelaDesconto", insertable = true, updatable = true)
  @Cascade(CascadeType.SAVE_UPDATE)
  @Fetch(FetchMode.JOIN)
  private TabelaDesconto tabelaDesconto;
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codTipoTabDesconto", insertable = true, updatable = true)
  @Cascade(CascadeType.SAVE_UPDATE)
  @Fetch(FetchMode.JOIN)
  private TipoTabDesconto tipoTabDesconto;

  public Long getCodItensTabDesconto() {
    return codItensTabDesconto;
  }

  public void setCodItensTabDesconto(Long codItensTabDesconto) {
    this.codItensTabDesconto = codItensTabDesconto;
  }

  public Double getPercentualItensTabDesconto() {
    return percentualItensTabDesconto;
  }

  public void setPercentualItensTabDesconto(Double percentualItensTabDesconto) {
    this.percentualItensTabDesconto = percentualItensTabDesconto;
  }

  public Double getDescontolItensTabDesconto() {
    return descontolItensTabDesconto;
  }

  public void setDescontolItensTabDesconto(Double descontolItensTabDesconto) {
    this.descontolItensTabDesconto = descontolItensTabDesconto;
  }

  public TabelaDesconto getTabelaDesconto() {
    return tabelaDesconto;
  }

  public void setTabelaDesconto(TabelaDesconto tabelaDesconto) {
    this.tabelaDesconto = tabelaDesconto;
  }

  public TipoTabDesconto getTipoTabDesconto() {
    return tipoTabDesconto;
  }

  public void setTipoTabDesconto(TipoTabDesconto tipoTabDesconto) {
    this.tipoTabDesconto = tipoTabDesconto;
  }

  public String getPercentualItensTabDescontoFormatado() {
    return Util.convertDoubleEmString_Valor(this.percentualItensTabDesconto);
  }

  /**
   * Goes through Util's four-decimal formatter, unlike the percentage, which uses the plain value
   * formatter.
   */
  public String getDescontolItensTabDescontoFormatado() {
    return Util.convertDoubleEmString_Valor4Decimais(this.descontolItensTabDesconto);
  }

  @Override
  public int hashCode() {
    // Only the key counts: a null key gives 79 * 3 = 237, and key 10 gives 237 + 10 = 247, since a
    // Long that fits in an int hashes to its own value.
    int hash = 3;
    hash = 79 * hash + (this.codItensTabDesconto != null ? this.codItensTabDesconto.hashCode() : 0);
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
    final ItensTabDesconto other = (ItensTabDesconto) obj;
    // Compares references first, then uses equals. Two instances that both have a null key pass
    // this test and count as equal, while a null key against a set key does not.
    if (this.codItensTabDesconto != other.codItensTabDesconto && (this.codItensTabDesconto == null || !this.codItensTabDesconto.equals(other.codItensTabDesconto))) {
      return false;
    }
    return true;
  }

  public String getTextoLog() {
    // The two linked entities enter the text through string concatenation, so a null link prints
    // as "null".
    return "Itens da Tabela de Desconto. cod: " + this.codItensTabDesconto
            + ", Tabela de Desconto: " + this.tabelaDesconto
            + ", Tipo: " + this.tipoTabDesconto
            + ", Percentual: " + this.getPercentualItensTabDescontoFormatado()
            + ", Desonto: " + this.getDescontolItensTabDescontoFormatado();
  }
}
