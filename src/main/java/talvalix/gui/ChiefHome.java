/*
 * Main window for planning exam batches and running them: a system in server mode creates dated
 * batches, fills them with students, draws questions and exports the setup, while a client system
 * imports that setup and moves each batch through activate and finish. Startup copies lab settings
 * from the database into Constants and reads the server flag from Variables.dbProcess, and these
 * values decide which buttons, menus and the batch form appear. The batch combo box drives the
 * rest: its position maps through labDDLIndexMap to a batch id kept in Variables, which the
 * student table, question download and activation then read. Data moves between systems as CSV
 * files written to the export folder, packed into a tar and encrypted by CipherExample, then
 * decrypted, extracted into the import folder and loaded back through dbProcess. Most report and
 * log menus show internal frames on desktopPane after closeFrames disposes those already open.
 */
package talvalix.gui;

import MLabs.AttendanceRegister;
import MLabs.JFrameAbManager;
import MLabs.LabSelection;
import MLabs.StudentSchedule;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.mysql.jdbc.Blob;

import talvalix.constants.Constants;
import talvalix.util.CipherExample;
import talvalix.util.ExtensionFileFilter;
import talvalix.util.Variables;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;
import org.xeustechnologies.jtar.TarOutputStream;

/**
 * Frame holding desktopPane for internal report frames and the batch panel; the static tar, time
 * and date helpers need no instance and can be called from anywhere.
 */
public class ChiefHome extends javax.swing.JFrame {

	/**
	 * Maps each position in batchComboList to a batch_id, with position 0 (the 'Select' entry)
	 * mapped to 0. populateBatchComboList fills it, and the item, activate and finish handlers
	 * look up the stored combo position in it to get the database id.
	 */
	Map<Integer, Integer> labDDLIndexMap = new HashMap<>();
	/**
	 * Row count from the last populateScheduledStudents call, reset to 0 when 'Select' is picked;
	 * the Activate handler refuses a batch while it is 0.
	 */
	int numberOfstudentInaBatch;

	/**
	 * Builds the widgets, then sets visibility in layered steps where later blocks override
	 * earlier ones, so the order of the if blocks decides the final state of each control.
	 */
	public ChiefHome() {
		initComponents();
		numberOfstudentInaBatch = 0;

		jMenuExportFinal.setVisible(false);
		jMenuItemManageAb.setVisible(false);
		jButtonRegisterStudent.setVisible(true);
		jMenuImportFinal.setVisible(false);
		jMenuBulkImport.setVisible(false);
		jButtonMarkAbsent.setVisible(false);
		menuRepair.setVisible(false);
		marklist.setVisible(false);
		labelBDate.setText("");
		exportSchoolRegistration.setVisible(false);
		labelBTime.setText("");
		importSchoolRegistration.setVisible(false);
		InvigilatorLog.setVisible(false);

		// Replaces the size chosen by pack() in initComponents with the shared screen size.
		setSize(Variables.screenDimension);
		jLabel1.setForeground(Constants.TEXT_COLOR);
		// Overwrites the fixed title text set in initComponents with the configured exam name.
		jLabel1.setText(Constants.EXAM_NAME);
		menuIndividual.setVisible(false);
		jButton6.setVisible(false);
		// Table repair runs before any settings or lab data are read from the database.
		Variables.dbProcess.repairTable();
		jButtonDownloadQstn.setEnabled(false);
		// Must run before the IS_LAB_CONFIRMED and IS_BATCH_EXPORTED checks below, because it is
		// what loads those constants from the database.
		setLabSettings();
		getLabsData();
		jPanel2.setBackground(Color.LIGHT_GRAY);
		jButtonBatchActivate.setVisible(false);
		jButtonBatchFinish.setVisible(false);
		// Read once for this constructor; the component listener reads it again each time the
		// frame is shown.
		int isServer = Variables.dbProcess.getIsServer();
		jLableStatus.setText("");
		exportFinal.setVisible(false);
		marklist.setVisible(false);
		attendance1.setVisible(false);
		attendance.setVisible(false);
		jButton3.setVisible(false);

		// Any value other than 1, including 0, is client mode: batch creation and student adding
		// are hidden and the batch form is locked the same way as after export.
		if (isServer != 1) {
			setIsNotServer();
			jButtonBatchActivate.setVisible(false);
			jButtonBatchFinish.setVisible(false);
			jButtonAddStudent.setVisible(false);
			setBatchExportSettings();
		} else {
			exportFinal.setVisible(true);
		}

		// Once labs are confirmed the Settings menu can no longer switch this system into exam
		// mode.
		if (Constants.IS_LAB_CONFIRMED == 1) {
			set_serverMenu.setEnabled(false);
		}

		// The batch form is editable only in the window between lab confirmation and batch export.
		if ((Constants.IS_LAB_CONFIRMED == 1) && (Constants.IS_BATCH_EXPORTED != 1)) {
			jComboTime.setEnabled(true);
			jTextBDate.setEnabled(true);
			jTextBName.setEnabled(true);
			jButton1BatchSave.setVisible(true);
		}

		jPanelBatchForm.setVisible(false);
		jButtonBatchFinish.setVisible(false);
		// With labs confirmed, lab selection is hidden and the batch list and next batch name are
		// loaded; clients then hide the form again.
		if (Constants.IS_LAB_CONFIRMED == 1) {
			jButtonLabs.setVisible(false);
			populateBatchComboList();
			setBatchNameInTextBox();
			jPanelBatchForm.setVisible(true);
			if (isServer != 1) {
				jPanelBatchForm.setVisible(false);
			}
		}

		// An exported setup locks the batch form in server mode as well.
		if (Constants.IS_BATCH_EXPORTED == 1) {
			setBatchExportSettings();
			jMenuExportFinal.setVisible(false);
			jButtonRegisterStudent.setVisible(false);
		}

		// Add Students always starts disabled; populateScheduledStudents enables it only for a
		// real batch whose export status is not 1.
		jButtonAddStudent.setEnabled(false);
		jButtonMarkAbsent.setEnabled(false);
		menuFinalExport.setVisible(false);

		jMenuItem1.setVisible(false);
		jButtonDownloadQstn.setVisible(false);

		// Runs on every show of the frame, not only the first, so mode changes made while it was
		// hidden take effect when it returns.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				System.out.println("The frame is now visible.");
				int isServer = Variables.dbProcess.getIsServer();
				if (isServer != 1) {
					setIsNotServer();
				}
				// The flag is cleared before reloading, so a later show reloads the student table
				// only if Variables.JframeID has been set to 1 again.
				if (Variables.JframeID == 1) {
					Variables.JframeID = 0;
					populateScheduledStudents();
				}
			}

