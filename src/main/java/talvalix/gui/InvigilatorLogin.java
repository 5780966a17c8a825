/*
 * The invigilator confirms with a user name and password what happens next to the student's exam,
 * as Variables.valExamStatus says: "StudentFinish" or "Finish" ends the exam, "server" returns to
 * the home window so the student can sign in again, and "stop" stores the reason the exam was
 * stopped.
 */
package talvalix.gui;

import talvalix.util.Variables;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The confirming frame is centred on the screen. Pressing Enter in the password field and clicking
 * Confirm run the same handler.
 */
public class InvigilatorLogin extends JInternalFrame {

    public InvigilatorLogin() {
        initComponents();
        Dimension screen = Variables.screenDimension;
        // setSize in initComponents has already run, so getWidth and getHeight are 370 and 200. On
        // a 1366 by 768 screen this gives x = (1366 - 370) / 2 = 498 and y = (768 - 200) / 2 =
        // 284.
        setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        txtUserName = new JTextField();
        txtPassword = new JPasswordField();
        btnLogin = new JButton();

        setTitle("Invigilator Login");
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setText("User Name");
        getContentPane().add(jLabel1, new AbsoluteConstraints(30, 30, 100, 25));
        getContentPane().add(txtUserName, new AbsoluteConstraints(140, 30, 180, 25));

        jLabel2.setText("Password");
        getContentPane().add(jLabel2, new AbsoluteConstraints(30, 70, 100, 25));
        txtPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });
        getContentPane().add(txtPassword, new AbsoluteConstraints(140, 70, 180, 25));

        btnLogin.setText("Confirm");
        btnLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });
        getContentPane().add(btnLogin, new AbsoluteConstraints(140, 115, 110, 30));

        setSize(370, 200);
    }

    private void btnLoginActionPerformed(ActionEvent evt) {
        String user = txtUserName.getText().trim();
        // A wrong pair clears only the password, so the user name stays for a retry. valExamStatus
        // is left unchanged.
        if (!Variables.dbProcess.check_tbl_invigilator(user, new String(txtPassword.getPassword()))) {
            JOptionPane.showInternalMessageDialog(this, "Invalid user name or password");
            txtPassword.setText("");
            return;
        }
        String register_number = Variables.valRegisterNumber;
        // The status is compared with equals, so it must not be null when someone confirms.
        String status = Variables.valExamStatus;
        // The timer is stopped first so no tick runs during the finish. Then the practical and the
        // exam are finished, logout_time is stamped, the exam window is hidden, and the home
        // screen stops the exam and reloads the current batch's scheduled students.
        if (status.equals("StudentFinish") || status.equals("Finish")) {
            Variables.t.stop();
            Variables.dbProcess.finishpractical(register_number);
            Variables.dbProcess.finishpracticalExam(register_number);
            Variables.dbProcess.setStudentLog(register_number, "logout_time");
            Variables.ex.setVisible(false);
            Variables.fhm.stopExam();
            Variables.fhm.populateScheduledStudents(Variables.currentBatchID);
        } else if (status.equals("stop")) {
            // Cancel returns null and leaves everything as it was: the frame stays open and the
            // status is unchanged. Clicking OK with no text stores an empty reason.
            String reason = JOptionPane.showInternalInputDialog(this, "Reason for stopping the exam");
            if (reason == null) {
                return;
            }
            Variables.t.stop();
            // The stop record keeps the confirming invigilator's user name together with the
            // computer and medium of the sitting.
            Variables.dbProcess.tbl_stopexam(register_number, reason, user, Variables.valcomputerID, Variables.valMedium);
            Variables.ex.setVisible(false);
            Variables.fhm.stopExam();
        } else {
            dispose();
        }
        // These lines run in every branch that gets past the reason prompt. They re-enable the
        // home menus and clear the status, so the next confirm does not repeat this action.
        InvigilatorHome.menuAttendance.setEnabled(true);
        InvigilatorHome.menuExamRegistration.setEnabled(true);
        InvigilatorHome.menuExit.setEnabled(true);
        Variables.valExamStatus = "";
    }

    // Variables declaration - do not modify
    private JButton btnLogin;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPasswordField txtPassword;
    private JTextField txtUserName;
    // End of variables declaration
}
