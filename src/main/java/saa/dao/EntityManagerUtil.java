/*
 * Builds one shared JPA EntityManagerFactory for the SAA unit on the first call and returns a new
 * EntityManager from it on every call. A properties file supplies host, port, database, engine,
 * user and password. These are turned into Hibernate settings for SQL Server or MySQL. The public
 * static host, porta and banco fields expose those values to other code after setup has run.
 */
package saa.dao;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JOptionPane;

public class EntityManagerUtil {

    /**
     * Stays null until createEntityManagerFactory succeeds. A failed attempt leaves it null, so
     * the next call tries the whole setup again.
     */
    private static EntityManagerFactory emf;
    public static String host = "";
    public static String porta = "";
    public static String banco = "";

    public static EntityManager getEntityManager() {
        if (emf == null) {
            FileInputStream fis;

            try {
                System.out.println(System.getProperty("user.dir"));
                // Connection settings are read from conf/conexao.saa in the working directory
                fis = new FileInputStream(System.getProperty("user.dir") + "/conf/conexao.saa");
                Properties props = new Properties();

                // The try-with-resources closes the stream. A read error only shows a dialog, and
                // setup continues with whatever properties were loaded.
                try (fis) {
                    props.load(fis);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, e);
                }

                host = props.getProperty("Host");
                porta = props.getProperty("Porta");
                banco = props.getProperty("Banco");

                String driverClass = "";
                String url = "jdbc:";
                String dialect = "";
                if ("SQLServer".toUpperCase().equals(props.getProperty("SGBD").toUpperCase())) {
                    driverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                    url = url + "sqlserver://" + host + ":" + porta + ";databaseName=" + banco;
                    dialect = "org.hibernate.dialect.SQLServerDialect";
                } else if ("MySql".toUpperCase().equals(props.getProperty("SGBD").toUpperCase())) {
                    driverClass = "com.mysql.jdbc.Driver";
                    url = url + "mysql://" + host + ":" + porta + "/" + banco + "?autoReconnect=true";
                    dialect = "org.hibernate.dialect.MySQL5Dialect";

                }

                Map<String, String> hibernate = new HashMap<>();
                hibernate.put("hibernate.connection.url", url);
                hibernate.put("hibernate.connection.driver_class", driverClass);
                hibernate.put("hibernate.connection.username", props.getProperty("Usuario"));
                hibernate.put("hibernate.connection.password", props.getProperty("Senha"));
                hibernate.put("hibernate.dialect", dialect);
                hibernate.put("hibernate.show_sql", "false");
                hibernate.put("hibernate.format_sql", "true");
                // With update, Hibernate alters the database schema to match the mapped entities
                // when the factory starts.
                hibernate.put("hibernate.hbm2ddl.auto", "update");
                emf = Persistence.createEntityManagerFactory("SAA", hibernate);
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(null, ex);
                throw new IllegalStateException(ex);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "\nErro: " + e.getCause());
                throw new IllegalStateException(e);
            }
        }
        // Each call creates a separate EntityManager from the one shared factory.
        return emf.createEntityManager();
    }
}
