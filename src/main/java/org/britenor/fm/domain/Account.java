/*
 * Holds one account set's identity, contact details, tax and legal fields, status and two
 * timestamps as a mutable, serializable bean. Every setter stores its argument as given, and
 * nothing here fills in the timestamps or checks formats. The field set is the widest among these
 * beans, but its behaviour matches theirs: plain storage and retrieval.
 */
package org.britenor.fm.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 账套
 */
public class Account implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	/**
	 * The contact fields, from shortName down to fax, are free-form Strings; no format is checked,
	 * so an empty or null value is stored as is.
	 */
	private String shortName;
	private String address;
	private String telephone;
	private String postCode;
	private String email;
	private String fax;
	private String legalPerson;
	private String taxNo;
	private String description;
	/**
	 * This is a boxed Short that stays null until set, so callers must check for null before
	 * unboxing it.
	 */
	private Short useStatus;
	/**
	 * Both Date fields keep the reference passed to the setter. A caller that later mutates that
	 * Date object also changes this account's value, and neither field is set automatically on
	 * create or update.
	 */
	private Date createTime;
	private Date modifyTime;

	public Account() {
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

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getPostCode() {
		return this.postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getLegalPerson() {
		return this.legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getTaxNo() {
		return this.taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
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

	public Date getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return this.modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

}
