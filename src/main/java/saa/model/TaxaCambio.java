package saa.model;

/**
 * Taxa de cambio lida do boletim PTAX: data (dd/MM/yyyy), descricao da moeda e os valores de
 * compra e venda ja formatados com "R$ ". Nao e gravada no banco.
 */
public class TaxaCambio {

    private String data;
    private String desc;
    private String vlCompra;
    private String vlVenda;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVlCompra() {
        return vlCompra;
    }

    public void setVlCompra(String vlCompra) {
        this.vlCompra = vlCompra;
    }

    public String getVlVenda() {
        return vlVenda;
    }

    public void setVlVenda(String vlVenda) {
        this.vlVenda = vlVenda;
    }

    /**
     * A taxa PTAX usada para a cotacao e a de venda, no mesmo formato "R$ 0,0000".
     */
    public String getPtax() {
        return vlVenda;
    }
}
