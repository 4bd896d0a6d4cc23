/*
 * Holds one role's fields as a mutable, serializable bean: an Integer id, a code, a name and a
 * description, four free-form String fields, a Short status and four boolean flags. Each field has
 * a plain getter and setter that pass the value straight through with no checks.
 */
package org.britenor.crm.domain;

import java.io.Serializable;

/**
 * CRMRole
 */
public class CRMRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer roleId;
	private String roleCode;
	private String roleName;
	private String roleDesc;
	/**
	 * The action, focus and link fields are raw Strings; this class neither parses them nor checks
	 * their format.
	 */
	private String roleActions;
	private String focusActions;
	private String customerLinks;
	private String contactLinks;
	private Short roleStatus;
	/**
	 * The flags are primitive booleans, so a new instance starts with all four false and none can
	 * be null, unlike roleId and roleStatus, which start null.
	 */
	private boolean isContractAdmin;
	private boolean isCashier;
	private boolean isSales;
	private boolean isCS;

	public CRMRole() {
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

	public String getFocusActions() {
		return this.focusActions;
	}

	public void setFocusActions(String focusActions) {
		this.focusActions = focusActions;
	}

	public String getCustomerLinks() {
		return this.customerLinks;
	}

	public void setCustomerLinks(String customerLinks) {
		this.customerLinks = customerLinks;
	}

	public String getContactLinks() {
		return this.contactLinks;
	}

	public void setContactLinks(String contactLinks) {
		this.contactLinks = contactLinks;
	}

	public Short getRoleStatus() {
		return this.roleStatus;
	}

	public void setRoleStatus(Short roleStatus) {
		this.roleStatus = roleStatus;
	}

	/**
	 * The get prefix, rather than is, makes JavaBeans introspection expose this property as
	 * isContractAdmin. The other three flag getters follow the same pattern, so renaming any of
	 * them changes the property name that callers bind to.
	 */
	public boolean getIsContractAdmin() {
		return this.isContractAdmin;
	}

	public void setIsContractAdmin(boolean isContractAdmin) {
		this.isContractAdmin = isContractAdmin;
	}

	public boolean getIsCashier() {
		return this.isCashier;
	}

	public void setIsCashier(boolean isCashier) {
		this.isCashier = isCashier;
	}

	public boolean getIsSales() {
		return this.isSales;
	}

	public void setIsSales(boolean isSales) {
		this.isSales = isSales;
	}

	public boolean getIsCS() {
		return this.isCS;
	}

	public void setIsCS(boolean isCS) {
		this.isCS = isCS;
	}

}
