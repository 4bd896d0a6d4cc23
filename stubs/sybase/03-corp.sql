-- Stand-in for the corp procedures of the bss platform's Sybase database: corp registration and
-- check (Spi_/Spu_/Spq_ET10CorpReg_*), the business events a seller opens for a supplier
-- (Sp*_ET10CorpBussSet_*), supplier contacts (Sp*_ET10CorpProvCtacSet_*, Spq_ET10CoopCorp_BussContQry)
-- and the settlement parties mapped to suppliers (Sp*_ET10ProvComp_*).
-- Out parameter Error: 0 done, -1 refused (the reason in ErrorMessage/ExecNote).
-- Query filters: an id of 0, an empty code and a negative UseStatus mean "all".

DELIMITER //

-- 企业资料新增(CorpId=0，返回新CorpId，待审核状态200)或修改
CREATE PROCEDURE Spi_ET10CorpReg_Save(IN pCorpTypeId int, IN pCorpGovNo varchar(50), IN pCorpCode varchar(50),
	IN pCorpName varchar(100), IN pCorpAddr varchar(200), IN pCorpRegFund float, IN pJuriPerson varchar(50),
	IN pTaxNo varchar(50), IN pOpenBank varchar(100), IN pAccount varchar(50), IN pContactor varchar(50),
	IN pPhoneCode varchar(50), IN pFaxCode varchar(50), IN pEmail varchar(100), IN pCorpURL varchar(200),
	IN pMphoneCode varchar(50), IN pOptrId int, INOUT pCorpId int, INOUT pError smallint,
	INOUT pErrorMessage varchar(255), IN pPostCode varchar(20))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbh_CorpType WHERE CorpTypeId = pCorpTypeId) THEN
		SET pErrorMessage = '企业类型不存在！';
	ELSEIF IFNULL(pCorpCode, '') = '' OR IFNULL(pCorpName, '') = '' THEN
		SET pErrorMessage = '企业编号和名称不能为空！';
	ELSEIF pCorpId <> 0 AND NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pCorpId) THEN
		SET pErrorMessage = '企业不存在！';
	ELSEIF EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpCode = pCorpCode AND CorpId <> pCorpId) THEN
		SET pErrorMessage = '企业编号已存在！';
	ELSEIF pCorpId = 0 THEN
		INSERT INTO Tbl_CorpMst (CorpTypeId, CorpGovNo, CorpCode, CorpName, CorpAddr, CorpRegFund, JuriPerson, TaxNo,
			OpenBank, Account, Contactor, PhoneCode, FaxCode, Email, CorpURL, MphoneCode, PostCode, UseStatus, RegDate, RegOptrId)
		VALUES (pCorpTypeId, pCorpGovNo, pCorpCode, pCorpName, pCorpAddr, pCorpRegFund, pJuriPerson, pTaxNo,
			pOpenBank, pAccount, pContactor, pPhoneCode, pFaxCode, pEmail, pCorpURL, pMphoneCode, pPostCode, 200, NOW(), pOptrId);
		SET pCorpId = LAST_INSERT_ID(), pError = 0, pErrorMessage = '企业注册成功！';
	ELSE
		UPDATE Tbl_CorpMst SET CorpGovNo = pCorpGovNo, CorpCode = pCorpCode, CorpName = pCorpName, CorpAddr = pCorpAddr,
			CorpRegFund = pCorpRegFund, JuriPerson = pJuriPerson, TaxNo = pTaxNo, OpenBank = pOpenBank, Account = pAccount,
			Contactor = pContactor, PhoneCode = pPhoneCode, FaxCode = pFaxCode, Email = pEmail, CorpURL = pCorpURL,
			MphoneCode = pMphoneCode, PostCode = pPostCode, ModifyDate = NOW(), ModOptrId = pOptrId
		WHERE CorpId = pCorpId;
		SET pError = 0, pErrorMessage = '企业资料修改成功！';
	END IF;
END //

-- 对客户使用状况进行审核：0 使用，1 停用
CREATE PROCEDURE Spu_ET10CorpReg_Chk(IN pCorpId int, IN pUseStatus int, IN pOptrId int,
	OUT pError smallint, OUT pExecNote varchar(255))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pCorpId) THEN
		SET pExecNote = '企业不存在！';
	ELSEIF pUseStatus NOT IN (0, 1) THEN
		SET pExecNote = '使用状态不正确！';
	ELSE
		UPDATE Tbl_CorpMst SET UseStatus = pUseStatus, ChkDate = NOW(), ChkOptrId = pOptrId WHERE CorpId = pCorpId;
		SET pError = 0, pExecNote = '审核完成！';
	END IF;
