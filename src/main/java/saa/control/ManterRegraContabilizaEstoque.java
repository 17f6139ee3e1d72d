package saa.control;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import saa.dao.MovRegContabilDao;
import saa.dao.RegraContabilizaEstoqueDao;
import saa.model.DestinoItens;
import saa.model.ItensDocumento;
import saa.model.MovRegCaixaDoc;
import saa.model.MovRegContabil;
import saa.model.MovimentoEstoque;
import saa.model.RegraContabilizaEstoque;
import saa.model.Romaneio;
import saa.model.Util;

public class ManterRegraContabilizaEstoque {
    
        ManterDocumento controleDocumento = new ManterDocumento();
    List<MovRegCaixaDoc> listaMovRegCaixaDoc = new ArrayList();
    List<MovRegContabil> listaMovRegContabil = new ArrayList();
    List<ItensDocumento> listaItensDocumento = new ArrayList();
    List<DestinoItens> listaDestinoItens = new ArrayList();
    ManterMovRegContabil controleRegimeContabil = new ManterMovRegContabil();
    ManterMovRegCaixaDoc controleRegimeCaixa = new ManterMovRegCaixaDoc();
    List<RegraContabilizaEstoque> regrasSelecionadas = new ArrayList();

    public String gravar(RegraContabilizaEstoque regraContabilizaEstoque) {
        String resultado = "";
        RegraContabilizaEstoqueDao dao = new RegraContabilizaEstoqueDao();
        resultado = dao.gravarRegraContabilizaEstoque(regraContabilizaEstoque);
        return resultado;
    }

    public List<RegraContabilizaEstoque> listar(String condicao2) throws Exception {
        String condicao = " where 1=1 ";
        condicao += " and codPessoaEmp = " + Util.getUsuario().getPessoa().getCodPessoa();
        RegraContabilizaEstoqueDao dao = new RegraContabilizaEstoqueDao();
        return dao.listar(condicao + condicao2 + " Order By codRegraContabilizaEstoque");
    }

    public String removerRegraContabilizaEstoque(RegraContabilizaEstoque regraContabilizaEstoque) {
        RegraContabilizaEstoqueDao dao = new RegraContabilizaEstoqueDao();
        String resultado = dao.removerRegraContabilizaEstoque(regraContabilizaEstoque);
        return resultado;
    }

    public void replicarRegraContabilizaEstoque(JInternalFrame ifr, RegraContabilizaEstoque regraContabilizaEstoque) {
        regraContabilizaEstoque.setCodRegraContabilizaEstoque(null);
        JOptionPane.showMessageDialog(ifr, gravar(regraContabilizaEstoque));
    }
    
    public RegraContabilizaEstoque selecionarRegraContabilizaEstoque(Long codRegraContabilizaEstoque) {
        RegraContabilizaEstoqueDao dao = new RegraContabilizaEstoqueDao();
        return dao.selecionarRegraContabilizaEstoque(codRegraContabilizaEstoque);
    }

