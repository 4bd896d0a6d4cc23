/*
 * Serializable bean for a message tip: creation time, status, send count, system code, sender and
 * receiver ids, content and type. Each has a get/set pair and there is no logic.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息提示
 */
public class MessageTip implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tipId;
	private Date tipCreateTime;
	/**
	 * Status and type are Short codes with no allowed values defined in this class.
	 */
	private Short tipStatus;
	/**
	 * Integer wrapper that starts null, so code incrementing it must first set an initial value or
	 * unboxing throws NullPointerException.
	 */
	private Integer tipSendCount;
	private String systemCode;
	/**
	 * Sender and receiver are bare Integer ids, not Employee references, so nothing here checks
	 * that they name real employees.
	 */
	private Integer tipSenderId;
	private Integer tipRecieverId;
	private String tipContent;
	private Short tipType;

	public MessageTip() {
	}

	public Integer getTipId() {
		return this.tipId;
	}

	public void setTipId(Integer tipId) {
		this.tipId = tipId;
	}

	public Date getTipCreateTime() {
		return this.tipCreateTime;
	}

	public void setTipCreateTime(Date tipCreateTime) {
		this.tipCreateTime = tipCreateTime;
	}

	public Short getTipStatus() {
		return this.tipStatus;
	}

	public void setTipStatus(Short tipStatus) {
		this.tipStatus = tipStatus;
	}

	public Integer getTipSendCount() {
		return this.tipSendCount;
	}

	public void setTipSendCount(Integer tipSendCount) {
		this.tipSendCount = tipSendCount;
	}

	public String getSystemCode() {
		return this.systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	public Integer getTipSenderId() {
		return this.tipSenderId;
	}

	public void setTipSenderId(Integer tipSenderId) {
		this.tipSenderId = tipSenderId;
	}

	public Integer getTipRecieverId() {
		return this.tipRecieverId;
	}

	public void setTipRecieverId(Integer tipRecieverId) {
		this.tipRecieverId = tipRecieverId;
	}

	public String getTipContent() {
		return this.tipContent;
	}

	public void setTipContent(String tipContent) {
		this.tipContent = tipContent;
	}

	public Short getTipType() {
		return this.tipType;
	}

	public void setTipType(Short tipType) {
		this.tipType = tipType;
	}

}
