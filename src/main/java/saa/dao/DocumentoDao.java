/*
 * Handles Documento records through the generic DAO base. It has two insert paths returning the
 * stored object, a custom-query listing with an empty-condition shortcut, a stock listing that
 * always uses the custom query, and key-based select and delete on codDoc.
 */
package saa.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.swing.JInternalFrame;

import saa.model.Documento;

public class DocumentoDao extends GenericaDao<Documento> {

    /**
     * Initialised when each DocumentoDao is constructed, so the first instance triggers
     * EntityManagerUtil's lazy factory setup. Construction fails if that setup throws.
     */
    @PersistenceContext(unitName = "SAA")
    private final EntityManager entityManager = EntityManagerUtil.getEntityManager();
    Documento p;
    Connection con;

    /**
     * Uses the two-argument inserirRetornoObj, without the message flag that gravarDocumento
     * passes.
     */
    public Documento inserirDocumento(Documento doc, JInternalFrame jf) {
        Documento resultado = null;
        resultado = this.inserirRetornoObj(doc, jf);
        return resultado;
    }

    public Documento gravarDocumento(Documento doc, boolean mensagem, JInternalFrame jf) {
        Documento resultado = null;
        resultado = this.inserirRetornoObj(doc, mensagem, jf);
        return resultado;
    }

    /**
     * An empty condicao ignores campos, joins and ordenacao and returns the full list. Only a
     * non-empty or null condition runs the custom query.
     */
    public List<Documento> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<Documento> outrosDocs = new ArrayList<>();
        if ("".equals(condicao)) {
            outrosDocs = this.listaCompleta();
        } else {
            outrosDocs = this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return outrosDocs;
    }

    /**
     * Always runs the custom query with an empty ordering, even when condicao is empty.
     */
    public List<Documento> listarEstoque(String campos, String joins, String condicao) throws Exception {
        List<Documento> outrosDocs = new ArrayList<>();
        outrosDocs = this.listaPorCondicaoPersonalizado(campos, joins, condicao, "");
        return outrosDocs;
    }

    /**
     * Updates use the same inserir call as inserts, returning its status string.
     */
    public String alterarDocumento(Documento outrosDoc) {
        String resultado = "";
        resultado = this.inserir(outrosDoc);
        return resultado;
    }

    public String removerDocumento(Documento outrosDoc) {
        String resultado = "";
        Documento p = this.buscaGenericaLong("codDoc", outrosDoc.getCodDoc());
        resultado = this.remover(p);
        return resultado;
    }

    /**
     * Reads only the codDoc of the argument and returns the looked-up record.
     */
    public Documento selecionarDocumento(Documento d) {
        return this.buscaGenericaLong("codDoc", d.getCodDoc());
    }

}
