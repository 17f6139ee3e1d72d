/*
 * Opens a JDBC connection from a Java properties file with Host, Banco, Porta, SGBD, Usuario and
 * Senha keys. SGBD is compared case-insensitively to choose the driver class and the URL form.
 * host and banco are static, so the last call's values are shared by every instance. Each conectar
 * call rereads the file and returns a new connection that the caller must close.
 */
package saa.dao.matricial;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.swing.JOptionPane;

//A Conexao pegara os dados de conexão com o BD da conexao_SQL.saa
public class ConexaoMatricialJDBC {
	
    public static String host = "";
    public static String banco = "";

    public Connection conectar() {
        try {
            FileInputStream fis = new FileInputStream("./conf/conexao_SQL.saa");
            Properties props = new Properties();
            // A read failure only shows a dialog and processing continues with empty properties.
            // The SGBD lookup below then throws NullPointerException, which ends in the
            // RuntimeException.
            try (fis) {
                props.load(fis);
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, e);
            }
            host = props.getProperty("Host");
            banco = props.getProperty("Banco");
            String porta = props.getProperty("Porta");

            String driverClass = "";
            String url = "jdbc:";
            // If SGBD matches neither name, driverClass stays empty, so Class.forName fails and
            // the catch below turns that into the RuntimeException.
            if ("SQLServer".toUpperCase().equals(props.getProperty("SGBD").toUpperCase())) {
                driverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                url += "sqlserver://" + host + ":" + porta + ";databaseName=" + props.getProperty("Banco");
            } else if ("MySql".toUpperCase().equals(props.getProperty("SGBD").toUpperCase())) {
                driverClass = "com.mysql.jdbc.Driver";
                url += "mysql://" + host + ":" + porta + "/" + props.getProperty("Banco");
            }
            Class.forName(driverClass);
            Connection con = DriverManager.getConnection(url, props.getProperty("Usuario"), props.getProperty("Senha"));
            return con;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Problemas na classe de conexão com Banco de Dados");
        }
    }
}