END //

CREATE PROCEDURE Spq_ET10CorpReg_Qry(IN pCorpTypeId int, IN pCorpCode varchar(50), IN pCorpGovNo varchar(50), IN pUseStatus int)
BEGIN
	SELECT c.CorpId, c.Account, c.ChkDate, c.ChkOptrId, c.Contactor, c.CorpAddr, c.CorpCode, c.CorpGovNo, c.CorpName,
		c.CorpRegFund, c.CorpTypeId, t.CorpTypeName, c.CorpURL, c.Email, c.FaxCode, c.JuriPerson, c.ModifyDate, c.ModOptrId,
		c.MphoneCode, c.OpenBank, c.PhoneCode, c.RegDate, c.TaxNo, c.UseStatus, c.PostCode
	FROM Tbl_CorpMst c LEFT JOIN Tbh_CorpType t ON t.CorpTypeId = c.CorpTypeId
	WHERE (pCorpTypeId = 0 OR c.CorpTypeId = pCorpTypeId) AND (IFNULL(pCorpCode, '') = '' OR c.CorpCode = pCorpCode)
		AND (IFNULL(pCorpGovNo, '') = '' OR c.CorpGovNo = pCorpGovNo) AND (pUseStatus < 0 OR c.UseStatus = pUseStatus)
	ORDER BY c.CorpCode;
END //

-- 合作过的企业：出售方的每个合作方一行，BussStatus 为0表示至少开通了一项业务
CREATE PROCEDURE Spq_ET10CorpBussSet_CQry(IN pSellCorpId int, IN pProvCorpId int)
BEGIN
	SELECT b.SellCorpId, b.ProvCorpId, b.BussStatus, c.Account, c.ChkDate, c.ChkOptrId, c.Contactor, c.CorpAddr,
		c.CorpCode, c.CorpGovNo, c.CorpName, c.CorpRegFund, c.CorpTypeId, t.CorpTypeName, c.CorpURL,
		c.Email, c.FaxCode, c.JuriPerson, c.ModifyDate, c.ModOptrId, c.MphoneCode, c.OpenBank, c.PhoneCode, c.RegDate,
		c.RegOptrId, c.TaxNo, c.UseStatus
	FROM (SELECT SellCorpId, ProvCorpId, MIN(UseStatus) AS BussStatus FROM Tbl_CorpBussSet
		WHERE SellCorpId = pSellCorpId AND (pProvCorpId = 0 OR ProvCorpId = pProvCorpId)
		GROUP BY SellCorpId, ProvCorpId) b
	JOIN Tbl_CorpMst c ON c.CorpId = b.ProvCorpId LEFT JOIN Tbh_CorpType t ON t.CorpTypeId = c.CorpTypeId
	ORDER BY c.CorpCode;
END //

-- 出售方与合作方的每个业务事件一行，未设置的事件为停用(1)
CREATE PROCEDURE Spq_ET10CorpBussSet_BQry(IN pSellCorpId int, IN pProvCorpId int)
BEGIN
	SELECT s.CorpId AS SellCorpId, s.CorpName AS SellCorpName, p.CorpId AS ProvCorpId, p.CorpName AS ProvCorpName,
		e.ETEventId, e.ETEventName, IFNULL(b.UseStatus, 1) AS UseStatus, IFNULL(b.WakeMark, 0) AS WakeMark,
		b.FirOpenDate, b.ModifyDate, b.ModOptrId
	FROM Tbl_CorpMst s JOIN Tbl_CorpMst p ON p.CorpId = pProvCorpId CROSS JOIN Tbh_ETEvent e
	LEFT JOIN Tbl_CorpBussSet b ON b.SellCorpId = s.CorpId AND b.ProvCorpId = p.CorpId AND b.ETEventId = e.ETEventId
	WHERE s.CorpId = pSellCorpId
	ORDER BY e.ETEventId;
END //

