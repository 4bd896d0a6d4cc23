-- bss and template trees: the bss teams the bss track strings name (T<teamId>)

CREATE TABLE bss_tbl_team (
	team_id int not null auto_increment primary key,
	corp_id int,
	corp_type smallint,
	team_code varchar(255),
	team_name varchar(255),
	team_desc varchar(255),
	team_list text,
	team_type smallint,
	emp_id int,
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
