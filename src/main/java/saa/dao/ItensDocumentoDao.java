/*
 * Data access for ItensDocumento records built on GenericaDao, with an EntityManager taken from
 * EntityManagerUtil in the constructor. Inserts return the saved object, and both listar overloads
 * choose between all rows and a filtered query. Removal reloads the record by codItDoc, and
 * retornaSaldoDevolucao sums the quantities of items whose itDevolucao points back to a given
 * item.
 */
package saa.dao;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.swing.JInternalFrame;

import saa.model.ItensDocumento;

@SuppressWarnings("unchecked")
public class ItensDocumentoDao extends GenericaDao<ItensDocumento> implements Serializable{

	@PersistenceContext(unitName="SAA")
	private final EntityManager entityManager;
	ItensDocumento p;
	Connection con;
	
	public ItensDocumentoDao() {
		this.entityManager = EntityManagerUtil.getEntityManager();
	}
	public ItensDocumento inserirItensDocumento(ItensDocumento itDoc, Boolean msg, JInternalFrame jf){
		return inserirRetornoObj(itDoc, msg, jf);
	}
	
	public List<ItensDocumento> listar(String condicao) throws Exception {
		List<ItensDocumento> itDoc = new ArrayList<ItensDocumento>();
		if ("".equals(condicao)) {
			itDoc = listaCompleta();
		} else {
			itDoc = listaPorCondicao(condicao);
		}
		return itDoc;
	}
	
	public List<ItensDocumento> listar(String campos, String joins, String condicao, String ordenacao) throws Exception {
		List<ItensDocumento> ItensDocumento = new ArrayList<ItensDocumento>();
		if ("".equals(condicao)) {
			ItensDocumento = listaCompleta();
		} else {
			ItensDocumento = listaPorCondicaoPersonalizado(campos, joins, condicao, ordenacao);
		}
		return ItensDocumento;
	}
	
	/**
	 * Updating goes through the same inherited inserir call that the other DAOs here use for new
	 * records.
	 */
	public String alterarItensDocumento(ItensDocumento itDoc){
		String resultado = "";
		resultado = inserir(itDoc);
		return resultado;
	}
	
	public String removerItensDocumento(ItensDocumento itDoc){
		String resultado = "";
		ItensDocumento p = buscaGenericaLong("codItDoc", itDoc.getCodItDoc());													
		resultado = remover(p);
		return resultado;
	}
	
	public ItensDocumento selecionarItensDocumento(Long codItem){
		return buscaGenericaLong("codItDoc", codItem);
	}

	/**
	 * Adds up qtdItDoc over the items whose itDevolucao equals codItem. The key is concatenated
	 * into the condition text, so for codItem 42 the condition becomes " and itDevolucao = 42".
	 */
	public Double retornaSaldoDevolucao(Long codItem) {
		return retornaDouble("SUM(qtdItDoc)", " and itDevolucao = " + codItem);
	}
}
