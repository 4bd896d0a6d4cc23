/*
 * Serializable data holder for one invoice type: Integer id, code, name, description and status.
 * Unlike the category classes it has no parent id, so the types form a flat list.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * 发票类型
 */
public class InvoiceType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer key, null until assigned.
	 */
	private Integer typeId;
	private String typeCode;
	private String typeName;
	private String typeDesc;
	/**
	 * Nullable Short; nothing here gives its values meaning.
	 */
	private Short useStatus;

	public InvoiceType() {
	}

	public Integer getTypeId() {
		return this.typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getTypeCode() {
		return this.typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTypeName() {
		return this.typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeDesc() {
		return this.typeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
