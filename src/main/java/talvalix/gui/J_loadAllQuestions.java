/*
 * Runs the theory part of an exam inside an internal frame with two tabs: ten questions with a
 * single answer each, and five questions where up to two of five options may be ticked. Each
 * navigation button sets a zero-based position (index for part one, index2 for part two). The
 * handler then calls setData to draw the question and option images, repaints every button's
 * colour from the stored statuses, and restores the saved ticks. Every tick, untick or skip is
 * written at once through Variables.dbProcess, keyed by register number and question id, and the
 * counts and colours are always read back from that store rather than kept locally. Finishing
 * checks two status counts, asks for confirmation, hides this frame and shows pr on the same
 * desktop.
 */
package talvalix.gui;

import talvalix.constants.Constants;
import talvalix.constants.Messages;
import talvalix.util.MyEditorKit;
import talvalix.util.Questions;
import talvalix.util.TestZoom;
import talvalix.util.Variables;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * As a JInternalFrame this only appears when added to a JDesktopPane, which
 * btnfinishActionPerformed also relies on when it adds pr next to it.
 */
public class J_loadAllQuestions extends javax.swing.JInternalFrame {

    /**
     * Holds the 1-based number of the last part-one button pressed and feeds the "Current question
     * No." label. The handlers set it before their index guard, so the label updates even when
     * that question is already shown.
     */
    int currentQNumberPart1 = 1;
    int currentQNumberPart2 = 1;
    /**
     * currentQno and currentPart record the last question loaded, as strings; index 3 in part two
     * gives "4" and "2". currentPart is also the selector that setData branches on.
     */
    String currentQno = "";
    String currentPart = "";
    /**
     * Static, so one value is shared by every instance of this frame. setMedium writes it only for
     * the "eng" medium and otherwise reads whatever value it already holds.
     */
    public static String currentFont = null;
    int theory_status = 0;
    /**
     * These three are copied from Variables when the instance is created, so a later change in
     * Variables is not seen by this frame. student_regno keys every read and write made through
     * Variables.dbProcess here.
     */
    String student_regno = Variables.valRegisterNumber;
    String standard = Variables.valStandard;
    String medium = Variables.valMedium;
    /**
     * Created together with this frame, but only sized, added to the desktop and shown after a
     * confirmed finish.
     */
    Practical pr = new Practical();

    /**
     * index and index2 are the zero-based positions of the question on screen in part one and part
     * two, and both start at 0. Every answer, skip and zoom handler reads the list entry at these
     * positions, so they must always be valid positions in their lists.
     */
    int qno = 1, qno2 = 1, qno3 = 1, index, index2, index3;
    public static int set_index = 1;
    /**
     * Background given to buttons whose question is neither answered nor skipped. While it holds
     * null, its default, setBackground(null) makes the button take its parent's background.
     */
    Color color;
    /**
     * Questions in display order: position i belongs to the button Question i+1. The
     * colour-refresh code reads positions 0 to 9 here and 0 to 4 in part2_questions_list, so the
     * lists must hold at least that many entries before any button is pressed.
     */
    ArrayList<Questions> part1_questions_list = new ArrayList<Questions>();
    ArrayList<Questions> part2_questions_list = new ArrayList<Questions>();

    /**
     * Builds the widgets, applies the font for the student's medium, sizes the frame to the stored
     * screen dimension and shows the register number in upper case.
     */
    public J_loadAllQuestions() {

        // This must come first: every statement after it uses components that initComponents
        // creates.
        initComponents();

        int currentQNumberPart1 = 1;

        // Applied after initComponents so that it replaces the fonts set by the generated code.
        setMedium(medium);
        System.out.println("medium >>" + medium);
        // This size overrides the one chosen by pack() at the end of initComponents.
        setSize(Variables.screenDimension);
        lblRegno.setText(student_regno.toUpperCase());

        // Part one starts at its first question. The button handlers compare against this value,
        // so it also decides whether pressing Question 1 reloads anything.
        index = 0;

        System.out.println("part2 list size:" + part2_questions_list.size());
        currentQno = (index + 1) + "";
        currentPart = "1";
        currentQno = (index + 1) + "";
        currentPart = "2";

        System.out.println("After set data\npart2 list size:" + part2_questions_list.size());
        // Disables the attendance and exit menu items of the shared main frame held in
        // Variables.fhm, so they cannot be chosen from there once this exam frame is built.
        Variables.fhm.menuAttendance.setEnabled(false);
        Variables.fhm.menuExit.setEnabled(false);
    }

