package talvalix;

import talvalix.db.DBCon;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a fresh database from the schema, SQL on it, the private parts of a form, and
 * clicks and answers to the dialogs a form opens, as a user gives them.
 */
public final class ExamFixture {

    private ExamFixture() {
    }

    /**
     * Creates the tables of the test database anew from the schema. The database itself stays, so
     * the program's open connection keeps working.
     */
    public static void resetDatabase() throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://" + DBCon.DB_HOST + ":3306/?useSSL=false",
                DBCon.DB_USER, DBCon.DB_PASSWORD); Statement st = con.createStatement()) {
            st.execute("CREATE DATABASE IF NOT EXISTS " + DBCon.DB_NAME);
        }
        for (String table : rows("SHOW TABLES")) {
            sql("DROP TABLE " + table);
        }
        String schema = new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), StandardCharsets.UTF_8);
        StringBuilder statements = new StringBuilder();
        for (String line : schema.split("\n")) {
            if (!line.startsWith("--")) {
                statements.append(line).append('\n');
            }
        }
        for (String statement : statements.toString().split(";")) {
            if (!statement.trim().isEmpty()) {
                sql(statement);
            }
        }
    }

    /**
     * A school, this computer's registration and, where given, register numbers from..to.
     */
    public static void school(int from, int to) throws Exception {
        sql("INSERT INTO school_master VALUES ('12345', 'Govt HSS Test', 'T', 'D01', 'chief123')");
        sql("INSERT INTO school_registration_details VALUES ('12345', 'PC1')");
        if (from > 0) {
            sql("INSERT INTO tbl_strength VALUES ('12345', '" + from + "', '" + to + "')");
            sql("INSERT INTO tbl_invigilators VALUES (1, 'name', 'Govt HSS Test', 'Designation', '12345', 'D01', '5550100000')");
            for (int k = from; k <= to; k++) {
                sql("INSERT INTO student_registration VALUES ('" + k + "', '12345', '', '', '', 0, 0, 0)");
            }
        }
    }

    public static int sql(String statement) throws Exception {
        try (Connection con = connect(); Statement st = con.createStatement()) {
            return st.executeUpdate(statement);
        }
    }

    /**
     * Each row of the query, its columns joined by commas.
     */
    public static List<String> rows(String query) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection con = connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(query)) {
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= columns; i++) {
                    row.append(i > 1 ? "," : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    public static String value(String query) throws Exception {
        List<String> rows = rows(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The row whose cell in the column reads the value, for tables whose query leaves the row order open.
     */
    public static int rowOf(JTable table, int column, String value) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (value.equals(String.valueOf(table.getValueAt(row, column)))) {
                return row;
            }
        }
        throw new AssertionError("no row " + value);
    }

    private static Connection connect() throws Exception {
        return DriverManager.getConnection(DBCon.DB_URL, DBCon.DB_USER, DBCon.DB_PASSWORD);
    }

    /**
     * A private field of a form, such as one of its text fields.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object form, String name) throws Exception {
        Class<?> type = form.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(form);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }

    public static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /**
     * Clicks the button without waiting, as the click may open a dialog.
     */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Waits for the next dialog, gives it the answer (an option such as JOptionPane.YES_OPTION, or
     * the text of an input dialog) and returns its message.
     */
    public static String answer(Object answer) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            JOptionPane[] found = new JOptionPane[1];
            onEdt(() -> found[0] = findDialog());
            JOptionPane pane = found[0];
            if (pane != null) {
                String message = String.valueOf(pane.getMessage());
                onEdt(() -> {
                    if (answer instanceof String) {
                        pane.setInputValue(answer);
                        pane.setValue(JOptionPane.OK_OPTION);
                    } else {
                        pane.setValue(answer);
                    }
                });
                while (pane.isShowing()) {
                    Thread.sleep(50);
                }
                return message;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog opened");
    }

    /**
     * Lets the events queued so far run.
     */
    public static void settle() throws Exception {
        Thread.sleep(300);
        onEdt(() -> {
        });
    }

    /**
     * Asks the event thread every 100 ms, for up to 10 s, until the lookup finds something.
     */
    private static <T> T waitFor(String what, java.util.function.Supplier<T> lookup) throws Exception {
        for (int i = 0; i < 100; i++) {
            Object[] found = new Object[1];
            onEdt(() -> found[0] = lookup.get());
            if (found[0] != null) {
                @SuppressWarnings("unchecked")
                T result = (T) found[0];
                return result;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(what + " did not open");
    }

    /**
     * The showing window of this type, once it has opened.
     */
    public static <T extends Window> T window(Class<T> type) throws Exception {
        return waitFor(type.getSimpleName(), () -> {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            return null;
        });
    }

    /**
     * The visible internal frame of this type on the desktop, once it has opened.
     */
    public static <T extends JInternalFrame> T frame(JDesktopPane desktop, Class<T> type) throws Exception {
        return waitFor(type.getSimpleName(), () -> {
            for (JInternalFrame frame : desktop.getAllFrames()) {
                if (type.isInstance(frame) && frame.isVisible()) {
                    return type.cast(frame);
                }
            }
            return null;
        });
    }

    /**
     * Picks the file in the file chooser that is open, as a user who types its name and approves.
     */
    public static void chooseFile(java.io.File file) throws Exception {
        JFileChooser chooser = waitFor("file chooser", () -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof java.awt.Dialog && find(window, JFileChooser.class) != null) {
                    return find(window, JFileChooser.class);
                }
            }
            return null;
        });
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    private static JOptionPane findDialog() {
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                JOptionPane pane = find(window, JOptionPane.class);
                if (pane != null) {
                    return pane;
                }
            }
        }
        return null;
    }

    private static <T extends Component> T find(Component component, Class<T> type) {
        if (type.isInstance(component) && component.isShowing()) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
