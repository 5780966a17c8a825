/*
 * Presents a yes/no dialog that shows a student's register number, eight group marks and their
 * sum, and records which button was pressed. A caller builds the dialog, fills it through the
 * static setValues, shows it, and reads getAnswer once the dialog is hidden again. For a modal
 * dialog, setVisible(true) blocks until Yes or No hides it. The mark and register fields are
 * public static, so each constructor call reassigns them and setValues always writes into the most
 * recently built dialog.
 */
package talvalix.gui;

import talvalix.util.CommonUtilities;

public class MarksConfirm extends javax.swing.JDialog {

    /**
     * Starts false and changes only through the Yes and No buttons; closing the window with its
     * own control leaves it unchanged.
     */
    private boolean answer = false;

    /**
     * Meaningful only after Yes or No has hidden the dialog; a dialog reused after Yes still
     * reports true until No is pressed.
     */
    public boolean getAnswer() {
        return answer;
    }

    /**
     * Creates new form MarksConfirm
     */
    public MarksConfirm(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        CommonUtilities.setButtonDefault(btnNo);
        CommonUtilities.setButtonDefault(btnYes);
        // The dialog starts hidden, so the caller decides when to show it, normally after
        // setValues.
        this.setVisible(false);
    }

    /**
     * Shows the register number and the group marks, and fills in their total.
     */
    public static void setValues(String[] marks, String register_number) {

        // Requires a dialog to have been built already, since the static fields are null until
        // initComponents runs. It also needs a non-null register number and a marks array of at
        // least eight entries.
        txtRegno.setText("register No:" + register_number.toUpperCase());
        // Each mark becomes field text through string concatenation, so a null entry shows as
        // "null" and then fails the parse below.
        gp1.setText("" + marks[0]);
        gp2.setText("" + marks[1]);
        gp3.setText("" + marks[2]);
        gp4.setText("" + marks[3]);
        gp5.setText("" + marks[4]);
        gp6.setText("" + marks[5]);
        gp7.setText("" + marks[6]);
        gp8.setText("" + marks[7]);

        // The total is summed back from the field text, so it always matches what is displayed;
        // any entry that is not a number throws NumberFormatException. For example, marks 2, 3.5,
        // 4, 0, 1, 2, 3 and 5 give 20.5 in the total field.
        double totalMarks = Double.valueOf(gp1.getText()) + Double.valueOf(gp2.getText()) + Double.valueOf(gp3.getText()) + Double.valueOf(gp4.getText())
                + Double.valueOf(gp5.getText()) + Double.valueOf(gp6.getText()) + Double.valueOf(gp7.getText()) + Double.valueOf(gp8.getText());
        total.setText("" + totalMarks);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        gp1 = new javax.swing.JTextField();
        gp2 = new javax.swing.JTextField();
        gp3 = new javax.swing.JTextField();
        gp4 = new javax.swing.JTextField();
        gp5 = new javax.swing.JTextField();
        gp7 = new javax.swing.JTextField();
        gp6 = new javax.swing.JTextField();
        gp8 = new javax.swing.JTextField();
        txtRegno = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        total = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        btnYes = new javax.swing.JButton();
        btnNo = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Null layout: each label and field is placed by absolute bounds, with rows 30 pixels
        // apart from y 80 and the eighth row labelled Record.
        getContentPane().setLayout(null);

        jLabel1.setText("Group 1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(140, 80, 80, 28);

        jLabel2.setText("Group 2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(140, 110, 80, 28);

        jLabel3.setText("Group 3");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(140, 140, 80, 28);

        jLabel4.setText("Group 4");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(140, 170, 80, 28);

        jLabel5.setText("Group 5");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(140, 200, 80, 28);

        jLabel6.setText("Group 6");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(140, 230, 80, 28);

        jLabel7.setText("Group 7");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(140, 260, 80, 28);

        jLabel8.setText("Record");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(140, 290, 80, 28);

        gp1.setFont(new java.awt.Font("Arial", 0, 18));
        gp1.setText("0");
        // Every mark field is disabled, so the marks are display-only and change only through
        // setValues.
        gp1.setEnabled(false);
        gp1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp1KeyReleased(evt);
            }
        });
        getContentPane().add(gp1);
        gp1.setBounds(260, 80, 76, 32);

