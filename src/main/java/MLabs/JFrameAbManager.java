/*
 * Batch Re-scheduler: moves absentees (batch_student.status 2) into another batch. The absentees
 * of one batch or of all, the batch to move them to, and the students moved already. Closing the
 * window shows again the window that opened it.
 */
package MLabs;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * Two tables sit side by side: the absentees of the batch chosen in cmbFrom, with ticks, and the
 * rescheduled students, without ticks. A move writes to the database and then reloads both tables.
 */
public class JFrameAbManager extends JFrame {

    /**
     * Read once. cmbFrom lists these batches after an "All batches" item, while cmbTo lists them
     * with no such item, so the two combos' indexes are offset by one.
     */
    private final List<Map<String, String>> batches = Variables.dbProcess.getBatchList();

    public JFrameAbManager() {
        initComponents();
        loadAbsentees();
    }

    private void initComponents() {
        setTitle("Batch Re-scheduler");
        // Closing is left to close(), through the listener below, so the close box and the Close
        // button take the same path.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                close();
            }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JLabel heading = new JLabel("Absentees of ");
        heading.setFont(new Font("Ubuntu", Font.BOLD, 16));
        heading.setForeground(Constants.TEXT_COLOR);
        cmbFrom.addItem("All batches");
        for (Map<String, String> batch : batches) {
            cmbFrom.addItem(batch.get("batch_name"));
            // cmbTo has no "All batches" entry, so its selected index is a direct position in
            // batches.
            cmbTo.addItem(batch.get("batch_name"));
        }
        // The listener is added after the items, so filling the combo cannot call loadAbsentees;
        // the constructor does the first load instead.
        cmbFrom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadAbsentees();
            }
        });
        top.add(heading);
        top.add(cmbFrom);
        getContentPane().add(top, BorderLayout.NORTH);

        JPanel tables = new JPanel(new GridLayout(1, 2, 10, 0));
        tables.add(new JScrollPane(tblAbsentees));
        tables.add(new JScrollPane(tblRescheduled));
        getContentPane().add(tables, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnReschedule.setText("Move to batch");
        btnReschedule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRescheduleActionPerformed();
            }
        });
        btnClose.setText("Close");
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                close();
            }
        });
        buttons.add(btnReschedule);
        buttons.add(cmbTo);
        buttons.add(btnClose);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    private void loadAbsentees() {
        int from = StudentTable.chosenBatch(cmbFrom, batches);
        // getAbsenteeListAll receives 0 for all batches, otherwise the batch_id that chosenBatch
        // maps from the combo index.
        tblAbsentees.load(Variables.dbProcess.getAbsenteeListAll(from), new String[] { "Register Number", "Batch", "Status" },
                new String[] { "register_number", "batch_name", "exam_status" });
        // The rescheduled list does not depend on cmbFrom; it is read again here so that it
        // matches after each move. Its rows use the keys registerNumber and examStatus rather than
        // the underscore names.
        tblRescheduled.load(Variables.dbProcess.getRescheduledData(), new String[] { "Rescheduled", "Exam Status", "Batch" },
                new String[] { "registerNumber", "examStatus", "batch_name" });
    }

    private void btnRescheduleActionPerformed() {
        // These are the register numbers of the ticked absentee rows, parsed from the column after
        // the tick.
        List<Integer> students = tblAbsentees.ticked();
        // cmbTo gives index -1 when the batch list is empty, so the lookup below is never reached
        // without a batch.
        if (students.isEmpty() || cmbTo.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Please select the absentees and the batch");
            return;
        }
        // For example, with cmbTo on its third item, batches.get(2) gives the target batch_id. No
        // minus-one offset is needed here, unlike in chosenBatch.
        int batchId = Integer.parseInt(batches.get(cmbTo.getSelectedIndex()).get("batch_id"));
        // The order matters. The students are inserted into the target batch and marked as
        // rescheduled before the count is read, so the number stored by updateNumberOfStudents
        // includes them.
        Variables.dbProcess.insertBatchAndRegisterNumbers(batchId, students);
        Variables.dbProcess.markAbsenteeReschedule(batchId, students);
        Variables.dbProcess.updateNumberOfStudents(batchId, Variables.dbProcess.getCountBatchStudentsId(batchId));
        JOptionPane.showMessageDialog(this, students.size() + " students moved to " + cmbTo.getSelectedItem());
        // Reloading reads the absentees again from the database and clears every tick, because
        // load builds a new model.
        loadAbsentees();
    }

    /**
     * The chief's window hides itself before opening this one; the invigilator's stays open.
     */
    private void close() {
        // Variables.ch is shown again only for user type "0"; for any other type this window is
        // only disposed.
        if (Variables.valUserType.equals("0")) {
            Variables.ch.setVisible(true);
        }
        dispose();
    }

    // Variables declaration - do not modify
    private final JButton btnClose = new JButton();
    private final JButton btnReschedule = new JButton();
    private final JComboBox<String> cmbFrom = new JComboBox<>();
    private final JComboBox<String> cmbTo = new JComboBox<>();
    private final StudentTable tblAbsentees = new StudentTable(true);
    private final StudentTable tblRescheduled = new StudentTable(false);
    // End of variables declaration
}
