/*
 * Holds one question's id, its image bytes and four sets of four option images, all set through a
 * single constructor and read back through getters. The arrays are stored and returned as the same
 * references, so a caller that changes a returned array changes what later callers see.
 */
package talvalix.util;

public class Questions_Mal_Part3
{
    String qid;
    byte[] question_image;

    /**
     * Set N, option M is kept in setNOptM, and each set holds options 1 to 4.
     */
    byte[] set1Opt1;
    byte[] set1Opt2;
    byte[] set1Opt3;
    byte[] set1Opt4;

    byte[] set2Opt1;
    byte[] set2Opt2;
    byte[] set2Opt3;
    byte[] set2Opt4;

    byte[] set3Opt1;
    byte[] set3Opt2;
    byte[] set3Opt3;
    byte[] set3Opt4;


    byte[] set4Opt1;
    byte[] set4Opt2;
    byte[] set4Opt3;
    byte[] set4Opt4;

    
 
    /**
     * Parameters run set by set, with options 1 to 4 in each set. Because all of them are byte
     * arrays, swapping two arguments still compiles but puts an image in the wrong slot.
     */
    public Questions_Mal_Part3(String qid,   byte[] question_image,
            byte[] set1Opt1,byte[] set1Opt2,byte[] set1Opt3,byte[] set1Opt4, 
            byte[] set2Opt1,byte[] set2Opt2,byte[] set2Opt3,byte[] set2Opt4,
            byte[] set3Opt1,byte[] set3Opt2,byte[] set3Opt3,byte[] set3Opt4,
            byte[] set4Opt1,byte[] set4Opt2,byte[] set4Opt3,byte[] set4Opt4)
    {
        this.qid = qid;
       

        this.question_image = question_image;

        this.set1Opt1 = set1Opt1;
        this.set1Opt2 = set1Opt2;
        this.set1Opt3 = set1Opt3;
        this.set1Opt4 = set1Opt4;
        
        this.set2Opt1 = set2Opt1;
        this.set2Opt2 = set2Opt2;
        this.set2Opt3 = set2Opt3;
        this.set2Opt4 = set2Opt4;

        this.set3Opt1 = set3Opt1;
        this.set3Opt2 = set3Opt2;
        this.set3Opt3 = set3Opt3;
        this.set3Opt4 = set3Opt4;

        this.set4Opt1 = set4Opt1;
        this.set4Opt2 = set4Opt2;
        this.set4Opt3 = set4Opt3;
        this.set4Opt4 = set4Opt4;

    }

    public String getQid()
    {
        return qid;
    }


    public byte[] getQuestionImage()
    {
        return question_image;
    }

    /**
     * Set 1 getters start with getSet1, while sets 2 to 4 use a lowercase getset prefix, so
     * callers must match that exact casing.
     */
    public byte[] getSet1Option1()
    {
        return set1Opt1;
    }

    public byte[] getSet1Option2()
    {
        return set1Opt2;
    }

    public byte[] getSet1Option3()
    {
        return set1Opt3;
    }

    public byte[] getSet1Option4()
    {
        return set1Opt4;
    }

    public byte[] getset2Option1()
    {
        return set2Opt1;
    }

    public byte[] getset2Option2()
    {
        return set2Opt2;
    }

    public byte[] getset2Option3()
    {
        return set2Opt3;
    }

    public byte[] getset2Option4()
    {
        return set2Opt4;
    }

    public byte[] getset3Option1()
    {
        return set3Opt1;
    }

    public byte[] getset3Option2()
    {
        return set3Opt2;
    }

    public byte[] getset3Option3()
    {
        return set3Opt3;
    }

    public byte[] getset3Option4()
    {
        return set3Opt4;
    }


    public byte[] getset4Option1()
    {
        return set4Opt1;
    }

    public byte[] getset4Option2()
    {
        return set4Opt2;
    }

    public byte[] getset4Option3()
    {
        return set4Opt3;
    }

    public byte[] getset4Option4()
    {
        return set4Opt4;
    }
}
