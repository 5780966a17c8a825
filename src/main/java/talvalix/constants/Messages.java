package talvalix.constants;

/**
 * Messages shown when a student tries to finish the exam too early.
 */
public class Messages {

    public static final String MSG_FINSH_EXAM_PART1 = "Answer every question of Part 1 before you finish the exam.";
    public static final String MSG_FINSH_EXAM_PART2 = "Answer every question of Part 2 before you finish the exam.";
}
