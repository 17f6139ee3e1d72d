/*
 * Thin wrapper over ParcelaCotacaoDao that saves, removes and lists ParcelaCotacao records.
 * Listing narrows by quotation supplier and parcel code, and only by whichever of the two the
 * sample object has set.
 */
package saa.control;

import java.util.List;

import saa.dao.ParcelaCotacaoDao;
import saa.model.ParcelaCotacao;

public class ManterParcelaCotacao {

    ManterMoeda controleMoeda = new ManterMoeda();

    public String gravar(ParcelaCotacao parcelaCotacao) {
        String resultado = "";
        ParcelaCotacaoDao dao = new ParcelaCotacaoDao();
        resultado = dao.gravarParcelaCotacao(parcelaCotacao);
        return resultado;
    }

    /**
     * parcelaCotacao itself must be non-null. With both fields null, only " where 1=1 " is sent
     * and every parcel is listed.
     */
    public List<ParcelaCotacao> listar(ParcelaCotacao parcelaCotacao) throws Exception {
        String condicao = " where 1=1 ";
        if (parcelaCotacao.getCotacaoFornecedor() != null) {
            condicao += " and t.cotacaoFornecedor = " + parcelaCotacao.getCotacaoFornecedor().getCodCotForn();
        }
        if (parcelaCotacao.getCodParcela() != null) {
            condicao += " and t.codParcela = " + parcelaCotacao.getCodParcela();
        }
        ParcelaCotacaoDao dao = new ParcelaCotacaoDao();
        return dao.listar(condicao);
    }

    public String removerParcelaCotacao(ParcelaCotacao parcelaCotacao) {
        ParcelaCotacaoDao dao = new ParcelaCotacaoDao();
        String resultado = dao.removerParcelaCotacao(parcelaCotacao);
        return resultado;
    }
}
