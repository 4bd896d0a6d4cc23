/*
 * Holds the header of a tax rate table: id, code, name, description, a baseMoney amount, creation
 * and modification times, and useStatus. It keeps no collection of TaxRateDetail rows. Those rows
 * carry a bare Integer taxrateId instead, so they are matched by id, not through this object.
 */
package com.talvador.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 税率表
 */
public class TaxRate implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer taxrateId;
	private String taxrateCode;
	private String taxrateName;
	private String taxrateDesc;
	/**
	 * baseMoney is a nullable Double, so binary rounding applies, and no calculation in this class
	 * uses it.
	 */
	private Double baseMoney;
	private Date createTime;
	private Date modifyTime;
	private Short useStatus;

	public TaxRate() {
	}

	public Integer getTaxrateId() {
		return this.taxrateId;
	}

	public void setTaxrateId(Integer taxrateId) {
		this.taxrateId = taxrateId;
	}

	public String getTaxrateCode() {
		return this.taxrateCode;
	}

	public void setTaxrateCode(String taxrateCode) {
		this.taxrateCode = taxrateCode;
	}

	public String getTaxrateName() {
		return this.taxrateName;
	}

	public void setTaxrateName(String taxrateName) {
		this.taxrateName = taxrateName;
	}

	public String getTaxrateDesc() {
		return this.taxrateDesc;
	}

	public void setTaxrateDesc(String taxrateDesc) {
		this.taxrateDesc = taxrateDesc;
	}

	public Double getBaseMoney() {
		return this.baseMoney;
	}

	public void setBaseMoney(Double baseMoney) {
		this.baseMoney = baseMoney;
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
