-- the cc-side tables of the B2B "bss online" platform: its departments, clerks (id = the
-- platform's ClerkId), titles, duties, permissions and log, the supplier relations of a seller and
-- the providers registered on the platform (the platform's own tables are the stand-in in stubs/sybase)

CREATE TABLE bss_tbl_department (
	dept_id int not null auto_increment primary key,
	corp_id int,
	corp_type smallint,
	dept_code varchar(255),
	dept_name varchar(255),
	telephone varchar(255),
	dept_desc varchar(255),
	use_status smallint,
	parent_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_title (
	title_id int not null auto_increment primary key,
	title_code varchar(255),
	title_name varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_duty (
	duty_id int not null auto_increment primary key
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_employee (
	emp_id int not null primary key,
	dept_id int,
	duty_id int,
	title_id int,
	role_id int,
	emp_code varchar(255),
	emp_name varchar(255),
	login_id varchar(255),
	password varchar(255),
	emp_status smallint,
	inner_emp_id int,
	email varchar(255),
	telephone varchar(255),
	mobilephone varchar(255),
	rela_emps text,
	course_role_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_corprelation (
	relation_id int not null auto_increment primary key,
	sell_corp_id int,
	prov_corp_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_action (
	action_id int not null auto_increment primary key,
	action_name varchar(255),
	parent_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_syslog (
	log_id int not null auto_increment primary key,
	user_id int,
	log_type smallint,
	log_time datetime,
	log_rela_id varchar(255),
	sys_code varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_sybaseprov (
	id int not null auto_increment primary key,
	prov_corp_id bigint,
	sybase_corp_id int,
	sybase_use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
