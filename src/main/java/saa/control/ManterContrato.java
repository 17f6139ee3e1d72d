/*
 * Queries contracts through ContratoDao and computes their balances from the weighed romaneios
 * attached to each contract. The two listar methods build where-clauses from a Contrato example,
 * one bounded by launch date and one by the contract type's direction and storage flag plus a
 * caller ordering. saldoContrato and saldoContratoPrevisao reload the contract by code, total
 * entry and exit weights, and combine them with a quantity according to whether the contract is an
 * exit or entry type.
 */
package saa.control;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ContratoDao;
import saa.model.Contrato;
import saa.model.Romaneio;
import saa.model.UnidadeEstoque;
import saa.model.Util;

public class ManterContrato {

    public Contrato gravar(Contrato contrato, JInternalFrame jf, Boolean msg) {
        ContratoDao dao = new ContratoDao();
        return dao.gravarContrato(contrato, jf, msg);
    }

    public List<Contrato> listar(Contrato p, Date dataIni, Date dataFin) throws Exception {
        // The date range is always applied, inclusive at both ends as SQL between is, with dates
        // rendered by Util.dataFormatoSql; the other filters only narrow it.
        String condicao = " where 1=1 and dataLancContrato between '" + Util.dataFormatoSql(dataIni) + "' and '" + Util.dataFormatoSql(dataFin) + "'";

        if (p != null) {

            if (p.getCodContrato() != null) {
                condicao += " and codContrato = " + p.getCodContrato();
            }
            // There is no empty-string check here, so an empty obsContrato gives like '%%', which
            // matches every non-null note.
            if (p.getObsContrato() != null) {
                condicao += " and obsContrato like'%" + escaparTexto(p.getObsContrato()) + "%'";
            }
            if (p.getContratoContrato() != null) {
                condicao += " and contratoContrato like'%" + escaparTexto(p.getContratoContrato()) + "%'";
            }
            if (p.getProdutoCultura() != null) {
                condicao += " and produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
            if (p.getSafra()!= null) {
                condicao += " and safra = " + p.getSafra().getCodSafra();
            }
            if (p.getPessoaEmpresa() != null) {
                condicao += " and pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }

            if (p.getTipoContrato() != null) {
                condicao += " and tipoContrato = " + p.getTipoContrato().getCodTipoContrato();
            }

            if (p.getPessoaCliente() != null) {
                condicao += " and pessoaCliente = " + p.getPessoaCliente().getCodPessoa();
            }

        }

        ContratoDao dao = new ContratoDao();
        return dao.listar(condicao);
    }

    public List<Contrato> listar(Contrato p, String tipoEntSai, String armazenagem, String ordenacao) throws Exception {
        String condicao = " where 1=1 ";

        if (p != null) {

            if (p.getCodContrato() != null) {
                condicao += " and codContrato = " + p.getCodContrato();
            }
            if (p.getContratoContrato() != null) {
                condicao += " and contratoContrato like'%" + escaparTexto(p.getContratoContrato()) + "%'";
            }
            if (p.getProdutoCultura() != null) {
                condicao += " and produtoCultura = " + p.getProdutoCultura().getCodProduto();
            }
            if (p.getSafra() != null) {
                condicao += " and safra = " + p.getSafra().getCodSafra();
            }

            if (p.getPessoaEmpresa() != null) {
                condicao += " and pessoaEmpresa = " + p.getPessoaEmpresa().getCodPessoa();
            }
            if (p.getTipoContrato() != null) {
                condicao += " and tipoContrato = " + p.getTipoContrato().getCodTipoContrato();
            }
            if (p.getPessoaCliente() != null) {
                condicao += " and pessoaCliente = " + p.getPessoaCliente().getCodPessoa();
            }

        }
        // tipoEntSai is quoted and escaped while armazenagem is inserted bare, so armazenagem must
        // already be a literal the database accepts for that flag.
        if (tipoEntSai != null) {
            condicao += " and tipoContrato.tipoEntSai ='" + escaparTexto(tipoEntSai) + "' ";
        }
        if (armazenagem != null) {
            condicao += " and tipoContrato.armazenagem =" + armazenagem;
        }
        ContratoDao dao = new ContratoDao();
        // ordenacao is concatenated after every filter, so it must begin with its own leading
        // space.
        return dao.listar(condicao + ordenacao);
    }

    public String remover(Contrato contrato) {
        ContratoDao dao = new ContratoDao();
        String resultado = dao.removerContrato(contrato);
        return resultado;
    }

    private static String escaparTexto(String texto) {
        return texto.replace("'", "''");
    }

    public Contrato selecionar(Long codContrato) {
        ContratoDao dao = new ContratoDao();
        return dao.selecionar(codContrato);
    }

    public Double saldoContrato(Contrato c, Boolean retorno) {
        List<Romaneio> romaneios = new ArrayList<>();
        // Only the code of the argument is used; the contract and its romaneios are reloaded so
        // the balance reflects stored data.
        c = selecionar(c.getCodContrato());
        romaneios = c.getRomaneios();

        Double saidas = 0.0;
        Double entradas = 0.0;
        for (Romaneio r : romaneios) {
            // Only romaneios with a second weighing date count. Entries add origin net weight;
            // exits add origin net weight when the contract controls by "Peso de Origem",
            // otherwise destination net weight.
            if (r.getDataPesag2Romaneio() != null) {
                
                if ("Entrada".equals(r.getTipoRomaneio())) {
                    entradas += r.getPesoLiqRomaneio();
                } else if ("Peso de Origem".equals(c.getControlePeso())) {
                    saidas += r.getPesoLiqRomaneio();
                } else {
                    saidas += r.getPesoLiqDestinoRomaneio();
                }
            }
        }

        // With retorno true the result is the movement so far (exits minus entries for Saida,
        // entries minus exits otherwise); with false it is the quantity still open. Example: a
        // non-storage Saida contract of 1000 with 100 in and 300 out gives (1000 + 100) - 300 =
        // 800, or 200 with retorno.
        if (c.getTipoContrato().getTipoEntSai().equals("Saida")) {
            if (c.getTipoContrato().getArmazenagem()) {
                if (retorno) {
                    return saidas - entradas;
                } else {
                    return c.getQtdContrato() - saidas;
                }
            } else {
                if (retorno) {
                    return saidas - entradas;
                } else {
                    return (c.getQtdContrato() + entradas) - saidas;
                }

            }
        } else {
            // For storage entry contracts exits are ignored in the open quantity: 1000 contracted
            // with 400 in leaves 600.
            if (c.getTipoContrato().getArmazenagem()) {
                if (retorno) {
                    return entradas - saidas;
                } else {
                    return c.getQtdContrato() - entradas;
                }
            } else {
                if (retorno) {
                    return entradas - saidas;
                } else {
                    return (c.getQtdContrato() - entradas) + saidas;
                }

            }
        }
    }

    /**
     * Same weight totals, but only for romaneios whose UnidadeEstoque equals ue, and qtd takes the
     * place of the contracted quantity; the storage flag is not consulted.
     */
    public Double saldoContratoPrevisao(Contrato c, UnidadeEstoque ue, Double qtd) {
        List<Romaneio> romaneios = new ArrayList<>();
        c = selecionar(c.getCodContrato());
        romaneios = c.getRomaneios();

        Double saidas = 0.0;
        Double entradas = 0.0;
        for (Romaneio r : romaneios) {
            if (r.getDataPesag2Romaneio() != null&&r.getUnidadeEstoque().equals(ue)) {
                if ("Entrada".equals(r.getTipoRomaneio())) {
                    entradas += r.getPesoLiqRomaneio();
                } else if ("Peso de Origem".equals(c.getControlePeso())) {
                    saidas += r.getPesoLiqRomaneio();
                } else {
                    saidas += r.getPesoLiqDestinoRomaneio();
                }
            }
        }

        // Example: for an entry contract with qtd 500, 200 in and 50 out, the forecast is (500 -
        // 200) + 50 = 350.
        if (c.getTipoContrato().getTipoEntSai().equals("Saida")) {
                    return (qtd + entradas) - saidas;
              
        } else {
                    return (qtd - entradas) + saidas;
          

        }
    }

}
