/*
 * Serializable bean for one employee account. It links to Department, Duty and Title as objects,
 * all three Serializable, so serializing an Employee writes them too. Role, course role and inner
 * employee ids are plain Integers. The login id, password and contact details are Strings.
 * OnlineUserManager reads only getEmpId from it.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 协同商务(bss)人员实体类：empId 即bss平台的帐号ID(Tbl_ETRegClerk.ClerkId)
 */
public class Employee implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key used by OnlineUserManager. A null here makes its put throw, since ConcurrentHashMap does
	 * not accept null values.
	 */
	private Integer empId;
	/**
	 * Object references, so a Department, Duty or Title is shared with whoever set it; changes
	 * made through the getter show up here.
	 */
	private Department dept;
	private Duty duty;
	private Title title;
	/**
	 * Plain Integer, unlike dept, duty and title, which are held as objects.
	 */
	private Integer roleId;
	private String empCode;
	private String empName;
	private String loginId;
	private String password;
	/**
	 * Short status code whose values are not defined in this class.
	 */
	private Short empStatus;
	private Integer innerEmpId;
	private String email;
	private String telephone;
	private String mobilephone;
	/**
	 * Single String; any list of employees packed into it is split by the caller, not here.
	 */
	private String relaEmps;
	/**
	 * Integer id kept separately from roleId.
	 */
	private Integer courseRoleId;

	public Employee() {
	}

	public Integer getEmpId() {
		return this.empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public Department getDept() {
		return this.dept;
	}

	public void setDept(Department dept) {
		this.dept = dept;
	}

	public Duty getDuty() {
		return this.duty;
	}

	public void setDuty(Duty duty) {
		this.duty = duty;
	}

	public Title getTitle() {
		return this.title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public Integer getRoleId() {
		return this.roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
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

	public Short getEmpStatus() {
		return this.empStatus;
	}

	public void setEmpStatus(Short empStatus) {
		this.empStatus = empStatus;
	}

	public Integer getInnerEmpId() {
		return this.innerEmpId;
	}

	public void setInnerEmpId(Integer innerEmpId) {
		this.innerEmpId = innerEmpId;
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

	public String getRelaEmps() {
		return this.relaEmps;
	}

	public void setRelaEmps(String relaEmps) {
		this.relaEmps = relaEmps;
	}

	public Integer getCourseRoleId() {
		return this.courseRoleId;
	}

	public void setCourseRoleId(Integer courseRoleId) {
		this.courseRoleId = courseRoleId;
	}

}
