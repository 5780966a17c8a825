/*
 * Records ranges of register numbers for the school and shows every stored range with its student
 * count, followed by a total row. Save validates the two digit-only fields, checks the range
 * against stored ones with isRangeExists, then calls update_register_numbers and, through
 * updateInfo, update_tbl_students. Only when both succeed is the table rebuilt by getRanges and
 * insertInvigilatorDetails called if check_tbl_invigilators returns false. The two Close buttons
 * hide this frame and call setVisible(true) on an object held in Variables. All data access goes
 * through the shared Variables.dbProcess object.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.util.CommonUtilities;
import talvalix.util.Variables;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Top-level frame using AbsoluteLayout, so positions come from the AbsoluteConstraints in
 * initComponents.
 */
public class B_NumberOfStudents extends JFrame {

    /**
     * getRanges needs tblStudents built by initComponents, and both run before the window is
     * resized. The supplementary checkbox and jButton3 are hidden here, so a fresh frame offers
     * only Save and jButton2's Close.
     */
    public B_NumberOfStudents() {
        initComponents();
        getRanges();
        setSize(Variables.screenDimension);

        jCheckBoxSupple.setVisible(false);
        // Each field gets a JTextFieldLimit document built with 7, replacing the document the
        // field was created with.
        txtFrom.setDocument(new JTextFieldLimit(7));
        txtTo.setDocument(new JTextFieldLimit(7));

        CommonUtilities.setButtonDefault(jButton1);
        CommonUtilities.setButtonDefault(jButton3);

        jLabel9.setForeground(Constants.TEXT_COLOR);
        jLabel9.setText(Constants.EXAM_NAME);

        jButton3.setVisible(false);

    }

