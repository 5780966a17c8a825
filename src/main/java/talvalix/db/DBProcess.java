package talvalix.db;
import talvalix.util.Messages;
import talvalix.util.Variables;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for registration, login, exam status and mark export; every query is a concatenated
 * SQL string passed through escapeSql or built from ints, and every method logs its exception and
 * returns its default instead of throwing.
 */
public class DBProcess extends DBCon {
    //School Registration And Detail Registartion Processes
    public boolean check_school_registration_details() {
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
     * Returns 0 when no registration row exists, or when the read fails.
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
     * Counts part 1 rows still holding an empty answer for this student; 0 means every part 1
     * question has an answer or no row exists.
     */
    public int getStatusOfPar1Answers(String register_number) {
        int returnStatus=0;
        try {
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

    public int getStatusOfPar2Answers(String register_number) {
        int returnStatus=0;
        try {
            // A part 2 row counts only when both answers are empty; one filled answer is enough to
            // leave it out.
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
     * Returns an empty string when no registration exists; get_schoolcode below reads the same
     * value.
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
        // Parsing sits outside the try, so a non-numeric limit propagates to the caller.
        int lower=Integer.parseInt(lower_limit);
        int upper=Integer.parseInt(upper_limit);
        boolean flag=false;
        try
        {
            // True when either endpoint falls inside a stored range; a new range that fully
            // encloses a stored one touches neither endpoint and is not reported.
            String query="SELECT * FROM tbl_strength WHERE (lower_limit<=" + lower + " and upper_limit>=" + lower + ") or (lower_limit<=" + upper + " and upper_limit>=" + upper + ")";
            System.out.println(query);
            ResultSet rset=executeQuery(query);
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
    
    public boolean update_school_registration_details(String school_selected,String term_selected,String new_computer_id)
    {
        boolean flag=false;
        try
        {
            // The table is emptied first so it keeps at most one registration row; the result
            // reflects only the insert.
            String query="DELETE FROM school_registration_details";
            int result=executeUpdate(query);
            // The insert supplies two values, school then computer id; term_selected is not
            // written.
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
      * Returns zeros for all four values when tbl_strength is empty; only the first row is read.
      */
     public int[] get_school_registration_details()
     {
        // Order is division counts for 8, 9 and 10, then the school code.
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
     
     public boolean update_tbl_strength(String school_code,ArrayList<String[]>[] data,String[] div)
     {
        boolean flag=false;        
        String query=null;
        int result=0;
        try
        {
            // data must have at least div.length entries; data[i] pairs with div[i].
            for(int i=0;i<div.length;i++)
            {
                for(int j=0;j<data[i].size();j++)
                {
                    String[] dataSet=data[i].get(j);  
                    for(int k=1;k<=Integer.parseInt(dataSet[1]);k++)
                    {
                        String register_number=div[i]+dataSet[0]+k;
                        // Register numbers are division name, then the dataSet prefix, then a
                        // running counter from 1 to the count in dataSet[1]; division "A", prefix
                        // "8", count 3 gives A81, A82, A83.
                        query="INSERT INTO student_registration VALUES('"+escapeSql(register_number)+"','"+escapeSql(school_code)+"',''"+",'"+escapeSql(div[i]) +"',"+"'"+escapeSql(dataSet[0]) +"',"+k+",'','',0,0,0)";
                        result=executeUpdate(query);
                    }                   
                }
            }
            // Only the last insert's row count decides the result, so earlier failed inserts
            // within the loops do not turn the flag false, and an empty input leaves it false.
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
   
    
    public ArrayList<String> get_list_absentees()
    {
        ArrayList<String> regnoArrayList=new ArrayList<String>();
        try
        {
            // Status 2 marks absentees; status 1 marks attended students and 0 students who have
            // not taken the exam.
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
     * Returns 0 for an unknown register number, which is the same as the not-attended status used
     * in get_list_notAttended.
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
        // If nothing matches, the column names themselves are returned as placeholders, so callers
        // can receive the literal text rather than values.
        String[] details={"school_code","term_name","school_name","computer_id","no_division8","no_division9","no_division10"};
        try
        {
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
        // The placeholder has four entries but a found row gives three, without term name; callers
        // must not assume a fixed length.
        String[] details={"school_code","term_name","school_name","computer_id"};
        try
        {
            String query="SELECT x.school_code as school_code,z.school_name as school_name,x.computer_id as computer_id FROM school_registration_details x,school_master z where x.school_code=z.school_code";
            ResultSet rset=executeQuery(query);
            if(rset.next())
            {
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
     * True when at least one range row exists.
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
    
    public ArrayList<ArrayList<String>> get_tbl_stopexam()
    {
        ArrayList<ArrayList<String>> details=new ArrayList<ArrayList<String>>();
        try
        {
            // Each inner list holds register number, reason, stop time, invigilator, computer id
            // and medium in that order.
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
        // toArray's result is discarded; the list itself is returned.
        details.trimToSize();
        details.toArray();
        return details;
                
    }
    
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
    
    public ArrayList<ArrayList<String>> get_school_registration_details1()
    {        
        ArrayList<ArrayList<String>> details=new ArrayList<ArrayList<String>>();
        try
        {
            // Pairs each computer with how many students with a nonzero exam status were assigned
            // to it; each row is computer id and count as text.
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
    
    public String[] get_log_details(String register_number)
    {
        // Entries stay null when the register number has no log row; even indexes are group starts
        // and odd indexes group ends, groups 1 to 8.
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
    
    public ArrayList<Integer> get_attended_students_regno()
    {
        // Register numbers are read as ints, so a non-numeric value makes getInt throw and the
        // list stops at the rows read so far.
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
    
    public ArrayList<String> get_division_name_tbl_division(int count)
    {
        ArrayList<String> list=new ArrayList<String>();
        try
        {
        // Looks up ids 1 to count; a missing id is skipped, so the list can be shorter than count
        // and its positions no longer match ids.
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
        String school_code=Variables.dbProcess.get_schoolCode();
        // A non-numeric limit throws NumberFormatException here, outside the try, so it reaches
        // the caller instead of being logged.
        int lower=Integer.parseInt(lower_limit);
        int upper=Integer.parseInt(upper_limit);
        try
        {
                // Inserts one row per number from lower to upper inclusive; lower 101 and upper
                // 103 gives three rows. If lower exceeds upper nothing is inserted and false is
                // returned.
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
    
    private static String escapeSql(String value)
    {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added in front of a quote would itself be doubled and the quote would end the literal. A
        // null value becomes the four-letter text from String.valueOf rather than an exception.
        return String.valueOf(value).replace("\\","\\\\").replace("'","\\'");
    }
    
    public boolean check_tbl_login(String username,String password,String user_type)
    {
        boolean flag=false;
        String query="";
        try
        {
            // Escape quotes and backslashes so credentials cannot alter the query
            String safeUsername=String.valueOf(username).replace("\\","\\\\").replace("'","\\'");
            String safePassword=String.valueOf(password).replace("\\","\\\\").replace("'","\\'");
            // A user_type other than "0" or "1" leaves the query empty; executing it throws, which
            // is logged and gives false.
            if(user_type.equals("0"))
            {
               // BINARY makes the password comparison case-sensitive.
               query="SELECT * FROM school_master WHERE school_code='"+safeUsername +"' and BINARY password='" + safePassword + "'";
            }
            else if(user_type.equals("1"))
            {
               query="SELECT * FROM school_master WHERE school_code='"+safeUsername +"' and BINARY edu_dist_code='" + safePassword + "'";
            }
            System.out.println(query);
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
            String safeUsername=String.valueOf(username).replace("\\","\\\\").replace("'","\\'");
            String safePassword=String.valueOf(password).replace("\\","\\\\").replace("'","\\'");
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
    
    /**
     * MAX over an empty table is NULL, which getInt reads as 0.
     */
    public int get_max_id_tbl_login()
    {
        int maxid=0;
        try
        {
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
            // The stop time is taken from the database clock at insert, not passed in.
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
            String create_query="CREATE TABLE IF NOT EXISTS marks_temp ("
                    + "register_number varchar(10) NOT NULL,"
                    + "school_code varchar(8) NOT NULL,"
                    + "marks_digital_portfolio varchar(5) NOT NULL,"
                    + "marks_practical varchar(5) NOT NULL,"            
                    + "marks_total varchar(5) NOT NULL,"
                    + "charAttendance varchar(1)"
                    + ")";
            int result=executeUpdate(create_query);
            System.out.println("result>>"+result);
            // A CREATE statement reports zero rows changed even on success, so the flag stays
            // false; callers cannot use it to detect success.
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
            String query="Drop table marks_temp";
            int result=executeUpdate(query);
            // DROP also reports zero rows, so this returns false even when the table was dropped.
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
        
        String school_code=Variables.dbProcess.get_schoolcode();    
            System.out.println(school_code);        
        // The temp table is dropped and recreated before every export so rows from an earlier run
        // never reach the file; the drop fails harmlessly on the first run and only logs.
        drop_table_temp();
        create_table_temp();
        try
        {   
            String query1="SELECT register_number,exam_status from student_registration where exam_status>0 order by register_number";            
            double marks_total=0,marks_practical=0,marks_digital_portfolio=0;
            String charAttendance="A";
            // Two statements are used because the outer loop still reads result1 while result2
            // runs; running the inner query on the same statement would close the outer result
            // set.
            result1=stmt3.executeQuery(query1);
            while(result1.next())
            {
                // Counters reset per student so an absent student never inherits the previous
                // student's marks. Students with exam_status other than 1 keep zeros and "A".
                marks_total=0;marks_practical=0;marks_digital_portfolio=0;charAttendance="A";
                String register_number=result1.getString("register_number");
                int exam_status=result1.getInt("exam_status");
                if(exam_status==1)
                {                
                    String query2="SELECT (gp1+gp2+gp3+gp4+gp8+gp5+gp6+gp7) as marks_practical,gp9 as digital_portfolio  FROM practical_mark where register_number='"+escapeSql(register_number)+"'";
                    result2=stmt2.executeQuery(query2);
                    if(result2.next())
                    {
                        marks_practical=Double.parseDouble(result2.getString("marks_practical"));
                        marks_digital_portfolio=Double.parseDouble(result2.getString("digital_portfolio"));
                        marks_total=marks_digital_portfolio+marks_practical;
                        // Only the total is rounded; the parts stay as read. For example 31.5
                        // practical plus 4.25 portfolio gives 35.75, stored as 36.
                        marks_total=Math.round(marks_total);
                        charAttendance="P";
                    }
                }                        
                Variables.dbProcess.insert_marks_temp(register_number, school_code, marks_digital_portfolio, marks_practical, marks_total, charAttendance);                                
            }
            // The export runs only after every student row is inserted, so the file sees the
            // complete temp table. The method returns true even when the catch runs.
            doExportPbhavan(fpath);
            result1.close();
            if(result2!=null)
            {
                result2.close();
            }
        }
        catch(Exception e)
        {
            Messages.errpln("export_final_pbhavan Err>>"+e);
        }     
        return flag;
    }
}
