/*
 * Carries one system log entry: the linked employee, message text, time, numeric type code, a
 * related id kept as text, and the client IP and source-system code. An entry is built either
 * empty and then filled through setters, or through one of two constructors that set the core
 * fields.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

public class SysLog implements Serializable{

	private Integer logId;
	private Employee oaTblEmployee;		//关联员工
	private String logContent;			//日志内容
	private Date logTime;				//日志时间
	private short logType;				//日志类型编码
	private String logRelaId;			//关联Id
	
	private String logIp;		//用户访问IP
	private String logSysCode;  //用户来源系统
	
	public SysLog(){}

	/**
	 * Leaves logId, logTime, logIp and logSysCode null, so the time has to be set afterwards if
	 * the entry needs one.
	 */
	public SysLog(Employee oaTblEmployee, String logContent,short logType, String logRelaId) {
		super();
		this.oaTblEmployee = oaTblEmployee;
		this.logContent = logContent;
		this.logType = logType;
		this.logRelaId = logRelaId;
	}

	/**
	 * Works like the four-argument form but also takes logTime; the IP and source-system code stay
	 * null until their setters run.
	 */
	public SysLog(Employee oaTblEmployee, String logContent, Date logTime,
			short logType, String logRelaId) {
		super();
		this.oaTblEmployee = oaTblEmployee;
		this.logContent = logContent;
		this.logTime = logTime;
		this.logType = logType;
		this.logRelaId = logRelaId;
	}

	public Integer getLogId() {
		return logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	public Employee getOaTblEmployee() {
		return oaTblEmployee;
	}

	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}

	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	public short getLogType() {
		return logType;
	}

	public void setLogType(short logType) {
		this.logType = logType;
	}

	public String getLogRelaId() {
		return logRelaId;
	}

	public void setLogRelaId(String logRelaId) {
		this.logRelaId = logRelaId;
	}

	public String getLogIp() {
		return logIp;
	}

	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public String getLogSysCode() {
		return logSysCode;
	}

	public void setLogSysCode(String logSysCode) {
		this.logSysCode = logSysCode;
	}
	
}
