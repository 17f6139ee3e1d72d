/*
 * Lets the user pick a date range and optional farm, cycle, plot and cultivar filters, then prints
 * a report comparing planned against realized product totals. Each activation of the frame reloads
 * the four filter combos through ativarTabela, each from the ConfigSafra records of the logged
 * user's safra. The print button runs the same AplicTalhao filter twice through
 * listarTotalProdutos, once for planned rows and once for realized rows. It joins the two results
 * on product, plot, cycle and cultivar and hands the merged list to ControleRelatorios. Realized
 * rows carry an int flag in column 6 that the join and the later passes share, so no realized row
 * is added twice.
 */
package saa.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import saa.control.ControleRelatorios;
import saa.control.ManterCiclo;
import saa.control.ManterConfigSafra;
import saa.control.ManterItensAplicTalhao;
import saa.control.ManterProduto;
import saa.control.ManterTalhao;
import saa.control.ManterUnidadePessoa;
import saa.control.ManterUsuario;
import saa.model.AplicTalhao;
import saa.model.Ciclo;
import saa.model.ConfigSafra;
import saa.model.Fazenda;
import saa.model.Produto;
import saa.model.RelCompPrevReal;
import saa.model.Talhao;
import saa.model.UnidadePessoa;
import saa.model.Util;

/**
 * Window state lives only in the combo boxes and date fields; no query result is kept between
 * prints, so each click queries the database again.
 */
public class IF_CompPrevReal extends javax.swing.JInternalFrame {

    /**
     * One controller instance serves both the planned and the realized query of every print.
     */
    ManterItensAplicTalhao controleItensAplicTalhao = new ManterItensAplicTalhao();

    /**
     * Starts with DO_NOTHING_ON_CLOSE so the default close action does nothing; the closing
     * handler below disposes the frame itself, and each activation sets DO_NOTHING_ON_CLOSE again.
     */
    public IF_CompPrevReal() {
        initComponents();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            // Switching to DISPOSE_ON_CLOSE right before dispose() releases the frame on any close
            // request; no confirmation is asked.
            public void internalFrameClosing(InternalFrameEvent e) {
                setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
                dispose();
            }

            public void internalFrameClosed(InternalFrameEvent e) {
            }

            public void internalFrameIconified(InternalFrameEvent e) {
            }

            public void internalFrameDeiconified(InternalFrameEvent e) {
            }

            // Every activation reloads all four combos. The filters chosen before switching
            // windows are selected again when still listed.
            public void internalFrameActivated(InternalFrameEvent e) {
                // Restores DO_NOTHING_ON_CLOSE in case a closing event switched it, so closing
                // keeps going through the handler above.
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                // Selections are captured before ativarTabela because reloading a combo removes
                // all its items and loses the selection; the array order must match the restore
                // loop below.
                JComboBox[] combos = {cbFazendaFiltro, cbCiclo, cbTalhaoFiltro, cbCultivar};
                Object[] selecionados = new Object[combos.length];
                for (int i = 0; i < combos.length; i++) {
                    selecionados[i] = combos[i].getSelectedItem();
                }
                ativarTabela();
                for (int i = 0; i < combos.length; i++) {
                    Util.selecionarPorTexto(combos[i], selecionados[i]);
                }
            }

            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
    }

