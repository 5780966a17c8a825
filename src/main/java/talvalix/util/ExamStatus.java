/*
 * Keeps key-value pairs in one static Properties object shared by all callers; store() writes it
 * to a file and fetch() loads from one.
 */
package talvalix.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class ExamStatus
{
  public static Properties prop = new Properties();

  /**
   * keys[i] pairs with values[i], so values must be at least as long as keys. The file receives
   * every entry in prop, including ones loaded or stored earlier.
   */
  public static void store(String[] keys, String[] values, String storePath) {
    try {
      for (int i = 0; i < keys.length; i++)
      {
        prop.setProperty(keys[i], values[i]);
      }

      FileOutputStream out = new FileOutputStream(storePath);
      prop.store(out, null);
      out.close();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public static void fetch(String storePath)
  {
    try {
      // load adds to the existing entries instead of clearing them.
      prop.load(new FileInputStream(storePath));
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public static void main(String[] args)
  {
    System.out.println(prop.getProperty("studentid"));
    System.out.println(prop.getProperty("timer"));
    System.out.println(prop.getProperty("questionid"));
  }
}
