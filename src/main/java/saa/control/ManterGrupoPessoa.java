/*
 * Handles person groups by building GrupoPessoa entries or filter strings and handing them to a
 * new GrupoPessoaDao per call. Insert and alter build the entry from loose arguments, while gravar
 * and removal pass a ready entry through. listar starts from ' where 1=1 ' so each filter can be
 * added with 'and'.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.GrupoPessoaDao;
import saa.model.GrupoPessoa;

public class ManterGrupoPessoa {

    /**
     * The new entry carries only the name; the returned string is whatever the DAO reports.
     */
    public String inserirGrupoPessoa(String nomeGrupoPessoa) {
        String resultado = "";
        GrupoPessoa g = new GrupoPessoa();
        g.setNomeGrupoPes(nomeGrupoPessoa);
        GrupoPessoaDao dao = new GrupoPessoaDao();
        resultado = dao.inserirGrupoPessoa(g);
        return resultado;
    }
    
    public GrupoPessoa gravar(GrupoPessoa safra, boolean mensagem, JInternalFrame jf) {
        GrupoPessoaDao dao = new GrupoPessoaDao();
        return dao.gravar(safra, mensagem, jf);
    }

    public List<GrupoPessoa> listar(GrupoPessoa p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            // Codes of zero or less count as unset, so a sample with code 0 and no name lists
            // every group.
            if (p.getCodGrupoPes() > 0) {
                condicao += " and codGrupoPes = " + p.getCodGrupoPes();
            }
            // A null or empty name skips this filter. Any other name is matched as a substring, with
            // its quotes doubled.
            if (p.getNomeGrupoPes() != null && !"".equals(p.getNomeGrupoPes())) {
                condicao += " and nomeGrupoPes like'%" + textoLiteral(p.getNomeGrupoPes()) + "%'";
            }
            
        }
        GrupoPessoaDao dao = new GrupoPessoaDao();
        return dao.listar(condicao);
    }

    private static String textoLiteral(Object valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    public String removerGrupoPessoa(GrupoPessoa grupoPessoa) {
        GrupoPessoaDao dao = new GrupoPessoaDao();
        String resultado = dao.removerGrupoPessoa(grupoPessoa);
        return resultado;
    }
    
     /**
      * Builds a detached entry holding both the key and the new name, so the DAO receives them
      * together.
      */
     public String alterarGrupoPessoa(Long codGrupoPes, String nomeGrupoPes) {
        String resultado = "";
        GrupoPessoa g = new GrupoPessoa();
        g.setCodGrupoPes(codGrupoPes);
        g.setNomeGrupoPes(nomeGrupoPes);
        GrupoPessoaDao dao = new GrupoPessoaDao();
        resultado = dao.alterarGrupoPessoa(g);
        return resultado;
    }
}