        gp2.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        gp2.setText("0");
        gp2.setEnabled(false);
        gp2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp2KeyReleased(evt);
            }
        });
        getContentPane().add(gp2);
        gp2.setBounds(260, 110, 76, 32);

        gp3.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        gp3.setText("0");
        gp3.setEnabled(false);
        gp3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp3KeyReleased(evt);
            }
        });
        getContentPane().add(gp3);
        gp3.setBounds(260, 140, 76, 32);

        gp4.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        gp4.setText("0");
        gp4.setEnabled(false);
        gp4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp4KeyReleased(evt);
            }
        });
        getContentPane().add(gp4);
        gp4.setBounds(260, 170, 76, 32);

        gp5.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        gp5.setText("0");
        gp5.setEnabled(false);
        gp5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp5KeyReleased(evt);
            }
        });
        getContentPane().add(gp5);
        gp5.setBounds(260, 200, 76, 32);

        // gp7 and gp6 are built in swapped order, but their bounds put gp6 beside Group 6 at y 230
        // and gp7 beside Group 7 at y 260. The order used in setValues therefore matches the
        // labels.
        gp7.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        gp7.setText("0");
        gp7.setEnabled(false);
        gp7.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp7KeyReleased(evt);
            }
        });
        getContentPane().add(gp7);
        gp7.setBounds(260, 260, 76, 32);

        gp6.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        gp6.setText("0");
        gp6.setEnabled(false);
        gp6.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp6KeyReleased(evt);
            }
        });
        getContentPane().add(gp6);
        gp6.setBounds(260, 230, 76, 32);

        gp8.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        gp8.setText("0");
        gp8.setEnabled(false);
        gp8.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                gp8KeyReleased(evt);
            }
        });
        getContentPane().add(gp8);
        gp8.setBounds(260, 290, 76, 32);

        txtRegno.setFont(new java.awt.Font("Arial", 0, 18));
        // Placeholder text, replaced by setValues with the register number.
        txtRegno.setText("jLabel9");
        getContentPane().add(txtRegno);
        txtRegno.setBounds(174, 37, 170, 22);

        jLabel9.setFont(new java.awt.Font("DejaVu Sans", 1, 13)); // NOI18N
        jLabel9.setText("Total Marks");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(140, 330, 86, 17);

        total.setFont(new java.awt.Font("DejaVu Sans", 1, 18)); // NOI18N
        total.setText("0");
        // Disabled like the mark fields; only setValues writes the total.
        total.setEnabled(false);
        getContentPane().add(total);
        total.setBounds(260, 320, 80, 30);

        jLabel10.setText("Please check the marks. Are you sure you want to Save marks?");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(30, 370, 450, 17);

        btnYes.setText("Yes");
        btnYes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnYesActionPerformed(evt);
            }
        });
        getContentPane().add(btnYes);
        btnYes.setBounds(126, 400, 100, 29);

        btnNo.setText("No");
        btnNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNo);
        btnNo.setBounds(240, 400, 100, 29);

        setSize(500, 480);
    }

    private void gp1KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp2KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp3KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp4KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp5KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp7KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp6KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void gp8KeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void btnYesActionPerformed(java.awt.event.ActionEvent evt) {
        // Hides instead of disposing, so the same instance and its answer stay readable. For a
        // modal dialog, this also lets the caller's blocked setVisible(true) return.
        answer = true;
        this.setVisible(false);
    }

    private void btnNoActionPerformed(java.awt.event.ActionEvent evt) {
        // No records false the same way, so a reused dialog never keeps an earlier Yes after this
        // button is pressed.
        answer = false;
        this.setVisible(false);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Standalone test: the dialog gets a throwaway owner frame, and closing it exits
                // the JVM. setValues is never called here, so the fields show their initial text.
                MarksConfirm dialog = new MarksConfirm(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnNo;
    private javax.swing.JButton btnYes;
    /**
     * Public static, so any class can read or write these fields directly, and they always refer
     * to the latest dialog built.
     */
    public static javax.swing.JTextField gp1;
    public static javax.swing.JTextField gp2;
    public static javax.swing.JTextField gp3;
    public static javax.swing.JTextField gp4;
    public static javax.swing.JTextField gp5;
    public static javax.swing.JTextField gp6;
    public static javax.swing.JTextField gp7;
    public static javax.swing.JTextField gp8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * Shared in the same way as the mark fields.
     */
    public static javax.swing.JTextField total;
    public static javax.swing.JLabel txtRegno;
}
