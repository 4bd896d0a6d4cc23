/*
 * Plain serializable bean holding the system's title, URL, image URL, language, status codes,
 * starting employee id and start date, each with a getter and setter. Inside the package
 * com.zalrovia.domain the simple name System refers to this class rather than java.lang.System, so
 * code there that needs the platform class must write java.lang.System in full.
 */
package com.zalrovia.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * System
 */
public class System implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer systemId;
	private String systemTitle;
	private String systemUrl;
	private String imageURL;
	private String language;
	/**
	 * securityStatus, authorizeType, useStatus and lockStatus are Short codes whose values are set
	 * and read by callers; this class attaches no meaning to any of them.
	 */
	private Short securityStatus;
	private Short authorizeType;
	private Short useStatus;
	private Short lockStatus;
	/**
	 * startEmpId is a bare Integer id, not an object reference.
	 */
	private Integer startEmpId;
	/**
	 * startDate is a java.util.Date and may carry a time of day.
	 */
	private Date startDate;

	/**
	 * The no-argument constructor leaves every field null, which tools that create beans by
	 * reflection need.
	 */
	public System() {
	}

	public Integer getSystemId() {
		return this.systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}

	public String getSystemTitle() {
		return this.systemTitle;
	}

	public void setSystemTitle(String systemTitle) {
		this.systemTitle = systemTitle;
	}

	public String getSystemUrl() {
		return this.systemUrl;
	}

	public void setSystemUrl(String systemUrl) {
		this.systemUrl = systemUrl;
	}

	public String getImageURL() {
		return this.imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Short getSecurityStatus() {
		return this.securityStatus;
	}

	public void setSecurityStatus(Short securityStatus) {
		this.securityStatus = securityStatus;
	}

	public Short getAuthorizeType() {
		return this.authorizeType;
	}

	public void setAuthorizeType(Short authorizeType) {
		this.authorizeType = authorizeType;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Short getLockStatus() {
		return this.lockStatus;
	}

	public void setLockStatus(Short lockStatus) {
		this.lockStatus = lockStatus;
	}

	public Integer getStartEmpId() {
		return this.startEmpId;
	}

	public void setStartEmpId(Integer startEmpId) {
		this.startEmpId = startEmpId;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

}
