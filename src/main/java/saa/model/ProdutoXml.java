/*
 * Holds one product line as plain values: id, description, quantity, price, total and an extra
 * information text, with no persistence mappings; equality and hashing use only the id.
 */
package saa.model;

public class ProdutoXml {

    private Long codProduto;
    private String descProduto;
    private Double qtdProduto;
    private Double precoProduto;
    /**
     * Stored as given, not computed from quantity and price here, so callers must keep it
     * consistent.
     */
    private Double totalProduto;
    private String infProduto;

    public Long getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(Long codProduto) {
        this.codProduto = codProduto;
    }

    public String getDescProduto() {
        return descProduto;
    }

    public void setDescProduto(String descProduto) {
        this.descProduto = descProduto;
    }

    public Double getQtdProduto() {
        return qtdProduto;
    }

    public void setQtdProduto(Double qtdProduto) {
        this.qtdProduto = qtdProduto;
    }

    public Double getPrecoProduto() {
        return precoProduto;
    }

    public void setPrecoProduto(Double precoProduto) {
        this.precoProduto = precoProduto;
    }

    public Double getTotalProduto() {
        return totalProduto;
    }

    public void setTotalProduto(Double totalProduto) {
        this.totalProduto = totalProduto;
    }

    public String getInfProduto() {
        return infProduto;
    }

    public void setInfProduto(String infProduto) {
        this.infProduto = infProduto;
    }

    /**
     * 7 * 79 = 553 plus the id's hash: id 3 gives 556 and a null id gives 553; two objects with
     * null ids are equal.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + (this.codProduto != null ? this.codProduto.hashCode() : 0);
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
        final ProdutoXml other = (ProdutoXml) obj;
        if (this.codProduto != other.codProduto && (this.codProduto == null || !this.codProduto.equals(other.codProduto))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the description, possibly null, as the display text.
     */
    @Override
    public String toString() {
        return this.descProduto;
    }
}
