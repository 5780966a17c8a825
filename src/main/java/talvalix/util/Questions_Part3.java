/*
 * Holds one question record: an id, the question text, optional image bytes and sixteen option
 * strings grouped as four sets of four. The constructor assigns every value once, and plain
 * getters read them back. There are no setters, so a record stays fixed once built, apart from the
 * image array, which callers can still change in place.
 */
package talvalix.util;

public class Questions_Part3 {
	String qid;
	String question;
	String set1Opt1;
	String set1Opt2;
	String set1Opt3;
	String set1Opt4;
	String set2Opt1;
	String set2Opt2;
	String set2Opt3;
	String set2Opt4;
	String set3Opt1;
	String set3Opt2;
	String set3Opt3;
	String set3Opt4;
	String set4Opt1;
	String set4Opt2;
	String set4Opt3;
	String set4Opt4;
	byte[] question_image;
	
	
	/**
	 * Arguments come in the order id, text, image, then set 1 options 1 to 4 through set 4 options
	 * 1 to 4. The image comes third even though its field is declared last, so positional callers
	 * must follow this order.
	 */
	public  Questions_Part3(String qid,String question,byte[] question_image,String set1Opt1,String set1Opt2,String set1Opt3,String set1Opt4,
			String set2Opt1,String set2Opt2,String set2Opt3,String set2Opt4,
			String set3Opt1,String set3Opt2,String set3Opt3,String set3Opt4,
			String set4Opt1,String set4Opt2,String set4Opt3,String set4Opt4){
		this.qid=qid;
		this.question=question;
		this.question_image=question_image;
		
		
		this.set1Opt1=set1Opt1;
		this.set1Opt2=set1Opt2;
		this.set1Opt3=set1Opt3;
		this.set1Opt4=set1Opt4;
		
		this.set2Opt1=set2Opt1;
		this.set2Opt2=set2Opt2;
		this.set2Opt3=set2Opt3;
		this.set2Opt4=set2Opt4;
		
		this.set3Opt1=set3Opt1;
		this.set3Opt2=set3Opt2;
		this.set3Opt3=set3Opt3;
		this.set3Opt4=set3Opt4;
		
		this.set4Opt1=set4Opt1;
		this.set4Opt2=set4Opt2;
		this.set4Opt3=set4Opt3;
		this.set4Opt4=set4Opt4;
	}
	public String getQid() {
		return qid;
	}
	public String getQuestion() {
		return question;
	}
	/**
	 * Returns the same array the constructor received, not a copy, so any change made through it
	 * shows in this record.
	 */
	public byte[] getQuestionImage() {
		return question_image;
	}
	public String getSet1Option1() {
		return set1Opt1;
	}
	public String getSet1Option2() {
		return set1Opt2;
	}
	public String getSet1Option3() {
		return set1Opt3;
	}
	public String getSet1Option4() {
		return set1Opt4;
	}
	/**
	 * Getters for sets 2 to 4 use a lowercase getset prefix, unlike set 1, and callers must use
	 * these exact names.
	 */
	public String getset2Option1() {
		return set2Opt1;
	}
	public String getset2Option2() {
		return set2Opt2;
	}
	public String getset2Option3() {
		return set2Opt3;
	}
	public String getset2Option4() {
		return set2Opt4;
	}
	public String getset3Option1() {
		return set3Opt1;
	}
	public String getset3Option2() {
		return set3Opt2;
	}
	public String getset3Option3() {
		return set3Opt3;
	}
	public String getset3Option4() {
		return set3Opt4;
	}
	public String getset4Option1() {
		return set4Opt1;
	}
	public String getset4Option2() {
		return set4Opt2;
	}
	public String getset4Option3() {
		return set4Opt3;
	}
	public String getset4Option4() {
		return set4Opt4;
	}
}
