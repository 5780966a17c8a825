package talvalix.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * Shows an image file in a window of its own, scaled by the zoom factor.
 */
public class TestZoom {

    /**
     * The image is read before this returns, so the caller may delete the file at once.
     */
    public static JFrame showImage(String path, double zoom) {
        JFrame frame = new JFrame(new File(path).getName());
        try {
            BufferedImage image = ImageIO.read(new File(path));
            Image scaled = image.getScaledInstance((int) (image.getWidth() * zoom), (int) (image.getHeight() * zoom), Image.SCALE_SMOOTH);
            frame.getContentPane().add(new JScrollPane(new JLabel(new ImageIcon(scaled))));
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        } catch (Exception e) {
            Messages.errpln("showImage Err>>" + e);
        }
        return frame;
    }
}
