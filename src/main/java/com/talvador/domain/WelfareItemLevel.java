/*
 * Serializable bean linking one welfare item to one level by their integer ids, with two money
 * amounts and a use status. It holds ids only, not the WelfareItem or WelfareLevel objects, so
 * loading either side is left to the caller.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 福利项目与职级关联表
 */
public class WelfareItemLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Plain Integer id matching WelfareItem.itemId; nothing here checks that such an item exists.
	 */
	private Integer itemId;
	private Integer levelId;
	/**
	 * Double, so amounts carry binary rounding: adding 0.1 and 0.2 gives 0.30000000000000004, not
	 * 0.3.
	 */
	private Double corpMoney;
	private Double personMoney;
	private Short useStatus;

	public WelfareItemLevel() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getItemId() {
		return this.itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public Integer getLevelId() {
		return this.levelId;
	}

	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}

	public Double getCorpMoney() {
		return this.corpMoney;
	}

	public void setCorpMoney(Double corpMoney) {
		this.corpMoney = corpMoney;
	}

	public Double getPersonMoney() {
		return this.personMoney;
	}

	public void setPersonMoney(Double personMoney) {
		this.personMoney = personMoney;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
