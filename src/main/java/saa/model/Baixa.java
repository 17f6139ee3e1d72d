/*
 * Maps a row of the Baixa table: a record issued as a cheque or a receipt, with gross, surcharge,
 * discount and net amounts, a company bank account, a payee and the ItensBaixa rows that point
 * back to it. Besides the plain accessors, it offers read-only formatted views for printing and
 * display, which build their text from these fields through Util, CurrencyWriter and the item
 * list. Most of these views unbox chequeBaixa, canceladaBaixa or valorLiqBaixa directly, so those
 * fields must be set before the views are called. Equality rests on codBaixa alone.
 */
package saa.model;

import java.io.Serializable;
import java.math.BigDecimal;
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
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "Baixa")
public class Baixa implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codBaixa")
    private Long codBaixa;

    @Column(name = "serieCheque")
    private Integer serieCheque;

    @Column(name = "numeroBaixa")
    private Integer numeroBaixa;

    /**
     * Only the date part is stored, because TemporalType.DATE drops any time of day held in the
     * Date.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dataBaixa")
    private Date dataBaixa;

    @Temporal(TemporalType.DATE)
    @Column(name = "dataCompChequeBaixa")
    private Date dataCompChequeBaixa;

    @Column(name = "valorBaixa")
    private Double valorBaixa;

    @Column(name = "acrescimoBaixa")
    private Double acrescimoBaixa;

    @Column(name = "descontoBaixa")
    private Double descontoBaixa;

    /**
     * Both amount-in-words methods and the formatted net view read this field, and those
     * conversions need it non-null.
     */
    @Column(name = "valorLiqBaixa")
    private Double valorLiqBaixa;

    @Column(name = "chequeBaixa")
    private Boolean chequeBaixa;

    @Column(name = "obsBaixa")
    private String obsBaixa;

    @Column(name = "tipoBaixa")
    private String tipoBaixa;

    /**
     * With the SAVE_UPDATE cascade, saving this Baixa also saves or updates the linked Conta; the
     * same holds for the Pessoa below.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codContaBancoEmpresa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(value = FetchMode.JOIN)
    private Conta contaBancoEmpresa;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaBaixa", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @org.hibernate.annotations.Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaBaixa;

    @Temporal(TemporalType.DATE)
    @Column(name = "dataConciliacao")
    private Date dataConciliacao;

    /**
     * When non-null, this text replaces the linked Pessoa as the name shown by
     * getPessoaBaixaFormatada.
     */
    @Column(name = "nominalBaixa")
    private String nominalBaixa;

    @Column(name = "canceladaBaixa")
    private Boolean canceladaBaixa; // se true é porque a baixa foi cancelada
    
    /**
     * The ItensBaixa side owns the foreign key through its baixa field, so adding to or removing
     * from this list alone writes nothing to the database. getParcelasBaixaFormatada reads this
     * list.
     */
    @OneToMany(mappedBy = "baixa")
    private List<ItensBaixa> itensBaixa;

    public Boolean getCanceladaBaixa() {
        return canceladaBaixa;
    }

    public void setCanceladaBaixa(Boolean canceladaBaixa) {
        this.canceladaBaixa = canceladaBaixa;
    }

    public String getNominalBaixa() {
        return nominalBaixa;
    }

    public void setNominalBaixa(String nominalBaixa) {
        this.nominalBaixa = nominalBaixa;
    }

    public Long getCodBaixa() {
        return codBaixa;
    }

    public void setCodBaixa(Long codBaixa) {
        this.codBaixa = codBaixa;
    }

    public Date getDataBaixa() {
        return dataBaixa;
    }

    public void setDataBaixa(Date dataBaixa) {
        this.dataBaixa = dataBaixa;
    }

    public Double getValorBaixa() {
        return valorBaixa;
    }

    public void setValorBaixa(Double valorBaixa) {
        this.valorBaixa = valorBaixa;
    }

    public String getObsBaixa() {
        return obsBaixa;
    }

    public void setObsBaixa(String obsBaixa) {
        this.obsBaixa = obsBaixa;
    }

    public Integer getNumeroBaixa() {
        return numeroBaixa;
    }

    public void setNumeroBaixa(Integer numeroBaixa) {
        this.numeroBaixa = numeroBaixa;
    }

    public Date getDataCompChequeBaixa() {
        return dataCompChequeBaixa;
    }

    public void setDataCompChequeBaixa(Date dataCompChequeBaixa) {
        this.dataCompChequeBaixa = dataCompChequeBaixa;
    }

    public Boolean getChequeBaixa() {
        return chequeBaixa;
    }

    public void setChequeBaixa(Boolean chequeBaixa) {
        this.chequeBaixa = chequeBaixa;
    }

    public Conta getContaBancoEmpresa() {
        return contaBancoEmpresa;
    }

    public void setContaBancoEmpresa(Conta contaBancoEmpresa) {
        this.contaBancoEmpresa = contaBancoEmpresa;
    }

    public Double getAcrescimoBaixa() {
        return acrescimoBaixa;
    }

    public void setAcrescimoBaixa(Double acrescimoBaixa) {
        this.acrescimoBaixa = acrescimoBaixa;
    }

    public Double getDescontoBaixa() {
        return descontoBaixa;
    }

    public void setDescontoBaixa(Double descontoBaixa) {
        this.descontoBaixa = descontoBaixa;
    }

    public Double getValorLiqBaixa() {
        return valorLiqBaixa;
    }

    public void setValorLiqBaixa(Double valorLiqBaixa) {
        this.valorLiqBaixa = valorLiqBaixa;
    }

    public String getTipoBaixa() {
        return tipoBaixa;
    }

    public void setTipoBaixa(String tipoBaixa) {
        this.tipoBaixa = tipoBaixa;
    }

    public Pessoa getPessoaBaixa() {
        return pessoaBaixa;
    }

    public void setPessoaBaixa(Pessoa pessoaBaixa) {
        this.pessoaBaixa = pessoaBaixa;
    }

    public List<ItensBaixa> getItensBaixa() {
        return itensBaixa;
    }

    public void setItensBaixa(List<ItensBaixa> itensBaixa) {
        this.itensBaixa = itensBaixa;
    }
    
    public Date getDataConciliacao() {
        return dataConciliacao;
    }

    public void setDataConciliacao(Date dataConciliacao) {
        this.dataConciliacao = dataConciliacao;
    }

    public Integer getSerieCheque() {
        return serieCheque;
    }

    public void setSerieCheque(Integer serieCheque) {
        this.serieCheque = serieCheque;
    }

    
    

    /**
     * The free-text name wins over the linked person. If both are null, pessoaBaixa.toString()
     * throws NullPointerException.
     */
    public String getPessoaBaixaFormatada() {
        if (nominalBaixa != null) {
            return nominalBaixa;
        } else {
            return pessoaBaixa.toString();
        }
    }
    
    public String getTipoBaixaFormatado() {
        // This unboxes chequeBaixa, so a null flag throws NullPointerException instead of picking
        // either label.
        if (chequeBaixa) {
            return "Cheque";
        } else {
            return "Recibo";
        }
    }

    public String getDataBaixaFormatada() {
        return Util.dataFormatoPadrao(dataBaixa);
    }

    public String getDataCompChequeBaixaFormatada() {
        if (dataCompChequeBaixa != null) {
            return Util.dataFormatoPadrao(dataCompChequeBaixa);
        } else {
            return "";
        }
    }

    public String getValorLiqBaixaExtensoRecibo() {
        CurrencyWriter cw = new CurrencyWriter();
        // new BigDecimal(double) takes the exact binary value of the double, which CurrencyWriter
        // then turns into text before it is upper-cased.
        return cw.write(new BigDecimal(valorLiqBaixa)).toUpperCase();
    }

    public String getValorLiqBaixaExtenso() {
        CurrencyWriter cw = new CurrencyWriter();
        String texto = cw.write(new BigDecimal(valorLiqBaixa)).toUpperCase();
        String vlr = "(" + texto + ")";
        // Pads with "* " pairs to fill the printed line. The loop starts at the text length plus
        // the two parentheses, runs up to 200 and adds two characters per pass. A 30-character
        // text gets 168 pairs (336 characters) after its 32-character bracketed form, and text of
        // 198 characters or more gets no padding.
        for (int i = texto.length() + 2; i < 200; i++) {
            vlr += "* ";
        }
        return vlr;
    }

    public String getNomePessoaExtenso() {
        String texto = getPessoaBaixaFormatada();
        String vlr = "(" + texto + ")";
        // Same padding for the payee name, except that the loop starts at the bare text length and
        // stops at 70. A 20-character name gets 50 "* " pairs, and a name of 70 characters or more
        // gets none.
        for (int i = texto.length(); i < 70; i++) {
            vlr += "* ";
        }
        return vlr;
    }

    public String getValorBaixaFormatada() {
        return Util.convertDoubleEmString_Valor(valorBaixa);
    }

    public String getAcrescimoBaixaFormatada() {
        return Util.convertDoubleEmString_Valor(acrescimoBaixa);
    }

    public String getDescontoBaixaFormatada() {
        return Util.convertDoubleEmString_Valor(descontoBaixa);
    }

    public String getValorLiqBaixaFormatada() {
        return Util.convertDoubleEmString_Valor(valorLiqBaixa);
    }

    public String getDataConciliacaoFormatada() {
        if (dataConciliacao != null) {
            return Util.dataFormatoPadrao(dataConciliacao);
        } else {
            return "";
        }
    }
    
    public String getParcelasBaixaFormatada() {
        // A cancelled record reports only this label and never reads its items. A null
        // canceladaBaixa throws on unboxing here.
        if(getCanceladaBaixa()){
            return "Baixa Cancelada";
        }
        String msg = "";
        for (ItensBaixa ib : getItensBaixa()) {
            // Each parcel label is followed by the five-character separator "  ,  ", and
            // getItensBaixa() must be non-null for the loop to start.
            msg += ib.getParcelaDocumento().getNumeroParcelaFormatadoSemHTML() + "  ,  ";
        }
        if (!msg.equals("")) {
            // Strips the trailing separator, so labels A and B give "A  ,  B  ,  " and then "A  ,
            // B". With no items, msg stays empty and is returned as is.
            msg = msg.substring(0, msg.length() - 5);
        }
        return msg;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Depends only on codBaixa, matching equals. A null key hashes to 79 * 3 = 237.
        hash = 79 * hash + (this.codBaixa != null ? this.codBaixa.hashCode() : 0);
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
        final Baixa other = (Baixa) obj;
        // Two null keys pass this test, so two unsaved Baixa objects are equal.
        if (this.codBaixa != other.codBaixa && (this.codBaixa == null || !this.codBaixa.equals(other.codBaixa))) {
            return false;
        }
        return true;
    }

    public String getTextoLogManual() {
        String reciboCheque = "Recibo";
        // Same null-unboxing rule on chequeBaixa as in getTipoBaixaFormatado.
        if(chequeBaixa) reciboCheque = "Cheque";
        // The Parcelas part comes from getParcelasBaixaFormatada, so a cancelled record logs
        // "Baixa Cancelada" there, and null fields print as the word null.
        return "Baixa. cod: " + codBaixa + ", Tipo: " + tipoBaixa + " em " + reciboCheque + ", Numero: " + numeroBaixa + ", Data: " + getDataBaixaFormatada() + ", Parcelas: " + getParcelasBaixaFormatada();
    }
}