    public void verificarRegras(MovimentoEstoque me, Romaneio r, JInternalFrame ifr) {
        listaMovRegContabil = new ArrayList();
        List<RegraContabilizaEstoque> regrasDisponiveis = new ArrayList();
        regrasSelecionadas = new ArrayList();
        try {
            String condicao = "";

            if (me != null) {
//Primeiro Verificar se Compete alguma regra
                condicao = " and tipoRegraContabilizaEstoque like '%" + String.valueOf(me.getTipoOrigem()).replace("'", "''") + "%'"
                        + " and (unidadeEstoque=" + me.getUnidadeEstoque().getCodUnidEstoque() + " or unidadeEstoque is null) ";
                regrasDisponiveis = listar(condicao);
            } else if (r != null) {
//Primeiro Verificar se Compete alguma regra
                condicao = " and tipoRegraContabilizaEstoque like '% Romaneio " + String.valueOf(r.getTipoRomaneio()).replace("'", "''") + "%' "
                        + " and (unidadeEstoque=" + r.getUnidadeEstoque().getCodUnidEstoque() + " or unidadeEstoque is null) ";
                regrasDisponiveis = listar(condicao);
            }

            if (!regrasDisponiveis.isEmpty()) {// Passou na primeira rodada de filtro

                String condicao2 = "";
//verificar regra ESPECIFICA para o item em questao
                condicao2 = condicao + " and criterioBuscaItem='Produto'";
                regrasDisponiveis = listar(condicao2);

                if (!regrasDisponiveis.isEmpty()) {// ATENÇAO!! Encontrada regra de contabilizaçao ESPECIFICA para o produto selecionado 
                    condicao2 += " and produtoCriterio=" + (me != null ? me.getProduto() : r.getProdutoCultura()).getCodProduto();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {
                        if (verificaDestinos(me, condicao2, regrasDisponiveis)) {// Encontrada regra de contabilizaçao ESPECIFICA para o produto selecionado e destino selecionado 
                            gravaContabilidade(me, r, ifr);
                            return;
                        }
                    }
                }

//na Falta da ESPECIFICA, ir para TIPO de PRODUTO
                condicao2 = condicao + " and criterioBuscaItem='Tipo de Produto'";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Tipo do Produto selecionado
                    condicao2 += " and tipoProdutoCriterio=" + (me != null ? me.getProduto() : r.getProdutoCultura()).getTipoProduto().getCodTipoProd();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Tipo do Produto selecionado
                        if (verificaDestinos(me, condicao2, regrasDisponiveis)) {// Encontrada regra de contabilizaçao para o Tipo do Produto e destino selecionados
                            gravaContabilidade(me, r, ifr);
                            return;
                        }
                    }
                }

//na Falta de tudo acima, cair no INDIFERENTE!
                condicao2 = condicao + " and criterioBuscaItem='Indiferente'";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para NÃO importa o produto/TipoProduto
                    if (verificaDestinos(me, condicao2, regrasDisponiveis)) {// Encontrada regra de contabilizaçao para o destino selecionado
                        gravaContabilidade(me, r, ifr);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(ifr, "Problemas ao Gerar Contabilidade (M: verificarRegras)\n" + e);
            Logger.getLogger(ManterRegraContabilizaEstoque.class.getName()).log(Level.SEVERE, null, e);
        }
        JOptionPane.showMessageDialog(ifr, "Não foi encontrada regra para Contabilização do Estoque, verifique!");
    }

    private boolean verificaDestinos(MovimentoEstoque me, String condicao, List<RegraContabilizaEstoque> regrasDisponiveis) {
        regrasDisponiveis = new ArrayList();
        String condicao2 = "";
        try {
            if (me == null) {//Romaneio: sem destino especifico, vai para INDIFERENTE
            } else if (me.getTipoOrigem().equals("APL-B")) {//Checa se é BEM
                condicao2 = condicao + " and tipoDestino='Bem' ";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Bem selecionado
                    condicao2 += " and bemDestino=" + me.getItAplicBem().getAplicBem().getBem().getCodBem();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Bem selecionado
                        regrasSelecionadas.add(regrasDisponiveis.get(0));
                        return true;
                    }
                }

                condicao2 = condicao + " and tipoDestino='Tipo de Bem' ";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Tipo de Bem selecionado
                    condicao2 += " and tipoBemDestino=" + me.getItAplicBem().getAplicBem().getBem().getTipoBem().getCodTipoBem();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Tipo de Bem selecionado
                        regrasSelecionadas.add(regrasDisponiveis.get(0));
                        return true;
                    }
                }

            } else if (me.getTipoOrigem().equals("APL-T")) {//Checa se é TALHAO

                condicao2 = condicao + " and tipoDestino='Cultura' ";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para a Cultura selecionado
                    condicao2 += " and produtoCultura=" + me.getItAplicTalhao().getAplicTalhao().getProdutoCultura().getCodProduto();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para a Cultura selecionado
                        regrasSelecionadas.add(regrasDisponiveis.get(0));
                        return true;
                    }
                }

            } else if (me.getTipoOrigem().equals("APL-P")) {//Checa se é APL-P

                condicao2 = condicao + " and tipoDestino='Pessoa' ";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para a Pessoa selecionada
                    condicao2 += " and pessoaDestino=" + me.getItensOutrasAplicacoes().getOutrasAplicacoes().getPessoaAplicacao().getCodPessoa();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para a Pessoa selecionada
                        regrasSelecionadas.add(regrasDisponiveis.get(0));
                        return true;
                    }
                }

                condicao2 = condicao + " and tipoDestino='Grupo de Pessoa' ";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Grupo de Pessoa selecionado
                    condicao2 += " and grupoPessoaDestino=" + me.getItensOutrasAplicacoes().getOutrasAplicacoes().getPessoaAplicacao().getGrupoPes().getCodGrupoPes();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Grupo de Pessoa selecionado
                        regrasSelecionadas.add(regrasDisponiveis.get(0));
                        return true;
                    }
                }

            } else if (me.getTipoOrigem().equals("APL-CC")) {//Checa se é APL-CC

                condicao2 = condicao + " and tipoDestino='Centro de custo' ";
                regrasDisponiveis = listar(condicao2);
                if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Centro de Custo selecionado
                    condicao2 += " and centroCustoDestino=" + me.getItensOutrasAplicacoes().getOutrasAplicacoes().getCentroCustoAplicacao().getCodCentroCusto();
                    regrasDisponiveis = listar(condicao2);
                    if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para o Centro de Custo selecionado
                        regrasSelecionadas.add(regrasDisponiveis.get(0));
                        return true;
                    }
                }
            }

