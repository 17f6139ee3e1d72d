/*
 * Mediates stock-unit records between callers and UnidadeEstoqueDao. gravar forwards the entity,
 * the message flag and the window to the DAO. listar turns each set field of a sample object into
 * an and-condition on the where clause that the DAO's listar receives. Removal is forwarded
 * unchanged.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.UnidadeEstoqueDao;
import saa.model.UnidadeEstoque;

public class ManterUnidadeEstoque {

	public UnidadeEstoque gravar(UnidadeEstoque u, boolean msg, JInternalFrame ifr) {
		UnidadeEstoqueDao dao = new UnidadeEstoqueDao();
		return dao.gravar(u,msg,ifr);
	}

	public List<UnidadeEstoque> listar(UnidadeEstoque p)throws Exception {
		String condicao = " where 1=1 ";

		if (p != null) {
			if (p.getCodUnidEstoque() != null) {
				condicao += " and codUnidEstoque = " + p.getCodUnidEstoque();
			}
			// Null and empty names both add no condition, because equals on the literal "" accepts
			// a null argument.
			if (! "".equals(p.getNomeUnidEstoque()) && p.getNomeUnidEstoque() != null ) {
				condicao += " and nomeUnidEstoque" + " like'%" + literal(p.getNomeUnidEstoque()) + "%'";
			}
			if ( p.getPessoa() != null ) {
				// Matches on the related person's code rather than on the object itself.
				condicao += " and pessoa = " + p.getPessoa().getCodPessoa();
			}			
			if ( p.getTipoUnidEstoque() != null ) {
				// The value's string form goes inside in ( ) as is. A single value such as 2 gives
				// in (2), and a list must already be comma-separated, such as 1,3.
				condicao += " and tipoUnidEstoque in (" + p.getTipoUnidEstoque()+ ")";
			}	
			if(p.getAbastec() != null){
				condicao+= " and abastec = " + p.getAbastec()+"";
			}
		}

		UnidadeEstoqueDao dao = new UnidadeEstoqueDao();
		System.out.println(condicao);
		return dao.listar(condicao);
	}

	public String removerUnidadeEstoque(UnidadeEstoque unidEstoque) {
		UnidadeEstoqueDao dao = new UnidadeEstoqueDao();
		String resultado = dao.removerUnidadeEstoque(unidEstoque);
		return resultado;
	}

	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}

}
