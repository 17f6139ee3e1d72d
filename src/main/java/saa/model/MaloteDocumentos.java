/*
 * Maps a malote record (table MaloteDocumento) with its number, issue date, deadline, description,
 * notes and situation text, plus the users who registered and last changed it, a linked Pessoa and
 * its list of items. Dates are stored as timestamps and shown through Util in date-only or
 * date-and-time form. getEncerraEm turns the deadline into an HTML remaining or overdue time for
 * pending records. The items list is the inverse side of ItensMaloteDocumentos.malote with all
 * operations cascaded, and equality and hashing depend only on the generated codigoMalote.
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

import org.apache.commons.lang.time.DateFormatUtils;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "MaloteDocumento")
public class MaloteDocumentos implements Serializable {

  private static final long serialVersionUID = 1L;
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "codigoMalote")
  private Long codigoMalote;
  /**
   * A primitive int, so an unset number reads and saves as 0, unlike the nullable codigoMalote.
   */
  @Column(name = "numeroMalote")
  private int numeroMalote;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "dataMalote")
  private Date dataMalote;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "prazoMalote")
  private Date prazoMalote;
  @Column(name = "descricaoMalote")
  private String descricaoMalote;
  @Column(name = "observacaoMalote", length = 2000)
  private String observacaoMalote;
  /**
   * Free text; getEncerraEm reacts only to the exact value "Pendente", case included.
   */
  @Column(name = "situacaoMalote")
  private String situacaoMalote;
  /**
   * The registration user and the alteration user are two separate links to Usuario over different
   * join columns, and each cascades save and update.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codUsuarioRegistro", insertable = true, updatable = true)
  @Cascade(CascadeType.SAVE_UPDATE)
  @Fetch(FetchMode.JOIN)
  private Usuario usuarioRegistro;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "dataRegistro")
  private Date dataRegistro;
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codUsuarioAlteracao", insertable = true, updatable = true)
  @Cascade(CascadeType.SAVE_UPDATE)
  @Fetch(FetchMode.JOIN)
  private Usuario usuarioAlteracao;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "dataAlteracao")
  private Date dataAlteracao;
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
  @Cascade(CascadeType.SAVE_UPDATE)
  @Fetch(FetchMode.JOIN)
  private Pessoa pessoaEmp;
  /**
   * mappedBy makes ItensMaloteDocumentos.malote the owning side, so the foreign key follows what
   * each item points to, not what sits in this list. CascadeType.ALL then pushes save, update,
   * merge and delete down to every listed item.
   */
  @OneToMany(mappedBy = "malote")
  @Cascade({CascadeType.ALL})
  private List<ItensMaloteDocumentos> itens;

  /**
   * Returns the list held in the field, which is null on a new instance until one is set or
   * loaded.
   */
  public List<ItensMaloteDocumentos> getItens() {
    return itens;
  }

  public void setItens(List<ItensMaloteDocumentos> itens) {
    this.itens = itens;
  }

  public Pessoa getPessoaEmp() {
    return pessoaEmp;
  }

  public void setPessoaEmp(Pessoa pessoaEmp) {
    this.pessoaEmp = pessoaEmp;
  }

  public Long getCodigoMalote() {
    return codigoMalote;
  }

  public void setCodigoMalote(Long codigoMalote) {
    this.codigoMalote = codigoMalote;
  }

  public int getNumeroMalote() {
    return numeroMalote;
  }

  public void setNumeroMalote(int numeroMalote) {
    this.numeroMalote = numeroMalote;
  }

  public Date getDataMalote() {
    return dataMalote;
  }

  public void setDataMalote(Date dataMalote) {
    this.dataMalote = dataMalote;
  }

  public Date getPrazoMalote() {
    return prazoMalote;
  }

  public void setPrazoMalote(Date prazoMalote) {
    this.prazoMalote = prazoMalote;
  }

  public String getDescricaoMalote() {
    return descricaoMalote;
  }

  public void setDescricaoMalote(String descricaoMalote) {
    this.descricaoMalote = descricaoMalote;
  }

  public String getObservacaoMalote() {
    return observacaoMalote;
  }

  public void setObservacaoMalote(String observacaoMalote) {
    this.observacaoMalote = observacaoMalote;
  }

  public String getSituacaoMalote() {
    return situacaoMalote;
  }

  public void setSituacaoMalote(String situacaoMalote) {
    this.situacaoMalote = situacaoMalote;
  }

  public Usuario getUsuarioRegistro() {
    return usuarioRegistro;
  }

  public void setUsuarioRegistro(Usuario usuarioRegistro) {
    this.usuarioRegistro = usuarioRegistro;
  }

  public Date getDataRegistro() {
    return dataRegistro;
  }

  public void setDataRegistro(Date dataRegistro) {
    this.dataRegistro = dataRegistro;
  }

  public Usuario getUsuarioAlteracao() {
    return usuarioAlteracao;
  }

  public void setUsuarioAlteracao(Usuario usuarioAlteracao) {
    this.usuarioAlteracao = usuarioAlteracao;
  }

  public Date getDataAlteracao() {
    return dataAlteracao;
  }

  public void setDataAlteracao(Date dataAlteracao) {
    this.dataAlteracao = dataAlteracao;
  }

  /**
   * The date-only variants use Util.dataFormatoPadrao and the ComHora variants use Util.dataHora.
   * Each passes the field as is, null included.
   */
  public String getDataMaloteFormatada() {
    return Util.dataFormatoPadrao(this.dataMalote);
  }

  public String getDataMaloteFormatadaComHora() {
    return Util.dataHora(this.dataMalote);
  }

  public String getDataAlteracaoFormatada() {
    return Util.dataFormatoPadrao(this.dataAlteracao);
  }

  public String getDataRegistroFormatada() {
    return Util.dataFormatoPadrao(this.dataRegistro);
  }

  public String getPrazoMaloteFormatada() {
    return Util.dataFormatoPadrao(this.prazoMalote);
  }

  public String getPrazoMaloteFormatadaComHora() {
    return Util.dataHora(this.prazoMalote);
  }

  /**
   * Time left until prazoMalote, or time overdue past it, wrapped in HTML so a Swing component
   * renders it bold and coloured. Only the situation "Pendente" gets a value; anything else, null
   * included, gives "--". A pending malote with a null prazoMalote also gives "--".
   * Days come from integer division, and hours and minutes come from formatting the same span as a
   * UTC time of day. For example, 90,000,000 ms gives 1 day plus 3,600,000 ms, shown as "1d
   * 01:00h".
   */
  public String getEncerraEm() {
    if ("Pendente".equals(this.situacaoMalote) && this.prazoMalote != null) {
      // A deadline equal to the current instant is not before it, so it falls into the
      // remaining-time branch and shows 0d 00:00h.
      if (this.prazoMalote.before(new Date())) {
        // The division truncates, so 23 h 59 min overdue shows as 0d 23:59h. 49 h shows as 2d
        // 01:00h, because formatUTC keeps only the hour within the day.
        long differenceMilliSeconds = new Date().getTime() - this.prazoMalote.getTime();
        return "<html><span style=\"color:#8A0808\"><b>" + differenceMilliSeconds / 1000 / 60 / 60 / 24 + "d" + DateFormatUtils.formatUTC(differenceMilliSeconds, " HH:mm'h'") + "</b></span></html>";
      } else {
        // A second new Date() is read here, so the span is measured against a moment slightly
        // after the comparison above.
        long differenceMilliSeconds = this.prazoMalote.getTime() - new Date().getTime();
        return "<html><span style=\"color:#0B0B61\"><b>" + differenceMilliSeconds / 1000 / 60 / 60 / 24 + "d" + DateFormatUtils.formatUTC(differenceMilliSeconds, " HH:mm'h'") + "</b></span></html>";
      }
    } else {
      return "--";
    }
  }

  @Override
  public int hashCode() {
    int hash = 3;
    // A null code gives 97 * 3 = 291, and code 12 gives 303.
    hash = 97 * hash + (this.codigoMalote != null ? this.codigoMalote.hashCode() : 0);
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
    final MaloteDocumentos other = (MaloteDocumentos) obj;
    // Two null codes count as equal, so unsaved malotes match each other.
    if (this.codigoMalote != other.codigoMalote && (this.codigoMalote == null || !this.codigoMalote.equals(other.codigoMalote))) {
      return false;
    }
    return true;
  }

  /**
   * Monta o texto de log com os dados do malote.
   */
  public String getTextoLog() {
    // Only the code, number, issue date and description go into the text; the items, deadline,
    // situation and users are left out.
    return "MaloteDocumento. cod: " + this.codigoMalote
            + ", Numero: " + this.numeroMalote
            + ", Data de Emissão: " + this.getDataMaloteFormatada()
            + ", Descrição: " + this.descricaoMalote;
  }
}
