/*
 * Plain holder for a company chosen in a selection component: id, code, name and type. Unlike the
 * domain classes, it does not implement Serializable and declares no constructor, so it has only
 * the default one.
 */
package com.torvoro.common.select;

/**
 * 选择组件中的企业：companyId 为bss平台的企业ID，companyType 10 零售企业，20 供应企业
 */
public class Company {

	/**
	 * Integer, so it is null until set.
	 */
	private Integer companyId;
	private String companyCode;
	private String companyName;
	private Short companyType;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Short getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Short companyType) {
		this.companyType = companyType;
	}
}
