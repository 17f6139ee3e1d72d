/*
 * Builds and drives the application's main window: a split pane holds a menu tree, a search field
 * and the user photo on the left and a desktop for internal frames and shortcut icons on the
 * right, with a warning banner and a status bar below. The constructor stores the logged-in user
 * in the shared Util holder, fills the tree from the database according to the user's profile,
 * draws the user's shortcuts and starts background threads. Those threads poll the database
 * connection, the external IP and currency quotations. Tree double-clicks, Enter on a tree node
 * and shortcut clicks all end in abrirJanela, which creates the frame class named by the selected
 * MenuArvore leaf by reflection and caches it on that node. The fields atalhos and menu carry
 * state between shortcut loading and layout, and between tree selection and opening.
 */
package saa.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.text.Position;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.commons.io.FileUtils;

import saa.control.Genesis;
import saa.control.LicencaSistemaControl;
import saa.control.ManterAtalhosUsuario;
import saa.control.ManterConexoes;
import saa.control.ManterCotacaoMoeda;
import saa.control.ManterSafra;
import saa.control.ManterUsuario;
import saa.control.MenuArvoreControl;
import saa.dao.EntityManagerUtil;
import saa.dao.UsuarioProdutoDao;
import saa.model.AtalhosUsuario;
import saa.model.Conexoes;
import saa.model.CotacaoMoeda;
import saa.model.MenuArvore;
import saa.model.Moeda;
import saa.model.Safra;
import saa.model.TaxaCambio;
import saa.model.Util;

/**
 * Main do Sistema
 */
public class Principal extends javax.swing.JFrame {

    /**
     * Cria a tela principal
     *
     * @param codigoUsuarioLogado - Codigo do Usuario logado
     * @param conexao - Conexao do Usuario, ou null
     */
    public Principal(Long codigoUsuarioLogado, Conexoes conexao) {
        // initComponents must run first: every widget used below is created there, and its closing
        // pack() gives the components real sizes that carregarImagemUsuario reads to scale the
        // photo.
        initComponents();
        // The icon is looked up on the classpath, so it resolves from inside the packaged jar as
        // well as from a build directory.
        URL url = getClass().getResource("/saa/util/imagens/Logo.png");
        Image imagemTitulo = Toolkit.getDefaultToolkit().getImage(url);
        this.setIconImage(imagemTitulo);
        //Maximiza a Tela
        this.setExtendedState(MAXIMIZED_BOTH);
        //Nome do Usuario no Label
        jLabel7.setText(usuarioControl.selecionarUsuario(codigoUsuarioLogado).getNomeUsu().trim());
        //Usuario Logado Atualizado
        Util.setUsuario(usuarioControl.selecionarUsuario(codigoUsuarioLogado));
        //Empresa Ativa
        lblEmpresaAtiva.setText(Util.getUsuario().getPessoa().getNomePessoa().trim());
        //Safra Ativa
        lbSafraAtiva.setText(Util.getUsuario().getSafra().getNomeSafra().trim());
        //Carrega o Menu do Banco
        menuarvore = new MenuArvoreControl();
        // The controller needs the user code before either tree loader is called; it replaces the
        // MenuArvoreControl created by the field initializer.
        menuarvore.setCodigoUsuarioLogado(codigoUsuarioLogado);
        //Verifica se o Usuario e administrador
        if ("Admin".equals(Util.getUsuario().getPerfilUsu())) {
            // Only the exact profile string "Admin" gets carregarArvoreBanco; any other value,
            // including a null profile, falls through to the per-user tree loader.
            jTree1.setModel(new DefaultTreeModel(menuarvore.carregarArvoreBanco()));
        } else {
            jTree1.setModel(new DefaultTreeModel(menuarvore.carregarArvoreBancoUsuario()));
        }
        // The grey foreground and caret at position 0 match the placeholder styling that
        // jTextField1FocusLost restores, so the search field starts out looking empty.
        jTextField1.setForeground(new Color(153, 153, 153));
        jTextField1.setCaretPosition(0);
        // carrega foto usuário
        
        jDesktopPane2.requestFocus();        
        
        // The stored photo path is tried first; the literal "..::ok::.." is only a marker meaning
        // an image was loaded, so the default picture is tried only when the stored file is
        // missing, is not a regular file or cannot be read.
        String caminhoFoto = Util.getUsuario().getFotoUsu();
        File f;
        f = new File(caminhoFoto);
        // new File on a null path would throw, so this check assumes getFotoUsu() returns a
        // non-null string.
        if (f.exists() && f.isFile() && f.canRead()) {
            carregarImagemUsuario(f);
            caminhoFoto = "..::ok::..";
        }
        // The fallback path is relative, so it resolves against the process working directory; if
        // that file is also missing, the panel keeps whatever image it already had.
        if (!"..::ok::..".equals(caminhoFoto)) {
            caminhoFoto = "util/img/User-Default.jpg";
            f = new File(caminhoFoto);
            if (f.exists() && f.isFile() && f.canRead()) {
                carregarImagemUsuario(f);
                caminhoFoto = "..::ok::..";
            }
        }
        
        // Shortcuts are loaded only after the user is stored in Util, because
        // processarAtalhosUsuario filters the shortcut query by Util.getUsuario().
        processarAtalhosUsuario();
        
        // Pega divider location
        divider = jSplitPane1.getDividerLocation();

        //Caso exista uma conexão inicia a verificação dela
        if (conexao != null) {
            // The connection monitor runs only when a connection record is passed in; main passes
            // null, so a window started from main never watches or removes a connection row.
            this.conexao = conexao;
            // veri is kept in a field so the logoff and exit menu items can stop this thread
            // before removing the connection record.
            veri = new Thread(verificaConexao);
            veri.start();
        }
        
        // The IP lookup thread starts before the label is first written below, and it rewrites
        // jLabel6 every five minutes with whatever it found.
        new Thread(verificaIpExterno).start();
                
        //IP EXTERNO
        ipExterno = "Não Identificado";
        jLabel6.setText("<html><b>IP_Externo: </b>" + ipExterno + " \u00a0\u00a0"
                + "<b> Banco: </b>" + EntityManagerUtil.host + ":" + EntityManagerUtil.porta + "/" + EntityManagerUtil.banco + "</html>");
                
        // Publishing this frame in the static Util.principal lets other code reach the main
        // window, for example to call the public buscarJanela or atualizar.
        Util.principal = this;
        
        // The database warning banner starts hidden; only the verificaConexao thread shows or
        // hides it.
        jLabel8.setVisible(false);
        
        //Deleta Cheques Cache RTF
        deletarCacheChequesRTF();
        
        //Cria Anexos
        Properties prop = System.getProperties();
        // The attachments directory is resolved against the user.dir system property, so it lives
        // under the folder the program was started from.
        String diretorio = prop.getProperty("user.dir") + "/anexos";
        File ff = new File(diretorio);
        // mkdir creates a single level and its boolean result is not checked, so a failure here is
        // silent.
        if (!ff.exists()) {
            (new File(diretorio)).mkdir();
        }
        
        //Cotacao DOLAR
        new Thread(verificaCotacaoDolar).start();
        // The alpha value of 130 makes the edit overlay translucent over the photo; this replaces
        // the solid grey set in initComponents, and the label stays hidden until the mouse enters
        // the photo panel.
        jLabel4.setBackground(new Color(0, 0, 0, 130));
        jLabel4.setVisible(false);
    }
    //---------------------------------------------------------------------------------------------
    int divider = 0;
    /**
     * Replaced in the constructor by a controller that has the user code set; the instance created
     * here is not used for loading.
     */
    MenuArvoreControl menuarvore = new MenuArvoreControl();
    /**
     * Holds the MenuArvore of the leaf last handled by abrirJanela or criaAtalho, shared between
     * them through this field.
     */
    MenuArvore menu;
    JButton botao;
    /**
     * Field initializers run before the constructor body, so this controller already exists when
     * the constructor looks up the user.
     */
    ManterUsuario usuarioControl = new ManterUsuario();
    LicencaSistemaControl licencaSistemaControl = new LicencaSistemaControl();
    //-------Banco de dados -------------
    ManterAtalhosUsuario controleAtalhosUsuario = new ManterAtalhosUsuario();
    /**
     * Written by processarAtalhosUsuario from the database and read by organizarAtalhos, which
     * redraws the desktop icons from this list without querying again.
     */
    List<AtalhosUsuario> atalhos = new ArrayList<AtalhosUsuario>();
    ManterConexoes controleConexao = new ManterConexoes();
    ManterCotacaoMoeda controleCotacaoMoeda = new ManterCotacaoMoeda();
    /**
     * Placeholder until the constructor assigns the record it received; when the constructor gets
     * null, this empty instance stays.
     */
    Conexoes conexao = new Conexoes();
    /**
     * Written by the verificaIpExterno thread and read when building the jLabel6 status text.
     */
    String ipExterno = "Não Identificado";
    //Thread conexao
    Thread veri;
    //Safra Ativa
    ManterSafra controleSafra = new ManterSafra();
    //Cotacao Dolar
    boolean achouCotacao = false;
    //JFileChooser
    final JFileChooser fc = new JFileChooser();
    //RunBlock verificacao de conexao com o banco
    private Runnable verificaConexao = new Runnable() {
        // Polls every 10 seconds: a query that fails, or that finds no Safra row, counts as a lost
        // connection, and the banner, tree, search field and shortcut labels are toggled to match.
        public void run() {
            try {
                // The loop has no exit condition. An exception outside the inner try, such as one
                // from selecionarConexoes or an interrupt during sleep, ends the thread through
                // the outer catch.
                while (true) {
                    boolean conectou = true;
                    try {
                        
                        //# Banco
                        Safra s = (Safra) controleSafra.listar(null).get(0);
                        // On an empty Safra table, get(0) throws IndexOutOfBoundsException before
                        // this check, which the catch below also turns into conectou = false.
                        if (s == null) {
                            conectou = false;
                        }
                    } catch (Exception ex) {
                        conectou = false;
                    }
                    
                    // Re-enabling is done on every successful pass, but the shortcut labels are
                    // re-enabled only when the banner was visible, meaning a previous pass had
                    // disabled them.
                    if (conectou) {
                        //# Fecha Log Conexão
                        if (jLabel8.isVisible()) {
                            // Only JLabel children of the desktop are toggled; these are the
                            // shortcut icons that organizarAtalhos adds, while internal frames are
                            // left alone.
                            Component[] bts = jDesktopPane2.getComponents();
                            for (Component c : bts) {
                                if (c instanceof JLabel) {
                                    ((JLabel) c).setEnabled(true);
                                }
                            }
                        }
                        // Hiding the banner and enabling the tree and search field on every
                        // successful pass undoes whatever a failed pass did.
                        jLabel8.setVisible(false);
                        jTree1.setEnabled(true);
                        jTextField1.setEnabled(true);
                        
                        //# Banco
                        Conexoes cc = controleConexao.selecionarConexoes(conexao.getCodConexao());
                        // A null result means this session's connection row was deleted elsewhere,
                        // so the session is ended even though the database is reachable.
                        if (cc == null) {
                            // The two message dialogs block this thread one after the other, so
                            // System.exit runs only after the user has dismissed both.
                            JOptionPane.showMessageDialog(rootPane, "Conexão encerrada!\nO sistema será fechado em 60 segundos.");
                            JOptionPane.showMessageDialog(rootPane, "O sistema será fechado agora.");
                            System.exit(0);
                        }
                    } else {
                        //# Abre Log Conexão
                        jLabel8.setVisible(true);
                        // While disconnected the user cannot open windows from the tree, the
                        // search field or the shortcuts; frames already open stay usable.
                        jTree1.setEnabled(false);
                        jTextField1.setEnabled(false);
                        
                        // Every JLabel on the desktop is disabled, which greys out the shortcut
                        // icons until a later successful poll enables them again.
                        Component[] bts = jDesktopPane2.getComponents();
                        for (Component c : bts) {
                            if (c instanceof JLabel) {
                                ((JLabel) c).setEnabled(false);
                            }
                        }
                    }
                    // 10000 ms gives the 10-second polling interval; the first check runs right
                    // away when the thread starts.
                    Thread.sleep(10000);
                }
            } catch (Exception e) {
            }
        }
    };
    //Consulta o IP externo a cada 5 minutos
    private Runnable verificaIpExterno = new Runnable() {
        // Every 300000 ms (five minutes) fetches a page, takes the text between the "<body>A" and
        // "B</body>" markers as the external IP, and shows it together with the database host,
        // port and name.
        public void run() {
            try {
                while (true) {
                    try {
                        URL u = new URL("http://ipservice.example/SAA_IP");
                        // Any failure in connecting, reading or cutting out the address is caught
                        // below and resets ipExterno to "Não Identificado".
                        HttpURLConnection cn = (HttpURLConnection) u.openConnection();
                        cn.connect();
                        BufferedReader pagina = new BufferedReader(new InputStreamReader(cn.getInputStream()));
                        String s;
                        while ((s = pagina.readLine()) != null) {
                            // If several lines contain the marker, the last one wins, because each
                            // match overwrites ipExterno.
                            if (s.contains("<body>A")) {
                                ipExterno = s;
                            }
                        }
                        // Example: for the line "<body>AxyzB</body>", a is 0 and b is 10, so
                        // substring(7, 10) gives "xyz"; 7 is the length of "<body>A".
                        int a = ipExterno.indexOf("<body>A");
                        int b = ipExterno.indexOf("B</body>");
                        // When no line matched, ipExterno still holds the previous text without
                        // the markers, so a is -1 and substring throws. That lands in the catch,
                        // so a page without the markers also shows "Não Identificado".
                        ipExterno = ipExterno.substring(a + 7, b);
                        pagina.close();
                    } catch (Exception e) {
                        // Resetting here keeps an old address from staying on screen after a
                        // failed lookup.
                        ipExterno = "Não Identificado";
                    }
                    // Rebuilt after every attempt, success or failure, so the label always
                    // reflects the last lookup.
                    jLabel6.setText("<html><b>IP_Externo: </b>" + ipExterno + " \u00a0\u00a0"
                            + "<b> Banco: </b>" + EntityManagerUtil.host + ":" + EntityManagerUtil.porta + "/" + EntityManagerUtil.banco + "</html>");
                    // 300000 ms is five minutes between lookups.
                    Thread.sleep(300000);
                }
            } catch (Exception e) {
            }
        }
    };
    
