/*
 * Signs a student of the current batch in for the practical exam. The first sign-in creates the
 * student's log, activity and time rows; each sign-in stores the medium and the invigilator and
 * opens the instructions screen (Suggestions) in the same desktop pane.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Full-screen sign-in form. Pressing Enter in the register-number field and clicking Register run
 * the same handler.
 */
public class H_StudentExamRegistration extends JInternalFrame {

    public H_StudentExamRegistration() {
        initComponents();
        // The size is set after initComponents. AbsoluteLayout places every control at fixed
        // coordinates, so enlarging the frame only adds empty space.
        setSize(Variables.screenDimension);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        // The JTextFieldLimit document refuses any insert that would make the register number
        // longer than seven characters. The column count of 0 leaves the width to the 200-pixel
        // AbsoluteConstraints.
        txtRegisterNumber = new JTextField(new JTextFieldLimit(7), "", 0);
        cmbMedium = new JComboBox<>();
        btnRegister = new JButton();

        setTitle("Student Registration");
        setClosable(true);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Ubuntu", Font.BOLD, 24));
        jLabel1.setForeground(Constants.TEXT_COLOR);
        jLabel1.setText(Constants.EXAM_NAME);
        getContentPane().add(jLabel1, new AbsoluteConstraints(200, 40, 500, 40));

        jLabel2.setText("Register Number");
        getContentPane().add(jLabel2, new AbsoluteConstraints(200, 120, 150, 30));
        txtRegisterNumber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRegisterActionPerformed(evt);
            }
        });
        getContentPane().add(txtRegisterNumber, new AbsoluteConstraints(360, 120, 200, 30));

        jLabel3.setText("Medium");
        getContentPane().add(jLabel3, new AbsoluteConstraints(200, 170, 150, 30));
        cmbMedium.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "English", "Malayalam" }));
        getContentPane().add(cmbMedium, new AbsoluteConstraints(360, 170, 200, 30));

        btnRegister.setText("Register");
        btnRegister.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRegisterActionPerformed(evt);
            }
        });
        getContentPane().add(btnRegister, new AbsoluteConstraints(360, 230, 130, 35));
    }

    private void btnRegisterActionPerformed(ActionEvent evt) {
        String register_number = txtRegisterNumber.getText().trim();
        String medium = (String) cmbMedium.getSelectedItem();

        // An empty field is refused before the database is asked. check_student_registration must
        // also pass before the text reaches Integer.parseInt below.
        if (register_number.equals("") || !Variables.dbProcess.check_student_registration(register_number)) {
            JOptionPane.showInternalMessageDialog(this, "Please enter a valid register number");
            return;
        }
        // The register number's batch is compared as an int with Variables.currentBatchID. For
        // example, a student scheduled in batch 2 is refused while batch 1 is running.
        if (Variables.dbProcess.getCurrentBatchByRegisterNumber(Integer.parseInt(register_number)) != Variables.currentBatchID) {
            JOptionPane.showInternalMessageDialog(this, "This student is not in the current batch");
            return;
        }
        // A student who has finished cannot sign in again. Only unfinished students get past this
        // point.
        if (Variables.dbProcess.isStudentFinishedExam(register_number)) {
            JOptionPane.showInternalMessageDialog(this, "This student has already finished the exam");
            return;
        }

        // The log, activity, detailed-log and time-stamp rows are created only on the first
        // sign-in. A later sign-in only stamps last_login_time, so the rows made the first time
        // are left as they are.
        if (!Variables.dbProcess.check_student_log(register_number)) {
            Variables.dbProcess.add_student_log(register_number);
            Variables.dbProcess.add_activity_practical(register_number);
            Variables.dbProcess.add_detailed_log(register_number);
            Variables.dbProcess.addActivityTimeStamp(register_number);
        } else {
            Variables.dbProcess.setStudentLog(register_number, "last_login_time");
        }
        // The medium and the signed-in user's name as invigilator are written on every sign-in,
        // the first one included.
        Variables.dbProcess.update_inv_med(register_number, medium, Variables.valUserName);

        // The screens that follow read these shared values. valStandard is cleared so a previous
        // student's value does not carry over.
        Variables.valRegisterNumber = register_number;
        Variables.valMedium = medium;
        Variables.valStandard = "";

        // Suggestions is added to this frame's desktop pane before dispose() is called, because a
        // disposed internal frame is removed from the pane and getDesktopPane() would then have no
        // pane to return.
        Suggestions suggestions = new Suggestions();
        getDesktopPane().add(suggestions);
        suggestions.setSize(Variables.screenDimension);
        suggestions.setVisible(true);
        dispose();
    }

    // Variables declaration - do not modify
    private JButton btnRegister;
    private JComboBox<String> cmbMedium;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JTextField txtRegisterNumber;
    // End of variables declaration
}
