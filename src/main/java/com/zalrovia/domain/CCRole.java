/*
 * Plain serializable bean holding a role's id, code, name, description, the strings roleActions
 * and roleLinks, and a use status, each with a getter and setter.
 */
package com.zalrovia.domain;

import java.io.Serializable;

/**
 * CCRole
 */
public class CCRole implements Serializable {

	/**
	 * Fixed at 1L so the serialized form stays compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer roleId;
	private String roleCode;
	private String roleName;
	private String roleDesc;
	/**
	 * roleActions and roleLinks are plain strings; any structure inside them is built and read by
	 * callers, not by this class.
	 */
	private String roleActions;
	private String roleLinks;
	private Short useStatus;

	/**
	 * The no-argument constructor leaves every field null, which tools that create beans by
	 * reflection need.
	 */
	public CCRole() {
	}

	public Integer getRoleId() {
		return this.roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getRoleCode() {
		return this.roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleName() {
		return this.roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return this.roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public String getRoleActions() {
		return this.roleActions;
	}

	public void setRoleActions(String roleActions) {
		this.roleActions = roleActions;
	}

	public String getRoleLinks() {
		return this.roleLinks;
	}

	public void setRoleLinks(String roleLinks) {
		this.roleLinks = roleLinks;
	}

	public Short getUseStatus() {
		return this.useStatus;
	}

	public void setUseStatus(Short useStatus) {
		this.useStatus = useStatus;
	}

}
