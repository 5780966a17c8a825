package talvalix.db;

import Decoder.BASE64Encoder;
import talvalix.util.Messages;
import talvalix.util.Variables;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DBProcess extends DBCon {

	
	public void insert_marks_temp(String register_number,String school_code,double marks_dg_portfolio,double marks_practical,double marks_total,String charAttendance){
		try {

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

			drop_table_temp();
	
			pw.flush();
			pw.close();
			fw.close();
		} catch (Exception e) {
			Messages.errpln("doExportPbhavan Err>>" + e);
		}
		return flag;
	}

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
		
		String limit=num+"";
		
		try 
		{

			if(level=="E")	query = "SELECT qid FROM questionsall WHERE part='"	+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' AND chapter='"+chapter+"' AND level='E' ORDER BY Rand()LIMIT " + limit;
			else if(level=="A")	query = "SELECT qid FROM questionsall WHERE part='"	+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' AND chapter='"+chapter+"' AND level='A' ORDER BY Rand()LIMIT " + limit;
			else if(level=="D")	query = "SELECT qid FROM questionsall WHERE part='"	+ part + "' AND class='"+standard+"' AND language='"+student_medium+"' AND chapter='"+chapter+"' AND level='D' ORDER BY Rand()LIMIT " + limit;
			System.out.println(">>>> "+query);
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

			if(1<=series && series<=10)
			{
				System.err.println("Correct Series");
		
			}
			else
			{
				series=1;
				System.err.println("Wrong Series");
			  			    
			}		
				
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
			String query = "select exam_status from student_registration where register_number='"+register_number+"'";
			ResultSet rset = executeQuery(query);
			if(rset.next()) {
				exam_status = rset.getInt("exam_status");
			}
			if(exam_status==0) {
				String query1 =  "delete from activity_student where register_number='"+register_number+"'" ;
				executeUpdate(query1);
				
				String query2 =  "delete from activity_practical where register_number='"+register_number+"'" ;
				executeUpdate(query2);
				
				String query3 =  "delete from tbl_detailed_log where register_number='"+register_number+"'" ;
				executeUpdate(query3);
				
				String query4 =  "delete from tbl_student_log where register_number='"+register_number+"'" ;
				executeUpdate(query4);
				
				String query5 =  "delete from activity_time_stamp where register_number='"+register_number+"' and id>0" ;
				executeUpdate(query5);
				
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
		 
	 
		String query = "select * from  tbl_strength ";
		ResultSet rset = executeQuery(query);
		while (rset.next()) {
			String lower_limit = rset.getString("lower_limit");
			String upper_limit = rset.getString("upper_limit");
			String school_code = rset.getString("school_code");
		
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
		String query1  = "select * from  student_registration where register_number='"+register_number+"'";
		System.out.println("????? : "+query1);
		ResultSet rset1 = stmt2.executeQuery(query1);
		if(!(rset1.next())) {
			String updatesql = "insert into student_registration values('"+register_number+"','"+Variables.valSchoolCode+"','','"+standard+"','"+division+"','"+classno+"','','"+Variables.valcomputerID+"',0,0,0)";
			System.out.println("????? : "+updatesql);
			stmt3.executeUpdate(updatesql);
		}
		flag = true;
	} catch (Exception e) {
		Messages.errpln("insert_deleted_students Err>>" + e);
	}
	return flag;
 }
 
 public int count_student_registration(String standard) {
	 int studentscount = 0;
	 try {
		 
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
			temp.add(2,register_number.toUpperCase());
			temp.add(3,division.toUpperCase());
			temp.add(4,medium);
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
		 
		 String query = "select x.Invigilator as Invigilator,x.computer_id as computer_id,x.medium,x.register_number,y.last_login_time as begin_time,y.logout_time as finish_time,z.theory_finish " +
			 		" from student_registration x,tbl_student_log y,tbl_detailed_log z where x.register_number='"+register_number+"'" +
			 				" and x.register_number=y.register_number and x.register_number=z.register_number";
		 ResultSet rset = executeQuery(query);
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
			String query = "select register_number from student_registration where register_number='"+register_number+"'";
			ResultSet rset = executeQuery(query);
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

}