    /**
     * Builds the form: a period panel with start and end date fields, four titled panels that each
     * hold one filter combo, and the print button wired to btPesquisarActionPerformed.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        bgAgrupado = new javax.swing.ButtonGroup();
        btPesquisar = new javax.swing.JButton();
        jPanel20 = new javax.swing.JPanel();
        dfDataIniFiltro = new niceswing.JDateField.JDateField();
        jLabel1 = new javax.swing.JLabel();
        dfDataFinFiltro = new niceswing.JDateField.JDateField();
        jPanel22 = new javax.swing.JPanel();
        cbFazendaFiltro = new niceswing.JComboBox.JComboBox();
        jPanel21 = new javax.swing.JPanel();
        cbCiclo = new niceswing.JComboBox.JComboBox();
        jPanel19 = new javax.swing.JPanel();
        cbTalhaoFiltro = new niceswing.JComboBox.JComboBox();
        jPanel23 = new javax.swing.JPanel();
        cbCultivar = new niceswing.JComboBox.JComboBox();

        setClosable(true);
        setIconifiable(true);
        setTitle("IF_CompPrevReal");

        btPesquisar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/saa/util/imagens/icone_imprimir.png"))); // NOI18N
        btPesquisar.setText("Imprimir");
        btPesquisar.setToolTipText("Imprimir");
        btPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btPesquisarActionPerformed(evt);
            }
        });

        // The period dates are read twice per print: as bounds for both queries and as the DataIni
        // and DataFin report parameters.
        jPanel20.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), " Periodo ", 0, 2, new java.awt.Font("sansserif", 0, 12)));
        jPanel20.setLayout(new javax.swing.BoxLayout(jPanel20, javax.swing.BoxLayout.LINE_AXIS));
        jPanel20.add(dfDataIniFiltro);

        jLabel1.setText("A");
        jPanel20.add(jLabel1);
        jPanel20.add(dfDataFinFiltro);

        jPanel22.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Fazenda", 0, 2, new java.awt.Font("sansserif", 0, 12)));
        jPanel22.setPreferredSize(new java.awt.Dimension(328, 54));

        javax.swing.GroupLayout jPanel22Layout = new javax.swing.GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbFazendaFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, 314, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbFazendaFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel21.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Ciclo", 0, 2, new java.awt.Font("sansserif", 0, 12)));
        jPanel21.setPreferredSize(new java.awt.Dimension(328, 54));

        javax.swing.GroupLayout jPanel21Layout = new javax.swing.GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCiclo, javax.swing.GroupLayout.PREFERRED_SIZE, 118, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCiclo, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel19.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Talhão", 0, 2, new java.awt.Font("sansserif", 0, 12)));
        jPanel19.setPreferredSize(new java.awt.Dimension(328, 54));

        javax.swing.GroupLayout jPanel19Layout = new javax.swing.GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel19Layout.createSequentialGroup()
                .addComponent(cbTalhaoFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, 125, Short.MAX_VALUE)
                .addGap(8, 8, 8))
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbTalhaoFiltro, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        jPanel23.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(102, 111, 124), 1, true), "Cultivar", 0, 2, new java.awt.Font("sansserif", 0, 12)));
        jPanel23.setPreferredSize(new java.awt.Dimension(328, 54));

        javax.swing.GroupLayout jPanel23Layout = new javax.swing.GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel23Layout.createSequentialGroup()
                .addComponent(cbCultivar, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel23Layout.setVerticalGroup(
            jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cbCultivar, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jPanel20, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel22, javax.swing.GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel19, javax.swing.GroupLayout.PREFERRED_SIZE, 143, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel23, javax.swing.GroupLayout.PREFERRED_SIZE, 143, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btPesquisar, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(11, 11, 11))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel20, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel22, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel19, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel23, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel21, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btPesquisar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14))
        );

        pack();
    }

    /**
     * Asks whether to separate unplanned entries, builds the filter, runs both queries, merges
     * them into RelCompPrevReal rows and prints. The combos must already hold their sentinel
     * entries from ativarTabela, since each getSelectedItem() result is dereferenced with
     * toString().
     */
    private void btPesquisarActionPerformed(java.awt.event.ActionEvent evt) {

        // YES sends realized rows that have no planned match to the DadosSub subreport; any other
        // answer, including closing the dialog, interleaves them into the main list instead.
        int retorno = JOptionPane.showConfirmDialog(rootPane, "Deseja Separar os Lançamentos Não Planejados ?",
                "", JOptionPane.YES_NO_OPTION);

        AplicTalhao filtroAplic = new AplicTalhao();

        if (!"..::TODAS::..".equals(cbFazendaFiltro.getSelectedItem().toString())) {
            filtroAplic.setUnidadePessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
        }

        if (!"..::TODOS::..".equals(cbCiclo.getSelectedItem().toString())) {
            filtroAplic.setCiclo((Ciclo) cbCiclo.getSelectedItem());
        }

        if (!"..::TODOS::..".equals(cbTalhaoFiltro.getSelectedItem().toString())) {
            filtroAplic.setTalhao((Talhao) cbTalhaoFiltro.getSelectedItem());
        }

        if (!"..::TODAS::..".equals(cbCultivar.getSelectedItem().toString())) {
            filtroAplic.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());
        }

