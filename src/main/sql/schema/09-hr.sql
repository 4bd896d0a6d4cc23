-- HR configuration: attendance years and periods, probation/ID/bank/contract categories, salary,
-- welfare, attendance and tax rate settings

CREATE TABLE hr_tbl_evalueyear (
	Id int not null auto_increment primary key,
	Year int,
	BeginDate datetime,
	EndDate datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_evalueperiod (
	Id int not null auto_increment primary key,
	BeginDate datetime,
	EndDate datetime,
	PeriodNo int,
	yearId int,
	AttendanceStatus smallint,
	SalaryStatus smallint,
	WelfareStatus smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_probationcategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	caculate_unit smallint,
	category_desc varchar(255),
	number int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_bankinfo (
	bank_id int not null auto_increment primary key,
	bank_code varchar(255),
	bank_name varchar(255),
	bank_desc varchar(255),
	min_length int,
	max_length int,
	use_status smallint,
	creat_time datetime,
	modify_time datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_idnocategory (
	id int not null auto_increment primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_contractcategory (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	parent_id bigint,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_contractcategoryattachment (
	attach_id bigint not null primary key,
	attach_url varchar(255),
	attach_name varchar(255),
	attach_create_time datetime,
	category_id bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_salaryitem (
	item_id int not null auto_increment primary key,
	item_code varchar(255),
	item_name varchar(255),
	item_desc varchar(255),
	item_type smallint,
	caculate_symbols smallint,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_salarylevel (
	level_id int not null auto_increment primary key,
	level_code varchar(255),
	level_name varchar(255),
	level_desc varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_salaryitemlevel (
	id int not null auto_increment primary key,
	item_id int,
	level_id int,
	money double,
	min_param double,
	max_param double,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_salaryexceptitem (
	item_id int not null auto_increment primary key,
	item_code varchar(255),
	item_name varchar(255),
	item_desc varchar(255),
	item_type smallint,
	caculate_symbols smallint,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_salaryexceptitemdetail (
	id int not null auto_increment primary key,
	item_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_othersalaryitem (
	item_id int not null auto_increment primary key,
	item_code varchar(255),
	item_name varchar(255),
	item_desc varchar(255),
	item_type int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_workprice (
	id int not null auto_increment primary key,
	level_id int,
	hrtype_id int,
	hrtype_item_id int,
	price double
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_welfareitem (
	item_id int not null auto_increment primary key,
	item_code varchar(255),
	item_name varchar(255),
	item_desc varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_welfarelevel (
	level_id int not null auto_increment primary key,
	level_code varchar(255),
	level_name varchar(255),
	level_desc varchar(255),
	level_base double,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_welfareitemlevel (
	id int not null auto_increment primary key,
	item_id int,
	level_id int,
	corp_money double,
	person_money double,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_taxrate (
	taxrate_id int not null auto_increment primary key,
	taxrate_code varchar(255),
	taxrate_name varchar(255),
	taxrate_desc varchar(255),
	base_money double,
	create_time datetime,
	modify_time datetime,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_taxratedetail (
	id int not null auto_increment primary key,
	taxrate_id int,
	level_num int,
	min_money double,
	max_money double,
	rate_percent double,
	quick_deduce_money double
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_leavecategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	caculate_unit smallint,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_paidleavecategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	caculate_unit smallint,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_travelcategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	caculate_unit smallint,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_workovertimecategory (
	category_id int not null auto_increment primary key,
	category_code varchar(255),
	category_name varchar(255),
	category_desc varchar(255),
	caculate_unit smallint,
	convert_rate double,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_attendancetype (
	type_id int not null auto_increment primary key,
	type_code varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_attendancetypeitem (
	item_id int not null auto_increment primary key,
	item_code varchar(255),
	item_name varchar(255),
	item_desc varchar(255),
	use_status smallint,
	type_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- read only by native SQL (HRConfBusiness.evalueperioddelete): records that use an attendance period
CREATE TABLE hr_tbl_attendance (
	Id int not null auto_increment primary key,
	EvaluePeriodId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_leave (
	Id int not null auto_increment primary key,
	EvaluePeriodId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_travel (
	Id int not null auto_increment primary key,
	EvaluePeriodId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE hr_tbl_paidleavedel (
	Id int not null auto_increment primary key,
	EvaluePeriodId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
