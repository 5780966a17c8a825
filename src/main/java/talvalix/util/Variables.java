/*
 * Holds the program's shared state as static fields: screen metrics, the single DBProcess, one
 * instance of each main screen, the logged-in session values, fixed export, import and backup
 * paths, and the exam countdown timer with its durations. Fields are initialised in the order
 * written when the class is first used, so that first use also builds every screen listed here.
 */
package talvalix.util;

import talvalix.db.DBProcess;
import talvalix.gui.A_ExamRegistration;
import talvalix.gui.AdminLogin;
import talvalix.gui.ChiefHome;
import talvalix.gui.Create_Invigilator;
import talvalix.gui.Create_Invigilator_Internal;
import talvalix.gui.ExamCPanel;
import talvalix.gui.H_StudentExamRegistration;
import talvalix.gui.InvigilatorHome;
import talvalix.gui.Practical;

import java.awt.Dimension;

import javax.swing.Timer;

public class Variables
{
    
    public static int screenWidth=0,screenHeight=0;
    public static Dimension screenDimension=null;
    /**
     * Must stay below the screen fields: its constructor writes them, and moving it above would
     * let their =0 initialisers run afterwards and reset them.
     */
    public static ScreenSize d=new ScreenSize();    
    public static  DBProcess dbProcess=new DBProcess();
    public static Practical  pr=null;
    public static A_ExamRegistration aer = new A_ExamRegistration();
    public static Create_Invigilator ci = new Create_Invigilator();
    public static InvigilatorHome fhm = new InvigilatorHome();
    public static ExamStatus es = new ExamStatus();
    public static ChiefHome ch = new ChiefHome();
    public static AdminLogin al = new AdminLogin();
    public static H_StudentExamRegistration hser = new H_StudentExamRegistration();    
    public static Create_Invigilator_Internal cii = new Create_Invigilator_Internal();
    public static ExamCPanel ex=new  ExamCPanel();
    public static boolean  doTimerReady=false;
    public static int currentExamTab=0;
    public static final boolean VISIBLE=true;
    public static final boolean HIDDEN=false;
    public static String reg_value="";
    public static String opt="";
    public static String valRegisterNumber="";
    public static String valcomputerID="";
    public static String valInvigilator="";
    public static String valMedium="";
    public static String valStandard="";
    public static String valSchoolCode="";
    public static String valUserName="";
    public static String valSchoolName="";
    public static String valTerm="";
    public static String valUserType="0";
    public static String valStatus="";
    public static String valExamStatus="";
    public static int valStrength8=0,valStrength9=0,valStrength10=0;
    public static int all_level_qns=0;
    
    public static int SelectedBatchForSchedule=1;
    public static String selectedBatchName = "";
    public static int selectedBatchID = 0;
    public static int currentBatchID = 0;
    
    public static String currentQuestionSelected="";
    public static int JframeID=0;
    public static final String EXPORT_PATH="/opt/mathlab/export";
    public static final String IMPORT_PATH="/opt/mathlab/import";
     public static final String BACKUP_PATH="/opt/mathlab_results_backup";
     /**
      * Backslashes in the user's home path become forward slashes so report paths can be joined
      * with /.
      */
     public static String REPORT_PATH=System.getProperty("user.home").replace("\\", "/");
    /**
     * Ticks every 1000 ms into TimerTest.actionPerformed, but only after start() is called;
     * creating the Timer does not start it.
     */
    public static Timer t=new Timer(1000, new TimerTest());
    /**
     * Milliseconds: 3 x 3600 x 1000 = 10800000; elapsedDuration and timeRemaining use the same
     * unit.
     */
    public static int totalDurtion=10800000;// 3 hours
    public static int elapsedDuration=0;
    public static int timeRemaining=0;
}
