/*
 * Builds an A3 report named TableName + ".pdf" for a list of students, in a mode chosen by str. In
 * "practical_log" mode it writes, per student, a divider and label : value lines. For each
 * practical-question record it then adds a paragraph listing eight groups with their question and
 * start and end times. In "full_log" mode it fills a table with the header row once, then one row
 * per student that combines list fields with exam, practical and mark status looked up by the
 * student's element 1. The table is added to the document in every case, but only "full_log" puts
 * cells into it. The written file is then opened, and exceptions are printed and swallowed.
 */
package talvalix.gui;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import talvalix.util.QuestionPractical;
import talvalix.util.Variables;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PdfStudentLog {

    public static void CreatePDF(String TableName, String School, String[] Columns,
            int ColumnCount, int studentscount, ArrayList<ArrayList<String>> students_list, String str) {
        try {
            // A3 pages with 50-point margins on each side.
            Document document = new Document(PageSize.A3, 50, 50, 50, 50);
            PdfWriter.getInstance(document, new FileOutputStream(TableName + ".pdf"));

            Font font1 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);

            document.open();
            document.add(new Paragraph(School, font1));
            // An empty spacer paragraph separating the school line from the report body.
            document.add(new Paragraph("\n\n", font1));
            PdfPTable table = new PdfPTable(ColumnCount);
            table.setWidthPercentage(100);

            // students_list must hold at least studentscount entries, and str is compared for
            // every student although it never changes inside the loop.
            for (int j = 0; j < studentscount; j++) {
                if ("practical_log".equals(str)) {
                    ArrayList<QuestionPractical> practicalQuestions = null;
                    document.add(new Paragraph("-----------------------------------------------------"));
                    for (int i = 0; i < ColumnCount; i++) {
                        // Each field value is printed to standard output as it is written.
                        System.out.println("regno " + students_list.get(j).get(i));
                        String fieldName = Columns[i];
                        String data = "";
                        // The fourth label pairs with element 7 of the student's list, so each
                        // list needs at least eight entries in this mode.
                        if (i == 3) {
                            data = students_list.get(j).get(7);
                        } else {
                            data = students_list.get(j).get(i);
                        }

                        document.add(new Paragraph(fieldName + " : " + data, font1));
                    }

                    //get the practical questions of the student
                    practicalQuestions = Variables.dbProcess.get_practical_qid(students_list.get(j).get(1));
                    // Each pass writes the block of element k; an empty list writes no group block for
                    // that student.
                    for (int k = 0; k < practicalQuestions.size(); k++) {
                        //get the question of each group from the practical question list
                        String gp1 = practicalQuestions.get(k).getGp1();
                        String gp2 = practicalQuestions.get(k).getGp2();
                        String gp3 = practicalQuestions.get(k).getGp3();
                        String gp4 = practicalQuestions.get(k).getGp4();
                        String gp5 = practicalQuestions.get(k).getGp5();
                        String gp6 = practicalQuestions.get(k).getGp6();
                        String gp7 = practicalQuestions.get(k).getGp7();
                        String gp8 = practicalQuestions.get(k).getGp8();
                        // The returned status is discarded.
                        practicalQuestions.get(k).get_status();

                        //get the log details for each group of this student
                        String[] log = Variables.dbProcess.get_log_details(students_list.get(j).get(1));

                        String data = "";
                        // An empty question prints "-" with no times. A null group value would
                        // throw here and end the whole report in the outer catch.
                        if (gp1.equals("")) {
                            data += "Group1 : -";
                        } else {
                            data += "\nGroup1 : " + gp1 + " Start Time : " + log[0] + " End Time : " + log[1];
                        }

                        if (gp2.equals("")) {
                            data += "\nGroup2 : -";
                        } else {
                            data += "\nGroup2  : " + gp2 + " Start Time : " + log[2] + " End Time : " + log[3];
                        }

                        if (gp3.equals("")) {
                            data += "\nGroup3 : -";
                        } else {
                            data += "\nGroup3  : " + gp3 + " Start Time : " + log[4] + " End Time : " + log[5];
                        }

                        if (gp4.equals("")) {
                            data += "\nGroup4 : -";
                        } else {
                            data += "\nGroup4  : " + gp4 + " Start Time : " + log[6] + " End Time : " + log[7];
                        }

                        if (gp5.equals("")) {
                            data += "\nGroup5 : -";
                        } else {
                            data += "\nGroup5  : " + gp5 + " Start Time : " + log[8] + " End Time : " + log[9];
                        }

                        if (gp6.equals("")) {
                            data += "\nGroup6 : -";
                        } else {
                            data += "\nGroup6  : " + gp6 + " Start Time : " + log[10] + " End Time : " + log[11];
                        }

                        if (gp7.equals("")) {
                            data += "\nGroup7 : -";
                        } else {
                            data += "\nGroup7  : " + gp7 + " Start Time : " + log[12] + " End Time : " + log[13];
                        }

                        if (gp8.equals("")) {
                            data += "\nGroup8 : -";
                        } else {
                            data += "\nGroup8  : " + gp8 + " Start Time : " + log[14] + " End Time : " + log[15];
                        }
                        document.add(new Paragraph(data, font1));
                    }

                } else if ("full_log".equals(str)) {
                    // The header row is written only for the first student, so it appears once at
                    // the top of the table.
                    if (j == 0) {
                        for (int i = 0; i < ColumnCount; i++) {
                            String singleColumn = Columns[i];
                            table.addCell(singleColumn);
                        }
                    }


                    String exam_finish = null;
                    // exam needs at least three entries: index 1 is the finish flag and index 2
                    // the computer id.
                    String[] exam = Variables.dbProcess.get_status_exam(students_list.get(j).get(1));
                    String practical = Variables.dbProcess.getPracticalStatus(students_list.get(j).get(1));
                    String mark = Variables.dbProcess.get_ismark(students_list.get(j).get(1));
                    String computerId = null;
                    computerId=(exam[2]).toString();
                    // Flag "0" maps to Not Finished and "1" to Finished; any other value leaves
                    // exam_finish null.
                    if (exam[1].toString().equals("0")) {
                        exam_finish = "Not Finished";
                    } else if (exam[1].toString().equals("1")) {
                        exam_finish = "Finished";
                    }
                    // Fields 0 to 5 are copied, then at i = 6 four looked-up cells are added and
                    // the loop stops, so a row gets ten cells. ColumnCount 10 makes each student
                    // exactly one row, while with ColumnCount 6 or less the looked-up cells are
                    // never added.
                    for (int i = 0; i < ColumnCount; i++) {
                        if (i >= 6) {
                            
                            table.addCell(computerId);
                            table.addCell(practical);
                            table.addCell(exam_finish);
                            table.addCell(mark);
                            break;
                        }
                        table.addCell(students_list.get(j).get(i));
                    }
                }

            }
            
            document.add(table);
            document.close();

            if (Desktop.isDesktopSupported()) {
                try {
                    // The file opened is the one just written, built from the same TableName.
                    File myFile = new File(TableName + ".pdf");
                    if (myFile.exists()) {
                        Desktop.getDesktop().open(myFile);
                    }
                } catch (IOException ex) {
                }
            }

        } catch (Exception e) {
            System.out.println(e);
        }


    }

    public static void main(String[] args) {
    }
}
