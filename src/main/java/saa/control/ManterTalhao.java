/*
 * Stores, removes and searches Talhao records through TalhaoDao. One search takes an example
 * Talhao and returns results ordered by unit and then name. The other takes a ready-made list of
 * codes for an IN filter.
 */
package saa.control;

import java.util.List;

import saa.dao.TalhaoDao;
import saa.model.Talhao;

public class ManterTalhao {

    public String gravar(Talhao talhao) {
        String resultado = "";
        TalhaoDao dao = new TalhaoDao();
        resultado = dao.gravarTalhao(talhao);
        return resultado;
    }

    /**
     * When p is given, its safra is always read, so p must carry a non-null Safra. Name and unit
     * filters are optional. Results are sorted by unidPessoaFaz and then by nomeTalhao.
     */
    public List<Talhao> listar(Talhao p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            condicao += " and codSafra = " + p.getSafra().getCodSafra();
            if (p.getNomeTalhao() != null && !"".equals(p.getNomeTalhao())) {
                condicao += " and nomeTalhao like'%" + p.getNomeTalhao().replace("'", "''") + "%'";
            }
            if (p.getUnidPessoaFaz() != null) {
                condicao += " and unidPessoaFaz = " + p.getUnidPessoaFaz().getCodUnidPessoa();
            }
        }
        TalhaoDao dao = new TalhaoDao();
        return dao.listar(condicao + " Order By unidPessoaFaz,nomeTalhao");
    }
    
    /**
     * codTalhao is a comma-separated list placed into an IN clause, for example "3,7,9" gives
     * codTalhao in (3,7,9). An empty string returns every talhao. A null value is not equal to "",
     * so it produces in (null).
     */
    public List<Talhao> listar(String codTalhao) throws Exception {
        String condicao = " where 1=1 ";
        if(!"".equals(codTalhao)){
            condicao = condicao + " and codTalhao in ("+codTalhao+")" ;
        }
        
        TalhaoDao dao = new TalhaoDao();
        return dao.listar(condicao);
    }

    public String removerTalhao(Talhao talhao) {
        TalhaoDao dao = new TalhaoDao();
        String resultado = dao.removerTalhao(talhao);
        return resultado;
    }
}
