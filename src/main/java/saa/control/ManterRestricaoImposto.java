/*
 * Controller for tax restrictions that hands saving, listing and removal to RestricaoImpostoDao.
 * listar builds a filter from the given code and part of a name.
 */
package saa.control;

import java.util.List;

import saa.dao.RestricaoImpostoDao;
import saa.model.RestricaoImposto;

public class ManterRestricaoImposto {

    public String gravar(RestricaoImposto restImp) {
        String resultado = "";
        RestricaoImpostoDao dao = new RestricaoImpostoDao();
        resultado = dao.gravarRestricaoImposto(restImp);
        return resultado;
    }

    /**
     * A null argument lists every restriction. The name is matched with wildcards on both sides,
     * so abc finds any name that contains abc, and a quote in it is doubled.
     */
    public List<RestricaoImposto> listar(RestricaoImposto p) throws Exception {
        String condicao = " where 1=1 ";
        if (p != null) {
            if (p.getCodRestricaoImposto() != null) {
                condicao = condicao + " and codRestricaoImposto = " + p.getCodRestricaoImposto();
            }
            if (p.getNomeRestricaoImposto() != null && !"".equals(p.getNomeRestricaoImposto())) {
                // aspas simples duplicadas para não quebrar o literal da consulta
                condicao = condicao + " and nomeRestricaoImposto like'%" + String.valueOf(p.getNomeRestricaoImposto()).replace("'", "''") + "%'";
            }
        }
        RestricaoImpostoDao dao = new RestricaoImpostoDao();
        System.out.println(condicao);
        return dao.listar(condicao);
    }

    /**
     * Returns the DAO's result message unchanged.
     */
    public String remover(RestricaoImposto restImp) {
        RestricaoImpostoDao dao = new RestricaoImpostoDao();
        String resultado = dao.removerRestricaoImposto(restImp);
        return resultado;
    }
}
