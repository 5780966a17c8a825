package talvalix.db;

import talvalix.constants.Constants;
import talvalix.util.Messages;
import talvalix.util.Questions;
import talvalix.util.Questions_Mal_Part3;
import talvalix.util.Questions_Part3;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DBProcess extends DBCon {

    /**
     * Returns 1 if the phone number is already registered, 2 if the user name is, else 0.
     */
    public int check_invigilator(String phonenumber, String username) {
        int flag = 0;
        ResultSet rset;
        String query1;
        try {
            String query = "select name from tbl_invigilators where phonenumber='" + phonenumber + "'";
            rset = executeQuery(query);
            if(rset.next()) flag=1;
            query1 = "select name from tbl_invigilators where username='" + username + "'";
            rset = executeQuery(query1);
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
            String query = "select max(userid) as userid from tbl_invigilators";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                int userid = rset.getInt("userid");
                newuserid = "" + (userid + 1);
            }
            query = "INSERT INTO tbl_invigilators VALUES ( '" + newuserid + "','" + name + "','" + school + "','" + designation + "','" + username + "','" + password + "','" + phonenumber + "')";
            int result = executeUpdate(query);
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
        String[] details = {"standard", "medium", "class_number", "division"};
        try {
            String query = "select *from student_registration where register_number='" + register_number + "'";
            ResultSet rset = executeQuery(query);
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
            String query = "select register_number from student_registration where\n" +
"register_number in( select register_number from practical_mark ) and mark_status=0";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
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
            String query = "update activity_student SET part1_answer='" + answer_option + "' WHERE register_number='" + register_number + "' and qid='" + qid + "'";
            executeUpdate(query);
        } catch (Exception e) {
            Messages.errpln("update_student_answer Err>>" + e);
        }
    }

    //Repair Table
    public void repair_tbl() {
        try {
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
            String query = "update student_registration set student_name='"+name+"' where register_number='" + regNo + "' and medium='" + medium + "'";
            executeUpdate(query);

            System.out.println("--TABLE STATUS UPDATED--");
        } catch (Exception e) {
            Messages.errpln("repair_tbl Err>>" + e);
        }
    }

    
    public String repair_solution1() {
        String result = "";
        try {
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
            String update_query = "update activity_student SET part2_answer1='" + answer_option1 + "',part2_answer2='" + answer_option2 + "' WHERE register_number='" + register_number + "' and qid='" + qid + "'";
            int result = executeUpdate(update_query);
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
            String update_query = "update activity_student SET part3_answer1='" + answer_set1 + "',part3_answer2='" + answer_set2 + "',part3_answer3='" + answer_set3 + "',part3_answer4='" + answer_set4 + "' WHERE register_number='" + register_number + "' and qid='" + qid + "'";
            System.out.println(update_query);
            int result = executeUpdate(update_query);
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
            String query = "select * from activity_student  where part='3' and register_number='" + register_number + "' ORDER BY part3_answer1 desc, part3_answer2 desc, part3_answer3 desc, part3_answer4 desc";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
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
    
}
