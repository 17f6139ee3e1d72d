package saa.view;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import saa.control.ManterMovRegCaixa;
import saa.control.ManterMovRegCaixaDoc;
import saa.control.ManterMovRegContabil;
import saa.control.ManterParcelaDocumento;
import saa.model.AjusteParcela;
import saa.model.Baixa;
import saa.model.Documento;
import saa.model.ItensBaixa;
import saa.model.MovRegCaixa;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.ParcelaDocumento;

/**
 * Internal frame whose shown methods turn one settlement item into cash-register and accounting
 * movements. Each movement is scaled to a parametrized line's share of the document, and all
 * movements from one call share a single entry id.
 */
public class IF_PagamentoRecebimento extends JInternalFrame {
    
    ManterParcelaDocumento controleParcela = new ManterParcelaDocumento();   // classe de manipulação de Parcelas de Documento

    ManterMovRegCaixaDoc controleMovRegCaixaDoc = new ManterMovRegCaixaDoc(); //classe para manipulação de Movimentações de Registros de Caixas por Documento

    ManterMovRegCaixa controleMovRegCaixa = new ManterMovRegCaixa(); //classe para manipulação de Movimentações de Registros de Caixas conforme Partidas Dobradas

    ManterMovRegContabil controleMovRegContabil = new ManterMovRegContabil();
    
