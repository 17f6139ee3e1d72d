/*
 * Builds filter strings for service entries and hands saving, listing, removal and numbering to
 * ApontServicoDao, with a new DAO on each call. New entries are numbered per company and per
 * forecast flag before they are saved. buscaApontServico finds the entry tied to an application
 * record by reusing the same DAO listing with a single condition.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ApontServicoDao;
import saa.model.ApontServico;
import saa.model.Pessoa;

public class ManterApontServico {

    /**
     * Only entries whose code is null get a number, so updates keep their existing number. jf and
     * msg are passed through to the DAO.
     */
    public ApontServico gravar(ApontServico apontServ, JInternalFrame jf, Boolean msg) {
        ApontServicoDao dao = new ApontServicoDao();
        if (apontServ.getCodApontServico() == null) {
            apontServ.setNumeroApontServico(buscaNumero(
                    apontServ.getPessoaEmpresa(), apontServ.getPrevisaoApontServico()));
        }
        return dao.gravarApontServico(apontServ, jf, msg);
    }

    /**
     * Returns the first entry linked to the given application code. It returns null both when
     * nothing matches, since get(0) on an empty list throws, and when the listing itself fails, so
     * the caller cannot tell these two cases apart.
     */
    public ApontServico buscaApontServico(Long codAplicTalhao) {
        String condicao = " where 1=1 and aplicTalhao = " + codAplicTalhao;
        ApontServicoDao dao = new ApontServicoDao();
        try {
            return dao.listar(condicao).get(0);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A null p means no filters at all. Dates form three cases: both set gives between, only the
     * start gives >=, and only the end gives <=.
     */
    public List<ApontServico> listar(ApontServico p, Date dataIni, Date dataFin) throws Exception {
        // Starting with where 1=1 lets each optional filter be appended with a leading and,
        // whichever ones are present.
        String condicao = " where 1=1 ";
        if (p != null) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            if (dataIni != null && dataFin != null) {
                condicao = condicao + " and dataIniApontServico between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
            } else if (dataIni != null) {
                condicao = condicao + " and dataIniApontServico >= '" + f.format(dataIni) + "'";
            } else if (dataFin != null) {
                condicao = condicao + " and dataIniApontServico <= '" + f.format(dataFin) + "'";
            }
            if (p.getSafra() != null) {
                condicao = condicao + " and safra = " + p.getSafra().getCodSafra();
            }
            if (p.getPessoaEmpresa() != null) {
                condicao = condicao + " and pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
            if (p.getUnidadePessoaFaz() != null) {
                condicao = condicao + " and unidadePessoaFaz = " + p.getUnidadePessoaFaz().getCodUnidPessoa();
            }
            if (p.getProdutoCultura() != null) {
                condicao = condicao + " and produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
            if (p.getTalhao() != null) {
                condicao = condicao + " and talhao = " + p.getTalhao().getCodTalhao();
            }
            if (p.getTipoApontServico() != null) {
                condicao = condicao + " and tipoApontServico = " + p.getTipoApontServico().getCodTipoApontServico();
            }
            if (p.getBemPrincipal() != null) {
                condicao = condicao + " and bemPrincipal = " + p.getBemPrincipal().getCodBem();
            }
            if (p.getBemImplemento() != null) {
                condicao = condicao + " and bemImplemento = " + p.getBemImplemento().getCodBem();
            }
            if (p.getNumeroApontServico() != null) {
                condicao = condicao + " and numeroApontServico = " + p.getNumeroApontServico();
            }
            if (p.getPrevisaoApontServico() != null) {
                // ifnull treats a null forecast flag as false, so those rows match a search for
                // false.
                condicao = condicao + " and ifnull(previsaoApontServico,false) = " + p.getPrevisaoApontServico();
            }
        }
        ApontServicoDao dao = new ApontServicoDao();
        return dao.listar(condicao);
    }

    public String remover(ApontServico apontServ) {
        String resultado = "";
        ApontServicoDao dao = new ApontServicoDao();
        resultado = dao.removerApontServico(apontServ);
        return resultado;
    }

    /**
     * e.g. if ultimoNumero returns 9 for this company and flag, the next number is 10. empresa
     * must be non-null.
     */
    public Integer buscaNumero(Pessoa empresa, Boolean previsao) {
        ApontServicoDao dao = new ApontServicoDao();
        String condicao = " and pessoaEmpresa = " + empresa.getCodPessoa();
        condicao += " and ifnull(previsaoApontServico,false) = " + previsao;
        return dao.ultimoNumero(condicao).intValue() + 1;
    }
}
