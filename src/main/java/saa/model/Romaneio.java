/*
 * Persists one romaneio row, with its two weighings, origin and destination weights and tickets,
 * and many-to-one links to season, company, farm unit, plot, vehicle, driver, client, contract and
 * the users who recorded each weighing. It also derives display strings from those fields. The
 * Formatada and Formatado getters, getStatusRomaneio and getFazendaTabela turn missing values into
 * empty text so table cells never show null. Callers set the three NF strings, and pesoNFFormatado
 * decides whether the four NF total methods walk documentos, their parcels and their settlement
 * items. Equality and hashing rest only on codRomaneio.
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
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Mapped to the Romaneio table, and every column name matches its field name. Because the
 * annotations sit on fields, the persistence provider reads and writes the fields directly instead
 * of going through the accessors.
 */
@Entity
@Table(name = "Romaneio")
public class Romaneio implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills this on insert (IDENTITY), so it stays null on a new instance until the
     * insert runs. equals and hashCode depend on this value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codRomaneio")
    private Long codRomaneio;

    /**
     * Shown next to the id and the launch date in getTextoLog.
     */
    @Column(name = "numeroRomaneio")
    private Integer numeroRomaneio;

    /**
     * getDataLancRomaneioFormatada and getTextoLog format this launch date, and both give empty
     * text when it is null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataLancRomaneio")
    private Date dataLancRomaneio;

    /**
     * Timestamp of the first weighing. getDataPesag1RomaneioFormatada pairs it with usuarioPesag1.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataPesag1Romaneio")
    private Date dataPesag1Romaneio;

    /**
     * Timestamp of the second weighing. For a romaneio that is not cancelled, a non-null value is
     * what makes getStatusRomaneio report Fechado.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dataPesag2Romaneio")
    private Date dataPesag2Romaneio;

    @Column(name = "tipoRomaneio")
    private String tipoRomaneio;

    @Column(name = "transRomaneio")
    private Boolean transRomaneio;

    /**
     * Nullable Boolean. getStatusRomaneio counts only Boolean.TRUE as cancelled, so null behaves
     * like false.
     */
    @Column(name = "canceladoRomaneio")
    private Boolean canceladoRomaneio;

    @Column(name = "pesoBrutoRomaneio")
    private Double pesoBrutoRomaneio;

    @Column(name = "pesoTaraRomaneio")
    private Double pesoTaraRomaneio;

    /**
     * Stored as given. Nothing in this class derives it from pesoBrutoRomaneio and
     * pesoTaraRomaneio.
     */
    @Column(name = "pesoLiqRomaneio")
    private Double pesoLiqRomaneio;

    @Column(name = "obsRomaneio")
    private String obsRomaneio;

    @Column(name = "ticketRomaneio")
    private String ticketRomaneio;

    @Column(name = "pesoBrutoDestinoRomaneio")
    private Double pesoBrutoDestinoRomaneio;

    @Column(name = "pesoTaraDestinoRomaneio")
    private Double pesoTaraDestinoRomaneio;

    /**
     * getPesoLiqFormatado shows this value instead of the origin net weight when the contract does
     * not control weight by origin.
     */
    @Column(name = "pesoLiqDestinoRomaneio")
    private Double pesoLiqDestinoRomaneio;

    @Column(name = "ticketDestinoRomaneio")
    private String ticketDestinoRomaneio;


    //Relacionamentos
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codSafra", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Safra safra;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmpresa", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaEmpresa;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeEstoque", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private UnidadeEstoque unidadeEstoque;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultura", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Produto produtoCultura;

    /**
     * getFazendaTabela shows the name of this farm unit.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadePessoaFaz", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private UnidadePessoa unidadePessoaFaz;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTalhao", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Talhao talhao;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoCultivar", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Produto produtoCultivar;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codCiclo", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Ciclo ciclo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codBem", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Bem bem;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codVeiculo", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Veiculo veiculo;

    /**
     * A second Pessoa link with its own column. The same Pessoa type fills the company, driver and
     * client roles, each in a separate foreign key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaMotorista", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaMotorista;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTabelaDesconto", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private TabelaDesconto tabelaDesconto;

    /**
     * A discount table kept alongside tabelaDesconto, each with its own column, so the two can
     * point to different tables.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codTabelaDescontoDestino", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private TabelaDesconto tabelaDescontoDestino;

    @Column(name = "tipoEntSaiRomaneio")
    private String tipoEntSaiRomaneio;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaCliente", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Pessoa pessoaCliente;

    /**
     * The controlePeso value of this contract selects which net weight getPesoLiqFormatado
     * displays.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codContrato", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Contrato contrato;

    /**
     * The user tied to the first weighing. When present, this user's name prefixes the formatted
     * first weighing date.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioPesag1", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Usuario usuarioPesag1;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUsuarioPesag2", insertable = true, updatable = true)
    @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.SAVE_UPDATE})
    @Fetch(value = FetchMode.JOIN)
    private Usuario usuarioPesag2;

    //Relacionamento com Documentos.
    @ManyToMany(mappedBy = "romaneios" )
    private List<Documento> documentos;

    //Relacionamento com Descontos.
    @ManyToMany(mappedBy = "romaneio")
    private List<DescontoRomaneio> descontos;

    /**
     * Read through getMotivoCancelamento, which turns null into an empty string.
     */
    @Column(name = "motivoCancelamento")
    private String motivoCancelamento;

    public String getMotivoCancelamento() {
        if (this.motivoCancelamento != null) {
            return motivoCancelamento;
        } else {
            return "";
        }
    }

    public void setMotivoCancelamento(String motivoCancelamento) {
        this.motivoCancelamento = motivoCancelamento;
    }


    /**
     * Inverse side of the many-to-many owned by Documento.romaneios, so adding to this list alone
     * does not write the join table. The NF total methods iterate it, so it must be loaded and
     * non-null when they run with pesoNFFormatado set.
     */
    public List<Documento> getDocumentos() {
        return documentos;
    }

    public void setDocumentos(List<Documento> documentos) {
        this.documentos = documentos;
    }

    public Usuario getUsuarioPesag1() {
        return usuarioPesag1;
    }

    public void setUsuarioPesag1(Usuario usuarioPesag1) {
        this.usuarioPesag1 = usuarioPesag1;
    }

    public Usuario getUsuarioPesag2() {
        return usuarioPesag2;
    }

    public void setUsuarioPesag2(Usuario usuarioPesag2) {
        this.usuarioPesag2 = usuarioPesag2;
    }

    // Relacionamento com MovRegContabil.
        @OneToMany(mappedBy = "romaneio")
        @org.hibernate.annotations.Cascade(value = {org.hibernate.annotations.CascadeType.ALL})
        private List<MovRegContabil> movRegContabeis;

        /**
         * Inverse side of a one-to-many mapped by MovRegContabil.romaneio, with CascadeType.ALL,
         * so persisting, merging or deleting this romaneio carries over to every record in the
         * list. The foreign key itself is written from the MovRegContabil side.
         */
        public List<MovRegContabil> getMovRegContabeis() {
                return movRegContabeis;
        }

        public void setMovRegContabeis(List<MovRegContabil> movRegContabeis) {
                this.movRegContabeis = movRegContabeis;
        }

        public Boolean getCanceladoRomaneio() {
                return canceladoRomaneio;
        }

        public void setCanceladoRomaneio(Boolean canceladoRomaneio) {
                this.canceladoRomaneio = canceladoRomaneio;
        }

    /**
     * Inverse side mapped by DescontoRomaneio.romaneio, so entries are written from that side.
     */
    public List<DescontoRomaneio> getDescontos() {
        return descontos;
    }

    public void setDescontos(List<DescontoRomaneio> descontos) {
        this.descontos = descontos;
    }

    public Contrato getContrato() {
        return contrato;
    }

    public void setContrato(Contrato contrato) {
        this.contrato = contrato;
    }

    public TabelaDesconto getTabelaDescontoDestino() {
        return tabelaDescontoDestino;
    }

    public void setTabelaDescontoDestino(TabelaDesconto tabelaDescontoDestino) {
        this.tabelaDescontoDestino = tabelaDescontoDestino;
    }

    public String getTipoEntSaiRomaneio() {
        return tipoEntSaiRomaneio;
    }

    public void setTipoEntSaiRomaneio(String tipoEntSaiRomaneio) {
        this.tipoEntSaiRomaneio = tipoEntSaiRomaneio;
    }

    public Pessoa getPessoaCliente() {
        return pessoaCliente;
    }

    public void setPessoaCliente(Pessoa pessoaCliente) {
        this.pessoaCliente = pessoaCliente;
    }

       public Double getPesoBrutoDestinoRomaneio() {
        return pesoBrutoDestinoRomaneio;
    }

    public void setPesoBrutoDestinoRomaneio(Double pesoBrutoDestinoRomaneio) {
        this.pesoBrutoDestinoRomaneio = pesoBrutoDestinoRomaneio;
    }

    public Double getPesoTaraDestinoRomaneio() {
        return pesoTaraDestinoRomaneio;
    }

    public void setPesoTaraDestinoRomaneio(Double pesoTaraDestinoRomaneio) {
        this.pesoTaraDestinoRomaneio = pesoTaraDestinoRomaneio;
    }

    public Double getPesoLiqDestinoRomaneio() {
        return pesoLiqDestinoRomaneio;
    }

    public void setPesoLiqDestinoRomaneio(Double pesoLiqDestinoRomaneio) {
        this.pesoLiqDestinoRomaneio = pesoLiqDestinoRomaneio;
    }

    public String getTicketDestinoRomaneio() {
        return ticketDestinoRomaneio;
    }

    public void setTicketDestinoRomaneio(String ticketDestinoRomaneio) {
        this.ticketDestinoRomaneio = ticketDestinoRomaneio;
    }

    public Long getCodRomaneio() {
        return codRomaneio;
    }

    public void setCodRomaneio(Long codRomaneio) {
        this.codRomaneio = codRomaneio;
    }

    public Integer getNumeroRomaneio() {
        return numeroRomaneio;
    }

    public void setNumeroRomaneio(Integer numeroRomaneio) {
        this.numeroRomaneio = numeroRomaneio;
    }

    public Date getDataLancRomaneio() {
        return dataLancRomaneio;
    }

    public void setDataLancRomaneio(Date dataLancRomaneio) {
        this.dataLancRomaneio = dataLancRomaneio;
    }

    public Date getDataPesag1Romaneio() {
        return dataPesag1Romaneio;
    }

    public void setDataPesag1Romaneio(Date dataPesag1Romaneio) {
        this.dataPesag1Romaneio = dataPesag1Romaneio;
    }

    public Date getDataPesag2Romaneio() {
        return dataPesag2Romaneio;
    }

    public void setDataPesag2Romaneio(Date dataPesag2Romaneio) {
        this.dataPesag2Romaneio = dataPesag2Romaneio;
    }

    public String getTipoRomaneio() {
        return tipoRomaneio;
    }

    public void setTipoRomaneio(String tipoRomaneio) {
        this.tipoRomaneio = tipoRomaneio;
    }

    public Boolean getTransRomaneio() {
        return transRomaneio;
    }

    public void setTransRomaneio(Boolean transRomaneio) {
        this.transRomaneio = transRomaneio;
    }

    public Double getPesoBrutoRomaneio() {
        return pesoBrutoRomaneio;
    }

    public void setPesoBrutoRomaneio(Double pesoBrutoRomaneio) {
        this.pesoBrutoRomaneio = pesoBrutoRomaneio;
    }

    public Double getPesoTaraRomaneio() {
        return pesoTaraRomaneio;
    }

    public void setPesoTaraRomaneio(Double pesoTaraRomaneio) {
        this.pesoTaraRomaneio = pesoTaraRomaneio;
    }

    public Double getPesoLiqRomaneio() {
        return pesoLiqRomaneio;
    }

    public void setPesoLiqRomaneio(Double pesoLiqRomaneio) {
        this.pesoLiqRomaneio = pesoLiqRomaneio;
    }

    public String getObsRomaneio() {
        return obsRomaneio;
    }

    public void setObsRomaneio(String obsRomaneio) {
        this.obsRomaneio = obsRomaneio;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public Pessoa getPessoaEmpresa() {
        return pessoaEmpresa;
    }

    public void setPessoaEmpresa(Pessoa pessoaEmpresa) {
        this.pessoaEmpresa = pessoaEmpresa;
    }

    public UnidadeEstoque getUnidadeEstoque() {
        return unidadeEstoque;
    }

    public void setUnidadeEstoque(UnidadeEstoque unidadeEstoque) {
        this.unidadeEstoque = unidadeEstoque;
    }

    public Produto getProdutoCultura() {
        return produtoCultura;
    }

    public void setProdutoCultura(Produto produtoCultura) {
        this.produtoCultura = produtoCultura;
    }

    public UnidadePessoa getUnidadePessoaFaz() {
        return unidadePessoaFaz;
    }

    public void setUnidadePessoaFaz(UnidadePessoa unidadePessoaFaz) {
        this.unidadePessoaFaz = unidadePessoaFaz;
    }

    public Talhao getTalhao() {
        return talhao;
    }

    public void setTalhao(Talhao talhao) {
        this.talhao = talhao;
    }

    public Produto getProdutoCultivar() {
        return produtoCultivar;
    }

    public void setProdutoCultivar(Produto produtoCultivar) {
        this.produtoCultivar = produtoCultivar;
    }

    public Bem getBem() {
        return bem;
    }

    public void setBem(Bem bem) {
        this.bem = bem;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    public Pessoa getPessoaMotorista() {
        return pessoaMotorista;
    }

    public void setPessoaMotorista(Pessoa pessoaMotorista) {
        this.pessoaMotorista = pessoaMotorista;
    }

    public TabelaDesconto getTabelaDesconto() {
        return tabelaDesconto;
    }

    public void setTabelaDesconto(TabelaDesconto tabelaDesconto) {
        this.tabelaDesconto = tabelaDesconto;
    }

    public String getTicketRomaneio() {
        return ticketRomaneio;
    }

    public void setTicketRomaneio(String ticketRomaneio) {
        this.ticketRomaneio = ticketRomaneio;
    }

    public Ciclo getCiclo() {
        return ciclo;
    }

    public void setCiclo(Ciclo ciclo) {
        this.ciclo = ciclo;
    }

    // [inicio] - Valores derivados para exibição.
    public String getFazendaTabela() {
        // Gives empty text when no farm unit is linked, so the table cell stays blank. Otherwise
        // it returns the unit's name, which reads through the association.
        if (this.unidadePessoaFaz == null) {
            return "";
        } else {
            return this.unidadePessoaFaz.getNomeUnidPessoa();
        }
    }

    public String getDataLancRomaneioFormatada() {
        // A null date gives empty text instead of being passed to Util.dataFormatoPadrao.
        if (dataLancRomaneio != null) {
            return Util.dataFormatoPadrao(dataLancRomaneio);
        } else {
            return "";
        }
    }

    public String getDataPesag1RomaneioFormatada(){
        if (this.dataPesag1Romaneio != null) {
            // The result is the user name, " - ", then the date and time. Without a user it is
            // only the date and time. Without a date it is empty text, even when a user is set.
            if (usuarioPesag1 != null) {
                return this.usuarioPesag1.getNomeUsu() + " - " + Util.dataHora(dataPesag1Romaneio);
            } else {
                return Util.dataHora(dataPesag1Romaneio);
            }
        } else {
            return "";
        }
    }

    public String getStatusRomaneio(){
        // Cancellation wins over closure, so a cancelled romaneio with a second weighing date
        // still returns Cancel. Otherwise the second weighing date alone decides between Fechado
        // and Aberto, and the first weighing is never checked.
        if (Boolean.TRUE.equals(this.canceladoRomaneio)) {
            return "Cancel.";
        } else if (this.dataPesag2Romaneio != null) {
            return "Fechado";
        } else {
            return "Aberto";
        }
    }

    public String getDataPesag2RomaneioFormatada(){
        // Same layout as the first weighing, built from the second date and the second user.
        if (dataPesag2Romaneio != null) {
            if (usuarioPesag2 != null) {
                return this.usuarioPesag2.getNomeUsu() + " - " + Util.dataHora(dataPesag2Romaneio);
            } else {
                return Util.dataHora(dataPesag2Romaneio);
            }
        } else {
            return "";
        }
    }

//     Retorna o peso relativo ao controlePeso do contrato
        public String getPesoLiqFormatado() {
        // With a contract whose controlePeso is exactly "Peso de Origem", it shows the origin net
        // weight. With a contract holding any other value, including null, it shows the
        // destination net weight. With no contract it shows the origin net weight. For example,
        // origin 18000, destination 17850 and a contract controlled by destination give the text
        // for 17850.
        if (this.contrato != null) {
            if ("Peso de Origem".equals(this.contrato.getControlePeso())) {
                return Util.convertDoubleEmString_Valor(getPesoLiqRomaneio());
            } else {
                return Util.convertDoubleEmString_Valor(getPesoLiqDestinoRomaneio());
            }
        } else {
            return Util.convertDoubleEmString_Valor(getPesoLiqRomaneio());
        }

    }



    // [fim] - Valores derivados para exibição.

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        private String pesoNFFormatado;
        /**
         * difLiqNF and numeroNF are plain strings set by callers. getNumeroNF turns a null number
         * into empty text, while getDifLiqNF returns null as it is.
         */
        private String difLiqNF;
        private String numeroNF;

        public void setPesoNFFormatado(String pesoNFFormatado) {
        this.pesoNFFormatado = pesoNFFormatado;
    }

        public String getPesoNFFormatado() {
            return this.pesoNFFormatado;
        }

    public void setDifLiqNF(String difLiqNF) {
        this.difLiqNF = difLiqNF;
    }

    public String getDifLiqNF() {
        return this.difLiqNF;
    }

        public void setNumeroNF (String numeroNF) {
        this.numeroNF = numeroNF;
    }

    public String getNumeroNF() {
        if (this.numeroNF == null) {
            return "";
        } else {
            return this.numeroNF;
        }
        
        }

    /**
     * Sums the principal of every parcel of each linked document whose operation type is exactly
     * "Saida". When pesoNFFormatado is "--" or empty, the loops are skipped and 0.0 comes back. A
     * null pesoNFFormatado passes both checks, so the sum still runs. For example, two Saida
     * parcels of 500 and 250 give 750.
     */
    public Double getValorTotalNF() {
        Double valor = 0.0;
        if (!"--".equals(pesoNFFormatado) && !"".equals(pesoNFFormatado)) {
                for (Documento d : documentos) {
                        if (d.getTipoOper().getTipoTipoOper().equals("Saida")) {
                                for (ParcelaDocumento pd : d.getParcelas()) {
                                        valor += pd.getValorPrincParcela();
                                }
                        }
                }
        }
        return valor;
    }

    /**
     * Same walk as getValorTotalNF, but only documents whose type equals "Entrada" are counted.
     * The comparison is case-sensitive, so any other spelling is left out.
     */
    public Double getValorTotalNFEntrada() {
        Double valor = 0.0;
        if (!"--".equals(pesoNFFormatado) && !"".equals(pesoNFFormatado)) {
                for (Documento d : documentos) {
                        if (d.getTipoOper().getTipoTipoOper().equals("Entrada")) {
                                for (ParcelaDocumento pd : d.getParcelas()) {
                                        valor += pd.getValorPrincParcela();
                                }
                        }
                }
        }
        return valor;
    }

    /**
     * Sums settled amounts instead of parcel principal. For each settlement item of each parcel of
     * a Saida document it adds principal plus surcharge minus discount, so 100 + 5 - 2 adds 103.
     * Parcels with no settlement items add nothing.
     */
    public Double getValorTotalLiquidadoNF() {
        Double valor = 0.0;
        if (!"--".equals(pesoNFFormatado) && !"".equals(pesoNFFormatado)) {
                for (Documento d : documentos) {
                        if (d.getTipoOper().getTipoTipoOper().equals("Saida")) {
                                for (ParcelaDocumento pd : d.getParcelas()) {
                                        for (ItensBaixa ib : pd.getBaixas()) {
                                               valor += (ib.getValorPrincItBaixa()+ib.getAcrescimoPrincItBaixa()- ib.getDescontoPrincItBaixa());
                                        }
                                }
                        }
                }
        }
        return valor;
    }

        /**
         * Entrada counterpart of getValorTotalLiquidadoNF, with the same check on pesoNFFormatado.
         */
        public Double getValorTotalLiquidadoNFEntrada() {
        Double valor = 0.0;
        if (!"--".equals(pesoNFFormatado) && !"".equals(pesoNFFormatado)) {
                for (Documento d : documentos) {
                        if (d.getTipoOper().getTipoTipoOper().equals("Entrada")) {
                                for (ParcelaDocumento pd : d.getParcelas()) {
                                        for (ItensBaixa ib : pd.getBaixas()) {
                                               valor += (ib.getValorPrincItBaixa()+ib.getAcrescimoPrincItBaixa()- ib.getDescontoPrincItBaixa());
                                        }
                                }
                        }
                }
        }
        return valor;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public Romaneio() {
    }

    @Override
    public int hashCode() {
        // Uses only codRomaneio. A null id gives 79 * 3 = 237, so every unsaved instance shares
        // that hash, and an instance's hash changes once the database assigns its id.
        int hash = 3;
        hash = 79 * hash + (this.codRomaneio != null ? this.codRomaneio.hashCode() : 0);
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
        final Romaneio other = (Romaneio) obj;
        // The ids match when both Long references are the same object, including both null, or
        // when Long.equals holds. So two unsaved romaneios compare equal, and an instance of any
        // other runtime class has already failed the getClass check.
        if (this.codRomaneio != other.codRomaneio && (this.codRomaneio == null || !this.codRomaneio.equals(other.codRomaneio))) {
            return false;
        }
        return true;
    }
    
        /**
         * A one-line description for logs. A null number or safra prints as "null", and safra
         * appears through its own toString.
         */
        public String getTextoLog() {
        return "Romaneio. cod: " + this.codRomaneio + ", Data: " + getDataLancRomaneioFormatada() + ", Numero: " + this.numeroRomaneio + ", Safra: " + this.safra;
    }

}
