/*
 * Reads the primary screen size from the default AWT toolkit when constructed, prints it as
 * width,height, and stores it in the shared Variables screen fields, truncating the dimensions to
 * int.
 */
package talvalix.util;

import java.awt.Dimension;
import java.awt.Toolkit;

public class ScreenSize {

    public ScreenSize(){
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      System.out.println(dim.getWidth()+","+dim.getHeight());
      
      Variables.screenDimension = dim;
      Variables.screenHeight =(int)dim.getHeight();
      Variables.screenWidth =(int)dim.getWidth();
      
    }
}
