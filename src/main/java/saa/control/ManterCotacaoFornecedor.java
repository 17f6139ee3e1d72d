package saa.control;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import javax.swing.JOptionPane;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.SimpleEmail;

import saa.dao.CotacaoFornecedorDao;
import saa.model.CotacaoFornecedor;
import saa.model.ItensCotacao;
import saa.model.ParametrosEmpresa;
import saa.model.UnidadePessoa;
import saa.model.Util;

public class ManterCotacaoFornecedor {

    public String gravar(CotacaoFornecedor cotForn) {
        String resultado = "";

        CotacaoFornecedorDao dao = new CotacaoFornecedorDao();
        resultado = dao.gravarCotacaoFornecedor(cotForn);
        return resultado;
    }

    public List<CotacaoFornecedor> listar(CotacaoFornecedor p) throws Exception {
        final String condicao;
        String condicaoFinal = " where 1=1 ";

        if (p != null) {
            if (p.getCodCotForn() != null) {
                condicaoFinal += " and t.codCotacaoFornecedor = " + p.getCodCotForn();
            }
            if (p.getNumeroCotacao() != null) {
                condicaoFinal += " and t.numeroCotacao = " + p.getNumeroCotacao();
            }
            if (p.getUnidFornecedor() != null) {
                condicaoFinal += " and t.unidFornecedor = " + p.getUnidFornecedor().getCodUnidPessoa();
            }
        }

        condicaoFinal += " and t.pessoaEmpresa = " + Util.getUsuario().getPessoa().getCodPessoa();
        condicao = condicaoFinal;
        CotacaoFornecedorDao dao = new CotacaoFornecedorDao();

        return dao.listar(condicao);
    }

    public String removerCotacaoFornecedor(CotacaoFornecedor cotForn) {
        CotacaoFornecedorDao dao = new CotacaoFornecedorDao();
        String resultado = dao.removerCotacaoFornecedor(cotForn);

        return resultado;
    }

    /**
     * Método que seleciona e retorna a cotação de um fornecedor da empresa
     * do usuário logado
     *
     * @param numeroCotacao Número da cotação a ser selecionada
     * @param codUnidFornecedor Código da unidade do fornecedor
     * @return CotacaoFornecedor encontrada, ou null se não houver
     */
    public CotacaoFornecedor selecionar(Integer numeroCotacao, Long codUnidFornecedor) {
        CotacaoFornecedorDao dao = new CotacaoFornecedorDao();
        CotacaoFornecedor resultado;

        List<CotacaoFornecedor> itens = new ArrayList<CotacaoFornecedor>();
        String consulta = "where 1=1";

        if (numeroCotacao != null) {
            consulta += " and t.numeroCotacao = " + numeroCotacao;
        }

        consulta += " and t.unidFornecedor = " + codUnidFornecedor;
        consulta += " and t.pessoaEmpresa = " + Util.getUsuario().getPessoa().getCodPessoa();

        try {
            itens = dao.listaPorCondicao(consulta);
            resultado = itens.get(0);
        } catch (Exception ex) {
            return null;
        }

        return resultado;
    }

    /**
     * Método que envia um Email para um fornecedor informando todas as
     * informações sobre a Cotação
     *
     * @param destino -> Destinatário da Mensagem (Ex.:
     * fulano@mail.example;beltrano@mail.example)
     * @param numCotacao -> Referência da Cotação
     * @param un -> Unidade do fornecedor
     * @return true se o Email foi enviado
     */
    public boolean enviaEmail(String destino, int numCotacao, UnidadePessoa un) {

        try {

            ManterParametrosEmpresa controleParametros = new ManterParametrosEmpresa();
            ParametrosEmpresa p = controleParametros.listar(Util.getUsuario().getPessoa().getCodPessoa());

            // configura emailServer
            final SimpleEmail email = new SimpleEmail();
            email.setHostName(p.getSmtpEmail());

            email.setTLS(p.getTls());   // TLS (Transport Layer Security)
            email.setSSL(p.getSsl_());  // SSL-Secure Socket Layer

            email.setSmtpPort(Integer.parseInt(p.getPortaSmtpEmail()));
            email.setAuthentication(p.getUsuarioEmail(), p.getSenhaEmail());

            email.setFrom(p.getEmailOrigem());
            email.setSubject(verificaVariaveis(p.getTituloEmail(), numCotacao, un));
            email.setMsg(verificaVariaveis(p.getTextoEmail(), numCotacao, un));
            // sem debug para não registrar a autenticação SMTP na saída
            email.setDebug(false);

            if (destino.contains(";")) {
                String[] emails = destino.split(";");

                for (String em : emails) {
                    email.addTo(em);
                }
            } else {
                email.addTo(destino);
            }

            Map parametros = new HashMap();
            parametros.put("Disposition-Notification-To", p.getEmailOrigem());

            email.setHeaders(parametros);
            email.send();

            return true;
        } catch (EmailException ex) {
            JOptionPane.showMessageDialog(null, "Occoreu um erro ao enviar o Email (EmailException).\n" + ex.toString());
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Occoreu um erro ao enviar o Email (Busca do Parâmetro)\n" + e.toString());
            return false;
        }
    }

    /**
     * Método que verifica, no texto do Email, a existência das chaves padrões
     * para substituir pelos valores
     *
     * @param texto
     * @param numCotacao
     * @param p
     * @return texto com as chaves substituídas
     */
    public String verificaVariaveis(String texto, int numCotacao, UnidadePessoa p) {
        List<ItensCotacao> itens = new ArrayList<ItensCotacao>();
        ManterItensCotacao controleItensCotacao = new ManterItensCotacao();

        try {
            itens = controleItensCotacao.listar(null, numCotacao, "");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (!itens.isEmpty()) {
            ItensCotacao it = itens.get(0);
            // Chaves substituídas: #Cotacao, #DataCotacao, #LoginFornecedor, #SenhaFornecedor,
            // #Empresa, #IE, #Endereco (endereço + número + complemento), #Bairro, #Cidade

            texto = texto.replaceAll("(?i)#Cotacao", it.getItRequisicao().getNumeroCotacao().toString());
            texto = texto.replaceAll("(?i)#DataCotacao", it.getItRequisicao().getDataCotacaoFormatada());
            
            if (p != null) {
                texto = texto.replaceAll("(?i)#LoginFornecedor", literal(p.getLoginPortal()));
                texto = texto.replaceAll("(?i)#SenhaFornecedor", literal(p.getSenhaPortal()));
            } else {
                texto = texto.replaceAll("(?i)#LoginFornecedor", "");
                texto = texto.replaceAll("(?i)#SenhaFornecedor", "");
            }
            
            texto = texto.replaceAll("(?i)#Empresa", literal(it.getItRequisicao().getRequisicao().getPessoaEmpresa().getNomePessoa()));
            texto = texto.replaceAll("(?i)#IE", literal(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc().getiEUnidPessoa()));
            texto = texto.replaceAll("(?i)#Endereco", literal(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc().getEnderecoUnidPessoa() + " "
                    + it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc().getNumeroUnidPessoa() + " "
                    + it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc().getComplementoUnidPessoa()));
            texto = texto.replaceAll("(?i)#Bairro", literal(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc().getBairroUnidPessoa()));
            texto = texto.replaceAll("(?i)#Cidade", literal(it.getItRequisicao().getRequisicao().getUnidPessoaDestinoPrinc().getCidade().toString()));
        }

        return texto;
    }

    // o valor entra como texto literal: '$' e '\\' não são lidos como grupos da expressão
    private static String literal(String valor) {
        return valor == null ? null : Matcher.quoteReplacement(valor);
    }
}
