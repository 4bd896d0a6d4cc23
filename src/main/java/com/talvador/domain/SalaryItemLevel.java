/*
 * Ties an itemId and a levelId to a money amount, a minParam-to-maxParam pair and a useStatus.
 * Both ids are bare Integers, so nothing here loads a SalaryItem or SalaryLevel.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 工资项目职级表
 */
public class SalaryItemLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer itemId;
	private Integer levelId;
	/**
	 * The amounts are Doubles, so binary rounding applies to values such as 0.1. The setters
	 * accept any value, null included, with no check that minParam is at most maxParam.
	 */
	private Double money;
	private Double minParam;
	private Double maxParam;
	private Short useStatus;

	public SalaryItemLevel() {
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

	public Double getMoney() {
		return this.money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public Double getMinParam() {
		return this.minParam;
	}

	public void setMinParam(Double minParam) {
		this.minParam = minParam;
	}

	public Double getMaxParam() {
		return this.maxParam;
	}

	public void setMaxParam(Double maxParam) {
		this.maxParam = maxParam;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
