/*
 * Manages chart-of-accounts entries for the logged-in user's company, taken from
 * Util.getUsuario().getPessoa(), and uses a new PlanoContasDao for each call. Saving a new entry
 * first assigns the next reduced account number for that company. Lookups by reduced number also
 * compare the entry's code depth with the company's mask held in ParametrosEmpresa.
 */
package saa.control;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import saa.dao.PlanoContasDao;
import saa.model.ParametrosEmpresa;
import saa.model.Pessoa;
import saa.model.PlanoContas;
import saa.model.Util;

public class ManterPlanoContas {

    ManterParametrosEmpresa controleParamEmp = new ManterParametrosEmpresa();
    /**
     * Overwritten on every selecionarPlanoContas call with the parameters of the current company.
     */
    ParametrosEmpresa paramEmp = new ParametrosEmpresa();

    public String gravar(PlanoContas planoContas) {
        planoContas.setPessoaEmp(Util.getUsuario().getPessoa());

        PlanoContasDao dao = new PlanoContasDao();
        // A null code marks a new entry, and only then is a reduced number assigned, so edits keep
        // their existing number.
        if (planoContas.getCodPlanoContas() == null) {
            planoContas.setContaRedPlanoContas(buscaContaReduzida(planoContas.getPessoaEmp()));
            System.out.println("Reduzida=" + planoContas.getContaRedPlanoContas());
        }
        String resultado = dao.gravarPlanoContas(planoContas);
        return resultado;
    }

    public List<PlanoContas> listar(PlanoContas p) throws Exception {

        String condicao = " where 1=1 and codPessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa();
        if (p != null) {
            // When p is given, its reduced number must not be null; a value of zero or less means
            // no filter on it.
            if (p.getContaRedPlanoContas().intValue() > 0) {
                condicao += " and contaRedPlanoContas = " + p.getContaRedPlanoContas();
            }
            if (p.getNomePlanoContas() != null && !("".equals(p.getNomePlanoContas()))) {
                condicao += " and nomePlanoContas like'%" + escaparTexto(String.valueOf(p.getNomePlanoContas())) + "%'";
            }
            if (p.getStatusPlanoContas() != null) {
                condicao += " and statusPlanoContas = " + p.getStatusPlanoContas();
            }
        }
        PlanoContasDao dao = new PlanoContasDao();
        System.out.println(condicao);

        return dao.listar(condicao + " order by contaPlanoContas");
    }

    private static String escaparTexto(String valor) {
        return valor.replace("\\", "\\\\").replace("'", "''");
    }

    public String removerPlanoContas(PlanoContas planoContas) {
        PlanoContasDao dao = new PlanoContasDao();
        String resultado = dao.removerPlanoContas(planoContas);
        return resultado;
    }

    public PlanoContas selecionarPlanoContas(Integer codRedPlanoContas) {
        PlanoContasDao dao = new PlanoContasDao();
        PlanoContas p = dao.selecionarPlanoContasReduzida(codRedPlanoContas);

        // Cleared first so that a value loaded by an earlier call is not reused if listar throws
        // below.
        paramEmp = null;

        try {
            paramEmp = controleParamEmp.listar(Util.getUsuario().getPessoa().getCodPessoa());
        } catch (Exception ex) {
            Logger.getLogger(ManterPlanoContas.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (paramEmp != null && p != null) {
            // Dots and commas both count as separators. Example: the mask '9.9.99' has three
            // segments, so an account coded '1.1' (two segments) yields null. If the parameters
            // could not be loaded, the account is returned without this check.
            if (paramEmp.getMascaraPlanoContas().replace(".", ",").split(",").length != p.getContaPlanoContas().replace(".", ",").split(",").length) {
                p = null;
            }
        }

        return p;

    }

    public Integer buscaContaReduzida(Pessoa empresa) {
        PlanoContasDao dao = new PlanoContasDao();
        // Adds one to the number ultimoNumero reports for this company, e.g. 41 becomes 42.
        return (dao.ultimoNumero(" and pessoaEmp = " + empresa.getCodPessoa()).intValue() + 1);
    }

    public PlanoContas buscaContaMaeCodConta(String conta) {
        PlanoContasDao dao = new PlanoContasDao();

        return dao.selecionarPlanoContas(conta);
    }

}
