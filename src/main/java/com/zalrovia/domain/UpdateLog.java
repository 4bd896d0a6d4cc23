/*
 * Holds one update-log record as a serializable JavaBean: an Integer id, four Short status values,
 * a time, an operator id and two version strings. Every property is read and written only through
 * its plain getter and setter, with no checks or conversion, so each field stays null until set.
 */
package com.zalrovia.domain;

import java.io.Serializable;
import java.util.Date;

public class UpdateLog implements Serializable {
    private Integer logId;
    /**
     * The status fields are boxed Shorts, so null can mean no value; callers that unbox them must
     * check for null first.
     */
    private Short dbstatus;
    private Short appStatus;
    private Short confStatus;
    private Short otherStatus;
    private Date updateTime;
    private Integer operatorId;
    /**
     * The two version fields are free strings; nothing here compares or orders them.
     */
    private String lastVersion;
    private String updateVersion;
    
    
	public Integer getLogId() {
		return logId;
	}
	public void setLogId(Integer logId) {
		this.logId = logId;
	}
	public Short getDbstatus() {
		return dbstatus;
	}
	public void setDbstatus(Short dbstatus) {
		this.dbstatus = dbstatus;
	}
	public Short getAppStatus() {
		return appStatus;
	}
	public void setAppStatus(Short appStatus) {
		this.appStatus = appStatus;
	}
	public Short getConfStatus() {
		return confStatus;
	}
	public void setConfStatus(Short confStatus) {
		this.confStatus = confStatus;
	}
	public Short getOtherStatus() {
		return otherStatus;
	}
	public void setOtherStatus(Short otherStatus) {
		this.otherStatus = otherStatus;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	/**
	 * Keeps the caller's Date object itself rather than a copy, so later changes to it show
	 * through getUpdateTime.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public Integer getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}
	public String getLastVersion() {
		return lastVersion;
	}
	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}
	public String getUpdateVersion() {
		return updateVersion;
	}
	public void setUpdateVersion(String updateVersion) {
		this.updateVersion = updateVersion;
	}
	
	
	
}
