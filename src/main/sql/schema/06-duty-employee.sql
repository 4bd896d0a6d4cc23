-- staging rows of duty.do (DutyTemp) and employee.do (EmployeeTemp, the rows of an imported xls)

CREATE TABLE cc_tbl_dutytemp (
	id int not null auto_increment primary key,
	duty_code varchar(255),
	duty_name varchar(255),
	duty_desc varchar(255),
	dept_id int,
	title_id int,
	level_id int,
	sequence_id int,
	parent_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_employeetemp (
	id int not null auto_increment primary key,
	emp_code varchar(255),
	emp_name varchar(255),
	sex varchar(255),
	id_no varchar(255),
	birthday varchar(255),
	login_id varchar(255),
	password varchar(255),
	duty_code varchar(255),
	emp_category_code varchar(255),
	induction_date varchar(255),
	telephone varchar(255),
	mobilephone varchar(255),
	email varchar(255),
	remarks varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

