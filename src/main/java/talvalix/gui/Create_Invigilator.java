/*
 * Window of its own for adding invigilators, holding the form of Create_Invigilator_Internal.
 * Closing it shows the chief's window again.
 */
package talvalix.gui;

import talvalix.util.Variables;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class Create_Invigilator extends JFrame {

    public Create_Invigilator() {
        setTitle("Add Invigilator");
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setContentPane(new Create_Invigilator_Internal().getContentPane());
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                setVisible(false);
                Variables.ch.setVisible(true);
            }
        });
        pack();
    }
}
