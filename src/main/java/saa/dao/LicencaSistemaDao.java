/*
 * Reads the nomeEmpresa column of LicencaSistema over a plain JDBC connection from ConexaoJDBC and
 * returns it as a string.
 */
package saa.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class LicencaSistemaDao {
	Connection con;

	public String selecionarLicencaSistema(){
		String retorno = "";
		con = new ConexaoJDBC().conectar();
		/*query*/
		String query = "Select * from LicencaSistema";
		try {
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(query);
			// Each row overwrites retorno, so with several rows the last one read wins, and with
			// no rows retorno keeps its initial value.
			while(rs.next()){
				retorno =rs.getString("nomeEmpresa");
			}
		} catch (SQLException e) {
			throw new RuntimeException("erro na selecao");
		}
		
		try {
			con.close();
			return retorno;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("erro fechar");
		}
		
	}
}
