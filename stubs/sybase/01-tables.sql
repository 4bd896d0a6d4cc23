-- Stand-in for the tables of the bss platform's Sybase database (the B2B "bss online" registry:
-- corps, their departments, platform roles and clerk accounts, business events and the settings
-- between a seller and its suppliers). Loaded by scripts/db into the bss database on MariaDB.
-- Column names are those the cc code reads; table names keep their Sybase case.

CREATE TABLE Tbh_CorpType (
	CorpTypeId int not null primary key,
	CorpTypeName varchar(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbl_CorpMst (
	CorpId int not null auto_increment primary key,
	CorpTypeId int not null,
	CorpGovNo varchar(50),
	CorpCode varchar(50) not null unique,
	CorpName varchar(100),
	CorpAddr varchar(200),
	CorpRegFund decimal(16,2),
	JuriPerson varchar(50),
	TaxNo varchar(50),
	OpenBank varchar(100),
	Account varchar(50),
	Contactor varchar(50),
	PhoneCode varchar(50),
	FaxCode varchar(50),
	Email varchar(100),
	CorpURL varchar(200),
	MphoneCode varchar(50),
	PostCode varchar(20),
	UseStatus smallint not null default 200,
	RegDate datetime,
	RegOptrId int,
	ChkDate datetime,
	ChkOptrId int,
	ModifyDate datetime,
	ModOptrId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbh_DeptType (
	DeptTypeId int not null primary key,
	DeptTypeName varchar(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- DeptNo holds digits only (the corp department tree reads it as a number)
CREATE TABLE Tbl_Dept (
	DeptId int not null auto_increment primary key,
	CorpId int not null,
	DeptNo varchar(20) not null,
	DeptName varchar(100),
	DeptTypeId int,
	UNIQUE (CorpId, DeptNo)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbl_ETRole (
	ETRoleId int not null primary key,
	ETRoleName varchar(50),
	CorpTypeId int not null
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbl_Role (
	RoleId int not null,
	CorpId int not null,
	RoleName varchar(50),
	PRIMARY KEY (CorpId, RoleId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- clerk accounts; UseStatus 0 in use, 1 stopped
CREATE TABLE Tbl_ETRegClerk (
	ClerkId int not null auto_increment primary key,
	CorpId int not null,
	ETRoleId int not null,
	ClerkNo varchar(50),
	ClerkName varchar(50),
	LoginName varchar(50) not null unique,
	LoginPassKey varchar(64),
	PhoneCode varchar(50),
	MPhoneCode varchar(50),
	EMail varchar(100),
	CorpDeptNo varchar(20),
	UseStatus smallint not null default 0,
	RegDate datetime,
	RegOptrId int,
	ChkDate datetime,
	ChkOptrId int,
	ModifyDate datetime,
	ModOptrId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbh_ETEvent (
	ETEventId int not null primary key,
	ETEventName varchar(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- business events a seller opens for a supplier; UseStatus 0 open, 1 closed
CREATE TABLE Tbl_CorpBussSet (
	SellCorpId int not null,
	ProvCorpId int not null,
	ETEventId int not null,
	UseStatus smallint not null,
	WakeMark int not null default 0,
	FirOpenDate datetime,
	ModifyDate datetime,
	ModOptrId int,
	PRIMARY KEY (SellCorpId, ProvCorpId, ETEventId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbh_SettType (
	SettType int not null primary key,
	SettTypeName varchar(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the seller's provinces (regions) with their settlement type
CREATE TABLE Tbl_ProvInfo (
	ProvId int not null auto_increment primary key,
	SellCorpId int not null,
	ProvCode varchar(20),
	ProvName varchar(50),
	SettType int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- contacts of a supplier for a seller's department, province and event
CREATE TABLE Tbl_CorpProvCtacSet (
	SellCorpId int not null,
	CorpDeptId int not null,
	ProvCorpId int not null,
	ProvId int not null,
	ETEventId int not null,
	Contactor varchar(50),
	MPhoneCode varchar(50),
	EMail varchar(100),
	PhoneCode varchar(50),
	FaxCode varchar(50),
	SellBussClerkId int,
	ModifyDate datetime,
	ModOptrId int,
	PRIMARY KEY (SellCorpId, CorpDeptId, ProvCorpId, ProvId, ETEventId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the seller's settlement parties (代征机构); ProvCorpId is the supplier corp it is mapped to, 0 none
CREATE TABLE Tbl_SettleMan (
	SettleManId int not null auto_increment primary key,
	SellCorpId int not null,
	SettleManCode varchar(20),
	SettleManName varchar(100),
	SettleManAddr varchar(200),
	Contactor varchar(50),
	Account varchar(50),
	OpenBank varchar(100),
	PhoneCode varchar(50),
	TaxNo varchar(50),
	ProvCorpId int not null default 0,
	ETModifyDate datetime,
	ETModOptrId int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE Tbb_Article (
	ArtiId int not null auto_increment primary key,
	ArtiCode varchar(20),
	ArtiName varchar(100)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
