/*
 * Empty internal frame that asks, each time it is shown, whether to stop the examination. It then
 * hides itself, and on Yes it marks the exam as stopped in Variables and opens InvigilatorLogin in
 * the same desktop pane.
 */
package talvalix.gui;

import talvalix.util.Variables;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

public class NewJInternalFrame extends javax.swing.JInternalFrame {

    /** Creates new form NewJInternalFrame */
    public NewJInternalFrame() {
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
            public void componentHidden(java.awt.event.ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        pack();
    }

    private void formComponentShown(java.awt.event.ComponentEvent evt) {
        int input = JOptionPane.showInternalConfirmDialog(this, "Do you want to stop the examination ?", null, javax.swing.JOptionPane.YES_NO_OPTION);
        // Hide this frame; if the stop was confirmed, open the invigilator login
        this.hide();
        // The result is 0 (YES_OPTION) only for Yes; No gives 1 and closing the dialog gives -1,
        // and neither stops the exam.
        if (input == JOptionPane.YES_OPTION) {
            // Both flags are set to "stop" before the login frame is created.
            Variables.opt = "stop";
            Variables.valExamStatus="stop";
            InvigilatorLogin il = new InvigilatorLogin();
            // hide only makes the frame invisible without removing it, so getDesktopPane still
            // finds the pane that the login frame is added to.
            this.getDesktopPane().add(il);
            il.setVisible(true);
        }
    }

    private void formComponentHidden(java.awt.event.ComponentEvent evt) {
    }

}
