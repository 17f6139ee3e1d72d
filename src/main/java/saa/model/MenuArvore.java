/*
 * Maps a MenuArvore row holding a menu entry's name, a parent code, a level string and an
 * internalFrame string, alongside a Swing JInternalFrame field and a Boolean flag. The key is not
 * generated, so codigoMenuArvore must be set before the entry is persisted. equals and hashCode
 * rely on that key, and toString relies on nomeMenu.
 */
package saa.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.swing.JInternalFrame;

@Entity
@Table(name = "MenuArvore")
public class MenuArvore implements Serializable {

  private static final long serialVersionUID = 1L;
  @Id
  @Column(name = "codigoMenuArvore")
  private Long codigoMenuArvore;
  @Column(name = "nomeMenu")
  private String nomeMenu;
  @Column(name = "codigoPai")
  private Long codigoPai;
  @Column(name = "nivelMenu")
  private String nivelMenu;
  @Column(name = "internalFrame")
  private String internalFrame;
  @Column(name = "janelaMenu")
  private JInternalFrame janelaMenu;
  /**
   * Carries no annotation; JPA still treats a non-transient field as persistent, mapped by default
   * to a column named menu.
   */
  private Boolean menu;

  public Long getCodigoMenuArvore() {
    return codigoMenuArvore;
  }

  public void setCodigoMenuArvore(Long codigoMenuArvore) {
    this.codigoMenuArvore = codigoMenuArvore;
  }

  public String getNomeMenu() {
    return nomeMenu;
  }

  public void setNomeMenu(String nomeMenu) {
    this.nomeMenu = nomeMenu;
  }

  public Long getCodigoPai() {
    return codigoPai;
  }

  public void setCodigoPai(Long codigoPai) {
    this.codigoPai = codigoPai;
  }

  public String getNivelMenu() {
    return nivelMenu;
  }

  public void setNivelMenu(String nivelMenu) {
    this.nivelMenu = nivelMenu;
  }

  public String getInternalFrame() {
    return internalFrame;
  }

  public void setInternalFrame(String internalFrame) {
    this.internalFrame = internalFrame;
  }

  public JInternalFrame getJanelaMenu() {
    return janelaMenu;
  }

  public void setJanelaMenu(JInternalFrame janelaMenu) {
    this.janelaMenu = janelaMenu;
  }

  public Boolean getMenu() {
    return menu;
  }

  public void setMenu(Boolean menu) {
    this.menu = menu;
  }

  @Override
  public int hashCode() {
    int hash = 7;
    // A null id gives 29 * 7 = 203, and id 4 gives 207.
    hash = 29 * hash + (this.codigoMenuArvore != null ? this.codigoMenuArvore.hashCode() : 0);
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
    final MenuArvore other = (MenuArvore) obj;
    if (this.codigoMenuArvore != other.codigoMenuArvore && (this.codigoMenuArvore == null || !this.codigoMenuArvore.equals(other.codigoMenuArvore))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // A Swing tree or list that renders this object shows nomeMenu, or null when the name is
    // unset.
    return nomeMenu;
  }
}
