/*
 * Thin GrupoPessoa wrapper over GenericaDao: inserts and updates both go through merge, listing
 * picks either the full list or a conditioned query, and removal first reloads the group by its
 * code.
 */
package saa.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.GrupoPessoa;

public class GrupoPessoaDao extends GenericaDao<GrupoPessoa> implements Serializable {

    public String inserirGrupoPessoa(GrupoPessoa grupoPessoa) {
        String resultado = "";
        resultado = this.inserir(grupoPessoa);
        return resultado;
    }

    public GrupoPessoa gravar(GrupoPessoa grupoPessoa, boolean mensagem, JInternalFrame jf) {
        return this.inserirRetornoObj(grupoPessoa, mensagem, jf);
    }

    public List<GrupoPessoa> listar(String condicao) throws Exception {
        List<GrupoPessoa> grupos = new ArrayList<GrupoPessoa>();
        // Only the empty string means no filter; any other condicao, null included, is appended
        // after the from clause and must bring its own where.
        if ("".equals(condicao)) {
            grupos = this.listaCompleta();
        } else {
            grupos = this.listaPorCondicao(condicao);
        }
        return grupos;
    }

    /**
     * Updates go through the same inserir call as new records.
     */
    public String alterarGrupoPessoa(GrupoPessoa grupoPessoa) {
        String resultado = "";
        resultado = this.inserir(grupoPessoa);
        return resultado;
    }

    public String removerGrupoPessoa(GrupoPessoa grupoPessoa) {
        String resultado = "";
        // Reloading by codGrupoPes hands remover an instance from this DAO's EntityManager; when
        // no row has the code, the lookup gives null.
        GrupoPessoa g = buscaGenericaLong("codGrupoPes", grupoPessoa.getCodGrupoPes());
        resultado = remover(g);
        return resultado;
    }
}
