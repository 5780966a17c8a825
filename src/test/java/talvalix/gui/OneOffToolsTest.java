/*
 * Runs each one-off tool against files and rows the test makes, then checks what the tool stores,
 * prints or writes. A fresh schema comes before every test, and the tests do not depend on one
 * another's order. The PDF and question loaders read the IMAGES folder, the uploader reads a
 * Practicat_Questions folder under the working directory, the CSV tool writes test.csv there, and
 * the recovery form zips a database dump into Variables.EXPORT_PATH. The helpers at the end create
 * files, remove whole trees and capture what a tool prints.
 */
package talvalix.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static talvalix.ExamFixture.*;

import talvalix.util.PDFLoader;
import talvalix.util.QuestionLoader;
import talvalix.util.Variables;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Before;
import org.junit.Test;

/**
 * The one-off tools, each run through its main or its window on files and rows made here. The
 * question loaders read folders fixed in their code.
 */
public class OneOffToolsTest {

    /**
     * The folder the loaders read; each test empties and refills it so the tool sees only that
     * test's files.
     */
    private static final File IMAGES = new File("/home/labuser/NetBeans/MathLab/images");

    @Before
    public void freshDatabase() throws Exception {
        resetDatabase();
    }

    @Test
    public void pdfLoaderStoresEachQuestionWithItsAnswerAndPdf() throws Exception {
        delete(IMAGES);
        // QST, ANS and PDF each get a file with the same base name; e1L3Q1 must give class 1, lab
        // 3 and the lowercased qid e1l3q1, with the three file contents as image, answer key and
        // pdf.
        write("QST/e1L3Q1.jpg", "question 1");
        write("ANS/e1L3Q1.jpg", "answer 1");
        write("PDF/e1L3Q1.pdf", "%PDF question 1");
        PDFLoader.main(null);
        assertEquals("e1l3q1,1,g2,eng,question 1,answer 1,3,%PDF question 1",
                value("SELECT qid, class, group_code, language, questionImage, answeKey, lab_id, question_pdf FROM practicalequestions"));

        resetDatabase();
        // Without the answer image, the loader must name the missing path on standard error and
        // store no row.
        new File(IMAGES, "ANS/e1L3Q1.jpg").delete();
        String report = printedBy(true, () -> PDFLoader.main(null));
        assertTrue(report, report.contains("ANS/e1L3Q1.jpg"));
        assertEquals("0", value("SELECT count(*) FROM practicalequestions"));
    }

    @Test
    public void questionLoaderOnlyPrintsTheFields() throws Exception {
        delete(IMAGES);
        // The loader splits the name without writing rows: e2L12Q4.jpg prints medium e, class 2,
        // lab 12 and question 4.jpg, with the extension kept.
        write("e2L12Q4.jpg", "question");
        String printed = printedBy(false, () -> QuestionLoader.main(null));
        assertTrue(printed, printed.contains("Medium: e\nClass: 2\nLab Number: 12\nQuestion Number: 4.jpg"));
        assertEquals("0", value("SELECT count(*) FROM practicalequestions"));
    }

    @Test
    public void uploadWalksTheQuestionAndAnswerTrees() throws Exception {
        File root = new File("Practicat_Questions");
        try {
            // 4 languages times 8 groups times 10 images give the 320 rows expected; each question
            // image has an answer image at the same relative path.
            for (String language : new String[] { "eng", "mal", "tam", "kan" }) {
                for (int group = 1; group <= 8; group++) {
                    for (int image = 1; image <= 10; image++) {
                        String name = language + "/8/g" + group + "/" + language + group + "_" + image + ".jpg";
                        write(root, "Qn_Images/" + name, "question " + name);
                        write(root, "An_Images/" + name, "answer " + name);
                    }
                }
            }
            UploadPractialQuestions.main(null);
            assertEquals("320", value("SELECT count(*) FROM practicalequestions"));
            // The qid is the file name without .jpg, the class comes from the folder 8 and the
            // group from g3.
            assertEquals("mal3_7,8,g3,mal,question mal/8/g3/mal3_7.jpg,answer mal/8/g3/mal3_7.jpg", value(
                    "SELECT qid, class, group_code, language, questionImage, answeKey FROM practicalequestions WHERE qid='mal3_7'"));
        } finally {
            // The tree sits in the working directory, so it is removed even when an assertion
            // fails.
            delete(root);
        }
    }

