/*
 * Runs a six-question practical exam for one student inside a tabbed internal frame, loading each
 * question's image and id from the database for the current batch. The constructor reads the
 * student's details from Variables, builds the form, preselects the English choice on every tab
 * and calls initializeQuestions, which fills group1Images and imgArray1 by tab index and draws the
 * selected tab through setChoice1Questions. Each question label's component name carries the
 * question id, and the Start Exam handlers read it back to record activity, pass the question to
 * Variables.ex and hide Variables.fhm. The start and finish handlers share the static
 * examinationStatus and finishPromted flags, so declining to continue after the answer threshold
 * lets Finish Exam skip its own confirmation. Components and image arrays are static, so static
 * methods and any later instance act on the form built last.
 */
package talvalix.gui;

import talvalix.util.QuestionPractical;
import talvalix.util.TestZoom_Practical;
import talvalix.util.Variables;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.border.LineBorder;
import javax.swing.event.AncestorEvent;

/**
 * Extends JInternalFrame, so the form must be placed in a JDesktopPane. jButton16ActionPerformed
 * calls getDesktopPane() outside its try block and would throw if the frame had no desktop.
 */
public class Practical extends JInternalFrame {

    //variables
    String register_number = Variables.valRegisterNumber; //Select register number of student
    String standard = Variables.valStandard; //select standard of the student

    /**
     * Must be non-null and hold at least one character, because the initialiser of m takes its
     * first character while the fields are set up, before the constructor body runs.
     */
    String medium = Variables.valMedium;//select medium of the student
    /**
     * Set true by each startExamQn method and by the Minimize handler, and set false by
     * finishQuestion. enableButtons reads it to decide whether other Start buttons stay disabled
     * while a question is open.
     */
    public static boolean examinationStatus = false; //assume no students in the exam
    public static JButton currentButton = null;
    public static String invigilator_username = "";
    /**
     * Flips from 0 to 1 the first time formAncestorAdded runs. Because it is static, an instance
     * built later starts with 1 already set.
     */
    public static int loadStatus = 0;
    /**
     * Only printed by the Finish Exam handler; nothing in this class sets it.
     */
    public static boolean clickMin = false;
    /**
     * True once the student answers No at the continue prompt of a Start button.
     * btnPracticalfinishclick then returns true without asking again, and a Yes at that prompt
     * resets it to false.
     */
    public static boolean finishPromted = false;

    public static int labelWidth = 1000;
    public static int labelHeight = 950;
    /**
     * The Start buttons compare the stored count of answered practical questions with this value.
     * For example, with 4 answered and the value 4, the next Start asks whether to continue before
     * opening another question.
     */
    public int NUMBER_QUESTION_TO_BE_ANSWERED = 4;
    /**
     * Set from the first two shuffled entries in the constructor, and replaced by a random
     * adjacent pair of arcopy entries in initQuestions.
     */
    String img1 = null;
    String img2 = null;
    /**
     * These twelve path fields are reset to null together by clearIcons.
     */
    String g1_image1 = null;
    String g2_image1 = null;
    String g3_image1 = null;
    String g4_image1 = null;
    String g5_image1 = null;
    String g6_image1 = null;
    String g1_image2 = null;
    String g2_image2 = null;
    String g3_image2 = null;
    String g4_image2 = null;
    String g5_image2 = null;
    String g6_image2 = null;

    int flg = 0;
    int gp = 0;
    /**
     * First character of the medium, for example "E" when the medium is "English".
     */
    String m = medium.substring(0, 1);
    /**
     * Medium initial followed by the standard, for example "E" and "8" give "E8".
     */
    String f = m + standard;
    /**
     * Holds the last result of get_practical_status read by enableButtons; setAttendedStatus uses
     * a local of the same name and leaves this field alone.
     */
    String status = ""; //activity table status
    /**
     * Assigned the selected label's name by the Minimize handler.
     */
    String qid = null;
    /**
     * The constructor sets qCount to 6; initQuestions compares countAnswered with 6 to lock the
     * form.
     */
    int qCount = 0, countAnswered = 0;
    /**
     * Raw list that setArrayList fills with the strings "1" to "10" before the constructor
     * shuffles it.
     */
    ArrayList al = new ArrayList();
    ArrayList<QuestionPractical> practical_questions_list = new ArrayList<QuestionPractical>();
    /**
     * Indexed by tab position (0 for Question 1): each slot holds the question id for that tab,
     * which setChoice1Questions copies into the label's name.
     */
    public static String[] imgArray1 = new String[16];
    public static String[] imgArray2 = new String[16];
    /**
     * Static, so it is shared by every instance; the constructor replaces it with the ten shuffled
     * strings, and initQuestions reads indexes 0 to 9 from it.
     */
    public static String[] arcopy = new String[64];
    /**
     * One icon per tab, filled by initializeQuestions in the order the batch query returns ids; a
     * slot left null makes setChoice1Questions throw and print for that tab.
     */
    public static ImageIcon[] group1Images = new ImageIcon[6];
    public static ImageIcon[] group2Images = new ImageIcon[6];

    /**
     * Creates new form Practical
     */
    public Practical() {
        // Runs first because every later step touches components it creates; the static component
        // fields are null until it returns.
        initComponents();
        // The status label stays hidden; it is placed on the form but is never shown.
        lblStatusHidden.setVisible(false);
        // Six groups, one per tab.
        qCount = 6;
        // Leaves only the English choice visible on each tab, so the Malayalam handlers can't be
        // reached by a click.
        disableMalayalamOptions();
        // Upper-cases the register number only for display; register_number itself keeps its
        // original case for the database calls.
        lblRegisterNumber.setText(register_number.toUpperCase());
        // Must precede initializeQuestions: setChoice1Questions draws a tab only when that tab's
        // English button is selected, so without this step the first tab would stay blank.
        setFirstChoice();
        // Adds the ten strings "1" to "10"; calling it a second time would make twenty entries.
        setArrayList();
        // Random order, for example ["7", "2", "10", ...], which then gives img1 = "7" and img2 =
        // "2".
        Collections.shuffle(al);
        String[] ar = new String[al.size()];
        // Because ar is sized to the list, toArray fills ar itself instead of allocating a new
        // array.
        ar = (String[]) al.toArray(ar);
        // Publishes the shuffled order through the static arcopy so that initQuestions can read it
        // later.
        arcopy = ar;
        img1 = ar[0];
        img2 = ar[1];

        //Loads the first question of each Question group
        //To be loaded only once at first loading
        initializeQuestions();

        // The Minimize button starts hidden, so its handler runs only if something makes it
        // visible again.
        btnMinimize.setVisible(false);
        // Disables the attendance, registration and exit menu entries on Variables.fhm while this
        // form exists; nothing in this class enables them again.
        Variables.fhm.menuAttendance.setEnabled(false);
        Variables.fhm.menuExamRegistration.setEnabled(false);
        Variables.fhm.menuExit.setEnabled(false);
        // Calls the no-argument method below, which does nothing, so the constructor leaves the
        // frame title unset.
        setTitle();

    }

    /**
     * Takes no argument, so it does not override JInternalFrame.setTitle(String).
     */
    public void setTitle() {
    }

