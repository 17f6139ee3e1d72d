/*
 * Maps a MenuArvoreUsuario row linking a user, held only as a plain codigoUsuario number, to one
 * MenuArvore entry. The menu link is lazy with a Hibernate JOIN fetch mode and cascades save and
 * update. Identity rests on the generated codigoMenuArvoreUsuario alone.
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
@Table(name = "MenuArvoreUsuario")
public class MenuArvoreUsuario implements Serializable {

  private static final long serialVersionUID = 1L;
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "codigoMenuArvoreUsuario")
  private Long codigoMenuArvoreUsuario;
  /**
   * Stored as a raw Long with no relation mapping, so loading this row never loads a user entity
   * through this field.
   */
  @Column(name = "codigoUsuario")
  private Long codigoUsuario;
  /**
   * Holds the MenuArvore object itself, joined on column codigoMenuArvore. Saving this row also
   * saves or updates that entry, whose key the caller assigns rather than the database.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codigoMenuArvore", insertable = true, updatable = true)
  @Cascade({CascadeType.SAVE_UPDATE})
  @Fetch(FetchMode.JOIN)
  private MenuArvore codigoMenuArvore;

  public Long getCodigoMenuArvoreUsuario() {
    return codigoMenuArvoreUsuario;
  }

  public void setCodigoMenuArvoreUsuario(Long codigoMenuArvoreUsuario) {
    this.codigoMenuArvoreUsuario = codigoMenuArvoreUsuario;
  }

  public MenuArvore getCodigoMenuArvore() {
    return codigoMenuArvore;
  }

  public void setCodigoMenuArvore(MenuArvore codigoMenuArvore) {
    this.codigoMenuArvore = codigoMenuArvore;
  }

  public Long getCodigoUsuario() {
    return codigoUsuario;
  }

  public void setCodigoUsuario(Long codigoUsuario) {
    this.codigoUsuario = codigoUsuario;
  }

  @Override
  public int hashCode() {
    int hash = 7;
    // A null key gives 17 * 7 = 119, and key 3 gives 122.
    hash = 17 * hash + (this.codigoMenuArvoreUsuario != null ? this.codigoMenuArvoreUsuario.hashCode() : 0);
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
    final MenuArvoreUsuario other = (MenuArvoreUsuario) obj;
    // Two unsaved rows with null keys compare equal.
    if (this.codigoMenuArvoreUsuario != other.codigoMenuArvoreUsuario && (this.codigoMenuArvoreUsuario == null || !this.codigoMenuArvoreUsuario.equals(other.codigoMenuArvoreUsuario))) {
      return false;
    }
    return true;
  }
}
