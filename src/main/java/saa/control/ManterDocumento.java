/*
 * Saves fiscal documents and keeps their accounting entries in step with them. On save, the
 * history template is expanded and the document is persisted. Then either accounting is generated
 * after the user confirms it, or, for forecast or cancelled documents, every cash-regime and
 * accrual entry of the document is deleted. Accounting comes from the operation rules, or for
 * returns by mirroring the original documents' entries with debit and credit swapped. The file
 * also builds entity-query filter fragments for document and stock searches, and mails NF-e files.
 * The two controller fields are shared by the posting and removal paths.
 */
package saa.control;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.MultiPartEmail;

import saa.dao.DocumentoDao;
import saa.model.Documento;
import saa.model.ItensDocumento;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.ParametrosEmpresa;
import saa.model.Produto;
import saa.model.TipoOperacao;
import saa.model.TipoProduto;
import saa.model.Util;

public class ManterDocumento {

    /**
     * Shared by the removal branch of gravarDocumento, removeContab and geraContabDevolucao.
     */
    ManterMovRegContabil controleRegimeContabil = new ManterMovRegContabil();
    ManterMovRegCaixaDoc controleRegimeCaixa = new ManterMovRegCaixaDoc();

    /**
     * Returns the document as the DAO hands it back after saving, or as reloaded if the
     * observations were restored. The accounting branch runs only for a non-forecast document
     * whose fiscal situation is not "CANCELADA".
     */
    public Documento gravarDocumento(Documento doc, boolean mensagem, JInternalFrame ifr, boolean geraContabilidade) {
        DocumentoDao dao = new DocumentoDao();
        doc.setHistoricoDoc(carregaHistoricoDinamico(doc.getHistoricoDoc(), doc));
        doc = dao.gravarDocumento(doc, mensagem, ifr);

        // Forecast or cancelled documents skip posting and fall to the else branch, which deletes
        // their existing entries.
        if (!doc.getPrevisaoDoc() && !doc.getSituacaoFiscal().equals("CANCELADA")) {

            if (geraContabilidade) {
                String obsCorpo = "";
                String obsComp = "";
                // Reloaded so the items and observations reflect what the DAO stored, not the
                // caller's copy.
                doc = selecionarDocumento(doc);
                List<ItensDocumento> itens = new ArrayList<ItensDocumento>();
                itens = doc.getItens();
                if (!itens.isEmpty()) {
                    int i = JOptionPane.showConfirmDialog(ifr, "Deseja gerar a Contabilidade?", "Gerar Contabilidade", JOptionPane.YES_NO_OPTION);
                    if (i == JOptionPane.YES_OPTION) {
                        // Observations are offered for keeping only when the body or the
                        // complementary note has text. Declining to redo them copies both aside so
                        // they can be put back after the rules run.
                        if ((doc.getObsCorpo() != null && !"".equals(doc.getObsCorpo())) || (doc.getObsComplementar() != null && !"".equals(doc.getObsComplementar()))) {
                            int j = JOptionPane.showConfirmDialog(ifr, "Deseja Refazer as Oberva\u00e7\u00f5es Fiscais?", "Gerar Contabilidade", JOptionPane.YES_NO_OPTION);
                            if (j != JOptionPane.YES_OPTION) {
                                obsCorpo = doc.getObsCorpo();
                                obsComp = doc.getObsComplementar();
                            }
                        }
                        ManterRegraOperacao mro = new ManterRegraOperacao();
                        Util.iniciaProcesso(ifr);
                        // Only the first item is checked. A return document goes through
                        // geraContabDevolucao, which reads itDevolucao on every item.
                        if (itens.get(0).getItDevolucao() != null) {
                            geraContabDevolucao(doc, ifr);
                        } else {
                            mro.verificarRegras(doc, ifr);
                        }
                        // The restore is keyed on the kept body text. A save with
                        // geraContabilidade false cannot prompt or post again, so the recursion
                        // stops after one level.
                        if (!"".equals(obsCorpo)) {
                            doc = selecionarDocumento(doc);
                            doc.setObsComplementar(obsComp);
                            doc.setObsCorpo(obsCorpo);
                            gravarDocumento(doc, false, ifr, false);
                        }
                        Util.encerraProcesso();
                    }
                }
            }
        } else {
            // Same deletion steps as removeContab: every cash-regime entry, then every accrual
            // entry linked to this document. Any failure only shows a dialog.
            try {
                MovRegCaixaDoc regimeCaixa = new MovRegCaixaDoc();
                regimeCaixa.setDocumento(doc);
                List<MovRegCaixaDoc> listaRegimeCaixa = controleRegimeCaixa.listar(regimeCaixa);
                for (MovRegCaixaDoc mvc : listaRegimeCaixa) {
                    controleRegimeCaixa.removerMovRegCaixaDoc(mvc);
                }

                MovRegContabil regimeContabil = new MovRegContabil();
                regimeContabil.setDocumento(doc);
                List<MovRegContabil> listaRegimeContabil = controleRegimeContabil.listar(regimeContabil, true);
                for (MovRegContabil mvc : listaRegimeContabil) {
                    controleRegimeContabil.removerMovRegContabil(mvc);
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(ifr, "Falha ao remover contabiliza\u00e7\u00f5es!");
            }
        }
        return doc;
    }

    /**
     * Assembles select fields, extra joins and an " and ..."-chained condition for
     * DocumentoDao.listar. numeros must be non-null: "" means no number filter. condicaoMalote is
     * appended as given, so it must be empty or start with " and". valorIni and valorFin are
     * unboxed, so both must be non-null.
     */
    public List<Documento> listar(Documento o, String numeros, String ordenacao, Produto p, TipoProduto tp, Double valorIni, Double valorFin, String condicaoMalote) throws Exception {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String campos = " distinct t ";
        String joins = "";
        String condicao = " ";
        // Filtering by product or product type joins the items, and distinct t keeps one row per
        // document.
        if (p != null || tp != null) {
            joins = joins + ", saa.model.ItensDocumento as it";
            condicao = condicao + "  and it.documento = t.codDoc ";
            if (p != null) {
                condicao = condicao + "  and it.produto=" + p.getCodProduto();
            }
            if (tp != null) {
                condicao = condicao + "  and it.produto.tipoProduto=" + tp.getCodTipoProd();
            }
        }
        if (!"".equals(numeros)) {
            condicao = condicao + " and t.numDoc in (" + listaNumeros(numeros) + ")";
        }
        condicao = condicao + condicaoMalote;
        if (o != null) {
            if (o.getPessoaFiscal() != null) {
                condicao = condicao + " and t.pessoaFiscal = " + o.getPessoaFiscal().getCodPessoa();
            }
            if (o.getUnidPessoaEmp() != null) {
                condicao = condicao + " and t.unidPessoaEmp = " + o.getUnidPessoaEmp().getCodUnidPessoa();
            }
            if (o.getTipoOper() != null) {
                condicao = condicao + " and t.tipoOper = " + o.getTipoOper().getCodTipoOper();
            }
            if (o.getHistoricoDoc() != null) {
                condicao = condicao + " and t.historicoDoc like '%" + o.getHistoricoDoc().replace("'", "''") + "%' ";
            }
            // The combo-box placeholder text counts as no model filter.
            if (o.getModeloSped() != null && !"..:: SELECIONE ::..".equals(o.getModeloSped())) {
                condicao = condicao + " and t.modeloSped = '" + o.getModeloSped().replace("'", "''") + "' ";
            }
            if (o.getSerieDoc() != null && !"".equals(o.getSerieDoc())) {
                condicao = condicao + " and t.serieDoc = '" + o.getSerieDoc().replace("'", "''") + "' ";
            }
            if (o.getPrevisaoDoc() != null) {
                condicao = condicao + " and t.previsaoDoc = " + o.getPrevisaoDoc();
            }
            if (o.getDataEmissaoDoc() != null) {
                // The range runs from dataEmissaoDoc to dataEntradaDoc of the filter object, so
                // both must be set when the emission date is. For example 2020-01-01 to 2020-01-31
                // gives Between '2020-01-01' and '2020-01-31'.
                condicao = condicao + " and t.dataEmissaoDoc Between '" + formatoSQL.format(o.getDataEmissaoDoc()) + "' and '" + formatoSQL.format(o.getDataEntradaDoc()) + "'";
            }
            // Applied whenever a filter object is given, so its pessoaEmp must be non-null.
            condicao = condicao + " and t.pessoaEmp = " + o.getPessoaEmp().getCodPessoa();
        }
        // Both bounds must be positive. For example 100.0 and 0.0 adds no value filter at all.
        if (valorIni > 0 && valorFin > 0) {
            condicao = condicao + " and t.valorLiqDoc between " + valorIni + " and " + valorFin;
        }
        DocumentoDao dao = new DocumentoDao();
        return dao.listar(campos, joins, condicao, ordenacao);
    }

    /**
     * Restricts to entry operations whose items are stock-controlled products.
     */
    public List<Documento> listarEstoque(Documento o, String numeros, String tipo) throws Exception {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        String campos = "distinct t";
        String joins = ",ItensDocumento id,Produto p,TipoOperacao to";
        String condicao = " and t.codDoc=id.documento and p.codProduto=id.produto  "
                + "and p.controlavelProduto=True and t.tipoOper=to.codTipoOper and to.tipoTipoOper='Entrada' ";
        if (!"".equals(numeros)) {
            condicao = condicao + " and t.numDoc in (" + listaNumeros(numeros) + ")";
        }
        if (o != null) {
            if (o.getPessoaFiscal() != null) {
                condicao = condicao + " and t.pessoaFiscal = " + o.getPessoaFiscal().getCodPessoa();
            }
            if (o.getDataEmissaoDoc() != null) {
                condicao = condicao + " and t.dataEmissaoDoc Between '" + formatoSQL.format(o.getDataEmissaoDoc()) + "' and '" + formatoSQL.format(o.getDataEntradaDoc()) + "'";
            }
            condicao = condicao + " and t.pessoaEmp = " + o.getPessoaEmp().getCodPessoa();
        }
        // "Pendente" keeps documents with an item that has no stock movement yet. Any other value
        // joins the movements and keeps items already moved.
        if ("Pendente".equals(tipo)) {
            condicao = condicao + " and not exists (Select me from MovimentoEstoque me where me.itDoc=id.codItDoc)";
        } else {
            joins = joins + ",MovimentoEstoque me";
            condicao = condicao + " and id.codItDoc=me.itDoc";
        }
        DocumentoDao dao = new DocumentoDao();
        return dao.listarEstoque(campos, joins, condicao);
    }

    /**
     * Turns "12, 15" into "12, 15" after parsing each part as a long. Input such as "12,x" or
     * "12,,15" throws NumberFormatException, which keeps non-numeric text out of the in (...)
     * clause.
     */
    private String listaNumeros(String numeros) {
        StringBuilder lista = new StringBuilder();
        for (String n : numeros.split(",")) {
            if (lista.length() > 0) {
                lista.append(", ");
            }
            lista.append(Long.parseLong(n.trim()));
        }
        return lista.toString();
    }

    /**
     * Lists every document whose operation type is t. The condition names tipoOper without an
     * alias.
     */
    public List<Documento> listarTipoOperacao(TipoOperacao t) throws Exception {
        DocumentoDao dao = new DocumentoDao();
        return dao.listar(" t ", "", " and tipoOper=" + t.getCodTipoOper(), "");
    }

    public String removerDocumento(Documento outrosDoc) {
        DocumentoDao dao = new DocumentoDao();
        String resultado = dao.removerDocumento(outrosDoc);
        return resultado;
    }

    public Documento selecionarDocumento(Documento d) {
        DocumentoDao dao = new DocumentoDao();
        return dao.selecionarDocumento(d);
    }

    /**
     * The whole text is uppercased first, so tokens match in any case, but the rest of the history
     * also ends up in capitals. Substituted values are inserted as they are. Each token needs its
     * related object to be non-null, or the replace throws.
     */
    public String carregaHistoricoDinamico(String texto, Documento doc) {
        String hist = texto.toUpperCase();
        if (hist.contains("#NUMDOC")) {
            hist = hist.replace("#NUMDOC", Long.toString(doc.getNumDoc()));
        }
        if (hist.contains("#DATAEMI")) {
            hist = hist.replace("#DATAEMI", doc.getDataEmissaoDocFormatada());
        }
        if (hist.contains("#DATAENT")) {
            hist = hist.replace("#DATAENT", Util.dataFormatoPadrao(doc.getDataEntradaDoc()));
        }
        if (hist.contains("#OPERACAO")) {
            hist = hist.replace("#OPERACAO", doc.getTipoOper().getNomeTipoOper());
        }
        if (hist.contains("#PESSOAFISCAL")) {
            hist = hist.replace("#PESSOAFISCAL", doc.getPessoaFiscal().getNomePessoa());
        }
        if (hist.contains("#IEPESSOAFISCAL")) {
            hist = hist.replace("#IEPESSOAFISCAL", doc.getUnidPessoaFiscal().getiEUnidPessoa());
        }
        if (hist.contains("#PESSOAFINAN")) {
            hist = hist.replace("#PESSOAFINAN", doc.getPessoaFinan().getNomePessoa());
        }
        if (hist.contains("#TIPOFRETE")) {
            hist = hist.replace("#TIPOFRETE", doc.getTipoFreteDoc());
        }
        if (hist.contains("#OBSDOC")) {
            // Inserts doc's current historicoDoc. Called from gravarDocumento, that is the same
            // raw text passed in as texto.
            hist = hist.replace("#OBSDOC", doc.getHistoricoDoc());
        }
        // #CHATIADO is rewritten to #CHATEADO first, so the next step expands both spellings to
        // the same fixed sentence.
        if (hist.contains("#CHATIADO")) {
            hist = hist.replace("#CHATIADO", "#CHATEADO");
        }
        if (hist.contains("#CHATEADO")) {
            hist = hist.replace("#CHATEADO", "Ei! N\u00e3o fique chateado. Venha tomar um caf\u00e9 conosco!");
        }

        return hist;
    }

    /**
     * Deletes all cash-regime entries, then all accrual entries, of doc. On any exception it stops
     * there and only informs the user.
     */
    private void removeContab(Documento doc, JInternalFrame ifr) {
        try {
            MovRegCaixaDoc regimeCaixa = new MovRegCaixaDoc();
            regimeCaixa.setDocumento(doc);
            List<MovRegCaixaDoc> listaRegimeCaixa = controleRegimeCaixa.listar(regimeCaixa);
            for (MovRegCaixaDoc mvc : listaRegimeCaixa) {
                controleRegimeCaixa.removerMovRegCaixaDoc(mvc);
            }

            MovRegContabil regimeContabil = new MovRegContabil();
            regimeContabil.setDocumento(doc);
            List<MovRegContabil> listaRegimeContabil = controleRegimeContabil.listar(regimeContabil, true);
            for (MovRegContabil mvc : listaRegimeContabil) {
                controleRegimeContabil.removerMovRegContabil(mvc);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(ifr, "Falha ao remover contabiliza\u00c3\u00a7\u00c3\u00b5es!");
        }
    }

    /**
     * Builds the accounting of a return by copying the entries of the documents being returned.
     * Existing entries of doc are cleared first, so rerunning does not duplicate them.
     */
    private void geraContabDevolucao(Documento doc, JInternalFrame ifr) {
        removeContab(doc, ifr);
        ManterItensDocumento controleItens = new ManterItensDocumento();
        ManterRegraOperacao mro = new ManterRegraOperacao();
        List<ItensDocumento> itens = controleItens.retornaItens(doc.getCodDoc());
        // Collects the origin document codes, duplicates included. For example items from
        // documents 10, 10 and 12 give "10, 10, 12" once the trailing ", " is cut. No items leaves
        // docs empty.
        String docs = "";
        for (ItensDocumento it : itens) {
            docs = docs + String.valueOf(it.getItDevolucao().getDocumento().getCodDoc()) + ", ";
        }
        if (!docs.equals("")) {
            docs = docs.substring(0, (docs.length()) - 2);
        }
        List<MovRegCaixaDoc> listaMovRegCaixa = new ArrayList<MovRegCaixaDoc>();
        List<MovRegContabil> listaMovRegConta = new ArrayList<MovRegContabil>();

        // A lookup failure is only logged, and the lists stay empty, so nothing is posted.
        try {
            listaMovRegCaixa = controleRegimeCaixa.listar(docs);
            listaMovRegConta = controleRegimeContabil.listar(docs);
        } catch (Exception ex) {
            Logger.getLogger(ManterDocumento.class.getName()).log(Level.SEVERE, null, ex);
        }

        for (MovRegCaixaDoc caixa : listaMovRegCaixa) {
            // Each copy loses its key and is attached to the return document before saving. The
            // source entry's type is inverted: "D" becomes "C", and any other value becomes "D".
            caixa.setCodMovRegCaixaDoc(null);
            caixa.setDocumento(doc);
            caixa.setTipoMovRegCaixaDoc(caixa.getTipoMovRegCaixaDoc().equals("D") ? "C" : "D");
            controleRegimeCaixa.gravar(caixa);
        }

        // One partida id is fetched once, so all mirrored accrual entries form a single entry
        // group.
        int idPartida = mro.buscaIDPartida();

        for (MovRegContabil contab : listaMovRegConta) {
            contab.setCodMovRegContabil(null);
            contab.setDocumento(doc);
            contab.setIdPartida(idPartida);
            contab.setTipoMovRegContabil(contab.getTipoMovRegContabil().equals("D") ? "C" : "D");
            controleRegimeContabil.gravar(contab);
        }
    }

    /**
     * Sends one multipart mail through the company's SMTP settings and returns true only when
     * send() completes. Every failure shows a dialog with no parent frame and yields false.
     */
    public boolean enviaEmailNFe(String destino, Documento d, File xml, File danfe, ParametrosEmpresa p) {
        boolean envio = false;

        try {

            MultiPartEmail email = new MultiPartEmail();
            email.setHostName(p.getSmtpEmailNFe());
            email.setTLS(p.getTlsNFe());// TLS
            email.setSSL(p.getSsl_NFe());
            // A non-numeric port throws NumberFormatException, which falls to the generic
            // handler's "Busca do Parâmetro" message.
            email.setSmtpPort(Integer.parseInt(p.getPortaSmtpEmailNFe()));
            email.setAuthentication(p.getUsuarioEmailNFe(), p.getSenhaEmailNFe());

            email.setFrom(p.getEmailOrigemNFe());

            // Subject and body are the company templates with document tokens expanded by
            // verificaVariaveis, and the body gets a fixed footer.
            email.setSubject(verificaVariaveis(p.getTituloEmailNFe(), d));

            email.setMsg(verificaVariaveis(p.getTextoEmailNFe(), d) + "\n\n"
                    + "___________________________________________________\n"
                    + "SAA - Sistema Administrativo Agricola - www.sistema-agricola.example\n");

            email.setDebug(false);

            // Recipients separated by ";" are added one by one without trimming, so "a@x; b@y"
            // adds " b@y" with its space.
            if (destino.contains(";")) {
                String[] emails = destino.split(";");
                for (String em : emails) {
                    email.addTo(em);
                }
            } else {
                email.addTo(destino);
            }

            // The XML and the DANFE are each attached only when given, under their file names.
            if (xml != null) {
                EmailAttachment attachment = new EmailAttachment();
                attachment.setPath(xml.getAbsolutePath());
                attachment.setDisposition(EmailAttachment.ATTACHMENT);
                attachment.setDescription(xml.getName());
                attachment.setName(xml.getName());
                // add the attachment
                email.attach(attachment);
            }

            if (danfe != null) {
                EmailAttachment attachment = new EmailAttachment();
                attachment.setPath(danfe.getAbsolutePath());
                attachment.setDisposition(EmailAttachment.ATTACHMENT);
                attachment.setDescription(danfe.getName());
                attachment.setName(danfe.getName());
                // add the attachment
                email.attach(attachment);
            }

            // Disposition-Notification-To asks the recipient's client to send a read receipt to
            // the sender address.
            Map parametros = new HashMap();
            parametros.put("Disposition-Notification-To", p.getEmailOrigemNFe());
            email.setHeaders(parametros);
            
            email.send();

            envio = true;
        } catch (EmailException ex) {
            JOptionPane.showMessageDialog(null, "Occoreu um erro ao enviar o Email (EmailException).\n" + ex);
            System.out.println(ex);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Occoreu um erro ao enviar o Email (Busca do Par\u00e2metro)\n" + e.toString());
            envio = false;
        }
        return envio;
    }

    /**
     * Replaces each token case-insensitively via regex replaceAll, so "#numdoc" and "#NUMDOC" both
     * match. Every listed getter must return a non-null value.
     */
    public String verificaVariaveis(String texto, Documento d) {

        texto = texto.replaceAll("(?i)#UnidPessoaEmp", d.getUnidPessoaEmp().toString());
        texto = texto.replaceAll("(?i)#NumDoc", "" + d.getNumDoc());
        texto = texto.replaceAll("(?i)#DataEmi", d.getDataEmissaoDocFormatada());
        texto = texto.replaceAll("(?i)#Chave", d.getChaveNfe());
        texto = texto.replaceAll("(?i)#DataHoraEnvio", d.getDhReciboNFE());
        texto = texto.replaceAll("(?i)#SerieDoc", d.getSerieDoc());
        texto = texto.replaceAll("(?i)#UnidPessoaFiscal", d.getUnidPessoaFiscal().toString());

        // The unit's CPF/CNPJ wins when non-empty. Otherwise the person's is used if non-null,
        // else the token becomes empty.
        String cpfCnpj = "";
        if (d.getUnidPessoaFiscal().getCpfcnpjUnidPessoa() != null
                && !"".equals(d.getUnidPessoaFiscal().getCpfcnpjUnidPessoa())) {
            cpfCnpj = d.getUnidPessoaFiscal().getCpfcnpjUnidPessoa();
        } else if (d.getPessoaFiscal().getCpfcnpjPessoa() != null) {
            cpfCnpj = d.getPessoaFiscal().getCpfcnpjPessoa();
        }
        texto = texto.replaceAll("(?i)#CpfCnpjPessoaFiscal", cpfCnpj);

        return texto;
    }
}
