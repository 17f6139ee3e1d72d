/*
 * Reads a Sefaz invoice spreadsheet chosen by the user and checks each invoice against the
 * documents stored in SAA. The result is printed as a report. When Pesquisar is pressed,
 * btPesquisarActionPerformed finds the header row in the first sheet of an .xls file, turns every
 * later row into a Documento with its issuer UnidadePessoa, and then asks ManterDocumento for
 * matching documents of the logged-in user's company. Each row is classed as an error, a warning
 * or validated, and the rows kept depend on the one display option selected. The file chooser
 * switches the global look and feel to the system one, and restaurarAparencia must run afterwards
 * on every exit path to switch it back.
 */
package saa.view;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import saa.control.ControleRelatorios;
import saa.control.ManterDocumento;
import saa.control.ManterFolhaSalarial;
import saa.control.ManterPessoa;
import saa.control.ManterUsuario;
import saa.model.Documento;
import saa.model.FolhaSalarial;
import saa.model.UnidadePessoa;
import saa.model.Util;

public class IF_ConferenciaSefazSAA extends javax.swing.JInternalFrame {

    ManterFolhaSalarial controleFolhaSalarial = new ManterFolhaSalarial();
    ManterPessoa controlePessoa = new ManterPessoa();    
    /**
     * Queried once per spreadsheet row while the comparison runs.
     */
    ManterDocumento controleDocumento = new ManterDocumento();
        
    List<FolhaSalarial> dados = new ArrayList<FolhaSalarial>();

    /**
     * The same chooser instance is reused for every search, so its UI is refreshed each time the
     * look and feel is swapped or restored.
     */
    final JFileChooser fc = new JFileChooser();
    
    /**
     * Field initializers run before the constructor body, so these first hold the size from before
     * initComponents and pack. The constructor then overwrites them with the packed size that
     * ativarTabela restores.
     */
    int wOriginal = this.getWidth();
    int hOriginal = this.getHeight();    

