/*
 * Stores one log entry as a JPA entity: a text of up to 600 characters, the user it belongs to and
 * a date-time stamp, keyed by a database-generated id. Equality and hashing use that id alone, and
 * getDataHoraLogFormatada hands the stamp to Util for display.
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
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "Log")
public class Log implements Serializable {

  private static final long serialVersionUID = 1L;
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "codLog")
  private Long codLog;
  @Column(name = "textoLog", length = 600)
  private String textoLog;
  /**
   * Saving or updating a Log also saves or updates the linked Usuario through the SAVE_UPDATE
   * cascade.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codUsuarioLog", insertable = true, updatable = true)
  @Cascade({CascadeType.SAVE_UPDATE})
  @Fetch(FetchMode.JOIN)
  private Usuario usuarioLog;
  /**
   * TIMESTAMP keeps both the date and the time of day in the column.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "dataHoraLog")
  private Date dataHoraLog;

  public Long getCodLog() {
    return codLog;
  }

  public void setCodLog(Long codLog) {
    this.codLog = codLog;
  }

  public String getTextoLog() {
    return textoLog;
  }

  public void setTextoLog(String textoLog) {
    this.textoLog = textoLog;
  }

  public Usuario getUsuarioLog() {
    return usuarioLog;
  }

  public void setUsuarioLog(Usuario usuarioLog) {
    this.usuarioLog = usuarioLog;
  }

  public Date getDataHoraLog() {
    return dataHoraLog;
  }

  public void setDataHoraLog(Date dataHoraLog) {
    this.dataHoraLog = dataHoraLog;
  }

  public String getDataHoraLogFormatada() {
    return Util.dataHora(this.dataHoraLog);
  }

  @Override
  public int hashCode() {
    int hash = 7;
    // A null id gives 29 * 7 = 203, and id 5 gives 208.
    hash = 29 * hash + (this.codLog != null ? this.codLog.hashCode() : 0);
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
    final Log other = (Log) obj;
    // Two entries that both lack an id compare equal here and share a hash, so two unsaved entries
    // collapse into one inside a HashSet.
    if (this.codLog != other.codLog && (this.codLog == null || !this.codLog.equals(other.codLog))) {
      return false;
    }
    return true;
  }
}
