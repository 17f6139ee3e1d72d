/*
 * Turns a filled-in Ciclo, or a list of codes, into a SQL where-clause and hands it to CicloDao,
 * which runs the query; saving and removing go straight to the DAO and return its result text.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.CicloDao;
import saa.model.Ciclo;

public class ManterCiclo {

     public String gravar(Ciclo ciclo, JInternalFrame jf) {
        String resultado = "";
        CicloDao dao = new CicloDao();
        resultado = dao.gravarCiclo(ciclo,jf);
        return resultado;
    }

    public List<Ciclo> listar(Ciclo p) throws Exception {
        // Starting with 1=1 lets every optional filter be appended as " and ..." whether or not an
        // earlier one was added; a null p lists every cycle.
        String condicao = " where 1=1 ";

        if (p != null) {
           
            if (p.getCodCiclo() != null) {
                condicao += " and codCiclo = " + p.getCodCiclo();
            }

            if (!"".equals(p.getNomeCiclo()) && p.getNomeCiclo() != null) {
                condicao += " and nomeCiclo like'%" + escaparTexto(p.getNomeCiclo()) + "%'";
            }
            if (p.getSafra()!= null) {
                condicao += " and safra = " + p.getSafra().getCodSafra();
            }
            if (p.getCultura()!= null) {
                condicao += " and cultura = " + p.getCultura().getCodProduto();
            }

        }
        CicloDao dao = new CicloDao();
        return dao.listar(condicao);
    }
    
     public List<Ciclo> listar(String codCiclos) throws Exception {
        String condicao = " where 1=1 ";

       
            // codCiclos is pasted in unchanged, so it must already be a comma-separated code list:
            // "3,7" yields " and codCiclo in (3,7)".
            if (!"".equals(codCiclos)) {
                condicao += " and codCiclo in (" + codCiclos+")";
            }

        CicloDao dao = new CicloDao();
        return dao.listar(condicao);
    }

    public String removerCiclo(Ciclo ciclo) {
        CicloDao dao = new CicloDao();
        String resultado = dao.removerCiclo(ciclo);
        return resultado;
    }

    /**
     * Doubles each single quote so the text stays inside its SQL literal, e.g. it's becomes it''s.
     */
    private static String escaparTexto(String texto) {
        return texto.replace("'", "''");
    }

    
}