        // Safra and company come from the logged user, so Util.getUsuario() must be set before
        // printing; the same filter object is reused for the realized query with only the planned
        // flag flipped.
        filtroAplic.setSafra(Util.getUsuario().getSafra());
        filtroAplic.setPessoaEmpresa(Util.getUsuario().getPessoa());
        filtroAplic.setPrevisaoAplicTalhao(true);

        // dadosAux gets one row per planned entry, dados is the main report source and dadosSub
        // the subreport source; dadosSub stays empty unless the user answered YES.
        List<Object[]> previsoes = new ArrayList();
        List<Object[]> realizados = new ArrayList();
        List<RelCompPrevReal> dadosAux = new ArrayList();
        List<RelCompPrevReal> dados = new ArrayList();
        List<RelCompPrevReal> dadosSub = new ArrayList();

        //Coluna 6 Sevirá para marcar quando estiver na lista de previstos - Para Separar no gerar relatório
        try {
            // Each row is laid out as [0] product, [1] quantity, [2] value, [3] talhão, [4] ciclo,
            // [5] cultivar, [6] an int flag. If a query throws, an error is shown and no
            // report is printed.
            previsoes = controleItensAplicTalhao.listarTotalProdutos(filtroAplic, dfDataIniFiltro.getDate(),
                    dfDataFinFiltro.getDate());
        } catch (Exception ex) {
            Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(rootPane, "Erro ao consultar as aplicações previstas.");
            return;
        }

        // Only the planned flag changes, so both queries share the period and every other filter.
        filtroAplic.setPrevisaoAplicTalhao(false);
        try {
            realizados = controleItensAplicTalhao.listarTotalProdutos(filtroAplic, dfDataIniFiltro.getDate(),
                    dfDataFinFiltro.getDate());
        } catch (Exception ex) {
            Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(rootPane, "Erro ao consultar as aplicações realizadas.");
            return;
        }

        //Compara Producaos Previstos com Realizados
        //1ª PARTE
        //Join de previsto com realizado, considera os previstos como lista principal        
        int linha;
        // Builds one report row per planned entry, with realized fields at zero until a matching
        // realized row is found.
        for (Object[] previsao : previsoes) {
            RelCompPrevReal prevReal = new RelCompPrevReal();
            prevReal.setProduto((Produto) previsao[0]);
            prevReal.setQtdPrev((Double) previsao[1]);
            prevReal.setValorPrev((Double) previsao[2]);
            prevReal.setTalhao((Talhao) previsao[3]);
            prevReal.setCiclo((Ciclo) previsao[4]);
            prevReal.setCultivar((Produto) previsao[5]);
            // Unit price is value over quantity, e.g. 500.0 / 20.0 = 25.0; the operands are
            // unboxed to double, so a zero quantity yields Infinity or NaN rather than an
            // exception.
            prevReal.setPcoPrev(prevReal.getValorPrev() / prevReal.getQtdPrev());
            //zera realizado
            prevReal.setQtdReal(0D);
            prevReal.setValorReal(0D);
            prevReal.setPcoReal(0D);

            // linha tracks the position of the current realized row within realizados.
            linha = 0;
            for (Object[] realizado : realizados) {
                //Compara os registros de previstos com os registros de realizados
                if (previsao[0].equals(realizado[0])
                        && previsao[3].equals(realizado[3])
                        && previsao[4].equals(realizado[4])
                        && previsao[5].equals(realizado[5])) {
                    // A match needs equal product, plot, cycle and cultivar; quantity and value
                    // are not compared. If several realized rows match one planned row, each
                    // overwrites the one before, so the last match wins, and every one of them is
                    // flagged.
                    prevReal.setQtdReal((Double) realizado[1]);
                    prevReal.setValorReal((Double) realizado[2]);
                    // Realized unit price is derived the same way, e.g. 300.0 / 12.0 = 25.0.
                    prevReal.setPcoReal(prevReal.getValorReal() / prevReal.getQtdReal());

                    //Marca o registro como já tratado
                    realizado[6] = 1;
                    realizados.set(linha, realizado);
                }
                linha++;
            }

            //Adiciona os registros em uma nova lista de dados
            dadosAux.add(prevReal);

        }

