package talvalix.util;

/**
 * A multiple-choice question with optional text and image for the question and for up to five
 * options.
 */
public class Questions
{
	String qid;
	String question;
	byte[] question_image;
	
	String option1;
	String option2;
	String option3;
	String option4;
	String option5;
	
	byte[] opt1Image;
	byte[] opt2Image;
	byte[] opt3Image;
	byte[] opt4Image;
	byte[] opt5Image=null;
		
	/**
	 * Each option text and image is stored as given.
	 */
	public Questions(String qid, String question, byte[] question_image,
			String option1, String option2, String option3, String option4, String option5, 
  byte[] opt1Image, byte[] opt2Image, byte[] opt3Image,byte[] opt4Image, byte[] opt5Image)
	{
		this.qid = qid;
		this.question = question;
		
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.option4 = option4;
		this.option5 = option5;
		
		
		
		
		this.question_image = question_image;
		
		
		this.opt1Image = opt1Image;
		this.opt2Image = opt2Image;
		this.opt3Image = opt3Image;
		this.opt4Image = opt4Image;
		this.opt5Image = opt5Image;
	}

	/**
	 * @return the qid
	 */
	public String getQid()
	{
		return qid;
	}

	/**
	 * @return the question
	 */
	public String getQuestion()
	{
		return question;
	}

	/**
	 * @return the question_image
	 */
	public byte[] getQuestionImage()
	{
		return question_image;
	}
	
	/**
	 * @return the option1
	 */
	public String getOption1()
	{
		return option1;
	}

	/**
	 * @return the option2
	 */
	public String getOption2()
	{
		return option2;
	}

	/**
	 * @return the option3
	 */
	public String getOption3()
	{
		return option3;
	}

	/**
	 * @return the option4
	 */
	public String getOption4()
	{
		return option4;
	}

	/**
	 * @return the option5
	 */
	public String getOption5()
	{
		return option5;
	}

	/**
	 * @return the option1Image
	 */
	public byte[] getOption1Image()
	{
		return opt1Image;
	}

	/**
	 * @return the option2Image
	 */
	public byte[] getOption2Image()
	{
		return opt2Image;
	}

	/**
	 * @return the option3Image
	 */
	public byte[] getOption3Image()
	{
		return opt3Image;
	}

	/**
	 * @return the option4Image
	 */
	public byte[] getOption4Image()
	{
		return opt4Image;
	}

    public byte[] getOption5Image() {
        return opt5Image;
    }
	
	
	

}
