/*
 * Serializable data holder for one provider: identity, contact, banking and registration details,
 * a status, and the ids of its category and area. All fields are set and read only through plain
 * accessors, with no validation or derived values, and a new instance has every field null. Text
 * fields such as website, email, telephone and taxNo are kept in whatever form they are given.
 */
package org.britenor.cc.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Provider
 */
public class Provider implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nullable Long; stays null until an id is assigned.
	 */
	private Long id;
	private String code;
	private String name;
	private String shortName;
	/**
	 * Plain text; no address or format check is made, and the same goes for email, telephone and
	 * fax.
	 */
	private String website;
	private String email;
	private String telephone;
	private String fax;
	private String address;
	private String postcode;
	/**
	 * Name text kept alongside the contact's own mobilephone field.
	 */
	private String contactor;
	private String mobilephone;
	private String taxNo;
	/**
	 * Kept as a String so leading zeros and separators survive unchanged; the same holds for taxNo
	 * and businessNo.
	 */
	private String bankAccount;
	private String bank;
	private String legalPerson;
	private String businessNo;
	private String description;
	/**
	 * Separate from address, so the two may differ.
	 */
	private String sendAddress;
	/**
	 * A Double, so it is a binary floating-point value; sums or comparisons of it may show
	 * rounding.
	 */
	private Double regFund;
	/**
	 * Nullable Short status.
	 */
	private Short useStatus;
	/**
	 * Long id of the provider's category, matching ProvCategory's id type; only the key is held,
	 * not the category.
	 */
	private Long categoryId;
	/**
	 * Long id of the area, matching Area's id type; nothing here checks that it exists.
	 */
	private Long areaId;
	/**
	 * A mutable java.util.Date; the getter returns this same object and the setter keeps the one
	 * passed in, so changing either outside alters this provider.
	 */
	private Date regDate;

	public Provider() {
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

	public String getWebsite() {
		return this.website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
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

	public String getContactor() {
		return this.contactor;
	}

	public void setContactor(String contactor) {
		this.contactor = contactor;
	}

	public String getMobilephone() {
		return this.mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getTaxNo() {
		return this.taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getBankAccount() {
		return this.bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getLegalPerson() {
		return this.legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getBusinessNo() {
		return this.businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSendAddress() {
		return this.sendAddress;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	public Double getRegFund() {
		return this.regFund;
	}

	public void setRegFund(Double regFund) {
		this.regFund = regFund;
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

	public Date getRegDate() {
		return this.regDate;
	}

	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

}
