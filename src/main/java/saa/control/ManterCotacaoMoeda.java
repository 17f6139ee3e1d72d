/*
 * Manages currency quotes by building filter strings, or filling CotacaoMoeda objects, and handing
 * them to CotacaoMoedaDao, with a new DAO for each call. buscaCotacao finds the quote in force on
 * a date. calcValorAlt, calcValorReal and calculaCotacoesMoedas build on buscaCotacao to convert
 * values and to show the quote of every currency as HTML. atualizarCotacoes uses listar and
 * removerCotacaoMoeda to replace or skip quotes already stored for the same currency and date.
 */
package saa.control;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.CotacaoMoedaDao;
import saa.model.CotacaoMoeda;
import saa.model.Moeda;
import saa.model.Util;

public class ManterCotacaoMoeda {

    /**
     * Used by calculaCotacoesMoedas to fetch the list of every registered currency.
     */
    ManterMoeda controleMoeda = new ManterMoeda();

    /**
     * Builds a new quote without a code from the given values and returns the DAO's result text.
     * alterarCotacaoMoeda also sets the code and calls the DAO's update method instead.
     */
    public String inserirCotacaoMoeda(Moeda moeda, Date dataCotMoeda, Double valor) {
        String resultado = "";
        CotacaoMoeda c = new CotacaoMoeda();
        c.setMoeda(moeda);
        c.setDataCotMoeda(dataCotMoeda);
        c.setValor(valor);

        CotacaoMoedaDao dao = new CotacaoMoedaDao();
        resultado = dao.inserirCotacaoMoeda(c);
        return resultado;
    }

    public CotacaoMoeda gravar(CotacaoMoeda cotacaoMoeda, boolean mensagem, final JInternalFrame jf) {
        CotacaoMoedaDao dao = new CotacaoMoedaDao();
        return dao.gravar(cotacaoMoeda, mensagem, jf);
    }

    public boolean atualizarCotacoes(List<CotacaoMoeda> inserir, final JInternalFrame jf, boolean sobrescreve) {

        boolean retorno = true;

        List<CotacaoMoeda> excluir = new ArrayList<CotacaoMoeda>();

        // Each incoming quote is checked against stored quotes of the same currency on the same
        // date. With sobrescreve true those quotes are removed before saving; with false the quote
        // is saved only when none exists yet.
        for (CotacaoMoeda cot : inserir) {

            try {

                excluir = listar(cot, cot.getDataCotMoeda(), cot.getDataCotMoeda());

                if (sobrescreve || excluir.isEmpty()) {

                    for (CotacaoMoeda cotEx : excluir) {
                        removerCotacaoMoeda(cotEx);
                    }

                    CotacaoMoedaDao dao = new CotacaoMoedaDao();
                    cot = dao.gravar(cot, false, jf);

                }

            } catch (Exception e) {
                // A failure makes the method return false, but the loop goes on with the next
                // quote and keeps the saves already done.
                retorno = false;
            }
        }

        return retorno;
    }

    public List<CotacaoMoeda> listar(CotacaoMoeda p, final Date dataIni, final Date dataFin) throws Exception {
        final String condicao;
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        // The date range is always applied, formatted as yyyy/MM/dd. Passing the same date twice,
        // as atualizarCotacoes does, limits the result to that day.
        String condicaoFinal = " where 1=1 "
                + " and dataCotMoeda between '" + f.format(dataIni) + "' and '" + f.format(dataFin) + "'";

        if (p != null) {
            if (p.getDataCotMoeda() != null) {
                condicaoFinal += " and dataCotMoeda = '" + Util.dataFormatoSql(p.getDataCotMoeda()) + "'";
            }
            if (p.getMoeda() != null) {
                condicaoFinal += " and codMoeda = " + p.getMoeda().getCodMoeda();
            }
        }

        condicao = condicaoFinal;
        CotacaoMoedaDao dao = new CotacaoMoedaDao();

        return dao.listar(condicao);
    }

    public String removerCotacaoMoeda(CotacaoMoeda cotacaoMoeda) {
        CotacaoMoedaDao dao = new CotacaoMoedaDao();
        String resultado = dao.removerCotacaoMoeda(cotacaoMoeda);

        return resultado;
    }

