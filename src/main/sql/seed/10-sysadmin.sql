-- system administration seed: the HR and OA menu roots (the contract menu is seeded with the contract configuration), the HR data dictionary groups
-- (sys_code '4' = the HR system) with a few items

INSERT INTO hr_tbl_action (action_id, action_code, action_name, action_url, action_desc, parent_id, use_status, help_text_file_name, help_course_file_name) VALUES
(1, '01', '组织人事', '', '', 0, 0, '', ''),
(2, '0101', '员工档案', 'jsp/hr/employee/', 'jsp/hr/employee/', 1, 0, '', ''),
(3, '02', '考勤薪酬', '', '', 0, 0, '', '');

INSERT INTO oa_tbl_action (action_id, action_code, action_name, action_url, action_desc, parent_id, use_status, help_text_file_name, help_course_file_name) VALUES
(1, '01', '日常办公', '', '', 0, 0, '', ''),
(2, '0101', '公告通知', 'jsp/oa/notice/', 'jsp/oa/notice/', 1, 0, '', '');

INSERT INTO hr_tbl_datadicgroups (group_id, group_code, group_name, sys_code) VALUES
(1, '01', '学历', '4'),
(2, '02', '民族', '4'),
(3, '03', '政治面貌', '4');

INSERT INTO hr_tbl_datadicitems (item_id, item_code, item_name, use_status, parent_id, group_id) VALUES
(1, '01', '本科', 0, 0, 1),
(2, '02', '硕士研究生', 0, 0, 1),
(3, '01', '汉族', 0, 0, 2);
