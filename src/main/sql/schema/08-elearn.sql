-- e-learning (internal oa_tbl_*, external bss online bss_tbl_*): course roles, plan categories, courseware topic categories, courseware, Q&A administrator

CREATE TABLE oa_tbl_courserole (
	course_role_id int not null auto_increment primary key,
	course_role_name varchar(255),
	course_role_code varchar(255),
	course_role_desc varchar(255),
	role_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_coursecategory (
	course_category_id int not null auto_increment primary key,
	course_role_id int,
	course_category_name varchar(255),
	course_category_code varchar(255),
	course_category_desc varchar(255),
	courseware_list text,
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_courseinitcategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_courseware (
	courseware_id int not null auto_increment primary key,
	courseware_name varchar(255),
	courseware_code varchar(255),
	courseware_url varchar(255),
	create_time datetime,
	courseware_desc text,
	courseware_make_emp_id int,
	courseware_ask_emp_id int,
	use_status smallint not null default 0,
	courseware_size double not null default 0,
	courseware_time_length double not null default 0,
	course_make_date datetime,
	course_init_category_id int,
	file_code varchar(255),
	type smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_elearnadmin (
	id int not null auto_increment primary key,
	admin_emp_id varchar(255),
	create_time datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_courserole (
	course_role_id int not null auto_increment primary key,
	course_role_name varchar(255),
	course_role_code varchar(255),
	course_role_desc varchar(255),
	role_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_coursecategory (
	course_category_id int not null auto_increment primary key,
	course_role_id int,
	course_category_name varchar(255),
	course_category_code varchar(255),
	course_category_desc varchar(255),
	courseware_list text,
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_courseinitcategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_courseware (
	courseware_id int not null auto_increment primary key,
	courseware_name varchar(255),
	courseware_code varchar(255),
	courseware_url varchar(255),
	create_time datetime,
	courseware_desc text,
	courseware_make_emp_id int,
	courseware_ask_emp_id int,
	use_status smallint not null default 0,
	courseware_size double not null default 0,
	courseware_time_length double not null default 0,
	course_make_date datetime,
	course_init_category_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_elearnadmin (
	id int not null auto_increment primary key,
	admin_emp_id varchar(255),
	create_time datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
