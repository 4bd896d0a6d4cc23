/*
 * Plain serializable bean holding a product's id, name, current version, serial number, setup and
 * update times and update status, each with a getter and setter.
 */
package com.zalrovia.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Product
 */
public class Product implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer productId;
	private String productName;
	/**
	 * The property is spelled curentVersion in the field, getter and setter alike. Tools that
	 * reach properties by name use this spelling, so renaming only one of them breaks that access.
	 */
	private String curentVersion;
	/**
	 * The serial number is kept as a String, so leading zeros and non-digit characters are
	 * preserved.
	 */
	private String serialNo;
	/**
	 * setupTime and updateTime are java.util.Date values, which can carry a time of day as well as
	 * a date.
	 */
	private Date setupTime;
	private Date updateTime;
	private Short updateStatus;

	public Product() {
	}

	public Integer getProductId() {
		return this.productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return this.productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCurentVersion() {
		return this.curentVersion;
	}

	public void setCurentVersion(String curentVersion) {
		this.curentVersion = curentVersion;
	}

	public String getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public Date getSetupTime() {
		return this.setupTime;
	}

	public void setSetupTime(Date setupTime) {
		this.setupTime = setupTime;
	}

	public Date getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Short getUpdateStatus() {
		return this.updateStatus;
	}

	public void setUpdateStatus(Short updateStatus) {
		this.updateStatus = updateStatus;
	}

}
