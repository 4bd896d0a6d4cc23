-- system administration: HR and OA menus, data dictionary, HR/OA/bss-online roles, update log

CREATE TABLE hr_tbl_action (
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

CREATE TABLE hr_tbl_datadicgroups (
	group_id int not null auto_increment primary key,
	group_code varchar(255),
	group_name varchar(255),
	sys_code varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_datadicitems (
	item_id int not null auto_increment primary key,
	item_code varchar(255),
	item_name varchar(255),
	use_status smallint,
	parent_id int,
	group_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_role (
	role_id int not null auto_increment primary key,
	role_code varchar(255),
	role_name varchar(255),
	role_desc varchar(255),
	role_actions text,
	role_links text,
	focus_actions text,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_role (
	role_id int not null auto_increment primary key,
	role_code varchar(255),
	role_name varchar(255),
	role_desc varchar(255),
	role_actions text,
	role_links text,
	system_links text,
	use_status smallint,
	webmail_sendable bit,
	is_allow_collaborate_attach bit,
	is_allow_notice_attach bit
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE bss_tbl_role (
	role_id int not null primary key,
	role_actions text
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_updatelog (
	log_id int not null auto_increment primary key,
	dbstatus smallint,
	app_status smallint,
	conf_status smallint,
	other_status smallint,
	update_time datetime,
	operator_id int,
	last_version varchar(255),
	update_version varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_action (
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

