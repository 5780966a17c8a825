package talvalix.db;

import com.mysql.jdbc.Blob;
import talvalix.util.Messages;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for batches, batch students, lab selection and practical questions, built on the
 * connection and helpers in DBCon. Lookups do not throw: on failure they log through Messages and
 * return an empty list, 0 or -1, depending on the method.
 */
public class DBProcess extends DBCon {

    /**
     * The UNION removes duplicate ids, so the list holds at most 6 ids: up to 3 class-1 questions
     * from selected year-1 labs, then up to 3 class-2 questions from selected year-2 labs. Fewer
     * matching rows give a shorter list, and a failure gives an empty one.
     */
    public List<Integer> getRandomQuestions() {
        List<Integer> returnList = new ArrayList<>();
        try {
            // Fetches 3 random questions for 1st year and 3 random questions for 2nd year from selected labs
            String query = "( SELECT id FROM practicalequestions WHERE class = 1 AND lab_id IN (SELECT id FROM lab_master WHERE year = 1 AND is_selected = 1) ORDER BY RAND() LIMIT 3 ) UNION ( SELECT id FROM practicalequestions WHERE class = 2 AND lab_id IN (SELECT id FROM lab_master WHERE year = 2 AND is_selected = 1) ORDER BY RAND() LIMIT 3 )";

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

    /**
     * COUNT always yields one row, so 0 here means either no active students or a failed query.
     */
    public int getCountBatchStudentsId(int batchId) {
        int count = 0;
        try {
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

    /**
     * Returns the batch_id of the first matching row, or 0 when none matches.
     */
    public int getStudentIdFromBatchID(String register_number) {
        int batchId = 0;
        try {
            String query = "SELECT batch_id  FROM batch_student where register_number= ?";

            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, register_number);
            ResultSet rset = ps.executeQuery();
            if (rset.next()) {
               batchId = rset.getInt("batch_id");
            }
        } catch (Exception e) {
            Messages.errpln("lab getStudentIdFromBatchID Err>>" + e);
        }
        return batchId;
    }

    /**
     * Despite the name, this returns the export_status column. updateNumberOfStudents writes the
     * student count into that column, so here it is read back as a count. Returns 0 if the batch
     * row is missing or the query fails.
     */
    public int getNumberOfStudentsInABatch(int batchId) {
        int status = 0;
        try {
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


    /**
     * Lists students still active (status 1) in the batch, as strings.
     */
    public ArrayList<String> get_list_notAttended(int batchId) {
        ArrayList regnoArrayList = new ArrayList<>();
        try {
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

    /**
     * Absentees are batch rows with status 2 whose registration has exam_status 2; both conditions
     * must hold.
     */
    public ArrayList<String> get_list_absentees(int batchId) {
        ArrayList regnoArrayList = new ArrayList<>();
        try {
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

            String query = "update batches set export_status=1,is_current=0 where batch_id>0";
            int result = executeUpdate(query);
            System.err.println("OUTPUT:" + result);
            // result counts the rows changed. With MySQL this can be 0 when the row already held
            // the same values, and then false is returned even though no error occurred.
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

    /**
     * Returns -1 on a query error and 0 when no batch row exists. Those two cases are kept apart
     * only here and in the other lookups that set -1 in their catch.
     */
    public int getBatchExportStatus(int batchID) {

        int count = 0;
        try {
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

    /**
     * Counts registrations that have no batch_student row in any status. This uses NOT IN, so a
     * NULL register_number in batch_student would make the count 0 under SQL three-valued logic.
     */
    public int getStudentCountNotAllotedToAnyBatches() {

        int count = 0;
        try {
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


    /**
     * Returns attendence_confirmed as stored; the column name in the query is spelled this way.
     * The value is 0 when the row is missing and -1 on error.
     */
    public int getBatchAttendanceStatus(int batchID) {

        int count = 0;
        try {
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

    /**
     * Clears is_current on every batch. Use this before updateIsCurrentBatch so that
     * getCurrentBatchCount and getCurrentBatchByRegisterNumber see only one current batch.
     */
    public boolean updateIsCurrentStatusInBatch() {
        boolean flag = false;
        try {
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

    /**
     * Ordering by pq.class puts class-1 questions before class-2 ones, so the list follows year
     * order.
     */
    public List<Integer> getQuestionByBatchID(int batchID) {
        List<Integer> returnList = new ArrayList<>();
        try {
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

    /**
     * Treats students with status 1 or 10 as active in the current batch. Returns 0 when no
     * current batch matches and -1 when the query fails, so callers must check for both before
     * using the id.
     */
    public int getCurrentBatchByRegisterNumber(int regNumber) {
        int batchId = 0;
        try {
            String query="SELECT b.batch_id from batches b INNER JOIN batch_student bs on b.batch_id=bs.batch_id where b.is_current=1 and (bs.status=1 or bs.status=10) AND bs.register_number="+regNumber;
            ResultSet rset = executeQuery(query);
            // If a student appears in more than one current batch, only the first row the database
            // returns is used.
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

    /**
     * Reads only the first row of lab_settings. Returns 0 when the table is empty, as it is right
     * after truncateTableForNewBatchExport, and -1 on error.
     */
    public int getIsServer() {
        int status = 0;
        try {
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


    /**
     * Copies one school_master row into tbl_invigilators. The username becomes the school code and
     * the password the edu_dist_code, with fixed placeholder values for the other columns. No row
     * is inserted when the code is unknown, and the method then returns false.
     */
    public boolean insertInvigilatorDetails(String schoolCode) {
        boolean flag = false;
        try {
            String query = "INSERT INTO tbl_invigilators (userid, username, password, designation, name, phonenumber, school)\n" +
                    "SELECT 1, school_code, edu_dist_code, 'Designation', 'name', '5550100000', school_name \n" +
                    "FROM school_master \n" +
                    "WHERE school_code = ?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, schoolCode);
            int result = ps.executeUpdate();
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
     * Returns null when no question has this qid. The ResultSet is closed in finally, so read the
     * Blob before the connection is reused; whether the Blob stays readable after the close
     * depends on the driver.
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
                // The cast to com.mysql.jdbc.Blob ties this method to the MySQL Connector/J
                // driver.
                pdfBlob = (Blob) resultSet.getBlob("question_pdf");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (resultSet != null) {
                resultSet.close();
            }
        }
        return pdfBlob;
    }


    /**
     * Empties seven tables in sequence. Each TRUNCATE is a separate statement, so if one fails the
     * earlier tables stay empty and the later ones keep their rows. MySQL TRUNCATE commits
     * implicitly and cannot be rolled back.
     */
    public boolean truncateTableForNewBatchExport() {
        boolean flag=false;
        int exam_status = 0;
        try {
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


   /**
    * Clears the staging table before a final-status import so that getTempBatchStudentList reads
    * only freshly imported rows.
    */
   public boolean truncateTempTableForFinalStatusImport() {
        boolean flag=false;
        int exam_status = 0;
        try {
            if (exam_status==0){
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


    /**
     * Unlike getRandomQuestions, this uses UNION ALL, so no duplicates are removed. It returns at
     * most 3 year-1 and 3 year-2 selected lab ids. The shuffle afterwards mixes the two years, so
     * callers must not rely on year-1 ids coming first.
     */
    public List<Integer> getLabIDsForBatch() {
        List<Integer> returnList = new ArrayList<>();
        try {
            String query = "( SELECT `id` FROM `lab_master` WHERE `year` = 1 AND `is_selected` = 1 ORDER BY RAND() LIMIT 3 ) UNION ALL ( SELECT `id` FROM `lab_master` WHERE `year` = 2 AND `is_selected` = 1 ORDER BY RAND() LIMIT 3 )";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("id"));
            }
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }
        // This shuffle also runs after a failed query, where it leaves an empty list unchanged.
        Collections.shuffle(returnList); // Shuffle the list to randomize order
        return returnList;
    }


    /**
     * Picks one English question for the lab and returns 0 when none matches or the query fails.
     */
    public int selectRandomQIDFromLabID(int labID){

        int qid=0;
        try {
            String query="SELECT `id` FROM `practicalequestions` WHERE lab_id="+labID+" AND language='eng' AND `lab_id` not in(select qid from batch_questions) ORDER BY RAND() LIMIT 1"; // English questions only
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                qid = rset.getInt("id");
            }
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }

        return qid;
    }

    /**
     * Same as selectRandomQIDFromLabID but without the exclusion subquery, so a question already
     * given to a batch can be picked again. Returns 0 when the lab has no English question.
     */
    public int selectAnyQIDFromLabID(int labID){

        int qid=0;
        try {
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

    /**
     * Queues one row per question id and sends them all in one batch. A null element in the list
     * would fail on auto-unboxing in setInt, and then nothing is sent.
     */
    public boolean insertBatchQuestions(int batchId, List<Integer> questionIDList) {
        boolean flag=false;
        try {
            String query = "INSERT INTO batch_questions (batch_id, question_id) VALUES (?, ?)";
            PreparedStatement ps = conn.prepareStatement(query);

            for (Integer qid : questionIDList) {
                ps.setInt(1, batchId);
                ps.setInt(2, qid);
                ps.addBatch();
                System.err.println(qid);
            }

            int[] batchUpdateCounts = ps.executeBatch();
            // The explicit commit matters only when auto-commit is off on this connection; with
            // auto-commit on, the JDBC driver refuses commit.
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
     * Reads the lab_id column instead of id, unlike getLabIDsForBatch. The shuffle randomises the
     * order in which labs are assigned.
     */
    public List<Integer> getLabIDs(int year) {
        List<Integer> returnList = new ArrayList<>();
        try {
            String query = "SELECT lab_id FROM `lab_master` WHERE is_selected=1 and year="+year;
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                returnList.add(rset.getInt("lab_id"));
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


    /**
     * Only batches with export_status > 0 are included, in shuffled order.
     */
    public List<Integer> getBatchIDList() {
        List<Integer> returnList = new ArrayList<>();
        try {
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
            String query1 = "TRUNCATE batch_questions";
            executeUpdate(query1);
            flag = true;
        } catch (Exception e) {
            Messages.errpln("getLabIDsForBatch Err>>" + e);
        }
        return flag;
    }

    /**
     * Inserts at most one random question of the given class from the lab. It returns false, with
     * nothing inserted, when the lab has no question of that class.
     */
    public boolean insertBatchQuestion(int year,int labId, int batchId) {
        boolean flag = false;
        try {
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

    /**
     * Every value is read as a String. Callers must parse ids and statuses, and a SQL NULL comes
     * back as a null map value.
     */
    public List<Map<String, String>> getTempBatchStudentList() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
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

    /**
     * The LEFT JOIN keeps batches that have no students, and they report a count of "0". Students
     * of every status are counted.
     */
    public List<Map<String, String>> getStatusOfBatches() {
        List<Map<String, String>> returnList = new ArrayList<>();
        try {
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
