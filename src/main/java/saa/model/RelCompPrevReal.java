/*
 * Holds one row of a forecast-versus-actual comparison: a product with forecast and actual
 * quantity, price and value, plus the cycle, cultivar and plot it belongs to. It has no
 * persistence mapping and no logic, so each value starts as null and stays whatever the caller
 * sets.
 */
package saa.model;

public class RelCompPrevReal {
    
    private Produto produto;
    /**
     * The values are independent fields: valorPrev is never computed from qtdPrev and pcoPrev
     * here, so a caller that sets qtdPrev 10 and pcoPrev 2.5 must also set valorPrev 25 itself.
     * The same holds for the actual triple.
     */
    private Double qtdPrev,  pcoPrev,  valorPrev;
    private Double qtdReal,  pcoReal,  valorReal;
    private Ciclo ciclo;
    /**
     * Uses the Produto type like produto but is a separate field, so a row can carry two different
     * product references.
     */
    private Produto cultivar;
    private Talhao talhao;

    public RelCompPrevReal() {
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Double getQtdPrev() {
        return qtdPrev;
    }

    public void setQtdPrev(Double qtdPrev) {
        this.qtdPrev = qtdPrev;
    }

    public Double getPcoPrev() {
        return pcoPrev;
    }

    public void setPcoPrev(Double pcoPrev) {
        this.pcoPrev = pcoPrev;
    }

    public Double getValorPrev() {
        return valorPrev;
    }

    public void setValorPrev(Double valorPrev) {
        this.valorPrev = valorPrev;
    }

    public Double getQtdReal() {
        return qtdReal;
    }

    public void setQtdReal(Double qtdReal) {
        this.qtdReal = qtdReal;
    }

    public Double getPcoReal() {
        return pcoReal;
    }

    public void setPcoReal(Double pcoReal) {
        this.pcoReal = pcoReal;
    }

    public Double getValorReal() {
        return valorReal;
    }

    public void setValorReal(Double valorReal) {
        this.valorReal = valorReal;
    }

    public Ciclo getCiclo() {
        return ciclo;
    }

    public void setCiclo(Ciclo ciclo) {
        this.ciclo = ciclo;
    }

    public Produto getCultivar() {
        return cultivar;
    }

    public void setCultivar(Produto cultivar) {
        this.cultivar = cultivar;
    }

    public Talhao getTalhao() {
        return talhao;
    }

    public void setTalhao(Talhao talhao) {
        this.talhao = talhao;
    }           
    
}
