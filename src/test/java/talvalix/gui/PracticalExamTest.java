/*
 * Drives the invigilator's home form in Variables.fhm through one active batch. The steps cover
 * refusals at sign-in, a student signing in and starting, a question opened and finished, the
 * invigilator confirming the finish, a second student whose time runs out, and the answer key of
 * the batch. NAME_ASCENDING keeps the a_ to f_ order, because later steps rely on the sign-ins,
 * the timer and the rows of earlier ones. The helpers at the end open the registration frame on
 * the desktop, submit a register number, answer the dialogs and close frames with the close box in
 * the title bar, all through private fields.
 */
package talvalix.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static talvalix.ExamFixture.*;

import talvalix.util.Variables;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The invigilator's exam machine with the current batch active: signing students in, the
 * practical exam, its finish and the invigilator's confirmation, and the timer running out.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PracticalExamTest {

    @BeforeClass
    public static void activeBatch() throws Exception {
        resetDatabase();
        school(1800001, 1800004);
        sql("UPDATE lab_settings SET is_server=0, is_confirmed=1, is_batch_confirmed=1");
        // Batch 1 is current with time_index 2 and holds students 1 to 3; 1800004 is in Batch 2,
        // so a_ can check the refusal of a student outside the current batch.
        sql("INSERT INTO batches (batch_name, date, time_index, is_current, export_status) VALUES ('Batch 1', '2024/03/01', 2, 1, 3), ('Batch 2', '2024/03/01', 1, 0, 1)");
        for (int k = 1; k <= 4; k++) {
            sql("INSERT INTO batch_student (batch_id, register_number) VALUES (" + (k <= 3 ? 1 : 2) + ", '180000" + k + "')");
        }
        // Six questions: labs 1 to 3 in class 1 and labs 4 to 6 in class 2. Each has a blank PNG
        // as image and answer key and a pdf text naming its qid. All six go into Batch 1, which
        // gives the six tabs and six answer key pages checked later; question_id q relies on the
        // fresh table numbering ids from 1.
        for (int q = 1; q <= 6; q++) {
            int year = q <= 3 ? 1 : 2;
            String qid = "e" + year + "l" + q + "q1";
            sql("INSERT INTO practicalequestions (qid, class, group_code, language, questionImage, answeKey, lab_id, question_pdf) VALUES ('"
                    + qid + "', " + year + ", 'g2', 'eng', X'" + png() + "', X'" + png() + "', " + q + ", '%PDF-1.4 question of " + qid + "')");
            sql("INSERT INTO batch_questions (batch_id, question_id) VALUES (1, " + q + ")");
        }
        // User 12345 of type 1; the batch is picked on the event thread once the form is showing.
        Variables.valUserName = "12345";
        Variables.valUserType = "1";
        onEdt(() -> {
            Variables.fhm.setVisible(true);
            ((JComboBox<?>) fieldOf(Variables.fhm, "jComboBoxBatchList")).setSelectedItem("Batch 1");
        });
    }

    @Test
    public void a_studentsOutsideTheBatchAreRefused() throws Exception {
        // Batch 1's time_index 2 must read Afternoon; 1799999 has no registration, and 1800004
        // belongs to Batch 2.
        assertEquals("Afternoon", ((JLabel) field(Variables.fhm, "labelBTime")).getText());
        assertEquals("Please enter a valid register number", refused("1799999"));
        assertEquals("This student is not in the current batch", refused("1800004"));
    }

    @Test
    public void b_studentSignsInAndStartsTheExam() throws Exception {
        Suggestions suggestions = signIn("1800001");
        // Sign-in must write one row in each of the four log tables and set medium, invigilator
        // and computer id on the registration.
        assertEquals("1,1,1,1", value("SELECT (SELECT count(*) FROM tbl_student_log), (SELECT count(*) FROM activity_practical),"
                + " (SELECT count(*) FROM tbl_detailed_log), (SELECT count(*) FROM activity_time_stamp)"));
        assertEquals("English,12345,PC1", value("SELECT medium, invigilator, computer_id FROM student_registration WHERE register_number='1800001'"));
        assertEquals("English", Variables.valMedium);

        // Confirming the instructions is expected to show Variables.pr with the timer Variables.t
        // running and one tab for each question of the batch.
        click(field(suggestions, "jButton1"));
        assertEquals("Click OK to Load Questions", answer(JOptionPane.OK_OPTION));
        settle();
        assertTrue(Variables.pr.isVisible());
        assertTrue(Variables.t.isRunning());
        assertEquals(6, Variables.pr.Questionpane.getTabCount());
    }

    @Test
    public void c_aQuestionIsOpenedAndFinished() throws Exception {
        click(field(Variables.pr, "jButton1"));
        settle();
        assertTrue(Variables.ex.isVisible());
        // Which question opens is not fixed, so the qid is read from
        // Variables.currentQuestionSelected and only its pattern is checked.
        String qid = Variables.currentQuestionSelected;
        assertTrue(qid, qid.matches("e1l[1-3]q1"));
        // The pdf button writes the stored pdf bytes to /tmp under the qid; the delete first shows
        // that this click wrote the file.
        new File("/tmp/" + qid + ".pdf").delete();
        click(field(Variables.ex, "jButton2"));
        settle();
        assertArrayEquals(("%PDF-1.4 question of " + qid).getBytes(), Files.readAllBytes(new File("/tmp/" + qid + ".pdf").toPath()));

        click(field(Variables.ex, "jButton3"));
        assertEquals("Would you like to finish question1?", answer(JOptionPane.YES_OPTION));
        settle();
        // Finishing stores the qid in group1 and fills group1_end.
        assertEquals(qid, value("SELECT group1 FROM activity_practical WHERE register_number='1800001'"));
        assertNotEquals("", value("SELECT group1_end FROM tbl_detailed_log WHERE register_number='1800001'"));
    }

    @Test
    public void d_finishIsConfirmedByTheInvigilator() throws Exception {
        // Finish asks yes and then opens an InvigilatorLogin frame; a wrong password brings a
        // message, and the right one ends the exam.
        click(field(Variables.pr, "jButton16"));
        answer(JOptionPane.YES_OPTION);
        InvigilatorLogin login = frame(InvigilatorLogin.class);
        assertEquals("Invalid user name or password", confirm(login, "wrong"));
        confirm(login, "D01");
        settle();
        // Once confirmed, the timer stops, both exam_status values become 1, logout time is set,
        // the scheduled table shows Attended, exit is enabled, no frame is left, and a second
        // sign-in is refused.
        assertFalse(Variables.t.isRunning());
        assertEquals("1,1", value("SELECT sr.exam_status, bs.exam_status FROM student_registration sr JOIN batch_student bs"
                + " ON bs.register_number=sr.register_number WHERE sr.register_number='1800001'"));
        assertNotEquals("", value("SELECT logout_time FROM tbl_student_log WHERE register_number='1800001'"));
        JTable scheduled = field(Variables.fhm, "jTableScheduled");
        // rowOf finds the student by register number, since the table's row order is not fixed.
        assertEquals("Attended", scheduled.getValueAt(rowOf(scheduled, 1, "1800001"), 2));
        assertTrue(InvigilatorHome.menuExit.isEnabled());
        assertEquals(0, desktop().getAllFrames().length);
        assertEquals("This student has already finished the exam", refused("1800001"));
    }

    @Test
    public void e_timeRunsOut() throws Exception {
        Suggestions suggestions = signIn("1800002");
        // With time_remaining set to 1500 before the start, the exam is expected to end without a
        // finish click: the invigilator login opens and valExamStatus reads Finish.
        sql("UPDATE activity_time_stamp SET time_remaining='1500' WHERE register_number='1800002'");
        click(field(suggestions, "jButton1"));
        answer(JOptionPane.OK_OPTION);
        InvigilatorLogin login = frame(InvigilatorLogin.class);
        assertEquals("Finish", Variables.valExamStatus);
        confirm(login, "D01");
        settle();
        assertEquals("1,1", value("SELECT sr.exam_status, bs.exam_status FROM student_registration sr JOIN batch_student bs"
                + " ON bs.register_number=sr.register_number WHERE sr.register_number='1800002'"));
    }

    @Test
    public void f_answerKeyOfTheBatch() throws Exception {
        // Reports go to the temp folder; the key is named after batch id 1 and must hold one page
        // for each of its six questions.
        Variables.REPORT_PATH = System.getProperty("java.io.tmpdir");
        File key = new File(Variables.REPORT_PATH, "Answer_key_1.pdf");
        key.delete();
        click(field(Variables.fhm, "btnDownloadQuestions"));
        assertEquals("The PDF file is saved in: " + key.getPath(), answer(JOptionPane.OK_OPTION));
        assertEquals(6, new com.itextpdf.text.pdf.PdfReader(key.getPath()).getNumberOfPages());
    }

    /**
     * Signs the student in and returns the instructions screen that opens.
     */
    private static Suggestions signIn(String registerNumber) throws Exception {
        submit(registerNumber);
        return frame(Suggestions.class);
    }

    /**
     * Tries to sign the student in and returns the message that refuses it.
     */
    private static String refused(String registerNumber) throws Exception {
        // After the refusal is answered, the frame is closed with its close box, as an invigilator
        // would, so the next submit opens a fresh frame.
        H_StudentExamRegistration form = submit(registerNumber);
        String message = answer(JOptionPane.OK_OPTION);
        onEdt(() -> closeBox(form).doClick());
        assertTrue(form.isClosed());
        return message;
    }

    private static H_StudentExamRegistration submit(String registerNumber) throws Exception {
        // Opens the registration frame from the home form's static button and waits until it shows
        // on the desktop.
        click(InvigilatorHome.jButtonExamRegistration);
        H_StudentExamRegistration form = frame(H_StudentExamRegistration.class);
        JTextField number = field(form, "txtRegisterNumber");
        onEdt(() -> number.setText(registerNumber));
        click(field(form, "btnRegister"));
        return form;
    }

    /**
     * The close box in the title bar of the frame, which the invigilator clicks to leave it.
     */
    private static AbstractButton closeBox(JInternalFrame form) {
        // Searches the title bar of the basic UI for the button whose accessible name is Close.
        for (Component c : ((BasicInternalFrameUI) form.getUI()).getNorthPane().getComponents()) {
            if (c instanceof AbstractButton && "Close".equals(c.getAccessibleContext().getAccessibleName())) {
                return (AbstractButton) c;
            }
        }
        throw new AssertionError("no close box");
    }

    private static String confirm(InvigilatorLogin login, String password) throws Exception {
        JTextField name = field(login, "txtUserName");
        JTextField secret = field(login, "txtPassword");
        onEdt(() -> {
            name.setText("12345");
            secret.setText(password);
        });
        click((JButton) field(login, "btnLogin"));
        // Only the wrong password is expected to open a dialog; after any other, the caller waits
        // for whatever opens next.
        return password.equals("wrong") ? answer(JOptionPane.OK_OPTION) : null;
    }

    private static JDesktopPane desktop() throws Exception {
        return field(Variables.fhm, "desktopPane");
    }

    /**
     * Frames are looked up on the home form's desktopPane.
     */
    private static <T extends JInternalFrame> T frame(Class<T> type) throws Exception {
        return talvalix.ExamFixture.frame(desktop(), type);
    }

    private static Object fieldOf(Object form, String name) {
        try {
            return field(form, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns a blank 40 by 30 PNG into hex, two digits a byte, for the MySQL X'...' literals above.
     */
    private static String png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
