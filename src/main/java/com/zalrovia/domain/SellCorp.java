/*
 * Plain serializable bean holding a selling company's contact, address, banking and registration
 * details plus a use status, each field with a getter and setter.
 */
package com.zalrovia.domain;

import java.io.Serializable;

/**
 * SellCorp
 */
public class SellCorp implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer sellCorpId;
	private String corpCode;
	private String corpName;
	private String corpUrl;
	private String email;
	/**
	 * Phone, fax, postcode, mobile, tax and account numbers are Strings, so leading zeros, spaces
	 * and separators are kept exactly as entered.
	 */
	private String phoneCode;
	private String faxCode;
	private String corpAddr;
	private String postcode;
	private String contactor;
	private String mphoneCode;
	private String taxNo;
	private String account;
	private String openBank;
	private String juriPerson;
	private String corpGovNo;
	/**
	 * The registered fund is a Double object rather than a double, so null can mean "not given",
	 * distinct from 0.
	 */
	private Double corpRegFund;
	private Short useStatus;

	/**
	 * The no-argument constructor leaves every field null, which tools that create beans by
	 * reflection need.
	 */
	public SellCorp() {
	}

	public Integer getSellCorpId() {
		return this.sellCorpId;
	}

	public void setSellCorpId(Integer sellCorpId) {
		this.sellCorpId = sellCorpId;
	}

	public String getCorpCode() {
		return this.corpCode;
	}

	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}

	public String getCorpName() {
		return this.corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public String getCorpUrl() {
		return this.corpUrl;
	}

	public void setCorpUrl(String corpUrl) {
		this.corpUrl = corpUrl;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneCode() {
		return this.phoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public String getFaxCode() {
		return this.faxCode;
	}

	public void setFaxCode(String faxCode) {
		this.faxCode = faxCode;
	}

	public String getCorpAddr() {
		return this.corpAddr;
	}

	public void setCorpAddr(String corpAddr) {
		this.corpAddr = corpAddr;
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

	public String getMphoneCode() {
		return this.mphoneCode;
	}

	public void setMphoneCode(String mphoneCode) {
		this.mphoneCode = mphoneCode;
	}

	public String getTaxNo() {
		return this.taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getOpenBank() {
		return this.openBank;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}

	public String getJuriPerson() {
		return this.juriPerson;
	}

	public void setJuriPerson(String juriPerson) {
		this.juriPerson = juriPerson;
	}

	public String getCorpGovNo() {
		return this.corpGovNo;
	}

	public void setCorpGovNo(String corpGovNo) {
		this.corpGovNo = corpGovNo;
	}

	public Double getCorpRegFund() {
		return this.corpRegFund;
	}

	public void setCorpRegFund(Double corpRegFund) {
		this.corpRegFund = corpRegFund;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
