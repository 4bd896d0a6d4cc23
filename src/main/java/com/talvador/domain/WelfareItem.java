/*
 * Serializable bean for one welfare item: an integer id, code, name and description, and a use
 * status. It only stores values, and all fields are boxed, so unset means null.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 福利项目表
 */
public class WelfareItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer itemId;
	private String itemCode;
	private String itemName;
	private String itemDesc;
	/**
	 * Boxed Short, so callers comparing it must handle null before unboxing.
	 */
	private Short useStatus;

	public WelfareItem() {
	}

	public Integer getItemId() {
		return this.itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return this.itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemDesc() {
		return this.itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
