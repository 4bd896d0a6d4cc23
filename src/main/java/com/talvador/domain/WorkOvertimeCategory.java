/*
 * Serializable bean for one overtime category: id, code, name, description, a calculation unit, a
 * conversion rate and a use status. It matches TravelCategory field for field except for
 * convertRate. No conversion is computed here, so whatever applies the rate does so outside this
 * class.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 工作加班设置
 */
public class WorkOvertimeCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer categoryId;
	private String categoryCode;
	private String categoryName;
	private String categoryDesc;
	/**
	 * Short code with no meaning defined in this class.
	 */
	private Short caculateUnit;
	/**
	 * Double that may be null. Callers multiplying with it must unbox it, which throws
	 * NullPointerException when it is unset.
	 */
	private Double convertRate;
	private Short useStatus;

	public WorkOvertimeCategory() {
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

	public Double getConvertRate() {
		return this.convertRate;
	}

	public void setConvertRate(Double convertRate) {
		this.convertRate = convertRate;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
