/*
 * The program's start: the log-in window. A chief signs in with the school code and password of
 * school_master, an invigilator with a user of tbl_invigilators. A successful log-in sets the
 * user globals in Variables, records the log-in in tbl_login and opens the chief's or the
 * invigilator's home window. A computer that is not registered yet opens A_ExamRegistration first.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * One handler serves both the Login button and the Enter key in the password field. It checks the
 * user against the table for the chosen type, then fills the Variables globals before showing a
 * home window.
 */
public class AdminLogin extends JFrame {

    public AdminLogin() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        txtUserName = new JTextField();
        txtPassword = new JPasswordField();
        cmbUserType = new JComboBox<>();
        btnLogin = new JButton();

        // Closing the log-in window ends the program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Login");
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Ubuntu", Font.BOLD, 22));
        jLabel1.setForeground(Constants.TEXT_COLOR);
        jLabel1.setText(Constants.EXAM_NAME);
        getContentPane().add(jLabel1, new AbsoluteConstraints(40, 20, 340, 40));

        jLabel2.setText("Login as");
        getContentPane().add(jLabel2, new AbsoluteConstraints(40, 80, 110, 25));
        cmbUserType.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Chief", "Invigilator" }));
        getContentPane().add(cmbUserType, new AbsoluteConstraints(160, 80, 200, 25));

        jLabel3.setText("User Name");
        getContentPane().add(jLabel3, new AbsoluteConstraints(40, 120, 110, 25));
        getContentPane().add(txtUserName, new AbsoluteConstraints(160, 120, 200, 25));

        jLabel4.setText("Password");
        getContentPane().add(jLabel4, new AbsoluteConstraints(40, 160, 110, 25));
        // Pressing Enter in the password field logs in, the same as clicking the Login button.
        txtPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });
        getContentPane().add(txtPassword, new AbsoluteConstraints(160, 160, 200, 25));

        btnLogin.setText("Login");
        btnLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });
        getContentPane().add(btnLogin, new AbsoluteConstraints(160, 210, 110, 30));

        setSize(420, 300);
    }

    /**
     * Index 0 of the user type is the chief ("0"), index 1 the invigilator ("1").
     */
    private void btnLoginActionPerformed(ActionEvent evt) {
        String user = txtUserName.getText().trim();
        String password = new String(txtPassword.getPassword());
        String userType = cmbUserType.getSelectedIndex() == 0 ? "0" : "1";

        // This check runs before any database lookup. The user name is trimmed; the password is
        // not.
        if (user.equals("") || password.equals("")) {
            JOptionPane.showMessageDialog(this, "Please enter the user name and the password");
            return;
        }
        // A chief is checked by check_tbl_login with type "0"; an invigilator is checked by
        // check_tbl_invigilator, which takes no type.
        boolean valid = userType.equals("0") ? Variables.dbProcess.check_tbl_login(user, password, userType)
                : Variables.dbProcess.check_tbl_invigilator(user, password);
        if (!valid) {
            JOptionPane.showMessageDialog(this, "Invalid user name or password");
            // Only the password is cleared, so the user name stays for another try.
            txtPassword.setText("");
            return;
        }

        // These globals are set only after a valid log-in, and other windows read them. For
        // example, JFrameAbManager checks valUserType for "0" when it closes.
        Variables.valUserType = userType;
        Variables.valUserName = user;
        // The school code is fetched first because the school name lookup takes it as its
        // argument.
        Variables.valSchoolCode = Variables.dbProcess.get_schoolCode();
        Variables.valSchoolName = Variables.dbProcess.get_school_name(Variables.valSchoolCode);
        Variables.valcomputerID = Variables.dbProcess.get_computer_id();
        // The new row id is one above the current largest; for example, 41 when
        // get_max_id_tbl_login returns 40.
        Variables.dbProcess.add_tbl_login(Variables.dbProcess.get_max_id_tbl_login() + 1, user, Variables.valSchoolName, userType);

        // Variables.ch is chosen for type "0" and Variables.fhm otherwise. The chosen window is
        // shown maximized, and this one is hidden, not disposed.
        JFrame home = userType.equals("0") ? Variables.ch : Variables.fhm;
        home.setVisible(true);
        home.setExtendedState(JFrame.MAXIMIZED_BOTH);
        setVisible(false);
    }

    /**
     * Starts the program: the log-in window, or the registration of this computer when it has none.
     */
    public static void main(String args[]) {
        // The first window is shown on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // check_school_registration_details decides which window comes first: true shows
                // Variables.al, false shows Variables.aer, which shows Variables.al itself once
                // registration succeeds.
                if (Variables.dbProcess.check_school_registration_details()) {
                    Variables.al.setVisible(true);
                } else {
                    Variables.aer.setVisible(true);
                }
            }
        });
    }

    // Variables declaration - do not modify
    private JButton btnLogin;
    private JComboBox<String> cmbUserType;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPasswordField txtPassword;
    private JTextField txtUserName;
    // End of variables declaration
}
