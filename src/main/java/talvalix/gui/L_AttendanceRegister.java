/*
 * Attendance Register: the students who sat the exam with their batch, and its PDF.
 */
package talvalix.gui;

import talvalix.util.AttendancePDF;
import talvalix.util.Variables;

import java.util.ArrayList;

import javax.swing.JButton;

public class L_AttendanceRegister extends ReportFrame {

    /**
     * These are the rows loaded when the window opened. The PDF button prints exactly these rows
     * and does not reload them.
     */
    private final ArrayList<ArrayList<String>> students;

    public L_AttendanceRegister() {
        super("Attendance Register");
        students = Variables.dbProcess.get_student_attendance(Variables.valUserName, Variables.valUserType);
        showRows(new String[] { "Register Number", "Batch" }, students);
        JButton btnPdf = new JButton("PDF");
        btnPdf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The PDF gets four headings, two more than the table shows, and students.size()
                // as its row count. It is written to Attendance_Register under
                // Variables.REPORT_PATH.
                AttendancePDF.CreatePDF(Variables.REPORT_PATH + "/Attendance_Register",
                        Variables.valSchoolName, new String[] { "SI. Number", "Register Number", "Batch", "Status" }, 4,
                        students.size(), students);
            }
        });
        controls.add(btnPdf);
    }
}