    /**
     * For each non-retention cash line set up for the item's document, this writes an initial
     * movement, one movement per surcharge, one per discount and one against the company bank
     * account. If T is the initial movement's side, the initial movement and the surcharges go on
     * T, and the discounts and the bank leg go on the other side, so both sides match. Example
     * with T = "D", share 0.3, principal 500, surcharges 20 and discounts 10: debits 150 + 6 =
     * 156, credits 3 + 153 = 156.
     */
    private void gravarMovRegCaixaBaixa(ItensBaixa ib) {
        //dados necessários
        Baixa baixa = ib.getBaixa();
        ParcelaDocumento parcela = ib.getParcelaDocumento();
        Documento documento = parcela.getDocumento();
        
        //busca as movimentações de caixa parametrizadas para o documento
        MovRegCaixaDoc m = new MovRegCaixaDoc(); //objeto genérico de pesquisa
        
        m.setDocumento(documento);
        // Only parametrized lines not flagged as retentions are read here.
        m.setRetencaoMovRegCaixaDoc(false);
        
        List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList<>();
        
        try {
            // If the search throws, the error is only logged and the list stays empty, so nothing
            // is written for this item.
            listaMovRegCaixaDoc = controleMovRegCaixaDoc.listar(m);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        //definindo o id da partida
        int partida = controleMovRegCaixa.buscaIDPartida();
        
        //percorre a lista de movimentações parametrizadas par gera a lista
        for (MovRegCaixaDoc mrcd: listaMovRegCaixaDoc) {
            //Para cada movimentação regerar uma série de outras
            //obtem a proporção da movimentação parametrizada
            //Sempre terá uma movimentação inicial!
            Double valorProporcional = (mrcd.getValorMovRegCaixaDoc()/mrcd.getDocumento().getValorLiqDoc());
            
            //gera a movimentação inicial
            MovRegCaixa movRegCaixa = new MovRegCaixa();

            // The share computed above is the line's value divided by its document's net value.
            // Example: a line of 300 on a net value of 1000 gives 0.3, so a principal of 500 posts
            // 150. The net value must be nonzero, because Double division by zero gives infinity
            // or NaN instead of throwing.
            movRegCaixa.setCentroCusto(mrcd.getCentroCusto());
            movRegCaixa.setDataMovRegCaixa(baixa.getDataBaixa());
            movRegCaixa.setDocumento(documento);
            movRegCaixa.setItensBaixa(ib);
            movRegCaixa.setObsMovRegCaixa(mrcd.getObsMovRegCaixaDoc()); //Obs vinda da movimentação parametrizada
            movRegCaixa.setPessoa(documento.getPessoaFinan());
            movRegCaixa.setPlanoContas(mrcd.getPlanoContas());
            movRegCaixa.setTipoMovRegCaixa(mrcd.getTipoMovRegCaixaDoc());
            movRegCaixa.setValorMovRegCaixa(ib.getValorPrincItBaixa() * valorProporcional); //valor proporcional
            // One id is fetched before the loop and is shared by every movement this call writes,
            // across all parametrized lines.
            movRegCaixa.setIdPartida(partida); //id da partida
            
            //grava a movimentação
            controleMovRegCaixa.gravar(movRegCaixa);
            
            //Busca acréscimos e descontos (ajustes) de parcelas para contabilização em partidas
            //Necessário, pois os valores dos ajustes valores de cada item de baixa
            //faz-se necess~rio tornar proporcional
            
            try {
                // Reloads the installment so its surcharge and discount lists are filled; this
                // runs once per parametrized line. If the search throws or returns an empty list,
                // the failure from get(0) is logged and the installment held before is kept.
                parcela = (ParcelaDocumento) controleParcela.listar(parcela).get(0);
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }

            Double totalAcrescimosPrinc = 0.0;
            Double totalAcrescimosAlt = 0.0;
            
            for (AjusteParcela acrescimo: parcela.getAjustesAcrescimo()){
                totalAcrescimosPrinc += acrescimo.getValorPrincAjusteParcela();
                totalAcrescimosAlt += acrescimo.getValorAltAjusteParcela();
                
                //gera a movimentação para o acréscimo
                MovRegCaixa movAcrescimo = new MovRegCaixa();

                movAcrescimo.setCentroCusto(acrescimo.getCentroCustoEmp());
                movAcrescimo.setDataMovRegCaixa(baixa.getDataBaixa());
                movAcrescimo.setDocumento(documento);
                movAcrescimo.setItensBaixa(ib);
                movAcrescimo.setObsMovRegCaixa(acrescimo.getObsAjusteParcela());
                movAcrescimo.setPessoa(documento.getPessoaFinan());
                movAcrescimo.setPlanoContas(acrescimo.getPlanoContasEmp());
                //Tipo de movimentação para o acréscimo
                if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    // Surcharges go on the same side as the initial movement. A type other than
                    // "D" or "C" leaves the type unset on this movement.
                    movAcrescimo.setTipoMovRegCaixa("D");
                } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    movAcrescimo.setTipoMovRegCaixa("C");
                }
                // Adjustments are scaled by the same share as the principal.
                movAcrescimo.setValorMovRegCaixa(acrescimo.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                movAcrescimo.setIdPartida(partida);
                
                //grava a movimentação
                controleMovRegCaixa.gravar(movAcrescimo);
            }

            Double totalDescontosPrinc = 0.0;
            Double totalDescontosAlt = 0.0;
            
            for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                totalDescontosPrinc += desconto.getValorPrincAjusteParcela();
                totalDescontosAlt += desconto.getValorAltAjusteParcela();
                
                //gera uma movimentação para o desconto
                MovRegCaixa movDesconto = new MovRegCaixa();

                movDesconto.setCentroCusto(desconto.getCentroCustoEmp());
                movDesconto.setDataMovRegCaixa(baixa.getDataBaixa());
                movDesconto.setDocumento(documento);
                movDesconto.setItensBaixa(ib);
                movDesconto.setObsMovRegCaixa(desconto.getObsAjusteParcela());
                movDesconto.setPessoa(documento.getPessoaFinan());
                movDesconto.setPlanoContas(desconto.getPlanoContasEmp());
                if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                    // Discounts go on the side opposite the initial movement.
                    movDesconto.setTipoMovRegCaixa("C"); //inverte o tipo da movimentação inicial
                } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    movDesconto.setTipoMovRegCaixa("D");
                }
                movDesconto.setValorMovRegCaixa(desconto.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                movDesconto.setIdPartida(partida);
                
                //grava a movimentação
                controleMovRegCaixa.gravar(movDesconto);
            }
            
            //gera uma movimentação para a contabilização do valor proporcional em banco
            MovRegCaixa banco = new MovRegCaixa();

