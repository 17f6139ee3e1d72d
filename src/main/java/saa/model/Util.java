/*
 * Static helpers shared by the desktop screens. They convert doubles to pt-BR text (plain,
 * accounting with parentheses, and HTML with bold and colored spans) and parse those formats back.
 * They format and parse dates with fixed patterns. They color JTables by computing a list of row
 * indexes and installing one renderer per column, and they open or reuse single help and
 * exchange-rate internal frames on a JDesktopPane. State lives in static fields: the logged-in
 * user that setUsuario must fill before atualizaUsuario or gravarLog use it, the main JFrame that
 * sizes the wait dialog, and the wait dialog that iniciaProcesso replaces and encerraProcesso
 * disposes.
 */
package saa.model;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableCellRenderer;

import niceswing.JDateField.JDateField;

import saa.control.GenericaTableModel;
import saa.control.ManterLog;
import saa.control.ManterMoeda;
import saa.control.ManterUsuario;
import saa.util.ColorCellRendererBaixa;
import saa.util.ColorCellRendererCotacao;
import saa.util.ColorCellRendererCotacaoFixed;
import saa.util.ColorCellRendererDocumento;
import saa.util.ColorCellRendererFluxo;
import saa.util.ColorCellRendererHistoricoMalote;
import saa.util.ColorCellRendererItensMalote;
import saa.view.DL_Aguarde;
import saa.view.IF_TaxaCambio;
import saa.view.IF_TelaAjuda;
import saa.view.Principal;

/**
 * Has only static members, so the user, main window and wait dialog held below exist once for the
 * whole JVM and every screen sees the same values.
 */
public class Util {

    /**
     * Current user, shared by every caller; null until setUsuario runs, and read by gravarLog,
     * getUsuario and atualizaUsuario.
     */
    private static Usuario usuario;
    /**
     * Main window whose bounds the no-argument iniciaProcesso copies onto the wait dialog; it must
     * be assigned before that call can show anything.
     */
    public static JFrame principal;
    //Chamada a classe para gerar o log
    static ManterLog controleLog = new ManterLog();

    /** Atualiza os dados do usuario*/
    public static void atualizaUsuario() {

        ManterUsuario controleUsuario = new ManterUsuario();
        // Reloads the record by the cached user's key, so setUsuario must have run first or
        // usuario.getCodUsu() throws NullPointerException; the reloaded object replaces the cached
        // one for every later getUsuario caller.
        usuario = controleUsuario.selecionarUsuario(usuario.getCodUsu());

    }

    /** Retorna a data com a quantidade de dias menos informado.*/
    public static Date removeDias(Date date, Integer dias) {

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // Sets the day field out of range and lets the lenient calendar carry over: day 3 minus 5
        // gives day -2, which normalizes to the 29th of a 31-day previous month. The time of day
        // is kept from date, and a negative dias adds days instead.
        gc.set(GregorianCalendar.DAY_OF_MONTH, gc.get(GregorianCalendar.DAY_OF_MONTH) - dias);

        return gc.getTime();
    }

    /** Retorna a data com a quantidade de dias mais informado.*/
    public static Date adicionaDias(Date date, Integer dias) {

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // Same carry-over rule as removeDias: day 30 plus 5 becomes day 35, which in a 31-day
        // month normalizes to the 4th of the next month.
        gc.set(GregorianCalendar.DAY_OF_MONTH, gc.get(GregorianCalendar.DAY_OF_MONTH) + dias);

        return gc.getTime();
    }

    /** Retorna a moeda padrão.*/
    public static Moeda retornaMoedaPadrao() {

        ManterMoeda controleMoeda = new ManterMoeda();
        // Looks up the currency stored under key 1; what comes back, including null, is decided
        // entirely by ManterMoeda.
        return controleMoeda.selecionarMoeda(new Long("1"));

    }

    /**
     * Stamps the text with the current time and the cached user, which is null if setUsuario was
     * never called, then hands it to the single shared ManterLog instance.
     */
    public static void gravarLog(String texto) {
        Log log = new Log();
        log.setDataHoraLog(new Date());
        log.setUsuarioLog(getUsuario());
        log.setTextoLog(texto);

        controleLog.gravar(log);
    }

    /** retorna o usuario.*/
    public static Usuario getUsuario() {
        return usuario;
    }
    public static Rectangle framePrincipal = new Rectangle();

    //DIALOGO DE ESPERA DE UM PROCESSO
    private static JDialog dialogo = new DL_Aguarde(null, true);

    /**
     * Shows a fresh wait dialog covering the top-level window that holds jif's desktop; jif must
     * already sit in a JDesktopPane, otherwise getDesktopPane() returns null and the call throws.
     */
    public static void iniciaProcesso(JInternalFrame jif) {

        // Replaces the shared reference, so encerraProcesso disposes only the dialog from the
        // latest call; start and end calls should therefore pair one to one.
        dialogo = new DL_Aguarde(null, true);
        dialogo.setLocationRelativeTo(null);
        // Modeless so setVisible(true) returns at once and the caller can do its work; left modal,
        // the call would block here until the dialog closed.
        dialogo.setModalityType(Dialog.ModalityType.MODELESS);
        // These bounds override the centering two lines up, so the dialog lies over the whole
        // window rather than sitting in the middle.
        dialogo.setBounds(jif.getDesktopPane().getTopLevelAncestor().getBounds());
        dialogo.setVisible(true);

    }

