/*
 * Drives the chief's server windows on the Swing event thread with the ExamFixture helpers, then
 * checks the database after each step. Tests run in name order, a_ to e_, and each one builds on
 * the state the earlier ones left: confirmed labs, a saved register-number range, then two batches
 * holding three students each. Every dialog is closed with answer, and the test compares the
 * returned text with the expected message. Later steps go on to reschedule an absentee and check
 * the changed batch rows.
 */
package MLabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static talvalix.ExamFixture.*;

import talvalix.constants.Constants;
import talvalix.gui.B_NumberOfStudents;
import talvalix.gui.ChiefHome;
import talvalix.util.Variables;

import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The chief's set-up on the server, in the order a chief does it: labs, register numbers,
 * batches, students, and moving an absentee to another batch.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChiefSetupTest {

    @BeforeClass
    public static void schoolWithLabs() throws Exception {
        resetDatabase();
        school(0, 0);
        for (int id = 1; id <= 10; id++) {
            // The fourth value is 1 for ids 1 to 5 and 2 for ids 6 to 10, which splits the ten
            // labs into two groups of five.
            sql("INSERT INTO lab_master VALUES (" + id + ", 'L" + id + "', 'Lab " + id + "', " + (id <= 5 ? 1 : 2) + ", 0)");
        }
        Variables.valUserType = "0";
        onEdt(() -> Variables.ch.setVisible(true));
    }

    @Test
    public void a_labsAreSelectedAndConfirmed() throws Exception {
        click(field(Variables.ch, "jButtonLabs"));
        LabSelection labs = window(LabSelection.class);
        JTable table = field(labs, "tblLabs");
        // Four labs are ticked in each group (1 to 4 and 6 to 9), which leaves 5 and 10
        // unselected.
        for (String id : new String[] { "1", "2", "3", "4", "6", "7", "8", "9" }) {
            onEdt(() -> table.setValueAt(Boolean.TRUE, rowOf(table, 1, id), 0));
        }
        click(field(labs, "btnConfirm"));
        // The first answer accepts the confirmation question. The second closes the message that
        // reports the lab selection as confirmed.
        answer(JOptionPane.YES_OPTION);
        assertEquals("Lab selection confirmed", answer(JOptionPane.OK_OPTION));
        settle();
        assertFalse(labs.isShowing());
        assertEquals("1", value("SELECT is_confirmed FROM lab_settings WHERE id=1"));
        assertEquals("1,2,3,4,6,7,8,9", String.join(",", rows("SELECT id FROM lab_master WHERE is_selected=1 ORDER BY id")));
        assertEquals(1, Constants.IS_LAB_CONFIRMED);
        assertEquals(8, ((JTable) field(Variables.ch, "selected_labs")).getRowCount());
    }

    @Test
    public void b_aLabPastTheLimitIsRefused() throws Exception {
        // Confirmation is turned off so a new LabSelection accepts ticks. It is set back to 1 at
        // the end, so the later tests still see confirmed labs.
        onEdt(() -> Constants.IS_LAB_CONFIRMED = 0);
        LabSelection labs = new LabSelection();
        onEdt(() -> labs.setVisible(true));
        JTable table = field(labs, "tblLabs");
        int row = rowOf(table, 1, "5");
        // invokeLater is used instead of onEdt because the tick opens a modal message. The test
        // thread must stay free to close that message with answer.
        javax.swing.SwingUtilities.invokeLater(() -> table.setValueAt(Boolean.TRUE, row, 0));
        assertEquals("Only 4 labs of year 1 can be selected", answer(JOptionPane.OK_OPTION));
        settle();
        // The refused tick is undone both in the table and in lab_master.
        assertEquals(Boolean.FALSE, table.getValueAt(row, 0));
        assertEquals("0", value("SELECT is_selected FROM lab_master WHERE id=5"));
        onEdt(() -> {
            labs.dispose();
            Constants.IS_LAB_CONFIRMED = 1;
        });
    }

    @Test
    public void c_registerNumberRangeIsSaved() throws Exception {
        click(field(Variables.ch, "jButtonRegisterStudent"));
        B_NumberOfStudents form = window(B_NumberOfStudents.class);
        // 1700000 to 1800003 is refused. 1800001 to 1800006 is then saved as six registrations,
        // and 1800005 to 1800009 overlaps the saved range at 1800005 and 1800006.
        assertEquals("Please Enter a valid register number", saveRange(form, "1700000", "1800003"));
        assertEquals("Successfully Inserted", saveRange(form, "1800001", "1800006"));
        assertEquals("Register number alredy exist in another range. Please check the range", saveRange(form, "1800005", "1800009"));
        assertEquals("6", value("SELECT count(*) FROM student_registration"));
        assertEquals("12345,1800001,1800006", value("SELECT * FROM tbl_strength"));
        assertEquals("12345,D01", value("SELECT username, password FROM tbl_invigilators"));
        // A range that encloses the saved one, 1800000 to 1800010, is refused as an overlap too.
        assertEquals("Register number alredy exist in another range. Please check the range", saveRange(form, "1800000", "1800010"));
        // With 1800020 already registered, saving 1800018 to 1800020 collides on its last number
        // and is reported as not saved.
        sql("INSERT INTO student_registration VALUES ('1800020', '12345', '', '', '', 0, 0, 0)");
        assertEquals("The range could not be saved", saveRange(form, "1800018", "1800020"));
        click(field(form, "jButton2"));
        settle();
        assertTrue(Variables.ch.isVisible());
    }

    @Test
    public void d_batchesAreCreatedAndGetStudents() throws Exception {
        // Two clicks create Batch 1 and Batch 2 with ids 1 and 2.
        for (int batch = 1; batch <= 2; batch++) {
            click(field(Variables.ch, "jButton1BatchSave"));
            assertEquals("Batch Created Successfully", answer(JOptionPane.OK_OPTION));
        }
        assertEquals(Arrays.asList("1,Batch 1", "2,Batch 2"), rows("SELECT batch_id, batch_name FROM batches ORDER BY batch_id"));

        addStudents("Batch 1", "1800001", "1800002", "1800003");
        addStudents("Batch 2", "1800004", "1800005", "1800006");
        assertEquals(Arrays.asList("1,1800001,1", "1,1800002,1", "1,1800003,1", "2,1800004,1", "2,1800005,1", "2,1800006,1"),
                rows("SELECT batch_id, register_number, status FROM batch_student ORDER BY register_number"));
        // Both batches have export_status 3 once they hold students.
        assertEquals(Arrays.asList("3", "3"), rows("SELECT export_status FROM batches"));
        assertEquals(3, ((JTable) field(Variables.ch, "jTableScheduled")).getRowCount());
    }

    @Test
    public void e_absenteeIsMovedToAnotherBatch() throws Exception {
        // finishAttendance gets an empty present list and marks 1800001 absent, so the absentee
        // manager lists exactly one row.
        DefaultListModel<String> absent = new DefaultListModel<>();
        absent.addElement("1800001");
        Variables.dbProcess.finishAttendance(new DefaultListModel<String>(), absent);
        click(field(Variables.ch, "jMenuItemManageAb"));
        JFrameAbManager manager = window(JFrameAbManager.class);
        assertFalse(Variables.ch.isVisible());
        StudentTable absentees = field(manager, "tblAbsentees");
        assertEquals(1, absentees.getRowCount());
        onEdt(() -> absentees.setValueAt(Boolean.TRUE, 0, 0));
        JComboBox<String> target = field(manager, "cmbTo");
        onEdt(() -> target.setSelectedItem("Batch 2"));
        click(field(manager, "btnReschedule"));
        assertEquals("1 students moved to Batch 2", answer(JOptionPane.OK_OPTION));
        // Moving the absentee keeps the old batch-1 row with status 5 and adds a batch-2 row with
        // status 1. Batch 2's export_status goes from 3 to 4.
        assertEquals(Arrays.asList("1,5", "2,1"), rows("SELECT batch_id, status FROM batch_student WHERE register_number='1800001' ORDER BY id"));
        assertEquals("4", value("SELECT export_status FROM batches WHERE batch_id=2"));
        click(field(manager, "btnClose"));
        settle();
        assertTrue(Variables.ch.isVisible());
    }

    /**
     * Fills both range fields on the event thread, clicks save, and returns the text of the dialog
     * that follows.
     */
    private static String saveRange(B_NumberOfStudents form, String from, String to) throws Exception {
        JTextField lower = field(form, "txtFrom");
        JTextField upper = field(form, "txtTo");
        onEdt(() -> {
            lower.setText(from);
            upper.setText(to);
        });
        click(field(form, "jButton1"));
        return answer(JOptionPane.OK_OPTION);
    }

    /**
     * Selects the batch in the chief's window, opens the schedule window, and ticks each register
     * number found in column 1 of the candidates. It then adds them and checks that the batch
     * table holds exactly that many students, which assumes the batch was empty before.
     */
    private static void addStudents(String batch, String... students) throws Exception {
        ChiefHome ch = Variables.ch;
        JComboBox<?> batches = field(ch, "batchComboList");
        onEdt(() -> batches.setSelectedItem(batch));
        AbstractButton add = field(ch, "jButtonAddStudent");
        assertTrue(add.isEnabled());
        click(add);
        StudentSchedule schedule = window(StudentSchedule.class);
        assertFalse(ch.isVisible());
        StudentTable candidates = field(schedule, "tblCandidates");
        for (String student : students) {
            onEdt(() -> candidates.setValueAt(Boolean.TRUE, rowOf(candidates, 1, student), 0));
        }
        click(field(schedule, "btnAdd"));
        settle();
        assertEquals(students.length, ((StudentTable) field(schedule, "tblBatch")).getRowCount());
        click(field(schedule, "btnClose"));
        settle();
        assertTrue(ch.isVisible());
    }
}
