/*
 * Describes a salary item: id, code, name, description, itemType, caculateSymbols and useStatus,
 * read and written through plain accessors with no checks. It mirrors SalaryExceptItem field for
 * field. SalaryItemLevel carries a plain Integer itemId rather than a SalaryItem reference.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 工资项目表
 */
public class SalaryItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer itemId;
	private String itemCode;
	private String itemName;
	private String itemDesc;
	private Short itemType;
	/**
	 * caculateSymbols and itemType are nullable Shorts with no meaning given here, so unboxing an
	 * unset one to short throws NullPointerException.
	 */
	private Short caculateSymbols;
	private Short useStatus;

	public SalaryItem() {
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

	public Short getItemType() {
		return this.itemType;
	}

	public void setItemType(Short itemType) {
		this.itemType = itemType;
	}

	public Short getCaculateSymbols() {
		return this.caculateSymbols;
	}

	public void setCaculateSymbols(Short caculateSymbols) {
		this.caculateSymbols = caculateSymbols;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
