/*
 * Carries one asset increase-or-decrease type as a serializable bean: a Long id, code, name,
 * description and Short use status, plus a Short alterType that marks the direction.
 */
package org.britenor.fa.domain;

import java.io.Serializable;

/**
 * 资产增减方式（alterType 1增加 2减少）
 */
public class FAAlterType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	private String description;
	private Short useStatus;
	/**
	 * This field is separate from useStatus. The class comment lists two codes for it, but the
	 * setter accepts any Short, including null.
	 */
	private Short alterType;

	public FAAlterType() {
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

	public Short getAlterType() {
		return this.alterType;
	}

	public void setAlterType(Short alterType) {
		this.alterType = alterType;
	}

}
