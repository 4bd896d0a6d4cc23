/*
 * Plain serializable bean holding a sub-module's id, name, use status, startEmpId and start time,
 * each with a getter and setter.
 */
package com.zalrovia.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * SubModule
 */
public class SubModule implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer moduleId;
	private String moduleName;
	private Short useStatus;
	/**
	 * startEmpId is a bare Integer id rather than an object reference, so finding the record it
	 * names needs a separate lookup.
	 */
	private Integer startEmpId;
	private Date startTime;

	public SubModule() {
	}

	public Integer getModuleId() {
		return this.moduleId;
	}

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleName() {
		return this.moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Integer getStartEmpId() {
		return this.startEmpId;
	}

	public void setStartEmpId(Integer startEmpId) {
		this.startEmpId = startEmpId;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

}
