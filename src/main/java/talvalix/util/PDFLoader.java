package talvalix.util;

import talvalix.db.DBCon;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * One-off loader that inserts a row for each question image in the QST folder, together with the
 * matching answer image and PDF.
 */
public class PDFLoader {

    public static void main(String[] args) {
        Connection con  =   null;
        ResultSet   rs  =   null;
        PreparedStatement psmt  =   null;
        PreparedStatement psmt1  =   null;
        // Connects to the same database that DataBaseExport dumps.
        String  url = DBCon.DB_URL;
        
        try{
        
        Class.forName("com.mysql.jdbc.Driver").newInstance();
        System.out.println("Driver Loaded");
        con =   DriverManager.getConnection(url, DBCon.DB_USER, DBCon.DB_PASSWORD);
        System.out.println("connected to db"); 
        int cnt1    =   0;
        int cnt2    =   0;
         // Specify the path to your folder using the appropriate path separator for your OS
        String folderPath = "/home/labuser/NetBeans/MathLab/images/QST";  // Use "\\" for Windows

        // Create a File object for the folder
        File folder = new File(folderPath);

        // Get a list of files in the folder
        File[] listOfFiles = folder.listFiles();

        // Check if the folder exists and is a directory
        if (listOfFiles != null) {
            for (File file : listOfFiles) {
                // Check if the current file is a file
                if (file.isFile()) {
                    // Get the name of the file without extension
                    String fileName = file.getName();
                    System.err.println(fileName);
                    
                    // Find the index of the dot (.)
                    int dotIndex = fileName.lastIndexOf('.');

                    // Extract the part of the filename before the dot for nameWithoutExtension
                    String nameWithoutExtension = (dotIndex == -1) ? fileName : fileName.substring(0, dotIndex);

                    // Extract the file extension
                    String fileExtension = (dotIndex == -1) ? "" : fileName.substring(dotIndex + 1);

                    // Print the results for nameWithoutExtension and fileExtension
                    System.out.println("Filename without extension: " + nameWithoutExtension);
                    System.out.println("File extension: " + fileExtension);
                    
                    // Parse the filename and extract information
                    String medium = nameWithoutExtension.substring(0, 1);
                    String clazz = nameWithoutExtension.substring(1, 2);

                    // Find the index of 'L' and 'Q' to extract labNumber
                    int labStart = nameWithoutExtension.indexOf('L') + 1;  // Add 1 to start after 'L'
                    int labEnd = nameWithoutExtension.indexOf('Q');

                    // Extract labNumber between 'L' and 'Q'
                    String labNumber = (labStart != -1 && labEnd != -1) ? nameWithoutExtension.substring(labStart, labEnd) : "";

                    // Extract the remaining part up to the second last character for questionNumber
                    String questionNumber = nameWithoutExtension.substring(0, nameWithoutExtension.length() - 2);

                    // Print the results
                    System.out.println("Medium: " + medium);
                    System.out.println("Class: " + clazz);
                    System.out.println("Lab Number: " + labNumber);
                    System.out.println("Question Number: " + questionNumber);
                    System.out.println("-------------------------");
                    
                // The qid is the lowercase base name. Group and language are fixed for every row.
                psmt    =   con.prepareStatement("insert into practicalequestions(qid,class,group_code,language,questionImage,lab_id,answeKey,question_pdf) values (?,?,?,?,?,?,?,?)");
                System.out.println("query generated");
                psmt.setString(1,nameWithoutExtension.toLowerCase());
                psmt.setInt(2,Integer.parseInt(clazz));
                psmt.setString(3,"g2");
                psmt.setString(4,"eng");
                // The ANS and PDF folders must each hold a file with the same base name, or that
                // file throws and ends the whole run.
                File QstFile   =   new File("/home/labuser/NetBeans/MathLab/images/QST/"+nameWithoutExtension+".jpg");
                FileInputStream fis1   =   new FileInputStream(QstFile);
                psmt.setBinaryStream(5,fis1,(int)QstFile.length());
                psmt.setInt(6,Integer.parseInt(labNumber));
                File anserKeyFile   =   new File("/home/labuser/NetBeans/MathLab/images/ANS/"+nameWithoutExtension+".jpg");
                FileInputStream fis3   =   new FileInputStream(anserKeyFile);
                psmt.setBinaryStream(7,fis3,(int)anserKeyFile.length());
                File questionPDF   =   new File("/home/labuser/NetBeans/MathLab/images/PDF/"+nameWithoutExtension+".pdf");
                FileInputStream fis2   =   new FileInputStream(questionPDF);
                psmt.setBinaryStream(8,fis2,(int)questionPDF.length());
                   // Each file is inserted on its own, and the first failure stops the files still
                   // left.
                   cnt1    =   psmt.executeUpdate();
                   psmt.close();
                   fis1.close();
                   fis3.close();
                   fis2.close();
                    
                }
            }
        } else {
            System.out.println("The specified folder does not exist or is not a directory.");
        }
        con.close();
        }catch( Exception e){
            e.printStackTrace();
        }
    }
}