    public IF_ConferenciaSefazSAA() {
        initComponents();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Recorded after initComponents has called pack, so the stored size is the layout's
        // preferred size.
        wOriginal = this.getWidth();
        hOriginal = this.getHeight();
        ativarTabela();
        this.addInternalFrameListener(new InternalFrameListener(){

            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
                
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                // The frame is disposed explicitly on closing, besides the DISPOSE_ON_CLOSE
                // setting, so it is not left hidden in the desktop.
                IF_ConferenciaSefazSAA.this.setDefaultCloseOperation(IF_ConferenciaSefazSAA.DISPOSE_ON_CLOSE);
                IF_ConferenciaSefazSAA.this.dispose();         
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e) {
                
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e) {
                
            }

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Every activation resets the frame to its packed size and its fixed title.
                IF_ConferenciaSefazSAA.this.ativarTabela();
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
                
            }
            
        });        
    }

    /**
     * Builds the form: a locked panel showing the fields used for matching, a panel of display
     * options and the Pesquisar button.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        grupoBotoes = new javax.swing.ButtonGroup();
        buttonGroup1 = new javax.swing.ButtonGroup();
        btPesquisar = new javax.swing.JButton();
        jPanelTitle15 = new niceswing.JPanelTitle.JPanelTitle();
        ckRetencao = new javax.swing.JCheckBox();
        ckRetencao1 = new javax.swing.JCheckBox();
        ckRetencao2 = new javax.swing.JCheckBox();
        ckRetencao3 = new javax.swing.JCheckBox();
        jPanelTitle16 = new niceswing.JPanelTitle.JPanelTitle();
        ckErros = new javax.swing.JCheckBox();
        ckAdvertencias = new javax.swing.JCheckBox();
        ckValidados = new javax.swing.JCheckBox();
        ckTodos = new javax.swing.JCheckBox();

        setClosable(true);
        setIconifiable(true);
        setTitle("IF_ConferenciaSefazSAA");

        btPesquisar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_pesquisar.png"))); // NOI18N
        btPesquisar.setText("Pesquisar");
        btPesquisar.setToolTipText("Pesquisar");
        btPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });
        btPesquisar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btPesquisarKeyPressed(evt);
            }
        });

        jPanelTitle15.setBorda("Comparar por");

        // Checked and disabled, so the user cannot change them. They show the fields that go into
        // the lookup filter: number, series, emission date and value.
        ckRetencao.setSelected(true);
        ckRetencao.setText("Numero");
        ckRetencao.setEnabled(false);

        ckRetencao1.setSelected(true);
        ckRetencao1.setText("Série");
        ckRetencao1.setEnabled(false);

        ckRetencao2.setSelected(true);
        ckRetencao2.setText("Data Emissão");
        ckRetencao2.setEnabled(false);

        ckRetencao3.setSelected(true);
        ckRetencao3.setText("Valor");
        ckRetencao3.setEnabled(false);

        javax.swing.GroupLayout jPanelTitle15Layout = new javax.swing.GroupLayout(jPanelTitle15);
        jPanelTitle15.setLayout(jPanelTitle15Layout);
        jPanelTitle15Layout.setHorizontalGroup(
            jPanelTitle15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle15Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ckRetencao)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckRetencao1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckRetencao2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckRetencao3)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelTitle15Layout.setVerticalGroup(
            jPanelTitle15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle15Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanelTitle15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ckRetencao)
                    .addComponent(ckRetencao1)
                    .addComponent(ckRetencao2)
                    .addComponent(ckRetencao3))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelTitle16.setBorda("Exibir");

        // Sharing one ButtonGroup makes these four check boxes behave as radio buttons, so exactly
        // one display option is selected at a time, starting with Erros.
        buttonGroup1.add(ckErros);
        ckErros.setSelected(true);
        ckErros.setText("Erros");
        ckErros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckErrosActionPerformed(evt);
            }
        });

        buttonGroup1.add(ckAdvertencias);
        ckAdvertencias.setText("Advertências");
        ckAdvertencias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckAdvertenciasActionPerformed(evt);
            }
        });

        buttonGroup1.add(ckValidados);
        ckValidados.setText("Validados");
        ckValidados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckValidadosActionPerformed(evt);
            }
        });

        buttonGroup1.add(ckTodos);
        ckTodos.setText("TODOS");
        ckTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ckTodosActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanelTitle16Layout = new javax.swing.GroupLayout(jPanelTitle16);
        jPanelTitle16.setLayout(jPanelTitle16Layout);
        jPanelTitle16Layout.setHorizontalGroup(
            jPanelTitle16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle16Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ckErros)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckAdvertencias)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckValidados)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ckTodos)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelTitle16Layout.setVerticalGroup(
            jPanelTitle16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTitle16Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanelTitle16Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ckErros)
                    .addComponent(ckAdvertencias)
                    .addComponent(ckValidados)
                    .addComponent(ckTodos))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Places the two panels and the button side by side, with the button fixed at 165 wide and
        // 46 high.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(jPanelTitle15, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelTitle16, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 165, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanelTitle15, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanelTitle16, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    //IMPORTAR DO EXCEL
    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btPesquisarActionPerformed
        try {
            // Uses the system look so the chooser looks native. A failure here is only logged, and
            // the dialog still opens with the current look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            fc.updateUI();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(IF_ConferenciaSefazSAA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(IF_ConferenciaSefazSAA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(IF_ConferenciaSefazSAA.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(IF_ConferenciaSefazSAA.class.getName()).log(Level.SEVERE, null, ex);
        }       
        
        // Blocks until the user closes the dialog. Cancel or an error goes to the else branch,
        // which only restores the look.
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Paired with Util.encerraProcesso in abortarConferencia and in the report failure
            // path.
            Util.iniciaProcesso(this);
            File file = fc.getSelectedFile();
            
            List<Documento> documentos = new ArrayList<Documento>();

            // try-with-resources closes the input stream on every path, including the early
            // returns from the catch blocks.
            try (FileInputStream arquivo = new FileInputStream(file)) {

                // HSSF reads the binary .xls workbook format, and only the first sheet is
                // examined.
                HSSFWorkbook workbook = new HSSFWorkbook(arquivo);
                HSSFSheet sheetAlunos = workbook.getSheetAt(0);
                Iterator<Row> rowIterator = sheetAlunos.iterator();
                
                // A header that is never found keeps index 0. Because the data-row chain below
                // tests indexData first, column 0 is then read as the emission date.
                int indexData = 0;       
                int indexSerie = 0;
                int indexNumero = 0;
                int indexChave = 0;
                int indexSituacao = 0;
                int indexIE = 0;
                int indexCnpj = 0;
                int indexRazao = 0;
                int indexValor = 0;  

                // achou is set in the middle of a row, while inicia changes only after that row
                // ends. This keeps the header row itself from being read as data. For example,
                // with headers on row 3, rows 0 to 3 are scanned for header text and rows 4 onward
                // become documents.
                boolean inicia = false;
                boolean achou = false;

                while (rowIterator.hasNext()) {

                    Row row = rowIterator.next();
                    Iterator<Cell> cellIterator = row.cellIterator();
                    Documento d = new Documento();
                    UnidadePessoa p = new UnidadePessoa();

                    while (cellIterator.hasNext()) {

                        Cell cell = cellIterator.next();
                        // Forcing string type lets numeric cells be read with getStringCellValue
                        // and parsed later.
                        cell.setCellType(Cell.CELL_TYPE_STRING);

                        // Empty cells are skipped both when looking for headers and when reading
                        // data, so the matching Documento field is simply left unset.
                        if (!"".equals(cell.getStringCellValue())) {

                            // Tests are made with contains, in this order, so a cell whose text
                            // holds two labels takes the first one in the chain.
                            if (!inicia) {
                                if (cell.getStringCellValue().contains("DATA EMISSÃO")) {
                                    indexData = cell.getColumnIndex();
                                    achou = true;
                                } else if (cell.getStringCellValue().contains("SÉRIE")) {
                                    indexSerie = cell.getColumnIndex();
                                } else if (cell.getStringCellValue().contains("NUMERO NOTA FISCAL")) {
                                    indexNumero = cell.getColumnIndex();
                                } else if (cell.getStringCellValue().contains("CHAVE DE ACESSO")) {
                                    indexChave = cell.getColumnIndex();
                                } else if (cell.getStringCellValue().contains("SITUAÇÃO")) {
                                    indexSituacao = cell.getColumnIndex();
                                } else if (cell.getStringCellValue().contains("CNPJ")) {
                                    // Only the first CNPJ column seen is kept, as long as the
                                    // stored index is still 0. IE and Razão work the same way, so
                                    // a later column with the same label cannot override it.
                                    if (indexCnpj == 0) {
                                        indexCnpj = cell.getColumnIndex();
                                    }
                                } else if (cell.getStringCellValue().contains("INSCRIÇÃO ESTADUAL")) {
                                    if (indexIE == 0) {
                                        indexIE = cell.getColumnIndex();
                                    }
                                } else if (cell.getStringCellValue().contains("NOME/RAZ/AO SOCIAL")) {
                                    if (indexRazao == 0) {
                                        indexRazao = cell.getColumnIndex();
                                    }
                                }else if (cell.getStringCellValue().contains("VALR TOTAL NOTA FISCAL")) {
                                    indexValor = cell.getColumnIndex();
                                } 
                            }                                           
                            
                            if (inicia) {
                                if(cell.getColumnIndex() == indexData){
                                    d.setDataEmissaoDoc(Util.converteStringEmDate(cell.getStringCellValue()));
                                }else if(cell.getColumnIndex() == indexSerie){
                                    d.setSerieDoc(cell.getStringCellValue());
                                }else if(cell.getColumnIndex() == indexNumero){
                                    // Integer.parseInt and Double.parseDouble throw
                                    // NumberFormatException, which is an IllegalArgumentException.
                                    // A non-numeric number or value cell is therefore caught below
                                    // and aborts the whole import.
                                    d.setNumDoc(Integer.parseInt(cell.getStringCellValue()));
                                }else if(cell.getColumnIndex() == indexChave){
                                    d.setChaveNfe(cell.getStringCellValue());
                                }else if(cell.getColumnIndex() == indexSituacao){
                                    d.setSituacaoFiscal(cell.getStringCellValue());
                                }else if(cell.getColumnIndex() == indexCnpj){
                                    p.setCpfcnpjUnidPessoa(cell.getStringCellValue());
                                }else if(cell.getColumnIndex() == indexIE){
                                    p.setiEUnidPessoa(cell.getStringCellValue());
                                }else if(cell.getColumnIndex() == indexRazao){
                                    p.setNomeUnidPessoa(cell.getStringCellValue());
                                }else if(cell.getColumnIndex() == indexValor){
                                    d.setValorLiqDoc(Double.parseDouble(cell.getStringCellValue()));
                                }
                            }
                        }

                    }
                    // Every row after the header becomes a Documento, even one where no column
                    // matched.
                    if(inicia){
                        d.setUnidPessoaFiscal(p);
                        documentos.add(d);
                    }                   
                    
                    if(achou){
                        inicia = true;                
                    }

                }

            } catch (FileNotFoundException e) {
                // Covers a file that cannot be opened after it was chosen. The conference stops
                // before any lookup is made.
                e.printStackTrace();
                System.out.println("Arquivo Excel não encontrado!");
                abortarConferencia("Não foi possível ler a planilha selecionada");
                return;
            } catch (IOException | IllegalArgumentException ex) {
                Logger.getLogger(IF_ConferenciaSefazSAA.class.getName()).log(Level.SEVERE, null, ex);
                abortarConferencia("Não foi possível ler a planilha selecionada");
                return;
            }        
            
            List<Documento> documentosDivergentes = new ArrayList<Documento>();               
            
            int qtdErros = 0;
            int qtdAdvertencias = 0;
            int qtdValidados = 0;
            
            // One listar call is made per spreadsheet row. Rows are compared independently, and
            // the counters add up across all of them.
            for(Documento doc: documentos){
                Documento filtro = new Documento();
                filtro.setPessoaEmp(Util.getUsuario().getPessoa());
                filtro.setDataEmissaoDoc(doc.getDataEmissaoDoc());
                // The entry date is filled with the emission date as well, so both filter fields
                // carry the same value.
                filtro.setDataEntradaDoc(doc.getDataEmissaoDoc());
                filtro.setSerieDoc(doc.getSerieDoc());
                filtro.setNumDoc(doc.getNumDoc());
                // The comparison is exact and case-sensitive. "Cancelada" becomes "CANCELADA",
                // while any other text, such as "CANCELADA" or "Autorizada", becomes "NORMAL".
                if(doc.getSituacaoFiscal().equals("Cancelada")){
                    doc.setSituacaoFiscal(doc.getSituacaoFiscal().toUpperCase());
                }else{
                    doc.setSituacaoFiscal("NORMAL");
                }
                filtro.setSituacaoFiscal(doc.getSituacaoFiscal());
                filtro.setValorLiqDoc(doc.getValorLiqDoc());
                List<Documento> documentosSAA = new ArrayList<Documento>();
                try {
                    // If one lookup fails, the whole conference is abandoned and no report is
                    // produced, even for rows already compared.
                    documentosSAA = controleDocumento.listar(filtro, "" + doc.getNumDoc(), "", null, null, 0d, 0d, "");
                } catch (Exception ex) {
                    Logger.getLogger(IF_Documento.class.getName()).log(Level.SEVERE, null, ex);
                    abortarConferencia("Ocorreu um erro ao consultar os documentos no SAA ERP");
                    return;
                }
                
                boolean ok = true;
                
                // No SAA match counts as an error. Under Advertências or Validados the row is
                // skipped with no record, and continue also bypasses the validated check below.
                if(documentosSAA.isEmpty()){ 
                    if(ckErros.isSelected() || ckTodos.isSelected()){
                        doc.setHistoricoDoc("Documento Inexistente no SAA ERP!");
                        doc.setPrevisaoDoc(true);
                        doc.setcStatNFE("");
                        documentosDivergentes.add(doc);
                        qtdErros++;
                    }
                    continue;
                }else{
                    if(ckAdvertencias.isSelected() || ckTodos.isSelected() || ckValidados.isSelected()){
                        // ok is declared outside this loop, so a mismatch with any one SAA match
                        // marks the row as not ok. obs is rebuilt for each match, so the row is
                        // added once for every mismatching match.
                        for(Documento docu: documentosSAA){
                            String obs = "";
                            doc.setPrevisaoDoc(false);
                            doc.setcStatNFE("");
                            UnidadePessoa unSAA = docu.getUnidPessoaFiscal();
                            UnidadePessoa unSefaz = doc.getUnidPessoaFiscal();

                            // An exact, case-sensitive comparison of the SAA name with the name
                            // read from the sheet.
                            if(!unSAA.getNomeUnidPessoa().equals(unSefaz.getNomeUnidPessoa())){
                                ok = false;
                                obs += "Nome/Razão Social do Emitente não confere! (Verifique o Nome na Unidade da Pessoa)\n";
                            }
                            String cpfSAA = "";
                            if(unSAA.getCpfcnpjUnidPessoa() != null){
                                cpfSAA = unSAA.getCpfcnpjUnidPessoa();
                            }
                            try{
                                // Strips the punctuation from the SAA value. The Sefaz value is
                                // compared as read from the sheet, without the same treatment.
                                cpfSAA = cpfSAA.replace(".", "");
                                cpfSAA = cpfSAA.replace("-", "");
                                cpfSAA = cpfSAA.replace("/", "");
                                cpfSAA = cpfSAA.replace("\\", "");
                            }catch(Exception e){
                                
                            }
                            // remove os zeros à esquerda
                            String[] c = cpfSAA.split("");
                            // Example: "01.234.567/0001-89" becomes "01234567000189" after the
                            // replaces above, and this loop then drops the leading zero to give
                            // "1234567000189".
                            cpfSAA = "";
                            boolean adiciona = false;
                            for(int i=0;i<c.length;i++){
                                if(adiciona){
                                    cpfSAA += c[i];
                                }else if(!"0".equals(c[i])){
                                    cpfSAA += c[i];
                                    adiciona = true;
                                }
                            }                    
                            if(!cpfSAA.equals(unSefaz.getCpfcnpjUnidPessoa())){
                                ok = false;
                                obs += "CPF/CNPJ do Emitente não confere! (Verifique o CPF/CNPJ na Unidade da Pessoa)\n";
                            }
                            String iESAA = "";
                            if(unSAA.getiEUnidPessoa() != null){
                                iESAA = unSAA.getiEUnidPessoa();
                            }
                            // The IE gets the same punctuation removal, but its leading zeros are
                            // kept, unlike the CPF/CNPJ.
                            iESAA = iESAA.replace(".", "");
                            iESAA = iESAA.replace("-", "");
                            iESAA = iESAA.replace("/", "");
                            iESAA = iESAA.replace("\\", "");
                            if(!iESAA.equals(unSefaz.getiEUnidPessoa())){
                                ok = false;
                                obs += "IE do Emitente não confere! (Verifique a IE na Unidade da Pessoa)\n";
                            }                        

                            if(!ok && !"".equals(obs) && (ckAdvertencias.isSelected() || ckTodos.isSelected())){   
                                // Drops the final "\n" so the report text does not end with an
                                // empty line.
                                doc.setHistoricoDoc(obs.substring(0,obs.length() - 1));
                                documentosDivergentes.add(doc);
                                // The list holds a reference to doc, so clearing the key after
                                // adding it still affects what the report shows.
                                doc.setChaveNfe(""); 
                                qtdAdvertencias++;
                            }                        

                        }
                    }                
                }
                // ok is true when every SAA match agreed or when the comparison was skipped, as
                // under Erros alone.
                if(ok){
                    if(ckValidados.isSelected() || ckTodos.isSelected()){ 
                        doc.setHistoricoDoc("Ok");
                        doc.setPrevisaoDoc(false);
                        doc.setcStatNFE("OK");
                        doc.setChaveNfe(""); 
                        documentosDivergentes.add(doc);
                        qtdValidados++;
                    }
                }       
            }       
                     
                 // The application look is restored before the report is generated.
                 restaurarAparencia();
            
            try {
               
                // The counters go to the report as strings, and each row is counted once for every
                // time it was added.
                Map parametros = new HashMap();
                parametros.put("qtdErros", ""+qtdErros);
                parametros.put("qtdAdvertencias", ""+qtdAdvertencias);
                parametros.put("qtdValidados", ""+qtdValidados);
                ControleRelatorios cr = new ControleRelatorios();
                cr.imprimirRelatorio(documentosDivergentes, "RelConferenciaSefaz", parametros);
             
            } catch (Exception e) {
                Util.encerraProcesso();
                JOptionPane.showMessageDialog(rootPane, "Ocorreu um erro ao gerar o relatório");
            }
        } else {
            restaurarAparencia();
        }       
        
    }//GEN-LAST:event_btPesquisarActionPerformed

    private void btPesquisarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btPesquisarKeyPressed

    }//GEN-LAST:event_btPesquisarKeyPressed

    /**
     * These handlers are empty because the selected option is read from the buttons when Pesquisar
     * runs, so clicking an option alone changes nothing.
     */
    private void ckErrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckErrosActionPerformed
    }//GEN-LAST:event_ckErrosActionPerformed

    private void ckAdvertenciasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckAdvertenciasActionPerformed
    }//GEN-LAST:event_ckAdvertenciasActionPerformed

    private void ckValidadosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckValidadosActionPerformed
    }//GEN-LAST:event_ckValidadosActionPerformed

    private void ckTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ckTodosActionPerformed
    }//GEN-LAST:event_ckTodosActionPerformed

    private void ativarTabela() {
        // Restores the size recorded after pack in the constructor.
        this.setSize(wOriginal, hOriginal);
        this.setTitle("IF_ConferenciaSefazSAA");
    }

    /** Puts the application look and feel back on, after the file chooser used the system one. */
    private void restaurarAparencia() {
        try {
            // Sets the global default back and refreshes the shared chooser, so the next search
            // starts from the application look.
            UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
            fc.updateUI();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            Logger.getLogger(IF_ConferenciaSefazSAA.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Shared exit for a failed conference. The look is restored before the message dialog is
     * created, so the dialog is built with the application look.
     */
    private void abortarConferencia(String mensagem) {
        restaurarAparencia();
        Util.encerraProcesso();
        JOptionPane.showMessageDialog(rootPane, mensagem);
    }

    /**
     * Runs the frame on its own. It first loads user 1 through ManterUsuario, because the
     * comparison reads Util.getUsuario().getPessoa() for every row.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // The application look is applied only when a look named "Windows" is installed.
                // Otherwise the default stays.
                if ("Windows".equals(info.getName())) {
                    UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Principal.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));

        // The frame is created on the event dispatch thread, as Swing requires, and handed to
        // Util.executarJinternalFrame.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                IF_ConferenciaSefazSAA ife = new IF_ConferenciaSefazSAA();
                Util.executarJinternalFrame(ife);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btPesquisar;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox ckAdvertencias;
    private javax.swing.JCheckBox ckErros;
    private javax.swing.JCheckBox ckRetencao;
    private javax.swing.JCheckBox ckRetencao1;
    private javax.swing.JCheckBox ckRetencao2;
    private javax.swing.JCheckBox ckRetencao3;
    private javax.swing.JCheckBox ckTodos;
    private javax.swing.JCheckBox ckValidados;
    private javax.swing.ButtonGroup grupoBotoes;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle15;
    private niceswing.JPanelTitle.JPanelTitle jPanelTitle16;
    // End of variables declaration//GEN-END:variables
}
