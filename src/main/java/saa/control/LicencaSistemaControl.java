/*
 * Returns whatever LicencaSistemaDao.selecionarLicencaSistema yields, using a fresh DAO stored in
 * the field on each call.
 */
package saa.control;

import saa.dao.LicencaSistemaDao;

public class LicencaSistemaControl{

    private LicencaSistemaDao dao;

    public String selecionarEmpresa() {
        String retorno = "";
        dao = new LicencaSistemaDao();
        retorno = dao.selecionarLicencaSistema();
        return retorno;
    }

}
