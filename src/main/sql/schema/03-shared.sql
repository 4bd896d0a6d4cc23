-- entities that several parts share: OA teams, sub-modules, contract/CRM/finance roles and menus, amount units, providers

CREATE TABLE oa_tbl_team (
	team_id int not null auto_increment primary key,
	team_code varchar(255),
	team_name varchar(255),
	team_desc varchar(255),
	team_list text,
	team_type smallint,
	use_status smallint,
	emp_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_submodule (
	module_id int not null auto_increment primary key,
	module_name varchar(255),
	use_status smallint,
	start_emp_id int,
	start_time datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cp_tbl_action (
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

CREATE TABLE cp_tbl_role (
	role_id int not null auto_increment primary key,
	role_code varchar(255),
	role_name varchar(255),
	role_desc varchar(255),
	role_actions text,
	role_status smallint,
	is_contract_admin bit not null default 0,
	is_pay_admin bit not null default 0,
	is_cashier bit not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE crm_tbl_role (
	role_id int not null auto_increment primary key,
	role_code varchar(255),
	role_name varchar(255),
	role_desc varchar(255),
	role_actions text,
	focus_actions text,
	customer_links text,
	contact_links text,
	role_status smallint,
	is_contract_admin bit not null default 0,
	is_cashier bit not null default 0,
	is_sales bit not null default 0,
	is_cs bit not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_role (
	id int not null auto_increment primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	actions text,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_amountunit (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	amount_scale int,
	price_scale int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cc_tbl_provider (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	short_name varchar(255),
	website varchar(255),
	email varchar(255),
	telephone varchar(255),
	fax varchar(255),
	address varchar(255),
	postcode varchar(255),
	contactor varchar(255),
	mobilephone varchar(255),
	tax_no varchar(255),
	bank_account varchar(255),
	bank varchar(255),
	legal_person varchar(255),
	business_no varchar(255),
	description varchar(255),
	send_address varchar(255),
	reg_fund double,
	use_status smallint,
	category_id bigint,
	area_id bigint,
	reg_date datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

