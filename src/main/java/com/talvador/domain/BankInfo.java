/*
 * Serializable bean for a bank record: code, name, description, a minimum and maximum length,
 * status, and creation and modification times. It has get/set pairs only.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 发薪银行表
 */
public class BankInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer bankId;
	private String bankCode;
	private String bankName;
	private String bankDesc;
	/**
	 * minLength and maxLength are Integer wrappers stored as given; nothing here checks that
	 * either is set or that minLength is not above maxLength.
	 */
	private Integer minLength;
	private Integer maxLength;
	private Short useStatus;
	/**
	 * Neither timestamp is filled in automatically: modifyTime stays null until a caller sets it,
	 * and both Dates are kept by reference.
	 */
	private Date creatTime;
	private Date modifyTime;

	public BankInfo() {
	}

	public Integer getBankId() {
		return this.bankId;
	}

	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	public String getBankCode() {
		return this.bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankDesc() {
		return this.bankDesc;
	}

	public void setBankDesc(String bankDesc) {
		this.bankDesc = bankDesc;
	}

	public Integer getMinLength() {
		return this.minLength;
	}

	public void setMinLength(Integer minLength) {
		this.minLength = minLength;
	}

	public Integer getMaxLength() {
		return this.maxLength;
	}

	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Date getCreatTime() {
		return this.creatTime;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
	}

	public Date getModifyTime() {
		return this.modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

}
