/*
 * Persists one amount matched between two ItensBaixa rows, one referenced through codItensBaixaPag
 * and the other through codItensBaixaReceb. The class only carries these values through getters
 * and setters, and equality and hashing use the generated id alone.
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

/**
 * DetEncontroContas: é a associação entre diferentes Itens de Baixa que
 * participaram de um mesmo Encontro de Contas. Será criado um origem em um
 * pagamento e um outro em um recebimento.
 */
@Entity
@Table(name = "DetEncontroContas")
public class DetEncontroContas implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates this id on insert, so it is null on an instance that has not been
     * saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codDetEncontroContas")
    private Long codDetEncontroContas;

    @Column(name = "valor")
    private Double valor;

    /**
     * Both fields reference ItensBaixa and are told apart only by their join columns. Each
     * cascades SAVE_UPDATE, so saving this row also saves or updates both linked items.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensBaixaPag", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private ItensBaixa itensBaixaPag;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensBaixaReceb", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
    private ItensBaixa itensBaixaReceb;

    public DetEncontroContas() {
    }

    public Long getCodDetEncontroContas() {
        return codDetEncontroContas;
    }

    public void setCodDetEncontroContas(Long codDetEncontroContas) {
        this.codDetEncontroContas = codDetEncontroContas;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public ItensBaixa getItensBaixaPag() {
        return itensBaixaPag;
    }

    public void setItensBaixaPag(ItensBaixa itensBaixaPag) {
        this.itensBaixaPag = itensBaixaPag;
    }

    public ItensBaixa getItensBaixaReceb() {
        return itensBaixaReceb;
    }

    public void setItensBaixaReceb(ItensBaixa itensBaixaReceb) {
        this.itensBaixaReceb = itensBaixaReceb;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // 11 * 3 = 33 plus the id's hash: a null id gives 33, id 2 gives 35.
        hash = 11 * hash + (this.codDetEncontroContas != null ? this.codDetEncontroContas.hashCode() : 0);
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
        final DetEncontroContas other = (DetEncontroContas) obj;
        // Ids that are the same object or both null compare equal, so unsaved instances match each
        // other; otherwise Long.equals on the ids decides.
        if (this.codDetEncontroContas != other.codDetEncontroContas && (this.codDetEncontroContas == null || !this.codDetEncontroContas.equals(other.codDetEncontroContas))) {
            return false;
        }
        return true;
    }
}
