/*
 * Drives a small always-on-top control window for a practical exam. displayQuestion stores the
 * candidate's register number, group, question id and image for the current question. One button
 * pulls the selected question's PDF from the database into /tmp and opens it, after killing any
 * PDF viewers already running. The other button confirms that the group is finished and logs its
 * end. It then either hands control back to the main frame and restarts the server, or records the
 * answer and moves on to the next question. State is shared through the static fields of Variables
 * and Practical, so displayQuestion must be called before either button is used.
 */
package talvalix.gui;

import com.mysql.jdbc.Blob;

import talvalix.util.Variables;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ExamCPanel extends JFrame {

    /**
     * Created in the constructor and disposed before each finish confirmation.
     */
    ImageZoom imgzoom = null;
    Icon img = null;
    int grp;

    /**
     * Set by displayQuestion; finishQuestion and the finish handlers read these values together
     * with grp.
     */
    String qid = null;
    String register_number = null;
    String standard = null;
    private boolean iconable;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel lblRegisterNumber;
    /**
     * Public and static, so it can be reached as ExamCPanel.lblTimer without a reference to the
     * frame.
     */
    public static javax.swing.JLabel lblTimer;

    // End of variables declaration//GEN-END:variables
    /**
     * Creates new control panel frame
     */
    public ExamCPanel() {
        initComponents();
        putFrameInRightCorner();

        imgzoom = new ImageZoom();
        setTitle("Control panel");
        // Keeps the panel above the full-screen question windows.
        setAlwaysOnTop(true);

    }

    protected void putFrameInRightCorner() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        /* verify that dimensions are satisfiable*/
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        /* move frame */
        setBounds(screenSize.width - 220, screenSize.height - 200, 220, 200);
    }

    /**
     * register_number_val must not be null because toUpperCase is called on it. The stored values
     * stay in place until the next call.
     */
    public void displayQuestion(Icon img_val, int grp_val, String qid_val, String register_number_val, String standard_val) {
        register_number = register_number_val;
        lblRegisterNumber.setText("RegNo : " + register_number.toUpperCase());
        standard = standard_val;
        img = img_val;
        grp = grp_val;
        qid = qid_val;
    }

    public void finishQuestion(int grp_val, String qid_val) {
        // The group column is built by name, so grp_val 3 becomes "group3".
        Variables.dbProcess.update_activity_practical(register_number, qid_val, "group" + Integer.toString(grp_val));
        System.out.println("qid=" + qid_val + " grp=" + grp_val);
    }
    
    /**
     * Uses pkill -f, which matches against full command lines, so any process whose arguments
     * contain one of these names is also killed. Each pkill is waited for before the next one
     * starts. An exception stops the loop, so the remaining viewers are left running.
     */
    public static void closeExistingPdfViewer() {
        try {
            
            String[] pdfViewers = {"evince", "okular", "xreader"};

            // Loop through PDF viewer processes and close them
            for (String viewer : pdfViewers) {
                ProcessBuilder processBuilder = new ProcessBuilder("pkill", "-f", viewer);
                Process process = processBuilder.start();
                process.waitFor(); // Wait for the process to finish
                
            }

        } catch (Exception e) {
            System.err.println("Error closing PDF viewer: " + e.getMessage());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblTimer = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        lblRegisterNumber = new javax.swing.JLabel();

        // Closing the window does nothing, so the only ways out of the panel are the buttons.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setBackground(javax.swing.UIManager.getDefaults().getColor("Button.highlight"));
        setResizable(false);
        getContentPane().setLayout(null);

        lblTimer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblTimer.setText("Timer");
        lblTimer.addInputMethodListener(new java.awt.event.InputMethodListener() {
            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
            }
            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
                lblTimerInputMethodTextChanged(evt);
            }
        });
        getContentPane().add(lblTimer);
        lblTimer.setBounds(10, 140, 164, 19);

        jButton2.setText("Current Question");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(10, 50, 200, 29);

        jButton3.setText("Go to Questions Panel");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(10, 90, 200, 29);

        lblRegisterNumber.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblRegisterNumber.setText("Register Number");
        getContentPane().add(lblRegisterNumber);
        lblRegisterNumber.setBounds(10, 20, 164, 19);

        pack();
    }

    /**
     * Old viewers are closed first, so only one copy of a question is ever on screen.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
       
            closeExistingPdfViewer();
        try {
            System.err.println("Current Question in CPanel:"+Variables.currentQuestionSelected);
             File outputFileOld = new File("/tmp/" + Variables.currentQuestionSelected + ".pdf");
             // Marks the temp file for deletion when the JVM exits, so no question PDFs stay in
             // /tmp afterwards.
             outputFileOld.deleteOnExit();
                    // First, check if the file already exists in the database
                    Blob blob = Variables.dbProcess.retrievePdfBlobFromDatabase(Variables.currentQuestionSelected);
                    // If no blob is found, a PDF for the same question left in /tmp by an earlier
                    // click is still opened below.
                    if (blob != null) {
                    // If the file exists in the database, retrieve it
                 
                        try (InputStream inputStream = blob.getBinaryStream()) {
                     // Save the file to the specified output location
                            File outputFile = new File("/tmp/"+Variables.currentQuestionSelected+".pdf");
                            try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                            // Copies the stream in 1024-byte chunks until read returns -1. A
                            // failure here is printed, and the open step below still runs on
                            // whatever was written.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                            }
                            }
                            } catch (Exception e) {
                            e.printStackTrace();
                            }
                    }

                 if (Desktop.isDesktopSupported()) {
                    try {
                        File myFile = new File("/tmp/"+Variables.currentQuestionSelected+".pdf");
                        if (myFile.exists()) {
                            // Hands the file to the desktop's default PDF application; an
                            // IOException from this call is ignored.
                            Desktop.getDesktop().open(myFile);
                           
                        }
                    } catch (IOException ex) {
                    }
                }
                } catch (Exception e) {
        e.printStackTrace();
    }
    }//GEN-LAST:event_jButton2ActionPerformed
    public void showpanelsh() {
        // Starts the script without waiting for it and ignores any failure; hidepanelsh behaves
        // the same way.
        String command = "/opt/mathlab/lampp/share/scripts/scriptp.sh";

        try {
            // using the Runtime exec method:
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
        }
    }

    public void hidepanelsh() {
        String command = "/opt/mathlab/lampp/share/scripts/scripth.sh";

        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
        }
    }


    private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextActionPerformed

        imgzoom.dispose();

        int dialogButton = JOptionPane.YES_NO_OPTION;

        int dialogueResult = JOptionPane.showConfirmDialog(null, "Would you like to finish Group" + grp + " question?", "Warning", dialogButton);
        if (dialogueResult == JOptionPane.YES_OPTION) {

            boolean returnError = Variables.dbProcess.update_log_practical(register_number, "group" + grp + "_end");
            if (returnError) {
                this.dispose();
                Variables.fhm.setExtendedState(JFrame.MAXIMIZED_HORIZ);
                Variables.valExamStatus = "server";
                Variables.fhm.setVisible(true);
                Variables.t.stop();
                showpanelsh();
                Variables.fhm.serverRestart();

            } else {
                hidepanelsh();
                setVisible(false);
                imgzoom.dispose();
                showNextQuestion();
            }

        }
    }//GEN-LAST:event_btnNextActionPerformed

    /**
     * Closes PDF viewers and the zoom window before asking, so nothing covers the confirmation
     * dialog.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

        closeExistingPdfViewer();
        imgzoom.dispose();
        int dialogButton = JOptionPane.YES_NO_OPTION;

        int dialogueResult = JOptionPane.showConfirmDialog(null, "Would you like to finish question" + grp + "?", "Warning", dialogButton);
        if (dialogueResult == JOptionPane.YES_OPTION) {

            // Writes the end marker for the group, for example "group2_end" for grp 2. A true
            // result takes the first branch.
            boolean returnError = Variables.dbProcess.update_log_practical(register_number, "group" + grp + "_end");
            if (returnError) {
                // In this order: closes the panel, restores the main frame, sets the exam status
                // to "server", stops the shared timer, runs the show script and restarts the
                // server.
                this.dispose();
                Variables.fhm.setExtendedState(JFrame.MAXIMIZED_HORIZ);
                Variables.valExamStatus = "server";
                Variables.fhm.setVisible(true);
                Variables.t.stop();
                showpanelsh();
                Variables.fhm.serverRestart();
            } else {
                // Otherwise the panel is hidden rather than disposed, so it can be shown again for
                // the next question.
                hidepanelsh();
                setVisible(false);
                imgzoom.dispose();
                showNextQuestion();

            }

        }
    }//GEN-LAST:event_jButton3ActionPerformed

    public void showNextQuestion() {
        boolean flag = false;
        int cnt = 0;
        int k = 0;

        int currentTab = Variables.currentExamTab;

        // Restores the exam tab recorded in Variables before the questions are reloaded.
        Practical.Questionpane.setSelectedIndex(currentTab);

        cnt = Variables.dbProcess.get_count_practical_answer(register_number);

        // A count of 6 means all groups are attended. InvigilatorHome.fin is set, the panel is
        // disposed and the main frame is shown, and no answer is recorded through finishQuestion.
        if (cnt == 6) {
            JOptionPane.showMessageDialog(null, "You have attended questions in all groups.\nClose the message and click 'Finish Exam'");
            InvigilatorHome.fin = true;

            this.dispose();
            Variables.fhm.setExtendedState(JFrame.MAXIMIZED_HORIZ);
            Variables.fhm.setVisible(true);
            Practical.lblStatusHidden.setText(Variables.dbProcess.get_count_practical_answer(register_number) + " out of " + cnt + " groups has been Completed");

        } else {

            Variables.fhm.setExtendedState(JFrame.MAXIMIZED_HORIZ);
            Variables.fhm.setVisible(true);
            // Records the current group and question through grp and qid before Practical reloads
            // its choice list.
            finishQuestion(grp, qid);
            System.out.println("grp=" + grp);
            Practical.setChoice1Questions();
            Practical.lblStatusHidden.setText(Variables.dbProcess.get_count_practical_answer(register_number) + " out of " + cnt + " groups has been Completed");
        }


    }

    private void lblTimerInputMethodTextChanged(java.awt.event.InputMethodEvent evt) {//GEN-FIRST:event_lblTimerInputMethodTextChanged
    }//GEN-LAST:event_lblTimerInputMethodTextChanged

    private void btnFinishActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFinishActionPerformed
        Practical.clickMin=true;
    }//GEN-LAST:event_btnFinishActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the frame on the Swing event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ExamCPanel().setVisible(true);
            }
        });
    }
}
