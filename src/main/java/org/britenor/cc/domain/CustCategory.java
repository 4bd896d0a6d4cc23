/*
 * Serializable data holder for one customer category node: code, name and description, the
 * parent's id, a status and a leaf flag, all reached through plain accessors without validation.
 */
package org.britenor.cc.domain;

import java.io.Serializable;

/**
 * 客户类别（树形）
 */
public class CustCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String code;
	private String name;
	private String description;
	/**
	 * A Long key, not a reference; nothing here stops it from naming itself or a missing row.
	 */
	private Long parentId;
	private Short useStatus;
	/**
	 * Defaults to false as a primitive; the getIsFinal and setIsFinal pair exposes it as the bean
	 * property isFinal.
	 */
	private boolean isFinal;

	public CustCategory() {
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

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

	public boolean getIsFinal() {
		return this.isFinal;
	}

	public void setIsFinal(boolean isFinal) {
		this.isFinal = isFinal;
	}

}
