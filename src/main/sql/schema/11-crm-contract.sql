-- customers, providers' categories, areas, CRM dictionaries and menus, contract configuration, track rules and their query templates

CREATE TABLE cc_tbl_area (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	parent_id bigint,
	use_status smallint,
	is_final bit not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_custcategory (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	parent_id bigint,
	use_status smallint,
	is_final bit not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_provcategory (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	parent_id bigint,
	use_status smallint,
	is_final bit not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_customer (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	short_name varchar(255),
	telephone varchar(255),
	address varchar(255),
	postcode varchar(255),
	description varchar(255),
	use_status smallint,
	category_id bigint,
	area_id bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cp_tbl_contractcategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cp_tbl_expensecategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	parent_id int,
	form_type int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cp_tbl_invoicetype (
	type_id int not null auto_increment primary key,
	type_code varchar(255),
	type_name varchar(255),
	type_desc varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cp_tbl_paytype (
	pay_type_id int not null auto_increment primary key,
	pay_type_code varchar(255),
	pay_type_name varchar(255),
	pay_type_desc varchar(255),
	parent_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cp_tbl_trackrule (
	rule_id int not null auto_increment primary key,
	rule_code varchar(255),
	rule_name varchar(255),
	rule_desc varchar(255),
	rela_object varchar(255),
	use_status smallint,
	constraint_type smallint,
	create_time datetime,
	modify_time datetime,
	operator_id int,
	biz_template_id int,
	user_template_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_creditlevel (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_customerlevel (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_salesactiontype (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_feedbackcategory (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_servicecategory (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_servicetype (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_customerstage (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint,
	stage_type int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_salesstage (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint,
	success_chance int,
	stage_type int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_salescontractcategory (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint,
	parent_id bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_action (
	action_id int not null auto_increment primary key,
	action_code varchar(255),
	action_name varchar(255),
	parent_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_focusaction (
	action_id int not null auto_increment primary key,
	action_code varchar(255),
	action_name varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_querygroup (
	group_id int not null auto_increment primary key,
	group_name varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_queryattribute (
	attribute_id int not null auto_increment primary key,
	attribute_name varchar(255),
	attribute_script varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_querytypecondition (
	condition_id int not null auto_increment primary key,
	condition_name varchar(255),
	condition_value varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_querytemplate (
	template_id int not null auto_increment primary key,
	template_code varchar(255),
	template_name varchar(255),
	template_desc varchar(255),
	template_type smallint,
	page_id int,
	use_status smallint,
	create_emp_id int,
	create_time datetime,
	modify_time datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_querytemplateitem (
	item_id int not null auto_increment primary key,
	logic_type smallint,
	left_bracket smallint,
	group_id int,
	attribute_id int,
	condition_id int,
	attribute_value varchar(255),
	attribute_text varchar(255),
	right_bracket smallint,
	item_no int,
	template_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
