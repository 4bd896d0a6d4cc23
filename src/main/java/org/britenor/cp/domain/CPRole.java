/*
 * Serializable data holder for one role: identity fields, the role's actions as one String, a
 * status, and three boolean flags. All are read and written through plain accessors.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * CPRole
 */
public class CPRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer roleId;
	private String roleCode;
	private String roleName;
	private String roleDesc;
	/**
	 * A single String, not a collection; splitting or matching it against actions happens
	 * elsewhere, if at all.
	 */
	private String roleActions;
	/**
	 * Named roleStatus rather than useStatus, unlike the other classes here.
	 */
	private Short roleStatus;
	/**
	 * Primitive boolean, so it starts false; getIsContractAdmin makes the bean property
	 * isContractAdmin.
	 */
	private boolean isContractAdmin;
	/**
	 * Defaults to false; exposed to beans as isPayAdmin.
	 */
	private boolean isPayAdmin;
	/**
	 * Defaults to false; exposed to beans as isCashier.
	 */
	private boolean isCashier;

	public CPRole() {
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

	public Short getRoleStatus() {
		return this.roleStatus;
	}

	public void setRoleStatus(Short roleStatus) {
		this.roleStatus = roleStatus;
	}

	public boolean getIsContractAdmin() {
		return this.isContractAdmin;
	}

	public void setIsContractAdmin(boolean isContractAdmin) {
		this.isContractAdmin = isContractAdmin;
	}

	public boolean getIsPayAdmin() {
		return this.isPayAdmin;
	}

	public void setIsPayAdmin(boolean isPayAdmin) {
		this.isPayAdmin = isPayAdmin;
	}

	public boolean getIsCashier() {
		return this.isCashier;
	}

	public void setIsCashier(boolean isCashier) {
		this.isCashier = isCashier;
	}

}
