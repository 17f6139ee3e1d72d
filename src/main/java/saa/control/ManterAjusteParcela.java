/*
 * Wraps AjusteParcelaDao for saving, listing and deleting AjusteParcela records, building a
 * where-clause string for listing and creating a new DAO for each call.
 */
package saa.control;

import java.util.List;

import saa.dao.AjusteParcelaDao;
import saa.model.AjusteParcela;
import saa.model.ParcelaDocumento;

public class ManterAjusteParcela {
	
	
	public String gravar(AjusteParcela ajusteParcela) {
		
		String resultado = "";
		AjusteParcelaDao dao = new AjusteParcelaDao();
		resultado = dao.gravarAjusteParcela(ajusteParcela);
		
		return resultado;
	}
	
	/**
	 * With a null argument or no ParcelaDocumento, the clause stays " where 1=1 " and matches
	 * every record.
	 */
	public List<AjusteParcela> listar(AjusteParcela aj) throws Exception {
		String condicao = " where 1=1 ";
		
		if(aj != null){
			if(aj.getParcelaDocumento() != null){
				condicao = condicao + " and codParcelaDocumento = " + aj.getParcelaDocumento().getCodParcela();
			}
		}
		
		AjusteParcelaDao dao = new AjusteParcelaDao();
		return dao.listar(condicao);
	}
	
	public String remover(AjusteParcela ajusteParcela) {
		AjusteParcelaDao dao = new AjusteParcelaDao();
		String resultado = dao.removerAjusteParcela(ajusteParcela);
		return resultado;
	}
	
	/**
	 * Deletes each adjustment listed for the parcel one at a time, ignores the DAO's result
	 * strings and returns "". A null parcel matches every adjustment and so deletes all of them.
	 */
	public String removerPorParcela(ParcelaDocumento parcela) throws Exception{
		
		AjusteParcela aj = new AjusteParcela();
		
		aj.setParcelaDocumento(parcela);
		
		List<AjusteParcela> ajustes = this.listar(aj);
		
		for(AjusteParcela a : ajustes){
			
			AjusteParcelaDao dao = new AjusteParcelaDao();
			
			dao.removerAjusteParcela(a);
		}
		
		return "";
		
	}

}
