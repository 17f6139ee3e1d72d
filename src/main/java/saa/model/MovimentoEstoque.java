/*
 * Maps one stock movement row of table MovimentoEstoque: date, unit price, quantity, value, a
 * movement type and an origin code, plus links to the stock unit, the product and the item that
 * produced the movement. getOrigemFormatado reads only one origin link per row, chosen by
 * tipoOrigem. The formatted getters turn the numeric and date fields into display text, and wrap
 * it in bold HTML markup when tipoMovEstoque is the empty string. equals and hashCode rest only on
 * the generated key, and getTextoLog builds an audit text for document and inventory movements
 * only.
 */
package saa.model;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "MovimentoEstoque")
public class MovimentoEstoque implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codMovEstoque")
    private Long codMovEstoque;

    /**
     * Stored as a DATE column, so any time of day held in the Date is not kept.
     */
    @Temporal(javax.persistence.TemporalType.DATE)
    @Column(name = "dataMovEstoque")
    private Date dataMovEstoque;

    @Column(name = "precoMovEstoque")
    private Double precoMovEstoque;

    @Column(name = "qtdMovEstoque")
    private Double qtdMovEstoque;

    @Column(name = "valorMovEstoque")
    private Double valorMovEstoque;

    @Column(name = "tipoMovEstoque")
    private String tipoMovEstoque;

    @Column(name = "tipoOrigem")
    private String tipoOrigem;

    /**
     * The many-to-one links below are lazy, use FetchMode.JOIN and cascade save/update, so saving
     * or updating this movement also saves or updates the linked unit, product and item rows.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoque", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProduto", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private Produto produto;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItDoc", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private ItensDocumento itDoc;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItAplicBem", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private ItensAplicBem itAplicBem;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItAplicTalhao", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private ItensAplicTalhao itAplicTalhao;

    /**
     * Links a transfer movement to its counterpart movement. Unlike the other links, this one
     * cascades DELETE: deleting this movement through Hibernate also deletes the linked one, while
     * saving does not cascade to it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codMovEstoqueTransf", insertable = true, updatable = true)
    @Cascade(value = CascadeType.DELETE)
    @Fetch(value = FetchMode.JOIN)
    private MovimentoEstoque movEstoqueTransf;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItInventario", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private ItensInventario itInventario;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codItensOutrasAplicacoes", insertable = true, updatable = true)
    @Cascade(value = CascadeType.SAVE_UPDATE)
    @Fetch(value = FetchMode.JOIN)
    private ItensOutrasAplicacoes itensOutrasAplicacoes;

    /**
     * Accounting entries that point back to this movement. MovRegContabil.movimentoEstoque owns
     * the foreign key, and cascade ALL carries every operation, including delete, on to the
     * entries in this list.
     */
    @OneToMany(mappedBy = "movimentoEstoque")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<MovRegContabil> movRegContabeis;

    public List<MovRegContabil> getMovRegContabeis() {
        return movRegContabeis;
    }

    public void setMovRegContabeis(List<MovRegContabil> movRegContabeis) {
        this.movRegContabeis = movRegContabeis;
    }

    /**
     * This field has no mapping annotation, but under JPA defaults a plain field of an entity is
     * persistent unless it is marked transient. getSaldoExtratoFormatado formats it.
     */
    private Double saldoExtrato;

    public Double getSaldoExtrato() {
        return saldoExtrato;
    }

    public void setSaldoExtrato(Double saldoExtrato) {
        this.saldoExtrato = saldoExtrato;
    }

    public Long getCodMovEstoque() {
        return codMovEstoque;
    }
    
    public void setCodMovEstoque(Long codMovEstoque) {
        this.codMovEstoque = codMovEstoque;
    }

    public Date getDataMovEstoque() {
        return dataMovEstoque;
    }

    public void setDataMovEstoque(Date dataMovEstoque) {
        this.dataMovEstoque = dataMovEstoque;
    }

    public Double getPrecoMovEstoque() {
        return precoMovEstoque;
    }

    public void setPrecoMovEstoque(Double precoMovEstoque) {
        this.precoMovEstoque = precoMovEstoque;
    }

    public Double getQtdMovEstoque() {
        return qtdMovEstoque;
    }

    public void setQtdMovEstoque(Double qtdMovEstoque) {
        this.qtdMovEstoque = qtdMovEstoque;
    }

    public Double getValorMovEstoque() {
        return valorMovEstoque;
    }

    public void setValorMovEstoque(Double valorMovEstoque) {
        this.valorMovEstoque = valorMovEstoque;
    }

    public String getTipoMovEstoque() {
        return tipoMovEstoque;
    }

    public void setTipoMovEstoque(String tipoMovEstoque) {
        this.tipoMovEstoque = tipoMovEstoque;
    }

    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public String getTipoOrigem() {
        return tipoOrigem;
    }

    public void setTipoOrigem(String tipoOrigem) {
        this.tipoOrigem = tipoOrigem;
    }

    public ItensDocumento getItDoc() {
        return itDoc;
    }

    public void setItDoc(ItensDocumento itDoc) {
        this.itDoc = itDoc;
    }

    public ItensAplicBem getItAplicBem() {
        return itAplicBem;
    }

    public void setItAplicBem(ItensAplicBem itAplicBem) {
        this.itAplicBem = itAplicBem;
    }

    public ItensAplicTalhao getItAplicTalhao() {
        return itAplicTalhao;
    }

    public void setItAplicTalhao(ItensAplicTalhao itAplicTalhao) {
        this.itAplicTalhao = itAplicTalhao;
    }

    public MovimentoEstoque getMovEstoqueTransf() {
        return movEstoqueTransf;
    }

    public void setMovEstoqueTransf(MovimentoEstoque movEstoqueTransf) {
        this.movEstoqueTransf = movEstoqueTransf;
    }

    public ItensInventario getItInventario() {
        return itInventario;
    }

    public void setItInventario(ItensInventario itInventario) {
        this.itInventario = itInventario;
    }

    public ItensOutrasAplicacoes getItensOutrasAplicacoes() {
        return itensOutrasAplicacoes;
    }

    public void setItensOutrasAplicacoes(ItensOutrasAplicacoes itensOutrasAplicacoes) {
        this.itensOutrasAplicacoes = itensOutrasAplicacoes;
    }

    /**
     * Formats the date with Util.dataFormatoPadrao. An empty tipoMovEstoque marks a row that is
     * shown in bold; a null type takes the plain branch because "".equals(null) is false.
     */
    public String getDataMovEstoqueFormatada() {
        if ("".equals(tipoMovEstoque)) {
            return "<html><b>" + Util.dataFormatoPadrao(dataMovEstoque) + "</b></html>";
        } else {
            return Util.dataFormatoPadrao(dataMovEstoque);
        }
    }

    /**
     * Bold rows use the one-argument overload and plain rows pass 10 as the second argument, so
     * the two branches may format the same price differently.
     */
    public String getPrecoMovEstoqueFormatado() {
        if ("".equals(tipoMovEstoque)) {
            return "<html><b>" + Util.convertDoubleEmString_Valor(precoMovEstoque) + "</b></html>";
        } else {
            return Util.convertDoubleEmString_Valor(precoMovEstoque, 10);
        }
    }

    /**
     * Splits bold and plain rows like the date does, but both branches pass 4, so only the markup
     * differs.
     */
    public String getSaldoExtratoFormatado() {
        if ("".equals(tipoMovEstoque)) {
            return "<html><b>" + Util.convertDoubleEmString_Valor(saldoExtrato, 4) + "</b></html>";
        } else {
            return Util.convertDoubleEmString_Valor(saldoExtrato, 4);
        }
    }

    /**
     * Both branches make the same call with 4, as for the balance.
     */
    public String getQtdMovEstoqueFormatado() {
        if ("".equals(tipoMovEstoque)) {
            return "<html><b>" + Util.convertDoubleEmString_Valor(qtdMovEstoque, 4) + "</b></html>";
        } else {
            return Util.convertDoubleEmString_Valor(qtdMovEstoque, 4);
        }
    }

    /**
     * Both branches use the one-argument overload.
     */
    public String getValorMovEstoqueFormatado() {
        if ("".equals(tipoMovEstoque)) {
            return "<html><b>" + Util.convertDoubleEmString_Valor(valorMovEstoque) + "</b></html>";
        } else {
            return Util.convertDoubleEmString_Valor(valorMovEstoque);
        }
    }

    /**
     * Builds "code:number" from the association that matches tipoOrigem. The codes are distinct,
     * so at most one branch assigns. The matching association must be set, because it is
     * dereferenced without a null check. Example: tipoOrigem "TRF-S" with a linked movement whose
     * key is 42 gives "TRF-S:42".
     */
    public String getOrigemFormatado() {
        String retorno = "";

        if ("DOC-E".equals(tipoOrigem) || "DOC-S".equals(tipoOrigem)) {
            retorno = tipoOrigem + ":" + itDoc.getDocumento().getNumDoc();
        }
        if ("APL-T".equals(tipoOrigem)) {
            retorno = tipoOrigem + ":" + itAplicTalhao.getAplicTalhao().getNumeroAplicTalhao();
        }
        if ("APL-B".equals(tipoOrigem)) {
            retorno = tipoOrigem + ":" + itAplicBem.getAplicBem().getNumeroAplicBem();
        }
        if ("TRF-E".equals(tipoOrigem) || "TRF-S".equals(tipoOrigem)) {
            retorno = tipoOrigem + ":" + movEstoqueTransf.getCodMovEstoque();
        }
        if ("INV-E".equals(tipoOrigem) || "INV-S".equals(tipoOrigem)) {
            retorno = tipoOrigem + ":" + itInventario.getInventario().getCodInventario();
        }
        if ("APL-P".equals(tipoOrigem)) {
            retorno = tipoOrigem + ":" + itensOutrasAplicacoes.getOutrasAplicacoes().getNumeroOutrasAplicacoes();
        }
        // The stored code APL-CC is shown shortened to APL-C, and it reads the same
        // itensOutrasAplicacoes link as APL-P.
        if ("APL-CC".equals(tipoOrigem)) {
            retorno = "APL-C" + ":" + itensOutrasAplicacoes.getOutrasAplicacoes().getNumeroOutrasAplicacoes();
        }

        // Every matched branch yields text that contains a colon, so this fallback runs only for
        // unmatched codes. It returns tipoOrigem as is, which may be null.
        if ("".equals(retorno)) {
            retorno = tipoOrigem;
        }
        return retorno;
    }

    @Override
    public int hashCode() {
        // Uses only the key. With key 7 the result is 83*5 + Long.hashCode(7) = 415 + 7 = 422, and
        // an unsaved entity with a null key hashes to 415. The value changes once the key is
        // assigned on insert.
        int hash = 5;
        hash = 83 * hash + (this.codMovEstoque != null ? this.codMovEstoque.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MovimentoEstoque other = (MovimentoEstoque) obj;
        // The != compares Long references and only short-circuits identical or both-null keys; in
        // every other case equals decides. Two instances that both have a null key therefore count
        // as equal.
        if (this.codMovEstoque != other.codMovEstoque && (this.codMovEstoque == null || !this.codMovEstoque.equals(other.codMovEstoque))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the log text only for DOC-E, DOC-S, INV-E and INV-S origins, and null for every
     * other origin. Product and unit appear through their own toString. The date goes through
     * getDataMovEstoqueFormatada, so a row with an empty type embeds the bold HTML markup.
     */
    public String getTextoLog() {
        if ("DOC-E".equals(tipoOrigem) || "DOC-S".equals(tipoOrigem) || "INV-E".equals(tipoOrigem) || "INV-S".equals(tipoOrigem)) {
            return "Movimento do Estoque. cod: " + codMovEstoque
                    + ", Data: " + getDataMovEstoqueFormatada()
                    + ", Tipo: " + tipoMovEstoque + " - " + tipoOrigem
                    + ", Produto: " + produto
                    + ", Unidade de Estoque: " + unidadeEstoque;
        } else {
            return null;
        }
    }
}
