/*
 * Maps the VinculoEstruturaAnaliseEstruturada table, which ties one EstruturaAnaliseEstruturada to
 * what it is linked with. That can be a PlanoContas row with an optional CentroCusto, a Produto or
 * TipoProduto chosen by the criterio text, or a TipoApontServico. Each link is a lazy many-to-one
 * with join fetching and a save/update cascade. Formatted getters turn the linked rows into
 * display text, and getTextoLog picks which linked rows to describe from the tipo of the parent
 * structure. Equality and hashing use only the generated key.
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
@Table(name="VinculoEstruturaAnaliseEstruturada")
public class VinculoEstruturaAnaliseEstruturada implements Serializable {

    private static final long serialVersionUID = 1L;

    // #################################
    // #########  ATRIBUTOS ############
    // #################################
    // Chave primária
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="codVinculoEstruturaAnaliseEstruturada", nullable = true, insertable = true, updatable = true)
    private Long codVinculoEstruturaAnaliseEstruturada;

    /**
     * Every association below carries a SAVE_UPDATE cascade, so saving this link also saves or
     * updates whichever related rows are set. All join columns are nullable, so a link can leave
     * the unused associations null.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codPlanoContasVinculoEstruturaAnaliseEstruturada", insertable = true, updatable = true, nullable = true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private PlanoContas planoContasVinculoEstruturaAnaliseEstruturada;

    /**
     * A null CentroCusto is allowed, and the formatted getter shows it as ..::INDIFERENTE::..
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codCentroCustoVinculoEstruturaAnaliseEstruturada", insertable = true, updatable = true, nullable = true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private CentroCusto centroCustoVinculoEstruturaAnaliseEstruturada;

    /**
     * Selects between produto and tipoProduto: exactly "Produto" picks the Produto, and any other
     * non-null value picks the TipoProduto.
     */
    @Column(name="criterioVinculoEstruturaAnaliseEstruturada", nullable = true, insertable = true, updatable = true, unique = false)
    private String criterioVinculoEstruturaAnaliseEstruturada;

    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codTipoProdutoVinculoEstruturaAnaliseEstruturada", insertable = true, updatable = true, nullable = true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private TipoProduto tipoProdutoVinculoEstruturaAnaliseEstruturada;

    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codProdutoVinculoEstruturaAnaliseEstruturada", insertable = true, updatable = true, nullable = true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private Produto produtoVinculoEstruturaAnaliseEstruturada;

    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codTipoApontServicoVinculoEstruturaAnaliseEstruturada", insertable = true, updatable = true, nullable = true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private TipoApontServico tipoApontServicoVinculoEstruturaAnaliseEstruturada;

    /**
     * getTextoLog dereferences this parent structure and its AnaliseEstruturada unconditionally,
     * so both must be set before logging.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="codEstruturaAnaliseEstruturada", insertable = true, updatable = true, nullable = true)
    @Cascade(value={CascadeType.SAVE_UPDATE})
    @Fetch(value=FetchMode.JOIN)
    private EstruturaAnaliseEstruturada estruturaAnaliseEstruturada;

    public VinculoEstruturaAnaliseEstruturada() {
        
    }

    public Long getCodVinculoEstruturaAnaliseEstruturada() {
        return codVinculoEstruturaAnaliseEstruturada;
    }

    public void setCodVinculoEstruturaAnaliseEstruturada(Long codVinculoEstruturaAnaliseEstruturada) {
        this.codVinculoEstruturaAnaliseEstruturada = codVinculoEstruturaAnaliseEstruturada;
    }

    public PlanoContas getPlanoContasVinculoEstruturaAnaliseEstruturada() {
        return planoContasVinculoEstruturaAnaliseEstruturada;
    }

    public void setPlanoContasVinculoEstruturaAnaliseEstruturada(PlanoContas planoContasVinculoEstruturaAnaliseEstruturada) {
        this.planoContasVinculoEstruturaAnaliseEstruturada = planoContasVinculoEstruturaAnaliseEstruturada;
    }

    public CentroCusto getCentroCustoVinculoEstruturaAnaliseEstruturada() {
        return centroCustoVinculoEstruturaAnaliseEstruturada;
    }

    public void setCentroCustoVinculoEstruturaAnaliseEstruturada(CentroCusto centroCustoVinculoEstruturaAnaliseEstruturada) {
        this.centroCustoVinculoEstruturaAnaliseEstruturada = centroCustoVinculoEstruturaAnaliseEstruturada;
    }

    public String getCriterioVinculoEstruturaAnaliseEstruturada() {
        return criterioVinculoEstruturaAnaliseEstruturada;
    }

    public void setCriterioVinculoEstruturaAnaliseEstruturada(String criterioVinculoEstruturaAnaliseEstruturada) {
        this.criterioVinculoEstruturaAnaliseEstruturada = criterioVinculoEstruturaAnaliseEstruturada;
    }

    public TipoProduto getTipoProdutoVinculoEstruturaAnaliseEstruturada() {
        return tipoProdutoVinculoEstruturaAnaliseEstruturada;
    }

    public void setTipoProdutoVinculoEstruturaAnaliseEstruturada(TipoProduto tipoProdutoVinculoEstruturaAnaliseEstruturada) {
        this.tipoProdutoVinculoEstruturaAnaliseEstruturada = tipoProdutoVinculoEstruturaAnaliseEstruturada;
    }

    public Produto getProdutoVinculoEstruturaAnaliseEstruturada() {
        return produtoVinculoEstruturaAnaliseEstruturada;
    }

    public void setProdutoVinculoEstruturaAnaliseEstruturada(Produto produtoVinculoEstruturaAnaliseEstruturada) {
        this.produtoVinculoEstruturaAnaliseEstruturada = produtoVinculoEstruturaAnaliseEstruturada;
    }

    public TipoApontServico getTipoApontServicoVinculoEstruturaAnaliseEstruturada() {
        return tipoApontServicoVinculoEstruturaAnaliseEstruturada;
    }

    public void setTipoApontServicoVinculoEstruturaAnaliseEstruturada(TipoApontServico tipoApontServicoVinculoEstruturaAnaliseEstruturada) {
        this.tipoApontServicoVinculoEstruturaAnaliseEstruturada = tipoApontServicoVinculoEstruturaAnaliseEstruturada;
    }

    public EstruturaAnaliseEstruturada getEstruturaAnaliseEstruturada() {
        return estruturaAnaliseEstruturada;
    }

    public void setEstruturaAnaliseEstruturada(EstruturaAnaliseEstruturada estruturaAnaliseEstruturada) {
        this.estruturaAnaliseEstruturada = estruturaAnaliseEstruturada;
    }

    // Retorna a conta reduzida do vínculo formatada
    public String getContaRedVinculoFormatada() {
        // Needs the PlanoContas link and its getContaRedPlanoContas value to be non-null, because
        // toString is called on the result.
        return planoContasVinculoEstruturaAnaliseEstruturada.getContaRedPlanoContas().toString();
    }

    // Retorna a descrição da conta vinculada formatada
    public String getDescContaVinculoFormatada() {
        // Like getContaRedVinculoFormatada, this needs the PlanoContas link to be set; a null name
        // is returned as is.
        return planoContasVinculoEstruturaAnaliseEstruturada.getNomePlanoContas();
    }

    // Retorna a descricao do produto / tipo de produto de acordo com o campo 'criterioVinculoEstruturaAnaliseEstruturada'
    public String getDescricaoProdutoTipoProdutoFormatada() {
        // The comparison is case-sensitive and calls equals on the field, so a null criterio
        // throws. Criterio "Produto" returns the Produto name, and any other text returns the
        // TipoProduto name, which then must be set.
        if(criterioVinculoEstruturaAnaliseEstruturada.equals("Produto")){
            return produtoVinculoEstruturaAnaliseEstruturada.getNomeProduto();
        }else{
            return tipoProdutoVinculoEstruturaAnaliseEstruturada.getNomeTipoProd();
        }
    }

    // Retorna o centro de custo como texto caso o mesmo nao seja nulo, ou a string ..::INDIFERENTE::..
    public String getCentroCustoVinculoEstruturaAnaliseEstruturadaFormatado() {
        // Null is the only case that yields the placeholder; any CentroCusto that is set is shown
        // through its own toString.
        if(centroCustoVinculoEstruturaAnaliseEstruturada != null){
            return centroCustoVinculoEstruturaAnaliseEstruturada.toString();
        }else{
            return "..::INDIFERENTE::..";
        }
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // A null key hashes to 53 * 5 = 265, and key 7 gives 272.
        hash = 53 * hash + (this.codVinculoEstruturaAnaliseEstruturada != null ? this.codVinculoEstruturaAnaliseEstruturada.hashCode() : 0);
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
        final VinculoEstruturaAnaliseEstruturada other = (VinculoEstruturaAnaliseEstruturada) obj;
        // When both keys are null the first comparison is false and the instances count as equal;
        // otherwise Long.equals decides.
        if (this.codVinculoEstruturaAnaliseEstruturada != other.codVinculoEstruturaAnaliseEstruturada && (this.codVinculoEstruturaAnaliseEstruturada == null || !this.codVinculoEstruturaAnaliseEstruturada.equals(other.codVinculoEstruturaAnaliseEstruturada))) {
            return false;
        }
        return true;
    }

    public String getTextoLog() {
        // det collects the part of the log line that depends on the structure's tipo, chosen
        // below.
        String det = "";
        // The tipo is compared by exact text. "Contabilidade" describes the account and the
        // CentroCusto, and "Aplicação no Campo" describes the Produto or TipoProduto. Any other
        // value falls to the TipoApontServico branch, which then must be set.
        if(estruturaAnaliseEstruturada.getTipoVinculoEstruturaAnaliseEstruturada().equals("Contabilidade")){
            // Uses the raw CentroCusto getter, not the formatted one, so a null CentroCusto
            // appears as the text null instead of ..::INDIFERENTE::..
            det = "Conta: "+this.getDescContaVinculoFormatada()+", Centro de Custo:"+this.getCentroCustoVinculoEstruturaAnaliseEstruturada();
        }else if(estruturaAnaliseEstruturada.getTipoVinculoEstruturaAnaliseEstruturada().equals("Aplicação no Campo")){
            // Makes the same selection as getDescricaoProdutoTipoProdutoFormatada, and both
            // branches use the label Tipo de Produto.
            if(criterioVinculoEstruturaAnaliseEstruturada.equals("Produto")){
                det = "Tipo de Produto: "+produtoVinculoEstruturaAnaliseEstruturada.getNomeProduto();
            }else{
                det = "Tipo de Produto: "+tipoProdutoVinculoEstruturaAnaliseEstruturada.getNomeTipoProd();
            }
        }else{
            det = "Tipo de Apontamento: "+tipoApontServicoVinculoEstruturaAnaliseEstruturada.getNomeTipoApontServico();
        }
        // The analysis description is reached through two hops, the estrutura and then its
        // AnaliseEstruturada, and the tipo is read once more for the label.
        return "Vinculo da Estrutura da Analise Estruturada. Analise Estruturada:"+estruturaAnaliseEstruturada.getAnaliseEstruturada().getDescricaoAnaliseEstruturada()+
                ", Estrutura da Analise Estruturada: "+estruturaAnaliseEstruturada.getDescricaoEstruturaAnaliseEstruturada()+
                ", Tipo de Vinculo:"+estruturaAnaliseEstruturada.getTipoVinculoEstruturaAnaliseEstruturada()+", "+det;
    }
    
}
