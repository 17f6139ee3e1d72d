/*
 * Maps a CotacaoFornecedor row to a Hibernate entity that ties a quotation number to a supplier
 * UnidadePessoa and a company Pessoa. Its ParcelaCotacao installments form an inverse list.
 * Deleting a quotation through Hibernate cascades to those installments, while saving it cascades
 * to the supplier unit and the company. equals and hashCode use only the generated codCotForn.
 */
package saa.model;

import java.io.Serializable;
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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "CotacaoFornecedor")
public class CotacaoFornecedor implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codCotForn")
    private Long codCotForn;

    /**
     * A separate Integer column, independent of the generated codCotForn key.
     */
    @Column(name = "numeroCotacao")
    private Integer numeroCotacao;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidFornecedor", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private UnidadePessoa unidFornecedor;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @Cascade(CascadeType.SAVE_UPDATE)
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmpresa;

    /**
     * ParcelaCotacao.cotacaoFornecedor owns the foreign key, so this list only reflects it. The
     * DELETE cascade removes the installments together with the quotation.
     */
    @OneToMany(mappedBy = "cotacaoFornecedor")
    @Cascade(CascadeType.DELETE)
    private List<ParcelaCotacao> parcelas;

    public Long getCodCotForn() {
        return codCotForn;
    }

    public void setCodCotForn(Long codCotForn) {
        this.codCotForn = codCotForn;
    }

    public Integer getNumeroCotacao() {
        return numeroCotacao;
    }

    public void setNumeroCotacao(Integer numeroCotacao) {
        this.numeroCotacao = numeroCotacao;
    }

    public UnidadePessoa getUnidFornecedor() {
        return unidFornecedor;
    }

    public void setUnidFornecedor(UnidadePessoa unidFornecedor) {
        this.unidFornecedor = unidFornecedor;
    }

    public List<ParcelaCotacao> getParcelas() {
        return parcelas;
    }

    public void setParcelas(List<ParcelaCotacao> parcelas) {
        this.parcelas = parcelas;
    }

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }
    
    @Override
    public int hashCode() {
        int hash = 7;
        // Example: codCotForn 2 gives 47 * 7 + 2 = 331, and a null id gives 329.
        hash = 47 * hash + (this.codCotForn != null ? this.codCotForn.hashCode() : 0);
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
        final CotacaoFornecedor other = (CotacaoFornecedor) obj;
        // Ids that are the same reference, including both null, pass. Otherwise Long.equals
        // decides, and a null id on this side fails.
        if (this.codCotForn != other.codCotForn && (this.codCotForn == null || !this.codCotForn.equals(other.codCotForn))) {
            return false;
        }
        return true;
    }

    public String getTextoLog(){
        // Requires unidFornecedor to be set, because its getTextoLog is called directly; the
        // supplier's log text is embedded after the quotation number.
        return "Cotacao Fornecedor. cod: " + codCotForn + ", Numero Cotacao: " + numeroCotacao + " Fornecedor: " + unidFornecedor.getTextoLog();
    }
}
