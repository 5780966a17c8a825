/*
 * Small shared helpers: a ten-slot question status list and a check that no slot is still
 * unviewed, default styling for Swing buttons, and creation of a per-student folder under a base
 * path from the "root" system property. The last helper converts dates from year-month-day to
 * day/month/year text.
 */
package talvalix.util;

import talvalix.constants.Constants;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;

public class CommonUtilities
{
  /**
   * Returns a new mutable list of ten entries, indexes 0 to 9, each set to
   * QUESTION_STATUS_NOT_VIEWED.
   */
  public static List<Integer> fillQuestionStatusList()
  {
    List<Integer> qStatusList = new ArrayList<>(10);
    try
    {
      for (int i = 0; i < 10; i++)
      {
        qStatusList.add(i, Constants.QUESTION_STATUS_NOT_VIEWED);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return qStatusList;
  }

  /**
   * Returns true only when no entry equals QUESTION_STATUS_NOT_VIEWED, compared by value through
   * equals; an empty list gives true. Each status is printed first.
   */
  public static boolean hasAnsweredOrViewedAllQuestions(List<Integer> qStatusList)
  {
    for (Integer statusValue : qStatusList) {
      System.out.println("--------" + statusValue);
    }
    if (qStatusList.contains(Constants.QUESTION_STATUS_NOT_VIEWED))
      return false;
    return true;
  }

  public static void setButtonDefault(JButton jButton) {
    jButton.setBackground(Constants.BUTTON_DEFAULT);
    jButton.setForeground(Color.WHITE);
    jButton.setFont(new Font("Ubuntu", Font.BOLD, 15));
  }

  /**
   * mkdirs returns false when the folder already exists, so status is false for a register number
   * that already has a folder as well as on failure. When the base folder is missing it is created
   * first.
   */
  public static boolean createFolderForStudentProduct(String regNumber)
  {
    boolean status = false;
    try
    {
      File tmpDir = new File(System.getProperty("root") + "/opt/mathlab/lampp/var/talvalix/itexamkerala");
      if (tmpDir.exists())
        status = new File(System.getProperty("root"), "/opt/mathlab/lampp/var/talvalix/itexamkerala/" + regNumber).mkdirs();
      else {
        new File(System.getProperty("root"), "/opt/mathlab/lampp/var/talvalix/itexamkerala/").mkdirs();
        status = new File(System.getProperty("root"), "/opt/mathlab/lampp/var/talvalix/itexamkerala/" + regNumber).mkdirs();
      }
      System.err.println("Stutus............."+status);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return status;
  }

    /**
     * Reads yyyy-MM-dd and writes dd/MM/yyyy, so the day and year swap places. The parser is
     * lenient by default, so an out-of-range day rolls into the next month instead of failing;
     * text that cannot be parsed gives null.
     */
    public static String convertDateFormat(String inputDate) {
        try {
            // Define the input and output date formats
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(inputDate);

            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

            // Format the date and return the result
            String outputDate = outputFormat.format(date);
            return outputDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Return null if parsing fails
        }
    }
}
