/*
 * JPA entity for a vehicle with a plate, a name, a lazily referenced Cidade and a lazily
 * referenced Pessoa as driver. Equality and hashing use codVeiculo alone, and toString returns the
 * plate.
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

/**
 * Veiculo de transporte, com a placa, a cidade da placa e o motorista habitual.
 */
@Entity
@Table(name = "Veiculo")
public class Veiculo implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codVeiculo")
    private Long codVeiculo;
    @Column(name = "placaVeiculo")
    private String placaVeiculo;
    @Column(name = "nomeVeiculo")
    private String nomeVeiculo;
    /**
     * Join column codCidade links the plate's city. The relation is lazy, so the city's fields
     * load on first access through the loading DAO's still-open EntityManager.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCidade", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Cidade cidade;
    /**
     * The driver sits in column codPessoaMotorista, not codPessoa, so this mapping to Pessoa has
     * its own column name. It uses the same lazy loading and SAVE_UPDATE cascade as cidade.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaMotorista", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaMotorista;

    public Long getCodVeiculo() {
        return codVeiculo;
    }

    public void setCodVeiculo(Long codVeiculo) {
        this.codVeiculo = codVeiculo;
    }

    public String getPlacaVeiculo() {
        return placaVeiculo;
    }

    public void setPlacaVeiculo(String placaVeiculo) {
        this.placaVeiculo = placaVeiculo;
    }

    public String getNomeVeiculo() {
        return nomeVeiculo;
    }

    public void setNomeVeiculo(String nomeVeiculo) {
        this.nomeVeiculo = nomeVeiculo;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    public Pessoa getPessoaMotorista() {
        return pessoaMotorista;
    }

    public void setPessoaMotorista(Pessoa pessoaMotorista) {
        this.pessoaMotorista = pessoaMotorista;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The hash is 7*41 = 287 plus the code's hash; with code 10 that gives 297.
        hash = 41 * hash + (this.codVeiculo != null ? this.codVeiculo.hashCode() : 0);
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
        final Veiculo other = (Veiculo) obj;
        // Two vehicles are equal when the codes are the same Long object, both null, or equal by
        // value; plate, name, city and driver play no part.
        if (this.codVeiculo != other.codVeiculo && (this.codVeiculo == null || !this.codVeiculo.equals(other.codVeiculo))) {
            return false;
        }
        return true;
    }

    /**
     * Os combos mostram a placa; os itens "..::SELECIONE::.." e "..::TODOS::.." levam so a placa.
     */
    @Override
    public String toString() {
        // Returns null when placaVeiculo is unset.
        return placaVeiculo;
    }
}
