/*
 * Logs one attribute change as a serializable bean: object and attribute names, initial and
 * current values as strings, two Integer ids, two Dates and an Integer attributeType. It only
 * stores these values; nothing here builds or compares them.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 基本信息变动日志：每个变动的属性一行(部门属性变动 attributeType 2002)
 */
public class ObjChangeLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer logId;
	private String objName;
	private String attributeName;
	/**
	 * Both values are kept as strings, so a numeric or date attribute must be turned into text
	 * before logging and parsed back when read.
	 */
	private String initValue;
	private String currentValue;
	private Integer changeEmpId;
	private Integer operatorId;
	/**
	 * operateTime and changeDate are separate fields. The getters return the stored Date objects
	 * themselves, not copies, so changing a returned Date changes this record.
	 */
	private Date operateTime;
	private Date changeDate;
	private Integer attributeType;

	public ObjChangeLog() {
	}

	public Integer getLogId() {
		return this.logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	public String getObjName() {
		return this.objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getAttributeName() {
		return this.attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getInitValue() {
		return this.initValue;
	}

	public void setInitValue(String initValue) {
		this.initValue = initValue;
	}

	public String getCurrentValue() {
		return this.currentValue;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public Integer getChangeEmpId() {
		return this.changeEmpId;
	}

	public void setChangeEmpId(Integer changeEmpId) {
		this.changeEmpId = changeEmpId;
	}

	public Integer getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public Date getOperateTime() {
		return this.operateTime;
	}

	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}

	public Date getChangeDate() {
		return this.changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public Integer getAttributeType() {
		return this.attributeType;
	}

	public void setAttributeType(Integer attributeType) {
		this.attributeType = attributeType;
	}

}
