/*
 * Writes a consolidated mark list PDF named TableName + ".pdf". The PDF holds a centred exam
 * heading and a school-name and date line drawn at fixed page coordinates. Below those are a table
 * with one bold header row from Columns and one row per student from marks_details, then a
 * two-cell table holding the generation timestamp. After closing the document, it opens
 * Variables.REPORT_PATH/Marklist_Consolidation.pdf through the desktop if that file exists. Any
 * exception is printed and swallowed, so callers get no failure signal.
 */
package talvalix.gui;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class  PdfGroup {
    /**
     * School needs at least four entries because index 3 is read. Columns and every marks_details
     * row need at least ColumnCount entries, and marks_details needs at least studentscount rows.
     * Shorter arrays throw ArrayIndexOutOfBoundsException, which the outer catch prints.
     */
    public static void CreatePDF(String TableName,String []School,String []Columns,int ColumnCount,int studentscount,String[][] marks_details) {
       
        try {
            Document document = new Document();
            
            Font groups = new Font(Font.FontFamily.TIMES_ROMAN, 13,
      Font.BOLD);
            Font font = new Font(Font.FontFamily.HELVETICA, 10,
      Font.BOLD);
            // The path is relative to the working directory unless TableName carries one, and an
            // existing file of that name is overwritten.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(TableName + ".pdf"));
            
            document.open();
            
            
            // The full timestamp goes into the "Generated on" row, while the date-only form below
            // is used in the header line.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date = new Date();
            String dateGenerated = "" + dateFormat.format(date);
            
            DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = new Date();
            
            String dateGenerated1 = "" + dateFormat1.format(date1);
            Paragraph heading = new Paragraph(Constants.EXAM_NAME + "\n\n",groups );
             heading.setSpacingAfter(25);
            heading.setAlignment(Element.ALIGN_CENTER);
            document.add(heading);
            
        Phrase col1 = new Phrase(15f,"School Name : "+School[3]
                                    , font) ;
Phrase col2 = new Phrase(15f, "Date : "+dateGenerated1+"\n\n"
                                    , font) ;

// ColumnText draws straight onto the page content outside the document flow, so these two phrases
// do not push the heading or tables down the page.
PdfContentByte cb = writer.getDirectContent();
ColumnText ct = new ColumnText(cb); 

// Left
ct.setSimpleColumn(col1 
                  , 40f, 0f
                  , 400f, 780f
                  , 15f, Element.ALIGN_LEFT) ;
// go() renders col1 now, because the same ColumnText object is then refilled with col2.
ct.go();

// Right
ct.setSimpleColumn(col2 
                  , 550f, 0f
                  , 200f, 780f 
                  , 15f, Element.ALIGN_RIGHT) ;
ct.go();
            
          // table2 is built here but added after the marks table, so the timestamp row appears
          // below the marks.
          PdfPTable table2 = new PdfPTable(2) ;
        table2.setWidthPercentage(100f);
        table2.addCell("Generated on");
        table2.addCell(""+dateGenerated);
            
            PdfPTable table = new PdfPTable(ColumnCount);
            table.setWidthPercentage(100f);
 
        // The header row has ColumnCount cells, each bold, centred and padded by 3 points.
        for(int i = 0; i < ColumnCount; i++) {
           
            String singleColumn = Columns[i];
           
            PdfPCell cell = new PdfPCell(new  Phrase(singleColumn,font));
            cell.setPadding(3);
           
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
           
            table.addCell(cell);
          }

            // Cells fill the table row by row. With ColumnCount 3, student j adds
            // marks_details[j][0], [1] and [2], filling exactly one row.
            for(int j=0;j< studentscount;j++){
            for (int i = 1; i <= ColumnCount; i++) {
                
                // These default-cell settings apply to cells added as plain strings, such as the
                // marks below.
                table.getDefaultCell().setPadding(2); 
               
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(marks_details[j][i - 1]);
                
            
            }
        }
document.add(table);
document.add(table2);
document.close();
      
        // Opening is skipped silently when the desktop API is unavailable or the file is absent,
        // and an IOException from open is ignored.
        if(Desktop.isDesktopSupported())
        {
            try {
                File myFile = new File(Variables.REPORT_PATH+"/Marklist_Consolidation.pdf");
                if(myFile.exists())
                Desktop.getDesktop().open(myFile);
            } catch (IOException ex) {
            }
        }
        
               
        }
        catch (Exception e ){
            System.out.println(e);
        }
        
        
    }

    public static void main(String[] args) {
    }

}