    /**
     * Same as the other overload but sized from the principal field; any exception, such as
     * principal still being null, is swallowed and the caller carries on without a visible dialog.
     */
    public static void iniciaProcesso() {
        try {
            dialogo = new DL_Aguarde(null, true);
            dialogo.setLocationRelativeTo(null);
            dialogo.setModalityType(Dialog.ModalityType.MODELESS);
            dialogo.setBounds(principal.getBounds());
            dialogo.setVisible(true);


        } catch (Exception e) {
        }


    }

    public static void encerraProcesso() {
        // Disposes whichever dialog the last iniciaProcesso stored; before any such call the field
        // holds the instance created at class load, so this does not fail on null.
        dialogo.dispose();
    }

    /**
     * Parses a four-digit year into the first instant of that year in the default time zone; on a
     * parse error the exception is logged and null is returned, so callers must check for null.
     */
    public static java.util.Date converteStringEmDateAno(String data) {
        DateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = (Date) formatter.parse(data);        
        } catch (ParseException ex) {
            Logger.getLogger(Util.class.getName()).log(Level.SEVERE, null, ex);
        }

        return date;

    }

    public static java.util.Date converteStringEmDateMes(String data) {
        // Month text uses the default locale's abbreviations, the same ones dataFormatoMesAno
        // writes, so its output parses back here on the same machine.
        DateFormat formatter = new SimpleDateFormat("MMM/yyyy");
        Date date = null;
        try {
            date = (Date) formatter.parse(data);        
        } catch (ParseException ex) {
            Logger.getLogger(Util.class.getName()).log(Level.SEVERE, null, ex);
        }

        return date;

    }

    /**
     * The default lenient SimpleDateFormat accepts out-of-range fields, so a day of 32 rolls into
     * the following month instead of failing; only text that does not fit the pattern yields a
     * logged error and null.
     */
    public static java.util.Date converteStringEmDate(String data) {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = (Date) formatter.parse(data);        
        } catch (ParseException ex) {
            Logger.getLogger(Util.class.getName()).log(Level.SEVERE, null, ex);
        }

        return date;

    }

    /* Ira exibir um pop-up com as colunas e suas respectivas larguras, contando da esquerda para direita, iniciando com o index em 0*/
    public static void larguraColunas(JTable table) {
        // Builds one line per column in view order, "Coluna i: width", from each column's
        // preferred width.
        String iu = "";
        for (int i = 0; i < table.getColumnCount(); i++) {
            int width = table.getColumnModel().getColumn(i).getPreferredWidth();
            iu = iu + "Coluna " + i + ": " + width + "\n";
        }
        // A null parent centers the message dialog on screen with no owner window.
        JOptionPane.showMessageDialog(null, iu);

    }

    /**
     * Rounds to two decimals by formatting through convertDoubleEmString_Valor and parsing back:
     * 1234.5678 becomes "1.234,57" and then 1234.57, with DecimalFormat's default HALF_EVEN mode
     * deciding exact ties.
     */
    public static Double arredondaDouble(Double valor) {

        String valorString = convertDoubleEmString_Valor(valor);
        return convertStringEmDouble_Valor(valorString);

    }

    /**
     * Four-decimal version of the same round trip: 2.123456 becomes "2,1235" and then 2.1235.
     */
    public static Double arredondaDouble4Casas(Double valor) {

        String valorString = convertDoubleEmString_Valor4Decimais(valor);
        return convertStringEmDouble_Valor(valorString);

    }

    /**
     * Reads pt-BR text by dropping the thousands dots and turning the decimal comma into a dot:
     * "1.234,56" becomes "1234.56" and then 1234.56. Text without a comma, such as "1.5", loses
     * its dot and reads as 15, and non-numeric text throws NumberFormatException.
     */
    public static Double convertStringEmDouble_Valor(String valor) {

        String retorno = valor;
        retorno = retorno.replace(".", "");
        retorno = retorno.replace(",", ".");
        return Double.parseDouble(retorno);
    }

    public static Double convertStringEmDouble_ValorHTML(String valor) {

        /*Obtendo texto dentro do html negrito*/
        try{
            // Takes the text between <b> and </b>, skipping the three characters of the opening
            // tag, so "<html><b>1.234,56</b></html>" yields 1234.56. When a tag is missing,
            // substring throws, the catch keeps valor unchanged and it is parsed as plain text.
            valor = valor.substring(valor.indexOf("<b>")+3, valor.indexOf("</b>"));
        }catch(Exception e){}

        String retorno = valor;
        retorno = retorno.replace(".", "");
        retorno = retorno.replace(",", ".");
        return Double.parseDouble(retorno);
    }

    /**
     * Tries three layouts in turn (colored span, bold only, plain accounting text) and returns 0.0
     * when all of them fail, so unreadable input comes back as zero rather than as an exception.
     */
    public static Double convertStringEmDouble_ValorTODOSFORMATOS(String valor) {

        Double resultado = 0.0;

        /*formato segundo nivel de arremendamento*/
        try{
        // Offset 28 is the length of the opening span tag the accounting formatters write: 12
        // characters for <span style=, 15 for the quoted color with its seven-character code, and
        // 1 for >. It lands on the first character of the value, where "(" marks a negative.
        String negativo = String.valueOf(valor.charAt(valor.indexOf("<span style=") + 28));
        if(negativo.equals("(")){

            // Skips the "(" too (offset 29) and stops before ")</span>": "(1.234,56)" inside the
            // span gives "-1.234,56", which parses as -1234.56.
            valor = "-" + valor.substring(valor.indexOf("<span style=") + 29, valor.indexOf(")</span>"));

        }else{

            // With no closing span, indexOf gives -1 and substring throws, which hands control to
            // the bold layout below.
            valor = valor.substring(valor.indexOf("<span style=") + 28, valor.indexOf("</span>"));
        }

        String retorno = valor;
        retorno = retorno.replace(".", "");
        retorno = retorno.replace(",", ".");
        resultado = Double.parseDouble(retorno);
        }catch(Exception e){

            try{

                /*formato primeiro nivel de arremendamento*/
                String negativo = String.valueOf(valor.charAt(valor.indexOf("<b>")+3));
                // Bold-only layout as written by convertDoubleEmString_ValorContabilNegritoSemCor:
                // "<html><b>(10,00)</b></html>" gives -10.0, with 3 characters skipped for <b> and
                // 4 when the "(" follows.
                if(negativo.equals("(")){

                    valor = "-" + valor.substring(valor.indexOf("<b>")+4, valor.indexOf(")</b>"));

                }else{

                    valor = valor.substring(valor.indexOf("<b>")+3, valor.indexOf("</b>"));
                }

                String retorno = valor;
                retorno = retorno.replace(".", "");
                retorno = retorno.replace(",", ".");
                resultado = Double.parseDouble(retorno);
            }catch(Exception ee){

                // Last attempt; if it also throws, the exception is dropped and resultado stays at
                // 0.0.
                try{

                    /*formato sem html, padrao do sistema*/
                    if(valor.contains("(")){

                        // Plain accounting text as written by
                        // convertDoubleEmString_ValorContabilSemHTML: "(1.500,50)" becomes
                        // "-1.500,50" and then -1500.5.
                        valor = "-"+valor.substring(valor.indexOf("(") + 1, valor.indexOf(")"));

                    }

                    String retorno = valor;
                    retorno = retorno.replace(".", "");
                    retorno = retorno.replace(",", ".");
                    resultado = Double.parseDouble(retorno);

                    }catch(Exception eee){}
            }
        }

        return resultado;
    }

    /**
     * Handles only the colored-span layout, with the negative in parentheses inside the span,
     * using the same 28 and 29 offsets as convertStringEmDouble_ValorTODOSFORMATOS. Any other text
     * falls through unchanged to the plain parse, which throws NumberFormatException on leftover
     * markup or parentheses.
     */
    public static Double convertStringEmDouble_ValorHTMLComCor(String valor) {

        /*Obtendo texto dentro do span formatado*/
        try{

            String negativo = String.valueOf(valor.charAt(valor.indexOf("<span style=") + 28));
            if(negativo.equals("(")){
                
                valor = "-" + valor.substring(valor.indexOf("<span style=") + 29, valor.indexOf(")</span>"));

            }else{

               valor = valor.substring(valor.indexOf("<span style=") + 28, valor.indexOf("</span>"));
            }

        }catch(Exception e){}

        String retorno = valor;
        retorno = retorno.replace(".", "");
        retorno = retorno.replace(",", ".");
        return Double.parseDouble(retorno);
    }

    public static String dataFormatoMesAno(Date date) {
        // Default-locale month abbreviation and four-digit year, the reverse of
        // converteStringEmDateMes.
        SimpleDateFormat formatoSQL = new SimpleDateFormat("MMM/yyyy");
        return formatoSQL.format(date);
    }

    public static String dataFormatoAno(Date date) {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy");
        return formatoSQL.format(date);
    }

    /**
     * Collects the model rows whose value in colunaCondicao equals textoCondicao. It then installs
     * a ColorCellRenderer with those rows on columns 0 to qtdcolunas-1, or only on colunaCondicao
     * when apenasColuna is true. Every checked cell must be non-null because equals is called on
     * it. The row list is computed once, so the table needs another call after its model changes.
     */
    public static void pintarTabela(Color back, Color fore, JTable table, boolean apenasColuna, int colunaCondicao, Object textoCondicao, int qtdcolunas){


        if(!apenasColuna){

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(table.getModel().getValueAt(i, colunaCondicao).equals(textoCondicao)){
                        linhasPintar.add(i);
                    }
                }
                for(int j=0;j<qtdcolunas;j++){        
                    // Each column gets its own renderer instance, all built from the same row
                    // list.
                    table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
                }

        }else{

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(table.getModel().getValueAt(i, colunaCondicao).equals(textoCondicao)){
                        linhasPintar.add(i);
                    }
                }

                table.getColumnModel().getColumn(colunaCondicao).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
        }

    }

    /**
     * Same as the overload above, except that a row qualifies when its cell in colunaCondicao is
     * non-null rather than equal to a given value.
     */
    public static void pintarTabela(Color back, Color fore, JTable table, boolean apenasColuna, int colunaCondicao, int qtdcolunas){


        if(!apenasColuna){

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(table.getModel().getValueAt(i, colunaCondicao) != null){
                        linhasPintar.add(i);
                    }
                }
                for(int j=0;j<qtdcolunas;j++){
                    table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
                }

        }else{

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(table.getModel().getValueAt(i, colunaCondicao) != null){
                        linhasPintar.add(i);
                    }
                }

                table.getColumnModel().getColumn(colunaCondicao).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
        }

    }

    /**
     * Rows qualify when model column 6 is not the empty string, and a null cell there throws.
     * Column 6 gets the renderer built with the extra true flag and every other column of the
     * table gets the plain one.
     */
    public static void pintarTabelaMalote(Color back, Color fore, JTable table){


            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(!table.getModel().getValueAt(i, 6).equals("")){
                        linhasPintar.add(i);
                    }
                }
                for(int j=0;j<table.getColumnCount();j++){
                    if(j == 6){
                        table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar, true));
                    }else{
                        table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
                    }
                    
                }

    }

    /**
     * Like the overload with textoCondicao, but with apenasColuna true the renderer goes on
     * colunaPintar rather than on the condition column, so one column can be colored by another
     * column's value.
     */
    public static void pintarTabela(Color back, Color fore, JTable table, boolean apenasColuna, int colunaCondicao, int colunaPintar, Object textoCondicao, int qtdcolunas){


        if(!apenasColuna){

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(table.getModel().getValueAt(i, colunaCondicao).equals(textoCondicao)){
                        linhasPintar.add(i);
                    }
                }
                for(int j=0;j<qtdcolunas;j++){
                    table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
                }

        }else{

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    if(table.getModel().getValueAt(i, colunaCondicao).equals(textoCondicao)){
                        linhasPintar.add(i);
                    }
                }

                table.getColumnModel().getColumn(colunaPintar).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
        }

    }

    /**
     * The same four-decimal round trip as arredondaDouble4Casas, done inline: 0.123456 becomes
     * "0,1235" and then 0.1235.
     */
    public static Double formataDouble4Decimais(Double valor){

        DecimalFormat formato = new DecimalFormat("##,###,###,##0.0000", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formato.setMinimumFractionDigits(4);
        formato.setParseBigDecimal(true);
        String retorno = formato.format(valor);
        retorno = retorno.replace(".", "");
        retorno = retorno.replace(",", ".");
        return Double.parseDouble(retorno);
    }

    /**
     * The model must be a GenericaTableModel holding ItensDocumento rows, or the cast throws; rows
     * whose item has any stock movement are colored on the first qtdcolunas columns.
     */
    public static void pintarTabelaEstoqueDocumentoItens(Color back, Color fore, JTable table, int qtdcolunas){

        List<Integer> linhasPintar = new ArrayList();
        for(int i=0;i<table.getRowCount();i++){
            ItensDocumento id = (ItensDocumento) ((GenericaTableModel) table.getModel()).getObject(i);
            if( !id.getMovimentoEstoque().isEmpty() ){
                linhasPintar.add(i);
            }
        }

        for(int j=0;j<qtdcolunas;j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
        }
    }

    /**
     * Lists every row, so every cell of column coluna is drawn by the renderer built with the true
     * flag.
     */
    public static void pintarTabelaBaixaSombra(Color back, Color fore, JTable table, int coluna){

        List<Integer> linhasPintar = new ArrayList();
        for(int i=0;i<table.getRowCount();i++){
            linhasPintar.add(i);
        }

        for(int j=0;j<table.getRowCount();j++){
            table.getColumnModel().getColumn(coluna).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar, true));
        }

    }

    /**
     * Rows whose Baixa is cancelled go to ColorCellRendererBaixa along with the table; columns 0
     * to 4 get the false flag and columns from index 5 on get the true flag. The model must be a
     * GenericaTableModel of Baixa.
     */
    public static void pintarTabelaBaixaCancelado(JTable table){

        List<Integer> linhasPintar = new ArrayList();
        for(int i=0 ; i<table.getRowCount() ; i++){
            Baixa b = (Baixa) ((GenericaTableModel) table.getModel()).getObject(i);
            if(b.getCanceladaBaixa()){
                linhasPintar.add(i);
            }
        }

        for(int j=0 ; j<table.getColumnCount() ; j++){
            if(j >= 5){
                table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererBaixa(linhasPintar, table, true));
            }else{
                table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererBaixa(linhasPintar, table, false));
            }
            
        }

    }

    /**
     * Uses fixed colors; rows whose AplicBem returns true from getTrocaMarcador are colored on the
     * first qtdcolunas columns.
     */
    public static void pintarTabelaAplicBem(JTable table, int qtdcolunas){

        Color back = new Color(64, 128, 128);
        Color fore = Color.WHITE;
        List<Integer> linhasPintar = new ArrayList();
        for(int i=0;i<table.getRowCount();i++){
            AplicBem apl = (AplicBem) ((GenericaTableModel) table.getModel()).getObject(i);
            if( apl.getTrocaMarcador() ){
                linhasPintar.add(i);
            }
        }

        for(int j=0;j<qtdcolunas;j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
        }
    }

    /**
     * Clears first so that only the given rows stay selected, then adds each index as a one-row
     * interval, so [1, 3] selects rows 1 and 3 but not row 2. An empty array just clears the
     * selection.
     */
    public static void selecionarLinhasTabela(int[] linhas, JTable tabela){

        ListSelectionModel selectionModel = tabela.getSelectionModel();
        selectionModel.clearSelection();
        for (int i = 0; i < linhas.length; i++) {
            selectionModel.addSelectionInterval(linhas[i], linhas[i]);
        }

    }

    /**
     * The caller chooses the rows; each column gets a new ColorCellRendererFluxo over the same
     * list, with coluna and the right-alignment flag passed through.
     */
    public static void pintarTabelaFluxo(JTable table, List<Integer> linhasPintar, JTable coluna, boolean alinhadireita){
        for(int j=0;j<table.getColumnCount();j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererFluxo(linhasPintar, coluna, alinhadireita));
        }
    }

    /**
     * All the decision data is handed to ColorCellRendererCotacao; this method only installs one
     * new instance on every column.
     */
    public static void pintarTabelaCotacao(JTable table, List<Integer[]> linhaColuna, List<Integer[]> linhaColunaBarato, List<Integer> linhasAtendidas, List<ItensRequisicao> ic, List<UnidadePessoa> fornecedores, List<ItensCotacao> itensCotacao){

       

        for(int j=0;j<table.getColumnCount();j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererCotacao(linhaColuna, linhaColunaBarato, linhasAtendidas, ic, fornecedores, itensCotacao));
        }

    }

    /**
     * Every column gets its own ColorCellRendererCotacaoFixed built from the same list of answered
     * rows.
     */
    public static void pintarTabelaCotacaoFixed(JTable table, List<Integer> linhasAtendidas){

        for(int j=0;j<table.getColumnCount();j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererCotacaoFixed(linhasAtendidas));
        }

    }

    /**
     * Rows whose Documento has fiscal situation "CANCELADA" or is marked as a forecast go into one
     * list. Putting the literal first in equals lets a null situation pass without throwing. The
     * renderer also receives the table.
     */
    public static void pintarTabelaDocumento(JTable table){

        List<Integer> linhasPintar = new ArrayList();
        for(int i=0 ; i<table.getRowCount() ; i++){
            Documento d = (Documento) ((GenericaTableModel) table.getModel()).getObject(i);
            if("CANCELADA".equals(d.getSituacaoFiscal())){
                linhasPintar.add(i);
            }else if(d.getPrevisaoDoc()){
                linhasPintar.add(i);
            }
        }

        for(int j=0 ; j<table.getColumnCount() ; j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererDocumento(linhasPintar, table));
        }
    }

    /**
     * Every row is listed, so ColorCellRendererHistoricoMalote decides the coloring from the table
     * alone.
     */
    public static void pintarTabelaHistoricosMalote(JTable table){

        List<Integer> linhasPintar = new ArrayList();
        for(int i=0 ; i<table.getRowCount() ; i++){
            linhasPintar.add(i);
        }

        for(int j=0 ; j<table.getColumnCount() ; j++){
            table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRendererHistoricoMalote(linhasPintar, table));
        }
    }

    /**
     * Only column 0 gets a renderer, with every row listed and the itens list passed along.
     */
    public static void pintarTabelaItensMalote(JTable table, List<ItensMaloteDocumentos> itens){

        List<Integer> linhasPintar = new ArrayList();
        for(int i=0 ; i<table.getRowCount() ; i++){
            linhasPintar.add(i);
        }

        table.getColumnModel().getColumn(0).setCellRenderer(new ColorCellRendererItensMalote(linhasPintar, table, itens));
    }

    /**
     * Rows whose installment due date is before the current moment, read back from a JDateField
     * set to now, are colored; with apenasColuna only colunaCondicao gets the renderer. The model
     * must be a GenericaTableModel of ParcelaDocumento, and a null due date throws.
     */
    public static void pintarTabelaPagReceb(Color back, Color fore, JTable table, boolean apenasColuna, int colunaCondicao, int qtdcolunas){

        JDateField hoje = new JDateField();
        hoje.setDate(new Date());

        if(!apenasColuna){

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    ParcelaDocumento parcela = (ParcelaDocumento) ((GenericaTableModel) table.getModel()).getObject(i);
                    
                    if(parcela.getVencimentoParcela().before(hoje.getDate())){
                        linhasPintar.add(i);
                    }
                }
                for(int j=0;j<qtdcolunas;j++){
                    table.getColumnModel().getColumn(j).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
                }

        }else{

            List<Integer> linhasPintar = new ArrayList();
                for(int i=0;i<table.getRowCount();i++){
                    ParcelaDocumento parcela = (ParcelaDocumento) ((GenericaTableModel) table.getModel()).getObject(i);
                    if(parcela.getVencimentoParcela().before(hoje.getDate())){
                        linhasPintar.add(i);
                    }
                }

                table.getColumnModel().getColumn(colunaCondicao).setCellRenderer(new ColorCellRenderer(back, fore, linhasPintar));
        }

    }

    /**
     * Fills the application-wide user that atualizaUsuario, gravarLog and getUsuario read.
     */
    public static void setUsuario(Usuario usuario) {
        Util.usuario = usuario;
    }

    /**
     * Adds Enter to the forward focus keys and Shift+Enter to the backward ones while keeping the
     * existing keys such as Tab. Each set is copied first because the one returned by
     * getFocusTraversalKeys cannot be modified.
     */
    public static void considerarEnterComoTab(Component comp) {

        Set<AWTKeyStroke> newKeystrokes = new HashSet<>(
        comp.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        newKeystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
        comp.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeystrokes);

        newKeystrokes = new HashSet<>(
        comp.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
        newKeystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER,
        java.awt.event.InputEvent.SHIFT_DOWN_MASK));
        comp.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeystrokes);

    }

    /**
     * pt-BR symbols give dots for grouping and a comma for decimals, always with two places:
     * 1234567.891 becomes "1.234.567,89" and 5.0 becomes "5,00".
     */
    public static String convertDoubleEmString_Valor(Double valor) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(2);
        formatoDois.setParseBigDecimal(true);
        return String.valueOf(formatoDois.format(valor));
    }

    /**
     * Negatives are written as the absolute value in parentheses, so -1500.5 gives the bold span
     * holding "(1.500,50)". The opening span tag is 28 characters with either color, and the
     * span-based parsers depend on that length, so the style text must keep it.
     */
    public static String convertDoubleEmString_ValorContabilNegrito(Double valor) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(2);
        formatoDois.setParseBigDecimal(true);
        
        if(valor < 0){
            return "<html><b><span style=\"color:#8A0808\">(" + String.valueOf(formatoDois.format(valor * -1)) + ")</span></b></html>";
        }else{
                return "<html><b><span style=\"color:#0B0B61\">" + String.valueOf(formatoDois.format(valor)) + "</span></b></html>";
        }        
       
    }

    /**
     * Bold only with no span: -10 gives "<html><b>(10,00)</b></html>", the second layout that
     * convertStringEmDouble_ValorTODOSFORMATOS accepts.
     */
    public static String convertDoubleEmString_ValorContabilNegritoSemCor(Double valor) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(2);
        formatoDois.setParseBigDecimal(true);

        if(valor < 0){
            return "<html><b>(" + String.valueOf(formatoDois.format(valor * -1)) + ")</b></html>";
        }else{
                return "<html><b>" + String.valueOf(formatoDois.format(valor)) + "</b></html>";
        }

    }

    /**
     * Colored span without bold; the same 28-character opening tag keeps the output readable by
     * the span-based parsers.
     */
    public static String convertDoubleEmString_ValorContabil(Double valor) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(2);
        formatoDois.setParseBigDecimal(true);

        if(valor < 0){
            return "<html><span style=\"color:#8A0808\">(" + String.valueOf(formatoDois.format(valor * -1)) + ")</span></html>";
        }else{
                return "<html><span style=\"color:#0B0B61\">" + String.valueOf(formatoDois.format(valor)) + "</span></html>";
        }

    }

    /**
     * Parentheses replace the minus sign and there is no markup: -1500.5 gives "(1.500,50)", which
     * only the last fallback of convertStringEmDouble_ValorTODOSFORMATOS reads.
     */
    public static String convertDoubleEmString_ValorContabilSemHTML(Double valor) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(2);
        formatoDois.setParseBigDecimal(true);

        if(valor < 0){
            return "(" + String.valueOf(formatoDois.format(valor * -1)) + ")";
        }else{
             return String.valueOf(formatoDois.format(valor));
        }

    }

    /**
     * Always four places: 2.5 becomes "2,5000".
     */
    public static String convertDoubleEmString_Valor4Decimais(Double valor) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.0000", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(4);
        formatoDois.setParseBigDecimal(true);
        return String.valueOf(formatoDois.format(valor));
    }

    /**
     * A qtdCasas above 2 appends one 0 per extra place, so 3 gives "##,###,###,##0.000" and
     * 1.23456 formats as "1,235". A value of 2 or less keeps exactly two places, so 0 still yields
     * "1,23".
     */
    public static String convertDoubleEmString_Valor(Double valor, int qtdCasas) {

        DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        formatoDois.setMinimumFractionDigits(2);
        formatoDois.setParseBigDecimal(true);
        
        if (qtdCasas > 2) {
            String df = "##,###,###,##0.00";
            for(int i=2 ; i<qtdCasas ; i++){
                df = df + "0";
            }

            formatoDois = new DecimalFormat(df, new DecimalFormatSymbols(new Locale("pt", "BR")));
            formatoDois.setMinimumFractionDigits(qtdCasas);

        }

        return String.valueOf(formatoDois.format(valor));
    }

    /**
     * Each call returns a new renderer, so one column's alignment can be set without affecting the
     * others; the two methods below work the same way.
     */
    public static DefaultTableCellRenderer alinhaEsquerda(){
        DefaultTableCellRenderer d = new DefaultTableCellRenderer();
        d.setHorizontalAlignment(SwingConstants.LEFT);
        return d;
    }
    public static DefaultTableCellRenderer alinhaCentro(){
        DefaultTableCellRenderer d = new DefaultTableCellRenderer();
        d.setHorizontalAlignment(SwingConstants.CENTER);
        return d;
    }
    public static DefaultTableCellRenderer alinhaDireita(){
        DefaultTableCellRenderer d = new DefaultTableCellRenderer();
        d.setHorizontalAlignment(SwingConstants.RIGHT);
        return d;
    }

    /**
     * Right-aligned with a fixed RGB background, as a new instance on each call.
     */
    public static DefaultTableCellRenderer colunaCodigo(){
        DefaultTableCellRenderer d = new DefaultTableCellRenderer();
        d.setBackground(new Color(212,208,200));
        d.setHorizontalAlignment(SwingConstants.RIGHT);
        return d;
    }

    /**
     * Standalone host for one internal frame: it sets the cached user to the record with key 1,
     * then shows jif alone in a maximized JFrame whose close ends the JVM. A PropertyVetoException
     * from setIcon, setMaximum or setSelected is logged, and the window is then never shown.
     */
    public static void executarJinternalFrame(JInternalFrame jif) {

        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));

        try {

            JFrame jf = new JFrame();
            jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            jf.setExtendedState(JFrame.MAXIMIZED_BOTH);
            JDesktopPane jDesktopPane2 = new JDesktopPane();

            jif.setResizable(false);
            jif.setIcon(false);
            jif.setMaximum(false);
            jif.moveToFront();
            jif.setSelected(true);
            jDesktopPane2.add(jif);
            jf.add(jDesktopPane2);
            jif.setVisible(true);
            jf.setVisible(true);

        } catch (PropertyVetoException ex) {
            Logger.getLogger(Util.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Turns 9 and X (either case) in the mask into #, then fills each # in turn with the next
     * character of pValue and drops any # left over. Mask "99/99" with "1234" gives "12/34", and
     * with "12" gives "12/". Value characters beyond the available # are ignored, and literal
     * letters in the mask come back upper-case.
     */
    public static String getValueMaskFormat(String pMask, String pValue) {

        pMask = pMask.replaceAll("9", "#");
        pMask = pMask.toUpperCase().replaceAll("X", "#");
        for (int i = 0; i < pValue.length(); i++) {
            pMask = pMask.replaceFirst("#", pValue.substring(i, i + 1));
        }

        return pMask.replaceAll("#", "");

    }

    public static String dataFormatoSql(Date date) {
        // Year, month and day joined by dashes.
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd");
        return formatoSQL.format(date);
    }

    public static String dataFormatoPadrao(Date date) {
        SimpleDateFormat formatoSQL = new SimpleDateFormat("dd/MM/yyyy");
        return formatoSQL.format(date);
    }

    public static String dataHora(Date date){
        SimpleDateFormat formatoSQL = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return formatoSQL.format(date);
    }

    public static String dataHoraCCe(Date date){
        // Adds the default time zone's short name after the seconds.
        SimpleDateFormat formatoSQL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        return formatoSQL.format(date);
    }

    public static String hora(Date date){
        SimpleDateFormat formatoSQL = new SimpleDateFormat("HH:mm");
        return formatoSQL.format(date);
    }

    /**
     * Builds a new help frame only to read its title, then looks for an open frame with that title
     * on frame's desktop. If one exists, it is restored, pointed at frame through definirTela and
     * brought to front, and the new instance is dropped. If that reuse throws
     * PropertyVetoException, the search goes on and a second help frame may be created.
     */
    public static void abrirAjuda(JInternalFrame frame) {
        IF_TelaAjuda telaAjuda = new IF_TelaAjuda(frame);
        for (JInternalFrame jInternalFrame : frame.getDesktopPane().getAllFrames()) {
            if (jInternalFrame.getTitle().equals(telaAjuda.getTitle())) {
                try {
                    telaAjuda = (IF_TelaAjuda) jInternalFrame;
                    telaAjuda.setIcon(false);
                    telaAjuda.definirTela(frame);
                    telaAjuda.moveToFront();
                    telaAjuda.setSelected(true);
                    return;
                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        // First opening: the frame is made resizable and maximizable and gets the listener before
        // it joins the same desktop as frame.
        try {
            telaAjuda.setResizable(true);
            telaAjuda.setIcon(false);
            telaAjuda.definirTela(frame);
            telaAjuda.moveToFront();
            telaAjuda.setSelected(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Closing un-maximizes the frame, iconifying sets the desktop icon to 200x30, and
        // activation and deactivation swap the frame icon between two images loaded from the
        // classpath.
        telaAjuda.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {


                try {
                    evt.getInternalFrame().setMaximum(false);
                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
                evt.getInternalFrame().getDesktopIcon().setSize(200, 30);
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_12_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_11_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }
        });
        frame.getDesktopPane().add(telaAjuda);
        telaAjuda.setMaximizable(true);
        telaAjuda.setVisible(true);
    }

    /**
     * Same as abrirAjuda(JInternalFrame) but with no source frame: definirTela gets null when an
     * open help frame is reused and is not called at all when a new one is created.
     */
    public static void abrirAjuda(JDesktopPane pane) {
        IF_TelaAjuda telaAjuda = new IF_TelaAjuda(null);
        for (JInternalFrame jInternalFrame : pane.getAllFrames()) {
            if (jInternalFrame.getTitle().equals(telaAjuda.getTitle())) {
                try {
                    telaAjuda = (IF_TelaAjuda) jInternalFrame;
                    telaAjuda.setIcon(false);
                    telaAjuda.definirTela(null);
                    telaAjuda.moveToFront();
                    telaAjuda.setSelected(true);
                    return;
                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        try {
            telaAjuda.setResizable(true);
            telaAjuda.setIcon(false);
            telaAjuda.moveToFront();
            telaAjuda.setSelected(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        telaAjuda.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {


                try {
                    evt.getInternalFrame().setMaximum(false);
                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
                evt.getInternalFrame().getDesktopIcon().setSize(200, 30);
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_12_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_11_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }
        });
        pane.add(telaAjuda);
        telaAjuda.setMaximizable(true);
        telaAjuda.setVisible(true);
    }

    /**
     * Points the help frame at the first frame returned by pane.getAllFrames(), or at nothing when
     * the pane is empty or that first frame is the help frame itself.
     */
    public static void abrirAjudaDinamica(JDesktopPane pane) {
        IF_TelaAjuda telaAjuda = new IF_TelaAjuda(null);
        JInternalFrame telaAberta = null;
        // apenas o primeiro frame da lista
        for(JInternalFrame f : pane.getAllFrames()){
            telaAberta = f;
            break;
        }

        for (JInternalFrame jInternalFrame : pane.getAllFrames()) {
            if (jInternalFrame.getTitle().equals(telaAjuda.getTitle())) {
                try {
                    telaAjuda = (IF_TelaAjuda) jInternalFrame;
                    // Keeps the help frame from being pointed at itself.
                    if(telaAjuda.equals(telaAberta)){
                        telaAberta = null;
                    }
                    telaAjuda.definirTela(telaAberta);
                    telaAjuda.setIcon(false);
                    telaAjuda.moveToFront();
                    telaAjuda.setSelected(true);
                    return;

                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        try {

            telaAjuda.definirTela(telaAberta);
            telaAjuda.setResizable(true);
            telaAjuda.setIcon(false);
            telaAjuda.moveToFront();
            telaAjuda.setSelected(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        telaAjuda.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {


                try {
                    evt.getInternalFrame().setMaximum(false);
                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
                evt.getInternalFrame().getDesktopIcon().setSize(200, 30);
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_12_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_11_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }
        });
        pane.add(telaAjuda);
        telaAjuda.setMaximizable(true);
        telaAjuda.setVisible(true);
    }

    /**
     * Keeps one exchange-rate frame per desktop by matching titles. An open one is restored and
     * brought to front; otherwise the new one is added resizable but not maximizable, with the
     * same icon and close listener as the help frames.
     */
    public static void abrirTaxaCambioDinamica(JDesktopPane pane) {
        IF_TaxaCambio taxaCambio = new IF_TaxaCambio();
        JInternalFrame telaAberta = null;
        for(JInternalFrame f : pane.getAllFrames()){
            telaAberta = f;
            break;
        }

        for (JInternalFrame jInternalFrame : pane.getAllFrames()) {
            if (jInternalFrame.getTitle().equals(taxaCambio.getTitle())) {
                try {
                    taxaCambio = (IF_TaxaCambio) jInternalFrame;                    
                    taxaCambio.setIcon(false);                   
                    taxaCambio.moveToFront();
                    taxaCambio.setSelected(true);              
                    return;

                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        try {

            taxaCambio.setResizable(true);
            taxaCambio.setIcon(false);
            taxaCambio.moveToFront();
            taxaCambio.setSelected(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        taxaCambio.addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameOpened(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {


                try {
                    evt.getInternalFrame().setMaximum(false);
                } catch (PropertyVetoException ex) {
                    Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
                evt.getInternalFrame().getDesktopIcon().setSize(200, 30);
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameActivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_12_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
                URL url = getClass().getResource("/saa/util/imagens/img_11_1.png");
                ImageIcon icon = new ImageIcon(url);
                evt.getInternalFrame().setFrameIcon(icon);
            }
        });
        pane.add(taxaCambio);
        taxaCambio.setMaximizable(false);
        taxaCambio.setVisible(true);
    }

    /**
     * Strips dots, commas, dashes, slashes, backslashes and spaces, so "12.345-6/7" becomes
     * "1234567"; other characters, letters included, are kept.
     */
    public static String retiraPontos(String texto) {
        String retorno = texto;
        retorno = retorno.replace(".", "");
        retorno = retorno.replace(",", "");
        retorno = retorno.replace("-", "");
        retorno = retorno.replace("/", "");
        retorno = retorno.replace("\\", "");
        retorno = retorno.replace(" ", "");
        return retorno;
    }

    /** Selects again the item whose text equals item's, when the combo still lists it. */
    public static void selecionarPorTexto(JComboBox cb, Object item) {
        // A null item leaves the current selection as it is.
        if (item == null) {
            return;
        }
        for (int i = 0; i < cb.getItemCount(); i++) {
            // Compares by text, so a different object with the same text counts as a match; the
            // first match wins, and with no match the selection stays unchanged.
            if (item.toString().equals(String.valueOf(cb.getItemAt(i)))) {
                cb.setSelectedIndex(i);
                return;
            }
        }
    }

}
