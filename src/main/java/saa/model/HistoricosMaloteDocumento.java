/*
 * Persistent history record attached to an ItensMaloteDocumentos item. It holds a type, free text,
 * the acting Usuario and a registration timestamp. Saving a record cascades a save or update to
 * both the item and the user through Hibernate SAVE_UPDATE. getUsuarioFormatado and getTextoLog
 * build their strings by following these links, so the links must be set. Equality rests only on
 * the generated key.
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
@Table(name = "HistoricosMaloteDocumento")
public class HistoricosMaloteDocumento implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codHistorico")
    private Long codHistorico;

    @Column(name = "tipoHistorico")
    private String tipoHistorico;

    @Column(name = "textoHistorico")
    private String textoHistorico;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensMalote", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private ItensMaloteDocumentos itemMalote;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuario", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Usuario usuario;

    /**
     * TIMESTAMP keeps the time of day, which getUsuarioFormatado shows through Util.dataHora.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataRegistro")
    private Date dataRegistro;

    /////////////////////////////////////////////////////////
    //Sets e Gets
    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Long getCodHistorico() {
        return codHistorico;
    }

    public void setCodHistorico(Long codHistorico) {
        this.codHistorico = codHistorico;
    }

    public String getTipoHistorico() {
        return tipoHistorico;
    }

    public void setTipoHistorico(String tipoHistorico) {
        this.tipoHistorico = tipoHistorico;
    }

    public String getTextoHistorico() {
        return textoHistorico;
    }

    public void setTextoHistorico(String textoHistorico) {
        this.textoHistorico = textoHistorico;
    }

    public ItensMaloteDocumentos getItemMalote() {
        return itemMalote;
    }

    public void setItemMalote(ItensMaloteDocumentos itemMalote) {
        this.itemMalote = itemMalote;
    }

    /**
     * Joins the user's string form and the registration time with two spaces, a dash and two
     * spaces. usuario must be non-null, since toString is called on it directly.
     */
    public String getUsuarioFormatado() {
        return usuario.toString() + "  -  " + Util.dataHora(dataRegistro);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // 37 * 3 = 111 plus the key's hash, so a null key gives 111.
        hash = 37 * hash + (this.codHistorico != null ? this.codHistorico.hashCode() : 0);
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
        final HistoricosMaloteDocumento other = (HistoricosMaloteDocumento) obj;
        // Both-null keys pass the reference test, so two unsaved records compare equal.
        if (this.codHistorico != other.codHistorico && (this.codHistorico == null || !this.codHistorico.equals(other.codHistorico))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // Follows itemMalote to its documento to read the document number, so both links must be
        // present.
        return "Historico do Documento do Malote. cod: " + codHistorico + ", Documento: " + itemMalote.getDocumento().getNumDoc() + ", Tipo: " + tipoHistorico + ", Texto: " + textoHistorico;
    }
    /////////////////////////////////////////////////////////
}
