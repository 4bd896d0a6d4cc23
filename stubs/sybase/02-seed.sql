-- Stand-in for the base data of the bss platform's Sybase database: corp and department types,
-- the platform roles, business events and settlement types, one seller (CorpId 1, with its
-- departments, provinces, roles, settlement party and articles) and one supplier (CorpId 2).

INSERT INTO Tbh_CorpType (CorpTypeId, CorpTypeName) VALUES (10, '零售企业'), (20, '供应企业');

INSERT INTO Tbl_CorpMst (CorpId, CorpTypeId, CorpGovNo, CorpCode, CorpName, CorpAddr, CorpRegFund, JuriPerson, TaxNo, OpenBank, Account, Contactor, PhoneCode, Email, PostCode, UseStatus, RegDate, RegOptrId, ChkDate, ChkOptrId) VALUES
(1, 10, '110000000000001', '1001', '华联零售有限公司', '北京市西城区西单北大街1号', 5000000, '王立', '110102000000001', '工商银行西单支行', '0200000000000000001', '李明', '010-66000001', 'office@hualian.example', '100032', 0, NOW(), 1, NOW(), 1),
(2, 20, '110000000000002', '2001', '东方食品有限公司', '北京市朝阳区东三环中路2号', 2000000, '赵东', '110105000000002', '建设银行朝阳支行', '1100000000000000002', '孙红', '010-85000002', 'sales@dongfang.example', '100020', 0, NOW(), 1, NOW(), 1);

INSERT INTO Tbh_DeptType (DeptTypeId, DeptTypeName) VALUES (1, '总部'), (2, '门店');

INSERT INTO Tbl_Dept (CorpId, DeptNo, DeptName, DeptTypeId) VALUES
(1, '1', '总部', 1), (1, '2', '采购部', 1), (1, '11', '西单门店', 2);

INSERT INTO Tbl_ETRole (ETRoleId, ETRoleName, CorpTypeId) VALUES
(101, '零售商管理员', 10), (102, '零售商采购员', 10), (201, '供应商管理员', 20), (202, '供应商业务员', 20);

INSERT INTO Tbl_Role (CorpId, RoleId, RoleName) VALUES (1, 1, '店长'), (1, 2, '采购员');

INSERT INTO Tbh_ETEvent (ETEventId, ETEventName) VALUES
(1, '采购订单'), (2, '退货单'), (3, '对账单'), (4, '结算单');

INSERT INTO Tbh_SettType (SettType, SettTypeName) VALUES (1, '经销'), (2, '代销'), (3, '联营');

INSERT INTO Tbl_ProvInfo (SellCorpId, ProvCode, ProvName, SettType) VALUES
(1, '11', '北京', 1), (1, '31', '上海', 2);

INSERT INTO Tbl_SettleMan (SellCorpId, SettleManCode, SettleManName, SettleManAddr, Contactor, Account, OpenBank, PhoneCode, TaxNo) VALUES
(1, '01', '北京代征机构', '北京市东城区1号', '周平', '0200000000000000003', '农业银行东城支行', '010-65000003', '110101000000003');

INSERT INTO Tbb_Article (ArtiCode, ArtiName) VALUES ('6900000000001', '矿泉水550ml'), ('6900000000002', '全麦面包');
