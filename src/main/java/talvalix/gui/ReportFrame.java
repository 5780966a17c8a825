/*
 * Base of the report windows of the Reports and Log menus: a heading, a row of controls and a
 * read-only table that showRows fills.
 */
package talvalix.gui;

import talvalix.constants.Constants;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ReportFrame extends JInternalFrame {

    protected JLabel lblHeading = new JLabel();
    protected JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected JTable table = new JTable();

    public ReportFrame(String title) {
        super(title, true, true, true, true);
        lblHeading.setFont(new Font("Ubuntu", Font.BOLD, 22));
        lblHeading.setForeground(Constants.TEXT_COLOR);
        lblHeading.setText(title);
        JPanel top = new JPanel(new BorderLayout());
        top.add(lblHeading, BorderLayout.NORTH);
        top.add(controls, BorderLayout.SOUTH);
        getContentPane().add(top, BorderLayout.NORTH);
        table.setRowHeight(25);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Shows the rows under the given column names; a row shorter than the columns leaves the rest
     * empty.
     */
    public void showRows(String[] columns, List<? extends List<?>> rows) {
        DefaultTableModel model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (List<?> row : rows) {
            model.addRow(row.subList(0, Math.min(row.size(), columns.length)).toArray());
        }
        table.setModel(model);
    }
}
