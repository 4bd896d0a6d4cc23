-- Stand-in for the clerk (platform user account) procedures of the bss platform's Sybase
-- database: Spi_ET10ClerkReg_Save, Spu_ET10ClerkReg_Chk and Spq_ET10ClerkReg_ClerkQry.
-- Out parameter Error: 0 done, -1 refused (the reason in ErrorMessage/ExecNote).

DELIMITER //

-- 帐号新增(ClerkId=0，返回新ClerkId)或修改；CorpDeptNo 为0表示不属于部门
CREATE PROCEDURE Spi_ET10ClerkReg_Save(IN pCorpId int, IN pETRoleId int, IN pClerkNo varchar(50), IN pClerkName varchar(50),
	IN pLoginName varchar(50), IN pLoginPassKey varchar(64), IN pPhoneCode varchar(50), IN pMphoneCode varchar(50),
	IN pEMail varchar(100), IN pCorpDeptNo varchar(20), IN pOptrId int, INOUT pClerkId int, OUT pError int,
	OUT pErrorMessage varchar(255))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbl_CorpMst WHERE CorpId = pCorpId) THEN
		SET pErrorMessage = '企业不存在！';
	ELSEIF NOT EXISTS (SELECT 1 FROM Tbl_ETRole r JOIN Tbl_CorpMst c ON c.CorpTypeId = r.CorpTypeId
			WHERE r.ETRoleId = pETRoleId AND c.CorpId = pCorpId) THEN
		SET pErrorMessage = '角色不存在或与企业类型不符！';
	ELSEIF IFNULL(pLoginName, '') = '' THEN
		SET pErrorMessage = '登录名不能为空！';
	ELSEIF pClerkId <> 0 AND NOT EXISTS (SELECT 1 FROM Tbl_ETRegClerk WHERE ClerkId = pClerkId) THEN
		SET pErrorMessage = '帐号不存在！';
	ELSEIF EXISTS (SELECT 1 FROM Tbl_ETRegClerk WHERE LoginName = pLoginName AND ClerkId <> pClerkId) THEN
		SET pErrorMessage = '登录名已存在！';
	ELSEIF EXISTS (SELECT 1 FROM Tbl_ETRegClerk WHERE CorpId = pCorpId AND ClerkNo = pClerkNo AND ClerkId <> pClerkId) THEN
		SET pErrorMessage = '员工编号已存在！';
	ELSEIF IFNULL(pCorpDeptNo, '0') NOT IN ('', '0')
			AND NOT EXISTS (SELECT 1 FROM Tbl_Dept WHERE CorpId = pCorpId AND DeptNo = pCorpDeptNo) THEN
		SET pErrorMessage = '部门不存在！';
	ELSEIF pClerkId = 0 THEN
		INSERT INTO Tbl_ETRegClerk (CorpId, ETRoleId, ClerkNo, ClerkName, LoginName, LoginPassKey, PhoneCode, MPhoneCode, EMail,
			CorpDeptNo, UseStatus, RegDate, RegOptrId)
		VALUES (pCorpId, pETRoleId, pClerkNo, pClerkName, pLoginName, pLoginPassKey, pPhoneCode, pMphoneCode, pEMail,
			pCorpDeptNo, 0, NOW(), pOptrId);
		SET pClerkId = LAST_INSERT_ID(), pError = 0, pErrorMessage = '帐号注册成功！';
	ELSE
		UPDATE Tbl_ETRegClerk SET CorpId = pCorpId, ETRoleId = pETRoleId, ClerkNo = pClerkNo, ClerkName = pClerkName,
			LoginName = pLoginName, LoginPassKey = pLoginPassKey, PhoneCode = pPhoneCode, MPhoneCode = pMphoneCode,
			EMail = pEMail, CorpDeptNo = pCorpDeptNo, ModifyDate = NOW(), ModOptrId = pOptrId
		WHERE ClerkId = pClerkId;
		SET pError = 0, pErrorMessage = '帐号修改成功！';
	END IF;
END //

-- 员工帐号启用(0)、停用(1)
CREATE PROCEDURE Spu_ET10ClerkReg_Chk(IN pCorpId int, IN pClerkId int, IN pUseStatus int, IN pOptrId int,
	OUT pError smallint, OUT pExecNote varchar(255))
BEGIN
	SET pError = -1;
	IF NOT EXISTS (SELECT 1 FROM Tbl_ETRegClerk WHERE ClerkId = pClerkId AND CorpId = pCorpId) THEN
		SET pExecNote = '帐号不存在！';
	ELSEIF pUseStatus NOT IN (0, 1) THEN
		SET pExecNote = '使用状态不正确！';
	ELSE
		UPDATE Tbl_ETRegClerk SET UseStatus = pUseStatus, ChkDate = NOW(), ChkOptrId = pOptrId WHERE ClerkId = pClerkId;
		SET pError = 0, pExecNote = IF(pUseStatus = 0, '帐号已启用！', '帐号已停用！');
	END IF;
END //

CREATE PROCEDURE Spq_ET10ClerkReg_ClerkQry(IN pCorpId int, IN pETRoleId int, IN pClerkNo varchar(50), IN pUseStatus int)
BEGIN
	SELECT k.LoginName, k.LoginPassKey, k.CorpId, k.ChkDate, k.ChkOptrId, k.ClerkId, k.ClerkName, c.CorpName, c.CorpCode,
		k.ClerkNo, k.ETRoleId, k.ModOptrId, r.ETRoleName, k.CorpDeptNo, k.EMail AS Email, k.ModifyDate, k.PhoneCode,
		k.MPhoneCode AS MphoneCode, k.RegDate, k.UseStatus, d.DeptName AS CorpDeptName, c.CorpTypeId
	FROM Tbl_ETRegClerk k JOIN Tbl_CorpMst c ON c.CorpId = k.CorpId LEFT JOIN Tbl_ETRole r ON r.ETRoleId = k.ETRoleId
	LEFT JOIN Tbl_Dept d ON d.CorpId = k.CorpId AND d.DeptNo = k.CorpDeptNo
	WHERE (pCorpId = 0 OR k.CorpId = pCorpId) AND (pETRoleId = 0 OR k.ETRoleId = pETRoleId)
		AND (IFNULL(pClerkNo, '') = '' OR k.ClerkNo = pClerkNo) AND (pUseStatus < 0 OR k.UseStatus = pUseStatus)
	ORDER BY k.ClerkNo;
END //

DELIMITER ;