        //2ª PARTE
        if (retorno == JOptionPane.YES_OPTION) {
            /*Para não agrupar insere registros não planejados em uma lista separada (sub-relatório)*/
            //lança os que não foram previstos ainda, apenas os realizados
            for (Object[] realizado : realizados) {
                // The (int) cast on an Object unboxes an Integer, so column 6 must arrive from
                // listarTotalProdutos as an Integer, 0 for untouched rows; only rows still at 0
                // after the join reach the subreport.
                if ((int) realizado[6] == 0) {
                    RelCompPrevReal prevReal = new RelCompPrevReal();
                    prevReal.setProduto((Produto) realizado[0]);
                    prevReal.setQtdReal((Double) realizado[1]);
                    prevReal.setValorReal((Double) realizado[2]);
                    prevReal.setTalhao((Talhao) realizado[3]);
                    prevReal.setCiclo((Ciclo) realizado[4]);
                    prevReal.setCultivar((Produto) realizado[5]);
                    prevReal.setPcoReal(prevReal.getValorReal() / prevReal.getQtdReal());

                    dadosSub.add(prevReal);
                }
            }
            // In this mode the main report gets planned rows only, in query order, and unplanned
            // rows appear solely in dadosSub.
            dados = dadosAux;
        } else {

            /*Para agrupar registros zera os valores previstos*/
            /*Agrupa os registros por talhão*/
            Talhao talhaoOld = dadosAux.isEmpty() ? null : dadosAux.get(0).getTalhao();
            // These keys are null only when dadosAux is empty, and then the loop below never runs,
            // so they are never dereferenced.
            Ciclo cicloOld = dadosAux.isEmpty() ? null : dadosAux.get(0).getCiclo();
            Produto cultivarOld = dadosAux.isEmpty() ? null : dadosAux.get(0).getCultivar();

            // Walks planned rows in query order; a group is a run of adjacent rows sharing plot,
            // cycle and cultivar. When the key changes, unplanned realized rows of the finished
            // group are inserted before the new group's first row. Example: planned A and B on
            // plot T1, then C on T2, with unplanned X on T1, gives A, B, X, C. If one key appears
            // in two separate runs, its unplanned rows follow the first run.
            for (RelCompPrevReal aux : dadosAux) {

                // Compares against the previous group's key; the first row never triggers this
                // because the keys were seeded from it.
                if (!talhaoOld.equals(aux.getTalhao()) //Caso encontre um talhao diferente do anterior insere os registros não planejados
                        || !cicloOld.equals(aux.getCiclo())
                        || !cultivarOld.equals(aux.getCultivar())) {
                    linha = 0;
                    for (Object[] realizado : realizados) {
                        if ((int) realizado[6] == 0) {
                            // Matches on the finished group's key, not the current row's, so the
                            // unplanned rows land after the group they belong to.
                            if (talhaoOld.equals((Talhao) realizado[3])
                                    && cicloOld.equals((Ciclo) realizado[4])
                                    && cultivarOld.equals((Produto) realizado[5])) {
                                RelCompPrevReal prevReal = new RelCompPrevReal();
                                prevReal.setProduto((Produto) realizado[0]);
                                prevReal.setQtdReal((Double) realizado[1]);
                                prevReal.setValorReal((Double) realizado[2]);
                                prevReal.setTalhao((Talhao) realizado[3]);
                                prevReal.setCiclo((Ciclo) realizado[4]);
                                prevReal.setCultivar((Produto) realizado[5]);
                                prevReal.setPcoReal(prevReal.getValorReal() / prevReal.getQtdReal());
                                //zera previsto
                                prevReal.setQtdPrev(0D);
                                prevReal.setValorPrev(0D);
                                // Planned fields are zeroed so the row shows only realized
                                // figures.
                                prevReal.setPcoPrev(0D);
                                //adiciona não planejado e marca como inserido, ou seja, 
                                //não insere novamente ao final da cópia do 1º laço
                                dados.add(prevReal);
                                //Marca o registro como já tratado
                                realizado[6] = 1;
                                realizados.set(linha, realizado);
                            }
                        }
                        linha++;
                    }
                    //Seta o objeto para comparar com o próximo registro
                    talhaoOld = aux.getTalhao();
                    // The key is replaced only on a change, so the next comparison is against the
                    // group now being walked.
                    cicloOld = aux.getCiclo();
                    cultivarOld = aux.getCultivar();
                }

                //Adiciona os registros em uma nova lista de dados
                dados.add(aux);
            }

            //lança os que não foram previstos ainda, apenas os realizados
            for (Object[] realizado : realizados) {
                // This catches what the grouping loop left unmarked: the unplanned rows of the
                // last group, and realized rows whose key matches no planned row at all. These are
                // added at the end of the report. When there are no planned rows, every realized
                // row is added here.
                if ((int) realizado[6] == 0) {
                    RelCompPrevReal prevReal = new RelCompPrevReal();
                    prevReal.setProduto((Produto) realizado[0]);
                    prevReal.setQtdReal((Double) realizado[1]);
                    prevReal.setValorReal((Double) realizado[2]);
                    prevReal.setTalhao((Talhao) realizado[3]);
                    prevReal.setCiclo((Ciclo) realizado[4]);
                    prevReal.setCultivar((Produto) realizado[5]);
                    prevReal.setPcoReal(prevReal.getValorReal() / prevReal.getQtdReal());
                    //zera previsto
                    prevReal.setQtdPrev(0D);
                    prevReal.setValorPrev(0D);
                    prevReal.setPcoPrev(0D);
                    dados.add(prevReal);
                }
            }
        }