    /**
     * Deleta Cache dos relatorios.rtf
     */
    public void deletarCacheChequesRTF() {
        // Removes every .rtf file directly inside the "relatorios" folder of the working
        // directory; it is called once from the constructor, at startup.
        Properties prop = System.getProperties();
        File file = new File(prop.getProperty("user.dir") + "/relatorios");
        // isDirectory is false when the folder does not exist, so a missing folder is simply
        // skipped.
        if (file.isDirectory()) {
            // Only the top level is scanned, and no recursion into subfolders takes place.
            for (File arq : file.listFiles()) {
                try {
                    // The extension is taken from the last dot of the full path, so "cheque.rtf"
                    // yields ".rtf" and is deleted. A name with no dot anywhere in its path makes
                    // lastIndexOf return -1 and substring throw, which the empty catch turns into
                    // a skip. The comparison is case-sensitive, so ".RTF" is kept.
                    if (arq.toString().substring(arq.toString().lastIndexOf("."), arq.toString().length()).equals(".rtf")) {
                        arq.delete();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * Retries until one pass succeeds. Each pass downloads two CSV files for a period ending
     * today, keeps the last row of each as the buying and selling rate, stores both quotations
     * through controleCotacaoMoeda and shows the first one in the menu bar.
     */
    private Runnable verificaCotacaoDolar = new Runnable() {
        public void run() {
            try {
                
                // d is the period start and is moved back one day at the top of every pass; df
                // stays at today. The first pass therefore asks for one day back to today, the
                // second for two days back, and so on, until a pass completes without an
                // exception.
                Date d = new Date();
                Date df = new Date();
                
                //# Procura Cotacao Ate Achar
                while (!achouCotacao) {
                    
                    //# Recua um Dia no inicio do periodo
                    d = Util.removeDias(d, 1);
                    
                    // Everything that can fail for lack of data is inside this try, so a range
                    // with no rows or an unreachable server leads to another pass with a longer
                    // range.
                    try {
                        
                        //# Pegando Valor Dolar
                        Properties prop = System.getProperties();
                        // Both bounds are formatted with Util.dataFormatoPadrao and sent as the
                        // DATAINI and DATAFIM query parameters of the two downloads.
                        final String dataIni = Util.dataFormatoPadrao(d);
                        final String dataFin = Util.dataFormatoPadrao(df);
                        TaxaCambio txDolar = new TaxaCambio();
                        TaxaCambio txEuro = new TaxaCambio();
                        // A leftover file from an earlier run is deleted first, so reading never
                        // picks up stale rows if the download fails partway.
                        File dolar = new File(prop.getProperty("user.dir") + "/relatorios/DOLAR.csv");
                        if (dolar.exists()) {
                            dolar.delete();
                        }
                        // FileUtils.copyURLToFile writes the response straight to the CSV file
                        // that is read back on the next lines.
                        URL u = new URL("https://ptax.bcb.gov.br/ptax_internet/consultaBoletim.do?method=gerarCSVFechamentoMoedaNoPeriodo&ChkMoeda=61&DATAINI=" + dataIni + "&DATAFIM=" + dataFin);
                        FileUtils.copyURLToFile(u, new File(prop.getProperty("user.dir") + "/relatorios/DOLAR.csv"));
                        BufferedReader lerDolar = new BufferedReader(new FileReader(prop.getProperty("user.dir") + "/relatorios/DOLAR.csv"));
                        String s;
                        // The same txDolar object is overwritten on every row, so after the loop
                        // it holds the last row of the file.
                        while ((s = lerDolar.readLine()) != null) {
                            String[] linha = s.split(";");
                            String dataSemFormato = linha[0];
                            // Column 0 is read as an eight-character date and slashes are added
                            // after the 2nd and 4th characters: "aabbcccc" becomes "aa/bb/cccc". A
                            // shorter field makes substring throw, which sends the pass to the
                            // catch.
                            dataSemFormato = dataSemFormato.substring(0, 2) + "/" + dataSemFormato.substring(2, 4) + "/" + dataSemFormato.substring(4);
                            txDolar.setData(dataSemFormato);
                            txDolar.setDesc("Dólar");
                            // Columns 4 and 5 become the buying and selling values. They are
                            // parsed, formatted to four decimals and prefixed with "R$ ", and a
                            // row with fewer than six fields throws into the catch.
                            txDolar.setVlCompra("R$ " + Util.convertDoubleEmString_Valor4Decimais(Util.convertStringEmDouble_Valor(linha[4])));
                            txDolar.setVlVenda("R$ " + Util.convertDoubleEmString_Valor4Decimais(Util.convertStringEmDouble_Valor(linha[5])));
                        }
                        // The file is closed and deleted once parsed, so only the parsed values
                        // are kept.
                        lerDolar.close();
                        dolar.delete();

                        //# Pegando Valor Euro
                        File euro = new File(prop.getProperty("user.dir") + "/relatorios/EURO.csv");
                        if (euro.exists()) {
                            euro.delete();
                        }
                        // Same download, parse and delete sequence as for the first file, with a
                        // different ChkMoeda value and writing into txEuro.
                        u = new URL("https://ptax.bcb.gov.br/ptax_internet/consultaBoletim.do?method=gerarCSVFechamentoMoedaNoPeriodo&ChkMoeda=222&DATAINI=" + dataIni + "&DATAFIM=" + dataFin);
                        FileUtils.copyURLToFile(u, new File(prop.getProperty("user.dir") + "/relatorios/EURO.csv"));
                        BufferedReader lerEuro = new BufferedReader(new FileReader(prop.getProperty("user.dir") + "/relatorios/EURO.csv"));
                        // As above, only the last row survives in txEuro.
                        while ((s = lerEuro.readLine()) != null) {
                            String[] linha = s.split(";");
                            String dataSemFormato = linha[0];
                            dataSemFormato = dataSemFormato.substring(0, 2) + "/" + dataSemFormato.substring(2, 4) + "/" + dataSemFormato.substring(4);
                            txEuro.setData(dataSemFormato);
                            txEuro.setDesc("Euro");
                            txEuro.setVlCompra("R$ " + Util.convertDoubleEmString_Valor4Decimais(Util.convertStringEmDouble_Valor(linha[4])));
                            txEuro.setVlVenda("R$ " + Util.convertDoubleEmString_Valor4Decimais(Util.convertStringEmDouble_Valor(linha[5])));
                        }
                        lerEuro.close();
                        euro.delete();

                        //# Atualizando Cotacao
                        List<CotacaoMoeda> cotacoes = new ArrayList<CotacaoMoeda>();

                        //Dolar
                        Moeda mdDolar = new Moeda();
                        // The Moeda is identified only by this fixed code; no other fields are
                        // filled before it is attached to the quotation.
                        mdDolar.setCodMoeda(new Long("2"));// TEM Q SER COM REGISTRO DO BANCO
                        CotacaoMoeda cotDolar = new CotacaoMoeda();
                        cotDolar.setDataCotMoeda(Util.converteStringEmDate(txDolar.getData()));
                        cotDolar.setMoeda(mdDolar);
                        // substring(3) drops the first three characters of getPtax(), the same
                        // length as the "R$ " prefix the setters above add, before the number is
                        // parsed back to a double.
                        cotDolar.setValor(Util.convertStringEmDouble_Valor(txDolar.getPtax().substring(3)));
                        cotacoes.add(cotDolar);

                        //Euro
                        Moeda mdEuro = new Moeda();
                        // Fixed code for the second quotation, built the same way as the first.
                        mdEuro.setCodMoeda(new Long("3"));// TEM Q SER COM REGISTRO DO BANCO
                        CotacaoMoeda cotEuro = new CotacaoMoeda();
                        cotEuro.setDataCotMoeda(Util.converteStringEmDate(txEuro.getData()));
                        cotEuro.setMoeda(mdEuro);
                        cotEuro.setValor(Util.convertStringEmDouble_Valor(txEuro.getPtax().substring(3)));
                        cotacoes.add(cotEuro);

                        // Both quotations are stored in one call; if it throws, the menu text is
                        // not updated and achouCotacao stays false, so the whole pass is repeated.
                        controleCotacaoMoeda.atualizarCotacoes(cotacoes, null, false);
                        // jMenu2 is disabled in initComponents and serves only as a text display
                        // in the menu bar for the first rate.
                        jMenu2.setText("<html><b> |\u00a0\u00a0Dolar PTAX:</b> " + txDolar.getPtax() + "</html>");
                        jMenu2.setForeground(new Color(0, 51, 153));
                        // Setting the flag ends the while loop and the thread, so after startup
                        // the quotation is fetched at most once per run.
                        achouCotacao = true;
                    } catch (Exception e) {
                        // The failure text matches the initial text set in initComponents; the
                        // next pass starts at once, with the start date one more day back.
                        jMenu2.setText("Atualizando Taxa do Dolar...");
                        achouCotacao = false;
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        jDesktopPane2 = new javax.swing.JDesktopPane();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTree1 = new javax.swing.JTree();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jXImagePanel1 = new org.jdesktop.swingx.JXImagePanel();
        jLabel4 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel10 = new javax.swing.JLabel();
        lblEmpresaAtiva = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        lbSafraAtiva = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        jLabel6 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        jMenu4 = new javax.swing.JMenu();
        jMenuItem6 = new javax.swing.JMenuItem();
        jMenuItem7 = new javax.swing.JMenuItem();
        jMenu3 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JPopupMenu.Separator();
        jMenu2 = new javax.swing.JMenu();

        // EXIT_ON_CLOSE ends the JVM after the window listeners have run, so formWindowClosing
        // gets the chance to delete the connection row first.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SAA - Principal");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jSplitPane1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // 200 pixels is the initial divider position; the constructor reads it back into the
        // divider field.
        jSplitPane1.setDividerLocation(200);
        jSplitPane1.setOneTouchExpandable(true);

        jDesktopPane2.setBackground(new java.awt.Color(0, 51, 51));
        jDesktopPane2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jDesktopPane2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jDesktopPane2MouseClicked(evt);
            }
        });
        jDesktopPane2.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                jDesktopPane2ComponentResized(evt);
            }
        });
        jSplitPane1.setRightComponent(jDesktopPane2);

        jScrollPane1.setAutoscrolls(true);

        // This tree of sample nodes exists only in the form design; the constructor replaces the
        // model with the menu loaded from the database.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("SAA");
        javax.swing.tree.DefaultMutableTreeNode treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("ADM");
        javax.swing.tree.DefaultMutableTreeNode treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("PESS");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("CONT");
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("DOC");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        // The root is hidden, so the visible top level is the root's children; buscarJanela and
        // buscarJanelaAtalho start their search at that level.
        jTree1.setRootVisible(false);
        jTree1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTree1MouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTree1MousePressed(evt);
            }
        });
        jTree1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTree1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/logo_nova_small.png"))); // NOI18N

        jTextField1.setForeground(new java.awt.Color(153, 153, 153));
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This text must equal the strings compared in jTextField1FocusGained and set in
        // jTextField1FocusLost, or the placeholder would not clear and restore.
        jTextField1.setText("..:: Pesquisar Janela ::..");
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });

        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel7.setText("USUARIO");
        jLabel7.setAutoscrolls(true);

        jXImagePanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // Both minimum and maximum width are 46; carregarImagemUsuario scales the photo to the
        // panel's actual size at the time it runs.
        jXImagePanel1.setMaximumSize(new java.awt.Dimension(46, 4));
        jXImagePanel1.setMinimumSize(new java.awt.Dimension(46, 4));
        jXImagePanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jXImagePanel1MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jXImagePanel1MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jXImagePanel1MouseExited(evt);
            }
        });

        jLabel4.setBackground(new java.awt.Color(102, 102, 102));
        jLabel4.setFont(new java.awt.Font("sansserif", 1, 18)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_editarBranco.png"))); // NOI18N
        // Opaque is needed for the label's background colour to be painted; the overlay is shown
        // and hidden by the photo panel's mouse handlers.
        jLabel4.setOpaque(true);

        javax.swing.GroupLayout jXImagePanel1Layout = new javax.swing.GroupLayout(jXImagePanel1);
        jXImagePanel1.setLayout(jXImagePanel1Layout);
        jXImagePanel1Layout.setHorizontalGroup(
            jXImagePanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE)
        );
        jXImagePanel1Layout.setVerticalGroup(
            jXImagePanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jXImagePanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 134, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTextField1))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jXImagePanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jSplitPane1.setLeftComponent(jPanel2);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setText("SAA ERP ");
        jLabel2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel2MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabel2MouseExited(evt);
            }
        });

        jLabel3.setText("- Sistema para Administração Agrícola");
        jLabel3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel3MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabel3MouseExited(evt);
            }
        });

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel10.setText("Empresa: ");
        jLabel10.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel10.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel10MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel10MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabel10MouseExited(evt);
            }
        });

        lblEmpresaAtiva.setText("EMPRESA ATIVA");
        lblEmpresaAtiva.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblEmpresaAtiva.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblEmpresaAtivaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                lblEmpresaAtivaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                lblEmpresaAtivaMouseExited(evt);
            }
        });

        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel11.setText("Safra: ");
        jLabel11.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel11.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel11MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel11MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                jLabel11MouseExited(evt);
            }
        });

        lbSafraAtiva.setText("SAFRA");
        lbSafraAtiva.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lbSafraAtiva.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbSafraAtivaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                lbSafraAtivaMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                lbSafraAtivaMouseExited(evt);
            }
        });

        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);

        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("jLabel6");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addGap(0, 0, 0)
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel11)
                .addGap(0, 0, 0)
                .addComponent(lbSafraAtiva, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel10)
                .addGap(0, 0, 0)
                .addComponent(lblEmpresaAtiva, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator6, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, 399, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jSeparator1)
                .addGap(5, 5, 5))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(lblEmpresaAtiva, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(jLabel11, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(lbSafraAtiva, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator3)
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jSeparator6)
                .addContainerGap())
        );

        // Yellow banner shown by verificaConexao while database queries fail; it sits between the
        // split pane and the status panel.
        jLabel8.setBackground(new java.awt.Color(255, 255, 51));
        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("O sistema encontrou problemas na conexão com o banco de dados, verifique!");
        jLabel8.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jLabel8.setOpaque(true);

        jMenuBar1.setBorderPainted(false);
        jMenuBar1.setPreferredSize(new java.awt.Dimension(150, 25));

        jMenu1.setText("Sistema");

        // F7 performs logoff, handled by jMenuItem4ActionPerformed.
        jMenuItem4.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0));
        jMenuItem4.setText("Logoff/Desconectar");
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem4);

        // Alt+F4 on this item goes through jMenuItem5ActionPerformed, which removes the connection
        // row before exiting.
        jMenuItem5.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        jMenuItem5.setText("Sair");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem5);

        jMenuBar1.add(jMenu1);

        jMenu4.setText("Exibir");

        // F12 opens the connected-users dialog and F11, below, the exchange rate frame.
        jMenuItem6.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F12, 0));
        jMenuItem6.setText("Usuários Conectados");
        jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem6);

        jMenuItem7.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F11, 0));
        jMenuItem7.setText("Taxas de Cambio");
        jMenuItem7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem7);

        jMenuBar1.add(jMenu4);

        jMenu3.setText("Ajuda");

        jMenuItem1.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        jMenuItem1.setText("Tela de Ajuda");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem1);
        jMenu3.add(jSeparator2);

        jMenuItem2.setText("Sobre");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem2);

        jMenuItem3.setText("Dados da Sessão");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem3);
        jMenu3.add(jSeparator5);

        jMenuBar1.add(jMenu3);

        jMenu2.setForeground(new java.awt.Color(0, 51, 153));
        jMenu2.setText("Atualizando Taxa do Dolar...");
        // Disabled so the menu cannot be opened; verificaCotacaoDolar rewrites its text with the
        // rate or a retry notice.
        jMenu2.setEnabled(false);
        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jSplitPane1)
                .addGap(6, 6, 6))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 1034, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jSplitPane1)
                .addGap(0, 0, 0)
                .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // pack lays the components out at their preferred sizes, so widths and heights are set
        // before the constructor scales the user photo.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        // The help frame is opened inside the main desktop pane, next to the other internal
        // frames.
        Util.abrirAjudaDinamica(jDesktopPane2);
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void jTree1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTree1MouseClicked
        // A right click first selects the node under the pointer, so the popup actions (criaAtalho
        // reads the selection) act on the clicked node and not on the previous selection. Clicking
        // on empty space selects nothing and leaves only the expand and collapse items.
        if (evt.getButton() == MouseEvent.BUTTON3) {
            TreePath selPath = jTree1.getPathForLocation(evt.getX(), evt.getY());
            jTree1.setSelectionPath(selPath);

            DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            JPopupMenu p = new JPopupMenu();
            // "Criar Atalho" is offered only for leaves, because criaAtalho and abrirJanela only
            // handle leaves.
            if (node != null && node.isLeaf()) {
                JMenuItem atalho = new JMenuItem("Criar Atalho");
                atalho.addActionListener(new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        criaAtalho();
                        processarAtalhosUsuario();
                    }
                });
                p.add(atalho);
                JSeparator sep = new JSeparator();
                p.add(sep);
            }
            // Expand and collapse act on the whole tree, not only on the clicked node.
            JMenuItem exp = new JMenuItem("Expandir");
            exp.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    expandirArvore();
                }
            });
            p.add(exp);
            JMenuItem comp = new JMenuItem("Comprimir");
            comp.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    comprimirArvore();
                }
            });
            p.add(comp);
            p.show(evt.getComponent(), evt.getX(), evt.getY());

        }
        // Any even click count, for any mouse button, opens the selected leaf; a right
        // double-click therefore shows the popup and opens the window as well.
        if (evt.getClickCount() % 2 == 0) {
            abrirJanela();

        }
    }//GEN-LAST:event_jTree1MouseClicked

    /**
     * Empty handler wired by the form editor; presses are not used.
     */
    private void jTree1MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTree1MousePressed
    }//GEN-LAST:event_jTree1MousePressed

    /**
     * Clears the placeholder only when it is shown, so text the user typed earlier is kept on
     * refocus.
     */
    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        if ("..:: Pesquisar Janela ::..".equals(jTextField1.getText().trim())) {
            jTextField1.setText("");
            jTextField1.setForeground(new Color(0, 0, 0));
        }
    }//GEN-LAST:event_jTextField1FocusGained

    /**
     * An empty or blank field gets the grey placeholder back; non-empty text stays as typed.
     */
    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        if ("".equals(jTextField1.getText().trim())) {
            jTextField1.setText("..:: Pesquisar Janela ::..");
            jTextField1.setForeground(new Color(153, 153, 153));
        }
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * Empty handler wired by the form editor; the search runs on key press instead.
     */
    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
    }//GEN-LAST:event_jTextField1KeyReleased

    /**
     * Enter searches in "pe" mode, which selects the match in the tree and moves focus to it
     * without opening the window; a second Enter in the tree then opens it through
     * jTree1KeyPressed.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarJanela(jTextField1.getText().trim(), "pe");

        }
    }//GEN-LAST:event_jTextField1KeyPressed

    /**
     * Enter opens the selected node; abrirJanela ignores non-leaf nodes and an empty selection.
     */
    private void jTree1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTree1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            abrirJanela();
        }
    }//GEN-LAST:event_jTree1KeyPressed

    /**
     * A right click on empty desktop shows a popup for managing shortcuts, reloading the menu
     * data, and restoring, minimizing or closing all internal frames.
     */
    private void jDesktopPane2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jDesktopPane2MouseClicked
        if (evt.getButton() == MouseEvent.BUTTON3) {
            JPopupMenu p = new JPopupMenu();
            // The shortcut list is reloaded after setVisible returns, which for a modal dialog
            // means after it is closed, so a shortcut saved there shows up at once.
            JMenuItem atalho = new JMenuItem("Adicionar novo atalho");
            atalho.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    new DL_AtalhoMenu(null, true).setVisible(true);
                    processarAtalhosUsuario();
                }
            });
            p.add(atalho);

            JMenuItem remover = new JMenuItem("Remover atalhos");
            remover.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    // Option type 0 is YES_NO_OPTION, and the result 0 tested below is YES_OPTION.
                    int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente remover todos os atalhos?", "SAA ERP - Sistema para Administração Agrícola", 0);
                    // The message returned by removerTodos is shown to the user before the desktop
                    // is redrawn from the database.
                    if (retorno == 0) {
                        JOptionPane.showMessageDialog(rootPane, controleAtalhosUsuario.removerTodos());
                        processarAtalhosUsuario();
                    }

                }
            });
            p.add(remover);

            JSeparator sep = new JSeparator();
            p.add(sep);

            // Runs atualizar, which reloads the user, refreshes the labels and photo, collapses
            // the tree and redraws the shortcuts.
            JMenuItem atualizar = new JMenuItem("Atualizar sistema");
            atualizar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    atualizar();
                }
            });
            p.add(atualizar);

            JSeparator sep2 = new JSeparator();
            p.add(sep2);

            // setIcon(false) de-iconifies every frame. A veto on one frame is logged and the loop
            // continues with the next.
            JMenuItem maximizar = new JMenuItem("Restaurar Telas");
            maximizar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    for (JInternalFrame f : jDesktopPane2.getAllFrames()) {
                        try {
                            f.setIcon(false);
                        } catch (PropertyVetoException ex) {
                            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            });
            p.add(maximizar);

            // setIcon(true) iconifies every frame, and the iconified listener added in abrirJanela
            // gives each desktop icon a size of 200 by 30.
            JMenuItem minimizar = new JMenuItem("Minimizar Telas");
            minimizar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    for (JInternalFrame f : jDesktopPane2.getAllFrames()) {
                        try {
                            f.setIcon(true);
                        } catch (PropertyVetoException ex) {
                            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            });
            p.add(minimizar);

            // Asks for confirmation before running each frame's default close action.
            JMenuItem fechar = new JMenuItem("Fechar Telas");
            fechar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja realmente fechar todas as telas abertas?", "SAA ERP - Sistema para Administração Agrícola", 0);
                    if (retorno == 0) {
                        // Each close action follows the frame's own default close operation, which
                        // may hide or dispose it.
                        for (JInternalFrame f : jDesktopPane2.getAllFrames()) {
                            f.doDefaultCloseAction();
                        }
                        // A second pass repeats the close action on every frame that getAllFrames
                        // still returns after the first.
                        for (JInternalFrame f : jDesktopPane2.getAllFrames()) {
                            f.doDefaultCloseAction();
                        }
                    }
                }
            });
            p.add(fechar);

            p.show(evt.getComponent(), evt.getX(), evt.getY());
        }

    }//GEN-LAST:event_jDesktopPane2MouseClicked

    /**
     * Shortcut icons are laid out according to the desktop width, so each resize recomputes how
     * many fit per row and rebuilds them.
     */
    private void jDesktopPane2ComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_jDesktopPane2ComponentResized
        organizarAtalhos();
    }//GEN-LAST:event_jDesktopPane2ComponentResized

    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        new DL_DadosSessao(this, true).setVisible(true);
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        new DL_Sobre(this, true).setVisible(true);
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Deletes this session's connection row before EXIT_ON_CLOSE ends the program; any exception
     * is ignored, so closing always proceeds.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        try {
            // The row is removed only when the record has a code, which is not the case for the
            // empty Conexoes created when the constructor received null.
            if (conexao != null && conexao.getCodConexao() != null) {
                controleConexao.removerConexoes(conexao);
            }
        } catch (Exception e) {
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * Logoff stops the connection monitor before deleting the row, so the monitor cannot see the
     * row missing and exit the program; the login window Log then replaces this frame.
     */
    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        try {
            // Any exception from here to the removal is swallowed, and the logoff continues with
            // dispose.
            veri.stop();
            if (conexao != null && conexao.getCodConexao() != null) {
                controleConexao.removerConexoes(conexao);
            }
        } catch (Exception e) {
        }
        // dispose releases this frame without ending the JVM, so the new login window can start a
        // fresh session.
        dispose();
        new Log().setVisible(true);
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    /**
     * Same cleanup as logoff, but the program ends afterwards.
     */
    private void jMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
        try {
            veri.stop();
            if (conexao != null && conexao.getCodConexao() != null) {
                controleConexao.removerConexoes(conexao);
            }
        } catch (Exception e) {
        }
        // System.exit ends the JVM without firing windowClosing, which is why the connection row
        // is removed just above.
        System.exit(0);
    }//GEN-LAST:event_jMenuItem5ActionPerformed

    private void jMenuItem6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed
        new DL_UsuariosConectados(this, true).setVisible(true);
    }//GEN-LAST:event_jMenuItem6ActionPerformed

    /**
     * This label and jLabel11 form one clickable "Safra" group: entering either turns both dark
     * blue, and leaving either turns both black.
     */
    private void lbSafraAtivaMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbSafraAtivaMouseExited
        jLabel11.setForeground(new Color(0, 0, 0));
        lbSafraAtiva.setForeground(new Color(0, 0, 0));
    }//GEN-LAST:event_lbSafraAtivaMouseExited

    private void lbSafraAtivaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbSafraAtivaMouseEntered
        lbSafraAtiva.setForeground(new Color(0, 51, 102));
        jLabel11.setForeground(new Color(0, 51, 102));
    }//GEN-LAST:event_lbSafraAtivaMouseEntered

    /**
     * After the safra dialog returns, the label is refreshed from Util.getUsuario(), so it shows
     * whatever safra the dialog stored on the shared user.
     */
    private void lbSafraAtivaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbSafraAtivaMouseClicked
        new DL_SafraAtiva(this, true).setVisible(true);
        lbSafraAtiva.setText(Util.getUsuario().getSafra().getNomeSafra().trim());
        // Re-selecting an open frame fires its activation events, giving it the chance to react to
        // the new safra.
        atualizaJanelaVisivel();
    }//GEN-LAST:event_lbSafraAtivaMouseClicked

    private void jLabel11MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel11MouseExited
        jLabel11.setForeground(new Color(0, 0, 0));
        lbSafraAtiva.setForeground(new Color(0, 0, 0));

    }//GEN-LAST:event_jLabel11MouseExited

    private void jLabel11MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel11MouseEntered
        lbSafraAtiva.setForeground(new Color(0, 51, 102));
        jLabel11.setForeground(new Color(0, 51, 102));
    }//GEN-LAST:event_jLabel11MouseEntered

    private void jLabel11MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel11MouseClicked
        new DL_SafraAtiva(this, true).setVisible(true);
        lbSafraAtiva.setText(Util.getUsuario().getSafra().getNomeSafra().trim());
        atualizaJanelaVisivel();
    }//GEN-LAST:event_jLabel11MouseClicked

    private void lblEmpresaAtivaMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblEmpresaAtivaMouseExited
        jLabel10.setForeground(new Color(0, 0, 0));
        lblEmpresaAtiva.setForeground(new Color(0, 0, 0));
    }//GEN-LAST:event_lblEmpresaAtivaMouseExited

    private void lblEmpresaAtivaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblEmpresaAtivaMouseEntered
        lblEmpresaAtiva.setForeground(new Color(0, 51, 102));
        jLabel10.setForeground(new Color(0, 51, 102));
    }//GEN-LAST:event_lblEmpresaAtivaMouseEntered

    /**
     * Same flow as the safra label, for the active company: dialog, label refresh from the shared
     * user, then a frame re-activation.
     */
    private void lblEmpresaAtivaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblEmpresaAtivaMouseClicked
        new DL_EmpresaAtiva(this, true).setVisible(true);
        lblEmpresaAtiva.setText(Util.getUsuario().getPessoa().getNomePessoa().trim());
        atualizaJanelaVisivel();
    }//GEN-LAST:event_lblEmpresaAtivaMouseClicked

    private void jLabel10MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel10MouseExited
        jLabel10.setForeground(new Color(0, 0, 0));
        lblEmpresaAtiva.setForeground(new Color(0, 0, 0));
    }//GEN-LAST:event_jLabel10MouseExited

    private void jLabel10MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel10MouseEntered
        jLabel10.setForeground(new Color(0, 51, 102));
        lblEmpresaAtiva.setForeground(new Color(0, 51, 102));
    }//GEN-LAST:event_jLabel10MouseEntered

    private void jLabel10MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel10MouseClicked
        new DL_EmpresaAtiva(this, true).setVisible(true);
        lblEmpresaAtiva.setText(Util.getUsuario().getPessoa().getNomePessoa().trim());
        atualizaJanelaVisivel();
    }//GEN-LAST:event_jLabel10MouseClicked

    /**
     * jLabel2 and jLabel3 together form the clickable title, and both open the "Sobre" dialog; the
     * hover colours are applied to both.
     */
    private void jLabel3MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel3MouseEntered
        jLabel2.setForeground(new Color(0, 51, 102));
        jLabel3.setForeground(new Color(0, 51, 102));
    }//GEN-LAST:event_jLabel3MouseEntered

    private void jLabel3MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel3MouseExited
        jLabel2.setForeground(new Color(0, 0, 0));
        jLabel3.setForeground(new Color(0, 0, 0));
    }//GEN-LAST:event_jLabel3MouseExited

    private void jLabel2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseEntered
        jLabel2.setForeground(new Color(0, 51, 102));
        jLabel3.setForeground(new Color(0, 51, 102));
    }//GEN-LAST:event_jLabel2MouseEntered

    private void jLabel2MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseExited
        jLabel2.setForeground(new Color(0, 0, 0));
        jLabel3.setForeground(new Color(0, 0, 0));
    }//GEN-LAST:event_jLabel2MouseExited

    private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel3MouseClicked
        new DL_Sobre(this, true).setVisible(true);
    }//GEN-LAST:event_jLabel3MouseClicked

    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseClicked
        new DL_Sobre(this, true).setVisible(true);
    }//GEN-LAST:event_jLabel2MouseClicked

    /**
     * Opens the exchange rate frame inside the main desktop, the same place the F11 shortcut
     * targets.
     */
    private void jMenuItem7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem7ActionPerformed
        Util.abrirTaxaCambioDinamica(jDesktopPane2);
    }//GEN-LAST:event_jMenuItem7ActionPerformed

    /**
     * Entering the photo panel shows the translucent edit overlay and a hand cursor to mark it as
     * clickable.
     */
    private void jXImagePanel1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jXImagePanel1MouseEntered
        jLabel4.setVisible(true);
        getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }//GEN-LAST:event_jXImagePanel1MouseEntered

    private void jXImagePanel1MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jXImagePanel1MouseExited
        jLabel4.setVisible(false);
        getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_jXImagePanel1MouseExited

    /**
     * Lets the user pick a new photo. The chooser is switched to the system look and feel just for
     * the dialog, the chosen path is saved on the user, the user is reloaded and the new picture
     * is drawn.
     */
    private void jXImagePanel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jXImagePanel1MouseClicked
        try {
            // The shared chooser keeps its old UI delegates until updateUI is called, so the look
            // and feel change is applied to fc right after it is set.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            fc.updateUI();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        // If the user cancels, nothing is saved, msg stays empty and no message is shown.
        int returnVal = fc.showOpenDialog(this);
        String msg = "";
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            // The absolute path of the chosen file is stored as is, not a copy of the file, so the
            // picture appears only while that path stays readable.
            Util.getUsuario().setFotoUsu(file.getAbsolutePath());
            // The message returned by gravar is held back and shown only after the application
            // look and feel is restored below.
            msg = usuarioControl.gravar(Util.getUsuario());
            UsuarioProdutoDao dao = new UsuarioProdutoDao();
            // The user is reloaded from the database after the save, so Util holds the stored
            // record and the picture below is read from the path the database kept.
            Util.setUsuario(dao.selecionarUsuario(Util.getUsuario().getCodUsu()));

            // carregarImagemUsuario shows a message if the image cannot be read, and the old
            // picture stays.
            File f = new File(Util.getUsuario().getFotoUsu());
            carregarImagemUsuario(f);
            getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }


        try {
            // Restores the application's own look and feel and updates the chooser again, so the
            // next time it opens it starts from the same state.
            UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
            fc.updateUI();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        // A non-empty message from gravar is shown after the chooser is closed and the look and
        // feel is back.
        if (!"".equals(msg)) {
            JOptionPane.showMessageDialog(rootPane, msg);
        }
    }//GEN-LAST:event_jXImagePanel1MouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // SAALookAndFeel is installed only when a look and feel named "Windows" is among the
        // installed ones; elsewhere Swing keeps its default.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // The loop stops at the first match, and a failure to load the custom look and
                // feel is only logged, so startup continues with the current one.
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        // An empty database is seeded before user 1 is read.
        Genesis genesis = new Genesis();
        // Genesis errors are logged and startup goes on, so the window may still open against a
        // database that was not seeded.
        try {
            genesis.verificarGenesis();
            if (genesis.isIniciar()) {
                genesis.executaGenesis();
            }
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is created on the event dispatch thread, as Swing requires for building
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // The window opens for user code 1 and with a null connection, so no connection
                // monitor is started in this path.
                Long l = new Long("1");
                new Principal(l, null).setVisible(true);
            }
        });
    }

    /**
     * Janelas em cascata
     */
    private void janelasEmCascata() {
        // Places each internal frame at a diagonal offset of 25 pixels per step, counting down
        // from the number of frames. With three frames, the first returned by getAllFrames goes to
        // (75, 75), the second to (50, 50) and the last to (25, 25).
        JDesktopPane desk = jDesktopPane2;
        Rectangle dBounds = desk.getBounds();
        int separation = 25;
        int i = desk.getAllFrames().length;
        for (JInternalFrame f : desk.getAllFrames()) {
            // Only the location changes; the frames keep their size, and no bound checks stop
            // large counts from placing frames beyond the visible area.
            f.setLocation(i * separation, i * separation);
            i--;
        }
    }

    /**
     * Cria Atalho
     */
    private void criaAtalho() {
        // Reads the current tree selection, which the right-click handler has just set to the
        // clicked node.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
        if (node != null && node.isLeaf()) {
            Object nodeInfo = node.getUserObject();
            menu = (MenuArvore) nodeInfo;
            // Clearing the cached frame reference makes the following null check always true, so a
            // shortcut is recorded for every selected leaf; abrirJanela creates a new frame
            // instance for this node the next time it opens.
            menu.setJanelaMenu(null);
            if (menu.getJanelaMenu() == null) {
                //Verifico se tem nome de tela associada ao menu
                if (menu.getInternalFrame() == null || "".equals(menu.getInternalFrame())) {
                    // A menu entry without a frame name gets the generic frame class name, the
                    // same fallback abrirJanela uses.
                    menu.setInternalFrame("IF_JanelaGenerica");
                }
                // Duplicates are not checked here; each call writes a new shortcut row through
                // controleAtalhosUsuario.
                gravarAtalho(menu);
            }

        }
    }

    /**
     * Grava Atalho
     *
     * @param menu
     */
    private void gravarAtalho(MenuArvore menu) {
        // The shortcut keeps the menu's display name, which later becomes the label name that
        // buscarJanelaAtalho matches exactly against the tree, plus the frame class name and the
        // current user from Util.
        AtalhosUsuario atalho = new AtalhosUsuario();
        atalho.setNomeAtalho(menu.getNomeMenu());
        atalho.setTelaAtalho(menu.getInternalFrame());
        atalho.setUsuario(Util.getUsuario());
        controleAtalhosUsuario.gravar(atalho);
    }

    /**
     * Organiza os Atalhos
     */
    private void organizarAtalhos() {
        //Trago as descrições com todos os componentes do desktop
        Component[] bts = jDesktopPane2.getComponents();
        // Every JLabel child of the desktop is removed first, so redrawing never stacks new icons
        // on old ones; internal frames are not JLabels and stay.
        for (Component c : bts) {
            //Verifico se é do tipo do componente desejado
            if (c instanceof JLabel) {
                //Remove ele
                jDesktopPane2.remove(c);
            }
            //Indica para ele que deseja atualizar o componente no display
            jDesktopPane2.updateUI();
        }


        // The desktop's current width decides how many 90-pixel icons fit in a row.
        Rectangle dBounds = jDesktopPane2.getBounds();
        if (!atalhos.isEmpty()) {
            DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0", new DecimalFormatSymbols(new Locale("pt", "BR")));
            formatoDois.setMinimumFractionDigits(0);
            formatoDois.setParseBigDecimal(true);
            // Icons per row is the width divided by 94, rounded to a whole number by the format,
            // whose default rounding is half-even. For a width of 1000, 1000 / 94 ≈ 10.64 becomes
            // "11", so 11 icons fit per row.
            int qtd = Integer.parseInt(String.valueOf(formatoDois.format(dBounds.getWidth() / 94)));
            // iLinha counts the icons placed in the current row, starting at 1; i is the column
            // index from 0; linhaatual is the 1-based row number.
            int iLinha = 1;
            int i = 0;
            int linhaatual = 1;
            for (AtalhosUsuario f : atalhos) {
                JLabel atalho = new JLabel();
                atalho.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
                atalho.setForeground(new java.awt.Color(255, 255, 255));
                atalho.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                atalho.setVerticalAlignment(javax.swing.SwingConstants.TOP);
                // The icon is loaded from the classpath for every shortcut; hovering swaps it for
                // the alternate image and grows the label to 100 pixels high, and leaving restores
                // both.
                atalho.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_atalho.png"))); // NOI18N
                atalho.setText("<html><center>Nome do Iconeeee</center></html>");
                atalho.setAutoscrolls(true);
                atalho.setFocusCycleRoot(true);
                atalho.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                atalho.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                atalho.setIconTextGap(-4);
                atalho.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                // Wrapping the name in HTML with center lets long shortcut names wrap and stay
                // centred under the icon.
                atalho.setText("<html><center>" + f.getNomeAtalho() + "</center></html>");
                // The component name carries the shortcut name to the click handlers, which pass
                // it to buscarJanelaAtalho and to the remove lookup.
                atalho.setName(f.getNomeAtalho());
                // The listener is created once per label, and a label keeps its listener until it
                // is removed by the next redraw.
                atalho.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseEntered(MouseEvent evt) {
                        ((JLabel) evt.getSource()).setForeground(new Color(153, 153, 153));
                        ((JLabel) evt.getSource()).setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_atalho22.png")));
                        ((JLabel) evt.getSource()).setBounds(((JLabel) evt.getSource()).getX(), ((JLabel) evt.getSource()).getY(), 90, 100);
                    }

                    @Override
                    public void mouseExited(MouseEvent evt) {
                        ((JLabel) evt.getSource()).setForeground(new Color(255, 255, 255));
                        ((JLabel) evt.getSource()).setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_atalho.png")));
                        ((JLabel) evt.getSource()).setBounds(((JLabel) evt.getSource()).getX(), ((JLabel) evt.getSource()).getY(), 90, 90);
                    }

                    @Override
                    public void mouseClicked(MouseEvent evt) {
                        // Button 3 is the right button: any other button opens the window right
                        // away, while the right button shows an Abrir/Remover popup.
                        if (evt.getButton() != 3) {
                            buscarJanelaAtalho(((JLabel) evt.getSource()).getName(), "bt");
                        } else if (evt.getButton() == 3) {
                            JPopupMenu p = new JPopupMenu();
                            JMenuItem abrir = new JMenuItem("Abrir");
                            // The shortcut name is copied into the action command, because the
                            // menu item's own event source is the item and not the label.
                            abrir.setActionCommand(((JLabel) evt.getSource()).getName());
                            abrir.addActionListener(new java.awt.event.ActionListener() {

                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    buscarJanelaAtalho(((JMenuItem) evt.getSource()).getActionCommand(), "bt");
                                }
                            });
                            p.add(abrir);

                            JSeparator sep = new JSeparator();
                            p.add(sep);

                            JMenuItem remover = new JMenuItem("Remover");
                            remover.setActionCommand(((JLabel) evt.getSource()).getName());
                            remover.addActionListener(new java.awt.event.ActionListener() {

                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    // The shortcut to remove is looked up by name plus the current
                                    // user, and only the first row returned is deleted.
                                    AtalhosUsuario a = new AtalhosUsuario();
                                    a.setNomeAtalho(((JMenuItem) evt.getSource()).getActionCommand());
                                    a.setUsuario(Util.getUsuario());
                                    List<AtalhosUsuario> atalhoSelecionado = new ArrayList<AtalhosUsuario>();
                                    try {
                                        // If the lookup throws, the list stays empty, nothing is
                                        // removed and the icons are not redrawn.
                                        atalhoSelecionado = controleAtalhosUsuario.listar(a);
                                    } catch (Exception ex) {
                                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                    // Removal goes to the database and the desktop is then redrawn
                                    // from a fresh query through processarAtalhosUsuario.
                                    if (!atalhoSelecionado.isEmpty()) {
                                        controleAtalhosUsuario.removerAtalhosUsuario(atalhoSelecionado.get(0));
                                        processarAtalhosUsuario();
                                    }
                                }
                            });
                            p.add(remover);

                            p.show(evt.getComponent(), evt.getX(), evt.getY());
                        }
                    }
                });
                //Quebra de linha quando a linha atual esta cheia
                if (iLinha > qtd) {
                    // When the row already holds qtd icons, the next one starts a new row at
                    // column 0. With qtd = 11, the 12th icon begins row 2.
                    iLinha = 1;
                    linhaatual++;
                    i = 0;
                }
                // Icons after the first in a row sit at 15 + i × 90, while the first sits at x =
                // 10. For i = 1, 2 and 3 the x values are 105, 195 and 285.
                if (i > 0) {
                    if (linhaatual > 1) {
                        // Rows are 90 pixels apart, starting at y = 10, so row 2 is at y = 100 and
                        // row 3 at y = 190.
                        atalho.setBounds(15 + (i * 90), 10 + ((linhaatual - 1) * 90), 90, 90);
                    } else {
                        atalho.setBounds(15 + (i * 90), 10, 90, 90);
                    }
                } else {
                    if (linhaatual > 1) {
                        // The first icon of any row after the first starts at x = 10 with the same
                        // 90-pixel row step.
                        atalho.setBounds(10, 10 + ((linhaatual - 1) * 90), 90, 90);
                    } else {
                        atalho.setBounds(10, 10, 90, 90);
                    }
                }
                // DEFAULT_LAYER is the bottom layer of the JDesktopPane, where the icons stay
                // below the internal frames.
                jDesktopPane2.add(atalho, JLayeredPane.DEFAULT_LAYER);
                jDesktopPane2.updateUI();
                iLinha++;
                i++;
            }
        }

    }

    /**
     * Processa Atalhos Usuario
     */
    private void processarAtalhosUsuario() {
        //Trago as descrições com todos os componentes do desktop
        Component[] bts = jDesktopPane2.getComponents();
        // Clears the current icons, reloads this user's shortcuts from the database into atalhos
        // and lays them out again; organizarAtalhos also removes labels, so this pass and that one
        // overlap.
        for (Component c : bts) {
            //Verifico se é do tipo do componente desejado
            if (c instanceof JLabel) {
                //Remove ele
                jDesktopPane2.remove(c);
            }
            //Indica para ele que deseja atualizar o componente no display
            jDesktopPane2.updateUI();
        }

        Rectangle dBounds = jDesktopPane2.getBounds();

        int separation = 25;
        // An example object carrying only the current user is passed to listar, which filters the
        // shortcuts by that user.
        AtalhosUsuario a = new AtalhosUsuario();
        a.setUsuario(Util.getUsuario());
        // Reset before the query, so a failed query leaves an empty list and the desktop shows no
        // shortcuts rather than stale ones.
        atalhos = new ArrayList<AtalhosUsuario>();
        try {
            // Any exception is logged and the empty list is kept.
            atalhos = controleAtalhosUsuario.listar(a);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The icons are placed according to the desktop width at this moment; later resizes redo
        // the layout through jDesktopPane2ComponentResized.
        organizarAtalhos();
    }

    /**
     * Atualiza Janela visivel
     */
    private void atualizaJanelaVisivel() {
        // Deselects and reselects only the first frame getAllFrames returns, so its deactivate and
        // activate events fire once; the other frames are left as they are.
        JInternalFrame[] frames = jDesktopPane2.getAllFrames();
        for (final JInternalFrame f : frames) {
            try {
                f.setSelected(false);
                // If the frame vetoes either change, the veto is logged and the method still
                // returns after this first frame.
                f.setSelected(true);
            } catch (PropertyVetoException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The break stops the loop after the first frame.
            break;
        }
    }

    /**
     * Atualizar
     */
    public void atualizar() {
        // Rows from the last one down to row 1 are collapsed; row 0, the first visible top-level
        // node, keeps its expansion state.
        for (int i = jTree1.getRowCount() - 1; i >= 1; i--) {
            jTree1.collapseRow(i);
        }
        // The shared user is refreshed before the labels and photo are read back from it.
        Util.atualizaUsuario();
        lblEmpresaAtiva.setText(Util.getUsuario().getPessoa().getNomePessoa().trim());
        lbSafraAtiva.setText(Util.getUsuario().getSafra().getNomeSafra().trim());
        // Same photo fallback as in the constructor: the stored path first, then the default
        // image, with "..::ok::.." meaning a picture was loaded.
        String caminhoFoto = Util.getUsuario().getFotoUsu();
        File f;
        f = new File(caminhoFoto);
        if (f.exists() && f.isFile() && f.canRead()) {
            carregarImagemUsuario(f);
            caminhoFoto = "..::ok::..";
        }
        if (!"..::ok::..".equals(caminhoFoto)) {
            caminhoFoto = "util/img/User-Default.jpg";
            f = new File(caminhoFoto);
            if (f.exists() && f.isFile() && f.canRead()) {
                carregarImagemUsuario(f);
                caminhoFoto = "..::ok::..";
            }
        }
        // Only redraws the shortcut list already held in memory; it does not query the database
        // again.
        organizarAtalhos();
    }

    /**
     * Abrir Janela
     */
    private void abrirJanela() {
        // Does nothing unless the selection is a leaf; the leaf's user object must be a
        // MenuArvore, or the cast below throws ClassCastException.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
        if (node != null && node.isLeaf()) {
            Object nodeInfo = node.getUserObject();
            // The chosen node is kept in the menu field, and its cached frame lets the same window
            // be reused on later opens.
            menu = (MenuArvore) nodeInfo;
            // A frame is created only once per menu node; later opens reuse the cached instance.
            if (menu.getJanelaMenu() == null) {
                //Verifico se tem nome de tela associada ao menu
                if (menu.getInternalFrame() == null || "".equals(menu.getInternalFrame())) {
                    // Menu rows without a frame name open the generic frame class instead.
                    menu.setInternalFrame("IF_JanelaGenerica");
                }
                try {


                    try {
                        // The class is looked up in the saa.view package by the stored simple name
                        // and created through its public no-argument constructor, and it must be a
                        // JInternalFrame for the cast to succeed.
                        Class classe = Class.forName("saa.view." + menu.getInternalFrame());
                        Object obj = classe.newInstance();
                        menu.setJanelaMenu((JInternalFrame) obj);
                    } catch (InstantiationException ex) {
                        Logger.getLogger(MenuArvore.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IllegalAccessException ex) {
                        Logger.getLogger(MenuArvore.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } catch (ClassNotFoundException ex) {
                    Logger.getLogger(MenuArvore.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            // If the cached frame is already on the desktop, it is brought back instead of being
            // added a second time.
            JInternalFrame[] frames = jDesktopPane2.getAllFrames();
            for (JInternalFrame jInternalFrame : frames) {
                // Compared by identity: only the very instance cached on this node counts as
                // already open.
                if (jInternalFrame == menu.getJanelaMenu()) {
                    try {
                        menu.getJanelaMenu().setIcon(false);
                        menu.getJanelaMenu().setMaximum(false);
                        menu.getJanelaMenu().moveToFront();
                        menu.getJanelaMenu().setSelected(true);
                        // Restoring, unmaximizing, raising and selecting an open frame ends the
                        // method here; a veto falls through to the break and then to the full
                        // setup below.
                        return;
                    } catch (PropertyVetoException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    break;
                }
            }
            // Frames opened from the menu are fixed-size and are shown un-iconified and
            // un-maximized.
            try {
                menu.getJanelaMenu().setResizable(false);
                menu.getJanelaMenu().setIcon(false);
                menu.getJanelaMenu().setMaximum(false);
                menu.getJanelaMenu().moveToFront();
                menu.getJanelaMenu().setSelected(true);
            } catch (PropertyVetoException ex) {
                Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The listener is attached before the frame is added to the desktop, so it receives
            // the opening and activation events.
            menu.getJanelaMenu().addInternalFrameListener(new InternalFrameListener() {

                public void internalFrameOpened(InternalFrameEvent evt) {
                }

                // Leaving the maximized state before closing means a reopened instance starts at
                // its normal size.
                public void internalFrameClosing(InternalFrameEvent evt) {
                    try {
                        evt.getInternalFrame().setMaximum(false);
                    } catch (PropertyVetoException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }

                public void internalFrameClosed(InternalFrameEvent evt) {
                }

                // Desktop icons for minimized menu frames are given a fixed size of 200 by 30.
                public void internalFrameIconified(InternalFrameEvent evt) {
                    evt.getInternalFrame().getDesktopIcon().setSize(200, 30);
                }

                public void internalFrameDeiconified(InternalFrameEvent evt) {
                }

                // Active and inactive frames show different title-bar icons, swapped on each
                // activation change.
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
            // Added to the desktop's default layer, above the shortcut icons only if their layer
            // order keeps frames in front.
            jDesktopPane2.add(menu.getJanelaMenu());
            // Every newly opened frame appears at (5, 5); only a re-raised open frame keeps its
            // last position.
            menu.getJanelaMenu().setLocation(5, 5);
            menu.getJanelaMenu().setMaximizable(false);
            menu.getJanelaMenu().setVisible(true);
        }
    }

    /**
     * Buscar Janela
     */
    public void buscarJanela(String nomeMenu, String tipo) {
        //Fecho a arvore
        for (int i = 0; i < jTree1.getRowCount(); i++) {
            // Collapsing from row 0 upward works because collapsing a row removes its child rows,
            // so the next index is the next node still visible at that level.
            jTree1.collapseRow(i);
        }
        TreePath path = null;
        //Numero de Filhos do Root
        for (int i = 0; i < jTree1.getModel().getChildCount(jTree1.getModel().getRoot()); i++) {
            // Searches three levels below the hidden root: the root's children, their children and
            // their leaf children, and stops at the first node whose text contains the search
            // text, ignoring case. Empty search text matches the first top-level node.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getModel().getChild(jTree1.getModel().getRoot(), i);
            //Verifica se o nome encontrado é o procurado
            if (node.toString().toUpperCase().contains(nomeMenu.toUpperCase())) {
                // getNextMatch returns the first visible row, from row 0, whose text starts with
                // the given string, ignoring case; the parents are expanded first so the target
                // row is visible when it is looked up.
                path = jTree1.getNextMatch(node.toString(), 0, Position.Bias.Forward);
                jTree1.setSelectionPath(path);
                jTree1.scrollPathToVisible(path);
                // "bt" opens the found window; "pe" only focuses the tree with the match selected;
                // any other type selects without either.
                if ("bt".equals(tipo)) {
                    abrirJanela();
                } else if ("pe".equals(tipo)) {
                    jTree1.requestFocus();
                }
                return;
            }
            // Second-level nodes match by name whether or not they are leaves; opening a non-leaf
            // in "bt" mode does nothing, because abrirJanela ignores non-leaves.
            if (node.getChildCount() > 0) {
                for (int j = 0; j < node.getChildCount(); j++) {
                    DefaultMutableTreeNode filho = (DefaultMutableTreeNode) node.getChildAt(j);
                    if (filho.toString().toUpperCase().contains(nomeMenu.toUpperCase())) {
                        // The parent is found and expanded first so that the child's row exists
                        // for the next getNextMatch call.
                        path = jTree1.getNextMatch(node.toString(), 0, Position.Bias.Forward);
                        jTree1.expandPath(path);
                        jTree1.scrollPathToVisible(path);
                        // Selecting the match by its own text picks the first visible row starting
                        // with that text, which after the collapse and expansion above is usually
                        // the node found.
                        path = jTree1.getNextMatch(filho.toString(), 0, Position.Bias.Forward);
                        jTree1.setSelectionPath(path);
                        jTree1.scrollPathToVisible(path);
                        if ("bt".equals(tipo)) {
                            abrirJanela();
                        } else if ("pe".equals(tipo)) {
                            jTree1.requestFocus();
                        }
                        return;
                    }
                    if (filho.getChildCount() > 0) {
                        for (int k = 0; k < filho.getChildCount(); k++) {
                            // At the third level only leaves are matched.
                            if (filho.getChildAt(k).isLeaf() && filho.getChildAt(k).toString().toUpperCase().contains(nomeMenu.toUpperCase())) {
                                DefaultMutableTreeNode leaf = (DefaultMutableTreeNode) filho.getChildAt(k);
                                // The grandparent and then the parent are expanded so that the
                                // leaf's row is visible before it is looked up and selected.
                                path = jTree1.getNextMatch(node.toString(), 0, Position.Bias.Forward);
                                jTree1.expandPath(path);
                                jTree1.scrollPathToVisible(path);
                                path = jTree1.getNextMatch(filho.toString(), 0, Position.Bias.Forward);
                                jTree1.expandPath(path);
                                jTree1.scrollPathToVisible(path);
                                path = jTree1.getNextMatch(leaf.toString(), 0, Position.Bias.Forward);
                                jTree1.setSelectionPath(path);
                                jTree1.scrollPathToVisible(path);
                                if ("bt".equals(tipo)) {
                                    abrirJanela();
                                } else if ("pe".equals(tipo)) {
                                    jTree1.requestFocus();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Buscar Janela  Atalho
     */
    public void buscarJanelaAtalho(String nomeMenu, String tipo) {
        //Fecho a arvore
        for (int i = 0; i < jTree1.getRowCount(); i++) {
            // Same walk as buscarJanela, but at every level a node must equal the name exactly,
            // ignoring case, and must be a leaf; shortcut labels carry the exact menu name, so
            // this finds the menu entry a shortcut was created from.
            jTree1.collapseRow(i);
        }
        TreePath path = null;
        //Numero de Filhos do Root
        for (int i = 0; i < jTree1.getModel().getChildCount(jTree1.getModel().getRoot()); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getModel().getChild(jTree1.getModel().getRoot(), i);
            //Verifica se o nome encontrado é o procurado
            if (node.toString().toUpperCase().equals(nomeMenu.toUpperCase()) && node.isLeaf()) {
                path = jTree1.getNextMatch(node.toString(), 0, Position.Bias.Forward);
                jTree1.setSelectionPath(path);
                jTree1.scrollPathToVisible(path);
                if ("bt".equals(tipo)) {
                    abrirJanela();
                } else if ("pe".equals(tipo)) {
                    jTree1.requestFocus();
                }
                return;
            }
            if (node.getChildCount() > 0) {
                for (int j = 0; j < node.getChildCount(); j++) {
                    DefaultMutableTreeNode filho = (DefaultMutableTreeNode) node.getChildAt(j);
                    // Exact matching prevents a shortcut from opening another menu entry whose
                    // name merely contains the shortcut's name.
                    if (filho.toString().toUpperCase().equals(nomeMenu.toUpperCase()) && filho.isLeaf()) {
                        path = jTree1.getNextMatch(node.toString(), 0, Position.Bias.Forward);
                        jTree1.expandPath(path);
                        jTree1.scrollPathToVisible(path);
                        path = jTree1.getNextMatch(filho.toString(), 0, Position.Bias.Forward);
                        jTree1.setSelectionPath(path);
                        jTree1.scrollPathToVisible(path);
                        if ("bt".equals(tipo)) {
                            abrirJanela();
                        } else if ("pe".equals(tipo)) {
                            jTree1.requestFocus();
                        }
                        return;
                    }
                    if (filho.getChildCount() > 0) {
                        for (int k = 0; k < filho.getChildCount(); k++) {
                            // As in buscarJanela, the third level only considers leaves.
                            if (filho.getChildAt(k).isLeaf() && filho.getChildAt(k).toString().toUpperCase().equals(nomeMenu.toUpperCase())) {
                                DefaultMutableTreeNode leaf = (DefaultMutableTreeNode) filho.getChildAt(k);
                                path = jTree1.getNextMatch(node.toString(), 0, Position.Bias.Forward);
                                jTree1.expandPath(path);
                                jTree1.scrollPathToVisible(path);
                                path = jTree1.getNextMatch(filho.toString(), 0, Position.Bias.Forward);
                                jTree1.expandPath(path);
                                jTree1.scrollPathToVisible(path);
                                path = jTree1.getNextMatch(leaf.toString(), 0, Position.Bias.Forward);
                                jTree1.setSelectionPath(path);
                                jTree1.scrollPathToVisible(path);
                                if ("bt".equals(tipo)) {
                                    abrirJanela();
                                } else if ("pe".equals(tipo)) {
                                    jTree1.requestFocus();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Carregar Imagem Usuario
     *
     * @param f
     */
    private void carregarImagemUsuario(File f) {
        try {
            BufferedImage imagem = ImageIO.read(f);
            // The target image is 4 pixels smaller than the panel in both directions, while the
            // drawing below is scaled to the full panel size, so the right and bottom 4 pixels of
            // the scaled photo are cut off. For a 46 × 40 panel, the photo is scaled to 46 × 40
            // and kept at 42 × 36.
            BufferedImage new_img = new BufferedImage(jXImagePanel1.getWidth() - 4, jXImagePanel1.getHeight() - 4, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = new_img.createGraphics();
            // Transparent areas of the source are filled with the grey background colour given
            // here, since the target image has no alpha.
            g.drawImage(imagem, 0, 0, jXImagePanel1.getWidth(), jXImagePanel1.getHeight(), new Color(153, 153, 153), null);
            g.dispose();
            // Swapping in the new image replaces the panel's picture only after the whole scaled
            // copy is drawn.
            jXImagePanel1.setImage(new_img);
        } catch (IOException ex) {
            // A file that cannot be read keeps the old picture, and the user is told.
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Não foi possível ler a imagem " + f.getName());
        }
    }

    /**
     * Setar informações no text
     *
     * @param jTextField1
     */
    public void setjTextField1(String jTextField1) {
        // Public setter that writes straight into the search field; any text other than the
        // placeholder shows in the grey placeholder colour only if it was already grey.
        this.jTextField1.setText(jTextField1);
    }

    /**
     * Expande toda a arvore
     */
    private void expandirArvore() {
        // Rows revealed by each expansion are appended after row i and visited later by the same
        // loop, so all levels end up expanded.
        for (int i = 0; i < jTree1.getRowCount(); i++) {
            jTree1.expandRow(i);
        }

    }

    private void comprimirArvore() {
        // Collapsing from the last row upward keeps the indices of the rows still to be visited
        // valid; row 0 is included, unlike in atualizar.
        for (int i = jTree1.getRowCount() - 1; i >= 0; i--) {
            jTree1.collapseRow(i);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JDesktopPane jDesktopPane2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    /**
     * Translucent edit overlay drawn over the user photo, shown only while the mouse is over the
     * photo panel.
     */
    private javax.swing.JLabel jLabel4;
    /**
     * Status text with the external IP and the database host, port and name, rewritten by
     * verificaIpExterno.
     */
    private javax.swing.JLabel jLabel6;
    /**
     * Shows the logged-in user's name, set once in the constructor.
     */
    private javax.swing.JLabel jLabel7;
    /**
     * Database warning banner, toggled by verificaConexao.
     */
    private javax.swing.JLabel jLabel8;
    private javax.swing.JMenu jMenu1;
    /**
     * Used as a read-only text display for the rate fetched by verificaCotacaoDolar.
     */
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenu jMenu4;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem6;
    private javax.swing.JMenuItem jMenuItem7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTree jTree1;
    private org.jdesktop.swingx.JXImagePanel jXImagePanel1;
    private javax.swing.JLabel lbSafraAtiva;
    private javax.swing.JLabel lblEmpresaAtiva;
    // End of variables declaration//GEN-END:variables
}
