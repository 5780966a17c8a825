/*
 * Adds students to the batch chosen in the chief's window (Variables.selectedBatchID): the
 * registered students who are in no batch yet, to tick and add, and the students of the batch.
 * The batch's student count is stored in batches.export_status, which the export reads. Closing
 * the window shows the chief's window again, which then reloads its table.
 */
package MLabs;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * The left table lists the students from getOthers, with ticks; the right table lists the batch's
 * register numbers. Each add writes to the database and then reloads both tables and the heading
 * count.
 */
public class StudentSchedule extends JFrame {

    /**
     * Copied once, when the window is built, so a later change of Variables.selectedBatchID does
     * not switch this window to another batch.
     */
    private final int batchId = Variables.selectedBatchID;

    public StudentSchedule() {
        initComponents();
        loadStudents();
    }

    private void initComponents() {
        setTitle("Add Students - " + Variables.selectedBatchName);
        // Closing goes through close(), via the listener below, so the close box and the Close
        // button behave alike.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                close();
            }
        });
        lblHeading.setFont(new Font("Ubuntu", Font.BOLD, 18));
        lblHeading.setForeground(Constants.TEXT_COLOR);
        getContentPane().add(lblHeading, BorderLayout.NORTH);

        JPanel tables = new JPanel(new GridLayout(1, 2, 10, 0));
        tables.add(new JScrollPane(tblCandidates));
        tables.add(new JScrollPane(tblBatch));
        getContentPane().add(tables, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        chkAll.setText("Select all");
        chkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Sets the tick of every candidate row in the model to the box's state, in one
                // pass.
                tblCandidates.tickAll(chkAll.isSelected());
            }
        });
        btnAdd.setText("Add to " + Variables.selectedBatchName);
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddActionPerformed();
            }
        });
        btnClose.setText("Close");
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                close();
            }
        });
        buttons.add(chkAll);
        buttons.add(btnAdd);
        buttons.add(btnClose);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    private void loadStudents() {
        // Only register_number is shown, and ticked() later reads it back from column 1 as an
        // integer.
        tblCandidates.load(Variables.dbProcess.getOthers(), new String[] { "Students in no batch" }, new String[] { "register_number" });
        List<Map<String, String>> batchStudents = new ArrayList<>();
        // getBatchStudentsIdList gives Integers, so each one is wrapped in a one-key map to fit
        // StudentTable.load.
        for (Integer registerNumber : Variables.dbProcess.getBatchStudentsIdList(batchId)) {
            Map<String, String> row = new HashMap<>();
            row.put("register_number", registerNumber.toString());
            batchStudents.add(row);
        }
        tblBatch.load(batchStudents, new String[] { "Students of " + Variables.selectedBatchName }, new String[] { "register_number" });
        // The heading count comes from getCountBatchStudentsId, a separate query from the list
        // above.
        lblHeading.setText("  " + Variables.selectedBatchName + " : " + Variables.dbProcess.getCountBatchStudentsId(batchId) + " students");
        // load built new models with every tick false, so the select-all box is cleared to match.
        chkAll.setSelected(false);
    }

    /**
     * A student who is in a batch already is left out.
     */
    private void btnAddActionPerformed() {
        List<Integer> students = new ArrayList<>();
        for (Integer registerNumber : tblCandidates.ticked()) {
            // Each ticked student is kept only if they are not already in this batch and
            // getStudentIdFromBatchID returns 0. A student failing either check is dropped without
            // a message.
            if (!Variables.dbProcess.IsTheRegisterNumberExistInTheBatch(registerNumber.toString(), batchId)
                    && Variables.dbProcess.getStudentIdFromBatchID(registerNumber.toString()) == 0) {
                students.add(registerNumber);
            }
        }
        // This message also appears when every ticked student was dropped by the checks above, not
        // only when none was ticked.
        if (students.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please select the students to add");
            return;
        }
        // The students are inserted first and counted after, so the stored count includes them.
        Variables.dbProcess.insertBatchAndRegisterNumbers(batchId, students);
        Variables.dbProcess.updateNumberOfStudents(batchId, Variables.dbProcess.getCountBatchStudentsId(batchId));
        // Reloading reads both lists and the count again and clears all ticks.
        loadStudents();
    }

    private void close() {
        Variables.JframeID = 1;
        Variables.ch.setVisible(true);
        dispose();
    }

    // Variables declaration - do not modify
    private final JButton btnAdd = new JButton();
    private final JButton btnClose = new JButton();
    private final JCheckBox chkAll = new JCheckBox();
    private final JLabel lblHeading = new JLabel();
    private final StudentTable tblBatch = new StudentTable(false);
    private final StudentTable tblCandidates = new StudentTable(true);
    // End of variables declaration
}
