/*
 * Walks the first start on an empty database in order: registering the computer, the chief's
 * log-in, a refused password and the invigilator's log-in. NAME_ASCENDING runs the tests a_ to d_
 * in that order, and each relies on the rows and windows left by the one before, so they cannot
 * run alone. The logIn helper fills and submits the shared log-in form, and each test then checks
 * which window is visible and the values held in Variables.
 */
package talvalix.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static talvalix.ExamFixture.*;

import talvalix.util.Variables;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The program's start on a new computer: registration, then the chief's and the invigilator's
 * log-in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @BeforeClass
    public static void freshDatabase() throws Exception {
        resetDatabase();
    }

    @Test
    public void a_firstStartRegistersThisComputer() throws Exception {
        // With an empty database the start shows the registration form, not the log-in.
        AdminLogin.main(null);
        settle();
        assertTrue(Variables.aer.isVisible());
        A_ExamRegistration form = Variables.aer;
        String[] names = { "txtSchoolCode", "txtSchoolName", "txtPassword", "txtEduDistCode", "txtTerm" };
        String[] values = { "12345", "Govt HSS Test", "chief123", "D01", "2024" };
        for (int i = 0; i < names.length; i++) {
            JTextField text = field(form, names[i]);
            String value = values[i];
            onEdt(() -> text.setText(value));
        }
        // Every field but the computer ID is filled here, so this click must be refused.
        click(field(form, "btnRegister"));
        assertEquals("Please fill in every field", answer(JOptionPane.OK_OPTION));

        JTextField computer = field(form, "txtComputerId");
        onEdt(() -> computer.setText("PC1"));
        click(field(form, "btnRegister"));
        assertEquals("Registered successfully", answer(JOptionPane.OK_OPTION));
        settle();
        assertTrue(Variables.al.isVisible());
        // The school code, name, district code and password appear in school_master, and the
        // computer ID goes to its own table.
        assertEquals("12345,Govt HSS Test,T,D01,chief123", value("SELECT * FROM school_master"));
        assertEquals("12345,PC1", value("SELECT * FROM school_registration_details"));
    }

    @Test
    public void b_chiefLogsIn() throws Exception {
        logIn(0, "12345", "chief123");
        settle();
        assertTrue(Variables.ch.isVisible());
        assertFalse(Variables.al.isVisible());
        assertEquals("0", Variables.valUserType);
        assertEquals("Govt HSS Test", Variables.valSchoolName);
        assertEquals("PC1", Variables.valcomputerID);
        assertEquals("1,12345,Govt HSS Test,0", value("SELECT * FROM tbl_login"));
        // The chief's window is hidden so the next test can check that a wrong password leaves it
        // hidden.
        onEdt(() -> Variables.ch.setVisible(false));
    }

    @Test
    public void c_wrongPasswordIsRefused() throws Exception {
        logIn(0, "12345", "wrong");
        assertEquals("Invalid user name or password", answer(JOptionPane.OK_OPTION));
        settle();
        assertTrue(Variables.al.isVisible());
        assertFalse(Variables.ch.isVisible());
    }

    @Test
    public void d_invigilatorLogsInOnceARangeIsSaved() throws Exception {
        // User type 1 is refused with these credentials until insertInvigilatorDetails writes the
        // invigilator row for school 12345; the same log-in then opens its window.
        logIn(1, "12345", "D01");
        assertEquals("Invalid user name or password", answer(JOptionPane.OK_OPTION));
        Variables.dbProcess.insertInvigilatorDetails("12345");
        logIn(1, "12345", "D01");
        settle();
        assertTrue(Variables.fhm.isVisible());
        assertEquals("1", Variables.valUserType);
    }

    private static void logIn(int userType, String user, String password) throws Exception {
        AdminLogin form = Variables.al;
        JComboBox<String> type = field(form, "cmbUserType");
        JTextField name = field(form, "txtUserName");
        JTextField secret = field(form, "txtPassword");
        // The form is made visible and all inputs set in one event-thread step, since a successful
        // log-in hides the form.
        onEdt(() -> {
            form.setVisible(true);
            type.setSelectedIndex(userType);
            name.setText(user);
            secret.setText(password);
        });
        click((JButton) field(form, "btnLogin"));
    }
}
