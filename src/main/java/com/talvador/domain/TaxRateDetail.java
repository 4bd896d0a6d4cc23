/*
 * Carries one detail row of a tax rate table: a level number, a money range from minMoney to
 * maxMoney, a ratePercent and a quickDeduceMoney amount. It is tied to its header only by the
 * Integer taxrateId. It computes nothing and stores every value as given.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 税率子表
 */
public class TaxRateDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer taxrateId;
	/**
	 * levelNum is a nullable Integer, with no uniqueness or ordering check against other rows that
	 * share a taxrateId.
	 */
	private Integer levelNum;
	private Double minMoney;
	private Double maxMoney;
	private Double ratePercent;
	private Double quickDeduceMoney;

	public TaxRateDetail() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTaxrateId() {
		return this.taxrateId;
	}

	public void setTaxrateId(Integer taxrateId) {
		this.taxrateId = taxrateId;
	}

	public Integer getLevelNum() {
		return this.levelNum;
	}

	public void setLevelNum(Integer levelNum) {
		this.levelNum = levelNum;
	}

	public Double getMinMoney() {
		return this.minMoney;
	}

	public void setMinMoney(Double minMoney) {
		this.minMoney = minMoney;
	}

	public Double getMaxMoney() {
		return this.maxMoney;
	}

	public void setMaxMoney(Double maxMoney) {
		this.maxMoney = maxMoney;
	}

	public Double getRatePercent() {
		return this.ratePercent;
	}

	public void setRatePercent(Double ratePercent) {
		this.ratePercent = ratePercent;
	}

	public Double getQuickDeduceMoney() {
		return this.quickDeduceMoney;
	}

	public void setQuickDeduceMoney(Double quickDeduceMoney) {
		this.quickDeduceMoney = quickDeduceMoney;
	}

}