    /**
     * Decodes the image bytes and returns a new icon scaled to exactly width by height with smooth
     * scaling. The aspect ratio is not kept: a 200x100 image asked for at 100x100 keeps its height
     * and is narrowed to half its width.
     */
    public ImageIcon resizeImageIcon(byte[] image, int width, int height) {
        ImageIcon icn = new ImageIcon(image);
        Image originalImage = icn.getImage();

        Image scaledImage = originalImage.getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH);
        ImageIcon newIconImage = new ImageIcon(scaledImage);
        return newIconImage;
    }

    /**
     * Same decoding and smooth scaling as resizeImageIcon, with the target size fixed at 128 by
     * 128 pixels whatever the source shape.
     */
    public ImageIcon resizeImageIconQn(byte[] image) {
        ImageIcon icn = new ImageIcon(image);
        Image originalImage = icn.getImage();

        Image scaledImage = originalImage.getScaledInstance(128, 128, java.awt.Image.SCALE_SMOOTH);
        ImageIcon newIconImage = new ImageIcon(scaledImage);
        return newIconImage;
    }

    /**
     * Replaces the whole content of textPane with the picture decoded from questionImage, at its
     * natural size with no scaling. The cursor and tooltip tell the user whether a click will
     * zoom: a non-empty byte array gets the hand cursor and the hint, and an empty one gets the
     * default cursor and an empty tooltip.
     */
    public void setQuestionImage(String question, byte[] questionImage, JTextPane textPane) {
        if (questionImage.length > 0) {
            textPane.setCursor(new Cursor(Cursor.HAND_CURSOR));
            textPane.setToolTipText("Click here to zoom Image");
        } else {
            textPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            textPane.setToolTipText("");
        }

        // Clearing first means each call leaves exactly one icon in the pane, whatever was drawn
        // there before.
        textPane.setText("");

        StyledDocument doc = (StyledDocument) textPane.getDocument();

        // addStyle with a fixed name registers the style under "Style" in this pane's document on
        // every call. Only its icon attribute is set, and that attribute is what makes the
        // inserted run render as the picture instead of its characters.
        Style style = doc.addStyle("Style", null);

        ImageIcon newIconImage4 = null;
        ImageIcon icn = new ImageIcon(questionImage);
        Image originalImage = icn.getImage();
        newIconImage4 = new ImageIcon(originalImage);

        StyleConstants.setIcon(style, newIconImage4);

        try {
            // the text is replaced by the icon of the style
            doc.insertString(doc.getLength(), "ignored text", style);
        } catch (Exception e) {
            // A failed insert only prints the message: the pane stays empty and the caller is not
            // told.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Draws the question at indexTemp of questions_list into the panes of one tab. Part "1" fills
     * the question pane and four option panes; part "2" fills the question pane and five option
     * panes; any other string draws nothing. indexTemp must be a valid position, otherwise get
     * throws IndexOutOfBoundsException before any pane changes.
     */
    public void setData(int indexTemp, ArrayList<Questions> questions_list, String part) {
        if (part.equals("1")) {
            if (medium.equalsIgnoreCase("eng")) {
                partOneQuestion.setText(questions_list.get(indexTemp).getQuestion() + "\n\n\n\n");

            }
            // Each call wipes its pane and inserts that item's image, so all four or five option
            // panes are fully redrawn on every call.
            setQuestionImage(questions_list.get(indexTemp).getQuestion(), questions_list.get(indexTemp).getQuestionImage(), partOneQuestion);
            setQuestionImage(questions_list.get(indexTemp).getOption1(), questions_list.get(indexTemp).getOption1Image(), partOneOpt1);
            setQuestionImage(questions_list.get(indexTemp).getOption2(), questions_list.get(indexTemp).getOption2Image(), partOneOpt2);
            setQuestionImage(questions_list.get(indexTemp).getOption3(), questions_list.get(indexTemp).getOption3Image(), partOneOpt3);
            setQuestionImage(questions_list.get(indexTemp).getOption4(), questions_list.get(indexTemp).getOption4Image(), partOneOpt4);

        } else if (part.equals("2")) {
            setQuestionImage(questions_list.get(indexTemp).getQuestion(), questions_list.get(indexTemp).getQuestionImage(), partTwoQuestion);
            setQuestionImage(questions_list.get(indexTemp).getOption1(), questions_list.get(indexTemp).getOption1Image(), partTwoOpt1);
            setQuestionImage(questions_list.get(indexTemp).getOption2(), questions_list.get(indexTemp).getOption2Image(), partTwoOpt2);
            setQuestionImage(questions_list.get(indexTemp).getOption3(), questions_list.get(indexTemp).getOption3Image(), partTwoOpt3);
            setQuestionImage(questions_list.get(indexTemp).getOption4(), questions_list.get(indexTemp).getOption4Image(), partTwoOpt4);
            setQuestionImage(questions_list.get(indexTemp).getOption5(), questions_list.get(indexTemp).getOption5Image(), partTwoOpt5);
        }

    }

    /**
     * Creates every widget, places it at fixed coordinates and connects each button, checkbox and
     * text pane to its handler in this class. Nothing here reads the question lists or the store,
     * so it can run before any question data exists.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        questionsPane = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        btnsPanel = new javax.swing.JPanel();
        btnQuestion8 = new javax.swing.JButton();
        btnQuestion7 = new javax.swing.JButton();
        btnQuestion6 = new javax.swing.JButton();
        btnQuestion4 = new javax.swing.JButton();
        btnQuestion3 = new javax.swing.JButton();
        btnQuestion2 = new javax.swing.JButton();
        btnQuestion1 = new javax.swing.JButton();
        btnQuestion5 = new javax.swing.JButton();
        btnQuestion9 = new javax.swing.JButton();
        btnQuestion10 = new javax.swing.JButton();
        jPanel8 = new javax.swing.JPanel();
        answer_option4 = new javax.swing.JCheckBox();
        answer_option3 = new javax.swing.JCheckBox();
        answer_option2 = new javax.swing.JCheckBox();
        answer_option1 = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane17 = new javax.swing.JScrollPane();
        partOneOpt1 = new javax.swing.JTextPane();
        jScrollPane18 = new javax.swing.JScrollPane();
        partOneOpt2 = new javax.swing.JTextPane();
        jScrollPane19 = new javax.swing.JScrollPane();
        partOneOpt3 = new javax.swing.JTextPane();
        jScrollPane20 = new javax.swing.JScrollPane();
        partOneOpt4 = new javax.swing.JTextPane();
        jButtonSkipPart1 = new javax.swing.JButton();
        part1_answer_status = new javax.swing.JLabel();
        jScrollPane16 = new javax.swing.JScrollPane();
        partOneQuestion = new javax.swing.JTextPane();
        jLabelCurrentQNumber = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        btnQuestion4_part2 = new javax.swing.JButton();
        btnQuestion3_part2 = new javax.swing.JButton();
        btnQuestion2_part2 = new javax.swing.JButton();
        btnQuestion1_part2 = new javax.swing.JButton();
        lblQuestionNumber2 = new javax.swing.JLabel();
        btnQuestion5_part2 = new javax.swing.JButton();
        jPanel9 = new javax.swing.JPanel();
        answer_option4_part2 = new javax.swing.JCheckBox();
        answer_option3_part2 = new javax.swing.JCheckBox();
        answer_option2_part2 = new javax.swing.JCheckBox();
        answer_option1_part2 = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        partTwoOpt1 = new javax.swing.JTextPane();
        jScrollPane5 = new javax.swing.JScrollPane();
        partTwoOpt3 = new javax.swing.JTextPane();
        jScrollPane6 = new javax.swing.JScrollPane();
        partTwoOpt2 = new javax.swing.JTextPane();
        jScrollPane7 = new javax.swing.JScrollPane();
        partTwoOpt4 = new javax.swing.JTextPane();
        jLabel11 = new javax.swing.JLabel();
        answer_option5_part2 = new javax.swing.JCheckBox();
        jScrollPane8 = new javax.swing.JScrollPane();
        partTwoOpt5 = new javax.swing.JTextPane();
        jButtonSkipPart2 = new javax.swing.JButton();
        part2_answer_status = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        partTwoQuestion = new javax.swing.JTextPane();
        jLabelCurrentQNumberPart2 = new javax.swing.JLabel();
        lblRegno = new javax.swing.JLabel();
        btnfinish = new javax.swing.JButton();
        lblTimer1 = new javax.swing.JLabel();

        // The close control of the frame does nothing. btnfinishActionPerformed is the path in
        // this class that hides the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Theory Section");

        // Header label shown left of the register number, in the same colour as lblRegno so the
        // two read as one line.
        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(204, 51, 0));
        jLabel2.setText("Register Number : ");

        // With a null layout the children below keep exactly the bounds given to them, so any
        // resize of jPanel2 leaves them in place.
        jPanel2.setLayout(null);

        btnsPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnsPanel.setLayout(null);

        // Part-one buttons are stacked 30 pixels apart at y = 10 + 30 * (n - 1), so Question 8 is
        // at 220 and Question 10 at 280. They are added out of order, but these bounds alone fix
        // the order on screen.
        btnQuestion8.setText("Question 8");
        btnQuestion8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion8ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion8);
        btnQuestion8.setBounds(10, 220, 120, 30);

        btnQuestion7.setText("Question 7");
        btnQuestion7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion7ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion7);
        btnQuestion7.setBounds(10, 190, 120, 30);

        btnQuestion6.setText("Question 6");
        btnQuestion6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion6ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion6);
        btnQuestion6.setBounds(10, 160, 120, 30);

        btnQuestion4.setText("Question 4");
        btnQuestion4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion4ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion4);
        btnQuestion4.setBounds(10, 100, 120, 30);

        btnQuestion3.setText("Question 3");
        btnQuestion3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion3ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion3);
        btnQuestion3.setBounds(10, 70, 120, 30);

        btnQuestion2.setText("Question 2");
        btnQuestion2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion2ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion2);
        btnQuestion2.setBounds(10, 40, 120, 30);

        btnQuestion1.setText("Question 1");
        btnQuestion1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion1ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion1);
        btnQuestion1.setBounds(10, 10, 120, 30);

        btnQuestion5.setText("Question 5");
        btnQuestion5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion5ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion5);
        btnQuestion5.setBounds(10, 130, 120, 30);

        btnQuestion9.setText("Question 9");
        btnQuestion9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion9ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion9);
        btnQuestion9.setBounds(10, 250, 120, 30);

        btnQuestion10.setText("Question 10");
        btnQuestion10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion10ActionPerformed(evt);
            }
        });
        btnsPanel.add(btnQuestion10);
        btnQuestion10.setBounds(10, 280, 120, 30);

        // The 140 by 320 panel holds the ten 30-pixel buttons, which run from y = 10 to y = 310.
        jPanel2.add(btnsPanel);
        btnsPanel.setBounds(10, 10, 140, 320);

        jPanel8.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // Option grid for part one: A top left, B top right, C bottom left, D bottom right. Each
        // letter sits above its checkbox at x 140 or 560, and the 380 and 390 pixel wide option
        // panes sit to their right.
        jPanel8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Part-one checkboxes behave as a single choice only through their handlers, which untick
        // the other three; Swing itself does not group them.
        answer_option4.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option4ActionPerformed(evt);
            }
        });
        jPanel8.add(answer_option4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 150, 20, 27));

        answer_option3.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option3ActionPerformed(evt);
            }
        });
        jPanel8.add(answer_option3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 150, -1, 22));

        answer_option2.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option2ActionPerformed(evt);
            }
        });
        jPanel8.add(answer_option2, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 50, 20, 24));

        answer_option1.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option1ActionPerformed(evt);
            }
        });
        jPanel8.add(answer_option1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 20, -1));

        jLabel3.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel3.setText(" A");
        jPanel8.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, 20, 21));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText(" C");
        jPanel8.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 130, 30, 22));

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel5.setText(" B ");
        jPanel8.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 20, 20));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel6.setText(" D");
        jPanel8.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 130, 20, 20));

        jScrollPane17.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane17.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Read-only. The placeholder text stays until setData draws the option image into this
        // pane.
        partOneOpt1.setEditable(false);
        partOneOpt1.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        partOneOpt1.setText("opt1");
        partOneOpt1.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
        partOneOpt1.setMinimumSize(new java.awt.Dimension(41, 6));
        // A click on the pane opens a zoom of that option's image for the part-one question at
        // index, whether or not an image was loaded.
        partOneOpt1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partOneOpt1MouseClicked(evt);
            }
        });
        jScrollPane17.setViewportView(partOneOpt1);

        jPanel8.add(jScrollPane17, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 380, 80));

        jScrollPane18.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane18.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partOneOpt2.setEditable(false);
        partOneOpt2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        partOneOpt2.setText("opt2");
        partOneOpt2.setMinimumSize(new java.awt.Dimension(41, 6));
        partOneOpt2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partOneOpt2MouseClicked(evt);
            }
        });
        jScrollPane18.setViewportView(partOneOpt2);

        jPanel8.add(jScrollPane18, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 20, 390, 80));

        jScrollPane19.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane19.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partOneOpt3.setEditable(false);
        partOneOpt3.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        partOneOpt3.setText("opt3");
        partOneOpt3.setMinimumSize(new java.awt.Dimension(41, 6));
        partOneOpt3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partOneOpt3MouseClicked(evt);
            }
        });
        jScrollPane19.setViewportView(partOneOpt3);

        jPanel8.add(jScrollPane19, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 120, 380, 80));

        jScrollPane20.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane20.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partOneOpt4.setEditable(false);
        partOneOpt4.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        partOneOpt4.setText("opt4");
        partOneOpt4.setMinimumSize(new java.awt.Dimension(41, 6));
        partOneOpt4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partOneOpt4MouseClicked(evt);
            }
        });
        jScrollPane20.setViewportView(partOneOpt4);

        jPanel8.add(jScrollPane20, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 120, 390, 80));

        // Marks the current part-one question as skipped. It is enabled and disabled by the answer
        // handlers, setbgactive and set_answered_options.
        jButtonSkipPart1.setText("SKIP");
        jButtonSkipPart1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSkipPart1ActionPerformed(evt);
            }
        });
        jPanel8.add(jButtonSkipPart1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 80, 90));

        jPanel2.add(jPanel8);
        jPanel8.setBounds(10, 330, 990, 220);

        part1_answer_status.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        part1_answer_status.setForeground(new java.awt.Color(1, 111, 6));
        // Initial text only; the answer handlers replace it with the count read from the store.
        part1_answer_status.setText("0 out of 10 questions answered");
        jPanel2.add(part1_answer_status);
        part1_answer_status.setBounds(180, 10, 460, 17);

        jScrollPane16.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // The question pane is read-only and takes clicks for zooming; its bold 14-point font is
        // replaced by the plain one from setMedium.
        partOneQuestion.setEditable(false);
        partOneQuestion.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        partOneQuestion.setText("part1");
        partOneQuestion.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
        partOneQuestion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partOneQuestionMouseClicked(evt);
            }
        });
        jScrollPane16.setViewportView(partOneQuestion);

        jPanel2.add(jScrollPane16);
        jScrollPane16.setBounds(180, 40, 820, 290);

        jLabelCurrentQNumber.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCurrentQNumber.setForeground(new java.awt.Color(1, 111, 6));
        // Rewritten by updateCurrentQuestionNumberLabelPart1 each time a part-one button is
        // pressed.
        jLabelCurrentQNumber.setText("Current question No. 1");
        jPanel2.add(jLabelCurrentQNumber);
        jLabelCurrentQNumber.setBounds(760, 10, 190, 18);

        // The first tab holds the ten single-answer questions; the second tab, added below, holds
        // the five two-answer questions.
        questionsPane.addTab("Multiple Choices", jPanel2);

        jPanel3.setLayout(null);

        jPanel7.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Part-two buttons sit 30 pixels apart at y = 20 + 30 * (n - 1) in jPanel7, with Question
        // 5 at 140.
        btnQuestion4_part2.setText("Question 4");
        btnQuestion4_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion4_part2ActionPerformed(evt);
            }
        });
        jPanel7.add(btnQuestion4_part2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 110, 30));

        btnQuestion3_part2.setText("Question 3");
        btnQuestion3_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion3_part2ActionPerformed(evt);
            }
        });
        jPanel7.add(btnQuestion3_part2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 110, 30));

        btnQuestion2_part2.setText("Question 2");
        btnQuestion2_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion2_part2ActionPerformed(evt);
            }
        });
        jPanel7.add(btnQuestion2_part2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 110, 30));

        btnQuestion1_part2.setText("Question 1");
        btnQuestion1_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion1_part2ActionPerformed(evt);
            }
        });
        jPanel7.add(btnQuestion1_part2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 110, 30));

        lblQuestionNumber2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lblQuestionNumber2.setForeground(new java.awt.Color(0, 153, 51));
        jPanel7.add(lblQuestionNumber2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 87, -1));

        btnQuestion5_part2.setText("Question 5");
        btnQuestion5_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuestion5_part2ActionPerformed(evt);
            }
        });
        jPanel7.add(btnQuestion5_part2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 110, 30));

        jPanel3.add(jPanel7);
        jPanel7.setBounds(20, 30, 130, 200);

        // Part-two grid: A and C on the left at x 130, B and D on the right at x 550, and E alone
        // in a third row on the left at y 200 to 230.
        jPanel9.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel9.setLayout(null);

        // Each part-two checkbox sends its own box to check_selection, which allows up to two
        // ticks at once.
        answer_option4_part2.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option4_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option4_part2ActionPerformed(evt);
            }
        });
        jPanel9.add(answer_option4_part2);
        answer_option4_part2.setBounds(550, 130, 20, 20);

        answer_option3_part2.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option3_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option3_part2ActionPerformed(evt);
            }
        });
        jPanel9.add(answer_option3_part2);
        answer_option3_part2.setBounds(130, 130, 22, 22);

        answer_option2_part2.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option2_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option2_part2ActionPerformed(evt);
            }
        });
        jPanel9.add(answer_option2_part2);
        answer_option2_part2.setBounds(550, 40, 20, 24);

        answer_option1_part2.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option1_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option1_part2ActionPerformed(evt);
            }
        });
        jPanel9.add(answer_option1_part2);
        answer_option1_part2.setBounds(130, 40, 30, 30);

        jLabel7.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel7.setText(" D");
        jPanel9.add(jLabel7);
        jLabel7.setBounds(550, 110, 20, 20);

        jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel8.setText("  A ");
        jPanel9.add(jLabel8);
        jLabel8.setBounds(130, 20, 30, 30);

        jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel9.setText("  B");
        jPanel9.add(jLabel9);
        jLabel9.setBounds(550, 20, 30, 30);

        jLabel10.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel10.setText(" C");
        jPanel9.add(jLabel10);
        jLabel10.setBounds(130, 100, 30, 30);

        jScrollPane4.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane4.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partTwoOpt1.setEditable(false);
        // Part-two panes start with a bold 16-point font. setMedium later replaces it on the
        // question pane and the first four option panes.
        partTwoOpt1.setFont(new java.awt.Font("Metal", 1, 16)); // NOI18N
        partTwoOpt1.setText("opt1");
        partTwoOpt1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partTwoOpt1MouseClicked(evt);
            }
        });
        jScrollPane4.setViewportView(partTwoOpt1);

        jPanel9.add(jScrollPane4);
        jScrollPane4.setBounds(160, 10, 380, 80);

        jScrollPane5.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane5.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partTwoOpt3.setEditable(false);
        partTwoOpt3.setFont(new java.awt.Font("Metal", 1, 16)); // NOI18N
        partTwoOpt3.setText("opt3");
        partTwoOpt3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partTwoOpt3MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(partTwoOpt3);

        jPanel9.add(jScrollPane5);
        jScrollPane5.setBounds(160, 100, 380, 80);

        jScrollPane6.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane6.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partTwoOpt2.setEditable(false);
        partTwoOpt2.setFont(new java.awt.Font("Metal", 1, 16)); // NOI18N
        partTwoOpt2.setText("opt2");
        partTwoOpt2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partTwoOpt2MouseClicked(evt);
            }
        });
        jScrollPane6.setViewportView(partTwoOpt2);

        jPanel9.add(jScrollPane6);
        jScrollPane6.setBounds(580, 10, 390, 80);

        jScrollPane7.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane7.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partTwoOpt4.setEditable(false);
        partTwoOpt4.setFont(new java.awt.Font("Metal", 1, 16)); // NOI18N
        partTwoOpt4.setText("opt4");
        partTwoOpt4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partTwoOpt4MouseClicked(evt);
            }
        });
        jScrollPane7.setViewportView(partTwoOpt4);

        jPanel9.add(jScrollPane7);
        jScrollPane7.setBounds(580, 100, 390, 80);

        jLabel11.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("E");
        jPanel9.add(jLabel11);
        jLabel11.setBounds(120, 210, 40, 18);

        // The fifth checkbox exists only in part two, matching option5 of a part-two question.
        answer_option5_part2.setFont(new java.awt.Font("Akshar Unicode", 0, 18)); // NOI18N
        answer_option5_part2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                answer_option5_part2ActionPerformed(evt);
            }
        });
        jPanel9.add(answer_option5_part2);
        answer_option5_part2.setBounds(130, 230, 22, 20);

        jScrollPane8.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane8.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partTwoOpt5.setEditable(false);
        partTwoOpt5.setFont(new java.awt.Font("Metal", 1, 16)); // NOI18N
        partTwoOpt5.setText("opt5");
        partTwoOpt5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partTwoOpt5MouseClicked(evt);
            }
        });
        jScrollPane8.setViewportView(partTwoOpt5);

        jPanel9.add(jScrollPane8);
        jScrollPane8.setBounds(160, 200, 380, 80);

        // Marks the current part-two question as skipped in both answer slots. check_selection and
        // set_part2answered_options switch it on and off.
        jButtonSkipPart2.setText("SKIP");
        jButtonSkipPart2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSkipPart2ActionPerformed(evt);
            }
        });
        jPanel9.add(jButtonSkipPart2);
        jButtonSkipPart2.setBounds(30, 100, 80, 90);

        jPanel3.add(jPanel9);
        jPanel9.setBounds(20, 230, 980, 290);

        part2_answer_status.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        part2_answer_status.setForeground(new java.awt.Color(1, 111, 6));
        // Initial text only; check_selection rewrites it with the count read from the store.
        part2_answer_status.setText("0 out of 5 questions answered");
        jPanel3.add(part2_answer_status);
        part2_answer_status.setBounds(190, 10, 480, 22);

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        partTwoQuestion.setEditable(false);
        partTwoQuestion.setFont(new java.awt.Font("Metal", 1, 18)); // NOI18N
        partTwoQuestion.setText("part2");
        partTwoQuestion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                partTwoQuestionMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(partTwoQuestion);

        jPanel3.add(jScrollPane1);
        jScrollPane1.setBounds(180, 30, 810, 200);

        jLabelCurrentQNumberPart2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCurrentQNumberPart2.setForeground(new java.awt.Color(1, 111, 6));
        jLabelCurrentQNumberPart2.setText("Current question No. 1");
        jPanel3.add(jLabelCurrentQNumberPart2);
        jLabelCurrentQNumberPart2.setBounds(750, 0, 200, 30);

        // The second tab is reached by the user switching tabs; nothing in this class selects a
        // tab.
        questionsPane.addTab("Very Short Answer", jPanel3);

        lblRegno.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblRegno.setForeground(new java.awt.Color(204, 51, 0));
        // Placeholder; the constructor replaces it with the upper-cased register number.
        lblRegno.setText("8a1");

        btnfinish.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        btnfinish.setForeground(new java.awt.Color(255, 0, 0));
        btnfinish.setText("Finish Theory Exam");
        // The finish button can never be the default button and never takes focus, so Enter or
        // Space pressed while answering cannot trigger it.
        btnfinish.setDefaultCapable(false);
        btnfinish.setFocusPainted(false);
        btnfinish.setFocusable(false);
        btnfinish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnfinishActionPerformed(evt);
            }
        });

        // Only the caption is set here. Being public static, the label can be updated from outside
        // without a reference to this frame.
        lblTimer1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lblTimer1.setText("Time Remaining :");

        // GroupLayout for the content pane: a header row with the register caption, register
        // number, timer and finish button, then the tab pane at a fixed 1180 by 660 pixels.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblRegno, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(61, 61, 61)
                        .addComponent(lblTimer1, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(163, 163, 163)
                        .addComponent(btnfinish, javax.swing.GroupLayout.PREFERRED_SIZE, 214, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(questionsPane, javax.swing.GroupLayout.PREFERRED_SIZE, 1180, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(107, 107, 107))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(lblRegno, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnfinish, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTimer1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(questionsPane, javax.swing.GroupLayout.PREFERRED_SIZE, 660, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(179, Short.MAX_VALUE))
        );

        // Sizes the frame to the layout's preferred size; the constructor then resizes it to the
        // screen dimension.
        pack();
    }// </editor-fold>                        

    /**
     * Picks a font family for the medium and applies a plain 14-point font to both question panes
     * and the first four option panes of each tab. Only "eng", in any case, changes the family, to
     * "SANS_SERIF"; for any other medium the static currentFont keeps its earlier value. While it
     * is still null, the Font constructor uses the logical name "Default".
     */
    public void setMedium(String medium) {
        if (medium.equalsIgnoreCase("eng")) {
            currentFont = "SANS_SERIF";
        }
        // Both fonts are plain 14 point, so questions and options come out the same size.
        Font f1 = new Font(currentFont, Font.PLAIN, 14);
        Font f2 = new Font(currentFont, Font.PLAIN, 14);

        partOneQuestion.setFont(f1);
        partTwoQuestion.setFont(f1);

        partOneOpt1.setFont(f2);
        partOneOpt2.setFont(f2);
        partOneOpt3.setFont(f2);
        partOneOpt4.setFont(f2);
        partTwoOpt1.setFont(f2);
        partTwoOpt2.setFont(f2);
        partTwoOpt3.setFont(f2);
        partTwoOpt4.setFont(f2);
    }

    /**
     * Installs a new MyEditorKit on both question panes and the four part-one option panes, then
     * centres their paragraphs. setEditorKit swaps in a new default document created by the kit,
     * so anything already in those panes is dropped. It must be drawn again with setData after
     * this call.
     */
    public void setCenterAlignTxt() {
        SimpleAttributeSet attrib = new SimpleAttributeSet();

        StyleConstants.setAlignment(attrib, StyleConstants.ALIGN_CENTER);

        StyledDocument docs = null;

        partOneQuestion.setEditorKit(new MyEditorKit());
        partTwoQuestion.setEditorKit(new MyEditorKit());

        partOneOpt1.setEditorKit(new MyEditorKit());
        partOneOpt2.setEditorKit(new MyEditorKit());
        partOneOpt3.setEditorKit(new MyEditorKit());
        partOneOpt4.setEditorKit(new MyEditorKit());

        docs = partOneQuestion.getStyledDocument();
        // Centring covers offset 0 up to getLength() - 1 of the newly installed document. With
        // replace false, the alignment is merged into the existing paragraph attributes instead of
        // clearing them.
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partTwoQuestion.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt1.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt2.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt3.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt4.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);
    }

    /**
     * Same as setCenterAlignTxt, but it also installs the kit on the first four part-two option
     * panes and centres their paragraphs.
     */
    public void setCenterAlignImg() {
        SimpleAttributeSet attrib = new SimpleAttributeSet();

        //set center alignment
        StyleConstants.setAlignment(attrib, StyleConstants.ALIGN_CENTER);

        //initialize styled document
        StyledDocument docs = null;

        partOneQuestion.setEditorKit(new MyEditorKit());
        partTwoQuestion.setEditorKit(new MyEditorKit());

        partOneOpt1.setEditorKit(new MyEditorKit());
        partOneOpt2.setEditorKit(new MyEditorKit());
        partOneOpt3.setEditorKit(new MyEditorKit());
        partOneOpt4.setEditorKit(new MyEditorKit());

        partTwoOpt1.setEditorKit(new MyEditorKit());
        partTwoOpt2.setEditorKit(new MyEditorKit());
        partTwoOpt3.setEditorKit(new MyEditorKit());
        partTwoOpt4.setEditorKit(new MyEditorKit());

        docs = partOneQuestion.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partTwoQuestion.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt1.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt2.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt3.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partOneOpt4.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partTwoOpt1.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partTwoOpt2.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partTwoOpt3.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

        docs = partTwoOpt4.getStyledDocument();
        docs.setParagraphAttributes(0, docs.getLength() - 1, attrib, false);

    }

    /**
     * Highlights the pressed part-one button. All ten buttons are first repainted from the stored
     * statuses, so the check below sees up-to-date colours. If the pressed button then shows the
     * answered colour, the skip button is disabled. Either way the pressed button ends in the
     * active colour, which hides its answered or skipped colour until the next repaint.
     */
    private void setbgactive(JButton b) {
        setPart1AnsweredButtons();
        if (!b.getBackground().equals(Constants.BUTTON_ANSWERED)) {
            b.setBackground(Constants.ANSWER_BUTTON_ACTIVE);
        } else {
            b.setBackground(Constants.ANSWER_BUTTON_ACTIVE);
            // The handlers call set_answered_options right after this, and that method sets the
            // skip button again from the stored answer, so its result is the one that remains.
            jButtonSkipPart1.setEnabled(false);
        }
    }

    /**
     * Part-two counterpart of setbgactive: it repaints the five part-two buttons from the store,
     * then gives the pressed one the active colour. Skip is disabled when the button showed the
     * answered colour.
     */
    private void setpart2_bgactive(JButton b) {
        setPart2AnsweredButtons();
        if (!b.getBackground().equals(Constants.BUTTON_ANSWERED)) {
            b.setBackground(Constants.ANSWER_BUTTON_ACTIVE);
        } else {
            b.setBackground(Constants.ANSWER_BUTTON_ACTIVE);
            jButtonSkipPart2.setEnabled(false);
        }
    }

    /**
     * Handles a tick or untick on any part-two checkbox and saves the ticked pair. Swing has
     * already flipped chk before the action fires, so count includes the new state. Ticking a
     * third box gives count 3: chk is unticked again, a message is shown and false is returned.
     * True means the change was kept.
     */
    private boolean check_selection(JCheckBox chk) {
        boolean flag = true;

        int count = 0;
        JCheckBox[] checkboxes = {answer_option1_part2, answer_option2_part2,
            answer_option3_part2, answer_option4_part2, answer_option5_part2};
        for (int i = 0; i < checkboxes.length; i++) {
            // Any ticked box disables skip; a count of 0 enables it again below.
            if (checkboxes[i].isSelected()) {
                count++;
                jButtonSkipPart2.setEnabled(false);
            }
        }
        // Only a count of exactly 3 is rejected; at one or two ticks the change stands.
        if (count == 3) {
            chk.setSelected(false);
            javax.swing.JOptionPane.showInternalMessageDialog(this, "You have already selected two answers. Please uncheck others to select a new one");
            flag = false;
        }
        if (count == 0) {
            jButtonSkipPart2.setEnabled(true);
        }

        // The first two ticked boxes, in A-to-E order, fill answer_option1 and answer_option2. A
        // rejected third box has already been unticked, so it never lands here.
        String answer_option1 = "", answer_option2 = "";

        // Position i maps to "opt" + (i + 1), the same strings that set_part2answered_options
        // matches when restoring.
        for (int i = 0; i < checkboxes.length; i++) {
            String answer = "";
            switch (i) {
                case 0:
                    answer = "opt1";
                    break;
                case 1:
                    answer = "opt2";
                    break;

                case 2:
                    answer = "opt3";
                    break;
                case 3:
                    answer = "opt4";
                    break;
                case 4:
                    answer = "opt5";
                    break;
                default:
                    break;
            }
            if (checkboxes[i].isSelected()) {
                if (answer_option1.equalsIgnoreCase("")) {
                    answer_option1 = answer;
                } else if (answer_option2.equalsIgnoreCase("")) {
                    answer_option2 = answer;
                }
            }

        }
        // One write after the loop stores the pair as ticked: with B and E ticked ("opt2",
        // "opt5"), with only C ticked ("opt3", ""), and with no box ticked ("", "").
        String question_id = part2_questions_list.get(index2).getQid();
        Variables.dbProcess.update_part2_answer(answer_option1, answer_option2, student_regno, question_id);
        // The status text and button colours are read back from the store after the writes, so
        // they show what was saved rather than the checkbox states.
        part2_answer_status.setText(Variables.dbProcess.get_count_part2_answer(student_regno) + " out of 5 questions answered");
        setPart2AnsweredButtons();
        return flag;
    }

    private void btnFinishActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnFinishActionPerformed
    }//GEN-LAST:event_btnFinishActionPerformed

    /**
     * Shows part-two question 1. The label always updates. The reload, repaint and tick restore
     * run only when index2 changes, so pressing the button of the question already shown just
     * refreshes the label.
     */
    private void btnQuestion1_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion1_part2ActionPerformed
        currentQNumberPart2 = 1;
        updateCurrentQuestionNumberLabelPart2();
        if (index2 != 0) {
            index2 = 0;
            currentQno = (index2 + 1) + "";
            currentPart = "2";
            // Order matters: setData draws the new question, setpart2_bgactive repaints and
            // highlights, and set_part2answered_options runs last, so its skip-button state is the
            // one that stays.
            setData(index2, part2_questions_list, currentPart);
            setpart2_bgactive(btnQuestion1_part2);
            set_part2answered_options(index2);
        }
    }//GEN-LAST:event_btnQuestion1_part2ActionPerformed

    /**
     * Same pattern as btnQuestion1_part2ActionPerformed for position 1, which is Question 2.
     */
    private void btnQuestion2_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion2_part2ActionPerformed
        currentQNumberPart2 = 2;
        updateCurrentQuestionNumberLabelPart2();
        if (index2 != 1) {
            index2 = 1;
            currentQno = (index2 + 1) + "";
            currentPart = "2";
            System.out.println("size of part 2 questions list:" + part2_questions_list.size());
            setData(index2, part2_questions_list, currentPart);
            System.out.println("set data");
            setpart2_bgactive(btnQuestion2_part2);
            set_part2answered_options(index2);
        }
    }//GEN-LAST:event_btnQuestion2_part2ActionPerformed

    /**
     * Same pattern for position 2, which is Question 3.
     */
    private void btnQuestion3_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion3_part2ActionPerformed
        currentQNumberPart2 = 3;
        updateCurrentQuestionNumberLabelPart2();
        if (index2 != 2) {
            index2 = 2;
            currentQno = (index2 + 1) + "";
            currentPart = "2";
            setData(index2, part2_questions_list, currentPart);
            setpart2_bgactive(btnQuestion3_part2);
            set_part2answered_options(index2);
        }
    }//GEN-LAST:event_btnQuestion3_part2ActionPerformed

    /**
     * Same pattern for position 3, which is Question 4.
     */
    private void btnQuestion4_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion4_part2ActionPerformed
        currentQNumberPart2 = 4;
        updateCurrentQuestionNumberLabelPart2();
        if (index2 != 3) {
            index2 = 3;
            currentQno = (index2 + 1) + "";
            currentPart = "2";
            setData(index2, part2_questions_list, currentPart);
            setpart2_bgactive(btnQuestion4_part2);
            set_part2answered_options(index2);
        }
    }//GEN-LAST:event_btnQuestion4_part2ActionPerformed

    /**
     * Makes the four part-one checkboxes act as a single choice by unticking the other three
     * before the choice is saved. Ticking writes "opt1" for the current question. Unticking writes
     * an empty answer and enables skip again. The count label and button colours are then read
     * back from the store.
     */
    private void answer_option1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option1ActionPerformed
        answer_option2.setSelected(false);
        answer_option3.setSelected(false);
        answer_option4.setSelected(false);
        // Skip is disabled up front and enabled again only in the untick branch, so a ticked
        // answer always leaves it off.
        jButtonSkipPart1.setEnabled(false);
        String question_id = part1_questions_list.get(index).getQid();
        if (answer_option1.isSelected()) {
            Variables.dbProcess.update_part1_answer("opt1", student_regno, question_id);
        } else {
            jButtonSkipPart1.setEnabled(true);
            Variables.dbProcess.update_part1_answer("", student_regno, question_id);
        }
        part1_answer_status.setText(Variables.dbProcess.get_count_part1_answer(student_regno) + " out of 10 questions answered");
        setPart1AnsweredButtons();
    }//GEN-LAST:event_answer_option1ActionPerformed

    /**
     * Same as answer_option1ActionPerformed, with B kept and "opt2" stored.
     */
    private void answer_option2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option2ActionPerformed
        answer_option1.setSelected(false);
        answer_option3.setSelected(false);
        answer_option4.setSelected(false);
        jButtonSkipPart1.setEnabled(false);
        String question_id = part1_questions_list.get(index).getQid();
        if (answer_option2.isSelected()) {
            Variables.dbProcess.update_part1_answer("opt2", student_regno, question_id);
        } else {
            jButtonSkipPart1.setEnabled(true);
            Variables.dbProcess.update_part1_answer("", student_regno, question_id);
        }

        part1_answer_status.setText(Variables.dbProcess.get_count_part1_answer(student_regno) + " out of 10 questions answered");
        setPart1AnsweredButtons();
    }//GEN-LAST:event_answer_option2ActionPerformed

    /**
     * Same as answer_option1ActionPerformed, with C kept and "opt3" stored.
     */
    private void answer_option3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option3ActionPerformed
        answer_option1.setSelected(false);
        answer_option2.setSelected(false);
        answer_option4.setSelected(false);
        jButtonSkipPart1.setEnabled(false);
        String question_id = part1_questions_list.get(index).getQid();
        if (answer_option3.isSelected()) {
            Variables.dbProcess.update_part1_answer("opt3", student_regno, question_id);
        } else {
            jButtonSkipPart1.setEnabled(true);
            Variables.dbProcess.update_part1_answer("", student_regno, question_id);
        }

        part1_answer_status.setText(Variables.dbProcess.get_count_part1_answer(student_regno) + " out of 10 questions answered");
        setPart1AnsweredButtons();
    }//GEN-LAST:event_answer_option3ActionPerformed

    /**
     * Same as answer_option1ActionPerformed, with D kept and "opt4" stored.
     */
    private void answer_option4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option4ActionPerformed
        answer_option1.setSelected(false);
        answer_option2.setSelected(false);
        answer_option3.setSelected(false);
        jButtonSkipPart1.setEnabled(false);
        String question_id = part1_questions_list.get(index).getQid();
        if (answer_option4.isSelected()) {
            Variables.dbProcess.update_part1_answer("opt4", student_regno, question_id);
        } else {
            jButtonSkipPart1.setEnabled(true);
            Variables.dbProcess.update_part1_answer("", student_regno, question_id);
        }
        part1_answer_status.setText(Variables.dbProcess.get_count_part1_answer(student_regno) + " out of 10 questions answered");
        setPart1AnsweredButtons();
    }//GEN-LAST:event_answer_option4ActionPerformed

    /**
     * Restores the part-one checkboxes for the question at indexTemp from its stored answer. All
     * boxes are cleared and skip disabled first. "opt1" to "opt4" tick the matching box. "skip"
     * keeps skip disabled, so a skipped question cannot be skipped again. Any other value, such as
     * the empty answer from an untick, leaves nothing ticked and enables skip.
     */
    public void set_answered_options(int indexTemp) {
        System.out.println("IndexTemp-------" + indexTemp);
        String question_id = part1_questions_list.get(indexTemp).getQid();
        String answer = Variables.dbProcess.get_part1_answer(student_regno, question_id);
        System.out.println("Option-------" + answer);
        answer_option1.setSelected(false);
        answer_option2.setSelected(false);
        answer_option3.setSelected(false);
        answer_option4.setSelected(false);
        jButtonSkipPart1.setEnabled(false);
        if (answer.equals("opt1")) {
            answer_option1.setSelected(true);
        } else if (answer.equals("opt2")) {
            answer_option2.setSelected(true);
        } else if (answer.equals("opt3")) {
            answer_option3.setSelected(true);
        } else if (answer.equals("opt4")) {
            answer_option4.setSelected(true);
        } else if (answer.equals("skip")) {
            jButtonSkipPart1.setEnabled(false);
        } else {
            answer_option1.setSelected(false);
            answer_option2.setSelected(false);
            answer_option3.setSelected(false);
            answer_option4.setSelected(false);
            jButtonSkipPart1.setEnabled(true);
        }

    }

    /**
     * Restores the part-two ticks for the question at indexTemp. get_part2_answer must return at
     * least two entries, and each of the first two is matched against "opt1" to "opt5". Skip
     * starts enabled and is disabled once a box is ticked or an entry is "skip". So ["opt2",
     * "opt5"] ticks B and E and disables skip, ["skip", "skip"] ticks nothing but disables skip,
     * and ["", ""] leaves skip enabled.
     */
    public void set_part2answered_options(int indexTemp) {

        String question_id = part2_questions_list.get(indexTemp).getQid();
        System.out.println("Setting Part 2 options \nquestion id :" + question_id);
        String[] answer = Variables.dbProcess.get_part2_answer(student_regno, question_id);

        answer_option1_part2.setSelected(false);
        answer_option2_part2.setSelected(false);
        answer_option3_part2.setSelected(false);
        answer_option4_part2.setSelected(false);
        answer_option5_part2.setSelected(false);
        jButtonSkipPart2.setEnabled(true);
        String opt1 = answer[0];
        String opt2 = answer[1];
        System.out.println("opt1:-----------" + opt1);
        System.out.println("opt1:-----------" + opt2);
        int answerCount = 0;
        for (int i = 0; i <= 1; i++) {
            if (answer[i].equals("opt1")) {
                answer_option1_part2.setSelected(true);
                answerCount++;
            } else if (answer[i].equals("opt2")) {
                answer_option2_part2.setSelected(true);
                answerCount++;
            } else if (answer[i].equals("opt3")) {
                answer_option3_part2.setSelected(true);
                answerCount++;
            } else if (answer[i].equals("opt4")) {
                answer_option4_part2.setSelected(true);
                answerCount++;
            } else if (answer[i].equals("opt5")) {
                answer_option5_part2.setSelected(true);
                answerCount++;
            } else if (answer[i].equals("skip")) {
                jButtonSkipPart2.setEnabled(false);
            }
            // This check is inside the loop, so one match in either slot is enough to disable
            // skip.
            if (answerCount > 0) {
                jButtonSkipPart2.setEnabled(false);
            }
        }

    }

    private void answer_option1_part2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_answer_option1_part2MouseClicked
    }//GEN-LAST:event_answer_option1_part2MouseClicked

    /**
     * Lets the exam finish only when both status queries return 0. Otherwise part one is reported
     * first, so with both parts non-zero only the part-one message appears. After a confirmed
     * finish the frame is hidden, the theory log is written, pr is sized to the screen and added
     * to this frame's desktop pane, and the external script is started.
     */
    private void btnfinishActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnfinishActionPerformed
        // query for checking part1 status
        int returnCountPart1 = Variables.dbProcess.getStatusOfPar1Answers(student_regno);
        int returnCountPart2 = Variables.dbProcess.getStatusOfPar2Answers(student_regno);
        if (returnCountPart1 == 0) {
            if (returnCountPart2 == 0) {
              // btnfinishclick asks the user and returns true only for Yes; No or closing the
              // dialog leaves the frame open and unchanged.
              if(btnfinishclick()){
               setVisible(false);
                Variables.dbProcess.setTheoryLog(student_regno);
                pr.setSize(Variables.screenDimension);

                // getDesktopPane returns null when this frame is not inside a JDesktopPane, and
                // add would then throw NullPointerException. The frame must therefore sit on a
                // desktop before the exam is finished.
                getDesktopPane().add(pr);
                pr.setVisible(true);
                showpanelsh();
                
              }
            } else {
                javax.swing.JOptionPane.showInternalMessageDialog(this, Messages.MSG_FINSH_EXAM_PART2);
            }
        } else {
            javax.swing.JOptionPane.showInternalMessageDialog(this, Messages.MSG_FINSH_EXAM_PART1);
        }

    }//GEN-LAST:event_btnfinishActionPerformed

    /**
     * Starts a shell script at a fixed absolute path as a separate process. Runtime.exec returns
     * without waiting for the script, and any failure to start it is silently ignored.
     */
    public void showpanelsh() {
        String command = "/opt/mathlab/lampp/share/scripts/scriptp.sh";
        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the file optionimage4.png from the part-1 questions folder, that is
     * ./questions/1/optionimage4.png relative to the working directory.
     */
    private void jOptionPane4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jOptionPane4MouseClicked
        zoomImage1("optionimage4");

    }//GEN-LAST:event_jOptionPane4MouseClicked

    /**
     * Zooms the image bytes of the part-two question at index2; each part-two option pane handler
     * below does the same with its own option image.
     */
    private void partTwoQuestionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partTwoQuestionMouseClicked
        zoomImage(part2_questions_list.get(index2).getQuestionImage());
    }//GEN-LAST:event_partTwoQuestionMouseClicked

    /**
     * Stores "skip" in both answer slots of the current part-two question and disables the button.
     * Colours and the status label are not refreshed here; they change the next time
     * setPart2AnsweredButtons runs.
     */
    private void jButtonSkipPart2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSkipPart2ActionPerformed

        String question_id = part2_questions_list.get(index2).getQid();
        Variables.dbProcess.update_part2_answer("skip", "skip", student_regno, question_id);
        jButtonSkipPart2.setEnabled(false);

    }//GEN-LAST:event_jButtonSkipPart2ActionPerformed

    private void partTwoOpt5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partTwoOpt5MouseClicked
        zoomImage(part2_questions_list.get(index2).getOption5Image());
    }//GEN-LAST:event_partTwoOpt5MouseClicked

    /**
     * Each part-two checkbox handler passes its own box to check_selection and ignores the
     * returned flag, since check_selection has already undone a rejected tick.
     */
    private void answer_option5_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option5_part2ActionPerformed
        check_selection(answer_option5_part2);

    }//GEN-LAST:event_answer_option5_part2ActionPerformed

    private void partTwoOpt4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partTwoOpt4MouseClicked
        zoomImage(part2_questions_list.get(index2).getOption4Image());
    }//GEN-LAST:event_partTwoOpt4MouseClicked

    private void partTwoOpt2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partTwoOpt2MouseClicked
        zoomImage(part2_questions_list.get(index2).getOption2Image());
    }//GEN-LAST:event_partTwoOpt2MouseClicked

    private void partTwoOpt3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partTwoOpt3MouseClicked
        zoomImage(part2_questions_list.get(index2).getOption3Image());
    }//GEN-LAST:event_partTwoOpt3MouseClicked

    private void partTwoOpt1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partTwoOpt1MouseClicked
        zoomImage(part2_questions_list.get(index2).getOption1Image());
    }//GEN-LAST:event_partTwoOpt1MouseClicked

    private void answer_option1_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option1_part2ActionPerformed
        check_selection(answer_option1_part2);
    }//GEN-LAST:event_answer_option1_part2ActionPerformed

    private void answer_option2_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option2_part2ActionPerformed
        check_selection(answer_option2_part2);
    }//GEN-LAST:event_answer_option2_part2ActionPerformed

    private void answer_option3_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option3_part2ActionPerformed
        check_selection(answer_option3_part2);
    }//GEN-LAST:event_answer_option3_part2ActionPerformed

    private void answer_option4_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_answer_option4_part2ActionPerformed
        check_selection(answer_option4_part2);

    }//GEN-LAST:event_answer_option4_part2ActionPerformed

    /**
     * Same pattern as btnQuestion1_part2ActionPerformed for position 4, which is Question 5.
     */
    private void btnQuestion5_part2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion5_part2ActionPerformed
        currentQNumberPart2 = 5;
        updateCurrentQuestionNumberLabelPart2();
        if (index2 != 4) {
            index2 = 4;
            currentQno = (index2 + 1) + "";
            currentPart = "2";
            setData(index2, part2_questions_list, currentPart);
            setpart2_bgactive(btnQuestion5_part2);
            set_part2answered_options(index2);
        }
    }//GEN-LAST:event_btnQuestion5_part2ActionPerformed

    /**
     * Zooms the image of the part-one question at index; the four option pane handlers below do
     * the same for their options.
     */
    private void partOneQuestionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partOneQuestionMouseClicked
        zoomImage(part1_questions_list.get(index).getQuestionImage());
    }//GEN-LAST:event_partOneQuestionMouseClicked

    /**
     * Stores "skip" as the answer of the current part-one question and disables the button. Button
     * colours pick it up the next time setPart1AnsweredButtons runs.
     */
    private void jButtonSkipPart1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSkipPart1ActionPerformed

        String question_id = part1_questions_list.get(index).getQid();
        Variables.dbProcess.update_part1_answer("skip", student_regno, question_id);
        jButtonSkipPart1.setEnabled(false);
    }//GEN-LAST:event_jButtonSkipPart1ActionPerformed

    private void partOneOpt4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partOneOpt4MouseClicked

        zoomImage(part1_questions_list.get(index).getOption4Image());
    }//GEN-LAST:event_partOneOpt4MouseClicked

    private void partOneOpt3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partOneOpt3MouseClicked

        zoomImage(part1_questions_list.get(index).getOption3Image());
    }//GEN-LAST:event_partOneOpt3MouseClicked

    private void partOneOpt2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partOneOpt2MouseClicked

        zoomImage(part1_questions_list.get(index).getOption2Image());
    }//GEN-LAST:event_partOneOpt2MouseClicked

    private void partOneOpt1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_partOneOpt1MouseClicked

        zoomImage(part1_questions_list.get(index).getOption1Image());
    }//GEN-LAST:event_partOneOpt1MouseClicked

    /**
     * Every part-one button uses position n - 1 for Question n. It sets the label, and when the
     * question changes it draws the question, repaints and highlights the buttons, then restores
     * the ticks and the skip state.
     */
    private void btnQuestion10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion10ActionPerformed
        currentQNumberPart1 = 10;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 9) {
            index = 9;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion10);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion10ActionPerformed

    private void btnQuestion9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion9ActionPerformed
        currentQNumberPart1 = 9;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 8) {
            index = 8;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion9);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion9ActionPerformed

    private void btnQuestion5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion5ActionPerformed
        currentQNumberPart1 = 5;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 4) {
            index = 4;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion5);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion5ActionPerformed

    /**
     * index is 0 after the constructor, so pressing Question 1 before any other button only
     * refreshes the label and does not call setData.
     */
    private void btnQuestion1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion1ActionPerformed
        currentQNumberPart1 = 1;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 0) {
            index = 0;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion1);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion1ActionPerformed

    private void btnQuestion2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion2ActionPerformed
        currentQNumberPart1 = 2;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 1) {
            index = 1;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion2);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion2ActionPerformed

    private void btnQuestion3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion3ActionPerformed
        currentQNumberPart1 = 3;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 2) {
            index = 2;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion3);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion3ActionPerformed

    private void btnQuestion4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion4ActionPerformed
        currentQNumberPart1 = 4;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 3) {
            index = 3;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion4);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion4ActionPerformed

    private void btnQuestion6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion6ActionPerformed
        currentQNumberPart1 = 6;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 5) {
            index = 5;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion6);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion6ActionPerformed

    private void btnQuestion7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion7ActionPerformed
        currentQNumberPart1 = 7;

        updateCurrentQuestionNumberLabelPart1();
        if (index != 6) {
            index = 6;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion7);
            set_answered_options(index);
        }
    }//GEN-LAST:event_btnQuestion7ActionPerformed

    private void btnQuestion8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuestion8ActionPerformed
        currentQNumberPart1 = 8;
        updateCurrentQuestionNumberLabelPart1();
        if (index != 7) {
            index = 7;
            currentQno = (index + 1) + "";
            currentPart = "1";
            setData(index, part1_questions_list, currentPart);
            setbgactive(btnQuestion8);
            set_answered_options(index);
        }

    }//GEN-LAST:event_btnQuestion8ActionPerformed

    /**
     * Produces "Current question No. " plus the number, so Question 3 of part two shows "Current
     * question No. 3". Any exception is only printed.
     */
    private void updateCurrentQuestionNumberLabelPart2() {
        try {
            jLabelCurrentQNumberPart2.setText("Current question No. " + currentQNumberPart2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Part-one counterpart, reading currentQNumberPart1.
     */
    private void updateCurrentQuestionNumberLabelPart1() {
        try {
            jLabelCurrentQNumber.setText("Current question No. " + currentQNumberPart1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-----------------to set the background color for part-1 buttons------------------*/
    public void setPart1AnsweredButtons() {
        // Recolours all ten part-one buttons with one status query per question: answered gets
        // BUTTON_ANSWERED, skipped gets ANSWER_BUTTON_SKIPPED, and any other status gets the color
        // field. get(i) throws IndexOutOfBoundsException if the list holds fewer than ten
        // questions.
        for (int i = 0; i < 10; i++) {
            int answerStatus = Variables.dbProcess.get_part1_answer_status(student_regno, part1_questions_list.get(i).getQid());

            switch (i) {
                case 0:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion1.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion1.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion1.setBackground(color);
                    }
                    break;
                case 1:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion2.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion2.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion2.setBackground(color);
                    }
                    break;
                case 2:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion3.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion3.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion3.setBackground(color);
                    }
                    break;
                case 3:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion4.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion4.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion4.setBackground(color);
                    }
                    break;
                case 4:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion5.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {

                        btnQuestion5.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion5.setBackground(color);
                    }
                    break;
                case 5:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion6.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion6.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion6.setBackground(color);
                    }
                    break;
                case 6:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion7.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion7.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion7.setBackground(color);
                    }
                    break;
                case 7:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion8.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion8.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion8.setBackground(color);
                    }
                    break;
                case 8:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion9.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {

                        btnQuestion9.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion9.setBackground(color);
                    }
                    break;
                case 9:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion10.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion10.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion10.setBackground(color);
                    }
                    break;

            }

        }

    }

    /*-----------------to set the background color for part-2 buttons------------------*/
    public void setPart2AnsweredButtons() {
        // Same as setPart1AnsweredButtons for the five part-two buttons, making five status
        // queries and needing at least five questions in part2_questions_list.
        for (int i = 0; i < 5; i++) {
            int answerStatus = Variables.dbProcess.get_part2_answer_status(student_regno, part2_questions_list.get(i).getQid());
            System.out.println("Answer Status:--" + answerStatus);

            switch (i) {
                case 0:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion1_part2.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion1_part2.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion1_part2.setBackground(color);
                    }
                    break;
                case 1:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion2_part2.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {

                        btnQuestion2_part2.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion2_part2.setBackground(color);
                    }
                    break;
                case 2:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion3_part2.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion3_part2.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion3_part2.setBackground(color);
                    }
                    break;
                case 3:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion4_part2.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion4_part2.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion4_part2.setBackground(color);
                    }
                    break;
                case 4:
                    if (answerStatus == Constants.QUESTION_STATUS_ANSWERED) {

                        btnQuestion5_part2.setBackground(Constants.BUTTON_ANSWERED);
                    } else if (answerStatus == Constants.QUESTION_STATUS_SKIPPED) {
                        btnQuestion5_part2.setBackground(Constants.ANSWER_BUTTON_SKIPPED);
                    } else {
                        btnQuestion5_part2.setBackground(color);
                    }
                    break;

            }
        }
    }

    /**
     * Removes f only when it is an existing regular file; directories and missing paths are left
     * alone. Any exception is printed and not passed on.
     */
    public void delete(File f) {
        try {
            if (f.isFile()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an image held only as bytes. It writes them to 1.png in the working directory, passes
     * that path to TestZoom.showImage at scale 1.0, then deletes the file and closes the stream.
     * The fixed name means each call overwrites the previous file. Any exception, including one
     * from a null array, ends the method silently.
     */
    public void zoomImage(byte[] img) {
        try {
            File outFile = new File("1.png");
            FileOutputStream fout = new FileOutputStream(outFile);
            System.out.println("Zoom Image>>>>" + img);
            fout.write(img);

            TestZoom.showImage("1.png", 1.0);
            delete(outFile);
            fout.close();
        } catch (Exception e) {
        }
    }

   /**
    * Works out how many questions are still unanswered from the stored counts: 7 part-one and 5
    * part-two answers give 3 and 0. It then asks for confirmation, listing any non-zero remainder.
    * Only Yes, which JOptionPane returns as 0, calls finishexam, disables all nine answer
    * checkboxes and returns true.
    */
   public boolean btnfinishclick(){ 
    boolean flag=false;
    int part1_to_answer = 10 - Variables.dbProcess.get_count_part1_answer(student_regno);
            int part2_to_answer = 5 - Variables.dbProcess.get_count_part2_answer(student_regno);
        
            String msg = "Theory Exam Status" + "\n";
            if (part1_to_answer == 0 && part2_to_answer == 0) {
                int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, "Do you want to finish theory exam??",
                        null, JOptionPane.YES_NO_OPTION);
                // flag becomes true before finishexam runs, so the caller continues even when
                // finish_flag is not 1; the success message appears only for 1.
                if (showConfirmDialog == JOptionPane.YES_OPTION) {
                    flag=true;
                    int finish_flag = Variables.dbProcess.finishexam(student_regno);

                    if (finish_flag == 1) {
                        JOptionPane.showInternalMessageDialog(this, "Successfully finished theory examination.");
                    }
                    answer_option1.setEnabled(false);
                    answer_option2.setEnabled(false);
                    answer_option3.setEnabled(false);
                    answer_option4.setEnabled(false);
                    answer_option1_part2.setEnabled(false);
                    answer_option2_part2.setEnabled(false);
                    answer_option3_part2.setEnabled(false);
                    answer_option4_part2.setEnabled(false);
                    answer_option5_part2.setEnabled(false);
                } 
            } else {
                // With 3 left in part one and 2 in part two, the prompt shows "Theory Exam
                // Status", "3 questions in part1 " and "2 questions in part2" on separate lines,
                // followed by the question.
                if (part1_to_answer != 0) {
                    msg = msg + part1_to_answer + " questions in part1 ";
                }
                if (part2_to_answer != 0) {
                    msg = msg + "\n" + part2_to_answer + " questions in part2";
                }
                int showConfirmDialog = JOptionPane.showInternalConfirmDialog(this, msg + "\n Do you want to finish theory exam??", null, JOptionPane.YES_NO_OPTION);
                if (showConfirmDialog == JOptionPane.YES_OPTION) {
                    flag=true;
                    int finish_flag = Variables.dbProcess.finishexam(student_regno);

                    if (finish_flag == 1) {
                        JOptionPane.showInternalMessageDialog(this, "Successfully finished theory exam");
                    }
                    answer_option1.setEnabled(false);
                    answer_option2.setEnabled(false);
                    answer_option3.setEnabled(false);
                    answer_option4.setEnabled(false);
                    answer_option1_part2.setEnabled(false);
                    answer_option2_part2.setEnabled(false);
                    answer_option3_part2.setEnabled(false);
                    answer_option4_part2.setEnabled(false);
                    answer_option5_part2.setEnabled(false);

                }

            }
    return flag;
    }

    /**
     * Builds a path relative to the working directory and shows it at scale 1.0; "optionimage4"
     * becomes ./questions/1/optionimage4.png.
     */
    public void zoomImage1(String imgName) {

        String outDirPath = "./questions/1/" + imgName + ".png";
        TestZoom.showImage(outDirPath, 1.0);
    }

    /**
     * Same as zoomImage1 under the folder ./questions/2/.
     */
    public void zoomImage2(String imgName) {

        String outDirPath = "./questions/2/" + imgName + ".png";

        TestZoom.showImage(outDirPath, 1.0);
    }

    /**
     * Same as zoomImage1 under the folder ./questions/3/.
     */
    public void zoomImage3(String imgName) {

        String outDirPath = "./questions/3/" + imgName + ".png";
        TestZoom.showImage(outDirPath, 1.0);
    }

    // Variables declaration - do not modify                     
    private javax.swing.JCheckBox answer_option1;
    /**
     * The part-one checkboxes act as a single choice only through their handlers, while the
     * part-two ones allow two ticks through check_selection.
     */
    private javax.swing.JCheckBox answer_option1_part2;
    private javax.swing.JCheckBox answer_option2;
    private javax.swing.JCheckBox answer_option2_part2;
    private javax.swing.JCheckBox answer_option3;
    private javax.swing.JCheckBox answer_option3_part2;
    private javax.swing.JCheckBox answer_option4;
    private javax.swing.JCheckBox answer_option4_part2;
    private javax.swing.JCheckBox answer_option5_part2;
    private javax.swing.JButton btnQuestion1;
    private javax.swing.JButton btnQuestion10;
    private javax.swing.JButton btnQuestion1_part2;
    private javax.swing.JButton btnQuestion2;
    private javax.swing.JButton btnQuestion2_part2;
    private javax.swing.JButton btnQuestion3;
    private javax.swing.JButton btnQuestion3_part2;
    private javax.swing.JButton btnQuestion4;
    private javax.swing.JButton btnQuestion4_part2;
    private javax.swing.JButton btnQuestion5;
    private javax.swing.JButton btnQuestion5_part2;
    private javax.swing.JButton btnQuestion6;
    private javax.swing.JButton btnQuestion7;
    private javax.swing.JButton btnQuestion8;
    private javax.swing.JButton btnQuestion9;
    private javax.swing.JButton btnfinish;
    private javax.swing.JPanel btnsPanel;
    private javax.swing.JButton jButtonSkipPart1;
    private javax.swing.JButton jButtonSkipPart2;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelCurrentQNumber;
    private javax.swing.JLabel jLabelCurrentQNumberPart2;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane16;
    private javax.swing.JScrollPane jScrollPane17;
    private javax.swing.JScrollPane jScrollPane18;
    private javax.swing.JScrollPane jScrollPane19;
    private javax.swing.JScrollPane jScrollPane20;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JLabel lblQuestionNumber2;
    private javax.swing.JLabel lblRegno;
    /**
     * Static and assigned again by initComponents, so after several instances it refers to the
     * label of the frame built most recently.
     */
    public static javax.swing.JLabel lblTimer1;
    /**
     * Both status labels show counts read back from the store, never a total kept in this class.
     */
    private javax.swing.JLabel part1_answer_status;
    private javax.swing.JLabel part2_answer_status;
    private javax.swing.JTextPane partOneOpt1;
    private javax.swing.JTextPane partOneOpt2;
    private javax.swing.JTextPane partOneOpt3;
    private javax.swing.JTextPane partOneOpt4;
    private javax.swing.JTextPane partOneQuestion;
    private javax.swing.JTextPane partTwoOpt1;
    private javax.swing.JTextPane partTwoOpt2;
    private javax.swing.JTextPane partTwoOpt3;
    private javax.swing.JTextPane partTwoOpt4;
    private javax.swing.JTextPane partTwoOpt5;
    private javax.swing.JTextPane partTwoQuestion;
    private javax.swing.JTabbedPane questionsPane;
    // End of variables declaration       
}
