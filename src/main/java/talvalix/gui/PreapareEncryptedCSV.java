/*
 * Standalone program that reads every row of school_master over JDBC and writes test.csv in the
 * working directory. Each school becomes one line holding its code and name, each Base64-encoded
 * and wrapped in double quotes. Errors from the driver, query or file are printed, not rethrown.
 */
package talvalix.gui;

import talvalix.db.DBCon;
import Decoder.BASE64Encoder;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;


public class PreapareEncryptedCSV{
    public static void main(String[] args) throws SQLException {
      Connection con = null;
                ResultSet rs = null;
                PreparedStatement psmt = null;
                
               
                String url = DBCon.DB_URL;
            
                try {
                    // Loads the MySQL JDBC driver class by name before the connection is
                    // requested.
                    Class.forName("com.mysql.jdbc.Driver").newInstance();
                    con = DriverManager.getConnection(url, DBCon.DB_USER, DBCon.DB_PASSWORD);
                    
                     Statement stmt=con.createStatement();
                    String query = "select * from school_master";
                    ResultSet rset=stmt.executeQuery(query);
                    
                    String str = "";
                    FileWriter fw=new FileWriter("test.csv");
                     PrintWriter pw = new PrintWriter( fw );
                    while (rset.next()) {
                     // A new encoder is created for each row.
                     BASE64Encoder encoder = new BASE64Encoder();
                     String school_code = rset.getString("school_code");
                     String school_name = rset.getString("school_name");
                     // getBytes uses the platform default charset, so non-ASCII names can encode
                     // differently from one machine to another.
                     String encodedSchoolCode = encoder.encodeBuffer(school_code.getBytes()); 
                     String encodedSchoolName = encoder.encodeBuffer(school_name.getBytes());
                     // trim strips the surrounding whitespace, such as line terminators, that the
                     // encoded text may carry, so each field stays on one CSV line.
                     pw.print("\""+encodedSchoolCode.trim()+"\"");
                     pw.print(',');
                     pw.println("\""+encodedSchoolName.trim()+"\"");
                    }
                    // Flushing and closing happen only when every row succeeds; an exception skips
                    // them.
                    pw.flush();
                    pw.close();
                    fw.close();
                     rset.close();
                } catch (Exception ex) {
                    System.out.println("Error in connection : " + ex);
                }
    }
     
    }
