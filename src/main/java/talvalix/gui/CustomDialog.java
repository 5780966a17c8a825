/*
 * Shows a modal dialog that lists nine group marks and their rounded total for one register
 * number, then asks the user to confirm with Yes or No. The constructor builds a fixed-position
 * layout, fills it through setValues, and then calls setVisible(true). Because the dialog is
 * modal, that call does not return until a button hides the dialog, so a caller reads getAnswer()
 * right after construction. The fields are static, so each new dialog replaces them, and setValues
 * always writes into the dialog built most recently.
 */
package talvalix.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomDialog extends JDialog implements ActionListener {

    private JPanel myPanel = null;
    private JButton btnNo;
    private JButton btnYes;
    /**
     * Static so that setValues, which is also static, can reach it; every construction assigns a
     * new field here.
     */
    public static JTextField gp1;
    public static JTextField gp2;
    public static JTextField gp3;
    public static JTextField gp4;
    public static JTextField gp5;
    public static JTextField gp6;
    public static JTextField gp7;
    public static JTextField gp8;
    public static JTextField gp9;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    /**
     * Holds the sum of the nine marks, rounded to two decimals by setValues.
     */
    public static JTextField total;
    public static JLabel txtRegno;
    /**
     * Stays false unless Yes is clicked, so closing the window or pressing No both read as a
     * refusal.
     */
    private boolean answer = false;
    

    /**
     * Meaningful only after the constructor returns, which happens once the modal dialog is hidden
     * or disposed.
     */
    public boolean getAnswer() {
        return answer;
    }

    public CustomDialog(JFrame frame, boolean modal, String myMessage,double[] marks,String register_number) {
        // Always modal with a fixed title, so the setVisible(true) at the end of this constructor
        // blocks the caller.
        super(frame, "My Dialog", true);
        
        myPanel = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel11 = new JLabel();
        gp1 = new JTextField();
        gp2 = new JTextField();
        gp3 = new JTextField();
        gp4 = new JTextField();
        gp5 = new JTextField();
        gp6 = new JTextField();
        gp7 = new JTextField();
        gp8 = new JTextField();
        gp9 = new JTextField();
        txtRegno = new JLabel();
        jLabel9 = new JLabel();
        total = new JTextField();
        jLabel10 = new JLabel();
        btnYes = new JButton();
        btnNo = new JButton();

        // Closing with the window button disposes the dialog without touching answer, so the
        // caller sees false.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Null layout: every component below is placed by setBounds with absolute pixel
        // coordinates, and nothing moves when the window is resized.
        getContentPane().setLayout(null);
        
        setSize(600, 700);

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

        jLabel8.setText("Group 8");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(140, 290, 80, 28);

        jLabel9.setText("Digital Portfolio");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(140, 325, 120, 28);

        // All score fields start at "0" and are disabled, so the user can read the marks but not
        // edit them; setValues overwrites the text before display.
        gp1.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp1.setText("0");
        gp1.setEnabled(false);
        
        getContentPane().add(gp1);
        gp1.setBounds(260, 80, 76, 32);

        gp2.setFont(new Font("DejaVu Sans", 0, 18)); // NOI18N
        gp2.setText("0");
        gp2.setEnabled(false);
        getContentPane().add(gp2);
        gp2.setBounds(260, 110, 76, 32);

        gp3.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp3.setText("0");
        gp3.setEnabled(false);
        getContentPane().add(gp3);
        gp3.setBounds(260, 140, 76, 32);

        gp4.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp4.setText("0");
        gp4.setEnabled(false);
        getContentPane().add(gp4);
        gp4.setBounds(260, 170, 76, 32);

        gp5.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp5.setText("0");
        gp5.setEnabled(false);
        getContentPane().add(gp5);
        gp5.setBounds(260, 200, 76, 32);

        gp6.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp6.setText("0");
        gp6.setEnabled(false);
        getContentPane().add(gp6);
        gp6.setBounds(260, 230, 76, 32);

        gp7.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp7.setText("0");
        gp7.setEnabled(false);
        getContentPane().add(gp7);
        gp7.setBounds(260, 260, 76, 32);

        gp8.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp8.setText("0");
        gp8.setEnabled(false);
        getContentPane().add(gp8);
        gp8.setBounds(260, 290, 76, 32);

        gp9.setFont(new Font("Arial", 0, 18)); // NOI18N
        gp9.setText("0");
        gp9.setEnabled(false);
        getContentPane().add(gp9);
        gp9.setBounds(260, 320, 76, 32);

        txtRegno.setFont(new Font("Arial", 0, 18)); // NOI18N
        // Placeholder text only; setValues replaces it with the register number before the dialog
        // is shown.
        txtRegno.setText("jLabel9");
        getContentPane().add(txtRegno);
        txtRegno.setBounds(150, 37, 180, 22);

        jLabel10.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
        jLabel10.setText("Total Marks");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(140, 350, 86, 17);

        total.setFont(new Font("DejaVu Sans", 1, 18)); // NOI18N
        total.setText("0");
        total.setEnabled(false);
        getContentPane().add(total);
        total.setBounds(260, 350, 80, 30);

        jLabel11.setText("Check the scores. Do you want to continue ?");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(65, 400, 450, 17);

        
        btnYes.setText("Yes");
       btnYes.addActionListener(this);
        getContentPane().add(btnYes);
        btnYes.setBounds(126, 430, 100, 29);

       
        btnNo.setText("No");
        btnNo.addActionListener(this);        
        getContentPane().add(btnNo);
        btnNo.setBounds(240, 430, 100, 29);
         
        // The fixed size set after pack() is the one that holds, so the window opens at 600 by 600
        // whatever size pack() computed.
        pack();
        
       
        //Display the window.
        setValues(marks,register_number);
        setSize(600, 600);
        setVisible(true);
        
    }
    
    /**
     * Needs marks to hold at least nine elements, or an ArrayIndexOutOfBoundsException is thrown,
     * and needs a non-null register_number because toUpperCase is called on it. Each mark is shown
     * through default double-to-string conversion, so 10 appears as "10.0".
     */
    public static void setValues(double[] marks,String register_number){
        txtRegno.setText("register No:"+register_number.toUpperCase());
        gp1.setText(""+marks[0]);
        gp2.setText(""+marks[1]);
        gp3.setText(""+marks[2]);
        gp4.setText(""+marks[3]);
        gp5.setText(""+marks[4]);
        gp6.setText(""+marks[5]);
        gp7.setText(""+marks[6]);
        gp8.setText(""+marks[7]);
        gp9.setText(""+marks[8]);
        double totalMarks=marks[0]+marks[1]+marks[2]+marks[3]+marks[4]+marks[5]+marks[6]+marks[7]+marks[8];
        // Rounds to two decimals. For example, a sum of 78.456 becomes 7845.6, which rounds to
        // 7846 and is divided back to 78.46.
        totalMarks = Math.round(totalMarks * 100.0) / 100.0;
        total.setText(""+totalMarks);
    }

    @Override
    public void actionPerformed(ActionEvent e) { //handle button click events
        // Compares the source by reference, because both buttons share this listener.
        if (btnYes == e.getSource()) {
            System.err.println("User chose yes.");
            answer = true;
            // Hiding the dialog instead of disposing it is enough to end the blocking
            // setVisible(true) call in the constructor.
            setVisible(false); //Hide it
        } else if(btnNo == e.getSource()) {
            System.err.println("User chose no.");
            answer = false;
            setVisible(false); //Hide it
        }
    }

}
