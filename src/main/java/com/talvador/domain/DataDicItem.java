/*
 * Carries one data-dictionary item: its code, name, useStatus, a parentId and a reference back to
 * its DataDicGroup. It has no logic beyond direct getters and setters.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 数据字典项
 */
public class DataDicItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer itemId;
	private String itemCode;
	private String itemName;
	private Short useStatus;
	/**
	 * parentId is stored as a bare Integer and may be null; nothing in this class resolves it to
	 * an object.
	 */
	private Integer parentId;
	/**
	 * Setting this group does not add the item to the group's hrTblDatadicitemses set.
	 */
	private DataDicGroup hrTblDatadicgroups;

	public DataDicItem() {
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public DataDicGroup getHrTblDatadicgroups() {
		return this.hrTblDatadicgroups;
	}

	public void setHrTblDatadicgroups(DataDicGroup hrTblDatadicgroups) {
		this.hrTblDatadicgroups = hrTblDatadicgroups;
	}

}
