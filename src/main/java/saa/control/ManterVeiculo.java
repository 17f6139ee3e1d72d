/*
 * Forwards vehicles to VeiculoDao for saving and removal. For listing, it builds a clause from a
 * sample vehicle's code, plate, driver and name, and always orders the results by plate.
 */
package saa.control;

import java.util.List;

import javax.swing.JInternalFrame;

import saa.dao.VeiculoDao;
import saa.model.Veiculo;

public class ManterVeiculo {

	/**
	 * Grava veiculo
	 * 
	 * @param veiculo
	 * @param jf
	 * @param msg
	 * @return Veiculo
	 */
	public Veiculo gravar(Veiculo veiculo, JInternalFrame jf, Boolean msg) {
		VeiculoDao dao = new VeiculoDao();
		return dao.gravarVeiculo(veiculo, jf, msg);
	}

	public List<Veiculo> listar ( Veiculo p, boolean testeDuplicidade ) throws Exception{
		
		String condicao= " where 1=1 ";
		
		if ( p != null ){
			if ( p.getCodVeiculo() != null ){
				// With testeDuplicidade, the code is excluded instead of matched. A lookup for
				// plate ABC on vehicle 7 therefore finds other vehicles whose plate contains ABC,
				// and not vehicle 7 itself.
				if ( testeDuplicidade ) {
					condicao+=" and codVeiculo != " +p.getCodVeiculo();
				}else {
					condicao+=" and codVeiculo = " + p.getCodVeiculo();
				}
			}
			// Unlike the name, an empty plate still adds like'%%', which matches any non-null
			// plate.
			if ( p.getPlacaVeiculo() != null ) {
				condicao+=" and placaVeiculo" + " like'%" + literal( p.getPlacaVeiculo() ) +"%'";
			}
			if ( p.getPessoaMotorista() != null ){
				condicao+=" and pessoaMotorista =" + p.getPessoaMotorista().getCodPessoa();
			}
			if(p.getNomeVeiculo() != null && !"".equals(p.getNomeVeiculo()) ) {
				condicao+=" and nomeVeiculo" + " like'%" + literal( p.getNomeVeiculo() ) +"%'";
			}

		}
		
		VeiculoDao dao = new VeiculoDao();
		// Order By is appended after all the conditions because it must follow the where clause.
		return dao.listar(condicao+" Order By placaVeiculo ");
	}

	public String remover(Veiculo veiculo) {
		VeiculoDao dao = new VeiculoDao();
		String resultado = dao.removerVeiculo(veiculo);
		return resultado;
	}

	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}
	
}
