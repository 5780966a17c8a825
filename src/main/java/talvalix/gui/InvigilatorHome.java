/*
 * Builds a full-screen, undecorated invigilator window. It fills a table of selected labs and a
 * batch combo box from `Variables.dbProcess`. Choosing a batch turns the combo position into a
 * batch id through `labDDLIndexMap`, stores that id in static `Variables` fields, and refreshes
 * the batch labels, the scheduled-students table and the registration button. The answer-key
 * action reads those same static fields to write a PDF with one page per answer image, each page
 * watermarked by `WatermarkPageEvent`. Menu items and buttons open screens as internal frames
 * inside `desktopPane` or as separate windows.
 */
package talvalix.gui;

import MLabs.AttendanceRegister;
import MLabs.JFrameAbManager;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.mysql.jdbc.Blob;

import talvalix.constants.Constants;
import talvalix.util.Variables;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class InvigilatorHome extends javax.swing.JFrame {

	public static boolean fin = false;
	String schoolNameForWaterMArk = "";

	/**
	 * Maps a combo-box position to a batch id. Position 0 is the "Select" entry and maps to 0,
	 * which the selection handler treats as "no batch".
	 */
	Map<Integer, Integer> labDDLIndexMap = new HashMap<>();
	int attendanceStatus = 0;
	/**
	 * Set from `getIsServer()` in the constructor. Only the value 1 lets the answer-key button be
	 * shown.
	 */
	int isServer = 0;

	/**
	 * Creates new form InvigilatorHome
	 */
	public InvigilatorHome() {
		// `initComponents` must run first, because it creates every component that the lines below
		// touch.
		initComponents();
		// Resets the stored combo position to 0, so the lookup in `populateBatchComboList`
		// resolves key 0 to batch id 0 (the "Select" entry).
		Variables.SelectedBatchForSchedule = 0;
		menuExamRegistration.setVisible(false);
		btnDownloadQuestions.setVisible(true);

		jButtonMarkAbsent.setVisible(false);
		menuAttendance.setVisible(false);
		jMenuItemMarkAbsent.setVisible(false);

		isServer = Variables.dbProcess.getIsServer();

		jButtonAttendanceReport.setVisible(false);
		// `setBounds` below replaces this size with the full screen size.
		setSize(Variables.screenDimension);
		jButtonAttendance.setVisible(false);

		jlabelBName.setText("No Batch Availbale");
		jMenuAttendanceReport.setVisible(false);
		labelBDate.setText("");
		labelBTime.setText("");

		jButtonExamRegistration.setEnabled(false);

		if (isServer == 1) {
			btnDownloadQuestions.setVisible(true);
		} else {

			btnDownloadQuestions.setVisible(false);
		}

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds(0, 0, screenSize.width, screenSize.height);
		jLabel1.setForeground(Constants.TEXT_COLOR);
		// Replaces the placeholder heading text set in `initComponents`.
		jLabel1.setText(Constants.EXAM_NAME);
		// Loads the lab table first, then the batch list. Adding items to the combo box fires its
		// item listener (see `populateBatchComboList`).
		getLabsData();

		populateBatchComboList();
	}

	/**
	 * Creates and places every component. Children of `desktopPane` are given absolute positions
	 * with `setBounds`. The placeholder table models, combo items and label texts set here are
	 * replaced by the `populate…` methods and by `getLabsData`.
	 */
	private void initComponents() {

		desktopPane = new JDesktopPane();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jButtonExamRegistration = new JButton();
		jButtonAttendance = new JButton();
		jScrollPane1 = new JScrollPane();
		jTableLab = new JTable();
		jLabel3 = new JLabel();
		jScrollPane2 = new JScrollPane();
		jTableScheduled = new JTable();
		jPanel1 = new JPanel();
		jlabelBName = new JLabel();
		labelBTime = new JLabel();
		labelBDate = new JLabel();
		btnDownloadQuestions = new JButton();
		jComboBoxBatchList = new JComboBox<>();
		jButtonAttendanceReport = new JButton();
		jButtonMarkAbsent = new JButton();
		jMenuBar1 = new JMenuBar();
		exportStudents = new JMenu();
		menuExamRegistration = new JMenuItem();
		menuAttendance = new JMenuItem();
		jMenuItemMarkAbsent = new JMenuItem();
		jMenuItem1 = new JMenuItem();
		jMenuAttendanceReport = new JMenuItem();
		menuStopExam = new JMenuItem();
		menuExit = new JMenuItem();

		// The window-close button does nothing. The only way to quit from this frame is the Exit
		// menu item, which asks for confirmation.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Final Term IT Exam 2015");
		// `setUndecorated` is only allowed before the frame becomes displayable, so it has to come
		// before `pack()` at the end of this method.
		setUndecorated(true);
		addWindowStateListener(new WindowStateListener() {
			@Override
			public void windowStateChanged(WindowEvent evt) {
				formWindowStateChanged(evt);
			}
		});
		addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				formPropertyChange(evt);
			}
		});
		jLabel1.setFont(new Font("Bitstream Charter", Font.BOLD, 35)); // NOI18N
		jLabel1.setForeground(new Color(103, 103, 103));
		jLabel1.setText("Model IT Examination 2019");

		desktopPane.add(jLabel1);
		jLabel1.setBounds(160, 10, 720, 80);

		jLabel2.setIcon(new ImageIcon(getClass().getResource("/img/stateLogo.png"))); // NOI18N
		desktopPane.add(jLabel2);
		jLabel2.setBounds(20, 30, 110, 73);

		jButtonExamRegistration.setBackground(new Color(34, 153, 84));
		jButtonExamRegistration.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
		jButtonExamRegistration.setForeground(new Color(255, 255, 255));
		jButtonExamRegistration.setText("Register Student");
		jButtonExamRegistration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonExamRegistrationActionPerformed(evt);
			}
		});
		desktopPane.add(jButtonExamRegistration);
		jButtonExamRegistration.setBounds(960, 170, 170, 40);

		jButtonAttendance.setBackground(new Color(34, 153, 84));
		jButtonAttendance.setFont(new Font("Ubuntu", Font.BOLD, 15)); // NOI18N
		jButtonAttendance.setForeground(new Color(255, 255, 255));
		jButtonAttendance.setText("Attendance");
		jButtonAttendance.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonAttendanceActionPerformed(evt);
			}
		});
		desktopPane.add(jButtonAttendance);
		jButtonAttendance.setBounds(970, 30, 170, 40);

		// Placeholder model. `getLabsData` replaces it during construction.
		jTableLab.setModel(new DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jTableLab.setRowHeight(25);
		jTableLab.setRowSelectionAllowed(false);
		jScrollPane1.setViewportView(jTableLab);

		desktopPane.add(jScrollPane1);
		jScrollPane1.setBounds(20, 170, 452, 500);

		jLabel3.setFont(new Font("Cantarell", Font.BOLD, 18)); // NOI18N
		jLabel3.setText("Selected Labs");
		desktopPane.add(jLabel3);
		jLabel3.setBounds(20, 139, 440, 20);

		// Placeholder model. `populateScheduledStudents` replaces it when a batch with a non-zero
		// id is selected.
		jTableScheduled.setModel(new DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jTableScheduled.setRowHeight(25);
		jScrollPane2.setViewportView(jTableScheduled);

		desktopPane.add(jScrollPane2);
		jScrollPane2.setBounds(500, 170, 452, 500);

		jPanel1.setBackground(new Color(211, 255, 192));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());

		jlabelBName.setText("jLabel4");

		labelBTime.setText("jLabel4");

		labelBDate.setText("jLabel4");

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(
						jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addComponent(jlabelBName, GroupLayout.PREFERRED_SIZE, 230,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(labelBTime, GroupLayout.PREFERRED_SIZE, 129,
												GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(labelBDate, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
										.addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING,
				jPanel1Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE).addComponent(jlabelBName)
								.addComponent(labelBTime, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.addComponent(labelBDate))
						.addContainerGap()));

		desktopPane.add(jPanel1);
		jPanel1.setBounds(820, 110, 520, 50);

		btnDownloadQuestions.setText("Get Answer Key");
		btnDownloadQuestions.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDownloadQuestionsActionPerformed(evt);
			}
		});
		desktopPane.add(btnDownloadQuestions);
		btnDownloadQuestions.setBounds(960, 230, 170, 29);

		jComboBoxBatchList.setBackground(new Color(254, 254, 254));
		// Because the box is editable, typed text that matches no item leaves the selected index
		// at -1. The item listener then finds `getItemAt(-1)` returns null.
		jComboBoxBatchList.setEditable(true);
		jComboBoxBatchList.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		jComboBoxBatchList.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jComboBoxBatchListItemStateChanged(evt);
			}
		});
		desktopPane.add(jComboBoxBatchList);
		jComboBoxBatchList.setBounds(500, 110, 300, 36);

		jButtonAttendanceReport.setText("Attendance Report");
		jButtonAttendanceReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonAttendanceReportActionPerformed(evt);
			}
		});

		desktopPane.add(jButtonAttendanceReport);
		jButtonAttendanceReport.setBounds(960, 310, 170, 29);

		jButtonMarkAbsent.setText("Mark Absents");
		jButtonMarkAbsent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonMarkAbsentActionPerformed(evt);
			}
		});

		desktopPane.add(jButtonMarkAbsent);
		jButtonMarkAbsent.setBounds(960, 270, 170, 29);

		jMenuBar1.setPreferredSize(new Dimension(119, 30));

		exportStudents.setText("Settings");
		exportStudents.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exportStudentsActionPerformed(evt);
			}
		});

		menuExamRegistration.setText("Student's Exam Registration");
		menuExamRegistration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuExamRegistrationActionPerformed(evt);
			}
		});
		exportStudents.add(menuExamRegistration);

		menuAttendance.setText("Students Attended");
		menuAttendance.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuAttendanceActionPerformed(evt);
			}
		});
		exportStudents.add(menuAttendance);

		jMenuItemMarkAbsent.setText("Mark Absents");
		jMenuItemMarkAbsent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItemMarkAbsentActionPerformed(evt);
			}
		});
		exportStudents.add(jMenuItemMarkAbsent);

		jMenuItem1.setText("Batch Re-scheduler");
		jMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});
		exportStudents.add(jMenuItem1);

		jMenuAttendanceReport.setText("Attendance Report");
		jMenuAttendanceReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuAttendanceReportActionPerformed(evt);
			}
		});
		exportStudents.add(jMenuAttendanceReport);

		menuStopExam.setText("Stop  Examination");
		// Disabled here. Its handler only shows a message.
		menuStopExam.setEnabled(false);
		menuStopExam.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuStopExamActionPerformed1(evt);
			}
		});
		exportStudents.add(menuStopExam);

		menuExit.setText("Exit");
		menuExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuExitActionPerformed(evt);
			}
		});
		exportStudents.add(menuExit);

		jMenuBar1.add(exportStudents);

		setJMenuBar(jMenuBar1);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The content pane holds only `desktopPane`, at a fixed preferred size of 1498 by 1116.
		// The constructor's `setBounds` then sizes the frame to the screen.
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(desktopPane, GroupLayout.PREFERRED_SIZE, 1498,
						GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup()
						.addComponent(desktopPane, GroupLayout.PREFERRED_SIZE, 1116, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(29, Short.MAX_VALUE)));

		pack();
	}

	/**
	 * Disposes any internal frame titled "Attendance Register", then adds a new
	 * `L_AttendanceRegister` to the desktop, sized to `Variables.screenDimension`.
	 */
	private void menuAttendanceActionPerformed(ActionEvent evt) {
		closeFrames();
		L_AttendanceRegister at = new L_AttendanceRegister();
		at.setSize(Variables.screenDimension);
		desktopPane.add(at);
		at.setVisible(true);
	}

	/**
	 * Rebuilds the batch combo box. Clearing it and then adding "Select" to the empty model makes
	 * that first item selected, so the item listener runs for index 0 during this method and hides
	 * the answer-key button. Example: rows A (id 7), a row with no name, and B (id 9) give the
	 * items "Select", "A", "B" and the map {0:0, 1:7, 2:9}. A named row whose `batch_id` is null
	 * or not numeric makes `Integer.valueOf` throw, and this method does not catch it.
	 */
	public void populateBatchComboList() {
		System.err.println("---------------------------------------------Asss");
		jComboBoxBatchList.removeAllItems();

		List<Map<String, String>> dataList = Variables.dbProcess.getBatchList();
		int i = 0;
		jComboBoxBatchList.addItem("Select");

		labDDLIndexMap.put(i, 0);
		for (Map<String, String> m : dataList) {
			// i advances only for rows with a name, so it stays the combo position used as the
			// key in labDDLIndexMap.
			String name = m.get("batch_name");
			if (name != null) {
				i++;
				jComboBoxBatchList.addItem(name);
				labDDLIndexMap.put(i, Integer.valueOf(m.get("batch_id")));
			}
		}

		// Looks up the batch at the position stored in `SelectedBatchForSchedule`. The constructor
		// sets that position to 0, which maps to id 0.
		Map<String, String> labData = Variables.dbProcess
				.getBatchFromBatchID(labDDLIndexMap.get(Variables.SelectedBatchForSchedule));

		// A count of 0 means no row had a `batch_name`, so the date and time labels are cleared
		// instead of being read from `labData`.
		if (i != 0) {

			labelBDate.setText(labData.get("date"));

			if (labData.get("time_index") != null) {
				labelBTime.setText(getTimeFromIndex(Integer.valueOf(labData.get("time_index"))));

			} else {
				labelBTime.setText("");
			}
		} else {
			labelBDate.setText("");
			labelBTime.setText("");
		}

	}

	/**
	 * Replaces the scheduled-students table with a fresh, read-only model for `batchId`, numbering
	 * rows from 1.
	 */
	public void populateScheduledStudents(int batchId) {
		String[] columnNames = { "#", "Register Number", "Exam Status" };

		DefaultTableModel model = new DefaultTableModel(null, columnNames) {

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		jTableScheduled.getColumnModel();

		List<Map<String, String>> scheduledStudents = Variables.dbProcess.getScheduledBatchStudents(batchId);
		int i = 1;
		boolean has_student = false;
		String examStatus = "";
		for (Map<String, String> labData : scheduledStudents) {
			System.err.println();
			has_student = true;
			// `exam_status` 1 shows "Attended" and any other value shows blank. A `status` of 2
			// then overrides either result, so exam_status 1 with status 2 shows "Absent". A null
			// or non-numeric value makes `Integer.valueOf` throw, which the combo handler catches.
			if (Integer.valueOf(labData.get("exam_status")) == 1) {
				examStatus = "Attended";
			} else {
				examStatus = "";
			}

			if (Integer.valueOf(labData.get("status")) == 2) {
				examStatus = "Absent";
			}

			Object[] rowData = { i, labData.get("register_number"), examStatus };
			model.addRow(rowData);
			i++;
		}

		// The registration button changes only when the batch has at least one student. For an
		// empty batch it keeps its previous enabled state.
		if (has_student) {
			if (Variables.dbProcess.isCurrentBatch(batchId) == 1) {
				jButtonExamRegistration.setEnabled(true);
			} else {
				jButtonExamRegistration.setEnabled(false);
			}

		}

		jTableScheduled.setModel(model);
	}

	public String getTimeFromIndex(int index) {

		// Only index 2 means afternoon. Every other value, including 0 and negatives, gives
		// "Forenoon".
		if (index == 2) {
			return "Afternoon";
		} else {
			return "Forenoon";
		}

	}

	/**
	 * Rebuilds the lab table as a read-only model with the columns ID, Lab Name and Year, taken
	 * from the keys "text", "description" and "year". It also runs again whenever an
	 * attendance-report window is closing.
	 */
	public void getLabsData() {

		List<Map<String, String>> selectedLabs = Variables.dbProcess.getSelectedLabs();

		DefaultTableModel model = new DefaultTableModel() {

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		model.addColumn("ID");
		model.addColumn("Lab Name");
		model.addColumn("Year");
		for (Map<String, String> labData : selectedLabs) {

			Object[] rowData = { labData.get("text"), labData.get("description"), labData.get("year") };
			model.addRow(rowData);
		}

		jTableLab.setModel(model);

	}

	/**
	 * Nothing changes when the returned map is empty. Otherwise this sets
	 * `Variables.currentBatchID` and the three batch labels. Unlike the other label updates,
	 * `time_index` is not checked for null, so a missing value throws `NumberFormatException` to
	 * the caller.
	 */
	public void populateCurrentLabDetails(int batchId) {

		Map<String, String> batchDetails = Variables.dbProcess.getCurrentBatchDetails(batchId);

		if (!batchDetails.isEmpty()) {

			Variables.currentBatchID = Integer.valueOf(batchDetails.get("batch_id"));

			System.err.println("CURRENT BATCH ID:" + Variables.currentBatchID);
			jlabelBName.setText(batchDetails.get("batch_name"));
			labelBDate.setText(batchDetails.get("date"));
			labelBTime.setText(getTimeFromIndex(Integer.valueOf(batchDetails.get("time_index"))));
		}

	}

	private void menuExamRegistrationActionPerformed(ActionEvent evt) {
		closeFrames();
		onStudentsExamRegistrationClick();
	}

	private void exportStudentsActionPerformed(ActionEvent evt) {

	}

	/**
	 * Only YES ends the JVM, with status 0. NO, or closing the dialog, returns without doing
	 * anything.
	 */
	private void menuExitActionPerformed(ActionEvent evt) {
		System.out.println("Going to Exit");
		int i = JOptionPane.showConfirmDialog(null, "Do you want to exit ?", "Exit",
				JOptionPane.YES_NO_OPTION);
		if (i == JOptionPane.YES_OPTION) {
			System.exit(0);
		}
	}

	public void minimiseHome() {
		setState(JFrame.ICONIFIED);
	}

	private void menuStopExamActionPerformed1(ActionEvent evt) {

		JOptionPane.showMessageDialog(null, "Try Finish Exam or Exit ");

	}

	private void formWindowStateChanged(WindowEvent evt) {
	}

	private void formPropertyChange(PropertyChangeEvent evt) {
	}

	private void jButtonExamRegistrationActionPerformed(ActionEvent evt) {
		closeFrames();
		onStudentsExamRegistrationClick();

	}

	private void jButtonAttendanceActionPerformed(ActionEvent evt) {
		closeFrames();
		L_AttendanceRegister at = new L_AttendanceRegister();
		at.setSize(Variables.screenDimension);
		desktopPane.add(at);
		at.setVisible(true);

	}

	/**
	 * Writes `Answer_key_<currentBatchID>.pdf` into `Variables.REPORT_PATH` and opens it. The
	 * student count and question list use `selectedBatchID` while the file name uses
	 * `currentBatchID`. A selection with a non-zero id sets both to the same value, and at index 0
	 * this button is hidden.
	 */
	private void btnDownloadQuestionsActionPerformed(ActionEvent evt) {

		// A batch with zero (or negative) students stops here with a message, and no file is
		// created.
		if (Variables.dbProcess.getStudentCountInABatch(Variables.selectedBatchID) <= 0) {
			JOptionPane.showMessageDialog(null,
					"No questions were allocated to this batch because no students were allotted to it during the batch allotment process.");
			return;

		}

		List<Integer> questionList = Variables.dbProcess.getQuestionByBatchID(Variables.selectedBatchID);

		try {
			Document document = new Document(PageSize.A4);
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(
					Variables.REPORT_PATH + "/Answer_key_" + Variables.currentBatchID + ".pdf"));

			// The page event must be registered before `open()` so that every page gets the
			// watermark.
			writer.setPageEvent(new WatermarkPageEvent());

			document.open();

			for (int questionId : questionList) {

				try {

					Blob imageBlobAnswer = Variables.dbProcess
							.getPracticalquestionAnswerBlob(questionId);

					if (imageBlobAnswer != null) {
						// `Blob.getBytes` counts positions from 1. The length is cast to int, so a
						// blob larger than `Integer.MAX_VALUE` bytes cannot be read whole.
						byte[] imageDataAnswer = imageBlobAnswer.getBytes(1, (int) imageBlobAnswer.length());
						Image imageAnswer = Image.getInstance(imageDataAnswer);

						// The usable area is the page size minus the margins. A4 is 595 by 842
						// points, and with iText's default 36-point margins that leaves 523 by
						// 770. `scaleToFit` keeps the aspect ratio, so a 1046 by 770 image becomes
						// 523 by 385.
						float documentWidth = document.getPageSize().getWidth() - document.leftMargin()
								- document.rightMargin();
						float documentHeight = document.getPageSize().getHeight() - document.topMargin()
								- document.bottomMargin();

						// Scale the image to fit the document
						imageAnswer.scaleToFit(documentWidth, documentHeight);

						// Each answer starts on its own page. iText ignores `newPage()` on a page
						// that is still empty, so the first page does not come out blank.
						document.newPage();
						document.add(new Paragraph(Constants.EXAM_NAME + "-" + Variables.selectedBatchName,
								FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));

						document.add(imageAnswer);

					} else {
						System.err.println("No image found for question ID: " + questionId);
					}
				} catch (Exception e) {
					// A failure on one question is only logged. The remaining questions are still
					// added.
					e.printStackTrace();
				}
			}

			// Closing the document writes the finished file. This has to happen before the file is
			// shown or opened below.
			document.close();

			JOptionPane.showMessageDialog(null, "The PDF file is saved in: " + Variables.REPORT_PATH
					+ "/Answer_key_" + Variables.currentBatchID + ".pdf");

			File pdfFile = new File(Variables.REPORT_PATH + "/Answer_key_" + Variables.currentBatchID + ".pdf");

			if (pdfFile.exists() && Desktop.isDesktopSupported()) {
				Desktop.getDesktop().open(pdfFile);
			}

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error: " + e.getMessage());
		}

	}

	/**
	 * Handles only SELECTED events. A typed entry not in the list gives index -1, which is stored
	 * in `SelectedBatchForSchedule` before `getItemAt(-1)` returns null and the rest is skipped.
	 */
	private void jComboBoxBatchListItemStateChanged(ItemEvent evt) {

		if (evt.getStateChange() == ItemEvent.SELECTED) {

			Variables.SelectedBatchForSchedule = jComboBoxBatchList.getSelectedIndex();
			Object selected = jComboBoxBatchList.getItemAt(jComboBoxBatchList.getSelectedIndex());

			if (selected != null && selected instanceof String) {
				Variables.selectedBatchName = String.valueOf(selected);
				// When the position has no mapping, the previous `selectedBatchID` is kept and is
				// still used by the `isCurrentBatch` check below.
				if (labDDLIndexMap.get(Variables.SelectedBatchForSchedule) != null) {
					Variables.selectedBatchID = labDDLIndexMap.get(Variables.SelectedBatchForSchedule);
				}

				if (Variables.dbProcess.isCurrentBatch(Variables.selectedBatchID) == 1) {
					jButtonExamRegistration.setEnabled(true);
				} else {
					jButtonExamRegistration.setEnabled(false);
				}

				// Index 0 always hides the answer-key button. Any other index shows it only when
				// `isServer` is 1, so on other machines it stays hidden.
				if (jComboBoxBatchList.getSelectedIndex() == 0) {
					System.err.println("Hiding");
					btnDownloadQuestions.setVisible(false);
				} else if (isServer == 1) {
					btnDownloadQuestions.setVisible(true);
				}

				try {
					System.err.println(".............."
							+ (labDDLIndexMap.get(Variables.SelectedBatchForSchedule)));
					// Id 0 is the "Select" entry. It skips the table and label refresh, so these
					// keep showing the previously chosen batch.
					if (labDDLIndexMap.get(Variables.SelectedBatchForSchedule) != null
							&& labDDLIndexMap.get(Variables.SelectedBatchForSchedule) != 0) {
						populateCurrentLabDetails(labDDLIndexMap.get(Variables.SelectedBatchForSchedule));
						populateScheduledStudents(labDDLIndexMap.get(Variables.SelectedBatchForSchedule));

						// `populateCurrentLabDetails` may already have set `currentBatchID` from
						// the database row. This line sets it to the mapped id in either case.
						Variables.currentBatchID = labDDLIndexMap.get(Variables.SelectedBatchForSchedule);

						// The date and time are set a second time from `getBatchFromBatchID`. Here
						// a missing `time_index` just blanks the time label.
						Map<String, String> labData = Variables.dbProcess
								.getBatchFromBatchID(labDDLIndexMap.get(Variables.SelectedBatchForSchedule));

						labelBDate.setText(labData.get("date"));

						if (labData.get("time_index") != null) {
							labelBTime.setText(getTimeFromIndex(Integer.valueOf(labData.get("time_index"))));
						} else {
							labelBTime.setText("");
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Does the same as the Mark Absents button: it disposes "Attendance Register" frames and adds
	 * a new `AttendanceConfirmation` to the desktop.
	 */
	private void jMenuItemMarkAbsentActionPerformed(ActionEvent evt) {
		System.err.println("-------------" + Variables.currentBatchID);
		closeFrames();
		AttendanceConfirmation ac = new AttendanceConfirmation();
		ac.setSize(Variables.screenDimension);
		desktopPane.add(ac);
		ac.setVisible(true);
		System.err.println("-------------Absent mark" + Variables.currentBatchID);
	}

	/**
	 * Each click creates a separate top-level `AttendanceRegister` window outside the desktop.
	 * When that window is closing, the lab table is reloaded and the window hidden.
	 */
	private void jButtonAttendanceReportActionPerformed(ActionEvent evt) {
		AttendanceRegister register = new AttendanceRegister();
		register.setSize(Variables.screenDimension);
		register.setVisible(true);

		register.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.out.println("Window Closed ");
				getLabsData();
				register.setVisible(false);
			}
		});

	}

	private void jButtonMarkAbsentActionPerformed(ActionEvent evt) {
		System.err.println("-------------" + Variables.currentBatchID);
		closeFrames();
		AttendanceConfirmation ac = new AttendanceConfirmation();
		ac.setSize(Variables.screenDimension);
		desktopPane.add(ac);
		ac.setVisible(true);
		System.err.println("-------------" + Variables.currentBatchID);
	}

	/**
	 * Opens `JFrameAbManager` as a separate window. Unlike the attendance report, it has no close
	 * listener.
	 */
	private void jMenuItem1ActionPerformed(ActionEvent evt) {
		closeFrames();
		JFrameAbManager AbManager = new JFrameAbManager();
		AbManager.setSize(Variables.screenDimension);
		AbManager.setVisible(true);
	}

	private void jMenuAttendanceReportActionPerformed(ActionEvent evt) {
		AttendanceRegister register = new AttendanceRegister();
		register.setSize(Variables.screenDimension);
		register.setVisible(true);

		register.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.out.println("Window Closed ");
				getLabsData();
				register.setVisible(false);
			}
		});

	}

	// Variables declaration - do not modify
	private JButton btnDownloadQuestions;
	/**
	 * `desktopPane` is the container for every internal frame that this class opens, closes or
	 * disposes.
	 */
	private JDesktopPane desktopPane;
	private JMenu exportStudents;
	private JButton jButtonAttendance;
	private JButton jButtonAttendanceReport;
	/**
	 * The public static components are reassigned by each new `InvigilatorHome` in
	 * `initComponents`, so they always refer to the most recently built frame.
	 */
	public static JButton jButtonExamRegistration;
	private JButton jButtonMarkAbsent;
	private JComboBox<String> jComboBoxBatchList;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JMenuItem jMenuAttendanceReport;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItemMarkAbsent;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JTable jTableLab;
	private JTable jTableScheduled;
	private JLabel jlabelBName;
	private JLabel labelBDate;
	private JLabel labelBTime;
	public static JMenuItem menuAttendance;
	public static JMenuItem menuExamRegistration;
	public static JMenuItem menuExit;
	public static JMenuItem menuStopExam;

	/**
	 * At the end of each page, draws the school name fetched for `Variables.valSchoolCode` in the
	 * page centre. It is rotated 50 degrees in light-gray 16-point Times. The name is fetched
	 * again for every page, and it is drawn over the page content.
	 */
	static class WatermarkPageEvent extends PdfPageEventHelper {
		com.itextpdf.text.Font watermarkFont = new com.itextpdf.text.Font(
				com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 16, com.itextpdf.text.Font.NORMAL, BaseColor.LIGHT_GRAY);

		@Override
		public void onEndPage(PdfWriter writer, Document document) {

			System.err.println("------");
			PdfContentByte canvas = writer.getDirectContent();

			Phrase watermark = new Phrase(Variables.dbProcess.get_school_name(Variables.valSchoolCode),
					watermarkFont);

			ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, watermark, document.getPageSize().getWidth() / 2,
					document.getPageSize().getHeight() / 2, 50);
		}
	}

	/**
	 * Stamps every page of `pdfPath` beneath its existing content into a temporary
	 * `questions_watermarked.pdf`, then deletes the original and renames the copy into its place.
	 * The point (297.5, 421) is half of A4's 595 by 842 points. If the delete fails, the rename is
	 * skipped and both files remain. Every exception is only logged.
	 */
	public static void addWatermark(String pdfPath) {

		try {
			String beforePhone = "";
			String afterPhone = "";

			PdfReader pdfReader = new PdfReader(pdfPath);

			PdfStamper pdfStamper = new PdfStamper(pdfReader,
					new FileOutputStream(Variables.REPORT_PATH + "/questions_watermarked.pdf"));

			int totalPages = pdfReader.getNumberOfPages();
			BaseFont baseFont = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.EMBEDDED);

			for (int i = 1; i <= totalPages; i++) {
				PdfContentByte content = pdfStamper.getUnderContent(i);
				content.beginText();
				content.setFontAndSize(baseFont, 50);
				content.setColorFill(BaseColor.LIGHT_GRAY);
				content.showTextAligned(PdfContentByte.ALIGN_CENTER, beforePhone, 297.5f, 421, 45.0f);
				content.endText();
			}

			pdfStamper.close();
			pdfReader.close();

			File originalFile = new File(pdfPath);
			File watermarkedFile = new File(Variables.REPORT_PATH + "/questions_watermarked.pdf");
			if (originalFile.delete()) {
				watermarkedFile.renameTo(originalFile);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disposes only internal frames whose title is exactly "Attendance Register". All other frames
	 * stay open.
	 */
	public void closeFrames() {
		JInternalFrame f[] = desktopPane.getAllFrames();
		for (int i = 0; i < f.length; i++) {
			if (f[i].getTitle().equals("Attendance Register")) {
				f[i].dispose();
			}
		}

	}

	/**
	 * Adds a new `H_StudentExamRegistration` frame to the desktop after resetting shared timing
	 * state. `totalDurtion` evaluates to 30·60·1000·60 = 108,000,000, which fits in an int.
	 * `Variables.t` is stopped if it reports running, and the elapsed and remaining values are
	 * zeroed in both branches. The static exam-registration menu item is then disabled.
	 */
	public void onStudentsExamRegistrationClick() {
		H_StudentExamRegistration hser = new H_StudentExamRegistration();
		Variables.totalDurtion = (30 * 60) * 1000 * 60;
		System.err.println(Variables.totalDurtion);
		if (Variables.t.isRunning()) {
			Variables.t.stop();
			Variables.elapsedDuration = 0;
			Variables.timeRemaining = 0;
		} else {
			Variables.elapsedDuration = 0;
			Variables.timeRemaining = 0;
		}

		menuExamRegistration.setEnabled(false);

		desktopPane.add(hser);
		hser.setVisible(true);

	}

	public void onAttendanceClick() {
	}

	public void onAddInvigilatorClick() {
	}

	/**
	 * Only hides the frame. Its components and state remain.
	 */
	public void invigilatorHomeClose() {

		setVisible(false);
	}

	public void onStudentsGroupRegistrationClick() {
	}

	/**
	 * Unlike `closeFrames`, this disposes every internal frame whatever its title.
	 */
	public void stopExam() {

		JInternalFrame f[] = desktopPane.getAllFrames();
		for (int i = 0; i < f.length; i++) {
			f[i].dispose();
		}
	}

	/**
	 * Asks each internal frame to close and ignores any failure, including a vetoed close. It then
	 * runs the finish steps for `Variables.valRegisterNumber`. The login frame is shown and the
	 * window restored only when `finishpractical` returns 1.
	 */
	public void closeAll() {
		JInternalFrame f[] = desktopPane.getAllFrames();
		for (int i = 0; i < f.length; i++) {
			try {
				f[i].setClosed(true);
			} catch (Exception e) {
			}

		}

		Variables.dbProcess.finishexam(Variables.valRegisterNumber);
		int finish_flag1 = Variables.dbProcess.finishpractical(Variables.valRegisterNumber);
		if (finish_flag1 == 1) {
			InvigilatorLogin il = new InvigilatorLogin();
			desktopPane.add(il);
			il.setVisible(true);
			setVisible(true);
			setExtendedState(JFrame.NORMAL);
		}

	}

	/**
	 * Disposes every internal frame, then always shows a new `InvigilatorLogin` and restores the
	 * window to its normal state.
	 */
	public void serverRestart() {
		JInternalFrame f[] = desktopPane.getAllFrames();
		for (int i = 0; i < f.length; i++) {
			f[i].dispose();
		}
		InvigilatorLogin il = new InvigilatorLogin();
		desktopPane.add(il);
		il.setVisible(true);
		setVisible(true);
		setExtendedState(JFrame.NORMAL);

	}

	public void closeImage() {
	}

	public static void refreshImage() {
	}

	/**
	 * @param args
	 *            the command line arguments
	 */

	public static void main(String args[]) {
		// The frame is built and shown on the Swing event thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new InvigilatorHome().setVisible(true);
			}
		});
	}
}
