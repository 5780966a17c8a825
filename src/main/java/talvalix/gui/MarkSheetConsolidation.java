/*
 * Shows a read-only table with one row for each student who attended: serial number, register
 * number, practical mark, digital portfolio mark and total. It can also write the same rows to a
 * PDF report and open it. The constructor builds the form and calls getActivityList(0) to fill the
 * table. The Generate PDF button calls getActivityList(1), which reloads everything from
 * Variables.dbProcess, rebuilds the table, and then passes the collected marks_details rows to
 * PdfGroup. School name and code, the report folder and the database access all come from static
 * state in Variables.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.util.CommonUtilities;
import talvalix.util.Variables;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class MarkSheetConsolidation extends javax.swing.JInternalFrame {

    /*
     * Creates new form MarkSheetConsolidation
     */
    public MarkSheetConsolidation() {
        initComponents();
        // initComponents leaves the button disabled, so it is switched on here once the form is
        // built.
        btnPdf.setEnabled(true);
        jLabel8.setForeground(Constants.TEXT_COLOR);
        CommonUtilities.setButtonDefault(btnPdf);
        // Fills the table straight away with stat 0, which loads the rows but writes no PDF.
        getActivityList(0);

    }

    /*
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel8 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tblMarklist = new javax.swing.JTable();
        btnPdf = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();

        setClosable(true);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // With a null layout, every component below is placed by its absolute bounds, and nothing
        // resizes with the frame.
        getContentPane().setLayout(null);

        jLabel8.setFont(new java.awt.Font("DejaVu Sans", 0, 36));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("Marksheet - Consolidation");
        jLabel8.setAlignmentX(0.5F);
        getContentPane().add(jLabel8);
        jLabel8.setBounds(96, 6, 570, 50);

        tblMarklist.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sl No", "RegNo", "Practical", "Digital Portfolio", "Total Score"
            }
        ) {
            // Every column is read-only, so users cannot edit marks in the table; the code can
            // still fill cells, because setValueAt on the model does not consult isCellEditable.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tblMarklist.setGridColor(new java.awt.Color(0, 0, 0));
        tblMarklist.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tblMarklist);
        // The guard always passes because the model above defines five columns. The serial and
        // register number columns ask for a preferred width of 1, far below the other columns, so
        // they start narrow.
        if (tblMarklist.getColumnModel().getColumnCount() > 0) {
            tblMarklist.getColumnModel().getColumn(0).setResizable(false);
            tblMarklist.getColumnModel().getColumn(0).setPreferredWidth(1);
            tblMarklist.getColumnModel().getColumn(1).setResizable(false);
            tblMarklist.getColumnModel().getColumn(1).setPreferredWidth(1);
            tblMarklist.getColumnModel().getColumn(2).setResizable(false);
            tblMarklist.getColumnModel().getColumn(3).setResizable(false);
            tblMarklist.getColumnModel().getColumn(4).setResizable(false);
        }

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 81, 820, 330);

        btnPdf.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        btnPdf.setText("Generate PDF");
        btnPdf.setEnabled(false);
        btnPdf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPdfActionPerformed(evt);
            }
        });
        getContentPane().add(btnPdf);
        btnPdf.setBounds(536, 420, 190, 34);

        jPanel1.setBackground(java.awt.Color.white);

        // The white panel covers the whole frame and is added last. In a null-layout container,
        // later children paint beneath earlier ones, so the panel forms the background behind the
        // label, table and button.
        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 1310, 920);

        pack();
    }

    private void btnPdfActionPerformed(java.awt.event.ActionEvent evt) {
        // Reruns the whole load with stat 1, so the PDF reflects the database at the moment of the
        // click rather than the rows shown earlier.
        getActivityList(1);
    }

    /*
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Set the Nimbus look and feel. If Nimbus is not available, stay with
         * the default look and feel.
         */
        try {
            // Standalone launch for trying the frame on its own; a look-and-feel failure is only
            // logged, and the default look stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(MarkSheetConsolidation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(MarkSheetConsolidation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(MarkSheetConsolidation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(MarkSheetConsolidation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /*
         * Create and display the form
         */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new MarkSheetConsolidation().setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnPdf;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tblMarklist;

    /**
     * Reloads the attended students and their marks into the table. When stat is 1, it also writes
     * them to Marklist_Consolidation under Variables.REPORT_PATH and opens the result; any other
     * stat only refreshes the table. Each call reapplies the renderers and header styling, then
     * rewrites every row.
     */
    private void getActivityList(int stat) {
        String school_name = Variables.valSchoolName;
        Vector<String> register_number = new Vector<>();
        Vector<Vector> marklist1 = new Vector<>();
        // -------------------------------------------------------------------------------
        //                          Table Header special display settings
        //--------------------------------------------------------------------------------
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        // One centred renderer instance is shared by all five columns.
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        tblMarklist.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        tblMarklist.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblMarklist.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblMarklist.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        tblMarklist.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        tblMarklist.setRowHeight(25);
        DefaultTableModel tableModel = (DefaultTableModel) tblMarklist.getModel();
        String invigilator = Variables.valUserName;
       
        // This count sizes the model and every array below. The register number list and the part
        // 3 rows must each hold at least this many entries, in the same student order, because
        // both are read by the same index i.
        int studentscount = Variables.dbProcess.count_student_attended();
        ArrayList<String> registerNumberList = Variables.dbProcess.get_register_number_of_student_attended();
        // setRowCount drops rows beyond the new count and adds empty ones up to it. The loop then
        // overwrites every remaining row, so a repeat call leaves no stale rows.
        tableModel.setRowCount(studentscount);
        tblMarklist.getTableHeader().setPreferredSize(new Dimension(25, 25));
        tblMarklist.getTableHeader().setFont(new Font("Arial", 1, 15));
        double[] total1 = new double[studentscount];
        double[] total2 = new double[studentscount];
        double[] total3 = new double[studentscount];
        
         System.out.println("count "+studentscount);
        // Each row has six slots, but only indexes 0 to 4 are filled, matching the five columns
        // given to CreatePDF.
        String[][] marks_details = new String[studentscount][6];
           String[][] students_details2 = Variables.dbProcess.get_student_part3marks(studentscount);
        double total = 0;

        for (int i = 0; i < studentscount; i++) {
             // Column 1 of each part 3 row is either "A" (matched without case), which marks the
             // student absent, or a number. Any other text throws NumberFormatException in
             // Double.valueOf, and a null value throws on equalsIgnoreCase.
             String examStatus = students_details2[i][1];
                System.out.println("exam status " + examStatus);
              if (!examStatus.equalsIgnoreCase("A")) {
                  double m1 = Double.valueOf(students_details2[i][1]);
                    total3[i] = m1;
                   total = total1[i] + total2[i] + 0;
                  
                  total = Math.round(total);
                  // Index 0 of the practical array feeds the Practical column and index 1 the
                  // Digital Portfolio column.
                  double[] practical = Variables.dbProcess.get_practical_marks(registerNumberList.get(i));
                  tblMarklist.getModel().setValueAt(i + 1, i, 0);
                 tblMarklist.getModel().setValueAt(registerNumberList.get(i), i, 1);
                tblMarklist.getModel().setValueAt(practical[0], i, 2);
                  tblMarklist.getModel().setValueAt(practical[1], i, 3);
                     marks_details[i][0] = "" + (i + 1);
                    marks_details[i][1] = registerNumberList.get(i);
                   marks_details[i][2] = "" + practical[0];
                  marks_details[i][3] = "" + practical[1];
                // The total is total plus the rounded sum of the two practical marks, written as a
                // double string. For example, with total 0, marks 12.5 and 7.25 sum to 19.75,
                // round to 20 and show as "20.0".
                marks_details[i][4] = "" + (total + Math.round(practical[0] + practical[1]));
                  tblMarklist.getModel().setValueAt(marks_details[i][4], i, 4);
            } else  {
                // Absent students keep their serial and register number but show "Ab" in both mark
                // columns and the total, in the table and in the PDF rows alike.
                tblMarklist.getModel().setValueAt(i + 1, i, 0);
                 tblMarklist.getModel().setValueAt(registerNumberList.get(i), i, 1);
                tblMarklist.getModel().setValueAt("Ab", i, 2);
                 tblMarklist.getModel().setValueAt("Ab", i, 3);
               tblMarklist.getModel().setValueAt("Ab", i, 4);
               marks_details[i][0] = "" + (i + 1);
               marks_details[i][1] = registerNumberList.get(i);
               marks_details[i][2] = "Ab";
              marks_details[i][3] = "Ab";
                marks_details[i][4] = "Ab";
            }
        }
        
        if (stat == 1) {
            PdfGroup mypdf = new PdfGroup();
            // Label and value pairs for the report header: the school code, then the school name.
            String[] School = {"Schoolcode", Variables.valSchoolCode, "Name of School ", school_name};
            
            String[] Columns = {"Serial No.", "Register No.", "Practical", "Digital Portfolio", "Total"};
            
            mypdf.CreatePDF(Variables.REPORT_PATH + "/Marklist_Consolidation", School, Columns, 5, studentscount, marks_details);
            if (Desktop.isDesktopSupported()) {
                try {
                    // The file opened is the base path with ".pdf" appended. It opens in the
                    // system's default viewer only if it exists; an IOException leaves it unopened
                    // with no message.
                    File myFile = new File(Variables.REPORT_PATH + "/Marklist_Consolidation" + ".pdf");
                    if (myFile.exists()) {
                        Desktop.getDesktop().open(myFile);
                    }
                } catch (IOException ex) {
                }
            }
        }
    }
}
