/*
 * Stores a salary level's id, code, name, description and useStatus, reached through direct
 * getters and setters only. It has the same shape as DutyLevel but is a separate type, and all its
 * wrapper fields start null.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 工资职级表
 */
public class SalaryLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer levelId;
	private String levelCode;
	private String levelName;
	private String levelDesc;
	private Short useStatus;

	public SalaryLevel() {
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
