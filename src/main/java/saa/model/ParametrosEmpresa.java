/*
 * Maps one row of the ParametrosEmpresa table to a JPA/Hibernate entity holding company-wide
 * settings: a chart-of-accounts mask, text flags, links to a Pessoa, a Conta, product units and
 * product types, an optional Produto, and two parallel groups of outgoing-mail settings, the
 * second suffixed NFe. All state sits in private fields reached through plain getters and setters
 * that neither validate nor convert, so any rule on values lives in the callers. Equality and
 * hashing come only from the generated key codParametrosEmpresa, and getTextoLog supplies a fixed
 * label for logging.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * The entity has no constructor arguments and no required fields in Java, so a freshly built
 * instance has every field null until the caller sets it or Hibernate loads it.
 */
@Entity
@Table(name = "ParametrosEmpresa")
public class ParametrosEmpresa implements Serializable {
    
    /**
     * A fixed value stops Java serialization from deriving one from the class shape, so adding a
     * field does not by itself make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY the database assigns the key on insert, so it stays null until the first save.
     * Because equals and hashCode depend on it, an instance put in a hash-based collection before
     * saving will hash differently afterwards.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "codParametrosEmpresa")
    private Long codParametrosEmpresa;
    @Column(name = "mascaraPlanoContas")
    private String mascaraPlanoContas;
    @Column(name = "tipoValidarMarcadorAplic")
    private String tipoValidarMarcadorAplic;
    /**
     * Lazy many-to-one on the codPessoaEmp column. SAVE_UPDATE cascade means saving or updating
     * these parameters also saves or updates the attached Pessoa. The Conta, UnidadeProduto and
     * TipoProduto links below repeat this same pattern.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codPessoaEmp", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Pessoa pessoaEmp;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codContaEncontro", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private Conta contaEncontro;
    @Column(name = "conciliaAutomaticoRecibo")
    private Boolean conciliaAutomaticoRecibo;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeCultivar", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeProduto unidadeCultivar;
    /**
     * The cultivar and cultura product types are separate foreign keys, codtipoProdCultivar and
     * codtipoProdCultura, so both may point at the same TipoProduto row or at different ones.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipoProdCultivar", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private TipoProduto tipoProdutoCultivar;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codtipoProdCultura", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private TipoProduto tipoProdutoCultura;
    @Column(name = "duplicidadeDocumentos")
    private String duplicidadeDocumentos;
    /**
     * A second UnidadeProduto link, independent of unidadeCultivar, stored in its own column
     * codUnidadeRomaneios.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codUnidadeRomaneios", insertable = true, updatable = true)
    @Cascade({CascadeType.SAVE_UPDATE})
    @Fetch(FetchMode.JOIN)
    private UnidadeProduto unidadeRomaneios;
    @Column(name = "logoEmpresa")
    private String logoEmpresa;
    /**
     * This one-to-one link carries no cascade, unlike the many-to-one links above. Saving these
     * parameters therefore does not save the referenced Produto, so it has to be persisted
     * already.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "codProdutoAdt", insertable = true, updatable = true)
    @Fetch(FetchMode.JOIN)
    private Produto codProdutoAdt;
    @Column(name = "obrigaChave")
    private String obrigaChave;
    /**
     * First mail group. The port is kept as text, so any numeric parsing happens wherever the
     * settings are used, and ssl_ and tls are nullable Booleans that callers must check before
     * unboxing.
     */
    @Column(name = "smtpEmail")
    private String smtpEmail;
    @Column(name = "portaSmtpEmail")
    private String portaSmtpEmail;
    @Column(name = "usuarioEmail")
    private String usuarioEmail;
    @Column(name = "senhaEmail")
    private String senhaEmail;
    @Column(name = "emailOrigem")
    private String emailOrigem;
    @Column(name = "tituloEmail")
    private String tituloEmail;
    @Column(name = "textoEmail")
    private String textoEmail;
    @Column(name = "ssl_")
    private Boolean ssl_;
    @Column(name = "tls")
    private Boolean tls;
    
