/*
 * Serializable bean for a company record: code, name, contact details, website, address, image URL
 * and creation date. Each field has one get/set pair with no validation.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Company
 */
public class Company implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Wrapper type, so it stays null on a new instance until set.
	 */
	private Integer companyId;
	private String companyCode;
	private String companyName;
	/**
	 * Email, fax, post code and telephone are free-form Strings with no format checks in this
	 * class.
	 */
	private String email;
	private String fax;
	private String postCode;
	private String telephone;
	private String website;
	private String address;
	/**
	 * Stored as a plain String; nothing here checks that it is a well-formed URL.
	 */
	private String imageURL;
	/**
	 * Date is mutable and passed in and out by reference, so callers holding it can change this
	 * value after setting it.
	 */
	private Date createDate;

	public Company() {
	}

	public Integer getCompanyId() {
		return this.companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return this.companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getPostCode() {
		return this.postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getWebsite() {
		return this.website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImageURL() {
		return this.imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

}