-- 对客户使用状况做修改：出售方(10)为合作方(20)开通(0)或停用(1)一项业务事件
CREATE PROCEDURE Spu_ET10CorpBussSet_Save(IN pSellCorpId int, IN pProvCorpId int, IN pETEventId int, IN pUseStatus int,
	IN pWakeMark int, IN pOptrId int, OUT pError int, OUT pExecNote varchar(255))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pSellCorpId AND CorpTypeId = 10) THEN
		SET pExecNote = '零售企业不存在！';
	ELSEIF NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pProvCorpId AND CorpTypeId = 20) THEN
		SET pExecNote = '供应企业不存在！';
	ELSEIF NOT EXISTS (SELECT 1 FROM Tbh_ETEvent WHERE ETEventId = pETEventId) THEN
		SET pExecNote = '业务事件不存在！';
	ELSEIF pUseStatus NOT IN (0, 1) THEN
		SET pExecNote = '使用状态不正确！';
	ELSE
		INSERT INTO Tbl_CorpBussSet (SellCorpId, ProvCorpId, ETEventId, UseStatus, WakeMark, FirOpenDate, ModifyDate, ModOptrId)
		VALUES (pSellCorpId, pProvCorpId, pETEventId, pUseStatus, pWakeMark, IF(pUseStatus = 0, NOW(), NULL), NOW(), pOptrId)
		ON DUPLICATE KEY UPDATE UseStatus = pUseStatus, WakeMark = pWakeMark,
			FirOpenDate = IFNULL(FirOpenDate, IF(pUseStatus = 0, NOW(), NULL)), ModifyDate = NOW(), ModOptrId = pOptrId;
		SET pError = 0, pExecNote = '保存成功！';
	END IF;
END //

CREATE PROCEDURE Spq_ET10CorpProvCtacSet_DQry(IN pSellCorpId int, IN pProvCorpId int, IN pProvId int, IN pSettType int,
	IN pCorpDeptId int)
BEGIN
	SELECT s.SellCorpId, s.CorpDeptId, d.DeptNo AS CorpDeptNo, d.DeptName AS CorpDeptName, dt.DeptTypeName, s.ProvCorpId,
		s.ProvId, p.ProvCode, p.ProvName, p.SettType, st.SettTypeName, s.ETEventId, e.ETEventName, s.Contactor, s.EMail,
		s.FaxCode, s.PhoneCode, s.ModifyDate, s.ModOptrId, s.MPhoneCode
	FROM Tbl_CorpProvCtacSet s
	LEFT JOIN Tbl_Dept d ON d.DeptId = s.CorpDeptId LEFT JOIN Tbh_DeptType dt ON dt.DeptTypeId = d.DeptTypeId
	LEFT JOIN Tbl_ProvInfo p ON p.ProvId = s.ProvId LEFT JOIN Tbh_SettType st ON st.SettType = p.SettType
	LEFT JOIN Tbh_ETEvent e ON e.ETEventId = s.ETEventId
	WHERE s.SellCorpId = pSellCorpId AND (pProvCorpId = 0 OR s.ProvCorpId = pProvCorpId) AND (pProvId = 0 OR s.ProvId = pProvId)
		AND (pSettType = 0 OR p.SettType = pSettType) AND (pCorpDeptId = 0 OR s.CorpDeptId = pCorpDeptId)
	ORDER BY d.DeptNo, p.ProvCode, s.ETEventId;
END //

-- 两方之间的业务合作情况：该出售方与合作方的全部联络信息
CREATE PROCEDURE Spq_ET10CoopCorp_BussContQry(IN pSellCorpId int, IN pProvCorpId int)
BEGIN
	CALL Spq_ET10CorpProvCtacSet_DQry(pSellCorpId, pProvCorpId, 0, 0, 0);
END //

-- 合作方省份联络信息：出售方的每个省份一行，联络人取部门0、事件0的那条设置(没有则为空)
CREATE PROCEDURE Spq_ET10CorpProvCtacSet_PQry(IN pSellCorpId int, IN pProvCorpId int, IN pProvId int)
BEGIN
	SELECT p.SellCorpId, pProvCorpId AS ProvCorpId, c.CorpName AS ProvCorpName, p.ProvId, p.ProvCode, p.ProvName,
		p.SettType, st.SettTypeName, s.Contactor, s.EMail, s.FaxCode, s.PhoneCode
	FROM Tbl_ProvInfo p LEFT JOIN Tbh_SettType st ON st.SettType = p.SettType
	LEFT JOIN Tbl_CorpMst c ON c.CorpId = pProvCorpId
	LEFT JOIN Tbl_CorpProvCtacSet s ON s.SellCorpId = p.SellCorpId AND s.ProvCorpId = pProvCorpId AND s.ProvId = p.ProvId
		AND s.CorpDeptId = 0 AND s.ETEventId = 0
	WHERE p.SellCorpId = pSellCorpId AND (pProvId = 0 OR p.ProvId = pProvId)
	ORDER BY p.ProvCode;
END //

