/*
 * Saves, lists and removes PrevEmbContrato records through the inherited generic DAO. Saving
 * returns the stored object, listing takes either a plain condition or a custom query with fields,
 * joins and ordering, and removal reloads the row by codPrevEmbContrato.
 */
package saa.dao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.model.PrevEmbContrato;

public class PrevEmbContratoDao extends GenericaDao<PrevEmbContrato>{

        /**
         * msg and ifr are forwarded in that order, and the inherited result is cast back to
         * PrevEmbContrato.
         */
        public PrevEmbContrato gravarPrevEmbContrato(PrevEmbContrato prevEmbContrato, boolean msg, JInternalFrame ifr) {
        return (PrevEmbContrato) this.inserirRetornoObj(prevEmbContrato, msg, ifr);
    }
    
    public List<PrevEmbContrato> listar( String condicao) throws Exception{
        List<PrevEmbContrato> prevEmbContratos = new ArrayList<PrevEmbContrato>();
        if("".equals(condicao)){
            prevEmbContratos = this.listaCompleta();
        }else{
            prevEmbContratos = this.listaPorCondicao(condicao);
        }
        return prevEmbContratos;
    }
    
    public List<PrevEmbContrato> listarPersonalizado(String campos, String joins, String condicao, String ordenacao) throws Exception {
        List<PrevEmbContrato> prevEmbContratos = new ArrayList<PrevEmbContrato>();
        // An empty condition ignores campos, joins and ordenacao and returns the whole table.
        if ("".equals(condicao)) {
            prevEmbContratos = this.listaCompleta();
        } else {
            prevEmbContratos = this.listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
        }
        return prevEmbContratos;
    }
    
    public String removerPrevEmbContrato(PrevEmbContrato prevEmbContrato) {
        String resultado = "";
        // The stored row found by codPrevEmbContrato, not the argument itself, is passed to
        // remover.
        PrevEmbContrato m = buscaGenericaLong("codPrevEmbContrato",prevEmbContrato.getCodPrevEmbContrato());
        resultado = remover(m);
        return resultado;
    }
}
