/*
 * Serializable bean for an employee. It holds identity and login fields, contact details, personal
 * data, dates of joining and leaving, and two status codes. It also references a Department, a
 * Duty, a Title and an EmpCategory. Each field has one get/set pair with no checks or derived
 * values, so every rule on these fields lives in the code that fills and saves them.
 */
package com.drasario.domain;

import com.zalrovia.domain.EmpCategory;
import java.io.Serializable;
import java.util.Date;

/**
 * Employee
 */
public class Employee implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer empId;
	private String empCode;
	private String empName;
	private String loginId;
	/**
	 * Password and authorizeKey are stored and returned exactly as given; this class does not
	 * transform or compare them.
	 */
	private String password;
	private String authorizeKey;
	private String email;
	private String telephone;
	private String mobilephone;
	private String homePhone;
	private String homeAddress;
	private String idNo;
	private String remarks;
	/**
	 * Sex, empStatus and useStatus are Short wrappers with no value ranges defined here; each is
	 * null until set.
	 */
	private Short sex;
	/**
	 * The three Dates are mutable objects kept by reference, so changing a Date after passing it
	 * in also changes this employee.
	 */
	private Date birthday;
	private Date inductionDate;
	/**
	 * Nothing here checks that separationDate falls after inductionDate or that either one is
	 * present.
	 */
	private Date separationDate;
	private Short empStatus;
	private Short useStatus;
	/**
	 * Department, Duty, Title and EmpCategory are held as whole objects. Reading through them, as
	 * in getOaTblDepartment().getDeptName(), throws NullPointerException when the link was never
	 * set.
	 */
	private Department oaTblDepartment;
	private Duty oaTblDuty;
	private Title oaTblTitle;
	/**
	 * Imported from another package, so this bean depends on that package's EmpCategory type.
	 */
	private EmpCategory empCategory;

	public Employee() {
	}

	public Integer getEmpId() {
		return this.empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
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

	public String getAuthorizeKey() {
		return this.authorizeKey;
	}

	public void setAuthorizeKey(String authorizeKey) {
		this.authorizeKey = authorizeKey;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getHomePhone() {
		return this.homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getHomeAddress() {
		return this.homeAddress;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public String getIdNo() {
		return this.idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Short getSex() {
		return this.sex;
	}

	public void setSex(Short sex) {
		this.sex = sex;
	}

	public Date getBirthday() {
		return this.birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Date getInductionDate() {
		return this.inductionDate;
	}

	public void setInductionDate(Date inductionDate) {
		this.inductionDate = inductionDate;
	}

	public Date getSeparationDate() {
		return this.separationDate;
	}

	public void setSeparationDate(Date separationDate) {
		this.separationDate = separationDate;
	}

	public Short getEmpStatus() {
		return this.empStatus;
	}

	public void setEmpStatus(Short empStatus) {
		this.empStatus = empStatus;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Department getOaTblDepartment() {
		return this.oaTblDepartment;
	}

	public void setOaTblDepartment(Department oaTblDepartment) {
		this.oaTblDepartment = oaTblDepartment;
	}

	public Duty getOaTblDuty() {
		return this.oaTblDuty;
	}

	public void setOaTblDuty(Duty oaTblDuty) {
		this.oaTblDuty = oaTblDuty;
	}

	public Title getOaTblTitle() {
		return this.oaTblTitle;
	}

	public void setOaTblTitle(Title oaTblTitle) {
		this.oaTblTitle = oaTblTitle;
	}

	public EmpCategory getEmpCategory() {
		return this.empCategory;
	}

	public void setEmpCategory(EmpCategory empCategory) {
		this.empCategory = empCategory;
	}

}
