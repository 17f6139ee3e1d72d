/*
 * Passes fiscal observation saves, removals and single lookups to ObservacoesFiscaisDao. It also
 * lists observations by code and by a contains-match on their text.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.ObservacoesFiscaisDao;
import saa.model.ObservacoesFiscais;

public class ManterObservacoesFiscais {
    
        /**
         * Returns the observation produced by the DAO save, not the object passed in.
         */
        public ObservacoesFiscais gravar(ObservacoesFiscais observacoesFiscais,JInternalFrame jif) {
        String resultado = "";
        ObservacoesFiscaisDao dao = new ObservacoesFiscaisDao();
        return dao.gravarObservacoesFiscais(observacoesFiscais,jif);
    }
            public List<ObservacoesFiscais> listar(ObservacoesFiscais p) throws Exception {
        String condicao = " where 1=1 ";
        // A null example produces only "1=1", so every observation is listed.
        if(p!=null){
        if (p.getCodObservacoesFiscais() != null) {
            condicao += " and codObservacoesFiscais = " + p.getCodObservacoesFiscais();
        }
        // Text filtering is a contains-match, for example "frete" matches any text that includes
        // it. An empty text is treated as no filter.
        if (p.getTextoObservacoesFiscais() != null && !"".equals(p.getTextoObservacoesFiscais())) {
            // apostrofos duplicados para nao quebrar o literal da consulta
            condicao += " and textoObservacoesFiscais like'%" + String.valueOf(p.getTextoObservacoesFiscais()).replace("'", "''") + "%'";
        }
        }
        ObservacoesFiscaisDao dao = new ObservacoesFiscaisDao();
        return dao.listar(condicao);
    }
               public String remover(ObservacoesFiscais observacoesFiscais) {
        ObservacoesFiscaisDao dao = new ObservacoesFiscaisDao();
        String resultado = dao.removerObservacoesFiscais(observacoesFiscais);
        return resultado;
    }
               public ObservacoesFiscais selecionar(Long codObservacoesFiscais) {
        ObservacoesFiscaisDao dao = new ObservacoesFiscaisDao();
        return dao.selecionar(codObservacoesFiscais);
    }
}
