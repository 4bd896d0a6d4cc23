/*
 * Stores an identity-document category's id, code, name, description and useStatus, reached only
 * through direct getters and setters. All fields are object types that start null, and the setters
 * accept any value, null included, without checks.
 */
package com.talvador.domain;

import java.io.Serializable;

/**
 * 证件种别表
 */
public class IdNoCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String code;
	private String name;
	private String description;
	private Short useStatus;

	public IdNoCategory() {
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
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

}