    /**
     * Second mail group, mirroring the first. Each column here has a columnDefinition with an
     * empty-string or FALSE default, which only takes effect in the DDL that Hibernate generates
     * from this mapping. The Java fields still start as null.
     */
    @Column(name = "smtpEmailNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String smtpEmailNFe;
    @Column(name = "portaSmtpEmailNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String portaSmtpEmailNFe;
    @Column(name = "usuarioEmailNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String usuarioEmailNFe;
    @Column(name = "senhaEmailNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String senhaEmailNFe;
    @Column(name = "emailOrigemNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String emailOrigemNFe;
    @Column(name = "tituloEmailNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String tituloEmailNFe;
    @Column(name = "textoEmailNFe", columnDefinition = "VARCHAR(255) DEFAULT ''")
    private String textoEmailNFe;
    @Column(name = "ssl_NFe", columnDefinition = "BOOLEAN DEFAULT FALSE")
    private Boolean ssl_NFe;
    @Column(name = "tlsNFe", columnDefinition = "BOOLEAN DEFAULT FALSE")
    private Boolean tlsNFe;
    @Column(name = "xmlNFe", columnDefinition = "BOOLEAN DEFAULT FALSE")
    private Boolean xmlNFe;
    @Column(name = "danfeNFe", columnDefinition = "BOOLEAN DEFAULT FALSE")
    private Boolean danfeNFe;
    /**
     * This column has no columnDefinition default, unlike the NFe flags above, so a row or
     * instance left unset reads back as null.
     */
    @Column(name = "contabilizaEstoque")
    private Boolean contabilizaEstoque;
    
    /**
     * JPA needs a no-argument constructor so Hibernate can instantiate the entity when loading
     * rows and creating lazy proxies.
     */
    public ParametrosEmpresa() {
    }
    
    public String getSmtpEmailNFe() {
        return smtpEmailNFe;
    }
    
    public void setSmtpEmailNFe(String smtpEmailNFe) {
        this.smtpEmailNFe = smtpEmailNFe;
    }
    
    public String getPortaSmtpEmailNFe() {
        return portaSmtpEmailNFe;
    }
    
    public void setPortaSmtpEmailNFe(String portaSmtpEmailNFe) {
        this.portaSmtpEmailNFe = portaSmtpEmailNFe;
    }
    
    public String getUsuarioEmailNFe() {
        return usuarioEmailNFe;
    }
    
    public void setUsuarioEmailNFe(String usuarioEmailNFe) {
        this.usuarioEmailNFe = usuarioEmailNFe;
    }
    
    public String getSenhaEmailNFe() {
        return senhaEmailNFe;
    }
    
    public void setSenhaEmailNFe(String senhaEmailNFe) {
        this.senhaEmailNFe = senhaEmailNFe;
    }
    
    public String getEmailOrigemNFe() {
        return emailOrigemNFe;
    }
    
    public void setEmailOrigemNFe(String emailOrigemNFe) {
        this.emailOrigemNFe = emailOrigemNFe;
    }
    
    public String getTituloEmailNFe() {
        return tituloEmailNFe;
    }
    
    public void setTituloEmailNFe(String tituloEmailNFe) {
        this.tituloEmailNFe = tituloEmailNFe;
    }
    
    public String getTextoEmailNFe() {
        return textoEmailNFe;
    }
    
    public void setTextoEmailNFe(String textoEmailNFe) {
        this.textoEmailNFe = textoEmailNFe;
    }
    
    /**
     * Returns the stored wrapper as is, so a null here means the flag was never set. Callers that
     * unbox it or use it in a condition must handle null first.
     */
    public Boolean getSsl_NFe() {
        return ssl_NFe;
    }
    
    public void setSsl_NFe(Boolean ssl_NFe) {
        this.ssl_NFe = ssl_NFe;
    }
    
    public Boolean getTlsNFe() {
        return tlsNFe;
    }
    
    public void setTlsNFe(Boolean tlsNFe) {
        this.tlsNFe = tlsNFe;
    }
    
    public Boolean getXmlNFe() {
        return xmlNFe;
    }
    
    public void setXmlNFe(Boolean xmlNFe) {
        this.xmlNFe = xmlNFe;
    }
    
    public Boolean getDanfeNFe() {
        return danfeNFe;
    }
    
    public void setDanfeNFe(Boolean danfeNFe) {
        this.danfeNFe = danfeNFe;
    }
    
    
    
    
    
    public Boolean getContabilizaEstoque() {
        return contabilizaEstoque;
    }
    
    public void setContabilizaEstoque(Boolean contabilizaEstoque) {
        this.contabilizaEstoque = contabilizaEstoque;
    }
    
    public String getObrigaChave() {
        return obrigaChave;
    }
    
    public void setObrigaChave(String obrigaChave) {
        this.obrigaChave = obrigaChave;
    }
    
    public String getSmtpEmail() {
        return smtpEmail;
    }
    
    public void setSmtpEmail(String smtpEmail) {
        this.smtpEmail = smtpEmail;
    }
    
    public String getPortaSmtpEmail() {
        return portaSmtpEmail;
    }
    
    public void setPortaSmtpEmail(String portaSmtpEmail) {
        this.portaSmtpEmail = portaSmtpEmail;
    }
    
    public String getUsuarioEmail() {
        return usuarioEmail;
    }
    
    public void setUsuarioEmail(String usuarioEmail) {
        this.usuarioEmail = usuarioEmail;
    }
    
    public String getSenhaEmail() {
        return senhaEmail;
    }
    
    public void setSenhaEmail(String senhaEmail) {
        this.senhaEmail = senhaEmail;
    }
    
    public String getEmailOrigem() {
        return emailOrigem;
    }
    
    public void setEmailOrigem(String emailOrigem) {
        this.emailOrigem = emailOrigem;
    }
    
    public String getTituloEmail() {
        return tituloEmail;
    }
    
    public void setTituloEmail(String tituloEmail) {
        this.tituloEmail = tituloEmail;
    }
    
    public String getTextoEmail() {
        return textoEmail;
    }
    
    public void setTextoEmail(String textoEmail) {
        this.textoEmail = textoEmail;
    }
    
    public Boolean getSsl_() {
        return ssl_;
    }
    
    public void setSsl_(Boolean ssl_) {
        this.ssl_ = ssl_;
    }
    
    public Boolean getTls() {
        return tls;
    }
    
    public void setTls(Boolean tls) {
        this.tls = tls;
    }
    
    public String getLogoEmpresa() {
        return logoEmpresa;
    }
    
    public void setLogoEmpresa(String logoEmpresa) {
        this.logoEmpresa = logoEmpresa;
    }
    
    public Produto getCodProdutoAdt() {
        return codProdutoAdt;
    }
    
    public void setCodProdutoAdt(Produto codProdutoAdt) {
        this.codProdutoAdt = codProdutoAdt;
    }
    
    public UnidadeProduto getUnidadeRomaneios() {
        return unidadeRomaneios;
    }
    
    public void setUnidadeRomaneios(UnidadeProduto unidadeRomaneios) {
        this.unidadeRomaneios = unidadeRomaneios;
    }
    
    public String getDuplicidadeDocumentos() {
        return duplicidadeDocumentos;
    }
    
    public void setDuplicidadeDocumentos(String duplicidadeDocumentos) {
        this.duplicidadeDocumentos = duplicidadeDocumentos;
    }
    
    public String getTipoValidarMarcadorAplic() {
        return tipoValidarMarcadorAplic;
    }
    
    public void setTipoValidarMarcadorAplic(String tipoValidarMarcadorAplic) {
        this.tipoValidarMarcadorAplic = tipoValidarMarcadorAplic;
    }
    
    public TipoProduto getTipoProdutoCultura() {
        return tipoProdutoCultura;
    }
    
    public void setTipoProdutoCultura(TipoProduto tipoProdutoCultura) {
        this.tipoProdutoCultura = tipoProdutoCultura;
    }
    
    public UnidadeProduto getUnidadeCultivar() {
        return unidadeCultivar;
    }
    
    public void setUnidadeCultivar(UnidadeProduto unidadeCultivar) {
        this.unidadeCultivar = unidadeCultivar;
    }
    
    public TipoProduto getTipoProdutoCultivar() {
        return tipoProdutoCultivar;
    }
    
    public void setTipoProdutoCultivar(TipoProduto tipoProdutoCultivar) {
        this.tipoProdutoCultivar = tipoProdutoCultivar;
    }
    
    public Long getCodParametrosEmpresa() {
        return codParametrosEmpresa;
    }
    
    public void setCodParametrosEmpresa(Long codParametrosEmpresa) {
        this.codParametrosEmpresa = codParametrosEmpresa;
    }
    
    public String getMascaraPlanoContas() {
        return mascaraPlanoContas;
    }
    
    public void setMascaraPlanoContas(String mascaraPlanoContas) {
        this.mascaraPlanoContas = mascaraPlanoContas;
    }
    
    public Pessoa getPessoaEmp() {
        return pessoaEmp;
    }
    
    public void setPessoaEmp(Pessoa pessoaEmp) {
        this.pessoaEmp = pessoaEmp;
    }
    
    public Conta getContaEncontro() {
        return contaEncontro;
    }
    
    public void setContaEncontro(Conta contaEncontro) {
        this.contaEncontro = contaEncontro;
    }
    
    public Boolean getConciliaAutomaticoRecibo() {
        return conciliaAutomaticoRecibo;
    }
    
    public void setConciliaAutomaticoRecibo(Boolean conciliaAutomaticoRecibo) {
        this.conciliaAutomaticoRecibo = conciliaAutomaticoRecibo;
    }
    
    /**
     * Mixes only the key into a fixed seed. For example, key 5 gives 31 * 3 + 5 = 98, and a null
     * key gives 93, so all unsaved instances share one bucket.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 31 * hash + (this.codParametrosEmpresa != null ? this.codParametrosEmpresa.hashCode() : 0);
        return hash;
    }
    
    /**
     * Requires the exact same runtime class, so a subclass instance, such as a Hibernate proxy,
     * never equals a plain ParametrosEmpresa even when the keys match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ParametrosEmpresa other = (ParametrosEmpresa) obj;
        // The reference check passes when both keys are the same object or both are null, so two
        // unsaved instances count as equal. Otherwise a null key on this side, or Long.equals
        // returning false, makes them unequal. For example, keys 5 and 5 held as separate Long
        // objects fall through to equals and match.
        if (this.codParametrosEmpresa != other.codParametrosEmpresa && (this.codParametrosEmpresa == null || !this.codParametrosEmpresa.equals(other.codParametrosEmpresa))) {
            return false;
        }
        return true;
    }
    
    /**
     * The text is constant and ignores all fields, so every log entry for these parameters carries
     * the same label.
     */
    public String getTextoLog() {
        return "Parametros da Empresa";
    }
}
