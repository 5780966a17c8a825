package talvalix.db;

import talvalix.util.Messages;
import talvalix.util.Variables;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DBProcess extends DBCon {

    private PreparedStatement prepare(String sql, String... params) throws SQLException {
        PreparedStatement pstmt = this.stmt1.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            pstmt.setString(i + 1, params[i]);
        }
        return pstmt;
    }

    private int update(String sql, String... params) throws SQLException {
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
            query = "SELECT part1_answer FROM activity_student WHERE register_number=? and qid=?";
            System.out.println(query);
            ResultSet rset = prepare(query, register_number, qid).executeQuery();
            if (rset.next()) {
                answer = rset.getString("part1_answer");
            }
        } catch (Exception e) {
            Messages.errpln("get_part1_answer Err>>" + e);

        }
        System.out.println("answer:" + answer);
        return answer;
    }
//</editor-fold>
  //<editor-fold defaultstate="collapsed" desc="get_part2_answer - get the selected answer option">
    public String[] get_part2_answer(String register_number, String qid) {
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
        } catch (Exception e) {
            Messages.errpln("get_part2_answers Err>>" + e);

        }
        return answer;
    }
//</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="get_part3_answer - get the selected answer options">
    public String[] get_part3_answer(String register_number, String qid) {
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

            if (usertype.equals("0")) // Admin
            {
                query = "select count(*) as studentscount from student_registration where exam_status=1";
                rset = this.executeQuery(query);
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

            query = "select count(*) as studentscount from student_registration where exam_status>0 order by register_number";

            ResultSet rset = this.executeQuery(query);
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
        ArrayList<String> registerList = new ArrayList();
        try {
            String query = "";

            query = "select register_number from student_registration where exam_status>0 order by register_number";

            ResultSet rset = this.executeQuery(query);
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

            query = "select count(*) as studentscount from student_registration order by register_number";

            ResultSet rset = this.executeQuery(query);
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
            query = "select count(*) as studentscount from student_registration x,tbl_student_log y where x.register_number=y.register_number";

            ResultSet rset = this.executeQuery(query);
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
            query = "select bs.register_number,b.batch_name from batch_student bs inner join batches b on b.batch_id=bs.batch_id where exam_status>0 ";
            System.out.println("www " + query);
            ResultSet rset = this.executeQuery(query);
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

            query = "select distinct register_number from student_registration  where exam_status>0 and register_number<>'' order by register_number";

            ResultSet rset = this.executeQuery(query);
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
        String currTime = Variables.dbProcess.getCurrentDateTime();
        try {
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
            if (invigilator.equals("admin")) {
                query = "select count(*) as activitycount from activity_student where part=1";
                System.out.println(query);
            } else {
                query = "select count(*) as activitycount from activity_student  where part=1";
            }
            rset = this.executeQuery(query);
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
            ArrayList regnoArray = list_student_attendance();
            regnoArray.toArray();
            for (int i = 0; i < studentscount; i++) {
                System.out.println("status>" + getExamStatus((String) regnoArray.get(i)));
                if (getExamStatus((String) regnoArray.get(i)) == 1) {
                    String query = "select * from activity_student  where part='1' and register_number=?";
                    System.out.println(query);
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
                        if (part.equalsIgnoreCase("1")) {
                            
                            String query2 = "SELECT answerId FROM partoneoptions where qid=?";
                            ResultSet rset2 = prepare(query2, qid).executeQuery();
                            if (rset2.next()) {
                                answerId = rset2.getString("answerId");
                            }
                        }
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
                        }
                        details[i][0] = register_number;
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
        String[][] details = new String[studentscount][3];
        String register_number = "";
        try {
         ArrayList<String> regnoArray = list_student_attendance();
         for (int i = 0; i < studentscount; i++) {
               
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
                if (rset3.next()) {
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
           
        }

       
        return mark;
    }//</editor-fold>
  
   
}
