/*
 * Manages CotacaoMoeda records through the generic DAO base. inserirCotacaoMoeda and
 * alterarCotacaoMoeda both return the status string from inserir, while gravar returns the stored
 * object and forwards a message flag and a frame. Deletion is keyed by codCotMoeda.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.CotacaoMoeda;

public class CotacaoMoedaDao extends GenericaDao<CotacaoMoeda> {

    public CotacaoMoedaDao() {
    }

    public String inserirCotacaoMoeda(CotacaoMoeda cotacaoMoeda) {
        String resultado = "";

        resultado = this.inserir(cotacaoMoeda);
        return resultado;
    }

    /**
     * Unlike inserirCotacaoMoeda, this path hands back the object from inserirRetornoObj rather
     * than a status string.
     */
    public CotacaoMoeda gravar(CotacaoMoeda cotacaoMoeda, boolean mensagem, JInternalFrame jf) {
        CotacaoMoeda cot = this.inserirRetornoObj(cotacaoMoeda, mensagem, jf);
        return cot;
    }

    /**
     * Empty condicao lists every row. Null or any other text is used as the condition.
     */
    public List<CotacaoMoeda> listar(String condicao) throws Exception {
        List<CotacaoMoeda> cotacaoMoedas = new ArrayList<>();
        if ("".equals(condicao)) {
            cotacaoMoedas = this.listaCompleta();
        } else {
            cotacaoMoedas = this.listaPorCondicao(condicao);
        }
        return cotacaoMoedas;
    }

    public String alterarCotacaoMoeda(CotacaoMoeda cotacaoMoeda) {
        String resultado = "";
        resultado = this.inserir(cotacaoMoeda);
        return resultado;
    }

    /**
     * Looks the record up again by codCotMoeda and passes that looked-up instance to remover.
     */
    public String removerCotacaoMoeda(CotacaoMoeda cotacaoMoeda) {
        String resultado = "";
        CotacaoMoeda c = this.buscaGenericaLong("codCotMoeda", cotacaoMoeda.getCodCotMoeda());
        resultado = this.remover(c);
        return resultado;
    }
}
