package talvalix.constants;

import java.awt.Color;

/**
 * Names, colours and codes shared by the screens. The lab limits and flags are read from
 * lab_settings when ChiefHome starts.
 */
public class Constants {

    public static final String EXAM_NAME = "Math Lab 2024";

    public static final Color TEXT_COLOR = new Color(0, 51, 153);
    public static final Color TEXT_GREEN = new Color(0, 128, 0);
    public static final Color BUTTON_DEFAULT = new Color(0, 51, 153);
    public static final Color BUTTON_ANSWERED = new Color(0, 153, 0);
    public static final Color ANSWER_BUTTON_ACTIVE = new Color(51, 153, 255);
    public static final Color ANSWER_BUTTON_SKIPPED = new Color(255, 153, 0);

    public static final int QUESTION_STATUS_NOT_VIEWED = 0;
    public static final int QUESTION_STATUS_ANSWERED = 1;
    public static final int QUESTION_STATUS_SKIPPED = 2;

    public static int FIRST_YEAR_LIMIT = 0;
    public static int SECOND_YEAR_LIMIT = 0;
    public static int IS_LAB_CONFIRMED = 0;
    public static int IS_BATCH_EXPORTED = 0;
}
