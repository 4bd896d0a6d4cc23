-- OA: custom forms (templates), system links, notices and their attachments, forums and their posts, message tips, votes, the OA menu

CREATE TABLE oa_tbl_template (
	template_id int not null auto_increment primary key,
	template_name varchar(255),
	template_type smallint not null default 0,
	emp_id int,
	doc_title varchar(255),
	doc_content text,
	doc_creat_time datetime,
	doc_last_modify_time datetime,
	doc_track text,
	doc_urgent_level smallint not null default 0,
	doc_secret_level smallint not null default 0,
	doc_track_type smallint not null default 0,
	use_status smallint not null default 0,
	rela_emps text
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_systemlink (
	link_id bigint not null primary key,
	code varchar(255),
	name varchar(255),
	url varchar(255),
	description varchar(255),
	use_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_notice (
	notice_id int not null auto_increment primary key,
	notice_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_noticeattachment (
	attach_id int not null auto_increment primary key,
	attach_name varchar(255),
	attach_url varchar(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_bbs (
	bbs_id int not null auto_increment primary key,
	bbs_title varchar(255),
	bbs_status smallint,
	emp_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_bbsinstance (
	bbs_instance_id int not null auto_increment primary key,
	status smallint,
	reply_time datetime,
	reply_content text,
	bbs_id int,
	emp_id int
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_messagetip (
	tip_id int not null auto_increment primary key,
	tip_create_time datetime,
	tip_status smallint,
	tip_send_count int,
	system_code varchar(255),
	tip_sender_id int,
	tip_reciever_id int,
	tip_content text,
	tip_type smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE oa_tbl_votemain (
	vote_id bigint not null auto_increment primary key,
	vote_status smallint
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

