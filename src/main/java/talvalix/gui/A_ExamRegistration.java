/*
 * Registers this computer for its school the first time the program starts: the school's row in
 * school_master and this computer's row in school_registration_details. It then returns to the
 * log-in window.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * A single form of six fields. Registering writes two tables in turn and, on success, hides this
 * form and shows Variables.al.
 */
public class A_ExamRegistration extends JFrame {

    public A_ExamRegistration() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        txtSchoolCode = new JTextField();
        txtSchoolName = new JTextField();
        txtPassword = new JPasswordField();
        txtEduDistCode = new JTextField();
        txtTerm = new JTextField();
        txtComputerId = new JTextField();
        btnRegister = new JButton();

        // Closing this form ends the program rather than moving on to another window.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Exam Registration");
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Ubuntu", Font.BOLD, 20));
        jLabel1.setForeground(Constants.TEXT_COLOR);
        jLabel1.setText("Register this computer");
        getContentPane().add(jLabel1, new AbsoluteConstraints(40, 15, 360, 35));

        String[] labels = { "School Code", "School Name", "Password", "Edu. District Code", "Term", "Computer ID" };
        // Labels and fields pair by index, so the two arrays must keep the same order.
        JTextField[] fields = { txtSchoolCode, txtSchoolName, txtPassword, txtEduDistCode, txtTerm, txtComputerId };
        for (int i = 0; i < labels.length; i++) {
            // Row i sits at y = 65 + i * 40: School Code at 65 and Computer ID (i = 5) at 265,
            // which leaves room for the button at 310.
            getContentPane().add(new JLabel(labels[i]), new AbsoluteConstraints(40, 65 + i * 40, 140, 25));
            getContentPane().add(fields[i], new AbsoluteConstraints(190, 65 + i * 40, 210, 25));
        }

        btnRegister.setText("Register");
        btnRegister.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRegisterActionPerformed(evt);
            }
        });
        getContentPane().add(btnRegister, new AbsoluteConstraints(190, 310, 120, 30));

        setSize(450, 400);
    }

    private void btnRegisterActionPerformed(ActionEvent evt) {
        String schoolCode = txtSchoolCode.getText().trim();
        String schoolName = txtSchoolName.getText().trim();
        // The password is taken exactly as typed, without the trim the other fields get.
        String password = new String(txtPassword.getPassword());
        String eduDistCode = txtEduDistCode.getText().trim();
        String term = txtTerm.getText().trim();
        String computerId = txtComputerId.getText().trim();

        // Every field is required. Because of the trim, a field of spaces counts as empty, except
        // for the password.
        if (schoolCode.equals("") || schoolName.equals("") || password.equals("") || eduDistCode.equals("")
                || term.equals("") || computerId.equals("")) {
            JOptionPane.showMessageDialog(this, "Please fill in every field");
            return;
        }
        // update_school_registration_details runs only when insert_school_master_csv returns true.
        // If either returns false, the failure message is shown and the form stays open.
        if (Variables.dbProcess.insert_school_master_csv(schoolCode, schoolName, password, eduDistCode)
                && Variables.dbProcess.update_school_registration_details(schoolCode, term, computerId)) {
            JOptionPane.showMessageDialog(this, "Registered successfully");
            // The form is hidden, not disposed.
            setVisible(false);
            Variables.al.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(this, "Registration failed");
        }
    }

    // Variables declaration - do not modify
    private JButton btnRegister;
    private JLabel jLabel1;
    private JTextField txtComputerId;
    private JTextField txtEduDistCode;
    private JPasswordField txtPassword;
    private JTextField txtSchoolCode;
    private JTextField txtSchoolName;
    private JTextField txtTerm;
    // End of variables declaration
}
