/*
 * Coordinates the saving, searching, removal and selection of Romaneio records, with each call
 * creating its own RomaneioDao and keeping no state between calls. Saving a new record first gives
 * it the next sequence number for its company, type and safra. After the save, the saved record is
 * passed to the stock-accounting rules, but only when the logged-in user's company parameters
 * enable them. Searching builds an HQL-style condition on alias t from the filled fields of an
 * example Romaneio, the date range and the status. The DAO receives that condition with the
 * caller's ordering appended.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import saa.dao.RomaneioDao;
import saa.model.Pessoa;
import saa.model.Romaneio;
import saa.model.Safra;
import saa.model.Util;

public class ManterRomaneio {

    /**
     * Returns the Romaneio handed back by the DAO, not the argument. If the company-parameter
     * lookup fails, the error is shown in a dialog and stock accounting is skipped, but the record
     * stays saved and is still returned.
     */
    public Romaneio gravar(Romaneio romaneio, JInternalFrame jf, Boolean msg) {
        RomaneioDao dao = new RomaneioDao();
        // A null codRomaneio marks a record not yet stored; only these get a number, so editing an
        // existing record keeps its number. The number is set before the save so that it is
        // persisted with the row.
        if (romaneio.getCodRomaneio() == null) {
            romaneio.setNumeroRomaneio(buscaNumero(romaneio.getPessoaEmpresa(), romaneio.getTipoRomaneio(), romaneio.getSafra()));
        }

        ManterRegraContabilizaEstoque controleRegra = new ManterRegraContabilizaEstoque();

        // The stock rules below run on r, the result of this save, so they only see a record that
        // has already been written.
        Romaneio r = dao.gravarRomaneio(romaneio, jf, msg);

        ManterParametrosEmpresa controleParametrosEmpresa = new ManterParametrosEmpresa();
        boolean contabilizaestoque = false;
        try {
            // Any exception in this chain is caught below, including one caused by a missing
            // logged-in user or missing parameters. In that case contabilizaestoque stays false.
            contabilizaestoque = controleParametrosEmpresa.listar(Util.getUsuario().getPessoa().getCodPessoa()).getContabilizaEstoque();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(jf, "Erro ao verificar parametros de empresa (contabilizacao de estoque): " + ex.getMessage());
        }
        if (contabilizaestoque) {
            controleRegra.verificarRegras(null, r, jf);
        }
        return r;
    }

    /**
     * The condition always opens with either a ConfigSafra join fragment or " where 1=1 ", so
     * every later filter can start with " and". The order argument is appended unchanged at the
     * end, so it must be an ordering clause or an empty string. A null exibeTalhoes is not equal
     * to "", so it takes the join branch with closed harvests.
     */
    public List<Romaneio> listar(Romaneio p, Date dataIni, Date dataFin, String status, String order, String exibeTalhoes) throws Exception {
        String condicao = "";
        if (!"".equals(exibeTalhoes)) {
            // "Abertos" keeps only romaneios whose talhao/safra/ciclo/cultivar configuration has
            // an open harvest. Any other non-empty value keeps those with a closed harvest.
            if ("Abertos".equals(exibeTalhoes)) {
                condicao = condicao + ", saa.model.ConfigSafra cf Where 1=1 and cf.talhao=t.talhao and cf.fechaColheitaConfigSafra=false and cf.safra=t.safra and cf.ciclo=t.ciclo and cf.produtoCultivar=t.produtoCultivar ";
            } else {
                condicao = condicao + ", saa.model.ConfigSafra cf Where 1=1 and cf.talhao=t.talhao and cf.fechaColheitaConfigSafra=true and cf.safra=t.safra and cf.ciclo=t.ciclo and cf.produtoCultivar=t.produtoCultivar ";
            }
        } else {
            condicao = " where 1=1 ";
        }

        if (p != null) {
            // Dates are written as yyyy/MM/dd with no time part, so both bounds of the between
            // filter fall on whole days.
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
            if (p.getTipoRomaneio() != null) {
                condicao = condicao + " and t.tipoRomaneio ='" + p.getTipoRomaneio() + "' ";
            }
            // Only dataIni is checked, but dataFin is formatted too, so dataFin must be set
            // whenever dataIni is.
            if (dataIni != null) {
                condicao = condicao + " and t.dataLancRomaneio between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";
            }
            if (p.getSafra() != null) {
                condicao = condicao + " and t.safra = " + p.getSafra().getCodSafra();
            }
            if (p.getPessoaEmpresa() != null) {
                condicao = condicao + " and t.pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
            if (p.getUnidadeEstoque() != null) {
                condicao = condicao + " and t.unidadeEstoque = " + p.getUnidadeEstoque().getCodUnidEstoque();
            }
            if (p.getProdutoCultura() != null) {
                condicao = condicao + " and t.produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
            if (p.getTalhao() != null) {
                condicao = condicao + " and t.talhao = " + p.getTalhao().getCodTalhao();
            }
            if (p.getCiclo() != null) {
                condicao = condicao + " and t.ciclo = " + p.getCiclo().getCodCiclo();
            }
            if (p.getProdutoCultivar() != null) {
                condicao = condicao + " and t.produtoCultivar = " + p.getProdutoCultivar().getCodProduto();
            }
            if (p.getNumeroRomaneio() != null) {
                condicao = condicao + " and t.numeroRomaneio = " + p.getNumeroRomaneio();
            }
            if (p.getBem() != null) {
                condicao = condicao + " and t.bem = " + p.getBem().getCodBem();
            }
            if (p.getUnidadePessoaFaz() != null) {
                condicao = condicao + " and t.unidadePessoaFaz = " + p.getUnidadePessoaFaz().getCodUnidPessoa();
            }
            if (p.getVeiculo() != null) {
                condicao = condicao + " and t.veiculo = " + p.getVeiculo().getCodVeiculo();
            }
            // "".equals(null) is false, so a null value passes the first test and is stopped by
            // the null check.
            if (!"".equals(p.getTipoEntSaiRomaneio()) && p.getTipoEntSaiRomaneio() != null) {
                condicao = condicao + " and t.tipoEntSaiRomaneio ='" + p.getTipoEntSaiRomaneio() + "' ";
            }
            if (p.getCanceladoRomaneio() != null) {
                condicao = condicao + " and t.canceladoRomaneio=" + p.getCanceladoRomaneio();
            }
            // With a contract code set, the filter is on that contract. Otherwise it is on the
            // contract's type, which then needs a non-null TipoContrato.
            if (p.getContrato() != null) {
                if (p.getContrato().getCodContrato() != null) {
                    condicao = condicao + " and t.contrato=" + p.getContrato().getCodContrato();
                } else {
                    condicao = condicao + " and t.contrato.tipoContrato=" + p.getContrato().getTipoContrato().getCodTipoContrato();
                }
            }
            if (p.getPessoaCliente() != null) {
                condicao = condicao + " and t.pessoaCliente = " + p.getPessoaCliente().getCodPessoa();
            }
        }

        // "Aberto" means no second weighing date and not cancelled. "Fechado" means that date is
        // set and the record is not cancelled. "Cancelado" matches any record marked cancelled.
        // Any other status adds no filter.
        if (status != null) {
            if ("Aberto".equals(status)) {
                condicao = condicao + " and t.dataPesag2Romaneio is null and t.canceladoRomaneio=false ";
            } else if ("Fechado".equals(status)) {
                condicao = condicao + " and t.dataPesag2Romaneio is not null and t.canceladoRomaneio=false ";
            } else if ("Cancelado".equals(status)) {
                condicao = condicao + " and t.canceladoRomaneio=true ";
            }

        }

        RomaneioDao dao = new RomaneioDao();
        return dao.listar(condicao + order);
    }

    /**
     * Returns the DAO's result text unchanged, for the caller to show or inspect.
     */
    public String remover(Romaneio romaneio) {
        RomaneioDao dao = new RomaneioDao();
        String resultado = dao.removerRomaneio(romaneio);
        return resultado;
    }

    /**
     * Asks the DAO for the highest number already used within the same company, type and safra,
     * then adds one. For example, if the last is 41, the result is 42. The condition starts with "
     * and", so the DAO supplies the clause before it. The empresa and safra arguments must be
     * non-null, and the DAO result must be non-null, because it is unboxed with intValue.
     */
    public Integer buscaNumero(Pessoa empresa, String tipo, Safra safra) {
        RomaneioDao dao = new RomaneioDao();
        return dao.ultimoNumero(" and pessoaEmpresa = " + empresa.getCodPessoa() + " and tipoRomaneio='" + tipo + "' and safra = " + safra.getCodSafra()).intValue() + 1;
    }

    /**
     * Looks the record up through the DAO from the given Romaneio and returns what the DAO finds.
     */
    public Romaneio selecionar(Romaneio romaneio) {
        RomaneioDao dao = new RomaneioDao();
        return dao.selecionar(romaneio);
    }
}
