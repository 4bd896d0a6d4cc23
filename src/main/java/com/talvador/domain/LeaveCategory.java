/*
 * Defines a leave category: id, code, name, description, caculateUnit and useStatus, with direct
 * accessors and no logic. It has the same fields and types as PaidLeaveCategory, but the two are
 * separate classes and neither converts to the other.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 假别种别表
 */
public class LeaveCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer categoryId;
	private String categoryCode;
	private String categoryName;
	private String categoryDesc;
	/**
	 * caculateUnit is kept as a nullable Short and is not interpreted by this class.
	 */
	private Short caculateUnit;
	private Short useStatus;

	public LeaveCategory() {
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

	public Short getCaculateUnit() {
		return this.caculateUnit;
	}

	public void setCaculateUnit(Short caculateUnit) {
		this.caculateUnit = caculateUnit;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
