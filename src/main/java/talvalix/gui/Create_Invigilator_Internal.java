/*
 * Adds an invigilator (tbl_invigilators) and lists the invigilators. A user name or phone number
 * that is taken already is refused.
 */
package talvalix.gui;

import talvalix.util.Variables;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Form and table share one window: the labelled fields and the Add button go in the controls row,
 * and the invigilator table below is filled when the window opens and again after each successful
 * add.
 */
public class Create_Invigilator_Internal extends ReportFrame {

    private final JTextField txtName = new JTextField(12);
    private final JTextField txtDesignation = new JTextField(10);
    private final JTextField txtUserName = new JTextField(10);
    private final JPasswordField txtPassword = new JPasswordField(10);
    /**
     * The JTextFieldLimit document caps the phone number at 10 characters. An insert that would
     * pass the cap is dropped whole, so pasting 12 digits into the empty field inserts nothing.
     */
    private final JTextField txtPhone = new JTextField(new JTextFieldLimit(10), "", 10);

    public Create_Invigilator_Internal() {
        super("Add Invigilator");
        String[] labels = { "Name", "Designation", "User Name", "Password", "Phone" };
        // The order must match labels so each label is added just before its field. The
        // JPasswordField fits in this array because it is a JTextField.
        JTextField[] fields = { txtName, txtDesignation, txtUserName, txtPassword, txtPhone };
        for (int i = 0; i < labels.length; i++) {
            controls.add(new JLabel(labels[i]));
            controls.add(fields[i]);
        }
        JButton btnAdd = new JButton("Add");
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddActionPerformed();
            }
        });
        controls.add(btnAdd);
        showInvigilators();
        pack();
    }

    private void showInvigilators() {
        showRows(new String[] { "Name", "User Name", "Designation", "Phone", "School" }, Variables.dbProcess.get_invigilators_list());
    }

    private void btnAddActionPerformed() {
        String name = txtName.getText().trim();
        String designation = txtDesignation.getText().trim();
        String username = txtUserName.getText().trim();
        // The password comes from the field's char array and is not trimmed, unlike the other
        // fields, so a password made only of spaces counts as filled in.
        String password = new String(txtPassword.getPassword());
        String phone = txtPhone.getText().trim();
        if (name.equals("") || designation.equals("") || username.equals("") || password.equals("") || phone.equals("")) {
            JOptionPane.showMessageDialog(this, "Please fill in every field");
            return;
        }
        // check_invigilator returns 1 when the phone number is taken and 2 when the user name is
        // taken. Any other value lets the insert go ahead.
        int taken = Variables.dbProcess.check_invigilator(phone, username);
        if (taken == 1) {
            JOptionPane.showMessageDialog(this, "This phone number is registered already");
        } else if (taken == 2) {
            JOptionPane.showMessageDialog(this, "This user name is taken already");
        } else if (Variables.dbProcess.insert_invigilator(name, Variables.valSchoolName, designation, username, password, phone)) {
            JOptionPane.showMessageDialog(this, "Invigilator added");
            for (JTextField field : new JTextField[] { txtName, txtDesignation, txtUserName, txtPassword, txtPhone }) {
                field.setText("");
            }
            showInvigilators();
        }
    }
}