            banco.setCentroCusto(mrcd.getCentroCusto());
            banco.setDataMovRegCaixa(baixa.getDataBaixa());
            banco.setDocumento(documento);
            banco.setItensBaixa(ib);
            banco.setObsMovRegCaixa(mrcd.getObsMovRegCaixaDoc()); //obs vinda da movimentação parametrizada
            banco.setPessoa(documento.getPessoaFinan());
            
            //Busca o plano de contas da conta banco da empresa
            banco.setPlanoContas(baixa.getContaBancoEmpresa().getPlanoContas());
            
            // The bank leg's account comes from the settlement's company bank account, not from
            // the parametrized line.
            if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                // The bank leg goes opposite the initial movement. This balances the initial
                // movement plus surcharges against the discounts plus the bank leg.
                banco.setTipoMovRegCaixa("C"); //inverte o tipo da movimentação inicial
            } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                banco.setTipoMovRegCaixa("D");
            }
            Double descontoProporcional = totalDescontosPrinc * valorProporcional;
            Double acrescimoProporcional = totalAcrescimosPrinc * valorProporcional;
            //acerto dos acréscimos e descontos
            banco.setValorMovRegCaixa(((ib.getValorPrincItBaixa() * valorProporcional)+acrescimoProporcional)-descontoProporcional); //valor principal proporcional + acréscimos - descontos
            banco.setIdPartida(partida);
            // Among the movements written here, only the bank leg gets the settlement's
            // reconciliation date.
            banco.setDataConciliacao(baixa.getDataConciliacao());
            
            //grava a movimentação
            controleMovRegCaixa.gravar(banco);
        }
    }
    
    /**
     * Writes the accounting entries for one settlement item. If the document has non-retention
     * accounting templates, only those on the side to be cleared are used. Otherwise the
     * document's cash lines serve as templates, with the same sides as the cash method.
     */
    private void gravarMovRegContabilBaixa(ItensBaixa ib) {
        //dados necessários
        Baixa baixa = ib.getBaixa();
        ParcelaDocumento parcela = ib.getParcelaDocumento();
        Documento documento = parcela.getDocumento();
        
        //Se existirem movimentações contábeis padrão, utilizá-las
        //importante para os lançamentos de retenções
        //busca as movimentações contábeis parametrizadas para o documento
        MovRegContabil m = new MovRegContabil(); //objeto genérico de pesquisa
        
        m.setDocumento(documento);
        m.setItensBaixa(null);
        // Only templates not flagged as retentions are read.
        m.setRetencaoMovRegContabil(false);
        
        List<MovRegContabil> listaMovRegContabil = new ArrayList<>();
        
        try {
            // On failure the error is logged and the list stays empty, which sends the method to
            // the cash-template branch below.
            listaMovRegContabil = controleMovRegContabil.listar(m, true);
        } catch (Exception ex) {
            Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        //utilizada para fixar debito ou crédito conforme situação do cadastro do documento
        String tipoContaParaZerar = "";
        // Incoming documents clear the credit side; any other operation type clears the debit
        // side. Only templates of that type are processed below and the rest are skipped. A
        // template's type must be non-null, since equals is called on it.
        if ("Entrada".equals(documento.getTipoOper().getTipoTipoOper())) {
            tipoContaParaZerar = "C";
        } else {
            tipoContaParaZerar = "D";
        }
        
        //definindo o id da partida
        int partida = controleMovRegContabil.buscaIDPartida();
                
        //Verifica se a movimentação padrão vinda do Documento não é vazia
        //Se não for vazia, cria a lógica abaixo

        if (!listaMovRegContabil.isEmpty()) {
            //Se houver movimentações padrão de contabilidade para o documento
            //esta rotina utiliza-se da movimentação, criando partidas baseadas
            //no plano de contas das movimentações padrão
            
            //percorre a lista de movimentações parametrizadas para gerar a partidas contábeis!
            for (MovRegContabil mrc: listaMovRegContabil) {

                //Processa apenas movimentações do tipo da conta a zerar
                if (mrc.getTipoMovRegContabil().equals(tipoContaParaZerar)) {

                    //Busca acréscimos e descontos (ajustes) de parcelas para contabilização em partidas
                    //Necessário, pois os valores dos ajustes valores de cada item de baixa
                    //faz-se necessário tornar proporcional
                    
                    //busca a parcela
                    try {
                        // Reloaded for each matching template. If the search fails, the failure is
                        // logged and the installment held before is kept.
                        parcela = (ParcelaDocumento) controleParcela.listar(parcela).get(0);
                    } catch (Exception ex) {
                        Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    //Para cada movimentação regerar uma série de outras
                    //obtem a proporção da movimentação parametrizada
                    //Sempre terá uma movimentação inicial!
                    Double valorProporcional = (mrc.getValorMovRegContabil()/mrc.getDocumento().getValorLiqDoc());
                    
                    //Verificar possível retenção
                    //Soma os descontos de parcelas referentes a retenções
                    Double totalDescontosPrincRet = 0.0;
                    // Retention discounts are summed before the loops below, so that the initial
                    // entry can be reduced by them.
                    Double totalDescontosAltRet = 0.0;
        
                    for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                        if (desconto.getRetencaoAjusteParcela()){
                            totalDescontosPrincRet += desconto.getValorPrincAjusteParcela();
                            totalDescontosAltRet += desconto.getValorAltAjusteParcela();
                        }
                    }
                    
                    //gera a movimentação inicial
                    MovRegContabil movRegContabil = new MovRegContabil();

                    movRegContabil.setCentroCusto(mrc.getCentroCusto());
                    movRegContabil.setDataMovRegContabil(baixa.getDataBaixa());
                    movRegContabil.setDocumento(documento);
                    movRegContabil.setItensBaixa(ib);
                    movRegContabil.setObsMovRegContabil(mrc.getObsMovRegContabil()); //Obs vinda da movimentação parametrizada
                    movRegContabil.setPessoa(documento.getPessoaFinan());
                    
                    //plano de conta sempre vindo da movimentação
                    movRegContabil.setPlanoContas(mrc.getPlanoContas());

                    //Inverte o tipo de movimentação inicial vinda da movimentação padrão
                    if ("D".equals(mrc.getTipoMovRegContabil())) { //é preciso verificar se o dado está vindo!
                        // The initial entry takes the side opposite the template.
                        movRegContabil.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                    } else if ("C".equals(mrc.getTipoMovRegContabil())) {
                        movRegContabil.setTipoMovRegContabil("D");
                    }
                    
                    //Abatendo valores de retenção do documento quando houver
                    Double descontoProporcionalRet = totalDescontosPrincRet * valorProporcional;
                    // Example with share 0.3, principal 500 and retention discounts 10: 150 - 3 =
                    // 147.
                    movRegContabil.setValorMovRegContabil(((ib.getValorPrincItBaixa() * valorProporcional) - descontoProporcionalRet)); //valor principal proporcional - retenções
                                     
                    movRegContabil.setIdPartida(partida); //id da partida

                    //grava a movimentação
                    controleMovRegContabil.gravar(movRegContabil);

                    //utiliza o objeto parcela pesquisado anteriormente

                    Double totalAcrescimosPrinc = 0.0;
                    Double totalAcrescimosAlt = 0.0;

                    for (AjusteParcela acrescimo: parcela.getAjustesAcrescimo()){
                        totalAcrescimosPrinc += acrescimo.getValorPrincAjusteParcela();
                        totalAcrescimosAlt += acrescimo.getValorAltAjusteParcela();

                        //gera a movimentação para o acréscimo
                        MovRegContabil movAcrescimo = new MovRegContabil();

                        movAcrescimo.setCentroCusto(acrescimo.getCentroCustoEmp());
                        movAcrescimo.setDataMovRegContabil(baixa.getDataBaixa());
                        movAcrescimo.setDocumento(documento);
                        movAcrescimo.setItensBaixa(ib);
                        movAcrescimo.setObsMovRegContabil(acrescimo.getObsAjusteParcela());
                        movAcrescimo.setPessoa(documento.getPessoaFinan());
                        movAcrescimo.setPlanoContas(acrescimo.getPlanoContasEmp());
                        
                        //inverte o tipo de movimentação do ajuste de acordo com a movimentação parametrizada
                        if ("D".equals(mrc.getTipoMovRegContabil())) { //é preciso verificar se o dado está vindo!
                            // Surcharges go on the initial entry's side, opposite the template.
                            movAcrescimo.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                        } else if ("C".equals(mrc.getTipoMovRegContabil())) {
                            movAcrescimo.setTipoMovRegContabil("D");
                        }
                        movAcrescimo.setValorMovRegContabil(acrescimo.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                        movAcrescimo.setIdPartida(partida);
                        
                        //grava apenas acréscimos não referentes a retenções
                        if (!(acrescimo.getRetencaoAjusteParcela())) {
                            // Retention surcharges are not written, but they still count in
                            // totalAcrescimosPrinc, so the bank value below includes them.
                            controleMovRegContabil.gravar(movAcrescimo);
                        }
                    }
        	    
                    Double totalDescontosPrinc = 0.0;
                    Double totalDescontosAlt = 0.0;

                    for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                        totalDescontosPrinc += desconto.getValorPrincAjusteParcela();
                        totalDescontosAlt += desconto.getValorAltAjusteParcela();
                        
                        //gera uma movimentação para o desconto
                        MovRegContabil movDesconto = new MovRegContabil();

                        movDesconto.setCentroCusto(desconto.getCentroCustoEmp());
                        movDesconto.setDataMovRegContabil(baixa.getDataBaixa());
                        movDesconto.setDocumento(documento);
                        movDesconto.setItensBaixa(ib);
                        movDesconto.setObsMovRegContabil(desconto.getObsAjusteParcela());
                        movDesconto.setPessoa(documento.getPessoaFinan());
                        movDesconto.setPlanoContas(desconto.getPlanoContasEmp());
                        
                        //Mantém o tipo de movimentação do desconto de acordo com a movimentação parametrizada (e não inverte)
                        movDesconto.setTipoMovRegContabil(mrc.getTipoMovRegContabil());
                        // Discounts keep the template's side, opposite the initial entry.
                        movDesconto.setValorMovRegContabil(desconto.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                        movDesconto.setIdPartida(partida);

                        //grava apenas descontos não referentes a retenções
                        if (!(desconto.getRetencaoAjusteParcela())) {
                            // Retention discounts are not written, but totalDescontosPrinc
                            // includes them, so the bank value is reduced by them as well.
                            controleMovRegContabil.gravar(movDesconto);
                        }
                    }
        	   
                    //gera uma movimentação para a contabilização do valor proporcional em banco
                    MovRegContabil banco = new MovRegContabil();

                    banco.setCentroCusto(mrc.getCentroCusto());
                    banco.setDataMovRegContabil(baixa.getDataBaixa());
                    banco.setDocumento(documento);
                    banco.setItensBaixa(ib);
                    banco.setObsMovRegContabil(mrc.getObsMovRegContabil()); //obs vinda da movimentação parametrizada
                    banco.setPessoa(documento.getPessoaFinan());
                    //Busca o plano de contas da conta banco da empresa
                    banco.setPlanoContas(baixa.getContaBancoEmpresa().getPlanoContas());
                    //mantem o mesmo tipo de movimentação vindo da superior!
                    banco.setTipoMovRegContabil(mrc.getTipoMovRegContabil());

                    // The bank leg keeps the template's side, and these totals include retention
                    // adjustments. Example with share 0.3, principal 500, surcharges 20 and
                    // discounts 10, of which 4 are retention: the initial entry is 150 - 1.2 =
                    // 148.8, plus surcharges of 6, for 154.8 on one side. The written discounts of
                    // 1.8 plus a bank leg of 150 + 6 - 3 = 153 give 154.8 on the other.
                    Double descontoProporcional = totalDescontosPrinc * valorProporcional;
                    Double acrescimoProporcional = totalAcrescimosPrinc * valorProporcional;
                    //acerto dos acréscimos e descontos
                    banco.setValorMovRegContabil(((ib.getValorPrincItBaixa() * valorProporcional)+acrescimoProporcional)-descontoProporcional); //valor principal proporcional + acréscimos - descontos
                    banco.setIdPartida(partida);

                    //grava a movimentação
                    controleMovRegContabil.gravar(banco);
                }
            }
        } else {
            //Se não houver movimentações contabeis padrão para
            //o documento principal, utiliza as movimentações de caixa
            //parametrizadas para o documento

            //criando o objeto de pesquisa baseado apenas no documento
            MovRegCaixaDoc mrc = new MovRegCaixaDoc(); //objeto genérico de pesquisa
            // Only the document is set on this search object, so no retention flag takes part in
            // the search. The cash method, by contrast, sets that flag to false.
            mrc.setDocumento(documento);

            List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList<>();

            //pesquisa a lista de movimentações com base no objeto genérico
            try {
                // A failure is logged and leaves the list empty, so no accounting entry is written
                // for this item.
                listaMovRegCaixaDoc = controleMovRegCaixaDoc.listar(mrc);
            } catch (Exception ex) {
                Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
            }

            //percorre a lista de movimentações parametrizadas para gerar a partidas contábeis
            for (MovRegCaixaDoc mrcd: listaMovRegCaixaDoc) {
                //Para cada movimentação regerar uma série de outras
                //obtem a proporção da movimentação parametrizada
                //Sempre terá uma movimentação inicial!
                Double valorProporcional = (mrcd.getValorMovRegCaixaDoc()/mrcd.getDocumento().getValorLiqDoc());

                //gera a movimentação inicial
                MovRegContabil movRegContabil = new MovRegContabil();

                movRegContabil.setCentroCusto(mrcd.getCentroCusto());
                movRegContabil.setDataMovRegContabil(baixa.getDataBaixa());
                movRegContabil.setDocumento(documento);
                movRegContabil.setItensBaixa(ib);
                movRegContabil.setObsMovRegContabil(mrcd.getObsMovRegCaixaDoc()); //Obs vinda da movimentação parametrizada
                movRegContabil.setPessoa(documento.getPessoaFinan());
                movRegContabil.setPlanoContas(mrcd.getPlanoContas());
                // From here on the entries mirror the cash method: the initial entry and
                // surcharges go on the line's side, and the discounts and bank leg go opposite.
                // The id fetched earlier is shared by every entry.
                movRegContabil.setTipoMovRegContabil(mrcd.getTipoMovRegCaixaDoc());
                movRegContabil.setValorMovRegContabil(ib.getValorPrincItBaixa() * valorProporcional); //valor proporcional
                movRegContabil.setIdPartida(partida); //id da partida

                //grava a movimentação
                controleMovRegContabil.gravar(movRegContabil);

                //Busca acréscimos e descontos (ajustes) de parcelas para contabilização em partidas
                //Necessário, pois os valores dos ajustes valores de cada item de baixa
                //faz-se necess~rio tornar proporcional

                try {
                    // Same reload as in the cash method, repeated for each cash line. A failed
                    // search keeps the installment held before.
                    parcela = (ParcelaDocumento) controleParcela.listar(parcela).get(0);
                } catch (Exception ex) {
                    Logger.getLogger(IF_PagamentoRecebimento.class.getName()).log(Level.SEVERE, null, ex);
                }

                Double totalAcrescimosPrinc = 0.0;
                Double totalAcrescimosAlt = 0.0;

                for (AjusteParcela acrescimo: parcela.getAjustesAcrescimo()){
                    totalAcrescimosPrinc += acrescimo.getValorPrincAjusteParcela();
                    totalAcrescimosAlt += acrescimo.getValorAltAjusteParcela();

                    //gera a movimentação para o acréscimo
                    MovRegContabil movAcrescimo = new MovRegContabil();

                    movAcrescimo.setCentroCusto(acrescimo.getCentroCustoEmp());
                    movAcrescimo.setDataMovRegContabil(baixa.getDataBaixa());
                    movAcrescimo.setDocumento(documento);
                    movAcrescimo.setItensBaixa(ib);
                    movAcrescimo.setObsMovRegContabil(acrescimo.getObsAjusteParcela());
                    movAcrescimo.setPessoa(documento.getPessoaFinan());
                    movAcrescimo.setPlanoContas(acrescimo.getPlanoContasEmp());

                    //Tipo de movimentação para o acréscimo
                    movAcrescimo.setTipoMovRegContabil(mrcd.getTipoMovRegCaixaDoc());
                    // Surcharges are scaled by the same share as the principal.
                    movAcrescimo.setValorMovRegContabil(acrescimo.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento
                    movAcrescimo.setIdPartida(partida);
                    
                    //grava a movimentação
                    controleMovRegContabil.gravar(movAcrescimo);
                }

                Double totalDescontosPrinc = 0.0;
                Double totalDescontosAlt = 0.0;

                for (AjusteParcela desconto: parcela.getAjustesDesconto()){
                    totalDescontosPrinc += desconto.getValorPrincAjusteParcela();
                    totalDescontosAlt += desconto.getValorAltAjusteParcela();
                    //gera uma movimentação para o desconto
                    MovRegContabil movDesconto = new MovRegContabil();

                    movDesconto.setCentroCusto(desconto.getCentroCustoEmp());
                    movDesconto.setDataMovRegContabil(baixa.getDataBaixa());
                    movDesconto.setDocumento(documento);
                    movDesconto.setItensBaixa(ib);
                    movDesconto.setObsMovRegContabil(desconto.getObsAjusteParcela());
                    movDesconto.setPessoa(documento.getPessoaFinan());
                    movDesconto.setPlanoContas(desconto.getPlanoContasEmp());
                    if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                        // Discounts are inverted relative to the line's side; a type other than
                        // "D" or "C" leaves the type unset.
                        movDesconto.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                    } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                        movDesconto.setTipoMovRegContabil("D");
                    }
                    movDesconto.setValorMovRegContabil(desconto.getValorPrincAjusteParcela()*valorProporcional); //valor proporcional ao valor líquido do documento

                    movDesconto.setIdPartida(partida);
                    
                    //grava a movimentação
                    controleMovRegContabil.gravar(movDesconto);
                }

                //gera uma movimentação para a contabilização do valor proporcional em banco
                MovRegContabil banco = new MovRegContabil();

                banco.setCentroCusto(mrcd.getCentroCusto());
                banco.setDataMovRegContabil(baixa.getDataBaixa());
                banco.setDocumento(documento);
                banco.setItensBaixa(ib);
                banco.setObsMovRegContabil(mrcd.getObsMovRegCaixaDoc()); //obs vinda da movimentação parametrizada
                banco.setPessoa(documento.getPessoaFinan());
                //Busca o plano de contas da conta banco da empresa
                banco.setPlanoContas(baixa.getContaBancoEmpresa().getPlanoContas());
                if ("D".equals(mrcd.getTipoMovRegCaixaDoc())) { //é preciso verificar se o dado está vindo!
                    // The bank leg goes opposite the line's side, which balances the initial entry
                    // and surcharges against the discounts and this leg.
                    banco.setTipoMovRegContabil("C"); //inverte o tipo da movimentação inicial
                } else if ("C".equals(mrcd.getTipoMovRegCaixaDoc())) {
                    banco.setTipoMovRegContabil("D");
                }
                Double descontoProporcional = totalDescontosPrinc * valorProporcional;
                Double acrescimoProporcional = totalAcrescimosPrinc * valorProporcional;
                //acerto dos acréscimos e descontos
                banco.setValorMovRegContabil(((ib.getValorPrincItBaixa() * valorProporcional)+acrescimoProporcional)-descontoProporcional); //valor principal proporcional + acréscimos - descontos

                banco.setIdPartida(partida);

                //grava a movimentação
                controleMovRegContabil.gravar(banco);
            }
        }
    }
    
}
