-- the first department category, title category and sell corp (the seller registered on
-- the bss platform as CorpId 1, see stubs/sybase), and the seeded department and title placed in them

INSERT INTO cc_tbl_deptcategory (category_id, category_code, category_name, category_desc, parent_id, use_status) VALUES
(1, '01', '职能部门', '', 0, 0);

INSERT INTO cc_tbl_titlecategory (title_category_id, title_category_code, title_category_name, title_category_desc, parent_id, use_status) VALUES
(1, '01', '管理类', '', 0, 0);

INSERT INTO cc_tbl_sellcorp (sell_corp_id, corp_code, corp_name, corp_addr, corp_reg_fund, juri_person, tax_no, open_bank, account, contactor, phone_code, email, postcode, corp_gov_no, use_status) VALUES
(1, '1001', '华联零售有限公司', '北京市西城区西单北大街1号', 5000000, '王立', '110102000000001', '工商银行西单支行', '0200000000000000001', '李明', '010-66000001', 'office@hualian.example', '100032', '110000000000001', 0);

INSERT INTO cc_tbl_sybasesell (id, sell_corp_id, sybase_corp_id, sybase_use_status) VALUES (1, 1, 1, 0);

UPDATE oa_tbl_department SET sell_corp_id = 1, category_id = 1 WHERE dept_id = 1;

UPDATE oa_tbl_title SET title_category_id = 1 WHERE title_id = 1;
