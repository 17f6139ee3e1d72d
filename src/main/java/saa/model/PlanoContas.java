/*
 * Maps one PlanoContas row: extended and reduced account codes, name, type, status, a title flag,
 * the owning company Pessoa and a parent account of the same type, so rows link into a tree.
 * Getters ending in Formatado turn fields into display text. Those that inspect contaPlanoContas
 * wrap their value in HTML bold markup when the extended code ends with a dot, and fall back to
 * the plain value when the code cannot be checked. Equality and hashing depend only on the
 * generated codPlanoContas.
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
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "PlanoContas")
public class PlanoContas implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database fills this key on insert, so it stays null until the entity is persisted;
     * equals and hashCode read only this field.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codPlanoContas")
    private Long codPlanoContas; // Codigo Plano de Contas
    @Column(name = "nomePlanoContas")
    private String nomePlanoContas; // Nome do Plano de Contas
    @Column(name = "mascaraPlanoContas")
    private String mascaraPlanoContas; // Mascara Referencial
    @Column(name = "contaRefPlanoContas")
    private String contaRefPlanoContas; // Conta referencial - Extendida
    @Column(name = "contaPlanoContas")
    private String contaPlanoContas; // Conta- Extendida
    @Column(name = "contaRedPlanoContas")
    private Integer contaRedPlanoContas; // Conta Reduzida
    @Column(name = "contaTituloPlanoContas")
    private Boolean contaTituloPlanoContas;
    @Column(name = "statusPlanoContas")
    private Boolean statusPlanoContas; // true - Ativa | false - Inativa
    @Column(name = "tipoPlanoContas")
    private String tipoPlanoContas;
    @Column(name = "obsPlanoContas")
    private String obsPlanoContas; // Observacao do Plano de Contas
    /**
     * Because of the SAVE_UPDATE cascade, saving or updating this account through Hibernate also
     * saves or updates the company Pessoa it points to.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmp; //Empresa da Conta 
    /**
     * Links to the parent row in the same table through codPlanoContasContaMae. The SAVE_UPDATE
     * cascade means saving a child also saves or updates its parent, and in turn that parent's own
     * parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContasContaMae", insertable = true, updatable = true)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas contaMae; //Plano de Contas Superior 
    /**
     * This field has no mapping annotation, but JPA persists every non-static, non-transient field
     * by default, so it is stored in a column named maeSuperior separately from the contaMae link.
     */
    private String maeSuperior; //Plano de Contas Superior

    public String getMaeSuperior() {
        return maeSuperior;
    }

    public void setMaeSuperior(String maeSuperior) {
        this.maeSuperior = maeSuperior;
    }

    public Long getCodPlanoContas() {
        return codPlanoContas;
    }

    public void setCodPlanoContas(Long codPlanoContas) {
        this.codPlanoContas = codPlanoContas;
    }

    public String getNomePlanoContas() {
        return nomePlanoContas;
    }

    public void setNomePlanoContas(String nomePlanoContas) {
        this.nomePlanoContas = nomePlanoContas;
    }

    public String getMascaraPlanoContas() {
        return mascaraPlanoContas;
    }

    public void setMascaraPlanoContas(String mascaraPlanoContas) {
        this.mascaraPlanoContas = mascaraPlanoContas;
    }

    public String getContaRefPlanoContas() {
        return contaRefPlanoContas;
    }

    public void setContaRefPlanoContas(String contaRefPlanoContas) {
        this.contaRefPlanoContas = contaRefPlanoContas;
    }

    public String getContaPlanoContas() {
        return contaPlanoContas;
    }

    public void setContaPlanoContas(String contaPlanoContas) {
        this.contaPlanoContas = contaPlanoContas;
    }

    public Integer getContaRedPlanoContas() {
        return contaRedPlanoContas;
    }

    public void setContaRedPlanoContas(Integer contaRedPlanoContas) {
        this.contaRedPlanoContas = contaRedPlanoContas;
    }

    public Boolean getContaTituloPlanoContas() {
        return contaTituloPlanoContas;
    }

    public void setContaTituloPlanoContas(Boolean contaTituloPlanoContas) {
        this.contaTituloPlanoContas = contaTituloPlanoContas;
    }

    public String getTipoPlanoContas() {
        return tipoPlanoContas;
    }

    public void setTipoPlanoContas(String tipoPlanoContas) {
        this.tipoPlanoContas = tipoPlanoContas;
    }

    public String getObsPlanoContas() {
        return obsPlanoContas;
    }

    public void setObsPlanoContas(String obsPlanoContas) {
        this.obsPlanoContas = obsPlanoContas;
    }

    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }

    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }

    public PlanoContas getContaMae() {
        return contaMae;
    }

    public void setContaMae(PlanoContas contaMae) {
        this.contaMae = contaMae;
    }

    public Boolean getStatusPlanoContas() {
        return statusPlanoContas;
    }

    public void setStatusPlanoContas(Boolean statusPlanoContas) {
        this.statusPlanoContas = statusPlanoContas;
    }

    /**
     * Unboxes statusPlanoContas, so a null status throws NullPointerException instead of returning
     * a label; getContaTituloPlanoContasFormatado below has the same requirement for its flag.
     */
    public String getStatusPlanoContasFormatado() {
        if (statusPlanoContas) {
            return "Ativa";
        } else {
            return "Inativa";
        }
    }

    public String getContaTituloPlanoContasFormatado() {
        if (contaTituloPlanoContas) {
            return "Sim";
        } else {
            return "Não";
        }
    }

    public String getContaPlanoContasFormatado() {
        try {
            // The test takes substring(length - 1, length). "1.1." yields "." and is returned as
            // "<html><b>1.1.</b></html>", while "1.1.01" yields "1" and is returned unchanged.
            if (".".equals(this.contaPlanoContas.substring(this.contaPlanoContas.length() - 1, this.contaPlanoContas.length()))) {
                return "<html><b>" + this.contaPlanoContas + "</b></html>";
            } else {
                return this.contaPlanoContas;
            }
        } catch (Exception e) {
            // A null code throws NullPointerException and an empty one makes substring(-1, 0)
            // throw StringIndexOutOfBoundsException; both end up here and return the plain value.
            return this.contaPlanoContas;
        }
    }

    /**
     * Applies the dot test to contaPlanoContas, not to the reduced code it returns. Appending ""
     * turns the Integer into text, so a null reduced code prints as "null".
     */
    public String getContaRedPlanoContasFormatado() {
        try {
            if (".".equals(this.contaPlanoContas.substring(this.contaPlanoContas.length() - 1, this.contaPlanoContas.length()))) {
                return "<html><b>" + this.contaRedPlanoContas + "</b></html>";
            } else {
                return this.contaRedPlanoContas + "";
            }
        } catch (Exception e) {
            return this.contaRedPlanoContas + "";
        }
    }

    /**
     * Uses the same dot test and fallback for the name, and getTipoPlanoContasFormatado repeats it
     * for the type. A null name stays null in the fallback but becomes "<html><b>null</b></html>"
     * in the bold branch.
     */
    public String getNomePlanoContasFormatado() {
        try {
            if (".".equals(this.contaPlanoContas.substring(this.contaPlanoContas.length() - 1, this.contaPlanoContas.length()))) {
                return "<html><b>" + this.nomePlanoContas + "</b></html>";
            } else {
                return this.nomePlanoContas;
            }
        } catch (Exception e) {
            return this.nomePlanoContas;
        }
    }

    public String getTipoPlanoContasFormatado() {
        try {
            if (".".equals(this.contaPlanoContas.substring(this.contaPlanoContas.length() - 1, this.contaPlanoContas.length()))) {
                return "<html><b>" + this.tipoPlanoContas + "</b></html>";
            } else {
                return this.tipoPlanoContas;
            }
        } catch (Exception e) {
            return this.tipoPlanoContas;
        }
    }

    public String getStatusPlanoContasFormatadoFormatado() {
        // The label is computed before the try, so a null statusPlanoContas throws
        // NullPointerException out of this method; only the dot test on contaPlanoContas is
        // guarded.
        String status = this.getStatusPlanoContasFormatado();
        try {
            if (".".equals(this.contaPlanoContas.substring(this.contaPlanoContas.length() - 1, this.contaPlanoContas.length()))) {
                return "<html><b>" + status + "</b></html>";
            } else {
                return status;
            }
        } catch (Exception e) {
            return status;
        }
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Starts at 7 and mixes in only the key. A null codPlanoContas gives 37 * 7 = 259, and
        // codPlanoContas 10 gives 259 + 10 = 269.
        hash = 37 * hash + (this.codPlanoContas != null ? this.codPlanoContas.hashCode() : 0);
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
        final PlanoContas other = (PlanoContas) obj;
        // Equal when both keys are the same reference, including both null, or are equal by
        // Long.equals; a null key never matches a non-null one.
        if (this.codPlanoContas != other.codPlanoContas && (this.codPlanoContas == null || !this.codPlanoContas.equals(other.codPlanoContas))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the reduced code in bold followed by the name, so 12 and Caixa give
        // "<html><b>12</b> - Caixa</html>"; null parts print as "null".
        return "<html><b>" + this.contaRedPlanoContas + "</b> - " + this.nomePlanoContas + "</html>";
    }

    public String getTextoLog() {
        // Lists the key, the extended and reduced codes and the name; any missing value prints as
        // "null" through string concatenation.
        String texto = "Plano de Contas. cod: " + this.codPlanoContas + ", Conta Extendida: " + this.contaPlanoContas + ", Conta Reduzida: " + this.contaRedPlanoContas + ", Descrição: " + this.nomePlanoContas;
        return texto;
    }
}
