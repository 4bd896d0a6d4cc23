/*
 * Describes one finance-system action as a flat record with an Integer id, code, name and Integer
 * parentId. Callers build any hierarchy by matching parentId against id.
 */
package org.britenor.fm.domain;

import java.io.Serializable;

/**
 * 财务系统权限（菜单）
 */
public class FMAction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String code;
	private String name;
	/**
	 * The parent link is an id only; null is accepted and no object reference is held.
	 */
	private Integer parentId;

	public FMAction() {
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

	public Integer getParentId() {
		return this.parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

}
