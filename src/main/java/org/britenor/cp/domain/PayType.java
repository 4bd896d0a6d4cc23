/*
 * Serializable data holder for one payment method: Integer id, code, name, description, a parent's
 * Integer id and a status, kept through plain accessors with no checks.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * 付款方式（1为系统预置的“现金”）
 */
public class PayType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer key; nothing here reserves or protects any particular value.
	 */
	private Integer payTypeId;
	private String payTypeCode;
	private String payTypeName;
	private String payTypeDesc;
	/**
	 * Integer id of another payment method; may be null and is not checked here.
	 */
	private Integer parentId;
	/**
	 * Nullable Short status.
	 */
	private Short useStatus;

	public PayType() {
	}

	public Integer getPayTypeId() {
		return this.payTypeId;
	}

	public void setPayTypeId(Integer payTypeId) {
		this.payTypeId = payTypeId;
	}

	public String getPayTypeCode() {
		return this.payTypeCode;
	}

	public void setPayTypeCode(String payTypeCode) {
		this.payTypeCode = payTypeCode;
	}

	public String getPayTypeName() {
		return this.payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public String getPayTypeDesc() {
		return this.payTypeDesc;
	}

	public void setPayTypeDesc(String payTypeDesc) {
		this.payTypeDesc = payTypeDesc;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