        // Parameters echo the filters as displayed text, so an unfiltered combo prints its
        // sentinel label.
        Map parametros = new HashMap();

        parametros.put("DataIni", dfDataIniFiltro.getDate());
        parametros.put("DataFin", dfDataFinFiltro.getDate());
        parametros.put("Ciclo", cbCiclo.getSelectedItem().toString());
        parametros.put("Fazenda", cbFazendaFiltro.getSelectedItem().toString());
        parametros.put("Talhao", cbTalhaoFiltro.getSelectedItem().toString());
        parametros.put("Cultivar", cbCultivar.getSelectedItem().toString());
        // The safra name comes from the same logged user whose safra both queries used.
        parametros.put("Safra", Util.getUsuario().getSafra().getNomeSafra());

        parametros.put("SUBREPORT_DIR", "relatorios");

        // The subreport source wraps dadosSub, which holds rows only when the user answered YES;
        // in grouped mode the subreport receives an empty collection.
        JRDataSource jrds = new JRBeanCollectionDataSource(dadosSub);
        parametros.put("DadosSub", jrds);

        ControleRelatorios controleRelatorios = new ControleRelatorios();
        // In YES mode dados is dadosAux itself; otherwise it is the interleaved list built above.
        controleRelatorios.imprimirRelatorio(dados, "PrevistoXRealizado", parametros);

