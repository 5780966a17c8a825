/*
 * Shows one student's marks in a closable internal frame. The combo box is filled with register
 * numbers from Variables.dbProcess. Choosing a non-blank entry copies it into the read-only
 * txtRegno and enables Show Marks. onBtnShowDetails then reads that number, loads four mark sets
 * and writes them into the labels and the rounded totals strip. Generate PDF reruns the same
 * lookup and also hands the arrays to PdfIndividual. The order of use is select, then Show Marks,
 * then Generate PDF, because only Show Marks enables the PDF button and every new selection
 * disables it again.
 */
package talvalix.gui;

import talvalix.util.CommonUtilities;
import talvalix.util.Variables;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Every widget is a field created in initComponents, so nothing here may be touched before that
 * method has run. The register-number list is loaded once by the constructor and is rebuilt only
 * when initRegNumber is called again.
 */
public class MarkListIndividual extends javax.swing.JInternalFrame {

    /**
     * Creates new form MarkListIndividual
     */
    public MarkListIndividual() {
        // Must come first, because the lines below dereference btnShowDetails, btnPdf and
        // cmbRegNo, which are null until initComponents assigns them.
        initComponents();
        // Show Marks stays unusable until cmbRegNoItemStateChanged sees a selection with index
        // above 0.
        btnShowDetails.setEnabled(false);
        CommonUtilities.setButtonDefault(btnPdf);
        CommonUtilities.setButtonDefault(btnShowDetails);
        // Runs after initComponents has attached the item listener, so the items added here reach
        // cmbRegNoItemStateChanged. Adding the blank first item to the empty model selects it at
        // index 0, which takes the reset branch and leaves txtRegno blank and both buttons
        // disabled.
        initRegNumber();
    }
 /**
  * Rebuilds the combo from scratch. Index 0 holds a blank entry that the item listener treats as
  * "nothing chosen", so real register numbers start at index 1. An empty list from the database
  * leaves only the blank entry, and Show Marks can then never be enabled. Duplicate numbers in the
  * list would appear twice.
  */
 public void initRegNumber()
 {
        ArrayList<Integer> register_numbers = Variables.dbProcess.get_attended_students_regno();
        // Clearing first makes repeated calls replace the list instead of appending a second copy.
        cmbRegNo.removeAllItems();
        cmbRegNo.addItem("");
        for (int j = 0; j < register_numbers.size(); j++) {
            // Concatenating with an empty string turns each Integer into its decimal text, for
            // example 1023 into "1023". That exact text later lands in txtRegno and becomes the
            // key for every database call in onBtnShowDetails.
            String register_number = register_numbers.get(j)+"";
            cmbRegNo.addItem(register_number);
        }
 }

