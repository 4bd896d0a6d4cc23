/*
 * Serializable data holder for an amount unit: an id, code, name and description, two scale
 * settings and a status, each set and read only through plain accessors. Nothing is checked or
 * derived, and a new instance has every field null.
 */
package org.britenor.cc.domain;

import java.io.Serializable;

/**
 * AmountUnit
 */
public class AmountUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nullable Long, so an unsaved instance can be told apart by a null id.
	 */
	private Long id;
	private String code;
	private String name;
	private String description;
	/**
	 * Stored as a nullable Integer with no range check; zero, negative or null values pass through
	 * unchanged.
	 */
	private Integer amountScale;
	/**
	 * Kept separate from amountScale, so the two settings can differ for the same unit.
	 */
	private Integer priceScale;
	private Short useStatus;

	public AmountUnit() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getAmountScale() {
		return this.amountScale;
	}

	public void setAmountScale(Integer amountScale) {
		this.amountScale = amountScale;
	}

	public Integer getPriceScale() {
		return this.priceScale;
	}

	public void setPriceScale(Integer priceScale) {
		this.priceScale = priceScale;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
