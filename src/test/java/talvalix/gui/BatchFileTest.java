/*
 * Runs the batch file round trip in four ordered steps that share one database and the chief home
 * form in Variables.ch. The server exports its batches to a file, the database is rebuilt as an
 * exam machine that imports it, that machine's chief activates and finishes a batch, and the final
 * status is exported and imported back. NAME_ASCENDING makes the a_ to d_ prefixes the run order,
 * which matters because each step reads the rows and files the one before left. Each GUI step
 * clicks a private button reached through field, then answers the dialogs in the order the form
 * opens them.
 */
package talvalix.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static talvalix.ExamFixture.*;

import talvalix.util.Variables;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The batch file: exported on the server, imported on an exam machine, whose chief then
 * activates a batch, finishes it and sends the final status back. The one database plays the server, then the exam machine, where the program starts anew.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BatchFileTest {

    /**
     * Export and import files stay here between steps; the chooser is given names without an
     * extension, and the check after export expects exam.itx.
     */
    private static final File DIR = new File(System.getProperty("java.io.tmpdir"), "batchfile-test");

    @BeforeClass
    public static void serverWithBatches() throws Exception {
        resetDatabase();
        // Six students, 1800001 to 1800006, for the server's school.
        school(1800001, 1800006);
        for (int id = 1; id <= 10; id++) {
            // Labs 1 to 5 belong to class 1 and labs 6 to 10 to class 2; id % 5 == 0 leaves labs 5
            // and 10 unselected, and each lab gets one question whose qid holds class and lab, so
            // id 7 gives e2l7q1.
            int year = id <= 5 ? 1 : 2;
            sql("INSERT INTO lab_master VALUES (" + id + ", 'L" + id + "', 'Lab " + id + "', " + year + ", " + (id % 5 == 0 ? 0 : 1) + ")");
            sql("INSERT INTO practicalequestions (qid, class, group_code, language, lab_id, question_pdf) VALUES ('e" + year + "l" + id
                    + "q1', " + year + ", 'g2', 'eng', " + id + ", 'pdf')");
        }
        sql("UPDATE lab_settings SET is_confirmed=1");
        // Students 1 to 3 go to Batch 1 and 4 to 6 to Batch 2, which is why the export summary
        // must read 3 students for Batch 1.
        sql("INSERT INTO batches (batch_name, date, time_index, export_status) VALUES ('Batch 1', '2024/03/01', 1, 3), ('Batch 2', '2024/03/01', 2, 3)");
        for (int k = 1; k <= 6; k++) {
            sql("INSERT INTO batch_student (batch_id, register_number) VALUES (" + (k <= 3 ? 1 : 2) + ", '180000" + k + "')");
        }
        DIR.mkdirs();
        // Removing an old exam.itx lets the isFile check below show that this run wrote the file.
        new File(DIR, "exam.itx").delete();
        Variables.valUserType = "0";
        onEdt(() -> Variables.ch.setVisible(true));
    }

    @Test
    public void a_serverExportsTheBatchFile() throws Exception {
        // The export asks two yes questions; only the second message, which lists students per
        // batch, is checked.
        click(field(Variables.ch, "exportFinal"));
        answer(JOptionPane.YES_OPTION);
        assertTrue(answer(JOptionPane.YES_OPTION).contains(" Batch 1    :   3   Students"));
        chooseFile(new File(DIR, "exam"));
        assertEquals("Successfully Exported data ! ", answer(JOptionPane.OK_OPTION));
        settle();
        assertTrue(new File(DIR, "exam.itx").isFile());
        assertEquals("1", value("SELECT is_batch_confirmed FROM lab_settings"));
        // Each batch must get three questions of each class, and the next query checks that none
        // comes from lab 5 or 10.
        for (int batch = 1; batch <= 2; batch++) {
            assertEquals(Arrays.asList("1,3", "2,3"), rows("SELECT pq.class, count(*) FROM batch_questions bq JOIN practicalequestions pq"
                    + " ON pq.id=bq.question_id WHERE bq.batch_id=" + batch + " GROUP BY pq.class ORDER BY pq.class"));
        }
        assertEquals("0", value("SELECT count(*) FROM batch_questions bq JOIN practicalequestions pq ON pq.id=bq.question_id"
                + " JOIN lab_master lm ON lm.id=pq.lab_id WHERE lm.is_selected=0"));
    }

    @Test
    public void b_examMachineImportsIt() throws Exception {
        // Keeps the question assignment in id order before the reset, to compare it with what the
        // import restores.
        String questions = String.join(";", rows("SELECT batch_id, question_id FROM batch_questions ORDER BY id"));
        resetDatabase();
        school(0, 0);
        // The exam machine starts with one student of another school; after the import only
        // 1800001 to 1800006 are expected to remain.
        sql("INSERT INTO student_registration VALUES ('1900001', '99999', '', '', '', 0, 0, 0)");
        // A new ChiefHome replaces the old one, as when the program starts anew, so no state of
        // the export step carries over.
        onEdt(() -> {
            Variables.ch.dispose();
            Variables.ch = new ChiefHome();
            Variables.ch.setVisible(true);
        });
        // A file of arbitrary text must be refused and leave batches, students and is_server as
        // they were.
        File bad = new File(DIR, "bad.itx");
        Files.write(bad.toPath(), "not a batch file of ours".getBytes());
        click(field(Variables.ch, "importFinal"));
        chooseFile(bad);
        assertEquals("Cannot import data.Invalid file!", answer(JOptionPane.OK_OPTION));
        settle();
        assertEquals("0", value("SELECT count(*) FROM batches"));
        assertEquals("1", value("SELECT count(*) FROM student_registration"));
        assertEquals("a failed import leaves the machine the server", "1", value("SELECT is_server FROM lab_settings"));

        // The real import is run only after the machine is taken out of server mode.
        click(field(Variables.ch, "set_serverMenu"));
        answer(JOptionPane.YES_OPTION);
        settle();
        assertEquals("0", value("SELECT is_server FROM lab_settings"));

        click(field(Variables.ch, "importFinal"));
        chooseFile(new File(DIR, "exam.itx"));
        assertEquals("Batch details imported successfully", answer(JOptionPane.OK_OPTION));
        // Imported batches keep their ids and names, and neither is current yet.
        assertEquals(Arrays.asList("1,Batch 1,0", "2,Batch 2,0"), rows("SELECT batch_id, batch_name, is_current FROM batches ORDER BY batch_id"));
        assertEquals("6", value("SELECT count(*) FROM batch_student"));
        assertEquals(questions, String.join(";", rows("SELECT batch_id, question_id FROM batch_questions ORDER BY id")));
        assertEquals("1800001,1800006,6", value("SELECT min(register_number), max(register_number), count(*) FROM student_registration"));
        assertEquals("0", value("SELECT is_server FROM lab_settings"));
    }

    @Test
    public void c_chiefActivatesAndFinishesABatch() throws Exception {
        JComboBox<?> batches = field(Variables.ch, "batchComboList");
        onEdt(() -> batches.setSelectedItem("Batch 1"));
        click(field(Variables.ch, "jButtonBatchActivate"));
        answer(JOptionPane.YES_OPTION);
        settle();
        assertEquals("1", value("SELECT is_current FROM batches WHERE batch_id=1"));
        onEdt(() -> batches.setSelectedItem("Batch 2"));
        click(field(Variables.ch, "jButtonBatchActivate"));
        // While Batch 1 is current, activating Batch 2 must be refused.
        assertEquals("You cannot activate two batches simultaneously. Please finish the active batch before proceeding. ",
                answer(JOptionPane.OK_OPTION));
        onEdt(() -> batches.setSelectedItem("Batch 1"));
        click(field(Variables.ch, "jButtonBatchFinish"));
        answer(JOptionPane.YES_OPTION);
        settle();
        // Finishing Batch 1 sets its is_current to 2, while Batch 2 stays at 0.
        assertEquals(Arrays.asList("2", "0"), rows("SELECT is_current FROM batches ORDER BY batch_id"));
    }

    @Test
    public void d_finalStatusGoesBackToTheServer() throws Exception {
        // One student's exam_status is set to 1 before the export and every status is cleared
        // afterwards, so only a working import can bring the 1 back.
        sql("UPDATE batch_student SET exam_status=1 WHERE register_number='1800001'");
        new File(DIR, "status.itx").delete();
        click(field(Variables.ch, "jMenuExportFinal"));
        answer(JOptionPane.YES_OPTION);
        chooseFile(new File(DIR, "status"));
        assertEquals("Successfully Exported data ! ", answer(JOptionPane.OK_OPTION));
        sql("UPDATE batch_student SET exam_status=0");
        // The second import runs on the connection the first one used.
        for (int i = 0; i < 2; i++) {
            click(field(Variables.ch, "jMenuImportFinal"));
            chooseFile(new File(DIR, "status.itx"));
            assertEquals("Final Details  imported successfully", answer(JOptionPane.OK_OPTION));
        }
        assertEquals("1", value("SELECT exam_status FROM batch_student WHERE register_number='1800001'"));
    }
}
