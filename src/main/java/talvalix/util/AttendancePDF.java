/*
 * Builds an A4 attendance sheet as a PDF named after the table. The sheet has the school name as a
 * heading and a four-column table of students, each marked Attended. A page event draws a diagonal
 * grey school-name watermark as each page ends, and the finished file is opened in the desktop
 * viewer when possible. A second routine stamps text beneath each page of an existing PDF through
 * a temporary file under the report folder, then moves that file over the original.
 */
package talvalix.util;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AttendancePDF {

    /**
     * Writes TableName + ".pdf" relative to the working directory. Only the first studentscount
     * entries of students_list are read, so the list must hold at least that many, each with at
     * least two strings: index 1 is shown as the register number and index 0 as the batch. Any
     * exception is caught and printed, so the caller gets no sign that the file was not made.
     */
    public static void CreatePDF(String TableName, String School, String[] Columns, int ColumnCount, int studentscount, ArrayList<ArrayList<String>> students_list) {
        try {
            Document document = new Document(PageSize.A4, 50, 50, 50, 50);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(TableName + ".pdf"));
            Font font1 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
            // Registered on the writer, the event runs as each page ends, including the last page
            // when close() is called.
            writer.setPageEvent(new WatermarkPageEvent());
            document.open();
            // Add Title
            document.add(new Paragraph(School, font1));
            document.add(new Paragraph("\n\n", font1));
          
            // PdfPTable fills cells left to right and starts a new row after every ColumnCount
            // cells, so the four header cells and four cells per student line up as rows only when
            // ColumnCount is 4.
            PdfPTable table = new PdfPTable(ColumnCount);
            table.setWidthPercentage(100);
            // table header
            table.addCell("SI. Number");
            table.addCell("Register Number");
            table.addCell("Batch");
            table.addCell("Status");
           

            // Serial numbers start at 1 and rise by one per row, so the third student is shown as
            // 3.
            int SINum=1;
                for (int j = 0; j < studentscount; j++) {
                        table.addCell(""+SINum);
                        table.addCell(students_list.get(j).get(1));
                        table.addCell(students_list.get(j).get(0));
                        table.addCell("Attended");      // fixed status for every row( attendies)
                        SINum++;
                }
            // adding table to document

            document.add(table);
            // Closing writes the PDF out to disk, and it must happen before the desktop viewer is
            // asked to open the file below.
            document.close();
              

            // Skipped where no desktop is available; an IOException from the viewer is ignored, so
            // the written PDF stays in place even if it cannot be shown.
            if (Desktop.isDesktopSupported()) {
                // open the generated file
                try {
                    File myFile = new File(TableName + ".pdf");
                    if (myFile.exists()) {
                        Desktop.getDesktop().open(myFile);
                         
                    }
                } catch (IOException ex) {
                    
                }
            }
            

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
        }
    }

    static class WatermarkPageEvent extends PdfPageEventHelper {

        /**
         * Light grey 18-point Times, shared by every page this event handles.
         */
        Font watermarkFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, BaseColor.LIGHT_GRAY);

        /**
         * Centres Variables.valSchoolName on the page, rotated 45 degrees; on A4, which is 595 by
         * 842 points, that centre is 297.5, 421. It draws on the direct content, which lies over
         * the page body.
         */
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
             System.err.println("------");
            PdfContentByte canvas = writer.getDirectContent();
            Phrase watermark = new Phrase(Variables.valSchoolName, watermarkFont);
            ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, watermark, document.getPageSize().getWidth() / 2, document.getPageSize().getHeight() / 2, 45);
        }
    }

    /**
     * Stamps text onto every page of the PDF at pdfPath, writing to questions_watermarked.pdf
     * under Variables.REPORT_PATH, then moving that file over the original. Exceptions are printed
     * and leave whatever files exist at that point.
     */
    public static void addWatermark(String pdfPath) {
        try {
            String beforePhone = "";
            String afterPhone = "";

            PdfReader pdfReader = new PdfReader(pdfPath);
            PdfStamper pdfStamper = new PdfStamper(pdfReader, new FileOutputStream(Variables.REPORT_PATH + "/questions_watermarked.pdf"));

            int totalPages = pdfReader.getNumberOfPages();

            // Create Font to use as Watermark
            BaseFont baseFont = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.EMBEDDED);

            // PDF pages are numbered from 1 to the page count inclusive. getUnderContent draws
            // beneath the existing content, so page text stays readable over the mark. The fixed
            // point 297.5, 421 is the centre of an A4 page, with 50-point text rotated 45 degrees.
            for (int i = 1; i <= totalPages; i++) {
                PdfContentByte pageContentByte = pdfStamper.getUnderContent(i);
                
                // Set Watermark to each page
                pageContentByte.beginText();
                pageContentByte.setFontAndSize(baseFont, 50);
                pageContentByte.setColorFill(BaseColor.LIGHT_GRAY);
                pageContentByte.showTextAligned(Element.ALIGN_CENTER, beforePhone, 297.5f, 421.0f, 45);
                pageContentByte.endText();
            }

            // Closing the stamper writes out the stamped file, so it must close before the reader
            // and before the move below.
            pdfStamper.close();
            pdfReader.close();

            File originalFile = new File(pdfPath);
            File watermarkedFile = new File(Variables.REPORT_PATH + "/questions_watermarked.pdf");
            // The move replaces the original in one step; if it fails, the original stays and the
            // error is printed.
            java.nio.file.Files.move(watermarkedFile.toPath(), originalFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
