/*
 * Persists the entry that places one document into a malote, with a free-text status, its history
 * records, and an audit trail of who registered and last changed the entry and when. Hibernate
 * maps the fields to ItensMaloteDocumentos, with many-to-one links to the malote, the document and
 * two users. Deleting an entry cascades to its history rows. getTextoLog reads through the malote
 * and document links to build a log line, so both links must be set before it is called.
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
@Table(name = "ItensMaloteDocumentos")
public class ItensMaloteDocumentos implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codItensMalote")
    private Long codItensMalote;
    /**
     * This is the link to the owning malote, and SAVE_UPDATE makes saving this entry also save or
     * update the malote.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMaloteDocumento", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private MaloteDocumentos malote;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codDocumento", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Documento documento;
    @Column(name = "statusItensMalote")
    private String statusItensMalote;    
    /**
     * This is the inverse side, owned by HistoricosMaloteDocumento.itemMalote, and only deletion
     * cascades, so history rows must be saved on their own.
     */
    @OneToMany(mappedBy = "itemMalote")
    @Cascade(value = CascadeType.DELETE)
    private List<HistoricosMaloteDocumento> historicos;
    
    /**
     * The registering user and the last-changing user below are separate links to the same entity,
     * each stored in its own column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioRegistro", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Usuario usuarioRegistro;
    /**
     * TIMESTAMP keeps both date and time, unlike the date-only stock entry date on ItensDocumento.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataRegistro")
    private Date dataRegistro;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioUltAlter", insertable = true, updatable = true)
    @Cascade(value = {CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Usuario usuarioUltAlter;
    /**
     * The entity never refreshes this value itself, so callers must set it together with
     * usuarioUltAlter.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataUltAlter")
    private Date dataUltAlter;

    public List<HistoricosMaloteDocumento> getHistoricos() {
        return historicos;
    }

    public void setHistoricos(List<HistoricosMaloteDocumento> historicos) {
        this.historicos = historicos;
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

    public Usuario getUsuarioUltAlter() {
        return usuarioUltAlter;
    }

    public void setUsuarioUltAlter(Usuario usuarioUltAlter) {
        this.usuarioUltAlter = usuarioUltAlter;
    }

    public Date getDataUltAlter() {
        return dataUltAlter;
    }

    public void setDataUltAlter(Date dataUltAlter) {
        this.dataUltAlter = dataUltAlter;
    }

    public String getStatusItensMalote() {
        return statusItensMalote;
    }

    public void setStatusItensMalote(String statusItensMalote) {
        this.statusItensMalote = statusItensMalote;
    }    

    public Long getCodItensMalote() {
        return codItensMalote;
    }

    public void setCodItensMalote(Long codItensMalote) {
        this.codItensMalote = codItensMalote;
    }

    public MaloteDocumentos getMalote() {
        return malote;
    }

    public void setMalote(MaloteDocumentos malote) {
        this.malote = malote;
    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    /**
     * An unsaved entry hashes to 83 * 5 = 415, and an entry with key 7 hashes to 415 + 7 = 422.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 83 * hash + (this.codItensMalote != null ? this.codItensMalote.hashCode() : 0);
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
        final ItensMaloteDocumentos other = (ItensMaloteDocumentos) obj;
        // Same rule as the other entities: equal keys, or both keys null, make two entries equal.
        if (this.codItensMalote != other.codItensMalote && (this.codItensMalote == null || !this.codItensMalote.equals(other.codItensMalote))) {
            return false;
        }
        return true;
    }

    /**
     * Reads malote and documento directly, so both must be set, and because they are lazy links
     * they must also be loadable when this runs; otherwise the call throws.
     */
    public String getTextoLog() {
        return "Itens do Malote. cod: " + codItensMalote + ", Malote: " + malote.getNumeroMalote() + ", "
                + "Documento: "+documento.getNumDoc();
    }
}
