/*
 * Attendance register of the batches: the students who finished the exam, the absentees and the
 * students in no batch, for one batch or all. Its callers hide it when it closes.
 */
package MLabs;

import talvalix.util.Variables;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * A read-only view: the table has no tick column, and the batch combo is its only input, so each
 * change of the combo rebuilds the whole table from the database.
 */
public class AttendanceRegister extends JFrame {

    /**
     * Read once, when the window is built. The combo items after "All batches" follow this list in
     * order, and chosenBatch relies on that order to turn an index back into a batch_id.
     */
    private final List<Map<String, String>> batches = Variables.dbProcess.getBatchList();

    public AttendanceRegister() {
        initComponents();
        loadRegister();
    }

    private void initComponents() {
        setTitle("Attendance Register");
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        cmbBatch.addItem("All batches");
        for (Map<String, String> batch : batches) {
            cmbBatch.addItem(batch.get("batch_name"));
        }
        cmbBatch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadRegister();
            }
        });
        top.add(new JLabel("Batch"));
        top.add(cmbBatch);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblRegister), BorderLayout.CENTER);
    }

    private void loadRegister() {
        // Index 0 ("All batches") gives 0. Index 2 gives the batch_id of batches.get(1).
        int batchId = StudentTable.chosenBatch(cmbBatch, batches);
        // The result goes into a new list so that the absentee rows and the no-batch rows can be
        // appended. The finished-exam rows are given the status "Attended" in their own maps
        // before the other rows are added.
        List<Map<String, String>> rows = new ArrayList<>(Variables.dbProcess.getScheduledBatchStudentsFinishedExam(batchId));
        for (Map<String, String> row : rows) {
            row.put("exam_status", "Attended");
        }
        rows.addAll(Variables.dbProcess.getAbsenteeListAll(batchId));
        // getOthers takes no batch, so the same students in no batch are listed whichever batch is
        // chosen.
        rows.addAll(Variables.dbProcess.getOthers());
        // Column names and map keys pair by position: register_number goes under "Register
        // Number", batch_name under "Batch" and exam_status under "Status".
        tblRegister.load(rows, new String[] { "Register Number", "Batch", "Status" }, new String[] { "register_number", "batch_name", "exam_status" });
    }

    // Variables declaration - do not modify
    private final JComboBox<String> cmbBatch = new JComboBox<>();
    private final StudentTable tblRegister = new StudentTable(false);
    // End of variables declaration
}