//Se não achou os casos de cima, acha caso INDIFERENTE
            condicao2 = condicao + " and tipoDestino='Indiferente' ";
            regrasDisponiveis = listar(condicao2);

            if (!regrasDisponiveis.isEmpty()) {//Encontrada Regra de contabilização de ESTOQUE para NÃO importa o destino
                regrasSelecionadas.add(regrasDisponiveis.get(0));
                return true;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    public Integer buscaIDPartida() {
        MovRegContabilDao dao = new MovRegContabilDao();
        return dao.ultimoID("").intValue() + 1;
    }

    private void gravaContabilidade(MovimentoEstoque me, Romaneio r, JInternalFrame ifr) {

        ManterMovRegContabil controleRegimeContabil = new ManterMovRegContabil();

        MovRegContabil regimeContabil = new MovRegContabil();       

        if (me != null) {
            if (me.getMovRegContabeis() != null && !me.getMovRegContabeis().isEmpty()) {
                for (MovRegContabil mov : me.getMovRegContabeis()) {
                    controleRegimeContabil.removerMovRegContabil(mov);
                }
            }

            regimeContabil.setDataMovRegContabil(me.getDataMovEstoque());
            regimeContabil.setValorMovRegContabil(me.getValorMovEstoque());
        } else if (r != null) {
            if (r.getMovRegContabeis() != null && !r.getMovRegContabeis().isEmpty()) {
                for (MovRegContabil mov : r.getMovRegContabeis()) {
                    controleRegimeContabil.removerMovRegContabil(mov);
                }
            }           
            regimeContabil.setDataMovRegContabil(r.getDataPesag2Romaneio());
            regimeContabil.setValorMovRegContabil(r.getPesoLiqRomaneio() * 1.0);
        }
        regimeContabil.setObsMovRegContabil(carregaObsDinamica(me, r, regrasSelecionadas.get(0).getObsMovRegContabil()));

        regimeContabil.setIdPartida(buscaIDPartida());

        regimeContabil.setDocumento(null);
        regimeContabil.setMovimentoEstoque(me);
        regimeContabil.setRomaneio(r);
        regimeContabil.setPessoa(Util.getUsuario().getPessoa());

        regimeContabil.setCentroCusto(regrasSelecionadas.get(0).getCentroCustoRegContabilA());
        regimeContabil.setPlanoContas(regrasSelecionadas.get(0).getPlanoContasRegContabilA());
        regimeContabil.setTipoMovRegContabil("C");
        controleRegimeContabil.gravar(regimeContabil);

        regimeContabil.setCentroCusto(regrasSelecionadas.get(0).getCentroCustoRegContabilB());
        regimeContabil.setPlanoContas(regrasSelecionadas.get(0).getPlanoContasRegContabilB());
        regimeContabil.setTipoMovRegContabil("D");
        controleRegimeContabil.gravar(regimeContabil);

        JOptionPane.showMessageDialog(ifr, "Contabilidade gerada com sucesso!");
    }

    //CASOS DE USO
    /*
     * Utilizando em Regras Contabiliza Estoque
     * #DATA Data do Movimento de Estoque
     * #PRODUTO Produto no Movimento de Estoque
     * #UNPRODUTO Unidade do Produto no Movimento de Estoque
     * #QTDPRODUTO Quantidade de Produto no Movimento de Estoque
     * #BEM Bem da Aplicaçao do Movimento de Estoque
     * #PESSOA Pessoa uma Outra Aplicaçao do Movimento de Estoque
     * #CENTROCUSTO Centro de Custo uma Outra Aplicaçao do Movimento de Estoque
     * #CULTURA Cultura usada em uma Aplicaçao de Talhao Movimento de Estoque
     * #TALHAO Talhao usada em uma Aplicaçao de Talhao Movimento de Estoque
     * 
     * Utilizando em Romaneios
     * #DATA Data de Lançamento do Romaneio
     * #CULTURA do Romaneio
     */
    public String carregaObsDinamica(MovimentoEstoque me, Romaneio r, String texto) {
        if (me != null) {
            texto = texto.replaceAll("(?i)#DATA", me.getDataMovEstoqueFormatada());
            texto = texto.replaceAll("(?i)#PRODUTO", me.getProduto().toString());
            texto = texto.replaceAll("(?i)#UNPRODUTO", me.getProduto().getUnidade().toString());
            texto = texto.replaceAll("(?i)#QTDPRODUTO", me.getQtdMovEstoqueFormatado());

            String bem = "";
            if (me.getItAplicBem() != null) {
                bem = me.getItAplicBem().getAplicBem().getBem().toString();
            }
            texto = texto.replaceAll("(?i)#BEM", bem);

            String pessoa = "";
            if (me.getItensOutrasAplicacoes() != null && me.getItensOutrasAplicacoes().getOutrasAplicacoes().getPessoaAplicacao() != null) {
                pessoa = me.getItensOutrasAplicacoes().getOutrasAplicacoes().getPessoaAplicacao().toString();
            }
            texto = texto.replaceAll("(?i)#PESSOA", pessoa);

            String centroCusto = "";
            if (me.getItensOutrasAplicacoes() != null && me.getItensOutrasAplicacoes().getOutrasAplicacoes().getCentroCustoAplicacao() != null) {
                centroCusto = me.getItensOutrasAplicacoes().getOutrasAplicacoes().getCentroCustoAplicacao().toString();
            }
            texto = texto.replaceAll("(?i)#CENTROCUSTO", centroCusto);

            String cultura = "";
            if (me.getItAplicTalhao() != null) {
                cultura = me.getItAplicTalhao().getAplicTalhao().getProdutoCultura().toString();
            }
            texto = texto.replaceAll("(?i)#CULTURA", cultura);

            String talhao = "";
            if (me.getItAplicTalhao() != null) {
                talhao = me.getItAplicTalhao().getAplicTalhao().getTalhao().toString();
            }
            texto = texto.replaceAll("(?i)#TALHAO", talhao);

            texto = texto.replaceAll("(?i)#CHATIADO", "#CHATEADO");
            texto = texto.replace("#CHATEADO", "Ei! Não fique chateado. Venha tomar um café conosco!");

        } else if (r != null) {
            texto = texto.replaceAll("(?i)#DATA", r.getDataLancRomaneioFormatada());
            texto = texto.replaceAll("(?i)#CULTURA", r.getProdutoCultura().toString());

            texto = texto.replaceAll("(?i)#CHATIADO", "#CHATEADO");
            texto = texto.replace("#CHATEADO", "Ei! Não fique chateado. Venha tomar um café conosco!");
        }
        return texto;
    }
}
