-- Tables of the maths-lab practical exam (database math_lab_2024), with the rows the program
-- needs to start. Run it once against an empty database.

CREATE TABLE school_master (
  school_code varchar(10) NOT NULL PRIMARY KEY,
  school_name varchar(200) NOT NULL DEFAULT '',
  school_type varchar(2) NOT NULL DEFAULT 'T',
  edu_dist_code varchar(10) NOT NULL DEFAULT '',
  password varchar(50) NOT NULL DEFAULT ''
);

CREATE TABLE school_registration_details (
  school_code varchar(10) NOT NULL,
  computer_id varchar(20) NOT NULL DEFAULT ''
);

CREATE TABLE tbl_strength (
  school_code varchar(10) NOT NULL,
  lower_limit varchar(10) NOT NULL,
  upper_limit varchar(10) NOT NULL,
  PRIMARY KEY (lower_limit)
);

CREATE TABLE student_registration (
  register_number varchar(10) NOT NULL PRIMARY KEY,
  school_code varchar(10) NOT NULL DEFAULT '',
  medium varchar(20) NOT NULL DEFAULT '',
  invigilator varchar(50) NOT NULL DEFAULT '',
  computer_id varchar(20) NOT NULL DEFAULT '',
  exam_status int NOT NULL DEFAULT 0,
  theory_status int NOT NULL DEFAULT 0,
  mark_status int NOT NULL DEFAULT 0
);

CREATE TABLE tbl_invigilators (
  userid int NOT NULL,
  name varchar(100) NOT NULL DEFAULT '',
  school varchar(200) NOT NULL DEFAULT '',
  designation varchar(100) NOT NULL DEFAULT '',
  username varchar(50) NOT NULL PRIMARY KEY,
  password varchar(50) NOT NULL DEFAULT '',
  phonenumber varchar(15) NOT NULL DEFAULT ''
);

