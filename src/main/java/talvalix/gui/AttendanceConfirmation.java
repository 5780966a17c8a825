/*
 * Lets an operator review and adjust attendance for the batch whose id and name are held in
 * Variables, then save it or lock it. The left list is filled from get_list_notAttended and the
 * right from get_list_absentees. The arrow buttons move one selected entry between the two models,
 * and Save passes both models to finishAttendance. Confirm saves first, then flags the batch as
 * confirmed and, on success, calls markAttendanceWhileMarkingAbsent and reruns initButtons, which
 * hides every editing control once getBatchAttendanceStatus reports 1. All database work goes
 * through the shared Variables.dbProcess object.
 */
package talvalix.gui;

import talvalix.util.CommonUtilities;
import talvalix.util.Variables;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Internal frame with a null layout, so every component is placed by the fixed bounds set in
 * initComponents and later sized to Variables.screenDimension.
 */
public class AttendanceConfirmation extends JInternalFrame {
    
    /**
     * Backs list2, the absentee list on the right; its contents are what finishAttendance receives
     * as its second argument.
     */
    DefaultListModel listModel2;
    /**
     * Backs list1, the entries not in the attended list on the left; passed to finishAttendance as
     * its first argument.
     */
    DefaultListModel listModel1;
    
    /**
     * Order matters: components must exist before their text and models are set, and both models
     * must be attached before initList fills them, or initList would add to null models.
     * Variables.dbProcess, selectedBatchID and selectedBatchName must be set before construction.
     */
    public AttendanceConfirmation() { 
        initComponents();
        System.err.println("-------------" + Variables.currentBatchID);
        // Replaces the heading text given in initComponents.
        jLabel1.setText("Students not attended the examination");
        setSize(Variables.screenDimension);
        jLabelBatchName.setText(Variables.selectedBatchName);
        listModel1 = new DefaultListModel();
        listModel2 = new DefaultListModel();
        list1.setModel(listModel1);
        list2.setModel(listModel2);
        
        CommonUtilities.setButtonDefault(jButton1);
        CommonUtilities.setButtonDefault(jButton2);

        initList();
        initButtons();
    }
    
    /**
     * Appends each value from the two database lists to its model in the order returned, reading
     * both for Variables.selectedBatchID; the models are not cleared first, so a second call would
     * add every entry again.
     */
    public void initList(){
        ArrayList regnoArray = Variables.dbProcess.get_list_notAttended(Variables.selectedBatchID);
        ArrayList absArray   = Variables.dbProcess.get_list_absentees(Variables.selectedBatchID);
        
        regnoArray.trimToSize();
        absArray.trimToSize();
        for(int i=0; i<regnoArray.size(); i++){
           listModel1.addElement(regnoArray.get(i));
        }
        
        for(int j=0; j<absArray.size(); j++){
            listModel2.addElement(absArray.get(j));
        }
    }

    /**
     * Only status 1 changes anything: Save, both arrows and Confirm are hidden and the status
     * label shows the confirmed text. Any other value leaves the controls as built, and nothing
     * here shows them again.
     */
    public void initButtons(){
        int attendanceStatus = Variables.dbProcess.getBatchAttendanceStatus(Variables.selectedBatchID);
        if(attendanceStatus==1) {
            jButton1.setVisible(false);
            sendToLeft.setVisible(false);
            sendToRight.setVisible(false);
            JbtunConfirmAttendance.setVisible(false);
            jLabelConfirmStatus.setText("Attendance Confirmed");
        }
    }
    
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        list1 = new JList<String>();
        jScrollPane2 = new JScrollPane();
        list2 = new JList<String>();
        sendToRight = new JButton();
        sendToLeft = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel3 = new JLabel();
        jLabelBatchName = new JLabel();
        JbtunConfirmAttendance = new JButton();
        jLabelConfirmStatus = new JLabel();

        // Closing through the frame disposes it, whereas the Cancel button only hides it.
        setClosable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(null);

        // Single selection means getSelectedValue in the arrow handlers refers to exactly one
        // entry.
        list1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                list1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(list1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 130, 206, 300);

        list2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                list2MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(list2);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(330, 130, 193, 300);

