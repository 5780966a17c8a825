/*
 * Small window beside a practical question that shows the time left; TimerTest writes the time
 * into txtTime on every tick.
 */
package talvalix.gui;

import java.awt.Font;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class ImageZoom extends JFrame {

    public static JTextField txtTime;

    public ImageZoom() {
        txtTime = new JTextField();
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Time Remaining");
        setAlwaysOnTop(true);
        txtTime.setEditable(false);
        txtTime.setFont(new Font("Ubuntu", Font.BOLD, 18));
        txtTime.setHorizontalAlignment(JTextField.CENTER);
        getContentPane().add(txtTime);
        setSize(180, 70);
    }
}
