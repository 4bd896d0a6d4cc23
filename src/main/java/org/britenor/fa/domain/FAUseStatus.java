/*
 * Describes an asset usage condition as a serializable bean with a Long id, code, name,
 * description and Short use status, an Integer usage type and a nullable Boolean flag. All are
 * stored through plain setters without checks.
 */
package org.britenor.fa.domain;

import java.io.Serializable;

/**
 * 资产使用状况（useStatusType 1使用中 2未使用 3无需用）
 */
public class FAUseStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	private String description;
	private Short useStatus;
	/**
	 * Only the class comment names the three usage type codes; any Integer or null is stored.
	 */
	private Integer useStatusType;
	/**
	 * This is a boxed Boolean with three states: true, false, and null when never set. Using it
	 * directly in a condition while it is null throws NullPointerException.
	 */
	private Boolean isDeprecicate;

	public FAUseStatus() {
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

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public Integer getUseStatusType() {
		return this.useStatusType;
	}

	public void setUseStatusType(Integer useStatusType) {
		this.useStatusType = useStatusType;
	}

	public Boolean getIsDeprecicate() {
		return this.isDeprecicate;
	}

	public void setIsDeprecicate(Boolean isDeprecicate) {
		this.isDeprecicate = isDeprecicate;
	}

}
