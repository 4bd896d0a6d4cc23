-- finance configuration: currencies, accounting sets, accounting years and periods,
-- fixed asset alteration types, use statuses, depreciation methods and categories, the finance menu

CREATE TABLE fm_tbl_currency (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	currency_no varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_account (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	short_name varchar(255),
	address varchar(255),
	telephone varchar(255),
	post_code varchar(255),
	email varchar(255),
	fax varchar(255),
	legal_person varchar(255),
	tax_no varchar(255),
	description varchar(255),
	use_status smallint,
	create_time datetime,
	modify_time datetime
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_action (
	id int not null auto_increment primary key,
	code varchar(255),
	name varchar(255),
	parent_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_year (
	id bigint not null primary key,
	year int,
	begDate date,
	endDate date
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_period (
	id bigint not null primary key,
	periodNo int,
	begDate date,
	endDate date,
	yearId bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_fa_altertype (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint,
	alter_type smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_fa_usestatus (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	description varchar(255),
	use_status smallint,
	use_status_type int,
	is_deprecicate bit
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_fa_depremethod (
	id int not null primary key,
	code varchar(255),
	name varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_fa_category (
	id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	parent_id bigint,
	useful_periods int,
	salvage_rate double,
	depre_method_id int,
	description varchar(255),
	use_status smallint not null default 0,
	is_final bit not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- tables of the finance system that cc reads only through native SQL (FMConfBusiness):
-- the start periods of the ledger and of the assets, the closed periods, the vouchers, and the
-- asset cards, stock details and alteration forms that use the asset settings
CREATE TABLE fm_tbl_accountconfig (
	id bigint not null primary key,
	glbegperiodId bigint not null default 0,
	fabegperiodId bigint not null default 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_gl_period (
	id bigint not null primary key,
	periodId bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_gl_accdoc (
	id bigint not null primary key,
	makeDate date
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_fa_period (
	id bigint not null primary key,
	periodId bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- alterTypeId: the card's alteration type, useStatusId: its use status
CREATE TABLE fm_tbl_fa_asset (
	id bigint not null primary key,
	categoryId bigint,
	alterTypeId bigint,
	useStatusId bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE fm_tbl_fa_stockdetail (
	id bigint not null primary key,
	categoryId bigint,
	useStatusId bigint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- InitValue / CurrentValue: the altered value before and after (an id as text)
CREATE TABLE fm_tbl_fa_alterform (
	id bigint not null primary key,
	InitValue varchar(255),
	CurrentValue varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
