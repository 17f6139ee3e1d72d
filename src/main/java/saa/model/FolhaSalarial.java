/*
 * Persistent entry that links a company Pessoa, a collaborator Pessoa and a VerbasFolha to a
 * timestamped value, a value type and a note. Saving an entry cascades a save or update to all
 * three linked objects through Hibernate SAVE_UPDATE. The formatted getters and getTextoLog pass
 * the value and the date to the same Util formatters. Equality and hashing rest only on the
 * generated key.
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
@Table(name = "FolhaSalarial")
public class FolhaSalarial implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codFolhaSalarial")
    private Long codFolhaSalarial;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmpresa;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaColaborador", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa colaborador;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codVerba", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private VerbasFolha verba;

    /**
     * TIMESTAMP precision keeps the time of day along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataLancFolhaSalarial")
    private Date dataLancFolhaSalarial;

    @Column(name = "obsFolhaSalarial")
    private String obsFolhaSalarial;

    /**
     * Boxed Double, so the value can be null. It is passed unchanged to Util for formatting.
     */
    @Column(name = "valorFolhaSalarial")
    private Double valorFolhaSalarial;

    @Column(name = "tipoValorFolhaSalarial")
    private String tipoValorFolhaSalarial;

    public VerbasFolha getVerba() {
        return verba;
    }

    public void setVerba(VerbasFolha verba) {
        this.verba = verba;
    }

    public Long getCodFolhaSalarial() {
        return codFolhaSalarial;
    }

    public void setCodFolhaSalarial(Long codFolhaSalarial) {
        this.codFolhaSalarial = codFolhaSalarial;
    }

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }

    public Pessoa getColaborador() {
        return colaborador;
    }

    public void setColaborador(Pessoa colaborador) {
        this.colaborador = colaborador;
    }

    public Date getDataLancFolhaSalarial() {
        return dataLancFolhaSalarial;
    }

    public void setDataLancFolhaSalarial(Date dataLancFolhaSalarial) {
        this.dataLancFolhaSalarial = dataLancFolhaSalarial;
    }

    public String getObsFolhaSalarial() {
        return obsFolhaSalarial;
    }

    public void setObsFolhaSalarial(String obsFolhaSalarial) {
        this.obsFolhaSalarial = obsFolhaSalarial;
    }

    public Double getValorFolhaSalarial() {
        return valorFolhaSalarial;
    }

    public void setValorFolhaSalarial(Double valorFolhaSalarial) {
        this.valorFolhaSalarial = valorFolhaSalarial;
    }

    public String getTipoValorFolhaSalarial() {
        return tipoValorFolhaSalarial;
    }

    public void setTipoValorFolhaSalarial(String tipoValorFolhaSalarial) {
        this.tipoValorFolhaSalarial = tipoValorFolhaSalarial;
    }

    /**
     * Uses the same conversion as getTextoLog, so the displayed value and the logged value match.
     */
    public String getValorFolhaSalarialFormatado() {
        return Util.convertDoubleEmString_Valor(valorFolhaSalarial);
    }

    public String getDataFolhaSalarialFormatada() {
        return Util.dataFormatoPadrao(dataLancFolhaSalarial);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // 37 * 7 = 259 plus the key's Long hash, so an entry whose key is still null hashes to
        // 259.
        hash = 37 * hash + (this.codFolhaSalarial != null ? this.codFolhaSalarial.hashCode() : 0);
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
        final FolhaSalarial other = (FolhaSalarial) obj;
        // Keys are compared by reference first and then with Long.equals, so two entries whose
        // keys are both null count as equal.
        if (this.codFolhaSalarial != other.codFolhaSalarial && (this.codFolhaSalarial == null || !this.codFolhaSalarial.equals(other.codFolhaSalarial))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // colaborador and verba are appended through their toString, and a null link appears as
        // "null". The date and the value go through the same Util formatters as the display
        // getters.
        return "FolhaSalarial. cod: " + codFolhaSalarial + ", Data: " + Util.dataFormatoPadrao(dataLancFolhaSalarial) + ", Colaborador: " + colaborador + ", Verba: " + verba + ", Valor: " + Util.convertDoubleEmString_Valor(valorFolhaSalarial);
    }
}
