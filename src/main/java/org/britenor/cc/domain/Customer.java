/*
 * Serializable data holder for one customer: contact details, a description, a status, and the ids
 * of its category and area. Every field is nullable and set or read only through plain accessors
 * with no checks or conversions.
 */
package org.britenor.cc.domain;

import java.io.Serializable;

/**
 * 客户
 */
public class Customer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nullable Long; null until one is assigned.
	 */
	private Long id;
	private String code;
	private String name;
	private String shortName;
	/**
	 * Free text with no format check, as are address and postcode below.
	 */
	private String telephone;
	private String address;
	private String postcode;
	private String description;
	/**
	 * Nullable Short, so an unset status reads as null rather than zero.
	 */
	private Short useStatus;
	/**
	 * Kept as a Long id rather than an object, so reading a customer does not pull in its
	 * category; the Long type matches CustCategory's id.
	 */
	private Long categoryId;
	/**
	 * Another Long id, matching the id type of Area; nothing here checks that the area exists.
	 */
	private Long areaId;

	public Customer() {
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

	public String getShortName() {
		return this.shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return this.postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Long getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Long getAreaId() {
		return this.areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

}
