package talvalix.db;

import talvalix.util.Messages;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The connection to the exam database that DBProcess works on. The server, database, user and
 * password come from the system properties db.host, db.name, db.user and db.password.
 */
public class DBCon {

    public static final String DB_HOST = System.getProperty("db.host", "localhost");
    public static final String DB_NAME = System.getProperty("db.name", "math_lab_2024");
    public static final String DB_USER = System.getProperty("db.user", "mathlab");
    public static final String DB_PASSWORD = System.getProperty("db.password", "mathlab");
    /**
     * relaxAutoCommit lets the commit and rollback calls of DBProcess pass under autocommit.
     */
    public static final String DB_URL = "jdbc:mysql://" + DB_HOST + ":3306/" + DB_NAME
            + "?relaxAutoCommit=true&useSSL=false&characterEncoding=UTF-8";

    protected Connection conn;
    /**
     * Separate statements for result sets that stay open while another query runs.
     */
    protected Statement stmt, stmt1, stmt2, stmt3;

    public DBCon() {
        try {
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(DB_URL, DB_USER, DB_PASSWORD);
            stmt = conn.createStatement();
            stmt1 = conn.createStatement();
            stmt2 = conn.createStatement();
            stmt3 = conn.createStatement();
        } catch (Exception e) {
            Messages.errpln("DBCon Err>>" + e);
        }
    }

    /**
     * Each query gets a statement of its own, so a result set the caller still reads stays open.
     */
    public ResultSet executeQuery(String query) throws SQLException {
        return conn.createStatement().executeQuery(query);
    }

    /**
     * Returns the number of rows changed, or 0 when the statement fails.
     */
    public int executeUpdate(String query) {
        try {
            return stmt.executeUpdate(query);
        } catch (SQLException e) {
            Messages.errpln("executeUpdate Err>>" + e);
            return 0;
        }
    }

    /**
     * Like executeUpdate, on a statement of its own, for updates made while a result set is read.
     */
    public int executeUpdateNew(String query) {
        try (Statement s = conn.createStatement()) {
            return s.executeUpdate(query);
        } catch (SQLException e) {
            Messages.errpln("executeUpdateNew Err>>" + e);
            return 0;
        }
    }
}
