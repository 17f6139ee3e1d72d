/*
 * Finds, for each item of a fiscal document, the operation rule that fits it and turns the result
 * into cash-regime and accounting entries. verificarRegras clears the items' stored taxes, then
 * narrows the rules by destination, then by item criterion (verificarRegrasDestino), then by tax
 * restriction, company unit and states (verificaRegrasItens), each step trying the exact value
 * before its wildcard. Every match calls preContabilização, which sets CFOP and ICMS on the item,
 * stores its taxes and appends entries to the instance lists. unificaContas then checks that all
 * items and destinations were matched and merges entries by account and cost center, and
 * contabilizarDocumento replaces the document's stored entries with them under one partida id. The
 * lists are reset only at the start of verificarRegras, so runs on the same instance must not
 * overlap.
 */
package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import saa.dao.MovRegContabilDao;
import saa.dao.RegraOperacaoDao;
import saa.model.DestinoItens;
import saa.model.Documento;
import saa.model.ImpostosItensDoc;
import saa.model.ImpostosRegras;
import saa.model.ItensDocumento;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.RegraOperacao;
import saa.model.RestricaoImposto;
import saa.model.TipoOperacao;
import saa.model.VigenciaImpostos;
import saa.model.VigenciaUPF;

public class ManterRegraOperacao {

    /**
     * Reloads and saves the document and expands each rule's history template into entry text
     * through carregaHistoricoDinamico; used by verificarRegras, preContabilização and
     * unificaContas.
     */
    ManterDocumento controleDocumento = new ManterDocumento();
    /**
     * Cash-regime entries appended by preContabilização for every matched item or destination;
     * verificarRegras resets it, unificaContas merges it and contabilizarDocumento stores the
     * merged result.
     */
    List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList<MovRegCaixaDoc>();
    /**
     * Accounting entries built the same way: the ICMS legs, the tax C/D legs and the rule's A/B
     * legs, all with partida 0 until contabilizarDocumento assigns one shared id.
     */
    List<MovRegContabil> listaMovRegContabil = new ArrayList<MovRegContabil>();
    /**
     * Each item that received a rule, added once per match, so an item matched on two destinations
     * appears twice; unificaContas compares it against the document's items.
     */
    List<ItensDocumento> listaItensDocumento = new ArrayList<ItensDocumento>();
    /**
     * Destinations that received a rule; a null destination is never added, so items without
     * destinations add nothing here.
     */
    List<DestinoItens> listaDestinoItens = new ArrayList<DestinoItens>();
    /**
     * Persistence for the two entry kinds; contabilizarDocumento deletes the document's stored
     * entries through them before saving the merged ones.
     */
    ManterMovRegContabil controleRegimeContabil = new ManterMovRegContabil();
    ManterMovRegCaixaDoc controleRegimeCaixa = new ManterMovRegCaixaDoc();
    /**
     * Saves the item once its CFOP and ICMS fields have been filled.
     */
    ManterItensDocumento controleItensDocumento = new ManterItensDocumento();
    /**
     * Finds tax validity periods covering the document's emission date.
     */
    ManterVigenciaImpostos controleVigenciaImpostos = new ManterVigenciaImpostos();
    /**
     * Finds the UPF value of the company unit's state on the emission date.
     */
    ManterVigenciaUPF controleVigenciaUPF = new ManterVigenciaUPF();
    /**
     * Deletes the old item taxes in verificarRegras and stores the new ones in preContabilização.
     */
    ManterImpostosItensDoc controleImpostosItens = new ManterImpostosItensDoc();

    /**
     * Grava {@code regraOperacao} no banco de dados
     * @return {@code regraOperacao}
     */
    public RegraOperacao gravar(RegraOperacao regraOperacao, Boolean msg, JInternalFrame jif) {
        // A new DAO is created for each call; msg and jif are handed on unchanged and the object
        // the DAO returns is what the caller gets.
        RegraOperacaoDao dao = new RegraOperacaoDao();
        return dao.gravarRegraOperacao(regraOperacao, msg, jif);
    }

    public List<RegraOperacao> listar(TipoOperacao to, String condicao2) throws Exception {
        // Starting with 1=1 lets every later filter be appended as " and ...", so condicao2 must
        // be empty or begin with " and"; e.g. type 3 with condicao2 "" gives " where 1=1  and
        // codTipoOperacao = 3 Order By descRegraOperacao".
        String condicao = " where 1=1 ";
        // to must not be null; its code is concatenated into the clause as is.
        condicao += " and codTipoOperacao = " + to.getCodTipoOper();
        RegraOperacaoDao dao = new RegraOperacaoDao();
        return dao.listar(condicao + condicao2 + " Order By descRegraOperacao");
    }

    public List<RegraOperacao> listarCondicao(String condicao) throws Exception {
        // The text is passed verbatim, so callers supply the full clause starting with " where";
        // the matching methods below build their clauses this way and add no ordering.
        RegraOperacaoDao dao = new RegraOperacaoDao();
        return dao.listar(condicao);
    }

    public String removerRegraOperacao(RegraOperacao regraOperacao) {
        RegraOperacaoDao dao = new RegraOperacaoDao();
        // The DAO's outcome text is returned unchanged for the caller to show or test.
        String resultado = dao.removerRegraOperacao(regraOperacao);
        return resultado;
    }

    /**
     * Cria uma cópia da {@code regraOperacao} e grava no banco de dados
     *
     */
    public void replicarRegraOperacao(JInternalFrame ifr, RegraOperacao regraOperacao) {
        // The received object is changed in place, its code cleared and its description prefixed
        // (e.g. "Venda" becomes "REPLICADA - Venda"), then saved; the caller's reference keeps
        // these changes and the object gravar returns is discarded.
        regraOperacao.setCodRegraOperacao(null);
        regraOperacao.setDescRegraOperacao("REPLICADA - " + regraOperacao.getDescRegraOperacao());
        gravar(regraOperacao, true, ifr);
    }

    /**
     * Utilizado para fazer select na tabela RegraOperacao , resgatando
     * uma RegraOperacao através do seu código
     *
     * @param codRegraOperacao código da tabela RegraOperacao
     * @return Retorna uma {@link saa.model.RegraOperacao}
     */
    public RegraOperacao selecionarRegraOperacao(Long codRegraOperacao) {
        RegraOperacaoDao dao = new RegraOperacaoDao();
        // Delegates to a new DAO for each call and returns whatever it finds for the given code.
        return dao.selecionarRegraOperacao(codRegraOperacao);
    }