    public String alterarCotacaoMoeda(Long codCotMoeda, Moeda moeda, Date dataCotMoeda, Double valor) {
        String resultado = "";
        CotacaoMoeda c = new CotacaoMoeda();
        c.setCodCotMoeda(codCotMoeda);
        c.setMoeda(moeda);
        c.setDataCotMoeda(dataCotMoeda);
        c.setValor(valor);

        CotacaoMoedaDao dao = new CotacaoMoedaDao();
        resultado = dao.alterarCotacaoMoeda(c);
        return resultado;
    }

    public Double buscaCotacao(Moeda moedaAlt, Date data) {

        // The subquery picks the latest quote date on or before the given date for this currency,
        // so a day without its own quote gets the last earlier value. Unlike listar, this
        // condition starts with ' and' and has no 'where'.
        CotacaoMoedaDao dao = new CotacaoMoedaDao();

        //Busca da última cotação cadastrada
        final String condicao = " and moeda = " + moedaAlt.getCodMoeda() + " and dataCotMoeda = (Select Max(dataCotMoeda)"
                + " FROM saa.model.CotacaoMoeda where dataCotMoeda <= '" + Util.dataFormatoSql(data) + "' " + "and moeda = "
                + moedaAlt.getCodMoeda() + ")";

        return dao.retornaDouble("valor", condicao);
    }

    /**
     * Método que calcula as cotações de todas as moedas cadastradas, com base
     * na data passada
     *
     * @param data
     * @return texto HTML com as cotações
     */
    public String calculaCotacoesMoedas(Date data) {

        String resultado = "<html>";
        try {

            List<Moeda> moedas = new ArrayList<Moeda>();

            moedas = controleMoeda.listar(null);

            // Each currency adds its bold name, its quote with four decimals and a ' | '
            // separator. Any exception stops the loop and keeps the text built so far.
            for (Moeda m : moedas) {

                resultado += "<b><span style=\"color:#0B0B61\">" + m.getNomeMoeda() + "</span></b>: "
                        + Util.convertDoubleEmString_Valor4Decimais(buscaCotacao(m, data)) + " | ";
            }

            resultado += "</html>";
        } catch (Exception e) {
        }

        // Cutting at the last '|' removes the trailing separator and all text after it. With no
        // currencies the text is '<html></html>', which has no '|' and is kept as it is.
        int posSeparador = resultado.lastIndexOf("|");
        if (posSeparador >= 0) {
            resultado = resultado.substring(0, posSeparador);
        }

        return resultado;
    }

    /**
     * Método que retorna o valor convertido para a moeda desejada
     *
     * @param moedaAlt
     * @param valor
     * @param data
     * @return valor convertido
     */
    public Double calcValorAlt(Moeda moedaAlt, Double valor, Date data) {
        ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
        Double retorno;
        // Starts at 1.0 so that a failed lookup leaves the value unconverted.
        Double cotacao = new Double(1.0);

        try {

            cotacao = controleCotacaoMoeda.buscaCotacao(moedaAlt, data);
        } catch (Exception e) {
        }

        // A zero quote is replaced by 1.0 so the division below never divides by zero. For
        // example, valor 100.0 at a quote of 5.0 gives 20.0.
        if (cotacao == 0.0) {
            cotacao = 1.0;
        }

        retorno = valor / cotacao;
        return retorno;
    }
    
    /**
     * Método que retorna o valor convertido para a moeda de Real
     *
     * @param moedaAlt
     * @param valorAlt
     * @param data
     * @return valor em Real
     */
    public Double calcValorReal(Moeda moedaAlt, Double valorAlt, Date data) {
        Double retorno = 0.0;
        Double cotacao = buscaCotacao(moedaAlt, data);
        
        // Multiplies back into the base value, so 20.0 at a quote of 5.0 gives 100.0. A zero quote
        // yields 0.0 instead.
        if(cotacao != 0.0){
            retorno = valorAlt * cotacao;
        }
        
        return retorno;
    }
}