    @Test
    public void schoolCsvHoldsCodeAndNameInBase64() throws Exception {
        // The doubled quote stores St. Mary's, which must come back with its apostrophe after
        // decoding.
        sql("INSERT INTO school_master VALUES ('12345', 'Govt HSS Test', 'T', 'D01', 'x'), ('67890', 'St. Mary''s HS', 'T', 'D02', 'y')");
        File csv = new File("test.csv");
        try {
            PreapareEncryptedCSV.main(null);
            List<String> lines = Files.readAllLines(csv.toPath());
            assertEquals(2, lines.size());
            // Quotes are stripped and the line is split on commas, which works because Base64 text
            // holds neither.
            String[] fields = lines.get(1).replace("\"", "").split(",");
            assertEquals("67890", new String(Base64.getDecoder().decode(fields[0])));
            assertEquals("St. Mary's HS", new String(Base64.getDecoder().decode(fields[1])));
        } finally {
            csv.delete();
        }
    }

    @Test
    public void recoveryExportZipsTheDumpWithAPassword() throws Exception {
        school(1800001, 1800002);
        // The form runs mysqldump from this fixed path; when it is absent, a symbolic link to the
        // system's mysqldump is made there.
        File mysqldump = new File("/opt/mathlab/lampp/bin/mysqldump");
        if (!mysqldump.exists()) {
            mysqldump.getParentFile().mkdirs();
            Files.createSymbolicLink(mysqldump.toPath(), new File("/usr/bin/mysqldump").toPath());
        }
        // Deleted first so the zip checked below is the one this run writes.
        File zip = new File(Variables.EXPORT_PATH, "12345_recovery.zip");
        zip.delete();
        RecoveryModeForm form = new RecoveryModeForm();
        onEdt(() -> form.setVisible(true));
        JLabel completed = field(form, "lblCompleted");
        assertTrue(form.getContentPane().getBounds().contains(completed.getBounds()));
        // onEdt waits until doClick returns, so the label colour can be checked right afterwards;
        // fieldOf is used because a Runnable cannot throw field's checked exception.
        onEdt(() -> ((JButton) fieldOf(form, "jButton1")).doClick());
        assertEquals(talvalix.constants.Constants.TEXT_GREEN, completed.getForeground());
        // Only the zip may remain, not the plain dump.
        assertFalse(new File(Variables.EXPORT_PATH, "12345_recovery.sql").exists());

        ZipFile zipFile = new ZipFile(zip);
        assertTrue(zipFile.isEncrypted());
        File out = Files.createTempDirectory("recovery").toFile();
        zipFile.setPassword("set01");
        zipFile.extractAll(out.getPath());
        String dump = new String(Files.readAllBytes(new File(out, "12345_recovery.sql").toPath()));
        assertTrue(dump.contains("INSERT INTO `student_registration` VALUES") && dump.contains("('1800001','12345','','','',0,0,0)"));
        delete(out);
    }

    /**
     * Wraps field for use inside a Runnable, which cannot throw checked exceptions.
     */
    private static Object fieldOf(Object form, String name) {
        try {
            return field(form, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(String path, String content) throws Exception {
        write(IMAGES, path, content);
    }

    private static void write(File root, String path, String content) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
    }

    private static void delete(File root) throws Exception {
        if (root.exists()) {
            // Reverse path order puts each file and subfolder before the folder that holds it, so
            // each directory is empty when it is deleted.
            Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }

    /**
     * What the run prints to standard output, or with err to standard error.
     */
    private static String printedBy(boolean err, Runnable run) {
        // Swaps the stream for an autoflushing buffer and restores it in finally, so a tool that
        // throws still leaves the console as it was.
        PrintStream old = err ? System.err : System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(captured, true);
        if (err) {
            System.setErr(stream);
        } else {
            System.setOut(stream);
        }
        try {
            run.run();
        } finally {
            if (err) {
                System.setErr(old);
            } else {
                System.setOut(old);
            }
        }
        return captured.toString();
    }
}