    /**
     * Groups are 1-based, so group 1 maps to tab 0. Any group outside 1 to 6 still runs the
     * database query but changes nothing on screen.
     */
    public void setAttendedStatus(String regNumber, int groupNumber) {
        // This local hides the status field, so the field keeps whatever enableButtons last stored
        // in it.
        boolean status = Variables.dbProcess.get_finishstatus_from_activity_practical(regNumber, groupNumber);

        switch (groupNumber) {
            case 1:

                // An attended group gets its label text and a 4-pixel green border. The else
                // branch clears only the text, so a border that has turned green stays green.
                if (status) {
                    jlabelAttendStatusQ1.setText("Question Attended");
                    imgq1.setBorder(new LineBorder(Color.GREEN, 4));
                } else {
                    jlabelAttendStatusQ1.setText("");

                }
                break;
            case 2:

                if (status) {
                    jlabelAttendStatusQ2.setText("Question Attended");
                    imgq2.setBorder(new LineBorder(Color.GREEN, 4));
                } else {
                    jlabelAttendStatusQ2.setText("");
                }
                break;
            case 3:
                if (status) {
                    jlabelAttendStatusQ3.setText("Question Attended");
                    imgq3.setBorder(new LineBorder(Color.GREEN, 4));
                } else {
                    jlabelAttendStatusQ3.setText("");
                }
                break;
            case 4:
                if (status) {
                    jlabelAttendStatusQ4.setText("Question Attended");
                    imgq4.setBorder(new LineBorder(Color.GREEN, 4));
                } else {
                    jlabelAttendStatusQ4.setText("");
                }
                break;
            case 5:
                if (status) {
                    jlabelAttendStatusQ5.setText("Question Attended");
                    imgq5.setBorder(new LineBorder(Color.GREEN, 4));
                } else {
                    jlabelAttendStatusQ5.setText("");
                }
                break;
            case 6:
                if (status) {
                    jlabelAttendStatusQ6.setText("Question Attended");
                    imgq6.setBorder(new LineBorder(Color.GREEN, 4));
                } else {
                    jlabelAttendStatusQ6.setText("");
                }
                break;
        }

    }

    /**
     * Hides all six Malayalam radio buttons; the q*ch2 handlers and setChoice2Questions then run
     * only if a button is made visible again.
     */
    public void disableMalayalamOptions() {
        q1ch2.setVisible(false);
        q2ch2.setVisible(false);
        q3ch2.setVisible(false);
        q4ch2.setVisible(false);
        q5ch2.setVisible(false);
        q6ch2.setVisible(false);

    }

