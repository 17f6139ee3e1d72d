/*
 * Manages tax rules for the logged-in user's company through an ImpostosRegrasDao created on each
 * call. listar fixes the company filter and the ordering itself and lets the caller add clauses in
 * between. listarCondicao passes a full condition through unchanged, and save, select and remove
 * forward their argument directly.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ImpostosRegrasDao;
import saa.model.DestinoItens;
import saa.model.ImpostosRegras;
import saa.model.ItensDocumento;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.Util;

public class ManterImpostosRegras {

    ManterDocumento controleDocumento = new ManterDocumento();
    List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList();
    List<MovRegContabil> listaMovRegContabil = new ArrayList();
    List<ItensDocumento> listaItensDocumento = new ArrayList();
    List<DestinoItens> listaDestinoItens = new ArrayList();
    ManterMovRegContabil controleRegimeContabil = new ManterMovRegContabil();
    ManterMovRegCaixaDoc controleRegimeCaixa = new ManterMovRegCaixaDoc();
    List<ImpostosRegras> regrasSelecionadas = new ArrayList();
    
    public ImpostosRegras gravar(ImpostosRegras impostosRegras, boolean mensagem, JInternalFrame jf) {
        String resultado = "";
        ImpostosRegrasDao dao = new ImpostosRegrasDao();
        return dao.gravarImpostosRegras(impostosRegras, mensagem, jf);
    }

    /**
     * condicao2 is placed after the company clause, so it should be empty or start with ' and';
     * with user code 10 and ' and codImpostos = 3' the DAO gets ' where 1=1  and codPessoaEmp = 10
     * and codImpostos = 3 Order By codImpostosRegras'.
     */
    public List<ImpostosRegras> listar(String condicao2) throws Exception {
        String condicao = " where 1=1 ";
        condicao += " and codPessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa();
        ImpostosRegrasDao dao = new ImpostosRegrasDao();
        return dao.listar(condicao + condicao2 + " Order By codImpostosRegras");
    }
    
    /**
     * No company filter is added here, so results are limited only by what the caller's condition
     * states.
     */
    public List<ImpostosRegras> listarCondicao(String condicao) throws Exception {
        ImpostosRegrasDao dao = new ImpostosRegrasDao();
        return dao.listar(condicao);
    }


    public String removerImpostosRegras(ImpostosRegras impostosRegras) {
        ImpostosRegrasDao dao = new ImpostosRegrasDao();
        String resultado = dao.removerImpostosRegras(impostosRegras);
        return resultado;
    }

    public ImpostosRegras selecionarImpostosRegras(Long codImpostosRegras) {
        ImpostosRegrasDao dao = new ImpostosRegrasDao();
        return dao.selecionarImpostosRegras(codImpostosRegras);
    }
}
