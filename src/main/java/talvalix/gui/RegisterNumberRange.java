/*
 * Registration Statistics: the saved register-number ranges with the students of each, and the
 * number of students registered.
 */
package talvalix.gui;

import talvalix.util.Variables;

import javax.swing.JLabel;

public class RegisterNumberRange extends ReportFrame {

    public RegisterNumberRange() {
        super("Registration Statistics");
        controls.add(new JLabel("Ranges : " + Variables.dbProcess.count_ranges()
                + "     Students registered : " + Variables.dbProcess.count_student_registered()));
        showRows(new String[] { "Register Number From", "Register Number To", "Students" }, Variables.dbProcess.get_tbl_ranges());
    }
}
