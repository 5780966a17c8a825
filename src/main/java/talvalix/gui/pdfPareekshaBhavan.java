/*
 * Builds a one-table PDF mark list for a single candidate with iText, then tries to open a report
 * file on the desktop. The table has ColumnCount columns and is filled cell by cell in row order.
 * The rows are school details, then column headers, then label and score pairs for the
 * multiple-choice, very-short-answer, short-answer and practical sections, and finally the grand
 * total and a timestamp.
 */
package talvalix.gui;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import talvalix.util.Variables;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class pdfPareekshaBhavan {

    /**
     * Writes TableName + ".pdf" in the working directory. Each section loop reads two cells per
     * row, so ColumnCount must be 2; part1 and practical need 9 entries and part2 needs 5. Any
     * exception is printed and the method returns normally.
     */
    public static void CreatePDF(String TableName,String School[], String Columns[],int ColumnCount,String part1[], String part2[],String part3,String total,double practical[])
    {
        try {
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(  TableName +".pdf"));
        document.open();
        // PdfPTable wraps cells into rows of ColumnCount, so with 2 columns the four School values
        // form two rows.
        PdfPTable table = new PdfPTable(ColumnCount);
        table.addCell(School[0]);
        table.addCell(School[1]);
        table.addCell(School[2]);
        table.addCell(School[3]);
        
        
        for (int i=0; i <ColumnCount; i++) {
            String singleColumn = Columns[i];
           table.addCell(singleColumn);
        }
        table.addCell("Multiple Choices");
        table.addCell("Score");
        
        String ar[][] = new String[][]{
        		
        		  {"Question 1",part1[0]},
        		  {"Question 2",part1[1]},
        		  {"Question 3",part1[2]},
        		  {"Question 4",part1[3]},
        		  {"Question 5",part1[4]},
        		  {"Question 6",part1[5]},
        		  {"Question 7",part1[6]},
        		  {"Question 8",part1[7]},
        		  {"Total",part1[8]},
        		};
        
        // j covers all 9 rows (eight questions plus the total), and i-1 picks the label and then
        // the score.
        for (int j=0; j <=8; j++) 
        {
        for (int i=1; i <=ColumnCount; i++) {
            table.addCell(ar[j][i-1]);
        	}
        }
        
        
        table.addCell("Very Short Answer");
        table.addCell("Score");
        
        String ar1[][] = new String[][]{
        		
      		  {"Question 1",part2[0]},
      		  {"Question 2",part2[1]},
      		  {"Question 3",part2[2]},
      		  {"Question 4",part2[3]},
      		  {"Total",part2[4]},
      		};
        
        for (int j=0; j <5; j++) 
        {
        for (int i=1; i <=ColumnCount; i++) {
            table.addCell(ar1[j][i-1]);
        	}
        }
        
        
        table.addCell("Short Answer");
        table.addCell("Score");
        table.addCell("Question 1");
        table.addCell(part3);
        
        
        
        table.addCell("Practical");
        table.addCell("Score");
        
        // Practical scores are doubles turned into text, so 7 becomes "7.0".
        String ar3[][] = new String[][]{
        		
        		  {"Group 1",""+practical[0]},
        		  {"Group 2",""+practical[1]},
        		  {"Group 3",""+practical[2]},
        		  {"Group 4",""+practical[3]},
        		  {"Group 5",""+practical[4]},
        		  {"Group 6",""+practical[5]},
        		  {"Group 7",""+practical[6]},
        		  {"Record",""+practical[7]},
        		  {"Total",""+practical[8]},
        		};
        
        for (int j=0; j <=8; j++) 
        {
        for (int i=1; i <=ColumnCount; i++) {
            table.addCell(ar3[j][i-1]);
        	}
        }
        
        
        table.addCell("Grant Total");
        table.addCell(total);
        
        // The pattern puts the day first and uses a 24-hour clock, so afternoon hours print as 13
        // to 23.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		//get current date time with Date()
		Date date = new Date();
        String dateGenerated=""+dateFormat.format(date);
        table.addCell("Generated on");
        table.addCell(dateGenerated);

        document.add(table);
        document.close();
        if (Desktop.isDesktopSupported()) {

             try {
                    // The file opened is Marklist_Individual.pdf under Variables.REPORT_PATH, not
                    // the TableName file written above. Nothing is opened when that file does not
                    // exist.
                    File myFile = new File(Variables.REPORT_PATH+"/Marklist_Individual.pdf");
                if (myFile.exists()) {
                    Desktop.getDesktop().open(myFile);
                }
              
                } catch (IOException ex) {
               // the report could not be opened
                }

        }

        }
	    
	    
	    catch (Exception e) {
	      System.out.println(e);
	    }
	}
    /**
     * Empty entry point, so running the class does nothing.
     */
    public static void main(String[] args) {
    }
    
}