CREATE TABLE tbl_login (
  id int NOT NULL PRIMARY KEY,
  user_code varchar(50) NOT NULL DEFAULT '',
  user_name varchar(200) NOT NULL DEFAULT '',
  level varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE lab_settings (
  id int NOT NULL PRIMARY KEY,
  first_year_q_limit int NOT NULL DEFAULT 4,
  second_year_q_limit int NOT NULL DEFAULT 4,
  is_confirmed int NOT NULL DEFAULT 0,
  is_batch_confirmed int NOT NULL DEFAULT 0,
  is_server int NOT NULL DEFAULT 1
);
INSERT INTO lab_settings VALUES (1, 4, 4, 0, 0, 1);

CREATE TABLE lab_master (
  id int NOT NULL PRIMARY KEY,
  text varchar(20) NOT NULL DEFAULT '',
  description varchar(200) NOT NULL DEFAULT '',
  year int NOT NULL DEFAULT 1,
  is_selected int NOT NULL DEFAULT 0
);

CREATE TABLE batches (
  batch_id int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  batch_name varchar(50) NOT NULL DEFAULT '',
  date varchar(20) NOT NULL DEFAULT '',
  time_index int NOT NULL DEFAULT 0,
  is_current int NOT NULL DEFAULT 0,
  export_status int NOT NULL DEFAULT 0,
  attendence_confirmed int NOT NULL DEFAULT 0
);

CREATE TABLE batch_student (
  id int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  batch_id int NOT NULL,
  register_number varchar(10) NOT NULL,
  status int NOT NULL DEFAULT 1,
  exam_status int NOT NULL DEFAULT 0
);

CREATE TABLE temp_batch_student (
  id int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  batch_id int NOT NULL,
  register_number varchar(10) NOT NULL,
  status int NOT NULL DEFAULT 1,
  exam_status int NOT NULL DEFAULT 0
);

CREATE TABLE batch_questions (
  id int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  batch_id int NOT NULL,
  question_id int NOT NULL
);

CREATE TABLE practicalequestions (
  id int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  qid varchar(30) NOT NULL DEFAULT '',
  class int NOT NULL DEFAULT 1,
  group_code varchar(10) NOT NULL DEFAULT '',
  language varchar(10) NOT NULL DEFAULT 'eng',
  questionImage longblob,
  answeKey longblob,
  lab_id int NOT NULL DEFAULT 0,
  question_pdf longblob
);

CREATE TABLE activity_practical (
  register_number varchar(10) NOT NULL PRIMARY KEY,
  group1 varchar(30) NOT NULL DEFAULT '',
  group2 varchar(30) NOT NULL DEFAULT '',
  group3 varchar(30) NOT NULL DEFAULT '',
  group4 varchar(30) NOT NULL DEFAULT '',
  group5 varchar(30) NOT NULL DEFAULT '',
  group6 varchar(30) NOT NULL DEFAULT '',
  group7 varchar(30) NOT NULL DEFAULT '',
  group8 varchar(30) NOT NULL DEFAULT ''
);

CREATE TABLE practical_mark (
  register_number varchar(10) NOT NULL PRIMARY KEY,
  gp1 varchar(10) NOT NULL DEFAULT '',
  gp2 varchar(10) NOT NULL DEFAULT '',
  gp3 varchar(10) NOT NULL DEFAULT '',
  gp4 varchar(10) NOT NULL DEFAULT '',
  gp8 varchar(10) NOT NULL DEFAULT '',
  gp5 varchar(10) NOT NULL DEFAULT '',
  gp6 varchar(10) NOT NULL DEFAULT '',
  gp7 varchar(10) NOT NULL DEFAULT '',
  gp9 varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE tbl_detailed_log (
  register_number varchar(10) NOT NULL PRIMARY KEY,
  group1_start varchar(30) NOT NULL DEFAULT '',
  group1_end varchar(30) NOT NULL DEFAULT '',
  group2_start varchar(30) NOT NULL DEFAULT '',
  group2_end varchar(30) NOT NULL DEFAULT '',
  group3_start varchar(30) NOT NULL DEFAULT '',
  group3_end varchar(30) NOT NULL DEFAULT '',
  group4_start varchar(30) NOT NULL DEFAULT '',
  group4_end varchar(30) NOT NULL DEFAULT '',
  group5_start varchar(30) NOT NULL DEFAULT '',
  group5_end varchar(30) NOT NULL DEFAULT '',
  group6_start varchar(30) NOT NULL DEFAULT '',
  group6_end varchar(30) NOT NULL DEFAULT '',
  group7_start varchar(30) NOT NULL DEFAULT '',
  group7_end varchar(30) NOT NULL DEFAULT '',
  group8_start varchar(30) NOT NULL DEFAULT '',
  group8_end varchar(30) NOT NULL DEFAULT '',
  theory_finish varchar(30) NOT NULL DEFAULT ''
);

CREATE TABLE tbl_student_log (
  register_number varchar(10) NOT NULL PRIMARY KEY,
  login_time varchar(30) NOT NULL DEFAULT '',
  last_login_time varchar(30) NOT NULL DEFAULT '',
  logout_time varchar(30) NOT NULL DEFAULT ''
);

-- time_remaining is in milliseconds: a new row gives a 3-hour exam.
CREATE TABLE activity_time_stamp (
  id int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  register_number varchar(10) NOT NULL,
  time_remaining varchar(20) NOT NULL DEFAULT '10800000'
);

CREATE TABLE tbl_stopexam (
  register_number varchar(10) NOT NULL,
  stop_reason varchar(500) NOT NULL DEFAULT '',
  stop_time varchar(30) NOT NULL DEFAULT '',
  invigilator varchar(50) NOT NULL DEFAULT '',
  computer_id varchar(20) NOT NULL DEFAULT '',
  medium varchar(20) NOT NULL DEFAULT ''
);

-- The theory questions and each student's answers to them.
CREATE TABLE activity_student (
  slno int NOT NULL,
  register_number varchar(10) NOT NULL,
  part int NOT NULL,
  qid varchar(30) NOT NULL,
  part1_answer varchar(10) NOT NULL DEFAULT '',
  part2_answer1 varchar(10) NOT NULL DEFAULT '',
  part2_answer2 varchar(10) NOT NULL DEFAULT '',
  part3_answer1 varchar(10) NOT NULL DEFAULT '',
  part3_answer2 varchar(10) NOT NULL DEFAULT '',
  part3_answer3 varchar(10) NOT NULL DEFAULT '',
  part3_answer4 varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE questionsall (
  qid varchar(30) NOT NULL PRIMARY KEY,
  part varchar(2) NOT NULL DEFAULT '',
  class varchar(2) NOT NULL DEFAULT '',
  language varchar(10) NOT NULL DEFAULT '',
  chapter varchar(10) NOT NULL DEFAULT '',
  level varchar(2) NOT NULL DEFAULT '',
  question text,
  questionImage longblob
);

CREATE TABLE partoneoptions (
  qid varchar(30) NOT NULL PRIMARY KEY,
  opt1Image longblob, opt2Image longblob, opt3Image longblob, opt4Image longblob,
  answerId varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE parttwooptions (
  qid varchar(30) NOT NULL PRIMARY KEY,
  opt1Image longblob, opt2Image longblob, opt3Image longblob, opt4Image longblob, opt5Image longblob,
  answerId1 varchar(10) NOT NULL DEFAULT '',
  answerId2 varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE partthreeoptions (
  qid varchar(30) NOT NULL PRIMARY KEY,
  set1Opt1 text, set1Opt2 text, set1Opt3 text, set1Opt4 text,
  set2Opt1 text, set2Opt2 text, set2Opt3 text, set2Opt4 text,
  set3Opt1 text, set3Opt2 text, set3Opt3 text, set3Opt4 text,
  set4Opt1 text, set4Opt2 text, set4Opt3 text, set4Opt4 text,
  answerId1 varchar(10) NOT NULL DEFAULT '', answerId2 varchar(10) NOT NULL DEFAULT '',
  answerId3 varchar(10) NOT NULL DEFAULT '', answerId4 varchar(10) NOT NULL DEFAULT ''
);

CREATE TABLE partthreeoptionsmal (
  qid varchar(30) NOT NULL PRIMARY KEY,
  set1Opt1 longblob, set1Opt2 longblob, set1Opt3 longblob, set1Opt4 longblob,
  set2Opt1 longblob, set2Opt2 longblob, set2Opt3 longblob, set2Opt4 longblob,
  set3Opt1 longblob, set3Opt2 longblob, set3Opt3 longblob, set3Opt4 longblob,
  set4Opt1 longblob, set4Opt2 longblob, set4Opt3 longblob, set4Opt4 longblob,
  answerId1 varchar(10) NOT NULL DEFAULT '', answerId2 varchar(10) NOT NULL DEFAULT '',
  answerId3 varchar(10) NOT NULL DEFAULT '', answerId4 varchar(10) NOT NULL DEFAULT ''
);
