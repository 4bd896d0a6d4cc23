/*
 * Serializable bean for one log entry: id, user id, log type, time, a related id string and a
 * system code. It only stores values.
 */
package com.torvoro.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 协同商务(bss)日志实体类：logType 1 登录，2 退出
 */
public class Syslog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer logId;
	/**
	 * Integer user id; no Employee object is held.
	 */
	private Integer userId;
	private Short logType;
	/**
	 * Mutable java.util.Date returned as the same object, so callers should not change it in
	 * place.
	 */
	private Date logTime;
	/**
	 * Kept as a String even though the other ids in this class are Integers.
	 */
	private String logRelaId;
	private String sysCode;

	public Syslog() {
	}

	public Integer getLogId() {
		return this.logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	public Integer getUserId() {
		return this.userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Short getLogType() {
		return this.logType;
	}

	public void setLogType(Short logType) {
		this.logType = logType;
	}

	public Date getLogTime() {
		return this.logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	public String getLogRelaId() {
		return this.logRelaId;
	}

	public void setLogRelaId(String logRelaId) {
		this.logRelaId = logRelaId;
	}

	public String getSysCode() {
		return this.sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

}
