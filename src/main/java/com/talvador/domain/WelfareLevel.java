/*
 * Serializable bean for one welfare level: an integer id, code, name, description, a base amount
 * and a use status. WelfareItemLevel refers to it through levelId. It has no logic, and every
 * field starts null.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 福利职级表
 */
public class WelfareLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer levelId;
	private String levelCode;
	private String levelName;
	private String levelDesc;
	/**
	 * Double amount that may be null; unboxing a null here into a double throws
	 * NullPointerException.
	 */
	private Double levelBase;
	private Short useStatus;

	public WelfareLevel() {
	}

	public Integer getLevelId() {
		return this.levelId;
	}

	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}

	public String getLevelCode() {
		return this.levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public String getLevelName() {
		return this.levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getLevelDesc() {
		return this.levelDesc;
	}

	public void setLevelDesc(String levelDesc) {
		this.levelDesc = levelDesc;
	}

	public Double getLevelBase() {
		return this.levelBase;
	}

	public void setLevelBase(Double levelBase) {
		this.levelBase = levelBase;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
