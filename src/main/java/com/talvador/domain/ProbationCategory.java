/*
 * Describes one probation category as a serializable bean with a code, name, description,
 * calculation unit, number and use status. All fields are boxed types or Strings, so each can be
 * null until set. Instances come from the no-argument constructor followed by setters, or from the
 * four-argument constructor, which fills only the descriptive fields.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 试用期类别
 */
public class ProbationCategory implements Serializable {
	private Integer categoryId ;
	private String categoryCode ;
	private String categoryName ;
	private Short caculateUnit ;
	private String categoryDesc ;
	private Integer number;
	private Short useStatus;	//状态
	
	
	/**
	 * @return useStatus
	 */
	public Short getUseStatus() {
		return useStatus;
	}
	/**
	 * @param useStatus
	 */
	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}
	public ProbationCategory() {
		super();
	}
	/**
	 * Sets only the code, name, calculation unit and description; categoryId, number and useStatus
	 * stay null until their setters are called.
	 */
	public ProbationCategory(String categoryCode, String categoryName,
			Short caculateUnit, String categoryDes) {
		super();
		this.categoryCode = categoryCode;
		this.categoryName = categoryName;
		this.caculateUnit = caculateUnit;
		// The parameter is named categoryDes, but it is stored in the categoryDesc field that
		// getCategoryDesc returns.
		this.categoryDesc = categoryDes;
	}
	/**
	 * @return categoryId
	 */
	public Integer getCategoryId() {
		return categoryId;
	}
	/**
	 * @param categoryId
	 */
	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}
	/**
	 * @return categoryCode
	 */
	public String getCategoryCode() {
		return categoryCode;
	}
	/**
	 * @param categoryCode
	 */
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	/**
	 * @return categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}
	/**
	 * @param categoryName
	 */
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	/**
	 * @return caculateUnit
	 */
	public Short getCaculateUnit() {
		return caculateUnit;
	}
	/**
	 * @param caculateUnit
	 */
	public void setCaculateUnit(Short caculateUnit) {
		this.caculateUnit = caculateUnit;
	}
	/**
	 * @return categoryDesc
	 */
	public String getCategoryDesc() {
		return categoryDesc;
	}
	/**
	 * @param categoryDes
	 */
	public void setCategoryDesc(String categoryDes) {
		this.categoryDesc = categoryDes;
	}
	/**
	 * @return number
	 */
	public Integer getNumber() {
		return number;
	}
	/**
	 * @param number
	 */
	public void setNumber(Integer number) {
		this.number = number;
	}
	
}
