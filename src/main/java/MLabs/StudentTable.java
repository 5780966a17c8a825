/*
 * Table of students for the batch windows: the given map keys as columns, with a tick column in
 * front when students are to be picked.
 */
package MLabs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class StudentTable extends JTable {

    private final boolean ticks;

    StudentTable(boolean ticks) {
        this.ticks = ticks;
        setRowHeight(25);
    }

    /**
     * Shows one row per map, the values of keys under the names in columns.
     */
    void load(List<Map<String, String>> rows, String[] columns, String[] keys) {
        DefaultTableModel model = new DefaultTableModel(0, 0) {
            @Override
            public Class<?> getColumnClass(int column) {
                return ticks && column == 0 ? Boolean.class : String.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return ticks && column == 0;
            }
        };
        if (ticks) {
            model.addColumn("Select");
        }
        for (String column : columns) {
            model.addColumn(column);
        }
        for (Map<String, String> row : rows) {
            List<Object> cells = new ArrayList<>();
            if (ticks) {
                cells.add(Boolean.FALSE);
            }
            for (String key : keys) {
                cells.add(row.get(key));
            }
            model.addRow(cells.toArray());
        }
        setModel(model);
    }

    /**
     * The batch chosen in a combo whose first item stands for all batches (0) and whose other
     * items follow the batch list.
     */
    static int chosenBatch(javax.swing.JComboBox<String> combo, List<Map<String, String>> batches) {
        int index = combo.getSelectedIndex();
        return index <= 0 ? 0 : Integer.parseInt(batches.get(index - 1).get("batch_id"));
    }

    void tickAll(boolean value) {
        for (int row = 0; row < getRowCount(); row++) {
            getModel().setValueAt(value, row, 0);
        }
    }

    /**
     * The register numbers, in the first column after the tick, of the ticked rows.
     */
    List<Integer> ticked() {
        List<Integer> registerNumbers = new ArrayList<>();
        for (int row = 0; row < getRowCount(); row++) {
            if (Boolean.TRUE.equals(getModel().getValueAt(row, 0))) {
                registerNumbers.add(Integer.valueOf((String) getModel().getValueAt(row, 1)));
            }
        }
        return registerNumbers;
    }
}