    /**
     * Fills one tab per question id of Variables.currentBatchID, in the order the query returns
     * them, then draws the selected tab. The constructor calls it once.
     */
    public void initializeQuestions() {
        //Get the question ids of the current batch from DB
        List<Integer> questionList = Variables.dbProcess.getQuestionByBatchID(Variables.currentBatchID);
        // Serves as the array slot, the tab index and, plus one, the group number.
        int index = 0;
        for (int questionId : questionList) {
            System.err.println("--------------------" + index);
            // The try covers one question at a time, so a failed lookup is printed and the loop
            // moves on to the next id.
            try {

                // group1Images has six slots, so a seventh id still reaches the database call, but
                // storing its result throws ArrayIndexOutOfBoundsException, which the catch
                // prints.
                group1Images[index] = Variables.dbProcess.getPracticalquestion(questionId);
                // The qid string stored here later becomes the label's name in
                // setChoice1Questions.
                imgArray1[index] = Variables.dbProcess.getqidFromId(questionId);
                // Updates the tab's attended text and border, replacing the "jLabel1" placeholder
                // for each group the loop reaches.
                setAttendedStatus(register_number, index + 1);
                System.err.println("Question:" + group1Images[index]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            index++;
        }
        // Draws only the selected tab, which is tab 0 right after construction; other tabs are
        // drawn when their header is clicked.
        setChoice1Questions();
    }

    /**
     * Rebuilds the question slots for groups not yet finished and then shows the first enabled
     * tab.
     */
    public void initQuestions() {

        for (int i = 0; i < arcopy.length; i++) {
            System.err.println("------   " + arcopy[i]);
        }
        List<Integer> questionList = Variables.dbProcess.getQuestionByBatchID(Variables.currentBatchID);
        int index = 0;
        for (int questionId : questionList) {
            // Groups are 1-based, so the finish status for tab index 0 is read with group 1.
            if (!Variables.dbProcess.get_finishstatus_practical(register_number, index + 1)) {
                Random rand = new Random();
                // nextInt(9) yields 0 to 8, so questionIndex + 1 is at most 9 and stays inside the
                // ten entries set by the constructor. For example, 8 selects arcopy[8] and
                // arcopy[9].
                int questionIndex = rand.nextInt(9);
                System.err.println("Question Index:" + questionIndex);
                if (arcopy[questionIndex] != arcopy[questionIndex + 1]) {
                    img1 = arcopy[questionIndex];
                    img2 = arcopy[questionIndex + 1];
                } else {
                    img1 = arcopy[questionIndex];
                    img2 = arcopy[questionIndex + 1];
                }
                // Here the icon is fetched with the qid string from getqidFromId, while
                // initializeQuestions passes the numeric id to getPracticalquestion.
                imgArray1[index] = Variables.dbProcess.getqidFromId(questionId);
                group1Images[index] = Variables.dbProcess.getPracticalquestion(imgArray1[index]);
            } else {
                // Finished groups keep their current slots in imgArray1 and group1Images.
                disableAnswered(index);

            }
            index++;

        }
        // Selects the first enabled tab and draws it. For example, with tab 0 disabled and tab 1
        // enabled, tab 1 is selected. With no tab enabled, nothing is selected or drawn.
        int count = Questionpane.getTabCount();
        for (int i = 0; i < count; i++) {
            boolean enabled = Questionpane.isEnabledAt(i);
            if (enabled) {
                Questionpane.setSelectedIndex(i);
                setChoice1Questions();
                break;
            }
        }
        // When countAnswered equals 6, each tab's enabled state is set to the frame's inherited
        // iconable flag, the path fields are cleared, and the Question 1 button and choices are
        // disabled.
        if (countAnswered == 6) {
            for (int j = 0; j < count; j++) {
                Questionpane.setEnabledAt(j, iconable);
                clearIcons();
                jButton1.setEnabled(false);
                q1ch1.setEnabled(false);
                q1ch2.setEnabled(false);
            }
        }
    }

    public void disableAnswered(int qIndex) {

    }

    /**
     * Appends "1" to "10" in order; the constructor shuffles the list straight afterwards.
     */
    public void setArrayList() {
        al.add("1");
        al.add("2");
        al.add("3");
        al.add("4");
        al.add("5");
        al.add("6");
        al.add("7");
        al.add("8");
        al.add("9");
        al.add("10");
    }

    /**
     * Selects the English choice on all six tabs so setChoice1Questions will draw them.
     */
    public void setFirstChoice() {
        q1ch1.setSelected(true);
        q2ch1.setSelected(true);
        q3ch1.setSelected(true);
        q4ch1.setSelected(true);
        q5ch1.setSelected(true);
        q6ch1.setSelected(true);

    }

    /**
     * Resets only the twelve path fields; the icons already on the labels stay.
     */
    public void clearIcons() {
        g1_image1 = null;
        g2_image1 = null;
        g3_image1 = null;
        g4_image1 = null;
        g5_image1 = null;
        g6_image1 = null;
        g1_image2 = null;
        g2_image2 = null;
        g3_image2 = null;
        g4_image2 = null;
        g5_image2 = null;
        g6_image2 = null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // None of the radio buttons is added to these groups, so the q*ch1 and q*ch2 handlers keep
        // each pair exclusive by deselecting the partner themselves.
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        buttonGroup4 = new javax.swing.ButtonGroup();
        buttonGroup5 = new javax.swing.ButtonGroup();
        lblTimerPractical = new javax.swing.JLabel();
        lblRegisterNumber = new javax.swing.JLabel();
        lblRegisterNumber1 = new javax.swing.JLabel();
        jButton16 = new javax.swing.JButton();
        lblStatusHidden = new javax.swing.JLabel();
        Questionpane = new javax.swing.JTabbedPane();
        tab1 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        q1ch1 = new javax.swing.JRadioButton();
        q1ch2 = new javax.swing.JRadioButton();
        jButton1 = new javax.swing.JButton();
        jScrollPaneImage1 = new javax.swing.JScrollPane();
        imgq1 = new javax.swing.JLabel();
        jlabelAttendStatusQ1 = new javax.swing.JLabel();
        tab2 = new javax.swing.JPanel();
        lblSet1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        q2ch1 = new javax.swing.JRadioButton();
        q2ch2 = new javax.swing.JRadioButton();
        jButton2 = new javax.swing.JButton();
        jScrollPaneImage2 = new javax.swing.JScrollPane();
        imgq2 = new javax.swing.JLabel();
        jlabelAttendStatusQ2 = new javax.swing.JLabel();
        tab3 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        q3ch1 = new javax.swing.JRadioButton();
        q3ch2 = new javax.swing.JRadioButton();
        jButton3 = new javax.swing.JButton();
        jScrollPaneImage3 = new javax.swing.JScrollPane();
        imgq3 = new javax.swing.JLabel();
        jlabelAttendStatusQ3 = new javax.swing.JLabel();
        tab4 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        q4ch1 = new javax.swing.JRadioButton();
        q4ch2 = new javax.swing.JRadioButton();
        jButton4 = new javax.swing.JButton();
        jScrollPaneImage4 = new javax.swing.JScrollPane();
        imgq4 = new javax.swing.JLabel();
        jlabelAttendStatusQ4 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        q5ch1 = new javax.swing.JRadioButton();
        q5ch2 = new javax.swing.JRadioButton();
        jButton5 = new javax.swing.JButton();
        jScrollPaneImage5 = new javax.swing.JScrollPane();
        imgq5 = new javax.swing.JLabel();
        jlabelAttendStatusQ5 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        q6ch1 = new javax.swing.JRadioButton();
        q6ch2 = new javax.swing.JRadioButton();
        jButton6 = new javax.swing.JButton();
        jScrollPaneImg6 = new javax.swing.JScrollPane();
        imgq6 = new javax.swing.JLabel();
        jlabelAttendStatusQ6 = new javax.swing.JLabel();
        btnMinimize = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // pack() at the end sizes the frame from the content's preferred size, which the absolute
        // positions below determine.
        setPreferredSize(new java.awt.Dimension(1200, 674));
        // Only ancestorAdded does anything; it forwards to formAncestorAdded.
        addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height of its
        // AbsoluteConstraints, where -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblTimerPractical.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblTimerPractical.setText("Time Remaining :");
        // The timer label sits at x 310, y 10, 270 pixels wide, with its preferred height.
        getContentPane().add(lblTimerPractical, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 270, -1));

        lblRegisterNumber.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblRegisterNumber.setForeground(new java.awt.Color(204, 51, 0));
        lblRegisterNumber.setText("jLabel1");
        getContentPane().add(lblRegisterNumber, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 130, -1));

        lblRegisterNumber1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblRegisterNumber1.setForeground(new java.awt.Color(204, 51, 0));
        lblRegisterNumber1.setText("Register Number :");
        getContentPane().add(lblRegisterNumber1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jButton16.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jButton16.setForeground(new java.awt.Color(255, 0, 0));
        jButton16.setText("Finish Exam");
        // This is the Finish Exam button; btnFinishExamActionPerformed is not wired to it.
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 10, 130, 30));
        getContentPane().add(lblStatusHidden, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 620, -1, -1));

        Questionpane.setMinimumSize(new java.awt.Dimension(1158, 609));
        // A click on a tab header redraws the newly selected tab through setChoice1Questions.
        Questionpane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                QuestionpaneMouseClicked(evt);
            }
        });
        Questionpane.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                QuestionpaneComponentShown(evt);
            }
        });
        // The key handler has an empty body, so a tab change made from the keyboard does not pass
        // through setChoice1Questions.
        Questionpane.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                QuestionpaneKeyReleased(evt);
            }
        });

        tab1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tab1MouseClicked(evt);
            }
        });
        tab1.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                tab1ComponentShown(evt);
            }
        });
        tab1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jPanel1ComponentShown(evt);
            }
        });

        // Each tab's English choice draws from group1Images and imgArray1 through
        // setChoice1Questions.
        q1ch1.setText("English");
        q1ch1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q1ch1ActionPerformed(evt);
            }
        });

        q1ch2.setText("Malayalam");
        q1ch2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q1ch2ActionPerformed(evt);
            }
        });

        // Each Start Exam button first checks the answer count against
        // NUMBER_QUESTION_TO_BE_ANSWERED before calling that tab's startExamQn.
        jButton1.setText("Start Exam");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        imgq1.setFont(new java.awt.Font("Arial", 1, 8)); // NOI18N
        imgq1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        imgq1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        imgq1.setAlignmentX(0.5F);
        imgq1.setAlignmentY(0.0F);
        imgq1.setAutoscrolls(true);
        imgq1.setBorder(BorderFactory.createLineBorder(Color.black));
        imgq1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imgq1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // A preferred size of 1180 by 1400 is taller than the visible area of the scroll pane, so
        // a tall question image can be scrolled vertically.
        imgq1.setPreferredSize(new java.awt.Dimension(1180, 1400));
        imgq1.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        imgq1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                imgq1MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                imgq1MouseEntered(evt);
            }
        });
        // The label itself is the scroll pane's view, so its preferred size sets the scrollable
        // area.
        jScrollPaneImage1.setViewportView(imgq1);

        jlabelAttendStatusQ1.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
        jlabelAttendStatusQ1.setForeground(new java.awt.Color(2, 209, 24));
        // Placeholder text that setAttendedStatus replaces with "Question Attended" or an empty
        // string.
        jlabelAttendStatusQ1.setText("jLabel1");

        // The choices, Start button and status label share one baseline row; the scroll pane below
        // takes the remaining height, at least 573 pixels.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(24, 24, 24)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(q1ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 108, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(q1ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(289, 289, 289)
                                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(272, 272, 272)
                                                .addComponent(jlabelAttendStatusQ1, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jScrollPaneImage1, javax.swing.GroupLayout.PREFERRED_SIZE, 1194, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(28, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(q1ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(q1ch2)
                                        .addComponent(jButton1)
                                        .addComponent(jlabelAttendStatusQ1))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPaneImage1, javax.swing.GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE))
        );

        // jPanel1 is placed at the origin of tab1 with a fixed size of 1250 by 630.
        tab1.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1250, 630));

        Questionpane.addTab("Question 1", tab1);

        tab2.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                tab2ComponentShown(evt);
            }
        });
        tab2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // lblSet1 is given no text, so it takes up space but shows nothing.
        tab2.add(lblSet1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1024, 9, 14, 13));

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        q2ch1.setText("English");
        q2ch1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q2ch1ActionPerformed(evt);
            }
        });

        q2ch2.setText("Malayalam");
        q2ch2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q2ch2ActionPerformed(evt);
            }
        });

        jButton2.setText("Start Exam");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        imgq2.setFont(new java.awt.Font("DejaVu Sans", 1, 14)); // NOI18N
        imgq2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        imgq2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        imgq2.setAlignmentX(0.5F);
        imgq2.setAlignmentY(0.0F);
        imgq2.setAutoscrolls(true);
        imgq2.setBorder(BorderFactory.createLineBorder(Color.black));
        imgq2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imgq2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        imgq2.setPreferredSize(new java.awt.Dimension(1180, 1400));
        imgq2.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        imgq2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                imgq2MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                imgq2MouseEntered(evt);
            }
        });
        jScrollPaneImage2.setViewportView(imgq2);

        jlabelAttendStatusQ2.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
        jlabelAttendStatusQ2.setForeground(new java.awt.Color(1, 196, 55));
        jlabelAttendStatusQ2.setText("jLabel1");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addComponent(jScrollPaneImage2, javax.swing.GroupLayout.PREFERRED_SIZE, 1195, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap(48, Short.MAX_VALUE))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addComponent(q2ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 109, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(q2ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(267, 267, 267)
                                                .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 171, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jlabelAttendStatusQ2, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(64, 64, 64))))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(q2ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(q2ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton2)
                                        .addComponent(jlabelAttendStatusQ2))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPaneImage2, javax.swing.GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE))
        );

        // Width -1 lets jPanel2 use its preferred width, while the height is fixed at 630.
        tab2.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 630));

        Questionpane.addTab("Question 2", tab2);

        tab3.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                tab3ComponentShown(evt);
            }
        });
        // With a null layout, jPanel3 gets no size unless setBounds gives it one, as done after it
        // is added.
        tab3.setLayout(null);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        q3ch1.setText("English");
        q3ch1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q3ch1ActionPerformed(evt);
            }
        });

        q3ch2.setText("Malayalam");
        q3ch2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q3ch2ActionPerformed(evt);
            }
        });

        jButton3.setText("Start Exam");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        imgq3.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        imgq3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        imgq3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        imgq3.setAlignmentX(0.5F);
        imgq3.setAlignmentY(0.0F);
        imgq3.setAutoscrolls(true);
        imgq3.setBorder(BorderFactory.createLineBorder(Color.black));
        imgq3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imgq3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        imgq3.setPreferredSize(new java.awt.Dimension(1180, 1400));
        imgq3.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        imgq3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                imgq3MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                imgq3MouseEntered(evt);
            }
        });
        jScrollPaneImage3.setViewportView(imgq3);

        jlabelAttendStatusQ3.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
        jlabelAttendStatusQ3.setForeground(new java.awt.Color(2, 188, 50));
        jlabelAttendStatusQ3.setText("jLabel1");

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addComponent(jScrollPaneImage3, javax.swing.GroupLayout.PREFERRED_SIZE, 1195, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap(20, Short.MAX_VALUE))
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addComponent(q3ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(q3ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 104, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(265, 265, 265)
                                                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 161, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jlabelAttendStatusQ3, javax.swing.GroupLayout.PREFERRED_SIZE, 196, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(31, 31, 31))))
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(q3ch1)
                                        .addComponent(jButton3)
                                        .addComponent(q3ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jlabelAttendStatusQ3))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPaneImage3, javax.swing.GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                                .addContainerGap())
        );

        tab3.add(jPanel3);
        // Explicit bounds are required here because tab3 has no layout manager.
        jPanel3.setBounds(0, 0, 1240, 630);

        Questionpane.addTab("Question 3", tab3);

        tab4.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                tab4ComponentShown(evt);
            }
        });
        // tab4, like tab3, has a null layout and relies on the setBounds call for jPanel4.
        tab4.setLayout(null);

        jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        q4ch1.setText("English");
        q4ch1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q4ch1ActionPerformed(evt);
            }
        });

        q4ch2.setText("Malayalam");
        q4ch2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q4ch2ActionPerformed(evt);
            }
        });

        jButton4.setText("Start Exam");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        imgq4.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        imgq4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        imgq4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        imgq4.setAlignmentX(0.5F);
        imgq4.setAlignmentY(0.0F);
        imgq4.setAutoscrolls(true);
        imgq4.setBorder(BorderFactory.createLineBorder(Color.black));
        imgq4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imgq4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        imgq4.setPreferredSize(new java.awt.Dimension(1180, 1400));
        imgq4.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        imgq4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                imgq4MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                imgq4MouseEntered(evt);
            }
        });
        jScrollPaneImage4.setViewportView(imgq4);

        jlabelAttendStatusQ4.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
        jlabelAttendStatusQ4.setForeground(new java.awt.Color(0, 189, 33));
        jlabelAttendStatusQ4.setText("jLabel1");

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addGap(28, 28, 28)
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(jScrollPaneImage4, javax.swing.GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap(26, Short.MAX_VALUE))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(q4ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(q4ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(261, 261, 261)
                                                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jlabelAttendStatusQ4, javax.swing.GroupLayout.PREFERRED_SIZE, 171, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(35, 35, 35))))
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton4)
                                        .addComponent(q4ch1)
                                        .addComponent(q4ch2)
                                        .addComponent(jlabelAttendStatusQ4))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPaneImage4, javax.swing.GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                                .addContainerGap())
        );

        tab4.add(jPanel4);
        // Gives jPanel4 the same 1240 by 630 area as jPanel3.
        jPanel4.setBounds(0, 0, 1240, 630);

        Questionpane.addTab("Question 4", tab4);

        q5ch1.setText("English");
        q5ch1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q5ch1ActionPerformed(evt);
            }
        });

        q5ch2.setText("Malayalam");
        q5ch2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q5ch2ActionPerformed(evt);
            }
        });

        jButton5.setText("Start Exam");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        imgq5.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        imgq5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        imgq5.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        imgq5.setAlignmentX(0.5F);
        imgq5.setAlignmentY(0.0F);
        imgq5.setAutoscrolls(true);
        imgq5.setBorder(BorderFactory.createLineBorder(Color.black));
        imgq5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imgq5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        imgq5.setPreferredSize(new java.awt.Dimension(1180, 1400));
        imgq5.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        imgq5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                imgq5MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                imgq5MouseEntered(evt);
            }
        });
        jScrollPaneImage5.setViewportView(imgq5);

        jlabelAttendStatusQ5.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
        jlabelAttendStatusQ5.setForeground(new java.awt.Color(2, 188, 25));
        jlabelAttendStatusQ5.setText("jLabel1");

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGap(22, 22, 22)
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addComponent(jScrollPaneImage5, javax.swing.GroupLayout.PREFERRED_SIZE, 1194, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap(34, Short.MAX_VALUE))
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addComponent(q5ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 108, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(q5ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(280, 280, 280)
                                                .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jlabelAttendStatusQ5, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(48, 48, 48))))
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(q5ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(q5ch2)
                                                .addComponent(jButton5))
                                        .addComponent(jlabelAttendStatusQ5, javax.swing.GroupLayout.Alignment.TRAILING))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPaneImage5, javax.swing.GroupLayout.PREFERRED_SIZE, 578, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(20, Short.MAX_VALUE))
        );

        // Questions 5 and 6 add their panels directly as tabs, with no tabN wrapper, so
        // settabactive, which lists only tab1 to tab3, never touches them.
        Questionpane.addTab("Question 5", jPanel5);

        q6ch1.setText("English");
        q6ch1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q6ch1ActionPerformed(evt);
            }
        });

        q6ch2.setText("Malayalam");
        q6ch2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                q6ch2ActionPerformed(evt);
            }
        });

        jButton6.setText("Start Exam");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        imgq6.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        imgq6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        imgq6.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        imgq6.setAlignmentX(0.5F);
        imgq6.setAlignmentY(0.0F);
        imgq6.setAutoscrolls(true);
        imgq6.setBorder(BorderFactory.createLineBorder(Color.black));
        imgq6.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imgq6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        imgq6.setPreferredSize(new java.awt.Dimension(1180, 1400));
        // The sixth label does not take focus when clicked, unlike the other five.
        imgq6.setRequestFocusEnabled(false);
        imgq6.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        imgq6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                imgq6MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                imgq6MouseEntered(evt);
            }
        });
        jScrollPaneImg6.setViewportView(imgq6);

        jlabelAttendStatusQ6.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
        jlabelAttendStatusQ6.setForeground(new java.awt.Color(1, 185, 21));
        jlabelAttendStatusQ6.setText("jLabel1");

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(24, 24, 24)
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel6Layout.createSequentialGroup()
                                                .addComponent(jScrollPaneImg6, javax.swing.GroupLayout.PREFERRED_SIZE, 1194, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap(32, Short.MAX_VALUE))
                                        .addGroup(jPanel6Layout.createSequentialGroup()
                                                .addComponent(q6ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 108, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(q6ch2, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(273, 273, 273)
                                                .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jlabelAttendStatusQ6, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(47, 47, 47))))
        );
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(q6ch1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(q6ch2)
                                        .addComponent(jButton6)
                                        .addComponent(jlabelAttendStatusQ6))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPaneImg6, javax.swing.GroupLayout.PREFERRED_SIZE, 584, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(20, Short.MAX_VALUE))
        );

        Questionpane.addTab("Question 6", jPanel6);

        // The tabbed pane sits at 10, 30 and is 1270 by 690, which drives the frame size computed
        // by pack().
        getContentPane().add(Questionpane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 1270, 690));

        btnMinimize.setText("Minimize");
        btnMinimize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMinimizeActionPerformed(evt);
            }
        });
        // Placed beside Finish Exam but hidden by the constructor.
        getContentPane().add(btnMinimize, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 10, 100, 30));

        // Sizes the frame from the preferred sizes computed by the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Starts the shell script at the fixed path. Any failure to launch it is swallowed, so the
     * exam flow carries on either way.
     */
    public void showpanelsh() {
        String command = "/opt/mathlab/lampp/share/scripts/scriptp.sh";
        try {
            // exec returns as soon as the process starts; this method neither waits for it nor
            // reads its output.
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
        }
    }

    /**
     * Empty handler; Finish Exam is wired to jButton16ActionPerformed instead.
     */
    private void btnFinishExamActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnFinishExamActionPerformed
    }//GEN-LAST:event_btnFinishExamActionPerformed

    /**
     * Passes the question image, 1-based group, qid, register number and standard to
     * Variables.ex.displayQuestion, shows Variables.ex and hides Variables.fhm.
     */
    public void showPracticalQuestion(Icon img, int grp, String qid) {
        Variables.ex.displayQuestion(img, grp, qid, register_number, standard);
        Variables.ex.setVisible(true);
        Variables.fhm.setVisible(false);
    }

    /**
     * Static, so it can run without an instance; it always acts on the components built by the
     * most recent constructor.
     */
    public static void setChoice1Questions() {
        
        try {
            // With no tab selected the index is -1 and the default case leaves every label
            // unchanged.
            int tabIndex = Questionpane.getSelectedIndex();
            switch (tabIndex) {
                case 0:
                    if (q1ch1.isSelected()) {
                        // A null slot makes getImage throw a NullPointerException, which the outer
                        // catch prints; the label then keeps its earlier icon and name.
                        ImageIcon icon = group1Images[tabIndex];
                        Image originalImage = icon.getImage();
                        // Wraps the same Image in a new ImageIcon, so the label holds its own icon
                        // object while sharing the cached image.
                        ImageIcon resizedIcon = new ImageIcon(originalImage);
                        imgq1.setIcon(resizedIcon);

                        // Stores the qid as the label's name; startExamQ1 and finishQuestion read
                        // it back from there.
                        imgq1.setName(imgArray1[tabIndex]);
                    }
                    break;
                case 1:
                    if (q2ch1.isSelected()) {
                        ImageIcon icon = group1Images[tabIndex];
                        Image originalImage = icon.getImage();
                        ImageIcon resizedIcon = new ImageIcon(originalImage);
                        imgq2.setIcon(resizedIcon);
                        imgq2.setName(imgArray1[tabIndex]);
                    }
                    break;
                case 2:
                    if (q3ch1.isSelected()) {
                        ImageIcon icon = group1Images[tabIndex];
                        Image originalImage = icon.getImage();
                        ImageIcon resizedIcon = new ImageIcon(originalImage);
                        imgq3.setIcon(resizedIcon);
                        imgq3.setName(imgArray1[tabIndex]);
                    }
                    break;
                case 3:
                    if (q4ch1.isSelected()) {
                        ImageIcon icon = group1Images[tabIndex];
                        Image originalImage = icon.getImage();
                        ImageIcon resizedIcon = new ImageIcon(originalImage);
                        imgq4.setIcon(resizedIcon);
                        imgq4.setName(imgArray1[tabIndex]);
                    }
                    break;
                case 4:
                    if (q5ch1.isSelected()) {
                        ImageIcon icon = group1Images[tabIndex];
                        Image originalImage = icon.getImage();
                        ImageIcon resizedIcon = new ImageIcon(originalImage);
                        imgq5.setIcon(resizedIcon);
                        imgq5.setName(imgArray1[tabIndex]);
                    }
                    break;
                case 5:
                    if (q6ch1.isSelected()) {
                        ImageIcon icon = group1Images[tabIndex];
                        Image originalImage = icon.getImage();
                        ImageIcon resizedIcon = new ImageIcon(originalImage);
                        imgq6.setIcon(resizedIcon);
                        imgq6.setName(imgArray1[tabIndex]);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setChoice1Questions but reads group2Images and imgArray2, and only when the tab's
     * Malayalam choice is selected.
     */
    public void setChoice2Questions() {

        int tabIndex = Questionpane.getSelectedIndex();
        switch (tabIndex) {
            case 0:
                if (q1ch2.isSelected()) {
                    // A null slot here simply clears the label's icon and name; nothing throws,
                    // unlike the choice-1 path.
                    imgq1.setIcon(group2Images[tabIndex]);
                    imgq1.setName(imgArray2[tabIndex]);
                }
                break;
            case 1:
                if (q2ch2.isSelected()) {
                    imgq2.setIcon(group2Images[tabIndex]);
                    imgq2.setName(imgArray2[tabIndex]);
                }
                break;
            case 2:
                if (q3ch2.isSelected()) {
                    imgq3.setIcon(group2Images[tabIndex]);
                    imgq3.setName(imgArray2[tabIndex]);
                }
                break;
            case 3:
                if (q4ch2.isSelected()) {
                    imgq4.setIcon(group2Images[tabIndex]);
                    imgq4.setName(imgArray2[tabIndex]);
                }
                break;
            case 4:
                if (q5ch2.isSelected()) {
                    imgq5.setIcon(group2Images[tabIndex]);
                    imgq5.setName(imgArray2[tabIndex]);
                }
                break;
            case 5:
                if (q6ch2.isSelected()) {
                    imgq6.setIcon(group2Images[tabIndex]);
                    imgq6.setName(imgArray2[tabIndex]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the first four tabs' images from the database by qid instead of using the cached
     * group1Images; tabs 5 and 6 are left unchanged.
     */
    public void loadChoice1Images() {
        imgq1.setIcon(Variables.dbProcess.getPracticalquestion(imgArray1[0]));
        imgq1.setName(imgArray1[0]);
        imgq2.setIcon(Variables.dbProcess.getPracticalquestion(imgArray1[1]));
        imgq2.setName(imgArray1[1]);
        imgq3.setIcon(Variables.dbProcess.getPracticalquestion(imgArray1[2]));
        imgq3.setName(imgArray1[2]);
        imgq4.setIcon(Variables.dbProcess.getPracticalquestion(imgArray1[3]));
        imgq4.setName(imgArray1[3]);

    }

    /**
     * Same as loadChoice1Images but keyed by imgArray2, again for the first four tabs only.
     */
    public void loadChoice2Images() {
        imgq1.setIcon(Variables.dbProcess.getPracticalquestion(imgArray2[0]));
        imgq1.setName(imgArray2[0]);
        imgq2.setIcon(Variables.dbProcess.getPracticalquestion(imgArray2[1]));
        imgq2.setName(imgArray2[1]);
        imgq3.setIcon(Variables.dbProcess.getPracticalquestion(imgArray2[2]));
        imgq3.setName(imgArray2[2]);
        imgq4.setIcon(Variables.dbProcess.getPracticalquestion(imgArray2[3]));
        imgq4.setName(imgArray2[3]);

    }

    /**
     * Runs whenever the frame is added to a visible hierarchy, but changes loadStatus only on the
     * first run.
     */
    private void formAncestorAdded(AncestorEvent evt) {//GEN-FIRST:event_formAncestorAdded
        if (loadStatus == 0) {
            loadStatus = 1;
        }
    }//GEN-LAST:event_formAncestorAdded

    /**
     * Maps tabs 0 to 3 to groups 1 to 4; tabs 5 and 6 fall to the default case and show no
     * question, although the steps after the switch still run.
     */
    private void btnMinimizeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnMinimizeActionPerformed
        
        String qid1 = "";
        int indx = Questionpane.getSelectedIndex();
        switch (indx) {
            case 0:
                // The label name goes into the qid field, while showPracticalQuestion receives the
                // empty qid1.
                qid = imgq1.getName();
                showPracticalQuestion(imgq1.getIcon(), 1, qid1);
                break;
            case 1:
                qid = imgq2.getName();
                showPracticalQuestion(imgq2.getIcon(), 2, qid1);
                break;
            case 2:
                qid = imgq3.getName();
                showPracticalQuestion(imgq3.getIcon(), 3, qid1);
                break;
            case 3:
                qid = imgq4.getName();
                showPracticalQuestion(imgq4.getIcon(), 4, qid1);
                break;
            default:
                break;
        }

        Variables.fhm.setVisible(false);
        examinationStatus = true;
        // Sets the current tab's enabled state to the frame's inherited iconable flag.
        Questionpane.setEnabledAt(indx, iconable);
        showpanelsh();
    }//GEN-LAST:event_btnMinimizeActionPerformed

    /**
     * Asks for confirmation through btnPracticalfinishclick and, if it returns true, marks the
     * exam finished and opens a new invigilator login frame.
     */
    private void jButton16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        System.out.println("\n >> btnFinishExamActionPerformed - Click Min : " + clickMin);
        if (btnPracticalfinishclick() == true) {
            Variables.valExamStatus = "StudentFinish";
            InvigilatorLogin il = new InvigilatorLogin();
            // Lists every internal frame in the same desktop pane; the new InvigilatorLogin is not
            // among them yet because it is added afterwards.
            JInternalFrame f[] = this.getDesktopPane().getAllFrames();
            try {
                for (int i = 0; i < f.length; i++) {
                    // A frame with a null title makes equals throw, which the empty catch
                    // swallows, ending the scan before the frames that follow.
                    if (f[i].getTitle().equals("Invigilator Login")) {
                        f[i].dispose();
                    }
                }
            } catch (Exception e) {
            }

            // Added only after the older login frames have been disposed, so only the new one
            // remains.
            this.getDesktopPane().add(il);
            il.setVisible(true);
        } else {
        }

    }//GEN-LAST:event_jButton16ActionPerformed

    private void QuestionpaneKeyReleased(KeyEvent evt) {//GEN-FIRST:event_QuestionpaneKeyReleased
    }//GEN-LAST:event_QuestionpaneKeyReleased

    private void QuestionpaneComponentShown(ComponentEvent evt) {//GEN-FIRST:event_QuestionpaneComponentShown
    }//GEN-LAST:event_QuestionpaneComponentShown

    private void QuestionpaneMouseClicked(MouseEvent evt) {//GEN-FIRST:event_QuestionpaneMouseClicked

        // Redraws the tab that the click has just selected.
        setChoice1Questions();
    }//GEN-LAST:event_QuestionpaneMouseClicked

    private void imgq6MouseEntered(MouseEvent evt) {//GEN-FIRST:event_imgq6MouseEntered
    }//GEN-LAST:event_imgq6MouseEntered

    private void imgq6MouseClicked(MouseEvent evt) {//GEN-FIRST:event_imgq6MouseClicked
    }//GEN-LAST:event_imgq6MouseClicked

    /**
     * Tab 6's Start button: below the threshold it starts directly; at or above it, Yes starts the
     * question and No goes straight to the finish flow.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // Example: with 4 answered and a threshold of 4, the prompt reads "You've already answered
        // 4 questions".
        int practicalAnswered = Variables.dbProcess.get_count_practical_answer(register_number);
        if (practicalAnswered >= NUMBER_QUESTION_TO_BE_ANSWERED) {
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, " You’ve already answered " + practicalAnswered + " questions. Would you like to continue with more?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog == JOptionPane.YES_OPTION) {
                finishPromted = false;
                startExamQ6();
            } else {
                finishPromted = true;
                // Because finishPromted was just set true, btnPracticalfinishclick returns true
                // without a second dialog, and the invigilator login opens.
                jButton16ActionPerformed(evt);
            }
        } else {
            startExamQ6();
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Starts group 6: records the time remaining, launches the script, opens the question and logs
     * the start.
     */
    public void startExamQ6() {
        try {
            // A failed timestamp update is printed and does not stop the question from opening.
            Variables.dbProcess.updateActivityTimeStamp(Variables.valRegisterNumber, String.valueOf(Variables.timeRemaining));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showpanelsh();

        // Reads the qid that setChoice1Questions stored as the label's name; if the tab was never
        // drawn, the name is null.
        String qid1 = imgq6.getName();
        Variables.currentQuestionSelected = qid1;
        Variables.fhm.setVisible(false);
        showPracticalQuestion(imgq6.getIcon(), 6, qid1);

        // Disables both language choices so the displayed question can't be swapped after it has
        // started.
        q6ch1.setEnabled(false);
        q6ch2.setEnabled(false);
        examinationStatus = true;

        // currentExamTab is zero-based, so group 6 is tab 5.
        Variables.currentExamTab = 5;
        // The group label is built as "Group" plus the 1-based number, the same form that
        // finishQuestion writes.
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group6");
        Variables.dbProcess.update_log_practical(register_number, "group6_start");
        // Runs after the database updates, so the tab shows "Question Attended" as soon as the
        // stored finish status is true.
        setAttendedStatus(register_number, 6);
    }

    /**
     * Clears the English choice by hand, since the pair shares no ButtonGroup, then shows the
     * Malayalam image.
     */
    private void q6ch2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q6ch2ActionPerformed

        q6ch1.setSelected(false);
        setChoice2Questions();

    }//GEN-LAST:event_q6ch2ActionPerformed

    /**
     * Clears the Malayalam choice and redraws the English image for the selected tab.
     */
    private void q6ch1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q6ch1ActionPerformed
        q6ch2.setSelected(false);
        setChoice1Questions();
    }//GEN-LAST:event_q6ch1ActionPerformed

    private void imgq5MouseEntered(MouseEvent evt) {//GEN-FIRST:event_imgq5MouseEntered
    }//GEN-LAST:event_imgq5MouseEntered

    private void imgq5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_imgq5MouseClicked
    }//GEN-LAST:event_imgq5MouseClicked

    /**
     * Tab 5's Start button, with the same threshold prompt as jButton6ActionPerformed.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        int practicalAnswered = Variables.dbProcess.get_count_practical_answer(register_number);
        if (practicalAnswered >= NUMBER_QUESTION_TO_BE_ANSWERED) {
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, " You’ve already answered " + practicalAnswered + " questions. Would you like to continue with more?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog == JOptionPane.YES_OPTION) {
                finishPromted = false;
                startExamQ5();
            } else {
                finishPromted = true;
                jButton16ActionPerformed(evt);
            }
        } else {
            startExamQ5();
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Same steps as startExamQ6 for group 5; currentExamTab is set to 4.
     */
    public void startExamQ5() {
        try {
            Variables.dbProcess.updateActivityTimeStamp(Variables.valRegisterNumber, String.valueOf(Variables.timeRemaining));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showpanelsh();

        String qid1 = imgq5.getName();
        // Prints the qid read from the label to standard error before the question opens.
        System.err.println("............................."+qid1);
        Variables.currentQuestionSelected = qid1;
        Variables.fhm.setVisible(false);
        showPracticalQuestion(imgq5.getIcon(), 5, qid1);

        q5ch1.setEnabled(false);
        q5ch2.setEnabled(false);
        examinationStatus = true;

        Variables.currentExamTab = 4;
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group5");
        Variables.dbProcess.update_log_practical(register_number, "group5_start");
        setAttendedStatus(register_number, 5);
    }

    /**
     * Exclusive choice kept by hand; the image is drawn from the choice-2 arrays.
     */
    private void q5ch2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q5ch2ActionPerformed
        q5ch1.setSelected(false);
        setChoice2Questions();
    }//GEN-LAST:event_q5ch2ActionPerformed

    private void q5ch1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q5ch1ActionPerformed

        q5ch2.setSelected(false);
        setChoice1Questions();

    }//GEN-LAST:event_q5ch1ActionPerformed

    private void tab4ComponentShown(ComponentEvent evt) {//GEN-FIRST:event_tab4ComponentShown
    }//GEN-LAST:event_tab4ComponentShown

    /**
     * Tab 4's Start button, using the same threshold prompt and finish hand-off.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        int practicalAnswered = Variables.dbProcess.get_count_practical_answer(register_number);
        if (practicalAnswered >= NUMBER_QUESTION_TO_BE_ANSWERED) {
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, " You’ve already answered " + practicalAnswered + " questions. Would you like to continue with more?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog == JOptionPane.YES_OPTION) {
                finishPromted = false;
                startExamQ4();
            } else {
                finishPromted = true;
                jButton16ActionPerformed(evt);
            }
        } else {
            startExamQ4();
        }

    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Same steps as startExamQ6 for group 4, with currentExamTab set to 3.
     */
    public void startExamQ4() {
        try {
            Variables.dbProcess.updateActivityTimeStamp(Variables.valRegisterNumber, String.valueOf(Variables.timeRemaining));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showpanelsh();

        String qid1 = imgq4.getName();
        Variables.currentQuestionSelected = qid1;
        Variables.fhm.setVisible(false);
        showPracticalQuestion(imgq4.getIcon(), 4, qid1);

        q4ch1.setEnabled(false);
        q4ch2.setEnabled(false);
        examinationStatus = true;

        Variables.currentExamTab = 3;
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group4");
        Variables.dbProcess.update_log_practical(register_number, "group4_start");
        setAttendedStatus(register_number, 4);
    }

    private void q4ch2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q4ch2ActionPerformed
        q4ch1.setSelected(false);
        setChoice2Questions();
    }//GEN-LAST:event_q4ch2ActionPerformed

    private void q4ch1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q4ch1ActionPerformed
        q4ch2.setSelected(false);
        setChoice1Questions();
    }//GEN-LAST:event_q4ch1ActionPerformed

    private void imgq4MouseEntered(MouseEvent evt) {//GEN-FIRST:event_imgq4MouseEntered
    }//GEN-LAST:event_imgq4MouseEntered

    private void imgq4MouseClicked(MouseEvent evt) {//GEN-FIRST:event_imgq4MouseClicked
    }//GEN-LAST:event_imgq4MouseClicked

    private void tab3ComponentShown(ComponentEvent evt) {//GEN-FIRST:event_tab3ComponentShown
    }//GEN-LAST:event_tab3ComponentShown

    /**
     * Tab 3's Start button, using the same threshold prompt and finish hand-off.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int practicalAnswered = Variables.dbProcess.get_count_practical_answer(register_number);
        if (practicalAnswered >= NUMBER_QUESTION_TO_BE_ANSWERED) {
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, " You’ve already answered " + practicalAnswered + " questions. Would you like to continue with more?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog == JOptionPane.YES_OPTION) {
                finishPromted = false;
                startExamQ3();
            } else {
                finishPromted = true;
                jButton16ActionPerformed(evt);
            }
        } else {
            startExamQ3();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Same steps as startExamQ6 for group 3, with currentExamTab set to 2.
     */
    public void startExamQ3() {
        try {
            Variables.dbProcess.updateActivityTimeStamp(Variables.valRegisterNumber, String.valueOf(Variables.timeRemaining));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showpanelsh();

        String qid1 = imgq3.getName();
        Variables.currentQuestionSelected = qid1;
        Variables.fhm.setVisible(false);
        showPracticalQuestion(imgq3.getIcon(), 3, qid1);

        q3ch1.setEnabled(false);
        q3ch2.setEnabled(false);
        examinationStatus = true;

        Variables.currentExamTab = 2;
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group3");
        Variables.dbProcess.update_log_practical(register_number, "group3_start");
        setAttendedStatus(register_number, 3);
    }

    private void q3ch2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q3ch2ActionPerformed
        q3ch1.setSelected(false);
        setChoice2Questions();
    }//GEN-LAST:event_q3ch2ActionPerformed

    private void q3ch1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q3ch1ActionPerformed
        q3ch2.setSelected(false);
        setChoice1Questions();
    }//GEN-LAST:event_q3ch1ActionPerformed

    private void imgq3MouseEntered(MouseEvent evt) {//GEN-FIRST:event_imgq3MouseEntered
    }//GEN-LAST:event_imgq3MouseEntered

    private void imgq3MouseClicked(MouseEvent evt) {//GEN-FIRST:event_imgq3MouseClicked
    }//GEN-LAST:event_imgq3MouseClicked

    private void tab2ComponentShown(ComponentEvent evt) {//GEN-FIRST:event_tab2ComponentShown
    }//GEN-LAST:event_tab2ComponentShown

    /**
     * Tab 2's Start button, using the same threshold prompt and finish hand-off.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int practicalAnswered = Variables.dbProcess.get_count_practical_answer(register_number);
        if (practicalAnswered >= NUMBER_QUESTION_TO_BE_ANSWERED) {
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, " You’ve already answered " + practicalAnswered + " questions. Would you like to continue with more?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog == JOptionPane.YES_OPTION) {
                finishPromted = false;
                startExamQ2();
            } else {
                finishPromted = true;
                jButton16ActionPerformed(evt);
            }
        } else {
            startExamQ2();
        }

    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Same steps as startExamQ6 for group 2, with currentExamTab set to 1.
     */
    public void startExamQ2() {
        try {
            Variables.dbProcess.updateActivityTimeStamp(Variables.valRegisterNumber, String.valueOf(Variables.timeRemaining));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showpanelsh();

        String qid1 = imgq2.getName();
        Variables.currentQuestionSelected = qid1;
        Variables.fhm.setVisible(false);
        showPracticalQuestion(imgq2.getIcon(), 2, qid1);

        q2ch1.setEnabled(false);
        q2ch2.setEnabled(false);
        examinationStatus = true;

        Variables.currentExamTab = 1;
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group2");
        Variables.dbProcess.update_log_practical(register_number, "group2_start");
        setAttendedStatus(register_number, 2);
    }

    private void q2ch2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q2ch2ActionPerformed

        q2ch1.setSelected(false);
        setChoice2Questions();
    }//GEN-LAST:event_q2ch2ActionPerformed

    private void q2ch1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q2ch1ActionPerformed
        q2ch2.setSelected(false);
        setChoice1Questions();
    }//GEN-LAST:event_q2ch1ActionPerformed

    private void imgq2MouseEntered(MouseEvent evt) {//GEN-FIRST:event_imgq2MouseEntered
    }//GEN-LAST:event_imgq2MouseEntered

    private void imgq2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_imgq2MouseClicked
    }//GEN-LAST:event_imgq2MouseClicked

    private void tab1ComponentShown(ComponentEvent evt) {//GEN-FIRST:event_tab1ComponentShown
    }//GEN-LAST:event_tab1ComponentShown

    private void tab1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_tab1MouseClicked
    }//GEN-LAST:event_tab1MouseClicked

    private void jPanel1ComponentShown(ComponentEvent evt) {//GEN-FIRST:event_jPanel1ComponentShown
    }//GEN-LAST:event_jPanel1ComponentShown

    /**
     * Tab 1's Start button, using the same threshold prompt and finish hand-off.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        int practicalAnswered = Variables.dbProcess.get_count_practical_answer(register_number);
        if (practicalAnswered >= NUMBER_QUESTION_TO_BE_ANSWERED) {
            int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, " You’ve already answered " + practicalAnswered + " questions. Would you like to continue with more?", null, JOptionPane.YES_NO_OPTION);
            if (showConfirmDialog == JOptionPane.YES_OPTION) {
                finishPromted = false;
                startExamQ1();
            } else {
                finishPromted = true;
                jButton16ActionPerformed(evt);
            }
        } else {
            startExamQ1();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Same steps as startExamQ6 for group 1, with currentExamTab set to 0, and it also prints the
     * chosen qid.
     */
    public void startExamQ1() {
        try {
            Variables.dbProcess.updateActivityTimeStamp(Variables.valRegisterNumber, String.valueOf(Variables.timeRemaining));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showpanelsh();

        String qid1 = imgq1.getName();
        Variables.currentQuestionSelected = qid1;
        System.err.println("----Current Question Selected:" + qid1);
        Variables.fhm.setVisible(false);
        showPracticalQuestion(imgq1.getIcon(), 1, qid1);

        q1ch1.setEnabled(false);
        q1ch2.setEnabled(false);

        examinationStatus = true;
        Variables.currentExamTab = 0;
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group1");
        Variables.dbProcess.update_log_practical(register_number, "group1_start");
        setAttendedStatus(register_number, 1);
    }

    private void q1ch2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q1ch2ActionPerformed

        q1ch1.setSelected(false);
        setChoice2Questions();
    }//GEN-LAST:event_q1ch2ActionPerformed

    private void q1ch1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_q1ch1ActionPerformed
        q1ch2.setSelected(false);
        setChoice1Questions();
    }//GEN-LAST:event_q1ch1ActionPerformed

    private void imgq1MouseEntered(MouseEvent evt) {//GEN-FIRST:event_imgq1MouseEntered
    }//GEN-LAST:event_imgq1MouseEntered

    private void imgq1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_imgq1MouseClicked
    }//GEN-LAST:event_imgq1MouseClicked

    /**
     * Returns true at once when the student has already declined to continue; otherwise it shows
     * how many questions remain and returns true only on Yes.
     */
    public boolean btnPracticalfinishclick() {
        boolean flag = false;
        if (finishPromted == false) {
            {
                // The literal 4 here is separate from NUMBER_QUESTION_TO_BE_ANSWERED, which also
                // starts at 4. Example: 1 answered gives 3 and the line "3 Question(s) in
                // Practical exam not completed"; 4 or more give 0 or less and no such line.
                int pratical_balance = 4 - Variables.dbProcess.get_count_practical_answer(register_number);
                String msg = "Practical Exam Status\n";
                if (pratical_balance > 0) {
                    msg = msg + pratical_balance + " Question(s) in Practical exam not completed";
                }
                // Closing the dialog without choosing returns CLOSED_OPTION, which leaves the flag
                // false just as No does.
                int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, msg + "\n Do you want to finish the exam?", null, JOptionPane.YES_NO_OPTION);
                if (showConfirmDialog == JOptionPane.YES_OPTION) {
                    flag = true;
                }
            }
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Shows the message and always returns true.
     */
    public boolean showFinishedMessage(int qno) {
        boolean flag = false;
        // Message type -1 is JOptionPane.PLAIN_MESSAGE, so the dialog shows no icon.
        JOptionPane.showInternalMessageDialog(this, "OK. You have finished Lab " + qno + " question", "Final Run Time", -1);
        flag = true;
        return flag;
    }

    /**
     * Enables j and, among tab1 to tab3, leaves only the one equal to j enabled. Example: passing
     * tab2 disables tab1 and tab3; tab4 and the panels for questions 5 and 6 stay as they are.
     */
    private void settabactive(JPanel j) {
        j.setEnabled(true);
        JPanel[] tabs = {tab1, tab2, tab3};
        for (int i = 0; i < tabs.length; i++) {
            if (j == tabs[i]) {
                tabs[i].setEnabled(true);
            } else {
                tabs[i].setEnabled(false);
            }
        }
    }

    /**
     * Sets the given button enabled.
     */
    private void disableButtons(JButton b) {
        b.setEnabled(true);
    }

    /**
     * An empty status means the group has no stored question: with an exam running both buttons
     * are disabled, except b2 when it is currentButton; otherwise b1 is enabled. A non-empty
     * status is used as a qid to show that question with both buttons disabled and both choices
     * hidden.
     */
    private void enableButtons(String group, String filename, JButton b1, JButton b2, JButton currentButton, JRadioButton qch1, JRadioButton qch2, JLabel questionImg) {
        status = Variables.dbProcess.get_practical_status(register_number, group);

        // A null status would throw here, so get_practical_status must return a string.
        if (status.equals("")) {
            if (examinationStatus == true) {
                b1.setEnabled(false);
                b2.setEnabled(false);
                // currentButton here is the parameter, which hides the static field of the same
                // name.
                if (b2 == currentButton) {
                    currentButton.setEnabled(true);
                }
            } else {
                b1.setEnabled(true);
            }
        } else {
            b1.setEnabled(false);
            b2.setEnabled(false);
            qch1.setVisible(false);
            qch2.setVisible(false);
            // The stored status string is passed on as the qid to fetch the image.
            ImageIcon ii = Variables.dbProcess.getPracticalquestion(status);
            questionImg.setIcon(ii);
        }
    }

    /**
     * To get the string qid
     *
     * @return the qid taken from the icon's file name
     */
    public String getQid(JLabel j) {
        // Relies on the label having an icon whose string form is a path with at least five
        // slash-separated parts; otherwise getIcon or the index throws.
        String qid = j.getIcon().toString();
        String qn[] = qid.split("/");
        // Example: "/a/b/c/Q12.png" splits into "", "a", "b", "c", "Q12.png"; the fifth part, cut
        // at its first dot, gives "Q12".
        String qid1[] = qn[4].split("\\.");
        return qid1[0];
    }

    /**
     * To zoom a image
     *
     * @param imgName
     */
    public void zoomImage(String imgName) {
        // Hands the name to TestZoom_Practical.showImage with 1.0 as the second argument.
        TestZoom_Practical.showImage(imgName, 1.0);
    }

    /**
     * To finish the question
     *
     * @param grp group number of exam selected
     */
    public void finishQuestion(int grp) {
        // Covers groups 1-6. Any other group leaves qid1 null, and that null is written to the
        // activity table.
        String qid1 = null;
        // Each case reads the qid that setChoice1Questions or setChoice2Questions stored as the
        // label's name.
        switch (grp) {

            case 1:
                qid1 = imgq1.getName();
                break;
            case 2:
                qid1 = imgq2.getName();
                break;
            case 3:
                qid1 = imgq3.getName();
                break;
            case 4:
                qid1 = imgq4.getName();
                break;
            case 5:
                qid1 = imgq5.getName();
                break;
            case 6:
                qid1 = imgq6.getName();
        }

        // For group 3 this writes the label's qid with "Group3", the same form used when
        // startExamQ3 began the question.
        Variables.dbProcess.update_activity_practical(register_number, qid1, "Group" + grp);
        // Clears the running flag so that enableButtons no longer treats a question as open.
        examinationStatus = false;
        System.out.println("qid=" + qid1 + " grp=" + grp);

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus when it is installed; otherwise the default look and feel stays, and any
            // failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Practical.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Practical.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Practical.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Practical.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Builds the form on the event thread; the constructor reads Variables, so that
                // state must be set before this runs.
                new Practical().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables

    public static JTabbedPane Questionpane;
    /**
     * Static, so it always refers to the Minimize button of the last instance built.
     */
    public static JButton btnMinimize;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.ButtonGroup buttonGroup4;
    private javax.swing.ButtonGroup buttonGroup5;
    /**
     * Static labels shared with the static setChoice1Questions; each label's name holds the qid of
     * the question it shows.
     */
    public static javax.swing.JLabel imgq1;
    public static javax.swing.JLabel imgq2;
    public static javax.swing.JLabel imgq3;
    public static javax.swing.JLabel imgq4;
    public static javax.swing.JLabel imgq5;
    public static javax.swing.JLabel imgq6;
    private javax.swing.JButton jButton1;
    public javax.swing.JButton jButton16;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPaneImage1;
    private javax.swing.JScrollPane jScrollPaneImage2;
    private javax.swing.JScrollPane jScrollPaneImage3;
    private javax.swing.JScrollPane jScrollPaneImage4;
    private javax.swing.JScrollPane jScrollPaneImage5;
    private javax.swing.JScrollPane jScrollPaneImg6;
    private javax.swing.JLabel jlabelAttendStatusQ1;
    private javax.swing.JLabel jlabelAttendStatusQ2;
    private javax.swing.JLabel jlabelAttendStatusQ3;
    private javax.swing.JLabel jlabelAttendStatusQ4;
    private javax.swing.JLabel jlabelAttendStatusQ5;
    private javax.swing.JLabel jlabelAttendStatusQ6;
    private javax.swing.JLabel lblRegisterNumber;
    private javax.swing.JLabel lblRegisterNumber1;
    private javax.swing.JLabel lblSet1;
    public static javax.swing.JLabel lblStatusHidden;
    public static javax.swing.JLabel lblTimerPractical;
    /**
     * Static radio buttons, so each new instance replaces them and earlier instances lose these
     * references.
     */
    public static javax.swing.JRadioButton q1ch1;
    public static javax.swing.JRadioButton q1ch2;
    public static javax.swing.JRadioButton q2ch1;
    public static javax.swing.JRadioButton q2ch2;
    public static javax.swing.JRadioButton q3ch1;
    public static javax.swing.JRadioButton q3ch2;
    public static javax.swing.JRadioButton q4ch1;
    public static javax.swing.JRadioButton q4ch2;
    public static javax.swing.JRadioButton q5ch1;
    public static javax.swing.JRadioButton q5ch2;
    public static javax.swing.JRadioButton q6ch1;
    public static javax.swing.JRadioButton q6ch2;
    private javax.swing.JPanel tab1;
    private javax.swing.JPanel tab2;
    private javax.swing.JPanel tab3;
    private javax.swing.JPanel tab4;
    // End of variables declaration//GEN-END:variables

}