    /**
     * Verifica qual regra se enquadra no destino do documento
     * @param d
     * @param regrasDisponiveis
     * @param itens
     * @return
     */
    public boolean verificarRegrasDestino(Documento d, JInternalFrame ifr, String condicao1, List<RegraOperacao> regrasDisponiveis, ItensDocumento itens, RestricaoImposto restricao, String ufOrigem, String ufDestino, DestinoItens destino) {
        // Tries the item criteria in the order Produto, Tipo de Produto, Indiferente on top of the
        // destination clause condicao1, stopping at the first level whose narrowed rules pass
        // verificaRegrasItens. The regrasDisponiveis argument is only reused as a local variable;
        // its incoming contents are never read.
        try {
            String condicao2 = "";

            //Produto
            condicao2 = condicao1 + " and criterioBuscaItem='Produto'";
            // The first query only checks that some rule uses this criterion under the destination
            // filter; the second adds the item's own product code, e.g. " where 1=1  and
            // codTipoOperacao = 3 and tipoDestino='Indiferente' " becomes "... and
            // criterioBuscaItem='Produto' and produtoCriterio=12".
            regrasDisponiveis = listarCondicao(condicao2);
            if (!regrasDisponiveis.isEmpty()) {
                condicao2 += " and produtoCriterio=" + itens.getProduto().getCodProduto();
                regrasDisponiveis = listarCondicao(condicao2);
                if (!regrasDisponiveis.isEmpty()) {
                    // A failed restriction, unit or state match here does not end the search:
                    // control falls through to the product-type level.
                    if (verificaRegrasItens(restricao, condicao2, ufOrigem, ufDestino, itens, ifr, d, destino)) {
                        return true;
                    }
                }
            }

            //Tipo de Produto
            condicao2 = condicao1 + " and criterioBuscaItem='Tipo de Produto'";
            // Rebuilt from condicao1, so the product filter of the level above is dropped before
            // filtering by the product's type.
            regrasDisponiveis = listarCondicao(condicao2);
            if (!regrasDisponiveis.isEmpty()) {
                // Needs the item's product and its type loaded; a null there throws and is caught
                // below, giving false.
                condicao2 += " and tipoProdutoCriterio=" + itens.getProduto().getTipoProduto().getCodTipoProd();
                regrasDisponiveis = listarCondicao(condicao2);
                if (!regrasDisponiveis.isEmpty()) {
                    if (verificaRegrasItens(restricao, condicao2, ufOrigem, ufDestino, itens, ifr, d, destino)) {
                        return true;
                    }
                }
            }

            //Indiferente
            condicao2 = condicao1 + " and criterioBuscaItem='Indiferente'";
            // No item code is added at this level, so any rule marked Indiferente under the
            // destination clause goes on to verificaRegrasItens.
            regrasDisponiveis = listarCondicao(condicao2);
            if (!regrasDisponiveis.isEmpty()) {
                if (verificaRegrasItens(restricao, condicao2, ufOrigem, ufDestino, itens, ifr, d, destino)) {
                    return true;
                }
            }

            // false tells verificarRegras to try its next, broader destination level.
            return false;
        } catch (Exception e) {
            // Query or data errors are logged and reported as no match, so the caller keeps
            // searching.
            Logger.getLogger(ManterRegraOperacao.class.getName()).log(Level.SEVERE, null, e);
            return false;
        }
    }

