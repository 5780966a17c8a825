package talvalix.db;

import com.mysql.jdbc.Blob;
import talvalix.util.Messages;
import talvalix.util.QuestionPractical;
import talvalix.util.Variables;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import javax.swing.ImageIcon;

public class DBProcess extends DBCon {

	public String[] get_img_practical(int group,String register_number){
		
		String[] ques=new String[2];
		String query=null;
		ResultSet rest=null;
		String answeKey = "";
		try{
			switch (group) {
			case 1:
				query="select x.group1,y.answeKey from  activity_practical x,practicalequestions y WHERE x.register_number='"+register_number+"' and x.group1=y.qid";
				System.out.println("qq>>"+query);
				rest=executeQuery(query);
				if (rest.next()) {
					ques[0] = rest.getString("group1");
					answeKey = rest.getString("answeKey");
				}
				
				break;

			case 2:
				query="select x.group2,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number='"+register_number+"' and x.group2=y.qid";
				rest=executeQuery(query);
				if (rest.next()) {
					ques[0] = rest.getString("group2");
					answeKey = rest.getString("answeKey");
				}
				
				break;
			case 3:
				query="select x.group3,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number='"+register_number+"' and x.group3=y.qid";
				 rest=executeQuery(query);
				 if (rest.next()) {
						ques[0] = rest.getString("group3");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 4:
				query="select x.group4,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number='"+register_number+"' and x.group4=y.qid";
				 rest=executeQuery(query);
				 if (rest.next()) {
						ques[0] = rest.getString("group4");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 5:
				query="select x.group5,y.answeKey from  activity_practical x,practicalequestions y WHERE x.register_number='"+register_number+"' and x.group5=y.qid";
				System.out.println("qq>>"+query);
				 rest=executeQuery(query);
				 if (rest.next()) {
						ques[0] = rest.getString("group5");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 6:
				query="select x.group6,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number='"+register_number+"' and x.group6=y.qid";
				rest=executeQuery(query);
				if (rest.next()) {
					ques[0] = rest.getString("group6");
					answeKey = rest.getString("answeKey");
				}
				
				break;
			case 7:
				query="select x.group7,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number='"+register_number+"' and x.group7=y.qid";
				 rest=executeQuery(query);
				 if (rest.next()) {
						ques[0] = rest.getString("group7");
						answeKey = rest.getString("answeKey");
					}
				
				break;
			case 8:
				query="select x.group8,y.answeKey from  activity_practical x,practicalequestions y WHERE register_number='"+register_number+"' and x.group8=y.qid";
				 rest=executeQuery(query);
				 if (rest.next()) {
						ques[0] = rest.getString("group8");
						answeKey = rest.getString("answeKey");
					}
				
				break;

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
			String query="DELETE FROM practical_mark where register_number='"+register_number+"'";
			executeUpdate(query);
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
			String query="select * from practical_mark where register_number='"+register_number+"'";
			ResultSet rset=executeQuery(query);
			
			if(rset.next()){
				details.add(0,rset.getString("gp1"));
				details.add(1,rset.getString("gp2"));
				details.add(2,rset.getString("gp3"));
				details.add(3,rset.getString("gp4"));
				details.add(7,rset.getString("gp8"));
				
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
		String query="Select questionImage FROM practicalequestions WHERE id="+qid;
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
	public Blob getPracticalquestionBlob(int qid ){
		byte[] pq=null;
		ImageIcon imageIcon = null;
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
		
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy h:mm:ss"); 
		Calendar cal = Calendar.getInstance();
		System.out.println(dateFormat.format(cal.getTime()));
		String currTime=dateFormat.format(cal.getTime());
		return currTime;
	}

	public void add_student_log(String student_regno) {
		try{
		String currTime=Variables.dbProcess.getCurrentDateTime();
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
			String query="SELECT group"+groupno+"_end as pract_status FROM tbl_detailed_log WHERE register_number='"+register_number+"'";
			System.out.println("get_finishstatus_practical>> "+query);
			ResultSet rset=executeQuery(query);
			if(rset.next()){
				pract_status=rset.getString("pract_status");
			}
		}catch(Exception e){
			Messages.errpln("get_finishstatus_practical Err>>"+e);
		}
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
	

}
