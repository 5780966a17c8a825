/*
 * Students Log: when each student began and finished, on which computer and with which
 * invigilator; one student's log on its own, and the log as a PDF in the user's home folder.
 */
package talvalix.gui;

import talvalix.util.Variables;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class StudentLog extends ReportFrame {

    /**
     * These ten headings are used for the PDF only. The table shows the first seven, and showRows
     * cuts each row to that width.
     */
    private static final String[] COLUMNS = { "Sl. No", "Register Number", "Medium", "Begin Time", "Finish Time",
            "Invigilator", "Computer", "Practical", "Exam", "Mark" };
    /**
     * Holds whichever list was loaded last, either one student's log or all students, so the PDF
     * prints what the table currently shows.
     */
    private ArrayList<ArrayList<String>> students;
    private final JTextField txtRegisterNumber = new JTextField(10);

    public StudentLog() {
        super("Students Log");
        JButton btnShow = new JButton("Show");
        JButton btnAll = new JButton("All Students");
        JButton btnPdf = new JButton("PDF");
        btnShow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The register number is trimmed but not checked for being empty before the query
                // runs.
                load(Variables.dbProcess.get_Individual_Log(txtRegisterNumber.getText().trim()));
            }
        });
        btnAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                load(Variables.dbProcess.get_students_list());
            }
        });
        btnPdf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PdfStudentLog.CreatePDF(Variables.REPORT_PATH + "/Students_Log",
                        Variables.valSchoolName, COLUMNS, COLUMNS.length, students.size(), students, "full_log");
            }
        });
        controls.add(new JLabel("Register Number"));
        controls.add(txtRegisterNumber);
        controls.add(btnShow);
        controls.add(btnAll);
        controls.add(btnPdf);
        // Loading every student here means students is set before the PDF button can be clicked.
        load(Variables.dbProcess.get_students_list());
    }

    private void load(ArrayList<ArrayList<String>> rows) {
        students = rows;
        showRows(new String[] { "Sl. No", "Register Number", "Medium", "Begin Time", "Finish Time", "Invigilator", "Computer" }, rows);
    }
}