    /**
     * Builds every widget and places each one at fixed pixel coordinates, so resizing the frame
     * does not move anything. From left to right the four result panels sit at x 30, 200, 380 and
     * 560: multiple choice, very short answer, short answer and practical. The totals strip sits
     * above them at y 100. jPanel6 is added to the content pane last and so has the highest index,
     * and Swing paints it beneath the earlier panels. It therefore forms the white backdrop that
     * holds the combo box and both buttons.
     */
    private void initComponents() {

        // Created before the widgets so the p3q1-to-p3total binding can be added to it below.
        // Nothing is synchronised until bindingGroup.bind() near the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        txtRegno = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        p2q1 = new javax.swing.JLabel();
        p2q2 = new javax.swing.JLabel();
        p2q3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        p2q4 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        p2total = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        p1q1 = new javax.swing.JLabel();
        p1q2 = new javax.swing.JLabel();
        p1q3 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        p1q4 = new javax.swing.JLabel();
        p1q8 = new javax.swing.JLabel();
        p1q5 = new javax.swing.JLabel();
        p1q6 = new javax.swing.JLabel();
        p1q7 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        p1total = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel22 = new javax.swing.JLabel();
        p3q1 = new javax.swing.JLabel();
        p3total = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        p1q9 = new javax.swing.JLabel();
        p1q10 = new javax.swing.JLabel();
        p1q11 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        p1q12 = new javax.swing.JLabel();
        p1q13 = new javax.swing.JLabel();
        p1q14 = new javax.swing.JLabel();
        p1q15 = new javax.swing.JLabel();
        p1q16 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        p1total1 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        lbltotal = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lbltotal1 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        lbltotal2 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        cmbRegNo = new javax.swing.JComboBox<>();
        btnShowDetails = new javax.swing.JButton();
        btnPdf = new javax.swing.JButton();

        setClosable(true);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtRegno.setBackground(new java.awt.Color(255, 255, 255));
        txtRegno.setFont(new java.awt.Font("DejaVu Sans", 2, 18)); // NOI18N
        // Disabled, so a register number can only enter this field through the combo box listener.
        // The field is still the single source every lookup reads from.
        txtRegno.setEnabled(false);
        txtRegno.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtRegnoKeyReleased(evt);
            }
        });
        getContentPane().add(txtRegno, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 130, 25));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        // This "Very Short Answer" panel holds the p2q1 to p2q4 and p2total labels, so the p2
        // array from the database is shown here.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Very Short Answer", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14))); // NOI18N
        jPanel1.setForeground(new java.awt.Color(138, 15, 15));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel5.setText("Question 3");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        jLabel4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel4.setText("Question 2");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jLabel3.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel3.setText("Question 1");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        // Each value label starts with a ":" placeholder that onBtnShowDetails overwrites with the
        // fetched mark.
        p2q1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p2q1.setForeground(new java.awt.Color(131, 18, 18));
        p2q1.setText(":");
        jPanel1.add(p2q1, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 40, -1));

        p2q2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p2q2.setForeground(new java.awt.Color(131, 18, 18));
        p2q2.setText(":");
        jPanel1.add(p2q2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 40, 20));

        p2q3.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p2q3.setForeground(new java.awt.Color(131, 18, 18));
        p2q3.setText(":");
        jPanel1.add(p2q3, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 40, -1));

        jLabel6.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel6.setText("Question 4");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        p2q4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p2q4.setForeground(new java.awt.Color(131, 18, 18));
        p2q4.setText(":");
        jPanel1.add(p2q4, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 130, 40, -1));

        jLabel9.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        jLabel9.setText("Total ");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, -1));

        p2total.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        p2total.setText(":");
        jPanel1.add(p2total, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, 51, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 160, 310));

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        // The "Multiple Choices" panel holds p1q1 to p1q8 and p1total, which are filled from
        // details[0] to details[8] of the p1 lookup.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Multiple Choices", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14))); // NOI18N
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel12.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel12.setText("Question 3");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, -1));

        jLabel13.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel13.setText("Question 2");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, -1));

        jLabel14.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel14.setText("Question 1");
        jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        p1q1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q1.setForeground(new java.awt.Color(144, 17, 17));
        p1q1.setText(":");
        jPanel2.add(p1q1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 40, -1));

        p1q2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q2.setForeground(new java.awt.Color(144, 17, 17));
        p1q2.setText(":");
        jPanel2.add(p1q2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 40, -1));

        p1q3.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q3.setForeground(new java.awt.Color(144, 17, 17));
        p1q3.setText(":");
        jPanel2.add(p1q3, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 100, 40, -1));

        jLabel15.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel15.setText("Question 4");
        jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, -1));

        jLabel16.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel16.setText("Question 5");
        jPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, -1));

        jLabel17.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel17.setText("Question 6");
        jPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, -1));

        jLabel18.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel18.setText("Question 7");
        jPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, -1, -1));

        jLabel19.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel19.setText("Question 8");
        jPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 250, -1, -1));

        p1q4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q4.setForeground(new java.awt.Color(144, 17, 17));
        p1q4.setText(":");
        jPanel2.add(p1q4, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 130, 40, -1));

        // p1q8 is created out of order but is placed at y 250, the last question row. Position on
        // screen comes from these constraints, not from the order of the add calls.
        p1q8.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q8.setForeground(new java.awt.Color(144, 17, 17));
        p1q8.setText(":");
        jPanel2.add(p1q8, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 250, 40, -1));

        p1q5.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q5.setForeground(new java.awt.Color(144, 17, 17));
        p1q5.setText(":");
        jPanel2.add(p1q5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 160, 40, -1));

        p1q6.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q6.setForeground(new java.awt.Color(144, 17, 17));
        p1q6.setText(":");
        jPanel2.add(p1q6, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 190, 40, -1));

        p1q7.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q7.setForeground(new java.awt.Color(144, 17, 17));
        p1q7.setText(":");
        jPanel2.add(p1q7, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 220, 40, -1));

        jLabel7.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        jLabel7.setText("Total ");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, -1));

        p1total.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        p1total.setText(":");
        // A width of -1 lets AbsoluteLayout use the label's preferred width, unlike the other
        // panel totals, which are fixed at 51 pixels.
        jPanel2.add(p1total, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, -1, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 160, 160, 310));

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Short Answer", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14))); // NOI18N
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel22.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel22.setText("Question 1");
        jPanel3.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        // This panel has only one question label. Its text feeds p3total through the binding
        // below.
        p3q1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p3q1.setForeground(new java.awt.Color(146, 23, 23));
        p3q1.setText(":");
        jPanel3.add(p3q1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 50, 30));

        p3total.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        // The READ_WRITE auto-binding copies p3q1's text property into p3total. Setting p3q1 in
        // onBtnShowDetails therefore updates the short-answer total as well, and no code sets
        // p3total directly.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, p3q1, org.jdesktop.beansbinding.ELProperty.create("${text}"), p3total, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jPanel3.add(p3total, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, 51, 20));

        jLabel32.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        jLabel32.setText("Total ");
        jPanel3.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 160, 170, 310));

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        // The "Practical Exam" panel holds p1q9 to p1q16 and p1total1 despite their p1 prefix.
        // They are filled from details3[0] to details3[8] of the practical lookup.
        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Practical Exam", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14))); // NOI18N
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel20.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel20.setText("Group 3");
        jPanel4.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 70, -1));

        jLabel21.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel21.setText("Group 2");
        jPanel4.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 70, -1));

        jLabel23.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel23.setText("Group 1");
        jPanel4.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 70, -1));

        p1q9.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q9.setForeground(new java.awt.Color(137, 12, 12));
        p1q9.setText(":");
        jPanel4.add(p1q9, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 30, 60, -1));

        p1q10.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q10.setForeground(new java.awt.Color(137, 12, 12));
        p1q10.setText(":");
        jPanel4.add(p1q10, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 60, -1));

        p1q11.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q11.setForeground(new java.awt.Color(137, 12, 12));
        p1q11.setText(":");
        jPanel4.add(p1q11, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 90, 60, -1));

        jLabel24.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel24.setText("Group 4");
        jPanel4.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 70, -1));

        jLabel25.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel25.setText("Group 5");
        jPanel4.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 70, -1));

        jLabel26.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel26.setText("Group 6");
        jPanel4.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 70, -1));

        jLabel27.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel27.setText("Group 7");
        jPanel4.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 70, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The eighth practical row is labelled Record and is shown by p1q16, which receives
        // details3[7].
        jLabel28.setText("Record");
        jPanel4.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, -1, -1));

        p1q12.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q12.setForeground(new java.awt.Color(137, 12, 12));
        p1q12.setText(":");
        jPanel4.add(p1q12, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 120, 60, -1));

        p1q13.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q13.setForeground(new java.awt.Color(137, 12, 12));
        p1q13.setText(":");
        jPanel4.add(p1q13, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 150, 60, -1));

        p1q14.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q14.setForeground(new java.awt.Color(137, 12, 12));
        p1q14.setText(":");
        jPanel4.add(p1q14, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 180, 60, -1));

        p1q15.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q15.setForeground(new java.awt.Color(137, 12, 12));
        p1q15.setText(":");
        jPanel4.add(p1q15, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 210, 60, -1));

        p1q16.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        p1q16.setForeground(new java.awt.Color(137, 12, 12));
        p1q16.setText(":");
        jPanel4.add(p1q16, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 240, 60, -1));

        jLabel10.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        jLabel10.setText("Total ");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, 20));

        p1total1.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        p1total1.setText(":");
        jPanel4.add(p1total1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 280, 51, 20));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 160, 160, 310));

        // The summary strip: lbltotal shows the rounded theory sum, lbltotal1 the rounded
        // practical total, and lbltotal2 the rounded grand total.
        jPanel5.setBackground(new java.awt.Color(255, 255, 204));
        jPanel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setText("Marks(Theory)");
        jPanel5.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        lbltotal.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lbltotal.setText(":");
        jPanel5.add(lbltotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 70, 20));

        jLabel8.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel8.setText("Marks(Practical)");
        jPanel5.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 10, -1, -1));

        lbltotal1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lbltotal1.setText(":");
        jPanel5.add(lbltotal1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 80, 20));

        jLabel11.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel11.setText("Total Marks");
        jPanel5.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 10, -1, -1));

        lbltotal2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lbltotal2.setText(":");
        jPanel5.add(lbltotal2, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 10, 80, 20));

        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 700, 40));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel31.setText("Register Number");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 160, -1));

        jPanel6.setBackground(new java.awt.Color(255, 255, 255));
        // With a null layout, each child needs the explicit setBounds calls below. A child added
        // without bounds keeps zero size and is not visible.
        jPanel6.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setText("Select Register Number");
        jPanel6.add(jLabel1);
        jLabel1.setBounds(20, 20, 240, 20);

        // The listener is registered here, before initRegNumber adds any items, so the items added
        // during construction already fire it.
        cmbRegNo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbRegNoItemStateChanged(evt);
            }
        });
        jPanel6.add(cmbRegNo);
        cmbRegNo.setBounds(240, 20, 130, 27);

        btnShowDetails.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        btnShowDetails.setText("Show Marks");
        btnShowDetails.setEnabled(false);
        btnShowDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnShowDetailsActionPerformed(evt);
            }
        });
        jPanel6.add(btnShowDetails);
        btnShowDetails.setBounds(380, 20, 150, 29);

        btnPdf.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        btnPdf.setText("Generate PDF");
        // Starts disabled; only btnShowDetailsActionPerformed enables it, and every combo change
        // disables it again.
        btnPdf.setEnabled(false);
        btnPdf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPdfActionPerformed(evt);
            }
        });
        jPanel6.add(btnPdf);
        btnPdf.setBounds(310, 60, 220, 30);

        getContentPane().add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1350, 970));

        // Activates the p3q1-to-p3total binding. Before this call, changes to p3q1 would not reach
        // p3total.
        bindingGroup.bind();

        // Sizes the frame to the preferred size of its content. Here that is dominated by
        // jPanel6's fixed 1350 by 970 constraint.
        pack();
    }

    private void btnShowDetailsActionPerformed(java.awt.event.ActionEvent evt) {
      // The PDF button is enabled before the lookup runs, regardless of whether the student is
      // found.
      btnPdf.setEnabled(true);
      // Passing btnShowDetails as the source makes onBtnShowDetails fill the labels but skip the
      // PDF branch.
      onBtnShowDetails(btnShowDetails);
    }

    /**
     * Both buttons share this method, and b identifies the caller by reference: only b == btnPdf
     * writes a PDF. It reads txtRegno, checks registration, and then loads the p1, p2, p3 and
     * practical marks in that order. Each result is written to its labels as soon as it arrives,
     * so an exception partway through leaves the earlier panels updated and the later ones stale.
     * A total text that is not a number makes Double.valueOf throw NumberFormatException at that
     * step.
     */
    public void onBtnShowDetails(JButton b)
    {
      String register_number = txtRegno.getText();
        boolean flag = Variables.dbProcess.check_student_registration(register_number);
        // Captured before the branch but only used when building the PDF header.
        String school_name = Variables.valSchoolName;
      if (flag) {
            double t1=0,t2=0,t3=0;
            String[] details = Variables.dbProcess.get_student_p1marks(register_number);
            int[] exam_status=  Variables.dbProcess.get_exam_status(register_number);
            // Only exam_status[1] is consulted. Any value other than 1 hides all result panels and
            // the PDF button. The labels below are still filled even while hidden.
            if(exam_status[1] != 1){
              jPanel1.setVisible(false);
              jPanel2.setVisible(false);
              jPanel3.setVisible(false);
              jPanel4.setVisible(false);
              jPanel5.setVisible(false);
              btnPdf.setVisible(false);
            }else {
              jPanel1.setVisible(true);
              jPanel2.setVisible(true);
              jPanel3.setVisible(true);
              jPanel4.setVisible(true);
              jPanel5.setVisible(true);
              btnPdf.setVisible(true);
            }
            // details must hold at least nine entries: eight question marks followed by the
            // multiple-choice total at index 8.
            p1q1.setText(details[0]);
            p1q2.setText(details[1]);
            p1q3.setText(details[2]);
            p1q4.setText(details[3]);
            p1q5.setText(details[4]);
            p1q6.setText(details[5]);
            p1q7.setText(details[6]);
            p1q8.setText(details[7]);
            p1total.setText(details[8]);
            // t1 is parsed from the same string shown in p1total, so the displayed total and the
            // summed total always match.
            t1 = Double.valueOf(details[8]);
            
            String[] details1 = Variables.dbProcess.get_student_p2marks(register_number);
            p2q1.setText(details1[0]);
            p2q2.setText(details1[1]);
            p2q3.setText(details1[2]);
            p2q4.setText(details1[3]);
            p2total.setText(details1[4]);
            // The p2 array needs five entries, with its total at index 4.
            t2 = Double.valueOf(details1[4]);
            
            // The short-answer result is a single string rather than an array. It is both the only
            // question mark and the section total.
            String details2 = Variables.dbProcess.get_student_p3marks(register_number);
            p3q1.setText(details2);
            t3= Double.valueOf(details2);

            double[] details3 = Variables.dbProcess.get_student_practical_marks(register_number);
            // Plain concatenation of a double keeps the decimal part, so a mark of 4 shows as
            // "4.0". The totals below go through Math.round and show whole numbers.
            p1q9.setText(""+details3[0]);
            p1q10.setText(""+details3[1]);
            p1q11.setText(""+details3[2]);
            p1q12.setText(""+details3[3]);
            p1q13.setText(""+details3[4]);
            p1q14.setText(""+details3[5]);
            p1q15.setText(""+details3[6]);
            p1q16.setText(""+details3[7]);
            // Math.round on a double returns a long, so 30.5 shows as "31". lbltotal1 repeats the
            // same value.
            p1total1.setText(""+Math.round(details3[8]));

            // The theory total rounds the sum of the three section totals. For example, t1 = 12,
            // t2 = 8 and t3 = 5.5 give 25.5, which shows as "26".
            lbltotal.setText(""+Math.round(t1+t2+t3));
            lbltotal1.setText(""+Math.round(details3[8]));
            // The grand total rounds the unrounded sum, not the two rounded figures. Theory 25.5
            // plus practical 30.5 gives 56.0 and shows "56", although the strip shows 26 and 31
            // separately.
            lbltotal2.setText(""+Math.round(t1+t2+t3 + details3[8]));
            // The same grand-total string shown in lbltotal2 is what the PDF receives.
            String total=""+Math.round(t1+t2+t3 + details3[8]);

            // This is a reference comparison against the field, so only the btnPdf handler reaches
            // the PDF code.
            if(b == btnPdf){
              PdfIndividual pdf= new PdfIndividual();
              // Alternates label and value: school code label, Variables.valSchoolCode, school
              // name label, school_name.
              String[] School ={"Schoolcode",Variables.valSchoolCode,"Name of School ",school_name};
              String[] Columns = {"Register Number",register_number};
              // Receives the same arrays just shown on screen, plus the rounded grand-total text.
              // Output goes under Variables.REPORT_PATH with "/Marklist_Individual" appended.
              pdf.CreatePDF(Variables.REPORT_PATH+"/Marklist_Individual",School,Columns,2, details , details1,details2, total,details3 );
            }
        }
        else {
            JOptionPane.showInternalMessageDialog(this,"Student not found");
        }
    }
    private void btnPdfActionPerformed(java.awt.event.ActionEvent evt) {                                       
          // Reruns the whole lookup rather than reusing the displayed labels, so the PDF reflects
          // the database at click time for whatever number txtRegno currently holds.
          onBtnShowDetails(btnPdf);
    }                                      

    /**
     * Clears only the eight multiple-choice labels; the other panels and the totals keep their
     * previous values. Any key release triggers one registration check against the database.
     */
    private void txtRegnoKeyReleased(java.awt.event.KeyEvent evt) {                                     
        String register_number = txtRegno.getText();
        boolean flag = Variables.dbProcess.check_student_registration(register_number);
        if(flag == false)
        {
                    p1q1.setText("");
                    p1q2.setText("");
                    p1q3.setText("");
                    p1q4.setText("");
                    p1q5.setText("");
                    p1q6.setText("");
                    p1q7.setText("");
                    p1q8.setText("");
        }
        // Comparing with the literal first cannot throw even if getText returned null. A blank
        // field that also fails the registration check is cleared twice, which has no further
        // effect.
        if("".equals(register_number))
        {
            p1q1.setText("");
            p1q2.setText("");
            p1q3.setText("");
            p1q4.setText("");
            p1q5.setText("");
            p1q6.setText("");
            p1q7.setText("");
            p1q8.setText("");
        }
    }                                    

    /**
     * For one user change, Swing delivers a DESELECTED event for the old item and then a SELECTED
     * event for the new one, so this runs twice and the second call decides the final state. Index
     * 0, the blank entry, and index -1, an empty combo, both take the reset branch. Disabling
     * btnPdf on every change forces Show Marks for the new number before a PDF can be made.
     */
    private void cmbRegNoItemStateChanged(java.awt.event.ItemEvent evt) {                                          
              btnPdf.setEnabled(false);
            if(cmbRegNo.getSelectedIndex()>0)
            {
                btnShowDetails.setEnabled(true);
                // All lookups read txtRegno, not the combo, so this copy is what switches the
                // student being queried.
                txtRegno.setText(""+cmbRegNo.getSelectedItem());
            }
        else
        {
            btnShowDetails.setEnabled(false);
            btnPdf.setEnabled(false);
            // Blanking the number means a later key-release check in txtRegnoKeyReleased takes its
            // blank branch and clears the multiple-choice labels.
            txtRegno.setText("");
       }
    }                                         
    
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnPdf;
    private javax.swing.JButton btnShowDetails;
    /**
     * Its items are register numbers as text, with a blank entry first. The selected index decides
     * whether the buttons are usable.
     */
    private javax.swing.JComboBox cmbRegNo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JLabel lbltotal;
    private javax.swing.JLabel lbltotal1;
    private javax.swing.JLabel lbltotal2;
    /**
     * Labels p1q1 to p1q8 belong to the multiple-choice panel, while p1q9 to p1q16 belong to the
     * practical panel.
     */
    private javax.swing.JLabel p1q1;
    private javax.swing.JLabel p1q10;
    private javax.swing.JLabel p1q11;
    private javax.swing.JLabel p1q12;
    private javax.swing.JLabel p1q13;
    private javax.swing.JLabel p1q14;
    private javax.swing.JLabel p1q15;
    private javax.swing.JLabel p1q16;
    private javax.swing.JLabel p1q2;
    private javax.swing.JLabel p1q3;
    private javax.swing.JLabel p1q4;
    private javax.swing.JLabel p1q5;
    private javax.swing.JLabel p1q6;
    private javax.swing.JLabel p1q7;
    private javax.swing.JLabel p1q8;
    private javax.swing.JLabel p1q9;
    private javax.swing.JLabel p1total;
    /**
     * Practical total label; it shows the same rounded value as lbltotal1.
     */
    private javax.swing.JLabel p1total1;
    private javax.swing.JLabel p2q1;
    private javax.swing.JLabel p2q2;
    private javax.swing.JLabel p2q3;
    private javax.swing.JLabel p2q4;
    private javax.swing.JLabel p2total;
    private javax.swing.JLabel p3q1;
    /**
     * Never set in code; its text comes solely from p3q1 through the binding.
     */
    private javax.swing.JLabel p3total;
    /**
     * Holds the register number that every database call in this frame uses as its key.
     */
    private javax.swing.JTextField txtRegno;
    /**
     * Owns the single p3q1-to-p3total binding; it is bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration                   
}