    /**
     * Verifica qual regra enquadra no documento
     */
    public void verificarRegras(Documento d, JInternalFrame ifr) {

        //Limpa Impostos
        d = controleDocumento.selecionarDocumento(d);
        // Every stored tax of every item is deleted before matching, since preContabilização
        // records the taxes anew for each matched item and a rerun would otherwise stack them.
        for (ItensDocumento id : d.getItens()) {
            for (ImpostosItensDoc iid : id.getImpostos()) {
                controleImpostosItens.removerImpostosItensDoc(iid);
            }
        }

        // Read again after the deletions so the items worked on below come from a fresh load
        // rather than the copy whose taxes were just removed.
        d = controleDocumento.selecionarDocumento(d);
        // Results of an earlier run on this instance are discarded; these lists and
        // regrasSelecionadas are the only state passed on to unificaContas.
        listaMovRegCaixaDoc = new ArrayList<MovRegCaixaDoc>();
        listaMovRegContabil = new ArrayList<MovRegContabil>();
        listaItensDocumento = new ArrayList<ItensDocumento>();
        listaDestinoItens = new ArrayList<DestinoItens>();
        regrasSelecionadas = new ArrayList<RegraOperacao>();
        try {
            RestricaoImposto restricao = new RestricaoImposto();
            String ufOrigem, ufDestino;
            // For "Entrada" the counterpart's unit is the origin, the company unit the
            // destination, and the tax restriction comes from the counterpart; any other type
            // swaps both states and takes the company's restriction.
            if ("Entrada".equals(d.getTipoOper().getTipoTipoOper())) {
                ufOrigem = d.getUnidPessoaFiscal().getCidade().getEstado().getMascaraEstado();
                ufDestino = d.getUnidPessoaEmp().getCidade().getEstado().getMascaraEstado();
                restricao = d.getPessoaFiscal().getRestricaoImposto();
            } else {
                ufOrigem = d.getUnidPessoaEmp().getCidade().getEstado().getMascaraEstado();
                ufDestino = d.getUnidPessoaFiscal().getCidade().getEstado().getMascaraEstado();
                restricao = d.getPessoaEmp().getRestricaoImposto();
            }
            List<RegraOperacao> regrasDisponiveis = new ArrayList<RegraOperacao>();
            // Only checks that the operation type has any rule at all; with none, nothing is
            // matched and the last message below is shown.
            regrasDisponiveis = listar(d.getTipoOper(), "");
            // Same base clause as listar builds, without ordering; each level below appends to a
            // copy of it.
            String condicao = " where 1=1 ";
            condicao += " and codTipoOperacao = " + d.getTipoOper().getCodTipoOper();
            String condicao1;
            if (!regrasDisponiveis.isEmpty()) {
                List<ItensDocumento> itensDoc = d.getItens();
                // Each item is matched on its own; an item with destinations is matched once per
                // destination, and each matched destination books its share of the item.
                for (ItensDocumento itens : itensDoc) {
                    //VERIFICA OS DESTINOS DOS ITENS
                    if (!itens.getDestinos().isEmpty()) {
                        // Levels run from specific to general: the destination's own type with its
                        // exact code, then its group where one exists (Tipo de Bem, Grupo de
                        // Pessoa), then Indiferente, which every unmatched destination reaches
                        // whatever its type.
                        for (DestinoItens di : itens.getDestinos()) {
                            //Bem
                            if ("Bem".equals(di.getTipoDestIt())) {
                                //Bem
                                condicao1 = condicao + " and tipoDestino='Bem' ";
                                // As in verificarRegrasDestino, the first query only checks that
                                // rules of this destination type exist before the exact code
                                // filter is added.
                                regrasDisponiveis = listarCondicao(condicao1);
                                if (!regrasDisponiveis.isEmpty()) {
                                    condicao1 += " and bemDestino=" + di.getBem().getCodBem();
                                    regrasDisponiveis = listarCondicao(condicao1);
                                    if (!regrasDisponiveis.isEmpty()) {
                                        if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                            // continue moves on to the next destination, so once a
                                            // level succeeds no broader level is tried for this
                                            // destination.
                                            continue;
                                        }
                                    }
                                }
                                //Tipo de Bem
                                condicao1 = condicao + " and tipoDestino='Tipo de Bem' ";
                                // Reached only when no rule for this exact asset matched; the
                                // asset's type code takes the place of the asset code.
                                regrasDisponiveis = listarCondicao(condicao1);
                                if (!regrasDisponiveis.isEmpty()) {
                                    condicao1 += " and tipoBemDestino=" + di.getBem().getTipoBem().getCodTipoBem();
                                    regrasDisponiveis = listarCondicao(condicao1);
                                    if (!regrasDisponiveis.isEmpty()) {
                                        if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            //CC
                            if ("Centro de custo".equals(di.getTipoDestIt())) {
                                // The type blocks test distinct strings, so at most one of them
                                // runs for a given destination.
                                condicao1 = condicao + " and tipoDestino='Centro de custo' ";
                                regrasDisponiveis = listarCondicao(condicao1);
                                if (!regrasDisponiveis.isEmpty()) {
                                    condicao1 += " and centroCustoDestino=" + di.getCentroCusto().getCodCentroCusto();
                                    regrasDisponiveis = listarCondicao(condicao1);
                                    if (!regrasDisponiveis.isEmpty()) {
                                        if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            //Estoque
                            if ("Estoque".equals(di.getTipoDestIt())) {
                                condicao1 = condicao + " and tipoDestino='Estoque' ";
                                regrasDisponiveis = listarCondicao(condicao1);
                                if (!regrasDisponiveis.isEmpty()) {
                                    condicao1 += " and unidadeEstoqueDestino=" + di.getUnidadeEstoque().getCodUnidEstoque();
                                    regrasDisponiveis = listarCondicao(condicao1);
                                    if (!regrasDisponiveis.isEmpty()) {
                                        if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            //Pessoa
                            if ("Pessoa".equals(di.getTipoDestIt())) {
                                condicao1 = condicao + " and tipoDestino='Pessoa' ";
                                regrasDisponiveis = listarCondicao(condicao1);
                                if (!regrasDisponiveis.isEmpty()) {
                                    condicao1 += " and pessoaDestino=" + di.getPessoa().getCodPessoa();
                                    regrasDisponiveis = listarCondicao(condicao1);
                                    if (!regrasDisponiveis.isEmpty()) {
                                        if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                            continue;
                                        }
                                    }
                                }
                                //Grupo de Pessoa
                                condicao1 = condicao + " and tipoDestino='Grupo de Pessoa' ";
                                regrasDisponiveis = listarCondicao(condicao1);
                                if (!regrasDisponiveis.isEmpty()) {
                                    // Uses the group of the destination's person; a person without
                                    // a group throws, and the catch below stops the whole run.
                                    condicao1 += " and grupoPessoaDestino=" + di.getPessoa().getGrupoPes().getCodGrupoPes();
                                    regrasDisponiveis = listarCondicao(condicao1);
                                    if (!regrasDisponiveis.isEmpty()) {
                                        if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                            //INDIFERENTE
                            condicao1 = condicao + " and tipoDestino='Indiferente' ";
                            // Tried for every destination not matched above, including types none
                            // of the blocks handle.
                            regrasDisponiveis = listarCondicao(condicao1);
                            if (!regrasDisponiveis.isEmpty()) {
                                if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, di)) {
                                    continue;
                                }
                            }
                        }
                    } else {
                        //SEM DESTINOS
                        //INDIFERENTE
                        condicao1 = condicao + " and tipoDestino='Indiferente' ";
                        // Items without destinations can only match Indiferente destination rules;
                        // null is passed as the destination, so preContabilização books the item's
                        // full values.
                        regrasDisponiveis = listarCondicao(condicao1);
                        if (!regrasDisponiveis.isEmpty()) {
                            if (verificarRegrasDestino(d, ifr, condicao1, regrasDisponiveis, itens, restricao, ufOrigem, ufDestino, null)) {
                                continue;
                            }
                        }
                    }
                }
                // regrasSelecionadas is non-empty once any item matched; unificaContas then runs
                // even if only some items matched and reports the others.
                if (regrasSelecionadas.isEmpty()) {
                    JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade\nNenhuma Regra é Compatível com o Documento Lançado.");
                } else {
                    unificaContas(d, ifr);
                }
            } else {
                // Reached when the operation type has no rules at all, before any item is
                // examined.
                JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade\nNenhuma Regra encontrada. Verifique a Operação!");
            }
        } catch (Exception e) {
            // Any failure shows the message and stops; entries collected so far stay in the lists
            // until the next verificarRegras call.
            JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade (M: verificarRegras)\n" + e);
            Logger.getLogger(ManterRegraOperacao.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Collects every rule list returned by a successful final query; verificarRegras only tests it
     * for emptiness.
     */
    List<RegraOperacao> regrasSelecionadas = new ArrayList<RegraOperacao>();

    /**
     * Verifica qual regra enquadra nos itens
     * @return
     */
    private boolean verificaRegrasItens(RestricaoImposto restricao, String condicao2, String ufOrigem, String ufDestino, ItensDocumento itens, JInternalFrame ifr, Documento d, DestinoItens destino) {
        // Narrows the caller's clause on four attributes in a fixed order (tax restriction,
        // company unit, origin state, destination state), trying the exact value before the "is
        // null" wildcard at each step, for up to 16 combinations. A step is entered only if its
        // query returns rules, and the first non-empty query at the destination-state step wins.
        try {
            List<RegraOperacao> regrasDisponiveis = new ArrayList<RegraOperacao>();

            //RestricaoImposto
            if (restricao != null) {
                //RestricaoImposto
                String condicao3 = condicao2 + " and restricaoImposto=" + restricao.getCodRestricaoImposto();
                // Skipped when the party has no restriction; then only rules with a null
                // restriction can match.
                regrasDisponiveis = listarCondicao(condicao3);
                if (!regrasDisponiveis.isEmpty()) {
                    //UnidPessoaEmp
                    String condicao4 = condicao3 + " and unidadePessoaEmp=" + d.getUnidPessoaEmp().getCodUnidPessoa();
                    // The document's company unit must be loaded; its code is compared with the
                    // rule's unit.
                    regrasDisponiveis = listarCondicao(condicao4);
                    if (!regrasDisponiveis.isEmpty()) {
                        //UFOrigem
                        String condicao5 = condicao4 + " and ufOrigem='" + ufOrigem + "'";
                        regrasDisponiveis = listarCondicao(condicao5);
                        if (!regrasDisponiveis.isEmpty()) {
                            // Example: a rule with restriction 2, unit 5, origin A and destination
                            // B matches a document with exactly those values; a rule with a null
                            // destination matches any destination state once the exact one finds
                            // nothing.
                            String condicao6 = condicao5 + " and ufDestino='" + ufDestino + "'";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                // All rules of the final query are recorded, but only the first is
                                // applied; the clause has no ordering, so which one comes first is
                                // left to the database.
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            } else {
                                //UFDestino
                                condicao6 = condicao5 + " and ufDestino is null";
                                // Fallback to rules with no destination state for the same origin.
                                regrasDisponiveis = listarCondicao(condicao6);
                                if (!regrasDisponiveis.isEmpty()) {
                                    regrasSelecionadas.addAll(regrasDisponiveis);
                                    preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                    return true;
                                }
                            }
                        }

                        //EXCETO UFOrigem
                        String condicao5B = condicao4 + " and ufOrigem is null";
                        // Reached when the exact origin state gave no rule at either destination
                        // step; now only rules with no origin state are tried.
                        regrasDisponiveis = listarCondicao(condicao5B);
                        if (!regrasDisponiveis.isEmpty()) {
                            String condicao6 = condicao5B + " and ufDestino='" + ufDestino + "'";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            } else {
                                //UFDestino
                                condicao6 = condicao5B + " and ufDestino is null";
                                regrasDisponiveis = listarCondicao(condicao6);
                                if (!regrasDisponiveis.isEmpty()) {
                                    regrasSelecionadas.addAll(regrasDisponiveis);
                                    preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                    return true;
                                }
                            }
                        }
                    }

                    //EXCETO UnidPessoaEmp
                    condicao4 = condicao3 + " and unidadePessoaEmp is null";
                    // Reached when no rule for the document's own company unit matched; the same
                    // origin and destination search repeats over rules with no unit.
                    regrasDisponiveis = listarCondicao(condicao4);
                    if (!regrasDisponiveis.isEmpty()) {
                        //UFOrigem
                        String condicao5 = condicao4 + " and ufOrigem='" + ufOrigem + "'";
                        regrasDisponiveis = listarCondicao(condicao5);
                        if (!regrasDisponiveis.isEmpty()) {
                            String condicao6 = condicao5 + " and ufDestino='" + ufDestino + "'";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            } else {
                                //UFDestino
                                condicao6 = condicao5 + " and ufDestino is null";
                                regrasDisponiveis = listarCondicao(condicao6);
                                if (!regrasDisponiveis.isEmpty()) {
                                    regrasSelecionadas.addAll(regrasDisponiveis);
                                    preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                    return true;
                                }
                            }
                        }

                        //EXCETO UFOrigem
                        String condicao5B = condicao4 + " and ufOrigem is null";
                        regrasDisponiveis = listarCondicao(condicao5B);
                        if (!regrasDisponiveis.isEmpty()) {
                            String condicao6 = condicao5B + " and ufDestino='" + ufDestino + "'";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            } else {
                                //UFDestino
                                condicao6 = condicao5B + " and ufDestino is null";
                                regrasDisponiveis = listarCondicao(condicao6);
                                if (!regrasDisponiveis.isEmpty()) {
                                    regrasSelecionadas.addAll(regrasDisponiveis);
                                    preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            //EXCETO RestricaoImposto
            String condicao3 = condicao2 + " and restricaoImposto is null";
            // Reached both when the party has no restriction and when the restriction branch
            // matched nothing.
            regrasDisponiveis = listarCondicao(condicao3);
            if (!regrasDisponiveis.isEmpty()) {
                //UnidPessoaEmp
                String condicao4 = condicao3 + " and unidadePessoaEmp=" + d.getUnidPessoaEmp().getCodUnidPessoa();
                regrasDisponiveis = listarCondicao(condicao4);
                if (!regrasDisponiveis.isEmpty()) {
                    //UFOrigem
                    String condicao5 = condicao4 + " and ufOrigem='" + ufOrigem + "'";
                    regrasDisponiveis = listarCondicao(condicao5);
                    if (!regrasDisponiveis.isEmpty()) {
                        String condicao6 = condicao5 + " and ufDestino='" + ufDestino + "'";
                        regrasDisponiveis = listarCondicao(condicao6);
                        if (!regrasDisponiveis.isEmpty()) {
                            regrasSelecionadas.addAll(regrasDisponiveis);
                            preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                            return true;
                        } else {
                            //UFDestino
                            condicao6 = condicao5 + " and ufDestino is null";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            }
                        }
                    }

                    //EXCETO UFOrigem
                    String condicao5B = condicao4 + " and ufOrigem is null";
                    regrasDisponiveis = listarCondicao(condicao5B);
                    if (!regrasDisponiveis.isEmpty()) {
                        String condicao6 = condicao5B + " and ufDestino='" + ufDestino + "'";
                        regrasDisponiveis = listarCondicao(condicao6);
                        if (!regrasDisponiveis.isEmpty()) {
                            regrasSelecionadas.addAll(regrasDisponiveis);
                            preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                            return true;
                        } else {
                            //UFDestino
                            condicao6 = condicao5B + " and ufDestino is null";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            }
                        }
                    }
                }

                //EXCETO UnidPessoaEmp
                condicao4 = condicao3 + " and unidadePessoaEmp is null";
                regrasDisponiveis = listarCondicao(condicao4);
                if (!regrasDisponiveis.isEmpty()) {
                    //UFOrigem
                    String condicao5 = condicao4 + " and ufOrigem='" + ufOrigem + "'";
                    regrasDisponiveis = listarCondicao(condicao5);
                    if (!regrasDisponiveis.isEmpty()) {
                        String condicao6 = condicao5 + " and ufDestino='" + ufDestino + "'";
                        regrasDisponiveis = listarCondicao(condicao6);
                        if (!regrasDisponiveis.isEmpty()) {
                            regrasSelecionadas.addAll(regrasDisponiveis);
                            preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                            return true;
                        } else {
                            //UFDestino
                            condicao6 = condicao5 + " and ufDestino is null";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            }
                        }
                    }

                    //EXCETO UFOrigem
                    String condicao5B = condicao4 + " and ufOrigem is null";
                    regrasDisponiveis = listarCondicao(condicao5B);
                    if (!regrasDisponiveis.isEmpty()) {
                        String condicao6 = condicao5B + " and ufDestino='" + ufDestino + "'";
                        regrasDisponiveis = listarCondicao(condicao6);
                        if (!regrasDisponiveis.isEmpty()) {
                            regrasSelecionadas.addAll(regrasDisponiveis);
                            preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                            return true;
                        } else {
                            //UFDestino
                            condicao6 = condicao5B + " and ufDestino is null";
                            regrasDisponiveis = listarCondicao(condicao6);
                            if (!regrasDisponiveis.isEmpty()) {
                                regrasSelecionadas.addAll(regrasDisponiveis);
                                preContabilização(regrasDisponiveis.get(0), itens, ifr, destino);
                                return true;
                            }
                        }
                    }
                }
            }
            // All 16 combinations failed; the caller then tries its next item criterion.
            return false;
        } catch (Exception e) {
            // Errors are treated like no match and are not logged, so the caller continues with
            // broader levels.
            return false;
        }
    }

    /**
     * Pega informações da regra vigente e preenche o ItensDocumento de acordo com a regra
     * @param regra regra selecionada
     * @param id item do documento
     */
    public void preContabilização(RegraOperacao regra, ItensDocumento id, JInternalFrame ifr, DestinoItens destino) {
        //Preenchimento Inicial
        Documento d = id.getDocumento();
        // Fills the item's CFOP and ICMS from the rule, saves it, records its taxes, stores the
        // rule's observations on the document and appends the cash and accounting entries; amounts
        // for a destination are scaled by its share of the item quantity.
        try {
            //CFOP
            String ufPessoa = d.getUnidPessoaFiscal().getCidade().getEstado().getMascaraEstado();
            String ufEmpresa = d.getUnidPessoaEmp().getCidade().getEstado().getMascaraEstado();
            // Only the counterpart's unit decides the CFOP: "EX" takes the import/export code, the
            // same state as the company unit takes cfopDentro and any other state takes cfopFora,
            // whatever the operation direction.
            if (ufPessoa.equals("EX")) {
                id.setCfop(regra.getCfopImpExp());
            } else {
                if (ufPessoa.equals(ufEmpresa)) {
                    id.setCfop(regra.getCfopDentro());
                } else {
                    id.setCfop(regra.getCfopFora());
                }
            }

            //ICMS
            id.setOutrosICMS(0D);
            // Other, exempt, value and base are zeroed first so values of an earlier run do not
            // remain when the rule sets no base.
            id.setIsentoICMS(0D);
            id.setValorICMS(0D);
            id.setBaseICMS(0D);
            id.setStICMS(regra.getCstICMS());
            id.setAliquotaICMS(regra.getAliquotaICMS());

            //Base de cálculo do ICMS
            Double baseIcms = 0D;
            // The rule's base is a percentage of the net value: base 60 on net 1000 gives 600, and
            // with rate 17 the ICMS computed below is 600 × 17 / 100 = 102.
            if (regra.getBaseCalculoICMS() > 0) {
                baseIcms = (regra.getBaseCalculoICMS() * id.getValorLiqItDoc()) / 100;
                id.setBaseICMS(baseIcms);
            }

            //Calcula Outros e Isentos
            if (regra.getTipoICMS().equals("OUTROS")) {
                // The net value outside the base goes to other for "OUTROS" and to exempt for any
                // other type, 400 in the example; with base 0 the whole net value lands there.
                id.setOutrosICMS(id.getValorLiqItDoc() - baseIcms);
            } else {
                id.setIsentoICMS(id.getValorLiqItDoc() - baseIcms);
            }

            //Valor do ICMS
            id.setValorICMS((baseIcms * regra.getAliquotaICMS()) / 100);
            // Saved before the taxes are recorded so each item tax refers to the stored item; id
            // is replaced by what gravar returns.
            id = controleItensDocumento.gravar(id, false, ifr);
            // ICMS entries and taxes are prorated by the destination's share of the item quantity,
            // in the same way as the main entries below.
            double fracao = 1D;
            if (destino != null) {
                // With no destination the share stays 1; otherwise a destination of 4 out of 10
                // units gives 0.4, so an ICMS of 102 is booked as 40.8 while the item's own ICMS
                // fields keep the full value.
                fracao = destino.getQuantidadeDestIt() / id.getQtdItDoc();
            }

            //Lançamento Contábil do ICMS
            if (regra.getGeraContabICMS()) {
                // Two legs with the same value on ICMS accounts A and B; partida 0 is overwritten
                // by contabilizarDocumento, and the retention flag keeps unificaContas from
                // merging them.
                int idPartida = 0;
                MovRegContabil regimeContabil = new MovRegContabil();
                regimeContabil = new MovRegContabil();
                regimeContabil.setDocumento(d);
                regimeContabil.setPessoa(d.getPessoaFinan());
                regimeContabil.setDataMovRegContabil(d.getDataEmissaoDoc());
                regimeContabil.setIdPartida(idPartida);
                regimeContabil.setCentroCusto(regra.getCentroCustoRegContabilICMS());
                regimeContabil.setObsMovRegContabil(controleDocumento.carregaHistoricoDinamico(regra.getObsMovRegContabilICMS(), d));
                regimeContabil.setPlanoContas(regra.getPlanoContasRegContabilAICMS());
                regimeContabil.setTipoMovRegContabil(regra.getTipoMovRegContabilAICMS());
                regimeContabil.setRetencaoMovRegContabil(true);
                regimeContabil.setValorMovRegContabil(id.getValorICMS() * fracao);
                listaMovRegContabil.add(regimeContabil);

                regimeContabil = new MovRegContabil();
                regimeContabil.setDocumento(d);
                regimeContabil.setPessoa(d.getPessoaFinan());
                regimeContabil.setDataMovRegContabil(d.getDataEmissaoDoc());
                regimeContabil.setIdPartida(idPartida);
                regimeContabil.setCentroCusto(regra.getCentroCustoRegContabilICMS());
                regimeContabil.setObsMovRegContabil(controleDocumento.carregaHistoricoDinamico(regra.getObsMovRegContabilICMS(), d));
                regimeContabil.setPlanoContas(regra.getPlanoContasRegContabilBICMS());
                regimeContabil.setTipoMovRegContabil(regra.getTipoMovRegContabilBICMS());
                regimeContabil.setRetencaoMovRegContabil(true);
                regimeContabil.setValorMovRegContabil(id.getValorICMS() * fracao);
                listaMovRegContabil.add(regimeContabil);
            }

            //ImpostosItensDoc
            String obsImpostos = "";
            // Each tax rule of the operation rule yields one stored item tax; the validity is
            // searched with start and end both set to the emission date.
            if (regra.getImpostosRegras() != null && !regra.getImpostosRegras().isEmpty()) {
                for (ImpostosRegras ir : regra.getImpostosRegras()) {
                    ImpostosItensDoc iid = new ImpostosItensDoc();
                    List<VigenciaImpostos> vigencias = new ArrayList<VigenciaImpostos>();
                    VigenciaImpostos filtro = new VigenciaImpostos();
                    VigenciaImpostos vigencia = new VigenciaImpostos();
                    filtro.setImpostos(ir.getImposto());
                    filtro.setInicioVigenciaImpostos(d.getDataEmissaoDoc());
                    filtro.setFimVigenciaImpostos(d.getDataEmissaoDoc());
                    try {
                        // A failed lookup is swallowed and leaves the list empty, which is then
                        // handled like no validity found.
                        vigencias = controleVigenciaImpostos.listarEntre(filtro);
                    } catch (Exception e) {
                    }
                    if (!vigencias.isEmpty()) {
                        // Only the first validity returned is used.
                        vigencia = vigencias.get(0);
                    } else {
                        //Exibe Mensagem
                        JOptionPane.showMessageDialog(ifr,
                                "<html>Não foi encontrado <b><span style=\"color:#0B0B61\">" + ir.getImposto().getNomeImpostos()
                                + "</span></b> vigente para a data "
                                + "<b><span style=\"color:#228B22\">" + d.getDataEmissaoDocFormatada() + "</span></b><br>"
                                + "A alíquota será gravada com o valor "
                                + "<b><span style=\"color:#8A0808\">0,00</span></b>!</html>");
                        // Without a validity the rate is 0 and UPF is off, so the tax is stored
                        // with value 0 and no entries are booked for it.
                        vigencia.setConsideraUPF(false);
                        vigencia.setAliquotaVigenciaImpostos(0D);
                    }

                    //Multiplica pelo valor da UPF se marcado
                    Double porcento = 1D;
                    // The rate is multiplied by the UPF of the company unit's state on the
                    // emission date, and porcento 100 turns the product into a fraction below:
                    // rate 2 with UPF 50 gives 100, stored as 1 per unit of base. Without a UPF
                    // the value stays 0 and so does the rate.
                    if (vigencia.getConsideraUPF()) {
                        Double vlUpf = 0D;
                        List<VigenciaUPF> vigenciasUPF = new ArrayList<VigenciaUPF>();
                        VigenciaUPF upf = new VigenciaUPF();
                        upf.setEstado(d.getUnidPessoaEmp().getCidade().getEstado());
                        upf.setInicioVigenciaUPF(d.getDataEmissaoDoc());
                        upf.setFimVigenciaUPF(d.getDataEmissaoDoc());
                        try {
                            vigenciasUPF = controleVigenciaUPF.listarEntre(upf);
                        } catch (Exception e) {
                        }
                        if (!vigenciasUPF.isEmpty()) {
                            vlUpf = vigenciasUPF.get(0).getAliquotaVigenciaUPF();
                        } else {
                            //Exibe Mensagem
                            JOptionPane.showMessageDialog(ifr,
                                    "<html><b><span style=\"color:#0B0B61\">" + ir.getImposto().getNomeImpostos() + "</span></b> - "
                                    + "Não foi encontrada UPF de "
                                    + "<b><span style=\"color:#228B22\">" + d.getUnidPessoaEmp().getCidade().getEstado().getMascaraEstado() + "</span></b> "
                                    + "vigente para a data "
                                    + "<b><span style=\"color:#228B22\">" + d.getDataEmissaoDocFormatada() + "</span></b><br>"
                                    + "A alíquota será gravada com o valor "
                                    + "<b><span style=\"color:#8A0808\">0,00</span></b>!</html>");
                        }
                        // The validity's rate is changed in memory here, so the test before the
                        // entries sees the rate after UPF.
                        vigencia.setAliquotaVigenciaImpostos(vigencia.getAliquotaVigenciaImpostos() * vlUpf);
                        porcento = 100D;
                    }

                    //Buscar Imposto do Tipo
                    if (ir.getImposto().getTipoCalculoImpostos().equals("Quantidade")) {
                        iid.setBaseImposto(id.getQtdItDoc() * fracao);
                    } else if (ir.getImposto().getTipoCalculoImpostos().equals("Tonelada")) {
                        iid.setBaseImposto((id.getQtdItDoc() * fracao) / 1000);
                    } else {
                        porcento = 100D;
                        iid.setBaseImposto(id.getValorLiqItDoc() * fracao);
                    }
                    iid.setAliquotaImposto(vigencia.getAliquotaVigenciaImpostos() / porcento);
                    iid.setImposto(ir.getImposto());
                    iid.setItensDocumento(id);
                    iid.setTipoCalcImposto(ir.getImposto().getTipoCalculoImpostos());
                    // Rate times base after the division above, so the value is already prorated
                    // through the base.
                    iid.setValorImposto(iid.getAliquotaImposto() * iid.getBaseImposto());
                    // Stored at once, so the tax stays even if a later step for this item fails.
                    controleImpostosItens.gravar(iid, false, ifr);
                    // Each flagged tax adds a line with its name and formatted value; the text is
                    // appended to the rule's complementary observation further down.
                    if (ir.getExibeObsNF()) {
                        obsImpostos += "\n" + ir.getImposto().getNomeImpostos() + ": " + iid.getValorImpostoFormatado();
                    }

                    //Lançamento Contábil
                    if (ir.getGeraContab() && vigencia.getAliquotaVigenciaImpostos() > 0) {
                        // Entries need the tax rule's flag and a positive rate after the UPF step;
                        // the cash entry needs a cash account and the C/D pair needs a C account,
                        // the D account not being checked. All carry the item tax's value and are
                        // marked as retention, so unificaContas keeps them apart.
                        if (ir.getPlanoContasRegCaixa() != null) {
                            //Regime de caixa
                            MovRegCaixaDoc regimeCaixa = new MovRegCaixaDoc();
                            regimeCaixa.setDocumento(d);
                            regimeCaixa.setPessoa(d.getPessoaFinan());
                            regimeCaixa.setDataMovRegCaixaDoc(d.getDataEmissaoDoc());
                            regimeCaixa.setCentroCusto(ir.getCentroCustoRegCaixa());
                            regimeCaixa.setObsMovRegCaixaDoc(controleDocumento.carregaHistoricoDinamico(ir.getObsMovRegCaixa(), d));
                            regimeCaixa.setPlanoContas(ir.getPlanoContasRegCaixa());
                            regimeCaixa.setTipoMovRegCaixaDoc(ir.getTipoMovRegCaixa());
                            regimeCaixa.setValorMovRegCaixaDoc(iid.getValorImposto());
                            regimeCaixa.setRetencaoMovRegCaixaDoc(true);
                            listaMovRegCaixaDoc.add(regimeCaixa);
                        }
                        if (ir.getPlanoContasRegContabilC() != null) {
                            //Contabilidade - Conta C
                            int idPartida = 0;
                            MovRegContabil regimeContabil = new MovRegContabil();
                            regimeContabil = new MovRegContabil();
                            regimeContabil.setDocumento(d);
                            regimeContabil.setPessoa(d.getPessoaFinan());
                            regimeContabil.setDataMovRegContabil(d.getDataEmissaoDoc());
                            regimeContabil.setIdPartida(idPartida);
                            regimeContabil.setCentroCusto(ir.getCentroCustoRegContabilC());
                            regimeContabil.setObsMovRegContabil(controleDocumento.carregaHistoricoDinamico(ir.getObsMovRegContabilC(), d));
                            regimeContabil.setPlanoContas(ir.getPlanoContasRegContabilC());
                            regimeContabil.setTipoMovRegContabil(ir.getTipoMovRegContabilC());
                            regimeContabil.setRetencaoMovRegContabil(true);
                            regimeContabil.setValorMovRegContabil(iid.getValorImposto());
                            listaMovRegContabil.add(regimeContabil);

                            //Contabilidade - Conta D
                            regimeContabil = new MovRegContabil();
                            regimeContabil.setDocumento(d);
                            regimeContabil.setPessoa(d.getPessoaFinan());
                            regimeContabil.setDataMovRegContabil(d.getDataEmissaoDoc());
                            regimeContabil.setIdPartida(idPartida);
                            regimeContabil.setCentroCusto(ir.getCentroCustoRegContabilD());
                            regimeContabil.setObsMovRegContabil(controleDocumento.carregaHistoricoDinamico(ir.getObsMovRegContabilD(), d));
                            regimeContabil.setPlanoContas(ir.getPlanoContasRegContabilD());
                            regimeContabil.setTipoMovRegContabil(ir.getTipoMovRegContabilD());
                            regimeContabil.setRetencaoMovRegContabil(true);
                            regimeContabil.setValorMovRegContabil(iid.getValorImposto());
                            listaMovRegContabil.add(regimeContabil);
                        }
                    }
                }
            }

            //Observação Corpo e Complementar
            d = id.getDocumento();
            // Every matched item or destination overwrites these fields and saves the document, so
            // the observations left are those of the last rule applied.
            d.setObsComplementar(regra.getObsComplementar() + obsImpostos);
            d.setObsCorpo(regra.getObsCorpo());
            // The saved document returned here is the one linked to the entries below.
            d = controleDocumento.gravarDocumento(d, false, ifr, false);

            if (regra != null) {
                // Main cash entry: the item's net value, or its share for a destination (1000 ×
                // 0.4 = 400). Its retention flag is left unset, so unificaContas treats it as
                // false and merges it with entries of the same account and cost center.
                MovRegCaixaDoc regimeCaixa = new MovRegCaixaDoc();
                regimeCaixa.setDocumento(d);
                regimeCaixa.setPessoa(d.getPessoaFinan());
                regimeCaixa.setDataMovRegCaixaDoc(d.getDataEmissaoDoc());
                regimeCaixa.setCentroCusto(regra.getCentroCustoRegCaixa());
                regimeCaixa.setObsMovRegCaixaDoc(controleDocumento.carregaHistoricoDinamico(regra.getObsMovRegCaixa(), d));
                regimeCaixa.setPlanoContas(regra.getPlanoContasRegCaixa());
                regimeCaixa.setTipoMovRegCaixaDoc(regra.getTipoMovRegCaixa());
                if (destino != null) {
                    regimeCaixa.setValorMovRegCaixaDoc(id.getValorLiqItDoc() * (destino.getQuantidadeDestIt() / id.getQtdItDoc()));
                } else {
                    regimeCaixa.setValorMovRegCaixaDoc(id.getValorLiqItDoc());
                }
                listaMovRegCaixaDoc.add(regimeCaixa);

                // As with the other legs, partida 0 is replaced later by contabilizarDocumento.
                int idPartida = 0;
                MovRegContabil regimeContabil = new MovRegContabil();
                // The A and B legs are each added only when the rule defines that account, with
                // the same net value or share as the cash entry.
                if (regra.getPlanoContasRegContabilA() != null) {
                    regimeContabil = new MovRegContabil();
                    regimeContabil.setDocumento(d);
                    regimeContabil.setPessoa(d.getPessoaFinan());
                    regimeContabil.setDataMovRegContabil(d.getDataEmissaoDoc());
                    regimeContabil.setIdPartida(idPartida);
                    regimeContabil.setCentroCusto(regra.getCentroCustoRegContabilA());
                    regimeContabil.setObsMovRegContabil(controleDocumento.carregaHistoricoDinamico(regra.getObsMovRegContabilA(), d));
                    regimeContabil.setPlanoContas(regra.getPlanoContasRegContabilA());
                    regimeContabil.setTipoMovRegContabil(regra.getTipoMovRegContabilA());
                    if (destino != null) {
                        regimeContabil.setValorMovRegContabil(id.getValorLiqItDoc() * (destino.getQuantidadeDestIt() / id.getQtdItDoc()));
                    } else {
                        regimeContabil.setValorMovRegContabil(id.getValorLiqItDoc());
                    }
                    listaMovRegContabil.add(regimeContabil);
                }

                if (regra.getPlanoContasRegContabilB() != null) {
                    regimeContabil = new MovRegContabil();
                    regimeContabil.setDocumento(d);
                    regimeContabil.setPessoa(d.getPessoaFinan());
                    regimeContabil.setDataMovRegContabil(d.getDataEmissaoDoc());
                    regimeContabil.setIdPartida(idPartida);
                    regimeContabil.setCentroCusto(regra.getCentroCustoRegContabilB());
                    regimeContabil.setObsMovRegContabil(controleDocumento.carregaHistoricoDinamico(regra.getObsMovRegContabilB(), d));
                    regimeContabil.setPlanoContas(regra.getPlanoContasRegContabilB());
                    regimeContabil.setTipoMovRegContabil(regra.getTipoMovRegContabilB());
                    if (destino != null) {
                        regimeContabil.setValorMovRegContabil(id.getValorLiqItDoc() * (destino.getQuantidadeDestIt() / id.getQtdItDoc()));
                    } else {
                        regimeContabil.setValorMovRegContabil(id.getValorLiqItDoc());
                    }
                    listaMovRegContabil.add(regimeContabil);
                }
                // The item is recorded once per match, and the destination when there is one;
                // unificaContas uses both lists to find what was left unmatched.
                listaItensDocumento.add(id);
                if (destino != null) {
                    listaDestinoItens.add(destino);
                }
            }
        } catch (Exception e) {
            // Entries appended before the failure stay in the lists and still reach unificaContas.
            JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade (M: preContabilização)\n" + e);
            Logger.getLogger(ManterRegraOperacao.class.getName()).log(Level.SEVERE, null, e);
        }

    }

    /**
     * Percorre a lista e se existir MovRegContabil e/ou MovRegCaixaDoc com mesma conta as junta para
     * quando for dar o lançamento no documento.
     * - Apenas os itens que possuem retenção não são verificados pois são valores retidos e não há o que somar aquilo.
     */
    public void unificaContas(Documento d, JInternalFrame ifr) {
        // Confirms that every document item and every destination of matched items received a
        // rule; if anything is missing it only shows the list and writes nothing, otherwise it
        // merges the entries and hands them to contabilizarDocumento.
        try {
            //Verifica se Todos Itens e Destinos foram Contabilizados
            boolean mostraMsg = false;
            int qtdDestinos = 0;
            String itensNaoContabilizados = "";
            // Reloaded so the item list compared below is the stored one.
            d = controleDocumento.selecionarDocumento(d);
            // An item matched on several destinations stands once here.
            List<ItensDocumento> itensDistintos = listarItensDistintos();

            // Example: three items with two matched gives 2 < 3, and the third product's name is
            // listed.
            if (itensDistintos.size() < d.getItens().size()) {
                itensNaoContabilizados = "Os Seguintes produtos não possuem Regras Compatíveis:\n";
                // item becomes true only when every recorded item has a different code; the break
                // stops at the first equal code, and an empty record list leaves item false.
                for (ItensDocumento id : d.getItens()) {
                    boolean item = false;
                    for (ItensDocumento idd : listaItensDocumento) {
                        if (id.getCodItDoc().equals(idd.getCodItDoc())) {
                            item = false;
                            break;
                        } else {
                            item = true;
                        }
                    }
                    if (item) {
                        itensNaoContabilizados += "<html><b>" + id.getProduto().getNomeProduto() + "</b></html>\n";
                        mostraMsg = true;
                    }
                }
            }
            //Destinos
            for (ItensDocumento id : itensDistintos) {
                // Counts destinations only of the item objects recorded by preContabilização, so
                // unmatched items add nothing.
                qtdDestinos += id.getDestinos().size();
            }
            // Fewer recorded destinations than counted means some were not matched. A destination
            // counts as matched when any recorded one has an equal asset, cost center, stock unit
            // or person for its type; any other type counts as matched once at least one
            // destination was recorded.
            if (listaDestinoItens.size() < qtdDestinos) {
                itensNaoContabilizados += "Destinos Não Contabilizados:\n";
                for (ItensDocumento id : itensDistintos) {
                    for (DestinoItens dit : id.getDestinos()) {
                        boolean contabilizado = false;
                        for (DestinoItens di : listaDestinoItens) {
                            if ("Bem".equals(dit.getTipoDestIt())) {
                                if (dit.getBem().equals(di.getBem())) {
                                    contabilizado = true;
                                }
                            } else if ("Centro de custo".equals(dit.getTipoDestIt())) {
                                if (dit.getCentroCusto().equals(di.getCentroCusto())) {
                                    contabilizado = true;
                                }
                            } else if ("Estoque".equals(dit.getTipoDestIt())) {
                                if (dit.getUnidadeEstoque().equals(di.getUnidadeEstoque())) {
                                    contabilizado = true;
                                }
                            } else if ("Pessoa".equals(dit.getTipoDestIt())) {
                                if (dit.getPessoa().equals(di.getPessoa())) {
                                    contabilizado = true;
                                }
                            } else {
                                contabilizado = true;
                            }
                        }
                        if (!contabilizado) {
                            itensNaoContabilizados += "<html>" + id.getProduto().getNomeProduto() + "<b>(" + dit.getDescDestinoItens() + ")</b></html>\n";
                            mostraMsg = true;
                        }
                    }
                }
            }
            // On any gap nothing is written and the stored entries of a previous run stay, though
            // the items were already saved with CFOP, ICMS and taxes.
            if (mostraMsg) {
                //Monta Mensagem
                JOptionPane.showMessageDialog(ifr, itensNaoContabilizados);
            } else {
                // Entries are folded in list order: the first entry of each account and cost
                // center pair is kept and later ones add their value to it.
                List<MovRegCaixaDoc> listaMovRegCaixaDocUnificado = new ArrayList<MovRegCaixaDoc>();
                List<MovRegContabil> listaMovRegContabilUnificado = new ArrayList<MovRegContabil>();

                //Junta as contas iguais do regime de CAIXA
                for (MovRegCaixaDoc m : listaMovRegCaixaDoc) {
                    // Null retention is set to false because unboxing null in the comparison below
                    // would throw.
                    if (m.getRetencaoMovRegCaixaDoc() == null) {
                        m.setRetencaoMovRegCaixaDoc(false);
                    }
                    boolean b = true; //se for add
                    for (MovRegCaixaDoc mc : listaMovRegCaixaDocUnificado) {
                        //tratamento de nullpointer
                        if (mc.getRetencaoMovRegCaixaDoc() == null) {
                            mc.setRetencaoMovRegCaixaDoc(false);
                        }
                        //se for = pegar só o valor e add direto se for != de add
                        if (mc.getPlanoContas().equals(m.getPlanoContas()) && mc.getCentroCusto().equals(m.getCentroCusto()) && m.getRetencaoMovRegCaixaDoc() == false && mc.getRetencaoMovRegCaixaDoc() == false) {
                            // Merged only when account and cost center are equal and neither is
                            // retention: cash entries of 600 and 400 on the same pair become one
                            // of 1000, while retention entries always stay separate. The movement
                            // type is not compared.
                            mc.setValorMovRegCaixaDoc(mc.getValorMovRegCaixaDoc() + m.getValorMovRegCaixaDoc());
                            b = false;
                            // Stops at the first entry that took the value, so m is never added
                            // twice.
                            break;
                        }
                    }
                    if (b) {
                        listaMovRegCaixaDocUnificado.add(m);
                    }
                }

                //Junta as contas iguais do CONTABIL
                for (MovRegContabil m : listaMovRegContabil) {
                    // Same normalization as for the cash entries, for the same unboxing reason.
                    if (m.getRetencaoMovRegContabil() == null) {
                        m.setRetencaoMovRegContabil(false);
                    }
                    boolean b = true; //se for add
                    for (MovRegContabil mc : listaMovRegContabilUnificado) {
                        //tratamento de nullpointer
                        if (mc.getRetencaoMovRegContabil() == null) {
                            mc.setRetencaoMovRegContabil(false);
                        }
                        //se for = pegar só o valor e add direto se for != de add
                        if (mc.getPlanoContas().equals(m.getPlanoContas()) && mc.getCentroCusto().equals(m.getCentroCusto()) && m.getRetencaoMovRegContabil() == false && mc.getRetencaoMovRegContabil() == false) {
                            // There is no break here, but each non-retention account and cost
                            // center pair enters the merged list only once, so at most one entry
                            // can take m's value.
                            mc.setValorMovRegContabil(mc.getValorMovRegContabil() + m.getValorMovRegContabil());
                            b = false;
                        }
                    }
                    if (b) {
                        listaMovRegContabilUnificado.add(m);
                    }
                }
                //Lançar Requisitos Nas Respectivas Listas
                contabilizarDocumento(listaMovRegCaixaDocUnificado, listaMovRegContabilUnificado, d, ifr);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade (M: unificaContas)\n" + e);
            Logger.getLogger(ManterRegraOperacao.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Remove os Regimes de Caixa e Contábil já existentes do Documento
     * e grava os Regimes unificados, todos com o mesmo id de partida.
     *
     */
    public void contabilizarDocumento(List<MovRegCaixaDoc> listaMovRegCaixaDocUnificado, List<MovRegContabil> listaMovRegContabilUnificado, Documento d, JInternalFrame ifr) {
        try {
            // The filter carries only the document, so every cash entry stored for it is listed
            // and removed before the merged ones are saved.
            MovRegCaixaDoc regimeCaixa = new MovRegCaixaDoc();
            regimeCaixa.setDocumento(d);
            List<MovRegCaixaDoc> listaRegimeCaixa = controleRegimeCaixa.listar(regimeCaixa);
            for (MovRegCaixaDoc mvc : listaRegimeCaixa) {
                controleRegimeCaixa.removerMovRegCaixaDoc(mvc);
            }
            for (MovRegCaixaDoc mc : listaMovRegCaixaDocUnificado) {
                controleRegimeCaixa.gravar(mc);
            }

            MovRegContabil regimeContabil = new MovRegContabil();
            regimeContabil.setDocumento(d);
            // Existing accounting entries of the document are removed before the new ones are
            // written, so a rerun replaces rather than adds.
            List<MovRegContabil> listaRegimeContabil = controleRegimeContabil.listar(regimeContabil, true);
            for (MovRegContabil mvc : listaRegimeContabil) {
                controleRegimeContabil.removerMovRegContabil(mvc);
            }
            // One id for the whole merged set, so all accounting entries of this run form a single
            // partida, replacing the 0 set in preContabilização.
            int idPartida = buscaIDPartida();
            for (MovRegContabil mc : listaMovRegContabilUnificado) {
                mc.setIdPartida(idPartida);
                controleRegimeContabil.gravar(mc);
            }
            // Shown only when every removal and save finished without an exception.
            JOptionPane.showMessageDialog(ifr, "Contabilidade Gerada com Sucesso");

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade (M: contabilizarDocumento)\n" + e);
            Logger.getLogger(ManterRegraOperacao.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Busca o ultimo id parida da tabela MovRegContabil e retorna o id para
     * fazer novo id parida para o proximo lançamento
     *
     * @return proximo id partida
     */
    public Integer buscaIDPartida() {
        // Last stored partida id plus one, e.g. 41 gives 42; it is read before any of the new
        // entries are saved.
        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.ultimoID("").intValue() + 1;
    }

    /**
     * Keeps the first record of each item code in record order, so item 5 recorded for two
     * destinations appears once; unificaContas compares this count with the document's items and
     * sums destinations over it.
     */
    private List<ItensDocumento> listarItensDistintos() {
        List<ItensDocumento> distintos = new ArrayList<ItensDocumento>();
        for (ItensDocumento id : listaItensDocumento) {
            boolean repetido = false;
            for (ItensDocumento idd : distintos) {
                if (idd.getCodItDoc().equals(id.getCodItDoc())) {
                    repetido = true;
                    break;
                }
            }
            if (!repetido) {
                distintos.add(id);
            }
        }
        return distintos;
    }
}
