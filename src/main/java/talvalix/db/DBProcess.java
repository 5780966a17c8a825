package talvalix.db;
import talvalix.util.Messages;
import talvalix.util.Variables;
import java.sql.ResultSet;
import java.util.ArrayList;
import Decoder.BASE64Encoder;
import java.io.FileWriter;
import java.io.PrintWriter;
import talvalix.constants.Constants;
import talvalix.util.Questions;
import talvalix.util.Questions_Mal_Part3;
import talvalix.util.Questions_Part3;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.io.File;
import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import com.mysql.jdbc.Blob;
import talvalix.util.QuestionPractical;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import javax.swing.ImageIcon;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Collections;

/**
 * Data access for registration, login, exam status and mark export; a query binds typed values as
 * parameters or is a SQL string passed through escapeSql or built from ints, and every method logs
 * its exception and returns its default instead of throwing.
 */
public class DBProcess extends DBCon {
    //School Registration And Detail Registartion Processes
    public boolean check_school_registration_details() {
        // True once school_registration_details has at least one row; no column is read. A failed
        // query is logged and also gives false, so an unreadable table looks the same to the
        // caller as an empty one.
        ResultSet rset = null;
        boolean flag = false;
        try {
            String query = "SELECT * FROM school_registration_details";
            rset = executeQuery(query);
            if (rset.next()) {
                flag = true;
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("check_school_registration_details Err>>" + e);
        }
        return flag;
    }

    /**
     * Reads school_code from the first registration row as an int. The result is 0 when there is
     * no row, when the query fails, or when the stored value is SQL NULL, which getInt maps to 0.
     * Errors are logged under the label check_school_registration_details.
     */
    public int getRegisteredSchoolCode() {
        ResultSet rset = null;        
        int schoolCode=0;
        try {
            String query = "SELECT school_code FROM school_registration_details";
            rset = executeQuery(query);
            if (rset.next()) {
                schoolCode = rset.getInt("school_code");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("check_school_registration_details Err>>" + e);
        }
        return schoolCode;
    }

    // Returns true when the registration table cannot be read
    public boolean get_db() {
        boolean flag = false;
        try {
            String query = "SELECT computer_id FROM school_registration_details";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                // The value is fetched and discarded. The call only tests that computer_id can be
                // read, and any failure reaches the catch that sets the flag.
                rset.getString("computer_id");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_computer_id Err>>" + e);
            flag = true;
        }
        return flag;
    }

    /**
     * Counts the student's part-1 rows whose part1_answer is still the empty string.
     * get_part1_answer_status calls such a row not viewed, while a 'skip' row is not counted here.
     * The result is 0 on error as well as when every question has an answer.
     */
    public int getStatusOfPar1Answers(String register_number) {
        int returnStatus=0;
        try {
            // escapeSql prepares the register number before it is placed between single quotes in
            // the SQL text.
            String query = "SELECT count(slno) as count from activity_student WHERE  register_number='" + escapeSql(register_number) + "'  and part=1 and part1_answer=''";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                returnStatus = rset.getInt("count");
            }            
        } catch (Exception e) {
            Messages.errpln("getStatusOfPar1Answers Err>>" + e);
        }
        return returnStatus;
    }

    /**
     * Counts the student's part-2 questions where both answer slots are empty. A question with
     * only one slot filled is not counted here, though get_part2_answer_status still calls it not
     * viewed. In MySQL, && is the logical AND. Errors are logged under the part-1 label.
     */
    public int getStatusOfPar2Answers(String register_number) {
        int returnStatus=0;
        try {
            String query = "SELECT count(slno) as count from activity_student WHERE  register_number='" + escapeSql(register_number) + "'  and part=2 and (part2_answer1='' && part2_answer2='') ";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                returnStatus = rset.getInt("count");
            }            
        } catch (Exception e) {
            Messages.errpln("getStatusOfPar1Answers Err>>" + e);
        }
        return returnStatus;
    }

    
    /**
     * Returns school_code of the first registration row as text, '' when there is no row or the
     * query fails. getRegisteredSchoolCode reads the same value as an int. check_imported_students
     * and update_tbl_students take their code from this method.
     */
    public String get_schoolCode()
    {
        String school_code="";
        try
        {
            String query="SELECT school_code FROM school_registration_details";
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
                school_code=rset.getString("school_code");
            }
        }
        catch(Exception e)
        {
            Messages.errpln("get_schoolCode Err>>"+e);
        }
        return school_code;
    }
    
    public boolean isRangeExists(String lower_limit,String upper_limit)
    {
        // Both limits are parsed before the try, so a non-numeric string throws
        // NumberFormatException to the caller instead of being logged.
        int lower=Integer.parseInt(lower_limit);
        int upper=Integer.parseInt(upper_limit);
        boolean flag=false;
        try
        {
            // True when either endpoint falls inside a stored range, or the new range encloses one.
            String query="SELECT * FROM tbl_strength WHERE (lower_limit<=? and upper_limit>=?) or (lower_limit<=? and upper_limit>=?) or (lower_limit>=? and upper_limit<=?)";
            System.out.println(query);
            // The six ints bind in order. The first pair tests whether the new lower bound falls
            // inside a stored range, the second pair the upper bound, and the last pair whether
            // the new range encloses one. Example: stored 100100–100150 and new 100140–100200:
            // 100100<=100140 and 100150>=100140, so true. The bounds are inclusive, so a new range
            // starting exactly at 100150 also overlaps.
            ResultSet rset=queryWith(query, lower, lower, upper, upper, lower, upper);
            if(rset.next())
            {
                flag=true;
            }
        }
        catch(Exception e)
        {
            Messages.errpln("isRangeExists Err>>"+e);
        }
        return flag;
    }
    
    /**
     * Replaces the single registration row by deleting every row and then inserting one. The
     * first-row readers in this class depend on there being one row. Only the INSERT count decides
     * the result. If the INSERT fails after the DELETE, the table is left empty and false is
     * returned. With no column list, the two values must follow the table's column order.
     */
    public boolean update_school_registration_details(String school_selected,String term_selected,String new_computer_id)
    {
        boolean flag=false;
        try
        {
            String query="DELETE FROM school_registration_details";
            int result=executeUpdate(query);
            query="INSERT INTO school_registration_details VALUES ( '" + escapeSql(school_selected) + "','"+escapeSql(new_computer_id)+"')";
            result=executeUpdate(query);
            if(result>0)
            {
                flag=true;
            }                                 
        }
        catch(Exception e)
        {
            Messages.errpln("update_school_registration_details Err>>"+e);
        }
        return flag;
    }
        
    /**
     * Appends one tbl_strength row holding school code, lower limit and upper limit, in the
     * table's column order since no column list is given. No overlap test happens here;
     * isRangeExists is the overlap check in this class.
     */
    public boolean update_register_numbers(String school_code,String lower_limit,String upper_limit)
    {
        boolean flag=false;
        try
        {
            String query="INSERT INTO tbl_strength VALUES ( '" + escapeSql(school_code) + "','" + escapeSql(lower_limit) + "','" + escapeSql(upper_limit) + "')";
            System.out.println(query);
            int result=executeUpdate(query);
            if(result>0)
            {
                flag=true;
            }
        }
        catch(Exception e)
        {
            Messages.errpln("update_register_numbers Err>>"+e);
        }
        return flag;
    }
    
    /**
     * Looks up school_master by code. Returns '' when the code is unknown or the query fails.
     */
    public String get_school_name(String school_code)
    {
        String school_name="";
        try
        {
            String query="select  school_name from school_master where school_code='"+ escapeSql(school_code)+"'";
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
                school_name=rset.getString("school_name");             
            }
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("get_school_name Err>>"+e);
        }
        return school_name;
    }
    
     /**
      * Copies the first tbl_strength row into {no_division8, no_division9, no_division10,
      * school_code}. The array stays {0,0,0,0} when the table is empty or any named column cannot
      * be read, because that failure lands in the catch before the array is replaced.
      */
     public int[] get_school_registration_details()
     {
        int[] details={0,0,0,0};
        try
        {
            String query="SELECT * FROM tbl_strength";
            ResultSet rset=executeQuery(query);
            if(rset.first())
            {
                int columns8=rset.getInt("no_division8");
                int columns9=rset.getInt("no_division9");
                int columns10=rset.getInt("no_division10");
                int school_code=rset.getInt("school_code");
                details=new int[]{columns8,columns9,columns10,school_code};                
            }
            
        }
        catch(Exception e)
        {
            Messages.errpln("get_school_registration_details Err>>"+e);
        }
        return details; 
     }
     
     /**
      * Creates one student_registration row per seat. For division prefix div[i] and each entry
      * dataSet of data[i], numbers k run from 1 to dataSet[1], and the register number is
      * div[i]+dataSet[0]+k. Example: div[0]='8' and dataSet={'A','3'} give 8A1, 8A2 and 8A3. data
      * needs at least div.length lists, and dataSet[1] must parse as an int.
      */
     public boolean update_tbl_strength(String school_code,ArrayList<String[]>[] data,String[] div)
     {
        boolean flag=false;        
        String query=null;
        int result=0;
        try
        {
            for(int i=0;i<div.length;i++)
            {
                for(int j=0;j<data[i].size();j++)
                {
                    String[] dataSet=data[i].get(j);  
                    for(int k=1;k<=Integer.parseInt(dataSet[1]);k++)
                    {
                        String register_number=div[i]+dataSet[0]+k;
                        query="INSERT INTO student_registration VALUES('"+escapeSql(register_number)+"','"+escapeSql(school_code)+"',''"+",'"+escapeSql(div[i]) +"',"+"'"+escapeSql(dataSet[0]) +"',"+k+",'','',0,0,0)";
                        result=executeUpdate(query);
                    }                   
                }
            }
            // result holds only the last INSERT's count. When nothing is generated (empty lists or
            // counts of 0) it stays 0 and false is returned. An exception stops the loops, keeps
            // the rows already inserted and returns false.
            if(result>0)
            {
                flag=true;
            }
        }
        catch(Exception e)
        {
            Messages.errpln("update_tbl_strength Err>>"+e);
        }
        return flag;
     }
     
     /**
      * Same query and result as get_schoolCode, logged under a different label;
      * export_final_pbhavan takes the school code from this method.
      */
     public String get_schoolcode()
     {
        String school_code="";
        try
        {
            String query="select school_code from school_registration_details";
            ResultSet rset1=executeQuery(query);
            if(rset1.next())
            {
                school_code=rset1.getString("school_code");           
            }   
        }
        catch(Exception e)
        {
            Messages.errpln("get_schoolcode Err>>"+e);
        }
        return school_code;
     }
        
    //Online Exam Processes
    public ArrayList<String> get_list_notAttended()
    {
        // Register numbers with exam_status 0. finishAttendance writes 0 for students it is given
        // as present, so this lists students not yet marked finished or absent. If a row fails
        // midway, the list built so far is returned.
        ArrayList<String> regnoArrayList=new ArrayList<String>();
        try
        {
            String query="select register_number from student_registration where exam_status=0";
            ResultSet rset=executeQuery(query);
            while(rset.next())
            {
               String register_number=rset.getString("register_number");
               System.out.println(register_number);
               regnoArrayList.add(register_number);
            }        
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("get_list_notAttended Err>>"+e);
        }
        return regnoArrayList;
    }
   
    
    /**
     * Register numbers with exam_status 2, the value finishAttendance writes for its absent list.
     */
    public ArrayList<String> get_list_absentees()
    {
        ArrayList<String> regnoArrayList=new ArrayList<String>();
        try
        {
            String query="select register_number from student_registration where exam_status=2";
            ResultSet rset=executeQuery(query);
            while(rset.next())
            {
                String register_number=rset.getString("register_number");
                System.out.println(register_number);
                regnoArrayList.add(register_number);
            }         
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("get_list_absentees Err>>"+e);
        }
        return regnoArrayList;        
    }

    /**
     * Returns 0 both for a student whose status is 0 and for an unknown register number. The
     * part-mark builders below call this once or twice per student, and each call is a separate
     * query.
     */
    public int getExamStatus(String register_number) {
        int exam_status = 0;
        try {
            String query = "select exam_status from student_registration where register_number='" + escapeSql(register_number) + "'";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                exam_status = rset.getInt("exam_status");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("getExamStatus Err>>" + e);
        }
        return exam_status;
    }   

    /**
     * Returns computer_id of the first registration row, or '' when there is none or the query
     * fails.
     */
    public String get_computer_id()
    {
        String computer_id="";
        try
        {
            String query="SELECT computer_id FROM school_registration_details";
            ResultSet rset=executeQuery(query);
            if(rset.next())
                computer_id=rset.getString("computer_id");
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("get_computer_id Err>>"+e);
        }
        return computer_id;
    }
    
    public String[] get_school_registration()
    {        
        // The defaults are the seven column names, so a caller that gets no joined row sees these
        // names in place of values.
        String[] details={"school_code","term_name","school_name","computer_id","no_division8","no_division9","no_division10"};
        try
        {
            // Joins the registration row with term_master on term_id and with school_master on
            // school_code. A registration row without a matching term or school produces no joined
            // row, and the name defaults are returned.
            String query="SELECT x.no_division8 AS no_division8,no_division9 AS no_division9,no_division10 AS no_division10,x.school_code AS school_code,y.term_name AS term_name,z.school_name AS school_name,x.computer_id AS computer_id FROM school_registration_details x,term_master y,school_master z WHERE x.term_id=y.term_id AND x.school_code=z.school_code";
            ResultSet rset=executeQuery(query);
            String school_code="0";
            if(rset.next())
            {
               school_code=rset.getString("school_code");
               String term_name=rset.getString("term_name");
               String school_name=rset.getString("school_name");
               String computer_id=rset.getString("computer_id");
               
               String no_division8=rset.getString("no_division8");
               String no_division9=rset.getString("no_division9");
               String no_division10=rset.getString("no_division10");
               

               // The order is code, term name, school name, computer ID, then the three division
               // counts, which the caller indexes by position.
               details=new String[]{
                   school_code,
                   term_name,
                   school_name,
                   computer_id,
                   no_division8,
                   no_division9,
                   no_division10
               };               
            }
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("get_school_registration Err>>"+e);
        }        
        return details;
    }
    
    public String[] get_school_registration_invigilator()
    {
        // Defaults have four entries, but a matched row yields three (code, name, computer ID), so
        // the array length tells the caller whether a row was found.
        String[] details={"school_code","term_name","school_name","computer_id"};
        try
        {
            String query="SELECT x.school_code as school_code,z.school_name as school_name,x.computer_id as computer_id FROM school_registration_details x,school_master z where x.school_code=z.school_code";
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
               // Reading the code as an int and joining it back to text drops leading zeros; a
               // stored '0123' is returned as '123'.
               int school_code=rset.getInt("school_code");
               String school_name=rset.getString("school_name");
               String computer_id=rset.getString("computer_id");
                
               details=new String[]{school_code+"",school_name,computer_id};               
            }
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("get_school_registration_invigilator Err>>"+e);
        }        
        return details;
    }
    
    /**
     * True when at least one register-number range is stored.
     */
    public boolean check_tbl_strength()
    {
        boolean flag=false;
        try
        {
           String query="SELECT  * FROM tbl_strength";
           ResultSet rset=executeQuery(query);
           if(rset.next())
           {
               flag=true;
           }
        }
        catch(Exception e)
        {
            Messages.errpln("check_tbl_strength_students Err>>"+e);
        }
        return flag;
    }
    
    /**
     * Each stop record becomes a six-entry list in the order register number, reason, stop time,
     * invigilator, computer ID, medium, which is the column order tbl_stopexam() inserts. Adding
     * at index i appends, because i always equals the current size.
     */
    public ArrayList<ArrayList<String>> get_tbl_stopexam()
    {
        ArrayList<ArrayList<String>> details=new ArrayList<ArrayList<String>>();
        try
        {
            String query="SELECT * FROM `tbl_stopexam`";
            ResultSet rset=executeQuery(query);
            int i=0;
            while(rset.next())
            {
               String register_number=rset.getString("register_number");                                
               String stop_reason=rset.getString("stop_reason");
               String stop_time=rset.getString("stop_time");
               String invigilator=rset.getString("invigilator");                                
               String computer_id=rset.getString("computer_id");
               String medium=rset.getString("medium");                                                              
               
               ArrayList<String> temp=new ArrayList<String>();
               temp.add(0,register_number);
               temp.add(1,stop_reason);
               temp.add(2,stop_time);
               temp.add(3,invigilator);
               temp.add(4,computer_id);
               temp.add(5,medium);

               details.add(i,temp);
               i++;
            }            
        }
        catch(Exception e)
        {
            Messages.errpln("get_tbl_stopexam Err>>"+e);
        }        
        details.trimToSize();
        details.toArray();
        return details;
                
    }
    
    /**
     * True when any invigilator exists; count_invigilators gives the number.
     */
    public boolean check_tbl_invigilators()
    {
        boolean flag=false;
        try
        {
           String query="SELECT  * FROM tbl_invigilators";
           ResultSet rset=executeQuery(query);
           if(rset.next())
           {
               flag=true;
           }
        }
        catch(Exception e)
        {
            Messages.errpln("check_tbl_invigilators Err>>"+e);
        }
        return flag;
    }
    
    /**
     * Groups students with a non-empty computer_id and exam_status above 0 by computer, as
     * [computer_id, count] pairs. Example: rows (PC1,status 1), (PC1,status 2), (PC2,status 1)
     * give [PC1,2] and [PC2,1]. Absentees (status 2) are counted with finishers.
     */
    public ArrayList<ArrayList<String>> get_school_registration_details1()
    {        
        ArrayList<ArrayList<String>> details=new ArrayList<ArrayList<String>>();
        try
        {
            String query="SELECT distinct computer_id,count(register_number) as count FROM `student_registration` where computer_id<>'' and exam_status>0 group by computer_id";
            ResultSet rset=executeQuery(query);
            int i=0;
            while(rset.next())
            {
               String computer_id=rset.getString("computer_id");
               int count=rset.getInt("count");
               System.out.println(computer_id+" | "+count);
               ArrayList<String> temp=new ArrayList<String>();
               temp.add(0,computer_id);
               temp.add(1,count+"");
               details.add(i,temp);                     
               i++;
            }            
        }
        catch(Exception e)
        {
            Messages.errpln("get_school_registration_details1 Err>>"+e);
        }        
        details.trimToSize();
        details.toArray();
        return details;        
    }
    
    /**
     * Returns the sixteen start and end stamps of groups 1 to 8 in pairs: group n at index 2n-2
     * (start) and 2n-1 (end). Every entry stays null when the student has no tbl_detailed_log row.
     * update_log_practical writes these as dd/MM/yyyy HH:mm:ss text.
     */
    public String[] get_log_details(String register_number)
    {
        String[] log=new String[16];
        try
        {
            String query="SELECT * FROM tbl_detailed_log where register_number ='"+escapeSql(register_number)+"'";
            ResultSet rset=executeQuery(query);
            if(rset.first())
            {
                log[0]=rset.getString("group1_start");
                log[1]=rset.getString("group1_end");
                log[2]=rset.getString("group2_start");
                log[3]=rset.getString("group2_end");
                log[4]=rset.getString("group3_start");
                log[5]=rset.getString("group3_end");
                log[6]=rset.getString("group4_start");
                log[7]=rset.getString("group4_end");
                log[8]=rset.getString("group5_start");
                log[9]=rset.getString("group5_end");
                log[10]=rset.getString("group6_start");
                log[11]=rset.getString("group6_end");
                log[12]=rset.getString("group7_start");
                log[13]=rset.getString("group7_end");
                log[14]=rset.getString("group8_start");
                log[15]=rset.getString("group8_end");
            }
        }
        catch(Exception e)
        {
            Messages.errpln("get_log_details Err>>"+e);
        }        
        return log;
    }
    
    /**
     * Reads each register number with getInt, so this suits numeric register numbers such as those
     * that update_tbl_students and check_after_import create. The raw list holds Integer values in
     * register_number order, and a read failure returns the part built so far.
     */
    public ArrayList<Integer> get_attended_students_regno()
    {
        ArrayList list=new ArrayList();
        try
        {
            String query="select register_number from student_registration where exam_status=1 order by register_number";
            System.out.println("////"+query);
            ResultSet rset=executeQuery(query);
            
            while(rset.next())
            {
                int class_number=rset.getInt("register_number");
                list.add(class_number);
            }
            
        }
        catch(Exception e)
        {
            Messages.errpln("get_attended_students_regno Err>>"+e);
        }
        return list;
    }
    
    /**
     * Runs one query per id from 1 to count and appends the name only when the id exists, so the
     * list can be shorter than count. Example: count 3 with only ids 1 and 3 present returns two
     * names. A count of 0 runs no query.
     */
    public ArrayList<String> get_division_name_tbl_division(int count)
    {
        ArrayList<String> list=new ArrayList<String>();
        try
        {
        for(int j=0;j<count;j++)
        {
            int k=j+1;
            
            String query="SELECT division_name FROM tbl_division WHERE division_id='"+k+"'";
            String division_name="";
            
            ResultSet rset=executeQuery(query);
            if(rset.first())
            {
                division_name=rset.getString("division_name");
                list.add(division_name);
            }                        
        }
        }
        catch (Exception e)
        {
            Messages.errpln("get_division_name_tbl_division Err>>"+e);
        }        
        return list;
    }
    
    /**
     * Returns the division name for the id, or '' when the id is absent or the query fails.
     */
    public String get_division_name(int division_id)
    {
        String division_name="";
        try
        {
            String query="SELECT division_name FROM tbl_division WHERE division_id='"+division_id+"'";
            ResultSet rset=executeQuery(query);
            if(rset.first())
            {
                division_name=rset.getString("division_name");
            }            
        }
        catch(Exception e)
        {
            Messages.errpln("get_division_name Err>>"+e);
        }        
        return division_name;        
    }
    
    public boolean update_tbl_students(String lower_limit,String upper_limit)
    {
        boolean flag=false;        
        String query=null;
        int result=0;        
        // The school code is fetched through Variables.dbProcess before the limits are parsed, and
        // the parses happen outside the try, so non-numeric limits throw NumberFormatException to
        // the caller.
        String school_code=Variables.dbProcess.get_schoolCode();
        int lower=Integer.parseInt(lower_limit);
        int upper=Integer.parseInt(upper_limit);
        try
        {
                // Registers each number from lower to upper inclusive with three empty strings and
                // three zeros after the school code. Example: '100001' and '100003' insert 100001,
                // 100002 and 100003. When lower exceeds upper, nothing is inserted and false is
                // returned. A failing insert stops the loop and keeps the rows already added.
                // Errors are logged under the update_tbl_strength label.
                for(int k=lower;k<=upper;k++)
                {
                    String register_number = k+"";
                    query="INSERT INTO student_registration VALUES('"+escapeSql(register_number)+"','"+escapeSql(school_code)+"','','','',0,0,0)";
                    result=executeUpdate(query);
                }
            if(result>0)
            {
                flag=true;
            }
        }
        catch(Exception e)
        {
            Messages.errpln("update_tbl_strength Err>>"+e);
        }
        return flag;
    }
    
    /**
     * Doubles each backslash first and then puts a backslash before each single quote. In the
     * other order, the backslashes added for quotes would be doubled again. Example: O'B\x becomes
     * O\'B\\x. String.valueOf turns null into the four-character text null, so a null argument is
     * written or matched as that text instead of throwing.
     */
    private static String escapeSql(String value)
    {
        return String.valueOf(value).replace("\\","\\\\").replace("'","\\'");
    }
    
    public boolean check_tbl_login(String username,String password,String user_type)
    {
        boolean flag=false;
        String query="";
        try
        {
            // Escape quotes and backslashes so credentials cannot alter the query
            String safeUsername=escapeSql(username);
            String safePassword=escapeSql(password);
            // user_type '0' compares the password column and '1' compares edu_dist_code, both on
            // the school_master row keyed by school_code. BINARY makes the comparison
            // case-sensitive and byte-exact. For any other user_type the query stays an empty
            // string and no login row can match, so false is returned. A null user_type throws
            // inside the try and is logged.
            if(user_type.equals("0"))
            {
               query="SELECT * FROM school_master WHERE school_code='"+safeUsername +"' and BINARY password='" + safePassword + "'";
            }
            else if(user_type.equals("1"))
            {
               query="SELECT * FROM school_master WHERE school_code='"+safeUsername +"' and BINARY edu_dist_code='" + safePassword + "'";
            }
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
                flag=true;
            }
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("check_tbl_login Err>>"+e);
        }

        return flag;
    }
    
    public boolean check_tbl_invigilator(String username,String password)
    {
        boolean flag=false;
        String query="";
        try
        {
            // Escape quotes and backslashes so credentials cannot alter the query
            String safeUsername=escapeSql(username);
            String safePassword=escapeSql(password);
            // No BINARY here, so whether case matters depends on the column collation, unlike the
            // school login above.
            query="SELECT * FROM tbl_invigilators WHERE username='"+safeUsername +"' and password='" + safePassword + "'";
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
                flag=true;
            }
            rset.close();
        }
        catch(Exception e)
        {
            Messages.errpln("check_tbl_invigilator Err>>"+e);
        }

        return flag;
    }
    
    public int get_max_id_tbl_login()
    {
        int maxid=0;
        try
        {
            // MAX over an empty table is SQL NULL, which getInt(1) reads as 0; the same 0 comes
            // back on error.
            String query="SELECT MAX(id) AS id FROM tbl_login";
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
               maxid=rset.getInt(1);
            }            
        }
        catch (Exception e)
        {
            Messages.errpln("get_max_id_tbl_login Err>>"+e);
        }
        return maxid;
    }
    
    public boolean add_tbl_login(int id,String invigilatorCode,String invigilatorName,String level)
    {
        boolean flag=false;
        try
        {
            // The id is placed as a number and the three other values as escaped text, in the
            // table's column order. No uniqueness check is made here; get_max_id_tbl_login reads
            // the highest id already used.
            String query="INSERT INTO tbl_login VALUES ("+id+",'"+escapeSql(invigilatorCode)+"','"+escapeSql(invigilatorName)+"','"+escapeSql(level)+"')";
            int result=executeUpdate(query);
            if(result>0)
            {
                flag=true;
            }            
        }
        catch(Exception e)
        {
            Messages.errpln("add_tbl_login Err>>"+e);
        }        
        return flag;
    }
    
    public void tbl_stopexam(String register_number,String reason,String invigilator,String computer_id,String medium)
    {
        try
        {
            // Records why an exam was stopped, stamped with the current time from
            // getCurrentDateTime, in the same six-column order get_tbl_stopexam reads back.
            // Failures are only logged, since nothing is returned.
            String query="INSERT INTO tbl_stopexam VALUES ('"+escapeSql(register_number)+"','"+escapeSql(reason)+"','"+escapeSql(Variables.dbProcess.getCurrentDateTime())+"','"+escapeSql(invigilator)+"','"+escapeSql(computer_id)+"','"+escapeSql(medium)+"')";
            executeUpdate(query);            
        }
        catch(Exception e)
        {
            Messages.errpln("tbl_stopexam Err>>"+e);
        }        
    }
       
    
    public boolean create_table_temp()
    {
        boolean flag=false;
        try
        {
            // IF NOT EXISTS leaves an existing marks_temp unchanged, rows included. Every mark
            // column is varchar, so marks are stored as text such as 42.0.
            String create_query="CREATE TABLE IF NOT EXISTS marks_temp ("
                    + "register_number varchar(10) NOT NULL,"
                    + "school_code varchar(8) NOT NULL,"
                    + "marks_digital_portfolio varchar(5) NOT NULL,"
                    + "marks_practical varchar(5) NOT NULL,"            
                    + "marks_total varchar(5) NOT NULL,"
                    + "charAttendance varchar(1)"
                    + ")";
            // Under JDBC, executeUpdate reports 0 for DDL statements such as CREATE TABLE, so the
            // result cannot tell whether the table was created.
            int result=executeUpdate(create_query);
            System.out.println("result>>"+result);
            if(result>0)
            {
                flag=true;
            }
        }
        catch(Exception e)
        {
            Messages.errpln("create_table_temp Err>>"+e);
        }        
        return flag;
    }
    
    public boolean drop_table_temp()
    {
        boolean flag=false;
        try
        {
            // When marks_temp does not exist, for example before any export has created it, the
            // DROP fails and the error is logged. DROP also reports 0 rows, so false is what
            // callers normally see.
            String query="Drop table marks_temp";
            int result=executeUpdate(query);
            if(result>0)
            {
                flag=true;
            }
        }
        catch(Exception e)
        {
            Messages.errpln("drop_table_temp Err>>"+e);
        }        
        return flag;
    }      
  
    
    public boolean export_final_pbhavan(String fpath)
    {
        boolean flag=true;        
        ResultSet  result1=null;
        ResultSet result2=null;
        
        // The school code comes from the registration row once, before the loop, and is written
        // into every marks_temp row.
        String school_code=Variables.dbProcess.get_schoolcode();    
            System.out.println(school_code);        
        // The drop comes before the create because create_table_temp keeps an existing table, so
        // rows left from an earlier run would otherwise be exported again.
        drop_table_temp();
        create_table_temp();
        try
        {   
            // Only students with exam_status above 0 are exported: finishers (1) and absentees
            // (2). Status-0 students get no row at all.
            String query1="SELECT register_number,exam_status from student_registration where exam_status>0 order by register_number";            
            double marks_total=0,marks_practical=0,marks_digital_portfolio=0;
            String charAttendance="A";
            // The outer loop reads through stmt3 and the per-student lookup through stmt2. Under
            // JDBC, executing a Statement again closes its open ResultSet, so sharing one
            // statement would end the outer loop early.
            result1=stmt3.executeQuery(query1);
            while(result1.next())
            {
                // All four values are reset for each student, so an absentee never inherits the
                // marks of the previous student.
                marks_total=0;marks_practical=0;marks_digital_portfolio=0;charAttendance="A";
                String register_number=result1.getString("register_number");
                int exam_status=result1.getInt("exam_status");
                if(exam_status==1)
                {                
                    // MySQL adds the eight group columns itself. An empty-string value counts as 0
                    // in that sum, but a NULL in any group makes the whole sum NULL; getString
                    // then returns null, parseDouble throws, and the export ends in the catch with
                    // false.
                    String query2="SELECT (gp1+gp2+gp3+gp4+gp8+gp5+gp6+gp7) as marks_practical,gp9 as digital_portfolio  FROM practical_mark where register_number='"+escapeSql(register_number)+"'";
                    result2=stmt2.executeQuery(query2);
                    if(result2.next())
                    {
                        marks_practical=Double.parseDouble(result2.getString("marks_practical"));
                        marks_digital_portfolio=Double.parseDouble(result2.getString("digital_portfolio"));
                        marks_total=marks_digital_portfolio+marks_practical;
                        // Example: groups summing to 37.5 plus portfolio gp9 = 4 give 41.5, which
                        // Math.round turns into 42. A finisher with a marks row gets 'P'; one
                        // without a practical_mark row keeps zeros and 'A', the same as an
                        // absentee.
                        marks_total=Math.round(marks_total);
                        charAttendance="P";
                    }
                }                        
                // Every selected student gets exactly one marks_temp row, absentees included, in
                // the register_number order of the outer query.
                Variables.dbProcess.insert_marks_temp(register_number, school_code, marks_digital_portfolio, marks_practical, marks_total, charAttendance);                                
            }
            // The export runs only after every student row is inserted, so the file sees the
            // complete temp table. A failure here or in the export returns false.
            flag=doExportPbhavan(fpath);
            result1.close();
            if(result2!=null)
            {
                result2.close();
            }
        }
        catch(Exception e)
        {
            Messages.errpln("export_final_pbhavan Err>>"+e);
            flag=false;
        }     
        return flag;
    }


	
	public void insert_marks_temp(String register_number,String school_code,double marks_dg_portfolio,double marks_practical,double marks_total,String charAttendance){
		try {

			// The doubles are joined as Java text, so 42 is stored as 42.0 and 0 as 0.0 in the
			// varchar columns, and doExportPbhavan writes that text into the file.
			String query = "insert into marks_temp values('"
					+ register_number
					+ "','"
					+ school_code
					+ "','"
					+ marks_dg_portfolio + "','" + marks_practical + "','" + marks_total + "','"+ charAttendance +"')";
			executeUpdate(query);
		} catch (Exception e) {
			Messages.errpln("insert_marks_temp Err>>" + e);
		}
	}
	/**
	 * Writes one line per marks_temp row: six Base64 values, each wrapped in double quotes and
	 * separated by commas. The order is register number, school code, portfolio, practical, total
	 * and attendance. Example: register number 100001 begins with "MTAwMDAx", and attendance P
	 * ends with "UA==". A failure anywhere returns false.
	 */
	public boolean doExportPbhavan(String fpath) {
		boolean flag = true;
		try {
			String query = "SELECT * FROM marks_temp";
			ResultSet rset5 = executeQuery(query);
			FileWriter fw = new FileWriter(fpath);
			PrintWriter pw = new PrintWriter(fw);
			while (rset5.next()) {
					BASE64Encoder encoder = new BASE64Encoder();

				String register_number = rset5.getString("register_number");
				String school_code = rset5.getString("school_code");
				String marks_digital_portfolio = rset5.getString("marks_digital_portfolio");
				String marks_practical = rset5.getString("marks_practical");
				String marks_total = rset5.getString("marks_total");
				String charAttendance = rset5.getString("charAttendance");
				

				// each field is written as a quoted Base64 value
				String encodedregister_number =encoder.encodeBuffer(register_number.getBytes());
				String encodedschool_code =encoder.encodeBuffer(school_code.getBytes());
				String encodedmarks_dg_portfolio =encoder.encodeBuffer(marks_digital_portfolio.getBytes());
				String encodedmarks_practical =encoder.encodeBuffer(marks_practical.getBytes());
				String encodedmarks_total =encoder.encodeBuffer(marks_total.getBytes());
				String encodedcharAttendance =encoder.encodeBuffer(charAttendance.getBytes());
				
				System.out.println(register_number);
				
				pw.print("\"" + encodedregister_number.trim()+  "\"");
				pw.print(",");
				pw.print("\"" + encodedschool_code.trim()+  "\"");
				pw.print(",");
				pw.print("\"" + encodedmarks_dg_portfolio.trim()+ "\"");
				pw.print(",");
				pw.print("\"" + encodedmarks_practical.trim()+ "\"");
				pw.print(",");
				pw.print("\"" + encodedmarks_total.trim()+ "\"");
				pw.print(",");
				pw.print("\"" + encodedcharAttendance.trim()+ "\"");
				
				pw.println("");
				
			}

			// Drops marks_temp once its rows are written, so calling this again without
			// export_final_pbhavan finds no table and returns false.
			drop_table_temp();
	
			pw.flush();
			pw.close();
			fw.close();
		} catch (Exception e) {
			Messages.errpln("doExportPbhavan Err>>" + e);
			flag = false;
		}
		return flag;
	}

	/**
	 * Returns up to limit random question ids for one part, class and language. ORDER BY Rand()
	 * reshuffles on every call, so two calls can return overlapping ids. limit is placed after
	 * LIMIT as SQL text and must be a digit string.
	 */
	public ArrayList<String> get_qid_questionsAll(String part,String standard,String student_medium,String limit){

		ArrayList<String> qidList=new ArrayList<String>() ;
		try {

			String query = "SELECT qid FROM questionsall WHERE part='"+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' ORDER BY Rand()LIMIT " + limit;
			ResultSet rset = executeQuery(query);

			while (rset.next()) {
			
			String qid = rset.getString("qid");
		qidList.add(qid);

			}

		} catch (Exception e) {
			Messages.errpln( "get_qid_questionsAll Err>>" + e);
		}

		return qidList;

	}
	
	public String  store_array_questions(String part,String standard,String student_medium,String chapter,int num,String level,String rp)
	{

		String qid = "";
		String query="";
		
		// num becomes the LIMIT, but only the first row returned is read, so the method yields at
		// most one qid.
		String limit=num+"";
		
		try 
		{

			// level is compared with ==. That matches in get_questions because it passes the
			// literals "E", "A" and "D", and Java interns compile-time literals, so they are the
			// same objects. Any other level leaves the query empty and the call ends in the catch
			// with ''.
			if(level=="E")	query = "SELECT qid FROM questionsall WHERE part='"	+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' AND chapter='"+chapter+"' AND level='E' ORDER BY Rand()LIMIT " + limit;
			else if(level=="A")	query = "SELECT qid FROM questionsall WHERE part='"	+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' AND chapter='"+chapter+"' AND level='A' ORDER BY Rand()LIMIT " + limit;
			else if(level=="D")	query = "SELECT qid FROM questionsall WHERE part='"	+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' AND chapter='"+chapter+"' AND level='D' ORDER BY Rand()LIMIT " + limit;
			System.out.println(">>>> "+query);
			// Runs on stmt1, so any result set still open on stmt1 is closed by this call. Returns
			// '' when no question matches.
			ResultSet rset1 = stmt1.executeQuery(query);
			if(rset1.next())
			{
			qid= rset1.getString("qid");
			}
			rset1.close();
		}
		catch (Exception e) {
			Messages.errpln("store_array_questions Err>>" + e);
		}
		return qid;
	}

	public ArrayList<String> get_questions(String st_part,String standard,String student_medium, String[] chapterArray,int series
		
	) {


		ArrayList<String> qidList=new ArrayList<String>() ;
		
		try {

			// A series outside 1 to 10 is replaced by 1 before the query is built.
			if(1<=series && series<=10)
			{
				System.err.println("Correct Series");
		
			}
			else
			{
				series=1;
				System.err.println("Wrong Series");
			  			    
			}		
				
			// The WHERE keeps rows where at least one of easy, average or difficult is exactly 1,
			// but each level above 0 in a kept row adds one question. The rows come back in random
			// order, so chapter order differs from call to call. standard is placed unquoted and
			// must be numeric text.
			String query ="SELECT * FROM marks_distribution where part='"+st_part+"' and std="+standard+" and (easy=1 or average=1 or difficult=1) and series='"+series+"'  ORDER BY Rand()";
			
			ResultSet rset = executeQuery(query);
			int i=0;
			while (rset.next()) {
				
				System.out.println("i >>"+i);
				
				
				String chapter=rset.getString("chapter");
				String part=rset.getInt("part")+"";
				System.out.println("part-"+part+">>,Chapter-"+chapter);
				int limit_easy=rset.getInt("easy")	;
				int limit_average=rset.getInt("average")	;
				int limit_difficult=rset.getInt("difficult")	;
				
				
				if(limit_easy>0) 
				{
					// Each level adds exactly one qid, since num is 1. Example: a row with easy=1
					// and difficult=1 adds an E question and then a D question for that chapter.
					// When no question matches, the '' returned is still added, so the list length
					// counts levels, not questions found.
					qidList.add(  store_array_questions(part,standard,student_medium,chapter,1,"E","0")  );
				}
				if(limit_average>0)
				{
					qidList.add(  store_array_questions(part,standard,student_medium,chapter,1,"A","0")  );
				}
				if(limit_difficult>0)
				{
					qidList.add( store_array_questions(part,standard,student_medium,chapter,1,"D","0")  );
				}
				i++;
				System.out.println("finished chapter>>"+chapter+"\n");
			}
			rset.close();
		
		
		} catch (Exception e) {
			Messages.errpln( "get_questionsssss Err>>" + e);
		}

		for(int i=0;i<qidList.size();i++)
		{
			System.out.print("\n Question Array  >>> "+i+ " : "+qidList.get(i));
			
		}
		
		return qidList;
		
		
		
	}
	



	public boolean add_activity_student(int slno, String student_regno,String qid,String part) {
		boolean flag = false;
		try {
			// slno fixes the order, because the part-1 and part-2 readers sort by it; part is
			// placed as an unquoted number. The empty strings start every answer column blank,
			// which the status and count methods read as not viewed.
			String query = "insert into activity_student values(" + slno + ",'"
					+ student_regno + "',"+part+",'"+qid+"','','','','','','','')";
			System.out.println(query);
			int result = executeUpdate(query);
			if (result > 0) {
				flag = true;
			}
		} catch (Exception e) {
			Messages.errpln("add_activity_student Err>>" + e);
		}
		return flag;
	}

	public ArrayList get_chapters(String standard) {
		boolean flag = false;
		ArrayList list = new ArrayList();
		String chapter = "";
		try {
			// Distinct chapters listed in marks_distribution for the standard. standard is placed
			// unquoted, so it must be numeric text.
			String query = "SELECT distinct chapter FROM marks_distribution where std="+standard;
			ResultSet rset = executeQuery(query);
			while (rset.next()) {
				chapter = rset.getString("chapter");
				list.add(chapter);
			}
			rset.close();
		} catch (Exception e) {
			Messages.errpln("add_activity_student Err>>" + e);
		}
		return list;
	}
	
	
	public boolean delete_activity_student(String register_number) {
		boolean flag = false;
		int exam_status = 0;
		try {
			String query = "select exam_status from student_registration where register_number=?";
			// An unknown register number also leaves exam_status at 0, so the deletes below run,
			// match nothing, and true is returned.
			ResultSet rset = queryWith(query, register_number);
			if(rset.next()) {
				exam_status = rset.getInt("exam_status");
			}
			// Records are cleared only while exam_status is 0. A finished (1) or absent (2)
			// student keeps every record and false is returned. Each delete is its own statement,
			// so a failure midway leaves the earlier tables cleared and returns false.
			if(exam_status==0) {
				String query1 =  "delete from activity_student where register_number=?" ;
				updateWith(query1, register_number);
				
				String query2 =  "delete from activity_practical where register_number=?" ;
				updateWith(query2, register_number);
				
				String query3 =  "delete from tbl_detailed_log where register_number=?" ;
				updateWith(query3, register_number);
				
				String query4 =  "delete from tbl_student_log where register_number=?" ;
				updateWith(query4, register_number);
				
				String query5 =  "delete from activity_time_stamp where register_number=? and id>0" ;
				updateWith(query5, register_number);
				
				flag = true;
			} else {
				flag = false;
			}
			
		} catch (Exception e) {
			Messages.errpln("delete_activity_student Err>>" + e);
		}
		return flag;
	}

	public void add_activity_practical(String student_regno) {
		
		try {
			// Creates the student's activity_practical row with every column after the register
			// number blank. update_activity_practical later fills one group column at a time with
			// a question id.
			String query = "insert into activity_practical values('"
					+ student_regno + "','','','','','','','','')";
			
			int result = executeUpdate(query);
			if (result != 0) {
				System.out.println("Inserted into activity_practical");
			}
		} catch (Exception e) {
			Messages.errpln("add_activity_practical Err>>" + e);
		}		
		
	}
	
	public void addActivityTimeStamp(String studentRegno) {			
		try
		{
			// Only register_number is supplied, so id and time_remaining take their column
			// defaults. getActivityTimeStamp tells whether a row already exists.
			String query = "insert into activity_time_stamp(register_number) values('"+studentRegno+"')";

			int result = executeUpdate(query);
			if (result != 0) {
				System.out.println("Inserted into activity_time_stamp");
			}
		} catch (Exception e) {
			Messages.errpln("activity_time_stamp Err>>" + e);
		}
	}
	
	public void updateActivityTimeStamp(String studentRegno,String timeRemaining) {			
		try
		{
			// Sets time_remaining on every time-stamp row of the student; the text given is stored
			// as is.
			String query = "update activity_time_stamp set time_remaining='"+timeRemaining+"' where  register_number='"+studentRegno+"'";
			int result = executeUpdate(query);
			if (result != 0) {
				System.out.println("Updated activity_time_stamp");
			}
		} catch (Exception e) {
			Messages.errpln("Updated activity_time_stamp Err>>" + e);
		}
	}
	
	public boolean  getActivityTimeStamp(String studentRegno) {
		boolean flag=false;
		try {
			// True when a time-stamp row exists for the student; a failed query also gives false.
			String query = "select id from activity_time_stamp where register_number='"+studentRegno+"'";
			ResultSet rset = executeQuery(query);
			if (rset.next()) {
				flag=true;
			}
		} catch (Exception e) {
			Messages.errpln("activity_time_stamp Err>>" + e);
		}
	return flag;
	}
	
	public String  getRemainingTimeActivityTimeStamp(String studentRegno) {
		// This fixed text is returned when the student has no time-stamp row or the query fails. A
		// row whose time_remaining is NULL returns null instead.
		String timeValue="10800000";
		try {
			String query = "select time_remaining from activity_time_stamp where register_number='"+studentRegno+"'";
			ResultSet rset = executeQuery(query);
			if (rset.next()) {
				timeValue=rset.getString("time_remaining");
			}
		} catch (Exception e) {
			Messages.errpln("activity_time_stamp Err>>" + e);
		}
	return timeValue;
	}
	

	public void add_practical_mark(String student_regno) {
		
		try {
			// Creates a practical_mark row with blank values. check_practical_marks, check_student
			// and get_ismark only test whether a row exists, so they report marks as present even
			// while the values are blank. Readers that parse the gp values with Double.valueOf
			// fail on the blanks.
			String query = "insert into practical_mark values('"
					+ student_regno + "','','','','','')";
			
			int result = executeUpdate(query);
			if (result != 0) {
				System.out.println("Inserted into practical_mark");
			}
		} catch (Exception e) {
			Messages.errpln("add_practical_mark Err>>" + e);
		}		
		
	}
	public void add_detailed_log(String student_regno) {
		
		try {
			// Creates the student's tbl_detailed_log row with blank log columns.
			// update_log_practical and setTheoryLog only update, so this row must exist first or
			// their updates touch nothing.
			String query = "insert into tbl_detailed_log values('"
					+ student_regno + "','','','','','','','','','','','','','','','','','')";
			
			executeUpdate(query);
		} catch (Exception e) {
			Messages.errpln("add_detailed_log Err>>" + e);
		}		
		
	}
	
	public ArrayList get_list_of_divisions(String standard) {
		ArrayList list = new ArrayList();
		String division_name = "";
		try {
			// Returns the division values stored in tbl_strength for one standard. The list is
			// empty when there are none or the query fails.
			String query = "select division from  tbl_strength where standard='"+standard+"'";
			ResultSet rset = executeQuery(query);
			while (rset.next()) {
				division_name = rset.getString("division");
				list.add(division_name);
			}
			rset.close();
		} catch (Exception e) {
			Messages.errpln("get_division_list Err>>" + e);
		}
		return list;
	}


 public void check_after_import() {
	 
	 
	 try {
		 
	 
		// For every stored range, each number from lower to upper inclusive is looked up and
		// inserted with that range's school code when missing. Example: range 100001–100003 with
		// 100002 already registered inserts 100001 and 100003. Lookups run on stmt1 and inserts on
		// stmt2.
		String query = "select * from  tbl_strength ";
		ResultSet rset = executeQuery(query);
		while (rset.next()) {
			String lower_limit = rset.getString("lower_limit");
			String upper_limit = rset.getString("upper_limit");
			String school_code = rset.getString("school_code");
		
			// A non-numeric limit throws NumberFormatException into the catch, which stops the
			// remaining ranges. Errors are logged under get_division_list.
			int lower= Integer.parseInt(lower_limit);
			int upper= Integer.parseInt(upper_limit);
			// register every number in the range that is not yet present
			for(int i=lower;i<=upper;i++) {
				String register_number = ""+i;
				String query1  = "select * from  student_registration where register_number='"+register_number+"'";
				System.out.println(query1);
				ResultSet rset1 = stmt1.executeQuery(query1);
				if(!(rset1.next())) {
					stmt2.executeUpdate("insert into student_registration values('"+register_number+"','"+school_code+"','','','',0,0,0)");
				}
			}
		
			
		}
		rset.close();
	} catch (Exception e) {
		Messages.errpln("get_division_list Err>>" + e);
	}
 }
 
 public boolean insert_deleted_students(String register_number,String standard,String division,String classno) {
	 boolean flag = false;
	 
	 try {
		// A student row is inserted only when the register number is not present yet.
		String query1  = "select * from  student_registration where register_number='"+register_number+"'";
		System.out.println("????? : "+query1);
		ResultSet rset1 = stmt2.executeQuery(query1);
		if(!(rset1.next())) {
			// School code and computer ID come from Variables.valSchoolCode and
			// Variables.valcomputerID, which must be set before the call.
			String updatesql = "insert into student_registration values('"+register_number+"','"+Variables.valSchoolCode+"','','"+standard+"','"+division+"','"+classno+"','','"+Variables.valcomputerID+"',0,0,0)";
			System.out.println("????? : "+updatesql);
			stmt3.executeUpdate(updatesql);
		}
		// True both when the row already existed and when it was inserted; false only after an
		// exception.
		flag = true;
	} catch (Exception e) {
		Messages.errpln("insert_deleted_students Err>>" + e);
	}
	return flag;
 }
 
 public int count_student_registration(String standard) {
	 int studentscount = 0;
	 try {
		 
		 // standard is placed unquoted, so it must be numeric text; a blank value makes the SQL
		 // invalid and 0 is returned.
		 String query = "select count(*) as studentscount from student_registration where standard="+standard;
		 ResultSet rset = executeQuery(query);
		 if(rset.next()) {
			 studentscount = rset.getInt("studentscount");
		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("count_student_registration Err>>" + e);
	 }
	 return studentscount;
 }

 public int count_invigilators() {
	 int count = 0;
	 try {
		 
		 // Number of invigilator accounts, 0 on error.
		 String query = "select count(*) as cnt from tbl_invigilators";
		 ResultSet rset = executeQuery(query);
		 if(rset.next()) {
			 count = rset.getInt("cnt");
		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("count_invigilators Err>>" + e);
	 }
	 return count;
 }

 public int count_ranges() {
	 int count = 0;
	 try {
		 // Number of stored register-number ranges, 0 on error.
		 String query = "select count(*) as cnt from tbl_strength";
		 ResultSet rset = executeQuery(query);
		 if(rset.next()) {
			 count = rset.getInt("cnt");
		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("count_ranges Err>>" + e);
	 }
	 return count;
 }
 public  ArrayList<ArrayList<String>> get_student_registration(String standard) {
	 ArrayList<ArrayList<String>> details = new ArrayList<ArrayList<String>>();
	 try {
		 
		 // Each student of the standard becomes [class number, upper-cased register number,
		 // upper-cased division, medium], sorted by division and then class number. A NULL
		 // division or register number makes toUpperCase throw, and the list ends early.
		 String query = "select * from student_registration where standard="+standard+" order by standard,division,class_number";
		 ResultSet rset = executeQuery(query);
		 int i=0;
		 while(rset.next()) {
			 String medium = rset.getString("medium");
			 String class_number = rset.getString("class_number");
			 String division = rset.getString("division");
			 String register_number = rset.getString("register_number");
			 ArrayList<String> temp = new ArrayList<String>();
			temp.add(0,class_number);
			temp.add(1,register_number.toUpperCase());
			temp.add(2,division.toUpperCase());
			temp.add(3,medium);
			details.add(i, temp);

			 i++;

		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("get_student_registration Err>>" + e);
	 }
	 details.trimToSize();
	 details.toArray();
	 return details;
 }
 public  ArrayList<ArrayList<String>> get_students_list() {
	 ArrayList details = new ArrayList();
	 try {
		 
		 // Inner joins mean only students with both a tbl_student_log row and a tbl_detailed_log
		 // row appear.
		 String query = "select x.Invigilator as Invigilator,x.computer_id as computer_id,x.medium,x.register_number,y.last_login_time as begin_time,y.logout_time as finish_time,z.theory_finish " +
		 		"  from student_registration x,tbl_student_log y,tbl_detailed_log z where x.register_number=y.register_number and x.register_number=z.register_number order by register_number";
		 ResultSet rset = executeQuery(query);
		 int i=0;
		 while(rset.next()) {
			 
			 String Invigilator=rset.getString("Invigilator");
			 String medium=rset.getString("medium");
			 String register_number = rset.getString("register_number");
			 String theory_begin = rset.getString("begin_time");
			 String theory_finish = rset.getString("theory_finish");
			 String practical_finish = rset.getString("finish_time");
			 String computer_id = rset.getString("computer_id");
			 ArrayList temp = new ArrayList();
			 // Each entry has 14 slots: a serial number from 1, register number, medium,
			 // last_login_time as theory begin, logout_time as practical finish, invigilator,
			 // computer ID, theory_finish, then six empty strings.
			 temp.add(0,(i+1)+"");
			temp.add(1,register_number.toUpperCase());
			temp.add(2,medium);
			temp.add(3,theory_begin);
			temp.add(4,practical_finish);
			temp.add(5,Invigilator);
			temp.add(6,computer_id);
			temp.add(7,theory_finish);
			temp.add(8,"");
			temp.add(9,"");
			temp.add(10,"");
			temp.add(11,"");
			temp.add(12,"");
			temp.add(13,"");
			details.add(i, temp);

			 i++;

		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("get_student_registration Err>>" + e);
	 }
	 details.trimToSize();
	 details.toArray();
	 return details;
 }

 public  ArrayList<ArrayList<String>> get_Individual_Log(String register_number) {
	 ArrayList<ArrayList<String>> details = new ArrayList<ArrayList<String>>();
	 try {
		 
		 // Same layout as get_students_list, limited to one student. Several rows appear only if a
		 // log table holds several rows for the student, and the serial number counts them.
		 String query = "select x.Invigilator as Invigilator,x.computer_id as computer_id,x.medium,x.register_number,y.last_login_time as begin_time,y.logout_time as finish_time,z.theory_finish " +
			 		" from student_registration x,tbl_student_log y,tbl_detailed_log z where x.register_number=?" +
			 				" and x.register_number=y.register_number and x.register_number=z.register_number";
		 ResultSet rset = queryWith(query, register_number);
		 int i=0;
		 while(rset.next()) {
			 
			 String Invigilator=rset.getString("Invigilator");
			 String medium=rset.getString("medium");
			 
			 String theory_begin = rset.getString("begin_time");
			 String theory_finish = rset.getString("theory_finish");
			 String practical_finish = rset.getString("finish_time");
			 String computer_id = rset.getString("computer_id");
			 ArrayList<String> temp = new ArrayList<String>();
			 temp.add(0,(i+1)+"");
			// The register number comes from the argument, not from the row, so it is shown
			// upper-cased as given.
			temp.add(1,register_number.toUpperCase());
			temp.add(2,medium);
			temp.add(3,theory_begin);
			temp.add(4,practical_finish);
			temp.add(5,Invigilator);
			temp.add(6,computer_id);
			temp.add(7,theory_finish);
			temp.add(8,"");
			temp.add(9,"");
			temp.add(10,"");
			temp.add(11,"");
			temp.add(12,"");
			temp.add(13,"");
			details.add(i, temp);

			 i++;

		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("get_student_registration Err>>" + e);
	 }
	 details.trimToSize();
	 details.toArray();
	 return details;
 }

 
 public  ArrayList<ArrayList<String>> get_invigilators_list() {
	 ArrayList details = new ArrayList();
	 try {
		 
		 // Each invigilator becomes [name, username, designation, phone number, school, password].
		 // This order differs from the order insert_invigilator binds its values.
		 String query = "select * from tbl_invigilators";
		 ResultSet rset = executeQuery(query);
		 int i=0;
		 while(rset.next()) {
			 String name = rset.getString("name");
			 String school = rset.getString("school");
			 String designation = rset.getString("designation");
			 String username = rset.getString("username");
			 String phonenumber = rset.getString("phonenumber");
			 String password = rset.getString("password");
			 ArrayList temp = new ArrayList();
			 temp.add(0,name);
			temp.add(1,username);
			temp.add(2,designation);
			temp.add(3,phonenumber);
			temp.add(4,school);
			temp.add(5,password);
			details.add(i, temp);
			 i++;

		 }
		 rset.close();
	 } catch (Exception e) {
		 e.printStackTrace();
		 Messages.errpln("get_student_registration Err>>" + e);
	 }
	 details.trimToSize();
	 details.toArray();
	 return details;
 }

 public  ArrayList<ArrayList<String>> get_tbl_ranges() {
	 ArrayList details = new ArrayList();
	 try {

		 String query = "select * from tbl_strength";
		 ResultSet rset = executeQuery(query);
		 int i=0;
		 int totStrength=0;
		 while(rset.next()) {
			 String lower_limit = rset.getString("lower_limit");
			 String upper_limit = rset.getString("upper_limit");
			 // Strength counts both ends: 100001–100040 gives 40. A non-numeric limit throws into
			 // the catch and returns the ranges read so far.
			 int strength = Integer.parseInt(upper_limit)-Integer.parseInt(lower_limit);
			 strength++;
			 ArrayList temp = new ArrayList();
			 temp.add(0,lower_limit);
			 temp.add(1,upper_limit);
			 temp.add(2,strength+"");
			 details.add(i, temp);
			 i++;

		 }
		 rset.close();
	 } catch (Exception e) {
		 Messages.errpln("get_tbl_ranges Err>>" + e);
	 }
	 details.trimToSize();
	 details.toArray();
	 return details;
 }
	public boolean check_student_registration(String register_number) {
		boolean flag=false;
		try {
			// True when the register number is registered.
			String query = "select register_number from student_registration where register_number=?";
			ResultSet rset = queryWith(query, register_number);
			if (rset.next()) {
				flag = true;
			} 
		} catch (Exception e) {
			Messages.errpln( "check_student_registration Err>>" + e);
		}
		return flag;
	}

	public boolean check_student_activity(String register_number) {
		boolean flag=false;
		try {
			// True once any activity_student row exists for the student, which
			// add_activity_student creates.
			String query = "select register_number from activity_student where register_number='"+register_number+"'";
			System.out.println(query);
			ResultSet rset = executeQuery(query);
			if (rset.next()) {
				flag = true;
			} 
		} catch (Exception e) {
			Messages.errpln( "check_student_activity Err>>" + e);
		}
		System.out.println(flag);
		return flag;
	}


    /**
     * Returns 1 if the phone number is already registered, 2 if the user name is, else 0.
     */
    public int check_invigilator(String phonenumber, String username) {
        int flag = 0;
        ResultSet rset;
        String query1;
        try {
            // The user-name test runs second and overwrites the result, so when both the phone
            // number and the user name are taken, 2 is returned.
            String query = "select name from tbl_invigilators where phonenumber=?";
            rset = queryWith(query, phonenumber);
            if(rset.next()) flag=1;
            query1 = "select name from tbl_invigilators where username=?";
            rset = queryWith(query1, username);
            if(rset.next()) flag=2;
        } catch (Exception e) {
            Messages.errpln("check_invigilator Err>>" + e);
        }
        return flag;
    }

    /**
     * InsertInvigilator
     */
    public boolean insert_invigilator(String name, String school, String designation, String username, String password, String phonenumber) {
        boolean flag = false;
        String newuserid = "1";
        try {
            // The new userid is one more than the current maximum. For an empty table MAX is NULL,
            // read as 0, so the first invigilator gets 1.
            String query = "select max(userid) as userid from tbl_invigilators";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                int userid = rset.getInt("userid");
                newuserid = "" + (userid + 1);
            }
            // With no column list, the seven bound values must follow the table's column order:
            // userid, name, school, designation, username, password, phone number.
            query = "INSERT INTO tbl_invigilators VALUES (?,?,?,?,?,?,?)";
            int result = updateWith(query, newuserid, name, school, designation, username, password, phonenumber);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("insert_invigilator Err>>" + e);
        }
        return flag;
    }

    /**
     * Get the Standard, Medium, Class Number, Division
     */
    public String[] get_student_details(String register_number) {
        // Returns [standard, medium, class number, division]. With no matching row, the literal
        // column names in the defaults are returned.
        String[] details = {"standard", "medium", "class_number", "division"};
        try {
            String query = "select *from student_registration where register_number=?";
            ResultSet rset = queryWith(query, register_number);
            if (rset.next()) {
                String standard = rset.getString("standard");
                String medium = rset.getString("medium");
                String class_number = rset.getString("class_number");
                String division = rset.getString("division");
                details = new String[]{standard, medium, class_number, division};
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_student_details Err>>" + e);
        }
        return details;
    }

    /**
     * GetMedium
     */
    public String get_student_medium(String register_number) {
        String medium = "";
        try {
            // Returns '' when the student is unknown. medium chooses the option table for part 3
            // in get_part3_qid and get_student_p3marks, where only 'eng', in any case, selects
            // partthreeoptions.
            String query = "select medium from student_registration where register_number='" + register_number + "'";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                medium = rset.getString("medium");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_student_medium Err>>" + e);
        }
        return medium;
    }
    

    

    //REPAIR TABLE
    public int repairTable() {
        int flag = 0;
        try {
            // Selects students who have a practical_mark row but still show mark_status 0.
            String query = "select register_number from student_registration where\n" +
"register_number in( select register_number from practical_mark ) and mark_status=0";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                // Updates one student per query through executeUpdateNew. The method returns 0
                // whatever it fixed.
                query = "update student_registration set mark_status=1 where register_number='" + rset.getString("register_number") + "'";
                executeUpdateNew(query);
            }
            
        } catch (Exception e) {
            Messages.errpln("finsh marks entry" + e);
        }
        return flag;
    }

    //Get Questions-Part 1
    public ArrayList<Questions> get_part1_questions(String register_number) {
        ArrayList<Questions> list = new ArrayList<Questions>();
        try {
            // Loads the student's part-1 questions in slno order with their four option images.
            // The inner join leaves out a question that has no partoneoptions row.
            String query = "SELECT x.qid as qid,x.questionImage as questionImage,z.opt1Image as opt1Image,z.opt2Image as opt2Image,z.opt3Image as opt3Image,z.opt4Image as opt4Image,x.level as level FROM questionsall x,activity_student y,partoneoptions z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=1 order by y.slno";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                byte[] question_image = rset.getBytes("questionImage");
                byte[] opt1Image = rset.getBytes("opt1Image");
                byte[] opt2Image = rset.getBytes("opt2Image");
                byte[] opt3Image = rset.getBytes("opt3Image");
                byte[] opt4Image = rset.getBytes("opt4Image");
                rset.getString("level");
                // Only qid, the question image and the four option images are filled; the
                // Questions slots between and after them are null.
                list.add(new Questions(qid, null, question_image, null, null, null, null, null, opt1Image, opt2Image, opt3Image, opt4Image, null));
            }
        } catch (Exception e) {
            Messages.errpln("get_all_questions Err>>" + e);
        }
        return list;
    }

    //Get Questions-Part 2
    public ArrayList<Questions> get_part2_questions(String register_number) {
        ArrayList<Questions> list = new ArrayList<Questions>();
        try {
            // Like part 1, but with five option images from parttwooptions. The fifth goes into
            // the last Questions slot, which part 1 leaves null.
            String query = "SELECT x.qid as qid,x.questionImage as questionImage,z.opt1Image as opt1Image,z.opt2Image as opt2Image,z.opt3Image as opt3Image,z.opt4Image as opt4Image,z.opt5Image as opt5Image,x.level as level FROM questionsall x,activity_student y,parttwooptions z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=2 order by y.slno";
            System.out.println("part two :" + query);
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                byte[] question_image = rset.getBytes("questionImage");
                byte[] opt1Image = rset.getBytes("opt1Image");
                byte[] opt2Image = rset.getBytes("opt2Image");
                byte[] opt3Image = rset.getBytes("opt3Image");
                byte[] opt4Image = rset.getBytes("opt4Image");
                byte[] opt5Image = rset.getBytes("opt5Image");
                rset.getString("level");
                list.add(new Questions(qid, null, question_image, null, null, null, null, null, opt1Image, opt2Image, opt3Image, opt4Image, opt5Image));
            }
        } catch (Exception e) {
            Messages.errpln("get_part2_questions Err>>" + e);
        }
        return list;
    }

    //Get Questions-Part 3-English
    public ArrayList<Questions_Part3> get_part3_questions(String register_number) {
        ArrayList<Questions_Part3> list = new ArrayList<Questions_Part3>();
        try {
            // English part 3 reads question text, image and four sets of four text options from
            // partthreeoptions. There is no ORDER BY, so the row order is whatever MySQL returns.
            String query = "SELECT * FROM questionsall x,activity_student y,partthreeoptions z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=3";
            System.out.println("part three :" + query);
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                String question = rset.getString("question");
                byte[] question_image = rset.getBytes("questionImage");
                String set1opt1 = rset.getString("set1Opt1");
                String set1opt2 = rset.getString("set1Opt2");
                String set1opt3 = rset.getString("set1Opt3");
                String set1opt4 = rset.getString("set1Opt4");
                String set2opt1 = rset.getString("set2Opt1");
                String set2opt2 = rset.getString("set2Opt2");
                String set2opt3 = rset.getString("set2Opt3");
                String set2opt4 = rset.getString("set2Opt4");
                String set3opt1 = rset.getString("set3Opt1");
                String set3opt2 = rset.getString("set3Opt2");
                String set3opt3 = rset.getString("set3Opt3");
                String set3opt4 = rset.getString("set3Opt4");
                String set4opt1 = rset.getString("set4Opt1");
                String set4opt2 = rset.getString("set4Opt2");
                String set4opt3 = rset.getString("set4Opt3");
                String set4opt4 = rset.getString("set4Opt4");
                list.add(new Questions_Part3(qid, question, question_image, set1opt1, set1opt2, set1opt3, set1opt4,
                        set2opt1, set2opt2, set2opt3, set2opt4,
                        set3opt1, set3opt2, set3opt3, set3opt4,
                        set4opt1, set4opt2, set4opt3, set4opt4));
            }
        } catch (Exception e) {
            Messages.errpln("get_part3_questions Err>>" + e);
        }
        return list;
    }

    //Get Questions-Part 3-malayalam
    public ArrayList<Questions_Mal_Part3> get_part3_mal_questions(String register_number) {
        ArrayList<Questions_Mal_Part3> list = new ArrayList<Questions_Mal_Part3>();
        try {
            // Same shape as the English loader. The options come from partthreeoptionsmal as raw
            // bytes, and there is no question-text argument.
            String query = "SELECT * FROM questionsall x,activity_student y,partthreeoptionsmal z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=3";
            System.out.println("part three :" + query);
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                byte[] question_image = rset.getBytes("questionImage");
                byte[] set1opt1 = rset.getBytes("set1Opt1");
                byte[] set1opt2 = rset.getBytes("set1Opt2");
                byte[] set1opt3 = rset.getBytes("set1Opt3");
                byte[] set1opt4 = rset.getBytes("set1Opt4");
                byte[] set2opt1 = rset.getBytes("set2Opt1");
                byte[] set2opt2 = rset.getBytes("set2Opt2");
                byte[] set2opt3 = rset.getBytes("set2Opt3");
                byte[] set2opt4 = rset.getBytes("set2Opt4");
                byte[] set3opt1 = rset.getBytes("set3Opt1");
                byte[] set3opt2 = rset.getBytes("set3Opt2");
                byte[] set3opt3 = rset.getBytes("set3Opt3");
                byte[] set3opt4 = rset.getBytes("set3Opt4");
                byte[] set4opt1 = rset.getBytes("set4Opt1");
                byte[] set4opt2 = rset.getBytes("set4Opt2");
                byte[] set4opt3 = rset.getBytes("set4Opt3");
                byte[] set4opt4 = rset.getBytes("set4Opt4");
                list.add(new Questions_Mal_Part3(qid, question_image, set1opt1, set1opt2, set1opt3, set1opt4,
                        set2opt1, set2opt2, set2opt3, set2opt4,
                        set3opt1, set3opt2, set3opt3, set3opt4,
                        set4opt1, set4opt2, set4opt3, set4opt4));
            }
        } catch (Exception e) {
            Messages.errpln("get_part3_questions Err>>" + e);
        }
        return list;
    }

    //Get Question Id-Part 1
    public ArrayList<Questions> get_part1_qid(String register_number) {
        ArrayList<Questions> list = new ArrayList<Questions>();
        try {
            // Pairs each part-1 qid, in slno order, with its correct answerId and the student's
            // stored answer, placed in the fourth and fifth Questions constructor slots.
            String query = "SELECT x.qid as qid,z.answerId as answerId,y.part1_answer as student_answer FROM questionsall x,activity_student y,partoneoptions z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=1 order by y.slno";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                String answerId = rset.getString("answerId");
                String student_answer = rset.getString("student_answer");
                list.add(new Questions(qid, null, null, answerId, student_answer, null, null, null, null, null, null, null, null));
            }
        } catch (Exception e) {
            Messages.errpln("get_part1_qid Err>>" + e);
        }
        System.out.println(list.size());
        return list;
    }

    //Get The Status Of Part-1 Question
    public int get_part1_answer_status(String register_number, String qid) {
        String part1_answer = "";
        int returnStatus = Constants.QUESTION_STATUS_NOT_VIEWED;
        try {
            String query = "SELECT part1_answer FROM activity_student y where register_number='" + register_number + "' and qid='" + qid + "'";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                part1_answer = rset.getString("part1_answer");
            }
        } catch (Exception e) {
            Messages.errpln("get_part1_answer_status Err>>" + e);
        }
        // This runs outside the try. A NULL part1_answer makes equals throw NullPointerException
        // to the caller, while a missing row keeps '' and gives not viewed. 'skip' means skipped;
        // any other text means answered.
        if (part1_answer.equals("")) {
            returnStatus = Constants.QUESTION_STATUS_NOT_VIEWED;
        } else if (part1_answer.equals("skip")) {
            returnStatus = Constants.QUESTION_STATUS_SKIPPED;
        } else {
            returnStatus = Constants.QUESTION_STATUS_ANSWERED;
        }
        return returnStatus;
    }

    public int get_part2_answer_status(String register_number, String qid) {
        String part2_answer1 = "", part2_answer2 = "";
        int returnStatus = Constants.QUESTION_STATUS_NOT_VIEWED;
        try {
            String query = "SELECT part2_answer1,part2_answer2 FROM activity_student where register_number='" + register_number + "' and qid='" + qid + "'";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                part2_answer1 = rset.getString("part2_answer1");
                part2_answer2 = rset.getString("part2_answer2");
            }
        } catch (Exception e) {
            Messages.errpln("get_part2_answer_status Err>>" + e);
        }
        // If either slot is '', the question is not viewed. Only 'skip' in both slots counts as
        // skipped. Example: ('B','skip') is answered, ('B','') is not viewed. A NULL slot throws
        // NullPointerException to the caller, since this runs outside the try.
        if (part2_answer1.equals("") || part2_answer2.equals("")) {
            returnStatus = Constants.QUESTION_STATUS_NOT_VIEWED;
        } else if (part2_answer1.equals("skip") && part2_answer2.equals("skip")) {
            returnStatus = Constants.QUESTION_STATUS_SKIPPED;
        } else {
            returnStatus = Constants.QUESTION_STATUS_ANSWERED;
        }
        return returnStatus;
    }

    //Get Question Id-Part 2
    public ArrayList<Questions> get_part2_qid(String register_number) {
        ArrayList<Questions> list = new ArrayList<Questions>();
        try {
            String query = "SELECT x.qid as qid,z.answerId1 as answerId1,z.answerId2 as answerId2,y.part2_answer1 as student_answer1,y.part2_answer2 as student_answer2 FROM questionsall x,activity_student y,parttwooptions z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=2 order by y.slno";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                String answerId1 = rset.getString("answerId1");
                String answerId2 = rset.getString("answerId2");
                String student_answer1 = rset.getString("student_answer1");
                String student_answer2 = rset.getString("student_answer2");
                // The two keys and the two answers are each joined with a comma. Keys A and C with
                // answers C and '' give 'A,C' and 'C,'; a NULL answer appears as the text null.
                String answerId = answerId1 + "," + answerId2;
                String student_answer = student_answer1 + "," + student_answer2;
                list.add(new Questions(qid, null, null, answerId, student_answer, null, null, null, null, null, null, null, null));
            }
        } catch (Exception e) {
            Messages.errpln("get_part2_qid Err>>" + e);
        }
        return list;
    }

    //Get Question Id-Part 3
    public ArrayList<Questions_Part3> get_part3_qid(String register_number, String medium) {
        ArrayList<Questions_Part3> list = new ArrayList<Questions_Part3>();
        try {
            String query = "";
            // 'eng', in any case, reads keys from partthreeoptions and any other medium from
            // partthreeoptionsmal. A null medium throws into the catch and returns an empty list.
            if (medium.equalsIgnoreCase("eng")) {
                query = "SELECT x.qid as qid,z.answerId1 as answerId1,z.answerId2 as answerId2,z.answerId3 as answerId3,z.answerId4 as answerId4,y.part3_answer1 as student_answer1,y.part3_answer2 as student_answer2,y.part3_answer3 as student_answer3,y.part3_answer4 as student_answer4 FROM questionsall x,activity_student y,partthreeoptions z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=3";
            }   else query = "SELECT x.qid as qid,z.answerId1 as answerId1,z.answerId2 as answerId2,z.answerId3 as answerId3,z.answerId4 as answerId4,y.part3_answer1 as student_answer1,y.part3_answer2 as student_answer2,y.part3_answer3 as student_answer3,y.part3_answer4 as student_answer4 FROM questionsall x,activity_student y,partthreeoptionsmal z where x.qid=y.qid and x.qid=z.qid and y.register_number='" + register_number + "' and y.part=3";
           
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String qid = rset.getString("qid");
                String answerId1 = rset.getString("answerId1");
                String answerId2 = rset.getString("answerId2");
                String answerId3 = rset.getString("answerId3");
                String answerId4 = rset.getString("answerId4");
                String student_answer1 = rset.getString("student_answer1");
                String student_answer2 = rset.getString("student_answer2");
                String student_answer3 = rset.getString("student_answer3");
                String student_answer4 = rset.getString("student_answer4");
                // The four keys and the four answers are joined in set order, for example
                // '2,1,4,3'.
                String answerId = answerId1 + "," + answerId2 + "," + answerId3 + "," + answerId4;
                String student_answer = student_answer1 + "," + student_answer2 + "," + student_answer3 + "," + student_answer4;
                list.add(new Questions_Part3(qid, null, null, answerId, student_answer, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
            }
        } catch (Exception e) {
            Messages.errpln("get_part3_questions Err>>" + e);
        }
        return list;
    }

    //UPDATE ANSWER-PART 1
    public void update_part1_answer(String answer_option, String register_number, String qid) {
        try {
            // The stored text is what get_part1_answer_status and the part-1 markers compare
            // later; 'skip' is read as skipped.
            String query = "update activity_student SET part1_answer=? WHERE register_number=? and qid=?";
            updateWith(query, answer_option, register_number, qid);
        } catch (Exception e) {
            Messages.errpln("update_student_answer Err>>" + e);
        }
    }

    //Repair Table
    public void repair_tbl() {
        try {
            // Any exam_status other than 0, 1 or 2 becomes 1. Then a multi-table UPDATE sets
            // mark_status 1 for every student with a practical_mark row. If the first update
            // fails, the second does not run.
            String query = "update student_registration set exam_status=1 where (exam_status<>0 and exam_status<>1 and exam_status<>2)";
            executeUpdate(query);
            String query1 = "update student_registration x, practical_mark y set x.mark_status=1 where x.mark_status=0 and x.register_number=y.register_number";
            executeUpdate(query1);
            System.out.println("--TABLE STATUS UPDATED--");
        } catch (Exception e) {
            Messages.errpln("repair_tbl Err>>" + e);
        }
    }

    public void updateStudentRegistrationWithName(String regNo, String medium, String name) {
        try {
            // Only the row whose register number and medium both match gets the name. A mismatch
            // updates nothing and is not reported. Errors are logged as repair_tbl.
            String query = "update student_registration set student_name=? where register_number=? and medium=?";
            updateWith(query, name, regNo, medium);

            System.out.println("--TABLE STATUS UPDATED--");
        } catch (Exception e) {
            Messages.errpln("repair_tbl Err>>" + e);
        }
    }

    
    public String repair_solution1() {
        String result = "";
        try {
            // REPAIR TABLE returns a result set from MySQL; Msg_text of its first row is the
            // server's message. Returns '' when nothing comes back or the call fails.
            String query = "repair table student_registration;";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                result = rset.getString("Msg_text");
            }
            System.out.println("-------------------REPAIR-SOLUTION 1-----------------");
        } catch (Exception e) {
            Messages.errpln("repair_database Err>>" + e);
        }
        return result;
    }

    //Update student answer,Part 2
    public void update_part2_answer(String answer_option1, String answer_option2, String register_number, String qid) {
        try {
            boolean flag = false;
            // Both slots for the qid are written in one UPDATE, so a partial write of one slot
            // cannot happen. The outcome is not returned.
            String update_query = "update activity_student SET part2_answer1=?,part2_answer2=? WHERE register_number=? and qid=?";
            int result = updateWith(update_query, answer_option1, answer_option2, register_number, qid);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_part2_answer Err>>" + e);
        }
    }

    //Update student answer,Part 3
    public void update_part3_answer(String answer_set1, String answer_set2, String answer_set3, String answer_set4, String register_number, String qid) {
        try {
            boolean flag = false;
            // Writes all four set answers at once; the update_activity_part3answer methods below
            // write one set each.
            String update_query = "update activity_student SET part3_answer1=?,part3_answer2=?,part3_answer3=?,part3_answer4=? WHERE register_number=? and qid=?";
            System.out.println(update_query);
            int result = updateWith(update_query, answer_set1, answer_set2, answer_set3, answer_set4, register_number, qid);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_part3_answer Err>>" + e);
        }
    }

    //The Answered Questions In Part1
    public int get_count_part1_answer(String register_number) {
        int count = 0;
        try {
            // Counts every row of the student with a non-empty part1_answer; 'skip' is not empty,
            // so it counts. Rows of the other parts keep part1_answer blank, so the missing part
            // filter does not add them.
            String query = "SELECT count(register_number) as count FROM activity_student WHERE register_number='" + register_number + "' and part1_answer<>''";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("get_count_part1_answer Err>>" + e);
        }
        return count;
    }

    //The Answered Questions In Part2
    public int get_count_part2_answer(String register_number) {
        int count = 0;
        try {
            // Counts questions with both part-2 slots non-empty; a half-answered question is not
            // counted.
            String query = "SELECT count(register_number) as count FROM activity_student WHERE register_number='" + register_number + "' and part2_answer1<>'' and part2_answer2<>''";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("get_count_part2_answer Err>>" + e);
        }
        return count;
    }

    //The Answered Questions In Part3
    public int get_count_part3_answer(String register_number) {
        int count = 0;
        try {
            // Sorting each answer descending puts rows with a non-empty part3_answer1 before blank
            // ones, so the row counted is an answered one when one exists.
            String query = "select * from activity_student  where part='3' and register_number='" + register_number + "' ORDER BY part3_answer1 desc, part3_answer2 desc, part3_answer3 desc, part3_answer4 desc";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                // Counts filled sets in that one row, 0 to 4. Example: answers ('1','','3','')
                // give 2. A NULL answer throws into the catch and returns the count so far.
                if(rset.getString("part3_answer1").length()!=0) count++;
                if(rset.getString("part3_answer2").length()!=0) count++;
                if(rset.getString("part3_answer3").length()!=0) count++;
                if(rset.getString("part3_answer4").length()!=0) count++;
            }
        } catch (Exception e) {
            Messages.errpln("get_count_part3_answer Err>>" + e);
        }
        return count;
    }

    //The Answered Questions In Practical
    public int get_count_practical_answer(String register_number) {
        int count = 0;
        try {
            String query = "select * from activity_practical where register_number='" + register_number + "'";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                // A group counts only when its stored value is longer than five characters, so
                // blank values from add_activity_practical do not count. The result is 0 to 6 over
                // group1 to group6.
                if(rset.getString("group1").length()>5) count++;
                if(rset.getString("group2").length()>5) count++;
                if(rset.getString("group3").length()>5) count++;
                if(rset.getString("group4").length()>5) count++;
                if(rset.getString("group5").length()>5) count++;
                if(rset.getString("group6").length()>5) count++;
            }
        } catch (Exception e) {
            Messages.errpln("get_count_practical_answer Err>>" + e);
        }
        return count;
    }


    private PreparedStatement prepare(String sql, String... params) throws SQLException {
        // Prepares on stmt1's connection and binds every parameter as a string at positions 1 to
        // n. The caller must close the ResultSet it gets, or the statement stays open.
        PreparedStatement pstmt = stmt1.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            pstmt.setString(i + 1, params[i]);
        }
        // A query's statement closes with its result set.
        pstmt.closeOnCompletion();
        return pstmt;
    }

    private int update(String sql, String... params) throws SQLException {
        // The statement is closed in finally whether executeUpdate succeeds or throws; the
        // exception still reaches the caller's catch.
        PreparedStatement pstmt = prepare(sql, params);
        try {
            return pstmt.executeUpdate();
        } finally {
            pstmt.close();
        }
    }

    //<editor-fold defaultstate="collapsed" desc="get_part1_answer - get the selected answer option">
    public String get_part1_answer(String register_number, String qid) {
        String answer = "";
        String query = "";
        try {
            // Returns '' when no row matches, or null when the stored value is NULL.
            query = "SELECT part1_answer FROM activity_student WHERE register_number=? and qid=?";
            System.out.println(query);
            ResultSet rset = prepare(query, register_number, qid).executeQuery();
            if (rset.next()) {
                answer = rset.getString("part1_answer");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_part1_answer Err>>" + e);

        }
        System.out.println("answer:" + answer);
        return answer;
    }
//</editor-fold>
  //<editor-fold defaultstate="collapsed" desc="get_part2_answer - get the selected answer option">
    public String[] get_part2_answer(String register_number, String qid) {
        // Both entries stay null when no row matches, unlike the '' default of get_part1_answer.
        String answer[] = new String[2];
        try {
            String query = "SELECT part2_answer1,part2_answer2 FROM activity_student WHERE register_number=? and qid=?";
            ResultSet rset = prepare(query, register_number, qid).executeQuery();
            if (rset.next()) {
                answer[0] = rset.getString("part2_answer1");
                answer[1] = rset.getString("part2_answer2");
                System.out.println("answer option 1:" + answer[0]);
                System.out.println("answer option 2:" + answer[1]);
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_part2_answers Err>>" + e);

        }
        return answer;
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="get_part3_answer - get the selected answer options">
    public String[] get_part3_answer(String register_number, String qid) {
        // Four entries, all null when no row matches.
        String answer[] = new String[4];
        String query = "";
        try {
            query = "SELECT part3_answer1,part3_answer2,part3_answer3,part3_answer4 FROM activity_student WHERE register_number=? and qid=?";
            System.out.println(query);
            ResultSet rset = prepare(query, register_number, qid).executeQuery();
            if (rset.next()) {
                answer[0] = rset.getString("part3_answer1");
                answer[1] = rset.getString("part3_answer2");
                answer[2] = rset.getString("part3_answer3");
                answer[3] = rset.getString("part3_answer4");

            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_part3_answers Err>>" + e);

        }
        return answer;
    }
// </editor-fold>
    //<editor-fold defaultstate="collapsed" desc="count_student_attendance - count number of students with exam status 1">
    public int count_student_attendance(String invigilator, String usertype) {
        int studentscount = 0;
        try {
            String query = null;
            ResultSet rset;

            // usertype '0' counts every finished student (exam_status 1). Any other usertype
            // counts only rows whose invigilator equals the argument.
            if (usertype.equals("0")) // Admin
            {
                query = "select count(*) as studentscount from student_registration where exam_status=1";
                rset = executeQuery(query);
            } else {
                query = "select count(*) as studentscount from student_registration where invigilator=? and exam_status=1";
                rset = prepare(query, invigilator).executeQuery();
            }
            if (rset.next()) {
                studentscount = rset.getInt("studentscount");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("count_student_registration Err>>" + e);
        }
        return studentscount;
    }

//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="count_student_attended - count number of students who attended">
    public int count_student_attended() {
        int studentscount = 0;
        try {
            String query = "";

            // Counts every student with exam_status above 0, so absentees (2) are counted with
            // finishers (1).
            query = "select count(*) as studentscount from student_registration where exam_status>0 order by register_number";

            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                studentscount = rset.getInt("studentscount");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("count_student_attended Err>>" + e);
        }
        return studentscount;
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="get_register_number_of_student_attended - get register number of students who attended">
    public ArrayList<String> get_register_number_of_student_attended() {
        ArrayList<String> registerList = new ArrayList<>();
        try {
            String query = "";

            // Same filter as count_student_attended, returned as register numbers in
            // register_number order.
            query = "select register_number from student_registration where exam_status>0 order by register_number";

            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                registerList.add(rset.getString("register_number"));
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("count_student_attended Err>>" + e);
        }
        return registerList;
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="count_student_registered - count number of students who registered for exam ">
    public int count_student_registered() {
        int studentscount = 0;
        try {
            String query = "";

            // Total number of student_registration rows.
            query = "select count(*) as studentscount from student_registration order by register_number";

            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                studentscount = rset.getInt("studentscount");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("count_student_registration Err>>" + e);
        }
        return studentscount;
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="count_student_login - count login records of registered students ">

    public int count_student_login() {
        int studentscount = 0;
        try {
            String query = "";
            // Counts joined pairs, so a student with two tbl_student_log rows is counted twice.
            query = "select count(*) as studentscount from student_registration x,tbl_student_log y where x.register_number=y.register_number";

            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                studentscount = rset.getInt("studentscount");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("count_student_registration Err>>" + e);
        }
        return studentscount;
    }
//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="get_exam_status - get theory, exam and mark status from student registration table ">
    public int[] get_exam_status(String register_number) {
        // Returns {theory_status, exam_status, mark_status}, all 0 for an unknown student.
        // finishexam, finishpractical and finishmarksentry set these three.
        int status[] = new int[3];
        try {
            String query = "select theory_status,exam_status,mark_status from student_registration where register_number=?";
            ResultSet rset = prepare(query, register_number).executeQuery();
            if (rset.next()) {
                status[0] = rset.getInt("theory_status");
                status[1] = rset.getInt("exam_status");
                status[2] = rset.getInt("mark_status");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_theory_status Err>>" + e);
        }
        return status;
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="update_inv_med - update invigilator and medium ">

    public void update_inv_med(String student_regno, String medium, String invigilator) {
        String query = "";
        try {
            // Copies this machine's computer_id into the student row through a subquery. The
            // subquery must return at most one row, which holds while
            // update_school_registration_details keeps a single registration row.
            query = "update student_registration set medium=?,invigilator=?,computer_id=(select computer_id from school_registration_details) where register_number=?";
            update(query, medium, invigilator, student_regno);
        } catch (Exception e) {
            Messages.errpln("update Err>>" + e);
        }
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="get_student_attendance - details of students who attended ">

    public ArrayList<ArrayList<String>> get_student_attendance(String invigilator, String usertype) {
        ArrayList temp;
        ArrayList details = new ArrayList();
       
        try {
            String query = null;
            // Lists batch students with exam_status above 0 as [upper-cased register number, batch
            // name]; the local named medium holds the batch name.
            query = "select bs.register_number,b.batch_name from batch_student bs inner join batches b on b.batch_id=bs.batch_id where exam_status>0 ";
            System.out.println("www " + query);
            ResultSet rset = executeQuery(query);
            int i = 0;
            while (rset.next()) {
                String medium = rset.getString("batch_name");
                String register_number = rset.getString("register_number");
                temp = new ArrayList();
                temp.add(0, register_number.toUpperCase());
                temp.add(1, medium);
                details.add(i, temp);
                
                i++;
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_student_registration Err>>" + e);
        }
        details.trimToSize();
        details.toArray();
        return details;
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="list_student_attendance - register numbers of students whose exam status > 0 ">

    public ArrayList<String> list_student_attendance() {
        ArrayList details = new ArrayList();
        try {
            String query = null;

            // Returns distinct non-empty register numbers with exam_status above 0, upper-cased
            // and sorted. The mark builders index this list by position, so the studentscount they
            // receive must not exceed its size. count_student_attended counts similar rows but
            // does not exclude empty register numbers.
            query = "select distinct register_number from student_registration  where exam_status>0 and register_number<>'' order by register_number";

            ResultSet rset = executeQuery(query);
            int i = 0;
            while (rset.next()) {
                String register_number = rset.getString("register_number");
                System.err.println(register_number);
                details.add(i, register_number.toUpperCase());
                i++;
             
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("list_student_attendance Err>>" + e);
        }
        

        details.toArray();
        return details;
    }
//</editor-fold>
//<editor-fold defaultstate="collapsed" desc="update_activity_part3answer1 - update answer1 for part3 ">

    public void update_activity_part3answer1(String opt, String register_number, String qid) {
        try {
            boolean flag = false;
            // Writes only set 1's answer for the qid.
            String update_query = "update activity_student SET part3_answer1=? WHERE register_number=? and qid=?";
            System.out.println(update_query);
            int result = update(update_query, opt, register_number, qid);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_part3_answer1 Err>>" + e);
        }
    }
//</editor-fold>
//<editor-fold defaultstate="collapsed" desc="update_activity_part3answer2 - update answer2 for part3 ">

    public void update_activity_part3answer2(String opt, String register_number, String qid) {
        try {
            boolean flag = false;
            // Set-2 counterpart of update_activity_part3answer1.
            String update_query = "update activity_student SET part3_answer2=? WHERE register_number=? and qid=?";
            System.out.println(update_query);

            int result = update(update_query, opt, register_number, qid);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_part3_answer2 Err>>" + e);
        }
    }
//</editor-fold>
//<editor-fold defaultstate="collapsed" desc="update_activity_part3answer3 - update answer3 for part3 ">

    public void update_activity_part3answer3(String opt, String register_number, String qid) {
        try {
            boolean flag = false;
            // Set-3 counterpart of update_activity_part3answer1.
            String update_query = "update activity_student SET part3_answer3=? WHERE register_number=? and qid=?";
            System.out.println(update_query);
            int result = update(update_query, opt, register_number, qid);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_part3_answer3 Err>>" + e);
        }
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="update_activity_part3answer4 - update answer4 for part3 ">

    public void update_activity_part3answer4(String opt, String register_number, String qid) {
        try {
            boolean flag = false;
            // Set-4 counterpart of update_activity_part3answer1.
            String update_query = "update activity_student SET part3_answer4=? WHERE register_number=? and qid=?";
            System.out.println(update_query);

            int result = update(update_query, opt, register_number, qid);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_part3_answer4 Err>>" + e);
        }
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="update_activity_practical- update field with qid in activity practical table ">

    public void update_activity_practical(String register_number,String qid, String group) {
        boolean flag = false;
        try {
             // group is placed into the SQL as a column name, so it must be an exact
             // activity_practical column such as group3; the question id and register number are
             // bound.
             String query="update activity_practical SET " + group + "=? WHERE register_number=?";
            int result = update(query, qid, register_number);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("update_activity_practical Err>>" + e);
        }
    }
//</editor-fold>
 //<editor-fold defaultstate="collapsed" desc="update_log_practical - update field with currdateTime  in tbl_detailed_log table ">

    // Returns true only when no row was updated.
    public boolean update_log_practical(String register_number, String field) {
        boolean flag = false;
        // The time is read before the update, as dd/MM/yyyy HH:mm:ss text.
        String currTime = Variables.dbProcess.getCurrentDateTime();
        try {
            // field is placed into the SQL as a column name, for example group3_start or
            // group3_end. An exception also returns false, the same as a successful update.
            String query = "update tbl_detailed_log SET " + field + "=? WHERE register_number=?";
            
            int result = update(query, currTime, register_number);
            if (result > 0) {
                flag = false;
            } else {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln(">>    update_log_practical Err>>" + e);
        }
        return flag;
    }
//</editor-fold>
 //<editor-fold defaultstate="collapsed" desc="count_student_activity - count part 1 activity records">

    public int count_student_activity(String invigilator) {
        int activitycount = 0;
        try {
            String query = null;
            ResultSet rset;
            // Both branches count part-1 activity rows of all students; only the 'admin' branch
            // prints the query. A null invigilator throws into the catch and returns 0.
            if (invigilator.equals("admin")) {
                query = "select count(*) as activitycount from activity_student where part=1";
                System.out.println(query);
            } else {
                query = "select count(*) as activitycount from activity_student  where part=1";
            }
            rset = executeQuery(query);
            if (rset.next()) {
                activitycount = rset.getInt("activitycount");
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("count_Activit" + e);
        }
        return activitycount;
    }
//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="get_student_part1marks - details of students who attended ">
    public ArrayList<ArrayList<String>> get_student_part1marks(int studentscount) {
        ArrayList temp;
        ArrayList details = new ArrayList();
        String register_number = "";
        String qid = "";
        String part = "";
        String part1_answer = "";
        String answerId = "";
        int mark;
        double part1_mark;
        try {
            // Position i of this list decides which student fills row i of the result.
            ArrayList regnoArray = list_student_attendance();
            regnoArray.toArray();
            // studentscount must not exceed the list size, or get(i) throws and the partial result
            // is returned.
            for (int i = 0; i < studentscount; i++) {
                System.out.println("status>" + getExamStatus((String) regnoArray.get(i)));
                // getExamStatus runs a query on each call; an absent student is looked up twice,
                // once here and once in the else-if.
                if (getExamStatus((String) regnoArray.get(i)) == 1) {
                    String query = "select * from activity_student  where part='1' and register_number=?";
                    System.out.println(query);
                    // There is no ORDER BY, so the part-1 questions come in whatever order MySQL
                    // returns, unlike get_student_p1marks which sorts by slno.
                    ResultSet rset = prepare(query, (String) regnoArray.get(i)).executeQuery();
                    int j = 0;
                    temp = new ArrayList();
                    while (rset.next()) {
                        register_number = rset.getString("register_number");
                        qid = rset.getString("qid");
                        part = rset.getString("part");
                        part1_answer = rset.getString("part1_answer");
                        answerId = "";
                        mark = 0;
                        part1_mark = 0.0;
                        // Rows were already limited to part '1' by the query, so the key lookup
                        // runs for each of them.
                        if (part.equalsIgnoreCase("1")) {
                            
                            String query2 = "SELECT answerId FROM partoneoptions where qid=?";
                            ResultSet rset2 = prepare(query2, qid).executeQuery();
                            if (rset2.next()) {
                                answerId = rset2.getString("answerId");
                            }
                            rset2.close();
                        }
                        // Each case appends at index j+1: '0.5' when the key equals the stored
                        // answer without regard to case, otherwise '0'. Case 0 first puts the
                        // upper-cased register number at index 0. part1_mark is 0.0, so the text
                        // written is 0.5. Rows after the tenth are read but not stored.
                        switch (j) {
                            case 0:
                                temp.add(0, register_number.toUpperCase());
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                           
                            break;
                            case 1:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 2:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 3:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 4:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 5:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 6:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 7:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 8:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                            case 9:
                                if (answerId.equalsIgnoreCase(part1_answer)) {
                                    temp.add(j + 1, "" + (part1_mark + 0.5));
                                } else {
                                    temp.add(j + 1, "0");
                                }
                                break;
                        }
                        j++;
                    }
                    // A student whose status is neither 1 nor 2 adds no row. The next add(i, …)
                    // then finds i beyond the list size and throws IndexOutOfBoundsException,
                    // which ends the loop in the catch.
                    details.add(i, temp);
                 
                    rset.close();
                } else if (getExamStatus((String) regnoArray.get(i)) == 2) {
                    ArrayList t =new ArrayList();
                    t.add(0, regnoArray.get(i));
                    t.add(1,"A");
                    details.add(i,t);
                    System.out.println("absent>>"+details);
                }
            }
         
        } catch (Exception e) {
            Messages.errpln("get_student_part1marks Err>>" + e);
        }
        details.trimToSize();
        details.toArray();
        System.out.println("size>>"+details.size());
        return details;
    }
    //</editor-fold>
  //<editor-fold defaultstate="collapsed" desc="get_student_part2marks - details of students who attended ">

    public String[][] get_student_part2marks(int studentscount) {
        // A fixed grid of studentscount rows by six columns: register number, then the marks of up
        // to five part-2 questions. Rows of students whose status is neither 1 nor 2 stay all
        // null.
        String[][] details = new String[studentscount][6];
        String register_number = "";
        String qid = "";
        String part = "";
        String part2_answer1 = "";
        String part2_answer2 = "";
        String answerId1 = "";
        String answerId2 = "";
        double part2_mark1;
        double part2_mark2;
        
        try {
            ArrayList regnoArray = list_student_attendance();
            for (int i = 0; i < studentscount; i++) {
                if (getExamStatus((String) regnoArray.get(i)) == 1) {
                    String query = "select * from activity_student  where part='2' and register_number=?";
                    ResultSet rset = prepare(query, (String) regnoArray.get(i)).executeQuery();
                    int j = 0;
                    // There is no ORDER BY, so questions fill columns in the order MySQL returns
                    // them.
                    while (rset.next()) {
                        register_number = rset.getString("register_number");
                        qid = rset.getString("qid");
                        part = rset.getString("part");
                        part2_answer1 = rset.getString("part2_answer1");
                        part2_answer2 = rset.getString("part2_answer2");
                        answerId1 = "";
                        answerId2 = "";
                        part2_mark1 = 0.0;
                        part2_mark2 = 0.0;
                        if (part.equalsIgnoreCase("2")) {
                           
                            String query2 = "SELECT answerId1,answerId2 FROM parttwooptions where qid=?";
                            ResultSet rset2 = prepare(query2, qid).executeQuery();
                            if (rset2.next()) {
                                answerId1 = rset2.getString("answerId1");
                                answerId2 = rset2.getString("answerId2");
                            }
                            rset2.close();
                        }
                        details[i][0] = register_number;
                        // Each key scores 0.5 when it matches either answer slot, so slot order
                        // does not matter. Key (A,C) with answers (C,A) gives 1.0, with (A,B)
                        // gives 0.5, and with (B,D) gives 0.0. The cases stop at 4, so a sixth
                        // part-2 row is read but not stored.
                        switch (j) {
                            case 0:
                                if (answerId1.equalsIgnoreCase(part2_answer1) || answerId1.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark1 = 0.5;
                                }
                                if (answerId2.equalsIgnoreCase(part2_answer1) || answerId2.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark2 = 0.5;
                                }
                                details[i][j + 1] = "" + (part2_mark1 + part2_mark2);
                              break;
                            case 1:
                                if (answerId1.equalsIgnoreCase(part2_answer1) || answerId1.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark1 = 0.5;
                                }
                                if (answerId2.equalsIgnoreCase(part2_answer1) || answerId2.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark2 = 0.5;
                                }
                                details[i][j + 1] = "" + (part2_mark1 + part2_mark2);
                                break;
                            case 2:
                                if (answerId1.equalsIgnoreCase(part2_answer1) || answerId1.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark1 = 0.5;
                                }
                                if (answerId2.equalsIgnoreCase(part2_answer1) || answerId2.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark2 = 0.5;
                                }
                                details[i][j + 1] = "" + (part2_mark1 + part2_mark2);
                                break;
                            case 3:
                                if (answerId1.equalsIgnoreCase(part2_answer1) || answerId1.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark1 = 0.5;
                                }
                                if (answerId2.equalsIgnoreCase(part2_answer1) || answerId2.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark2 = 0.5;
                                }
                                details[i][j + 1] = "" + (part2_mark1 + part2_mark2);
                                break;
                            case 4:
                                if (answerId1.equalsIgnoreCase(part2_answer1) || answerId1.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark1 = 0.5;
                                }
                                if (answerId2.equalsIgnoreCase(part2_answer1) || answerId2.equalsIgnoreCase(part2_answer2)) {
                                    part2_mark2 = 0.5;
                                }
                                details[i][j + 1] = "" + (part2_mark1 + part2_mark2);
                                break;
                           
                        }
                        j++;
                    }
                    rset.close();
                } else if (getExamStatus((String) regnoArray.get(i)) == 2) {
                   
                    // An absentee's row is [number, 'A'] with the remaining columns null.
                    details[i][0] = (String) regnoArray.get(i);
                    details[i][1] = "A";
                }
            }
        } catch (Exception e) {
            Messages.errpln("get_student_part2marks Err>>" + e);
        }
        System.out.println("count part 2 " + details.length);
        System.out.println(details);
        return details;
    }
    //</editor-fold>
 //<editor-fold defaultstate="collapsed" desc="get_student_part3marks - details of students who attended ">

    public String[][] get_student_part3marks(int studentscount) {
        // Three columns per student; only the first two are written, and the third stays null in
        // every row.
        String[][] details = new String[studentscount][3];
        String register_number = "";
        try {
         ArrayList<String> regnoArray = list_student_attendance();
         for (int i = 0; i < studentscount; i++) {
               
                // A finisher's row gets the fixed text '1' in column 1, not a computed mark;
                // absentees get 'A', and other statuses leave the row null.
                if (getExamStatus(regnoArray.get(i)) == 1) {
                    details[i][0] = regnoArray.get(i);
                    details[i][1] =  "1" ;
                } 
                else if (getExamStatus(regnoArray.get(i)) == 2) {
                   
                    details[i][0] = regnoArray.get(i);
                    details[i][1] = "A";
                }
            }
        } catch (Exception e) {
            Messages.errpln("get_student_part3marks Err>>" + e);
        }
        System.out.println("count part 3 " + details.length);
        System.out.println(details);
        return details;
    }
    //</editor-fold>
    
     //<editor-fold defaultstate="collapsed" desc="get_practical_marks - get practical marks from the table">
    // mark[0] = sum of gp1..gp8, mark[1] = gp9, mark[2..9] = gp1..gp8
    public double[] get_practical_marks(String register_number) {

        // Eleven slots are allocated; slots 0 to 9 are filled as the comment above describes, and
        // slot 10 stays 0.
        double[] mark = {0,0,0,0,0,0,0,0,0,0,0};
        double total = 0.0;
        double gp1=0.0;
        double gp2=0.0;
        double gp3=0.0;
        double gp4=0.0;
        double gp5=0.0;
        double gp6=0.0;
        double gp7=0.0;
        double gp8=0.0;
        double gp9=0.0;

      
        try {

                String query3 = "SELECT *from practical_mark where register_number=?";
                ResultSet rset3 = prepare(query3, register_number).executeQuery();
                // With no marks row, every group stays 0, so the returned array is all zeros.
                if (rset3.next()) {
                    // Double.valueOf throws on a blank or NULL value, such as the blanks
                    // add_practical_mark inserts. The catch is reached before mark is filled, so
                    // all zeros are returned. Example: groups 5, 4.5, 5, 5, 4, 5, 5, 4.5 with gp9
                    // 4 give mark[0]=38.0 and mark[1]=4.0.
                    gp1 = Double.valueOf(rset3.getString("gp1"));
                    gp2 = Double.valueOf(rset3.getString("gp2"));
                    gp3 = Double.valueOf(rset3.getString("gp3"));
                    gp4 = Double.valueOf(rset3.getString("gp4"));
                    gp5 = Double.valueOf(rset3.getString("gp5"));
                    gp6 = Double.valueOf(rset3.getString("gp6"));
                    gp7 = Double.valueOf(rset3.getString("gp7"));
                    gp8 = Double.valueOf(rset3.getString("gp8"));
                    gp9 = Double.valueOf(rset3.getString("gp9"));

                }
                total = gp1+gp2+gp3 + gp4+gp5+gp6+gp7+gp8;
        mark[0] = total;
        mark[1] = gp9;
        mark[2] = gp1;
        mark[3] = gp2;
        mark[4] = gp3;
        mark[5] = gp4;
        mark[6] = gp5;
        mark[7] = gp6;
        mark[8] = gp7;
        mark[9] = gp8;
            
            rset3.close();
        } catch (Exception e) {
            Messages.errpln("get_practical_marks Err>>" + e);
        }

       
        return mark;
    }//</editor-fold>


    //Run a select statement with bound parameters
    private ResultSet queryWith(String sql, Object... params) throws SQLException {
        // Binds with setObject, so an Integer goes to the server as a number and a String as text,
        // as isRangeExists needs for its six ints. The caller must close the returned ResultSet so
        // that the statement closes too.
        PreparedStatement ps = stmt1.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        // The statement closes with its result set.
        ps.closeOnCompletion();
        return ps.executeQuery();
    }

    //Run an update statement with bound parameters
    private int updateWith(String sql, Object... params) throws SQLException {
        // Same binding as queryWith. The statement is closed in finally, and the update count is
        // returned for the caller to compare with 0.
        PreparedStatement ps = stmt1.getConnection().prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    //Check whther the Practical Marks have entered for a perticular student
    public boolean check_practical_marks(String register_number) {
        boolean flag = false;
        try {
            // True when any practical_mark row exists, whatever its values. check_student and
            // get_ismark make the same presence test.
            String query = "SELECT *from practical_mark where register_number=?";
            ResultSet rset = queryWith(query, register_number);
            if (rset.next()) {
                flag = true;
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("check_practical_marks Err>>" + e);
        }
        return flag;
    }

    //Get students Part1 Marks from database
    public String[] get_student_p1marks(String register_number) {
        String[] details = {"0","0","0","0","0","0","0","0","0","0","0"};
        try {
            // Questions are scored in slno order, the order they were added.
            String query = "select * from activity_student  where part='1' and register_number=? order by slno";
            ResultSet rset = queryWith(query, register_number);
            int j = 0;
            double p1total=0;
            while (rset.next()) {
                String qid = rset.getString("qid");
                String part1_answer = rset.getString("part1_answer");
                String answerId = "";
                int mark = 0;
                double part1_mark=0;
                System.err.println("Question Id"+qid);
                String query2 = "SELECT answerId FROM partoneoptions where qid=?";
                ResultSet rset2 = queryWith(query2, qid);
                if (rset2.next()) {
                    answerId = rset2.getString("answerId");
                }
                rset2.close();
                // Scores 0.5 when the key equals the answer without regard to case. The
                // per-question text is '0.5' or '0.0', while unused slots keep '0'.
                if (answerId.equalsIgnoreCase(part1_answer)) {
                     part1_mark=0.5;
                }
                p1total+=part1_mark;
                // Indexes 0 to 9 hold per-question marks. An eleventh question lands in index 10,
                // which the total then overwrites, and a twelfth overflows the array into the
                // catch, leaving index 10 without the total.
                details[j] = "" + part1_mark;
                j++;
            }      
            // Example: 7 correct out of 10 gives details[10] = '3.5'.
            details[10]=""+p1total;
        }
        catch (Exception e) {
            Messages.errpln("get_student_marks Err>>" + e);
        }
        return details;
    }

    //Get students Part2 Marks from database
    public String[] get_student_p2marks(String register_number) {
        String[] details = {"0","0","0","0","0","0"};
        try {
            String query = "select * from activity_student  where part='2' and register_number=? order by slno ";
            ResultSet rset = queryWith(query, register_number);
            int j = 0;
            double p2total=0.0;
            while (rset.next()) {
                String qid = rset.getString("qid");
                String part2_answer1 = rset.getString("part2_answer1");
                String part2_answer2 = rset.getString("part2_answer2");
                String answerId1 = "";
                String answerId2 = "";
                double mark = 0.0;
                double part2_mark1 = 0.0;
                double part2_mark2 = 0.0;
                String query2 = "SELECT answerId1,answerId2 FROM parttwooptions where qid=?";
                ResultSet rset2 = queryWith(query2, qid);
                if (rset2.next()) {
                    answerId1 = rset2.getString("answerId1");
                    answerId2 = rset2.getString("answerId2");
                }
                rset2.close();

                // Each key scores 0.5 when it matches either answer slot, as in
                // get_student_part2marks, so each question is worth 0, 0.5 or 1.0.
                if (answerId1.equalsIgnoreCase(part2_answer1) || answerId1.equalsIgnoreCase(part2_answer2)) {
                    part2_mark1 = 0.5;
                }

                if (answerId2.equalsIgnoreCase(part2_answer1) || answerId2.equalsIgnoreCase(part2_answer2)) {
                    part2_mark2 = .5;
                }

                mark = part2_mark1 + part2_mark2;
                p2total+=mark;                
                details[j] = "" + mark;
                j++;
            }
            // Indexes 0 to 4 hold question marks and index 5 the total. For example, 1.0, 0.5,
            // 1.0, 0.0 and 0.5 give '3.0'. A sixth question would overflow the array into the
            // catch.
            details[5]=""+p2total;
        }
        catch (Exception e) {
            Messages.errpln("get_student_p2marks Err>>" + e);
        }
        return details;
    }

    //Get students Part3 Marks from database
    public String get_student_p3marks(String register_number) {
        String details="";
        try {
            // Only the first row after the descending sort is graded, so when the student has
            // several part-3 rows, an answered one is preferred.
            String query = "select y.medium,x.qid, x.part3_answer1,x.part3_answer2,x.part3_answer3,x.part3_answer4 "
                    + "from activity_student x,student_registration y where x.part='3' and x.register_number=? "
                    + "and  x.register_number=y.register_number ORDER BY x.part3_answer1 desc, x.part3_answer2 desc, x.part3_answer3 desc, x.part3_answer4 desc";
            ResultSet rset = queryWith(query, register_number);
            int j = 0;
            if (rset.next()) {
                String qid = rset.getString("qid");
                String medium = rset.getString("medium");
                String part3_answer1 = rset.getString("part3_answer1");
                String part3_answer2 = rset.getString("part3_answer2");
                String part3_answer3 = rset.getString("part3_answer3");
                String part3_answer4 = rset.getString("part3_answer4");
                String answerId1 = "";
                String answerId2 = "";
                String answerId3 = "";
                String answerId4 = "";
                double mark = 0.0;
                double part3_mark1 = 0.0;
                double part3_mark2 = 0.0;
                double part3_mark3 = 0.0;
                double part3_mark4 = 0.0;
                String query2 = "";
                // The key table follows the student's medium: 'eng', in any case, uses
                // partthreeoptions, and anything else uses partthreeoptionsmal.
                if (medium.equalsIgnoreCase("eng")) {
                    query2 = "SELECT answerId1,answerId2,answerId3,answerId4 FROM partthreeoptions where qid=?";
                } else {
                    query2 = "SELECT answerId1,answerId2,answerId3,answerId4 FROM partthreeoptionsmal where qid=?";
                }
                ResultSet rset2 = queryWith(query2, qid);
                if (rset2.next()) {
                    answerId1 = rset2.getString("answerId1");
                    answerId2 = rset2.getString("answerId2");
                    answerId3 = rset2.getString("answerId3");
                    answerId4 = rset2.getString("answerId4");
                }
                rset2.close();

                // Each set scores 0.5 only when it equals the key at the same position, so order
                // matters, unlike part 2. Key (2,1,4,3) with answers (2,1,3,4) gives '1.0'.
                // Returns '' when the student has no part-3 row.
                if (answerId1.equalsIgnoreCase(part3_answer1)) {
                    part3_mark1 = 0.5;
                }

                if (answerId2.equalsIgnoreCase(part3_answer2)) {
                    part3_mark2 = 0.5;
                }

                if (answerId3.equalsIgnoreCase(part3_answer3)) {
                    part3_mark3 = 0.5;
                }

                if (answerId4.equalsIgnoreCase(part3_answer4)) {
                    part3_mark4 = 0.5;
                }

                mark = part3_mark1 + part3_mark2 + part3_mark3 + part3_mark4;
                details = ""+mark;
            }
        }
        catch (Exception e) {
            Messages.errpln("get_student_marks Err>>" + e);
        }
        return details;
    }

    //Get students Practical Marks from database
    public double[] get_student_practical_marks(String register_number) {
        // Slots 0 to 7 hold gp1 to gp8, slot 8 their rounded sum, and slot 9 stays 0; gp9 is not
        // read here.
        double[] mark = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            String query = "select * from practical_mark  where register_number=?";
            ResultSet rset = queryWith(query, register_number);
            if (rset.next()) {
                // A blank or NULL value throws partway through, leaving the slots before it filled
                // and slot 8 at 0.
                mark[0] = Double.valueOf(rset.getString("gp1"));
                mark[1] = Double.valueOf(rset.getString("gp2"));
                mark[2] = Double.valueOf(rset.getString("gp3"));
                mark[3] = Double.valueOf(rset.getString("gp4"));
                mark[4] = Double.valueOf(rset.getString("gp5"));
                mark[5] = Double.valueOf(rset.getString("gp6"));
                mark[6] = Double.valueOf(rset.getString("gp7"));
                mark[7] = Double.valueOf(rset.getString("gp8"));
            }
            double totalMark = mark[0] + mark[1] + mark[2] + mark[3] + mark[4] + mark[5] + mark[6] + mark[7];
            // Math.round rounds half up, so a sum of 37.5 becomes 38.0.
            mark[8] = Math.round(totalMark);
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_student_marks Err>>" + e);
        }
        return mark;
    }

    //Bring the already finished question no from database
    public String get_practical_status(String register_number, String group) {
        String question = "";
        try {
            String query = "select * from activity_practical where register_number=?";
            ResultSet rset = queryWith(query, register_number);
            if (rset.next()) {
                // group is used as a column label. An unknown name throws into the catch and '' is
                // returned; a blank group returns ''.
                question = rset.getString(group);
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_student_marks Err>>" + e);
        }
        return question;
    }

    //Exam complete for theory question
    public int finishexam(String student_regno) {
        int flag = 0;
        try {
            // Returns 1 when executeUpdate reports a row and 0 for an unknown register number or
            // on error.
            String query = "update student_registration set theory_status=1 where register_number=?";
            int i = updateWith(query, student_regno);
            if (i > 0) {
                flag = 1;
            }
        } catch (Exception e) {
            Messages.errpln("finshexam" + e);
        }
        return flag;
    }

    //Exam complete for practical question
    public int finishpractical(String student_regno) {
        int flag = 0;
        try {
            // Sets exam_status 1, the value the attendance counts and the mark builders treat as
            // finished.
            String query = "update student_registration set exam_status=1 where register_number=?";
            int i = updateWith(query, student_regno);
            if (i > 0) {
                flag = 1;
            }
        } catch (Exception e) {
            Messages.errpln("finsh practical exam" + e);
        }
        return flag;
    }

    //Exam complete for practical question
    public int finishpracticalExam(String student_regno) {
        int flag = 0;
        try {
            // Sets exam_status 1 on the student's batch rows whose status is 1, written for
            // present students by finishAttendance, or 10, written when markReschedule(int,
            // String) moves a student. Rows with other statuses, such as 2 or 5, are unchanged.
            String query = "update batch_student set exam_status=1 where register_number=? and id>0 and (status=1 or status=10)";
            int i = updateWith(query, student_regno);
            if (i > 0) {
                flag = 1;
            }
        } catch (Exception e) {
            Messages.errpln("finsh practical exam" + e);
        }
        return flag;
    }

    //Set exam status for every present student of a batch
    public int markAttendanceWhileMarkingAbsent(int batchId) {
        int flag = 0;
        try {
            // Sets exam_status 1 on every present (status 1) row of one batch in a single update;
            // batchId is placed as an int.
            String query = "update batch_student set exam_status=1 where  id>0 and status=1 and batch_id="+batchId;
            int i = executeUpdate(query);
            if (i > 0) {
                flag = 1;
            }
        } catch (Exception e) {
            Messages.errpln("finsh practical exam" + e);
        }
        return flag;
    }

    //After entering marks complete status
    public int finishmarksentry(String student_regno) {
        int flag = 0;
        try {
            // checkForNoMarks and getStudentsNoMarks look for finished students whose mark_status
            // is still 0.
            String query = "update student_registration set mark_status=1 where register_number=?";
            int i = updateWith(query, student_regno);
            if (i > 0) {
                flag = 1;
            }
        } catch (Exception e) {
            Messages.errpln("finsh marks entry" + e);
        }
        return flag;
    }

    //After entering attendance complete status
    public int finishAttendance(DefaultListModel list1, DefaultListModel list2) {
        int flag = 0;
        try {
            //add to list1 ie present
            int size1 = list1.size();
            for (int i1 = 0; i1 < size1; i1++) {
                String student_regno1 = (list1.getElementAt(i1)).toString();
                String query1 = "update student_registration set exam_status=0 where register_number=?";
                System.out.println(">>" + query1);
                updateWith(query1, student_regno1);
            }
            //add to list2 ie absent
            int size2 = list2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                String student_regno2 = list2.getElementAt(i2).toString();
                String query2 = "update student_registration set exam_status=2 where register_number=?";
                System.out.println(">>" + query2);
                updateWith(query2, student_regno2);
            }

            //Updating status in batch_student table
            //add to list1 ie present
            for (int i1 = 0; i1 < size1; i1++) {
                String student_regno1 = (list1.getElementAt(i1)).toString();
                String query1 = "update batch_student set status=1 where register_number=?";
                System.out.println(">>" + query1);
                updateWith(query1, student_regno1);
            }
            //add to list2 ie absent
            for (int i2 = 0; i2 < size2; i2++) {
                String student_regno2 = list2.getElementAt(i2).toString();
                String query2 = "update batch_student set status=2 where register_number=?";
                System.out.println(">>" + query2);
                updateWith(query2, student_regno2);
            }
        } catch (Exception e) {
            Messages.errpln("finishAttendance" + e);
            e.printStackTrace();
        }
        return flag;
    }

    //Mark the listed students for rescheduling
    public int markReschedule(DefaultListModel list2, int batchId2) {
        int flag = 0;
        try {
            // Sets status 5 on every batch_student row of each listed student, in every batch;
            // batchId2 does not narrow the update. The method returns 0.
            int size2 = list2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                String student_regno2 = list2.getElementAt(i2).toString();               
                 String query2="update batch_student set status=5 where register_number=?";
                System.out.println(">>" + query2);
                updateWith(query2, student_regno2);
            }
        } catch (Exception e) {
            Messages.errpln("finishAttendance" + e);
            e.printStackTrace();
        }
        return flag;
    }

    //Move a student to another batch and mark the student as rescheduled
    public boolean markReschedule(int batchId, String RegNumber) {
        boolean flag = false;
        try {          
            // Moves the student's status-1 row to batchId and sets status 10 in the same update. A
            // student without a status-1 row is not moved, and false is returned.
            String query2 = "update batch_student set status=10,batch_id=" + batchId + " where register_number=? and status=1";            
            System.out.println(">>" + query2);            
            int i = updateWith(query2, RegNumber);
            if (i > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("finishAttendance" + e);
            e.printStackTrace();
        }
        return flag;
    }

    //Insert practical marks to database table 
    public boolean practical_mark(String register_number, double gp1, double gp2, double gp3, double gp4, double gp5, double gp6, double gp7, double gp8) {
        boolean flag = false;
        try {
            // gp1 to gp8 are written as Java double text such as 4.5, and the register number is
            // bound. practical_mark_update deletes first; this method does not.
            String query = "INSERT INTO practical_mark  VALUES (?,'" + gp1 + "','" + gp2 + "','" + gp3 + "','" + gp4 + "','" + gp5 + "','" + gp6 + "','" + gp7 + "','" + gp8 + "')";
            int result = updateWith(query, register_number);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("practical_mark Err>>" + e);
        }
        return flag;
    }

    //export school_registration_details, tbl_strength, student_registration and tbl_invigilators
    public boolean export_student_registration(String fpath1, String fpath2, String fpath3,String fpath4) {
        boolean flag = true;
        try {
            // INTO OUTFILE is run by the MySQL server, so each path is on the server's machine and
            // must not exist yet. The server refuses to overwrite a file, which fails this export.
            // Registration and student files enclose fields in '*', and the strength and
            // invigilator files do not. import_student_registration loads each with the same
            // options.
            String query = "SELECT * into OUTFILE  '"+fpath1+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM school_registration_details ";
            executeQuery(query);
            //create import file for strength table has same fields
            String query1 = "SELECT * into OUTFILE  '"+fpath2+"' FIELDS TERMINATED BY ',' " +
                    "FROM tbl_strength ";
            executeQuery(query1);
            String query2 = "SELECT * into OUTFILE  '"+fpath3+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM student_registration ";
            executeQuery(query2);
            String query3 = "SELECT * into OUTFILE  '"+fpath4+"' FIELDS TERMINATED BY ',' " +
                    "FROM tbl_invigilators ";
            executeQuery(query3);
        } catch (Exception e) {
            Messages.errpln("export_student_registration Err>>" + e);
            flag = false;
        }
        return flag;
    }

    //Import student registration Details fron text file
    public boolean import_student_registration(String fpath1, String fpath2, String fpath3,String fpath4) {
        boolean flag = false;
        boolean  invalidflag = false;
        try {

            // The import runs only on an empty installation. An existing registration row shows a
            // dialog and returns false.
            String query = "select *from school_registration_details";
            ResultSet rest = executeQuery(query);
            if (rest.next()) {                
                JOptionPane.showMessageDialog(null, "Cannot import data."
                        + "School details already exists!");
            } else {
                //Check whether the strength file is valid: load it and read the
                //lower_limit of the strength table. lower_limit<100000 means an
                //invalid file and the import is discarded.
                String queryCheck = "LOAD DATA INFILE '" + fpath2 + "' IGNORE INTO TABLE tbl_strength  FIELDS TERMINATED BY ','";
                // LOAD DATA INFILE also reads on the database server. IGNORE skips rows that would
                // duplicate a key instead of failing.
                int rsetCheck = executeUpdate(queryCheck);
                int limit=0;
                if (rsetCheck > 0) {
                    String querySelect = "select * from tbl_strength";
                    ResultSet rsetSelect = executeQuery(querySelect);
                    if (rsetSelect.next()) {
                        limit = rsetSelect.getInt("lower_limit");
                        // Only the first range row is tested against the threshold.
                        if (limit < 100000) {
                            JOptionPane.showMessageDialog(null, "Cannot import data.Invalid file!");
                            invalidflag = true;
                        } else {                           
                            invalidflag = false;
                        }
                    }
                }

                //Discard the rows loaded for the check
                String queryDel = "delete from tbl_strength";
                // The trial rows are always deleted. The real loads need rsetDel above 0, so an
                // empty or unusable strength file loads nothing and false is returned.
                int rsetDel = executeUpdate(queryDel);

                if (rsetDel > 0) {
                    if (invalidflag == false) {
                        String query3 = "LOAD DATA INFILE '" + fpath1 + "' IGNORE INTO TABLE school_registration_details  FIELDS TERMINATED BY ',' ENCLOSED BY '*'";
                        int rset1 = executeUpdate(query3);
                        String query4 = "LOAD DATA INFILE '" + fpath2 + "' IGNORE INTO TABLE tbl_strength  FIELDS TERMINATED BY ','";
                        int rset2 = executeUpdate(query4);
                        String query5 = "LOAD DATA INFILE '" + fpath3 + "' IGNORE INTO TABLE  student_registration  FIELDS TERMINATED BY ',' ENCLOSED BY '*'";
                        int rset3 = executeUpdate(query5);
                        String query6 = "LOAD DATA INFILE '" + fpath4 + "' IGNORE INTO TABLE  tbl_invigilators  FIELDS TERMINATED BY ','";
                        int rset4 = executeUpdate(query6);
                        // True only when all four loads add rows. Files already loaded stay loaded
                        // when a later one adds none.
                        if (rset1>0 && rset2>0 && rset3>0 &&rset4>0) {
                            flag = true;
                        }
                    }
                    if (invalidflag == true) {
                        flag = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //export batches, batch_student, batch_questions, lab_settings, lab_master, tbl_invigilators and student_registration
    public boolean export_final(String fpath8, String fpath9, String fpath10, String fpath11, String fpath12,
            String fpath13, String fpath14) {
        boolean flag = true;
        try {
            // Exports seven tables with comma-separated, '*'-enclosed fields. The order matches
            // import_final_data except that lab_settings and lab_master trade places there, so
            // fpath11 feeds that method's fpath5 and fpath12 its fpath4. Each file must not exist
            // beforehand, and the first failure stops the rest.
            String query8 = "SELECT * into OUTFILE  '"+fpath8+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM batches ";
            ResultSet rset = executeQuery(query8);
            String query9 = "SELECT * into OUTFILE  '"+fpath9+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM batch_student ";
            rset = executeQuery(query9);
            String query10 = "SELECT * into OUTFILE  '"+fpath10+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM batch_questions ";
            rset = executeQuery(query10);
            String query11 = "SELECT * into OUTFILE  '"+fpath11+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM lab_settings ";
            rset = executeQuery(query11);
            String query12 = "SELECT * into OUTFILE  '"+fpath12+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM lab_master ";
            rset = executeQuery(query12);
            String query13 = "SELECT * into OUTFILE  '"+fpath13+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM tbl_invigilators ";
            rset = executeQuery(query13);
            String query14 = "SELECT * into OUTFILE  '"+fpath14+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM student_registration ";
            rset = executeQuery(query14);

        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    //export the batch_student table
    public boolean export_final_Staus(String fpath8) {
        boolean flag = true;
        try {    
            // Exports only batch_student in the same format; import_final_status_data loads such a
            // file into temp_batch_student.
            String query8 = "SELECT * into OUTFILE  '"+fpath8+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM batch_student ";
            executeQuery(query8);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    //import final
    public boolean import_final_data(String fpath1, String fpath2, String fpath3, String fpath4,
            String fpath5, String fpath6, String fpath7) {
        boolean flag = false;
        try {
            File file1 = new File(fpath1);
            File file2 = new File(fpath2);
            File file3 = new File(fpath3);
            File file4 = new File(fpath4);
            File file5 = new File(fpath5);
            File file6 = new File(fpath6);
            File file7 = new File(fpath7);
            // File.exists checks the paths on the machine running this code, while LOAD DATA
            // INFILE reads them on the database server. If a file is missing, a dialog is shown
            // and nothing is loaded.
            if (file1.exists() && file2.exists() && file3.exists() && file4.exists()
                    && file5.exists() && file6.exists() && file7.exists()) {
                String query1 = "LOAD DATA INFILE '" + fpath1 + "' IGNORE INTO TABLE  batches  FIELDS TERMINATED BY ',' ENCLOSED BY '*'";
                executeUpdate(query1);

                String query2 = "LOAD DATA INFILE '" + fpath2 + "' IGNORE INTO TABLE batch_student  FIELDS TERMINATED BY ',' ENCLOSED BY '*'";
                executeUpdate(query2);

                String query3 = "LOAD DATA INFILE '" + fpath3 + "' IGNORE INTO TABLE batch_questions  FIELDS TERMINATED BY ',' ENCLOSED BY '*'";
                executeUpdate(query3);

                String query4 = "LOAD DATA INFILE '" + fpath4 + "' IGNORE INTO TABLE  lab_master  FIELDS TERMINATED BY ',' ENCLOSED BY '*' ";
                executeUpdate(query4);

                String query5 = "LOAD DATA INFILE '" + fpath5 + "' IGNORE INTO TABLE  lab_settings  FIELDS TERMINATED BY ',' ENCLOSED BY '*' ";
                executeUpdate(query5);

                String query6 = "LOAD DATA INFILE '" + fpath6 + "' IGNORE INTO TABLE  tbl_invigilators  FIELDS TERMINATED BY ',' ENCLOSED BY '*' ";
                executeUpdate(query6);

                String query7 = "LOAD DATA INFILE '" + fpath7 + "' IGNORE INTO TABLE  student_registration  FIELDS TERMINATED BY ',' ENCLOSED BY '*' ";
                executeUpdate(query7);
                // True once the seven loads have run, whatever they loaded. An exception in any
                // load returns false, and the tables before it stay loaded.
                flag = true;
            } else {
                JOptionPane.showMessageDialog(null, "Cannot import data.Some files missing!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }    

    //import final status 
    public boolean import_final_status_data(String fpath1) {
        boolean flag = false;
        try {
            File file1 = new File(fpath1);           
            if (file1.exists()) {                
                // Loads a batch_student export into temp_batch_student.
                // truncateTempTableForFinalStatusImport empties that table, and
                // getTempBatchStudentList reads back its rows with exam_status above 0.
                String query1 = "LOAD DATA INFILE '" + fpath1 + "' IGNORE INTO TABLE  temp_batch_student  FIELDS TERMINATED BY ',' ENCLOSED BY '*'";
                executeUpdate(query1);
                flag=true;
            } else {
                JOptionPane.showMessageDialog(null, "Cannot import data.Some files missing!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


	public String[] get_img_practical(int group,String register_number){
		
		String[] ques=new String[2];
		String query=null;
		ResultSet rest=null;
		String answeKey = "";
		try{
			// Groups 1 to 8 join the student's group column with practicalequestions and return
			// [group qid, answeKey as text]. With no matching row, the result is [null, ''].
			switch (group) {
			case 1:
				query="select x.group1,y.answeKey from  activity_practical x,practicalequestions y WHERE x.register_number=? and x.group1=y.qid";
				System.out.println("qq>>"+query);
				rest=queryWith(query, register_number);
				if (rest.next()) {
					ques[0] = rest.getString("group1");
					answeKey = rest.getString("answeKey");
				}
				
				break;

			case 2:
				query="select x.group2,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number=? and x.group2=y.qid";
				rest=queryWith(query, register_number);
				if (rest.next()) {
					ques[0] = rest.getString("group2");
					answeKey = rest.getString("answeKey");
				}
				
				break;
			case 3:
				query="select x.group3,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number=? and x.group3=y.qid";
				 rest=queryWith(query, register_number);
				 if (rest.next()) {
						ques[0] = rest.getString("group3");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 4:
				query="select x.group4,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number=? and x.group4=y.qid";
				 rest=queryWith(query, register_number);
				 if (rest.next()) {
						ques[0] = rest.getString("group4");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 5:
				query="select x.group5,y.answeKey from  activity_practical x,practicalequestions y WHERE x.register_number=? and x.group5=y.qid";
				System.out.println("qq>>"+query);
				 rest=queryWith(query, register_number);
				 if (rest.next()) {
						ques[0] = rest.getString("group5");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 6:
				query="select x.group6,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number=? and x.group6=y.qid";
				rest=queryWith(query, register_number);
				if (rest.next()) {
					ques[0] = rest.getString("group6");
					answeKey = rest.getString("answeKey");
				}
				
				break;
			case 7:
				query="select x.group7,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number=? and x.group7=y.qid";
				 rest=queryWith(query, register_number);
				 if (rest.next()) {
						ques[0] = rest.getString("group7");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 8:
				query="select x.group8,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number=? and x.group8=y.qid";
				 rest=queryWith(query, register_number);
				 if (rest.next()) {
						ques[0] = rest.getString("group8");
						answeKey = rest.getString("answeKey");
					}
				
				break;

			// Any other group leaves rest null. rest.close() then throws NullPointerException into
			// the catch, and [null, ''] is returned.
			default:
				break;
			}
				
			rest.close();
		}catch(Exception e){
			Messages.errpln("update_part3_answer4 Err>>"+e);
		}
		ques[1] = answeKey;
		return ques;
		
	}
		
	public boolean practical_mark_update(String register_number,String gp1,String gp2,String gp3,String gp4,String gp5,String gp6,String gp7,String gp8,String gp9){
		boolean flag=false;
		try{
			// Deleting first leaves at most one marks row for the student. If the insert then
			// fails, the student has no marks row and false is returned.
			String query="DELETE FROM practical_mark where register_number='"+register_number+"'";
			executeUpdate(query);
			// Values go in the order register, gp1, gp2, gp3, gp4, gp8, gp5, gp6, gp7, gp9. With
			// no column list, this sequence must match the table's column order;
			// check_student_list reads gp8 right after gp4.
			String query1="INSERT INTO practical_mark  VALUES ('"+register_number+"','"+gp1+"','"+gp2+"','"+gp3+"','"+gp4+"','"+gp8+"','"+gp5+"','"+gp6+"','"+gp7+"','"+gp9+"')";
			int result1=executeUpdate(query1);
			if(result1>0){
				flag=true;
			}
		}catch(Exception e){
			Messages.errpln("practical_mark_update Err>>"+e);
		}
		return flag;
		
	}

	public boolean update_computer_id(String computer_id){
		boolean flag=false;
		try{
			// With no WHERE, every registration row is updated; update_school_registration_details
			// keeps only one.
			String query="update school_registration_details set computer_id='"+computer_id+"'";
			int rset=executeUpdate(query);
			
			if(rset>0){
				flag=true;
			}
		}catch(Exception e){
			Messages.errpln("check_student Err>>"+e);
		}
		return flag;
		
	}

	public boolean checkForNoMarks(){
		boolean flag=false;
		ResultSet rest=null;
		try{
			// True when a finished student (exam_status 1) still has mark_status 0;
			// getStudentsNoMarks lists them.
			String query="SELECT register_number FROM student_registration WHERE exam_status=1 and mark_status=0";
			rest=executeQuery(query);
			if(rest.next()){
				flag=true;
			}
			else
			{
				flag=false;
			}
			rest.close();
		}catch(Exception e){
			Messages.errpln("checkForNoMarks Err>>"+e);
		}
		return flag;
	}
	
	public String getStudentsNoMarks(){
		boolean flag=false;
		ResultSet rest=null;
		String register_numbers = "";
		try{
			String query="SELECT register_number, invigilator FROM student_registration WHERE exam_status=1 and mark_status=0";
			System.out.println("getStudentsNoMarks>>"+query);
			rest=executeQuery(query);
			while(rest.next()){
				String register_number = rest.getString("register_number");
				String invigilator = rest.getString("invigilator");
				// Each student adds '|number ( Invigilator : name )', so the text starts with a
				// separator, for example '|100001 ( Invigilator : X )|100004 ( Invigilator : Y )'.
				// '' means none were found or the query failed.
				register_numbers = register_numbers+"|"+register_number+" ( Invigilator : "+invigilator+" )";
			}
		}catch(Exception e){
			Messages.errpln("getStudentsNoMarks Err>>"+e.getMessage());
		}
		System.out.println("register_numbers>>"+register_numbers);
		return register_numbers;
	}

	public boolean check_student(String register_number){
		boolean flag=false;
		try{
			// Same presence test as check_practical_marks, with the register number placed into
			// the SQL text.
			String query="select * from practical_mark where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				flag=true;
			}
		}catch(Exception e){
			Messages.errpln("check_student Err>>"+e);
		}
		return flag;
		
	}

	public ArrayList<String> check_practical_questions(String register_number){
		ArrayList<String> details=new ArrayList<String>();
		try{
			// Returns the eight group question ids in group order, or an empty list when the
			// student has no activity_practical row.
			String query="select * from activity_practical where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				details.add(0,rset.getString("group1"));
				details.add(1,rset.getString("group2"));
				details.add(2,rset.getString("group3"));
				details.add(3,rset.getString("group4"));
				details.add(4,rset.getString("group5"));
				details.add(5,rset.getString("group6"));
				details.add(6,rset.getString("group7"));
				details.add(7,rset.getString("group8"));
				
				
			}
		}catch(Exception e){
			Messages.errpln("check_student Err>>"+e);
		}
		details.trimToSize();
		details.toArray();
		return details;
		
	}	

	public ArrayList<String> check_student_list(String register_number){
		ArrayList<String> details=new ArrayList<String>();
		try{
			// Returns gp1, gp2, gp3, gp4 and gp8 in that order; gp5 to gp7 and gp9 are not
			// included.
			String query="select * from practical_mark where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				details.add(0,rset.getString("gp1"));
				details.add(1,rset.getString("gp2"));
				details.add(2,rset.getString("gp3"));
				details.add(3,rset.getString("gp4"));
				details.add(4,rset.getString("gp8"));
				
			}
		}catch(Exception e){
			Messages.errpln("check_student Err>>"+e);
		}
		details.toArray();
		return details;
		
	}	

	
	
	public ImageIcon getPracticalquestion(int qid ){
		byte[] pq=null;
		ImageIcon imageIcon = null;
		// Matches on the numeric id column. Returns null when no row matches; errors are swallowed
		// without logging.
		String query="Select questionImage FROM practicalequestions WHERE id="+qid;
		System.out.println(query);
		try{
		ResultSet rset = executeQuery(query);
			if(rset.next()){
				Blob blob = (com.mysql.jdbc.Blob) rset.getBlob("questionImage");
				// JDBC Blob positions start at 1, so this reads the whole value. The length is
				// cast to int, which limits the read to Integer.MAX_VALUE bytes.
				imageIcon = new ImageIcon(blob.getBytes(1, (int) blob.length()));

			}

		}catch(Exception e){
			
		}
		return imageIcon;
	}
	public Blob getPracticalquestionBlob(int qid ){
		byte[] pq=null;
		ImageIcon imageIcon = null;
		// Returns the Blob itself instead of an ImageIcon; null when the id is absent or the query
		// fails.
		String query="Select questionImage FROM practicalequestions WHERE id="+qid;
		System.out.println(query);
		Blob blob = null;
		try{
		ResultSet rset = executeQuery(query);
			if(rset.next()){
				blob = (com.mysql.jdbc.Blob) rset.getBlob("questionImage");

			}

		}catch(Exception ex){
			ex.printStackTrace();
		}
		return blob;
	}
	public Blob getPracticalquestionAnswerBlob(int qid ){
		byte[] pq=null;
		ImageIcon imageIcon = null;
		// The answeKey value of the question with this numeric id as a Blob, null when absent.
		String query="Select answeKey FROM practicalequestions WHERE id="+qid;
		System.out.println(query);
		Blob blob = null;
		try{
		ResultSet rset = executeQuery(query);
			if(rset.next()){
				blob = (com.mysql.jdbc.Blob) rset.getBlob("answeKey");

			}

		}catch(Exception ex){
			ex.printStackTrace();
		}
		return blob;
	}
	public ImageIcon getPracticalquestion(String qid ){
		byte[] pq=null;
		ImageIcon imageIcon = null;
		// This overload matches the text qid column instead of the numeric id; getqidFromId
		// converts an id to its qid.
		String query="Select questionImage FROM practicalequestions WHERE qid='"+qid+"'";
		System.out.println(query);
		try{
		ResultSet rset = executeQuery(query);
			if(rset.next()){
				Blob blob = (com.mysql.jdbc.Blob) rset.getBlob("questionImage");
				imageIcon = new ImageIcon(blob.getBytes(1, (int) blob.length()));

			}

		}catch(Exception e){
			
		}
		return imageIcon;
	}

	public ImageIcon getPracticalanswer(String qid ){
		byte[] pq=null;
		ImageIcon imageIcon = null;
		// The answer-key image for a text qid, built the same way as getPracticalquestion.
		String query="Select answeKey FROM practicalequestions WHERE qid='"+qid+"'";
		System.out.println(query);
		try{
		ResultSet rset = executeQuery(query);
			if(rset.next()){
				Blob blob = (com.mysql.jdbc.Blob) rset.getBlob("answeKey");
				imageIcon = new ImageIcon(blob.getBytes(1, (int) blob.length()));

			}

		}catch(Exception e){
			
		}
		return imageIcon;
	}
		
	public int get_part3_disableindex(String register_number){
		int index=0;int flg=0;
		try{
			String opt1="",opt2="",opt3="",opt4="";
			String query="SELECT y.* FROM questionsall x,activity_student y where x.qid=y.qid and y.register_number='"+register_number+"' and y.part=3";
			System.out.println("part three :"+query);
			ResultSet rset=executeQuery(query);

			// Trace: the first row answered returns 1 through the break. Each empty row sets index
			// to 1, so an answered row after empty rows raises it to 2. If no row is answered, the
			// check below turns 1 back into 0. A NULL answer throws into the catch and returns
			// index as it stands.
			while(rset.next()){
				opt1=rset.getString("part3_answer1");
				opt2=rset.getString("part3_answer2");
				opt3=rset.getString("part3_answer3");
				opt4=rset.getString("part3_answer4");
			
				
				if(!opt1.equalsIgnoreCase("") || !opt2.equalsIgnoreCase("") || !opt3.equalsIgnoreCase("") || !opt4.equalsIgnoreCase("")){
					index++;flg=1;break;
					}else{
						index=1;
					}
			}	

			if(index==1 && flg==0){
				index=0;
			}			

		}catch(Exception e){
			Messages.errpln("get_part3_questions Err>>"+e);
		}
		return index;	
	}
		
	public String get_part3_options(String qid,String opt){
		String option=null;
		try{
			// opt is placed into the SQL as a column name such as set2Opt3. Returns null when the
			// qid is absent.
			String query="SELECT "+opt+" FROM partthreeoptions WHERE qid='"+qid+"'";
			System.out.println(query);
			ResultSet rset=executeQuery(query);
			if(rset.next()){
				option=rset.getString(opt);
			}
		}catch(Exception e){
			Messages.errpln("get_part3_answers Err>>"+e);
		}
		return option;
	}

	public byte[] get_part3_mal_options(String qid,String opt){
		byte[] option=null;
		try{
			// partthreeoptionsmal counterpart of get_part3_options, returning the column's raw
			// bytes.
			String query="SELECT "+opt+" FROM partthreeoptionsmal WHERE qid='"+qid+"'";
			System.out.println(query);
			ResultSet rset=executeQuery(query);
			if(rset.next()){
				option=rset.getBytes(opt);
			}
		}catch(Exception e){
			Messages.errpln("get_part3_answers Err>>"+e);
		}
		return option;
	}

	public String getActivity(String register_number,String group){
		String question="";
		try{
			// Same value as get_practical_status, but only the named column is selected, with
			// group placed into the SQL text.
			String query="select "+group+"  from activity_practical where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				question=rset.getString(group);
			}
		}catch(Exception e){
			Messages.errpln("getActivity Err>>"+e);
		}
		return question;
	}

	public String getCurrentDateTime() {
		
		// Two-digit day and month, four-digit year, 24-hour clock. Log times are stored as this
		// text, so sorting them as strings orders by day before month or year. A new
		// SimpleDateFormat is made per call because that class is not thread-safe.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		Calendar cal = Calendar.getInstance();
		System.out.println(dateFormat.format(cal.getTime()));
		String currTime=dateFormat.format(cal.getTime());
		return currTime;
	}

	public void add_student_log(String student_regno) {
		try{
		String currTime=Variables.dbProcess.getCurrentDateTime();
		// Creates the log row with the current time in both time columns and an empty last one.
		// check_logout reads an empty logout_time as still logged in.
		String query="insert into tbl_student_log values('"+student_regno+"','"+currTime+"','"+currTime+"','')";
		executeUpdate(query);
		
		}catch(Exception e){
			Messages.errpln("add_student_log Err>>"+e);
		}
	}
	
	public void setStudentLog(String register_number, String log_field){
		boolean flag=false;
		try{
			String currTime=Variables.dbProcess.getCurrentDateTime();
			// log_field is placed into the SQL as a column name. Nothing is returned, so a missing
			// log row is not reported.
			String query="update tbl_student_log set "+log_field+"='"+currTime+"' where register_number='"+register_number+"'";
			System.out.println(query);
			int rset=executeUpdate(query);
			
			if(rset>0){
				flag=true;
			}			
		}catch(Exception e){
			Messages.errpln("setStudentLog Err>>"+e);
		}
	}

	public void setTheoryLog(String register_number){
		boolean flag=false;
		try{
			String currTime=Variables.dbProcess.getCurrentDateTime();
			// Stamps theory_finish, which get_students_list and get_Individual_Log show; the row
			// must already exist from add_detailed_log.
			String query="update tbl_detailed_log set theory_finish='"+currTime+"' where register_number='"+register_number+"'";
			System.out.println(query);
			int rset=executeUpdate(query);
			
			if(rset>0){
				flag=true;
			}			
		}catch(Exception e){
			Messages.errpln("setTheoryLog Err>>"+e);
		}
	}

	
	
	public boolean check_student_log(String register_number){
		boolean flag=false;
		try{
			// True when the student has a tbl_student_log row.
			String query="SELECT * FROM tbl_student_log where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				flag=true;
			}
		}catch(Exception e){
			Messages.errpln("check_student_log Err>>"+e);
		}
		return flag;
		
	}


	public boolean check_logout(String register_number){
		boolean flag=false;
		String logout_time="";
		try{
			String query="SELECT logout_time FROM tbl_student_log where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				logout_time = rset.getString("logout_time");
				// True only when a log row exists and logout_time is the empty string. No row
				// gives false, and a NULL value throws into the catch, also giving false.
				if(logout_time.equals("")){
					flag=true;
				}
				else
				{
					flag=false;
				}
				
			}
		}catch(Exception e){
			Messages.errpln("check_student_log Err>>"+e);
		}
		return flag;
	}

	public String get_qn(){
		String question="";
		try{
			// Reads the question text of one fixed qid; '' when it is absent.
			String query="select question from questionsall where qid='mal9P1C8Q2'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				question=rset.getString("question");
			}
			rset.close();
		}catch(Exception e){
			Messages.errpln("get_qn Err>>"+e);
		}
		return question;
	}

	public ArrayList<QuestionPractical> get_practical_qid(String register_number) {
		
		ArrayList<QuestionPractical> list = new ArrayList<QuestionPractical>();
		
		try{
			// Returns at most one QuestionPractical holding the eight group ids and the student's
			// exam_status. The list is empty when either the activity_practical or the
			// registration row is missing.
			String query="SELECT x.*,y.exam_status as exam_status FROM activity_practical x,student_registration y where x.register_number='" +register_number+"' and x.register_number=y.register_number";
			System.out.println("###############  "+query);
			ResultSet rset = executeQuery(query);
			if(rset.next()){
				String group1=rset.getString("group1");
				String group2=rset.getString("group2");
				String group3=rset.getString("group3");
				String group4=rset.getString("group4");
				String group5=rset.getString("group5");
				String group6=rset.getString("group6");
				String group7=rset.getString("group7");
				String group8=rset.getString("group8");
				int exam_status = rset.getInt("exam_status");
				list.add(new QuestionPractical(group1,group2,group3,group4,group5,group6,group7,group8, exam_status));
			}
		}catch(Exception e){
			Messages.errpln("get_part1_qid Err>>"+e);
		}
		return list;
	}
	
	public boolean get_finishstatus_practical(String register_number,int groupno){
		boolean status=false;
		String pract_status="";
		try{
			// groupno picks the column, for example 3 reads group3_end, which update_log_practical
			// stamps when given that field.
			String query="SELECT group"+groupno+"_end as pract_status FROM tbl_detailed_log WHERE register_number='"+register_number+"'";
			System.out.println("get_finishstatus_practical>> "+query);
			ResultSet rset=executeQuery(query);
			if(rset.next()){
				pract_status=rset.getString("pract_status");
			}
		}catch(Exception e){
			Messages.errpln("get_finishstatus_practical Err>>"+e);
		}
		// This check runs outside the try. No row keeps '' and gives false, but a NULL value
		// throws NullPointerException to the caller.
		if(pract_status.equalsIgnoreCase("")){
			status=false;
		}else{
			status=true;
		}
		return status;
	}
	
	
public boolean get_finishstatus_from_activity_practical(String register_number,int groupno){
	boolean status=false;
	String pract_status="";
	try{
		String query="SELECT group"+groupno+" FROM activity_practical WHERE register_number='"+register_number+"'";
		System.out.println("activity_practical status>> "+query);
		ResultSet rset=executeQuery(query);
		if(rset.next()){
			pract_status=rset.getString(1);
		}
		// A value of five or more characters counts as finished. get_count_practical_answer
		// requires more than five. A NULL value throws inside the try, and false is returned.
		if(pract_status.length()>=5){
			status=true;
		}
		System.err.println("=============="+ pract_status+ status);
	}catch(Exception e){
		Messages.errpln("get_finishstatus_practical Err>>"+e);
	}
	return status;
}

	
	public String[] get_status_exam(String register_number){
		String[] exam=new String[3];
		try{
			// Returns [theory_status, exam_status, computer_id] as text, all null for an unknown
			// student.
			String query="SELECT theory_status,exam_status,computer_id FROM student_registration WHERE register_number='"+register_number+"'";
			System.out.println("YYYYYY "+query);
			ResultSet rset=executeQuery(query);
			if(rset.next()){
				exam[0]=rset.getString("theory_status");
				exam[1]=rset.getString("exam_status");
				exam[2]=rset.getString("computer_id");
			}
		}catch(Exception e){
			Messages.errpln("get_part2_answers Err>>"+e);
		}
		return exam;
	}
	
	
	public String get_ispractical(String register_number){
		String practical = "Not Completed";
		try{
			// 'Completed' only means an activity_practical row exists, whatever its groups hold;
			// getPracticalStatus counts the filled groups.
			String query="SELECT * FROM activity_practical where register_number='"+register_number+"'";
			System.out.println("###############  "+query);
			ResultSet rset = executeQuery(query);
			if(rset.next()){
				practical = "Completed";
			}
		}catch(Exception e){
			Messages.errpln("get_ispractical Err>>"+e);
		}
		return practical;
	}
	public String getPracticalStatus(String register_number){
		String practical = "Not Completed";
		try{
			int groupCount=0;
			String query="SELECT * FROM activity_practical where register_number='"+register_number+"'";
			System.out.println("-------------------" +query);
			ResultSet rset = executeQuery(query);
			if(rset.next()){
				System.err.println(rset.getString("group1").length());
				// Counts non-empty group1 to group8 values. Eight gives 'Completed', for example
				// five gives '5 out of 8 Attended', and no row gives 'Not Attended'. A NULL group
				// throws into the catch, which leaves 'Not Completed'.
				if(rset.getString("group1").length()>0){
					groupCount++;
				}
				if(rset.getString("group2").length()>0){
					groupCount++;
				}
				if(rset.getString("group3").length()>0){
					groupCount++;
				}
				if(rset.getString("group4").length()>0){
					groupCount++;
				}
				if(rset.getString("group5").length()>0){
					groupCount++;
				}
				if(rset.getString("group6").length()>0){
					groupCount++;
				}
				if(rset.getString("group7").length()>0){
					groupCount++;
				}
				if(rset.getString("group8").length()>0){
					groupCount++;
				}
				if(groupCount==8){
					practical = "Completed";
				}else{
					practical = groupCount+ " out of 8 Attended";
				}
			}else{
				practical = "Not Attended";
			}
			
		}catch(Exception e){
			Messages.errpln("get_ispractical Err>>"+e);
		}
		return practical;
	}

	
	public String get_ismark(String register_number){
		String mark = "Not Completed";
		try{
			// 'Completed' when any practical_mark row exists, blank values included.
			String query="SELECT * FROM practical_mark where register_number='"+register_number+"'";
			System.out.println("###############  "+query);
			ResultSet rset = executeQuery(query);
			if(rset.next()){
				mark = "Completed";
			}
		}catch(Exception e){
			Messages.errpln("get_ispractical Err>>"+e);
		}
		return mark;
	}
	
	public int count_student_absence(String invigilator, String usertype){
		int studentscount=0;
		try{
			String query=null;
			// usertype '0' counts all absentees (exam_status 2); any other value counts those of
			// the given invigilator.
			if(usertype.equals("0")){
				query="select count(*) as studentscount from student_registration where exam_status=2";
			}else{
				query="select count(*) as studentscount from student_registration where invigilator='"+invigilator+"' and exam_status=2";
			}
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				studentscount=rset.getInt("studentscount");
			}
			rset.close();
		}catch(Exception e){
			Messages.errpln("count_student_registration Err>>"+e);
		}
		return studentscount;
	}


    public ArrayList<ArrayList<String>> get_student_absence(String invigilator, String usertype) {
        ArrayList details = new ArrayList();
        try {
            String query = null;
            ResultSet rset;
            // Same filter as count_student_absence, returned as one-entry lists of upper-cased
            // register numbers.
            if (usertype.equals("0")) {
                query = "select register_number from student_registration  where exam_status=2 order by register_number";
                System.out.println("www " + query);
                rset = executeQuery(query);
            } else {
                query = "select register_number from student_registration where invigilator=? and exam_status=2  order by register_number";
                System.out.println("www " + query);
                // This branch prepares on conn directly and closes the statement with its result
                // set through closeOnCompletion, like the private helpers.
                PreparedStatement ps = conn.prepareStatement(query);
                ps.setString(1, invigilator);
                ps.closeOnCompletion();
                rset = ps.executeQuery();
            }
            int i = 0;
            while (rset.next()) {
                String register_number = rset.getString("register_number");
                ArrayList temp = new ArrayList();
                temp.add(0, register_number.toUpperCase());
                details.add(i, temp);
                i++;
            }
            rset.close();
        } catch (Exception e) {
            Messages.errpln("get_student_registration Err>>" + e);
        }
        details.trimToSize();
        details.toArray();
        return details;
    }

    public int getCountPracticalAnswer(String register_number) {
        String question = "";
        int i = 0;
        try {

            String query = "select *  from activity_practical where register_number=?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, register_number);
            ResultSet rset = ps.executeQuery();
            if (rset.next()) {
                String gp1 = rset.getString("group1");
                String gp2 = rset.getString("group2");
                String gp3 = rset.getString("group3");
                String gp4 = rset.getString("group4");
                // Only group1 to group4 are counted, so the result is 0 to 4. A NULL group throws
                // into the catch and returns the count so far.
                if (!gp1.equalsIgnoreCase("")) {
                    i++;
                }
                if (!gp2.equalsIgnoreCase("")) {
                    i++;
                }
                if (!gp3.equalsIgnoreCase("")) {
                    i++;
                }
                if (!gp4.equalsIgnoreCase("")) {
                    i++;
                }
            }
        } catch (Exception e) {
            Messages.errpln("getActivity Err>>" + e);
        }
        return i;
    }

    // Deletes every student (and their related records) not belonging to this school
    public int check_imported_students() {
        int flag = 0;
        try {
            String school_code = get_schoolCode();
            // MySQL's multi-table DELETE removes matched rows from every listed alias. The LEFT
            // JOINs keep students who lack rows in some tables in the delete. The result is the
            // total number of rows removed across all tables, not a student count.
            String query = "DELETE AP.*,AST.*,PM.*,SL.*,DL.*,SE.*,SR.* FROM student_registration SR\n"
                    + "left JOIN activity_practical AP ON AP.`register_number`=SR.`register_number`\n"
                    + "left JOIN activity_student as AST  ON AST.`register_number`=SR.`register_number`\n"
                    + "left JOIN practical_mark AS PM ON PM.`register_number`=SR.`register_number`\n"
                    + "left JOIN tbl_student_log SL ON SL.`register_number`=SR.`register_number`\n"
                    + "left JOIN tbl_detailed_log DL ON DL.`register_number`=SR.`register_number`\n"
                    + "left JOIN tbl_stopexam SE ON SE.`register_number`=SR.`register_number`\n"
                    + "where SR.school_code!='" + school_code + "'";
            int result = executeUpdate(query);
            flag = result;
        } catch (ExceptionInInitializerError e) {
            Messages.errpln("Wrong school entry deletion Err>>" + e);
        }
        return flag;
    }

    public boolean insert_school_master_csv(String schoolCode, String schoolName, String password, String eduDistCode) {
        boolean flag = false;
        try {
            // school_type is fixed to 'T'; the four other values are bound.
            String query = "insert into school_master(school_code,school_name,school_type,edu_dist_code,password)\n"
                    + " VALUES (?,?,'T',?,?)";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, schoolCode);
            ps.setString(2, schoolName);
            ps.setString(3, eduDistCode);
            ps.setString(4, password);
            int result = ps.executeUpdate();
            ps.close();
            // Commits explicitly only when auto-commit is off.
            if (!conn.getAutoCommit()) {
                conn.commit();
            }
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("Insert schoolmasterCSV Err>>" + e);
        }
        return flag;
    }
    
    public List<Map<String, String>> getSelectedLabs() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // Each selected lab becomes a map of id, text, description and year as text.
            String query = "SELECT * FROM lab_master where is_selected=1";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("id", rset.getString("id"));
                labMap.put("text", rset.getString("text"));
                labMap.put("description", rset.getString("description"));
                labMap.put("year", rset.getString("year"));
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
        }
        return returnList;
    }
    
    public List<Map<String, String>> getRescheduledData() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // Lists students moved by markReschedule(int, String), which sets status 10, with
            // their exam_status and new batch name.
            String query = "select register_number,exam_status,batch_name from batch_student bs inner join batches b\n" +
                            "on b.batch_id=bs.batch_id WHERE status=10";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("registerNumber", rset.getString("register_number"));
                labMap.put("examStatus", rset.getString("exam_status"));
                labMap.put("batch_name", rset.getString("batch_name"));
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
        }
        return returnList;
    }
    
    public List<Map<String, String>> getAllLabs() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // Every lab, including its is_selected value as text.
            String query = "SELECT * FROM lab_master";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("id", rset.getString("id"));
                labMap.put("text", rset.getString("text"));
                labMap.put("description", rset.getString("description"));
                labMap.put("year", rset.getString("year"));
                labMap.put("is_selected", rset.getString("is_selected"));
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
        }
        return returnList;
    }
    
    
    public int getCountsOfLabs(int labId,int year) {
        int count = 0;
        try {
            // Counts the selected labs of the given year. Returns -1 on error, so a failure can be
            // told from zero.
            String query = "select count(year) as count from lab_master where is_selected=1 and year="+year;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            count = -1;
        }
        return count;
    }
    
    public boolean updateLab(int labId, int value) {
        boolean flag = false;
        try {
            // Sets one lab's is_selected to value; getSelectedLabs and the lab counts treat 1 as
            // selected.
            String query = "update lab_master set is_selected="+value+" where id="+labId;
            int result = executeUpdate(query);
            System.err.println("OUTPUT:"+result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }
    
    public Map<String, String> getLabSettings() {
        Map<String, String> labMap = new HashMap<>();
        try {
            String query = "SELECT * FROM lab_settings";
            ResultSet rset = executeQuery(query);
            // Reads only the first lab_settings row; the map is empty when there is none.
            if (rset.next()) {            
                labMap.put("id", rset.getString("id"));
                labMap.put("first_year_q_limit", rset.getString("first_year_q_limit"));
                labMap.put("second_year_q_limit", rset.getString("second_year_q_limit"));
                labMap.put("is_confirmed", rset.getString("is_confirmed"));
                labMap.put("is_batch_confirmed", rset.getString("is_batch_confirmed"));
                System.err.println("................."+rset.getString("is_confirmed"));
            }
        } catch (Exception e) {
            Messages.errpln("lab settings selected Err>>" + e);
        }
        return labMap;
    }
    
    public Map<String, String> getSelectedLabCount() {
        Map<String, String> labMap = new HashMap<>();
        labMap.put("first_year", "0");
        labMap.put("second_year", "0");
        try {
            String query = " SELECT year,COUNT(year) as value FROM `lab_master` WHERE is_selected=1 GROUP BY year";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                // Year 1 goes to first_year and any other year to second_year, so a further year
                // value would overwrite the second-year count. Both default to '0'.
                if(rset.getInt("year")==1){
                    labMap.put("first_year", rset.getString("value"));
                }else{
                    labMap.put("second_year", rset.getString("value"));
                }
            }
        } catch (Exception e) {
            Messages.errpln("lab settings selected Err>>" + e);
        }
        return labMap;
    }
    
    
    public boolean confirmLabSelection() {
        boolean flag = false;
        try {
            // Sets both flags on the row with id 1 only.
            String query = "update lab_settings set is_confirmed=1,is_server=1 where id=1";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:"+result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }
    
    
    public boolean setIsServerStatus(int status) {
        boolean flag = false;
        try {
            // Writes is_server on row 1; getIsServer reads it from the first row returned.
            String query = "update lab_settings set is_server="+status+" where id=1";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:"+result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("setIsServerStatus Err>>" + e);
        }
        return flag;
    }
    
    
    public int getMaxBatchId() {
        int maxBatchId = 0;
        try {
            // 0 when no batch exists, since MAX over no rows is NULL and getInt reads that as 0.
            String query = "SELECT MAX(batch_id) AS max_batch_id FROM batches";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {            
                maxBatchId = rset.getInt("max_batch_id");
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return maxBatchId;
    }
    
    
    public boolean insertBatch(String batchName,String date,int timeIndex) {
        boolean flag = false;
        try {
           // batch_id is not supplied. Name and date are bound as text and time index as an int.
           String query = "insert into batches(batch_name,date,time_index)\n" +
                            " VALUES (?,?,?)";
           PreparedStatement ps = conn.prepareStatement(query);
           ps.setString(1, batchName);
           ps.setString(2, date);
           ps.setInt(3, timeIndex);
           int result = ps.executeUpdate();
           ps.close();
           if (!conn.getAutoCommit()) {
               conn.commit();
           }
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("Insert batches Err>>" + e);
        }
        return flag;
    }
    
    public List<Map<String, String>> getBatchList() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // Every batch as a map of id, name, date and time index.
            String query = "SELECT * FROM batches ";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("batch_id", rset.getString("batch_id"));
                labMap.put("batch_name", rset.getString("batch_name"));
                labMap.put("date", rset.getString("date"));
                labMap.put("time_index", rset.getString("time_index"));
                
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return returnList;
    }
    
    public Map<String, String> getCurrentBatchDetails(int batchId) {
        Map<String, String> labMap = new HashMap<>();
        try {
            // Same map for one batch, empty when absent; getBatchFromBatchID also adds
            // export_status and is_current.
            String query = "SELECT * FROM batches where batch_id="+batchId;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                labMap.put("batch_id", rset.getString("batch_id"));
                labMap.put("batch_name", rset.getString("batch_name"));
                labMap.put("date", rset.getString("date"));
                labMap.put("time_index", rset.getString("time_index"));
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return labMap;
    }
    
    public int getCurrentBatchId() {
        int BID=0;
        try {
            // Returns the first batch flagged current, or 0 when none is. updateIsCurrentBatch
            // does not clear the others, so getCurrentBatchCount can be above 1 and then the first
            // row returned wins.
            String query = "SELECT batch_id FROM batches where is_current=1 ";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                BID=Integer.valueOf(rset.getString("batch_id"));
            }
        } catch (Exception e) {
            Messages.errpln("lab getCurrentBatchId Err>>" + e);
        }
        return BID;
    }
    
    
    public boolean IsTheRegisterNumberExistInTheBatch(String registerNumber,int batchID) {
        boolean status=false;
        try {
            // True when the student has a row in this batch, whatever its status.
            String query = "SELECT id FROM batch_student where register_number=? and batch_id=?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, registerNumber);
            ps.setInt(2, batchID);
            ResultSet rset = ps.executeQuery();
            if (rset.next()) {
                status=true;
            }
        } catch (Exception e) {
            Messages.errpln("lab IsTheRegisterNumberExistInTheBatch Err>>" + e);
        }
        return status;
    }
    
    
    public boolean isStudentFinishedExam(String registerNumber) {
        boolean status=false;
        try {
            // Only the first batch_student row of the student is examined. If the student has rows
            // in several batches, the order MySQL returns decides which exam_status is checked.
            String query = "SELECT exam_status FROM batch_student where register_number=?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, registerNumber);
            ResultSet rset = ps.executeQuery();
            if (rset.next()) {
                if(rset.getInt("exam_status")==1){
                    status=true;
                }
            }
        } catch (Exception e) {
            Messages.errpln("lab isStudentFinishedExam Err>>" + e);
        }
        return status;
    }
    
    public int isCurrentBatch(int batchID) {
        int isCurrent=0;
        try {
            String query = "SELECT is_current FROM batches where batch_id= "+batchID;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                // Integer.valueOf throws on a NULL value, so the catch then leaves 0.
                isCurrent=Integer.valueOf(rset.getString("is_current"));
            }
        } catch (Exception e) {
            Messages.errpln("lab getCurrentBatchId Err>>" + e);
        }
        System.err.println("ISCURREMT"+batchID+"  "+isCurrent);
        return isCurrent;
    }
    
    public Map<String, String> getBatchFromBatchID(int batchId) {
        Map<String, String> labMap = new HashMap<>();
        try {
            // Adds export_status and is_current to the fields of getCurrentBatchDetails.
            String query = "SELECT * FROM batches where batch_id= "+batchId;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                labMap.put("batch_id", rset.getString("batch_id"));
                labMap.put("batch_name", rset.getString("batch_name"));
                labMap.put("date", rset.getString("date"));
                labMap.put("time_index", rset.getString("time_index"));
                labMap.put("export_status", rset.getString("export_status"));
                labMap.put("is_current", rset.getString("is_current"));
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return labMap;
    }
    
    
    public List<Map<String, String>> getStudentNotAttendTheExam() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // Registered students with no present (status 1) row in any batch; each map starts
            // with is_selected '0'.
            String query = "select * from student_registration WHERE register_number not in(SELECT register_number from batch_student where status=1)";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> absentMap = new HashMap<>();
                absentMap.put("register_number", rset.getString("register_number"));
                absentMap.put("is_selected", "0");
                returnList.add(absentMap);
            }
        } catch (Exception e) {
            Messages.errpln("absentMap batches Err>>" + e);
        }
        return returnList;
    }

    public boolean insertBatchAndRegisterNumbers(int batchId, List<Integer> registerNumbers) {
    boolean flag = false;
    try {
        // Each register number is bound as an int. Status and exam_status take their column
        // defaults.
        String query = "INSERT INTO batch_student (batch_id, register_number) VALUES (?, ?)";
        PreparedStatement ps = conn.prepareStatement(query);
        for (Integer registerNumber : registerNumbers) {
            ps.setInt(1, batchId);
            ps.setInt(2, registerNumber);
            ps.addBatch();
            
            System.err.println(registerNumber);
        }
        int[] batchUpdateCounts = ps.executeBatch();
        // flag is set once executeBatch returns, before the commit, so a failing commit is logged
        // but true is still returned.
        flag = true;
        
        
        conn.commit();
        
        
        for (int updateCount : batchUpdateCounts) {
            System.out.println("Update count: " + updateCount);
        }
        
        ps.close();
    } catch (Exception e) {
        Messages.errpln("executeBatch Err>>" + e);
    }
    return flag;
}

    public int insertBatchAndRegisterNumberandStatus(List<Map<String, String>> batchStudentList) {
    int sum = 0;
    try {
        String query = "UPDATE batch_student SET batch_id=?, status=?, exam_status=? WHERE id=?";
        PreparedStatement ps = conn.prepareStatement(query);

        // Expects the map keys that getTempBatchStudentList produces: batchId, status, examStatus
        // and id. A missing key gives null, which parseInt rejects.
        for (Map<String, String> student : batchStudentList) {
            ps.setInt(1, Integer.parseInt(student.get("batchId")));
            ps.setInt(2, Integer.parseInt(student.get("status")));
            ps.setInt(3, Integer.parseInt(student.get("examStatus")));
            ps.setInt(4, Integer.parseInt(student.get("id")));
            ps.addBatch();
        }

        int[] batchUpdateCounts = ps.executeBatch();
        conn.commit(); 
        System.err.println("----"+batchUpdateCounts);
        // The result is the sum of the per-row update counts. On any failure it logs, rolls back
        // and returns -1.
        for (int count : batchUpdateCounts) {
            sum += count;
        }

        ps.close();
    } catch (Exception e) {
        e.printStackTrace();
        Messages.errpln("insertBatchAndRegisterNumberandStatus Err>>" + e);
        sum = -1; 
        try {
            if (conn != null) {
                conn.rollback(); 
            }
        } catch (SQLException rollbackException) {
            rollbackException.printStackTrace();
        }
    }
    return sum;
}

    
    
public boolean markAbsenteeReschedule(int batchId, List<Integer> registerNumbers) {
        boolean flag = false;
        try {
            // For each student, rows in batches other than batchId get status 5, unless they are
            // present (1) or already 5. Rows in batchId itself are untouched. True is returned
            // once the batch executes, before the commit.
            String query = "update  batch_student set status=5 where  batch_id!=? and register_number=? and (status!=1 and  status!=5) ";
            PreparedStatement ps = conn.prepareStatement(query);
            for (Integer registerNumber : registerNumbers) {
                ps.setInt(1, batchId);
                ps.setInt(2, registerNumber);
                ps.addBatch();

                System.err.println(registerNumber);
            }
            int[] batchUpdateCounts = ps.executeBatch();
            flag = true;

            conn.commit();
            for (int updateCount : batchUpdateCounts) {
                System.out.println("Update count: " + updateCount);
            }

            ps.close();
        } catch (Exception e) {
            Messages.errpln("executeBatch Err>>" + e);
        }
        return flag;
    }

    
    
    
    public List<Map<String, String>> getScheduledBatchStudents(int batchId) {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // All rows of one batch with id, register number, status and exam_status as text.
            String query = "SELECT * FROM batch_student where batch_id= "+batchId;
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("id", rset.getString("id"));
                labMap.put("register_number", rset.getString("register_number"));
                labMap.put("status", rset.getString("status"));
                labMap.put("exam_status", rset.getString("exam_status"));
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return returnList;
    }
    
    public List<Map<String, String>> getScheduledBatchStudentsFinishedExam(int batchId) {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            String query = "SELECT * FROM batch_student bs inner join batches b on b.batch_id=bs.batch_id where exam_status=1 and bs.batch_id= "+batchId;
            // batchId 0 lists finished students of every batch instead of one.
            if(batchId==0){
                query = "SELECT * FROM batch_student bs inner join batches b on b.batch_id=bs.batch_id where exam_status=1"; 
            }
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("id", rset.getString("id"));
                labMap.put("register_number", rset.getString("register_number"));
                labMap.put("status", rset.getString("status"));
                labMap.put("exam_status", rset.getString("exam_status"));
                labMap.put("batch_name", rset.getString("batch_name"));
                labMap.put("date", rset.getString("date"));
                labMap.put("time_index", rset.getString("time_index"));
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return returnList;
    }
    
    public List<Map<String, String>> getAbsenteeListAll(int batchId) {
        
        List<Map<String, String>> returnList = new ArrayList<>();
        System.err.println("BATCH ID"+batchId);
        try {
            String query = "";
            // Status-2 rows, the absent mark from finishAttendance, of one batch or, for 0, of all
            // batches. They are shaped like the finished-exam maps, with exam_status 'Absent' and
            // fixed id, status, date and time_index values.
            if(batchId==0){
                 query = "SELECT * FROM batch_student bs inner join batches b on b.batch_id=bs.batch_id where status=2";
            }else{
                 query = "SELECT * FROM batch_student bs inner join batches b on b.batch_id=bs.batch_id where status=2 and b.batch_id="+batchId;
            }
            
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("id", "0");
                labMap.put("register_number", rset.getString("register_number"));
                labMap.put("status", "");
                labMap.put("exam_status", "Absent");
                labMap.put("batch_name", rset.getString("batch_name"));
                labMap.put("date", "");
                labMap.put("time_index", "0");
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return returnList;
    }
    
    
    public List<Map<String, String>> getOthers(){
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
                 // Registered students not placed in any batch, in the same map shape with empty
                 // fields; getStudentCountNotAllotedToAnyBatches counts the same set.
                 String query = "SELECT * FROM `student_registration` WHERE  register_number not in\n" +
"(SELECT register_number from batch_student)";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                labMap.put("id", "0");
                labMap.put("register_number", rset.getString("register_number"));
                labMap.put("status", "");
                labMap.put("exam_status", "");
                labMap.put("batch_name", "");
                labMap.put("date", "");
                labMap.put("time_index", "0");
                returnList.add(labMap);
            }
        } catch (Exception e) {
            Messages.errpln("lab batches Err>>" + e);
        }
        return returnList;
    }


    public List<Integer> getRandomQuestions() {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Fetches 3 random questions for 1st year and 3 random questions for 2nd year from selected labs
            String query = "( SELECT id FROM practicalequestions WHERE class = 1 AND lab_id IN (SELECT id FROM lab_master WHERE year = 1 AND is_selected = 1) ORDER BY RAND() LIMIT 3 ) UNION ( SELECT id FROM practicalequestions WHERE class = 2 AND lab_id IN (SELECT id FROM lab_master WHERE year = 2 AND is_selected = 1) ORDER BY RAND() LIMIT 3 )";

            // Each half keeps its own ORDER BY RAND() LIMIT inside parentheses, so MySQL draws
            // three per year. A year with fewer matching questions yields fewer ids.
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("id"));
            }
        } catch (Exception e) {
            Messages.errpln("lab selection" + e);
        }
        return returnList;
    }


    public List<Integer> getBatchStudentsIdList(int batchId) {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Present (status 1) students of the batch as ints, the form
            // insertBatchAndRegisterNumbers and markAbsenteeReschedule take.
            String query = "SELECT register_number FROM batch_student where batch_id= " + batchId + " and status=1";

            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("register_number"));

            }
        } catch (Exception e) {
            Messages.errpln("lab getBatchStudentsIdList Err>>" + e);
        }
        return returnList;
    }

    public int getCountBatchStudentsId(int batchId) {
        int count = 0;
        try {
            // Counts the same present students; the count is aliased register_number and read
            // under that name.
            String query = "SELECT count(register_number) as register_number FROM batch_student where batch_id= " + batchId + " and status=1";

            ResultSet rset = executeQuery(query);
            if (rset.next()) {
               count = rset.getInt("register_number");
            }
        } catch (Exception e) {
            Messages.errpln("lab getBatchStudentsIdList Err>>" + e);
        }
        return count;
    }

    public int getStudentIdFromBatchID(String register_number) {
        int batchId = 0;
        try {
            // Returns the batch_id of the student's first batch_student row, 0 when the student
            // has none.
            String query = "SELECT batch_id  FROM batch_student where register_number= ?";

            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, register_number);
            ResultSet rset = ps.executeQuery();
            if (rset.next()) {
               batchId = rset.getInt("batch_id");
            }
            ps.close();
        } catch (Exception e) {
            Messages.errpln("lab getStudentIdFromBatchID Err>>" + e);
        }
        return batchId;
    }

    public int getNumberOfStudentsInABatch(int batchId) {
        int status = 0;
        try {
            // Returns export_status, which updateNumberOfStudents fills with a student count and
            // updateExportStatusInBatch sets to 1.
            String query = "SELECT export_status FROM batches where batch_id= " + batchId;

            ResultSet rset = executeQuery(query);
            if (rset.next()) {
               status = rset.getInt("export_status");
            }
        } catch (Exception e) {
            Messages.errpln("lab getStatusOfBatch Err>>" + e);
        }
        return status;
    }


    public ArrayList<String> get_list_notAttended(int batchId) {
        ArrayList<String> regnoArrayList = new ArrayList<>();
        try {
            // Present (status 1) students of one batch.
            String query = "SELECT bs.register_number from batch_student bs where  status=1 and batch_id="+batchId;
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String register_number = rset.getString("register_number");
                regnoArrayList.add(register_number);
            }
            rset.close(); // Close ResultSet
        } catch (Exception e) {
            Messages.errpln("get_list_notAttended Err>>" + e);
        }
        return regnoArrayList;
    }

    public ArrayList<String> get_list_absentees(int batchId) {
        ArrayList<String> regnoArrayList = new ArrayList<>();
        try {
            // Only students absent in both places: status 2 in this batch and exam_status 2 in
            // student_registration.
            String query = "SELECT bs.register_number from batch_student bs inner join student_registration sr on sr.register_number=bs.register_number where batch_id="+batchId+" and status=2 and sr.exam_status=2" ;
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                String register_number = rset.getString("register_number");
                System.out.println(register_number);
                regnoArrayList.add(register_number);
            }
            rset.close(); // Close ResultSet
        } catch (Exception e) {
            Messages.errpln("get_list_absentees Err>>" + e);
        }
        return regnoArrayList;
    }

// Sets export_status to 1 and clears is_current on every batch
    public boolean updateExportStatusInBatch(int batchId) {
        boolean flag = false;
        try {

            // batchId does not narrow the update; true when any batch row changed.
            String query = "update batches set export_status=1,is_current=0 where batch_id>0";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }

// Marks attendance of the batch as confirmed

    public boolean updateAttendanceConfirmStatusInBatch(int batchId) {
        boolean flag = false;
        try {

            // getBatchAttendanceStatus reads this flag back.
            String query = "update batches set attendence_confirmed=1 where batch_id="+batchId+"";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }


// Stores the student count of the batch in its export_status column
    public boolean updateNumberOfStudents(int batchId,int count) {
        boolean flag = false;
        try {

            // Overwrites any earlier export_status. getBatchCount and getBatchIDList include a
            // batch while this value is above 0.
            String query = "update batches set export_status="+count+" where batch_id="+batchId+"";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }


// Make is_current in batches as 1
    public boolean updateIsCurrentBatch(int batchId) {
        boolean flag = false;
        try {
            // Other batches keep their flags; updateIsCurrentStatusInBatch() clears all of them.
            String query = "update batches set is_current=1 where batch_id="+batchId+"";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }

// Make is_batch_confirmed in lab_settings as 1
    public boolean updateExportStatus() {
        boolean flag = false;
        try {

            // Sets the flag on every lab_settings row; getLabSettings reports it as
            // is_batch_confirmed.
            String query = "update lab_settings set is_batch_confirmed=1 where id>0";

            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("lab_master Err>>" + e);
        }
        return flag;
    }

    public int getBatchExportStatus(int batchID) {

        int count = 0;
        try {
            // Returns export_status, 0 when the batch is absent and -1 on error.
            String query = "select export_status  from batches where batch_id=" + batchID;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("export_status");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            count = -1;
        }
        return count;
    }

    public int getStudentCountNotAllotedToAnyBatches() {

        int count = 0;
        try {
            // Students not in any batch; -1 signals a failed query.
            String query = "select count(*) as count from student_registration where register_number NOT in(SELECT  register_number from batch_student)";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            count = -1;
        }
        return count;
    }


    public int getBatchAttendanceStatus(int batchID) {

        int count = 0;
        try {
            // Returns attendence_confirmed, 1 after updateAttendanceConfirmStatusInBatch. The tab
            // inside the SQL is plain whitespace to MySQL.
            String query = "select attendence_confirmed\t  from batches where batch_id=" + batchID;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("attendence_confirmed");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            count = -1;
        }
        return count;
    }

    public boolean updateIsCurrentStatusInBatch() {
        boolean flag = false;
        try {
            // Clears is_current on every batch.
            String query = "update batches set is_current=0 where batch_id>0";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("updateIsCurrentStatusInBatch Err>>" + e);
        }
        return flag;
    }


    public boolean updateIsCurrentStatusInBatch(int batchId, int status) {
        boolean flag = false;
        try {
            // Sets is_current of one batch to any given value.
            String query = "update batches set is_current="+status+"  where batch_id="+batchId;
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("updateIsCurrentStatusInBatch Err>>" + e);
        }
        return flag;
    }

    public int getCurrentBatchCount() {

        int count = 0;
        try {
            // Number of batches flagged current; more than one is possible because
            // updateIsCurrentBatch does not clear the others.
            String query = "SELECT count(batch_id) as count FROM batches where is_current=1";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("lab batch_questions Err>>" + e);
        }
        return count;
    }

    public List<Integer> getQuestionByBatchID(int batchID) {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Question ids of the batch, sorted by the question's class. The inner join drops an
            // id whose practicalequestions row is gone.
            String query = "SELECT question_id FROM `batch_questions` bq  INNER JOIN practicalequestions pq on pq.id=bq.question_id\n" +
                    "where bq.batch_id="+batchID+" ORDER by pq.class";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("question_id"));
            }
        } catch (Exception e) {
            Messages.errpln("lab batch_questions Err>>" + e);
        }
        System.err.println(returnList);
        return returnList;
    }

    public int getCurrentBatchByRegisterNumber(int regNumber) {
        int batchId = 0;
        try {
            // Counts present (1) and moved (10) rows. Returns 0 when the student is not in the
            // current batch, and -1 on error.
            String query="SELECT b.batch_id from batches b INNER JOIN batch_student bs on b.batch_id=bs.batch_id where b.is_current=1 and (bs.status=1 or bs.status=10) AND bs.register_number="+regNumber;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                batchId = rset.getInt("batch_id");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            batchId = -1;
        }
        return batchId;
    }

    public String getqidFromId(int id) {
        String qid = "";
        try {
            // Maps a numeric practicalequestions id to its text qid; '' when absent.
            String query = "SELECT qid from practicalequestions where id=" + id;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                qid = rset.getString("qid");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
        }
        return qid;
    }

    public int getIsServer() {
        int status = 0;
        try {
            // Reads is_server from the first lab_settings row; -1 on error, 0 when there is no
            // row.
            String query = "select is_server  from lab_settings ";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                status = rset.getInt("is_server");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            status = -1;
        }
        return status;
    }


    public boolean insertInvigilatorDetails(String schoolCode) {
        boolean flag = false;
        try {
            // Builds an invigilator from the school's master row: userid 1, school_code as user
            // name, edu_dist_code as password, school name as school, and fixed text for
            // designation, name and phone. An unknown school code inserts nothing and returns
            // false.
            String query = "INSERT INTO tbl_invigilators (userid, username, password, designation, name, phonenumber, school)\n" +
                    "SELECT 1, school_code, edu_dist_code, 'Designation', 'name', '5550100000', school_name \n" +
                    "FROM school_master \n" +
                    "WHERE school_code = ?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, schoolCode);
            int result = ps.executeUpdate();
            ps.close();
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("insertInvigilatorDetails Err>>" + e);
        }
        return flag;
    }


    /**
     * Returns null when no question has this qid. The statement, and with it the ResultSet, is closed
     * in finally, so read the Blob before the connection is reused; whether the Blob stays readable
     * after the close depends on the driver.
     */
    public Blob retrievePdfBlobFromDatabase(String qid) throws SQLException {
        Blob pdfBlob = null;
        ResultSet resultSet = null;
        try {
            String query = "SELECT question_pdf FROM practicalequestions WHERE qid = ?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, qid);
            resultSet = ps.executeQuery();
            if (resultSet.next()) {
                pdfBlob = (Blob) resultSet.getBlob("question_pdf");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (resultSet != null) {
                // Closing the statement closes its result set under JDBC.
                resultSet.getStatement().close();
            }
        }
        return pdfBlob;
    }


    public boolean truncateTableForNewBatchExport() {
        boolean flag=false;
        int exam_status = 0;
        try {
            // Empties the seven tables that export_final writes and import_final_data loads. A
            // failure stops at that table, with the earlier ones already emptied, and returns
            // false. MySQL's TRUNCATE also resets AUTO_INCREMENT counters.
            if (exam_status==0){
                String query1="TRUNCATE TABLE batches";  // Truncate batches
                executeUpdate(query1);
                String query2="TRUNCATE TABLE batch_student";  // Truncate batch_student
                executeUpdate(query2);
                String query3="TRUNCATE TABLE batch_questions ";  // Truncate batch_questions
                executeUpdate(query3);
                String query4="TRUNCATE TABLE lab_master";  // Truncate lab_master
                executeUpdate(query4);
                String query5="TRUNCATE TABLE lab_settings";  // Truncate lab_settings
                executeUpdate(query5);
                String query6="TRUNCATE TABLE tbl_invigilators";  // Truncate tbl_invigilators
                executeUpdate(query6);
                String query7="TRUNCATE TABLE student_registration";  // Truncate student_registration
                executeUpdate(query7);
                flag=true;
            }
            else {
                flag=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  flag;
    }


   public boolean truncateTempTableForFinalStatusImport() {
        boolean flag=false;
        int exam_status = 0;
        try {
            if (exam_status==0){
                // Empties temp_batch_student, the table import_final_status_data loads into.
                String query1="TRUNCATE TABLE temp_batch_student";  // Truncate temp_batch_student
                executeUpdate(query1);
                flag=true;
            }
            else {
                flag=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  flag;
    }


    public List<Integer> getLabIDsForBatch() {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Up to three random selected labs per year, joined with UNION ALL and then shuffled
            // so that year-1 and year-2 labs interleave.
            String query = "( SELECT `id` FROM `lab_master` WHERE `year` = 1 AND `is_selected` = 1 ORDER BY RAND() LIMIT 3 ) UNION ALL ( SELECT `id` FROM `lab_master` WHERE `year` = 2 AND `is_selected` = 1 ORDER BY RAND() LIMIT 3 )";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("id"));
            }
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }
        Collections.shuffle(returnList); // Shuffle the list to randomize order
        return returnList;
    }


    public int selectRandomQIDFromLabID(int labID){

        int qid=0;
        try {
            // Picks a random 'eng' question of the lab that is not in batch_questions yet; 0 when
            // none is left. selectAnyQIDFromLabID runs the same pick without that condition.
            String query="SELECT `id` FROM `practicalequestions` WHERE lab_id="+labID+" AND language='eng' AND `id` not in(select question_id from batch_questions) ORDER BY RAND() LIMIT 1"; // English questions only
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                qid = rset.getInt("id");
            }
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }

        return qid;
    }

    public int selectAnyQIDFromLabID(int labID){

        int qid=0;
        try {
            // Any random 'eng' question of the lab, reused or not; 0 when the lab has none.
            String query="SELECT `id` FROM `practicalequestions` WHERE `lab_id`="+labID+" AND language='eng' ORDER BY RAND() LIMIT 1"; // English questions only
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                qid = rset.getInt("id");
            }
        } catch (Exception e) {
            Messages.errpln("selectAnyQIDFromLabID Err>>" + e);
        }

        return qid;
    }

    public boolean insertBatchQuestions(int batchId, List<Integer> questionIDList) {
        boolean flag=false;
        try {
            String query = "INSERT INTO batch_questions (batch_id, question_id) VALUES (?, ?)";
            PreparedStatement ps = conn.prepareStatement(query);

            // Each question id is paired with the batch; a null id fails when it is unboxed for
            // setInt.
            for (Integer qid : questionIDList) {
                ps.setInt(1, batchId);
                ps.setInt(2, qid);
                ps.addBatch();
                System.err.println(qid);
            }

            int[] batchUpdateCounts = ps.executeBatch();
            // true is set once the batch executes, before the commit.
            flag = true;
            conn.commit(); // Commit the transaction
            for (int updateCount : batchUpdateCounts) {
                System.out.println("Update count: " + updateCount);
            }

            ps.close();
        } catch (Exception e) {
            Messages.errpln("executeBatch Err>>" + e);
        }
        return flag;
    }

    /**
     * Reads lab_master.id, the lab number that practicalequestions.lab_id holds. The shuffle
     * randomises the order in which labs are assigned.
     */
    public List<Integer> getLabIDs(int year) {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Only selected labs of the year are returned.
            String query = "SELECT id FROM `lab_master` WHERE is_selected=1 and year="+year;
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("id"));
            }
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }
        Collections.shuffle(returnList); // Shuffle the list to randomize order
        return returnList;
    }

    public int getBatchCount() {

        int count = 0;
        try {
            // Batches with export_status above 0, the same set getBatchIDList returns.
            String query = "SELECT count(batch_id) as count FROM batches where export_status>0";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("lab batch_questions Err>>" + e);
        }
        return count;
    }

    public int getStudentCountInABatch(int batchId) {

        int count = 0;
        try {
            // All rows of the batch, whatever their status; getCountBatchStudentsId counts only
            // present ones.
            String query = "SELECT count(id) as count FROM `batch_student` where batch_id="+batchId;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("lab batch_questions Err>>" + e);
        }
        return count;
    }


    public List<Integer> getBatchIDList() {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Ids of batches with export_status above 0, in shuffled order.
            String query = "SELECT batch_id FROM batches where export_status>0";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("batch_id"));
            }
        } catch (Exception e) {
            Messages.errpln("getBatchIDList Err>>" + e);
        }
        Collections.shuffle(returnList); // Shuffle the list to randomize order
        return returnList;
    }


    public boolean truncateBatchQuestion(){
        boolean flag=false;
        try {
            // Clears every batch's questions, so selectRandomQIDFromLabID treats every question as
            // unused again.
            String query1 = "TRUNCATE batch_questions";
            executeUpdate(query1);
            flag = true;
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }
        return flag;
    }

    public boolean insertBatchQuestion(int year,int labId, int batchId) {
        boolean flag = false;
        try {
            // INSERT … SELECT adds one random question of that class and lab to the batch. When
            // none match, nothing is inserted and false is returned.
            String query="insert INTO batch_questions(batch_id, question_id) SELECT "+batchId+",id FROM practicalequestions WHERE class= "
                    +year+" and lab_id="+labId+" ORDER BY RAND() LIMIT 1";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            if (result > 0) {
                flag = true;
            }
        } catch (Exception e) {
            Messages.errpln("insertInvigilatorDetails Err>>" + e);
        }
        return flag;
    }

    public List<Map<String, String>> getTempBatchStudentList() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // Only rows with exam_status above 0 are kept. The keys match what
            // insertBatchAndRegisterNumberandStatus reads, plus registerNumber.
            String query = "SELECT * FROM temp_batch_student where exam_status>0";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> batchMap = new HashMap<>();
                batchMap.put("id", rset.getString("id"));
                batchMap.put("batchId", rset.getString("batch_id"));
                batchMap.put("registerNumber", rset.getString("register_number"));
                batchMap.put("status", rset.getString("status"));
                batchMap.put("examStatus", rset.getString("exam_status"));
                returnList.add(batchMap);
            }
        } catch (Exception e) {
            Messages.errpln("getBatchIDList Err>>" + e);
        }
        return returnList;
    }

    public List<Map<String, String>> getStatusOfBatches() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
            // One entry per batch name with its student count; the LEFT JOIN keeps empty batches
            // with a count of 0.
            String query = "SELECT b.batch_id, b.batch_name, COUNT(bs.register_number) AS student_count FROM batches b " +
                    "LEFT JOIN batch_student bs ON b.batch_id = bs.batch_id GROUP BY b.batch_id, b.batch_name";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> batchMap = new HashMap<>();
                batchMap.put("batchName", rset.getString("batch_name"));
                batchMap.put("count", rset.getString("student_count"));
                returnList.add(batchMap);
            }
        } catch (Exception e) {
            Messages.errpln("getBatchIDList Err>>" + e);
        }
        return returnList;
    }
}