        // The log entry is written after imprimirRelatorio returns, including when both queries
        // gave no rows.
        Util.gravarLog("Consultou - Previsto X Realizado(Aplicações no Campo)");
    }

    /**
     * Reloads every filter combo on each activation. Each loader reads its own combo's selection
     * before clearing it, so with a specific item selected the reload lists only entries matching
     * that item, plus the sentinel. The loaders do not narrow one another; each uses only its own
     * selection.
     */
    public void ativarTabela() {

        carregarComboFazenda();
        carregarComboCiclo();
        carregarComboTalhao();
        carregarComboCultivar();

        this.setClosable(true);
    }

    /**
     * Joins the farm codes of the matching ConfigSafra records into a comma list, e.g. codes 3 and
     * 7 give "3,7," and then "3,7" after the trailing comma is cut, and asks ManterUnidadePessoa
     * for those units. A code shared by several records appears several times in the list.
     */
    private void carregarComboFazenda() {
        ManterUnidadePessoa controleUnidadePessoa = new ManterUnidadePessoa();
        List<ConfigSafra> list = buscaConfigSafraFiltro(true, false, false, false);
        String codUnds = "";
        for (ConfigSafra confSafra : list) {
            codUnds = codUnds + String.valueOf(confSafra.getUnidPessoaFaz().getCodUnidPessoa()) + ",";
        }

        List<UnidadePessoa> listUnd = new ArrayList();
        // With no records the string stays empty and no query runs, so the combo ends up holding
        // only the sentinel; a failing query is logged and has the same result.
        if (!"".equals(codUnds)) {
            codUnds = codUnds.substring(0, codUnds.length() - 1);
            try {
                listUnd = controleUnidadePessoa.listar(codUnds);
            } catch (Exception ex) {
                Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        List<Fazenda> fazendas = new ArrayList();
        // Each unit is copied field by field into a Fazenda; because the combo loop below reads
        // them as UnidadePessoa, Fazenda is a UnidadePessoa and passes the cast in the print
        // handler.
        for (UnidadePessoa unPessoa : listUnd) {
            Fazenda fazenda = new Fazenda();
            fazenda.setCodUnidPessoa(unPessoa.getCodUnidPessoa());
            fazenda.setFazendaUnidPessoa(unPessoa.getFazendaUnidPessoa());
            fazenda.setMascaraUnidPessoa(unPessoa.getMascaraUnidPessoa());
            fazenda.setNomeUnidPessoa(unPessoa.getNomeUnidPessoa());
            fazenda.setPessoa(unPessoa.getPessoa());
            fazenda.setiEUnidPessoa(unPessoa.getiEUnidPessoa());
            fazendas.add(fazenda);
        }
        //Carregar Combo Fazenda
        cbFazendaFiltro.removeAllItems();
        // The sentinel must stay at index 0: buscaConfigSafraFiltro treats index 0 as no filter,
        // and the print handler recognises it by this exact text.
        cbFazendaFiltro.addItem("..::TODAS::..");
        for (UnidadePessoa unidade : fazendas) {
            cbFazendaFiltro.addItem(unidade);
        }
    }

    private void carregarComboCiclo() {
        ManterCiclo controleCiclo = new ManterCiclo();
        List<ConfigSafra> list = buscaConfigSafraFiltro(false, true, false, false);
        String codCiclo = "";
        for (ConfigSafra confSafra : list) {
            codCiclo = codCiclo + String.valueOf(confSafra.getCiclo().getCodCiclo()) + ",";
        }

        List<Ciclo> ciclos = new ArrayList();
        if (!"".equals(codCiclo)) {
            codCiclo = codCiclo.substring(0, codCiclo.length() - 1);
            try {
                ciclos = controleCiclo.listar(codCiclo);
            } catch (Exception ex) {
                Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        //Carregar Combo Ciclo
        cbCiclo.removeAllItems();
        cbCiclo.addItem("..::TODOS::..");
        for (Ciclo ciclo : ciclos) {
            cbCiclo.addItem(ciclo);
        }
    }

    private void carregarComboTalhao() {
        ManterTalhao controleTalhao = new ManterTalhao();
        List<ConfigSafra> list = buscaConfigSafraFiltro(false, false, true, false);
        String codTalhao = "";
        for (ConfigSafra confSafra : list) {
            codTalhao = codTalhao + String.valueOf(confSafra.getTalhao().getCodTalhao()) + ",";
        }

        List<Talhao> lista = new ArrayList();
        if (!"".equals(codTalhao)) {
            codTalhao = codTalhao.substring(0, codTalhao.length() - 1);
            try {
                lista = controleTalhao.listar(codTalhao);
            } catch (Exception ex) {
                Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        //Carregar Combo Talhao
        cbTalhaoFiltro.removeAllItems();
        cbTalhaoFiltro.addItem("..::TODOS::..");
        for (Talhao talhao : lista) {
            cbTalhaoFiltro.addItem(talhao);
        }
    }

    /**
     * Same steps as the farm loader, built from cultivar product codes, with TODAS as the
     * sentinel.
     */
    private void carregarComboCultivar() {
        ManterProduto controleCultura = new ManterProduto();
        List<ConfigSafra> list = buscaConfigSafraFiltro(false, false, false, true);
        String codCultivar = "";
        for (ConfigSafra confSafra : list) {
            codCultivar = codCultivar + String.valueOf(confSafra.getProdutoCultivar().getCodProduto()) + ",";
        }

        List<Produto> lista = new ArrayList();
        if (!"".equals(codCultivar)) {
            codCultivar = codCultivar.substring(0, codCultivar.length() - 1);
            try {
                lista = controleCultura.listar(codCultivar);
            } catch (Exception ex) {
                Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        //Carregar Combo Cultivar
        cbCultivar.removeAllItems();
        cbCultivar.addItem("..::TODAS::..");
        for (Produto cultivar : lista) {
            cbCultivar.addItem(cultivar);
        }
    }

    /**
     * Each flag decides whether that combo's current selection narrows the ConfigSafra query;
     * index 0, the sentinel, and index -1, an empty combo, add no condition. The safra always
     * comes from the logged user. Every caller in this class passes exactly one true flag.
     */
    private List<ConfigSafra> buscaConfigSafraFiltro(boolean fazenda, boolean ciclo, boolean talhao, boolean cultivar) {
        ManterConfigSafra controleConfigSafra = new ManterConfigSafra();
        ConfigSafra filtro = new ConfigSafra();

        filtro.setSafra(Util.getUsuario().getSafra());
        if (fazenda && cbFazendaFiltro.getSelectedIndex() > 0) {
            filtro.setUnidPessoaFaz((UnidadePessoa) cbFazendaFiltro.getSelectedItem());
        }
        if (talhao && cbTalhaoFiltro.getSelectedIndex() > 0) {
            filtro.setTalhao((Talhao) cbTalhaoFiltro.getSelectedItem());
        }
        if (ciclo && cbCiclo.getSelectedIndex() > 0) {
            filtro.setCiclo((Ciclo) cbCiclo.getSelectedItem());
        }
        if (cultivar && cbCultivar.getSelectedIndex() > 0) {
            filtro.setProdutoCultivar((Produto) cbCultivar.getSelectedItem());
        }

        List<ConfigSafra> list = new ArrayList<>();
        try {
            // A failing query is logged and yields an empty list, which leaves the caller's combo
            // holding only its sentinel.
            list = controleConfigSafra.listar(filtro, "");
        } catch (Exception ex) {
            Logger.getLogger(IF_CompPrevReal.class.getName()).log(Level.SEVERE, null, ex);
        }

        return list;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch loads the user with id 1 into Util first, because the combo loaders
        // and the print handler read safra and company from Util.getUsuario().
        ManterUsuario controleUsuario = new ManterUsuario();
        Util.setUsuario(controleUsuario.selecionarUsuario(new Long("1")));

        /*Efeito java para as janelas*/
        try {
            // The custom look and feel is applied only when one named Windows is installed;
            // otherwise the default stays. Failures are logged under the Principal logger and
            // startup continues.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel("saa.model.SAALookAndFeel");
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {

            // The frame is built and shown on the event dispatch thread through
            // Util.executarJinternalFrame.
            public void run() {
                IF_CompPrevReal frame = new IF_CompPrevReal();
                Util.executarJinternalFrame(frame);
            }
        });
    }

    private javax.swing.ButtonGroup bgAgrupado;
    private javax.swing.ButtonGroup bgTipo;
    private javax.swing.JButton btPesquisar;
    /**
     * In each filter combo, index 0 holds a sentinel String and later indexes hold entities of the
     * matching type.
     */
    private niceswing.JComboBox.JComboBox cbCiclo;
    private niceswing.JComboBox.JComboBox cbCultivar;
    private niceswing.JComboBox.JComboBox cbFazendaFiltro;
    private niceswing.JComboBox.JComboBox cbTalhaoFiltro;
    private niceswing.JDateField.JDateField dfDataFinFiltro;
    private niceswing.JDateField.JDateField dfDataIniFiltro;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
}