			@Override
			public void componentHidden(ComponentEvent e) {
				System.out.println("The frame is now hidden.");
			}
		});
	}

	public void setBatchStatusText(String status) {
		jLableStatus.setText(status);
	}

	/**
	 * Locks the batch form fields and disables the batch export menu item; used both in client
	 * mode and after a successful export.
	 */
	public void setBatchExportSettings() {
		jButton1BatchSave.setVisible(false);
		jComboTime.setEnabled(false);
		jTextBDate.setEnabled(false);
		jTextBName.setEnabled(false);
		exportFinal.setEnabled(false);
	}

	/**
	 * Client layout: batch import stays visible while export, server selection, registration,
	 * student adding, absentee marking and lab selection are hidden or disabled.
	 */
	public void setIsNotServer() {
		jMenuExportFinal.setVisible(false);
		jMenuImportFinal.setVisible(false);
		set_serverMenu.setEnabled(false);
		importFinal.setVisible(true);
		exportFinal.setVisible(false);

		jButton3.setEnabled(false);
		jButtonRegisterStudent.setEnabled(false);
		jButtonRegisterStudent.setVisible(false);
		jButtonAddStudent.setEnabled(false);
		jButtonMarkAbsent.setEnabled(false);
		jButtonLabs.setEnabled(false);

	}

	/**
	 * Proposes the next batch as 'Batch ' plus one more than the largest stored id, so a maximum
	 * id of 4 gives 'Batch 5', together with today's date and the current half-day.
	 */
	public void setBatchNameInTextBox() {
		int batchId = Variables.dbProcess.getMaxBatchId();
		System.err.println("-----------" + batchId);
		batchId++;
		jTextBName.setText("Batch " + batchId);
		LocalDate currentDate = LocalDate.now();
		// This pattern must match the source pattern that the Save handler passes to
		// convertDateFormat, or saving the proposed date would fail to parse.
		DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		String formattedDate_ddMMyyyy = currentDate.format(dateFormatter);
		System.out.println("Current date (dd/MM/yyyy): " + formattedDate_ddMMyyyy);
		jTextBDate.setText(formattedDate_ddMMyyyy);
		// classifyTime returns 1 or 2, which are the combo positions of 'Forenoon' and
		// 'Afternoon'; position 0 is 'Please select'.
		jComboTime.setSelectedIndex(classifyTime());
	}

	/**
	 * Copies four lab settings into static Constants fields read across the window. The
	 * assignments run in order, so if a key is missing or not numeric, Integer.valueOf throws, the
	 * exception is printed, and that field and those after it keep their previous values.
	 */
	public void setLabSettings() {

		try {
			Map<String, String> labSettings = Variables.dbProcess.getLabSettings();

			Constants.FIRST_YEAR_LIMIT = Integer.valueOf(labSettings.get("first_year_q_limit"));
			Constants.SECOND_YEAR_LIMIT = Integer.valueOf(labSettings.get("second_year_q_limit"));
			Constants.IS_LAB_CONFIRMED = Integer.valueOf(labSettings.get("is_confirmed"));
			Constants.IS_BATCH_EXPORTED = Integer.valueOf(labSettings.get("is_batch_confirmed"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds every widget: desktopPane places its children with absolute setBounds calls, the
	 * batch panels use GroupLayout, and each button or menu item forwards its action to the
	 * matching handler method below.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		desktopPane = new javax.swing.JDesktopPane();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		jButtonLabs = new javax.swing.JButton();
		jScrollPane2 = new javax.swing.JScrollPane();
		selected_labs = new javax.swing.JTable();
		jPanelBatchForm = new javax.swing.JPanel();
		jComboTime = new javax.swing.JComboBox<>();
		jTextBName = new javax.swing.JTextField();
		jTextBDate = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jLabel4 = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		jButton1BatchSave = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		batchComboList = new javax.swing.JComboBox<>();
		jButtonAddStudent = new javax.swing.JButton();
		jScrollPane1 = new javax.swing.JScrollPane();
		jTableScheduled = new javax.swing.JTable();
		jButtonMarkAbsent = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		labelBDate = new javax.swing.JLabel();
		labelBTime = new javax.swing.JLabel();
		jLableStatus = new javax.swing.JLabel();
		jButtonBatchActivate = new javax.swing.JButton();
		jButtonBatchFinish = new javax.swing.JButton();
		jButtonDownloadQstn = new javax.swing.JButton();
		jButtonRegisterStudent = new javax.swing.JButton();
		jButton6 = new javax.swing.JButton();
		jButton3 = new javax.swing.JButton();
		jMenuBar1 = new javax.swing.JMenuBar();
		FileMenu = new javax.swing.JMenu();
		exportSchoolRegistration = new javax.swing.JMenuItem();
		importSchoolRegistration = new javax.swing.JMenuItem();
		jSeparator2 = new javax.swing.JPopupMenu.Separator();
		exportFinal = new javax.swing.JMenuItem();
		importFinal = new javax.swing.JMenuItem();
		jSeparator4 = new javax.swing.JPopupMenu.Separator();
		jMenuItem1 = new javax.swing.JMenuItem();
		menuFinalExport = new javax.swing.JMenuItem();
		jSeparator1 = new javax.swing.JPopupMenu.Separator();
		jMenuExportFinal = new javax.swing.JMenuItem();
		jMenuImportFinal = new javax.swing.JMenuItem();
		jMenuBulkImport = new javax.swing.JMenuItem();
		menuRepair = new javax.swing.JMenuItem();
		jSeparator9 = new javax.swing.JPopupMenu.Separator();
		exit = new javax.swing.JMenuItem();
		UserMenu = new javax.swing.JMenu();
		set_serverMenu = new javax.swing.JMenuItem();
		jMenuItemManageAb = new javax.swing.JMenuItem();
		ReportsMenu = new javax.swing.JMenu();
		menuRegistration = new javax.swing.JMenuItem();
		jSeparator7 = new javax.swing.JPopupMenu.Separator();
		menuStatistics = new javax.swing.JMenuItem();
		jSeparator6 = new javax.swing.JPopupMenu.Separator();
		attendance = new javax.swing.JMenuItem();
		jSeparator5 = new javax.swing.JPopupMenu.Separator();
		attendance1 = new javax.swing.JMenuItem();
		jSeparator8 = new javax.swing.JPopupMenu.Separator();
		marklist = new javax.swing.JMenu();
		menuIndividual = new javax.swing.JMenuItem();
		menuConsolidation = new javax.swing.JMenuItem();
		LogMenu = new javax.swing.JMenu();
		StudentsLog = new javax.swing.JMenuItem();
		InvigilatorLog = new javax.swing.JMenuItem();
		jMenuItem2 = new javax.swing.JMenuItem();

		// Closing the window ends the whole JVM, like the Exit menu but without its confirmation.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		addWindowFocusListener(new java.awt.event.WindowFocusListener() {
			public void windowGainedFocus(java.awt.event.WindowEvent evt) {
				formWindowGainedFocus(evt);
			}

			public void windowLostFocus(java.awt.event.WindowEvent evt) {
			}
		});

		jLabel1.setFont(new java.awt.Font("Bitstream Charter", 1, 36)); // NOI18N
		jLabel1.setForeground(new java.awt.Color(103, 103, 103));
		jLabel1.setText("Maths Lab-2024");
		desktopPane.add(jLabel1);
		jLabel1.setBounds(170, 0, 810, 90);

		jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/stateLogo.png"))); // NOI18N
		desktopPane.add(jLabel2);
		jLabel2.setBounds(40, 0, 110, 80);

		jButtonLabs.setText("Lab Selection");
		jButtonLabs.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonLabsActionPerformed(evt);
			}
		});
		desktopPane.add(jButtonLabs);
		jButtonLabs.setBounds(40, 130, 130, 30);

		// Placeholder fifteen-row model; getLabsData replaces it with a model built from the
		// database.
		selected_labs.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null }, { null, null, null }, { null, null, null },
						{ null, null, null }, { null, null, null }, { null, null, null }, { null, null, null },
						{ null, null, null }, { null, null, null }, { null, null, null }, { null, null, null },
						{ null, null, null }, { null, null, null }, { null, null, null }, { null, null, null }, },
				new String[] { "Lab #", "Description", "Year" }) {
			// Column types and editability are looked up by column index, so both arrays must keep
			// the length of the header array.
			Class[] types = new Class[] { java.lang.String.class, java.lang.Object.class, java.lang.Object.class };
			boolean[] canEdit = new boolean[] { false, false, false };

			public Class getColumnClass(int columnIndex) {
				return types[columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		selected_labs.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		selected_labs.setRowHeight(25);
		jScrollPane2.setViewportView(selected_labs);
		if (selected_labs.getColumnModel().getColumnCount() > 0) {
			selected_labs.getColumnModel().getColumn(0).setResizable(false);
			selected_labs.getColumnModel().getColumn(0).setPreferredWidth(150);
			selected_labs.getColumnModel().getColumn(1).setResizable(false);
			selected_labs.getColumnModel().getColumn(2).setResizable(false);
		}

		desktopPane.add(jScrollPane2);
		jScrollPane2.setBounds(40, 170, 530, 500);

		jPanelBatchForm.setBackground(new java.awt.Color(202, 216, 194));
		jPanelBatchForm.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

		jComboTime.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
		// Positions 0, 1 and 2 are saved as a batch's time_index and read back by getTimeFromIndex
		// and classifyTime, so this order must stay in step with them.
		jComboTime.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Please select", "Forenoon", "Afternoon" }));

		jTextBName.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
		jTextBName.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));

		jTextBDate.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
		jTextBDate.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));

		jLabel3.setText("Batch Name/Number");

		jLabel4.setText("Date");

		jLabel5.setText("Time");

		jButton1BatchSave.setText("Save");
		jButton1BatchSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1BatchSaveActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanelBatchFormLayout = new javax.swing.GroupLayout(jPanelBatchForm);
		jPanelBatchForm.setLayout(jPanelBatchFormLayout);
		jPanelBatchFormLayout.setHorizontalGroup(jPanelBatchFormLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelBatchFormLayout.createSequentialGroup().addGap(20, 20, 20).addGroup(jPanelBatchFormLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel3).addComponent(jTextBName,
								javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(32, 32, 32).addGroup(jPanelBatchFormLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(jTextBDate)
								.addGroup(jPanelBatchFormLayout.createSequentialGroup().addComponent(jLabel4).addGap(0, 146, Short.MAX_VALUE)))
						.addGap(18, 18, 18)
						.addGroup(jPanelBatchFormLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanelBatchFormLayout.createSequentialGroup()
										.addComponent(jComboTime, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18).addComponent(jButton1BatchSave, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addComponent(jLabel5))
						.addContainerGap()));
		jPanelBatchFormLayout.setVerticalGroup(jPanelBatchFormLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelBatchFormLayout.createSequentialGroup().addContainerGap()
						.addGroup(jPanelBatchFormLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(jLabel3).addComponent(jLabel4).addComponent(jLabel5))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanelBatchFormLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(jTextBName, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jTextBDate, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jComboTime, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jButton1BatchSave))
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		desktopPane.add(jPanelBatchForm);
		jPanelBatchForm.setBounds(590, 80, 690, 80);

		jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

		batchComboList.setBackground(new java.awt.Color(243, 243, 236));
		// The combo is editable, so an item typed rather than picked has no list entry; the item
		// handler's null check then skips it.
		batchComboList.setEditable(true);
		batchComboList.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Please Select" }));
		batchComboList.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				batchComboListItemStateChanged(evt);
			}
		});
		batchComboList.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				batchComboListActionPerformed(evt);
			}
		});

		jButtonAddStudent.setText("Add Students");
		jButtonAddStudent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonAddStudentActionPerformed(evt);
			}
		});

		// Placeholder model; populateScheduledStudents replaces it with the register numbers of
		// the selected batch.
		jTableScheduled.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null }, },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jTableScheduled.setRowHeight(25);
		jTableScheduled.setRowSelectionAllowed(false);
		jScrollPane1.setViewportView(jTableScheduled);

		jButtonMarkAbsent.setText("Mark Absents");
		jButtonMarkAbsent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonMarkAbsentActionPerformed(evt);
			}
		});

		jPanel2.setBackground(new java.awt.Color(222, 246, 254));
		jPanel2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(1, 152, 44), 1, true));

		labelBDate.setFont(new java.awt.Font("Cantarell", 1, 15)); // NOI18N
		labelBDate.setForeground(new java.awt.Color(254, 254, 254));
		labelBDate.setText("jLabel7");

		labelBTime.setFont(new java.awt.Font("Cantarell", 1, 15)); // NOI18N
		labelBTime.setForeground(new java.awt.Color(254, 254, 254));
		labelBTime.setText("jLabel8");

		jLableStatus.setFont(new java.awt.Font("Cantarell", 1, 18)); // NOI18N
		jLableStatus.setForeground(new java.awt.Color(254, 254, 254));
		jLableStatus.setText("Status:");

		// Activate and Finish start hidden; the batch item handler shows one of them only in
		// client mode, according to the batch's is_current value.
		jButtonBatchActivate.setText("Activate");
		jButtonBatchActivate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBatchActivateActionPerformed(evt);
			}
		});

		jButtonBatchFinish.setText("Batch Exam Finish ");
		jButtonBatchFinish.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBatchFinishActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
				jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanel2Layout.createSequentialGroup().addComponent(labelBDate).addGap(135, 135, 135).addComponent(labelBTime)
										.addGap(0, 177, Short.MAX_VALUE))
								.addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLableStatus)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addComponent(jButtonBatchFinish, javax.swing.GroupLayout.PREFERRED_SIZE, 188, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(29, 29, 29).addComponent(jButtonBatchActivate)))
						.addContainerGap()));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanel2Layout.createSequentialGroup()
										.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(labelBDate).addComponent(labelBTime))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
										.addComponent(jLableStatus))
								.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
										.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jButtonBatchActivate)
												.addComponent(jButtonBatchFinish))))
						.addContainerGap()));

		jButtonDownloadQstn.setText("Download questions");
		jButtonDownloadQstn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonDownloadQstnActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(jPanel1Layout.createSequentialGroup()
								.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 640, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(46, Short.MAX_VALUE))
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
								.addContainerGap().addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
										.addGroup(jPanel1Layout.createSequentialGroup()
												.addComponent(batchComboList, javax.swing.GroupLayout.PREFERRED_SIZE, 264,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(jButtonDownloadQstn, javax.swing.GroupLayout.PREFERRED_SIZE,
														154, javax.swing.GroupLayout.PREFERRED_SIZE))

										.addGroup(javax.swing.GroupLayout.Alignment.LEADING,
												jPanel1Layout.createSequentialGroup()
														.addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(0, 19, Short.MAX_VALUE)))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(jButtonMarkAbsent, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(jButtonAddStudent, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addContainerGap(34, Short.MAX_VALUE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup().addGroup(
										jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jButtonDownloadQstn).addComponent(jButtonAddStudent))
										.addGap(7, 7, 7))
								.addComponent(batchComboList, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 36,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jButtonMarkAbsent).addComponent(jPanel2,
								javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18).addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 259, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(46, Short.MAX_VALUE)));

		desktopPane.add(jPanel1);
		jPanel1.setBounds(590, 180, 690, 490);

		jButtonRegisterStudent.setText("Student Registration");
		jButtonRegisterStudent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonRegisterStudentActionPerformed(evt);
			}
		});
		desktopPane.add(jButtonRegisterStudent);
		jButtonRegisterStudent.setBounds(370, 130, 200, 30);

		jButton6.setText("External");
		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});
		desktopPane.add(jButton6);
		jButton6.setBounds(380, 80, 180, 29);

		jButton3.setText("Attendance Report");
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		desktopPane.add(jButton3);
		jButton3.setBounds(180, 130, 180, 30);

		jMenuBar1.setPreferredSize(new java.awt.Dimension(164, 30));

		FileMenu.setText("File");

		exportSchoolRegistration.setText("Export School Registration Details");
		exportSchoolRegistration.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exportSchoolRegistrationActionPerformed(evt);
			}
		});
		FileMenu.add(exportSchoolRegistration);

		importSchoolRegistration.setText("Import School Registration Details");
		importSchoolRegistration.setEnabled(false);
		importSchoolRegistration.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				importSchoolRegistrationActionPerformed(evt);
			}
		});
		FileMenu.add(importSchoolRegistration);

		jSeparator2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		FileMenu.add(jSeparator2);

		exportFinal.setText("Export Batches & Schedule");
		exportFinal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exportFinalActionPerformed(evt);
			}
		});
		FileMenu.add(exportFinal);

		importFinal.setText("Import  Batches & Schedule");
		importFinal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				importFinalActionPerformed(evt);
			}
		});
		FileMenu.add(importFinal);

		jSeparator4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		FileMenu.add(jSeparator4);

		jMenuItem1.setText("Confirm Absentees");
		jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});
		FileMenu.add(jMenuItem1);

		menuFinalExport.setText("Final Export");
		menuFinalExport.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuFinalExportActionPerformed(evt);
			}
		});
		FileMenu.add(menuFinalExport);

		FileMenu.add(jSeparator1);

		jMenuExportFinal.setText("Export Final Status");
		jMenuExportFinal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuExportFinalActionPerformed(evt);
			}
		});
		FileMenu.add(jMenuExportFinal);

		jMenuImportFinal.setText("Import Final Status");
		jMenuImportFinal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuImportFinalActionPerformed(evt);
			}
		});
		FileMenu.add(jMenuImportFinal);

		jMenuBulkImport.setText("Bulk Import Final Status");
		jMenuBulkImport.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuBulkImportActionPerformed(evt);
			}
		});
		FileMenu.add(jMenuBulkImport);

		menuRepair.setText("Recover data");
		menuRepair.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuRepairActionPerformed(evt);
			}
		});
		FileMenu.add(menuRepair);

		jSeparator9.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		FileMenu.add(jSeparator9);

		exit.setText("Exit");
		exit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exitActionPerformed(evt);
			}
		});
		FileMenu.add(exit);

		jMenuBar1.add(FileMenu);

		UserMenu.setText("Settings");

		set_serverMenu.setText("Set this system for exams");
		set_serverMenu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				set_serverMenuActionPerformed(evt);
			}
		});
		UserMenu.add(set_serverMenu);

		jMenuItemManageAb.setText("Batch Re-scheduler");
		jMenuItemManageAb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItemManageAbActionPerformed(evt);
			}
		});
		UserMenu.add(jMenuItemManageAb);

		jMenuBar1.add(UserMenu);

		ReportsMenu.setText("Reports");

		menuRegistration.setText("Registration Statistics");
		menuRegistration.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuRegistrationActionPerformed(evt);
			}
		});
		ReportsMenu.add(menuRegistration);

		jSeparator7.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		ReportsMenu.add(jSeparator7);

		menuStatistics.setText("Appearance Statistics");
		menuStatistics.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuStatisticsActionPerformed(evt);
			}
		});
		ReportsMenu.add(menuStatistics);

		jSeparator6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		ReportsMenu.add(jSeparator6);

		attendance.setText("Attendance Register");
		attendance.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				attendanceActionPerformed(evt);
			}
		});
		ReportsMenu.add(attendance);

		jSeparator5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		ReportsMenu.add(jSeparator5);

		attendance1.setText("Absentees Register");
		attendance1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				attendance1ActionPerformed(evt);
			}
		});
		ReportsMenu.add(attendance1);

		jSeparator8.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		ReportsMenu.add(jSeparator8);

		marklist.setText("Marklist");

		menuIndividual.setText("Individual");
		menuIndividual.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuIndividualActionPerformed(evt);
			}
		});
		marklist.add(menuIndividual);

		menuConsolidation.setText("Consolidation");
		menuConsolidation.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				menuConsolidationActionPerformed(evt);
			}
		});
		marklist.add(menuConsolidation);

		ReportsMenu.add(marklist);

		jMenuBar1.add(ReportsMenu);

		LogMenu.setText("Log");

		StudentsLog.setText(" Students Log");
		StudentsLog.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				StudentsLogActionPerformed(evt);
			}
		});
		LogMenu.add(StudentsLog);

		InvigilatorLog.setText("Invigilator Log");
		InvigilatorLog.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				InvigilatorLogActionPerformed(evt);
			}
		});
		LogMenu.add(InvigilatorLog);

		jMenuItem2.setText("Report of 'Stop Exam'");
		jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItem2ActionPerformed(evt);
			}
		});
		LogMenu.add(jMenuItem2);

		jMenuBar1.add(LogMenu);

		setJMenuBar(jMenuBar1);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The desktop pane gets a fixed preferred size here; the constructor later resizes the
		// whole frame to the screen size.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addComponent(desktopPane, javax.swing.GroupLayout.PREFERRED_SIZE, 1498, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addComponent(desktopPane, javax.swing.GroupLayout.PREFERRED_SIZE, 1116, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(17, Short.MAX_VALUE)));

		pack();
	}

	/**
	 * Each report handler follows the same steps: dispose the open internal frames, size the new
	 * frame to the screen, add it to desktopPane and show it, so only one report is visible at a
	 * time.
	 */
	private void menuConsolidationActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		MarkSheetConsolidation mc = new MarkSheetConsolidation();
		mc.setSize(Variables.screenDimension);
		desktopPane.add(mc);
		mc.setVisible(true);
	}

	/**
	 * After a Yes, refuses once labs are confirmed; otherwise writes server status 0 and switches
	 * the open window to the client layout without a restart. importFinal is hidden and then shown
	 * again, so it ends up visible.
	 */
	private void set_serverMenuActionPerformed(java.awt.event.ActionEvent evt) {
		String message = "Settings are irreversible. Continue?";
		int showConfirmDialog = JOptionPane.showConfirmDialog(this, message, "Exit", JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {

			if (Constants.IS_LAB_CONFIRMED == 1) {
				JOptionPane.showMessageDialog(null, "You cannot forward this action in this computer");
			} else {
				// The constructor and the listeners treat any status but 1 as client mode, so 0
				// keeps the next start in client mode too.
				Variables.dbProcess.setIsServerStatus(0);
				set_serverMenu.setEnabled(false);
				jButtonMarkAbsent.setVisible(false);
				importFinal.setVisible(false);

				jButton3.setEnabled(false);
				jButtonRegisterStudent.setEnabled(false);
				jButtonAddStudent.setEnabled(false);
				jButtonMarkAbsent.setEnabled(false);
				jButtonLabs.setEnabled(false);
				importFinal.setVisible(true);
				exportFinal.setVisible(false);

				jPanelBatchForm.setVisible(false);
				jButtonLabs.setVisible(false);
				jPanelBatchForm.setVisible(false);
				// Reloads the batch list and next batch name so the client view shows the batches
				// already stored.
				populateBatchComboList();
				setBatchNameInTextBox();
				jButtonAddStudent.setEnabled(false);
				jButtonMarkAbsent.setEnabled(false);
				menuFinalExport.setVisible(false);
				jMenuItem1.setVisible(false);
				jButtonDownloadQstn.setVisible(false);

			}
		}
	}

	private void exitActionPerformed(java.awt.event.ActionEvent evt) {
		String message = "Do you want to exit?";
		int showConfirmDialog = JOptionPane.showConfirmDialog(this, message, "Exit", JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {
			System.exit(0);
		}
	}

	/**
	 * Same pattern as the other report handlers: existing internal frames are disposed before the
	 * attendance register frame is added.
	 */
	private void attendanceActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		L_AttendanceRegister d = new L_AttendanceRegister();
		d.setSize(Variables.screenDimension);
		desktopPane.add(d);
		d.show();
	}

	private void menuIndividualActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		MarkListIndividual mi = new MarkListIndividual();
		mi.setSize(Variables.screenDimension);
		desktopPane.add(mi);
		mi.setVisible(true);
	}

	/**
	 * Writes the four registration CSVs, asks for a target file, packs and encrypts them, then
	 * deletes eight CSV names from the export folder whether or not the save succeeded, so no
	 * plain copies of those names stay behind.
	 */
	private void exportSchoolRegistrationActionPerformed(java.awt.event.ActionEvent evt) {
		boolean flag = onExportBeforeExamClick();
		System.out.println("flag>>" + flag);
		if (flag) {
			// chooseFolder returns false on a cancelled dialog or a failed tar; then no message
			// appears, but the deletions below still run.
			if (chooseFolder("export", "school")) {
				JOptionPane.showMessageDialog(null, "Successfully Exported data ! ");
			}
			String temp = Variables.EXPORT_PATH;
			String tempf1 = temp + "/school_details.csv";
			String tempf2 = temp + "/strength_details.csv";
			String tempf3 = temp + "/students_details.csv";
			String tempf4 = temp + "/invigilators_details.csv";
			String tempf5 = temp + "/batches.csv";
			String tempf6 = temp + "/batch_questions.csv";
			String tempf7 = temp + "/batch_student.csv";
			String tempf8 = temp + "/student_registration.csv";

			// File.delete returns false for a name that is absent, so names that were never
			// written are passed over without error.
			new File(tempf1).delete();
			new File(tempf2).delete();
			new File(tempf3).delete();
			new File(tempf4).delete();
			new File(tempf5).delete();
			new File(tempf6).delete();
			new File(tempf7).delete();
			new File(tempf8).delete();

		}
	}

	/**
	 * Asks twice: the first dialog warns about students in no batch, the second lists each batch
	 * with its student count. Then questions are drawn and the batch setup is exported; only a
	 * successful export marks the setup exported in the database and locks batch editing.
	 */
	private void exportFinalActionPerformed(java.awt.event.ActionEvent evt) {
		String message = "Are you sure you want to proceed with this action? It will disable the creation of batches and schedules.";
		int notAllotedStudent = Variables.dbProcess.getStudentCountNotAllotedToAnyBatches();
		String detailedMsg = "";

		if (notAllotedStudent > 0) {
			message = notAllotedStudent + "  students have not been allotted to any batches. Are you sure you want to continue with this action?";
		}

		int showConfirmDialog = JOptionPane.showConfirmDialog(this, message, "Exit", JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {

			// Each map supplies batchName and count; the long run of trailing spaces widens each
			// line in the dialog.
			List<Map<String, String>> detailList = Variables.dbProcess.getStatusOfBatches();
			for (Map<String, String> detailMap : detailList) {
				detailedMsg = (detailedMsg + " " + detailMap.get("batchName") + "    :   " + detailMap.get("count")
						+ "   Students                                                       \n");
			}

			detailedMsg = detailedMsg + "\n\n\n Are you sure to continue";
			int showConfirm = JOptionPane.showConfirmDialog(this, detailedMsg, "Batches & Number of Students alloted ", JOptionPane.YES_NO_OPTION);
			if (showConfirm == JOptionPane.YES_OPTION) {
				// Questions are drawn before the export runs, so the batch_questions.csv packed by
				// exportData holds this new draw.
				if (allocateQuestionsToBatches()) {
					if (exportData()) {
						Variables.dbProcess.updateExportStatus();
						jButtonAddStudent.setEnabled(false);
						jButtonRegisterStudent.setEnabled(false);
						setBatchExportSettings();
					} else {
						System.err.println("Export Error.....");
					}
				} else {
					JOptionPane.showMessageDialog(null, "Error on scheduling question. Please try again ! ");
				}
			}
		}
	}

	/**
	 * Exports only batch_student.csv, packs it with chooseFolderFinalStatus, then deletes the
	 * plain CSV. Returns false when the database export fails, in which case nothing is packed or
	 * deleted, and also when the save dialog is cancelled.
	 */
	public boolean exportFinalStatus() {
		boolean flag;
		flag = onExportAfterExamFinalClick();
		if (flag) {
			if (chooseFolderFinalStatus("export", "final")) {
				JOptionPane.showMessageDialog(null, "Successfully Exported data ! ");
			} else {
				flag = false;
			}

			String temp = Variables.EXPORT_PATH;
			String tempf6 = temp + "/batch_student.csv";

			new File(tempf6).delete();
		}
		return flag;
	}

	/**
	 * Same shape as exportFinalStatus for the seven batch-setup CSVs that createTar packs at level
	 * 1; the plain files are deleted even when the save dialog was cancelled.
	 */
	public boolean exportData() {
		boolean flag;
		flag = onExportAfterExamClick();
		if (flag) {
			if (chooseFolder("export", "final")) {
				JOptionPane.showMessageDialog(null, "Successfully Exported data ! ");
			} else {
				flag = false;
			}

			String temp = Variables.EXPORT_PATH;
			String tempf6 = temp + "/lab_settings.csv";
			String tempf7 = temp + "/lab_master.csv";
			String tempf8 = temp + "/batches.csv";
			String tempf9 = temp + "/batch_student.csv";
			String tempf10 = temp + "/batch_questions.csv";
			String tempf11 = temp + "/invigilators_details.csv";
			String tempf12 = temp + "/student_registration.csv";

			new File(tempf6).delete();
			new File(tempf7).delete();
			new File(tempf8).delete();
			new File(tempf9).delete();
			new File(tempf10).delete();
			new File(tempf11).delete();
			new File(tempf12).delete();

		}
		return flag;
	}

	/**
	 * On a completed batch import, hides Mark Absents and writes server status 0 so this system
	 * stays in client mode.
	 */
	private void importFinalActionPerformed(java.awt.event.ActionEvent evt) {
		if (chooseFolder("import", "final")) {
			jButtonMarkAbsent.setVisible(false);
			Variables.dbProcess.setIsServerStatus(0);
		}
	}

	/**
	 * The result is ignored because chooseFolder shows its own messages; the menu item is also
	 * disabled in initComponents.
	 */
	private void importSchoolRegistrationActionPerformed(java.awt.event.ActionEvent evt) {
		chooseFolder("import", "school");
	}

	private void menuStatisticsActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		ImportStatistics is = new ImportStatistics();
		is.setSize(Variables.screenDimension);
		desktopPane.add(is);
		is.setVisible(true);
	}

	private void formWindowGainedFocus(java.awt.event.WindowEvent evt) {
	}

	private void InvigilatorLogActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void StudentsLogActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		StudentLog sl = new StudentLog();
		desktopPane.add(sl);
		sl.setSize(Variables.screenDimension);
		sl.setVisible(true);
	}

	private void menuRegistrationActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		RegisterNumberRange rnr = new RegisterNumberRange();
		rnr.setSize(Variables.screenDimension);
		desktopPane.add(rnr);
		rnr.setVisible(true);

	}

	/**
	 * Builds a fresh read-only model on each call from the selected labs, reading the keys text,
	 * description and year. Setting a new model recreates the table columns, so the widths set in
	 * initComponents no longer apply.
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
		selected_labs.setModel(model);
	}

	/**
	 * Asks for confirmation before onMenuFinalExportClick deletes and rewrites the result file and
	 * starts the export script.
	 */
	private void menuFinalExportActionPerformed(java.awt.event.ActionEvent evt) {
		String message = "Do you want to continue?";
		int showConfirmDialog = JOptionPane.showConfirmDialog(this, message, "Exit", JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {
			onMenuFinalExportClick();
		}
	}

	/**
	 * Opens the same attendance confirmation screen as the Mark Absents button.
	 */
	private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		AttendanceConfirmation ac = new AttendanceConfirmation();
		ac.setSize(Variables.screenDimension);
		desktopPane.add(ac);
		ac.setVisible(true);
	}

	private void attendance1ActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		L_AbsenteesRegister ac = new L_AbsenteesRegister();
		ac.setSize(Variables.screenDimension);
		desktopPane.add(ac);
		ac.setVisible(true);
	}

	private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		L_StopExamReason ser = new L_StopExamReason();
		ser.setSize(Variables.screenDimension);
		desktopPane.add(ser);
		ser.setVisible(true);
	}

	private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
		onMenuFinalExportClick();
	}

	/**
	 * Confirmation comes first because repair_crashed may run an external script and then exit the
	 * application.
	 */
	private void menuRepairActionPerformed(java.awt.event.ActionEvent evt) {
		String message = "Do you want to continue?";
		int showConfirmDialog = JOptionPane.showConfirmDialog(this, message, "Exit", JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {
			repair_crashed();

		}

	}

	/**
	 * LabSelection opens as its own window, not inside desktopPane, so closeFrames only clears the
	 * report frames behind it.
	 */
	private void jButtonLabsActionPerformed(java.awt.event.ActionEvent evt) {

		closeFrames();
		LabSelection LS = new LabSelection();
		LS.setSize(Variables.screenDimension);
		LS.setVisible(true);

		// windowClosing fires when the user closes the LabSelection window, not when its code
		// disposes it; then labs and settings are reloaded and, if labs are now confirmed, the
		// batch form is revealed.
		LS.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.out.println("Window Closed");
				getLabsData();
				setLabSettings();
				jTextBName.setEnabled(true);
				if (Constants.IS_LAB_CONFIRMED == 1) {
					jButtonLabs.setVisible(false);
					jButton1BatchSave.setVisible(true);
					jComboTime.setEnabled(true);
					jTextBDate.setEnabled(true);
					jPanelBatchForm.setVisible(true);
				}

				// The next batch name is proposed whether or not labs were confirmed.
				setBatchNameInTextBox();
			}
		});
	}

	/**
	 * Rebuilds the combo and labDDLIndexMap together from getBatchList: position 0 is 'Select'
	 * mapped to 0, and each named batch takes the next position mapped to its batch_id. Afterwards
	 * the date and time labels show the batch at the stored position.
	 */
	public void populateBatchComboList() {
		System.err.println("---------------------------------------------Asss");
		batchComboList.removeAllItems();
		List<Map<String, String>> dataList = Variables.dbProcess.getBatchList();
		
		String name;
		int i = 0;
		// Adding the first item to the emptied combo makes it the selection, so the item listener
		// runs for position 0 while the list is being rebuilt.
		batchComboList.addItem("Select");
		labDDLIndexMap.put(i, 0);
		for (Map<String, String> map : dataList) {
			i++;
			name = map.get("batch_name");
			// Rows with a null batch_name are not listed, but i still advances, so after the loop
			// i counts every row returned.
			if (name != null) {
				batchComboList.addItem(name);
				labDDLIndexMap.put(i, Integer.valueOf(map.get("batch_id")));
			}
		}

		// Looks up the batch at the remembered position Variables.SelectedBatchForSchedule; the
		// date and time labels below come from it.
		Map<String, String> labData = Variables.dbProcess.getBatchFromBatchID(labDDLIndexMap.get(Variables.SelectedBatchForSchedule));
		// With no rows returned the date and time labels are cleared and the student table keeps
		// its current content.
		if (i != 0) {
			populateScheduledStudents();
			labelBDate.setText(labData.get("date"));
			if (labData.get("time_index") != null) {
				// time_index is stored as text; 2 shows Afternoon and any other number Forenoon.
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
	 * Converts the typed dd/MM/yyyy date to yyyy/MM/dd, so '07/09/yyyy' becomes 'yyyy/09/07', and
	 * stores the combo position as time_index, so 'Please select' is saved as 0. Text that does
	 * not parse throws DateTimeParseException before insertBatch runs, and nothing is saved.
	 */
	private void jButton1BatchSaveActionPerformed(java.awt.event.ActionEvent evt) {

		jButtonAddStudent.setEnabled(false);
		String batchDate = jTextBDate.getText();
		String batchName = jTextBName.getText();
		String storedDate = convertDateFormat(batchDate, "dd/MM/yyyy", "yyyy/MM/dd");

		int timeIndex = jComboTime.getSelectedIndex();

		// insertBatch reports success as a boolean; on false the typed name and date are put back
		// for another try.
		if (Variables.dbProcess.insertBatch(batchName, storedDate, timeIndex)) {
			Variables.dbProcess.getMaxBatchId();
			try {
				// Name first, then list, so the form already offers the following batch number
				// when the success message appears.
				setBatchNameInTextBox();
				populateBatchComboList();
				JOptionPane.showMessageDialog(null, "Batch Created Successfully");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			JOptionPane.showMessageDialog(null, "Error !, Please try agian");
			jTextBName.setText(batchName);
			// restore the date as typed (dd/MM/yyyy) so a retry can be parsed again
			jTextBDate.setText(batchDate);
		}
	}

	/**
	 * Handles only SELECTED events. Stores the position, name and mapped batch id in Variables for
	 * other screens, sets the button states from the position and the mode, then for a real batch
	 * reloads its students, date and time and, in client mode, colours the status panel by
	 * is_current.
	 */
	private void batchComboListItemStateChanged(java.awt.event.ItemEvent evt) {
		int isServer = Variables.dbProcess.getIsServer();
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			// This stored position is what populateBatchComboList and the activate and finish
			// handlers look up in labDDLIndexMap.
			Variables.SelectedBatchForSchedule = batchComboList.getSelectedIndex();
			Object selectedItem = batchComboList.getItemAt(batchComboList.getSelectedIndex());

			if (selectedItem != null && selectedItem instanceof String) {
				Variables.selectedBatchName = (String) selectedItem;
				// A position with no map entry leaves Variables.selectedBatchID at its previous
				// value.
				if (labDDLIndexMap.get(Variables.SelectedBatchForSchedule) != null) {
					Variables.selectedBatchID = labDDLIndexMap.get(Variables.SelectedBatchForSchedule);
				}

				System.err.println("---BatchID-:" + Variables.selectedBatchID);
				if (batchComboList.getSelectedIndex() == 0 || Variables.dbProcess.getBatchExportStatus(Variables.selectedBatchID) == 1) {
					System.err.println("Hiding");
				}

				// Position 0 is 'Select': the student count is reset so Activate stays refused,
				// and the download, absentee and add buttons are disabled.
				if (batchComboList.getSelectedIndex() == 0) {
					numberOfstudentInaBatch = 0;
					System.err.println("Selected Index 0---------------");
					jButtonDownloadQstn.setEnabled(false);
					jButtonMarkAbsent.setEnabled(false);
					jButtonAddStudent.setEnabled(false);
				} else if (isServer != 1) {

					// In client mode absentee marking and student adding stay disabled after a
					// real batch is picked.
					jButtonMarkAbsent.setEnabled(false);
					jButtonAddStudent.setEnabled(false);
				} else {
					jButtonDownloadQstn.setEnabled(true);
					jButtonMarkAbsent.setEnabled(true);
				}

				try {
					System.err.println(".............." + labDDLIndexMap.get(Variables.SelectedBatchForSchedule));

					// Map value 0 belongs to the 'Select' entry, so only a real batch id reloads
					// its details.
					if ((labDDLIndexMap.get(Variables.SelectedBatchForSchedule) != null) && (labDDLIndexMap.get(Variables.SelectedBatchForSchedule) != 0)) {
						populateScheduledStudents();
						Map<String, String> labData = Variables.dbProcess.getBatchFromBatchID(labDDLIndexMap.get(Variables.SelectedBatchForSchedule));
						labelBDate.setText(labData.get("date"));
						if (isServer != 1) {
							// is_current codes: 1 is active (green panel, Finish shown), 2 is
							// finished (dark grey, no buttons), anything else is not started
							// (light grey, Activate shown). A null value makes Integer.valueOf
							// throw, and the outer catch prints it.
							if (Integer.valueOf(labData.get("is_current")) == 1) {
								jPanel2.setBackground(Color.decode("#37A429"));
								jButtonBatchActivate.setVisible(false);
								jButtonBatchFinish.setVisible(true);
								setBatchStatusText("Active");
							} else if (Integer.valueOf(labData.get("is_current")) == 2) {
								jPanel2.setBackground(Color.DARK_GRAY);
								jButtonBatchActivate.setVisible(false);
								jButtonBatchFinish.setVisible(false);
								setBatchStatusText("Finished");
							} else {
								jPanel2.setBackground(Color.LIGHT_GRAY);
								jButtonBatchActivate.setVisible(true);
								jButtonBatchFinish.setVisible(false);
								setBatchStatusText("");
							}
						} else {
							// Server mode never shows Activate or Finish; those steps belong to
							// the client.
							jButtonBatchActivate.setVisible(false);
							jButtonBatchFinish.setVisible(false);
						}

						if (labData.get("time_index") != null) {
							labelBTime.setText(getTimeFromIndex(Integer.valueOf(labData.get("time_index"))));
						} else {
							labelBTime.setText("");
						}
					}

					// Final overrides: clients and exported setups never allow Add Students, even
					// if populateScheduledStudents just enabled it.
					if (isServer != 1) {
						jButtonAddStudent.setEnabled(false);
					}

					if (Constants.IS_BATCH_EXPORTED == 1) {
						jButtonAddStudent.setEnabled(false);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only 2 maps to Afternoon; 0, 1 and any other value read as Forenoon, so a batch saved with
	 * 'Please select' shows Forenoon.
	 */
	public String getTimeFromIndex(int index) {

		if (index == 2) {
			return "Afternoon";
		} else {
			return "Forenoon";
		}

	}

	/**
	 * Fills the student table for Variables.selectedBatchID with rows numbered from 1 and records
	 * the row count for the Activate check. Status 2 shows Absent, 10 shows Rescheduled, other
	 * codes show blank, and exam_status 1 replaces any of these with Attended.
	 */
	public void populateScheduledStudents() {

		String[] columnNames = { "#", "Register Number", "Status" };

		DefaultTableModel model = new DefaultTableModel(null, columnNames) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		jTableScheduled.getColumnModel();

		List<Map<String, String>> scheduledStudents = Variables.dbProcess.getScheduledBatchStudents(Variables.selectedBatchID);
		numberOfstudentInaBatch = scheduledStudents.size();
		int i = 1;
		boolean has_student = false;
		for (Map<String, String> labData : scheduledStudents) {
			System.err.println();
			has_student = true;
			String status = " ";
			// Example: status 2 together with exam_status 1 shows Attended, because the exam check
			// runs last.
			if (Integer.valueOf(labData.get("status")) == 2) {
				status = "Absent";
			} else if (Integer.valueOf(labData.get("status")) == 10) {
				status = "Rescheduled";
			}

			if (Integer.valueOf(labData.get("exam_status")) == 1) {
				status = "Attended";
			}
			Object[] rowData = { i, labData.get("register_number"), status };
			model.addRow(rowData);
			i++;
		}

		jTableScheduled.setModel(model);

		// i is still 1 only when no rows were added, so an empty batch never offers Activate.
		if (i == 1 ) {
			jButtonBatchActivate.setVisible(false);
		}

		// Add Students is enabled only for a real batch whose export status is not 1; id 0 means
		// nothing is selected.
		if (Variables.dbProcess.getBatchExportStatus(Variables.selectedBatchID) == 1) {
			jButtonAddStudent.setEnabled(false);
		} else if (Variables.selectedBatchID == 0) {
			jButtonAddStudent.setEnabled(false);
		} else {
			jButtonAddStudent.setEnabled(true);
		}

	}

	/**
	 * Opens the registration form as a separate window, outside desktopPane, so closeFrames does
	 * not affect it.
	 */
	private void jButtonRegisterStudentActionPerformed(java.awt.event.ActionEvent evt) {
		B_NumberOfStudents bnos = new B_NumberOfStudents();
		bnos.setSize(Variables.screenDimension);
		bnos.setVisible(true);
	}

	/**
	 * Opens StudentSchedule as a separate window; when this frame is shown again, componentShown
	 * reloads the student table if Variables.JframeID is 1.
	 */
	private void jButtonAddStudentActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			Variables.ch.setVisible(false);
			StudentSchedule SC = new StudentSchedule();
			SC.setSize(Variables.screenDimension);
			SC.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void batchComboListActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Opens the attendance confirmation screen inside desktopPane, the same screen as the Confirm
	 * Absentees menu item.
	 */
	private void jButtonMarkAbsentActionPerformed(java.awt.event.ActionEvent evt) {
		System.err.println("-------------" + Variables.currentBatchID);
		closeFrames();
		AttendanceConfirmation ac = new AttendanceConfirmation();
		ac.setSize(Variables.screenDimension);
		desktopPane.add(ac);
		ac.setVisible(true);
		System.err.println("-------------" + Variables.currentBatchID);
	}

	/**
	 * Writes each question image of the selected batch into a landscape A4 PDF at
	 * REPORT_PATH/questions.pdf, each preceded by a centred header of exam and batch name, then
	 * opens it with the desktop's default viewer. An existing file of that name is overwritten.
	 */
	private void jButtonDownloadQstnActionPerformed(java.awt.event.ActionEvent evt) {
		List<Integer> questionList = Variables.dbProcess.getQuestionByBatchID(Variables.selectedBatchID);

		Document document = new Document(PageSize.A4.rotate());
		try {
			PdfWriter.getInstance(document, new FileOutputStream(Variables.REPORT_PATH + "/questions.pdf"));
			document.open();
			for (Integer questionId : questionList) {
				try {
					Blob imageBlob = Variables.dbProcess.getPracticalquestionBlob(questionId);
					// JDBC Blob positions start at 1, so reading from 1 for the blob's full length
					// takes the whole image.
					byte[] imageData = imageBlob.getBytes(1, (int) imageBlob.length());

					ImageIO.read(new java.io.ByteArrayInputStream(imageData));

					Image image = Image.getInstance(imageData);

					try {
						Paragraph header = new Paragraph(Constants.EXAM_NAME + " -" + Variables.selectedBatchName);
						header.setAlignment(Element.ALIGN_CENTER);
						document.add(header);
					} catch (DocumentException e) {
						e.printStackTrace();
					}

					document.add(image);
				} catch (Exception e) {
					// A failure on one question is printed and that question is left out, so the
					// PDF can hold fewer images than questionList has ids.
					e.printStackTrace();
				}

			}

			// The PDF is complete only after close, which is why closing comes before the viewer
			// is opened.
			document.close();

			// Without desktop support the PDF is still written but not opened.
			if (Desktop.isDesktopSupported()) {
				try {
					File myFile = new File(Variables.REPORT_PATH + "/questions.pdf");
					if (myFile.exists()) {
						Desktop.getDesktop().open(myFile);
					}
				} catch (IOException ex) {

				}
			}

			System.out.println("PDF created successfully.");
		} catch (DocumentException | java.io.IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike onAddInvigilatorClick, this adds the frame without sizing it to the screen or closing
	 * other frames.
	 */
	private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
		Create_Invigilator_Internal cii = new Create_Invigilator_Internal();
		desktopPane.add(cii);
		cii.setVisible(true);
	}

	/**
	 * Opens the attendance register as a separate window; when the user closes it, the lab table
	 * is reloaded and the window hidden.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		AttendanceRegister register = new AttendanceRegister();
		register.setSize(Variables.screenDimension);
		register.setVisible(true);

		register.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.out.println("Window Closed ");
				getLabsData();
				register.setVisible(false);
			}
		});
	}

	/**
	 * Three checks in order: the batch must have students counted by the last
	 * populateScheduledStudents call, no batch may already be current, and the user must confirm.
	 * The id comes from labDDLIndexMap at the stored combo position, and its is_current becomes 1.
	 */
	private void jButtonBatchActivateActionPerformed(java.awt.event.ActionEvent evt) {
		System.err.println("Number Of students:" + numberOfstudentInaBatch);

		if (numberOfstudentInaBatch == 0) {
			JOptionPane.showMessageDialog(null, "No students were added to the batch. ");
		} else if (Variables.dbProcess.getCurrentBatchCount() >= 1) {
			// At most one batch may be current at a time, and this is checked before the
			// confirmation dialog.
			JOptionPane.showMessageDialog(null, "You cannot activate two batches simultaneously. Please finish the active batch before proceeding. ");

		} else {
			int showConfirmDialog = JOptionPane.showConfirmDialog(this, "Are you sure to activate this batch? ", "Exit", JOptionPane.YES_NO_OPTION);
			if (showConfirmDialog == JOptionPane.YES_OPTION) {
				if (Variables.dbProcess.updateIsCurrentStatusInBatch(labDDLIndexMap.get(Variables.SelectedBatchForSchedule), 1)) {
					jPanel2.setBackground(Color.decode("#37A429"));
					jButtonBatchFinish.setVisible(true);
					jButtonBatchActivate.setVisible(false);
				}
			}
		}
	}

	/**
	 * After confirmation sets is_current to 2; the panel turns dark grey and Finish hides. The
	 * status label keeps its old text until the batch is selected again.
	 */
	private void jButtonBatchFinishActionPerformed(java.awt.event.ActionEvent evt) {
		int showConfirmDialog = JOptionPane.showConfirmDialog(this, "Are you sure to finish the exam of this batch? ", "Exit", JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {

			// Uses the same position-to-id lookup as activation, so the batch finished is the one
			// currently picked in the combo.
			if (Variables.dbProcess.updateIsCurrentStatusInBatch(labDDLIndexMap.get(Variables.SelectedBatchForSchedule), 2)) {
				jPanel2.setBackground(Color.DARK_GRAY);
				jButtonBatchFinish.setVisible(false);

			}
		}
	}

	/**
	 * Disposes the internal frames and opens the re-scheduler as a separate window at screen size.
	 */
	private void jMenuItemManageAbActionPerformed(java.awt.event.ActionEvent evt) {
		closeFrames();
		Variables.ch.setVisible(false);
		JFrameAbManager AbManager = new JFrameAbManager();
		AbManager.setSize(Variables.screenDimension);
		AbManager.setVisible(true);
	}

	/**
	 * Confirms, then runs exportFinalStatus, which shows its own success message; the returned
	 * result is not acted on here.
	 */
	private void jMenuExportFinalActionPerformed(java.awt.event.ActionEvent evt) {
		int showConfirmDialog = JOptionPane.showConfirmDialog(this, "Are you sure you want to proceed with this action?", "Exit",
				JOptionPane.YES_NO_OPTION);
		if (showConfirmDialog == JOptionPane.YES_OPTION) {
			if (exportFinalStatus()) {

			}
		}

	}

	/**
	 * Single-file import of a final status package, with the same steps as each file of the bulk
	 * import.
	 */
	private void jMenuImportFinalActionPerformed(java.awt.event.ActionEvent evt) {
		chooseFolderFinalStatus("import", "final");
	}

	/**
	 * Same import as the single-file menu, but the dialog allows selecting several .itx files at
	 * once.
	 */
	private void jMenuBulkImportActionPerformed(java.awt.event.ActionEvent evt) {

		chooseFolderBulk("import", "final", 1);
	}

	/**
	 * Imports final status packages one file at a time: decrypt, empty the temp table, extract
	 * into the import folder, load batch_student.csv into the temp table, then copy it into the
	 * batch tables with insertBatchAndRegisterNumberandStatus. Returns false for a cancelled
	 * dialog or an empty selection; any function but import, or any level but final, returns true
	 * without loading anything.
	 */
	public boolean chooseFolderBulk(String function, String level, int isBulk) {
		boolean flag = true;
		JFileChooser chooser;
		chooser = new JFileChooser();
		chooser.setMultiSelectionEnabled(true);
		String choosertitle = "Please select the folder";
		chooser.setCurrentDirectory(new File(Variables.REPORT_PATH));
		chooser.setDialogTitle(choosertitle);
		chooser.setAcceptAllFileFilterUsed(false);
		FileFilter filter1 = new ExtensionFileFilter("TALVALIX", "itx");
		chooser.setFileFilter(filter1);
		if (function.equalsIgnoreCase("import")) {
			// gets files to import
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				try {

					if (level.equalsIgnoreCase("final")) {

						System.err.println("INSiDE FINAL");
						System.err.println("---");
						File[] files = chooser.getSelectedFiles();
						if (files.length >= 1) {
							JOptionPane.showMessageDialog(null, "Number of file(s) selected: " + files.length);

							for (int i = 0; i < files.length; i++) {
								String filenameDec = CipherExample.decryptFile(files[i].toString());

								// Emptied for each file, so rows from one package are never
								// carried into the copy step of the next.
								Variables.dbProcess.truncateTempTableForFinalStatusImport();
								// A file that fails to extract or to load is passed over without a
								// message, and the loop moves on to the next file.
								if (uncompressTarFileForImport(filenameDec)) {
									System.err.println("-----------------------------");
									new File(filenameDec).delete();
									if (onImportAfterFinalStatusExamClick(Variables.IMPORT_PATH)) {
										List<Map<String, String>> batchStudentList = Variables.dbProcess.getTempBatchStudentList();
										int rows_affected = Variables.dbProcess.insertBatchAndRegisterNumberandStatus(batchStudentList);
										// rows_affected is the number of rows the copy step
										// reports; 0 shows a wrong-details message for that file.
										if (rows_affected >= 1) {
											JOptionPane.showMessageDialog(null, "Final Details  imported successfully");
											flag = true;
											menuConsolidation.setEnabled(true);

											String temp = Variables.IMPORT_PATH;
											String tempf1 = temp + "/batch_student.csv";

											new File(tempf1).delete();
										} else {
											JOptionPane.showMessageDialog(null, "The file contains wrong  details");
										}

									}
								}
							}
						} else {
							JOptionPane.showMessageDialog(null, "No file(s) Selected  : ");
							return false;
						}

					} else {
						return flag;
					}
				} catch (Exception e) {
					// An exception stops the remaining files and returns the current flag, which
					// is still true since nothing in the loop sets it false.
					e.printStackTrace();

					return flag;
				}

			} else {
				System.out.println("No Selection ");
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Draws three year-1 and three year-2 lab ids for each batch and replaces the batch_questions
	 * rows with them. Both lab lists need more than three ids and at least one batch must exist;
	 * otherwise nothing changes and true is still returned. Any exception returns false, and since
	 * truncation comes first, a failure midway can leave only some batches with questions.
	 */
	public boolean allocateQuestionsToBatches() {
		boolean status = true;
		try {
			List<Integer> yearOneLabList = Variables.dbProcess.getLabIDs(1);
			List<Integer> yearTwoLabList = Variables.dbProcess.getLabIDs(2);

			List<Integer> batchIDList = Variables.dbProcess.getBatchIDList();
			int numberOfBatches = batchIDList.size();

			if ((yearOneLabList.size() > 3 && yearTwoLabList.size() > 3) && numberOfBatches > 0) {

				// Example: 2 batches and year-one ids [4, 7, 9, 12] give two arrays such as [9, 4,
				// 12] and [7, 12, 9]; an id can repeat across batches but not within one array.
				List<Integer[]> randomSelectionsYearOne = generateRandomSelections(yearOneLabList, numberOfBatches);
				List<Integer[]> randomSelectionsYearTwo = generateRandomSelections(yearTwoLabList, numberOfBatches);

				Variables.dbProcess.truncateBatchQuestion();
				int batchIndex = 0;
				// The k-th selection goes to batchIDList.get(k); generateRandomSelections returns
				// exactly numberOfBatches arrays, so the index stays in range.
				for (Integer[] labId : randomSelectionsYearOne) {

					System.out.println(Arrays.toString(labId));
					for (int i = 0; i < labId.length; i++) {
						// The first argument is the year, 1 here and 2 in the loop below.
						Variables.dbProcess.insertBatchQuestion(1, labId[i], batchIDList.get(batchIndex));
					}
					batchIndex++;
				}

				batchIndex = 0;
				for (Integer[] labId : randomSelectionsYearTwo) {

					System.out.println(Arrays.toString(labId));
					for (int i = 0; i < labId.length; i++) {
						Variables.dbProcess.insertBatchQuestion(2, labId[i], batchIDList.get(batchIndex));
					}
					batchIndex++;
				}
			}
		} catch (Exception e) {
			status = false;
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Returns n arrays, each holding the first three elements after a fresh shuffle, so one array
	 * never takes the same list position twice. The caller's list is left reordered, a list with
	 * fewer than three elements throws IndexOutOfBoundsException, and n of 0 returns an empty
	 * list.
	 */
	public static List<Integer[]> generateRandomSelections(List<Integer> numberList, int n) {
		List<Integer[]> result = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			Collections.shuffle(numberList); // Shuffle the list to ensure randomness
			Integer[] selection = { numberList.get(0), numberList.get(1), numberList.get(2) };
			result.add(selection);
		}
		return result;
	}

	/**
	 * Example: 11:59 returns 1, while 12:00 exactly returns 2 because isBefore is strict.
	 */
	public static int classifyTime() {
		// Get the current time
		LocalTime currentTime = LocalTime.now();

		// Define the boundary time (12:00)
		LocalTime boundaryTime = LocalTime.of(12, 0);

		// Compare current time with the boundary time
		if (currentTime.isBefore(boundaryTime)) {
			return 1; // Forenoon
		} else {
			return 2; // Afternoon
		}
	}

	/**
	 * Position 0 is the 'Please select' entry.
	 */
	public void resetBatchTimeCombo() {
		jComboTime.setSelectedIndex(0);
	}

	public void resetBatchForm() {
		jTextBName.setText("");
	}

	/**
	 * Throws DateTimeParseException when dateString does not match sourceFormat; with dd and MM
	 * each needing two digits, text like '5/3/yyyy' fails against dd/MM/yyyy.
	 */
	public static String convertDateFormat(String dateString, String sourceFormat, String targetFormat) {
		// Parse the date using the source format
		LocalDate date = LocalDate.parse(dateString, DateTimeFormatter.ofPattern(sourceFormat));

		// Format the date using the target format
		return date.format(DateTimeFormatter.ofPattern(targetFormat));
	}

	/**
	 * Tries the database repair first; only when it does not return 'OK', in any letter case, does
	 * it run ./recover-data.sh from the working directory, print its output, report the recovered
	 * record count and exit the application once the script's output ends.
	 */
	public void repair_crashed() {
		String result = Variables.dbProcess.repair_solution1();
		System.out.println(result);

		if (result.equalsIgnoreCase("OK")) {
			JOptionPane.showMessageDialog(null, "Recover Successfull");

		} else {
			String command = "./recover-data.sh";
			try {
				Process p = Runtime.getRuntime().exec(command);
				System.out.println("exec");

				DataInputStream ls_in = new DataInputStream(p.getInputStream());
				System.out.println("" + ls_in.toString().length());

				String ls_str;

				try {
					// readLine returns one line of the script's output per call and null when the
					// stream ends.
					while ((ls_str = ls_in.readLine()) != null) {
						System.out.println(ls_str);
						if (ls_str.contains("Data records: ")) {
							// 'Data records: ' is 14 characters, so substring(14) keeps the text
							// after it; a line 'Data records: 120' shows 120.
							JOptionPane.showMessageDialog(null, "Recover Successful.\nNo. of Records Recovered :" + ls_str.substring(14, ls_str.length()));
						}
					}
					// The exit comes only after the output stream closes, and is skipped if
					// reading throws an IOException.
					System.exit(0);
				} catch (java.io.IOException e) {
				}
			} catch (Exception e) {
				// A failure to start the script is only printed; no dialog tells the user.
				System.out.println(e.toString());
			}
		}
	}

	/**
	 * Deletes any earlier file so the database export writes a fresh <school_code>_2023.csv, then
	 * starts ./pbhavanexport.sh without waiting for it. A failed export is reported and starts
	 * nothing; the success message is shown even if the script could not be started.
	 */
	public void onMenuFinalExportClick() {

		String school_code = Variables.dbProcess.get_schoolCode();
		String f = "/opt/mathlab/pbhavan/" + school_code + "_2023.csv";
		new File(f).delete();
		if (!Variables.dbProcess.export_final_pbhavan(f)) {
			JOptionPane.showMessageDialog(null, "Export failed. Please try again ! ");
			return;
		}
		// A relative command path resolves against the JVM's working directory, not against this
		// class's location.
		String command = "./pbhavanexport.sh";
		try {
			System.out.println("\nexec pbhavanexport.sh\n");
			Runtime.getRuntime().exec(command);
		} catch (Exception e) {

		}
		JOptionPane.showMessageDialog(null, "Successfully Exported data ! ");
	}

	/**
	 * Deletes, then regenerates through export_final, the seven batch-setup CSVs in the order
	 * createTar packs them. Deleting first means a file the database export does not write is
	 * missing rather than stale, so createTar fails instead of packing an old copy.
	 */
	public boolean onExportAfterExamClick() {
		String f8, f9, f10, f11, f12, f13, f14;
		f8 = Variables.EXPORT_PATH + "/batches.csv";
		f9 = Variables.EXPORT_PATH + "/batch_student.csv";
		f10 = Variables.EXPORT_PATH + "/batch_questions.csv";
		f11 = Variables.EXPORT_PATH + "/lab_settings.csv";
		f12 = Variables.EXPORT_PATH + "/lab_master.csv";
		f13 = Variables.EXPORT_PATH + "/invigilators_details.csv";
		f14 = Variables.EXPORT_PATH + "/student_registration.csv";

		new File(f8).delete();
		new File(f9).delete();
		new File(f10).delete();
		new File(f11).delete();
		new File(f12).delete();
		new File(f13).delete();
		new File(f14).delete();

		boolean flag = Variables.dbProcess.export_final(f8, f9, f10, f11, f12, f13, f14);
		return flag;

	}

	/**
	 * Single-file version of onExportAfterExamClick for batch_student.csv only, deleted first for
	 * the same reason.
	 */
	public boolean onExportAfterExamFinalClick() {
		String f8;
		f8 = Variables.EXPORT_PATH + "/batch_student.csv";

		new File(f8).delete();
		boolean flag = Variables.dbProcess.export_final_Staus(f8);
		return flag;

	}

	/**
	 * Loads the four school CSVs from importFolder through import_student_registration and returns
	 * its result.
	 */
	public boolean onImportBeforeExamClick(String importFolder) {
		String f1, f2, f3, f4, f5;
		boolean flag = false;
		f1 = importFolder + "/school_details.csv";
		f2 = importFolder + "/strength_details.csv";
		f3 = importFolder + "/students_details.csv";
		f4 = importFolder + "/invigilators_details.csv";

		f5 = importFolder + "/student_registration.csv";
		flag = Variables.dbProcess.import_student_registration(f1, f2, f3, f4);
		return flag;
	}

	/**
	 * The arguments pass lab_master before lab_settings, the reverse of the order
	 * onExportAfterExamClick uses for export_final.
	 */
	public boolean onImportAfterExamClick(String importFolder) {
		String f8, f9, f10, f11, f12, f13, f14;
		boolean flag = false;
		f8 = importFolder + "/batches.csv";
		f9 = importFolder + "/batch_student.csv";
		f10 = importFolder + "/batch_questions.csv";
		f11 = importFolder + "/lab_master.csv";
		f12 = importFolder + "/lab_settings.csv";
		f13 = importFolder + "/invigilators_details.csv";
		f14 = importFolder + "/student_registration.csv";
		flag = Variables.dbProcess.import_final_data(f8, f9, f10, f11, f12, f13, f14);
		return flag;
	}

	/**
	 * Loads batch_student.csv from importFolder into the temp table that the import callers then
	 * read with getTempBatchStudentList.
	 */
	public boolean onImportAfterFinalStatusExamClick(String importFolder) {

		String f8;
		boolean flag = false;
		f8 = importFolder + "/batch_student.csv";

		flag = Variables.dbProcess.import_final_status_data(f8);
		return flag;
	}

	/**
	 * Deletes and regenerates the four school CSVs; createTar level 0 packs exactly these four
	 * names.
	 */
	public boolean onExportBeforeExamClick() {
		String f1, f2, f3, f4;
		f1 = Variables.EXPORT_PATH + "/school_details.csv";
		f2 = Variables.EXPORT_PATH + "/strength_details.csv";
		f3 = Variables.EXPORT_PATH + "/students_details.csv";
		f4 = Variables.EXPORT_PATH + "/invigilators_details.csv";
		new File(f1).delete();
		new File(f2).delete();
		new File(f3).delete();
		new File(f4).delete();
		boolean flag = Variables.dbProcess.export_student_registration(f1, f2, f3, f4);
		return flag;
	}

	public void openExportFolder(String path) {
		File file = new File(path);
		Desktop desktop = null;

		if (Desktop.isDesktopSupported()) {
			desktop = Desktop.getDesktop();
		}
		try {
			desktop.open(file);
		} catch (java.io.IOException e) {
		}

	}

	public boolean onImportBeforeExamClick() {
		String f1, f2, f3, f4, f5, f6, f7, f8;
		boolean flag = false;
		f1 = Variables.IMPORT_PATH + "/school_details.csv";
		f2 = Variables.IMPORT_PATH + "/strength_details.csv";
		f3 = Variables.IMPORT_PATH + "/students_details.csv";
		f4 = Variables.IMPORT_PATH + "/invigilators_details.csv";
		f5 = Variables.IMPORT_PATH + "/batches.csv";
		f6 = Variables.IMPORT_PATH + "/batch_questions.csv";
		f7 = Variables.IMPORT_PATH + "/batch_student.csv";
		f8 = Variables.IMPORT_PATH + "/student_registration.csv";

		if (flag) {

			JOptionPane.showMessageDialog(null, "Successfully Imported data ! ");
		} else {
			JOptionPane.showMessageDialog(null, "Some files missing! ");
		}

		return flag;

	}

	/**
	 * Greys out the File and Reports menus and shows the shared Variables.hser frame on
	 * desktopPane; no method in this class enables those menus again.
	 */
	public void onStudentsExamRegistrationClick() {
		ReportsMenu.enable(false);
		ReportsMenu.setForeground(Color.LIGHT_GRAY);
		FileMenu.enable(false);
		FileMenu.setForeground(Color.LIGHT_GRAY);
		desktopPane.add(Variables.hser);
		Variables.hser.setVisible(true);
	}

	/**
	 * Opens the invigilator form inside desktopPane at screen size, without closing the frames
	 * already open.
	 */
	public void onAddInvigilatorClick() {
		Create_Invigilator_Internal cii = new Create_Invigilator_Internal();
		cii.setSize(Variables.screenDimension);
		desktopPane.add(cii);
		cii.setVisible(true);
	}

	public void onStudentsGroupRegistrationClick() {

	}

	/**
	 * Shows a file dialog limited to .itx files. For export, it packs the given level. For import,
	 * it decrypts the chosen file, extracts it into /opt/mathlab/import and loads it. Returns
	 * false on a cancelled dialog, a failed export or a failed import; an exception during import
	 * is shown to the user.
	 */
	public boolean chooseFolder(String function, String level) {
		boolean flag = true;
		JFileChooser chooser;

		String choosertitle = "Please select the folder";
		chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(Variables.REPORT_PATH));
		chooser.setDialogTitle(choosertitle);
		chooser.setAcceptAllFileFilterUsed(false);

		// ExtensionFileFilter limits the dialog to .itx files; with the accept-all filter turned
		// off, other files are not listed.
		FileFilter filter1 = new ExtensionFileFilter("TALVALIX", "itx");
		chooser.setFileFilter(filter1);
		if (function.equalsIgnoreCase("export")) {
			// gets folder to export
			if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				if (level.equalsIgnoreCase("school")) {
					// Level 'school' packs the four registration files and 'final' the seven batch
					// files; any other level leaves flag true without writing anything.
					flag = createTar(chooser.getSelectedFile().toString(), 0);
				} else if (level.equalsIgnoreCase("final")) {
					flag = createTar(chooser.getSelectedFile().toString(), 1);
				}

			} else {
				System.out.println("No Selection ");
				flag = false;
			}
		} else if (function.equalsIgnoreCase("import")) {
			// gets folder to import
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				// Only a completed import sets it true again.
				flag = false;
				try {

					if (level.equalsIgnoreCase("school")) {

						String filenameDec = CipherExample.decryptFile(chooser.getSelectedFile().toString());
						// uncompressTarFile fails for a path that is not a regular file or for a
						// package with too few files; then flag stays false and no message is
						// shown.
						if (uncompressTarFile(filenameDec)) {
							// The decrypted tar is deleted only after a successful extract; on
							// failure it stays where decryptFile left it.
							new File(filenameDec).delete();
							if (onImportBeforeExamClick(Variables.IMPORT_PATH)) {
								// A school import writes server status 0, the same value
								// importFinal and set_serverMenu write for client mode.
								Variables.dbProcess.setIsServerStatus(0);
								JOptionPane.showMessageDialog(null, "School details imported successfully");
								flag = true;
								String temp = Variables.IMPORT_PATH;
								String tempf1 = temp + "/school_details.csv";
								String tempf2 = temp + "/strength_details.csv";
								String tempf3 = temp + "/students_details.csv";
								String tempf4 = temp + "/invigilators_details.csv";

								new File(tempf1).delete();
								new File(tempf2).delete();
								new File(tempf3).delete();
								new File(tempf4).delete();

							} else {
								flag = false;
							}
						}

					} else if (level.equalsIgnoreCase("final")) {

						String filenameDec = CipherExample.decryptFile(chooser.getSelectedFile().toString());
						if (uncompressTarFile(filenameDec)) {
							new File(filenameDec).delete();
							// Runs before onImportAfterExamClick and is not undone if that load
							// then fails.
							Variables.dbProcess.truncateTableForNewBatchExport();

							if (onImportAfterExamClick(Variables.IMPORT_PATH)) {
								Variables.dbProcess.check_after_import();
								// A count of 0 is the success case: settings, labs and the batch
								// list are reloaded and the server-side controls locked. Any other
								// count shows a wrong-details warning, but flag below is still set
								// true.
								int rows_affected = Variables.dbProcess.check_imported_students();
								if (rows_affected == 0) {
									setLabSettings();
									getLabsData();
									jButtonLabs.setVisible(false);
									jPanelBatchForm.setVisible(false);
									populateBatchComboList();
									setBatchNameInTextBox();
									jButtonAddStudent.setEnabled(false);
									jButtonRegisterStudent.setEnabled(false);
									jButton3.setEnabled(false);
									jButtonLabs.setEnabled(false);
									jButtonMarkAbsent.setEnabled(false);
									menuFinalExport.setVisible(false);
									jMenuItem1.setVisible(false);

									jButtonDownloadQstn.setVisible(false);
									JOptionPane.showMessageDialog(null, "Batch details imported successfully");
								} else {
									JOptionPane.showMessageDialog(null, "The file contains wrong batch details");
								}
								flag = true;
								menuConsolidation.setEnabled(true);

								String temp = Variables.IMPORT_PATH;
								String tempf1 = temp + "/activity_practical.csv";
								String tempf2 = temp + "/activity_therory.csv";
								String tempf3 = temp + "/marks_practical.csv";
								String tempf4 = temp + "/examination_status.csv";
								String tempf5 = temp + "/student_log.csv";
								String tempf6 = temp + "/student_detailed_log.csv";
								String tempf7 = temp + "/stop_exam.csv";

								// These seven names are deleted from the import folder;
								// File.delete returns false for any that are absent.
								new File(tempf1).delete();
								new File(tempf2).delete();
								new File(tempf3).delete();
								new File(tempf4).delete();
								new File(tempf5).delete();
								new File(tempf6).delete();
								new File(tempf7).delete();
							}
						}

					}

				} catch (Exception e) {
					// Exceptions escaping decryption, extraction or the database calls end with
					// flag false and an invalid-file message.
					flag = false;
					JOptionPane.showMessageDialog(null, "Cannot import data.Invalid file!");
				}
			} else {
				System.out.println("No Selection ");
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Export packs batch_student.csv through createTarFinalStatus. For import, flag starts true
	 * and is never set false except by an exception, so a failed extract or load also returns
	 * true, as does any level but final.
	 */
	public boolean chooseFolderFinalStatus(String function, String level) {
		boolean flag = true;
		JFileChooser chooser;

		String choosertitle = "Please select the folder";
		chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(Variables.REPORT_PATH));
		chooser.setDialogTitle(choosertitle);
		chooser.setAcceptAllFileFilterUsed(false);

		FileFilter filter1 = new ExtensionFileFilter("TALVALIX", "itx");
		chooser.setFileFilter(filter1);
		if (function.equalsIgnoreCase("export")) {
			// gets folder to export
			if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				flag = createTarFinalStatus(chooser.getSelectedFile().toString(), 1);

			} else {
				System.out.println("No Selection ");
				flag = false;
			}
		} else if (function.equalsIgnoreCase("import")) {
			// gets folder to import
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				try {

					if (level.equalsIgnoreCase("final")) {

						String filenameDec = CipherExample.decryptFile(chooser.getSelectedFile().toString());

						// The temp table is emptied before extraction, so even a package that then
						// fails to extract leaves it empty.
						Variables.dbProcess.truncateTempTableForFinalStatusImport();

						if (uncompressTarFileForImport(filenameDec)) {
							System.err.println("-----------------------------");
							new File(filenameDec).delete();
							if (onImportAfterFinalStatusExamClick(Variables.IMPORT_PATH)) {
								List<Map<String, String>> batchStudentList = Variables.dbProcess.getTempBatchStudentList();
								int rows_affected = Variables.dbProcess.insertBatchAndRegisterNumberandStatus(batchStudentList);

								if (rows_affected >= 1) {
									JOptionPane.showMessageDialog(null, "Final Details  imported successfully");

								} else {
									JOptionPane.showMessageDialog(null, "The file contains wrong  details");
								}

								flag = true;
								menuConsolidation.setEnabled(true);

								String temp = Variables.IMPORT_PATH;
								String tempf1 = temp + "/batch_student.csv";

								new File(tempf1).delete();
							}

						}

					}

				} catch (Exception e) {
					flag = false;
					JOptionPane.showMessageDialog(null, "Cannot import data.Invalid file!");
				}
			} else {
				System.out.println("No Selection ");
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Directory-only chooser; the chosen folder path is handed to onImportExamFinishClick, and a
	 * cancelled dialog only prints a message.
	 */
	public void chooseImportFinalFolder() {
		String choosertitle = "Please select folder";
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(Variables.REPORT_PATH));
		chooser.setDialogTitle(choosertitle);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setAcceptAllFileFilterUsed(false);

		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			onImportExamFinishClick(chooser.getSelectedFile().toString());
		} else {
			System.out.println("No Selection ");
		}
	}

	public void onImportExamFinishClick(String importFolder) {

	}

	/**
	 * Packs the CSVs for the given level from /opt/mathlab/export into folderPath + ".tar", then
	 * hands folderPath to CipherExample.encryptFile and deletes the plain tar. Level 0 packs four
	 * school files and level 1 packs seven batch files. Any other level produces an empty tar. If
	 * a listed CSV is missing, FileInputStream throws, the exception is printed, the plain tar is
	 * not deleted and false is returned.
	 */
	public boolean createTar(String folderPath, int level) {

		try {

			FileOutputStream dest = new FileOutputStream(folderPath + ".tar");
			TarOutputStream out = new TarOutputStream(new BufferedOutputStream(dest));
			ArrayList<File> filesToTar = new ArrayList<File>();
			String exportPath = Variables.EXPORT_PATH;
			System.out.println("export>>" + exportPath);
			if (level == 0) {
				filesToTar.add(new File(exportPath + "/school_details.csv"));
				filesToTar.add(new File(exportPath + "/strength_details.csv"));
				filesToTar.add(new File(exportPath + "/students_details.csv"));
				filesToTar.add(new File(exportPath + "/invigilators_details.csv"));
			} else if (level == 1) {
				filesToTar.add(new File(exportPath + "/batches.csv"));
				filesToTar.add(new File(exportPath + "/batch_student.csv"));
				filesToTar.add(new File(exportPath + "/batch_questions.csv"));
				filesToTar.add(new File(exportPath + "/lab_settings.csv"));
				filesToTar.add(new File(exportPath + "/lab_master.csv"));
				filesToTar.add(new File(exportPath + "/invigilators_details.csv"));
				filesToTar.add(new File(exportPath + "/student_registration.csv"));
			}

			filesToTar.toArray();
			for (File f : filesToTar) {
				// Each entry keeps only the file's base name, so the archive is flat and unTar
				// writes every entry straight into the import folder.
				out.putNextEntry(new TarEntry(f, f.getName()));
				BufferedInputStream origin = new BufferedInputStream(new FileInputStream(f));
				int count;
				byte[] data = new byte[2048];

				// Copies in 2048-byte chunks until read returns -1 at the end of the file.
				while ((count = origin.read(data)) != -1) {
					out.write(data, 0, count);
				}

				out.flush();
				origin.close();
			}
			// Closing writes the tar end records and closes the file, which has to happen before
			// encryptFile reads it.
			out.close();

			CipherExample.encryptFile(folderPath);
			new File(folderPath + ".tar").delete();
			return true;

		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
	}

	/**
	 * Same packing as createTar, but level 1 adds only batch_student.csv, and any other level
	 * yields an empty archive that is still encrypted and reported as true.
	 */
	public boolean createTarFinalStatus(String folderPath, int level) {

		try {

			FileOutputStream dest = new FileOutputStream(folderPath + ".tar");
			TarOutputStream out = new TarOutputStream(new BufferedOutputStream(dest));
			ArrayList<File> filesToTar = new ArrayList<File>();
			String exportPath = Variables.EXPORT_PATH;
			System.out.println("export>>" + exportPath);
			if (level == 1) {
				filesToTar.add(new File(exportPath + "/batch_student.csv"));

			}

			filesToTar.toArray();
			for (File f : filesToTar) {
				out.putNextEntry(new TarEntry(f, f.getName()));
				BufferedInputStream origin = new BufferedInputStream(new FileInputStream(f));
				int count;
				byte[] data = new byte[2048];

				while ((count = origin.read(data)) != -1) {
					out.write(data, 0, count);
				}

				out.flush();
				origin.close();
			}
			out.close();

			CipherExample.encryptFile(folderPath);
			new File(folderPath + ".tar").delete();
			return true;

		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns false without reading when path is not an existing regular file; otherwise unTar's
	 * result decides, including its minimum file count.
	 */
	public static boolean uncompressTarFile(String path) throws Exception {
		boolean flag = false;
		File tarFile = new File(path);
		if (!tarFile.isFile()) {
			System.out.println("Invalid file " + path);
			return flag;
		} else {
			System.out.println("valid file");
			flag = unTar(tarFile, path);
			return flag;
		}
	}

	/**
	 * Same file check as uncompressTarFile, but extraction goes through unTarForFinalImport, which
	 * has no minimum file count.
	 */
	public static boolean uncompressTarFileForImport(String path) throws Exception {
		boolean flag = false;
		File tarFile = new File(path);
		if (!tarFile.isFile()) {
			System.out.println("Invalid file " + path);
			return flag;
		} else {
			System.out.println("valid file");
			flag = unTarForFinalImport(tarFile, path);
			return flag;
		}
	}

	/**
	 * Extracts each entry into Variables.IMPORT_PATH, creating directories and overwriting files
	 * of the same name. Returns true unless an exception occurs, so an archive with no entries
	 * also returns true.
	 */
	public static boolean unTarForFinalImport(File tarFile, String path) {
		boolean flag = true;
		TarInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			/* Read the tar File */
			inputStream = new TarInputStream(new FileInputStream(tarFile));

			TarEntry entry = null;
			/* To read individual Entry */
			int i = 1;
			while (null != (entry = inputStream.getNextEntry())) {
				/* Create a file with the same name as the tarEntry */
				String pathWithoutName = Variables.IMPORT_PATH;
				if (entry.isDirectory()) {
					// resolveEntryFile throws for a name that leaves the import folder; the catch
					// below turns that into false, but entries already written stay on disk.
					File fileOrDir = resolveEntryFile(pathWithoutName, entry.getName());
					fileOrDir.mkdir();
				} else {
					byte[] buf = new byte[1024];
					outputStream = new FileOutputStream(resolveEntryFile(pathWithoutName, entry.getName()));
					int bytesRead = 0;
					// read returns -1 at the end of the current entry, not of the whole archive,
					// so this loop copies exactly one entry.
					while ((bytesRead = inputStream.read(buf, 0, 1024)) > -1) {
						outputStream.write(buf, 0, bytesRead);
					}

					// Closed per entry so one open stream is not replaced by the next; the finally
					// block closes the last stream again if an exception skipped this step.
					try {
						if (null != outputStream) {
							outputStream.close();
						}
					} catch (Exception ex) {
					}

					System.out.println("Extracted " + entry.getName());
					System.out.println("Extracted " + entry.getSize());
					i++;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			flag = false;
		}

		finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ex) {
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ex) {
				}
			}
		}
		return flag;
	}

	/**
	 * Canonicalises both paths, which resolves '..' and symbolic links, and accepts the entry only
	 * if it lies inside baseDir. Path.startsWith compares whole name elements, so with a base
	 * folder named import, an entry resolving to a sibling folder import2 fails, as does
	 * '../x.csv'.
	 */
	private static File resolveEntryFile(String baseDir, String entryName) throws IOException {
		File base = new File(baseDir).getCanonicalFile();
		File target = new File(base, entryName).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath())) {
			throw new IOException("Archive entry is outside the import folder: " + entryName);
		}
		return target;
	}

	/**
	 * Same extraction as unTarForFinalImport, but success also needs a minimum number of file
	 * entries, and an exception returns false because flag starts false.
	 */
	public static boolean unTar(File tarFile, String path) {
		boolean flag = false;
		TarInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			/* Read the tar File */
			inputStream = new TarInputStream(new FileInputStream(tarFile));

			TarEntry entry = null;
			/* To read individual Entry */
			int i = 1;
			while (null != (entry = inputStream.getNextEntry())) {
				/* Create a file with the same name as the tarEntry */
				String pathWithoutName = Variables.IMPORT_PATH;
				if (entry.isDirectory()) {
					File fileOrDir = resolveEntryFile(pathWithoutName, entry.getName());
					fileOrDir.mkdir();
				} else {
					byte[] buf = new byte[1024];
					outputStream = new FileOutputStream(resolveEntryFile(pathWithoutName, entry.getName()));
					int bytesRead = 0;
					while ((bytesRead = inputStream.read(buf, 0, 1024)) > -1) {
						outputStream.write(buf, 0, bytesRead);
					}

					try {
						if (null != outputStream) {
							outputStream.close();
						}
					} catch (Exception ex) {
					}

					System.out.println("Extracted " + entry.getName());
					System.out.println("Extracted " + entry.getSize());
					// i starts at 1 and counts only file entries, not directories; three files
					// leave it at 4 and fail the check below, four leave it at 5 and pass.
					i++;
				}
			}

			// at least four files must have been extracted
			if (i > 4) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ex) {
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ex) {
				}
			}
		}
		return flag;
	}

	/**
	 * Disposes each internal frame on desktopPane so report screens never stack; separate windows
	 * such as LabSelection are not internal frames and stay open.
	 */
	public void closeFrames() {
		JInternalFrame[] f = desktopPane.getAllFrames();
		for (int i = 0; i < f.length; i++) {
			f[i].dispose();
		}
	}

	/**
	 * Builds and shows the window on the Swing event thread.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new ChiefHome().setVisible(true);
			}
		});
	}

	private javax.swing.JMenu FileMenu;
	private javax.swing.JMenuItem InvigilatorLog;
	private javax.swing.JMenu LogMenu;
	private javax.swing.JMenu ReportsMenu;
	private javax.swing.JMenuItem StudentsLog;
	private javax.swing.JMenu UserMenu;
	private javax.swing.JMenuItem attendance;
	private javax.swing.JMenuItem attendance1;
	private javax.swing.JComboBox<String> batchComboList;
	private javax.swing.JDesktopPane desktopPane;
	private javax.swing.JMenuItem exit;
	private javax.swing.JMenuItem exportFinal;
	private javax.swing.JMenuItem exportSchoolRegistration;
	private javax.swing.JMenuItem importFinal;
	private javax.swing.JMenuItem importSchoolRegistration;
	private javax.swing.JButton jButton1BatchSave;
	private javax.swing.JButton jButton3;
	private javax.swing.JButton jButton6;
	private javax.swing.JButton jButtonAddStudent;
	private javax.swing.JButton jButtonBatchActivate;
	private javax.swing.JButton jButtonBatchFinish;
	private javax.swing.JButton jButtonDownloadQstn;
	private javax.swing.JButton jButtonLabs;
	private javax.swing.JButton jButtonMarkAbsent;
	private javax.swing.JButton jButtonRegisterStudent;
	private javax.swing.JComboBox<String> jComboTime;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLableStatus;
	private javax.swing.JMenuBar jMenuBar1;
	private javax.swing.JMenuItem jMenuBulkImport;
	private javax.swing.JMenuItem jMenuExportFinal;
	private javax.swing.JMenuItem jMenuImportFinal;
	private javax.swing.JMenuItem jMenuItem1;
	private javax.swing.JMenuItem jMenuItem2;
	private javax.swing.JMenuItem jMenuItemManageAb;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanelBatchForm;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JPopupMenu.Separator jSeparator1;
	private javax.swing.JPopupMenu.Separator jSeparator2;
	private javax.swing.JPopupMenu.Separator jSeparator4;
	private javax.swing.JPopupMenu.Separator jSeparator5;
	private javax.swing.JPopupMenu.Separator jSeparator6;
	private javax.swing.JPopupMenu.Separator jSeparator7;
	private javax.swing.JPopupMenu.Separator jSeparator8;
	private javax.swing.JPopupMenu.Separator jSeparator9;
	private javax.swing.JTable jTableScheduled;
	private javax.swing.JTextField jTextBDate;
	private javax.swing.JTextField jTextBName;
	private javax.swing.JLabel labelBDate;
	private javax.swing.JLabel labelBTime;
	private javax.swing.JMenu marklist;
	private javax.swing.JMenuItem menuConsolidation;
	private javax.swing.JMenuItem menuFinalExport;
	private javax.swing.JMenuItem menuIndividual;
	private javax.swing.JMenuItem menuRegistration;
	private javax.swing.JMenuItem menuRepair;
	private javax.swing.JMenuItem menuStatistics;
	private javax.swing.JTable selected_labs;
	private javax.swing.JMenuItem set_serverMenu;

}
