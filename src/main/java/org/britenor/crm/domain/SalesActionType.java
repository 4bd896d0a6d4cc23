/*
 * Carries one sales action type as a serializable bean with a Long id, code, name, description and
 * Short use status, each exposed by a plain getter and setter.
 */
package org.britenor.crm.domain;

import java.io.Serializable;

/**
 * 销售行动类型
 */
public class SalesActionType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	private String description;
	/**
	 * This is null on a new instance; the class adds no default, so callers reading it must expect
	 * null.
	 */
	private Short useStatus;

	public SalesActionType() {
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

}
