/*
 * Bean for a single unit-price row, linking a wage-factor level, an assessment entry and an
 * assessment item to a price. It has a no-argument constructor plus one that fills every field
 * except id.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 工作单位价表
 */
public class WorkPrice implements Serializable {

	//Fields    
	private Integer id;               //序号
	private Integer levelId;          //工资因子等级
	private Integer hrtypeId;         //考核条目
	private Integer hrtypeItemId;     //考核项
	/**
	 * Stored as a Double, so the price may be null when it is unset.
	 */
	private Double price;             //单位价

	//Constructor
	public WorkPrice() { }	
	/** full constructor */
	public WorkPrice(
			Integer levelId,
			Integer hrtypeId,
			Integer hrtypeItemId,
			Double price
		) {
		// The id is not set here, so it stays null until setId is called.
		this.levelId = levelId;
		this.hrtypeId = hrtypeId;
		this.hrtypeItemId = hrtypeItemId;
		this.price = price;
	}
	
	//  property accessors
	public Integer getId() {
		return this.id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getLevelId() {
		return this.levelId;
	}
	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}
	public Integer getHrtypeId() {
		return this.hrtypeId;
	}
	public void setHrtypeId(Integer hrtypeId) {
		this.hrtypeId = hrtypeId;
	}
	public Integer getHrtypeItemId() {
		return this.hrtypeItemId;
	}
	public void setHrtypeItemId(Integer hrtypeItemId) {
		this.hrtypeItemId = hrtypeItemId;
	}
	public Double getPrice() {
		return this.price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}

}
