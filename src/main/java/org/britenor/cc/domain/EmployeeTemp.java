/*
 * Serializable holder for one staged employee row in which every field except id is a String, so
 * dates, codes and flags are kept exactly as read, with no parsing, trimming or validation. Each
 * value is only stored and returned through plain accessors.
 */
package org.britenor.cc.domain;

import java.io.Serializable;

/**
 * 员工临时数据：导入的xls每行一条(均为表格中的文字)，确认后转为正式员工(Employee)
 */
public class EmployeeTemp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only non-text field; it identifies the staged row itself.
	 */
	private Integer id;
	private String empCode;
	private String empName;
	private String sex;
	private String idNo;
	/**
	 * Date text as read, not a Date; any format or empty value is kept, so whoever converts the
	 * row must parse it and handle bad input.
	 */
	private String birthday;
	private String loginId;
	/**
	 * Stored and returned as given; nothing here changes it.
	 */
	private String password;
	/**
	 * Code text rather than a numeric id, so turning it into a reference needs a lookup by code;
	 * empCategoryCode below is kept the same way.
	 */
	private String dutyCode;
	private String empCategoryCode;
	/**
	 * Like birthday, a raw date string that still needs parsing.
	 */
	private String inductionDate;
	private String telephone;
	private String mobilephone;
	private String email;
	private String remarks;

	public EmployeeTemp() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getEmpCode() {
		return this.empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getEmpName() {
		return this.empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getSex() {
		return this.sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getIdNo() {
		return this.idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getLoginId() {
		return this.loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDutyCode() {
		return this.dutyCode;
	}

	public void setDutyCode(String dutyCode) {
		this.dutyCode = dutyCode;
	}

	public String getEmpCategoryCode() {
		return this.empCategoryCode;
	}

	public void setEmpCategoryCode(String empCategoryCode) {
		this.empCategoryCode = empCategoryCode;
	}

	public String getInductionDate() {
		return this.inductionDate;
	}

	public void setInductionDate(String inductionDate) {
		this.inductionDate = inductionDate;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobilephone() {
		return this.mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
