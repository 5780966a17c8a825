/*
 * Drives the exam countdown: Variables.t is a Swing timer that calls actionPerformed on a shared
 * instance of this class every second. Each tick advances the shared elapsed and remaining
 * durations in Variables and writes the remaining time to four static labels of the exam screens.
 * Once no time remains, it stops the timer, closes the invigilator home, logs the logout time and
 * marks the exam finished. Two other methods run shell scripts, and one formats a fixed duration.
 */
package talvalix.util;

import talvalix.gui.ExamCPanel;
import talvalix.gui.ImageZoom;
import talvalix.gui.J_loadAllQuestions;
import talvalix.gui.Practical;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class TimerTest implements ActionListener{
    int i=0;
    JFrame fr=new JFrame();
    JLabel l=new JLabel();

    public static void main(String[] args){
        new TimerTest();
    }
    
    /**
     * Works on a fixed 324000 ms. The format string becomes %02d, and 324000 ms is 324 s, giving
     * 24 seconds, (324 % 3600) / 60 = 5 minutes and 0 hours, so it always returns 00:05:24.
     */
    public String getElapsedTimeHoursMinutesSecondsString(){
        long elapsedTime = 324000;
        String format = String.format("%%0%dd", 2);
        elapsedTime = elapsedTime / 1000;
        String seconds = String.format(format, elapsedTime % 60);
        String minutes = String.format(format, (elapsedTime % 3600) / 60);
        String hours = String.format(format, elapsedTime / 3600);
        String time =  hours + ":" + minutes + ":" + seconds;
        return time;
    }
    
    /**
     * Runs getserver.sh from the working directory and scans its standard output. The result is
     * true only when some line contains MYSQL IS NOT RUNNING in any letter case, so true means the
     * database is reported down. A read error ends the whole program, while a failure to launch
     * the script is printed and returns false.
     */
    public boolean checkServer() {
        boolean flag = false;
        String s = null;
        String command = "./getserver.sh";

        try {
            Process p = Runtime.getRuntime().exec(command);
            DataInputStream ls_in = new DataInputStream(p.getInputStream());
            try {
                while ((s = ls_in.readLine()) != null) {
                    System.out.println(s);
                    if (s.toUpperCase().contains("MYSQL IS NOT RUNNING")) {
                        flag= true;
                    }
                }
            } catch (IOException e) {
                System.exit(0);
            }

        } catch (Exception e) {
            System.out.println(e.toString());
        }

        return flag;
    }
    /**
     * Starts the script without waiting for it or reading its output; any launch failure is
     * ignored.
     */
    public void showpanelsh(){
        String command = "/opt/deled/lampp/share/scripts/scriptp.sh";
        
        try {            
           Runtime.getRuntime().exec(command);
        } catch (Exception e) {  }
    }
    
    /**
     * Example first tick: elapsed becomes 1000 and remaining 10800000 - 1000 = 10799000 ms, so
     * hour = 2, minutes = 3599000 / 60000 = 59 and seconds = 59000 / 1000 = 59, shown as 2:59:59.
     * The parts are not zero-padded.
     */
    public void actionPerformed(ActionEvent ae){
     Variables.elapsedDuration+=1000;
     Variables.timeRemaining=Variables.totalDurtion-Variables.elapsedDuration;
        
     new Date(Variables.timeRemaining);
     
     int hour=0;
     int minutes=0;
     int seconds=0;
     
     long milliseconds = Variables.timeRemaining;
      hour = (int) (milliseconds / (1000*60*60));
      minutes = (int) ((milliseconds%(1000*60*60))/(1000*60));
      seconds = (int) (((milliseconds%(1000*60*60))%(1000*60))/1000);
      String str="Time Remaining - "+hour+":"+minutes+":"+seconds;
      // The labels are static fields of several screens. An exception from any of them is
      // swallowed, but it also skips the labels after it in this block.
      try{
       J_loadAllQuestions.lblTimer1.setText(str);
        Practical.lblTimerPractical.setText(str);
        ImageZoom.txtTime.setText(hour+":"+minutes+":"+seconds);
         ExamCPanel.lblTimer.setText(hour+":"+minutes+":"+seconds);
      }catch(Exception e){
      }
      // Finishing happens on the tick on which the display reaches 0:0:0.
      if(Variables.timeRemaining<=0){
          // Stopping first keeps further ticks from repeating the closing and logging below.
          Variables.t.stop();

          Variables.fhm.closeAll();
           

           Variables.dbProcess.setStudentLog(Variables.valRegisterNumber, "logout_time");
           Variables.valExamStatus = "Finish";
     }
   }//end--methodAction
}
