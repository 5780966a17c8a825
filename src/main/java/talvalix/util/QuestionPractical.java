/*
 * Holds eight text values and a numeric exam status for one practical record, and turns the status
 * into a label on request.
 */
package talvalix.util;

public class QuestionPractical {

    String gp1, gp2, gp3, gp4, gp5, gp6, gp7, gp8, ex_status;
    int exam_status=0;

    

    public QuestionPractical(String gp1, String gp2, String gp3, String gp4, String gp5, String gp6, String gp7, String gp8,int exam_status) {
        this.gp1 = gp1;
        this.gp2 = gp2;
        this.gp3 = gp3;
        this.gp4 = gp4;
        this.gp5 = gp5;
        this.gp6 = gp6;
        this.gp7 = gp7;
        this.gp8 = gp8;
        this.exam_status=exam_status;
      
    }

    public String getGp1() {
        return gp1;
    }

    public String getGp2() {
        return gp2;
    }

    public String getGp3() {
        return gp3;
    }

    public String getGp4() {
        return gp4;
    }

    public String getGp5() {
        return gp5;
    }

    public String getGp6() {
        return gp6;
    }

    public String getGp7() {
        return gp7;
    }

    public String getGp8() {
        return gp8;
    }

    /**
     * Maps exam_status 0 to "Not Completed" and 1 to "Completed". Any other value, such as 2 or
     * -1, gives null, so callers that print or compare the label must allow for it.
     */
    public String get_status() {
        if(exam_status==0)
        {
            return "Not Completed";
        }
        else if(exam_status==1)
        {
            return "Completed";
        }
        else
        return null;
    }


}