        sendToRight.setText(">>");
        // Both arrows start disabled and are enabled only by a click in the matching list.
        sendToRight.setEnabled(false);
        sendToRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sendToRightActionPerformed(evt);
            }
        });
        getContentPane().add(sendToRight);
        sendToRight.setBounds(250, 220, 60, 29);

        sendToLeft.setText("<<");
        sendToLeft.setEnabled(false);
        sendToLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sendToLeftActionPerformed(evt);
            }
        });
        getContentPane().add(sendToLeft);
        sendToLeft.setBounds(250, 260, 60, 29);

        jLabel1.setText("List of Students - not in attended list");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(20, 80, 320, 50);

        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("List of Absentees");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(340, 80, 170, 40);

        jButton1.setText("Save");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(120, 460, 150, 29);

        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(290, 460, 130, 29);

        jLabel3.setFont(new Font("Bitstream Charter", 1, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Attendance Confirmation");
        jLabel3.setAlignmentX(0.5F);
        getContentPane().add(jLabel3);
        jLabel3.setBounds(-10, 0, 580, 50);

        jLabelBatchName.setText("Batch Name");
        getContentPane().add(jLabelBatchName);
        jLabelBatchName.setBounds(190, 50, 230, 19);

        JbtunConfirmAttendance.setText("Confirm");
        JbtunConfirmAttendance.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JbtunConfirmAttendanceActionPerformed(evt);
            }
        });
        getContentPane().add(JbtunConfirmAttendance);
        JbtunConfirmAttendance.setBounds(200, 510, 150, 29);

        jLabelConfirmStatus.setForeground(new Color(1, 180, 33));
        // Starts as a single space so the label stays blank until initButtons writes the confirmed
        // message.
        jLabelConfirmStatus.setText(" ");
        getContentPane().add(jLabelConfirmStatus);
        jLabelConfirmStatus.setBounds(120, 530, 330, 40);

        pack();
    }
    
    /**
     * Appends list1's selected value to the end of listModel2, then removes the first equal
     * element from listModel1. For example, moving one entry from a three-item left list leaves
     * two there and makes it the last right item. Both arrows are disabled afterwards, so another
     * list click is needed before the next move.
     */
    private void sendToRightActionPerformed(ActionEvent evt) {
        if (list1.getSelectedValue() == null) {
            return;
        }
        listModel2.addElement(list1.getSelectedValue().toString());
        listModel1.removeElement(list1.getSelectedValue().toString());
        sendToLeft.setEnabled(false);
        sendToRight.setEnabled(false);
    }
    
    
    /**
     * Mirror of the move to the right: appends list2's selection to listModel1 and removes the
     * first matching element from listModel2, then disables both arrows.
     */
    private void sendToLeftActionPerformed(ActionEvent evt) {
        if (list2.getSelectedValue() == null) {
            return;
        }
        listModel1.addElement(list2.getSelectedValue().toString());
        listModel2.removeElement(list2.getSelectedValue().toString());
        sendToLeft.setEnabled(false);
        sendToRight.setEnabled(false);
    }

    /**
     * Enabling happens on any mouse click in list1, whether or not the selection changed.
     */
    private void list1MouseClicked(MouseEvent evt) {
        sendToRight.setEnabled(true);
    }
      
    private void list2MouseClicked(MouseEvent evt) {
        sendToLeft.setEnabled(true);
    }

    /**
     * A null event marks the internal call from the Confirm handler, which saves with no prompt
     * and no message. From the button, a yes/no dialog is shown, and only yes writes both models
     * and shows the success message.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        
        if(evt==null){
                Variables.dbProcess.finishAttendance(listModel1, listModel2);
            }
        else{
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, "Are you sure you want to save these changes?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog==JOptionPane.YES_OPTION) {
                Variables.dbProcess.finishAttendance(listModel1, listModel2);
                JOptionPane.showMessageDialog(null, "Saved Successfully");
                System.err.println("-------------" + Variables.currentBatchID);
            }
        }
    }
    
    /**
     * Only hides the frame; it is not disposed, and moves that were not saved stay in the models.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        setVisible(false);
    }
    
    /**
     * Saves the current lists through the null-event path, then flags the batch as confirmed.
     * markAttendanceWhileMarkingAbsent runs, the success message appears and the controls are
     * locked only if updateAttendanceConfirmStatusInBatch returns true; a yes answer followed by a
     * false result shows nothing further.
     */
    private void JbtunConfirmAttendanceActionPerformed(ActionEvent evt) {                                                       
        int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, "Are you sure you want to confirm Attendance for the Batch " + Variables.selectedBatchName, null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog==JOptionPane.YES_OPTION) {
                jButton1ActionPerformed(null); // To update any change made by the user
                if(Variables.dbProcess.updateAttendanceConfirmStatusInBatch(Variables.selectedBatchID)){
                Variables.dbProcess.markAttendanceWhileMarkingAbsent(Variables.selectedBatchID);
                JOptionPane.showMessageDialog(null, "Successfully Confirmed the Attendance for the batch " + Variables.selectedBatchName);
                initButtons();}
            }
    }
    
    /**
     * Builds and shows the frame on the event dispatch thread; the static Variables state the
     * constructor reads must already be populated.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new AttendanceConfirmation().setVisible(true);
            }
        });
    }
    
    private JButton JbtunConfirmAttendance;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabelBatchName;
    private JLabel jLabelConfirmStatus;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Left list backed by listModel1; list2 on the right uses listModel2.
     */
    private JList list1;
    private JList list2;
    private JButton sendToLeft;
    private JButton sendToRight;
}
