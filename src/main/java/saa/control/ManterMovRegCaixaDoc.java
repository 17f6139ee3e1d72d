/*
 * Saves, lists and removes document cash entries (MovRegCaixaDoc) through a new MovRegCaixaDocDao
 * on each call, with conditions built by appending " and ..." filters to " where 1=1 ".
 */
package saa.control;

import java.util.List;

import saa.dao.MovRegCaixaDocDao;
import saa.model.MovRegCaixaDoc;

public class ManterMovRegCaixaDoc {
	

	/**
	 * A null retention flag is stored as false.
	 */
	public String gravar(MovRegCaixaDoc movRegCaixaDoc){
		
		String resultado = "";
		if(movRegCaixaDoc.getRetencaoMovRegCaixaDoc()== null){ 
			movRegCaixaDoc.setRetencaoMovRegCaixaDoc(false);
		}
		MovRegCaixaDocDao dao = new MovRegCaixaDocDao();	
		resultado = dao.gravarMovRegCaixaDoc(movRegCaixaDoc);
		
		return resultado;
	}
	
	/**
	 * Filters only on the non-null fields. Results are ordered by retention flag, then value, then
	 * type.
	 */
	public List<MovRegCaixaDoc> listar(MovRegCaixaDoc p) throws Exception{ 
		String condicao = " where 1=1 ";
		
		if(p.getDocumento()!= null){
			condicao = condicao + " and codDocumento = "+p.getDocumento().getCodDoc();
		}
		if(p.getPlanoContas()!= null){
			condicao = condicao + " and planoContas = "+p.getPlanoContas().getCodPlanoContas();
		}
		if(p.getRetencaoMovRegCaixaDoc()!= null){
			condicao = condicao + " and retencaoMovRegCaixaDoc = "+p.getRetencaoMovRegCaixaDoc();
		}
		
		MovRegCaixaDocDao dao = new MovRegCaixaDocDao();
		return dao.listar(condicao + " Order By retencaoMovRegCaixaDoc,valorMovRegCaixaDoc,tipoMovRegCaixaDoc") ;
	}
	
	/**
	 * codDocs is placed inside the IN list verbatim, so it must be comma-separated ids such as "3,
	 * 7".
	 */
	public List<MovRegCaixaDoc> listar(String codDocs) throws Exception{ 
		String condicao = " where 1=1 ";
		
		
		condicao = condicao + " and codDocumento in ( "+codDocs+" )";
		
		
		MovRegCaixaDocDao dao = new MovRegCaixaDocDao();
		return dao.listar(condicao);
	}
	
	
	
	public String removerMovRegCaixaDoc(MovRegCaixaDoc movRegCaixaDoc){
		
		MovRegCaixaDocDao dao = new MovRegCaixaDocDao();
		String resultado =	dao.removerMovRegCaixaDoc(movRegCaixaDoc);
		
		return resultado;
	}

}
