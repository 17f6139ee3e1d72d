/*
 * Maps the Conexoes table, recording a Usuario linked many-to-one through codUsuario and the date
 * and time of the connection. Saving a connection cascades SAVE_UPDATE to the user. Equality and
 * hashing use only the generated codConexao, and getTextoLog gives no details of the record.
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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="Conexoes")
public class Conexoes implements Serializable {
    private final static long serialVersionUID=1;	
    
    // Identificador Conexão.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codConexao")
    private Long codConexao;	
    
    // codUsuario
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codUsuario", insertable=true, updatable=true)
    @Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)	
    private Usuario usuario;	
    
    /**
     * TIMESTAMP keeps both the date and the time of day, unlike the DATE-only columns in the other
     * entities here.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name="dataHoraConexao")    
    private Date dataHoraConexao;

    public Long getCodConexao() {
        return codConexao;
    }

    public void setCodConexao(Long codConexao) {
        this.codConexao = codConexao;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getDataHoraConexao() {
        return dataHoraConexao;
    }

    public void setDataHoraConexao(Date dataHoraConexao) {
        this.dataHoraConexao = dataHoraConexao;
    }
    
    @Override
    public int hashCode() {
        int hash = 7;
        // Starts from 7 with factor 59: key 3 gives 59*7+3 = 416, and a null key gives 413.
        hash = 59 * hash + (this.codConexao != null ? this.codConexao.hashCode() : 0);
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
        final Conexoes other = (Conexoes) obj;
        // Two unsaved connections with null keys compare equal.
        if (this.codConexao != other.codConexao && (this.codConexao == null || !this.codConexao.equals(other.codConexao))) {
            return false;
        }
        return true;
    }    
	
	public String getTextoLog() {
		return "";
	}	
}
