/*
 * Serializable bean for a department: code, name, description, phone, parent id and status. It
 * also holds references to a Company, a SellCorp and a DeptCategory, with accessors only.
 */
package com.drasario.domain;

import com.zalrovia.domain.DeptCategory;
import com.zalrovia.domain.SellCorp;
import java.io.Serializable;

/**
 * Department
 */
public class Department implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer deptId;
	private String deptCode;
	private String deptName;
	private String deptDesc;
	private String telephone;
	/**
	 * The parent department is an Integer id, while Company and the two imported types are held as
	 * objects, so tree walks need lookups by deptId.
	 */
	private Integer parentId;
	/**
	 * Short wrapper, null on a new instance until assigned; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Short useStatus;
	/**
	 * The Company, SellCorp and DeptCategory references are independent; nothing here keeps them
	 * consistent with each other or with the parent department.
	 */
	private Company oaTblCompany;
	private SellCorp sellCorp;
	private DeptCategory category;

	public Department() {
	}

	public Integer getDeptId() {
		return this.deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public String getDeptCode() {
		return this.deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptName() {
		return this.deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptDesc() {
		return this.deptDesc;
	}

	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Company getOaTblCompany() {
		return this.oaTblCompany;
	}

	public void setOaTblCompany(Company oaTblCompany) {
		this.oaTblCompany = oaTblCompany;
	}

	public SellCorp getSellCorp() {
		return this.sellCorp;
	}

	public void setSellCorp(SellCorp sellCorp) {
		this.sellCorp = sellCorp;
	}

	public DeptCategory getCategory() {
		return this.category;
	}

	public void setCategory(DeptCategory category) {
		this.category = category;
	}

}
