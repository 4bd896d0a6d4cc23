/*
 * Serializable data holder for one contract category: Integer id, code, name, description, a
 * parent's Integer id and a status, each set and read through plain accessors.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * 合同类别
 */
public class ContractCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer key; null on a new instance.
	 */
	private Integer categoryId;
	private String categoryCode;
	private String categoryName;
	private String categoryDesc;
	/**
	 * Holds only an Integer id, so loading a category does not load its parent; nothing here
	 * checks that the parent exists.
	 */
	private Integer parentId;
	/**
	 * Nullable Short; no values are checked here.
	 */
	private Short useStatus;

	public ContractCategory() {
	}

	public Integer getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return this.categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryDesc() {
		return this.categoryDesc;
	}

	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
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
