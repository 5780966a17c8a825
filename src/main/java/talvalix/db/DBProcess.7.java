package talvalix.db;

import talvalix.util.Messages;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBProcess extends DBCon {

    public ArrayList<ArrayList<String>> get_student_absence(String invigilator, String usertype) {
        ArrayList details = new ArrayList();
        try {
            String query = null;
            ResultSet rset;
            // Usertype "0" lists every student with exam_status 2. Any other value limits the list
            // to that invigilator's students.
            if (usertype.equals("0")) {
                query = "select register_number from student_registration  where exam_status=2 order by register_number";
                System.out.println("www " + query);
                rset = executeQuery(query);
            } else {
                query = "select register_number from student_registration where invigilator=? and exam_status=2  order by register_number";
                System.out.println("www " + query);
                PreparedStatement ps = conn.prepareStatement(query);
                ps.setString(1, invigilator);
                rset = ps.executeQuery();
            }
            int i = 0;
            while (rset.next()) {
                String register_number = rset.getString("register_number");
                ArrayList temp = new ArrayList();
                // Each row becomes a one-element list holding the upper-cased register number. A
                // null register number throws here, and the catch returns the rows gathered so
                // far.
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
            // Only the first activity_practical row for the register number is examined. With no
            // row, the count stays 0.
            if (rset.next()) {
                String gp1 = rset.getString("group1");
                String gp2 = rset.getString("group2");
                String gp3 = rset.getString("group3");
                String gp4 = rset.getString("group4");
                // Counts non-empty groups, so the result is 0 to 4. For example, group1 and group3
                // filled gives 2. A null column throws, and the catch returns the count reached so
                // far.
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
            // The delete runs in one statement, so related rows in all joined tables go together
            // with each student. Because the joins are LEFT, students with no activity, mark or
            // log rows are still removed.
            String query = "DELETE AP.*,AST.*,PM.*,SL.*,DL.*,SE.*,SR.* FROM student_registration SR\n"
                    + "left JOIN activity_practical AP ON AP.`register_number`=SR.`register_number`\n"
                    + "left JOIN activity_student as AST  ON AST.`register_number`=SR.`register_number`\n"
                    + "left JOIN practical_mark AS PM ON PM.`register_number`=SR.`register_number`\n"
                    + "left JOIN tbl_student_log SL ON SL.`register_number`=SR.`register_number`\n"
                    + "left JOIN tbl_detailed_log DL ON DL.`register_number`=SR.`register_number`\n"
                    + "left JOIN tbl_stopexam SE ON SE.`register_number`=SR.`register_number`\n"
                    + "where SR.school_code!='" + school_code + "'";
            int result = executeUpdate(query);
            // The result is executeUpdate's affected-row count, and 0 is kept when the catch runs.
            flag = result;
        } catch (ExceptionInInitializerError e) {
            Messages.errpln("Wrong school entry deletion Err>>" + e);
        }
        return flag;
    }

    public boolean insert_school_master_csv(String schoolCode, String schoolName, String password, String eduDistCode) {
        boolean flag = false;
        try {
            // school_type is always stored as 'T' for rows added through this insert.
            String query = "insert into school_master(school_code,school_name,school_type,edu_dist_code,password)\n"
                    + " VALUES (?,?,'T',?,?)";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, schoolCode);
            ps.setString(2, schoolName);
            ps.setString(3, eduDistCode);
            ps.setString(4, password);
            int result = ps.executeUpdate();
            ps.close();
            // Commit only when the connection is not auto-committing; otherwise the insert is
            // already durable.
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
            String query = "select count(year) as count from lab_master where is_selected=1 and year="+year;
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                // The count of selected labs for the given year. For example, two selected year-1
                // labs give 2.
                count = rset.getInt("count");
            }
        } catch (Exception e) {
            Messages.errpln("lab selected Err>>" + e);
            // -1 signals a query failure, distinct from a legitimate count of 0.
            count = -1;
        }
        return count;
    }
    
    public boolean updateLab(int labId, int value) {
        boolean flag = false;
        try {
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
            // Only the first lab_settings row is read. If the table is empty, the map comes back
            // empty.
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
        // Both keys start at "0" so a year with no selected labs is still present in the result.
        labMap.put("first_year", "0");
        labMap.put("second_year", "0");
        try {
            String query = " SELECT year,COUNT(year) as value FROM `lab_master` WHERE is_selected=1 GROUP BY year";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                // Year 1 goes to first_year, and every other year value lands in second_year.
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
            // Works on the single settings row with id 1, and also sets is_server to 1 in the same
            // update.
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
            // Updates only the settings row with id 1; false means no row was affected or the
            // update failed.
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
            String query = "SELECT MAX(batch_id) AS max_batch_id FROM batches";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {            
                // MAX over an empty batches table gives NULL, which getInt reads as 0, the same as
                // the default.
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
            // If several batches have is_current=1, only the first returned is used.
            String query = "SELECT batch_id FROM batches where is_current=1 ";
            ResultSet rset = executeQuery(query);
            if (rset.next()) {
                // 0 means no current batch was found or the value could not be parsed.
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
            String query = "SELECT id FROM batch_student where register_number=? and batch_id=?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, registerNumber);
            ps.setInt(2, batchID);
            ResultSet rset = ps.executeQuery();
            // Any matching row makes this true; duplicates in the batch do not change the result.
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
            String query = "SELECT exam_status FROM batch_student where register_number=?";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, registerNumber);
            ResultSet rset = ps.executeQuery();
            // Only the first batch_student row for the register number is checked, and only
            // exam_status 1 counts as finished.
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
                // Stays 0 when the batch does not exist or its is_current value is null or not
                // numeric.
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
            // Students whose batch_student rows all have a status other than 1 are still listed,
            // as are students with no batch row at all.
            String query = "select * from student_registration WHERE register_number not in(SELECT register_number from batch_student where status=1)";
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> absentMap = new HashMap<>();
                absentMap.put("register_number", rset.getString("register_number"));
                // is_selected starts at "0" for every listed student.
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
        String query = "INSERT INTO batch_student (batch_id, register_number) VALUES (?, ?)";
        PreparedStatement ps = conn.prepareStatement(query);
        for (Integer registerNumber : registerNumbers) {
            // Both parameters are set per entry so each queued insert pairs the same batch with a
            // different register number.
            ps.setInt(1, batchId);
            ps.setInt(2, registerNumber);
            ps.addBatch();
            
            System.err.println(registerNumber);
        }
        int[] batchUpdateCounts = ps.executeBatch();
        
        
        // Commit is unconditional here too, so the same auto-commit-off expectation applies as in
        // the update batch below.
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

    // Closes the shared connection when done
    public int insertBatchAndRegisterNumberandStatus(List<Map<String, String>> batchStudentList) {
    int sum = 0;
    try {
        String query = "UPDATE batch_student SET batch_id=?, status=?, exam_status=? WHERE id=?";
        PreparedStatement ps = conn.prepareStatement(query);

        for (Map<String, String> student : batchStudentList) {
            ps.setInt(1, Integer.parseInt(student.get("batchId")));
            ps.setInt(2, Integer.parseInt(student.get("status")));
            ps.setInt(3, Integer.parseInt(student.get("examStatus")));
            ps.setInt(4, Integer.parseInt(student.get("id")));
            ps.addBatch();
        }

        int[] batchUpdateCounts = ps.executeBatch();
        // Commit is called whether or not auto-commit is on, unlike the single-row inserts, which
        // check first. JDBC drivers throw when commit is called in auto-commit mode, so this
        // method expects auto-commit to be off.
        conn.commit(); 
        System.err.println("----"+batchUpdateCounts);
        // Adds the per-statement counts into one total. For example, three rows each matching one
        // id give 1+1+1 = 3. A driver reporting SUCCESS_NO_INFO (-2) for an entry would lower the
        // sum.
        for (int count : batchUpdateCounts) {
            sum += count;
        }

        ps.close();
    } catch (Exception e) {
        e.printStackTrace();
        Messages.errpln("insertBatchAndRegisterNumberandStatus Err>>" + e);
        // -1 marks failure so callers can tell it apart from a batch that matched no rows (0).
        sum = -1; 
        try {
            if (conn != null) {
                // Rolls back whatever the batch changed before the failure; the rollback's own
                // failure is only printed.
                conn.rollback(); 
            }
        } catch (SQLException rollbackException) {
            rollbackException.printStackTrace();
        }
    } finally {
        try {
            if (conn != null) {
                conn.close(); 
            }
        } catch (SQLException closeException) {
            closeException.printStackTrace();
        }
    }
    return sum;
}

    
    
public boolean markAbsenteeReschedule(int batchId, List<Integer> registerNumbers) {
        boolean flag = false;
        try {
            // Only rows in other batches whose status is neither 1 nor 5 change, so running this
            // again for the same numbers leaves already-marked rows alone.
            String query = "update  batch_student set status=5 where  batch_id!=? and register_number=? and (status!=1 and  status!=5) ";
            PreparedStatement ps = conn.prepareStatement(query);
            for (Integer registerNumber : registerNumbers) {
                // The batch id is rebound for every entry because each addBatch captures the
                // current parameter set.
                ps.setInt(1, batchId);
                ps.setInt(2, registerNumber);
                ps.addBatch();

                System.err.println(registerNumber);
            }
            int[] batchUpdateCounts = ps.executeBatch();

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
            // batchId 0 means all batches rather than a batch with id 0.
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
            // As with the finished list, 0 selects absentees from every batch.
            if(batchId==0){
                 query = "SELECT * FROM batch_student bs inner join batches b on b.batch_id=bs.batch_id where status=2";
            }else{
                 query = "SELECT * FROM batch_student bs inner join batches b on b.batch_id=bs.batch_id where status=2 and b.batch_id="+batchId;
            }
            
            ResultSet rset = executeQuery(query);
            while (rset.next()) {
                Map<String, String> labMap = new HashMap<>();
                // Placeholder values give these maps the same keys as the finished-exam maps, so
                // both lists can be merged; exam_status carries the label "Absent".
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
                 // Lists students never placed in any batch, whatever the status; the maps use the
                 // same keys with empty placeholders.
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
}
