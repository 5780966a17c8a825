/*
 * Checks the chief's report windows and the final export against one seeded exam: a one-time setup
 * writes the rows straight into the database and shows the chief's window, and each test opens a
 * report from that window's menu and reads its table, top label or buttons. The helpers below find
 * the table, label and buttons by field name or by button text, and flatten one table row into a
 * "|"-joined string so a whole row is compared at once. All tests share the setup's data, and the
 * export test adds a mark row to it.
 */
package talvalix.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static talvalix.ExamFixture.*;

import talvalix.util.Variables;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The chief's reports after an exam in which one student finished, one was stopped and one was
 * absent.
 */
public class ReportsTest {

    @BeforeClass
    public static void examSat() throws Exception {
        resetDatabase();
        school(1800001, 1800004);
        // The tests below expect a range of four register numbers from school(...): 1800001
        // finishes, 1800002 is stopped on PC2, 1800003 gets exam_status 2 and 1800004 is left
        // untouched.
        sql("UPDATE student_registration SET exam_status=1, medium='English', invigilator='12345', computer_id='PC1' WHERE register_number='1800001'");
        sql("UPDATE student_registration SET medium='English', invigilator='12345', computer_id='PC2' WHERE register_number='1800002'");
        sql("UPDATE student_registration SET exam_status=2 WHERE register_number='1800003'");
        for (String reg : new String[] { "1800001", "1800002" }) {
            // Only "1800001" ends in "1", so only it gets a logout time; 1800002's stays an empty
            // string, which is the empty fifth cell in the log row checked later.
            sql("INSERT INTO tbl_student_log VALUES ('" + reg + "', '01/03/2024 9:30:00', '01/03/2024 9:30:00', '"
                    + (reg.endsWith("1") ? "01/03/2024 11:00:00" : "") + "')");
            sql("INSERT INTO tbl_detailed_log (register_number) VALUES ('" + reg + "')");
            sql("INSERT INTO activity_practical (register_number, group1) VALUES ('" + reg + "', 'e1l1q1')");
        }
        sql("INSERT INTO tbl_stopexam VALUES ('1800002', 'Power failure', '01/03/2024 10:00:00', '12345', 'PC2', 'English')");
        // "0" is the user type the chief's log-in sets, so the chief's window runs with chief
        // rights.
        Variables.valUserType = "0";
        Variables.valSchoolName = "Govt HSS Test";
        // The window must be showing before menu items are clicked; setVisible runs on the event
        // thread like all Swing calls in these tests.
        onEdt(() -> Variables.ch.setVisible(true));
    }

    @Test
    public void registrationStatistics() throws Exception {
        RegisterNumberRange report = open("menuRegistration", RegisterNumberRange.class);
        assertEquals("Ranges : 1     Students registered : 4", label(report));
        assertEquals("1800001|1800004|4", row(report, 0));
    }

    @Test
    public void appearanceStatistics() throws Exception {
        ImportStatistics report = open("menuStatistics", ImportStatistics.class);
        assertEquals("Registered : 4     Logged in : 2     Attended : 2     Present : 1     Absent : 1", label(report));
        // This is the first table row, pairing computer PC1 with 1.
        assertEquals("PC1|1", row(report, 0));
    }

    @Test
    public void stopExamReport() throws Exception {
        L_StopExamReason report = open("jMenuItem2", L_StopExamReason.class);
        assertEquals(1, table(report).getRowCount());
        assertEquals("1800002|Power failure|01/03/2024 10:00:00|12345|PC2|English", row(report, 0));
    }

    @Test
    public void studentsLogAndItsPdf() throws Exception {
        StudentLog report = open("StudentsLog", StudentLog.class);
        assertEquals(2, table(report).getRowCount());
        assertEquals("1|1800001|English|01/03/2024 9:30:00|01/03/2024 11:00:00|12345|PC1", row(report, 0));

        // Typing a register number and pressing Show narrows the log to that student, so the count
        // drops from 2 to 1.
        JTextField number = field(report, "txtRegisterNumber");
        onEdt(() -> number.setText("1800002"));
        click(button(report, "Show"));
        settle();
        assertEquals(1, table(report).getRowCount());
        assertEquals("1|1800002|English|01/03/2024 9:30:00||12345|PC2", row(report, 0));

        // The PDF goes to the temp directory, and any old copy is deleted so a file from an
        // earlier run cannot pass the check.
        Variables.REPORT_PATH = System.getProperty("java.io.tmpdir");
        File pdf = new File(Variables.REPORT_PATH, "Students_Log.pdf");
        pdf.delete();
        // "All Students" drops the register-number filter before the PDF is made, so both students
        // should be in it.
        click(button(report, "All Students"));
        click(button(report, "PDF"));
        settle();
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("1800001") && text.contains("1800002") && text.contains("Finished"));
    }

    @Test
    public void finalExportWithAMarkMissingFails() throws Exception {
        // Only 1800001 gets a mark row, so 1800002, which also sat the practical, has none.
        sql("INSERT INTO practical_mark (register_number, gp1, gp2, gp3, gp4, gp8, gp5, gp6, gp7) VALUES ('1800001', '5', '5', '5', '5', '5', '5', '5', '5')");
        click(field(Variables.ch, "menuFinalExport"));
        // The first dialog is the export confirmation; its Yes answer leads to the second dialog,
        // whose message is the failure text.
        answer(JOptionPane.YES_OPTION);
        assertEquals("Export failed. Please try again ! ", answer(JOptionPane.OK_OPTION));
    }

    /**
     * Clicks the named menu item on the chief's window, then takes the internal frame of the given
     * class from its desktop pane.
     */
    private static <T extends JInternalFrame> T open(String menuItem, Class<T> type) throws Exception {
        click(field(Variables.ch, menuItem));
        return frame((JDesktopPane) field(Variables.ch, "desktopPane"), type);
    }

    private static JTable table(ReportFrame report) throws Exception {
        return field(report, "table");
    }

    private static String label(ReportFrame report) throws Exception {
        // The first component of the controls panel must be the summary JLabel; any other
        // component throws ClassCastException.
        return ((JLabel) ((java.awt.Container) field(report, "controls")).getComponent(0)).getText();
    }

    private static JButton button(ReportFrame report, String text) throws Exception {
        for (java.awt.Component c : ((java.awt.Container) field(report, "controls")).getComponents()) {
            if (c instanceof JButton && ((JButton) c).getText().equals(text)) {
                return (JButton) c;
            }
        }
        // Fails with the button text as message when no button in the controls panel has exactly
        // that text.
        throw new AssertionError(text);
    }

    private static String row(ReportFrame report, int row) throws Exception {
        JTable table = table(report);
        StringBuilder cells = new StringBuilder();
        for (int column = 0; column < table.getColumnCount(); column++) {
            Object value = table.getValueAt(row, column);
            // Null cells become empty text, so cells "1", null and "PC2" join to "1||PC2".
            cells.append(column > 0 ? "|" : "").append(value == null ? "" : value);
        }
        return cells.toString();
    }
}
