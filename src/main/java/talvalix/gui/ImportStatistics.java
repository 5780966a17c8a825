/*
 * Appearance Statistics: how many students are registered, logged in, attended, present and
 * absent, and how many finished on each computer.
 */
package talvalix.gui;

import talvalix.util.Variables;

import javax.swing.JLabel;

public class ImportStatistics extends ReportFrame {

    public ImportStatistics() {
        super("Appearance Statistics");
        controls.add(new JLabel("Registered : " + Variables.dbProcess.count_student_registered()
                + "     Logged in : " + Variables.dbProcess.count_student_login()
                + "     Attended : " + Variables.dbProcess.count_student_attended()
                + "     Present : " + Variables.dbProcess.count_student_attendance("", "0")
                + "     Absent : " + Variables.dbProcess.count_student_absence("", "0")));
        showRows(new String[] { "Computer", "Students" }, Variables.dbProcess.get_school_registration_details1());
    }
}
