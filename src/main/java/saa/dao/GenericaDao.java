package saa.dao;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import saa.model.Log;
import saa.model.Util;

/**
 * Base of every DAO. Each instance keeps one EntityManager open, so the objects it returns can
 * still load their lazy relations later. The HQL is built on the entity as alias "t":
 * "from Entidade as t" + condicao, where condicao carries its own "where" (or extra entities and
 * then "where"); the personalised forms add " where 1=1 " before a condicao that starts with
 * " and".
 */
@SuppressWarnings("unchecked")
public class GenericaDao<T> {

    private final EntityManager em;
    private final Class<T> classe;

    public GenericaDao() {
        this.em = EntityManagerUtil.getEntityManager();
        this.classe = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private String from() {
        return " from " + classe.getName() + " as t ";
    }

    /** Grava (insere ou altera) e devolve a mensagem do resultado. */
    public String inserir(T objeto) {
        try {
            salvar(objeto);
            return "Registro gravado com sucesso!";
        } catch (Exception e) {
            e.printStackTrace();
            return "Erro ao gravar o registro: " + e.getMessage();
        }
    }

    /** Grava e devolve o objeto gravado; com msg, mostra a mensagem no frame. Em erro, null. */
    public T inserirRetornoObj(T objeto, boolean msg, JInternalFrame jf) {
        try {
            T gravado = salvar(objeto);
            if (msg) {
                JOptionPane.showMessageDialog(jf, "Registro gravado com sucesso!");
            }
            return gravado;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(jf, "Erro ao gravar o registro: " + e.getMessage());
            return null;
        }
    }

    public T inserirRetornoObj(T objeto, JInternalFrame jf) {
        return inserirRetornoObj(objeto, true, jf);
    }

    private T salvar(T objeto) {
        EntityTransaction tx = em.getTransaction();
        try {
            tx.begin();
            T gravado = em.merge(objeto);
            tx.commit();
            return gravado;
        } catch (RuntimeException e) {
            if (tx.isActive()) {
                tx.rollback();
            }
            throw e;
        }
    }

    public String remover(T objeto) {
        List<T> lista = new ArrayList<T>();
        lista.add(objeto);
        return remover(lista);
    }

    public String remover(List<T> objetos) {
        EntityTransaction tx = em.getTransaction();
        try {
            tx.begin();
            for (T objeto : objetos) {
                em.remove(em.contains(objeto) ? objeto : em.merge(objeto));
            }
            tx.commit();
            return "Registro removido com sucesso!";
        } catch (Exception e) {
            e.printStackTrace();
            if (tx.isActive()) {
                tx.rollback();
            }
            return "Erro ao remover o registro: " + e.getMessage();
        }
    }

    public List<T> listaCompleta() {
        return em.createQuery("select t" + from()).getResultList();
    }

    public List<T> listaPorCondicao(String condicao) {
        return em.createQuery("select t" + from() + condicao).getResultList();
    }

    public List<T> listaPorCondicaoPersonalizado(String campos, String joins, String condicao, String ordenacao) {
        return em.createQuery("select " + campos + from() + joins + " where 1=1 " + condicao + " " + ordenacao).getResultList();
    }

    public List<Object[]> listaObjectPorCondicao(String campos, String joins, String condicao, String ordenacao) {
        return comoLinhas(em.createQuery("select " + campos + from() + joins + " where 1=1 " + condicao + " " + ordenacao).getResultList());
    }

    public List<Object[]> listaObjectPorQuery(String query) {
        return comoLinhas(em.createQuery(query).getResultList());
    }

    /** Uma consulta de um só campo devolve valores soltos; cada um vira uma linha de uma coluna. */
    private List<Object[]> comoLinhas(List<Object> resultado) {
        List<Object[]> linhas = new ArrayList<Object[]>();
        for (Object r : resultado) {
            linhas.add(r instanceof Object[] ? (Object[]) r : new Object[]{r});
        }
        return linhas;
    }

    /** O primeiro registro da condição, ou null. */
    public T registroPorCondicao(String condicao) {
        List<T> lista = em.createQuery("select t" + from() + condicao).setMaxResults(1).getResultList();
        return lista.isEmpty() ? null : lista.get(0);
    }

    public T buscaGenericaLong(String campo, Long valor) {
        List<T> lista = em.createQuery("select t" + from() + "where t." + campo + " = :valor")
                .setParameter("valor", valor).setMaxResults(1).getResultList();
        return lista.isEmpty() ? null : lista.get(0);
    }

    public T buscaGenericaString(String campo, String valor) {
        List<T> lista = em.createQuery("select t" + from() + "where t." + campo + " = :valor")
                .setParameter("valor", valor).setMaxResults(1).getResultList();
        return lista.isEmpty() ? null : lista.get(0);
    }

    private Object valor(String campo, String condicao) {
        List<Object> lista = em.createQuery("select " + campo + from() + " where 1=1 " + condicao).setMaxResults(1).getResultList();
        return lista.isEmpty() ? null : lista.get(0);
    }

    /** Soma, máximo ou campo da condição; 0.0 quando nada é achado. */
    public Double retornaDouble(String campo, String condicao) {
        Object v = valor(campo, condicao);
        return v == null ? 0.0 : ((Number) v).doubleValue();
    }

    /** Máximo ou campo da condição; 0 quando nada é achado. */
    public Integer retornaInteiro(String campo, String condicao) {
        Object v = valor(campo, condicao);
        return v == null ? 0 : ((Number) v).intValue();
    }

    /** Contagem ou código; a condição traz o próprio "where". Null quando nada é achado. */
    public Long retornaLongPersonalizado(String campo, String condicao) {
        List<Object> lista = em.createQuery("select " + campo + from() + condicao).setMaxResults(1).getResultList();
        return lista.isEmpty() || lista.get(0) == null ? null : ((Number) lista.get(0)).longValue();
    }

    /** Registra no Log a ação sobre o objeto, com o usuário logado. */
    public void gravarLogManual(T objeto, String acao, String texto) {
        Log log = new Log();
        log.setDataHoraLog(new Date());
        log.setUsuarioLog(Util.getUsuario());
        log.setTextoLog(acao + texto);
        new LogDao().gravarLog(log);
    }
}
