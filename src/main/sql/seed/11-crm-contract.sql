-- contract configuration: the preset pay type "cash" (id 1, refused by paytypesave), the contract
-- and CRM permission menus, and the groups, attributes and conditions of the track rules' query
-- templates (page 100315 business features, page 100316 user features)

INSERT INTO cp_tbl_paytype (pay_type_id, pay_type_code, pay_type_name, pay_type_desc, parent_id, use_status) VALUES
(1, '01', '现金', '系统预置', 0, 0);

INSERT INTO cp_tbl_action (action_id, action_code, action_name, parent_id, use_status) VALUES
(1, '01', '合同管理', 0, 0),
(2, '0101', '合同登记', 1, 0),
(3, '0102', '合同查询', 1, 0),
(4, '02', '付款管理', 0, 0),
(5, '0201', '付款申请', 4, 0),
(6, '0202', '付款审批', 4, 0),
(7, '0203', '出纳付款', 4, 0),
(8, '03', '预算管理', 0, 0),
(9, '0301', '预算编制', 8, 0),
(10, '0302', '预算执行查询', 8, 0),
(11, '04', '直接支出', 0, 0),
(12, '0401', '支出申请', 11, 0);

INSERT INTO crm_tbl_action (action_id, action_code, action_name, parent_id) VALUES
(1, '01', '客户管理', 0),
(2, '0101', '客户信息', 1),
(3, '0102', '联系人', 1),
(4, '02', '销售管理', 0),
(5, '0201', '销售机会', 4),
(6, '0202', '销售行动', 4),
(7, '0203', '销售合同', 4),
(8, '03', '客户服务', 0),
(9, '0301', '服务记录', 8),
(10, '0302', '客户反馈', 8),
(11, '04', '统计分析', 0),
(12, '0401', '销售漏斗', 11);

INSERT INTO hr_tbl_querygroup (group_id, group_name) VALUES
(1, '合同信息'),
(2, '员工信息');

INSERT INTO hr_tbl_queryattribute (attribute_id, attribute_name, attribute_script) VALUES
(1, '合同类别', 'contract.categoryId'),
(2, '合同金额', 'contract.amount'),
(3, '付款方式', 'contract.payTypeId'),
(4, '所在部门', 'emp.oaTblDepartment.deptId'),
(5, '职务', 'emp.oaTblDuty.dutyId'),
(6, '姓名', 'emp.empName');

INSERT INTO hr_tbl_querytypecondition (condition_id, condition_name, condition_value) VALUES
(1, '等于', '='),
(2, '不等于', '<>'),
(3, '大于', '>'),
(4, '小于', '<'),
(5, '包含', 'like'),
(6, '含下级部门', 'containssub');
