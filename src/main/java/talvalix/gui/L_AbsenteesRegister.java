/*
 * Absentees Register: the students marked absent.
 */
package talvalix.gui;

import talvalix.util.Variables;

public class L_AbsenteesRegister extends ReportFrame {

    public L_AbsenteesRegister() {
        super("Absentees Register");
        // The rows are chosen by the signed-in user name and user type. Only the first value of
        // each row is shown.
        showRows(new String[] { "Register Number" },
                Variables.dbProcess.get_student_absence(Variables.valUserName, Variables.valUserType));
    }
}
