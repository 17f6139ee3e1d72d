/*
 * Maps one row of the Conta table to a Hibernate entity. The entity holds an account's name, mask,
 * agency and number, its owning Pessoa and PlanoContas, and its cheque printing options. Identity
 * rests only on the database-generated codConta: equals and hashCode read no other field, so two
 * instances with the same id are equal. toString joins the mask, agency and number, and
 * getTextoLog puts the id in front of that text for log messages.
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
@Table(name = "Conta")
public class Conta implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until the database assigns it on insert, because of the IDENTITY strategy; equals
     * and hashCode depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codConta")
    private Long codConta;

    @Column(name = "nomeConta")
    private String nomeConta;

    @Column(name = "mascaraConta")
    private String mascaraConta;

    @Column(name = "agenciaConta")
    private String agenciaConta;

    @Column(name = "contaConta")
    private String contaConta;

    /**
     * The SAVE_UPDATE cascade makes saving or updating this Conta also save or update the
     * referenced Pessoa. The JOIN fetch mode loads the Pessoa in the same outer-join query when
     * the Conta is fetched directly.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoa;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPlanoContas", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private PlanoContas planoContas;
    
    /**
     * Boxed Boolean, so a null column stays null instead of becoming false.
     */
    @Column(name = "wordCheque")
    private Boolean wordCheque;
    
    @Column(name = "matricialCheque")
    private Boolean matricialCheque;
    
    @Column(name = "arquivoImpressaoCheque")
    private String arquivoImpressaoCheque;

    public Boolean getWordCheque() {
        return wordCheque;
    }

    public void setWordCheque(Boolean wordCheque) {
        this.wordCheque = wordCheque;
    }

    public Boolean getMatricialCheque() {
        return matricialCheque;
    }

    public void setMatricialCheque(Boolean matricialCheque) {
        this.matricialCheque = matricialCheque;
    }

    public String getArquivoImpressaoCheque() {
        return arquivoImpressaoCheque;
    }

    public void setArquivoImpressaoCheque(String arquivoImpressaoCheque) {
        this.arquivoImpressaoCheque = arquivoImpressaoCheque;
    }
    
    public Long getCodConta() {
        return codConta;
    }

    public void setCodConta(Long codConta) {
        this.codConta = codConta;
    }

    public String getNomeConta() {
        return nomeConta;
    }

    public void setNomeConta(String nomeConta) {
        this.nomeConta = nomeConta;
    }

    public String getAgenciaConta() {
        return agenciaConta;
    }

    public void setAgenciaConta(String agenciaConta) {
        this.agenciaConta = agenciaConta;
    }

    public String getContaConta() {
        return contaConta;
    }

    public void setContaConta(String contaConta) {
        this.contaConta = contaConta;
    }

    public String getMascaraConta() {
        return mascaraConta;
    }

    public void setMascaraConta(String mascaraConta) {
        this.mascaraConta = mascaraConta;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public PlanoContas getPlanoContas() {
        return planoContas;
    }

    public void setPlanoContas(PlanoContas planoContas) {
        this.planoContas = planoContas;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Example: codConta 5 gives 97 * 3 + 5 = 296, and a null id gives 291, so every unsaved
        // instance lands in the same bucket.
        hash = 97 * hash + (this.codConta != null ? this.codConta.hashCode() : 0);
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
        final Conta other = (Conta) obj;
        // The check is skipped when both ids are the same reference, which includes both being
        // null, so two unsaved accounts compare equal. Otherwise a null id on this side, or
        // unequal values, makes them differ.
        if (this.codConta != other.codConta && (this.codConta == null || !this.codConta.equals(other.codConta))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Null fields print as the text null; mask M, agency 0123 and number 4567 give M|0123 -
        // 4567.
        return mascaraConta + "|" + agenciaConta + " - " + contaConta;
    }

    public String getTextoLog() {
        return "Conta. cod: " + codConta + ", Conta: " + this.toString();
    }
}
