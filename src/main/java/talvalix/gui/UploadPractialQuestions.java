/*
 * Loads practical-exam question images, then answer-key images, from two local folder trees into a
 * MySQL table. The first pass walks Qn_Images by language, standard, group and image, inserting
 * one row per image with the image as a binary stream. The second pass walks An_Images the same
 * way and writes each answer image into rows already present with the matching qid, so it depends
 * on the first pass having run. Both passes share one connection and two counters, and any
 * exception ends the whole run at the outer catch.
 */
package talvalix.gui;

import talvalix.db.DBCon;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UploadPractialQuestions {
    public static void main(String args[]) throws SQLException{
    	
    	Connection con=null;
       
    	ResultSet rs=null;
        PreparedStatement psmt = null;
        PreparedStatement psmt1 = null;
       
        String url=DBCon.DB_URL;
        try {
			Class.forName("com.mysql.jdbc.Driver").newInstance();
		 System.out.println("Driver Loaded");
			con = DriverManager.getConnection(url, DBCon.DB_USER, DBCon.DB_PASSWORD);
			System.out.println("connected to db");
						
        	// cnt1 counts statements that changed at least one row and cnt2 those that changed
        	// none, summed over both passes.
        	int cnt1=0;
        	int  cnt2=0;
        	
        	
        	File folder=new File("Practicat_Questions/Qn_Images/");

        	// listFiles returns null when the folder is missing, so the length call then throws
        	// and the run stops in the catch; File does not guarantee the order of the entries.
        	File arrLang[] = folder.listFiles();
        	System.out.println("Languages:"+arrLang.length);
        	
        	// Bounds are fixed at 4 languages, 1 standard, 8 groups and 10 images, so each level
        	// must hold at least that many entries or an ArrayIndexOutOfBoundsException ends the
        	// run; extra entries are skipped. One pass covers 4 × 1 × 8 × 10 = 320 images.
        	for (int languageIndex = 0; languageIndex < 4; languageIndex++) {
        		String strLang = arrLang[languageIndex].getName();
        		File arrStd[] =arrLang[languageIndex].listFiles();
        		System.out.println("standards:"+arrStd.length);
        		
        		for (int standardIndex = 0; standardIndex < 1; standardIndex++) {
        			String strStd=arrStd[standardIndex].getName();
        			System.out.println("Standard name :"+strStd);        	
	        		File arrGrp[] = arrStd[standardIndex].listFiles();
	        		System.out.println("Groups:"+arrGrp.length );
	        		
	        		for (int groupIndex = 0; groupIndex < 8; groupIndex++) {
	        			String strGrp = arrGrp[groupIndex].getName();
	        			System.out.println("Group name :"+strGrp);        	
		        		File arrImg[] = arrGrp[groupIndex].listFiles();
		        		System.out.println("Imaages:"+arrImg.length);
		        		
			        	for (int imageIndex = 0; imageIndex < 10; imageIndex++) {
			        		String strFname = arrImg[imageIndex].getName();
			        		File image=new File(""+arrImg[imageIndex]);
			        		System.out.println(image.toString());
			        		
			        	    psmt = con.prepareStatement("insert into practicalequestions(id,qid,class,group_code,language,questionImage,answeKey) values (?,?,?,?,?,?,?)");
			        	    System.out.println("query generated");
			        	    
				        	// id is always bound to 0 and answeKey to an empty string, so each row
				        	// has no answer image until the second pass.
				        	psmt.setInt(1, 0);
				        	// The qid is the file name with ".jpg" removed, so "12.jpg" becomes
				        	// "12"; the answer pass uses the same rule to find the row.
				        	psmt.setString(2, strFname.replace(".jpg", ""));
				        	// The standard folder name fills the class column and must be a plain
				        	// integer such as "10"; any other name throws NumberFormatException
				        	// and stops the run.
				        	psmt.setInt(3, Integer.parseInt(strStd));
				        	psmt.setString(4, strGrp);
				        	psmt.setString(5, strLang);
				        	FileInputStream fis=new FileInputStream(image);
				        	
				        	     // The stream is read while executeUpdate runs, so it is closed
				        	     // only after the insert.
				        	     psmt.setBinaryStream(6, fis, (int)image.length());
				        	     psmt.setString(7, "");	
				        	     int s=psmt.executeUpdate();
				        	     fis.close();
					            if(s>0)
					                {		
					            	 System.out.println("Image Uploaded successfully !");	
					            	 cnt1++;
					                }
					                else
					                {
					                    System.out.println("unsucessfull to upload image.");	
					                    cnt2++;
					                }
					            System.out.println(strLang+" "+strStd+" "+strGrp+" "+strFname);
			        	}
			        	System.out.println("--------------Finished Questions");
	        		}
	        		System.out.println("--------------Finished Groups");
        		}
        		System.out.println("--------------Finished Standards");
        	}	
        System.out.println("--------------Finished Languages");
        
        System.out.println("--------------Finished Languages - Questions");
        System.out.println("************************************************************");
        System.out.println("--------------Answer Keys---------------------");
        
        File folder1=new File("Practicat_Questions/An_Images");
        System.out.println("Folder:" +folder1.getName());

    	File arrLang1[] = folder1.listFiles();
    	System.out.println("Languages:"+arrLang1.length);
    	
    	for (int languageIndex = 0; languageIndex < 4; languageIndex++) {
    		String strLang1 = arrLang1[languageIndex].getName();
    		File arrStd1[] =arrLang1[languageIndex].listFiles();
    		System.out.println("standards:"+arrStd1.length);
    		
    		for (int standardIndex = 0; standardIndex < 1; standardIndex++) {
    			String strStd1=arrStd1[standardIndex].getName();
    			System.out.println("Standard name :"+strStd1);        	
        		File arrGrp1[] = arrStd1[standardIndex].listFiles();
        		System.out.println("Groups:"+arrGrp1.length );
        		
        		for (int groupIndex = 0; groupIndex < 8; groupIndex++) {
        			String strGrp1 = arrGrp1[groupIndex].getName();
        			System.out.println("Group name :"+strGrp1);        	
	        		File arrImg1[] = arrGrp1[groupIndex].listFiles();
	        		System.out.println("Imaages:"+arrImg1.length);
	        		
		        	for (int imageIndex = 0; imageIndex < 10; imageIndex++) {
		        		String strFname1 = arrImg1[imageIndex].getName();
		        		File image1=new File(""+arrImg1[imageIndex]);
		        		
		        	   
		        	    // The update matches on qid alone, so an answer image is written to every
		        	    // row with that qid, whatever its language, class or group; a qid with no
		        	    // row counts as failed.
		        	    psmt1 = con.prepareStatement("update practicalequestions set answeKey=? where qid=?");
		        	    System.out.println("Answer Update query generated");
		        	    
		        	    FileInputStream fis1=new FileInputStream(image1);
			           
		        	     psmt1.setBinaryStream(1, fis1, (int)image1.length());
			        	 psmt1.setString(2, strFname1.replace(".jpg", ""));	
			        	     int s1=psmt1.executeUpdate();
			        	     fis1.close();
			        	     psmt1.close();
				            if(s1>0)
				                {		
				            	 System.out.println("Answer Key Uploaded successfully !");	
				            	 cnt1++;
				                }
				                else
				                {
				                    System.out.println("unsucessfull to upload Anser image.");	
				                    cnt2++;
				                }
				            System.out.println(strLang1+" "+strStd1+" "+strGrp1+" "+strFname1);
		        	}
		        	System.out.println("--------------Finished Questions");
        		}
        		System.out.println("--------------Finished Groups");
    		}
    		System.out.println("--------------Finished Standards");
    	}
    	System.out.println("--------------Finished Languages - AnswerKey");
            con.close(); 
            psmt.close();
            // If every statement succeeds this prints "Success :640,Failed :0", from 320 inserts
            // plus 320 updates.
            System.out.println("Success :"+cnt1+",Failed :"+cnt2);
        }
        catch(Exception ex)
        	{
        	// File, parsing and SQL errors all land here and end the run; rows already written
        	// stay, because the connection keeps JDBC's default auto-commit mode.
        	System.out.println("Error in connection : "+ex);
        	}
    }
}
