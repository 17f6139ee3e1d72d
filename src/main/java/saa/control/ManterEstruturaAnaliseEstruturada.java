/*
 * Maintains the nodes of a structured analysis, which form a tree of dotted sequence codes such as
 * "001" and "001.002". Saving, loading and removal go straight to the DAO. listar filters one
 * analysis ordered by code, and listarSequencia derives the next code among a node's children by
 * bumping the highest sibling's last segment.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;

import saa.dao.EstruturaAnaliseEstruturadaDao;
import saa.model.AnaliseEstruturada;
import saa.model.EstruturaAnaliseEstruturada;

public class ManterEstruturaAnaliseEstruturada {

    public EstruturaAnaliseEstruturada gravar(EstruturaAnaliseEstruturada estruturaEstruturaAnaliseEstruturada, boolean mensagem, JInternalFrame jf) {
        EstruturaAnaliseEstruturadaDao dao = new EstruturaAnaliseEstruturadaDao();
        return dao.gravar(estruturaEstruturaAnaliseEstruturada, mensagem, jf);
    }

    /**
     * ae must be non-null. A non-null but empty description still adds like '%%', which keeps only
     * rows whose description is non-null.
     */
    public List<EstruturaAnaliseEstruturada> listar(AnaliseEstruturada ae, EstruturaAnaliseEstruturada p) throws Exception {
        String condicao = " where 1=1 and analiseEstruturada=" + ae.getCodAnaliseEstruturada();
        if (p != null) {
            if (p.getCodEstruturaAnaliseEstruturada() != null) {
                condicao = condicao + " and codEstruturaAnaliseEstruturada = " + p.getCodEstruturaAnaliseEstruturada();
            }
            if (p.getDescricaoEstruturaAnaliseEstruturada() != null) {
                condicao = condicao + " and descricaoEstruturaAnaliseEstruturada like'%"
                        + p.getDescricaoEstruturaAnaliseEstruturada().replace("'", "''") + "%'";
            }
        }
        EstruturaAnaliseEstruturadaDao dao = new EstruturaAnaliseEstruturadaDao();
        // Sorted by sequence text, which follows tree order while segments stay three digits.
        return dao.listar(condicao + " Order By sequenciaEstruturaAnaliseEstruturada");
    }

    public String removerEstruturaAnaliseEstruturada(EstruturaAnaliseEstruturada estruturaEstruturaAnaliseEstruturada) {
        EstruturaAnaliseEstruturadaDao dao = new EstruturaAnaliseEstruturadaDao();
        String resultado = dao.removerEstruturaAnaliseEstruturada(estruturaEstruturaAnaliseEstruturada);
        return resultado;
    }

    public EstruturaAnaliseEstruturada selecionarEstruturaAnaliseEstruturada(Long codEstruturaAnaliseEstruturada) {
        EstruturaAnaliseEstruturadaDao dao = new EstruturaAnaliseEstruturadaDao();
        return dao.selecionarEstruturaAnaliseEstruturada(codEstruturaAnaliseEstruturada);
    }

    /**
     * A null mae means root level. Descending order puts the highest sibling code first.
     */
    public String listarSequencia(AnaliseEstruturada ae, EstruturaAnaliseEstruturada mae) {
        String condicao = " where 1=1 and analiseEstruturada=" + ae.getCodAnaliseEstruturada();
        if (mae != null) {
            condicao = condicao + " and estruturaAnaliseEstruturadaMae = " + mae.getCodEstruturaAnaliseEstruturada();
        } else {
            condicao = condicao + " and estruturaAnaliseEstruturadaMae is null ";
        }
        EstruturaAnaliseEstruturadaDao dao = new EstruturaAnaliseEstruturadaDao();
        List<EstruturaAnaliseEstruturada> lista = new ArrayList<EstruturaAnaliseEstruturada>();

        try {
            lista = dao.listar(condicao + " Order By sequenciaEstruturaAnaliseEstruturada desc");
        } catch (Exception ex) {
            Logger.getLogger(ManterEstruturaAnaliseEstruturada.class.getName()).log(Level.SEVERE, null, ex);
            // Lookup failures are logged and rethrown, since no safe code could be derived.
            throw new IllegalStateException(ex);
        }

        // No siblings yet: under a parent "001" the result is "001.001". At root mae is null, the
        // exception is swallowed, and the result is "001".
        if (lista.isEmpty()) {
            String inicio = "";
            try{
                inicio = mae.getSequenciaEstruturaAnaliseEstruturada() + ".";
            }catch (Exception e){
                
            }
            return inicio + "001";
        } else {
            // Example "001.007": the last segment is "007" and the prefix is "001.". A root code
            // "003" has no dot, so lastIndexOf gives -1, fim stays "003" and the prefix becomes
            // "".
            String inicio = lista.get(0).getSequenciaEstruturaAnaliseEstruturada();
            String fim = inicio;
            try{
                fim = inicio.substring(inicio.lastIndexOf(".") + 1);
            }catch (Exception e){
                
            }
            try{
                inicio = inicio.substring(0, inicio.lastIndexOf(".") + 1);
            }catch(Exception e){
                inicio = "";
            }
            // Throws NumberFormatException if the last segment is not numeric.
            int numero = Integer.parseInt(fim);
            numero++;
            String numeroF = String.valueOf(numero);
            String numeroFormatado = "";
            // pads the sequence number to three digits
            for (int i = numeroF.length(); i < 3; i++) {
                numeroFormatado = numeroFormatado + "0";
            }
            // With "007" the result is "001.008". Past 999 no padding is added, so 999 becomes
            // "1000".
            return inicio + numeroFormatado + numeroF;
        }
    }
}
