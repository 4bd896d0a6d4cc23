/*
 * Struts 1 form for one account. Struts fills it from request parameters, matching each name to a
 * bean property, and actions read it back through the getters. No reset or validate override
 * appears, so the base ActionForm versions apply. Most ids and the status are primitive ints, so a
 * missing parameter leaves 0 rather than null. The three dates are java.sql.Date, not
 * java.util.Date.
 */
package com.torvoro.web.struts.form;

import java.sql.Date;

import org.apache.struts.action.ActionForm;

/**
 * bss平台帐号(Tbl_ETRegClerk)的表单：帐号、所属企业、角色和部门
 */
public class ClerkInfoForm extends ActionForm {

	/**
	 * Fixed at 1 for the serialization that ActionForm inherits.
	 */
	private static final long serialVersionUID = 1L;

	private String loginName;
	private String loginPassKey;
	/**
	 * Primitive, so an absent corpId reads as 0, and an unset form looks the same as company 0.
	 */
	private int corpId;
	private String corpName;
	private String corpCode;
	/**
	 * A String, while the other ids here are ints; it is copied as text with no numeric parsing.
	 */
	private String corpTypeId;
	private int clerkId;
	private String clerkNo;
	private String clerkName;
	/**
	 * The accessors are getETRoleId and setETRoleId. JavaBeans keeps a name whose first two
	 * letters are capitals as it is, so the bean property, and the request parameter Struts fills,
	 * is ETRoleId, not eTRoleId.
	 */
	private int eTRoleId;
	private String eTRoleName;
	private String corpDeptNo;
	private String corpDeptName;
	private String email;
	private String phoneCode;
	private String mphoneCode;
	/**
	 * Primitive int, so 0 stands for both "not sent" and an explicit 0.
	 */
	private int useStatus;
	/**
	 * java.sql.Date, a subclass of java.util.Date; code passing a plain java.util.Date to these
	 * setters will not compile.
	 */
	private Date regDate;
	private Date chkDate;
	/**
	 * The two operator ids are ints defaulting to 0, like clerkId.
	 */
	private int chkOptrId;
	private Date modifyDate;
	private int modOptrId;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getLoginPassKey() {
		return loginPassKey;
	}

	public void setLoginPassKey(String loginPassKey) {
		this.loginPassKey = loginPassKey;
	}

	public int getCorpId() {
		return corpId;
	}

	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public String getCorpCode() {
		return corpCode;
	}

	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}

	public String getCorpTypeId() {
		return corpTypeId;
	}

	public void setCorpTypeId(String corpTypeId) {
		this.corpTypeId = corpTypeId;
	}

	public int getClerkId() {
		return clerkId;
	}

	public void setClerkId(int clerkId) {
		this.clerkId = clerkId;
	}

	public String getClerkNo() {
		return clerkNo;
	}

	public void setClerkNo(String clerkNo) {
		this.clerkNo = clerkNo;
	}

	public String getClerkName() {
		return clerkName;
	}

	public void setClerkName(String clerkName) {
		this.clerkName = clerkName;
	}

	public int getETRoleId() {
		return eTRoleId;
	}

	public void setETRoleId(int eTRoleId) {
		this.eTRoleId = eTRoleId;
	}

	public String getETRoleName() {
		return eTRoleName;
	}

	public void setETRoleName(String eTRoleName) {
		this.eTRoleName = eTRoleName;
	}

	public String getCorpDeptNo() {
		return corpDeptNo;
	}

	public void setCorpDeptNo(String corpDeptNo) {
		this.corpDeptNo = corpDeptNo;
	}

	public String getCorpDeptName() {
		return corpDeptName;
	}

	public void setCorpDeptName(String corpDeptName) {
		this.corpDeptName = corpDeptName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public String getMphoneCode() {
		return mphoneCode;
	}

	public void setMphoneCode(String mphoneCode) {
		this.mphoneCode = mphoneCode;
	}

	public int getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(int useStatus) {
		this.useStatus = useStatus;
	}

	public Date getRegDate() {
		return regDate;
	}

	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	public Date getChkDate() {
		return chkDate;
	}

	public void setChkDate(Date chkDate) {
		this.chkDate = chkDate;
	}

	public int getChkOptrId() {
		return chkOptrId;
	}

	public void setChkOptrId(int chkOptrId) {
		this.chkOptrId = chkOptrId;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public int getModOptrId() {
		return modOptrId;
	}

	public void setModOptrId(int modOptrId) {
		this.modOptrId = modOptrId;
	}
}