    /**
     * Rebuilds the range table from get_tbl_ranges: one row per range plus a final total row, so
     * the model gets count_ranges()+1 rows. Each row holds a 1-based serial, the lower limit, the
     * upper limit and the student count, and the counts are parsed as int and summed. For example,
     * two ranges with counts 30 and 25 give rows 1 and 2, then a third row reading Total and 55.
     * The list must hold at least count_ranges() rows of three values with a numeric third value,
     * or get or parseInt throws.
     */
    private void getRanges() { 
        Vector data = new Vector();
        Vector column = new Vector();  
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment( JLabel.CENTER );
        
        tblStudents.getColumnModel().getColumn(0).setCellRenderer( centerRenderer );
        tblStudents.getColumnModel().getColumn(1).setCellRenderer( centerRenderer );
        tblStudents.getColumnModel().getColumn(2).setCellRenderer( centerRenderer );
        
       tblStudents.setRowHeight(25);
       DefaultTableModel tableModel = (DefaultTableModel)tblStudents.getModel();
       int Count = Variables.dbProcess.count_ranges();
       // setRowCount trims or pads the model, so rows left from an earlier call beyond the new
       // size disappear and the total row always lands at index Count.
       tableModel.setRowCount(Count+1);
       tblStudents.getTableHeader().setPreferredSize(new Dimension(25,25));
       tblStudents.getTableHeader().setFont(new Font("Arial", Font.BOLD, 15));
       int totalStrength=0;
       jButton3.setVisible(false);
       
        ArrayList<ArrayList<String>> ranges = Variables.dbProcess.get_tbl_ranges();
            for (int i = 0; i < Count; i++) {
                // i + 1 is stored as an Integer, the class that column 0 declares.
                tblStudents.getModel().setValueAt(i + 1, i, 0);
                tblStudents.getModel().setValueAt(ranges.get(i).get(0), i, 1);
                tblStudents.getModel().setValueAt(ranges.get(i).get(1), i, 2);
                tblStudents.getModel().setValueAt(ranges.get(i).get(2), i, 3);
                int Strength = Integer.parseInt(ranges.get(i).get(2));
                totalStrength+=Strength;
                tblStudents.repaint();
            }
        // The Total label sits in the upper-limit column so the sum lines up under the count
        // column.
        tblStudents.getModel().setValueAt("Total", Count, 2);
        tblStudents.getModel().setValueAt(totalStrength, Count, 3);
       
      
       
    }
    
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tblStudents = new JTable();
        jLabel2 = new JLabel();
        jLabel5 = new JLabel();
        jButton1 = new JButton();
        jLabel6 = new JLabel();
        jButton3 = new JButton();
        txtFrom = new JTextField();
        txtTo = new JTextField();
        jLabel9 = new JLabel();
        jCheckBoxSupple = new JCheckBox();
        jButton2 = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());

        // The model starts with four empty rows that getRanges resizes and overwrites; no cell is
        // editable, and column 0 is declared Integer to match the serial values.
        tblStudents.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Slno", "Lower Limit", "Upper Limit", "No. of Students"
            }
        ) {
            Class[] types = new Class [] {
                Integer.class, Object.class, Object.class, Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(tblStudents);
        if (tblStudents.getColumnModel().getColumnCount() > 0) {
            // Column 0 gets the narrowest preferred width so the serial numbers take little space.
            tblStudents.getColumnModel().getColumn(0).setPreferredWidth(1);
        }

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(80, 260, 800, 200));

        jLabel2.setFont(new Font("Arial", 1, 14));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Register Number From");
        getContentPane().add(jLabel2, new AbsoluteConstraints(60, 140, 250, 30));

        jLabel5.setFont(new Font("Arial", 1, 14));
        getContentPane().add(jLabel5, new AbsoluteConstraints(80, 190, -1, -1));

        jButton1.setFont(new Font("Arial", 1, 14));
        jButton1.setText("Save ");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(630, 200, 80, 30));

        jLabel6.setFont(new Font("Arial", 1, 14));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("To");
        getContentPane().add(jLabel6, new AbsoluteConstraints(480, 140, 70, 30));

        jButton3.setFont(new Font("Arial", 1, 14));
        jButton3.setText("Close");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new AbsoluteConstraints(510, 200, 80, 30));        

        txtFrom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtFromActionPerformed(evt);
            }
        });
        // Non-digit typed characters are consumed here by txtFromKeyTyped before they reach the
        // field.
        txtFrom.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtFromKeyTyped(evt);
            }
        });
        getContentPane().add(txtFrom, new AbsoluteConstraints(330, 140, 140, 40));

        txtTo.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtToKeyTyped(evt);
            }
        });
        getContentPane().add(txtTo, new AbsoluteConstraints(560, 140, 140, 40));

        jLabel9.setFont(new Font("DejaVu Sans", 0, 36));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText("Model IT Examination 2017");
        jLabel9.setAlignmentX(0.5F);
        getContentPane().add(jLabel9, new AbsoluteConstraints(30, 0, 750, 70));

        jCheckBoxSupple.setText("Register supplementary exam");
        jCheckBoxSupple.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxSuppleActionPerformed(evt);
            }
        });
        getContentPane().add(jCheckBoxSupple, new AbsoluteConstraints(130, 80, -1, -1));

        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(780, 200, 100, -1));

        pack();
    }
   
   /**
    * The checks run in order, and the first failure shows its message and stops. For example, From
    * 1800100 and To 1800050 pass the empty, numeric and bound checks but fail the
    * lower-greater-than-upper check, which focuses To. Because From must be at least 1800000, To
    * at most 2500000 and From no greater than To, an accepted range lies wholly inside those
    * bounds.
    */
   private void jButton1ActionPerformed(ActionEvent evt) {  
       
       String lower_limit = txtFrom.getText();
       String upper_limit = txtTo.getText();
       // The school code is read on every click, before validation, because both the range update
       // and the invigilator insert need it.
       String school = Variables.dbProcess.get_schoolCode();

       if (lower_limit.equals("")) {                                 //LOWER LIMIT CHECKINGS
            JOptionPane.showMessageDialog(null, "Please Enter lower limit");
            txtFrom.requestFocus();
        } else if (upper_limit.equals("")) {                        //UPPER LIMIT CHECKINGS
            JOptionPane.showMessageDialog(null, "Please Enter upper limit");
            txtTo.requestFocus();
        } else if (!isNumeric(lower_limit)) {
            JOptionPane.showMessageDialog(null, "Please Enter a valid number as lower limit");
            txtFrom.requestFocus();
        } else if (!isNumeric(upper_limit)) {
            JOptionPane.showMessageDialog(null, "Please Enter a valid number as upper limit");
            txtTo.requestFocus();
        } else if (Integer.parseInt(lower_limit) < 1800000) {
            JOptionPane.showMessageDialog(null, "Please Enter a valid register number");
            txtFrom.requestFocus();
        } else if (Integer.parseInt(upper_limit) > 2500000) {
            JOptionPane.showMessageDialog(null, "Please Enter a valid register number");
            txtTo.requestFocus();
        } else if (Integer.parseInt(lower_limit) > Integer.parseInt(upper_limit)) {
            JOptionPane.showMessageDialog(null, "Lower limit cannot be greater than the upper limit");
            txtTo.requestFocus();
        } else if ((Variables.dbProcess.isRangeExists(lower_limit, upper_limit))) {
            JOptionPane.showMessageDialog(null, "Register number alredy exist in another range. Please check the range");
        } else {       
            // The && short-circuits, so update_tbl_students runs only when update_register_numbers
            // succeeded; if either returns false, a message says so and the fields keep their
            // text.
            boolean flag_insert = Variables.dbProcess.update_register_numbers(school, lower_limit, upper_limit);             
            if (flag_insert && updateInfo(lower_limit, upper_limit)) {
                JOptionPane.showMessageDialog(null, "Successfully Inserted");
                getRanges();
                // insertInvigilatorDetails runs only when check_tbl_invigilators returns false.
                if (!Variables.dbProcess.check_tbl_invigilators()) {
                    Variables.dbProcess.insertInvigilatorDetails(school);
                }
                // The fields are cleared only after a successful save, ready for the next range.
                txtFrom.setText("");
                txtTo.setText("");
                
            } else {
                JOptionPane.showMessageDialog(null, "The range could not be saved");
            }
        }
       
    }

    /**
     * Passes the accepted limits unchanged to update_tbl_students and returns its result.
     */
    public boolean updateInfo(String lower_limit, String upper_limit) {
        boolean flag = Variables.dbProcess.update_tbl_students(lower_limit, upper_limit);
        return flag;
    }
    
    /**
     * True when the whole string parses as an int. Empty strings and values outside int range give
     * false, though the Save handler has already rejected empty input before calling this.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException nfe) {                      //not a number
            return false;
        }
    } 
    
    /**
     * Hides this frame and calls setVisible(true) on Variables.ci.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        setVisible(false);
        Variables.ci.setVisible(true);
    }

    /**
     * Consumes non-digit characters so they never reach the field's document.
     */
    private void txtFromKeyTyped(KeyEvent evt) {
        char c = evt.getKeyChar();               //To read only numbers
        if (!Character.isDigit(c)) {
            evt.consume();
        }
    }
    
    private void txtToKeyTyped(KeyEvent evt) {
        char c = evt.getKeyChar();               //To read only numbers
        if (!Character.isDigit(c)) {
            evt.consume();
        }
    }
    
    private void txtFromActionPerformed(ActionEvent evt) {                                        
    }                                       
   
    /**
     * With false, hides the range table and disables the To field; true restores both.
     */
    public void showOrHideAll(boolean status){                          //Shows or hides the range table and the upper limit field
        tblStudents.setVisible(status);
        txtTo.setEnabled(status);
    }      
    
    /**
     * When checked, switches to single-number entry: the table is hidden, To is disabled and the
     * label is reworded. Unchecking restores the range form.
     */
    private void jCheckBoxSuppleActionPerformed(ActionEvent evt) {                                                
        if (jCheckBoxSupple.isSelected()) {
            showOrHideAll(false);
            jLabel2.setText("Enter the Register Number");
        } else {
            showOrHideAll(true);
            jLabel2.setText("Register Number From");
        }
    }                                               

    /**
     * Hides this frame and calls setVisible(true) on Variables.ch.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         

         setVisible(false);
         Variables.ch.setVisible(true);
    }                                        
  
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Creates and shows the frame on the event dispatch thread; Variables.dbProcess must be
        // set first because the constructor queries it.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new B_NumberOfStudents().setVisible(true);
            }
        });
    }
 

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JCheckBox jCheckBoxSupple;
    private JLabel jLabel2;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JTable tblStudents;
    /**
     * Typed input is limited to digits by txtFromKeyTyped, and the field uses the JTextFieldLimit
     * document set in the constructor.
     */
    private JTextField txtFrom;
    private JTextField txtTo;
    // End of variables declaration                   
}
