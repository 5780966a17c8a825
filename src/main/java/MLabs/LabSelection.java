/*
 * Lab selection of the chief: the labs of both years, each with a tick that is stored at once
 * (lab_master.is_selected), and the number ticked per year against the limits of lab_settings.
 * Confirm fixes the selection once each year has its number of labs. Closing the window, by its
 * button too, fires WINDOW_CLOSING so that the chief's window reloads.
 */
package MLabs;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Each tick is written to the database the moment it changes, so the table and the stored
 * selection stay in step. Confirm only checks the stored counts and then asks confirmLabSelection
 * to fix the selection.
 */
public class LabSelection extends JFrame {

    public LabSelection() {
        initComponents();
        loadLabs();
        showCounts();
    }

    private void initComponents() {
        setTitle("Lab Selection");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        lblCounts.setFont(new Font("Ubuntu", Font.BOLD, 16));
        lblCounts.setForeground(Constants.TEXT_COLOR);
        getContentPane().add(lblCounts, BorderLayout.NORTH);
        tblLabs.setRowHeight(25);
        getContentPane().add(new JScrollPane(tblLabs), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnConfirm.setText("Confirm");
        btnConfirm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmActionPerformed();
            }
        });
        btnClose.setText("Close");
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The button sends an event instead of calling dispose, so window listeners run
                // just as they do for the close box.
                dispatchEvent(new WindowEvent(LabSelection.this, WindowEvent.WINDOW_CLOSING));
            }
        });
        buttons.add(btnConfirm);
        buttons.add(btnClose);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    private void loadLabs() {
        // A new model is built on each load. Column 0 holds Boolean, so JTable draws it as a check
        // box; the other columns are strings from the lab map.
        DefaultTableModel model = new DefaultTableModel(new String[] { "Select", "ID", "Lab", "Description", "Year" }, 0) {
            @Override
            public Class<?> getColumnClass(int column) {
                return column == 0 ? Boolean.class : String.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                // This is read on each edit attempt, so once IS_LAB_CONFIRMED is 1 no tick can
                // change. The other columns are never editable.
                return column == 0 && Constants.IS_LAB_CONFIRMED != 1;
            }
        };
        List<Map<String, String>> labs = Variables.dbProcess.getAllLabs();
        for (Map<String, String> lab : labs) {
            // An is_selected of "1" gives a ticked box; any other value, null included, gives an
            // unticked one.
            model.addRow(new Object[] { "1".equals(lab.get("is_selected")), lab.get("id"), lab.get("text"), lab.get("description"), lab.get("year") });
        }
        // The listener is added after the rows, so filling the model does not call labTicked.
        model.addTableModelListener(new javax.swing.event.TableModelListener() {
            public void tableChanged(TableModelEvent evt) {
                // Only edits of the tick column reach labTicked, and getFirstRow is the row that
                // was edited.
                if (evt.getType() == TableModelEvent.UPDATE && evt.getColumn() == 0) {
                    labTicked(model, evt.getFirstRow());
                }
            }
        });
        tblLabs.setModel(model);
    }

    /**
     * A tick past the year's limit is taken back.
     */
    private void labTicked(DefaultTableModel model, int row) {
        int id = Integer.parseInt((String) model.getValueAt(row, 1));
        int year = Integer.parseInt((String) model.getValueAt(row, 4));
        boolean selected = (Boolean) model.getValueAt(row, 0);
        // Year 1 uses FIRST_YEAR_LIMIT; every other year value uses SECOND_YEAR_LIMIT.
        int limit = year == 1 ? Constants.FIRST_YEAR_LIMIT : Constants.SECOND_YEAR_LIMIT;
        // Only a new tick is checked against the limit; an untick always goes through. For
        // example, with a limit of 4 and a count of 4 already, the tick is refused.
        if (selected && Variables.dbProcess.getCountsOfLabs(id, year) >= limit) {
            JOptionPane.showMessageDialog(this, "Only " + limit + " labs of year " + year + " can be selected");
            // This setValueAt fires another column-0 UPDATE, so labTicked runs again with selected
            // false. That run stores 0 for the lab and refreshes the counts.
            model.setValueAt(Boolean.FALSE, row, 0);
            return;
        }
        // The stored value is 1 for ticked and 0 for unticked, and the counts label is rebuilt
        // from the database after each write.
        Variables.dbProcess.updateLab(id, selected ? 1 : 0);
        showCounts();
    }

    private void showCounts() {
        Map<String, String> counts = Variables.dbProcess.getSelectedLabCount();
        // The numbers come from getSelectedLabCount, so the label shows what is stored, not what
        // the table cells hold.
        lblCounts.setText("  Year 1 : " + counts.get("first_year") + " of " + Constants.FIRST_YEAR_LIMIT
                + " labs selected        Year 2 : " + counts.get("second_year") + " of " + Constants.SECOND_YEAR_LIMIT + " labs selected");
    }

    private void btnConfirmActionPerformed() {
        Map<String, String> counts = Variables.dbProcess.getSelectedLabCount();
        // Both years must equal their limit exactly; fewer or more labs in either year are refused
        // with the message below.
        if (Integer.parseInt(counts.get("first_year")) != Constants.FIRST_YEAR_LIMIT
                || Integer.parseInt(counts.get("second_year")) != Constants.SECOND_YEAR_LIMIT) {
            JOptionPane.showMessageDialog(this, "Select " + Constants.FIRST_YEAR_LIMIT + " labs of year 1 and "
                    + Constants.SECOND_YEAR_LIMIT + " labs of year 2");
        } else if (JOptionPane.showConfirmDialog(this, "The selection cannot be changed later. Confirm it?", "Confirm",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION && Variables.dbProcess.confirmLabSelection()) {
            JOptionPane.showMessageDialog(this, "Lab selection confirmed");
            // The window closes through the same event as the Close button.
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
        }
    }

    // Variables declaration - do not modify
    private final JButton btnClose = new JButton();
    private final JButton btnConfirm = new JButton();
    private final JLabel lblCounts = new JLabel();
    private final JTable tblLabs = new JTable();
    // End of variables declaration
}
