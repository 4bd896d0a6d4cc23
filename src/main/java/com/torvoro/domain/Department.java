/*
 * Serializable bean for one department: its own id, the owning company's id and type, code, name,
 * phone, description, use status and parent id. Departments nest through parentId, an integer
 * rather than a Department reference. Employee holds a Department object, so serializing an
 * Employee also serializes this object.
 */
package com.torvoro.domain;

import java.io.Serializable;

/**
 * 协同商务(bss)部门实体类：corpId 为bss平台的企业ID(Tbl_CorpMst.CorpId)
 */
public class Department implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer deptId;
	/**
	 * Company id as a plain Integer; the company record itself is not held here.
	 */
	private Integer corpId;
	/**
	 * Short type code stored alongside corpId; this class does not check that the two agree.
	 */
	private Short corpType;
	private String deptCode;
	private String deptName;
	private String telephone;
	private String deptDesc;
	private Short useStatus;
	/**
	 * Parent department id; a tree is built by matching it against other departments' deptId
	 * values.
	 */
	private Integer parentId;

	public Department() {
	}

	public Integer getDeptId() {
		return this.deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public Integer getCorpId() {
		return this.corpId;
	}

	public void setCorpId(Integer corpId) {
		this.corpId = corpId;
	}

	public Short getCorpType() {
		return this.corpType;
	}

	public void setCorpType(Short corpType) {
		this.corpType = corpType;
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

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getDeptDesc() {
		return this.deptDesc;
	}

	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

}
