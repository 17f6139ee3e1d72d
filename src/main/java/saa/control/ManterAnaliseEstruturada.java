/*
 * Front for AnaliseEstruturadaDao: saving, removing and selecting pass straight through, while
 * listar turns a sample object into a where-clause whose non-null fields act as filters.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.AnaliseEstruturadaDao;
import saa.model.AnaliseEstruturada;
import saa.model.EstruturaAnaliseEstruturada;

public class ManterAnaliseEstruturada {
    
    
    /**
     * mensagem and jf are handed unchanged to the DAO, and its return value is passed back.
     */
    public AnaliseEstruturada gravar(AnaliseEstruturada analiseEstruturada, boolean mensagem, JInternalFrame jf) {
        
        AnaliseEstruturadaDao dao = new AnaliseEstruturadaDao();
        return dao.gravar(analiseEstruturada, mensagem, jf);
    }


    /**
     * Filters are joined with and. The code must match exactly and the description is matched as a
     * substring, so an empty description still adds like '%%' and matches every non-null
     * description.
     */
    public List<AnaliseEstruturada> listar(AnaliseEstruturada p) throws Exception{
        String condicao = " where 1=1 ";
        if(p != null){
            if(p.getCodAnaliseEstruturada() != null){
                condicao = condicao + " and codAnaliseEstruturada = " + p.getCodAnaliseEstruturada();
            }
            if(p.getDescricaoAnaliseEstruturada() != null){
                condicao = condicao + " and descricaoAnaliseEstruturada like'%" + escaparLiteral(p.getDescricaoAnaliseEstruturada())+ "%'";
            }
        }
        AnaliseEstruturadaDao dao = new AnaliseEstruturadaDao();
        return dao.listar(condicao);
    }

    /**
     * Doubles backslashes and single quotes so the text stays inside the quoted literal; for
     * example, d'agua becomes d''agua.
     */
    private static String escaparLiteral(String texto) {
        return texto.replace("\\", "\\\\").replace("'", "''");
    }

    public String removerAnaliseEstruturada(AnaliseEstruturada analiseEstruturada) {
        AnaliseEstruturadaDao dao = new AnaliseEstruturadaDao();
        String resultado = dao.removerAnaliseEstruturada(analiseEstruturada);
        return resultado;
    }

    public AnaliseEstruturada selecionarAnaliseEstruturada(Long codAnaliseEstruturada) {

        AnaliseEstruturadaDao dao = new AnaliseEstruturadaDao();
        return dao.selecionarAnaliseEstruturada(codAnaliseEstruturada);

    }
    
    public List<Object[]> listarSaldoAnterior(EstruturaAnaliseEstruturada eae){
        
        List<Object[]> obj = new ArrayList<Object[]>();
	
        return obj;
    
    }
    
    public List<Object[]> listarLancamentos(EstruturaAnaliseEstruturada eae, String agrupado){
        
        List<Object[]> obj = new ArrayList<Object[]>();
	
        return obj;
    
    }
    
}
