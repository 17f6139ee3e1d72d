package saa.dao;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.swing.JOptionPane;

public class ConexaoJDBC {
    /**
     * Reads Host, Porta, SGBD, Banco, UsuarioJDBC and SenhaJDBC from ./conf/conexao.saa, relative to the working
     * directory. Any failure is printed and rethrown as one RuntimeException, so this returns a
     * connection or throws.
     */
    public Connection conectar() {
        Connection con = null;
        try {
            FileInputStream fis = new FileInputStream("./conf/conexao.saa");
            Properties props = new Properties();
            try (fis) {
                props.load(fis);
            } catch (IOException e) {
                // A load error only shows a dialog. The empty properties then fail at the SGBD
                // check.
                JOptionPane.showMessageDialog(null, e);
            }
            
            String host = props.getProperty("Host");
            String porta = props.getProperty("Porta");
            
            String driverClass = "";
            String url = "jdbc:";

            // SGBD matches case-insensitively. A missing key or any other value fails below and
            // ends in the same exception.
            if ("SQLServer".toUpperCase().equals(props.getProperty("SGBD").toUpperCase())) {
                //CARREGAR DADOS RELACIONADOS AO DRIVER DO SQL SERVER
                driverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                url = url + "sqlserver://" + host + ":" + porta + ";databaseName=" + props.getProperty("Banco");
            } else if ("MySql".toUpperCase().equals(props.getProperty("SGBD").toUpperCase())) {
                //CARREGAR DADOS RELACIONADOS AO DRIVER DO MySQL
                driverClass = "com.mysql.jdbc.Driver";
                url = url + "mysql://" + host + ":" + porta + "/" + props.getProperty("Banco");
            }

            Class.forName(driverClass);
            con = DriverManager.getConnection(url, props.getProperty("UsuarioJDBC"), props.getProperty("SenhaJDBC"));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Problemas na classe de conex\u00e3o com Banco de Dados");
        }

        return con;
    }
}
