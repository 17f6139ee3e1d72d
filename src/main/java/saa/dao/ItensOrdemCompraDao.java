/*
 * Data access for ItensOrdemCompra items keyed by codItOC, built on GenericaDao, with an
 * EntityManager taken from EntityManagerUtil in the constructor. Of the two gravar overloads, one
 * returns the string result of inserir and the other returns the stored object. Both listar
 * overloads return all rows for an empty condition and a filtered or customised query otherwise.
 * Removal and selection both look the item up by codItOC.
 */
package saa.dao;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.swing.JInternalFrame;

import saa.model.ItensOrdemCompra;

@SuppressWarnings("unchecked")
public class ItensOrdemCompraDao extends GenericaDao<ItensOrdemCompra> implements Serializable{

	@PersistenceContext(unitName="SAA")
	private final EntityManager entityManager;
	ItensOrdemCompra p;
	Connection con;
	
	public ItensOrdemCompraDao() {
		this.entityManager = EntityManagerUtil.getEntityManager();
	}
	
	public String gravarItensOrdemCompra(ItensOrdemCompra ItOc){
		String resultado = null;
		resultado = inserir(ItOc);
		return resultado;
	}
	public ItensOrdemCompra gravarItensOrdemCompra(ItensOrdemCompra ItOc, boolean msg, JInternalFrame ifr){
		return inserirRetornoObj(ItOc, msg, ifr);
	}
	
	public List<ItensOrdemCompra> listar(String condicao) throws Exception {
		List<ItensOrdemCompra> ItOc = new ArrayList<ItensOrdemCompra>();
		if ("".equals(condicao)) {
			ItOc = listaCompleta();
		} else {
			ItOc = listaPorCondicao(condicao);
		}
		return ItOc;
	}
	/**
	 * The campos, joins and ordenacao arguments reach the query only when condicao is non-empty.
	 * With an empty condition they are ignored and every row comes back.
	 */
	public List<ItensOrdemCompra> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
		List<ItensOrdemCompra> ItensOrdemCompra = new ArrayList<ItensOrdemCompra>();
		if ("".equals(condicao)) {
			ItensOrdemCompra = listaCompleta();
		} else {
			ItensOrdemCompra = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
		}
		return ItensOrdemCompra;
	}
	
	public String removerItensOrdemCompra(ItensOrdemCompra ItOc){
		String resultado = "";
		ItensOrdemCompra p = buscaGenericaLong("codItOC", ItOc.getCodItOC());													
		resultado = remover(p);
		return resultado;
	}
	
	public ItensOrdemCompra selecionarItensOrdemCompra(Long codItem){
		return buscaGenericaLong("codItOC", codItem);
	}
}
