/*
 * Report of 'Stop Exam': every exam an invigilator stopped, with the reason.
 */
package talvalix.gui;

import talvalix.util.Variables;

public class L_StopExamReason extends ReportFrame {

    public L_StopExamReason() {
        super("Report of 'Stop Exam'");
        showRows(new String[] { "Register Number", "Reason", "Time", "Invigilator", "Computer", "Medium" },
                Variables.dbProcess.get_tbl_stopexam());
    }
}
