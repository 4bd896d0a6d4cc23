-- core seed: the systems of the suite, the product (setup_time null: the first start runs
-- InitServlet's first-start branch), settings, the own company, the super administrator role and
-- the administrator (login admin / admin)

INSERT INTO cc_tbl_system (system_id, system_title, system_url, language, security_status, authorize_type, use_status, lock_status) VALUES
(1, '协同办公系统', 'http://127.0.0.1:8080/oa', 'zh_CN', 0, 0, 1, 0),
(2, '培训系统', 'http://127.0.0.1:8080/tc', 'zh_CN', 0, 0, 1, 0),
(3, '项目系统', 'http://127.0.0.1:8080/pb', 'zh_CN', 0, 0, 1, 0),
(4, '人事系统', 'http://127.0.0.1:8080/hr', 'zh_CN', 0, 0, 0, 0),
(7, '帮助系统', 'http://127.0.0.1:8080/help', 'zh_CN', 0, 0, 1, 0),
(8, '客户关系管理系统', 'http://127.0.0.1:8080/crm', 'zh_CN', 0, 0, 0, 0),
(9, '财务系统', 'http://127.0.0.1:8080/fm', 'zh_CN', 0, 0, 0, 0),
(1000, '主控管理系统', 'http://127.0.0.1:8080/cc', 'zh_CN', 0, 0, 1, 0);

INSERT INTO cc_tbl_product (product_id, product_name, curent_version, serial_no, setup_time, update_time, update_status) VALUES
(1, '企业管理套件', 'F12.2_sp1', NULL, NULL, NULL, 0);

-- conf_type 1 integer, 2 float, 3 text
INSERT INTO cc_tbl_sysconf (conf_id, conf_name, conf_type, conf_value, conf_min_value, conf_max_value, scale, conf_desc) VALUES
(1, '会话超时时间(分钟)', 1, '30', '5', '600', 0, '登录后无操作的有效时间'),
(21, '受信任的IP段', 3, '', NULL, NULL, 0, '分号分隔的IP或IP段(起始IP-结束IP)，为空时不限制'),
(22, '允许外网访问的员工', 3, '', NULL, NULL, 0, '员工串，如 P1,P2,'),
(28, '文档管理员', 3, '', NULL, NULL, 0, '员工串，如 P1,P2,');

INSERT INTO oa_tbl_company (company_id, company_code, company_name, create_date) VALUES
(9, '001', '本公司', NOW());

INSERT INTO cc_tbl_action (action_id, action_code, action_name, action_url, action_desc, parent_id, use_status, help_text_file_name, help_course_file_name) VALUES
(1, '01', '系统管理', 'jsp/admin/system/', 'jsp/admin/system/', 0, 0, '', '');

INSERT INTO cc_tbl_role (role_id, role_code, role_name, role_desc, role_actions, role_links, use_status) VALUES
(1, '1', '超级管理员', '拥有全部权限', '1', '', 0);

INSERT INTO oa_tbl_department (dept_id, dept_code, dept_name, parent_id, use_status, company_id) VALUES
(1, '01', '总经办', 0, 0, 9);

INSERT INTO oa_tbl_title (title_id, title_code, title_name, use_status) VALUES
(1, '01', '经理', 0);

INSERT INTO oa_tbl_duty (duty_id, duty_code, duty_name, dept_id, title_id, parent_id, use_status, emp_num, cc_role_id, create_date, employee_approver_id) VALUES
(1, '01', '系统管理员', 1, 1, 0, 0, 1, 1, NOW(), 1);

INSERT INTO cc_tbl_empcategory (emp_category_id, emp_category_code, emp_category_name, parent_id, use_status) VALUES
(1, '01', '正式员工', 0, 0);

INSERT INTO oa_tbl_employee (emp_id, emp_code, emp_name, login_id, password, emp_status, use_status, dept_id, duty_id, title_id, emp_category_id) VALUES
(1, '0001', '系统管理员', 'admin', 'MD521232F297A57A5A743894A0E4A801FC3', 0, 0, 1, 1, 1, 1);

INSERT INTO cc_tbl_submodule (module_id, module_name, use_status) VALUES
(1, '考勤薪酬', 0);
