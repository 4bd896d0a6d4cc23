/*
 * Serializable bean for an employee category. EmployeeBusiness saves it in empcategorysave, and
 * the temp-to-employee conversion looks it up by code.
 */
package com.zalrovia.domain;

import java.io.Serializable;

/**
 * EmpCategory
 */
public class EmpCategory implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer empCategoryId;
	/**
	 * empcategorysave requires the code to be numeric and unique and the name to be unique; this
	 * class enforces neither rule.
	 */
	private String empCategoryCode;
	private String empCategoryName;
	private String empCategoryDesc;
	/**
	 * A parentId of 0 marks a top-level category; empcategorysave checks the parent's state only
	 * when this is non-zero.
	 */
	private Integer parentId;
	/**
	 * 0 means in use and 1 means stopped. empcategorysave refuses to enable a category under a
	 * stopped parent and refuses to stop one that has sub-categories.
	 */
	private Short useStatus;

	public EmpCategory() {
	}

	public Integer getEmpCategoryId() {
		return this.empCategoryId;
	}

	public void setEmpCategoryId(Integer empCategoryId) {
		this.empCategoryId = empCategoryId;
	}

	public String getEmpCategoryCode() {
		return this.empCategoryCode;
	}

	public void setEmpCategoryCode(String empCategoryCode) {
		this.empCategoryCode = empCategoryCode;
	}

	public String getEmpCategoryName() {
		return this.empCategoryName;
	}

	public void setEmpCategoryName(String empCategoryName) {
		this.empCategoryName = empCategoryName;
	}

	public String getEmpCategoryDesc() {
		return this.empCategoryDesc;
	}

	public void setEmpCategoryDesc(String empCategoryDesc) {
		this.empCategoryDesc = empCategoryDesc;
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

}
