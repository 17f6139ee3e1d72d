/*
 * Handles saving, listing, removing and selecting OutrasAplicacoes records through a fresh
 * OutrasAplicacoesDao on each call. New records without a code receive the next number for their
 * company before being saved. Listing builds an extra entity list plus a condition from a sample
 * record, a date range and an optional UnidadeEstoque. It passes both to the DAO together with a
 * fixed ordering by date.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.OutrasAplicacoesDao;
import saa.model.OutrasAplicacoes;
import saa.model.Pessoa;
import saa.model.UnidadeEstoque;

public class ManterOutrasAplicacoes {

    public OutrasAplicacoes gravar(OutrasAplicacoes outrasAplicacoes, boolean msg, JInternalFrame jf) {
        OutrasAplicacoesDao dao = new OutrasAplicacoesDao();

        if (outrasAplicacoes.getCodOutrasAplicacoes() == null) {
            outrasAplicacoes.setNumeroOutrasAplicacoes(buscaNumero(outrasAplicacoes.getPessoaEmpresa()));
        }
        return dao.gravarOutrasAplicacoes(outrasAplicacoes, msg, jf);
    }

    /**
     * When ue is given, ItensOutrasAplicacoes is added as a second entity. The condition links it
     * to t and restricts it to that stock unit. The join text is placed before the condition
     * because it must come before where.
     */
    public List<OutrasAplicacoes> listar(OutrasAplicacoes outrasAplicacoes, Date dataIni, Date dataFin, UnidadeEstoque ue) throws Exception {
        String join = "";
        String condicao = " where 1=1 ";

        if ((ue != null)) {
            join = ", saa.model.ItensOutrasAplicacoes io ";
            condicao += " and io.outrasAplicacoes=t.codOutrasAplicacoes and io.unidadeEstoque=" + ue.getCodUnidEstoque();
        }

        if (outrasAplicacoes != null) {
            // Dates are written as yyyy/MM/dd text inside quotes in the condition.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            
            // The date range applies whenever the sample is non-null, so dataIni and dataFin must
            // both be non-null in that case. The remaining filters are added only for fields that
            // are set.
            condicao += " and t.dataOutrasAplicacoes between '" + formatter.format(dataIni) + "' and '" + formatter.format(dataFin) + "'";
            if (outrasAplicacoes.getCodOutrasAplicacoes() != null) {
                condicao += " and t.codOutrasAplicacoes = " + outrasAplicacoes.getCodOutrasAplicacoes();
            }

            if (outrasAplicacoes.getSafra() != null) {
                condicao += " and t.safra = " + outrasAplicacoes.getSafra().getCodSafra();
            }

            if (outrasAplicacoes.getPessoaEmpresa() != null) {
                condicao += " and t.pessoaEmpresa = " + outrasAplicacoes.getPessoaEmpresa().getCodPessoa();
            }

            if (outrasAplicacoes.getTipoOutrasAplicacoes() != null) {
                condicao += " and t.tipoOutrasAplicacoes = '" + outrasAplicacoes.getTipoOutrasAplicacoes() + "'";
            }

			if (outrasAplicacoes.getPessoaAplicacao() != null) {
			    condicao += " and t.pessoaAplicacao = " + outrasAplicacoes.getPessoaAplicacao().getCodPessoa();
			}

			if (outrasAplicacoes.getCentroCustoAplicacao() != null) {
			    condicao += " and t.centroCustoAplicacao = " + outrasAplicacoes.getCentroCustoAplicacao().getCodCentroCusto();
			}
			
        }
        OutrasAplicacoesDao dao = new OutrasAplicacoesDao();
        // The join fragment goes first so that the entity list precedes " where 1=1 ". The results
        // are always ordered by dataOutrasAplicacoes.
        return dao.listar(join+condicao+" Order By t.dataOutrasAplicacoes");
    }

    public String remover(OutrasAplicacoes outrasAplicacoes) {
        OutrasAplicacoesDao dao = new OutrasAplicacoesDao();
        String resultado = dao.removerOutrasAplicacoes(outrasAplicacoes);
        return resultado;
    }

    /**
     * Public, unlike the OrdemCompra version. It adds one to the last number recorded for the
     * given pessoaEmpresa.
     */
    public Integer buscaNumero(Pessoa empresa) {
        OutrasAplicacoesDao dao = new OutrasAplicacoesDao();
        return dao.ultimoNumero(" and pessoaEmpresa = " + empresa.getCodPessoa()).intValue() + 1;
    }

    public OutrasAplicacoes selecionar(OutrasAplicacoes outrasAplicacoes) {
        OutrasAplicacoesDao dao = new OutrasAplicacoesDao();
        return dao.selecionar(outrasAplicacoes);
    }
   
}
