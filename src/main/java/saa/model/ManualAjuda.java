/*
 * Maps a manualAjuda row that pairs a screen name with a PDF path under a generated key; equality
 * and hashing are based on that key, and toString returns the path.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "manualAjuda")
public class ManualAjuda implements Serializable {

  private static final long serialVersionUID = 1L;
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "codManual")
  private Long codManual;
  @Column(name = "caminhoPDF")
  private String caminhoPDF;
  @Column(name = "nomeTela")
  private String nomeTela;

  public Long getCodManual() {
    return codManual;
  }

  public void setCodManual(Long codManual) {
    this.codManual = codManual;
  }

  public String getCaminhoPDF() {
    return caminhoPDF;
  }

  public void setCaminhoPDF(String caminhoPDF) {
    this.caminhoPDF = caminhoPDF;
  }

  public String getNomeTela() {
    return nomeTela;
  }

  public void setNomeTela(String nomeTela) {
    this.nomeTela = nomeTela;
  }

  @Override
  public int hashCode() {
    int hash = 5;
    // A null key gives 53 * 5 = 265, and key 2 gives 267.
    hash = 53 * hash + (this.codManual != null ? this.codManual.hashCode() : 0);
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
    final ManualAjuda other = (ManualAjuda) obj;
    // Two instances with null keys are equal under this test.
    if (this.codManual != other.codManual && (this.codManual == null || !this.codManual.equals(other.codManual))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Returns caminhoPDF unchanged, so a Swing list or combo that shows this object displays the
    // path, and a null path yields null.
    return this.caminhoPDF;
  }
}
