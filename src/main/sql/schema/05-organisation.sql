-- organisation templates (departments and duties of a template), the change log of
-- departments, and the sell corps registered on the bss platform

CREATE TABLE hr_tbl_orgtemplate (
	template_id int not null auto_increment primary key,
	template_code varchar(255),
	template_name varchar(255),
	template_desc varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_orgdeptdetail (
	dept_id int not null auto_increment primary key,
	dept_code varchar(255),
	dept_name varchar(255),
	category_id int not null default 0,
	parent_id int not null default 0,
	template_id int not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_objchangelog (
	log_id int not null auto_increment primary key,
	obj_name varchar(255),
	attribute_name varchar(255),
	init_value varchar(255),
	current_value varchar(255),
	change_emp_id int,
	operator_id int,
	operate_time datetime,
	change_date datetime,
	attribute_type int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_orgdutydetail (
	duty_id int not null auto_increment primary key,
	duty_name varchar(255),
	duty_code varchar(255),
	duty_squence_id int not null default 0,
	duty_level_id int not null default 0,
	dept_id int not null default 0,
	parent_id int not null default 0,
	template_id int not null default 0,
	is_parent_template tinyint not null default 0,
	is_hrleader_template tinyint not null default 0,
	is_salarty_leader_template tinyint not null default 0,
	is_welfare_leader_template tinyint not null default 0,
	is_hr_approver_template tinyint not null default 0,
	is_salary_approver_template tinyint not null default 0,
	is_welfare_approver_template tinyint not null default 0,
	is_hrleader tinyint not null default 0,
	is_salary_leader tinyint not null default 0,
	is_welfare_leader tinyint not null default 0,
	is_hr_approver tinyint not null default 0,
	is_salary_approver tinyint not null default 0,
	is_welfare_approver tinyint not null default 0,
	is_dept_leader tinyint not null default 0,
	is_random tinyint not null default 0,
	hrleader_id int not null default 0,
	salary_leader_id int not null default 0,
	welfare_leader_id int not null default 0,
	hr_approver_id int not null default 0,
	salary_approver_id int not null default 0,
	welfare_approver_id int not null default 0,
	duty_desc varchar(255),
	title_id int not null default 0,
	employee_approver_id int not null default 0,
	is_employee_approver tinyint not null default 0,
	is_employee_approver_template tinyint not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_sybasesell (
	id int not null auto_increment primary key,
	sell_corp_id int,
	sybase_corp_id int,
	sybase_use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
