-- core tables: systems, settings, product, console roles and menus, organisation, employees, log

CREATE TABLE cc_tbl_system (
	system_id int not null auto_increment primary key,
	system_title varchar(255),
	system_url varchar(255),
	image_url varchar(255),
	language varchar(255),
	security_status smallint,
	authorize_type smallint,
	use_status smallint,
	lock_status smallint,
	start_emp_id int,
	start_date datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_sysconf (
	conf_id int not null auto_increment primary key,
	conf_name varchar(255),
	conf_type smallint,
	conf_value text,
	conf_min_value varchar(255),
	conf_max_value varchar(255),
	scale smallint,
	conf_desc varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_product (
	product_id int not null auto_increment primary key,
	product_name varchar(255),
	curent_version varchar(255),
	serial_no varchar(255),
	setup_time datetime,
	update_time datetime,
	update_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_role (
	role_id int not null auto_increment primary key,
	role_code varchar(255),
	role_name varchar(255),
	role_desc varchar(255),
	role_actions text,
	role_links text,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_action (
	action_id int not null auto_increment primary key,
	action_code varchar(255),
	action_name varchar(255),
	action_url varchar(255),
	action_desc text,
	parent_id int,
	use_status smallint,
	help_text_file_name varchar(255),
	help_course_file_name varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_company (
	company_id int not null auto_increment primary key,
	company_code varchar(255),
	company_name varchar(255),
	email varchar(255),
	fax varchar(255),
	post_code varchar(255),
	telephone varchar(255),
	website varchar(255),
	address varchar(255),
	image_url varchar(255),
	create_date datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_deptcategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_sellcorp (
	sell_corp_id int not null auto_increment primary key,
	corp_code varchar(255),
	corp_name varchar(255),
	corp_url varchar(255),
	email varchar(255),
	phone_code varchar(255),
	fax_code varchar(255),
	corp_addr varchar(255),
	postcode varchar(255),
	contactor varchar(255),
	mphone_code varchar(255),
	tax_no varchar(255),
	account varchar(255),
	open_bank varchar(255),
	juri_person varchar(255),
	corp_gov_no varchar(255),
	corp_reg_fund double,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_department (
	dept_id int not null auto_increment primary key,
	dept_code varchar(255),
	dept_name varchar(255),
	dept_desc varchar(255),
	telephone varchar(255),
	parent_id int,
	use_status smallint,
	company_id int,
	sell_corp_id int,
	category_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_titlecategory (
	title_category_id int not null auto_increment primary key,
	title_category_code varchar(255),
	title_category_name varchar(255),
	title_category_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_title (
	title_id int not null auto_increment primary key,
	title_code varchar(255),
	title_name varchar(255),
	title_desc varchar(255),
	use_status smallint,
	title_category_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_empcategory (
	emp_category_id int not null auto_increment primary key,
	emp_category_code varchar(255),
	emp_category_name varchar(255),
	emp_category_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_dutylevel (
	level_id int not null auto_increment primary key,
	level_code varchar(255),
	level_name varchar(255),
	level_desc varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_dutysequence (
	sequence_id int not null auto_increment primary key,
	sequence_code varchar(255),
	sequence_name varchar(255),
	sequence_desc varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_dutyattachment (
	attach_id int not null auto_increment primary key,
	attach_name varchar(255),
	attach_url varchar(255),
	attach_create_time datetime,
	duty_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_duty (
	duty_id int not null auto_increment primary key,
	duty_name varchar(255),
	duty_desc varchar(255),
	duty_code varchar(255),
	level_id int,
	sequence_id int,
	dept_id int,
	title_id int,
	parent_id int not null default 0,
	is_dept_leader smallint not null default 0,
	use_status smallint not null default 0,
	emp_num int not null default 0,
	duty_content text,
	create_date datetime,
	oa_role_id int not null default 0,
	oa_user_data_auth_type smallint not null default 0,
	oa_user_data_auth_id int not null default 0,
	hr_role_id int not null default 0,
	hr_employee_data_auth_id int not null default 0,
	hr_employee_data_auth_type smallint not null default 0,
	cc_role_id int not null default 0,
	pb_role_id int not null default 0,
	pb_contract_data_auth_type smallint not null default 0,
	pb_contract_data_auth_id int not null default 0,
	pb_expense_data_auth_type smallint not null default 0,
	pb_expense_data_auth_id int not null default 0,
	crm_role_id int not null default 0,
	crm_contract_data_auth_type smallint not null default 0,
	crm_contract_data_auth_id int not null default 0,
	crm_customer_data_auth_type smallint not null default 0,
	crm_customer_data_auth_id int not null default 0,
	fm_role_id int not null default 0,
	fm_account_data_auth_type smallint not null default 0,
	fm_account_data_auth_string varchar(255),
	tc_role_id int not null default 0,
	is_hr_leader smallint not null default 0,
	is_salary_leader smallint not null default 0,
	is_welfare_leader smallint not null default 0,
	is_random smallint not null default 0,
	is_hr_approver smallint not null default 0,
	is_salary_approver smallint not null default 0,
	is_welfare_approver smallint not null default 0,
	hr_approver_id int not null default 0,
	salary_approver_id int not null default 0,
	welfare_approver_id int not null default 0,
	hr_leader_id int not null default 0,
	salary_leader_id int not null default 0,
	welfare_leader_id int not null default 0,
	is_employee_approver smallint not null default 0,
	employee_approver_id int not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_employee (
	emp_id int not null auto_increment primary key,
	emp_code varchar(255),
	emp_name varchar(255),
	login_id varchar(255),
	password varchar(255),
	authorize_key varchar(255),
	email varchar(255),
	telephone varchar(255),
	mobilephone varchar(255),
	home_phone varchar(255),
	home_address varchar(255),
	id_no varchar(255),
	remarks varchar(255),
	sex smallint,
	birthday datetime,
	induction_date datetime,
	separation_date datetime,
	emp_status smallint,
	use_status smallint,
	dept_id int,
	duty_id int,
	title_id int,
	emp_category_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_syslog (
	log_id int not null auto_increment primary key,
	emp_id int,
	log_content varchar(255),
	log_time datetime,
	log_type smallint not null default 0,
	log_rela_id varchar(255),
	log_ip varchar(255),
	log_sys_code varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

