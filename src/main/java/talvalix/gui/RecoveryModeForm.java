/*
 * Swing window for a data recovery run. On construction it shows the exam name and stores the
 * school code, the first registration detail from the database, into Variables.valSchoolCode.
 * Pressing the button runs a chain: export the database, wait a second, compress to a
 * password-protected zip, then delete the exported .sql file. Each step that succeeds turns its
 * red status label green, and a failed export or compression stops the chain there. The button is
 * disabled after its first press whatever the outcome.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.util.CommonUtilities;
import talvalix.util.DataBaseExport;
import talvalix.util.Variables;
import talvalix.util.ZipWithPassword;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class RecoveryModeForm extends JFrame {

    private JButton jButton1;
    private JLabel jLabel2;
    private JLabel lblCompleted;
    private JLabel lblCompresed;
    private JLabel lblDb;
    private JLabel lblExamName;
    private JLabel lblFileCreated;
    private JLabel lblFileDeleted;

    /**
     * Creates new form RecoveryModeForm
     */
    public RecoveryModeForm() {
        initComponents();

        lblExamName.setText(Constants.EXAM_NAME);

        CommonUtilities.setButtonDefault(jButton1);

        // This must happen before the button is pressed, since the deleted file's path is built
        // from Variables.valSchoolCode.
        String details[] = Variables.dbProcess.get_school_registration_invigilator();

        Variables.valSchoolCode = details[0];

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        lblDb = new JLabel();
        lblExamName = new JLabel();
  
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        lblCompleted = new JLabel();
        lblFileCreated = new JLabel();
        lblCompresed = new JLabel();
        lblFileDeleted = new JLabel();

        // Closing the window exits the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // The null layout means every component is placed in pixels by its setBounds call.
        getContentPane().setLayout(null);

        // Every status label starts in a red shade and turns green only when its step succeeds.
        lblDb.setForeground(new Color(219, 32, 32));
        lblDb.setText("*  Connected to Database");
        getContentPane().add(lblDb);
        lblDb.setBounds(180,210, 310, 50);

        // Style 1 is bold.
        lblExamName.setFont(new Font("Ubuntu", 1, 24));
        
        getContentPane().add(lblExamName);
        lblExamName.setBounds(190, 30, 310, 50);

        jButton1.setText("Recover Data");
        jButton1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        jButton1.setBounds(180, 150, 220, 30);
        jLabel2.setFont(new Font("Ubuntu", 1, 18));
        jLabel2.setText("Welcome to Data Recovery Mode");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(160, 90, 310, 50);

        lblCompleted.setForeground(new Color(221, 18, 18));
        lblCompleted.setText("* Recovery Completed");
        getContentPane().add(lblCompleted);
        lblCompleted.setBounds(180, 340, 310, 50);

        lblFileCreated.setForeground(new Color(230, 34, 34));
        lblFileCreated.setText("*  File Created");
        getContentPane().add(lblFileCreated);
        lblFileCreated.setBounds(180, 240, 310, 50);

        lblCompresed.setForeground(new Color(235, 32, 32));
        lblCompresed.setText("*  File Compressed");
        getContentPane().add(lblCompresed);
        lblCompresed.setBounds(180, 270, 310, 50);

        lblFileDeleted.setForeground(new Color(228, 32, 32));
        lblFileDeleted.setText("* Temporary Fle Deleted");
        getContentPane().add(lblFileDeleted);
        lblFileDeleted.setBounds(180, 300, 310, 50);

        // pack would give the null layout no size at all, so the window is sized to hold the
        // bounds above.
        setSize(620, 460);
    }
   
    /**
     * The handler runs on the event dispatch thread, including the sleep, so all label colour
     * changes appear together once it returns.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        DataBaseExport dbe = new DataBaseExport();
        // The database label turns green before the export is tried, regardless of its result.
        lblDb.setForeground(Constants.TEXT_GREEN);
        if(dbe.exportDB() == true)
        {
            lblFileCreated.setForeground(Constants.TEXT_GREEN);
            
             try {

        // Pauses one second between export and compression, and any interruption is ignored.
        Thread.sleep(1000);

        } catch (Exception k) {
        }
        
       
            ZipWithPassword zp = new ZipWithPassword();
            
            if(zp.compressToZIPWithPassword() == true)
            {
                lblCompresed.setForeground(Constants.TEXT_GREEN);
                
                // For a school code of 1234 this is EXPORT_PATH + "/1234_recovery.sql".
                File file = new File(Variables.EXPORT_PATH+"/"+Variables.valSchoolCode+"_recovery.sql");

                    // delete returns false when the file is missing or locked. The deletion label
                    // then stays red, but the completed label still turns green.
                    if (file.delete()) {
                        lblFileDeleted.setForeground(Constants.TEXT_GREEN);
                    }
                lblCompleted.setForeground(Constants.TEXT_GREEN);
            }
            
        }

        // Disabled after every press, even a failed one, so another attempt needs a new window.
        jButton1.setEnabled(false);
        
    }

    

    public static void main(String args[]) {
        
        
        try {
            // Nimbus is chosen when installed; otherwise the default look stays and any failure is
            // logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(RecoveryModeForm.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(RecoveryModeForm.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(RecoveryModeForm.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(RecoveryModeForm.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is built and shown on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new RecoveryModeForm().setVisible(true);
            }
        });
    }
  
}
