package talvalix.db;
import talvalix.util.Messages;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

public class DBProcess extends DBCon {

    //Run a select statement with bound parameters
    private ResultSet queryWith(String sql, Object... params) throws SQLException {
        PreparedStatement ps = stmt1.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    //Run an update statement with bound parameters
    private int updateWith(String sql, Object... params) throws SQLException {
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
            String query = "SELECT *from practical_mark where register_number=?";
            ResultSet rset = queryWith(query, register_number);
            if (rset.next()) {
                flag = true;
            }
            rset.close();
        } catch (Exception e) {
        }
        return flag;
    }

    //Get students Part1 Marks from database
    public String[] get_student_p1marks(String register_number) {
        String[] details = {"0","0","0","0","0","0","0","0","0","0","0"};
        try {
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
                if (answerId.equalsIgnoreCase(part1_answer)) {
                     part1_mark=0.5;
                }
                p1total+=part1_mark;
                details[j] = "" + part1_mark;
                j++;
            }      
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
        double[] mark = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            String query = "select * from practical_mark  where register_number=?";
            ResultSet rset = queryWith(query, register_number);
            if (rset.next()) {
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
        }
        return flag;
    }

    //Import student registration Details fron text file
    public boolean import_student_registration(String fpath1, String fpath2, String fpath3,String fpath4) {
        boolean flag = false;
        boolean  invalidflag = false;
        try {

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
                int rsetCheck = executeUpdate(queryCheck);
                int limit=0;
                if (rsetCheck > 1) {
                    String querySelect = "select * from tbl_strength";
                    ResultSet rsetSelect = executeQuery(querySelect);
                    if (rsetSelect.next()) {
                        limit = rsetSelect.getInt("lower_limit");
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
        }
        return flag;
    }

    //export the batch_student table
    public boolean export_final_Staus(String fpath8) {
        boolean flag = true;
        try {    
            String query8 = "SELECT * into OUTFILE  '"+fpath8+"' FIELDS TERMINATED BY ',' ENCLOSED BY '*' " +
                    "FROM batch_student ";
            executeQuery(query8);
        } catch (Exception e) {
            e.printStackTrace();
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
}
