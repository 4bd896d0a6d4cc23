-- finance seed: the preset asset alteration types and use statuses (ids fixed, the code
-- refuses to edit them) and the depreciation methods

INSERT INTO fm_tbl_fa_altertype (id, code, name, description, use_status, alter_type) VALUES
(11, '01', '盘盈', '', 0, 1),
(12, '02', '盘亏', '', 0, 2),
(13, '03', '毁损', '', 0, 2);

INSERT INTO fm_tbl_fa_usestatus (id, code, name, description, use_status, use_status_type, is_deprecicate) VALUES
(11, '01', '在用', '', 0, 1, 1),
(12, '02', '季节性停用', '', 0, 1, 1),
(13, '03', '经营性出租', '', 0, 1, 1),
(14, '04', '大修理停用', '', 0, 1, 1),
(21, '05', '未使用', '', 0, 2, 0),
(31, '06', '无需用', '', 0, 3, 0);

INSERT INTO fm_tbl_fa_depremethod (id, code, name, use_status) VALUES
(1, '01', '平均年限法', 0),
(2, '02', '工作量法', 0),
(3, '03', '双倍余额递减法', 0),
(4, '04', '年数总和法', 0);