-- 销售方合作方的联系信息新增或修改；部门、省份、事件为0表示不分
CREATE PROCEDURE Spi_ET10CorpProvCtacSet_Save(IN pSellCorpId int, IN pCorpDeptId int, IN pProvCorpId int, IN pProvId int,
	IN pETEventId int, IN pContactor varchar(50), IN pMphoneCode varchar(50), IN pEMail varchar(100),
	IN pPhoneCode varchar(50), IN pFaxCode varchar(50), IN pSellBussClerkId int, IN pOptrId int,
	OUT pError smallint, OUT pExecNote varchar(255))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pSellCorpId AND CorpTypeId = 10) THEN
		SET pExecNote = '零售企业不存在！';
	ELSEIF NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pProvCorpId AND CorpTypeId = 20) THEN
		SET pExecNote = '供应企业不存在！';
	ELSEIF pCorpDeptId <> 0 AND NOT EXISTS (SELECT 1 FROM Tbl_Dept WHERE DeptId = pCorpDeptId AND CorpId = pSellCorpId) THEN
		SET pExecNote = '部门不存在！';
	ELSEIF pProvId <> 0 AND NOT EXISTS (SELECT 1 FROM Tbl_ProvInfo WHERE ProvId = pProvId AND SellCorpId = pSellCorpId) THEN
		SET pExecNote = '省份不存在！';
	ELSEIF pETEventId <> 0 AND NOT EXISTS (SELECT 1 FROM Tbh_ETEvent WHERE ETEventId = pETEventId) THEN
		SET pExecNote = '业务事件不存在！';
	ELSE
		INSERT INTO Tbl_CorpProvCtacSet (SellCorpId, CorpDeptId, ProvCorpId, ProvId, ETEventId, Contactor, MPhoneCode, EMail,
			PhoneCode, FaxCode, SellBussClerkId, ModifyDate, ModOptrId)
		VALUES (pSellCorpId, pCorpDeptId, pProvCorpId, pProvId, pETEventId, pContactor, pMphoneCode, pEMail, pPhoneCode,
			pFaxCode, pSellBussClerkId, NOW(), pOptrId)
		ON DUPLICATE KEY UPDATE Contactor = pContactor, MPhoneCode = pMphoneCode, EMail = pEMail, PhoneCode = pPhoneCode,
			FaxCode = pFaxCode, SellBussClerkId = pSellBussClerkId, ModifyDate = NOW(), ModOptrId = pOptrId;
		SET pError = 0, pExecNote = '保存成功！';
	END IF;
END //

-- 代征机构信息；pUnCompMark=1 只列未对应供应企业的
CREATE PROCEDURE Spq_ET10ProvComp_Qry(IN pSellCorpId int, IN pProvCorpId int, IN pSettleManId int, IN pUnCompMark int)
BEGIN
	SELECT m.SellCorpId, m.SettleManId, m.SettleManCode, m.SettleManName, m.ProvCorpId, c.CorpCode AS ProvCorpCode,
		c.CorpName AS ProvCorpName, m.SettleManAddr, m.Contactor, m.Account, m.OpenBank, m.PhoneCode, m.TaxNo,
		m.ETModifyDate, m.ETModOptrId
	FROM Tbl_SettleMan m LEFT JOIN Tbl_CorpMst c ON c.CorpId = m.ProvCorpId
	WHERE m.SellCorpId = pSellCorpId AND (pProvCorpId = 0 OR m.ProvCorpId = pProvCorpId)
		AND (pSettleManId = 0 OR m.SettleManId = pSettleManId) AND (pUnCompMark <> 1 OR m.ProvCorpId = 0)
	ORDER BY m.SettleManCode;
END //

-- 保存代征机构对应的供应企业(0 取消对应)
CREATE PROCEDURE Spu_ET10ProvComp_Save(IN pSellCorpId int, IN pSettleManId int, IN pProvCorpId int, IN pOptrId int,
	OUT pError smallint, OUT pErrorMessage varchar(255))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbl_SettleMan WHERE SettleManId = pSettleManId AND SellCorpId = pSellCorpId) THEN
		SET pErrorMessage = '代征机构不存在！';
	ELSEIF pProvCorpId <> 0 AND NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pProvCorpId AND CorpTypeId = 20) THEN
		SET pErrorMessage = '供应企业不存在！';
	ELSE
		UPDATE Tbl_SettleMan SET ProvCorpId = pProvCorpId, ETModifyDate = NOW(), ETModOptrId = pOptrId
		WHERE SettleManId = pSettleManId;
		SET pError = 0, pErrorMessage = '保存成功！';
	END IF;
END //

DELIMITER ;
